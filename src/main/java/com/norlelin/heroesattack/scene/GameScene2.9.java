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
 * Scene holding the third enemy ship, its bullet and explosion; each per-frame check is posted to
 * the update thread so position and visibility changes never race the engine's own update.
 */
public class GameScene2 extends BaseScene implements IOnSceneTouchListener {
    EnemyShip enemyShip3;
    EnemyShipBullet enemyBullet2;
    EnemyShipBullet enemyBullet3;
    EnemyShipExplosion enemyExplosion3;
    Sprite pBulletSprite;
    Queue<Sprite> bulletList;
    private int destroyedAlienShipCount;
    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;
    Coin[] coin2;
    Hearth hearth;
    AnimatedSprite powerUpBigDestroy;
    Random r;
    int randomNumber;

    private Player player;
    boolean dead;
    boolean isSpeed;

    private void createEnemyShip3() {
        enemyShip3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip3Region, 3, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        // Touching the ship kills the player outright, unless already dead or in
                        // speed mode.
                        if (player.getCollisionBody().collidesWith(enemyShip3.getBody()) && !dead && !isSpeed) {

                            die();
                        }

                        // The big-destroy power-up removes the ship with no loot and no score: it
                        // is hidden, its movement is cleared, and it is sent back to the x = -175
                        // spawn column.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip3.getBody())) {
                            enemyShip3.setVisible(false);
                            enemyShip3.clearEntityModifiers();
                            enemyShip3.setPosition(-175, enemyShip3.getY());
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();
                            // Check collision between player's bullet and enemy ship
                            if (pBulletSprite.collidesWith(enemyShip3.getBody())) {
                                //player bullet make explosion here
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);

                                // The bullet is frozen and parked at x = 900 rather than removed
                                // from bulletList, so it is never hit-tested against the ship on a
                                // later frame.
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                                // decreaseHealth() returning true means the ship survived the hit;
                                // only false leads into the kill branch with loot, explosion and
                                // score.
                                if (enemyShip3.decreaseHealth()) {
                                    enemyShip3.setAlpha(0.3f);
                                    // Flash on hit: alpha starts at 0.3, then over 0.5 s goes from
                                    // 9.99 to 1, and on finish is pinned back to fully opaque.
                                    enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShip3.setAlpha(1);
                                        }
                                    });
                                } else {
                                    //collecting coin
                                    int min2 = 1;
                                    // nextInt(100) gives 0..99, so randomNumber is 1..100; 25 of
                                    // those values are divisible by 4, so a kill fires a power-up
                                    // about a quarter of the time and drops coins otherwise.
                                    int randomNumber = r.nextInt(100) + min2;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                    } else {
                                        // Coin slots 8 to 11 belong to this ship; the index also
                                        // goes to move(), so each of the four coins gets its own
                                        // path. coin2 must hold at least 12 entries.
                                        for (int i = 8; i < 12; i++) {
                                            coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    //create explosion
                                    enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                    //increase killed alien count
                                    destroyedAlienShipCount++;
                                    //disappear enemy ship
                                    enemyShip3.dieSelf();
                                }
                            }

                        }
                        //fire missile
                        if (fireMissile.collidesWith(enemyShip3) && !dead && fireMissile.getActive2()) {
                            // A missile only counts while getActive2() is true; dieSelf() then
                            // returns it to just above the player's position (y minus half the
                            // player's height), ready to fire again.
                            createMissileExp(fireMissile, true, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            // Missiles use decreaseHealthTriple() instead of decreaseHealth();
                            // true again means the ship survived.
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1);
                                    }
                                });
                            } else {
                                //collecting coin
                                int min2 = 1;
                                int randomNumber = r.nextInt(100) + min2;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                } else {
                                    for (int i = 8; i < 12; i++) {
                                        coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                //create explosion
                                enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                //increase killed alien count
                                destroyedAlienShipCount++;
                                //disappear enemy ship
                                enemyShip3.dieSelf();
                            }
                        }
                        // The three triple missiles repeat the single-missile logic; only the
                        // third argument to createMissileExp differs (1, 2, 3). All four checks
                        // run on the same frame, so several missiles can land before the ship is
                        // gone.
                        if (fireMissileTriple.collidesWith(enemyShip3) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, true, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1);
                                    }
                                });
                            } else {
                                //collecting coin
                                int min2 = 1;
                                int randomNumber = r.nextInt(100) + min2;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                } else {
                                    for (int i = 8; i < 12; i++) {
                                        coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                //create explosion
                                enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                //increase killed alien count
                                destroyedAlienShipCount++;
                                //disappear enemy ship
                                enemyShip3.dieSelf();
                            }
                        }
                        if (fireMissileTriple2.collidesWith(enemyShip3) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2, true, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1);
                                    }
                                });
                            } else {
                                //collecting coin
                                int min2 = 1;
                                int randomNumber = r.nextInt(100) + min2;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                } else {
                                    for (int i = 8; i < 12; i++) {
                                        coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                //create explosion
                                enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                //increase killed alien count
                                destroyedAlienShipCount++;
                                //disappear enemy ship
                                enemyShip3.dieSelf();
                            }
                        }
                        if (fireMissileTriple3.collidesWith(enemyShip3) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, true, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1);
                                    }
                                });
                            } else {
                                //collecting coin
                                int min2 = 1;
                                int randomNumber = r.nextInt(100) + min2;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                } else {
                                    for (int i = 8; i < 12; i++) {
                                        coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                //create explosion
                                enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                //increase killed alien count
                                destroyedAlienShipCount++;
                                //disappear enemy ship
                                enemyShip3.dieSelf();
                            }
                        }
                        //enemy ship sleep once off screen
                        if (enemyShip3.getX() <= -174) {
                            // Below x = -174 the ship is in its spawn column off the left edge;
                            // ignoring updates also stops this collision check until something
                            // re-enables it.
                            enemyShip3.setIgnoreUpdate(true);
                        }
                        //shoot bullet
                        if (enemyShip3.getX() <= 720 && enemyShip3.getX() >= 700) {
                            // The ship fires only while x is inside the 700..720 band, and only
                            // when the single bullet is free, so at most one enemy bullet is ever
                            // on screen.
                            if (enemyBullet3.canMove()) {
                                enemyBullet3.move(enemyShip3.getX(), enemyShip3.getY());
                            }
                        }


                    }
                });
                // Runs after posting the checks, so movement and modifiers still advance every
                // frame; the posted Runnable runs later on the update thread.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        enemyShip3.animate(100);
        // Four hits of normal damage; missile hits go through decreaseHealthTriple, which may
        // remove a different amount.
        enemyShip3.setHealth(4);
        // deepCopy gives the explosion its own texture region, so animating it does not share
        // frame state with other users of the same region.
        enemyExplosion3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);

        enemyBullet3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        // A bullet hit costs one heart through decreaseHealth(hearth); the player
                        // dies only when that returns false. The bullet is first parked at x =
                        // -175 so it cannot hit again on the next frame.
                        if (player.getCollisionBody().collidesWith(enemyBullet3) && !dead && !isSpeed) {
                            //remove bullet itself
                            enemyBullet3.clearEntityModifiers();
                            enemyBullet3.setPosition(-175, 100);
                            if (!player.decreaseHealth(hearth)) {
                                //no health left, so really die
                                die();
                            }
                        }
                        // The big-destroy power-up clears the bullet the same way it clears the
                        // ship.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet3)) {
                            enemyBullet3.setVisible(false);
                            enemyBullet3.clearEntityModifiers();
                            enemyBullet3.setPosition(-175, enemyBullet3.getY());
                        }

                        //bullet sleeps once off screen
                        if (enemyBullet3.getX() <= -174) {
                            // Same -174 threshold as the ship: a parked bullet stops updating
                            // until move() sends it out again.
                            enemyBullet3.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing these sprites while they are parked off screen.
        enemyBullet3.setCullingEnabled(true);
        enemyShip3.setCullingEnabled(true);
        enemyExplosion3.setCullingEnabled(true);
        // Attach order sets draw order: the bullet first, then the ship over it, then the
        // explosion on top.
        attachChild(enemyBullet3);
        attachChild(enemyShip3);
        attachChild(enemyExplosion3);
    }
}
