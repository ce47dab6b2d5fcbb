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
	
	//Enemy ship die related objects
	EnemyShip enemyShipClone;
	EnemyShipExplosion enemyExplosionClone;
	EnemyShipBullet enemyBulletClone;
	
	Coin[] coin2;
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	Hearth hearth;
	Sprite pBulletSprite;
	Random r;
	int randomNumber;
	boolean dead;
	boolean isSpeed;
	AnimatedSprite powerUpBigDestroy;
	Queue<Sprite> bulletList;
	
	//Enemy ships
		private int destroyedAlienShipCount;

		
		private Player player;


		//Enemy ship clone creation
		private void createEnemyShipClone()
		{
			// The texture region is deep-copied so this clone animates independently of other
			// sprites that share the same region.
			enemyShipClone = new EnemyShip(-175, 200, resourcesManager.gEnemyShipRegion.deepCopy(), 6, vbom)
			{
				//onManagedUpdate - called before every frame is drawn to the screen
				@Override
				protected void onManagedUpdate(float pSecondsElapsed)
				{
					// The collision work is queued to run on the update thread instead of inline,
					// so the hide, reposition and modifier changes below happen outside the
					// frame's own update pass.
					engine.runOnUpdateThread(new Runnable()
					{
						public void run()
						{
							//Check collisions with enemy ship clone and player
							if(player.getCollisionBody().collidesWith(enemyShipClone.getBody()) && !dead && !isSpeed)	
							{
								die();
							}
							
							// The big-destroy power-up may not exist yet, so it is checked for
							// null before testing its collision.
							if(powerUpBigDestroy != null)
							{
								if(powerUpBigDestroy.collidesWith(enemyShipClone.getBody()))
								{
									// A ship caught by the big-destroy power-up is hidden, its
									// movement is cleared, and it is parked at x = -175 without a
									// kill, a drop or an explosion.
									enemyShipClone.setVisible(false);
									enemyShipClone.clearEntityModifiers();
									enemyShipClone.setPosition(-175, enemyShipClone.getY());
								}
							}
							
							//Check collisions with enemy ship clone and bullets
							Iterator<Sprite> bull = bulletList.iterator();
							while(bull.hasNext())
							{
								pBulletSprite = bull.next();
								if(pBulletSprite.collidesWith(enemyShipClone.getBody()))
								{
									
									createBulletExp(pBulletSprite, true);
									pBulletSprite.setVisible(false);
									pBulletSprite.setIgnoreUpdate(true);
									// The hit bullet is hidden, frozen and parked at x = 900 so it
									// cannot strike this or another ship again on later frames.
									pBulletSprite.setPosition(900, 100);
									//Decrease health and prop it up if the ship needs more than one hit to be destroyed
									if(enemyShipClone.decreaseHealth())
									{
										enemyShipClone.setAlpha(0.3f);
										// The flash runs for 0.5 seconds from the 9.99 start value
										// down to 1.0; the finish handler then sets alpha to
										// exactly 1.0 so the ship never stays faded.
										enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
										{
											@Override
											protected void onModifierFinished(IEntity pItem)
											{	
												enemyShipClone.setAlpha(1.0f);
											}
										});
										
									}
									else
									{
										int min  = 1;
										// value is 1 to 100, and 25 of those are multiples of 4,
										// so a kill drops a power-up 25% of the time and four
										// coins otherwise.
										int value = r.nextInt(100) + min;
										 if(value % 4 == 0)
										 {
											 shootPUCollect(enemyShipClone.getX(),  enemyShipClone.getY());
										 }
										 else
										 {
											 // Each coin gets its own index so move(i) can send
											 // the four coins along different paths from the
											 // wreck.
											 for(int i=0; i<4;  i++)
												{
													coin2[i].setPosition(enemyShipClone.getX(),  enemyShipClone.getY());
													coin2[i].setVisible(true);
													coin2[i].move(i);
												}
										 }
										
										
										// The explosion and the kill count use the ship's position
										// before dieSelf(), which may move or reset it.
										enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

										destroyedAlienShipCount ++;
										enemyShipClone.dieSelf();
										

									}
								}
							}
							
							//Check collisions with enemy ship clone and missiles
							if(fireMissile.collidesWith(enemyShipClone) && !dead && fireMissile.getActive2())
							{
							
								createMissileExp(fireMissile, true, 1);
								// The missile is sent back to the player's top edge, so it re-arms
								// from the ship rather than staying at the impact point.
								fireMissile.dieSelf(player.getX(), player.getY()-( player.getHeight()/2));
								//Decrease health and prop it up if the ship needs more than one hit to be destroyed
								if(enemyShipClone.decreaseHealthTriple())
								{
									enemyShipClone.setAlpha(0.3f);
									enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{	
											enemyShipClone.setAlpha(1.0f);
										}
									});
									
								}
								else
								{
									int min  = 1;
									int value = r.nextInt(100) + min;
									 if(value % 4 == 0)
									 {
										 shootPUCollect(enemyShipClone.getX(),  enemyShipClone.getY());
									 }
									 else
									 {
										 for(int i=0; i<4;  i++)
											{
												coin2[i].setPosition(enemyShipClone.getX(),  enemyShipClone.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
									 }
									
									
									enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

									destroyedAlienShipCount ++;
									enemyShipClone.dieSelf();

								}
								
							}
							
							if(fireMissileTriple.collidesWith(enemyShipClone) && !dead && fireMissileTriple.getActive2())
							{
							
								createMissileExp(fireMissileTriple, true, 1);
								fireMissileTriple.dieSelf(player.getX(), player.getY()-( player.getHeight()/2));
								//Decrease health and prop it up if the ship needs more than one hit to be destroyed
								if(enemyShipClone.decreaseHealthTriple())
								{
									enemyShipClone.setAlpha(0.3f);
									enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{	
											enemyShipClone.setAlpha(1.0f);
										}
									});
									
								}
								else
								{
									int min  = 1;
									int value = r.nextInt(100) + min;
									 if(value % 4 == 0)
									 {
										 shootPUCollect(enemyShipClone.getX(),  enemyShipClone.getY());
									 }
									 else
									 {
										 for(int i=0; i<4;  i++)
											{
												coin2[i].setPosition(enemyShipClone.getX(),  enemyShipClone.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
									 }
									
									
									enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

									destroyedAlienShipCount ++;
									enemyShipClone.dieSelf();

								}
								
							}
							
							if(fireMissileTriple2.collidesWith(enemyShipClone) && !dead && fireMissileTriple2.getActive2())
							{
							
								// Each triple missile passes its own index (1, 2 or 3) so its
								// explosion matches that missile.
								createMissileExp(fireMissileTriple2, true, 2);
								fireMissileTriple2.dieSelf(player.getX(), player.getY()-( player.getHeight()/2));
								//Decrease health and prop it up if the ship needs more than one hit to be destroyed
								if(enemyShipClone.decreaseHealthTriple())
								{
									enemyShipClone.setAlpha(0.3f);
									enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{	
											enemyShipClone.setAlpha(1.0f);
										}
									});
									
								}
								else
								{
									int min  = 1;
									int value = r.nextInt(100) + min;
									 if(value % 4 == 0)
									 {
										 shootPUCollect(enemyShipClone.getX(),  enemyShipClone.getY());
									 }
									 else
									 {
										 for(int i=0; i<4;  i++)
											{
												coin2[i].setPosition(enemyShipClone.getX(),  enemyShipClone.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
									 }
									
									
									enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

									destroyedAlienShipCount ++;
									enemyShipClone.dieSelf();

								}
								
							}
							
							if(fireMissileTriple3.collidesWith(enemyShipClone) && !dead && fireMissileTriple3.getActive2())
							{
							
								createMissileExp(fireMissileTriple3, true, 3);
								fireMissileTriple3.dieSelf(player.getX(), player.getY()-( player.getHeight()/2));
								//Decrease health and prop it up if the ship needs more than one hit to be destroyed
								if(enemyShipClone.decreaseHealthTriple())
								{
									enemyShipClone.setAlpha(0.3f);
									enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{	
											enemyShipClone.setAlpha(1.0f);
										}
									});
									
								}
								else
								{
									int min  = 1;
									int value = r.nextInt(100) + min;
									 if(value % 4 == 0)
									 {
										 shootPUCollect(enemyShipClone.getX(),  enemyShipClone.getY());
									 }
									 else
									 {
										 for(int i=0; i<4;  i++)
											{
												coin2[i].setPosition(enemyShipClone.getX(),  enemyShipClone.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
									 }
									
									
									enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

									destroyedAlienShipCount ++;
									enemyShipClone.dieSelf();

								}
								
							}
							
							if(enemyShipClone.getX() <= -174f)
							{
								enemyShipClone.setIgnoreUpdate(true);
							}
							
							// A shot is fired only while the ship crosses the 700 to 720 window;
							// canMove() keeps it from re-firing a bullet that is still in flight.
							if(enemyShipClone.getX() <= 720f && enemyShipClone.getX() >= 700f) 
							{
								if(enemyBulletClone.canMove())
								{
									enemyBulletClone.move(enemyShipClone.getX(), enemyShipClone.getY());
								}
							}
							
							
														
						}
					});
					
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			
			enemyShipClone.animate(100);
			// With health 2, the first hit only triggers the fade flash and the second destroys
			// the ship, as long as decreaseHealth() counts down from this value.
			enemyShipClone.setHealth(2);
			
			enemyExplosionClone = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
			
			enemyBulletClone = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed)
				{
					engine.runOnUpdateThread(new Runnable()
					{
						public void run()
						{
							//Check collisions with enemy ship bullet and player
							if(player.getCollisionBody().collidesWith(enemyBulletClone) && !dead && !isSpeed)	
							{
								// The bullet's path is cleared and it is parked at x = -175, so it
								// cannot hit the player again on the next frame.
								enemyBulletClone.clearEntityModifiers();
								enemyBulletClone.setPosition(-175, 100);
								// Losing the hit to the heart means the player has no health left,
								// so the player dies.
								if(!player.decreaseHealth(hearth))
								{
									die();
								}
							}
							if(powerUpBigDestroy != null)
							{
								if(powerUpBigDestroy.collidesWith(enemyBulletClone))
								{
									enemyBulletClone.setVisible(false);
									enemyBulletClone.clearEntityModifiers();
									enemyBulletClone.setPosition(-175, enemyBulletClone.getY());
								}
							}
							
							// Like the ship, a bullet back at its x = -175 start stops updating
							// until it is fired again.
							if(enemyBulletClone.getX() <= -174f)
							{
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
			

			// Children are drawn in attach order, so the explosion is drawn over the ship and the
			// ship over its bullet.
			attachChild(enemyBulletClone);
			attachChild(enemyShipClone);
			attachChild(enemyExplosionClone);
			
		}
		

		

}
