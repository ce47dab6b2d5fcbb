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

import java.util.Queue;
import java.util.Random;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class GameScene4 extends BaseScene implements IOnSceneTouchListener
{
	Hearth hearth;
	
	boolean isSpeed;
	boolean dead;
	
	AnimatedSprite powerUpBigDestroy;
	Sprite pBulletSprite;
	private Player player;
	
	EnemyShip enemyShipUFO3;
	EnemyShipBullet enemyBulletUFO3;
	EnemyShipExplosion enemyExplosionUFO3;
	Missile fireMissile;
	Missile2 fireMissileTriple,fireMissileTriple2,fireMissileTriple3;
	
	Coin[] coin2;
	
	private int destroyedAlienShipCount;

	Queue<Sprite> bulletList;
	int randomNumber;
	Random r;
		
	private void createEnemyShipUFO3()
	{
		// The ship starts parked off-screen at x -175, so it is inactive until something moves it.
		enemyShipUFO3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(),5, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run()
					{
						// Each frame queues this check on the update thread, so collisions are
						// tested after the current update pass, not inside it.
						if(player.getCollisionBody().collidesWith(enemyShipUFO3.getBody()) && !dead && !isSpeed)
						{
							die();
						}
						
						// The big-destroy power-up removes the ship without counting a kill or
						// dropping a reward. The ship is parked back at its spawn x of -175.
						if(powerUpBigDestroy!=null && powerUpBigDestroy.collidesWith(enemyShipUFO3.getBody()))
						{
							enemyShipUFO3.setVisible(false);																	
		                    enemyShipUFO3.clearEntityModifiers();
		                    enemyShipUFO3.setPosition(-175, enemyShipUFO3.getY());				
						}
						
						for(Sprite bullet: bulletList)
						{
							// Each bullet is tested against the ship's body, not its whole sprite.
							pBulletSprite=bullet;
							if(pBulletSprite.collidesWith(enemyShipUFO3.getBody()))
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A spent bullet is hidden, frozen and parked at 900,100, where it
								// can no longer hit anything.
								pBulletSprite.setPosition(900, 100);
								// A false return from decreaseHealth is treated as the ship's
								// death; a true return means it survived the hit.
								if(!enemyShipUFO3.decreaseHealth())
								{
									// The value is 1..100 and 25 of those are multiples of 4, so a
									// kill drops a power-up 25% of the time and coins otherwise.
									int randomNumber = r.nextInt(100) + 1;
									if(randomNumber%4==0)
									{
										shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
									}
									else
									{
										// Slots 24 to 27 of coin2 belong to this ship; four coins
										// burst from its position, and move(i) takes the slot
										// index.
										for(int i=24; i<28; i++)
										{
											coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
									// The kill counter goes up once per destroyed ship, whatever
									// weapon hit it.
									destroyedAlienShipCount++;
									enemyShipUFO3.dieSelf();
								}
								else
								{
									// A surviving ship turns translucent, and the alpha modifier
									// brings it back; when the modifier ends, alpha is pinned to
									// 1.
									enemyShipUFO3.setAlpha(0.3f);
									enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
	                                { 
	                                    @Override
	                                    protected void onModifierFinished(IEntity pItem)  
	                                    { 
	                                     enemyShipUFO3.setAlpha(1.0f); 
	                                    } 
	                                });
								}	
							}	
						}
						
						// Missile hits take health through decreaseHealthTriple rather than
						// decreaseHealth. They count only while the missile's getActive2 is true
						// and the player is alive.
						if(fireMissile.collidesWith(enemyShipUFO3) && !dead && fireMissile.getActive2())
						{
							// The last argument of createMissileExp tells the missiles apart: 1
							// here and for fireMissileTriple, then 2 and 3.
							createMissileExp(fireMissile, true, 1);
							// The missile is reset to the player's nose, which is half the
							// player's height above its centre.
							fireMissile.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if(!enemyShipUFO3.decreaseHealthTriple())
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber%4==0)
								{
									shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								}
								else
								{
									for(int i=24; i<28; i++)
									{
										coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								destroyedAlienShipCount++;
								enemyShipUFO3.dieSelf();
							}
							else
							{
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
                                { 
                                    @Override
                                    protected void onModifierFinished(IEntity pItem)  
                                    { 
                                     enemyShipUFO3.setAlpha(1.0f); 
                                    } 
                                });
							}	
						}
						
						if(fireMissileTriple.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple.getActive2())
						{
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if(!enemyShipUFO3.decreaseHealthTriple())
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber%4==0)
								{
									shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								}
								else
								{
									for(int i=24; i<28; i++)
									{
										coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								destroyedAlienShipCount++;
								enemyShipUFO3.dieSelf();
							}
							else
							{
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
                                { 
                                    @Override
                                    protected void onModifierFinished(IEntity pItem)  
                                    { 
                                     enemyShipUFO3.setAlpha(1.0f); 
                                    } 
                                });
							}	
						}
						
						if(fireMissileTriple2.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple2.getActive2())
						{
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if(!enemyShipUFO3.decreaseHealthTriple())
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber%4==0)
								{
									shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								}
								else
								{
									for(int i=24; i<28; i++)
									{
										coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								destroyedAlienShipCount++;
								enemyShipUFO3.dieSelf();
							}
							else
							{
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
                                { 
                                    @Override
                                    protected void onModifierFinished(IEntity pItem)  
                                    { 
                                     enemyShipUFO3.setAlpha(1.0f); 
                                    } 
                                });
							}	
						}
						
						if(fireMissileTriple3.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple3.getActive2())
						{
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if(!enemyShipUFO3.decreaseHealthTriple())
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber%4==0)
								{
									shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								}
								else
								{
									for(int i=24; i<28; i++)
									{
										coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								destroyedAlienShipCount++;
								enemyShipUFO3.dieSelf();
							}
							else
							{
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
                                { 
                                    @Override
                                    protected void onModifierFinished(IEntity pItem)  
                                    { 
                                     enemyShipUFO3.setAlpha(1.0f); 
                                    } 
                                });
							}	
						}
						
						// The ship counts as parked at -174 or less, one pixel inside the -175
						// spawn x, and stops updating there.
						if(enemyShipUFO3.getX() <= -174)
						{
							enemyShipUFO3.setIgnoreUpdate(true);
						}
						
						// fire once while the ship passes this horizontal band
						if(enemyShipUFO3.getX() <= 720 &&
								enemyShipUFO3.getX() >= 700 && enemyBulletUFO3.canMove())
						{
							enemyBulletUFO3.move(enemyShipUFO3.getX(), enemyShipUFO3.getY());
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}};
			enemyShipUFO3.animate(100);
			// With health 1, the first hit that lowers health kills the ship.
			enemyShipUFO3.setHealth(1);
			
			enemyExplosionUFO3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(),1, vbom);
			enemyBulletUFO3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(),1, vbom)
				{
					@Override
					protected void onManagedUpdate(float pSecondsElapsed)
					{
						engine.runOnUpdateThread(new Runnable()
						{
							
							public void run()
							{
								
								// The speed power-up makes the player immune to this bullet, and a
								// dead player cannot be hit again.
								if(player.getCollisionBody().collidesWith(enemyBulletUFO3) && !dead && !isSpeed)						//if enemy bullet hit plane
					            {
									enemyBulletUFO3.clearEntityModifiers();																			
									// The bullet is cleared and parked off-screen before damage is
									// applied, so it cannot hit again on the next frame.
									enemyBulletUFO3.setPosition(-175, 100);
									// A false return means the hearts are used up and the player
									// dies.
									if(!player.decreaseHealth(hearth))
									{
										die();
									}	
				                }
								if(powerUpBigDestroy!=null && powerUpBigDestroy.collidesWith(enemyBulletUFO3))
								{
									enemyBulletUFO3.setVisible(false);																	
				                    enemyBulletUFO3.clearEntityModifiers();
				                    enemyBulletUFO3.setPosition(-175, enemyBulletUFO3.getY());				
								}
								// Like the ship, the bullet stops updating once it is parked at
								// -174 or less.
								if(enemyBulletUFO3.getX() <= -174)
								{
									enemyBulletUFO3.setIgnoreUpdate(true);
								}
							}
						});

						super.onManagedUpdate(pSecondsElapsed);
					}};
					
			enemyBulletUFO3.setCullingEnabled(true);
			enemyShipUFO3.setCullingEnabled(true);
			enemyExplosionUFO3.setCullingEnabled(true);
			// The attach order sets the draw order: the explosion draws over the ship, and the
			// ship over its bullet.
			attachChild(enemyBulletUFO3);
			attachChild(enemyShipUFO3);
			attachChild(enemyExplosionUFO3);


	}
	
	
}
