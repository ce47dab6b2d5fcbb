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

public class GameScene4 extends BaseScene implements IOnSceneTouchListener
{
	Coin[] coin4;
	EnemyShip2[] enemyShips;
	
	Missile fireMissile;
	
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	
	Hearth hearth;
	HUD hud;
	
	boolean isSoundMuted;
	
	Sprite pBulletSprite;
	
	EnemyShipBullet[] enemyBullets;
	EnemyShipExplosion[] enemyExplosions;
	
	private Player player;
	
	AnimatedSprite powerUpBigHealth;
	
	AnimatedSprite powerUpBigSpeed;
	
	Random r;
	
	int randomNumber;
	
	boolean dead;
	boolean isSpeed;
	
	AnimatedSprite powerUpBigDestroy;
	
	private int destroyedAlienShipCount;
	
	Queue<Sprite> bulletList;
	
	private void createEnemyShips()
	{
		int coinDownLimitCounter = 0;
		
		// Each of the ten ships owns a block of four consecutive slots in coin4, so coin4 must
		// hold at least 40 entries (ship 9 uses slots 36 to 39).
		for(int i = 0; i < 10; i++)
		{
			// The index is copied into a final local so the anonymous update code for this ship,
			// its bullet and its explosion can capture it.
			final int d = i;
			
			// first of the four coins dropped by this ship
			final int n = coinDownLimitCounter;
			
			enemyShips[d] = new EnemyShip2(-175, 200, resourcesManager.gEnemyShip5Region.deepCopy(), 6, vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed)
				{
					// Collision checks are queued onto the update thread instead of run inline, so
					// they execute after the current frame's update pass.
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run()
						{
							// Contact with a ship kills the player outright, unless the player is
							// already dead or the speed power-up is active.
							if (player.getCollisionBody().collidesWith(enemyShips[d].getBody()) && (!dead) && (!isSpeed))
							{
								die();
							}
							
							if(powerUpBigDestroy != null)
							{
								// The destroy sweep does not count as a kill: the ship is only
								// hidden and sent back to x = -175, with no coins, explosion or
								// count increase.
								if(powerUpBigDestroy.collidesWith(enemyShips[d].getBody()))
								{
									enemyShips[d].setVisible(false);
									enemyShips[d].clearEntityModifiers();
									enemyShips[d].setPosition(-175, enemyShips[d].getY());
								}
							}
							
							//iterates bullet list
							Iterator<Sprite> bullets = bulletList.iterator();
							
							while (bullets.hasNext())
							{
								// The bullet is stored in a field, not a local, so pBulletSprite
								// keeps holding the last bullet checked after the loop ends.
								pBulletSprite = bullets.next();
								
								if (pBulletSprite.collidesWith(enemyShips[d].getBody()))
								{
									createBulletExp(pBulletSprite, true);
									
									pBulletSprite.setVisible(false);
									pBulletSprite.setIgnoreUpdate(true);
									
									// A hit bullet is parked at (900, 100) and stops updating, so
									// it cannot hit another ship while it waits to be reused from
									// bulletList.
									pBulletSprite.setPosition(900, 100);
									
									//reduces health of alien ship
									if(enemyShips[d].decreaseHealth())
									{	
										enemyShips[d].setAlpha(0.3f);
										
										enemyShips[d].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
										{
											@Override
											protected void onModifierFinished(IEntity pItem)
											{	
												enemyShips[d].setAlpha(1f);
											}
										});
									}	
									else
									{
										// r.nextInt(100) + 1 gives a value from 1 to 100. Exactly
										// 25 of those values are multiples of 4, so a kill drops a
										// power-up 25% of the time and this ship's four coins the
										// other 75%.
										int randomNumber = r.nextInt(100) + 1;
										
										//drops a power-up collectible
										if(randomNumber % 4 == 0)
										{
										    shootPUCollect(enemyShips[d].getX(), enemyShips[d].getY());
										}
										else
										{
											for(int c = n; c < n + 4; c++)
											{
												coin4[c].setPosition(enemyShips[d].getX(), enemyShips[d].getY());
												coin4[c].setVisible(true);
												
												// Each coin gets its own global slot index, which
												// spreads the coins of one kill apart.
												coin4[c].move(c);
											}
										}
									
										//creates complete ship explosion
										enemyExplosions[d].exploit(enemyShips[d].getX(), enemyShips[d].getY());
										
										// The kill is counted before dieSelf, once for each kill
										// branch that fires. A bullet hit and a missile hit in the
										// same run can each count.
										destroyedAlienShipCount++;
										
										enemyShips[d].dieSelf();
									}
								}
							}
							
							if(fireMissile.collidesWith(enemyShips[d]) && (!dead))
							{
								// Touching an inactive missile does nothing. Only an active
								// missile explodes, and dieSelf sends it back to just above the
								// player's centre.
								if(fireMissile.getActive2())
								{
									// The last argument to createMissileExp is 1 for fireMissile
									// and fireMissileTriple, 2 for fireMissileTriple2 and 3 for
									// fireMissileTriple3.
									createMissileExp(fireMissile, true, 1);
									fireMissile.dieSelf(player.getX(), player.getY() - ( player.getHeight() / 2));
								
									
									// Missiles use decreaseHealthTriple, not decreaseHealth, so a
									// missile hit can take a different amount of health than a
									// bullet hit.
									if(enemyShips[d].decreaseHealthTriple())
									{
										enemyShips[d].setAlpha(0.3f);
										
										enemyShips[d].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
										{
											@Override
											protected void onModifierFinished(IEntity pItem)
											{
												enemyShips[d].setAlpha(1f);
											}
										});
									}		
									else
									{
										int randomNumber = r.nextInt(100) + 1;
										
										//drops a power-up collectible
										if(randomNumber % 4 == 0)
										{
										    shootPUCollect(enemyShips[d].getX(), enemyShips[d].getY());
										}
										else
										{
											for(int c = n; c < n + 4; c++)
											{
												coin4[c].setPosition(enemyShips[d].getX(), enemyShips[d].getY());
												coin4[c].setVisible(true);
												
												coin4[c].move(c);
											}
										}
											
										//creates complete ship explosion
										enemyExplosions[d].exploit(enemyShips[d].getX(), enemyShips[d].getY());
											
										destroyedAlienShipCount++;
										
										enemyShips[d].dieSelf();
									}
								}
							}
							
							if(fireMissileTriple.collidesWith(enemyShips[d]) && (!dead))
							{	
								if(fireMissileTriple.getActive2())
								{
									createMissileExp(fireMissileTriple, true, 1);
									fireMissileTriple.dieSelf(player.getX(), player.getY() - ( player.getHeight() / 2));
								
									
									if(enemyShips[d].decreaseHealthTriple())
									{
										enemyShips[d].setAlpha(0.3f);
										
										enemyShips[d].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
										{
											@Override
											protected void onModifierFinished(IEntity pItem)
											{
												enemyShips[d].setAlpha(1f);
											}
										});
									}
									else
									{
										int randomNumber = r.nextInt(100) + 1;
										
										//drops a power-up collectible
										if(randomNumber % 4 == 0)
										{
										    shootPUCollect(enemyShips[d].getX(), enemyShips[d].getY());
										}
										else
										{
											for(int c = n; c < n + 4; c++)
											{
												coin4[c].setPosition(enemyShips[d].getX(), enemyShips[d].getY());
												coin4[c].setVisible(true);
												
												coin4[c].move(c);
											}
										}
										
										//creates complete ship explosion
										enemyExplosions[d].exploit(enemyShips[d].getX(), enemyShips[d].getY());
										
										destroyedAlienShipCount++;
										
										enemyShips[d].dieSelf();
									}
								}
							}
							
							if(fireMissileTriple2.collidesWith(enemyShips[d]) && (!dead))
							{
								if(fireMissileTriple2.getActive2())
								{
									createMissileExp(fireMissileTriple2, true, 2);
									fireMissileTriple2.dieSelf(player.getX(), player.getY() - ( player.getHeight() / 2));
								
									
									if(enemyShips[d].decreaseHealthTriple())
									{
										enemyShips[d].setAlpha(0.3f);
										
										enemyShips[d].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
										{
											@Override
											protected void onModifierFinished(IEntity pItem)
											{
												enemyShips[d].setAlpha(1f);
											}
										});
									}
									else
									{
										int randomNumber = r.nextInt(100) + 1;
										
										//drops a power-up collectible
										if(randomNumber % 4 == 0)
										{
										    shootPUCollect(enemyShips[d].getX(), enemyShips[d].getY());
										}
										else
										{
											for(int c = n; c < n + 4; c++)
											{
												coin4[c].setPosition(enemyShips[d].getX(), enemyShips[d].getY());
												coin4[c].setVisible(true);
												
												coin4[c].move(c);
											}
										}
										
										//creates complete ship explosion
										enemyExplosions[d].exploit(enemyShips[d].getX(), enemyShips[d].getY());
										
										destroyedAlienShipCount++;
										
										enemyShips[d].dieSelf();
									}
								}
							}
							
							if(fireMissileTriple3.collidesWith(enemyShips[d]) && (!dead))
							{
								if(fireMissileTriple3.getActive2())
								{
									createMissileExp(fireMissileTriple3, true, 3);
									fireMissileTriple3.dieSelf(player.getX(), player.getY() - ( player.getHeight() / 2));
								
									
									if(enemyShips[d].decreaseHealthTriple())
									{
										enemyShips[d].setAlpha(0.3f);
										
										enemyShips[d].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
										{
											@Override
											protected void onModifierFinished(IEntity pItem)
											{
												enemyShips[d].setAlpha(1f);
											}
										});
									}
									else
									{
										int randomNumber = r.nextInt(100) + 1;
										
										//drops a power-up collectible
										if(randomNumber % 4 == 0)
										{
										    shootPUCollect(enemyShips[d].getX(), enemyShips[d].getY());
										}
										else
										{
											for(int c = n; c < n + 4; c++)
											{
												coin4[c].setPosition(enemyShips[d].getX(), enemyShips[d].getY());
												coin4[c].setVisible(true);
												
												coin4[c].move(c);
											}
										}
										
										//creates complete ship explosion
										enemyExplosions[d].exploit(enemyShips[d].getX(), enemyShips[d].getY());
										
										destroyedAlienShipCount++;
										
										enemyShips[d].dieSelf();
									}
								}
							}
							
							// Once a ship is back at its start x of -175 it stops updating, which
							// also stops these collision checks until it is updated again.
							if(enemyShips[d].getX() <= -174)
							{
								enemyShips[d].setIgnoreUpdate(true);
							}
							
							// The ship fires only while its x is in the band 700 to 720, and only
							// if its bullet is free, so each ship has at most one shot in flight.
							if(enemyShips[d].getX() <= 720 && enemyShips[d].getX() >= 700)
							{
								if(enemyBullets[d].canMove())
									enemyBullets[d].move(enemyShips[d].getX(), enemyShips[d].getY());
							}
						}
					});
					
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			
			enemyShips[d].animate(100);
			enemyShips[d].setHealth(1);
			
			enemyExplosions[d] = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
			
			enemyBullets[d] = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed)
				{
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run()
						{
							// A bullet that hits the player is reset first, so it cannot hit again
							// in the next frame. It kills the player only when
							// decreaseHealth(hearth) returns false.
							if(player.getCollisionBody().collidesWith(enemyBullets[d]) && (!dead) && (!isSpeed))
							{
								enemyBullets[d].clearEntityModifiers();
									
								enemyBullets[d].setPosition(-175, 100);
								
								if(!player.decreaseHealth(hearth))
								{
									die();
								}
							}
							
							//the destroy power-up removes the shot
							if(powerUpBigDestroy != null)
							{
								if(powerUpBigDestroy.collidesWith(enemyBullets[d]))
								{
									enemyBullets[d].setVisible(false);
									
									enemyBullets[d].clearEntityModifiers();
									enemyBullets[d].setPosition(-175, enemyBullets[d].getY());
								}
							}
							
							// A bullet parked at -175 stops updating, matching the ship rule
							// above.
							if(enemyBullets[d].getX() <= -174)
							{
								enemyBullets[d].setIgnoreUpdate(true);
							}
						}
					});
					
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
				
			enemyBullets[d].setCullingEnabled(true);
			enemyShips[d].setCullingEnabled(true);
			enemyExplosions[d].setCullingEnabled(true);
			
			attachChild(enemyBullets[d]);
			attachChild(enemyShips[d]);
			attachChild(enemyExplosions[d]);
			
			coinDownLimitCounter += 4;
		}
	}
	
	private void createPUBigDestroy()
	{
		// The destroy sprite is created once, attached to the HUD and reused. Each call replays
		// the sound and the sweep.
		if(powerUpBigDestroy == null)
		{
			powerUpBigDestroy = new AnimatedSprite(-110, 850, resourcesManager.gPUBDestroyRegion, vbom);
			powerUpBigDestroy.setCullingEnabled(true);
			
			hud.attachChild(powerUpBigDestroy);
		}
		
		if(!isSoundMuted)
			resourcesManager.destroyerSound.play();
		
		// The sprite sweeps across y = 225 from x = -110 to 910 in 1 s, then moves 1 px for
		// another 1 s. That second move keeps it at the edge before it is parked at (-110, 850),
		// out of the way of collision checks.
		powerUpBigDestroy.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1, -110, 225, 910, 225), new MoveModifier(1, 910, 225, 911, 225)) 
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
		// The sprite is placed at the player's centre in the player's local coordinates, and it
		// follows isSpeed every frame.
		powerUpBigSpeed = new AnimatedSprite(player.getWidth() / 2, player.getHeight() / 2, resourcesManager.gPUBSpeedRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run()
					{
						if(isSpeed)
						{
							powerUpBigSpeed.setVisible(true);
						}
						else
						{
							powerUpBigSpeed.setVisible(false);						}
					}
				});
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		powerUpBigSpeed.setVisible(false);
		powerUpBigSpeed.setCullingEnabled(true);
		
		player.attachChild(powerUpBigSpeed);
		
		// The scale is 0, so the sprite stays invisible even while isSpeed sets it visible.
		float scale = 0;
		
		powerUpBigSpeed.setScale(scale);
	}
	
	private void createPUBigHealth()
	{
		// A new sprite is created and attached on every call, and the finished one is hidden but
		// never detached.
		powerUpBigHealth = new AnimatedSprite(player.getX(), player.getY(), resourcesManager.gPUBHealthRegion, vbom);
		powerUpBigHealth.setCullingEnabled(true);
		
		attachChild(powerUpBigHealth);
		
		powerUpBigHealth.setVisible(true);
	
		// The sprite grows from scale 1 to 50 over 1 s, then is hidden.
		powerUpBigHealth.registerEntityModifier(new ScaleModifier(1, 1, 50)
		{
			@Override
			protected void onModifierFinished(IEntity pItem)
			{
				powerUpBigHealth.setVisible(false);
			}
		});
	}

}
