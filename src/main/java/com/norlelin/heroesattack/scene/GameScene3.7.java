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

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {

	AnimatedSprite warningMissile;
	AnimatedSprite warningMissile2;
	AnimatedSprite warningMissile3;
	
	EnemyShip enemyShip;
	EnemyShipBullet enemyBullet;
	EnemyShipExplosion enemyExplosion;
	
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;

	private Player player;
	
	Hearth hearth;
	
	Coin[] coin2;
	
	Random r;
	int randomNumber;
	
	Sprite pBulletSprite;
	boolean dead = false;
	boolean isSpeed = false;
	
	AnimatedSprite powerUpBigDestroy;

	private int destroyedAlienShipCount = 0;

	Queue<Sprite> bulletList;


	// The warning indicators keep following the player's height.
	private void createWarningMissileInitiliaze()
	{
		warningMissile = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion, vbom) {
			

			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				// The position change is posted to the update thread instead of applied directly,
				// so it takes effect outside this entity's update pass.
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						
						

						warningMissile.setPosition(warningMissile.getX(), player.getY());

					

					

					}

				});

				super.onManagedUpdate(pSecondsElapsed);
			};};
			// All three warnings start hidden at x 770 and only follow the player's y.
			warningMissile.setCullingEnabled(true);
			warningMissile.setVisible(false);
			attachChild(warningMissile);
			
			
			// A deepCopy gives each warning sprite its own region, so its animation frames are
			// independent of the first one.
			warningMissile2 = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {
	
				

				@Override
				protected void onManagedUpdate(final float pSecondsElapsed) {

					engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							
					

							// The offset grows with height. With the player at y 250, this gives
							// 250 - 25 - 10 = 215.
							warningMissile2.setPosition(warningMissile2.getX(), player.getY() -25 -player.getY()/25);

						

						

						}

					});

					super.onManagedUpdate(pSecondsElapsed);
				};};
				warningMissile2.setCullingEnabled(true);
				warningMissile2.setVisible(false);
				attachChild(warningMissile2);
				
				
				
				
				
				
				
				warningMissile3 = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {
					

					

					@Override
					protected void onManagedUpdate(final float pSecondsElapsed) {

						engine.runOnUpdateThread(new Runnable() {

							@Override
							public void run() {
								
							

								// With the player at y 250, this gives 250 - 45 - 10 = 195, so the
								// three warnings stack above one another.
								warningMissile3.setPosition(warningMissile3.getX(), player.getY() -45 -player.getY()/25);

							

							

							}

						});

						super.onManagedUpdate(pSecondsElapsed);
					};};
					warningMissile3.setCullingEnabled(true);
					warningMissile3.setVisible(false);
					attachChild(warningMissile3);

	}
	
	
	private void createEnemyShip() {
		
		enemyShip = new EnemyShip(-175, 200, resourcesManager.gEnemyShipRegion, 6, vbom) {

			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {

						// Touching the ship kills outright, not through hearths. It is ignored
						// while dead or while the speed state is on.
						if (player.getCollisionBody()
								.collidesWith(enemyShip.getBody()) && !dead && !isSpeed) {
							die();
						}

						// The power-up wipes the ship without any drop, explosion or change to
						// destroyedAlienShipCount.
						if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip.getBody()))
						{
							
							
							

							enemyShip.setVisible(false);
							enemyShip.clearEntityModifiers();
							enemyShip.setPosition(-175, enemyShip.getY());	


						}

						


						Iterator<Sprite> itr = bulletList.iterator();
						while (itr.hasNext()) {
							pBulletSprite = itr.next();
							if (pBulletSprite.collidesWith(enemyShip.getBody())) {
						
								
								createBulletExp(pBulletSprite, true);
								
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// Parking the bullet off-screen and freezing its updates keeps it
								// from hitting the ship again on the next frame. The bullet stays
								// in bulletList.
								pBulletSprite.setPosition(900, 100);
								
								

								
								// A true result means the ship survived the hit. It flashes at
								// alpha 0.3, and an AlphaModifier then brings it back, forced to 1
								// when the modifier finishes.
								if(enemyShip.decreaseHealth())
								{
									
									enemyShip.setAlpha(0.3f);
									enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
									{
										
										


										@Override
										protected void onModifierFinished(IEntity pItem) {
										
										
											enemyShip.setAlpha(1);
											
										}});
								}else
								{
									// nextInt(100) + 1 gives 1..100 inclusive. Exactly 25 of those
									// values are multiples of 4.
									int min = 1;
									int max = 100;
									
									
									
									// one kill in four drops a power-up, the others drop coins
									int randomNumber = r.nextInt((max - min) + 1) + min;
									if(randomNumber%4 == 0)
									{
										shootPUCollect(enemyShip.getX(), enemyShip.getY());
									}else
									{for(int i= 0;i<4;i++)
									{
										// coin2 must hold at least four coins. Each index is
										// passed to move so the coins spread apart.
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
									}

									// The explosion is placed before dieSelf, while the ship still
									// holds its final position.
									enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
									destroyedAlienShipCount++;
									enemyShip.dieSelf();
								}

							}
						}
						
						// getActive2 gates the hit, so a missile that is not active passes
						// through. dieSelf then resets the missile to just above the player.
						if (fireMissile.collidesWith(enemyShip) && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile, true,1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);


							// Missiles use decreaseHealthTriple instead of decreaseHealth. The
							// survive/die meaning of the result is the same.
							if(enemyShip.decreaseHealthTriple())
							{
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{




									@Override
									protected void onModifierFinished(IEntity pItem) {


										enemyShip.setAlpha(1);

									}});

							}else
							{
								
								

								int min = 1;
								int max = 100;



								int randomNumber = r.nextInt((max - min) + 1) + min;
								if(randomNumber%4 == 0)
								{
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								}else
								{

									for(int i= 0;i<4;i++)
									{
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}


								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}


						}
						
						// All three triple-missile checks run in one frame, so several of them can
						// damage the ship in the same update.
						if (fireMissileTriple.collidesWith(enemyShip) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple, true,1);
							fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);


							if(enemyShip.decreaseHealthTriple())
							{
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{




									@Override
									protected void onModifierFinished(IEntity pItem) {


										enemyShip.setAlpha(1);

									}});

							}else
							{
								
								

								int min = 1;
								int max = 100;



								int randomNumber = r.nextInt((max - min) + 1) + min;
								if(randomNumber%4 == 0)
								{
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								}else
								{

									for(int i= 0;i<4;i++)
									{
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}


								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}


						}
						if (fireMissileTriple2.collidesWith(enemyShip) && !dead && fireMissileTriple2.getActive2()) {
							// The last argument to createMissileExp is this missile's index in the
							// triple, 1 to 3.
							createMissileExp(fireMissileTriple2, true,2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);


							if(enemyShip.decreaseHealthTriple())
							{
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{




									@Override
									protected void onModifierFinished(IEntity pItem) {


										enemyShip.setAlpha(1);

									}});

							}else
							{
								
								

								int min = 1;
								int max = 100;



								int randomNumber = r.nextInt((max - min) + 1) + min;
								if(randomNumber%4 == 0)
								{
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								}else
								{

									for(int i= 0;i<4;i++)
									{
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}


								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}


						}
						
						if (fireMissileTriple3.collidesWith(enemyShip) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3, true,3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);


							if(enemyShip.decreaseHealthTriple())
							{
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{




									@Override
									protected void onModifierFinished(IEntity pItem) {


										enemyShip.setAlpha(1);

									}});

							}else
							{
								
								

								int min = 1;
								int max = 100;



								int randomNumber = r.nextInt((max - min) + 1) + min;
								if(randomNumber%4 == 0)
								{
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								}else
								{

									for(int i= 0;i<4;i++)
									{
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}


								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}


						}
						
						// A ship parked at -175 by the big-destroy power-up, or any ship that has
						// drifted there, stops updating. That also stops every collision check in
						// this method until something re-enables updates.
						if(enemyShip.getX() <= -174)
						{
							enemyShip.setIgnoreUpdate(true);
						}
						
						// The 20-pixel window of x from 700 to 720 is where the ship fires.
						// canMove keeps a bullet already in flight from being restarted.
						if(enemyShip.getX() <= 720 && enemyShip.getX() >= 700 && enemyBullet.canMove())
						{
							enemyBullet.move(enemyShip.getX(), enemyShip.getY());
						}
						
						
						

					}

				});

				super.onManagedUpdate(pSecondsElapsed);
			};
		};
		enemyShip.animate(100);
		// Health 2 is the starting value for the hits counted by decreaseHealth and
		// decreaseHealthTriple.
		enemyShip.setHealth(2);
		
		enemyExplosion = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region, 2, vbom);
		
		// The bullet starts parked at -175, the same resting spot the ship uses.
		enemyBullet = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion, 1, vbom){
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {

						if (player.getCollisionBody()
								.collidesWith(enemyBullet) && !dead && !isSpeed) {
							
							enemyBullet.clearEntityModifiers();
							// Parking at -175 puts the bullet past the -174 check below, so the
							// same frame freezes it.
							enemyBullet.setPosition(-175, 100); 
							
							

							// A false result means the hearth has no health left, so the hit is
							// fatal. A true result only costs a heart.
							if(!player.decreaseHealth(hearth))
							{
								die();
							}

							
						}
						
						if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet))
						{
							
							
							

							enemyBullet.setVisible(false);
							enemyBullet.clearEntityModifiers();
							enemyBullet.setPosition(-175, enemyBullet.getY());	


						}
						
						// This mirrors the ship's rule: a parked bullet stops updating and stops
						// checking for collisions.
						if(enemyBullet.getX() <= -174)
						{
							enemyBullet.setIgnoreUpdate(true);
						}
						
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			};
		};
		enemyBullet.setCullingEnabled(true);
		enemyShip.setCullingEnabled(true);
		enemyExplosion.setCullingEnabled(true);
		attachChild(enemyBullet);
		attachChild(enemyShip);
		attachChild(enemyExplosion);
	
	
	}
	
	
	
	
}
