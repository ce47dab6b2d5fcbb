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
	private static int activeMissile = 1;
	private Player player;
	private PhysicsWorld physicsWorld;
	Rectangle cameraFollowsThis;
	private Rectangle rectangleIn;
	AnimatedSprite alienHead;
	Random r;
	Sprite pBulletSprite;
	Text tap;
	float playerUpSpeed = 2;
	final float grassTime = 6;
	final float groundTime = 6;
	final float mountainTime = 70;
	final float frontMountainTime = 40;
	final float frontFrontMountainTime = 25;
	final int collectPercent = 4;
	float enemiesTime = 3.4954407f;
	float circlingSpeed = 2.5f;
	float coinsTime = 4.863222f;
	float coinsTime2 = 3.586626f;
	private boolean timerPause;
	boolean canBeginGame = false;
	boolean dead = false;
	boolean started = false;
	boolean isMagneted = false;
	boolean isDoubled = false;
	boolean isMagneted2 = false;
	boolean isDoubled2 = false;
	boolean isSpeed = false;
	AnimatedSprite powerUpBigSpeed;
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

	private int killedAliensCount = 0;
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
	int randomNumber;
	int randomNumberCloudY;
	int randomNumberCoin;
	int randomNumberCoinY;
	int randomNumberConcept;
	int randomNumberGrass;
	int randomNumberMissile;
	int randomNumberNight;
	int randomNumberNightTime;
	int randomNumberPUCollect;
	int randomNumberPUCollectCome;
	int randomNumberY;
	int randomNumberYUp;
	RedWall redWall;
	RedWall redWallUp;
	Sign sign;
	Smoke smoke;
	Smoke smoke2;
	Smoke smoke3;
	Smoke smoke4;
	Smoke smoke5;
	Smoke smoke6;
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
		// timerPause is set here but not cleared in onResumeScene.
		timerPause = true;
		resourcesManager.backgroundMusic.pause();
		resourcesManager.backgroundGameMusic.pause();
		resourcesManager.heliSound.pause();
		resourcesManager.missileSound.setVolume(0.0f);
		vunglePub.onPause();
	}

	@Override
	public void onResumeScene() {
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

}
