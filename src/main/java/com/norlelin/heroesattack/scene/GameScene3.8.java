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

public class GameScene3 extends BaseScene implements IOnSceneTouchListener
{
	Random r;
	int randomNumber;

	private Player player;
	Hearth hearth;
	EnemyShip enemyShip2;
	EnemyShipExplosion enemyExplosion2;
	EnemyShipBullet enemyBullet2;
	Coin coin2[];
	Sprite pBulletSprite;

	Missile fireMissile;
	Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;

	AnimatedSprite powerUpBigDestroy;

	private int destroyedAlienShipCount;

	boolean dead;

	boolean isSpeed;

	Queue<Sprite> bulletList;

	// ---------------------------------------------
	// STATIC ENEMY SHIPS
	// ---------------------------------------------

	private void createEnemyShip2()
	{
		enemyShip2 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip2Region, 2, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// Collision checks are posted to the update thread on every frame rather than run
				// inline, so they run outside this entity's own update pass.
				engine.runOnUpdateThread(new Runnable()
				{

					@Override
					public void run()
					{

						// The speed state makes the player immune to contact with the ship, and a
						// player already dead cannot die a second time.
						if (player.getCollisionBody().collidesWith(enemyShip2.getBody()) && !dead && !isSpeed)
						{
							die();
						}
						if (powerUpBigDestroy != null)
						{
							if (powerUpBigDestroy.collidesWith(enemyShip2.getBody()))
							{

								enemyShip2.setVisible(false);
								enemyShip2.clearEntityModifiers();
								enemyShip2.setPosition(-175, enemyShip2.getY());
							}

						}

						for (Iterator<Sprite> iterator = bulletList.iterator(); iterator.hasNext();)
						{
							pBulletSprite = iterator.next();
							if (pBulletSprite.collidesWith(enemyShip2.getBody()))
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// The spent bullet is hidden, frozen and moved off to x=900 so it
								// cannot register another hit on a later frame.
								pBulletSprite.setPosition(900, 100);
								// decreaseHealth returns true while the ship still has health
								// left; false means this hit destroyed it.
								if (enemyShip2.decreaseHealth())
								{

									// Enemy only loses its health

									enemyShip2.setAlpha(0.3f);
									// The ship fades back from 0.3 over half a second, and the
									// finish handler pins alpha at exactly 1 whatever the modifier
									// last set.
									enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShip2.setAlpha(1f);
										}
									});

								}
								else
								{

									// Enemy Dies

									int min = 1;
									// nextInt(100) + 1 yields 1..100, and 25 of those are
									// multiples of 4, so a kill drops a power-up about one time in
									// four and coins otherwise.
									int randomNumber = r.nextInt(100) + min;

									if (randomNumber % 4 == 0)
									{

										shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
									}
									else
									{
										// This ship owns coin slots 4 through 7, so coin2 must
										// hold at least eight coins, and those slots must stay out
										// of other ships' use.
										for (int i = 4; i < 8; i++)
										{
											coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}

									enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
									// The kill count rises only on the destroying hit, never on
									// hits that merely wound.
									destroyedAlienShipCount++;

									enemyShip2.dieSelf();

								}

							}

						}
						// Missiles use decreaseHealthTriple instead of the bullet decrement, and a
						// missile counts only while getActive2 is true, so an idle missile passing
						// through does nothing.
						if (fireMissile.collidesWith(enemyShip2) && !dead && fireMissile.getActive2())
						{

							createMissileExp(fireMissile, true, 1);

							// The missile is reset to just above the player's centre, ready to be
							// fired again.
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShip2.decreaseHealthTriple())
							{

								// Enemy only loses its health

								enemyShip2.setAlpha(0.3f);
								enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShip2.setAlpha(1f);
									}
								});

							}
							else
							{

								// Enemy Dies

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0)
								{

									shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
								}
								else
								{
									for (int i = 4; i < 8; i++)
									{
										coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
								destroyedAlienShipCount++;

								enemyShip2.dieSelf();

							}

						}
						if (fireMissileTriple.collidesWith(enemyShip2) && !dead && fireMissileTriple.getActive2())
						{

							createMissileExp(fireMissileTriple, true, 1);

							fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShip2.decreaseHealthTriple())
							{

								// Enemy only loses its health

								enemyShip2.setAlpha(0.3f);
								enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShip2.setAlpha(1f);
									}
								});

							}
							else
							{

								// Enemy Dies

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0)
								{

									shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
								}
								else
								{
									for (int i = 4; i < 8; i++)
									{
										coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
								destroyedAlienShipCount++;

								enemyShip2.dieSelf();

							}

						}
						if (fireMissileTriple2.collidesWith(enemyShip2) && !dead && fireMissileTriple2.getActive2())
						{
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShip2.decreaseHealthTriple())
							{

								// Enemy only loses its health

								enemyShip2.setAlpha(0.3f);
								enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShip2.setAlpha(1f);
									}
								});

							}
							else
							{

								// Enemy Dies

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0)
								{

									shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
								}
								else
								{
									for (int i = 4; i < 8; i++)
									{
										coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
								destroyedAlienShipCount++;

								enemyShip2.dieSelf();

							}
						}
						if (fireMissileTriple3.collidesWith(enemyShip2) && !dead && fireMissileTriple3.getActive2())
						{

							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShip2.decreaseHealthTriple())
							{

								// Enemy only loses its health

								enemyShip2.setAlpha(0.3f);
								enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShip2.setAlpha(1f);
									}
								});

							}
							else
							{

								// Enemy Dies

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0)
								{

									shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
								}
								else
								{
									for (int i = 4; i < 8; i++)
									{
										coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
								destroyedAlienShipCount++;

								enemyShip2.dieSelf();

							}
						}
						// -175 is the parked position used by the constructor and by the
						// big-destroy power-up, so any parked ship passes this test and stops
						// updating.
						if (enemyShip2.getX() <= -174)
						{
							enemyShip2.setIgnoreUpdate(true);
						}

						// The ship fires only while crossing the 700 to 720 band, and canMove
						// keeps a bullet already in flight from being restarted.
						if (enemyShip2.getX() <= 720 && enemyShip2.getX() >= 700)
						{
							if (enemyBullet2.canMove())
							{

								enemyBullet2.move(enemyShip2.getX(), enemyShip2.getY());
							}
						}

					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		enemyShip2.animate(100);
		// Three health points: bullet hits and missile hits each reduce health through their own
		// method.
		enemyShip2.setHealth(3);

		// The explosion and bullet get deep copies of their regions so their animation frames do
		// not change every other sprite that shares the region.
		enemyExplosion2 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);

		enemyBullet2 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{

					@Override
					public void run()
					{

						if (player.getCollisionBody().collidesWith(enemyBullet2) && !dead && !isSpeed)
						{
							// The bullet's movement is cleared before it is parked at -175, so a
							// running modifier cannot carry it back into play.
							enemyBullet2.clearEntityModifiers();
							enemyBullet2.setPosition(-175, 100);
							// A bullet hit costs one heart; the player dies only when
							// decreaseHealth reports no health left.
							if (!player.decreaseHealth(hearth))
							{
								die();
							}

						}
						if (powerUpBigDestroy != null)
						{
							if (powerUpBigDestroy.collidesWith(enemyBullet2))
							{

								enemyBullet2.setVisible(false);
								enemyBullet2.clearEntityModifiers();
								enemyBullet2.setPosition(-175, enemyBullet2.getY());
							}

						}
						// A parked bullet stops updating until move() sends it out again.
						if (enemyBullet2.getX() <= -174)
						{
							enemyBullet2.setIgnoreUpdate(true);
						}

					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			};
		};

		enemyBullet2.setCullingEnabled(true);
		enemyShip2.setCullingEnabled(true);
		enemyExplosion2.setCullingEnabled(true);

		// Children draw in attach order, so the explosion appears over the ship and the ship over
		// its bullet.
		attachChild(enemyBullet2);
		attachChild(enemyShip2);
		attachChild(enemyExplosion2);
	}

}
