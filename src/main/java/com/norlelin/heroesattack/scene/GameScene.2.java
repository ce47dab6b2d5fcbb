package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.BulletsPool;
import com.norlelin.heroesattack.manager.ResourcesManager;
import com.norlelin.heroesattack.object.Bar;
import com.norlelin.heroesattack.object.CollectExplosion;
import com.norlelin.heroesattack.object.Hearth;
import com.norlelin.heroesattack.object.Player;

import java.util.Iterator;
import java.util.Queue;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.util.GLState;

public class GameScene extends BaseScene implements IOnSceneTouchListener {

	// initializing components on screen
	private Player player;
	AnimatedSprite cloud, cloud2, cloud3, cloud4, cloud5, cloud6, cloud7, cloud8, coinTextIcon, distanceM,
			bulletExplosion;
	private Text timeTextMili;
	Text coinText;
	Sprite back, back2, moon, pBulletSprite;
	Rectangle cameraFollowsThis;
	Text tap;
	HUD hud;
	Hearth hearth;
	Bar bar;
	CollectExplosion collectDoubleExplosion, collectDestroyExplosion, collectMagnetExplosion, collectFuelExplosion,
			collectSpeedExplosion, collectHealthExplosion;
	Text plus1Red, plus1Blue;

	// initializing game variables
	boolean isSoundMuted, isLangTr;
	float enemiesTime;

	// initializing bullet variables
	public static BulletsPool pPool;
	int activeBullet;
	Queue<Sprite> bulletList;

	// initializing cloud random numbers and game starter
	Random r;
	int randomNumberCloudY, cloudX;
	boolean started;

	// method for playing bullet explosion animation on the hit enemy
	private void createBulletExp(Sprite r, boolean hitTypeSoundOn) {

		// play sound if sound not mute
		if (!isSoundMuted && hitTypeSoundOn) {
			resourcesManager.bulletHitSound.play();
		}

		// moving animated object on enemy location
		bulletExplosion.clearEntityModifiers();
		bulletExplosion.stopAnimation();
		// Plays tiles 5 to 22, which is 18 frames at 25 ms each, about 450 ms, once and without
		// looping. The duration array must keep one entry per frame in that range.
		bulletExplosion
				.animate(new long[] { 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25 }, 5, 22,
						false);
		// The duration scales with the distance left, x + 175, over a full width of 1150, so the
		// explosion drifts left at the same speed as enemies, 1150 / enemiesTime px per second.
		// For example, enemiesTime 4 and x 400 give 4 * 575 / 1150 = 2 s to reach -175.
		bulletExplosion.registerEntityModifier(
				new MoveModifier(enemiesTime * (r.getX() + 175) / 1150, r.getX(), r.getY(), -175, r.getY()));

	}

	// method for creating bullet explosion animation for enemy destroy
	private void createBulletExpInitialize() {
		// Starts at (-100, -100), off screen, until a hit moves it onto an enemy.
		bulletExplosion = new AnimatedSprite(-100, -100, resourcesManager.gBulletExplosionRegion, vbom);
		attachChild(bulletExplosion);
		
		// coloring explosion with active bullet color
		if (activeBullet == 1) {
			bulletExplosion.setColor(1f, 0.7f, 0f);
		} else if (activeBullet == 2) {
			bulletExplosion.setColor(1f, 0f, 0f);
		} else if (activeBullet == 3) {
			bulletExplosion.setColor(1f, 1f, 0f);
		} else if (activeBullet == 4) {
			bulletExplosion.setColor(1f, 0f, 0f);
		} else {
			bulletExplosion.setColor(0.5f, 0.5f, 0.5f);
		}
	}

	// shooting bullets taken from the pool
	public void shootBulletDownCross() {
		Sprite bullet = pPool.obtainPoolItem();
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);

		bullet.setRotation(45);
		// A pooled sprite may still hang under an earlier parent. It is detached first so that
		// attaching it to this scene does not find a parent already set.
		bullet.detachSelf();
		// Rotated 45 degrees and moved 1500 right and 1000 down over 2.83 s. The straight shots
		// cover 1000 px in 2 s instead.
		bullet.registerEntityModifier(new MoveModifier(2.83f, bullet.getX(), bullet.getY(), bullet.getX() + 1500,
				bullet.getY() - 1000));
		this.attachChild(bullet);
		// Every fired bullet is queued so removeBullet can return it to the pool once it leaves
		// the view.
		bulletList.add(bullet);

	}

	public void shootBulletUpCross() {
		Sprite bullet = pPool.obtainPoolItem();
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);

		bullet.setRotation(-45);
		bullet.detachSelf();
		bullet.registerEntityModifier(new MoveModifier(2.83f, bullet.getX(), bullet.getY(), bullet.getX() + 1500,
				bullet.getY() + 1000));
		this.attachChild(bullet);
		bulletList.add(bullet);
	}

	public void shootBulletDouble() {
		Sprite bullet = pPool.obtainPoolItem();
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);

		bullet.detachSelf();
		bullet.registerEntityModifier(
				new MoveModifier(2f, bullet.getX(), bullet.getY() + 15, bullet.getX() + 1000, bullet.getY() + 15));
		this.attachChild(bullet);
		bulletList.add(bullet);
	}

	public void shootBulletTriple() {
		Sprite bullet = pPool.obtainPoolItem();
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);

		bullet.detachSelf();
		bullet.registerEntityModifier(
				new MoveModifier(2f, bullet.getX(), bullet.getY() - 15, bullet.getX() + 1000, bullet.getY() - 15));
		this.attachChild(bullet);
		bulletList.add(bullet);
	}

	public void removeBullet() {

		// Holds the activity lock for the whole sweep, so other code locking the same object
		// cannot add to the bullet list while it is walked.
		synchronized (activity) {
			Iterator<Sprite> it = bulletList.iterator();
			Sprite pBulletSprite;

			while (it.hasNext()) {
				pBulletSprite = it.next();

				// A bullet is recycled only once it is fully outside the camera. Bullets still on
				// screen stay queued.
				if (pBulletSprite.isCulled(ResourcesManager.getInstance().camera)) {
					pPool.recyclePoolItem(pBulletSprite);
					// Removes through the iterator, because removing from the queue itself during
					// iteration would break the walk.
					it.remove();
				}
			}

		}
	}

	// creating player follower rectangle camera
	private void createCameraFollowThisEntity() {

		// An invisible 10x10 rectangle at the screen center (400, 225) is what the camera chases,
		// rather than the player.
		cameraFollowsThis = new Rectangle(400, 225, 10, 10, vbom);
		cameraFollowsThis.setPosition(400, 225);
		camera.setChaseEntity(cameraFollowsThis);

		cameraFollowsThis.setVisible(false);
		attachChild(cameraFollowsThis);

	}

	// creating moon and sky background
	private void createBackgroundAndMoon() {

		// Sky Background sprite
		back = new Sprite(400, 300, resourcesManager.gBackgroundRegion, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is enabled before drawing each background sprite.
				pGLState.enableDither();
			}
		};
		attachChild(back);

		// Sky Background hidden layer at background sprite
		back2 = new Sprite(400, 300, resourcesManager.gBackground2Region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		// Fully transparent at the start, while still attached above the main sky sprite.
		back2.setAlpha(0);
		attachChild(back2);

		// moon sprite
		int randomNumberMoon = (r.nextInt(4) + 1);
		float xMoon;
		float yMoon = 380;

		if (randomNumberMoon == 1) {
			xMoon = 200;
		} else if (randomNumberMoon == 2) {
			xMoon = 300;
		} else if (randomNumberMoon == 3) {
			xMoon = 700;
		} else {
			xMoon = 600;
		}
		moon = new Sprite(xMoon, yMoon, resourcesManager.gMoonRegion, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};

		attachChild(moon);

	}

	// creates cloud images with random coordinates
	private void createCloud() {

		// creating cloud at a random x coordinate, restarted from the right once it reaches x = -100
		cloudX = r.nextInt(1001) - 50;

		cloud = new AnimatedSprite(cloudX, 490, resourcesManager.gCloudRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// The check is queued on the update thread instead of running inline. Registering
				// the modifier therefore happens outside this entity's own update pass.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {

						if (started) {
							// Restarts only when x is exactly -100, the end point of the cloud's
							// own MoveModifier. The starting x is in -50..950, so an untouched
							// cloud does not match until a move has carried it there.
							if (cloud.getX() == -100) {
								// Picks a new height of 430..500 for each pass. The field is
								// shared by all eight clouds, but each runnable reads it right
								// after writing it.
								randomNumberCloudY = r.nextInt(71) + 430;
								int cloudTime = 30;

								cloud.setCurrentTileIndex(0);
								cloud.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY,
										-100, randomNumberCloudY));
							}
						}

					}

				});

				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		cloud.setCurrentTileIndex(0);

		// creating cloud at a random x coordinate
		cloudX = r.nextInt(1001) - 50;

		// Each cloud gets its own copy of the tiled region, so setting a tile index on one cloud
		// does not change the others.
		cloud2 = new AnimatedSprite(cloudX, 480, resourcesManager.gCloudRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {

						if (started) {
							if (cloud2.getX() == -100) {
								randomNumberCloudY = r.nextInt(81) + 400;
								int cloudTime = 40;

								cloud2.setCurrentTileIndex(1);
								cloud2.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY,
										-100, randomNumberCloudY));
							}
						}

					}

				});

				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		cloud2.setCurrentTileIndex(1);

		// creating cloud at a random x coordinate
		cloudX = r.nextInt(1001) - 50;

		cloud3 = new AnimatedSprite(cloudX, 470, resourcesManager.gCloudRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {

						if (started) {
							if (cloud3.getX() == -100) {
								randomNumberCloudY = r.nextInt(66) + 380;
								int cloudTime = 50;

								cloud3.setCurrentTileIndex(2);
								cloud3.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY,
										-100, randomNumberCloudY));
							}
						}

					}

				});

				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		cloud3.setCurrentTileIndex(2);

		// creating cloud at a random x coordinate
		cloudX = r.nextInt(1001) - 50;

		cloud4 = new AnimatedSprite(cloudX, 440, resourcesManager.gCloudRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {

						if (started) {
							if (cloud4.getX() == -100) {
								randomNumberCloudY = r.nextInt(66) + 365;
								int cloudTime = 60;

								cloud4.setCurrentTileIndex(3);
								cloud4.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY,
										-100, randomNumberCloudY));
							}
						}

					}

				});

				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		cloud4.setCurrentTileIndex(3);

		// creating cloud at a random x coordinate
		cloudX = r.nextInt(1001) - 50;

		cloud5 = new AnimatedSprite(cloudX, 410, resourcesManager.gCloudRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {

						if (started) {
							if (cloud5.getX() == -100) {
								randomNumberCloudY = r.nextInt(101) + 330;
								int cloudTime = 70;

								cloud5.setCurrentTileIndex(4);
								cloud5.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY,
										-100, randomNumberCloudY));
							}
						}

					}

				});

				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		cloud5.setCurrentTileIndex(4);

		// creating cloud at a random x coordinate
		cloudX = r.nextInt(1001) - 50;

		cloud6 = new AnimatedSprite(cloudX, 380, resourcesManager.gCloudRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {

						if (started) {
							if (cloud6.getX() == -100) {
								randomNumberCloudY = r.nextInt(101) + 330;
								int cloudTime = 80;

								cloud6.setCurrentTileIndex(5);
								cloud6.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY,
										-100, randomNumberCloudY));
							}
						}

					}

				});

				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		cloud6.setCurrentTileIndex(5);

		// creating cloud at a random x coordinate
		cloudX = r.nextInt(1001) - 50;

		cloud7 = new AnimatedSprite(cloudX, 310, resourcesManager.gCloudRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {

						if (started) {
							if (cloud7.getX() == -100) {
								randomNumberCloudY = r.nextInt(81) + 300;
								int cloudTime = 90;

								cloud7.setCurrentTileIndex(6);
								cloud7.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY,
										-100, randomNumberCloudY));
							}
						}

					}

				});

				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		cloud7.setCurrentTileIndex(6);

		// creating cloud at a random x coordinate
		cloudX = r.nextInt(1001) - 50;

		cloud8 = new AnimatedSprite(cloudX, 330, resourcesManager.gCloudRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {

						if (started) {
							if (cloud8.getX() == -100) {
								randomNumberCloudY = r.nextInt(81) + 300;
								int cloudTime = 100;

								cloud8.setCurrentTileIndex(7);
								cloud8.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY,
										-100, randomNumberCloudY));
							}
						}

					}

				});

				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		cloud8.setCurrentTileIndex(7);

		// Culling skips drawing clouds while they are outside the camera.
		cloud.setCullingEnabled(true);
		cloud2.setCullingEnabled(true);
		cloud3.setCullingEnabled(true);
		cloud4.setCullingEnabled(true);
		cloud5.setCullingEnabled(true);
		cloud6.setCullingEnabled(true);
		cloud7.setCullingEnabled(true);
		cloud8.setCullingEnabled(true);

		// Attach order sets draw order. cloud8 goes first and is drawn underneath, and cloud is
		// attached last and drawn on top.
		attachChild(cloud8);
		attachChild(cloud7);
		attachChild(cloud6);
		attachChild(cloud5);
		attachChild(cloud4);
		attachChild(cloud3);
		attachChild(cloud2);
		attachChild(cloud);

	}

	// creating hidden +1 texts and collect explosions
	private void createPlus1() {

		// The long initial string reserves room for longer text later. setText then shows "+1".
		plus1Red = new Text(-400, 350, resourcesManager.fPlus1Red, "0000000000000000000000000", vbom);
		plus1Red.setText("+1");
		plus1Red.setVisible(false);
		plus1Red.setCullingEnabled(true);
		attachChild(plus1Red);

		// Like plus1Red, this starts hidden and off screen at x = -500 until shown.
		plus1Blue = new Text(-500, 350, resourcesManager.fPlus1Blue, "0000000000000000000000000", vbom);
		plus1Blue.setText("+1");
		plus1Blue.setVisible(false);
		plus1Blue.setCullingEnabled(true);
		attachChild(plus1Blue);

		// Every collect explosion gets its own region copy and waits off screen at (-100, -200).
		collectDoubleExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion
				.deepCopy(), 1, vbom);

		collectDoubleExplosion.setCullingEnabled(true);
		attachChild(collectDoubleExplosion);

		collectDestroyExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion
				.deepCopy(), 1, vbom);

		collectDestroyExplosion.setCullingEnabled(true);
		attachChild(collectDestroyExplosion);

		collectMagnetExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion
				.deepCopy(), 1, vbom);

		collectMagnetExplosion.setCullingEnabled(true);
		attachChild(collectMagnetExplosion);

		collectFuelExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1,
				vbom);

		collectFuelExplosion.setCullingEnabled(true);
		attachChild(collectFuelExplosion);

		collectSpeedExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1,
				vbom);

		collectSpeedExplosion.setCullingEnabled(true);
		attachChild(collectSpeedExplosion);

		collectHealthExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(),
				1, vbom);

		collectHealthExplosion.setCullingEnabled(true);
		attachChild(collectHealthExplosion);

	}

	private void createTapText() {

		// isLangTr selects the Turkish prompt, and any other value falls back to English.
		if (isLangTr) {
			tap = new Text(400, 300, resourcesManager.fShipName, "U\u00e7mak i\u00e7in Ekrana Dokun!", vbom);

		} else {
			tap = new Text(400, 300, resourcesManager.fShipName, "Touch to Fly!", vbom);
		}

		// Loops a pulse that scales from 1 to 1.1 and back, one second each way.
		tap.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 1, 1.1f),
				new ScaleModifier(1, 1.1f, 1))));
		tap.setCullingEnabled(true);
		attachChild(tap);

	}

	// creating coin text in hud
	private void createCoinText() {

		// The placeholder reserves space for up to 25 characters of coin count before the real
		// value is set.
		coinText = new Text(760, 409, resourcesManager.fGCoin, "0000000000000000000000000", vbom);
		coinText.setText("0");
		hud.attachChild(coinText);
		// Centers the text on x = 765. This works only after setText, because the width depends on
		// the current string.
		coinText.setPosition((765 - (coinText.getWidth() / 2)), 409);
		coinTextIcon = new AnimatedSprite(780, 410, resourcesManager.gCoinTextIconRegion, vbom);
		hud.attachChild(coinTextIcon);

	}

	// creating distance text in hud
	private void createDistanceText() {

		timeTextMili = new Text(755, 433, resourcesManager.fGDistance, "0000000000000000000", vbom);
		timeTextMili.setText("0");
		hud.attachChild(timeTextMili);
		// Same centering on x = 765, done after setText so the measured width matches "0".
		timeTextMili.setPosition((765 - (timeTextMili.getWidth() / 2)), 433);
		distanceM = new AnimatedSprite(780, 431, resourcesManager.gDistanceMRegion, vbom);
		hud.attachChild(distanceM);

	}

	// creating progress bar in hud
	private void createBar() {
		bar = new Bar(80, 425, resourcesManager, vbom);
		hud.attachChild(bar);
	}

	// creating hearth in hud
	private void createHearth() {
		hearth = new Hearth(60, 395, resourcesManager.gHearthRegion, vbom);
		hud.attachChild(hearth);
	}

}
