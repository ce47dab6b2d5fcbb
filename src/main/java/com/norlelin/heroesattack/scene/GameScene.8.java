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
 * Scene for a level: each enemy object checks its own collisions every frame and reacts to player
 * fire, power-ups and the level's left edge.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {
private int destroyedAlienShipCount;
int randomNumber;

EnemyShip enemyShip2;
EnemyShipBullet enemyBullet2;
EnemyShipExplosion enemyExplosion2;

Sprite pBulletSprite;
AnimatedSprite powerUpBigDestroy;


Missile fireMissile;
Missile2 fireMissileTriple;

Missile2 fireMissileTriple2;
Missile2 fireMissileTriple3;

Random r;

Hearth hearth;


// ---------------------------------------------
// COINS
// ---------------------------------------------
Coin[] coin2; 


// ---------------------------------------------
// MISCELLANOUS
// ---------------------------------------------
Queue<Sprite> bulletList;

private Player player; 
boolean dead;
boolean isSpeed;






// ---------------------------------------------
// METHODS
// ---------------------------------------------

/** 
 * Creates the second enemy ship together with its explosion and its bullet.
 *
 */
private void createEnemyShip2() {
	// create the enemy ship
	enemyShip2 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip2Region, 2, vbom) {
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
				// The collision checks are posted to the update thread rather than run inline, so
				// they run after this update pass and may see positions already moved this frame.
				engine.runOnUpdateThread(new Runnable() {
				public void run() {

					// player ship - enemy ship collision detection
					if (player.getCollisionBody().collidesWith(enemyShip2.getBody()) && !dead && isSpeed == false) {
						// Hitting the ship kills the player at once. A bullet hit takes a heart
						// first.
						die();
					}

					// big destroy power up clears the enemy ship
					if (powerUpBigDestroy != null) { // if PU appears
						// On a big destroy hit the ship is hidden and sent back to its start x of
						// -175 but keeps its y. No coins or kill count are given.
						if (powerUpBigDestroy.collidesWith(enemyShip2.getBody())) {
							enemyShip2.setVisible(false); // hide
							enemyShip2.clearEntityModifiers();
							enemyShip2.setPosition(-175, enemyShip2.getY());
						}
					}
					
					// ENEMY SHIP - TURRET BULLET COLLISON BOUNDARIES
					for(Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); )
					{
						pBulletSprite = it.next(); 
						if (pBulletSprite.collidesWith(enemyShip2.getBody()))
						{
							// The explosion is created from the bullet before the bullet is moved,
							// so it appears where the hit happened.
							createBulletExp(pBulletSprite,true);

							pBulletSprite.setVisible(false);
							pBulletSprite.setIgnoreUpdate(true);
							// The spent bullet is hidden, frozen and moved off to x 900. It stays
							// in bulletList, so it is not removed while this iterator is in use.
							pBulletSprite.setPosition(900, 100);
							
		
							
							// True means the ship survived the hit and only flashes. False means
							// its health ran out, so the drop, explosion and removal below run.
							if (enemyShip2.decreaseHealth()) {
								enemyShip2.setAlpha(.3f);
								// Alpha is set to 1.0 when the modifier ends, whatever value it
								// ran through.
								enemyShip2.registerEntityModifier(new AlphaModifier(.5f,9.99f,1.0f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShip2.setAlpha(1.0f);
									}
								});
							}
							else {
								// CREATE RANDOM POWER UP FROM ENEMY SHIPS
								int min = 1;
								// This local hides the field of the same name; the field is left
								// unchanged.
								int randomNumber;
								// Gives 1..100, so the remainder test below is true for 25 of 100
								// values: a 25% chance of a power-up, otherwise coins.
								randomNumber = min + r.nextInt(100);
								
								if (randomNumber % 4 == 0) { // PU collection
									shootPUCollect(enemyShip2.getX(),enemyShip2.getY());	
								}
								else { // Coins collection
									// Only coins 4 to 7 are used for this ship, so coin2 must hold
									// at least 8 entries. The index is passed to move() to tell
									// the four coins apart.
									for (int i=4;i<8;i++){
										coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}	
								}
								
								// play destroy explosion
								enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
		
								// increase alien ship counter
								destroyedAlienShipCount++;
								
								// remove enemy
								enemyShip2.dieSelf();
								
							}
						}
					}
					
					// -----------------------------------------
					// FIRE MISSILES COLLISION BOUNDARIES - ENEMYSHIP
					// -----------------------------------------
					
					// ---------- DOUBLE LASER FIRE ------------
					if (fireMissile.collidesWith(enemyShip2) && !dead && fireMissile.getActive2()){
						
						// The last argument picks which missile's explosion to show; double and
						// first triple share 1, the other two use 2 and 3.
						createMissileExp(fireMissile,true,1);
						
						// The missile goes back to the player's nose, half the player's height
						// above its centre, ready to fire again.
						fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);

						// Missile hits use decreaseHealthTriple, not the turret bullet's
						// decreaseHealth, so missiles and bullets can do different damage.
						if (enemyShip2.decreaseHealthTriple()) {
							enemyShip2.setAlpha(.3f);
							enemyShip2.registerEntityModifier(new AlphaModifier(.5f,9.99f,1.0f)
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									enemyShip2.setAlpha(1.0f);
								}
							});
						}
						else {
							// CREATE RANDOM POWER UP FROM ENEMY SHIPS
							int min = 1;
							int randomNumber;
							randomNumber = min + r.nextInt(100);
							
							if (randomNumber % 4 == 0) { // PU collection
								shootPUCollect(enemyShip2.getX(),enemyShip2.getY());	
							}
							else { // Coins collection
								for (int i=4;i<8;i++){
									coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
									coin2[i].setVisible(true);
									coin2[i].move(i);
								}	
							}
							
							// play destroy explosion
							enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
	
							// increase alien ship counter
							destroyedAlienShipCount++;
							
							// remove enemy
							enemyShip2.dieSelf();
						}
					} 


					// ---------- TRIPLE LASER FIRE -------------
					if (fireMissileTriple.collidesWith(enemyShip2) && !dead && fireMissileTriple.getActive2()){
						 
						
						// missile fire
						createMissileExp(fireMissileTriple,true,1);
						
						fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);

						if (enemyShip2.decreaseHealthTriple()) {
							enemyShip2.setAlpha(.3f);
							enemyShip2.registerEntityModifier(new AlphaModifier(.5f,9.99f,1.0f)
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									enemyShip2.setAlpha(1.0f);
								}
							});
						}
						else {
							// CREATE RANDOM POWER UP FROM ENEMY SHIPS
							int min = 1;
							int randomNumber;
							randomNumber = min + r.nextInt(100);
							
							if (randomNumber % 4 == 0) { // PU collection
								shootPUCollect(enemyShip2.getX(),enemyShip2.getY());	
							}
							else { // Coins collection
								for (int i=4;i<8;i++){
									coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
									coin2[i].setVisible(true);
									coin2[i].move(i);
								}	
							}
							
							// play destroy explosion
							enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
	
							// increase alien ship counter
							destroyedAlienShipCount++;
							
							// remove enemy
							enemyShip2.dieSelf();
						}
					} 
					
					// ---------- TRIPLE LASER FIRE 2 ------------
					if (fireMissileTriple2.collidesWith(enemyShip2) && !dead && fireMissileTriple2.getActive2()){ 
						
						// missile fire
						createMissileExp(fireMissileTriple2,true,2);
						
						fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);

						if (enemyShip2.decreaseHealthTriple()) {
							enemyShip2.setAlpha(.3f);
							enemyShip2.registerEntityModifier(new AlphaModifier(.5f,9.99f,1.0f)
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									enemyShip2.setAlpha(1.0f);
								}
							});
						}
						else {
							// CREATE RANDOM POWER UP FROM ENEMY SHIPS
							int min = 1;
							int randomNumber;
							randomNumber = min + r.nextInt(100);
							
							if (randomNumber % 4 == 0) { // PU collection
								shootPUCollect(enemyShip2.getX(),enemyShip2.getY());	
							}
							else { // Coins collection
								for (int i=4;i<8;i++){
									coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
									coin2[i].setVisible(true);
									coin2[i].move(i);
								}	
							}
							
							// play destroy explosion
							enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
	
							// increase alien ship counter
							destroyedAlienShipCount++;
							
							// remove enemy
							enemyShip2.dieSelf();
						}
					} 
					
					// ---------- TRIPLE LASER FIRE 3 ------------
					if (fireMissileTriple3.collidesWith(enemyShip2) && !dead && fireMissileTriple3.getActive2()){ 
						
						// missile fire
						createMissileExp(fireMissileTriple3,true,3);
						
						fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);

						if (enemyShip2.decreaseHealthTriple()) {
							enemyShip2.setAlpha(.3f);
							enemyShip2.registerEntityModifier(new AlphaModifier(.5f,9.99f,1.0f)
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									enemyShip2.setAlpha(1.0f);
								}
							});
						}
						else {
							// CREATE RANDOM POWER UP FROM ENEMY SHIPS
							int min = 1;
							int randomNumber;
							randomNumber = min + r.nextInt(100);
							
							if (randomNumber % 4 == 0) { // PU collection
								shootPUCollect(enemyShip2.getX(),enemyShip2.getY());	
							}
							else { // Coins collection
								for (int i=4;i<8;i++){
									coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
									coin2[i].setVisible(true);
									coin2[i].move(i);
								}	
							}
							
							// play destroy explosion
							enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
	
							// increase alien ship counter
							destroyedAlienShipCount++;
							
							// remove enemy
							enemyShip2.dieSelf();
						}
					} 
					
					// ----------------------------------------
					//  WORLD LEFT BOUNDARY AND ENEMY FIRE THRESHOLDS
					// ----------------------------------------
					if (enemyShip2.getX() <= -174.0f) {
						// -174 is just inside the spawn x of -175. Once there the ship stops
						// updating, so its own collision checks stop until it is set to update
						// again.
						enemyShip2.setIgnoreUpdate(true);;
					}
					
					// ---------- ENEMY BULLET MOVEMENT POSITION ------------
					if (enemyShip2.getX() <= 720 && enemyShip2.getX() >= 700){ // if specific moment	

						if (enemyBullet2.canMove()){
							enemyBullet2.move(enemyShip2.getX(),enemyShip2.getY());
						}
					}
					

				}
			});
			// The base update runs after the checks are posted, so the ship's own movement and
			// animation still go on.
			super.onManagedUpdate(pSecondsElapsed);
		} 
	};
	
	enemyShip2.animate(100);
    // Three health points. Each hit that the health methods count as survived makes the ship
    // flash.
    enemyShip2.setHealth(3);
    
    
	// create the enemy ship explosion
	enemyExplosion2 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
	
	// create the enemy bullet
	enemyBullet2 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
				public void run() {

					// player ship - enemy bullet collision detection
					if (player.getCollisionBody().collidesWith(enemyBullet2) && !dead && isSpeed == false) {
						
						// The bullet is sent back off screen before health is taken, so it cannot
						// hit again on the next frame.
						enemyBullet2.clearEntityModifiers();
						enemyBullet2.setPosition(-175, 100);
						
						// False means no heart was left to lose, so the player dies.
						if (!player.decreaseHealth(hearth))	{
							die();
						} 
					}
					
					// big destroy power up clears the enemy bullet
					if (powerUpBigDestroy != null) { // if PU appears
						if (powerUpBigDestroy.collidesWith(enemyBullet2)) {
							enemyBullet2.setVisible(false); // hide
							enemyBullet2.clearEntityModifiers();
							enemyBullet2.setPosition(-175, enemyBullet2.getY());
						}
					}
					
					// world left boundary
					if (enemyBullet2.getX() <= -174.0f) {
						// Same left edge as the ship: the bullet stops updating at -174 until it
						// is fired again.
						enemyBullet2.setIgnoreUpdate(true);;
						
					}

				}


			});
			super.onManagedUpdate(pSecondsElapsed);
		}
	};
	// Culling skips drawing objects that are off camera, which is where these wait between uses.
	enemyBullet2.setCullingEnabled(true);
	
	
	// make ships with culling enabled	
	enemyShip2.setCullingEnabled(true);
	enemyExplosion2.setCullingEnabled(true);
		
	// add them to the current scene
	attachChild(enemyBullet2);
	attachChild(enemyShip2);
	attachChild(enemyExplosion2);
	
	
}


}
