package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.PUCollect;
import com.norlelin.heroesattack.object.Player;
import java.util.Random;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class GameScene4 extends BaseScene implements IOnSceneTouchListener
{

	// -------------------------------------------
	// VARIABLES
	// -------------------------------------------


	Random r;

	private Player player; 

	int randomNumberPUCollect;

	private boolean timerPause;

	Rectangle coinTextIconScaleArea;
	Text coinText;
	boolean dead;
	boolean started;
	boolean canBeginGame;
	boolean isSoundMuted;

	float enemiesTime;
	boolean isMagneted;
	boolean isDoubled;

	boolean isMagneted2;
	boolean isDoubled2;
	int coinCount;

	PUCollect powerUpCollectBullets;
	PUCollect powerUpCollectDestroy;
	PUCollect powerUpCollectDouble;
	PUCollect powerUpCollectFuel;
	PUCollect powerUpCollectHealth;
	PUCollect powerUpCollectMagnet;
	PUCollect powerUpCollectSpeed;

	// -------------------------------------------
	// Gain Power Up Or Bullet PU Collision
	// -------------------------------------------

	private void shootPUCollect(float aX, float aY)
	{
		// Drops happen only during live, unpaused play.
		if (started && !dead && !timerPause) 
		{ 
			int min = 1;

			// nextInt(100) gives 0..99, so this is 1..100 before the modulo below.
			randomNumberPUCollect = r.nextInt(100) + min; // 1-100

			// Reduces the roll to 0..8. For example, 100 % 9 = 1 and 9 % 9 = 0. Values 6, 7 and 8
			// all fall to the bullet pickup in the else branch, so it is the likeliest drop.
			randomNumberPUCollect %= 9;

			// Until the bullet pickup has been collected once, only the bullet pickup can drop.
			// After that, the full table below applies.
			if(UserData.getInstance().isCollectedBullet())
			{
				// Each pickup exists once. If the rolled one is already on screen, nothing drops
				// this time and there is no reroll.
				if(randomNumberPUCollect == 0) { if(!powerUpCollectDouble.isVisible()) { powerUpCollectDouble.move1Line(aX, aY); } }
				else if(randomNumberPUCollect == 1) { if(!powerUpCollectFuel.isVisible()) { powerUpCollectFuel.move1Line(aX, aY); } }
				else if(randomNumberPUCollect == 2) { if(!powerUpCollectMagnet.isVisible()) { powerUpCollectMagnet.move1Line(aX, aY); } }
				else if(randomNumberPUCollect == 3) { if(!powerUpCollectDestroy.isVisible()) { powerUpCollectDestroy.move1Line(aX, aY); } }
				else if(randomNumberPUCollect == 4) { if(!powerUpCollectHealth.isVisible()) { powerUpCollectHealth.move1Line(aX, aY); } }
				else if(randomNumberPUCollect == 5) { if(!powerUpCollectSpeed.isVisible()) { powerUpCollectSpeed.move1Line(aX, aY); } }
				else { if(!powerUpCollectBullets.isVisible()) { powerUpCollectBullets.move1LineForBullet(aX, aY); } }  // Else Bullet PU
			}
			else
			{
				if(!powerUpCollectBullets.isVisible()) { powerUpCollectBullets.move1LineForBullet(aX, aY); } // Else Bullet PU
			}


		}
	}


	// -------------------------------------------
	// Create Coins
	// -------------------------------------------

	Coin[] coin;
	Coin[] coin3;
	/**
	 * The coin and coin3 arrays must already hold at least 25 and 10 slots before this runs,
	 * because it fills them by index.
	 */
	private void createCoins()
	{
		// coinTextIconScale Area
		coinTextIconScaleArea = new Rectangle(780, 410, 12, 30, vbom);
		// Invisible marker placed near the coin counter at 780,410.
		coinTextIconScaleArea.setVisible(false);
		attachChild(coinTextIconScaleArea);


		for (int i = 0; i < 25; i++)
		{
			final int coinIndex = i;

			// Each coin gets its own deep copy of the region, so animating one coin does not drive
			// the frames of the others.
			coin[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 1,  vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) 
				{
					// The per-frame coin logic is posted to the update thread, so it runs after
					// this frame's managed update rather than inline.
					engine.runOnUpdateThread(new Runnable()
					{
						@Override
						public void run() 
						{

							// The magnet only grabs coins between x = 0 and 450 that have not
							// already been collected. It clears and re-registers the path on every
							// frame while that holds, so the path keeps following the player's
							// current position.
							if((isMagneted || isMagneted2)  && !coin[coinIndex].getIsTouchedToPlayer() && coin[coinIndex].getX() < 450 && coin[coinIndex].getX() > 0)
							{
								coin[coinIndex].clearEntityModifiers();
								// Pull the coin along the line through the coin and the player, ending at x = -100

								if(coin[coinIndex].getY() > player.getY())
								{
									// The end y lies on the line through the coin and the player,
									// extended to x = -100. With the player at (100,200) and the
									// coin at (300,300), the slope is 0.5, so y = 200 -
									// 100*200/200 = 100. The duration is 0.5 + 200/1000 = 0.7 s.
									coin[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin[coinIndex].getX() - player.getX()) / 1000, coin[coinIndex].getX() , coin[coinIndex].getY(), -100, (player.getY()-(coin[coinIndex].getY()-player.getY()) * (player.getX() + 100) / (coin[coinIndex].getX() - player.getX()))))); 
								}
								else
								{
									// This is the same line written from the coin's side. With the
									// coin at (300,100) and the player at (100,200), y = 100 +
									// 100*400/200 = 300, which is where the rising line reaches x
									// = -100.
									coin[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin[coinIndex].getX() - player.getX()) / 1000, coin[coinIndex].getX() , coin[coinIndex].getY(), -100, (coin[coinIndex].getY() + (player.getY()-coin[coinIndex].getY()) * (coin[coinIndex].getX() + 100) / (coin[coinIndex].getX() - player.getX())))));
								}
							}

							if(player.collidesWith(coin[coinIndex]) && !dead && coin[coinIndex].isVisible())
							{
								// Marks the coin as taken so the magnet branch ignores it until it
								// is reused past x = 800.
								coin[coinIndex].setIsTouchedToPlayer(true);
								// With either doubling flag set, each coin is worth 2.
								if(isDoubled || isDoubled2) { coinCount += 2; }
								else { coinCount++; }

								coinText.setText(String.valueOf(coinCount));
								// Keeps the count centred on x = 765 as the number gains digits.
								coinText.setPosition(765 - coinText.getWidth()/2, 409);
								coin[coinIndex].clearEntityModifiers();
								coin[coinIndex].setVisible(false);

								// The explosion starts from the coin's position, so it is called
								// before the coin is moved away.
								createCoinExp(coin[coinIndex]);

								// Parks the coin at x = -25, which meets the check below. On the
								// next run it stops updating.
								coin[coinIndex].setPosition(-25, 440);

								coin[coinIndex].stopAnimation();

								// Stopping first restarts the sound, so rapid pickups each give an
								// audible cue.
								if(!isSoundMuted && canBeginGame) { resourcesManager.starCollectSound.stop(); resourcesManager.starCollectSound.play();  }

							}

							// A coin past the right edge is being reused, so the collected flag is
							// cleared for the magnet.
							if(coin[coinIndex].getX() > 800)
							{
								coin[coinIndex].setIsTouchedToPlayer(false);
							} 

							// Once off the left side, the coin stops updating. Whatever places it
							// back must turn updates on again, or this logic never runs.
							if(coin[coinIndex].getX() <= -25)
							{
								coin[coinIndex].setIgnoreUpdate(true);
								coin[coinIndex].stopAnimation();
							}


						}

					});

					super.onManagedUpdate(pSecondsElapsed); 
				}
			};
			// Culling skips drawing while the coin is outside the camera.
			coin[i].setCullingEnabled(true);
			attachChild(coin[i]);
		}  

		// This is a second pool of 10 with the same per-frame rules as the 25 above.
		for (int i = 0; i < 10; i++)
		{
			final int coinIndex = i;

			coin3[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 1,  vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) 
				{
					engine.runOnUpdateThread(new Runnable()
					{
						@Override
						public void run() 
						{

							if((isMagneted || isMagneted2)  && !coin3[coinIndex].getIsTouchedToPlayer() && coin3[coinIndex].getX() < 450 && coin3[coinIndex].getX() > 0)
							{
								coin3[coinIndex].clearEntityModifiers();
								// Pull the coin along the line through the coin and the player, ending at x = -100

								if(coin3[coinIndex].getY() > player.getY())
								{
									coin3[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin3[coinIndex].getX() - player.getX()) / 1000, coin3[coinIndex].getX() , coin3[coinIndex].getY(), -100, (player.getY()-(coin3[coinIndex].getY()-player.getY()) * (player.getX() + 100) / (coin3[coinIndex].getX() - player.getX()))))); 
								}
								else
								{
									coin3[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin3[coinIndex].getX() - player.getX()) / 1000, coin3[coinIndex].getX() , coin3[coinIndex].getY(), -100, (coin3[coinIndex].getY() + (player.getY()-coin3[coinIndex].getY()) * (coin3[coinIndex].getX() + 100) / (coin3[coinIndex].getX() - player.getX())))));
								}
							}

							if(player.collidesWith(coin3[coinIndex]) && !dead && coin3[coinIndex].isVisible())
							{
								coin3[coinIndex].setIsTouchedToPlayer(true);
								if(isDoubled || isDoubled2) { coinCount += 2; }
								else { coinCount++; }

								coinText.setText(String.valueOf(coinCount));
								coinText.setPosition(765 - coinText.getWidth()/2, 409);
								coin3[coinIndex].clearEntityModifiers();
								coin3[coinIndex].setVisible(false);

								createCoinExp(coin3[coinIndex]);

								coin3[coinIndex].setPosition(-25, 440);
								coin3[coinIndex].stopAnimation();

								if(!isSoundMuted && canBeginGame) { resourcesManager.starCollectSound.stop(); resourcesManager.starCollectSound.play();  }

							}

							if(coin3[coinIndex].getX() > 800)
							{
								coin3[coinIndex].setIsTouchedToPlayer(false);
							} 

							if(coin3[coinIndex].getX() <= -25)
							{
								coin3[coinIndex].setIgnoreUpdate(true);
								coin3[coinIndex].stopAnimation();
							}


						}

					});

					super.onManagedUpdate(pSecondsElapsed); 
				}
			};
			coin3[i].setCullingEnabled(true);
			attachChild(coin3[i]);
		} 
	}

	// -------------------------------------------
	// Initiliaze Collect Coin Explosion
	// -------------------------------------------

	AnimatedSprite starExplosion;
	AnimatedSprite starExplosion2;

	private void createCoinExp(Sprite aSprite)
	{
		// Two explosion sprites let two pickups animate at once. If the first is still showing,
		// the second is restarted, even if it is busy.
		if(!starExplosion.isVisible())
		{
			starExplosion.clearEntityModifiers();

			// Plays once at 100 ms per frame and does not loop.
			starExplosion.animate(100, false);
			// The explosion drifts left to x = -175 at a speed tied to enemiesTime: a span of 1150
			// takes enemiesTime. From x = 400 it takes (400+175)/1150, which is half of
			// enemiesTime.
			starExplosion.registerEntityModifier(new MoveModifier(enemiesTime * (aSprite.getX() + 175) / 1150, aSprite.getX(), aSprite.getY(), -175,  aSprite.getY()));
		}
		else
		{
			starExplosion2.clearEntityModifiers();

			starExplosion2.animate(100, false);
			starExplosion2.registerEntityModifier(new MoveModifier(enemiesTime * (aSprite.getX() + 175) / 1150, aSprite.getX(), aSprite.getY(), -175,  aSprite.getY()));
		}

	}

	private void createCoinExpInitiliaze()
	{
		// Star Explosion
		starExplosion = new AnimatedSprite(-200, -200, resourcesManager.gCoinExplosionRegion, vbom);
		starExplosion.setCullingEnabled(true);
		attachChild(starExplosion);


		// Star Explosion2
		starExplosion2 = new AnimatedSprite(-200, -200, resourcesManager.gCoinExplosionRegion.deepCopy(), vbom);
		starExplosion2.setCullingEnabled(true);
		attachChild(starExplosion2);
	}

	// -------------------------------------------
	// Create Coins When Enemy Ship Exploit
	// -------------------------------------------

	Coin[] coin2;
	/**
	 * coin2 must already hold at least 40 slots.
	 */
	private void createCoinsWhenEnemyShipExploit()
	{
		for (int i = 0; i < 40; i++)
		{
			final int coinIndex = i;

			// Type 2 coins start hidden and become visible only when placed from elsewhere. Unlike
			// coin and coin3, they never call stopAnimation here.
			coin2[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 2,  vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) 
				{
					engine.runOnUpdateThread(new Runnable()
					{
						@Override
						public void run() 
						{

							if((isMagneted || isMagneted2)  && !coin2[coinIndex].getIsTouchedToPlayer() && coin2[coinIndex].getX() < 450 && coin2[coinIndex].getX() > 0)
							{
								coin2[coinIndex].clearEntityModifiers();
								// Pull the coin along the line through the coin and the player, ending at x = -100

								if(coin2[coinIndex].getY() > player.getY())
								{
									coin2[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin2[coinIndex].getX() - player.getX()) / 1000, coin2[coinIndex].getX() , coin2[coinIndex].getY(), -100, (player.getY()-(coin2[coinIndex].getY()-player.getY()) * (player.getX() + 100) / (coin2[coinIndex].getX() - player.getX()))))); 
								}
								else
								{
									coin2[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin2[coinIndex].getX() - player.getX()) / 1000, coin2[coinIndex].getX() , coin2[coinIndex].getY(), -100, (coin2[coinIndex].getY() + (player.getY()-coin2[coinIndex].getY()) * (coin2[coinIndex].getX() + 100) / (coin2[coinIndex].getX() - player.getX())))));
								}
							}

							if(player.collidesWith(coin2[coinIndex]) && !dead && coin2[coinIndex].isVisible())
							{
								coin2[coinIndex].setIsTouchedToPlayer(true);
								if(isDoubled || isDoubled2) { coinCount += 2; }
								else { coinCount++; }

								coinText.setText(String.valueOf(coinCount));
								coinText.setPosition(765 - coinText.getWidth()/2, 409);

								coin2[coinIndex].clearEntityModifiers();
								coin2[coinIndex].setVisible(false);

								createCoinExp(coin2[coinIndex]);

								// The same parking spot at x = -25 switches updates off on the
								// following run.
								coin2[coinIndex].setPosition(-25, 440);

								if(!isSoundMuted && canBeginGame) { resourcesManager.starCollectSound.stop(); resourcesManager.starCollectSound.play();  }

							}

							if(coin2[coinIndex].getX() > 800)
							{
								coin2[coinIndex].setIsTouchedToPlayer(false);
							} 

							if(coin2[coinIndex].getX() <= -25)
							{
								coin2[coinIndex].setIgnoreUpdate(true);
							}

						}

					});

					super.onManagedUpdate(pSecondsElapsed);
				}
			};

			coin2[i].setCullingEnabled(true);
			coin2[i].setVisible(false);
			attachChild(coin2[i]);
		}
	}

	Coin[] coin4;
	/**
	 * This is a second pool of 40 with the same rules as coin2. The coin4 array must already hold
	 * at least 40 slots.
	 */
	private void createCoinsWhenEnemyShipExploit2()
	{
		for (int i = 0; i < 40; i++)
		{
			final int coinIndex = i;

			coin4[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 2,  vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) 
				{
					engine.runOnUpdateThread(new Runnable()
					{
						@Override
						public void run() 
						{

							if((isMagneted || isMagneted2)  && !coin4[coinIndex].getIsTouchedToPlayer() && coin4[coinIndex].getX() < 450 && coin4[coinIndex].getX() > 0)
							{
								coin4[coinIndex].clearEntityModifiers();
								// Pull the coin along the line through the coin and the player, ending at x = -100

								if(coin4[coinIndex].getY() > player.getY())
								{
									coin4[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin4[coinIndex].getX() - player.getX()) / 1000, coin4[coinIndex].getX() , coin4[coinIndex].getY(), -100, (player.getY()-(coin4[coinIndex].getY()-player.getY()) * (player.getX() + 100) / (coin4[coinIndex].getX() - player.getX()))))); 
								}
								else
								{
									coin4[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin4[coinIndex].getX() - player.getX()) / 1000, coin4[coinIndex].getX() , coin4[coinIndex].getY(), -100, (coin4[coinIndex].getY() + (player.getY()-coin4[coinIndex].getY()) * (coin4[coinIndex].getX() + 100) / (coin4[coinIndex].getX() - player.getX())))));
								}
							}

							if(player.collidesWith(coin4[coinIndex]) && !dead && coin4[coinIndex].isVisible())
							{
								coin4[coinIndex].setIsTouchedToPlayer(true);
								if(isDoubled || isDoubled2) { coinCount += 2; }
								else { coinCount++; }

								coinText.setText(String.valueOf(coinCount));
								coinText.setPosition(765 - coinText.getWidth()/2, 409);
								coin4[coinIndex].clearEntityModifiers();
								coin4[coinIndex].setVisible(false);

								createCoinExp(coin4[coinIndex]);

								coin4[coinIndex].setPosition(-25, 440);

								if(!isSoundMuted && canBeginGame) { resourcesManager.starCollectSound.stop(); resourcesManager.starCollectSound.play();  }

							}

							if(coin4[coinIndex].getX() > 800)
							{
								coin4[coinIndex].setIsTouchedToPlayer(false);
							} 

							if(coin4[coinIndex].getX() <= -25)
							{
								coin4[coinIndex].setIgnoreUpdate(true);
							}

						}

					});

					super.onManagedUpdate(pSecondsElapsed);
				}
			};

			coin4[i].setCullingEnabled(true);
			coin4[i].setVisible(false);
			attachChild(coin4[i]);
		}
	}


}
