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
    Coin[] coin2;
    EnemyShipBullet enemyBulletClone;
    EnemyShipExplosion enemyExplosionClone;
    EnemyShip enemyShipClone;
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

    /**
     * Builds one reusable enemy ship, its explosion and its bullet, wires their per-frame
     * collision handling, and attaches all three to the scene. Every handler refers to the fields
     * enemyShipClone and enemyBulletClone rather than to its own instance, so reassigning those
     * fields redirects the checks.
     */
    private void createEnemyShipClone() {
        enemyShipClone = new EnemyShip(-175, 200, resourcesManager.gEnemyShipRegion.deepCopy(), 6, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // Collision work is queued with runOnUpdateThread instead of running inline, so it
                // executes after the current update pass rather than while the scene is updating
                // its children.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship kills the player outright instead of costing health;
                        // an invulnerable speed state or an already dead player skips this.
                        if (player.getCollisionBody().collidesWith(enemyShipClone.getBody())) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }
                        // powerUpBigDestroy is null whenever that power-up is not active; while it
                        // is, it parks the ship at the off-screen spawn x without counting a kill
                        // or dropping rewards.
                        if (powerUpBigDestroy != null) {
                            if (powerUpBigDestroy.collidesWith(enemyShipClone.getBody())) {
                                enemyShipClone.setVisible(false);
                                enemyShipClone.clearEntityModifiers();
                                enemyShipClone.setPosition(-175, enemyShipClone.getY());
                            }
                        }
                        // Every bullet in the queue is tested each frame, including ones already
                        // parked; parked bullets sit at x 900, away from where ships fly.
                        Iterator<Sprite> bulletIterator = bulletList.iterator();
                        while (bulletIterator.hasNext()) {
                            pBulletSprite = bulletIterator.next();
                            if (pBulletSprite.collidesWith(enemyShipClone.getBody())) {
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // A spent bullet is hidden, frozen and moved off-screen rather
                                // than removed, so the queue keeps the same sprites for reuse.
                                pBulletSprite.setPosition(900, 100);
                                // A true result means the ship survived the hit; it flashes by
                                // dropping to alpha 0.3, running an AlphaModifier over 0.5 s, and
                                // being forced back to alpha 1 when that finishes.
                                if (enemyShipClone.decreaseHealth()) {
                                    enemyShipClone.setAlpha(0.3f);
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1);
                                        }
                                    });
                                } else {
                                    // The value is 1..100, and 25 of those are multiples of 4, so
                                    // a kill drops a power-up 25% of the time and four coins
                                    // otherwise.
                                    int randomNumber = r.nextInt(100) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    } else {
                                        // Exactly four coins are used, so coin2 must hold at least
                                        // four entries; each gets its index as the direction
                                        // passed to move.
                                        for (int i = 0; i < 4; i++) {
                                            coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    // The explosion reads the ship's position before dieSelf runs,
                                    // so it appears where the ship was destroyed.
                                    enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());
                                    destroyedAlienShipCount++;
                                    enemyShipClone.dieSelf();
                                }
                            }
                        }
                        // The single missile and each of the three triple missiles repeat the same
                        // damage and kill sequence; they differ only in the index passed to
                        // createMissileExp, which is 1 for the first two and 2 and 3 for the
                        // others.
                        if (fireMissile.collidesWith(enemyShipClone)) {
                            // getActive2 prevents a missile that was already spent in this frame
                            // from hitting again.
                            if (!dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, true, 1);
                                // dieSelf receives the point half a player height above the
                                // player's y, which is where the missile is reset to.
                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                // Missiles use decreaseHealthTriple instead of the bullet's
                                // decreaseHealth, so they can deal a different amount of damage.
                                if (enemyShipClone.decreaseHealthTriple()) {
                                    enemyShipClone.setAlpha(0.3f);
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1);
                                        }
                                    });
                                } else {
                                    int randomNumber = r.nextInt(100) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    } else {
                                        for (int i = 0; i < 4; i++) {
                                            coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());
                                    destroyedAlienShipCount++;
                                    enemyShipClone.dieSelf();
                                }
                            }
                        }
                        if (fireMissileTriple.collidesWith(enemyShipClone)) {
                            if (!dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, true, 1);
                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                if (enemyShipClone.decreaseHealthTriple()) {
                                    enemyShipClone.setAlpha(0.3f);
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1);
                                        }
                                    });
                                } else {
                                    int randomNumber = r.nextInt(100) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    } else {
                                        for (int i = 0; i < 4; i++) {
                                            coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());
                                    destroyedAlienShipCount++;
                                    enemyShipClone.dieSelf();
                                }
                            }
                        }
                        if (fireMissileTriple2.collidesWith(enemyShipClone)) {
                            if (!dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, true, 2);
                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                if (enemyShipClone.decreaseHealthTriple()) {
                                    enemyShipClone.setAlpha(0.3f);
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1);
                                        }
                                    });
                                } else {
                                    int randomNumber = r.nextInt(100) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    } else {
                                        for (int i = 0; i < 4; i++) {
                                            coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());
                                    destroyedAlienShipCount++;
                                    enemyShipClone.dieSelf();
                                }
                            }
                        }
                        if (fireMissileTriple3.collidesWith(enemyShipClone)) {
                            if (!dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, true, 3);
                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                if (enemyShipClone.decreaseHealthTriple()) {
                                    enemyShipClone.setAlpha(0.3f);
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1);
                                        }
                                    });
                                } else {
                                    int randomNumber = r.nextInt(100) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    } else {
                                        for (int i = 0; i < 4; i++) {
                                            coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());
                                    destroyedAlienShipCount++;
                                    enemyShipClone.dieSelf();
                                }
                            }
                        }
                        // -175 is the parking x used when the ship is created or destroyed; once
                        // it reaches -174 or less, updates stop so the parked ship does no further
                        // work.
                        if (enemyShipClone.getX() <= -174) {
                            enemyShipClone.setIgnoreUpdate(true);
                        }
                        // The ship fires only while its x is between 680 and 720, and only when
                        // the single shared bullet is free to move, so at most one enemy bullet is
                        // in flight.
                        if (enemyShipClone.getX() <= 700+20 && enemyShipClone.getX() >= 700-20) {
                            if (enemyBulletClone.canMove()) {
                                enemyBulletClone.move(enemyShipClone.getX(), enemyShipClone.getY());
                            }
                        }
                    }
                });
                // The parent update still runs every frame after the checks are queued, so
                // animation and movement modifiers continue.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        enemyShipClone.animate(100L);
        // With health 2, a ship survives its first hit and flashes, and the second hit kills it,
        // when each hit removes one point.
        enemyShipClone.setHealth(2);
        enemyExplosionClone = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
        enemyBulletClone = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike touching the ship, a bullet hit only removes health; the player
                        // dies only when decreaseHealth returns false, and the heart display is
                        // passed in so it can be updated.
                        if (player.getCollisionBody().collidesWith(enemyBulletClone)) {
                            if (!dead && !isSpeed) {
                                enemyBulletClone.clearEntityModifiers();
                                // The bullet is parked at the same off-screen x as the ship, which
                                // triggers the freeze check below.
                                enemyBulletClone.setPosition(-175, 100);
                                if (!player.decreaseHealth(hearth)) {
                                    die();
                                }
                            }
                        }
                        if (powerUpBigDestroy != null) {
                            if (powerUpBigDestroy.collidesWith(enemyBulletClone)) {
                                enemyBulletClone.setVisible(false);
                                enemyBulletClone.clearEntityModifiers();
                                enemyBulletClone.setPosition(-175, enemyBulletClone.getY());
                            }
                        }
                        if (enemyBulletClone.getX() <= -174) {
                            enemyBulletClone.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing while these entities are off-screen, which is where they spend
        // most of their time parked.
        enemyBulletClone.setCullingEnabled(true);
        enemyShipClone.setCullingEnabled(true);
        enemyExplosionClone.setCullingEnabled(true);
        // Children are drawn in the order they are attached, so the explosion draws above the ship
        // and the ship above its bullet.
        attachChild(enemyBulletClone);
        attachChild(enemyShipClone);
        attachChild(enemyExplosionClone);
    }

}
