package com.norlelin.heroesattack.scene;

import com.badlogic.gdx.math.Vector2;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Alien;
import com.norlelin.heroesattack.object.Clock;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.EnemyShip;
import com.norlelin.heroesattack.object.EnemyShip2;
import com.norlelin.heroesattack.object.Gun;
import com.norlelin.heroesattack.object.MissionComplete;
import com.norlelin.heroesattack.object.PUCollect;
import com.norlelin.heroesattack.object.PUPress;
import com.norlelin.heroesattack.object.Player;
import com.norlelin.heroesattack.object.RedWall;
import com.norlelin.heroesattack.object.Sign;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.color.Color;

public class GameScene2 extends BaseScene implements IOnSceneTouchListener {
    private Player player;

    PUPress powerUpPressFuel, powerUpPressSpeed, powerUpPressDouble, powerUpPressMagnet, powerUpPressDestroy, powerUpPressHealth;

    Clock clockMagnet, clockDouble, clockSpeed;

    AnimatedSprite powerUpBigSpeed, powerUpPressVideo;

    Sprite mountain, mountain2, frontMountain, frontMountain2, frontFrontMountain, frontFrontMountain2;

    Sign sign;

    AnimatedSprite grass, grass2;

    Gun gun, gun2, gun3, missile, missile2, missile3;

    EnemyShip enemyShip, enemyShipUFO, enemyShipClone, enemyShipUFO2, enemyShip2, enemyShip3, enemyShipUFO3, enemyShipUFO4, enemyShip4, enemyShipUFO5;

    Alien alien, alien2, alien3, alien4, alien5, alien6, alien7, alien8;

    RedWall redWall, redWallUp;

    Text fuelLow;

    EnemyShip2[] enemyShips;

    Shape wallDown;

    private boolean timerPause;

    private PhysicsWorld physicsWorld;
    float playerUpSpeed = 2;

    boolean dead = false;

    private Rectangle dieRectangleIn;

    AnimatedSprite coinTextIcon, fireButton, pist;

    boolean isMagneted = false, isMagneted2, isDoubled = false, isDoubled2, isSpeed;

    int coinCount = 0;
    private int time = 0, killedAliensCount, destroyedAlienShipCount;

    Coin[] coin, coin3;

    AnimatedSprite cloud, cloud2, cloud3, cloud4, cloud5, cloud6, cloud7, cloud8;

    boolean deadFirst = false;

    private boolean isBulletActive, isBulletDownActive, isBulletUpActive,
            isBulletDownCrossActive, isBulletUpCrossActive;

    PUCollect powerUpCollectMagnet, powerUpCollectDouble, powerUpCollectFuel,
            powerUpCollectSpeed, powerUpCollectHealth, powerUpCollectDestroy;

    MissionComplete missionComplete;

    boolean isSoundMuted;

    /**
     * Ends the current run: every power-up flag, weapon, enemy, coin and scrolling layer is reset
     * or parked, then the two-stage white flash decides between offering a revive and calling
     * transitionsOut(). The flash callbacks run later, so state that changes before they fire
     * (dead, deadFirst) governs the outcome.
     */
    public void die() {
        isMagneted = false;
        isMagneted2 = false;
        isDoubled = false;
        isDoubled2 = false;
        playerUpSpeed = 2f;
        // Gravity is restored to -12 and playerUpSpeed to 2 so a speed power-up active at death
        // does not carry into a revive.
        physicsWorld.setGravity(new Vector2(0f, -12));
        fuelLow.setVisible(false);
        wallDown.setIgnoreUpdate(true);
        pist.setVisible(false);
        isBulletActive = true;
        isBulletUpActive = false;
        isBulletDownActive = false;
        isBulletUpCrossActive = false;
        isBulletDownCrossActive = false;
        missile.clearEntityModifiers();
        missile2.clearEntityModifiers();
        missile3.clearEntityModifiers();
        missile.setVisible(false);
        missile2.setVisible(false);
        missile3.setVisible(false);
        gun.clearEntityModifiers();
        gun2.clearEntityModifiers();
        gun3.clearEntityModifiers();
        redWall.clearEntityModifiers();
        redWallUp.clearEntityModifiers();
        gun.setPosition(-175, gun.getY());
        gun2.setPosition(-175, gun2.getY());
        gun3.setPosition(-175, gun3.getY());
        missile.setPosition(-175, missile.getY());
        missile2.setPosition(-175, missile2.getY());
        missile3.setPosition(-175, missile3.getY());
        redWall.setPosition(-175, redWall.getY());
        redWallUp.setPosition(-175, redWallUp.getY());
        // Enemy ships, guns and the red walls are hidden only after more than 55 time units; in
        // earlier deaths they are only pulled back to x=-175 and stay visible.
        if (time > 55) {
            gun.setVisible(false);
            gun2.setVisible(false);
            gun3.setVisible(false);
            enemyShip.clearEntityModifiers();
            enemyShip.setVisible(false);
            enemyShip.setPosition(-175, -100);
            enemyShipClone.clearEntityModifiers();
            enemyShipClone.setVisible(false);
            enemyShipClone.setPosition(-175, -100);
            enemyShip2.clearEntityModifiers();
            enemyShip2.setVisible(false);
            enemyShip2.setPosition(-175, -100);
            enemyShip3.clearEntityModifiers();
            enemyShip3.setVisible(false);
            enemyShip3.setPosition(-175, -100);
            enemyShip4.clearEntityModifiers();
            enemyShip4.setVisible(false);
            enemyShip4.setPosition(-175, -100);
            enemyShipUFO.clearEntityModifiers();
            enemyShipUFO.setVisible(false);
            enemyShipUFO.setPosition(-175, -100);
            enemyShipUFO2.clearEntityModifiers();
            enemyShipUFO2.setVisible(false);
            enemyShipUFO2.setPosition(-175, -100);
            enemyShipUFO3.clearEntityModifiers();
            enemyShipUFO3.setVisible(false);
            enemyShipUFO3.setPosition(-175, -100);
            enemyShipUFO4.clearEntityModifiers();
            enemyShipUFO4.setVisible(false);
            enemyShipUFO4.setPosition(-175, -100);
            enemyShipUFO5.clearEntityModifiers();
            enemyShipUFO5.setVisible(false);
            enemyShipUFO5.setPosition(-175, -100);
            redWall.setVisible(false);
            redWallUp.setVisible(false);
            // The fixed bound of 10 assumes enemyShips holds at least 10 entries, or this throws.
            for (int i = 0; i < 10; i++) {
                enemyShips[i].clearEntityModifiers();
                enemyShips[i].setVisible(false);
                enemyShips[i].setPosition(-175, -100);
            }
        }
        alien.setVisible(false);
        alien2.setVisible(false);
        alien3.setVisible(false);
        alien4.setVisible(false);
        alien5.setVisible(false);
        alien6.setVisible(false);
        alien7.setVisible(false);
        alien8.setVisible(false);
        alien.clearEntityModifiers();
        alien2.clearEntityModifiers();
        alien3.clearEntityModifiers();
        alien4.clearEntityModifiers();
        alien5.clearEntityModifiers();
        alien6.clearEntityModifiers();
        alien7.clearEntityModifiers();
        alien8.clearEntityModifiers();
        alien.setPosition(-175, 100);
        alien2.setPosition(-175, 100);
        alien3.setPosition(-175, 100);
        alien4.setPosition(-175, 100);
        alien5.setPosition(-175, 100);
        alien6.setPosition(-175, 100);
        alien7.setPosition(-175, 100);
        alien8.setPosition(-175, 100);
        // The fire button loses its touch area as well as its visibility so that no shot can be
        // fired while dead.
        unregisterTouchArea(fireButton);
        fireButton.setVisible(false);
        clockMagnet.setVisible(false);
        clockDouble.setVisible(false);
        clockSpeed.setVisible(false);
        // dead stays true until something else clears it; the revive callbacks read it to decide
        // whether to leave the scene.
        dead = true;
        timerPause = true;
        player.stopAnimation(2);
        player.die();
        // The flash fades in over 0.2s, then fades out over 0.6s, so the revive offer or scene
        // exit comes about 0.8s after death.
        dieRectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.2f, Color.TRANSPARENT, Color.WHITE), new AlphaModifier(0.2f, 0, 1)) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                dieRectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.6f, Color.WHITE, Color.TRANSPARENT), new AlphaModifier(0.6f, 1, 0)) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        // On the first death, offer the revive buttons before leaving the scene
                        if (!deadFirst) {
                            // Set before the buttons appear so a second death skips the revive
                            // offer and leaves the scene as soon as the flash ends.
                            deadFirst = true;
                            // The health revive button only appears while
                            // powerUpPressHealth.getCount() is above zero; with a count of zero
                            // just the video button is offered.
                            if (powerUpPressHealth.getCount() > 0) {
                                powerUpPressHealth.setVisible(true);
                                registerTouchArea(powerUpPressHealth);
                                powerUpPressHealth.setAlpha(1);
                                // The button drops from y=-100 to 225 in 0.5s and then holds for
                                // 3s; the AlphaModifier from 0.9 to 1 acts as the hold timer.
                                // After that it slides back up and the exit check runs.
                                powerUpPressHealth.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.5f, 350, -100, 350, 225),
                                        new AlphaModifier(3f, 0.9f, 1f)) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        powerUpPressHealth.registerEntityModifier(new MoveModifier(0.5f, 350, 225, 350, -100) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem) {
                                                // The dead check matters because a revive may have
                                                // happened while the button was on screen;
                                                // transitionsOut() runs only if the player is still
                                                // dead when the button finishes sliding away. With
                                                // both buttons shown, each slide-out callback
                                                // reaches this check on its own.
                                                if (dead)
                                                    transitionsOut();
                                            }
                                        });
                                    }
                                });
                            }
                            powerUpPressVideo.setVisible(true);
                            registerTouchArea(powerUpPressVideo);
                            powerUpPressVideo.setAlpha(1);
                            // The same timing as the health button, at x=450 instead of 350, so
                            // the two sit side by side.
                            powerUpPressVideo.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.5f, 450, -100, 450, 225),
                                    new AlphaModifier(3f, 0.9f, 1f)) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    powerUpPressVideo.registerEntityModifier(new MoveModifier(0.5f, 450, 225, 450, -100) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            if (dead)
                                                transitionsOut();
                                        }
                                    });
                                }
                            });
                        } else if (dead)
                            transitionsOut();
                    }
                });
            }
        });
        gun.setIgnoreUpdate(true);
        gun2.setIgnoreUpdate(true);
        gun3.setIgnoreUpdate(true);
        redWall.setIgnoreUpdate(true);
        redWallUp.setIgnoreUpdate(true);
        // The bounds of 25 and 10 assume coin and coin3 have at least that many entries. Coins are
        // parked at (-25, 440) so none remain in play during the death sequence.
        int i = 0;
        while (i < 25) {
            coin[i].clearEntityModifiers();
            coin[i].setPosition(-25f, 440f);
            coin[i].stopAnimation();
            i++;
        }
        i = 0;
        while (i < 10) {
            coin3[i].clearEntityModifiers();
            coin3[i].setPosition(-25f, 440f);
            coin3[i].stopAnimation();
            i++;
        }
        grass.clearEntityModifiers();
        grass2.clearEntityModifiers();
        mountain.clearEntityModifiers();
        mountain2.clearEntityModifiers();
        frontMountain.clearEntityModifiers();
        frontMountain2.clearEntityModifiers();
        frontFrontMountain.clearEntityModifiers();
        frontFrontMountain2.clearEntityModifiers();
        sign.clearEntityModifiers();
        cloud.clearEntityModifiers();
        cloud2.clearEntityModifiers();
        cloud3.clearEntityModifiers();
        cloud4.clearEntityModifiers();
        cloud5.clearEntityModifiers();
        cloud6.clearEntityModifiers();
        cloud7.clearEntityModifiers();
        cloud8.clearEntityModifiers();
        coinTextIcon.clearEntityModifiers();
        coinTextIcon.setScale(1);
        powerUpPressDestroy.setVisible(false);
        powerUpPressFuel.setVisible(false);
        powerUpPressMagnet.setVisible(false);
        powerUpPressDouble.setVisible(false);
        powerUpPressSpeed.setVisible(false);
        unregisterTouchArea(powerUpPressDestroy);
        unregisterTouchArea(powerUpPressFuel);
        unregisterTouchArea(powerUpPressMagnet);
        unregisterTouchArea(powerUpPressDouble);
        unregisterTouchArea(powerUpPressSpeed);
        powerUpCollectDestroy.setVisible(false);
        powerUpCollectMagnet.setVisible(false);
        powerUpCollectDouble.setVisible(false);
        powerUpCollectSpeed.setVisible(false);
        powerUpCollectHealth.setVisible(false);
        powerUpCollectFuel.setVisible(false);
        i = 0;
        while (i < 25) {
            coin[i].setVisible(false);
            i++;
        }
        i = 0;
        while (i < 10) {
            coin3[i].setVisible(false);
            i++;
        }
        powerUpBigSpeed.setVisible(false);
        isSpeed = false;
        resourcesManager.heliSound.stop();
        resourcesManager.warningLaserSound.stop();
        resourcesManager.missileSound.stop();
        // Only the death sound respects the mute flag; the looping heli, laser and missile sounds
        // are always stopped.
        if(!isSoundMuted) {
            resourcesManager.deadSound.play();
        }
        // Each mission block pairs a mission id with the flag index one below it, for example id 6
        // with flag 5. The block fires only when that id sits in one of the three active slots,
        // the threshold is reached and the flag is still unset. Setting the flag first keeps a
        // later death from showing the same mission again.
        int activeMissionId = 6;
        // Coin missions 6, 11, 23 and 27 need 100, 350, 500 and 700 coins collected in this run.
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && coinCount >= 100 && !UserData.getInstance().getMissions(5)) {
            UserData.getInstance().setMissions(5, true);
            // Several missions can complete in one death; show() is called once for each of them
            // in the order checked here.
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 11;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && coinCount >= 350 && !UserData.getInstance().getMissions(10)) {
            UserData.getInstance().setMissions(10, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 23;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && coinCount >= 500 && !UserData.getInstance().getMissions(22)) {
            UserData.getInstance().setMissions(22, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 27;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && coinCount >= 700 && !UserData.getInstance().getMissions(26)) {
            UserData.getInstance().setMissions(26, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 3;
        // Alien-ship missions 3, 33, 35, 37 and 39 need 15, 40, 75, 100 and 125 destroyed ships.
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && destroyedAlienShipCount >= 15 && !UserData.getInstance().getMissions(2)) {
            UserData.getInstance().setMissions(2, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 33;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && destroyedAlienShipCount >= 40 && !UserData.getInstance().getMissions(32)) {
            UserData.getInstance().setMissions(32, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 35;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && destroyedAlienShipCount >= 75 && !UserData.getInstance().getMissions(34)) {
            UserData.getInstance().setMissions(34, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 37;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && destroyedAlienShipCount >= 100 && !UserData.getInstance().getMissions(36)) {
            UserData.getInstance().setMissions(36, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 39;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && destroyedAlienShipCount >= 125 && !UserData.getInstance().getMissions(38)) {
            UserData.getInstance().setMissions(38, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 12;
        // Alien-kill missions 12, 34, 36 and 38 need 15, 30, 45 and 60 kills.
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && killedAliensCount >= 15 && !UserData.getInstance().getMissions(11)) {
            UserData.getInstance().setMissions(11, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 34;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && killedAliensCount >= 30 && !UserData.getInstance().getMissions(33)) {
            UserData.getInstance().setMissions(33, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 36;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && killedAliensCount >= 45 && !UserData.getInstance().getMissions(35)) {
            UserData.getInstance().setMissions(35, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 38;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && killedAliensCount >= 60 && !UserData.getInstance().getMissions(37)) {
            UserData.getInstance().setMissions(37, true);
            missionComplete.show(activeMissionId);
        }
    }
}
