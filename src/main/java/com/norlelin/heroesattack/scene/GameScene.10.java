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

public class GameScene extends BaseScene implements IOnSceneTouchListener
{

	EnemyShip enemyShip4;
	EnemyShipBullet enemyBullet4;
	EnemyShipExplosion enemyExplosion4;
	Sprite pBulletSprite;// player bullet currently being checked for collisions
	
	
	boolean dead;
	AnimatedSprite powerUpBigDestroy;
	private int destroyedAlienShipCount;
	Hearth hearth;
	private Player player;

	Coin[] coin2;
	Queue<Sprite> bulletList;
	boolean isSpeed;// for speed power up	
	
	//missile
	Missile fireMissile;
	Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
	//end missile
	
	//random for collectables
	Random r;
	int randomNumber;
	//end random


	private void createEnemyShip4()
	{
		enemyShip4 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip4Region, 4, vbom)
		{
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed)
			{
				// Collision checks are posted to the update thread rather than run inline, so they
				// run after this frame's update and not in the middle of it. A new Runnable is
				// queued on every update of the ship.
				engine.runOnUpdateThread(new Runnable()
				{

					@Override
					public void run()
					{
						// Touching the ship kills the player outright, unless the speed power-up
						// is active or the player is already dead.
						if (player.getCollisionBody().collidesWith(enemyShip4.getBody()) && !dead && !isSpeed)
						{
							die();
						}
						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip4.getBody()))
						{
							enemyShip4.setVisible(false);
							enemyShip4.clearEntityModifiers();
							enemyShip4.setPosition(-175,enemyShip4.getY());
						}
						Iterator<Sprite> it = bulletList.iterator();
						while (it.hasNext())
						{
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShip4.getBody()))
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A spent bullet stays in bulletList. It is hidden, frozen and
								// parked off-screen so it cannot hit anything again until it is
								// reused.
								pBulletSprite.setPosition(900, 100);
								// decreaseHealth returns false once the ship has no health left;
								// that is the kill branch. Otherwise the ship flashes to show the
								// hit.
								if(!enemyShip4.decreaseHealth()){
									  // Gives a value from 1 to 100. Exactly 25 of those values
									  // are divisible by 4, so a kill drops a power-up 25% of the
									  // time and coins otherwise.
									  int randomNumber = 1 + r.nextInt(100);
									  if (randomNumber%4 ==0){
										shootPUCollect(enemyShip4.getX(),enemyShip4.getY());
									  } else {
										// Coin slots 12 to 15 belong to this ship, so coin2 must
										// hold at least 16 coins. Each coin gets its own index,
										// which it passes to move.
										for (int i=12; i<16; i++){
										  coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
										  coin2[i].setVisible(true);
										  coin2[i].move(i);
										}
									  }
									enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
									destroyedAlienShipCount++;
									enemyShip4.dieSelf();
								}
								else{
								  // The alpha is dropped before the modifier is registered. When
								  // the modifier finishes, full opacity is restored so the ship
								  // does not stay faded.
								  enemyShip4.setAlpha(0.3f);
								  enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
						
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
									  enemyShip4.setAlpha(1.0f);
									 }
								  });
								}
							}
						}
									// A missile hit counts only while the missile reports itself
									// active through getActive2. Missiles damage the ship through
									// decreaseHealthTriple, not decreaseHealth.
									if (fireMissile.collidesWith(enemyShip4) && !dead && fireMissile.getActive2())
									{
										createMissileExp(fireMissile, true,1);
										// The missile is reset to the player's position, half the
										// player's height above its centre.
										fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
										
										if(!enemyShip4.decreaseHealthTriple()){
											  int randomNumber = 1 + r.nextInt(100);
											  if (randomNumber%4 ==0){
												shootPUCollect(enemyShip4.getX(),enemyShip4.getY());
											  } else {
												for (int i=12; i<16; i++){
												  coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
												  coin2[i].setVisible(true);
												  coin2[i].move(i);
												}
											  }
											enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
											destroyedAlienShipCount++;
											enemyShip4.dieSelf();
									}else{
									  enemyShip4.setAlpha(0.3f);
									  enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
							
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
										  enemyShip4.setAlpha(1.0f);
										 }
									  });
									}
									}
									if (fireMissileTriple.collidesWith(enemyShip4) && !dead && fireMissileTriple.getActive2())
									{
										createMissileExp(fireMissileTriple, true,1);
										fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
										
										if(!enemyShip4.decreaseHealthTriple()){
											  int randomNumber = 1 + r.nextInt(100);
											  if (randomNumber%4 ==0){
												shootPUCollect(enemyShip4.getX(),enemyShip4.getY());
											  } else {
												for (int i=12; i<16; i++){
												  coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
												  coin2[i].setVisible(true);
												  coin2[i].move(i);
												}
											  }
											enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
											destroyedAlienShipCount++;
											enemyShip4.dieSelf();
									}else{
									  enemyShip4.setAlpha(0.3f);
									  enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
								
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
										  enemyShip4.setAlpha(1.0f);
										 }
									  });
									}
									}
									if (fireMissileTriple2.collidesWith(enemyShip4) && !dead && fireMissileTriple2.getActive2())
									{
										// The last argument tells createMissileExp which of the
										// three triple missiles hit: 1, 2 or 3.
										createMissileExp(fireMissileTriple2, true,2);
										fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
										
										if(!enemyShip4.decreaseHealthTriple()){
											  int randomNumber = 1 + r.nextInt(100);
											  if (randomNumber%4 ==0){
												shootPUCollect(enemyShip4.getX(),enemyShip4.getY());
											  } else {
												for (int i=12; i<16; i++){
												  coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
												  coin2[i].setVisible(true);
												  coin2[i].move(i);
												}
											  }
											enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
											destroyedAlienShipCount++;
											enemyShip4.dieSelf();
									}else{
									  enemyShip4.setAlpha(0.3f);
									  enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
							
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
										  enemyShip4.setAlpha(1.0f);
										 }
									  });
									 }
								}
									if (fireMissileTriple3.collidesWith(enemyShip4) && !dead && fireMissileTriple3.getActive2())
									{
										createMissileExp(fireMissileTriple3, true,3);
										fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
										
										if(!enemyShip4.decreaseHealthTriple()){
											  int randomNumber = 1 + r.nextInt(100);
											  if (randomNumber%4 ==0){
												shootPUCollect(enemyShip4.getX(),enemyShip4.getY());
											  } else {
												for (int i=12; i<16; i++){
												  coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
												  coin2[i].setVisible(true);
												  coin2[i].move(i);
												}
											  }
											enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
											destroyedAlienShipCount++;
											enemyShip4.dieSelf();
									}else{
									
									  enemyShip4.setAlpha(0.3f);
									  enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
								
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
										  enemyShip4.setAlpha(1.0f);
										 }
									  });
									 }
								}

						// -175 is the parking x used at creation and on a big-destroy hit. Any
						// ship at or left of -174 stops updating, which also ends its collision
						// checks.
						if (enemyShip4.getX() <= -174)
							enemyShip4.setIgnoreUpdate(true);

						// The ship fires only while it crosses the band from x 700 to 720, and
						// only if its bullet can move. This gives at most one shot per pass.
						if (enemyShip4.getX() <= 720 && enemyShip4.getX() >= 700 && enemyBullet4.canMove())
						{
							enemyBullet4.move(enemyShip4.getX(), enemyShip4.getY());
						}
					}
				});
				// The queued checks have not run yet when the base update moves and animates the
				// ship.
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShip4.animate(100);// set milliseconds per frame
		// With 5 health, the ship takes several hits before the kill branch runs.
		enemyShip4.setHealth(5);
		

		// The region is deep-copied so this explosion animates separately from others built from
		// the same region.
		enemyExplosion4 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);

		enemyBullet4 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
		{
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{

					@Override
					public void run()
					{
						// A bullet hit costs a heart instead of killing outright. The bullet is
						// cleared and parked first so it cannot hit again on the next frame.
						if (player.getCollisionBody().collidesWith(enemyBullet4) && !dead && !isSpeed)
						{
							enemyBullet4.clearEntityModifiers();
							enemyBullet4.setPosition(-175, 100);
							// decreaseHealth returns false when no hearts remain.
							if (!player.decreaseHealth(hearth))
							{
								die();
							}
							
						}
						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet4))
						{
							enemyBullet4.setVisible(false);
							enemyBullet4.clearEntityModifiers();
							enemyBullet4.setPosition(-175,enemyBullet4.getY());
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
		// With culling enabled, these sprites are not drawn while they are off-screen, for example
		// when parked at x -175.
		enemyBullet4.setCullingEnabled(true);
		enemyShip4.setCullingEnabled(true);
		enemyExplosion4.setCullingEnabled(true);
		attachChild(enemyBullet4);
		attachChild(enemyShip4);
		attachChild(enemyExplosion4);
	}// end create enemyShip4
}
