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
 * Game scene that wires up the fifth UFO enemy, its bullet and its explosion, and resolves their
 * collisions with the player, bullets, missiles and the big-destroy power-up each frame.
 */
public class GameScene2 extends BaseScene implements IOnSceneTouchListener
{
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	Sprite pBulletSprite;
	EnemyShip enemyShipUFO5;
	EnemyShipBullet enemyBulletUFO5;
	EnemyShipExplosion enemyExplosionUFO5;
	
	Missile fireMissile;
	Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
	
	Hearth hearth;
	Coin coin2[];
	Queue<Sprite> bulletList;
	boolean dead, isSpeed;
	int randomNumber;
	Random r;
	
	AnimatedSprite powerUpBigDestroy;
	private Player player;
	
	private int destroyedAlienShipCount;
	
	/**
	 * Builds UFO5, its single bullet and its explosion, then attaches all three to the scene; the
	 * collision checks run from the ship's and bullet's own update callbacks.
	 */
	private void createEnemyShipUFO5()
	{
		// Starts at x = -175, the same off-screen spot the ship is sent back to when the power-up
		// clears it.
		this.enemyShipUFO5 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom)
		{		
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				// Collision handling is posted to the update thread each frame, so it runs after
				// this update call rather than inside it.
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						// IF UFO5 HITS THE PLAYER
						if(player.getCollisionBody().collidesWith(enemyShipUFO5.getBody()) && !dead && !isSpeed)
						{
							die();
						}
						
						// IF THE POWERUP HITS UFO5
						if(powerUpBigDestroy != null) if(powerUpBigDestroy.collidesWith(enemyShipUFO5.getBody()))
						{
							enemyShipUFO5.setVisible(false);
							enemyShipUFO5.clearEntityModifiers();
							enemyShipUFO5.setPosition(-175, enemyShipUFO5.getY());
						}
						
						// IF A BULLET HITS UFO5
						for(Iterator<Sprite> iterator = bulletList.iterator();iterator.hasNext();)
						{
							pBulletSprite = iterator.next();
							if(pBulletSprite.collidesWith(enemyShipUFO5.getBody()))
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A spent bullet stays in bulletList but is hidden, stops updating
								// and is parked at x = 900 so it cannot hit again.
								pBulletSprite.setPosition(900, 100);
								// While decreaseHealth() returns true the ship survives: it
								// flashes from alpha 0.3 back to 1.0 and the loop moves on to the
								// next bullet.
								if(enemyShipUFO5.decreaseHealth())
								{
									enemyShipUFO5.setAlpha(0.3f);
									// The 0.5 second fade runs from 9.99 to 1.0; the finish
									// callback pins alpha to exactly 1.0.
									enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
										@Override
										protected void onModifierFinished(IEntity pItem) 
										{
											enemyShipUFO5.setAlpha(1.0f);
										}});
									continue;
								}
								// nextInt(100) + 1 gives 1 to 100, so 25 of the 100 values (4, 8,
								// ..., 100) drop a power-up and the other 75 drop coins.
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0)
								{
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else
								{
									// This ship owns coin slots 32 to 35, so coin2 must hold at
									// least 36 entries; the slot index is also passed to move().
									for(int i = 32; i < 36; i++)
									{
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								// Every kill path (bullet and each of the four missiles) adds one
								// here, after the explosion starts and before dieSelf().
								destroyedAlienShipCount += 1;
								enemyShipUFO5.dieSelf();
							}
						}
						
						// IF A MISSILE HITS UFO5
						if(fireMissile.collidesWith(enemyShipUFO5) && !dead && fireMissile.getActive2())
						{
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), (player.getY()) - ((player.getHeight()) / 2));
							// Missile hits use decreaseHealthTriple() instead of decreaseHealth().
							if(enemyShipUFO5.decreaseHealthTriple())
							{
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
									@Override
									protected void onModifierFinished(IEntity pItem) 
									{
										enemyShipUFO5.setAlpha(1.0f);
									}});
							}
							else
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0)
								{
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else
								{
									for(int i = 32; i < 36; i++)
									{
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount += 1;
								enemyShipUFO5.dieSelf();
							}
						}
						
						if(fireMissileTriple.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple.getActive2())
						{
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), (player.getY()) - ((player.getHeight()) / 2));
							if(enemyShipUFO5.decreaseHealthTriple())
							{
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
									@Override
									protected void onModifierFinished(IEntity pItem) 
									{
										enemyShipUFO5.setAlpha(1.0f);
									}});
							}
							else
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0)
								{
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else
								{
									for(int i = 32; i < 36; i++)
									{
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount += 1;
								enemyShipUFO5.dieSelf();
							}
						}
						
						if(fireMissileTriple2.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple2.getActive2())
						{
							// The last argument to createMissileExp is 1 for fireMissile and
							// fireMissileTriple, 2 here and 3 for fireMissileTriple3.
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), (player.getY()) - ((player.getHeight()) / 2));
							if(enemyShipUFO5.decreaseHealthTriple())
							{
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
									@Override
									protected void onModifierFinished(IEntity pItem) 
									{
										enemyShipUFO5.setAlpha(1.0f);
									}});
							}
							else
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0)
								{
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else
								{
									for(int i = 32; i < 36; i++)
									{
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount += 1;
								enemyShipUFO5.dieSelf();
							}
						}
						
						if(fireMissileTriple3.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple3.getActive2())
						{
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), (player.getY()) - ((player.getHeight()) / 2));
							if(enemyShipUFO5.decreaseHealthTriple())
							{
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
									@Override
									protected void onModifierFinished(IEntity pItem) 
									{
										enemyShipUFO5.setAlpha(1.0f);
									}});
							}
							else
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0)
								{
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else
								{
									for(int i = 32; i < 36; i++)
									{
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount += 1;
								enemyShipUFO5.dieSelf();
							}
						}
						
						// At x <= -174 the ship is treated as parked and stops updating, which
						// also ends these per-frame checks.
						if(enemyShipUFO5.getX() <= -174)
						{
							enemyShipUFO5.setIgnoreUpdate(true);
						}
						// The ship fires only while x is in the 700 to 720 band, and only when the
						// bullet reports canMove().
						if(enemyShipUFO5.getX() <= 720 && enemyShipUFO5.getX() >= 700)
						{
							if(enemyBulletUFO5.canMove()) enemyBulletUFO5.move(enemyShipUFO5.getX(), enemyShipUFO5.getY());
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		this.enemyShipUFO5.animate(100);
		// Health starts at 1.
		this.enemyShipUFO5.setHealth(1);
		enemyExplosionUFO5 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
		enemyBulletUFO5 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						// A bullet hit is skipped while the player is dead or isSpeed is set;
						// otherwise the bullet is parked at -175 and the player dies only when
						// decreaseHealth(hearth) returns false.
						if(player.getCollisionBody().collidesWith(enemyBulletUFO5) && !dead && !isSpeed)
						{
							enemyBulletUFO5.clearEntityModifiers();
							enemyBulletUFO5.setPosition(-175, 100);
							if(!player.decreaseHealth(hearth))
							{
								die();
							}
						}
						
						// IF THE POWERUP HITS THE UFO5 BULLET
						if(powerUpBigDestroy != null) if(powerUpBigDestroy.collidesWith(enemyBulletUFO5))
						{
							enemyBulletUFO5.setVisible(false);
							enemyBulletUFO5.clearEntityModifiers();
							enemyBulletUFO5.setPosition(-175, enemyBulletUFO5.getY());
						}
						
						// Like the ship, the bullet stops updating once parked at x <= -174.
						if(enemyBulletUFO5.getX() <= -174)
						{
							enemyBulletUFO5.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Culling lets the engine skip drawing these sprites while they sit off-screen at their
		// parked positions.
		enemyBulletUFO5.setCullingEnabled(true);
		enemyShipUFO5.setCullingEnabled(true);
		enemyExplosionUFO5.setCullingEnabled(true);
		attachChild(enemyBulletUFO5);
		attachChild(enemyShipUFO5);
		attachChild(enemyExplosionUFO5);
	}
}
