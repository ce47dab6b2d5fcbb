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

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {

    Coin[] coin2;
    EnemyShipBullet enemyBulletUFO;
    EnemyShipExplosion enemyExplosionUFO;
    EnemyShip enemyShipUFO;
    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;
    Hearth hearth;
    Sprite pBulletSprite;
    private Player player;
    Random r;
    int randomNumber;
    boolean dead;
    boolean isSpeed;
    AnimatedSprite powerUpBigDestroy;
    private int destroyedAlienShipCount;
    Queue<Sprite> bulletList;

    // Builds the UFO enemy ship with its bullet and explosion, and handles their collisions
    // with the player, the player's bullets and missiles.
    private void createEnemyShipUFO() {
        // The ship starts at x = -175, left of the screen, which is also where it is parked after
        // being cleared. Its collision checks below depend on that parking spot.
        enemyShipUFO = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion, 5, vbom)
        {
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                // All collision handling is posted to the update thread rather than run inside
                // this entity's own update pass. Position, visibility and modifier changes
                // therefore happen between entity updates.
                engine.runOnUpdateThread(new Runnable() {
                    @Override public void run() {
                        // Touching the ship kills the player outright, unless the player is
                        // already dead or isSpeed is set, which makes the player immune.
                        if (player.getCollisionBody().collidesWith(enemyShipUFO.getBody())&&!dead&&!isSpeed) {
                            die();
                        }
                        // powerUpBigDestroy is null when that power-up is not active. The ship is
                        // hidden and sent back to x = -175, which stops its updates a few lines
                        // below.
                        if (powerUpBigDestroy!=null&&powerUpBigDestroy.collidesWith(enemyShipUFO.getBody())) {
                            enemyShipUFO.setVisible(false);
                            enemyShipUFO.clearEntityModifiers();
                            enemyShipUFO.setPosition(-175,enemyShipUFO.getY());
                        }

                        // Bullets stay in bulletList after a hit. Each hit bullet is hidden,
                        // frozen and moved to (900, 100) so it cannot hit again on the next frame.
                        for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();) {
                            pBulletSprite = it.next();
                        if(pBulletSprite.collidesWith(enemyShipUFO.getBody()))
                        {
                            createBulletExp(pBulletSprite, true);
                            pBulletSprite.setVisible(false);
                            pBulletSprite.setIgnoreUpdate(true);
                            pBulletSprite.setPosition(900,100);
                            // decreaseHealth returning true means the ship survived the hit. It
                            // flashes to alpha 0.3, then the modifier runs from 9.99 to 1 over
                            // half a second and alpha is set to exactly 1 at the end.
                            if (enemyShipUFO.decreaseHealth())
                            {enemyShipUFO.setAlpha(0.3f);
                                enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO.setAlpha(1);
                                    }
                                });}
                            else{
                                int min=1;
                                // This local shadows the randomNumber field. nextInt(100) + 1
                                // gives 1..100, and 25 of those values are divisible by 4. So a
                                // kill drops a power-up 25% of the time, otherwise coins.
                                int randomNumber = r.nextInt(100) + min;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO.getX(),enemyShipUFO.getY());
                                } else {
                                    // Coins 16 to 19 are the four slots used for this ship's drop.
                                    // Each coin's own index is passed to move, so coin2 must hold
                                    // at least 20 entries.
                                    for (int i = 16; i < 20; i++) {
                                        coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                // The explosion is placed before dieSelf runs, while getX and getY
                                // still give the ship's position.
                                enemyExplosionUFO.exploit(enemyShipUFO.getX(),enemyShipUFO.getY());
                                destroyedAlienShipCount=destroyedAlienShipCount+1;
                                enemyShipUFO.dieSelf();
                            }
                        }}

                        // Missiles need getActive2 to be true, so a missile that is idle or
                        // resetting cannot score. On a hit the missile is sent back above the
                        // player's centre.
                        if (fireMissile.collidesWith(enemyShipUFO)&&!dead&&fireMissile.getActive2()) {
                            createMissileExp(fireMissile,true,1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2f);
                        // Missile hits use decreaseHealthTriple instead of the bullet's
                        // decreaseHealth. The kill steps below repeat the bullet branch: a 25%
                        // power-up chance, otherwise coins 16 to 19, then explosion, count and
                        // dieSelf.
                        if (enemyShipUFO.decreaseHealthTriple()) {
                            enemyShipUFO.setAlpha(0.3f);
                            enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    enemyShipUFO.setAlpha(1);
                                }
                            });
                        } else {int min = 1;
                            int randomNumber = r.nextInt(100) + min;
                            if (randomNumber % 4 == 0) {
                                shootPUCollect(enemyShipUFO.getX(),enemyShipUFO.getY());
                            } else {
                                for (int i = 16; i < 20; i++) {
                                    coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                    coin2[i].setVisible(true);
                                    coin2[i].move(i);
                                }
                            }
                            enemyExplosionUFO.exploit(enemyShipUFO.getX(),enemyShipUFO.getY());
                            destroyedAlienShipCount=destroyedAlienShipCount+1;
                            enemyShipUFO.dieSelf();
                        }}
                            // Each triple missile passes its own variant (1, 2, 3) to
                            // createMissileExp. All three are checked every frame, so several can
                            // hit in the same frame.
                            if (fireMissileTriple.collidesWith(enemyShipUFO)&&!dead&&fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple,true,1);
                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2f);
                                if (enemyShipUFO.decreaseHealthTriple()) {
                                    enemyShipUFO.setAlpha(0.3f);
                                    enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO.setAlpha(1);
                                        }
                                    });
                                } else {int min = 1;
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipUFO.getX(),enemyShipUFO.getY());
                                    } else {
                                        for (int i = 16; i < 20; i++) {
                                            coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosionUFO.exploit(enemyShipUFO.getX(),enemyShipUFO.getY());
                                    destroyedAlienShipCount=destroyedAlienShipCount+1;
                                    enemyShipUFO.dieSelf();
                                }}
                        if (fireMissileTriple2.collidesWith(enemyShipUFO)&&!dead&&fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2,true,2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2f);
                            if (enemyShipUFO.decreaseHealthTriple()) {
                                enemyShipUFO.setAlpha(0.3f);
                                enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO.setAlpha(1);
                                    }
                                });
                            } else {int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO.getX(),enemyShipUFO.getY());
                                } else {
                                    for (int i = 16; i < 20; i++) {
                                        coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosionUFO.exploit(enemyShipUFO.getX(),enemyShipUFO.getY());
                                destroyedAlienShipCount=destroyedAlienShipCount+1;
                                enemyShipUFO.dieSelf();
                            }}
                        if (fireMissileTriple3.collidesWith(enemyShipUFO)&&!dead&&fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3,true,3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2f);
                                if (enemyShipUFO.decreaseHealthTriple()) {
                                    enemyShipUFO.setAlpha(0.3f);
                                    enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO.setAlpha(1);
                                        }
                                    });
                                } else {int min = 1;
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipUFO.getX(),enemyShipUFO.getY());
                                    } else {
                                        for (int i = 16; i < 20; i++) {
                                            coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosionUFO.exploit(enemyShipUFO.getX(),enemyShipUFO.getY());
                                    destroyedAlienShipCount=destroyedAlienShipCount+1;
                                    enemyShipUFO.dieSelf();
                                }}
                        // Once the ship reaches its parking spot at x = -175, its updates stop, so
                        // these checks and its movement pause until something re-enables it.
                        if (enemyShipUFO.getX() <= -174) {
                            enemyShipUFO.setIgnoreUpdate(true);
                        }
                        // The ship fires only while x is between 700 and 720. canMove stops a new
                        // shot from restarting a bullet that is still in flight.
                        if (enemyShipUFO.getX()<=720 && enemyShipUFO.getX()>=700){
                            if(enemyBulletUFO.canMove()) {
                                enemyBulletUFO.move(enemyShipUFO.getX(), enemyShipUFO.getY());
                            }
                    }}
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        enemyShipUFO.animate(100L);
        // A health of 1 means the first hit that the decrease calls treat as fatal destroys the
        // ship at once.
        enemyShipUFO.setHealth(1);

        // The texture regions are deep copies, so this explosion and bullet animate apart from
        // other users of the same resources.
        enemyExplosionUFO = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
        enemyBulletUFO = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override public void run() {
                        // A bullet that hits is moved back to x = -175 at once, so it cannot hit
                        // again next frame. decreaseHealth returning false means the player's
                        // health is used up.
                        if (player.getCollisionBody().collidesWith(enemyBulletUFO)&&!dead&&!isSpeed) {
                            enemyBulletUFO.clearEntityModifiers();
                            enemyBulletUFO.setPosition(-175,100);
                            if (!player.decreaseHealth(hearth)) {
                                die();
                            }
                        }
                        // As with the ship, the big-destroy power-up clears the bullet and parks
                        // it at x = -175, keeping its current y.
                        if (powerUpBigDestroy!=null&&powerUpBigDestroy.collidesWith(enemyBulletUFO)) {
                            enemyBulletUFO.setVisible(false);
                            enemyBulletUFO.clearEntityModifiers();
                            enemyBulletUFO.setPosition(-175,enemyBulletUFO.getY());
                        }
                        // A parked bullet stops updating, which means no collision checks run for
                        // it until it is fired again.
                        if (enemyBulletUFO.getX() <= -174) {
                            enemyBulletUFO.setIgnoreUpdate(true);
                        }
                        }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing these sprites while they sit off screen at their parking spot.
        enemyBulletUFO.setCullingEnabled(true);
        enemyShipUFO.setCullingEnabled(true);
        enemyExplosionUFO.setCullingEnabled(true);
        attachChild(enemyBulletUFO);
        attachChild(enemyShipUFO);
        attachChild(enemyExplosionUFO);
    }
}
