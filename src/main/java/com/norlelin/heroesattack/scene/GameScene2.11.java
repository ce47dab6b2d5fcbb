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
    EnemyShip enemyShipClone;
    EnemyShipExplosion enemyExplosionClone;
    EnemyShipBullet enemyBulletClone;
    Queue<Sprite> bulletList;
    AnimatedSprite powerUpBigDestroy;
    boolean dead;
    Coin coin2[];
    private Player player;
    private int destroyedAlienShipCount;

    boolean isSpeed;
    Sprite pBulletSprite;
    Random r;
    int randomNumber;

    Hearth hearth;
    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;

    // Builds the enemy ship, its bullet and its explosion, and wires their
    // per-frame collision and hit logic.
    private void createEnemyShipClone(){
        enemyShipClone = new EnemyShip(- 175, 200,resourcesManager.gEnemyShipRegion.deepCopy(),6, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // The hit checks are posted with runOnUpdateThread rather than run inline, so a
                // collision is handled on a later pass of the update thread, after this frame's
                // movement, and not in the middle of the scene's entity update.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship kills the player outright; there is no health check as
                        // with bullets. The speed state and an existing death both block it.
                        if (player.getCollisionBody().collidesWith(enemyShipClone.getBody()) && !dead && !isSpeed) {
                                die();
                        }
                        // The big-destroy power-up removes the ship without counting a kill or
                        // dropping anything. It parks the ship at x = -175, its off-screen start.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipClone.getBody())) {
                            enemyShipClone.setVisible(false);
                            enemyShipClone.clearEntityModifiers();
                            enemyShipClone.setPosition(-175, enemyShipClone.getY());
                        }
                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(enemyShipClone.getBody())) {
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // The spent bullet is hidden, frozen and parked at (900, 100) so
                                // it stays in bulletList for reuse and cannot hit this ship again
                                // on the next pass.
                                pBulletSprite.setPosition(900, 100);
                                // A true return means the ship survives this hit and only flashes;
                                // false means the kill path runs: drop, explosion, kill count,
                                // then dieSelf.
                                if (enemyShipClone.decreaseHealth()) {
                                    enemyShipClone.setAlpha(0.3f);
                                    // The modifier runs alpha from 0.5 to 9.99 over 1 second, and
                                    // onModifierFinished puts alpha back to 1.0 so the ship is
                                    // fully opaque again once the hit flash ends.
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1.0f);
                                        }
                                    });

                                }
                                else
                                {
                                    int min = 1;
                                    // r.nextInt(100) gives 0..99, so randomNumber is 1..100;
                                    // randomNumber%4==0 holds for 25 of those 100 values (4, 8,
                                    // ..., 100), so a kill drops a power-up one time in four and
                                    // coins the other three.
                                    int randomNumber = r.nextInt(100) + min;

                                    if (randomNumber%4==0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    }
                                    else
                                    {
                                        // Exactly four coins come out, indexes 0..3, so coin2 must
                                        // hold at least four Coin objects before any ship can be
                                        // killed; move(i) gives each one its own direction by
                                        // index.
                                        for(int i=0;i<4;i++)
                                        {
                                            coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    // The explosion and the coin or power-up drop read the ship's
                                    // position, so they run before dieSelf, which may move the
                                    // ship away.
                                    enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());
                                    destroyedAlienShipCount++;
                                    enemyShipClone.dieSelf();
                                }
                            }
                        }
                        // Missiles do triple-rated damage through decreaseHealthTriple, unlike a
                        // bullet's decreaseHealth. Each missile hit is ignored while the player is
                        // dead or the missile's getActive2() is false.
                        if (fireMissile.collidesWith(enemyShipClone) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile,true,1);
                            // The missile is sent back to a point above the player's centre:
                            // player Y minus half the player's height.
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1.0f);
                                    }
                                });

                            }
                            else
                            {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;

                                if (randomNumber%4==0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                }
                                else
                                {
                                    for(int i=0;i<4;i++)
                                    {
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
                        // This block and the two after it do the same work for the three
                        // triple-shot missiles. Only the last argument to createMissileExp
                        // changes: 1, 2 and 3.
                        if (fireMissileTriple.collidesWith(enemyShipClone) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple,true,1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1.0f);
                                    }
                                });

                            }
                            else
                            {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;

                                if (randomNumber%4==0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                }
                                else
                                {
                                    for(int i=0;i<4;i++)
                                    {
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
                        if (fireMissileTriple2.collidesWith(enemyShipClone) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2,true,2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1.0f);
                                    }
                                });

                            }
                            else
                            {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;

                                if (randomNumber%4==0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                }
                                else
                                {
                                    for(int i=0;i<4;i++)
                                    {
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
                        if (fireMissileTriple3.collidesWith(enemyShipClone) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3,true,3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1.0f);
                                    }
                                });

                            }
                            else
                            {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;

                                if (randomNumber%4==0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                }
                                else
                                {
                                    for(int i=0;i<4;i++)
                                    {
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

                        // The ship starts at -175; once it is back at -174 or less, whether parked
                        // or moved there, its updates stop until something re-enables them.
                        if (enemyShipClone.getX() <= -174) {
                            enemyShipClone.setIgnoreUpdate(true);
                        }
                        // The ship fires only while x is inside the 700..720 band and the bullet
                        // reports canMove. Because the bullet is a single object, at most one
                        // enemy shot is in flight at a time.
                        if (enemyShipClone.getX() <= 720 &&
                                enemyShipClone.getX() >= 700 && enemyBulletClone.canMove() )
                        {
                            enemyBulletClone.move(enemyShipClone.getX(), enemyShipClone.getY());
                        }
                    }

                    });

                super.onManagedUpdate(pSecondsElapsed);

            }
        };
        // The ship animates at 100 ms per frame.
        enemyShipClone.animate(100);
        // A health of 2 means the first hit only flashes the ship and the second destroys it. This
        // assumes decreaseHealth returns false once health reaches zero.
        enemyShipClone.setHealth(2);

        enemyExplosionClone = new EnemyShipExplosion(100, 200,resourcesManager.gEnemyExplosion2Region.deepCopy(),2, vbom);

        enemyBulletClone= new EnemyShipBullet(- 175, 200,resourcesManager.gEnemyBulletRegion.deepCopy(),1, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // A bullet hit costs one heart through decreaseHealth(hearth); the player
                        // dies only when that call returns false. The bullet is first pulled back
                        // to (-175, 100) so the same bullet cannot hit twice.
                        if (player.getCollisionBody().collidesWith(enemyBulletClone) && !dead && !isSpeed) {
                            enemyBulletClone.clearEntityModifiers();
                            enemyBulletClone.setPosition(-175, 100);
                           if( !player.decreaseHealth(hearth)) {
                               die();
                           }
                        }
                        // The big-destroy power-up wipes the bullet the same way it wipes the
                        // ship: hidden, modifiers cleared, parked off-screen at x = -175.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletClone)) {
                            enemyBulletClone.setVisible(false);
                            enemyBulletClone.clearEntityModifiers();
                            enemyBulletClone.setPosition(-175, enemyBulletClone.getY());
                        }
                        if (enemyBulletClone.getX() <= -174) {
                            enemyBulletClone.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        enemyBulletClone.setCullingEnabled(true);

        enemyShipClone.setCullingEnabled(true);
        enemyExplosionClone.setCullingEnabled(true);

        // The bullet is attached before the ship and the explosion, so it is drawn beneath both.
        attachChild(enemyBulletClone);
        attachChild(enemyShipClone);
        attachChild(enemyExplosionClone);

    }
}
