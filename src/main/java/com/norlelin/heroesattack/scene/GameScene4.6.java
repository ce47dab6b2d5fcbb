package com.norlelin.heroesattack.scene;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Gun;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.Player;

import java.util.Iterator;
import java.util.Queue;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.ease.EaseQuintOut;

/**
 * Scene whose hazards are three guns and three missiles; each checks its own collisions on the
 * update thread and parks itself off-screen when done.
 */
public class GameScene4 extends BaseScene implements IOnSceneTouchListener {

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------

    // AnimatedSprite of our player
    private Player player;

    // Tests all enemies vs. the bullets sprites
    Sprite pBulletSprite;

    // Def. of our gun/missile objects
    Gun missile, missile2, missile3, gun, gun2, gun3;
    Missile fireMissile;
    Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;

    AnimatedSprite warningMissile,warningMissile2,warningMissile3,powerUpBigDestroy;

    // ---------------------------------------------
    // VALUES
    // ---------------------------------------------

    boolean dead, gunsActive;

    boolean isSpeed, isSoundMuted;
    Queue<Sprite> bulletList;

    /**
     * Builds the six hazard sprites. Every one starts parked at x = -175, which the per-frame
     * check treats as "off-screen", so none of them update until a spawn method moves them and
     * clears the ignore flag.
     */
    private void createEnemiesAsGunsAndMissiles() {
        gun = new Gun(-175, 200, resourcesManager.gGunRegion, 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // Collision handling is queued to the update thread rather than run inline, so
                // hiding or moving bullets and missiles cannot disturb the entity tree while it is
                // being updated.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        // Touching a gun kills the player only while alive and not in speed mode;
                        // the dead check keeps die() from running twice on consecutive frames.
                        if (player.getCollisionBody().collidesWith(gun)) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        // The big-destroy power-up may not exist yet, hence the null check. A hit
                        // sends the gun back to the parked x of -175 with its movement cleared, so
                        // the check below puts it to sleep.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(gun)) {
                            gun.setVisible(false);
                            gun.clearEntityModifiers();
                            gun.setPosition(-175, gun.getY());
                        }

                        // Bullets that hit are not removed from the queue; they are hidden, frozen
                        // and moved to (900, 100), away from the gun band, so the same bullet
                        // cannot hit again next frame.
                        Iterator<Sprite> iteratorBullet = bulletList.iterator();
                        while (iteratorBullet.hasNext()) {
                            pBulletSprite = iteratorBullet.next();
                            if (pBulletSprite.collidesWith(gun)) {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        // The player's missiles only explode while active; after dieSelf they are
                        // reset to the player's centre, x by player X and y by player Y minus half
                        // the height.
                        if (fireMissile.collidesWith(gun) && !dead && fireMissile.getActive2()) {
                            // The last argument tells the explosion which missile slot it belongs
                            // to: 1 for the single and first triple missile, 2 and 3 for the other
                            // two triples.
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple.collidesWith(gun) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple2.collidesWith(gun) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple3.collidesWith(gun) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }

                        // -174 rather than -175 leaves one pixel of slack, so a float landing just
                        // above the parked x still counts as finished. Once ignored, this
                        // anonymous update stops running until setIgnoreUpdate(false) is called
                        // again.
                        if (gun.getX() <= -174) {
                            gun.setIgnoreUpdate(true);
                        }

                    }
                });
                // The parent update still runs every frame, so animation and modifiers keep moving
                // the sprite while the queued checks run later.
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        // Guns cycle frames every 400 ms; missiles use 100 ms for a faster flicker.
        gun.animate(400);
        // Culling skips drawing while the sprite is outside the camera, which is where parked
        // hazards sit.
        gun.setCullingEnabled(true);
        attachChild(gun);

        // Same behaviour as gun, with its own texture region.
        gun2 = new Gun(-175, 200, resourcesManager.gGun2Region, 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(gun2)) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(gun2)) {
                            gun2.setVisible(false);
                            gun2.clearEntityModifiers();
                            gun2.setPosition(-175, gun2.getY());
                        }

                        Iterator<Sprite> iteratorBullet = bulletList.iterator();
                        while (iteratorBullet.hasNext()) {
                            pBulletSprite = iteratorBullet.next();
                            if (pBulletSprite.collidesWith(gun2)) {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        if (fireMissile.collidesWith(gun2) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple.collidesWith(gun2) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple2.collidesWith(gun2) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple3.collidesWith(gun2) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }

                        if (gun2.getX() <= -174) {
                            gun2.setIgnoreUpdate(true);
                        }

                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        gun2.animate(400);
        gun2.setCullingEnabled(true);
        attachChild(gun2);

        // Same behaviour as gun, with its own texture region.
        gun3 = new Gun(-175, 200, resourcesManager.gGun3Region, 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(gun3)) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(gun3)) {
                            gun3.setVisible(false);
                            gun3.clearEntityModifiers();
                            gun3.setPosition(-175, gun3.getY());
                        }

                        Iterator<Sprite> iteratorBullet = bulletList.iterator();
                        while (iteratorBullet.hasNext()) {
                            pBulletSprite = iteratorBullet.next();
                            if (pBulletSprite.collidesWith(gun3)) {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        if (fireMissile.collidesWith(gun3) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple.collidesWith(gun3) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple2.collidesWith(gun3) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple3.collidesWith(gun3) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }

                        if (gun3.getX() <= -174) {
                            gun3.setIgnoreUpdate(true);
                        }

                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        gun3.animate(400);
        gun3.setCullingEnabled(true);
        attachChild(gun3);

        // Missiles only hurt the player and react to the power-up; unlike guns, bullets and player
        // missiles pass through them.
        missile = new Gun(-175, 200, resourcesManager.gMissileRegion, 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(missile)) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(missile)) {
                            missile.setVisible(false);
                            missile.clearEntityModifiers();
                            missile.setPosition(-175, missile.getY());
                        }

                        if (missile.getX() <= -174) {
                            missile.setIgnoreUpdate(true);
                        }

                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        missile.animate(100);
        missile.setCullingEnabled(true);
        attachChild(missile);

        // deepCopy gives this sprite its own region, so its animation frame does not change along
        // with the first missile, which shares the base region.
        missile2 = new Gun(-175, 200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(missile2)) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(missile2)) {
                            missile2.setVisible(false);
                            missile2.clearEntityModifiers();
                            missile2.setPosition(-175, missile2.getY());
                        }

                        if (missile2.getX() <= -174) {
                            missile2.setIgnoreUpdate(true);
                        }

                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        missile2.animate(100);
        missile2.setCullingEnabled(true);
        attachChild(missile2);

        // Uses its own deepCopy for the same reason as missile2.
        missile3 = new Gun(-175, 200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(missile3)) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(missile3)) {
                            missile3.setVisible(false);
                            missile3.clearEntityModifiers();
                            missile3.setPosition(-175, missile3.getY());
                        }

                        if (missile3.getX() <= -174) {
                            missile3.setIgnoreUpdate(true);
                        }

                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        missile3.animate(100);
        missile3.setCullingEnabled(true);
        attachChild(missile3);
    }

    /**
     * Shows the warning, then launches the first missile. When others is true it chains into
     * missile 2, which in turn chains missile 3.
     */
    private void createWarningMissile(final boolean others) {

        // Old modifiers are cleared before the reset, so a flight still running from an earlier
        // wave cannot drag the missile away from x = 1400.
        missile.clearEntityModifiers();
        missile.setPosition(1400, 225);
        // The missile must wake up now, because at 1400 it is not yet past -174 and has to collide
        // once it flies in.
        missile.setIgnoreUpdate(false);


        if (!isSoundMuted) {
            resourcesManager.missileSound.play();
        }

        warningMissile.setVisible(true);
        // 120 ms per frame, repeated 6 times; the listener counts down the remaining loops.
        warningMissile.animate(120, 6, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                // Last loop done: hide the warning and fly the missile from 1400 to -175 over 3
                // seconds along the warning's row, with a quint ease-out so it starts fast and
                // slows down.
                if (pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    // The flight starts only if the missile is still at its spawn point; one that
                    // has been moved or destroyed meanwhile is not relaunched.
                    if (missile.getX() >= 1300) {
                        missile.setVisible(true);
                        missile.registerEntityModifier(new MoveModifier(3, 1400, warningMissile.getY(),
                                -175, warningMissile.getY(),
                                EaseQuintOut.getInstance()));
                    }
                }
                // With one loop left, the second warning starts, so it overlaps the end of this
                // one.
                if (pRemainingLoopCount == 1) {
                    if (others) {
                        createWarningMissile2();
                    }
                }
            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }
        });

    }

    private void createWarningMissile2() {
        missile2.clearEntityModifiers();
        missile2.setPosition(1400, 225);
        missile2.setIgnoreUpdate(false);

        if (!isSoundMuted) {
            resourcesManager.missileSound.play();
        }

        warningMissile2.setVisible(true);
        warningMissile2.animate(120, 6, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                // Unlike the first and third warnings, this one does not set gunsActive.
                if (pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    if (missile2.getX() >= 1300) {
                        missile2.setVisible(true);
                        missile2.registerEntityModifier(new MoveModifier(3, 1400, warningMissile2.getY(),
                                -175, warningMissile2.getY(),
                                EaseQuintOut.getInstance()));
                    }
                }
                // The third warning starts when three loops remain, about halfway through this
                // animation, which staggers the missiles.
                if (pRemainingLoopCount == 3) {
                    createWarningMissile3();
                }

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }
        });

    }

    private void createWarningMissile3() {

        missile3.clearEntityModifiers();
        missile3.setPosition(1400, 225);
        missile3.setIgnoreUpdate(false);

        if (!isSoundMuted) {
            resourcesManager.missileSound.play();
        }

        warningMissile3.setVisible(true);
        warningMissile3.animate(120, 6, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                // Ends the chain; sets gunsActive again just like the first warning.
                if (pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    if (missile3.getX() >= 1300) {
                        missile3.setVisible(true);
                        missile3.registerEntityModifier(new MoveModifier(3, 1400, warningMissile3.getY(),
                                -175, warningMissile3.getY(),
                                EaseQuintOut.getInstance()));
                    }
                }

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }
        });
    }
}
