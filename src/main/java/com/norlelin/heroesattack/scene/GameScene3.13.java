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
 * Scene for one enemy wave: a single UFO ship, its explosion and its bullet, checked each frame
 * against the player, the player's bullets, four missiles and the big-destroy power-up.
 */
public class GameScene3 extends BaseScene implements IOnSceneTouchListener
{
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private Player player;
	Sprite pBulletSprite;
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	EnemyShip enemyShipUFO2;
	EnemyShipExplosion enemyExplosionUFO2;
	EnemyShipBullet enemyBulletUFO2;
	AnimatedSprite powerUpBigDestroy;
	Queue<Sprite> bulletList;
	boolean dead, isSpeed = false;
	private int destroyedAlienShipCount;
	Hearth hearth;
	Random r;
	int randomNumber;
	Coin[] coin2;

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	private void createEnemyShipUFO2()
	{
		enemyShipUFO2 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom)
		{
			protected void onManagedUpdate(float pSecondsElapsed)
			{

				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Touching the ship kills the player outright, without going through
						// player health; while isSpeed is true the contact is ignored.
						if (player.getCollisionBody().collidesWith(enemyShipUFO2.getBody()) && dead == false)
						{
							if (isSpeed == false) die();
						}

						// The power-up sprite may not exist yet, so it is checked for null before
						// every collision test against it.
						if (powerUpBigDestroy != null)
						{
							if (powerUpBigDestroy.collidesWith(enemyShipUFO2.getBody()))
							{
								enemyShipUFO2.setVisible(false);
								enemyShipUFO2.clearEntityModifiers();
								// Parking the ship at x = -175 puts it below the -174 threshold
								// further down, so its updates are switched off once this frame's
								// checks finish.
								enemyShipUFO2.setPosition(-175, enemyShipUFO2.getY());
							}
						}

						// Bullets are never removed from the queue; a bullet that hits is hidden,
						// frozen and parked off-screen at (900, 100) so that it can be reused.
						Iterator<Sprite> iterator = bulletList.iterator();
						while (iterator.hasNext())
						{
							pBulletSprite = iterator.next();
							if (pBulletSprite.collidesWith(enemyShipUFO2.getBody()))
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								pBulletSprite.setPosition(900, 100);
								// decreaseHealth returning true means the ship survived the hit;
								// false means this hit destroyed it.
								if (enemyShipUFO2.decreaseHealth() == true)
								{
									enemyShipUFO2.setAlpha(0.3f);
									// Flash after a hit: alpha is set to 0.3, the modifier then
									// runs from 9.99 to 1.0 over 0.5 seconds, and alpha is forced
									// back to 1.0 when the modifier finishes.
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShipUFO2.setAlpha(1.0f);
										}
									});
								}
								else
								{
									// randomNumber lies in 1..100 and exactly 25 of those values
									// are multiples of 4, so a kill drops a power-up 25% of the
									// time and coins otherwise.
									int randomNumber = 1 + r.nextInt(100);
									if ((randomNumber % 4 == 0))
									{
										shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());
									}
									else
									{
										// This ship always uses coin2 slots 20 to 23, so coin2
										// must hold at least 24 entries; the slot index is also
										// the value passed to move.
										for (int i = 20; i < 24; i++)
										{
											coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									// The explosion is placed before dieSelf, while getX and getY
									// still give the spot where the ship was hit.
									enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());
									destroyedAlienShipCount++;
									enemyShipUFO2.dieSelf();
								}
							}
						}

						// The four missile checks below all follow the same pattern: each one
						// counts only while getActive2 is true and the player is alive, deals
						// damage through decreaseHealthTriple, and sends the missile back to the
						// player's nose.
						if (fireMissile.collidesWith(enemyShipUFO2) && dead == false)
						{
							if (fireMissile.getActive2() == true)
							{
								// The last argument of createMissileExp is 1 here and for
								// fireMissileTriple, then 2 and 3 for the other two triple
								// missiles.
								createMissileExp(fireMissile, true, 1);
								fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
								if (enemyShipUFO2.decreaseHealthTriple() == true)
								{
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShipUFO2.setAlpha(1.0f);
										}
									});
								}
								else
								{
									int randomNumber = 1 + r.nextInt(100);
									if ((randomNumber % 4 == 0))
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

						if (fireMissileTriple.collidesWith(enemyShipUFO2) && dead == false)
						{
							if (fireMissileTriple.getActive2() == true)
							{
								createMissileExp(fireMissileTriple, true, 1);
								fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

								if (enemyShipUFO2.decreaseHealthTriple() == true)
								{
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShipUFO2.setAlpha(1.0f);
										}
									});
								}
								else
								{
									int randomNumber = 1 + r.nextInt(100);
									if ((randomNumber % 4 == 0))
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

						if (fireMissileTriple2.collidesWith(enemyShipUFO2) && dead == false)
						{
							if (fireMissileTriple2.getActive2() == true)
							{
								createMissileExp(fireMissileTriple2, true, 2);
								fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

								if (enemyShipUFO2.decreaseHealthTriple() == true)
								{
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShipUFO2.setAlpha(1.0f);
										}
									});
								}
								else
								{
									int randomNumber = 1 + r.nextInt(100);
									if ((randomNumber % 4 == 0))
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

						if (fireMissileTriple3.collidesWith(enemyShipUFO2) && dead == false)
						{
							if (fireMissileTriple3.getActive2() == true)
							{
								createMissileExp(fireMissileTriple3, true, 3);
								fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

								if (enemyShipUFO2.decreaseHealthTriple() == true)
								{
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShipUFO2.setAlpha(1.0f);
										}
									});
								}
								else
								{
									int randomNumber = 1 + r.nextInt(100);
									if ((randomNumber % 4 == 0))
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

						// -174 is one pixel inside the parked x of -175, so any parked ship stops
						// updating.
						if (enemyShipUFO2.getX() <= (-174))
						{
							enemyShipUFO2.setIgnoreUpdate(true);
						}

						// The ship fires only while its x is between 700 and 720, and only if the
						// bullet reports that it can move; this keeps it to one shot per pass
						// through that band.
						if (enemyShipUFO2.getX() <= 720 && (enemyShipUFO2.getX() >= 700) && enemyBulletUFO2.canMove() == true)
						{
							enemyBulletUFO2.move(enemyShipUFO2.getX(), enemyShipUFO2.getY());
						}
					}
				});
				// The checks are queued with runOnUpdateThread and run later, not inside this
				// call, so the base update always runs first in the current frame.
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO2.animate(100);
		// With health set to 1, the first hit from a bullet destroys the ship, as long as
		// decreaseHealth counts down from this value.
		enemyShipUFO2.setHealth(1);

		enemyExplosionUFO2 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
		enemyBulletUFO2 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
		{
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (player.getCollisionBody().collidesWith(enemyBulletUFO2) && dead == false)
						{
							if (isSpeed == false)
							{
								// On a hit the bullet's flight is cancelled and it is parked at
								// (-175, 100) before damage is applied; when decreaseHealth
								// returns false the player has no health left.
								enemyBulletUFO2.clearEntityModifiers();
								enemyBulletUFO2.setPosition(-175, 100);
								if (player.decreaseHealth(hearth) == false)
								{
									die();
								}
							}
						}

						if (powerUpBigDestroy != null)
						{
							if (powerUpBigDestroy.collidesWith(enemyBulletUFO2))
							{
								enemyBulletUFO2.setVisible(false);
								enemyBulletUFO2.clearEntityModifiers();
								enemyBulletUFO2.setPosition(-175, enemyBulletUFO2.getY());
							}
						}

						if (enemyBulletUFO2.getX() <= (-174))
						{
							enemyBulletUFO2.setIgnoreUpdate(true);
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// With culling on, sprites that are off-screen are skipped when drawing; their update
		// logic still runs until setIgnoreUpdate is called.
		enemyBulletUFO2.setCullingEnabled(true);
		enemyShipUFO2.setCullingEnabled(true);
		enemyExplosionUFO2.setCullingEnabled(true);
		// Children are drawn in the order they are attached: bullet first, then ship, then
		// explosion on top.
		attachChild(enemyBulletUFO2);
		attachChild(enemyShipUFO2);
		attachChild(enemyExplosionUFO2);
	}

}
