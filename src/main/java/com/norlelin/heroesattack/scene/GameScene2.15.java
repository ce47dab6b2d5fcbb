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
 * Game scene that builds the fourth UFO enemy, its bullet and its explosion, and wires their
 * per-frame collision checks against the player, the player's bullets, the missiles and the
 * big-bomb power-up.
 */
public class GameScene2 extends BaseScene implements IOnSceneTouchListener{

    // game scene variables
    AnimatedSprite powerUpBigDestroy;
    private Player player;

    // missiles and enemy ship
    Missile fireMissile;
    Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
    EnemyShip enemyShipUFO4;
    EnemyShipBullet enemyBulletUFO4;
    EnemyShipExplosion enemyExplosionUFO4;

    // other variables
    Sprite pBulletSprite;
    int randomNumber;
    Coin[] coin2;
    Hearth hearth;
    Queue<Sprite> bulletList;
    Random r;
    boolean dead, isSpeed;

    /**
     * Counts UFOs destroyed by player fire. It goes up once per kill, whether the kill came from a
     * bullet or a missile, but not for big-bomb removals.
     */
    private int destroyedAlienShipCount;

    /**
     * Creates the UFO with its bullet and explosion and attaches all three to the scene. Every
     * collision rule for this enemy lives in the two update overrides below.
     */
    private void createEnemyShipUFO4() {
        enemyShipUFO4 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // The collision work is queued onto the update thread rather than run inline, so
                // it acts on entity state outside this update pass.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if(player.getCollisionBody().collidesWith(enemyShipUFO4.getBody())) {
                            // A dash (isSpeed) makes the player immune to ramming, and a player
                            // who is already dead cannot die twice.
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        // kill alien with big bomb
                        if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO4.getBody())) {
                            // The big bomb removes the ship without a kill. No coins, explosion or
                            // counter change follow, and the ship is moved back to its start x of
                            // -175.
                            enemyShipUFO4.setVisible(false);
                            enemyShipUFO4.clearEntityModifiers();

                            // reset enemy ship to its start position
                            enemyShipUFO4.setPosition(-175, enemyShipUFO4.getY());
                        }

                        // Every queued player bullet is tested against the ship, so several
                        // bullets can hit in the same pass.
                        Iterator<Sprite> iterator = bulletList.iterator();
                        while (iterator.hasNext()) {
                            pBulletSprite = iterator.next();

                            // player single bullet collision
                            if (pBulletSprite.collidesWith(enemyShipUFO4.getBody())) {
                                // The explosion is created before the bullet is hidden and moved,
                                // so it uses the bullet's position at impact.
                                createBulletExp(pBulletSprite, true);

                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);

                                // The bullet is parked off screen and stops updating, which keeps
                                // it from hitting again until it is fired anew.
                                pBulletSprite.setPosition(900, 100);

                                // When decreaseHealth returns true the ship survives. It is set to
                                // alpha 0.3, then an AlphaModifier runs from 9.99 to 1 over half a
                                // second, and its finish handler forces alpha back to exactly 1.
                                if (enemyShipUFO4.decreaseHealth()) {
                                    enemyShipUFO4.setAlpha(0.3f);

                                    enemyShipUFO4.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO4.setAlpha(1f);
                                        }
                                    });
                                }
                                else {

                                    // >>> COINS

                                    int min = 1;
                                    int max = 100;

                                    // This local shadows the randomNumber field. It is uniform
                                    // over 1..100, so nextInt(100) + 1 gives that range.
                                    int randomNumber = r.nextInt((max - min) + 1) + min;

                                    // one in four: power-up, otherwise coins
                                    if ((randomNumber % 4) == 0) {
                                        // Multiples of 4 in 1..100 are 25 of the 100 values, so a
                                        // kill drops a power-up exactly 25% of the time.
                                        shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                    }
                                    else {
                                        // Coin slots 28 to 31 belong to this ship. Four coins
                                        // start at the ship's position, and each moves according
                                        // to its own index.
                                        for (int i=28; i<32; i++) {
                                            coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    // <<< COINS

                                    enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());

                                    destroyedAlienShipCount++;

                                    // The ship is reset only after its position has been read for
                                    // the coins and the explosion.
                                    enemyShipUFO4.dieSelf();
                                }

                            }
                        }

                        // FIRE MISSILE COLLISION
                        if(fireMissile.collidesWith(enemyShipUFO4)) {
                            // getActive2 gates the hit, so a missile that has already struck or is
                            // not in flight deals no damage.
                            if (!dead && fireMissile.getActive2()) {

                                createMissileExp(fireMissile, true, 1);
                                // The missile is sent back to the player's nose: player x, and
                                // player y minus half the player height.
                                fireMissile.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                // alien survives the missile hit
                                if (enemyShipUFO4.decreaseHealthTriple()) {
                                    enemyShipUFO4.setAlpha(0.3f);

                                    enemyShipUFO4.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO4.setAlpha(1f);
                                        }
                                    });
                                }
                                else {

                                    // COINS
                                    int min = 1;
                                    int max = 100;

                                    int randomNumber = r.nextInt((max - min) + 1) + min;

                                    // one in four: power-up, otherwise coins
                                    if ((randomNumber % 4) == 0) {
                                        shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                    }
                                    else {
                                        for (int i=28; i<32; i++) {
                                            coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());

                                    destroyedAlienShipCount++;

                                    enemyShipUFO4.dieSelf();
                                }
                            }
                        }

                        // FIRE MISSILE TRIPLE COLLISION - first
                        if(fireMissileTriple.collidesWith(enemyShipUFO4)) {
                            if (!dead && fireMissileTriple.getActive2()) {

                                // The last argument tells createMissileExp which missile of the
                                // triple shot exploded: 1, 2 or 3.
                                createMissileExp(fireMissileTriple, true, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));


                                // alien survives the missile hit
                                if (enemyShipUFO4.decreaseHealthTriple()) {
                                    enemyShipUFO4.setAlpha(0.3f);

                                    enemyShipUFO4.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO4.setAlpha(1f);
                                        }
                                    });
                                }
                                else {

                                    // COINS
                                    int min = 1;
                                    int max = 100;

                                    int randomNumber = r.nextInt((max - min) + 1) + min;

                                    // one in four: power-up, otherwise coins
                                    if ((randomNumber % 4) == 0) {
                                        shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                    }
                                    else {
                                        for (int i=28; i<32; i++) {
                                            coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());

                                    destroyedAlienShipCount++;

                                    enemyShipUFO4.dieSelf();
                                }
                            }
                        }

                        // FIRE MISSILE TRIPLE COLLISION - second
                        if(fireMissileTriple2.collidesWith(enemyShipUFO4)) {
                            if (!dead && fireMissileTriple2.getActive2()) {

                                // Each triple missile is checked on its own, so all three can
                                // strike the ship in the same pass.
                                createMissileExp(fireMissileTriple2, true, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                // alien survives the missile hit
                                if (enemyShipUFO4.decreaseHealthTriple()) {
                                    enemyShipUFO4.setAlpha(0.3f);

                                    enemyShipUFO4.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO4.setAlpha(1f);
                                        }
                                    });
                                }
                                else {

                                    // COINS
                                    int min = 1;
                                    int max = 100;

                                    int randomNumber = r.nextInt((max - min) + 1) + min;

                                    // one in four: power-up, otherwise coins
                                    if ((randomNumber % 4) == 0) {
                                        shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                    }
                                    else {
                                        for (int i=28; i<32; i++) {
                                            coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());

                                    destroyedAlienShipCount++;

                                    enemyShipUFO4.dieSelf();
                                }
                            }
                        }

                        // FIRE MISSILE TRIPLE COLLISION - third
                        if(fireMissileTriple3.collidesWith(enemyShipUFO4)) {
                            if (!dead && fireMissileTriple3.getActive2()) {

                                createMissileExp(fireMissileTriple3, true, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                // alien survives the missile hit
                                if (enemyShipUFO4.decreaseHealthTriple()) {
                                    enemyShipUFO4.setAlpha(0.3f);

                                    enemyShipUFO4.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO4.setAlpha(1f);
                                        }
                                    });

                                }
                                else {

                                    // COINS
                                    int min = 1;
                                    int max = 100;

                                    int randomNumber = r.nextInt((max - min) + 1) + min;

                                    // one in four: power-up, otherwise coins
                                    if ((randomNumber % 4) == 0) {
                                        shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                    }
                                    else {
                                        for (int i=28; i<32; i++) {
                                            coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());

                                    destroyedAlienShipCount++;

                                    enemyShipUFO4.dieSelf();
                                }
                            }
                        }


                        // The ship starts at x -175. At or left of -174 it stops updating, with a
                        // one-pixel margin, so a ship at its start position stays idle.
                        if (enemyShipUFO4.getX() <= -174) {
                            enemyShipUFO4.setIgnoreUpdate(true);
                        }

                        // fire the enemy bullet while the ship passes this band
                        if (enemyShipUFO4.getX() <= 720 && enemyShipUFO4.getX() >= 700) {
                            if (enemyBulletUFO4.canMove()) {
                                enemyBulletUFO4.move(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                            }
                        }
                    }
                });

                // The base update runs after the collision work has been queued.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // Frames advance every 100 ms.
        enemyShipUFO4.animate(100);
        enemyShipUFO4.setHealth(1);

        enemyExplosionUFO4 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);

        // The enemy bullet shares the ship's -175 start x and its -174 idle rule.
        enemyBulletUFO4 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(player.getCollisionBody().collidesWith(enemyBulletUFO4)) {
                            // Bullet hits are ignored while the player is dead or dashing.
                            if (!dead && !isSpeed) {
                                enemyBulletUFO4.clearEntityModifiers();

                                // The bullet is stopped and returned to the start x before damage
                                // is applied, so the same bullet cannot hit again.
                                enemyBulletUFO4.setPosition(-175, 100);

                                // When decreaseHealth returns false, the player has no health left
                                // and dies.
                                if (!player.decreaseHealth(hearth)) {
                                    die();
                                }
                            }
                        }

                        // remove enemy bullet with big bomb
                        if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO4)) {
                            // The big bomb clears the bullet without harming the player.
                            enemyBulletUFO4.setVisible(false);
                            enemyBulletUFO4.clearEntityModifiers();

                            // reset enemy bullet to its start position
                            enemyBulletUFO4.setPosition(-175, enemyBulletUFO4.getY());
                        }

                        if (enemyBulletUFO4.getX() <= -174) {
                            enemyBulletUFO4.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // Culling skips drawing while these entities are off screen, which covers their parked
        // positions.
        enemyBulletUFO4.setCullingEnabled(true);
        enemyShipUFO4.setCullingEnabled(true);
        enemyExplosionUFO4.setCullingEnabled(true);

        // Children are drawn in attach order, so the explosion draws over the ship and the ship
        // draws over its bullet.
        attachChild(enemyBulletUFO4);
        attachChild(enemyShipUFO4);
        attachChild(enemyExplosionUFO4);
    }

}
