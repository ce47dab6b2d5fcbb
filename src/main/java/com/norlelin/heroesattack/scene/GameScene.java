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
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.ease.EaseQuintOut;

public class GameScene extends BaseScene implements IOnSceneTouchListener
{
	float playerUpSpeed = 2.0f;
	
	private Timer T;
	private Text timeTextMili;
	public static int distance = 0;
	public static int collectedCoins = 0;
	public static int killedAliens = 0;
	public static int destroyedAlienShip = 0;
	private static int bulletRate = 5;
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
    /**
     * Static, so the selected missile pattern is shared by every GameScene instance and survives a
     * new scene.
     */
	private static int activeMissile = 1;
	int activeBullet;
	int activeStage;

	//Arkaplan islemlerinin ilk baslangic ve hizi
	final float grassTime = 6.0f;
	final float groundTime = 6.0f;
	final float mountainTime = 70.0f;
	final float frontMountainTime = 40.0f;
	final float frontFrontMountainTime = 25.0f;
	final int collectPercent = 4;

	// initializing components on screen
	/*
	 * Variables
	 */
	private Player player;
	Body pistBody; 
	private PhysicsWorld physicsWorld;
	AnimatedSprite pist;
	// initializing bullet variables
	public static BulletsPool pPool;
    /**
     * Scratch reference reused by every alien's bullet loop. It holds only the bullet being tested
     * in the current pass.
     */
	// player bullet currently being checked for collisions
	Sprite pBulletSprite;
	// initializing cloud random numbers and game starter
	//end missile
	//random for collectables
	// RANDOM
	Random r;
	AnimatedSprite playerShip,playerShip2,flameOfPlayer,bulletExplosion,missileExplosion,missileExplosion2,missileExplosion3;
	AnimatedSprite warningMissile,warningMissile2,warningMissile3;
	AnimatedSprite powerUpBigSpeed, starExplosion, starExplosion2, fireButton;
	AnimatedSprite alienHead;
	Sprite moon,mountain,mountain2,frontMountain,frontMountain2,frontGround,frontGround2,frontFrontMountain,frontFrontMountain2;
	AnimatedSprite cloud,cloud2,cloud3,cloud4,cloud5,cloud6,cloud7,cloud8,grass,grass2;
	AnimatedSprite powerUpPressVideo;
	Text plus1Blue,plus1Red;
	HUD hud;
	Hearth hearth;
	Bar bar;
    /**
     * These eight aliens share one pattern and differ only in their texture region. alien, alien5
     * use gAlienRegion; alien2, alien6 use gAlien2Region; alien3, alien7 use gAlien3Region;
     * alien4, alien8 use gAlien4Region.
     */
	Alien alien, alien2,alien3,alien4,alien5,alien6,alien7,alien8;
	//UFO4
	// ALIEN SHIP UFO5
	EnemyShip enemyShip,enemyShipClone,enemyShip2,enemyShip3,enemyShip4,enemyShipUFO,enemyShipUFO2,enemyShipUFO3,enemyShipUFO4,enemyShipUFO5;
	EnemyShipBullet enemyBullet,enemyBulletClone,enemyBullet2,enemyBullet3,enemyBullet4,enemyBulletUFO,enemyBulletUFO2,enemyBulletUFO3,enemyBulletUFO4,enemyBulletUFO5;
	int randomNumberCoin;

    /**
     * Bullets stay in this queue after a hit. They are hidden, frozen and parked instead of
     * removed, so each loop walks every bullet ever queued.
     */
// ---------------------------------------------
// MISCELLANOUS
// ---------------------------------------------
	Queue<Sprite> bulletList = new ConcurrentLinkedQueue<Sprite>();

	MoveModifier modifierDown, modifierUp;

	Gun gun,gun2,gun3,missile,missile2,missile3;
	// /\ Red Missiles /\
	//missile
	// PLAYER MISSILES
    // MISSILE
	Missile fireMissile;
    /**
     * fireMissileTriple, fireMissileTriple2 and fireMissileTriple3 pass 1, 2 and 3 to
     * createMissileExp. The single fireMissile also passes 1.
     */
	Missile2 fireMissileTriple,fireMissileTriple2,fireMissileTriple3;
	MissionComplete missionComplete;

	private Rectangle rectangleIn, dieRectangleIn;
	// global variables
	int randomNumber,randomNumberY,randomNumberCloudY,randomNumberGrass, randomNumberNightTime,randomNumberConcept,
	randomNumberNight,randomNumberCoinY,randomNumberMissile,cloudX,randomNumberPUCollect, randomNumberPUCollectCome;

	PUPress powerUpPressSpeed,powerUpPressHealth,powerUpPressFuel,powerUpPressMagnet,powerUpPressDestroy,powerUpPressDouble;

	Rectangle cameraFollowsThis;

	float enemiesTime = 003.4954407f;
	float circlingSpeed = 2.5f;
	float coinsTime = 4.863222f, coinsTime2 = 3.586626f;

	boolean canBeginGame = false;
    /**
     * While true, no alien is sent back in and no missile hit counts. Bullet hits are still
     * checked, because the bullet loop does not test this flag.
     */
	boolean dead = false;
	boolean started = false;
	boolean isMagneted = false;
	boolean isDoubled = false;
	boolean isMagneted2 = false;
	boolean isDoubled2 = false;
	// for speed power up	
	boolean isSpeed = false;
    /**
     * May be null when no power-up is active. Every use checks for null first.
     */
	//Events-----------------------------------------------------------------------------------
	AnimatedSprite powerUpBigDestroy = null;
	int coinCount = 0;
	private int time = 0;
    /**
     * Raised once for every hit branch that fires. If a bullet and a missile both strike the same
     * alien in one pass, it rises by more than one.
     */
	private int killedAliensCount = 0;
	private int destroyedAlienShipCount = 0;
	Text coinText,fuelLow,tap;
	AnimatedSprite coinTextIcon;

// ---------------------------------------------
// COINS
// ---------------------------------------------
	//powerups--------------------------------------------------
	Coin coin[],coin2[],coin3[],coin4[];
	private boolean isBulletActive = true;
	private boolean isBulletDoubleActive = false;
	private boolean isBulletTripleActive = false;
	private boolean isBulletDownActive = false;
	private boolean isBulletUpActive = false;
	private boolean isBulletDownCrossActive = false;
	private boolean isBulletUpCrossActive = false;
	public boolean timerMissileActive = false;
	public boolean timerCoinActive = false;
	Clock clockSpeed,clockMagnet,clockDouble;
	Sign sign;
	// Ship definitions
	//aliens x2-------------------------------
	EnemyShipExplosion enemyExplosionClone,enemyExplosion,enemyExplosion2,enemyExplosion3,enemyExplosion4,enemyExplosionUFO,enemyExplosionUFO2,enemyExplosionUFO3,enemyExplosionUFO4,enemyExplosionUFO5;
	EnemyShipExplosion enemyExplosions[];
	EnemyShipBullet enemyBullets[];
	EnemyShip2 enemyShips[];
	Rectangle coinTextIconScaleArea;
	CollectExplosion collectFuelExplosion,collectHealthExplosion,collectSpeedExplosion,collectMagnetExplosion,collectDoubleExplosion,collectDestroyExplosion;
	PUCollect powerUpCollectSpeed,powerUpCollectHealth,powerUpCollectFuel,powerUpCollectMagnet,powerUpCollectDouble,powerUpCollectBullets,powerUpCollectDestroy;
	AnimatedSprite distanceM;
	float pFrontGroundY = -8, pFrontGroundY2 = -8;
	int temp = 0; 
	AnimatedSprite powerUpBigHealth;
	boolean isDestroyerUsed = false;
	// initializing game variables
	boolean isSoundMuted, isUsedHeath = false;
	public InterstitialAd  mInterstitialAd;
	
	boolean deadFirst = false;
	boolean rised = false;
	int timeOfRised = 0;
	
	Sprite back, back2, back3, back4, back5, back6;
    /**
     * While true, aliens that have left the screen are not sent back in. Aliens already on screen
     * keep being checked for hits.
     */
	private boolean timerPause;
	// The run timer's state before the activity was paused, given back on resume.
	private boolean wasTimerPaused;
	
    // VIDEO AD
	VunglePub vunglePub = VunglePub.getInstance();

	boolean isLangTr;
	AnimatedSprite speed;
	Sprite spark; 
	Smoke smoke,smoke2,smoke3,smoke4,smoke5,smoke6;
	boolean gunsActive = true;
	int minEnemyShipType = 1;
	int maxEnemyShipType = 100;
	int randomEnemyShipType = 0;
	Shape wallDown; 

	boolean enemyShipAllActive = true;
	boolean flagTouch = false;

	@Override
	public void createScene()
	{
		hud = new HUD();

		camera.setHUD(hud);
		this.isLangTr = UserData.getInstance().isLangTr();
		this.isSoundMuted = UserData.getInstance().isSoundMuted();
		// Each time the scene is built the played count goes up by one, so it counts every run,
		// including retries.
		UserData.getInstance().setPlayedCount(UserData.getInstance().getPlayedCount() + 1);

		UserData.getInstance().setWorld(0);

		activeBullet = UserData.getInstance().getShopBulletCases(0);
		
		// A lower bulletRate goes with a higher case: case 1 gives 15, case 4 gives 5, and any
		// value other than 1 to 4 falls through to 2.
		if(activeBullet == 1){
			bulletRate = 15;
		}else if(activeBullet == 2){
			bulletRate = 11;
		}else if(activeBullet == 3){
			bulletRate = 8;
		}else if(activeBullet == 4){
			bulletRate = 5;
		}else{
			bulletRate = 2;
		}

		activeMissile = UserData.getInstance().getShopMissileCases(0);
		activeStage = UserData.getInstance().getStage();
		
		r = new Random();
		randomNumberConcept = UserData.getInstance().getConceptsOfGamesceneConceptAndGrass(0);
		randomNumberGrass = UserData.getInstance().getConceptsOfGamesceneConceptAndGrass(1);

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

		enemyShips = new EnemyShip2[10];
		enemyExplosions = new EnemyShipExplosion[10];
		enemyBullets = new EnemyShipBullet[10];
		createEnemyShips();

		coin4 = new Coin[40];
		createCoinsWhenEnemyShipExploit2();

		setOnSceneTouchListener(this);
		this.setTouchAreaBindingOnActionDownEnabled(true);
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

		// When music is muted the track is still set to loop, so that unmuting later only needs a
		// resume and not a restart.
		if(UserData.getInstance().isMusicMuted()){
			resourcesManager.backgroundGameMusic.setVolume(0.0f);
			resourcesManager.backgroundGameMusic.pause();
			resourcesManager.backgroundGameMusic.setLooping(true);
		}else{
			resourcesManager.backgroundGameMusic.setVolume(0.4f);
			// The track is rewound so that each run starts the music from the beginning.
			resourcesManager.backgroundGameMusic.seekTo(0);
			resourcesManager.backgroundGameMusic.play();
			resourcesManager.backgroundGameMusic.setLooping(true);
		}

		resourcesManager.starCollectSound.setVolume(0.3f);

		vunglePub = VunglePub.getInstance();
		// The Vungle SDK is started on the Android UI thread, because this scene is built on the
		// engine's thread.
		activity.runOnUiThread(new java.lang.Runnable() {
			@Override
			public void run() {
				vunglePub.init(activity, "YOUR_VUNGLE_APP_ID");
			}
		});

		// The camera target, clock, mission panel and transition rectangles are made after the
		// player and HUD items, so they can refer to them.
		createCameraFollowThisEntity();
		createClock();
		createMissionComplete();
		dieTransitions();
		createTransitionsAndIn();


		// The update handler is registered last, once every entity it touches has been created.
		createUpdateHandlerForAll();

		this.setOnSceneTouchListener(this);

		loadAdmobInterstitial();
	}

	@Override
	public void onBackKeyPressed() {
		transitionsOutToMenu();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SCROLL;
	}

	@Override
	public void disposeScene() {
		// The camera is detached from the HUD and from the chase entity and recentred on the
		// 800x450 screen, so the next scene starts with a camera in its default state.
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(400, 225);
		resourcesManager.backgroundGameMusic.setVolume(0.0f);	
		resourcesManager.backgroundGameMusic.pause();
		resourcesManager.heliSound.pause();
		// The timer is cancelled here, so this method must only run after timerTime has created
		// it.
		T.cancel();
	}
	
	@Override
	public void onPauseScene() {
	    // Pausing sets a flag that the timer task reads, and the missile sound is silenced instead
	    // of paused so its volume can be restored on resume.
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
		// If sound is muted, nothing is resumed, so the music stays silent after a resume.
		if(!isSoundMuted)
		{
			resourcesManager.backgroundGameMusic.resume();
			resourcesManager.heliSound.resume();
			resourcesManager.missileSound.setVolume(1.0f);
		}
	   vunglePub.onResume();
	}
	
	@Override
	public void onDestroyScene()
	{
	}

	@Override
	public boolean onResultScene(int requestCode, int resultCode, Intent data) {
		return false;
	}	

	private void createTransitionsAndIn(){
		// This full-screen rectangle sits on the HUD so it covers the scrolling world during fades
		// in and out, whatever the camera position.
		rectangleIn = new Rectangle(400, 225, 800, 450, vbom);
		rectangleIn.setColor(0, 0, 0);
		rectangleIn.registerEntityModifier(new ParallelEntityModifier
				(new ColorModifier(0.5f, Color.BLACK, Color.TRANSPARENT), new AlphaModifier(0.5f, 1, 0)) {
			@Override
			protected void onModifierFinished(IEntity pItem){
				GameScene.this.hideAdmobBanner();
				coinCount = 0;
				coinText.setText(coinCount + "");
				// The text is placed by its centre, so subtracting half its width keeps its right
				// edge near X 765 as the digit count grows.
				coinText.setPosition(765 - coinText.getWidth()/2,409);
				createPlayerShip();
			}
		});
		rectangleIn.setCullingEnabled(true);
		hud.attachChild(rectangleIn);
		
		alienHead = new AnimatedSprite(400, 225, resourcesManager.gAlienHeadRegion, vbom);
		alienHead.setCullingEnabled(true);
		// The alien head is a child of the fade rectangle, so it fades together with it.
		rectangleIn.attachChild(alienHead);
		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 1, 0));
	}

	private void transitionsOut(){
		rectangleIn.registerEntityModifier(new ParallelEntityModifier
				(new ColorModifier(0.5f, Color.TRANSPARENT, Color.BLACK), new AlphaModifier(0.5f, 0,1)) {
			@Override
			protected void onModifierFinished(IEntity pItem)
			{
				// Run results are copied into the static fields only once the fade to black has
				// finished, so they hold the finished run when the complete scene reads them.
				distance = time;
				collectedCoins = coinCount;
				killedAliens = killedAliensCount;
				destroyedAlienShip = destroyedAlienShipCount;
				resourcesManager.backgroundGameMusic.pause();
				GameScene.this.showAdmobBanner();
				SceneManager.getInstance().loadCompleteScene(engine);
			}		
		});
		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 0,1));
	}

	private void transitionsOutToMenu(){
		// Leaving for the menu uses a 0.1 second fade instead of the 0.5 second one used at the
		// end of a run, so the back key answers quickly.
		rectangleIn.registerEntityModifier(new ParallelEntityModifier
				(new ColorModifier(0.1f, Color.TRANSPARENT, Color.BLACK), new AlphaModifier(0.1f, 0,1)) {
			@Override
			protected void onModifierFinished(IEntity pItem) 
			{
				resourcesManager.heliSound.stop();
				// The timer is marked paused before the menu is loaded, so its task stops moving
				// the run once the scene is left.
				timerPause = true;
				resourcesManager.backgroundGameMusic.pause();
				GameScene.this.showAdmobBanner();
				SceneManager.getInstance().loadMenuSceneFromScroll(engine);
			}		
		});
		alienHead.registerEntityModifier(new AlphaModifier(0.1f, 0,1));
	}

	private void dieTransitions(){

		dieRectangleIn = new Rectangle(400, 225, 800, 450, vbom);
		// The rectangle starts white and fully transparent; it only shows when its alpha is
		// raised.
		dieRectangleIn.setColor(255, 255, 255);
		dieRectangleIn.setAlpha(0);
		dieRectangleIn.setCullingEnabled(true);
		hud.attachChild(dieRectangleIn);

	}
	
	public void createBullets(){
		// The bullet region is deep-copied, so the pool's sprites keep their own copy of the
		// texture region.
		pPool = new BulletsPool(resourcesManager.gBulletRegion.deepCopy());
		bulletList = new LinkedList<Sprite>();
	}

	public void shootBullet() {
		Sprite bullet=pPool.obtainPoolItem();
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);
		// Pooled sprites may still hang under an earlier parent, so the bullet is detached before
		// it is attached to this scene; attaching an entity that already has a parent is refused
		// by AndEngine.
		bullet.detachSelf();
		// The bullet flies 1000 units to the right over 2 seconds from where it was placed, so
		// with the offset of 15 it ends 1015 units right of the player's X.
		bullet.registerEntityModifier(new MoveModifier(2f, bullet.getX(), bullet.getY(), bullet.getX() + 1000, bullet.getY()));
		this.attachChild(bullet);
		bulletList.add(bullet);
	}

	public void shootBulletDown() {
		Sprite bullet=pPool.obtainPoolItem();
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);		
		bullet.setRotation(60);
		bullet.detachSelf();
		// The bullet moves 500 right and 1000 down over 2.24 seconds, a longer time than the
		// straight shot because the path is longer. The -60 rotation in shootBulletUp mirrors this
		// one.
		bullet.registerEntityModifier(new MoveModifier(2.24f, bullet.getX(), bullet.getY(), bullet.getX() + 500, bullet.getY() - 1000));
		this.attachChild(bullet);
		bulletList.add(bullet);
	}

	public void shootBulletUp() {
		Sprite bullet=pPool.obtainPoolItem();
		bullet.setPosition(player.getX() + 15, player.getY());
		bullet.setVisible(true);		
		bullet.setRotation(-60);
		bullet.detachSelf();
		// Mirror of shootBulletDown: 500 right and 1000 up over the same 2.24 seconds.
		bullet.registerEntityModifier(new MoveModifier(2.24f, bullet.getX(), bullet.getY(), bullet.getX() + 500, bullet.getY() + 1000));
		this.attachChild(bullet);
		bulletList.add(bullet);
	}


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

	private void createFuelLow()
	{
		// The placeholder string reserves room for 36 characters. setText cannot show text longer
		// than the string the Text was built with.
		fuelLow = new Text(400, 325, resourcesManager.fFuelLow, "000000000000000000000000000000000000", vbom);
		if(isLangTr)
			fuelLow.setText("YAKIT AZ!");
		else
			fuelLow.setText("LOW FUEL!");
		
		fuelLow.setVisible(false);
		// Endless pulsing and blinking of the warning
		fuelLow.registerEntityModifier(new LoopEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1f, 1.1f),
				new ScaleModifier(0.5f, 1.1f, 1f)
				),
				new AlphaModifier(0.5f, 0, 0.6f),new AlphaModifier(0.5f, 0.6f, 0))));
		// The warning starts hidden, but its pulse loop keeps running, so showing it later needs
		// only setVisible(true).
		fuelLow.setCullingEnabled(true);
		hud.attachChild(fuelLow);
	}

	private void createGrass()
	{
		grass = new AnimatedSprite(496f, 82, resourcesManager.gGrassRegion, vbom);
		attachChild(grass);
		
		// The right-hand copy sits 982 units further along (1478 minus 496) and is mirrored, so
		// the two halves meet at their matching edges. It gets its own copy of the region so the
		// two sprites do not share one region object.
		grass2 = new AnimatedSprite(1478f, 82, resourcesManager.gGrassRegion.deepCopy(), vbom);
		grass2.setFlippedHorizontal(true);
		attachChild(grass2);

		
		
		// These offsets are the Y positions of the ground sprites relative to their grass parents.
		// createGrass must therefore run before createFrontGround. For example, concept 1 with
		// grass 2 gives 15, concept 3 with grass 3 gives 10, and most combinations give -8. Any
		// concept other than 1 to 4 falls through to the last table.
		if (randomNumberConcept == 1)
		{
			if (randomNumberGrass == 1)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else if (randomNumberGrass == 2)
			{
				pFrontGroundY = 15f;
				pFrontGroundY2 = 15f;
			}
			else
			{
				pFrontGroundY = 10f;
				pFrontGroundY2 = 10f;
			}
		}
		else if (randomNumberConcept == 2)
		{
			if (randomNumberGrass == 1)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else if (randomNumberGrass == 2)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
		}
		else if(randomNumberConcept == 3)
		{
			if (randomNumberGrass == 1)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else if (randomNumberGrass == 2)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else if (randomNumberGrass == 3)
			{
				pFrontGroundY = 10f;
				pFrontGroundY2 = 10f;
			}
			else
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
		}
		else if(randomNumberConcept == 4)
		{
			if (randomNumberGrass == 1)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
		}
		else
			if (randomNumberGrass == 1)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else if (randomNumberGrass == 2)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else
			{
				pFrontGroundY = 10f;
				pFrontGroundY2 = 10f;
			}
		
		// Each concept has one tint that is shared by the grass, mountain and front mountain
		// layers. Values other than 1 to 4 get the last tint.
		if (randomNumberConcept == 1)
		{
			grass.setColor(0.047f, 0.553f, 0.576f);
			grass2.setColor(0.047f, 0.553f, 0.576f);
		}
		else if(randomNumberConcept == 2)
		{
			grass.setColor(0.663f, 0.224f, 0.263f);
			grass2.setColor(0.663f, 0.224f, 0.263f);
		}
		
		else if(randomNumberConcept == 3)
		{
			grass.setColor(0.526f, 0.420f, 0.827f);
			grass2.setColor(0.526f,0.420f, 0.827f);
		}
		else if(randomNumberConcept == 4)
		{
			grass.setColor(0.157f, 0.525f, 0.757f);
			grass2.setColor(0.157f, 0.525f, 0.757f);
		} 
		else
		{
			grass.setColor(0.825f, 0.443f, 0.478f);
			grass2.setColor(0.825f, 0.443f, 0.478f);
		}
	}

	public void createPist()
	{
		
		// The post uses a kinematic body, so code can move it while other bodies still collide
		// with it. The user data "pist" tells its contacts apart from the walls, which are tagged
		// "ground".
		pist = new AnimatedSprite(150f, 100f, resourcesManager.gPistRegion, vbom);
		FixtureDef pistFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
		pistBody = PhysicsFactory.createBoxBody(physicsWorld, pist, BodyDef.BodyType.KinematicBody, pistFixtureDef);
		pistBody.setUserData("pist");
		// The sprite follows the body's position but not its rotation. A kinematic body with zero
		// density, friction and restitution is moved only by code, never by gravity or collisions.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(pist, pistBody, true, false));
		pist.setCullingEnabled(true);
		attachChild(pist);
		
	}

	// Intro: the ship flies in, the player, alien and missiles fade in, then the ship leaves
	public void createPlayerShip()
	{
		playerShip = new AnimatedSprite(135f, 500f, resourcesManager.gPlayerShipRegion, vbom);
		playerShip.setCullingEnabled(true);
		attachChild(playerShip);
		playerShip.setCurrentTileIndex(0);
		
		playerShip2 = new AnimatedSprite(125f, 125f, resourcesManager.gPlayerShipRegion.deepCopy(), vbom);
		playerShip2.setCullingEnabled(true);
		playerShip.attachChild(playerShip2);
		playerShip2.setCurrentTileIndex(1);
		playerShip2.setVisible(false);
		playerShip2.setAlpha(0f);
		// Every step of the intro chains from the previous modifier's finish callback. The fields
		// spark, alien, player and whichever missiles are needed must already exist before this
		// runs.
		playerShip.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(1.5f, 0.8f, 1f),
				new MoveModifier(1.5f, playerShip.getX(), playerShip.getY(), playerShip.getX(), 255f)
		{

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				playerShip2.setVisible(true);
				playerShip2.registerEntityModifier(new AlphaModifier(0.5f, 0.0f, 1.0f) {

					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						if(!isSoundMuted)
						resourcesManager.playerAppearSound.play();
						spark.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0, 1), new AlphaModifier(0.5f, 0, 1)));
						alien.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f) {

							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
								player.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
								// activeMissile selects which missiles fade in. 1 to 3 uses the
								// single missile, 4 to 6 uses the outer two triple missiles, and 7
								// to 9 uses all three. Any value outside these ranges fades no
								// missile in.
								if (activeMissile <= 3)
									fireMissile.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
								else if (activeMissile > 3 && activeMissile <= 6)
								{
									fireMissileTriple.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
									fireMissileTriple3.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
								}
								else if (activeMissile > 6 && activeMissile <= 9)
								{
									fireMissileTriple.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
									fireMissileTriple2.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
									fireMissileTriple3.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
								}

								playerShip2.registerEntityModifier(new AlphaModifier(0.5f, 1f, 0f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {
										super.onModifierFinished(pItem);
										createTapText();
										// The game may start only here, after the second ship tile
										// has faded out, not when the ship arrives.
										canBeginGame = true;

										spark.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 1, 0), new AlphaModifier(0.5f, 1, 0)));
										playerShip.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(2f, 1, 0.7f),
												new MoveModifier(2f, playerShip.getX(), playerShip.getY(), playerShip.getX(), 700f))
										{

											@Override
											protected void onModifierFinished(IEntity pItem) {
												super.onModifierFinished(pItem);
												playerShip.setVisible(false);
												playerShip2.setVisible(false);
												playerShip.setIgnoreUpdate(true);
												playerShip2.setIgnoreUpdate(true);
												// Detaching and disposing is queued on the update
												// thread instead of being done inside the modifier
												// callback. The ignore-update flags above keep both
												// ships inert until that runs.
												resourcesManager.activity.runOnUpdateThread(new Runnable() {

													@Override
													public void run() {
														playerShip.detachSelf();
														playerShip2.detachSelf();
														spark.detachSelf();
														// Each dispose is guarded so that an entity that is
														// already disposed is skipped rather than disposed
														// twice.
														if (!playerShip.isDisposed())
															playerShip.dispose();
														if (!playerShip2.isDisposed())
															playerShip2.dispose();
														if (!spark.isDisposed())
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
		missionComplete = new MissionComplete(400f, 490f, resourcesManager.gMissionCompleteRegion, resourcesManager.fMissions, vbom);
		missionComplete.setCullingEnabled(true);
		hud.attachChild(missionComplete);
		
	}

	private void createMountain()
	{
		// These concept and grass pairs use the second mountain texture, drawn 10 units higher at
		// y 200.
		if ((randomNumberConcept == 1 && randomNumberGrass == 0) || (randomNumberConcept == 3 && randomNumberGrass == 3) ||
				(randomNumberConcept == 0 && randomNumberGrass == 0))
		{
			mountain = new Sprite(496f, 200, resourcesManager.gMountain2Region, vbom);
			attachChild(mountain);
			
			mountain2 = new Sprite(1478f, 200, resourcesManager.gMountain2Region.deepCopy(), vbom);
			mountain2.setFlippedHorizontal(true);
			attachChild(mountain2);
		}
		else
		{
			mountain = new Sprite(496f, 190, resourcesManager.gMountainRegion, vbom);
			attachChild(mountain);
			
			mountain2 = new Sprite(1478f, 190, resourcesManager.gMountainRegion.deepCopy(), vbom);
			mountain2.setFlippedHorizontal(true);
			attachChild(mountain2);
		}

		
		// The back mountains are drawn half transparent beneath the nearer layers.
		mountain.setAlpha(0.5f);
		mountain2.setAlpha(0.5f);
		
		if (randomNumberConcept == 1)
		{
			mountain.setColor(0.047f, 0.553f, 0.576f);
			mountain2.setColor(0.047f, 0.553f, 0.576f);
		}
		else if(randomNumberConcept == 2)
		{
			mountain.setColor(0.663f, 0.224f, 0.263f);
			mountain2.setColor(0.663f, 0.224f, 0.263f);
		}
		
		else if(randomNumberConcept == 3)
		{
			mountain.setColor(0.526f,0.420f, 0.827f);
			mountain2.setColor(0.526f,0.420f, 0.827f);
		}
		else if(randomNumberConcept == 4)
		{
			mountain.setColor(0.157f, 0.525f, 0.757f);
			mountain2.setColor(0.157f, 0.525f, 0.757f);
		}
		else
		{
			mountain.setColor(0.825f, 0.443f, 0.478f);
			mountain2.setColor(0.825f, 0.443f, 0.478f);
		}
	}

	private void createFrontMountain()
	{
		frontMountain = new Sprite(496f, 118, resourcesManager.gFrontMountainRegion, vbom);
		attachChild(frontMountain);
		
		frontMountain2 = new Sprite(1478f, 118, resourcesManager.gFrontMountainRegion.deepCopy(), vbom);
		frontMountain2.setFlippedHorizontal(true);
		attachChild(frontMountain2);
		
		if (randomNumberConcept == 1)
		{
			frontMountain.setColor(0.047f, 0.553f, 0.576f);
			frontMountain2.setColor(0.047f, 0.553f, 0.576f);
		}
		else if(randomNumberConcept == 2)
		{
			frontMountain.setColor(0.663f, 0.224f, 0.263f);
			frontMountain2.setColor(0.663f, 0.224f, 0.263f);
		}
		else if(randomNumberConcept == 3)
		{
			frontMountain.setColor(0.526f,0.420f, 0.827f);
			frontMountain2.setColor(0.526f,0.420f, 0.827f);
		}
		else if(randomNumberConcept == 4)
		{
			frontMountain.setColor(0.157f, 0.525f, 0.757f);
			frontMountain2.setColor(0.157f, 0.525f, 0.757f);
		}
		else
		{
			frontMountain.setColor(0.825f, 0.443f, 0.478f);
			frontMountain2.setColor(0.825f, 0.443f, 0.478f);
		}
		
	}

	private void createFrontOfFrontMountain()
	{
		frontFrontMountain = new Sprite(496f, 90, resourcesManager.gFrontFrontMountainRegion, vbom);
		attachChild(frontFrontMountain);
		
		frontFrontMountain2 = new Sprite(1478f, 90, resourcesManager.gFrontFrontMountainRegion.deepCopy(), vbom);
		frontFrontMountain2.setFlippedHorizontal(true);
		attachChild(frontFrontMountain2);
		
		if (randomNumberConcept == 1)
		{
			frontFrontMountain.setColor(0.047f, 0.553f, 0.576f);
			frontFrontMountain2.setColor(0.047f, 0.553f, 0.576f);
		}
		else if(randomNumberConcept == 2)
		{
			frontFrontMountain.setColor(0.663f, 0.224f, 0.263f);
			frontFrontMountain2.setColor(0.663f, 0.224f, 0.263f);
		}
		else if(randomNumberConcept == 3)
		{
			frontFrontMountain.setColor(0.526f,0.420f, 0.827f);
			frontFrontMountain2.setColor(0.526f,0.420f, 0.827f);
		}

		else if(randomNumberConcept == 4)
		{
			frontFrontMountain.setColor(0.157f, 0.525f, 0.757f);
			frontFrontMountain2.setColor(0.157f, 0.525f, 0.757f);
		}
		else
		{
			frontFrontMountain.setColor(0.825f, 0.443f, 0.478f);
			frontFrontMountain2.setColor(0.825f, 0.443f, 0.478f);
		}

	}

	// Ground sprites are children of the grass sprites, so their positions are relative to them
	private void createFrontGround()
	{
		
		// grass and grass2 must already exist, and pFrontGroundY must already be set.
		frontGround = new Sprite(496f, pFrontGroundY, resourcesManager.gGroundRegion, vbom);
		grass.attachChild(frontGround);
		
		frontGround2 = new Sprite(496f, pFrontGroundY2, resourcesManager.gGroundRegion.deepCopy(), vbom);
		frontGround2.setFlippedHorizontal(true);
		grass2.attachChild(frontGround2);
		
	}

	private void createSign()
	{
		sign = new Sign(400f, 75f, resourcesManager, vbom);
		sign.setCullingEnabled(true);
		attachChild(sign);
		
		// The sign's large texts go on the HUD rather than the scene, so they keep a fixed place
		// on screen.
		hud.attachChild(sign.getBigTextUp());
		hud.attachChild(sign.getBigTextDown());
	}

	private void createSpark()
	{
		// The spark is centred on the player, so the player must be created first.
		spark = new Sprite(player.getWidth() / 2, player.getHeight() / 2, resourcesManager.gSparkRegion, vbom);
		player.attachChild(spark);
		// The spark spins slowly for 10 seconds. It starts at scale and alpha 0 so it stays
		// invisible until the intro animates it in.
		spark.registerEntityModifier(new RotationModifier(10f, 0, 2360f));
		spark.setScale(0f);
		spark.setAlpha(0f);
	}

	private void createPhysics()
	{
		// The world steps at a fixed 60 steps per second with gravity of 12 units pointing down
		// (negative y). The false argument disables body sleeping.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -12), false);
		registerUpdateHandler(physicsWorld);
	}

	public void createWall()
	{
		
		// Invisible static walls: bottom, top, left, right
		final float[] x = {400f, 400f, -50f, 850f};
		final float[] y = {-12f, 600f, 225f, 225f};
		final float[] width = {900f, 900f, 1f, 1f};
		final float[] height = {1f, 1f, 450f, 450f};

		for (int i = 0; i < x.length; i++)
		{
			Shape wall = new Rectangle(x[i], y[i], width[i], height[i], vbom);
			FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
			Body wallBody = PhysicsFactory.createBoxBody(physicsWorld, wall, BodyDef.BodyType.StaticBody, wallFixtureDef);
			wallBody.setUserData("ground");
			// The connector copies the body's position onto the shape but not its rotation.
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(wall, wallBody, true, false));
			wall.setAlpha(0f);
			wall.setColor(0f, 0f, 0f);
			attachChild(wall);
		}

		// Touching the bottom edge kills the player
		wallDown = new Rectangle(400f, -10f, 900f, 4f, vbom)
		{
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed)
			{
				super.onManagedUpdate(pSecondsElapsed);
				// This check runs every frame. The dead flag makes die() fire once per death even
				// while the player keeps overlapping.
				if (player.collidesWith(this))
				{
					if (!dead)
						die();
				}
			}
		};
		wallDown.setColor(0f, 0f, 0f);
		attachChild(wallDown);
	}

	private void createPlayer()
	{
		ITiledTextureRegion tempPlayer = ResourcesManager.getInstance().gPlayerRegion;
		player = new Player(150f, 163f, tempPlayer, physicsWorld, vbom);
		attachChild(player);
		// The player starts fully transparent and is faded in by the intro sequence.
		player.setAlpha(0f);
	}

	/**
	 * Builds six smoke puffs that form a chain: each one, on reaching tile 1, pulls the next puff
	 * to the player, so puffs are emitted in sequence. smoke6 ends the chain and triggers nothing.
	 */
	private void createSmoke(){
		smoke = new Smoke(-98.0f, -98.0f, resourcesManager.gSmokeRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// The check is posted to the update thread rather than run inline. It reads smoke2
				// through smoke6, so every later puff must be created before the first frame
				// updates smoke.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(dead) {
							smoke.setVisible(false);
						}else {
							smoke.setVisible(true);
						}
						// A puff at x -100 or further left has finished its path and is recycled
						// to the player's position, 10 units above the player's y.
						if(smoke.getX() <= -100) {
							smoke.move(player.getX(), player.getY()-10.0f);
						}
						if(smoke.getCurrentTileIndex() == 1) {
							smoke2.move(player.getX(), player.getY()-10.0f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Hidden until the first update, where visibility follows the dead flag on every frame.
		smoke.setVisible(false);
		smoke.setCullingEnabled(true);
		attachChild(smoke);
		// Each later puff takes a deepCopy of the region so its tile index animates on its own;
		// sharing the region would tie all puffs to one frame.
		smoke2 = new Smoke(-98.0f, -98.0f, resourcesManager.gSmokeRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(dead) {
							smoke2.setVisible(false);
						}else {
							smoke2.setVisible(true);
						}
						if(smoke2.getX() <= -100) {
							smoke2.move(player.getX(), player.getY()-10.0f);
						}
						if(smoke2.getCurrentTileIndex() == 1) {
							smoke3.move(player.getX(), player.getY()-10.0f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke2.setVisible(false);
		smoke2.setCullingEnabled(true);
		attachChild(smoke2);
		smoke3 = new Smoke(-98.0f, -98.0f, resourcesManager.gSmokeRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(dead) {
							smoke3.setVisible(false);
						}else {
							smoke3.setVisible(true);
						}
						if(smoke3.getX() <= -100) {
							smoke3.move(player.getX(), player.getY()-10.0f);
						}
						if(smoke3.getCurrentTileIndex() == 1) {
							smoke4.move(player.getX(), player.getY()-10.0f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke3.setVisible(false);
		smoke3.setCullingEnabled(true);
		attachChild(smoke3);
		smoke4 = new Smoke(-98.0f, -98.0f, resourcesManager.gSmokeRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(dead) {
							smoke4.setVisible(false);
						}else {
							smoke4.setVisible(true);
						}
						if(smoke4.getX() <= -100) {
							smoke4.move(player.getX(), player.getY()-10.0f);
						}
						if(smoke4.getCurrentTileIndex() == 1) {
							smoke5.move(player.getX(), player.getY()-10.0f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke4.setVisible(false);
		smoke4.setCullingEnabled(true);
		attachChild(smoke4);
		smoke5 = new Smoke(-98.0f, -98.0f, resourcesManager.gSmokeRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(dead) {
							smoke5.setVisible(false);
						}else {
							smoke5.setVisible(true);
						}
						if(smoke5.getX() <= -100) {
							smoke5.move(player.getX(), player.getY()-10.0f);
						}
						if(smoke5.getCurrentTileIndex() == 1) {
							smoke6.move(player.getX(), player.getY()-10.0f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke5.setVisible(false);
		smoke5.setCullingEnabled(true);
		attachChild(smoke5);
		smoke6 = new Smoke(-98.0f, -98.0f, resourcesManager.gSmokeRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(dead) {
							smoke6.setVisible(false);
						}else {
							smoke6.setVisible(true);
						}
						if(smoke6.getX() <= -100) {
							smoke6.move(player.getX(), player.getY()-10.0f);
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

	private void createMissile() {
		fireMissile = new Missile(-100.0f, -100.0f, resourcesManager.gFireMissileRegion, 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// While a missile is not active it keeps trailing the player, held half
						// the player's height above the player's y.
						if(!fireMissile.getActive2()) {
							fireMissile.followPlayer(player.getX(), player.getY()-player.getHeight()/2f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissile.setCullingEnabled(true);
		// activeMissile is static, so its value carries across scene instances; the single missile
		// is attached only for levels 3 and below.
		if(activeMissile <= 3) {
			attachChild(fireMissile);
		}else {
			fireMissile.setIgnoreUpdate(true);
		}
		// Missiles start fully transparent at -100,-100; they become visible only through Missile
		// or Missile2 code outside this class.
		fireMissile.setAlpha(0f);
	}

	private void createMissile2() {
		fireMissileTriple = new Missile2(-100.0f, -100.0f, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(!fireMissileTriple.getActive2()) {
							fireMissileTriple.followPlayer(player.getX(), player.getY()-player.getHeight()/2f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissileTriple.setCullingEnabled(true);
		fireMissileTriple2 = new Missile2(-100.0f, -100.0f, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(!fireMissileTriple2.getActive2()) {
							fireMissileTriple2.followPlayer(player.getX(), player.getY()-player.getHeight()/2f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissileTriple2.setCullingEnabled(true);
		fireMissileTriple3 = new Missile2(-100.0f, -100.0f, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(!fireMissileTriple3.getActive2()) {
							fireMissileTriple3.followPlayer(player.getX(), player.getY()-player.getHeight()/2f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissileTriple3.setCullingEnabled(true);
		// With activeMissile from 4 to 6 only the outer two triple missiles run; the middle one is
		// not attached and ignores updates. From 7 to 9 all three run. Any other value disables
		// all three, so createMissile covers 1 to 3.
		if(activeMissile > 3 && activeMissile <= 6) {
			attachChild(fireMissileTriple);
			attachChild(fireMissileTriple3);
			fireMissileTriple2.setIgnoreUpdate(true);
		}else if(activeMissile > 6 && activeMissile <= 9) {
			attachChild(fireMissileTriple);
			attachChild(fireMissileTriple2);
			attachChild(fireMissileTriple3);
		}else {
			fireMissileTriple.setIgnoreUpdate(true);
			fireMissileTriple2.setIgnoreUpdate(true);
			fireMissileTriple3.setIgnoreUpdate(true);
		}
		fireMissileTriple.setAlpha(0f);
		fireMissileTriple2.setAlpha(0f);
		fireMissileTriple3.setAlpha(0f);
	}

	//This is responsible for sound of hit enemy, and the fireMissile explosion when hit enemy
	private void createMissileExp(final Sprite r, boolean hitTypeSoundOn, int type) {
		if(!isSoundMuted) {
			if(hitTypeSoundOn) {
				resourcesManager.bulletHitSound.play();
			}
		}
		//creates the fireMissile exp at the hit sprite and moves it left off the scene
		if(type == 1) {
			// Clearing modifiers and stopping the animation first lets a sprite still playing from
			// an earlier hit restart cleanly instead of stacking two MoveModifiers.
			missileExplosion.clearEntityModifiers();
			missileExplosion.stopAnimation();
			missileExplosion.setVisible(true);
			// Five 50 ms frames, played once (no loop), so each explosion shows for 250 ms before
			// the listener hides it.
			missileExplosion.animate(new long[] {50, 50, 50, 50, 50}, 0, 4, false, new AnimatedSprite.IAnimationListener() {
				@Override public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				@Override public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				@Override public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
				@Override public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {pAnimatedSprite.setVisible(false);}
			});
			// Duration scales with distance to x = -175, so the explosion drifts left at the same
			// rate enemies cross 1150 units in enemiesTime seconds. Example: enemiesTime 4 and r
			// at x 400 gives 4*575/1150 = 2 seconds.
			missileExplosion.registerEntityModifier(
					new MoveModifier(enemiesTime*(r.getX()+175.0f)/1150.0f,
							r.getX(), r.getY(), -175.0f, r.getY()));
		}else if(type == 2) {
			missileExplosion2.clearEntityModifiers();
			missileExplosion2.stopAnimation();
			missileExplosion2.setVisible(true);
			missileExplosion2.animate(new long[] {50, 50, 50, 50, 50}, 0, 4, false, new AnimatedSprite.IAnimationListener() {
				@Override public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				@Override public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				@Override public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
				@Override public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {pAnimatedSprite.setVisible(false);}
			});
			missileExplosion2.registerEntityModifier(
					new MoveModifier(enemiesTime*(r.getX()+175.0f)/1150.0f,
							r.getX(), r.getY(), -175.0f, r.getY()));
		}else {
			missileExplosion3.clearEntityModifiers();
			missileExplosion3.stopAnimation();
			missileExplosion3.setVisible(true);
			missileExplosion3.animate(new long[] {50, 50, 50, 50, 50}, 0, 4, false, new AnimatedSprite.IAnimationListener() {
				@Override public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				@Override public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				@Override public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
				@Override public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {pAnimatedSprite.setVisible(false);}
			});
			missileExplosion3.registerEntityModifier(
					new MoveModifier(enemiesTime*(r.getX()+175.0f)/1150.0f,
							r.getX(), r.getY(), -175.0f, r.getY()));
		}
	}

	/**
	 * Three explosion sprites let up to three hits animate at once; they start off screen at
	 * -200,-200 and must exist before createMissileExp is called.
	 */
	private void createMissileExpInitiliaze() {
		missileExplosion = new AnimatedSprite(-200.0f, -200.0f, resourcesManager.gMissileExplosionRegion, vbom);
		missileExplosion.setCullingEnabled(true);
		attachChild(missileExplosion);
		missileExplosion2 = new AnimatedSprite(-200.0f, -200.0f, resourcesManager.gMissileExplosionRegion.deepCopy(), vbom);
		missileExplosion2.setCullingEnabled(true);
		attachChild(missileExplosion2);
		missileExplosion3 = new AnimatedSprite(-200.0f, -200.0f, resourcesManager.gMissileExplosionRegion.deepCopy(), vbom);
		missileExplosion3.setCullingEnabled(true);
		attachChild(missileExplosion3);
	}

	/**
	 * Scene for one round of play. It owns the player, eight aliens, the bullet queue and the
	 * missiles. It also registers as its own scene touch listener.
	 */
    /**
     * Builds and attaches all eight aliens, each starting at (975, 50). Each alien runs its own
     * hit checks from its update. Call this only after player, bulletList and all four missiles
     * are set, because each check reads them without a null test.
     */
    private void createAlien() {
        // The anonymous subclass refers to the field alien, not a local. Reassigning that field
        // would make this update act on a different alien.
        alien = new Alien(975, 50, resourcesManager.gAlienRegion, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                // The checks are posted to the engine's update thread rather than run inline. A
                // new Runnable is queued every frame, so the checks run on a later update pass.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // -173 marks an alien as off the left edge. The power-up below parks
                        // aliens at -175, which passes this test, so a destroyed alien is sent
                        // back in by move() on the next pass. This only happens when the player is
                        // alive and the timer is not paused.
                        if (alien.getX() <= -173 && dead == false && timerPause == false) {
                            alien.move();
                        }

                        // isDead() gates every hit check, so an alien already dying is not struck
                        // or counted again.
                        if (!alien.isDead()) {
                            // The power-up removes the alien without raising killedAliensCount and
                            // without an explosion. Collision is tested against the alien's body,
                            // not the alien sprite itself.
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien.getBody())) {
                                alien.setVisible(false);
                                alien.clearEntityModifiers();
                                // -175 keeps the alien at or below the -173 threshold, so the
                                // respawn check picks it up.
                                alien.setPosition(-175, alien.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
                                // Every bullet is tested against this alien. One bullet can hit
                                // only once, because after a hit it is parked out of the way.
                                pBulletSprite = it.next();
                                // Collision is tested against getBody(), matching the missile
                                // checks below.
                                if (pBulletSprite.collidesWith(alien.getBody())) {
                                    // The explosion is made before the bullet is moved, so it
                                    // appears where the bullet was.
                                    createBulletExp(pBulletSprite, false);

                                    pBulletSprite.setVisible(false);
                                    // With updates ignored the bullet stops flying. Without this
                                    // it would move on from the parked spot.
                                    pBulletSprite.setIgnoreUpdate(true);
                                    // The bullet is parked at (900, 100), away from the aliens'
                                    // path, so later passes do not hit it again.
                                    pBulletSprite.setPosition(900, 100);

                                    killedAliensCount++;
                                    // The count is raised before dieSelf(). Any further hit branch
                                    // that fires in this same pass still runs and adds its own
                                    // count.
                                    alien.dieSelf();

                                }
                            }

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien.getBody()) && !dead && fireMissile.getActive2()) {
                                // A missile counts only while getActive2() is true and the player
                                // is alive. The explosion is made first, while the missile is
                                // still at the point of impact.
                                createMissileExp(fireMissile, false, 1);

                                // The missile is sent back to the player: x = player.getX(), y
                                // half the player's height above getY(). For example, a player at
                                // y = 300 with height 80 gives y = 260.
                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien.dieSelf();


                            }

                            // This branch matches the fireMissile check above, and each missile is
                            // tested on its own. Two missiles hitting in one pass each add to the
                            // count.
                            if (fireMissileTriple.collidesWith(alien.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien.dieSelf();


                            }

                            // fireMissileTriple2 passes 2 to createMissileExp. The rest of the
                            // branch matches the others.
                            if (fireMissileTriple2.collidesWith(alien.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien.dieSelf();


                            }

                            // fireMissileTriple3 passes 3 to createMissileExp.
                            if (fireMissileTriple3.collidesWith(alien.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien.dieSelf();


                            }

                        }

                    }
                });

                // The superclass update runs after the Runnable is only queued, so the alien's own
                // movement and modifiers advance before this frame's hit checks run.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // With culling on, the alien is not drawn while outside the camera, for example when
        // parked at -175. Its update and hit checks still run.
        alien.setCullingEnabled(true);
        // Attaching to the scene is what starts onManagedUpdate, and with it the hit checks, for
        // this alien.
        attachChild(alien);

        // Same rules as alien, using gAlien2Region. The body refers to the field alien2.
        alien2 = new Alien(975, 50, resourcesManager.gAlien2Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien2.getX() <= -173 && dead == false && timerPause == false) {
                            alien2.move();
                        }

                        if (!alien2.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien2.getBody())) {
                                alien2.setVisible(false);
                                alien2.clearEntityModifiers();
                                alien2.setPosition(-175, alien2.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien2.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien2.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien2.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien2.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien2.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien2.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien2.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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

        // Same rules as alien, using gAlien3Region.
        alien3 = new Alien(975, 50, resourcesManager.gAlien3Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien3.getX() <= -173 && dead == false && timerPause == false) {
                            alien3.move();
                        }

                        if (!alien3.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien3.getBody())) {
                                alien3.setVisible(false);
                                alien3.clearEntityModifiers();
                                alien3.setPosition(-175, alien3.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien3.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien3.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien3.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien3.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien3.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien3.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien3.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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

        // Same rules as alien, using gAlien4Region.
        alien4 = new Alien(975, 50, resourcesManager.gAlien4Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien4.getX() <= -173 && dead == false && timerPause == false) {
                            alien4.move();
                        }

                        if (!alien4.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien4.getBody())) {
                                alien4.setVisible(false);
                                alien4.clearEntityModifiers();
                                alien4.setPosition(-175, alien4.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien4.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien4.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien4.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien4.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien4.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien4.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien4.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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

        // Reuses gAlienRegion. It differs from alien only as a separate instance with its own
        // position and state.
        alien5 = new Alien(975, 50, resourcesManager.gAlienRegion, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien5.getX() <= -173 && dead == false && timerPause == false) {
                            alien5.move();
                        }

                        if (!alien5.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien5.getBody())) {
                                alien5.setVisible(false);
                                alien5.clearEntityModifiers();
                                alien5.setPosition(-175, alien5.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien5.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien5.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien5.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien5.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien5.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien5.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien5.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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

        // Reuses gAlien2Region, as alien2 does.
        alien6 = new Alien(975, 50, resourcesManager.gAlien2Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien6.getX() <= -173 && dead == false && timerPause == false) {
                            alien6.move();
                        }

                        if (!alien6.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien6.getBody())) {
                                alien6.setVisible(false);
                                alien6.clearEntityModifiers();
                                alien6.setPosition(-175, alien6.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien6.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien6.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien6.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien6.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien6.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien6.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien6.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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

        // Reuses gAlien3Region, as alien3 does.
        alien7 = new Alien(975, 50, resourcesManager.gAlien3Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien7.getX() <= -173 && dead == false && timerPause == false) {
                            alien7.move();
                        }

                        if (!alien7.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien7.getBody())) {
                                alien7.setVisible(false);
                                alien7.clearEntityModifiers();
                                alien7.setPosition(-175, alien7.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien7.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien7.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien7.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien7.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien7.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien7.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien7.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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

        // Reuses gAlien4Region, as alien4 does.
        alien8 = new Alien(975, 50, resourcesManager.gAlien4Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien8.getX() <= -173 && dead == false && timerPause == false) {
                            alien8.move();
                        }

                        if (!alien8.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien8.getBody())) {
                                alien8.setVisible(false);
                                alien8.clearEntityModifiers();
                                alien8.setPosition(-175, alien8.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien8.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien8.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien8.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien8.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien8.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien8.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien8.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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
        // All eight aliens are attached in creation order, which sets their draw order. alien8 is
        // drawn last, on top.
        attachChild(alien8);
    }

  	/**
  	 * Builds the three guns and three missile enemies. All start parked at x -175, left of the
  	 * screen, and attach to this scene. Each one's per-frame checks are posted to the engine's
  	 * update thread instead of run inline, so they run after the current update pass, not during
  	 * it.
  	 */
  	private void createEnemiesAsGunsAndMissiles(){
        
  		gun = new Gun(-175, 200, resourcesManager.gGunRegion, 1, vbom)
        { 
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable()
                {
                    public void run()
                    {
                        // Touching an enemy kills the player, unless the player is already dead or
                        // in speed mode (isSpeed), which makes the player pass through.
                        if(player.getCollisionBody().collidesWith(gun) && !dead && !isSpeed){
                            die();
                        }

                        // The power-up is null until it is created, so the check is skipped until
                        // then. When hit, the enemy is hidden, its movement is cancelled, and it
                        // is sent back to the parked x of -175. The update-stop check below then
                        // catches it.
                        if(powerUpBigDestroy != null) {
                            if(powerUpBigDestroy.collidesWith(gun)){
                                gun.setVisible(false);
                                gun.clearEntityModifiers();
                                gun.setPosition(-175,gun.getY());
                            }
                        }

                        // A bullet that hits the gun is spent, not removed from the queue. It is
                        // hidden, frozen and moved to (900, 100). Leaving the queue untouched
                        // avoids changing it during iteration, but the sprite must still be shown
                        // and woken again before reuse.
                        Iterator<Sprite> it = bulletList.iterator();
                            while(it.hasNext()){
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(gun)) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                }
                        }

                        // Only an active, live player missile can be destroyed by a gun. The
                        // getActive2 check stops an already spent missile from exploding twice.
                        // The last argument to createMissileExp is 1 for the first two missiles,
                        // and 2 and 3 for the second and third triple missiles.
                        if (fireMissile.collidesWith(gun) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, false, 1);
                            // The spent missile is reset relative to the player, at half the
                            // player's height above player Y.
                            fireMissile.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if (fireMissileTriple.collidesWith(gun) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(fireMissileTriple2.collidesWith(gun) && !dead && fireMissileTriple2.getActive2()){
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(fireMissileTriple3.collidesWith(gun) && !dead && fireMissileTriple3.getActive2()){
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        // The threshold is -174, not -175, so a float that lands slightly above
                        // -175 still counts as parked. Once parked the enemy stops updating, which
                        // also stops these collision checks until the launch code sets
                        // ignoreUpdate false again.
                        if(gun.getX() <= -174){
                            gun.setIgnoreUpdate(true);
                        }
                    }
                });
                // The superclass update still runs every frame, so movement modifiers and
                // animation keep advancing while the checks are pending.
                super.onManagedUpdate(pSecondsElapsed); 
            } 
        };
        // Guns animate every 50 ms; the missile enemies below use 100 ms.
        gun.animate(50);
        gun.setCullingEnabled(true);
        attachChild(gun);

        gun2 = new Gun(-175, 200, resourcesManager.gGun2Region, 1, vbom)
        { 
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable()
                {
                    public void run()
                    {
                        if(player.getCollisionBody().collidesWith(gun2) && !dead && !isSpeed){
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if(powerUpBigDestroy.collidesWith(gun2)){
                                gun2.setVisible(false);
                                gun2.clearEntityModifiers();
                                gun2.setPosition(-175,gun2.getY());
                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                            while(it.hasNext()){
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(gun2)) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                }
                        }

                        if (fireMissile.collidesWith(gun2) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if (fireMissileTriple.collidesWith(gun2) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(fireMissileTriple2.collidesWith(gun2) && !dead && fireMissileTriple2.getActive2()){
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(fireMissileTriple3.collidesWith(gun2) && !dead && fireMissileTriple3.getActive2()){
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(gun2.getX() <= -174){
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

        gun3 = new Gun(-175, 200, resourcesManager.gGun3Region, 1, vbom)
        { 
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable()
                {
                    public void run()
                    {
                        if(player.getCollisionBody().collidesWith(gun3) && !dead && !isSpeed){
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if(powerUpBigDestroy.collidesWith(gun3)){
                                gun3.setVisible(false);
                                gun3.clearEntityModifiers();
                                gun3.setPosition(-175,gun3.getY());
                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                            while(it.hasNext()){
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(gun3)) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                }
                        }

                        if (fireMissile.collidesWith(gun3) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if (fireMissileTriple.collidesWith(gun3) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(fireMissileTriple2.collidesWith(gun3) && !dead && fireMissileTriple2.getActive2()){
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(fireMissileTriple3.collidesWith(gun3) && !dead && fireMissileTriple3.getActive2()){
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(gun3.getX() <= -174){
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

        // The missile enemies only check for player contact and the power-up. Player bullets and
        // missiles pass through them.
        missile = new Gun(-175, 200, resourcesManager.gMissileRegion, 1, vbom)
        { 
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable()
                {
                    public void run()
                    {
                        if(player.getCollisionBody().collidesWith(missile) && !dead && !isSpeed){
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if(powerUpBigDestroy.collidesWith(missile)){
                                missile.setVisible(false);
                                missile.clearEntityModifiers();
                                missile.setPosition(-175,missile.getY());
                            }
                        }

                        if(missile.getX() <= -174){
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

        // missile2 and missile3 use deep copies of the missile region so each sprite has its own
        // region, rather than all three sharing one.
        missile2 = new Gun(-175, 200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom)
        { 
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable()
                {
                    public void run()
                    {
                        if(player.getCollisionBody().collidesWith(missile2) && !dead && !isSpeed){
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if(powerUpBigDestroy.collidesWith(missile2)){
                                missile2.setVisible(false);
                                missile2.clearEntityModifiers();
                                missile2.setPosition(-175,missile2.getY());
                            }
                        }

                        if(missile2.getX() <= -174){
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

        missile3 = new Gun(-175, 200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom)
        { 
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable()
                {
                    public void run()
                    {
                        if(player.getCollisionBody().collidesWith(missile3) && !dead && !isSpeed){
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if(powerUpBigDestroy.collidesWith(missile3)){
                                missile3.setVisible(false);
                                missile3.clearEntityModifiers();
                                missile3.setPosition(-175,missile3.getY());
                            }
                        }

                        if(missile3.getX() <= -174){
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
     * Starts the first warning-then-missile sequence: the missile is parked at x 1400, off the
     * right edge, and woken so its update checks run. When others is true, the second missile is
     * chained from this listener, and the second chains the third, so one call can launch all
     * three.
     */
    private void createWarningMissile(final boolean others){
		// Old modifiers are cleared before the missile is repositioned. Otherwise a flight that is
		// still running would pull it away from x 1400, the 1300 check would fail, and it would
		// never launch.
		missile.clearEntityModifiers();
    	missile.setPosition(1400, 225);
    	missile.setIgnoreUpdate(false);
        if (!isSoundMuted) {
            resourcesManager.missileSound.play();
        }
    	warningMissile.setVisible(true);
    	// The warning plays 6 loops at 120 ms per frame. The loop callbacks below drive the launch
    	// and the chaining.
    	warningMissile.animate(120,6,new AnimatedSprite.IAnimationListener() {
            
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
            
            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
            
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                // Zero remaining loops means the warning has finished. The warning is hidden,
                // gunsActive is set, and the missile launches.
                if(pRemainingLoopCount == 0){
                    pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    // The move is only started if the missile is still near its parked spot (x >=
                    // 1300). If something moved it in the meantime, such as the big-destroy
                    // power-up sending it to -175, it is not relaunched.
                    if(missile.getX() >= 1300) {
                        missile.setVisible(true);
                        // Flies from x 1400 to -175 in 3 seconds at the warning sprite's height,
                        // easing out so it slows near the end. Reaching -175 satisfies the <= -174
                        // check in its update, which then stops its updates.
                        missile.registerEntityModifier(new MoveModifier(3, 1400, warningMissile.getY(), -175, warningMissile.getY(), EaseQuintOut.getInstance()));
                    }
                }
                // Fires when one loop of the six remains, so the second warning starts before this
                // one ends. With 120 ms frames the offset depends on the frame count per loop; the
                // chain only happens when others is true.
                if(pRemainingLoopCount == 1 && others){
                    createWarningMissile2();
                }
            }
            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {}
        });
    }

    private void createWarningMissile2(){
    	missile2.clearEntityModifiers();
    	missile2.setPosition(1400, 225);
    	missile2.setIgnoreUpdate(false);
        if (!isSoundMuted) {
            resourcesManager.missileSound.play();
        }
    	warningMissile2.setVisible(true);
    	warningMissile2.animate(120,6,new AnimatedSprite.IAnimationListener() {
            
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
            
            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
            
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                // Unlike the first and third sequences, this one does not set gunsActive when its
                // warning ends.
                if(pRemainingLoopCount == 0){
                	pAnimatedSprite.setVisible(false);
                    if(missile2.getX() >= 1300) {
                        missile2.setVisible(true);
                        missile2.registerEntityModifier(new MoveModifier(3, 1400, warningMissile2.getY(), -175, warningMissile2.getY(), EaseQuintOut.getInstance()));
                    }
                }
                // The third warning starts when three loops of the second remain, about halfway
                // through, so the three missiles arrive staggered rather than together.
                if(pRemainingLoopCount == 3){
                    createWarningMissile3();
                }
            }
            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {}
        });
    }

    private void createWarningMissile3(){
    	missile3.clearEntityModifiers();
    	missile3.setPosition(1400, 225);
    	missile3.setIgnoreUpdate(false);
        if (!isSoundMuted) {
            resourcesManager.missileSound.play();
        }
    	warningMissile3.setVisible(true);
    	warningMissile3.animate(120,6,new AnimatedSprite.IAnimationListener() {
            
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
            
            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
            
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                if(pRemainingLoopCount == 0){
                	pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    if(missile3.getX() >= 1300) {
                        missile3.setVisible(true);
                        missile3.registerEntityModifier(new MoveModifier(3, 1400, warningMissile3.getY(), -175, warningMissile3.getY(), EaseQuintOut.getInstance()));
                    }
                }
            }
            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {}
        });
    }

	// Warning markers that follow the player's height, one per missile lane
	private void createWarningMissileInitiliaze() {
		warningMissile = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion,
				vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// The new position is queued on the engine's update thread, so it takes effect on
				// a later update and not inside this one.
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						warningMissile.setPosition(warningMissile.getX(), player
								.getY());
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// All three markers start hidden; they keep following the player's height even while they
		// cannot be seen.
		warningMissile.setCullingEnabled(true);
		warningMissile.setVisible(false);
		attachChild(warningMissile);

		// The second and third markers use deep copies of the texture region, so each sprite can
		// animate apart from the others.
		warningMissile2 = new AnimatedSprite(770, 225,
				resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Lane offsets with the player at y 250: this marker sits at 250 - 25 - 10
						// = 215, and the third at 250 - 45 - 10 = 195.
						warningMissile2.setPosition(warningMissile2.getX(),
								player.getY()
										- 25
										- (player.getY() / 25));
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		warningMissile2.setCullingEnabled(true);
		warningMissile2.setVisible(false);
		attachChild(warningMissile2);

		warningMissile3 = new AnimatedSprite(770, 225,
				resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						warningMissile3.setPosition(warningMissile3.getX(), player
								.getY() - 45 - (player.getY() / 25));
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		warningMissile3.setCullingEnabled(true);
		warningMissile3.setVisible(false);
		attachChild(warningMissile3);
	}

	// // ENEMYSHIP // //

	private void createEnemyShip() {
		enemyShip = new EnemyShip(-175, 200, resourcesManager.gEnemyShipRegion, 6, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Contact with the ship kills the player outright, but not while dead is
						// already set or while isSpeed is active.
						if (player.getCollisionBody()
								.collidesWith(enemyShip.getBody()) && !dead && !isSpeed) {
							die();
						}

						// powerUpBigDestroy may be null when no such power-up is present, so it is
						// checked before the collision test.
						if (powerUpBigDestroy != null
								&& powerUpBigDestroy.collidesWith(enemyShip.getBody())) {
							enemyShip.setVisible(false);
							enemyShip.clearEntityModifiers();
							// Moving the ship to x -175 puts it past the -174 check below, so its
							// updates are switched off on the next pass.
							enemyShip.setPosition(-175, enemyShip.getY());
						}

						// // PLAYER BULLETS
						Iterator<Sprite> it = bulletList.iterator();

						while (it.hasNext()) {
							pBulletSprite = it.next();

							if (pBulletSprite
									.collidesWith(enemyShip.getBody())) {

								createBulletExp(pBulletSprite, true);

								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A spent bullet is hidden, frozen and moved to x 900 so it stops
								// colliding with the ship on later frames.
								pBulletSprite.setPosition(900, 100);

								// decreaseHealth() returning true means the ship survived the hit;
								// false means it is destroyed and the drop, explosion and kill
								// count below follow.
								if (enemyShip.decreaseHealth()) {
									// The ship is made faint and an AlphaModifier then runs for
									// half a second; when it finishes, alpha is set back to 1 so
									// the ship ends fully opaque.
									enemyShip.setAlpha(0.3f);

									enemyShip.registerEntityModifier(
											new AlphaModifier(0.5f, 9.99f, 1f) {
												protected void onModifierFinished(
														IEntity pItem) {
													enemyShip.setAlpha(1);
												}
											});

								} else {

									// // POWER UP OR COINS ///

									int min = 1;
									// r.nextInt(100) + 1 gives 1..100, so randomNumber % 4 == 0
									// holds for 25 of the 100 values: a destroyed ship drops a
									// power-up one time in four and four coins otherwise.
									int randomNumber = r.nextInt(100) + min;

									if (randomNumber % 4 == 0) {
										shootPUCollect(enemyShip.getX(), enemyShip.getY());
									} else {
										// Exactly four coins are placed, so coin2 must hold at
										// least four entries; move(i) gets the index so each coin
										// can take its own path.
										for (int i = 0; i < 4; i++) {
											coin2[i].setPosition(enemyShip.getX(),
													enemyShip.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}

									enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
									destroyedAlienShipCount++;
									enemyShip.dieSelf();
								}
							}
						}
						// // PLAYER BULLETS

						// // RED MISSILE DETECTION
						if (fireMissile.collidesWith(enemyShip) && !dead
								&& fireMissile.getActive2()) {

							createMissileExp(fireMissile, true, 1);

							// The missile is sent back to the player's x and to a y half the
							// player's height above the player's y.
							fireMissile.dieSelf(player.getX(),
									player.getY() - (player.getHeight() / 2));

							// Missile hits go through decreaseHealthTriple() instead of
							// decreaseHealth(), so a missile and a bullet can take off different
							// amounts of health.
							if (enemyShip.decreaseHealthTriple()) {

								enemyShip.setAlpha(0.3f);

								enemyShip.registerEntityModifier(
										new AlphaModifier(0.5f, 9.99f, 1f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShip.setAlpha(1);
											}
										});

							} else {

								// // POWER UP OR COINS ///

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								} else {
									for (int i = 0; i < 4; i++) {
										coin2[i].setPosition(enemyShip.getX(),
												enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}
						}
						// // MISSILE

						// // MISSILE TRIPLE DETECTION #01
						if (fireMissileTriple.collidesWith(enemyShip) && !dead
								&& fireMissileTriple.getActive2()) {

							// The last argument to createMissileExp names the missile lane (1, 2
							// or 3); fireMissile and the first triple missile both use 1.
							createMissileExp(fireMissileTriple, true, 1);

							fireMissileTriple.dieSelf(player.getX(),
									player.getY() - (player.getHeight() / 2));

							if (enemyShip.decreaseHealthTriple()) {

								enemyShip.setAlpha(0.3f);

								enemyShip.registerEntityModifier(
										new AlphaModifier(0.5f, 9.99f, 1f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShip.setAlpha(1);
											}
										});

							} else {

								// // POWER UP OR COINS ///

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								} else {
									for (int i = 0; i < 4; i++) {
										coin2[i].setPosition(enemyShip.getX(),
												enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}
						}
						// // MISSILE TRIPLE #01

						// // MISSILE TRIPLE DETECTION #02
						if (fireMissileTriple2.collidesWith(enemyShip) && !dead
								&& fireMissileTriple2.getActive2()) {

							createMissileExp(fireMissileTriple2, true, 2);

							fireMissileTriple2.dieSelf(player.getX(),
									player.getY() - (player.getHeight() / 2));

							if (enemyShip.decreaseHealthTriple()) {

								enemyShip.setAlpha(0.3f);

								enemyShip.registerEntityModifier(
										new AlphaModifier(0.5f, 9.99f, 1f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShip.setAlpha(1);
											}
										});

							} else {

								// // POWER UP OR COINS ///

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								} else {
									for (int i = 0; i < 4; i++) {
										coin2[i].setPosition(enemyShip.getX(),
												enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}
						}
						// // MISSILE TRIPLE #02

						// // MISSILE TRIPLE DETECTION #03
						if (fireMissileTriple3.collidesWith(enemyShip) && !dead
								&& fireMissileTriple3.getActive2()) {

							createMissileExp(fireMissileTriple3, true, 3);

							fireMissileTriple3.dieSelf(player.getX(),
									player.getY() - (player.getHeight() / 2));

							if (enemyShip.decreaseHealthTriple()) {

								enemyShip.setAlpha(0.3f);

								enemyShip.registerEntityModifier(
										new AlphaModifier(0.5f, 9.99f, 1f) {
											protected void onModifierFinished(IEntity pItem) {
												enemyShip.setAlpha(1);
											}
										});

							} else {

								// // POWER UP OR COINS ///

								int min = 1;
								int randomNumber = r.nextInt(100) + min;

								if (randomNumber % 4 == 0) {
									shootPUCollect(enemyShip.getX(), enemyShip.getY());
								} else {
									for (int i = 0; i < 4; i++) {
										coin2[i].setPosition(enemyShip.getX(),
												enemyShip.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}

								enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
								destroyedAlienShipCount++;
								enemyShip.dieSelf();
							}
						}
						// // MISSILE TRIPLE #03

						if (enemyShip.getX() <= -174) {
							enemyShip.setIgnoreUpdate(true);
						}

						// The enemy ship fires once it has entered the screen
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
		// The ship starts with 2 health, so it survives its first hit.
		enemyShip.setHealth(2);

		enemyExplosion = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region,
				2, vbom);

		enemyBullet = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion, 1, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {

						if (player.getCollisionBody().collidesWith(enemyBullet) && !dead
								&& !isSpeed) {
							// The bullet's movement is cleared and it is parked at x -175, so the
							// -174 check below stops its updates.
							enemyBullet.clearEntityModifiers();
							enemyBullet.setPosition(-175, 100);

							// decreaseHealth(hearth) returning false means no health is left, so a
							// bullet hit kills the player only then.
							if (!player.decreaseHealth(hearth)) {
								die();
							}
						}

						if (powerUpBigDestroy != null
								&& powerUpBigDestroy.collidesWith(enemyBullet)) {
							enemyBullet.setVisible(false);
							enemyBullet.clearEntityModifiers();
							enemyBullet.setPosition(-175, enemyBullet.getY());
						}

						if (enemyBullet.getX() <= -174) {
							enemyBullet.setIgnoreUpdate(true);
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);

			}
		};

		// Culling is turned on so these objects are not drawn while they are outside the camera
		// view.
		enemyBullet.setCullingEnabled(true);
		enemyShip.setCullingEnabled(true);
		enemyExplosion.setCullingEnabled(true);

		attachChild(enemyBullet);
		attachChild(enemyShip);
		attachChild(enemyExplosion);
	}

	// // ENEMYSHIP // //

	/**
	 * Scene for a level: each enemy object checks its own collisions every frame and reacts to player
	 * fire, power-ups and the level's left edge.
	 */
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

    // Builds the third enemy ship, its bullet and its explosion; each frame checks their
    // collisions with the player, the player's bullets and the missiles.
    private void createEnemyShip3() {
        enemyShip3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip3Region, 3, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Collision handling is queued to the update thread instead of running inline, and
                // a new Runnable is queued on every frame this ship updates. Any state it changes
                // (position, visibility, health) is seen from the next frame on.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship kills the player outright, unless the player is
                        // already dead or in speed mode.
                        if (player.getCollisionBody().collidesWith(enemyShip3.getBody()) && !dead && !isSpeed) {
                            die();
                        }
                        if (powerUpBigDestroy != null) {
                            if (powerUpBigDestroy.collidesWith(enemyShip3.getBody())) {
                                enemyShip3.setVisible(false);
                                enemyShip3.clearEntityModifiers();
                                // The big-destroy power-up removes the ship without a kill. There
                                // is no counter increment, no reward and no explosion. The ship is
                                // moved to x = -175 with its y kept, and the check below then
                                // stops its updates.
                                enemyShip3.setPosition(-175, enemyShip3.getY());
                            }
                        }
                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {

                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(enemyShip3.getBody())) {
                                createBulletExp(pBulletSprite,true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // The bullet is parked off-screen and stops updating so it cannot
                                // hit this ship again on a later frame. It stays in bulletList.
                                pBulletSprite.setPosition(900, 100);
                                if (enemyShip3.decreaseHealth()) {
                                    enemyShip3.setAlpha(0.3f);
                                    // A surviving hit first sets alpha to 0.3 as a damage flash.
                                    // When the modifier finishes, alpha is restored to 1 so the
                                    // ship never stays faded.
                                    enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShip3.setAlpha(1f);
                                        }
                                    });
                                } else {
                                    int min = 1;
                                    // This gives a value from 1 to 100. Exactly 25 of those values
                                    // are divisible by 4, so a kill spawns a power-up 25% of the
                                    // time and coins the other 75%.
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                        //Bonus Index is 8 to 11.
                                    } else {
                                        // Coins at indices 8 to 11 belong to this ship, so coin2
                                        // must hold at least 12 entries. The index is also passed
                                        // to move(), which gives each of the four coins its own
                                        // path.
                                        for (int i = 8; i < 12; i++) {
                                            coin2[i].setPosition(enemyShip3.getX(), enemyShip3.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosion3.exploit(enemyShip3.getX(), enemyShip3.getY());

                                    // Every kill path increments this counter before dieSelf(), so
                                    // the explosion and reward use the position the ship had at
                                    // the moment of the kill.
                                    destroyedAlienShipCount++;
                                    enemyShip3.dieSelf();
                                }
                            }
                        }
                        // A missile counts only while getActive2() is true and the player is
                        // alive. The hit is found by sprite overlap with the ship itself, not its
                        // body.
                        if (fireMissile.collidesWith(enemyShip3) && !dead && fireMissile.getActive2()) {       //Artificial collide detect
                            createMissileExp(fireMissile,true,1);
                            // The spent missile is sent back to the player, half the player's
                            // height above the player's y.
                            fireMissile.dieSelf(player.getX(), player.getY()-player.getHeight()/2f);
                            // Missiles take health through decreaseHealthTriple() instead of
                            // decreaseHealth(). A false result means the ship is destroyed and
                            // takes the reward branch.
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                    //Bonus Index is 8 to 11.
                                } else {
                                    for (int i = 8; i < 12; i++) {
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
                        // The three triple missiles repeat the single-missile logic. Only the last
                        // argument to createMissileExp differs: 1, 2 or 3.
                        if (fireMissileTriple.collidesWith(enemyShip3) && !dead && fireMissileTriple.getActive2()) {       //Multi missile//Artificial collide detect
                            createMissileExp(fireMissileTriple,true,1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY()-player.getHeight()/2f);
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                    //Bonus Index is 8 to 11.
                                } else {
                                    for (int i = 8; i < 12; i++) {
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
                        if (fireMissileTriple2.collidesWith(enemyShip3) && !dead && fireMissileTriple2.getActive2()) {       //Multi missile//Artificial collide detect
                            createMissileExp(fireMissileTriple2,true,2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY()-player.getHeight()/2f);
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                    //Bonus Index is 8 to 11.
                                } else {
                                    for (int i = 8; i < 12; i++) {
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
                        if (fireMissileTriple3.collidesWith(enemyShip3) && !dead && fireMissileTriple3.getActive2()) {       //Multi missile//Artificial collide detect
                            createMissileExp(fireMissileTriple3,true,3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY()-player.getHeight()/2f);
                            if (enemyShip3.decreaseHealthTriple()) {
                                enemyShip3.setAlpha(0.3f);
                                enemyShip3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip3.setAlpha(1f);
                                    }
                                });
                            } else {
                                int min = 1;
                                int randomNumber = r.nextInt(100) + min;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip3.getX(), enemyShip3.getY());
                                    //Bonus Index is 8 to 11.
                                } else {
                                    for (int i = 8; i < 12; i++) {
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
                        // -175 is where the ship is created and parked. Testing for <= -174 leaves
                        // a margin for float drift, so a parked ship stops updating.
                        if (enemyShip3.getX() <= -174) {
                            enemyShip3.setIgnoreUpdate(true);
                        }
                        // The ship can fire only while its x is in the 20-pixel window from 700 to
                        // 720. canMove() keeps a bullet already in flight from being restarted on
                        // each frame in that window.
                        if(enemyShip3.getX() <= 720 && enemyShip3.getX() >= 700){
                            if(enemyBullet3.canMove()) enemyBullet3.move(enemyShip3.getX(), enemyShip3.getY());
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        enemyShip3.animate(100);
        // With 4 health, bullet hits lower health via decreaseHealth() and missile hits via
        // decreaseHealthTriple().
        enemyShip3.setHealth(4);
        // The explosion and bullet get deep copies of their texture regions, so their animation
        // state is not shared with other users of the same regions.
        enemyExplosion3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
        enemyBullet3 = new EnemyShipBullet(-175,200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // A bullet hit resets the bullet to x = -175 and costs the player one
                        // heart. The player dies only when decreaseHealth() returns false.
                        if (player.getCollisionBody().collidesWith(enemyBullet3) && !dead && !isSpeed) {
                                enemyBullet3.clearEntityModifiers();
                                enemyBullet3.setPosition(-175,100);
                                if(!player.decreaseHealth(hearth)) die();
                        }
                        if (powerUpBigDestroy != null) {
                            if (powerUpBigDestroy.collidesWith(enemyBullet3)) {
                                enemyBullet3.setVisible(false);
                                enemyBullet3.clearEntityModifiers();
                                enemyBullet3.setPosition(-175,enemyBullet3.getY());
                            }
                        }
                        // A bullet parked at -175 stops updating until move() is called again.
                        if (enemyBullet3.getX() <= -174) {
                            enemyBullet3.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing these sprites while they sit off-screen, which is where they are
        // parked between uses.
        enemyBullet3.setCullingEnabled(true);
        enemyShip3.setCullingEnabled(true);
        enemyExplosion3.setCullingEnabled(true);
        // Children draw in the order they are attached: first the bullet, then the ship, then the
        // explosion on top.
        attachChild(enemyBullet3);
        attachChild(enemyShip3);
        attachChild(enemyExplosion3);
    }

	//end random


	private void createEnemyShip4()
	{
		enemyShip4 = new EnemyShip(-175, 200, resourcesManager.gEnemyShip4Region, 4, vbom)
		{
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed)
			{
				// Collision checks are posted to the update thread rather than run inline, so they
				// run after this frame's update and not in the middle of it. A new Runnable is
				// queued on every update of the ship.
				engine.runOnUpdateThread(new Runnable()
				{

					@Override
					public void run()
					{
						// Touching the ship kills the player outright, unless the speed power-up
						// is active or the player is already dead.
						if (player.getCollisionBody().collidesWith(enemyShip4.getBody()) && !dead && !isSpeed)
						{
							die();
						}
						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShip4.getBody()))
						{
							enemyShip4.setVisible(false);
							enemyShip4.clearEntityModifiers();
							enemyShip4.setPosition(-175,enemyShip4.getY());
						}
						Iterator<Sprite> it = bulletList.iterator();
						while (it.hasNext())
						{
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShip4.getBody()))
							{
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// A spent bullet stays in bulletList. It is hidden, frozen and
								// parked off-screen so it cannot hit anything again until it is
								// reused.
								pBulletSprite.setPosition(900, 100);
								// decreaseHealth returns false once the ship has no health left;
								// that is the kill branch. Otherwise the ship flashes to show the
								// hit.
								if(!enemyShip4.decreaseHealth()){
									  // Gives a value from 1 to 100. Exactly 25 of those values
									  // are divisible by 4, so a kill drops a power-up 25% of the
									  // time and coins otherwise.
									  int randomNumber = 1 + r.nextInt(100);
									  if (randomNumber%4 ==0){
										shootPUCollect(enemyShip4.getX(),enemyShip4.getY());
									  } else {
										// Coin slots 12 to 15 belong to this ship, so coin2 must
										// hold at least 16 coins. Each coin gets its own index,
										// which it passes to move.
										for (int i=12; i<16; i++){
										  coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
										  coin2[i].setVisible(true);
										  coin2[i].move(i);
										}
									  }
									enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
									destroyedAlienShipCount++;
									enemyShip4.dieSelf();
								}
								else{
								  // The alpha is dropped before the modifier is registered. When
								  // the modifier finishes, full opacity is restored so the ship
								  // does not stay faded.
								  enemyShip4.setAlpha(0.3f);
								  enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
						
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
									  enemyShip4.setAlpha(1.0f);
									 }
								  });
								}
							}
						}
									// A missile hit counts only while the missile reports itself
									// active through getActive2. Missiles damage the ship through
									// decreaseHealthTriple, not decreaseHealth.
									if (fireMissile.collidesWith(enemyShip4) && !dead && fireMissile.getActive2())
									{
										createMissileExp(fireMissile, true,1);
										// The missile is reset to the player's position, half the
										// player's height above its centre.
										fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
										
										if(!enemyShip4.decreaseHealthTriple()){
											  int randomNumber = 1 + r.nextInt(100);
											  if (randomNumber%4 ==0){
												shootPUCollect(enemyShip4.getX(),enemyShip4.getY());
											  } else {
												for (int i=12; i<16; i++){
												  coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
												  coin2[i].setVisible(true);
												  coin2[i].move(i);
												}
											  }
											enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
											destroyedAlienShipCount++;
											enemyShip4.dieSelf();
									}else{
									  enemyShip4.setAlpha(0.3f);
									  enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
							
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
										  enemyShip4.setAlpha(1.0f);
										 }
									  });
									}
									}
									if (fireMissileTriple.collidesWith(enemyShip4) && !dead && fireMissileTriple.getActive2())
									{
										createMissileExp(fireMissileTriple, true,1);
										fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
										
										if(!enemyShip4.decreaseHealthTriple()){
											  int randomNumber = 1 + r.nextInt(100);
											  if (randomNumber%4 ==0){
												shootPUCollect(enemyShip4.getX(),enemyShip4.getY());
											  } else {
												for (int i=12; i<16; i++){
												  coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
												  coin2[i].setVisible(true);
												  coin2[i].move(i);
												}
											  }
											enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
											destroyedAlienShipCount++;
											enemyShip4.dieSelf();
									}else{
									  enemyShip4.setAlpha(0.3f);
									  enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
								
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
										  enemyShip4.setAlpha(1.0f);
										 }
									  });
									}
									}
									if (fireMissileTriple2.collidesWith(enemyShip4) && !dead && fireMissileTriple2.getActive2())
									{
										// The last argument tells createMissileExp which of the
										// three triple missiles hit: 1, 2 or 3.
										createMissileExp(fireMissileTriple2, true,2);
										fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
										
										if(!enemyShip4.decreaseHealthTriple()){
											  int randomNumber = 1 + r.nextInt(100);
											  if (randomNumber%4 ==0){
												shootPUCollect(enemyShip4.getX(),enemyShip4.getY());
											  } else {
												for (int i=12; i<16; i++){
												  coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
												  coin2[i].setVisible(true);
												  coin2[i].move(i);
												}
											  }
											enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
											destroyedAlienShipCount++;
											enemyShip4.dieSelf();
									}else{
									  enemyShip4.setAlpha(0.3f);
									  enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
							
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
										  enemyShip4.setAlpha(1.0f);
										 }
									  });
									 }
								}
									if (fireMissileTriple3.collidesWith(enemyShip4) && !dead && fireMissileTriple3.getActive2())
									{
										createMissileExp(fireMissileTriple3, true,3);
										fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
										
										if(!enemyShip4.decreaseHealthTriple()){
											  int randomNumber = 1 + r.nextInt(100);
											  if (randomNumber%4 ==0){
												shootPUCollect(enemyShip4.getX(),enemyShip4.getY());
											  } else {
												for (int i=12; i<16; i++){
												  coin2[i].setPosition(enemyShip4.getX(), enemyShip4.getY());
												  coin2[i].setVisible(true);
												  coin2[i].move(i);
												}
											  }
											enemyExplosion4.exploit(enemyShip4.getX(), enemyShip4.getY());
											destroyedAlienShipCount++;
											enemyShip4.dieSelf();
									}else{
									
									  enemyShip4.setAlpha(0.3f);
									  enemyShip4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f){
								
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
										  enemyShip4.setAlpha(1.0f);
										 }
									  });
									 }
								}

						// -175 is the parking x used at creation and on a big-destroy hit. Any
						// ship at or left of -174 stops updating, which also ends its collision
						// checks.
						if (enemyShip4.getX() <= -174)
							enemyShip4.setIgnoreUpdate(true);

						// The ship fires only while it crosses the band from x 700 to 720, and
						// only if its bullet can move. This gives at most one shot per pass.
						if (enemyShip4.getX() <= 720 && enemyShip4.getX() >= 700 && enemyBullet4.canMove())
						{
							enemyBullet4.move(enemyShip4.getX(), enemyShip4.getY());
						}
					}
				});
				// The queued checks have not run yet when the base update moves and animates the
				// ship.
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShip4.animate(100);// set milliseconds per frame
		// With 5 health, the ship takes several hits before the kill branch runs.
		enemyShip4.setHealth(5);
		

		// The region is deep-copied so this explosion animates separately from others built from
		// the same region.
		enemyExplosion4 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);

		enemyBullet4 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
		{
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{

					@Override
					public void run()
					{
						// A bullet hit costs a heart instead of killing outright. The bullet is
						// cleared and parked first so it cannot hit again on the next frame.
						if (player.getCollisionBody().collidesWith(enemyBullet4) && !dead && !isSpeed)
						{
							enemyBullet4.clearEntityModifiers();
							enemyBullet4.setPosition(-175, 100);
							// decreaseHealth returns false when no hearts remain.
							if (!player.decreaseHealth(hearth))
							{
								die();
							}
							
						}
						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullet4))
						{
							enemyBullet4.setVisible(false);
							enemyBullet4.clearEntityModifiers();
							enemyBullet4.setPosition(-175,enemyBullet4.getY());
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
		// With culling enabled, these sprites are not drawn while they are off-screen, for example
		// when parked at x -175.
		enemyBullet4.setCullingEnabled(true);
		enemyShip4.setCullingEnabled(true);
		enemyExplosion4.setCullingEnabled(true);
		attachChild(enemyBullet4);
		attachChild(enemyShip4);
		attachChild(enemyExplosion4);
	}// end create enemyShip4

    /**
     * Builds one reusable enemy ship, its explosion and its bullet, wires their per-frame
     * collision handling, and attaches all three to the scene. Every handler refers to the fields
     * enemyShipClone and enemyBulletClone rather than to its own instance, so reassigning those
     * fields redirects the checks.
     */
    private void createEnemyShipClone() {
        enemyShipClone = new EnemyShip(-175, 200, resourcesManager.gEnemyShipRegion.deepCopy(), 6, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // Collision work is queued with runOnUpdateThread instead of running inline, so it
                // executes after the current update pass rather than while the scene is updating
                // its children.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship kills the player outright instead of costing health;
                        // an invulnerable speed state or an already dead player skips this.
                        if (player.getCollisionBody().collidesWith(enemyShipClone.getBody())) {
                            if (!dead && !isSpeed) {
                                die();
                            }
                        }
                        // powerUpBigDestroy is null whenever that power-up is not active; while it
                        // is, it parks the ship at the off-screen spawn x without counting a kill
                        // or dropping rewards.
                        if (powerUpBigDestroy != null) {
                            if (powerUpBigDestroy.collidesWith(enemyShipClone.getBody())) {
                                enemyShipClone.setVisible(false);
                                enemyShipClone.clearEntityModifiers();
                                enemyShipClone.setPosition(-175, enemyShipClone.getY());
                            }
                        }
                        // Every bullet in the queue is tested each frame, including ones already
                        // parked; parked bullets sit at x 900, away from where ships fly.
                        Iterator<Sprite> bulletIterator = bulletList.iterator();
                        while (bulletIterator.hasNext()) {
                            pBulletSprite = bulletIterator.next();
                            if (pBulletSprite.collidesWith(enemyShipClone.getBody())) {
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // A spent bullet is hidden, frozen and moved off-screen rather
                                // than removed, so the queue keeps the same sprites for reuse.
                                pBulletSprite.setPosition(900, 100);
                                // A true result means the ship survived the hit; it flashes by
                                // dropping to alpha 0.3, running an AlphaModifier over 0.5 s, and
                                // being forced back to alpha 1 when that finishes.
                                if (enemyShipClone.decreaseHealth()) {
                                    enemyShipClone.setAlpha(0.3f);
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1);
                                        }
                                    });
                                } else {
                                    // The value is 1..100, and 25 of those are multiples of 4, so
                                    // a kill drops a power-up 25% of the time and four coins
                                    // otherwise.
                                    int randomNumber = r.nextInt(100) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    } else {
                                        // Exactly four coins are used, so coin2 must hold at least
                                        // four entries; each gets its index as the direction
                                        // passed to move.
                                        for (int i = 0; i < 4; i++) {
                                            coin2[i].setPosition(enemyShipClone.getX(), enemyShipClone.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    // The explosion reads the ship's position before dieSelf runs,
                                    // so it appears where the ship was destroyed.
                                    enemyExplosionClone.exploit(enemyShipClone.getX(), enemyShipClone.getY());
                                    destroyedAlienShipCount++;
                                    enemyShipClone.dieSelf();
                                }
                            }
                        }
                        // The single missile and each of the three triple missiles repeat the same
                        // damage and kill sequence; they differ only in the index passed to
                        // createMissileExp, which is 1 for the first two and 2 and 3 for the
                        // others.
                        if (fireMissile.collidesWith(enemyShipClone)) {
                            // getActive2 prevents a missile that was already spent in this frame
                            // from hitting again.
                            if (!dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, true, 1);
                                // dieSelf receives the point half a player height above the
                                // player's y, which is where the missile is reset to.
                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                // Missiles use decreaseHealthTriple instead of the bullet's
                                // decreaseHealth, so they can deal a different amount of damage.
                                if (enemyShipClone.decreaseHealthTriple()) {
                                    enemyShipClone.setAlpha(0.3f);
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1);
                                        }
                                    });
                                } else {
                                    int randomNumber = r.nextInt(100) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    } else {
                                        for (int i = 0; i < 4; i++) {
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
                        }
                        if (fireMissileTriple.collidesWith(enemyShipClone)) {
                            if (!dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, true, 1);
                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                if (enemyShipClone.decreaseHealthTriple()) {
                                    enemyShipClone.setAlpha(0.3f);
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1);
                                        }
                                    });
                                } else {
                                    int randomNumber = r.nextInt(100) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    } else {
                                        for (int i = 0; i < 4; i++) {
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
                        }
                        if (fireMissileTriple2.collidesWith(enemyShipClone)) {
                            if (!dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, true, 2);
                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                if (enemyShipClone.decreaseHealthTriple()) {
                                    enemyShipClone.setAlpha(0.3f);
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1);
                                        }
                                    });
                                } else {
                                    int randomNumber = r.nextInt(100) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    } else {
                                        for (int i = 0; i < 4; i++) {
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
                        }
                        if (fireMissileTriple3.collidesWith(enemyShipClone)) {
                            if (!dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, true, 3);
                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                if (enemyShipClone.decreaseHealthTriple()) {
                                    enemyShipClone.setAlpha(0.3f);
                                    enemyShipClone.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipClone.setAlpha(1);
                                        }
                                    });
                                } else {
                                    int randomNumber = r.nextInt(100) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShipClone.getX(), enemyShipClone.getY());
                                    } else {
                                        for (int i = 0; i < 4; i++) {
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
                        }
                        // -175 is the parking x used when the ship is created or destroyed; once
                        // it reaches -174 or less, updates stop so the parked ship does no further
                        // work.
                        if (enemyShipClone.getX() <= -174) {
                            enemyShipClone.setIgnoreUpdate(true);
                        }
                        // The ship fires only while its x is between 680 and 720, and only when
                        // the single shared bullet is free to move, so at most one enemy bullet is
                        // in flight.
                        if (enemyShipClone.getX() <= 700+20 && enemyShipClone.getX() >= 700-20) {
                            if (enemyBulletClone.canMove()) {
                                enemyBulletClone.move(enemyShipClone.getX(), enemyShipClone.getY());
                            }
                        }
                    }
                });
                // The parent update still runs every frame after the checks are queued, so
                // animation and movement modifiers continue.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        enemyShipClone.animate(100L);
        // With health 2, a ship survives its first hit and flashes, and the second hit kills it,
        // when each hit removes one point.
        enemyShipClone.setHealth(2);
        enemyExplosionClone = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region.deepCopy(), 2, vbom);
        enemyBulletClone = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike touching the ship, a bullet hit only removes health; the player
                        // dies only when decreaseHealth returns false, and the heart display is
                        // passed in so it can be updated.
                        if (player.getCollisionBody().collidesWith(enemyBulletClone)) {
                            if (!dead && !isSpeed) {
                                enemyBulletClone.clearEntityModifiers();
                                // The bullet is parked at the same off-screen x as the ship, which
                                // triggers the freeze check below.
                                enemyBulletClone.setPosition(-175, 100);
                                if (!player.decreaseHealth(hearth)) {
                                    die();
                                }
                            }
                        }
                        if (powerUpBigDestroy != null) {
                            if (powerUpBigDestroy.collidesWith(enemyBulletClone)) {
                                enemyBulletClone.setVisible(false);
                                enemyBulletClone.clearEntityModifiers();
                                enemyBulletClone.setPosition(-175, enemyBulletClone.getY());
                            }
                        }
                        if (enemyBulletClone.getX() <= -174) {
                            enemyBulletClone.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing while these entities are off-screen, which is where they spend
        // most of their time parked.
        enemyBulletClone.setCullingEnabled(true);
        enemyShipClone.setCullingEnabled(true);
        enemyExplosionClone.setCullingEnabled(true);
        // Children are drawn in the order they are attached, so the explosion draws above the ship
        // and the ship above its bullet.
        attachChild(enemyBulletClone);
        attachChild(enemyShipClone);
        attachChild(enemyExplosionClone);
    }

	/**
	 * Builds the UFO enemy ship, its bullet and its explosion, wires up their
	 * collision and update logic, and attaches them to the scene.
	 */
	private void createEnemyShipUFO()
	{
		this.enemyShipUFO = new EnemyShip( -175, 200, resourcesManager.gEnemyShipUFORegion, 5,vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// The collision and kill handling is queued with runOnUpdateThread rather than run
				// inline in this managed update.
				engine.runOnUpdateThread(new Runnable() {
					public void run() {
						// Touching the ship kills the player outright, but not while isSpeed is
						// set and not once the player is already dead.
						if (player.getCollisionBody().collidesWith(enemyShipUFO.getBody()) && !dead) {
							if (!isSpeed)
								die();

						}

						// powerUpBigDestroy stays null until that power-up exists. It removes the
						// ship without counting a kill or dropping anything.
						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShipUFO.getBody())){
							enemyShipUFO.setVisible(false);
							enemyShipUFO.clearEntityModifiers();
							enemyShipUFO.setPosition(-175,enemyShipUFO.getY());
						}

						Iterator<Sprite> bulletIterator = bulletList.iterator();
						while (bulletIterator.hasNext()) {
							pBulletSprite = bulletIterator.next();
							if (pBulletSprite.collidesWith(enemyShipUFO.getBody())) {
								createBulletExp(pBulletSprite,true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// The bullet is hidden, frozen and moved away, so it cannot
								// register another hit on a later update.
								pBulletSprite.setPosition(900, 100);
								// A true result means the ship survived the hit, and it only gets
								// a brief alpha flash. A false result runs the kill path: drop,
								// explosion, counter increment and dieSelf.
								if(enemyShipUFO.decreaseHealth())
								{
									enemyShipUFO.setAlpha(0.3f);
									// Whatever alpha the modifier ends at, the finish callback
									// sets the ship back to fully opaque.
									enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											enemyShipUFO.setAlpha(1.0f);
										}
									});
								}
								else {
									// r.nextInt(100) + 1 gives 1..100, and 25 of those values are
									// multiples of 4. So a kill drops a power-up about 25% of the
									// time and four coins otherwise.
									int randomNumber = r.nextInt(100) + 1;
									if (randomNumber % 4 == 0) {
										shootPUCollect(enemyShipUFO.getX(), enemyShipUFO.getY());
									} else {
										// Coins 16 to 19 are the ones this ship uses for its
										// drops, so coin2 must hold at least 20 entries. Each coin
										// gets its own index through move(i).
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
						}


						// Only a missile that is active per getActive2() can hit. After a hit,
						// dieSelf returns it to just above the player's centre.
						if (fireMissile.collidesWith(enemyShipUFO)  && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile,true,1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							// Missile hits use decreaseHealthTriple instead of decreaseHealth,
							// which is what the bullet hits above use.
							if(enemyShipUFO.decreaseHealthTriple())
							{
								enemyShipUFO.setAlpha(0.3f);
								enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShipUFO.setAlpha(1.0f);
									}
								});
							}
							else {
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


						if (fireMissileTriple.collidesWith(enemyShipUFO)  && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple,true,1);
							fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if(enemyShipUFO.decreaseHealthTriple())
							{
								enemyShipUFO.setAlpha(0.3f);
								enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShipUFO.setAlpha(1.0f);
									}
								});
							}
							else {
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

						if (fireMissileTriple2.collidesWith(enemyShipUFO)  && !dead && fireMissileTriple2.getActive2()) {
							// The last argument to createMissileExp is 1 for the single missile
							// and for the first triple missile, then 2 and 3 for the second and
							// third.
							createMissileExp(fireMissileTriple2,true,2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if(enemyShipUFO.decreaseHealthTriple())
							{
								enemyShipUFO.setAlpha(0.3f);
								enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShipUFO.setAlpha(1.0f);
									}
								});
							}
							else {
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

						if (fireMissileTriple3.collidesWith(enemyShipUFO)  && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3,true,3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if(enemyShipUFO.decreaseHealthTriple())
							{
								enemyShipUFO.setAlpha(0.3f);
								enemyShipUFO.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
								{
									@Override
									protected void onModifierFinished(IEntity pItem)
									{
										enemyShipUFO.setAlpha(1.0f);
									}
								});
							}
							else {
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

						// The ship is parked at x -175, and -174 is its threshold. Once it is back
						// there, its updates stop until something re-enables them.
						if (enemyShipUFO.getX() <= -174) {
							enemyShipUFO.setIgnoreUpdate(true);
						}


						// The ship fires only while its x is within 700..720. canMove() keeps the
						// bullet from being restarted while it is already in flight.
						if (enemyShipUFO.getX() <= 720 && enemyShipUFO.getX() >= 700) {
							if(enemyBulletUFO.canMove()) {
								enemyBulletUFO.move(enemyShipUFO.getX(), enemyShipUFO.getY());
							}
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		this.enemyShipUFO.animate(100);
		// Health starts at 1.
		this.enemyShipUFO.setHealth(1);
		// The bullet and the explosion each get a deepCopy of their texture region, so their
		// animation frames are not shared with other sprites that use the same region.
		this.enemyExplosionUFO = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(),1,vbom);
		this.enemyBulletUFO = new EnemyShipBullet( -175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(),1,vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable() {
					public void run() {
						if (player.getCollisionBody().collidesWith(enemyBulletUFO) && !dead) {
							if (!isSpeed) {
								enemyBulletUFO.clearEntityModifiers();
								// The bullet is pulled back to -175 so it cannot hit again on the
								// next update. A false result from decreaseHealth means no hearts
								// are left, and the player dies.
								enemyBulletUFO.setPosition(-175, 100);
								if(!player.decreaseHealth(hearth))
									die();
							}
						}

						if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBulletUFO)){
							enemyBulletUFO.setVisible(false);
							enemyBulletUFO.clearEntityModifiers();
							enemyBulletUFO.setPosition(-175,enemyBulletUFO.getY());
						}


						// The bullet stops updating once it returns to the parking x of -175.
						if (enemyBulletUFO.getX() <= -174)
							enemyBulletUFO.setIgnoreUpdate(true);
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyBulletUFO.setCullingEnabled(true);
		enemyShipUFO.setCullingEnabled(true);
		enemyExplosionUFO.setCullingEnabled(true);
		// The bullet is attached first, so it is drawn beneath the ship, and the explosion is
		// drawn on top.
		attachChild(enemyBulletUFO);
		attachChild(enemyShipUFO);
		attachChild(enemyExplosionUFO);
	}

	/**
	 * Builds the second UFO enemy ship, its bullet and its explosion, and
	 * handles their per-frame collisions with the player, shots and missiles.
	 */
	private void createEnemyShipUFO2()
	{
		//establish ship ------------------------------------------------------------------------------------------------------------------------------
		enemyShipUFO2 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {


			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// The checks below are queued with runOnUpdateThread rather than run inline, so
				// they run outside this ship's own update step. One runnable is queued for every
				// frame this ship is updated.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {


						// Touching the ship kills the player outright unless the player is already
						// dead or isSpeed is set.
						if (player.getCollisionBody().collidesWith(enemyShipUFO2.getBody()))
						{
							if(!dead)
							{
								if(!isSpeed)
								{
									die();
								}

							}

						}

						// powerUpBigDestroy may be null, so it is checked before use. A hit from
						// it hides the ship and sends it back to x = -175 without counting a kill
						// or giving drops.
						if(powerUpBigDestroy!=null)
						{
							if(powerUpBigDestroy.collidesWith(enemyShipUFO2.getBody()))
							{
								enemyShipUFO2.setVisible(false);
								enemyShipUFO2.clearEntityModifiers();
								enemyShipUFO2.setPosition(-175,enemyShipUFO2.getY());
							}
						}



						Iterator<Sprite> iter = bulletList.iterator();


						while (iter.hasNext())
						{
							pBulletSprite = iter.next();
							if(pBulletSprite.collidesWith(enemyShipUFO2.getBody()))
							{
								createBulletExp(pBulletSprite,true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// Spent bullets stay in bulletList. They are hidden, frozen and
								// parked at 900,100 so that later frames can no longer hit this
								// ship with them.
								pBulletSprite.setPosition(900,100);

								// A true result means the ship survived the hit and only flashes.
								// A false result runs the drop, explosion and kill sequence.
								if(enemyShipUFO2.decreaseHealth())
								{
									enemyShipUFO2.setAlpha(0.3f);
									// The alpha is first dropped to 0.3. The modifier then runs
									// from 9.99 to 1 over half a second, and alpha is reset to 1
									// when it finishes.
									enemyShipUFO2.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {

										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO2.setAlpha(1f);
										}
									});

								}
								else
								{

									//give power ups
									int randomNumber = r.nextInt((100 - 1) + 1) + 1;
									// nextInt(100) + 1 gives a value from 1 to 100, and 25 of
									// those values are multiples of 4. So a destroyed ship drops a
									// power-up 25% of the time and coins the other 75%.
									if (randomNumber % 4 == 0)
									{
										shootPUCollect(enemyShipUFO2.getX(), enemyShipUFO2.getY());
									}
									else
									{
										// Coins 20 to 23 are the ones this ship uses, so coin2
										// must hold at least 24 entries. Each coin is passed its
										// own index, which move uses.
										for (int i = 20; i < 24; i++)
										{
											coin2[i].setPosition(enemyShipUFO2.getX(), enemyShipUFO2.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}


									}

									// The ship's position is read for the drops and the explosion
									// before dieSelf is called, so they appear where the ship was
									// destroyed.
									enemyExplosionUFO2.exploit(enemyShipUFO2.getX(), enemyShipUFO2.getY());

									// This counter goes up only when a hit leaves the ship at zero
									// health.
									destroyedAlienShipCount++;

									enemyShipUFO2.dieSelf();
								}
							}
						}


						// Missile hits count only while the player is alive and the missile
						// reports getActive2(). Plain bullets above skip both checks.
						if(fireMissile.collidesWith(enemyShipUFO2))
						{
							if(!dead)
							{
								if(fireMissile.getActive2())
								{
									//explode ship
									createMissileExp(fireMissile, true, 1);

									// After a hit, the missile is sent back to the player, half
									// the player's height above the player's y.
									fireMissile.dieSelf(player.getX(),player.getY()-player.getHeight()/2f);

									// Missiles use decreaseHealthTriple instead of decreaseHealth,
									// so a missile may take a different amount of health than a
									// bullet.
									if(enemyShipUFO2.decreaseHealthTriple())
									{
										enemyShipUFO2.setAlpha(0.3f);
										enemyShipUFO2.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {

											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO2.setAlpha(1f);
											}
										});

									}
									else
									{

										//give power ups
										int randomNumber = r.nextInt((100 - 1) + 1) + 1;
										if (randomNumber % 4 == 0)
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
						}

						if(fireMissileTriple.collidesWith(enemyShipUFO2))
						{
							if(!dead)
							{
								if(fireMissileTriple.getActive2())
								{
									//explode ship
									createMissileExp(fireMissileTriple, true, 1);

									fireMissileTriple.dieSelf(player.getX(),player.getY()-player.getHeight()/2f);

									if(enemyShipUFO2.decreaseHealthTriple())
									{
										enemyShipUFO2.setAlpha(0.3f);
										enemyShipUFO2.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {

											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO2.setAlpha(1f);
											}
										});

									}
									else
									{

										//give power ups
										int randomNumber = r.nextInt((100 - 1) + 1) + 1;
										if (randomNumber % 4 == 0)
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
						}

						if(fireMissileTriple2.collidesWith(enemyShipUFO2))
						{
							if(!dead)
							{

								if(fireMissileTriple2.getActive2())
								{
									//explode ship
									createMissileExp(fireMissileTriple2, true, 2);
									// Each missile passes its own index, 1 to 3, to
									// createMissileExp. The first two missile blocks both pass 1.
									fireMissileTriple2.dieSelf(player.getX(),player.getY()-player.getHeight()/2f);

									if(enemyShipUFO2.decreaseHealthTriple())
									{
										enemyShipUFO2.setAlpha(0.3f);
										enemyShipUFO2.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {

											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO2.setAlpha(1f);
											}
										});

									}
									else
									{

										//give power ups
										int randomNumber = r.nextInt((100 - 1) + 1) + 1;
										if (randomNumber % 4 == 0)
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
						}


						if(fireMissileTriple3.collidesWith(enemyShipUFO2))
						{
							if(!dead)
							{

								if(fireMissileTriple3.getActive2())
								{
									//explode ship
									createMissileExp(fireMissileTriple3, true, 3);
									fireMissileTriple3.dieSelf(player.getX(),player.getY()-player.getHeight()/2f);

									if(enemyShipUFO2.decreaseHealthTriple())
									{
										enemyShipUFO2.setAlpha(0.3f);
										enemyShipUFO2.registerEntityModifier(new AlphaModifier(.5f, 9.99f, 1f) {

											@Override
											protected void onModifierFinished(IEntity pItem) {
												enemyShipUFO2.setAlpha(1f);
											}
										});

									}
									else
									{

										//give power ups
										int randomNumber = r.nextInt((100 - 1) + 1) + 1;
										if (randomNumber % 4 == 0)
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
						}





						// The ship spawns at x = -175, so x <= -174 means it is back at its start
						// line, and its updates stop there.
						if(enemyShipUFO2.getX()<=-174)
						{
							enemyShipUFO2.setIgnoreUpdate(true);
						}


						// A bullet can only be fired while the ship's x is between 700 and 720,
						// and only if the bullet reports canMove().
						if(enemyShipUFO2.getX()<=720&&enemyShipUFO2.getX()>=700)
						{
							if(enemyBulletUFO2.canMove())
							{
								enemyBulletUFO2.move(enemyShipUFO2.getX(), enemyShipUFO2.getY());
							}
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO2.animate(100);
		// With health 1, the first bullet that lands makes decreaseHealth return false and
		// destroys the ship.
		enemyShipUFO2.setHealth(1);

		///---------enemy explosion for UFO------------------------------------------------------------------------------------

		enemyExplosionUFO2 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);

		//Alien bullet------------------------------------------------------------------------------------------------------

		enemyBulletUFO2 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {


						// When the bullet hits, it is reset to x = -175 before the player loses
						// health. This way one bullet cannot land on several frames in a row.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO2))
						{
							if(!dead)
							{
								if(!isSpeed)
								{
									enemyBulletUFO2.clearEntityModifiers();
									enemyBulletUFO2.setPosition(-175, 100);
									// A false result means the player has no health left.
									if (!player.decreaseHealth(hearth))
									{
										die();
									}
								}
							}
						}

						if(powerUpBigDestroy!=null)
						{
							if(powerUpBigDestroy.collidesWith(enemyBulletUFO2))
							{
								enemyBulletUFO2.setVisible(false);
								enemyBulletUFO2.clearEntityModifiers();
								enemyBulletUFO2.setPosition(-175, enemyBulletUFO2.getY());

							}
						}



						// Like the ship, the bullet stops updating once it is back at its x = -175
						// start line.
						if(enemyBulletUFO2.getX()<=-174)
						{
							enemyBulletUFO2.setIgnoreUpdate(true);
						}

					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};



		// With culling on, these sprites are skipped in drawing when they are off camera, such as
		// while parked at -175 or 900.
		enemyBulletUFO2.setCullingEnabled(true);
		enemyShipUFO2.setCullingEnabled(true);
		enemyExplosionUFO2.setCullingEnabled(true);


		// The children are attached in this order, so the bullet is drawn under the ship and the
		// explosion on top.
		attachChild(enemyBulletUFO2);
		attachChild(enemyShipUFO2);
		attachChild(enemyExplosionUFO2);

	}

	// ---------------------------------------------
	// CREATE UFO TYPE 3
	// ---------------------------------------------

	private void createEnemyShipUFO3() {
		// The ship starts parked off-screen at -175, the same x it is reset to.
		enemyShipUFO3 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Collision checks are queued onto the engine's update thread every frame, so they
				// run after this call returns rather than inline.
				engine.runOnUpdateThread(new Runnable() {

					public void run() {

						// Touching the ship body kills the player outright, while a ship bullet
						// only costs health. Both are skipped while dead or while isSpeed is set.
						if ((player.getCollisionBody().collidesWith(enemyShipUFO3.getBody())) && !dead && !isSpeed) {
							die();
						}
						// The big-destroy power-up only hides the ship and parks it at -175. It
						// gives no explosion, no drop and no count toward destroyedAlienShipCount.
						if ((powerUpBigDestroy != null) && (powerUpBigDestroy.collidesWith(enemyShipUFO3.getBody()))) {
							enemyShipUFO3.setVisible(false);
							enemyShipUFO3.clearEntityModifiers();
							enemyShipUFO3.setPosition(-175, enemyShipUFO3.getY());

						}
						// Bullets that hit are not removed from the queue. They are hidden, frozen
						// and parked at 900,100, so the queue keeps its size and the sprites can
						// be reused.
						for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();) {
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShipUFO3.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								pBulletSprite.setPosition(900, 100);
								// A true result means the ship survived the hit. It flashes at
								// alpha 0.3 and then fades back. A false result means it was
								// destroyed.
								if (enemyShipUFO3.decreaseHealth()) {
									enemyShipUFO3.setAlpha(0.3f);
									enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
										protected void onModifierFinished(IEntity pItem) {
											// Restore full opacity once the hit fade ends.
											enemyShipUFO3.setAlpha(1f);
										}
									});
								} else {

									// one kill in four drops a power-up, the others drop coins
									int randomNumber = r.nextInt(100) + 1;
									if ((randomNumber % 4) == 0) {
										shootPUCollect(enemyShipUFO3.getX(), enemyShipUFO3.getY());
									} else {
										// Coins 24 to 27 are the four coins reserved for this
										// ship. The array index is passed to move().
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
						}
						// Only an active missile counts, and it is sent back above the player's
						// centre after a hit. Missiles take health through decreaseHealthTriple,
						// not decreaseHealth.
						if (fireMissile.collidesWith(enemyShipUFO3) && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShipUFO3.decreaseHealthTriple()) {
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO3.setAlpha(1f);
									}
								});
							} else {

								// nextInt(100) + 1 gives 1..100, and 25 of those values are
								// multiples of 4, so a power-up drops with a chance of 25 in 100.
								int randomNumber = r.nextInt(100) + 1;
								if ((randomNumber % 4) == 0) {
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
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO3.setAlpha(1f);
									}
								});
							} else {

								int randomNumber = r.nextInt(100) + 1;
								if ((randomNumber % 4) == 0) {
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
							// The last argument is the missile's slot: 1 for the main missile and
							// for the first triple, then 2 and 3 for the others.
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
							if (enemyShipUFO3.decreaseHealthTriple()) {
								enemyShipUFO3.setAlpha(0.3f);
								enemyShipUFO3.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO3.setAlpha(1f);
									}
								});
							} else {

								int randomNumber = r.nextInt(100) + 1;
								if ((randomNumber % 4) == 0) {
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
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO3.setAlpha(1f);
									}
								});
							} else {

								int randomNumber = r.nextInt(100) + 1;
								if ((randomNumber % 4) == 0) {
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

						// -175 is the parked position. Anything at or left of -174 stops updating
						// until it is reactivated, which leaves 1 pixel of slack for float
						// positions.
						if (enemyShipUFO3.getX() <= -174) {
							enemyShipUFO3.setIgnoreUpdate(true);
						}
						// The ship fires once while crossing x 700..720, and only if its bullet is
						// free to move.
						if (enemyShipUFO3.getX() <= 720 && enemyShipUFO3.getX() >= 700 && enemyBulletUFO3.canMove()) {
							enemyBulletUFO3.move(enemyShipUFO3.getX(), enemyShipUFO3.getY());
						}
					}
				});

				// The base update still runs every frame, so the animation and any modifiers keep
				// going.
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO3.animate(100);
		// The ship starts with a health of 1.
		enemyShipUFO3.setHealth(1);

		enemyExplosionUFO3 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1,
				vbom);
		// The bullet also starts parked at x -175.
		enemyBulletUFO3 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				engine.runOnUpdateThread(new Runnable() {

					public void run() {

						// On a hit the bullet is parked again before the player loses health, so
						// the same bullet cannot hit twice.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO3) && !dead && !isSpeed) {
							enemyBulletUFO3.clearEntityModifiers();
							enemyBulletUFO3.setPosition(-175, 100);
							if (!player.decreaseHealth(hearth)) {
								die();
							}
						}
						if ((powerUpBigDestroy != null) && (powerUpBigDestroy.collidesWith(enemyBulletUFO3))) {
							enemyBulletUFO3.setVisible(false);
							enemyBulletUFO3.clearEntityModifiers();
							enemyBulletUFO3.setPosition(-175, enemyBulletUFO3.getY());
						}

						// Once parked, the bullet stops updating.
						if (enemyBulletUFO3.getX() <= -174) {
							enemyBulletUFO3.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		// Culling skips drawing these entities while they are off-screen.
		enemyBulletUFO3.setCullingEnabled(true);
		enemyShipUFO3.setCullingEnabled(true);
		enemyExplosionUFO3.setCullingEnabled(true);

		// Attach order sets draw order: the bullet is drawn under the ship, and the explosion is
		// drawn on top.
		attachChild(enemyBulletUFO3);
		attachChild(enemyShipUFO3);
		attachChild(enemyExplosionUFO3);

	}

	// ---------------------------------------------
	//ENEMIES
	// ---------------------------------------------
	
	//UFO 4
		
	private void createEnemyShipUFO4() {
		enemyShipUFO4 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// The ship's per-frame checks are queued with runOnUpdateThread rather
						// than run inline, so scene state changes happen before the next update
						// pass. Touching the ship is fatal only while the player is alive and not
						// in speed mode.
						if (player.getCollisionBody().collidesWith(enemyShipUFO4.getBody()) && !dead && !isSpeed) {
							die();
						}
						if (powerUpBigDestroy != null) {
							if (powerUpBigDestroy.collidesWith(enemyShipUFO4.getBody())) {
								enemyShipUFO4.setVisible(false);
								enemyShipUFO4.clearEntityModifiers();
								enemyShipUFO4.setPosition(-175, enemyShipUFO4.getY());
							}
						}
						Iterator<Sprite> it = bulletList.iterator();
						while (it.hasNext()) {
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShipUFO4.getBody())) {
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								// The spent bullet is hidden, frozen and moved away from the ship.
								// It stays in bulletList, so it cannot hit again on a later frame
								// while it sits out of play.
								pBulletSprite.setPosition(900, 100);
								// A true result means the ship survived the hit. It is dimmed to
								// 0.3 alpha, then restored to full alpha when the half-second
								// modifier finishes.
								if (enemyShipUFO4.decreaseHealth()) {
									enemyShipUFO4.setAlpha(0.3f);
									enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO4.setAlpha(1f);
										};
									});
								} else {
									// This draws a value from 1 to 100. Multiples of 4 occur 25
									// times in that range, so a destroyed ship drops a collectable
									// power-up one time in four. Otherwise it drops coins.
									int randomNumber = r.nextInt((100 - 1) + 1) + 1;
									if (randomNumber%4==0) {
										shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
									} else {
										// This ship owns coin slots 28 to 31, so coin2 must hold
										// at least 32 entries. Each slot index is passed to
										// move(i), so the four coins can take different paths.
										for (int i = 28; i < 32; i++) {
											coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
											coin2[i].setVisible(true);
											coin2[i].move(i);
										}
									}
									enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
									// The kill is counted before dieSelf resets the ship. If the
									// ship dies in this branch, a missile check later in the same
									// frame can still run against it.
									destroyedAlienShipCount = destroyedAlienShipCount+1;
									enemyShipUFO4.dieSelf();
								}
							}
						}
						// Missile hits go through decreaseHealthTriple rather than decreaseHealth.
						// Each missile is checked only while it is active and the player is alive.
						// After a hit, the missile is sent back to the player's position, half the
						// player's height above its Y.
						if (fireMissile.collidesWith(enemyShipUFO4) && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha(0.3f);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1f);
									};
								});
							} else {
								int randomNumber = r.nextInt((100 - 1) + 1) + 1;
								if (randomNumber%4==0) {
									shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								} else {
									for (int i = 28; i < 32; i++) {
										coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount+1;
								enemyShipUFO4.dieSelf();
							}
						}
						if (fireMissileTriple.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha(0.3f);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1f);
									};
								});
							} else {
								int randomNumber = r.nextInt((100 - 1) + 1) + 1;
								if (randomNumber%4==0) {
									shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								} else {
									for (int i = 28; i < 32; i++) {
										coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount+1;
								enemyShipUFO4.dieSelf();
							}
						}
						if (fireMissileTriple2.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple2.getActive2()) {
							// The last argument to createMissileExp is 1 for the single missile
							// and for the first triple missile, then 2 and 3 for the other two
							// triple missiles.
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha(0.3f);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1f);
									};
								});
							} else {
								int randomNumber = r.nextInt((100 - 1) + 1) + 1;
								if (randomNumber%4==0) {
									shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								} else {
									for (int i = 28; i < 32; i++) {
										coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount+1;
								enemyShipUFO4.dieSelf();
							}
						}
						if (fireMissileTriple3.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY()-player.getHeight()/2);
							if (enemyShipUFO4.decreaseHealthTriple()) {
								enemyShipUFO4.setAlpha(0.3f);
								enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO4.setAlpha(1f);
									};
								});
							} else {
								int randomNumber = r.nextInt((100 - 1) + 1) + 1;
								if (randomNumber%4==0) {
									shootPUCollect(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								} else {
									for (int i = 28; i < 32; i++) {
										coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
										coin2[i].setVisible(true);
										coin2[i].move(i);
									}
								}
								enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
								destroyedAlienShipCount = destroyedAlienShipCount+1;
								enemyShipUFO4.dieSelf();
							}
						}
						// At -174 or below, the ship is back at or near its parked x of -175 and
						// stops updating. This is also the edge used by the big-destroy power-up
						// and dieSelf.
						if (enemyShipUFO4.getX()<=-174) {
							enemyShipUFO4.setIgnoreUpdate(true);
						}
						// The ship fires only while x is between 700 and 720. canMove keeps the
						// single bullet from being relaunched while it is still in use.
						if (enemyShipUFO4.getX()<=720 && enemyShipUFO4.getX()>=700) {
							if (enemyBulletUFO4.canMove()) {
								enemyBulletUFO4.move(enemyShipUFO4.getX(), enemyShipUFO4.getY());
							}
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyShipUFO4.animate(100);
		// Health is set after construction. It overrides whatever the constructor argument of 5
		// configures.
		enemyShipUFO4.setHealth(1);
		enemyExplosionUFO4 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
		enemyBulletUFO4 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				/* Since we are changing the scene's status from here,
				we must schedule it to happen before next loop, so use
				this thread-safe function. */
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// A bullet hit is checked under the same alive and not-speed conditions as
						// a ship collision. The bullet is parked at x -175 before damage is
						// applied. die() runs only when decreaseHealth reports no health left.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO4) && !dead && !isSpeed) {
							enemyBulletUFO4.clearEntityModifiers();
							enemyBulletUFO4.setPosition(-175, 100);
							if (!player.decreaseHealth(hearth)) {
								die();
							}
						}
						if (powerUpBigDestroy != null) {
							if (powerUpBigDestroy.collidesWith(enemyBulletUFO4)) {
								enemyBulletUFO4.setVisible(false);
								enemyBulletUFO4.clearEntityModifiers();
								enemyBulletUFO4.setPosition(-175, enemyBulletUFO4.getY());
							}
						}
						// A parked bullet stops updating here. Its check runs only while it still
						// updates, so it needs a later move call to resume.
						if (enemyBulletUFO4.getX()<=-174) {
							enemyBulletUFO4.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		enemyBulletUFO4.setCullingEnabled(true);
		enemyShipUFO4.setCullingEnabled(true);
		enemyExplosionUFO4.setCullingEnabled(true);
		// The bullet is attached first, so the ship and then its explosion draw above it.
		attachChild(enemyBulletUFO4);
		attachChild(enemyShipUFO4);
		attachChild(enemyExplosionUFO4);
	}

	// ---------------------------------------------
	// CREATE ALIEN SHIPS
	// ---------------------------------------------

	private void createEnemyShipUFO5(){
		// The ship starts parked off-screen at x = -175, the same spot it returns to when
		// destroyed by the power-up.
		enemyShipUFO5 = new EnemyShip(-175, 200, resourcesManager.gEnemyShipUFORegion.deepCopy(), 5, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				// Collision checks and changes to the ship, bullets and missiles are posted to the
				// update thread instead of being run inside this update call.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Touching the ship body kills the player outright, unless already dead or
						// under the speed power-up.
						if (player.getCollisionBody().collidesWith(enemyShipUFO5.getBody()) && !dead && !isSpeed) {
							die();
						}
						
						// powerUpBigDestroy may be null while that power-up is not in play.
						if (powerUpBigDestroy != null){
							if (powerUpBigDestroy.collidesWith(enemyShipUFO5.getBody())){
								enemyShipUFO5.setVisible(false);
								enemyShipUFO5.clearEntityModifiers();
								enemyShipUFO5.setPosition(-175, enemyShipUFO5.getY());
							}
						}

						// Hit bullets stay in bulletList; they are hidden, frozen and parked at
						// (900, 100) so they can be reused without being removed during iteration.
						for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext();){
							pBulletSprite = it.next();
							if (pBulletSprite.collidesWith(enemyShipUFO5.getBody())){
								createBulletExp(pBulletSprite, true);
								pBulletSprite.setVisible(false);
								pBulletSprite.setIgnoreUpdate(true);
								pBulletSprite.setPosition(900, 100);

								if (enemyShipUFO5.decreaseHealth()){
									enemyShipUFO5.setAlpha(0.3f);
									
									// Start a 0.5 s fade from an alpha of 9.99 down to 1 as a hit
									// flash; the 0.3 set just above is overwritten on the first
									// tick, and the finish callback pins alpha back to 1.
									enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f){
										@Override
										protected void onModifierFinished(IEntity pItem) {
											enemyShipUFO5.setAlpha(1f);		
										}
									});
								} else {
									// Shadows the randomNumber field, so the field is never
									// touched here; 1 + nextInt(100) gives 1..100, of which 25
									// values are multiples of 4, so one kill in four shoots a
									// power-up and the rest shoot coins.
									int randomNumber = 1 + r.nextInt(100);
									// SHOOT POWERUP
									if (randomNumber % 4 == 0){
										shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
									}
									// SHOOT COINS
									else {
										// Coin slots 32 to 35 belong to this ship, and the slot
										// index is also passed to move(), so changing the range
										// changes both which coins are reused and how they move.
										for (int i = 32; i < 36; i++){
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
						}

						// Each missile is checked only while getActive2() is true, and dieSelf()
						// resets it to the player's nose, so one missile scores at most one hit
						// per flight.
						if (fireMissile.collidesWith(enemyShipUFO5) && !dead && fireMissile.getActive2()) {
							createMissileExp(fireMissile, true, 1);
							fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);

							// Missiles use decreaseHealthTriple() instead of decreaseHealth(); a
							// true result means the ship survived the hit and only flashes.
							if (enemyShipUFO5.decreaseHealthTriple()){
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f){
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO5.setAlpha(1f);		
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else {
									for (int i = 32; i < 36; i++){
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

						if (fireMissileTriple.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple.getActive2()) {
							createMissileExp(fireMissileTriple, true, 1);
							fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
							if (enemyShipUFO5.decreaseHealthTriple()){
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f){
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO5.setAlpha(1f);		
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else {
									for (int i = 32; i < 36; i++){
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

						if (fireMissileTriple2.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple2.getActive2()) {
							// The last argument to createMissileExp() is 1 for fireMissile and the
							// first triple missile, then 2 and 3 for the other two triple
							// missiles.
							createMissileExp(fireMissileTriple2, true, 2);
							fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
							if (enemyShipUFO5.decreaseHealthTriple()){
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f){
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO5.setAlpha(1f);		
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else {
									for (int i = 32; i < 36; i++){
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

						if (fireMissileTriple3.collidesWith(enemyShipUFO5) && !dead && fireMissileTriple3.getActive2()) {
							createMissileExp(fireMissileTriple3, true, 3);
							fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
							if (enemyShipUFO5.decreaseHealthTriple()){
								enemyShipUFO5.setAlpha(0.3f);
								enemyShipUFO5.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f){
									@Override
									protected void onModifierFinished(IEntity pItem) {
										enemyShipUFO5.setAlpha(1f);		
									}
								});
							} else {
								int randomNumber = 1 + r.nextInt(100);
								if (randomNumber % 4 == 0){
									shootPUCollect(enemyShipUFO5.getX(), enemyShipUFO5.getY());
								}
								else {
									for (int i = 32; i < 36; i++){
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

						// A ship at x <= -174 is back in its parked spot at -175, where it was
						// created and where the big-destroy power-up sends it, so its updates
						// stop.
						if (enemyShipUFO5.getX() <= -174) {
							enemyShipUFO5.setIgnoreUpdate(true);
						}
						
						// The ship fires only while its x is in the 700..720 band, and only when
						// the bullet reports canMove().
						if (enemyShipUFO5.getX() <= 720 && enemyShipUFO5.getX() >= 700){
							if (enemyBulletUFO5.canMove()){
								enemyBulletUFO5.move(enemyShipUFO5.getX(), enemyShipUFO5.getY());
							}
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		enemyShipUFO5.animate(100);
		// One health point; with decreaseHealth() a single bullet hit takes the kill branch.
		enemyShipUFO5.setHealth(1);
		
		enemyExplosionUFO5 = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1,
				vbom);
		
		// The bullet also starts parked at x = -175, matching the ship's parked spot.
		enemyBulletUFO5 = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom){
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// A hit is ignored while the player is dead or under the speed power-up;
						// the bullet is parked at -175 before the health check so it cannot hit
						// again on the next tick.
						if (player.getCollisionBody().collidesWith(enemyBulletUFO5) && !dead && !isSpeed) {
							enemyBulletUFO5.clearEntityModifiers();
							enemyBulletUFO5.setPosition(-175, 100);
							// decreaseHealth() returning false means no health is left, so the
							// player dies.
							if (!player.decreaseHealth(hearth)){
								die();
							}
						}
						
						if (powerUpBigDestroy != null){
							if (powerUpBigDestroy.collidesWith(enemyBulletUFO5)){
								enemyBulletUFO5.setVisible(false);
								enemyBulletUFO5.clearEntityModifiers();
								enemyBulletUFO5.setPosition(-175, enemyBulletUFO5.getY());
							}
						}
						if (enemyBulletUFO5.getX() <= -174) {
							enemyBulletUFO5.setIgnoreUpdate(true);
						}				
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		// ---------------------------------------------
		// CULLING
		// ---------------------------------------------

		enemyBulletUFO5.setCullingEnabled(true);
		enemyShipUFO5.setCullingEnabled(true);
		enemyExplosionUFO5.setCullingEnabled(true);

		// ---------------------------------------------
		// ATTACH
		// ---------------------------------------------

		attachChild(enemyBulletUFO5);
		attachChild(enemyShipUFO5);
		attachChild(enemyExplosionUFO5);

	}

    private void createEnemyShips()
    {
        int coinIter = 0;
        for (int i = 0; i < 10; i++)
        {
            // Captured as a final copy of the loop index, so each anonymous ship and bullet reads
            // its own slot in the parallel arrays when the update runs later.
            final int j = i;
            // each ship drops its own four coins, starting at this index
            final int location = coinIter;
            // Ships, bullets and explosions share index i across their arrays, and ship i owns
            // coins i*4 through i*4+3. With 10 ships coin4 must hold at least 40 entries, or the
            // coin drop for the last ship overruns the array. Each ship gets its own copy of the
            // texture region so its animation frames move independently of the other ships.
            enemyShips[i] = new EnemyShip2(-175, 200, resourcesManager.gEnemyShip5Region.deepCopy(),6, vbom)
            {
                @Override
                protected void onManagedUpdate(final float pSecondsElapsed)
                {
                    // The collision checks are deferred to the update thread, so they run after
                    // this frame's update and not inside it.
                    engine.runOnUpdateThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Touching a ship kills the player outright, unless the player is
                            // already dead or the speed power-up is active.
                            if(player.getCollisionBody().collidesWith(enemyShips[j].getBody()) && !dead && !isSpeed)
                            {
                                die();
                            }
                            // The destroy power-up sweep only parks the ship off-screen at x =
                            // -175. It does not count a kill and does not drop coins.
                            if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShips[j].getBody()))
                            {
                                enemyShips[j].setVisible(false);
                                enemyShips[j].clearEntityModifiers();
                                enemyShips[j].setPosition(-175, enemyShips[j].getY());
                            }


                            // Player bullets are pooled and never removed from bulletList. A
                            // bullet that hits is hidden, frozen and moved to (900, 100) so it
                            // cannot hit again until it is reused.
                            for(Iterator<Sprite> iterator = bulletList.iterator(); iterator.hasNext(); )
                            {
                                pBulletSprite = iterator.next();
                                if(pBulletSprite.collidesWith(enemyShips[j].getBody()))
                                {
                                    createBulletExp(pBulletSprite, true);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                    // When the ship still has health left, it flashes: alpha drops
                                    // to 0.3, then the modifier fades it and the finish handler
                                    // puts it back at full opacity. Otherwise the ship is
                                    // destroyed and the else branch runs.
                                    if(enemyShips[j].decreaseHealth())
                                    {
                                        enemyShips[j].setAlpha(0.3f);
                                        enemyShips[j].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f)
                                        {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem)
                                            {
                                                enemyShips[j].setAlpha(1);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        // This shadows the randomNumber field. The value is
                                        // uniform over 1..100, and 25 of those values are
                                        // multiples of 4, so about one kill in four drops a
                                        // power-up and the rest drop four coins.
                                        int randomNumber = r.nextInt(100) + 1;
                                        if(randomNumber % 4 == 0)
                                        {
                                            shootPUCollect(enemyShips[j].getX(), enemyShips[j].getY());
                                        }else
                                        {
                                            for(int i = location; i < location + 4; i++)
                                            {
                                                coin4[i].setPosition(enemyShips[j].getX(), enemyShips[j].getY());
                                                coin4[i].setVisible(true);
                                                // The coin receives its global index, not 0..3, so
                                                // each ship's coins get a distinct argument to move.
                                                coin4[i].move(i);
                                            }
                                        }
                                        enemyExplosions[j].exploit(enemyShips[j].getX(), enemyShips[j].getY());
                                        // A kill is counted only here and in the four missile
                                        // branches below, never by the destroy power-up sweep.
                                        destroyedAlienShipCount++;
                                        enemyShips[j].dieSelf();
                                    }
                                }
                            }

                                // The four missile checks repeat the bullet logic but use
                                // decreaseHealthTriple. A missile that hits is sent back to just
                                // above the player. Any change to the kill sequence has to be made
                                // in all five copies.
                                if(fireMissile.collidesWith(enemyShips[j]) && !dead  && fireMissile.getActive2())
                                {
                                    // The last argument is 1 for the single missile and the first
                                    // triple missile, and 2 and 3 for the other two.
                                    createMissileExp(fireMissile, true, 1);
                                    fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                    if(enemyShips[j].decreaseHealthTriple())
                                    {
                                        enemyShips[j].setAlpha(0.3f);
                                        enemyShips[j].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem)
                                            {
                                                enemyShips[j].setAlpha(1);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        int randomNumber = r.nextInt(100) + 1;
                                        if(randomNumber % 4 == 0)
                                        {
                                            shootPUCollect(enemyShips[j].getX(), enemyShips[j].getY());
                                        }else
                                        {
                                            for(int i = location; i < location + 4; i++)
                                            {
                                                coin4[i].setPosition(enemyShips[j].getX(), enemyShips[j].getY());
                                                coin4[i].setVisible(true);
                                                coin4[i].move(i);
                                            }
                                        }
                                        enemyExplosions[j].exploit(enemyShips[j].getX(), enemyShips[j].getY());
                                        destroyedAlienShipCount++;
                                        enemyShips[j].dieSelf();
                                    }
                                }

                                if(fireMissileTriple.collidesWith(enemyShips[j]) && !dead
                                        && fireMissileTriple.getActive2())
                                {
                                    createMissileExp(fireMissileTriple,true, 1);
                                    fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                    if(enemyShips[j].decreaseHealthTriple())
                                    {
                                        enemyShips[j].setAlpha(0.3f);
                                        enemyShips[j].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem)
                                            {
                                                enemyShips[j].setAlpha(1);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        int randomNumber = r.nextInt(100) + 1;
                                        if(randomNumber % 4 == 0)
                                        {
                                            shootPUCollect(enemyShips[j].getX(), enemyShips[j].getY());
                                        }else
                                        {
                                            for(int i = location; i < location + 4; i++)
                                            {
                                                coin4[i].setPosition(enemyShips[j].getX(), enemyShips[j].getY());
                                                coin4[i].setVisible(true);
                                                coin4[i].move(i);
                                            }
                                        }
                                        enemyExplosions[j].exploit(enemyShips[j].getX(), enemyShips[j].getY());
                                        destroyedAlienShipCount++;
                                        enemyShips[j].dieSelf();
                                    }
                                }

                                if(fireMissileTriple2.collidesWith(enemyShips[j]) && !dead
                                        && fireMissileTriple2.getActive2())
                                {
                                    createMissileExp(fireMissileTriple2, true, 2);
                                    fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                    if(enemyShips[j].decreaseHealthTriple())
                                    {
                                        enemyShips[j].setAlpha(0.3f);
                                        enemyShips[j].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem)
                                            {
                                                enemyShips[j].setAlpha(1);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        int randomNumber = r.nextInt(100) + 1;
                                        if(randomNumber % 4 == 0)
                                        {
                                            shootPUCollect(enemyShips[j].getX(), enemyShips[j].getY());
                                        }else
                                        {
                                            for(int i = location; i < location + 4; i++)
                                            {
                                                coin4[i].setPosition(enemyShips[j].getX(), enemyShips[j].getY());
                                                coin4[i].setVisible(true);
                                                coin4[i].move(i);
                                            }
                                        }
                                        enemyExplosions[j].exploit(enemyShips[j].getX(), enemyShips[j].getY());
                                        destroyedAlienShipCount++;
                                        enemyShips[j].dieSelf();
                                    }
                                }

                                if(fireMissileTriple3.collidesWith(enemyShips[j]) && !dead
                                        && fireMissileTriple3.getActive2())
                                {
                                    createMissileExp(fireMissileTriple3, true, 3);
                                    fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                    if(enemyShips[j].decreaseHealthTriple())
                                    {
                                        enemyShips[j].setAlpha(0.3f);
                                        enemyShips[j].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem)
                                            {
                                                enemyShips[j].setAlpha(1);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        int randomNumber = r.nextInt(100) + 1;
                                        if(randomNumber % 4 == 0)
                                        {
                                            shootPUCollect(enemyShips[j].getX(), enemyShips[j].getY());
                                        }else
                                        {
                                            for(int i = location; i < location + 4; i++)
                                            {
                                                coin4[i].setPosition(enemyShips[j].getX(), enemyShips[j].getY());
                                                coin4[i].setVisible(true);
                                                coin4[i].move(i);
                                            }
                                        }
                                        enemyExplosions[j].exploit(enemyShips[j].getX(), enemyShips[j].getY());
                                        destroyedAlienShipCount++;
                                        enemyShips[j].dieSelf();
                                    }
                                }

                                // -175 is the parking spot. Once the ship reaches it, updates are
                                // switched off until something re-enables the ship.
                                if (enemyShips[j].getX() <= -174)
                                {
                                    enemyShips[j].setIgnoreUpdate(true);
                                }

                            // The ship fires its single bullet only while it is inside the
                            // 700..720 band of x. canMove keeps a bullet that is already in flight
                            // from being restarted.
                            if (enemyShips[j].getX() <= 720 && enemyShips[j].getX() >= 700 && enemyBullets[j].canMove())
                            {
                                enemyBullets[j].move(enemyShips[j].getX(), enemyShips[j].getY());
                            }
                        }
                    });
                    super.onManagedUpdate(pSecondsElapsed);
                }
            };
            // This animates every frame at 100 ms each.
            enemyShips[j].animate(100);
            enemyShips[j].setHealth(1);

            enemyExplosions[j] = new EnemyShipExplosion(100,200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);
            enemyBullets[j] = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom)
            {
                @Override
                protected void onManagedUpdate(final float pSecondsElapsed)
                {
                    engine.runOnUpdateThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // When a bullet hits, it is moved back to the park position at once,
                            // so it damages the player only once. die is called only when
                            // decreaseHealth reports that no health is left.
                            if(player.getCollisionBody().collidesWith(enemyBullets[j]) && !dead && !isSpeed)
                            {
                                enemyBullets[j].clearEntityModifiers();
                                enemyBullets[j].setPosition(-175, 100);
                                if(!player.decreaseHealth(hearth))
                                {
                                    die();
                                }
                            }

                            if(powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullets[j]))
                            {
                                enemyBullets[j].setVisible(false);
                                enemyBullets[j].clearEntityModifiers();
                                enemyBullets[j].setPosition(-175, enemyBullets[j].getY());
                            }

                            // This mirrors the ship: a bullet at the -175 park spot stops
                            // updating.
                            if (enemyBullets[j].getX() <= -174)
                            {
                                enemyBullets[j].setIgnoreUpdate(true);
                            }
                        }
                    });
                    super.onManagedUpdate(pSecondsElapsed);
                }
            };
            // Culling skips drawing these sprites while they are off camera, which covers the park
            // positions.
            enemyBullets[j].setCullingEnabled(true);
            enemyShips[j].setCullingEnabled(true);
            enemyExplosions[j].setCullingEnabled(true);
            // Attach order sets draw order: the bullet is drawn under its ship, and the explosion
            // over it.
            attachChild(enemyBullets[j]);
            attachChild(enemyShips[j]);
            attachChild(enemyExplosions[j]);
            coinIter += 4;
        }
    }

    private void createPUBigDestroy()
    {
        // The sprite is created once, on the HUD, and reused on later pickups. It sits off-screen
        // at (-110, 850) between uses.
        if(powerUpBigDestroy == null)
        {
            powerUpBigDestroy = new AnimatedSprite(-110, 850, resourcesManager.gPUBDestroyRegion, vbom);
            powerUpBigDestroy.setCullingEnabled(true);
            hud.attachChild(powerUpBigDestroy);
        }

        if(!isSoundMuted)
        {
            resourcesManager.destroyerSound.play();
        }


        // The sprite sweeps across the screen at y = 225 from x = -110 to 910 in one second, then
        // makes a one-pixel move that holds it for another second before it is parked again.
        // Collision checks against ships and bullets run only while it is on its sweep.
        powerUpBigDestroy.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1f, -110, 225, 910, 225),
                new MoveModifier(1f, 910, 225, 911, 225))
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
        // The sprite is placed at the player's centre in the player's local coordinates, because
        // it is attached to the player below.
        powerUpBigSpeed = new AnimatedSprite(player.getWidth() / 2, player.getHeight()/ 2, resourcesManager.gPUBSpeedRegion, vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {
                engine.runOnUpdateThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Its visibility follows isSpeed on every update, which overrides the
                        // setVisible(false) call below.
                        if(isSpeed)
                        {
                            powerUpBigSpeed.setVisible(true);
                        }
                        else
                        {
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
        // With scale 0 the sprite is invisible even when setVisible is true, unless something else
        // scales it up.
        powerUpBigSpeed.setScale(0);
    }

    private void createPUBigHealth()
    {
        // A new sprite is created and attached on every call, and none is ever detached here. It
        // starts at the player's current scene position.
        powerUpBigHealth = new AnimatedSprite(player.getX(), player.getY(), resourcesManager.gPUBHealthRegion, vbom);
        powerUpBigHealth.setCullingEnabled(true);
        attachChild(powerUpBigHealth);
        powerUpBigHealth.setVisible(true);
        // Over one second the sprite grows from 1x to 50x, then hides itself.
        powerUpBigHealth.registerEntityModifier(new ScaleModifier(1f,1f, 50f)
        {
            @Override
            protected void onModifierFinished(IEntity pItem)
            {
                powerUpBigHealth.setVisible(false);
            }
        });
    }

    // Builds the power-up buttons, the fire button and the video power-up on the HUD.
    private void createPUPress() {

        powerUpPressFuel = new PUPress(490, 55, resourcesManager.gPUPFuelRegion, 1, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {


                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount()>0){
                        setCount(getCount()-1);
                        bar.setFuelValue(100);
                        // moveX(0) runs right after refuelling.
                        player.moveX(0);
                        fuelLow.setVisible(false);
                        // The button stays untouchable until its cooldown modifier finishes.
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);

                        // The 0.3 to 0.32 alpha change is barely visible, so this modifier works
                        // mainly as a 10 second cooldown. The button becomes touchable again only
                        // if charges remain when it ends.
                        powerUpPressFuel.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f){
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                if (powerUpPressFuel.getCount() > 0) {
                                    hud.registerTouchArea(powerUpPressFuel);
                                    powerUpPressFuel.setAlpha(1);
                                }

                            }
                        });


                        // ----------------------------------------------------------------------------- MISSION
                        int i = 24;
                        // Mission ids are 1-based while the stored flags are 0-based, so mission
                        // 24 is checked against flag 23. The mission counts only while it is one
                        // of the three active slots, and completes only once, because the flag is
                        // set before the banner is shown.
                        if (UserData.getInstance().getActiveMissons(0)==i || UserData.getInstance().getActiveMissons(1)==i || UserData.getInstance().getActiveMissons(2)==i){
                            if (!UserData.getInstance().getMissions(23)){
                                UserData.getInstance().setMissions(23, true);
                                missionComplete.show(24);
                            }
                        }
                        // ----------------------------------------------------------------------------------------

                    }

                }
                // Returning true consumes every touch on the button, including ones made with no
                // charges left.
                return true;
            }


            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // This runs on every frame, so the button is disabled and dimmed whenever its
                // count is zero or below. That covers counts changed outside a touch, and it
                // overrides the re-enable done by a finished cooldown.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressFuel.getCount() <= 0){
                            hud.unregisterTouchArea(powerUpPressFuel);
                            powerUpPressFuel.setAlpha(0.3f);

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        // Each button must be registered as a touch area and attached to the HUD. Without
        // registration it is drawn but never receives touches.
        hud.registerTouchArea(powerUpPressFuel);
        hud.attachChild(powerUpPressFuel);



        powerUpPressMagnet = new PUPress(550, 55, resourcesManager.gPUPMagnetRegion, 2, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount()>0) {
                        setCount(getCount()-1);
                        clockMagnet.start(30);
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        // The 30 second cooldown matches clockMagnet.start(30). The magnet effect
                        // ends when this modifier finishes, not when the clock does.
                        powerUpPressMagnet.registerEntityModifier(new AlphaModifier(30, 0.3f, 0.32f){
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                isMagneted = false;
                                if (powerUpPressMagnet.getCount()>0) {
                                    hud.registerTouchArea(powerUpPressMagnet);
                                    powerUpPressMagnet.setAlpha(1);
                                }
                            }
                        });
                        // The magnet flag is set after the cooldown is registered. It stays set
                        // for the whole 30 seconds.
                        isMagneted = true;
                        // ----------------------------------------------------------------------------- MISSION
                        int i = 13;
                        // Same mission pattern: mission 13 maps to flag 12, and it is checked
                        // against all three active slots.
                        if (UserData.getInstance().getActiveMissons(0)==i || UserData.getInstance().getActiveMissons(1)==i || UserData.getInstance().getActiveMissons(2)==i){
                            if (!UserData.getInstance().getMissions(12)){
                                UserData.getInstance().setMissions(12, true);
                                missionComplete.show(13);
                            }
                        }
                        // ----------------------------------------------------------------------------------------
                    }
                }
                return true;
            }
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Same per-frame guard: a magnet button with no charges stays dimmed and
                // untouchable.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressMagnet.getCount() <= 0){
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



        powerUpPressDouble = new PUPress(610, 55, resourcesManager.gPUPDoubleRegion, 3, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount()>0) {
                        setCount(getCount()-1);
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        clockDouble.start(15);
                        // The 15 second cooldown matches clockDouble.start(15), and isDoubled is
                        // cleared only when this modifier finishes.
                        powerUpPressDouble.registerEntityModifier(new AlphaModifier(15, 0.3f, 0.32f){
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                isDoubled = false;
                                if (powerUpPressDouble.getCount()>0){
                                    hud.registerTouchArea(powerUpPressDouble);
                                    powerUpPressDouble.setAlpha(1);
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
                // Same per-frame guard for the double button.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressDouble.getCount() <= 0){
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



        powerUpPressSpeed = new PUPress(430, 55, resourcesManager.gPUPSpeedRegion, 4, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount()>0) {
                        setCount(getCount()-1);
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        clockSpeed.start(10);
                        // The big speed icon grows from scale 0 to 1 over 0.5 seconds. The nested
                        // modifier below reverses this when the cooldown ends.
                        powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 0f, 1f));

                        // The speed effect outlasts the 10 second clock. isSpeed is cleared only
                        // after the 0.5 second shrink of the big speed icon, so about 10.5 seconds
                        // in total.
                        powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f){
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 1f, 0f){
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        isSpeed = false;
                                        if (powerUpPressSpeed.getCount()>0){
                                            hud.registerTouchArea(powerUpPressSpeed);
                                            powerUpPressSpeed.setAlpha(1);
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
                // Same per-frame guard for the speed button.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressSpeed.getCount() <= 0){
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

        powerUpPressDestroy = new PUPress(670, 55, resourcesManager.gPUPDestroyRegion, 5, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCount()>0) {
                        setCount(getCount()-1);
                        // isDestroyerUsed is set before createPUBigDestroy runs.
                        isDestroyerUsed = true;
                        createPUBigDestroy();
                        hud.unregisterTouchArea(this);
                        setAlpha(0.3f);
                        // A 10 second cooldown. isDestroyerUsed is set above and is never cleared
                        // here.
                        powerUpPressDestroy.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f){
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                if (powerUpPressDestroy.getCount()>0){
                                    hud.registerTouchArea(powerUpPressDestroy);
                                    powerUpPressDestroy.setAlpha(1);
                                }
                            }
                        });
                    }
                }
                return true;
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Same per-frame guard for the destroy button.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpPressDestroy.getCount() <= 0){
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

        // The revive button starts above the screen at y = -100 and is moved back there after use.
        // It has no per-frame guard, so it can be used with zero charges.
        powerUpPressHealth = new PUPress(350, -100, resourcesManager.gPUPHealthRegion, 6, resourcesManager, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {


                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    // A revive raises fuel to at least 40 and never lowers it. For example, fuel
                    // 10 becomes 40, while fuel 70 stays 70.
                    if (bar.getFuelValue() < 40) {
                        bar.setFuelValue(40);
                    }



                    // A charge is spent only if one exists; the revive below happens either way.
                    if (getCount() > 0) {
                        setCount(getCount() - 1);
                    }
                    hud.unregisterTouchArea(this);
                    // After a 0.5 second fade-out, both revive options, health and video, are
                    // parked off screen and hidden, so using one removes the other.
                    registerEntityModifier(new AlphaModifier(0.5f, 1, 0){
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            powerUpPressHealth.setPosition(350, -100);
                            powerUpPressHealth.setVisible(false);
                            powerUpPressVideo.setPosition(450, -100);
                            powerUpPressVideo.setVisible(false);
                        }
                    });
                    isUsedHeath = true;


                    // Clearing dead and resetting the player's tile and motion is what actually
                    // brings the player back.
                    dead = false;
                    player.setCurrentTileIndex(1);
                    player.moveX(0);
                    hud.unregisterTouchArea(powerUpPressHealth);
                    createPUBigHealth();


                    // ----------------------------------------------------------------------------- MISSION
                    int i = 17;
                    // Mission 17 maps to flag 16. It is reached on every revive through this
                    // button, even when the count was already zero.
                    if (UserData.getInstance().getActiveMissons(0) == i || UserData.getInstance().getActiveMissons(1) == i || UserData.getInstance().getActiveMissons(2) == i) {
                        if (!UserData.getInstance().getMissions(16)) {
                            UserData.getInstance().setMissions(16, true);
                            missionComplete.show(17);
                        }
                    }
                    // ----------------------------------------------------------------------------------------
                }



                return true;
            }
        };

        hud.registerTouchArea(powerUpPressHealth);
        hud.attachChild(powerUpPressHealth);





        fireButton = new AnimatedSprite(745, 100, resourcesManager.gPUPFireRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // Firing needs time above zero. Without it, the button ignores the tap and is
                    // not dimmed.
                    if (time > 0) {
                        setAlpha(0.5f);

                        // activeMissile picks the firing pattern. Values 1 to 3 fire the single
                        // missile with move2, move or move3. Values 4 to 6 fire triple missiles in
                        // slots 1 and 3. Values 7, 8 and anything else fire all three slots. A
                        // pattern fires only when every missile it uses is inactive, so taps
                        // during a flight are ignored.
                        if (activeMissile == 1) {
                            if (!fireMissile.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                // Missiles start at the player's x, half the player's height above
                                // its y.
                                fireMissile.move2(player.getX(), player.getY() - player.getHeight() / 2);
                            }

                        } else if (activeMissile == 2) {
                            if (!fireMissile.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissile.move(player.getX(), player.getY() - player.getHeight() / 2);
                            }

                        } else if (activeMissile == 3) {
                            if (!fireMissile.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissile.move3(player.getX(), player.getY() - player.getHeight() / 2);
                            }


                        } else if (activeMissile == 4) {
                            if (!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight() / 2, 1);
                                fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight() / 2, 3);
                            }


                        } else if (activeMissile == 5) {
                            if (!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissileTriple.move(player.getX(), player.getY() - player.getHeight() / 2, 1);
                                fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight() / 2, 3);
                            }


                        } else if (activeMissile == 6) {
                            if (!fireMissileTriple.getActive() && !fireMissileTriple3.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight() / 2, 1);
                                fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight() / 2, 3);
                            }


                        } else if (activeMissile == 7) {
                            if (!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight() / 2, 1);
                                fireMissileTriple2.move2(player.getX(), player.getY() - player.getHeight() / 2, 2);
                                fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight() / 2, 3);
                            }


                        } else if (activeMissile == 8) {
                            if (!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissileTriple.move(player.getX(), player.getY() - player.getHeight() / 2, 1);
                                fireMissileTriple2.move(player.getX(), player.getY() - player.getHeight() / 2, 2);
                                fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight() / 2, 3);
                            }


                        } else {
                            if (!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive()) {
                                if (!isSoundMuted) {
                                    resourcesManager.fireMissileSound.play();
                                }
                                fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight() / 2, 1);
                                fireMissileTriple2.move3(player.getX(), player.getY() - player.getHeight() / 2, 2);
                                fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight() / 2, 3);
                            }

                        }
                    }
                }
                // Releasing or sliding off the fire button restores full alpha, undoing the
                // dimming done on press.
                if (pTouchEvent.isActionOutside() || pTouchEvent.isActionUp()) {
                    setAlpha(1);
                }
                return true;
            }


        };

        hud.registerTouchArea(fireButton);
        hud.attachChild(fireButton);



        // The video revive also starts off screen at y = -100, next to the health button at x =
        // 350.
        powerUpPressVideo = new AnimatedSprite(450, -100, resourcesManager.gPUPVideoRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    // Same rule as the health revive: fuel is raised to at least 40.
                    if (bar.getFuelValue() < 40) {
                        bar.setFuelValue(40);
                    }

                    hud.unregisterTouchArea(this);
                    registerEntityModifier(new AlphaModifier(0.5f, 1, 0){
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
                    // Both revive buttons are unregistered so a second tap during the fade cannot
                    // revive twice.
                    hud.unregisterTouchArea(powerUpPressHealth);

                    if (isDataAvailable()) {
                        // Rotates between the ad networks: Unity, then Vungle, then AdMob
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
                        // With no connection, the player is still revived; only a warning is
                        // shown, in Turkish when isLangTr is set.
                        if (!isLangTr) {
                            warningText(400, 430, "ERROR: No Internet Connection!");
                        } else {
                            warningText(400, 430, "HATA: İnternet Bağlantısı Yok!");
                        }
                    }


                    // The health effect plays whether or not an ad was shown.
                    createPUBigHealth();
                }




                return true;
            }
        };

        hud.registerTouchArea(powerUpPressVideo);
        hud.attachChild(powerUpPressVideo);

    }

    private void createClock() {

        // Each clock sits at its own fixed HUD position with y = 105: speed at x = 430, magnet at
        // 550, double at 610.
        clockMagnet = new Clock(550, 105, resourcesManager.gClockRegion, vbom);
        hud.attachChild(clockMagnet);

        // The double and speed clocks use deep copies of the clock region, so they do not share
        // one region object with the magnet clock.
        clockDouble = new Clock(610, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
        hud.attachChild(clockDouble);

        clockSpeed = new Clock(430, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
        hud.attachChild(clockSpeed);

    }

    private void createPUCollect() {


        // Every pickup starts at (900, 350), hidden, and is revealed elsewhere. Its
        // onManagedUpdate only queues the collision check and then lets the base update run.
        powerUpCollectDouble = new PUCollect(900, 350, resourcesManager.gPUCDoubleRegion, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                // The collision test is queued with runOnUpdateThread rather than run inline. The
                // queued work then runs on the engine's update thread. A new check is queued on
                // every frame for as long as this entity keeps receiving updates.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectDouble.getBody().collidesWith(player)) {
                            // Mission check
                            int missionID = 31;
                            // Mission ids are one-based here, but their completion flags are
                            // stored at id - 1, so mission 31 uses index 30. The mission counts
                            // only when it sits in one of the three active slots. The flag check
                            // keeps the completion from being shown again.
                            if ((UserData.getInstance().getActiveMissons(0) == missionID
                                    || UserData.getInstance().getActiveMissons(1) == missionID
                                    || UserData.getInstance().getActiveMissons(2) == missionID)
                                    && !UserData.getInstance().getMissions(30)) {
                                UserData.getInstance().setMissions(30, true);
                                missionComplete.show(missionID);
                            }

                            // Mission check
                            missionID = 18;
                            // Mission 18 is the second mission tied to the double pickup and uses
                            // flag index 17. Both missions can complete on the same pickup.
                            if ((UserData.getInstance().getActiveMissons(0) == missionID
                                    || UserData.getInstance().getActiveMissons(1) == missionID
                                    || UserData.getInstance().getActiveMissons(2) == missionID)
                                    && !UserData.getInstance().getMissions(17)) {
                                UserData.getInstance().setMissions(17, true);
                                missionComplete.show(missionID);
                            }
                            collectDoubleExplosion
                                    .exploit(powerUpCollectDouble.getX(), powerUpCollectDouble.getY());
                            powerUpCollectDouble.setVisible(false);
                            // Moving the sprite to x = -100 while keeping its y puts it off the
                            // left edge. There its body no longer overlaps the player and culling
                            // skips drawing it.
                            powerUpCollectDouble.setPosition(-100,
                                    powerUpCollectDouble.getY());

                            // The doubled state is set before its timer is attached, so it holds
                            // for the full duration.
                            isDoubled2 = true;

                            // The modifier serves as a timer that ends the doubled state
                            collectDoubleExplosion.clearEntityModifiers();
                            // The change from 0.9 to 1 alpha is barely visible. This modifier is
                            // really a 10-second timer whose end clears isDoubled2. Clearing the
                            // modifiers first means a second pickup restarts the timer, so an
                            // older timer cannot end the new doubled state early. The HUD clock is
                            // started separately, with 15.
                            collectDoubleExplosion.registerEntityModifier(new AlphaModifier(10, 0.9f,
                                    1f) {

                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    isDoubled2 = false;
                                }
                            });

                            clockDouble.start(15);

                            // The pickup sound is skipped when sound is muted. The rest of the
                            // collection still happens.
                            if (!isSoundMuted)
                                resourcesManager.gotItemSound.play();

                            // Ignoring updates stops onManagedUpdate, so no further collision
                            // checks are queued and the pickup cannot be collected twice. To reuse
                            // this power-up, updates must be re-enabled and the sprite placed back
                            // on screen.
                            powerUpCollectDouble.setIgnoreUpdate(true);

                        }

                    }
                });

                // The base update runs after the check is queued, so the sprite's own modifiers
                // and children still advance each frame.
                super.onManagedUpdate(pSecondsElapsed);
            }


        };
        // Culling lets the engine skip drawing the pickup while it is outside the camera,
        // including after it has been moved off screen once collected.
        powerUpCollectDouble.setCullingEnabled(true);
        powerUpCollectDouble.setVisible(false);
        attachChild(powerUpCollectDouble);

        powerUpCollectFuel = new PUCollect(900, 350, resourcesManager.gPUCFuelRegion, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectFuel.getBody().collidesWith(player)) {
                            // Mission check
                            int missionID = 31;
                            if ((UserData.getInstance().getActiveMissons(0) == missionID ||
                                    UserData.getInstance().getActiveMissons(1) == missionID ||
                                    UserData.getInstance().getActiveMissons(2) == missionID) && !UserData.getInstance().getMissions(30)) {
                                UserData.getInstance().setMissions(30, true);
                                missionComplete.show(missionID);
                            }
                            collectFuelExplosion
                                    .exploit(powerUpCollectFuel.getX(), powerUpCollectFuel.getY());
                            powerUpCollectFuel.setVisible(false);
                            powerUpCollectFuel.setPosition(-100,
                                    powerUpCollectFuel.getY());

                            // Each pickup adds one fuel charge. The button is registered as a HUD
                            // touch area and shown at full alpha so it can be pressed.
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

        powerUpCollectMagnet = new PUCollect(900, 350, resourcesManager.gPUCMagnetRegion, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectMagnet.getBody().collidesWith(player)) {
                            // Mission check
                            int missionID = 31;
                            if ((UserData.getInstance().getActiveMissons(0) == missionID ||
                                    UserData.getInstance().getActiveMissons(1) == missionID ||
                                    UserData.getInstance().getActiveMissons(2) == missionID) && !UserData.getInstance().getMissions(30)) {
                                UserData.getInstance().setMissions(30, true);
                                missionComplete.show(missionID);
                            }
                            collectMagnetExplosion.exploit(powerUpCollectMagnet.getX(),
                                    powerUpCollectMagnet.getY());
                            powerUpCollectMagnet.setVisible(false);
                            powerUpCollectMagnet.setPosition(-100,
                                    powerUpCollectMagnet.getY());

                            // The magnet state is set before its timer is attached.
                            isMagneted2 = true;

                            // The modifier serves as a timer that ends the magnet state
                            collectMagnetExplosion.clearEntityModifiers();
                            // This is a 30-second timer in the same style, matching
                            // clockMagnet.start(30). Clearing the modifiers first restarts it on a
                            // repeat pickup.
                            collectMagnetExplosion.registerEntityModifier(new AlphaModifier(30, 0.9f,
                                    1f) {

                                @Override
                                protected void onModifierFinished(IEntity pItem) {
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

        powerUpCollectDestroy = new PUCollect(900, 350, resourcesManager.gPUCDestroyRegion, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectDestroy.getBody().collidesWith(player)) {
                            // Mission check
                            int missionID = 31;
                            if ((UserData.getInstance().getActiveMissons(0) == missionID ||
                                    UserData.getInstance().getActiveMissons(1) == missionID ||
                                    UserData.getInstance().getActiveMissons(2) == missionID) && !UserData.getInstance().getMissions(30)) {
                                UserData.getInstance().setMissions(30, true);
                                missionComplete.show(missionID);
                            }
                            collectDestroyExplosion.exploit(powerUpCollectDestroy.getX(),
                                    powerUpCollectDestroy.getY());
                            powerUpCollectDestroy.setVisible(false);
                            powerUpCollectDestroy.setPosition(-100,
                                    powerUpCollectDestroy.getY());

                            // The big destroy effect is created on the update thread, inside the
                            // queued runnable.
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

        powerUpCollectHealth = new PUCollect(900, 350, resourcesManager.gPUCHealthRegion, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectHealth.getBody().collidesWith(player)) {
                            // Mission check
                            int missionID = 31;
                            if ((UserData.getInstance().getActiveMissons(0) == missionID ||
                                    UserData.getInstance().getActiveMissons(1) == missionID ||
                                    UserData.getInstance().getActiveMissons(2) == missionID) && !UserData.getInstance().getMissions(30)) {
                                UserData.getInstance().setMissions(30, true);
                                missionComplete.show(missionID);
                            }
                            collectHealthExplosion
                                    .exploit(powerUpCollectHealth.getX(), powerUpCollectHealth.getY());
                            powerUpCollectHealth.setVisible(false);
                            powerUpCollectHealth.setPosition(-100,
                                    powerUpCollectHealth.getY());
                            // Pending modifiers are cleared so no animation left on the pickup
                            // keeps running while it sits off screen.
                            powerUpCollectHealth.clearEntityModifiers();

                            // Each pickup adds one health charge to the press button's count.
                            powerUpPressHealth.setCount(powerUpPressHealth.getCount() + 1);

                            plus1Red.setPosition(player);
                            plus1Red.setVisible(true);
                            // +1 grows from scale 0 to 2 over 1 s at the player's position. On
                            // finish it is reset to scale 0 and hidden, so the next pickup starts
                            // from nothing.
                            plus1Red.registerEntityModifier(new SequenceEntityModifier(
                                    new ScaleModifier(1, 0, 2)) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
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

        powerUpCollectSpeed = new PUCollect(900, 350, resourcesManager.gPUCSpeedRegion, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectSpeed.getBody().collidesWith(player)) {
                            // Mission check
                            int missionID = 31;
                            if ((UserData.getInstance().getActiveMissons(0) == missionID ||
                                    UserData.getInstance().getActiveMissons(1) == missionID ||
                                    UserData.getInstance().getActiveMissons(2) == missionID) && !UserData.getInstance().getMissions(30)) {
                                UserData.getInstance().setMissions(30, true);
                                missionComplete.show(missionID);
                            }
                            collectSpeedExplosion
                                    .exploit(powerUpCollectSpeed.getX(), powerUpCollectSpeed.getY());
                            powerUpCollectSpeed.setVisible(false);
                            powerUpCollectSpeed.setPosition(-100,
                                    powerUpCollectSpeed.getY());
                            // Pending modifiers are cleared for the same reason as for the health
                            // pickup.
                            powerUpCollectSpeed.clearEntityModifiers();

                            clockSpeed.start(10);

                            // isSpeed stays true until the end of the shrink animation, not just
                            // until the 10-second timer ends.
                            isSpeed = true;

                            // The alpha modifier serves as a timer for the speed boost
                            powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 0, 1));
                            // The boost lasts about 10.5 seconds in total: 10 s for this
                            // near-invisible alpha change, then 0.5 s for the big icon to shrink,
                            // then isSpeed is cleared. These modifiers are not cleared first, so a
                            // second pickup during a boost runs its own chain alongside the first.
                            powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f) {
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 1, 0) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            isSpeed = false;
                                            // The press button becomes touchable again only if
                                            // speed charges remain, so a count of 0 leaves it
                                            // disabled. This registers on the scene, whereas fuel
                                            // registers on the HUD.
                                            if (powerUpPressSpeed.getCount() > 0) {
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

        powerUpCollectBullets = new PUCollect(900, 350, resourcesManager.gPUCBulletRegion, vbom) {

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (powerUpCollectBullets.getBody().collidesWith(player)) {
                            // The bullets pickup reuses the fuel explosion effect.
                            collectFuelExplosion
                                    .exploit(powerUpCollectBullets.getX(), powerUpCollectBullets.getY());
                            powerUpCollectBullets.setVisible(false);
                            powerUpCollectBullets.setPosition(-100,
                                    powerUpCollectBullets.getY());

                            // The collected-bullet flag is written only the first time, so later
                            // pickups do not rewrite it.
                            if (!UserData.getInstance().isCollectedBullet())
                                UserData.getInstance().setCollectedBullet(true);


                            // The tile index selects the bullet pattern
                            if (powerUpCollectBullets.getCurrentTileIndex() == 0) {
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = false;
                            } else if (powerUpCollectBullets.getCurrentTileIndex() == 1) {
                                isBulletActive = false;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = true;
                            } else if (powerUpCollectBullets.getCurrentTileIndex() == 2) {
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = true;
                            } else if (powerUpCollectBullets.getCurrentTileIndex() == 4) {
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = true;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = true;
                            } else if (powerUpCollectBullets.getCurrentTileIndex() == 5) {
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = true;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = false;
                            } else if (powerUpCollectBullets.getCurrentTileIndex() == 6) {
                                isBulletActive = true;
                                isBulletDoubleActive = false;
                                isBulletTripleActive = false;
                                isBulletUpActive = true;
                                isBulletDownActive = true;
                                isBulletUpCrossActive = true;
                                isBulletDownCrossActive = true;
                            }
                            else if (powerUpCollectBullets.getCurrentTileIndex() == 3) {
                                isBulletActive = true;
                                isBulletDoubleActive = true;
                                isBulletTripleActive = false;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = false;
                            } else if (powerUpCollectBullets.getCurrentTileIndex() == 7) {
                                isBulletActive = true;
                                isBulletDoubleActive = true;
                                isBulletTripleActive = true;
                                isBulletUpActive = false;
                                isBulletDownActive = false;
                                isBulletUpCrossActive = false;
                                isBulletDownCrossActive = false;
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
        // Tile 0 is the default pattern, which sets only the straight bullet flag.
        powerUpCollectBullets.setCurrentTileIndex(0);
        attachChild(powerUpCollectBullets);

    }

	/*
	 * Coin pickups and power-up collectibles: creating coins, moving them
	 * toward the player when magnet is active, collecting them, and playing the coin explosion effect.
	 */
    /**
     * Spawns at most one power-up collectible at (x, y), and only while a run is in progress:
     * started, not dead and not paused.
     */
    private void shootPUCollect(float x, float y) {
        if (started && !dead && !timerPause) {
            // Picks a value in 1..100 and reduces it mod 9 to 0..8. Values 0 to 5 each map to one
            // power-up, and 6, 7 and 8 all fall to the bullets branch, so bullets are picked 3
            // times in 9 once they are unlocked.
            randomNumberPUCollect = r.nextInt((100 - 1) + 1) + 1;
            randomNumberPUCollect %= 9;
            // Until the bullet collectible has been collected, only the bullets power-up can
            // spawn, whatever the roll.
            if (UserData.getInstance().isCollectedBullet()) {
                if (randomNumberPUCollect == 0) {
                    // Each power-up is a single reused object, so a roll that lands on one already
                    // on screen spawns nothing this time.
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
     * Builds the pooled coins: 25 in coin and 10 in coin3, all parked off screen at x = -100. It
     * assumes both arrays are already allocated with at least those lengths.
     */
    private void createCoins() {
        // Hidden rectangle near the coin counter at (780, 410), sized 12 by 30. It is attached so
        // it can serve as a fixed area for the counter icon; it is never drawn.
        coinTextIconScaleArea = new Rectangle(780,
                410,
                12,
                30,
                vbom);
        coinTextIconScaleArea.setVisible(false);
        attachChild(coinTextIconScaleArea);

        for (int i = 0; i < 25;
             i++) {
            // The index is copied into a final local so the anonymous update code can refer to its
            // own slot in the array.
            final int a = i;
            coin[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 1, vbom) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {

                    // The per-frame logic is queued with runOnUpdateThread, so it runs after the
                    // current update pass rather than inside it. This keeps modifier changes and
                    // repositioning out of the scene graph traversal that is running.
                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            // Magnet pull only affects coins still on screen (0 < x < 450) that
                            // have not already been collected. The coin's current modifiers are
                            // replaced by a straight move to x = -100.
                            if ((isMagneted || isMagneted2) && !coin[a].getIsTouchedToPlayer() && coin[a].getX() < 450 && coin[a].getX() > 0) {
                                coin[a].clearEntityModifiers();
                                // The target y extends the line from the coin through the player
                                // out to x = -100, so the coin passes over the player on its way
                                // off screen. For example, coin (400, 300) and player (100, 200)
                                // give 200 - (100 * 200) / 300 ≈ 133.3.
                                if (coin[a].getY() > player.getY()) {
                                    // The duration grows with the horizontal gap: 0.5 s plus 1 ms
                                    // per pixel, so a 300 px gap takes 0.8 s. If the coin's x
                                    // equals the player's x, the line formula divides by zero.
                                    coin[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin[a].getX(),
                                                    coin[a].getY(),
                                                    -100,
                                                    player.getY() - ((coin[a].getY() - player.getY()) * (player.getX() + 100)) / (coin[a].getX() - player.getX())
                                            )));
                                } else {
                                    coin[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin[a].getX(),
                                                    coin[a].getY(),
                                                    -100,
                                                    coin[a].getY() + ((player.getY() - coin[a].getY()) * (coin[a].getX() + 100)) / (coin[a].getX() - player.getX())
                                            )));
                                }
                            }

                            // The visibility check stops a coin from being counted again while it
                            // still overlaps the player in later frames after being hidden.
                            if (player.collidesWith(coin[a])) {
                                if (!dead) {
                                    if (coin[a].isVisible()) {
                                        coin[a].setIsTouchedToPlayer(true);
                                        if (isDoubled || isDoubled2) {
                                            // While either doubling flag is set, each coin counts
                                            // 2 instead of 1.
                                            coinCount += 2;
                                        } else {
                                            coinCount += 1;
                                        }
                                        coinText.setText(coinCount + "");
                                        // The text is re-centred on x = 765 after every change,
                                        // because its width changes as the number gains digits.
                                        coinText.setPosition(765 - coinText.getWidth() / 2, 409);
                                        coin[a].clearEntityModifiers();
                                        coin[a].setVisible(false);
                                        // The effect is started from the coin's position before
                                        // the coin is moved to its parking spot at (-25, 440).
                                        createCoinExp(coin[a]);
                                        coin[a].setPosition(-25, 440);
                                        coin[a].stopAnimation();

                                        if (!isSoundMuted) {
                                            if (canBeginGame) {
                                                // The sound is stopped before it is played so that
                                                // rapid pickups restart it instead of overlapping.
                                                resourcesManager.starCollectSound.stop();
                                                resourcesManager.starCollectSound.play();
                                            }
                                        }

                                    }
                                }
                            }

                            // Once a pooled coin is placed back beyond the right edge (x > 800)
                            // for reuse, the collected flag is cleared so the magnet can act on it
                            // again.
                            if (coin[a].getX() > 800) {
                                coin[a].setIsTouchedToPlayer(false);
                            }

                            // At x <= -25 (including the parking spot) the coin stops updating and
                            // animating. Whatever respawns it must turn updates back on, or it
                            // stays frozen.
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

        // This second pool of 10 follows the same rules as the first pool.
        for (int i = 0; i < 10;
             i++) {
            final int a = i;
            coin3[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 1, vbom) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {

                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            if ((isMagneted || isMagneted2) && !coin3[a].getIsTouchedToPlayer() && coin3[a].getX() < 450 && coin3[a].getX() > 0) {
                                coin3[a].clearEntityModifiers();
                                if (coin3[a].getY() > player.getY()) {
                                    coin3[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin3[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin3[a].getX(),
                                                    coin3[a].getY(),
                                                    -100,
                                                    player.getY() - ((coin3[a].getY() - player.getY()) * (player.getX() + 100)) / (coin3[a].getX() - player.getX())
                                            )));
                                } else {
                                    coin3[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin3[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin3[a].getX(),
                                                    coin3[a].getY(),
                                                    -100,
                                                    coin3[a].getY() + ((player.getY() - coin3[a].getY()) * (coin3[a].getX() + 100)) / (coin3[a].getX() - player.getX())
                                            )));
                                }
                            }

                            if (player.collidesWith(coin3[a])) {
                                if (!dead) {
                                    if (coin3[a].isVisible()) {
                                        coin3[a].setIsTouchedToPlayer(true);
                                        if (isDoubled || isDoubled2) {
                                            coinCount += 2;
                                        } else {
                                            coinCount += 1;
                                        }
                                        coinText.setText(coinCount + "");
                                        coinText.setPosition(765 - coinText.getWidth() / 2, 409);
                                        coin3[a].clearEntityModifiers();
                                        coin3[a].setVisible(false);
                                        createCoinExp(coin3[a]);
                                        coin3[a].setPosition(-25, 440);
                                        coin3[a].stopAnimation();

                                        if (!isSoundMuted) {
                                            if (canBeginGame) {
                                                resourcesManager.starCollectSound.stop();
                                                resourcesManager.starCollectSound.play();
                                            }
                                        }
                                    }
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
     * Plays the coin burst at the collected sprite. It uses the first explosion sprite while that
     * one is hidden; otherwise it reuses the second, even if the second is still playing.
     */
    private void createCoinExp(Sprite r) {

        if (!starExplosion.isVisible()) {
            starExplosion.clearEntityModifiers();
            // The animation plays once at 100 ms per frame, with no looping.
            starExplosion.animate(100, false);
            // The burst drifts left to x = -175 at the same pace as scrolling objects. Its time is
            // enemiesTime scaled by the fraction of a 1150 px span still ahead. For example, from
            // x = 400 that is enemiesTime * 575 / 1150, which is half of enemiesTime.
            starExplosion.registerEntityModifier(new MoveModifier(enemiesTime * (r.getX() + 175) / 1150,
                    r.getX(),
                    r.getY(),
                    -175,
                    r.getY()));

        } else {
            starExplosion2.clearEntityModifiers();
            starExplosion2.animate(100, false);
            starExplosion2.registerEntityModifier(new MoveModifier(enemiesTime * (r.getX() + 175) / 1150,
                    r.getX(),
                    r.getY(),
                    -175,
                    r.getY()));
        }

    }

    /**
     * Creates the two explosion sprites off screen at (-200, -200). The second gets its own copy
     * of the texture region, so its animation frame is independent of the first.
     */
    private void createCoinExpInitiliaze() {
        starExplosion = new AnimatedSprite(0 - 200, -200, resourcesManager.gCoinExplosionRegion, vbom);
        starExplosion.setCullingEnabled(true);
        attachChild(starExplosion);

        starExplosion2 = new AnimatedSprite(0 - 200, -200, resourcesManager.gCoinExplosionRegion.deepCopy(), vbom);
        starExplosion2.setCullingEnabled(true);
        attachChild(starExplosion2);
    }

    /**
     * Pool of 40 coins dropped when an enemy ship explodes. They start hidden and are built with
     * the value 2 passed to Coin, where the field pools use 1.
     */
    private void createCoinsWhenEnemyShipExploit() {
        for (int i = 0; i < 40;
             i++) {
            final int a = i;
            coin2[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 2, vbom) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {

                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            if ((isMagneted || isMagneted2) && !coin2[a].getIsTouchedToPlayer() && coin2[a].getX() < 450 && coin2[a].getX() > 0) {
                                coin2[a].clearEntityModifiers();
                                if (coin2[a].getY() > player.getY()) {
                                    coin2[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin2[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin2[a].getX(),
                                                    coin2[a].getY(),
                                                    -100,
                                                    player.getY() - ((coin2[a].getY() - player.getY()) * (player.getX() + 100)) / (coin2[a].getX() - player.getX())
                                            )));
                                } else {
                                    coin2[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin2[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin2[a].getX(),
                                                    coin2[a].getY(),
                                                    -100,
                                                    coin2[a].getY() + ((player.getY() - coin2[a].getY()) * (coin2[a].getX() + 100)) / (coin2[a].getX() - player.getX())
                                            )));
                                }
                            }

                            if (player.collidesWith(coin2[a])) {
                                if (!dead) {
                                    if (coin2[a].isVisible()) {
                                        coin2[a].setIsTouchedToPlayer(true);
                                        if (isDoubled || isDoubled2) {
                                            coinCount += 2;
                                        } else {
                                            coinCount += 1;
                                        }
                                        coinText.setText(coinCount + "");
                                        coinText.setPosition(765 - coinText.getWidth() / 2, 409);
                                        coin2[a].clearEntityModifiers();
                                        coin2[a].setVisible(false);
                                        createCoinExp(coin2[a]);
                                        // Unlike the field coins, these are not stopped on pickup,
                                        // and they only have updates switched off below at x <=
                                        // -25.
                                        coin2[a].setPosition(-25, 440);

                                        if (!isSoundMuted) {
                                            if (canBeginGame) {
                                                resourcesManager.starCollectSound.stop();
                                                resourcesManager.starCollectSound.play();
                                            }
                                        }
                                    }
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
     * Second pool of 40 enemy-drop coins, built the same way as coin2 so that two ship explosions
     * can drop coins at the same time.
     */
    private void createCoinsWhenEnemyShipExploit2() {
        for (int i = 0; i < 40;
             i++) {
            final int a = i;
            coin4[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 2, vbom) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {

                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            if ((isMagneted || isMagneted2) && !coin4[a].getIsTouchedToPlayer() && coin4[a].getX() < 450 && coin4[a].getX() > 0) {
                                coin4[a].clearEntityModifiers();
                                if (coin4[a].getY() > player.getY()) {
                                    coin4[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin4[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin4[a].getX(),
                                                    coin4[a].getY(),
                                                    -100,
                                                    player.getY() - ((coin4[a].getY() - player.getY()) * (player.getX() + 100)) / (coin4[a].getX() - player.getX())
                                            )));
                                } else {
                                    coin4[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin4[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin4[a].getX(),
                                                    coin4[a].getY(),
                                                    -100,
                                                    coin4[a].getY() + ((player.getY() - coin4[a].getY()) * (coin4[a].getX() + 100)) / (coin4[a].getX() - player.getX())
                                            )));
                                }
                            }

                            if (player.collidesWith(coin4[a])) {
                                if (!dead) {
                                    if (coin4[a].isVisible()) {
                                        coin4[a].setIsTouchedToPlayer(true);
                                        if (isDoubled || isDoubled2) {
                                            coinCount += 2;
                                        } else {
                                            coinCount += 1;
                                        }
                                        coinText.setText(coinCount + "");
                                        coinText.setPosition(765 - coinText.getWidth() / 2, 409);
                                        coin4[a].clearEntityModifiers();
                                        coin4[a].setVisible(false);
                                        createCoinExp(coin4[a]);
                                        coin4[a].setPosition(-25, 440);

                                        if (!isSoundMuted) {
                                            if (canBeginGame) {
                                                resourcesManager.starCollectSound.stop();
                                                resourcesManager.starCollectSound.play();
                                            }
                                        }
                                    }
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

	public void die()
	{
		/*
		 * Stat Reset
		 */
		isMagneted = isMagneted2 = false;
		isDoubled = isDoubled2 = false;
		playerUpSpeed = 2f;
		// Gravity returns to -12 so the dead player falls whatever a speed or fuel effect had set.
		physicsWorld.setGravity(new Vector2(0, -12));
		fuelLow.setVisible(false);
		// Stopping updates on the lower wall lets the dying player drop past it.
		wallDown.setIgnoreUpdate(true);
		pist.setVisible(false);

		/*
		 * Bullet Reset
		 */
		isBulletActive = true;
		isBulletUpActive = false;
		isBulletDownActive = false;
		isBulletUpCrossActive = false;
		isBulletDownCrossActive = false;

		/*
		 * Guns and Missiles Reset
		 */
		missile.clearEntityModifiers();
		missile2.clearEntityModifiers();
		missile3.clearEntityModifiers();

		missile.setVisible(false);
		missile2.setVisible(false);
		missile3.setVisible(false);

		// Guns and missiles are parked at x -175, off the left edge, and keep their y so a later
		// launch can reuse the lane.
		gun.setPosition(-175, gun.getY());
		gun2.setPosition(-175, gun2.getY());
		gun3.setPosition(-175, gun3.getY());

		missile.setPosition(-175, missile.getY());
		missile2.setPosition(-175, missile2.getY());
		missile3.setPosition(-175, missile3.getY());

		// Ships and gun visibility are cleared only once the run passed 55 ticks of time; for
		// shorter runs they keep their current visibility and modifiers, so a change here should
		// check what spawns before that point.
		if(time > 55)
		{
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

			// enemyShips holds 10 entries; the loop bound must follow its length.
			for(int i = 0; i < 10; i++)
			{
				enemyShips[i].clearEntityModifiers();
				enemyShips[i].setVisible(false);
				enemyShips[i].setPosition(-175, -100);
			}
		}

		/*
		 * Alien Reset
		 */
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

		// The fire button is removed from touch handling as well as hidden, so the player cannot
		// shoot while dead.
		hud.unregisterTouchArea(fireButton);
		fireButton.setVisible(false);

		clockMagnet.setVisible(false);
		clockDouble.setVisible(false);
		clockSpeed.setVisible(false);

		dead = true;
		// timerPause stops the run timer so time, and the check above, stay fixed from here on.
		timerPause = true;
		player.stopAnimation(2);
		player.die();

		// The white flash fades in over 0.2 s and out over 0.6 s, and the revive offer or the exit
		// starts only when the fade-out ends, 0.8 s after death.
		dieRectangleIn.registerEntityModifier(new ParallelEntityModifier(
				new ColorModifier(.2f, Color.TRANSPARENT, Color.WHITE), new AlphaModifier(.2f, 0f, 1f)) {
			@Override
			protected void onModifierFinished(IEntity pItem)
			{
				dieRectangleIn.registerEntityModifier(new ParallelEntityModifier(
						new ColorModifier(.6f, Color.WHITE, Color.TRANSPARENT), new AlphaModifier(.6f, 1f, 0f)) {
					@Override
					protected void onModifierFinished(IEntity pItem)
					{
						// On the first death offer the revive buttons before leaving the scene
						if(deadFirst == false)
						{
							deadFirst = true;

							// The health revive button is shown only while at least one health
							// charge is held; with zero charges only the video button appears.
							if(powerUpPressHealth.getCount() > 0)
							{
								powerUpPressHealth.setVisible(true);
								registerTouchArea(powerUpPressHealth);
								powerUpPressHealth.setAlpha(1f);
								// Slides from y -100 to 225 in 0.5 s, holds for 3 s behind a
								// near-invisible alpha step from 0.9 to 1, then slides back up in
								// 0.5 s, so the offer stays open about 4 s.
								powerUpPressHealth.registerEntityModifier(
										new SequenceEntityModifier(new MoveModifier(.5f, 350, -100, 350, 225),
												new AlphaModifier(3f, .9f, 1f)) {

											@Override
											protected void onModifierFinished(IEntity pItem)
											{
												powerUpPressHealth.registerEntityModifier(
														new MoveModifier(.5f, 350, 225, 350, -100) {

															@Override
															protected void onModifierFinished(IEntity pItem)
															{
																// A revive during the offer sets dead back to false,
																// so the slide-out then leaves the scene alone;
																// without this check a revived player would be
																// thrown out.
																if(dead)
																{
																	transitionsOut();
																}
															}
														});
											}
										});
							}

							powerUpPressVideo.setVisible(true);
							registerTouchArea(powerUpPressVideo);
							powerUpPressVideo.setAlpha(1f);
							powerUpPressVideo.registerEntityModifier(
									new SequenceEntityModifier(new MoveModifier(.5f, 450, -100, 450, 225),
											new AlphaModifier(3f, .9f, 1f)) {

								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									powerUpPressVideo.registerEntityModifier(
											new MoveModifier(.5f, 450, 225, 450, -100) {

										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											// Both offer buttons call transitionsOut when their
											// own slide-out ends, so with a health charge both can
											// fire; each checks dead at that moment rather than
											// once.
											if(dead)
											{
												transitionsOut();
											}
										}
									});
								}
							});
						}
						else
						{
							if(dead)
							{
								transitionsOut();
							}
						}
					}
				});
			}
		});

		gun.setIgnoreUpdate(true);
		gun2.setIgnoreUpdate(true);
		gun3.setIgnoreUpdate(true);

		gun.clearEntityModifiers();
		gun2.clearEntityModifiers();
		gun3.clearEntityModifiers();

		// coin holds 25 and coin3 holds 10; both are parked at (-25, 440) and stopped so none keep
		// moving or spinning.
		for(int i = 0; i < 25; i++)
		{
			coin[i].clearEntityModifiers();
			coin[i].setPosition(-25, 440);
			coin[i].stopAnimation();
		}

		for(int i = 0; i < 10; i++)
		{
			coin3[i].clearEntityModifiers();
			coin3[i].setPosition(-25, 440);
			coin3[i].stopAnimation();
		}

		// Clearing the scroll modifiers freezes the background and sign where they are when the
		// player dies.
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
		coinTextIcon.setScale(1f);

		// The health press button is left out here because the revive offer above may show it.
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

		for(int i = 0; i < 25; i++)
		{
			coin[i].setVisible(false);
		}

		for(int i = 0; i < 10; i++)
		{
			coin3[i].setVisible(false);
		}

		powerUpBigSpeed.setVisible(false);
		isSpeed = false;

		// Looping and warning sounds are stopped even when muted, and the death sound plays only
		// when sound is on.
		resourcesManager.heliSound.stop();
		resourcesManager.warningLaserSound.stop();
		resourcesManager.missileSound.stop();
		if(!isSoundMuted)
		{
			resourcesManager.deadSound.play();
		}

		int id = 6;

		// Each block below grants a mission only when its id sits in one of the three active
		// slots. Missions are stored at id minus one, so mission 6 is index 5, and the false check
		// keeps a finished mission from being shown again.
		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			// Coin goals compare against the total for this run only; reaching the bar in earlier
			// runs does not add up.
			if(coinCount >= 100)
			{
				if(UserData.getInstance().getMissions(5) == false)
				{
					UserData.getInstance().setMissions(5, true);
					missionComplete.show(id);
				}
			}
		}

		id = 11;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(coinCount >= 350)
			{
				if(UserData.getInstance().getMissions(10) == false)
				{
					UserData.getInstance().setMissions(10, true);
					missionComplete.show(id);
				}
			}
		}

		id = 23;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(coinCount >= 500)
			{
				if(UserData.getInstance().getMissions(22) == false)
				{
					UserData.getInstance().setMissions(22, true);
					missionComplete.show(id);
				}
			}
		}

		id = 27;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(coinCount >= 700)
			{
				if(UserData.getInstance().getMissions(26) == false)
				{
					UserData.getInstance().setMissions(26, true);
					missionComplete.show(id);
				}
			}
		}

		id = 3;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			// Ship kill goals are 15, 40, 75, 100 and 125 for missions 3, 33, 35, 37 and 39; a
			// single run can finish several of them at once, and each one shows its own banner.
			if(destroyedAlienShipCount >= 15)
			{
				if(UserData.getInstance().getMissions(2) == false)
				{
					UserData.getInstance().setMissions(2, true);
					missionComplete.show(id);
				}
			}
		}

		id = 33;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(destroyedAlienShipCount >= 40)
			{
				if(UserData.getInstance().getMissions(32) == false)
				{
					UserData.getInstance().setMissions(32, true);
					missionComplete.show(id);
				}
			}
		}

		id = 35;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(destroyedAlienShipCount >= 75)
			{
				if(UserData.getInstance().getMissions(34) == false)
				{
					UserData.getInstance().setMissions(34, true);
					missionComplete.show(id);
				}
			}
		}

		id = 37;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(destroyedAlienShipCount >= 100)
			{
				if(UserData.getInstance().getMissions(36) == false)
				{
					UserData.getInstance().setMissions(36, true);
					missionComplete.show(id);
				}
			}
		}

		id = 39;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(destroyedAlienShipCount >= 125)
			{
				if(UserData.getInstance().getMissions(38) == false)
				{
					UserData.getInstance().setMissions(38, true);
					missionComplete.show(id);
				}
			}
		}

		id = 12;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			// Alien kill goals are 15, 30, 45 and 60 for missions 12, 34, 36 and 38.
			if(killedAliensCount >= 15)
			{
				if(UserData.getInstance().getMissions(11) == false)
				{
					UserData.getInstance().setMissions(11, true);
					missionComplete.show(id);
				}
			}
		}

		id = 34;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(killedAliensCount >= 30)
			{
				if(UserData.getInstance().getMissions(33) == false)
				{
					UserData.getInstance().setMissions(33, true);
					missionComplete.show(id);
				}
			}
		}

		id = 36;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(killedAliensCount >= 45)
			{
				if(UserData.getInstance().getMissions(35) == false)
				{
					UserData.getInstance().setMissions(35, true);
					missionComplete.show(id);
				}
			}
		}

		id = 38;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(killedAliensCount >= 60)
			{
				if(UserData.getInstance().getMissions(37) == false)
				{
					UserData.getInstance().setMissions(37, true);
					missionComplete.show(id);
				}
			}
		}
	}

    /**
     * Brings the player back into play: restores health, controls and sound,
     * restarts the scrolling background and clouds, and resets coins and guns.
     */
    public void rise() {
        rised = true;
        dead = false;
        timerPause = false;
    int i;
        // Records the game time at which the player rose, for later comparison against time.
        timeOfRised = time;
        // Health is restored through the heart display so the shown hearts match the player.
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
        // Power-up buttons and the fire button must be registered again to receive touches. Making
        // them visible alone does not make them pressable.
        hud.registerTouchArea(powerUpPressDestroy);
        hud.registerTouchArea(powerUpPressFuel);
        hud.registerTouchArea(powerUpPressMagnet);
        hud.registerTouchArea(powerUpPressDouble);
        hud.registerTouchArea(powerUpPressSpeed);
        hud.registerTouchArea(fireButton);

        fireButton.setVisible(true);
      
        // Guns were frozen while dead. Updates resume here so they move again.
        gun.setIgnoreUpdate(false);
        gun2.setIgnoreUpdate(false);
        gun3.setIgnoreUpdate(false);

        // The helicopter sound resumes only when sound is not muted.
        if (!isSoundMuted)
        resourcesManager.heliSound.play();

        // Each layer finishes its current pass from where it stands at the layer's
        // own speed, then loops over the full width again.
        float gt=(grass.getX()+496)*6/1974;
        // Old modifiers are cleared first so the earlier move cannot keep driving X alongside the
        // new one.
        grass.clearEntityModifiers();
        grass.registerEntityModifier(new MoveXModifier(gt, grass.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                // The loop starts only after the partial pass ends, so the layer continues from
                // -496 back at 1478 without a jump.
                grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6, 1478, -496)));


            }
        });
        float g2t=(grass2.getX()+496)*6/1974;
        grass2.clearEntityModifiers();
        grass2.registerEntityModifier(new MoveXModifier(g2t, grass2.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6, 1478, -496)));


            }
        });


        // Same scheme with a 70 s full pass, so the mountains scroll slower than the grass. At x =
        // 491 this gives 35 s.
        float gtM=(mountain.getX()+496)*70/1974;
        mountain.clearEntityModifiers();
        mountain.registerEntityModifier(new MoveXModifier(gtM, mountain.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70, 1478, -496)));


            }
        });
        float g2tM=(mountain2.getX()+496)*70/1974;
        mountain2.clearEntityModifiers();
        mountain2.registerEntityModifier(new MoveXModifier(g2tM, mountain2.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70, 1478, -496)));


            }
        });

        // A 40 s full pass, between the mountains and the grass in speed.
        float gtFM=(frontMountain.getX()+496)*40/1974;
        frontMountain.clearEntityModifiers();
        frontMountain.registerEntityModifier(new MoveXModifier(gtFM, frontMountain.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40, 1478, -496)));


            }
        });
        float g2tFM=(frontMountain2.getX()+496)*40/1974;
        frontMountain2.clearEntityModifiers();
        frontMountain2.registerEntityModifier(new MoveXModifier(g2tFM, frontMountain2.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40, 1478, -496)));


            }
        });

        // A 25 s full pass, the fastest mountain layer.
        float gtFFM=(frontFrontMountain.getX()+496)*25/1974;
        frontFrontMountain.clearEntityModifiers();
        frontFrontMountain.registerEntityModifier(new MoveXModifier(gtFFM, frontFrontMountain.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25, 1478, -496)));


            }
        });
        float g2tFFM=(frontFrontMountain2.getX()+496)*25/1974;
        frontFrontMountain2.clearEntityModifiers();
        frontFrontMountain2.registerEntityModifier(new MoveXModifier(g2tFFM, frontFrontMountain2.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25, 1478, -496)));


            }
        });


        // The sign only finishes its current pass and does not loop. If it already sits at -496 it
        // is left alone.
        if (sign.getX()!= -496)
        {float g2tSign=(sign.getX()+496)*6/1974;
            sign.clearEntityModifiers();
            sign.registerEntityModifier(new MoveXModifier(g2tSign, sign.getX(), -496));
        }

        // Clouds cross 1100 units down to -100, each at its own rate from 30 s up to 100 s. At x =
        // 450, cloud takes (450 + 100) * 30 / 1100 = 15 s. These are single passes with no loop
        // and no clearing of earlier modifiers.
        float ct=(cloud.getX()+100)*30/1100;

        cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));
        float c2t=(cloud2.getX()+100)*40/1100;

        cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));
        float c3t=(cloud3.getX()+100)*50/1100;

        cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));
        float c4t=(cloud4.getX()+100)*60/1100;
        cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));
        float c5t=(cloud5.getX()+100)*70/1100;
        cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));
        float c6t=(cloud6.getX()+100)*80/1100;
        cloud6.registerEntityModifier(new MoveXModifier(c6t, cloud6.getX(), -100));
        float c7t=(cloud7.getX()+100)*90/1100;
        cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));
        float c8t=(cloud8.getX()+100)*100/1100;
        cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));



        // Assumes coin holds at least 25 entries and coin3 at least 10. Fewer throws
        // ArrayIndexOutOfBoundsException. Each coin moves to x = -25 and keeps its height.
        i = 0;
        while ( i < 25) {
            coin[i].setVisible(true);
            coin[i].setPosition(-25, coin[i].getY());
            i++;
        }
        i = 0;
        while ( i < 10 ) {
            coin3[i].setVisible(true);
            coin3[i].setPosition(-25, coin3[i].getY());
            i++;
        }
        {
            // Guns move to x = -175 and keep their current height.
            gun.setPosition(-175, gun.getY());
            gun2.setPosition(-175, gun2.getY());
            gun3.setPosition(-175, gun3.getY());
        }
    }

    // -----------------------------------------------------PRIVATE METHODS------------------------------------------------

    private void initializeTasks(int time) {

        // Aliens are released one at a time, 20 ticks apart: alien at 5, alien2 at 25, and so on
        // up to alien8 at 145. Nothing here releases an alien after 145.
        if (time == 5)
        {
            alien.move();
        }

        if (time == 25)
        {
            alien2.move();
        }

        if (time == 45)
        {
            alien3.move();

        }
        if (time == 65)
        {
            alien4.move();
        }
        if (time == 85)
        {
            alien5.move();


        }
        if (time == 105)
        {
            alien6.move();
        }
        if (time == 125)
        {
            alien7.move();
        }
        if (time == 145)
        {
            alien8.move();
        }

        // Fuel drops by one every 50 ticks while the player is alive. Time 0 also counts as a
        // multiple of 50, so a call with 0 already takes one unit.
        if (time % 50 == 0 && !dead) { //  gas
            bar.setFuelValue(bar.getFuelValue() - 1);}

        // This is checked on every call, not only on fuel ticks. Once fuel reaches zero or below,
        // moveX(2) is applied on each call from then on, including after death.
        if (bar.getFuelValue() <= 0)
        {
            player.moveX(2);
        }

        // Night starts twice only: at randomNumberNight and 800 ticks later. For example, with
        // randomNumberNight = 300 it falls at 300 and 1100. No further cycles follow.
        if (time == (randomNumberNight) || time == (randomNumberNight + 800)) //night
        {
            // The two backgrounds cross-fade over 2.5 seconds, and the grass dims to 0.7 alpha.
            // The day block below runs the same fades in reverse.
            back.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.0f));
            back2.registerEntityModifier(new AlphaModifier(2.5f, 0.0f, 1.0f));
            grass.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.7f));
            grass2.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.7f));



            // ColorModifier takes the duration and then from/to pairs for red, green and blue. At
            // night every mountain layer fades from its concept colour to the grey 0.278, 0.278,
            // 0.278. Any randomNumberConcept other than 1 to 4 falls through to the last colour
            // set.
            if (randomNumberConcept == 1) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
            } else if (randomNumberConcept == 2) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
            } else if (randomNumberConcept == 3) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f, 0.278f));
            } else if (randomNumberConcept == 4) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
            } else {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
            }

            // The same concept colour is used for all three mountain layers. If a concept's colour
            // changes, it has to change in all six night branches and all six day branches.
            if (randomNumberConcept == 1) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
            } else if (randomNumberConcept == 2) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
            } else if (randomNumberConcept == 3) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f, 0.278f));
            } else if (randomNumberConcept == 4) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
            } else {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));

            }

            if (randomNumberConcept == 1) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
            } else if (randomNumberConcept == 2) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
            } else if (randomNumberConcept == 3) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f, 0.278f));
            } else if (randomNumberConcept == 4) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
            } else {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
            }

        }

        // Day starts randomNumberNightTime ticks after each night. For example, night = 300 and
        // nightTime = 200 give day at 500 and 1300. If nightTime were 800 or more, the second
        // night would begin before the first day.
        if (time == (randomNumberNight + randomNumberNightTime) || time == ((randomNumberNight + randomNumberNightTime) + 800)) //day
        {

            back.registerEntityModifier(new AlphaModifier(2.5f, 0.0f, 1.0f));
            back2.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.0f));
            grass.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1.0f));
            grass2.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1.0f));



            // These are the exact reverse of the night pairs: from grey 0.278 back to the concept
            // colour. They must stay mirrored, or the mountains end a day cycle in a different
            // colour.
            if (randomNumberConcept == 1) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
            } else if (randomNumberConcept == 2) {

                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
            } else if (randomNumberConcept == 3) {

                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f));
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
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f));
            } else if (randomNumberConcept == 4) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
            } else {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
            }

            if (randomNumberConcept == 1)
            {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
            } else if (randomNumberConcept == 2)
            {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
            } else if (randomNumberConcept == 3)
            {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f));
            } else if (randomNumberConcept == 4)
            {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
            } else {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));

            }
        }


        // mission checks are spread over the remainders of time % 5
        if (time % 5 == 0)
        {
            // Each mission can sit in any of the three active slots, so all three slots are
            // compared. The slot holds the mission number counted from 1. getMissions and
            // setMissions use that number minus one, and show() takes the number itself.
            if (UserData.getInstance().getActiveMissons(0) == 1 || UserData.getInstance().getActiveMissons(1) == 1 || UserData.getInstance().getActiveMissons(2) == 1) {
                // The completed flag is checked before it is set, so each mission is shown once
                // even though its condition stays true on later ticks.
                if (time >= 200 && !UserData.getInstance().getMissions(0)) {
                    UserData.getInstance().setMissions(0, true);
                    missionComplete.show(1);
                }
            }
            if (UserData.getInstance().getActiveMissons(0) == 5 || UserData.getInstance().getActiveMissons(1) == 5 || UserData.getInstance().getActiveMissons(2) == 5) {
                // Mission 5 completes at 350 ticks. It shares remainder 0 with mission 1, so both
                // may be shown on the same tick if both are active.
                if (time >= 350 && !UserData.getInstance().getMissions(4)) {
                    UserData.getInstance().setMissions(4, true);
                    missionComplete.show(5);
                }
            }
        } else if (time % 5 == 1) {
            if (UserData.getInstance().getActiveMissons(0) == 25 || UserData.getInstance().getActiveMissons(1) == 25 || UserData.getInstance().getActiveMissons(2) == 25) {
                // Missions 25 and 29 both use remainder 1 and complete at 1500 and 4000 ticks.
                if (time >= 1500 && !UserData.getInstance().getMissions(24)) {
                    UserData.getInstance().setMissions(24, true);
                    missionComplete.show(25);
                }
            }
            if (UserData.getInstance().getActiveMissons(0) == 29 || UserData.getInstance().getActiveMissons(1) == 29 || UserData.getInstance().getActiveMissons(2) == 29) {
                if (time >= 4000 && !UserData.getInstance().getMissions(28)) {
                    UserData.getInstance().setMissions(28, true);
                    missionComplete.show(29);
                }
            }
        } else if (time % 5 == 2) {
            // Missions 10 and 30 use remainder 2 and complete at 750 and 3500 ticks.
            if (UserData.getInstance().getActiveMissons(0) == 10 || UserData.getInstance().getActiveMissons(1) == 10 || UserData.getInstance().getActiveMissons(2) == 10) {
                if (time >= 750 && !UserData.getInstance().getMissions(9)) {
                    UserData.getInstance().setMissions(9, true);
                    missionComplete.show(10);
                }
            }
            if (UserData.getInstance().getActiveMissons(0) == 30 || UserData.getInstance().getActiveMissons(1) == 30 || UserData.getInstance().getActiveMissons(2) == 30) {
                if (time >= 3500 && !UserData.getInstance().getMissions(29)) {
                    UserData.getInstance().setMissions(29, true);
                    missionComplete.show(30);
                }
            }
        } else if (time % 5 == 3) {

            // Mission 22 also requires that isDestroyerUsed has stayed false up to this tick. Once
            // it is set, this mission cannot complete in this run.
            if (!isDestroyerUsed) {
                if (UserData.getInstance().getActiveMissons(0) == 22 || UserData.getInstance().getActiveMissons(1) == 22 || UserData.getInstance().getActiveMissons(2) == 22) {
                    if (time >= 500 && !UserData.getInstance().getMissions(21)) {
                        UserData.getInstance().setMissions(21, true);
                        missionComplete.show(22);
                    }
                }
            }
            // Mission 14 requires that isUsedHeath has stayed false. It completes at 1300 ticks.
            if (!isUsedHeath) {
                if (UserData.getInstance().getActiveMissons(0) == 14 || UserData.getInstance().getActiveMissons(1) == 14 || UserData.getInstance().getActiveMissons(2) == 14) {
                    if (time >= 1300 && !UserData.getInstance().getMissions(13)) {
                        UserData.getInstance().setMissions(13, true);
                        missionComplete.show(14);
                    }
                }
            }
        } else {
            // Remainder 4 handles only mission 19. It needs isUsedHeath to be false and at least
            // 1800 ticks.
            if (!isUsedHeath) {
                if (UserData.getInstance().getActiveMissons(0) == 19 || UserData.getInstance().getActiveMissons(1) == 19 || UserData.getInstance().getActiveMissons(2) == 19) {
                    if (time >= 1800 && !UserData.getInstance().getMissions(18)) {
                        UserData.getInstance().setMissions(18, true);
                        missionComplete.show(19);
                    }
                }
            }
        }
    }

    // Chooses a random coin pattern and sends the coins that are off screen across it.
    private void initializeCoins() {
        if (timerCoinActive && started && !dead && !timerPause) {
            int min = 1;
            // Picks which pattern branch below runs. Branches 2 to 14 run only when this value
            // equals their number.
            randomNumberCoin = r.nextInt(1) + min;
            int x;
            int xson;
            int y;
            if (randomNumberCoin == 1) {
                int minY = 200;
                // Pattern 1 starts between 200 and 425. The y drops 35 before every fifth coin, so
                // the coins form five flat steps going down. A start of 425 gives 390, 355, 320,
                // 285 and 250. The lowest possible step is 200 - 175 = 25.
                randomNumberCoinY = r.nextInt(226) + minY;
                for (int i = 0; i < 25; i++) {
                    if (i % 5 == 0) {
                        randomNumberCoinY -= 35;
                    }

                    // Start and end x differ by 1600 for every i, so the 25 px spacing holds
                    // during the whole move. For example, i = 24 goes from 1500 to -100.
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    // Removes any earlier move before a new one may be registered, so two
                    // MoveModifiers never drive the same coin at once.
                    coin[i].clearEntityModifiers();
                    // Lets the coin take updates again; its modifiers and animation advance only
                    // while updates run.
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    // Only a coin that has passed the left edge (x <= -24) or sits exactly at 901
                    // gets a new move and is made visible. Other coins keep their current position
                    // and visibility. This test runs after their modifiers were cleared above.
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 2) {
                int minY = 25;
                // Pattern 2 mirrors pattern 1 upward. The start is 25 to 250, and five 35 px rises
                // give steps from start+35 to start+175, at most 425.
                randomNumberCoinY = r.nextInt(226) + minY;
                for (int i = 0; i < 25; i++) {
                    if (i % 5 == 0) {
                        randomNumberCoinY += 35;
                    }

                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 3) {
                int minY = 25;
                // Pattern 3 is a 5 x 5 block. Column i % 5 sets x 45 px apart, and each group of
                // five is a row 45 px higher. A start of 25 to 200 puts the rows from start+45 to
                // start+225.
                randomNumberCoinY = r.nextInt(176) + minY;
                for (int i = 0; i < 25; i++) {
                    if (i % 5 == 0) {
                        randomNumberCoinY += 45;
                    }

                    // The block travels 1180 px (900 to -280) in coinsTime2, not the 1600 px of
                    // the other patterns in coinsTime.
                    x = i % 5 * 45 + 900;
                    xson = i % 5 * 45 - 280;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime2, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 4) {
                int minY = 75;
                // Pattern 4 is one flat line of 25 coins at a y from 75 to 425.
                randomNumberCoinY = r.nextInt(351) + minY;
                for (int i = 0; i < 25; i++) {
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 5) {
                int minY = 150;
                // Pattern 5 dips 25 px on each of coins 5 to 9, stays flat, then climbs back on
                // coins 15 to 19. It ends at its start height. The lowest row is start-125, at
                // least 25.
                randomNumberCoinY = r.nextInt(276) + minY;
                for (int i = 0; i < 25; i++) {
                    if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                        randomNumberCoinY -= 25;
                    } else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
                        randomNumberCoinY += 25;
                    }

                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 6) {
                int minY = 25;
                // Pattern 6 is pattern 5 upside down: it rises 125 px, then returns. A start of 25
                // to 325 peaks at 150 to 450.
                randomNumberCoinY = r.nextInt(301) + minY;
                for (int i = 0; i < 25; i++) {
                    if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                        randomNumberCoinY += 25;
                    } else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
                        randomNumberCoinY -= 25;
                    }

                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 7) {
                int minY = 35;
                randomNumberCoinY = r.nextInt(381) + minY;
                // Even coins add 15 and odd coins remove it, so y alternates between start+15 and
                // start. This gives a 15 px zigzag.
                for (int i = 0; i < 25; i++) {
                    if (i % 2 == 0) {
                        randomNumberCoinY += 15;
                    } else {
                        randomNumberCoinY -= 15;
                    }
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 8) {
                int minY = 35;
                randomNumberCoinY = r.nextInt(381) + minY;
                // Same zigzag as pattern 7, but with the first 10 coins only.
                for (int i = 0; i < 10; i++) {
                    if (i % 2 == 0) {
                        randomNumberCoinY += 15;
                    } else {
                        randomNumberCoinY -= 15;
                    }
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 9) {
                int minY = 35;
                randomNumberCoinY = r.nextInt(381) + minY;
                // Same zigzag again, with 5 coins.
                for (int i = 0; i < 5; i++) {
                    if (i % 2 == 0) {
                        randomNumberCoinY += 15;
                    } else {
                        randomNumberCoinY -= 15;
                    }
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 10) {
                int minY = 35;
                randomNumberCoinY = r.nextInt(256) + minY;
                for (int i = 0; i < 15; i++) {
                    // The line rises 20 px on every even index, so coins come in pairs. Over 15
                    // coins that is 8 rises, +160, so the highest pair is at most 290 + 160 = 450.
                    if (i % 2 == 0) {
                        randomNumberCoinY += 20;
                    }
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 11) {
                int minY = 120;
                randomNumberCoinY = r.nextInt(311) + minY;
                for (int i = 0; i < 10; i++) {
                    // The line falls 20 px per pair. Five falls over 10 coins give -100, so the
                    // lowest pair is at least 120 - 100 = 20.
                    if (i % 2 == 0) {
                        randomNumberCoinY -= 20;
                    }
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 12) {
                int minY = 200;
                randomNumberCoinY = r.nextInt(231) + minY;
                // Pattern 12 puts 6 coins at the same x (925 to -675), so they form a vertical
                // column 30 px apart. It spans start-30 to start-180.
                for (int i = 0; i < 6; i++) {
                    randomNumberCoinY -= 30;
                    x = 925;
                    xson = -675;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 13) {
                int minY = 150;
                randomNumberCoinY = r.nextInt(276) + minY;
                // Pattern 13 is a W made of four 5-coin legs that go down, up, down and up by 25
                // px each. It ends at its start height. The lowest point is start-125, at least
                // 25.
                for (int i = 0; i < 20; i++) {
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
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 14) {
                int minY = 200;
                randomNumberCoinY = r.nextInt(231) + minY;
                // Pattern 14 uses four coins. Their y offsets are -30, -60, -60 and -90, at x 950,
                // 925, 975 and 950. The middle two share a row and spread left and right, so the
                // coins form a diamond.
                for (int i = 0; i < 4; i++) {
                    if (i == 0) {
                        randomNumberCoinY -= 30;
                        x = 950;
                        xson = -650;
                    } else if (i == 1) {
                        randomNumberCoinY -= 30;
                        x = 925;
                        xson = -675;
                    } else if (i == 2) {
                        // Adds zero so coin 2 shares coin 1's row.
                        randomNumberCoinY += 0;
                        x = 975;
                        xson = -625;
                    } else {
                        randomNumberCoinY -= 30;
                        x = 950;
                        xson = -650;
                    }
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            }
        }
    }

	/**
	 * Lays out one of 14 coin formations on the reused coin3 pool, but only while coin spawning is
	 * on, the run has started, the player is alive and the timer is not paused. Every formation
	 * uses indices from 0 up, so coin3 must hold at least 10 coins.
	 */
	private void initializeCoins3()
	{
		if(timerCoinActive && started && !dead && !timerPause)
		{
			int minX=900;
			int minY;
			int deltaY;
			
			// Picks one of 14 coin formations
			randomNumberCoin=r.nextInt(14)+1;
			
			if(randomNumberCoin==1)
			{
				minY=200;
				deltaY=225;
				minY+=300;
				deltaY+=150;
				
				// Start height is 500..575. It drops 35 before coin 0 and again before coin 5,
				// giving two flat runs of five, e.g. 540 gives 505 for coins 0-4 and 470 for coins
				// 5-9.
				randomNumberCoinY=r.nextInt(76)+500;
				
				for(int i=0; i<10; i++)
				{
					if(i%5==0)
						randomNumberCoinY-=35;
					
					// xSon works out to i*25-700, so every coin travels exactly 1600 to the left
					// and the row keeps its 25 spacing. For example, i=3 moves from 975 to -625.
					float x=minX+i*25, xSon=x-minX-600-100;
					float y=randomNumberCoinY;

					// Modifiers are cleared and the animation restarted for every coin in the
					// formation. The new move is only attached when the coin sits at a rest
					// position (scrolled past -24, or parked at 901).
					coin3[i].clearEntityModifiers();
					coin3[i].setIgnoreUpdate(false);
					coin3[i].animate(150);	
					if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
					{
						coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
						coin3[i].setVisible(true);					
					}
				}
			}
			else
			{
				if(randomNumberCoin==2)
				{
					minY=25;
					deltaY=225;
					minY+=300;
					deltaY+=150;

					// Mirror of formation 1. The height rises 35 before coins 0 and 5, so the
					// second run sits below the first in screen coordinates.
					randomNumberCoinY=r.nextInt(76)+325;

					for(int i=0; i<10; i++)
					{
						if(i%5==0)
							randomNumberCoinY+=35;
						
						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==3)
				{
					minY=25;
					deltaY=175;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(26)+325;

					for(int i=0; i<10; i++)
					{
						if(i%5==0)
							randomNumberCoinY+=45;
						
						// Two stacked rows of five, 45 apart both ways, because x repeats with
						// i%5. Here the travel is 1180, not 1600, and the duration is coinsTime2,
						// so this block moves at its own speed.
						float x=minX+(i%5)*45, xSon=x-minX-280;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime2, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==4)
				{
					minY=75;
					deltaY=350;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(201)+375;

					for(int i=0; i<10; i++)
					{		
						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==5)
				{
					minY=150;
					deltaY=275;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(126)+450;

					for(int i=0; i<10; i++)
					{		
						// Coins 5-9 each step 25 lower than the one before, so a flat run of five
						// turns into a slope.
						if(i==5 || i==6 || i==7 || i==8 || i==9)
							randomNumberCoinY-=25;
						else if(i==15 || i==16 || i==17 || i==18 || i==19)
							randomNumberCoinY+=25;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==6)
				{
					minY=25;
					deltaY=300;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(151)+325;

					for(int i=0; i<10; i++)
					{		
						if(i==5 || i==6 || i==7 || i==8 || i==9)
							randomNumberCoinY+=25;
						else if(i==15 || i==16 || i==17 || i==18 || i==19)
							randomNumberCoinY-=25;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==7)
				{
					minY=35;
					deltaY=380;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(231)+335;

					for(int i=0; i<10; i++)
					{		
						// Alternating +15/-15 makes a zigzag. Even coins sit 15 below the start
						// value and odd coins sit on it.
						if(i%2==0)
							randomNumberCoinY=randomNumberCoinY+15;
						else
							randomNumberCoinY=randomNumberCoinY-15;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==8)
				{
					minY=35;
					deltaY=380;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(231)+335;

					for(int i=0; i<10; i++)
					{		
						if(i%2==0)
							randomNumberCoinY=randomNumberCoinY+15;
						else
							randomNumberCoinY=randomNumberCoinY-15;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==9)
				{
					minY=35;
					deltaY=380;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(231)+335;

					// Same zigzag as formations 7 and 8, but only five coins long.
					for(int i=0; i<5; i++)
					{		
						if(i%2==0)
							randomNumberCoinY=randomNumberCoinY+15;
						else
							randomNumberCoinY=randomNumberCoinY-15;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}					
				else if(randomNumberCoin==10)
				{
					minY=35;
					deltaY=255;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(106)+335;

					for(int i=0; i<10; i++)
					{		
						// Adding 20 on even indices only gives pairs at equal height, a staircase
						// rising 20 per pair.
						if(i%2==0)
							randomNumberCoinY=randomNumberCoinY+20;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==11)
				{
					minY=120;
					deltaY=310;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(161)+420;

					for(int i=0; i<10; i++)
					{		
						if(i%2==0)
							randomNumberCoinY=randomNumberCoinY-20;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==12)
				{
					minY=200;
					deltaY=230;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(81)+500;

					for(int i=0; i<6; i++)
					{	
						randomNumberCoinY-=30;
						// All six coins share x=925 and fall 30 apart, forming a vertical column.
						// The travel is 1600 as in the other blocks.
						float x=minX+25, xSon=-675;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==13)
				{
					minY=150;
					deltaY=275;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(126)+450;

					for(int i=0; i<10; i++)
					{		
						// y is assigned again after the branch, so coin 0 already sits 25 off the
						// start. Coins 0-4 step down and coins 5-9 step back up, making a V. Every
						// branch computes the same x, so the row spacing stays 25.
						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;
						if(i<5)
						{
							randomNumberCoinY-=25;
							x=minX+i*25;
							xSon=x-minX-600-100;
						}
						else if(i<10)
						{
							randomNumberCoinY+=25;
							x=minX+i*25;
							xSon=x-minX-600-100;
						}
						
						else if(i<15)
						{
							randomNumberCoinY-=25;
							x=minX+i*25;
							xSon=x-minX-600-100;
						}
						else
						{
							randomNumberCoinY+=25;
							x=minX+i*25;
							xSon=x-minX-600-100;
						}
						
						y=randomNumberCoinY;
						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==14)
				{
					minY=200;
					deltaY=230;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(81)+500;

					for(int i=0; i<4; i++)
					{	
						// A four-coin cluster with hand-set x offsets of 50, 25, 75 and 50. Each
						// xSon is x-1600, matching the other formations. Coin 2 shares the height
						// of coin 1.
						float x=0, xSon = 0;
						if(i==0)
						{
							randomNumberCoinY-=30;
							x=minX+50;
							xSon=-650;
						}
						else if(i==1)
						{
							randomNumberCoinY-=30;
							x=minX+25;
							xSon=-675;
						}
						else if(i==2)
						{
							randomNumberCoinY+=0;
							x=minX+75;
							xSon=-625;
						}
						else 
						{
							randomNumberCoinY-=30;
							x=minX+50;
							xSon=-650;
						}
						
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
			}
		}
	}

	/**
	 * Decides whether the next warning missile gets the true flag, and switches guns off for the
	 * following gun pass.
	 */
	private void initializeMissiles()
	{
		if(timerMissileActive && started && !dead && !timerPause)
		{
			gunsActive=false;
			
			randomNumberMissile=r.nextInt(1000)+1;

			// The roll is 1..1000, so the odds of exactly 1 rise with time. Past 1000 they are
			// about 1 in 3, past 500 about 1 in 6, and past 1 about 1 in 10. At time<=1 the raw
			// roll is kept, leaving a 1 in 1000 chance.
			if(time>1000)
				randomNumberMissile%=3;
			else if(time>500)
				randomNumberMissile%=6;
			else if(time>1)
				randomNumberMissile%=10;
			
			if(randomNumberMissile==1)
				createWarningMissile(true);
			else
				createWarningMissile(false);
		}
	}

	/**
	 * Launches at most one gun per call, and only while guns are active and play is running.
	 */
	private void initializeGuns()
	{
		if(started && !dead && !timerPause && gunsActive)
		{	
			randomNumber=r.nextInt(1000)+1;
			// With a roll of 1..1000 and mod 7, result 0 (142 of 1000 rolls) picks gun. Results
			// 1-2 pick gun2, 3-4 pick gun3, and 5-6 launch nothing.
			randomNumber%=7;
			if(randomNumber==0)
			{
				randomNumberY=r.nextInt(1000)+1;

				// Angle and lane come from the same roll, and n%6 fixes n%3. Angle 0 and 3
				// therefore always run at 410, angle 1 and 4 at 180, and angle 2 and 5 at 295, so
				// each tilt only appears in one lane.
				int angle=randomNumberY%6;

				if(randomNumberY%3==1)
					randomNumberY=180;
				else if(randomNumberY%3==2)
					randomNumberY=295;
				else
					randomNumberY=410;

				// -175 is where the move below ends, so a gun is only relaunched once its previous
				// pass has finished. A gun still crossing the screen is left alone and this roll
				// is lost.
				if (gun.getX()==-175)
				{
					gun.setIgnoreUpdate(false);
					// Clearing first removes any looping rotation from an earlier pass before the
					// new modifiers are added.
					gun.clearEntityModifiers();
					gun.setVisible(true);
					gun.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

					// Angle 5 sets no rotation, so the gun keeps whatever fixed angle it last had.
					// The looping rotations start from 0 regardless of the current angle.
					if(angle==0)
						gun.setRotation(45);
					else if(angle==1)
						gun.setRotation(90);
					else if(angle==2)
						gun.setRotation(-45);	
					else if(angle==3)
						gun.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
					else if(angle==4)
						gun.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
				}
			}
			else if(randomNumber==1 || randomNumber==2)
			{
				randomNumberY=r.nextInt(1000)+1;

				int angle=randomNumberY%6;

				if(randomNumberY%3==1)
					randomNumberY=180;
				else if(randomNumberY%3==2)
					randomNumberY=295;
				else
					randomNumberY=410;

				if (gun2.getX()==-175)
				{
					gun2.setIgnoreUpdate(false);
					gun2.clearEntityModifiers();
					gun2.setVisible(true);
					gun2.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

					if(angle==0)
						gun2.setRotation(45);
					else if(angle==1)
						gun2.setRotation(90);
					else if(angle==2)
						gun2.setRotation(-45);
					else if(angle==3)
						gun2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
					else if(angle==4)
						gun2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
				}
			}
			else if(randomNumber==3 || randomNumber==4)
			{
				randomNumberY=r.nextInt(1000)+1;

				int angle=randomNumberY%6;

				if(randomNumberY%3==1)
					randomNumberY=180;
				else if(randomNumberY%3==2)
					randomNumberY=295;
				else
					randomNumberY=410;

				if (gun3.getX()==-175)
				{
					gun3.setIgnoreUpdate(false);
					gun3.clearEntityModifiers();
					gun3.setVisible(true);
					gun3.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

					if(angle==0)
						gun3.setRotation(45);
					else if(angle==1)
						gun3.setRotation(90);
					else if(angle==2)
						gun3.setRotation(-45);
					else if(angle==3)
						gun3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
					else if(angle==4)
						gun3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
				}
			}
		}
	}

    private void initializeEnemyShips(){
        /*
This method floods the screen with enemies, different each time.
Decides the enemy-line movements and patterns.
After a couple of seconds allows enemy ships to start shooting!
         */
        randomEnemyShipType = r.nextInt((maxEnemyShipType - minEnemyShipType) + 1) + minEnemyShipType;
        // The range is folded into 0..9 because the pattern switch below only handles types 0
        // through 9; any larger value wraps back onto one of those patterns.
        randomEnemyShipType = randomEnemyShipType % 10;
        enemyShipAllActive = false;
        gunsActive = false;
        timerMissileActive = false;


        // The alpha change from 0.99 to 1 is never meant to be seen. The modifier is only used as
        // a 3-second delay before the pattern starts, so the wave launches after the screen has
        // had time to clear.
        distanceM.registerEntityModifier(new AlphaModifier(3f, 0.99f, 1f){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                // Patterns 0 and 1 move seven ships, 2 and 3 move six, and 4 to 9 move ten, so
                // enemyShips must hold at least ten entries.
                if (randomEnemyShipType == 0) {
                    for (int i = 0; i < 07; i++)
                        enemyShips[i].move06Up(i);
                }else if (randomEnemyShipType == 1) {
                    for (int i = 0; i < 07; i++)
                        enemyShips[i].move06Down(i);
                }else if (randomEnemyShipType == 2) {
                    for (int i = 0; i < 06; i++)
                        enemyShips[i].move06AtOnceUp(i);
                }else if (randomEnemyShipType == 3) {
                    for (int i = 0; i < 06; i++)
                        enemyShips[i].move06AtOnceDown(i);
                }else if (randomEnemyShipType == 4) {
                    for (int i = 0; i < 10; i++)
                        enemyShips[i].move09Up(i);
                }else if (randomEnemyShipType == 5) {
                    for (int i = 0; i < 10; i++)
                        enemyShips[i].move09Up2(i);
                }else if (randomEnemyShipType == 6) {
                    for (int i = 0; i < 10; i++)
                        enemyShips[i].move09Up3(i);
                }else if (randomEnemyShipType == 7) {
                    for (int i = 0; i < 10; i++)
                        enemyShips[i].move09Down(i);
                }else if (randomEnemyShipType == 8) {
                    for (int i = 0; i < 10; i++)
                        enemyShips[i].move09Down2(i);
                }else if (randomEnemyShipType == 9) {
                    for (int i = 0; i < 10; i++)
                        enemyShips[i].move09Down3(i);
                }

                // This is a second invisible delay, 8 seconds after the pattern starts. Only then
                // are single ships, guns and missiles re-enabled, which keeps them from
                // overlapping a wave that is still entering.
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

    private void timerTime() {
        timerPause = true;

        int min = 150;
        // The formula nextInt(min + 1) + min gives a value from 150 to 300 inclusive, for example
        // 150 + 0 = 150 or 150 + 150 = 300.
        randomNumberNight = r.nextInt((min) + 1) + min;
        min = 150;
        randomNumberNightTime = r.nextInt((min) + 1) + min;

        T = new Timer();
        // The task fires every 100 ms, so each increment of time is a tenth of a second. For
        // example, time == 50 means five seconds of unpaused play.
        T.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Scene objects and text are changed here, so every tick is handed to the UI
                // thread instead of running on the Timer thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                // The timer starts paused; time only advances after the first touch sets
                // timerPause to false.
                if (!timerPause) {
                    time++;
                    timeTextMili.setText("" + time);
                    timeTextMili.setPosition(765 - (timeTextMili.getWidth() / 2), 433);


                    initializeTasks(time);


                    // Prime-like periods such as 53, 77, 101 and 503 keep the coin, gun and
                    // missile spawns from regularly landing on the same tick.
                    if (time % 53 == 0)
                        initializeCoins();

                    if (time % 77 == 0)
                        initializeCoins3();


                    if (time % 503 == 0)
                        initializeMissiles();

                    if (time % 101 == 0)
                        initializeGuns();

                    // The single ships and UFOs move only while enemyShipAllActive is set. The
                    // flag is cleared at the start of each wave and set again 11 seconds later.
                    if (enemyShipAllActive) {

                    // Before tick 500 the ship moves every 103 ticks, and after that every 203. At
                    // exactly 500 neither branch matches. The && binds tighter than ||, so each
                    // pair is tested as a unit.
                    if ((time % 103 == 00) && time < 500 || (time % 203 == 00) && time > 500)
                    enemyShip.move();

                    // A remainder of 20 offsets the clone two seconds after the first ship within
                    // the same period.
                    if ((time % 103 == 20) && time < 500 || (time % 203 == 20) && time > 500)
                    enemyShipClone.move();


                    // The last clause keeps this ship idle from tick 2000 through 3000.
                    if (((time % 143 == 00) && time > 500 && time < 1000 || (time % 243 == 00) && time > 1000) && (time < 2000 || time > 3000))
                        enemyShip2.move();


                    // Between 2000 and 4000 the final clause is false, so this ship only moves
                    // from 1000 to 2000 and after 4000.
                    if (((time % 163 == 00) && time > 1000 && time < 2000 || (time % 263 == 00) && time > 2000) && (time < 2000 || time > 4000))
                        enemyShip3.move();

                    if (time % 283 == 00 && time > 2000)
                        enemyShip4.move();


                    // The five UFOs share a 120-tick cycle, launching at offsets 0, 30, 60, 90 and
                    // 105, which spreads them across each 12-second period.
                    if (time % 120 == 00)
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


                    // Waves start at ticks 501, 1051, 1601 and so on, every 550 ticks after the
                    // first.
                    if (time % 550 == 501)
                        initializeEnemyShips();


                    // Leading zeros make these integer literals octal. 01 through 07 still equal 1
                    // through 7, but a literal such as 08 would not compile, which is why 8 and
                    // above are written without the zero.
                    if (time % 451 == 00) {

                        // Stage 1 may advance at the first multiple of 451. The later stages need
                        // the time to exceed 800 or 1100 first, so the earliest advance is tick
                        // 902 or 1353.
                        if (activeStage == 01) {
                            sign.moveToNewStage();
                        }else if (activeStage == 02) {
                            if (time > 800)
                                sign.moveToNewStage();
                        }else if (activeStage == 03) {
                            if (time > 800)
                                sign.moveToNewStage();
                        }else if (activeStage == 04) {
                            if (time > 1100)
                                sign.moveToNewStage();
                        }else if (activeStage == 05) {
                            if (time > 1100)
                                sign.moveToNewStage();
                        }else if (activeStage == 06) {
                            if (time > 800)
                                sign.moveToNewStage();
                        }else if (activeStage == 07) {
                            if (time > 1100)
                                sign.moveToNewStage();
                        }else if (activeStage == 8) {
                            if (time > 800)
                                sign.moveToNewStage();
                        }else if (activeStage == 9) {
                            if (time > 1100)
                                sign.moveToNewStage();
                        }else if (activeStage == 10) {
                            if (time > 800)
                                sign.moveToNewStage();
                        }else if (activeStage >= 11) {
                            if (time > 800)
                                sign.moveToNewStage();
                        }


                    }

                    // All active weapon types fire together on the same tick, every bulletRate
                    // ticks. With a rate of 5, that is every half second.
                    if (isBulletActive)
                        if (time % bulletRate == 0)
                            shootBullet();
                    if (isBulletDownActive)
                        if (time % bulletRate == 0)
                            shootBulletDown();
                    if (isBulletUpActive)
                        if (time % bulletRate == 0)
                            shootBulletUp();
                    if (isBulletDownCrossActive)
                        if (time % bulletRate == 0)
                            shootBulletDownCross();
                    if (isBulletUpCrossActive)
                        if (time % bulletRate == 0)
                            shootBulletUpCross();


                    if (isBulletDoubleActive)
                        if (time % bulletRate == 0)
                            shootBulletDouble();
                    if (isBulletTripleActive)
                        if (time % bulletRate == 0)
                            shootBulletTriple();


                    // Coins stay off for the first five seconds, and missiles for the first ten.
                    if (time == 50)
                        timerCoinActive = true;


                    if (time == 100)
                        timerMissileActive = true;

                }
            }
        });
    }
    }, 0, 100);
    }

    private void createUpdateHandlerForAll(){
        engine.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {

                // The camera target only tracks the player between y = 225 and y = 375, so the
                // view stops scrolling near the top and bottom edges.
                if (player.getY() > 225 && player.getY() < 375)
                    cameraFollowsThis.setPosition(400, player.getY());

                removeBullet();

                if (flagTouch)
                if (!dead && bar.getFuelValue() > 0){
                    player.moveY(playerUpSpeed, dead);
                    player.registerEntityModifier(new RotationModifier(0.15f, 0, -10));
                }

                // The visibility check stops the warning from being set again every frame once
                // fuel reaches 10 or below.
                if (!fuelLow.isVisible())
                if (bar.getFuelValue() <= 10)
                    fuelLow.setVisible(true);

                // Once the body has scrolled completely off the left edge, it is deactivated so it
                // no longer takes part in physics.
                if (pist.getX() < -pist.getWidth())
                    pistBody.setActive(false);
            }

            @Override
            public void reset() {}
        });
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Touches are ignored until canBeginGame is set. The return value is still true, so the
        // event is consumed either way.
        if (canBeginGame)
        if (pSceneTouchEvent.isActionDown()) {
            flagTouch = true;

            // The first touch after isUsedHeath is set triggers rise() once, then clears the flag.
            if (isUsedHeath) {
                rise();
                isUsedHeath = false;
            }

            // This block runs only on the first touch of a run. It unpauses the timer and starts
            // all the scrolling.
            if (!started) {
                started = true;

                sign.registerEntityModifier(new MoveXModifier(2.72f, 400, -496));

                smoke.move(player.getX(), player.getY());
                timerPause = false;

                tap.setVisible(false);

                pistBody.setLinearVelocity(new Vector2(-10, 0));


                // Each first-layer piece starts at 496 and makes one pass, then loops from 1478 at
                // double the duration. The second piece loops from 1478 straight away, and
                // together they tile the scrolling layer. Duration sets the parallax speed: grass
                // takes 6 s, front-front mountains 25 s, front mountains 40 s and mountains 70 s.
                grass.registerEntityModifier(new MoveXModifier(3f, 496, -496) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {

                        grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f, 1478, -496)));
                    }
                });
                grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f, 1478, -496)));


                mountain.registerEntityModifier(new MoveXModifier(35f, 496, -496) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {

                        mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f, 1478, -496)));
                    }
                });
                mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f, 1478, -496)));


                frontMountain.registerEntityModifier(new MoveXModifier(20f, 496, -496) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {

                        frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f, 1478, -496)));
                    }
                });
                frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f, 1478, -496)));


                frontFrontMountain.registerEntityModifier(new MoveXModifier(12.5f, 496, -496) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {

                        frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f, 1478, -496)));
                    }
                });
                frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f, 1478, -496)));


                // Each cloud's duration is derived from the first cloud's x, scaled by 30 to 100.
                // For example, if x is 1000, then ct = 1100 * 30 / 1100 = 30 s and c8t = 100 s, so
                // later clouds drift more slowly.
                float ct = (((cloud.getX() + 100) * 30f) / 1100) ;
                cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));
                float c2t = ((cloud.getX() + 100) * 40f)/ 1100;
                cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));
                float c3t = ((cloud.getX() + 100) * 50f)/ 1100;
                cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));
                float c4t = ((cloud.getX() + 100) * 60f)/ 1100;
                cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));
                float c5t = ((cloud.getX() + 100) * 70f)/ 1100;
                cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));
                float c6t = ((cloud.getX() + 100) * 80f)/ 1100;
                cloud6.registerEntityModifier(new MoveXModifier((c6t ), cloud6.getX(), -100));
                float c7t = ((cloud.getX() + 100) * 90f)/ 1100;
                cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));
                float c8t = ((cloud.getX() + 100) * 100f)/ 1100;
                cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));

                if (!isSoundMuted) {
                    // The helicopter loop starts only on the first touch, and only when sound is
                    // not muted.
                    resourcesManager.heliSound.setLooping(true);
                    resourcesManager.heliSound.play();
                }
            }


        }else if (pSceneTouchEvent.isActionUp()){
            flagTouch = false;
            if (!dead) {
                // Releasing the touch clears the tilt-up modifiers so the player rotates back from
                // -10 to 0.
                player.clearEntityModifiers();
                player.registerEntityModifier(new RotationModifier(0.15f, -10, 0));
                wallDown.setIgnoreUpdate(false);
            }
        }
        return true;
    }

    private void warningText(final int x, final int y, final String t){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Toast must be created on the UI thread. x and y are offsets from the bottom-left
                // corner.
                final Toast m = Toast.makeText(activity, t, Toast.LENGTH_LONG);
                m.setGravity(Gravity.BOTTOM | Gravity.LEFT, x, y);
                m.show();
            }
        });
    }

    private boolean isDataAvailable () {
        ConnectivityManager cm =
                (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // This returns false when no network is active, and also true while a connection is still
        // being established.
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    private void hideAdmobBanner(){

        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameActivity.adView.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void showAdmobBanner()
    {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                GameActivity.adView.setVisibility(View.VISIBLE);
                GameActivity.adView.refreshDrawableState();
                GameActivity.adView.bringToFront();

            }
        });
    }

    private void loadAdmobInterstitial(){

        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mInterstitialAd = new InterstitialAd(activity);
                mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequestInter = new AdRequest.Builder().build();

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }
                });

                mInterstitialAd.loadAd(adRequestInter);
            }
        });
    }

    private void showAdmobInterstitial(){

        // Nothing is shown when the user has the no-ads option. The ad must already be loaded,
        // otherwise the call does nothing.
        if (!UserData.getInstance().isNoAds())
        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mInterstitialAd.isLoaded()) {

                    mInterstitialAd.show();
                }
            }
        });
    }
}
