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
	EnemyShip enemyShipUFO2;

	EnemyShipBullet enemyBulletUFO2;

	EnemyShipExplosion enemyExplosionUFO2;

	private Player player;

	Hearth hearth;

	int randomNumber;

	Random r;

	boolean dead;

	boolean isSpeed;

	AnimatedSprite powerUpBigDestroy;

	Queue<Sprite> bulletList;

	Sprite pBulletSprite;


	private int destroyedAlienShipCount;

	Missile fireMissile;

	Missile2 fireMissileTriple;

	Missile2 fireMissileTriple2;

	Missile2 fireMissileTriple3;

	Coin [] coin2;

	// Builds the UFO enemy ship, its bullet and its explosion, and wires their per-frame collision and movement logic.
	private void createEnemyShipUFO2() {

		// Starts at x = -175, the same off-screen parking spot used when the ship is cleared, so
		// it enters from off screen.
		enemyShipUFO2 = new EnemyShip(-175, 200,
				resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Collision handling is queued onto the update thread so that repositioning,
				// modifier changes and deaths happen between frames, not while the ship is
				// mid-update.
				engine.runOnUpdateThread(new Runnable() {
					public void run() {
						if (player.getCollisionBody().collidesWith(
								enemyShipUFO2.getBody())) {
							// Contact only kills when the player is alive and not in speed mode;
							// the dead check stops die() from running again on every frame of
							// overlap.
							if(dead==false&&!isSpeed){
								die();
							}
						}
						// powerUpBigDestroy is null until that power-up exists; on a hit the ship
						// is hidden and parked at x = -175 rather than destroyed, so it adds no
						// kill or coin drop.
						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO2.getBody())) {
							enemyShipUFO2.setVisible(false);
							enemyShipUFO2.clearEntityModifiers();
							enemyShipUFO2.setPosition(-175,enemyShipUFO2.getY());
						}
						Iterator<Sprite> it = bulletList.iterator();
						while (it.hasNext()) {
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShipUFO2.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// The bullet is moved out of the play area and frozen so it cannot
								// hit again on a later frame; it stays in bulletList.
								pBulletSprite.setPosition(900, 100);
								// A true result means the ship survived the hit: it dims to 0.3
								// alpha and the modifier fades it back, ending at full alpha.
								if (enemyShipUFO2.decreaseHealth()) {
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {

										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO2.setAlpha(1.0f);
										}

									});
								} else {
									int min = 1;
									// nextInt(100) + 1 gives 1..100; 25 of those 100 values are
									// multiples of 4, so a kill drops a power-up about one time in
									// four and four coins otherwise.
									int randomNumber = r.nextInt(100) + min;
									if(randomNumber%4==0){
										shootPUCollect(enemyShipUFO2.getX(),enemyShipUFO2.getY());
									}else{
										// This ship owns coin slots 20 to 23 of coin2; the array
										// must hold at least 24 coins, and other ships should not
										// reuse these slots.
										for (int i = 20; i < 24; i++) {
											coin2[i].setPosition(enemyShipUFO2.getX(),enemyShipUFO2.getY());
											coin2[i].setVisible(true);
											// The slot index is passed to move(), so each of the
											// four coins gets its own value.
											coin2[i].move(i);
										}
									}
									enemyExplosionUFO2.exploit(enemyShipUFO2.getX(),enemyShipUFO2.getY());
									destroyedAlienShipCount++;
									enemyShipUFO2.dieSelf();
								}
							}
						}
						// A missile only counts while getActive2() is true, and it is sent back to
						// just above the player's centre once it hits.
						if (fireMissile.collidesWith(enemyShipUFO2)&&dead==false) {
							if(fireMissile.getActive2()){
								// The last argument to createMissileExp differs per missile: 1 for
								// fireMissile and fireMissileTriple, 2 and 3 for the other two
								// triple missiles.
								createMissileExp(fireMissile, true,1);
								fireMissile.dieSelf(player.getX(),player.getY()-(player.getHeight()/2));
								// Missiles use decreaseHealthTriple(), while plain bullets use
								// decreaseHealth().
								if (enemyShipUFO2.decreaseHealthTriple()) {
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {

										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO2.setAlpha(1.0f);
										}

									});
								} else {
									int min = 1;
									int randomNumber = r.nextInt(100) + min;
									if(randomNumber%4==0){
										shootPUCollect(enemyShipUFO2.getX(),enemyShipUFO2.getY());
									}else{
										for (int i = 20; i < 24; i++) {
											coin2[i].setPosition(enemyShipUFO2.getX(),enemyShipUFO2.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}

									enemyExplosionUFO2.exploit(enemyShipUFO2.getX(),enemyShipUFO2.getY());
									destroyedAlienShipCount++;
									enemyShipUFO2.dieSelf();
								}
							}

						}

						if (fireMissileTriple.collidesWith(enemyShipUFO2)&&dead==false) {
							if(fireMissileTriple.getActive2()){
								createMissileExp(fireMissileTriple, true,1);
								fireMissileTriple.dieSelf(player.getX(),player.getY()-(player.getHeight()/2));
								if (enemyShipUFO2.decreaseHealthTriple()) {
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {

										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO2.setAlpha(1.0f);
										}

									});
								} else {
									int min = 1;
									int randomNumber = r.nextInt(100) + min;
									if(randomNumber%4==0){
										shootPUCollect(enemyShipUFO2.getX(),enemyShipUFO2.getY());
									}else{
										for (int i = 20; i < 24; i++) {
											coin2[i].setPosition(enemyShipUFO2.getX(),enemyShipUFO2.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}

									enemyExplosionUFO2.exploit(enemyShipUFO2.getX(),enemyShipUFO2.getY());
									destroyedAlienShipCount++;
									enemyShipUFO2.dieSelf();
								}
							}

						}

						if (fireMissileTriple2.collidesWith(enemyShipUFO2)&&dead==false) {
							if(fireMissileTriple2.getActive2()){
								createMissileExp(fireMissileTriple2, true,2);
								fireMissileTriple2.dieSelf(player.getX(),player.getY()-(player.getHeight()/2));
								if (enemyShipUFO2.decreaseHealthTriple()) {
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {

										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO2.setAlpha(1.0f);
										}

									});
								} else {
									int min = 1;
									int randomNumber = r.nextInt(100) + min;
									if(randomNumber%4==0){
										shootPUCollect(enemyShipUFO2.getX(),enemyShipUFO2.getY());
									}else{
										for (int i = 20; i < 24; i++) {
											coin2[i].setPosition(enemyShipUFO2.getX(),enemyShipUFO2.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}

									enemyExplosionUFO2.exploit(enemyShipUFO2.getX(),enemyShipUFO2.getY());
									destroyedAlienShipCount++;
									enemyShipUFO2.dieSelf();
								}
							}

						}

						if (fireMissileTriple3.collidesWith(enemyShipUFO2)&&dead==false) {
							if(fireMissileTriple3.getActive2()){
								createMissileExp(fireMissileTriple3, true,3);
								fireMissileTriple3.dieSelf(player.getX(),player.getY()-(player.getHeight()/2));
								if (enemyShipUFO2.decreaseHealthTriple()) {
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {

										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO2.setAlpha(1.0f);
										}

									});
								} else {
									int min = 1;
									int randomNumber = r.nextInt(100) + min;
									if(randomNumber%4==0){
										shootPUCollect(enemyShipUFO2.getX(),enemyShipUFO2.getY());
									}else{
										for (int i = 20; i < 24; i++) {
											coin2[i].setPosition(enemyShipUFO2.getX(),enemyShipUFO2.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}

									enemyExplosionUFO2.exploit(enemyShipUFO2.getX(),enemyShipUFO2.getY());
									destroyedAlienShipCount++;
									enemyShipUFO2.dieSelf();
								}
							}

						}

						// Once back at the -174 boundary the ship stops updating, which also stops
						// this collision check until something re-enables it.
						if (enemyShipUFO2.getX() <= -174) {
							enemyShipUFO2.setIgnoreUpdate(true);
						}
						// The UFO fires only while x is between 700 and 720, and canMove() keeps
						// it to one bullet in flight at a time.
						if (enemyShipUFO2.getX() <= 720&&enemyShipUFO2.getX() >= 700) {
							if(enemyBulletUFO2.canMove()){
								enemyBulletUFO2.move(enemyShipUFO2.getX(),enemyShipUFO2.getY());
							}

						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		enemyShipUFO2.animate(100L);
		// With health 1, whether a single hit kills depends on what decreaseHealth() and
		// decreaseHealthTriple() return.
		enemyShipUFO2.setHealth(1);

		enemyExplosionUFO2 = new EnemyShipExplosion(100,200,
				resourcesManager.gEnemyExplosionRegion.deepCopy(),1,vbom);


		enemyBulletUFO2 = new EnemyShipBullet(-175, 200,
				resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					public void run() {
						// Any bullet hit is parked at x = -175 first, so the same bullet cannot
						// strike again; die() runs only when decreaseHealth(hearth) returns false.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO2)&&dead==false&&!isSpeed) {
								enemyBulletUFO2.clearEntityModifiers();
								enemyBulletUFO2.setPosition(-175,100);
								if (player.decreaseHealth(hearth)) {
								} else {
									die();
								}
						}
						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO2)) {
							enemyBulletUFO2.setVisible(false);
							enemyBulletUFO2.clearEntityModifiers();
							enemyBulletUFO2.setPosition(-175,enemyBulletUFO2.getY());
						}
						// The bullet stops updating once parked at the off-screen x, until move()
						// launches it again.
						if (enemyBulletUFO2.getX() <= -174){
							enemyBulletUFO2.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		enemyBulletUFO2.setCullingEnabled(true);
		enemyShipUFO2.setCullingEnabled(true);
		enemyExplosionUFO2.setCullingEnabled(true);
		// Children are drawn in the order they are attached, so the bullet sits below the ship and
		// the explosion is drawn over both.
		attachChild(enemyBulletUFO2);
		attachChild(enemyShipUFO2);
		attachChild(enemyExplosionUFO2);
	}

}
