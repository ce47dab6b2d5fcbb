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

public class GameScene4 extends BaseScene implements IOnSceneTouchListener {

	private Rectangle rectangleIn;
	private boolean timerPause;
	private Rectangle dieRectangleIn;
	AnimatedSprite grass, grass2;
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

	public static BulletsPool pPool;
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
	Coin coin[], coin2[], coin3[], coin4[];

	// Players
	AnimatedSprite playerShip, playerShip2;
	private Player player;
	AnimatedSprite fireButton;

	// Missions
	MissionComplete missionComplete;

	// Commands
	Hearth hearth;
	Clock clockSpeed, clockMagnet, clockDouble;
	Sign sign;

	// Enemy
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

	float coinsTime = 4.863222f, coinsTime2 = 3.586626f;
	boolean canBeginGame = false;
	boolean dead = false;
	AnimatedSprite powerUpBigDestroy;
	int coinCount = 0;
	private int time = 0;
	private int killedAliensCount = 0;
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
		timerPause = true;
		resourcesManager.backgroundMusic.pause();
		resourcesManager.backgroundGameMusic.pause();
		resourcesManager.heliSound.pause();
		resourcesManager.missileSound.setVolume(0);
		vunglePub.onPause();
	}

	@Override
	public void onResumeScene() {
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

}
