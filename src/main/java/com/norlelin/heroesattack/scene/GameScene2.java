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
import com.norlelin.heroesattack.object.RedWall;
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
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.ease.EaseQuintOut;

/**
 * Main play scene. It also serves as its own touch listener, so touch handling lives in this
 * class.
 */
public class GameScene2 extends BaseScene implements IOnSceneTouchListener {
	/**
	 * Static so other classes can reach the bullet pool. It is replaced each time createBullets
	 * runs, so references from an earlier scene go stale.
	 */
	public static BulletsPool pPool;
	private Timer T;
	/**
	 * These four statics hold the run's results. transitionsOut copies them from the per-run
	 * counters just before the complete scene loads, and that scene reads them from here.
	 */
	public static int distance = 0;
	public static int collectedCoins = 0;
	public static int killedAliens = 0;
	public static int destroyedAlienShip = 0;
	public InterstitialAd mInterstitialAd;
	private static int bulletRate = 5;
    /**
     * Static, so the value persists across instances of this scene and across recreations of it;
     * createMissile and createMissile2 read it to decide which missiles take part.
     */
	private static int activeMissile = 1;
    //-----------------------------------------
    // VARIABLES
    //-----------------------------------------
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    /**
     * Kept private while the other fields are package-visible; only moveX is used here, to push
     * the player once fuel runs out.
     */
	private Player player;
    // Physics
	private PhysicsWorld physicsWorld;
	Rectangle cameraFollowsThis;
	private Rectangle rectangleIn;
	AnimatedSprite alienHead;
    // Variables for random PowerUp drop
    // ----------------------------
    // GAME SCENE VARIABLE
    // ----------------------------
	Random r;
    /**
     * Shared by all eight aliens' collision loops. It holds whichever bullet was tested last, so
     * it carries no meaning between frames.
     */
    // other variables
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	Sprite pBulletSprite;
	Text tap;
	float playerUpSpeed = 2;
	final float grassTime = 6;
	final float groundTime = 6;
	final float mountainTime = 70;
	final float frontMountainTime = 40;
	final float frontFrontMountainTime = 25;
	final int collectPercent = 4;
    // ----------------------------
    // LEVEL VARIABLE
    // ----------------------------
	float enemiesTime = 3.4954407f;
	float circlingSpeed = 2.5f;
	float coinsTime = 4.863222f;
	float coinsTime2 = 3.586626f;
    /**
     * While set, aliens that have left the screen on the left wait there instead of starting a new
     * pass.
     */
	//PAUSE GAME USING THIS BOOLEAN
	private boolean timerPause;
	// The run timer's state before the activity was paused, given back on resume.
	private boolean wasTimerPaused;
    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------
    // Game values
	boolean canBeginGame = false;
    // Game over
    /**
     * While set, leaving aliens are not restarted and missile hits are ignored. Bullet hits are
     * still counted.
     */
    /**
     * While dead is true fuel stops draining, but the out-of-fuel push and the mission checks
     * still run.
     */
	boolean dead = false;
	// set on the first touch, starts the game
	boolean started = false;
	boolean isMagneted = false;
	boolean isDoubled = false;
	boolean isMagneted2 = false;
	boolean isDoubled2 = false;
	boolean isSpeed = false;
	AnimatedSprite powerUpBigSpeed;
    /**
     * Stays null until the power-up is on screen. Every alien checks for null before testing a
     * collision with it.
     */
    // game scene variables
	AnimatedSprite powerUpBigDestroy = null;
	AnimatedSprite powerUpBigHealth;
	AnimatedSprite powerUpPressVideo;
	Text coinText;
	AnimatedSprite coinTextIcon;
	Rectangle coinTextIconScaleArea;
	Bar bar;
	Hearth hearth;
	Text fuelLow;
	int coinCount = 0;
	AnimatedSprite distanceM;
	private int time = 0;
	boolean isSoundMuted;
	boolean isLangTr;
	int activeBullet;
	int activeStage;

    /**
     * Raised by one for every bullet or missile hit on a live alien. Nothing in this method ever
     * lowers or resets it.
     */
	private int killedAliensCount = 0;
    /**
     * Counts UFOs destroyed by player fire. It goes up once per kill, whether the kill came from a
     * bullet or a missile, but not for big-bomb removals.
     */
	private int destroyedAlienShipCount = 0;

	PUPress powerUpPressSpeed;
	PUPress powerUpPressHealth;
	PUPress powerUpPressMagnet;
	PUPress powerUpPressDouble;
	PUPress powerUpPressFuel;
	PUPress powerUpPressDestroy;

	private boolean isBulletActive = true;
	private boolean isBulletDoubleActive = false;
	private boolean isBulletTripleActive = false;
	private boolean isBulletDownActive = false;
	private boolean isBulletUpActive = false;
	private boolean isBulletDownCrossActive = false;
	private boolean isBulletUpCrossActive = false;

	public boolean timerMissileActive = false;
	public boolean timerCoinActive = false;

	VunglePub vunglePub = VunglePub.getInstance();

    /**
     * Bullets that have hit something are hidden and parked, not taken out of this queue. Each
     * alien therefore walks the whole queue every frame.
     */
    // Player bullets, checked against enemy ships
    //list to store the bullet objects
	Queue<Sprite> bulletList = new ConcurrentLinkedQueue<Sprite>();

	Alien alien;
	Alien alien2;
	Alien alien3;
	Alien alien4;
	Alien alien5;
	Alien alien6;
	Alien alien7;
	Alien alien8;
	Sprite back;
	Sprite back2;
	Sprite back3;
	Sprite back4;
	Sprite back5;
	Sprite back6;
	AnimatedSprite bulletExplosion;
	Clock clockDouble;
	Clock clockMagnet;
	Clock clockSpeed;
	AnimatedSprite cloud;
	AnimatedSprite cloud2;
	AnimatedSprite cloud3;
	AnimatedSprite cloud4;
	AnimatedSprite cloud5;
	AnimatedSprite cloud6;
	AnimatedSprite cloud7;
	AnimatedSprite cloud8;
	int cloudX;
	Coin[] coin;
	Coin[] coin2;
    // ----------------------------
    // COINS VARIABLE
    // ----------------------------
	Coin[] coin3;
	Coin[] coin4;
	CollectExplosion collectDestroyExplosion;
	CollectExplosion collectDoubleExplosion;
	CollectExplosion collectFuelExplosion;
	CollectExplosion collectHealthExplosion;
	CollectExplosion collectMagnetExplosion;
	CollectExplosion collectSpeedExplosion;
	EnemyShipBullet enemyBullet;
	EnemyShipBullet enemyBullet2;
	EnemyShipBullet enemyBullet3;
	EnemyShipBullet enemyBullet4;
	EnemyShipBullet enemyBulletClone;
	EnemyShipBullet enemyBulletUFO;
	EnemyShipBullet enemyBulletUFO2;
	EnemyShipBullet enemyBulletUFO3;
	EnemyShipBullet enemyBulletUFO4;
	EnemyShipBullet enemyBulletUFO5;
	EnemyShipBullet[] enemyBullets;
	EnemyShipExplosion enemyExplosion;
	EnemyShipExplosion enemyExplosion2;
	EnemyShipExplosion enemyExplosion3;
	EnemyShipExplosion enemyExplosion4;
	EnemyShipExplosion enemyExplosionClone;
	EnemyShipExplosion enemyExplosionUFO;
	EnemyShipExplosion enemyExplosionUFO2;
	EnemyShipExplosion enemyExplosionUFO3;
	EnemyShipExplosion enemyExplosionUFO4;
	EnemyShipExplosion enemyExplosionUFO5;
	EnemyShipExplosion[] enemyExplosions;
	EnemyShip enemyShip;
	EnemyShip enemyShip2;
	EnemyShip enemyShip3;
	EnemyShip enemyShip4;
	EnemyShip enemyShipClone;
	EnemyShip enemyShipUFO;
	EnemyShip enemyShipUFO2;
	EnemyShip enemyShipUFO3;
	EnemyShip enemyShipUFO4;
	EnemyShip enemyShipUFO5;
	EnemyShip2[] enemyShips;
	AnimatedSprite fireButton;
    // types of missile
    /**
     * A single missile is in use when activeMissile is 3 or less, and the triple set above that.
     */
    // missiles and enemy ship
	Missile fireMissile;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	AnimatedSprite flameOfPlayer;
	Sprite frontFrontMountain;
	Sprite frontFrontMountain2;
	Sprite frontGround;
	Sprite frontGround2;
	Sprite frontMountain;
	Sprite frontMountain2;
	AnimatedSprite grass;
	AnimatedSprite grass2;
	Gun gun;
	Gun gun2;
	Gun gun3;
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
	HUD hud;
	Gun missile;
	Gun missile2;
	Gun missile3;
	AnimatedSprite missileExplosion;
	AnimatedSprite missileExplosion2;
	AnimatedSprite missileExplosion3;
	MissionComplete missionComplete;
	MoveModifier modifierDown;
	MoveModifier modifierUp;
	Sprite moon;
	Sprite mountain;
	Sprite mountain2;
	AnimatedSprite pist;
	Body pistBody;
	AnimatedSprite playerShip;
	AnimatedSprite playerShip2;
	Text plus1Blue;
	Text plus1Red;
	PUCollect powerUpCollectBullets;
	PUCollect powerUpCollectDestroy;
	PUCollect powerUpCollectDouble;
	PUCollect powerUpCollectFuel;
	PUCollect powerUpCollectHealth;
	PUCollect powerUpCollectMagnet;
	PUCollect powerUpCollectSpeed;
	//GUNS AND RED WALLS RANDOM VALUE
	int randomNumber;
	int randomNumberCloudY;
	//COINS RANDOM VALUE
	int randomNumberCoin;
	int randomNumberCoinY;
	int randomNumberConcept;
	int randomNumberGrass;
	//MISSILES RANDOM VALUE
	int randomNumberMissile;
    /**
     * randomNumberNight is the tick of the first dusk, randomNumberNightTime how many ticks the
     * night lasts, and randomNumberConcept picks one of five mountain palettes, where any value
     * other than 1 to 4 takes the last palette.
     */
	int randomNumberNight;
	int randomNumberNightTime;
	int randomNumberPUCollect;
	int randomNumberPUCollectCome;
	int randomNumberY;
	int randomNumberYUp;
    // ----------------------------
    // ENEMIES VARIABLE
    // ----------------------------
	RedWall redWall;
	RedWall redWallUp;
	Sign sign;
	Smoke smoke;
	Smoke smoke2;
	Smoke smoke3;
	Smoke smoke4;
	Smoke smoke5;
	Smoke smoke6;
    // Sprites
	Sprite spark;
	AnimatedSprite speed;
	AnimatedSprite starExplosion;
	AnimatedSprite starExplosion2;
	private Text timeTextMili;
	Shape wallDown;
	AnimatedSprite warningMissile;
	AnimatedSprite warningMissile2;
	AnimatedSprite warningMissile3;

	float pFrontGroundY = -8;
	float pFrontGroundY2 = -8;
	int temp = 0;
    /**
     * These flags block the mission checks guarded by them; once set, those missions cannot
     * complete in this run.
     */
	boolean isDestroyerUsed = false;
	boolean isUsedHeath = false;
	boolean deadFirst = false;
	boolean rised = false;
	int timeOfRised = 0;
	boolean gunsActive = true;
	boolean redWallsActive = true;
	int minEnemyShipType = 1;
	int maxEnemyShipType = 100;
	int randomEnemyShipType = 0;
	boolean enemyShipAllActive = true;
	boolean flagTouch = false;

	public GameScene2() {
	}

	@Override
	public void createScene() {

		hud = new HUD();
		camera.setHUD(hud);

		isLangTr = UserData.getInstance().isLangTr();
		isSoundMuted = UserData.getInstance().isSoundMuted();

		// The played count goes up every time the scene is built, including restarts.
		UserData.getInstance().setPlayedCount(
				UserData.getInstance().getPlayedCount() + 1);
		UserData.getInstance().setWorld(1);

		// Maps the bought bullet case to bulletRate. A higher case gives a smaller value: 1→15,
		// 2→11, 3→8, 4→5. Any other value, including 0 or one above 4, falls through to 2.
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

		// These arrays must exist before createEnemyShips fills them. Their length of 10 is the
		// number of slots that call can use.
		enemyShips = new EnemyShip2[10];
		enemyExplosions = new EnemyShipExplosion[10];
		enemyBullets = new EnemyShipBullet[10];
		createEnemyShips();

		// Allocated before createCoinsWhenEnemyShipExploit2, which fills it.
		coin4 = new Coin[40];
		createCoinsWhenEnemyShipExploit2();

		setOnSceneTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);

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

		createRedWalls();
		createPUBigSpeed();

		createCoinText();
		createDistanceText();
		createBar();
		createHearth();
		createPUCollect();

		createEnemiesAsGunsAndMissiles();
		createWarningMissileInitiliaze();

		// The coin arrays are sized here, right before the create calls that fill them. Reordering
		// these lines would leave the arrays null.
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

		// When music is muted, the track is still paused and set to loop. A later resume then
		// plays it looping rather than once.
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

		// The Vungle SDK is initialised on the Android UI thread rather than the engine thread
		// this method runs on.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				vunglePub.init(activity, "YOUR_VUNGLE_APP_ID");
			}
		});

		createCameraFollowThisEntity();
		createClock();
		createMissionComplete();
		// The white die overlay is attached to the HUD before the black intro overlay. Since
		// children draw in attach order, the intro fade covers it.
		dieTransitions();
		createTransitionsAndIn();
		createUpdateHandlerForAll();
		// Registers the same listener again. The earlier call already set it, so this has no
		// further effect.
		setOnSceneTouchListener(this);
		loadAdmobInterstitial();
	}

	@Override
	public void onBackKeyPressed() {
		transitionsOutToMenu();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SCROLL2;
	}

	@Override
	public void disposeScene() {

		// Detaches the HUD and chase entity, then recentres the camera on the middle of the
		// 800x450 view, so the next scene starts from a neutral camera.
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(400, 225);
		resourcesManager.backgroundGameMusic.setVolume(0);
		resourcesManager.backgroundGameMusic.pause();
		resourcesManager.heliSound.pause();
		// Stops the timer thread. T must already be set by timerTime, or this throws.
		T.cancel();
	}

	@Override
	public void onPauseScene() {
		// timerPause is kept in wasTimerPaused and given back in onResumeScene.
		wasTimerPaused = timerPause;
		timerPause = true;
		resourcesManager.backgroundMusic.pause();
		resourcesManager.backgroundGameMusic.pause();
		resourcesManager.heliSound.pause();
		resourcesManager.missileSound.setVolume(0.0f);
		vunglePub.onPause();
	}

	@Override
	public void onResumeScene() {
		timerPause = wasTimerPaused;
		// Resume depends on isSoundMuted, which was read once in createScene. Changing the setting
		// mid-run has no effect here.
		if (!isSoundMuted) {
			resourcesManager.backgroundGameMusic.resume();
			resourcesManager.heliSound.resume();
			resourcesManager.missileSound.setVolume(1.0f);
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
		// Full-screen black overlay centred on the 800x450 view. It fades to transparent over 0.5
		// s to reveal the scene.
		rectangleIn = new Rectangle(400, 225, 800, 450, vbom);
		rectangleIn.setColor(0, 0, 0);
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(
				new ColorModifier(0.5f, Color.BLACK, Color.TRANSPARENT),
				new AlphaModifier(0.5f, 1, 0)) {
			// The player ship is created only after the fade finishes. This keeps it out of play
			// while the screen is still dark.
			@Override
			protected void onModifierFinished(IEntity pItem) {
				hideAdmobBanner();
				coinCount = 0;
				coinText.setText(coinCount + "");
				// AndEngine places text by its centre, so subtracting half the width pins the
				// right edge at x=765. For example, a 30 px wide text gets centre x=750, spanning
				// 735 to 765.
				coinText.setPosition(
						765 - coinText.getWidth() / 2, 409);
				GameScene2.this.createPlayerShip();
			}

		});
		rectangleIn.setCullingEnabled(true);
		hud.attachChild(rectangleIn);

		alienHead = new AnimatedSprite(400, 225, resourcesManager.gAlienHeadRegion, vbom);
		alienHead.setCullingEnabled(true);
		// The head is a child of the overlay. Its own alpha fade runs with the same 0.5 s timing
		// as the parent.
		rectangleIn.attachChild(alienHead);
		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 1, 0));

	}

	/**
	 * Fades back to black over 0.5 s, then hands results to the complete scene.
	 */
	private void transitionsOut() {
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(
				new ColorModifier(0.5f, Color.TRANSPARENT, Color.BLACK),
				new AlphaModifier(0.5f, 0, 1)) {

			@Override
			protected void onModifierFinished(IEntity pItem) {

				// The statics must be written before loadComplete2Scene, because the next scene
				// reads them.
				distance = time;
				collectedCoins = coinCount;
				killedAliens = killedAliensCount;
				destroyedAlienShip = destroyedAlienShipCount;
				resourcesManager.backgroundGameMusic.pause();
				showAdmobBanner();
				SceneManager.getInstance()
						.loadComplete2Scene(engine);
			}
		});
		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
	}

	/**
	 * Back-key exit. It uses a shorter 0.1 s fade than the normal end of a run.
	 */
	private void transitionsOutToMenu() {

		rectangleIn.registerEntityModifier(new ParallelEntityModifier(
				new ColorModifier(0.1f, Color.TRANSPARENT, Color.BLACK),
				new AlphaModifier(0.1f, 0, 1)) {

			@Override
			protected void onModifierFinished(IEntity pItem) {

				// The heli sound is stopped rather than paused, so it does not carry into the
				// menu.
				resourcesManager.heliSound.stop();
				timerPause = true;
				resourcesManager.backgroundGameMusic.pause();
				showAdmobBanner();
				SceneManager.getInstance()
						.loadMenuSceneFromScroll2(engine);
			}
		});
		alienHead.registerEntityModifier(new AlphaModifier(0.1f, 0, 1));
	}

	private void dieTransitions() {
		dieRectangleIn = new Rectangle(400, 225, 800, 450, vbom);
		dieRectangleIn.setColor(255, 255, 255);
		// Starts fully transparent, so it is invisible until something raises its alpha.
		dieRectangleIn.setAlpha(0);
		dieRectangleIn.setCullingEnabled(true);
		hud.attachChild(dieRectangleIn);

	}

	private Rectangle dieRectangleIn;

	public void createBullets() {
		// The pool gets its own copy of the bullet texture region.
		pPool = new BulletsPool(resourcesManager.gBulletRegion.deepCopy());
		bulletList = new LinkedList<Sprite>();
	}

	public void shootBullet() {
		// Pooled sprites may still be attached from an earlier shot. detachSelf runs before
		// attachChild so the sprite is never attached twice.
		Sprite bullet = pPool.obtainPoolItem();
		bullet.setPosition((player.getX() + 15), (player.getY()));
		bullet.setVisible(true);
		bullet.detachSelf();
		// Flies 1000 px to the right in 2 s, which is 500 px/s.
		bullet.registerEntityModifier(new MoveModifier(2, bullet.getX(), bullet
				.getY(), bullet.getX() + 1000, bullet.getY()));
		attachChild(bullet);
		// Every shot is tracked in bulletList.
		bulletList.add(bullet);
	}

	public void shootBulletDown() {
		Sprite bullet = pPool.obtainPoolItem();
		bullet.setPosition((player.getX() + 15), (player.getY()));
		bullet.setVisible(true);
		// A 60° tilt matches the path below, which moves 500 px right and 1000 px down, since y
		// grows upward in AndEngine.
		bullet.setRotation(60);
		bullet.detachSelf();
		// The path length is √(500²+1000²) ≈ 1118 px. Over 2.24 s that is about 499 px/s, matching
		// the straight shot's 500 px/s.
		bullet.registerEntityModifier(new MoveModifier(2.24f, bullet.getX(),
				bullet.getY(), bullet.getX() + 500, bullet.getY() - 1000));
		attachChild(bullet);
		bulletList.add(bullet);
	}

	public void shootBulletUp() {
		Sprite bullet = pPool.obtainPoolItem();
		bullet.setPosition((player.getX() + 15), (player.getY()));
		bullet.setVisible(true);
		// Mirror of shootBulletDown: a -60° tilt for a path 500 px right and 1000 px up, at the
		// same 2.24 s and about 500 px/s.
		bullet.setRotation(-60);
		bullet.detachSelf();
		bullet.registerEntityModifier(new MoveModifier(2.24f, bullet.getX(),
				bullet.getY(), bullet.getX() + 500, bullet.getY() + 1000));
		attachChild(bullet);
		bulletList.add(bullet);
	}


    // Time to shoot a bullet.

    public void shootBulletUpCross() {
        final Sprite plus = pPool.obtainPoolItem();
        plus.setPosition(player.getX() + 15, player.getY());
        plus.setVisible(true);
        plus.setRotation(-45);

        // A pooled sprite may still be attached from its last use. Detaching it first keeps it
        // from being attached twice.
        plus.detachSelf();
        // The bullet travels 1500 to the right and 1000 upward, matching the -45 degree rotation
        // set above.
        plus.registerEntityModifier(new MoveModifier(2.830f, plus.getX(), plus.getY(), plus
                .getX() + 1500, plus.getY() + 1000));
        attachChild(plus);
        // The bullet is tracked so removeBullet can return it to the pool once it leaves the
        // screen.
        bulletList.add(plus);

    }

    public void shootBulletDownCross() {
        final Sprite plus = pPool.obtainPoolItem();
        plus.setPosition(player.getX() + 15, player.getY());
        plus.setVisible(true);
        plus.setRotation(45);

        plus.detachSelf();
        // This mirrors the up-cross shot: 1000 downward, matching the +45 degree rotation.
        plus.registerEntityModifier(new MoveModifier(2.830f, plus.getX(), plus.getY(), plus
                .getX() + 1500, plus.getY() - 1000));
        attachChild(plus);
        bulletList.add(plus);

    }

    public void shootBulletDouble() {
        final Sprite plus = pPool.obtainPoolItem();
        plus.setPosition(player.getX() + 15, player.getY());
        plus.setVisible(true);

        plus.detachSelf();
        // The +15 offset here and the -15 in shootBulletTriple put two parallel bullets 30 units
        // apart.
        plus.registerEntityModifier(new MoveModifier(2.000f, plus.getX(), plus.getY() + 15, plus.getX() + 1000
                , plus.getY() + 15));
        attachChild(plus);
        bulletList.add(plus);

    }

    public void shootBulletTriple() {
        final Sprite plus = pPool.obtainPoolItem();
        plus.setPosition(player.getX() + 15, player.getY());
        plus.setVisible(true);

        plus.detachSelf();
        plus.registerEntityModifier(new MoveModifier(2.000f, plus.getX(), plus.getY() - 15, plus.getX() + 1000
                , plus.getY() - 15));
        attachChild(plus);
        bulletList.add(plus);

    }

    // Active and on screen bullets control, common for all bullets above.

    public void removeBullet() {
        // Iteration and removal are done while holding the activity's lock, so that other code
        // synchronizing on the same object does not change the list mid-pass.
        synchronized (activity) {
            final Iterator<Sprite> it2 = bulletList.iterator();
            while (it2.hasNext()) {
                Sprite pBulletSprite = it2.next();
                // A bullet counts as finished once it is fully outside the camera view.
                if (pBulletSprite.isCulled(ResourcesManager.getInstance().camera)) {

                    // Return inactive object to the corresponding pool.
                    pPool.recyclePoolItem(pBulletSprite);

                    // Clean from actual list too.
                    it2.remove();
                }
            }
        }
    }

    private void createBulletExp(Sprite enemy, boolean createSound) {

        // Initialize some objects.
        if (!isSoundMuted)
            if (createSound)
                resourcesManager.bulletHitSound.play();
        // The shared explosion sprite is reused for every hit, so its previous move and animation
        // are cleared before the new ones start.
        bulletExplosion.clearEntityModifiers();
        bulletExplosion.stopAnimation();

        // The drift lasts in proportion to the distance left to x = -175, so the explosion moves
        // left at the same speed as something crossing 1150 units in enemiesTime. For example, an
        // enemy at x = 400 gives (400 + 175) / 1150 = 0.5, so the move takes half of enemiesTime.
        final MoveModifier bemod = new MoveModifier(enemiesTime * (enemy.getX() + 175) / 1150, enemy.getX(), enemy.getY(), -175, enemy.getY());

        final long[] PLAYER_ANIMATE1 = new long[]{25, 25, 25, 25, 25, 25, 25, 25, 25,
                25, 25, 25, 25, 25, 25, 25, 25, 25};
        // Plays tiles 5 to 22 once without looping. That is 18 frames, one for each 25 ms entry
        // above, about 450 ms in all. The array length must stay equal to the tile span.
        bulletExplosion.animate(PLAYER_ANIMATE1, 5, 22, false);
        bulletExplosion.registerEntityModifier(bemod);
    }

    private void createBulletExpInitialize() {

        // Initialize some objects.
        bulletExplosion = new AnimatedSprite(-100, -100, resourcesManager.gBulletExplosionRegion, vbom);
        attachChild(bulletExplosion);
        // The explosion colour depends on the active bullet type. Any value other than 1 to 4 gets
        // grey.
        if (activeBullet == 1)
            bulletExplosion.setColor(1f, 0.7f, 0f);
        else if (activeBullet == 2)
            bulletExplosion.setColor(1f, 0f, 0f);
        else if (activeBullet == 3)
            bulletExplosion.setColor(1f, 1f, 0f);
        else if (activeBullet == 4)
            bulletExplosion.setColor(1f, 0f, 0f);
        else
            bulletExplosion.setColor(0.5f, 0.5f, 0.5f);

    }

    // Creates the camera chase entity for the player.
    private void createCameraFollowThisEntity() {

        // This invisible 10 x 10 rectangle at (400, 225) is what the camera chases. Moving it
        // moves the view.
        cameraFollowsThis = new Rectangle(400, 225, 10, 10, vbom);
        cameraFollowsThis.setPosition(400, 225);

        camera.setChaseEntity(cameraFollowsThis);

        cameraFollowsThis.setVisible(false);

        attachChild(cameraFollowsThis);
    }

    // Creates the background and the moon at the background.
    private void createBackgroundAndMoon() {

        // Create background and moon on the scene.
        back = new Sprite(400, 300, resourcesManager.gBackgroundRegion, vbom) {

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is enabled before each background draw to smooth colour banding.
                pGLState.enableDither(); // Smooth dither
            }

        };
        attachChild(back);

        // Create background 2

        back2 = new Sprite(400, 300, resourcesManager.gBackground2Region, vbom) {

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither(); // Smooth dither
            }

        };
        // The second background starts fully transparent, so only the first shows until its alpha
        // is raised.
        back2.setAlpha(0);
        attachChild(back2);

        // This picks a value from 1 to 4, choosing one of four fixed moon x positions at height
        // 380.
        int randomMoon = r.nextInt(4) + 1;

        float mX = 0f;
        float mY = 380f;

        if (randomMoon == 1)
            mX = 200f;
        else if (randomMoon == 2)
            mX = 300f;
        else if (randomMoon == 3)
            mX = 700f;
        else
            mX = 600f;

        moon = new Sprite(mX, mY, resourcesManager.gMoonRegion, vbom) {

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither(); // Smooth dither
            }

        };
        attachChild(moon);
    }

    // Creates cloud sprites on the screen.
    // All clouds share one tiled cloud texture; each cloud shows its own tile.
    // Once a started cloud reaches x = -100 it is sent again from the right at a random height.
    private void createCloud() {

        // This gives a starting x from -50 to 950 inclusive, so clouds begin spread across and
        // slightly beyond the screen.
        cloudX = r.nextInt(1001) - 50;
        cloud = new AnimatedSprite(cloudX, 490, resourcesManager.gCloudRegion, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // This is posted every frame from the update, so the restart check runs on the
                // update thread rather than inside the entity's own update pass.
                engine.runOnUpdateThread(new Runnable() {
                    public void run() {
                        if (started) {
                            // The check is an exact float comparison. It fires only when a move
                            // has ended precisely at -100, where every move registered here stops.
                            // At any other x the cloud is not restarted.
                            if (cloud.getX() == -100) {
                                // This gives a random height from 430 to 500 inclusive, because
                                // nextInt(71) returns 0 to 70.
                                randomNumberCloudY = r.nextInt((430 + 70) - 430 + 1) + 430;
                                int time = 30;
                                // The tile is reset here so that a restarted cloud keeps its own
                                // tile from the shared texture.
                                cloud.setCurrentTileIndex(0);
                                // The cloud is sent from x = 1000 back to -100 over 30 seconds.
                                // Each later cloud takes 10 seconds longer, so the layers drift at
                                // different speeds.
                                final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                                cloud.registerEntityModifier(bemod);
                            }
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

        };

    cloud.setCurrentTileIndex(0);

    // Second cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    // The deep copy gives this cloud its own texture region, so setting its tile index does not
    // change the tile shown by the other clouds.
    cloud2 = new AnimatedSprite(cloudX, 480, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud2.getX() == -100) {
                            // This gives a random height from 400 to 480 inclusive.
                            randomNumberCloudY = r.nextInt((400 + 80) - 400 + 1) + 400;
                            int time = 40;
                            cloud2.setCurrentTileIndex(1);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud2.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud2.setCurrentTileIndex(1);

    // Third cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    cloud3 = new AnimatedSprite(cloudX, 470, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud3.getX() == -100) {
                            // This gives a random height from 380 to 445 inclusive.
                            randomNumberCloudY = r.nextInt((380 + 65) - 380 + 1) + 380;
                            int time = 50;
                            cloud3.setCurrentTileIndex(2);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud3.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud3.setCurrentTileIndex(2);

    // Fourth cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    cloud4 = new AnimatedSprite(cloudX, 440, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud4.getX() == -100) {
                            // This gives a random height from 365 to 430 inclusive.
                            randomNumberCloudY = r.nextInt((365 + 65) - 365 + 1) + 365;
                            int time = 60;
                            cloud4.setCurrentTileIndex(3);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud4.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud4.setCurrentTileIndex(3);

    // Fifth cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    cloud5 = new AnimatedSprite(cloudX, 410, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud5.getX() == -100) {
                            // This gives a random height from 330 to 430 inclusive.
                            randomNumberCloudY = r.nextInt((330 + 100) - 330 + 1) + 330;
                            int time = 70;
                            cloud5.setCurrentTileIndex(4);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud5.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud5.setCurrentTileIndex(4);

    // Sixth cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    cloud6 = new AnimatedSprite(cloudX, 380, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud6.getX() == -100) {
                            randomNumberCloudY = r.nextInt((330 + 100) - 330 + 1) + 330;
                            int time = 80;
                            cloud6.setCurrentTileIndex(5);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud6.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud6.setCurrentTileIndex(5);

    // Seventh cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    cloud7 = new AnimatedSprite(cloudX, 310, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud7.getX() == -100) {
                            // This gives a random height from 300 to 380 inclusive.
                            randomNumberCloudY = r.nextInt((300 + 80) - 300 + 1) + 300;
                            int time = 90;
                            cloud7.setCurrentTileIndex(6);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud7.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud7.setCurrentTileIndex(6);

    // Eighth cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    cloud8 = new AnimatedSprite(cloudX, 330, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud8.getX() == -100) {
                            randomNumberCloudY = r.nextInt((300 + 80) - 300 + 1) + 300;
                            int time = 100;
                            cloud8.setCurrentTileIndex(7);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud8.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud8.setCurrentTileIndex(7);

    // Culling skips drawing a cloud while it is outside the camera view.
    cloud.setCullingEnabled(true);
    cloud2.setCullingEnabled(true);
    cloud3.setCullingEnabled(true);
    cloud4.setCullingEnabled(true);
    cloud5.setCullingEnabled(true);
    cloud6.setCullingEnabled(true);
    cloud7.setCullingEnabled(true);
    cloud8.setCullingEnabled(true);

    // Attach the clouds on the screen.
    attachChild(cloud8);
    attachChild(cloud7);
    attachChild(cloud6);
    attachChild(cloud5);
    attachChild(cloud4);
    attachChild(cloud3);
    attachChild(cloud2);
    attachChild(cloud);
}

    private void createPlus1() {

        // The long placeholder string sets how many characters this Text can hold. Later setText
        // calls longer than it would not fit.
        plus1Red = new Text(-400, 350, resourcesManager.fPlus1Red,
                "0000000000000000000000000", vbom);
        // The text starts off-screen and hidden, and is shown only where a pickup needs it.
        plus1Red.setText("+1");
        plus1Red.setVisible(false);
        plus1Red.setCullingEnabled(true);
        attachChild(plus1Red);

        plus1Blue = new Text(-500, 350, resourcesManager.fPlus1Blue,
                "0000000000000000000000000", vbom);
        plus1Blue.setText("+1");
        plus1Blue.setVisible(false);
        plus1Blue.setCullingEnabled(true);
        attachChild(plus1Blue);

        // Each pickup explosion gets its own copy of the region, so their animations run
        // independently. They start at (-100, -200), out of view.
        collectDoubleExplosion = new CollectExplosion(-100, -200,
                resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
        collectDoubleExplosion.setCullingEnabled(true);
        attachChild(collectDoubleExplosion);

        collectDestroyExplosion = new CollectExplosion(-100, -200,
                resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
        collectDestroyExplosion.setCullingEnabled(true);
        attachChild(collectDestroyExplosion);

        collectMagnetExplosion = new CollectExplosion(-100, -200,
                resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
        collectMagnetExplosion.setCullingEnabled(true);
        attachChild(collectMagnetExplosion);

        collectFuelExplosion = new CollectExplosion(-100, -200,
                resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
        collectFuelExplosion.setCullingEnabled(true);
        attachChild(collectFuelExplosion);

        collectSpeedExplosion = new CollectExplosion(-100, -200,
                resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
        collectSpeedExplosion.setCullingEnabled(true);
        attachChild(collectSpeedExplosion);

        collectHealthExplosion = new CollectExplosion(-100, -200,
                resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
        collectHealthExplosion.setCullingEnabled(true);
        attachChild(collectHealthExplosion);

    }

    private void createTapText() {

        // The prompt is in Turkish when isLangTr is set, otherwise in English.
        if (isLangTr)
            tap = new Text(400, 300, resourcesManager.fShipName,
                    "U\u00e7mak i\u00e7in Ekrana Dokun!", vbom);
        else
            tap = new Text(400, 300, resourcesManager.fShipName,
                    "Touch to Fly!", vbom);
        // This pulses the prompt between scale 1 and 1.1, one second each way, forever.
        tap.registerEntityModifier(new LoopEntityModifier(
                new SequenceEntityModifier(new ScaleModifier(1, 1, 1.1f),
                        new ScaleModifier(1, 1.1f, 1))));
        tap.setCullingEnabled(true);
        attachChild(tap);

    }

    private void createCoinText() {

        // The placeholder reserves room for up to 25 characters of coin count.
        coinText = new Text(760, 409, resourcesManager.fGCoin,
                "0000000000000000000000000", vbom);
        coinText.setText("0");
        hud.attachChild(coinText);
        // Re-centres the text on x = 765 from its actual width, so short and long values stay
        // aligned with the icon.
        coinText.setPosition((765 - coinText.getWidth() / 2), 409);

        coinTextIcon = new AnimatedSprite(780, 410,
                resourcesManager.gCoinTextIconRegion, vbom);
        hud.attachChild(coinTextIcon);

    }

    private void createDistanceText() {

        timeTextMili = new Text(755, 433, resourcesManager.fGDistance,
                "0000000000000000000", vbom);
        timeTextMili.setText("0");
        hud.attachChild(timeTextMili);
        // This uses the same x = 765 centring as the coin counter, so both HUD numbers line up.
        timeTextMili.setPosition((765 - timeTextMili.getWidth() / 2), 433);
        distanceM = new AnimatedSprite(780, 431,
                resourcesManager.gDistanceMRegion, vbom);
        hud.attachChild(distanceM);

    }

    private void createBar() {

        // The bar, heart and counters go on the HUD so they stay fixed on screen as the camera
        // moves.
        bar = new Bar(80, 425, resourcesManager, vbom);
        hud.attachChild(bar);

    }

    private void createHearth() {

        hearth = new Hearth(60, 395, resourcesManager.gHearthRegion, vbom);
        hud.attachChild(hearth);

    }

    private void createFuelLow() {

        // The placeholder reserves enough characters for either language's warning.
        fuelLow = new Text(400, 325, resourcesManager.fFuelLow,
                "000000000000000000000000000000000000", vbom);
        if (isLangTr)
            fuelLow.setText("YAKIT AZ!");
        else
            fuelLow.setText("LOW FUEL!");
        fuelLow.setVisible(false);
        // While visible, the warning grows and shrinks over 0.5 seconds each way. At the same time
        // it fades from 0 to 0.6 alpha and back over the same period.
        fuelLow.registerEntityModifier(new LoopEntityModifier(
                new ParallelEntityModifier(new SequenceEntityModifier(
                        new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(
                        0.5f, 1.1f, 1)), new AlphaModifier(0.5f, 0, 0.6f),
                        new AlphaModifier(0.5f, 0.6f, 0))));
        fuelLow.setCullingEnabled(true);
        hud.attachChild(fuelLow);

    }

    // ---------------------------------------------
    // CREATE SCENE
    // ---------------------------------------------
    
    private void createGrass() {
    	grass = new AnimatedSprite(496, 145, resourcesManager.gGrassRegion, vbom);
    	attachChild(grass);
        
    	// deepCopy lets the mirrored copy keep its own region state. Only the region is copied;
    	// the texture is shared. The pair sits at x 496 and x 1478, 982 apart, which gives two
    	// side-by-side strips, the second flipped.
    	grass2 = new AnimatedSprite(1478, 145, resourcesManager.gGrassRegion.deepCopy(), vbom);
    	grass2.setFlippedHorizontal(true);
    	attachChild(grass2);
    	
    	// Chooses the ground offset used later by createFrontGround, so this must run before that
    	// method. Any concept outside 1 to 4 falls into the last branch, and any grass value
    	// outside the listed cases takes that branch's else.
    	if (randomNumberConcept == 1) {
    		if (randomNumberGrass == 1) {
    	    	pFrontGroundY = -37;
    	    	pFrontGroundY2 = -37;
        	} else if (randomNumberGrass == 2) {
        		pFrontGroundY = -15;
            	pFrontGroundY2 = -15;
        	} else {
        		pFrontGroundY = -20;
            	pFrontGroundY2 = -20;
        	} 
    	} else if (randomNumberConcept == 2) {
    		if (randomNumberGrass == 1) {
    	    	pFrontGroundY = -38;
    	    	pFrontGroundY2 = -38;
        	} else if (randomNumberGrass == 2) {
        		pFrontGroundY = -38;
            	pFrontGroundY2 = -38;
        	} else {
        		pFrontGroundY = -38;
            	pFrontGroundY2 = -38;
        	} 
    	} else if (randomNumberConcept == 3) {
    		if (randomNumberGrass == 1) {
    	    	pFrontGroundY = -38;
    	    	pFrontGroundY2 = -38;
        	} else if (randomNumberGrass == 2) {
        		pFrontGroundY = -38;
            	pFrontGroundY2 = -38;
        	} else if (randomNumberGrass == 3) {
        		pFrontGroundY = -20;
            	pFrontGroundY2 = -20;
        	} else {
        		pFrontGroundY = -38;
            	pFrontGroundY2 = -38;
        	}
    	} else if (randomNumberConcept == 4) {
    		if (randomNumberGrass == 1) {
    	    	pFrontGroundY = -38;
    	    	pFrontGroundY2 = -38;
        	} else {
        		pFrontGroundY = -38;
            	pFrontGroundY2 = -38;
        	} 
    	} else {
    		if (randomNumberGrass == 1) {
    	    	pFrontGroundY = -38;
    	    	pFrontGroundY2 = -38;
        	} else if (randomNumberGrass == 2) {
        		pFrontGroundY = -38;
            	pFrontGroundY2 = -38;
        	} else {
        		pFrontGroundY = -20;
            	pFrontGroundY2 = -20;
        	} 
    	}
    	
        // Tints the grass with the concept's colour. The same five RGB triples recur in every
        // background layer, so a change to one concept's palette must be made in all of them.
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
        pist = new AnimatedSprite(150, 100, resourcesManager.gPistRegion, vbom);

        // Zero density, friction and restitution. As a kinematic body, the pist is moved by code
        // and is not pushed by collisions.
        final FixtureDef pistFixtureDef = PhysicsFactory.createFixtureDef(0, 0f, 0f);
        pistBody = PhysicsFactory.createBoxBody(physicsWorld, pist, BodyDef.BodyType.KinematicBody, pistFixtureDef);

        // The "pist" tag is the string collision handling can use to identify this body.
        pistBody.setUserData("pist");

        // The connector passes the body's position to the sprite, but not its rotation.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(pist, pistBody, true, false));
        pist.setCullingEnabled(true);
        attachChild(pist);
    }

    public void createPlayerShip() {
    	playerShip = new AnimatedSprite(135, 500, resourcesManager.gPlayerShipRegion, vbom);
    	playerShip.setCullingEnabled(true);
    	attachChild(playerShip);
        playerShip.setCurrentTileIndex(0);
        
        // Position 125,125 is in the parent ship's local space, because the sprite is attached to
        // playerShip. deepCopy gives it its own texture region, so setting tile 1 here does not
        // change the parent's tile 0.
        playerShip2 = new AnimatedSprite(125, 125, resourcesManager.gPlayerShipRegion.deepCopy(), vbom);
    	playerShip2.setCullingEnabled(true);
    	playerShip.attachChild(playerShip2);
        playerShip2.setCurrentTileIndex(1);
        playerShip2.setVisible(false);
        playerShip2.setAlpha(0.0f); 
        playerShip.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(1.5f, 0.8f, 1), 
				new MoveModifier(1.5f, playerShip.getX(), playerShip.getY(), playerShip.getX(), 255){
				
			// Runs when the ship has reached y 255 and grown to full scale. The intro then
			// advances as a chain, each step started from the previous modifier's finish callback:
			// the overlay fades in, then the spark and alien, then the player and missiles, then
			// the overlay fades out.
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				playerShip2.setVisible(true);
				playerShip2.registerEntityModifier(new AlphaModifier(0.5f, 0, 1){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						if (!isSoundMuted) {
							resourcesManager.playerAppearSound.play();
						}
						spark.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0, 1), new AlphaModifier(0.5f, 0, 1)));
				        alien.registerEntityModifier(new AlphaModifier(0.5f, 0, 1){
							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
						        player.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
						        // Which missile sprites fade in depends on the static
						        // activeMissile tier. 1 to 3 shows the single missile, 4 to 6
						        // shows the first and third triples, and 7 to 9 shows all three
						        // triples. Any other value fades in no missile.
						        if ((activeMissile <= 3)) {
									fireMissile.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
								} else if ((activeMissile > 3) && (activeMissile <= 6)) {
									fireMissileTriple.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
									fireMissileTriple3.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
								} else if ((activeMissile > 6) && (activeMissile <= 9)) {
									fireMissileTriple.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
									fireMissileTriple2.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
									fireMissileTriple3.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
								}
								playerShip2.registerEntityModifier(new AlphaModifier(0.5f, 1, 0){
									@Override
									protected void onModifierFinished(IEntity pItem) {
										super.onModifierFinished(pItem);
										createTapText();
								        
								        // Input is accepted only from this point, after the intro
								        // has played. The ship then flies off to y 700 while the
								        // game is already playable.
								        canBeginGame = true;
								        spark.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 1, 0), new AlphaModifier(0.5f, 1, 0)));
								        playerShip.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(2, 1, 0.7f), 
												new MoveModifier(2, playerShip.getX(), playerShip.getY(), playerShip.getX(), 700)){
												
											@Override
											protected void onModifierFinished(IEntity pItem) {
												super.onModifierFinished(pItem);
												playerShip.setVisible(false);
												playerShip2.setVisible(false);
												// Hiding the sprites and stopping their updates
												// takes them out of play at once. Detaching and
												// disposing happen in a separate later step.
												playerShip.setIgnoreUpdate(true);
												playerShip2.setIgnoreUpdate(true);
												
												// Detach and dispose are queued to the update
												// thread, not run inside this modifier callback,
												// which is still executing on the entity being
												// removed.
												resourcesManager.activity.runOnUpdateThread(new Runnable(){
													@Override
													public void run() {
														playerShip.detachSelf();
														playerShip2.detachSelf();
														spark.detachSelf();
														// The isDisposed checks stop a second dispose if
														// this runnable, or other cleanup, reaches the same
														// entity twice.
														if(!playerShip.isDisposed()) {
															playerShip.dispose();
														}
														if(!playerShip2.isDisposed()) {
															playerShip2.dispose();
														}
														if(!spark.isDisposed()) {
															spark.dispose();
														}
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
		missionComplete = new MissionComplete(400, 490, resourcesManager.gMissionCompleteRegion, resourcesManager.fMissions, vbom);
		missionComplete.setCullingEnabled(true);
		hud.attachChild(missionComplete);
	}

    private void createMountain() {
	    // Picks the alternate mountain art, which sits 10 higher at y 214, for three concept/grass
	    // pairs. Because && binds tighter than ||, each pair is tested as a unit.
	    if ((randomNumberConcept == 1) && (randomNumberGrass == 0) ||
	    	(randomNumberConcept == 3) && (randomNumberGrass == 3) ||
	    	(randomNumberConcept == 0) && (randomNumberGrass == 0)) {
	    	mountain = new Sprite(496, 214, resourcesManager.gMountain2Region, vbom);
	    	attachChild(mountain);
	
	    	mountain2 = new Sprite(1478, 214, resourcesManager.gMountain2Region.deepCopy(), vbom);
	    	mountain2.setFlippedHorizontal(true);
	    	attachChild(mountain2);
    	} else {
	    	mountain = new Sprite(496, 204, resourcesManager.gMountainRegion, vbom);
	    	attachChild(mountain);
	
	    	mountain2 = new Sprite(1478, 204, resourcesManager.gMountainRegion.deepCopy(), vbom);
	    	mountain2.setFlippedHorizontal(true);
	    	attachChild(mountain2);
    	}
	    
	    // Half alpha makes this the faintest background layer.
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
        frontMountain = new Sprite(496, 122, resourcesManager.gFrontMountainRegion, vbom);
        attachChild(frontMountain);
        
        frontMountain2 = new Sprite(1478, 122, resourcesManager.gFrontMountainRegion.deepCopy(), vbom);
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
        frontFrontMountain = new Sprite(496, 104, resourcesManager.gFrontFrontMountainRegion, vbom);
        attachChild(frontFrontMountain);
        
        frontFrontMountain2 = new Sprite(1478, 104, resourcesManager.gFrontFrontMountainRegion.deepCopy(), vbom);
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

    /**
     * These sprites must be created after createGrass, which sets the parents and the
     * pFrontGroundY values. Both use x 496 because each one is local to its own grass sprite.
     */
    private void createFrontGround() {
        // Ground sprites are children of the grass sprites, so x is relative to them
        frontGround = new Sprite(496, pFrontGroundY, resourcesManager.gGroundRegion, vbom);
        grass.attachChild(frontGround);
        
        frontGround2 = new Sprite(496, pFrontGroundY2, resourcesManager.gGroundRegion.deepCopy(), vbom);
        frontGround2.setFlippedHorizontal(true);
        grass2.attachChild(frontGround2);
    }

    private void createSign() {
    	sign = new Sign(400, 75, resourcesManager, vbom);
    	sign.setCullingEnabled(true);
    	attachChild(sign);
	    // The big text entities go on the HUD, not the scene, so they stay fixed on screen while
	    // the sign itself is a scene child.
	    hud.attachChild(sign.getBigTextUp());
	    hud.attachChild(sign.getBigTextDown());
    }

    private void createSpark() {
        // Centred on the player because it is attached to it. It starts at zero scale and zero
        // alpha, so nothing shows until the intro fades it in, and it slowly spins over 10
        // seconds.
        spark = new Sprite(player.getWidth() / 2, player.getHeight() / 2, resourcesManager.gSparkRegion, vbom);
        player.attachChild(spark);
        spark.registerEntityModifier(new RotationModifier(10f,0 ,2360));
        spark.setScale(0);
        spark.setAlpha(0.0f);
    }

    private void createPhysics() {
    	// Steps the physics at a fixed 60 per second, with gravity 12 downward. This must run
    	// before createWall, createPist and createPlayer, which all use physicsWorld.
    	physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -12), false);
    	registerUpdateHandler(physicsWorld);
    }

    public void createWall() {
        // Floor, ceiling, left wall and right wall, as centre points in an 800x450-wide area. The
        // side walls sit 50 outside each edge.
        float[] x = { 400, 400, -50, 850 };
        float[] y = { -12, 600, 225, 225 };
        float[] width = { 900, 900, 1, 1 };
        float[] height = { 1, 1, 450, 450 };

        for (int i=0; i<x.length; i++) {
            Shape wall = new Rectangle(x[i], y[i], width[i], height[i], vbom);

            final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0f, 0f);
            Body wallBody = PhysicsFactory.createBoxBody(physicsWorld, wall, BodyDef.BodyType.StaticBody, wallFixtureDef);
            
            // All four walls, ceiling included, carry the "ground" tag.
            wallBody.setUserData("ground");
            
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(wall, wallBody, true, false));

            // The walls are invisible collision bounds.
            wall.setAlpha(0);
            wall.setColor(0, 0, 0);

            attachChild(wall);
        }
        
        // A kill strip just above the floor at y -12. It checks for overlap on every frame rather
        // than through physics contacts. The dead flag makes die() run once only.
        wallDown = new Rectangle(400, -10, 900, 4, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                super.onManagedUpdate(pSecondsElapsed);

                if (player.collidesWith(this)) {
                    if (!dead) {
                        die();
                    }
                }
            }
        };
        wallDown.setColor(0,0,0);
        attachChild(wallDown);
    }

    private void createPlayer() {
    	// ResourcesManager.getInstance() is used here in place of the inherited resourcesManager
    	// field.
    	ResourcesManager resourcesManagerTemp = ResourcesManager.getInstance();
    	ITiledTextureRegion tempPlayer = resourcesManagerTemp.gPlayerRegion;
    	
    	player = new Player(150, 163, tempPlayer, physicsWorld, vbom);
    	
    	attachChild(player);
    	
    	// The player starts fully transparent and becomes visible only through the intro fade in
    	// createPlayerShip.
    	player.setAlpha(0.0f);
    }

    /**
     * Builds a chain of six smoke puffs that trail the player. Each puff parks itself at the
     * player when it has drifted to x <= -100, and when it reaches tile 1 it places the next puff
     * there, so the puffs follow one another in order; the sixth only resets itself.
     */
    private void createSmoke()
    {

        // The first puff shares the original region while the others use deep copies, so every
        // puff animates its tile index independently; a shared region would make all six show the
        // same frame.
        smoke=new Smoke(-98,-98, resourcesManager.gSmokeRegion, this.vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {

                // Position and visibility changes are posted to the update thread rather than
                // applied inside this entity's own update pass.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


                        // Visibility follows the dead flag on every update, which overrides the
                        // setVisible(false) given at creation as soon as updates start.
                        if (dead)
                        {
                            smoke.setVisible(false);
                        }
                        else
                        {
                            smoke.setVisible(true);
                        }

                        // The start position of -98 is just right of the -100 reset threshold, so
                        // a puff only jumps to the player once it has moved left past -100.
                        if (smoke.getX() <= -100)
                        {
                            // The puff is placed 10 units above the player's y.
                            smoke.move(player.getX(), player.getY() - 10);
                        }

                        // each puff starts the next one behind the player
                        if (smoke.getCurrentTileIndex() == 1)
                        {
                            smoke2.move(player.getX(), player.getY() - 10);
                        }






                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        smoke.setVisible(false);
        smoke.setCullingEnabled(true);
        attachChild(smoke);


        smoke2=new Smoke(-98,-98,  resourcesManager.gSmokeRegion.deepCopy(), this.vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


                        if (dead)
                        {
                            smoke2.setVisible(false);
                        }
                        else
                        {
                            smoke2.setVisible(true);
                        }

                        if (smoke2.getX() <= -100)
                        {
                            smoke2.move(player.getX(), player.getY() - 10);
                        }


                        if (smoke2.getCurrentTileIndex() == 1)
                        {
                            smoke3.move(player.getX(), player.getY() - 10);
                        }






                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        smoke2.setVisible(false);
        smoke2.setCullingEnabled(true);
        attachChild(smoke2);



        smoke3=new Smoke(-98,-98, resourcesManager.gSmokeRegion.deepCopy(), this.vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


                        if (dead)
                        {
                            smoke3.setVisible(false);
                        }
                        else
                        {
                            smoke3.setVisible(true);
                        }

                        if (smoke3.getX() <= -100)
                        {
                            smoke3.move(player.getX(), player.getY() - 10);
                        }


                        if (smoke3.getCurrentTileIndex() == 1)
                        {
                            smoke4.move(player.getX(), player.getY() - 10);
                        }






                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        smoke3.setVisible(false);
        smoke3.setCullingEnabled(true);
        attachChild(smoke3);


        smoke4=new Smoke(-98,-98, resourcesManager.gSmokeRegion.deepCopy(), this.vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


                        if (dead)
                        {
                            smoke4.setVisible(false);
                        }
                        else
                        {
                            smoke4.setVisible(true);
                        }

                        if (smoke4.getX() <= -100)
                        {
                            smoke4.move(player.getX(), player.getY() - 10);
                        }


                        if (smoke4.getCurrentTileIndex() == 1)
                        {
                            smoke5.move(player.getX(), player.getY() - 10);
                        }






                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        smoke4.setVisible(false);
        smoke4.setCullingEnabled(true);
        attachChild(smoke4);



        smoke5=new Smoke(-98,-98, resourcesManager.gSmokeRegion.deepCopy(), this.vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


                        if (dead)
                        {
                            smoke5.setVisible(false);
                        }
                        else
                        {
                            smoke5.setVisible(true);
                        }

                        if (smoke5.getX() <= -100)
                        {
                            smoke5.move(player.getX(), player.getY() - 10);
                        }


                        if (smoke5.getCurrentTileIndex() == 1)
                        {
                            smoke6.move(player.getX(), player.getY() - 10);
                        }






                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        smoke5.setVisible(false);
        smoke5.setCullingEnabled(true);
        attachChild(smoke5);




        smoke6=new Smoke(-98,-98, resourcesManager.gSmokeRegion.deepCopy(), this.vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


                        if (dead)
                        {
                            smoke6.setVisible(false);
                        }
                        else
                        {
                            smoke6.setVisible(true);
                        }

                        if (smoke6.getX() <= -100)
                        {
                            smoke6.move(player.getX(), player.getY() - 10);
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
     * Creates the single missile, used while activeMissile is 3 or less; above that it is built
     * but left detached with updates ignored. It starts fully transparent.
     */
    private void createMissile()
    {
        fireMissile = new Missile(-100, -100, resourcesManager.gFireMissileRegion, 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        // While the missile is not active it keeps tracking the player, aimed at
                        // half the player's height above the player's y; once active it is left to
                        // fly on its own.
                        if (!fireMissile.getActive2()) {
                            fireMissile.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

            ;
        };
        fireMissile.setCullingEnabled(true);
        if (activeMissile <= 3)
        {
            attachChild(fireMissile);
        }
        else
        {
            fireMissile.setIgnoreUpdate(true);
        }

        fireMissile.setAlpha(0);
    }

    /**
     * Creates the three missiles used for the triple shot. Every one is built regardless of level,
     * but which are attached depends on activeMissile.
     */
    private void createMissile2()
    {

        fireMissileTriple = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!fireMissileTriple.getActive2()) {
                            fireMissileTriple.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

            ;
        };
        fireMissileTriple.setCullingEnabled(true);

        fireMissileTriple2 = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!fireMissileTriple2.getActive2()) {
                            fireMissileTriple2.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

            ;
        };
        fireMissileTriple2.setCullingEnabled(true);


        fireMissileTriple3 = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!fireMissileTriple3.getActive2()) {
                            fireMissileTriple3.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

            ;
        };
        fireMissileTriple3.setCullingEnabled(true);



        // For activeMissile 4 to 6 only the first and third missiles are attached, giving two
        // shots, and the middle one stops updating; 7 to 9 attach all three; any other value,
        // including 1 to 3, attaches none and stops all three.
        if (activeMissile > 3 && activeMissile <= 6)
        {
            attachChild(fireMissileTriple);

            attachChild(fireMissileTriple3);
            fireMissileTriple2.setIgnoreUpdate(true);


        }
        else if (activeMissile > 6 && activeMissile <= 9)
        {
            attachChild(fireMissileTriple);
            attachChild(fireMissileTriple2);
            attachChild(fireMissileTriple3);
        }
        else
        {
            fireMissileTriple.setIgnoreUpdate(true);
            fireMissileTriple2.setIgnoreUpdate(true);
            fireMissileTriple3.setIgnoreUpdate(true);

        }



        // All three start fully transparent whether attached or not.
        fireMissileTriple.setAlpha(0);
        fireMissileTriple2.setAlpha(0);
        fireMissileTriple3.setAlpha(0);
    }

    private void createMissileExp(final Sprite target, boolean hitTypeSoundOn, int type)
    {
        // The hit sound plays only when sound is not muted and the caller asks for it; the
        // explosion itself is shown either way.
        if (!isSoundMuted) {
            if (hitTypeSoundOn)
            {
                resourcesManager.bulletHitSound.play();
            }
        }

        // Types 1 and 2 select the first two explosion sprites; any other value falls through to
        // the third, so up to three explosions can play at once, one per type.
        if (type == 1) {

            // Clearing old modifiers and stopping the animation first lets a new hit restart this
            // sprite mid-flight instead of stacking a second move on top of the first.
            missileExplosion.clearEntityModifiers();
            missileExplosion.stopAnimation();
            missileExplosion.setVisible(true);
            // Five frames of 50 ms each, tiles 0 to 4, played once without looping, so the burst
            // lasts 250 ms.
            missileExplosion.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, false, new AnimatedSprite.IAnimationListener() {

                @Override
                public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {


                }

                @Override
                public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {


                }

                @Override
                public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {


                }

                @Override
                public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {


                    // Hiding on finish is what frees this sprite for reuse; it stays attached to
                    // the scene and is only shown again by the next hit of the same type.
                    pAnimatedSprite.setVisible(false);

                }
            });

            // The explosion drifts from the target's position to x = -175 at constant height; its
            // duration scales with the distance to travel, enemiesTime * (x + 175) / 1150, so it
            // moves at the same speed as something covering 1150 units in enemiesTime seconds. For
            // a target at x = 400 with enemiesTime = 5, it takes 5 * 575 / 1150 = 2.5 seconds.
            missileExplosion.registerEntityModifier(new MoveModifier(enemiesTime * (target.getX() + 175) / 1150, target.getX(), target.getY(), -175, target.getY()));
        } else if (type == 2)
        {
            missileExplosion2.clearEntityModifiers();
            missileExplosion2.stopAnimation();
            missileExplosion2.setVisible(true);
            missileExplosion2.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, false, new AnimatedSprite.IAnimationListener() {

                @Override
                public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {


                }

                @Override
                public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {


                }

                @Override
                public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {


                }

                @Override
                public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {


                    pAnimatedSprite.setVisible(false);

                }
            });

            missileExplosion2.registerEntityModifier(new MoveModifier(enemiesTime * (target.getX() + 175) / 1150, target.getX(), target.getY(), -175, target.getY()));

        }

        else
        {
            missileExplosion3.clearEntityModifiers();
            missileExplosion3.stopAnimation();
            missileExplosion3.setVisible(true);
            missileExplosion3.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, false, new AnimatedSprite.IAnimationListener() {

                @Override
                public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {


                }

                @Override
                public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {


                }

                @Override
                public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {


                }

                @Override
                public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {


                    pAnimatedSprite.setVisible(false);

                }
            });

            missileExplosion3.registerEntityModifier(new MoveModifier(enemiesTime * (target.getX() + 175) / 1150, target.getX(), target.getY(), -175, target.getY()));

        }
    }

    /**
     * Each explosion sprite gets its own deep copy of the region so their animations keep separate
     * tile indices; they start at (-200, -200) and rely on culling while unused.
     */
    private void createMissileExpInitiliaze()
    {
        missileExplosion = new AnimatedSprite(-200, -200, resourcesManager.gMissileExplosionRegion, vbom);
        missileExplosion.setCullingEnabled(true);
        attachChild(missileExplosion);

        missileExplosion2 = new AnimatedSprite(-200, -200, resourcesManager.gMissileExplosionRegion.deepCopy(), vbom);
        missileExplosion2.setCullingEnabled(true);
        attachChild(missileExplosion2);

        missileExplosion3 = new AnimatedSprite(-200, -200, resourcesManager.gMissileExplosionRegion.deepCopy(), vbom);
        missileExplosion3.setCullingEnabled(true);
        attachChild(missileExplosion3);
    }

	/**
	 * Scene where eight aliens cross the screen and are shot down by bullets, a single missile, three
	 * triple-shot missiles and a power-up that clears the screen.
	 */
    /*
     * Creates the eight aliens. Each one, every frame, restarts its movement once it has
     * left the screen on the left and checks for hits by the power-up, the bullets and
     * the missiles.
     */
    private void createAlien() {
        // Every alien starts at (975, 50). Its route comes from move(), which runs as soon as the
        // alien is at or past x = -173.
        alien = new Alien(975f, 50f, resourcesManager.gAlienRegion, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // The checks are posted to the update thread instead of running inline, so each
                // batch runs on the next update pass. It does not run in the middle of this
                // entity's own update.
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // An x of -173 or less means the alien has left the screen on the left.
                        // The power-up parks aliens at -175 so that this test picks them up and
                        // sends them on a new pass.
                        if (alien.getX() <= -173 && !dead && !timerPause) {
                            alien.move();
                        }
                        // Liveness is read once, before any hit test. The tests below do not stop
                        // after a hit, so one alien struck by a bullet and a missile in the same
                        // frame adds two to the count.
                        if (!alien.isDead()) {

                            // A power-up sweep removes the alien without a kill. The count is not
                            // raised and dieSelf is not called.
                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien.getBody())) {
                                    alien.setVisible(false);
                                    // Stops the current movement so the alien stays parked at -175
                                    // until move() restarts it.
                                    alien.clearEntityModifiers();
                                    // -175 is two units past the -173 threshold above, so the
                                    // alien is sent round again on its next update. The y value is
                                    // kept.
                                    alien.setPosition(-175, alien.getY());
                                }
                            }

                            // Hidden, parked bullets are still tested. They are kept at (900,
                            // 100), away from the aliens' exit edge.
                            Iterator<Sprite> it = bulletList.iterator();
                            while (it.hasNext()) {
                                pBulletSprite = it.next();
                                // Unlike the missile tests, bullet hits do not check the
                                // player-dead flag.
                                if (pBulletSprite.collidesWith(alien.getBody())) {
                                    // The explosion is placed from the bullet's position, so it is
                                    // created before the bullet is moved away.
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    // The bullet is frozen as well as hidden, so it does not move
                                    // back into the play area while parked.
                                    pBulletSprite.setIgnoreUpdate(true);
                                    // Parked at a fixed spot. A bullet sent back out must be given
                                    // a new position and its updates turned on again.
                                    pBulletSprite.setPosition(900, 100);
                                    killedAliensCount++;

                                    alien.dieSelf();

                                }

                            }
                            // A missile counts only while getActive2() is true. Once it has been
                            // reset by dieSelf it cannot hit a second alien in the same frame.
                            if (fireMissile.collidesWith(alien.getBody()) && !dead && (fireMissile.getActive2())) {
                                // The last argument tells the missiles apart: 1 for the single
                                // missile and the first triple missile, 2 and 3 for the other two
                                // triple missiles.
                                createMissileExp(fireMissile, false, 1);
                                // The missile goes back to the player, half the player's height
                                // above its y. For example, a player at (100, 300) with height 80
                                // sends the missile to (100, 260).
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien.dieSelf();

                            }
                            // First missile of the triple shot. It uses the same explosion
                            // variant, 1, as the single missile.
                            if (fireMissileTriple.collidesWith(alien.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien.dieSelf();

                            }
                            // Second missile of the triple shot, with explosion variant 2.
                            if (fireMissileTriple2.collidesWith(alien.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien.dieSelf();

                            }
                            // Third missile of the triple shot, with explosion variant 3.
                            if (fireMissileTriple3.collidesWith(alien.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien.dieSelf();

                            }

                        }
                    }
                });
                // The engine update for this alien runs right away. The hit checks posted above
                // run later.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing while the alien is off screen, including while it waits at -175.
        alien.setCullingEnabled(true);

        // Attach order is the order the aliens are drawn in, so later aliens draw over earlier
        // ones.
        attachChild(alien);

        // Same rules as the first alien, with the second texture region.
        alien2 = new Alien(975f, 50f, resourcesManager.gAlien2Region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien2.getX() <= -173 && !dead && !timerPause) {
                            alien2.move();
                        }
                        // Same hit checks and counting as the first alien.
                        if (!alien2.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien2.getBody())) {
                                    alien2.setVisible(false);
                                    alien2.clearEntityModifiers();
                                    alien2.setPosition(-175, alien2.getY());
                                }
                            }

                            Iterator<Sprite> it = bulletList.iterator();
                            while (it.hasNext()) {
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(alien2.getBody())) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                    killedAliensCount++;

                                    alien2.dieSelf();

                                }

                            }
                            if (fireMissile.collidesWith(alien2.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien2.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien2.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien2.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien2.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien2.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien2.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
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

        attachChild(alien2);

        // Same rules as the first alien, with the third texture region.
        alien3 = new Alien(975f, 50f, resourcesManager.gAlien3Region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien3.getX() <= -173 && !dead && !timerPause) {
                            alien3.move();
                        }
                        if (!alien3.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien3.getBody())) {
                                    alien3.setVisible(false);
                                    alien3.clearEntityModifiers();
                                    alien3.setPosition(-175, alien3.getY());
                                }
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

                            if (fireMissile.collidesWith(alien3.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien3.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien3.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien3.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien3.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien3.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien3.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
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

        attachChild(alien3);

        // Same rules as the first alien, with the fourth texture region.
        alien4 = new Alien(975f, 50f, resourcesManager.gAlien4Region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien4.getX() <= -173 && !dead && !timerPause) {
                            alien4.move();
                        }
                        if (!alien4.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien4.getBody())) {
                                    alien4.setVisible(false);
                                    alien4.clearEntityModifiers();
                                    alien4.setPosition(-175, alien4.getY());
                                }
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

                            if (fireMissile.collidesWith(alien4.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien4.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien4.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien4.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien4.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien4.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien4.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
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

        attachChild(alien4);

        // The second set of four aliens reuses the four regions in the same order. This one shares
        // the first alien's region.
        alien5 = new Alien(975f, 50f, resourcesManager.gAlienRegion, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien5.getX() <= -173 && !dead && !timerPause) {
                            alien5.move();
                        }
                        if (!alien5.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien5.getBody())) {
                                    alien5.setVisible(false);
                                    alien5.clearEntityModifiers();
                                    alien5.setPosition(-175, alien5.getY());
                                }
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

                            if (fireMissile.collidesWith(alien5.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien5.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien5.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien5.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien5.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien5.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien5.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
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

        attachChild(alien5);

        // Shares the second alien's texture region.
        alien6 = new Alien(975f, 50f, resourcesManager.gAlien2Region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien6.getX() <= -173 && !dead && !timerPause) {
                            alien6.move();
                        }
                        if (!alien6.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien6.getBody())) {
                                    alien6.setVisible(false);
                                    alien6.clearEntityModifiers();
                                    alien6.setPosition(-175, alien6.getY());
                                }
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

                            if (fireMissile.collidesWith(alien6.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien6.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien6.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien6.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien6.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien6.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien6.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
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

        attachChild(alien6);

        // Shares the third alien's texture region.
        alien7 = new Alien(975f, 50f, resourcesManager.gAlien3Region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien7.getX() <= -173 && !dead && !timerPause) {
                            alien7.move();
                        }
                        if (!alien7.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien7.getBody())) {
                                    alien7.setVisible(false);
                                    alien7.clearEntityModifiers();
                                    alien7.setPosition(-175, alien7.getY());
                                }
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

                            if (fireMissile.collidesWith(alien7.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien7.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien7.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien7.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien7.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien7.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien7.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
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

        attachChild(alien7);

        // Shares the fourth alien's texture region. This is the last of the eight.
        alien8 = new Alien(975f, 50f, resourcesManager.gAlien4Region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien8.getX() <= -173 && !dead && !timerPause) {
                            alien8.move();
                        }
                        if (!alien8.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien8.getBody())) {
                                    alien8.setVisible(false);
                                    alien8.clearEntityModifiers();
                                    alien8.setPosition(-175, alien8.getY());
                                }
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

                            if (fireMissile.collidesWith(alien8.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien8.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien8.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien8.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien8.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien8.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien8.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien8.dieSelf();

                            }

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling works as for the first alien.
        alien8.setCullingEnabled(true);

        // Attached last, so it draws over the other seven.
        attachChild(alien8);
    }

    /**
     * Builds three guns and three missiles, each parked at x -175, just off the left edge, and
     * attached to the scene. Every per-frame check is posted with engine.runOnUpdateThread, so
     * collision handling and entity changes run on the update thread rather than inside the
     * entity's own update pass.
     */
    private void createEnemiesAsGunsAndMissiles()
    {
        gun = new Gun(-175, 200, resourcesManager.gGunRegion, 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching a gun kills the player, except while already dead or while the
                        // speed state is on.
                        if (player.getCollisionBody().collidesWith(gun) && !dead && !isSpeed) {
                            die();
                        }

                        // The big-destroy power-up may not exist yet, hence the null check. When
                        // it hits a gun, the gun is hidden, its movement is cancelled and it is
                        // parked back at -175, which the check below treats as finished.
                        if(powerUpBigDestroy != null){
                            if(powerUpBigDestroy.collidesWith(gun)){
                                gun.setVisible(false);
                                gun.clearEntityModifiers();
                                gun.setPosition(-175, gun.getY());
                            }
                        }

                        // Every bullet in bulletList is tested on every frame; spent bullets stay
                        // in the queue and are only hidden, frozen and moved away rather than
                        // removed.
                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(gun)) {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // park the spent bullet off screen
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        // A player missile only explodes against a gun while it is active and the
                        // player is alive. dieSelf receives the player's position, with half the
                        // player's height subtracted from y, so the missile restarts relative to
                        // the player.
                        if(fireMissile.collidesWith(gun) && !dead && fireMissile.getActive2()){
                            createMissileExp(fireMissile, false,1);
                            fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple.collidesWith(gun) && !dead && fireMissileTriple.getActive2()){
                            createMissileExp(fireMissileTriple, false,1);
                            fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple2.collidesWith(gun) && !dead && fireMissileTriple2.getActive2()){
                            // The last argument to createMissileExp differs per missile object: 1
                            // for fireMissile and fireMissileTriple, 2 and 3 for the other two
                            // triples.
                            createMissileExp(fireMissileTriple2, false,2);
                            fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple3.collidesWith(gun) && !dead && fireMissileTriple3.getActive2()){
                            createMissileExp(fireMissileTriple3, false,3);
                            fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }

                        // Once a gun has travelled to, or been reset to, the left park position,
                        // its updates stop so this per-frame check no longer runs until something
                        // calls setIgnoreUpdate(false) again.
                        if(gun.getX() <= -174)
                        {
                            gun.setIgnoreUpdate(true);
                        }


                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Guns cycle frames every 400 ms; the missiles below use 100 ms. Culling skips drawing
        // while off screen.
        gun.animate(400);
        gun.setCullingEnabled(true);
        this.attachChild(gun);

        gun2 = new Gun(-175, 200, resourcesManager.gGun2Region, 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player.getCollisionBody().collidesWith(gun2) && !dead && !isSpeed) {
                            die();
                        }

                        if(powerUpBigDestroy != null){
                            if(powerUpBigDestroy.collidesWith(gun2)){
                                gun2.setVisible(false);
                                gun2.clearEntityModifiers();
                                gun2.setPosition(-175, gun2.getY());
                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(gun2)) {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        if(fireMissile.collidesWith(gun2) && !dead && fireMissile.getActive2()){
                            createMissileExp(fireMissile, false,1);
                            fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple.collidesWith(gun2) && !dead && fireMissileTriple.getActive2()){
                            createMissileExp(fireMissileTriple, false,1);
                            fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple2.collidesWith(gun2) && !dead && fireMissileTriple2.getActive2()){
                            createMissileExp(fireMissileTriple2, false,2);
                            fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple3.collidesWith(gun2) && !dead && fireMissileTriple3.getActive2()){
                            createMissileExp(fireMissileTriple3, false,3);
                            fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }

                        if(gun2.getX() <= -174)
                        {
                            gun2.setIgnoreUpdate(true);
                        }

                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        gun2.animate(400);
        gun2.setCullingEnabled(true);
        this.attachChild(gun2);

        gun3 = new Gun(-175, 200, resourcesManager.gGun3Region, 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player.getCollisionBody().collidesWith(gun3) && !dead && !isSpeed) {
                            die();
                        }

                        if(powerUpBigDestroy != null){
                            if(powerUpBigDestroy.collidesWith(gun3)){
                                gun3.setVisible(false);
                                gun3.clearEntityModifiers();
                                gun3.setPosition(-175, gun3.getY());
                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(gun3)) {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        if(fireMissile.collidesWith(gun3) && !dead && fireMissile.getActive2()){
                            createMissileExp(fireMissile, false,1);
                            fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple.collidesWith(gun3) && !dead && fireMissileTriple.getActive2()){
                            createMissileExp(fireMissileTriple, false,1);
                            fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple2.collidesWith(gun3) && !dead && fireMissileTriple2.getActive2()){
                            createMissileExp(fireMissileTriple2, false,2);
                            fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple3.collidesWith(gun3) && !dead && fireMissileTriple3.getActive2()){
                            createMissileExp(fireMissileTriple3, false,3);
                            fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }

                        if(gun3.getX() <= -174)
                        {
                            gun3.setIgnoreUpdate(true);
                        }

                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        gun3.animate(400);
        gun3.setCullingEnabled(true);
        this.attachChild(gun3);

        // Enemy missiles reuse the Gun class but only check the player and the power-up; player
        // bullets and missiles do not interact with them.
        missile = new Gun(-175, 200, resourcesManager.gMissileRegion, 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player.getCollisionBody().collidesWith(missile) && !dead && !isSpeed) {
                            die();
                        }

                        if(powerUpBigDestroy != null){
                            if(powerUpBigDestroy.collidesWith(missile)){
                                missile.setVisible(false);
                                missile.clearEntityModifiers();
                                missile.setPosition(-175, missile.getY());
                            }
                        }

                        if(missile.getX() <= -174)
                        {
                            missile.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        missile.animate(100);
        missile.setCullingEnabled(true);
        this.attachChild(missile);

        // missile2 and missile3 get deepCopy of the missile region, so each sprite has its own
        // texture region object instead of sharing the one used by missile.
        missile2 = new Gun(-175, 200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player.getCollisionBody().collidesWith(missile2) && !dead && !isSpeed) {
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if (powerUpBigDestroy.collidesWith(missile2)) {
                                missile2.setVisible(false);
                                missile2.clearEntityModifiers();
                                missile2.setPosition(-175, missile2.getY());
                            }
                        }

                        if(missile2.getX() <= -174)
                        {
                            missile2.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        missile2.animate(100);
        missile2.setCullingEnabled(true);
        this.attachChild(missile2);

        missile3 = new Gun(-175, 200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player.getCollisionBody().collidesWith(missile3) && !dead && !isSpeed) {
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if (powerUpBigDestroy.collidesWith(missile3)) {
                                missile3.setVisible(false);
                                missile3.clearEntityModifiers();
                                missile3.setPosition(-175, missile3.getY());
                            }
                        }

                        if(missile3.getX() <= -174)
                        {
                            missile3.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        missile3.animate(100);
        missile3.setCullingEnabled(true);
        this.attachChild(missile3);
    }

    /**
     * Starts the warning for the first missile lane: resets the missile to 1400,225 off the right
     * edge, plays the sound unless muted, and blinks the warning sprite for 6 loops at 120 ms a
     * frame before launching. When others is true the second and third warnings are chained from
     * here, so one call can produce a staggered volley of three.
     */
    private void createWarningMissile(final boolean others) {
        missile.clearEntityModifiers();
        missile.setPosition(1400, 225);
        missile.setIgnoreUpdate(false);

        if (!isSoundMuted)
        {
            resourcesManager.missileSound.play();
        }

        warningMissile.setVisible(true);
        warningMissile.animate(120, 6, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                // Zero remaining loops means the warning has finished its 6th loop; only then is
                // the missile launched and guns and red walls switched on.
                if (pRemainingLoopCount == 0)
                {
                    pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    redWallsActive = true;
                    // Launch only if the missile is still parked at the start position. If
                    // something moved it after the reset (for example the big-destroy power-up
                    // sending it to -175), it stays put instead of flying again.
                    if (missile.getX() >= 1300) {
                        missile.setVisible(true);
                        // Flies from x 1400 to x -175 over 3 seconds along the warning sprite's
                        // row, easing out so it starts fast and slows near the left edge. Ending
                        // at -175 lets the per-frame check at <= -174 stop updating it.
                        missile.registerEntityModifier(new MoveModifier(3, 1400, warningMissile.getY(), -175, warningMissile.getY(), EaseQuintOut.getInstance()));
                    }
                }

                // The second warning starts one loop before this one ends, which staggers the
                // second missile behind the first.
                if(pRemainingLoopCount == 1 && others){
                    createWarningMissile2();
                }

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }
        });
    }

    /**
     * Second lane of the volley, started from the first warning's listener. Same reset, sound and
     * 6-loop blink as the first, but finishing it does not set gunsActive or redWallsActive.
     */
    private void createWarningMissile2(){
        missile2.clearEntityModifiers();
        missile2.setPosition(1400,225);
        missile2.setIgnoreUpdate(false);

        if (!isSoundMuted)
        {
            resourcesManager.missileSound.play();
        }

        warningMissile2.setVisible(true);
        warningMissile2.animate(120,6, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                if (pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    if(missile2.getX() >= 1300){
                        missile2.setVisible(true);
                        missile2.registerEntityModifier(new MoveModifier(3, 1400, warningMissile2.getY(), -175, warningMissile2.getY(),EaseQuintOut.getInstance()));
                    }
                }

                // With 3 loops of the second warning left, the third is started, so the three
                // warnings overlap in a cascade.
                if(pRemainingLoopCount == 3)
                {
                    createWarningMissile3();
                }

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }
        });
    }

    /**
     * Third lane of the volley. Like the first, it sets gunsActive and redWallsActive once its
     * warning ends, so those flags are set again at the end of the sequence.
     */
    private void createWarningMissile3(){
        missile3.clearEntityModifiers();
        missile3.setPosition(1400, 225);
        missile3.setIgnoreUpdate(false);

        if (!isSoundMuted)
        {
            resourcesManager.missileSound.play();
        }

        warningMissile3.setVisible(true);
        warningMissile3.animate(120,6, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                if (pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    redWallsActive = true;
                    if (missile3.getX() >= 1300){
                        missile3.setVisible(true);
                        missile3.registerEntityModifier(new MoveModifier(3, 1400, warningMissile3.getY(), -175, warningMissile3.getY(),EaseQuintOut.getInstance()));
                    }
                }
            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }
        });
    }

	private void createWarningMissileInitiliaze(){
		warningMissile = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Repositioning is posted to the update thread so it happens between frames, not
				// in the middle of the entity update walk.
				engine.runOnUpdateThread(new Runnable() {
									
					@Override
					public void run() {
						warningMissile.setPosition(warningMissile.getX(), player.getY());
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		warningMissile.setCullingEnabled(true);
		warningMissile.setVisible(false);
		
		attachChild(warningMissile);
		
		// deepCopy() gives each warning its own texture region so the animation frame of one does
		// not change the others.
		warningMissile2 = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
									
					@Override
					public void run() {
						// The second and third warnings sit 25 and 45 pixels above the player,
						// less a further y/25; at y 250 the second lands at 215.
						float y2 = player.getY() - 25 - (player.getY() / 25);
						warningMissile2.setPosition(warningMissile2.getX(), y2);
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
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
									
					@Override
					public void run() {
						float y3 = player.getY() - 45 - (player.getY() / 25);
						warningMissile3.setPosition(warningMissile3.getX(), y3);
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		warningMissile3.setCullingEnabled(true);
		warningMissile3.setVisible(false);
		
		attachChild(warningMissile3);
	}

	private void createEnemyShip(){
		enemyShip = new EnemyShip(-175, 200, resourcesManager.gEnemyShipRegion, 6, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						// Contact with the ship kills outright, unlike the bullet which only costs
						// health; the dead check stops die() from firing on every frame of
						// overlap, and isSpeed makes the player immune.
						if(player.getCollisionBody().collidesWith(enemyShip.getBody()) && !dead && !isSpeed){
							die();
						}
						
						
						// The big-destroy power-up removes the ship with no count, coins or
						// explosion, and parks it at its off-screen spawn x.
						if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip.getBody())){
							enemyShip.setVisible(false);
							enemyShip.clearEntityModifiers();
							enemyShip.setPosition(-175, enemyShip.getY());
						}
						
						// player bullet and enemy ship hit check.
						Iterator<Sprite> it = bulletList.iterator();
						while(it.hasNext()){
							pBulletSprite = it.next();
							if(pBulletSprite.collidesWith(enemyShip.getBody())){
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// The spent bullet is parked at 900,100 with updates off instead
								// of being removed, so it stays in bulletList for reuse and the
								// iterator is never modified while walking.
								pBulletSprite.setPosition(900, 100);
								if(enemyShip.decreaseHealth()) {
									enemyShip.setAlpha(0.3f);
									// The ship is set to 0.3 alpha and then faded by the modifier;
									// the finish handler puts alpha back to 1, so a hit flash
									// never leaves the ship translucent.
									enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
										
										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShip.setAlpha(1);
											
										}
									});
								} else {
									// Values run 1..100, and exactly 25 of them are multiples of
									// 4, so the drop is a power-up one time in four and coins
									// otherwise.
									int randomNumber = 1 + r.nextInt(100);
									if(randomNumber % 4 == 0){		// 25% chance to drop a power-up.
										shootPUCollect(enemyShip.getX(), enemyShip.getY());
									} else {
										// All four coins are reused from coin2 rather than
										// created, so coin2 must hold at least four entries before
										// any kill; move(i) gives each index its own path.
										for (int i = 0; i < 4; i++) {
											coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
									destroyedAlienShipCount += 1;
									// dieSelf() runs after the explosion and coin drop because
									// both read the ship's current x and y, which the reset would
									// change.
									enemyShip.dieSelf();
								}
							}
						}
						
						// getActive2() guards against one missile scoring again on the frames
						// after its hit, since dieSelf() sends it back to the player's position.
						if(fireMissile.collidesWith(enemyShip) && !dead && fireMissile.getActive2()){
							// The last argument tells createMissileExp which of the missile slots
							// exploded: 1 for the single missile and the first triple, 2 and 3 for
							// the others.
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));
							// Missiles go through decreaseHealthTriple() while bullets use
							// decreaseHealth(), so the two weapons can take health at different
							// rates.
							if(enemyShip.decreaseHealthTriple()) {
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip.setAlpha(1);
										
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if(randomNumber % 4 == 0){		// 25% chance to drop a power-up.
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
						if(fireMissileTriple.collidesWith(enemyShip) && !dead && fireMissileTriple.getActive2()){
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));
							if(enemyShip.decreaseHealthTriple()) {
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip.setAlpha(1);
										
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if(randomNumber % 4 == 0){		// 25% chance to drop a power-up.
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
						if(fireMissileTriple2.collidesWith(enemyShip) && !dead && fireMissileTriple2.getActive2()){
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));
							if(enemyShip.decreaseHealthTriple()) {
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip.setAlpha(1);
										
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if(randomNumber % 4 == 0){		// 25% chance to drop a power-up.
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
						if(fireMissileTriple3.collidesWith(enemyShip) && !dead && fireMissileTriple3.getActive2()){
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY()-(player.getHeight()/2));
							if(enemyShip.decreaseHealthTriple()) {
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip.setAlpha(1);
										
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if(randomNumber % 4 == 0){		// 25% chance to drop a power-up.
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
						
						// -174 is one pixel inside the -175 park position, so the float comparison
						// still catches a parked ship and stops its updates.
						if(enemyShip.getX() <= -174){
							enemyShip.setIgnoreUpdate(true);
						}
						
						// The 700..720 window is a band, not a single x, so the per-frame step of
						// the ship cannot skip past it; canMove() then keeps the bullet from being
						// re-fired while one is still in flight.
						if(enemyShip.getX() <= 720 && enemyShip.getX() >= 700 && enemyBullet.canMove()){
							enemyBullet.move(enemyShip.getX(), enemyShip.getY());
						}
					}
				});				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};		
		enemyShip.animate(100);
		// Health 2 is the number of hits the ship takes before the else branch destroys it, with
		// the exact count set by the decrease methods.
		enemyShip.setHealth(2);
		enemyExplosion = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region, 2, vbom);
		enemyBullet = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion, 1, vbom){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
									
					@Override
					public void run() {
						if(player.getCollisionBody().collidesWith(enemyBullet) && !dead && !isSpeed){
							enemyBullet.clearEntityModifiers();
							enemyBullet.setPosition(-175, 100);
							// decreaseHealth(hearth) returning false means no health is left; the
							// bullet is parked first so it cannot hit again on the next frame.
							if(!player.decreaseHealth(hearth)){
								die();
							}
						}
						if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet)){
							enemyBullet.setVisible(false);
							enemyBullet.clearEntityModifiers();
							enemyBullet.setPosition(-175, enemyBullet.getY());
						}
						if(enemyBullet.getX() <= -174){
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
		attachChild(enemyBullet);
		attachChild(enemyShip);
		attachChild(enemyExplosion);
	}

    // Method for creating Enemy Ship #2
    private void createEnemyShip2() {
		
		// Spawns at x = -175, the same parking spot every hit-by-power-up path and the off-screen
		// check use, so a fresh ship starts idle until something moves it.
		enemyShip2 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip2Region, 2, vbom) {

            // Method for collision detection and all logic for Enemy Ships
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// Collision work is deferred to the update thread instead of running inside this
				// frame's update, so hits and position changes land between frames.
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
                    {
                        // Touching the ship kills outright, unlike a bullet hit, which goes
                        // through the health check first; the dead and isSpeed flags stop repeated
                        // deaths and make speed mode pass through.
                        if (player.getCollisionBody().collidesWith(enemyShip2.getBody())
                                && !dead && !isSpeed) {
                            die();
                        }

                        // Big destroy power-up removes Enemy Ship 2
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip2.getBody())) {
                            // Hiding the ship and moving it back to -175 takes it out of play
                            // without the explosion, coin drop or kill count a shot kill gives.
                            enemyShip2.setVisible(false);
                            enemyShip2.clearEntityModifiers();
                            enemyShip2.setPosition(-175, enemyShip2.getY());
                        }

                        // Code for Bullet-Enemy Ship 2 collision detection
                        for (Iterator<Sprite> iter = bulletList.iterator(); iter.hasNext(); ) {
                            // The bullet goes into a field, not a local, so it stays referenced
                            // after the loop ends.
                            pBulletSprite = iter.next();
                            if (pBulletSprite.collidesWith(enemyShip2.getBody())) {
                                createBulletExp(pBulletSprite, true);
                                // A spent bullet is not taken out of bulletList; it is hidden,
                                // frozen and parked at (900, 100), so it stays in the queue and
                                // can be fired again.
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);

                                // A true result means the ship is still alive; the fade from 0.3
                                // back to full alpha is the hit flash.
                                if (enemyShip2.decreaseHealth()) {
                                    enemyShip2.setAlpha(0.3f);
                                    // The modifier runs its alpha from 9.99 to 1.0 over half a
                                    // second, and the finish callback forces alpha back to exactly
                                    // 1.0.
                                    enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShip2.setAlpha(1.0f);
                                        }
                                    });
                                } else {
                                    int min = 1;
                                    int range = 100;
                                    // Gives a value from 1 to 100, so the modulo test below holds
                                    // for 25 of the 100 values, a 25% chance to drop a collectible
                                    // power-up instead of coins.
                                    int randomNumber = r.nextInt(range) + min;

                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
                                    } else {
                                        // Only coins 4 to 7 belong to this ship; the index goes to
                                        // move() as well, so each coin gets its own path.
                                        for (int i = 4; i < 8; i++) {
                                            coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    // The explosion, count and dieSelf use the ship's position
                                    // read before dieSelf runs, so the effects show where the kill
                                    // happened.
                                    enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
                                    destroyedAlienShipCount++;
                                    enemyShip2.dieSelf();
                                }
                            }
                        }

                        // Collision logic for Fire Missile and Enemy Ship 2
                        if (fireMissile.collidesWith(enemyShip2) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, true, 1);
                            // A used missile is sent back to just above the player's centre, half
                            // the player's height up.
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            // Missiles use decreaseHealthTriple rather than decreaseHealth, so a
                            // missile and a bullet can take off different amounts of the same
                            // health.
                            if (enemyShip2.decreaseHealthTriple()) {
                                enemyShip2.setAlpha(0.3f);
                                enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip2.setAlpha(1.0f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int range = 100;
                                int randomNumber = r.nextInt(range) + min;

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

                        // Collision logic for fireMissileTriple
                        if (fireMissileTriple.collidesWith(enemyShip2) && !dead && fireMissileTriple.getActive2()) {
                            // All three triple missiles are checked one after another in the same
                            // tick, so more than one can hit, and each runs its own damage and
                            // kill branch.
                            createMissileExp(fireMissileTriple, true, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShip2.decreaseHealthTriple()) {
                                enemyShip2.setAlpha(0.3f);
                                enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip2.setAlpha(1.0f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int range = 100;
                                int randomNumber = r.nextInt(range) + min;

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

                        if (fireMissileTriple2.collidesWith(enemyShip2) && !dead && fireMissileTriple2.getActive2()) {
                            // The last argument to createMissileExp is 1, 2 or 3, one for each
                            // missile slot.
                            createMissileExp(fireMissileTriple2, true, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShip2.decreaseHealthTriple()) {
                                enemyShip2.setAlpha(0.3f);
                                enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip2.setAlpha(1.0f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int range = 100;
                                int randomNumber = r.nextInt(range) + min;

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

                        if (fireMissileTriple3.collidesWith(enemyShip2) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, true, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShip2.decreaseHealthTriple()) {
                                enemyShip2.setAlpha(0.3f);
                                enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip2.setAlpha(1.0f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int range = 100;
                                int randomNumber = r.nextInt(range) + min;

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

                        // Stop updating once it has left the screen
                        if (enemyShip2.getX() <= -174) {
                            enemyShip2.setIgnoreUpdate(true);
                        }

                        // Bullet shooting range for Enemy Ship 2
                        if (enemyShip2.getX() <= 720 && enemyShip2.getX() >= 700 && enemyBullet2.canMove()) {
                            enemyBullet2.move(enemyShip2.getX(), enemyShip2.getY());
                        }
                    }
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
        // 100 ms per animation frame.
        enemyShip2.animate(100);
        // Health starts at 3; how many hits that takes depends on the decrease methods used above.
        enemyShip2.setHealth(3);

		// Each object gets a deep copy of its texture region, so animating one does not change the
		// frame state of others built from the same shared region.
		enemyExplosion2 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
		enemyBullet2 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
                        // Check if Bullet collides with player
                        if (player.getCollisionBody().collidesWith(enemyBullet2)
                                && !dead && !isSpeed) {
                            // Clearing modifiers before moving the bullet stops its flight path
                            // from pulling it back onto the screen.
                            enemyBullet2.clearEntityModifiers();
                            enemyBullet2.setPosition(-175, 100);
                            // decreaseHealth takes the hearth display; a false result means no
                            // health is left and the player dies.
                            if (!player.decreaseHealth(hearth)) {
                                die();
                            }
                        }
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet2)) {
                            enemyBullet2.setVisible(false);
                            enemyBullet2.clearEntityModifiers();
                            enemyBullet2.setPosition(-175, enemyBullet2.getY());
                        }

                        if (enemyBullet2.getX() <= -174) {
                            // Once parked, the bullet stops updating, so it does no collision
                            // checks until move() is called again.
                            enemyBullet2.setIgnoreUpdate(true);
                        }
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Culling skips drawing these objects while they are off screen, which is where they sit
		// when parked at -175.
		enemyBullet2.setCullingEnabled(true);
		enemyShip2.setCullingEnabled(true);
		enemyExplosion2.setCullingEnabled(true);
		attachChild(enemyBullet2);
		attachChild(enemyShip2);
		attachChild(enemyExplosion2);
	}

	/**
	 * Scene holding the third enemy ship, its bullet and explosion; each per-frame check is posted to
	 * the update thread so position and visibility changes never race the engine's own update.
	 */
    private void createEnemyShip3() {
        enemyShip3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip3Region, 3, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        // Touching the ship kills the player outright, unless already dead or in
                        // speed mode.
                        if (player.getCollisionBody().collidesWith(enemyShip3.getBody()) && !dead && !isSpeed) {

                            die();
                        }

                        // The big-destroy power-up removes the ship with no loot and no score: it
                        // is hidden, its movement is cleared, and it is sent back to the x = -175
                        // spawn column.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip3.getBody())) {
                            enemyShip3.setVisible(false);
                            enemyShip3.clearEntityModifiers();
                            enemyShip3.setPosition(-175, enemyShip3.getY());
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();
                            // Check collision between player's bullet and enemy ship
                            if (pBulletSprite.collidesWith(enemyShip3.getBody())) {
                                //player bullet make explosion here
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);

                                // The bullet is frozen and parked at x = 900 rather than removed
                                // from bulletList, so it is never hit-tested against the ship on a
                                // later frame.
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                                // decreaseHealth() returning true means the ship survived the hit;
                                // only false leads into the kill branch with loot, explosion and
                                // score.
                                if (enemyShip3.decreaseHealth()) {
                                    enemyShip3.setAlpha(0.3f);
                                    // Flash on hit: alpha starts at 0.3, then over 0.5 s goes from
                                    // 9.99 to 1, and on finish is pinned back to fully opaque.
                                    enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShip3.setAlpha(1);
                                        }
                                    });
                                } else {
                                    //collecting coin
                                    int min2 = 1;
                                    // nextInt(100) gives 0..99, so randomNumber is 1..100; 25 of
                                    // those values are divisible by 4, so a kill fires a power-up
                                    // about a quarter of the time and drops coins otherwise.
                                    int randomNumber = r.nextInt(100) + min2;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                    } else {
                                        // Coin slots 8 to 11 belong to this ship; the index also
                                        // goes to move(), so each of the four coins gets its own
                                        // path. coin2 must hold at least 12 entries.
                                        for (int i = 8; i < 12; i++) {
                                            coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    //create explosion
                                    enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                    //increase killed alien count
                                    destroyedAlienShipCount++;
                                    //disappear enemy ship
                                    enemyShip3.dieSelf();
                                }
                            }

                        }
                        //fire missile
                        if (fireMissile.collidesWith(enemyShip3) && !dead && fireMissile.getActive2()) {
                            // A missile only counts while getActive2() is true; dieSelf() then
                            // returns it to just above the player's position (y minus half the
                            // player's height), ready to fire again.
                            createMissileExp(fireMissile, true, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            // Missiles use decreaseHealthTriple() instead of decreaseHealth();
                            // true again means the ship survived.
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1);
                                    }
                                });
                            } else {
                                //collecting coin
                                int min2 = 1;
                                int randomNumber = r.nextInt(100) + min2;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                } else {
                                    for (int i = 8; i < 12; i++) {
                                        coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                //create explosion
                                enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                //increase killed alien count
                                destroyedAlienShipCount++;
                                //disappear enemy ship
                                enemyShip3.dieSelf();
                            }
                        }
                        // The three triple missiles repeat the single-missile logic; only the
                        // third argument to createMissileExp differs (1, 2, 3). All four checks
                        // run on the same frame, so several missiles can land before the ship is
                        // gone.
                        if (fireMissileTriple.collidesWith(enemyShip3) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, true, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1);
                                    }
                                });
                            } else {
                                //collecting coin
                                int min2 = 1;
                                int randomNumber = r.nextInt(100) + min2;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                } else {
                                    for (int i = 8; i < 12; i++) {
                                        coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                //create explosion
                                enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                //increase killed alien count
                                destroyedAlienShipCount++;
                                //disappear enemy ship
                                enemyShip3.dieSelf();
                            }
                        }
                        if (fireMissileTriple2.collidesWith(enemyShip3) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2, true, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1);
                                    }
                                });
                            } else {
                                //collecting coin
                                int min2 = 1;
                                int randomNumber = r.nextInt(100) + min2;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                } else {
                                    for (int i = 8; i < 12; i++) {
                                        coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                //create explosion
                                enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                //increase killed alien count
                                destroyedAlienShipCount++;
                                //disappear enemy ship
                                enemyShip3.dieSelf();
                            }
                        }
                        if (fireMissileTriple3.collidesWith(enemyShip3) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, true, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1);
                                    }
                                });
                            } else {
                                //collecting coin
                                int min2 = 1;
                                int randomNumber = r.nextInt(100) + min2;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                } else {
                                    for (int i = 8; i < 12; i++) {
                                        coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                //create explosion
                                enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
                                //increase killed alien count
                                destroyedAlienShipCount++;
                                //disappear enemy ship
                                enemyShip3.dieSelf();
                            }
                        }
                        //enemy ship sleep once off screen
                        if (enemyShip3.getX() <= -174) {
                            // Below x = -174 the ship is in its spawn column off the left edge;
                            // ignoring updates also stops this collision check until something
                            // re-enables it.
                            enemyShip3.setIgnoreUpdate(true);
                        }
                        //shoot bullet
                        if (enemyShip3.getX() <= 720 && enemyShip3.getX() >= 700) {
                            // The ship fires only while x is inside the 700..720 band, and only
                            // when the single bullet is free, so at most one enemy bullet is ever
                            // on screen.
                            if (enemyBullet3.canMove()) {
                                enemyBullet3.move(enemyShip3.getX(), enemyShip3.getY());
                            }
                        }


                    }
                });
                // Runs after posting the checks, so movement and modifiers still advance every
                // frame; the posted Runnable runs later on the update thread.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        enemyShip3.animate(100);
        // Four hits of normal damage; missile hits go through decreaseHealthTriple, which may
        // remove a different amount.
        enemyShip3.setHealth(4);
        // deepCopy gives the explosion its own texture region, so animating it does not share
        // frame state with other users of the same region.
        enemyExplosion3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);

        enemyBullet3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        // A bullet hit costs one heart through decreaseHealth(hearth); the player
                        // dies only when that returns false. The bullet is first parked at x =
                        // -175 so it cannot hit again on the next frame.
                        if (player.getCollisionBody().collidesWith(enemyBullet3) && !dead && !isSpeed) {
                            //remove bullet itself
                            enemyBullet3.clearEntityModifiers();
                            enemyBullet3.setPosition(-175, 100);
                            if (!player.decreaseHealth(hearth)) {
                                //no health left, so really die
                                die();
                            }
                        }
                        // The big-destroy power-up clears the bullet the same way it clears the
                        // ship.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet3)) {
                            enemyBullet3.setVisible(false);
                            enemyBullet3.clearEntityModifiers();
                            enemyBullet3.setPosition(-175, enemyBullet3.getY());
                        }

                        //bullet sleeps once off screen
                        if (enemyBullet3.getX() <= -174) {
                            // Same -174 threshold as the ship: a parked bullet stops updating
                            // until move() sends it out again.
                            enemyBullet3.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing these sprites while they are parked off screen.
        enemyBullet3.setCullingEnabled(true);
        enemyShip3.setCullingEnabled(true);
        enemyExplosion3.setCullingEnabled(true);
        // Attach order sets draw order: the bullet first, then the ship over it, then the
        // explosion on top.
        attachChild(enemyBullet3);
        attachChild(enemyShip3);
        attachChild(enemyExplosion3);
    }

	/**
	 * Scene that builds one enemy ship with its explosion and bullet, and checks their hits against
	 * the player, the player's bullets and missiles, and the big-destroy power-up on every frame.
	 */
    private void createEnemyShip4()
    {
        enemyShip4 = new EnemyShip(-175f, 200f, resourcesManager.gEnemyShip4Region, 4, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed)
            {
                // The collision checks are posted to the update thread, so they run after this
                // frame's own update pass.
                engine.runOnUpdateThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        //If player collides with enemyShip4
                        if (player.getCollisionBody().collidesWith(enemyShip4.getBody()) && !dead && !isSpeed)
                        {
                            // Touching the ship kills the player outright, with no health check,
                            // unless the player is already dead or speeding.
                            die();
                        }

                        // powerUpBigDestroy may still be null, so it is checked first; a hit
                        // resets the ship to the parking spot off the left edge at x = -175
                        // without counting a kill or dropping loot.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip4.getBody()))
                        {
                            enemyShip4.setVisible(false);
                            enemyShip4.clearEntityModifiers();
                            enemyShip4.setPosition(-175, enemyShip4.getY());
                        }

                        // bulletList is walked with an iterator, but a bullet that hits is never
                        // removed from the queue; it is hidden, frozen and parked at (900, 100)
                        // instead.
                        Iterator<Sprite> iterator = bulletList.iterator();

                        while (iterator.hasNext())
                        {
                            // This writes to the shared field pBulletSprite rather than a local
                            // variable, so the field holds the last bullet checked.
                            pBulletSprite = iterator.next();

                            if (pBulletSprite.collidesWith(enemyShip4.getBody()))
                            {
                                createBulletExp(pBulletSprite, true);

                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // The bullet is parked at (900, 100) so it cannot hit this ship
                                // again on a later frame.
                                pBulletSprite.setPosition(900, 100);

                                // decreaseHealth returns true while the ship has health left, and
                                // that case only flashes the ship. A false return is the killing
                                // hit.
                                if (enemyShip4.decreaseHealth())
                                {
                                    enemyShip4.setAlpha(0.3f);
                                    // The ship is made faint at 0.3 and then faded back to 1; the
                                    // modifier's onModifierFinished sets alpha to 1 again in case
                                    // the fade ends elsewhere.
                                    enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
                                    {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem)
                                        {
                                            enemyShip4.setAlpha(1f);
                                        }
                                    });
                                }
                                else
                                {
                                    final int min = 1;
                                    // min + nextInt(100) gives a number from 1 to 100, and exactly
                                    // 25 of those are multiples of 4. So a power-up drops one time
                                    // in four, and coins drop the other times.
                                    final int randomNumber = min + r.nextInt(100);

                                    if (randomNumber % 4 == 0)
                                    {
                                        shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
                                    }
                                    else
                                    {
                                        // Coins 12 to 15 belong to this ship, so coin2 must have
                                        // at least 16 entries. Each coin gets its own index as its
                                        // move argument.
                                        for (int i = 12; i < 16; i++)
                                        {
                                            coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }


                                    // The explosion must be placed before dieSelf, while getX and
                                    // getY still give the place where the ship was destroyed.
                                    enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
                                    destroyedAlienShipCount++;
                                    enemyShip4.dieSelf();
                                }

                            }

                        }

                        // fireMissile is checked against the ship's sprite, not its body as the
                        // bullets are. A hit only counts while getActive2 is true.
                        if (fireMissile.collidesWith(enemyShip4) && !(dead))
                        {
                            if (fireMissile.getActive2())
                            {
                                createMissileExp(fireMissile, true, 1);

                                // The missile is sent back to just above the player's center, half
                                // the player's height up, ready to be fired again.
                                fireMissile.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                // Missiles use decreaseHealthTriple instead of decreaseHealth.
                                // With setHealth(5), how many hits the ship survives depends on
                                // how much each of these takes away.
                                if (enemyShip4.decreaseHealthTriple())
                                {
                                    enemyShip4.setAlpha(0.3f);
                                    enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
                                    {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem)
                                        {
                                            enemyShip4.setAlpha(1f);
                                        }
                                    });
                                }
                                else
                                {
                                    final int min = 1;
                                    final int randomNumber = min + r.nextInt(100);

                                    if (randomNumber % 4 == 0)
                                    {
                                        shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
                                    }
                                    else
                                    {
                                        for (int i = 12; i < 16; i++)
                                        {
                                            coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
                                    destroyedAlienShipCount++;
                                    enemyShip4.dieSelf();
                                }
                            }
                        }

                        // The three Missile2 projectiles repeat the single-missile logic. Only the
                        // last argument to createMissileExp changes: 1, 2 or 3.
                        if (fireMissileTriple.collidesWith(enemyShip4) && !(dead))
                        {
                            if (fireMissileTriple.getActive2())
                            {
                                createMissileExp(fireMissileTriple, true, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                if (enemyShip4.decreaseHealthTriple())
                                {
                                    enemyShip4.setAlpha(0.3f);
                                    enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
                                    {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem)
                                        {
                                            enemyShip4.setAlpha(1f);
                                        }
                                    });
                                }
                                else
                                {
                                    final int min = 1;
                                    final int randomNumber = min + r.nextInt(100);

                                    if (randomNumber % 4 == 0)
                                    {
                                        shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
                                    }
                                    else
                                    {
                                        for (int i = 12; i < 16; i++)
                                        {
                                            coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
                                    destroyedAlienShipCount++;
                                    enemyShip4.dieSelf();
                                }
                            }
                        }

                        if (fireMissileTriple2.collidesWith(enemyShip4) && !(dead))
                        {
                            if (fireMissileTriple2.getActive2())
                            {
                                createMissileExp(fireMissileTriple2, true, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                if (enemyShip4.decreaseHealthTriple())
                                {
                                    enemyShip4.setAlpha(0.3f);
                                    enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
                                    {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem)
                                        {
                                            enemyShip4.setAlpha(1f);
                                        }
                                    });
                                }
                                else
                                {
                                    final int min = 1;
                                    final int randomNumber = min + r.nextInt(100);

                                    if (randomNumber % 4 == 0)
                                    {
                                        shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
                                    }
                                    else
                                    {
                                        for (int i = 12; i < 16; i++)
                                        {
                                            coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
                                    destroyedAlienShipCount++;
                                    enemyShip4.dieSelf();
                                }
                            }
                        }

                        if (fireMissileTriple3.collidesWith(enemyShip4) && !(dead))
                        {
                            if (fireMissileTriple3.getActive2())
                            {
                                createMissileExp(fireMissileTriple3, true, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                if (enemyShip4.decreaseHealthTriple())
                                {
                                    enemyShip4.setAlpha(0.3f);
                                    enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
                                    {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem)
                                        {
                                            enemyShip4.setAlpha(1f);
                                        }
                                    });
                                }
                                else
                                {
                                    final int min = 1;
                                    final int randomNumber = min + r.nextInt(100);

                                    if (randomNumber % 4 == 0)
                                    {
                                        shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
                                    }
                                    else
                                    {
                                        for (int i = 12; i < 16; i++)
                                        {
                                            coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
                                    destroyedAlienShipCount++;
                                    enemyShip4.dieSelf();
                                }
                            }
                        }


                        // -175 is where the ship starts and where it is parked. At or beyond -174
                        // it is treated as off screen, so its updates stop; the float comparison
                        // allows a little slack.
                        if (enemyShip4.getX() <= -174)
                        {
                            enemyShip4.setIgnoreUpdate(true);
                        }

                        // The ship fires only while x is in the 20-pixel band from 700 to 720, and
                        // only when canMove says the bullet is free. This keeps the ship from
                        // firing again while its one bullet is still in flight.
                        if (enemyShip4.getX() <= 720 && enemyShip4.getX() >= 700 && enemyBullet4.canMove())
                        {
                            enemyBullet4.move(enemyShip4.getX(), enemyShip4.getY());
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // animate(100L) shows each animation frame for 100 milliseconds.
        enemyShip4.animate(100L);
        // The starting health of 5 is the value that decreaseHealth and decreaseHealthTriple count
        // down from.
        enemyShip4.setHealth(5);

        // The texture regions are deep-copied so this explosion and bullet animate on their own
        // and not in step with other sprites that share the region.
        enemyExplosion4 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);

        enemyBullet4 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed)
            {
                engine.runOnUpdateThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        //If player collide with enemyBullet
                        if (player.getCollisionBody().collidesWith(enemyBullet4) && !dead && !isSpeed)
                        {
                            enemyBullet4.clearEntityModifiers();
                            // A bullet that hits the player is sent back to x = -175, where its
                            // updates stop on the next check.
                            enemyBullet4.setPosition(-175, 100);

                            // decreaseHealth returns false when the player has no hearts left;
                            // only then does the hit kill the player.
                            if (!player.decreaseHealth(hearth))
                            {
                                die();
                            }

                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet4))
                        {
                            enemyBullet4.setVisible(false);
                            enemyBullet4.clearEntityModifiers();
                            enemyBullet4.setPosition(-175, enemyBullet4.getY());
                        }

                        if (enemyBullet4.getX() <= -174)
                        {
                            enemyBullet4.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // With culling enabled, off-screen sprites are not drawn, but their update methods and
        // collision checks still run.
        enemyBullet4.setCullingEnabled(true);

        enemyShip4.setCullingEnabled(true);
        enemyExplosion4.setCullingEnabled(true);

        // The bullet is attached first, so it is drawn under the ship and the explosion.
        attachChild(enemyBullet4);
        attachChild(enemyShip4);
        attachChild(enemyExplosion4);

    }

    // Builds the enemy ship, its bullet and its explosion, and wires their
    // per-frame collision and hit logic.
    private void createEnemyShipClone(){
        enemyShipClone = new EnemyShip(- 175, 200,resourcesManager.gEnemyShipRegion.deepCopy(),6, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // The hit checks are posted with runOnUpdateThread rather than run inline, so a
                // collision is handled on a later pass of the update thread, after this frame's
                // movement, and not in the middle of the scene's entity update.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship kills the player outright; there is no health check as
                        // with bullets. The speed state and an existing death both block it.
                        if (player.getCollisionBody().collidesWith(enemyShipClone.getBody()) && !dead && !isSpeed) {
                                die();
                        }
                        // The big-destroy power-up removes the ship without counting a kill or
                        // dropping anything. It parks the ship at x = -175, its off-screen start.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipClone.getBody())) {
                            enemyShipClone.setVisible(false);
                            enemyShipClone.clearEntityModifiers();
                            enemyShipClone.setPosition(-175, enemyShipClone.getY());
                        }
                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(enemyShipClone.getBody())) {
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // The spent bullet is hidden, frozen and parked at (900, 100) so
                                // it stays in bulletList for reuse and cannot hit this ship again
                                // on the next pass.
                                pBulletSprite.setPosition(900, 100);
                                // A true return means the ship survives this hit and only flashes;
                                // false means the kill path runs: drop, explosion, kill count,
                                // then dieSelf.
                                if (enemyShipClone.decreaseHealth()) {
                                    enemyShipClone.setAlpha(0.3f);
                                    // The modifier runs alpha from 0.5 to 9.99 over 1 second, and
                                    // onModifierFinished puts alpha back to 1.0 so the ship is
                                    // fully opaque again once the hit flash ends.
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1.0f);
                                        }
                                    });

                                }
                                else
                                {
                                    int min = 1;
                                    // r.nextInt(100) gives 0..99, so randomNumber is 1..100;
                                    // randomNumber%4==0 holds for 25 of those 100 values (4, 8,
                                    // ..., 100), so a kill drops a power-up one time in four and
                                    // coins the other three.
                                    int randomNumber = r.nextInt(100) + min;

                                    if (randomNumber%4==0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    }
                                    else
                                    {
                                        // Exactly four coins come out, indexes 0..3, so coin2 must
                                        // hold at least four Coin objects before any ship can be
                                        // killed; move(i) gives each one its own direction by
                                        // index.
                                        for(int i=0;i<4;i++)
                                        {
                                            coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    // The explosion and the coin or power-up drop read the ship's
                                    // position, so they run before dieSelf, which may move the
                                    // ship away.
                                    enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());
                                    destroyedAlienShipCount++;
                                    enemyShipClone.dieSelf();
                                }
                            }
                        }
                        // Missiles do triple-rated damage through decreaseHealthTriple, unlike a
                        // bullet's decreaseHealth. Each missile hit is ignored while the player is
                        // dead or the missile's getActive2() is false.
                        if (fireMissile.collidesWith(enemyShipClone) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile,true,1);
                            // The missile is sent back to a point above the player's centre:
                            // player Y minus half the player's height.
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1.0f);
                                    }
                                });

                            }
                            else
                            {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;

                                if (randomNumber%4==0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                }
                                else
                                {
                                    for(int i=0;i<4;i++)
                                    {
                                        coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());
                                destroyedAlienShipCount++;
                                enemyShipClone.dieSelf();
                            }
                        }
                        // This block and the two after it do the same work for the three
                        // triple-shot missiles. Only the last argument to createMissileExp
                        // changes: 1, 2 and 3.
                        if (fireMissileTriple.collidesWith(enemyShipClone) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple,true,1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1.0f);
                                    }
                                });

                            }
                            else
                            {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;

                                if (randomNumber%4==0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                }
                                else
                                {
                                    for(int i=0;i<4;i++)
                                    {
                                        coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());
                                destroyedAlienShipCount++;
                                enemyShipClone.dieSelf();
                            }
                        }
                        if (fireMissileTriple2.collidesWith(enemyShipClone) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2,true,2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1.0f);
                                    }
                                });

                            }
                            else
                            {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;

                                if (randomNumber%4==0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                }
                                else
                                {
                                    for(int i=0;i<4;i++)
                                    {
                                        coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());
                                destroyedAlienShipCount++;
                                enemyShipClone.dieSelf();
                            }
                        }
                        if (fireMissileTriple3.collidesWith(enemyShipClone) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3,true,3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1.0f);
                                    }
                                });

                            }
                            else
                            {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;

                                if (randomNumber%4==0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                }
                                else
                                {
                                    for(int i=0;i<4;i++)
                                    {
                                        coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());
                                destroyedAlienShipCount++;
                                enemyShipClone.dieSelf();
                            }
                        }

                        // The ship starts at -175; once it is back at -174 or less, whether parked
                        // or moved there, its updates stop until something re-enables them.
                        if (enemyShipClone.getX() <= -174) {
                            enemyShipClone.setIgnoreUpdate(true);
                        }
                        // The ship fires only while x is inside the 700..720 band and the bullet
                        // reports canMove. Because the bullet is a single object, at most one
                        // enemy shot is in flight at a time.
                        if (enemyShipClone.getX() <= 720 &&
                                enemyShipClone.getX() >= 700 && enemyBulletClone.canMove() )
                        {
                            enemyBulletClone.move(enemyShipClone.getX(), enemyShipClone.getY());
                        }
                    }

                    });

                super.onManagedUpdate(pSecondsElapsed);

            }
        };
        // The ship animates at 100 ms per frame.
        enemyShipClone.animate(100);
        // A health of 2 means the first hit only flashes the ship and the second destroys it. This
        // assumes decreaseHealth returns false once health reaches zero.
        enemyShipClone.setHealth(2);

        enemyExplosionClone = new EnemyShipExplosion(100, 200,resourcesManager.gEnemyExplosion2Region.deepCopy(),2, vbom);

        enemyBulletClone= new EnemyShipBullet(- 175, 200,resourcesManager.gEnemyBulletRegion.deepCopy(),1, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // A bullet hit costs one heart through decreaseHealth(hearth); the player
                        // dies only when that call returns false. The bullet is first pulled back
                        // to (-175, 100) so the same bullet cannot hit twice.
                        if (player.getCollisionBody().collidesWith(enemyBulletClone) && !dead && !isSpeed) {
                            enemyBulletClone.clearEntityModifiers();
                            enemyBulletClone.setPosition(-175, 100);
                           if( !player.decreaseHealth(hearth)) {
                               die();
                           }
                        }
                        // The big-destroy power-up wipes the bullet the same way it wipes the
                        // ship: hidden, modifiers cleared, parked off-screen at x = -175.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletClone)) {
                            enemyBulletClone.setVisible(false);
                            enemyBulletClone.clearEntityModifiers();
                            enemyBulletClone.setPosition(-175, enemyBulletClone.getY());
                        }
                        if (enemyBulletClone.getX() <= -174) {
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

        // The bullet is attached before the ship and the explosion, so it is drawn beneath both.
        attachChild(enemyBulletClone);
        attachChild(enemyShipClone);
        attachChild(enemyExplosionClone);

    }

    /**
     * Builds the UFO enemy, its explosion and its bullet, then attaches all three to the scene.
     * The ship and bullet both start at x = -175, the parked position that the x <= -174 checks
     * below treat as off screen.
     */
    private void createEnemyShipUFO() {

        enemyShipUFO = new EnemyShip((-175), 200, resourcesManager.gEnemyShipUFORegion, 5, vbom) {


            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Collision handling is posted to the update thread rather than run inline, so
                // hiding, moving and killing sprites happens outside the entity's own update pass.
                // The check therefore runs one step after this frame's movement.
                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {
                        /*--------Player's Collision with EnemyShipUFO ----*/

                        if (player.getCollisionBody().collidesWith(enemyShipUFO.getBody()) &&
                                !dead && !isSpeed) {
                            die();
                        }

                        // powerUpBigDestroy may be null when that power-up is not active, so it is
                        // checked first. A hit only hides and parks the ship. It does not count as
                        // a kill, drop loot or explode.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO.getBody())) {

                            enemyShipUFO.setVisible(false);
                            enemyShipUFO.clearEntityModifiers();
                            enemyShipUFO.setPosition((-175), enemyShipUFO.getY());

                        }

                        /*------- Player's Bullet's Collision with AlienUFOShip ---------*/
                        Iterator<Sprite> bullets = bulletList.iterator();
                        while (bullets.hasNext()) {
                            pBulletSprite = bullets.next();

                            if (pBulletSprite.collidesWith(enemyShipUFO.getBody())) {
                                createBulletExp(pBulletSprite, true);

                                // The spent bullet is hidden, frozen and moved to x = 900 instead
                                // of being removed from bulletList. This keeps the iterator valid,
                                // and the bullet can hit nothing more this pass.
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);

                                // decreaseHealth returning true means the ship survived the hit.
                                // It then flashes from alpha 0.3, and the modifier's finish
                                // callback restores full opacity.
                                if (enemyShipUFO.decreaseHealth()) { //---------- Working For Health Based Enemy ------------//
                                    enemyShipUFO.setAlpha(0.3f);
                                    // The finish callback sets alpha to 1, so the ship ends fully
                                    // opaque whatever the modifier's end values reach.
                                    enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO.setAlpha(1f);
                                        }
                                    });

                                } else { //------ EnemyShipUFO Exploding Code for Player's Bullet ---------
                                    // This local shadows the randomNumber field. nextInt(100) + 1
                                    // gives 1 to 100, of which 25 values are divisible by 4, so a
                                    // kill drops a power-up about one time in four and coins
                                    // otherwise.
                                    int randomNumber = r.nextInt(100) + 1;

                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());

                                    } else {

                                        // Coins 16 to 19 are the UFO's slots in coin2, so the
                                        // array must hold at least 20 entries. The index is also
                                        // passed to move, so each coin can take its own path.
                                        for (int i = 16; i < 20; i++) {
                                            coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    // The explosion, kill count and dieSelf all read or follow the
                                    // ship's current position, so they must run before anything
                                    // else moves the ship.
                                    enemyExplosionUFO.exploit(enemyShipUFO.getX(), enemyShipUFO.getY());

                                    destroyedAlienShipCount++;

                                    enemyShipUFO.dieSelf();

                                }

                            }
                        }

                        /*---------- Player's Missile Collision with EnemyShipUFO -------*/

                        if (fireMissile.collidesWith(enemyShipUFO) && !dead && fireMissile.getActive2()) {

                            createMissileExp(fireMissile, true, 1);
                            // The missile is reset to just above the player's center, at half the
                            // player's height.
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShipUFO.decreaseHealthTriple()) { //---------- Working For Health Based Enemy ------------//
                                enemyShipUFO.setAlpha(0.3f);
                                enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO.setAlpha(1f);
                                    }
                                });

                            } else { //------ EnemyShipUFO Exploding Code for Player's Missile ---------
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

                        /*--------------------------- First Missile2 Code ------------------*/

                        if (fireMissileTriple.collidesWith(enemyShipUFO) && !dead && fireMissileTriple.getActive2()) {

                            createMissileExp(fireMissileTriple, true, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShipUFO.decreaseHealthTriple()) { //---------- Working For Health Based Enemy ------------//
                                enemyShipUFO.setAlpha(0.3f);
                                enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO.setAlpha(1f);
                                    }
                                });

                            } else { //------ EnemyShipUFO Exploding Code for Player's Missile ---------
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

                        //-------------------- Second Missile2 Code ---------------//

                        if (fireMissileTriple2.collidesWith(enemyShipUFO) && !dead && fireMissileTriple2.getActive2()) {

                            // The third argument to createMissileExp tells the three Missile2
                            // projectiles apart: 1 for the first, 2 and 3 for the others.
                            // fireMissile also uses 1.
                            createMissileExp(fireMissileTriple2, true, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                            if (enemyShipUFO.decreaseHealthTriple()) { //---------- Working For Health Based Enemy ------------//
                                enemyShipUFO.setAlpha(0.3f);
                                enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO.setAlpha(1f);
                                    }
                                });

                            } else { //------ EnemyShipUFO Exploding Code for Player's Missile ---------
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

                        //--------------------- Third Missile2 Code -------------------//

                        if (fireMissileTriple3.collidesWith(enemyShipUFO) && !dead && fireMissileTriple3.getActive2()) {

                            createMissileExp(fireMissileTriple3, true, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                            if (enemyShipUFO.decreaseHealthTriple()) { //---------- Working For Health Based Enemy ------------//
                                enemyShipUFO.setAlpha(0.3f);
                                enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO.setAlpha(1f);
                                    }
                                });

                            } else { //------ EnemyShipUFO Exploding Code for Player's Missile ---------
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

                        // Once the ship is back at or past the parked x, it stops updating. This
                        // also stops this collision Runnable from being posted each frame, because
                        // onManagedUpdate no longer runs.
                        if(enemyShipUFO.getX() <= -174)
                            enemyShipUFO.setIgnoreUpdate(true);


                        /*---------- EnemyBulletUFO's MoveMent ---------*/
                        if(enemyShipUFO.getX() <= 720 &&
                                enemyShipUFO.getX() >= 700 && enemyBulletUFO.canMove()){

                            enemyBulletUFO.move(enemyShipUFO.getX(), enemyShipUFO.getY());
                        }

                    }
                });
                // The superclass update runs after the Runnable is posted, so movement and
                // animation for this frame happen before the queued collision check.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        enemyShipUFO.animate(100);
        // The ship is built with health 1. The health-based flashing branch above can only trigger
        // if setHealth is raised elsewhere.
        enemyShipUFO.setHealth(1);

        // deepCopy gives the explosion and the bullet their own texture regions, so their
        // animation frames are not shared with other users of the same resource.
        enemyExplosionUFO = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);


        enemyBulletUFO = new EnemyShipBullet((-175), 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                        /*---- If Player Collides Withe EnemyShipBullet --------*/
                        if (player.getCollisionBody().collidesWith(enemyBulletUFO) && !dead && !isSpeed) {

                            enemyBulletUFO.clearEntityModifiers();
                            // The bullet is parked at the off-screen x so the x <= -174 check
                            // below stops its updates.
                            enemyBulletUFO.setPosition((-175), 100);

                            if (!player.decreaseHealth(hearth)) {
                                die();
                            }
                        }

                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO)) {

                            enemyBulletUFO.setVisible(false);
                            enemyBulletUFO.clearEntityModifiers();
                            enemyBulletUFO.setPosition((-175), enemyBulletUFO.getY());

                        }

                        if(enemyBulletUFO.getX() <= -174)
                            enemyBulletUFO.setIgnoreUpdate(true);
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // Culling skips drawing these sprites while they sit off camera, which is where they stay
        // parked between uses.
        enemyBulletUFO.setCullingEnabled(true);
        enemyShipUFO.setCullingEnabled(true);
        enemyExplosionUFO.setCullingEnabled(true);

        // Attach order sets draw order: the bullet is drawn under the ship, and the explosion on
        // top of both.
        attachChild(enemyBulletUFO);
        attachChild(enemyShipUFO);
        attachChild(enemyExplosionUFO);
    }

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

	/**
	 * Setup of the third UFO enemy ship, its bullet and its explosion, including their
	 * collision handling against the player, missiles, power-ups and bullets.
	 */
    private void createEnemyShipUFO3() {
        enemyShipUFO3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Collision checks are posted to the update thread instead of run inline, so
                // repositioning, hiding or killing entities happens in the engine's update pass
                // rather than while this ship is mid-update.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship kills the player at once, unless the player is already
                        // dead or the speed power-up is on.
                        if (player.getCollisionBody().collidesWith(enemyShipUFO3.getBody()) && !dead && !isSpeed) {
                            die();
                        }
                        // The big-destroy power-up is null when not active; while active it
                        // removes the ship without awarding a kill, coins or the counter, and
                        // parks it at the left spawn edge.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO3.getBody())) {

                            enemyShipUFO3.setVisible(false);
                            enemyShipUFO3.clearEntityModifiers();
                            enemyShipUFO3.setPosition(-175, enemyShipUFO3.getY());

                        }
                        // Every bullet in the queue is tested on every update, including parked
                        // ones, which are kept out of reach by their position rather than being
                        // removed.
                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(enemyShipUFO3.getBody())) {
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // The spent bullet is hidden, frozen and parked at x = 900, away
                                // from the ship, so it cannot hit again on the next frame.
                                pBulletSprite.setPosition(900, 100);
                                // A true result means the ship survived this bullet and only
                                // flashes; false means its health ran out and the kill branch
                                // runs.
                                if (enemyShipUFO3.decreaseHealth()) {

                                    enemyShipUFO3.setAlpha(0.3f);
                                    // The alpha starts at 0.3 and the modifier then runs from 9.99
                                    // to 1 over half a second, and the finish handler resets alpha
                                    // to 1, so a hit always ends fully opaque.
                                    enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO3.setAlpha(1f);
                                        }
                                    });
                                } else {
                                    // r.nextInt(100) + 1 gives a value from 1 to 100; 25 of those
                                    // are multiples of 4, so a kill drops a power-up one time in
                                    // four and coins otherwise.
                                    int randomNumber = r.nextInt((100 - 1) + 1) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                    } else {
                                        // Slots 24 to 27 of coin2 belong to this ship, four coins
                                        // per kill; coin2 must hold at least 28 entries, and the
                                        // index is passed to move so each coin can take its own
                                        // path.
                                        for (int i = 24; i < 28; i++) {
                                            coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                    // destroyedAlienShipCount goes up once per kill, and a ship
                                    // can be killed once per source in the same update if several
                                    // of them hit at once.
                                    destroyedAlienShipCount++;
                                    enemyShipUFO3.dieSelf();
                                }
                            }
                        }


                        // getActive2 and !dead stop a missile from scoring while the player is
                        // dead or while the missile is not in play; without them a parked missile
                        // overlapping the ship would keep hitting it.
                        if (fireMissile.collidesWith(enemyShipUFO3) && !dead && fireMissile.getActive2()) {

                            createMissileExp(fireMissile, true, 1);
                            // The missile is sent back to the player's nose, half the player's
                            // height above its y, to be fired again.
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                            // Missiles use decreaseHealthTriple, which may take a different amount
                            // of health than a bullet hit does.
                            if (enemyShipUFO3.decreaseHealthTriple()) {

                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt((100 - 1) + 1) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for (int i = 24; i < 28; i++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }


                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO3.dieSelf();
                            }
                        }


                        if (fireMissileTriple.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple.getActive2()) {

                            createMissileExp(fireMissileTriple, true, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                            if (enemyShipUFO3.decreaseHealthTriple()) {

                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt((100 - 1) + 1) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for (int i = 24; i < 28; i++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }


                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO3.dieSelf();
                            }
                        }
                        if (fireMissileTriple2.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple2.getActive2()) {

                            // The last argument to createMissileExp tells apart which of the three
                            // triple missiles exploded: 1, 2 or 3.
                            createMissileExp(fireMissileTriple2, true, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                            if (enemyShipUFO3.decreaseHealthTriple()) {

                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt((100 - 1) + 1) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for (int i = 24; i < 28; i++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }


                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO3.dieSelf();
                            }
                        }
                        if (fireMissileTriple3.collidesWith(enemyShipUFO3) && !dead && fireMissileTriple3.getActive2()) {

                            createMissileExp(fireMissileTriple3, true, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                            if (enemyShipUFO3.decreaseHealthTriple()) {

                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt((100 - 1) + 1) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for (int i = 24; i < 28; i++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }


                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO3.dieSelf();
                            }
                        }

                        // At x = -174 or less the ship has reached its parking spot off the left
                        // edge, so its updates stop until it is launched again; the spawn position
                        // -175 is below this threshold.
                        if (enemyShipUFO3.getX() <= -174) {
                            enemyShipUFO3.setIgnoreUpdate(true);

                        }

                        // The bullet is fired only while the ship's x is between 700 and 720 and
                        // the bullet reports it can move, so at most one shot leaves per pass
                        // through that strip.
                        if (enemyShipUFO3.getX() <= 720 && enemyShipUFO3.getX() >= 700 && enemyBulletUFO3.canMove())
                            enemyBulletUFO3.move(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                    }
                });
                // Entity modifiers and animation still advance after the check is queued, because
                // the base update runs regardless.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        enemyShipUFO3.animate(100);
        // The ship starts with one health point.
        enemyShipUFO3.setHealth(1);

        enemyExplosionUFO3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
        enemyBulletUFO3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // A bullet hit is taken out of play first, so it cannot count twice, and
                        // then costs the player health; the player dies only when decreaseHealth
                        // reports no health left.
                        if (player.getCollisionBody().collidesWith(enemyBulletUFO3) && !dead && !isSpeed) {
                            enemyBulletUFO3.clearEntityModifiers();
                            enemyBulletUFO3.setPosition(-175, 100);

                            if (!player.decreaseHealth(hearth)) {
                                die();
                            }
                        }
                        // The big-destroy power-up wipes the bullet the same way it wipes the
                        // ship: hidden and parked at -175 at its current height.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO3)) {
                            enemyBulletUFO3.setVisible(false);
                            enemyBulletUFO3.clearEntityModifiers();
                            enemyBulletUFO3.setPosition(-175, enemyBulletUFO3.getY());

                        }
                        // As with the ship, a bullet at x of -174 or less is parked and stops
                        // updating.
                        if (enemyBulletUFO3.getX() <= -174) {
                            enemyBulletUFO3.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing the ship, bullet and explosion while they sit outside the camera,
        // which is where they are parked between uses.
        enemyBulletUFO3.setCullingEnabled(true);

        enemyShipUFO3.setCullingEnabled(true);

        enemyExplosionUFO3.setCullingEnabled(true);

        // The bullet is attached first so the ship draws over it, and the explosion last so it
        // draws over both.
        attachChild(enemyBulletUFO3);
        attachChild(enemyShipUFO3);
        attachChild(enemyExplosionUFO3);
    }

	/**
	 * Game scene that builds the fourth UFO enemy, its bullet and its explosion, and wires their
	 * per-frame collision checks against the player, the player's bullets, the missiles and the
	 * big-bomb power-up.
	 */
    /**
     * Creates the UFO with its bullet and explosion and attaches all three to the scene. Every
     * collision rule for this enemy lives in the two update overrides below.
     */
    private void createEnemyShipUFO4() {
        enemyShipUFO4 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // The collision work is queued onto the update thread rather than run inline, so
                // it acts on entity state outside this update pass.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if(player.getCollisionBody().collidesWith(enemyShipUFO4.getBody())) {
                            // A dash (isSpeed) makes the player immune to ramming, and a player
                            // who is already dead cannot die twice.
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }

                        // kill alien with big bomb
                        if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO4.getBody())) {
                            // The big bomb removes the ship without a kill. No coins, explosion or
                            // counter change follow, and the ship is moved back to its start x of
                            // -175.
                            enemyShipUFO4.setVisible(false);
                            enemyShipUFO4.clearEntityModifiers();

                            // reset enemy ship to its start position
                            enemyShipUFO4.setPosition(-175, enemyShipUFO4.getY());
                        }

                        // Every queued player bullet is tested against the ship, so several
                        // bullets can hit in the same pass.
                        Iterator<Sprite> iterator = bulletList.iterator();
                        while (iterator.hasNext()) {
                            pBulletSprite = iterator.next();

                            // player single bullet collision
                            if (pBulletSprite.collidesWith(enemyShipUFO4.getBody())) {
                                // The explosion is created before the bullet is hidden and moved,
                                // so it uses the bullet's position at impact.
                                createBulletExp(pBulletSprite, true);

                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);

                                // The bullet is parked off screen and stops updating, which keeps
                                // it from hitting again until it is fired anew.
                                pBulletSprite.setPosition(900, 100);

                                // When decreaseHealth returns true the ship survives. It is set to
                                // alpha 0.3, then an AlphaModifier runs from 9.99 to 1 over half a
                                // second, and its finish handler forces alpha back to exactly 1.
                                if (enemyShipUFO4.decreaseHealth()) {
                                    enemyShipUFO4.setAlpha(0.3f);

                                    enemyShipUFO4.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO4.setAlpha(1f);
                                        }
                                    });
                                }
                                else {

                                    // >>> COINS

                                    int min = 1;
                                    int max = 100;

                                    // This local shadows the randomNumber field. It is uniform
                                    // over 1..100, so nextInt(100) + 1 gives that range.
                                    int randomNumber = r.nextInt((max - min) + 1) + min;

                                    // one in four: power-up, otherwise coins
                                    if ((randomNumber % 4) == 0) {
                                        // Multiples of 4 in 1..100 are 25 of the 100 values, so a
                                        // kill drops a power-up exactly 25% of the time.
                                        shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                    }
                                    else {
                                        // Coin slots 28 to 31 belong to this ship. Four coins
                                        // start at the ship's position, and each moves according
                                        // to its own index.
                                        for (int i=28; i<32; i++) {
                                            coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    // <<< COINS

                                    enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());

                                    destroyedAlienShipCount++;

                                    // The ship is reset only after its position has been read for
                                    // the coins and the explosion.
                                    enemyShipUFO4.dieSelf();
                                }

                            }
                        }

                        // FIRE MISSILE COLLISION
                        if(fireMissile.collidesWith(enemyShipUFO4)) {
                            // getActive2 gates the hit, so a missile that has already struck or is
                            // not in flight deals no damage.
                            if (!dead && fireMissile.getActive2()) {

                                createMissileExp(fireMissile, true, 1);
                                // The missile is sent back to the player's nose: player x, and
                                // player y minus half the player height.
                                fireMissile.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                // alien survives the missile hit
                                if (enemyShipUFO4.decreaseHealthTriple()) {
                                    enemyShipUFO4.setAlpha(0.3f);

                                    enemyShipUFO4.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO4.setAlpha(1f);
                                        }
                                    });
                                }
                                else {

                                    // COINS
                                    int min = 1;
                                    int max = 100;

                                    int randomNumber = r.nextInt((max - min) + 1) + min;

                                    // one in four: power-up, otherwise coins
                                    if ((randomNumber % 4) == 0) {
                                        shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                    }
                                    else {
                                        for (int i=28; i<32; i++) {
                                            coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());

                                    destroyedAlienShipCount++;

                                    enemyShipUFO4.dieSelf();
                                }
                            }
                        }

                        // FIRE MISSILE TRIPLE COLLISION - first
                        if(fireMissileTriple.collidesWith(enemyShipUFO4)) {
                            if (!dead && fireMissileTriple.getActive2()) {

                                // The last argument tells createMissileExp which missile of the
                                // triple shot exploded: 1, 2 or 3.
                                createMissileExp(fireMissileTriple, true, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));


                                // alien survives the missile hit
                                if (enemyShipUFO4.decreaseHealthTriple()) {
                                    enemyShipUFO4.setAlpha(0.3f);

                                    enemyShipUFO4.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO4.setAlpha(1f);
                                        }
                                    });
                                }
                                else {

                                    // COINS
                                    int min = 1;
                                    int max = 100;

                                    int randomNumber = r.nextInt((max - min) + 1) + min;

                                    // one in four: power-up, otherwise coins
                                    if ((randomNumber % 4) == 0) {
                                        shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                    }
                                    else {
                                        for (int i=28; i<32; i++) {
                                            coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());

                                    destroyedAlienShipCount++;

                                    enemyShipUFO4.dieSelf();
                                }
                            }
                        }

                        // FIRE MISSILE TRIPLE COLLISION - second
                        if(fireMissileTriple2.collidesWith(enemyShipUFO4)) {
                            if (!dead && fireMissileTriple2.getActive2()) {

                                // Each triple missile is checked on its own, so all three can
                                // strike the ship in the same pass.
                                createMissileExp(fireMissileTriple2, true, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                // alien survives the missile hit
                                if (enemyShipUFO4.decreaseHealthTriple()) {
                                    enemyShipUFO4.setAlpha(0.3f);

                                    enemyShipUFO4.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO4.setAlpha(1f);
                                        }
                                    });
                                }
                                else {

                                    // COINS
                                    int min = 1;
                                    int max = 100;

                                    int randomNumber = r.nextInt((max - min) + 1) + min;

                                    // one in four: power-up, otherwise coins
                                    if ((randomNumber % 4) == 0) {
                                        shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                    }
                                    else {
                                        for (int i=28; i<32; i++) {
                                            coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());

                                    destroyedAlienShipCount++;

                                    enemyShipUFO4.dieSelf();
                                }
                            }
                        }

                        // FIRE MISSILE TRIPLE COLLISION - third
                        if(fireMissileTriple3.collidesWith(enemyShipUFO4)) {
                            if (!dead && fireMissileTriple3.getActive2()) {

                                createMissileExp(fireMissileTriple3, true, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2f));

                                // alien survives the missile hit
                                if (enemyShipUFO4.decreaseHealthTriple()) {
                                    enemyShipUFO4.setAlpha(0.3f);

                                    enemyShipUFO4.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO4.setAlpha(1f);
                                        }
                                    });

                                }
                                else {

                                    // COINS
                                    int min = 1;
                                    int max = 100;

                                    int randomNumber = r.nextInt((max - min) + 1) + min;

                                    // one in four: power-up, otherwise coins
                                    if ((randomNumber % 4) == 0) {
                                        shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                    }
                                    else {
                                        for (int i=28; i<32; i++) {
                                            coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());

                                    destroyedAlienShipCount++;

                                    enemyShipUFO4.dieSelf();
                                }
                            }
                        }


                        // The ship starts at x -175. At or left of -174 it stops updating, with a
                        // one-pixel margin, so a ship at its start position stays idle.
                        if (enemyShipUFO4.getX() <= -174) {
                            enemyShipUFO4.setIgnoreUpdate(true);
                        }

                        // fire the enemy bullet while the ship passes this band
                        if (enemyShipUFO4.getX() <= 720 && enemyShipUFO4.getX() >= 700) {
                            if (enemyBulletUFO4.canMove()) {
                                enemyBulletUFO4.move(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                            }
                        }
                    }
                });

                // The base update runs after the collision work has been queued.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // Frames advance every 100 ms.
        enemyShipUFO4.animate(100);
        enemyShipUFO4.setHealth(1);

        enemyExplosionUFO4 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);

        // The enemy bullet shares the ship's -175 start x and its -174 idle rule.
        enemyBulletUFO4 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(player.getCollisionBody().collidesWith(enemyBulletUFO4)) {
                            // Bullet hits are ignored while the player is dead or dashing.
                            if (!dead && !isSpeed) {
                                enemyBulletUFO4.clearEntityModifiers();

                                // The bullet is stopped and returned to the start x before damage
                                // is applied, so the same bullet cannot hit again.
                                enemyBulletUFO4.setPosition(-175, 100);

                                // When decreaseHealth returns false, the player has no health left
                                // and dies.
                                if (!player.decreaseHealth(hearth)) {
                                    die();
                                }
                            }
                        }

                        // remove enemy bullet with big bomb
                        if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO4)) {
                            // The big bomb clears the bullet without harming the player.
                            enemyBulletUFO4.setVisible(false);
                            enemyBulletUFO4.clearEntityModifiers();

                            // reset enemy bullet to its start position
                            enemyBulletUFO4.setPosition(-175, enemyBulletUFO4.getY());
                        }

                        if (enemyBulletUFO4.getX() <= -174) {
                            enemyBulletUFO4.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // Culling skips drawing while these entities are off screen, which covers their parked
        // positions.
        enemyBulletUFO4.setCullingEnabled(true);
        enemyShipUFO4.setCullingEnabled(true);
        enemyExplosionUFO4.setCullingEnabled(true);

        // Children are drawn in attach order, so the explosion draws over the ship and the ship
        // draws over its bullet.
        attachChild(enemyBulletUFO4);
        attachChild(enemyShipUFO4);
        attachChild(enemyExplosionUFO4);
    }

	/**
	 * Game scene that wires up the fifth UFO enemy, its bullet and its explosion, and resolves their
	 * collisions with the player, bullets, missiles and the big-destroy power-up each frame.
	 */
	/**
	 * Builds UFO5, its single bullet and its explosion, then attaches all three to the scene; the
	 * collision checks run from the ship's and bullet's own update callbacks.
	 */
	private void createEnemyShipUFO5()
	{
		// Starts at x = -175, the same off-screen spot the ship is sent back to when the power-up
		// clears it.
		this.enemyShipUFO5 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom)
		{		
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				// Collision handling is posted to the update thread each frame, so it runs after
				// this update call rather than inside it.
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						// IF UFO5 HITS THE PLAYER
						if(player.getCollisionBody().collidesWith(enemyShipUFO5.getBody()) && !dead && !isSpeed)
						{
							die();
						}
						
						// IF THE POWERUP HITS UFO5
						if(powerUpBigDestroy != null) if(powerUpBigDestroy.collidesWith(enemyShipUFO5.getBody()))
						{
							enemyShipUFO5.setVisible(false);
							enemyShipUFO5.clearEntityModifiers();
							enemyShipUFO5.setPosition(-175, enemyShipUFO5.getY());
						}
						
						// IF A BULLET HITS UFO5
						for(Iterator<Sprite> iterator = bulletList.iterator();iterator.hasNext();)
						{
							pBulletSprite = iterator.next();
							if(pBulletSprite.collidesWith(enemyShipUFO5.getBody()))
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A spent bullet stays in bulletList but is hidden, stops updating
								// and is parked at x = 900 so it cannot hit again.
								pBulletSprite.setPosition(900, 100);
								// While decreaseHealth() returns true the ship survives: it
								// flashes from alpha 0.3 back to 1.0 and the loop moves on to the
								// next bullet.
								if(enemyShipUFO5.decreaseHealth())
								{
									enemyShipUFO5.setAlpha(0.3f);
									// The 0.5 second fade runs from 9.99 to 1.0; the finish
									// callback pins alpha to exactly 1.0.
									enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
										@Override
										protected void onModifierFinished(IEntity pItem) 
										{
											enemyShipUFO5.setAlpha(1.0f);
										}});
									continue;
								}
								// nextInt(100) + 1 gives 1 to 100, so 25 of the 100 values (4, 8,
								// ..., 100) drop a power-up and the other 75 drop coins.
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0)
								{
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else
								{
									// This ship owns coin slots 32 to 35, so coin2 must hold at
									// least 36 entries; the slot index is also passed to move().
									for(int i = 32; i < 36; i++)
									{
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								// Every kill path (bullet and each of the four missiles) adds one
								// here, after the explosion starts and before dieSelf().
								destroyedAlienShipCount += 1;
								enemyShipUFO5.dieSelf();
							}
						}
						
						// IF A MISSILE HITS UFO5
						if(fireMissile.collidesWith(enemyShipUFO5) && !dead && fireMissile.getActive2())
						{
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), (player.getY()) - ((player.getHeight()) / 2));
							// Missile hits use decreaseHealthTriple() instead of decreaseHealth().
							if(enemyShipUFO5.decreaseHealthTriple())
							{
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
									@Override
									protected void onModifierFinished(IEntity pItem) 
									{
										enemyShipUFO5.setAlpha(1.0f);
									}});
							}
							else
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0)
								{
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else
								{
									for(int i = 32; i < 36; i++)
									{
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount += 1;
								enemyShipUFO5.dieSelf();
							}
						}
						
						if(fireMissileTriple.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple.getActive2())
						{
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), (player.getY()) - ((player.getHeight()) / 2));
							if(enemyShipUFO5.decreaseHealthTriple())
							{
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
									@Override
									protected void onModifierFinished(IEntity pItem) 
									{
										enemyShipUFO5.setAlpha(1.0f);
									}});
							}
							else
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0)
								{
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else
								{
									for(int i = 32; i < 36; i++)
									{
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount += 1;
								enemyShipUFO5.dieSelf();
							}
						}
						
						if(fireMissileTriple2.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple2.getActive2())
						{
							// The last argument to createMissileExp is 1 for fireMissile and
							// fireMissileTriple, 2 here and 3 for fireMissileTriple3.
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), (player.getY()) - ((player.getHeight()) / 2));
							if(enemyShipUFO5.decreaseHealthTriple())
							{
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
									@Override
									protected void onModifierFinished(IEntity pItem) 
									{
										enemyShipUFO5.setAlpha(1.0f);
									}});
							}
							else
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0)
								{
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else
								{
									for(int i = 32; i < 36; i++)
									{
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount += 1;
								enemyShipUFO5.dieSelf();
							}
						}
						
						if(fireMissileTriple3.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple3.getActive2())
						{
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), (player.getY()) - ((player.getHeight()) / 2));
							if(enemyShipUFO5.decreaseHealthTriple())
							{
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
									@Override
									protected void onModifierFinished(IEntity pItem) 
									{
										enemyShipUFO5.setAlpha(1.0f);
									}});
							}
							else
							{
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0)
								{
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else
								{
									for(int i = 32; i < 36; i++)
									{
										coin2[i].setPosition(enemyShipUFO5.getX(), enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount += 1;
								enemyShipUFO5.dieSelf();
							}
						}
						
						// At x <= -174 the ship is treated as parked and stops updating, which
						// also ends these per-frame checks.
						if(enemyShipUFO5.getX() <= -174)
						{
							enemyShipUFO5.setIgnoreUpdate(true);
						}
						// The ship fires only while x is in the 700 to 720 band, and only when the
						// bullet reports canMove().
						if(enemyShipUFO5.getX() <= 720 && enemyShipUFO5.getX() >= 700)
						{
							if(enemyBulletUFO5.canMove()) enemyBulletUFO5.move(enemyShipUFO5.getX(), enemyShipUFO5.getY());
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		this.enemyShipUFO5.animate(100);
		// Health starts at 1.
		this.enemyShipUFO5.setHealth(1);
		enemyExplosionUFO5 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
		enemyBulletUFO5 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						// A bullet hit is skipped while the player is dead or isSpeed is set;
						// otherwise the bullet is parked at -175 and the player dies only when
						// decreaseHealth(hearth) returns false.
						if(player.getCollisionBody().collidesWith(enemyBulletUFO5) && !dead && !isSpeed)
						{
							enemyBulletUFO5.clearEntityModifiers();
							enemyBulletUFO5.setPosition(-175, 100);
							if(!player.decreaseHealth(hearth))
							{
								die();
							}
						}
						
						// IF THE POWERUP HITS THE UFO5 BULLET
						if(powerUpBigDestroy != null) if(powerUpBigDestroy.collidesWith(enemyBulletUFO5))
						{
							enemyBulletUFO5.setVisible(false);
							enemyBulletUFO5.clearEntityModifiers();
							enemyBulletUFO5.setPosition(-175, enemyBulletUFO5.getY());
						}
						
						// Like the ship, the bullet stops updating once parked at x <= -174.
						if(enemyBulletUFO5.getX() <= -174)
						{
							enemyBulletUFO5.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Culling lets the engine skip drawing these sprites while they sit off-screen at their
		// parked positions.
		enemyBulletUFO5.setCullingEnabled(true);
		enemyShipUFO5.setCullingEnabled(true);
		enemyExplosionUFO5.setCullingEnabled(true);
		attachChild(enemyBulletUFO5);
		attachChild(enemyShipUFO5);
		attachChild(enemyExplosionUFO5);
	}

    private void createEnemyShips(){

        // create enemy ships and bullets, explosions
        int coinDownLimit =0;
        for (int a =0; a < 10; a++) {
            // The loop counter is copied into a final local because the anonymous classes below
            // capture it, and Java only lets them capture final or effectively final locals.
            final int i = a;
            // Captured at creation time, so ship i always drops coins coin4[4*i] to coin4[4*i+3].
            // For example, ship 3 uses coin4[12..15]. With ten ships, coin4 must hold at least 40
            // entries, and no two ships share a coin slice.
            final int coinIter = coinDownLimit;
            // Each ship is created at x = -175 with a deep copy of the shared region, so its
            // animation frames advance independently of the other ships.
            enemyShips[i] = new EnemyShip2(-175,200, resourcesManager.gEnemyShip5Region.deepCopy(), 6, vbom) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {
                    // The collision checks are posted to the update thread instead of running
                    // inline in this frame's update. Positions and visibility changed here
                    // therefore take effect on the engine's update thread.
                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {

                            // Touching a ship kills the player outright, with no heart loss. This
                            // is skipped while dead, to avoid a second die(), and while isSpeed is
                            // set.
                            if(player.getCollisionBody().collidesWith(enemyShips[i].getBody()) && !dead && !isSpeed){
                                die();
                            }

                            // powerUpBigDestroy is null whenever that power-up is not on screen,
                            // so the null check must come before collidesWith. A ship it touches
                            // is hidden and parked at x = -175 without an explosion, coins or a
                            // kill count.
                            if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShips[i].getBody())){
                                enemyShips[i].setVisible(false);
                                enemyShips[i].clearEntityModifiers();
                                enemyShips[i].setPosition(-175,enemyShips[i].getY());
                            }

                            //check all the bullets
                            Iterator<Sprite> bi = bulletList.iterator();
                            while (bi.hasNext()) {
                                pBulletSprite = bi.next();

                                if (pBulletSprite.collidesWith(enemyShips[i].getBody())) {


                                    createBulletExp(pBulletSprite,true);
                                    //if collided then make bullet invisible
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);

                                    // The bullet is also moved off its current spot, so it cannot
                                    // register a second hit before it is reused.
                                    pBulletSprite.setPosition(900f,100f);
                                    // While the ship still has health left, it flashes. Alpha
                                    // jumps to 0.3 and the modifier runs for 0.5 s, then alpha is
                                    // forced back to 1.0 when it finishes.
                                    if (enemyShips[i].decreaseHealth()){
                                        enemyShips[i].setAlpha(0.3f);
                                        enemyShips[i].registerEntityModifier(new AlphaModifier(0.5f,9.99f,1) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem) {
                                                enemyShips[i].setAlpha(1.0f);
                                            }
                                        });


                                    }else {


                                         // The value is uniform in 1..100. Exactly 25 of those
                                         // values are multiples of 4, so a kill drops a power-up
                                         // 25% of the time and otherwise drops this ship's four
                                         // coins.
                                         int randomNumber = 1 + r.nextInt(100);

                                       if(randomNumber%4==0) {

                                           shootPUCollect(enemyShips[i].getX(),enemyShips[i].getY());

                                        } else {
                                           for (int t=coinIter;t<coinIter+4;t++){
                                               coin4[t].setPosition(enemyShips[i].getX(), enemyShips[i].getY());
                                               coin4[t].setVisible(true);
                                               // Each coin is given its own absolute index t, so
                                               // the four coins from one ship receive different
                                               // move arguments.
                                               coin4[t].move(t);
                                           }



                                       }

                                        // The explosion is placed before dieSelf() so it uses the
                                        // ship's position at the moment of death. The kill counter
                                        // is raised once per destroyed ship.
                                        enemyExplosions[i].exploit(enemyShips[i].getX(),enemyShips[i].getY());
                                        destroyedAlienShipCount ++;
                                        enemyShips[i].dieSelf();



                                    }

                                }
                            }

                            // Missile hits use decreaseHealthTriple() rather than
                            // decreaseHealth(). The missile is sent back to just above the
                            // player's centre after hitting, and only counts while getActive2() is
                            // true and the player is alive.
                            if(fireMissile.collidesWith(enemyShips[i]) && !dead && fireMissile.getActive2()){
                                createMissileExp(fireMissile,true,1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                if (enemyShips[i].decreaseHealthTriple()){
                                    enemyShips[i].setAlpha(0.3f);
                                    enemyShips[i].registerEntityModifier(new AlphaModifier(0.5f,9.99f,1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i].setAlpha(1.0f);
                                        }
                                    });
                                }else {
                                    int randomNumber = 1 + r.nextInt(100);
                                    if(randomNumber%4==0) {
                                        shootPUCollect(enemyShips[i].getX(),enemyShips[i].getY());
                                    }else {
                                        for (int t=coinIter;t<coinIter+4;t++){
                                            coin4[t].setPosition(enemyShips[i].getX(), enemyShips[i].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }

                                    }

                                    enemyExplosions[i].exploit(enemyShips[i].getX(),enemyShips[i].getY());
                                    destroyedAlienShipCount ++;
                                    enemyShips[i].dieSelf();
                                }

                            }
                            // The three triple missiles repeat the single-missile handling. The
                            // third argument to createMissileExp (1, 2 or 3) is the only thing
                            // that differs between them.
                            if(fireMissileTriple.collidesWith(enemyShips[i]) && !dead && fireMissileTriple.getActive2()){
                                createMissileExp(fireMissileTriple,true,1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                if (enemyShips[i].decreaseHealthTriple()){
                                    enemyShips[i].setAlpha(0.3f);
                                    enemyShips[i].registerEntityModifier(new AlphaModifier(0.5f,9.99f,1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i].setAlpha(1.0f);
                                        }
                                    });
                                }else {
                                    int randomNumber = 1 + r.nextInt(100);
                                    if(randomNumber%4==0) {
                                        shootPUCollect(enemyShips[i].getX(),enemyShips[i].getY());
                                    }else {
                                        for (int t=coinIter;t<coinIter+4;t++){
                                            coin4[t].setPosition(enemyShips[i].getX(), enemyShips[i].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }

                                    }

                                    enemyExplosions[i].exploit(enemyShips[i].getX(),enemyShips[i].getY());
                                    destroyedAlienShipCount ++;
                                    enemyShips[i].dieSelf();
                                }

                            }
                            if(fireMissileTriple2.collidesWith(enemyShips[i]) && !dead && fireMissileTriple2.getActive2()){
                                createMissileExp(fireMissileTriple2,true,2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                if (enemyShips[i].decreaseHealthTriple()){
                                    enemyShips[i].setAlpha(0.3f);
                                    enemyShips[i].registerEntityModifier(new AlphaModifier(0.5f,9.99f,1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i].setAlpha(1.0f);
                                        }
                                    });
                                }else {
                                    int randomNumber = 1 + r.nextInt(100);
                                    if(randomNumber%4==0) {
                                        shootPUCollect(enemyShips[i].getX(),enemyShips[i].getY());
                                    }else {
                                        for (int t=coinIter;t<coinIter+4;t++){
                                            coin4[t].setPosition(enemyShips[i].getX(), enemyShips[i].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }

                                    }

                                    enemyExplosions[i].exploit(enemyShips[i].getX(),enemyShips[i].getY());
                                    destroyedAlienShipCount ++;
                                    enemyShips[i].dieSelf();
                                }

                            }
                            if(fireMissileTriple3.collidesWith(enemyShips[i]) && !dead && fireMissileTriple3.getActive2()){
                                createMissileExp(fireMissileTriple3,true,3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                if (enemyShips[i].decreaseHealthTriple()){
                                    enemyShips[i].setAlpha(0.3f);
                                    enemyShips[i].registerEntityModifier(new AlphaModifier(0.5f,9.99f,1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i].setAlpha(1.0f);
                                        }
                                    });
                                }else {
                                    int randomNumber = 1 + r.nextInt(100);
                                    if(randomNumber%4==0) {
                                        shootPUCollect(enemyShips[i].getX(),enemyShips[i].getY());
                                    }else {
                                        for (int t=coinIter;t<coinIter+4;t++){
                                            coin4[t].setPosition(enemyShips[i].getX(), enemyShips[i].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }

                                    }

                                    enemyExplosions[i].exploit(enemyShips[i].getX(),enemyShips[i].getY());
                                    destroyedAlienShipCount ++;
                                    enemyShips[i].dieSelf();
                                }

                            }
                            // A ship at or left of x = -174, including one parked at -175, stops
                            // updating. Its collision checks and its shooting both stop until
                            // something re-enables updates.
                            if(enemyShips[i].getX() <=  - 174f){enemyShips[i].setIgnoreUpdate(true);}
                            // shoot bullets
                            if(enemyShips[i].getX() <= 720f && enemyShips[i].getX() >= 700f && enemyBullets[i].canMove()){
                                enemyBullets[i].move(enemyShips[i].getX(),enemyShips[i].getY());
                            }

                        }
                    });
                    // The superclass update still runs every frame, so movement and animation
                    // continue regardless of the posted checks.
                    super.onManagedUpdate(pSecondsElapsed);
                }
            };





            enemyShips[i].animate(100);
            // Every ship in this scene starts with health 1.
            enemyShips[i].setHealth(1);
            enemyExplosions[i] = new EnemyShipExplosion(100,200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1,vbom);
            enemyBullets[i] = new EnemyShipBullet(-175,200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {
                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            // A bullet hit is resolved by parking the bullet at x = -175 before
                            // the player's health is reduced. die() runs only when decreaseHealth
                            // reports that no health is left.
                            if (player.getCollisionBody().collidesWith(enemyBullets[i]) && !dead && !isSpeed) {
                                enemyBullets[i].clearEntityModifiers();
                                enemyBullets[i].setPosition(-175, 100);


                                if (!player.decreaseHealth(hearth)) {
                                    die();
                                }
                            }
                            // The big-destroy power-up removes enemy bullets the same way it
                            // removes ships, without harming the player.
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullets[i])) {
                                enemyBullets[i].setVisible(false);
                                enemyBullets[i].clearEntityModifiers();
                                enemyBullets[i].setPosition(-175, enemyBullets[i].getY());
                            }
                            // Like the ships, a bullet parked at -175 stops updating until it is
                            // fired again.
                            if (enemyBullets[i].getX() <= -174f) {
                                enemyBullets[i].setIgnoreUpdate(true);
                            }
                        }
                    });
                    super.onManagedUpdate(pSecondsElapsed);
                }
            };
            // Culling lets the engine skip drawing ships, bullets and explosions while they sit
            // off screen at x = -175.
            enemyBullets[i].setCullingEnabled(true);
            enemyShips[i].setCullingEnabled(true);
            enemyExplosions[i].setCullingEnabled(true);
            // Attach order sets draw order, so bullets are drawn under ships and explosions are
            // drawn over them.
            attachChild(enemyBullets[i]);
            attachChild(enemyShips[i]);
            attachChild(enemyExplosions[i]);

           // This advances each ship's coin slice by four, matching the four coins dropped per
           // kill.
           coinDownLimit += 4;

        }
    }

    //---------------------------------------------
    // METHODS
    //---------------------------------------------
    
    //---------------------------------------------
    // RED WALL
    //---------------------------------------------
    private void createRedWalls()
    {
        redWall = new RedWall(-175, 200, resourcesManager.gRedWallRegion, 1, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // A new Runnable is posted every frame while the wall is updating, so all of these
                // checks run once per frame.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // The check runs on the update thread, so die() and every other state
                        // change made here run in the engine's update cycle, not on the thread
                        // that called onManagedUpdate. Contact kills the player only while alive
                        // and not in speed mode, so speed mode makes the player pass through
                        // walls.
                        if(player.getCollisionBody().collidesWith(redWall) && !dead && !isSpeed) {
                            die();
                        }
                        //BigDestroy Pu
                        if(powerUpBigDestroy != null)
                        {
                            // The sweeping destroy power-up removes the wall from play: hidden,
                            // its movement cancelled, and parked at x -175, which also triggers
                            // the freeze below on the next frame.
                            if(powerUpBigDestroy.collidesWith(redWall))
                            {
                                redWall.setVisible(false);
                                redWall.clearEntityModifiers();
                                redWall.setPosition(-175, redWall.getY());
                            }
                        }
                        //bullets
                        Iterator<Sprite> bulletsIterator = bulletList.iterator();
                        while(bulletsIterator.hasNext())
                        {
                            // The bullet goes into a shared field, not a local. A bullet that hits
                            // is hidden, frozen and parked off screen at (900, 100) rather than
                            // removed from the queue, so it stays in bulletList for later reuse.
                            pBulletSprite = bulletsIterator.next();
                            if(pBulletSprite.collidesWith(redWall))
                            {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }
                        //Missile
                        if(fireMissile.collidesWith(redWall) && !dead && fireMissile.getActive2())
                        {
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple.collidesWith(redWall) && !dead && fireMissileTriple.getActive2())
                        {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple2.collidesWith(redWall) && !dead && fireMissileTriple2.getActive2())
                        {
                            // The last argument to createMissileExp differs per missile (1, 1, 2,
                            // 3) and is passed as it stands.
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple3.collidesWith(redWall) && !dead && fireMissileTriple3.getActive2())
                        {
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        // Once the wall has scrolled back to its parked x of -175, it stops
                        // updating; the 1-pixel margin (-174) tolerates float drift. It stays
                        // frozen until some other code clears the ignore flag.
                        if(redWall.getX() <= -174)
                        {
                            redWall.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        redWall.animate(400);
        redWall.setCullingEnabled(true);
        attachChild(redWall);
        // The second wall gets a deepCopy of the texture region, so its animation frame state is
        // separate from the first wall's, which uses the shared region.
        redWallUp = new RedWall(-175, 200, resourcesManager.gRedWallRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same rules as the first wall, applied to redWallUp.
                        if(player.getCollisionBody().collidesWith(redWallUp) && !dead && !isSpeed) {
                            die();
                        }
                        //BigDestroy Pu
                        if(powerUpBigDestroy != null)
                        {
                            if(powerUpBigDestroy.collidesWith(redWallUp))
                            {
                                redWallUp.setVisible(false);
                                redWallUp.clearEntityModifiers();
                                redWallUp.setPosition(-175, redWallUp.getY());
                            }
                        }
                        //bullets
                        Iterator<Sprite> bulletsIterator = bulletList.iterator();
                        while(bulletsIterator.hasNext())
                        {
                            pBulletSprite = bulletsIterator.next();
                            if(pBulletSprite.collidesWith(redWallUp))
                            {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }
                        //Missile
                        if(fireMissile.collidesWith(redWallUp) && !dead && fireMissile.getActive2())
                        {
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple.collidesWith(redWallUp) && !dead && fireMissileTriple.getActive2())
                        {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple2.collidesWith(redWallUp) && !dead && fireMissileTriple2.getActive2())
                        {
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple3.collidesWith(redWallUp) && !dead && fireMissileTriple3.getActive2())
                        {
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        // Same freeze rule as the first wall, applied to redWallUp.
                        if(redWallUp.getX() <= -174)
                        {
                            redWallUp.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        redWallUp.animate(400);
        redWallUp.setCullingEnabled(true);
        attachChild(redWallUp);
    }

    //---------------------------------------------
    // POWER-UP BIG DESTROY
    //---------------------------------------------
    private void createPUBigDestroy()
    {
        // The sprite is built and attached to the HUD only once. Later calls reuse it and just
        // restart the sweep.
        if(powerUpBigDestroy == null)
        {
            powerUpBigDestroy = new AnimatedSprite(-110, 850, resourcesManager.gPUBDestroyRegion, vbom);
            powerUpBigDestroy.setCullingEnabled(true);
            hud.attachChild(powerUpBigDestroy);
        }
        //Play sound
        if(!isSoundMuted)
        {
            resourcesManager.destroyerSound.play();
        }
        
        //Animation
        powerUpBigDestroy.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1, -110, 225, 910, 225), new MoveModifier(1, 910, 225, 911, 225)) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                powerUpBigDestroy.setPosition(-110, 850);
            }
        });
    }

    //---------------------------------------------
    // POWER-UP BIG SPEED
    //---------------------------------------------
    
    private void createPUBigSpeed()
    {
        // The sprite sits at the player's centre in the player's local coordinates, since it is
        // attached as the player's child.
        powerUpBigSpeed = new AnimatedSprite(player.getWidth()/2, player.getHeight()/2, resourcesManager.gPUBSpeedRegion, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Visibility follows isSpeed every frame, so nothing else needs to show or
                        // hide this sprite.
                        if(isSpeed){
                            powerUpBigSpeed.setVisible(true);
                        }
                        else{
                            powerUpBigSpeed.setVisible(false);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        powerUpBigSpeed.setVisible(false);
        powerUpBigSpeed.setCullingEnabled(true);
        player.attachChild(powerUpBigSpeed);
        // Scale starts at 0, so the sprite stays invisible even while isSpeed is true until other
        // code scales it up.
        powerUpBigSpeed.setScale(0f);
    }

    //---------------------------------------------
    // POWER-UP BIG HEALTH
    //---------------------------------------------
    
    private void createPUBigHealth()
    {
        // A new sprite is created and attached on every call, and the field keeps only the latest
        // one. Earlier ones stay attached, merely hidden.
        powerUpBigHealth = new AnimatedSprite(player.getX(),player.getY(), resourcesManager.gPUBHealthRegion, vbom);
        powerUpBigHealth.setCullingEnabled(true);
        attachChild(powerUpBigHealth);
        powerUpBigHealth.setVisible(true);
        // Grows from scale 1 to 50 over one second, then hides itself.
        powerUpBigHealth.registerEntityModifier(new ScaleModifier(1, 1, 50) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                powerUpBigHealth.setVisible(false);
            }
        });
    }

    /**
     * Builds the HUD controls: six power-up buttons, the fire button and the video button. Each
     * button's touch handler returns true, so every touch on it is consumed whether or not
     * anything happens.
     */
    private void createPUPress() {
        // POWER UP - FUEL
        powerUpPressFuel = new PUPress(490, 55, resourcesManager.gPUPFuelRegion, 1, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                        // Refills fuel to 100 and hides the low-fuel warning. moveX(0) is called
                        // on the player right after the refill.
                        bar.setFuelValue(100);
                        player.moveX(0);
                        fuelLow.setVisible(false);
                        // Removing the touch area before the cooldown starts blocks a second use
                        // until the modifier finishes. Setting alpha to 0.3 shows the locked
                        // state.
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        // The alpha modifier is the cooldown timer. Its 10 second length sets how
                        // long the button stays locked, and the fade from 0.3 to 0.32 is barely
                        // visible. When it finishes, the button becomes touchable again only if
                        // charges remain.
                        powerUpPressFuel.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                if (powerUpPressFuel.getCount() > 0) {
                                    hud.registerTouchArea(powerUpPressFuel);
                                    powerUpPressFuel.setAlpha(1f);
                                }
                            }
                        });

                        // MISSION 24
                        int iMissonID = 24;
                        // A mission counts only if its ID is in one of the three active mission
                        // slots (0 to 2). Missions are stored zero-based, so ID 24 uses index 23.
                        // The completion popup shows only the first time, because an already set
                        // flag skips it.
                        if (UserData.getInstance().getActiveMissons(0) == iMissonID || UserData.getInstance().getActiveMissons(1) == iMissonID || UserData.getInstance().getActiveMissons(2) == iMissonID) {
                            if (!UserData.getInstance().getMissions(iMissonID - 1)) {
                                UserData.getInstance().setMissions(iMissonID - 1, true);
                                missionComplete.show(iMissonID);
                            }
                        }
                    }
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Runs every frame. Once the count reaches zero, the button is taken off the HUD
                // and dimmed. Posting the change to the update thread keeps touch areas from being
                // changed directly inside the update pass.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressFuel.getCount() <= 0) {
                            hud.unregisterTouchArea(powerUpPressFuel);
                            powerUpPressFuel.setAlpha(0.3f);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        hud.registerTouchArea(powerUpPressFuel);
        hud.attachChild(powerUpPressFuel);

        // POWER UP - MAGNET
        powerUpPressMagnet = new PUPress(550, 55, resourcesManager.gPUPMagnetRegion, 2, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                        clockMagnet.start(30);

                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        // The 30 second cooldown matches the 30 passed to the magnet clock, so the
                        // button unlocks when the clock runs out. The magnet flag is cleared in
                        // the same callback, so the effect lasts exactly as long as the cooldown.
                        powerUpPressMagnet.registerEntityModifier(new AlphaModifier(30, 0.3f, 0.32f) {
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                isMagneted = false;
                                if (powerUpPressMagnet.getCount() > 0) {
                                    hud.registerTouchArea(powerUpPressMagnet);
                                    powerUpPressMagnet.setAlpha(1f);
                                }
                            }
                        });
                        // The flag is set here and cleared only when the cooldown modifier
                        // finishes, so it stays true for the full 30 seconds.
                        isMagneted = true;

                        // MISSION 13
                        int iMissonID = 13;
                        if (UserData.getInstance().getActiveMissons(0) == iMissonID || UserData.getInstance().getActiveMissons(1) == iMissonID || UserData.getInstance().getActiveMissons(2) == iMissonID) {
                            if (!UserData.getInstance().getMissions(iMissonID - 1)) {
                                UserData.getInstance().setMissions(iMissonID - 1, true);
                                missionComplete.show(iMissonID);
                            }
                        }
                    }
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressMagnet.getCount() <= 0) {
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

        // POWER UP - DOUBLE
        powerUpPressDouble = new PUPress(610, 55, resourcesManager.gPUPDoubleRegion, 3, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        clockDouble.start(15);
                        // The 15 second cooldown matches the double clock. isDoubled is cleared
                        // when it finishes, so the effect and the lockout end together.
                        powerUpPressDouble.registerEntityModifier(new AlphaModifier(15, 0.3f, 0.32f) {
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                isDoubled = false;
                                if (powerUpPressDouble.getCount() > 0) {
                                    hud.registerTouchArea(powerUpPressDouble);
                                    powerUpPressDouble.setAlpha(1f);
                                }
                            }
                        });
                        isDoubled = true;
                    }
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressDouble.getCount() <= 0) {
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

        // POWER UP - SPEED
        powerUpPressSpeed = new PUPress(430, 55, resourcesManager.gPUPSpeedRegion, 4, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        clockSpeed.start(10);
                        // SPEED
                        powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 0, 1));
                        powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {

                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                // When the 10 second cooldown ends, the indicator shrinks back
                                // over another half second. isSpeed is cleared and the button
                                // unlocked only after the shrink, so the boost lasts about 10.5
                                // seconds in total.
                                powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 1, 0) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        isSpeed = false;

                                        if (powerUpPressSpeed.getCount() > 0) {
                                            hud.registerTouchArea(powerUpPressSpeed);
                                            powerUpPressSpeed.setAlpha(1f);
                                        }
                                    }
                                });
                            }
                        });
                        isSpeed = true;
                    }
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressSpeed.getCount() <= 0) {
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

        // POWER UP - DESTROY
        powerUpPressDestroy = new PUPress(670, 55, resourcesManager.gPUPDestroyRegion, 5, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                        // The destroy effect fires at once through createPUBigDestroy. The 10
                        // second modifier only controls when the button can be used again.
                        isDestroyerUsed = true;
                        createPUBigDestroy();
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);

                        powerUpPressDestroy.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                if (powerUpPressDestroy.getCount() > 0) {
                                    hud.registerTouchArea(powerUpPressDestroy);
                                    powerUpPressDestroy.setAlpha(1f);
                                }
                            }
                        });

                    }
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressDestroy.getCount() <= 0) {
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

        // POWER UP - HEALTH
        powerUpPressHealth = new PUPress(350, -100, resourcesManager.gPUPHealthRegion, 6, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // Fuel is raised to a floor of 40, never lowered. For example, 25 becomes 40
                    // and 70 stays 70.
                    if (bar.getFuelValue() < 40) {
                        bar.setFuelValue(40);
                    }
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                    }
                    hud.unregisterTouchArea(this);
                    // Fades out over half a second, then parks both the health and video buttons
                    // off-screen and hides them. The two are alternatives, so using either one
                    // removes both.
                    this.registerEntityModifier(new AlphaModifier(0.5f, 1f, 0) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            powerUpPressHealth.setPosition(350, -100);
                            powerUpPressHealth.setVisible(false);

                            powerUpPressVideo.setPosition(450, -100);
                            powerUpPressVideo.setVisible(false);
                        }
                    });


                    isUsedHeath = true;
                    // Revives the player: clears the dead flag, sets the player's tile to frame 1
                    // and calls moveX(0). isUsedHeath records that this revive has been used.
                    dead = false;
                    player.setCurrentTileIndex(1);
                    player.moveX(0);
                    hud.unregisterTouchArea(powerUpPressHealth);
                    createPUBigHealth();

                    // MISSION 17
                    int iMissonID = 17;
                    if (UserData.getInstance().getActiveMissons(0) == iMissonID || UserData.getInstance().getActiveMissons(1) == iMissonID || UserData.getInstance().getActiveMissons(2) == iMissonID) {
                        if (!UserData.getInstance().getMissions(iMissonID - 1)) {
                            UserData.getInstance().setMissions(iMissonID - 1, true);
                            missionComplete.show(iMissonID);
                        }
                    }

                }


                return true;
            }
        };
        hud.registerTouchArea(powerUpPressHealth);
        hud.attachChild(powerUpPressHealth);

        // FIRE BUTTON
        fireButton = new AnimatedSprite(745, 100, resourcesManager.gPUPFireRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Shots are accepted only on touch down and only while time is above zero. The
                // button dims to half alpha while pressed.
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && time > 0) {
                    this.setAlpha(0.5f);
                    // activeMissile picks the shot pattern. Values 1 to 3 fire the single missile
                    // with move2, move or move3. Values 4 to 6 fire two missiles in lanes 1 and 3.
                    // Values 7 and up fire all three lanes. The field is static, so every instance
                    // of this scene shares it.
                    if (activeMissile == 1) {
                        // A new shot starts only when the missile is not already active, so
                        // holding or tapping again cannot restart a missile in flight.
                        if (!fireMissile.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            // Every pattern launches from the player's x position, offset in y by
                            // half the player's height.
                            fireMissile.move2(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                    else if (activeMissile == 2) {
                        if (!fireMissile.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissile.move(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                    else if (activeMissile == 3) {
                        if (!fireMissile.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissile.move3(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                    else if (activeMissile == 4) {   // DOUBLE FIRE
                        // Both missiles must be inactive before either is fired, so the pair
                        // always launches together. Lane 2 is not checked in this mode.
                        if (!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else if (activeMissile == 5) {   // DOUBLE FIRE
                        if (!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissileTriple.move(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else if (activeMissile == 6) {   // DOUBLE FIRE
                        if (!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else if (activeMissile == 7) {  // TRIPLE FIRE
                        // All three lanes must be free before any of them fires, so the volley
                        // always launches as a set.
                        if (!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple2.move2(player.getX(), player.getY() - player.getHeight() / 2, 2);
                            fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    } else if (activeMissile == 8) {  // TRIPLE FIRE
                        if (!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissileTriple.move(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple2.move(player.getX(), player.getY() - player.getHeight() / 2, 2);
                            fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    } else {
                        if (!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()) {
                            if (!(isSoundMuted))
                                resourcesManager.fireMissileSound.play();
                            fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple2.move3(player.getX(), player.getY() - player.getHeight() / 2, 2);
                            fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }


                }

                // Full alpha comes back on release or when the finger leaves the button. This
                // check sits outside the touch-down branch so it runs for every event.
                if (pTouchEvent.isActionOutside() || pTouchEvent.isActionUp()) {
                    this.setAlpha(1f);
                }

                return true;
            }
        };
        hud.registerTouchArea(fireButton);
        hud.attachChild(fireButton);

        // POWER UP PRESS - VIDEO
        powerUpPressVideo = new AnimatedSprite(450, -100, resourcesManager.gPUPVideoRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (bar.getFuelValue() < 40) {
                        bar.setFuelValue(40);
                    }
                    // Disables this button at once so a second tap during the half-second fade
                    // cannot trigger another ad or revive.
                    hud.unregisterTouchArea(this);
                    this.registerEntityModifier(new AlphaModifier(0.5f, 1f, 0) {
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
                    // The health button is also disabled, because the video revive replaces it.
                    hud.unregisterTouchArea(powerUpPressHealth);
                    // The revive and the fuel floor are granted before this check, so they still
                    // apply when there is no connection and only a warning is shown.
                    if (isDataAvailable()) {
                        // Ad networks rotate through getVideoAd2. A value of 0 shows a Unity ad
                        // and moves to 1. A value of 1 shows a Vungle ad and moves to 2. Any other
                        // case shows an AdMob interstitial and resets to 0. If the network for the
                        // current step is not ready, the rotation falls through to AdMob and
                        // resets to 0.
                        if (UnityAds.isReady() && UserData.getInstance().getVideoAd2() == 0) {
                            UserData.getInstance().setVideoAd2(1);
                            UnityAds.show(activity);
                        } else if (vunglePub.isAdPlayable() && UserData.getInstance().getVideoAd2() == 1) {
                            UserData.getInstance().setVideoAd2(2);
                            vunglePub.playAd();
                        } else {
                            UserData.getInstance().setVideoAd2(0);
                            showAdmobInterstitial();
                        }
                    } else {
                        // The warning text follows the language flag: Turkish when isLangTr is
                        // set, English otherwise.
                        if (isLangTr) {
                            warningText(400, 430, "HATA: \u0130nternet Ba\u011flant\u0131s\u0131 Yok!");
                        } else {
                            warningText(400, 430, "ERROR: No Internet Connection!");
                        }
                    }
                    // The large health effect plays whether or not an ad was shown.
                    createPUBigHealth();
                }
                return true;
            }
        };
        hud.registerTouchArea(powerUpPressVideo);
        hud.attachChild(powerUpPressVideo);

    }

    /**
     * Each clock is attached to the HUD, so it stays fixed on screen while the scene scrolls.
     * Magnet sits at x 550, double at 610 and speed at 430, all on the row y 105.
     */
    private void createClock(){
        clockMagnet = new Clock(550, 105, resourcesManager.gClockRegion, vbom);
        hud.attachChild(clockMagnet);
        // The double and speed clocks each get a deepCopy of the clock region rather than sharing
        // the magnet clock's region object.
        clockDouble = new Clock(610, 105,resourcesManager.gClockRegion.deepCopy(), vbom);
        hud.attachChild(clockDouble);
        clockSpeed = new Clock(430, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
        hud.attachChild(clockSpeed);
    }

    /**
     * Builds the collectible power-ups. Each one starts hidden at (900, 350) and checks for
     * contact with the player every frame until it is picked up.
     */
    private void createPUCollect(){


        powerUpCollectDouble = new PUCollect(900,350,resourcesManager.gPUCDoubleRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // The collision check and every state change it causes are posted to the update
                // thread as a Runnable, so one is queued each frame while this entity is still
                // being updated.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // The pickup block must run once per spawn. Moving the item to x -100 and
                        // calling setIgnoreUpdate(true) at the end of the block stop later frames
                        // from triggering it again.
                        if(powerUpCollectDouble.getBody().collidesWith(player)){
                            // Mission 31 is checked on every non-bullet pickup. It counts as
                            // active only when it is in one of the three active slots, 0 to 2.
                            int activeMissionID = 31;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID){
                                // Mission flags are stored zero-based, so mission 31 lives at
                                // index 30. The flag is set before show() and tested first, so the
                                // banner appears only the first time the mission is met.
                                if (!UserData.getInstance().getMissions(activeMissionID-1)){
                                    UserData.getInstance().setMissions(activeMissionID-1,true);
                                    missionComplete.show(activeMissionID);
                                }
                            }
                            // This pickup also checks mission 18, stored at index 17. Both
                            // missions can complete on the same pickup.
                            int activeMissionID2 = 18;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID2||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID2||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID2){
                                if (!UserData.getInstance().getMissions(activeMissionID2-1)){
                                    UserData.getInstance().setMissions(activeMissionID2-1,true);
                                    missionComplete.show(activeMissionID2);
                                }
                            }
                            collectDoubleExplosion.exploit(powerUpCollectDouble.getX(),powerUpCollectDouble.getY());
                            powerUpCollectDouble.setVisible(false);
                            // Moving the item to x -100 takes it out of the player's reach, so a
                            // Runnable already queued finds no collision.
                            powerUpCollectDouble.setPosition(-100,powerUpCollectDouble.getY());
                            isDoubled2 = true;
                            // The AlphaModifier on the explosion serves as a 10 second timer for
                            // isDoubled2. Clearing old modifiers first means a second pickup
                            // restarts the timer. Otherwise the earlier timer would finish and
                            // reset the flag too soon.
                            collectDoubleExplosion.clearEntityModifiers();
                            collectDoubleExplosion.registerEntityModifier(new AlphaModifier(10, 0.9f, 1) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    isDoubled2 = false;
                                }
                            });
                            // Starts the on-screen countdown for the double effect.
                            clockDouble.start(15);
                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
                            powerUpCollectDouble.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        // The item starts hidden. Whatever spawns it must make it visible, position it and turn
        // updates back on, because pickup sets ignore-update.
        powerUpCollectDouble.setCullingEnabled(true);
        powerUpCollectDouble.setVisible(false);
        attachChild(powerUpCollectDouble);


        // Fuel is stored for later use instead of applied at once. Each pickup adds one to the
        // fuel button's count.
        powerUpCollectFuel = new PUCollect(900,350,resourcesManager.gPUCFuelRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpCollectFuel.getBody().collidesWith(player)){
                            int activeMissionID = 31;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID){
                                if (!UserData.getInstance().getMissions(activeMissionID-1)){
                                    UserData.getInstance().setMissions(activeMissionID-1,true);
                                    missionComplete.show(activeMissionID);
                                }
                            }
                            collectFuelExplosion.exploit(powerUpCollectFuel.getX(),powerUpCollectFuel.getY());
                            powerUpCollectFuel.setVisible(false);
                            powerUpCollectFuel.setPosition(-100,powerUpCollectFuel.getY());
                            powerUpPressFuel.setCount(powerUpPressFuel.getCount()+1);
                            // Registering the fuel button with the HUD and raising its alpha to 1
                            // makes it tappable and shows it as available.
                            hud.registerTouchArea(powerUpPressFuel);
                            powerUpPressFuel.setAlpha(1);


                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
                            // Stops further updates, so this spawn cannot be collected twice.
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

        // Magnet follows the same timer pattern as double, but for 30 seconds. The modifier length
        // and clockMagnet.start(30) agree.
        powerUpCollectMagnet = new PUCollect(900,350,resourcesManager.gPUCMagnetRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpCollectMagnet.getBody().collidesWith(player)){
                            int activeMissionID = 31;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID){
                                if (!UserData.getInstance().getMissions(activeMissionID-1)){
                                    UserData.getInstance().setMissions(activeMissionID-1,true);
                                    missionComplete.show(activeMissionID);
                                }
                            }
                            collectMagnetExplosion.exploit(powerUpCollectMagnet.getX(),powerUpCollectMagnet.getY());
                            powerUpCollectMagnet.setVisible(false);
                            powerUpCollectMagnet.setPosition(-100,powerUpCollectMagnet.getY());
                            isMagneted2 = true;
                            collectMagnetExplosion.clearEntityModifiers();
                            // When the 30 second alpha timer ends, the magnet effect is turned
                            // off.
                            collectMagnetExplosion.registerEntityModifier(new AlphaModifier(30, 0.9f, 1) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    isMagneted2 = false;
                                }
                            });
                            clockMagnet.start(30);
                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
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

        // Destroy has no timer or stored count. Its effect is created right away by
        // createPUBigDestroy().
        powerUpCollectDestroy = new PUCollect(900,350,resourcesManager.gPUCDestroyRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpCollectDestroy.getBody().collidesWith(player)){
                            int activeMissionID = 31;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID){
                                if (!UserData.getInstance().getMissions(activeMissionID-1)){
                                    UserData.getInstance().setMissions(activeMissionID-1,true);
                                    missionComplete.show(activeMissionID);
                                }
                            }
                            collectDestroyExplosion.exploit(powerUpCollectDestroy.getX(),powerUpCollectDestroy.getY());
                            powerUpCollectDestroy.setVisible(false);
                            powerUpCollectDestroy.setPosition(-100,powerUpCollectDestroy.getY());
                            createPUBigDestroy();
                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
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


        // Health is stored on the health button's count rather than applied directly, and a "+1"
        // label pops up at the player.
        powerUpCollectHealth = new PUCollect(900,350,resourcesManager.gPUCHealthRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpCollectHealth.getBody().collidesWith(player)){
                            int activeMissionID = 31;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID){
                                if (!UserData.getInstance().getMissions(activeMissionID-1)){
                                    UserData.getInstance().setMissions(activeMissionID-1,true);
                                    missionComplete.show(activeMissionID);
                                }
                            }
                            collectHealthExplosion.exploit(powerUpCollectHealth.getX(),powerUpCollectHealth.getY());
                            powerUpCollectHealth.setVisible(false);
                            powerUpCollectHealth.setPosition(-100,powerUpCollectHealth.getY());

                            // Clears any modifiers still running on the item before it is reused.
                            powerUpCollectHealth.clearEntityModifiers();
                            powerUpPressHealth.setCount(powerUpPressHealth.getCount()+1);

                            // The label grows from scale 0 to 2 over 1 second. When that ends it
                            // is set back to scale 0 and hidden, so the next pickup starts from
                            // nothing.
                            plus1Red.setPosition(player);
                            plus1Red.setVisible(true);
                            plus1Red.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1,0,2)){
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    plus1Red.setScale(0);
                                    plus1Red.setVisible(false);
                                }
                            });

                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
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

        // Speed lasts 10 seconds. clockSpeed shows the countdown, and isSpeed stays true until the
        // closing animation ends.
        powerUpCollectSpeed = new PUCollect(900,350,resourcesManager.gPUCSpeedRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpCollectSpeed.getBody().collidesWith(player)){
                            int activeMissionID = 31;
                            if (UserData.getInstance().getActiveMissons(0)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(1)==activeMissionID||
                                    UserData.getInstance().getActiveMissons(2)==activeMissionID){
                                if (!UserData.getInstance().getMissions(activeMissionID-1)){
                                    UserData.getInstance().setMissions(activeMissionID-1,true);
                                    missionComplete.show(activeMissionID);
                                }
                            }
                            collectSpeedExplosion.exploit(powerUpCollectSpeed.getX(),powerUpCollectSpeed.getY());
                            powerUpCollectSpeed.setVisible(false);
                            powerUpCollectSpeed.setPosition(-100,powerUpCollectSpeed.getY());
                            powerUpCollectSpeed.clearEntityModifiers();
                            clockSpeed.start(10);

                            // The big speed icon grows from 0 to full size over 0.5 seconds as the
                            // effect starts.
                            isSpeed = true;
                            powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f,0,1));
                            // This alpha change from 0.3 to 0.32 is barely visible. It exists to
                            // act as a 10 second timer on the speed button.
                            powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10,0.3f,0.32f){
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    // After the 10 seconds, the big icon shrinks over 0.5 seconds.
                                    // Only then does isSpeed go false, so the effect lasts about
                                    // 10.5 seconds in all.
                                    powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f,1,0){
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            isSpeed = false;

                                            // The speed button becomes tappable and fully visible
                                            // again only if stored speed pickups remain, that is,
                                            // when its count is above 0.
                                            if (powerUpPressSpeed.getCount()>0){
                                                registerTouchArea(powerUpPressSpeed);
                                                powerUpPressSpeed.setAlpha(1);
                                            }
                                        }
                                    });
                                }
                            });
                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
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

        // The bullet pickup gives no mission credit. It reuses the fuel explosion effect.
        powerUpCollectBullets = new PUCollect(900,350,resourcesManager.gPUCBulletRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpCollectBullets.getBody().collidesWith(player)){
                            collectFuelExplosion.exploit(powerUpCollectBullets.getX(),powerUpCollectBullets.getY());
                            powerUpCollectBullets.setVisible(false);
                            powerUpCollectBullets.setPosition(-100,powerUpCollectBullets.getY());

                            // Records that a bullet has ever been collected. The flag is only
                            // written when it is not already set.
                            if (!UserData.getInstance().isCollectedBullet()){
                                UserData.getInstance().setCollectedBullet(true);
                            }

                            // The item's current tile index picks the firing pattern. Each branch
                            // sets all seven flags, so the new pattern fully replaces the old one
                            // rather than adding to it. An index outside 0 to 7 leaves the flags
                            // as they were.
                            if (powerUpCollectBullets.getCurrentTileIndex()==0){
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = false;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==1){
                                //x
                                isBulletActive = false;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = true;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==2){
                                //x
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = true;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==4){
                                //down
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = true;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = true;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==5){
                                //up
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = true;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = false;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==6){
                                //up_down
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = true;
                                isBulletDownActive = true;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = true;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==3){
                                //double
                                isBulletActive = true;
                                isBulletDoubleActive = true;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = false;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex()==7){
                                //triple
                                isBulletActive = true;
                                isBulletDoubleActive = true;
                                isBulletTripleActive = true;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = false;
                            }
                            if (!isSoundMuted){
                                resourcesManager.gotItemSound.play();
                            }
                            powerUpCollectBullets.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        powerUpCollectBullets.setCullingEnabled(true);
        powerUpCollectBullets.setVisible(false);
        // Tile 0 is the plain single-shot pattern. It is set here as the default, and whatever
        // spawns the item may change it.
        powerUpCollectBullets.setCurrentTileIndex(0);
        attachChild(powerUpCollectBullets);
    }

    /**
     * Spawns one power-up at (x, y), only while the game is running, alive and not paused.
     */
    private void shootPUCollect(float x, float y) {
		if (started && !dead && timerPause != true) {
			int min = 1, max = 100;
			// nextInt(100) + 1 gives 1 to 100, and % 9 folds that into 0 to 8. For example 9 gives
			// 0 and 100 gives 1.
			randomNumberPUCollect = r.nextInt(max) + min;
			randomNumberPUCollect %= 9;

			// Until the bullet power-up has been collected once, every spawn is bullets. After
			// that, the other six kinds join the draw.
			if (UserData.getInstance().isCollectedBullet()) {

				// Each kind is a single reusable object. If it is still on screen the spawn is
				// skipped rather than restarting it mid-flight.
				if (randomNumberPUCollect == 0) {
					if (!powerUpCollectDouble.isVisible()) {
						powerUpCollectDouble.move1Line(x, y);
					}
				} else if (randomNumberPUCollect == 1) {
					if (!powerUpCollectFuel.isVisible()) {
						powerUpCollectFuel.move1Line(x, y);
					}
				} else if (randomNumberPUCollect == 2) {
					if (!powerUpCollectMagnet.isVisible()) {
						powerUpCollectMagnet.move1Line(x, y);
					}
				} else if (randomNumberPUCollect == 3) {
					if (!powerUpCollectDestroy.isVisible()) {
						powerUpCollectDestroy.move1Line(x, y);
					}
				} else if (randomNumberPUCollect == 4) {
					if (!powerUpCollectHealth.isVisible()) {
						powerUpCollectHealth.move1Line(x, y);
					}
				} else if (randomNumberPUCollect == 5) {
					if (!powerUpCollectSpeed.isVisible()) {
						powerUpCollectSpeed.move1Line(x, y);
					}
				} else {
					if (!powerUpCollectBullets.isVisible()) {
						powerUpCollectBullets.move1LineForBullet(x, y);
					}
				}
			} else {
				if (!powerUpCollectBullets.isVisible()) {
					powerUpCollectBullets.move1LineForBullet(x, y);
				}
			}
		}
	}

    /**
     * Builds two pools of type-1 coins: 25 in coin and 10 in coin3. Each coin runs its own
     * per-frame magnet, pickup and park logic.
     */
    private void createCoins() {
        // Invisible rectangle placed beside the coin counter.
        coinTextIconScaleArea = new Rectangle(780, 410, 12, 30, vbom);
        coinTextIconScaleArea.setVisible(false);
        attachChild(coinTextIconScaleArea);
        for (int i = 0; i < 25; i++) {
            final int a = i;
            coin[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
                    .deepCopy(), 1, vbom) {
                protected void onManagedUpdate(float pSecondsElapsed) {
                    // The per-frame work is queued with runOnUpdateThread, so it runs on the
                    // engine's update thread after the current update pass.
                    engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {

                            // While a magnet is active, a coin that is not yet claimed and lies
                            // between x 0 and 450 is re-aimed every frame.
                            if (isMagneted || isMagneted2) {

								if (coin[a].getIsTouchedToPlayer() != true) {
									if (coin[a].getX() < 450
											&& coin[a].getX() > 0) {
										// Old modifiers are cleared first. Otherwise each frame
										// would stack another move on the same coin.
										coin[a].clearEntityModifiers();

										// Both branches aim at the point where the line from the
										// coin through the player reaches x = -100, so the coin
										// sweeps through the player and off screen. Example: coin
										// (400, 300) and player (100, 200) give 133.3 in either
										// branch.
										if (coin[a].getY() > player.getY()) {
                                            coin[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin[a].getX(),
                                                            coin[a].getY(),
															-100,
                                                            player
                                                                    .getY() - (coin[a]
                                                                    .getY() - (player
                                                                            .getY()))
                                                                            * (player
                                                                                    .getX() + 100)
                                                                    / (coin[a].getX() - (player
                                                                    .getX())))));
										} else {
                                            coin[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin[a].getX(),
                                                            coin[a].getY(),
															-100,
                                                            coin[a]
                                                                    .getY()
                                                                    + ((player
                                                                            .getY()) - coin[a]
                                                                            .getY())
                                                                    * (coin[a].getX() + 100)
                                                                    / (coin[a].getX() - player
                                                                            .getX()))));
										}
									}
								}
							}
                            // Visibility is checked so a coin that was already collected, and
                            // hidden, cannot be counted again.
                            if (player.collidesWith(coin[a]) && !dead
                                    && coin[a].isVisible()) {
								// Marks the coin as claimed so the magnet stops re-aiming it.
								coin[a].setIsTouchedToPlayer(true);
                                // Either doubler flag makes each coin worth 2 instead of 1.
                                if (isDoubled || isDoubled2) {
									coinCount = coinCount + 2;
								} else {
									coinCount++;
								}
								coinText.setText(coinCount + "");
                                // Re-centres the counter text on x = 765 after its width changes.
                                coinText.setPosition(765 - coinText.getWidth()
										/ 2, 409);
                                coin[a].clearEntityModifiers();
                                coin[a].setVisible(false);
                                createCoinExp(coin[a]);

                                // Parking at x = -25 meets the <= -25 check below, so the coin
                                // stops updating from the next frame.
                                coin[a].setPosition(-25, 440);
                                coin[a].stopAnimation();


                                if (!isSoundMuted && canBeginGame == true) {
                                    // Stopping before play restarts the sound, so quick pickups
                                    // each get an audible hit.
                                    resourcesManager.starCollectSound.stop();
                                    resourcesManager.starCollectSound.play();
								}
							}
                            // A coin past x = 800 has been placed back on the right. Its claim
                            // flag is cleared so it can be collected and magnetised again.
                            if (coin[a].getX() > 800) {
                                coin[a].setIsTouchedToPlayer(false);
							}
                            // Off-screen coins stop updating and animating. Whatever puts a coin
                            // back into play must re-enable updates, or none of this logic runs
                            // for it.
                            if (coin[a].getX() <= -25) {

                                coin[a].setIgnoreUpdate(true);

                                coin[a].stopAnimation();
							}

						}
					});
                    // The super call runs every frame, so modifiers and animation still advance
                    // while the queued logic waits.
                    super.onManagedUpdate(pSecondsElapsed);
				}

			};
            coin[i].setCullingEnabled(true);
            attachChild(coin[i]);
		}

        // The coin3 pool repeats the coin logic exactly. Keep both pools in step when changing
        // either one.
        for (int i = 0; i < 10; i++) {
            final int a = i;
            coin3[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
                    .deepCopy(), 1, vbom) {
                protected void onManagedUpdate(float pSecondsElapsed) {
                    engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {

                            if (isMagneted || isMagneted2) {

								if (coin3[a].getIsTouchedToPlayer() != true) {
									if (coin3[a].getX() < 450
											&& coin3[a].getX() > 0) {
										coin3[a].clearEntityModifiers();

										if (coin3[a].getY() > player.getY()) {
                                            coin3[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin3[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin3[a].getX(),
                                                            coin3[a].getY(),
															-100,
                                                            player
                                                                    .getY() - (coin3[a]
                                                                    .getY() - (player
                                                                            .getY()))
                                                                            * (player
                                                                                    .getX() + 100)
                                                                    / (coin3[a].getX() - (player
                                                                    .getX())))));
										} else {
                                            coin3[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin3[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin3[a].getX(),
                                                            coin3[a].getY(),
															-100,
                                                            coin3[a]
                                                                    .getY()
                                                                    + ((player
                                                                            .getY()) - coin3[a]
                                                                            .getY())
                                                                    * (coin3[a].getX() + 100)
                                                                    / (coin3[a].getX() - player
                                                                            .getX()))));
										}
									}
								}
							}
                            // Same pickup rules as coin: claim the coin, add 1 or 2, hide it, play
                            // the burst, then park it.
                            if (player.collidesWith(coin3[a]) && !dead
                                    && coin3[a].isVisible()) {
								coin3[a].setIsTouchedToPlayer(true);
                                if (isDoubled || isDoubled2) {
									coinCount = coinCount + 2;
								} else {
									coinCount++;
								}
								coinText.setText(coinCount + "");
                                coinText.setPosition(765 - coinText.getWidth()
										/ 2, 409);
                                coin3[a].clearEntityModifiers();
                                coin3[a].setVisible(false);
                                createCoinExp(coin3[a]);

                                coin3[a].setPosition(-25, 440);
                                coin3[a].stopAnimation();


                                if (!isSoundMuted && canBeginGame == true) {
                                    resourcesManager.starCollectSound.stop();
                                    resourcesManager.starCollectSound.play();
								}

							}
                            // Clears the claim once the coin has been placed back past x = 800.
                            if (coin3[a].getX() > 800) {
                                coin3[a].setIsTouchedToPlayer(false);
							}
                            if (coin3[a].getX() <= -25) {

                                coin3[a].setIgnoreUpdate(true);

                                coin3[a].stopAnimation();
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

    /**
     * Two burst sprites take turns. The second is used only while the first is still visible, so
     * at most two bursts show at once.
     */
    private void createCoinExp(final Sprite r) {
        if (!starExplosion.isVisible()) {
            starExplosion.clearEntityModifiers();
            starExplosion.animate(100, false);
            // The burst drifts left to x = -175 at the rate of a full 1150 px span per
            // enemiesTime. Example: a pickup at x = 400 travels 575 px and takes half of
            // enemiesTime.
            starExplosion.registerEntityModifier(new MoveModifier(enemiesTime
                    * (r.getX() + 175) / 1150, r.getX(), r.getY(), -175, r.getY()));
        } else {
            starExplosion2.clearEntityModifiers();
            starExplosion2.animate(100, false);
            starExplosion2
                    .registerEntityModifier(new MoveModifier(enemiesTime
                            * (r.getX() + 175) / 1150, r.getX(), r.getY(), -175,
							r.getY()));
		}
	}

    /**
     * Both burst sprites start off screen at (-200, -200).
     */
    private void createCoinExpInitiliaze() {
        starExplosion = new AnimatedSprite(-200, -200,
                resourcesManager.gCoinExplosionRegion, vbom);
        starExplosion.setCullingEnabled(true);
        attachChild(starExplosion);
        // The second sprite uses a copied region, so its animation frames run independently of the
        // first.
        starExplosion2 = new AnimatedSprite(-200, -200,
                resourcesManager.gCoinExplosionRegion.deepCopy(), vbom);
        starExplosion2.setCullingEnabled(true);
        attachChild(starExplosion2);
	}

    /**
     * Pool of 40 type-2 coins for enemy-ship drops. They start hidden, so they cannot be collected
     * until something shows them.
     */
    private void createCoinsWhenEnemyShipExploit() {
        for (int i = 0; i < 40; i++) {
            final int a = i;
            coin2[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
                    .deepCopy(), 2, vbom) {
                protected void onManagedUpdate(float pSecondsElapsed) {
                    engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {

                            // The magnet rules are the same as for coin: re-aim coins between x 0
                            // and 450 toward the line through the player.
                            if (isMagneted || isMagneted2) {

								if (coin2[a].getIsTouchedToPlayer() != true) {
									if (coin2[a].getX() < 450
											&& coin2[a].getX() > 0) {
										coin2[a].clearEntityModifiers();

										if (coin2[a].getY() > player.getY()) {
                                            coin2[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin2[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin2[a].getX(),
                                                            coin2[a].getY(),
															-100,
                                                            player
                                                                    .getY() - (coin2[a]
                                                                    .getY() - (player
                                                                            .getY()))
                                                                            * (player
                                                                                    .getX() + 100)
                                                                    / (coin2[a].getX() - (player
                                                                    .getX())))));
										} else {
                                            coin2[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin2[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin2[a].getX(),
                                                            coin2[a].getY(),
															-100,
                                                            coin2[a]
                                                                    .getY()
                                                                    + ((player
                                                                            .getY()) - coin2[a]
                                                                            .getY())
                                                                    * (coin2[a].getX() + 100)
                                                                    / (coin2[a].getX() - player
                                                                            .getX()))));
										}
									}
								}

							}
                            // Pickup matches coin, except the animation is not stopped here.
                            if (player.collidesWith(coin2[a]) && !dead
                                    && coin2[a].isVisible()) {
								coin2[a].setIsTouchedToPlayer(true);
                                if (isDoubled || isDoubled2) {
									coinCount = coinCount + 2;
								} else {
									coinCount++;
								}
								coinText.setText(coinCount + "");
                                coinText.setPosition(765 - coinText.getWidth()
										/ 2, 409);
                                coin2[a].clearEntityModifiers();
                                coin2[a].setVisible(false);
                                createCoinExp(coin2[a]);

                                // Parking at x = -25 meets the <= -25 check below, so the coin
                                // stops updating from the next frame.
                                coin2[a].setPosition(-25, 440);

                                if (!isSoundMuted && canBeginGame == true) {
                                    resourcesManager.starCollectSound.stop();
                                    resourcesManager.starCollectSound.play();
								}

							}
                            // Clears the claim once the coin has been placed back past x = 800.
                            if (coin2[a].getX() > 800) {
                                coin2[a].setIsTouchedToPlayer(false);
							}
                            // Only updates are stopped here. Animation is left as it is.
                            if (coin2[a].getX() <= -25) {

                                coin2[a].setIgnoreUpdate(true);

							}

						}
					});
                    super.onManagedUpdate(pSecondsElapsed);
				}

			};
            coin2[i].setCullingEnabled(true);
            // Drop coins stay hidden until they are spawned.
            coin2[i].setVisible(false);
            attachChild(coin2[i]);
		}

	}

    /**
     * A second pool of 40 type-2 drop coins with the same logic as coin2, so two sets of drops can
     * be on screen at once.
     */
    private void createCoinsWhenEnemyShipExploit2() {
        for (int i = 0; i < 40; i++) {
            final int a = i;
            coin4[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
                    .deepCopy(), 2, vbom) {
                protected void onManagedUpdate(float pSecondsElapsed) {
                    engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {

                            // The magnet rules are the same as for coin2.
                            if (isMagneted || isMagneted2) {

								if (coin4[a].getIsTouchedToPlayer() != true) {
									if (coin4[a].getX() < 450
											&& coin4[a].getX() > 0) {
										coin4[a].clearEntityModifiers();

										if (coin4[a].getY() > player.getY()) {
                                            coin4[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin4[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin4[a].getX(),
                                                            coin4[a].getY(),
															-100,
                                                            player
                                                                    .getY() - (coin4[a]
                                                                    .getY() - (player
                                                                            .getY()))
                                                                            * (player
                                                                                    .getX() + 100)
                                                                    / (coin4[a].getX() - (player
                                                                    .getX())))));
										} else {
                                            coin4[a].registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
                                                            (coin4[a].getX() - player.getX())
															/ 1000 + 0.5f,
                                                            coin4[a].getX(),
                                                            coin4[a].getY(),
															-100,
                                                            coin4[a]
                                                                    .getY()
                                                                    + ((player
                                                                            .getY()) - coin4[a]
                                                                            .getY())
                                                                    * (coin4[a].getX() + 100)
                                                                    / (coin4[a].getX() - player
                                                                            .getX()))));
										}
									}
								}
							}
                            // Pickup matches coin2: claim the coin, add 1 or 2, hide it, play the
                            // burst, then park it.
                            if (player.collidesWith(coin4[a]) && !dead
                                    && coin4[a].isVisible()) {
								coin4[a].setIsTouchedToPlayer(true);
                                if (isDoubled || isDoubled2) {
									coinCount = coinCount + 2;
								} else {
									coinCount++;
								}
								coinText.setText(coinCount + "");
                                coinText.setPosition(765 - coinText.getWidth()
										/ 2, 409);
                                coin4[a].clearEntityModifiers();
                                coin4[a].setVisible(false);
                                createCoinExp(coin4[a]);

                                // Parking at x = -25 meets the <= -25 check below, so the coin
                                // stops updating from the next frame.
                                coin4[a].setPosition(-25, 440);

                                if (!isSoundMuted && canBeginGame == true) {
                                    resourcesManager.starCollectSound.stop();
                                    resourcesManager.starCollectSound.play();
								}

							}
                            // Clears the claim once the coin has been placed back past x = 800.
                            if (coin4[a].getX() > 800) {
                                coin4[a].setIsTouchedToPlayer(false);
							}
                            // Only updates are stopped here. Animation is left as it is.
                            if (coin4[a].getX() <= -25) {

                                coin4[a].setIgnoreUpdate(true);

							}

						}
					});
                    super.onManagedUpdate(pSecondsElapsed);
				}

			};
            coin4[i].setCullingEnabled(true);
            // These coins stay hidden until they are spawned.
            coin4[i].setVisible(false);
            attachChild(coin4[i]);
		}

	}

    /**
     * Ends the current run: every power-up flag, weapon, enemy, coin and scrolling layer is reset
     * or parked, then the two-stage white flash decides between offering a revive and calling
     * transitionsOut(). The flash callbacks run later, so state that changes before they fire
     * (dead, deadFirst) governs the outcome.
     */
    public void die() {
        isMagneted = false;
        isMagneted2 = false;
        isDoubled = false;
        isDoubled2 = false;
        playerUpSpeed = 2f;
        // Gravity is restored to -12 and playerUpSpeed to 2 so a speed power-up active at death
        // does not carry into a revive.
        physicsWorld.setGravity(new Vector2(0f, -12));
        fuelLow.setVisible(false);
        wallDown.setIgnoreUpdate(true);
        pist.setVisible(false);
        isBulletActive = true;
        isBulletUpActive = false;
        isBulletDownActive = false;
        isBulletUpCrossActive = false;
        isBulletDownCrossActive = false;
        missile.clearEntityModifiers();
        missile2.clearEntityModifiers();
        missile3.clearEntityModifiers();
        missile.setVisible(false);
        missile2.setVisible(false);
        missile3.setVisible(false);
        gun.clearEntityModifiers();
        gun2.clearEntityModifiers();
        gun3.clearEntityModifiers();
        redWall.clearEntityModifiers();
        redWallUp.clearEntityModifiers();
        gun.setPosition(-175, gun.getY());
        gun2.setPosition(-175, gun2.getY());
        gun3.setPosition(-175, gun3.getY());
        missile.setPosition(-175, missile.getY());
        missile2.setPosition(-175, missile2.getY());
        missile3.setPosition(-175, missile3.getY());
        redWall.setPosition(-175, redWall.getY());
        redWallUp.setPosition(-175, redWallUp.getY());
        // Enemy ships, guns and the red walls are hidden only after more than 55 time units; in
        // earlier deaths they are only pulled back to x=-175 and stay visible.
        if (time > 55) {
            gun.setVisible(false);
            gun2.setVisible(false);
            gun3.setVisible(false);
            enemyShip.clearEntityModifiers();
            enemyShip.setVisible(false);
            enemyShip.setPosition(-175, -100);
            enemyShipClone.clearEntityModifiers();
            enemyShipClone.setVisible(false);
            enemyShipClone.setPosition(-175, -100);
            enemyShip2.clearEntityModifiers();
            enemyShip2.setVisible(false);
            enemyShip2.setPosition(-175, -100);
            enemyShip3.clearEntityModifiers();
            enemyShip3.setVisible(false);
            enemyShip3.setPosition(-175, -100);
            enemyShip4.clearEntityModifiers();
            enemyShip4.setVisible(false);
            enemyShip4.setPosition(-175, -100);
            enemyShipUFO.clearEntityModifiers();
            enemyShipUFO.setVisible(false);
            enemyShipUFO.setPosition(-175, -100);
            enemyShipUFO2.clearEntityModifiers();
            enemyShipUFO2.setVisible(false);
            enemyShipUFO2.setPosition(-175, -100);
            enemyShipUFO3.clearEntityModifiers();
            enemyShipUFO3.setVisible(false);
            enemyShipUFO3.setPosition(-175, -100);
            enemyShipUFO4.clearEntityModifiers();
            enemyShipUFO4.setVisible(false);
            enemyShipUFO4.setPosition(-175, -100);
            enemyShipUFO5.clearEntityModifiers();
            enemyShipUFO5.setVisible(false);
            enemyShipUFO5.setPosition(-175, -100);
            redWall.setVisible(false);
            redWallUp.setVisible(false);
            // The fixed bound of 10 assumes enemyShips holds at least 10 entries, or this throws.
            for (int i = 0; i < 10; i++) {
                enemyShips[i].clearEntityModifiers();
                enemyShips[i].setVisible(false);
                enemyShips[i].setPosition(-175, -100);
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
        alien.setPosition(-175, 100);
        alien2.setPosition(-175, 100);
        alien3.setPosition(-175, 100);
        alien4.setPosition(-175, 100);
        alien5.setPosition(-175, 100);
        alien6.setPosition(-175, 100);
        alien7.setPosition(-175, 100);
        alien8.setPosition(-175, 100);
        // The fire button loses its touch area as well as its visibility so that no shot can be
        // fired while dead.
        hud.unregisterTouchArea(fireButton);
        fireButton.setVisible(false);
        clockMagnet.setVisible(false);
        clockDouble.setVisible(false);
        clockSpeed.setVisible(false);
        // dead stays true until something else clears it; the revive callbacks read it to decide
        // whether to leave the scene.
        dead = true;
        timerPause = true;
        player.stopAnimation(2);
        player.die();
        // The flash fades in over 0.2s, then fades out over 0.6s, so the revive offer or scene
        // exit comes about 0.8s after death.
        dieRectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.2f, Color.TRANSPARENT, Color.WHITE), new AlphaModifier(0.2f, 0, 1)) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                dieRectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.6f, Color.WHITE, Color.TRANSPARENT), new AlphaModifier(0.6f, 1, 0)) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        // On the first death, offer the revive buttons before leaving the scene
                        if (!deadFirst) {
                            // Set before the buttons appear so a second death skips the revive
                            // offer and leaves the scene as soon as the flash ends.
                            deadFirst = true;
                            // The health revive button only appears while
                            // powerUpPressHealth.getCount() is above zero; with a count of zero
                            // just the video button is offered.
                            if (powerUpPressHealth.getCount() > 0) {
                                powerUpPressHealth.setVisible(true);
                                registerTouchArea(powerUpPressHealth);
                                powerUpPressHealth.setAlpha(1);
                                // The button drops from y=-100 to 225 in 0.5s and then holds for
                                // 3s; the AlphaModifier from 0.9 to 1 acts as the hold timer.
                                // After that it slides back up and the exit check runs.
                                powerUpPressHealth.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.5f, 350, -100, 350, 225),
                                        new AlphaModifier(3f, 0.9f, 1f)) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        powerUpPressHealth.registerEntityModifier(new MoveModifier(0.5f, 350, 225, 350, -100) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem) {
                                                // The dead check matters because a revive may have
                                                // happened while the button was on screen;
                                                // transitionsOut() runs only if the player is still
                                                // dead when the button finishes sliding away. With
                                                // both buttons shown, each slide-out callback
                                                // reaches this check on its own.
                                                if (dead)
                                                    transitionsOut();
                                            }
                                        });
                                    }
                                });
                            }
                            powerUpPressVideo.setVisible(true);
                            registerTouchArea(powerUpPressVideo);
                            powerUpPressVideo.setAlpha(1);
                            // The same timing as the health button, at x=450 instead of 350, so
                            // the two sit side by side.
                            powerUpPressVideo.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.5f, 450, -100, 450, 225),
                                    new AlphaModifier(3f, 0.9f, 1f)) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    powerUpPressVideo.registerEntityModifier(new MoveModifier(0.5f, 450, 225, 450, -100) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            if (dead)
                                                transitionsOut();
                                        }
                                    });
                                }
                            });
                        } else if (dead)
                            transitionsOut();
                    }
                });
            }
        });
        gun.setIgnoreUpdate(true);
        gun2.setIgnoreUpdate(true);
        gun3.setIgnoreUpdate(true);
        redWall.setIgnoreUpdate(true);
        redWallUp.setIgnoreUpdate(true);
        // The bounds of 25 and 10 assume coin and coin3 have at least that many entries. Coins are
        // parked at (-25, 440) so none remain in play during the death sequence.
        int i = 0;
        while (i < 25) {
            coin[i].clearEntityModifiers();
            coin[i].setPosition(-25f, 440f);
            coin[i].stopAnimation();
            i++;
        }
        i = 0;
        while (i < 10) {
            coin3[i].clearEntityModifiers();
            coin3[i].setPosition(-25f, 440f);
            coin3[i].stopAnimation();
            i++;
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
        coinTextIcon.setScale(1);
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
        i = 0;
        while (i < 25) {
            coin[i].setVisible(false);
            i++;
        }
        i = 0;
        while (i < 10) {
            coin3[i].setVisible(false);
            i++;
        }
        powerUpBigSpeed.setVisible(false);
        isSpeed = false;
        resourcesManager.heliSound.stop();
        resourcesManager.warningLaserSound.stop();
        resourcesManager.missileSound.stop();
        // Only the death sound respects the mute flag; the looping heli, laser and missile sounds
        // are always stopped.
        if(!isSoundMuted) {
            resourcesManager.deadSound.play();
        }
        // Each mission block pairs a mission id with the flag index one below it, for example id 6
        // with flag 5. The block fires only when that id sits in one of the three active slots,
        // the threshold is reached and the flag is still unset. Setting the flag first keeps a
        // later death from showing the same mission again.
        int activeMissionId = 6;
        // Coin missions 6, 11, 23 and 27 need 100, 350, 500 and 700 coins collected in this run.
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && coinCount >= 100 && !UserData.getInstance().getMissions(5)) {
            UserData.getInstance().setMissions(5, true);
            // Several missions can complete in one death; show() is called once for each of them
            // in the order checked here.
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 11;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && coinCount >= 350 && !UserData.getInstance().getMissions(10)) {
            UserData.getInstance().setMissions(10, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 23;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && coinCount >= 500 && !UserData.getInstance().getMissions(22)) {
            UserData.getInstance().setMissions(22, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 27;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && coinCount >= 700 && !UserData.getInstance().getMissions(26)) {
            UserData.getInstance().setMissions(26, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 3;
        // Alien-ship missions 3, 33, 35, 37 and 39 need 15, 40, 75, 100 and 125 destroyed ships.
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && destroyedAlienShipCount >= 15 && !UserData.getInstance().getMissions(2)) {
            UserData.getInstance().setMissions(2, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 33;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && destroyedAlienShipCount >= 40 && !UserData.getInstance().getMissions(32)) {
            UserData.getInstance().setMissions(32, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 35;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && destroyedAlienShipCount >= 75 && !UserData.getInstance().getMissions(34)) {
            UserData.getInstance().setMissions(34, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 37;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && destroyedAlienShipCount >= 100 && !UserData.getInstance().getMissions(36)) {
            UserData.getInstance().setMissions(36, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 39;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && destroyedAlienShipCount >= 125 && !UserData.getInstance().getMissions(38)) {
            UserData.getInstance().setMissions(38, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 12;
        // Alien-kill missions 12, 34, 36 and 38 need 15, 30, 45 and 60 kills.
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && killedAliensCount >= 15 && !UserData.getInstance().getMissions(11)) {
            UserData.getInstance().setMissions(11, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 34;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && killedAliensCount >= 30 && !UserData.getInstance().getMissions(33)) {
            UserData.getInstance().setMissions(33, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 36;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && killedAliensCount >= 45 && !UserData.getInstance().getMissions(35)) {
            UserData.getInstance().setMissions(35, true);
            missionComplete.show(activeMissionId);
        }
        activeMissionId = 38;
        if ((UserData.getInstance().getActiveMissons(0) == activeMissionId
                || UserData.getInstance().getActiveMissons(1) == activeMissionId
                || UserData.getInstance().getActiveMissons(2) == activeMissionId)
                && killedAliensCount >= 60 && !UserData.getInstance().getMissions(37)) {
            UserData.getInstance().setMissions(37, true);
            missionComplete.show(activeMissionId);
        }
    }

	/**
	 * This is a game scene that handles scene touches. It keeps the sprites for the layered scrolling
	 * background, the clouds, the coins, the guns and missiles, the red walls and the power-up
	 * buttons.
	 */
    /**
     * Brings the player back after death. It clears the dead and paused state, restores health,
     * shows the HUD and obstacles again, and lets them update. It also resumes every background
     * layer from its current x instead of snapping it back to its start.
     */
    public void rise()
    {
        rised=true;
        dead = false;

        timerPause=false;
        // Stores the time of the revival so later code can measure time from this point.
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

        redWall.setVisible(true);
        redWallUp.setVisible(true);

        powerUpPressDestroy.setVisible(true);

        powerUpPressFuel.setVisible(true);

        powerUpPressMagnet.setVisible(true);

        powerUpPressDouble.setVisible(true);

        powerUpPressSpeed.setVisible(true);

        // Registering the touch areas again lets the power-up buttons and the fire button receive
        // touches.
        hud.registerTouchArea(powerUpPressDestroy);
        hud.registerTouchArea(powerUpPressFuel);
        hud.registerTouchArea(powerUpPressMagnet);
        hud.registerTouchArea(powerUpPressDouble);
        hud.registerTouchArea(powerUpPressSpeed);
        hud.registerTouchArea(fireButton);

        fireButton.setVisible(true);

        // Updates are turned back on for the guns and red walls so they move again. The missiles
        // are only made visible here.
        gun.setIgnoreUpdate(false);
        gun2.setIgnoreUpdate(false);
        gun3.setIgnoreUpdate(false);

        redWall.setIgnoreUpdate(false);
        redWallUp.setIgnoreUpdate(false);
        // The helicopter sound only plays when sound is not muted.
        if(!isSoundMuted)
            resourcesManager.heliSound.play();

        // Finish the current pass at the loop's speed, then restart the endless scroll
        float gt= (grass.getX()+496)*6/1974;
        grass.clearEntityModifiers();
        // The remaining time keeps the loop's speed of 1974 px per 6 s. For example, x = 491
        // leaves 987 px, so 987 * 6 / 1974 = 3 s. When this pass ends, the endless loop restarts
        // from 1478.
        grass.registerEntityModifier(new MoveXModifier(gt, grass.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this. grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6,1478, -496)));
            }
        });

        float g2t= (grass2.getX()+496)*6/1974;
        grass2.clearEntityModifiers();
        grass2.registerEntityModifier(new MoveXModifier(g2t, grass2.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6,1478, -496)));
            }
        });

        // Mountains use the same catch-up rule at the slower rate of 1974 px per 70 s. For
        // example, x = 491 gives 987 * 70 / 1974 = 35 s before the 70 s loop takes over.
        float gtM= (mountain.getX()+496)*70/1974;
        mountain.clearEntityModifiers();
        mountain.registerEntityModifier(new MoveXModifier(gtM, mountain.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70,1478, -496)));
            }
        });

        float g2tM= (mountain2.getX()+496)*70/1974;
        mountain2.clearEntityModifiers();
        mountain2.registerEntityModifier(new MoveXModifier(g2tM, mountain2.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70,1478, -496)));
            }
        });

        // Front mountains take 40 s per 1974 px. This sits between the mountains and the grass, so
        // the layers keep their parallax order.
        float gtFM= (frontMountain.getX()+496)*40/1974;
        frontMountain.clearEntityModifiers();
        frontMountain.registerEntityModifier(new MoveXModifier(gtFM, frontMountain.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40,1478, -496)));
            }
        });
        float g2tFM= (frontMountain2.getX()+496)*40/1974;
        frontMountain2.clearEntityModifiers();
        frontMountain2.registerEntityModifier(new MoveXModifier(g2tFM, frontMountain2.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40,1478, -496)));
            }
        });

        // The nearest mountain layer takes 25 s per 1974 px.
        float gtFFM= (frontFrontMountain.getX()+496)*25/1974;
        frontFrontMountain.clearEntityModifiers();
        frontFrontMountain.registerEntityModifier(new MoveXModifier(gtFFM, frontFrontMountain.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25,1478, -496)));
            }
        });
        float g2tFFM= (frontFrontMountain2.getX()+496)*25/1974;
        frontFrontMountain2.clearEntityModifiers();
        frontFrontMountain2.registerEntityModifier(new MoveXModifier(g2tFFM, frontFrontMountain2.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25,1478, -496)));
            }
        });

        // The sign is only restarted when it has not already reached -496. It uses the grass rate
        // so it moves with the ground. It gets no loop, so it stops once it leaves the screen.
        if(sign.getX()!=-496) {
            float g2tSign = (sign.getX() + 496) * 6 / 1974;
            sign.clearEntityModifiers();
            sign.registerEntityModifier(new MoveXModifier(g2tSign, sign.getX(), -496));
        }





        // Each cloud finishes a single pass to -100 at its own rate of 1100 px per N seconds, with
        // N rising from 30 to 100 across the eight clouds. For example, x = 450 gives 550 * 30 /
        // 1100 = 15 s. No loop follows.
        float ct= (cloud.getX()+100)*30/1100;
        cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));
        float c2t= (cloud2.getX()+100)*40/1100;
        cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));
        float c3t= (cloud3.getX()+100)*50/1100;
        cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));
        float c4t= (cloud4.getX()+100)*60/1100;
        cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));
        float c5t= (cloud5.getX()+100)*70/1100;
        cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));
        float c6t= (cloud6.getX()+100)*80/1100;
        cloud6.registerEntityModifier(new MoveXModifier(c6t, cloud6.getX(), -100));
        float c7t= (cloud7.getX()+100)*90/1100;
        cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));
        float c8t= (cloud8.getX()+100)*100/1100;
        cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));


        // The bounds are fixed at 25 and 10, so coin must hold at least 25 entries and coin3 at
        // least 10. Each coin keeps its y and is moved to x = -25.
        for(int i=0; i<25; i++) {
            coin[i].setVisible(true);
            coin[i].setPosition(-25, coin[i].getY());
        }
        for(int i=0; i<10; i++) {
            coin3[i].setVisible(true);
            coin3[i].setPosition(-25, coin3[i].getY());
        }

        // Obstacles are moved to x = -175 with their y kept, so the revived player does not start
        // next to a hazard that was already on screen.
        gun.setPosition(-175, gun.getY());
        gun2.setPosition(-175, gun2.getY());
        gun3.setPosition(-175, gun3.getY());

        redWall.setPosition(-175, redWall.getY());
        redWallUp.setPosition(-175, redWallUp.getY());





    }

    // Timed events: alien launches, fuel drain, day/night colour fades and mission checks.
    private void initializeTasks(int time) {
        // Each alien is launched at a single tick, 20 ticks apart from 5 to 145, so move() runs at
        // most once per alien if time rises by one per call and is never repeated.
        if (time == 5) {
            alien.move();
        }

        if (time == 25) {
            alien2.move();
        }
        if (time == 45) {
            alien3.move();
        }

        if (time == 65) {
            alien4.move();
        }
        if (time == 85) {
            alien5.move();
        }
        if (time == 105) {
            alien6.move();
        }
        if (time == 125) {
            alien7.move();
        }
        if (time == 145) {
            alien8.move();
        }

        // Tick 0 also passes this test, so one unit of fuel is taken on the very first call; after
        // that one unit goes every 50 ticks, for example 10 units by tick 450.
        if (time % 50 == 0 && !dead) {
            bar.setFuelValue(bar.getFuelValue() - 1);
        }
        // out of fuel
        if (bar.getFuelValue() <= 0) {
            // This runs on every call while fuel is at or below zero, not once, so the push
            // repeats each tick.
            player.moveX(2);
        }

        // fade to night
        if (time == randomNumberNight || time == randomNumberNight + 800) {

            // The two backdrops cross-fade over 2.5 seconds: back goes from fully opaque to clear
            // while back2 goes from clear to opaque, and the grass dims to 0.7 alpha.
            back.registerEntityModifier(new AlphaModifier(2.5f, 1, 0));
            back2.registerEntityModifier(new AlphaModifier(2.5f, 0, 1));
            grass.registerEntityModifier(new AlphaModifier(2.5f, 1, 0.7f));
            grass2.registerEntityModifier(new AlphaModifier(2.5f, 1, 0.7f));

            //first layer mountains
            if (randomNumberConcept == 1) {
                // ColorModifier takes (duration, fromR, toR, fromG, toG, fromB, toB); every
                // palette fades each channel to 0.278, which gives all concepts the same grey
                // night colour.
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

            //second layer mountains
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

            //third layer mountains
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

        // fade back to day
        if (time == randomNumberNight + randomNumberNightTime || time == randomNumberNight + randomNumberNightTime + 800) {
            // These are the exact reverse of the dusk fades; if a dusk start or end value changes,
            // the matching value here must change too or the scene will not come back to its day
            // look.
            back.registerEntityModifier(new AlphaModifier(2.5f, 0, 1));
            back2.registerEntityModifier(new AlphaModifier(2.5f, 1, 0));
            grass.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1));
            grass2.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1));

            //first layer mountains
            if (randomNumberConcept == 1) {
                // The from and to values are swapped compared with the dusk block, fading from the
                // grey 0.278 back to the concept's own colour.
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

            //second layer mountains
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

            //third layer mountains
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

        //Make Mission Complete
        // mission checks are spread over the values of time % 5
        if (time % 5 == 0) {

            int temp = 1;
            // A mission is checked only when its id fills one of the three active slots (0 to 2)
            // in UserData.
            if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                // Missions are stored zero-based, so mission id temp is kept at index temp - 1;
                // the getMissions check stops it from being marked or shown again.
                if (time >= 200 && !UserData.getInstance().getMissions(temp - 1)) {
                    // The flag is set before show() runs, so even if the popup fails the mission
                    // counts as done.
                    UserData.getInstance().setMissions(temp - 1, true);
                    missionComplete.show(temp);
                }
            }

            temp = 5;
            if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                if (time >= 350 && !UserData.getInstance().getMissions(temp - 1)) {
                    UserData.getInstance().setMissions(temp - 1, true);
                    missionComplete.show(temp);
                }
            }
        } else if (time % 5 == 1) {
            int temp = 25;
            if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                if (time >= 1500 && !UserData.getInstance().getMissions(temp - 1)) {
                    UserData.getInstance().setMissions(temp - 1, true);
                    missionComplete.show(temp);
                }
            }

            temp = 29;
            if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                if (time >= 4000 && !UserData.getInstance().getMissions(temp - 1)) {
                    UserData.getInstance().setMissions(temp - 1, true);
                    missionComplete.show(temp);
                }
            }
        } else if (time % 5 == 2) {

            int temp = 10;
            if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                if (time >= 750 && !UserData.getInstance().getMissions(temp - 1)) {
                    UserData.getInstance().setMissions(temp - 1, true);
                    missionComplete.show(temp);
                }
            }

            temp = 30;
            if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                if (time >= 3500 && !UserData.getInstance().getMissions(temp - 1)) {
                    UserData.getInstance().setMissions(temp - 1, true);
                    missionComplete.show(temp);
                }
            }
        } else if (time % 5 == 3) {
            // Mission 22 needs 500 ticks without the destroyer; once isDestroyerUsed is true it
            // cannot finish this run.
            if (!isDestroyerUsed) {
                int temp = 22;
                if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                    if (time >= 500 && !UserData.getInstance().getMissions(temp - 1)) {
                        UserData.getInstance().setMissions(temp - 1, true);
                        missionComplete.show(temp);
                    }
                }
            }
            // Mission 14 (1300 ticks) and mission 19 (1800 ticks) both need health to stay unused,
            // each checked on its own residue.
            if (!isUsedHeath) {

                int temp = 14;
                if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                    if (time >= 1300 && !UserData.getInstance().getMissions(temp - 1)) {
                        UserData.getInstance().setMissions(temp - 1, true);
                        missionComplete.show(temp);
                    }
                }
            }
        } else {
            // This branch covers the remainder 4, and also any negative time, because Java's %
            // keeps the sign of the dividend.
            if (!isUsedHeath) {
                int temp = 19;
                if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                    if (time >= 1800 && !UserData.getInstance().getMissions(temp - 1)) {
                        UserData.getInstance().setMissions(temp - 1, true);
                        missionComplete.show(temp);
                    }
                }
            }
        }
    }

	// Places the coins in a randomly chosen pattern and sends each coin along a movement path.
	/**
	 * Lays out one coin pattern per call. It does nothing unless the coin timer is active, the run
	 * has started, the player is not dead and the timer is not paused. It reuses the shared coin
	 * array, so coin must hold at least 25 entries.
	 */
	private void initializeCoins() {
		if (timerCoinActive) {
			if (started) {
				if (!dead) {
					if (!timerPause) {
						// nextInt(1) always returns 0, so randomNumberCoin is always 1 and only
						// the first pattern below ever runs.
						randomNumberCoin = r.nextInt((1 - 1) + 1) + 1;
								
						if (randomNumberCoin == 1) {
				    		// Base height in 200..425 inclusive. The loop then lowers it by 35
				    		// before each row of five, so a base of 300 gives rows at 265, 230,
				    		// 195, 160 and 125.
				    		randomNumberCoinY = r.nextInt((425 - 200) + 1) + 200;
				    		for (int i = 0; i < 25; i++){
				    			int CC;
				    			int CS;

				    			if (i % 5 == 0)
				    				randomNumberCoinY = randomNumberCoinY - 35;
				    			// Coin i starts 25 px to the right of coin i-1 and ends 25 px
				    			// further right as well. Every coin covers the same 1600 px in
				    			// coinsTime, so the spacing holds while moving. For example, coin
				    			// 0 goes from 900 to -700 and coin 24 from 1500 to -100.
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			
				    			int y1 = randomNumberCoinY;
				    			
				    			// Clearing first keeps an older MoveModifier from running
				    			// alongside the new one on the same coin.
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			// only coins that are off screen or at the start position get a new path
				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y1, CS, y1);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}
						
				    	else if (randomNumberCoin == 2) {
				    		// Base height in 25..250 inclusive. Rows of five step downward by 35,
				    		// the mirror of the first pattern.
				    		randomNumberCoinY = r.nextInt((250 - 25) + 1) + 25;
				    		for (int i = 0; i < 25; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i % 5 == 0)
				    				randomNumberCoinY = randomNumberCoinY + 35;
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			
				    			int y1 = randomNumberCoinY;
				    			
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y1, CS, y1);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 3) {
				    		// Base height in 25..200 inclusive. It builds a 5x5 grid: i%5 picks
				    		// the column, 45 px apart, and each row of five is 45 px higher. The
				    		// travel is 1180 px and uses coinsTime2, so this pattern moves at its
				    		// own speed.
				    		randomNumberCoinY = r.nextInt((200 - 25) + 1) + 25;
				    		for (int i = 0; i < 25; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i % 5 == 0 ) 
				    				randomNumberCoinY = randomNumberCoinY + 45;
				    			CC = 900 + ((i % 5) * 45);
				    			CS = ((i % 5) * 45) - 280;
				    			
				    			int y3 = randomNumberCoinY;
				    			
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime2, CC, y3, CS, y3);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 4) {
				    		// All 25 coins share one height in 75..425, giving a single straight
				    		// line.
				    		randomNumberCoinY = r.nextInt((425 - 75) + 1) + 75;
				    		for (int i = 0; i < 25; i++){
				    			int CC = 900 + (25 * i);
				    			int CS = (25 * i) - 700;
				    			int y4 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y4, CS, y4);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 5) {
				    		// Base height in 150..425. Coins 5-9 each drop 25 and coins 15-19 each
				    		// rise 25, so the line dips by 125 and returns to its starting height.
				    		randomNumberCoinY = r.nextInt((425 - 150) + 1) + 150;
				    		for (int i = 0; i < 25; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
				    				randomNumberCoinY = randomNumberCoinY - 25;}
				    			if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
				    				randomNumberCoinY = randomNumberCoinY + 25;}
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y5 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y5, CS, y5);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 6) {
				    		// Same shape as the previous pattern but inverted: coins 5-9 rise and
				    		// coins 15-19 fall, each by 25.
				    		randomNumberCoinY = r.nextInt((325 - 25) + 1) + 25;
				    		for (int i = 0; i < 25; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
				    				randomNumberCoinY = randomNumberCoinY + 25;}
				    			if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
				    				randomNumberCoinY = randomNumberCoinY - 25;}
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y6 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y6, CS, y6);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 7) {
				    		// Height alternates between base+15 and base, because even indices add
				    		// 15 and odd indices take it back. This gives a zigzag over 25 coins.
				    		randomNumberCoinY = r.nextInt((415 - 35) + 1) + 35;
				    		for (int i = 0; i < 25; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i % 2 == 0 ) 
				    				randomNumberCoinY = randomNumberCoinY + 15;
				    			else 
				    				randomNumberCoinY = randomNumberCoinY - 15;
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y7 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y7, CS, y7);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 8) {
				    		randomNumberCoinY = r.nextInt((415 - 35) + 1) + 35;
				    		// Only coins 0-9 are set up here, and coins 10-24 keep whatever state
				    		// they had.
				    		for (int i = 0; i < 10; i++){
				    			int CC;
				    			int CS;
				    			 
				    			if (i % 2 == 0 ) 
				    				randomNumberCoinY = randomNumberCoinY + 15;
				    			else
				    				 randomNumberCoinY = randomNumberCoinY - 15;
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y8 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y8, CS, y8);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 9) {
				    		randomNumberCoinY = r.nextInt((415 - 35) + 1) + 35;
				    		// The same zigzag with only five coins.
				    		for (int i = 0; i < 5; i++){
				    			int CC;
				    			int CS;
				    			 
				    			if (i % 2 == 0 ) 
				    				randomNumberCoinY = randomNumberCoinY + 15;
				    			else 
				    				randomNumberCoinY = randomNumberCoinY - 15;
				    			
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y9 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y9, CS, y9);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 10) {
				    		// Height rises by 20 on every even index, so coins come in pairs that
				    		// step up: base+20, base+20, base+40 and so on across 15 coins.
				    		randomNumberCoinY = r.nextInt((290 - 35) + 1) + 35;
				    		for (int i = 0; i < 15; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i % 2 == 0) 
				    				 randomNumberCoinY = randomNumberCoinY + 20;	
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y10 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y10, CS, y10);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 11) {
				    		randomNumberCoinY = r.nextInt((430 - 120) + 1) + 120;
				    		// Pairs step down by 20 across 10 coins, starting from 120..430.
				    		for (int i = 0; i < 10; i++){
				    			int CC;
				    			int CS;
				    			 
				    			if (i % 2 == 0) 
				    				randomNumberCoinY = randomNumberCoinY - 20;
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y11 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y11, CS, y11);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 12) {
				    		randomNumberCoinY = r.nextInt((430 - 200) + 1) + 200;
				    		// Every coin gets the same x path, 925 to -675, while y drops 30 each
				    		// time, forming a vertical column of six, 30 px apart.
				    		for (int i = 0; i < 6; i++){
				    			int CC = 925;
				    			int CS = -675;
				    			 
				    			randomNumberCoinY = (randomNumberCoinY - 30);
				    			int y12 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y12, CS, y12);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}
						
				    	else if (randomNumberCoin == 13) {
				    		randomNumberCoinY = r.nextInt((425 - 150) + 1) + 150;
				    		// Four runs of five coins alternate direction by 25 per coin (down,
				    		// up, down, up), forming a W-shaped line of 20 coins.
				    		for (int i = 0; i < 20; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i < 5) {
				    				randomNumberCoinY = randomNumberCoinY - 25;
				    				CC = 900 + (25 * i);
				    				CS = (25 * i) - 700;
				    			} else if (i < 10) {
				    				randomNumberCoinY = randomNumberCoinY + 25;
				    				CC = 900 + (25 * i);
				    				CS = (25 * i) - 700;
				    			} else if (i < 15) {
				    				randomNumberCoinY = randomNumberCoinY - 25;
				    				CC = 900 + (25 * i);
				    				CS = (25 * i) - 700;
				    			} else {
				    				randomNumberCoinY = randomNumberCoinY + 25;
				    				CC = 900 + (25 * i);
				    				CS = (25 * i) - 700;
				    			}
						
				    			int y13 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y13, CS, y13);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 14) {
				    		randomNumberCoinY = r.nextInt((430 - 200) + 1) + 200;
				    		// Four coins with fixed start x values. Coin 2 keeps coin 1's height
				    		// but sits 50 px further right, and coins 0 and 3 share the x of 950.
				    		// Each coin still travels 1600 px.
				    		for (int i = 0; i < 4; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i == 0) {
				    				randomNumberCoinY = randomNumberCoinY - 30;
				    				CC = 950;
				    				CS = -650;
				    			} else if (i == 1) {
				    					randomNumberCoinY = randomNumberCoinY - 30;
				    					CC = 925;
				    					CS = -675;
				    			} else if (i == 2) {
				    					randomNumberCoinY = randomNumberCoinY + 0;
				    					CC = 975;
				    					CS = -625;
				    			} else {
				    					randomNumberCoinY = randomNumberCoinY - 30;
				    					CC = 950;
				    					CS = -650;
				    			}
						
						int y14 = randomNumberCoinY;
						 
						coin[i].clearEntityModifiers();
						coin[i].setIgnoreUpdate(false);
						coin[i].animate(150);

						if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
							MoveModifier m =  new MoveModifier(coinsTime, CC, y14, CS, y14);
							coin[i].registerEntityModifier(m);
							coin[i].setVisible(true);
						}
					}
				}
									
					}
				}
			}
		}
	}

    private void initializeCoins3() {

            // Coins are only launched while the coin timer is on, the run has started, the player
            // is alive and the game is not paused. If any of these fails, nothing is touched and
            // the coins keep their current paths.
            if (timerCoinActive && started && !dead && !timerPause) {
                // GENERATE RANDOM NUMBER FROM 1 to 14
                randomNumberCoin = r.nextInt(14) + 1;


                // IF THE VALUE 1
                if (randomNumberCoin == 1) {

                    // The base height is between 500 and 575. Each row is drawn 35 below the value
                    // it had before the row started.
                    randomNumberCoinY = (r.nextInt(76)) + 500;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 200 + 300;
                        int endPoint = 425 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];

                        // The test is true at i = 0 and i = 5, giving two rows of five coins. With
                        // a base of 500, the first row sits at 465 and the second at 430.
                        if (i % 5 == 0) {
                            randomNumberCoinY -= 35;
                        }


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            // MoveModifier moves the coin from the start point to the end point
                            // over coinsTime seconds.
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }


                    // IF THE VALUE 2
                } else if (randomNumberCoin == 2) {

                    // Same two-row layout as pattern 1, but the rows climb. With a base between
                    // 325 and 400, the rows land 35 and 70 above it.
                    randomNumberCoinY = (r.nextInt(76)) + 325;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 25 + 300;
                        int endPoint = 250 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];

                        // GET THE STARTING X POSITION
                        if (i % 5 == 0) {
                            randomNumberCoinY += 35;
                        }

                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }
                else if (randomNumberCoin == 3) {

                    // Base between 325 and 350. The rows are 45 apart, so they land at base+45 and
                    // base+90.
                    randomNumberCoinY = (r.nextInt(26)) + 325;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 25 + 300;
                        int endPoint = 200 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];

                        // GET THE STARTING X POSITION
                        if (i % 5 == 0) {
                            randomNumberCoinY += 45;
                        }

                        // Using i % 5 puts both rows in the same five columns, 45 apart, so the
                        // coins form a 5 x 2 block instead of one long line.
                        coinS3_X_Start[i] = 900 + ((i % 5) * 45);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -280 + ((i % 5) * 45);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            // coinsTime2 is used here only.
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime2, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 4) {

                    // A single flat line of ten coins. The height is anywhere from 375 to 575 and
                    // is not changed inside the loop.
                    randomNumberCoinY = (r.nextInt(201)) + 375;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 75 + 300;
                        int endPoint = 425 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }
                else if (randomNumberCoin == 5) {

                    // A step down. Coins 0 to 4 stay at the base height (450 to 575). Each of
                    // coins 5 to 9 is 25 lower than the one before: with base 450 they sit at 425,
                    // 400, 375, 350 and 325.
                    randomNumberCoinY = (r.nextInt(126)) + 450;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 150 + 300;
                        int endPoint = 425 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];


                        // The loop only reaches i = 9, so only the first two groups of this chain
                        // ever run.
                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4) {

                        } else if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                            randomNumberCoinY -= 25;
                        } else if (i == 10 || i == 11 || i == 12 || i == 13 || i == 14) {

                        } else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
                            randomNumberCoinY += 25;
                        }


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }
                else if (randomNumberCoin == 6) {

                    // A step up, the mirror of pattern 5. Coins 5 to 9 rise 25 each, so with base
                    // 325 the last coin sits at 450. The base range of 325 to 475 keeps the top
                    // coin at or below 600.
                    randomNumberCoinY = (r.nextInt(151)) + 325;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 25 + 300;
                        int endPoint = 325 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];


                        // Only the first two groups run because i stops at 9.
                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4) {
                            randomNumberCoinY -= 0;
                        } else if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                            randomNumberCoinY += 25;
                        } else if (i == 10 || i == 11 || i == 12 || i == 13 || i == 14) {
                            randomNumberCoinY -= 0;
                        } else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
                            randomNumberCoinY -= 25;
                        }


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 7) {

                    // A zigzag. Adding 15 on even i and taking 15 on odd i makes the coins
                    // alternate between base+15 and base. The base range is 335 to 565.
                    randomNumberCoinY = (r.nextInt(231)) + 335;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 35 + 300;
                        int endPoint = 415 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];

                        // The change is cumulative on randomNumberCoinY, so the sign pattern must
                        // stay balanced or the line drifts.
                        if (i % 2 == 0) {
                            randomNumberCoinY += 15;
                        } else {
                            randomNumberCoinY -= 15;
                        }


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 8) {

                    // Same zigzag as pattern 7, so these two cases together make this shape twice
                    // as likely as the others.
                    randomNumberCoinY = (r.nextInt(231)) + 335;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 35 + 300;
                        int endPoint = 415 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];

                        if (i % 2 == 0) {
                            randomNumberCoinY += 15;
                        } else {
                            randomNumberCoinY -= 15;
                        }


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 9) {

                    // A short zigzag of five coins. Only coin3[0] to coin3[4] are moved, so coins
                    // 5 to 9 keep whatever path they already had.
                    randomNumberCoinY = (r.nextInt(231)) + 335;

                    for (int i = 0; i < 5; i++) {
                        int startPoint = 35 + 300;
                        int endPoint = 415 + 150;

                        float coinS3_X_Start[] = new float[5];
                        float coinS3_Y_Start[] = new float[5];
                        float coinS3_X_End[] = new float[5];
                        float coinS3_Y_End[] = new float[5];

                        if (i % 2 == 0) {
                            randomNumberCoinY += 15;
                        } else {
                            randomNumberCoinY -= 15;
                        }


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 10) {

                    // A staircase in pairs. Y rises 20 on each even i and stays on odd i, giving
                    // pairs at base+20, base+40 … base+100. A base of 335 to 440 keeps the top
                    // pair at or below 540.
                    randomNumberCoinY = (r.nextInt(106)) + 335;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 35 + 300;
                        int endPoint = 290 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];
                        // For an int, i % 2 is either 0 or not 0, so the second test always holds
                        // when the first fails.
                        if (i % 2 == 0) {
                            randomNumberCoinY += 20;
                        } else if (i % 2 != 0) {
                            randomNumberCoinY += 0;
                        }

                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 11) {

                    // A descending staircase in pairs, 20 lower on each even i. With base 420 the
                    // pairs sit at 400, 380, 360, 340 and 320.
                    randomNumberCoinY = (r.nextInt(161)) + 420;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 120 + 300;
                        int endPoint = 430 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];
                        if (i % 2 == 0) {
                            randomNumberCoinY -= 20;
                        } else if (i % 2 != 0) {
                            randomNumberCoinY += 0;
                        }

                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 12) {

                    // A vertical column of six coins, all at X 925 and 30 apart. With base 500
                    // they sit at 470 down to 320. Only coin3[0] to coin3[5] are moved.
                    randomNumberCoinY = (r.nextInt(81)) + 500;

                    for (int i = 0; i < 6; i++) {
                        int startPoint = 200 + 300;
                        int endPoint = 430 + 150;

                        float coinS3_X_Start[] = new float[6];
                        float coinS3_Y_Start[] = new float[6];
                        float coinS3_X_End[] = new float[6];
                        float coinS3_Y_End[] = new float[6];

                        // Taking 30 before placing means even the first coin sits 30 below the
                        // drawn base.
                        randomNumberCoinY -= 30;


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + 25;
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + 25;
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 13) {

                    // A V shape. Coins 0 to 4 step 25 down from the base, and coins 5 to 9 step
                    // back up. With base 450 the line goes 425 … 325, then 350 … 450.
                    randomNumberCoinY = (r.nextInt(126)) + 450;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 150 + 300;
                        int endPoint = 425 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];
                        // i never exceeds 9, so only the first two branches run.
                        if (i < 5) {
                            randomNumberCoinY -= 25;

                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + (i * 25);
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + (i * 25);
                            coinS3_Y_End[i] = randomNumberCoinY;

                        } else if (i < 10) {
                            randomNumberCoinY += 25;

                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + (i * 25);
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + (i * 25);
                            coinS3_Y_End[i] = randomNumberCoinY;

                        } else if (i < 15) {
                            randomNumberCoinY -= 25;

                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + (i * 25);
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + (i * 25);
                            coinS3_Y_End[i] = randomNumberCoinY;

                        } else {
                            randomNumberCoinY += 25;

                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + (i * 25);
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + (i * 25);
                            coinS3_Y_End[i] = randomNumberCoinY;

                        }


                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 14) {

                    // Four coins in a diamond. The X offsets are 50, 25, 75 and 50, and the
                    // heights are base-30, base-60, base-60 and base-90. The top and bottom coins
                    // share a column between the two middle ones.
                    randomNumberCoinY = (r.nextInt(81)) + 500;

                    for (int i = 0; i < 4; i++) {
                        int startPoint = 200 + 300;
                        int endPoint = 430 + 150;

                        float coinS3_X_Start[] = new float[4];
                        float coinS3_Y_Start[] = new float[4];
                        float coinS3_X_End[] = new float[4];
                        float coinS3_Y_End[] = new float[4];

                        // Each branch sets both the height step and the column. The order of i
                        // matters because the height change is cumulative.
                        if (i == 0) {


                            randomNumberCoinY -= 30;


                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + 50;
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + 50;
                            coinS3_Y_End[i] = randomNumberCoinY;
                        } else if (i == 1) {
                            randomNumberCoinY -= 30;


                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + 25;
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + 25;
                            coinS3_Y_End[i] = randomNumberCoinY;
                        } else if (i == 2) {
                            // The third coin keeps the second coin's height, so the two middle
                            // coins form the wide row of the diamond.
                            randomNumberCoinY += 0;


                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + 75;
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + 75;
                            coinS3_Y_End[i] = randomNumberCoinY;
                        } else {
                            randomNumberCoinY -= 30;


                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + 50;
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + 50;
                            coinS3_Y_End[i] = randomNumberCoinY;
                        }

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

            }


    }

    // ----------------------------
    // MISSILES GENERATOR
    // ----------------------------

    private void initializeMissiles() {



        // Missiles only spawn under the same run conditions as coins. While missiles are on, the
        // gun and red wall generators below are switched off.
        if (timerMissileActive && started && !dead && !timerPause) {
            // Both flags are cleared every time this runs with missiles active, so guns and walls
            // stay off until they are set elsewhere.
            gunsActive = false;
            redWallsActive = false;



            // GENERATE RANDOM NUMBER FROM 1 to 1000
            randomNumberMissile = r.nextInt(1000) + 1;

            // A larger time gives a smaller modulus, so the result equals 1 more often. Over
            // 1..1000, % 3 gives 1 for 334 values (about 1 in 3), % 6 for 167 (1 in 6) and % 10
            // for 100 (1 in 10).
            if (time > 1000) {

                randomNumberMissile %= 3;
            } else if (time > 500) {

                randomNumberMissile %= 6;
            } else if (time > 1) {

                // When time is 1 or less, no modulus is applied. The value stays in 1..1000, so
                // the other missile type comes up only 1 time in 1000.
                randomNumberMissile %= 10;
            }

            // IF THE VALUE IS 1 CREATE THE OTHER WARNING MISSILES
            if (randomNumberMissile == 1) {
                // createWarningMissile(true) is the less common variant, and the code above makes
                // it more frequent as time grows.
                createWarningMissile(true);
            }


            // OTHERWISE CREATE THE DEFAULT WARNING MISSILES
            else {
                createWarningMissile(false);
            }

        }
    }

    // ----------------------------
    // GUNS GENERATOR
    // ----------------------------

    private void initializeGuns() {

        // Guns only spawn while gunsActive is true, and the missile generator clears that flag
        // whenever missiles are active.
        if (started && !dead && !timerPause && gunsActive) {
            // GENERATE RANDOM NUMBER FROM 1 to 1000
            randomNumber = r.nextInt(1000) + 1;
            // The % 7 result selects the gun. 0 picks gun (1 in 7), 1 or 2 picks gun2, and 3 or 4
            // picks gun3. 5 or 6 spawns nothing this tick.
            randomNumber %= 7;
            if (randomNumber == 0) {
                randomNumberY = r.nextInt(1000) + 1;
                // The rotation choice comes from the same draw as the lane, so the two are linked.
                // n % 6 fixes n % 3: randomR 0 or 3 means lane 410, 1 or 4 means 180, and 2 or 5
                // means 295. The clockwise spin therefore only appears in lane 410, and the
                // counter-clockwise spin only in lane 180.
                int randomR = randomNumberY;

                randomR %= 6;

                // The three lanes are 180, 295 and 410, each 115 apart.
                if (randomNumberY % 3 == 1) {
                    randomNumberY = 180;
                } else if (randomNumberY % 3 == 2) {
                    randomNumberY = 295;
                } else {
                    randomNumberY = 410;
                }

                // A gun is reused only when it sits exactly at -175, the end point of its previous
                // move. A gun still crossing the screen is left alone.
                if (gun.getX() == -175) {
                    gun.setIgnoreUpdate(false);
                    // Clearing first removes any leftover looping rotation from the last pass
                    // before new modifiers are added.
                    gun.clearEntityModifiers();
                    gun.setVisible(true);
                    // The gun crosses from 975 to -175, 1150 units over enemiesTime, at a fixed
                    // height.
                    gun.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

                    // randomR 5 applies no rotation, so the gun keeps the angle it had on its
                    // previous pass.
                    if (randomR == 0) {
                        gun.setRotation(45);
                    } else if (randomR == 1) {
                        gun.setRotation(90);
                    } else if (randomR == 2) {
                        gun.setRotation(-45);
                    } else if (randomR == 3) {
                        gun.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
                    } else if (randomR == 4) {
                        gun.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
                    }

                }

            } else if (randomNumber == 1 || randomNumber == 2) {

                randomNumberY = r.nextInt(1000) + 1;

                int randomR = randomNumberY;

                randomR %= 6;

                if (randomNumberY % 3 == 1) {
                    randomNumberY = 180;
                } else if (randomNumberY % 3 == 2) {
                    randomNumberY = 295;
                } else {
                    randomNumberY = 410;
                }

                // Same rules as the first gun, applied to gun2.
                if (gun2.getX() == -175) {
                    gun2.setIgnoreUpdate(false);
                    gun2.clearEntityModifiers();
                    gun2.setVisible(true);
                    gun2.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

                    if (randomR == 0) {
                        gun2.setRotation(45);
                    } else if (randomR == 1) {
                        gun2.setRotation(90);
                    } else if (randomR == 2) {
                        gun2.setRotation(-45);
                    } else if (randomR == 3) {
                        gun2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
                    } else if (randomR == 4) {
                        gun2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
                    }

                }

            } else if (randomNumber == 3 || randomNumber == 4) {

                randomNumberY = r.nextInt(1000) + 1;

                int randomR = randomNumberY;

                randomR %= 6;

                if (randomNumberY % 3 == 1) {
                    randomNumberY = 180;
                } else if (randomNumberY % 3 == 2) {
                    randomNumberY = 295;
                } else {
                    randomNumberY = 410;
                }

                // Same rules as the first gun, applied to gun3.
                if (gun3.getX() == -175) {
                    gun3.setIgnoreUpdate(false);
                    gun3.clearEntityModifiers();
                    gun3.setVisible(true);
                    gun3.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

                    if (randomR == 0) {
                        gun3.setRotation(45);
                    } else if (randomR == 1) {
                        gun3.setRotation(90);
                    } else if (randomR == 2) {
                        gun3.setRotation(-45);
                    } else if (randomR == 3) {
                        gun3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
                    } else if (randomR == 4) {
                        gun3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
                    }

                }


            }


        }

    }

    // ----------------------------
    // RED WALLS GENERATOR
    // ----------------------------

    private void initializeRedWalls() {

        // Red walls only spawn while redWallsActive is true, and the missile generator clears that
        // flag.
        if (started && !dead && !timerPause && redWallsActive) {
            // GENERATE RANDOM NUMBER FROM 1 to 1000
            randomNumber = r.nextInt(1000) + 1;
            // Over 1..1000, remainders 1 and 2 each occur 334 times and 0 occurs 333 times, so the
            // three layouts are close to equally likely.
            randomNumber %= 3;
            if (randomNumber == 1) {
                // In every layout the upper wall is 350 above the lower one, so the opening
                // between them keeps the same size and only shifts up or down.
                randomNumberY = 50;
                randomNumberYUp = 400;
            } else if (randomNumber == 2) {
                randomNumberY = 200;
                randomNumberYUp = 550;

            } else {
                randomNumberY = 170;
                randomNumberYUp = 520;
            }

            // Both walls must have left the screen before either is restarted, so the pair always
            // moves together and keeps its gap aligned.
            if (redWall.getX() <= -174 && redWallUp.getX() <= -174) {


                redWall.setIgnoreUpdate(false);
                redWall.clearEntityModifiers();
                redWall.setVisible(true);
                // Both walls get the same enemiesTime and the same X path, so they stay side by
                // side while crossing.
                redWall.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

                redWallUp.setIgnoreUpdate(false);
                redWallUp.clearEntityModifiers();
                redWallUp.setVisible(true);
                redWallUp.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberYUp, -175, randomNumberYUp));


            }
        }


    }

    private void initializeEnemyShips() {

        // Picks a formation in [minEnemyShipType, maxEnemyShipType], then folds it into 0..9 so it
        // always matches a branch below. For example, min 3 and max 12 can give 12, which becomes
        // formation 2.
        randomEnemyShipType = r.nextInt(maxEnemyShipType - minEnemyShipType + 1) + minEnemyShipType;
        randomEnemyShipType %= 10;

        // Other enemies, guns, red walls and missiles stay off while the formation flies. The
        // nested 8-second delay turns them back on.
        enemyShipAllActive = false;
        gunsActive = false;
        redWallsActive = false;
        timerMissileActive = false;

        // short delay before the formation starts moving
        distanceM.registerEntityModifier(new AlphaModifier(3f, 0.99f, 1f) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                if (randomEnemyShipType == 0) {
                    // Formations 0 and 1 use 7 ships, 2 and 3 use 6, and 4 to 9 use 10. enemyShips
                    // must hold at least 10 entries, and the index is passed so each ship takes
                    // its own slot.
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

                // re-enable the other enemies once the formation has passed
                distanceM.registerEntityModifier(new AlphaModifier(8f, 0.99f, 1f) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        enemyShipAllActive = true;
                        gunsActive = true;
                        redWallsActive = true;
                        timerMissileActive = true;
                    }
                });
            }
        });
    }

    // Timer

    private void timerTime() {

        // The clock stays frozen until the first touch clears timerPause.
        timerPause = true;

        int min2 = 150;
        int max2 = 300;

        randomNumberNight = r.nextInt(max2 - min2 + 1) + min2;
        randomNumberNightTime = r.nextInt(max2 - min2 + 1) + min2;
        // The timer fires every 100 ms, so time counts tenths of a second. For example, time % 53
        // == 0 means every 5.3 seconds.
        T = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on its own thread. Scene and text changes are posted to the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!timerPause) {

                            time += 1;

                            timeTextMili.setText(time + "");

                            // Keeps the counter text centred on x = 765 as its width grows with
                            // more digits.
                            timeTextMili.setPosition(765f - timeTextMili.getWidth() / 2f, 433f);


                            initializeTasks(time);

                            if(time % 53 == 0) {
                                initializeCoins();
                            }

                            if(time % 77 == 0) {
                                initializeCoins3();
                            }

                            if(time % 403 == 0) {
                                initializeMissiles();
                            }

                            if(time % 61 == 0) {
                                initializeGuns();
                            }

                            if(time % 201 == 0) {
                                initializeRedWalls();
                            }

                            if(enemyShipAllActive) {
                                // && binds tighter than ||. The first pair applies below 500 and
                                // the second above 500. At exactly 500 neither pair holds.
                                if(time % 103 == 0 && time < 500 || time % 203  == 0 && time > 500) {
                                    enemyShip.move();
                                }

                                // The clone follows the same cycle 20 ticks (2 seconds) after
                                // enemyShip.
                                if(time % 103 == 20 && time < 500 || time % 203  == 20 && time > 500) {
                                    enemyShipClone.move();
                                }

                                if((time % 143 == 0 && time > 500 && time < 1000) || (time % 243 == 0 && time > 1000)) {
                                    // enemyShip2 rests while time is from 2000 to 3000 inclusive.
                                    if(time < 2000 || time > 3000) {
                                        enemyShip2.move();
                                    }
                                }

                                if((time % 163 == 0 && time > 1000 && time < 2000) || (time % 263 == 0 && time > 2000)) {
                                    // The time > 2000 branch moves enemyShip3 only once time
                                    // passes 4000, because the inner check excludes 2000 to 4000.
                                    if(time < 2000 || time > 4000) {
                                        enemyShip3.move();
                                    }
                                }

                                if(time % 283 == 0 && time > 2000) {
                                    enemyShip4.move();
                                }

                                //for UFO
                                if(time % 120 == 0) {
                                    enemyShipUFO.move();
                                }
                                if(time % 120 == 30) {
                                    enemyShipUFO2.move();
                                }
                                if(time % 120 == 60) {
                                    enemyShipUFO3.move();
                                }
                                if(time % 120 == 90) {
                                    enemyShipUFO4.move();
                                }
                                if(time % 120 == 105) {
                                    enemyShipUFO5.move();
                                }
                            }



                            // The first formation comes at tick 501 (50.1 s), then every 550
                            // ticks: 1051, 1601, and so on. This lets the 3 s and 8 s delays
                            // finish before the next formation.
                            if(time % 550 == 501) {
                                initializeEnemyShips();
                            }

                            // The stage sign is checked every 45.1 s. Later stages also need a
                            // minimum time before the sign can move.
                            if(time % 451 == 0) {
                                if(activeStage == 1) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 2 && time > 800) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 3 && time > 800) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 4 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 5 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 6 && time > 800) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 7 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 8 && time > 800) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 9 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 10 && time > 800) {
                                    sign.moveToNewStage();
                                } else if(activeStage >= 11 && time > 800) {
                                    sign.moveToNewStage();
                                }
                            }

                            // With bulletRate 5, each active gun fires every 500 ms. Several gun
                            // types can be active at once, and each fires on the same tick.
                            if(isBulletActive && time % bulletRate == 0) {
                                shootBullet();
                            }

                            if(isBulletDownActive && time % bulletRate == 0) {
                                shootBulletDown();
                            }

                            if(isBulletUpActive && time % bulletRate == 0) {
                                shootBulletUp();
                            }

                            if(isBulletDownCrossActive && time % bulletRate == 0) {
                                shootBulletDownCross();
                            }

                            if(isBulletUpCrossActive && time % bulletRate == 0) {
                                shootBulletUpCross();
                            }

                            if(isBulletDoubleActive && time % bulletRate == 0) {
                                shootBulletDouble();
                            }

                            if(isBulletTripleActive && time % bulletRate == 0) {
                                shootBulletTriple();
                            }

                            // Coins become active 5 s in and missiles 10 s in.
                            // initializeEnemyShips clears timerMissileActive again during a
                            // formation.
                            if(time == 50) {
                                timerCoinActive = true;
                            }

                            if(time == 100) {
                                timerMissileActive = true;
                            }
                        }
                    }
                });

            }
        };

        // A delay of 0 runs the first tick immediately. Fixed-rate scheduling catches up on late
        // runs instead of drifting.
        T.scheduleAtFixedRate(timerTask, 0, 100);

    }

    // end of Timer


    private void createUpdateHandlerForAll() {

        engine.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {

                // The camera target tracks the player only between y 225 and 375. Outside that
                // band it stays at its last position, so the view stops at the edges.
                if (player.getY() > 225f && player.getY() < 375f) {
                    cameraFollowsThis.setPosition(400, player.getY());
                }

                // Runs every frame, before movement.
                removeBullet();

                // Holding a touch lifts the player every frame, but only while alive and while
                // fuel is above 0.
                if(flagTouch) {
                    if(!dead && bar.getFuelValue() > 0) {
                        player.moveY(playerUpSpeed, dead);
                        // A new rotation modifier is added each frame while the touch is held.
                        // Releasing the touch clears them.
                        player.registerEntityModifier(new RotationModifier(0.15f, 0, -10));
                    }
                }

                // The warning is shown once, when fuel reaches 10 or below. Nothing here hides it
                // again.
                if(!fuelLow.isVisible() && bar.getFuelValue() <= 10) {
                    fuelLow.setVisible(true);
                }

                // Once the object is fully past the left edge, its physics body is deactivated so
                // it stops simulating.
                if (pist.getX() < -pist.getWidth()) {
                    pistBody.setActive(false);
                }


            }

            @Override
            public void reset() {

            }
        });
    }

    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent sceneTouchEvent) {

        // Touches are ignored until canBeginGame is set. The method always returns true, so the
        // scene consumes every touch.
        if (canBeginGame) {

            if (sceneTouchEvent.isActionDown()) { // Screen touch

                flagTouch = true;

                // isUsedHeath is one-shot: the next touch calls rise() once and then clears the
                // flag.
                if (isUsedHeath) {
                    rise();
                    isUsedHeath = false;
                }

                // Everything below runs only on the first touch. Scrolling layers, the clock and
                // the rotor sound all start here.
                if (!started) { // first touch starts the game
                    started = true;

                    sign.registerEntityModifier(new MoveXModifier(2.72f, 400f, -496f));

                    smoke.move(player.getX(), player.getY());

                    timerPause = false;

                    tap.setVisible(false);

                    // Sends this body left at 10 units per second, in Box2D units.
                    pistBody.setLinearVelocity(new Vector2(-10f, 0f));

                    // The first pass covers 496 to -496 (992 px in 3 s). The loop then runs from
                    // 1478 to -496 (1974 px in 6 s). Both move at about 330 px/s, so the two
                    // copies scroll together without a visible jump in speed.
                    grass.registerEntityModifier(new MoveXModifier(3f, 496f, -496f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            GameScene2.this.grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f, 1478f, -496f)));
                        }
                    });

                    grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f, 1478f, -496f)));

                    // Same pattern as the grass with slower layers. The loop duration is double
                    // the first pass to keep one speed per layer: mountains 35/70 s, front 20/40 s
                    // and frontmost 12.5/25 s.
                    mountain.registerEntityModifier(new MoveXModifier(35f, 496f, -496f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            GameScene2.this.mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f, 1478f, -496f)));
                        }
                    });

                    mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f, 1478f, -496f)));


                    frontMountain.registerEntityModifier(new MoveXModifier(20f, 496f, -496f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            GameScene2.this.frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f, 1478f, -496f)));
                        }
                    });

                    frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f, 1478f, -496f)));


                    frontFrontMountain.registerEntityModifier(new MoveXModifier(12.5f, 496f, -496f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            GameScene2.this.frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f, 1478f, -496f)));
                        }
                    });

                    frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f, 1478f, -496f)));



                    // The duration scales with the distance to -100. For example, x = 1000 with
                    // factor 30 gives (1100 × 30) / 1100 = 30 s. A larger factor means a slower
                    // cloud.
                    float cloudTime1 = (((cloud.getX()) + 100f) * 30f) / 1100f;
                    cloud.registerEntityModifier(new MoveXModifier(cloudTime1, cloud.getX(), -100f));

                    float cloudTime2 = (((cloud.getX()) + 100f) * 40f) / 1100f;
                    cloud2.registerEntityModifier(new MoveXModifier(cloudTime2, cloud2.getX(), -100f));

                    float cloudTime3 = (((cloud.getX()) + 100f) * 50f) / 1100f;
                    cloud3.registerEntityModifier(new MoveXModifier(cloudTime3, cloud3.getX(), -100f));

                    float cloudTime4 = (((cloud.getX()) + 100f) * 60f) / 1100f;
                    cloud4.registerEntityModifier(new MoveXModifier(cloudTime4, cloud4.getX(), -100f));

                    float cloudTime5 = (((cloud.getX()) + 100f) * 70f) / 1100f;
                    cloud5.registerEntityModifier(new MoveXModifier(cloudTime5, cloud5.getX(), -100f));

                    float cloudTime6 = (((cloud.getX()) + 100f) * 80f) / 1100f;
                    cloud6.registerEntityModifier(new MoveXModifier(cloudTime6, cloud6.getX(), -100f));

                    float cloudTime7 = (((cloud.getX()) + 100f) * 90f) / 1100f;
                    cloud7.registerEntityModifier(new MoveXModifier(cloudTime7, cloud7.getX(), -100f));

                    float cloudTime8 = (((cloud.getX()) + 100f) * 100f) / 1100f;
                    cloud8.registerEntityModifier(new MoveXModifier(cloudTime8, cloud8.getX(), -100f));


                    // The rotor loop starts only when sound is not muted, and only on the first
                    // touch.
                    if(!isSoundMuted) {
                        resourcesManager.heliSound.setLooping(true);
                        resourcesManager.heliSound.play();
                    }
                }


            } else if(sceneTouchEvent.isActionUp()) { // Screen touch end

                // Releasing the touch stops the per-frame lift in the update handler.
                flagTouch = false;

                if (!dead) {
                    // Clears the stacked tilt modifiers before rotating back from -10 to 0
                    // degrees.
                    player.clearEntityModifiers();
                    player.registerEntityModifier(new RotationModifier(0.15f, -10, 0));
                    // Lets wallDown resume updating after a release.
                    wallDown.setIgnoreUpdate(false);
                }

            }
        }

        return true;
    }

    private void warningText(final int x, final int y, final String message) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                // Places the toast at offset (x, y) from the bottom-left corner of the screen.
                toast.setGravity(Gravity.BOTTOM|Gravity.LEFT,x,y);
                toast.show();
            }
        });
    }

    /**
     * Counts a network that is still connecting as available. With no active network it returns
     * false.
     */
    private boolean isDataAvailable() {
        ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    private void hideAdmobBanner() {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            public void run() {
                // View changes must run on the UI thread, so this is posted to it.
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
                // Each call builds a new interstitial and replaces mInterstitialAd. Any earlier
                // unshown ad is dropped.
                mInterstitialAd = new InterstitialAd(activity);

                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                AdRequest adRequestInter = new AdRequest.Builder()
                        .build();

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }
                });

                mInterstitialAd.loadAd(adRequestInter);
            }
        });
    }

    private void showAdmobInterstitial() {
        // Does nothing for users with no-ads. If the ad has not finished loading, nothing is shown
        // and no retry happens here.
        if (!UserData.getInstance().isNoAds()) {
            resourcesManager.activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Assumes loadAdmobInterstitial has already set mInterstitialAd.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }
    }
}
