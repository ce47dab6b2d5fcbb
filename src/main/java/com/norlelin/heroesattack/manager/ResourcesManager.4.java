package com.norlelin.heroesattack.manager;

import com.norlelin.heroesattack.GameActivity;
import com.norlelin.heroesattack.extras.UserData;
import java.util.Random;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.debug.Debug;

public class ResourcesManager {	
	public ITextureRegion gBackground2Region;
	public ITextureRegion gSignRegion;
	
	public ITextureRegion gSparkRegion;

	public ITiledTextureRegion gPistRegion;

	public ITiledTextureRegion gHearthRegion;
	public ITiledTextureRegion gCoinTextIconRegion;
	public ITiledTextureRegion gDistanceMRegion;
	public ITiledTextureRegion gBarRegion;
	public ITiledTextureRegion gGun3Region;
	public ITiledTextureRegion gPUCBulletRegion;

	public ITiledTextureRegion gPUBSpeedRegion;
	public ITiledTextureRegion gPUBHealthRegion;
	public ITiledTextureRegion gPUBDestroyRegion;
	public ITiledTextureRegion gPUPFuelRegion;
	public ITiledTextureRegion gPUPDestroyRegion;
	public ITiledTextureRegion gPUPDoubleRegion;
	public ITiledTextureRegion gPUPSpeedRegion;
	public ITiledTextureRegion gPUPHealthRegion;
	public ITiledTextureRegion gPUPMagnetRegion;
	public ITiledTextureRegion gPUPVideoRegion;
	public ITiledTextureRegion gPUPFireRegion;
		
	public ITiledTextureRegion gPUCFuelRegion;
	public ITiledTextureRegion gPUCDestroyRegion;
	public ITiledTextureRegion gPUCDoubleRegion;
	public ITiledTextureRegion gPUCSpeedRegion;
	public ITiledTextureRegion gPUCHealthRegion;
	public ITiledTextureRegion gPUCMagnetRegion;

	public ITiledTextureRegion gAlienHeadRegion;
	
	public GameActivity activity;

	public  ITiledTextureRegion gMissionCompleteRegion;
	
	public TextureRegion gBulletRegion;

	public  ITextureRegion gGroundRegion;
	public  ITextureRegion gMountain2Region;

	public  ITextureRegion gMountainRegion;
	private BuildableBitmapTextureAtlas gTextureAtlas;
	private BuildableBitmapTextureAtlas gTextureAtlas2;
	private BuildableBitmapTextureAtlas gTextureAtlas3;
	private BuildableBitmapTextureAtlas gTextureAtlas4;
	private BuildableBitmapTextureAtlas gTextureAtlas5;
	private BuildableBitmapTextureAtlas gTextureAtlas6;
	
	public ITextureRegion gFrontMountainRegion;
	public ITextureRegion gFrontFrontMountainRegion;
	
	public ITiledTextureRegion gPlayerRegion;

	public ITiledTextureRegion gPlayerShipRegion;
	
	public ITiledTextureRegion gCoinExplosionRegion;
	
	public ITiledTextureRegion gFireMissileRegion;
	public ITiledTextureRegion gMissileExplosionRegion;
	public  ITiledTextureRegion gAlienRegion;
	public  ITiledTextureRegion gAlien2Region;
	public  ITiledTextureRegion gAlien3Region;
	public  ITiledTextureRegion gAlien4Region;
	
	public ITiledTextureRegion gGrassRegion;

	public  ITiledTextureRegion gGunRegion;
	public  ITiledTextureRegion gGun2Region;
	
	public  ITiledTextureRegion gWarningMissileRegion;
	public  ITiledTextureRegion gMissileRegion;
	
	public  ITiledTextureRegion gCloudRegion;
	public  ITiledTextureRegion gSmokeRegion;
	public  ITiledTextureRegion gCollectExplosionRegion;

	public  ITiledTextureRegion gClockRegion;

	public  ITiledTextureRegion gMoonRegion;
	public  ITiledTextureRegion gFlameRegion;
	public  ITiledTextureRegion gCoinRegion;
	
	public  ITiledTextureRegion gEnemyShipRegion;
	public  ITiledTextureRegion gEnemyShip2Region;
	public  ITiledTextureRegion gEnemyShip3Region;
	public  ITiledTextureRegion gEnemyShip4Region;
	public  ITiledTextureRegion gEnemyShip5Region;
	public  ITiledTextureRegion gEnemyShipUFORegion;
	public  ITiledTextureRegion gEnemyExplosionRegion;
	public  ITiledTextureRegion gEnemyExplosion2Region;
	
	public  ITiledTextureRegion gEnemyBulletRegion;

	public  ITextureRegion gBackgroundRegion;

	public  ITiledTextureRegion gBulletExplosionRegion;

	Random r;
	int randomNumberConcept,randomNumberGrass;
	
	
	/**
	 * The method selects this run's scene concept, grass, ship, bullet and missile art from
	 * UserData. It then defines every game region, packs the six atlases and loads them. Regions
	 * are usable only after the build and load at the end succeed.
	 */
	private void loadScrollGraphics() {
			
		// The base path is set on the static factory before any createFromAsset call. Every
		// relative path below resolves against it, so a low and a high graphics folder must each
		// contain the same file names. The path stays set after this method returns and affects
		// later factory calls elsewhere.
		if(UserData.getInstance().isGraphicLow()) {	
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
		}
		else {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
		}		
		
		// Six separate 1024 x 1024 atlases are created because the regions are spread across them.
		// Each region is assigned to one atlas by the first argument of its create call. Moving a
		// region to another atlas changes that atlas's packing and can push it over its size.
		gTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
		gTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
		gTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024,1024,TextureOptions.BILINEAR);
		gTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024,1024,TextureOptions.BILINEAR);
		gTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024,1024,TextureOptions.BILINEAR);
		gTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
		
		// pick a random scene concept and a grass variant that fits it, and remember both
		r = new Random();
		randomNumberConcept = r.nextInt(1000) + 1;
	
		// The sum above is 1 to 1000, so the concept is 0 to 4. A 0 is never matched by name and
		// always falls to the last branch of each chain below, so it acts as a fifth concept. For
		// example, 1000 % 5 = 0 and 7 % 5 = 2.
		randomNumberConcept = randomNumberConcept%5;
		randomNumberGrass = r.nextInt(1000) + 1;
	
		// The divisor sets how many grass variants each concept can draw: 3 for concepts 1, 2 and
		// 0, 4 for concept 3, and 2 for concept 4. Changing a divisor without changing the
		// matching grass chain below leaves some values with no branch of their own.
		if(randomNumberConcept==1){
			randomNumberGrass=randomNumberGrass%3;
		}
		else if(randomNumberConcept==2){
			randomNumberGrass=randomNumberGrass%3;
		}
		else if(randomNumberConcept==3){
			// Concept 3 gives grass 0 to 3. For example, 999 % 4 = 3 selects grass4.png and 1000 %
			// 4 = 0 selects grass5.png.
			randomNumberGrass=randomNumberGrass%4;
		}
		else if(randomNumberConcept==4){
			// Concept 4 gives grass 0 or 1, so its chain only tells 1 apart from everything else.
			randomNumberGrass=randomNumberGrass%2;
		}
		else{
			randomNumberGrass=randomNumberGrass%3;
		}
		
	// The chosen pair is stored in slots 0 and 1 before any region is made. Whatever reads these
	// slots sees the same concept and grass that decide the background and grass images here.
	UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);
		
		// Every background goes into gTextureAtlas4, which also holds mountain.png and
		// missileExplosion.png. All of these must fit together in one 1024 x 1024 atlas, or the
		// build below fails.
		if(randomNumberConcept == 1)
		{	
			this.gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4, activity,"backgrounds/back.png");
		}
		else if(randomNumberConcept == 2){
			this.gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4, activity,"backgrounds/back2.png");
		}
		else if(randomNumberConcept == 3){
			this.gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4, activity,"backgrounds/back3.png");
		}
		else if(randomNumberConcept == 4){
			this.gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4, activity,"backgrounds/back4.png");
		}
		else {
			this.gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4, activity,"backgrounds/back5.png");	
		}
		this.gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas5, activity,"backgrounds/back6.png");
		
		
		// Each inner chain must cover every grass value its concept's divisor can produce. The
		// final else takes grass 0 and any other value not named.
		if(randomNumberConcept == 1)
		{	if(randomNumberGrass ==1){
			this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass2.png", 1, 1);
		}
		else if(randomNumberGrass ==2){
			this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass.png", 1, 1);
		}else{
			this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass4.png", 1, 1);
		}
		
		}
		else if(randomNumberConcept == 2){
		
			if(randomNumberGrass ==1){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass2.png", 1, 1);
			}
			else if(randomNumberGrass ==2){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass3.png", 1, 1);
			}
			else{
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass5.png", 1, 1);
			}
			
		}
		else if(randomNumberConcept == 3){
			if(randomNumberGrass ==1){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass2.png", 1, 1);
			}
			else if(randomNumberGrass ==2){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass3.png", 1, 1);
			}
			else if(randomNumberGrass ==3){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass4.png", 1, 1);
			}
			else {
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass5.png", 1, 1);
			}
		}
		else if(randomNumberConcept == 4){
			if(randomNumberGrass ==1){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass5.png", 1, 1);
			}
			else{
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass3.png", 1, 1);
			}
		}
		else {
			
			if(randomNumberGrass ==1){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass2.png", 1, 1);
			}
			else if(randomNumberGrass ==2){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass3.png", 1, 1);
			}
			else{
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass4.png", 1, 1);
			}
		}
		
		// Ship values 1 to 7 pick their own sprite. Any other value, including 0, negatives or
		// values above 7, loads player8.png. Every player sheet is cut into 2 x 2 tiles, so all
		// sheets must keep that layout.
		int ship = UserData.getInstance().getShopShipCases(0);
		
		if(ship==1){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player.png", 2, 2);
		}else if(ship==2){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player2.png", 2, 2);
		}else if(ship==3){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player3.png", 2, 2);
		}else if(ship==4){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player4.png", 2, 2);
		}
		else if(ship==5){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player5.png", 2, 2);
		}
		else if(ship==6){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player6.png", 2, 2);
		}
		else if(ship==7){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player7.png", 2, 2);
		}
		else{
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player8.png", 2, 2);
		}
		
		// Bullet values 1 to 4 pick their own image. Any other value loads bullet5.png.
		int bullet = UserData.getInstance().getShopBulletCases(0);
		
		if(bullet==1){
			this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas2, activity,"bullets/bullet.png");
		}else if(bullet==2){
			this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas2, activity,"bullets/bullet2.png");
		}else if(bullet==3){
			this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas2, activity,"bullets/bullet3.png");
		}else if(bullet==4){
			this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas2, activity,"bullets/bullet4.png");
		}else{
			this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas2, activity,"bullets/bullet5.png");
		}
		
		
		
		// The stored missile value is reduced modulo 3 before it is compared, so 3 and 0 both
		// select fireMissile3.png, and 4 acts like 1. A negative stored value gives a negative
		// remainder in Java and also lands in the last branch.
		int missile = UserData.getInstance().getShopMissileCases(0)%3;
	
		if(missile==1){
			this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"fireMissiles/fireMissile.png", 1, 5);
		}else if(missile==2){
			this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"fireMissiles/fireMissile2.png", 1, 5);
		}else{
			this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"fireMissiles/fireMissile3.png", 1, 5);
		}
	
		this.gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4, activity,"mountain.png");
		this.gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas5, activity, "mountain2.png");
		this.gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas6, activity,"frontMountain.png");
		
	
		this.gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas6, activity,"frontFrontMountain.png");

		// The column and row counts passed to createTiledFromAsset split the image into equal
		// tiles. They must match the sheet's layout, or animation frames are cut at the wrong
		// places. For example, 5, 5 on collectExplosion.png gives 25 frames.
		this.gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"playerShip.png", 2, 1);

		this.gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"collectExplosion.png", 5,5);
		
		
		this.gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"enemyShip/enemyShip.png", 1, 2);
		this.gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"enemyShip/enemyShip2.png", 1, 2);
		this.gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"enemyShip/enemyShip3.png", 1, 2);
		this.gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"enemyShip/enemyShip4.png", 1, 2);
		this.gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"enemyShip/enemyShipUFO.png", 1, 2);
		this.gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"enemyShip/enemyShip5.png", 1, 2);

	
		this.gSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas3, activity,"sign.png");
		this.gSparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas3, activity,"spark.png");
	
		this.gHearthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"hearth.png", 1, 2);

		this.gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"powerUpCollect/bulletCollect.png", 4, 2);
	
		this.gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"enemyExplosion.png", 5, 1);
		
		this.gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas6, activity,"enemyExplosion2.png", 4, 4);
		
		this.gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"enemyBullet.png", 1, 1);
	

		this.gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"moon.png", 1, 1);
		
		this.gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4, activity,"missileExplosion.png", 5, 1);
		
		
		// The four alien sheets are each 6 x 4, or 24 tiles, and all share gTextureAtlas2 with the
		// grass, bullet, heart, moon and enemy explosion images.
		this.gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"alien/alien.png", 6, 4);
		this.gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"alien/alien2.png", 6, 4);
		this.gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"alien/alien3.png", 6, 4);
		this.gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"alien/alien4.png", 6, 4);

		this.gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "ground.png");

		this.gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"cloud.png", 2, 4);
		this.gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas5, activity,"smoke.png", 10, 1);
		this.gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"pist.png", 1, 1);

		this.gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"warningMissile.png", 2, 1);
		
		
		this.gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"gun/missile.png", 4, 1);
		
		this.gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"gun/gun.png", 1, 5);
		this.gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"gun/gun2.png", 1, 5);
		this.gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"gun/gun3.png", 1, 5);

		this.gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"coin.png", 1, 4);
		
		this.gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"clock.png", 2, 1);
	
		this.gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"coinTextIcon.png", 1, 1);

		this.gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"m.png", 1, 1);

		this.gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"bar/bar.png", 1, 1);

		this.gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpBig/speed.png", 1, 1);
		this.gPUBHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"powerUpBig/health.png", 1, 1);
		this.gPUBDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpBig/destroy.png", 1, 1);

		this.gPUPFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/fuel.png", 1, 1);
		this.gPUPDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/destroy.png", 1, 1);
		this.gPUPDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/double.png", 1, 1);
		this.gPUPSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/speed.png", 1, 1);
		this.gPUPHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/health.png", 1, 1);
		this.gPUPMagnetRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/magnet.png", 1, 1);
		this.gPUPFireRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/fire.png", 1, 1);
		this.gPUPVideoRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/video.png", 1, 1);

		this.gPUCFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpCollect/fuel.png", 1, 1);
		this.gPUCDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpCollect/destroy.png", 1, 1);
		this.gPUCDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpCollect/double.png", 1, 1);
		this.gPUCSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpCollect/speed.png", 1, 1);
		this.gPUCHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpCollect/health.png", 1, 1);
		this.gPUCMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpCollect/magnet.png", 1, 1);	
	
		this.gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"bulletExplosion.png", 8, 3);
		
		this.gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"missionComplete.png", 1, 1);

		this.gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"alienHead.png", 1, 1);
		this.gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"flame.png", 1, 1);
		this.gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"coinExplosion.png", 1, 3);		
		// Building must come after every region is defined, because the builder packs only the
		// sources added so far. Each region's final texture coordinates are known only after the
		// build.
		try {
			
			// BlackPawnTextureAtlasBuilder with 1, 1, 1 sets the source spacing, source padding
			// and atlas border in pixels. These gaps keep bilinear filtering from blending
			// neighbouring images at their edges.
			this.gTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			this.gTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			this.gTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			this.gTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			this.gTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			this.gTextureAtlas6.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			
			// Loading happens only after all six builds succeed, because every call sits inside
			// the same try block. If any build throws, none of the six atlases is loaded,
			// including those that were already built.
			this.gTextureAtlas.load();
			this.gTextureAtlas2.load();
			this.gTextureAtlas3.load();
			this.gTextureAtlas4.load();
			this.gTextureAtlas5.load();
			this.gTextureAtlas6.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
	
}
