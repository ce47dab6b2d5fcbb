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

public class GameScene extends BaseScene implements IOnSceneTouchListener{
	
	// global variables
	
	int randomNumber;
	Random r;
	AnimatedSprite powerUpBigDestroy;
	Sprite pBulletSprite;
	boolean dead;
	boolean isSpeed;
	Coin[] coin2;
	Hearth hearth;
	private int destroyedAlienShipCount;
	Queue<Sprite> bulletList;
	
	//UFO4
	EnemyShip enemyShipUFO4;
	EnemyShipExplosion enemyExplosionUFO4;
	EnemyShipBullet enemyBulletUFO4;
	
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	private Player player;
	

	// ---------------------------------------------
	//ENEMIES
	// ---------------------------------------------
	
	//UFO 4
		
	private void createEnemyShipUFO4() {
		enemyShipUFO4 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// The ship's per-frame checks are queued with runOnUpdateThread rather
						// than run inline, so scene state changes happen before the next update
						// pass. Touching the ship is fatal only while the player is alive and not
						// in speed mode.
						if (player.getCollisionBody().collidesWith(enemyShipUFO4.getBody()) && !dead && !isSpeed) {
							die();
						}
						if (powerUpBigDestroy != null) {
							if (powerUpBigDestroy.collidesWith(enemyShipUFO4.getBody())) {
								enemyShipUFO4.setVisible(false);
								enemyShipUFO4.clearEntityModifiers();
								enemyShipUFO4.setPosition(-175, enemyShipUFO4.getY());
							}
						}
						Iterator<Sprite> it = bulletList.iterator();
						while (it.hasNext()) {
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShipUFO4.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// The spent bullet is hidden, frozen and moved away from the ship.
								// It stays in bulletList, so it cannot hit again on a later frame
								// while it sits out of play.
								pBulletSprite.setPosition(900, 100);
								// A true result means the ship survived the hit. It is dimmed to
								// 0.3 alpha, then restored to full alpha when the half-second
								// modifier finishes.
								if (enemyShipUFO4.decreaseHealth()) {
									enemyShipUFO4.setAlpha(0.3f);
									enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO4.setAlpha(1f);
										};
									});
								} else {
									// This draws a value from 1 to 100. Multiples of 4 occur 25
									// times in that range, so a destroyed ship drops a collectable
									// power-up one time in four. Otherwise it drops coins.
									int randomNumber = r.nextInt((100 - 1) + 1) + 1;
									if (randomNumber%4==0) {
										shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
									} else {
										// This ship owns coin slots 28 to 31, so coin2 must hold
										// at least 32 entries. Each slot index is passed to
										// move(i), so the four coins can take different paths.
										for (int i = 28; i < 32; i++) {
											coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
									// The kill is counted before dieSelf resets the ship. If the
									// ship dies in this branch, a missile check later in the same
									// frame can still run against it.
									destroyedAlienShipCount = destroyedAlienShipCount+1;
									enemyShipUFO4.dieSelf();
								}
							}
						}
						// Missile hits go through decreaseHealthTriple rather than decreaseHealth.
						// Each missile is checked only while it is active and the player is alive.
						// After a hit, the missile is sent back to the player's position, half the
						// player's height above its Y.
						if (fireMissile.collidesWith(enemyShipUFO4) && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha(0.3f);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1f);
									};
								});
							} else {
								int randomNumber = r.nextInt((100 - 1) + 1) + 1;
								if (randomNumber%4==0) {
									shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								} else {
									for (int i = 28; i < 32; i++) {
										coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount+1;
								enemyShipUFO4.dieSelf();
							}
						}
						if (fireMissileTriple.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha(0.3f);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1f);
									};
								});
							} else {
								int randomNumber = r.nextInt((100 - 1) + 1) + 1;
								if (randomNumber%4==0) {
									shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								} else {
									for (int i = 28; i < 32; i++) {
										coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount+1;
								enemyShipUFO4.dieSelf();
							}
						}
						if (fireMissileTriple2.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple2.getActive2()) {
							// The last argument to createMissileExp is 1 for the single missile
							// and for the first triple missile, then 2 and 3 for the other two
							// triple missiles.
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha(0.3f);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1f);
									};
								});
							} else {
								int randomNumber = r.nextInt((100 - 1) + 1) + 1;
								if (randomNumber%4==0) {
									shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								} else {
									for (int i = 28; i < 32; i++) {
										coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount+1;
								enemyShipUFO4.dieSelf();
							}
						}
						if (fireMissileTriple3.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha(0.3f);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1f);
									};
								});
							} else {
								int randomNumber = r.nextInt((100 - 1) + 1) + 1;
								if (randomNumber%4==0) {
									shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								} else {
									for (int i = 28; i < 32; i++) {
										coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount+1;
								enemyShipUFO4.dieSelf();
							}
						}
						// At -174 or below, the ship is back at or near its parked x of -175 and
						// stops updating. This is also the edge used by the big-destroy power-up
						// and dieSelf.
						if (enemyShipUFO4.getX()<=-174) {
							enemyShipUFO4.setIgnoreUpdate(true);
						}
						// The ship fires only while x is between 700 and 720. canMove keeps the
						// single bullet from being relaunched while it is still in use.
						if (enemyShipUFO4.getX()<=720 && enemyShipUFO4.getX()>=700) {
							if (enemyBulletUFO4.canMove()) {
								enemyBulletUFO4.move(enemyShipUFO4.getX(), enemyShipUFO4.getY());
							}
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO4.animate(100);
		// Health is set after construction. It overrides whatever the constructor argument of 5
		// configures.
		enemyShipUFO4.setHealth(1);
		enemyExplosionUFO4 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
		enemyBulletUFO4 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				/* Since we are changing the scene's status from here,
				we must schedule it to happen before next loop, so use
				this thread-safe function. */
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// A bullet hit is checked under the same alive and not-speed conditions as
						// a ship collision. The bullet is parked at x -175 before damage is
						// applied. die() runs only when decreaseHealth reports no health left.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO4) && !dead && !isSpeed) {
							enemyBulletUFO4.clearEntityModifiers();
							enemyBulletUFO4.setPosition(-175, 100);
							if (!player.decreaseHealth(hearth)) {
								die();
							}
						}
						if (powerUpBigDestroy != null) {
							if (powerUpBigDestroy.collidesWith(enemyBulletUFO4)) {
								enemyBulletUFO4.setVisible(false);
								enemyBulletUFO4.clearEntityModifiers();
								enemyBulletUFO4.setPosition(-175, enemyBulletUFO4.getY());
							}
						}
						// A parked bullet stops updating here. Its check runs only while it still
						// updates, so it needs a later move call to resume.
						if (enemyBulletUFO4.getX()<=-174) {
							enemyBulletUFO4.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyBulletUFO4.setCullingEnabled(true);
		enemyShipUFO4.setCullingEnabled(true);
		enemyExplosionUFO4.setCullingEnabled(true);
		// The bullet is attached first, so the ship and then its explosion draw above it.
		attachChild(enemyBulletUFO4);
		attachChild(enemyShipUFO4);
		attachChild(enemyExplosionUFO4);
	}

}
