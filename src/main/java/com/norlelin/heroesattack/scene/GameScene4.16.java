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

public class GameScene4 extends BaseScene implements IOnSceneTouchListener {
	Coin[] coin2;
	EnemyShipBullet enemyBulletUFO5;
	EnemyShipExplosion enemyExplosionUFO5;
	EnemyShip enemyShipUFO5;
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	Hearth hearth;
	Sprite pBulletSprite;
	private Player player;
	Random r;
	int randomNumber;
	boolean dead;
	boolean isSpeed;
	AnimatedSprite powerUpBigDestroy;
	private int destroyedAlienShipCount;
	Queue<Sprite> bulletList;

	// Creates the UFO5 enemy ship, its explosion and its bullet, each checking its collisions every frame.
	private void createEnemyShipUFO5() {
		enemyShipUFO5 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// The collision check runs on the update thread via runOnUpdateThread, so
						// it executes outside this onManagedUpdate call rather than inline.
						if (player.getCollisionBody().collidesWith(enemyShipUFO5.getBody())) {
							// Contact kills the player outright, with no health loss first, but
							// only while alive and not in speed mode.
							if (!dead && !isSpeed) {
								die();
							}

						}
						if (powerUpBigDestroy != null) {
							if (powerUpBigDestroy.collidesWith(enemyShipUFO5.getBody())) {
								enemyShipUFO5.setVisible(false);
								// Clearing modifiers stops the ship's current movement; moving it
								// to x = -175 puts it past the -174 check below, so it then stops
								// updating.
								enemyShipUFO5.clearEntityModifiers();
								enemyShipUFO5.setPosition(-175, enemyShipUFO5.getY());

							}

						}
						// A hit bullet is hidden, frozen and moved to (900, 100) instead of
						// removed, so the queue is never changed during this loop.
						Iterator<Sprite> it = bulletList.iterator();

						while (it.hasNext()) {
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShipUFO5.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								pBulletSprite.setPosition(900, 100);

								// A true result means the ship survived the hit: it drops to alpha
								// 0.3 and fades back over 0.5 seconds before being reset to fully
								// opaque.
								if (enemyShipUFO5.decreaseHealth()) {
									enemyShipUFO5.setAlpha(0.3f);
									enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO5.setAlpha(1.0f);

										}
									});

								} else {


									// randomNumber is 1..100, and 25 of those values are multiples
									// of 4, so a kill drops a power-up 25% of the time and four
									// coins otherwise.
									int randomNumber = 1 + r.nextInt(100);
									if (randomNumber % 4 == 0) {
										shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
									} else {
										// Coins 32 to 35 belong to this ship, so coin2 must hold
										// at least 36 entries. Passing i to move gives each coin
										// its own path.
										for (int i = 32; i < 36; i++) {
											coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
									// The kill count is raised before dieSelf, once for each hit
									// that ends with a false result from the health check.
									destroyedAlienShipCount++;
									enemyShipUFO5.dieSelf();
								}


							}


						}


						// Missiles only hit while the player is alive and getActive2 is true. On a
						// hit the missile goes back to the player's top centre.
						if (fireMissile.collidesWith(enemyShipUFO5)) {
							if (!dead) {
								if (fireMissile.getActive2()) {
									// The last argument of createMissileExp is 1 for this missile
									// and the first triple missile, 2 for the second and 3 for the
									// third.
									createMissileExp(fireMissile, true, 1);
									fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
									// Missile hits use decreaseHealthTriple, while plain bullet
									// hits use decreaseHealth.
									if (enemyShipUFO5.decreaseHealthTriple()) {
										enemyShipUFO5.setAlpha(0.3f);
										enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO5.setAlpha(1.0f);

											}
										});

									} else {


										int randomNumber = 1 + r.nextInt(100);
										if (randomNumber % 4 == 0) {
											shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										} else {
											for (int i = 32; i < 36; i++) {
												coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
										}
										enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										destroyedAlienShipCount++;
										enemyShipUFO5.dieSelf();
									}

								}
							}


						}
						if (fireMissileTriple.collidesWith(enemyShipUFO5)) {
							if (!dead) {
								if (fireMissileTriple.getActive2()) {
									createMissileExp(fireMissileTriple, true, 1);
									fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
									if (enemyShipUFO5.decreaseHealthTriple()) {
										enemyShipUFO5.setAlpha(0.3f);
										enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO5.setAlpha(1.0f);

											}
										});

									} else {


										int randomNumber = 1 + r.nextInt(100);
										if (randomNumber % 4 == 0) {
											shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										} else {
											for (int i = 32; i < 36; i++) {
												coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
										}
										enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										destroyedAlienShipCount++;
										enemyShipUFO5.dieSelf();
									}

								}
							}


						}

						if (fireMissileTriple2.collidesWith(enemyShipUFO5)) {
							if (!dead) {
								if (fireMissileTriple2.getActive2()) {
									createMissileExp(fireMissileTriple2, true, 2);
									fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
									if (enemyShipUFO5.decreaseHealthTriple()) {
										enemyShipUFO5.setAlpha(0.3f);
										enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO5.setAlpha(1.0f);

											}
										});

									} else {


										int randomNumber = 1 + r.nextInt(100);
										if (randomNumber % 4 == 0) {
											shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										} else {
											for (int i = 32; i < 36; i++) {
												coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
										}
										enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										destroyedAlienShipCount++;
										enemyShipUFO5.dieSelf();
									}

								}
							}


						}
						if (fireMissileTriple3.collidesWith(enemyShipUFO5)) {
							if (!dead) {
								if (fireMissileTriple3.getActive2()) {
									createMissileExp(fireMissileTriple3, true, 3);
									fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
									if (enemyShipUFO5.decreaseHealthTriple()) {
										enemyShipUFO5.setAlpha(0.3f);
										enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO5.setAlpha(1.0f);

											}
										});

									} else {


										int randomNumber = 1 + r.nextInt(100);
										if (randomNumber % 4 == 0) {
											shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										} else {
											for (int i = 32; i < 36; i++) {
												coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
										}
										enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										destroyedAlienShipCount++;
										enemyShipUFO5.dieSelf();
									}

								}
							}


						}

						// The -174 threshold sits just right of the -175 spawn and park position,
						// so a parked or reset ship stops updating.
						if (enemyShipUFO5.getX() <= -174) {
							enemyShipUFO5.setIgnoreUpdate(true);
						}
						// The ship fires only inside the band 700 <= x <= 720, and only when
						// canMove is true.
						if (enemyShipUFO5.getX() <= 720) {
							if (enemyShipUFO5.getX() >= 700) {
								if (enemyBulletUFO5.canMove()) {
									enemyBulletUFO5.move(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
							}
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO5.animate(100);
		// The ship is given a health of 1.
		enemyShipUFO5.setHealth(1);

		enemyExplosionUFO5 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);

		enemyBulletUFO5 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Unlike ship contact, a bullet costs one heart. The bullet is parked
						// first, so it cannot hit again on the next frame, and die runs only when
						// no health is left.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO5)) {
							if (!dead && !isSpeed) {
								enemyBulletUFO5.clearEntityModifiers();
								enemyBulletUFO5.setPosition(-175, 100);
								if (!player.decreaseHealth(hearth)) {
									die();
								}
							}

						}
						if (powerUpBigDestroy != null) {
							if (powerUpBigDestroy.collidesWith(enemyBulletUFO5)) {
								enemyBulletUFO5.setVisible(false);
								enemyBulletUFO5.clearEntityModifiers();
								enemyBulletUFO5.setPosition(-175, enemyBulletUFO5.getY());

							}

						}


						// Same parking rule as the ship: at x <= -174 the bullet stops updating
						// until it is moved again.
						if (enemyBulletUFO5.getX() <= -174) {
							enemyBulletUFO5.setIgnoreUpdate(true);
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		// Culling lets objects that are off screen, such as those parked at -175 or 900, skip
		// drawing.
		enemyBulletUFO5.setCullingEnabled(true);
		enemyShipUFO5.setCullingEnabled(true);
		enemyExplosionUFO5.setCullingEnabled(true);
		attachChild(enemyBulletUFO5);
		attachChild(enemyShipUFO5);
		attachChild(enemyExplosionUFO5);
	}

}
