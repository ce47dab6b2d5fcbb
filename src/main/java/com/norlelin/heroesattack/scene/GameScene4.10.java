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
	EnemyShipBullet enemyBullet4;
	EnemyShipExplosion enemyExplosion4;
	EnemyShip enemyShip4;
	Missile fireMissile;
	Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
	Hearth hearth;
	Sprite pBulletSprite;
	private Player player;
	Random r;
	int randomNumber;
	boolean dead, isSpeed;
	AnimatedSprite powerUpBigDestroy;
	private int destroyedAlienShipCount;
	Queue<Sprite> bulletList;

	private void createEnemyShip4() {
		this.enemyShip4 = new EnemyShip(-175, 200,
				resourcesManager.gEnemyShip4Region, 4,
				this.vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						
						// Contact hurts the player only while alive and not in speed mode; a ship
						// touch kills at once, whereas a bullet touch costs health first.
						if ((player.getCollisionBody().collidesWith(enemyShip4.getBody())) && !dead
								&& !isSpeed) {
							die();
						}
						// The big-destroy power-up clears the ship without counting a kill,
						// dropping loot or exploding; it is parked back at the spawn x so the
						// check at -174 stops its updates.
						if (powerUpBigDestroy != null
								&& powerUpBigDestroy.collidesWith(enemyShip4.getBody())) {
							enemyShip4.setVisible(false);
							enemyShip4.clearEntityModifiers();
							enemyShip4.setPosition(-175, enemyShip4.getY());
						}
						Iterator<Sprite> iterator = bulletList.iterator();
						while (iterator.hasNext()) {
							pBulletSprite = iterator.next();
							if (pBulletSprite.collidesWith(enemyShip4.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// Parking the spent bullet at (900, 100) with updates off takes it
								// out of collision checks until it is fired again.
								pBulletSprite.setPosition(900, 100);

								// decreaseHealth() returns true while the ship still has health
								// left: it flashes to 0.3 alpha and fades back; false means this
								// hit destroyed it.
								if (enemyShip4.decreaseHealth()) {
									enemyShip4.setAlpha(0.3f);
									// The modifier runs 0.5 s starting at alpha 9.99, above the
									// 0..1 range, so the ship looks fully opaque for most of the
									// flash; the finish handler sets alpha to exactly 1.
									enemyShip4.registerEntityModifier(new AlphaModifier(0.5f,9.99f, 1f) {
										@Override
										protected void onModifierFinished(
												IEntity pItem) {
											enemyShip4.setAlpha(1f);

										}
									});

								} else {
									// one kill in four drops a power-up, the others drop coins
									int randomNumber = r.nextInt((100 - 1) + 1) + 1;
									if ((randomNumber % 4) == 0){
										shootPUCollect(
												enemyShip4.getX(),
												enemyShip4.getY());
									}
									else{
										// Coins 12 to 15 belong to this ship; move(i) takes the
										// slot index, so each of the four coins gets its own path.
										for (int i = 12; i < 16; i++) {
											coin2[i].setPosition(
													enemyShip4.getX(),
													enemyShip4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosion4.exploit(
											enemyShip4.getX(),
											enemyShip4.getY());
									destroyedAlienShipCount++;
									enemyShip4.dieSelf();

								}
							}

						}
						// Each missile counts only while getActive2() is true, and dieSelf() sends
						// it back to the player's position, so one missile cannot hit twice.
						if (fireMissile.collidesWith(enemyShip4) && !dead
								&& fireMissile.getActive2()) {
							// The last createMissileExp argument is 1, 1, 2, 3 for the four
							// missiles, marking which one exploded.
							createMissileExp(fireMissile, true, 1);
							
							fireMissile.dieSelf(
									player.getX(),
									player.getY()
											- player.getHeight() / 2);
							
							// Missiles take health through decreaseHealthTriple() instead of
							// decreaseHealth(), so their damage can differ from a bullet's.
							if (enemyShip4.decreaseHealthTriple()) {
								enemyShip4.setAlpha(0.3f);
								enemyShip4.registerEntityModifier(new AlphaModifier(0.5f,9.99f, 1f) {
									@Override
									protected void onModifierFinished(
											IEntity pItem) {
										enemyShip4.setAlpha(1f);

									}
								});

							} else {
								// r.nextInt(100) + 1 gives 1 to 100, and 25 of those values are
								// multiples of 4, so one kill in four drops a power-up.
								int randomNumber = r.nextInt((100 - 1) + 1) + 1;
								if ((randomNumber % 4) == 0){
									shootPUCollect(
											enemyShip4.getX(),
											enemyShip4.getY());
								}
								else{
									for (int i = 12; i < 16; i++) {
										coin2[i].setPosition(
												enemyShip4.getX(),
												enemyShip4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion4.exploit(
										enemyShip4.getX(),
										enemyShip4.getY());
								destroyedAlienShipCount++;
								enemyShip4.dieSelf();

							}
						}
						// All three triple-missile branches can fire in one update, so one pass
						// may kill the ship and then take more health from it.
						if (fireMissileTriple.collidesWith(enemyShip4) && !dead
								&& fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(
									player.getX(),
									player.getY()
											- player.getHeight() / 2);
							if (enemyShip4.decreaseHealthTriple()) {
								enemyShip4.setAlpha(0.3f);
								enemyShip4.registerEntityModifier(new AlphaModifier(0.5f,9.99f, 1f) {
									@Override
									protected void onModifierFinished(
											IEntity pItem) {
										enemyShip4.setAlpha(1f);

									}
								});

							} else {
								int randomNumber = r.nextInt((100 - 1) + 1) + 1;
								if ((randomNumber % 4) == 0){
									shootPUCollect(
											enemyShip4.getX(),
											enemyShip4.getY());
								}
								else{
									for (int i = 12; i < 16; i++) {
										coin2[i].setPosition(
												enemyShip4.getX(),
												enemyShip4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion4.exploit(
										enemyShip4.getX(),
										enemyShip4.getY());
								destroyedAlienShipCount++;
								enemyShip4.dieSelf();

							}
						}
						if (fireMissileTriple2.collidesWith(enemyShip4)
								&& !dead && fireMissileTriple2.getActive2()) {
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(
									player.getX(),
									player.getY()
											- player.getHeight() / 2);
							if (enemyShip4.decreaseHealthTriple()) {
								enemyShip4.setAlpha(0.3f);
								enemyShip4.registerEntityModifier(new AlphaModifier(0.5f,9.99f, 1f) {
									@Override
									protected void onModifierFinished(
											IEntity pItem) {
										enemyShip4.setAlpha(1f);

									}
								});

							} else {
								int randomNumber = r.nextInt((100 - 1) + 1) + 1;
								if ((randomNumber % 4) == 0){
									shootPUCollect(
											enemyShip4.getX(),
											enemyShip4.getY());
								}
								else{
									for (int i = 12; i < 16; i++) {
										coin2[i].setPosition(
												enemyShip4.getX(),
												enemyShip4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion4.exploit(
										enemyShip4.getX(),
										enemyShip4.getY());
								destroyedAlienShipCount++;
								enemyShip4.dieSelf();

							}
						}
						if (fireMissileTriple3.collidesWith(enemyShip4)
								&& !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(
									player.getX(),
									player.getY()
											- player.getHeight() / 2);
							if (enemyShip4.decreaseHealthTriple()) {
								enemyShip4.setAlpha(0.3f);
								enemyShip4.registerEntityModifier(new AlphaModifier(0.5f,9.99f, 1f) {
									@Override
									protected void onModifierFinished(
											IEntity pItem) {
										enemyShip4.setAlpha(1f);

									}
								});

							} else {
								int randomNumber = r.nextInt((100 - 1) + 1) + 1;
								if ((randomNumber % 4) == 0){
									shootPUCollect(
											enemyShip4.getX(),
											enemyShip4.getY());
									
								}
								else{
									for (int i = 12; i < 16; i++) {
										coin2[i].setPosition(
												enemyShip4.getX(),
												enemyShip4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}								}
								enemyExplosion4.exploit(
										enemyShip4.getX(),
										enemyShip4.getY());
								destroyedAlienShipCount++;
								enemyShip4.dieSelf();

							}
						}

						if (enemyShip4.getX() <= -174) {
							enemyShip4.setIgnoreUpdate(true);
						}
						// The ship fires only while inside the 700 to 720 band, and canMove()
						// keeps one bullet in flight at a time.
						if (enemyShip4.getX() <= 720 && enemyShip4.getX() >= 700
								&& enemyBullet4.canMove()) {
							enemyBullet4.move(enemyShip4.getX(),
									enemyShip4.getY());

						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		// Starting health is 5; each hit after that goes through decreaseHealth() or
		// decreaseHealthTriple().
		enemyShip4.animate(100);
		enemyShip4.setHealth(5);
		// Deep-copying the explosion and bullet regions gives this ship its own texture regions,
		// apart from other users of the shared region.
		enemyExplosion4 = new EnemyShipExplosion(100, 200,
				resourcesManager.gEnemyExplosion2Region.deepCopy(), 2,
				this.vbom);
		enemyBullet4 = new EnemyShipBullet(-175, 200,
				resourcesManager.gEnemyBulletRegion.deepCopy(), 1,
				this.vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						if ((player.getCollisionBody().collidesWith(enemyBullet4))
								&& !dead && !isSpeed) {
							// Clearing modifiers before the move stops the bullet's path from
							// drawing it back onscreen; a hit that leaves the player's health
							// above zero keeps them alive.
							enemyBullet4.clearEntityModifiers();
							enemyBullet4.setPosition(-175, 100);
							if (!player.decreaseHealth(hearth)) {
								die();
							}
						}
						if (powerUpBigDestroy != null
								&& powerUpBigDestroy.collidesWith(enemyBullet4)) {
							enemyBullet4.setVisible(false);
							enemyBullet4.clearEntityModifiers();
							enemyBullet4.setPosition(-175, enemyBullet4.getY());
						}
						// As with the ship, x = -175 is the parking spot; updates stop there until
						// move() fires the bullet again.
						if (enemyBullet4.getX() <= -174) {
							enemyBullet4.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		// Culling skips drawing entities offscreen, which covers the parked ship and bullet.
		enemyBullet4.setCullingEnabled(true);

		enemyShip4.setCullingEnabled(true);
		enemyExplosion4.setCullingEnabled(true);

		// Children attached later draw above earlier ones: bullet below the ship, explosion on
		// top.
		attachChild(enemyBullet4);
		attachChild(enemyShip4);
		attachChild(enemyExplosion4);
	}

}
