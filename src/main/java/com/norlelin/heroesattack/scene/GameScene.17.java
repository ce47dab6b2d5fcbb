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
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class GameScene extends BaseScene implements IOnSceneTouchListener
{
    HUD hud;

    Coin[] coin4;
    EnemyShipExplosion[] enemyExplosions;
    EnemyShipBullet[] enemyBullets;
    EnemyShip2[] enemyShips;

    Missile fireMissile;
    Missile2 fireMissileTriple,
             fireMissileTriple2,
             fireMissileTriple3;
    Sprite pBulletSprite;
    Hearth hearth;
    Queue<Sprite> bulletList;
    AnimatedSprite powerUpBigSpeed,
                   powerUpBigHealth,
                   powerUpBigDestroy;

    int randomNumber;
    private int destroyedAlienShipCount;
    boolean isSpeed, dead, isSoundMuted;
    Random r;
    private Player player;

    private void createEnemyShips()
    {
        int coinIter = 0;
        for (int i = 0; i < 10; i++)
        {
            // Captured as a final copy of the loop index, so each anonymous ship and bullet reads
            // its own slot in the parallel arrays when the update runs later.
            final int j = i;
            // each ship drops its own four coins, starting at this index
            final int location = coinIter;
            // Ships, bullets and explosions share index i across their arrays, and ship i owns
            // coins i*4 through i*4+3. With 10 ships coin4 must hold at least 40 entries, or the
            // coin drop for the last ship overruns the array. Each ship gets its own copy of the
            // texture region so its animation frames move independently of the other ships.
            enemyShips[i] = new EnemyShip2(-175, 200, resourcesManager.gEnemyShip5Region.deepCopy(),6, vbom)
            {
                @Override
                protected void onManagedUpdate(final float pSecondsElapsed)
                {
                    // The collision checks are deferred to the update thread, so they run after
                    // this frame's update and not inside it.
                    engine.runOnUpdateThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Touching a ship kills the player outright, unless the player is
                            // already dead or the speed power-up is active.
                            if(player.getCollisionBody().collidesWith(enemyShips[j].getBody()) && !dead && !isSpeed)
                            {
                                die();
                            }
                            // The destroy power-up sweep only parks the ship off-screen at x =
                            // -175. It does not count a kill and does not drop coins.
                            if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShips[j].getBody()))
                            {
                                enemyShips[j].setVisible(false);
                                enemyShips[j].clearEntityModifiers();
                                enemyShips[j].setPosition(-175, enemyShips[j].getY());
                            }


                            // Player bullets are pooled and never removed from bulletList. A
                            // bullet that hits is hidden, frozen and moved to (900, 100) so it
                            // cannot hit again until it is reused.
                            for(Iterator<Sprite> iterator = bulletList.iterator(); iterator.hasNext(); )
                            {
                                pBulletSprite = iterator.next();
                                if(pBulletSprite.collidesWith(enemyShips[j].getBody()))
                                {
                                    createBulletExp(pBulletSprite, true);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                    // When the ship still has health left, it flashes: alpha drops
                                    // to 0.3, then the modifier fades it and the finish handler
                                    // puts it back at full opacity. Otherwise the ship is
                                    // destroyed and the else branch runs.
                                    if(enemyShips[j].decreaseHealth())
                                    {
                                        enemyShips[j].setAlpha(0.3f);
                                        enemyShips[j].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
                                        {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem)
                                            {
                                                enemyShips[j].setAlpha(1);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        // This shadows the randomNumber field. The value is
                                        // uniform over 1..100, and 25 of those values are
                                        // multiples of 4, so about one kill in four drops a
                                        // power-up and the rest drop four coins.
                                        int randomNumber = r.nextInt(100) + 1;
                                        if(randomNumber % 4 == 0)
                                        {
                                            shootPUCollect(enemyShips[j].getX(), enemyShips[j].getY());
                                        }else
                                        {
                                            for(int i = location; i < location + 4; i++)
                                            {
                                                coin4[i].setPosition(enemyShips[j].getX(), enemyShips[j].getY());
                                                coin4[i].setVisible(true);
                                                // The coin receives its global index, not 0..3, so
                                                // each ship's coins get a distinct argument to move.
                                                coin4[i].move(i);
                                            }
                                        }
                                        enemyExplosions[j].exploit(enemyShips[j].getX(), enemyShips[j].getY());
                                        // A kill is counted only here and in the four missile
                                        // branches below, never by the destroy power-up sweep.
                                        destroyedAlienShipCount++;
                                        enemyShips[j].dieSelf();
                                    }
                                }
                            }

                                // The four missile checks repeat the bullet logic but use
                                // decreaseHealthTriple. A missile that hits is sent back to just
                                // above the player. Any change to the kill sequence has to be made
                                // in all five copies.
                                if(fireMissile.collidesWith(enemyShips[j]) && !dead  && fireMissile.getActive2())
                                {
                                    // The last argument is 1 for the single missile and the first
                                    // triple missile, and 2 and 3 for the other two.
                                    createMissileExp(fireMissile, true, 1);
                                    fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                    if(enemyShips[j].decreaseHealthTriple())
                                    {
                                        enemyShips[j].setAlpha(0.3f);
                                        enemyShips[j].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem)
                                            {
                                                enemyShips[j].setAlpha(1);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        int randomNumber = r.nextInt(100) + 1;
                                        if(randomNumber % 4 == 0)
                                        {
                                            shootPUCollect(enemyShips[j].getX(), enemyShips[j].getY());
                                        }else
                                        {
                                            for(int i = location; i < location + 4; i++)
                                            {
                                                coin4[i].setPosition(enemyShips[j].getX(), enemyShips[j].getY());
                                                coin4[i].setVisible(true);
                                                coin4[i].move(i);
                                            }
                                        }
                                        enemyExplosions[j].exploit(enemyShips[j].getX(), enemyShips[j].getY());
                                        destroyedAlienShipCount++;
                                        enemyShips[j].dieSelf();
                                    }
                                }

                                if(fireMissileTriple.collidesWith(enemyShips[j]) && !dead
                                        && fireMissileTriple.getActive2())
                                {
                                    createMissileExp(fireMissileTriple,true, 1);
                                    fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                    if(enemyShips[j].decreaseHealthTriple())
                                    {
                                        enemyShips[j].setAlpha(0.3f);
                                        enemyShips[j].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem)
                                            {
                                                enemyShips[j].setAlpha(1);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        int randomNumber = r.nextInt(100) + 1;
                                        if(randomNumber % 4 == 0)
                                        {
                                            shootPUCollect(enemyShips[j].getX(), enemyShips[j].getY());
                                        }else
                                        {
                                            for(int i = location; i < location + 4; i++)
                                            {
                                                coin4[i].setPosition(enemyShips[j].getX(), enemyShips[j].getY());
                                                coin4[i].setVisible(true);
                                                coin4[i].move(i);
                                            }
                                        }
                                        enemyExplosions[j].exploit(enemyShips[j].getX(), enemyShips[j].getY());
                                        destroyedAlienShipCount++;
                                        enemyShips[j].dieSelf();
                                    }
                                }

                                if(fireMissileTriple2.collidesWith(enemyShips[j]) && !dead
                                        && fireMissileTriple2.getActive2())
                                {
                                    createMissileExp(fireMissileTriple2, true, 2);
                                    fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                    if(enemyShips[j].decreaseHealthTriple())
                                    {
                                        enemyShips[j].setAlpha(0.3f);
                                        enemyShips[j].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem)
                                            {
                                                enemyShips[j].setAlpha(1);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        int randomNumber = r.nextInt(100) + 1;
                                        if(randomNumber % 4 == 0)
                                        {
                                            shootPUCollect(enemyShips[j].getX(), enemyShips[j].getY());
                                        }else
                                        {
                                            for(int i = location; i < location + 4; i++)
                                            {
                                                coin4[i].setPosition(enemyShips[j].getX(), enemyShips[j].getY());
                                                coin4[i].setVisible(true);
                                                coin4[i].move(i);
                                            }
                                        }
                                        enemyExplosions[j].exploit(enemyShips[j].getX(), enemyShips[j].getY());
                                        destroyedAlienShipCount++;
                                        enemyShips[j].dieSelf();
                                    }
                                }

                                if(fireMissileTriple3.collidesWith(enemyShips[j]) && !dead
                                        && fireMissileTriple3.getActive2())
                                {
                                    createMissileExp(fireMissileTriple3, true, 3);
                                    fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                    if(enemyShips[j].decreaseHealthTriple())
                                    {
                                        enemyShips[j].setAlpha(0.3f);
                                        enemyShips[j].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem)
                                            {
                                                enemyShips[j].setAlpha(1);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        int randomNumber = r.nextInt(100) + 1;
                                        if(randomNumber % 4 == 0)
                                        {
                                            shootPUCollect(enemyShips[j].getX(), enemyShips[j].getY());
                                        }else
                                        {
                                            for(int i = location; i < location + 4; i++)
                                            {
                                                coin4[i].setPosition(enemyShips[j].getX(), enemyShips[j].getY());
                                                coin4[i].setVisible(true);
                                                coin4[i].move(i);
                                            }
                                        }
                                        enemyExplosions[j].exploit(enemyShips[j].getX(), enemyShips[j].getY());
                                        destroyedAlienShipCount++;
                                        enemyShips[j].dieSelf();
                                    }
                                }

                                // -175 is the parking spot. Once the ship reaches it, updates are
                                // switched off until something re-enables the ship.
                                if (enemyShips[j].getX() <= -174)
                                {
                                    enemyShips[j].setIgnoreUpdate(true);
                                }

                            // The ship fires its single bullet only while it is inside the
                            // 700..720 band of x. canMove keeps a bullet that is already in flight
                            // from being restarted.
                            if (enemyShips[j].getX() <= 720 && enemyShips[j].getX() >= 700 && enemyBullets[j].canMove())
                            {
                                enemyBullets[j].move(enemyShips[j].getX(), enemyShips[j].getY());
                            }
                        }
                    });
                    super.onManagedUpdate(pSecondsElapsed);
                }
            };
            // This animates every frame at 100 ms each.
            enemyShips[j].animate(100);
            enemyShips[j].setHealth(1);

            enemyExplosions[j] = new EnemyShipExplosion(100,200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
            enemyBullets[j] = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
            {
                @Override
                protected void onManagedUpdate(final float pSecondsElapsed)
                {
                    engine.runOnUpdateThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // When a bullet hits, it is moved back to the park position at once,
                            // so it damages the player only once. die is called only when
                            // decreaseHealth reports that no health is left.
                            if(player.getCollisionBody().collidesWith(enemyBullets[j]) && !dead && !isSpeed)
                            {
                                enemyBullets[j].clearEntityModifiers();
                                enemyBullets[j].setPosition(-175, 100);
                                if(!player.decreaseHealth(hearth))
                                {
                                    die();
                                }
                            }

                            if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullets[j]))
                            {
                                enemyBullets[j].setVisible(false);
                                enemyBullets[j].clearEntityModifiers();
                                enemyBullets[j].setPosition(-175, enemyBullets[j].getY());
                            }

                            // This mirrors the ship: a bullet at the -175 park spot stops
                            // updating.
                            if (enemyBullets[j].getX() <= -174)
                            {
                                enemyBullets[j].setIgnoreUpdate(true);
                            }
                        }
                    });
                    super.onManagedUpdate(pSecondsElapsed);
                }
            };
            // Culling skips drawing these sprites while they are off camera, which covers the park
            // positions.
            enemyBullets[j].setCullingEnabled(true);
            enemyShips[j].setCullingEnabled(true);
            enemyExplosions[j].setCullingEnabled(true);
            // Attach order sets draw order: the bullet is drawn under its ship, and the explosion
            // over it.
            attachChild(enemyBullets[j]);
            attachChild(enemyShips[j]);
            attachChild(enemyExplosions[j]);
            coinIter += 4;
        }
    }

    private void createPUBigDestroy()
    {
        // The sprite is created once, on the HUD, and reused on later pickups. It sits off-screen
        // at (-110, 850) between uses.
        if(powerUpBigDestroy == null)
        {
            powerUpBigDestroy = new AnimatedSprite(-110, 850, resourcesManager.gPUBDestroyRegion, vbom);
            powerUpBigDestroy.setCullingEnabled(true);
            hud.attachChild(powerUpBigDestroy);
        }

        if(!isSoundMuted)
        {
            resourcesManager.destroyerSound.play();
        }


        // The sprite sweeps across the screen at y = 225 from x = -110 to 910 in one second, then
        // makes a one-pixel move that holds it for another second before it is parked again.
        // Collision checks against ships and bullets run only while it is on its sweep.
        powerUpBigDestroy.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1f, -110, 225, 910, 225),
                new MoveModifier(1f, 910, 225, 911, 225))
        {
            @Override
            protected void onModifierFinished(IEntity pItem)
            {
                powerUpBigDestroy.setPosition(-110, 850);
            }
        });
    }

    private void createPUBigSpeed()
    {
        // The sprite is placed at the player's centre in the player's local coordinates, because
        // it is attached to the player below.
        powerUpBigSpeed = new AnimatedSprite(player.getWidth() / 2, player.getHeight()/ 2, resourcesManager.gPUBSpeedRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {
                engine.runOnUpdateThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Its visibility follows isSpeed on every update, which overrides the
                        // setVisible(false) call below.
                        if(isSpeed)
                        {
                            powerUpBigSpeed.setVisible(true);
                        }
                        else
                        {
                            powerUpBigSpeed.setVisible(false);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        powerUpBigSpeed.setVisible(false);
        powerUpBigSpeed.setCullingEnabled(true);
        player.attachChild(powerUpBigSpeed);
        // With scale 0 the sprite is invisible even when setVisible is true, unless something else
        // scales it up.
        powerUpBigSpeed.setScale(0);
    }

    private void createPUBigHealth()
    {
        // A new sprite is created and attached on every call, and none is ever detached here. It
        // starts at the player's current scene position.
        powerUpBigHealth = new AnimatedSprite(player.getX(), player.getY(), resourcesManager.gPUBHealthRegion, vbom);
        powerUpBigHealth.setCullingEnabled(true);
        attachChild(powerUpBigHealth);
        powerUpBigHealth.setVisible(true);
        // Over one second the sprite grows from 1x to 50x, then hides itself.
        powerUpBigHealth.registerEntityModifier(new ScaleModifier(1f,1f, 50f)
        {
            @Override
            protected void onModifierFinished(IEntity pItem)
            {
                powerUpBigHealth.setVisible(false);
            }
        });
    }


}
