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

public class GameScene2 extends BaseScene implements IOnSceneTouchListener {
	EnemyShip enemyShip;
	EnemyShipBullet enemyBullet;
	EnemyShipExplosion enemyExplosion;
	AnimatedSprite warningMissile;
	AnimatedSprite warningMissile2;
	AnimatedSprite warningMissile3;
	private int destroyedAlienShipCount;
	private Player player;
	Hearth hearth;
	Random r;
	int randomNumber;
	Coin[] coin2;
	
	boolean dead;
	boolean isSpeed;
	
	AnimatedSprite powerUpBigDestroy;
	Sprite pBulletSprite;
	Queue<Sprite> bulletList;
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	
	
	
	private void createWarningMissileInitiliaze(){
		warningMissile = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Repositioning is posted to the update thread so it happens between frames, not
				// in the middle of the entity update walk.
				engine.runOnUpdateThread(new Runnable() {
									
					@Override
					public void run() {
						warningMissile.setPosition(warningMissile.getX(), player.getY());
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		warningMissile.setCullingEnabled(true);
		warningMissile.setVisible(false);
		
		attachChild(warningMissile);
		
		// deepCopy() gives each warning its own texture region so the animation frame of one does
		// not change the others.
		warningMissile2 = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
									
					@Override
					public void run() {
						// The second and third warnings sit 25 and 45 pixels above the player,
						// less a further y/25; at y 250 the second lands at 215.
						float y2 = player.getY() - 25 - (player.getY() / 25);
						warningMissile2.setPosition(warningMissile2.getX(), y2);
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		warningMissile2.setCullingEnabled(true);
		warningMissile2.setVisible(false);
		
		attachChild(warningMissile2);
		
		warningMissile3 = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
									
					@Override
					public void run() {
						float y3 = player.getY() - 45 - (player.getY() / 25);
						warningMissile3.setPosition(warningMissile3.getX(), y3);
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		warningMissile3.setCullingEnabled(true);
		warningMissile3.setVisible(false);
		
		attachChild(warningMissile3);
	}
	
	
	private void createEnemyShip(){
		enemyShip = new EnemyShip(-175, 200, resourcesManager.gEnemyShipRegion, 6, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						// Contact with the ship kills outright, unlike the bullet which only costs
						// health; the dead check stops die() from firing on every frame of
						// overlap, and isSpeed makes the player immune.
						if(player.getCollisionBody().collidesWith(enemyShip.getBody()) && !dead && !isSpeed){
							die();
						}
						
						
						// The big-destroy power-up removes the ship with no count, coins or
						// explosion, and parks it at its off-screen spawn x.
						if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip.getBody())){
							enemyShip.setVisible(false);
							enemyShip.clearEntityModifiers();
							enemyShip.setPosition(-175, enemyShip.getY());
						}
						
						// player bullet and enemy ship hit check.
						Iterator<Sprite> it = bulletList.iterator();
						while(it.hasNext()){
							pBulletSprite = it.next();
							if(pBulletSprite.collidesWith(enemyShip.getBody())){
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// The spent bullet is parked at 900,100 with updates off instead
								// of being removed, so it stays in bulletList for reuse and the
								// iterator is never modified while walking.
								pBulletSprite.setPosition(900, 100);
								if(enemyShip.decreaseHealth()) {
									enemyShip.setAlpha(0.3f);
									// The ship is set to 0.3 alpha and then faded by the modifier;
									// the finish handler puts alpha back to 1, so a hit flash
									// never leaves the ship translucent.
									enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
										
										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShip.setAlpha(1);
											
										}
									});
								} else {
									// Values run 1..100, and exactly 25 of them are multiples of
									// 4, so the drop is a power-up one time in four and coins
									// otherwise.
									int randomNumber = 1 + r.nextInt(100);
									if(randomNumber % 4 == 0){		// 25% chance to drop a power-up.
										shootPUCollect(enemyShip.getX(), enemyShip.getY());
									} else {
										// All four coins are reused from coin2 rather than
										// created, so coin2 must hold at least four entries before
										// any kill; move(i) gives each index its own path.
										for (int i = 0; i < 4; i++) {
											coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
									destroyedAlienShipCount += 1;
									// dieSelf() runs after the explosion and coin drop because
									// both read the ship's current x and y, which the reset would
									// change.
									enemyShip.dieSelf();
								}
							}
						}
						
						// getActive2() guards against one missile scoring again on the frames
						// after its hit, since dieSelf() sends it back to the player's position.
						if(fireMissile.collidesWith(enemyShip) && !dead && fireMissile.getActive2()){
							// The last argument tells createMissileExp which of the missile slots
							// exploded: 1 for the single missile and the first triple, 2 and 3 for
							// the others.
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));
							// Missiles go through decreaseHealthTriple() while bullets use
							// decreaseHealth(), so the two weapons can take health at different
							// rates.
							if(enemyShip.decreaseHealthTriple()) {
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip.setAlpha(1);
										
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if(randomNumber % 4 == 0){		// 25% chance to drop a power-up.
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								} else {
									for (int i = 0; i < 4; i++) {
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount += 1;
								enemyShip.dieSelf();
							}
						}
						if(fireMissileTriple.collidesWith(enemyShip) && !dead && fireMissileTriple.getActive2()){
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));
							if(enemyShip.decreaseHealthTriple()) {
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip.setAlpha(1);
										
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if(randomNumber % 4 == 0){		// 25% chance to drop a power-up.
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								} else {
									for (int i = 0; i < 4; i++) {
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount += 1;
								enemyShip.dieSelf();
							}
						}
						if(fireMissileTriple2.collidesWith(enemyShip) && !dead && fireMissileTriple2.getActive2()){
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));
							if(enemyShip.decreaseHealthTriple()) {
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip.setAlpha(1);
										
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if(randomNumber % 4 == 0){		// 25% chance to drop a power-up.
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								} else {
									for (int i = 0; i < 4; i++) {
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount += 1;
								enemyShip.dieSelf();
							}
						}
						if(fireMissileTriple3.collidesWith(enemyShip) && !dead && fireMissileTriple3.getActive2()){
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));
							if(enemyShip.decreaseHealthTriple()) {
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip.setAlpha(1);
										
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if(randomNumber % 4 == 0){		// 25% chance to drop a power-up.
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								} else {
									for (int i = 0; i < 4; i++) {
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount += 1;
								enemyShip.dieSelf();
							}
						}
						
						// -174 is one pixel inside the -175 park position, so the float comparison
						// still catches a parked ship and stops its updates.
						if(enemyShip.getX() <= -174){
							enemyShip.setIgnoreUpdate(true);
						}
						
						// The 700..720 window is a band, not a single x, so the per-frame step of
						// the ship cannot skip past it; canMove() then keeps the bullet from being
						// re-fired while one is still in flight.
						if(enemyShip.getX() <= 720 && enemyShip.getX() >= 700 && enemyBullet.canMove()){
							enemyBullet.move(enemyShip.getX(), enemyShip.getY());
						}
					}
				});				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};		
		enemyShip.animate(100);
		// Health 2 is the number of hits the ship takes before the else branch destroys it, with
		// the exact count set by the decrease methods.
		enemyShip.setHealth(2);
		enemyExplosion = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region, 2, vbom);
		enemyBullet = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion, 1, vbom){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
									
					@Override
					public void run() {
						if(player.getCollisionBody().collidesWith(enemyBullet) && !dead && !isSpeed){
							enemyBullet.clearEntityModifiers();
							enemyBullet.setPosition(-175, 100);
							// decreaseHealth(hearth) returning false means no health is left; the
							// bullet is parked first so it cannot hit again on the next frame.
							if(!player.decreaseHealth(hearth)){
								die();
							}
						}
						if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet)){
							enemyBullet.setVisible(false);
							enemyBullet.clearEntityModifiers();
							enemyBullet.setPosition(-175, enemyBullet.getY());
						}
						if(enemyBullet.getX() <= -174){
							enemyBullet.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyBullet.setCullingEnabled(true);
		enemyShip.setCullingEnabled(true);
		enemyExplosion.setCullingEnabled(true);		
		attachChild(enemyBullet);
		attachChild(enemyShip);
		attachChild(enemyExplosion);
	}

}
