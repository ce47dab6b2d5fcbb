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

public class GameScene extends BaseScene implements IOnSceneTouchListener
{
	int randomNumber;
	Random r;
	private Player player;
	EnemyShipExplosion enemyExplosionUFO;
	EnemyShip enemyShipUFO;
	EnemyShipBullet enemyBulletUFO;
	Coin[] coin2;
	boolean dead;
	boolean isSpeed;
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	Sprite pBulletSprite;
	Queue<Sprite> bulletList;
	Hearth hearth;

	AnimatedSprite powerUpBigDestroy;

	private int destroyedAlienShipCount = 0;



	/**
	 * Builds the UFO enemy ship, its bullet and its explosion, wires up their
	 * collision and update logic, and attaches them to the scene.
	 */
	private void createEnemyShipUFO()
	{
		this.enemyShipUFO = new EnemyShip( -175, 200, resourcesManager.gEnemyShipUFORegion, 5,vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// The collision and kill handling is queued with runOnUpdateThread rather than run
				// inline in this managed update.
				engine.runOnUpdateThread(new Runnable() {
					public void run() {
						// Touching the ship kills the player outright, but not while isSpeed is
						// set and not once the player is already dead.
						if (player.getCollisionBody().collidesWith(enemyShipUFO.getBody()) && !dead) {
							if (!isSpeed)
								die();

						}

						// powerUpBigDestroy stays null until that power-up exists. It removes the
						// ship without counting a kill or dropping anything.
						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO.getBody())){
							enemyShipUFO.setVisible(false);
							enemyShipUFO.clearEntityModifiers();
							enemyShipUFO.setPosition(-175,enemyShipUFO.getY());
						}

						Iterator<Sprite> bulletIterator = bulletList.iterator();
						while (bulletIterator.hasNext()) {
							pBulletSprite = bulletIterator.next();
							if (pBulletSprite.collidesWith(enemyShipUFO.getBody())) {
								createBulletExp(pBulletSprite,true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// The bullet is hidden, frozen and moved away, so it cannot
								// register another hit on a later update.
								pBulletSprite.setPosition(900, 100);
								// A true result means the ship survived the hit, and it only gets
								// a brief alpha flash. A false result runs the kill path: drop,
								// explosion, counter increment and dieSelf.
								if(enemyShipUFO.decreaseHealth())
								{
									enemyShipUFO.setAlpha(0.3f);
									// Whatever alpha the modifier ends at, the finish callback
									// sets the ship back to fully opaque.
									enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShipUFO.setAlpha(1.0f);
										}
									});
								}
								else {
									// r.nextInt(100) + 1 gives 1..100, and 25 of those values are
									// multiples of 4. So a kill drops a power-up about 25% of the
									// time and four coins otherwise.
									int randomNumber = r.nextInt(100) + 1;
									if (randomNumber % 4 == 0) {
										shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
									} else {
										// Coins 16 to 19 are the ones this ship uses for its
										// drops, so coin2 must hold at least 20 entries. Each coin
										// gets its own index through move(i).
										for (int i = 16; i < 20; i++) {
											coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
									destroyedAlienShipCount++;
									enemyShipUFO.dieSelf();
								}

							}
						}


						// Only a missile that is active per getActive2() can hit. After a hit,
						// dieSelf returns it to just above the player's centre.
						if (fireMissile.collidesWith(enemyShipUFO)  && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile,true,1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							// Missile hits use decreaseHealthTriple instead of decreaseHealth,
							// which is what the bullet hits above use.
							if(enemyShipUFO.decreaseHealthTriple())
							{
								enemyShipUFO.setAlpha(0.3f);
								enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShipUFO.setAlpha(1.0f);
									}
								});
							}
							else {
								int randomNumber = r.nextInt(100) + 1;
								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
								} else {
									for (int i = 16; i < 20; i++) {
										coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
								destroyedAlienShipCount++;
								enemyShipUFO.dieSelf();
							}
						}


						if (fireMissileTriple.collidesWith(enemyShipUFO)  && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple,true,1);
							fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if(enemyShipUFO.decreaseHealthTriple())
							{
								enemyShipUFO.setAlpha(0.3f);
								enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShipUFO.setAlpha(1.0f);
									}
								});
							}
							else {
								int randomNumber = r.nextInt(100) + 1;
								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
								} else {
									for (int i = 16; i < 20; i++) {
										coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
								destroyedAlienShipCount++;
								enemyShipUFO.dieSelf();
							}
						}

						if (fireMissileTriple2.collidesWith(enemyShipUFO)  && !dead && fireMissileTriple2.getActive2()) {
							// The last argument to createMissileExp is 1 for the single missile
							// and for the first triple missile, then 2 and 3 for the second and
							// third.
							createMissileExp(fireMissileTriple2,true,2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if(enemyShipUFO.decreaseHealthTriple())
							{
								enemyShipUFO.setAlpha(0.3f);
								enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShipUFO.setAlpha(1.0f);
									}
								});
							}
							else {
								int randomNumber = r.nextInt(100) + 1;
								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
								} else {
									for (int i = 16; i < 20; i++) {
										coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
								destroyedAlienShipCount++;
								enemyShipUFO.dieSelf();
							}
						}

						if (fireMissileTriple3.collidesWith(enemyShipUFO)  && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3,true,3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if(enemyShipUFO.decreaseHealthTriple())
							{
								enemyShipUFO.setAlpha(0.3f);
								enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShipUFO.setAlpha(1.0f);
									}
								});
							}
							else {
								int randomNumber = r.nextInt(100) + 1;
								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
								} else {
									for (int i = 16; i < 20; i++) {
										coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
								destroyedAlienShipCount++;
								enemyShipUFO.dieSelf();
							}
						}

						// The ship is parked at x -175, and -174 is its threshold. Once it is back
						// there, its updates stop until something re-enables them.
						if (enemyShipUFO.getX() <= -174) {
							enemyShipUFO.setIgnoreUpdate(true);
						}


						// The ship fires only while its x is within 700..720. canMove() keeps the
						// bullet from being restarted while it is already in flight.
						if (enemyShipUFO.getX() <= 720 && enemyShipUFO.getX() >= 700) {
							if(enemyBulletUFO.canMove()) {
								enemyBulletUFO.move(enemyShipUFO.getX(), enemyShipUFO.getY());
							}
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		this.enemyShipUFO.animate(100);
		// Health starts at 1.
		this.enemyShipUFO.setHealth(1);
		// The bullet and the explosion each get a deepCopy of their texture region, so their
		// animation frames are not shared with other sprites that use the same region.
		this.enemyExplosionUFO = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(),1,vbom);
		this.enemyBulletUFO = new EnemyShipBullet( -175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(),1,vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable() {
					public void run() {
						if (player.getCollisionBody().collidesWith(enemyBulletUFO) && !dead) {
							if (!isSpeed) {
								enemyBulletUFO.clearEntityModifiers();
								// The bullet is pulled back to -175 so it cannot hit again on the
								// next update. A false result from decreaseHealth means no hearts
								// are left, and the player dies.
								enemyBulletUFO.setPosition(-175, 100);
								if(!player.decreaseHealth(hearth))
									die();
							}
						}

						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO)){
							enemyBulletUFO.setVisible(false);
							enemyBulletUFO.clearEntityModifiers();
							enemyBulletUFO.setPosition(-175,enemyBulletUFO.getY());
						}


						// The bullet stops updating once it returns to the parking x of -175.
						if (enemyBulletUFO.getX() <= -174)
							enemyBulletUFO.setIgnoreUpdate(true);
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyBulletUFO.setCullingEnabled(true);
		enemyShipUFO.setCullingEnabled(true);
		enemyExplosionUFO.setCullingEnabled(true);
		// The bullet is attached first, so it is drawn beneath the ship, and the explosion is
		// drawn on top.
		attachChild(enemyBulletUFO);
		attachChild(enemyShipUFO);
		attachChild(enemyExplosionUFO);
	}
}
