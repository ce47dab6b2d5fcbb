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

/**
 * Game scene that builds and wires the third enemy ship, its explosion and its bullet, resolving
 * their collisions with the player, bullets and missiles.
 */
public class GameScene3 extends BaseScene implements IOnSceneTouchListener{

	private Player player;
	EnemyShip enemyShip3;
	EnemyShipExplosion enemyExplosion3;
	AnimatedSprite powerUpBigDestroy;
	EnemyShipBullet enemyBullet2;
	EnemyShipBullet enemyBullet3;
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	Hearth hearth;
	Coin[] coin2;
	boolean dead;
	boolean isSpeed;
	Sprite pBulletSprite;
	Queue<Sprite> bulletList;
	int randomNumber;
	Random r;
	private int destroyedAlienShipCount;
	
	private void createEnemyShip3(){
		enemyShip3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip3Region, 3, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// The collision checks are posted to the update thread every frame, so they run
				// outside this entity's own update call and may repeat while the runnable is
				// queued.
				engine.runOnUpdateThread(new Runnable(){

					@Override
					public void run() {
						// Contact kills the player outright only while alive and not in speed
						// mode; speed mode makes the ship harmless on contact.
						if (player.getCollisionBody().collidesWith(enemyShip3.getBody()) && !dead && !isSpeed) {
							die();
						}
						// The power-up clears the ship without awarding coins or counting a kill;
						// it just hides it and parks it at the left spawn x.
						if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip3.getBody())) {
							enemyShip3.setVisible(false);
							// detaches all modifiers
							enemyShip3.clearEntityModifiers();
							// recycle the spaceship to the left
							enemyShip3.setPosition(-175, enemyShip3.getY());
						}	
						// Every queued player bullet is tested; a hit bullet is hidden, frozen and
						// parked off-screen at (900, 100) rather than removed, so the queue keeps
						// its size.
						Iterator<Sprite> iterator = bulletList.iterator();
						while (iterator.hasNext()) {
							pBulletSprite = iterator.next();
							if(pBulletSprite.collidesWith(enemyShip3.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								pBulletSprite.setPosition(900, 100);
								// A true result means the ship survived the hit, so it only
								// flashes: alpha drops to 0.3 and fades back over half a second,
								// then is forced to 1.
								if (enemyShip3.decreaseHealth()) {
									enemyShip3.setAlpha(0.3f);
									enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShip3.setAlpha(1f);
										}
										
									});
								} else {
									// Value is 1 to 100, and 25 of those values are multiples of
									// 4, so a kill drops a collectible power-up one time in four
									// and coins otherwise.
									int randomNumber = 1 + r.nextInt(100);
									if (randomNumber % 4 == 0) {
										shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
									} else {
										// Coin slots 8 to 11 belong to this ship; each moves with
										// its own index, so the four coins spread apart.
										for (int i=8; i<12; i++) {
											coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
									// The kill count rises only on a destroying hit, not on a
									// power-up clear.
									destroyedAlienShipCount++;
									enemyShip3.dieSelf();
								}
							}
						}
						
						// Missiles use a separate damage call, and a missile that hits is reset to
						// just above the player's centre so it can be fired again.
						if (fireMissile.collidesWith(enemyShip3) && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShip3.decreaseHealthTriple()) {
								enemyShip3.setAlpha(0.3f);
								enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip3.setAlpha(1f);
									}
									
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
								} else {
									for (int i=8; i<12; i++) {
										coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
								destroyedAlienShipCount++;
								enemyShip3.dieSelf();
							}
						}
						
						// The three triple missiles repeat the single-missile handling; the last
						// argument to the explosion differs per missile (1, 2, 3).
						if (fireMissileTriple.collidesWith(enemyShip3) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShip3.decreaseHealthTriple()) {
								enemyShip3.setAlpha(0.3f);
								enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip3.setAlpha(1f);
									}
									
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
								} else {
									for (int i=8; i<12; i++) {
										coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
								destroyedAlienShipCount++;
								enemyShip3.dieSelf();
							}
						}
						
						if (fireMissileTriple2.collidesWith(enemyShip3) && !dead && fireMissileTriple2.getActive2()) {
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShip3.decreaseHealthTriple()) {
								enemyShip3.setAlpha(0.3f);
								enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip3.setAlpha(1f);
									}
									
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
								} else {
									for (int i=8; i<12; i++) {
										coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
								destroyedAlienShipCount++;
								enemyShip3.dieSelf();
							}
						}
						
						if (fireMissileTriple3.collidesWith(enemyShip3) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShip3.decreaseHealthTriple()) {
								enemyShip3.setAlpha(0.3f);
								enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip3.setAlpha(1f);
									}
									
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
								} else {
									for (int i=8; i<12; i++) {
										coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
								destroyedAlienShipCount++;
								enemyShip3.dieSelf();
							}
						}
						
						// At or left of -174 the ship is back at its spawn column, so updates stop
						// until something re-enables it.
						if (enemyShip3.getX() <= -174) {
							enemyShip3.setIgnoreUpdate(true);
						}
						// fire the enemy bullet once the ship enters the firing window
						if (enemyShip3.getX() <= 720 && enemyShip3.getX() >= 700) {
							if (enemyBullet3.canMove()) {
								enemyBullet3.move(enemyShip3.getX(), enemyShip3.getY());
							}
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShip3.animate(100);
		// Health is 4 before the ship takes any hit.
		enemyShip3.setHealth(4);
		// Texture regions are deep-copied so this explosion and bullet animate independently of
		// other users of the same region.
		enemyExplosion3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
		enemyBullet3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable(){

					@Override
					public void run() {
						// A bullet hit is sent back to the left spawn; the player dies only when
						// the heart-based health check returns false.
						if (player.getCollisionBody().collidesWith(enemyBullet3) && !dead && !isSpeed) {
							enemyBullet3.clearEntityModifiers();
							enemyBullet3.setPosition(-175, 100);
							if (!player.decreaseHealth(hearth)) {
								die();
							}
						}
						
						if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet3)) {
							enemyBullet3.setVisible(false);
							// detaches all modifiers
							enemyBullet3.clearEntityModifiers();
							// recycle the bullet to the left
							enemyBullet3.setPosition(-175, enemyBullet3.getY());
						}
						
						if (enemyBullet3.getX() <= -174) {
							enemyBullet3.setIgnoreUpdate(true);
						}
					}
					
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
			
		};

		enemyBullet3.setCullingEnabled(true);
		enemyShip3.setCullingEnabled(true);
		enemyExplosion3.setCullingEnabled(true);
		
		// Attach order sets draw order: bullet first, then ship, then explosion on top.
		this.attachChild(enemyBullet3);
		this.attachChild(enemyShip3);
		this.attachChild(enemyExplosion3);
	}
	
}
