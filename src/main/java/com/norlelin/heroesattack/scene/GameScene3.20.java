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

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {

	private Player player;

	Coin[] coin;
	Coin[] coin2;
	Coin[] coin3;
	Coin[] coin4;

	AnimatedSprite starExplosion;
	AnimatedSprite starExplosion2;

	Rectangle coinTextIconScaleArea;

	Text coinText;

	boolean canBeginGame;

	boolean dead;

	boolean started;

	boolean isMagneted;
	boolean isDoubled;

	boolean isMagneted2;
	boolean isDoubled2;

	float enemiesTime;

	int randomNumberPUCollect;
	PUCollect powerUpCollectHealth;
	PUCollect powerUpCollectFuel;
	PUCollect powerUpCollectDouble;
	PUCollect powerUpCollectDestroy;
	PUCollect powerUpCollectMagnet;
	PUCollect powerUpCollectSpeed;
	PUCollect powerUpCollectBullets;
	Random r;

	int coinCount;

	boolean isSoundMuted;

	private boolean timerPause;

	/**
	 * Spawns at most one power-up per call at (x, y), and only while the game has started, the
	 * player is alive and the timer is not paused.
	 */
	private void shootPUCollect(final float x, final float y) {
		if (started == true) {
			if (dead == false && timerPause == false) {
				// Draws 1..100 and folds it into 0..8 with the modulo below; values 0 to 5 each
				// pick one power-up and 6, 7 and 8 all fall to the bullet branch, so bullets come
				// up about a third of the time.
				randomNumberPUCollect = r.nextInt(100) + 1;
				randomNumberPUCollect %= 9;

				if (UserData.getInstance().isCollectedBullet()) { // all power-ups
																	// only once
																	// the bullet
																	// one is collected

					if (randomNumberPUCollect == 0) { // Double coin

						// A power-up already on screen is not restarted; the roll is simply lost
						// for this call, so each kind shows at most one copy at a time.
						if (!powerUpCollectDouble.isVisible()) {
							powerUpCollectDouble.move1Line(x, y);
						}
					} else if (randomNumberPUCollect == 1) { // Fuel
						if (!powerUpCollectFuel.isVisible()) {
							powerUpCollectFuel.move1Line(x, y);
						}

					}

					else if (randomNumberPUCollect == 2) { // Coin magnet

						if (!powerUpCollectMagnet.isVisible()) {
							powerUpCollectMagnet.move1Line(x, y);
						}
					}

					else if (randomNumberPUCollect == 3) { // Destroy all
						if (!powerUpCollectDestroy.isVisible()) {
							powerUpCollectDestroy.move1Line(x, y);
						}
					}

					else if (randomNumberPUCollect == 4) { // Health

						if (!powerUpCollectHealth.isVisible()) {
							powerUpCollectHealth.move1Line(x, y);
						}
					}

					else if (randomNumberPUCollect == 5) { // Speed

						if (!powerUpCollectSpeed.isVisible()) {
							powerUpCollectSpeed.move1Line(x, y);
						}
					}

					else { // Bullets

						if (!powerUpCollectBullets.isVisible()) {
							powerUpCollectBullets.move1LineForBullet(x, y);
						}

					}

				} else { // if not collected spawn only bullet powerup

					if (!powerUpCollectBullets.isVisible()) {
						powerUpCollectBullets.move1LineForBullet(x, y);
					}

				}

			}
		}

	}

	/**
	 * Builds two pools of coins, 25 in coin and 10 in coin3, parked off screen at (-100, 200); the
	 * arrays must already hold at least that many slots.
	 */
	private void createCoins() {

		// Invisible rectangle near the coin counter, kept as a fixed screen area beside the coin
		// text.
		coinTextIconScaleArea = new Rectangle(780, 410, 12, 30, vbom);
		coinTextIconScaleArea.setVisible(false);
		attachChild(coinTextIconScaleArea);

		for (int i = 0; i < 25; i++) {
			final int a = i;
			// Each coin gets its own deep copy of the region so that stopping or animating one
			// coin does not change the frames of the others.
			coin[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
					.deepCopy(), 1, vbom) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					// The per-frame logic is queued on the update thread, so it runs after this
					// update pass rather than inside it, and modifier changes land on a later
					// frame.
					engine.runOnUpdateThread(new Runnable() {

						public void run() {

							// Magnet pull applies only to coins between x 0 and 450 that have not
							// yet been collected; coins further right keep their normal path.
							if ((isMagneted == true
									|| isMagneted2 == true)
									&& coin[a].getIsTouchedToPlayer() == false
									&& coin[a].getX() < 450 && coin[a].getX() > 0) {

								// The old path is cleared first so the magnet path replaces it
								// instead of running alongside it.
								coin[a].clearEntityModifiers();
								if (coin[a].getY() > player.getY()) {
									// Aims the coin at x -100 along the line through the player.
									// The duration grows with distance, for example a coin 300 px
									// ahead of the player takes 300/1000 + 0.5 = 0.8 s. The slope
									// divides by coin x minus player x, so a coin level with the
									// player in x would divide by zero.
									coin[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
															(coin[a].getX() - player
																	.getX()) / 1000 + 0.5f,
															(coin[a].getX()),
															(coin[a].getY()),
															-100,
															(player.getY() - (coin[a]
																	.getY() - player
																	.getY())
																	* (player
																			.getX() + 100)
																	/ (coin[a]
																			.getX() - player
																			.getX())))));
								} else {
									coin[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
															(coin[a].getX() - player
																	.getX()) / 1000 + 0.5f,
															(coin[a].getX()),
															(coin[a].getY()),
															-100,
															(coin[a].getY() + (player
																	.getY() - coin[a]
																	.getY())
																	* (coin[a]
																			.getX() + 100)
																	/ (coin[a]
																			.getX() - player
																			.getX())))));
								}

							}

							// The visibility check keeps a coin from being counted twice while it
							// waits off screen after a pickup.
							if (player.collidesWith(coin[a]) && !dead
									&& coin[a].isVisible()) {
								coin[a].setIsTouchedToPlayer(true);

								// Either doubling flag makes each coin worth 2 instead of 1.
								if (isDoubled == false && isDoubled2 == false) {
									coinCount++;
								} else {
									coinCount += 2;
								}

								coinText.setText(coinCount + "");
								// Recentres the counter on x 765 each time, since its width
								// changes with the number of digits.
								coinText.setPosition(765 - coinText.getWidth()
										/ 2f, 409);
								coin[a].clearEntityModifiers();
								coin[a].setVisible(false);

								createCoinExp(coin[a]);

								// Parks the collected coin at x -25 so that the check below turns
								// its updates off.
								coin[a].setPosition(-25, 440);

								coin[a].stopAnimation();

								// The sound is stopped before it is played so that quick pickups
								// restart it instead of overlapping.
								if (isSoundMuted == false && canBeginGame) {
									resourcesManager.starCollectSound.stop();
									resourcesManager.starCollectSound.play();
								}

							}

							// A coin past x 800 has been moved back to the right edge to be
							// reused, so its collected flag is cleared there.
							if (coin[a].getX() > 800) {
								coin[a].setIsTouchedToPlayer(false);
							}

							// Coins that leave on the left, or are parked at -25, stop updating
							// and animating until they are reused.
							if (coin[a].getX() <= -25) {
								coin[a].setIgnoreUpdate(true);
								coin[a].stopAnimation();

							}

						}

					});

					super.onManagedUpdate(pSecondsElapsed);
				}
			};

			coin[i].setCullingEnabled(true);

			attachChild(coin[i]);

		}

		for (int i = 0; i < 10; i++) {
			final int a = i;
			coin3[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
					.deepCopy(), 1, vbom) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					engine.runOnUpdateThread(new Runnable() {

						public void run() {

							if ((isMagneted == true
									|| isMagneted2 == true)
									&& coin3[a].getIsTouchedToPlayer() == false
									&& coin3[a].getX() < 450
									&& coin3[a].getX() > 0) {

								coin3[a].clearEntityModifiers();
								if (coin3[a].getY() > player.getY()) {
									coin3[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
															(coin3[a].getX() - player
																	.getX()) / 1000 + 0.5f,
															(coin3[a].getX()),
															(coin3[a].getY()),
															-100,
															(player.getY() - (coin3[a]
																	.getY() - player
																	.getY())
																	* (player
																			.getX() + 100)
																	/ (coin3[a]
																			.getX() - player
																			.getX())))));
								} else {
									coin3[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
															(coin3[a].getX() - player
																	.getX()) / 1000 + 0.5f,
															(coin3[a].getX()),
															(coin3[a].getY()),
															-100,
															(coin3[a].getY() + (player
																	.getY() - coin3[a]
																	.getY())
																	* (coin3[a]
																			.getX() + 100)
																	/ (coin3[a]
																			.getX() - player
																			.getX())))));
								}

							}

							if (player.collidesWith(coin3[a]) && !dead
									&& coin3[a].isVisible()) {
								coin3[a].setIsTouchedToPlayer(true);

								if (isDoubled == false && isDoubled2 == false) {
									coinCount++;
								} else {
									coinCount += 2;
								}

								coinText.setText(coinCount + "");
								coinText.setPosition(765 - coinText.getWidth()
										/ 2f, 409);
								coin3[a].clearEntityModifiers();
								coin3[a].setVisible(false);

								createCoinExp(coin3[a]);

								coin3[a].setPosition(-25, 440);

								coin3[a].stopAnimation();

								if (isSoundMuted == false && canBeginGame) {
									resourcesManager.starCollectSound.stop();
									resourcesManager.starCollectSound.play();
								}

							}

							if (coin3[a].getX() > 800) {
								coin3[a].setIsTouchedToPlayer(false);
							}

							if (coin3[a].getX() <= -25) {
								coin3[a].setIgnoreUpdate(true);
								coin3[a].stopAnimation();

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

	/**
	 * Plays the coin burst at the coin's spot and drifts it to x -175. The first sprite is used
	 * when it is hidden, otherwise the second, so at most two bursts show at once. The time scales
	 * enemiesTime by the distance to travel over 1150; a coin at x 400 gives enemiesTime * 575 /
	 * 1150, which is half of enemiesTime.
	 */
	private void createCoinExp(Sprite r) {

		if (!starExplosion.isVisible()) {
			starExplosion.clearEntityModifiers();
			starExplosion.animate(100, false);
			starExplosion.registerEntityModifier(new MoveModifier(enemiesTime
					* (r.getX() + 175) / 1150, r.getX(), r.getY(), -175, r
					.getY()));

		} else {
			starExplosion2.clearEntityModifiers();
			starExplosion2.animate(100, false);
			starExplosion2
					.registerEntityModifier(new MoveModifier(enemiesTime
							* (r.getX() + 175) / 1150, r.getX(), r.getY(), -175,
							r.getY()));

		}

	}

	/**
	 * Both burst sprites start off screen at (-200, -200). The second one uses a deep copy of the
	 * region so the two can animate apart.
	 */
	private void createCoinExpInitiliaze() {

		starExplosion = new AnimatedSprite(-200, -200,
				resourcesManager.gCoinExplosionRegion, vbom);
		starExplosion.setCullingEnabled(true);
		attachChild(starExplosion);

		starExplosion2 = new AnimatedSprite(-200, -200,
				resourcesManager.gCoinExplosionRegion.deepCopy(), vbom);
		starExplosion2.setCullingEnabled(true);
		attachChild(starExplosion2);
	}

	/**
	 * Pool of 40 coins for enemy ship drops. They start hidden, and unlike the other pools they do
	 * not stop their animation when collected or when they leave the screen.
	 */
	private void createCoinsWhenEnemyShipExploit() {

		for (int i = 0; i < 40; i++) {
			final int a = i;
			coin2[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
					.deepCopy(), 2, vbom) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					engine.runOnUpdateThread(new Runnable() {

						public void run() {

							if ((isMagneted == true
									|| isMagneted2 == true)
									&& coin2[a].getIsTouchedToPlayer() == false
									&& coin2[a].getX() < 450
									&& coin2[a].getX() > 0) {

								coin2[a].clearEntityModifiers();
								if (coin2[a].getY() > player.getY()) {
									coin2[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier((coin2[a]
															.getX() - player
															.getX()) / 1000 + 0.5f,
															(coin2[a].getX()),
															(coin2[a].getY()),
															-100,
															(player.getY() - (coin2[a]
																	.getY() - player
																	.getY())
																	* (player
																			.getX() + 100)
																	/ (coin2[a]
																			.getX() - player
																			.getX())))));
								} else {
									coin2[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier((coin2[a]
															.getX() - player
															.getX()) / 1000 + 0.5f,
															(coin2[a].getX()),
															(coin2[a].getY()),
															-100,
															(coin2[a].getY() + (player
																	.getY() - coin2[a]
																	.getY())
																	* (coin2[a]
																			.getX() + 100)
																	/ (coin2[a]
																			.getX() - player
																			.getX())))));
								}

							}

							if (player.collidesWith(coin2[a]) && !dead
									&& coin2[a].isVisible()) {

								coin2[a].setIsTouchedToPlayer(true);

								if (isDoubled == false && isDoubled2 == false) {
									coinCount++;
								} else {
									coinCount += 2;
								}

								coinText.setText(coinCount + "");
								coinText.setPosition(765 - coinText.getWidth()
										/ 2f, 409);
								// Hiding the coin here stops any further pickup until it is shown
								// again.
								coin2[a].clearEntityModifiers();
								coin2[a].setVisible(false);

								createCoinExp(coin2[a]);

								coin2[a].setPosition(-25, 440);

								if (isSoundMuted == false && canBeginGame) {
									resourcesManager.starCollectSound.stop();
									resourcesManager.starCollectSound.play();
								}

							}
							if (coin2[a].getX() > 800) {
								coin2[a].setIsTouchedToPlayer(false);
							}
							if (coin2[a].getX() <= -25) {
								coin2[a].setIgnoreUpdate(true);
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

	/**
	 * A second pool of 40 drop coins, the same as coin2 but stored in coin4, so two waves of drops
	 * can be on screen at once.
	 */
	private void createCoinsWhenEnemyShipExploit2() {

		for (int i = 0; i < 40; i++) {
			final int a = i;
			coin4[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
					.deepCopy(), 2, vbom) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					engine.runOnUpdateThread(new Runnable() {

						public void run() {

							if ((isMagneted == true
									|| isMagneted2 == true)
									&& coin4[a].getIsTouchedToPlayer() == false
									&& coin4[a].getX() < 450
									&& coin4[a].getX() > 0) {

								coin4[a].clearEntityModifiers();
								if (coin4[a].getY() > player.getY()) {
									coin4[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier((coin4[a]
															.getX() - player
															.getX()) / 1000 + 0.5f,
															(coin4[a].getX()),
															(coin4[a].getY()),
															-100,
															(player.getY() - (coin4[a]
																	.getY() - player
																	.getY())
																	* (player
																			.getX() + 100)
																	/ (coin4[a]
																			.getX() - player
																			.getX())))));
								} else {
									coin4[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier((coin4[a]
															.getX() - player
															.getX()) / 1000 + 0.5f,
															(coin4[a].getX()),
															(coin4[a].getY()),
															-100,
															(coin4[a].getY() + (player
																	.getY() - coin4[a]
																	.getY())
																	* (coin4[a]
																			.getX() + 100)
																	/ (coin4[a]
																			.getX() - player
																			.getX())))));
								}

							}

							if (player.collidesWith(coin4[a]) && !dead
									&& coin4[a].isVisible()) {

								coin4[a].setIsTouchedToPlayer(true);

								if (isDoubled == false && isDoubled2 == false) {
									coinCount++;
								} else {
									coinCount += 2;
								}

								coinText.setText(coinCount + "");
								coinText.setPosition(765 - coinText.getWidth()
										/ 2f, 409);
								coin4[a].clearEntityModifiers();
								coin4[a].setVisible(false);

								createCoinExp(coin4[a]);

								coin4[a].setPosition(-25, 440);

								if (isSoundMuted == false && canBeginGame) {
									resourcesManager.starCollectSound.stop();
									resourcesManager.starCollectSound.play();
								}

							}
							if (coin4[a].getX() > 800) {
								coin4[a].setIsTouchedToPlayer(false);
							}
							if (coin4[a].getX() <= -25) {
								coin4[a].setIgnoreUpdate(true);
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
