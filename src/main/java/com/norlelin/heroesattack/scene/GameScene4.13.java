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
 * Scene for one UFO-type enemy with its bullet and explosion; the player, missiles, coins,
 * powerups and bullet queue are shared with the rest of the scene and only read or repositioned
 * here.
 */
public class GameScene4 extends BaseScene implements IOnSceneTouchListener {

    EnemyShip enemyShipUFO2;
    EnemyShipBullet enemyBulletUFO2;
    EnemyShipExplosion enemyExplosionUFO2;

    Coin[] coin2;

    Missile fireMissile;
    Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;

    private Player player;
    Hearth hearth;

    Sprite pBulletSprite;
    Random r;
    int randomNumber;
    boolean dead;
    boolean isSpeed;
    AnimatedSprite powerUpBigDestroy;
    private int destroyedAlienShipCount;
    Queue<Sprite> bulletList;

    private void createEnemyShipUFO2() {
        enemyShipUFO2 = new EnemyShip(-175f, 200f, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // Collision work is posted to the update thread rather than done inline, so it
                // runs on a later pass of the engine loop and not in the middle of this entity's
                // own update.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship body kills outright, unlike a bullet hit which only
                        // costs health; speed mode makes the player immune and the dead flag stops
                        // die() from running twice.
                        if (player.getCollisionBody().collidesWith(enemyShipUFO2.getBody()) && !dead && !isSpeed)
                            die();

                        //Collide with Strom powerup
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO2.getBody())) {
                            // The storm powerup removes the ship without a kill: no coins, no
                            // explosion and no count increase, it is just hidden and parked at the
                            // spawn x of -175.
                            enemyShipUFO2.setVisible(false);
                            enemyShipUFO2.clearEntityModifiers();
                            enemyShipUFO2.setPosition(-175f, enemyShipUFO2.getY());
                        }

                        //Collide player bullet with enemyShip
                        Iterator<Sprite> iterator = bulletList.iterator();
                        while (iterator.hasNext()) {
                            pBulletSprite = iterator.next();

                            // Every queued bullet is tested, so several bullets touching in one
                            // frame each apply a hit; a bullet that hits is hidden, frozen and
                            // moved to (900, 100) instead of removed, so the queue keeps it for
                            // reuse.
                            if (pBulletSprite.collidesWith(enemyShipUFO2.getBody())) {
                                createBulletExp(pBulletSprite, true);

                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);

                                // A true result means the ship survived the hit. It flashes to
                                // alpha 0.3, then an AlphaModifier runs over 0.5 s from 9.99 to
                                // 1.0 and finally pins alpha at 1.
                                if(enemyShipUFO2.decreaseHealth()) {
                                    enemyShipUFO2.setAlpha(0.3f);
                                    enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO2.setAlpha(1);
                                        }
                                    });
                                }
                                else {

                                    int min = 1;
                                    int max = 100;
                                    // nextInt(100) + 1 gives 1 to 100, and exactly 25 of those
                                    // values are multiples of 4, so a kill drops a powerup 25% of
                                    // the time and coins otherwise.
                                    int randomNumber = r.nextInt(max) + min;
                                    //Random coin or powerup for shipEnemy
                                    if(randomNumber%4 == 0)
                                        shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());

                                    else {
                                        //shootCoin for enemyShip animation explosion
                                        for (int i = 20; i < 24; i++) {
                                            coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    // The explosion and the coins read the ship position before
                                    // dieSelf(), so they appear where the ship was destroyed.
                                    enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                    destroyedAlienShipCount++;
                                    enemyShipUFO2.dieSelf();
                                }
                            }
                        }

                        // Each missile can hit only while getActive2() is true and the player is
                        // alive; after a hit it is sent back to the player's position, at x and y
                        // minus half the player height.
                        if (fireMissile.collidesWith(enemyShipUFO2) && !dead && fireMissile.getActive2()) {
                            // The last argument to createMissileExp is 1 for fireMissile and for
                            // fireMissileTriple, and 2 and 3 for the other triple missiles.
                            createMissileExp(fireMissile, true, 1);

                            fireMissile.dieSelf(player.getX(), (player.getY() - player.getHeight()/2f));
                            // Missiles take health through decreaseHealthTriple(), not
                            // decreaseHealth(); the flash-or-kill handling that follows is the
                            // same as for a bullet hit.
                            if(enemyShipUFO2.decreaseHealthTriple()) {
                                enemyShipUFO2.setAlpha(0.3f);
                                enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO2.setAlpha(1);
                                    }
                                });
                            }
                            else {
                                int min = 1;
                                int max = 100;
                                int randomNumber = r.nextInt(max) + min;
                                //Random coin or powerup for shipEnemy
                                if (randomNumber % 4 == 0)
                                    shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());

                                else {
                                    //shootCoin for enemyShip animation explosion
                                    for (int i = 20; i < 24; i++) {
                                        coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO2.dieSelf();
                            }
                        }

                        // The four missile blocks are independent ifs, so one ship can be hit by
                        // several missiles in the same pass, and a kill can even be counted again
                        // after dieSelf() if its body still collides.
                        if (fireMissileTriple.collidesWith(enemyShipUFO2) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, true, 1);

                            fireMissileTriple.dieSelf(player.getX(), (player.getY() - player.getHeight()/2f));
                            if(enemyShipUFO2.decreaseHealthTriple()) {
                                enemyShipUFO2.setAlpha(0.3f);
                                enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO2.setAlpha(1);
                                    }
                                });
                            }
                            else {
                                int min = 1;
                                int max = 100;
                                int randomNumber = r.nextInt(max) + min;
                                //Random coin or powerup for shipEnemy
                                if (randomNumber % 4 == 0)
                                    shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());

                                else {
                                    //shootCoin for enemyShip animation explosion
                                    for (int i = 20; i < 24; i++) {
                                        coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO2.dieSelf();
                            }
                        }

                        if (fireMissileTriple2.collidesWith(enemyShipUFO2) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2, true, 2);

                            fireMissileTriple2.dieSelf(player.getX(), (player.getY() - player.getHeight()/2f));
                            if(enemyShipUFO2.decreaseHealthTriple()) {
                                enemyShipUFO2.setAlpha(0.3f);
                                enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO2.setAlpha(1);
                                    }
                                });
                            }
                            else {
                                int min = 1;
                                int max = 100;
                                int randomNumber = r.nextInt(max) + min;
                                //Random coin or powerup for shipEnemy
                                if (randomNumber % 4 == 0)
                                    shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());

                                else {
                                    //shootCoin for enemyShip animation explosion
                                    for (int i = 20; i < 24; i++) {
                                        coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO2.dieSelf();
                            }
                        }

                        if (fireMissileTriple3.collidesWith(enemyShipUFO2) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, true, 3);

                            fireMissileTriple3.dieSelf(player.getX(), (player.getY() - player.getHeight()/2f));
                            if(enemyShipUFO2.decreaseHealthTriple()) {
                                enemyShipUFO2.setAlpha(0.3f);
                                enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO2.setAlpha(1);
                                    }
                                });
                            }
                            else {
                                int min = 1;
                                int max = 100;
                                int randomNumber = r.nextInt(max) + min;
                                //Random coin or powerup for shipEnemy
                                if (randomNumber % 4 == 0)
                                    shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());

                                else {
                                    //shootCoin for enemyShip animation explosion
                                    for (int i = 20; i < 24; i++) {
                                        coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO2.dieSelf();
                            }
                        }

                        // Once the ship reaches the spawn x of -175 (tested as -174 to allow for
                        // float error), its updates stop until something re-enables them.
                        if (enemyShipUFO2.getX() <= -174f)
                            enemyShipUFO2.setIgnoreUpdate(true);

                        //move enemyBullet
                        if(enemyShipUFO2.getX() <= 720f && enemyShipUFO2.getX() >= 700f) {
                            if (enemyBulletUFO2.canMove())
                                enemyBulletUFO2.move(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                        }
                    }
                });
                // The posted collision check runs on a later update; this call still advances the
                // ship's own animation and modifiers in the current frame.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        enemyShipUFO2.animate(100);
        // Health is set after the ship is constructed, so the constructor argument 5 is not the
        // starting health.
        enemyShipUFO2.setHealth(1);

        enemyExplosionUFO2 = new EnemyShipExplosion(100f, 200f, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);

        enemyBulletUFO2 = new EnemyShipBullet(-175f, 200f, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // A bullet hit resets the bullet to (-175, 100) and costs one heart; die()
                        // is called only when decreaseHealth reports that no health is left.
                        if (player.getCollisionBody().collidesWith(enemyBulletUFO2) && !dead && !isSpeed) {
                            enemyBulletUFO2.clearEntityModifiers();
                            enemyBulletUFO2.setPosition(-175f, 100f);
                            if(!player.decreaseHealth(hearth))
                                die();
                        }

                        //Collide with Strom powerup
                        if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO2)) {
                            // The storm powerup only clears the bullet and keeps its y; the player
                            // is not damaged.
                            enemyBulletUFO2.setVisible(false);
                            enemyBulletUFO2.clearEntityModifiers();
                            enemyBulletUFO2.setPosition(-175f, enemyBulletUFO2.getY());
                        }

                        // A bullet parked at the spawn x stops updating, which ends its collision
                        // checks until move() sends it out again.
                        if (enemyBulletUFO2.getX() <= -174f)
                            enemyBulletUFO2.setIgnoreUpdate(true);
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // Culling skips drawing these sprites while they sit offscreen at the spawn x of -175.
        enemyBulletUFO2.setCullingEnabled(true);
        enemyShipUFO2.setCullingEnabled(true);
        enemyExplosionUFO2.setCullingEnabled(true);
        attachChild(enemyBulletUFO2);
        attachChild(enemyShipUFO2);
        attachChild(enemyExplosionUFO2);
    }
}
