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

	private int destroyedAlienShipCount;
	EnemyShip enemyShip2;
	EnemyShipExplosion enemyExplosion2;
	EnemyShipBullet enemyBullet2;
	Queue<Sprite> bulletList;
	Sprite pBulletSprite;
	Missile fireMissile;
	Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
	AnimatedSprite powerUpBigDestroy;
	Coin[] coin2;
	Hearth hearth;


	private Player player;
	Random r;
	boolean isSpeed, dead;
	int randomNumber;

	private void createEnemyShip2() {
		enemyShip2 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip2Region, 2, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				// Collision handling is queued with runOnUpdateThread rather than done inline, so
				// it runs as a separate task on the update thread while this update pass
				// continues.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if (player.getCollisionBody().collidesWith(enemyShip2.getBody()) && !dead) {
							if (!isSpeed) {
								die();
							}
						}
						if (null != powerUpBigDestroy) {
							if (powerUpBigDestroy.collidesWith(enemyShip2.getBody())) {
								enemyShip2.setVisible(false);
								enemyShip2.clearEntityModifiers();
								enemyShip2.setPosition(-175, enemyShip2.getY());
							}
						}
						Iterator<Sprite> it = bulletList.iterator();
						while (it.hasNext()) {
							pBulletSprite = it.next();

							if (pBulletSprite.collidesWith(enemyShip2.getBody()))
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// Parking the hit bullet at (900, 100), hidden and ignoring
								// updates, keeps it in bulletList, where the same iterator would
								// otherwise keep testing it against the ship.
								pBulletSprite.setPosition(900, 100);

								// decreaseHealth returns true while the ship still has health left
								// after the hit; the else branch is the kill path.
								if (enemyShip2.decreaseHealth()) {
									enemyShip2.setAlpha(0.3f);
									// The ship is set to alpha 0.3 and this modifier then drives
									// it from 9.99 to 1 over half a second; on finish the alpha is
									// reset to 1 so the ship is fully opaque again.
									enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShip2.setAlpha(1f);
										}
									});
								} else {
									// Destroyed ship drops a power-up one time in four, coins otherwise
									int min = 1;
									int max = 100;
									// Draws a number from 1 to 100 inclusive; exactly 25 of those
									// values are multiples of 4, so the power-up drops with
									// probability 1/4.
									int randomNumber = r.nextInt(((max - min) + 1)) + min;
									if (randomNumber % 4 == 0) {
										shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
									} else {
										// Enemy ship 2 owns coin slots 4 to 7, so coin2 must hold
										// at least eight coins; move(i) gets the slot index as its
										// argument.
										for (int i = 4; i < 8; i++) {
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
						}if (fireMissile.collidesWith(enemyShip2) && !dead)
					{
						// A missile only counts while getActive2() is true; otherwise the contact
						// is ignored and the missile is left untouched.
						if (fireMissile.getActive2())
						{
							createMissileExp(fireMissile, true, 1);
							// The missile is respawned just above the player: its y is the
							// player's y minus half the player's height.
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

						// Missile hits use decreaseHealthTriple instead of the bullet's
						// decreaseHealth.
						if (enemyShip2.decreaseHealthTriple()) {
							enemyShip2.setAlpha(0.3f);
							enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									enemyShip2.setAlpha(1f);
								}
							});
						} else {
							int min = 1;
							int max = 100;
							int randomNumber = r.nextInt(((max - min) + 1)) + min;
							if (randomNumber % 4 == 0) {
								shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
							} else {
								for (int i = 4; i < 8; i++) {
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
					}
						if (fireMissileTriple.collidesWith(enemyShip2) && !dead)
				{
					if (fireMissileTriple.getActive2())
					{
						createMissileExp(fireMissileTriple, true, 1);
						fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

						if (enemyShip2.decreaseHealthTriple()) {
							enemyShip2.setAlpha(0.3f);
							enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									enemyShip2.setAlpha(1f);
								}
							});
						} else {
							int min = 1;
							int max = 100;
							int randomNumber = r.nextInt(((max - min) + 1)) + min;
							if (randomNumber % 4 == 0) {
								shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
							} else {
								for (int i = 4; i < 8; i++) {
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
				}
							if (fireMissileTriple2.collidesWith(enemyShip2) && !dead)
	{
		if (fireMissileTriple2.getActive2())
		{
			// Each triple missile passes its own index (1, 2 or 3) to createMissileExp.
			createMissileExp(fireMissileTriple2, true, 2);
			fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

			if (enemyShip2.decreaseHealthTriple()) {
				enemyShip2.setAlpha(0.3f);
				enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						enemyShip2.setAlpha(1f);
					}
				});
			} else {
				int min = 1;
				int max = 100;
				int randomNumber = r.nextInt(((max - min) + 1)) + min;
				if (randomNumber % 4 == 0) {
					shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
				} else {
					for (int i = 4; i < 8; i++) {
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
	}
								if (fireMissileTriple3.collidesWith(enemyShip2) && !dead)
		{
			if (fireMissileTriple3.getActive2())
			{
				createMissileExp(fireMissileTriple3, true, 3);
				fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

				if (enemyShip2.decreaseHealthTriple()) {
					enemyShip2.setAlpha(0.3f);
					enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							enemyShip2.setAlpha(1f);
						}
					});
				} else {
					int min = 1;
					int max = 100;
					int randomNumber = r.nextInt(((max - min) + 1)) + min;
					if (randomNumber % 4 == 0) {
						shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
					} else {
						for (int i = 4; i < 8; i++) {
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
							}
							// -174 sits one pixel inside the -175 off-screen park position, so a
							// ship parked there or flown past it stops updating.
							if (enemyShip2.getX() <= -174) {
								enemyShip2.setIgnoreUpdate(true);

							}
							// Fire once while the ship crosses this strip of the screen
							if (enemyShip2.getX() <= 720 && enemyShip2.getX() >= 700) {
								if (enemyBullet2.canMove()) {
									enemyBullet2.move(enemyShip2.getX(), enemyShip2.getY());
								}
							}
						}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShip2.animate(100);
		// Three health points means three bullet hits; the fourth hit reaches the kill path.
		enemyShip2.setHealth(3);
		// The explosion and the bullet get deep copies of the shared texture regions, so their
		// animation state is not shared with other users of the same region.
		enemyExplosion2 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2,
				vbom);
		enemyBullet2 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// A hit from this bullet is ignored while isSpeed is set or after the
						// player is dead. On a hit the bullet is parked at x -175 so it cannot hit
						// again next frame; the player dies only when decreaseHealth reports no
						// health left.
						if (player.getCollisionBody().collidesWith(enemyBullet2) && !dead) {
							if (!isSpeed) {
								enemyBullet2.clearEntityModifiers();
								enemyBullet2.setPosition(-175f, 100f);
								if (!player.decreaseHealth(hearth)) {
									die();
								}
							}

						}

						if (null != powerUpBigDestroy) {
							// The big-destroy power-up removes the bullet without damaging the
							// player.
							if (powerUpBigDestroy.collidesWith(enemyBullet2)) {
								enemyBullet2.setVisible(false);
								enemyBullet2.clearEntityModifiers();
								enemyBullet2.setPosition(-175, enemyBullet2.getY());
							}
						}
						if (enemyBullet2.getX() <= -174) {
							enemyBullet2.setIgnoreUpdate(true);

						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		enemyBullet2.setCullingEnabled(true);
		enemyShip2.setCullingEnabled(true);
		enemyExplosion2.setCullingEnabled(true);

		// The explosion is attached last, so it is drawn on top of the ship and the bullet.
		attachChild(enemyBullet2);
		attachChild(enemyShip2);
		attachChild(enemyExplosion2);

	}


}
