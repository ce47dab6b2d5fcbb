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

    int randomNumber;

    private Player player;

    Missile fireMissile;
    Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;

    EnemyShip enemyShipUFO;
    EnemyShipExplosion enemyExplosionUFO;
    EnemyShipBullet enemyBulletUFO;

    Coin[] coin2;
    Hearth hearth;

    Sprite pBulletSprite;
    Random r;

    boolean dead;
    boolean isSpeed;

    AnimatedSprite powerUpBigDestroy;

    private int destroyedAlienShipCount;

    Queue<Sprite> bulletList;


    /**
     * Builds the UFO enemy, its explosion and its bullet, then attaches all three to the scene.
     * The ship and bullet both start at x = -175, the parked position that the x <= -174 checks
     * below treat as off screen.
     */
    private void createEnemyShipUFO() {

        enemyShipUFO = new EnemyShip((-175), 200, resourcesManager.gEnemyShipUFORegion, 5, vbom) {


            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Collision handling is posted to the update thread rather than run inline, so
                // hiding, moving and killing sprites happens outside the entity's own update pass.
                // The check therefore runs one step after this frame's movement.
                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {
                        /*--------Player's Collision with EnemyShipUFO ----*/

                        if (player.getCollisionBody().collidesWith(enemyShipUFO.getBody()) &&
                                !dead && !isSpeed) {
                            die();
                        }

                        // powerUpBigDestroy may be null when that power-up is not active, so it is
                        // checked first. A hit only hides and parks the ship. It does not count as
                        // a kill, drop loot or explode.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO.getBody())) {

                            enemyShipUFO.setVisible(false);
                            enemyShipUFO.clearEntityModifiers();
                            enemyShipUFO.setPosition((-175), enemyShipUFO.getY());

                        }

                        /*------- Player's Bullet's Collision with AlienUFOShip ---------*/
                        Iterator<Sprite> bullets = bulletList.iterator();
                        while (bullets.hasNext()) {
                            pBulletSprite = bullets.next();

                            if (pBulletSprite.collidesWith(enemyShipUFO.getBody())) {
                                createBulletExp(pBulletSprite, true);

                                // The spent bullet is hidden, frozen and moved to x = 900 instead
                                // of being removed from bulletList. This keeps the iterator valid,
                                // and the bullet can hit nothing more this pass.
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);

                                // decreaseHealth returning true means the ship survived the hit.
                                // It then flashes from alpha 0.3, and the modifier's finish
                                // callback restores full opacity.
                                if (enemyShipUFO.decreaseHealth()) { //---------- Working For Health Based Enemy ------------//
                                    enemyShipUFO.setAlpha(0.3f);
                                    // The finish callback sets alpha to 1, so the ship ends fully
                                    // opaque whatever the modifier's end values reach.
                                    enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO.setAlpha(1f);
                                        }
                                    });

                                } else { //------ EnemyShipUFO Exploding Code for Player's Bullet ---------
                                    // This local shadows the randomNumber field. nextInt(100) + 1
                                    // gives 1 to 100, of which 25 values are divisible by 4, so a
                                    // kill drops a power-up about one time in four and coins
                                    // otherwise.
                                    int randomNumber = r.nextInt(100) + 1;

                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());

                                    } else {

                                        // Coins 16 to 19 are the UFO's slots in coin2, so the
                                        // array must hold at least 20 entries. The index is also
                                        // passed to move, so each coin can take its own path.
                                        for (int i = 16; i < 20; i++) {
                                            coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    // The explosion, kill count and dieSelf all read or follow the
                                    // ship's current position, so they must run before anything
                                    // else moves the ship.
                                    enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());

                                    destroyedAlienShipCount++;

                                    enemyShipUFO.dieSelf();

                                }

                            }
                        }

                        /*---------- Player's Missile Collision with EnemyShipUFO -------*/

                        if (fireMissile.collidesWith(enemyShipUFO) && !dead && fireMissile.getActive2()) {

                            createMissileExp(fireMissile, true, 1);
                            // The missile is reset to just above the player's center, at half the
                            // player's height.
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShipUFO.decreaseHealthTriple()) { //---------- Working For Health Based Enemy ------------//
                                enemyShipUFO.setAlpha(0.3f);
                                enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO.setAlpha(1f);
                                    }
                                });

                            } else { //------ EnemyShipUFO Exploding Code for Player's Missile ---------
                                int randomNumber = r.nextInt(100) + 1;

                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());

                                } else {

                                    for (int i = 16; i < 20; i++) {
                                        coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());

                                destroyedAlienShipCount++;

                                enemyShipUFO.dieSelf();

                            }

                        }

                        /*--------------------------- First Missile2 Code ------------------*/

                        if (fireMissileTriple.collidesWith(enemyShipUFO) && !dead && fireMissileTriple.getActive2()) {

                            createMissileExp(fireMissileTriple, true, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShipUFO.decreaseHealthTriple()) { //---------- Working For Health Based Enemy ------------//
                                enemyShipUFO.setAlpha(0.3f);
                                enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO.setAlpha(1f);
                                    }
                                });

                            } else { //------ EnemyShipUFO Exploding Code for Player's Missile ---------
                                int randomNumber = r.nextInt(100) + 1;

                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());

                                } else {

                                    for (int i = 16; i < 20; i++) {
                                        coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());

                                destroyedAlienShipCount++;

                                enemyShipUFO.dieSelf();

                            }

                        }

                        //-------------------- Second Missile2 Code ---------------//

                        if (fireMissileTriple2.collidesWith(enemyShipUFO) && !dead && fireMissileTriple2.getActive2()) {

                            // The third argument to createMissileExp tells the three Missile2
                            // projectiles apart: 1 for the first, 2 and 3 for the others.
                            // fireMissile also uses 1.
                            createMissileExp(fireMissileTriple2, true, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                            if (enemyShipUFO.decreaseHealthTriple()) { //---------- Working For Health Based Enemy ------------//
                                enemyShipUFO.setAlpha(0.3f);
                                enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO.setAlpha(1f);
                                    }
                                });

                            } else { //------ EnemyShipUFO Exploding Code for Player's Missile ---------
                                int randomNumber = r.nextInt(100) + 1;

                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());

                                } else {

                                    for (int i = 16; i < 20; i++) {
                                        coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());

                                destroyedAlienShipCount++;

                                enemyShipUFO.dieSelf();

                            }


                        }

                        //--------------------- Third Missile2 Code -------------------//

                        if (fireMissileTriple3.collidesWith(enemyShipUFO) && !dead && fireMissileTriple3.getActive2()) {

                            createMissileExp(fireMissileTriple3, true, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                            if (enemyShipUFO.decreaseHealthTriple()) { //---------- Working For Health Based Enemy ------------//
                                enemyShipUFO.setAlpha(0.3f);
                                enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO.setAlpha(1f);
                                    }
                                });

                            } else { //------ EnemyShipUFO Exploding Code for Player's Missile ---------
                                int randomNumber = r.nextInt(100) + 1;

                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());

                                } else {

                                    for (int i = 16; i < 20; i++) {
                                        coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());

                                destroyedAlienShipCount++;

                                enemyShipUFO.dieSelf();

                            }


                        }

                        // Once the ship is back at or past the parked x, it stops updating. This
                        // also stops this collision Runnable from being posted each frame, because
                        // onManagedUpdate no longer runs.
                        if(enemyShipUFO.getX() <= -174)
                            enemyShipUFO.setIgnoreUpdate(true);


                        /*---------- EnemyBulletUFO's MoveMent ---------*/
                        if(enemyShipUFO.getX() <= 720 &&
                                enemyShipUFO.getX() >= 700 && enemyBulletUFO.canMove()){

                            enemyBulletUFO.move(enemyShipUFO.getX(), enemyShipUFO.getY());
                        }

                    }
                });
                // The superclass update runs after the Runnable is posted, so movement and
                // animation for this frame happen before the queued collision check.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        enemyShipUFO.animate(100);
        // The ship is built with health 1. The health-based flashing branch above can only trigger
        // if setHealth is raised elsewhere.
        enemyShipUFO.setHealth(1);

        // deepCopy gives the explosion and the bullet their own texture regions, so their
        // animation frames are not shared with other users of the same resource.
        enemyExplosionUFO = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);


        enemyBulletUFO = new EnemyShipBullet((-175), 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                        /*---- If Player Collides Withe EnemyShipBullet --------*/
                        if (player.getCollisionBody().collidesWith(enemyBulletUFO) && !dead && !isSpeed) {

                            enemyBulletUFO.clearEntityModifiers();
                            // The bullet is parked at the off-screen x so the x <= -174 check
                            // below stops its updates.
                            enemyBulletUFO.setPosition((-175), 100);

                            if (!player.decreaseHealth(hearth)) {
                                die();
                            }
                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO)) {

                            enemyBulletUFO.setVisible(false);
                            enemyBulletUFO.clearEntityModifiers();
                            enemyBulletUFO.setPosition((-175), enemyBulletUFO.getY());

                        }

                        if(enemyBulletUFO.getX() <= -174)
                            enemyBulletUFO.setIgnoreUpdate(true);
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // Culling skips drawing these sprites while they sit off camera, which is where they stay
        // parked between uses.
        enemyBulletUFO.setCullingEnabled(true);
        enemyShipUFO.setCullingEnabled(true);
        enemyExplosionUFO.setCullingEnabled(true);

        // Attach order sets draw order: the bullet is drawn under the ship, and the explosion on
        // top of both.
        attachChild(enemyBulletUFO);
        attachChild(enemyShipUFO);
        attachChild(enemyExplosionUFO);
    }


}
