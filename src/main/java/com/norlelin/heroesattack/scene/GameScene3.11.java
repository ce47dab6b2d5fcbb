package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.EnemyShip;
import com.norlelin.heroesattack.object.EnemyShipBullet;
import com.norlelin.heroesattack.object.EnemyShipExplosion;
import com.norlelin.heroesattack.object.Hearth;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.Player;

import java.util.Iterator;
import java.util.Queue;
import java.util.Random;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

/**
 * Scene fragment that builds one reusable enemy ship with its own bullet and explosion, and routes
 * every hit on it through the shared bullet queue and the four missile fields.
 */
public class GameScene3 extends BaseScene implements IOnSceneTouchListener {
    private Player player;
    private int destroyedAlienShipCount;
    Random r;
    Sprite pBulletSprite;
    Queue<Sprite> bulletList;
    boolean isSpeed;
    AnimatedSprite powerUpBigDestroy;
    Missile fireMissile;
    Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
    Hearth hearth;
    EnemyShipBullet enemyBulletClone;
    EnemyShipExplosion enemyExplosionClone;
    EnemyShip enemyShipClone;
    Coin[] coin2;
    boolean dead;
    int randomNumber;

    private void createEnemyShipClone() {
        enemyShipClone = new EnemyShip(-175, 200,
                resourcesManager.gEnemyShipRegion.deepCopy(), 6, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Collision handling is posted to the update thread instead of run inline, so the
                // hide, reposition and modifier changes below happen outside the ship's own update
                // pass.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // A ship touching the player is fatal at once; it is skipped while the
                        // player is already dead or while isSpeed is set.
                        if (player.getCollisionBody().collidesWith(enemyShipClone.getBody()) && !dead && !isSpeed) {
                            die();
                        }
                        // powerUpBigDestroy may be null when that power-up is not active; a hit
                        // sends the ship back to x -175, which also trips the off-screen check
                        // below.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipClone.getBody())) {
                            enemyShipClone.setVisible(false);
                            enemyShipClone.clearEntityModifiers();
                            enemyShipClone.setPosition(-175f, enemyShipClone.getY());
                        }
                        // Every bullet in bulletList is checked each frame, including ones already
                        // hidden and parked at (900, 100), so a parked bullet must not overlap the
                        // ship's path.
                        Iterator<Sprite> bS = bulletList.iterator();
                        while (bS.hasNext()) {
                            pBulletSprite = bS.next();
                            if (pBulletSprite.collidesWith(enemyShipClone.getBody())) {
                                // Explode the bullet
                                createBulletExp(pBulletSprite, true);
                                // Hide our bullet
                                pBulletSprite.setVisible(false);
                                // The bullet stops updating and is moved off to the side instead
                                // of being removed, leaving the queue itself untouched while it is
                                // iterated.
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                                // A true result means the ship survived the hit; false means it
                                // died and rewards are dropped.
                                if (enemyShipClone.decreaseHealth()) {
                                    // There is remaining health then change alpha briefly
                                    enemyShipClone.setAlpha(0.3f);
                                    // The AlphaModifier starts at 9.99 and ends at 1 over half a
                                    // second; the ship is set to 0.3 first and forced back to full
                                    // alpha once the modifier finishes.
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1f);
                                        }
                                    });
                                } else {
                                    // Random number in [1-100]
                                    int min = 1;
                                    // r.nextInt(100) gives 0 to 99, so adding 1 gives 1 to 100;
                                    // exactly 25 of those are divisible by 4, so a kill drops a
                                    // power-up a quarter of the time and coins otherwise.
                                    int randomNumber = r.nextInt(100) + min;
                                    // If random number %4==0 then its time for power up
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    } else {
                                        // coin2 must hold at least four coins; each starts at the
                                        // ship and move(i) is given its index.
                                        for (int i = 0; i < 4; i++) {
                                            coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    // Exploit shipExplosion in that position
                                    enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

                                    // The kill counter is bumped before dieSelf, while the ship's
                                    // position is still the one used for the drop and explosion.
                                    destroyedAlienShipCount++;
                                    enemyShipClone.dieSelf();

                                }
                            }
                        }
                        // Missiles only count while getActive2() is true and the player is alive;
                        // after a hit the missile is reset to just above the player's position.
                        if (fireMissile.collidesWith(enemyShipClone) && !dead && fireMissile.getActive2()) {
                            // Explode the missile
                            createMissileExp(fireMissile, true, 1);
                            // Hide our missile
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            // Missile hits use decreaseHealthTriple rather than decreaseHealth;
                            // the ship starts with health 2.
                            if (enemyShipClone.decreaseHealthTriple()) {
                                // There is remaining health then change alpha briefly
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1f);
                                    }
                                });

                            } else {
                                // Random number in [1-100]
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                // If random number %4==0 then its time for power up
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                // Exploit shipExplosion in that position
                                enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

                                destroyedAlienShipCount++;
                                // Hide this ship
                                enemyShipClone.dieSelf();
                            }
                        }
                        // Same handling as the single missile, for the first of the three
                        // triple-shot missiles; its explosion uses index 1.
                        if (fireMissileTriple.collidesWith(enemyShipClone) && !dead && fireMissileTriple.getActive2()) {
                            // Explode the missile
                            createMissileExp(fireMissileTriple, true, 1);
                            // Hide our missile
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                // There is remaining health then change alpha briefly
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1f);
                                    }
                                });

                            } else {
                                // Random number in [1-100]
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                // If random number %4==0 then its time for power up
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                // Exploit shipExplosion in that position
                                enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

                                destroyedAlienShipCount++;
                                // Hide this ship
                                enemyShipClone.dieSelf();
                            }
                        }
                        // Second triple-shot missile; the only difference is explosion index 2.
                        if (fireMissileTriple2.collidesWith(enemyShipClone) && !dead && fireMissileTriple2.getActive2()) {
                            // Explode the missile
                            createMissileExp(fireMissileTriple2, true, 2);
                            // Hide our missile
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                // There is remaining health then change alpha briefly
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1f);
                                    }
                                });

                            } else {
                                // Random number in [1-100]
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                // If random number %4==0 then its time for power up
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                // Exploit shipExplosion in that position
                                enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

                                destroyedAlienShipCount++;
                                // Hide this ship
                                enemyShipClone.dieSelf();
                            }
                        }
                        // Third triple-shot missile; explosion index 3.
                        if (fireMissileTriple3.collidesWith(enemyShipClone) && !dead && fireMissileTriple3.getActive2()) {
                            // Explode the missile
                            createMissileExp(fireMissileTriple3, true, 3);
                            // Hide our missile
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                // There is remaining health then change alpha briefly
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1f);
                                    }
                                });

                            } else {
                                // Random number in [1-100]
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                // If random number %4==0 then its time for power up
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                // Exploit shipExplosion in that position
                                enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

                                destroyedAlienShipCount++;
                                // Hide this ship
                                enemyShipClone.dieSelf();
                            }
                        }
                        // If enemy ship is out of screen just stop updating it
                        if (enemyShipClone.getX() <= -174) {
                            enemyShipClone.setIgnoreUpdate(true);
                        }
                        // Fire the enemy bullet once while the ship passes between x 700 and 720
                        if (enemyShipClone.getX() <= 720 && enemyShipClone.getX() >= 700 && enemyBulletClone.canMove()) {
                            enemyBulletClone.move(enemyShipClone.getX(), enemyShipClone.getY());
                        }

                    }
                });

                // The engine's own update runs after the collision task is queued, so animation
                // and movement continue as normal.
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        // Animate the enemy ship
        enemyShipClone.animate(100);
        // Health is set after construction; two single-bullet hits are needed unless
        // decreaseHealth removes more.
        enemyShipClone.setHealth(2);

        enemyExplosionClone = new EnemyShipExplosion(100, 200,
                resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);

        enemyBulletClone = new EnemyShipBullet(-175, 200,
                resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        // Check if the enemy bullet has collided with the player.
                        if (player.getCollisionBody().collidesWith(enemyBulletClone) && !dead && !isSpeed) {

                            enemyBulletClone.clearEntityModifiers();
                            enemyBulletClone.setPosition(-175, 100);
                            // decreaseHealth returns false once the player has no health left,
                            // which ends the run.
                            if (!player.decreaseHealth(hearth)) {
                                die();

                            }
                        }

                        // The big-destroy power-up also clears the enemy bullet by hiding it and
                        // parking it at x -175.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletClone)) {
                            enemyBulletClone.setVisible(false);
                            enemyBulletClone.clearEntityModifiers();
                            enemyBulletClone.setPosition(-175, enemyBulletClone.getY());
                        }

                        // If bullet is out of screen just stop updating it
                        if (enemyBulletClone.getX() <= -174) {
                            enemyBulletClone.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

        };

        // Enable culling when out of camera
        enemyBulletClone.setCullingEnabled(true);
        enemyShipClone.setCullingEnabled(true);
        enemyExplosionClone.setCullingEnabled(true);

        // All three sprites share the ship's lifetime; adding them in this order draws the
        // explosion on top of the ship and the bullet underneath.
        attachChild(enemyBulletClone);
        attachChild(enemyShipClone);
        attachChild(enemyExplosionClone);


    }
}
