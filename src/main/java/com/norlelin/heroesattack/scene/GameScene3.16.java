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
	Hearth hearth;
	int randomNumber;
	
	boolean dead;

	boolean isSpeed;

	private int destroyedAlienShipCount;
	private Player player;
	Sprite pBulletSprite;
	Missile fireMissile;
	Missile2 fireMissileTriple,fireMissileTriple2,fireMissileTriple3;
	Queue<Sprite> bulletList;
	AnimatedSprite powerUpBigDestroy;
	Coin coin2[];

	EnemyShip enemyShipUFO5;
	EnemyShipExplosion enemyExplosionUFO5;
	EnemyShipBullet enemyBulletUFO5;

	Random r;

	// ---------------------------------------
	// CREATE EnemyShipUFO5
	// Builds the UFO-5 enemy ship with its bullet and explosion, and handles
	// their hit checks against the player and the player's shots.
	// ---------------------------------------

	private void createEnemyShipUFO5() {

		enemyShipUFO5 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(),5, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Collision handling is queued onto the update thread every frame, so it runs
				// outside this update pass rather than inside it.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Collisions
						if (player.getCollisionBody().collidesWith(enemyShipUFO5.getBody())
								&& (!dead)&&(!isSpeed)  ) {
									die();
						}
						// The power-up may not exist yet, hence the null check; a hit parks the
						// ship at x = -175, where the check further down stops its updates.
						if (powerUpBigDestroy!=null && powerUpBigDestroy.collidesWith(enemyShipUFO5.getBody())) {
							enemyShipUFO5.setVisible(false);
							enemyShipUFO5.clearEntityModifiers();
							enemyShipUFO5.setPosition(-175, enemyShipUFO5.getY());
						}					
						
						// Every player bullet is tested against the ship each frame.
						Iterator<Sprite> it = bulletList.iterator();
						while (it.hasNext()) {
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShipUFO5.getBody())) {
								
								createBulletExp(pBulletSprite,true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A hit bullet is hidden, frozen and moved off to (900, 100), so
								// it cannot register a second hit on a later frame.
								pBulletSprite.setPosition(900, 100);
								
								// A true result means the ship survived the hit and only flashes;
								// false means it is destroyed.
								if ( enemyShipUFO5.decreaseHealth() ){

									enemyShipUFO5.setAlpha(0.3f);
									// Alpha is animated over 0.5 s from 9.99 down to 1.00, and the
									// finish callback pins it at 1.00.
									enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.00f){
									    @Override
									    protected void onModifierFinished(IEntity pItem){
									    	enemyShipUFO5.setAlpha(1.00f);
									    	return;
									    }
									});								
									
								}
								else{
									//coinlar
									int randomNumber = r.nextInt(100) + 1; 								
									// nextInt(100) + 1 gives 1 to 100, and 25 of those are
									// multiples of 4. So about 25% of kills drop a power-up and
									// 75% drop coins.
									if(randomNumber % 4 == 0){
										shootPUCollect(enemyShipUFO5.getX(),enemyShipUFO5.getY());
									}
									else{
											// Coins 32 to 35 belong to this ship, so coin2 must
											// hold at least 36 entries. The index is also passed
											// to move().
											for (int i = 32; i < 36; i++) {
												coin2[i].setPosition(enemyShipUFO5.getX(),enemyShipUFO5.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);									
											}										
									}
									
									enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
									// The kill counter is raised only on the destroying hit, not
									// on the damaging ones.
									destroyedAlienShipCount++;
									enemyShipUFO5.dieSelf();									
								}															
								
							}							
						}						
						
						
						// getActive2() keeps a missile that is not active from hitting. dieSelf()
						// sends the missile back to just above the player's centre.
						if (fireMissile.collidesWith(enemyShipUFO5) && !dead && fireMissile.getActive2()) {
									createMissileExp(fireMissile,true,1);
									fireMissile.dieSelf(player.getX(), player.getY()- player.getHeight() / 2);

							// Missiles use decreaseHealthTriple rather than decreaseHealth, so
							// their damage can differ from a bullet's.
							if ( enemyShipUFO5.decreaseHealthTriple() ){

								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.00f){
								    @Override
								    protected void onModifierFinished(IEntity pItem){
								    	enemyShipUFO5.setAlpha(1.00f);
								    	return;
								    }
								});								
								
							}
							else{
								//coinlar
								int randomNumber = r.nextInt(100) + 1; 								
								if(randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(),enemyShipUFO5.getY());
								}
								else{
										for (int i = 32; i < 36; i++) {
											coin2[i].setPosition(enemyShipUFO5.getX(),enemyShipUFO5.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);									
										}										
								}

								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount++;
								enemyShipUFO5.dieSelf();									
							}															
								
						}
						
						if (fireMissileTriple.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple,true,1);
							fireMissileTriple.dieSelf(player.getX(), player.getY()- player.getHeight() / 2);

							if ( enemyShipUFO5.decreaseHealthTriple() ){

								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.00f){
									@Override
									protected void onModifierFinished(IEntity pItem){
										enemyShipUFO5.setAlpha(1.00f);
										return;
									}
								});

							}
							else{
								//coinlar
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(),enemyShipUFO5.getY());
								}
								else{
									for (int i = 32; i < 36; i++) {
										coin2[i].setPosition(enemyShipUFO5.getX(),enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount++;
								enemyShipUFO5.dieSelf();
							}

						}						
						
						
						if (fireMissileTriple2.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple2.getActive2()) {
							// The last argument of createMissileExp tells the three missiles apart
							// (1, 2, 3).
							createMissileExp(fireMissileTriple2,true,2);

							fireMissileTriple2.dieSelf(player.getX(), player.getY()- player.getHeight() / 2);

							if ( enemyShipUFO5.decreaseHealthTriple() ){

								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.00f){
									@Override
									protected void onModifierFinished(IEntity pItem){
										enemyShipUFO5.setAlpha(1.00f);
										return;
									}
								});

							}
							else{
								//coinlar
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(),enemyShipUFO5.getY());
								}
								else{
									for (int i = 32; i < 36; i++) {
										coin2[i].setPosition(enemyShipUFO5.getX(),enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount++;
								enemyShipUFO5.dieSelf();
							}

						}

						if (fireMissileTriple3.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3,true,3);

							fireMissileTriple3.dieSelf(player.getX(), player.getY()- player.getHeight() / 2);

							if ( enemyShipUFO5.decreaseHealthTriple() ){

								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.00f){
									@Override
									protected void onModifierFinished(IEntity pItem){
										enemyShipUFO5.setAlpha(1.00f);
										return;
									}
								});

							}
							else{
								//coinlar
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(),enemyShipUFO5.getY());
								}
								else{
									for (int i = 32; i < 36; i++) {
										coin2[i].setPosition(enemyShipUFO5.getX(),enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount++;
								enemyShipUFO5.dieSelf();
							}

						}						
						
						// A ship parked at x = -175 stops updating. The +1 leaves room for small
						// float drift.
						if (enemyShipUFO5.getX() <= (-175 + 1)) {
							enemyShipUFO5.setIgnoreUpdate(true);
						}
						
						// The ship fires only while x is between 700 and 720. canMove() stops a
						// second shot while the bullet is still in flight.
						if (enemyShipUFO5.getX() <= (720) && enemyShipUFO5.getX() >= (700)) {
							if (enemyBulletUFO5.canMove()){
                        		enemyBulletUFO5.move(enemyShipUFO5.getX(),enemyShipUFO5.getY());
	                        }							    						
						}
						
						
						
					}

				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		enemyShipUFO5.animate(100);
		// With health 1, the first hit that returns false from decreaseHealth destroys the ship.
		enemyShipUFO5.setHealth(1);
		enemyExplosionUFO5 = new EnemyShipExplosion(100,200, resourcesManager.gEnemyExplosionRegion.deepCopy(),1, vbom);

		enemyBulletUFO5 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(),1, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Collisions
						if (player.getCollisionBody().collidesWith(enemyBulletUFO5) && (!dead)&&(!isSpeed)  ) {
							enemyBulletUFO5.clearEntityModifiers();
							// The bullet is parked at x = -175 on a hit, which freezes it through
							// the check below.
							enemyBulletUFO5.setPosition(-175, 100);
							
				            if (!player.decreaseHealth(hearth)) {
	                         die();
	                         }
						}
						
						if (powerUpBigDestroy!=null && powerUpBigDestroy.collidesWith(enemyBulletUFO5)) {
							enemyBulletUFO5.setVisible(false);
							enemyBulletUFO5.clearEntityModifiers();
							enemyBulletUFO5.setPosition(-175, enemyBulletUFO5.getY());
						}					
						
						if (enemyBulletUFO5.getX() <= (-175 + 1)) {
							enemyBulletUFO5.setIgnoreUpdate(true);
						}



					}

				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		
		// Culling skips drawing these sprites while they sit off screen at their parked positions.
		enemyBulletUFO5.setCullingEnabled(true);
		enemyShipUFO5.setCullingEnabled(true);
		enemyExplosionUFO5.setCullingEnabled(true);
		
		// Attach order sets draw order: the explosion draws over the ship, and the ship over its
		// bullet.
		attachChild(enemyBulletUFO5);
		attachChild(enemyShipUFO5);
		attachChild(enemyExplosionUFO5);		
		
	}

}
