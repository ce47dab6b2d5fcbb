package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.Gun;
import java.util.Random;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;

/**
 * Coins scroll right to left along fixed paths, and the three guns cross the screen in fixed
 * lanes. Every spawn method returns early unless the game has started, the player is alive and the
 * timer is not paused.
 */
public class GameScene4 extends BaseScene implements IOnSceneTouchListener {
	Gun gun;
	Gun gun2;
	Gun gun3;
	Random r;
	int randomNumber;
	int randomNumberCoin;
	int randomNumberCoinY;
	int randomNumberMissile;
	int randomNumberY;
	Coin[] coin3;
	private boolean timerPause;
	float enemiesTime;
	float circlingSpeed;
	float coinsTime, coinsTime2;
	boolean dead;
	boolean started;
	private int time;
	public boolean timerMissileActive, timerCoinActive;
	boolean gunsActive;

	// Picks one of 14 coin patterns and sends the coins from the right edge to the left.
	// A coin is only restarted when it is idle (off screen at -24 or parked at 901).
	private void initializeCoins3() {
		if (this.timerCoinActive) {
			if (started) {
				if (!dead) {
					if (!timerPause) {
						// Yields 1 to 14, one value per pattern branch below.
						this.randomNumberCoin = r.nextInt(14 - 1 + 1) + 1;
						if (randomNumberCoin == 1) {
							int yStart = 200, yEnd = 425;
							// After the offsets the base y is drawn from 500 to 575, so nextInt
							// gets 76. Every pattern needs yEnd >= yStart here, because nextInt
							// throws on a bound of zero or less.
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								// The y drops 35 before coin 0 and again before coin 5. This gives
								// one line of ten coins with a step in the middle.
								if (i % 5 == 0)
									randomNumberCoinY -= 35;
								// Most patterns start at x 900 and end at -700, with coins 25
								// apart. Each coin travels 1600 px in coinsTime seconds.
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}

							}
						} else if (randomNumberCoin == 2) {
							// The base y is drawn from 325 to 400. The y rises 35 at coins 0 and
							// 5, so the step goes downward on screen.
							int yStart = 25, yEnd = 250;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								if (i % 5 == 0)
									randomNumberCoinY += 35;
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}

							}
						} else if (randomNumberCoin == 3) {
							// The base y is drawn from 325 to 350, a 26-value range.
							int yStart = 25, yEnd = 200;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								if (i % 5 == 0)
									randomNumberCoinY += 45;
								// i % 5 repeats the same five columns, so the second five coins
								// sit 45 below the first five and form a 5x2 block.
								int x = 900 + (i % 5 * 45);
								// This pattern travels only 1180 px (900 to -280) and uses
								// coinsTime2, unlike the others.
								int xson = -280 + (i % 5 * 45);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime2, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 4) {
							// The base y is drawn from 375 to 575. All ten coins share one y, a
							// flat line.
							int yStart = 75, yEnd = 425;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {

								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}

							}
						} else if (randomNumberCoin == 5) {
							int yStart = 150, yEnd = 425;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								// Coins 5 to 9 each drop 25 from the one before, so the line bends
								// into a ramp after the first five.
								if (i == 5 || i == 6 || i == 7 || i == 8
										|| i == 9)
									randomNumberCoinY -= 25;
								else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
									randomNumberCoinY += 25;
								}
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 6) {
							int yStart = 25, yEnd = 325;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								// Coins 5 to 9 each rise 25, the mirror of pattern 5. The base y
								// is drawn from 325 to 475.
								if (i == 5 || i == 6 || i == 7 || i == 8
										|| i == 9)
									randomNumberCoinY += 25;
								else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
									randomNumberCoinY -= 25;
								}
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 7) {
							int yStart = 35, yEnd = 415;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								// The y alternates +15 and -15. Even coins sit 15 off the base and
								// odd coins on it, giving a zigzag.
								if (i % 2 == 0)
									randomNumberCoinY += 15;
								else {
									randomNumberCoinY -= 15;
								}
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 8) {
							// This pattern is the same as pattern 7.
							int yStart = 35, yEnd = 415;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								if (i % 2 == 0)
									randomNumberCoinY += 15;
								else {
									randomNumberCoinY -= 15;
								}
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 9) {
							int yStart = 35, yEnd = 415;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							// Only coins 0 to 4 are used, a five-coin zigzag.
							for (int i = 0; i < 5; i++) {
								if (i % 2 == 0)
									randomNumberCoinY += 15;
								else {
									randomNumberCoinY -= 15;
								}
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 10) {
							int yStart = 35, yEnd = 290;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								// The y rises 20 before every even coin, so the coins form pairs
								// stepping down the screen.
								if (i % 2 == 0)
									randomNumberCoinY += 20;
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						}

						else if (randomNumberCoin == 11) {
							int yStart = 120, yEnd = 430;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r
									.nextInt((yEnd - yStart + 1))
									+ yStart;

							for (int i = 0; i < 10; i++) {
								// The y drops 20 before every even coin, so the pairs step the
								// other way. The base y is drawn from 420 to 580.
								if (i % 2 == 0)
									randomNumberCoinY -= 20;
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 12) {
							int yStart = 200, yEnd = 430;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r
									.nextInt((yEnd - yStart + 1))
									+ yStart;

							// Six coins share x 925, so they form a vertical column 30 apart that
							// starts 30 below the drawn base.
							for (int i = 0; i < 6; i++) {
								randomNumberCoinY -= 30;

								int x = 900 + 25;
								int xson = -700 + 25;
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 13) {
							int yStart = 150, yEnd = 425;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r
									.nextInt((yEnd - yStart + 1))
									+ yStart;

							for (int i = 0; i < 10; i++) {
								// The first five coins drop 25 each and the next five rise 25
								// each, making a V.
								if (i < 5) {
									randomNumberCoinY -= 25;
									int x = 900 + (i * 25);
									int xson = -700 + (i * 25);
									int y = this.randomNumberCoinY;
									coin3[i].clearEntityModifiers();
									coin3[i].setIgnoreUpdate(false);
									coin3[i].animate(150);
									if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
										coin3[i].registerEntityModifier(new MoveModifier(
												coinsTime, x, y, xson, y));
										coin3[i].setVisible(true);

									}
								}
								else if (i < 10) {
									randomNumberCoinY += 25;
									int x = 900 + (i * 25);
									int xson = -700 + (i * 25);
									int y = this.randomNumberCoinY;
									coin3[i].clearEntityModifiers();
									coin3[i].setIgnoreUpdate(false);
									coin3[i].animate(150);
									if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
										coin3[i].registerEntityModifier(new MoveModifier(
												coinsTime, x, y, xson, y));
										coin3[i].setVisible(true);

									}
								}
								else if (i < 15) {
									randomNumberCoinY -= 25;
									int x = 900 + (i * 25);
									int xson = -700 + (i * 25);
									int y = this.randomNumberCoinY;
									coin3[i].clearEntityModifiers();
									coin3[i].setIgnoreUpdate(false);
									coin3[i].animate(150);
									if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
										coin3[i].registerEntityModifier(new MoveModifier(
												coinsTime, x, y, xson, y));
										coin3[i].setVisible(true);

									}
								}
								else {
									randomNumberCoinY += 25;
									int x = 900 + (i * 25);
									int xson = -700 + (i * 25);
									int y = this.randomNumberCoinY;
									coin3[i].clearEntityModifiers();
									coin3[i].setIgnoreUpdate(false);
									coin3[i].animate(150);
									if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
										coin3[i].registerEntityModifier(new MoveModifier(
												coinsTime, x, y, xson, y));
										coin3[i].setVisible(true);

									}
								}

							}
						} else if (randomNumberCoin == 14) {
							int yStart = 200, yEnd = 430;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r
									.nextInt((yEnd - yStart + 1))
									+ yStart;

							// Four coins form a small diamond. Offsets from the base y are -30,
							// -60, -60 and -90, at x 950, 925, 975 and 950, and all travel 1600
							// px.
							for (int i = 0; i < 4; i++) {
								int x;
								int xson;
								if (i == 0) {
									randomNumberCoinY -= 30;
									x = 950;
									xson = -650;
								}
								else if (i == 1) {
									randomNumberCoinY -= 30;
									x = 925;
									xson = -675;
								}
								else if (i == 2) {
									randomNumberCoinY += 0;
									x = 975;
									xson = -625;
								}
								else {
									randomNumberCoinY -= 30;
									x = 950;
									xson = -650;
								}
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Each call turns gun spawning off and shows a warning for one of two missile types.
	 */
	private void initializeMissiles() {
		if (this.timerMissileActive) {
			if (started) {
				if (!dead) {
					if (!timerPause) {
						gunsActive = false;
						// The roll is 1 to 1000.
						randomNumberMissile = r.nextInt(1000 - 1 + 1) + 1;

						// The longer the game runs, the more often the second missile type appears
						if (time > 1000) {
							// The chance of the second type (value 1) grows with time: about 1 in
							// 3 above 1000, 1 in 6 above 500, and 1 in 10 above 1. When time is 1
							// or less the roll stays 1 to 1000, so only 1 in 1000 picks it.
							randomNumberMissile = randomNumberMissile % 3;
						} else if (time > 500) {
							randomNumberMissile = randomNumberMissile % 6;
						} else if (time > 1) {
							randomNumberMissile = randomNumberMissile % 10;
						}

						if (randomNumberMissile == 1)
							this.createWarningMissile(true);
						else
							this.createWarningMissile(false);

					}
				}
			}
		}
	}

	// Sends one idle gun (parked at x = -175) across the screen in one of three lanes,
	// with a fixed tilt or a continuous spin.
	private void initializeGuns() {
		if (started) {
			if (!dead) {
				if (!timerPause) {
					// Spawns only while gunsActive is set. Each missile wave clears it.
					if (gunsActive) {
						randomNumber = r.nextInt(1000 - 1 + 1) + 1;
						// The roll 1..1000 % 7 gives 0 for 142 values and 1 to 6 for 143 each. 0
						// goes to gun, 1 and 2 to gun2, 3 and 4 to gun3, and 5 and 6 spawn nothing
						// this call.
						randomNumber = randomNumber % 7;

						if (randomNumber == 0) {
							randomNumberY = r.nextInt(1000 - 1 + 1) + 1;
							// The angle must be taken before randomNumberY is overwritten with a
							// lane y. Since 6 is a multiple of 3, angle % 3 equals the lane pick:
							// angles 0 and 3 go to lane 410, 1 and 4 to lane 180, and 2 and 5 to
							// lane 295.
							int angle = randomNumberY % 6;

							if (randomNumberY % 3 == 1)
								randomNumberY = 180;
							else if (randomNumberY % 3 == 2)
								randomNumberY = 295;
							else
								randomNumberY = 410;

							// The move ends at -175, the same value tested here. A finished gun
							// rests exactly at that value and becomes reusable, while a gun still
							// in flight is left alone.
							if (gun.getX() == -175) {
								gun.setIgnoreUpdate(false);
								// Clearing removes any spin loop from an earlier run before a new
								// rotation is set. Angle 5 sets no rotation, so the gun keeps the
								// last rotation it had.
								gun.clearEntityModifiers();
								gun.setVisible(true);
								// The gun starts at x 975, beyond the coins' start, and crosses
								// 1150 px in enemiesTime seconds.
								gun.registerEntityModifier(new MoveModifier(
										enemiesTime, 925 + 50,
										randomNumberY, -175, randomNumberY));
								if (angle == 0)
									gun.setRotation(45);
								else if (angle == 1)
									gun.setRotation(90);
								else if (angle == 2)
									gun.setRotation(-45);
								else if (angle == 3)
									gun.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new RotationModifier(
															circlingSpeed, 0,
															360f))));
								else if (angle == 4)
									gun.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new RotationModifier(
															circlingSpeed,
															0, -360f))));
							}

						} else if (randomNumber == 1 || randomNumber == 2) {
							randomNumberY = r.nextInt(1000 - 1 + 1) + 1;
							int angle = randomNumberY % 6;

							if (randomNumberY % 3 == 1)
								randomNumberY = 180;
							else if (randomNumberY % 3 == 2)
								randomNumberY = 295;
							else
								randomNumberY = 410;

							// Same spawn steps as gun, for gun2.
							if (gun2.getX() == -175) {
								gun2.setIgnoreUpdate(false);
								gun2.clearEntityModifiers();
								gun2.setVisible(true);
								gun2.registerEntityModifier(new MoveModifier(
										enemiesTime, 925 + 50,
										randomNumberY, -175, randomNumberY));
								if (angle == 0)
									gun2.setRotation(45);
								else if (angle == 1)
									gun2.setRotation(90);
								else if (angle == 2)
									gun2.setRotation(-45);
								else if (angle == 3)
									gun2.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new RotationModifier(
															circlingSpeed, 0,
															360f))));
								else if (angle == 4)
									gun2.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new RotationModifier(
															circlingSpeed,
															0, -360f))));
							}

						} else if (randomNumber == 3 || randomNumber == 4) {
							randomNumberY = r.nextInt(1000 - 1 + 1) + 1;
							int angle = randomNumberY % 6;

							if (randomNumberY % 3 == 1)
								randomNumberY = 180;
							else if (randomNumberY % 3 == 2)
								randomNumberY = 295;
							else
								randomNumberY = 410;

							// Same spawn steps as gun, for gun3.
							if (gun3.getX() == -175) {
								gun3.setIgnoreUpdate(false);
								gun3.clearEntityModifiers();
								gun3.setVisible(true);
								gun3.registerEntityModifier(new MoveModifier(
										enemiesTime, 925 + 50,
										randomNumberY, -175, randomNumberY));
								if (angle == 0)
									gun3.setRotation(45);
								else if (angle == 1)
									gun3.setRotation(90);
								else if (angle == 2)
									gun3.setRotation(-45);
								else if (angle == 3)
									gun3.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new RotationModifier(
															circlingSpeed, 0,
															360f))));
								else if (angle == 4)
									gun3.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new RotationModifier(
															circlingSpeed,
															0, -360f))));
							}
						}
					}
				}
			}
		}
	}

}
