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

public class GameScene extends BaseScene implements IOnSceneTouchListener {
    boolean dead, isSpeed;
    Random r;
    Queue<Sprite> bulletList;
    int randomNumber;
    private int destroyedAlienShipCount;
    Sprite pBulletSprite;

    AnimatedSprite powerUpBigDestroy;
    EnemyShipBullet enemyBullet2;
    EnemyShipBullet enemyBullet3;
    EnemyShipExplosion enemyExplosion3;
    EnemyShip enemyShip3;
    Missile fireMissile;
    Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
    Coin[] coin2;
    Hearth hearth;

    private Player player;

    // Builds the third enemy ship, its bullet and its explosion; each frame checks their
    // collisions with the player, the player's bullets and the missiles.
    private void createEnemyShip3() {
        enemyShip3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip3Region, 3, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Collision handling is queued to the update thread instead of running inline, and
                // a new Runnable is queued on every frame this ship updates. Any state it changes
                // (position, visibility, health) is seen from the next frame on.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship kills the player outright, unless the player is
                        // already dead or in speed mode.
                        if (player.getCollisionBody().collidesWith(enemyShip3.getBody()) && !dead && !isSpeed) {
                            die();
                        }
                        if (powerUpBigDestroy != null) {
                            if (powerUpBigDestroy.collidesWith(enemyShip3.getBody())) {
                                enemyShip3.setVisible(false);
                                enemyShip3.clearEntityModifiers();
                                // The big-destroy power-up removes the ship without a kill. There
                                // is no counter increment, no reward and no explosion. The ship is
                                // moved to x = -175 with its y kept, and the check below then
                                // stops its updates.
                                enemyShip3.setPosition(-175, enemyShip3.getY());
                            }
                        }
                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {

                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(enemyShip3.getBody())) {
                                createBulletExp(pBulletSprite,true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // The bullet is parked off-screen and stops updating so it cannot
                                // hit this ship again on a later frame. It stays in bulletList.
                                pBulletSprite.setPosition(900, 100);
                                if (enemyShip3.decreaseHealth()) {
                                    enemyShip3.setAlpha(0.3f);
                                    // A surviving hit first sets alpha to 0.3 as a damage flash.
                                    // When the modifier finishes, alpha is restored to 1 so the
                                    // ship never stays faded.
                                    enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShip3.setAlpha(1f);
                                        }
                                    });
                                } else {
                                    int min = 1;
                                    // This gives a value from 1 to 100. Exactly 25 of those values
                                    // are divisible by 4, so a kill spawns a power-up 25% of the
                                    // time and coins the other 75%.
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                        //Bonus Index is 8 to 11.
                                    } else {
                                        // Coins at indices 8 to 11 belong to this ship, so coin2
                                        // must hold at least 12 entries. The index is also passed
                                        // to move(), which gives each of the four coins its own
                                        // path.
                                        for (int i = 8; i < 12; i++) {
                                            coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());

                                    // Every kill path increments this counter before dieSelf(), so
                                    // the explosion and reward use the position the ship had at
                                    // the moment of the kill.
                                    destroyedAlienShipCount++;
                                    enemyShip3.dieSelf();
                                }
                            }
                        }
                        // A missile counts only while getActive2() is true and the player is
                        // alive. The hit is found by sprite overlap with the ship itself, not its
                        // body.
                        if (fireMissile.collidesWith(enemyShip3) && !dead && fireMissile.getActive2()) {       //Artificial collide detect
                            createMissileExp(fireMissile,true,1);
                            // The spent missile is sent back to the player, half the player's
                            // height above the player's y.
                            fireMissile.dieSelf(player.getX(), player.getY()-player.getHeight()/2f);
                            // Missiles take health through decreaseHealthTriple() instead of
                            // decreaseHealth(). A false result means the ship is destroyed and
                            // takes the reward branch.
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                    //Bonus Index is 8 to 11.
                                } else {
                                    for (int i = 8; i < 12; i++) {
                                        coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                destroyedAlienShipCount++;
                                enemyShip3.dieSelf();
                            }
                        }
                        // The three triple missiles repeat the single-missile logic. Only the last
                        // argument to createMissileExp differs: 1, 2 or 3.
                        if (fireMissileTriple.collidesWith(enemyShip3) && !dead && fireMissileTriple.getActive2()) {       //Multi missile//Artificial collide detect
                            createMissileExp(fireMissileTriple,true,1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY()-player.getHeight()/2f);
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                    //Bonus Index is 8 to 11.
                                } else {
                                    for (int i = 8; i < 12; i++) {
                                        coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                destroyedAlienShipCount++;
                                enemyShip3.dieSelf();
                            }
                        }
                        if (fireMissileTriple2.collidesWith(enemyShip3) && !dead && fireMissileTriple2.getActive2()) {       //Multi missile//Artificial collide detect
                            createMissileExp(fireMissileTriple2,true,2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY()-player.getHeight()/2f);
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                    //Bonus Index is 8 to 11.
                                } else {
                                    for (int i = 8; i < 12; i++) {
                                        coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                destroyedAlienShipCount++;
                                enemyShip3.dieSelf();
                            }
                        }
                        if (fireMissileTriple3.collidesWith(enemyShip3) && !dead && fireMissileTriple3.getActive2()) {       //Multi missile//Artificial collide detect
                            createMissileExp(fireMissileTriple3,true,3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY()-player.getHeight()/2f);
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                    //Bonus Index is 8 to 11.
                                } else {
                                    for (int i = 8; i < 12; i++) {
                                        coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                destroyedAlienShipCount++;
                                enemyShip3.dieSelf();
                            }
                        }
                        // -175 is where the ship is created and parked. Testing for <= -174 leaves
                        // a margin for float drift, so a parked ship stops updating.
                        if (enemyShip3.getX() <= -174) {
                            enemyShip3.setIgnoreUpdate(true);
                        }
                        // The ship can fire only while its x is in the 20-pixel window from 700 to
                        // 720. canMove() keeps a bullet already in flight from being restarted on
                        // each frame in that window.
                        if(enemyShip3.getX() <= 720 && enemyShip3.getX() >= 700){
                            if(enemyBullet3.canMove()) enemyBullet3.move(enemyShip3.getX(), enemyShip3.getY());
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        enemyShip3.animate(100);
        // With 4 health, bullet hits lower health via decreaseHealth() and missile hits via
        // decreaseHealthTriple().
        enemyShip3.setHealth(4);
        // The explosion and bullet get deep copies of their texture regions, so their animation
        // state is not shared with other users of the same regions.
        enemyExplosion3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
        enemyBullet3 = new EnemyShipBullet(-175,200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // A bullet hit resets the bullet to x = -175 and costs the player one
                        // heart. The player dies only when decreaseHealth() returns false.
                        if (player.getCollisionBody().collidesWith(enemyBullet3) && !dead && !isSpeed) {
                                enemyBullet3.clearEntityModifiers();
                                enemyBullet3.setPosition(-175,100);
                                if(!player.decreaseHealth(hearth)) die();
                        }
                        if (powerUpBigDestroy != null) {
                            if (powerUpBigDestroy.collidesWith(enemyBullet3)) {
                                enemyBullet3.setVisible(false);
                                enemyBullet3.clearEntityModifiers();
                                enemyBullet3.setPosition(-175,enemyBullet3.getY());
                            }
                        }
                        // A bullet parked at -175 stops updating until move() is called again.
                        if (enemyBullet3.getX() <= -174) {
                            enemyBullet3.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing these sprites while they sit off-screen, which is where they are
        // parked between uses.
        enemyBullet3.setCullingEnabled(true);
        enemyShip3.setCullingEnabled(true);
        enemyExplosion3.setCullingEnabled(true);
        // Children draw in the order they are attached: first the bullet, then the ship, then the
        // explosion on top.
        attachChild(enemyBullet3);
        attachChild(enemyShip3);
        attachChild(enemyExplosion3);
    }
}
