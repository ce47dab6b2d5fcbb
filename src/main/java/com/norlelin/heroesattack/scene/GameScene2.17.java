package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.EnemyShip2;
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

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private Player player;
    Hearth hearth;
    EnemyShip2[] enemyShips;
    EnemyShipExplosion[] enemyExplosions;
    EnemyShipBullet[] enemyBullets;
    Sprite pBulletSprite;
    boolean dead,isSpeed;
    AnimatedSprite powerUpBigDestroy;
    Coin[] coin4;
    private int destroyedAlienShipCount;
    Missile fireMissile;
    Missile2 fireMissileTriple,fireMissileTriple2,fireMissileTriple3;
    //list to store the bullet objects
    Queue<Sprite> bulletList;
    Random r;

    int randomNumber;

    private void createEnemyShips(){

        // create enemy ships and bullets, explosions
        int coinDownLimit =0;
        for (int a =0; a < 10; a++) {
            // The loop counter is copied into a final local because the anonymous classes below
            // capture it, and Java only lets them capture final or effectively final locals.
            final int i = a;
            // Captured at creation time, so ship i always drops coins coin4[4*i] to coin4[4*i+3].
            // For example, ship 3 uses coin4[12..15]. With ten ships, coin4 must hold at least 40
            // entries, and no two ships share a coin slice.
            final int coinIter = coinDownLimit;
            // Each ship is created at x = -175 with a deep copy of the shared region, so its
            // animation frames advance independently of the other ships.
            enemyShips[i] = new EnemyShip2(-175,200, resourcesManager.gEnemyShip5Region.deepCopy(), 6, vbom) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {
                    // The collision checks are posted to the update thread instead of running
                    // inline in this frame's update. Positions and visibility changed here
                    // therefore take effect on the engine's update thread.
                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {

                            // Touching a ship kills the player outright, with no heart loss. This
                            // is skipped while dead, to avoid a second die(), and while isSpeed is
                            // set.
                            if(player.getCollisionBody().collidesWith(enemyShips[i].getBody()) && !dead && !isSpeed){
                                die();
                            }

                            // powerUpBigDestroy is null whenever that power-up is not on screen,
                            // so the null check must come before collidesWith. A ship it touches
                            // is hidden and parked at x = -175 without an explosion, coins or a
                            // kill count.
                            if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShips[i].getBody())){
                                enemyShips[i].setVisible(false);
                                enemyShips[i].clearEntityModifiers();
                                enemyShips[i].setPosition(-175,enemyShips[i].getY());
                            }

                            //check all the bullets
                            Iterator<Sprite> bi = bulletList.iterator();
                            while (bi.hasNext()) {
                                pBulletSprite = bi.next();

                                if (pBulletSprite.collidesWith(enemyShips[i].getBody())) {


                                    createBulletExp(pBulletSprite,true);
                                    //if collided then make bullet invisible
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);

                                    // The bullet is also moved off its current spot, so it cannot
                                    // register a second hit before it is reused.
                                    pBulletSprite.setPosition(900f,100f);
                                    // While the ship still has health left, it flashes. Alpha
                                    // jumps to 0.3 and the modifier runs for 0.5 s, then alpha is
                                    // forced back to 1.0 when it finishes.
                                    if (enemyShips[i].decreaseHealth()){
                                        enemyShips[i].setAlpha(0.3f);
                                        enemyShips[i].registerEntityModifier(new AlphaModifier(0.5f,9.99f,1) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem) {
                                                enemyShips[i].setAlpha(1.0f);
                                            }
                                        });


                                    }else {


                                         // The value is uniform in 1..100. Exactly 25 of those
                                         // values are multiples of 4, so a kill drops a power-up
                                         // 25% of the time and otherwise drops this ship's four
                                         // coins.
                                         int randomNumber = 1 + r.nextInt(100);

                                       if(randomNumber%4==0) {

                                           shootPUCollect(enemyShips[i].getX(),enemyShips[i].getY());

                                        } else {
                                           for (int t=coinIter;t<coinIter+4;t++){
                                               coin4[t].setPosition(enemyShips[i].getX(), enemyShips[i].getY());
                                               coin4[t].setVisible(true);
                                               // Each coin is given its own absolute index t, so
                                               // the four coins from one ship receive different
                                               // move arguments.
                                               coin4[t].move(t);
                                           }



                                       }

                                        // The explosion is placed before dieSelf() so it uses the
                                        // ship's position at the moment of death. The kill counter
                                        // is raised once per destroyed ship.
                                        enemyExplosions[i].exploit(enemyShips[i].getX(),enemyShips[i].getY());
                                        destroyedAlienShipCount ++;
                                        enemyShips[i].dieSelf();



                                    }

                                }
                            }

                            // Missile hits use decreaseHealthTriple() rather than
                            // decreaseHealth(). The missile is sent back to just above the
                            // player's centre after hitting, and only counts while getActive2() is
                            // true and the player is alive.
                            if(fireMissile.collidesWith(enemyShips[i]) && !dead && fireMissile.getActive2()){
                                createMissileExp(fireMissile,true,1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                if (enemyShips[i].decreaseHealthTriple()){
                                    enemyShips[i].setAlpha(0.3f);
                                    enemyShips[i].registerEntityModifier(new AlphaModifier(0.5f,9.99f,1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i].setAlpha(1.0f);
                                        }
                                    });
                                }else {
                                    int randomNumber = 1 + r.nextInt(100);
                                    if(randomNumber%4==0) {
                                        shootPUCollect(enemyShips[i].getX(),enemyShips[i].getY());
                                    }else {
                                        for (int t=coinIter;t<coinIter+4;t++){
                                            coin4[t].setPosition(enemyShips[i].getX(), enemyShips[i].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }

                                    }

                                    enemyExplosions[i].exploit(enemyShips[i].getX(),enemyShips[i].getY());
                                    destroyedAlienShipCount ++;
                                    enemyShips[i].dieSelf();
                                }

                            }
                            // The three triple missiles repeat the single-missile handling. The
                            // third argument to createMissileExp (1, 2 or 3) is the only thing
                            // that differs between them.
                            if(fireMissileTriple.collidesWith(enemyShips[i]) && !dead && fireMissileTriple.getActive2()){
                                createMissileExp(fireMissileTriple,true,1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                if (enemyShips[i].decreaseHealthTriple()){
                                    enemyShips[i].setAlpha(0.3f);
                                    enemyShips[i].registerEntityModifier(new AlphaModifier(0.5f,9.99f,1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i].setAlpha(1.0f);
                                        }
                                    });
                                }else {
                                    int randomNumber = 1 + r.nextInt(100);
                                    if(randomNumber%4==0) {
                                        shootPUCollect(enemyShips[i].getX(),enemyShips[i].getY());
                                    }else {
                                        for (int t=coinIter;t<coinIter+4;t++){
                                            coin4[t].setPosition(enemyShips[i].getX(), enemyShips[i].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }

                                    }

                                    enemyExplosions[i].exploit(enemyShips[i].getX(),enemyShips[i].getY());
                                    destroyedAlienShipCount ++;
                                    enemyShips[i].dieSelf();
                                }

                            }
                            if(fireMissileTriple2.collidesWith(enemyShips[i]) && !dead && fireMissileTriple2.getActive2()){
                                createMissileExp(fireMissileTriple2,true,2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                if (enemyShips[i].decreaseHealthTriple()){
                                    enemyShips[i].setAlpha(0.3f);
                                    enemyShips[i].registerEntityModifier(new AlphaModifier(0.5f,9.99f,1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i].setAlpha(1.0f);
                                        }
                                    });
                                }else {
                                    int randomNumber = 1 + r.nextInt(100);
                                    if(randomNumber%4==0) {
                                        shootPUCollect(enemyShips[i].getX(),enemyShips[i].getY());
                                    }else {
                                        for (int t=coinIter;t<coinIter+4;t++){
                                            coin4[t].setPosition(enemyShips[i].getX(), enemyShips[i].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }

                                    }

                                    enemyExplosions[i].exploit(enemyShips[i].getX(),enemyShips[i].getY());
                                    destroyedAlienShipCount ++;
                                    enemyShips[i].dieSelf();
                                }

                            }
                            if(fireMissileTriple3.collidesWith(enemyShips[i]) && !dead && fireMissileTriple3.getActive2()){
                                createMissileExp(fireMissileTriple3,true,3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                if (enemyShips[i].decreaseHealthTriple()){
                                    enemyShips[i].setAlpha(0.3f);
                                    enemyShips[i].registerEntityModifier(new AlphaModifier(0.5f,9.99f,1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i].setAlpha(1.0f);
                                        }
                                    });
                                }else {
                                    int randomNumber = 1 + r.nextInt(100);
                                    if(randomNumber%4==0) {
                                        shootPUCollect(enemyShips[i].getX(),enemyShips[i].getY());
                                    }else {
                                        for (int t=coinIter;t<coinIter+4;t++){
                                            coin4[t].setPosition(enemyShips[i].getX(), enemyShips[i].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }

                                    }

                                    enemyExplosions[i].exploit(enemyShips[i].getX(),enemyShips[i].getY());
                                    destroyedAlienShipCount ++;
                                    enemyShips[i].dieSelf();
                                }

                            }
                            // A ship at or left of x = -174, including one parked at -175, stops
                            // updating. Its collision checks and its shooting both stop until
                            // something re-enables updates.
                            if(enemyShips[i].getX() <=  - 174f){enemyShips[i].setIgnoreUpdate(true);}
                            // shoot bullets
                            if(enemyShips[i].getX() <= 720f && enemyShips[i].getX() >= 700f && enemyBullets[i].canMove()){
                                enemyBullets[i].move(enemyShips[i].getX(),enemyShips[i].getY());
                            }

                        }
                    });
                    // The superclass update still runs every frame, so movement and animation
                    // continue regardless of the posted checks.
                    super.onManagedUpdate(pSecondsElapsed);
                }
            };





            enemyShips[i].animate(100);
            // Every ship in this scene starts with health 1.
            enemyShips[i].setHealth(1);
            enemyExplosions[i] = new EnemyShipExplosion(100,200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1,vbom);
            enemyBullets[i] = new EnemyShipBullet(-175,200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {
                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            // A bullet hit is resolved by parking the bullet at x = -175 before
                            // the player's health is reduced. die() runs only when decreaseHealth
                            // reports that no health is left.
                            if (player.getCollisionBody().collidesWith(enemyBullets[i]) && !dead && !isSpeed) {
                                enemyBullets[i].clearEntityModifiers();
                                enemyBullets[i].setPosition(-175, 100);


                                if (!player.decreaseHealth(hearth)) {
                                    die();
                                }
                            }
                            // The big-destroy power-up removes enemy bullets the same way it
                            // removes ships, without harming the player.
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullets[i])) {
                                enemyBullets[i].setVisible(false);
                                enemyBullets[i].clearEntityModifiers();
                                enemyBullets[i].setPosition(-175, enemyBullets[i].getY());
                            }
                            // Like the ships, a bullet parked at -175 stops updating until it is
                            // fired again.
                            if (enemyBullets[i].getX() <= -174f) {
                                enemyBullets[i].setIgnoreUpdate(true);
                            }
                        }
                    });
                    super.onManagedUpdate(pSecondsElapsed);
                }
            };
            // Culling lets the engine skip drawing ships, bullets and explosions while they sit
            // off screen at x = -175.
            enemyBullets[i].setCullingEnabled(true);
            enemyShips[i].setCullingEnabled(true);
            enemyExplosions[i].setCullingEnabled(true);
            // Attach order sets draw order, so bullets are drawn under ships and explosions are
            // drawn over them.
            attachChild(enemyBullets[i]);
            attachChild(enemyShips[i]);
            attachChild(enemyExplosions[i]);

           // This advances each ship's coin slice by four, matching the four coins dropped per
           // kill.
           coinDownLimit += 4;

        }
    }





}
