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

public class GameScene2 extends BaseScene implements IOnSceneTouchListener {

    private Player player;

    EnemyShip enemyShip2;
    EnemyShipExplosion enemyExplosion2;
    EnemyShipBullet enemyBullet2;

    Coin[] coin2;
    boolean dead;
    boolean isSpeed;

    Hearth hearth;

    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;

    // Player bullets, checked against enemy ships
    Queue<Sprite> bulletList;
    Sprite pBulletSprite;

    // Variables for random PowerUp drop
    Random r;
    int randomNumber;
    private int destroyedAlienShipCount;
    AnimatedSprite powerUpBigDestroy;

    // Method for creating Enemy Ship #2
    private void createEnemyShip2() {
		
		// Spawns at x = -175, the same parking spot every hit-by-power-up path and the off-screen
		// check use, so a fresh ship starts idle until something moves it.
		enemyShip2 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip2Region, 2, vbom) {

            // Method for collision detection and all logic for Enemy Ships
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// Collision work is deferred to the update thread instead of running inside this
				// frame's update, so hits and position changes land between frames.
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
                    {
                        // Touching the ship kills outright, unlike a bullet hit, which goes
                        // through the health check first; the dead and isSpeed flags stop repeated
                        // deaths and make speed mode pass through.
                        if (player.getCollisionBody().collidesWith(enemyShip2.getBody())
                                && !dead && !isSpeed) {
                            die();
                        }

                        // Big destroy power-up removes Enemy Ship 2
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip2.getBody())) {
                            // Hiding the ship and moving it back to -175 takes it out of play
                            // without the explosion, coin drop or kill count a shot kill gives.
                            enemyShip2.setVisible(false);
                            enemyShip2.clearEntityModifiers();
                            enemyShip2.setPosition(-175, enemyShip2.getY());
                        }

                        // Code for Bullet-Enemy Ship 2 collision detection
                        for (Iterator<Sprite> iter = bulletList.iterator(); iter.hasNext(); ) {
                            // The bullet goes into a field, not a local, so it stays referenced
                            // after the loop ends.
                            pBulletSprite = iter.next();
                            if (pBulletSprite.collidesWith(enemyShip2.getBody())) {
                                createBulletExp(pBulletSprite, true);
                                // A spent bullet is not taken out of bulletList; it is hidden,
                                // frozen and parked at (900, 100), so it stays in the queue and
                                // can be fired again.
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);

                                // A true result means the ship is still alive; the fade from 0.3
                                // back to full alpha is the hit flash.
                                if (enemyShip2.decreaseHealth()) {
                                    enemyShip2.setAlpha(0.3f);
                                    // The modifier runs its alpha from 9.99 to 1.0 over half a
                                    // second, and the finish callback forces alpha back to exactly
                                    // 1.0.
                                    enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShip2.setAlpha(1.0f);
                                        }
                                    });
                                } else {
                                    int min = 1;
                                    int range = 100;
                                    // Gives a value from 1 to 100, so the modulo test below holds
                                    // for 25 of the 100 values, a 25% chance to drop a collectible
                                    // power-up instead of coins.
                                    int randomNumber = r.nextInt(range) + min;

                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
                                    } else {
                                        // Only coins 4 to 7 belong to this ship; the index goes to
                                        // move() as well, so each coin gets its own path.
                                        for (int i = 4; i < 8; i++) {
                                            coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    // The explosion, count and dieSelf use the ship's position
                                    // read before dieSelf runs, so the effects show where the kill
                                    // happened.
                                    enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
                                    destroyedAlienShipCount++;
                                    enemyShip2.dieSelf();
                                }
                            }
                        }

                        // Collision logic for Fire Missile and Enemy Ship 2
                        if (fireMissile.collidesWith(enemyShip2) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, true, 1);
                            // A used missile is sent back to just above the player's centre, half
                            // the player's height up.
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            // Missiles use decreaseHealthTriple rather than decreaseHealth, so a
                            // missile and a bullet can take off different amounts of the same
                            // health.
                            if (enemyShip2.decreaseHealthTriple()) {
                                enemyShip2.setAlpha(0.3f);
                                enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip2.setAlpha(1.0f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int range = 100;
                                int randomNumber = r.nextInt(range) + min;

                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
                                } else {
                                    for (int i = 4; i < 8; i++) {
                                        coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
                                destroyedAlienShipCount++;
                                enemyShip2.dieSelf();
                            }
                        }

                        // Collision logic for fireMissileTriple
                        if (fireMissileTriple.collidesWith(enemyShip2) && !dead && fireMissileTriple.getActive2()) {
                            // All three triple missiles are checked one after another in the same
                            // tick, so more than one can hit, and each runs its own damage and
                            // kill branch.
                            createMissileExp(fireMissileTriple, true, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShip2.decreaseHealthTriple()) {
                                enemyShip2.setAlpha(0.3f);
                                enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip2.setAlpha(1.0f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int range = 100;
                                int randomNumber = r.nextInt(range) + min;

                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
                                } else {
                                    for (int i = 4; i < 8; i++) {
                                        coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
                                destroyedAlienShipCount++;
                                enemyShip2.dieSelf();
                            }
                        }

                        if (fireMissileTriple2.collidesWith(enemyShip2) && !dead && fireMissileTriple2.getActive2()) {
                            // The last argument to createMissileExp is 1, 2 or 3, one for each
                            // missile slot.
                            createMissileExp(fireMissileTriple2, true, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShip2.decreaseHealthTriple()) {
                                enemyShip2.setAlpha(0.3f);
                                enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip2.setAlpha(1.0f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int range = 100;
                                int randomNumber = r.nextInt(range) + min;

                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
                                } else {
                                    for (int i = 4; i < 8; i++) {
                                        coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
                                destroyedAlienShipCount++;
                                enemyShip2.dieSelf();
                            }
                        }

                        if (fireMissileTriple3.collidesWith(enemyShip2) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, true, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShip2.decreaseHealthTriple()) {
                                enemyShip2.setAlpha(0.3f);
                                enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip2.setAlpha(1.0f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int range = 100;
                                int randomNumber = r.nextInt(range) + min;

                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
                                } else {
                                    for (int i = 4; i < 8; i++) {
                                        coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
                                destroyedAlienShipCount++;
                                enemyShip2.dieSelf();
                            }
                        }

                        // Stop updating once it has left the screen
                        if (enemyShip2.getX() <= -174) {
                            enemyShip2.setIgnoreUpdate(true);
                        }

                        // Bullet shooting range for Enemy Ship 2
                        if (enemyShip2.getX() <= 720 && enemyShip2.getX() >= 700 && enemyBullet2.canMove()) {
                            enemyBullet2.move(enemyShip2.getX(), enemyShip2.getY());
                        }
                    }
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
        // 100 ms per animation frame.
        enemyShip2.animate(100);
        // Health starts at 3; how many hits that takes depends on the decrease methods used above.
        enemyShip2.setHealth(3);

		// Each object gets a deep copy of its texture region, so animating one does not change the
		// frame state of others built from the same shared region.
		enemyExplosion2 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
		enemyBullet2 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
                        // Check if Bullet collides with player
                        if (player.getCollisionBody().collidesWith(enemyBullet2)
                                && !dead && !isSpeed) {
                            // Clearing modifiers before moving the bullet stops its flight path
                            // from pulling it back onto the screen.
                            enemyBullet2.clearEntityModifiers();
                            enemyBullet2.setPosition(-175, 100);
                            // decreaseHealth takes the hearth display; a false result means no
                            // health is left and the player dies.
                            if (!player.decreaseHealth(hearth)) {
                                die();
                            }
                        }
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet2)) {
                            enemyBullet2.setVisible(false);
                            enemyBullet2.clearEntityModifiers();
                            enemyBullet2.setPosition(-175, enemyBullet2.getY());
                        }

                        if (enemyBullet2.getX() <= -174) {
                            // Once parked, the bullet stops updating, so it does no collision
                            // checks until move() is called again.
                            enemyBullet2.setIgnoreUpdate(true);
                        }
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Culling skips drawing these objects while they are off screen, which is where they sit
		// when parked at -175.
		enemyBullet2.setCullingEnabled(true);
		enemyShip2.setCullingEnabled(true);
		enemyExplosion2.setCullingEnabled(true);
		attachChild(enemyBullet2);
		attachChild(enemyShip2);
		attachChild(enemyExplosion2);
	}
}
