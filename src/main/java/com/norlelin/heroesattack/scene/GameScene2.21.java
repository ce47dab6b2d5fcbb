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

public class GameScene2 extends BaseScene implements IOnSceneTouchListener {
    boolean canBeginGame, dead, started, isMagneted, isDoubled,isMagneted2, isDoubled2;
    float enemiesTime;
	private boolean timerPause;
    boolean isSoundMuted;
    private Player player;
    int coinCount;
    Coin[] coin;
    Coin[] coin2;
    Coin[] coin3;
    Coin[] coin4;
    AnimatedSprite starExplosion, starExplosion2;
    PUCollect powerUpCollectDestroy;
    PUCollect powerUpCollectBullets;
    PUCollect powerUpCollectDouble;
    PUCollect powerUpCollectHealth;
    PUCollect powerUpCollectFuel;
    PUCollect powerUpCollectSpeed;
    PUCollect powerUpCollectMagnet;
    Random r;
    int randomNumberPUCollect;
    Rectangle coinTextIconScaleArea;
    Text coinText;

    /**
     * Spawns one power-up at (x, y), only while the game is running, alive and not paused.
     */
    private void shootPUCollect(float x, float y) {
		if (started && !dead && timerPause != true) {
			int min = 1, max = 100;
			// nextInt(100) + 1 gives 1 to 100, and % 9 folds that into 0 to 8. For example 9 gives
			// 0 and 100 gives 1.
			randomNumberPUCollect = r.nextInt(max) + min;
			randomNumberPUCollect %= 9;

			// Until the bullet power-up has been collected once, every spawn is bullets. After
			// that, the other six kinds join the draw.
			if (UserData.getInstance().isCollectedBullet()) {

				// Each kind is a single reusable object. If it is still on screen the spawn is
				// skipped rather than restarting it mid-flight.
				if (randomNumberPUCollect == 0) {
					if (!powerUpCollectDouble.isVisible()) {
						powerUpCollectDouble.move1Line(x, y);
					}
				} else if (randomNumberPUCollect == 1) {
					if (!powerUpCollectFuel.isVisible()) {
						powerUpCollectFuel.move1Line(x, y);
					}
				} else if (randomNumberPUCollect == 2) {
					if (!powerUpCollectMagnet.isVisible()) {
						powerUpCollectMagnet.move1Line(x, y);
					}
				} else if (randomNumberPUCollect == 3) {
					if (!powerUpCollectDestroy.isVisible()) {
						powerUpCollectDestroy.move1Line(x, y);
					}
				} else if (randomNumberPUCollect == 4) {
					if (!powerUpCollectHealth.isVisible()) {
						powerUpCollectHealth.move1Line(x, y);
					}
				} else if (randomNumberPUCollect == 5) {
					if (!powerUpCollectSpeed.isVisible()) {
						powerUpCollectSpeed.move1Line(x, y);
					}
				} else {
					if (!powerUpCollectBullets.isVisible()) {
						powerUpCollectBullets.move1LineForBullet(x, y);
					}
				}
			} else {
				if (!powerUpCollectBullets.isVisible()) {
					powerUpCollectBullets.move1LineForBullet(x, y);
				}
			}
		}
	}

    /**
     * Builds two pools of type-1 coins: 25 in coin and 10 in coin3. Each coin runs its own
     * per-frame magnet, pickup and park logic.
     */
    private void createCoins() {
        // Invisible rectangle placed beside the coin counter.
        coinTextIconScaleArea = new Rectangle(780, 410, 12, 30, vbom);
        coinTextIconScaleArea.setVisible(false);
        attachChild(coinTextIconScaleArea);
        for (int i = 0; i < 25; i++) {
            final int a = i;
            coin[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
                    .deepCopy(), 1, vbom) {
                protected void onManagedUpdate(float pSecondsElapsed) {
                    // The per-frame work is queued with runOnUpdateThread, so it runs on the
                    // engine's update thread after the current update pass.
                    engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {

                            // While a magnet is active, a coin that is not yet claimed and lies
                            // between x 0 and 450 is re-aimed every frame.
                            if (isMagneted || isMagneted2) {

								if (coin[a].getIsTouchedToPlayer() != true) {
									if (coin[a].getX() < 450
											&& coin[a].getX() > 0) {
										// Old modifiers are cleared first. Otherwise each frame
										// would stack another move on the same coin.
										coin[a].clearEntityModifiers();

										// Both branches aim at the point where the line from the
										// coin through the player reaches x = -100, so the coin
										// sweeps through the player and off screen. Example: coin
										// (400, 300) and player (100, 200) give 133.3 in either
										// branch.
										if (coin[a].getY() > player.getY()) {
                                            coin[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin[a].getX(),
                                                            coin[a].getY(),
															-100,
                                                            player
                                                                    .getY() - (coin[a]
                                                                    .getY() - (player
                                                                            .getY()))
                                                                            * (player
                                                                                    .getX() + 100)
                                                                    / (coin[a].getX() - (player
                                                                    .getX())))));
										} else {
                                            coin[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin[a].getX(),
                                                            coin[a].getY(),
															-100,
                                                            coin[a]
                                                                    .getY()
                                                                    + ((player
                                                                            .getY()) - coin[a]
                                                                            .getY())
                                                                    * (coin[a].getX() + 100)
                                                                    / (coin[a].getX() - player
                                                                            .getX()))));
										}
									}
								}
							}
                            // Visibility is checked so a coin that was already collected, and
                            // hidden, cannot be counted again.
                            if (player.collidesWith(coin[a]) && !dead
                                    && coin[a].isVisible()) {
								// Marks the coin as claimed so the magnet stops re-aiming it.
								coin[a].setIsTouchedToPlayer(true);
                                // Either doubler flag makes each coin worth 2 instead of 1.
                                if (isDoubled || isDoubled2) {
									coinCount = coinCount + 2;
								} else {
									coinCount++;
								}
								coinText.setText(coinCount + "");
                                // Re-centres the counter text on x = 765 after its width changes.
                                coinText.setPosition(765 - coinText.getWidth()
										/ 2, 409);
                                coin[a].clearEntityModifiers();
                                coin[a].setVisible(false);
                                createCoinExp(coin[a]);

                                // Parking at x = -25 meets the <= -25 check below, so the coin
                                // stops updating from the next frame.
                                coin[a].setPosition(-25, 440);
                                coin[a].stopAnimation();


                                if (!isSoundMuted && canBeginGame == true) {
                                    // Stopping before play restarts the sound, so quick pickups
                                    // each get an audible hit.
                                    resourcesManager.starCollectSound.stop();
                                    resourcesManager.starCollectSound.play();
								}
							}
                            // A coin past x = 800 has been placed back on the right. Its claim
                            // flag is cleared so it can be collected and magnetised again.
                            if (coin[a].getX() > 800) {
                                coin[a].setIsTouchedToPlayer(false);
							}
                            // Off-screen coins stop updating and animating. Whatever puts a coin
                            // back into play must re-enable updates, or none of this logic runs
                            // for it.
                            if (coin[a].getX() <= -25) {

                                coin[a].setIgnoreUpdate(true);

                                coin[a].stopAnimation();
							}

						}
					});
                    // The super call runs every frame, so modifiers and animation still advance
                    // while the queued logic waits.
                    super.onManagedUpdate(pSecondsElapsed);
				}

			};
            coin[i].setCullingEnabled(true);
            attachChild(coin[i]);
		}

        // The coin3 pool repeats the coin logic exactly. Keep both pools in step when changing
        // either one.
        for (int i = 0; i < 10; i++) {
            final int a = i;
            coin3[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
                    .deepCopy(), 1, vbom) {
                protected void onManagedUpdate(float pSecondsElapsed) {
                    engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {

                            if (isMagneted || isMagneted2) {

								if (coin3[a].getIsTouchedToPlayer() != true) {
									if (coin3[a].getX() < 450
											&& coin3[a].getX() > 0) {
										coin3[a].clearEntityModifiers();

										if (coin3[a].getY() > player.getY()) {
                                            coin3[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin3[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin3[a].getX(),
                                                            coin3[a].getY(),
															-100,
                                                            player
                                                                    .getY() - (coin3[a]
                                                                    .getY() - (player
                                                                            .getY()))
                                                                            * (player
                                                                                    .getX() + 100)
                                                                    / (coin3[a].getX() - (player
                                                                    .getX())))));
										} else {
                                            coin3[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin3[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin3[a].getX(),
                                                            coin3[a].getY(),
															-100,
                                                            coin3[a]
                                                                    .getY()
                                                                    + ((player
                                                                            .getY()) - coin3[a]
                                                                            .getY())
                                                                    * (coin3[a].getX() + 100)
                                                                    / (coin3[a].getX() - player
                                                                            .getX()))));
										}
									}
								}
							}
                            // Same pickup rules as coin: claim the coin, add 1 or 2, hide it, play
                            // the burst, then park it.
                            if (player.collidesWith(coin3[a]) && !dead
                                    && coin3[a].isVisible()) {
								coin3[a].setIsTouchedToPlayer(true);
                                if (isDoubled || isDoubled2) {
									coinCount = coinCount + 2;
								} else {
									coinCount++;
								}
								coinText.setText(coinCount + "");
                                coinText.setPosition(765 - coinText.getWidth()
										/ 2, 409);
                                coin3[a].clearEntityModifiers();
                                coin3[a].setVisible(false);
                                createCoinExp(coin3[a]);

                                coin3[a].setPosition(-25, 440);
                                coin3[a].stopAnimation();


                                if (!isSoundMuted && canBeginGame == true) {
                                    resourcesManager.starCollectSound.stop();
                                    resourcesManager.starCollectSound.play();
								}

							}
                            // Clears the claim once the coin has been placed back past x = 800.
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
     * Two burst sprites take turns. The second is used only while the first is still visible, so
     * at most two bursts show at once.
     */
    private void createCoinExp(final Sprite r) {
        if (!starExplosion.isVisible()) {
            starExplosion.clearEntityModifiers();
            starExplosion.animate(100, false);
            // The burst drifts left to x = -175 at the rate of a full 1150 px span per
            // enemiesTime. Example: a pickup at x = 400 travels 575 px and takes half of
            // enemiesTime.
            starExplosion.registerEntityModifier(new MoveModifier(enemiesTime
                    * (r.getX() + 175) / 1150, r.getX(), r.getY(), -175, r.getY()));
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
     * Both burst sprites start off screen at (-200, -200).
     */
    private void createCoinExpInitiliaze() {
        starExplosion = new AnimatedSprite(-200, -200,
                resourcesManager.gCoinExplosionRegion, vbom);
        starExplosion.setCullingEnabled(true);
        attachChild(starExplosion);
        // The second sprite uses a copied region, so its animation frames run independently of the
        // first.
        starExplosion2 = new AnimatedSprite(-200, -200,
                resourcesManager.gCoinExplosionRegion.deepCopy(), vbom);
        starExplosion2.setCullingEnabled(true);
        attachChild(starExplosion2);
	}

    /**
     * Pool of 40 type-2 coins for enemy-ship drops. They start hidden, so they cannot be collected
     * until something shows them.
     */
    private void createCoinsWhenEnemyShipExploit() {
        for (int i = 0; i < 40; i++) {
            final int a = i;
            coin2[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
                    .deepCopy(), 2, vbom) {
                protected void onManagedUpdate(float pSecondsElapsed) {
                    engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {

                            // The magnet rules are the same as for coin: re-aim coins between x 0
                            // and 450 toward the line through the player.
                            if (isMagneted || isMagneted2) {

								if (coin2[a].getIsTouchedToPlayer() != true) {
									if (coin2[a].getX() < 450
											&& coin2[a].getX() > 0) {
										coin2[a].clearEntityModifiers();

										if (coin2[a].getY() > player.getY()) {
                                            coin2[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin2[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin2[a].getX(),
                                                            coin2[a].getY(),
															-100,
                                                            player
                                                                    .getY() - (coin2[a]
                                                                    .getY() - (player
                                                                            .getY()))
                                                                            * (player
                                                                                    .getX() + 100)
                                                                    / (coin2[a].getX() - (player
                                                                    .getX())))));
										} else {
                                            coin2[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin2[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin2[a].getX(),
                                                            coin2[a].getY(),
															-100,
                                                            coin2[a]
                                                                    .getY()
                                                                    + ((player
                                                                            .getY()) - coin2[a]
                                                                            .getY())
                                                                    * (coin2[a].getX() + 100)
                                                                    / (coin2[a].getX() - player
                                                                            .getX()))));
										}
									}
								}

							}
                            // Pickup matches coin, except the animation is not stopped here.
                            if (player.collidesWith(coin2[a]) && !dead
                                    && coin2[a].isVisible()) {
								coin2[a].setIsTouchedToPlayer(true);
                                if (isDoubled || isDoubled2) {
									coinCount = coinCount + 2;
								} else {
									coinCount++;
								}
								coinText.setText(coinCount + "");
                                coinText.setPosition(765 - coinText.getWidth()
										/ 2, 409);
                                coin2[a].clearEntityModifiers();
                                coin2[a].setVisible(false);
                                createCoinExp(coin2[a]);

                                // Parking at x = -25 meets the <= -25 check below, so the coin
                                // stops updating from the next frame.
                                coin2[a].setPosition(-25, 440);

                                if (!isSoundMuted && canBeginGame == true) {
                                    resourcesManager.starCollectSound.stop();
                                    resourcesManager.starCollectSound.play();
								}

							}
                            // Clears the claim once the coin has been placed back past x = 800.
                            if (coin2[a].getX() > 800) {
                                coin2[a].setIsTouchedToPlayer(false);
							}
                            // Only updates are stopped here. Animation is left as it is.
                            if (coin2[a].getX() <= -25) {

                                coin2[a].setIgnoreUpdate(true);

							}

						}
					});
                    super.onManagedUpdate(pSecondsElapsed);
				}

			};
            coin2[i].setCullingEnabled(true);
            // Drop coins stay hidden until they are spawned.
            coin2[i].setVisible(false);
            attachChild(coin2[i]);
		}

	}

    /**
     * A second pool of 40 type-2 drop coins with the same logic as coin2, so two sets of drops can
     * be on screen at once.
     */
    private void createCoinsWhenEnemyShipExploit2() {
        for (int i = 0; i < 40; i++) {
            final int a = i;
            coin4[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
                    .deepCopy(), 2, vbom) {
                protected void onManagedUpdate(float pSecondsElapsed) {
                    engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {

                            // The magnet rules are the same as for coin2.
                            if (isMagneted || isMagneted2) {

								if (coin4[a].getIsTouchedToPlayer() != true) {
									if (coin4[a].getX() < 450
											&& coin4[a].getX() > 0) {
										coin4[a].clearEntityModifiers();

										if (coin4[a].getY() > player.getY()) {
                                            coin4[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin4[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin4[a].getX(),
                                                            coin4[a].getY(),
															-100,
                                                            player
                                                                    .getY() - (coin4[a]
                                                                    .getY() - (player
                                                                            .getY()))
                                                                            * (player
                                                                                    .getX() + 100)
                                                                    / (coin4[a].getX() - (player
                                                                    .getX())))));
										} else {
                                            coin4[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin4[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin4[a].getX(),
                                                            coin4[a].getY(),
															-100,
                                                            coin4[a]
                                                                    .getY()
                                                                    + ((player
                                                                            .getY()) - coin4[a]
                                                                            .getY())
                                                                    * (coin4[a].getX() + 100)
                                                                    / (coin4[a].getX() - player
                                                                            .getX()))));
										}
									}
								}
							}
                            // Pickup matches coin2: claim the coin, add 1 or 2, hide it, play the
                            // burst, then park it.
                            if (player.collidesWith(coin4[a]) && !dead
                                    && coin4[a].isVisible()) {
								coin4[a].setIsTouchedToPlayer(true);
                                if (isDoubled || isDoubled2) {
									coinCount = coinCount + 2;
								} else {
									coinCount++;
								}
								coinText.setText(coinCount + "");
                                coinText.setPosition(765 - coinText.getWidth()
										/ 2, 409);
                                coin4[a].clearEntityModifiers();
                                coin4[a].setVisible(false);
                                createCoinExp(coin4[a]);

                                // Parking at x = -25 meets the <= -25 check below, so the coin
                                // stops updating from the next frame.
                                coin4[a].setPosition(-25, 440);

                                if (!isSoundMuted && canBeginGame == true) {
                                    resourcesManager.starCollectSound.stop();
                                    resourcesManager.starCollectSound.play();
								}

							}
                            // Clears the claim once the coin has been placed back past x = 800.
                            if (coin4[a].getX() > 800) {
                                coin4[a].setIsTouchedToPlayer(false);
							}
                            // Only updates are stopped here. Animation is left as it is.
                            if (coin4[a].getX() <= -25) {

                                coin4[a].setIgnoreUpdate(true);

							}

						}
					});
                    super.onManagedUpdate(pSecondsElapsed);
				}

			};
            coin4[i].setCullingEnabled(true);
            // These coins stay hidden until they are spawned.
            coin4[i].setVisible(false);
            attachChild(coin4[i]);
		}

	}


}
