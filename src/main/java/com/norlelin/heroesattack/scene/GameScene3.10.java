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

	

	EnemyShipBullet enemyBullet4;
	EnemyShipExplosion enemyExplosion4;
	EnemyShip enemyShip4;

	/*
	 * Builds the fourth enemy ship together with its bullet and explosion, wires their
	 * collisions with the player, the power-up, the bullets and the missiles, and attaches them.
	 */
	private void createEnemyShip4() {


		this.enemyShip4 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip4Region, 4, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {


				// Collision work is posted with runOnUpdateThread instead of running inline inside
				// this update.
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {


						// A speed boost or an already dead player makes contact with the ship
						// harmless.
						if (player.getCollisionBody().collidesWith(enemyShip4.getBody())
								&& !dead && !isSpeed) {
							die();
						}
						if (powerUpBigDestroy != null) {
							if(powerUpBigDestroy.collidesWith(enemyShip4.getBody())){
								enemyShip4.setVisible(false);
								enemyShip4.clearEntityModifiers();
								// The big-destroy power-up hides the ship and sends it to x -175
								// on its current row without counting a kill or dropping loot.
								enemyShip4.setPosition(-175, enemyShip4.getY());
							}
						}


						Iterator<Sprite> it33 = bulletList.iterator();

						while (it33.hasNext()) {
							pBulletSprite = it33.next();
							if (pBulletSprite.collidesWith(enemyShip4.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// The spent bullet is parked at x 900 with updates ignored, which
								// keeps it from hitting again.
								pBulletSprite.setPosition(900, 100);
								if (enemyShip4.decreaseHealth()) {
									// A damaged ship first drops to alpha 0.3 and the modifier
									// then takes over, so the dim frame lasts at most one update.
									enemyShip4.setAlpha(0.3f);

									// The alpha runs from 9.99 down to 1 over half a second, and
									// the finish callback forces it back to exactly 1 once the
									// flash ends.
									enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

										@Override
										protected void onModifierFinished(IEntity pItem) {

											enemyShip4.setAlpha(1f);
										}
									});

								} else {
									int min = 1;
									// r.nextInt(100) is 0..99, so randomNumber is 1..100 and
									// exactly 25 of those values are multiples of four, a one in
									// four chance.
									int randomNumber = r.nextInt(100) + min;

									// one kill in four drops a power-up, the others drop coins
									if (randomNumber % 4 == 0) {

										shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
									} else {
										// This ship owns coin2 slots 12 to 15; the index is also
										// handed to move(), so changing the range changes which
										// slots are reused and how they travel.
										for (int i = 12; i < 16; i++) {
											coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);

										}

									}
									// The explosion, counter and dieSelf all read or act after the
									// drop code, which takes its spawn point from the ship's
									// current position.
									enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());


									destroyedAlienShipCount++;
									enemyShip4.dieSelf();
								}
							}
						}


						// The active flag and the dead check keep one missile from scoring again
						// after dieSelf has sent it back to the player.
						if (fireMissile.collidesWith(enemyShip4) && !dead && fireMissile.getActive2()) {

							createMissileExp(fireMissile, true, 1);
							// The missile respawns centred on the player horizontally and half the
							// player's height above its y.
							fireMissile.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));


							// Every missile hit, including the single missile, uses the triple
							// damage call rather than the one used for ordinary bullets.
							if (enemyShip4.decreaseHealthTriple()) {
								enemyShip4.setAlpha(0.3f);

								enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {

										enemyShip4.setAlpha(1f);
									}
								});


							} else {

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {

									shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
								} else {
									for (int i = 12; i < 16; i++) {
										coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);

									}

								}
								enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());


								destroyedAlienShipCount++;
								enemyShip4.dieSelf();
							}
						}
						if (fireMissileTriple.collidesWith(enemyShip4) && !dead && fireMissileTriple.getActive2()) {

							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));


							if (enemyShip4.decreaseHealthTriple()) {
								enemyShip4.setAlpha(0.3f);

								enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {

										enemyShip4.setAlpha(1f);
									}
								});


							} else {

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {

									shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
								} else {
									for (int i = 12; i < 16; i++) {
										coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);

									}

								}
								enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());


								destroyedAlienShipCount++;
								enemyShip4.dieSelf();
							}
						}

						if (fireMissileTriple2.collidesWith(enemyShip4) && !dead && fireMissileTriple2.getActive2()) {

							// The last argument to createMissileExp differs for each triple
							// missile (1, 2, 3) while the single missile also passes 1.
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));


							if (enemyShip4.decreaseHealthTriple()) {
								enemyShip4.setAlpha(0.3f);

								enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {

										enemyShip4.setAlpha(1f);
									}
								});


							} else {

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {

									shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
								} else {
									for (int i = 12; i < 16; i++) {
										coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);

									}

								}
								enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());


								destroyedAlienShipCount++;
								enemyShip4.dieSelf();
							}
						}
						if (fireMissileTriple3.collidesWith(enemyShip4) && !dead && fireMissileTriple3.getActive2()) {

							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));


							if (enemyShip4.decreaseHealthTriple()) {
								enemyShip4.setAlpha(0.3f);

								enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {

										enemyShip4.setAlpha(1f);
									}
								});


							} else {

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {

									shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
								} else {
									for (int i = 12; i < 16; i++) {
										coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);

									}

								}
								enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());


								destroyedAlienShipCount++;
								enemyShip4.dieSelf();
							}
						}
						// The ship starts at x -175, so stopping updates at -174 or less freezes
						// it once it is back at or beyond its starting edge.
						if (enemyShip4.getX() <= -174) {

							enemyShip4.setIgnoreUpdate(true);
						}

						// fire once while the ship passes this horizontal band
						if (enemyShip4.getX() <= 720 && enemyShip4.getX() >= 700 && enemyBullet4.canMove()) {
							enemyBullet4.move(enemyShip4.getX(), enemyShip4.getY());

						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShip4.animate(100);
		// Health is set after construction and before any update runs, so the first hit sees five
		// points.
		enemyShip4.setHealth(5);
		// The explosion and bullet use deep copies of their texture regions, so their animation
		// state is separate from other users of those regions.
		this.enemyExplosion4 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
		this.enemyBullet4 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {


				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {


						if (player.getCollisionBody().collidesWith(enemyBullet4)
								&& !dead && !isSpeed) {
							enemyBullet4.clearEntityModifiers();
							// Clearing the modifiers before moving stops the bullet's flight from
							// placing it back on screen.
							enemyBullet4.setPosition(-175, 100);
							// Player.decreaseHealth returns false when no health is left, and only
							// then does the bullet kill the player.
							if (!player.decreaseHealth(hearth)) {
								die();
							}

						}
						if (powerUpBigDestroy != null) {
							if(powerUpBigDestroy.collidesWith(enemyBullet4)){
								enemyBullet4.setVisible(false);
								enemyBullet4.clearEntityModifiers();
								enemyBullet4.setPosition(-175, enemyBullet4.getY());
							}
						}
						if (enemyBullet4.getX() <= -174) {

							enemyBullet4.setIgnoreUpdate(true);
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		this.enemyBullet4.setCullingEnabled(true);
		this.enemyShip4.setCullingEnabled(true);
		this.enemyExplosion4.setCullingEnabled(true);
		// Attach order sets draw order: the bullet goes under the ship and the explosion over
		// both.
		this.attachChild(enemyBullet4);
		this.attachChild(enemyShip4);
		this.attachChild(enemyExplosion4);

	}

	private int destroyedAlienShipCount;


	private Player player;
	AnimatedSprite powerUpBigDestroy;


	Coin[] coin2;
	Sprite pBulletSprite;
	int randomNumber;
	boolean dead;
	boolean isSpeed;
	Missile fireMissile;
	Hearth hearth;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	Queue<Sprite> bulletList;
	Random r;
}
