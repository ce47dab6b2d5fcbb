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
	private Player player;
	EnemyShip enemyShipUFO4;
	EnemyShipExplosion enemyExplosionUFO4;
	EnemyShipBullet enemyBulletUFO4;
	Coin[] coin2;
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	Random r;
	int randomNumber;
	boolean dead;
	Queue<Sprite> bulletList;
	Hearth hearth;
	AnimatedSprite powerUpBigDestroy;
	Sprite pBulletSprite;
	private int destroyedAlienShipCount;
	boolean isSpeed;
	
	// Builds the UFO enemy ship, its bullet and its explosion, and attaches them to the scene.
	private void createEnemyShipUFO4() {
		enemyShipUFO4 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Every frame queues a fresh Runnable on the update thread, so all hit, drop and
				// bullet checks below run one frame later than the frame that queued them, not
				// inside this update pass.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Touching the ship kills the player at once, not only by losing a heart,
						// unless the player is already dead or isSpeed is set.
						if(player.getCollisionBody().collidesWith(enemyShipUFO4.getBody()) && !dead && !isSpeed) {
							die();
						}
						// powerUpBigDestroy may be null while that power-up is inactive; when it
						// touches the ship, the ship is sent back to x -175 without counting a
						// kill or dropping loot.
						if(powerUpBigDestroy != null) {
							if(powerUpBigDestroy.collidesWith(enemyShipUFO4.getBody())) {
								enemyShipUFO4.setVisible(false);
								enemyShipUFO4.clearEntityModifiers();
								enemyShipUFO4.setPosition(-175, enemyShipUFO4.getY());
							}
						}
						// Every queued player bullet is tested, so several bullets touching in one
						// frame each cost the ship one unit of health.
						for (Iterator<Sprite> keyIterator = bulletList.iterator();keyIterator.hasNext();) {
							pBulletSprite = keyIterator.next();
							if(pBulletSprite.collidesWith(enemyShipUFO4.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A spent bullet is hidden, frozen and moved to 900,100, away from
								// the ship, so it cannot strike again while it remains in
								// bulletList.
								pBulletSprite.setPosition(900, 100);
								if (enemyShipUFO4.decreaseHealth()) {
									// On a hit that leaves the ship alive, it drops to 0.3 alpha;
									// when the modifier finishes, alpha is reset to 1.
									enemyShipUFO4.setAlpha((float) 0.3);
									enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO4.setAlpha(1);
										}
									});
								}
								else {
									// 1 + nextInt(100) gives 1..100, and 25 of those are multiples
									// of 4, so a kill drops a power-up one time in four and four
									// coins otherwise.
									int randomNumber = 1 + r.nextInt(100);
									if(randomNumber%4 == 0) {
										shootPUCollect(enemyShipUFO4.getX(),  enemyShipUFO4.getY());
									}
									else {
										// Slots 28 to 31 of coin2 belong to this ship, so coin2
										// must hold at least 32 coins; each coin gets its own
										// index as the argument to move.
										for(int i = 28; i < 32; i++) {
											coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
									// The kill counter rises once per kill, whatever shot
									// destroyed the ship.
									destroyedAlienShipCount = destroyedAlienShipCount + 1;
									enemyShipUFO4.dieSelf();
								}
							}
						}
						// A missile counts only while getActive2 is true and the player is not
						// dead; after the hit it is reset to just above the player's centre.
						if(fireMissile.collidesWith(enemyShipUFO4) && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), player.getY()- player.getHeight()/2);
							// Missile hits use decreaseHealthTriple, not decreaseHealth, so their
							// damage may differ from a bullet hit.
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha((float) 0.3);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1);
									}
								});
							}
							else {
										//create coins, or with a 1 in 4 chance a power-up
									int randomNumber = 1 + r.nextInt(100);
									if(randomNumber%4 == 0) {
										shootPUCollect(enemyShipUFO4.getX(),  enemyShipUFO4.getY());
									}
									else {
										for(int i = 28; i < 32; i++) {
											coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount + 1;
								enemyShipUFO4.dieSelf();
							}
						}
						if(fireMissileTriple.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple, true,1);
							fireMissileTriple.dieSelf(player.getX(), player.getY()- player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha((float) 0.3);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1);
									}
								});
							}
							else {
									//create coins, or with a 1 in 4 chance a power-up
									int randomNumber = 1 + r.nextInt(100);
									if(randomNumber%4 == 0) {
										shootPUCollect(enemyShipUFO4.getX(),  enemyShipUFO4.getY());
									}
									else {
										for(int i = 28; i < 32; i++) {
											coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount + 1;
								enemyShipUFO4.dieSelf();
							}
						}
						if(fireMissileTriple2.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple2.getActive2()) {
							// The last argument to createMissileExp matches the missile: 1 for the
							// single missile and the first of the three, then 2 and 3.
							createMissileExp(fireMissileTriple2, true,2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY()- player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
							enemyShipUFO4.setAlpha((float) 0.3);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1);
									}
								});
						}
						else {
									//create coins, or with a 1 in 4 chance a power-up
									int randomNumber = 1 + r.nextInt(100);
									if(randomNumber%4 == 0) {
										shootPUCollect(enemyShipUFO4.getX(),  enemyShipUFO4.getY());
									}
									else {
										for(int i = 28; i < 32; i++) {
											coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount + 1;
								enemyShipUFO4.dieSelf();
							}
						}
						if(fireMissileTriple3.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3, true,3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY()- player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha((float) 0.3);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1);
									}
								});
							}
							else {
									//create coins, or with a 1 in 4 chance a power-up
									int randomNumber = 1 + r.nextInt(100);
									if(randomNumber%4 == 0) {
										shootPUCollect(enemyShipUFO4.getX(),  enemyShipUFO4.getY());
									}
									else {
										for(int i = 28; i < 32; i++) {
											coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount + 1;
								enemyShipUFO4.dieSelf();
							}
						}
						// -175 is the parking spot used for spawn and for removal, so once the
						// ship is back at -174 or less it stops updating until something clears
						// ignore-update again.
						if(enemyShipUFO4.getX() <= -174) {
							enemyShipUFO4.setIgnoreUpdate(true);
						}
						// The ship fires only while its x lies within the 20-unit window from 700
						// to 720; if it moves more than 20 units in one frame it can skip the
						// window and never shoot on that pass.
						if(enemyShipUFO4.getX() <= 720 && enemyShipUFO4.getX() >= 700) {
							if(enemyBulletUFO4.canMove()) {
								enemyBulletUFO4.move(enemyShipUFO4.getX(), enemyShipUFO4.getY());
							}
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO4.animate(100);
		// Health is set after construction, so the value 5 given to the constructor is not what
		// this ship starts with.
		enemyShipUFO4.setHealth(1);
		enemyExplosionUFO4 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
		enemyBulletUFO4 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(player.getCollisionBody().collidesWith(enemyBulletUFO4) && !dead && !isSpeed) {
							enemyBulletUFO4.clearEntityModifiers();
							enemyBulletUFO4.setPosition(-175, 100);
							// A bullet hit costs one heart through decreaseHealth; die runs only
							// once it returns false. The bullet is parked first so it cannot hit
							// again on the next frame.
							if (!player.decreaseHealth(hearth)) {
								die();
							}
						}
						if(powerUpBigDestroy != null) {
							if(powerUpBigDestroy.collidesWith(enemyBulletUFO4)) {
								enemyBulletUFO4.setVisible(false);
								enemyBulletUFO4.clearEntityModifiers();
								enemyBulletUFO4.setPosition(-175, enemyBulletUFO4.getY());
							}
						}
						
						if(enemyBulletUFO4.getX() <= -174) {
							enemyBulletUFO4.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Culling skips drawing these sprites while they are off camera, as at the -175 parking
		// spot.
		enemyBulletUFO4.setCullingEnabled(true);
		enemyShipUFO4.setCullingEnabled(true);
		enemyExplosionUFO4.setCullingEnabled(true);
		attachChild(enemyBulletUFO4);
		attachChild(enemyShipUFO4);
		attachChild(enemyExplosionUFO4);
	}

}
