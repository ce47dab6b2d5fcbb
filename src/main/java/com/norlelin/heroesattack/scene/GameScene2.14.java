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
 * Setup of the third UFO enemy ship, its bullet and its explosion, including their
 * collision handling against the player, missiles, power-ups and bullets.
 */
public class GameScene2 extends BaseScene implements IOnSceneTouchListener {

    //-----------------------------------------
    // VARIABLES
    //-----------------------------------------

    private Player player;
    private int destroyedAlienShipCount = 0;


    Queue<Sprite> bulletList;
    Sprite pBulletSprite;
    Missile fireMissile;
    Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
    Coin[] coin2;
    Random r;
    AnimatedSprite powerUpBigDestroy;

    Hearth hearth;

    int randomNumber;

    boolean isSpeed = false;
    boolean dead = false;

    EnemyShip enemyShipUFO3;
    EnemyShipBullet enemyBulletUFO3;
    EnemyShipExplosion enemyExplosionUFO3;

    private void createEnemyShipUFO3() {
        enemyShipUFO3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Collision checks are posted to the update thread instead of run inline, so
                // repositioning, hiding or killing entities happens in the engine's update pass
                // rather than while this ship is mid-update.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship kills the player at once, unless the player is already
                        // dead or the speed power-up is on.
                        if (player.getCollisionBody().collidesWith(enemyShipUFO3.getBody()) && !dead && !isSpeed) {
                            die();
                        }
                        // The big-destroy power-up is null when not active; while active it
                        // removes the ship without awarding a kill, coins or the counter, and
                        // parks it at the left spawn edge.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO3.getBody())) {

                            enemyShipUFO3.setVisible(false);
                            enemyShipUFO3.clearEntityModifiers();
                            enemyShipUFO3.setPosition(-175, enemyShipUFO3.getY());

                        }
                        // Every bullet in the queue is tested on every update, including parked
                        // ones, which are kept out of reach by their position rather than being
                        // removed.
                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(enemyShipUFO3.getBody())) {
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // The spent bullet is hidden, frozen and parked at x = 900, away
                                // from the ship, so it cannot hit again on the next frame.
                                pBulletSprite.setPosition(900, 100);
                                // A true result means the ship survived this bullet and only
                                // flashes; false means its health ran out and the kill branch
                                // runs.
                                if (enemyShipUFO3.decreaseHealth()) {

                                    enemyShipUFO3.setAlpha(0.3f);
                                    // The alpha starts at 0.3 and the modifier then runs from 9.99
                                    // to 1 over half a second, and the finish handler resets alpha
                                    // to 1, so a hit always ends fully opaque.
                                    enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO3.setAlpha(1f);
                                        }
                                    });
                                } else {
                                    // r.nextInt(100) + 1 gives a value from 1 to 100; 25 of those
                                    // are multiples of 4, so a kill drops a power-up one time in
                                    // four and coins otherwise.
                                    int randomNumber = r.nextInt((100 - 1) + 1) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                    } else {
                                        // Slots 24 to 27 of coin2 belong to this ship, four coins
                                        // per kill; coin2 must hold at least 28 entries, and the
                                        // index is passed to move so each coin can take its own
                                        // path.
                                        for (int i = 24; i < 28; i++) {
                                            coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                    // destroyedAlienShipCount goes up once per kill, and a ship
                                    // can be killed once per source in the same update if several
                                    // of them hit at once.
                                    destroyedAlienShipCount++;
                                    enemyShipUFO3.dieSelf();
                                }
                            }
                        }


                        // getActive2 and !dead stop a missile from scoring while the player is
                        // dead or while the missile is not in play; without them a parked missile
                        // overlapping the ship would keep hitting it.
                        if (fireMissile.collidesWith(enemyShipUFO3) && !dead && fireMissile.getActive2()) {

                            createMissileExp(fireMissile, true, 1);
                            // The missile is sent back to the player's nose, half the player's
                            // height above its y, to be fired again.
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                            // Missiles use decreaseHealthTriple, which may take a different amount
                            // of health than a bullet hit does.
                            if (enemyShipUFO3.decreaseHealthTriple()) {

                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt((100 - 1) + 1) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for (int i = 24; i < 28; i++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }


                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO3.dieSelf();
                            }
                        }


                        if (fireMissileTriple.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple.getActive2()) {

                            createMissileExp(fireMissileTriple, true, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                            if (enemyShipUFO3.decreaseHealthTriple()) {

                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt((100 - 1) + 1) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for (int i = 24; i < 28; i++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }


                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO3.dieSelf();
                            }
                        }
                        if (fireMissileTriple2.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple2.getActive2()) {

                            // The last argument to createMissileExp tells apart which of the three
                            // triple missiles exploded: 1, 2 or 3.
                            createMissileExp(fireMissileTriple2, true, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                            if (enemyShipUFO3.decreaseHealthTriple()) {

                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt((100 - 1) + 1) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for (int i = 24; i < 28; i++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }


                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO3.dieSelf();
                            }
                        }
                        if (fireMissileTriple3.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple3.getActive2()) {

                            createMissileExp(fireMissileTriple3, true, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                            if (enemyShipUFO3.decreaseHealthTriple()) {

                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt((100 - 1) + 1) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for (int i = 24; i < 28; i++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }


                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO3.dieSelf();
                            }
                        }

                        // At x = -174 or less the ship has reached its parking spot off the left
                        // edge, so its updates stop until it is launched again; the spawn position
                        // -175 is below this threshold.
                        if (enemyShipUFO3.getX() <= -174) {
                            enemyShipUFO3.setIgnoreUpdate(true);

                        }

                        // The bullet is fired only while the ship's x is between 700 and 720 and
                        // the bullet reports it can move, so at most one shot leaves per pass
                        // through that strip.
                        if (enemyShipUFO3.getX() <= 720 && enemyShipUFO3.getX() >= 700 && enemyBulletUFO3.canMove())
                            enemyBulletUFO3.move(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                    }
                });
                // Entity modifiers and animation still advance after the check is queued, because
                // the base update runs regardless.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        enemyShipUFO3.animate(100);
        // The ship starts with one health point.
        enemyShipUFO3.setHealth(1);

        enemyExplosionUFO3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
        enemyBulletUFO3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // A bullet hit is taken out of play first, so it cannot count twice, and
                        // then costs the player health; the player dies only when decreaseHealth
                        // reports no health left.
                        if (player.getCollisionBody().collidesWith(enemyBulletUFO3) && !dead && !isSpeed) {
                            enemyBulletUFO3.clearEntityModifiers();
                            enemyBulletUFO3.setPosition(-175, 100);

                            if (!player.decreaseHealth(hearth)) {
                                die();
                            }
                        }
                        // The big-destroy power-up wipes the bullet the same way it wipes the
                        // ship: hidden and parked at -175 at its current height.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO3)) {
                            enemyBulletUFO3.setVisible(false);
                            enemyBulletUFO3.clearEntityModifiers();
                            enemyBulletUFO3.setPosition(-175, enemyBulletUFO3.getY());

                        }
                        // As with the ship, a bullet at x of -174 or less is parked and stops
                        // updating.
                        if (enemyBulletUFO3.getX() <= -174) {
                            enemyBulletUFO3.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing the ship, bullet and explosion while they sit outside the camera,
        // which is where they are parked between uses.
        enemyBulletUFO3.setCullingEnabled(true);

        enemyShipUFO3.setCullingEnabled(true);

        enemyExplosionUFO3.setCullingEnabled(true);

        // The bullet is attached first so the ship draws over it, and the explosion last so it
        // draws over both.
        attachChild(enemyBulletUFO3);
        attachChild(enemyShipUFO3);
        attachChild(enemyExplosionUFO3);
    }
}
