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

public class GameScene extends BaseScene implements IOnSceneTouchListener {
    
    private Player player;

    HUD hud;
    boolean isSoundMuted;

    PUCollect powerUpCollectFuel, powerUpCollectHealth, powerUpCollectMagnet, powerUpCollectSpeed, powerUpCollectBullets,
            powerUpCollectDestroy, powerUpCollectDouble;

    AnimatedSprite powerUpBigSpeed;

    PUPress powerUpPressFuel, powerUpPressHealth, powerUpPressSpeed;

    Clock clockMagnet, clockSpeed, clockDouble;
    boolean isMagneted2, isDoubled2, isSpeed;

    CollectExplosion collectDoubleExplosion, collectMagnetExplosion, collectDestroyExplosion,
            collectHealthExplosion, collectFuelExplosion, collectSpeedExplosion;

    MissionComplete missionComplete;
    Text plus1Red;

    private boolean isBulletActive, isBulletDoubleActive, isBulletTripleActive, isBulletDownActive, isBulletUpActive, 
    isBulletDownCrossActive, isBulletUpCrossActive;

    private void createClock() {

        // Each clock sits at its own fixed HUD position with y = 105: speed at x = 430, magnet at
        // 550, double at 610.
        clockMagnet = new Clock(550, 105, resourcesManager.gClockRegion, vbom);
        hud.attachChild(clockMagnet);

        // The double and speed clocks use deep copies of the clock region, so they do not share
        // one region object with the magnet clock.
        clockDouble = new Clock(610, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
        hud.attachChild(clockDouble);

        clockSpeed = new Clock(430, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
        hud.attachChild(clockSpeed);

    }

    private void createPUCollect() {


        // Every pickup starts at (900, 350), hidden, and is revealed elsewhere. Its
        // onManagedUpdate only queues the collision check and then lets the base update run.
        powerUpCollectDouble = new PUCollect(900, 350, resourcesManager.gPUCDoubleRegion, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                // The collision test is queued with runOnUpdateThread rather than run inline. The
                // queued work then runs on the engine's update thread. A new check is queued on
                // every frame for as long as this entity keeps receiving updates.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectDouble.getBody().collidesWith(player)) {
                            // Mission check
                            int missionID = 31;
                            // Mission ids are one-based here, but their completion flags are
                            // stored at id - 1, so mission 31 uses index 30. The mission counts
                            // only when it sits in one of the three active slots. The flag check
                            // keeps the completion from being shown again.
                            if ((UserData.getInstance().getActiveMissons(0) == missionID
                                    || UserData.getInstance().getActiveMissons(1) == missionID
                                    || UserData.getInstance().getActiveMissons(2) == missionID)
                                    && !UserData.getInstance().getMissions(30)) {
                                UserData.getInstance().setMissions(30, true);
                                missionComplete.show(missionID);
                            }

                            // Mission check
                            missionID = 18;
                            // Mission 18 is the second mission tied to the double pickup and uses
                            // flag index 17. Both missions can complete on the same pickup.
                            if ((UserData.getInstance().getActiveMissons(0) == missionID
                                    || UserData.getInstance().getActiveMissons(1) == missionID
                                    || UserData.getInstance().getActiveMissons(2) == missionID)
                                    && !UserData.getInstance().getMissions(17)) {
                                UserData.getInstance().setMissions(17, true);
                                missionComplete.show(missionID);
                            }
                            collectDoubleExplosion
                                    .exploit(powerUpCollectDouble.getX(), powerUpCollectDouble.getY());
                            powerUpCollectDouble.setVisible(false);
                            // Moving the sprite to x = -100 while keeping its y puts it off the
                            // left edge. There its body no longer overlaps the player and culling
                            // skips drawing it.
                            powerUpCollectDouble.setPosition(-100,
                                    powerUpCollectDouble.getY());

                            // The doubled state is set before its timer is attached, so it holds
                            // for the full duration.
                            isDoubled2 = true;

                            // The modifier serves as a timer that ends the doubled state
                            collectDoubleExplosion.clearEntityModifiers();
                            // The change from 0.9 to 1 alpha is barely visible. This modifier is
                            // really a 10-second timer whose end clears isDoubled2. Clearing the
                            // modifiers first means a second pickup restarts the timer, so an
                            // older timer cannot end the new doubled state early. The HUD clock is
                            // started separately, with 15.
                            collectDoubleExplosion.registerEntityModifier(new AlphaModifier(10, 0.9f,
                                    1f) {

                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    isDoubled2 = false;
                                }
                            });

                            clockDouble.start(15);

                            // The pickup sound is skipped when sound is muted. The rest of the
                            // collection still happens.
                            if (!isSoundMuted)
                                resourcesManager.gotItemSound.play();

                            // Ignoring updates stops onManagedUpdate, so no further collision
                            // checks are queued and the pickup cannot be collected twice. To reuse
                            // this power-up, updates must be re-enabled and the sprite placed back
                            // on screen.
                            powerUpCollectDouble.setIgnoreUpdate(true);

                        }

                    }
                });

                // The base update runs after the check is queued, so the sprite's own modifiers
                // and children still advance each frame.
                super.onManagedUpdate(pSecondsElapsed);
            }


        };
        // Culling lets the engine skip drawing the pickup while it is outside the camera,
        // including after it has been moved off screen once collected.
        powerUpCollectDouble.setCullingEnabled(true);
        powerUpCollectDouble.setVisible(false);
        attachChild(powerUpCollectDouble);

        powerUpCollectFuel = new PUCollect(900, 350, resourcesManager.gPUCFuelRegion, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectFuel.getBody().collidesWith(player)) {
                            // Mission check
                            int missionID = 31;
                            if ((UserData.getInstance().getActiveMissons(0) == missionID ||
                                    UserData.getInstance().getActiveMissons(1) == missionID ||
                                    UserData.getInstance().getActiveMissons(2) == missionID) && !UserData.getInstance().getMissions(30)) {
                                UserData.getInstance().setMissions(30, true);
                                missionComplete.show(missionID);
                            }
                            collectFuelExplosion
                                    .exploit(powerUpCollectFuel.getX(), powerUpCollectFuel.getY());
                            powerUpCollectFuel.setVisible(false);
                            powerUpCollectFuel.setPosition(-100,
                                    powerUpCollectFuel.getY());

                            // Each pickup adds one fuel charge. The button is registered as a HUD
                            // touch area and shown at full alpha so it can be pressed.
                            powerUpPressFuel.setCount(powerUpPressFuel.getCount() + 1);

                            hud.registerTouchArea(powerUpPressFuel);
                            powerUpPressFuel.setAlpha(1);

                            if (!isSoundMuted)
                                resourcesManager.gotItemSound.play();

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

        powerUpCollectMagnet = new PUCollect(900, 350, resourcesManager.gPUCMagnetRegion, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectMagnet.getBody().collidesWith(player)) {
                            // Mission check
                            int missionID = 31;
                            if ((UserData.getInstance().getActiveMissons(0) == missionID ||
                                    UserData.getInstance().getActiveMissons(1) == missionID ||
                                    UserData.getInstance().getActiveMissons(2) == missionID) && !UserData.getInstance().getMissions(30)) {
                                UserData.getInstance().setMissions(30, true);
                                missionComplete.show(missionID);
                            }
                            collectMagnetExplosion.exploit(powerUpCollectMagnet.getX(),
                                    powerUpCollectMagnet.getY());
                            powerUpCollectMagnet.setVisible(false);
                            powerUpCollectMagnet.setPosition(-100,
                                    powerUpCollectMagnet.getY());

                            // The magnet state is set before its timer is attached.
                            isMagneted2 = true;

                            // The modifier serves as a timer that ends the magnet state
                            collectMagnetExplosion.clearEntityModifiers();
                            // This is a 30-second timer in the same style, matching
                            // clockMagnet.start(30). Clearing the modifiers first restarts it on a
                            // repeat pickup.
                            collectMagnetExplosion.registerEntityModifier(new AlphaModifier(30, 0.9f,
                                    1f) {

                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    isMagneted2 = false;
                                }
                            });

                            clockMagnet.start(30);


                            if (!isSoundMuted)
                                resourcesManager.gotItemSound.play();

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

        powerUpCollectDestroy = new PUCollect(900, 350, resourcesManager.gPUCDestroyRegion, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectDestroy.getBody().collidesWith(player)) {
                            // Mission check
                            int missionID = 31;
                            if ((UserData.getInstance().getActiveMissons(0) == missionID ||
                                    UserData.getInstance().getActiveMissons(1) == missionID ||
                                    UserData.getInstance().getActiveMissons(2) == missionID) && !UserData.getInstance().getMissions(30)) {
                                UserData.getInstance().setMissions(30, true);
                                missionComplete.show(missionID);
                            }
                            collectDestroyExplosion.exploit(powerUpCollectDestroy.getX(),
                                    powerUpCollectDestroy.getY());
                            powerUpCollectDestroy.setVisible(false);
                            powerUpCollectDestroy.setPosition(-100,
                                    powerUpCollectDestroy.getY());

                            // The big destroy effect is created on the update thread, inside the
                            // queued runnable.
                            createPUBigDestroy();

                            if (!isSoundMuted)
                                resourcesManager.gotItemSound.play();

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

        powerUpCollectHealth = new PUCollect(900, 350, resourcesManager.gPUCHealthRegion, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectHealth.getBody().collidesWith(player)) {
                            // Mission check
                            int missionID = 31;
                            if ((UserData.getInstance().getActiveMissons(0) == missionID ||
                                    UserData.getInstance().getActiveMissons(1) == missionID ||
                                    UserData.getInstance().getActiveMissons(2) == missionID) && !UserData.getInstance().getMissions(30)) {
                                UserData.getInstance().setMissions(30, true);
                                missionComplete.show(missionID);
                            }
                            collectHealthExplosion
                                    .exploit(powerUpCollectHealth.getX(), powerUpCollectHealth.getY());
                            powerUpCollectHealth.setVisible(false);
                            powerUpCollectHealth.setPosition(-100,
                                    powerUpCollectHealth.getY());
                            // Pending modifiers are cleared so no animation left on the pickup
                            // keeps running while it sits off screen.
                            powerUpCollectHealth.clearEntityModifiers();

                            // Each pickup adds one health charge to the press button's count.
                            powerUpPressHealth.setCount(powerUpPressHealth.getCount() + 1);

                            plus1Red.setPosition(player);
                            plus1Red.setVisible(true);
                            // +1 grows from scale 0 to 2 over 1 s at the player's position. On
                            // finish it is reset to scale 0 and hidden, so the next pickup starts
                            // from nothing.
                            plus1Red.registerEntityModifier(new SequenceEntityModifier(
                                    new ScaleModifier(1, 0, 2)) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    plus1Red.setScale(0);
                                    plus1Red.setVisible(false);
                                }
                            });

                            if (!isSoundMuted)
                                resourcesManager.gotItemSound.play();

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

        powerUpCollectSpeed = new PUCollect(900, 350, resourcesManager.gPUCSpeedRegion, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectSpeed.getBody().collidesWith(player)) {
                            // Mission check
                            int missionID = 31;
                            if ((UserData.getInstance().getActiveMissons(0) == missionID ||
                                    UserData.getInstance().getActiveMissons(1) == missionID ||
                                    UserData.getInstance().getActiveMissons(2) == missionID) && !UserData.getInstance().getMissions(30)) {
                                UserData.getInstance().setMissions(30, true);
                                missionComplete.show(missionID);
                            }
                            collectSpeedExplosion
                                    .exploit(powerUpCollectSpeed.getX(), powerUpCollectSpeed.getY());
                            powerUpCollectSpeed.setVisible(false);
                            powerUpCollectSpeed.setPosition(-100,
                                    powerUpCollectSpeed.getY());
                            // Pending modifiers are cleared for the same reason as for the health
                            // pickup.
                            powerUpCollectSpeed.clearEntityModifiers();

                            clockSpeed.start(10);

                            // isSpeed stays true until the end of the shrink animation, not just
                            // until the 10-second timer ends.
                            isSpeed = true;

                            // The alpha modifier serves as a timer for the speed boost
                            powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 0, 1));
                            // The boost lasts about 10.5 seconds in total: 10 s for this
                            // near-invisible alpha change, then 0.5 s for the big icon to shrink,
                            // then isSpeed is cleared. These modifiers are not cleared first, so a
                            // second pickup during a boost runs its own chain alongside the first.
                            powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 1, 0) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            isSpeed = false;
                                            // The press button becomes touchable again only if
                                            // speed charges remain, so a count of 0 leaves it
                                            // disabled. This registers on the scene, whereas fuel
                                            // registers on the HUD.
                                            if (powerUpPressSpeed.getCount() > 0) {
                                                registerTouchArea(powerUpPressSpeed);
                                                powerUpPressSpeed.setAlpha(1);
                                            }
                                        }
                                    });

                                }
                            });

                            if (!isSoundMuted)
                                resourcesManager.gotItemSound.play();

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

        powerUpCollectBullets = new PUCollect(900, 350, resourcesManager.gPUCBulletRegion, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectBullets.getBody().collidesWith(player)) {
                            // The bullets pickup reuses the fuel explosion effect.
                            collectFuelExplosion
                                    .exploit(powerUpCollectBullets.getX(), powerUpCollectBullets.getY());
                            powerUpCollectBullets.setVisible(false);
                            powerUpCollectBullets.setPosition(-100,
                                    powerUpCollectBullets.getY());

                            // The collected-bullet flag is written only the first time, so later
                            // pickups do not rewrite it.
                            if (!UserData.getInstance().isCollectedBullet())
                                UserData.getInstance().setCollectedBullet(true);


                            // The tile index selects the bullet pattern
                            if (powerUpCollectBullets.getCurrentTileIndex() == 0) {
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = false;
                            } else if (powerUpCollectBullets.getCurrentTileIndex() == 1) {
                                isBulletActive = false;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = true;
                            } else if (powerUpCollectBullets.getCurrentTileIndex() == 2) {
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = true;
                            } else if (powerUpCollectBullets.getCurrentTileIndex() == 4) {
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = true;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = true;
                            } else if (powerUpCollectBullets.getCurrentTileIndex() == 5) {
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = true;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = false;
                            } else if (powerUpCollectBullets.getCurrentTileIndex() == 6) {
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = true;
                                isBulletDownActive = true;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = true;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex() == 3) {
                                isBulletActive = true;
                                isBulletDoubleActive = true;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = false;
                            } else if (powerUpCollectBullets.getCurrentTileIndex() == 7) {
                                isBulletActive = true;
                                isBulletDoubleActive = true;
                                isBulletTripleActive = true;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = false;
                            }


                            if (!isSoundMuted)
                                resourcesManager.gotItemSound.play();

                            powerUpCollectBullets.setIgnoreUpdate(true);

                        }

                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }


        };
        powerUpCollectBullets.setCullingEnabled(true);
        powerUpCollectBullets.setVisible(false);
        // Tile 0 is the default pattern, which sets only the straight bullet flag.
        powerUpCollectBullets.setCurrentTileIndex(0);
        attachChild(powerUpCollectBullets);

    }

}
