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

	private Player player;
	Body pistBody; 
	private PhysicsWorld physicsWorld;
	AnimatedSprite pist;
	public static BulletsPool pPool;
	Sprite pBulletSprite;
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
	Alien alien, alien2,alien3,alien4,alien5,alien6,alien7,alien8;
	EnemyShip enemyShip,enemyShipClone,enemyShip2,enemyShip3,enemyShip4,enemyShipUFO,enemyShipUFO2,enemyShipUFO3,enemyShipUFO4,enemyShipUFO5;
	EnemyShipBullet enemyBullet,enemyBulletClone,enemyBullet2,enemyBullet3,enemyBullet4,enemyBulletUFO,enemyBulletUFO2,enemyBulletUFO3,enemyBulletUFO4,enemyBulletUFO5;
	int randomNumberCoin;

	Queue<Sprite> bulletList = new ConcurrentLinkedQueue<Sprite>();

	MoveModifier modifierDown, modifierUp;

	Gun gun,gun2,gun3,missile,missile2,missile3;
	Missile fireMissile;
	Missile2 fireMissileTriple,fireMissileTriple2,fireMissileTriple3;
	MissionComplete missionComplete;

	private Rectangle rectangleIn, dieRectangleIn;
	int randomNumber,randomNumberY,randomNumberCloudY,randomNumberGrass, randomNumberNightTime,randomNumberConcept,
	randomNumberNight,randomNumberCoinY,randomNumberMissile,cloudX,randomNumberPUCollect, randomNumberPUCollectCome;

	PUPress powerUpPressSpeed,powerUpPressHealth,powerUpPressFuel,powerUpPressMagnet,powerUpPressDestroy,powerUpPressDouble;

	Rectangle cameraFollowsThis;

	float enemiesTime = 003.4954407f;
	float circlingSpeed = 2.5f;
	float coinsTime = 4.863222f, coinsTime2 = 3.586626f;

	boolean canBeginGame = false;
	boolean dead = false;
	boolean started = false;
	boolean isMagneted = false;
	boolean isDoubled = false;
	boolean isMagneted2 = false;
	boolean isDoubled2 = false;
	boolean isSpeed = false;
	AnimatedSprite powerUpBigDestroy = null;
	int coinCount = 0;
	private int time = 0;
	private int killedAliensCount = 0;
	private int destroyedAlienShipCount = 0;
	Text coinText,fuelLow,tap;
	AnimatedSprite coinTextIcon;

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
	boolean isSoundMuted, isUsedHeath = false;
	public InterstitialAd  mInterstitialAd;
	
	boolean deadFirst = false;
	boolean rised = false;
	int timeOfRised = 0;
	
	Sprite back, back2, back3, back4, back5, back6;
	private boolean timerPause;
	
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
	    timerPause = true;
		resourcesManager.backgroundMusic.pause();
	    resourcesManager.backgroundGameMusic.pause();
	    resourcesManager.heliSound.pause();
	    resourcesManager.missileSound.setVolume(0.0f);
	    vunglePub.onPause();
	}

	@Override
	public void onResumeScene() {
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

}
