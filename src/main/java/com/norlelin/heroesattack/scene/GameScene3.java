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

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {
	private static int bulletRate=5;
     /**
      * Static, so the chosen missile type is shared by every instance of this scene and survives
      * scene re-creation.
      */
	// 1-3 single missile, 4-9 triple missiles
	private static int activeMissile=1;
	int activeBullet;
	int activeStage;
	Sign sign;
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	//player object
	// PLAYER
	private Player player;
	AnimatedSprite playerShip, playerShip2;
	Smoke smoke, smoke2, smoke3, smoke4, smoke5, smoke6;
	/**
	 * Shared scratch field used by all eight update loops. They run one at a time on the update
	 * thread, so each loop overwrites it before reading it.
	 */
	Sprite spark, pBulletSprite;
	Rectangle cameraFollowsThis,coinTextIconScaleArea;
	final float grassTime = 6f, groundTime = 6f, mountainTime = 70f,
			frontMountainTime = 40f, frontFrontMountainTime = 25f;
	final int collectPercent = 4;
	float enemiesTime = 3.4954407f;
	float circlingSpeed = 2.5f;
	float coinsTime = 4.863222f, coinsTime2 = 3.586626f;
	//grass image
	AnimatedSprite cloud, cloud2, cloud3, cloud4, cloud5, cloud6, cloud7,
			cloud8, coinTextIcon, distanceM, grass, grass2;
	int cloudX;
	//backgroung image
	//first mountain image
	//seccond mountain image
	//second mountain image
	// BACKGROUNDS
	Sprite back, back2, back3, back4, back5, back6, mountain, mountain2,
			frontGround, frontGround2, moon, frontMountain, frontMountain2,
			frontFrontMountain, frontFrontMountain2;
	private PhysicsWorld physicsWorld;
    // OBJECTS
	Shape wallDown;
	HUD hud;
	AnimatedSprite fireButton;
	public boolean timerMissileActive = false, timerCoinActive = false;
	// VARIABLES
	float playerUpSpeed = 2f;
	private boolean timerPause;
	// The run timer's state before the activity was paused, given back on resume.
	private boolean wasTimerPaused;
	private Timer T;
	public static BulletsPool pPool;
	float pFrontGroundY = -8f, pFrontGroundY2 = -8f;
	Text coinText;
	// TEXTS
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
    /**
     * Each gun is reused for every pass rather than created again; its x position of -175 marks it
     * as free.
     */
	Gun gun, gun2, gun3;
    /**
     * This pool is shared by all coin formations. Patterns use slots 0..9, 0..5 or 0..3.
     */
	Coin[] coin, coin2, coin3, coin4;
	AnimatedSprite starExplosion, starExplosion2;
	boolean gunsActive = true;
	// ENEMY SHIPS
	int minEnemyShipType = 1, maxEnemyShipType = 100, randomEnemyShipType = 0;
	boolean enemyShipAllActive = true;
	AnimatedSprite alienHead;
	/**
	 * All eight aliens start at (975, 50). Each one only ever reads and writes its own field
	 * inside its update, so a new alien needs both a field and its own block below.
	 */
    // ===========================================================
    // Fields
    // ===========================================================
	//alien objects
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
	/**
	 * Null until the power-up is in the scene. Every alien checks for null before testing
	 * collision against it.
	 */
	AnimatedSprite powerUpBigDestroy = null;
	AnimatedSprite speed, missileExplosion, missileExplosion2,
			missileExplosion3;
	// GUI
	Text tap;
	Text plus1Red, plus1Blue;
	MoveModifier modifierUp, modifierDown;
	/**
	 * Iterated once per alien per frame. Bullets that hit are never removed from the queue; they
	 * are hidden, frozen and parked at (900, 100). Removing one during these loops would need
	 * Iterator.remove to avoid ConcurrentModificationException.
	 */
	Queue<Sprite> bulletList = new ConcurrentLinkedQueue<Sprite>();
	PUCollect powerUpCollectSpeed, powerUpCollectDouble, powerUpCollectMagnet,
			powerUpCollectDestroy, powerUpCollectHealth, powerUpCollectFuel,
			powerUpCollectBullets;
	PUPress powerUpPressSpeed, powerUpPressDouble, powerUpPressMagnet,
			powerUpPressDestroy, powerUpPressHealth, powerUpPressFuel;
	/**
	 * Once this is set, no alien respawns and no missile hit is counted. Bullet hits and power-up
	 * hits are still applied.
	 */
	//player death flag
	boolean dead = false;
	boolean canBeginGame = false;
	boolean isMagneted = false, isDoubled = false, isMagneted2 = false,
			isDoubled2 = false, isSpeed = false;
	int coinCount = 0;
    /**
     * time is compared against 1 for the lowest missile odds, against 500 for medium odds and
     * against 1000 for the highest odds.
     */
	private int time = 0;
	/**
	 * Goes up by one for each hit, not for each alien. If two bullets, or a bullet and a missile,
	 * strike the same alien in one frame, this grows by two or more.
	 */
	private int killedAliensCount = 0, destroyedAlienShipCount = 0;
	// Bullet Upgrade
	private boolean isBulletActive = true, isBulletDoubleActive = false,
			isBulletTripleActive = false, isBulletDownActive = false,
			isBulletUpActive = false, isBulletDownCrossActive = false,
			isBulletUpCrossActive = false;
	Text fuelLow;
	// ADMOB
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
	// RANDOM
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
		wasTimerPaused = timerPause;
		timerPause = true;
		resourcesManager.backgroundMusic.pause();
		resourcesManager.backgroundGameMusic.pause();
		resourcesManager.heliSound.pause();
		resourcesManager.missileSound.setVolume(0f);
		vunglePub.onPause();
	}

	@Override
	public void onResumeScene() {
		timerPause = wasTimerPaused;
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
	


	public void shootBulletDownCross(){
		Sprite bullet = GameScene3.pPool.obtainPoolItem();
		bullet.setPosition(player.getX()+15, player.getY());
		bullet.setVisible(true);
		bullet.setRotation(45);
		bullet.detachSelf();
		// Diagonal travel of 1500 across and 1000 down takes 2.83 s, against 2 s for the 1000-wide
		// straight shots in shootBulletDouble and shootBulletTriple. The bullet is detached before
		// attachChild because a pooled sprite may still hang on its old parent, and an entity
		// cannot be attached twice.
		bullet.registerEntityModifier(new MoveModifier(2.83f, bullet.getX(), bullet.getY(), bullet.getX()+1500, bullet.getY()-1000));
		attachChild(bullet);
		bulletList.add(bullet);
	}

	public void shootBulletUpCross(){
		Sprite bullet = GameScene3.pPool.obtainPoolItem();
		bullet.setPosition(player.getX()+15, player.getY());
		bullet.setVisible(true);
		bullet.setRotation(-45);
		bullet.detachSelf();
		bullet.registerEntityModifier(new MoveModifier(2.83f, bullet.getX(), bullet.getY() ,bullet.getX()+1500, bullet.getY()+1000));
		attachChild(bullet);
		bulletList.add(bullet);
	}

	public void shootBulletDouble(){
		Sprite bullet = GameScene3.pPool.obtainPoolItem();
		bullet.setPosition(player.getX()+15, player.getY());
		bullet.setVisible(true);
		bullet.detachSelf();
		bullet.registerEntityModifier(new MoveModifier(2, bullet.getX(), bullet.getY()+15, bullet.getX()+1000, bullet.getY()+15));
		attachChild(bullet);
		bulletList.add(bullet);
	}

	public void shootBulletTriple(){
		Sprite bullet = GameScene3.pPool.obtainPoolItem();
		bullet.setPosition(player.getX()+15, player.getY());
		bullet.setVisible(true);
		bullet.detachSelf();
		bullet.registerEntityModifier(new MoveModifier(2, bullet.getX(), bullet.getY()-15, bullet.getX()+1000, bullet.getY()-15));
		attachChild(bullet);
		bulletList.add(bullet);
	}

	/**
	 * This returns to the pool only bullets now outside the camera and leaves on-screen ones
	 * queued. It locks on the activity so that it does not interleave with other code that locks
	 * on the same object.
	 */
	public void removeBullet(){
		// Bullets are taken out through the iterator so the queue can be changed while it is being
		// walked.
		synchronized(activity){
			for(Iterator<Sprite> it = bulletList.iterator(); it.hasNext();){
				Sprite pBulletSprite  = it.next();
				if(pBulletSprite.isCulled(ResourcesManager.getInstance().camera)){ 
					pPool.recyclePoolItem(pBulletSprite);
					it.remove();
				}
			}
		}
	}

	private void createBulletExp(Sprite sprite ,boolean hitTypeSoundOn)
	{
		if(!isSoundMuted && hitTypeSoundOn){
			resourcesManager.bulletHitSound.play();
		}
		// Old modifiers and any running animation are cleared first, so a hit that lands
		// mid-explosion restarts the single shared sprite rather than stacking moves.
		bulletExplosion.clearEntityModifiers();
		bulletExplosion.stopAnimation();
		// There are eighteen frame durations of 25 ms for tiles 5 through 22 inclusive, which is
		// also eighteen frames. Changing the tile range means resizing this array to match.
		bulletExplosion.animate(new long[]{25L, 25L, 25L,25L, 25L, 25L,25L, 25L, 25L,25L, 25L, 25L,25L, 25L, 25L,25L, 25L, 25L}, 5, 22, false);
		// The explosion drifts left to x = -175 at the same rate as the scenery, which covers 1150
		// units in enemiesTime seconds. So the duration scales with the distance still to travel,
		// (x + 175) / 1150 of enemiesTime. For example, a hit at x = 400 with enemiesTime = 4
		// gives 4 * 575 / 1150 = 2 s.
		bulletExplosion.registerEntityModifier(new MoveModifier(enemiesTime*(sprite.getX()+175)/1150, sprite.getX(), sprite.getY(), -175,sprite.getY()));
	}

	private void createBulletExpInitialize()
	{
		bulletExplosion = new AnimatedSprite(-100, -100,resourcesManager.gBulletExplosionRegion, vbom);

		attachChild(bulletExplosion);
		// The explosion tint depends on activeBullet. Values 2 and 4 share red, and any value
		// outside 1 to 4 falls back to grey.
		if(activeBullet==1){
			bulletExplosion.setColor(1, 0.7f, 0);
		} else if (activeBullet ==2){
			bulletExplosion.setColor(1, 0, 0);
		} else if (activeBullet== 3){
			bulletExplosion.setColor(1, 1, 0);
		} else if(activeBullet==4){
			bulletExplosion.setColor(1, 0, 0);
		} else 
			bulletExplosion.setColor(0.5f, 0.5f, 0.5f);
	}

	private void createCameraFollowThisEntity(){
		// This is an invisible 10 by 10 marker at the centre of an 800 by 450 view. The camera
		// chases it, so moving this rectangle scrolls the view.
		cameraFollowsThis = new Rectangle(400, 225, 10, 10, vbom);
		cameraFollowsThis.setPosition(400,225);
		camera.setChaseEntity(cameraFollowsThis);
		cameraFollowsThis.setVisible(false);
		this.attachChild(cameraFollowsThis);
	}

	private void createBackgroundAndMoon()
	{
		attachChild(back = new Sprite(400, 300,  resourcesManager.gBackgroundRegion, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {

				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		});

		back2 = new Sprite(400, 300,  resourcesManager.gBackground2Region, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		// The second background starts fully transparent.
		back2.setAlpha(0);
		attachChild(back2);

		float x;
		float y=380;
		int randomNumberMoon;
		// nextInt(4) plus 1 gives 1 to 4, which picks one of four fixed moon x positions.
		randomNumberMoon = 1 + r.nextInt(4 );
		if(randomNumberMoon == 1)
			x = 200;
		else if (randomNumberMoon == 2)
			x= 300;
		else if (randomNumberMoon == 3)
			x = 700;
		else x= 600;
		attachChild(moon = new Sprite(x,y,  resourcesManager.gMoonRegion, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {

				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		});
	}

	private void createCloud()
	{
		// The starting x falls in -50 to 950, since nextInt(1001) yields 0 to 1000. Before the
		// game starts, the clouds only sit at these spots.
		cloudX = -50  + r.nextInt(1001 );
		cloud = new AnimatedSprite(cloudX,490,  resourcesManager.gCloudRegion, vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				// The check runs through runOnUpdateThread on every frame, so the new modifier is
				// registered outside this entity's own update pass.
				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						// A cloud respawns only once its last move has ended exactly at x = -100,
						// which is the end point of every MoveModifier registered here. If that
						// end value changes, this equality never holds and the cloud stops
						// looping.
						if(started && (cloud.getX() == -100)){
							// For example, the respawn height for this cloud falls in 430 to 500,
							// since nextInt(71) yields 0 to 70.
							randomNumberCloudY =430 +  r.nextInt(71 );
							// Each further cloud has a longer cycle, from 30 s up to 100 s, so the
							// layers drift at different speeds.
							int cloudTime = 30;
							cloud.setCurrentTileIndex(0); 
							cloud.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));
						}
					}});  
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud.setCurrentTileIndex(0); 
		cloudX = -50  + r.nextInt(1001 );
		// Each later cloud gets a deep copy of the region, so setCurrentTileIndex on one does not
		// change the tile the others show.
		cloud2 = new AnimatedSprite(cloudX,480, resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud2.getX() == -100)){
							randomNumberCloudY =400 +  r.nextInt(81 );
							int cloudTime = 40;
							cloud2.setCurrentTileIndex(1); 
							cloud2.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));
						}
					}});  
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud2.setCurrentTileIndex(1);

		cloudX = -50  + r.nextInt(1001 );
		cloud3 = new AnimatedSprite(cloudX,470,  resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud3.getX() == -100)){
							randomNumberCloudY =380 +  r.nextInt(66 );
							int cloudTime = 50;
							cloud3.setCurrentTileIndex(2); 
							cloud3.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));
						}
					}});   
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud3.setCurrentTileIndex(2);

		cloudX = -50  + r.nextInt(1001 );
		cloud4 = new AnimatedSprite(cloudX,440,  resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud4.getX() == -100)){
							randomNumberCloudY =365 +  r.nextInt(66 );
							int cloudTime = 60;
							cloud4.setCurrentTileIndex(3); 
							cloud4.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));
						}
					}});  
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud4.setCurrentTileIndex(3); 		

		cloudX = -50  + r.nextInt(1001 );
		cloud5 = new AnimatedSprite(cloudX,410,  resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud5.getX() == -100)){
							randomNumberCloudY =330 +  r.nextInt(101 );
							int cloudTime = 70;
							cloud5.setCurrentTileIndex(4); 
							cloud5.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));
						}        

					}});  	
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud5.setCurrentTileIndex(4); 

		cloudX = -50  + r.nextInt(1001 );
		cloud6 = new AnimatedSprite(cloudX,380,  resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud6.getX() == -100)){
							randomNumberCloudY =330 +  r.nextInt(101 );
							int cloudTime = 80;
							cloud6.setCurrentTileIndex(5);
							cloud6.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));

						}

					}});  
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud6.setCurrentTileIndex(5);

		cloudX = -50  + r.nextInt(1001 );
		cloud7 = new AnimatedSprite(cloudX,310,  resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud7.getX() == -100)){
							randomNumberCloudY =300 +  r.nextInt(81);
							int cloudTime = 90;
							cloud7.setCurrentTileIndex(6); 
							cloud7.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));

						}
					}});  
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud7.setCurrentTileIndex(6); 

		cloudX = -50  + r.nextInt(1001 );
		cloud8 = new AnimatedSprite(cloudX,330,  resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud8.getX() == -100)){
							randomNumberCloudY =300 +  r.nextInt(81 );
							int cloudTime = 100;
							cloud8.setCurrentTileIndex(7); 
							cloud8.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));

						}
					}});  
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud8.setCurrentTileIndex(7);


		cloud.setCullingEnabled(true); 
		cloud2.setCullingEnabled(true);
		cloud3.setCullingEnabled(true);
		cloud4.setCullingEnabled(true);
		cloud5.setCullingEnabled(true);
		cloud6.setCullingEnabled(true);
		cloud7.setCullingEnabled(true);
		cloud8.setCullingEnabled(true);

		// Clouds are attached in reverse order, so cloud, attached last, draws on top.
		attachChild(cloud8);
		attachChild(cloud7);
		attachChild(cloud6);
		attachChild(cloud5);
		attachChild(cloud4);
		attachChild(cloud3);
		attachChild(cloud2);
		attachChild(cloud);

	}

	private void createPlus1(){
		// The long placeholder string reserves enough glyph capacity for later setText calls. A
		// Text cannot show more characters than its initial string held.
		plus1Red = new Text(-400, 350, resourcesManager.fPlus1Red, "0000000000000000000000000", vbom);
		plus1Red.setText("+1");
		plus1Red.setVisible(false);
		plus1Red.setCullingEnabled(true);
		attachChild(plus1Red);

		plus1Blue = new Text(-500, 350, resourcesManager.fPlus1Blue, "0000000000000000000000000", vbom);
		plus1Blue.setText("+1");
		plus1Blue.setVisible(false);
		plus1Blue.setCullingEnabled(true);
		attachChild(plus1Blue);

		collectDoubleExplosion = new CollectExplosion(-100, -200,resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectDoubleExplosion.setCullingEnabled(true);
		attachChild(collectDoubleExplosion);
		collectDestroyExplosion = new CollectExplosion(-100, -200,resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectDestroyExplosion.setCullingEnabled(true);
		attachChild(collectDestroyExplosion);
		collectMagnetExplosion = new CollectExplosion(-100, -200,resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectMagnetExplosion.setCullingEnabled(true);
		attachChild(collectMagnetExplosion);
		collectFuelExplosion = new CollectExplosion(-100, -200,resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectFuelExplosion.setCullingEnabled(true);
		attachChild(collectFuelExplosion);
		collectSpeedExplosion = new CollectExplosion(-100, -200,resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectSpeedExplosion.setCullingEnabled(true);
		attachChild(collectSpeedExplosion);
		collectHealthExplosion = new CollectExplosion(-100, -200,resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectHealthExplosion.setCullingEnabled(true);
		attachChild(collectHealthExplosion);

	}

	private void createTapText(){

		if(isLangTr)
			tap = new Text(400, 300, resourcesManager.fShipName, "U\u00e7mak i\u00e7in Ekrana Dokun!", vbom);
		else
			tap = new Text(400, 300, resourcesManager.fShipName, "Touch to Fly!", vbom);
		tap.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 1, 1.1f), new ScaleModifier(1, 1.1f, 1))));
		tap.setCullingEnabled(true);
		attachChild(tap);

	}

    private void createCoinText()
    {
        coinText = new Text(760, 409, resourcesManager.fGCoin, "0000000000000000000000000", vbom);
        coinText.setText("0");
        hud.attachChild(coinText);
        // The text is centred on x = 765 by using its measured width, which is why this runs after
        // setText.
        coinText.setPosition(765 - coinText.getWidth()/2, 409);
        coinTextIcon = new AnimatedSprite(780, 410, resourcesManager.gCoinTextIconRegion, vbom);
        hud.attachChild(coinTextIcon);
    }

    private void createDistanceText()
    {
        timeTextMili = new Text(755, 433, resourcesManager.fGDistance, "0000000000000000000", vbom);
        timeTextMili.setText("0");
        hud.attachChild(timeTextMili);
        // This uses the same centring on x = 765 as coinText, after the initial "0" is set.
        timeTextMili.setPosition(765 - timeTextMili.getWidth()/2, 433);
        distanceM = new AnimatedSprite(780, 431, resourcesManager.gDistanceMRegion, vbom);
        hud.attachChild(distanceM);
    }

    private void createBar()
    {
        bar = new Bar(80, 425, resourcesManager, vbom) ;
        hud.attachChild(bar);
    }

    private void createHearth()
    {
        hearth = new Hearth(60, 395, resourcesManager.gHearthRegion, vbom) ;
        hud.attachChild(hearth);
    }

    private void createFuelLow(){
        fuelLow = new Text(400, 325, resourcesManager.fFuelLow, "000000000000000000000000000000000000", vbom);
        if(isLangTr)
            fuelLow.setText("YAKIT AZ!");
        else
            fuelLow.setText("LOW FUEL!");
        fuelLow.setVisible(false);
        // The pulse of 0.5 s up and 0.5 s down runs alongside two 0.5 s alpha steps. The scale
        // cycle lasts 1 s while the alpha fades 0 to 0.6 and then 0.6 to 0.
        fuelLow.registerEntityModifier(new LoopEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(0.5f, 1.1f, 1))
        , new AlphaModifier(0.5f, 0, 0.6f) , new AlphaModifier(0.5f,0.6f,0))));
        fuelLow.setCullingEnabled(true);
        hud.attachChild(fuelLow);

    }

	/**
	 * Game scene: builds the grass, mountains, ground, sign, spark, physics world,
	 * walls, and the player and its ship.
	 */
 	// ---------------------------------------------
     // CREATE  SCENES
     // ---------------------------------------------
     
    private void createGrass() {
          grass = new AnimatedSprite(496, 114, resourcesManager.gGrassRegion, vbom) ;
          attachChild(grass);
          
          // Each sprite gets its own copy of the tiled region so their tile state is independent.
          // The mirrored copy at x 1478 lies 982 to the right of the first.
          grass2 = new AnimatedSprite(1478, 114, resourcesManager.gGrassRegion.deepCopy(), vbom) ;
          grass2.setFlippedHorizontal(true);
          attachChild(grass2);
          
          
          
          
          // pFrontGroundY values are read by createFrontGround, so this method must run first.
          // createFrontGround also attaches to grass and grass2, which exist only after this
          // method.
          if(randomNumberConcept == 1){
          	if(randomNumberGrass == 1 )
              {
              	pFrontGroundY = -14;
              	pFrontGroundY2 = -14;
              }
              else if(randomNumberGrass == 2)
              {
              	pFrontGroundY = 1;
              	pFrontGroundY2 = 1;
              }
              else{
              	pFrontGroundY = -4;
              	pFrontGroundY2 = -4;
              }
          }
          else if(randomNumberConcept == 2){
          	if(randomNumberGrass == 1 )
              {
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else if(randomNumberGrass == 2)
              {
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else{
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
          }
          else if(randomNumberConcept == 3){
          	if(randomNumberGrass == 1 )
              {
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else if(randomNumberGrass == 2)
              {
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else if(randomNumberGrass == 3){
              	pFrontGroundY = -4;
              	pFrontGroundY2 = -4;
              }
              else{
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
          }
          else if(randomNumberConcept == 4){
          	if(randomNumberGrass == 1 )
              {
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else{
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
          }
          else{
          	if(randomNumberGrass == 1 )
          	{
          		pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else if(randomNumberGrass == 2)
              {
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else{
              	pFrontGroundY = -4;
              	pFrontGroundY2 = -4;
              }
          }
          
          if(randomNumberConcept == 1){
          	grass.setColor(0.047f,0.553f, 0.576f);
          	grass2.setColor(0.047f,0.553f, 0.576f);
          	
           }
          else if(randomNumberConcept == 2){
          	grass.setColor(0.663f, 0.224f, 0.263f); // R=169, G=57, B=67
          	grass2.setColor(0.663f, 0.224f, 0.263f);
           }
          else if(randomNumberConcept == 3){
          	grass.setColor(0.526f, 0.420f, 0.827f); // R=134, G=107, B=211
          	grass2.setColor(0.526f, 0.420f, 0.827f);
           }
          else if(randomNumberConcept == 4){
          	grass.setColor(0.157f, 0.525f, 0.757f); // R=40, G=134, B=193
          	grass2.setColor(0.157f, 0.525f, 0.757f);
           }
           else{
           	grass.setColor(0.825f, 0.443f, 0.478f); //#D2717A
           	grass2.setColor(0.825f, 0.443f, 0.478f);
           }
          
        }

	 public void createPist() {
		 pist = new AnimatedSprite(150, 100, resourcesManager.gPistRegion, vbom);
		 // Density, elasticity and friction are all zero. A kinematic body ignores gravity and
		 // collisions and moves only by the velocity it is given.
		 FixtureDef pistFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
		 pistBody = PhysicsFactory.createBoxBody(physicsWorld, pist, BodyDef.BodyType.KinematicBody, pistFixtureDef);
		 pistBody.setUserData("pist");
		 // Syncs position only; the sprite's rotation is not driven by the body.
		 physicsWorld.registerPhysicsConnector(new PhysicsConnector(pist, pistBody, true, false));
		 pist.setCullingEnabled(true);
	     attachChild(pist);
	 }

     public void createPlayerShip() {
    	 playerShip = new AnimatedSprite(135, 500, resourcesManager.gPlayerShipRegion, vbom);
    	 playerShip.setCullingEnabled(true);
		 attachChild(playerShip);
		 // The two ships show different tiles of the same region: tile 0 here, tile 1 for the
		 // overlay.
		 playerShip.setCurrentTileIndex(0);
		 // second tile of the ship, hidden until it fades in over the first one
		 playerShip2 = new AnimatedSprite(125, 125, resourcesManager.gPlayerShipRegion.deepCopy(), vbom);
		 playerShip2.setCullingEnabled(true);
		 playerShip.attachChild(playerShip2);
		 playerShip2.setCurrentTileIndex(1);
		 // Kept both invisible and at zero alpha, so the later fade-in starts from fully
		 // transparent.
		 playerShip2.setVisible(false);
		 playerShip2.setAlpha(0.0f);
        // Intro sequence chained through completion callbacks. The ship grows from 0.8 to 1.0
        // while moving down to y 255 over 1.5 s. Then the second tile fades in, the sound plays
        // and the spark grows. Next the alien, player and missiles fade in, and the second tile
        // fades back out. Finally the tap text appears, play is enabled, and the ship flies up to
        // y 700 and is removed. Each step begins only when the one before it finishes, so the
        // durations add up.
        playerShip.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(1.5f,0.8f,1.0f), new MoveModifier(1.5f, playerShip.getX(), playerShip.getY(), playerShip.getX(), 255){
     		        protected void onModifierFinished(IEntity pItem) {
     		                super.onModifierFinished(pItem); 
     		                
     		                playerShip2.setVisible(true);
     		                playerShip2.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f){
     		                	   protected void onModifierFinished(IEntity pItem) {
	     		                       super.onModifierFinished(pItem); 
	     		                       if(!isSoundMuted)
	     		                    	   resourcesManager.playerAppearSound.play();

	     		                       spark.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(0.5f,0.0f,1.0f), new AlphaModifier(0.5f,0.0f,1.0f)));
                 	   
	     		                       alien.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f){
	     		                    	   protected void onModifierFinished(IEntity pItem) {
		     		                       super.onModifierFinished(pItem); 
		     		                       player.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                       
		     		                     	// Which missile sprites fade in depends on
		     		                     	// activeMissile. Values 1-3 use the single missile.
		     		                     	// Values 4-6 use the first and third triple sprites.
		     		                     	// Values 7-9 use all three. Any other value fades in
		     		                     	// no missile.
		     		                     	if(activeMissile <=3)
		     		                     		fireMissile.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                     	else if(activeMissile >3 && activeMissile <=6)
		     		                     	{
		     		                     		fireMissileTriple.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                     		fireMissileTriple3.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                     	}
		     		                     	else if(activeMissile >6 && activeMissile <=9)
		     		                     	{
		     		                     		fireMissileTriple.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                     		fireMissileTriple2.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                     		fireMissileTriple3.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                     	}
		     		                     	
		     		                       playerShip2.registerEntityModifier(new AlphaModifier(0.5f,1.0f,0.0f) {
		     		           	                protected void onModifierFinished(IEntity pItem) {
		     		           	                	super.onModifierFinished(pItem);
		     		           	                	createTapText();
		     		           	   	                // Set only after the whole intro chain has finished,
		     		           	   	                // so touches before this point cannot start the
		     		           	   	                // game.
		     		           	   	                canBeginGame = true;
		     		           	   	                spark.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(0.5f,1.0f,0.0f), new AlphaModifier(0.5f,1.0f,0.0f)));
		     		           	   	                
		     		           	   	                playerShip.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(2.0f,1.0f,0.7f), new MoveModifier(2.0f, playerShip.getX(), playerShip.getY(), playerShip.getX(), 700) ){
		     		           	   	                		protected void onModifierFinished(IEntity pItem) {
		     		           	   	         	                super.onModifierFinished(pItem);
		     		           	   	         	               playerShip.setVisible(false);
		     		           	   	                       playerShip2.setVisible(false);
		     		           	   	                       playerShip.setIgnoreUpdate(true);
		     		           	   	                	   playerShip2.setIgnoreUpdate(true);
		     		           	   	                	// Detaching and disposing run on the update thread,
		     		           	   	                	// not inside this modifier callback, so entities are
		     		           	   	                	// not removed while the scene is still updating
		     		           	   	                	// them. The isDisposed checks keep a second run from
		     		           	   	                	// disposing twice.
		     		           	   	                	resourcesManager.activity.runOnUpdateThread(new Runnable() {						
		     													@Override
		     													public void run() {
		     														playerShip.detachSelf();
		     														playerShip2.detachSelf();
		     														spark.detachSelf();
		     															if(!playerShip.isDisposed())
		     					 		                            	playerShip.dispose();
		     					 		                            	if(!playerShip2.isDisposed())
		     					 		                            	playerShip2.dispose();
		     					 		                            	if(!spark.isDisposed())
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

	private void createMissionComplete()
	{
		// Attached to the HUD, so it stays fixed on screen and does not move with the camera.
		missionComplete = new MissionComplete(400,490,resourcesManager.gMissionCompleteRegion, resourcesManager.fMissions, this.vbom);
		missionComplete.setCullingEnabled(true);
		hud.attachChild(missionComplete);
		
	}

	private void createMountain()
	{
		// These concept/grass pairs use the second mountain texture, placed 10 higher (245 rather
		// than 235).
		if( (randomNumberConcept == 1 && randomNumberGrass == 0) || (randomNumberConcept == 3 && randomNumberGrass == 3) || (randomNumberConcept == 0 && randomNumberGrass == 0))
		{
			 mountain = new Sprite(496, 245, resourcesManager.gMountain2Region, vbom);
			 attachChild(mountain);
			 mountain2 = new Sprite(1478, 245, resourcesManager.gMountain2Region.deepCopy(), vbom);
			 mountain2.setFlippedHorizontal(true);
			 attachChild(mountain2);
		 }
		 else
		 {
		         mountain = new Sprite(496, 235, resourcesManager.gMountainRegion, vbom);
			 attachChild(mountain);
			 mountain2 = new Sprite(1478, 235, resourcesManager.gMountainRegion.deepCopy(), vbom);
			 mountain2.setFlippedHorizontal(true);
			 attachChild(mountain2);
		 }
		// Both mountains are half transparent, whichever texture was chosen.
		mountain.setAlpha(0.5f);
		mountain2.setAlpha(0.5f);
		if(randomNumberConcept == 1){
			mountain.setColor(0.047f,0.553f, 0.576f);
			mountain2.setColor(0.047f,0.553f, 0.576f);
		 }
		 else if(randomNumberConcept == 2){
			mountain.setColor(0.663f, 0.224f, 0.263f); // R=169, G=57, B=67
			mountain2.setColor(0.663f, 0.224f, 0.263f);
		 }
		 else if(randomNumberConcept == 3){
			mountain.setColor(0.526f, 0.420f, 0.827f); // R=134, G=107, B=211
			mountain2.setColor(0.526f, 0.420f, 0.827f);
		 }
		 else if(randomNumberConcept == 4){
			mountain.setColor(0.157f, 0.525f, 0.757f); // R=40, G=134, B=193
			mountain2.setColor(0.157f, 0.525f, 0.757f);
		 }
		 else{
			mountain.setColor(0.825f, 0.443f, 0.478f); //#D2717A
			mountain2.setColor(0.825f, 0.443f, 0.478f);
		 }
            
	}

	private void createFrontMountain()
	{
            
        frontMountain = new Sprite(496, 153, resourcesManager.gFrontMountainRegion, vbom);
        attachChild(frontMountain);
        frontMountain2 = new Sprite(1478, 153, resourcesManager.gFrontMountainRegion.deepCopy(), vbom);
        frontMountain2.setFlippedHorizontal(true);
	   if(randomNumberConcept == 1){
		  frontMountain.setColor(0.047f,0.553f, 0.576f); // R=12, G=141, B=147
          frontMountain2.setColor(0.047f,0.553f, 0.576f);
      }
	  else if(randomNumberConcept == 2){
		  frontMountain.setColor(0.663f, 0.224f, 0.263f); // R=169, G=57, B=67
          frontMountain2.setColor(0.663f, 0.224f, 0.263f);
      }
	  else if(randomNumberConcept == 3){
		  frontMountain.setColor(0.526f, 0.420f, 0.827f); // R=134, G=107, B=211
          frontMountain2.setColor(0.526f, 0.420f, 0.827f);
      }
	  else if(randomNumberConcept == 4){
		  frontMountain.setColor(0.157f, 0.525f, 0.757f); // R=40, G=134, B=193
          frontMountain2.setColor(0.157f, 0.525f, 0.757f);
      }
	   else{
		   frontMountain.setColor(0.825f, 0.443f, 0.478f); //#D2717A
           frontMountain2.setColor(0.825f, 0.443f, 0.478f);
   }
            
	  attachChild(frontMountain2);
	}

	private void createFrontOfFrontMountain()
	{
            
        frontFrontMountain = new Sprite(496, 135, resourcesManager.gFrontFrontMountainRegion, vbom);
        attachChild(frontFrontMountain);
        frontFrontMountain2 = new Sprite(1478, 135, resourcesManager.gFrontFrontMountainRegion.deepCopy(), vbom);
        frontFrontMountain2.setFlippedHorizontal(true);
	   if(randomNumberConcept == 1){
		  frontFrontMountain.setColor(0.047f,0.553f, 0.576f); // R=12, G=141, B=147
          frontFrontMountain2.setColor(0.047f,0.553f, 0.576f);
          
      }
	  else if(randomNumberConcept == 2){
		  frontFrontMountain.setColor(0.663f, 0.224f, 0.263f); // R=169, G=57, B=67
          frontFrontMountain2.setColor(0.663f, 0.224f, 0.263f);
      }
	  else if(randomNumberConcept == 3){
		  frontFrontMountain.setColor(0.526f, 0.420f, 0.827f); // R=134, G=107, B=211
          frontFrontMountain2.setColor(0.526f, 0.420f, 0.827f);
      }
	  else if(randomNumberConcept == 4){
		  frontFrontMountain.setColor(0.157f, 0.525f, 0.757f); // R=40, G=134, B=193
          frontFrontMountain2.setColor(0.157f, 0.525f, 0.757f);
      }
	   else{
		   frontFrontMountain.setColor(0.825f, 0.443f, 0.478f); //#D2717A
           frontFrontMountain2.setColor(0.825f, 0.443f, 0.478f);
   }
            
	  attachChild(frontFrontMountain2);
	}

	private void createFrontGround()
	{
		// Local to grass, so the ground moves and is coloured along with the grass it belongs to.
		frontGround = new Sprite(496, pFrontGroundY, resourcesManager.gGroundRegion, vbom);
        grass.attachChild(frontGround);
        
        // x 496 is local to grass2, not the scene, because the sprite is attached as its child.
        frontGround2 = new Sprite(496, pFrontGroundY2, resourcesManager.gGroundRegion.deepCopy(), vbom);
        frontGround2.setFlippedHorizontal(true);
        grass2.attachChild(frontGround2);
	    
	}

	private void createSign()
	{
		sign = new Sign(400,75,resourcesManager,vbom);
		sign.setCullingEnabled(true);
		this.attachChild(sign);
		
		// The sign's big texts go on the HUD while the sign itself stays in the scene.
		hud.attachChild(sign.getBigTextUp());
		hud.attachChild(sign.getBigTextDown());
	}

	private void createSpark()
	{
		// Coordinates are local to the player, so this centres the spark on it. The player must be
		// created before this method runs.
		spark = new Sprite(player.getWidth()/2, player.getHeight()/2,  resourcesManager.gSparkRegion,vbom);
		player.attachChild(spark);
		// Total turn is 360 * 5 + 560 = 2360 degrees over 10 s, about 236 degrees per second.
		spark.registerEntityModifier(new RotationModifier(10.0f,0,360 * 5 + 560));
		// Starts invisible at zero scale; the intro sequence grows and fades it in later.
		spark.setScale(0);
		spark.setAlpha(0); 
	}

	private void createPhysics() {
		 // Fixed step of 60 updates per second. Gravity is -12 on y, which is downward in this
		 // coordinate system. The false argument turns off body sleeping.
		 physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -12), false);
		 registerUpdateHandler(this.physicsWorld);
	}

	public void createWall() {
		 // Bottom and top walls are 900 wide centred on x 400, so they span -50 to 850. The side
		 // walls are 450 tall centred on y 225, so they span 0 to 450. All four sit just outside
		 // or along the 800-wide play area.
		 float[] X = new float[] {400,400, -50, 850 };
		 float[] Y = new float[] {-12,600,225,225 };
		 float[] width = new float[] { 900, 900, 1, 1 };
		 float[] height = new float[] { 1, 1, 450, 450 };
		 
		 //bottom, top, left, right
		
		 for (int i = 0; i < X.length; i++) {
		  Shape wall = new Rectangle(X[i], Y[i], width[i], height[i], vbom);
		  FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
		  Body wallBody = PhysicsFactory.createBoxBody(physicsWorld, wall, BodyDef.BodyType.StaticBody, wallFixtureDef);
		  // Every boundary wall, the top one included, carries the same "ground" tag.
		  wallBody.setUserData("ground");
		  physicsWorld.registerPhysicsConnector(new PhysicsConnector(wall, wallBody, true, false));
		  // Walls are only collision bodies, so they are drawn fully transparent.
		  wall.setAlpha(0.0f);
		  wall.setColor(0.0f, 0.0f, 0.0f);
		  this.attachChild(wall);
		
		 }
		 
		 // wallDown spans y -12 to -8, so it sits just above the physical bottom wall (about -12.5
		 // to -11.5). The player overlaps it before resting on the floor. It has no body and only
		 // detects overlap.
		 wallDown = new Rectangle(400, -10, 900, 4, vbom){
		        @Override 
		        protected void onManagedUpdate(float pSecondsElapsed) {
		            super.onManagedUpdate(pSecondsElapsed);
		          
		              // Checked every frame; the dead flag keeps die() from being called again
		              // while the player stays in contact.
		              if (player.collidesWith(this) && !dead) 
		              {
		                die();
		            }

		            }
		  };
		  wallDown.setColor(0.0f, 0.0f, 0.0f);
		 attachChild(wallDown);
    }   

	private void createPlayer() {
		ITiledTextureRegion tempPlayer = ResourcesManager.getInstance().gPlayerRegion;
		player = new Player(150, 163, tempPlayer, physicsWorld, vbom);
		this.attachChild(player);
		// Starts fully transparent; the intro sequence fades the player in.
		player.setAlpha(0.0f);
	}        

	/**
	 * Builds a chain of six smoke sprites that trail the player. Each one, on reaching tile index
	 * 1, moves the next one in the chain to the player, so puffs are spawned one after another.
	 * smoke6 ends the chain and moves no other sprite.
	 */
	private void createSmoke()
	{
		smoke = new Smoke(-98, -98 , resourcesManager.gSmokeRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// The position and visibility changes are posted to the update thread instead of
				// being applied inside onManagedUpdate.
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run() 
					{
						if (dead)
						{
							smoke.setVisible(false);
						}
						
						else
						{
							smoke.setVisible(true);
						}
												
						// A sprite at x -100 or less counts as spent, so it is recycled to 10
						// units above the player. Sprites start at -98, which is above this
						// threshold, so they are not recycled until they drift past -100.
						if (smoke.getX() <= -100)
						{
							smoke.move(player.getX(), player.getY() - 10);
						}
						
						// Tile index 1 triggers the next puff. This runs on every update while the
						// sprite shows that frame, so smoke2 keeps being pinned to the player for
						// as long as that lasts.
						if (smoke.getCurrentTileIndex() == 1)
						{
							smoke2.move(player.getX(), player.getY() - 10);
						}						
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Sprites start hidden, and the update runnable makes them visible whenever the player is
		// not dead.
		smoke.setVisible(false);
		smoke.setCullingEnabled(true);
		attachChild(smoke);
		
		
		// Each further sprite gets a deepCopy of the region so its animation frame is separate
		// from the others. Sharing one region would make all sprites show the same tile.
		smoke2 = new Smoke(-98, -98 , resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run() 
					{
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
		
		
		smoke3 = new Smoke(-98, -98 , resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run() 
					{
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
		
		
		smoke4 = new Smoke(-98, -98 , resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run() 
					{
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
		
		
		smoke5 = new Smoke(-98, -98 , resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run() 
					{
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
		
		
		smoke6 = new Smoke(-98, -98 , resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run() 
					{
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
	 * activeMissile levels 1 to 3 use the single missile. At higher levels the missile is built
	 * but set to ignore updates and not attached.
	 */
	private void createMissile()
	{
		//First fire missile
		fireMissile = new Missile(-100, -100, resourcesManager.gFireMissileRegion, 1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						// While getActive2 is false the missile follows the player, held at half
						// the player's height above the player's Y.
						if (!fireMissile.getActive2())
						{	
							fireMissile.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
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
		
		// Missiles start fully transparent. The Missile classes control when they become visible.
		fireMissile.setAlpha(0);
	}

	/**
	 * Levels 4 to 6 attach the outer two triple missiles and leave out the middle one. Levels 7 to
	 * 9 attach all three. Any other level keeps all three detached and set to ignore updates.
	 */
	private void createMissile2()
	{
		//Secound fire missile - Triple Missile
		fireMissileTriple = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						if (!fireMissileTriple.getActive2())
						{	
							fireMissileTriple.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		}; 
		fireMissileTriple.setCullingEnabled(true);

		fireMissileTriple2 = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						if (!fireMissileTriple2.getActive2())
						{	
							fireMissileTriple2.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		}; 
		fireMissileTriple2.setCullingEnabled(true);
		
		fireMissileTriple3 = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						if (!fireMissileTriple3.getActive2())
						{	
							fireMissileTriple3.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		}; 
		fireMissileTriple3.setCullingEnabled(true);		
		
		if (activeMissile > 3 && activeMissile <= 6)
		{
			attachChild(fireMissileTriple);
			attachChild(fireMissileTriple3);
			
			// The middle missile is never attached at this level, and ignoring updates also stops
			// its follow runnable from being posted.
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

		fireMissileTriple.setAlpha(0);
		fireMissileTriple2.setAlpha(0);
		fireMissileTriple3.setAlpha(0);
	}

	/**
	 * Plays one of three explosion sprites at the target. type 1 and 2 select the first two, and
	 * any other value uses the third, so three hits can show at once. Sound plays only if the game
	 * is unmuted and the caller asks for it.
	 */
	private void createMissileExp(final Sprite target, boolean hitTypeSoundOn, int type)
	{	
		if (!isSoundMuted && hitTypeSoundOn)			
			resourcesManager.bulletHitSound.play();
		
		if (type == 1)
		{
			// Clearing the modifiers and stopping the animation first lets a sprite that is still
			// running be restarted cleanly for a new hit.
			missileExplosion.clearEntityModifiers();
			missileExplosion.stopAnimation();
			missileExplosion.setVisible(true);
			
			// Five frames at 50 ms each play once, for 250 ms, and the sprite is hidden when they
			// finish.
			missileExplosion.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, false, new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				
				@Override
				public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				
				@Override
				public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
				
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) 
				{
					pAnimatedSprite.setVisible(false);
				}
			});	
			
			// Duration scales with the distance from target X to -175 at 1150 units per
			// enemiesTime, so the explosion drifts left at the same rate as the target would.
			// Example: enemiesTime 4 and target X 400 give 4 * 575 / 1150 = 2 seconds. A target
			// already at -175 gives a zero duration.
			missileExplosion.registerEntityModifier(new MoveModifier(enemiesTime * (target.getX() + 175)/1150, target.getX(), target.getY(), -175, target.getY()));
		}
		
		else if (type == 2)
		{
			missileExplosion2.clearEntityModifiers();
			missileExplosion2.stopAnimation();
			missileExplosion2.setVisible(true);
			
			missileExplosion2.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, false, new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				
				@Override
				public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				
				@Override
				public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
				
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) 
				{
					pAnimatedSprite.setVisible(false);
				}
			});	
			
			missileExplosion2.registerEntityModifier(new MoveModifier(enemiesTime * (target.getX() + 175)/1150, target.getX(), target.getY(), -175, target.getY()));
			
		}
		
		else 
		{
			missileExplosion3.clearEntityModifiers();
			missileExplosion3.stopAnimation();
			missileExplosion3.setVisible(true);
			
			missileExplosion3.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, false, new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				
				@Override
				public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				
				@Override
				public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
				
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) 
				{
					pAnimatedSprite.setVisible(false);
				}
			});	

			missileExplosion3.registerEntityModifier(new MoveModifier(enemiesTime * (target.getX() + 175)/1150, target.getX(), target.getY(), -175, target.getY()));
		}
	}

	/**
	 * Must run before createMissileExp, which uses these sprites without checking for null. They
	 * start off screen at -200, and the second and third get their own region copies so their
	 * frames animate on their own.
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
	 * Scene for this level: eight aliens, one single missile and three triple-shot missiles, a bullet
	 * queue and a big-destroy power-up, all tested against each other from the aliens' own per-frame
	 * updates.
	 */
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

    private void createEnemiesAsGunsAndMissiles(){
        //Gun1
        gun = new Gun(-175,200, resourcesManager.gGunRegion, 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                // Collision work is queued onto the update thread instead of running inline, so
                // checks and state changes land outside the entity update pass. A new Runnable is
                // posted every frame for as long as this entity is updated.
                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                   // isSpeed makes the player immune to contact. The dead check keeps die() from
                   // firing again on later frames while the bodies still overlap.
                   if (player.getCollisionBody().collidesWith(gun) && !dead && !isSpeed) {

                        die();

                     }

                        // powerUpBigDestroy stays null until the power-up exists, so this check
                        // has to stay ahead of any use of it.
                        if(powerUpBigDestroy!=null) {

                            if (powerUpBigDestroy.collidesWith(gun)) {

                                // Hiding the gun, dropping its move and parking it at x -175 sends
                                // it to the same end state as a finished sweep. On the next update
                                // the x check below then stops its updates.
                                gun.setVisible(false);
                                gun.clearEntityModifiers();
                                gun.setPosition(-175,gun.getY());


                            }
                        }

                    // Bullets are never removed from the queue here. A bullet that hits is hidden,
                    // frozen and moved to (900, 100), so later checks in the same frame can still
                    // test it against the gun.
                    Iterator<Sprite> it = bulletList.iterator();
                    while (it.hasNext()) {

                        pBulletSprite = it.next();

                        if (pBulletSprite.collidesWith(gun)) {
                            createBulletExp(pBulletSprite,false);
                            pBulletSprite.setVisible(false);
                            pBulletSprite.setIgnoreUpdate(true);
                            pBulletSprite.setPosition(900, 100);
                        }
                    }

                        // A missile only counts while getActive2() is true and the player is
                        // alive. dieSelf is handed a point half the player's height above the
                        // player's y, which is presumably where it respawns.
                        if (fireMissile.collidesWith(gun) && !dead && fireMissile.getActive2()) {
                            // The last argument picks the explosion slot: 1 for fireMissile and
                            // fireMissileTriple, 2 and 3 for the other two triple missiles.
                            createMissileExp(fireMissile,false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));

                        }

                        if (fireMissileTriple.collidesWith(gun) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple,false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (fireMissileTriple2.collidesWith(gun) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2,false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (fireMissileTriple3.collidesWith(gun) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3,false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        // -174 is one pixel past the -175 parking x, so a gun that has finished
                        // its sweep or been cleared stops updating and stops queuing collision
                        // work. Anything that relaunches it must call setIgnoreUpdate(false)
                        // first, as createWarningMissile does for the missiles.
                        if (gun.getX()<=-174) {
                            gun.setIgnoreUpdate(true);

                        }
                    }
                });
                // The super call runs after the Runnable is only queued, so the gun's own
                // modifiers advance this frame before the queued checks run.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Guns animate at 50 ms per frame and missiles at 100 ms. Culling skips drawing while they
        // sit off screen at x -175.
        gun.animate(50);
        gun.setCullingEnabled(true);
        attachChild(gun);
        //Gun2
        gun2 = new Gun(-175,200, resourcesManager.gGun2Region, 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(gun2) && !dead && !isSpeed) {

                            die();

                        }

                        if(powerUpBigDestroy!=null) {

                            if (powerUpBigDestroy.collidesWith(gun2)) {

                                gun2.setVisible(false);
                                gun2.clearEntityModifiers();
                                gun2.setPosition(-175,gun2.getY());


                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {

                            pBulletSprite = it.next();

                            if (pBulletSprite.collidesWith(gun2)) {
                                createBulletExp(pBulletSprite,false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        if (fireMissile.collidesWith(gun2) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile,false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));

                        }

                        if (fireMissileTriple.collidesWith(gun2) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple,false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (fireMissileTriple2.collidesWith(gun2) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2,false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (fireMissileTriple3.collidesWith(gun2) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3,false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (gun2.getX()<=-174) {
                            gun2.setIgnoreUpdate(true);
                        }


                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        gun2.animate(50);
        gun2.setCullingEnabled(true);
        attachChild(gun2);
        //Gun3
        gun3 = new Gun(-175,200, resourcesManager.gGun3Region, 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(gun3) && !dead && !isSpeed) {

                            die();

                        }

                        if(powerUpBigDestroy!=null)  {

                            if (powerUpBigDestroy.collidesWith(gun3)) {

                                gun3.setVisible(false);
                                gun3.clearEntityModifiers();
                                gun3.setPosition(-175,gun3.getY());


                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {

                            pBulletSprite = it.next();

                            if (pBulletSprite.collidesWith(gun3)) {
                                createBulletExp(pBulletSprite,false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        if (fireMissile.collidesWith(gun3) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile,false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));

                        }

                        if (fireMissileTriple.collidesWith(gun3) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple,false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (fireMissileTriple2.collidesWith(gun3) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2,false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (fireMissileTriple3.collidesWith(gun3) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3,false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (gun3.getX()<=-174) {
                            gun3.setIgnoreUpdate(true);
                        }


                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        gun3.animate(50);
        gun3.setCullingEnabled(true);
        attachChild(gun3);
        //Missile
        missile = new Gun(-175,200, resourcesManager.gMissileRegion, 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(missile) && !dead && !isSpeed) {

                            die();

                        }

                        if(powerUpBigDestroy!=null) {

                            if (powerUpBigDestroy.collidesWith(missile)) {

                                missile.setVisible(false);
                                missile.clearEntityModifiers();
                                missile.setPosition(-175,missile.getY());


                            }
                        }


                        if (missile.getX()<=-174) {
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
        //Missile2
        missile2 = new Gun(-175,200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(missile2) && !dead && !isSpeed) {

                            die();

                        }

                        if(powerUpBigDestroy!=null) {

                            if (powerUpBigDestroy.collidesWith(missile2)) {

                                missile2.setVisible(false);
                                missile2.clearEntityModifiers();
                                missile2.setPosition(-175,missile2.getY());


                            }
                        }


                        if (missile2.getX()<=-174) {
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
        //Missile3
        missile3 = new Gun(-175,200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(missile3) && !dead && !isSpeed) {

                            die();

                        }

                        if(powerUpBigDestroy!=null) {

                            if (powerUpBigDestroy.collidesWith(missile3)) {

                                missile3.setVisible(false);
                                missile3.clearEntityModifiers();
                                missile3.setPosition(-175,missile3.getY());


                            }
                        }

                        if (missile3.getX()<=-174) {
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
     * Arms missile at x 1400 off the right edge and plays a 6-loop warning blink. When the last
     * loop ends it launches the sweep. When others is true, missile2's warning starts one loop
     * before that.
     */
    private void createWarningMissile(final boolean others){
        // Old modifiers are cleared and updates are re-enabled before the blink. Otherwise the x
        // <= -174 check would still be freezing the entity from its last run.
        missile.clearEntityModifiers();
        missile.setPosition(1400, 225 );
        missile.setIgnoreUpdate(false);
        if(!isSoundMuted){resourcesManager.missileSound.play();}
        warningMissile.setVisible(true);
        warningMissile.animate(120, 6,new AnimatedSprite.IAnimationListener(){
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

                // pRemainingLoopCount counts down to 0 on the final loop, which ends the warning.
                if(pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    // The missile only launches if it is still near its x 1400 start. If the
                    // power-up already parked it at -175 during the warning, it stays hidden.
                    if(missile.getX()>=1300){
                        missile.setVisible(true);
                        // The sweep runs from x 1400 to x -175 over 3 seconds, at the warning
                        // sprite's height, easing out. At -175 the update check then freezes it.
                        missile.registerEntityModifier(new MoveModifier(3, 1400, warningMissile.getY(), -175, warningMissile.getY(), EaseQuintOut.getInstance()));}
                }
                // Firing at one loop left overlaps the second warning with the end of the first.
                if(pRemainingLoopCount == 1&& others){

                    createWarningMissile2();
                }

            }

            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {


            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }
        });
    }

    /**
     * Same pattern as createWarningMissile, but for missile2. It does not set gunsActive, and it
     * always chains to missile3.
     */
    private void createWarningMissile2(){
        missile2.clearEntityModifiers();
        missile2.setPosition(1400, 225);
        missile2.setIgnoreUpdate(false);
        if(!isSoundMuted){resourcesManager.missileSound.play();}
        warningMissile2.setVisible(true);
        warningMissile2.animate(120, 6,new AnimatedSprite.IAnimationListener(){
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

                if(pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    if(missile2.getX()>=1300){
                        missile2.setVisible(true);
                        missile2.registerEntityModifier(new MoveModifier(3, 1400, warningMissile2.getY(), -175, warningMissile2.getY(), EaseQuintOut.getInstance()));}
                }
                // missile3's warning starts with 3 loops remaining, about halfway through this
                // one's 6 loops, so the three warnings overlap in a staggered run.
                if(pRemainingLoopCount == 3){

                    createWarningMissile3();
                }
            }

            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }
        });
    }

    /**
     * Last in the chain, with no further warning to start. It sets gunsActive again when its sweep
     * begins.
     */
    private void createWarningMissile3(){
        missile3.clearEntityModifiers();
        missile3.setPosition(1400,225);
        missile3.setIgnoreUpdate(false);
        if(!isSoundMuted){resourcesManager.missileSound.play();}
        warningMissile3.setVisible(true);
        warningMissile3.animate(120, 6,new AnimatedSprite.IAnimationListener(){
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

                if(pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    // gunsActive is set true as each sweep launches. Nothing shown here clears it.
                    gunsActive = true;
                    if(missile3.getX()>=1300){
                        missile3.setVisible(true);
                        missile3.registerEntityModifier(new MoveModifier(3, 1400, warningMissile3.getY(), -175, warningMissile3.getY(), EaseQuintOut.getInstance()));}
                }


            }

            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }
        });
    }

	// The warning indicators keep following the player's height.
	private void createWarningMissileInitiliaze()
	{
		warningMissile = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion, vbom) {
			

			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				// The position change is posted to the update thread instead of applied directly,
				// so it takes effect outside this entity's update pass.
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						
						

						warningMissile.setPosition(warningMissile.getX(), player.getY());

					

					

					}

				});

				super.onManagedUpdate(pSecondsElapsed);
			};};
			// All three warnings start hidden at x 770 and only follow the player's y.
			warningMissile.setCullingEnabled(true);
			warningMissile.setVisible(false);
			attachChild(warningMissile);
			
			
			// A deepCopy gives each warning sprite its own region, so its animation frames are
			// independent of the first one.
			warningMissile2 = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {
	
				

				@Override
				protected void onManagedUpdate(final float pSecondsElapsed) {

					engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							
					

							// The offset grows with height. With the player at y 250, this gives
							// 250 - 25 - 10 = 215.
							warningMissile2.setPosition(warningMissile2.getX(), player.getY() -25 -player.getY()/25);

						

						

						}

					});

					super.onManagedUpdate(pSecondsElapsed);
				};};
				warningMissile2.setCullingEnabled(true);
				warningMissile2.setVisible(false);
				attachChild(warningMissile2);
				
				
				
				
				
				
				
				warningMissile3 = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {
					

					

					@Override
					protected void onManagedUpdate(final float pSecondsElapsed) {

						engine.runOnUpdateThread(new Runnable() {

							@Override
							public void run() {
								
							

								// With the player at y 250, this gives 250 - 45 - 10 = 195, so the
								// three warnings stack above one another.
								warningMissile3.setPosition(warningMissile3.getX(), player.getY() -45 -player.getY()/25);

							

							

							}

						});

						super.onManagedUpdate(pSecondsElapsed);
					};};
					warningMissile3.setCullingEnabled(true);
					warningMissile3.setVisible(false);
					attachChild(warningMissile3);

	}

	private void createEnemyShip() {
		
		enemyShip = new EnemyShip(-175, 200, resourcesManager.gEnemyShipRegion, 6, vbom) {

			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {

						// Touching the ship kills outright, not through hearths. It is ignored
						// while dead or while the speed state is on.
						if (player.getCollisionBody()
								.collidesWith(enemyShip.getBody()) && !dead && !isSpeed) {
							die();
						}

						// The power-up wipes the ship without any drop, explosion or change to
						// destroyedAlienShipCount.
						if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip.getBody()))
						{
							
							
							

							enemyShip.setVisible(false);
							enemyShip.clearEntityModifiers();
							enemyShip.setPosition(-175, enemyShip.getY());	


						}

						


						Iterator<Sprite> itr = bulletList.iterator();
						while (itr.hasNext()) {
							pBulletSprite = itr.next();
							if (pBulletSprite.collidesWith(enemyShip.getBody())) {
						
								
								createBulletExp(pBulletSprite, true);
								
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// Parking the bullet off-screen and freezing its updates keeps it
								// from hitting the ship again on the next frame. The bullet stays
								// in bulletList.
								pBulletSprite.setPosition(900, 100);
								
								

								
								// A true result means the ship survived the hit. It flashes at
								// alpha 0.3, and an AlphaModifier then brings it back, forced to 1
								// when the modifier finishes.
								if(enemyShip.decreaseHealth())
								{
									
									enemyShip.setAlpha(0.3f);
									enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
									{
										
										


										@Override
										protected void onModifierFinished(IEntity pItem) {
										
										
											enemyShip.setAlpha(1);
											
										}});
								}else
								{
									// nextInt(100) + 1 gives 1..100 inclusive. Exactly 25 of those
									// values are multiples of 4.
									int min = 1;
									int max = 100;
									
									
									
									// one kill in four drops a power-up, the others drop coins
									int randomNumber = r.nextInt((max - min) + 1) + min;
									if(randomNumber%4 == 0)
									{
										shootPUCollect(enemyShip.getX(), enemyShip.getY());
									}else
									{for(int i= 0;i<4;i++)
									{
										// coin2 must hold at least four coins. Each index is
										// passed to move so the coins spread apart.
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
									}

									// The explosion is placed before dieSelf, while the ship still
									// holds its final position.
									enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
									destroyedAlienShipCount++;
									enemyShip.dieSelf();
								}

							}
						}
						
						// getActive2 gates the hit, so a missile that is not active passes
						// through. dieSelf then resets the missile to just above the player.
						if (fireMissile.collidesWith(enemyShip) && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile, true,1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);


							// Missiles use decreaseHealthTriple instead of decreaseHealth. The
							// survive/die meaning of the result is the same.
							if(enemyShip.decreaseHealthTriple())
							{
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{




									@Override
									protected void onModifierFinished(IEntity pItem) {


										enemyShip.setAlpha(1);

									}});

							}else
							{
								
								

								int min = 1;
								int max = 100;



								int randomNumber = r.nextInt((max - min) + 1) + min;
								if(randomNumber%4 == 0)
								{
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								}else
								{

									for(int i= 0;i<4;i++)
									{
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}


								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}


						}
						
						// All three triple-missile checks run in one frame, so several of them can
						// damage the ship in the same update.
						if (fireMissileTriple.collidesWith(enemyShip) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple, true,1);
							fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);


							if(enemyShip.decreaseHealthTriple())
							{
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{




									@Override
									protected void onModifierFinished(IEntity pItem) {


										enemyShip.setAlpha(1);

									}});

							}else
							{
								
								

								int min = 1;
								int max = 100;



								int randomNumber = r.nextInt((max - min) + 1) + min;
								if(randomNumber%4 == 0)
								{
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								}else
								{

									for(int i= 0;i<4;i++)
									{
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}


								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}


						}
						if (fireMissileTriple2.collidesWith(enemyShip) && !dead && fireMissileTriple2.getActive2()) {
							// The last argument to createMissileExp is this missile's index in the
							// triple, 1 to 3.
							createMissileExp(fireMissileTriple2, true,2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);


							if(enemyShip.decreaseHealthTriple())
							{
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{




									@Override
									protected void onModifierFinished(IEntity pItem) {


										enemyShip.setAlpha(1);

									}});

							}else
							{
								
								

								int min = 1;
								int max = 100;



								int randomNumber = r.nextInt((max - min) + 1) + min;
								if(randomNumber%4 == 0)
								{
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								}else
								{

									for(int i= 0;i<4;i++)
									{
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}


								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}


						}
						
						if (fireMissileTriple3.collidesWith(enemyShip) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3, true,3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);


							if(enemyShip.decreaseHealthTriple())
							{
								enemyShip.setAlpha(0.3f);
								enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{




									@Override
									protected void onModifierFinished(IEntity pItem) {


										enemyShip.setAlpha(1);

									}});

							}else
							{
								
								

								int min = 1;
								int max = 100;



								int randomNumber = r.nextInt((max - min) + 1) + min;
								if(randomNumber%4 == 0)
								{
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								}else
								{

									for(int i= 0;i<4;i++)
									{
										coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}


								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}


						}
						
						// A ship parked at -175 by the big-destroy power-up, or any ship that has
						// drifted there, stops updating. That also stops every collision check in
						// this method until something re-enables updates.
						if(enemyShip.getX() <= -174)
						{
							enemyShip.setIgnoreUpdate(true);
						}
						
						// The 20-pixel window of x from 700 to 720 is where the ship fires.
						// canMove keeps a bullet already in flight from being restarted.
						if(enemyShip.getX() <= 720 && enemyShip.getX() >= 700 && enemyBullet.canMove())
						{
							enemyBullet.move(enemyShip.getX(), enemyShip.getY());
						}
						
						
						

					}

				});

				super.onManagedUpdate(pSecondsElapsed);
			};
		};
		enemyShip.animate(100);
		// Health 2 is the starting value for the hits counted by decreaseHealth and
		// decreaseHealthTriple.
		enemyShip.setHealth(2);
		
		enemyExplosion = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region, 2, vbom);
		
		// The bullet starts parked at -175, the same resting spot the ship uses.
		enemyBullet = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion, 1, vbom){
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {

						if (player.getCollisionBody()
								.collidesWith(enemyBullet) && !dead && !isSpeed) {
							
							enemyBullet.clearEntityModifiers();
							// Parking at -175 puts the bullet past the -174 check below, so the
							// same frame freezes it.
							enemyBullet.setPosition(-175, 100); 
							
							

							// A false result means the hearth has no health left, so the hit is
							// fatal. A true result only costs a heart.
							if(!player.decreaseHealth(hearth))
							{
								die();
							}

							
						}
						
						if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet))
						{
							
							
							

							enemyBullet.setVisible(false);
							enemyBullet.clearEntityModifiers();
							enemyBullet.setPosition(-175, enemyBullet.getY());	


						}
						
						// This mirrors the ship's rule: a parked bullet stops updating and stops
						// checking for collisions.
						if(enemyBullet.getX() <= -174)
						{
							enemyBullet.setIgnoreUpdate(true);
						}
						
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			};
		};
		enemyBullet.setCullingEnabled(true);
		enemyShip.setCullingEnabled(true);
		enemyExplosion.setCullingEnabled(true);
		attachChild(enemyBullet);
		attachChild(enemyShip);
		attachChild(enemyExplosion);
	
	
	}

	// ---------------------------------------------
	// STATIC ENEMY SHIPS
	// ---------------------------------------------

	private void createEnemyShip2()
	{
		enemyShip2 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip2Region, 2, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// Collision checks are posted to the update thread on every frame rather than run
				// inline, so they run outside this entity's own update pass.
				engine.runOnUpdateThread(new Runnable()
				{

					@Override
					public void run()
					{

						// The speed state makes the player immune to contact with the ship, and a
						// player already dead cannot die a second time.
						if (player.getCollisionBody().collidesWith(enemyShip2.getBody()) && !dead && !isSpeed)
						{
							die();
						}
						if (powerUpBigDestroy != null)
						{
							if (powerUpBigDestroy.collidesWith(enemyShip2.getBody()))
							{

								enemyShip2.setVisible(false);
								enemyShip2.clearEntityModifiers();
								enemyShip2.setPosition(-175, enemyShip2.getY());
							}

						}

						for (Iterator<Sprite> iterator = bulletList.iterator(); iterator.hasNext();)
						{
							pBulletSprite = iterator.next();
							if (pBulletSprite.collidesWith(enemyShip2.getBody()))
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// The spent bullet is hidden, frozen and moved off to x=900 so it
								// cannot register another hit on a later frame.
								pBulletSprite.setPosition(900, 100);
								// decreaseHealth returns true while the ship still has health
								// left; false means this hit destroyed it.
								if (enemyShip2.decreaseHealth())
								{

									// Enemy only loses its health

									enemyShip2.setAlpha(0.3f);
									// The ship fades back from 0.3 over half a second, and the
									// finish handler pins alpha at exactly 1 whatever the modifier
									// last set.
									enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShip2.setAlpha(1f);
										}
									});

								}
								else
								{

									// Enemy Dies

									int min = 1;
									// nextInt(100) + 1 yields 1..100, and 25 of those are
									// multiples of 4, so a kill drops a power-up about one time in
									// four and coins otherwise.
									int randomNumber = r.nextInt(100) + min;

									if (randomNumber % 4 == 0)
									{

										shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
									}
									else
									{
										// This ship owns coin slots 4 through 7, so coin2 must
										// hold at least eight coins, and those slots must stay out
										// of other ships' use.
										for (int i = 4; i < 8; i++)
										{
											coin2[i].setPosition(enemyShip2.getX(), enemyShip2.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}

									enemyExplosion2.exploit(enemyShip2.getX(), enemyShip2.getY());
									// The kill count rises only on the destroying hit, never on
									// hits that merely wound.
									destroyedAlienShipCount++;

									enemyShip2.dieSelf();

								}

							}

						}
						// Missiles use decreaseHealthTriple instead of the bullet decrement, and a
						// missile counts only while getActive2 is true, so an idle missile passing
						// through does nothing.
						if (fireMissile.collidesWith(enemyShip2) && !dead && fireMissile.getActive2())
						{

							createMissileExp(fireMissile, true, 1);

							// The missile is reset to just above the player's centre, ready to be
							// fired again.
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShip2.decreaseHealthTriple())
							{

								// Enemy only loses its health

								enemyShip2.setAlpha(0.3f);
								enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShip2.setAlpha(1f);
									}
								});

							}
							else
							{

								// Enemy Dies

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0)
								{

									shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
								}
								else
								{
									for (int i = 4; i < 8; i++)
									{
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
						if (fireMissileTriple.collidesWith(enemyShip2) && !dead && fireMissileTriple.getActive2())
						{

							createMissileExp(fireMissileTriple, true, 1);

							fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShip2.decreaseHealthTriple())
							{

								// Enemy only loses its health

								enemyShip2.setAlpha(0.3f);
								enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShip2.setAlpha(1f);
									}
								});

							}
							else
							{

								// Enemy Dies

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0)
								{

									shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
								}
								else
								{
									for (int i = 4; i < 8; i++)
									{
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
						if (fireMissileTriple2.collidesWith(enemyShip2) && !dead && fireMissileTriple2.getActive2())
						{
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShip2.decreaseHealthTriple())
							{

								// Enemy only loses its health

								enemyShip2.setAlpha(0.3f);
								enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShip2.setAlpha(1f);
									}
								});

							}
							else
							{

								// Enemy Dies

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0)
								{

									shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
								}
								else
								{
									for (int i = 4; i < 8; i++)
									{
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
						if (fireMissileTriple3.collidesWith(enemyShip2) && !dead && fireMissileTriple3.getActive2())
						{

							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShip2.decreaseHealthTriple())
							{

								// Enemy only loses its health

								enemyShip2.setAlpha(0.3f);
								enemyShip2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShip2.setAlpha(1f);
									}
								});

							}
							else
							{

								// Enemy Dies

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0)
								{

									shootPUCollect(enemyShip2.getX(), enemyShip2.getY());
								}
								else
								{
									for (int i = 4; i < 8; i++)
									{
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
						// -175 is the parked position used by the constructor and by the
						// big-destroy power-up, so any parked ship passes this test and stops
						// updating.
						if (enemyShip2.getX() <= -174)
						{
							enemyShip2.setIgnoreUpdate(true);
						}

						// The ship fires only while crossing the 700 to 720 band, and canMove
						// keeps a bullet already in flight from being restarted.
						if (enemyShip2.getX() <= 720 && enemyShip2.getX() >= 700)
						{
							if (enemyBullet2.canMove())
							{

								enemyBullet2.move(enemyShip2.getX(), enemyShip2.getY());
							}
						}

					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		enemyShip2.animate(100);
		// Three health points: bullet hits and missile hits each reduce health through their own
		// method.
		enemyShip2.setHealth(3);

		// The explosion and bullet get deep copies of their regions so their animation frames do
		// not change every other sprite that shares the region.
		enemyExplosion2 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);

		enemyBullet2 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{

					@Override
					public void run()
					{

						if (player.getCollisionBody().collidesWith(enemyBullet2) && !dead && !isSpeed)
						{
							// The bullet's movement is cleared before it is parked at -175, so a
							// running modifier cannot carry it back into play.
							enemyBullet2.clearEntityModifiers();
							enemyBullet2.setPosition(-175, 100);
							// A bullet hit costs one heart; the player dies only when
							// decreaseHealth reports no health left.
							if (!player.decreaseHealth(hearth))
							{
								die();
							}

						}
						if (powerUpBigDestroy != null)
						{
							if (powerUpBigDestroy.collidesWith(enemyBullet2))
							{

								enemyBullet2.setVisible(false);
								enemyBullet2.clearEntityModifiers();
								enemyBullet2.setPosition(-175, enemyBullet2.getY());
							}

						}
						// A parked bullet stops updating until move() sends it out again.
						if (enemyBullet2.getX() <= -174)
						{
							enemyBullet2.setIgnoreUpdate(true);
						}

					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			};
		};

		enemyBullet2.setCullingEnabled(true);
		enemyShip2.setCullingEnabled(true);
		enemyExplosion2.setCullingEnabled(true);

		// Children draw in attach order, so the explosion appears over the ship and the ship over
		// its bullet.
		attachChild(enemyBullet2);
		attachChild(enemyShip2);
		attachChild(enemyExplosion2);
	}

	/**
	 * Game scene that builds and wires the third enemy ship, its explosion and its bullet, resolving
	 * their collisions with the player, bullets and missiles.
	 */
	private void createEnemyShip3(){
		enemyShip3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip3Region, 3, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// The collision checks are posted to the update thread every frame, so they run
				// outside this entity's own update call and may repeat while the runnable is
				// queued.
				engine.runOnUpdateThread(new Runnable(){

					@Override
					public void run() {
						// Contact kills the player outright only while alive and not in speed
						// mode; speed mode makes the ship harmless on contact.
						if (player.getCollisionBody().collidesWith(enemyShip3.getBody()) && !dead && !isSpeed) {
							die();
						}
						// The power-up clears the ship without awarding coins or counting a kill;
						// it just hides it and parks it at the left spawn x.
						if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip3.getBody())) {
							enemyShip3.setVisible(false);
							// detaches all modifiers
							enemyShip3.clearEntityModifiers();
							// recycle the spaceship to the left
							enemyShip3.setPosition(-175, enemyShip3.getY());
						}	
						// Every queued player bullet is tested; a hit bullet is hidden, frozen and
						// parked off-screen at (900, 100) rather than removed, so the queue keeps
						// its size.
						Iterator<Sprite> iterator = bulletList.iterator();
						while (iterator.hasNext()) {
							pBulletSprite = iterator.next();
							if(pBulletSprite.collidesWith(enemyShip3.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								pBulletSprite.setPosition(900, 100);
								// A true result means the ship survived the hit, so it only
								// flashes: alpha drops to 0.3 and fades back over half a second,
								// then is forced to 1.
								if (enemyShip3.decreaseHealth()) {
									enemyShip3.setAlpha(0.3f);
									enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShip3.setAlpha(1f);
										}
										
									});
								} else {
									// Value is 1 to 100, and 25 of those values are multiples of
									// 4, so a kill drops a collectible power-up one time in four
									// and coins otherwise.
									int randomNumber = 1 + r.nextInt(100);
									if (randomNumber % 4 == 0) {
										shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
									} else {
										// Coin slots 8 to 11 belong to this ship; each moves with
										// its own index, so the four coins spread apart.
										for (int i=8; i<12; i++) {
											coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
									// The kill count rises only on a destroying hit, not on a
									// power-up clear.
									destroyedAlienShipCount++;
									enemyShip3.dieSelf();
								}
							}
						}
						
						// Missiles use a separate damage call, and a missile that hits is reset to
						// just above the player's centre so it can be fired again.
						if (fireMissile.collidesWith(enemyShip3) && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShip3.decreaseHealthTriple()) {
								enemyShip3.setAlpha(0.3f);
								enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip3.setAlpha(1f);
									}
									
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
								} else {
									for (int i=8; i<12; i++) {
										coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
								destroyedAlienShipCount++;
								enemyShip3.dieSelf();
							}
						}
						
						// The three triple missiles repeat the single-missile handling; the last
						// argument to the explosion differs per missile (1, 2, 3).
						if (fireMissileTriple.collidesWith(enemyShip3) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShip3.decreaseHealthTriple()) {
								enemyShip3.setAlpha(0.3f);
								enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip3.setAlpha(1f);
									}
									
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
								} else {
									for (int i=8; i<12; i++) {
										coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
								destroyedAlienShipCount++;
								enemyShip3.dieSelf();
							}
						}
						
						if (fireMissileTriple2.collidesWith(enemyShip3) && !dead && fireMissileTriple2.getActive2()) {
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShip3.decreaseHealthTriple()) {
								enemyShip3.setAlpha(0.3f);
								enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip3.setAlpha(1f);
									}
									
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
								} else {
									for (int i=8; i<12; i++) {
										coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
								destroyedAlienShipCount++;
								enemyShip3.dieSelf();
							}
						}
						
						if (fireMissileTriple3.collidesWith(enemyShip3) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShip3.decreaseHealthTriple()) {
								enemyShip3.setAlpha(0.3f);
								enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShip3.setAlpha(1f);
									}
									
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
								} else {
									for (int i=8; i<12; i++) {
										coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());
								destroyedAlienShipCount++;
								enemyShip3.dieSelf();
							}
						}
						
						// At or left of -174 the ship is back at its spawn column, so updates stop
						// until something re-enables it.
						if (enemyShip3.getX() <= -174) {
							enemyShip3.setIgnoreUpdate(true);
						}
						// fire the enemy bullet once the ship enters the firing window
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
		// Health is 4 before the ship takes any hit.
		enemyShip3.setHealth(4);
		// Texture regions are deep-copied so this explosion and bullet animate independently of
		// other users of the same region.
		enemyExplosion3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
		enemyBullet3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable(){

					@Override
					public void run() {
						// A bullet hit is sent back to the left spawn; the player dies only when
						// the heart-based health check returns false.
						if (player.getCollisionBody().collidesWith(enemyBullet3) && !dead && !isSpeed) {
							enemyBullet3.clearEntityModifiers();
							enemyBullet3.setPosition(-175, 100);
							if (!player.decreaseHealth(hearth)) {
								die();
							}
						}
						
						if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet3)) {
							enemyBullet3.setVisible(false);
							// detaches all modifiers
							enemyBullet3.clearEntityModifiers();
							// recycle the bullet to the left
							enemyBullet3.setPosition(-175, enemyBullet3.getY());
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
		
		// Attach order sets draw order: bullet first, then ship, then explosion on top.
		this.attachChild(enemyBullet3);
		this.attachChild(enemyShip3);
		this.attachChild(enemyExplosion3);
	}

	/*
	 * Builds the fourth enemy ship together with its bullet and explosion, wires their
	 * collisions with the player, the power-up, the bullets and the missiles, and attaches them.
	 */
	private void createEnemyShip4() {


		this.enemyShip4 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip4Region, 4, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {


				// Collision work is posted with runOnUpdateThread instead of running inline inside
				// this update.
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {


						// A speed boost or an already dead player makes contact with the ship
						// harmless.
						if (player.getCollisionBody().collidesWith(enemyShip4.getBody())
								&& !dead && !isSpeed) {
							die();
						}
						if (powerUpBigDestroy != null) {
							if(powerUpBigDestroy.collidesWith(enemyShip4.getBody())){
								enemyShip4.setVisible(false);
								enemyShip4.clearEntityModifiers();
								// The big-destroy power-up hides the ship and sends it to x -175
								// on its current row without counting a kill or dropping loot.
								enemyShip4.setPosition(-175, enemyShip4.getY());
							}
						}


						Iterator<Sprite> it33 = bulletList.iterator();

						while (it33.hasNext()) {
							pBulletSprite = it33.next();
							if (pBulletSprite.collidesWith(enemyShip4.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// The spent bullet is parked at x 900 with updates ignored, which
								// keeps it from hitting again.
								pBulletSprite.setPosition(900, 100);
								if (enemyShip4.decreaseHealth()) {
									// A damaged ship first drops to alpha 0.3 and the modifier
									// then takes over, so the dim frame lasts at most one update.
									enemyShip4.setAlpha(0.3f);

									// The alpha runs from 9.99 down to 1 over half a second, and
									// the finish callback forces it back to exactly 1 once the
									// flash ends.
									enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

										@Override
										protected void onModifierFinished(IEntity pItem) {

											enemyShip4.setAlpha(1f);
										}
									});

								} else {
									int min = 1;
									// r.nextInt(100) is 0..99, so randomNumber is 1..100 and
									// exactly 25 of those values are multiples of four, a one in
									// four chance.
									int randomNumber = r.nextInt(100) + min;

									// one kill in four drops a power-up, the others drop coins
									if (randomNumber % 4 == 0) {

										shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
									} else {
										// This ship owns coin2 slots 12 to 15; the index is also
										// handed to move(), so changing the range changes which
										// slots are reused and how they travel.
										for (int i = 12; i < 16; i++) {
											coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);

										}

									}
									// The explosion, counter and dieSelf all read or act after the
									// drop code, which takes its spawn point from the ship's
									// current position.
									enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());


									destroyedAlienShipCount++;
									enemyShip4.dieSelf();
								}
							}
						}


						// The active flag and the dead check keep one missile from scoring again
						// after dieSelf has sent it back to the player.
						if (fireMissile.collidesWith(enemyShip4) && !dead && fireMissile.getActive2()) {

							createMissileExp(fireMissile, true, 1);
							// The missile respawns centred on the player horizontally and half the
							// player's height above its y.
							fireMissile.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));


							// Every missile hit, including the single missile, uses the triple
							// damage call rather than the one used for ordinary bullets.
							if (enemyShip4.decreaseHealthTriple()) {
								enemyShip4.setAlpha(0.3f);

								enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {

										enemyShip4.setAlpha(1f);
									}
								});


							} else {

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {

									shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
								} else {
									for (int i = 12; i < 16; i++) {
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
						if (fireMissileTriple.collidesWith(enemyShip4) && !dead && fireMissileTriple.getActive2()) {

							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));


							if (enemyShip4.decreaseHealthTriple()) {
								enemyShip4.setAlpha(0.3f);

								enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {

										enemyShip4.setAlpha(1f);
									}
								});


							} else {

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {

									shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
								} else {
									for (int i = 12; i < 16; i++) {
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

						if (fireMissileTriple2.collidesWith(enemyShip4) && !dead && fireMissileTriple2.getActive2()) {

							// The last argument to createMissileExp differs for each triple
							// missile (1, 2, 3) while the single missile also passes 1.
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));


							if (enemyShip4.decreaseHealthTriple()) {
								enemyShip4.setAlpha(0.3f);

								enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {

										enemyShip4.setAlpha(1f);
									}
								});


							} else {

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {

									shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
								} else {
									for (int i = 12; i < 16; i++) {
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
						if (fireMissileTriple3.collidesWith(enemyShip4) && !dead && fireMissileTriple3.getActive2()) {

							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));


							if (enemyShip4.decreaseHealthTriple()) {
								enemyShip4.setAlpha(0.3f);

								enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {

										enemyShip4.setAlpha(1f);
									}
								});


							} else {

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {

									shootPUCollect(enemyShip4.getX(), enemyShip4.getY());
								} else {
									for (int i = 12; i < 16; i++) {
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
						// The ship starts at x -175, so stopping updates at -174 or less freezes
						// it once it is back at or beyond its starting edge.
						if (enemyShip4.getX() <= -174) {

							enemyShip4.setIgnoreUpdate(true);
						}

						// fire once while the ship passes this horizontal band
						if (enemyShip4.getX() <= 720 && enemyShip4.getX() >= 700 && enemyBullet4.canMove()) {
							enemyBullet4.move(enemyShip4.getX(), enemyShip4.getY());

						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShip4.animate(100);
		// Health is set after construction and before any update runs, so the first hit sees five
		// points.
		enemyShip4.setHealth(5);
		// The explosion and bullet use deep copies of their texture regions, so their animation
		// state is separate from other users of those regions.
		this.enemyExplosion4 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
		this.enemyBullet4 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {


				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {


						if (player.getCollisionBody().collidesWith(enemyBullet4)
								&& !dead && !isSpeed) {
							enemyBullet4.clearEntityModifiers();
							// Clearing the modifiers before moving stops the bullet's flight from
							// placing it back on screen.
							enemyBullet4.setPosition(-175, 100);
							// Player.decreaseHealth returns false when no health is left, and only
							// then does the bullet kill the player.
							if (!player.decreaseHealth(hearth)) {
								die();
							}

						}
						if (powerUpBigDestroy != null) {
							if(powerUpBigDestroy.collidesWith(enemyBullet4)){
								enemyBullet4.setVisible(false);
								enemyBullet4.clearEntityModifiers();
								enemyBullet4.setPosition(-175, enemyBullet4.getY());
							}
						}
						if (enemyBullet4.getX() <= -174) {

							enemyBullet4.setIgnoreUpdate(true);
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		this.enemyBullet4.setCullingEnabled(true);
		this.enemyShip4.setCullingEnabled(true);
		this.enemyExplosion4.setCullingEnabled(true);
		// Attach order sets draw order: the bullet goes under the ship and the explosion over
		// both.
		this.attachChild(enemyBullet4);
		this.attachChild(enemyShip4);
		this.attachChild(enemyExplosion4);

	}

	/**
	 * Scene fragment that builds one reusable enemy ship with its own bullet and explosion, and routes
	 * every hit on it through the shared bullet queue and the four missile fields.
	 */
    private void createEnemyShipClone() {
        enemyShipClone = new EnemyShip(-175, 200,
                resourcesManager.gEnemyShipRegion.deepCopy(), 6, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Collision handling is posted to the update thread instead of run inline, so the
                // hide, reposition and modifier changes below happen outside the ship's own update
                // pass.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // A ship touching the player is fatal at once; it is skipped while the
                        // player is already dead or while isSpeed is set.
                        if (player.getCollisionBody().collidesWith(enemyShipClone.getBody()) && !dead && !isSpeed) {
                            die();
                        }
                        // powerUpBigDestroy may be null when that power-up is not active; a hit
                        // sends the ship back to x -175, which also trips the off-screen check
                        // below.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipClone.getBody())) {
                            enemyShipClone.setVisible(false);
                            enemyShipClone.clearEntityModifiers();
                            enemyShipClone.setPosition(-175f, enemyShipClone.getY());
                        }
                        // Every bullet in bulletList is checked each frame, including ones already
                        // hidden and parked at (900, 100), so a parked bullet must not overlap the
                        // ship's path.
                        Iterator<Sprite> bS = bulletList.iterator();
                        while (bS.hasNext()) {
                            pBulletSprite = bS.next();
                            if (pBulletSprite.collidesWith(enemyShipClone.getBody())) {
                                // Explode the bullet
                                createBulletExp(pBulletSprite, true);
                                // Hide our bullet
                                pBulletSprite.setVisible(false);
                                // The bullet stops updating and is moved off to the side instead
                                // of being removed, leaving the queue itself untouched while it is
                                // iterated.
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                                // A true result means the ship survived the hit; false means it
                                // died and rewards are dropped.
                                if (enemyShipClone.decreaseHealth()) {
                                    // There is remaining health then change alpha briefly
                                    enemyShipClone.setAlpha(0.3f);
                                    // The AlphaModifier starts at 9.99 and ends at 1 over half a
                                    // second; the ship is set to 0.3 first and forced back to full
                                    // alpha once the modifier finishes.
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1f);
                                        }
                                    });
                                } else {
                                    // Random number in [1-100]
                                    int min = 1;
                                    // r.nextInt(100) gives 0 to 99, so adding 1 gives 1 to 100;
                                    // exactly 25 of those are divisible by 4, so a kill drops a
                                    // power-up a quarter of the time and coins otherwise.
                                    int randomNumber = r.nextInt(100) + min;
                                    // If random number %4==0 then its time for power up
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    } else {
                                        // coin2 must hold at least four coins; each starts at the
                                        // ship and move(i) is given its index.
                                        for (int i = 0; i < 4; i++) {
                                            coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    // Exploit shipExplosion in that position
                                    enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

                                    // The kill counter is bumped before dieSelf, while the ship's
                                    // position is still the one used for the drop and explosion.
                                    destroyedAlienShipCount++;
                                    enemyShipClone.dieSelf();

                                }
                            }
                        }
                        // Missiles only count while getActive2() is true and the player is alive;
                        // after a hit the missile is reset to just above the player's position.
                        if (fireMissile.collidesWith(enemyShipClone) && !dead && fireMissile.getActive2()) {
                            // Explode the missile
                            createMissileExp(fireMissile, true, 1);
                            // Hide our missile
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            // Missile hits use decreaseHealthTriple rather than decreaseHealth;
                            // the ship starts with health 2.
                            if (enemyShipClone.decreaseHealthTriple()) {
                                // There is remaining health then change alpha briefly
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1f);
                                    }
                                });

                            } else {
                                // Random number in [1-100]
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                // If random number %4==0 then its time for power up
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                // Exploit shipExplosion in that position
                                enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

                                destroyedAlienShipCount++;
                                // Hide this ship
                                enemyShipClone.dieSelf();
                            }
                        }
                        // Same handling as the single missile, for the first of the three
                        // triple-shot missiles; its explosion uses index 1.
                        if (fireMissileTriple.collidesWith(enemyShipClone) && !dead && fireMissileTriple.getActive2()) {
                            // Explode the missile
                            createMissileExp(fireMissileTriple, true, 1);
                            // Hide our missile
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                // There is remaining health then change alpha briefly
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1f);
                                    }
                                });

                            } else {
                                // Random number in [1-100]
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                // If random number %4==0 then its time for power up
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                // Exploit shipExplosion in that position
                                enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

                                destroyedAlienShipCount++;
                                // Hide this ship
                                enemyShipClone.dieSelf();
                            }
                        }
                        // Second triple-shot missile; the only difference is explosion index 2.
                        if (fireMissileTriple2.collidesWith(enemyShipClone) && !dead && fireMissileTriple2.getActive2()) {
                            // Explode the missile
                            createMissileExp(fireMissileTriple2, true, 2);
                            // Hide our missile
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                // There is remaining health then change alpha briefly
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1f);
                                    }
                                });

                            } else {
                                // Random number in [1-100]
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                // If random number %4==0 then its time for power up
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                // Exploit shipExplosion in that position
                                enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

                                destroyedAlienShipCount++;
                                // Hide this ship
                                enemyShipClone.dieSelf();
                            }
                        }
                        // Third triple-shot missile; explosion index 3.
                        if (fireMissileTriple3.collidesWith(enemyShipClone) && !dead && fireMissileTriple3.getActive2()) {
                            // Explode the missile
                            createMissileExp(fireMissileTriple3, true, 3);
                            // Hide our missile
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipClone.decreaseHealthTriple()) {
                                // There is remaining health then change alpha briefly
                                enemyShipClone.setAlpha(0.3f);
                                enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipClone.setAlpha(1f);
                                    }
                                });

                            } else {
                                // Random number in [1-100]
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                // If random number %4==0 then its time for power up
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                // Exploit shipExplosion in that position
                                enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());

                                destroyedAlienShipCount++;
                                // Hide this ship
                                enemyShipClone.dieSelf();
                            }
                        }
                        // If enemy ship is out of screen just stop updating it
                        if (enemyShipClone.getX() <= -174) {
                            enemyShipClone.setIgnoreUpdate(true);
                        }
                        // Fire the enemy bullet once while the ship passes between x 700 and 720
                        if (enemyShipClone.getX() <= 720 && enemyShipClone.getX() >= 700 && enemyBulletClone.canMove()) {
                            enemyBulletClone.move(enemyShipClone.getX(), enemyShipClone.getY());
                        }

                    }
                });

                // The engine's own update runs after the collision task is queued, so animation
                // and movement continue as normal.
                super.onManagedUpdate(pSecondsElapsed);
            }

        };
        // Animate the enemy ship
        enemyShipClone.animate(100);
        // Health is set after construction; two single-bullet hits are needed unless
        // decreaseHealth removes more.
        enemyShipClone.setHealth(2);

        enemyExplosionClone = new EnemyShipExplosion(100, 200,
                resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);

        enemyBulletClone = new EnemyShipBullet(-175, 200,
                resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        // Check if the enemy bullet has collided with the player.
                        if (player.getCollisionBody().collidesWith(enemyBulletClone) && !dead && !isSpeed) {

                            enemyBulletClone.clearEntityModifiers();
                            enemyBulletClone.setPosition(-175, 100);
                            // decreaseHealth returns false once the player has no health left,
                            // which ends the run.
                            if (!player.decreaseHealth(hearth)) {
                                die();

                            }
                        }

                        // The big-destroy power-up also clears the enemy bullet by hiding it and
                        // parking it at x -175.
                        if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletClone)) {
                            enemyBulletClone.setVisible(false);
                            enemyBulletClone.clearEntityModifiers();
                            enemyBulletClone.setPosition(-175, enemyBulletClone.getY());
                        }

                        // If bullet is out of screen just stop updating it
                        if (enemyBulletClone.getX() <= -174) {
                            enemyBulletClone.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

        };

        // Enable culling when out of camera
        enemyBulletClone.setCullingEnabled(true);
        enemyShipClone.setCullingEnabled(true);
        enemyExplosionClone.setCullingEnabled(true);

        // All three sprites share the ship's lifetime; adding them in this order draws the
        // explosion on top of the ship and the bullet underneath.
        attachChild(enemyBulletClone);
        attachChild(enemyShipClone);
        attachChild(enemyExplosionClone);


    }

    // Builds the UFO enemy ship with its bullet and explosion, and handles their collisions
    // with the player, the player's bullets and missiles.
    private void createEnemyShipUFO() {
        // The ship starts at x = -175, left of the screen, which is also where it is parked after
        // being cleared. Its collision checks below depend on that parking spot.
        enemyShipUFO = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion, 5, vbom)
        {
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                // All collision handling is posted to the update thread rather than run inside
                // this entity's own update pass. Position, visibility and modifier changes
                // therefore happen between entity updates.
                engine.runOnUpdateThread(new Runnable() {
                    @Override public void run() {
                        // Touching the ship kills the player outright, unless the player is
                        // already dead or isSpeed is set, which makes the player immune.
                        if (player.getCollisionBody().collidesWith(enemyShipUFO.getBody())&&!dead&&!isSpeed) {
                            die();
                        }
                        // powerUpBigDestroy is null when that power-up is not active. The ship is
                        // hidden and sent back to x = -175, which stops its updates a few lines
                        // below.
                        if (powerUpBigDestroy!=null&&powerUpBigDestroy.collidesWith(enemyShipUFO.getBody())) {
                            enemyShipUFO.setVisible(false);
                            enemyShipUFO.clearEntityModifiers();
                            enemyShipUFO.setPosition(-175,enemyShipUFO.getY());
                        }

                        // Bullets stay in bulletList after a hit. Each hit bullet is hidden,
                        // frozen and moved to (900, 100) so it cannot hit again on the next frame.
                        for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();) {
                            pBulletSprite = it.next();
                        if(pBulletSprite.collidesWith(enemyShipUFO.getBody()))
                        {
                            createBulletExp(pBulletSprite, true);
                            pBulletSprite.setVisible(false);
                            pBulletSprite.setIgnoreUpdate(true);
                            pBulletSprite.setPosition(900,100);
                            // decreaseHealth returning true means the ship survived the hit. It
                            // flashes to alpha 0.3, then the modifier runs from 9.99 to 1 over
                            // half a second and alpha is set to exactly 1 at the end.
                            if (enemyShipUFO.decreaseHealth())
                            {enemyShipUFO.setAlpha(0.3f);
                                enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO.setAlpha(1);
                                    }
                                });}
                            else{
                                int min=1;
                                // This local shadows the randomNumber field. nextInt(100) + 1
                                // gives 1..100, and 25 of those values are divisible by 4. So a
                                // kill drops a power-up 25% of the time, otherwise coins.
                                int randomNumber = r.nextInt(100) + min;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO.getX(),enemyShipUFO.getY());
                                } else {
                                    // Coins 16 to 19 are the four slots used for this ship's drop.
                                    // Each coin's own index is passed to move, so coin2 must hold
                                    // at least 20 entries.
                                    for (int i = 16; i < 20; i++) {
                                        coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                // The explosion is placed before dieSelf runs, while getX and getY
                                // still give the ship's position.
                                enemyExplosionUFO.exploit(enemyShipUFO.getX(),enemyShipUFO.getY());
                                destroyedAlienShipCount=destroyedAlienShipCount+1;
                                enemyShipUFO.dieSelf();
                            }
                        }}

                        // Missiles need getActive2 to be true, so a missile that is idle or
                        // resetting cannot score. On a hit the missile is sent back above the
                        // player's centre.
                        if (fireMissile.collidesWith(enemyShipUFO)&&!dead&&fireMissile.getActive2()) {
                            createMissileExp(fireMissile,true,1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2f);
                        // Missile hits use decreaseHealthTriple instead of the bullet's
                        // decreaseHealth. The kill steps below repeat the bullet branch: a 25%
                        // power-up chance, otherwise coins 16 to 19, then explosion, count and
                        // dieSelf.
                        if (enemyShipUFO.decreaseHealthTriple()) {
                            enemyShipUFO.setAlpha(0.3f);
                            enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    enemyShipUFO.setAlpha(1);
                                }
                            });
                        } else {int min = 1;
                            int randomNumber = r.nextInt(100) + min;
                            if (randomNumber % 4 == 0) {
                                shootPUCollect(enemyShipUFO.getX(),enemyShipUFO.getY());
                            } else {
                                for (int i = 16; i < 20; i++) {
                                    coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                    coin2[i].setVisible(true);
                                    coin2[i].move(i);
                                }
                            }
                            enemyExplosionUFO.exploit(enemyShipUFO.getX(),enemyShipUFO.getY());
                            destroyedAlienShipCount=destroyedAlienShipCount+1;
                            enemyShipUFO.dieSelf();
                        }}
                            // Each triple missile passes its own variant (1, 2, 3) to
                            // createMissileExp. All three are checked every frame, so several can
                            // hit in the same frame.
                            if (fireMissileTriple.collidesWith(enemyShipUFO)&&!dead&&fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple,true,1);
                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2f);
                                if (enemyShipUFO.decreaseHealthTriple()) {
                                    enemyShipUFO.setAlpha(0.3f);
                                    enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO.setAlpha(1);
                                        }
                                    });
                                } else {int min = 1;
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipUFO.getX(),enemyShipUFO.getY());
                                    } else {
                                        for (int i = 16; i < 20; i++) {
                                            coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosionUFO.exploit(enemyShipUFO.getX(),enemyShipUFO.getY());
                                    destroyedAlienShipCount=destroyedAlienShipCount+1;
                                    enemyShipUFO.dieSelf();
                                }}
                        if (fireMissileTriple2.collidesWith(enemyShipUFO)&&!dead&&fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2,true,2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2f);
                            if (enemyShipUFO.decreaseHealthTriple()) {
                                enemyShipUFO.setAlpha(0.3f);
                                enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO.setAlpha(1);
                                    }
                                });
                            } else {int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO.getX(),enemyShipUFO.getY());
                                } else {
                                    for (int i = 16; i < 20; i++) {
                                        coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosionUFO.exploit(enemyShipUFO.getX(),enemyShipUFO.getY());
                                destroyedAlienShipCount=destroyedAlienShipCount+1;
                                enemyShipUFO.dieSelf();
                            }}
                        if (fireMissileTriple3.collidesWith(enemyShipUFO)&&!dead&&fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3,true,3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2f);
                                if (enemyShipUFO.decreaseHealthTriple()) {
                                    enemyShipUFO.setAlpha(0.3f);
                                    enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO.setAlpha(1);
                                        }
                                    });
                                } else {int min = 1;
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipUFO.getX(),enemyShipUFO.getY());
                                    } else {
                                        for (int i = 16; i < 20; i++) {
                                            coin2[i].setPosition(enemyShipUFO.getX(), enemyShipUFO.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosionUFO.exploit(enemyShipUFO.getX(),enemyShipUFO.getY());
                                    destroyedAlienShipCount=destroyedAlienShipCount+1;
                                    enemyShipUFO.dieSelf();
                                }}
                        // Once the ship reaches its parking spot at x = -175, its updates stop, so
                        // these checks and its movement pause until something re-enables it.
                        if (enemyShipUFO.getX() <= -174) {
                            enemyShipUFO.setIgnoreUpdate(true);
                        }
                        // The ship fires only while x is between 700 and 720. canMove stops a new
                        // shot from restarting a bullet that is still in flight.
                        if (enemyShipUFO.getX()<=720 && enemyShipUFO.getX()>=700){
                            if(enemyBulletUFO.canMove()) {
                                enemyBulletUFO.move(enemyShipUFO.getX(), enemyShipUFO.getY());
                            }
                    }}
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        enemyShipUFO.animate(100L);
        // A health of 1 means the first hit that the decrease calls treat as fatal destroys the
        // ship at once.
        enemyShipUFO.setHealth(1);

        // The texture regions are deep copies, so this explosion and bullet animate apart from
        // other users of the same resources.
        enemyExplosionUFO = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
        enemyBulletUFO = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override public void run() {
                        // A bullet that hits is moved back to x = -175 at once, so it cannot hit
                        // again next frame. decreaseHealth returning false means the player's
                        // health is used up.
                        if (player.getCollisionBody().collidesWith(enemyBulletUFO)&&!dead&&!isSpeed) {
                            enemyBulletUFO.clearEntityModifiers();
                            enemyBulletUFO.setPosition(-175,100);
                            if (!player.decreaseHealth(hearth)) {
                                die();
                            }
                        }
                        // As with the ship, the big-destroy power-up clears the bullet and parks
                        // it at x = -175, keeping its current y.
                        if (powerUpBigDestroy!=null&&powerUpBigDestroy.collidesWith(enemyBulletUFO)) {
                            enemyBulletUFO.setVisible(false);
                            enemyBulletUFO.clearEntityModifiers();
                            enemyBulletUFO.setPosition(-175,enemyBulletUFO.getY());
                        }
                        // A parked bullet stops updating, which means no collision checks run for
                        // it until it is fired again.
                        if (enemyBulletUFO.getX() <= -174) {
                            enemyBulletUFO.setIgnoreUpdate(true);
                        }
                        }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing these sprites while they sit off screen at their parking spot.
        enemyBulletUFO.setCullingEnabled(true);
        enemyShipUFO.setCullingEnabled(true);
        enemyExplosionUFO.setCullingEnabled(true);
        attachChild(enemyBulletUFO);
        attachChild(enemyShipUFO);
        attachChild(enemyExplosionUFO);
    }

	/**
	 * Scene for one enemy wave: a single UFO ship, its explosion and its bullet, checked each frame
	 * against the player, the player's bullets, four missiles and the big-destroy power-up.
	 */
	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	private void createEnemyShipUFO2()
	{
		enemyShipUFO2 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom)
		{
			protected void onManagedUpdate(float pSecondsElapsed)
			{

				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Touching the ship kills the player outright, without going through
						// player health; while isSpeed is true the contact is ignored.
						if (player.getCollisionBody().collidesWith(enemyShipUFO2.getBody()) && dead == false)
						{
							if (isSpeed == false) die();
						}

						// The power-up sprite may not exist yet, so it is checked for null before
						// every collision test against it.
						if (powerUpBigDestroy != null)
						{
							if (powerUpBigDestroy.collidesWith(enemyShipUFO2.getBody()))
							{
								enemyShipUFO2.setVisible(false);
								enemyShipUFO2.clearEntityModifiers();
								// Parking the ship at x = -175 puts it below the -174 threshold
								// further down, so its updates are switched off once this frame's
								// checks finish.
								enemyShipUFO2.setPosition(-175, enemyShipUFO2.getY());
							}
						}

						// Bullets are never removed from the queue; a bullet that hits is hidden,
						// frozen and parked off-screen at (900, 100) so that it can be reused.
						Iterator<Sprite> iterator = bulletList.iterator();
						while (iterator.hasNext())
						{
							pBulletSprite = iterator.next();
							if (pBulletSprite.collidesWith(enemyShipUFO2.getBody()))
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								pBulletSprite.setPosition(900, 100);
								// decreaseHealth returning true means the ship survived the hit;
								// false means this hit destroyed it.
								if (enemyShipUFO2.decreaseHealth() == true)
								{
									enemyShipUFO2.setAlpha(0.3f);
									// Flash after a hit: alpha is set to 0.3, the modifier then
									// runs from 9.99 to 1.0 over 0.5 seconds, and alpha is forced
									// back to 1.0 when the modifier finishes.
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShipUFO2.setAlpha(1.0f);
										}
									});
								}
								else
								{
									// randomNumber lies in 1..100 and exactly 25 of those values
									// are multiples of 4, so a kill drops a power-up 25% of the
									// time and coins otherwise.
									int randomNumber = 1 + r.nextInt(100);
									if ((randomNumber % 4 == 0))
									{
										shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());
									}
									else
									{
										// This ship always uses coin2 slots 20 to 23, so coin2
										// must hold at least 24 entries; the slot index is also
										// the value passed to move.
										for (int i = 20; i < 24; i++)
										{
											coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									// The explosion is placed before dieSelf, while getX and getY
									// still give the spot where the ship was hit.
									enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());
									destroyedAlienShipCount++;
									enemyShipUFO2.dieSelf();
								}
							}
						}

						// The four missile checks below all follow the same pattern: each one
						// counts only while getActive2 is true and the player is alive, deals
						// damage through decreaseHealthTriple, and sends the missile back to the
						// player's nose.
						if (fireMissile.collidesWith(enemyShipUFO2) && dead == false)
						{
							if (fireMissile.getActive2() == true)
							{
								// The last argument of createMissileExp is 1 here and for
								// fireMissileTriple, then 2 and 3 for the other two triple
								// missiles.
								createMissileExp(fireMissile, true, 1);
								fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
								if (enemyShipUFO2.decreaseHealthTriple() == true)
								{
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShipUFO2.setAlpha(1.0f);
										}
									});
								}
								else
								{
									int randomNumber = 1 + r.nextInt(100);
									if ((randomNumber % 4 == 0))
									{
										shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());
									}
									else
									{
										for (int i = 20; i < 24; i++)
										{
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
						}

						if (fireMissileTriple.collidesWith(enemyShipUFO2) && dead == false)
						{
							if (fireMissileTriple.getActive2() == true)
							{
								createMissileExp(fireMissileTriple, true, 1);
								fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

								if (enemyShipUFO2.decreaseHealthTriple() == true)
								{
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShipUFO2.setAlpha(1.0f);
										}
									});
								}
								else
								{
									int randomNumber = 1 + r.nextInt(100);
									if ((randomNumber % 4 == 0))
									{
										shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());
									}
									else
									{
										for (int i = 20; i < 24; i++)
										{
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
						}

						if (fireMissileTriple2.collidesWith(enemyShipUFO2) && dead == false)
						{
							if (fireMissileTriple2.getActive2() == true)
							{
								createMissileExp(fireMissileTriple2, true, 2);
								fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

								if (enemyShipUFO2.decreaseHealthTriple() == true)
								{
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShipUFO2.setAlpha(1.0f);
										}
									});
								}
								else
								{
									int randomNumber = 1 + r.nextInt(100);
									if ((randomNumber % 4 == 0))
									{
										shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());
									}
									else
									{
										for (int i = 20; i < 24; i++)
										{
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
						}

						if (fireMissileTriple3.collidesWith(enemyShipUFO2) && dead == false)
						{
							if (fireMissileTriple3.getActive2() == true)
							{
								createMissileExp(fireMissileTriple3, true, 3);
								fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

								if (enemyShipUFO2.decreaseHealthTriple() == true)
								{
									enemyShipUFO2.setAlpha(0.3f);
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShipUFO2.setAlpha(1.0f);
										}
									});
								}
								else
								{
									int randomNumber = 1 + r.nextInt(100);
									if ((randomNumber % 4 == 0))
									{
										shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());
									}
									else
									{
										for (int i = 20; i < 24; i++)
										{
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
						}

						// -174 is one pixel inside the parked x of -175, so any parked ship stops
						// updating.
						if (enemyShipUFO2.getX() <= (-174))
						{
							enemyShipUFO2.setIgnoreUpdate(true);
						}

						// The ship fires only while its x is between 700 and 720, and only if the
						// bullet reports that it can move; this keeps it to one shot per pass
						// through that band.
						if (enemyShipUFO2.getX() <= 720 && (enemyShipUFO2.getX() >= 700) && enemyBulletUFO2.canMove() == true)
						{
							enemyBulletUFO2.move(enemyShipUFO2.getX(), enemyShipUFO2.getY());
						}
					}
				});
				// The checks are queued with runOnUpdateThread and run later, not inside this
				// call, so the base update always runs first in the current frame.
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO2.animate(100);
		// With health set to 1, the first hit from a bullet destroys the ship, as long as
		// decreaseHealth counts down from this value.
		enemyShipUFO2.setHealth(1);

		enemyExplosionUFO2 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
		enemyBulletUFO2 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
		{
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (player.getCollisionBody().collidesWith(enemyBulletUFO2) && dead == false)
						{
							if (isSpeed == false)
							{
								// On a hit the bullet's flight is cancelled and it is parked at
								// (-175, 100) before damage is applied; when decreaseHealth
								// returns false the player has no health left.
								enemyBulletUFO2.clearEntityModifiers();
								enemyBulletUFO2.setPosition(-175, 100);
								if (player.decreaseHealth(hearth) == false)
								{
									die();
								}
							}
						}

						if (powerUpBigDestroy != null)
						{
							if (powerUpBigDestroy.collidesWith(enemyBulletUFO2))
							{
								enemyBulletUFO2.setVisible(false);
								enemyBulletUFO2.clearEntityModifiers();
								enemyBulletUFO2.setPosition(-175, enemyBulletUFO2.getY());
							}
						}

						if (enemyBulletUFO2.getX() <= (-174))
						{
							enemyBulletUFO2.setIgnoreUpdate(true);
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// With culling on, sprites that are off-screen are skipped when drawing; their update
		// logic still runs until setIgnoreUpdate is called.
		enemyBulletUFO2.setCullingEnabled(true);
		enemyShipUFO2.setCullingEnabled(true);
		enemyExplosionUFO2.setCullingEnabled(true);
		// Children are drawn in the order they are attached: bullet first, then ship, then
		// explosion on top.
		attachChild(enemyBulletUFO2);
		attachChild(enemyShipUFO2);
		attachChild(enemyExplosionUFO2);
	}

    /**
     * Builds the UFO enemy ship with its bullet and explosion and handles their
     * per-frame collisions with the player, bullets, missiles and the big-destroy power-up.
     */
    private void createEnemyShipUFO3() {
        enemyShipUFO3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Collision handling runs as a queued update-thread task, not inline in this
                // ship's update, so every check below sees the scene as it stands when the task
                // runs rather than mid-update.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship kills the player outright instead of costing health,
                        // and only when not already dead and not in the isSpeed state.
                        if (player.getCollisionBody().collidesWith(enemyShipUFO3.getBody())
                                && !dead && !isSpeed) {
                            die();
                        }
                        // The big-destroy power-up removes the ship without counting a kill or
                        // dropping a reward; it is parked at the same x of -175 used as the
                        // off-screen spawn spot.
                        if(powerUpBigDestroy != null && (powerUpBigDestroy.collidesWith(enemyShipUFO3.getBody()))) {
                            enemyShipUFO3.setVisible(false);
                            enemyShipUFO3.clearEntityModifiers();
                            enemyShipUFO3.setPosition(-175, enemyShipUFO3.getY());
                        }
                        // Each player bullet is checked against the ship, so several bullets
                        // hitting in one frame can each take health or trigger the kill branch.
                        Iterator<Sprite> iterator = bulletList.iterator();
                        while (iterator.hasNext()) {
                            pBulletSprite = iterator.next();

                            if(pBulletSprite.collidesWith(enemyShipUFO3.getBody())){
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // A spent bullet is hidden, frozen and moved to 900, 100, outside
                                // the play area, so it cannot collide again before it is reused.
                                pBulletSprite.setPosition(900, 100);

                                // A true result means the ship survived the hit; it flashes to
                                // alpha 0.3 and a modifier then brings it back to full alpha.
                                if (enemyShipUFO3.decreaseHealth()) {
                                    enemyShipUFO3.setAlpha(0.3f);
                                    // The modifier runs for 0.5 seconds from 9.99 to 1.0, and the
                                    // finish callback forces alpha to exactly 1.
                                    enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO3.setAlpha(1);

                                        }
                                    });
                                } else {

                                    // The roll is 1 to 100, and 25 of those values are multiples
                                    // of 4, so about one kill in four fires a collectible power-up
                                    // and the rest scatter coins.
                                    int randomNumber = 1 + r.nextInt(100);
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                    } else {
                                        // This ship always uses coin slots 24 to 27, so coin2 must
                                        // hold at least 28 entries; passing the index to move lets
                                        // each coin take its own path.
                                        for(int i = 24; i < 28; i ++) {
                                            coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }

                                    enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                    // The kill is counted before dieSelf, so the count goes up
                                    // once for every time this branch runs.
                                    destroyedAlienShipCount += 1;
                                    enemyShipUFO3.dieSelf();
                                }
                            }
                        }

                        // The single missile applies the decreaseHealthTriple damage, and only
                        // while getActive2 is true, so a missile already used up cannot hit twice.
                        if (fireMissile.collidesWith(enemyShipUFO3) && !dead && fireMissile.getActive2()) {

                            createMissileExp(fireMissile, true, 1);
                            // After a hit the missile is sent back to just above the player's
                            // centre, half the player's height above its y.
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShipUFO3.decreaseHealthTriple()) {
                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1);

                                    }
                                });
                            } else {

                                int randomNumber = 1 + r.nextInt(100);

                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for(int i = 24; i < 28; i ++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount += 1;
                                enemyShipUFO3.dieSelf();
                            }
                        }
                        // The three triple missiles repeat the single missile's hit logic; only
                        // the number passed to createMissileExp differs, 1, 2 and 3.
                        if (fireMissileTriple.collidesWith(enemyShipUFO3)
                                && !dead
                                && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, true, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShipUFO3.decreaseHealthTriple()) {
                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1);

                                    }
                                });
                            } else {
                                int randomNumber = 1 + r.nextInt(100);
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for(int i = 24; i < 28; i ++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount += 1;
                                enemyShipUFO3.dieSelf();
                            }
                        }
                        if (fireMissileTriple2.collidesWith(enemyShipUFO3)
                                && !dead
                                && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2, true, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShipUFO3.decreaseHealthTriple()) {
                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1);

                                    }
                                });
                            } else {
                                int randomNumber = 1 + r.nextInt(100);
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for(int i = 24; i < 28; i ++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount += 1;
                                enemyShipUFO3.dieSelf();
                            }
                        }
                        if (fireMissileTriple3.collidesWith(enemyShipUFO3)
                                && !dead
                                && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, true, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);

                            if (enemyShipUFO3.decreaseHealthTriple()) {
                                enemyShipUFO3.setAlpha(0.3f);
                                enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO3.setAlpha(1);

                                    }
                                });
                            } else {
                                int randomNumber = 1 + r.nextInt(100);
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                } else {
                                    for(int i = 24; i < 28; i ++) {
                                        coin2[i].setPosition(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }

                                enemyExplosionUFO3.exploit(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                                destroyedAlienShipCount += 1;
                                enemyShipUFO3.dieSelf();
                            }
                        }
                        // Once the ship is back at the x of -175, parked there, it stops updating,
                        // and with it these queued checks, until something turns updates back on.
                        if (enemyShipUFO3.getX() <= -174) {
                            enemyShipUFO3.setIgnoreUpdate(true);
                        }
                        // The ship fires only while its x is between 700 and 720 and the bullet
                        // reports it can move, so one pass across that band gives at most one
                        // shot.
                        if (enemyShipUFO3.getX() <= 720 && enemyShipUFO3.getX() >= 700 && enemyBulletUFO3.canMove()){
                            enemyBulletUFO3.move(enemyShipUFO3.getX(), enemyShipUFO3.getY());
                        }

                    }
                });
                // The base update still has to run after the task is queued, or the ship's own
                // movement, animation and modifiers would stop.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // The frames change every 100 milliseconds, and health starts at 1, so a survivable hit
        // needs health to be raised elsewhere first.
        enemyShipUFO3.animate(100);
        enemyShipUFO3.setHealth(1);
        // Each object gets a deep copy of its texture region so its animation and frame state do
        // not follow other sprites that share the same region.
        enemyExplosionUFO3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
        enemyBulletUFO3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed){
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // An enemy bullet that hits the player is sent back to -175, 100 at once
                        // so it cannot take health again on the next frame.
                        if(player.getCollisionBody().collidesWith(enemyBulletUFO3) && !dead && !isSpeed){
                            enemyBulletUFO3.clearEntityModifiers();
                            enemyBulletUFO3.setPosition(-175, 100);
                            // decreaseHealth takes the hearth display and returns false when no
                            // health is left, and only then does the player die.
                            if (!player.decreaseHealth(hearth)) {
                                die();
                            }
                        }
                        if(powerUpBigDestroy != null && (powerUpBigDestroy.collidesWith(enemyBulletUFO3))) {
                            enemyBulletUFO3.setVisible(false);
                            enemyBulletUFO3.clearEntityModifiers();
                            enemyBulletUFO3.setPosition(-175, enemyBulletUFO3.getY());
                        }
                        if (enemyBulletUFO3.getX() <= -174) {
                            enemyBulletUFO3.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing these objects while they are off screen, which is where they wait
        // between uses.
        enemyBulletUFO3.setCullingEnabled(true);
        enemyShipUFO3.setCullingEnabled(true);
        enemyExplosionUFO3.setCullingEnabled(true);
        // Children are drawn in the order they are attached, so the explosion shows above the ship
        // and the ship above its bullet.
        attachChild(enemyBulletUFO3);
        attachChild(enemyShipUFO3);
        attachChild(enemyExplosionUFO3);
    }

    // Sets up the UFO enemy ship, its bullet and its explosion, with hit handling
    // against the player and the player's bullets and missiles.
    private void createEnemyShipUFO4() {
        enemyShipUFO4 = new EnemyShip(-175.0f,200.0f,resourcesManager.gEnemyShipUFORegion.deepCopy(),5,vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // The collision checks are queued to run on the update thread instead of running
                // inline. A new Runnable is queued on every frame this ship updates.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship kills the player outright, with no health loss step.
                        // This cannot happen while already dead or during the speed boost.
                        if(player.getCollisionBody().collidesWith(enemyShipUFO4.getBody()) && !dead && !isSpeed){
                            die();
                        }
                        if(powerUpBigDestroy!=null && powerUpBigDestroy.collidesWith(enemyShipUFO4.getBody())){
                            enemyShipUFO4.setVisible(false);
                            enemyShipUFO4.clearEntityModifiers();
                            // A ship wiped out by the big-destroy power-up goes back to its spawn
                            // x of -175. The x <= -174 check below then stops its updates. No loot
                            // or kill count is given for this.
                            enemyShipUFO4.setPosition(-175f,enemyShipUFO4.getY());
                        }
                        Iterator<Sprite> it = bulletList.iterator();
                        while(it.hasNext()){
                            // pBulletSprite is a shared field used as a scratch variable. It keeps
                            // pointing at the last bullet checked.
                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(enemyShipUFO4.getBody())) {
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // The spent bullet is hidden, frozen and moved to (900, 100), so
                                // the next frames cannot count it as a hit again. It stays in
                                // bulletList.
                                pBulletSprite.setPosition(900, 100);
                                // decreaseHealth() returning true means the ship survived the hit
                                // and only flashes. False means it is destroyed, so it drops loot,
                                // explodes, is counted and removed.
                                if(enemyShipUFO4.decreaseHealth()) {
                                    enemyShipUFO4.setAlpha(.3f);
                                    // The hit flash fades alpha over 0.5 s, from 9.99 down to 1.0.
                                    // When the fade finishes, alpha is pinned back to exactly 1.
                                    enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO4.setAlpha(1f);
                                        }
                                    });
                                }else {
                                    // 1 + r.nextInt(100) gives 1..100, and 25 of those values are
                                    // multiples of 4, so a destroyed ship drops a power-up about
                                    // one time in four and coins otherwise.
                                    int randomNumber = 1 + r.nextInt((100 - 1) + 1);
                                    if(randomNumber%4==0){
                                        shootPUCollect(enemyShipUFO4.getX(),enemyShipUFO4.getY());
                                    }else {
                                        // Coin slots 28 to 31 are the ones this ship drops. Four
                                        // coins spawn at the wreck, and each gets its own index so
                                        // move() can send them apart. The coin2 array must hold at
                                        // least 32 entries.
                                        for (int i = 28; i < 32; i++) {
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
                        // getActive2() keeps a missile that is idle or in flight back to the
                        // player from scoring hits.
                        if (fireMissile.collidesWith(enemyShipUFO4) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, true,1);
                            // The used missile is reset to the player's nose, which is half the
                            // player's height above its centre y.
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            // Missiles use decreaseHealthTriple() rather than the bullet's
                            // decreaseHealth(). The return value has the same meaning: true means
                            // the ship is still alive.
                            if(enemyShipUFO4.decreaseHealthTriple()) {
                                enemyShipUFO4.setAlpha(.3f);
                                enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO4.setAlpha(1f);
                                    }
                                });
                            }else {
                                int randomNumber = 1 + r.nextInt((100 - 1) + 1);
                                if(randomNumber%4==0){
                                    shootPUCollect(enemyShipUFO4.getX(),enemyShipUFO4.getY());
                                }else {
                                    for (int i = 28; i < 32; i++) {
                                        coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO4.dieSelf();
                            }}
                        if (fireMissileTriple.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, true,1 );
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if(enemyShipUFO4.decreaseHealthTriple()) {
                                enemyShipUFO4.setAlpha(.3f);
                                enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO4.setAlpha(1f);
                                    }
                                });
                            }else {
                                int randomNumber = 1 + r.nextInt((100 - 1) + 1);
                                if(randomNumber%4==0){
                                    shootPUCollect(enemyShipUFO4.getX(),enemyShipUFO4.getY());
                                }else {
                                    for (int i = 28; i < 32; i++) {
                                        coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO4.dieSelf();
                            }}
                        if (fireMissileTriple2.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple2.getActive2()) {
                            // The last argument tells the three triple missiles apart. fireMissile
                            // and fireMissileTriple both pass 1.
                            createMissileExp(fireMissileTriple2, true,2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if(enemyShipUFO4.decreaseHealthTriple()) {
                                enemyShipUFO4.setAlpha(.3f);
                                enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO4.setAlpha(1f);
                                    }
                                });
                            }else {
                                int randomNumber = 1 + r.nextInt((100 - 1) + 1);
                                if(randomNumber%4==0){
                                    shootPUCollect(enemyShipUFO4.getX(),enemyShipUFO4.getY());
                                }else {
                                    for (int i = 28; i < 32; i++) {
                                        coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO4.dieSelf();
                            }}
                        if (fireMissileTriple3.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, true,3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if(enemyShipUFO4.decreaseHealthTriple()) {
                                enemyShipUFO4.setAlpha(.3f);
                                enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO4.setAlpha(1f);
                                    }
                                });
                            }else {
                                int randomNumber = 1 + r.nextInt((100 - 1) + 1);
                                if(randomNumber%4==0){
                                    shootPUCollect(enemyShipUFO4.getX(),enemyShipUFO4.getY());
                                }else {
                                    for (int i = 28; i < 32; i++) {
                                        coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO4.dieSelf();
                            }}
                        // -174 sits just inside the -175 park position, so a parked ship or one
                        // that flew off the left edge stops updating. This also stops these
                        // collision checks.
                        if(enemyShipUFO4.getX()<=-174f){
                            enemyShipUFO4.setIgnoreUpdate(true);
                        }
                        // The ship fires only while its x lies between 700 and 720, and only if
                        // the bullet is free (canMove). This gives at most one shot per pass
                        // through that window.
                        if(enemyShipUFO4.getX()<=720f && enemyShipUFO4.getX()>=700f && enemyBulletUFO4.canMove()){
                            enemyBulletUFO4.move(enemyShipUFO4.getX(),enemyShipUFO4.getY());
                        }

                    }
                });
                // The superclass update runs after the checks are queued, so entity modifiers and
                // animation keep advancing.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        enemyShipUFO4.animate(100L);
        // With health 1, a single bullet or missile hit normally destroys this ship.
        enemyShipUFO4.setHealth(1);
        enemyExplosionUFO4 = new EnemyShipExplosion(100f,200f,resourcesManager.gEnemyExplosionRegion.deepCopy(),1,vbom);
        enemyBulletUFO4 = new EnemyShipBullet(-175f,200f,resourcesManager.gEnemyBulletRegion.deepCopy(),1,vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // The bullet is ignored while the player is dead or speed-boosted, so it
                        // keeps flying.
                        if(player.getCollisionBody().collidesWith(enemyBulletUFO4) && !dead && !isSpeed){
                            // The bullet's flight modifier is cleared before it is parked, so the
                            // modifier cannot move it back into play.
                            enemyBulletUFO4.clearEntityModifiers();
                            enemyBulletUFO4.setPosition(-175f,100f);
                            // A false return means the hit took the player's last health, which
                            // ends in death. Otherwise one heart is lost.
                            if(!player.decreaseHealth(hearth)) {
                                die();
                            }

                            }
                        if(powerUpBigDestroy!=null && powerUpBigDestroy.collidesWith(enemyBulletUFO4)){
                            enemyBulletUFO4.setVisible(false);
                            enemyBulletUFO4.clearEntityModifiers();
                            enemyBulletUFO4.setPosition(-175f,enemyBulletUFO4.getY());
                        }
                        // Same parking rule as the ship: at x <= -174 the bullet stops updating
                        // until the next move() call.
                        if(enemyBulletUFO4.getX()<=-174f){
                            enemyBulletUFO4.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing these sprites while they are off screen, which covers the parked x
        // of -175.
        enemyBulletUFO4.setCullingEnabled(true);
        enemyShipUFO4.setCullingEnabled(true);
        enemyExplosionUFO4.setCullingEnabled(true);
        // Attach order sets draw order. The bullet is drawn under the ship, and the explosion is
        // drawn over both.
        attachChild(enemyBulletUFO4);
        attachChild(enemyShipUFO4);
        attachChild(enemyExplosionUFO4);
    }

	// ---------------------------------------
	// CREATE EnemyShipUFO5
	// Builds the UFO-5 enemy ship with its bullet and explosion, and handles
	// their hit checks against the player and the player's shots.
	// ---------------------------------------

	private void createEnemyShipUFO5() {

		enemyShipUFO5 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(),5, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Collision handling is queued onto the update thread every frame, so it runs
				// outside this update pass rather than inside it.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Collisions
						if (player.getCollisionBody().collidesWith(enemyShipUFO5.getBody())
								&& (!dead)&&(!isSpeed)  ) {
									die();
						}
						// The power-up may not exist yet, hence the null check; a hit parks the
						// ship at x = -175, where the check further down stops its updates.
						if (powerUpBigDestroy!=null && powerUpBigDestroy.collidesWith(enemyShipUFO5.getBody())) {
							enemyShipUFO5.setVisible(false);
							enemyShipUFO5.clearEntityModifiers();
							enemyShipUFO5.setPosition(-175, enemyShipUFO5.getY());
						}					
						
						// Every player bullet is tested against the ship each frame.
						Iterator<Sprite> it = bulletList.iterator();
						while (it.hasNext()) {
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShipUFO5.getBody())) {
								
								createBulletExp(pBulletSprite,true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A hit bullet is hidden, frozen and moved off to (900, 100), so
								// it cannot register a second hit on a later frame.
								pBulletSprite.setPosition(900, 100);
								
								// A true result means the ship survived the hit and only flashes;
								// false means it is destroyed.
								if ( enemyShipUFO5.decreaseHealth() ){

									enemyShipUFO5.setAlpha(0.3f);
									// Alpha is animated over 0.5 s from 9.99 down to 1.00, and the
									// finish callback pins it at 1.00.
									enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.00f){
									    @Override
									    protected void onModifierFinished(IEntity pItem){
									    	enemyShipUFO5.setAlpha(1.00f);
									    	return;
									    }
									});								
									
								}
								else{
									//coinlar
									int randomNumber = r.nextInt(100) + 1; 								
									// nextInt(100) + 1 gives 1 to 100, and 25 of those are
									// multiples of 4. So about 25% of kills drop a power-up and
									// 75% drop coins.
									if(randomNumber % 4 == 0){
										shootPUCollect(enemyShipUFO5.getX(),enemyShipUFO5.getY());
									}
									else{
											// Coins 32 to 35 belong to this ship, so coin2 must
											// hold at least 36 entries. The index is also passed
											// to move().
											for (int i = 32; i < 36; i++) {
												coin2[i].setPosition(enemyShipUFO5.getX(),enemyShipUFO5.getY());
												coin2[i].setVisible(true);
												coin2[i].move(i);									
											}										
									}
									
									enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
									// The kill counter is raised only on the destroying hit, not
									// on the damaging ones.
									destroyedAlienShipCount++;
									enemyShipUFO5.dieSelf();									
								}															
								
							}							
						}						
						
						
						// getActive2() keeps a missile that is not active from hitting. dieSelf()
						// sends the missile back to just above the player's centre.
						if (fireMissile.collidesWith(enemyShipUFO5) && !dead && fireMissile.getActive2()) {
									createMissileExp(fireMissile,true,1);
									fireMissile.dieSelf(player.getX(), player.getY()- player.getHeight() / 2);

							// Missiles use decreaseHealthTriple rather than decreaseHealth, so
							// their damage can differ from a bullet's.
							if ( enemyShipUFO5.decreaseHealthTriple() ){

								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.00f){
								    @Override
								    protected void onModifierFinished(IEntity pItem){
								    	enemyShipUFO5.setAlpha(1.00f);
								    	return;
								    }
								});								
								
							}
							else{
								//coinlar
								int randomNumber = r.nextInt(100) + 1; 								
								if(randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(),enemyShipUFO5.getY());
								}
								else{
										for (int i = 32; i < 36; i++) {
											coin2[i].setPosition(enemyShipUFO5.getX(),enemyShipUFO5.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);									
										}										
								}

								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount++;
								enemyShipUFO5.dieSelf();									
							}															
								
						}
						
						if (fireMissileTriple.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple,true,1);
							fireMissileTriple.dieSelf(player.getX(), player.getY()- player.getHeight() / 2);

							if ( enemyShipUFO5.decreaseHealthTriple() ){

								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.00f){
									@Override
									protected void onModifierFinished(IEntity pItem){
										enemyShipUFO5.setAlpha(1.00f);
										return;
									}
								});

							}
							else{
								//coinlar
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(),enemyShipUFO5.getY());
								}
								else{
									for (int i = 32; i < 36; i++) {
										coin2[i].setPosition(enemyShipUFO5.getX(),enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount++;
								enemyShipUFO5.dieSelf();
							}

						}						
						
						
						if (fireMissileTriple2.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple2.getActive2()) {
							// The last argument of createMissileExp tells the three missiles apart
							// (1, 2, 3).
							createMissileExp(fireMissileTriple2,true,2);

							fireMissileTriple2.dieSelf(player.getX(), player.getY()- player.getHeight() / 2);

							if ( enemyShipUFO5.decreaseHealthTriple() ){

								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.00f){
									@Override
									protected void onModifierFinished(IEntity pItem){
										enemyShipUFO5.setAlpha(1.00f);
										return;
									}
								});

							}
							else{
								//coinlar
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(),enemyShipUFO5.getY());
								}
								else{
									for (int i = 32; i < 36; i++) {
										coin2[i].setPosition(enemyShipUFO5.getX(),enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount++;
								enemyShipUFO5.dieSelf();
							}

						}

						if (fireMissileTriple3.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3,true,3);

							fireMissileTriple3.dieSelf(player.getX(), player.getY()- player.getHeight() / 2);

							if ( enemyShipUFO5.decreaseHealthTriple() ){

								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.00f){
									@Override
									protected void onModifierFinished(IEntity pItem){
										enemyShipUFO5.setAlpha(1.00f);
										return;
									}
								});

							}
							else{
								//coinlar
								int randomNumber = r.nextInt(100) + 1;
								if(randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(),enemyShipUFO5.getY());
								}
								else{
									for (int i = 32; i < 36; i++) {
										coin2[i].setPosition(enemyShipUFO5.getX(),enemyShipUFO5.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosionUFO5.exploit(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								destroyedAlienShipCount++;
								enemyShipUFO5.dieSelf();
							}

						}						
						
						// A ship parked at x = -175 stops updating. The +1 leaves room for small
						// float drift.
						if (enemyShipUFO5.getX() <= (-175 + 1)) {
							enemyShipUFO5.setIgnoreUpdate(true);
						}
						
						// The ship fires only while x is between 700 and 720. canMove() stops a
						// second shot while the bullet is still in flight.
						if (enemyShipUFO5.getX() <= (720) && enemyShipUFO5.getX() >= (700)) {
							if (enemyBulletUFO5.canMove()){
                        		enemyBulletUFO5.move(enemyShipUFO5.getX(),enemyShipUFO5.getY());
	                        }							    						
						}
						
						
						
					}

				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		enemyShipUFO5.animate(100);
		// With health 1, the first hit that returns false from decreaseHealth destroys the ship.
		enemyShipUFO5.setHealth(1);
		enemyExplosionUFO5 = new EnemyShipExplosion(100,200, resourcesManager.gEnemyExplosionRegion.deepCopy(),1, vbom);

		enemyBulletUFO5 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(),1, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Collisions
						if (player.getCollisionBody().collidesWith(enemyBulletUFO5) && (!dead)&&(!isSpeed)  ) {
							enemyBulletUFO5.clearEntityModifiers();
							// The bullet is parked at x = -175 on a hit, which freezes it through
							// the check below.
							enemyBulletUFO5.setPosition(-175, 100);
							
				            if (!player.decreaseHealth(hearth)) {
	                         die();
	                         }
						}
						
						if (powerUpBigDestroy!=null && powerUpBigDestroy.collidesWith(enemyBulletUFO5)) {
							enemyBulletUFO5.setVisible(false);
							enemyBulletUFO5.clearEntityModifiers();
							enemyBulletUFO5.setPosition(-175, enemyBulletUFO5.getY());
						}					
						
						if (enemyBulletUFO5.getX() <= (-175 + 1)) {
							enemyBulletUFO5.setIgnoreUpdate(true);
						}



					}

				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		
		// Culling skips drawing these sprites while they sit off screen at their parked positions.
		enemyBulletUFO5.setCullingEnabled(true);
		enemyShipUFO5.setCullingEnabled(true);
		enemyExplosionUFO5.setCullingEnabled(true);
		
		// Attach order sets draw order: the explosion draws over the ship, and the ship over its
		// bullet.
		attachChild(enemyBulletUFO5);
		attachChild(enemyShipUFO5);
		attachChild(enemyExplosionUFO5);		
		
	}

    /**
     * Builds ten enemy ships, each with its own explosion and bullet, all sharing index i. The
     * ship at index i owns coins 4*i to 4*i+3 of coin4, so coin4 must hold at least 40 entries.
     * Ships start at x = -175, left of the visible area.
     */
    private void createEnemyShips() {
        int coinDownLimit = 0;

        for (int i = 0; i < 10; i++) {
            // Captured copy of the loop index, because the anonymous classes below need an
            // effectively final value.
            final int i1 = i;
            // each ship drops the four coins of coin4 starting at coinIter
            final int coinIter = coinDownLimit;
            this.enemyShips[i] = new EnemyShip2(-175, 200, resourcesManager.gEnemyShip5Region.deepCopy(), 6, vbom) {
                protected void onManagedUpdate(float pSecondsElapsed) {
                    // Collision work is posted to the update thread rather than run inline. Any
                    // change to the entity lists here then happens outside the current entity
                    // iteration.
                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {

                            // While isSpeed is set the player rams through ships without dying.
                            // After death, further contact is ignored.
                            if (player.getCollisionBody().collidesWith(enemyShips[i1].getBody()) && !dead && !isSpeed) {
                                die();
                            }
                            // powerUpBigDestroy stays null until the destroy power-up is first
                            // used, hence the null check. A swept ship is parked at x = -175,
                            // which the check below treats as off-screen. It is not counted as
                            // destroyed.
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShips[i1].getBody())) {
                                enemyShips[i1].setVisible(false);
                                enemyShips[i1].clearEntityModifiers();
                                enemyShips[i1].setPosition(-175, enemyShips[i1].getY());
                            }
                            // Every queued player bullet is tested against this ship. A bullet
                            // that hits is hidden, frozen and moved to x = 900 so it cannot hit
                            // again.
                            Iterator itr = bulletList.iterator();
                            while (itr.hasNext()) {
                                pBulletSprite = (Sprite) itr.next();
                                if (pBulletSprite.collidesWith(enemyShips[i1].getBody())) {
                                    createBulletExp(pBulletSprite, true);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                    // A true result means the ship survived the hit. It then
                                    // flashes from alpha 0.3 while an AlphaModifier runs for 0.5
                                    // s, and is reset to fully opaque when the modifier finishes.
                                    if (enemyShips[i1].decreaseHealth()) {
                                        enemyShips[i1].setAlpha(0.3f);
                                        enemyShips[i1].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem) {
                                                enemyShips[i1].setAlpha(1f);
                                            }
                                        });
                                    } else {
                                        int min = 1;
                                        // The value is uniform in 1..100. It is divisible by 4 for
                                        // 25 values (4, 8, ..., 100), so a kill drops a power-up
                                        // 25% of the time and this ship's four coins otherwise.
                                        int randomNumber = r.nextInt(100) + min;
                                        if (randomNumber % 4 == 0) {
                                            shootPUCollect(enemyShips[i1].getX(), enemyShips[i1].getY());
                                        } else {
                                            // Each coin receives its own global index t, so
                                            // move(t) can set a different path for each of the
                                            // four coins.
                                            for (int t = coinIter; t < coinIter + 4; t++) {
                                                coin4[t].setPosition(enemyShips[i1].getX(), enemyShips[i1].getY());
                                                coin4[t].setVisible(true);
                                                coin4[t].move(t);
                                            }
                                        }
                                        enemyExplosions[i1].exploit(enemyShips[i1].getX(), enemyShips[i1].getY());
                                        destroyedAlienShipCount++;
                                        enemyShips[i1].dieSelf();
                                    }
                                }
                            }
                            // A missile hit counts only while getActive2() is true and the player
                            // is alive. The missile is sent back to just above the player's
                            // centre, at y - height/2, so it can be fired again.
                            if (fireMissile.collidesWith(enemyShips[i1]) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, true, 1);
                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                // Missiles use decreaseHealthTriple instead of decreaseHealth. The
                                // kill handling that follows is the same as for bullets.
                                if (enemyShips[i1].decreaseHealthTriple()) {
                                    enemyShips[i1].setAlpha(0.3f);
                                    enemyShips[i1].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i1].setAlpha(1f);
                                        }
                                    });
                                } else {
                                    int min = 1;
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    } else {
                                        for (int t = coinIter; t < coinIter + 4; t++) {
                                            coin4[t].setPosition(enemyShips[i1].getX(), enemyShips[i1].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }
                                    }
                                    enemyExplosions[i1].exploit(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    destroyedAlienShipCount++;
                                    enemyShips[i1].dieSelf();
                                }
                            }
                            if (fireMissileTriple.collidesWith(enemyShips[i1]) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, true, 1);
                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                if (enemyShips[i1].decreaseHealthTriple()) {
                                    enemyShips[i1].setAlpha(0.3f);
                                    enemyShips[i1].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i1].setAlpha(1f);
                                        }
                                    });
                                } else {
                                    int min = 1;
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    } else {
                                        for (int t = coinIter; t < coinIter + 4; t++) {
                                            coin4[t].setPosition(enemyShips[i1].getX(), enemyShips[i1].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }
                                    }
                                    enemyExplosions[i1].exploit(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    destroyedAlienShipCount++;
                                    enemyShips[i1].dieSelf();
                                }
                            }
                            if (fireMissileTriple2.collidesWith(enemyShips[i1]) && !dead && fireMissileTriple2.getActive2()) {
                                // The last argument of createMissileExp differs per missile: 1 for
                                // the single and first triple missile, 2 and 3 for the other two.
                                createMissileExp(fireMissileTriple2, true, 2);
                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                if (enemyShips[i1].decreaseHealthTriple()) {
                                    enemyShips[i1].setAlpha(0.3f);
                                    enemyShips[i1].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i1].setAlpha(1f);
                                        }
                                    });
                                } else {
                                    int min = 1;
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    } else {
                                        for (int t = coinIter; t < coinIter + 4; t++) {
                                            coin4[t].setPosition(enemyShips[i1].getX(), enemyShips[i1].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }
                                    }
                                    enemyExplosions[i1].exploit(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    destroyedAlienShipCount++;
                                    enemyShips[i1].dieSelf();
                                }
                            }

                            if (fireMissileTriple3.collidesWith(enemyShips[i1]) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, true, 3);
                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                if (enemyShips[i1].decreaseHealthTriple()) {
                                    enemyShips[i1].setAlpha(0.3f);
                                    enemyShips[i1].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i1].setAlpha(1f);
                                        }
                                    });
                                } else {
                                    int min = 1;
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    } else {
                                        for (int t = coinIter; t < coinIter + 4; t++) {
                                            coin4[t].setPosition(enemyShips[i1].getX(), enemyShips[i1].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }
                                    }
                                    enemyExplosions[i1].exploit(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    destroyedAlienShipCount++;
                                    enemyShips[i1].dieSelf();
                                }
                            }

                            // Once the ship is back at its parking spot (x <= -174), updates stop.
                            // This also stops its collision checks, because they run from
                            // onManagedUpdate.
                            if (enemyShips[i1].getX() <= -174) {
                                enemyShips[i1].setIgnoreUpdate(true);
                            }
                            // The ship fires only while its x is in the 20-pixel band from 700 to
                            // 720. canMove() keeps one bullet in flight per ship.
                            if (enemyShips[i1].getX() <= 720 && enemyShips[i1].getX() >= 700) {
                                if (enemyBullets[i1].canMove()) {
                                    enemyBullets[i1].move(enemyShips[i1].getX(), enemyShips[i1].getY());
                                }
                            }
                        }
                    });
                    super.onManagedUpdate(pSecondsElapsed);
                }


            };
            enemyShips[i].animate(100);
            // Health is set to 1. How many hits a kill takes depends on the decrease methods.
            enemyShips[i].setHealth(1);
            enemyExplosions[i] = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);

            enemyBullets[i] = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
                protected void onManagedUpdate(float pSecondsElapsed) {
                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            // A bullet that hits the player is parked at x = -175 before damage is
                            // applied. A false return from decreaseHealth means no health is left.
                            if (player.getCollisionBody().collidesWith(enemyBullets[i1]) && !dead && !isSpeed) {
                                enemyBullets[i1].clearEntityModifiers();
                                enemyBullets[i1].setPosition(-175, 100);
                                if (player.decreaseHealth(hearth) == false) {
                                    die();
                                }
                            }
                            // The destroy sweep also clears enemy bullets, parking them where the
                            // check below stops their updates.
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullets[i1])) {
                                enemyBullets[i1].setVisible(false);
                                enemyBullets[i1].clearEntityModifiers();
                                enemyBullets[i1].setPosition(-175, enemyBullets[i1].getY());
                            }
                            if (enemyBullets[i1].getX() <= -174) {
                                enemyBullets[i1].setIgnoreUpdate(true);
                            }
                        }
                    });
                    super.onManagedUpdate(pSecondsElapsed);
                }
            };

            enemyBullets[i].setCullingEnabled(true);
            enemyShips[i].setCullingEnabled(true);
            enemyExplosions[i].setCullingEnabled(true);

            // Attach order sets the draw order: bullets, then ships, then explosions, so
            // explosions draw on top.
            attachChild(enemyBullets[i]);
            attachChild(enemyShips[i]);
            attachChild(enemyExplosions[i]);
            // Advances the coin window by four so no two ships share a coin slot. Ship 0 uses
            // slots 0-3, ship 9 uses slots 36-39.
            coinDownLimit += 4;
        }

    }

    /**
     * The sprite is created once on the HUD and reused. It sweeps across y = 225 from x = -110 to
     * 910 in 1 s, holds for about 1 s, then is parked at (-110, 850) until the next use.
     */
    private void createPUBigDestroy() {
        if (powerUpBigDestroy == null) {
            powerUpBigDestroy = new AnimatedSprite(-110, 850, resourcesManager.gPUBDestroyRegion, vbom);
            powerUpBigDestroy.setCullingEnabled(true);
            hud.attachChild(powerUpBigDestroy);
        }
        if (!isSoundMuted) {
            resourcesManager.destroyerSound.play();
        }
        // The second one-pixel move only serves as a one-second delay before the reset.
        powerUpBigDestroy.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1f, -110, 225, 910, 225), new MoveModifier(1f, 910, 225, 911, 225)) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                powerUpBigDestroy.setPosition(-110, 850);
            }
        });
    }

    /**
     * Attached to the player at the player's local centre, so the effect follows the player. Its
     * visibility tracks isSpeed on every frame. The scale starts at 0, so it stays invisible until
     * something scales it up.
     */
    private void createPUBigSpeed() {
        powerUpBigSpeed = new AnimatedSprite(player.getWidth() / 2, player.getHeight() / 2, resourcesManager.gPUBSpeedRegion, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSpeed) {
                            powerUpBigSpeed.setVisible(true);
                        } else {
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
        powerUpBigSpeed.setScale(0);
    }

    /**
     * A new sprite is created and attached on every call. It grows from scale 1 to 50 over 1 s and
     * is then only hidden, never detached.
     */
    private void createPUBigHealth() {
        powerUpBigHealth = new AnimatedSprite(player.getX(), player.getY(), resourcesManager.gPUBHealthRegion, vbom);
        powerUpBigHealth.setCullingEnabled(true);
        attachChild(powerUpBigHealth);
        powerUpBigHealth.setVisible(true);
        powerUpBigHealth.registerEntityModifier(new ScaleModifier(1f, 1f, 50f) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                powerUpBigHealth.setVisible(false);
            }
        });
    }

    /**
     * Builds the six power-up buttons, the fire button and the video-revive button, and attaches
     * them to the HUD. Each PUPress button works the same way: a press spends one charge, the
     * button is dimmed and loses touch, and an AlphaModifier acts as the cooldown timer. When the
     * timer ends, touch is given back only if charges remain.
     */
    private void createPUPress(){

        powerUpPressFuel = new PUPress(490, 55, resourcesManager.gPUPFuelRegion, 1, resourcesManager, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if((pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (getCount() > 0)){
                    setCount(getCount()-1);
                    // Refuelling to 100 also resets player movement and hides the low-fuel
                    // warning. The player may have stopped because fuel ran out.
                    bar.setFuelValue(100);
                    player.moveX(0);
                    fuelLow.setVisible(false);
                    hud.unregisterTouchArea(this);
                    this.setAlpha(0.3f);
                    // The fade from 0.3 to 0.32 is barely visible. The modifier serves as a 10
                    // second cooldown, and its finish callback re-enables the button.
                    powerUpPressFuel.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            if(powerUpPressFuel.getCount() > 0){
                                hud.registerTouchArea(powerUpPressFuel);
                                powerUpPressFuel.setAlpha(1.0f);
                            }
                        }
                    });
                    // Mission ids are one-based in the active slots and zero-based in the
                    // completion flags. Active mission 24 maps to flag 23. The flag check stops
                    // the completion popup from showing again on later presses.
                    if(((UserData.getInstance().getActiveMissons(0) == 24) || (UserData.getInstance().getActiveMissons(1) == 24) || (UserData.getInstance().getActiveMissons(2) == 24)) && (!UserData.getInstance().getMissions(23))) {
                        UserData.getInstance().setMissions(23, true);
                        missionComplete.show(24);
                    }
                }
                return true;
            }
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Runs on the update thread so the touch-area list is changed outside touch
                // dispatch. It is posted every frame, so a button whose count reaches zero by any
                // path ends up dimmed and untouchable.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpPressFuel.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressFuel);
                            powerUpPressFuel.setAlpha(0.3f);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        hud.registerTouchArea(powerUpPressFuel); hud.attachChild(powerUpPressFuel);

        powerUpPressMagnet = new PUPress(550, 55, resourcesManager.gPUPMagnetRegion, 2, resourcesManager, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if((pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (getCount() > 0)){
                    setCount(getCount()-1);
                    // The clock runs for 30 seconds, the same length as the cooldown modifier
                    // below. isMagneted is cleared when that modifier ends, so the effect and the
                    // cooldown end together.
                    clockMagnet.start(30);
                    hud.unregisterTouchArea(this);
                    this.setAlpha(0.3f);
                    powerUpPressMagnet.registerEntityModifier(new AlphaModifier(30, 0.3f, 0.32f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            isMagneted = false;
                            if(powerUpPressMagnet.getCount() > 0){
                                hud.registerTouchArea(powerUpPressMagnet);
                                powerUpPressMagnet.setAlpha(1.0f);
                            }
                        }
                    });
                    // Set after the modifier is registered. The modifier only clears this flag
                    // when it finishes, so the order within this frame does not matter.
                    isMagneted = true;
                    if(((UserData.getInstance().getActiveMissons(0) == 13) || (UserData.getInstance().getActiveMissons(1) == 13) || (UserData.getInstance().getActiveMissons(2) == 13)) && (!UserData.getInstance().getMissions(12))) {
                        UserData.getInstance().setMissions(12, true);
                        missionComplete.show(13);
                    }
                }
                return true;
            }
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpPressMagnet.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressMagnet);
                            powerUpPressMagnet.setAlpha(0.3f);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        hud.registerTouchArea(powerUpPressMagnet); hud.attachChild(powerUpPressMagnet);

        powerUpPressDouble = new PUPress(610, 55, resourcesManager.gPUPDoubleRegion, 3, resourcesManager, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if((pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (getCount() > 0)){
                    setCount(getCount() - 1);
                    hud.unregisterTouchArea(this);
                    this.setAlpha(0.3f);
                    // Clock and cooldown both last 15 seconds. isDoubled stays true until the
                    // cooldown modifier finishes.
                    clockDouble.start(15);
                    powerUpPressDouble.registerEntityModifier(new AlphaModifier(15, 0.3f, 0.32f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            isDoubled = false;
                            if (powerUpPressDouble.getCount() > 0) {
                                hud.registerTouchArea(powerUpPressDouble);
                                powerUpPressDouble.setAlpha(1.0f);
                            }
                        }
                    });
                    isDoubled = true;
                }
                return true;
            }
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpPressDouble.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressDouble);
                            powerUpPressDouble.setAlpha(0.3f);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        hud.registerTouchArea(powerUpPressDouble); hud.attachChild(powerUpPressDouble);

        powerUpPressSpeed = new PUPress(430, 55, resourcesManager.gPUPSpeedRegion, 4, resourcesManager, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if((pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (getCount() > 0)){
                    setCount(getCount()-1);
                    hud.unregisterTouchArea(this);
                    this.setAlpha(0.3f);
                    // The speed effect has two stages. The 10 second cooldown ends, and then
                    // powerUpBigSpeed shrinks back over 0.5 s. isSpeed is cleared and the button
                    // is re-enabled only after that shrink, so the boost lasts about 10.5 s in
                    // total.
                    clockSpeed.start(10);
                    // Grows the large speed indicator from nothing to full size over half a
                    // second.
                    powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 0.0f, 1.0f));
                    powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 1.0f, 0.0f){
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    isSpeed = false;
                                    if(powerUpPressSpeed.getCount() > 0){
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
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpPressSpeed.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressSpeed);
                            powerUpPressSpeed.setAlpha(0.3f);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        hud.registerTouchArea(powerUpPressSpeed); hud.attachChild(powerUpPressSpeed);

        powerUpPressDestroy = new PUPress(670, 55, resourcesManager.gPUPDestroyRegion, 5, resourcesManager, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if((pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (getCount() > 0)){
                    setCount(getCount() - 1);
                    // The flag is set before createPUBigDestroy runs, so anything that reads it
                    // during that call already sees the destroyer as used.
                    isDestroyerUsed = true;
                    createPUBigDestroy();
                    hud.unregisterTouchArea(this);
                    this.setAlpha(0.3f);
                    powerUpPressDestroy.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            if (powerUpPressDestroy.getCount() > 0) {
                                hud.registerTouchArea(powerUpPressDestroy);
                                powerUpPressDestroy.setAlpha(1.0f);
                            }
                        }
                    });
                }
                return true;
            }
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if(powerUpPressDestroy.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressDestroy);
                            powerUpPressDestroy.setAlpha(0.3f);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        hud.registerTouchArea(powerUpPressDestroy); hud.attachChild(powerUpPressDestroy);

        // Starts off-screen at y = -100 and is only meant to be pressed after being moved on
        // screen. Its finish callback below puts it back at (350, -100) and hides it.
        powerUpPressHealth = new PUPress(350, -100, resourcesManager.gPUPHealthRegion, 6, resourcesManager, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Unlike the other power-ups, this one acts even with zero charges. The charge is
                // spent only when one exists, and the revive still happens.
                if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
                    // Reviving raises fuel to at least 40 but never lowers it. A bar already at 70
                    // stays at 70.
                    if(bar.getFuelValue() < 40){
                        bar.setFuelValue(40);
                    }
                    if((getCount() > 0)) {
                        setCount(getCount() - 1);
                    }
                    hud.unregisterTouchArea(this);
                    // Fades out over half a second. Then both revive choices, health and video,
                    // are moved off-screen and hidden, so only one of them can ever be used per
                    // offer.
                    registerEntityModifier(new AlphaModifier(0.5f, 1.0f, 0.0f){
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            powerUpPressHealth.setPosition(350, -100);
                            powerUpPressHealth.setVisible(false);
                            powerUpPressVideo.setPosition(450, -100);
                            powerUpPressVideo.setVisible(false);
                        }
                    });
                    isUsedHeath = true;
                    // Clearing dead and setting tile 1 puts the player back in play. moveX(0)
                    // resets the player's horizontal movement.
                    dead = false;
                    player.setCurrentTileIndex(1);
                    player.moveX(0);
                    // Touch was already dropped for this button above. The revive also relies on
                    // the video button losing touch, which happens when the offer is hidden.
                    hud.unregisterTouchArea(powerUpPressHealth);
                    createPUBigHealth();
                    if(((UserData.getInstance().getActiveMissons(0) == 17) || (UserData.getInstance().getActiveMissons(1) == 17) || (UserData.getInstance().getActiveMissons(2) == 17)) && (!UserData.getInstance().getMissions(16))) {
                        UserData.getInstance().setMissions(16, true);
                        missionComplete.show(17);
                    }
                }
                return true;
            }
        };
        hud.registerTouchArea(powerUpPressHealth); hud.attachChild(powerUpPressHealth);


        // Firing needs time > 0. The button dims to 0.5 while held, and is restored on release or
        // when the finger slides off.
        fireButton = new AnimatedSprite(745, 100, resourcesManager.gPUPFireRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if((pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && (time > 0)){

                    this.setAlpha(0.5f);
                    // activeMissile is static, so the missile choice is shared by every GameScene3
                    // instance and persists across scene reloads. Values 1 to 3 fire the single
                    // Missile. Values 4 to 6 fire two Missile2s, in lanes 1 and 3. Value 7 and
                    // above fire three, in lanes 1, 2 and 3. Within each group, move2, move and
                    // move3 pick the flight style.
                    if(activeMissile == 1) {
                        // A new shot is allowed only when the previous missile is no longer
                        // active, so holding or tapping fast cannot stack shots.
                        if (!fireMissile.getActive()) {
                            if (!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            // Launches from the player's x at a point half the sprite height above
                            // the player's y.
                            fireMissile.move2(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }else if(activeMissile == 2) {
                        if (!fireMissile.getActive()) {
                            if (!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissile.move(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }else if(activeMissile == 3){
                        if (!fireMissile.getActive()) {
                            if (!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissile.move3(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                    else
                    if(activeMissile == 4){
                        // Both lane missiles must be idle, so a pair is always fired together and
                        // never partly.
                        if(!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()){
                            if(!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else
                    if(activeMissile == 5){
                        if(!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()){
                            if(!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissileTriple.move(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else
                    if(activeMissile == 6){
                        if(!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()){
                            if(!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else
                    if(activeMissile == 7){
                        if(!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()){
                            if(!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple2.move2(player.getX(), player.getY() - player.getHeight() / 2, 2);
                            fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else
                    if(activeMissile == 8){
                        if(!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()){
                            if(!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissileTriple.move(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple2.move(player.getX(), player.getY() - player.getHeight() / 2, 2);
                            fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }
                    else{
                        if(!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()){
                            if(!isSoundMuted) {
                                resourcesManager.fireMissileSound.play();
                            }
                            fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight() / 2, 1);
                            fireMissileTriple2.move3(player.getX(), player.getY() - player.getHeight() / 2, 2);
                            fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight() / 2, 3);
                        }
                    }

                }
                if ((pTouchEvent.isActionOutside()) || (pTouchEvent.isActionUp())){
                    this.setAlpha(1.0f);
                }
                return true;
            }
        };
        hud.registerTouchArea(fireButton); hud.attachChild(fireButton);

        powerUpPressVideo = new AnimatedSprite(450, -100, resourcesManager.gPUPVideoRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The video revive gives the same fuel floor and revive as the health button
                // without spending a charge. The ad is shown after the player is already revived,
                // and even when no ad can be shown.
                if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
                    if(bar.getFuelValue() < 40){
                        bar.setFuelValue(40);
                    }
                    hud.unregisterTouchArea(this);
                    registerEntityModifier(new AlphaModifier(0.5f, 1.0f, 0.0f){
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
                    // Both revive buttons lose touch now, not only when the fade ends, so neither
                    // can be pressed during the half-second fade.
                    hud.unregisterTouchArea(powerUpPressHealth);
                    if(isDataAvailable()) {
                        // Take turns between the ad networks on each use
                        if(UnityAds.isReady() && UserData.getInstance().getVideoAd2() == 0){
                            UserData.getInstance().setVideoAd2(1);
                            UnityAds.show(activity);
                        } else if(vunglePub.isAdPlayable() && UserData.getInstance().getVideoAd2() == 1){
                            UserData.getInstance().setVideoAd2(2);
                            vunglePub.playAd();
                        } else{
                            UserData.getInstance().setVideoAd2(0);
                            showAdmobInterstitial();
                        }
                    } else {
                        if(isLangTr) {
                            warningText(400, 430, "HATA: \u0130nternet Ba\u011flant\u0131s\u0131 Yok!");
                        } else {
                            warningText(400, 430, "ERROR: No Internet Connection!");
                        }
                    }
                    createPUBigHealth();
                }
                return true;
            }
        };
        hud.registerTouchArea(powerUpPressVideo); hud.attachChild(powerUpPressVideo);
    }

	private void createClock()
	{
		// The first clock uses the shared region and the other two use deep copies, so each clock
		// can animate its own tiles without affecting the others.
		clockMagnet = new Clock(550, 105, resourcesManager.gClockRegion, vbom);
		hud.attachChild(clockMagnet);
		
		clockDouble = new Clock(610, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
		hud.attachChild(clockDouble);
		
		clockSpeed = new Clock(430, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
		hud.attachChild(clockSpeed);
	}

	private void createPUCollect()
	{

		powerUpCollectDouble = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCDoubleRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						// The check is deferred to the update thread each frame, so collision
						// handling runs outside this entity's own update pass.
						if (powerUpCollectDouble.getBody().collidesWith(player))
						{
							// Mission 31 maps to slot 30 and mission 18 to slot 17: mission IDs
							// are one-based and the stored flags are zero-based. The mission only
							// completes when it is one of the three active missions and not yet
							// done, so it is shown at most once.
							int activeMissionID = 31;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(30) == false)
								{
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(activeMissionID);
								}

							}

							activeMissionID = 18;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(17) == false)
								{
									UserData.getInstance().setMissions(17, true);
									missionComplete.show(activeMissionID);
								}

							}

							collectDoubleExplosion.exploit(powerUpCollectDouble.getX(), powerUpCollectDouble.getY());
							powerUpCollectDouble.setVisible(false);
							// Moving the pickup to x = -100 keeps it off screen after it is
							// hidden, so the collision check does not fire again on the same spot.
							powerUpCollectDouble.setPosition(-100, powerUpCollectDouble.getY());
							isDoubled2 = true;
							collectDoubleExplosion.clearEntityModifiers();
							// The explosion entity doubles as a timer: the alpha change from 0.9
							// to 1.0 has no visible purpose beyond lasting 10 seconds, after which
							// the double effect ends. Clearing old modifiers first restarts the
							// timer on a second pickup instead of letting an earlier one end it
							// early.
							collectDoubleExplosion.registerEntityModifier(new AlphaModifier(10, 0.9f, 1.0f)
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									isDoubled2 = false;
								}
							});
							// Fifteen seconds on the clock while the flag is cleared after 10, so
							// the clock and the effect do not end together.
							clockDouble.start(15);
							if (!isSoundMuted)
							{
								resourcesManager.gotItemSound.play();
							}
							// Ignoring updates stops this runnable from being queued again, so one
							// pickup is handled only once until updates are re-enabled.
							powerUpCollectDouble.setIgnoreUpdate(true);
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// All pickups are created hidden at the same point and are shown and placed elsewhere when
		// spawned.
		powerUpCollectDouble.setCullingEnabled(true);
		powerUpCollectDouble.setVisible(false);
		attachChild(powerUpCollectDouble);

		powerUpCollectFuel = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCFuelRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						if (powerUpCollectFuel.getBody().collidesWith(player))
						{

							int activeMissionID = 31;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(30) == false)
								{
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(activeMissionID);
								}

							}

							collectFuelExplosion.exploit(powerUpCollectFuel.getX(), powerUpCollectFuel.getY());
							powerUpCollectFuel.setVisible(false);
							powerUpCollectFuel.setPosition(-100, powerUpCollectFuel.getY());
							// Each fuel pickup adds one stored use; the press button is made
							// touchable and fully opaque so it can be used right away.
							powerUpPressFuel.setCount(powerUpPressFuel.getCount() + 1);
							hud.registerTouchArea(powerUpPressFuel);
							powerUpPressFuel.setAlpha(1.0f);
							if (!isSoundMuted)
							{
								resourcesManager.gotItemSound.play();
							}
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

		powerUpCollectMagnet = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCMagnetRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						if (powerUpCollectMagnet.getBody().collidesWith(player))
						{

							int activeMissionID = 31;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(30) == false)
								{
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(activeMissionID);
								}

							}

							collectMagnetExplosion.exploit(powerUpCollectMagnet.getX(), powerUpCollectMagnet.getY());
							powerUpCollectMagnet.setVisible(false);
							powerUpCollectMagnet.setPosition(-100, powerUpCollectMagnet.getY());
							isMagneted2 = true;
							collectMagnetExplosion.clearEntityModifiers();
							// Same timer trick as the double pickup: this alpha change lasts 30
							// seconds and matches the 30 second clock.
							collectMagnetExplosion.registerEntityModifier(new AlphaModifier(30, 0.9f, 1.0f)
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									isMagneted2 = false;
								}
							});
							clockMagnet.start(30);
							if (!isSoundMuted)
							{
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

		powerUpCollectDestroy = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCDestroyRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						if (powerUpCollectDestroy.getBody().collidesWith(player))
						{
							int activeMissionID = 31;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(30) == false)
								{
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(activeMissionID);
								}

							}

							collectDestroyExplosion.exploit(powerUpCollectDestroy.getX(), powerUpCollectDestroy.getY());
							powerUpCollectDestroy.setVisible(false);
							powerUpCollectDestroy.setPosition(-100, powerUpCollectDestroy.getY());
							// Destroy has no timed state here; its effect is started immediately
							// by createPUBigDestroy.
							createPUBigDestroy();
							if (!isSoundMuted)
							{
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

		powerUpCollectHealth = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCHealthRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						if (powerUpCollectHealth.getBody().collidesWith(player))
						{
							int activeMissionID = 31;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(30) == false)
								{
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(activeMissionID);
								}

							}

							collectHealthExplosion.exploit(powerUpCollectHealth.getX(), powerUpCollectHealth.getY());
							powerUpCollectHealth.setVisible(false);
							powerUpCollectHealth.setPosition(-100, powerUpCollectHealth.getY());
							powerUpCollectHealth.clearEntityModifiers();
							powerUpPressHealth.setCount(powerUpPressHealth.getCount() + 1);
							plus1Red.setPosition(player);
							plus1Red.setVisible(true);
							// The +1 marker grows from scale 0 to 2 over one second, then is reset
							// to scale 0 and hidden so the next pickup starts from nothing.
							plus1Red.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 0, 2.0f))
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									plus1Red.setScale(0);
									plus1Red.setVisible(false);
								}
							});
							if (!isSoundMuted)
							{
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

		powerUpCollectSpeed = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCSpeedRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						if (powerUpCollectSpeed.getBody().collidesWith(player))
						{

							int activeMissionID = 31;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(30) == false)
								{
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(activeMissionID);
								}

							}

							collectSpeedExplosion.exploit(powerUpCollectSpeed.getX(), powerUpCollectSpeed.getY());
							powerUpCollectSpeed.setVisible(false);
							powerUpCollectSpeed.setPosition(-100, powerUpCollectSpeed.getY());
							powerUpCollectSpeed.clearEntityModifiers();
							clockSpeed.start(10);
							isSpeed = true;
							// The big speed icon pops in over half a second; the 10 second alpha
							// change on the press button only serves as the duration of the boost,
							// matching clockSpeed.start(10).
							powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 0, 1));
							powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f)
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 1, 0)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											isSpeed = false;
											// The speed button becomes usable again only if the
											// player still holds stored speed uses once the boost
											// ends.
											if (powerUpPressSpeed.getCount() > 0)
											{
												// Registered on the scene, while the fuel button is
												// registered on the HUD.
												registerTouchArea(powerUpPressSpeed);
												powerUpPressSpeed.setAlpha(1.0f);
											}

										}
									});
								}
							});
							if (!isSoundMuted)
							{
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

		powerUpCollectBullets = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCBulletRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						if (powerUpCollectBullets.getBody().collidesWith(player))
						{

							// The bullet pickup reuses the fuel explosion effect.
							collectFuelExplosion.exploit(powerUpCollectBullets.getX(), powerUpCollectBullets.getY());
							powerUpCollectBullets.setVisible(false);
							powerUpCollectBullets.setPosition(-100, powerUpCollectBullets.getY());

							// The collected flag is only ever set to true here, never cleared.
							if (UserData.getInstance().isCollectedBullet() == false)
							{
								UserData.getInstance().setCollectedBullet(true);
							}

							// The tile index chosen for this pickup selects the weapon layout, and
							// every branch sets all seven flags so a new layout fully replaces the
							// previous one. Tile 1 fires only the two cross shots with no straight
							// shot; tiles 4 and 5 add one vertical and one matching cross shot;
							// tile 6 enables every direction; tiles 3 and 7 add the double and
							// then triple shot. Any index outside 0 to 7 leaves the current flags
							// unchanged.
							if (powerUpCollectBullets.getCurrentTileIndex() == 0)
							{
								isBulletActive = true;
								isBulletDoubleActive = false;
								isBulletTripleActive = false;
								isBulletUpActive = false;
								isBulletDownActive = false;
								isBulletUpCrossActive = false;
								isBulletDownCrossActive = false;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 1)
							{
								isBulletActive = false;
								isBulletDoubleActive = false;
								isBulletTripleActive = false;
								isBulletUpActive = false;
								isBulletDownActive = false;
								isBulletUpCrossActive = true;
								isBulletDownCrossActive = true;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 2)
							{
								isBulletActive = true;
								isBulletDoubleActive = false;
								isBulletTripleActive = false;
								isBulletUpActive = false;
								isBulletDownActive = false;
								isBulletUpCrossActive = true;
								isBulletDownCrossActive = true;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 4)
							{
								isBulletActive = true;
								isBulletDoubleActive = false;
								isBulletTripleActive = false;
								isBulletUpActive = false;
								isBulletDownActive = true;
								isBulletUpCrossActive = false;
								isBulletDownCrossActive = true;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 5)
							{
								isBulletActive = true;
								isBulletDoubleActive = false;
								isBulletTripleActive = false;
								isBulletUpActive = true;
								isBulletDownActive = false;
								isBulletUpCrossActive = true;
								isBulletDownCrossActive = false;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 6)
							{
								isBulletActive = true;
								isBulletDoubleActive = false;
								isBulletTripleActive = false;
								isBulletUpActive = true;
								isBulletDownActive = true;
								isBulletUpCrossActive = true;
								isBulletDownCrossActive = true;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 3)
							{
								isBulletActive = true;
								isBulletDoubleActive = true;
								isBulletTripleActive = false;
								isBulletUpActive = false;
								isBulletDownActive = false;
								isBulletUpCrossActive = false;
								isBulletDownCrossActive = false;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 7)
							{
								isBulletActive = true;
								isBulletDoubleActive = true;
								isBulletTripleActive = true;
								isBulletUpActive = false;
								isBulletDownActive = false;
								isBulletUpCrossActive = false;
								isBulletDownCrossActive = false;
							}

							if (!isSoundMuted)
							{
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
		// Starts on tile 0, the plain single shot layout.
		powerUpCollectBullets.setCurrentTileIndex(0);
		attachChild(powerUpCollectBullets);

	}

	/**
	 * Spawns at most one power-up per call at (x, y), and only while the game has started, the
	 * player is alive and the timer is not paused.
	 */
	private void shootPUCollect(final float x, final float y) {
		if (started == true) {
			if (dead == false && timerPause == false) {
				// Draws 1..100 and folds it into 0..8 with the modulo below; values 0 to 5 each
				// pick one power-up and 6, 7 and 8 all fall to the bullet branch, so bullets come
				// up about a third of the time.
				randomNumberPUCollect = r.nextInt(100) + 1;
				randomNumberPUCollect %= 9;

				if (UserData.getInstance().isCollectedBullet()) { // all power-ups
																	// only once
																	// the bullet
																	// one is collected

					if (randomNumberPUCollect == 0) { // Double coin

						// A power-up already on screen is not restarted; the roll is simply lost
						// for this call, so each kind shows at most one copy at a time.
						if (!powerUpCollectDouble.isVisible()) {
							powerUpCollectDouble.move1Line(x, y);
						}
					} else if (randomNumberPUCollect == 1) { // Fuel
						if (!powerUpCollectFuel.isVisible()) {
							powerUpCollectFuel.move1Line(x, y);
						}

					}

					else if (randomNumberPUCollect == 2) { // Coin magnet

						if (!powerUpCollectMagnet.isVisible()) {
							powerUpCollectMagnet.move1Line(x, y);
						}
					}

					else if (randomNumberPUCollect == 3) { // Destroy all
						if (!powerUpCollectDestroy.isVisible()) {
							powerUpCollectDestroy.move1Line(x, y);
						}
					}

					else if (randomNumberPUCollect == 4) { // Health

						if (!powerUpCollectHealth.isVisible()) {
							powerUpCollectHealth.move1Line(x, y);
						}
					}

					else if (randomNumberPUCollect == 5) { // Speed

						if (!powerUpCollectSpeed.isVisible()) {
							powerUpCollectSpeed.move1Line(x, y);
						}
					}

					else { // Bullets

						if (!powerUpCollectBullets.isVisible()) {
							powerUpCollectBullets.move1LineForBullet(x, y);
						}

					}

				} else { // if not collected spawn only bullet powerup

					if (!powerUpCollectBullets.isVisible()) {
						powerUpCollectBullets.move1LineForBullet(x, y);
					}

				}

			}
		}

	}

	/**
	 * Builds two pools of coins, 25 in coin and 10 in coin3, parked off screen at (-100, 200); the
	 * arrays must already hold at least that many slots.
	 */
	private void createCoins() {

		// Invisible rectangle near the coin counter, kept as a fixed screen area beside the coin
		// text.
		coinTextIconScaleArea = new Rectangle(780, 410, 12, 30, vbom);
		coinTextIconScaleArea.setVisible(false);
		attachChild(coinTextIconScaleArea);

		for (int i = 0; i < 25; i++) {
			final int a = i;
			// Each coin gets its own deep copy of the region so that stopping or animating one
			// coin does not change the frames of the others.
			coin[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
					.deepCopy(), 1, vbom) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					// The per-frame logic is queued on the update thread, so it runs after this
					// update pass rather than inside it, and modifier changes land on a later
					// frame.
					engine.runOnUpdateThread(new Runnable() {

						public void run() {

							// Magnet pull applies only to coins between x 0 and 450 that have not
							// yet been collected; coins further right keep their normal path.
							if ((isMagneted == true
									|| isMagneted2 == true)
									&& coin[a].getIsTouchedToPlayer() == false
									&& coin[a].getX() < 450 && coin[a].getX() > 0) {

								// The old path is cleared first so the magnet path replaces it
								// instead of running alongside it.
								coin[a].clearEntityModifiers();
								if (coin[a].getY() > player.getY()) {
									// Aims the coin at x -100 along the line through the player.
									// The duration grows with distance, for example a coin 300 px
									// ahead of the player takes 300/1000 + 0.5 = 0.8 s. The slope
									// divides by coin x minus player x, so a coin level with the
									// player in x would divide by zero.
									coin[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
															(coin[a].getX() - player
																	.getX()) / 1000 + 0.5f,
															(coin[a].getX()),
															(coin[a].getY()),
															-100,
															(player.getY() - (coin[a]
																	.getY() - player
																	.getY())
																	* (player
																			.getX() + 100)
																	/ (coin[a]
																			.getX() - player
																			.getX())))));
								} else {
									coin[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
															(coin[a].getX() - player
																	.getX()) / 1000 + 0.5f,
															(coin[a].getX()),
															(coin[a].getY()),
															-100,
															(coin[a].getY() + (player
																	.getY() - coin[a]
																	.getY())
																	* (coin[a]
																			.getX() + 100)
																	/ (coin[a]
																			.getX() - player
																			.getX())))));
								}

							}

							// The visibility check keeps a coin from being counted twice while it
							// waits off screen after a pickup.
							if (player.collidesWith(coin[a]) && !dead
									&& coin[a].isVisible()) {
								coin[a].setIsTouchedToPlayer(true);

								// Either doubling flag makes each coin worth 2 instead of 1.
								if (isDoubled == false && isDoubled2 == false) {
									coinCount++;
								} else {
									coinCount += 2;
								}

								coinText.setText(coinCount + "");
								// Recentres the counter on x 765 each time, since its width
								// changes with the number of digits.
								coinText.setPosition(765 - coinText.getWidth()
										/ 2f, 409);
								coin[a].clearEntityModifiers();
								coin[a].setVisible(false);

								createCoinExp(coin[a]);

								// Parks the collected coin at x -25 so that the check below turns
								// its updates off.
								coin[a].setPosition(-25, 440);

								coin[a].stopAnimation();

								// The sound is stopped before it is played so that quick pickups
								// restart it instead of overlapping.
								if (isSoundMuted == false && canBeginGame) {
									resourcesManager.starCollectSound.stop();
									resourcesManager.starCollectSound.play();
								}

							}

							// A coin past x 800 has been moved back to the right edge to be
							// reused, so its collected flag is cleared there.
							if (coin[a].getX() > 800) {
								coin[a].setIsTouchedToPlayer(false);
							}

							// Coins that leave on the left, or are parked at -25, stop updating
							// and animating until they are reused.
							if (coin[a].getX() <= -25) {
								coin[a].setIgnoreUpdate(true);
								coin[a].stopAnimation();

							}

						}

					});

					super.onManagedUpdate(pSecondsElapsed);
				}
			};

			coin[i].setCullingEnabled(true);

			attachChild(coin[i]);

		}

		for (int i = 0; i < 10; i++) {
			final int a = i;
			coin3[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
					.deepCopy(), 1, vbom) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					engine.runOnUpdateThread(new Runnable() {

						public void run() {

							if ((isMagneted == true
									|| isMagneted2 == true)
									&& coin3[a].getIsTouchedToPlayer() == false
									&& coin3[a].getX() < 450
									&& coin3[a].getX() > 0) {

								coin3[a].clearEntityModifiers();
								if (coin3[a].getY() > player.getY()) {
									coin3[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
															(coin3[a].getX() - player
																	.getX()) / 1000 + 0.5f,
															(coin3[a].getX()),
															(coin3[a].getY()),
															-100,
															(player.getY() - (coin3[a]
																	.getY() - player
																	.getY())
																	* (player
																			.getX() + 100)
																	/ (coin3[a]
																			.getX() - player
																			.getX())))));
								} else {
									coin3[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier(
															(coin3[a].getX() - player
																	.getX()) / 1000 + 0.5f,
															(coin3[a].getX()),
															(coin3[a].getY()),
															-100,
															(coin3[a].getY() + (player
																	.getY() - coin3[a]
																	.getY())
																	* (coin3[a]
																			.getX() + 100)
																	/ (coin3[a]
																			.getX() - player
																			.getX())))));
								}

							}

							if (player.collidesWith(coin3[a]) && !dead
									&& coin3[a].isVisible()) {
								coin3[a].setIsTouchedToPlayer(true);

								if (isDoubled == false && isDoubled2 == false) {
									coinCount++;
								} else {
									coinCount += 2;
								}

								coinText.setText(coinCount + "");
								coinText.setPosition(765 - coinText.getWidth()
										/ 2f, 409);
								coin3[a].clearEntityModifiers();
								coin3[a].setVisible(false);

								createCoinExp(coin3[a]);

								coin3[a].setPosition(-25, 440);

								coin3[a].stopAnimation();

								if (isSoundMuted == false && canBeginGame) {
									resourcesManager.starCollectSound.stop();
									resourcesManager.starCollectSound.play();
								}

							}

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
	 * Plays the coin burst at the coin's spot and drifts it to x -175. The first sprite is used
	 * when it is hidden, otherwise the second, so at most two bursts show at once. The time scales
	 * enemiesTime by the distance to travel over 1150; a coin at x 400 gives enemiesTime * 575 /
	 * 1150, which is half of enemiesTime.
	 */
	private void createCoinExp(Sprite r) {

		if (!starExplosion.isVisible()) {
			starExplosion.clearEntityModifiers();
			starExplosion.animate(100, false);
			starExplosion.registerEntityModifier(new MoveModifier(enemiesTime
					* (r.getX() + 175) / 1150, r.getX(), r.getY(), -175, r
					.getY()));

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
	 * Both burst sprites start off screen at (-200, -200). The second one uses a deep copy of the
	 * region so the two can animate apart.
	 */
	private void createCoinExpInitiliaze() {

		starExplosion = new AnimatedSprite(-200, -200,
				resourcesManager.gCoinExplosionRegion, vbom);
		starExplosion.setCullingEnabled(true);
		attachChild(starExplosion);

		starExplosion2 = new AnimatedSprite(-200, -200,
				resourcesManager.gCoinExplosionRegion.deepCopy(), vbom);
		starExplosion2.setCullingEnabled(true);
		attachChild(starExplosion2);
	}

	/**
	 * Pool of 40 coins for enemy ship drops. They start hidden, and unlike the other pools they do
	 * not stop their animation when collected or when they leave the screen.
	 */
	private void createCoinsWhenEnemyShipExploit() {

		for (int i = 0; i < 40; i++) {
			final int a = i;
			coin2[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
					.deepCopy(), 2, vbom) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					engine.runOnUpdateThread(new Runnable() {

						public void run() {

							if ((isMagneted == true
									|| isMagneted2 == true)
									&& coin2[a].getIsTouchedToPlayer() == false
									&& coin2[a].getX() < 450
									&& coin2[a].getX() > 0) {

								coin2[a].clearEntityModifiers();
								if (coin2[a].getY() > player.getY()) {
									coin2[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier((coin2[a]
															.getX() - player
															.getX()) / 1000 + 0.5f,
															(coin2[a].getX()),
															(coin2[a].getY()),
															-100,
															(player.getY() - (coin2[a]
																	.getY() - player
																	.getY())
																	* (player
																			.getX() + 100)
																	/ (coin2[a]
																			.getX() - player
																			.getX())))));
								} else {
									coin2[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier((coin2[a]
															.getX() - player
															.getX()) / 1000 + 0.5f,
															(coin2[a].getX()),
															(coin2[a].getY()),
															-100,
															(coin2[a].getY() + (player
																	.getY() - coin2[a]
																	.getY())
																	* (coin2[a]
																			.getX() + 100)
																	/ (coin2[a]
																			.getX() - player
																			.getX())))));
								}

							}

							if (player.collidesWith(coin2[a]) && !dead
									&& coin2[a].isVisible()) {

								coin2[a].setIsTouchedToPlayer(true);

								if (isDoubled == false && isDoubled2 == false) {
									coinCount++;
								} else {
									coinCount += 2;
								}

								coinText.setText(coinCount + "");
								coinText.setPosition(765 - coinText.getWidth()
										/ 2f, 409);
								// Hiding the coin here stops any further pickup until it is shown
								// again.
								coin2[a].clearEntityModifiers();
								coin2[a].setVisible(false);

								createCoinExp(coin2[a]);

								coin2[a].setPosition(-25, 440);

								if (isSoundMuted == false && canBeginGame) {
									resourcesManager.starCollectSound.stop();
									resourcesManager.starCollectSound.play();
								}

							}
							if (coin2[a].getX() > 800) {
								coin2[a].setIsTouchedToPlayer(false);
							}
							if (coin2[a].getX() <= -25) {
								coin2[a].setIgnoreUpdate(true);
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
	 * A second pool of 40 drop coins, the same as coin2 but stored in coin4, so two waves of drops
	 * can be on screen at once.
	 */
	private void createCoinsWhenEnemyShipExploit2() {

		for (int i = 0; i < 40; i++) {
			final int a = i;
			coin4[i] = new Coin(-100, 200, resourcesManager.gCoinRegion
					.deepCopy(), 2, vbom) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					engine.runOnUpdateThread(new Runnable() {

						public void run() {

							if ((isMagneted == true
									|| isMagneted2 == true)
									&& coin4[a].getIsTouchedToPlayer() == false
									&& coin4[a].getX() < 450
									&& coin4[a].getX() > 0) {

								coin4[a].clearEntityModifiers();
								if (coin4[a].getY() > player.getY()) {
									coin4[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier((coin4[a]
															.getX() - player
															.getX()) / 1000 + 0.5f,
															(coin4[a].getX()),
															(coin4[a].getY()),
															-100,
															(player.getY() - (coin4[a]
																	.getY() - player
																	.getY())
																	* (player
																			.getX() + 100)
																	/ (coin4[a]
																			.getX() - player
																			.getX())))));
								} else {
									coin4[a]
											.registerEntityModifier(new ParallelEntityModifier(
													new MoveModifier((coin4[a]
															.getX() - player
															.getX()) / 1000 + 0.5f,
															(coin4[a].getX()),
															(coin4[a].getY()),
															-100,
															(coin4[a].getY() + (player
																	.getY() - coin4[a]
																	.getY())
																	* (coin4[a]
																			.getX() + 100)
																	/ (coin4[a]
																			.getX() - player
																			.getX())))));
								}

							}

							if (player.collidesWith(coin4[a]) && !dead
									&& coin4[a].isVisible()) {

								coin4[a].setIsTouchedToPlayer(true);

								if (isDoubled == false && isDoubled2 == false) {
									coinCount++;
								} else {
									coinCount += 2;
								}

								coinText.setText(coinCount + "");
								coinText.setPosition(765 - coinText.getWidth()
										/ 2f, 409);
								coin4[a].clearEntityModifiers();
								coin4[a].setVisible(false);

								createCoinExp(coin4[a]);

								coin4[a].setPosition(-25, 440);

								if (isSoundMuted == false && canBeginGame) {
									resourcesManager.starCollectSound.stop();
									resourcesManager.starCollectSound.play();
								}

							}
							if (coin4[a].getX() > 800) {
								coin4[a].setIsTouchedToPlayer(false);
							}
							if (coin4[a].getX() <= -25) {
								coin4[a].setIgnoreUpdate(true);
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

    // ===========================================================
    // Methods
    // ===========================================================
	public void die(){
	    // Power-up effects end on death. playerUpSpeed goes back to 2, the same value as its field
	    // initializer.
	    isMagneted = false;
	    isMagneted2 = false;
	    isDoubled  = false;
	    isDoubled2  = false;
	    playerUpSpeed = 2;
	    // The gravity is set to (0, -12) so the player's body falls freely once control stops.
	    physicsWorld.setGravity(new Vector2(0,-12));
        fuelLow.setVisible(false);
	    // The lower wall stops updating while the player is dead, along with the guns further
	    // down.
	    wallDown.setIgnoreUpdate(true);
	    
	    pist.setVisible(false);
	    
	    // Firing goes back to the single straight shot, and every spread mode is turned off. A
	    // revived player therefore starts without a weapon upgrade.
	    isBulletActive=true;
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
        // Guns and missiles are moved to x = -175 and keep their current y. The later reset code
        // can rely on these positions.
        gun.setPosition(-175, gun.getY());
        gun2.setPosition(-175, gun2.getY());
        gun3.setPosition(-175, gun3.getY());
        missile.setPosition(-175, missile.getY());
        missile2.setPosition(-175, missile2.getY());
        missile3.setPosition(-175, missile3.getY());
        
        // Enemy ships are cleared only when time is above 55. At 55 or below they keep their
        // modifiers and positions, and the guns stay visible (only moved aside).
        if(time>55){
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
            
            // enemyShips must hold at least 10 entries, or this loop throws.
            for( int i = 0;i<10;i++){
                enemyShips[i].clearEntityModifiers();
                enemyShips[i].setVisible(false);
                enemyShips[i].setPosition(-175,-100);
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
        
        // Aliens are parked at (-175, 100), while ships use y = -100.
        alien.setPosition(-175,100);
        alien2.setPosition(-175,100);
        alien3.setPosition(-175,100);
        alien4.setPosition(-175,100);
        alien5.setPosition(-175,100);
        alien6.setPosition(-175,100);
        alien7.setPosition(-175,100);
        alien8.setPosition(-175,100);
	    
		// The fire button loses its touch area first, so a tap during the death animation cannot
		// fire.
		hud.unregisterTouchArea(fireButton);
        fireButton.setVisible(false);
        clockMagnet.setVisible(false);
        clockDouble.setVisible(false);
        clockSpeed.setVisible(false);
	    
	    // dead is set before the flash starts. Every callback below checks dead again when it
	    // runs, so if dead is false by then, no transition happens.
	    dead = true;
	    // timerPause is set here together with dead.
	    timerPause = true;
	    player.stopAnimation(2);
        player.die();
        
        // White death flash; on the first death the revive buttons slide in before leaving the scene
        dieRectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.2f, Color.TRANSPARENT, Color.WHITE), new AlphaModifier(0.2f, 0, 1)){
        	@Override
			protected void onModifierFinished(IEntity pItem) {
        		dieRectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.6f, Color.WHITE, Color.TRANSPARENT), new AlphaModifier(0.6f, 1, 0)){
                	@Override
        			protected void onModifierFinished(IEntity pItem) {
                		// deadFirst makes the revive offer appear only on the first death of this
                		// scene instance. Later deaths go straight to transitionsOut after the
                		// flash.
                		if(!deadFirst){
                    		deadFirst = true;
                    		
                    	    // The health button is offered only when its count is above zero. The
                    	    // video button below is offered every time.
                    	    if(powerUpPressHealth.getCount()>0){
                    	    	powerUpPressHealth.setVisible(true);
                    	    	
                    	    	registerTouchArea(powerUpPressHealth);
                    	    	powerUpPressHealth.setAlpha(1);
                    	    	// The health button slides from (350, -100) to (350, 225) and back
                    	    	// out again.
                    	    	powerUpPressHealth.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.5f, 350, -100, 350, 225), new AlphaModifier(3f, 0.9f, 1f) ){
                    	    		@Override
                	    			protected void onModifierFinished(IEntity pItem) {
                	    				powerUpPressHealth.registerEntityModifier(new MoveModifier(0.5f, 350, 225, 350, -100){
                        	    			@Override
                        	    			protected void onModifierFinished(IEntity pItem) {
                        	    				// transitionsOut runs only if the player is still
                        	    				// dead once the button has left the screen.
                        	    				if(dead){
                                					transitionsOut();
                                				}
                        	    			}
                        	    		});
                	    			}
                            	});
                    	    }
                            // The video button uses the same path at x = 450, so it sits beside
                            // the health button and does not overlap it.
                            powerUpPressVideo.setVisible(true);
                    	    
                    	    registerTouchArea(powerUpPressVideo);
                	    	powerUpPressVideo.setAlpha(1);
                	    	powerUpPressVideo.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.5f, 450, -100, 450, 225), new AlphaModifier(3f, 0.9f, 1f) ){
                	    		@Override
            	    			protected void onModifierFinished(IEntity pItem) {
                	    			powerUpPressVideo.registerEntityModifier(new MoveModifier(0.5f, 450, 225, 450, -100){
                		    			@Override
                		    			protected void onModifierFinished(IEntity pItem) {
                		    				if(dead){
                                				transitionsOut();
                                			}
                		    			}
                		    		});
            	    			}
                        	});
                		}else{
                			// On any later death the scene leaves right after the white flash,
                			// again only while dead stays true.
                			if(dead) transitionsOut();
                		}
        			}
        		});
			}
        	
        });
        
        // The guns stop updating and lose their modifiers, so they stay where they were parked
        // above.
        gun.setIgnoreUpdate(true);
        gun2.setIgnoreUpdate(true);
        gun3.setIgnoreUpdate(true);
        gun.clearEntityModifiers();
        gun2.clearEntityModifiers();
        gun3.clearEntityModifiers();
        
        
        // coin must hold at least 25 entries and coin3 at least 10. Coins are sent to (-25, 440)
        // and their animation is stopped.
        for( int i = 0;i<25;i++){
            coin[i].clearEntityModifiers();;
            coin[i].setPosition(-25, 440);
            coin[i].stopAnimation();
            
        }
        for( int i = 0;i<10;i++){
            coin3[i].clearEntityModifiers();;
            coin3[i].setPosition(-25, 440);
            coin3[i].stopAnimation();
            
        }
        
        // Clearing these modifiers freezes the scrolling background, clouds and sign at their
        // current positions.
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
        // The coin icon's scale goes back to 1 in case a modifier was stopped partway through a
        // pulse.
        coinTextIcon.setScale(1f);
        
        
        // Every power-up button except health loses both its visibility and its touch area here.
        // Health is left alone because the revive offer above may still show it.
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
        
        powerUpCollectDestroy .setVisible(false);
        powerUpCollectMagnet.setVisible(false);
        powerUpCollectDouble.setVisible(false);
        powerUpCollectSpeed.setVisible(false);
        
        powerUpCollectHealth.setVisible(false);
        powerUpCollectFuel.setVisible(false);
        
        for( int i = 0;i<25;i++){
            coin[i].setVisible(false);
        }
        for( int i = 0;i<10;i++){
            coin3[i].setVisible(false);
        }
        powerUpBigSpeed.setVisible(false);
        isSpeed = false;
        
        // Looping sounds are stopped whether or not sound is muted. The death sound plays only
        // when sound is not muted.
        resourcesManager.heliSound.stop();
        resourcesManager.warningLaserSound.stop();
        resourcesManager.missileSound.stop();
        if(!isSoundMuted)resourcesManager.deadSound.play();

        // Mission rule: mission N counts only if it sits in one of the three active slots (0 to
        // 2), its threshold is met, and it is not already done. Its completion flag is stored at
        // index N - 1, so mission 6 uses index 5.
        int activeMissionID = 6;//100gold
		// Coin missions compare coinCount from this run against 100, 350, 500 and 700. Several of
		// them can complete in the same death, and missionComplete.show is called once for each.
		if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& coinCount>=100 &&  !UserData.getInstance().getMissions(5)){
    	    UserData.getInstance().setMissions(5, true);
    	    missionComplete.show(activeMissionID);
		}
		activeMissionID = 11;//350gold
		if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& coinCount>=350 &&  !UserData.getInstance().getMissions(10)){
    	    UserData.getInstance().setMissions(10, true);
    	    missionComplete.show(activeMissionID);
		}
		activeMissionID = 23;//500gold
		if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& coinCount>=500 &&  !UserData.getInstance().getMissions(22)){
    	    UserData.getInstance().setMissions(22, true);
    	    missionComplete.show(activeMissionID);
		}
		activeMissionID = 27;//700gold
		if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& coinCount>=700 &&  !UserData.getInstance().getMissions(26)){
    	    UserData.getInstance().setMissions(26, true);
    	    missionComplete.show(activeMissionID);
		}
        
		// Ship missions use destroyedAlienShipCount with thresholds 15, 40, 75, 100 and 125.
		// Mission 33 stores its flag at index 32, following the same N - 1 rule.
		activeMissionID = 3;//15Jet
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& destroyedAlienShipCount>=15 &&  !UserData.getInstance().getMissions(2)){
            UserData.getInstance().setMissions(2, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 33;//40Jet
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& destroyedAlienShipCount>=40 &&  !UserData.getInstance().getMissions(32)){
            UserData.getInstance().setMissions(32, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 35;//75Jet
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& destroyedAlienShipCount>=75 &&  !UserData.getInstance().getMissions(34)){
            UserData.getInstance().setMissions(34, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 37;//100Jet
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& destroyedAlienShipCount>=100 &&  !UserData.getInstance().getMissions(36)){
            UserData.getInstance().setMissions(36, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 39;//125Jet
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& destroyedAlienShipCount>=125 &&  !UserData.getInstance().getMissions(38)){
            UserData.getInstance().setMissions(38, true);
            missionComplete.show(activeMissionID);
        }
        
        // Alien missions use killedAliensCount with thresholds 15, 30, 45 and 60. Mission 12
        // stores its flag at index 11.
        activeMissionID = 12;//15alien
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& killedAliensCount>=15 &&  !UserData.getInstance().getMissions(11)){
            UserData.getInstance().setMissions(11, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 34;//30alien
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& killedAliensCount>=30 &&  !UserData.getInstance().getMissions(33)){
            UserData.getInstance().setMissions(33, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 36;//45alien
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& killedAliensCount>=45 &&  !UserData.getInstance().getMissions(35)){
            UserData.getInstance().setMissions(35, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 38;//60alien
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& killedAliensCount>=60 &&  !UserData.getInstance().getMissions(37)){
            UserData.getInstance().setMissions(37, true);
            missionComplete.show(activeMissionID);
        }
        
	}

	public void rise() {
		rised = true;
		dead = false;
		timerPause = false;
		// The frame count at revival is stored so later logic can measure time since the player
		// came back.
		timeOfRised = time;

		// Health is restored before the controls come back so the player cannot act while still at
		// zero health.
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
		// Touch areas are registered again so the power-up buttons and fire button respond after
		// revival.
		hud.registerTouchArea(powerUpPressDestroy);
		hud.registerTouchArea(powerUpPressFuel);
		hud.registerTouchArea(powerUpPressMagnet);
		hud.registerTouchArea(powerUpPressDouble);
		hud.registerTouchArea(powerUpPressSpeed);
		hud.registerTouchArea(fireButton);
		fireButton.setVisible(true);
		gun.setIgnoreUpdate(false);
		gun2.setIgnoreUpdate(false);
		gun3.setIgnoreUpdate(false);

		if (!isSoundMuted)
			resourcesManager.heliSound.play();

		// Each layer finishes its current pass at its usual speed, then loops
		float gt = (grass.getX() + 496) * 6 / 1974f;
		// Any earlier movement is cleared before the catch-up pass starts. Otherwise two
		// MoveXModifiers would drive the same X at once.
		grass.clearEntityModifiers();
		grass.registerEntityModifier(new MoveXModifier(gt, grass.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				// The loop only starts once the catch-up pass ends at -496, so each layer wraps
				// back to 1478 with no jump in speed.
				grass.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(6f, 1478f, -496f)));
			}
		});

		float g2t = (grass2.getX() + 496) * 6 / 1974f;
		grass2.clearEntityModifiers();
		grass2.registerEntityModifier(new MoveXModifier(g2t,
				grass2.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				grass2.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(6f, 1478f, -496f)));
			}
		});

		// Mountains use the same 1974-unit span with a 70 s loop, so they move far slower than the
		// grass and sit farther back in the parallax.
		float gtM = (mountain.getX() + 496) * 70 / 1974f;
		mountain.clearEntityModifiers();
		mountain.registerEntityModifier(new MoveXModifier(gtM, mountain.getX(),
				-496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				mountain.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(70f, 1478f, -496f)));
			}
		});

		float g2tM = (mountain2.getX() + 496) * 70 / 1974f;
		mountain2.clearEntityModifiers();
		mountain2.registerEntityModifier(new MoveXModifier(g2tM, mountain2
				.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				mountain2.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(70f, 1478f, -496f)));
			}
		});

		// The front mountains loop in 40 s and the nearest mountains in 25 s. The nearer the
		// layer, the shorter its loop.
		float gtFM = (frontMountain.getX() + 496) * 40 / 1974f;
		frontMountain.clearEntityModifiers();
		frontMountain.registerEntityModifier(new MoveXModifier(gtFM,
				frontMountain.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				frontMountain.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(40f, 1478f, -496f)));
			}
		});

		float g2tFM = (frontMountain2.getX() + 496) * 40 / 1974f;
		frontMountain2.clearEntityModifiers();
		frontMountain2.registerEntityModifier(new MoveXModifier(g2tFM,
				frontMountain2.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				frontMountain2.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(40f, 1478f, -496f)));
			}
		});

		float gtFFM = (frontFrontMountain.getX() + 496) * 25 / 1974f;
		frontFrontMountain.clearEntityModifiers();
		frontFrontMountain.registerEntityModifier(new MoveXModifier(gtFFM,
				frontFrontMountain.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				frontFrontMountain.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(25f, 1478f, -496f)));
			}
		});

		float g2tFFM = (frontFrontMountain2.getX() + 496) * 25 / 1974f;
		frontFrontMountain2.clearEntityModifiers();
		frontFrontMountain2.registerEntityModifier(new MoveXModifier(g2tFFM,
				frontFrontMountain2.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(25f, 1478f, -496f)));
			}
		});

		// A sign already at -496 would get a zero-length pass, so it is left as is. The sign gets
		// no loop and stops once it reaches -496.
		if (sign.getX() != -496) {
			float g2tSign = (sign.getX() + 496) * 6 / 1974f;
			sign.clearEntityModifiers();
			sign.registerEntityModifier(new MoveXModifier(g2tSign, sign.getX(),
					-496));
		}

		// Clouds cover 1100 units (1000 to -100) with loop times from 30 s to 100 s. Their
		// modifiers are not cleared first, so any pass still registered runs alongside this one.
		float ct = (cloud.getX() + 100) * 30 / 1100f;
		cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));

		float c2t = (cloud2.getX() + 100) * 40 / 1100f;
		cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));

		float c3t = (cloud3.getX() + 100) * 50 / 1100f;
		cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));

		float c4t = (cloud4.getX() + 100) * 60 / 1100f;
		cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));

		float c5t = (cloud5.getX() + 100) * 70 / 1100f;
		cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));

		float c6t = (cloud6.getX() + 100) * 80 / 1100f;
		cloud6.registerEntityModifier(new MoveXModifier(c6t, cloud6.getX(), -100));

		float c7t = (cloud7.getX() + 100) * 90 / 1100f;
		cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));

		float c8t = (cloud8.getX() + 100) * 100 / 1100f;
		cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));

		// This loop assumes coin holds at least 25 entries and coin3 at least 10, or it throws an
		// ArrayIndexOutOfBoundsException. Coins are parked at x = -25, just off the left edge,
		// keeping their Y.
		for (int i = 0; i < 25; i++) {
			coin[i].setVisible(true);
			coin[i].setPosition(-25, coin[i].getY());

		}

		for (int i = 0; i < 10; i++) {
			coin3[i].setVisible(true);
			coin3[i].setPosition(-25, coin3[i].getY());
		}

		// Guns are parked at x = -175, off screen, while their updates are re-enabled.
		gun.setPosition(-175, gun.getY());
		gun2.setPosition(-175, gun2.getY());
		gun3.setPosition(-175, gun3.getY());

	}

	/**
	 * Game scene with a timed-event handler that runs fuel drain, night/day
	 * background changes and mission completion checks for a given game time.
	 */
	/**
	 * Method for initializing tasks based on elapsed game time.
	 * This method starts the enemies, drains fuel, changes the game environment
	 * between night and day, and updates the user's mission progress based on the elapsed time.
	 *
	 * @param elapsedTime The elapsed game time.
	 */
	private void initializeTasks(int elapsedTime) {
	    // Handling of enemy attacks based on elapsed game time
	    if (elapsedTime == 5) {
	        // Each alien is started only once, on the exact tick that equals its start time, and
	        // the starts are spaced 20 ticks apart from 5 to 145. If a tick value is skipped, that
	        // alien is never started.
	        alien.move(); // Moving the first enemy
	    }
	    if (elapsedTime == 25) {
	        alien2.move(); // Moving the second enemy
	    }
	    if (elapsedTime == 45) {
	        alien3.move(); // Moving the third enemy
	    }
	    if (elapsedTime == 65) {
	        alien4.move(); // Moving the fourth enemy
	    }
	    if (elapsedTime == 85) {
	        alien5.move(); // Moving the fifth enemy
	    }
	    if (elapsedTime == 105) {
	        alien6.move(); // Moving the sixth enemy
	    }
	    if (elapsedTime == 125) {
	        alien7.move(); // Moving the seventh enemy
	    }
	    if (elapsedTime == 145) {
	        alien8.move(); // Moving the eighth enemy
	    }

	    // Checking for fuel reduction
	    if (elapsedTime % 50 == 0 && !dead) {
	        // Fuel drops by one every 50 ticks while the player is alive, including at tick 0,
	        // since 0 % 50 == 0. With a starting fuel of F, the first tick with fuel at or below
	        // zero is 50 * (F - 1).
	        bar.setFuelValue(bar.getFuelValue() - 1);
	    }
	    // This check is outside the dead guard and runs on every tick. Once fuel reaches zero,
	    // moveX(2) is called again each time initializeTasks runs, not just once.
	    if (bar.getFuelValue() <= 0) {
	        player.moveX(2); // Moving the player if there's no fuel
	    }

	    // Night and day cycle
	    if (elapsedTime == randomNumberNight || elapsedTime == randomNumberNight + 800) {
	        // Setting transition effects for night and day
	        back.registerEntityModifier(new AlphaModifier(2.5f, 1, 0));
	        // back and back2 cross-fade over 2.5 seconds, with back going 1 to 0 and back2 going 0
	        // to 1, so their alphas always sum to 1 during the change. The day branch runs the
	        // exact reverse.
	        back2.registerEntityModifier(new AlphaModifier(2.5f, 0, 1));
	        // Grass is dimmed only to 0.7 rather than hidden, and the day branch starts its fade
	        // from 0.7. These two values must stay equal, or the grass will jump in brightness
	        // when day returns.
	        grass.registerEntityModifier(new AlphaModifier(2.5f, 1, 0.7f));
	        grass2.registerEntityModifier(new AlphaModifier(2.5f, 1, 0.7f));

	        // Setting transition effects for mountains
	        if (randomNumberConcept == 1) {
	            // The day branch must use the same three concept colours with from and to swapped,
	            // otherwise the mountains end the day in a different tint than they started with.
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

	        // Setting transition effects for frontmountains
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

	        // Setting transition effects for frontfrontmountains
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
	    // Switching back from night to day
	    if (elapsedTime == randomNumberNight + randomNumberNightTime || elapsedTime == randomNumberNight + randomNumberNightTime + 800) {
	        // Setting transition effects for night/day
	        back.registerEntityModifier(new AlphaModifier(2.5f, 0, 1));
	        back2.registerEntityModifier(new AlphaModifier(2.5f, 1, 0));
	        grass.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1));
	        grass2.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1));

	        // Setting transition effects for mountains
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

	        // Setting transition effects for frontmountains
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

	        // Setting transition effects for frontfrontmountains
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

	    // User mission progress based on elapsed time
	    if (elapsedTime % 5 == 0) {
	        // Checking user progress for mission 1
	        final int mission1 = 1;
	        // Mission checks are spread over elapsedTime % 5, so each tick tests at most two
	        // missions; a mission's threshold is only reached on ticks in its own residue class.
	        // Mission 1 needs 200 and runs on residue 0, so 200 itself qualifies; mission 25 needs
	        // 1500 but runs on residue 1, so the first qualifying tick is 1501. Moving a threshold
	        // or a check between branches changes the exact tick it fires on.
	        if ((UserData.getInstance().getActiveMissons(0) == mission1
	                || UserData.getInstance().getActiveMissons(1) == mission1
	                || UserData.getInstance().getActiveMissons(2) == mission1)
	                && elapsedTime >= 200 && (UserData.getInstance().getMissions(0) != true)) {
	            // Setting the flag before showing the screen is what stops the same mission from
	            // firing again on the next matching tick, because getMissions(0) is part of the
	            // condition above. Mission numbers are 1-based while the index passed here is
	            // 0-based: mission N uses index N-1.
	            UserData.getInstance().setMissions(0, true); //set mission 1 as completed
	            missionComplete.show(mission1); //show congratulation screen
	        }

	        // Checking user progress for mission 5
	        final int mission5 = 5;
	        if ((UserData.getInstance().getActiveMissons(0) == mission5
	                || UserData.getInstance().getActiveMissons(1) == mission5
	                || UserData.getInstance().getActiveMissons(2) == mission5)
	                && elapsedTime >= 350 && (UserData.getInstance().getMissions(4) != true)) {
	            UserData.getInstance().setMissions(4, true);//set mission 5 as completed
	            missionComplete.show(mission5);//show congratulation screen
	        }
	    } else if (elapsedTime % 5 == 1) {
	    	// Checking user progress for mission 25
	        final int mission25 = 25;
	        if ((UserData.getInstance().getActiveMissons(0) == mission25
	                || UserData.getInstance().getActiveMissons(1) == mission25
	                || UserData.getInstance().getActiveMissons(2) == mission25)
	                && elapsedTime >= 1500 && (UserData.getInstance().getMissions(24) != true)) {
	        	UserData.getInstance().setMissions(24, true); //set mission 25 as completed
	            missionComplete.show(mission25); //show congratulation screen
	        }

	     // Checking user progress for mission 29
	        final int mission29 = 29;
	        if ((UserData.getInstance().getActiveMissons(0) == mission29
	                || UserData.getInstance().getActiveMissons(1) == mission29
	                || UserData.getInstance().getActiveMissons(2) == mission29)
	                && elapsedTime >= 4000 && (UserData.getInstance().getMissions(28) != true)) {
	            UserData.getInstance().setMissions(28, true);//set mission 29 as completed
	            missionComplete.show(mission29);//show congratulation screen
	        }
	    } else if (elapsedTime % 5 == 2) {
	    	// Checking user progress for mission 10
	        final int mission10 = 10;
	        if ((UserData.getInstance().getActiveMissons(0) == mission10
	                || UserData.getInstance().getActiveMissons(1) == mission10
	                || UserData.getInstance().getActiveMissons(2) == mission10)
	                && elapsedTime >= 750 && (UserData.getInstance().getMissions(9) != true)) {
	        	UserData.getInstance().setMissions(9, true); //set mission 10 as completed
	            missionComplete.show(mission10); //show congratulation screen
	        }

	     // Checking user progress for mission 30
	        final int mission30 = 30;
	        if ((UserData.getInstance().getActiveMissons(0) == mission30
	                || UserData.getInstance().getActiveMissons(1) == mission30
	                || UserData.getInstance().getActiveMissons(2) == mission30)
	                && elapsedTime >= 3500 && (UserData.getInstance().getMissions(29) != true)) {
	            UserData.getInstance().setMissions(29, true);//set mission 30 as completed
	            missionComplete.show(mission30);//show congratulation screen
	        }
	    } else if (elapsedTime % 5 == 3) {
	        // Mission 22 can only complete while isDestroyerUsed is still false; once it turns
	        // true at any point before tick 503, this branch can never award the mission in this
	        // run.
	        if (isDestroyerUsed != true) {
	            // Checking user progress for mission 22
	            final int mission22 = 22;
	            if ((UserData.getInstance().getActiveMissons(0) == mission22
	                    || UserData.getInstance().getActiveMissons(1) == mission22
	                    || UserData.getInstance().getActiveMissons(2) == mission22)
	                    && elapsedTime >= 500 && (UserData.getInstance().getMissions(21) != true)) {
	            	UserData.getInstance().setMissions(21, true);//set mission 22 as completed
	                missionComplete.show(mission22);//show congratulation screen
	            }
	        }
	        // Missions 14 and 19 share the isUsedHeath condition, so using health at any time
	        // before their thresholds blocks both for the rest of the run.
	        if (isUsedHeath != true) {
	            // Checking user progress for mission 14
	            final int mission14 = 14;
	            if ((UserData.getInstance().getActiveMissons(0) == mission14
	                    || UserData.getInstance().getActiveMissons(1) == mission14
	                    || UserData.getInstance().getActiveMissons(2) == mission14)
	                    && elapsedTime >= 1300 && (UserData.getInstance().getMissions(13) != true)) {
	            	UserData.getInstance().setMissions(13, true); //set mission 14 as completed
	                missionComplete.show(mission14); //show congratulation screen
	            }
	        }
	    } else {
	        if (isUsedHeath != true) {
	            // Checking user progress for mission 19
	            final int mission19 = 19;
	            if ((UserData.getInstance().getActiveMissons(0) == mission19
	                    || UserData.getInstance().getActiveMissons(1) == mission19
	                    || UserData.getInstance().getActiveMissons(2) == mission19)
	                    && elapsedTime >= 1800 && (UserData.getInstance().getMissions(18) != true)) {
	            	UserData.getInstance().setMissions(18, true);//set mission 19 as completed
	                missionComplete.show(mission19);//show congratulation screen
	            }
	        }
	    }
	}

	/**
	 * Spawns the coin formations for this scene. Every branch reads coin[0] to coin[24], so the coin
	 * array must hold at least 25 initialized Coin objects before initializeCoins runs.
	 */
    private void initializeCoins(){

        // Nothing is spawned unless the coin timer is active, the run has started, the player is
        // alive and the timer is not paused.
        if (timerCoinActive && started && !dead && !timerPause) {

            randomNumberCoin = r.nextInt(1) + 1; // Generate one number between 1 - 1


            if (randomNumberCoin == 1)//Coins Pack diagonal Down
            {
                // The base Y is 200 to 425. The first row has already dropped 35, so rows span
                // base-35 down to base-175, e.g. 200 gives rows at 165, 130, 95, 60 and 25.
                randomNumberCoinY = r.nextInt(226) + 200;

                for (int i = 0; i < 25; i++)
                {
                    if (i % 5 == 0)
                        randomNumberCoinY -=35;

                    // Coins are spaced 25 apart. Each one travels 1600 to the left, so coin 0
                    // moves from 900 to -700 and coin 24 from 1500 to -100, all over the same
                    // coinsTime.
                    int x = i * 25 + 900;
                    int xson = i * 25-700;

                    int y = randomNumberCoinY;

                    // Modifiers are cleared and updates re-enabled for every coin in the
                    // formation, before the position check decides whether it gets a new path.
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    // Only coins that are off-screen or waiting at the spawn point get a new path
                    if(coin[i].getX() <= -24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            }
            else if (randomNumberCoin == 2)//Coins Pack diagonal Up
            {
                // The base Y is 25 to 250, and rows climb 35 every five coins, so the last row
                // sits at base+175.
                randomNumberCoinY = r.nextInt(226) + 25;
                for (int i = 0; i < 25; i++) {
                    if (i % 5 == 0)
                        randomNumberCoinY += 35;
                    int x = i * 25 + 900;
                    int xson = i * 25-700;

                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }
                }
            }
            else if (randomNumberCoin == 3)//COINS CYCLE Start Up
            {
                // The base Y is 25 to 200. The five rows rise 45 each, so the first row is at
                // base+45 and the last at base+225.
                randomNumberCoinY = r.nextInt(176) + 25;
                for (int i = 0; i < 25; i++)
                {
                    if (i % 5 == 0)
                        randomNumberCoinY += 45;

                    // Five columns 45 apart, from 900 to 1080. Each travels 1180, ending at -280
                    // to -100, and uses coinsTime2 instead of coinsTime.
                    int x = i % 5 * 45 + 900;
                    int xson = i % 5 * 45-280;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime2, x, y, xson, y));
                        coin[i].setVisible(true);

                    }
                }
            }
            else if (randomNumberCoin == 4)//Coins Full
            {
                // All 25 coins share one Y of 75 to 425, forming a single horizontal line 600
                // wide.
                randomNumberCoinY = r.nextInt(351) +75;

                for (int i = 0; i < 25; i++)
                {


                    int x = i * 25 + 900;
                    int xson = i * 25-700;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }

                }
            }
            else if (randomNumberCoin == 5)//Coins shape 1
            {
                // The base Y is 150 to 425. Coins 0 to 4 are flat, 5 to 9 step down 25 each, 10 to
                // 14 are flat 125 lower, 15 to 19 step back up, and 20 to 24 return to the base Y.
                randomNumberCoinY = r.nextInt(276) + 150;

                for (int i = 0; i < 25; i++)
                {
                    if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9)
                        randomNumberCoinY -=25;
                    if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19)
                        randomNumberCoinY +=25;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }
                }
            }
            else if (randomNumberCoin == 6)//Coins shape 2
            {
                // This is the mirror of the previous shape. The base Y is 25 to 325, and the
                // middle stretch sits 125 higher, so it peaks at up to 450.
                randomNumberCoinY = r.nextInt(301) + 25;

                for (int i = 0; i < 25; i++)
                {
                    if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9)
                        randomNumberCoinY +=25;
                    if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19)
                        randomNumberCoinY -=25;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }

                }
            }
            else if (randomNumberCoin == 7)//Coins Zigzag large
            {
                randomNumberCoinY = r.nextInt(381) + 35;

                for (int i = 0; i < 25; i++)
                {
                    // Y alternates between base+15 on even coins and the base on odd coins,
                    // because each +15 is undone by the next -15.
                    if (i % 2 == 0)
                        randomNumberCoinY += 15;
                    else
                        randomNumberCoinY -= 15;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }
                }
            }
            else if (randomNumberCoin == 8)//Coins Zigzag small
            {
                randomNumberCoinY = r.nextInt(381) + 35;

                // Only the first 10 coins are used, so coins 10 to 24 keep whatever state they
                // already had.
                for (int i = 0; i < 10; i++)
                {
                    if (i % 2 == 0)
                        randomNumberCoinY += 15;
                    else
                        randomNumberCoinY -= 15;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }

                }
            }
            else if (randomNumberCoin == 9)//Coins Zigzag Small way
            {
                randomNumberCoinY = r.nextInt(381) + 35;

                // Only the first 5 coins are used, giving a short zigzag 100 wide.
                for (int i = 0; i < 5; i++)
                {
                    if (i % 2 == 0)
                        randomNumberCoinY += 15;
                    else
                        randomNumberCoinY -= 15;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }

                }
            }
            else if (randomNumberCoin == 10)//Coins Pack diagonal low
            {
                // Y rises 20 before each even coin, so coins come in pairs. Over 15 coins there
                // are 8 steps, e.g. base 35 climbs from 55 to 195.
                randomNumberCoinY = r.nextInt(256) + 35;

                for (int i = 0; i < 15; i++) {
                    if (i % 2 == 0)
                        randomNumberCoinY += 20;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;

                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            }
            else if (randomNumberCoin == 11)//Coins Pack diagonal high
            {
                // Y falls 20 before each even coin. Over 10 coins there are 5 steps, so the base
                // of 120 to 430 ends 100 lower.
                randomNumberCoinY = r.nextInt(311) + 120;
                for (int i = 0; i < 10; i++) {
                    if (i % 2 == 0)
                        randomNumberCoinY -= 20;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;

                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            }
            else if (randomNumberCoin == 12)//Coins Wall Low
            {
                // A vertical wall. All six coins share X 925, and Y drops 30 before each coin, so
                // a base of 200 gives 170 down to 20.
                randomNumberCoinY = r.nextInt(231) + 200;
                for (int i = 0; i < 6; i++) {

                    randomNumberCoinY -= 30;
                    // The end X is always the start X minus 1600, the same travel as the staggered
                    // formations.
                    int x = 925;
                    int xson = -675;

                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);

                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            }
            else if (randomNumberCoin == 13)//Coins Pack diagonal Zigzag
            {
                // Two V shapes, each 125 deep. Coins 0 to 4 step down 25, 5 to 9 step up, then the
                // pattern repeats for 10 to 19, ending back at the base Y.
                randomNumberCoinY = r.nextInt(276) + 150;
                for (int i = 0; i < 20; i++) {
                    int x;
                    int xson;
                    if (i < 5) {
                        randomNumberCoinY -= 25;
                        x = i * 25 + 900;
                        xson = i * 25 - 700;

                    } else if (i < 10) {

                        randomNumberCoinY += 25;
                        x = i * 25 + 900;
                        xson = i * 25 - 700;

                    } else if (i < 15) {

                        randomNumberCoinY -= 25;
                        x = i * 25 + 900;
                        xson = i * 25 - 700;

                    } else {

                        randomNumberCoinY += 25;
                        x = i * 25 + 900;
                        xson = i * 25 - 700;

                    }
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            }
            else if (randomNumberCoin == 14)//Coins Wall Triangle
            {
                randomNumberCoinY = r.nextInt(231) + 200;
                // Four coins in a diamond. Offsets from the base are (950, -30), (925, -60), (975,
                // -60) and (950, -90), so coins 1 and 2 share a row.
                for (int i = 0; i < 4; i++) {

                    int x;
                    int xson ;
                    if (i == 0) {
                        randomNumberCoinY -= 30;
                        x = 950;
                        xson = -650;
                    }
                    else if(i == 1){
                        randomNumberCoinY -= 30;
                        x = 925;
                        xson = -675;
                    }
                    else if(i == 2){
                        // Coin 2 keeps the same Y as coin 1 and differs only in X.
                        randomNumberCoinY += 0;
                        x = 975;
                        xson = -625;
                    }
                    else{
                        randomNumberCoinY -= 30;
                        x = 950;
                        xson = -650;
                    }
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }
                }
            }
        }
    }

    /**
     * Launches one of 14 coin formations from the right edge when coins are enabled, the run has
     * started, the player is alive and the timer is not paused. Each formation reuses the front
     * slots of coin3, so the array must hold at least 10 coins.
     */
    private void initializeCoins3() {
        // Coins are spawned only while timerCoinActive is set; otherwise the call does nothing.
        if (timerCoinActive) {
            if (started && !dead && !timerPause) {
                // picks one of 14 coin patterns
                randomNumberCoin = r.nextInt(14) + 1;
                if (randomNumberCoin == 1) {
                    int from = 200, to = 425;
                    // The base Y range is shifted to from+300 .. to+150, here 500..575. The bound
                    // to-from+1 (76) must stay positive, or nextInt throws, so any edit to these
                    // offsets must keep to+150 >= from+300.
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        if (i % 5 == 0) {
                            // The drop happens at i = 0 and i = 5, so the ten coins form two rows
                            // of five, 35 apart. For a start of 500, the rows sit at 465 and 430.
                            randomNumberCoinY -= 35;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        // Each coin travels 1600 px to the left (900+addX to -700+addX), so the 25
                        // px spacing between coins is kept for the whole flight.
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        // Modifiers are cleared before the position check below. A coin that is
                        // still mid-flight therefore stops where it is and is not sent again.
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        // A coin is relaunched only when it sits at -24 or further left, or
                        // exactly at 901. Every other coin is left where it is, so a formation can
                        // appear with gaps.
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 2) {
                    int from = 25, to = 250;
                    from += 300;
                    to += 150;
                    // The Y range here is 325..400; the two rows then rise by 35 at i = 0 and i =
                    // 5.
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        if (i % 5 == 0) {
                            randomNumberCoinY += 35;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 3) {
                    int from = 25, to = 200;
                    from += 300;
                    to += 150;
                    // The Y range is 325..350, a bound of 26, which is the narrowest of all the
                    // patterns.
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        if (i % 5 == 0) {
                            randomNumberCoinY += 45;
                        }
                        // addX repeats every five coins (0, 45, .. 180), so coins 0-4 and 5-9
                        // stack as two rows 45 apart in the same columns.
                        int addX = i % 5 * 45, addY = randomNumberCoinY;
                        // This formation travels only 1180 px (900 to -280) and uses coinsTime2
                        // instead of coinsTime, so its speed is set independently of the other
                        // patterns.
                        int startX = 900 + addX, endX = -280 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime2, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 4) {
                    int from = 75, to = 425;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        // There is no Y step, so all ten coins form one straight row at the drawn
                        // height, between 375 and 575.
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 5) {
                    int from = 150, to = 425;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        // The first five coins keep the start height and the next five step down
                        // by 25 each. For a start of 500, the last coin sits at 375.
                        if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                            randomNumberCoinY -= 25;
                        } else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
                            randomNumberCoinY += 25;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 6) {
                    int from = 25, to = 325;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        // This mirrors pattern 5: the first five coins stay level and the last
                        // five step up by 25 each.
                        if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                            randomNumberCoinY += 25;
                        } else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
                            randomNumberCoinY -= 25;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 7) {
                    int from = 35, to = 415;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        // Alternating +15 and -15 leaves even coins 15 above the start and odd
                        // coins at the start, which gives a zigzag.
                        if (i % 2 == 0) {
                            randomNumberCoinY += 15;
                        } else {
                            randomNumberCoinY -= 15;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 8) {
                    int from = 35, to = 415;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    // This formation is built exactly like pattern 7.
                    for (int i = 0; i < 10; i++) {
                        if (i % 2 == 0) {
                            randomNumberCoinY += 15;
                        } else {
                            randomNumberCoinY -= 15;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 9) {
                    int from = 35, to = 415;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    // Only coins 0..4 are touched, so coins 5..9 keep whatever state they had from
                    // earlier formations.
                    for (int i = 0; i < 5; i++) {
                        if (i % 2 == 0) {
                            randomNumberCoinY += 15;
                        } else {
                            randomNumberCoinY -= 15;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 10) {
                    int from = 35, to = 290;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        // Y rises by 20 on each even index, so the coins go up in pairs. Coin 9
                        // ends 100 above the start.
                        if (i % 2 == 0) {
                            randomNumberCoinY += 20;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 11) {
                    // The Y range is 420..580; coins then fall in pairs by 20, down to 100 below
                    // the start.
                    int from = 120, to = 430;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        if (i % 2 == 0) {
                            randomNumberCoinY -= 20;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 12) {
                    int from = 200, to = 430;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    // All six coins share x 925 and step down 30 each, which forms a vertical
                    // column. A start of 500 gives 470 down to 320.
                    for (int i = 0; i < 6; i++) {
                        randomNumberCoinY -= 30;
                        int addX = 0, addY = randomNumberCoinY;
                        // The start is 925 instead of 900, and the travel is still 1600 px.
                        int startX = 925 + addX, endX = -675 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 13) {
                    int from = 150, to = 425;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        if (i < 5) {
                            randomNumberCoinY -= 25;
                        } else if (i < 10) {
                            randomNumberCoinY += 25;
                        } else if (i < 15) {
                            randomNumberCoinY -= 25;
                        } else if (i < 20) {
                            randomNumberCoinY += 25;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 14) {
                    int from = 200, to = 430;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    // The four coins form a diamond. From a start Y of Y0: coin 0 is at (950,
                    // Y0-30), coin 1 at (925, Y0-60), coin 2 at (975, Y0-60) and coin 3 at (950,
                    // Y0-90).
                    for (int i = 0; i < 4; i++) {
                        if (i == 0) {
                            randomNumberCoinY -= 30;
                            int addX = 25, addY = randomNumberCoinY;
                            int startX = 925 + addX, endX = -675 + addX, startY = addY, endY = addY;
                            coin3[i].clearEntityModifiers();
                            coin3[i].setIgnoreUpdate(false);
                            coin3[i].animate(150);
                            if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                                coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                                coin3[i].setVisible(true);
                            }
                        } else if (i == 1) {
                            randomNumberCoinY -= 30;
                            int addX = 0, addY = randomNumberCoinY;
                            int startX = 925 + addX, endX = -675 + addX, startY = addY, endY = addY;
                            coin3[i].clearEntityModifiers();
                            coin3[i].setIgnoreUpdate(false);
                            coin3[i].animate(150);
                            if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                                coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                                coin3[i].setVisible(true);
                            }
                        } else if (i == 2) {
                            // Coin 2 shares coin 1's height and is placed 50 px to its right.
                            randomNumberCoinY += 0;
                            int addX = 25, addY = randomNumberCoinY;
                            int startX = 950 + addX, endX = -650 + addX, startY = addY, endY = addY;
                            coin3[i].clearEntityModifiers();
                            coin3[i].setIgnoreUpdate(false);
                            coin3[i].animate(150);
                            if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                                coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                                coin3[i].setVisible(true);
                            }
                        } else {
                            randomNumberCoinY -= 30;
                            int addX = 0, addY = randomNumberCoinY;
                            int startX = 950 + addX, endX = -650 + addX, startY = addY, endY = addY;
                            coin3[i].clearEntityModifiers();
                            coin3[i].setIgnoreUpdate(false);
                            coin3[i].animate(150);
                            if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                                coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                                coin3[i].setVisible(true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call clears gunsActive and decides whether this warning is a real missile. The odds
     * grow with time.
     */
    private void initializeMissiles() {
        if (timerMissileActive) {
            if (started && !dead && !timerPause) {
                // Guns are disabled here; initializeGuns does nothing until gunsActive is set to
                // true again.
                gunsActive = false;
                // The draw gives 1..1000.
                randomNumberMissile = r.nextInt(1000) + 1;

                // Taking the draw mod 3 makes the value 1 appear about one time in three; mod 6
                // gives about one in six, and mod 10 about one in ten.
                if (time > 1000) {
                    randomNumberMissile %= 3;
                } else if (time > 500) {
                    randomNumberMissile %= 6;
                } else if (time > 1) {
                    // While time is 0 or 1, no modulo is applied, so only an exact draw of 1 (1 in
                    // 1000) yields true.
                    randomNumberMissile %= 10;
                }

                if (randomNumberMissile == 1) {
                    createWarningMissile(true);
                } else {
                    createWarningMissile(false);
                }

            }
        }
    }

    /**
     * Each call may launch one of three guns across one of three lanes with an optional tilt or
     * spin. It runs only while gunsActive is set and the run is live.
     */
    private void initializeGuns() {
        if (started && !dead && !timerPause) {
            if (gunsActive) {
                randomNumber = r.nextInt(1000) + 1;
                // With values mod 7: 0 picks gun (1/7), 1-2 pick gun2 (2/7), 3-4 pick gun3 (2/7),
                // and 5-6 launch nothing.
                randomNumber %= 7;
                if (randomNumber == 0) {
                    randomNumberY = r.nextInt(1000) + 1;
                    // rot and the lane both come from the same draw, so rot % 3 matches the lane
                    // choice. Rot 1 or 4 lands on 180, rot 2 or 5 on 295, and rot 0 or 3 on 410.
                    int rot = randomNumberY % 6;
                    if (randomNumberY % 3 == 1) {
                        randomNumberY = 180;
                    } else if (randomNumberY % 3 == 2) {
                        randomNumberY = 295;
                    } else {
                        randomNumberY = 410;
                    }
                    // only a gun that has reached its end position is sent again
                    if (gun.getX() == -175f) {
                        gun.setIgnoreUpdate(false);
                        // Clearing first removes any looping rotation left from an earlier pass,
                        // so spins never stack.
                        gun.clearEntityModifiers();
                        gun.setVisible(true);
                        // The gun crosses 1150 px (975 to -175) on a fixed lane in enemiesTime
                        // seconds.
                        gun.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));
                        // Rot 0-2 set a fixed tilt and rot 3-4 spin the gun for good. Rot 5 leaves
                        // the rotation from the previous pass unchanged.
                        if (rot == 0) {
                            gun.setRotation(45);
                        } else if (rot == 1) {
                            gun.setRotation(90);
                        } else if (rot == 2) {
                            gun.setRotation(-45);
                        } else if (rot == 3) {
                            // The loop has no count, so it repeats until the next
                            // clearEntityModifiers call. Each turn lasts circlingSpeed seconds.
                            gun.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
                        } else if (rot == 4) {
                            gun.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
                        }
                    }
                } else if (randomNumber == 1 || randomNumber == 2) {
                    randomNumberY = r.nextInt(1000) + 1;
                    int rot = randomNumberY % 6;
                    if (randomNumberY % 3 == 1) {
                        randomNumberY = 180;
                    } else if (randomNumberY % 3 == 2) {
                        randomNumberY = 295;
                    } else {
                        randomNumberY = 410;
                    }
                    // gun2 follows the same lane, tilt and reuse rules as gun.
                    if (gun2.getX() == -175f) {
                        gun2.setIgnoreUpdate(false);
                        gun2.clearEntityModifiers();
                        gun2.setVisible(true);
                        gun2.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));
                        if (rot == 0) {
                            gun2.setRotation(45);
                        } else if (rot == 1) {
                            gun2.setRotation(90);
                        } else if (rot == 2) {
                            gun2.setRotation(-45);
                        } else if (rot == 3) {
                            gun2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
                        } else if (rot == 4) {
                            gun2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
                        }
                    }
                } else if (randomNumber == 3 || randomNumber == 4) {
                    randomNumberY = r.nextInt(1000) + 1;
                    int rot = randomNumberY % 6;
                    if (randomNumberY % 3 == 1) {
                        randomNumberY = 180;
                    } else if (randomNumberY % 3 == 2) {
                        randomNumberY = 295;
                    } else {
                        randomNumberY = 410;
                    }
                    // gun3 follows the same lane, tilt and reuse rules as gun.
                    if (gun3.getX() == -175f) {
                        gun3.setIgnoreUpdate(false);
                        gun3.clearEntityModifiers();
                        gun3.setVisible(true);
                        gun3.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));
                        if (rot == 0) {
                            gun3.setRotation(45);
                        } else if (rot == 1) {
                            gun3.setRotation(90);
                        } else if (rot == 2) {
                            gun3.setRotation(-45);
                        } else if (rot == 3) {
                            gun3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
                        } else if (rot == 4) {
                            gun3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
                        }
                    }
                }
            }
        }
    }

	// ==================================================================================
	// ENEMY SHIP
	// ==================================================================================
	
	private void initializeEnemyShips() {
		// Picks a type in [minEnemyShipType, maxEnemyShipType] inclusive, then wraps it to 0..9 so
		// it always maps to one of the ten formations below. For example, min 3 and max 12 can
		// give 12, which becomes pattern 2.
		randomEnemyShipType = r.nextInt(maxEnemyShipType - minEnemyShipType + 1) + minEnemyShipType;
		randomEnemyShipType = randomEnemyShipType % 10;
		// The single ships, guns and missiles stay off while a formation is on screen. The inner
		// delay turns them back on.
		enemyShipAllActive = false;
		gunsActive = false;
		timerMissileActive = false;

		// The alpha change from 0.99 to 1 is not meant to be seen. It only acts as a 3 second
		// delay before the formation starts.
		distanceM.registerEntityModifier(new AlphaModifier(3f, 0.99f, 1f) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				if (randomEnemyShipType == 0) {
					// Patterns 0 to 1 use 7 ships, 2 to 3 use 6, and 4 to 9 use 10, so enemyShips
					// must hold at least 10 entries.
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

				// A second 8 second delay lets the formation finish before the single ships, guns
				// and missiles switch back on.
				distanceM.registerEntityModifier(new AlphaModifier(8f, 0.99f, 1f) {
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

	// ==================================================================================
	// TIMER
	// ==================================================================================

	private void timerTime() {
		// The counter stays paused until the first touch clears timerPause in onSceneTouchEvent.
		timerPause = true;
		// Each value falls in 150..300 inclusive.
		randomNumberNight = r.nextInt(151) + 150;
		randomNumberNightTime = r.nextInt(151) + 150;

		T = new Timer();
	    // The task fires every 100 ms, so time counts tenths of a second. For example, time 500 is
	    // 50 seconds of play.
	    T.scheduleAtFixedRate(new TimerTask() {
	        @Override
	        public void run() {
	            // The work is posted to the UI thread, so the counter and the spawn checks all run
	            // on that one thread rather than on the Timer thread.
	            activity.runOnUiThread(new Runnable() {
	                @Override
	                public void run() {
	                	if (timerPause == false) {
		                	time++;
		        			timeTextMili.setText(time + "");
		        			timeTextMili.setPosition(765f - timeTextMili.getWidth() / 2f, 433f);
		        			
		        			initializeTasks(time);
		        			if (time % 53 == 0)
		        				initializeCoins();
		        			if (time % 77 == 0)
		        				initializeCoins3();
		        			if (time % 203 == 0)
		        				initializeMissiles();
		        			if (time % 23 == 0)
		        				initializeGuns();

		        			if (enemyShipAllActive) {
		        				// Both bounds are strict, so at exactly time 500 neither interval
		        				// applies and enemyShip does not move.
		        				if (time % 103 == 0 && time < 500 || time % 203 == 0 && time > 500) {
		        					enemyShip.move();
		        				}
		        				// An offset of 20 makes the clone launch 2 seconds after enemyShip
		        				// in the same cycle.
		        				if (time % 103 == 20 && time < 500 || time % 203 == 20 && time > 500) {
		        					enemyShipClone.move();
		        				}
		        				// The outer condition suppresses enemyShip2 while time is between
		        				// 2000 and 3000 inclusive.
		        				if ((time % 143 == 0 && time > 500 && time < 1000 || time % 243 == 0 && time > 1000)
		        						&& (time < 2000 || time > 3000)) {
		        					enemyShip2.move();
		        				}
		        				// After time 2000 the second clause only allows moves once time
		        				// exceeds 4000, so enemyShip3 is idle from 2000 to 4000.
		        				if ((time % 163 == 0 && time > 1000 && time < 2000 || time % 263 == 0 && time > 2000)
		        						&& (time < 2000 || time > 4000)) {
		        					enemyShip3.move();
		        				}
								if (time % 283 == 0 && time > 2000) {
									enemyShip4.move();
								}

								// The five UFOs share a 12 second cycle, offset by 3, 3, 3 and 1.5
								// seconds.
								if (time % 120 == 0)
									enemyShipUFO.move();
								if (time % 120 == 30)
									enemyShipUFO2.move();
								if (time % 120 == 60)
									enemyShipUFO3.move();
								if (time % 120 == 90)
									enemyShipUFO4.move();
								if (time % 120 == 105)
									enemyShipUFO5.move();
		        			}
	                		// This is checked even while enemyShipAllActive is false. Formations
	                		// start at time 501, 1051, 1601 and so on.
	                		if (time % 550 == 501)
                        		initializeEnemyShips();

							// The check runs every 451 ticks (45.1 seconds). Past stage 1, the
							// sign only moves after the stage's minimum time. Stage 1 moves on the
							// first hit, at 451.
							if (time % 451 == 0) {
								if (activeStage == 1)
									sign.moveToNewStage();
								else if (activeStage == 2 && time > 800)
									sign.moveToNewStage();
								else if (activeStage == 3 && time > 800)
									sign.moveToNewStage();
								else if (activeStage == 4 && time > 1100)
									sign.moveToNewStage();
								else if (activeStage == 5 && time > 1100)
									sign.moveToNewStage();
								else if (activeStage == 6 && time > 800)
									sign.moveToNewStage();
								else if (activeStage == 7 && time > 1100)
									sign.moveToNewStage();
								else if (activeStage == 8 && time > 800)
									sign.moveToNewStage();
								else if (activeStage == 9 && time > 1100)
									sign.moveToNewStage();
								else if (activeStage == 10 && time > 800)
									sign.moveToNewStage();
								else if (activeStage >= 11 && time > 800)
									sign.moveToNewStage();
							}

		        			// Every active bullet type fires on the same tick. bulletRate 5 gives
		        			// one volley every 0.5 seconds. The field is static, so all instances
		        			// share it.
		        			if (isBulletActive && time % bulletRate == 0) 
	    		    	    	shootBullet();
	    		    	    
		        			if (isBulletDownActive && time % bulletRate == 0) 
	    		    	    	shootBulletDown();

							if (isBulletUpActive && time % bulletRate == 0)
								shootBulletUp();

							if (isBulletDownCrossActive && time % bulletRate == 0)
								shootBulletDownCross();

							if (isBulletUpCrossActive && time % bulletRate == 0)
								shootBulletUpCross();

	    		    	    if (isBulletDoubleActive && time % bulletRate == 0) 
	    		    	    	shootBulletDouble();
	    		    	    
	    		    	    if (isBulletTripleActive && time % bulletRate == 0) 
		    		    	    shootBulletTriple();

		        			if (time == 50)
		            	    	timerCoinActive = true;
							// This sets the flag unconditionally, even if a formation reset it,
							// since the first formation only starts at 501.
							if (time == 100)
								timerMissileActive = true;
	                	}
	                }
	            });
	        }
	    }, 0, 100);
	}

	// ==================================================================================
	// UPDATE HANDLER
	// ==================================================================================
	
	private void createUpdateHandlerForAll() {

		engine.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() { }

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// The camera target follows the player only inside the 225..375 band. Outside it,
				// the target keeps its last position, so the view stops scrolling at the edges.
				if (player.getY() > 225f && player.getY() < 375f) {
					cameraFollowsThis.setPosition(400f, player.getY());
				}

				removeBullet();

				// Upward thrust needs a held touch, a living player and fuel left. Once fuel
				// reaches 0 the player stops rising even while touching.
				if (flagTouch && !dead && bar.getFuelValue() > 0) {
					player.moveY(playerUpSpeed, dead);
    	    		// A new tilt modifier is registered on every frame while held. The touch-up
    	    		// handler clears them all before tilting back.
    	    		player.registerEntityModifier(new RotationModifier(0.15f, 0f, -10f));
    	    	}

				// The warning is only ever shown here, never hidden in this method.
				if (!fuelLow.isVisible() && bar.getFuelValue() <= 10)
					fuelLow.setVisible(true);

				// DEACTIVATE PIST BODY ONCE IT HAS LEFT THE SCREEN ON THE LEFT
				if (pist.getX() < -pist.getWidth())
					pistBody.setActive(false);
			}
		});
	}

	// ==================================================================================
	// ON SCENE TOUCH
	// ==================================================================================

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (canBeginGame) {
			if (pSceneTouchEvent.isActionDown()) {
				flagTouch = true;
				// rise() runs on the first touch after isUsedHeath is set, then the flag is
				// cleared so it happens only once.
				if (isUsedHeath) {
					rise();
					isUsedHeath = false;
				}
				// Everything in this block runs once, on the first touch: it starts the counter,
				// the parallax and the sound.
				if (!started) {
					started = true;
					sign.registerEntityModifier(new MoveXModifier(2.72f, 400f, -496f));
					smoke.move(player.getX(), player.getY());
					timerPause = false;
					tap.setVisible(false);
					
					// The pist body moves left at 10 units per second. The update handler
					// deactivates it once it is off screen.
					pistBody.setLinearVelocity(new Vector2(-10, 0f));
					
					// Each layer has two copies. The first crosses 992 px (496 to -496) in half
					// the loop time, then joins the 1974 px loop (1478 to -496). Both legs move at
					// about the same speed, for example 992/3 ≈ 1974/6 ≈ 330 px/s for the grass.
					grass.registerEntityModifier(new MoveXModifier(3, 496, -496) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f,
											1478, -496)));
								}
							});
					grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f,
							1478, -496)));
					
					// Farther layers get longer durations, so they scroll slower: mountains take
					// 70 s, front mountains 40 s and front-front mountains 25 s per loop.
					mountain.registerEntityModifier(new MoveXModifier(35, 496, -496) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f,
											1478, -496)));
								}
							});
					mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f,
							1478, -496)));
					
					frontMountain.registerEntityModifier(new MoveXModifier(20, 496, -496) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f,
											1478, -496)));
								}
							});
					frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f,
							1478, -496)));
					
					frontFrontMountain.registerEntityModifier(new MoveXModifier(12.5f, 496, -496) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f,
											1478, -496)));
								}
							});
					frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f,
							1478, -496)));

					
					// The duration scales with the distance left to -100, so the speed is fixed
					// per cloud whatever its start. For example, x = 1000 gives 1100 * 30 / 1100 =
					// 30 s, a speed of about 36.7 px/s.
					float ct = (cloud.getX() + 100) * 30 / 1100f;
					cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));
					
					float c2t = (cloud2.getX() + 100) * 40 / 1100f;
					cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));
					
					float c3t = (cloud3.getX() + 100) * 50 / 1100f;
					cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));
					
					float c4t = (cloud4.getX() + 100) * 60 / 1100f;
					cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));
					
					float c5t = (cloud5.getX() + 100) * 70 / 1100f;
					cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));
					
					float c6t = (cloud6.getX() + 100) * 80 / 1100f;
					cloud6.registerEntityModifier(new MoveXModifier(c6t, cloud6.getX(), -100));
					
					float c7t = (cloud7.getX() + 100) * 90 / 1100f;
					cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));
					
					float c8t = (cloud8.getX() + 100) * 100 / 1100f;
					cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));

					if (!isSoundMuted) {
						resourcesManager.heliSound.setLooping(true);
						resourcesManager.heliSound.play();
					}
				}
			} else {
				if (pSceneTouchEvent.isActionUp()) {
					flagTouch = false;
					if (!dead) {
						player.clearEntityModifiers();
    						player.registerEntityModifier(new RotationModifier(0.15f, -10f, 0f));
						// wallDown starts updating again only after a release while alive.
						wallDown.setIgnoreUpdate(false);
					}
				}
			}
		}
		// The event is always consumed, even before the game can begin.
		return true;
	}

	// WARNING
	private void warningText(final int x, final int y, final String t) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(activity, t, Toast.LENGTH_LONG);
				// x and y are offsets from the bottom-left corner.
				toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, x, y);
				toast.show();
			}
		});
	}

	// ==================================================================================
	// AD
	// ==================================================================================

	private boolean isDataAvailable() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no network, so null counts as
		// unavailable.
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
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
		    	mInterstitialAd = new InterstitialAd(activity);
				mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
				final AdRequest adRequestInter = new AdRequest.Builder().build();
				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() { }
				});
				mInterstitialAd.loadAd(adRequestInter);
		    }
		});
	}

	private void showAdmobInterstitial() {
		final UserData userData = UserData.getInstance();
		// Users flagged as no-ads never reach the show call.
		if (!userData.isNoAds()) {
			resourcesManager.activity.runOnUiThread(new Runnable() {
			    public void run() {
					// Loading is asynchronous, so the ad is shown only once loaded.
					// mInterstitialAd must already be assigned by loadAdmobInterstitial.
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					}
			    }
			});
		}
	}
}
