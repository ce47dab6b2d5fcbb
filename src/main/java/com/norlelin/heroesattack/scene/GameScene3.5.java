package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Alien;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.Player;

import java.util.Iterator;
import java.util.Queue;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

/**
 * Scene for this level: eight aliens, one single missile and three triple-shot missiles, a bullet
 * queue and a big-destroy power-up, all tested against each other from the aliens' own per-frame
 * updates.
 */
public class GameScene3 extends BaseScene implements IOnSceneTouchListener {

	private Player player;

	private boolean timerPause;

	/**
	 * All eight aliens start at (975, 50). Each one only ever reads and writes its own field
	 * inside its update, so a new alien needs both a field and its own block below.
	 */
	Alien alien, alien2, alien3, alien4, alien5, alien6, alien7, alien8;

	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;

	/**
	 * Once this is set, no alien respawns and no missile hit is counted. Bullet hits and power-up
	 * hits are still applied.
	 */
	boolean dead;

	/**
	 * Null until the power-up is in the scene. Every alien checks for null before testing
	 * collision against it.
	 */
	AnimatedSprite powerUpBigDestroy;

	/**
	 * Goes up by one for each hit, not for each alien. If two bullets, or a bullet and a missile,
	 * strike the same alien in one frame, this grows by two or more.
	 */
	private int killedAliensCount;

	/**
	 * Iterated once per alien per frame. Bullets that hit are never removed from the queue; they
	 * are hidden, frozen and parked at (900, 100). Removing one during these loops would need
	 * Iterator.remove to avoid ConcurrentModificationException.
	 */
	Queue<Sprite> bulletList;
	/**
	 * Shared scratch field used by all eight update loops. They run one at a time on the update
	 * thread, so each loop overwrites it before reading it.
	 */
	Sprite pBulletSprite;

	/*
	 * Creates the eight aliens. Every frame each alien respawns once it has left the
	 * screen, and checks for hits by the big-destroy power-up, the bullets and the missiles.
	 */
	private void createAlien()	{

		//////////////ALIEN 1//////////////
		alien = new Alien(975, 50, resourcesManager.gAlienRegion, vbom)
		{	@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
		{engine.runOnUpdateThread(new Runnable() {
			// Runs on the engine's update thread, queued from onManagedUpdate. That is a frame
			// after the alien's own update, and again every frame after.
			@Override
			public void run() {
					// An alien counts as off-screen once x <= -173. The power-up hit below parks
					// aliens at -175, which passes this test, so on the next frame move() brings
					// them back unless the player is dead or the timer is paused.
					if(alien.getX() <= -173 && !dead && !timerPause) 
						{ 	alien.move();  
						}
					
					// Respawn is checked before this early return. A dead alien that has moved
					// past -173 can still come back through move().
					if(alien.isDead())
					{	
						return;
					}
					// A power-up hit hides the alien, stops its modifiers and parks it past the
					// respawn line. It does not call dieSelf and does not count as a kill.
					if(powerUpBigDestroy!=null)
					if(powerUpBigDestroy.collidesWith(alien.getBody())){
						alien.setVisible(false);
						alien.clearEntityModifiers();
						alien.setPosition(-175, alien.getY());
					}

					// Every bullet touching the alien in this frame is used up and each one adds a
					// kill, even after the first one has already killed the alien.
					for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();) {
						pBulletSprite = it.next();
						if (pBulletSprite.collidesWith(alien.getBody())) {
							createBulletExp(pBulletSprite, false);
							pBulletSprite.setVisible(false);
							pBulletSprite.setIgnoreUpdate(true);
							// (900, 100) is where spent bullets are kept. They stay in bulletList,
							// so the hide and the update freeze keep them out of play, but they
							// are still tested for collision each frame.
							pBulletSprite.setPosition(900, 100);
							killedAliensCount++;
							alien.dieSelf();
						}}

					// Missile hits need the player alive and getActive2() true. After dieSelf the
					// missile is placed at the player's x, half a body height above player.getY().
					// For example, a player at y 400 with height 80 gets it back at y 360.
					if(fireMissile.collidesWith(alien.getBody()) && !dead && 	fireMissile.getActive2())
						{createMissileExp(fireMissile, false, 1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
						killedAliensCount++;
						alien.dieSelf();		}

					// All four missile checks run one after another with no early exit, so one
					// alien can take more than one missile in the same frame.
					if(fireMissileTriple.collidesWith(alien.getBody()) && !dead && 	fireMissileTriple.getActive2())
					{createMissileExp(fireMissileTriple, false, 1);
						fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien.dieSelf();		}

					if(fireMissileTriple2.collidesWith(alien.getBody()) && !dead && 	fireMissileTriple2.getActive2())
					{createMissileExp(fireMissileTriple2, false, 2);
						fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien.dieSelf();		}

					if(fireMissileTriple3.collidesWith(alien.getBody()) && !dead && 	fireMissileTriple3.getActive2())
					{createMissileExp(fireMissileTriple3, false, 3);
						fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien.dieSelf();		}

			};
		});

		// Collision work is posted to the runnable queue before the base update moves the sprite,
		// so each check uses positions from when the runnable actually runs, not from this call.
		super.onManagedUpdate(pSecondsElapsed);}
	};

	// Culling skips drawing while the alien is off camera. The update and the collision runnable
	// still run every frame.
	alien.setCullingEnabled(true);

	// Attaching the alien is what starts onManagedUpdate, and so its respawn and collision checks.
	// Until then nothing is posted.
	attachChild(alien);

	//////////////ALIEN 2//////////////
	alien2 = new Alien(975, 50, resourcesManager.gAlien2Region, vbom)
	{	@Override
		protected void onManagedUpdate(float pSecondsElapsed) 
	{engine.runOnUpdateThread(new Runnable() {

		@Override
		public void run() {

				// Same respawn line at -173 as the first alien. The park position of -175 further
				// down has to stay below it, or aliens cleared by the power-up would never come
				// back.
				if(alien2.getX() <= -173 && !dead && !timerPause) 
					{ 	alien2.move(); 
					}

				// Respawn happens before this check, as with the first alien, so a dead alien past
				// the line can still return.
				if(alien2.isDead())
				{	
					return;
				}
				// Same power-up handling as the first alien: hidden and parked, but no kill
				// counted.
				if(powerUpBigDestroy!=null)
				if(powerUpBigDestroy.collidesWith(alien2.getBody())){
					alien2.setVisible(false);
					alien2.clearEntityModifiers();
					alien2.setPosition(-175, alien2.getY());
				}

				// Same bullet rules as the first alien. Each bullet that hits adds one kill, so
				// one alien can add several.
				for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();) {
					pBulletSprite = it.next();
					if (pBulletSprite.collidesWith(alien2.getBody())) {
						createBulletExp(pBulletSprite, false);
						pBulletSprite.setVisible(false);
						pBulletSprite.setIgnoreUpdate(true);
						pBulletSprite.setPosition(900, 100);
						killedAliensCount++;
						alien2.dieSelf();
					}}

				// Same missile gating and reset as the first alien. It uses the same four shared
				// missiles.
				if(fireMissile.collidesWith(alien2.getBody()) && !dead && 	fireMissile.getActive2())
					{createMissileExp(fireMissile, false, 1);
						fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien2.dieSelf();		}

				if(fireMissileTriple.collidesWith(alien2.getBody()) && !dead && 	fireMissileTriple.getActive2())
				{createMissileExp(fireMissileTriple, false, 1);
					fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
				killedAliensCount++;
				alien2.dieSelf();		}

				if(fireMissileTriple2.collidesWith(alien2.getBody()) && !dead && 	fireMissileTriple2.getActive2())
				{createMissileExp(fireMissileTriple2, false, 2);
					fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
				killedAliensCount++;
				alien2.dieSelf();		}

				if(fireMissileTriple3.collidesWith(alien2.getBody()) && !dead && 	fireMissileTriple3.getActive2())
				{createMissileExp(fireMissileTriple3, false, 3);
					fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
				killedAliensCount++;
				alien2.dieSelf();		}

			}
		});
	// Base update runs after the runnable is queued, as with the first alien.
	super.onManagedUpdate(pSecondsElapsed);}};

	alien2.setCullingEnabled(true);

	attachChild(alien2);

	//////////////ALIEN 3//////////////
	alien3 = new Alien(975, 50, resourcesManager.gAlien3Region, vbom)
	{@Override
		protected void onManagedUpdate(float pSecondsElapsed) 	{
		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
					// Same respawn rule. This alien and alien7 share gAlien3Region; alien5 through
					// alien8 reuse the first four regions in order.
					if(alien3.getX() <= -173 && !dead && !timerPause) 
						{ 	alien3.move();  
						}

					if(alien3.isDead())
					{	
						return;
					}
					if(powerUpBigDestroy!=null)
					if(powerUpBigDestroy.collidesWith(alien3.getBody())){
						alien3.setVisible(false);
						alien3.clearEntityModifiers();
						alien3.setPosition(-175, alien3.getY());
					}

					// Same bullet loop. Bullets parked at (900, 100) are still tested here every
					// frame.
					for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();) {
						pBulletSprite = it.next();
						if (pBulletSprite.collidesWith(alien3.getBody())) {
							createBulletExp(pBulletSprite, false);
							pBulletSprite.setVisible(false);
							pBulletSprite.setIgnoreUpdate(true);
							pBulletSprite.setPosition(900, 100);
							killedAliensCount++;
							alien3.dieSelf();
						}}

					if(fireMissile.collidesWith(alien3.getBody()) && !dead && 	fireMissile.getActive2())
						{createMissileExp(fireMissile, false, 1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
						killedAliensCount++;
						alien3.dieSelf();		}

					if(fireMissileTriple.collidesWith(alien3.getBody()) && !dead && 	fireMissileTriple.getActive2())
					{createMissileExp(fireMissileTriple, false, 1);
						fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien3.dieSelf();		}

					if(fireMissileTriple2.collidesWith(alien3.getBody()) && !dead && 	fireMissileTriple2.getActive2())
					{createMissileExp(fireMissileTriple2, false, 2);
						fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien3.dieSelf();		}

					if(fireMissileTriple3.collidesWith(alien3.getBody()) && !dead && 	fireMissileTriple3.getActive2())
					{createMissileExp(fireMissileTriple3, false, 3);
						fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien3.dieSelf();		}

				}
		});
	super.onManagedUpdate(pSecondsElapsed);}};

	alien3.setCullingEnabled(true);

	attachChild(alien3);

	//////////////ALIEN 4//////////////
	alien4 = new Alien(975, 50, resourcesManager.gAlien4Region, vbom)
	{@Override
		protected void onManagedUpdate(float pSecondsElapsed) 	{
		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
					// Same rules as the first alien: respawn past -173, early return when dead,
					// power-up parking at -175.
					if(alien4.getX() <= -173 && !dead && !timerPause) 
						{ 	alien4.move();  
						}

					if(alien4.isDead())
					{	
						return;
					}
					if(powerUpBigDestroy!=null)
					if(powerUpBigDestroy.collidesWith(alien4.getBody())){
						alien4.setVisible(false);
						alien4.clearEntityModifiers();
						alien4.setPosition(-175, alien4.getY());
					}

					for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();) {
						pBulletSprite = it.next();
						if (pBulletSprite.collidesWith(alien4.getBody())) {
							createBulletExp(pBulletSprite, false);
							pBulletSprite.setVisible(false);
							pBulletSprite.setIgnoreUpdate(true);
							pBulletSprite.setPosition(900, 100);
							killedAliensCount++;
							alien4.dieSelf();
						}}

					if(fireMissile.collidesWith(alien4.getBody()) && !dead && 	fireMissile.getActive2())
						{createMissileExp(fireMissile, false, 1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
						killedAliensCount++;
						alien4.dieSelf();		}

					if(fireMissileTriple.collidesWith(alien4.getBody()) && !dead && 	fireMissileTriple.getActive2())
					{createMissileExp(fireMissileTriple, false, 1);
						fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien4.dieSelf();		}

					if(fireMissileTriple2.collidesWith(alien4.getBody()) && !dead && 	fireMissileTriple2.getActive2())
					{createMissileExp(fireMissileTriple2, false, 2);
						fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien4.dieSelf();		}

					if(fireMissileTriple3.collidesWith(alien4.getBody()) && !dead && 	fireMissileTriple3.getActive2())
					{createMissileExp(fireMissileTriple3, false, 3);
						fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien4.dieSelf();		}

				}
		});
	super.onManagedUpdate(pSecondsElapsed);}};

	alien4.setCullingEnabled(true);

	attachChild(alien4);

	//////////////ALIEN 5//////////////
	alien5 = new Alien(975, 50, resourcesManager.gAlienRegion, vbom)
	{@Override
		protected void onManagedUpdate(float pSecondsElapsed) 	{

		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
					// This alien uses gAlienRegion, the same as the first one. Behaviour is the
					// same in every block.
					if(alien5.getX() <= -173 && !dead && !timerPause) 
						{ 	alien5.move();  
						}

					if(alien5.isDead())
					{	
						return;
					}
					if(powerUpBigDestroy!=null)
					if(powerUpBigDestroy.collidesWith(alien5.getBody())){
						alien5.setVisible(false);
						alien5.clearEntityModifiers();
						alien5.setPosition(-175, alien5.getY());
					}

					for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();) {
						pBulletSprite = it.next();
						if (pBulletSprite.collidesWith(alien5.getBody())) {
							createBulletExp(pBulletSprite, false);
							pBulletSprite.setVisible(false);
							pBulletSprite.setIgnoreUpdate(true);
							pBulletSprite.setPosition(900, 100);
							killedAliensCount++;
							alien5.dieSelf();
						}}

					if(fireMissile.collidesWith(alien5.getBody()) && !dead && 	fireMissile.getActive2())
						{createMissileExp(fireMissile, false, 1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
						killedAliensCount++;
						alien5.dieSelf();		}

					if(fireMissileTriple.collidesWith(alien5.getBody()) && !dead && 	fireMissileTriple.getActive2())
					{createMissileExp(fireMissileTriple, false, 1);
						fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien5.dieSelf();		}

					if(fireMissileTriple2.collidesWith(alien5.getBody()) && !dead && 	fireMissileTriple2.getActive2())
					{createMissileExp(fireMissileTriple2, false, 2);
						fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien5.dieSelf();		}

					if(fireMissileTriple3.collidesWith(alien5.getBody()) && !dead && 	fireMissileTriple3.getActive2())
					{createMissileExp(fireMissileTriple3, false, 3);
						fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien5.dieSelf();		}

				}
		});
	super.onManagedUpdate(pSecondsElapsed);}};

	alien5.setCullingEnabled(true);

	attachChild(alien5);

	//////////////ALIEN 6//////////////
	alien6 = new Alien(975, 50, resourcesManager.gAlien2Region, vbom)
	{@Override
		protected void onManagedUpdate(float pSecondsElapsed) 	{
		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
					// Same rules as the first alien. Only the region, gAlien2Region, is different.
					if(alien6.getX() <= -173 && !dead && !timerPause) 
						{ 	alien6.move();  
						}

					if(alien6.isDead())
					{	
						return;
					}
					if(powerUpBigDestroy!=null)
					if(powerUpBigDestroy.collidesWith(alien6.getBody())){
						alien6.setVisible(false);
						alien6.clearEntityModifiers();
						alien6.setPosition(-175, alien6.getY());
					}

					for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();) {
						pBulletSprite = it.next();
						if (pBulletSprite.collidesWith(alien6.getBody())) {
							createBulletExp(pBulletSprite, false);
							pBulletSprite.setVisible(false);
							pBulletSprite.setIgnoreUpdate(true);
							pBulletSprite.setPosition(900, 100);
							killedAliensCount++;
							alien6.dieSelf();
						}}

					if(fireMissile.collidesWith(alien6.getBody()) && !dead && 	fireMissile.getActive2())
						{createMissileExp(fireMissile, false, 1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
						killedAliensCount++;
						alien6.dieSelf();		}

					if(fireMissileTriple.collidesWith(alien6.getBody()) && !dead && 	fireMissileTriple.getActive2())
					{createMissileExp(fireMissileTriple, false, 1);
						fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien6.dieSelf();		}

					if(fireMissileTriple2.collidesWith(alien6.getBody()) && !dead && 	fireMissileTriple2.getActive2())
					{createMissileExp(fireMissileTriple2, false, 2);
						fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien6.dieSelf();		}

					if(fireMissileTriple3.collidesWith(alien6.getBody()) && !dead && 	fireMissileTriple3.getActive2())
					{createMissileExp(fireMissileTriple3, false, 3);
						fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien6.dieSelf();		}

				}
		});
	super.onManagedUpdate(pSecondsElapsed);}};

	alien6.setCullingEnabled(true);

	attachChild(alien6);

	//////////////ALIEN 7//////////////
	alien7 = new Alien(975, 50, resourcesManager.gAlien3Region, vbom)
	{@Override
		protected void onManagedUpdate(float pSecondsElapsed) 	{
		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
					// Same rules as the first alien, using gAlien3Region.
					if(alien7.getX() <= -173 && !dead && !timerPause) 
						{ 	alien7.move();  
						}

					if(alien7.isDead())
					{	
						return;
					}
					if(powerUpBigDestroy!=null)
					if(powerUpBigDestroy.collidesWith(alien7.getBody())){
						alien7.setVisible(false);
						alien7.clearEntityModifiers();
						alien7.setPosition(-175, alien7.getY());
					}

					for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();) {
						pBulletSprite = it.next();
						if (pBulletSprite.collidesWith(alien7.getBody())) {
							createBulletExp(pBulletSprite, false);
							pBulletSprite.setVisible(false);
							pBulletSprite.setIgnoreUpdate(true);
							pBulletSprite.setPosition(900, 100);
							killedAliensCount++;
							alien7.dieSelf();
						}}

					if(fireMissile.collidesWith(alien7.getBody()) && !dead && 	fireMissile.getActive2())
						{createMissileExp(fireMissile, false, 1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
						killedAliensCount++;
						alien7.dieSelf();		}

					if(fireMissileTriple.collidesWith(alien7.getBody()) && !dead && 	fireMissileTriple.getActive2())
					{createMissileExp(fireMissileTriple, false, 1);
						fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien7.dieSelf();		}

					if(fireMissileTriple2.collidesWith(alien7.getBody()) && !dead && 	fireMissileTriple2.getActive2())
					{createMissileExp(fireMissileTriple2, false, 2);
						fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien7.dieSelf();		}

					if(fireMissileTriple3.collidesWith(alien7.getBody()) && !dead && 	fireMissileTriple3.getActive2())
					{createMissileExp(fireMissileTriple3, false, 3);
						fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien7.dieSelf();		}

				}
		});
	super.onManagedUpdate(pSecondsElapsed);}};

	alien7.setCullingEnabled(true);

	attachChild(alien7);

	//////////////ALIEN 8//////////////
	alien8 = new Alien(975, 50, resourcesManager.gAlien4Region, vbom)
	{@Override
		protected void onManagedUpdate(float pSecondsElapsed) 	{
		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
					// Same rules as the first alien, using gAlien4Region.
					if(alien8.getX() <= -173 && !dead && !timerPause) 
						{ 	alien8.move();  
						}

					if(alien8.isDead())
					{	
						return;
					}
					if(powerUpBigDestroy!=null)
					if(powerUpBigDestroy.collidesWith(alien8.getBody())){
						alien8.setVisible(false);
						alien8.clearEntityModifiers();
						alien8.setPosition(-175, alien8.getY());
					}

					for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();) {
						pBulletSprite = it.next();
						if (pBulletSprite.collidesWith(alien8.getBody())) {
							createBulletExp(pBulletSprite, false);
							pBulletSprite.setVisible(false);
							pBulletSprite.setIgnoreUpdate(true);
							pBulletSprite.setPosition(900, 100);
							killedAliensCount++;
							alien8.dieSelf();
						}}

					if(fireMissile.collidesWith(alien8.getBody()) && !dead && 	fireMissile.getActive2())
						{createMissileExp(fireMissile, false, 1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
						killedAliensCount++;
						alien8.dieSelf();		}

					if(fireMissileTriple.collidesWith(alien8.getBody()) && !dead && 	fireMissileTriple.getActive2())
					{createMissileExp(fireMissileTriple, false, 1);
						fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien8.dieSelf();		}

					if(fireMissileTriple2.collidesWith(alien8.getBody()) && !dead && 	fireMissileTriple2.getActive2())
					{createMissileExp(fireMissileTriple2, false, 2);
						fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien8.dieSelf();		}

					if(fireMissileTriple3.collidesWith(alien8.getBody()) && !dead && 	fireMissileTriple3.getActive2())
					{createMissileExp(fireMissileTriple3, false, 3);
						fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
					killedAliensCount++;
					alien8.dieSelf();		}

				}
		});
	super.onManagedUpdate(pSecondsElapsed);}};

	alien8.setCullingEnabled(true);

	// Eighth alien. Adding or removing aliens means changing this method and the fields together,
	// since each update refers to its own field by name.
	attachChild(alien8);}

}
