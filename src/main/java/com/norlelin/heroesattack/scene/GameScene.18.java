package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Bar;
import com.norlelin.heroesattack.object.Clock;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.MissionComplete;
import com.norlelin.heroesattack.object.PUPress;
import com.norlelin.heroesattack.object.Player;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.VunglePub;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class GameScene extends BaseScene implements IOnSceneTouchListener {
    private int time;
    Clock clockSpeed;
    Clock clockMagnet;
    Clock clockDouble;

    boolean isUsedHeath;
    boolean isDestroyerUsed;
    boolean dead, isMagneted, isDoubled, isSpeed;
    boolean isLangTr;
    boolean isSoundMuted;

    Text fuelLow;
    private Player player;

    HUD hud;
    Bar bar;
    AnimatedSprite powerUpBigSpeed, fireButton;
    MissionComplete missionComplete;
    // VIDEO AD
    VunglePub vunglePub;
    AnimatedSprite powerUpPressVideo;

    // MISSILE
    Missile fireMissile;
    Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;

    /**
     * Static, so the selected missile pattern is shared by every GameScene instance and survives a
     * new scene.
     */
    private static int activeMissile = 1;

    PUPress powerUpPressFuel, powerUpPressMagnet, powerUpPressDouble, powerUpPressSpeed, powerUpPressDestroy, powerUpPressHealth;


    // Builds the power-up buttons, the fire button and the video power-up on the HUD.
    private void createPUPress() {

        powerUpPressFuel = new PUPress(490, 55, resourcesManager.gPUPFuelRegion, 1, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {


                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount()>0){
                        setCount(getCount()-1);
                        bar.setFuelValue(100);
                        // moveX(0) runs right after refuelling.
                        player.moveX(0);
                        fuelLow.setVisible(false);
                        // The button stays untouchable until its cooldown modifier finishes.
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);

                        // The 0.3 to 0.32 alpha change is barely visible, so this modifier works
                        // mainly as a 10 second cooldown. The button becomes touchable again only
                        // if charges remain when it ends.
                        powerUpPressFuel.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f){
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                if (powerUpPressFuel.getCount() > 0) {
                                    hud.registerTouchArea(powerUpPressFuel);
                                    powerUpPressFuel.setAlpha(1);
                                }

                            }
                        });


                        // ----------------------------------------------------------------------------- MISSION
                        int i = 24;
                        // Mission ids are 1-based while the stored flags are 0-based, so mission
                        // 24 is checked against flag 23. The mission counts only while it is one
                        // of the three active slots, and completes only once, because the flag is
                        // set before the banner is shown.
                        if (UserData.getInstance().getActiveMissons(0)==i || UserData.getInstance().getActiveMissons(1)==i || UserData.getInstance().getActiveMissons(2)==i){
                            if (!UserData.getInstance().getMissions(23)){
                                UserData.getInstance().setMissions(23, true);
                                missionComplete.show(24);
                            }
                        }
                        // ----------------------------------------------------------------------------------------

                    }

                }
                // Returning true consumes every touch on the button, including ones made with no
                // charges left.
                return true;
            }


            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // This runs on every frame, so the button is disabled and dimmed whenever its
                // count is zero or below. That covers counts changed outside a touch, and it
                // overrides the re-enable done by a finished cooldown.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressFuel.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressFuel);
                            powerUpPressFuel.setAlpha(0.3f);

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // Each button must be registered as a touch area and attached to the HUD. Without
        // registration it is drawn but never receives touches.
        hud.registerTouchArea(powerUpPressFuel);
        hud.attachChild(powerUpPressFuel);



        powerUpPressMagnet = new PUPress(550, 55, resourcesManager.gPUPMagnetRegion, 2, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount()>0) {
                        setCount(getCount()-1);
                        clockMagnet.start(30);
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        // The 30 second cooldown matches clockMagnet.start(30). The magnet effect
                        // ends when this modifier finishes, not when the clock does.
                        powerUpPressMagnet.registerEntityModifier(new AlphaModifier(30, 0.3f, 0.32f){
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                isMagneted = false;
                                if (powerUpPressMagnet.getCount()>0) {
                                    hud.registerTouchArea(powerUpPressMagnet);
                                    powerUpPressMagnet.setAlpha(1);
                                }
                            }
                        });
                        // The magnet flag is set after the cooldown is registered. It stays set
                        // for the whole 30 seconds.
                        isMagneted = true;
                        // ----------------------------------------------------------------------------- MISSION
                        int i = 13;
                        // Same mission pattern: mission 13 maps to flag 12, and it is checked
                        // against all three active slots.
                        if (UserData.getInstance().getActiveMissons(0)==i || UserData.getInstance().getActiveMissons(1)==i || UserData.getInstance().getActiveMissons(2)==i){
                            if (!UserData.getInstance().getMissions(12)){
                                UserData.getInstance().setMissions(12, true);
                                missionComplete.show(13);
                            }
                        }
                        // ----------------------------------------------------------------------------------------
                    }
                }
                return true;
            }
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Same per-frame guard: a magnet button with no charges stays dimmed and
                // untouchable.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressMagnet.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressMagnet);
                            powerUpPressMagnet.setAlpha(0.3f);

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        hud.registerTouchArea(powerUpPressMagnet);
        hud.attachChild(powerUpPressMagnet);



        powerUpPressDouble = new PUPress(610, 55, resourcesManager.gPUPDoubleRegion, 3, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount()>0) {
                        setCount(getCount()-1);
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        clockDouble.start(15);
                        // The 15 second cooldown matches clockDouble.start(15), and isDoubled is
                        // cleared only when this modifier finishes.
                        powerUpPressDouble.registerEntityModifier(new AlphaModifier(15, 0.3f, 0.32f){
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                isDoubled = false;
                                if (powerUpPressDouble.getCount()>0){
                                    hud.registerTouchArea(powerUpPressDouble);
                                    powerUpPressDouble.setAlpha(1);
                                }
                            }
                        });
                        isDoubled = true;
                    }
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Same per-frame guard for the double button.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressDouble.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressDouble);
                            powerUpPressDouble.setAlpha(0.3f);

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        hud.registerTouchArea(powerUpPressDouble);
        hud.attachChild(powerUpPressDouble);



        powerUpPressSpeed = new PUPress(430, 55, resourcesManager.gPUPSpeedRegion, 4, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount()>0) {
                        setCount(getCount()-1);
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        clockSpeed.start(10);
                        // The big speed icon grows from scale 0 to 1 over 0.5 seconds. The nested
                        // modifier below reverses this when the cooldown ends.
                        powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 0f, 1f));

                        // The speed effect outlasts the 10 second clock. isSpeed is cleared only
                        // after the 0.5 second shrink of the big speed icon, so about 10.5 seconds
                        // in total.
                        powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f){
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 1f, 0f){
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        isSpeed = false;
                                        if (powerUpPressSpeed.getCount()>0){
                                            hud.registerTouchArea(powerUpPressSpeed);
                                            powerUpPressSpeed.setAlpha(1);
                                        }
                                    }
                                });
                            }
                        });
                        isSpeed = true;
                    }
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Same per-frame guard for the speed button.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressSpeed.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressSpeed);
                            powerUpPressSpeed.setAlpha(0.3f);

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        hud.registerTouchArea(powerUpPressSpeed);
        hud.attachChild(powerUpPressSpeed);

        powerUpPressDestroy = new PUPress(670, 55, resourcesManager.gPUPDestroyRegion, 5, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount()>0) {
                        setCount(getCount()-1);
                        // isDestroyerUsed is set before createPUBigDestroy runs.
                        isDestroyerUsed = true;
                        createPUBigDestroy();
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        // A 10 second cooldown. isDestroyerUsed is set above and is never cleared
                        // here.
                        powerUpPressDestroy.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f){
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                if (powerUpPressDestroy.getCount()>0){
                                    hud.registerTouchArea(powerUpPressDestroy);
                                    powerUpPressDestroy.setAlpha(1);
                                }
                            }
                        });
                    }
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Same per-frame guard for the destroy button.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressDestroy.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressDestroy);
                            powerUpPressDestroy.setAlpha(0.3f);

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        hud.registerTouchArea(powerUpPressDestroy);
        hud.attachChild(powerUpPressDestroy);

        // The revive button starts above the screen at y = -100 and is moved back there after use.
        // It has no per-frame guard, so it can be used with zero charges.
        powerUpPressHealth = new PUPress(350, -100, resourcesManager.gPUPHealthRegion, 6, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {


                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    // A revive raises fuel to at least 40 and never lowers it. For example, fuel
                    // 10 becomes 40, while fuel 70 stays 70.
                    if (bar.getFuelValue() < 40) {
                        bar.setFuelValue(40);
                    }



                    // A charge is spent only if one exists; the revive below happens either way.
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                    }
                    hud.unregisterTouchArea(this);
                    // After a 0.5 second fade-out, both revive options, health and video, are
                    // parked off screen and hidden, so using one removes the other.
                    registerEntityModifier(new AlphaModifier(0.5f, 1, 0){
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            powerUpPressHealth.setPosition(350, -100);
                            powerUpPressHealth.setVisible(false);
                            powerUpPressVideo.setPosition(450, -100);
                            powerUpPressVideo.setVisible(false);
                        }
                    });
                    isUsedHeath = true;


                    // Clearing dead and resetting the player's tile and motion is what actually
                    // brings the player back.
                    dead = false;
                    player.setCurrentTileIndex(1);
                    player.moveX(0);
                    hud.unregisterTouchArea(powerUpPressHealth);
                    createPUBigHealth();


                    // ----------------------------------------------------------------------------- MISSION
                    int i = 17;
                    // Mission 17 maps to flag 16. It is reached on every revive through this
                    // button, even when the count was already zero.
                    if (UserData.getInstance().getActiveMissons(0) == i || UserData.getInstance().getActiveMissons(1) == i || UserData.getInstance().getActiveMissons(2) == i) {
                        if (!UserData.getInstance().getMissions(16)) {
                            UserData.getInstance().setMissions(16, true);
                            missionComplete.show(17);
                        }
                    }
                    // ----------------------------------------------------------------------------------------
                }



                return true;
            }
        };

        hud.registerTouchArea(powerUpPressHealth);
        hud.attachChild(powerUpPressHealth);





        fireButton = new AnimatedSprite(745, 100, resourcesManager.gPUPFireRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // Firing needs time above zero. Without it, the button ignores the tap and is
                    // not dimmed.
                    if (time > 0) {
                        setAlpha(0.5f);

                        // activeMissile picks the firing pattern. Values 1 to 3 fire the single
                        // missile with move2, move or move3. Values 4 to 6 fire triple missiles in
                        // slots 1 and 3. Values 7, 8 and anything else fire all three slots. A
                        // pattern fires only when every missile it uses is inactive, so taps
                        // during a flight are ignored.
                        if (activeMissile == 1) {
                            if (!fireMissile.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                // Missiles start at the player's x, half the player's height above
                                // its y.
                                fireMissile.move2(player.getX(), player.getY() - player.getHeight() / 2);
                            }

                        } else if (activeMissile == 2) {
                            if (!fireMissile.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissile.move(player.getX(), player.getY() - player.getHeight() / 2);
                            }

                        } else if (activeMissile == 3) {
                            if (!fireMissile.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissile.move3(player.getX(), player.getY() - player.getHeight() / 2);
                            }


                        } else if (activeMissile == 4) {
                            if (!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight() / 2, 1);
                                fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight() / 2, 3);
                            }


                        } else if (activeMissile == 5) {
                            if (!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissileTriple.move(player.getX(), player.getY() - player.getHeight() / 2, 1);
                                fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight() / 2, 3);
                            }


                        } else if (activeMissile == 6) {
                            if (!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight() / 2, 1);
                                fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight() / 2, 3);
                            }


                        } else if (activeMissile == 7) {
                            if (!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight() / 2, 1);
                                fireMissileTriple2.move2(player.getX(), player.getY() - player.getHeight() / 2, 2);
                                fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight() / 2, 3);
                            }


                        } else if (activeMissile == 8) {
                            if (!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissileTriple.move(player.getX(), player.getY() - player.getHeight() / 2, 1);
                                fireMissileTriple2.move(player.getX(), player.getY() - player.getHeight() / 2, 2);
                                fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight() / 2, 3);
                            }


                        } else {
                            if (!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight() / 2, 1);
                                fireMissileTriple2.move3(player.getX(), player.getY() - player.getHeight() / 2, 2);
                                fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight() / 2, 3);
                            }

                        }
                    }
                }
                // Releasing or sliding off the fire button restores full alpha, undoing the
                // dimming done on press.
                if (pTouchEvent.isActionOutside() || pTouchEvent.isActionUp()) {
                    setAlpha(1);
                }
                return true;
            }


        };

        hud.registerTouchArea(fireButton);
        hud.attachChild(fireButton);



        // The video revive also starts off screen at y = -100, next to the health button at x =
        // 350.
        powerUpPressVideo = new AnimatedSprite(450, -100, resourcesManager.gPUPVideoRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    // Same rule as the health revive: fuel is raised to at least 40.
                    if (bar.getFuelValue() < 40) {
                        bar.setFuelValue(40);
                    }

                    hud.unregisterTouchArea(this);
                    registerEntityModifier(new AlphaModifier(0.5f, 1, 0){
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            powerUpPressVideo.setPosition(450, -100);
                            powerUpPressVideo.setVisible(false);
                            powerUpPressHealth.setPosition(350, -100);
                            powerUpPressHealth.setVisible(false);

                        }
                    });
                    isUsedHeath = true;

                    dead = false;
                    player.setCurrentTileIndex(1);
                    player.moveX(0);
                    hud.unregisterTouchArea(powerUpPressVideo);
                    // Both revive buttons are unregistered so a second tap during the fade cannot
                    // revive twice.
                    hud.unregisterTouchArea(powerUpPressHealth);

                    if (isDataAvailable()) {
                        // Rotates between the ad networks: Unity, then Vungle, then AdMob
                        if (UnityAds.isReady() && UserData.getInstance().getVideoAd2() == 0) {
                            UserData.getInstance().setVideoAd2(1);
                            UnityAds.show(activity);
                        } else if (vunglePub.isAdPlayable() && UserData.getInstance().getVideoAd2() == 1) {
                            UserData.getInstance().setVideoAd2(2);
                            vunglePub.playAd();
                        } else {
                            UserData.getInstance().setVideoAd2(0);
                            showAdmobInterstitial();
                        }
                    } else {
                        // With no connection, the player is still revived; only a warning is
                        // shown, in Turkish when isLangTr is set.
                        if (!isLangTr) {
                            warningText(400, 430, "ERROR: No Internet Connection!");
                        } else {
                            warningText(400, 430, "HATA: İnternet Bağlantısı Yok!");
                        }
                    }


                    // The health effect plays whether or not an ad was shown.
                    createPUBigHealth();
                }




                return true;
            }
        };

        hud.registerTouchArea(powerUpPressVideo);
        hud.attachChild(powerUpPressVideo);

    }




}
