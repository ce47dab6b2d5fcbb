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
	EnemyShip enemyShip3;
	EnemyShipExplosion enemyExplosion3;
	EnemyShipBullet enemyBullet2;
	EnemyShipBullet enemyBullet3;
	private Player player;

	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;

	Sprite pBulletSprite;
	Hearth hearth;
	AnimatedSprite powerUpBigDestroy;
	Coin coin2[];
	int randomNumber;
	Random r;
	boolean dead;
	Queue<Sprite> bulletList;
	boolean isSpeed;
	private int destroyedAlienShipCount;
	private void createEnemyShip3() {

		// The ship starts parked at x = -175, off-screen to the left, and waits there until it is
		// launched.
		enemyShip3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip3Region, 3, vbom) {

			protected void onManagedUpdate(float pSecondsElapsed) {
				// Collision checks are queued onto the update thread rather than run inline, so
				// removing, moving or hiding entities here does not disturb the scene graph while
				// it is being iterated.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
	/////////////////////////////////////////player collide with EnemyShip 		
								if (player.getCollisionBody().collidesWith(enemyShip3.getBody()) && !dead && !isSpeed) {
									die();
								}										
								if(powerUpBigDestroy!=null) {
									if(powerUpBigDestroy.collidesWith(enemyShip3.getBody())) {
									enemyShip3.setVisible(false);
									enemyShip3.clearEntityModifiers();
									enemyShip3.setPosition(-175,enemyShip3.getY());
									}				
								}										
								// player bullets hitting the ship
									Iterator<Sprite> it = bulletList.iterator();
									while (it.hasNext()) {
										// pBulletSprite is a shared field, overwritten on every
										// loop pass; it only means the bullet currently being
										// tested.
										pBulletSprite = it.next();
										if (pBulletSprite.collidesWith(enemyShip3.getBody())) {
											createBulletExp(pBulletSprite,true);
											pBulletSprite.setVisible(false);
											pBulletSprite.setIgnoreUpdate(true);
											// A spent bullet is parked at (900, 100) and frozen
											// instead of being removed, so bulletList keeps it for
											// reuse.
											pBulletSprite.setPosition(900, 100);
											// True means the ship survived the hit: it flashes at
											// 0.3 alpha and the modifier restores full alpha when
											// done. False is the kill path.
											if (enemyShip3.decreaseHealth()) {
												enemyShip3.setAlpha(0.3f);
												enemyShip3.registerEntityModifier(new AlphaModifier(0.5f,
														9.99f, 1.0f) {
													@Override
													protected void onModifierFinished(IEntity pItem) {
														enemyShip3.setAlpha(1.0f);
													}
												});
												
											}else {
												int min = 1;
												// nextInt(100)+1 yields 1..100, so exactly 25 values
												// are multiples of 4: a power-up drops 25% of the
												// time, otherwise the coin burst.
												int randomNumber = r.nextInt(100)+ min;
													if (randomNumber % 4 ==0) {
														shootPUCollect(enemyShip3.getX(),enemyShip3.getY());
													}else {
														// Indices 8..11 are the coin slots reserved for this
														// ship, so coin2 must hold at least 12 entries; each
														// coin gets its own index as the move argument so
														// the four fly apart.
														for (int i = 8; i < 12; i++)  {
															coin2[i].setPosition(enemyShip3.getX(),enemyShip3.getY());
																coin2[i].setVisible(true);
																coin2[i].move(i);																																													
															}
														}
												enemyExplosion3.exploit(enemyShip3.getX(),enemyShip3.getY());
												// The kill counter goes up once per destroyed ship,
												// on every kill path: a bullet or any of the four
												// missiles.
												destroyedAlienShipCount++;
												enemyShip3.dieSelf();
											}
										}
									}
				/////////////////////////// collision missile
								if (fireMissile.collidesWith(enemyShip3) && !dead && fireMissile.getActive2()) {								
									createMissileExp(fireMissile,true,1);
									// The missile is reset to just above the player's centre, half
									// the player's height up from its Y.
									fireMissile.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));
									// Missiles use decreaseHealthTriple instead of decreaseHealth,
									// so their damage per hit can differ from a plain bullet's.
									if (enemyShip3.decreaseHealthTriple()) {
										enemyShip3.setAlpha(0.3f);
										enemyShip3.registerEntityModifier(new AlphaModifier(0.5f,
												9.99f, 1.0f) {
											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShip3.setAlpha(1.0f);
											}
										});
									} else {
										int min = 1;
										int randomNumber = r.nextInt(100)+ min;
											if (randomNumber % 4 ==0) {
												shootPUCollect(enemyShip3.getX(),enemyShip3.getY());
											}else {
												for (int i = 8; i < 12; i++)  {
													coin2[i].setPosition(enemyShip3.getX(),enemyShip3.getY());
														coin2[i].setVisible(true);
														coin2[i].move(i);																																				
													}
												}
										enemyExplosion3.exploit(enemyShip3.getX(),enemyShip3.getY());
										destroyedAlienShipCount++;
										enemyShip3.dieSelf();
										}
								}
								if (fireMissileTriple.collidesWith(enemyShip3) && !dead && fireMissileTriple.getActive2()) {
									createMissileExp(fireMissileTriple,true,1);
									fireMissileTriple.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));
									if (enemyShip3.decreaseHealthTriple()) {
										enemyShip3.setAlpha(0.3f);
										enemyShip3.registerEntityModifier(new AlphaModifier(0.5f,
												9.99f, 1.0f) {
											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShip3.setAlpha(1.0f);
											}
										});
									} else {
										int min = 1;
										int randomNumber = r.nextInt(100)+ min;
											if (randomNumber % 4 ==0) {
												shootPUCollect(enemyShip3.getX(),enemyShip3.getY());
											}else {
												for (int i = 8; i < 12; i++)  {
													coin2[i].setPosition(enemyShip3.getX(),enemyShip3.getY());
														coin2[i].setVisible(true);
														coin2[i].move(i);																																			
													}
												}
										enemyExplosion3.exploit(enemyShip3.getX(),enemyShip3.getY());
										destroyedAlienShipCount++;
										enemyShip3.dieSelf();
										}							
								}
								if (fireMissileTriple2.collidesWith(enemyShip3) && !dead && fireMissileTriple2.getActive2()) {	
									// The last argument of createMissileExp differs for each
									// missile (1, 2, 3), while fireMissile and fireMissileTriple
									// both pass 1.
									createMissileExp(fireMissileTriple2,true,2);
									fireMissileTriple2.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));

									if (enemyShip3.decreaseHealthTriple()) {
										enemyShip3.setAlpha(0.3f);
										enemyShip3.registerEntityModifier(new AlphaModifier(0.5f,
												9.99f, 1.0f) {
											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShip3.setAlpha(1.0f);
											}
										});
									} else {
										int min = 1;
										int randomNumber = r.nextInt(100)+ min;
											if (randomNumber % 4 ==0) {
												shootPUCollect(enemyShip3.getX(),enemyShip3.getY());
											}else {
												for (int i = 8; i < 12; i++)  {
													coin2[i].setPosition(enemyShip3.getX(),enemyShip3.getY());
														coin2[i].setVisible(true);
														coin2[i].move(i);																																			
													}
												}
										enemyExplosion3.exploit(enemyShip3.getX(),enemyShip3.getY());
										destroyedAlienShipCount++;
										enemyShip3.dieSelf();
												}
										}
								if (fireMissileTriple3.collidesWith(enemyShip3) && !dead && fireMissileTriple3.getActive2()) {
									createMissileExp(fireMissileTriple3,true,3);
									fireMissileTriple3.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));

									if (enemyShip3.decreaseHealthTriple()) {
										enemyShip3.setAlpha(0.3f);
										enemyShip3.registerEntityModifier(new AlphaModifier(0.5f,
												9.99f, 1.0f) {
											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShip3.setAlpha(1.0f);
											}
										});
									} else {
										int min = 1;
										int randomNumber = r.nextInt(100)+ min;
											if (randomNumber % 4 ==0) {
												shootPUCollect(enemyShip3.getX(),enemyShip3.getY());
											}else {
												for (int i = 8; i < 12; i++)  {
													coin2[i].setPosition(enemyShip3.getX(),enemyShip3.getY());
														coin2[i].setVisible(true);
														coin2[i].move(i);																																			
													}
												}
										enemyExplosion3.exploit(enemyShip3.getX(),enemyShip3.getY());
										destroyedAlienShipCount++;
										enemyShip3.dieSelf();
										}							
								}
								// -174 is one unit inside the -175 parking spot, so a ship that
								// has been sent off-screen or has flown off stops updating, which
								// also stops these checks.
								if (enemyShip3.getX() <= -174) {
									enemyShip3.setIgnoreUpdate(true);
								}

								// the ship fires once while passing this band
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
		// A health of 4 sets how many hits the ship takes before decreaseHealth or
		// decreaseHealthTriple reports a kill.
		enemyShip3.setHealth(4);
		enemyExplosion3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(),2, vbom);
		enemyBullet3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {

			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
					// While dead or isSpeed is set, the player can't be hit; a hit parks the
					// bullet first, so it can't count twice before the next frame.
					if (player.getCollisionBody().collidesWith(enemyBullet3) && !dead&& !isSpeed) {
						enemyBullet3.clearEntityModifiers();
						enemyBullet3.setPosition(-175, 100);	
						// decreaseHealth returns false once the hearts run out, and only then does
						// the player die.
						if (!player.decreaseHealth(hearth)) {
							die();
						}
					 }	
					// powerUpBigDestroy is null while the power-up is inactive, so it has to be
					// checked before the collision test.
					if(powerUpBigDestroy!=null) {
						if(powerUpBigDestroy.collidesWith(enemyBullet3)) {
							enemyBullet3.setVisible(false);
							enemyBullet3.clearEntityModifiers();
							enemyBullet3.setPosition(-175,enemyBullet3.getY());
						}				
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
		attachChild(enemyBullet3);
		attachChild(enemyShip3);
		attachChild(enemyExplosion3);
	} 
}
