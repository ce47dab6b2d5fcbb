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
 * Level scene with eight aliens that fly in from the right and are re-sent once they leave on the
 * left. Each alien checks for hits from bullets, the single missile, the three triple missiles and
 * the big-destroy power-up.
 */
public class GameScene4 extends BaseScene implements IOnSceneTouchListener {
	private Player player;
	Alien alien;
	Alien alien2;
	Alien alien3;
	Alien alien4;
	Alien alien5;
	Alien alien6;
	Alien alien7;
	Alien alien8;
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;

	Sprite pBulletSprite;
	private boolean timerPause;
	boolean dead;
	private int killedAliensCount;
	AnimatedSprite powerUpBigDestroy;

	Queue<Sprite> bulletList;

	/**
	 * Builds and attaches the eight aliens. All of them start at (975, 50), and the texture
	 * regions cycle 1, 2, 3, 4, 1, 2, 3, 4. Each alien carries its own copy of the same update
	 * logic, so a rule changed in one block has to be changed in all eight.
	 */
	private void createAlien() {
		alien = new Alien(975, 50, resourcesManager.gAlienRegion, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// The checks are posted to the update thread, not run inline. A new Runnable is
				// queued on every frame for every alien, so eight run per frame. They run after
				// super.onManagedUpdate has applied this frame's modifiers.
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Send the alien in again once it has left the screen on the left
						if (alien.getX() <= -173 && !GameScene4.this.dead && !timerPause) {
							alien.move();
						}
						if (!alien.isDead()) {
							// The power-up is created elsewhere and may not exist yet, so it is
							// null-checked on every run.
							if (powerUpBigDestroy != null
									&& powerUpBigDestroy.collidesWith(alien
											.getBody())) {
								// A power-up hit hides the alien and parks it at -175 without
								// calling dieSelf or counting a kill. Because -175 <= -173, it is
								// sent in again on the next run unless the player is dead or
								// paused.
								alien.setVisible(false);
								alien.clearEntityModifiers();
								alien.setPosition(-175, alien.getY());
							}
							// The bullet queue is only read here and never shrunk. Spent bullets
							// stay in it, parked off to the side and ignored by updates.
							Iterator<Sprite> it = bulletList.iterator();
							while (it.hasNext()) {
								// pBulletSprite is one field shared by all eight aliens. It only
								// holds the bullet currently being tested.
								pBulletSprite = it.next();
								// isDead is read once before this loop, so every bullet
								// overlapping the alien in the same run adds to killedAliensCount
								// and calls dieSelf again. Unlike the missile checks below, bullet
								// hits are not gated on the player being alive.
								if (pBulletSprite.collidesWith(alien.getBody())) {
									createBulletExp(pBulletSprite, false);
									pBulletSprite.setVisible(false);
									pBulletSprite.setIgnoreUpdate(true);
									// Moving the bullet to (900, 100) and ignoring its updates
									// takes it out of play without removing it from the queue.
									pBulletSprite.setPosition(900, 100);
									killedAliensCount++;
									alien.dieSelf();
								}
							}
							// A missile only counts while getActive2 is true and the player is
							// alive. This keeps an idle missile resting on the player from killing
							// aliens it touches.
							if (fireMissile.collidesWith(alien.getBody())
									&& !GameScene4.this.dead && fireMissile.getActive2()) {
								// The last argument to createMissileExp is 1 for both the single
								// missile and the first triple missile, 2 for the second and 3 for
								// the third.
								createMissileExp(fireMissile, false, 1);
								// The missile is reset to the player's x and to the player's
								// vertical centre. For example, a player at y = 400 with height 80
								// sends it to y = 360.
								fireMissile.dieSelf(player.getX(), player.getY()
										- (player.getHeight() / 2));
								killedAliensCount++;
								alien.dieSelf();
							}
							if (fireMissileTriple.collidesWith(alien.getBody())
									&& !GameScene4.this.dead && fireMissileTriple.getActive2()) {
								createMissileExp(fireMissileTriple, false, 1);
								fireMissileTriple.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien.dieSelf();
							}
							if (fireMissileTriple2.collidesWith(alien
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple2.getActive2()) {
								createMissileExp(fireMissileTriple2, false, 2);
								fireMissileTriple2.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien.dieSelf();
							}
							if (fireMissileTriple3.collidesWith(alien
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple3.getActive2()) {
								createMissileExp(fireMissileTriple3, false, 3);
								fireMissileTriple3.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien.dieSelf();
							}
						}
					}

				});
				// Called after the Runnable is queued, so the entity's own modifiers and children
				// still update every frame whatever the queued checks decide.
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		// With culling on, the alien is not drawn while it is outside the camera, for example
		// while parked at x <= -173 or waiting at x = 975.
		alien.setCullingEnabled(true);
		// The alien must be attached for its onManagedUpdate, and so its hit checks, to run at
		// all.
		this.attachChild(alien);

		alien2 = new Alien(975, 50, resourcesManager.gAlien2Region, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Send the alien in again once it has left the screen on the left
						if (alien2.getX() <= -173 && !GameScene4.this.dead && !timerPause) {
							alien2.move();
						}
						if (!alien2.isDead()) {
							if (powerUpBigDestroy != null
									&& powerUpBigDestroy.collidesWith(alien2
											.getBody())) {
								alien2.setVisible(false);
								alien2.clearEntityModifiers();
								// Parking at -175 lets the respawn check above pick the alien up
								// again on the next run.
								alien2.setPosition(-175, alien2.getY());
							}
							Iterator<Sprite> it = bulletList.iterator();
							while (it.hasNext()) {
								pBulletSprite = it.next();
								// As with the first alien, several overlapping bullets in one run
								// each count a kill.
								if (pBulletSprite.collidesWith(alien2.getBody())) {
									createBulletExp(pBulletSprite, false);
									pBulletSprite.setVisible(false);
									pBulletSprite.setIgnoreUpdate(true);
									pBulletSprite.setPosition(900, 100);
									killedAliensCount++;
									alien2.dieSelf();
								}
							}
							if (fireMissile.collidesWith(alien2.getBody())
									&& !GameScene4.this.dead && fireMissile.getActive2()) {
								createMissileExp(fireMissile, false, 1);
								fireMissile.dieSelf(player.getX(), player.getY()
										- (player.getHeight() / 2));
								killedAliensCount++;
								alien2.dieSelf();
							}
							if (fireMissileTriple.collidesWith(alien2.getBody())
									&& !GameScene4.this.dead && fireMissileTriple.getActive2()) {
								createMissileExp(fireMissileTriple, false, 1);
								fireMissileTriple.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien2.dieSelf();
							}
							if (fireMissileTriple2.collidesWith(alien2
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple2.getActive2()) {
								createMissileExp(fireMissileTriple2, false, 2);
								fireMissileTriple2.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien2.dieSelf();
							}
							if (fireMissileTriple3.collidesWith(alien2
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple3.getActive2()) {
								createMissileExp(fireMissileTriple3, false, 3);
								fireMissileTriple3.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien2.dieSelf();
							}
						}
					}

				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		alien2.setCullingEnabled(true);
		this.attachChild(alien2);

		alien3 = new Alien(975, 50, resourcesManager.gAlien3Region, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Send the alien in again once it has left the screen on the left
						if (alien3.getX() <= -173 && !GameScene4.this.dead && !timerPause) {
							alien3.move();
						}
						if (!alien3.isDead()) {
							if (powerUpBigDestroy != null
									&& powerUpBigDestroy.collidesWith(alien3
											.getBody())) {
								alien3.setVisible(false);
								alien3.clearEntityModifiers();
								// Parked at -175 so the respawn check sends it in again.
								alien3.setPosition(-175, alien3.getY());
							}
							Iterator<Sprite> it = bulletList.iterator();
							while (it.hasNext()) {
								pBulletSprite = it.next();
								if (pBulletSprite.collidesWith(alien3.getBody())) {
									createBulletExp(pBulletSprite, false);
									pBulletSprite.setVisible(false);
									pBulletSprite.setIgnoreUpdate(true);
									pBulletSprite.setPosition(900, 100);
									killedAliensCount++;
									alien3.dieSelf();
								}
							}
							if (fireMissile.collidesWith(alien3.getBody())
									&& !GameScene4.this.dead && fireMissile.getActive2()) {
								createMissileExp(fireMissile, false, 1);
								fireMissile.dieSelf(player.getX(), player.getY()
										- (player.getHeight() / 2));
								killedAliensCount++;
								alien3.dieSelf();
							}
							if (fireMissileTriple.collidesWith(alien3.getBody())
									&& !GameScene4.this.dead && fireMissileTriple.getActive2()) {
								createMissileExp(fireMissileTriple, false, 1);
								fireMissileTriple.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien3.dieSelf();
							}
							if (fireMissileTriple2.collidesWith(alien3
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple2.getActive2()) {
								createMissileExp(fireMissileTriple2, false, 2);
								fireMissileTriple2.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien3.dieSelf();
							}
							if (fireMissileTriple3.collidesWith(alien3
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple3.getActive2()) {
								createMissileExp(fireMissileTriple3, false, 3);
								fireMissileTriple3.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien3.dieSelf();
							}
						}
					}

				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		alien3.setCullingEnabled(true);
		this.attachChild(alien3);

		alien4 = new Alien(975, 50, resourcesManager.gAlien4Region, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Send the alien in again once it has left the screen on the left
						if (alien4.getX() <= -173 && !GameScene4.this.dead && !timerPause) {
							alien4.move();
						}
						if (!alien4.isDead()) {
							if (powerUpBigDestroy != null
									&& powerUpBigDestroy.collidesWith(alien4
											.getBody())) {
								alien4.setVisible(false);
								alien4.clearEntityModifiers();
								// Parked at -175 so the respawn check sends it in again.
								alien4.setPosition(-175, alien4.getY());
							}
							Iterator<Sprite> it = bulletList.iterator();
							while (it.hasNext()) {
								pBulletSprite = it.next();
								if (pBulletSprite.collidesWith(alien4.getBody())) {
									createBulletExp(pBulletSprite, false);
									pBulletSprite.setVisible(false);
									pBulletSprite.setIgnoreUpdate(true);
									pBulletSprite.setPosition(900, 100);
									killedAliensCount++;
									alien4.dieSelf();
								}
							}
							if (fireMissile.collidesWith(alien4.getBody())
									&& !GameScene4.this.dead && fireMissile.getActive2()) {
								createMissileExp(fireMissile, false, 1);
								fireMissile.dieSelf(player.getX(), player.getY()
										- (player.getHeight() / 2));
								killedAliensCount++;
								alien4.dieSelf();
							}
							if (fireMissileTriple.collidesWith(alien4.getBody())
									&& !GameScene4.this.dead && fireMissileTriple.getActive2()) {
								createMissileExp(fireMissileTriple, false, 1);
								fireMissileTriple.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien4.dieSelf();
							}
							if (fireMissileTriple2.collidesWith(alien4
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple2.getActive2()) {
								createMissileExp(fireMissileTriple2, false, 2);
								fireMissileTriple2.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien4.dieSelf();
							}
							if (fireMissileTriple3.collidesWith(alien4
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple3.getActive2()) {
								createMissileExp(fireMissileTriple3, false, 3);
								fireMissileTriple3.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien4.dieSelf();
							}
						}
					}

				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		alien4.setCullingEnabled(true);
		this.attachChild(alien4);

		// Aliens five to eight reuse the four regions in the same order as aliens one to four.
		alien5 = new Alien(975, 50, resourcesManager.gAlienRegion, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Send the alien in again once it has left the screen on the left
						if (alien5.getX() <= -173 && !GameScene4.this.dead && !timerPause) {
							alien5.move();
						}
						if (!alien5.isDead()) {
							if (powerUpBigDestroy != null
									&& powerUpBigDestroy.collidesWith(alien5
											.getBody())) {
								alien5.setVisible(false);
								alien5.clearEntityModifiers();
								// Parked at -175 so the respawn check sends it in again.
								alien5.setPosition(-175, alien5.getY());
							}

							Iterator<Sprite> it = bulletList.iterator();
							while (it.hasNext()) {
								pBulletSprite = it.next();
								if (pBulletSprite.collidesWith(alien5.getBody())) {
									createBulletExp(pBulletSprite, false);
									pBulletSprite.setVisible(false);
									pBulletSprite.setIgnoreUpdate(true);
									pBulletSprite.setPosition(900, 100);
									killedAliensCount++;
									alien5.dieSelf();
								}
							}
							if (fireMissile.collidesWith(alien5.getBody())
									&& !GameScene4.this.dead && fireMissile.getActive2()) {
								createMissileExp(fireMissile, false, 1);
								fireMissile.dieSelf(player.getX(), player.getY()
										- (player.getHeight() / 2));
								killedAliensCount++;
								alien5.dieSelf();
							}
							if (fireMissileTriple.collidesWith(alien5.getBody())
									&& !GameScene4.this.dead && fireMissileTriple.getActive2()) {
								createMissileExp(fireMissileTriple, false, 1);
								fireMissileTriple.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien5.dieSelf();
							}
							if (fireMissileTriple2.collidesWith(alien5
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple2.getActive2()) {
								createMissileExp(fireMissileTriple2, false, 2);
								fireMissileTriple2.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien5.dieSelf();
							}
							if (fireMissileTriple3.collidesWith(alien5
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple3.getActive2()) {
								createMissileExp(fireMissileTriple3, false, 3);
								fireMissileTriple3.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien5.dieSelf();
							}
						}
					}

				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		alien5.setCullingEnabled(true);
		this.attachChild(alien5);

		alien6 = new Alien(975, 50, resourcesManager.gAlien2Region, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Send the alien in again once it has left the screen on the left
						if (alien6.getX() <= -173 && !GameScene4.this.dead && !timerPause) {
							alien6.move();
						}
						if (!alien6.isDead()) {
							if (powerUpBigDestroy != null
									&& powerUpBigDestroy.collidesWith(alien6
											.getBody())) {
								alien6.setVisible(false);
								alien6.clearEntityModifiers();
								// Parked at -175 so the respawn check sends it in again.
								alien6.setPosition(-175, alien6.getY());
							}
							Iterator<Sprite> it = bulletList.iterator();
							while (it.hasNext()) {
								pBulletSprite = it.next();
								if (pBulletSprite.collidesWith(alien6.getBody())) {
									createBulletExp(pBulletSprite, false);
									pBulletSprite.setVisible(false);
									pBulletSprite.setIgnoreUpdate(true);
									pBulletSprite.setPosition(900, 100);
									killedAliensCount++;
									alien6.dieSelf();
								}
							}
							if (fireMissile.collidesWith(alien6.getBody())
									&& !GameScene4.this.dead && fireMissile.getActive2()) {
								createMissileExp(fireMissile, false, 1);
								fireMissile.dieSelf(player.getX(), player.getY()
										- (player.getHeight() / 2));
								killedAliensCount++;
								alien6.dieSelf();
							}
							if (fireMissileTriple.collidesWith(alien6.getBody())
									&& !GameScene4.this.dead && fireMissileTriple.getActive2()) {
								createMissileExp(fireMissileTriple, false, 1);
								fireMissileTriple.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien6.dieSelf();
							}
							if (fireMissileTriple2.collidesWith(alien6
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple2.getActive2()) {
								createMissileExp(fireMissileTriple2, false, 2);
								fireMissileTriple2.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien6.dieSelf();
							}
							if (fireMissileTriple3.collidesWith(alien6
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple3.getActive2()) {
								createMissileExp(fireMissileTriple3, false, 3);
								fireMissileTriple3.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien6.dieSelf();
							}
						}
					}

				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		alien6.setCullingEnabled(true);
		this.attachChild(alien6);

		alien7 = new Alien(975, 50, resourcesManager.gAlien3Region, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Send the alien in again once it has left the screen on the left
						if (alien7.getX() <= -173 && !GameScene4.this.dead && !timerPause) {
							alien7.move();
						}
						if (!alien7.isDead()) {
							if (powerUpBigDestroy != null
									&& powerUpBigDestroy.collidesWith(alien7
											.getBody())) {
								alien7.setVisible(false);
								alien7.clearEntityModifiers();
								// Parked at -175 so the respawn check sends it in again.
								alien7.setPosition(-175, alien7.getY());
							}
							Iterator<Sprite> it = bulletList.iterator();
							while (it.hasNext()) {
								pBulletSprite = it.next();
								if (pBulletSprite.collidesWith(alien7.getBody())) {
									createBulletExp(pBulletSprite, false);
									pBulletSprite.setVisible(false);
									pBulletSprite.setIgnoreUpdate(true);
									pBulletSprite.setPosition(900, 100);
									killedAliensCount++;
									alien7.dieSelf();
								}
							}
							if (fireMissile.collidesWith(alien7.getBody())
									&& !GameScene4.this.dead && fireMissile.getActive2()) {
								createMissileExp(fireMissile, false, 1);
								fireMissile.dieSelf(player.getX(), player.getY()
										- (player.getHeight() / 2));
								killedAliensCount++;
								alien7.dieSelf();
							}
							if (fireMissileTriple.collidesWith(alien7.getBody())
									&& !GameScene4.this.dead && fireMissileTriple.getActive2()) {
								createMissileExp(fireMissileTriple, false, 1);
								fireMissileTriple.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien7.dieSelf();
							}
							if (fireMissileTriple2.collidesWith(alien7
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple2.getActive2()) {
								createMissileExp(fireMissileTriple2, false, 2);
								fireMissileTriple2.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien7.dieSelf();
							}
							if (fireMissileTriple3.collidesWith(alien7
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple3.getActive2()) {
								createMissileExp(fireMissileTriple3, false, 3);
								fireMissileTriple3.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien7.dieSelf();
							}
						}
					}

				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		alien7.setCullingEnabled(true);
		this.attachChild(alien7);

		alien8 = new Alien(975, 50, resourcesManager.gAlien4Region, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Send the alien in again once it has left the screen on the left
						if (alien8.getX() <= -173 && !GameScene4.this.dead && !timerPause) {
							alien8.move();
						}
						if (!alien8.isDead()) {
							if (powerUpBigDestroy != null
									&& powerUpBigDestroy.collidesWith(alien8
											.getBody())) {
								alien8.setVisible(false);
								alien8.clearEntityModifiers();
								// Parked at -175 so the respawn check sends it in again.
								alien8.setPosition(-175, alien8.getY());
							}
							Iterator<Sprite> it = bulletList.iterator();
							while (it.hasNext()) {
								pBulletSprite = it.next();
								if (pBulletSprite.collidesWith(alien8.getBody())) {
									createBulletExp(pBulletSprite, false);
									pBulletSprite.setVisible(false);
									pBulletSprite.setIgnoreUpdate(true);
									pBulletSprite.setPosition(900, 100);
									killedAliensCount++;
									alien8.dieSelf();
								}
							}
							if (fireMissile.collidesWith(alien8.getBody())
									&& !GameScene4.this.dead && fireMissile.getActive2()) {
								createMissileExp(fireMissile, false, 1);
								fireMissile.dieSelf(player.getX(), player.getY()
										- (player.getHeight() / 2));
								killedAliensCount++;
								alien8.dieSelf();
							}
							if (fireMissileTriple.collidesWith(alien8.getBody())
									&& !GameScene4.this.dead && fireMissileTriple.getActive2()) {
								createMissileExp(fireMissileTriple, false, 1);
								fireMissileTriple.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien8.dieSelf();
							}
							if (fireMissileTriple2.collidesWith(alien8
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple2.getActive2()) {
								createMissileExp(fireMissileTriple2, false, 2);
								fireMissileTriple2.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien8.dieSelf();
							}
							if (fireMissileTriple3.collidesWith(alien8
									.getBody()) && !GameScene4.this.dead
									&& fireMissileTriple3.getActive2()) {
								createMissileExp(fireMissileTriple3, false, 3);
								fireMissileTriple3.dieSelf(player.getX(), player
										.getY() - (player.getHeight() / 2));
								killedAliensCount++;
								alien8.dieSelf();
							}
						}
					}

				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		alien8.setCullingEnabled(true);
		// This is the last alien attached, so it is drawn above the other seven where they
		// overlap.
		this.attachChild(alien8);
	}

}
