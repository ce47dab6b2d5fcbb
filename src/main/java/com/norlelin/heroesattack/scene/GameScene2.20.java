package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Clock;
import com.norlelin.heroesattack.object.CollectExplosion;
import com.norlelin.heroesattack.object.MissionComplete;
import com.norlelin.heroesattack.object.PUCollect;
import com.norlelin.heroesattack.object.PUPress;
import com.norlelin.heroesattack.object.Player;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;

public class GameScene2 extends BaseScene implements IOnSceneTouchListener {

    private Player player;
    PUCollect powerUpCollectFuel, powerUpCollectMagnet, powerUpCollectDestroy, powerUpCollectHealth, powerUpCollectDouble, powerUpCollectSpeed;
    Clock clockMagnet, clockDouble;
    Clock clockSpeed;
    AnimatedSprite powerUpBigSpeed;
    PUCollect powerUpCollectBullets;
    Text plus1Red;
    PUPress powerUpPressFuel;
    PUPress powerUpPressHealth, powerUpPressSpeed;
    MissionComplete missionComplete;
    HUD hud;
    CollectExplosion collectMagnetExplosion,collectFuelExplosion, collectDestroyExplosion, collectHealthExplosion, collectDoubleExplosion, collectSpeedExplosion;
    boolean isMagneted2, isDoubled2;
    boolean isSpeed;
    boolean isSoundMuted;

    private boolean isBulletActive;
    private boolean isBulletDoubleActive, isBulletTripleActive;
    private boolean isBulletDownActive;
    private boolean isBulletUpActive;
    private boolean isBulletDownCrossActive;
    private boolean isBulletUpCrossActive;

    /**
     * Each clock is attached to the HUD, so it stays fixed on screen while the scene scrolls.
     * Magnet sits at x 550, double at 610 and speed at 430, all on the row y 105.
     */
    private void createClock(){
        clockMagnet = new Clock(550, 105, resourcesManager.gClockRegion, vbom);
        hud.attachChild(clockMagnet);
        // The double and speed clocks each get a deepCopy of the clock region rather than sharing
        // the magnet clock's region object.
        clockDouble = new Clock(610, 105,resourcesManager.gClockRegion.deepCopy(), vbom);
        hud.attachChild(clockDouble);
        clockSpeed = new Clock(430, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
        hud.attachChild(clockSpeed);
    }



    /**
     * Builds the collectible power-ups. Each one starts hidden at (900, 350) and checks for
     * contact with the player every frame until it is picked up.
     */
    private void createPUCollect(){


        powerUpCollectDouble = new PUCollect(900,350,resourcesManager.gPUCDoubleRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // The collision check and every state change it causes are posted to the update
                // thread as a Runnable, so one is queued each frame while this entity is still
                // being updated.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // The pickup block must run once per spawn. Moving the item to x -100 and
                        // calling setIgnoreUpdate(true) at the end of the block stop later frames
                        // from triggering it again.
                        if(powerUpCollectDouble.getBody().collidesWith(player)){
                            // Mission 31 is checked on every non-bullet pickup. It counts as
                            // active only when it is in one of the three active slots, 0 to 2.
                            int activeMissionID = 31;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID){
                                // Mission flags are stored zero-based, so mission 31 lives at
                                // index 30. The flag is set before show() and tested first, so the
                                // banner appears only the first time the mission is met.
                                if (!UserData.getInstance().getMissions(activeMissionID-1)){
                                    UserData.getInstance().setMissions(activeMissionID-1,true);
                                    missionComplete.show(activeMissionID);
                                }
                            }
                            // This pickup also checks mission 18, stored at index 17. Both
                            // missions can complete on the same pickup.
                            int activeMissionID2 = 18;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID2||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID2||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID2){
                                if (!UserData.getInstance().getMissions(activeMissionID2-1)){
                                    UserData.getInstance().setMissions(activeMissionID2-1,true);
                                    missionComplete.show(activeMissionID2);
                                }
                            }
                            collectDoubleExplosion.exploit(powerUpCollectDouble.getX(),powerUpCollectDouble.getY());
                            powerUpCollectDouble.setVisible(false);
                            // Moving the item to x -100 takes it out of the player's reach, so a
                            // Runnable already queued finds no collision.
                            powerUpCollectDouble.setPosition(-100,powerUpCollectDouble.getY());
                            isDoubled2 = true;
                            // The AlphaModifier on the explosion serves as a 10 second timer for
                            // isDoubled2. Clearing old modifiers first means a second pickup
                            // restarts the timer. Otherwise the earlier timer would finish and
                            // reset the flag too soon.
                            collectDoubleExplosion.clearEntityModifiers();
                            collectDoubleExplosion.registerEntityModifier(new AlphaModifier(10, 0.9f, 1) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    isDoubled2 = false;
                                }
                            });
                            // Starts the on-screen countdown for the double effect.
                            clockDouble.start(15);
                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
                            powerUpCollectDouble.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        // The item starts hidden. Whatever spawns it must make it visible, position it and turn
        // updates back on, because pickup sets ignore-update.
        powerUpCollectDouble.setCullingEnabled(true);
        powerUpCollectDouble.setVisible(false);
        attachChild(powerUpCollectDouble);


        // Fuel is stored for later use instead of applied at once. Each pickup adds one to the
        // fuel button's count.
        powerUpCollectFuel = new PUCollect(900,350,resourcesManager.gPUCFuelRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpCollectFuel.getBody().collidesWith(player)){
                            int activeMissionID = 31;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID){
                                if (!UserData.getInstance().getMissions(activeMissionID-1)){
                                    UserData.getInstance().setMissions(activeMissionID-1,true);
                                    missionComplete.show(activeMissionID);
                                }
                            }
                            collectFuelExplosion.exploit(powerUpCollectFuel.getX(),powerUpCollectFuel.getY());
                            powerUpCollectFuel.setVisible(false);
                            powerUpCollectFuel.setPosition(-100,powerUpCollectFuel.getY());
                            powerUpPressFuel.setCount(powerUpPressFuel.getCount()+1);
                            // Registering the fuel button with the HUD and raising its alpha to 1
                            // makes it tappable and shows it as available.
                            hud.registerTouchArea(powerUpPressFuel);
                            powerUpPressFuel.setAlpha(1);


                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
                            // Stops further updates, so this spawn cannot be collected twice.
                            powerUpCollectFuel.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        powerUpCollectFuel.setCullingEnabled(true);
        powerUpCollectFuel.setVisible(false);
        attachChild(powerUpCollectFuel);

        // Magnet follows the same timer pattern as double, but for 30 seconds. The modifier length
        // and clockMagnet.start(30) agree.
        powerUpCollectMagnet = new PUCollect(900,350,resourcesManager.gPUCMagnetRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpCollectMagnet.getBody().collidesWith(player)){
                            int activeMissionID = 31;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID){
                                if (!UserData.getInstance().getMissions(activeMissionID-1)){
                                    UserData.getInstance().setMissions(activeMissionID-1,true);
                                    missionComplete.show(activeMissionID);
                                }
                            }
                            collectMagnetExplosion.exploit(powerUpCollectMagnet.getX(),powerUpCollectMagnet.getY());
                            powerUpCollectMagnet.setVisible(false);
                            powerUpCollectMagnet.setPosition(-100,powerUpCollectMagnet.getY());
                            isMagneted2 = true;
                            collectMagnetExplosion.clearEntityModifiers();
                            // When the 30 second alpha timer ends, the magnet effect is turned
                            // off.
                            collectMagnetExplosion.registerEntityModifier(new AlphaModifier(30, 0.9f, 1) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    isMagneted2 = false;
                                }
                            });
                            clockMagnet.start(30);
                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
                            powerUpCollectMagnet.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        powerUpCollectMagnet.setCullingEnabled(true);
        powerUpCollectMagnet.setVisible(false);
        attachChild(powerUpCollectMagnet);

        // Destroy has no timer or stored count. Its effect is created right away by
        // createPUBigDestroy().
        powerUpCollectDestroy = new PUCollect(900,350,resourcesManager.gPUCDestroyRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpCollectDestroy.getBody().collidesWith(player)){
                            int activeMissionID = 31;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID){
                                if (!UserData.getInstance().getMissions(activeMissionID-1)){
                                    UserData.getInstance().setMissions(activeMissionID-1,true);
                                    missionComplete.show(activeMissionID);
                                }
                            }
                            collectDestroyExplosion.exploit(powerUpCollectDestroy.getX(),powerUpCollectDestroy.getY());
                            powerUpCollectDestroy.setVisible(false);
                            powerUpCollectDestroy.setPosition(-100,powerUpCollectDestroy.getY());
                            createPUBigDestroy();
                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
                            powerUpCollectDestroy.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        powerUpCollectDestroy.setCullingEnabled(true);
        powerUpCollectDestroy.setVisible(false);
        attachChild(powerUpCollectDestroy);


        // Health is stored on the health button's count rather than applied directly, and a "+1"
        // label pops up at the player.
        powerUpCollectHealth = new PUCollect(900,350,resourcesManager.gPUCHealthRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpCollectHealth.getBody().collidesWith(player)){
                            int activeMissionID = 31;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID){
                                if (!UserData.getInstance().getMissions(activeMissionID-1)){
                                    UserData.getInstance().setMissions(activeMissionID-1,true);
                                    missionComplete.show(activeMissionID);
                                }
                            }
                            collectHealthExplosion.exploit(powerUpCollectHealth.getX(),powerUpCollectHealth.getY());
                            powerUpCollectHealth.setVisible(false);
                            powerUpCollectHealth.setPosition(-100,powerUpCollectHealth.getY());

                            // Clears any modifiers still running on the item before it is reused.
                            powerUpCollectHealth.clearEntityModifiers();
                            powerUpPressHealth.setCount(powerUpPressHealth.getCount()+1);

                            // The label grows from scale 0 to 2 over 1 second. When that ends it
                            // is set back to scale 0 and hidden, so the next pickup starts from
                            // nothing.
                            plus1Red.setPosition(player);
                            plus1Red.setVisible(true);
                            plus1Red.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1,0,2)){
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    plus1Red.setScale(0);
                                    plus1Red.setVisible(false);
                                }
                            });

                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
                            powerUpCollectHealth.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        powerUpCollectHealth.setCullingEnabled(true);
        powerUpCollectHealth.setVisible(false);
        attachChild(powerUpCollectHealth);

        // Speed lasts 10 seconds. clockSpeed shows the countdown, and isSpeed stays true until the
        // closing animation ends.
        powerUpCollectSpeed = new PUCollect(900,350,resourcesManager.gPUCSpeedRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpCollectSpeed.getBody().collidesWith(player)){
                            int activeMissionID = 31;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID){
                                if (!UserData.getInstance().getMissions(activeMissionID-1)){
                                    UserData.getInstance().setMissions(activeMissionID-1,true);
                                    missionComplete.show(activeMissionID);
                                }
                            }
                            collectSpeedExplosion.exploit(powerUpCollectSpeed.getX(),powerUpCollectSpeed.getY());
                            powerUpCollectSpeed.setVisible(false);
                            powerUpCollectSpeed.setPosition(-100,powerUpCollectSpeed.getY());
                            powerUpCollectSpeed.clearEntityModifiers();
                            clockSpeed.start(10);

                            // The big speed icon grows from 0 to full size over 0.5 seconds as the
                            // effect starts.
                            isSpeed = true;
                            powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f,0,1));
                            // This alpha change from 0.3 to 0.32 is barely visible. It exists to
                            // act as a 10 second timer on the speed button.
                            powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10,0.3f,0.32f){
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    // After the 10 seconds, the big icon shrinks over 0.5 seconds.
                                    // Only then does isSpeed go false, so the effect lasts about
                                    // 10.5 seconds in all.
                                    powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f,1,0){
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            isSpeed = false;

                                            // The speed button becomes tappable and fully visible
                                            // again only if stored speed pickups remain, that is,
                                            // when its count is above 0.
                                            if (powerUpPressSpeed.getCount()>0){
                                                registerTouchArea(powerUpPressSpeed);
                                                powerUpPressSpeed.setAlpha(1);
                                            }
                                        }
                                    });
                                }
                            });
                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
                            powerUpCollectSpeed.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        powerUpCollectSpeed.setCullingEnabled(true);
        powerUpCollectSpeed.setVisible(false);
        attachChild(powerUpCollectSpeed);

        // The bullet pickup gives no mission credit. It reuses the fuel explosion effect.
        powerUpCollectBullets = new PUCollect(900,350,resourcesManager.gPUCBulletRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpCollectBullets.getBody().collidesWith(player)){
                            collectFuelExplosion.exploit(powerUpCollectBullets.getX(),powerUpCollectBullets.getY());
                            powerUpCollectBullets.setVisible(false);
                            powerUpCollectBullets.setPosition(-100,powerUpCollectBullets.getY());

                            // Records that a bullet has ever been collected. The flag is only
                            // written when it is not already set.
                            if (!UserData.getInstance().isCollectedBullet()){
                                UserData.getInstance().setCollectedBullet(true);
                            }

                            // The item's current tile index picks the firing pattern. Each branch
                            // sets all seven flags, so the new pattern fully replaces the old one
                            // rather than adding to it. An index outside 0 to 7 leaves the flags
                            // as they were.
                            if (powerUpCollectBullets.getCurrentTileIndex()==0){
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = false;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==1){
                                //x
                                isBulletActive = false;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = true;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==2){
                                //x
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = true;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==4){
                                //down
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = true;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = true;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==5){
                                //up
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = true;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = false;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==6){
                                //up_down
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = true;
                                isBulletDownActive = true;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = true;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==3){
                                //double
                                isBulletActive = true;
                                isBulletDoubleActive = true;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = false;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==7){
                                //triple
                                isBulletActive = true;
                                isBulletDoubleActive = true;
                                isBulletTripleActive = true;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = false;
                            }
                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
                            powerUpCollectBullets.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        powerUpCollectBullets.setCullingEnabled(true);
        powerUpCollectBullets.setVisible(false);
        // Tile 0 is the plain single-shot pattern. It is set here as the default, and whatever
        // spawns the item may change it.
        powerUpCollectBullets.setCurrentTileIndex(0);
        attachChild(powerUpCollectBullets);
    }

}
