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
 * Scene that builds one enemy ship with its explosion and bullet, and checks their hits against
 * the player, the player's bullets and missiles, and the big-destroy power-up on every frame.
 */
public class GameScene2 extends BaseScene implements IOnSceneTouchListener
{

    private Player player;

    boolean dead;
    boolean isSpeed;

    EnemyShip enemyShip4;
    EnemyShipExplosion enemyExplosion4;
    EnemyShipBullet enemyBullet4;

    private int destroyedAlienShipCount;

    Sprite pBulletSprite;
    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;

    Hearth hearth;
    Coin[] coin2;
    AnimatedSprite powerUpBigDestroy;

    Random r;
    int randomNumber;
    Queue<Sprite> bulletList;

    private void createEnemyShip4()
    {
        enemyShip4 = new EnemyShip(-175f, 200f, resourcesManager.gEnemyShip4Region, 4, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed)
            {
                // The collision checks are posted to the update thread, so they run after this
                // frame's own update pass.
                engine.runOnUpdateThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        //If player collides with enemyShip4
                        if (player.getCollisionBody().collidesWith(enemyShip4.getBody()) && !dead && !isSpeed)
                        {
                            // Touching the ship kills the player outright, with no health check,
                            // unless the player is already dead or speeding.
                            die();
                        }

                        // powerUpBigDestroy may still be null, so it is checked first; a hit
                        // resets the ship to the parking spot off the left edge at x = -175
                        // without counting a kill or dropping loot.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip4.getBody()))
                        {
                            enemyShip4.setVisible(false);
                            enemyShip4.clearEntityModifiers();
                            enemyShip4.setPosition(-175, enemyShip4.getY());
                        }

                        // bulletList is walked with an iterator, but a bullet that hits is never
                        // removed from the queue; it is hidden, frozen and parked at (900, 100)
                        // instead.
                        Iterator<Sprite> iterator = bulletList.iterator();

                        while (iterator.hasNext())
                        {
                            // This writes to the shared field pBulletSprite rather than a local
                            // variable, so the field holds the last bullet checked.
                            pBulletSprite = iterator.next();

                            if (pBulletSprite.collidesWith(enemyShip4.getBody()))
                            {
                                createBulletExp(pBulletSprite, true);

                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // The bullet is parked at (900, 100) so it cannot hit this ship
                                // again on a later frame.
                                pBulletSprite.setPosition(900, 100);

                                // decreaseHealth returns true while the ship has health left, and
                                // that case only flashes the ship. A false return is the killing
                                // hit.
                                if (enemyShip4.decreaseHealth())
                                {
                                    enemyShip4.setAlpha(0.3f);
                                    // The ship is made faint at 0.3 and then faded back to 1; the
                                    // modifier's onModifierFinished sets alpha to 1 again in case
                                    // the fade ends elsewhere.
                                    enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
                                    {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem)
                                        {
                                            enemyShip4.setAlpha(1f);
                                        }
                                    });
                                }
                                else
                                {
                                    final int min = 1;
                                    // min + nextInt(100) gives a number from 1 to 100, and exactly
                                    // 25 of those are multiples of 4. So a power-up drops one time
                                    // in four, and coins drop the other times.
                                    final int randomNumber = min + r.nextInt(100);

                                    if (randomNumber % 4 == 0)
                                    {
                                        shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
                                    }
                                    else
                                    {
                                        // Coins 12 to 15 belong to this ship, so coin2 must have
                                        // at least 16 entries. Each coin gets its own index as its
                                        // move argument.
                                        for (int i = 12; i < 16; i++)
                                        {
                                            coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }


                                    // The explosion must be placed before dieSelf, while getX and
                                    // getY still give the place where the ship was destroyed.
                                    enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
                                    destroyedAlienShipCount++;
                                    enemyShip4.dieSelf();
                                }

                            }

                        }

                        // fireMissile is checked against the ship's sprite, not its body as the
                        // bullets are. A hit only counts while getActive2 is true.
                        if (fireMissile.collidesWith(enemyShip4) && !(dead))
                        {
                            if (fireMissile.getActive2())
                            {
                                createMissileExp(fireMissile, true, 1);

                                // The missile is sent back to just above the player's center, half
                                // the player's height up, ready to be fired again.
                                fireMissile.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                // Missiles use decreaseHealthTriple instead of decreaseHealth.
                                // With setHealth(5), how many hits the ship survives depends on
                                // how much each of these takes away.
                                if (enemyShip4.decreaseHealthTriple())
                                {
                                    enemyShip4.setAlpha(0.3f);
                                    enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
                                    {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem)
                                        {
                                            enemyShip4.setAlpha(1f);
                                        }
                                    });
                                }
                                else
                                {
                                    final int min = 1;
                                    final int randomNumber = min + r.nextInt(100);

                                    if (randomNumber % 4 == 0)
                                    {
                                        shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
                                    }
                                    else
                                    {
                                        for (int i = 12; i < 16; i++)
                                        {
                                            coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
                                    destroyedAlienShipCount++;
                                    enemyShip4.dieSelf();
                                }
                            }
                        }

                        // The three Missile2 projectiles repeat the single-missile logic. Only the
                        // last argument to createMissileExp changes: 1, 2 or 3.
                        if (fireMissileTriple.collidesWith(enemyShip4) && !(dead))
                        {
                            if (fireMissileTriple.getActive2())
                            {
                                createMissileExp(fireMissileTriple, true, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                if (enemyShip4.decreaseHealthTriple())
                                {
                                    enemyShip4.setAlpha(0.3f);
                                    enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
                                    {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem)
                                        {
                                            enemyShip4.setAlpha(1f);
                                        }
                                    });
                                }
                                else
                                {
                                    final int min = 1;
                                    final int randomNumber = min + r.nextInt(100);

                                    if (randomNumber % 4 == 0)
                                    {
                                        shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
                                    }
                                    else
                                    {
                                        for (int i = 12; i < 16; i++)
                                        {
                                            coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
                                    destroyedAlienShipCount++;
                                    enemyShip4.dieSelf();
                                }
                            }
                        }

                        if (fireMissileTriple2.collidesWith(enemyShip4) && !(dead))
                        {
                            if (fireMissileTriple2.getActive2())
                            {
                                createMissileExp(fireMissileTriple2, true, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                if (enemyShip4.decreaseHealthTriple())
                                {
                                    enemyShip4.setAlpha(0.3f);
                                    enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
                                    {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem)
                                        {
                                            enemyShip4.setAlpha(1f);
                                        }
                                    });
                                }
                                else
                                {
                                    final int min = 1;
                                    final int randomNumber = min + r.nextInt(100);

                                    if (randomNumber % 4 == 0)
                                    {
                                        shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
                                    }
                                    else
                                    {
                                        for (int i = 12; i < 16; i++)
                                        {
                                            coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
                                    destroyedAlienShipCount++;
                                    enemyShip4.dieSelf();
                                }
                            }
                        }

                        if (fireMissileTriple3.collidesWith(enemyShip4) && !(dead))
                        {
                            if (fireMissileTriple3.getActive2())
                            {
                                createMissileExp(fireMissileTriple3, true, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                if (enemyShip4.decreaseHealthTriple())
                                {
                                    enemyShip4.setAlpha(0.3f);
                                    enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
                                    {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem)
                                        {
                                            enemyShip4.setAlpha(1f);
                                        }
                                    });
                                }
                                else
                                {
                                    final int min = 1;
                                    final int randomNumber = min + r.nextInt(100);

                                    if (randomNumber % 4 == 0)
                                    {
                                        shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
                                    }
                                    else
                                    {
                                        for (int i = 12; i < 16; i++)
                                        {
                                            coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
                                    destroyedAlienShipCount++;
                                    enemyShip4.dieSelf();
                                }
                            }
                        }


                        // -175 is where the ship starts and where it is parked. At or beyond -174
                        // it is treated as off screen, so its updates stop; the float comparison
                        // allows a little slack.
                        if (enemyShip4.getX() <= -174)
                        {
                            enemyShip4.setIgnoreUpdate(true);
                        }

                        // The ship fires only while x is in the 20-pixel band from 700 to 720, and
                        // only when canMove says the bullet is free. This keeps the ship from
                        // firing again while its one bullet is still in flight.
                        if (enemyShip4.getX() <= 720 && enemyShip4.getX() >= 700 && enemyBullet4.canMove())
                        {
                            enemyBullet4.move(enemyShip4.getX(), enemyShip4.getY());
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // animate(100L) shows each animation frame for 100 milliseconds.
        enemyShip4.animate(100L);
        // The starting health of 5 is the value that decreaseHealth and decreaseHealthTriple count
        // down from.
        enemyShip4.setHealth(5);

        // The texture regions are deep-copied so this explosion and bullet animate on their own
        // and not in step with other sprites that share the region.
        enemyExplosion4 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);

        enemyBullet4 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed)
            {
                engine.runOnUpdateThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        //If player collide with enemyBullet
                        if (player.getCollisionBody().collidesWith(enemyBullet4) && !dead && !isSpeed)
                        {
                            enemyBullet4.clearEntityModifiers();
                            // A bullet that hits the player is sent back to x = -175, where its
                            // updates stop on the next check.
                            enemyBullet4.setPosition(-175, 100);

                            // decreaseHealth returns false when the player has no hearts left;
                            // only then does the hit kill the player.
                            if (!player.decreaseHealth(hearth))
                            {
                                die();
                            }

                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet4))
                        {
                            enemyBullet4.setVisible(false);
                            enemyBullet4.clearEntityModifiers();
                            enemyBullet4.setPosition(-175, enemyBullet4.getY());
                        }

                        if (enemyBullet4.getX() <= -174)
                        {
                            enemyBullet4.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // With culling enabled, off-screen sprites are not drawn, but their update methods and
        // collision checks still run.
        enemyBullet4.setCullingEnabled(true);

        enemyShip4.setCullingEnabled(true);
        enemyExplosion4.setCullingEnabled(true);

        // The bullet is attached first, so it is drawn under the ship and the explosion.
        attachChild(enemyBullet4);
        attachChild(enemyShip4);
        attachChild(enemyExplosion4);

    }

}
