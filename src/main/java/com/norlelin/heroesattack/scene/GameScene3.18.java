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

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {

    HUD hud;
    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;
    private static int activeMissile = 1;
    AnimatedSprite fireButton, powerUpBigSpeed;
    AnimatedSprite powerUpPressVideo;
    PUPress powerUpPressFuel;
    PUPress powerUpPressMagnet;
    PUPress powerUpPressDouble;
    PUPress powerUpPressSpeed;
    PUPress powerUpPressDestroy;
    PUPress powerUpPressHealth;
    Clock clockMagnet;
    Clock clockDouble;
    Clock clockSpeed;
    Bar bar;
    MissionComplete missionComplete;
    Text fuelLow;
    boolean isSoundMuted;
    boolean isLangTr;

    private Player player;

    boolean dead;
    boolean isMagneted;
    boolean isDoubled;
    boolean isDestroyerUsed;
    boolean isSpeed;
    boolean isUsedHeath;
    private int time;

    VunglePub vunglePub;

    /**
     * Builds the six power-up buttons, the fire button and the video-revive button, and attaches
     * them to the HUD. Each PUPress button works the same way: a press spends one charge, the
     * button is dimmed and loses touch, and an AlphaModifier acts as the cooldown timer. When the
     * timer ends, touch is given back only if charges remain.
     */
    private void createPUPress(){

        powerUpPressFuel = new PUPress(490, 55, resourcesManager.gPUPFuelRegion, 1, resourcesManager, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if((pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (getCount() > 0)){
                    setCount(getCount()-1);
                    // Refuelling to 100 also resets player movement and hides the low-fuel
                    // warning. The player may have stopped because fuel ran out.
                    bar.setFuelValue(100);
                    player.moveX(0);
                    fuelLow.setVisible(false);
                    hud.unregisterTouchArea(this);
                    this.setAlpha(0.3f);
                    // The fade from 0.3 to 0.32 is barely visible. The modifier serves as a 10
                    // second cooldown, and its finish callback re-enables the button.
                    powerUpPressFuel.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            if(powerUpPressFuel.getCount() > 0){
                                hud.registerTouchArea(powerUpPressFuel);
                                powerUpPressFuel.setAlpha(1.0f);
                            }
                        }
                    });
                    // Mission ids are one-based in the active slots and zero-based in the
                    // completion flags. Active mission 24 maps to flag 23. The flag check stops
                    // the completion popup from showing again on later presses.
                    if(((UserData.getInstance().getActiveMissons(0) == 24) || (UserData.getInstance().getActiveMissons(1) == 24) || (UserData.getInstance().getActiveMissons(2) == 24)) && (!UserData.getInstance().getMissions(23))) {
                        UserData.getInstance().setMissions(23, true);
                        missionComplete.show(24);
                    }
                }
                return true;
            }
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Runs on the update thread so the touch-area list is changed outside touch
                // dispatch. It is posted every frame, so a button whose count reaches zero by any
                // path ends up dimmed and untouchable.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpPressFuel.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressFuel);
                            powerUpPressFuel.setAlpha(0.3f);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        hud.registerTouchArea(powerUpPressFuel); hud.attachChild(powerUpPressFuel);

        powerUpPressMagnet = new PUPress(550, 55, resourcesManager.gPUPMagnetRegion, 2, resourcesManager, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if((pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (getCount() > 0)){
                    setCount(getCount()-1);
                    // The clock runs for 30 seconds, the same length as the cooldown modifier
                    // below. isMagneted is cleared when that modifier ends, so the effect and the
                    // cooldown end together.
                    clockMagnet.start(30);
                    hud.unregisterTouchArea(this);
                    this.setAlpha(0.3f);
                    powerUpPressMagnet.registerEntityModifier(new AlphaModifier(30, 0.3f, 0.32f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            isMagneted = false;
                            if(powerUpPressMagnet.getCount() > 0){
                                hud.registerTouchArea(powerUpPressMagnet);
                                powerUpPressMagnet.setAlpha(1.0f);
                            }
                        }
                    });
                    // Set after the modifier is registered. The modifier only clears this flag
                    // when it finishes, so the order within this frame does not matter.
                    isMagneted = true;
                    if(((UserData.getInstance().getActiveMissons(0) == 13) || (UserData.getInstance().getActiveMissons(1) == 13) || (UserData.getInstance().getActiveMissons(2) == 13)) && (!UserData.getInstance().getMissions(12))) {
                        UserData.getInstance().setMissions(12, true);
                        missionComplete.show(13);
                    }
                }
                return true;
            }
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpPressMagnet.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressMagnet);
                            powerUpPressMagnet.setAlpha(0.3f);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        hud.registerTouchArea(powerUpPressMagnet); hud.attachChild(powerUpPressMagnet);

        powerUpPressDouble = new PUPress(610, 55, resourcesManager.gPUPDoubleRegion, 3, resourcesManager, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if((pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (getCount() > 0)){
                    setCount(getCount() - 1);
                    hud.unregisterTouchArea(this);
                    this.setAlpha(0.3f);
                    // Clock and cooldown both last 15 seconds. isDoubled stays true until the
                    // cooldown modifier finishes.
                    clockDouble.start(15);
                    powerUpPressDouble.registerEntityModifier(new AlphaModifier(15, 0.3f, 0.32f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            isDoubled = false;
                            if (powerUpPressDouble.getCount() > 0) {
                                hud.registerTouchArea(powerUpPressDouble);
                                powerUpPressDouble.setAlpha(1.0f);
                            }
                        }
                    });
                    isDoubled = true;
                }
                return true;
            }
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpPressDouble.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressDouble);
                            powerUpPressDouble.setAlpha(0.3f);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        hud.registerTouchArea(powerUpPressDouble); hud.attachChild(powerUpPressDouble);

        powerUpPressSpeed = new PUPress(430, 55, resourcesManager.gPUPSpeedRegion, 4, resourcesManager, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if((pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (getCount() > 0)){
                    setCount(getCount()-1);
                    hud.unregisterTouchArea(this);
                    this.setAlpha(0.3f);
                    // The speed effect has two stages. The 10 second cooldown ends, and then
                    // powerUpBigSpeed shrinks back over 0.5 s. isSpeed is cleared and the button
                    // is re-enabled only after that shrink, so the boost lasts about 10.5 s in
                    // total.
                    clockSpeed.start(10);
                    // Grows the large speed indicator from nothing to full size over half a
                    // second.
                    powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 0.0f, 1.0f));
                    powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 1.0f, 0.0f){
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    isSpeed = false;
                                    if(powerUpPressSpeed.getCount() > 0){
                                        hud.registerTouchArea(powerUpPressSpeed);
                                        powerUpPressSpeed.setAlpha(1.0f);
                                    }
                                }
                            });
                        }
                    });
                    isSpeed = true;
                }
                return true;
            }
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpPressSpeed.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressSpeed);
                            powerUpPressSpeed.setAlpha(0.3f);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        hud.registerTouchArea(powerUpPressSpeed); hud.attachChild(powerUpPressSpeed);

        powerUpPressDestroy = new PUPress(670, 55, resourcesManager.gPUPDestroyRegion, 5, resourcesManager, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if((pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (getCount() > 0)){
                    setCount(getCount() - 1);
                    // The flag is set before createPUBigDestroy runs, so anything that reads it
                    // during that call already sees the destroyer as used.
                    isDestroyerUsed = true;
                    createPUBigDestroy();
                    hud.unregisterTouchArea(this);
                    this.setAlpha(0.3f);
                    powerUpPressDestroy.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            if (powerUpPressDestroy.getCount() > 0) {
                                hud.registerTouchArea(powerUpPressDestroy);
                                powerUpPressDestroy.setAlpha(1.0f);
                            }
                        }
                    });
                }
                return true;
            }
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpPressDestroy.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressDestroy);
                            powerUpPressDestroy.setAlpha(0.3f);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        hud.registerTouchArea(powerUpPressDestroy); hud.attachChild(powerUpPressDestroy);

        // Starts off-screen at y = -100 and is only meant to be pressed after being moved on
        // screen. Its finish callback below puts it back at (350, -100) and hides it.
        powerUpPressHealth = new PUPress(350, -100, resourcesManager.gPUPHealthRegion, 6, resourcesManager, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Unlike the other power-ups, this one acts even with zero charges. The charge is
                // spent only when one exists, and the revive still happens.
                if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
                    // Reviving raises fuel to at least 40 but never lowers it. A bar already at 70
                    // stays at 70.
                    if(bar.getFuelValue() < 40){
                        bar.setFuelValue(40);
                    }
                    if((getCount() > 0)) {
                        setCount(getCount() - 1);
                    }
                    hud.unregisterTouchArea(this);
                    // Fades out over half a second. Then both revive choices, health and video,
                    // are moved off-screen and hidden, so only one of them can ever be used per
                    // offer.
                    registerEntityModifier(new AlphaModifier(0.5f, 1.0f, 0.0f){
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            powerUpPressHealth.setPosition(350, -100);
                            powerUpPressHealth.setVisible(false);
                            powerUpPressVideo.setPosition(450, -100);
                            powerUpPressVideo.setVisible(false);
                        }
                    });
                    isUsedHeath = true;
                    // Clearing dead and setting tile 1 puts the player back in play. moveX(0)
                    // resets the player's horizontal movement.
                    dead = false;
                    player.setCurrentTileIndex(1);
                    player.moveX(0);
                    // Touch was already dropped for this button above. The revive also relies on
                    // the video button losing touch, which happens when the offer is hidden.
                    hud.unregisterTouchArea(powerUpPressHealth);
                    createPUBigHealth();
                    if(((UserData.getInstance().getActiveMissons(0) == 17) || (UserData.getInstance().getActiveMissons(1) == 17) || (UserData.getInstance().getActiveMissons(2) == 17)) && (!UserData.getInstance().getMissions(16))) {
                        UserData.getInstance().setMissions(16, true);
                        missionComplete.show(17);
                    }
                }
                return true;
            }
        };
        hud.registerTouchArea(powerUpPressHealth); hud.attachChild(powerUpPressHealth);


        // Firing needs time > 0. The button dims to 0.5 while held, and is restored on release or
        // when the finger slides off.
        fireButton = new AnimatedSprite(745, 100, resourcesManager.gPUPFireRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if((pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (time > 0)){

                    this.setAlpha(0.5f);
                    // activeMissile is static, so the missile choice is shared by every GameScene3
                    // instance and persists across scene reloads. Values 1 to 3 fire the single
                    // Missile. Values 4 to 6 fire two Missile2s, in lanes 1 and 3. Value 7 and
                    // above fire three, in lanes 1, 2 and 3. Within each group, move2, move and
                    // move3 pick the flight style.
                    if(activeMissile == 1) {
                        // A new shot is allowed only when the previous missile is no longer
                        // active, so holding or tapping fast cannot stack shots.
                        if (!fireMissile.getActive()) {
                            if (!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            // Launches from the player's x at a point half the sprite height above
                            // the player's y.
                            fireMissile.move2(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }else if(activeMissile == 2) {
                        if (!fireMissile.getActive()) {
                            if (!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissile.move(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }else if(activeMissile == 3){
                        if (!fireMissile.getActive()) {
                            if (!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissile.move3(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                    else
                    if(activeMissile == 4){
                        // Both lane missiles must be idle, so a pair is always fired together and
                        // never partly.
                        if(!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()){
                            if(!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else
                    if(activeMissile == 5){
                        if(!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()){
                            if(!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissileTriple.move(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else
                    if(activeMissile == 6){
                        if(!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()){
                            if(!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else
                    if(activeMissile == 7){
                        if(!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()){
                            if(!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple2.move2(player.getX(), player.getY() - player.getHeight() / 2, 2);
                            fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else
                    if(activeMissile == 8){
                        if(!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()){
                            if(!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissileTriple.move(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple2.move(player.getX(), player.getY() - player.getHeight() / 2, 2);
                            fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else{
                        if(!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()){
                            if(!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple2.move3(player.getX(), player.getY() - player.getHeight() / 2, 2);
                            fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }

                }
                if ((pTouchEvent.isActionOutside()) || (pTouchEvent.isActionUp())){
                    this.setAlpha(1.0f);
                }
                return true;
            }
        };
        hud.registerTouchArea(fireButton); hud.attachChild(fireButton);

        powerUpPressVideo = new AnimatedSprite(450, -100, resourcesManager.gPUPVideoRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The video revive gives the same fuel floor and revive as the health button
                // without spending a charge. The ad is shown after the player is already revived,
                // and even when no ad can be shown.
                if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
                    if(bar.getFuelValue() < 40){
                        bar.setFuelValue(40);
                    }
                    hud.unregisterTouchArea(this);
                    registerEntityModifier(new AlphaModifier(0.5f, 1.0f, 0.0f){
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
                    // Both revive buttons lose touch now, not only when the fade ends, so neither
                    // can be pressed during the half-second fade.
                    hud.unregisterTouchArea(powerUpPressHealth);
                    if(isDataAvailable()) {
                        // Take turns between the ad networks on each use
                        if(UnityAds.isReady() && UserData.getInstance().getVideoAd2() == 0){
                            UserData.getInstance().setVideoAd2(1);
                            UnityAds.show(activity);
                        } else if(vunglePub.isAdPlayable() && UserData.getInstance().getVideoAd2() == 1){
                            UserData.getInstance().setVideoAd2(2);
                            vunglePub.playAd();
                        } else{
                            UserData.getInstance().setVideoAd2(0);
                            showAdmobInterstitial();
                        }
                    } else {
                        if(isLangTr) {
                            warningText(400, 430, "HATA: \u0130nternet Ba\u011flant\u0131s\u0131 Yok!");
                        } else {
                            warningText(400, 430, "ERROR: No Internet Connection!");
                        }
                    }
                    createPUBigHealth();
                }
                return true;
            }
        };
        hud.registerTouchArea(powerUpPressVideo); hud.attachChild(powerUpPressVideo);
    }

}
