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

/**
 * Holds the texture regions for the game scene. They are filled by loadScroll4Graphics4096 and are
 * usable only after its atlas build succeeds.
 */
public class ResourcesManager
{	

	public ITiledTextureRegion gGrassRegion, gHearthRegion, 
	gPUCBulletRegion, gClockRegion, gCoinTextIconRegion, gBarRegion,
	gPUBSpeedRegion, gPUBHealthRegion, gPUBDestroyRegion,
	gPUCSpeedRegion, gPUCHealthRegion, gPUCDestroyRegion, gPUCDoubleRegion, gPUCFuelRegion,gPUCMagnetRegion,
	gPUPSpeedRegion, gPUPHealthRegion, gPUPDestroyRegion, gPUPDoubleRegion, gPUPFuelRegion, gPUPMagnetRegion,
	gPUPFireRegion, gPUPVideoRegion, gDistanceMRegion;

	public ITextureRegion gBackgroundRegion,  gBackground2Region, gGroundRegion,
	gFrontFrontMountainRegion, gFrontMountainRegion, gMountainRegion, gMountain2Region, gSignRegion,
	gSparkRegion;

	public ITiledTextureRegion gCoinRegion, gPlayerShipRegion, gPlayerRegion, gEnemyShipRegion, 
	gEnemyShip2Region, gEnemyShip3Region, gEnemyShip4Region, 
	gEnemyShipUFORegion, gEnemyShip5Region,
	gEnemyBulletRegion, gEnemyExplosionRegion, gEnemyExplosion2Region, 
	gCollectExplosionRegion, gMoonRegion, gMissileExplosionRegion,
	gAlienRegion, gAlien2Region, gAlien3Region, gAlien4Region,
	gAlienHeadRegion, gMissionCompleteRegion, 
	gCloudRegion,gSmokeRegion, gPistRegion, gWarningMissileRegion,
	gMissileRegion,gGunRegion,gGun2Region,gGun3Region, gBulletExplosionRegion,
	gCoinExplosionRegion, gFlameRegion;

	/**
	 * This single atlas holds every game-scene region assigned below, so all of them must fit
	 * together in 4096x4096 along with the 1-pixel spacing.
	 */
	public BuildableBitmapTextureAtlas gTextureAtlas4096;
	public GameActivity activity;
	public TextureRegion gBulletRegion;
	public ITiledTextureRegion gFireMissileRegion;

	/**
	 * These keep the last folded picks. After a load, the concept is 0..4 and the grass value is
	 * 0..3 at most.
	 */
	int randomNumberConcept, randomNumberGrass;
	Random r;

	/**
	 * Builds the 4096 texture atlas for the game scene: picks the graphics set and the random
	 * background and grass variants, loads the sprites for the player, bullets, enemies,
	 * power-ups and effects, then builds and loads the atlas.
	 */
	private void loadScroll4Graphics4096()
	{
		//Setting path for bitmap type images regarding to graphics setting
		if(UserData.getInstance().isGraphicLow())
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
		else
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");

		//Create texture atlas with size of 4096x4096
		gTextureAtlas4096 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR);		

		//Initializing random object
		r = new Random();      

		//Choose random concepts for the game scene (background and grass)
		randomNumberConcept = r.nextInt(1000) + 1;   	
		// Folding 1..1000 with % 5 gives 0..4, each exactly 200 times because 1000 divides evenly
		// by 5. The value 0 has no branch of its own and always takes the final else, so it
		// selects back5.png and the last grass set.
		randomNumberConcept %= 5;

		// The raw value here is 1..1000. Each concept then folds it to its own number of grass
		// variants, so the range this variable ends up in depends on the concept just picked.
		randomNumberGrass = r.nextInt(1000) + 1;

		// The grass ranges are 0..2 for concepts 1, 2 and 0, then 0..3 for concept 3 and 0..1 for
		// concept 4. Folding 1..1000 with % 3 is not quite even: 1 comes up 334 times, while 0 and
		// 2 come up 333 times each. In every case 0 falls to that concept's final else.
		if(randomNumberConcept==1)
			randomNumberGrass %= 3;
		else if(randomNumberConcept==2)
			randomNumberGrass %= 3;
		else if(randomNumberConcept==3)
			randomNumberGrass %= 4;
		else if(randomNumberConcept==4)
			randomNumberGrass %= 2;
		else
			randomNumberGrass %= 3;

		//Set the concepts
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
		// Slots 0 and 1 hold the folded values, not the image file numbers. For example, concept 0
		// is stored as 0 and still means back5.png, so anything reading these slots must use the
		// same mapping as the branches below.
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

		//Choose the images according to background
		if(randomNumberConcept ==1)
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back.png");
		else if(randomNumberConcept ==2)
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back2.png");
		else if(randomNumberConcept ==3)
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back3.png");
		else if(randomNumberConcept ==4)
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back4.png");
		else
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back5.png");

		// back6.png is loaded for every concept, alongside the randomly chosen background.
		gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back6.png");

		//Choose the images according to background and the grass
		if(randomNumberConcept ==1){
			// Concept 1 has three grass options. Grass value 0 falls to the else and loads
			// grass4.png.
			if(randomNumberGrass ==1)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png",1,1);
			else if(randomNumberGrass ==2)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass.png",1,1);
			else
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass4.png",1,1);
		}
		else if(randomNumberConcept ==2){
			// Concept 2 has three grass options. Grass value 0 falls to the else and loads
			// grass5.png.
			if(randomNumberGrass ==1)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png",1,1);
			else if(randomNumberGrass ==2)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png",1,1);
			else
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass5.png",1,1);
		}
		else if(randomNumberConcept ==3){
			// Concept 3 is the only concept with four grass options (0..3). Value 0 loads
			// grass5.png.
			if(randomNumberGrass ==1)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png",1,1);
			else if(randomNumberGrass ==2)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png",1,1);
			else if(randomNumberGrass ==3)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass4.png",1,1);
			else
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass5.png",1,1);
		}
		else if(randomNumberConcept ==4){
			// Concept 4 has two grass options. Value 0 loads grass3.png.
			if(randomNumberGrass ==1)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass5.png",1,1);
			else
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png",1,1);
		}
		else{
			// Concept 0 reaches this block, because 0 is not matched by any earlier concept test.
			// Grass value 0 here loads grass4.png.
			if(randomNumberGrass ==1)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png",1,1);
			else if(randomNumberGrass ==2)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png",1,1);
			else
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass4.png",1,1);
		}
	
		//Choose the image according to players space ship
		int playerShipCases = UserData.getInstance().getShopShipCases(0);

		// Any value outside 1..7, including 0, loads player8.png.
		if(playerShipCases ==1)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player.png",2,2);
		else if(playerShipCases ==2)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player2.png",2,2);
		else if(playerShipCases ==3)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player3.png",2,2);
		else if(playerShipCases ==4)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player4.png",2,2);
		else if(playerShipCases ==5)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player5.png",2,2);
		else if(playerShipCases == 6)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player6.png",2,2);
		else if(playerShipCases == 7)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player7.png",2,2);
		else 
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player8.png",2,2);

		//Choose the image according to players space ship laser
		int playerShipLaserCases = UserData.getInstance().getShopBulletCases(0);

		// Any value outside 1..4, including 0, loads bullet5.png.
		if(playerShipLaserCases ==1)
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet.png");
		else if(playerShipLaserCases ==2)
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet2.png");
		else if(playerShipLaserCases ==3)
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet3.png");
		else if(playerShipLaserCases ==4)
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet4.png");
		else
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet5.png");


		//Choose the image according to players space ship fire missile
		int playerShipFireMissileCases = UserData.getInstance().getShopMissileCases(0)%3;

		// The stored missile value is folded into 0..2 first, so 4 picks fireMissile.png and 3 or
		// 6 pick fireMissile3.png. Java's % keeps the sign, so a negative stored value also ends
		// in the else.
		if(playerShipFireMissileCases==1)
			this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "fireMissiles/fireMissile.png", 1, 5);
		else if(playerShipFireMissileCases==2)
			this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "fireMissiles/fireMissile2.png", 1, 5);
		else
			this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "fireMissiles/fireMissile3.png", 1, 5);

		//Bitmap type images for game scene
		gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "mountain.png");
		gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "mountain2.png");

		gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "frontMountain.png");
		gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "frontFrontMountain.png");

		// The tiled sizes are columns by rows. For example, 2, 1 splits the image into two frames
		// side by side.
		this.gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "playerShip.png", 2, 1);
		// A 5 by 5 split gives 25 frames.
		this.gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "collectExplosion.png", 5, 5);

		// The file numbers here do not follow the field numbers. This field loads enemyShip6.png,
		// and gEnemyShip3Region below loads enemyShip8.png.
		this.gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip6.png", 1, 2);  	

		this.gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip2.png", 1, 2);	    

		this.gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip8.png", 1, 2);

		this.gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip4.png", 1, 2);

		this.gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShipUFO2.png", 1, 2);

		this.gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip5.png", 1, 2);

		this.gSignRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "sign.png");
		this.gSparkRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "spark.png");

		this.gHearthRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "hearth.png", 1, 2);

		// A 4 by 2 split gives 8 frames for the collect bullet sprite.
		this.gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/bulletCollect.png", 4, 2);

		this.gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyExplosion.png", 5, 1);

		// A 4 by 4 split gives 16 frames. The other enemy explosion uses a single row of 5.
		this.gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyExplosion2.png", 4, 4);

		this.gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyBullet.png", 1, 1);

		this.gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "moon.png", 1, 1);

		this.gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "missileExplosion.png", 5, 1);

		// Each alien sheet is split 6 by 4 into 24 frames, and all four sheets share that layout.
		this.gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien.png", 6, 4);
		this.gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien2.png", 6, 4);
		this.gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien3.png", 6, 4);
		this.gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien4.png", 6, 4);
	
		// This asset sits under scroll4/ inside the graphics folder chosen at the top, unlike most
		// of the other game-scene images here.
		this.gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "scroll4/ground.png");

		this.gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "cloud.png", 2, 4);

		this.gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "smoke.png", 10, 1);

		this.gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "pist.png", 1, 1);

		this.gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "warningMissile.png", 2, 1);
		this.gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/missile.png", 4, 1);
		this.gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/gunScroll24.png", 2, 1);
		this.gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/gunScroll24_2.png", 2, 1);
		this.gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/gunScroll24_3.png", 2, 1);

		this.gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "coin.png", 1, 4);

		this.gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "clock.png", 2, 1);

		this.gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "coinTextIcon.png", 1, 1);

		this.gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "m.png", 1, 1);

		this.gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "bar/bar.png", 1, 1);

		this.gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpBig/speed.png", 1, 1);
		this.gPUBHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpBig/health.png", 1, 1);
		this.gPUBDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpBig/destroy.png", 1, 1);

		this.gPUPFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/fuel.png", 1, 1);
		this.gPUPDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/destroy.png", 1, 1);
		this.gPUPDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/double.png", 1, 1);
		this.gPUPSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/speed.png", 1, 1);
		this.gPUPHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/health.png", 1, 1);
		this.gPUPMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/magnet.png", 1, 1);
		this.gPUPFireRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/fire.png", 1, 1);	
		this.gPUPVideoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/video.png", 1, 1);

		this.gPUCFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/fuel.png", 1, 1);
		this.gPUCDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/destroy.png", 1, 1);
		this.gPUCDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/double.png", 1, 1);
		this.gPUCSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/speed.png", 1, 1);
		this.gPUCHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/health.png", 1, 1);
		this.gPUCMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/magnet.png", 1, 1);
		
		// An 8 by 3 split gives 24 frames.
		this.gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "bulletExplosion.png", 8, 3);
		this.gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "missionComplete.png", 1,1);

		this.gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alienHead.png", 1, 1);
	
		this.gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "flame.png", 1, 1);
	
		// A 1 by 3 split stacks the three frames vertically.
		this.gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "coinExplosion.png", 1, 3);
			
		try {
			// The build has to come after every createFromAsset call above. Regions get their
			// place in the atlas only when it is built, so a region created after this point would
			// not be packed. The three arguments are the border spacing, the spacing between
			// sources and the padding around each source, all 1 pixel.
			this.gTextureAtlas4096.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));    		
			// The load is skipped when the build throws, because the exception jumps straight to
			// the catch. That happens, for example, when the sprites do not fit in 4096x4096. The
			// error is only logged, so the regions stay unplaced and the method returns normally.
			this.gTextureAtlas4096.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}  

	}	
}
