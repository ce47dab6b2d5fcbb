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

public class GameScene extends BaseScene implements IOnSceneTouchListener {

	private Player player;
	private int destroyedAlienShipCount;

	// /\ Red Missiles /\

	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;

	AnimatedSprite warningMissile;
	AnimatedSprite warningMissile2;
	AnimatedSprite warningMissile3;

	// Warning markers that follow the player's height, one per missile lane
	private void createWarningMissileInitiliaze() {
		warningMissile = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion,
				vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// The new position is queued on the engine's update thread, so it takes effect on
				// a later update and not inside this one.
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						warningMissile.setPosition(warningMissile.getX(), player
								.getY());
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// All three markers start hidden; they keep following the player's height even while they
		// cannot be seen.
		warningMissile.setCullingEnabled(true);
		warningMissile.setVisible(false);
		attachChild(warningMissile);

		// The second and third markers use deep copies of the texture region, so each sprite can
		// animate apart from the others.
		warningMissile2 = new AnimatedSprite(770, 225,
				resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Lane offsets with the player at y 250: this marker sits at 250 - 25 - 10
						// = 215, and the third at 250 - 45 - 10 = 195.
						warningMissile2.setPosition(warningMissile2.getX(),
								player.getY()
										- 25
										- (player.getY() / 25));
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		warningMissile2.setCullingEnabled(true);
		warningMissile2.setVisible(false);
		attachChild(warningMissile2);

		warningMissile3 = new AnimatedSprite(770, 225,
				resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						warningMissile3.setPosition(warningMissile3.getX(), player
								.getY() - 45 - (player.getY() / 25));
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		warningMissile3.setCullingEnabled(true);
		warningMissile3.setVisible(false);
		attachChild(warningMissile3);
	}

	// // ENEMYSHIP // //

	EnemyShip enemyShip;
	EnemyShipBullet enemyBullet;
	EnemyShipExplosion enemyExplosion;
	Coin[] coin2;
	Random r;
	int randomNumber;

	private void createEnemyShip() {
		enemyShip = new EnemyShip(-175, 200, resourcesManager.gEnemyShipRegion, 6, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Contact with the ship kills the player outright, but not while dead is
						// already set or while isSpeed is active.
						if (player.getCollisionBody()
								.collidesWith(enemyShip.getBody()) && !dead && !isSpeed) {
							die();
						}

						// powerUpBigDestroy may be null when no such power-up is present, so it is
						// checked before the collision test.
						if (powerUpBigDestroy != null
								&& powerUpBigDestroy.collidesWith(enemyShip.getBody())) {
							enemyShip.setVisible(false);
							enemyShip.clearEntityModifiers();
							// Moving the ship to x -175 puts it past the -174 check below, so its
							// updates are switched off on the next pass.
							enemyShip.setPosition(-175, enemyShip.getY());
						}

						// // PLAYER BULLETS
						Iterator<Sprite> it = bulletList.iterator();

						while (it.hasNext()) {
							pBulletSprite = it.next();

							if (pBulletSprite
									.collidesWith(enemyShip.getBody())) {

								createBulletExp(pBulletSprite, true);

								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A spent bullet is hidden, frozen and moved to x 900 so it stops
								// colliding with the ship on later frames.
								pBulletSprite.setPosition(900, 100);

								// decreaseHealth() returning true means the ship survived the hit;
								// false means it is destroyed and the drop, explosion and kill
								// count below follow.
								if (enemyShip.decreaseHealth()) {
									// The ship is made faint and an AlphaModifier then runs for
									// half a second; when it finishes, alpha is set back to 1 so
									// the ship ends fully opaque.
									enemyShip.setAlpha(0.3f);

									enemyShip.registerEntityModifier(
											new AlphaModifier(0.5f, 9.99f, 1f) {
												protected void onModifierFinished(
														IEntity pItem) {
													enemyShip.setAlpha(1);
												}
											});

								} else {

									// // POWER UP OR COINS ///

									int min = 1;
									// r.nextInt(100) + 1 gives 1..100, so randomNumber % 4 == 0
									// holds for 25 of the 100 values: a destroyed ship drops a
									// power-up one time in four and four coins otherwise.
									int randomNumber = r.nextInt(100) + min;

									if (randomNumber % 4 == 0) {
										shootPUCollect(enemyShip.getX(), enemyShip.getY());
									} else {
										// Exactly four coins are placed, so coin2 must hold at
										// least four entries; move(i) gets the index so each coin
										// can take its own path.
										for (int i = 0; i < 4; i++) {
											coin2[i].setPosition(enemyShip.getX(),
													enemyShip.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}

									enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
									destroyedAlienShipCount++;
									enemyShip.dieSelf();
								}
							}
						}
						// // PLAYER BULLETS

						// // RED MISSILE DETECTION
						if (fireMissile.collidesWith(enemyShip) && !dead
								&& fireMissile.getActive2()) {

							createMissileExp(fireMissile, true, 1);

							// The missile is sent back to the player's x and to a y half the
							// player's height above the player's y.
							fireMissile.dieSelf(player.getX(),
									player.getY() - (player.getHeight() / 2));

							// Missile hits go through decreaseHealthTriple() instead of
							// decreaseHealth(), so a missile and a bullet can take off different
							// amounts of health.
							if (enemyShip.decreaseHealthTriple()) {

								enemyShip.setAlpha(0.3f);

								enemyShip.registerEntityModifier(
										new AlphaModifier(0.5f, 9.99f, 1f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShip.setAlpha(1);
											}
										});

							} else {

								// // POWER UP OR COINS ///

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								} else {
									for (int i = 0; i < 4; i++) {
										coin2[i].setPosition(enemyShip.getX(),
												enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}
						}
						// // MISSILE

						// // MISSILE TRIPLE DETECTION #01
						if (fireMissileTriple.collidesWith(enemyShip) && !dead
								&& fireMissileTriple.getActive2()) {

							// The last argument to createMissileExp names the missile lane (1, 2
							// or 3); fireMissile and the first triple missile both use 1.
							createMissileExp(fireMissileTriple, true, 1);

							fireMissileTriple.dieSelf(player.getX(),
									player.getY() - (player.getHeight() / 2));

							if (enemyShip.decreaseHealthTriple()) {

								enemyShip.setAlpha(0.3f);

								enemyShip.registerEntityModifier(
										new AlphaModifier(0.5f, 9.99f, 1f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShip.setAlpha(1);
											}
										});

							} else {

								// // POWER UP OR COINS ///

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								} else {
									for (int i = 0; i < 4; i++) {
										coin2[i].setPosition(enemyShip.getX(),
												enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}
						}
						// // MISSILE TRIPLE #01

						// // MISSILE TRIPLE DETECTION #02
						if (fireMissileTriple2.collidesWith(enemyShip) && !dead
								&& fireMissileTriple2.getActive2()) {

							createMissileExp(fireMissileTriple2, true, 2);

							fireMissileTriple2.dieSelf(player.getX(),
									player.getY() - (player.getHeight() / 2));

							if (enemyShip.decreaseHealthTriple()) {

								enemyShip.setAlpha(0.3f);

								enemyShip.registerEntityModifier(
										new AlphaModifier(0.5f, 9.99f, 1f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShip.setAlpha(1);
											}
										});

							} else {

								// // POWER UP OR COINS ///

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								} else {
									for (int i = 0; i < 4; i++) {
										coin2[i].setPosition(enemyShip.getX(),
												enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}
						}
						// // MISSILE TRIPLE #02

						// // MISSILE TRIPLE DETECTION #03
						if (fireMissileTriple3.collidesWith(enemyShip) && !dead
								&& fireMissileTriple3.getActive2()) {

							createMissileExp(fireMissileTriple3, true, 3);

							fireMissileTriple3.dieSelf(player.getX(),
									player.getY() - (player.getHeight() / 2));

							if (enemyShip.decreaseHealthTriple()) {

								enemyShip.setAlpha(0.3f);

								enemyShip.registerEntityModifier(
										new AlphaModifier(0.5f, 9.99f, 1f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShip.setAlpha(1);
											}
										});

							} else {

								// // POWER UP OR COINS ///

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								} else {
									for (int i = 0; i < 4; i++) {
										coin2[i].setPosition(enemyShip.getX(),
												enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}
						}
						// // MISSILE TRIPLE #03

						if (enemyShip.getX() <= -174) {
							enemyShip.setIgnoreUpdate(true);
						}

						// The enemy ship fires once it has entered the screen
						if (enemyShip.getX() <= 720 && enemyShip.getX() >= 700) {
							if (enemyBullet.canMove()) {
								enemyBullet.move(enemyShip.getX(), enemyShip.getY());
							}
						}

					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShip.animate(100);
		// The ship starts with 2 health, so it survives its first hit.
		enemyShip.setHealth(2);

		enemyExplosion = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region,
				2, vbom);

		enemyBullet = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion, 1, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {

						if (player.getCollisionBody().collidesWith(enemyBullet) && !dead
								&& !isSpeed) {
							// The bullet's movement is cleared and it is parked at x -175, so the
							// -174 check below stops its updates.
							enemyBullet.clearEntityModifiers();
							enemyBullet.setPosition(-175, 100);

							// decreaseHealth(hearth) returning false means no health is left, so a
							// bullet hit kills the player only then.
							if (!player.decreaseHealth(hearth)) {
								die();
							}
						}

						if (powerUpBigDestroy != null
								&& powerUpBigDestroy.collidesWith(enemyBullet)) {
							enemyBullet.setVisible(false);
							enemyBullet.clearEntityModifiers();
							enemyBullet.setPosition(-175, enemyBullet.getY());
						}

						if (enemyBullet.getX() <= -174) {
							enemyBullet.setIgnoreUpdate(true);
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);

			}
		};

		// Culling is turned on so these objects are not drawn while they are outside the camera
		// view.
		enemyBullet.setCullingEnabled(true);
		enemyShip.setCullingEnabled(true);
		enemyExplosion.setCullingEnabled(true);

		attachChild(enemyBullet);
		attachChild(enemyShip);
		attachChild(enemyExplosion);
	}
	// // ENEMYSHIP // //

	Hearth hearth;

	boolean dead;
	boolean isSpeed;

	AnimatedSprite powerUpBigDestroy;

	Sprite pBulletSprite;
	Queue<Sprite> bulletList;

}
