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
	Sprite pBulletSprite;
	Coin coin2[];
	Hearth hearth;
	
	int randomNumber;
	boolean dead;
	boolean isSpeed;
	AnimatedSprite powerUpBigDestroy;
	private int destroyedAlienShipCount;
	
	Queue<Sprite> bulletList;


	// RANDOM
	Random r;

	// ALIEN SHIP UFO5
	EnemyShip enemyShipUFO5;
	EnemyShipExplosion enemyExplosionUFO5;
	EnemyShipBullet enemyBulletUFO5;

	// PLAYER MISSILES
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;

	// ---------------------------------------------
	// CREATE ALIEN SHIPS
	// ---------------------------------------------

	private void createEnemyShipUFO5(){
		// The ship starts parked off-screen at x = -175, the same spot it returns to when
		// destroyed by the power-up.
		enemyShipUFO5 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				// Collision checks and changes to the ship, bullets and missiles are posted to the
				// update thread instead of being run inside this update call.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Touching the ship body kills the player outright, unless already dead or
						// under the speed power-up.
						if (player.getCollisionBody().collidesWith(enemyShipUFO5.getBody()) && !dead && !isSpeed) {
							die();
						}
						
						// powerUpBigDestroy may be null while that power-up is not in play.
						if (powerUpBigDestroy != null){
							if (powerUpBigDestroy.collidesWith(enemyShipUFO5.getBody())){
								enemyShipUFO5.setVisible(false);
								enemyShipUFO5.clearEntityModifiers();
								enemyShipUFO5.setPosition(-175, enemyShipUFO5.getY());
							}
						}

						// Hit bullets stay in bulletList; they are hidden, frozen and parked at
						// (900, 100) so they can be reused without being removed during iteration.
						for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();){
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShipUFO5.getBody())){
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								pBulletSprite.setPosition(900, 100);

								if (enemyShipUFO5.decreaseHealth()){
									enemyShipUFO5.setAlpha(0.3f);
									
									// Start a 0.5 s fade from an alpha of 9.99 down to 1 as a hit
									// flash; the 0.3 set just above is overwritten on the first
									// tick, and the finish callback pins alpha back to 1.
									enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f){
										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO5.setAlpha(1f);		
										}
									});
								} else {
									// Shadows the randomNumber field, so the field is never
									// touched here; 1 + nextInt(100) gives 1..100, of which 25
									// values are multiples of 4, so one kill in four shoots a
									// power-up and the rest shoot coins.
									int randomNumber = 1 + r.nextInt(100);
									// SHOOT POWERUP
									if (randomNumber % 4 == 0){
										shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
									}
									// SHOOT COINS
									else {
										// Coin slots 32 to 35 belong to this ship, and the slot
										// index is also passed to move(), so changing the range
										// changes both which coins are reused and how they move.
										for (int i = 32; i < 36; i++){
											coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}

									enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
									destroyedAlienShipCount += 1;
									
									enemyShipUFO5.dieSelf();
								}
							}
						}

						// Each missile is checked only while getActive2() is true, and dieSelf()
						// resets it to the player's nose, so one missile scores at most one hit
						// per flight.
						if (fireMissile.collidesWith(enemyShipUFO5) && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);

							// Missiles use decreaseHealthTriple() instead of decreaseHealth(); a
							// true result means the ship survived the hit and only flashes.
							if (enemyShipUFO5.decreaseHealthTriple()){
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f){
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO5.setAlpha(1f);		
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else {
									for (int i = 32; i < 36; i++){
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount += 1;
								
								enemyShipUFO5.dieSelf();
							}
						}

						if (fireMissileTriple.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
							if (enemyShipUFO5.decreaseHealthTriple()){
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f){
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO5.setAlpha(1f);		
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else {
									for (int i = 32; i < 36; i++){
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount += 1;
								
								enemyShipUFO5.dieSelf();
							}
						}

						if (fireMissileTriple2.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple2.getActive2()) {
							// The last argument to createMissileExp() is 1 for fireMissile and the
							// first triple missile, then 2 and 3 for the other two triple
							// missiles.
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
							if (enemyShipUFO5.decreaseHealthTriple()){
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f){
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO5.setAlpha(1f);		
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else {
									for (int i = 32; i < 36; i++){
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount += 1;
								
								enemyShipUFO5.dieSelf();
							}
						}

						if (fireMissileTriple3.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
							if (enemyShipUFO5.decreaseHealthTriple()){
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f){
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO5.setAlpha(1f);		
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else {
									for (int i = 32; i < 36; i++){
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount += 1;
								
								enemyShipUFO5.dieSelf();
							}
						}		

						// A ship at x <= -174 is back in its parked spot at -175, where it was
						// created and where the big-destroy power-up sends it, so its updates
						// stop.
						if (enemyShipUFO5.getX() <= -174) {
							enemyShipUFO5.setIgnoreUpdate(true);
						}
						
						// The ship fires only while its x is in the 700..720 band, and only when
						// the bullet reports canMove().
						if (enemyShipUFO5.getX() <= 720 && enemyShipUFO5.getX() >= 700){
							if (enemyBulletUFO5.canMove()){
								enemyBulletUFO5.move(enemyShipUFO5.getX(), enemyShipUFO5.getY());
							}
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		enemyShipUFO5.animate(100);
		// One health point; with decreaseHealth() a single bullet hit takes the kill branch.
		enemyShipUFO5.setHealth(1);
		
		enemyExplosionUFO5 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1,
				vbom);
		
		// The bullet also starts parked at x = -175, matching the ship's parked spot.
		enemyBulletUFO5 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom){
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// A hit is ignored while the player is dead or under the speed power-up;
						// the bullet is parked at -175 before the health check so it cannot hit
						// again on the next tick.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO5) && !dead && !isSpeed) {
							enemyBulletUFO5.clearEntityModifiers();
							enemyBulletUFO5.setPosition(-175, 100);
							// decreaseHealth() returning false means no health is left, so the
							// player dies.
							if (!player.decreaseHealth(hearth)){
								die();
							}
						}
						
						if (powerUpBigDestroy != null){
							if (powerUpBigDestroy.collidesWith(enemyBulletUFO5)){
								enemyBulletUFO5.setVisible(false);
								enemyBulletUFO5.clearEntityModifiers();
								enemyBulletUFO5.setPosition(-175, enemyBulletUFO5.getY());
							}
						}
						if (enemyBulletUFO5.getX() <= -174) {
							enemyBulletUFO5.setIgnoreUpdate(true);
						}				
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		// ---------------------------------------------
		// CULLING
		// ---------------------------------------------

		enemyBulletUFO5.setCullingEnabled(true);
		enemyShipUFO5.setCullingEnabled(true);
		enemyExplosionUFO5.setCullingEnabled(true);

		// ---------------------------------------------
		// ATTACH
		// ---------------------------------------------

		attachChild(enemyBulletUFO5);
		attachChild(enemyShipUFO5);
		attachChild(enemyExplosionUFO5);

	}
}
