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
	// Ship definitions

	//aliens x2-------------------------------
	EnemyShipExplosion enemyExplosionUFO2;
	EnemyShip enemyShipUFO2;
	EnemyShipBullet enemyBulletUFO2;


	//powerups--------------------------------------------------
	Coin[] coin2;


	private int destroyedAlienShipCount = 0;



	Queue<Sprite> bulletList;

	Missile fireMissile;

	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;


	boolean dead;
	boolean isSpeed;
	Sprite pBulletSprite;




	private Player player;

	Hearth hearth;

	Random r;
	int randomNumber;

	//Events-----------------------------------------------------------------------------------

	AnimatedSprite powerUpBigDestroy;




	/**
	 * Builds the second UFO enemy ship, its bullet and its explosion, and
	 * handles their per-frame collisions with the player, shots and missiles.
	 */
	private void createEnemyShipUFO2()
	{
		//establish ship ------------------------------------------------------------------------------------------------------------------------------
		enemyShipUFO2 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {


			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// The checks below are queued with runOnUpdateThread rather than run inline, so
				// they run outside this ship's own update step. One runnable is queued for every
				// frame this ship is updated.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {


						// Touching the ship kills the player outright unless the player is already
						// dead or isSpeed is set.
						if (player.getCollisionBody().collidesWith(enemyShipUFO2.getBody()))
						{
							if(!dead)
							{
								if(!isSpeed)
								{
									die();
								}

							}

						}

						// powerUpBigDestroy may be null, so it is checked before use. A hit from
						// it hides the ship and sends it back to x = -175 without counting a kill
						// or giving drops.
						if(powerUpBigDestroy!=null)
						{
							if(powerUpBigDestroy.collidesWith(enemyShipUFO2.getBody()))
							{
								enemyShipUFO2.setVisible(false);
								enemyShipUFO2.clearEntityModifiers();
								enemyShipUFO2.setPosition(-175,enemyShipUFO2.getY());
							}
						}



						Iterator<Sprite> iter = bulletList.iterator();


						while (iter.hasNext())
						{
							pBulletSprite = iter.next();
							if(pBulletSprite.collidesWith(enemyShipUFO2.getBody()))
							{
								createBulletExp(pBulletSprite,true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// Spent bullets stay in bulletList. They are hidden, frozen and
								// parked at 900,100 so that later frames can no longer hit this
								// ship with them.
								pBulletSprite.setPosition(900,100);

								// A true result means the ship survived the hit and only flashes.
								// A false result runs the drop, explosion and kill sequence.
								if(enemyShipUFO2.decreaseHealth())
								{
									enemyShipUFO2.setAlpha(0.3f);
									// The alpha is first dropped to 0.3. The modifier then runs
									// from 9.99 to 1 over half a second, and alpha is reset to 1
									// when it finishes.
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {

										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO2.setAlpha(1f);
										}
									});

								}
								else
								{

									//give power ups
									int randomNumber = r.nextInt((100 - 1) + 1) + 1;
									// nextInt(100) + 1 gives a value from 1 to 100, and 25 of
									// those values are multiples of 4. So a destroyed ship drops a
									// power-up 25% of the time and coins the other 75%.
									if (randomNumber % 4 == 0)
									{
										shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());
									}
									else
									{
										// Coins 20 to 23 are the ones this ship uses, so coin2
										// must hold at least 24 entries. Each coin is passed its
										// own index, which move uses.
										for (int i = 20; i < 24; i++)
										{
											coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}


									}

									// The ship's position is read for the drops and the explosion
									// before dieSelf is called, so they appear where the ship was
									// destroyed.
									enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());

									// This counter goes up only when a hit leaves the ship at zero
									// health.
									destroyedAlienShipCount++;

									enemyShipUFO2.dieSelf();
								}
							}
						}


						// Missile hits count only while the player is alive and the missile
						// reports getActive2(). Plain bullets above skip both checks.
						if(fireMissile.collidesWith(enemyShipUFO2))
						{
							if(!dead)
							{
								if(fireMissile.getActive2())
								{
									//explode ship
									createMissileExp(fireMissile, true, 1);

									// After a hit, the missile is sent back to the player, half
									// the player's height above the player's y.
									fireMissile.dieSelf(player.getX(),player.getY()-player.getHeight()/2f);

									// Missiles use decreaseHealthTriple instead of decreaseHealth,
									// so a missile may take a different amount of health than a
									// bullet.
									if(enemyShipUFO2.decreaseHealthTriple())
									{
										enemyShipUFO2.setAlpha(0.3f);
										enemyShipUFO2.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {

											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO2.setAlpha(1f);
											}
										});

									}
									else
									{

										//give power ups
										int randomNumber = r.nextInt((100 - 1) + 1) + 1;
										if (randomNumber % 4 == 0)
										{
											shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());
										}
										else
										{
											for (int i = 20; i < 24; i++)
											{
												coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}


										}

										enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());

										destroyedAlienShipCount++;

										enemyShipUFO2.dieSelf();
									}
								}
							}
						}

						if(fireMissileTriple.collidesWith(enemyShipUFO2))
						{
							if(!dead)
							{
								if(fireMissileTriple.getActive2())
								{
									//explode ship
									createMissileExp(fireMissileTriple, true, 1);

									fireMissileTriple.dieSelf(player.getX(),player.getY()-player.getHeight()/2f);

									if(enemyShipUFO2.decreaseHealthTriple())
									{
										enemyShipUFO2.setAlpha(0.3f);
										enemyShipUFO2.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {

											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO2.setAlpha(1f);
											}
										});

									}
									else
									{

										//give power ups
										int randomNumber = r.nextInt((100 - 1) + 1) + 1;
										if (randomNumber % 4 == 0)
										{
											shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());
										}
										else
										{
											for (int i = 20; i < 24; i++)
											{
												coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}


										}

										enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());

										destroyedAlienShipCount++;

										enemyShipUFO2.dieSelf();
									}
								}
							}
						}

						if(fireMissileTriple2.collidesWith(enemyShipUFO2))
						{
							if(!dead)
							{

								if(fireMissileTriple2.getActive2())
								{
									//explode ship
									createMissileExp(fireMissileTriple2, true, 2);
									// Each missile passes its own index, 1 to 3, to
									// createMissileExp. The first two missile blocks both pass 1.
									fireMissileTriple2.dieSelf(player.getX(),player.getY()-player.getHeight()/2f);

									if(enemyShipUFO2.decreaseHealthTriple())
									{
										enemyShipUFO2.setAlpha(0.3f);
										enemyShipUFO2.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {

											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO2.setAlpha(1f);
											}
										});

									}
									else
									{

										//give power ups
										int randomNumber = r.nextInt((100 - 1) + 1) + 1;
										if (randomNumber % 4 == 0)
										{
											shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());
										}
										else
										{
											for (int i = 20; i < 24; i++)
											{
												coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}


										}

										enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());

										destroyedAlienShipCount++;

										enemyShipUFO2.dieSelf();
									}
								}
							}
						}


						if(fireMissileTriple3.collidesWith(enemyShipUFO2))
						{
							if(!dead)
							{

								if(fireMissileTriple3.getActive2())
								{
									//explode ship
									createMissileExp(fireMissileTriple3, true, 3);
									fireMissileTriple3.dieSelf(player.getX(),player.getY()-player.getHeight()/2f);

									if(enemyShipUFO2.decreaseHealthTriple())
									{
										enemyShipUFO2.setAlpha(0.3f);
										enemyShipUFO2.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {

											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO2.setAlpha(1f);
											}
										});

									}
									else
									{

										//give power ups
										int randomNumber = r.nextInt((100 - 1) + 1) + 1;
										if (randomNumber % 4 == 0)
										{
											shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());
										}
										else
										{
											for (int i = 20; i < 24; i++)
											{
												coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}


										}

										enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());

										destroyedAlienShipCount++;

										enemyShipUFO2.dieSelf();
									}
								}
							}
						}





						// The ship spawns at x = -175, so x <= -174 means it is back at its start
						// line, and its updates stop there.
						if(enemyShipUFO2.getX()<=-174)
						{
							enemyShipUFO2.setIgnoreUpdate(true);
						}


						// A bullet can only be fired while the ship's x is between 700 and 720,
						// and only if the bullet reports canMove().
						if(enemyShipUFO2.getX()<=720&&enemyShipUFO2.getX()>=700)
						{
							if(enemyBulletUFO2.canMove())
							{
								enemyBulletUFO2.move(enemyShipUFO2.getX(), enemyShipUFO2.getY());
							}
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO2.animate(100);
		// With health 1, the first bullet that lands makes decreaseHealth return false and
		// destroys the ship.
		enemyShipUFO2.setHealth(1);

		///---------enemy explosion for UFO------------------------------------------------------------------------------------

		enemyExplosionUFO2 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);

		//Alien bullet------------------------------------------------------------------------------------------------------

		enemyBulletUFO2 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {


						// When the bullet hits, it is reset to x = -175 before the player loses
						// health. This way one bullet cannot land on several frames in a row.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO2))
						{
							if(!dead)
							{
								if(!isSpeed)
								{
									enemyBulletUFO2.clearEntityModifiers();
									enemyBulletUFO2.setPosition(-175, 100);
									// A false result means the player has no health left.
									if (!player.decreaseHealth(hearth))
									{
										die();
									}
								}
							}
						}

						if(powerUpBigDestroy!=null)
						{
							if(powerUpBigDestroy.collidesWith(enemyBulletUFO2))
							{
								enemyBulletUFO2.setVisible(false);
								enemyBulletUFO2.clearEntityModifiers();
								enemyBulletUFO2.setPosition(-175, enemyBulletUFO2.getY());

							}
						}



						// Like the ship, the bullet stops updating once it is back at its x = -175
						// start line.
						if(enemyBulletUFO2.getX()<=-174)
						{
							enemyBulletUFO2.setIgnoreUpdate(true);
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};



		// With culling on, these sprites are skipped in drawing when they are off camera, such as
		// while parked at -175 or 900.
		enemyBulletUFO2.setCullingEnabled(true);
		enemyShipUFO2.setCullingEnabled(true);
		enemyExplosionUFO2.setCullingEnabled(true);


		// The children are attached in this order, so the bullet is drawn under the ship and the
		// explosion on top.
		attachChild(enemyBulletUFO2);
		attachChild(enemyShipUFO2);
		attachChild(enemyExplosionUFO2);

	}



}
