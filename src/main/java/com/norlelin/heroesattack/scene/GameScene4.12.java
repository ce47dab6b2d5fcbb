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

public class GameScene4 extends BaseScene implements IOnSceneTouchListener
{
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	Hearth hearth;
	private Player player;
	boolean dead;
	boolean isSpeed;
	AnimatedSprite powerUpBigDestroy;
	private int destroyedAlienShipCount;
	Sprite pBulletSprite;
	Queue<Sprite> bulletList;

	Random r;
	int randomNumber;

	EnemyShip enemyShipUFO;
	EnemyShipBullet enemyBulletUFO;
	EnemyShipExplosion enemyExplosionUFO;
	
	Coin[] coin2;
	
	// Builds the UFO enemy ship together with its bullet and explosion
	private void createEnemyShipUFO() 
	{
		enemyShipUFO = new EnemyShip(-175f, 200f, resourcesManager.gEnemyShipUFORegion, 5, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{	
				// Collision checks and repositioning are posted to the update thread rather than
				// run inline, so entities are moved and detached outside the scene's own update
				// pass.
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (player.getCollisionBody().collidesWith(enemyShipUFO.getBody()) && !dead && !isSpeed)
		                {
		                	
		                	die();		              
		                }
						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO.getBody())) 
						{
							
							enemyShipUFO.setVisible(false);
							enemyShipUFO.clearEntityModifiers();
							enemyShipUFO.setPosition(-175f, enemyShipUFO.getY());
						}
						//////// COllision with player bullets
						Iterator<Sprite> iterator = bulletList.iterator(); 
						while(iterator.hasNext())
						{ 
							pBulletSprite = (Sprite)iterator.next(); 
							if (pBulletSprite.collidesWith(enemyShipUFO.getBody())) 
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A spent bullet is hidden, frozen and parked at (900, 100) rather
								// than removed, so the queue keeps it and it stops colliding with
								// the ship.
								pBulletSprite.setPosition(900, 100);
								if (enemyShipUFO.decreaseHealth()) 
								{
									
									enemyShipUFO.setAlpha(0.3f);
									// The ship is set to 0.3 alpha and the modifier restores full
									// alpha when it finishes, so a surviving hit shows as a brief
									// flicker.
									enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
									{
										@Override
										protected void onModifierFinished(IEntity pItem) 
										{
											enemyShipUFO.setAlpha(1);
										}
									});
								}
								else
								{
									// randomNumber is 1 to 100, so the remainder test picks the
									// power-up for 25 of the 100 values (4, 8, ... 100) and the
									// coins for the other 75.
									int randomNumber = 1 + r.nextInt(100);
									if (randomNumber % 4 == 0) 
									{
										shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
									}
									else
									{
										// Slots 16 to 19 of coin2 belong to this ship, so coin2
										// must hold at least 20 entries; each coin receives its
										// own index through move(i).
										for (int i = 16; i < 20; i++) 
										{
											coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
									destroyedAlienShipCount += 1;
									enemyShipUFO.dieSelf();
								}
							}
						}
					
						//////// COllision with missile bullet
						if (fireMissile.collidesWith(enemyShipUFO) && !dead && fireMissile.getActive2()) 
						{
							createMissileExp(fireMissile, true, 1);
							// The spent missile is sent back to just above the player's centre, at
							// player Y minus half the player height.
							fireMissile.dieSelf(player.getX(), 
									player.getY() - player.getHeight() / 2);
		                	// Missiles use decreaseHealthTriple, a separate damage path from the
		                	// bullets' decreaseHealth; true again means the ship survived.
		                	if (enemyShipUFO.decreaseHealthTriple()) 
		                	{
		    					enemyShipUFO.setAlpha(0.3f);
		    					enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
		    					{
		    						@Override
		    						protected void onModifierFinished(IEntity pItem) 
		    						{
		    							enemyShipUFO.setAlpha(1);
		    						}
		    					});
		    				}
		    				else
		    				{
		    					int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) 
								{
									shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
								}
								else
								{
									for (int i = 16; i < 20; i++) 
									{
										coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
		    					enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
		    					destroyedAlienShipCount += 1;
		    					enemyShipUFO.dieSelf();
		    				}   	
						}
					
						//////// COllision with missile bullet TRIPLE!!!
						if (fireMissileTriple.collidesWith(enemyShipUFO) && !dead && fireMissileTriple.getActive2()) 
						{
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), 
									player.getY() - player.getHeight() / 2);
		                	if (enemyShipUFO.decreaseHealthTriple()) 
		                	{
		    					enemyShipUFO.setAlpha(0.3f);
		    					enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
		    					{
		    						@Override
		    						protected void onModifierFinished(IEntity pItem) 
		    						{
		    							enemyShipUFO.setAlpha(1);
		    						}
		    					});
		    				}
		    				else
		    				{
		    					int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) 
								{
									shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
								}
								else
								{
									for (int i = 16; i < 20; i++) 
									{
										coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
		    					enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
		    					destroyedAlienShipCount += 1;
		    					enemyShipUFO.dieSelf();
		    				}   	
						}
						// Each of the three triple missiles is checked on its own, so more than
						// one can hit the ship in the same update.
						if (fireMissileTriple2.collidesWith(enemyShipUFO) && !dead && fireMissileTriple2.getActive2()) 
						{
							// The last argument to createMissileExp is the missile's slot, 1 to 3,
							// matching fireMissileTriple to fireMissileTriple3.
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), 
									player.getY() - player.getHeight() / 2);
		                	if (enemyShipUFO.decreaseHealthTriple()) 
		                	{
		                		
		    					enemyShipUFO.setAlpha(0.3f);
		    					enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
		    					{
		    						@Override
		    						protected void onModifierFinished(IEntity pItem) 
		    						{
		    							enemyShipUFO.setAlpha(1);
		    						}
		    					});
		    				}
		    				else
		    				{
		    					int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) 
								{
									shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
								}
								else
								{
									for (int i = 16; i < 20; i++) 
									{
										coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
		    					enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
		    					destroyedAlienShipCount += 1;
		    					enemyShipUFO.dieSelf();
		    				}   	
						}
						
						if (fireMissileTriple3.collidesWith(enemyShipUFO) && !dead && fireMissileTriple3.getActive2()) 
						{
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), 
									player.getY() - player.getHeight() / 2);
		                	if (enemyShipUFO.decreaseHealthTriple()) 
		                	{
		                		
		    					enemyShipUFO.setAlpha(0.3f);
		    					enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
		    					{
		    						@Override
		    						protected void onModifierFinished(IEntity pItem) 
		    						{
		    							enemyShipUFO.setAlpha(1);
		    						}
		    					});
		    				}
		    				else
		    				{
		    					int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) 
								{
									shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
								}
								else
								{
									for (int i = 16; i < 20; i++) 
									{
										coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
		    					enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
		    					destroyedAlienShipCount += 1;
		    					enemyShipUFO.dieSelf();
		    				}   	
						}
						
						 //Once enemy ship is out of the pic, stop updating it
						if (enemyShipUFO.getX() <= -174) 
						{
							enemyShipUFO.setIgnoreUpdate(true);
						}
						
						// The ship fires only while its X is in the 700 to 720 window, and canMove
						// keeps a bullet that is already in flight from being relaunched.
						if (enemyShipUFO.getX() <= 720 && enemyShipUFO.getX() >= 700  && enemyBulletUFO.canMove())
						{
							enemyBulletUFO.move(enemyShipUFO.getX(), enemyShipUFO.getY());
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO.animate(100);
		// Health is set to 1 after construction, so this value takes effect over the 5 passed to
		// the constructor.
		enemyShipUFO.setHealth(1);
		
		// The explosion and bullet get deep copies of their regions, so their animation frames are
		// kept apart from other sprites that use the same region.
		enemyExplosionUFO = new EnemyShipExplosion(100f, 200f, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
		
		enemyBulletUFO = new EnemyShipBullet(-175f, 200f, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) 
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{	
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						// A bullet hit resets the bullet to the park position first; die runs only
						// when decreaseHealth on the player returns false.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO) && !dead && !isSpeed)
		                {
							enemyBulletUFO.clearEntityModifiers();
							enemyBulletUFO.setPosition(-175f, 100f);
							if (!player.decreaseHealth(hearth)) 
							{
								die();
							}		              
		                }
						// A big-destroy power-up clears the bullet without damaging the player.
						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO)) 
						{
							enemyBulletUFO.setVisible(false);
							enemyBulletUFO.clearEntityModifiers();
							enemyBulletUFO.setPosition(-175f, enemyBulletUFO.getY());
						}
						if (enemyBulletUFO.getX() <= -174) 
						{
							enemyBulletUFO.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		// With culling on, entities parked off-screen at X -175 are not drawn.
		enemyBulletUFO.setCullingEnabled(true);
		enemyShipUFO.setCullingEnabled(true);
		enemyExplosionUFO.setCullingEnabled(true);
		
		// Children are attached in this order, so the ship draws over its bullet and the explosion
		// draws over both.
		attachChild(enemyBulletUFO);
		attachChild(enemyShipUFO);
		attachChild(enemyExplosionUFO);
	}
}
