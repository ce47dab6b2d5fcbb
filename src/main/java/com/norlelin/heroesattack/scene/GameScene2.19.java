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

public class GameScene2 extends BaseScene implements IOnSceneTouchListener {

    private Player player;
    Missile fireMissile;
    Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
            private static int activeMissile = 1;

    HUD hud;
    Bar bar;
    AnimatedSprite fireButton, powerUpPressVideo, powerUpBigSpeed;
    PUPress powerUpPressFuel, powerUpPressMagnet, powerUpPressDouble, powerUpPressSpeed, powerUpPressDestroy, powerUpPressHealth;
    Clock clockMagnet, clockDouble, clockSpeed;
    Text fuelLow;


    boolean dead, isMagneted, isDoubled, isSpeed, isDestroyerUsed, isUsedHeath;
    boolean isLangTr;
    boolean isSoundMuted;
    private int time;
    VunglePub vunglePub;
    MissionComplete missionComplete;

    /**
     * Builds the HUD controls: six power-up buttons, the fire button and the video button. Each
     * button's touch handler returns true, so every touch on it is consumed whether or not
     * anything happens.
     */
    private void createPUPress() {
        // POWER UP - FUEL
        powerUpPressFuel = new PUPress(490, 55, resourcesManager.gPUPFuelRegion, 1, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                        // Refills fuel to 100 and hides the low-fuel warning. moveX(0) is called
                        // on the player right after the refill.
                        bar.setFuelValue(100);
                        player.moveX(0);
                        fuelLow.setVisible(false);
                        // Removing the touch area before the cooldown starts blocks a second use
                        // until the modifier finishes. Setting alpha to 0.3 shows the locked
                        // state.
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        // The alpha modifier is the cooldown timer. Its 10 second length sets how
                        // long the button stays locked, and the fade from 0.3 to 0.32 is barely
                        // visible. When it finishes, the button becomes touchable again only if
                        // charges remain.
                        powerUpPressFuel.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                if (powerUpPressFuel.getCount() > 0) {
                                    hud.registerTouchArea(powerUpPressFuel);
                                    powerUpPressFuel.setAlpha(1f);
                                }
                            }
                        });

                        // MISSION 24
                        int iMissonID = 24;
                        // A mission counts only if its ID is in one of the three active mission
                        // slots (0 to 2). Missions are stored zero-based, so ID 24 uses index 23.
                        // The completion popup shows only the first time, because an already set
                        // flag skips it.
                        if (UserData.getInstance().getActiveMissons(0) == iMissonID || UserData.getInstance().getActiveMissons(1) == iMissonID || UserData.getInstance().getActiveMissons(2) == iMissonID) {
                            if (!UserData.getInstance().getMissions(iMissonID - 1)) {
                                UserData.getInstance().setMissions(iMissonID - 1, true);
                                missionComplete.show(iMissonID);
                            }
                        }
                    }
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Runs every frame. Once the count reaches zero, the button is taken off the HUD
                // and dimmed. Posting the change to the update thread keeps touch areas from being
                // changed directly inside the update pass.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressFuel.getCount() <= 0) {
                            hud.unregisterTouchArea(powerUpPressFuel);
                            powerUpPressFuel.setAlpha(0.3f);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        hud.registerTouchArea(powerUpPressFuel);
        hud.attachChild(powerUpPressFuel);

        // POWER UP - MAGNET
        powerUpPressMagnet = new PUPress(550, 55, resourcesManager.gPUPMagnetRegion, 2, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                        clockMagnet.start(30);

                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        // The 30 second cooldown matches the 30 passed to the magnet clock, so the
                        // button unlocks when the clock runs out. The magnet flag is cleared in
                        // the same callback, so the effect lasts exactly as long as the cooldown.
                        powerUpPressMagnet.registerEntityModifier(new AlphaModifier(30, 0.3f, 0.32f) {
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                isMagneted = false;
                                if (powerUpPressMagnet.getCount() > 0) {
                                    hud.registerTouchArea(powerUpPressMagnet);
                                    powerUpPressMagnet.setAlpha(1f);
                                }
                            }
                        });
                        // The flag is set here and cleared only when the cooldown modifier
                        // finishes, so it stays true for the full 30 seconds.
                        isMagneted = true;

                        // MISSION 13
                        int iMissonID = 13;
                        if (UserData.getInstance().getActiveMissons(0) == iMissonID || UserData.getInstance().getActiveMissons(1) == iMissonID || UserData.getInstance().getActiveMissons(2) == iMissonID) {
                            if (!UserData.getInstance().getMissions(iMissonID - 1)) {
                                UserData.getInstance().setMissions(iMissonID - 1, true);
                                missionComplete.show(iMissonID);
                            }
                        }
                    }
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressMagnet.getCount() <= 0) {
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

        // POWER UP - DOUBLE
        powerUpPressDouble = new PUPress(610, 55, resourcesManager.gPUPDoubleRegion, 3, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        clockDouble.start(15);
                        // The 15 second cooldown matches the double clock. isDoubled is cleared
                        // when it finishes, so the effect and the lockout end together.
                        powerUpPressDouble.registerEntityModifier(new AlphaModifier(15, 0.3f, 0.32f) {
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                isDoubled = false;
                                if (powerUpPressDouble.getCount() > 0) {
                                    hud.registerTouchArea(powerUpPressDouble);
                                    powerUpPressDouble.setAlpha(1f);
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
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressDouble.getCount() <= 0) {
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

        // POWER UP - SPEED
        powerUpPressSpeed = new PUPress(430, 55, resourcesManager.gPUPSpeedRegion, 4, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        clockSpeed.start(10);
                        // SPEED
                        powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 0, 1));
                        powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {

                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                // When the 10 second cooldown ends, the indicator shrinks back
                                // over another half second. isSpeed is cleared and the button
                                // unlocked only after the shrink, so the boost lasts about 10.5
                                // seconds in total.
                                powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 1, 0) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        isSpeed = false;

                                        if (powerUpPressSpeed.getCount() > 0) {
                                            hud.registerTouchArea(powerUpPressSpeed);
                                            powerUpPressSpeed.setAlpha(1f);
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
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressSpeed.getCount() <= 0) {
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

        // POWER UP - DESTROY
        powerUpPressDestroy = new PUPress(670, 55, resourcesManager.gPUPDestroyRegion, 5, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                        // The destroy effect fires at once through createPUBigDestroy. The 10
                        // second modifier only controls when the button can be used again.
                        isDestroyerUsed = true;
                        createPUBigDestroy();
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);

                        powerUpPressDestroy.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                if (powerUpPressDestroy.getCount() > 0) {
                                    hud.registerTouchArea(powerUpPressDestroy);
                                    powerUpPressDestroy.setAlpha(1f);
                                }
                            }
                        });

                    }
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressDestroy.getCount() <= 0) {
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

        // POWER UP - HEALTH
        powerUpPressHealth = new PUPress(350, -100, resourcesManager.gPUPHealthRegion, 6, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // Fuel is raised to a floor of 40, never lowered. For example, 25 becomes 40
                    // and 70 stays 70.
                    if (bar.getFuelValue() < 40) {
                        bar.setFuelValue(40);
                    }
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                    }
                    hud.unregisterTouchArea(this);
                    // Fades out over half a second, then parks both the health and video buttons
                    // off-screen and hides them. The two are alternatives, so using either one
                    // removes both.
                    this.registerEntityModifier(new AlphaModifier(0.5f, 1f, 0) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            powerUpPressHealth.setPosition(350, -100);
                            powerUpPressHealth.setVisible(false);

                            powerUpPressVideo.setPosition(450, -100);
                            powerUpPressVideo.setVisible(false);
                        }
                    });


                    isUsedHeath = true;
                    // Revives the player: clears the dead flag, sets the player's tile to frame 1
                    // and calls moveX(0). isUsedHeath records that this revive has been used.
                    dead = false;
                    player.setCurrentTileIndex(1);
                    player.moveX(0);
                    hud.unregisterTouchArea(powerUpPressHealth);
                    createPUBigHealth();

                    // MISSION 17
                    int iMissonID = 17;
                    if (UserData.getInstance().getActiveMissons(0) == iMissonID || UserData.getInstance().getActiveMissons(1) == iMissonID || UserData.getInstance().getActiveMissons(2) == iMissonID) {
                        if (!UserData.getInstance().getMissions(iMissonID - 1)) {
                            UserData.getInstance().setMissions(iMissonID - 1, true);
                            missionComplete.show(iMissonID);
                        }
                    }

                }


                return true;
            }
        };
        hud.registerTouchArea(powerUpPressHealth);
        hud.attachChild(powerUpPressHealth);

        // FIRE BUTTON
        fireButton = new AnimatedSprite(745, 100, resourcesManager.gPUPFireRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Shots are accepted only on touch down and only while time is above zero. The
                // button dims to half alpha while pressed.
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && time > 0) {
                    this.setAlpha(0.5f);
                    // activeMissile picks the shot pattern. Values 1 to 3 fire the single missile
                    // with move2, move or move3. Values 4 to 6 fire two missiles in lanes 1 and 3.
                    // Values 7 and up fire all three lanes. The field is static, so every instance
                    // of this scene shares it.
                    if (activeMissile == 1) {
                        // A new shot starts only when the missile is not already active, so
                        // holding or tapping again cannot restart a missile in flight.
                        if (!fireMissile.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            // Every pattern launches from the player's x position, offset in y by
                            // half the player's height.
                            fireMissile.move2(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                    else if (activeMissile == 2) {
                        if (!fireMissile.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissile.move(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                    else if (activeMissile == 3) {
                        if (!fireMissile.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissile.move3(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                    else if (activeMissile == 4) {   // DOUBLE FIRE
                        // Both missiles must be inactive before either is fired, so the pair
                        // always launches together. Lane 2 is not checked in this mode.
                        if (!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else if (activeMissile == 5) {   // DOUBLE FIRE
                        if (!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissileTriple.move(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else if (activeMissile == 6) {   // DOUBLE FIRE
                        if (!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else if (activeMissile == 7) {  // TRIPLE FIRE
                        // All three lanes must be free before any of them fires, so the volley
                        // always launches as a set.
                        if (!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple2.move2(player.getX(), player.getY() - player.getHeight() / 2, 2);
                            fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    } else if (activeMissile == 8) {  // TRIPLE FIRE
                        if (!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissileTriple.move(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple2.move(player.getX(), player.getY() - player.getHeight() / 2, 2);
                            fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    } else {
                        if (!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple2.move3(player.getX(), player.getY() - player.getHeight() / 2, 2);
                            fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }


                }

                // Full alpha comes back on release or when the finger leaves the button. This
                // check sits outside the touch-down branch so it runs for every event.
                if (pTouchEvent.isActionOutside() || pTouchEvent.isActionUp()) {
                    this.setAlpha(1f);
                }

                return true;
            }
        };
        hud.registerTouchArea(fireButton);
        hud.attachChild(fireButton);

        // POWER UP PRESS - VIDEO
        powerUpPressVideo = new AnimatedSprite(450, -100, resourcesManager.gPUPVideoRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (bar.getFuelValue() < 40) {
                        bar.setFuelValue(40);
                    }
                    // Disables this button at once so a second tap during the half-second fade
                    // cannot trigger another ad or revive.
                    hud.unregisterTouchArea(this);
                    this.registerEntityModifier(new AlphaModifier(0.5f, 1f, 0) {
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
                    // The health button is also disabled, because the video revive replaces it.
                    hud.unregisterTouchArea(powerUpPressHealth);
                    // The revive and the fuel floor are granted before this check, so they still
                    // apply when there is no connection and only a warning is shown.
                    if (isDataAvailable()) {
                        // Ad networks rotate through getVideoAd2. A value of 0 shows a Unity ad
                        // and moves to 1. A value of 1 shows a Vungle ad and moves to 2. Any other
                        // case shows an AdMob interstitial and resets to 0. If the network for the
                        // current step is not ready, the rotation falls through to AdMob and
                        // resets to 0.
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
                        // The warning text follows the language flag: Turkish when isLangTr is
                        // set, English otherwise.
                        if (isLangTr) {
                            warningText(400, 430, "HATA: \u0130nternet Ba\u011flant\u0131s\u0131 Yok!");
                        } else {
                            warningText(400, 430, "ERROR: No Internet Connection!");
                        }
                    }
                    // The large health effect plays whether or not an ad was shown.
                    createPUBigHealth();
                }
                return true;
            }
        };
        hud.registerTouchArea(powerUpPressVideo);
        hud.attachChild(powerUpPressVideo);

    }
}
