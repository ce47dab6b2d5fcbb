package com.norlelin.heroesattack.scene;

import android.content.Intent;
import com.badlogic.gdx.physics.box2d.Body;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.BulletsPool;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.SceneManager;
import com.norlelin.heroesattack.object.Alien;
import com.norlelin.heroesattack.object.Bar;
import com.norlelin.heroesattack.object.Clock;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.CollectExplosion;
import com.norlelin.heroesattack.object.EnemyShip;
import com.norlelin.heroesattack.object.EnemyShip2;
import com.norlelin.heroesattack.object.EnemyShipBullet;
import com.norlelin.heroesattack.object.EnemyShipExplosion;
import com.norlelin.heroesattack.object.Gun;
import com.norlelin.heroesattack.object.Hearth;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.MissionComplete;
import com.norlelin.heroesattack.object.PUCollect;
import com.norlelin.heroesattack.object.PUPress;
import com.norlelin.heroesattack.object.Player;
import com.norlelin.heroesattack.object.Sign;
import com.norlelin.heroesattack.object.Smoke;
import com.google.android.gms.ads.InterstitialAd;
import com.vungle.publisher.VunglePub;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.color.Color;

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {
	private static int bulletRate=5;
	private static int activeMissile=1;
	int activeBullet;
	int activeStage;
	Sign sign;
	private Player player;
	AnimatedSprite playerShip, playerShip2;
	Smoke smoke, smoke2, smoke3, smoke4, smoke5, smoke6;
	Sprite spark, pBulletSprite;
	Rectangle cameraFollowsThis,coinTextIconScaleArea;
	final float grassTime = 6f, groundTime = 6f, mountainTime = 70f,
			frontMountainTime = 40f, frontFrontMountainTime = 25f;
	final int collectPercent = 4;
	float enemiesTime = 3.4954407f;
	float circlingSpeed = 2.5f;
	float coinsTime = 4.863222f, coinsTime2 = 3.586626f;
	AnimatedSprite cloud, cloud2, cloud3, cloud4, cloud5, cloud6, cloud7,
			cloud8, coinTextIcon, distanceM, grass, grass2;
	int cloudX;
	Sprite back, back2, back3, back4, back5, back6, mountain, mountain2,
			frontGround, frontGround2, moon, frontMountain, frontMountain2,
			frontFrontMountain, frontFrontMountain2;
	private PhysicsWorld physicsWorld;
	Shape wallDown;
	HUD hud;
	AnimatedSprite fireButton;
	public boolean timerMissileActive = false, timerCoinActive = false;
	float playerUpSpeed = 2f;
	private boolean timerPause;
	private Timer T;
	public static BulletsPool pPool;
	float pFrontGroundY = -8f, pFrontGroundY2 = -8f;
	Text coinText;
	private Text timeTextMili;
	int temp = 0;
	private Rectangle rectangleIn, dieRectangleIn;
	boolean isSoundMuted, isDestroyerUsed = false, isUsedHeath = false,
			deadFirst = false, rised = false;
	boolean isLangTr;
	public static int distance = 0, collectedCoins = 0, killedAliens = 0,
			destroyedAlienShip = 0;
	int timeOfRised = 0;
	Bar bar;
	AnimatedSprite warningMissile, warningMissile2, warningMissile3;
	EnemyShipBullet[] enemyBullets;
	EnemyShipBullet enemyBullet, enemyBullet2, enemyBullet3, enemyBullet4,
			enemyBulletClone, enemyBulletUFO, enemyBulletUFO2, enemyBulletUFO3,
			enemyBulletUFO4, enemyBulletUFO5;
	EnemyShipExplosion[] enemyExplosions;
	EnemyShipExplosion enemyExplosion, enemyExplosion2, enemyExplosion3,
			enemyExplosion4, enemyExplosionClone, enemyExplosionUFO,
			enemyExplosionUFO2, enemyExplosionUFO3, enemyExplosionUFO4,
			enemyExplosionUFO5;
	Gun missile, missile2, missile3;
	Gun gun, gun2, gun3;
	Coin[] coin, coin2, coin3, coin4;
	AnimatedSprite starExplosion, starExplosion2;
	boolean gunsActive = true;
	int minEnemyShipType = 1, maxEnemyShipType = 100, randomEnemyShipType = 0;
	boolean enemyShipAllActive = true;
	AnimatedSprite alienHead;
	Alien alien, alien2, alien3, alien4, alien5, alien6, alien7, alien8;
	EnemyShip enemyShip, enemyShip2, enemyShip3, enemyShip4, enemyShipClone,
			enemyShipUFO, enemyShipUFO2, enemyShipUFO3, enemyShipUFO4,
			enemyShipUFO5;
	EnemyShip2[] enemyShips;
	Missile fireMissile;
	Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
	AnimatedSprite bulletExplosion;
	Clock clockSpeed, clockMagnet, clockDouble;
	AnimatedSprite powerUpBigHealth, powerUpBigSpeed, powerUpPressVideo;
	AnimatedSprite powerUpBigDestroy = null;
	AnimatedSprite speed, missileExplosion, missileExplosion2,
			missileExplosion3;
	Text tap;
	Text plus1Red, plus1Blue;
	MoveModifier modifierUp, modifierDown;
	Queue<Sprite> bulletList = new ConcurrentLinkedQueue<Sprite>();
	PUCollect powerUpCollectSpeed, powerUpCollectDouble, powerUpCollectMagnet,
			powerUpCollectDestroy, powerUpCollectHealth, powerUpCollectFuel,
			powerUpCollectBullets;
	PUPress powerUpPressSpeed, powerUpPressDouble, powerUpPressMagnet,
			powerUpPressDestroy, powerUpPressHealth, powerUpPressFuel;
	boolean dead = false;
	boolean canBeginGame = false;
	boolean isMagneted = false, isDoubled = false, isMagneted2 = false,
			isDoubled2 = false, isSpeed = false;
	int coinCount = 0;
	private int time = 0;
	private int killedAliensCount = 0, destroyedAlienShipCount = 0;
	private boolean isBulletActive = true, isBulletDoubleActive = false,
			isBulletTripleActive = false, isBulletDownActive = false,
			isBulletUpActive = false, isBulletDownCrossActive = false,
			isBulletUpCrossActive = false;
	Text fuelLow;
	public InterstitialAd mInterstitialAd;
	VunglePub vunglePub = VunglePub.getInstance();
	CollectExplosion collectSpeedExplosion, collectMagnetExplosion,
			collectDoubleExplosion, collectDestroyExplosion,
			collectHealthExplosion, collectFuelExplosion;
	MissionComplete missionComplete;
	Hearth hearth;
	AnimatedSprite pist;
	Body pistBody;
	boolean started = false;
	AnimatedSprite flameOfPlayer;
	Random r;
	int randomNumber, randomNumberCloudY, randomNumberCoin, randomNumberCoinY,
			randomNumberConcept, randomNumberGrass, randomNumberMissile,
			randomNumberNight, randomNumberNightTime, randomNumberPUCollect,
			randomNumberPUCollectCome, randomNumberY;
	boolean flagTouch = false;

	@Override
	public void createScene() {

		hud = new HUD();
		camera.setHUD(hud);
		isLangTr = UserData.getInstance().isLangTr();
		isSoundMuted = UserData.getInstance().isSoundMuted();
		// The played count goes up by one each time this scene is created, including a restart
		// from the menu.
		UserData.getInstance().setPlayedCount(
				UserData.getInstance().getPlayedCount() + 1);
		UserData.getInstance().setWorld(2);
		activeBullet=UserData.getInstance().getShopBulletCases(0);
		// Each shop bullet case maps to one bulletRate: case 1 gives 15, 2 gives 11, 3 gives 8, 4
		// gives 5, and any other value, including 0, gives 2. The field is static, so the value
		// set here is shared by every GameScene3 instance.
		if (activeBullet==1) {
			bulletRate=15;
		}else if (activeBullet==2) {
			bulletRate=11;
		}else if (activeBullet==3) {
			bulletRate=8;
		}else if (activeBullet==4) {
			bulletRate=5;
		}else {
			bulletRate=2;
		}
		activeMissile=UserData.getInstance().getShopMissileCases(0);
		activeStage = UserData.getInstance().getStage();
		r = new Random();
		randomNumberConcept = UserData.getInstance()
				.getConceptsOfGamesceneConceptAndGrass(0);
		randomNumberGrass = UserData.getInstance()
				.getConceptsOfGamesceneConceptAndGrass(1);
		createBackgroundAndMoon();
		createMountain();
		createFrontMountain();
		createFrontOfFrontMountain();
		createCloud();
		createGrass();
		createFrontGround();
		createSign();

		createAlien();
		/* Enemy Ship */
		createEnemyShip();
		createEnemyShipClone();
		createEnemyShip2();
		createEnemyShip3();
		createEnemyShip4();
		createEnemyShipUFO();
		createEnemyShipUFO2();
		createEnemyShipUFO3();
		createEnemyShipUFO4();
		createEnemyShipUFO5();
		// These three arrays must be sized before createEnemyShips() runs, because that method
		// fills them.
		enemyShips = new EnemyShip2[10];
		enemyExplosions = new EnemyShipExplosion[10];
		enemyBullets = new EnemyShipBullet[10];
		createEnemyShips();
		// coin4 is allocated before createCoinsWhenEnemyShipExploit2() for the same reason.
		coin4 = new Coin[40];
		createCoinsWhenEnemyShipExploit2();

		setOnSceneTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);
		// The physics world is created before the wall and the player so that both have a world to
		// register bodies in.
		createPhysics();
		createWall();
		createMissileExpInitiliaze();
		createMissile();
		createMissile2();
		createSmoke();
		createPlayer();
		createSpark();
		createBulletExpInitialize();
		createBullets();
		createPUBigSpeed();
		createCoinText();
		createDistanceText();
		createBar();
		createHearth();
		createPUCollect();
		createEnemiesAsGunsAndMissiles();
		createWarningMissileInitiliaze();

		// coin and coin3 must exist before createCoins(), and coin2 before
		// createCoinsWhenEnemyShipExploit().
		coin = new Coin[25];
		coin3 = new Coin[10];
		createCoins();
		coin2 = new Coin[40];
		createCoinsWhenEnemyShipExploit();
		createPist();
		timerTime();
		createFuelLow();
		createCoinExpInitiliaze();
		createPlus1();
		createPUPress();

		if (UserData.getInstance().isMusicMuted()) {
			resourcesManager.backgroundGameMusic.setVolume(0.0f);
			resourcesManager.backgroundGameMusic.pause();
			resourcesManager.backgroundGameMusic.setLooping(true);
		} else {
			resourcesManager.backgroundGameMusic.setVolume(0.4f);
			resourcesManager.backgroundGameMusic.seekTo(0);
			resourcesManager.backgroundGameMusic.play();
			resourcesManager.backgroundGameMusic.setLooping(true);
		}
		resourcesManager.starCollectSound.setVolume(0.3f);
		vunglePub = VunglePub.getInstance();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				vunglePub.init(activity, "YOUR_VUNGLE_APP_ID");
			}
		});

		createCameraFollowThisEntity();
		createClock();
		createMissionComplete();
		dieTransitions();
		createTransitionsAndIn();
		createUpdateHandlerForAll();
		setOnSceneTouchListener(this);
		loadAdmobInterstitial();

	}

	@Override
	public void onBackKeyPressed() {
		transitionsOutToMenu();

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SCROLL3;
	}

	@Override
	public void disposeScene() {
		// Clearing the HUD and the chase entity and re-centering on 400,225, the middle of the
		// 800x450 view, stops the next scene from inheriting this scene's camera state.
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(400, 225);
		resourcesManager.backgroundGameMusic.setVolume(0.0f);
		resourcesManager.backgroundGameMusic.pause();
		resourcesManager.heliSound.pause();

		// After cancel() a java.util.Timer takes no new tasks, so a fresh Timer is needed if this
		// scene is shown again.
		T.cancel();
	}

	@Override
	public void onPauseScene() {
		timerPause = true;
		resourcesManager.backgroundMusic.pause();
		resourcesManager.backgroundGameMusic.pause();
		resourcesManager.heliSound.pause();
		resourcesManager.missileSound.setVolume(0f);
		vunglePub.onPause();
	}

	@Override
	public void onResumeScene() {
		if (!isSoundMuted) {
			resourcesManager.backgroundGameMusic.resume();
			resourcesManager.heliSound.resume();
			resourcesManager.missileSound.setVolume(1f);
		}
		vunglePub.onResume();

	}

	@Override
	public void onDestroyScene() {

	}

	@Override
	public boolean onResultScene(int requestCode, int resultCode, Intent data) {
		return false;
	}

	private void createTransitionsAndIn() {
		// This rectangle covers the whole 800x450 view and starts opaque black, so the scene fades
		// in from black.
		rectangleIn = new Rectangle(400, 225, 800, 450, vbom);
		rectangleIn.setColor(0, 0, 0);
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(
				new ColorModifier(0.5f, Color.BLACK, Color.TRANSPARENT),
				new AlphaModifier(0.5f, 1, 0)) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				// This runs only when the 0.5 s fade-in ends, so the coin counter reset and the
				// player ship appear after the screen is visible.
				hideAdmobBanner();
				coinCount = 0;
				coinText.setText(coinCount + "");
				// The position sets the text's center, so x = 765 - width/2 keeps its right edge
				// at 765. A text 40 wide is centered at 745.
				coinText.setPosition(
						765 - (coinText.getWidth() / 2),
						409);
				createPlayerShip();
			}
		});

		rectangleIn.setCullingEnabled(true);
		hud.attachChild(rectangleIn);
		alienHead = new AnimatedSprite(400, 225,
				resourcesManager.gAlienHeadRegion, vbom);
		alienHead.setCullingEnabled(true);
		// The alien head is a child of the fade rectangle, so it shares its position, and it gets
		// its own alpha fade to match.
		rectangleIn.attachChild(alienHead);
		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 1, 0));

	}

	private void transitionsOut() {
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(
				new ColorModifier(0.5f, Color.TRANSPARENT, Color.BLACK),
				new AlphaModifier(0.5f, 0, 1)) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				// The run's counters are copied into static fields before the complete scene
				// loads, so the results outlive this scene instance.
				distance = time;
				collectedCoins = coinCount;
				killedAliens = killedAliensCount;
				destroyedAlienShip = destroyedAlienShipCount;
				resourcesManager.backgroundGameMusic.pause();
				showAdmobBanner();
				SceneManager.getInstance().loadComplete3Scene(engine);
			}
		});
		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));

	}

	private void transitionsOutToMenu() {
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(
				new ColorModifier(0.1f, Color.TRANSPARENT, Color.BLACK),
				new AlphaModifier(0.1f, 0, 1)) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				resourcesManager.heliSound.stop();
				// timerPause is set before leaving so the timer's ticks can check it and skip work
				// while the menu loads.
				timerPause = true;
				resourcesManager.backgroundGameMusic.pause();
				showAdmobBanner();
				SceneManager.getInstance().loadMenuSceneFromScroll3(engine);
			}
		});
		alienHead.registerEntityModifier(new AlphaModifier(0.1f, 0, 1));

	}

	private void dieTransitions() {

		// The white overlay starts fully transparent and stays hidden until something changes its
		// alpha.
		dieRectangleIn = new Rectangle(400, 225, 800, 450, vbom);
		dieRectangleIn.setColor(255, 255, 255);
		dieRectangleIn.setAlpha(0);
		dieRectangleIn.setCullingEnabled(true);
		hud.attachChild(dieRectangleIn);

	}

	public void createBullets() {
		// The pool gets a deep copy of the bullet region instead of sharing the region itself.
		pPool = new BulletsPool(resourcesManager.gBulletRegion.deepCopy());
		bulletList = new LinkedList<Sprite>();
	}

	public void shootBullet() {

		final Sprite bullet = pPool.obtainPoolItem();
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);
		// A pooled sprite may still be attached from an earlier shot. AndEngine refuses to attach
		// an entity that already has a parent, so it is detached first.
		bullet.detachSelf();
		// The bullet starts 15 px ahead of the player and moves 1000 px right in 2 s, which is 500
		// px/s.
		bullet.registerEntityModifier(new MoveModifier(2,
				bullet.getX(),
				bullet.getY(),
				bullet.getX()
						+ 1000, bullet.getY()));
		this.attachChild(bullet);
		// Every fired bullet is kept in bulletList so that later code can find the live bullets.
		bulletList.add(bullet);
	}

	public void shootBulletDown() {

		final Sprite bullet = pPool.obtainPoolItem();
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);
		bullet.setRotation(60f);
		bullet.detachSelf();
		// AndEngine's y axis points up, so -1000 moves the bullet down. The path is 500 by 1000,
		// about 1118 px, and over 2.24 s that is close to the 500 px/s of a straight shot.
		bullet.registerEntityModifier(new MoveModifier(2.24f, bullet.getX(),
				bullet.getY(), bullet.getX() + 500, bullet.getY() - 1000));
		this.attachChild(bullet);
		bulletList.add(bullet);
	}

	public void shootBulletUp() {

		final Sprite bullet = pPool.obtainPoolItem();
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);
		bullet.setRotation(-60f);
		bullet.detachSelf();
		// This mirrors shootBulletDown: -60 degree rotation and +1000 in y, at the same speed and
		// over the same time.
		bullet.registerEntityModifier(new MoveModifier(2.24f, bullet.getX(),
				bullet.getY(), bullet.getX() + 500, bullet.getY() + 1000));
		this.attachChild(bullet);
		bulletList.add(bullet);
	}
	

}
