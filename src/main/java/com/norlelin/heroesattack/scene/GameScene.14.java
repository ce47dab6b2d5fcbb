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

	EnemyShip enemyShipUFO3;
	EnemyShipBullet enemyBulletUFO3;
	EnemyShipExplosion enemyExplosionUFO3;
	private Player player;
	AnimatedSprite powerUpBigDestroy;
	Hearth hearth;
	boolean dead;
	Random r;
	int randomNumber;
	private int destroyedAlienShipCount;
	boolean isSpeed;
	Sprite pBulletSprite;
	Queue<Sprite> bulletList;
	Missile fireMissile;
	Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
	Coin[] coin2;

	// ---------------------------------------------
	// CREATE UFO TYPE 3
	// ---------------------------------------------

	private void createEnemyShipUFO3() {
		// The ship starts parked off-screen at -175, the same x it is reset to.
		enemyShipUFO3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Collision checks are queued onto the engine's update thread every frame, so they
				// run after this call returns rather than inline.
				engine.runOnUpdateThread(new Runnable() {

					public void run() {

						// Touching the ship body kills the player outright, while a ship bullet
						// only costs health. Both are skipped while dead or while isSpeed is set.
						if ((player.getCollisionBody().collidesWith(enemyShipUFO3.getBody())) && !dead && !isSpeed) {
							die();
						}
						// The big-destroy power-up only hides the ship and parks it at -175. It
						// gives no explosion, no drop and no count toward destroyedAlienShipCount.
						if ((powerUpBigDestroy != null) && (powerUpBigDestroy.collidesWith(enemyShipUFO3.getBody()))) {
							enemyShipUFO3.setVisible(false);
							enemyShipUFO3.clearEntityModifiers();
							enemyShipUFO3.setPosition(-175, enemyShipUFO3.getY());

						}
						// Bullets that hit are not removed from the queue. They are hidden, frozen
						// and parked at 900,100, so the queue keeps its size and the sprites can
						// be reused.
						for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();) {
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShipUFO3.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								pBulletSprite.setPosition(900, 100);
								// A true result means the ship survived the hit. It flashes at
								// alpha 0.3 and then fades back. A false result means it was
								// destroyed.
								if (enemyShipUFO3.decreaseHealth()) {
									enemyShipUFO3.setAlpha(0.3f);
									enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
										protected void onModifierFinished(IEntity pItem) {
											// Restore full opacity once the hit fade ends.
											enemyShipUFO3.setAlpha(1f);
										}
									});
								} else {

									// one kill in four drops a power-up, the others drop coins
									int randomNumber = r.nextInt(100) + 1;
									if ((randomNumber % 4) == 0) {
										shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
									} else {
										// Coins 24 to 27 are the four coins reserved for this
										// ship. The array index is passed to move().
										for (int i = 24; i < 28; i++) {
											coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}

									enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
									destroyedAlienShipCount++;

									enemyShipUFO3.dieSelf();
								}

							}
						}
						// Only an active missile counts, and it is sent back above the player's
						// centre after a hit. Missiles take health through decreaseHealthTriple,
						// not decreaseHealth.
						if (fireMissile.collidesWith(enemyShipUFO3) && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShipUFO3.decreaseHealthTriple()) {
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO3.setAlpha(1f);
									}
								});
							} else {

								// nextInt(100) + 1 gives 1..100, and 25 of those values are
								// multiples of 4, so a power-up drops with a chance of 25 in 100.
								int randomNumber = r.nextInt(100) + 1;
								if ((randomNumber % 4) == 0) {
									shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								} else {
									for (int i = 24; i < 28; i++) {
										coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								destroyedAlienShipCount++;
								enemyShipUFO3.dieSelf();
							}

						}

						if (fireMissileTriple.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShipUFO3.decreaseHealthTriple()) {
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO3.setAlpha(1f);
									}
								});
							} else {

								int randomNumber = r.nextInt(100) + 1;
								if ((randomNumber % 4) == 0) {
									shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								} else {
									for (int i = 24; i < 28; i++) {
										coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								destroyedAlienShipCount++;
								enemyShipUFO3.dieSelf();
							}

						}

						if (fireMissileTriple2.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple2.getActive2()) {
							// The last argument is the missile's slot: 1 for the main missile and
							// for the first triple, then 2 and 3 for the others.
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShipUFO3.decreaseHealthTriple()) {
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO3.setAlpha(1f);
									}
								});
							} else {

								int randomNumber = r.nextInt(100) + 1;
								if ((randomNumber % 4) == 0) {
									shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								} else {
									for (int i = 24; i < 28; i++) {
										coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								destroyedAlienShipCount++;
								enemyShipUFO3.dieSelf();
							}

						}
						if (fireMissileTriple3.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShipUFO3.decreaseHealthTriple()) {
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO3.setAlpha(1f);
									}
								});
							} else {

								int randomNumber = r.nextInt(100) + 1;
								if ((randomNumber % 4) == 0) {
									shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								} else {
									for (int i = 24; i < 28; i++) {
										coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								destroyedAlienShipCount++;
								enemyShipUFO3.dieSelf();
							}

						}

						// -175 is the parked position. Anything at or left of -174 stops updating
						// until it is reactivated, which leaves 1 pixel of slack for float
						// positions.
						if (enemyShipUFO3.getX() <= -174) {
							enemyShipUFO3.setIgnoreUpdate(true);
						}
						// The ship fires once while crossing x 700..720, and only if its bullet is
						// free to move.
						if (enemyShipUFO3.getX() <= 720 && enemyShipUFO3.getX() >= 700 && enemyBulletUFO3.canMove()) {
							enemyBulletUFO3.move(enemyShipUFO3.getX(), enemyShipUFO3.getY());
						}
					}
				});

				// The base update still runs every frame, so the animation and any modifiers keep
				// going.
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO3.animate(100);
		// The ship starts with a health of 1.
		enemyShipUFO3.setHealth(1);

		enemyExplosionUFO3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1,
				vbom);
		// The bullet also starts parked at x -175.
		enemyBulletUFO3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					public void run() {

						// On a hit the bullet is parked again before the player loses health, so
						// the same bullet cannot hit twice.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO3) && !dead && !isSpeed) {
							enemyBulletUFO3.clearEntityModifiers();
							enemyBulletUFO3.setPosition(-175, 100);
							if (!player.decreaseHealth(hearth)) {
								die();
							}
						}
						if ((powerUpBigDestroy != null) && (powerUpBigDestroy.collidesWith(enemyBulletUFO3))) {
							enemyBulletUFO3.setVisible(false);
							enemyBulletUFO3.clearEntityModifiers();
							enemyBulletUFO3.setPosition(-175, enemyBulletUFO3.getY());
						}

						// Once parked, the bullet stops updating.
						if (enemyBulletUFO3.getX() <= -174) {
							enemyBulletUFO3.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		// Culling skips drawing these entities while they are off-screen.
		enemyBulletUFO3.setCullingEnabled(true);
		enemyShipUFO3.setCullingEnabled(true);
		enemyExplosionUFO3.setCullingEnabled(true);

		// Attach order sets draw order: the bullet is drawn under the ship, and the explosion is
		// drawn on top.
		attachChild(enemyBulletUFO3);
		attachChild(enemyShipUFO3);
		attachChild(enemyExplosionUFO3);

	}

}
