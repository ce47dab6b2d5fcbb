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
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.norlelin.heroesattack.GameActivity;
import com.norlelin.heroesattack.manager.ResourcesManager;
import com.unity3d.ads.UnityAds;
import java.util.Iterator;
import java.util.TimerTask;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.ease.EaseQuintOut;

public class GameScene4 extends BaseScene implements IOnSceneTouchListener {

	private Rectangle rectangleIn;
	private boolean timerPause;
	// The run timer's state before the activity was paused, given back on resume.
	private boolean wasTimerPaused;
	private Rectangle dieRectangleIn;
	AnimatedSprite grass, grass2;
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	Sprite frontGround, frontGround2;
	final float grassTime = 6f;
	final float groundTime = 6f;
	final float mountainTime = 70f;
	final float frontMountainTime = 40f;
	final float frontFrontMountainTime = 25f;
	final int collectPercent = 4;
	private PhysicsWorld physicsWorld;
	boolean isSoundMuted;
	boolean isLangTr;
	public static int distance = 0; // 0
	public static int collectedCoins = 0; // 0
	public static int killedAliens = 0;
	public static int destroyedAlienShip = 0;
	private Text timeTextMili;
	VunglePub vunglePub = VunglePub.getInstance();
	Queue<Sprite> bulletList = new ConcurrentLinkedQueue<>();
	Rectangle cameraFollowsThis;
	AnimatedSprite alienHead;
	Sprite back, back2, back3, back4, back5, back6;
    //Variablen für die Bilder
	Sprite mountain, mountain2;
	Shape wallDown;
	Sprite moon;
	AnimatedSprite pist;
	Body pistBody;
	float pFrontGroundY = -8;
	float pFrontGroundY2 = -8;
	int temp = 0;
	boolean isDestroyerUsed = false, isUsedHeath = false;
	boolean deadFirst = false;

	HUD hud;
	// -------------------------------------------
	// VARIABLES
	// -------------------------------------------
	Random r;
	float playerUpSpeed = 2f;

	int randomNumber;
	int randomNumberY;
	int randomNumberMissile;
	int randomNumberGrass;
	int randomNumberCoin;
	int randomNumberCoinY;

	// Number for concepts.
	int randomNumberConcept;
	int randomNumberNight;
	int randomNumberNightTime;

	// Number for power ups.
	int randomNumberPUCollect;
	int randomNumberPUCollectCome;

	// Number for clouds.
	int randomNumberCloudY;
	AnimatedSprite cloud, cloud2, cloud3, cloud4, cloud5, cloud6, cloud7,
			cloud8;

	int cloudX;

	boolean rised = false;

	int timeOfRised = 0;

	// Smoke
	Smoke smoke, smoke2, smoke3, smoke4, smoke5, smoke6;
	// Missile Explosions.
	AnimatedSprite missileExplosion, missileExplosion2, missileExplosion3;

	Sprite frontMountain, frontMountain2;
	Sprite frontFrontMountain, frontFrontMountain2;

	Text tap;

	// AlienS
	Gun gun, gun2, gun3;
    // Def. of our gun/missile objects
	Gun missile, missile2, missile3;

	AnimatedSprite warningMissile, warningMissile2, warningMissile3;
	Alien alien, alien2, alien3, alien4, alien5, alien6, alien7, alien8;

	float enemiesTime = 3.4954407f;
	float circlingSpeed = 2.5f;

	// Missiles
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2, fireMissileTriple3;

	// Bullet and Explosions

	/* shoot bullet */
	public static BulletsPool pPool;
    // Tests all enemies vs. the bullets sprites
	Sprite pBulletSprite;
	AnimatedSprite bulletExplosion;
	AnimatedSprite starExplosion, starExplosion2;
	Sprite spark;
	boolean gunsActive = true;

	boolean flagTouch = false;

	int activeBullet;
	int activeStage;

	// Bar&Texts&Coins
	Text coinText;
	AnimatedSprite distanceM;
	Text fuelLow;
	Bar bar;
	AnimatedSprite coinTextIcon;
	Rectangle coinTextIconScaleArea;
	AnimatedSprite speed;

	// Powerups
	PUCollect powerUpCollectBullets, powerUpCollectFuel, powerUpCollectSpeed,
			powerUpCollectDouble, powerUpCollectMagnet, powerUpCollectHealth,
			powerUpCollectDestroy;

	PUPress powerUpPressSpeed, powerUpPressDouble, powerUpPressMagnet,
			powerUpPressHealth, powerUpPressFuel, powerUpPressDestroy;

	CollectExplosion collectSpeedExplosion, collectDoubleExplosion,
			collectMagnetExplosion, collectHealthExplosion,
			collectFuelExplosion, collectDestroyExplosion;

	AnimatedSprite powerUpPressVideo;
	AnimatedSprite powerUpBigHealth, powerUpBigSpeed;

	boolean isMagneted = false;
	boolean isDoubled = false;
	boolean isMagneted2 = false;
	boolean isDoubled2 = false;
	boolean isSpeed = false;

	MoveModifier modifierUp, modifierDown;

	// Flame Of Player
	AnimatedSprite flameOfPlayer;

	// Plus one texts
	Text plus1Blue, plus1Red;

	// Timer
	private Timer T;

	// Coins
	/**
	 * Pool of coin sprites that is reused for every formation. The largest pattern touches indexes
	 * 0 to 24, so the pool must hold at least 25 coins.
	 */
	Coin coin[], coin2[], coin3[], coin4[];

	// Players
	AnimatedSprite playerShip, playerShip2;
    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------
    // AnimatedSprite of our player
	/**
	 * The player is reset when the revive options finish their exit move and the scene is still
	 * dead; they leave the scene only while dead stays true.
	 */
	private Player player;
	AnimatedSprite fireButton;

	// Missions
	MissionComplete missionComplete;

	// Commands
	Hearth hearth;
	Clock clockSpeed, clockMagnet, clockDouble;
	Sign sign;

	// Enemy
	//Enemy ship die related objects
	EnemyShip enemyShip, enemyShip2, enemyShip3, enemyShip4, enemyShipClone;
	EnemyShip enemyShipUFO, enemyShipUFO2, enemyShipUFO3, enemyShipUFO4,
			enemyShipUFO5;
	EnemyShip2 enemyShips[];
	EnemyShipExplosion enemyExplosion, enemyExplosion2, enemyExplosion3,
			enemyExplosion4, enemyExplosionClone;
	EnemyShipExplosion enemyExplosionUFO, enemyExplosionUFO2,
			enemyExplosionUFO3, enemyExplosionUFO4, enemyExplosionUFO5;
	EnemyShipExplosion enemyExplosions[];
	EnemyShipBullet enemyBullet, enemyBullet2, enemyBullet3, enemyBullet4,
			enemyBulletClone;
	EnemyShipBullet enemyBulletUFO, enemyBulletUFO2, enemyBulletUFO3,
			enemyBulletUFO4, enemyBulletUFO5;
	EnemyShipBullet enemyBullets[];
	int minEnemyShipType = 1;
	int maxEnemyShipType = 100;
	int randomEnemyShipType = 0;
	boolean enemyShipAllActive = true;

	/**
	 * Duration, in seconds, of one pass for the patterns that travel 1600 units.
	 */
	/**
	 * Duration of one pass for the 5x5 grid pattern, which travels only 1180 units.
	 */
	float coinsTime = 4.863222f, coinsTime2 = 3.586626f;
	boolean canBeginGame = false;
    // ---------------------------------------------
    // VALUES
    // ---------------------------------------------
	boolean dead = false;
	AnimatedSprite powerUpBigDestroy;
	int coinCount = 0;
	private int time = 0;
	private int killedAliensCount = 0;
	//Enemy ships
	private int destroyedAlienShipCount = 0;

	private boolean isBulletActive = true;
	private boolean isBulletDoubleActive = false;
	private boolean isBulletTripleActive = false;
	private boolean isBulletDownActive = false;
	private boolean isBulletUpActive = false;
	private boolean isBulletDownCrossActive = false;
	private boolean isBulletUpCrossActive = false;
	public boolean timerMissileActive = false;
	public boolean timerCoinActive = false;

	private static int bulletRate = 5; // 5
	/**
	 * This value is static, so it is shared by every GameScene4 instance and keeps its value when
	 * the scene is created again.
	 */
	/**
	 * The static field is shared across scene instances and keeps its value when a new GameScene4
	 * is created; 1 selects the single missile.
	 */
	private static int activeMissile = 1; // 1

	public InterstitialAd mInterstitialAd;
	boolean started = false;

	@Override
	public void createScene() {
		hud = new HUD();
		camera.setHUD(hud);

		isLangTr = UserData.getInstance().isLangTr();
		isSoundMuted = UserData.getInstance().isSoundMuted();
		UserData.getInstance().setPlayedCount(
				UserData.getInstance().getPlayedCount() + 1);

		// This scene records world index 3 even though it is GameScene4; the index is zero-based
		// relative to the scene number.
		UserData.getInstance().setWorld(3);

		// A higher shop case gives a lower bulletRate: case 1 is 15, 2 is 11, 3 is 8, 4 is 5. Any
		// other value, including 0, gives 2. bulletRate is static, so it carries into the next
		// scene instance until reset here.
		activeBullet = UserData.getInstance().getShopBulletCases(0);
		if (activeBullet == 1) {
			bulletRate = 15;
		} else if (activeBullet == 2) {
			bulletRate = 11;
		} else if (activeBullet == 3) {
			bulletRate = 8;
		} else if (activeBullet == 4) {
			bulletRate = 5;
		} else {
			bulletRate = 2;
		}

		activeMissile = UserData.getInstance().getShopMissileCases(0);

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
		// These three arrays must share one length, 10, because createEnemyShips fills them with
		// matching indices.
		enemyShips = new EnemyShip2[10];
		enemyExplosions = new EnemyShipExplosion[10];
		enemyBullets = new EnemyShipBullet[10];
		createEnemyShips();

		// coin4 must exist before createCoinsWhenEnemyShipExploit2 fills it.
		coin4 = new Coin[40];
		createCoinsWhenEnemyShipExploit2();

		setOnSceneTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);

		// Physics is created after the scenery and enemies but before the walls, missiles and
		// player, which likely need physicsWorld to register bodies.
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

		// coin, coin3 and coin2 are sized here, before the methods that fill them run.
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

		// Looping is set on both branches, so a later resume loops either way. When muted, the
		// volume is zeroed and playback paused instead of stopped.
		if (UserData.getInstance().isMusicMuted()) {
			resourcesManager.backgroundGameMusic.setVolume(0f);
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
		// The Vungle SDK is initialised on the Android UI thread, not on the engine's update
		// thread.
		activity.runOnUiThread(new Runnable() {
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

		// This repeats the listener registration from earlier in createScene; the same instance is
		// set again.
		setOnSceneTouchListener(this);

		loadAdmobInterstitial();

	}

	@Override
	public void onBackKeyPressed() {
		transitionsOutToMenu();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SCROLL4;
	}

	@Override
	public void disposeScene() {

		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(400, 225);

		resourcesManager.backgroundGameMusic.setVolume(0);
		resourcesManager.backgroundGameMusic.pause();
		resourcesManager.heliSound.pause();

		// Cancelling the timer here stops its task from running on after the scene is disposed; T
		// is created by timerTime(), so disposeScene must only run after createScene has finished.
		T.cancel();

	}

	@Override
	public void onPauseScene() {
		wasTimerPaused = timerPause;
		timerPause = true;
		resourcesManager.backgroundMusic.pause();
		resourcesManager.backgroundGameMusic.pause();
		resourcesManager.heliSound.pause();
		resourcesManager.missileSound.setVolume(0);
		vunglePub.onPause();
	}

	@Override
	public void onResumeScene() {
		timerPause = wasTimerPaused;
		// Audio resumes only when sound is not muted. onPauseScene zeroes the missile volume, and
		// this is what restores it.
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

	// ======================================TRANSITIONS====SCENE
	private void createTransitionsAndIn() {

		// This is a full-screen 800x450 cover centred at (400, 225). It fades from black to clear
		// over 0.5 s to reveal the scene.
		rectangleIn = new Rectangle(400, 225, 800, 450, vbom);
		rectangleIn.setColor(0, 0, 0);
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(
				new ColorModifier(0.5f, Color.BLACK, Color.TRANSPARENT),
				new AlphaModifier(0.5f, 1f, 0)) {
			protected void onModifierFinished(IEntity item) {
				hideAdmobBanner();
				// The coin count is reset and redrawn when the fade-in ends, before the player
				// ship is created, so a run never starts showing old coins.
				coinCount = 0;

				coinText.setText(coinCount + "");
				// The text is placed by its centre; subtracting half its width keeps the right
				// edge at x = 765 as the digit count grows.
				coinText.setPosition(765 - coinText.getWidth() / 2, 409);
				createPlayerShip();
			}
		});
		rectangleIn.setCullingEnabled(true);
		hud.attachChild(rectangleIn);

		alienHead = new AnimatedSprite(400, 225,
				resourcesManager.gAlienHeadRegion, this.vbom);
		alienHead.setCullingEnabled(true);
		rectangleIn.attachChild(alienHead);

		// The head fades together with its parent cover so both vanish at the same time.
		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 1f, 0));
	}

	private void transitionsOut() {
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(
				new ColorModifier(0.5f, Color.TRANSPARENT, Color.BLACK),
				new AlphaModifier(0.5f, 0, 1)) {
			protected void onModifierFinished(IEntity item) {
				// The scene statics are copied only when the fade-out finishes, just before the
				// complete scene loads, so that scene reads this run's final values. Until then
				// they keep the previous run's values.
				distance = time;
				collectedCoins = coinCount;
				killedAliens = killedAliensCount;
				destroyedAlienShip = destroyedAlienShipCount;
				resourcesManager.backgroundGameMusic.pause();

				showAdmobBanner();
				SceneManager.getInstance()
						.loadComplete4Scene(engine);
			}
		});

		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
	}

	private void transitionsOutToMenu() {
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(
				new ColorModifier(0.1f, Color.TRANSPARENT, Color.BLACK),
				new AlphaModifier(0.1f, 0, 1)) {
			protected void onModifierFinished(IEntity item) {
				resourcesManager.heliSound.stop();
				// Setting timerPause stops the timer's work from going on while the menu scene
				// loads.
				timerPause = true;
				resourcesManager.backgroundGameMusic.pause();

				showAdmobBanner();
				SceneManager.getInstance()
						.loadMenuSceneFromScroll4(engine);
			}
		});

		alienHead.registerEntityModifier(new AlphaModifier(0.1f, 0, 1));
	}

	private void dieTransitions() {
		dieRectangleIn = new Rectangle(400, 225, 800, 450, vbom);
		// The die overlay starts fully transparent, so it covers the screen without being seen
		// until its alpha is raised.
		dieRectangleIn.setColor(255, 255, 255);
		dieRectangleIn.setAlpha(0f);

		dieRectangleIn.setCullingEnabled(true);
		hud.attachChild(dieRectangleIn);
	}

	// ===========================================BULLET===NEW

	public void createBullets() {

		pPool = new BulletsPool(resourcesManager.gBulletRegion.deepCopy());
		// This replaces the ConcurrentLinkedQueue set on the field with a plain LinkedList, so
		// every later add and remove on bulletList must happen on one thread.
		bulletList = new LinkedList();

	}

	public void shootBullet() {
		Sprite bullet = pPool.obtainPoolItem();
		// Bullets spawn 15 px ahead of the player's centre, at the same height.
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);
		// Pooled sprites may still be attached from an earlier shot; detaching first keeps
		// attachChild from failing on an entity that already has a parent.
		bullet.detachSelf();
		// The MoveModifier is built from getX and getY, so setPosition must come before it. The
		// move runs 1000 px to the right in 2 s, 500 px per second.
		bullet.registerEntityModifier(new MoveModifier(2f, bullet.getX(),
				bullet.getY(), bullet.getX() + 1000, bullet.getY()));

		this.attachChild(bullet);

		bulletList.add(bullet);
	}

	public void shootBulletDown() {
		Sprite bullet = pPool.obtainPoolItem();
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);
		bullet.setRotation(60);
		bullet.detachSelf();
		// Moves (+500, -1000) over 2.24 s. The path is about 1118 px long, so the speed is close
		// to the 500 px per second of the straight shot.
		bullet.registerEntityModifier(new MoveModifier(2.24f, bullet.getX(),
				bullet.getY(), bullet.getX() + 500, bullet.getY() - 1000));

		this.attachChild(bullet);

		bulletList.add(bullet);
	}

	public void shootBulletUp() {

		Sprite bullet = pPool.obtainPoolItem();
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);
		bullet.setRotation(-60);
		bullet.detachSelf();
		// This is the mirror of shootBulletDown: (+500, +1000) over 2.24 s, with the rotation
		// negated to match the upward path.
		bullet.registerEntityModifier(new MoveModifier(2.24f, bullet.getX(),
				bullet.getY(), bullet.getX() + 500, bullet.getY() + 1000));

		this.attachChild(bullet);

		bulletList.add(bullet);
	}


	/**
	 * Game scene. These members handle firing and removing bullets, the bullet hit
	 * explosion, the camera target, the background, the moon, the drifting clouds,
	 * the collect effects, and the HUD texts and bars.
	 */
	/* create bullet and shoot */
	
	public void shootBulletDownCross() {
		
		Sprite newBullets;
		newBullets = pPool.obtainPoolItem();
		
		newBullets.setPosition(player.getX() + 15, player.getY());
		newBullets.setVisible(true);
		newBullets.setRotation(45);
		// A pooled sprite may still have a parent from its last use. Detaching it first keeps the
		// attachChild below from finding it already attached.
		newBullets.detachSelf();

		// Moves 1500 px right and 1000 px down over 2.83 s, about 1803 px at roughly 637 px/s. The
		// straight shots cover 1000 px in 2 s, which is 500 px/s.
		newBullets.registerEntityModifier(new MoveModifier(2.83f, newBullets.getX(), newBullets.getY(), newBullets.getX() + 1500,  newBullets.getY() - 1000));	
		attachChild(newBullets);
		bulletList.add(newBullets);

	}

	public void shootBulletUpCross() {

		Sprite newBullets;
		newBullets = pPool.obtainPoolItem();
		
		newBullets.setPosition(player.getX() + 15, player.getY());
		newBullets.setVisible(true);
		newBullets.setRotation(-45);
		newBullets.detachSelf();

		// This mirrors shootBulletDownCross, but the end point is 1000 px up instead of down.
		newBullets.registerEntityModifier(new MoveModifier(2.83f, newBullets.getX(), newBullets.getY(), newBullets.getX() + 1500,  newBullets.getY() + 1000));	
		attachChild(newBullets);
		bulletList.add(newBullets);
		
	}

	public void shootBulletDouble() {

		Sprite newBullets;
		newBullets = pPool.obtainPoolItem();
		
		newBullets.setPosition(player.getX() + 15, player.getY());
		newBullets.setVisible(true);
		newBullets.detachSelf();

		// The start and end y are both offset by +15, so this shot flies level, 15 px above the
		// player's y.
		newBullets.registerEntityModifier(new MoveModifier(2f, newBullets.getX(), newBullets.getY() + 15, newBullets.getX() + 1000,  newBullets.getY() + 15));	
		attachChild(newBullets);
		bulletList.add(newBullets);
		
	}

	public void shootBulletTriple() {

		Sprite newBullets;
		newBullets = pPool.obtainPoolItem();
		
		newBullets.setPosition(player.getX() + 15, player.getY());
		newBullets.setVisible(true);
		newBullets.detachSelf();

		// This is the twin of shootBulletDouble, flying 15 px below the player's y.
		newBullets.registerEntityModifier(new MoveModifier(2f, newBullets.getX(), newBullets.getY() - 15, newBullets.getX() + 1000,  newBullets.getY() - 15));	
		attachChild(newBullets);
		bulletList.add(newBullets);
		
	}

	/**
	 * Returns to the pool only the bullets that are off camera. Bullets still on screen stay in
	 * bulletList.
	 */
	public void removeBullet() {
			
		// Locks on activity, so any other code that touches bulletList should hold the same lock.
		synchronized(activity){
			
			Iterator<Sprite> bullets = bulletList.iterator();
			Sprite _sprite;
			while(bullets.hasNext()){
				_sprite=bullets.next();
				if(_sprite.isCulled(ResourcesManager.getInstance().camera)){
					pPool.recyclePoolItem(_sprite);
					// The removal goes through the iterator, because removing from the queue
					// directly while looping over it would break the iteration.
					bullets.remove();
				}
			}
		}
		
	}

	/* creates bullets hit explosion */

	/**
	 * Plays the hit sound only when sound is not muted and the caller asks for it. The explosion
	 * is reused, and it is never created anew here.
	 */
	private void createBulletExp(Sprite hitSprite, boolean hitTypeSoundOn){	

		if(!isSoundMuted && hitTypeSoundOn)
			resourcesManager.bulletHitSound.play();
	    
    	// Clears the earlier move and animation first, so a new hit restarts the explosion instead
    	// of stacking on the old one.
    	bulletExplosion.clearEntityModifiers();
    	bulletExplosion.stopAnimation();
    	// The 18 durations match frames 5 to 22 inclusive. Changing either range means changing
    	// the array to the same length. Each frame lasts 25 ms, so one play takes 450 ms.
    	bulletExplosion.animate(new long[]{25,25,25,25,25,25,25,25,25,25,25,25,25,25,25,25,25,25}, 5, 22, false);
        // The duration scales with the distance to x = -175, so the explosion always moves at 1150
        // / enemiesTime px/s. For example, with enemiesTime 4 and a hit at x 400, the time is 4 *
        // 575 / 1150 = 2 s.
        bulletExplosion.registerEntityModifier(new MoveModifier(enemiesTime * (hitSprite.getX()+175) / 1150, hitSprite.getX(), hitSprite.getY(), -175, hitSprite.getY()));
	}

	/**
	 * Creates the single reused explosion off screen at (-100, -100). createBulletExp only moves
	 * and replays it.
	 */
	private void createBulletExpInitialize(){
		
		bulletExplosion = new AnimatedSprite(-100, -100, resourcesManager.gBulletExplosionRegion, vbom);
		attachChild(bulletExplosion);

		// The tint depends on activeBullet: values 2 and 4 share red, and any value outside 1 to 4
		// gets grey.
		if(activeBullet == 1 )
			bulletExplosion.setColor(1, 0.7f, 0);
	    else if(activeBullet == 2)
	    	bulletExplosion.setColor(1, 0, 0);
	    else if(activeBullet == 3)
	    	bulletExplosion.setColor(1, 1, 0);
	    else if(activeBullet == 4)
	    	bulletExplosion.setColor(1, 0, 0);
	    else
	    	bulletExplosion.setColor(0.5f, 0.5f, 0.5f);
		
	}

	/* camera follow this entity */

	/**
	 * The camera chases this hidden rectangle, so the view is moved by moving it and not the
	 * camera.
	 */
	private void createCameraFollowThisEntity(){
				
		cameraFollowsThis = new Rectangle(400, 225, 10, 10, vbom);
		cameraFollowsThis.setPosition(400, 225);
		camera.setChaseEntity(cameraFollowsThis);
		cameraFollowsThis.setVisible(false);
		attachChild(cameraFollowsThis);
		
	}

	/* create background and moon */

	private void createBackgroundAndMoon(){

		attachChild(back = new Sprite(400, 300, resourcesManager.gBackgroundRegion, vbom){
		    @Override
		    protected void preDraw(GLState pGLState, Camera pCamera) {
		            super.preDraw(pGLState, pCamera);
		            pGLState.enableDither();
		    }
		});
		
		back2 = new Sprite(400, 300, resourcesManager.gBackground2Region, vbom) {
		    @Override
		    protected void preDraw(GLState pGLState, Camera pCamera) {
		            super.preDraw(pGLState, pCamera);
		            pGLState.enableDither();
		    }
		};
		// Starts fully transparent, so only back shows until its alpha is raised.
		back2.setAlpha(0);
		attachChild(back2);
			
		// nextInt(4) + 1 gives a value from 1 to 4, and each value picks one of four fixed moon x
		// positions.
		int randomNumber = r.nextInt(4) + 1;
		int imageX, imageY;
		imageY = 380;
		if(randomNumber == 1 ) {
		    imageX = 200;
		} else if(randomNumber == 2) {
		    imageX = 300;
		} else if(randomNumber == 3) {
		    imageX = 700;
		} else {
		    imageX = 600;
		}
		
		attachChild(moon = new Sprite(imageX, imageY, resourcesManager.gMoonRegion, vbom){
		    @Override
		    protected void preDraw(GLState pGLState, Camera pCamera) {
		            super.preDraw(pGLState, pCamera);
		            pGLState.enableDither();
		    }
		});
		
	}

	/* create cloud's */

	private void createCloud(){
	    
	    // nextInt(1001) - 50 gives a start x from -50 to 950.
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud = new AnimatedSprite(cloudX, 490, resourcesManager.gCloudRegion, vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            // Posts a new check every frame. The check runs on the update thread in a later
	            // pass, not inside this call.
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    // A new pass starts only when x equals exactly -100, the end x of the
	                    // MoveModifier below. A cloud therefore restarts at x 1000 after each
	                    // finished crossing.
	                    if(cloud.getX() == -100){

	                    // Picks a y from 430 to 500 for the next pass.
	                    randomNumberCloudY = r.nextInt(501 - 430) + 430;
	                        int cloudTime = 30;
	                        
	                        // Resets the tile so the cloud keeps its own frame of the shared cloud
	                        // sheet.
	                        cloud.setCurrentTileIndex(0);    
	                   
	                        // Each pass crosses 1100 px in 30 s. The later clouds take 40 to 100
	                        // s, so they drift more slowly.
	                        cloud.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud.setCurrentTileIndex(0);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    // Uses a deep copy of the region so this cloud can show a different tile without changing
	    // cloud's tile.
	    cloud2 = new AnimatedSprite(cloudX, 480, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud2.getX() == -100){

	                    // Picks a y from 400 to 480.
	                    randomNumberCloudY = r.nextInt(481 - 400) + 400;
	                        int cloudTime = 40;
	                        
	                        cloud2.setCurrentTileIndex(1);    
	                    
	                        cloud2.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud2.setCurrentTileIndex(1);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud3 = new AnimatedSprite(cloudX, 470, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud3.getX() == -100){

	                    // Picks a y from 380 to 445.
	                    randomNumberCloudY = r.nextInt(446 - 380) + 380;
	                        int cloudTime = 50;
	                        
	                        cloud3.setCurrentTileIndex(2);   
	                    
	                        cloud3.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud3.setCurrentTileIndex(2);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud4 = new AnimatedSprite(cloudX, 440, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud4.getX() == -100){

	                    // Picks a y from 365 to 430.
	                    randomNumberCloudY = r.nextInt(431 - 365) + 365;
	                        int cloudTime = 60;
	                        
	                        cloud4.setCurrentTileIndex(3);    
	                    
	                        cloud4.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud4.setCurrentTileIndex(3);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud5 = new AnimatedSprite(cloudX, 410, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud5.getX() == -100){

	                    // Picks a y from 330 to 430.
	                    randomNumberCloudY = r.nextInt(431 - 330) + 330;
	                        int cloudTime = 70;
	                        
	                        cloud5.setCurrentTileIndex(4);    

	                        cloud5.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud5.setCurrentTileIndex(4);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud6 = new AnimatedSprite(cloudX, 380, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud6.getX() == -100){

	                    // Picks a y from 330 to 430.
	                    randomNumberCloudY = r.nextInt(431 - 330) + 330;
	                        int cloudTime = 80;
	                        
	                        cloud6.setCurrentTileIndex(5);    

	                        cloud6.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud6.setCurrentTileIndex(5);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud7 = new AnimatedSprite(cloudX, 310, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud7.getX() == -100){

	                    // Picks a y from 300 to 380.
	                    randomNumberCloudY = r.nextInt(381 - 300) + 300;
	                        int cloudTime = 90;
	                        
	                        cloud7.setCurrentTileIndex(6);    
	                    
	                        cloud7.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud7.setCurrentTileIndex(6);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud8 = new AnimatedSprite(cloudX, 330, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud8.getX() == -100){

	                    // Picks a y from 300 to 380.
	                    randomNumberCloudY = r.nextInt(381 - 300) + 300;
	                        int cloudTime = 100;
	                        
	                        cloud8.setCurrentTileIndex(7);  
	                    
	                        cloud8.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud8.setCurrentTileIndex(7);
	    
	    // Culling skips drawing whenever a cloud is outside the camera.
	    cloud.setCullingEnabled(true);
        cloud2.setCullingEnabled(true);
        cloud3.setCullingEnabled(true);
        cloud4.setCullingEnabled(true);
        cloud5.setCullingEnabled(true);
        cloud6.setCullingEnabled(true);
        cloud7.setCullingEnabled(true);
        cloud8.setCullingEnabled(true);
        
        // The attach order sets the draw order. cloud8, the slowest, is drawn first and lies
        // underneath, while cloud is drawn last, on top.
        attachChild(cloud8);
	    attachChild(cloud7);
	    attachChild(cloud6);
	    attachChild(cloud5);
	    attachChild(cloud4);
	    attachChild(cloud3);
	    attachChild(cloud2);
	    attachChild(cloud);
	    
	}

	/* create plus 1 and collect explosions objects */

	private void createPlus1(){

		/* plus 1 */

		plus1Red = new Text(-400, 350, resourcesManager.fPlus1Red, "0000000000000000000000000", vbom);
		plus1Red.setText("+1");
		plus1Red.setVisible(false);
		plus1Red.setCullingEnabled(true);
		attachChild(plus1Red);

		// Starts off screen and hidden at x -500, apart from plus1Red.
		plus1Blue = new Text(-500, 350, resourcesManager.fPlus1Blue, "0000000000000000000000000", vbom);
		plus1Blue.setText("+1");
		plus1Blue.setVisible(false);
		plus1Blue.setCullingEnabled(true);
		attachChild(plus1Blue);


		/* collect explosions */

		collectDoubleExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectDoubleExplosion.setCullingEnabled(true);
		attachChild(collectDoubleExplosion);

		collectDestroyExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectDestroyExplosion.setCullingEnabled(true);
		attachChild(collectDestroyExplosion);

		collectMagnetExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectMagnetExplosion.setCullingEnabled(true);
		attachChild(collectMagnetExplosion);

		collectFuelExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectFuelExplosion.setCullingEnabled(true);
		attachChild(collectFuelExplosion);

		collectSpeedExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectSpeedExplosion.setCullingEnabled(true);
		attachChild(collectSpeedExplosion);

		collectHealthExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectHealthExplosion.setCullingEnabled(true);
		attachChild(collectHealthExplosion);

	}

	/* create tap to touch move text */

	private void createTapText() {

		if(isLangTr)
			tap = new Text(400, 300, resourcesManager.fShipName, "Uçmak için Ekrana Dokun!", vbom);
		else
			tap = new Text(400, 300, resourcesManager.fShipName, "Touch to Fly!", vbom);
		// Pulses the scale between 1.0 and 1.1, and each full cycle lasts 2 s.
		tap.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 1.0f, 1.1f), new ScaleModifier(1.0f, 1.1f, 1.0f))));
    	tap.setCullingEnabled(true);
    	attachChild(tap);
		
	}

	/* create hud texts/bar/hearth object's */

	private void createCoinText() {
		
		// The placeholder allows a count of up to 25 characters.
		coinText = new Text(760, 409, resourcesManager.fGCoin, "0000000000000000000000000", vbom);
		coinText.setText("0");
		hud.attachChild(coinText);
		// The x is reset after setText, because the width is known only then. This centres the
		// text on x 765 beside the icon.
		coinText.setPosition((765 - coinText.getWidth()/2), 409);

		coinTextIcon = new AnimatedSprite(780, 410, resourcesManager.gCoinTextIconRegion, vbom);
		hud.attachChild(coinTextIcon);
		
	}

	private void createDistanceText(){

		// The placeholder allows up to 19 characters.
		timeTextMili = new Text(755, 433, resourcesManager.fGDistance, "0000000000000000000", vbom);
		timeTextMili.setText("0");
		hud.attachChild(timeTextMili);
		// Recentres on x 765 once the width of "0" is known, the same way as coinText.
		timeTextMili.setPosition((765 - timeTextMili.getWidth()/2), 433);

		distanceM = new AnimatedSprite(780, 431, resourcesManager.gDistanceMRegion, vbom);
		hud.attachChild(distanceM);

	}

	private void createBar(){
		
		// These HUD items are attached to hud, not to the scene, so they stay fixed while the
		// camera moves.
		bar = new Bar(80, 425, resourcesManager, vbom);
		hud.attachChild(bar);
		
	}

	private void createHearth(){
		
		hearth = new Hearth(60, 395, resourcesManager.gHearthRegion, vbom);
		hud.attachChild(hearth);
		
	}

	private void createFuelLow(){
		
		// The placeholder of 36 characters allows either language's message to fit.
		fuelLow = new Text(400, 325, resourcesManager.fFuelLow, "000000000000000000000000000000000000", vbom);
		if(isLangTr)
			fuelLow.setText("YAKIT AZ!");
		else
			fuelLow.setText("LOW FUEL!");
		// Starts hidden. The looping pulse keeps running, but nothing is drawn until the text is
		// made visible.
		fuelLow.setVisible(false);
		fuelLow.registerEntityModifier(new LoopEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 1.1f), new ScaleModifier(0.5f, 1.1f, 1.0f)), new AlphaModifier(0.5f, 0f, 0.6f), new AlphaModifier(0.5f, 0.6f, 0f))));
		fuelLow.setCullingEnabled(true);
		hud.attachChild(fuelLow);
		
	}

	// ---------------------------------------------
	// CREATE SCENE
	// ---------------------------------------------

	private void createGrass() {

		grass = new AnimatedSprite(496, 145,
				resourcesManager.gGrassRegion, vbom);
		attachChild(grass);

		grass2 = new AnimatedSprite(1478, 145,
				resourcesManager.gGrassRegion.deepCopy(), vbom);
		grass2.setFlippedHorizontal(true);
		attachChild(grass2);

		// The ground offset is chosen per concept and grass variant; every branch subtracts 13
		// from the base, e.g. concept 1 with grass 2 gives -28 + 13 = -15. This must run before
		// createFrontGround, which reads both fields.
		if (randomNumberConcept == 1) {
			if (randomNumberGrass == 1) {
				pFrontGroundY = -50 + 13;
				pFrontGroundY2 = -50 + 13;
			} else if (randomNumberGrass == 2) {
				pFrontGroundY = -28 + 13;
				pFrontGroundY2 = -28 + 13;
			} else {
				pFrontGroundY = -33 + 13;
				pFrontGroundY2 = -33 + 13;
			}
		} else if (randomNumberConcept == 2) {
			if (randomNumberGrass == 1) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else if (randomNumberGrass == 2) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			}
		} else if (randomNumberConcept == 3) {
			if (randomNumberGrass == 1) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else if (randomNumberGrass == 2) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else if (randomNumberGrass == 3) {
				pFrontGroundY = -33 + 13;
				pFrontGroundY2 = -33 + 13;
			} else {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			}
		} else if (randomNumberConcept == 4) {
			if (randomNumberGrass == 1) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			}
		} else {
			if (randomNumberGrass == 1) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else if (randomNumberGrass == 2) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else {
				pFrontGroundY = -33 + 13;
				pFrontGroundY2 = -33 + 13;
			}
		}

		// Grass and all mountain layers share one tint per concept, so a change to one palette
		// entry has to be matched in createMountain, createFrontMountain and
		// createFrontOfFrontMountain.
		if (randomNumberConcept == 1) {
			grass.setColor(0.047f, 0.553f, 0.576f);
			grass2.setColor(0.047f, 0.553f, 0.576f);
		} else if (randomNumberConcept == 2) {
			grass.setColor(0.663f, 0.224f, 0.263f);
			grass2.setColor(0.663f, 0.224f, 0.263f);
		} else if (randomNumberConcept == 3) {
			grass.setColor(0.526f, 0.420f, 0.827f);
			grass2.setColor(0.526f, 0.420f, 0.827f);
		} else if (randomNumberConcept == 4) {
			grass.setColor(0.157f, 0.525f, 0.757f);
			grass2.setColor(0.157f, 0.525f, 0.757f);
		} else {
			grass.setColor(0.825f, 0.443f, 0.478f);
			grass2.setColor(0.825f, 0.443f, 0.478f);
		}

	}

	public void createPist() {
		pist = new AnimatedSprite(75 + 75, 100,
				resourcesManager.gPistRegion, vbom);
		// Zero density, elasticity and friction. As a kinematic body it is moved by code, not by
		// gravity or contacts.
		final FixtureDef pistFixtureDef = PhysicsFactory.createFixtureDef(0.0f,
				0.0f, 0.0f);
		pistBody = PhysicsFactory.createBoxBody(physicsWorld, pist,
				BodyDef.BodyType.KinematicBody, pistFixtureDef);
		pistBody.setUserData("pist");
		// The connector copies position only, not rotation, so the sprite keeps its own angle.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(pist,
				pistBody, true, false));
		pist.setCullingEnabled(true);
		attachChild(pist);
	}

	public void createPlayerShip() {
		playerShip = new AnimatedSprite(135, 500,
				resourcesManager.gPlayerShipRegion, vbom);
		playerShip.setCullingEnabled(true);
		attachChild(playerShip);
		playerShip.setCurrentTileIndex(0);

		playerShip2 = new AnimatedSprite(125, 125,
				resourcesManager.gPlayerShipRegion.deepCopy(), vbom);
		playerShip2.setCullingEnabled(true);
		// Attached to playerShip, so (125, 125) is relative to the parent ship and it follows the
		// parent's move and scale.
		playerShip.attachChild(playerShip2);
		playerShip2.setCurrentTileIndex(1);
		playerShip2.setVisible(false);
		playerShip2.setAlpha(0);

		// Intro runs as a chain of modifier callbacks, each step registered only when the previous
		// one finishes: ship scales and drops to y 255 over 1.5 s, the second ship tile fades in,
		// the spark and alien fade in, then the player and missiles, then the ship leaves.
		// Reordering the nesting changes what is visible when play can start.
		playerShip.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(1.5f, 0.8f, 1.0f), new MoveModifier(1.5f,
						playerShip.getX(), playerShip.getY(),
						playerShip.getX(), 180 + 75) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						playerShip2.setVisible(true);
						playerShip2.registerEntityModifier(new AlphaModifier(
								0.5f, 0, 1) {
							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
								if (!isSoundMuted) {
									resourcesManager.playerAppearSound.play();
								}
								spark.registerEntityModifier(new ParallelEntityModifier(
										new ScaleModifier(0.5f, 0f, 1f),
										new AlphaModifier(0.5f, 0f, 1f)));
								alien.registerEntityModifier(new AlphaModifier(
										0.5f, 0, 1) {
									@Override
									protected void onModifierFinished(
											IEntity pItem) {
										super.onModifierFinished(pItem);
										player.registerEntityModifier(new AlphaModifier(
												0.5f, 0, 1));
										// Which missile sprites fade in depends on the static
										// activeMissile: 1 to 3 uses the single missile, 4 to 6
										// the first and third of the triple set, 7 to 9 all three.
										// Any other value fades in none, so those sprites stay at
										// whatever alpha they already have.
										if (activeMissile <= 3) {
											fireMissile
													.registerEntityModifier(new AlphaModifier(
															0.5f, 0, 1));
										} else if (activeMissile > 3
												&& activeMissile <= 6) {
											fireMissileTriple
													.registerEntityModifier(new AlphaModifier(
															0.5f, 0, 1));
											fireMissileTriple3
													.registerEntityModifier(new AlphaModifier(
															0.5f, 0, 1));
										} else if (activeMissile > 6
												&& activeMissile <= 9) {
											fireMissileTriple
													.registerEntityModifier(new AlphaModifier(
															0.5f, 0, 1));
											fireMissileTriple2
													.registerEntityModifier(new AlphaModifier(
															0.5f, 0, 1));
											fireMissileTriple3
													.registerEntityModifier(new AlphaModifier(
															0.5f, 0, 1));
										}

										playerShip2
												.registerEntityModifier(new AlphaModifier(
														0.5f, 1, 0) {
													@Override
													protected void onModifierFinished(
															IEntity pItem) {
														super.onModifierFinished(pItem);

														createTapText();
														// Set only after the ship has faded back out and the
														// tap text exists, so input before this point sees
														// canBeginGame false.
														canBeginGame = true;

														spark.registerEntityModifier(new ParallelEntityModifier(
																new ScaleModifier(
																		0.5f,
																		1f, 0f),
																new AlphaModifier(
																		0.5f,
																		1f, 0f)));

														playerShip
																.registerEntityModifier(new ParallelEntityModifier(
																		new ScaleModifier(
																				2.0f,
																				1.0f,
																				0.7f),
																		new MoveModifier(
																				2.0f,
																				playerShip
																						.getX(),
																				playerShip
																						.getY(),
																				playerShip
																						.getX(),
																				400 + 300)) {
																	@Override
																	protected void onModifierFinished(
																			IEntity pItem) {
																		super.onModifierFinished(pItem);
																		playerShip
																				.setVisible(false);
																		playerShip2
																				.setVisible(false);

																		// Updates stop here, before detaching, so no further
																		// modifiers run on the ships while the detach is
																		// still pending on the update thread.
																		playerShip
																				.setIgnoreUpdate(true);
																		playerShip2
																				.setIgnoreUpdate(true);
																		// Detach and dispose are deferred to the update
																		// thread because this callback runs inside an entity
																		// update, and removing entities from the tree during
																		// that pass is unsafe for the scene graph.
																		resourcesManager.activity
																				.runOnUpdateThread(new Runnable() {

																					@Override
																					public void run() {

																						playerShip
																								.detachSelf();
																						playerShip2
																								.detachSelf();
																						spark.detachSelf();

																						// The isDisposed checks keep a second dispose from
																						// throwing if these entities were already released
																						// elsewhere.
																						if (!playerShip
																								.isDisposed())
																							playerShip
																									.dispose();
																						if (!playerShip2
																								.isDisposed())
																							playerShip2
																									.dispose();
																						if (!spark
																								.isDisposed())
																							spark.dispose();

																					}
																				});
																	}
																});

													}
												});
									}
								});
							}
						});
					}
				}));

	}

	private void createMissionComplete() {
		missionComplete = new MissionComplete(400, 410 + 80,
				resourcesManager.gMissionCompleteRegion,
				resourcesManager.fMissions, vbom);
		missionComplete.setCullingEnabled(true);
		hud.attachChild(missionComplete);
	}

	private void createMountain() {
		// Three concept and grass pairs use the second mountain region with a base of 70 + 175 =
		// 245; all others use the first region at 60 + 175 = 235.
		if (randomNumberConcept == 1 && randomNumberGrass == 0
				|| randomNumberConcept == 3 && randomNumberGrass == 3
				|| randomNumberConcept == 0 && randomNumberGrass == 0) {
			mountain = new Sprite(496, 70 + (350 / 2),
					resourcesManager.gMountain2Region, vbom);
			attachChild(mountain);

			mountain2 = new Sprite(1478, 70 + (350 / 2),
					resourcesManager.gMountain2Region.deepCopy(), vbom);
			mountain2.setFlippedHorizontal(true);
			attachChild(mountain2);
		} else {
			mountain = new Sprite(496, 60 + (350 / 2),
					resourcesManager.gMountainRegion, vbom);
			attachChild(mountain);

			mountain2 = new Sprite(1478, 60 + (350 / 2),
					resourcesManager.gMountainRegion.deepCopy(), vbom);
			mountain2.setFlippedHorizontal(true);
			attachChild(mountain2);
		}

		mountain.setAlpha(0.5f);
		mountain2.setAlpha(0.5f);

		if (randomNumberConcept == 1) {

			mountain.setColor(0.047f, 0.553f, 0.576f);
			mountain2.setColor(0.047f, 0.553f, 0.576f);

		} else if (randomNumberConcept == 2) {

			mountain.setColor(0.663f, 0.224f, 0.263f);
			mountain2.setColor(0.663f, 0.224f, 0.263f);

		} else if (randomNumberConcept == 3) {

			mountain.setColor(0.526f, 0.420f, 0.827f);
			mountain2.setColor(0.526f, 0.420f, 0.827f);

		} else if (randomNumberConcept == 4) {

			mountain.setColor(0.157f, 0.525f, 0.757f);
			mountain2.setColor(0.157f, 0.525f, 0.757f);

		} else {

			mountain.setColor(0.825f, 0.443f, 0.478f);
			mountain2.setColor(0.825f, 0.443f, 0.478f);

		}
	}

	private void createFrontMountain() {
		frontMountain = new Sprite(496, 153,
				resourcesManager.gFrontMountainRegion, vbom);
		attachChild(frontMountain);

		frontMountain2 = new Sprite(1478, 153,
				resourcesManager.gFrontMountainRegion.deepCopy(), vbom);
		frontMountain2.setFlippedHorizontal(true);
		attachChild(frontMountain2);

		if (randomNumberConcept == 1) {

			frontMountain.setColor(0.047f, 0.553f, 0.576f);
			frontMountain2.setColor(0.047f, 0.553f, 0.576f);

		} else if (randomNumberConcept == 2) {

			frontMountain.setColor(0.663f, 0.224f, 0.263f);
			frontMountain2.setColor(0.663f, 0.224f, 0.263f);

		} else if (randomNumberConcept == 3) {

			frontMountain.setColor(0.526f, 0.420f, 0.827f);
			frontMountain2.setColor(0.526f, 0.420f, 0.827f);

		} else if (randomNumberConcept == 4) {

			frontMountain.setColor(0.157f, 0.525f, 0.757f);
			frontMountain2.setColor(0.157f, 0.525f, 0.757f);

		} else {

			frontMountain.setColor(0.825f, 0.443f, 0.478f);
			frontMountain2.setColor(0.825f, 0.443f, 0.478f);

		}

	}

	private void createFrontOfFrontMountain() {
		frontFrontMountain = new Sprite(496, 135,
				resourcesManager.gFrontFrontMountainRegion, vbom);
		attachChild(frontFrontMountain);

		frontFrontMountain2 = new Sprite(1478, 135,
				resourcesManager.gFrontFrontMountainRegion.deepCopy(), vbom);
		frontFrontMountain2.setFlippedHorizontal(true);
		attachChild(frontFrontMountain2);

		if (randomNumberConcept == 1) {

			frontFrontMountain.setColor(0.047f, 0.553f, 0.576f);
			frontFrontMountain2.setColor(0.047f, 0.553f, 0.576f);

		} else if (randomNumberConcept == 2) {

			frontFrontMountain.setColor(0.663f, 0.224f, 0.263f);
			frontFrontMountain2.setColor(0.663f, 0.224f, 0.263f);

		} else if (randomNumberConcept == 3) {

			frontFrontMountain.setColor(0.526f, 0.420f, 0.827f);
			frontFrontMountain2.setColor(0.526f, 0.420f, 0.827f);

		} else if (randomNumberConcept == 4) {

			frontFrontMountain.setColor(0.157f, 0.525f, 0.757f);
			frontFrontMountain2.setColor(0.157f, 0.525f, 0.757f);

		} else {

			frontFrontMountain.setColor(0.825f, 0.443f, 0.478f);
			frontFrontMountain2.setColor(0.825f, 0.443f, 0.478f);

		}
	}

	private void createFrontGround() {

		// Both ground sprites sit at x 496 because each is a child of its own grass sprite, so the
		// position is relative to that parent, not the scene. grass and grass2 must exist first.
		frontGround = new Sprite(496, pFrontGroundY,
				resourcesManager.gGroundRegion, vbom);
		grass.attachChild(frontGround);

		frontGround2 = new Sprite(496, pFrontGroundY2,
				resourcesManager.gGroundRegion.deepCopy(), vbom);
		frontGround2.setFlippedHorizontal(true);
		grass2.attachChild(frontGround2);

	}

	private void createSign() {
		sign = new Sign(400, 87 - 12, resourcesManager, vbom);
		sign.setCullingEnabled(true);
		attachChild(sign);
		// The sign itself lives in the scene, but its big text goes on the HUD, so the text does
		// not move with the camera.
		hud.attachChild(sign.getBigTextUp());
		hud.attachChild(sign.getBigTextDown());
	}

	private void createSpark() {
		// Placed at the centre of the player in the player's local space, so player must be
		// created before this method.
		spark = new Sprite(player.getWidth() / 2f, player.getHeight() / 2f,
				resourcesManager.gSparkRegion, vbom);
		player.attachChild(spark);
		// 10 seconds for 360 * 6 + 200 = 2360 degrees. It starts at scale and alpha 0, hidden
		// until the intro scales it in.
		spark.registerEntityModifier(new RotationModifier(10f, 0, 360 * 6 + 200));
		spark.setScale(0f);
		spark.setAlpha(0f);
	}

	private void createPhysics() {
		// Steps at a fixed 60 per second with gravity -12 on y, so everything in this world falls
		// toward lower y.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -12),
				false);
		registerUpdateHandler(physicsWorld);
	}

	public void createWall() {
		// Static bounds: a floor at y -12, a ceiling at 87 - 12 + 525 = 600, and side walls at x
		// -50 and 850, each 450 tall and centred at y 225. All carry the user data "ground".
		float x[] = { 400, 400, -50, 400 + 450 };
		float y[] = { -12, 87 - 12 + 525, 87 - 12 + 150, 87 - 12 + 150 };
		float width[] = { 900, 900, 1, 1};
		float height[] = { 1, 1, 450, 450};
		for (int iter = 0; iter < x.length; iter++) {
			Shape wall = new Rectangle(x[iter], y[iter], width[iter],
					height[iter], vbom);
			FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0.0f,
					0.0f, 0.0f);
			Body wallBody = PhysicsFactory.createBoxBody(physicsWorld, wall,
					BodyDef.BodyType.StaticBody, wallFixtureDef);
			wallBody.setUserData("ground");
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(wall,
					wallBody, true, false));
			// The walls are invisible through alpha 0 but stay attached.
			wall.setAlpha(0);
			wall.setColor(0, 0, 0);
			attachChild(wall);
		}

		// This strip has no physics body. It only overlaps a test each frame at y -10, just above
		// the floor at -12, so death comes from overlap, not contact.
		wallDown = new Rectangle(400, -10, 900, 4, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				super.onManagedUpdate(pSecondsElapsed);

				// The dead flag means die() runs only once even while the player keeps overlapping
				// the strip on later frames.
				if (player.collidesWith(this) && !dead) {
					die();

				}

			}
		};

		wallDown.setColor(0, 0, 0);
		attachChild(wallDown);

	}

	private void createPlayer() {
		final ITiledTextureRegion tempPlayer = ResourcesManager.getInstance().gPlayerRegion;
		// Starts at the same x as pist and at alpha 0. It stays hidden until the intro chain fades
		// it in.
		player = new Player(75 + 75, 87 + 76, tempPlayer, physicsWorld, vbom);
		attachChild(player);
		player.setAlpha(0);
	}

	/**
	 * Builds six smoke puffs that follow the player in a relay; each must exist before the
	 * previous one's update runs, because that update moves the next puff.
	 */
	private void createSmoke(){
		smoke = new Smoke(-98, -98, resourcesManager.gSmokeRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// The visibility and position changes are posted to the update thread, so they
				// take effect on a later tick, not during this entity's own update.
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Every puff hides while dead is set and shows again otherwise, whatever
						// its position.
						if(dead)
							smoke.setVisible(false);
						else
							smoke.setVisible(true);
					
						// A puff that has moved off to x <= -100 is sent back to the player, 10
						// above its y. The -98 start position is just inside this limit, so a new
						// puff waits for the chain instead of jumping to the player on its first
						// frame.
						if (smoke.getX() <= -100){
							smoke.move(player.getX(),player.getY() - 10);
						}
						
						// Tile 1 of this puff hands off to smoke2, which starts at the player's
						// current position. This chains the six puffs into a trail, so each puff's
						// frame timing sets the spacing of the next.
						if (smoke.getCurrentTileIndex() == 1){
							smoke2.move(player.getX(),player.getY() - 10);
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke.setVisible(false);
		smoke.setCullingEnabled(true);
		attachChild(smoke);
		
		// Each puff after the first gets a deepCopy of the region, so its animation frame is its
		// own and does not share state with the other puffs.
		smoke2 = new Smoke(-98, -98, resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if(dead)
							smoke2.setVisible(false);
						else
							smoke2.setVisible(true);
					
						if (smoke2.getX() <= -100){
							smoke2.move(player.getX(),player.getY() - 10);
						}
						
						if (smoke2.getCurrentTileIndex() == 1){
							smoke3.move(player.getX(),player.getY() - 10);
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke2.setVisible(false);
		smoke2.setCullingEnabled(true);
		attachChild(smoke2);
		
		smoke3 = new Smoke(-98, -98, resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if(dead)
							smoke3.setVisible(false);
						else
							smoke3.setVisible(true);
					
						if (smoke3.getX() <= -100){
							smoke3.move(player.getX(),player.getY() - 10);
						}
						
						if (smoke3.getCurrentTileIndex() == 1){
							smoke4.move(player.getX(),player.getY() - 10);
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke3.setVisible(false);
		smoke3.setCullingEnabled(true);
		attachChild(smoke3);
		
		smoke4 = new Smoke(-98, -98, resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if(dead)
							smoke4.setVisible(false);
						else
							smoke4.setVisible(true);
					
						if (smoke4.getX() <= -100){
							smoke4.move(player.getX(),player.getY() - 10);
						}
						
						if (smoke4.getCurrentTileIndex() == 1){
							smoke5.move(player.getX(),player.getY() - 10);
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke4.setVisible(false);
		smoke4.setCullingEnabled(true);
		attachChild(smoke4);
		
		smoke5 = new Smoke(-98, -98, resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if(dead)
							smoke5.setVisible(false);
						else
							smoke5.setVisible(true);
					
						if (smoke5.getX() <= -100){
							smoke5.move(player.getX(),player.getY() - 10);
						}
						
						if (smoke5.getCurrentTileIndex() == 1){
							smoke6.move(player.getX(),player.getY() - 10);
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke5.setVisible(false);
		smoke5.setCullingEnabled(true);
		attachChild(smoke5);
		
		smoke6 = new Smoke(-98, -98, resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if(dead)
							smoke6.setVisible(false);
						else
							smoke6.setVisible(true);
						
						// smoke6 ends the chain and moves no further puff, so it only re-seats
						// itself.
						if (smoke6.getX() <= -100){
							smoke6.move(player.getX(),player.getY() - 10);
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke6.setVisible(false);
		smoke6.setCullingEnabled(true);
		attachChild(smoke6);
	}

	/**
	 * Sets up the single fire missile. It starts transparent at (-100,-100) and is shown
	 * elsewhere.
	 */
	private void createMissile(){
		
		fireMissile = new Missile(-100, -100, resourcesManager.gFireMissileRegion,1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						// The missile trails the player, offset by half the player's height, only
						// while getActive2 is false; once it is true the missile is left to its
						// own motion.
						if (!fireMissile.getActive2()){
							fireMissile.followPlayer(player.getX(), player.getY() - (player.getHeight()/2));
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		fireMissile.setCullingEnabled(true);
		// activeMissile 1 to 3 uses this single missile. Above 3 it is never attached and its
		// updates are ignored, so it stays inactive.
		if (activeMissile <= 3){
			attachChild(fireMissile);
		}
		else{
			fireMissile.setIgnoreUpdate(true);
		}
		fireMissile.setAlpha(0);
	}

	/**
	 * Sets up the three-missile spread. How many of them are attached depends on activeMissile,
	 * and all three start transparent.
	 */
	private void createMissile2(){
		
		fireMissileTriple = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(),1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (!fireMissileTriple.getActive2()){
							fireMissileTriple.followPlayer(player.getX(), player.getY() - (player.getHeight()/2));
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissileTriple.setCullingEnabled(true);
		
		fireMissileTriple2 = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(),1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (!fireMissileTriple2.getActive2()){
							fireMissileTriple2.followPlayer(player.getX(), player.getY() - (player.getHeight()/2));
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissileTriple2.setCullingEnabled(true);
		
		fireMissileTriple3 = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(),1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (!fireMissileTriple3.getActive2()){
							fireMissileTriple3.followPlayer(player.getX(), player.getY() - (player.getHeight()/2));
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissileTriple3.setCullingEnabled(true);

		// activeMissile 4 to 6 attaches the outer two missiles, 7 to 9 attaches all three. Any
		// other value, including 1 to 3 and anything above 9, attaches none of them and ignores
		// their updates.
		if (activeMissile > 3 && activeMissile <= 6){
			attachChild(fireMissileTriple);
			attachChild(fireMissileTriple3);
			fireMissileTriple2.setIgnoreUpdate(true);
		}
		else if(activeMissile > 6 && activeMissile <= 9){
			attachChild(fireMissileTriple);
			attachChild(fireMissileTriple2);
			attachChild(fireMissileTriple3);
		}
		else{
			fireMissileTriple.setIgnoreUpdate(true);
			fireMissileTriple2.setIgnoreUpdate(true);
			fireMissileTriple3.setIgnoreUpdate(true);
			
		}
		fireMissileTriple.setAlpha(0);
		fireMissileTriple2.setAlpha(0);
		fireMissileTriple3.setAlpha(0);
	}

	/**
	 * Plays an explosion at the target and lets it drift left like the enemies. type 1 and 2 pick
	 * their own sprite, and any other value uses the third. The hit sound plays only when it is
	 * asked for and sound is not muted.
	 */
	private void createMissileExp(Sprite target,boolean hitTypeSoundOn,int type){
		
		if(!isSoundMuted && hitTypeSoundOn){
			resourcesManager.bulletHitSound.play();
		}
		
		
		if (type == 1){
			// Clears any earlier drift and animation first, so a sprite reused while still playing
			// restarts from the target position.
			missileExplosion.clearEntityModifiers();
			missileExplosion.stopAnimation();
			missileExplosion.setVisible(true);
			// Plays frames 0 to 4 once, 50 ms each (250 ms in all), then hides the sprite. The
			// drift modifier keeps running on the hidden sprite.
			missileExplosion.animate(new long[]{50,50,50,50,50},0,4,false,new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(
						AnimatedSprite pAnimatedSprite,
						int pInitialLoopCount) {
				}
				
				@Override
				public void onAnimationLoopFinished(
						AnimatedSprite pAnimatedSprite,
						int pRemainingLoopCount, int pInitialLoopCount) {
				}
				
				@Override
				public void onAnimationFrameChanged(
						AnimatedSprite pAnimatedSprite,
						int pOldFrameIndex, int pNewFrameIndex) {
				}
				
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
					pAnimatedSprite.setVisible(false);
				}
			});
			
			// Scales the move duration so the explosion drifts left at the same speed as enemies
			// that take enemiesTime to cross from x=1325 to x=-175 (1150 units). Example:
			// enemiesTime 4 and target x 400 gives 4*575/1150 = 2 seconds to reach -175.
			missileExplosion.registerEntityModifier(new MoveModifier((enemiesTime * (target.getX() + 175)/ (1325 - 175)),target.getX(),target.getY(),-175,target.getY()));
		}
		else if(type == 2)
		{
			missileExplosion2.clearEntityModifiers();
			missileExplosion2.stopAnimation();
			missileExplosion2.setVisible(true);
			missileExplosion2.animate(new long[]{50,50,50,50,50},0,4,false,new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(
						AnimatedSprite pAnimatedSprite,
						int pInitialLoopCount) {
				}
				
				@Override
				public void onAnimationLoopFinished(
						AnimatedSprite pAnimatedSprite,
						int pRemainingLoopCount, int pInitialLoopCount) {
				}
				
				@Override
				public void onAnimationFrameChanged(
						AnimatedSprite pAnimatedSprite,
						int pOldFrameIndex, int pNewFrameIndex) {
				}
				
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
					pAnimatedSprite.setVisible(false);
				}
			});
			
			missileExplosion2.registerEntityModifier(new MoveModifier((enemiesTime * (target.getX() + 175)/ (1325 - 175)),target.getX(),target.getY(),-175,target.getY()));
		}
		else{
			missileExplosion3.clearEntityModifiers();
			missileExplosion3.stopAnimation();
			missileExplosion3.setVisible(true);
			missileExplosion3.animate(new long[]{50,50,50,50,50},0,4,false,new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(
						AnimatedSprite pAnimatedSprite,
						int pInitialLoopCount) {
				}
				
				@Override
				public void onAnimationLoopFinished(
						AnimatedSprite pAnimatedSprite,
						int pRemainingLoopCount, int pInitialLoopCount) {
				}
				
				@Override
				public void onAnimationFrameChanged(
						AnimatedSprite pAnimatedSprite,
						int pOldFrameIndex, int pNewFrameIndex) {
				}
				
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
					pAnimatedSprite.setVisible(false);
				}
			});
			
			missileExplosion3.registerEntityModifier(new MoveModifier((enemiesTime * (target.getX() + 175)/ (1325 - 175)),target.getX(),target.getY(),-175,target.getY()));

		}
	}

	/**
	 * Creates the three explosion sprites off screen at (-200,-200). createMissileExp relies on
	 * them already existing.
	 */
	private void createMissileExpInitiliaze(){
		missileExplosion = new AnimatedSprite (-200,-200, resourcesManager.gMissileExplosionRegion, vbom);
		missileExplosion.setCullingEnabled(true);
		attachChild(missileExplosion);
		
		missileExplosion2 = new AnimatedSprite (-200,-200, resourcesManager.gMissileExplosionRegion.deepCopy(), vbom);
		missileExplosion2.setCullingEnabled(true);
		attachChild(missileExplosion2);
		
		missileExplosion3 = new AnimatedSprite (-200,-200, resourcesManager.gMissileExplosionRegion.deepCopy(), vbom);
		missileExplosion3.setCullingEnabled(true);
		attachChild(missileExplosion3);
	}

	/**
	 * Level scene with eight aliens that fly in from the right and are re-sent once they leave on the
	 * left. Each alien checks for hits from bullets, the single missile, the three triple missiles and
	 * the big-destroy power-up.
	 */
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

	/**
	 * Scene whose hazards are three guns and three missiles; each checks its own collisions on the
	 * update thread and parks itself off-screen when done.
	 */
    /**
     * Builds the six hazard sprites. Every one starts parked at x = -175, which the per-frame
     * check treats as "off-screen", so none of them update until a spawn method moves them and
     * clears the ignore flag.
     */
    private void createEnemiesAsGunsAndMissiles() {
        gun = new Gun(-175, 200, resourcesManager.gGunRegion, 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // Collision handling is queued to the update thread rather than run inline, so
                // hiding or moving bullets and missiles cannot disturb the entity tree while it is
                // being updated.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        // Touching a gun kills the player only while alive and not in speed mode;
                        // the dead check keeps die() from running twice on consecutive frames.
                        if (player.getCollisionBody().collidesWith(gun)) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        // The big-destroy power-up may not exist yet, hence the null check. A hit
                        // sends the gun back to the parked x of -175 with its movement cleared, so
                        // the check below puts it to sleep.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(gun)) {
                            gun.setVisible(false);
                            gun.clearEntityModifiers();
                            gun.setPosition(-175, gun.getY());
                        }

                        // Bullets that hit are not removed from the queue; they are hidden, frozen
                        // and moved to (900, 100), away from the gun band, so the same bullet
                        // cannot hit again next frame.
                        Iterator<Sprite> iteratorBullet = bulletList.iterator();
                        while (iteratorBullet.hasNext()) {
                            pBulletSprite = iteratorBullet.next();
                            if (pBulletSprite.collidesWith(gun)) {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        // The player's missiles only explode while active; after dieSelf they are
                        // reset to the player's centre, x by player X and y by player Y minus half
                        // the height.
                        if (fireMissile.collidesWith(gun) && !dead && fireMissile.getActive2()) {
                            // The last argument tells the explosion which missile slot it belongs
                            // to: 1 for the single and first triple missile, 2 and 3 for the other
                            // two triples.
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple.collidesWith(gun) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple2.collidesWith(gun) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple3.collidesWith(gun) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }

                        // -174 rather than -175 leaves one pixel of slack, so a float landing just
                        // above the parked x still counts as finished. Once ignored, this
                        // anonymous update stops running until setIgnoreUpdate(false) is called
                        // again.
                        if (gun.getX() <= -174) {
                            gun.setIgnoreUpdate(true);
                        }

                    }
                });
                // The parent update still runs every frame, so animation and modifiers keep moving
                // the sprite while the queued checks run later.
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        // Guns cycle frames every 400 ms; missiles use 100 ms for a faster flicker.
        gun.animate(400);
        // Culling skips drawing while the sprite is outside the camera, which is where parked
        // hazards sit.
        gun.setCullingEnabled(true);
        attachChild(gun);

        // Same behaviour as gun, with its own texture region.
        gun2 = new Gun(-175, 200, resourcesManager.gGun2Region, 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(gun2)) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(gun2)) {
                            gun2.setVisible(false);
                            gun2.clearEntityModifiers();
                            gun2.setPosition(-175, gun2.getY());
                        }

                        Iterator<Sprite> iteratorBullet = bulletList.iterator();
                        while (iteratorBullet.hasNext()) {
                            pBulletSprite = iteratorBullet.next();
                            if (pBulletSprite.collidesWith(gun2)) {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        if (fireMissile.collidesWith(gun2) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple.collidesWith(gun2) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple2.collidesWith(gun2) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple3.collidesWith(gun2) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }

                        if (gun2.getX() <= -174) {
                            gun2.setIgnoreUpdate(true);
                        }

                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        gun2.animate(400);
        gun2.setCullingEnabled(true);
        attachChild(gun2);

        // Same behaviour as gun, with its own texture region.
        gun3 = new Gun(-175, 200, resourcesManager.gGun3Region, 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(gun3)) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(gun3)) {
                            gun3.setVisible(false);
                            gun3.clearEntityModifiers();
                            gun3.setPosition(-175, gun3.getY());
                        }

                        Iterator<Sprite> iteratorBullet = bulletList.iterator();
                        while (iteratorBullet.hasNext()) {
                            pBulletSprite = iteratorBullet.next();
                            if (pBulletSprite.collidesWith(gun3)) {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        if (fireMissile.collidesWith(gun3) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple.collidesWith(gun3) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple2.collidesWith(gun3) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }
                        if (fireMissileTriple3.collidesWith(gun3) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/ 2);
                        }

                        if (gun3.getX() <= -174) {
                            gun3.setIgnoreUpdate(true);
                        }

                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        gun3.animate(400);
        gun3.setCullingEnabled(true);
        attachChild(gun3);

        // Missiles only hurt the player and react to the power-up; unlike guns, bullets and player
        // missiles pass through them.
        missile = new Gun(-175, 200, resourcesManager.gMissileRegion, 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(missile)) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(missile)) {
                            missile.setVisible(false);
                            missile.clearEntityModifiers();
                            missile.setPosition(-175, missile.getY());
                        }

                        if (missile.getX() <= -174) {
                            missile.setIgnoreUpdate(true);
                        }

                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        missile.animate(100);
        missile.setCullingEnabled(true);
        attachChild(missile);

        // deepCopy gives this sprite its own region, so its animation frame does not change along
        // with the first missile, which shares the base region.
        missile2 = new Gun(-175, 200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(missile2)) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(missile2)) {
                            missile2.setVisible(false);
                            missile2.clearEntityModifiers();
                            missile2.setPosition(-175, missile2.getY());
                        }

                        if (missile2.getX() <= -174) {
                            missile2.setIgnoreUpdate(true);
                        }

                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        missile2.animate(100);
        missile2.setCullingEnabled(true);
        attachChild(missile2);

        // Uses its own deepCopy for the same reason as missile2.
        missile3 = new Gun(-175, 200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(missile3)) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(missile3)) {
                            missile3.setVisible(false);
                            missile3.clearEntityModifiers();
                            missile3.setPosition(-175, missile3.getY());
                        }

                        if (missile3.getX() <= -174) {
                            missile3.setIgnoreUpdate(true);
                        }

                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        missile3.animate(100);
        missile3.setCullingEnabled(true);
        attachChild(missile3);
    }

    /**
     * Shows the warning, then launches the first missile. When others is true it chains into
     * missile 2, which in turn chains missile 3.
     */
    private void createWarningMissile(final boolean others) {

        // Old modifiers are cleared before the reset, so a flight still running from an earlier
        // wave cannot drag the missile away from x = 1400.
        missile.clearEntityModifiers();
        missile.setPosition(1400, 225);
        // The missile must wake up now, because at 1400 it is not yet past -174 and has to collide
        // once it flies in.
        missile.setIgnoreUpdate(false);


        if (!isSoundMuted) {
            resourcesManager.missileSound.play();
        }

        warningMissile.setVisible(true);
        // 120 ms per frame, repeated 6 times; the listener counts down the remaining loops.
        warningMissile.animate(120, 6, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                // Last loop done: hide the warning and fly the missile from 1400 to -175 over 3
                // seconds along the warning's row, with a quint ease-out so it starts fast and
                // slows down.
                if (pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    // The flight starts only if the missile is still at its spawn point; one that
                    // has been moved or destroyed meanwhile is not relaunched.
                    if (missile.getX() >= 1300) {
                        missile.setVisible(true);
                        missile.registerEntityModifier(new MoveModifier(3, 1400, warningMissile.getY(),
                                -175, warningMissile.getY(),
                                EaseQuintOut.getInstance()));
                    }
                }
                // With one loop left, the second warning starts, so it overlaps the end of this
                // one.
                if (pRemainingLoopCount == 1) {
                    if (others) {
                        createWarningMissile2();
                    }
                }
            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }
        });

    }

    private void createWarningMissile2() {
        missile2.clearEntityModifiers();
        missile2.setPosition(1400, 225);
        missile2.setIgnoreUpdate(false);

        if (!isSoundMuted) {
            resourcesManager.missileSound.play();
        }

        warningMissile2.setVisible(true);
        warningMissile2.animate(120, 6, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                // Unlike the first and third warnings, this one does not set gunsActive.
                if (pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    if (missile2.getX() >= 1300) {
                        missile2.setVisible(true);
                        missile2.registerEntityModifier(new MoveModifier(3, 1400, warningMissile2.getY(),
                                -175, warningMissile2.getY(),
                                EaseQuintOut.getInstance()));
                    }
                }
                // The third warning starts when three loops remain, about halfway through this
                // animation, which staggers the missiles.
                if (pRemainingLoopCount == 3) {
                    createWarningMissile3();
                }

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }
        });

    }

    private void createWarningMissile3() {

        missile3.clearEntityModifiers();
        missile3.setPosition(1400, 225);
        missile3.setIgnoreUpdate(false);

        if (!isSoundMuted) {
            resourcesManager.missileSound.play();
        }

        warningMissile3.setVisible(true);
        warningMissile3.animate(120, 6, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                // Ends the chain; sets gunsActive again just like the first warning.
                if (pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    if (missile3.getX() >= 1300) {
                        missile3.setVisible(true);
                        missile3.registerEntityModifier(new MoveModifier(3, 1400, warningMissile3.getY(),
                                -175, warningMissile3.getY(),
                                EaseQuintOut.getInstance()));
                    }
                }

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }
        });
    }

    private void createWarningMissileInitiliaze() {
        warningMissile = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // The position change is posted to the update thread instead of being set inline,
                // so the scene is not changed partway through a managed update.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every frame the warning icon follows the player's current height while
                        // staying at its own x, so it lines up with the row where the missile will
                        // come in.
                        warningMissile.setPosition(warningMissile.getX(), player.getY());
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };


        warningMissile.setCullingEnabled(true);
        warningMissile.setVisible(false);
        attachChild(warningMissile);


        // deepCopy() gives each warning icon its own texture region, so animating one does not
        // change the frames shown on the others.
        warningMissile2 = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // The second and third icons sit above the first by 25 and 45 units, plus
                        // a further player.getY()/25. For example, at player y = 250 the gap is 10
                        // more, giving 215 and 195.
                        warningMissile2.setPosition(warningMissile2.getX(), player.getY() - 25 - player.getY() / 25);
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        warningMissile2.setCullingEnabled(true);
        warningMissile2.setVisible(false);
        attachChild(warningMissile2);

        warningMissile3 = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        warningMissile3.setPosition(warningMissile3.getX(), player.getY() - 45 - player.getY() / 25);
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        warningMissile3.setCullingEnabled(true);
        warningMissile3.setVisible(false);
        attachChild(warningMissile3);

    }

    private void createEnemyShip() {
        // The ship begins off-screen at x = -175, and 6 is passed to EnemyShip along with the
        // region. Every hit check for the ship's bullets, the player's bullets and the missiles
        // runs inside its per-frame update.
        enemyShip = new EnemyShip(-175f, 200f, resourcesManager.gEnemyShipRegion, 6, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


                        // Contact with the ship kills the player straight away, without going
                        // through hearts; isSpeed makes the player immune to this.
                        if (player.getCollisionBody().collidesWith(enemyShip.getBody()) && !dead && !isSpeed) {
                            die();
                        }


                        // powerUpBigDestroy is null whenever that power-up is not active. Touching
                        // it parks the ship back at x = -175 without killing it, so no reward is
                        // given and the destroyed count does not rise.
                        if (powerUpBigDestroy != null) {
                            if ((powerUpBigDestroy.collidesWith(enemyShip.getBody()))) {
                                enemyShip.setVisible(false);
                                enemyShip.clearEntityModifiers();
                                enemyShip.setPosition(-175, enemyShip.getY());

                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();

                            // Every queued bullet is tested, so several bullets can hit in the
                            // same frame; each hit costs health on its own. A hit bullet is
                            // hidden, frozen and moved to (900, 100) instead of being removed from
                            // bulletList.
                            if (pBulletSprite.collidesWith(enemyShip.getBody())) {
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                                if (enemyShip.decreaseHealth()) {
                                    enemyShip.setAlpha(0.3f);
                                    // The ship is dimmed to 0.3 and then faded by an AlphaModifier
                                    // lasting 0.5 s, running from 9.99 to 1 alpha, as a hit flash;
                                    // the finish callback puts alpha back to exactly 1.
                                    enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShip.setAlpha(1f);
                                        }
                                    });
                                } else {
                                    // r.nextInt(100) + 1 gives 1 to 100, and 25 of those are
                                    // multiples of 4, so a destroyed ship drops a power-up one
                                    // time in four and otherwise scatters the four coins.
                                    int randomNumber = r.nextInt(100) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShip.getX(), enemyShip.getY());
                                    } else {
                                        // Assumes coin2 holds at least four coins; each one gets
                                        // its index so move(i) can send it off differently.
                                        for (int i = 0; i < 4; i++) {
                                            coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
                                    destroyedAlienShipCount += 1;
                                    enemyShip.dieSelf();
                                }
                            }

                        }


                        // The missile checks compare against the ship entity itself, while bullets
                        // and the player compare against getBody(); the hit areas for missiles and
                        // bullets can therefore differ.
                        if (fireMissile.collidesWith(enemyShip) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, true, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            // Missile hits use decreaseHealthTriple() rather than
                            // decreaseHealth(), so a missile removes health by a different rule
                            // than a plain bullet. A true result means the ship survived; false
                            // means this hit finished it.
                            if (enemyShip.decreaseHealthTriple()) {
                                enemyShip.setAlpha(0.3f);
                                enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt(100) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip.getX(), enemyShip.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
                                destroyedAlienShipCount += 1;
                                enemyShip.dieSelf();
                            }
                        }


                        if (fireMissileTriple.collidesWith(enemyShip) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, true, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShip.decreaseHealthTriple()) {
                                enemyShip.setAlpha(0.3f);
                                enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt(100) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip.getX(), enemyShip.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
                                destroyedAlienShipCount += 1;
                                enemyShip.dieSelf();
                            }
                        }


                        if (fireMissileTriple2.collidesWith(enemyShip) && !dead && fireMissileTriple2.getActive2()) {
                            // The third argument to createMissileExp is 1, 2 or 3 depending on
                            // which missile hit; the single missile and the first triple missile
                            // both pass 1.
                            createMissileExp(fireMissileTriple2, true, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShip.decreaseHealthTriple()) {
                                enemyShip.setAlpha(0.3f);
                                enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt(100) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip.getX(), enemyShip.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
                                destroyedAlienShipCount += 1;
                                enemyShip.dieSelf();
                            }
                        }


                        if (fireMissileTriple3.collidesWith(enemyShip) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, true, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShip.decreaseHealthTriple()) {
                                enemyShip.setAlpha(0.3f);
                                enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt(100) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip.getX(), enemyShip.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
                                destroyedAlienShipCount += 1;
                                enemyShip.dieSelf();
                            }
                        }


                        // Once the ship has slid back to its parked spot (-175, nudged by one unit
                        // of tolerance), it stops receiving updates, so none of the collision
                        // checks run against a parked ship.
                        if (enemyShip.getX() <= -174) {
                            enemyShip.setIgnoreUpdate(true);
                        }

                        // The 20-unit window makes the ship fire only as it passes this band;
                        // canMove() keeps a second shot from starting while the bullet is still
                        // flying.
                        if (enemyShip.getX() <= 720 && enemyShip.getX() >= 700) {
                            if (enemyBullet.canMove()) {
                                enemyBullet.move(enemyShip.getX(), enemyShip.getY());
                            }
                        }

                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        enemyShip.animate(100);

        // Set after animate(). The ship's hit count depends on this value together with the
        // decreaseHealth rules.
        enemyShip.setHealth(2);

        enemyExplosion = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region, 2, vbom);

        enemyBullet = new EnemyShipBullet(-175f, 200f, resourcesManager.gEnemyBulletRegion, 1, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player.getCollisionBody().collidesWith(enemyBullet) && !dead && !isSpeed) {
                            enemyBullet.clearEntityModifiers();
                            enemyBullet.setPosition(-175, 100);
                            // A bullet hit takes one heart through player.decreaseHealth(hearth),
                            // and the player dies only when that returns false. The bullet is
                            // parked at x = -175 first so it cannot hit again on the next frame.
                            if (!player.decreaseHealth(hearth)) {
                                die();
                            }
                        }


                        if (powerUpBigDestroy != null) {
                            if ((powerUpBigDestroy.collidesWith(enemyBullet))) {
                                enemyBullet.setVisible(false);
                                enemyBullet.clearEntityModifiers();
                                enemyBullet.setPosition(-175, enemyBullet.getY());

                            }
                        }


                        // As with the ship, a bullet parked at x = -175 stops being updated until
                        // something re-enables it.
                        if (enemyBullet.getX() <= -174) {
                            enemyBullet.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };


        enemyBullet.setCullingEnabled(true);

        enemyShip.setCullingEnabled(true);

        enemyExplosion.setCullingEnabled(true);

        // Attach order sets draw order, so the explosion draws over the ship and the ship draws
        // over its bullet.
        attachChild(enemyBullet);
        attachChild(enemyShip);
        attachChild(enemyExplosion);
    }

	private void createEnemyShip2() {
		enemyShip2 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip2Region, 2, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				// Collision handling is queued with runOnUpdateThread rather than done inline, so
				// it runs as a separate task on the update thread while this update pass
				// continues.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if (player.getCollisionBody().collidesWith(enemyShip2.getBody()) && !dead) {
							if (!isSpeed) {
								die();
							}
						}
						if (null != powerUpBigDestroy) {
							if (powerUpBigDestroy.collidesWith(enemyShip2.getBody())) {
								enemyShip2.setVisible(false);
								enemyShip2.clearEntityModifiers();
								enemyShip2.setPosition(-175, enemyShip2.getY());
							}
						}
						Iterator<Sprite> it = bulletList.iterator();
						while (it.hasNext()) {
							pBulletSprite = it.next();

							if (pBulletSprite.collidesWith(enemyShip2.getBody()))
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// Parking the hit bullet at (900, 100), hidden and ignoring
								// updates, keeps it in bulletList, where the same iterator would
								// otherwise keep testing it against the ship.
								pBulletSprite.setPosition(900, 100);

								// decreaseHealth returns true while the ship still has health left
								// after the hit; the else branch is the kill path.
								if (enemyShip2.decreaseHealth()) {
									enemyShip2.setAlpha(0.3f);
									// The ship is set to alpha 0.3 and this modifier then drives
									// it from 9.99 to 1 over half a second; on finish the alpha is
									// reset to 1 so the ship is fully opaque again.
									enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShip2.setAlpha(1f);
										}
									});
								} else {
									// Destroyed ship drops a power-up one time in four, coins otherwise
									int min = 1;
									int max = 100;
									// Draws a number from 1 to 100 inclusive; exactly 25 of those
									// values are multiples of 4, so the power-up drops with
									// probability 1/4.
									int randomNumber = r.nextInt(((max - min) + 1)) + min;
									if (randomNumber % 4 == 0) {
										shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
									} else {
										// Enemy ship 2 owns coin slots 4 to 7, so coin2 must hold
										// at least eight coins; move(i) gets the slot index as its
										// argument.
										for (int i = 4; i < 8; i++) {
											coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
									destroyedAlienShipCount++;
									enemyShip2.dieSelf();

								}


							}
						}if (fireMissile.collidesWith(enemyShip2) && !dead)
					{
						// A missile only counts while getActive2() is true; otherwise the contact
						// is ignored and the missile is left untouched.
						if (fireMissile.getActive2())
						{
							createMissileExp(fireMissile, true, 1);
							// The missile is respawned just above the player: its y is the
							// player's y minus half the player's height.
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

						// Missile hits use decreaseHealthTriple instead of the bullet's
						// decreaseHealth.
						if (enemyShip2.decreaseHealthTriple()) {
							enemyShip2.setAlpha(0.3f);
							enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									enemyShip2.setAlpha(1f);
								}
							});
						} else {
							int min = 1;
							int max = 100;
							int randomNumber = r.nextInt(((max - min) + 1)) + min;
							if (randomNumber % 4 == 0) {
								shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
							} else {
								for (int i = 4; i < 8; i++) {
									coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
									coin2[i].setVisible(true);
									coin2[i].move(i);
								}
							}
							enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
							destroyedAlienShipCount++;
							enemyShip2.dieSelf();

						}
					}
					}
						if (fireMissileTriple.collidesWith(enemyShip2) && !dead)
				{
					if (fireMissileTriple.getActive2())
					{
						createMissileExp(fireMissileTriple, true, 1);
						fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

						if (enemyShip2.decreaseHealthTriple()) {
							enemyShip2.setAlpha(0.3f);
							enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									enemyShip2.setAlpha(1f);
								}
							});
						} else {
							int min = 1;
							int max = 100;
							int randomNumber = r.nextInt(((max - min) + 1)) + min;
							if (randomNumber % 4 == 0) {
								shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
							} else {
								for (int i = 4; i < 8; i++) {
									coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
									coin2[i].setVisible(true);
									coin2[i].move(i);
								}
							}
							enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
							destroyedAlienShipCount++;
							enemyShip2.dieSelf();

						}
					}
				}
							if (fireMissileTriple2.collidesWith(enemyShip2) && !dead)
	{
		if (fireMissileTriple2.getActive2())
		{
			// Each triple missile passes its own index (1, 2 or 3) to createMissileExp.
			createMissileExp(fireMissileTriple2, true, 2);
			fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

			if (enemyShip2.decreaseHealthTriple()) {
				enemyShip2.setAlpha(0.3f);
				enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						enemyShip2.setAlpha(1f);
					}
				});
			} else {
				int min = 1;
				int max = 100;
				int randomNumber = r.nextInt(((max - min) + 1)) + min;
				if (randomNumber % 4 == 0) {
					shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
				} else {
					for (int i = 4; i < 8; i++) {
						coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
						coin2[i].setVisible(true);
						coin2[i].move(i);
					}
				}
				enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
				destroyedAlienShipCount++;
				enemyShip2.dieSelf();

			}
		}
	}
								if (fireMissileTriple3.collidesWith(enemyShip2) && !dead)
		{
			if (fireMissileTriple3.getActive2())
			{
				createMissileExp(fireMissileTriple3, true, 3);
				fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

				if (enemyShip2.decreaseHealthTriple()) {
					enemyShip2.setAlpha(0.3f);
					enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							enemyShip2.setAlpha(1f);
						}
					});
				} else {
					int min = 1;
					int max = 100;
					int randomNumber = r.nextInt(((max - min) + 1)) + min;
					if (randomNumber % 4 == 0) {
						shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
					} else {
						for (int i = 4; i < 8; i++) {
							coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
							coin2[i].setVisible(true);
							coin2[i].move(i);
						}
					}
					enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
					destroyedAlienShipCount++;
					enemyShip2.dieSelf();

				}
			}
							}
							// -174 sits one pixel inside the -175 off-screen park position, so a
							// ship parked there or flown past it stops updating.
							if (enemyShip2.getX() <= -174) {
								enemyShip2.setIgnoreUpdate(true);

							}
							// Fire once while the ship crosses this strip of the screen
							if (enemyShip2.getX() <= 720 && enemyShip2.getX() >= 700) {
								if (enemyBullet2.canMove()) {
									enemyBullet2.move(enemyShip2.getX(), enemyShip2.getY());
								}
							}
						}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShip2.animate(100);
		// Three health points means three bullet hits; the fourth hit reaches the kill path.
		enemyShip2.setHealth(3);
		// The explosion and the bullet get deep copies of the shared texture regions, so their
		// animation state is not shared with other users of the same region.
		enemyExplosion2 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2,
				vbom);
		enemyBullet2 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// A hit from this bullet is ignored while isSpeed is set or after the
						// player is dead. On a hit the bullet is parked at x -175 so it cannot hit
						// again next frame; the player dies only when decreaseHealth reports no
						// health left.
						if (player.getCollisionBody().collidesWith(enemyBullet2) && !dead) {
							if (!isSpeed) {
								enemyBullet2.clearEntityModifiers();
								enemyBullet2.setPosition(-175f, 100f);
								if (!player.decreaseHealth(hearth)) {
									die();
								}
							}

						}

						if (null != powerUpBigDestroy) {
							// The big-destroy power-up removes the bullet without damaging the
							// player.
							if (powerUpBigDestroy.collidesWith(enemyBullet2)) {
								enemyBullet2.setVisible(false);
								enemyBullet2.clearEntityModifiers();
								enemyBullet2.setPosition(-175, enemyBullet2.getY());
							}
						}
						if (enemyBullet2.getX() <= -174) {
							enemyBullet2.setIgnoreUpdate(true);

						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		enemyBullet2.setCullingEnabled(true);
		enemyShip2.setCullingEnabled(true);
		enemyExplosion2.setCullingEnabled(true);

		// The explosion is attached last, so it is drawn on top of the ship and the bullet.
		attachChild(enemyBullet2);
		attachChild(enemyShip2);
		attachChild(enemyExplosion2);

	}

	private void createEnemyShip3() {

		// The ship starts parked at x = -175, off-screen to the left, and waits there until it is
		// launched.
		enemyShip3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip3Region, 3, vbom) {

			protected void onManagedUpdate(float pSecondsElapsed) {
				// Collision checks are queued onto the update thread rather than run inline, so
				// removing, moving or hiding entities here does not disturb the scene graph while
				// it is being iterated.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
	/////////////////////////////////////////player collide with EnemyShip 		
								if (player.getCollisionBody().collidesWith(enemyShip3.getBody()) && !dead && !isSpeed) {
									die();
								}										
								if(powerUpBigDestroy!=null) {
									if(powerUpBigDestroy.collidesWith(enemyShip3.getBody())) {
									enemyShip3.setVisible(false);
									enemyShip3.clearEntityModifiers();
									enemyShip3.setPosition(-175,enemyShip3.getY());
									}				
								}										
								// player bullets hitting the ship
									Iterator<Sprite> it = bulletList.iterator();
									while (it.hasNext()) {
										// pBulletSprite is a shared field, overwritten on every
										// loop pass; it only means the bullet currently being
										// tested.
										pBulletSprite = it.next();
										if (pBulletSprite.collidesWith(enemyShip3.getBody())) {
											createBulletExp(pBulletSprite,true);
											pBulletSprite.setVisible(false);
											pBulletSprite.setIgnoreUpdate(true);
											// A spent bullet is parked at (900, 100) and frozen
											// instead of being removed, so bulletList keeps it for
											// reuse.
											pBulletSprite.setPosition(900, 100);
											// True means the ship survived the hit: it flashes at
											// 0.3 alpha and the modifier restores full alpha when
											// done. False is the kill path.
											if (enemyShip3.decreaseHealth()) {
												enemyShip3.setAlpha(0.3f);
												enemyShip3.registerEntityModifier(new AlphaModifier(0.5f,
														9.99f, 1.0f) {
													@Override
													protected void onModifierFinished(IEntity pItem) {
														enemyShip3.setAlpha(1.0f);
													}
												});
												
											}else {
												int min = 1;
												// nextInt(100)+1 yields 1..100, so exactly 25 values
												// are multiples of 4: a power-up drops 25% of the
												// time, otherwise the coin burst.
												int randomNumber = r.nextInt(100)+ min;
													if (randomNumber % 4 ==0) {
														shootPUCollect(enemyShip3.getX(),enemyShip3.getY());
													}else {
														// Indices 8..11 are the coin slots reserved for this
														// ship, so coin2 must hold at least 12 entries; each
														// coin gets its own index as the move argument so
														// the four fly apart.
														for (int i = 8; i < 12; i++)  {
															coin2[i].setPosition(enemyShip3.getX(),enemyShip3.getY());
																coin2[i].setVisible(true);
																coin2[i].move(i);																																													
															}
														}
												enemyExplosion3.exploit(enemyShip3.getX(),enemyShip3.getY());
												// The kill counter goes up once per destroyed ship,
												// on every kill path: a bullet or any of the four
												// missiles.
												destroyedAlienShipCount++;
												enemyShip3.dieSelf();
											}
										}
									}
				/////////////////////////// collision missile
								if (fireMissile.collidesWith(enemyShip3) && !dead && fireMissile.getActive2()) {								
									createMissileExp(fireMissile,true,1);
									// The missile is reset to just above the player's centre, half
									// the player's height up from its Y.
									fireMissile.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));
									// Missiles use decreaseHealthTriple instead of decreaseHealth,
									// so their damage per hit can differ from a plain bullet's.
									if (enemyShip3.decreaseHealthTriple()) {
										enemyShip3.setAlpha(0.3f);
										enemyShip3.registerEntityModifier(new AlphaModifier(0.5f,
												9.99f, 1.0f) {
											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShip3.setAlpha(1.0f);
											}
										});
									} else {
										int min = 1;
										int randomNumber = r.nextInt(100)+ min;
											if (randomNumber % 4 ==0) {
												shootPUCollect(enemyShip3.getX(),enemyShip3.getY());
											}else {
												for (int i = 8; i < 12; i++)  {
													coin2[i].setPosition(enemyShip3.getX(),enemyShip3.getY());
														coin2[i].setVisible(true);
														coin2[i].move(i);																																				
													}
												}
										enemyExplosion3.exploit(enemyShip3.getX(),enemyShip3.getY());
										destroyedAlienShipCount++;
										enemyShip3.dieSelf();
										}
								}
								if (fireMissileTriple.collidesWith(enemyShip3) && !dead && fireMissileTriple.getActive2()) {
									createMissileExp(fireMissileTriple,true,1);
									fireMissileTriple.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));
									if (enemyShip3.decreaseHealthTriple()) {
										enemyShip3.setAlpha(0.3f);
										enemyShip3.registerEntityModifier(new AlphaModifier(0.5f,
												9.99f, 1.0f) {
											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShip3.setAlpha(1.0f);
											}
										});
									} else {
										int min = 1;
										int randomNumber = r.nextInt(100)+ min;
											if (randomNumber % 4 ==0) {
												shootPUCollect(enemyShip3.getX(),enemyShip3.getY());
											}else {
												for (int i = 8; i < 12; i++)  {
													coin2[i].setPosition(enemyShip3.getX(),enemyShip3.getY());
														coin2[i].setVisible(true);
														coin2[i].move(i);																																			
													}
												}
										enemyExplosion3.exploit(enemyShip3.getX(),enemyShip3.getY());
										destroyedAlienShipCount++;
										enemyShip3.dieSelf();
										}							
								}
								if (fireMissileTriple2.collidesWith(enemyShip3) && !dead && fireMissileTriple2.getActive2()) {	
									// The last argument of createMissileExp differs for each
									// missile (1, 2, 3), while fireMissile and fireMissileTriple
									// both pass 1.
									createMissileExp(fireMissileTriple2,true,2);
									fireMissileTriple2.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));

									if (enemyShip3.decreaseHealthTriple()) {
										enemyShip3.setAlpha(0.3f);
										enemyShip3.registerEntityModifier(new AlphaModifier(0.5f,
												9.99f, 1.0f) {
											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShip3.setAlpha(1.0f);
											}
										});
									} else {
										int min = 1;
										int randomNumber = r.nextInt(100)+ min;
											if (randomNumber % 4 ==0) {
												shootPUCollect(enemyShip3.getX(),enemyShip3.getY());
											}else {
												for (int i = 8; i < 12; i++)  {
													coin2[i].setPosition(enemyShip3.getX(),enemyShip3.getY());
														coin2[i].setVisible(true);
														coin2[i].move(i);																																			
													}
												}
										enemyExplosion3.exploit(enemyShip3.getX(),enemyShip3.getY());
										destroyedAlienShipCount++;
										enemyShip3.dieSelf();
												}
										}
								if (fireMissileTriple3.collidesWith(enemyShip3) && !dead && fireMissileTriple3.getActive2()) {
									createMissileExp(fireMissileTriple3,true,3);
									fireMissileTriple3.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));

									if (enemyShip3.decreaseHealthTriple()) {
										enemyShip3.setAlpha(0.3f);
										enemyShip3.registerEntityModifier(new AlphaModifier(0.5f,
												9.99f, 1.0f) {
											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShip3.setAlpha(1.0f);
											}
										});
									} else {
										int min = 1;
										int randomNumber = r.nextInt(100)+ min;
											if (randomNumber % 4 ==0) {
												shootPUCollect(enemyShip3.getX(),enemyShip3.getY());
											}else {
												for (int i = 8; i < 12; i++)  {
													coin2[i].setPosition(enemyShip3.getX(),enemyShip3.getY());
														coin2[i].setVisible(true);
														coin2[i].move(i);																																			
													}
												}
										enemyExplosion3.exploit(enemyShip3.getX(),enemyShip3.getY());
										destroyedAlienShipCount++;
										enemyShip3.dieSelf();
										}							
								}
								// -174 is one unit inside the -175 parking spot, so a ship that
								// has been sent off-screen or has flown off stops updating, which
								// also stops these checks.
								if (enemyShip3.getX() <= -174) {
									enemyShip3.setIgnoreUpdate(true);
								}

								// the ship fires once while passing this band
								if (enemyShip3.getX() <= 720 && enemyShip3.getX() >= 700) {
									if (enemyBullet3.canMove()) {
										enemyBullet3.move(enemyShip3.getX(), enemyShip3.getY());
									}
								}
							}
						});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShip3.animate(100);
		// A health of 4 sets how many hits the ship takes before decreaseHealth or
		// decreaseHealthTriple reports a kill.
		enemyShip3.setHealth(4);
		enemyExplosion3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(),2, vbom);
		enemyBullet3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {

			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
					// While dead or isSpeed is set, the player can't be hit; a hit parks the
					// bullet first, so it can't count twice before the next frame.
					if (player.getCollisionBody().collidesWith(enemyBullet3) && !dead&& !isSpeed) {
						enemyBullet3.clearEntityModifiers();
						enemyBullet3.setPosition(-175, 100);	
						// decreaseHealth returns false once the hearts run out, and only then does
						// the player die.
						if (!player.decreaseHealth(hearth)) {
							die();
						}
					 }	
					// powerUpBigDestroy is null while the power-up is inactive, so it has to be
					// checked before the collision test.
					if(powerUpBigDestroy!=null) {
						if(powerUpBigDestroy.collidesWith(enemyBullet3)) {
							enemyBullet3.setVisible(false);
							enemyBullet3.clearEntityModifiers();
							enemyBullet3.setPosition(-175,enemyBullet3.getY());
						}				
					}
					if (enemyBullet3.getX() <= -174) {
						enemyBullet3.setIgnoreUpdate(true);
						}
					}
						});
				super.onManagedUpdate(pSecondsElapsed);
			}
	
		};
		enemyBullet3.setCullingEnabled(true);
		enemyShip3.setCullingEnabled(true);
		enemyExplosion3.setCullingEnabled(true);
		attachChild(enemyBullet3);
		attachChild(enemyShip3);
		attachChild(enemyExplosion3);
	} 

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

		//Enemy ship clone creation
		private void createEnemyShipClone()
		{
			// The texture region is deep-copied so this clone animates independently of other
			// sprites that share the same region.
			enemyShipClone = new EnemyShip(-175, 200, resourcesManager.gEnemyShipRegion.deepCopy(), 6, vbom)
			{
				//onManagedUpdate - called before every frame is drawn to the screen
				@Override
				protected void onManagedUpdate(float pSecondsElapsed)
				{
					// The collision work is queued to run on the update thread instead of inline,
					// so the hide, reposition and modifier changes below happen outside the
					// frame's own update pass.
					engine.runOnUpdateThread(new Runnable()
					{
						public void run()
						{
							//Check collisions with enemy ship clone and player
							if(player.getCollisionBody().collidesWith(enemyShipClone.getBody()) && !dead && !isSpeed)	
							{
								die();
							}
							
							// The big-destroy power-up may not exist yet, so it is checked for
							// null before testing its collision.
							if(powerUpBigDestroy != null)
							{
								if(powerUpBigDestroy.collidesWith(enemyShipClone.getBody()))
								{
									// A ship caught by the big-destroy power-up is hidden, its
									// movement is cleared, and it is parked at x = -175 without a
									// kill, a drop or an explosion.
									enemyShipClone.setVisible(false);
									enemyShipClone.clearEntityModifiers();
									enemyShipClone.setPosition(-175, enemyShipClone.getY());
								}
							}
							
							//Check collisions with enemy ship clone and bullets
							Iterator<Sprite> bull = bulletList.iterator();
							while(bull.hasNext())
							{
								pBulletSprite = bull.next();
								if(pBulletSprite.collidesWith(enemyShipClone.getBody()))
								{
									
									createBulletExp(pBulletSprite, true);
									pBulletSprite.setVisible(false);
									pBulletSprite.setIgnoreUpdate(true);
									// The hit bullet is hidden, frozen and parked at x = 900 so it
									// cannot strike this or another ship again on later frames.
									pBulletSprite.setPosition(900, 100);
									//Decrease health and prop it up if the ship needs more than one hit to be destroyed
									if(enemyShipClone.decreaseHealth())
									{
										enemyShipClone.setAlpha(0.3f);
										// The flash runs for 0.5 seconds from the 9.99 start value
										// down to 1.0; the finish handler then sets alpha to
										// exactly 1.0 so the ship never stays faded.
										enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
										{
											@Override
											protected void onModifierFinished(IEntity pItem)
											{	
												enemyShipClone.setAlpha(1.0f);
											}
										});
										
									}
									else
									{
										int min  = 1;
										// value is 1 to 100, and 25 of those are multiples of 4,
										// so a kill drops a power-up 25% of the time and four
										// coins otherwise.
										int value = r.nextInt(100) + min;
										 if(value % 4 == 0)
										 {
											 shootPUCollect(enemyShipClone.getX(),  enemyShipClone.getY());
										 }
										 else
										 {
											 // Each coin gets its own index so move(i) can send
											 // the four coins along different paths from the
											 // wreck.
											 for(int i=0; i<4;  i++)
												{
													coin2[i].setPosition(enemyShipClone.getX(),  enemyShipClone.getY());
													coin2[i].setVisible(true);
													coin2[i].move(i);
												}
										 }
										
										
										// The explosion and the kill count use the ship's position
										// before dieSelf(), which may move or reset it.
										enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

										destroyedAlienShipCount ++;
										enemyShipClone.dieSelf();
										

									}
								}
							}
							
							//Check collisions with enemy ship clone and missiles
							if(fireMissile.collidesWith(enemyShipClone) && !dead && fireMissile.getActive2())
							{
							
								createMissileExp(fireMissile, true, 1);
								// The missile is sent back to the player's top edge, so it re-arms
								// from the ship rather than staying at the impact point.
								fireMissile.dieSelf(player.getX(), player.getY()-( player.getHeight()/2));
								//Decrease health and prop it up if the ship needs more than one hit to be destroyed
								if(enemyShipClone.decreaseHealthTriple())
								{
									enemyShipClone.setAlpha(0.3f);
									enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{	
											enemyShipClone.setAlpha(1.0f);
										}
									});
									
								}
								else
								{
									int min  = 1;
									int value = r.nextInt(100) + min;
									 if(value % 4 == 0)
									 {
										 shootPUCollect(enemyShipClone.getX(),  enemyShipClone.getY());
									 }
									 else
									 {
										 for(int i=0; i<4;  i++)
											{
												coin2[i].setPosition(enemyShipClone.getX(),  enemyShipClone.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
									 }
									
									
									enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

									destroyedAlienShipCount ++;
									enemyShipClone.dieSelf();

								}
								
							}
							
							if(fireMissileTriple.collidesWith(enemyShipClone) && !dead && fireMissileTriple.getActive2())
							{
							
								createMissileExp(fireMissileTriple, true, 1);
								fireMissileTriple.dieSelf(player.getX(), player.getY()-( player.getHeight()/2));
								//Decrease health and prop it up if the ship needs more than one hit to be destroyed
								if(enemyShipClone.decreaseHealthTriple())
								{
									enemyShipClone.setAlpha(0.3f);
									enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{	
											enemyShipClone.setAlpha(1.0f);
										}
									});
									
								}
								else
								{
									int min  = 1;
									int value = r.nextInt(100) + min;
									 if(value % 4 == 0)
									 {
										 shootPUCollect(enemyShipClone.getX(),  enemyShipClone.getY());
									 }
									 else
									 {
										 for(int i=0; i<4;  i++)
											{
												coin2[i].setPosition(enemyShipClone.getX(),  enemyShipClone.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
									 }
									
									
									enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

									destroyedAlienShipCount ++;
									enemyShipClone.dieSelf();

								}
								
							}
							
							if(fireMissileTriple2.collidesWith(enemyShipClone) && !dead && fireMissileTriple2.getActive2())
							{
							
								// Each triple missile passes its own index (1, 2 or 3) so its
								// explosion matches that missile.
								createMissileExp(fireMissileTriple2, true, 2);
								fireMissileTriple2.dieSelf(player.getX(), player.getY()-( player.getHeight()/2));
								//Decrease health and prop it up if the ship needs more than one hit to be destroyed
								if(enemyShipClone.decreaseHealthTriple())
								{
									enemyShipClone.setAlpha(0.3f);
									enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{	
											enemyShipClone.setAlpha(1.0f);
										}
									});
									
								}
								else
								{
									int min  = 1;
									int value = r.nextInt(100) + min;
									 if(value % 4 == 0)
									 {
										 shootPUCollect(enemyShipClone.getX(),  enemyShipClone.getY());
									 }
									 else
									 {
										 for(int i=0; i<4;  i++)
											{
												coin2[i].setPosition(enemyShipClone.getX(),  enemyShipClone.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
									 }
									
									
									enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

									destroyedAlienShipCount ++;
									enemyShipClone.dieSelf();

								}
								
							}
							
							if(fireMissileTriple3.collidesWith(enemyShipClone) && !dead && fireMissileTriple3.getActive2())
							{
							
								createMissileExp(fireMissileTriple3, true, 3);
								fireMissileTriple3.dieSelf(player.getX(), player.getY()-( player.getHeight()/2));
								//Decrease health and prop it up if the ship needs more than one hit to be destroyed
								if(enemyShipClone.decreaseHealthTriple())
								{
									enemyShipClone.setAlpha(0.3f);
									enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{	
											enemyShipClone.setAlpha(1.0f);
										}
									});
									
								}
								else
								{
									int min  = 1;
									int value = r.nextInt(100) + min;
									 if(value % 4 == 0)
									 {
										 shootPUCollect(enemyShipClone.getX(),  enemyShipClone.getY());
									 }
									 else
									 {
										 for(int i=0; i<4;  i++)
											{
												coin2[i].setPosition(enemyShipClone.getX(),  enemyShipClone.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
									 }
									
									
									enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

									destroyedAlienShipCount ++;
									enemyShipClone.dieSelf();

								}
								
							}
							
							if(enemyShipClone.getX() <= -174f)
							{
								enemyShipClone.setIgnoreUpdate(true);
							}
							
							// A shot is fired only while the ship crosses the 700 to 720 window;
							// canMove() keeps it from re-firing a bullet that is still in flight.
							if(enemyShipClone.getX() <= 720f && enemyShipClone.getX() >= 700f) 
							{
								if(enemyBulletClone.canMove())
								{
									enemyBulletClone.move(enemyShipClone.getX(), enemyShipClone.getY());
								}
							}
							
							
														
						}
					});
					
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			
			enemyShipClone.animate(100);
			// With health 2, the first hit only triggers the fade flash and the second destroys
			// the ship, as long as decreaseHealth() counts down from this value.
			enemyShipClone.setHealth(2);
			
			enemyExplosionClone = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
			
			enemyBulletClone = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed)
				{
					engine.runOnUpdateThread(new Runnable()
					{
						public void run()
						{
							//Check collisions with enemy ship bullet and player
							if(player.getCollisionBody().collidesWith(enemyBulletClone) && !dead && !isSpeed)	
							{
								// The bullet's path is cleared and it is parked at x = -175, so it
								// cannot hit the player again on the next frame.
								enemyBulletClone.clearEntityModifiers();
								enemyBulletClone.setPosition(-175, 100);
								// Losing the hit to the heart means the player has no health left,
								// so the player dies.
								if(!player.decreaseHealth(hearth))
								{
									die();
								}
							}
							if(powerUpBigDestroy != null)
							{
								if(powerUpBigDestroy.collidesWith(enemyBulletClone))
								{
									enemyBulletClone.setVisible(false);
									enemyBulletClone.clearEntityModifiers();
									enemyBulletClone.setPosition(-175, enemyBulletClone.getY());
								}
							}
							
							// Like the ship, a bullet back at its x = -175 start stops updating
							// until it is fired again.
							if(enemyBulletClone.getX() <= -174f)
							{
								enemyBulletClone.setIgnoreUpdate(true);
							}
								
						}
					});
					super.onManagedUpdate(pSecondsElapsed);
				}
			};

			enemyBulletClone.setCullingEnabled(true);
			enemyShipClone.setCullingEnabled(true);
			enemyExplosionClone.setCullingEnabled(true);
			

			// Children are drawn in attach order, so the explosion is drawn over the ship and the
			// ship over its bullet.
			attachChild(enemyBulletClone);
			attachChild(enemyShipClone);
			attachChild(enemyExplosionClone);
			
		}

	// Builds the UFO enemy ship together with its bullet and explosion
	private void createEnemyShipUFO() 
	{
		enemyShipUFO = new EnemyShip(-175f, 200f, resourcesManager.gEnemyShipUFORegion, 5, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{	
				// Collision checks and repositioning are posted to the update thread rather than
				// run inline, so entities are moved and detached outside the scene's own update
				// pass.
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (player.getCollisionBody().collidesWith(enemyShipUFO.getBody()) && !dead && !isSpeed)
		                {
		                	
		                	die();		              
		                }
						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO.getBody())) 
						{
							
							enemyShipUFO.setVisible(false);
							enemyShipUFO.clearEntityModifiers();
							enemyShipUFO.setPosition(-175f, enemyShipUFO.getY());
						}
						//////// COllision with player bullets
						Iterator<Sprite> iterator = bulletList.iterator(); 
						while(iterator.hasNext())
						{ 
							pBulletSprite = iterator.next(); 
							if (pBulletSprite.collidesWith(enemyShipUFO.getBody())) 
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A spent bullet is hidden, frozen and parked at (900, 100) rather
								// than removed, so the queue keeps it and it stops colliding with
								// the ship.
								pBulletSprite.setPosition(900, 100);
								if (enemyShipUFO.decreaseHealth()) 
								{
									
									enemyShipUFO.setAlpha(0.3f);
									// The ship is set to 0.3 alpha and the modifier restores full
									// alpha when it finishes, so a surviving hit shows as a brief
									// flicker.
									enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
									{
										@Override
										protected void onModifierFinished(IEntity pItem) 
										{
											enemyShipUFO.setAlpha(1);
										}
									});
								}
								else
								{
									// randomNumber is 1 to 100, so the remainder test picks the
									// power-up for 25 of the 100 values (4, 8, ... 100) and the
									// coins for the other 75.
									int randomNumber = 1 + r.nextInt(100);
									if (randomNumber % 4 == 0) 
									{
										shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
									}
									else
									{
										// Slots 16 to 19 of coin2 belong to this ship, so coin2
										// must hold at least 20 entries; each coin receives its
										// own index through move(i).
										for (int i = 16; i < 20; i++) 
										{
											coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
									destroyedAlienShipCount += 1;
									enemyShipUFO.dieSelf();
								}
							}
						}
					
						//////// COllision with missile bullet
						if (fireMissile.collidesWith(enemyShipUFO) && !dead && fireMissile.getActive2()) 
						{
							createMissileExp(fireMissile, true, 1);
							// The spent missile is sent back to just above the player's centre, at
							// player Y minus half the player height.
							fireMissile.dieSelf(player.getX(), 
									player.getY() - player.getHeight() / 2);
		                	// Missiles use decreaseHealthTriple, a separate damage path from the
		                	// bullets' decreaseHealth; true again means the ship survived.
		                	if (enemyShipUFO.decreaseHealthTriple()) 
		                	{
		    					enemyShipUFO.setAlpha(0.3f);
		    					enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
		    					{
		    						@Override
		    						protected void onModifierFinished(IEntity pItem) 
		    						{
		    							enemyShipUFO.setAlpha(1);
		    						}
		    					});
		    				}
		    				else
		    				{
		    					int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) 
								{
									shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
								}
								else
								{
									for (int i = 16; i < 20; i++) 
									{
										coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
		    					enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
		    					destroyedAlienShipCount += 1;
		    					enemyShipUFO.dieSelf();
		    				}   	
						}
					
						//////// COllision with missile bullet TRIPLE!!!
						if (fireMissileTriple.collidesWith(enemyShipUFO) && !dead && fireMissileTriple.getActive2()) 
						{
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), 
									player.getY() - player.getHeight() / 2);
		                	if (enemyShipUFO.decreaseHealthTriple()) 
		                	{
		    					enemyShipUFO.setAlpha(0.3f);
		    					enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
		    					{
		    						@Override
		    						protected void onModifierFinished(IEntity pItem) 
		    						{
		    							enemyShipUFO.setAlpha(1);
		    						}
		    					});
		    				}
		    				else
		    				{
		    					int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) 
								{
									shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
								}
								else
								{
									for (int i = 16; i < 20; i++) 
									{
										coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
		    					enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
		    					destroyedAlienShipCount += 1;
		    					enemyShipUFO.dieSelf();
		    				}   	
						}
						// Each of the three triple missiles is checked on its own, so more than
						// one can hit the ship in the same update.
						if (fireMissileTriple2.collidesWith(enemyShipUFO) && !dead && fireMissileTriple2.getActive2()) 
						{
							// The last argument to createMissileExp is the missile's slot, 1 to 3,
							// matching fireMissileTriple to fireMissileTriple3.
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), 
									player.getY() - player.getHeight() / 2);
		                	if (enemyShipUFO.decreaseHealthTriple()) 
		                	{
		                		
		    					enemyShipUFO.setAlpha(0.3f);
		    					enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
		    					{
		    						@Override
		    						protected void onModifierFinished(IEntity pItem) 
		    						{
		    							enemyShipUFO.setAlpha(1);
		    						}
		    					});
		    				}
		    				else
		    				{
		    					int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) 
								{
									shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
								}
								else
								{
									for (int i = 16; i < 20; i++) 
									{
										coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
		    					enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
		    					destroyedAlienShipCount += 1;
		    					enemyShipUFO.dieSelf();
		    				}   	
						}
						
						if (fireMissileTriple3.collidesWith(enemyShipUFO) && !dead && fireMissileTriple3.getActive2()) 
						{
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), 
									player.getY() - player.getHeight() / 2);
		                	if (enemyShipUFO.decreaseHealthTriple()) 
		                	{
		                		
		    					enemyShipUFO.setAlpha(0.3f);
		    					enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
		    					{
		    						@Override
		    						protected void onModifierFinished(IEntity pItem) 
		    						{
		    							enemyShipUFO.setAlpha(1);
		    						}
		    					});
		    				}
		    				else
		    				{
		    					int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) 
								{
									shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
								}
								else
								{
									for (int i = 16; i < 20; i++) 
									{
										coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
		    					enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());
		    					destroyedAlienShipCount += 1;
		    					enemyShipUFO.dieSelf();
		    				}   	
						}
						
						 //Once enemy ship is out of the pic, stop updating it
						if (enemyShipUFO.getX() <= -174) 
						{
							enemyShipUFO.setIgnoreUpdate(true);
						}
						
						// The ship fires only while its X is in the 700 to 720 window, and canMove
						// keeps a bullet that is already in flight from being relaunched.
						if (enemyShipUFO.getX() <= 720 && enemyShipUFO.getX() >= 700  && enemyBulletUFO.canMove())
						{
							enemyBulletUFO.move(enemyShipUFO.getX(), enemyShipUFO.getY());
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO.animate(100);
		// Health is set to 1 after construction, so this value takes effect over the 5 passed to
		// the constructor.
		enemyShipUFO.setHealth(1);
		
		// The explosion and bullet get deep copies of their regions, so their animation frames are
		// kept apart from other sprites that use the same region.
		enemyExplosionUFO = new EnemyShipExplosion(100f, 200f, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
		
		enemyBulletUFO = new EnemyShipBullet(-175f, 200f, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) 
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{	
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						// A bullet hit resets the bullet to the park position first; die runs only
						// when decreaseHealth on the player returns false.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO) && !dead && !isSpeed)
		                {
							enemyBulletUFO.clearEntityModifiers();
							enemyBulletUFO.setPosition(-175f, 100f);
							if (!player.decreaseHealth(hearth)) 
							{
								die();
							}		              
		                }
						// A big-destroy power-up clears the bullet without damaging the player.
						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO)) 
						{
							enemyBulletUFO.setVisible(false);
							enemyBulletUFO.clearEntityModifiers();
							enemyBulletUFO.setPosition(-175f, enemyBulletUFO.getY());
						}
						if (enemyBulletUFO.getX() <= -174) 
						{
							enemyBulletUFO.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		// With culling on, entities parked off-screen at X -175 are not drawn.
		enemyBulletUFO.setCullingEnabled(true);
		enemyShipUFO.setCullingEnabled(true);
		enemyExplosionUFO.setCullingEnabled(true);
		
		// Children are attached in this order, so the ship draws over its bullet and the explosion
		// draws over both.
		attachChild(enemyBulletUFO);
		attachChild(enemyShipUFO);
		attachChild(enemyExplosionUFO);
	}

	/**
	 * Scene for one UFO-type enemy with its bullet and explosion; the player, missiles, coins,
	 * powerups and bullet queue are shared with the rest of the scene and only read or repositioned
	 * here.
	 */
    private void createEnemyShipUFO2() {
        enemyShipUFO2 = new EnemyShip(-175f, 200f, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // Collision work is posted to the update thread rather than done inline, so it
                // runs on a later pass of the engine loop and not in the middle of this entity's
                // own update.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship body kills outright, unlike a bullet hit which only
                        // costs health; speed mode makes the player immune and the dead flag stops
                        // die() from running twice.
                        if (player.getCollisionBody().collidesWith(enemyShipUFO2.getBody()) && !dead && !isSpeed)
                            die();

                        //Collide with Strom powerup
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO2.getBody())) {
                            // The storm powerup removes the ship without a kill: no coins, no
                            // explosion and no count increase, it is just hidden and parked at the
                            // spawn x of -175.
                            enemyShipUFO2.setVisible(false);
                            enemyShipUFO2.clearEntityModifiers();
                            enemyShipUFO2.setPosition(-175f, enemyShipUFO2.getY());
                        }

                        //Collide player bullet with enemyShip
                        Iterator<Sprite> iterator = bulletList.iterator();
                        while (iterator.hasNext()) {
                            pBulletSprite = iterator.next();

                            // Every queued bullet is tested, so several bullets touching in one
                            // frame each apply a hit; a bullet that hits is hidden, frozen and
                            // moved to (900, 100) instead of removed, so the queue keeps it for
                            // reuse.
                            if (pBulletSprite.collidesWith(enemyShipUFO2.getBody())) {
                                createBulletExp(pBulletSprite, true);

                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);

                                // A true result means the ship survived the hit. It flashes to
                                // alpha 0.3, then an AlphaModifier runs over 0.5 s from 9.99 to
                                // 1.0 and finally pins alpha at 1.
                                if(enemyShipUFO2.decreaseHealth()) {
                                    enemyShipUFO2.setAlpha(0.3f);
                                    enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO2.setAlpha(1);
                                        }
                                    });
                                }
                                else {

                                    int min = 1;
                                    int max = 100;
                                    // nextInt(100) + 1 gives 1 to 100, and exactly 25 of those
                                    // values are multiples of 4, so a kill drops a powerup 25% of
                                    // the time and coins otherwise.
                                    int randomNumber = r.nextInt(max) + min;
                                    //Random coin or powerup for shipEnemy
                                    if(randomNumber%4 == 0)
                                        shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());

                                    else {
                                        //shootCoin for enemyShip animation explosion
                                        for (int i = 20; i < 24; i++) {
                                            coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    // The explosion and the coins read the ship position before
                                    // dieSelf(), so they appear where the ship was destroyed.
                                    enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                    destroyedAlienShipCount++;
                                    enemyShipUFO2.dieSelf();
                                }
                            }
                        }

                        // Each missile can hit only while getActive2() is true and the player is
                        // alive; after a hit it is sent back to the player's position, at x and y
                        // minus half the player height.
                        if (fireMissile.collidesWith(enemyShipUFO2) && !dead && fireMissile.getActive2()) {
                            // The last argument to createMissileExp is 1 for fireMissile and for
                            // fireMissileTriple, and 2 and 3 for the other triple missiles.
                            createMissileExp(fireMissile, true, 1);

                            fireMissile.dieSelf(player.getX(), (player.getY() - player.getHeight()/2f));
                            // Missiles take health through decreaseHealthTriple(), not
                            // decreaseHealth(); the flash-or-kill handling that follows is the
                            // same as for a bullet hit.
                            if(enemyShipUFO2.decreaseHealthTriple()) {
                                enemyShipUFO2.setAlpha(0.3f);
                                enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO2.setAlpha(1);
                                    }
                                });
                            }
                            else {
                                int min = 1;
                                int max = 100;
                                int randomNumber = r.nextInt(max) + min;
                                //Random coin or powerup for shipEnemy
                                if (randomNumber % 4 == 0)
                                    shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());

                                else {
                                    //shootCoin for enemyShip animation explosion
                                    for (int i = 20; i < 24; i++) {
                                        coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO2.dieSelf();
                            }
                        }

                        // The four missile blocks are independent ifs, so one ship can be hit by
                        // several missiles in the same pass, and a kill can even be counted again
                        // after dieSelf() if its body still collides.
                        if (fireMissileTriple.collidesWith(enemyShipUFO2) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, true, 1);

                            fireMissileTriple.dieSelf(player.getX(), (player.getY() - player.getHeight()/2f));
                            if(enemyShipUFO2.decreaseHealthTriple()) {
                                enemyShipUFO2.setAlpha(0.3f);
                                enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO2.setAlpha(1);
                                    }
                                });
                            }
                            else {
                                int min = 1;
                                int max = 100;
                                int randomNumber = r.nextInt(max) + min;
                                //Random coin or powerup for shipEnemy
                                if (randomNumber % 4 == 0)
                                    shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());

                                else {
                                    //shootCoin for enemyShip animation explosion
                                    for (int i = 20; i < 24; i++) {
                                        coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO2.dieSelf();
                            }
                        }

                        if (fireMissileTriple2.collidesWith(enemyShipUFO2) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2, true, 2);

                            fireMissileTriple2.dieSelf(player.getX(), (player.getY() - player.getHeight()/2f));
                            if(enemyShipUFO2.decreaseHealthTriple()) {
                                enemyShipUFO2.setAlpha(0.3f);
                                enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO2.setAlpha(1);
                                    }
                                });
                            }
                            else {
                                int min = 1;
                                int max = 100;
                                int randomNumber = r.nextInt(max) + min;
                                //Random coin or powerup for shipEnemy
                                if (randomNumber % 4 == 0)
                                    shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());

                                else {
                                    //shootCoin for enemyShip animation explosion
                                    for (int i = 20; i < 24; i++) {
                                        coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO2.dieSelf();
                            }
                        }

                        if (fireMissileTriple3.collidesWith(enemyShipUFO2) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, true, 3);

                            fireMissileTriple3.dieSelf(player.getX(), (player.getY() - player.getHeight()/2f));
                            if(enemyShipUFO2.decreaseHealthTriple()) {
                                enemyShipUFO2.setAlpha(0.3f);
                                enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO2.setAlpha(1);
                                    }
                                });
                            }
                            else {
                                int min = 1;
                                int max = 100;
                                int randomNumber = r.nextInt(max) + min;
                                //Random coin or powerup for shipEnemy
                                if (randomNumber % 4 == 0)
                                    shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());

                                else {
                                    //shootCoin for enemyShip animation explosion
                                    for (int i = 20; i < 24; i++) {
                                        coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO2.dieSelf();
                            }
                        }

                        // Once the ship reaches the spawn x of -175 (tested as -174 to allow for
                        // float error), its updates stop until something re-enables them.
                        if (enemyShipUFO2.getX() <= -174f)
                            enemyShipUFO2.setIgnoreUpdate(true);

                        //move enemyBullet
                        if(enemyShipUFO2.getX() <= 720f && enemyShipUFO2.getX() >= 700f) {
                            if (enemyBulletUFO2.canMove())
                                enemyBulletUFO2.move(enemyShipUFO2.getX(), enemyShipUFO2.getY());
                        }
                    }
                });
                // The posted collision check runs on a later update; this call still advances the
                // ship's own animation and modifiers in the current frame.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        enemyShipUFO2.animate(100);
        // Health is set after the ship is constructed, so the constructor argument 5 is not the
        // starting health.
        enemyShipUFO2.setHealth(1);

        enemyExplosionUFO2 = new EnemyShipExplosion(100f, 200f, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);

        enemyBulletUFO2 = new EnemyShipBullet(-175f, 200f, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // A bullet hit resets the bullet to (-175, 100) and costs one heart; die()
                        // is called only when decreaseHealth reports that no health is left.
                        if (player.getCollisionBody().collidesWith(enemyBulletUFO2) && !dead && !isSpeed) {
                            enemyBulletUFO2.clearEntityModifiers();
                            enemyBulletUFO2.setPosition(-175f, 100f);
                            if(!player.decreaseHealth(hearth))
                                die();
                        }

                        //Collide with Strom powerup
                        if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO2)) {
                            // The storm powerup only clears the bullet and keeps its y; the player
                            // is not damaged.
                            enemyBulletUFO2.setVisible(false);
                            enemyBulletUFO2.clearEntityModifiers();
                            enemyBulletUFO2.setPosition(-175f, enemyBulletUFO2.getY());
                        }

                        // A bullet parked at the spawn x stops updating, which ends its collision
                        // checks until move() sends it out again.
                        if (enemyBulletUFO2.getX() <= -174f)
                            enemyBulletUFO2.setIgnoreUpdate(true);
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // Culling skips drawing these sprites while they sit offscreen at the spawn x of -175.
        enemyBulletUFO2.setCullingEnabled(true);
        enemyShipUFO2.setCullingEnabled(true);
        enemyExplosionUFO2.setCullingEnabled(true);
        attachChild(enemyBulletUFO2);
        attachChild(enemyShipUFO2);
        attachChild(enemyExplosionUFO2);
    }

	private void createEnemyShipUFO3()
	{
		// The ship starts parked off-screen at x -175, so it is inactive until something moves it.
		enemyShipUFO3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(),5, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run()
					{
						// Each frame queues this check on the update thread, so collisions are
						// tested after the current update pass, not inside it.
						if(player.getCollisionBody().collidesWith(enemyShipUFO3.getBody()) && !dead && !isSpeed)
						{
							die();
						}
						
						// The big-destroy power-up removes the ship without counting a kill or
						// dropping a reward. The ship is parked back at its spawn x of -175.
						if(powerUpBigDestroy!=null && powerUpBigDestroy.collidesWith(enemyShipUFO3.getBody()))
						{
							enemyShipUFO3.setVisible(false);																	
		                    enemyShipUFO3.clearEntityModifiers();
		                    enemyShipUFO3.setPosition(-175, enemyShipUFO3.getY());				
						}
						
						for(Sprite bullet: bulletList)
						{
							// Each bullet is tested against the ship's body, not its whole sprite.
							pBulletSprite=bullet;
							if(pBulletSprite.collidesWith(enemyShipUFO3.getBody()))
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A spent bullet is hidden, frozen and parked at 900,100, where it
								// can no longer hit anything.
								pBulletSprite.setPosition(900, 100);
								// A false return from decreaseHealth is treated as the ship's
								// death; a true return means it survived the hit.
								if(!enemyShipUFO3.decreaseHealth())
								{
									// The value is 1..100 and 25 of those are multiples of 4, so a
									// kill drops a power-up 25% of the time and coins otherwise.
									int randomNumber = r.nextInt(100) + 1;
									if(randomNumber%4==0)
									{
										shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
									}
									else
									{
										// Slots 24 to 27 of coin2 belong to this ship; four coins
										// burst from its position, and move(i) takes the slot
										// index.
										for(int i=24; i<28; i++)
										{
											coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
									// The kill counter goes up once per destroyed ship, whatever
									// weapon hit it.
									destroyedAlienShipCount++;
									enemyShipUFO3.dieSelf();
								}
								else
								{
									// A surviving ship turns translucent, and the alpha modifier
									// brings it back; when the modifier ends, alpha is pinned to
									// 1.
									enemyShipUFO3.setAlpha(0.3f);
									enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
	                                { 
	                                    @Override
	                                    protected void onModifierFinished(IEntity pItem)  
	                                    { 
	                                     enemyShipUFO3.setAlpha(1.0f); 
	                                    } 
	                                });
								}	
							}	
						}
						
						// Missile hits take health through decreaseHealthTriple rather than
						// decreaseHealth. They count only while the missile's getActive2 is true
						// and the player is alive.
						if(fireMissile.collidesWith(enemyShipUFO3) && !dead && fireMissile.getActive2())
						{
							// The last argument of createMissileExp tells the missiles apart: 1
							// here and for fireMissileTriple, then 2 and 3.
							createMissileExp(fireMissile, true, 1);
							// The missile is reset to the player's nose, which is half the
							// player's height above its centre.
							fireMissile.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if(!enemyShipUFO3.decreaseHealthTriple())
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber%4==0)
								{
									shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								}
								else
								{
									for(int i=24; i<28; i++)
									{
										coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								destroyedAlienShipCount++;
								enemyShipUFO3.dieSelf();
							}
							else
							{
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
                                { 
                                    @Override
                                    protected void onModifierFinished(IEntity pItem)  
                                    { 
                                     enemyShipUFO3.setAlpha(1.0f); 
                                    } 
                                });
							}	
						}
						
						if(fireMissileTriple.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple.getActive2())
						{
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if(!enemyShipUFO3.decreaseHealthTriple())
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber%4==0)
								{
									shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								}
								else
								{
									for(int i=24; i<28; i++)
									{
										coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								destroyedAlienShipCount++;
								enemyShipUFO3.dieSelf();
							}
							else
							{
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
                                { 
                                    @Override
                                    protected void onModifierFinished(IEntity pItem)  
                                    { 
                                     enemyShipUFO3.setAlpha(1.0f); 
                                    } 
                                });
							}	
						}
						
						if(fireMissileTriple2.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple2.getActive2())
						{
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if(!enemyShipUFO3.decreaseHealthTriple())
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber%4==0)
								{
									shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								}
								else
								{
									for(int i=24; i<28; i++)
									{
										coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								destroyedAlienShipCount++;
								enemyShipUFO3.dieSelf();
							}
							else
							{
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
                                { 
                                    @Override
                                    protected void onModifierFinished(IEntity pItem)  
                                    { 
                                     enemyShipUFO3.setAlpha(1.0f); 
                                    } 
                                });
							}	
						}
						
						if(fireMissileTriple3.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple3.getActive2())
						{
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if(!enemyShipUFO3.decreaseHealthTriple())
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber%4==0)
								{
									shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								}
								else
								{
									for(int i=24; i<28; i++)
									{
										coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
								destroyedAlienShipCount++;
								enemyShipUFO3.dieSelf();
							}
							else
							{
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) 
                                { 
                                    @Override
                                    protected void onModifierFinished(IEntity pItem)  
                                    { 
                                     enemyShipUFO3.setAlpha(1.0f); 
                                    } 
                                });
							}	
						}
						
						// The ship counts as parked at -174 or less, one pixel inside the -175
						// spawn x, and stops updating there.
						if(enemyShipUFO3.getX() <= -174)
						{
							enemyShipUFO3.setIgnoreUpdate(true);
						}
						
						// fire once while the ship passes this horizontal band
						if(enemyShipUFO3.getX() <= 720 &&
								enemyShipUFO3.getX() >= 700 && enemyBulletUFO3.canMove())
						{
							enemyBulletUFO3.move(enemyShipUFO3.getX(), enemyShipUFO3.getY());
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}};
			enemyShipUFO3.animate(100);
			// With health 1, the first hit that lowers health kills the ship.
			enemyShipUFO3.setHealth(1);
			
			enemyExplosionUFO3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(),1, vbom);
			enemyBulletUFO3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(),1, vbom)
				{
					@Override
					protected void onManagedUpdate(float pSecondsElapsed)
					{
						engine.runOnUpdateThread(new Runnable()
						{
							
							public void run()
							{
								
								// The speed power-up makes the player immune to this bullet, and a
								// dead player cannot be hit again.
								if(player.getCollisionBody().collidesWith(enemyBulletUFO3) && !dead && !isSpeed)						//if enemy bullet hit plane
					            {
									enemyBulletUFO3.clearEntityModifiers();																			
									// The bullet is cleared and parked off-screen before damage is
									// applied, so it cannot hit again on the next frame.
									enemyBulletUFO3.setPosition(-175, 100);
									// A false return means the hearts are used up and the player
									// dies.
									if(!player.decreaseHealth(hearth))
									{
										die();
									}	
				                }
								if(powerUpBigDestroy!=null && powerUpBigDestroy.collidesWith(enemyBulletUFO3))
								{
									enemyBulletUFO3.setVisible(false);																	
				                    enemyBulletUFO3.clearEntityModifiers();
				                    enemyBulletUFO3.setPosition(-175, enemyBulletUFO3.getY());				
								}
								// Like the ship, the bullet stops updating once it is parked at
								// -174 or less.
								if(enemyBulletUFO3.getX() <= -174)
								{
									enemyBulletUFO3.setIgnoreUpdate(true);
								}
							}
						});

						super.onManagedUpdate(pSecondsElapsed);
					}};
					
			enemyBulletUFO3.setCullingEnabled(true);
			enemyShipUFO3.setCullingEnabled(true);
			enemyExplosionUFO3.setCullingEnabled(true);
			// The attach order sets the draw order: the explosion draws over the ship, and the
			// ship over its bullet.
			attachChild(enemyBulletUFO3);
			attachChild(enemyShipUFO3);
			attachChild(enemyExplosionUFO3);


	}

	// Builds the UFO enemy ship, its bullet and its explosion, and attaches them to the scene.
	private void createEnemyShipUFO4() {
		enemyShipUFO4 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Every frame queues a fresh Runnable on the update thread, so all hit, drop and
				// bullet checks below run one frame later than the frame that queued them, not
				// inside this update pass.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Touching the ship kills the player at once, not only by losing a heart,
						// unless the player is already dead or isSpeed is set.
						if(player.getCollisionBody().collidesWith(enemyShipUFO4.getBody()) && !dead && !isSpeed) {
							die();
						}
						// powerUpBigDestroy may be null while that power-up is inactive; when it
						// touches the ship, the ship is sent back to x -175 without counting a
						// kill or dropping loot.
						if(powerUpBigDestroy != null) {
							if(powerUpBigDestroy.collidesWith(enemyShipUFO4.getBody())) {
								enemyShipUFO4.setVisible(false);
								enemyShipUFO4.clearEntityModifiers();
								enemyShipUFO4.setPosition(-175, enemyShipUFO4.getY());
							}
						}
						// Every queued player bullet is tested, so several bullets touching in one
						// frame each cost the ship one unit of health.
						for (Iterator<Sprite> keyIterator = bulletList.iterator();keyIterator.hasNext();) {
							pBulletSprite = keyIterator.next();
							if(pBulletSprite.collidesWith(enemyShipUFO4.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A spent bullet is hidden, frozen and moved to 900,100, away from
								// the ship, so it cannot strike again while it remains in
								// bulletList.
								pBulletSprite.setPosition(900, 100);
								if (enemyShipUFO4.decreaseHealth()) {
									// On a hit that leaves the ship alive, it drops to 0.3 alpha;
									// when the modifier finishes, alpha is reset to 1.
									enemyShipUFO4.setAlpha((float) 0.3);
									enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO4.setAlpha(1);
										}
									});
								}
								else {
									// 1 + nextInt(100) gives 1..100, and 25 of those are multiples
									// of 4, so a kill drops a power-up one time in four and four
									// coins otherwise.
									int randomNumber = 1 + r.nextInt(100);
									if(randomNumber%4 == 0) {
										shootPUCollect(enemyShipUFO4.getX(),  enemyShipUFO4.getY());
									}
									else {
										// Slots 28 to 31 of coin2 belong to this ship, so coin2
										// must hold at least 32 coins; each coin gets its own
										// index as the argument to move.
										for(int i = 28; i < 32; i++) {
											coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
									// The kill counter rises once per kill, whatever shot
									// destroyed the ship.
									destroyedAlienShipCount = destroyedAlienShipCount + 1;
									enemyShipUFO4.dieSelf();
								}
							}
						}
						// A missile counts only while getActive2 is true and the player is not
						// dead; after the hit it is reset to just above the player's centre.
						if(fireMissile.collidesWith(enemyShipUFO4) && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), player.getY()- player.getHeight()/2);
							// Missile hits use decreaseHealthTriple, not decreaseHealth, so their
							// damage may differ from a bullet hit.
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha((float) 0.3);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1);
									}
								});
							}
							else {
										//create coins, or with a 1 in 4 chance a power-up
									int randomNumber = 1 + r.nextInt(100);
									if(randomNumber%4 == 0) {
										shootPUCollect(enemyShipUFO4.getX(),  enemyShipUFO4.getY());
									}
									else {
										for(int i = 28; i < 32; i++) {
											coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount + 1;
								enemyShipUFO4.dieSelf();
							}
						}
						if(fireMissileTriple.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple, true,1);
							fireMissileTriple.dieSelf(player.getX(), player.getY()- player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha((float) 0.3);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1);
									}
								});
							}
							else {
									//create coins, or with a 1 in 4 chance a power-up
									int randomNumber = 1 + r.nextInt(100);
									if(randomNumber%4 == 0) {
										shootPUCollect(enemyShipUFO4.getX(),  enemyShipUFO4.getY());
									}
									else {
										for(int i = 28; i < 32; i++) {
											coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount + 1;
								enemyShipUFO4.dieSelf();
							}
						}
						if(fireMissileTriple2.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple2.getActive2()) {
							// The last argument to createMissileExp matches the missile: 1 for the
							// single missile and the first of the three, then 2 and 3.
							createMissileExp(fireMissileTriple2, true,2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY()- player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
							enemyShipUFO4.setAlpha((float) 0.3);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1);
									}
								});
						}
						else {
									//create coins, or with a 1 in 4 chance a power-up
									int randomNumber = 1 + r.nextInt(100);
									if(randomNumber%4 == 0) {
										shootPUCollect(enemyShipUFO4.getX(),  enemyShipUFO4.getY());
									}
									else {
										for(int i = 28; i < 32; i++) {
											coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount + 1;
								enemyShipUFO4.dieSelf();
							}
						}
						if(fireMissileTriple3.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3, true,3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY()- player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha((float) 0.3);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1);
									}
								});
							}
							else {
									//create coins, or with a 1 in 4 chance a power-up
									int randomNumber = 1 + r.nextInt(100);
									if(randomNumber%4 == 0) {
										shootPUCollect(enemyShipUFO4.getX(),  enemyShipUFO4.getY());
									}
									else {
										for(int i = 28; i < 32; i++) {
											coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount + 1;
								enemyShipUFO4.dieSelf();
							}
						}
						// -175 is the parking spot used for spawn and for removal, so once the
						// ship is back at -174 or less it stops updating until something clears
						// ignore-update again.
						if(enemyShipUFO4.getX() <= -174) {
							enemyShipUFO4.setIgnoreUpdate(true);
						}
						// The ship fires only while its x lies within the 20-unit window from 700
						// to 720; if it moves more than 20 units in one frame it can skip the
						// window and never shoot on that pass.
						if(enemyShipUFO4.getX() <= 720 && enemyShipUFO4.getX() >= 700) {
							if(enemyBulletUFO4.canMove()) {
								enemyBulletUFO4.move(enemyShipUFO4.getX(), enemyShipUFO4.getY());
							}
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO4.animate(100);
		// Health is set after construction, so the value 5 given to the constructor is not what
		// this ship starts with.
		enemyShipUFO4.setHealth(1);
		enemyExplosionUFO4 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
		enemyBulletUFO4 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(player.getCollisionBody().collidesWith(enemyBulletUFO4) && !dead && !isSpeed) {
							enemyBulletUFO4.clearEntityModifiers();
							enemyBulletUFO4.setPosition(-175, 100);
							// A bullet hit costs one heart through decreaseHealth; die runs only
							// once it returns false. The bullet is parked first so it cannot hit
							// again on the next frame.
							if (!player.decreaseHealth(hearth)) {
								die();
							}
						}
						if(powerUpBigDestroy != null) {
							if(powerUpBigDestroy.collidesWith(enemyBulletUFO4)) {
								enemyBulletUFO4.setVisible(false);
								enemyBulletUFO4.clearEntityModifiers();
								enemyBulletUFO4.setPosition(-175, enemyBulletUFO4.getY());
							}
						}
						
						if(enemyBulletUFO4.getX() <= -174) {
							enemyBulletUFO4.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Culling skips drawing these sprites while they are off camera, as at the -175 parking
		// spot.
		enemyBulletUFO4.setCullingEnabled(true);
		enemyShipUFO4.setCullingEnabled(true);
		enemyExplosionUFO4.setCullingEnabled(true);
		attachChild(enemyBulletUFO4);
		attachChild(enemyShipUFO4);
		attachChild(enemyExplosionUFO4);
	}

	// Creates the UFO5 enemy ship, its explosion and its bullet, each checking its collisions every frame.
	private void createEnemyShipUFO5() {
		enemyShipUFO5 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// The collision check runs on the update thread via runOnUpdateThread, so
						// it executes outside this onManagedUpdate call rather than inline.
						if (player.getCollisionBody().collidesWith(enemyShipUFO5.getBody())) {
							// Contact kills the player outright, with no health loss first, but
							// only while alive and not in speed mode.
							if (!dead && !isSpeed) {
								die();
							}

						}
						if (powerUpBigDestroy != null) {
							if (powerUpBigDestroy.collidesWith(enemyShipUFO5.getBody())) {
								enemyShipUFO5.setVisible(false);
								// Clearing modifiers stops the ship's current movement; moving it
								// to x = -175 puts it past the -174 check below, so it then stops
								// updating.
								enemyShipUFO5.clearEntityModifiers();
								enemyShipUFO5.setPosition(-175, enemyShipUFO5.getY());

							}

						}
						// A hit bullet is hidden, frozen and moved to (900, 100) instead of
						// removed, so the queue is never changed during this loop.
						Iterator<Sprite> it = bulletList.iterator();

						while (it.hasNext()) {
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShipUFO5.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								pBulletSprite.setPosition(900, 100);

								// A true result means the ship survived the hit: it drops to alpha
								// 0.3 and fades back over 0.5 seconds before being reset to fully
								// opaque.
								if (enemyShipUFO5.decreaseHealth()) {
									enemyShipUFO5.setAlpha(0.3f);
									enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO5.setAlpha(1.0f);

										}
									});

								} else {


									// randomNumber is 1..100, and 25 of those values are multiples
									// of 4, so a kill drops a power-up 25% of the time and four
									// coins otherwise.
									int randomNumber = 1 + r.nextInt(100);
									if (randomNumber % 4 == 0) {
										shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
									} else {
										// Coins 32 to 35 belong to this ship, so coin2 must hold
										// at least 36 entries. Passing i to move gives each coin
										// its own path.
										for (int i = 32; i < 36; i++) {
											coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
									// The kill count is raised before dieSelf, once for each hit
									// that ends with a false result from the health check.
									destroyedAlienShipCount++;
									enemyShipUFO5.dieSelf();
								}


							}


						}


						// Missiles only hit while the player is alive and getActive2 is true. On a
						// hit the missile goes back to the player's top centre.
						if (fireMissile.collidesWith(enemyShipUFO5)) {
							if (!dead) {
								if (fireMissile.getActive2()) {
									// The last argument of createMissileExp is 1 for this missile
									// and the first triple missile, 2 for the second and 3 for the
									// third.
									createMissileExp(fireMissile, true, 1);
									fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
									// Missile hits use decreaseHealthTriple, while plain bullet
									// hits use decreaseHealth.
									if (enemyShipUFO5.decreaseHealthTriple()) {
										enemyShipUFO5.setAlpha(0.3f);
										enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO5.setAlpha(1.0f);

											}
										});

									} else {


										int randomNumber = 1 + r.nextInt(100);
										if (randomNumber % 4 == 0) {
											shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										} else {
											for (int i = 32; i < 36; i++) {
												coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
										}
										enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										destroyedAlienShipCount++;
										enemyShipUFO5.dieSelf();
									}

								}
							}


						}
						if (fireMissileTriple.collidesWith(enemyShipUFO5)) {
							if (!dead) {
								if (fireMissileTriple.getActive2()) {
									createMissileExp(fireMissileTriple, true, 1);
									fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
									if (enemyShipUFO5.decreaseHealthTriple()) {
										enemyShipUFO5.setAlpha(0.3f);
										enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO5.setAlpha(1.0f);

											}
										});

									} else {


										int randomNumber = 1 + r.nextInt(100);
										if (randomNumber % 4 == 0) {
											shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										} else {
											for (int i = 32; i < 36; i++) {
												coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
										}
										enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										destroyedAlienShipCount++;
										enemyShipUFO5.dieSelf();
									}

								}
							}


						}

						if (fireMissileTriple2.collidesWith(enemyShipUFO5)) {
							if (!dead) {
								if (fireMissileTriple2.getActive2()) {
									createMissileExp(fireMissileTriple2, true, 2);
									fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
									if (enemyShipUFO5.decreaseHealthTriple()) {
										enemyShipUFO5.setAlpha(0.3f);
										enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO5.setAlpha(1.0f);

											}
										});

									} else {


										int randomNumber = 1 + r.nextInt(100);
										if (randomNumber % 4 == 0) {
											shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										} else {
											for (int i = 32; i < 36; i++) {
												coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
										}
										enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										destroyedAlienShipCount++;
										enemyShipUFO5.dieSelf();
									}

								}
							}


						}
						if (fireMissileTriple3.collidesWith(enemyShipUFO5)) {
							if (!dead) {
								if (fireMissileTriple3.getActive2()) {
									createMissileExp(fireMissileTriple3, true, 3);
									fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
									if (enemyShipUFO5.decreaseHealthTriple()) {
										enemyShipUFO5.setAlpha(0.3f);
										enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO5.setAlpha(1.0f);

											}
										});

									} else {


										int randomNumber = 1 + r.nextInt(100);
										if (randomNumber % 4 == 0) {
											shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										} else {
											for (int i = 32; i < 36; i++) {
												coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);
											}
										}
										enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										destroyedAlienShipCount++;
										enemyShipUFO5.dieSelf();
									}

								}
							}


						}

						// The -174 threshold sits just right of the -175 spawn and park position,
						// so a parked or reset ship stops updating.
						if (enemyShipUFO5.getX() <= -174) {
							enemyShipUFO5.setIgnoreUpdate(true);
						}
						// The ship fires only inside the band 700 <= x <= 720, and only when
						// canMove is true.
						if (enemyShipUFO5.getX() <= 720) {
							if (enemyShipUFO5.getX() >= 700) {
								if (enemyBulletUFO5.canMove()) {
									enemyBulletUFO5.move(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
							}
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO5.animate(100);
		// The ship is given a health of 1.
		enemyShipUFO5.setHealth(1);

		enemyExplosionUFO5 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);

		enemyBulletUFO5 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Unlike ship contact, a bullet costs one heart. The bullet is parked
						// first, so it cannot hit again on the next frame, and die runs only when
						// no health is left.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO5)) {
							if (!dead && !isSpeed) {
								enemyBulletUFO5.clearEntityModifiers();
								enemyBulletUFO5.setPosition(-175, 100);
								if (!player.decreaseHealth(hearth)) {
									die();
								}
							}

						}
						if (powerUpBigDestroy != null) {
							if (powerUpBigDestroy.collidesWith(enemyBulletUFO5)) {
								enemyBulletUFO5.setVisible(false);
								enemyBulletUFO5.clearEntityModifiers();
								enemyBulletUFO5.setPosition(-175, enemyBulletUFO5.getY());

							}

						}


						// Same parking rule as the ship: at x <= -174 the bullet stops updating
						// until it is moved again.
						if (enemyBulletUFO5.getX() <= -174) {
							enemyBulletUFO5.setIgnoreUpdate(true);
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		// Culling lets objects that are off screen, such as those parked at -175 or 900, skip
		// drawing.
		enemyBulletUFO5.setCullingEnabled(true);
		enemyShipUFO5.setCullingEnabled(true);
		enemyExplosionUFO5.setCullingEnabled(true);
		attachChild(enemyBulletUFO5);
		attachChild(enemyShipUFO5);
		attachChild(enemyExplosionUFO5);
	}

	private void createEnemyShips()
	{
		int coinDownLimitCounter = 0;
		
		// Each of the ten ships owns a block of four consecutive slots in coin4, so coin4 must
		// hold at least 40 entries (ship 9 uses slots 36 to 39).
		for(int i = 0; i < 10; i++)
		{
			// The index is copied into a final local so the anonymous update code for this ship,
			// its bullet and its explosion can capture it.
			final int d = i;
			
			// first of the four coins dropped by this ship
			final int n = coinDownLimitCounter;
			
			enemyShips[d] = new EnemyShip2(-175, 200, resourcesManager.gEnemyShip5Region.deepCopy(), 6, vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed)
				{
					// Collision checks are queued onto the update thread instead of run inline, so
					// they execute after the current frame's update pass.
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run()
						{
							// Contact with a ship kills the player outright, unless the player is
							// already dead or the speed power-up is active.
							if (player.getCollisionBody().collidesWith(enemyShips[d].getBody()) && (!dead) && (!isSpeed))
							{
								die();
							}
							
							if(powerUpBigDestroy != null)
							{
								// The destroy sweep does not count as a kill: the ship is only
								// hidden and sent back to x = -175, with no coins, explosion or
								// count increase.
								if(powerUpBigDestroy.collidesWith(enemyShips[d].getBody()))
								{
									enemyShips[d].setVisible(false);
									enemyShips[d].clearEntityModifiers();
									enemyShips[d].setPosition(-175, enemyShips[d].getY());
								}
							}
							
							//iterates bullet list
							Iterator<Sprite> bullets = bulletList.iterator();
							
							while (bullets.hasNext())
							{
								// The bullet is stored in a field, not a local, so pBulletSprite
								// keeps holding the last bullet checked after the loop ends.
								pBulletSprite = bullets.next();
								
								if (pBulletSprite.collidesWith(enemyShips[d].getBody()))
								{
									createBulletExp(pBulletSprite, true);
									
									pBulletSprite.setVisible(false);
									pBulletSprite.setIgnoreUpdate(true);
									
									// A hit bullet is parked at (900, 100) and stops updating, so
									// it cannot hit another ship while it waits to be reused from
									// bulletList.
									pBulletSprite.setPosition(900, 100);
									
									//reduces health of alien ship
									if(enemyShips[d].decreaseHealth())
									{	
										enemyShips[d].setAlpha(0.3f);
										
										enemyShips[d].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
										{
											@Override
											protected void onModifierFinished(IEntity pItem)
											{	
												enemyShips[d].setAlpha(1f);
											}
										});
									}	
									else
									{
										// r.nextInt(100) + 1 gives a value from 1 to 100. Exactly
										// 25 of those values are multiples of 4, so a kill drops a
										// power-up 25% of the time and this ship's four coins the
										// other 75%.
										int randomNumber = r.nextInt(100) + 1;
										
										//drops a power-up collectible
										if(randomNumber % 4 == 0)
										{
										    shootPUCollect(enemyShips[d].getX(), enemyShips[d].getY());
										}
										else
										{
											for(int c = n; c < n + 4; c++)
											{
												coin4[c].setPosition(enemyShips[d].getX(), enemyShips[d].getY());
												coin4[c].setVisible(true);
												
												// Each coin gets its own global slot index, which
												// spreads the coins of one kill apart.
												coin4[c].move(c);
											}
										}
									
										//creates complete ship explosion
										enemyExplosions[d].exploit(enemyShips[d].getX(), enemyShips[d].getY());
										
										// The kill is counted before dieSelf, once for each kill
										// branch that fires. A bullet hit and a missile hit in the
										// same run can each count.
										destroyedAlienShipCount++;
										
										enemyShips[d].dieSelf();
									}
								}
							}
							
							if(fireMissile.collidesWith(enemyShips[d]) && (!dead))
							{
								// Touching an inactive missile does nothing. Only an active
								// missile explodes, and dieSelf sends it back to just above the
								// player's centre.
								if(fireMissile.getActive2())
								{
									// The last argument to createMissileExp is 1 for fireMissile
									// and fireMissileTriple, 2 for fireMissileTriple2 and 3 for
									// fireMissileTriple3.
									createMissileExp(fireMissile, true, 1);
									fireMissile.dieSelf(player.getX(), player.getY() - ( player.getHeight() / 2));
								
									
									// Missiles use decreaseHealthTriple, not decreaseHealth, so a
									// missile hit can take a different amount of health than a
									// bullet hit.
									if(enemyShips[d].decreaseHealthTriple())
									{
										enemyShips[d].setAlpha(0.3f);
										
										enemyShips[d].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
										{
											@Override
											protected void onModifierFinished(IEntity pItem)
											{
												enemyShips[d].setAlpha(1f);
											}
										});
									}		
									else
									{
										int randomNumber = r.nextInt(100) + 1;
										
										//drops a power-up collectible
										if(randomNumber % 4 == 0)
										{
										    shootPUCollect(enemyShips[d].getX(), enemyShips[d].getY());
										}
										else
										{
											for(int c = n; c < n + 4; c++)
											{
												coin4[c].setPosition(enemyShips[d].getX(), enemyShips[d].getY());
												coin4[c].setVisible(true);
												
												coin4[c].move(c);
											}
										}
											
										//creates complete ship explosion
										enemyExplosions[d].exploit(enemyShips[d].getX(), enemyShips[d].getY());
											
										destroyedAlienShipCount++;
										
										enemyShips[d].dieSelf();
									}
								}
							}
							
							if(fireMissileTriple.collidesWith(enemyShips[d]) && (!dead))
							{	
								if(fireMissileTriple.getActive2())
								{
									createMissileExp(fireMissileTriple, true, 1);
									fireMissileTriple.dieSelf(player.getX(), player.getY() - ( player.getHeight() / 2));
								
									
									if(enemyShips[d].decreaseHealthTriple())
									{
										enemyShips[d].setAlpha(0.3f);
										
										enemyShips[d].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
										{
											@Override
											protected void onModifierFinished(IEntity pItem)
											{
												enemyShips[d].setAlpha(1f);
											}
										});
									}
									else
									{
										int randomNumber = r.nextInt(100) + 1;
										
										//drops a power-up collectible
										if(randomNumber % 4 == 0)
										{
										    shootPUCollect(enemyShips[d].getX(), enemyShips[d].getY());
										}
										else
										{
											for(int c = n; c < n + 4; c++)
											{
												coin4[c].setPosition(enemyShips[d].getX(), enemyShips[d].getY());
												coin4[c].setVisible(true);
												
												coin4[c].move(c);
											}
										}
										
										//creates complete ship explosion
										enemyExplosions[d].exploit(enemyShips[d].getX(), enemyShips[d].getY());
										
										destroyedAlienShipCount++;
										
										enemyShips[d].dieSelf();
									}
								}
							}
							
							if(fireMissileTriple2.collidesWith(enemyShips[d]) && (!dead))
							{
								if(fireMissileTriple2.getActive2())
								{
									createMissileExp(fireMissileTriple2, true, 2);
									fireMissileTriple2.dieSelf(player.getX(), player.getY() - ( player.getHeight() / 2));
								
									
									if(enemyShips[d].decreaseHealthTriple())
									{
										enemyShips[d].setAlpha(0.3f);
										
										enemyShips[d].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
										{
											@Override
											protected void onModifierFinished(IEntity pItem)
											{
												enemyShips[d].setAlpha(1f);
											}
										});
									}
									else
									{
										int randomNumber = r.nextInt(100) + 1;
										
										//drops a power-up collectible
										if(randomNumber % 4 == 0)
										{
										    shootPUCollect(enemyShips[d].getX(), enemyShips[d].getY());
										}
										else
										{
											for(int c = n; c < n + 4; c++)
											{
												coin4[c].setPosition(enemyShips[d].getX(), enemyShips[d].getY());
												coin4[c].setVisible(true);
												
												coin4[c].move(c);
											}
										}
										
										//creates complete ship explosion
										enemyExplosions[d].exploit(enemyShips[d].getX(), enemyShips[d].getY());
										
										destroyedAlienShipCount++;
										
										enemyShips[d].dieSelf();
									}
								}
							}
							
							if(fireMissileTriple3.collidesWith(enemyShips[d]) && (!dead))
							{
								if(fireMissileTriple3.getActive2())
								{
									createMissileExp(fireMissileTriple3, true, 3);
									fireMissileTriple3.dieSelf(player.getX(), player.getY() - ( player.getHeight() / 2));
								
									
									if(enemyShips[d].decreaseHealthTriple())
									{
										enemyShips[d].setAlpha(0.3f);
										
										enemyShips[d].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
										{
											@Override
											protected void onModifierFinished(IEntity pItem)
											{
												enemyShips[d].setAlpha(1f);
											}
										});
									}
									else
									{
										int randomNumber = r.nextInt(100) + 1;
										
										//drops a power-up collectible
										if(randomNumber % 4 == 0)
										{
										    shootPUCollect(enemyShips[d].getX(), enemyShips[d].getY());
										}
										else
										{
											for(int c = n; c < n + 4; c++)
											{
												coin4[c].setPosition(enemyShips[d].getX(), enemyShips[d].getY());
												coin4[c].setVisible(true);
												
												coin4[c].move(c);
											}
										}
										
										//creates complete ship explosion
										enemyExplosions[d].exploit(enemyShips[d].getX(), enemyShips[d].getY());
										
										destroyedAlienShipCount++;
										
										enemyShips[d].dieSelf();
									}
								}
							}
							
							// Once a ship is back at its start x of -175 it stops updating, which
							// also stops these collision checks until it is updated again.
							if(enemyShips[d].getX() <= -174)
							{
								enemyShips[d].setIgnoreUpdate(true);
							}
							
							// The ship fires only while its x is in the band 700 to 720, and only
							// if its bullet is free, so each ship has at most one shot in flight.
							if(enemyShips[d].getX() <= 720 && enemyShips[d].getX() >= 700)
							{
								if(enemyBullets[d].canMove())
									enemyBullets[d].move(enemyShips[d].getX(), enemyShips[d].getY());
							}
						}
					});
					
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			
			enemyShips[d].animate(100);
			enemyShips[d].setHealth(1);
			
			enemyExplosions[d] = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
			
			enemyBullets[d] = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed)
				{
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run()
						{
							// A bullet that hits the player is reset first, so it cannot hit again
							// in the next frame. It kills the player only when
							// decreaseHealth(hearth) returns false.
							if(player.getCollisionBody().collidesWith(enemyBullets[d]) && (!dead) && (!isSpeed))
							{
								enemyBullets[d].clearEntityModifiers();
									
								enemyBullets[d].setPosition(-175, 100);
								
								if(!player.decreaseHealth(hearth))
								{
									die();
								}
							}
							
							//the destroy power-up removes the shot
							if(powerUpBigDestroy != null)
							{
								if(powerUpBigDestroy.collidesWith(enemyBullets[d]))
								{
									enemyBullets[d].setVisible(false);
									
									enemyBullets[d].clearEntityModifiers();
									enemyBullets[d].setPosition(-175, enemyBullets[d].getY());
								}
							}
							
							// A bullet parked at -175 stops updating, matching the ship rule
							// above.
							if(enemyBullets[d].getX() <= -174)
							{
								enemyBullets[d].setIgnoreUpdate(true);
							}
						}
					});
					
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
				
			enemyBullets[d].setCullingEnabled(true);
			enemyShips[d].setCullingEnabled(true);
			enemyExplosions[d].setCullingEnabled(true);
			
			attachChild(enemyBullets[d]);
			attachChild(enemyShips[d]);
			attachChild(enemyExplosions[d]);
			
			coinDownLimitCounter += 4;
		}
	}

	private void createPUBigDestroy()
	{
		// The destroy sprite is created once, attached to the HUD and reused. Each call replays
		// the sound and the sweep.
		if(powerUpBigDestroy == null)
		{
			powerUpBigDestroy = new AnimatedSprite(-110, 850, resourcesManager.gPUBDestroyRegion, vbom);
			powerUpBigDestroy.setCullingEnabled(true);
			
			hud.attachChild(powerUpBigDestroy);
		}
		
		if(!isSoundMuted)
			resourcesManager.destroyerSound.play();
		
		// The sprite sweeps across y = 225 from x = -110 to 910 in 1 s, then moves 1 px for
		// another 1 s. That second move keeps it at the edge before it is parked at (-110, 850),
		// out of the way of collision checks.
		powerUpBigDestroy.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1, -110, 225, 910, 225), new MoveModifier(1, 910, 225, 911, 225)) 
		{	
			@Override
			protected void onModifierFinished(IEntity pItem)
			{
				powerUpBigDestroy.setPosition(-110, 850);
			}	
		});
	}

	private void createPUBigSpeed()
	{
		// The sprite is placed at the player's centre in the player's local coordinates, and it
		// follows isSpeed every frame.
		powerUpBigSpeed = new AnimatedSprite(player.getWidth() / 2, player.getHeight() / 2, resourcesManager.gPUBSpeedRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run()
					{
						if(isSpeed)
						{
							powerUpBigSpeed.setVisible(true);
						}
						else
						{
							powerUpBigSpeed.setVisible(false);						}
					}
				});
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		powerUpBigSpeed.setVisible(false);
		powerUpBigSpeed.setCullingEnabled(true);
		
		player.attachChild(powerUpBigSpeed);
		
		// The scale is 0, so the sprite stays invisible even while isSpeed sets it visible.
		float scale = 0;
		
		powerUpBigSpeed.setScale(scale);
	}

	private void createPUBigHealth()
	{
		// A new sprite is created and attached on every call, and the finished one is hidden but
		// never detached.
		powerUpBigHealth = new AnimatedSprite(player.getX(), player.getY(), resourcesManager.gPUBHealthRegion, vbom);
		powerUpBigHealth.setCullingEnabled(true);
		
		attachChild(powerUpBigHealth);
		
		powerUpBigHealth.setVisible(true);
	
		// The sprite grows from scale 1 to 50 over 1 s, then is hidden.
		powerUpBigHealth.registerEntityModifier(new ScaleModifier(1, 1, 50)
		{
			@Override
			protected void onModifierFinished(IEntity pItem)
			{
				powerUpBigHealth.setVisible(false);
			}
		});
	}

	/**
	 * Builds the HUD buttons. Each power-up button spends one charge per touch-down, disables
	 * itself during its cooldown and stays disabled once its count reaches zero. Health and video
	 * start off-screen at y -100.
	 */
	private void createPUPress()
	{
		powerUpPressFuel = new PUPress(490, 55, resourcesManager.gPUPFuelRegion, 1, resourcesManager, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && getCount() > 0)
				{
					setCount(getCount() - 1);
					
					// Refuel fills the bar to 100 and hides the low-fuel warning. moveX(0) is
					// called the same way in both revives.
					bar.setFuelValue(100);
					player.moveX(0);
					fuelLow.setVisible(false);
				
					hud.unregisterTouchArea(this);
					
					setAlpha(0.3f);
					// Cooldown: the alpha modifier barely changes the alpha (0.3 to 0.32). It acts
					// as a 10-second timer whose finish callback re-enables the button, but only
					// if charges remain; otherwise the button stays at 0.3 alpha and is never
					// re-registered.
					powerUpPressFuel.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							if(powerUpPressFuel.getCount() > 0)
							{
								hud.registerTouchArea(powerUpPressFuel);
								powerUpPressFuel.setAlpha(1.0f);
							}
						}});
					// Missions are identified by MID, but their completion flags are stored
					// zero-based at MID-1. Completion fires only if MID sits in one of the three
					// active slots (0 to 2) and is not already completed, so repeated use never
					// shows it twice.
					int MID = 24;
					if((UserData.getInstance().getActiveMissons(0) == MID || 
							UserData.getInstance().getActiveMissons(1) == MID || 
							UserData.getInstance().getActiveMissons(2) == MID) && 
							!UserData.getInstance().getMissions(MID-1))
					{
						UserData.getInstance().setMissions(MID-1, true);
						missionComplete.show(MID);
					}
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed){
				// The empty-count check is queued onto the update thread rather than done inline,
				// because touch-area registration must not change while the engine is iterating
				// entities. It runs every frame, so a counter set to zero from elsewhere greys and
				// disables the button within one frame.
				engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						if(powerUpPressFuel.getCount() <= 0)
						{
							hud.unregisterTouchArea(powerUpPressFuel);
							powerUpPressFuel.setAlpha(0.3f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// The HUD receives touches only for registered areas; attaching alone would draw a button
		// that cannot be pressed.
		hud.registerTouchArea(powerUpPressFuel);
		hud.attachChild(powerUpPressFuel);
		
		powerUpPressMagnet = new PUPress(550, 55, resourcesManager.gPUPMagnetRegion, 2, resourcesManager, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && getCount() > 0)
				{
					setCount(getCount() - 1);
					clockMagnet.start(30);
					hud.unregisterTouchArea(this);
					
					setAlpha(0.3f);
					// The magnet cooldown length of 30 matches clockMagnet.start(30), so the
					// effect flag clears exactly when the button becomes usable again.
					powerUpPressMagnet.registerEntityModifier(new AlphaModifier(30, 0.3f, 0.32f){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							isMagneted = false;
							
							if(powerUpPressMagnet.getCount() > 0)
							{
								hud.registerTouchArea(powerUpPressMagnet);
								powerUpPressMagnet.setAlpha(1.0f);
							}
						}});
					isMagneted = true;
					int MID = 13;
					if((UserData.getInstance().getActiveMissons(0) == MID || 
							UserData.getInstance().getActiveMissons(1) == MID || 
							UserData.getInstance().getActiveMissons(2) == MID) && 
							!UserData.getInstance().getMissions(MID-1))
					{
						UserData.getInstance().setMissions(MID-1, true);
						missionComplete.show(MID);
					}

				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed){
				engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						if(powerUpPressMagnet.getCount() <= 0)
						{
							hud.unregisterTouchArea(powerUpPressMagnet);
							powerUpPressMagnet.setAlpha(0.3f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		hud.registerTouchArea(powerUpPressMagnet);
		hud.attachChild(powerUpPressMagnet);
		
		powerUpPressDouble = new PUPress(610, 55, resourcesManager.gPUPDoubleRegion, 3, resourcesManager, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && getCount() > 0)
				{
					setCount(getCount() - 1);
					hud.unregisterTouchArea(this);
					
					setAlpha(0.3f);
					clockDouble.start(15);
					// The flag is cleared in the cooldown callback, so the doubling lasts as long
					// as the 15-second cooldown and clockDouble.start(15).
					powerUpPressDouble.registerEntityModifier(new AlphaModifier(15, 0.3f, 0.32f){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							isDoubled = false;
							
							if(powerUpPressDouble.getCount() > 0)
							{
								hud.registerTouchArea(powerUpPressDouble);
								powerUpPressDouble.setAlpha(1.0f);
							}
						}});
					isDoubled = true;
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed){
				engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						if(powerUpPressDouble.getCount() <= 0)
						{
							hud.unregisterTouchArea(powerUpPressDouble);
							powerUpPressDouble.setAlpha(0.3f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		hud.registerTouchArea(powerUpPressDouble);
		hud.attachChild(powerUpPressDouble);
		
		powerUpPressSpeed = new PUPress(430, 55, resourcesManager.gPUPSpeedRegion, 4, resourcesManager, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && getCount() > 0)
				{
					setCount(getCount() - 1);
					hud.unregisterTouchArea(this);
					
					setAlpha(0.3f);
					clockSpeed.start(10);
					// The big speed sprite grows from scale 0 to 1 over 0.5 seconds and is shrunk
					// back when the cooldown ends.
					powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 0, 1));
					// Speed uses two chained modifiers: a 10-second cooldown, then a 0.5-second
					// shrink of powerUpBigSpeed. isSpeed clears and the button re-enables only
					// after the shrink, so the effect lasts about 10.5 seconds.
					powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f){

						@Override
						protected void onModifierFinished(IEntity pItem) {
							powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 1, 0){
								
								@Override
								protected void onModifierFinished(
										IEntity pItem) {
									isSpeed = false;
									
									if(powerUpPressSpeed.getCount() > 0)
									{
										hud.registerTouchArea(powerUpPressSpeed);
										powerUpPressSpeed.setAlpha(1.0f);
									}
								}
							});
						}
					});
					isSpeed = true;
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed){
				engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						if(powerUpPressSpeed.getCount() <= 0)
						{
							hud.unregisterTouchArea(powerUpPressSpeed);
							powerUpPressSpeed.setAlpha(0.3f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		hud.registerTouchArea(powerUpPressSpeed);
		hud.attachChild(powerUpPressSpeed);
		
		powerUpPressDestroy = new PUPress(670, 55, resourcesManager.gPUPDestroyRegion, 5, resourcesManager, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && getCount() > 0)
				{
					setCount(getCount() - 1);
					// The destroy button has no effect flag reset in its callback; isDestroyerUsed
					// stays true after use.
					isDestroyerUsed = true;
					createPUBigDestroy();
					hud.unregisterTouchArea(this);
					
					setAlpha(0.3f);
					powerUpPressDestroy.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							if(powerUpPressDestroy.getCount() > 0)
							{
								hud.registerTouchArea(powerUpPressDestroy);
								powerUpPressDestroy.setAlpha(1.0f);
							}
						}});
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed){
				engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						if(powerUpPressDestroy.getCount() <= 0)
						{
							hud.unregisterTouchArea(powerUpPressDestroy);
							powerUpPressDestroy.setAlpha(0.3f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		hud.registerTouchArea(powerUpPressDestroy);
		hud.attachChild(powerUpPressDestroy);
		
		powerUpPressHealth = new PUPress(350, -100, resourcesManager.gPUPHealthRegion, 6, resourcesManager, vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(bar.getFuelValue()<40)
						bar.setFuelValue(40);
					
					if(getCount() > 0)
						setCount(getCount() - 1);
					
					hud.unregisterTouchArea(this);
					
					// The fade-out callback moves both revive buttons back to their off-screen
					// parking spots (350,-100 and 450,-100) and hides them. Those spots are also
					// where they are created, so whatever brings them on screen must reposition
					// them.
					this.registerEntityModifier(new AlphaModifier(0.5f, 1, 0){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							powerUpPressHealth.setPosition(350, -100);
							powerUpPressHealth.setVisible(false);
							powerUpPressVideo.setPosition(450, -100);
							powerUpPressVideo.setVisible(false);
						}
						
					});
					
					isUsedHeath = true;
					dead = false;
					player.setCurrentTileIndex(1);
					player.moveX(0);
					
					// Unregistering again here is harmless: this is the same entity as this.
					hud.unregisterTouchArea(powerUpPressHealth);
					
					createPUBigHealth();
					int MID = 17;
					if((UserData.getInstance().getActiveMissons(0) == MID || 
							UserData.getInstance().getActiveMissons(1) == MID || 
							UserData.getInstance().getActiveMissons(2) == MID) && 
							!UserData.getInstance().getMissions(MID-1))
					{
						UserData.getInstance().setMissions(MID-1, true);
						missionComplete.show(MID);
					}
					
				}
				return true;
			}
		};
		hud.registerTouchArea(powerUpPressHealth);
		hud.attachChild(powerUpPressHealth);
		
		fireButton = new AnimatedSprite(745,100,resourcesManager.gPUPFireRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) { 
            	// Firing needs a touch-down while time is positive. activeMissile chooses the
            	// pattern: 1 to 3 fire the single missile with move2, move and move3; 4 to 6 fire
            	// the outer pair (lanes 1 and 3); 7 and anything higher fire all three lanes. Each
            	// pattern waits until every missile it uses is inactive, so a press during flight
            	// only dims the button.
            	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && time>0)
            	{
            		this.setAlpha(0.5f);
            		if(activeMissile == 1)
            		{
            			if(!fireMissile.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				// Missiles start at the player's x and half the player's height above
            				// its y.
            				fireMissile.move2(player.getX(), player.getY() - player.getHeight()/2);
            			}
            		}
            		else if(activeMissile == 2)
            		{
            			if(!fireMissile.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissile.move(player.getX(), player.getY() - player.getHeight()/2);
            			}
            		}
            		else if(activeMissile == 3)
            		{
            			if(!fireMissile.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissile.move3(player.getX(), player.getY() - player.getHeight()/2);
            			}
            		}
            		else if(activeMissile == 4)
            		{
            			if(!fireMissileTriple.getActive() && !fireMissileTriple3.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight()/2, 1);
            				fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight()/2, 3);
            			}
            		}
            		else if(activeMissile == 5)
            		{
            			if(!fireMissileTriple.getActive() && !fireMissileTriple3.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissileTriple.move(player.getX(), player.getY() - player.getHeight()/2, 1);
            				fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight()/2, 3);
            			}
            		}
            		else if(activeMissile == 6)
            		{
            			if(!fireMissileTriple.getActive() && !fireMissileTriple3.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight()/2, 1);
            				fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight()/2, 3);
            			}
            		}
            		else if(activeMissile == 7)
            		{
            			if(!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight()/2, 1);
            				fireMissileTriple2.move2(player.getX(), player.getY() - player.getHeight()/2, 2);
            				fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight()/2, 3);
            			}
            		}
            		else if(activeMissile == 8)
            		{
            			if(!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissileTriple.move(player.getX(), player.getY() - player.getHeight()/2, 1);
            				fireMissileTriple2.move(player.getX(), player.getY() - player.getHeight()/2, 2);
            				fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight()/2, 3);
            			}
            		}
            		else
            		{
            			if(!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight()/2, 1);
            				fireMissileTriple2.move3(player.getX(), player.getY() - player.getHeight()/2, 2);
            				fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight()/2, 3);
            			}
            		}	
            	}
            	// Alpha is restored on release or when the touch leaves the button, separately
            	// from the fire check, so a press that fired nothing still un-dims.
            	if(pSceneTouchEvent.isActionOutside() || pSceneTouchEvent.isActionUp())
                {
            		this.setAlpha(1.0f);
                }
                return true;
            }
        };
        hud.registerTouchArea(fireButton);
        hud.attachChild(fireButton);
        
        powerUpPressVideo = new AnimatedSprite(450, -100, resourcesManager.gPUPVideoRegion, vbom){
        	@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				// The video button revives the player exactly like the health button, topping fuel
				// up to 40 only when it is below 40; both revive buttons are hidden and
				// unregistered together so only one revive can be taken.
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(bar.getFuelValue()<40)
						bar.setFuelValue(40);
					
					hud.unregisterTouchArea(this);
					
					this.registerEntityModifier(new AlphaModifier(0.5f, 1, 0){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							powerUpPressVideo.setPosition(450, -100);
							powerUpPressVideo.setVisible(false);
							powerUpPressHealth.setPosition(350, -100);
							powerUpPressHealth.setVisible(false);
						}
						
					});
					
					isUsedHeath = true;
					dead = false;
					player.setCurrentTileIndex(1);
					player.moveX(0);
					
					hud.unregisterTouchArea(powerUpPressVideo);
					hud.unregisterTouchArea(powerUpPressHealth);
							
					if(isDataAvailable())
					{
						// rotate through the ad networks on each use
						if(UnityAds.isReady() && UserData.getInstance().getVideoAd2()==0)
						{
							UserData.getInstance().setVideoAd2(1);
							UnityAds.show(activity);
						}
						else if(vunglePub.isAdPlayable() && UserData.getInstance().getVideoAd2()==1)
						{
							UserData.getInstance().setVideoAd2(2);
							vunglePub.playAd();
						}
						else
						{
							UserData.getInstance().setVideoAd2(0);
							showAdmobInterstitial();
						}
					}
					else
					{
						// When no data connection is available, the revive is still granted and
						// only a warning is shown in Turkish or English.
						if(isLangTr)
							warningText(400,430,"HATA: İnternet Bağlantısı Yok!");
						else
							warningText(400,430,"ERROR: No Internet Connection!");
					}
					
					createPUBigHealth();
				}
				return true;
			}
		};
        hud.registerTouchArea(powerUpPressVideo);
		hud.attachChild(powerUpPressVideo);
	}

	/**
	 * Each clock is attached to the HUD, so it stays fixed on screen while the scene scrolls. The
	 * first clock uses the shared region and the other two get their own deep copies, so no two
	 * clocks hold the same region object.
	 */
	private void createClock()
	{
		clockMagnet = new Clock(550, 105, resourcesManager.gClockRegion, vbom);
		hud.attachChild(clockMagnet);

		clockDouble = new Clock(610, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
		hud.attachChild(clockDouble);
		
		clockSpeed = new Clock(430, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
		hud.attachChild(clockSpeed);
	}

	/**
	 * Builds one collectable per power-up type. Every collectable starts hidden at (900, 350) and
	 * is attached to the scene. It is collected when its body collides with the player, checked
	 * once per frame.
	 */
	private void createPUCollect() 
	{
		powerUpCollectDouble = new PUCollect(900f, 350f, resourcesManager.gPUCDoubleRegion, vbom) 
		{

			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// The collision check and its effects are posted to the update thread instead of
				// running inline, so scene changes such as hiding, moving and registering
				// modifiers happen from that queue.
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{ 
						if (powerUpCollectDouble.getBody().collidesWith(player)) 
						{
							// Mission ids are 1-based but the completion flags are 0-based, so
							// mission 31 is stored at index 30 and mission 18 at index 17. Only
							// the three active mission slots, 0 to 2, are checked. Completion is
							// shown at most once, because the flag is tested before it is set.
							int missionChecker = 31;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) 
							{

								if (UserData.getInstance().getMissions(30) == false) {
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(missionChecker);
								}
							}

							missionChecker = 18;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) 
							{

								if (UserData.getInstance().getMissions(17) == false) {
									UserData.getInstance().setMissions(17, true);
									missionComplete.show(missionChecker);
								}
							}

							collectDoubleExplosion.exploit(powerUpCollectDouble.getX(), powerUpCollectDouble.getY());
							powerUpCollectDouble.setVisible(false);
							// Moving the item to x = -100 takes it off screen, so the next frame's
							// collision test no longer matches it.
							powerUpCollectDouble.setPosition(-100, powerUpCollectDouble.getY());
							isDoubled2 = true;
							// Earlier modifiers are cleared first, so a second pickup restarts the
							// 10-second window. Otherwise an older modifier could finish and clear
							// the flag early.
							collectDoubleExplosion.clearEntityModifiers();
							// The alpha change from 0.9 to 1 on the explosion is only a timer. Its
							// end, after 10 seconds, is what turns the double effect off.
							collectDoubleExplosion.registerEntityModifier(new AlphaModifier(10, .9f, 1) 
							{
								@Override
								protected void onModifierFinished(IEntity pItem) 
								{

									isDoubled2 = false;

								}
							});
							// The clock display runs for 15 seconds, which is separate from the
							// 10-second modifier that resets the flag.
							clockDouble.start(15);
							if (!isSoundMuted)
								resourcesManager.gotItemSound.play();
							// Stops this item's per-frame updates, so no new collision checks are
							// queued after a pickup.
							powerUpCollectDouble.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		powerUpCollectDouble.setCullingEnabled(true);
		powerUpCollectDouble.setVisible(false);
		attachChild(powerUpCollectDouble);

		powerUpCollectFuel = new PUCollect(900f, 350f, resourcesManager.gPUCFuelRegion, vbom) 
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						if (powerUpCollectFuel.getBody().collidesWith(player)) 
						{
							int missionChecker = 31;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) 
							{

								if (UserData.getInstance().getMissions(30) == false) {
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(missionChecker);
								}
							}

							collectFuelExplosion.exploit(powerUpCollectFuel.getX(), powerUpCollectFuel.getY());
							powerUpCollectFuel.setVisible(false);
							powerUpCollectFuel.setPosition(-100, powerUpCollectFuel.getY());
							// Each pickup adds one stored fuel use. The button is registered as a
							// HUD touch area and made fully opaque so it looks usable.
							powerUpPressFuel.setCount(powerUpPressFuel.getCount() + 1);
							hud.registerTouchArea(powerUpPressFuel);
							powerUpPressFuel.setAlpha(1); 
							if (!isSoundMuted)
								resourcesManager.gotItemSound.play();
							powerUpCollectFuel.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		powerUpCollectFuel.setCullingEnabled(true);
		powerUpCollectFuel.setVisible(false);
		attachChild(powerUpCollectFuel);

		powerUpCollectMagnet = new PUCollect(900f, 350f, resourcesManager.gPUCMagnetRegion, vbom) 
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						if (powerUpCollectMagnet.getBody().collidesWith(player)) {
							int missionChecker = 31;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) {

								if (UserData.getInstance().getMissions(30) == false) {
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(missionChecker);
								}
							}
							collectMagnetExplosion.exploit(powerUpCollectMagnet.getX(), powerUpCollectMagnet.getY());
							powerUpCollectMagnet.setVisible(false);
							powerUpCollectMagnet.setPosition(-100, powerUpCollectMagnet.getY());
							isMagneted2 = true;
							// Clearing first lets a repeated magnet pickup restart the full
							// 30-second window.
							collectMagnetExplosion.clearEntityModifiers();
							// The 30-second alpha change works only as a timer for the magnet
							// flag, and it matches the 30-second clock below.
							collectMagnetExplosion.registerEntityModifier(new AlphaModifier(30, .9f, 1) 
							{
								@Override
								protected void onModifierFinished(IEntity pItem) 
								{
								
									isMagneted2 = false;

								}
							});
							
							clockMagnet.start(30);
							if (!isSoundMuted)
								resourcesManager.gotItemSound.play();
							powerUpCollectMagnet.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		powerUpCollectMagnet.setCullingEnabled(true);
		powerUpCollectMagnet.setVisible(false);
		attachChild(powerUpCollectMagnet);

		powerUpCollectDestroy = new PUCollect(900f, 350f, resourcesManager.gPUCDestroyRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						if (powerUpCollectDestroy.getBody().collidesWith(player)) {
							int missionChecker = 31;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) {

								if (UserData.getInstance().getMissions(30) == false) {
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(missionChecker);
								}
							}
							collectDestroyExplosion.exploit(powerUpCollectDestroy.getX(), powerUpCollectDestroy.getY());
							powerUpCollectDestroy.setVisible(false);
							powerUpCollectDestroy.setPosition(-100, powerUpCollectDestroy.getY());
							// Unlike the other items, this one triggers its effect at once instead
							// of storing a count or starting a timer.
							createPUBigDestroy();
							if (!isSoundMuted)
								resourcesManager.gotItemSound.play();
							powerUpCollectDestroy.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		powerUpCollectDestroy.setCullingEnabled(true);
		powerUpCollectDestroy.setVisible(false);
		attachChild(powerUpCollectDestroy);

		powerUpCollectHealth = new PUCollect(900f, 350f, resourcesManager.gPUCHealthRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						if (powerUpCollectHealth.getBody().collidesWith(player)) {
							int missionChecker = 31;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) {

								if (UserData.getInstance().getMissions(30) == false) {
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(missionChecker);
								}
							}
							collectHealthExplosion.exploit(powerUpCollectHealth.getX(), powerUpCollectHealth.getY());
							powerUpCollectHealth.setVisible(false);
							powerUpCollectHealth.setPosition(-100, powerUpCollectHealth.getY());
							
							powerUpCollectHealth.clearEntityModifiers();
							
							// Health pickups are stored in the health button's count and are not
							// applied straight away.
							powerUpPressHealth.setCount(powerUpPressHealth.getCount() + 1);					
							
							// The "+1" text appears at the player and grows from scale 0 to 2 over
							// 1 second. When it finishes it is reset to scale 0 and hidden, ready
							// for the next pickup.
							plus1Red.setPosition(player);
							plus1Red.setVisible(true);	
							plus1Red.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 0, 2)) {
								@Override
								protected void onModifierFinished(IEntity pItem) 
								{
								    plus1Red.setScale(0);
								    plus1Red.setVisible(false);
								}
							});
							
	          				
							if (!isSoundMuted)
	          				resourcesManager.gotItemSound.play();
	          				powerUpCollectHealth.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		powerUpCollectHealth.setCullingEnabled(true);
		powerUpCollectHealth.setVisible(false);
		attachChild(powerUpCollectHealth);

		powerUpCollectSpeed = new PUCollect(900f, 350f, resourcesManager.gPUCSpeedRegion, vbom) 
		{

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						if (powerUpCollectSpeed.getBody().collidesWith(player)) {
							int missionChecker = 31;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) {

								if (UserData.getInstance().getMissions(30) == false) {
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(missionChecker);
								}
							}
							collectSpeedExplosion.exploit(powerUpCollectSpeed.getX(), powerUpCollectSpeed.getY());
							powerUpCollectSpeed.setVisible(false);
							powerUpCollectSpeed.setPosition(-100, powerUpCollectSpeed.getY());
							powerUpCollectSpeed.clearEntityModifiers();
							// The speed effect lasts 10 seconds and is shown on the clock. The
							// large speed sprite grows in over half a second.
							clockSpeed.start(10);
							isSpeed = true;
							powerUpBigSpeed.registerEntityModifier(new ScaleModifier(.5f, 0, 1));
							// Fading the speed button from 0.3 to 0.32 over 10 seconds only serves
							// as a timer, and leaves the button looking dimmed for that time. When
							// it ends, the large sprite shrinks over half a second before speed is
							// switched off.
							powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, .3f, .32f) 
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									powerUpBigSpeed.registerEntityModifier(new ScaleModifier(.5f, 1, 0) 
									{
										@Override
										protected void onModifierFinished(IEntity pItem) 
										{
											isSpeed = false;
											// The button becomes touchable and opaque again only
											// if stored speed uses remain. With a count of 0 it
											// stays dimmed.
											if(powerUpPressSpeed.getCount()>0)
											{
												// This registers the button on the scene, whereas
												// the fuel button is registered on the HUD.
												registerTouchArea(powerUpPressSpeed);
												powerUpPressSpeed.setAlpha(1);
											}												
										}
									});		
								}
							});
							if (!isSoundMuted)
								resourcesManager.gotItemSound.play();
							powerUpCollectSpeed.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		powerUpCollectSpeed.setCullingEnabled(true);
		powerUpCollectSpeed.setVisible(false);
		attachChild(powerUpCollectSpeed);
		
		powerUpCollectBullets = new PUCollect(900f, 350f, resourcesManager.gPUCBulletRegion, vbom) 
		{

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() 
					{
						if (powerUpCollectBullets.getBody().collidesWith(player)) 
						{
							// The bullet pickup reuses the fuel explosion effect.
							collectFuelExplosion.exploit(powerUpCollectBullets.getX(), powerUpCollectBullets.getY());
							powerUpCollectBullets.setVisible(false);
							powerUpCollectBullets.setPosition(-100, powerUpCollectBullets.getY());
							
							// Records, in the saved user data, that a bullet pickup was collected
							// at least once.
							if (UserData.getInstance().isCollectedBullet() == false) 
							{
								UserData.getInstance().setCollectedBullet(true);
							}
							
							// the tile index selects which bullet pattern gets enabled
							if(powerUpCollectBullets.getCurrentTileIndex()==0)//normal
							{
								isBulletActive=true;
								isBulletDoubleActive=false;
								isBulletTripleActive=false;
								isBulletUpActive=false;
								isBulletDownActive=false;
								isBulletUpCrossActive=false;
								isBulletDownCrossActive=false;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==1)//up and down cross only
							{
								isBulletActive=false;
								isBulletDoubleActive=false;
								isBulletTripleActive=false;
								isBulletUpActive=false;
								isBulletDownActive=false;
								isBulletUpCrossActive=true;
								isBulletDownCrossActive=true;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==2)//up and down cross + single
							{
								isBulletActive=true;
								isBulletDoubleActive=false;
								isBulletTripleActive=false;
								isBulletUpActive=false;
								isBulletDownActive=false;
								isBulletUpCrossActive=true;
								isBulletDownCrossActive=true;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==4)//down cased
							{
								isBulletActive=true;
								isBulletDoubleActive=false;
								isBulletTripleActive=false;
								isBulletUpActive=false;
								isBulletDownActive=true;
								isBulletUpCrossActive=false;
								isBulletDownCrossActive=true;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==5)//top cased
							{
								isBulletActive=true;
								isBulletDoubleActive=false;
								isBulletTripleActive=false;
								isBulletUpActive=true;
								isBulletDownActive=false;
								isBulletUpCrossActive=true;
								isBulletDownCrossActive=false;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==6)//top+down cased
							{
								isBulletActive=true;
								isBulletDoubleActive=false;
								isBulletTripleActive=false;
								isBulletUpActive=true;
								isBulletDownActive=true;
								isBulletUpCrossActive=true;
								isBulletDownCrossActive=true;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==3)//double
							{
								isBulletActive=true;
								isBulletDoubleActive=true;
								isBulletTripleActive=false;
								isBulletUpActive=false;
								isBulletDownActive=false;
								isBulletUpCrossActive=false;
								isBulletDownCrossActive=false;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==7)//triple
							{
								isBulletActive=true;
								isBulletDoubleActive=true;
								isBulletTripleActive=true;
								isBulletUpActive=false;
								isBulletDownActive=false;
								isBulletUpCrossActive=false;
								isBulletDownCrossActive=false;
							}
							
							if (!isSoundMuted)
								resourcesManager.gotItemSound.play();
						
							powerUpCollectBullets.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		powerUpCollectBullets.setCullingEnabled(true);
		powerUpCollectBullets.setVisible(false);
		// Tile 0 gives the normal single-bullet pattern unless the tile is changed before pickup.
		powerUpCollectBullets.setCurrentTileIndex(0);
		attachChild(powerUpCollectBullets);
	}

	// -------------------------------------------
	// Gain Power Up Or Bullet PU Collision
	// -------------------------------------------

	private void shootPUCollect(float aX, float aY)
	{
		// Drops happen only during live, unpaused play.
		if (started && !dead && !timerPause) 
		{ 
			int min = 1;

			// nextInt(100) gives 0..99, so this is 1..100 before the modulo below.
			randomNumberPUCollect = r.nextInt(100) + min; // 1-100

			// Reduces the roll to 0..8. For example, 100 % 9 = 1 and 9 % 9 = 0. Values 6, 7 and 8
			// all fall to the bullet pickup in the else branch, so it is the likeliest drop.
			randomNumberPUCollect %= 9;

			// Until the bullet pickup has been collected once, only the bullet pickup can drop.
			// After that, the full table below applies.
			if(UserData.getInstance().isCollectedBullet())
			{
				// Each pickup exists once. If the rolled one is already on screen, nothing drops
				// this time and there is no reroll.
				if(randomNumberPUCollect == 0) { if(!powerUpCollectDouble.isVisible()) { powerUpCollectDouble.move1Line(aX, aY); } }
				else if(randomNumberPUCollect == 1) { if(!powerUpCollectFuel.isVisible()) { powerUpCollectFuel.move1Line(aX, aY); } }
				else if(randomNumberPUCollect == 2) { if(!powerUpCollectMagnet.isVisible()) { powerUpCollectMagnet.move1Line(aX, aY); } }
				else if(randomNumberPUCollect == 3) { if(!powerUpCollectDestroy.isVisible()) { powerUpCollectDestroy.move1Line(aX, aY); } }
				else if(randomNumberPUCollect == 4) { if(!powerUpCollectHealth.isVisible()) { powerUpCollectHealth.move1Line(aX, aY); } }
				else if(randomNumberPUCollect == 5) { if(!powerUpCollectSpeed.isVisible()) { powerUpCollectSpeed.move1Line(aX, aY); } }
				else { if(!powerUpCollectBullets.isVisible()) { powerUpCollectBullets.move1LineForBullet(aX, aY); } }  // Else Bullet PU
			}
			else
			{
				if(!powerUpCollectBullets.isVisible()) { powerUpCollectBullets.move1LineForBullet(aX, aY); } // Else Bullet PU
			}


		}
	}

	// -------------------------------------------
	// Create Coins
	// -------------------------------------------

	/**
	 * The coin and coin3 arrays must already hold at least 25 and 10 slots before this runs,
	 * because it fills them by index.
	 */
	private void createCoins()
	{
		// coinTextIconScale Area
		coinTextIconScaleArea = new Rectangle(780, 410, 12, 30, vbom);
		// Invisible marker placed near the coin counter at 780,410.
		coinTextIconScaleArea.setVisible(false);
		attachChild(coinTextIconScaleArea);


		for (int i = 0; i < 25; i++)
		{
			final int coinIndex = i;

			// Each coin gets its own deep copy of the region, so animating one coin does not drive
			// the frames of the others.
			coin[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 1,  vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) 
				{
					// The per-frame coin logic is posted to the update thread, so it runs after
					// this frame's managed update rather than inline.
					engine.runOnUpdateThread(new Runnable()
					{
						@Override
						public void run() 
						{

							// The magnet only grabs coins between x = 0 and 450 that have not
							// already been collected. It clears and re-registers the path on every
							// frame while that holds, so the path keeps following the player's
							// current position.
							if((isMagneted || isMagneted2)  && !coin[coinIndex].getIsTouchedToPlayer() && coin[coinIndex].getX() < 450 && coin[coinIndex].getX() > 0)
							{
								coin[coinIndex].clearEntityModifiers();
								// Pull the coin along the line through the coin and the player, ending at x = -100

								if(coin[coinIndex].getY() > player.getY())
								{
									// The end y lies on the line through the coin and the player,
									// extended to x = -100. With the player at (100,200) and the
									// coin at (300,300), the slope is 0.5, so y = 200 -
									// 100*200/200 = 100. The duration is 0.5 + 200/1000 = 0.7 s.
									coin[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin[coinIndex].getX() - player.getX()) / 1000, coin[coinIndex].getX() , coin[coinIndex].getY(), -100, (player.getY()-(coin[coinIndex].getY()-player.getY()) * (player.getX() + 100) / (coin[coinIndex].getX() - player.getX()))))); 
								}
								else
								{
									// This is the same line written from the coin's side. With the
									// coin at (300,100) and the player at (100,200), y = 100 +
									// 100*400/200 = 300, which is where the rising line reaches x
									// = -100.
									coin[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin[coinIndex].getX() - player.getX()) / 1000, coin[coinIndex].getX() , coin[coinIndex].getY(), -100, (coin[coinIndex].getY() + (player.getY()-coin[coinIndex].getY()) * (coin[coinIndex].getX() + 100) / (coin[coinIndex].getX() - player.getX())))));
								}
							}

							if(player.collidesWith(coin[coinIndex]) && !dead && coin[coinIndex].isVisible())
							{
								// Marks the coin as taken so the magnet branch ignores it until it
								// is reused past x = 800.
								coin[coinIndex].setIsTouchedToPlayer(true);
								// With either doubling flag set, each coin is worth 2.
								if(isDoubled || isDoubled2) { coinCount += 2; }
								else { coinCount++; }

								coinText.setText(String.valueOf(coinCount));
								// Keeps the count centred on x = 765 as the number gains digits.
								coinText.setPosition(765 - coinText.getWidth()/2, 409);
								coin[coinIndex].clearEntityModifiers();
								coin[coinIndex].setVisible(false);

								// The explosion starts from the coin's position, so it is called
								// before the coin is moved away.
								createCoinExp(coin[coinIndex]);

								// Parks the coin at x = -25, which meets the check below. On the
								// next run it stops updating.
								coin[coinIndex].setPosition(-25, 440);

								coin[coinIndex].stopAnimation();

								// Stopping first restarts the sound, so rapid pickups each give an
								// audible cue.
								if(!isSoundMuted && canBeginGame) { resourcesManager.starCollectSound.stop(); resourcesManager.starCollectSound.play();  }

							}

							// A coin past the right edge is being reused, so the collected flag is
							// cleared for the magnet.
							if(coin[coinIndex].getX() > 800)
							{
								coin[coinIndex].setIsTouchedToPlayer(false);
							} 

							// Once off the left side, the coin stops updating. Whatever places it
							// back must turn updates on again, or this logic never runs.
							if(coin[coinIndex].getX() <= -25)
							{
								coin[coinIndex].setIgnoreUpdate(true);
								coin[coinIndex].stopAnimation();
							}


						}

					});

					super.onManagedUpdate(pSecondsElapsed); 
				}
			};
			// Culling skips drawing while the coin is outside the camera.
			coin[i].setCullingEnabled(true);
			attachChild(coin[i]);
		}  

		// This is a second pool of 10 with the same per-frame rules as the 25 above.
		for (int i = 0; i < 10; i++)
		{
			final int coinIndex = i;

			coin3[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 1,  vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) 
				{
					engine.runOnUpdateThread(new Runnable()
					{
						@Override
						public void run() 
						{

							if((isMagneted || isMagneted2)  && !coin3[coinIndex].getIsTouchedToPlayer() && coin3[coinIndex].getX() < 450 && coin3[coinIndex].getX() > 0)
							{
								coin3[coinIndex].clearEntityModifiers();
								// Pull the coin along the line through the coin and the player, ending at x = -100

								if(coin3[coinIndex].getY() > player.getY())
								{
									coin3[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin3[coinIndex].getX() - player.getX()) / 1000, coin3[coinIndex].getX() , coin3[coinIndex].getY(), -100, (player.getY()-(coin3[coinIndex].getY()-player.getY()) * (player.getX() + 100) / (coin3[coinIndex].getX() - player.getX()))))); 
								}
								else
								{
									coin3[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin3[coinIndex].getX() - player.getX()) / 1000, coin3[coinIndex].getX() , coin3[coinIndex].getY(), -100, (coin3[coinIndex].getY() + (player.getY()-coin3[coinIndex].getY()) * (coin3[coinIndex].getX() + 100) / (coin3[coinIndex].getX() - player.getX())))));
								}
							}

							if(player.collidesWith(coin3[coinIndex]) && !dead && coin3[coinIndex].isVisible())
							{
								coin3[coinIndex].setIsTouchedToPlayer(true);
								if(isDoubled || isDoubled2) { coinCount += 2; }
								else { coinCount++; }

								coinText.setText(String.valueOf(coinCount));
								coinText.setPosition(765 - coinText.getWidth()/2, 409);
								coin3[coinIndex].clearEntityModifiers();
								coin3[coinIndex].setVisible(false);

								createCoinExp(coin3[coinIndex]);

								coin3[coinIndex].setPosition(-25, 440);
								coin3[coinIndex].stopAnimation();

								if(!isSoundMuted && canBeginGame) { resourcesManager.starCollectSound.stop(); resourcesManager.starCollectSound.play();  }

							}

							if(coin3[coinIndex].getX() > 800)
							{
								coin3[coinIndex].setIsTouchedToPlayer(false);
							} 

							if(coin3[coinIndex].getX() <= -25)
							{
								coin3[coinIndex].setIgnoreUpdate(true);
								coin3[coinIndex].stopAnimation();
							}


						}

					});

					super.onManagedUpdate(pSecondsElapsed); 
				}
			};
			coin3[i].setCullingEnabled(true);
			attachChild(coin3[i]);
		} 
	}

	// -------------------------------------------
	// Initiliaze Collect Coin Explosion
	// -------------------------------------------

	private void createCoinExp(Sprite aSprite)
	{
		// Two explosion sprites let two pickups animate at once. If the first is still showing,
		// the second is restarted, even if it is busy.
		if(!starExplosion.isVisible())
		{
			starExplosion.clearEntityModifiers();

			// Plays once at 100 ms per frame and does not loop.
			starExplosion.animate(100, false);
			// The explosion drifts left to x = -175 at a speed tied to enemiesTime: a span of 1150
			// takes enemiesTime. From x = 400 it takes (400+175)/1150, which is half of
			// enemiesTime.
			starExplosion.registerEntityModifier(new MoveModifier(enemiesTime * (aSprite.getX() + 175) / 1150, aSprite.getX(), aSprite.getY(), -175,  aSprite.getY()));
		}
		else
		{
			starExplosion2.clearEntityModifiers();

			starExplosion2.animate(100, false);
			starExplosion2.registerEntityModifier(new MoveModifier(enemiesTime * (aSprite.getX() + 175) / 1150, aSprite.getX(), aSprite.getY(), -175,  aSprite.getY()));
		}

	}

	private void createCoinExpInitiliaze()
	{
		// Star Explosion
		starExplosion = new AnimatedSprite(-200, -200, resourcesManager.gCoinExplosionRegion, vbom);
		starExplosion.setCullingEnabled(true);
		attachChild(starExplosion);


		// Star Explosion2
		starExplosion2 = new AnimatedSprite(-200, -200, resourcesManager.gCoinExplosionRegion.deepCopy(), vbom);
		starExplosion2.setCullingEnabled(true);
		attachChild(starExplosion2);
	}

	// -------------------------------------------
	// Create Coins When Enemy Ship Exploit
	// -------------------------------------------

	/**
	 * coin2 must already hold at least 40 slots.
	 */
	private void createCoinsWhenEnemyShipExploit()
	{
		for (int i = 0; i < 40; i++)
		{
			final int coinIndex = i;

			// Type 2 coins start hidden and become visible only when placed from elsewhere. Unlike
			// coin and coin3, they never call stopAnimation here.
			coin2[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 2,  vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) 
				{
					engine.runOnUpdateThread(new Runnable()
					{
						@Override
						public void run() 
						{

							if((isMagneted || isMagneted2)  && !coin2[coinIndex].getIsTouchedToPlayer() && coin2[coinIndex].getX() < 450 && coin2[coinIndex].getX() > 0)
							{
								coin2[coinIndex].clearEntityModifiers();
								// Pull the coin along the line through the coin and the player, ending at x = -100

								if(coin2[coinIndex].getY() > player.getY())
								{
									coin2[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin2[coinIndex].getX() - player.getX()) / 1000, coin2[coinIndex].getX() , coin2[coinIndex].getY(), -100, (player.getY()-(coin2[coinIndex].getY()-player.getY()) * (player.getX() + 100) / (coin2[coinIndex].getX() - player.getX()))))); 
								}
								else
								{
									coin2[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin2[coinIndex].getX() - player.getX()) / 1000, coin2[coinIndex].getX() , coin2[coinIndex].getY(), -100, (coin2[coinIndex].getY() + (player.getY()-coin2[coinIndex].getY()) * (coin2[coinIndex].getX() + 100) / (coin2[coinIndex].getX() - player.getX())))));
								}
							}

							if(player.collidesWith(coin2[coinIndex]) && !dead && coin2[coinIndex].isVisible())
							{
								coin2[coinIndex].setIsTouchedToPlayer(true);
								if(isDoubled || isDoubled2) { coinCount += 2; }
								else { coinCount++; }

								coinText.setText(String.valueOf(coinCount));
								coinText.setPosition(765 - coinText.getWidth()/2, 409);

								coin2[coinIndex].clearEntityModifiers();
								coin2[coinIndex].setVisible(false);

								createCoinExp(coin2[coinIndex]);

								// The same parking spot at x = -25 switches updates off on the
								// following run.
								coin2[coinIndex].setPosition(-25, 440);

								if(!isSoundMuted && canBeginGame) { resourcesManager.starCollectSound.stop(); resourcesManager.starCollectSound.play();  }

							}

							if(coin2[coinIndex].getX() > 800)
							{
								coin2[coinIndex].setIsTouchedToPlayer(false);
							} 

							if(coin2[coinIndex].getX() <= -25)
							{
								coin2[coinIndex].setIgnoreUpdate(true);
							}

						}

					});

					super.onManagedUpdate(pSecondsElapsed);
				}
			};

			coin2[i].setCullingEnabled(true);
			coin2[i].setVisible(false);
			attachChild(coin2[i]);
		}
	}

	/**
	 * This is a second pool of 40 with the same rules as coin2. The coin4 array must already hold
	 * at least 40 slots.
	 */
	private void createCoinsWhenEnemyShipExploit2()
	{
		for (int i = 0; i < 40; i++)
		{
			final int coinIndex = i;

			coin4[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 2,  vbom)
			{
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) 
				{
					engine.runOnUpdateThread(new Runnable()
					{
						@Override
						public void run() 
						{

							if((isMagneted || isMagneted2)  && !coin4[coinIndex].getIsTouchedToPlayer() && coin4[coinIndex].getX() < 450 && coin4[coinIndex].getX() > 0)
							{
								coin4[coinIndex].clearEntityModifiers();
								// Pull the coin along the line through the coin and the player, ending at x = -100

								if(coin4[coinIndex].getY() > player.getY())
								{
									coin4[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin4[coinIndex].getX() - player.getX()) / 1000, coin4[coinIndex].getX() , coin4[coinIndex].getY(), -100, (player.getY()-(coin4[coinIndex].getY()-player.getY()) * (player.getX() + 100) / (coin4[coinIndex].getX() - player.getX()))))); 
								}
								else
								{
									coin4[coinIndex].registerEntityModifier(new ParallelEntityModifier(new MoveModifier(0.5f + (coin4[coinIndex].getX() - player.getX()) / 1000, coin4[coinIndex].getX() , coin4[coinIndex].getY(), -100, (coin4[coinIndex].getY() + (player.getY()-coin4[coinIndex].getY()) * (coin4[coinIndex].getX() + 100) / (coin4[coinIndex].getX() - player.getX())))));
								}
							}

							if(player.collidesWith(coin4[coinIndex]) && !dead && coin4[coinIndex].isVisible())
							{
								coin4[coinIndex].setIsTouchedToPlayer(true);
								if(isDoubled || isDoubled2) { coinCount += 2; }
								else { coinCount++; }

								coinText.setText(String.valueOf(coinCount));
								coinText.setPosition(765 - coinText.getWidth()/2, 409);
								coin4[coinIndex].clearEntityModifiers();
								coin4[coinIndex].setVisible(false);

								createCoinExp(coin4[coinIndex]);

								coin4[coinIndex].setPosition(-25, 440);

								if(!isSoundMuted && canBeginGame) { resourcesManager.starCollectSound.stop(); resourcesManager.starCollectSound.play();  }

							}

							if(coin4[coinIndex].getX() > 800)
							{
								coin4[coinIndex].setIsTouchedToPlayer(false);
							} 

							if(coin4[coinIndex].getX() <= -25)
							{
								coin4[coinIndex].setIgnoreUpdate(true);
							}

						}

					});

					super.onManagedUpdate(pSecondsElapsed);
				}
			};

			coin4[i].setCullingEnabled(true);
			coin4[i].setVisible(false);
			attachChild(coin4[i]);
		}
	}

	/*
	 * Resets the play field after the player dies: hides and repositions
	 * sprites, stops sounds, offers the revive options once and awards
	 * missions whose conditions are met.
	 */
	public void die()
	{
		isMagneted=false;
		isMagneted2=false;
		
		isDoubled=false;
		isDoubled2=false;
		playerUpSpeed=2;
		
		physicsWorld.setGravity(new Vector2(0,-12));
		
		fuelLow.setVisible(false);
		
		wallDown.setIgnoreUpdate(true);
		
		pist.setVisible(false);
		
		isBulletActive=true;
		 isBulletUpActive=false;
		 isBulletDownActive=false;
		 isBulletUpCrossActive=false;
		 isBulletDownCrossActive=false;
		 
		 missile.clearEntityModifiers();
		 missile2.clearEntityModifiers();
		 missile3.clearEntityModifiers();
		 
		 missile.setVisible(false);
		 missile2.setVisible(false);
		 missile3.setVisible(false);
		 gun.setPosition(-175,gun.getY());
		 gun2.setPosition(-175,gun2.getY());
		 gun3.setPosition(-175,gun3.getY());
		 
		 missile.setPosition(-175,missile.getY());
		 missile2.setPosition(-175,missile2.getY());
		 missile3.setPosition(-175,missile3.getY());
		 
		 // Only after more than 55 time units are the guns, enemy ships and the ten enemyShips
		 // hidden and parked; before that they keep their state and only their x is moved to -175.
		 if(time>55)
		 {
			 gun.setVisible(false);
			 gun2.setVisible(false);
			 gun3.setVisible(false);
			 
			 enemyShip.clearEntityModifiers();
			 enemyShip.setVisible(false);
			 enemyShip.setPosition(-175,-100);
			 
			 enemyShipClone.clearEntityModifiers();
			 enemyShipClone.setVisible(false);
			 enemyShipClone.setPosition(-175,-100);
			 
			 enemyShip2.clearEntityModifiers();
			 enemyShip2.setVisible(false);
			 enemyShip2.setPosition(-175,-100);
			 
			 enemyShip3.clearEntityModifiers();
		     enemyShip3.setVisible(false);
			 enemyShip3.setPosition(-175,-100);
			 
			 enemyShip4.clearEntityModifiers();
			 enemyShip4.setVisible(false);
			 enemyShip4.setPosition(-175,-100);
			 
			 enemyShipUFO.clearEntityModifiers();
			 enemyShipUFO.setVisible(false);
			 enemyShipUFO.setPosition(-175,-100);
			 enemyShipUFO2.clearEntityModifiers();
			 enemyShipUFO2.setVisible(false);
			 enemyShipUFO2.setPosition(-175,-100);
			 enemyShipUFO3.clearEntityModifiers();
			 enemyShipUFO3.setVisible(false);
			 enemyShipUFO3.setPosition(-175,-100);
			 enemyShipUFO4.clearEntityModifiers();
			 enemyShipUFO4.setVisible(false);
			 enemyShipUFO4.setPosition(-175,-100);
			 enemyShipUFO5.clearEntityModifiers();
			 enemyShipUFO5.setVisible(false);
			 enemyShipUFO5.setPosition(-175,-100);
			 // The loop bound of 10 assumes enemyShips holds at least ten elements; a shorter
			 // array throws here and the rest of the reset is skipped.
			 for(int b=0;b<10;b++) {
				  
				 enemyShips[b].clearEntityModifiers();
				  enemyShips[b].setVisible(false);
				  enemyShips[b].setPosition(-175,-100);
			   }
		 }
		
		alien.setVisible(false);
		alien2.setVisible(false);
		alien3.setVisible(false);
		alien4.setVisible(false);
		alien5.setVisible(false);
		alien6.setVisible(false);
		alien7.setVisible(false);
		alien8.setVisible(false);
		
		 alien.clearEntityModifiers();
		 alien2.clearEntityModifiers();
		 alien3.clearEntityModifiers();
		 alien4.clearEntityModifiers();
		 alien5.clearEntityModifiers();
		 alien6.clearEntityModifiers();
		 alien7.clearEntityModifiers();
		 alien8.clearEntityModifiers();
		 
		 
		 alien.setPosition(-175,100);
		 alien2.setPosition(-175,100);
		 alien3.setPosition(-175,100);
		 alien4.setPosition(-175,100);
		 alien5.setPosition(-175,100);
		 alien6.setPosition(-175,100);
		 alien7.setPosition(-175,100);
		 alien8.setPosition(-175,100);
		 
		 hud.unregisterTouchArea(fireButton);
		 fireButton.setVisible(false);
		 
		 clockMagnet.setVisible(false);
		 clockDouble.setVisible(false);
		 clockSpeed.setVisible(false);
		 
		// dead is set before the fade starts, so the fade callbacks that test it see true unless
		// something clears it during the 0.8 second flash, in which case no transition happens.
		dead=true;
		timerPause=true;
		
		player.stopAnimation(2);
		player.die();
		
		// The death flash runs in two stages: 0.2 seconds from transparent to white, then 0.6
		// seconds back to transparent. The revive decision waits for the second stage to finish,
		// about 0.8 seconds after death.
		dieRectangleIn.registerEntityModifier(
			    new ParallelEntityModifier(
			            new ColorModifier(0.2f, Color.TRANSPARENT, Color.WHITE),
			            new AlphaModifier(0.2f, 0f, 1f))
			    {
			        @Override
			        protected void onModifierFinished(IEntity pItem)
			        {		 		
			        	dieRectangleIn.registerEntityModifier(
			        		    new ParallelEntityModifier(
			        		            new ColorModifier(0.6f, Color.WHITE, Color.TRANSPARENT),
			        		            new AlphaModifier(0.6f, 1f, 0f))
			        		    {
			        		        @Override
			        		        protected void onModifierFinished(IEntity pItem)
			        		        {
			        		        	// The revive options are offered only on the first death
			        		        	if(!deadFirst) {
			        		        	deadFirst=true;
			        		        	
			        		        	// The health offer appears only when at least one health
			        		        	// item is held; the video offer below appears either way.
			        		        	if(powerUpPressHealth.getCount()>0) {
			        					 	powerUpPressHealth.setVisible(true);
			        					 	registerTouchArea(powerUpPressHealth);
			        					 	powerUpPressHealth.setAlpha(1);
			        		            // The offer slides from y -100 to 225 in 0.5 seconds,
			        		            // stays for 3 seconds while alpha goes from 0.9 to 1, then
			        		            // slides back out in 0.5 seconds, about 4 seconds in all.
			        		            powerUpPressHealth.registerEntityModifier(
			        		            		new SequenceEntityModifier(
			        		            			    new MoveModifier(0.5F, 350f, -100f, 350f, 225f)
			        		            			    ,new AlphaModifier(3,0.9f,1)){
			        		            					@Override
			     			        					   protected void onModifierFinished(IEntity pItem) {
			        		            					
			        		            					powerUpPressHealth.registerEntityModifier(
						        		            				new MoveModifier(0.5F, 350f, 225f, 350f, -100f) {
						        		            					 
						        		            					@Override
			        	 			        					   	protected void onModifierFinished(IEntity pItem) {
						        		            						// Both offers run this same check when their exit
						        		            						// move ends, so transitionsOut can be called twice
						        		            						// if the health and video offers are both shown and
						        		            						// dead stays true.
						        		            						if(dead){
						        		            		    		 		transitionsOut();
						        		            							}
			        	 			        					   	}
						        		            					});
			     			        					   	}
			        		            				});}
			        		          
			        		           powerUpPressVideo.setVisible(true);
			        					registerTouchArea(powerUpPressVideo);
			        					powerUpPressVideo.setAlpha(1);
		                       powerUpPressVideo.registerEntityModifier(
        		            		new SequenceEntityModifier(
        		            			    new MoveModifier(0.5F, 450f, -100f, 450f, 225f)
        		            			    ,new AlphaModifier(3,0.9f,1)){
        		            					@Override
     			        					   protected void onModifierFinished(IEntity pItem) {
        		            					
        		            					powerUpPressVideo.registerEntityModifier(
					        		            				new MoveModifier(0.5F, 450f, 225f, 450f, -100f) {
					        		            					 
					        		            					@Override
		        	 			        					   	protected void onModifierFinished(IEntity pItem) {
			        		            						if(dead){
			        		            		    		 		transitionsOut();
			        		            							}
		        	 			        					   	}
					        		            					});
     			        					   	}
        		            				});
			        		        	}
			        		        	else {
			        		        		if(dead){
			        		        			transitionsOut();
			        		        		}
			        		        	}
			        		        }
			        		    });
			        }
			    });
		
			// Guns stop updating before their modifiers are cleared, so no update runs on them
			// between the two steps.
			gun.setIgnoreUpdate(true);
			gun2.setIgnoreUpdate(true);
			gun3.setIgnoreUpdate(true);
			
		 gun.clearEntityModifiers();
		 gun2.clearEntityModifiers();
		 gun3.clearEntityModifiers();
		 
		 // Coins are parked at (-25, 440) with animation stopped; the bounds 25 and 10 must match
		 // the sizes of coin and coin3.
		 for(int i = 0; i < 25; i++) {
				coin[i].clearEntityModifiers();
				coin[i].setPosition(-25,440);
				coin[i].stopAnimation();
				
			}
		 for(int i = 0; i < 10; i++) {
				coin3[i].clearEntityModifiers();
				coin3[i].setPosition(-25,440);
				coin3[i].stopAnimation();
				
			}
		 
		 
		 grass.clearEntityModifiers();
		 grass2.clearEntityModifiers();
		 mountain.clearEntityModifiers();
		 mountain2.clearEntityModifiers();
		 frontMountain.clearEntityModifiers();
		 frontMountain2.clearEntityModifiers();
		 frontFrontMountain.clearEntityModifiers();
		 frontFrontMountain2.clearEntityModifiers();
		 sign.clearEntityModifiers();
		 cloud.clearEntityModifiers();
		 cloud2.clearEntityModifiers();
		 cloud3.clearEntityModifiers();
		 cloud4.clearEntityModifiers();
		 cloud5.clearEntityModifiers();
		 cloud6.clearEntityModifiers();
		 cloud7.clearEntityModifiers();
		 cloud8.clearEntityModifiers();
		 coinTextIcon.clearEntityModifiers();
		 // The coin icon scale goes back to 1 because clearing its modifiers can leave it stopped
		 // partway through a pulse.
		 coinTextIcon.setScale(1f);

		// The health press button is left out here on purpose, because the first-death offer above
		// may be using it.
		powerUpPressDestroy.setVisible(false);
		powerUpPressFuel.setVisible(false);
		powerUpPressMagnet.setVisible(false);
		powerUpPressDouble.setVisible(false);
		powerUpPressSpeed.setVisible(false);
		
		hud.unregisterTouchArea(powerUpPressDestroy);
		hud.unregisterTouchArea(powerUpPressFuel);
		hud.unregisterTouchArea(powerUpPressMagnet);
		hud.unregisterTouchArea(powerUpPressDouble);
		hud.unregisterTouchArea(powerUpPressSpeed);

		powerUpCollectDestroy.setVisible(false);
		powerUpCollectMagnet.setVisible(false);
		powerUpCollectDouble.setVisible(false);
		powerUpCollectSpeed.setVisible(false);
		powerUpCollectHealth.setVisible(false);
		powerUpCollectFuel.setVisible(false);
		for(int i = 0; i < 25; i++) {
			coin[i].setVisible(false);
		}
		for(int i = 0; i < 10; i++) {
			coin3[i].setVisible(false);
		}
		
		 powerUpBigSpeed.setVisible(false);
		 isSpeed=false;
		 
		 
		 // The looping and warning sounds are stopped even when muted; only the death sound
		 // depends on isSoundMuted.
		 resourcesManager.heliSound.stop();
		  resourcesManager.warningLaserSound.stop();
		  resourcesManager.missileSound.stop();	
		  if(!isSoundMuted)
			  resourcesManager.deadSound.play();
		  
		  
		  //MISSIONS----------------------
		  for(int b=6;b<7;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					// The flag check stops a mission that is already done from being awarded and
					// shown again on a later death.
					if(coinCount>=100&&!UserData.getInstance().getMissions(5)) {
						UserData.getInstance().setMissions(5, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  // Coin missions use thresholds of 100, 350, 500 and 700 for ids 6, 11, 23 and 27. They
		  // are based only on coinCount from this run.
		  for(int b=11;b<12;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(coinCount>=350&&!UserData.getInstance().getMissions(10)) {
						UserData.getInstance().setMissions(10, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=23;b<24;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(coinCount>=500&&!UserData.getInstance().getMissions(22)) {
						UserData.getInstance().setMissions(22, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=27;b<28;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(coinCount>=700&&!UserData.getInstance().getMissions(26)) {
						UserData.getInstance().setMissions(26, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  // Destroyed alien ship missions use thresholds of 15, 40, 75, 100 and 125 for ids 3, 33,
		  // 35, 37 and 39.
		  for(int b=3;b<4;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(destroyedAlienShipCount>=15&&!UserData.getInstance().getMissions(2)) {
						UserData.getInstance().setMissions(2, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=33;b<34;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(destroyedAlienShipCount>=40&&!UserData.getInstance().getMissions(32)) {
						UserData.getInstance().setMissions(32, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=35;b<36;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(destroyedAlienShipCount>=75&&!UserData.getInstance().getMissions(34)) {
						UserData.getInstance().setMissions(34, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=37;b<38;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(destroyedAlienShipCount>=100&&!UserData.getInstance().getMissions(36)) {
						UserData.getInstance().setMissions(36, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=39;b<40;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(destroyedAlienShipCount>=125&&!UserData.getInstance().getMissions(38)) {
						UserData.getInstance().setMissions(38, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  // Killed alien missions use thresholds of 15, 30, 45 and 60 for ids 12, 34, 36 and 38.
		  for(int b=12;b<13;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(killedAliensCount>=15&&!UserData.getInstance().getMissions(11)) {
						// Several missions can be completed in one death, and each one calls
						// missionComplete.show in turn.
						UserData.getInstance().setMissions(11, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=34;b<35;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(killedAliensCount>=30&&!UserData.getInstance().getMissions(33)) {
						UserData.getInstance().setMissions(33, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=36;b<37;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(killedAliensCount>=45&&!UserData.getInstance().getMissions(35)) {
						UserData.getInstance().setMissions(35, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=38;b<39;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(killedAliensCount>=60&&!UserData.getInstance().getMissions(37)) {
						UserData.getInstance().setMissions(37, true); missionComplete.show(b);
					}
						
				}
			}
	}

	/**
	 * Revives the player after death. It restores health, controls and sounds, and restarts every
	 * scrolling layer from where it stopped. The time of revival is kept in timeOfRised.
	 */
	public void rise() {	
		rised = true;
		dead = false;
		timerPause = false;
		timeOfRised = time;
		player.resetHealth(hearth);
		fuelLow.setVisible(false);
		pist.setVisible(true);
		gun.setVisible(true);
		gun2.setVisible(true);
		gun3.setVisible(true);
		missile.setVisible(true);
		missile2.setVisible(true);
		missile3.setVisible(true);
		powerUpPressDestroy.setVisible(true);
		powerUpPressFuel.setVisible(true);
		powerUpPressMagnet.setVisible(true);
		powerUpPressDouble.setVisible(true);
		powerUpPressSpeed.setVisible(true);
		// Touch areas are registered here so the power-up presses and the fire button respond
		// again after revival.
		hud.registerTouchArea(powerUpPressDestroy);
		hud.registerTouchArea(powerUpPressFuel);
		hud.registerTouchArea(powerUpPressMagnet);
		hud.registerTouchArea(powerUpPressDouble);
		hud.registerTouchArea(powerUpPressSpeed);
		hud.registerTouchArea(fireButton);
		fireButton.setVisible(true);
		// Lets the guns update again, so they move from their reset positions below.
		gun.setIgnoreUpdate(false);
		gun2.setIgnoreUpdate(false);
		gun3.setIgnoreUpdate(false);
		if(!isSoundMuted) {
			resourcesManager.heliSound.play();
		}
		// Resume each scrolling layer from its current position, then loop it at full length
		float gt = (grass.getX()+496)*6.0F/1974.0F;
    	grass.clearEntityModifiers();
    	// This leg finishes at -496. The callback then starts an endless 6 s loop from 1478, so
    	// the resumed layer joins the regular cycle.
    	grass.registerEntityModifier(new MoveXModifier(gt, grass.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6.0F, 1478, -496)));
    		}
    	});
    	float g2t = (grass2.getX()+496)*6.0F/1974.0F;
    	grass2.clearEntityModifiers();
    	grass2.registerEntityModifier(new MoveXModifier(g2t, grass2.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6.0F, 1478, -496)));
    		}
    	});
		// Mountains use the same 1974 px span with a 70 s pass. Front layers use 40 s and 25 s, so
		// nearer layers move faster.
		float gtM = (mountain.getX()+496)*70.0F/1974.0F;
    	mountain.clearEntityModifiers();
    	mountain.registerEntityModifier(new MoveXModifier(gtM, mountain.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70.0F, 1478, -496)));
    		}
    	});
    	float g2tM = (mountain2.getX()+496)*70.0F/1974.0F;
    	mountain2.clearEntityModifiers();
    	mountain2.registerEntityModifier(new MoveXModifier(g2tM, mountain2.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70.0F, 1478, -496)));
    		}
    	});
		float gtFM = (frontMountain.getX()+496)*40.0F/1974.0F;
    	frontMountain.clearEntityModifiers();
    	frontMountain.registerEntityModifier(new MoveXModifier(gtFM, frontMountain.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40.0F, 1478, -496)));
    		}
    	});
    	float g2tFM = (frontMountain2.getX()+496)*40.0F/1974.0F;
    	frontMountain2.clearEntityModifiers();
    	frontMountain2.registerEntityModifier(new MoveXModifier(g2tFM, frontMountain2.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40.0F, 1478, -496)));
    		}
    	});
		float gtFFM = (frontFrontMountain.getX()+496)*25.0F/1974.0F;
    	frontFrontMountain.clearEntityModifiers();
    	frontFrontMountain.registerEntityModifier(new MoveXModifier(gtFFM, frontFrontMountain.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25.0F, 1478, -496)));
    		}
    	});
    	float g2tFFM = (frontFrontMountain2.getX()+496)*25.0F/1974.0F;
    	frontFrontMountain2.clearEntityModifiers();
    	frontFrontMountain2.registerEntityModifier(new MoveXModifier(g2tFFM, frontFrontMountain2.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25.0F, 1478, -496)));
    		}
    	});
    	// At -496 the sign has already left the screen, and the formula would give a zero-length
    	// move. The sign only scrolls once and gets no loop.
    	if(sign.getX()!=-496) {
	    	float g2tSign = (sign.getX()+496)*6.0F/1974.0F;
	    	sign.clearEntityModifiers();
	    	sign.registerEntityModifier(new MoveXModifier(g2tSign, sign.getX(), -496));
    	}
		// Clouds travel 1100 px per pass, ending at -100. Each cloud has its own pass time, from
		// 30 s for cloud up to 100 s for cloud8. For example, cloud at x=450 has 550 px left,
		// giving 550*30/1100 = 15 s.
		float ct = (cloud.getX()+100)*30.0F/1100.0F;
		cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));
		float c2t = (cloud2.getX()+100)*40.0F/1100.0F;
		cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));
		float c3t = (cloud3.getX()+100)*50.0F/1100.0F;
		cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));
        float c4t = (cloud4.getX()+100)*60.0F/1100.0F;
        cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));
        float c5t = (cloud5.getX()+100)*70.0F/1100.0F;
        cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));
        float c6t = (cloud6.getX()+100)*80.0F/1100.0F;
        cloud6.registerEntityModifier(new MoveXModifier(c6t, cloud6.getX(), -100));
        float c7t = (cloud7.getX()+100)*90.0F/1100.0F;
        cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));
        float c8t = (cloud8.getX()+100)*100.0F/1100.0F;
        cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));
		// Loop bounds assume coin has at least 25 entries and coin3 at least 10. Coins are parked
		// at x=-25, off the left edge, and keep their heights.
		for (int i = 0; i < 25; i++) {
			coin[i].setVisible(true);
			coin[i].setPosition(-25, coin[i].getY());
		}
		for (int i = 0; i < 10; i++) {
			coin3[i].setVisible(true);
			coin3[i].setPosition(-25, coin3[i].getY());
		}
		// Guns are parked at x=-175, off the left edge, and keep their heights.
		gun.setPosition(-175, gun.getY());
        gun2.setPosition(-175, gun2.getY());
        gun3.setPosition(-175, gun3.getY());
	}

	// Runs the events scheduled for the given tick: alien movement, fuel drain,
	// day/night colour transitions and mission completion checks.
	private void initializeTasks(int timeInSeconds) {
		// Each alien starts moving once, on its exact tick: the first at 5 and each next one 20
		// ticks later, up to the eighth at 145. The call happens only if this method is called
		// with exactly that value, so a skipped tick means that alien never moves.
		if (timeInSeconds == 5) {
			alien.move();
		}
		if (timeInSeconds == 25) {
			alien2.move();
		}
		if (timeInSeconds == 45) {
			alien3.move();
		}
		if (timeInSeconds == 65) {
			alien4.move();
		}
		if (timeInSeconds == 85) {
			alien5.move();
		}
		if (timeInSeconds == 105) {
			alien6.move();
		}
		if (timeInSeconds == 125) {
			alien7.move();
		}
		if (timeInSeconds == 145) {
			alien8.move();
		}
		
		// Fuel drops by one every 50 ticks (0, 50, 100, ...) while the player is alive. It is
		// never raised here, so only other code refills it.
		if(timeInSeconds%50 == 0 && dead == false){
			bar.setFuelValue(bar.getFuelValue() - 1);
		}
		
		// This check runs on every tick and ignores the dead flag. Once fuel reaches zero or
		// below, the player is moved by 2 each tick until fuel is raised again.
		if (bar.getFuelValue() <= 0) {
			player.moveX(2);
		}
		
		// Nightfall happens twice: at randomNumberNight and again 800 ticks later. For example, a
		// value of 300 darkens the scene at 300 and at 1100. The two backgrounds swap through
		// opposite fades, so only one stays opaque, and the grass dims to 0.7 alpha.
		if (timeInSeconds == randomNumberNight || timeInSeconds == (randomNumberNight + 800)) {
			back.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.0f));
			back2.registerEntityModifier(new AlphaModifier(2.5f, 0.0f, 1.0f));
			grass.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.7f));
			grass2.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.7f));
			// ColorModifier takes (duration, fromR, toR, fromG, toG, fromB, toB). Each concept
			// fades every channel from its daytime value to the shared 0.278 night value over 2.5
			// seconds. Any concept value other than 1 to 4 uses the last branch. All three
			// mountain layers use the same table, so the layers must be kept in step when a colour
			// changes.
			if (randomNumberConcept == 1) {
				mountain.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
				mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
			} else if (randomNumberConcept == 2) {
				mountain.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
				mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
			} else if (randomNumberConcept == 3) {
				mountain.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f, 0.278f));
				mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f, 0.278f));
			} else if (randomNumberConcept == 4) {
				mountain.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
				mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
			} else {
				mountain.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
				mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
			}

			// The front layers repeat the mountain colours per concept, so the whole landscape
			// darkens evenly.
			if (randomNumberConcept == 1) {
				frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
				frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
			} else if (randomNumberConcept == 2) {
				frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
				frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
			} else if (randomNumberConcept == 3) {
				frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f, 0.278f));
				frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f, 0.278f));
			} else if (randomNumberConcept == 4) {
				frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
				frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
			} else {
				frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
				frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
			}

			// The nearest layers also repeat the same colours, and every copy is faded together
			// with the back layers.
			if (randomNumberConcept == 1) {
				frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
				frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
			} else if (randomNumberConcept == 2) {
				frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
				frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
			} else if (randomNumberConcept == 3) {
				frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f, 0.278f));
				frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f, 0.278f));
			} else if (randomNumberConcept == 4) {
				frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
				frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
			} else {
				frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
				frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
			}

		}
		
		
		
		
		
		// Daybreak comes randomNumberNightTime ticks after each nightfall, for example 300 + 200 =
		// 500 and 1300. It runs the night transition in reverse: from 0.278 back to the daytime
		// colours, and from 0.7 back to full grass alpha. Its colour table must mirror the one
		// above exactly, or the colours drift after a cycle.
		if (timeInSeconds == (randomNumberNight + randomNumberNightTime) || timeInSeconds == (randomNumberNight + randomNumberNightTime + 800)) {
			back.registerEntityModifier(new AlphaModifier(2.5f, 0.0f, 1.0f));
			back2.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.0f));
			grass.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1.0f));
			grass2.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1.0f));
			
			// These are the same per-concept daytime values as in the night block, with the from
			// and to values swapped.
			if (randomNumberConcept == 1) {
				mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
				mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
			} else if (randomNumberConcept == 2) {
				mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
				mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
			} else if (randomNumberConcept == 3) {
				mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f));
				mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f));
			} else if (randomNumberConcept == 4) {
				mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
				mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
			} else {
				mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
				mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
			}

			if (randomNumberConcept == 1) {
				frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
				frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
			} else if (randomNumberConcept == 2) {
				frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
				frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
			} else if (randomNumberConcept == 3) {
				frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f));
				frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f));
			} else if (randomNumberConcept == 4) {
				frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
				frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
			} else {
				frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
				frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
			}

			if (randomNumberConcept == 1) {
				frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
				frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
			} else if (randomNumberConcept == 2) {
				frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
				frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
			} else if (randomNumberConcept == 3) {
				frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f));
				frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f));
			} else if (randomNumberConcept == 4) {
				frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
				frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
			} else {
				frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
				frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
			}

		}
		
		// The mission checks are spread over the five tick residues, so each tick runs only a few
		// of them. A mission is checked only on ticks with its residue, so it completes at the
		// first such tick at or after its threshold, not at the threshold itself.
		if (timeInSeconds%5 == 0) {
			// A mission counts only if it sits in one of the three active slots. Mission number n
			// is stored at index n - 1, and the stored flag stops it from being shown again.
			if (UserData.getInstance().getActiveMissons(0) == 1 || UserData.getInstance().getActiveMissons(1) == 1 || UserData.getInstance().getActiveMissons(2) == 1) {
				// 200 has residue 0, so this completes exactly at tick 200. Mission 5 below
				// likewise completes at tick 350.
				if (timeInSeconds >= 200 && UserData.getInstance().getMissions(0) == false) {
					UserData.getInstance().setMissions(0, true);
					missionComplete.show(1);
				}
			}
			if (UserData.getInstance().getActiveMissons(0) == 5 || UserData.getInstance().getActiveMissons(1) == 5 || UserData.getInstance().getActiveMissons(2) == 5) {
				if (timeInSeconds >= 350 && UserData.getInstance().getMissions(4) == false) {
					UserData.getInstance().setMissions(4, true);
					missionComplete.show(5);
				}
			}
			
		} else if (timeInSeconds%5 == 1) {
			// 1500 has residue 0, but this branch runs on residue 1, so mission 25 completes at
			// 1501 and mission 29 at 4001.
			if (UserData.getInstance().getActiveMissons(0) == 25 || UserData.getInstance().getActiveMissons(1) == 25 || UserData.getInstance().getActiveMissons(2) == 25) {
				if (timeInSeconds >= 1500 && UserData.getInstance().getMissions(24) == false) {
					UserData.getInstance().setMissions(24, true);
					missionComplete.show(25);
				}
			}
			if (UserData.getInstance().getActiveMissons(0) == 29 || UserData.getInstance().getActiveMissons(1) == 29 || UserData.getInstance().getActiveMissons(2) == 29) {
				if (timeInSeconds >= 4000 && UserData.getInstance().getMissions(28) == false) {
					UserData.getInstance().setMissions(28, true);
					missionComplete.show(29);
				}
			}
			
		} else if (timeInSeconds%5 == 2) {
			// On residue 2, mission 10 completes at 752 rather than 750, and mission 30 at 3502.
			if (UserData.getInstance().getActiveMissons(0) == 10 || UserData.getInstance().getActiveMissons(1) == 10 || UserData.getInstance().getActiveMissons(2) == 10) {
				if (timeInSeconds >= 750 && UserData.getInstance().getMissions(9) == false) {
					UserData.getInstance().setMissions(9, true);
					missionComplete.show(10);
				}
			}
			if (UserData.getInstance().getActiveMissons(0) == 30 || UserData.getInstance().getActiveMissons(1) == 30 || UserData.getInstance().getActiveMissons(2) == 30) {
				if (timeInSeconds >= 3500 && UserData.getInstance().getMissions(29) == false) {
					UserData.getInstance().setMissions(29, true);
					missionComplete.show(30);
				}
			}
			
		} else if (timeInSeconds%5 == 3) {
			// This mission completes only if the destroyer flag is still false when its tick
			// arrives. On residue 3 the first such tick is 503.
			if (isDestroyerUsed == false) {
				if (UserData.getInstance().getActiveMissons(0) == 22 || UserData.getInstance().getActiveMissons(1) == 22 || UserData.getInstance().getActiveMissons(2) == 22) {
					if (timeInSeconds >= 500 && UserData.getInstance().getMissions(21) == false) {
						UserData.getInstance().setMissions(21, true);
						missionComplete.show(22);
					}
				}	
			}
			// This mission requires that health was never used. It completes at 1303.
			if (isUsedHeath == false) {
				if (UserData.getInstance().getActiveMissons(0) == 14 || UserData.getInstance().getActiveMissons(1) == 14 || UserData.getInstance().getActiveMissons(2) == 14) {
					if (timeInSeconds >= 1300 && UserData.getInstance().getMissions(13) == false) {
						UserData.getInstance().setMissions(13, true);
						missionComplete.show(14);
					}
				}	
			}
		} else {
			// The last branch covers residue 4. Mission 19 completes at 1804 if health was never
			// used.
			if (isUsedHeath == false) {
				if (UserData.getInstance().getActiveMissons(0) == 19 || UserData.getInstance().getActiveMissons(1) == 19 || UserData.getInstance().getActiveMissons(2) == 19) {
					if (timeInSeconds >= 1800 && UserData.getInstance().getMissions(18) == false) {
						UserData.getInstance().setMissions(18, true);
						missionComplete.show(19);
					}
				}	
			}
		}
	}

	/**
	 * Scene that spawns coin formations which slide from right to left across the level.
	 */
	/**
	 * Lays out one coin formation and restarts each pool coin it uses. It does nothing unless the
	 * timer is on, the game has started, the player is alive and the timer is not paused. Coins
	 * that are still crossing the screen keep their current move, so a new formation only fills
	 * the free slots.
	 */
	private void initializeCoins()
	{   	
    	// check if the coins are able to be generated
    	if(timerCoinActive && started && !dead && !timerPause)
    	{
    		// get random int for coin generation
    		randomNumberCoin = r.nextInt(1)+1;
    		
    		// generate coins based on the random number gotten
    		if(randomNumberCoin == 1)
    		{
    			// set all coins to be located in one row, in a general height
    			randomNumberCoinY = r.nextInt(226)+200;
    			// Row pattern of 25 coins, 25 units apart, dropping 35 every 5 coins. The drop
    			// happens at i = 0 too, so the first row sits 35 below the rolled height. For
    			// example, a roll of 300 gives rows at 265, 230, 195, 160 and 125.
    			for(int i = 0; i < 25; i++)
    			{
    				// based on which coin it is for set the height
    				if(i%5 == 0)
        				randomNumberCoinY -= 35;
    				// get the x position based on what the coin id is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on what the coins id is;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// set the coin to be updated
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				// Every coin starts off the right edge and moves 1600 units left. Coin 0
        				// goes from 900 to -700 and coin 24 from 1500 to -100. They all share one
        				// duration, so the spacing holds for the whole pass.
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}			
    		}
    		else if(randomNumberCoin == 2)
    		{
    			// set all coins to be located in one row, in a general height
    			randomNumberCoinY = r.nextInt(226)+ 25;
    			// Same row pattern as above, but each block of 5 rises by 35. A roll of 100 gives
    			// rows at 135, 170, 205, 240 and 275.
    			for(int i = 0; i < 25; i++)
    			{
    				// based on which coin it is for set the height
    				if(i%5 == 0)
        				randomNumberCoinY += 35;
    				// get the x position based on what the coin id is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// set the coin to be updated
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	    		
    		}
    		else if (randomNumberCoin == 3){
    			// set all coins to be located in 5 lines
    			randomNumberCoinY = r.nextInt(176)+25;
    			// 5x5 grid pattern. The column is i % 5, spaced 45 apart, and the row steps by 45
    			// every 5 coins. A roll of 25 gives rows from 70 to 250.
    			for(int i = 0; i < 25; i++)
    			{
    				// based on which coin is generated set the height
    				if(i%5 == 0)
        				randomNumberCoinY += 45;
    				// get the x position based on which coin it is
    				int coinsXExit = (i %5 * 45) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i %5 * 45) - 280;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;

    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				// The grid only travels from 900 + col*45 to -280 + col*45, so it uses its
        				// own duration to keep its own speed.
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime2, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 4){
    			// set all coins to be located in one row, in a general height
    			randomNumberCoinY = r.nextInt(351)+75;
    			// One flat line of 25 coins, all at the rolled height, which runs from 75 to 425.
    			for(int i = 0; i < 25; i++)
    			{
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be updated
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			// A coin is restarted only if it has passed the left edge or still sits at its
        			// 901 start spot. A coin that is mid-flight keeps its current move.
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 5){
    			// set the coin to be generated in the center
    			randomNumberCoinY = r.nextInt(276)+ 150;
    			// Valley pattern. Coins 0 to 4 stay at the rolled height, coins 5 to 9 each step
    			// down 25, coins 10 to 14 stay flat, and coins 15 to 19 step back up. A roll of
    			// 300 bottoms out at 175 and ends at 300.
    			for(int i = 0; i < 25; i++)
    			{
    				// if it is not the center coin then lower if raise based on which coin it is
    				if(i == 5 || i == 6 || i == 7 || i == 8 || i == 9)
        				randomNumberCoinY -= 25;
    				else if(i == 15 || i == 16 || i == 17 || i == 18 || i == 19)
        				randomNumberCoinY += 25;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 6){
    			// set the coin to be generated in the center
    			randomNumberCoinY = r.nextInt(301)+ 25;
    			// Mirror of the valley. The height climbs 125 across coins 5 to 9, then returns to
    			// the rolled height across coins 15 to 19.
    			for(int i = 0; i < 25; i++)
    			{
    				// if it is not the center coin then lower if raise based on which coin it is
    				if(i == 5 || i == 6 || i == 7 || i == 8 || i == 9)
        				randomNumberCoinY += 25;
    				else if(i == 15 || i == 16 || i == 17 || i == 18 || i == 19)
        				randomNumberCoinY -= 25;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 7){
    			// set the coin to be generated in the center
    			randomNumberCoinY = r.nextInt(381)+ 35;
    			// Zigzag pattern. Even coins sit 15 above the base and odd coins sit back at the
    			// base, so the line alternates between two heights.
    			for(int i = 0; i < 25; i++)
    			{
    				// if the coin is even raise it, if it is odd lower it
    				// gets a sine effect
    				if(i%2 == 0)
    					randomNumberCoinY += 15;
    				else
    					randomNumberCoinY -= 15;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 8){
    			// set the coin to be generated in the center
    			randomNumberCoinY = r.nextInt(381)+ 35;
    			// The same zigzag with only 10 coins, so pool slots 10 to 24 are left untouched.
    			for(int i = 0; i < 10; i++)
    			{
    				// if the coin is even raise it, if it is odd lower it
    				// gets a sine effect
    				if(i%2 == 0)
    					randomNumberCoinY += 15;
    				else
    					randomNumberCoinY -= 15;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 9){
    			// set the coin to be generated in the center
    			randomNumberCoinY = r.nextInt(381)+ 35;
    			// The same zigzag with only 5 coins.
    			for(int i = 0; i < 5; i++)
    			{
    				// if the coin is even raise it, if it is odd lower it
    				// gets a sine effect
    				if(i%2 == 0)
    					randomNumberCoinY += 15;
    				else
    					randomNumberCoinY -= 15;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 10){
    			// set the coin height to be randomly generated 
    			// set the coin to raise every 2 coins
    			randomNumberCoinY = r.nextInt(256)+ 35;
    			// Staircase of 15 coins. The height rises 20 on every even index, so the coins
    			// come in pairs: a roll of 35 gives 55, 55, 75, 75, and so on, up to 195 for coin
    			// 14.
    			for(int i = 0; i < 15; i++)
    			{
    				if(i%2 == 0)
        				randomNumberCoinY += 20;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}		
    			
    		}
    		else if (randomNumberCoin == 11){
    			// set the coin to be randomly generated between the range
    			// set the column to lower every second coin
    			randomNumberCoinY = r.nextInt(311)+ 120;
    			// Falling staircase of 10 coins. The height drops 20 on every even index, so a
    			// roll of 120 ends at 20.
    			for(int i = 0; i < 10; i++)
    			{
    				if(i%2 == 0)
        				randomNumberCoinY -= 20;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}			    			
    		}
    		else if (randomNumberCoin == 12){
    			// set the coin to be randomly generated in the range
    			// set the code to be in a column formation 
    			// keep the x the same for every coin
    			randomNumberCoinY = r.nextInt(231)+ 200;
    			// Vertical column of 6 coins, all at the same x. Each coin sits 30 below the one
    			// before, so a roll of 200 gives 170 down to 20.
    			for(int i = 0; i < 6; i++)
    			{
    				// The height is lowered before it is used, so even the first coin sits 30
    				// below the roll.
    				randomNumberCoinY -= 30;

    				// get the x position based on which coin it is
    				int coinsXExit = 925;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = -675;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);    
        			// animate the coin
        			coin[i].animate(150);
        			
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}			    			
    		}
    		else if (randomNumberCoin == 13){
    			// set the coin to be randomly generated in the range
    			// set the code so that every 5 coins the direction switches
    			// meaning that every second set of coins get add y and every set of coins
    			// get subtracted by y
    			randomNumberCoinY = r.nextInt(276)+ 150;
    			// Double V of 20 coins. The height steps -25, +25, -25 and +25 across the four
    			// blocks of 5 coins, so the line ends where it started.
    			for(int i = 0; i < 20; i++)
    			{
    				// These start at 0 only to satisfy definite assignment. Every branch below
    				// overwrites them.
    				int coinsXExit = 0;
    				int coinsXEnterence = 0;
    				
    				// check which line the coin is in and modify the y coord based on which line it is in
    				if(i < 5)
    				{
        				randomNumberCoinY -= 25;
        				 // get the x position based on which coin it is
        				coinsXExit = (i * 25) + 900;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = (i * 25) - 700;
    				}
    				else if (i < 10)
    				{
    					randomNumberCoinY += 25;
        				 // get the x position based on which coin it is
        				coinsXExit = (i * 25) + 900;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = (i * 25) - 700;
    				}
    				else if (i < 15)
    				{
    					randomNumberCoinY -= 25;
        				 // get the x position based on which coin it is
        				coinsXExit = (i * 25) + 900;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = (i * 25) - 700;
    				}
    				else
    				{
    					randomNumberCoinY += 25;
        				 // get the x position based on which coin it is
        				coinsXExit = (i * 25) + 900;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = (i * 25) - 700;
    				}
    					
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;

    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);    
        			// animate the coin
        			coin[i].animate(150);
        			
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}			    			
    		}    		
    		else if (randomNumberCoin == 14){
    			// set the coin to be randomly generated in the range
    			// set the coins to be generated back and forth
    			randomNumberCoinY = r.nextInt(231)+ 200;
    			// Four-coin cluster at staggered x positions. Coins 0 to 3 start at 950, 925, 975
    			// and 950. Every coin travels the same 1600 units, so the offsets hold for the
    			// whole pass.
    			for(int i = 0; i < 4; i++)
    			{
    				int coinsXExit = 0;
    				int coinsXEnterence = 0;
    				
    				// check which line the coin is in and modify the y coord based on which line it is in
    				if(i == 0)
    				{
    					 // The step before use puts coin 0 at 30 below the roll. Coin 1 sits 60
    					 // below, coin 2 shares that height further right, and coin 3 drops to 90
    					 // below.
    					 randomNumberCoinY -= 30;
        				 // get the x position based on which coin it is
        				coinsXExit = 950;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = -650;
    				}
    				else if (i == 1)
    				{
    					randomNumberCoinY -= 30;
        				 // get the x position based on which coin it is
        				coinsXExit = 925;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = -675;
    				}
    				else if (i == 2)
    				{
    					randomNumberCoinY += 0;
        				 // get the x position based on which coin it is
        				coinsXExit = 975;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = -625;
    				}
    				else
    				{
    					randomNumberCoinY -= 30;
   					 	// get the x position based on which coin it is
    					coinsXExit = 950;
    					// get the x exit based on the id of the coin;
    					coinsXEnterence = -650;
    				}
    					
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;

    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);   
        			// animate the coin
        			coin[i].animate(150);
        			
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}			    			
    		}    		
    	}    		       
    }

	/**
	 * Coins scroll right to left along fixed paths, and the three guns cross the screen in fixed
	 * lanes. Every spawn method returns early unless the game has started, the player is alive and the
	 * timer is not paused.
	 */
	// Picks one of 14 coin patterns and sends the coins from the right edge to the left.
	// A coin is only restarted when it is idle (off screen at -24 or parked at 901).
	private void initializeCoins3() {
		if (this.timerCoinActive) {
			if (started) {
				if (!dead) {
					if (!timerPause) {
						// Yields 1 to 14, one value per pattern branch below.
						this.randomNumberCoin = r.nextInt(14 - 1 + 1) + 1;
						if (randomNumberCoin == 1) {
							int yStart = 200, yEnd = 425;
							// After the offsets the base y is drawn from 500 to 575, so nextInt
							// gets 76. Every pattern needs yEnd >= yStart here, because nextInt
							// throws on a bound of zero or less.
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								// The y drops 35 before coin 0 and again before coin 5. This gives
								// one line of ten coins with a step in the middle.
								if (i % 5 == 0)
									randomNumberCoinY -= 35;
								// Most patterns start at x 900 and end at -700, with coins 25
								// apart. Each coin travels 1600 px in coinsTime seconds.
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}

							}
						} else if (randomNumberCoin == 2) {
							// The base y is drawn from 325 to 400. The y rises 35 at coins 0 and
							// 5, so the step goes downward on screen.
							int yStart = 25, yEnd = 250;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								if (i % 5 == 0)
									randomNumberCoinY += 35;
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}

							}
						} else if (randomNumberCoin == 3) {
							// The base y is drawn from 325 to 350, a 26-value range.
							int yStart = 25, yEnd = 200;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								if (i % 5 == 0)
									randomNumberCoinY += 45;
								// i % 5 repeats the same five columns, so the second five coins
								// sit 45 below the first five and form a 5x2 block.
								int x = 900 + (i % 5 * 45);
								// This pattern travels only 1180 px (900 to -280) and uses
								// coinsTime2, unlike the others.
								int xson = -280 + (i % 5 * 45);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime2, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 4) {
							// The base y is drawn from 375 to 575. All ten coins share one y, a
							// flat line.
							int yStart = 75, yEnd = 425;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {

								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}

							}
						} else if (randomNumberCoin == 5) {
							int yStart = 150, yEnd = 425;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								// Coins 5 to 9 each drop 25 from the one before, so the line bends
								// into a ramp after the first five.
								if (i == 5 || i == 6 || i == 7 || i == 8
										|| i == 9)
									randomNumberCoinY -= 25;
								else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
									randomNumberCoinY += 25;
								}
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 6) {
							int yStart = 25, yEnd = 325;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								// Coins 5 to 9 each rise 25, the mirror of pattern 5. The base y
								// is drawn from 325 to 475.
								if (i == 5 || i == 6 || i == 7 || i == 8
										|| i == 9)
									randomNumberCoinY += 25;
								else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
									randomNumberCoinY -= 25;
								}
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 7) {
							int yStart = 35, yEnd = 415;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								// The y alternates +15 and -15. Even coins sit 15 off the base and
								// odd coins on it, giving a zigzag.
								if (i % 2 == 0)
									randomNumberCoinY += 15;
								else {
									randomNumberCoinY -= 15;
								}
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 8) {
							// This pattern is the same as pattern 7.
							int yStart = 35, yEnd = 415;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								if (i % 2 == 0)
									randomNumberCoinY += 15;
								else {
									randomNumberCoinY -= 15;
								}
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 9) {
							int yStart = 35, yEnd = 415;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							// Only coins 0 to 4 are used, a five-coin zigzag.
							for (int i = 0; i < 5; i++) {
								if (i % 2 == 0)
									randomNumberCoinY += 15;
								else {
									randomNumberCoinY -= 15;
								}
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 10) {
							int yStart = 35, yEnd = 290;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r.nextInt(yEnd - yStart + 1)
									+ yStart;
							for (int i = 0; i < 10; i++) {
								// The y rises 20 before every even coin, so the coins form pairs
								// stepping down the screen.
								if (i % 2 == 0)
									randomNumberCoinY += 20;
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						}

						else if (randomNumberCoin == 11) {
							int yStart = 120, yEnd = 430;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r
									.nextInt((yEnd - yStart + 1))
									+ yStart;

							for (int i = 0; i < 10; i++) {
								// The y drops 20 before every even coin, so the pairs step the
								// other way. The base y is drawn from 420 to 580.
								if (i % 2 == 0)
									randomNumberCoinY -= 20;
								int x = 900 + (i * 25);
								int xson = -700 + (i * 25);
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 12) {
							int yStart = 200, yEnd = 430;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r
									.nextInt((yEnd - yStart + 1))
									+ yStart;

							// Six coins share x 925, so they form a vertical column 30 apart that
							// starts 30 below the drawn base.
							for (int i = 0; i < 6; i++) {
								randomNumberCoinY -= 30;

								int x = 900 + 25;
								int xson = -700 + 25;
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						} else if (randomNumberCoin == 13) {
							int yStart = 150, yEnd = 425;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r
									.nextInt((yEnd - yStart + 1))
									+ yStart;

							for (int i = 0; i < 10; i++) {
								// The first five coins drop 25 each and the next five rise 25
								// each, making a V.
								if (i < 5) {
									randomNumberCoinY -= 25;
									int x = 900 + (i * 25);
									int xson = -700 + (i * 25);
									int y = this.randomNumberCoinY;
									coin3[i].clearEntityModifiers();
									coin3[i].setIgnoreUpdate(false);
									coin3[i].animate(150);
									if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
										coin3[i].registerEntityModifier(new MoveModifier(
												coinsTime, x, y, xson, y));
										coin3[i].setVisible(true);

									}
								}
								else if (i < 10) {
									randomNumberCoinY += 25;
									int x = 900 + (i * 25);
									int xson = -700 + (i * 25);
									int y = this.randomNumberCoinY;
									coin3[i].clearEntityModifiers();
									coin3[i].setIgnoreUpdate(false);
									coin3[i].animate(150);
									if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
										coin3[i].registerEntityModifier(new MoveModifier(
												coinsTime, x, y, xson, y));
										coin3[i].setVisible(true);

									}
								}
								else if (i < 15) {
									randomNumberCoinY -= 25;
									int x = 900 + (i * 25);
									int xson = -700 + (i * 25);
									int y = this.randomNumberCoinY;
									coin3[i].clearEntityModifiers();
									coin3[i].setIgnoreUpdate(false);
									coin3[i].animate(150);
									if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
										coin3[i].registerEntityModifier(new MoveModifier(
												coinsTime, x, y, xson, y));
										coin3[i].setVisible(true);

									}
								}
								else {
									randomNumberCoinY += 25;
									int x = 900 + (i * 25);
									int xson = -700 + (i * 25);
									int y = this.randomNumberCoinY;
									coin3[i].clearEntityModifiers();
									coin3[i].setIgnoreUpdate(false);
									coin3[i].animate(150);
									if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
										coin3[i].registerEntityModifier(new MoveModifier(
												coinsTime, x, y, xson, y));
										coin3[i].setVisible(true);

									}
								}

							}
						} else if (randomNumberCoin == 14) {
							int yStart = 200, yEnd = 430;
							yStart += 300;
							yEnd += 150;

							randomNumberCoinY = r
									.nextInt((yEnd - yStart + 1))
									+ yStart;

							// Four coins form a small diamond. Offsets from the base y are -30,
							// -60, -60 and -90, at x 950, 925, 975 and 950, and all travel 1600
							// px.
							for (int i = 0; i < 4; i++) {
								int x;
								int xson;
								if (i == 0) {
									randomNumberCoinY -= 30;
									x = 950;
									xson = -650;
								}
								else if (i == 1) {
									randomNumberCoinY -= 30;
									x = 925;
									xson = -675;
								}
								else if (i == 2) {
									randomNumberCoinY += 0;
									x = 975;
									xson = -625;
								}
								else {
									randomNumberCoinY -= 30;
									x = 950;
									xson = -650;
								}
								int y = this.randomNumberCoinY;
								coin3[i].clearEntityModifiers();
								coin3[i].setIgnoreUpdate(false);
								coin3[i].animate(150);
								if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
									coin3[i].registerEntityModifier(new MoveModifier(
											coinsTime, x, y, xson, y));
									coin3[i].setVisible(true);

								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Each call turns gun spawning off and shows a warning for one of two missile types.
	 */
	private void initializeMissiles() {
		if (this.timerMissileActive) {
			if (started) {
				if (!dead) {
					if (!timerPause) {
						gunsActive = false;
						// The roll is 1 to 1000.
						randomNumberMissile = r.nextInt(1000 - 1 + 1) + 1;

						// The longer the game runs, the more often the second missile type appears
						if (time > 1000) {
							// The chance of the second type (value 1) grows with time: about 1 in
							// 3 above 1000, 1 in 6 above 500, and 1 in 10 above 1. When time is 1
							// or less the roll stays 1 to 1000, so only 1 in 1000 picks it.
							randomNumberMissile = randomNumberMissile % 3;
						} else if (time > 500) {
							randomNumberMissile = randomNumberMissile % 6;
						} else if (time > 1) {
							randomNumberMissile = randomNumberMissile % 10;
						}

						if (randomNumberMissile == 1)
							this.createWarningMissile(true);
						else
							this.createWarningMissile(false);

					}
				}
			}
		}
	}

	// Sends one idle gun (parked at x = -175) across the screen in one of three lanes,
	// with a fixed tilt or a continuous spin.
	private void initializeGuns() {
		if (started) {
			if (!dead) {
				if (!timerPause) {
					// Spawns only while gunsActive is set. Each missile wave clears it.
					if (gunsActive) {
						randomNumber = r.nextInt(1000 - 1 + 1) + 1;
						// The roll 1..1000 % 7 gives 0 for 142 values and 1 to 6 for 143 each. 0
						// goes to gun, 1 and 2 to gun2, 3 and 4 to gun3, and 5 and 6 spawn nothing
						// this call.
						randomNumber = randomNumber % 7;

						if (randomNumber == 0) {
							randomNumberY = r.nextInt(1000 - 1 + 1) + 1;
							// The angle must be taken before randomNumberY is overwritten with a
							// lane y. Since 6 is a multiple of 3, angle % 3 equals the lane pick:
							// angles 0 and 3 go to lane 410, 1 and 4 to lane 180, and 2 and 5 to
							// lane 295.
							int angle = randomNumberY % 6;

							if (randomNumberY % 3 == 1)
								randomNumberY = 180;
							else if (randomNumberY % 3 == 2)
								randomNumberY = 295;
							else
								randomNumberY = 410;

							// The move ends at -175, the same value tested here. A finished gun
							// rests exactly at that value and becomes reusable, while a gun still
							// in flight is left alone.
							if (gun.getX() == -175) {
								gun.setIgnoreUpdate(false);
								// Clearing removes any spin loop from an earlier run before a new
								// rotation is set. Angle 5 sets no rotation, so the gun keeps the
								// last rotation it had.
								gun.clearEntityModifiers();
								gun.setVisible(true);
								// The gun starts at x 975, beyond the coins' start, and crosses
								// 1150 px in enemiesTime seconds.
								gun.registerEntityModifier(new MoveModifier(
										enemiesTime, 925 + 50,
										randomNumberY, -175, randomNumberY));
								if (angle == 0)
									gun.setRotation(45);
								else if (angle == 1)
									gun.setRotation(90);
								else if (angle == 2)
									gun.setRotation(-45);
								else if (angle == 3)
									gun.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new RotationModifier(
															circlingSpeed, 0,
															360f))));
								else if (angle == 4)
									gun.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new RotationModifier(
															circlingSpeed,
															0, -360f))));
							}

						} else if (randomNumber == 1 || randomNumber == 2) {
							randomNumberY = r.nextInt(1000 - 1 + 1) + 1;
							int angle = randomNumberY % 6;

							if (randomNumberY % 3 == 1)
								randomNumberY = 180;
							else if (randomNumberY % 3 == 2)
								randomNumberY = 295;
							else
								randomNumberY = 410;

							// Same spawn steps as gun, for gun2.
							if (gun2.getX() == -175) {
								gun2.setIgnoreUpdate(false);
								gun2.clearEntityModifiers();
								gun2.setVisible(true);
								gun2.registerEntityModifier(new MoveModifier(
										enemiesTime, 925 + 50,
										randomNumberY, -175, randomNumberY));
								if (angle == 0)
									gun2.setRotation(45);
								else if (angle == 1)
									gun2.setRotation(90);
								else if (angle == 2)
									gun2.setRotation(-45);
								else if (angle == 3)
									gun2.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new RotationModifier(
															circlingSpeed, 0,
															360f))));
								else if (angle == 4)
									gun2.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new RotationModifier(
															circlingSpeed,
															0, -360f))));
							}

						} else if (randomNumber == 3 || randomNumber == 4) {
							randomNumberY = r.nextInt(1000 - 1 + 1) + 1;
							int angle = randomNumberY % 6;

							if (randomNumberY % 3 == 1)
								randomNumberY = 180;
							else if (randomNumberY % 3 == 2)
								randomNumberY = 295;
							else
								randomNumberY = 410;

							// Same spawn steps as gun, for gun3.
							if (gun3.getX() == -175) {
								gun3.setIgnoreUpdate(false);
								gun3.clearEntityModifiers();
								gun3.setVisible(true);
								gun3.registerEntityModifier(new MoveModifier(
										enemiesTime, 925 + 50,
										randomNumberY, -175, randomNumberY));
								if (angle == 0)
									gun3.setRotation(45);
								else if (angle == 1)
									gun3.setRotation(90);
								else if (angle == 2)
									gun3.setRotation(-45);
								else if (angle == 3)
									gun3.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new RotationModifier(
															circlingSpeed, 0,
															360f))));
								else if (angle == 4)
									gun3.registerEntityModifier(new LoopEntityModifier(
											new SequenceEntityModifier(
													new RotationModifier(
															circlingSpeed,
															0, -360f))));
							}
						}
					}
				}
			}
		}
	}

    private void timerTime() {
        timerPause = true;
        // nextInt(151) + 150 gives a value from 150 to 300 inclusive, for both the night trigger
        // and the night duration.
        randomNumberNight = r.nextInt(300 - 150 + 1) + 150;
        randomNumberNightTime = r.nextInt(300 - 150 + 1) + 150;

        // game tick every 100 ms, run on the UI thread
        T = new Timer();
        // The timer starts with no delay and ticks every 100 ms, so 10 ticks are one second. The
        // TimerTask runs on the timer's own thread, so all scene work is posted to the UI thread.
        T.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                GameScene4.this.activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // timerPause is set to true before scheduling and cleared only by the
                        // first touch, so time stays at 0 and nothing spawns until play starts.
                        if (timerPause == false) {

                            time++;

                            timeTextMili.setText(time + "");
                            // Keeps the counter centred on x = 765 as its width changes; for
                            // example, a width of 40 puts it at x = 745.
                            timeTextMili.setPosition(765 - (timeTextMili.getWidth() / 2), 433);

                            initializeTasks(time);

                            if ((time % 53) == 0) {
                                initializeCoins();
                            }

                            if ((time % 77) == 0) {
                                initializeCoins3();
                            }

                            if ((time % 203) == 0) {
                                initializeMissiles();
                            }

                            if ((time % 23) == 0) {
                                initializeGuns();
                            }

                            if (enemyShipAllActive) {

                                // Before tick 500 this ship launches every 103 ticks (about 10.3
                                // s); after that, every 203 ticks. At exactly 500 neither clause
                                // matches.
                                if (((time % 103) == 0 && time < 500) || ((time % 203) == 0 && time > 500)) {
                                    enemyShip.move();
                                }

                                // This uses the same schedule as enemyShip, shifted by 20 ticks,
                                // so the clone follows two seconds later.
                                if (((time % 103) == 20 && time < 500) || ((time % 203) == 20 && time > 500)) {
                                    enemyShipClone.move();
                                }

                                // This ship flies every 143 ticks between 500 and 1000 and every
                                // 243 ticks after 1000. The last clause blocks it from tick 2000
                                // through 3000.
                                if ((((time % 143) == 0 && time > 500 && time < 1000) || ((time % 243) == 0 && time > 1000)) && (time < 2000 || time > 3000)) {
                                    enemyShip2.move();
                                }

                                // This ship flies every 163 ticks between 1000 and 2000 and every
                                // 263 ticks after 2000. The last clause blocks 2000 through 4000,
                                // so after 2000 it returns only past tick 4000.
                                if ((((time % 163) == 0 && time > 1000 && time < 2000) || ((time % 263) == 0 && time > 2000)) && (time < 2000 || time > 4000)) {
                                    enemyShip3.move();
                                }

                                // This ship appears only after tick 2000, every 283 ticks.
                                if (((time % 283) == 0) && time > 2000) {
                                    enemyShip4.move();
                                }

                                // The five UFOs share a 120-tick (12 s) cycle, offset at 0, 30,
                                // 60, 90 and 105, so they do not launch together.
                                if ((time % 120) == 0) {
                                    enemyShipUFO.move();    //spawnt UFO
                                }
                                if ((time % 120) == 30) {
                                    enemyShipUFO2.move();    //spawnt UFO
                                }
                                if ((time % 120) == 60) {
                                    enemyShipUFO3.move();    //spawnt UFO
                                }
                                if ((time % 120) == 90) {
                                    enemyShipUFO4.move();    //spawnt UFO
                                }

                                if ((time % 120) == 105) {
                                    enemyShipUFO5.move();    //spawnt UFO
                                }
                            }

                            // A formation wave starts at ticks 501, 1051, 1601 and so on. The
                            // first wave comes just after the single-ship schedules switch at 500.
                            if ((time % 550) == 501) {
                                initializeEnemyShips();
                            }

                            //NEW STAGE
                            if ((time % 451) == 0) {
                                if (activeStage == 1) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 2 && time > 800) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 3 && time > 800) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 4 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 5 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 6 && time > 800) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 7 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 8 && time > 800) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 9 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 10 && time > 800) {
                                    sign.moveToNewStage();
                                } else if (activeStage >= 11 && time > 800) {
                                    sign.moveToNewStage();
                                }
                            }

                            // All bullet patterns share bulletRate, so each active pattern fires
                            // every 5 ticks (every 500 ms) on the same tick.
                            if (isBulletActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBullet();
                                }
                            }

                            if (isBulletDownActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBulletDown();
                                }
                            }

                            if (isBulletUpActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBulletUp();
                                }
                            }

                            if (isBulletDownCrossActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBulletDownCross();
                                }
                            }

                            if (isBulletUpCrossActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBulletUpCross();
                                }
                            }

                            if (isBulletDoubleActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBulletDouble();
                                }
                            }

                            if (isBulletTripleActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBulletTriple();
                                }
                            }

                            // Coin timing is enabled after 5 seconds of play and missile timing
                            // after 10 seconds.
                            if (time == 50) {
                                timerCoinActive = true;
                            }
                            if (time == 100) {
                                timerMissileActive = true;
                            }
                        }
                    }
                });
            }
        }, 0, 100);
    }

    private void createUpdateHandlerForAll() {
        //----------
        // - Update - registrieren während des Spiels
        //----------

        engine.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {

                // The camera tracks the player only between y 225 and 375. Outside that band it
                // keeps its last position, which clamps the view.
                if (player.getY() > 225 && player.getY() < 375) {
                    cameraFollowsThis.setPosition(400, player.getY());
                }

                // This runs every frame, independently of the 100 ms game tick.
                removeBullet();

                if (flagTouch == true) {
                    // Lift requires a held touch, a live player and fuel above zero.
                    if (dead == false && bar.getFuelValue() > 0) {
                        player.moveY(playerUpSpeed, dead);
                        // While the touch is held, a new tilt modifier is registered every frame.
                        // Release clears them all.
                        player.registerEntityModifier(new RotationModifier((0.15f), 0, (-10)));
                    }
                }

                // The warning is shown once fuel reaches 10 and is never hidden here.
                if (fuelLow.isVisible() == false && bar.getFuelValue() <= 10) {
                    fuelLow.setVisible(true);
                }

                // The body is switched off only once the sprite is fully past the left edge.
                if (pist.getX() < -pist.getWidth())
                    pistBody.setActive(false);
            }
        });
    }

    private void initializeEnemyShips() {
        // This picks a value from min to max inclusive. The modulo maps it onto the ten patterns 0
        // to 9; for example, 13 becomes pattern 3.
        randomEnemyShipType = r.nextInt(maxEnemyShipType - minEnemyShipType + 1) + minEnemyShipType;
        randomEnemyShipType = randomEnemyShipType % 10;
        // Single ships, guns and missiles pause during a wave. They are switched back on by the
        // nested modifier 11 seconds later.
        enemyShipAllActive = false;
        gunsActive = false;
        timerMissileActive = false;

        // An alpha change from 0.99 to 1.0 is barely visible, so this works as a 3-second delay
        // before the formation starts.
        distanceM.registerEntityModifier(new AlphaModifier((3.0f), 0.99f, 1.0f) {

            @Override
            protected void onModifierFinished(IEntity pItem) {

                //06
                if (randomEnemyShipType == 0) {
                    // Patterns 0 to 3 use the first 7 or 6 ships, and patterns 4 to 9 use 10, so
                    // enemyShips must hold at least 10 entries.
                    for (int i = 0; i < 7; i++) {
                        enemyShips[i].move06Up(i);
                    }

                } else if (randomEnemyShipType == 1) {
                    for (int i = 0; i < 7; i++) {
                        enemyShips[i].move06Down(i);
                    }

                } else if (randomEnemyShipType == 2) {
                    for (int i = 0; i < 6; i++) {
                        enemyShips[i].move06AtOnceUp(i);
                    }

                } else if (randomEnemyShipType == 3) {
                    for (int i = 0; i < 6; i++) {
                        enemyShips[i].move06AtOnceDown(i);
                    }

                    //09
                } else if (randomEnemyShipType == 4) {
                    for (int i = 0; i < 10; i++) {
                        enemyShips[i].move09Up(i);
                    }

                } else if (randomEnemyShipType == 5) {
                    for (int i = 0; i < 10; i++) {
                        enemyShips[i].move09Up2(i);
                    }

                } else if (randomEnemyShipType == 6) {
                    for (int i = 0; i < 10; i++) {
                        enemyShips[i].move09Up3(i);
                    }

                } else if (randomEnemyShipType == 7) {
                    for (int i = 0; i < 10; i++) {
                        enemyShips[i].move09Down(i);
                    }

                } else if (randomEnemyShipType == 8) {
                    for (int i = 0; i < 10; i++) {
                        enemyShips[i].move09Down2(i);
                    }

                } else if (randomEnemyShipType == 9) {
                    for (int i = 0; i < 10; i++) {
                        enemyShips[i].move09Down3(i);
                    }
                }

                // This second near-invisible fade is an 8-second wait while the formation flies.
                distanceM.registerEntityModifier(new AlphaModifier((8.0f), 0.99f, 1.0f) {

                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        enemyShipAllActive = true;
                        gunsActive = true;
                        timerMissileActive = true;
                    }
                });
            }
        });

    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Touches are ignored until canBeginGame is set. The method always returns true, so every
        // touch is consumed by the scene.
        if (canBeginGame == true) {
            if (pSceneTouchEvent.isActionDown()) {
                flagTouch = true;
                // isUsedHeath is a one-shot flag: rise runs on the next press only, then the flag
                // is cleared.
                if (isUsedHeath) {
                    rise();
                    isUsedHeath = false;
                }

                // Only the first press starts the scrolling, the timer and the sound. Later
                // presses only set flagTouch.
                if (started == false) {
                    started = true;

                    sign.registerEntityModifier(new MoveXModifier(2.72f, 400, -496));
                    smoke.move(player.getX(), player.getY());

                    timerPause = false;

                    tap.setVisible(false);
                    pistBody.setLinearVelocity(new Vector2(-10, 0));

                    // The first piece starts at 496 and then loops from 1478 to -496. The speeds
                    // match: 992 px over 3 s and 1974 px over 6 s are both about 330 px/s. The
                    // same 1:2 duration ratio keeps each mountain layer seamless.
                    grass.registerEntityModifier(new MoveXModifier(3f, 496, -496) {
                        protected void onModifierFinished(IEntity pItem) {
                            grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f, 1478, -496)));
                        }
                    });
                    grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f, 1478, -496)));
                    // The layers scroll at different speeds for parallax: 35/70 s here, 20/40 s
                    // for frontMountain and 12.5/25 s for frontFrontMountain, so nearer layers
                    // move faster.
                    mountain.registerEntityModifier(new MoveXModifier(35f, 496, -496) {
                        protected void onModifierFinished(IEntity pItem) {
                            mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f, 1478, -496)));
                        }
                    });
                    mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f, 1478, -496)));

                    frontMountain.registerEntityModifier(new MoveXModifier(20f, 496, -496) {
                        protected void onModifierFinished(IEntity pItem) {
                            frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f, 1478, -496)));
                        }
                    });
                    frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f, 1478, -496)));

                    frontFrontMountain.registerEntityModifier(new MoveXModifier(12.5f, 496, -496) {
                        protected void onModifierFinished(IEntity pItem) {
                            frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f, 1478, -496)));
                        }
                    });
                    frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f, 1478, -496)));

                    // The duration is proportional to the distance left to x = -100, at 30 s per
                    // 1100 px. For example, x = 450 gives 550 × 30 / 1100 = 15 s. Each following
                    // cloud uses a larger factor, so it moves slower.
                    final float ct = (((cloud.getX() + 100) * 30) / 1100);
                    cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));

                    final float c2t = (((cloud.getX() + 100) * 40) / 1100);
                    cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));

                    final float c3t = (((cloud.getX() + 100) * 50) / 1100);
                    cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));

                    final float c4t = (((cloud.getX() + 100) * 60) / 1100);
                    cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));

                    final float c5t = (((cloud.getX() + 100) * 70) / 1100);
                    cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));

                    final float c6t = (((cloud.getX() + 100) * 80) / 1100);
                    cloud6.registerEntityModifier(new MoveXModifier(c6t, cloud6.getX(), -100));

                    final float c7t = (((cloud.getX() + 100) * 90) / 1100);
                    cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));

                    final float c8t = (((cloud.getX() + 100) * 100) / 1100);
                    cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));

                    // The helicopter loop starts only when sound is not muted and only on the
                    // first touch.
                    if (isSoundMuted == false) {
                        resourcesManager.heliSound.setLooping(true);
                        resourcesManager.heliSound.play();
                    }
                }
            } else if (pSceneTouchEvent.isActionUp()) {
                // Releasing always stops the lift. The tilt reset and wall update happen only
                // while the player is alive.
                flagTouch = false;

                if (dead == false) {
                    // Clearing first removes the per-frame tilt modifiers, so only the reset
                    // rotation remains.
                    player.clearEntityModifiers();
                    player.registerEntityModifier(new RotationModifier((0.15f), (-10), 0));
                    wallDown.setIgnoreUpdate(false);
                }
            }
        }
        return true;
    }

    /**
     * x and y are offsets from the bottom-left corner of the screen. The toast is built on the UI
     * thread because this may be called from other threads.
     */
    private void warningText(int x, int y, final String t) {

        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(GameScene4.this.activity, t, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, x, y);
                toast.show();
            }
        });
    }

    /**
     * This returns false when there is no active network; it is true while connecting as well as
     * when connected.
     */
    private boolean isDataAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    private void hideAdmobBanner() {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            public void run() {
                GameActivity.adView.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void showAdmobBanner() {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            public void run() {
                GameActivity.adView.setVisibility(View.VISIBLE);
                GameActivity.adView.refreshDrawableState();
                GameActivity.adView.bringToFront();
            }
        });
    }

    private void loadAdmobInterstitial() {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            public void run() {
                // A new interstitial is created on every call, replacing any earlier one.
                mInterstitialAd = new InterstitialAd(activity);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequest adRequestInter = new AdRequest.Builder().build();

                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {

                    }
                });
                mInterstitialAd.loadAd(adRequestInter);
            }
        });
    }

    private void showAdmobInterstitial() {
        // Nothing is shown when the user has the no-ads option.
        if(UserData.getInstance().isNoAds() == false) {
            resourcesManager.activity.runOnUiThread(new Runnable() {
                public void run() {
                    // An ad that has not finished loading is skipped, not queued.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }
    }
}
