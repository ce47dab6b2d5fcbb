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

    AnimatedSprite powerUpBigDestroy;
    private Player player;
    private int destroyedAlienShipCount;

    EnemyShip enemyShipUFO3;
    EnemyShipBullet enemyBulletUFO3;
    EnemyShipExplosion enemyExplosionUFO3;
    Queue<Sprite> bulletList;

    Random r;
    int randomNumber;
    boolean dead;
    boolean isSpeed;
    Missile fireMissile;
    Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;

    Sprite pBulletSprite;

    Hearth hearth;

    Coin[] coin2;

    /**
     * Builds the UFO enemy ship with its bullet and explosion and handles their
     * per-frame collisions with the player, bullets, missiles and the big-destroy power-up.
     */
    private void createEnemyShipUFO3() {
        enemyShipUFO3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Collision handling runs as a queued update-thread task, not inline in this
                // ship's update, so every check below sees the scene as it stands when the task
                // runs rather than mid-update.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship kills the player outright instead of costing health,
                        // and only when not already dead and not in the isSpeed state.
                        if (player.getCollisionBody().collidesWith(enemyShipUFO3.getBody())
                                && !dead && !isSpeed) {
                            die();
                        }
                        // The big-destroy power-up removes the ship without counting a kill or
                        // dropping a reward; it is parked at the same x of -175 used as the
                        // off-screen spawn spot.
                        if(powerUpBigDestroy != null && (powerUpBigDestroy.collidesWith(enemyShipUFO3.getBody()))) {
                            enemyShipUFO3.setVisible(false);
                            enemyShipUFO3.clearEntityModifiers();
                            enemyShipUFO3.setPosition(-175, enemyShipUFO3.getY());
                        }
                        // Each player bullet is checked against the ship, so several bullets
                        // hitting in one frame can each take health or trigger the kill branch.
                        Iterator<Sprite> iterator = bulletList.iterator();
                        while (iterator.hasNext()) {
                            pBulletSprite = iterator.next();

                            if(pBulletSprite.collidesWith(enemyShipUFO3.getBody())){
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // A spent bullet is hidden, frozen and moved to 900, 100, outside
                                // the play area, so it cannot collide again before it is reused.
                                pBulletSprite.setPosition(900, 100);

                                // A true result means the ship survived the hit; it flashes to
                                // alpha 0.3 and a modifier then brings it back to full alpha.
                                if (enemyShipUFO3.decreaseHealth()) {
                                    enemyShipUFO3.setAlpha(0.3f);
                                    // The modifier runs for 0.5 seconds from 9.99 to 1.0, and the
                                    // finish callback forces alpha to exactly 1.
                                    enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO3.setAlpha(1);

                                        }
                                    });
                                } else {

                                    // The roll is 1 to 100, and 25 of those values are multiples
                                    // of 4, so about one kill in four fires a collectible power-up
                                    // and the rest scatter coins.
                                    int randomNumber = 1 + r.nextInt(100);
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                    } else {
                                        // This ship always uses coin slots 24 to 27, so coin2 must
                                        // hold at least 28 entries; passing the index to move lets
                                        // each coin take its own path.
                                        for(int i = 24; i < 28; i ++) {
                                            coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                    // The kill is counted before dieSelf, so the count goes up
                                    // once for every time this branch runs.
                                    destroyedAlienShipCount += 1;
                                    enemyShipUFO3.dieSelf();
                                }
                            }
                        }

                        // The single missile applies the decreaseHealthTriple damage, and only
                        // while getActive2 is true, so a missile already used up cannot hit twice.
                        if (fireMissile.collidesWith(enemyShipUFO3) && !dead && fireMissile.getActive2()) {

                            createMissileExp(fireMissile, true, 1);
                            // After a hit the missile is sent back to just above the player's
                            // centre, half the player's height above its y.
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipUFO3.decreaseHealthTriple()) {
                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1);

                                    }
                                });
                            } else {

                                int randomNumber = 1 + r.nextInt(100);

                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for(int i = 24; i < 28; i ++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount += 1;
                                enemyShipUFO3.dieSelf();
                            }
                        }
                        // The three triple missiles repeat the single missile's hit logic; only
                        // the number passed to createMissileExp differs, 1, 2 and 3.
                        if (fireMissileTriple.collidesWith(enemyShipUFO3)
                                && !dead
                                && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, true, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShipUFO3.decreaseHealthTriple()) {
                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1);

                                    }
                                });
                            } else {
                                int randomNumber = 1 + r.nextInt(100);
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for(int i = 24; i < 28; i ++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount += 1;
                                enemyShipUFO3.dieSelf();
                            }
                        }
                        if (fireMissileTriple2.collidesWith(enemyShipUFO3)
                                && !dead
                                && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2, true, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShipUFO3.decreaseHealthTriple()) {
                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1);

                                    }
                                });
                            } else {
                                int randomNumber = 1 + r.nextInt(100);
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for(int i = 24; i < 28; i ++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount += 1;
                                enemyShipUFO3.dieSelf();
                            }
                        }
                        if (fireMissileTriple3.collidesWith(enemyShipUFO3)
                                && !dead
                                && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, true, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShipUFO3.decreaseHealthTriple()) {
                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1);

                                    }
                                });
                            } else {
                                int randomNumber = 1 + r.nextInt(100);
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for(int i = 24; i < 28; i ++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount += 1;
                                enemyShipUFO3.dieSelf();
                            }
                        }
                        // Once the ship is back at the x of -175, parked there, it stops updating,
                        // and with it these queued checks, until something turns updates back on.
                        if (enemyShipUFO3.getX() <= -174) {
                            enemyShipUFO3.setIgnoreUpdate(true);
                        }
                        // The ship fires only while its x is between 700 and 720 and the bullet
                        // reports it can move, so one pass across that band gives at most one
                        // shot.
                        if (enemyShipUFO3.getX() <= 720 && enemyShipUFO3.getX() >= 700 && enemyBulletUFO3.canMove()){
                            enemyBulletUFO3.move(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                        }

                    }
                });
                // The base update still has to run after the task is queued, or the ship's own
                // movement, animation and modifiers would stop.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // The frames change every 100 milliseconds, and health starts at 1, so a survivable hit
        // needs health to be raised elsewhere first.
        enemyShipUFO3.animate(100);
        enemyShipUFO3.setHealth(1);
        // Each object gets a deep copy of its texture region so its animation and frame state do
        // not follow other sprites that share the same region.
        enemyExplosionUFO3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
        enemyBulletUFO3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed){
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // An enemy bullet that hits the player is sent back to -175, 100 at once
                        // so it cannot take health again on the next frame.
                        if(player.getCollisionBody().collidesWith(enemyBulletUFO3) && !dead && !isSpeed){
                            enemyBulletUFO3.clearEntityModifiers();
                            enemyBulletUFO3.setPosition(-175, 100);
                            // decreaseHealth takes the hearth display and returns false when no
                            // health is left, and only then does the player die.
                            if (!player.decreaseHealth(hearth)) {
                                die();
                            }
                        }
                        if(powerUpBigDestroy != null && (powerUpBigDestroy.collidesWith(enemyBulletUFO3))) {
                            enemyBulletUFO3.setVisible(false);
                            enemyBulletUFO3.clearEntityModifiers();
                            enemyBulletUFO3.setPosition(-175, enemyBulletUFO3.getY());
                        }
                        if (enemyBulletUFO3.getX() <= -174) {
                            enemyBulletUFO3.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing these objects while they are off screen, which is where they wait
        // between uses.
        enemyBulletUFO3.setCullingEnabled(true);
        enemyShipUFO3.setCullingEnabled(true);
        enemyExplosionUFO3.setCullingEnabled(true);
        // Children are drawn in the order they are attached, so the explosion shows above the ship
        // and the ship above its bullet.
        attachChild(enemyBulletUFO3);
        attachChild(enemyShipUFO3);
        attachChild(enemyExplosionUFO3);
    }
}
