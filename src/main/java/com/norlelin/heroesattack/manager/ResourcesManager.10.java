package com.norlelin.heroesattack.manager;

import com.norlelin.heroesattack.GameActivity;
import com.norlelin.heroesattack.extras.UserData;
import java.util.Random;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.debug.Debug;

// Holds the texture region fields and the routine that picks a random background and
// grass set, then loads the matching graphics into the 4096 texture atlas and builds it.
public class ResourcesManager
{
	public TextureRegion gBulletRegion;
	public ITextureRegion gSignRegion;
	public ITextureRegion gSparkRegion;
	public ITiledTextureRegion gPlayerRegion;
	public ITiledTextureRegion gSmokeRegion;
	public ITiledTextureRegion gPistRegion;
	public ITextureRegion gFrontMountainRegion;
	public ITextureRegion gFrontFrontMountainRegion;
	public ITextureRegion gMountainRegion;
	public ITextureRegion gMountain2Region;
	public ITiledTextureRegion gPlayerShipRegion;
	public ITiledTextureRegion gEnemyShipRegion;
	public ITiledTextureRegion gEnemyShip2Region;
	public ITiledTextureRegion gEnemyShip3Region;
	public ITiledTextureRegion gEnemyShip4Region;
	public ITiledTextureRegion gEnemyShip5Region;
	public ITiledTextureRegion gEnemyShipUFORegion;
	public ITiledTextureRegion gEnemyBulletRegion;
	public ITiledTextureRegion gMoonRegion;
	public ITiledTextureRegion gHearthRegion;
	public ITiledTextureRegion gMissileRegion;
	public ITiledTextureRegion gCoinRegion;
	public ITiledTextureRegion gClockRegion;
	public ITiledTextureRegion gCoinTextIconRegion;
	public ITiledTextureRegion gBarRegion;
	public ITextureRegion gBackgroundRegion;
	public ITextureRegion gBackground2Region;
	public ITiledTextureRegion gGrassRegion;
	public ITextureRegion gGroundRegion;
	public ITiledTextureRegion gCloudRegion;
	public ITiledTextureRegion gAlienRegion;
	public ITiledTextureRegion gAlien2Region;
	public ITiledTextureRegion gAlien3Region;
	public ITiledTextureRegion gAlien4Region;
	public ITiledTextureRegion gAlienHeadRegion;
	public ITiledTextureRegion gPUCBulletRegion;
	public ITiledTextureRegion gPUCFuelRegion;
	public ITiledTextureRegion gPUCMagnetRegion;
	public ITiledTextureRegion gPUCSpeedRegion;
	public ITiledTextureRegion gPUCHealthRegion;
	public ITiledTextureRegion gPUCDestroyRegion;
	public ITiledTextureRegion gPUCDoubleRegion;
	public ITiledTextureRegion gPUPFuelRegion;
	public ITiledTextureRegion gPUPMagnetRegion;
	public ITiledTextureRegion gPUPSpeedRegion;
	public ITiledTextureRegion gPUPHealthRegion;
	public ITiledTextureRegion gPUPDestroyRegion;
	public ITiledTextureRegion gPUPDoubleRegion;
	public ITiledTextureRegion gPUPFireRegion;
	public ITiledTextureRegion gPUPVideoRegion;
	public ITiledTextureRegion gPUBSpeedRegion;
	public ITiledTextureRegion gPUBHealthRegion;
	public ITiledTextureRegion gPUBDestroyRegion;
	public ITiledTextureRegion gMissionCompleteRegion;
	public ITiledTextureRegion gBulletExplosionRegion;
	public ITiledTextureRegion gMissileExplosionRegion;
	public ITiledTextureRegion gEnemyExplosionRegion;
	public ITiledTextureRegion gCollectExplosionRegion;
	public ITiledTextureRegion gEnemyExplosion2Region;
	public ITiledTextureRegion gCoinExplosionRegion;
	public ITiledTextureRegion gFlameRegion;
	public ITiledTextureRegion gDistanceMRegion;
	public ITiledTextureRegion gRedWallRegion;
	public ITiledTextureRegion gWarningMissileRegion;
	public ITiledTextureRegion gFireMissileRegion;
	public ITiledTextureRegion gGunRegion;
	public ITiledTextureRegion gGun2Region;
	public ITiledTextureRegion gGun3Region;
	
	
	public GameActivity activity;
	public BuildableBitmapTextureAtlas gTextureAtlas4096;
	int randomNumberConcept;
	int randomNumberGrass;
	Random r;
	
	
	/**
	 * Picks a background concept and grass variant at random, stores the pair in UserData, then
	 * loads every game region into one 4096x4096 atlas. It must run before any of the region
	 * fields are read, because until then they are null or unpositioned.
	 */
	private void loadScroll2Graphics4096()
	{
	
		// The base path must be set before any createFromAsset call, because every asset path
		// below is relative to it. It decides whether the low or high graphics folder supplies all
		// the files.
		if(UserData.getInstance().isGraphicLow())
    		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
		else
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
		
		// Every region in this method is packed into this single atlas. If the chosen files plus
		// their spacing do not fit in 4096x4096, build below throws.
		gTextureAtlas4096 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR);
	    
	    // A new Random is made on each call, so the choice is made fresh every time the method
	    // runs.
	    r = new Random();
	    // 1 + nextInt(1000) gives 1..1000, and % 5 turns that into 0..4, each value 200 times. A
	    // result of 0 means back5.png through the final else branches, not an index of zero.
	    randomNumberConcept = 1 + r.nextInt(1000);
	    randomNumberConcept =randomNumberConcept%5;
	    // This is the same 1..1000 draw, reduced below by the number of grass files of the chosen
	    // concept. For example, % 3 gives 1 (334 times), 2 (333) or 0 (333). A 0 always lands in
	    // the else branch of the grass choice.
	    randomNumberGrass = 1 + r.nextInt(1000);
	    if(randomNumberConcept==1){
	    	//  back.png - 3 grass
	    	randomNumberGrass = randomNumberGrass%3;
	    }
	    else if(randomNumberConcept==2){
	    	//  back2.png - 3 grass
	    	randomNumberGrass = randomNumberGrass%3;
	    }
	    else if(randomNumberConcept==3){
	    	//  back3.png - 4 grass
	    	randomNumberGrass = randomNumberGrass%4;
	    }
	    else if(randomNumberConcept==4){
	    	//  back4.png - 2 grass
	    	randomNumberGrass = randomNumberGrass%2;
	    }
	    else{
	    	//  back5.png - 3 grass
	    	randomNumberGrass = randomNumberGrass%3;
	    }
	    
	    // This runs after the grass reduction, so the grass value is kept while the concept moves
	    // to 3. A draw of concept 1 with grass 2 therefore ends up loading back3.png and
	    // grass/grass3.png.
	    if(randomNumberConcept==1 && randomNumberGrass==2){
	    	// switch to back3.png with the same grass
	    	randomNumberConcept=3;
	    }
	    
	    // The pair is stored only after the remap above, so the saved concept and grass match what
	    // is loaded below. The concept slot can hold 0, which stands for back5.png.
	    UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0,randomNumberConcept);
	    UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1,randomNumberGrass);
		if(randomNumberConcept==1)
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back.png");	    	
	    else if(randomNumberConcept==2)
	    	gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back2.png");	    	
	    else if(randomNumberConcept==3)
	    	gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back3.png");	    	
	    else if(randomNumberConcept==4)
	    	gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back4.png");	    	
	    else
	    	gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back5.png");	    	
		
		// back6.png is loaded whatever the concept, as a second background.
		gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back6.png");	
	    	
	    // The grass file depends on both the concept and the grass value. Each inner else catches
	    // grass 0 for that concept.
	    if(randomNumberConcept==1)
	    {
	    	if(randomNumberGrass==1)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png", 1, 1); 
	    	else if(randomNumberGrass==2)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass.png", 1, 1); 
	    	else
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass4.png", 1, 1); 
	    }
	    else if(randomNumberConcept==2)
	    {
	    	if(randomNumberGrass==1)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png", 1, 1); 
	    	else if(randomNumberGrass==2)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png", 1, 1); 
	    	else
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass5.png", 1, 1); 
	    }
	    else if(randomNumberConcept==3)
	    {
	    	if(randomNumberGrass==1)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png", 1, 1); 
	    	else if(randomNumberGrass==2)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png", 1, 1); 
	    	else if(randomNumberGrass==3)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass4.png", 1, 1); 
	    	else
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass5.png", 1, 1); 
	    }
	    else if(randomNumberConcept==4)
	    {
	    	// Concept 4 has only two grass values, 0 and 1, after the % 2 above.
	    	if(randomNumberGrass==1)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass5.png", 1, 1); 
	    	else
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png", 1, 1); 
	    }
	    else{
	    	if(randomNumberGrass==1)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png", 1, 1); 
	    	else if(randomNumberGrass==2)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png", 1, 1); 
	    	else
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass4.png", 1, 1); 
	    }
		// player graphic from the ship selected in the shop
		switch(UserData.getInstance().getShopShipCases(0))
		{
		   	case 1 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player.png", 2, 2);
	                 break;
	        case 2 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player2.png", 2, 2);
	                 break;
	        case 3 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player3.png", 2, 2);
	                 break;
	        case 4 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player4.png", 2, 2);
	                 break;
	        case 5 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player5.png", 2, 2);
	                 break;
	        case 6 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player6.png", 2, 2);
	                 break;
	        case 7 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player7.png", 2, 2);
	                 break;
	        default: this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player8.png", 2, 2);
		}
		// Bullet values 1..4 pick their files, and anything else gives bullet5.png.
		switch(UserData.getInstance().getShopBulletCases(0))
		{
		   	case 1 : this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet.png");
	                 break;
	        case 2 : this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet2.png");
	                 break;
	        case 3 : this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet3.png");
	                 break;
	        case 4 : this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet4.png");
	                 break;
	        default: this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet5.png");
		}
		
		// % 3 folds any missile value into 0..2. For example, 4 gives 1 (fireMissile.png) and 3
		// gives 0 (default, fireMissile3.png). A negative value leaves a negative remainder, which
		// also lands on the default.
		switch(UserData.getInstance().getShopMissileCases(0)%3)
		{
		   	// The 1, 5 arguments are columns and rows, so each fire missile sheet holds 5 frames
		   	// stacked vertically.
		   	case 1 : this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "fireMissiles/fireMissile.png", 1, 5);
	                 break;
	        case 2 : this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "fireMissiles/fireMissile2.png", 1, 5);
	                 break;
	        default: this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "fireMissiles/fireMissile3.png", 1, 5);
		}
		
		this.gRedWallRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/redWall.png", 2, 1);
		this.gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "mountain.png");
		this.gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "mountain2.png");
		this.gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "frontMountain.png");
		this.gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "frontFrontMountain.png");
		
		this.gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "playerShip.png", 2, 1);
		// A 5x5 sheet gives 25 explosion frames, and any animation indexing it must stay within
		// 0..24.
		this.gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "collectExplosion.png", 5, 5);
		
		this.gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip7.png", 1, 2); 
		this.gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip2.png", 1, 2); 
		this.gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip3.png", 1, 2); 
		this.gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip4.png", 1, 2); 
		this.gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShipUFO2.png", 1, 2); 
		this.gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip6.png", 1, 2); 
		
		this.gSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "sign.png");
		this.gSparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "spark.png");
		this.gHearthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "hearth.png",1,2);
		this.gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/bulletCollect.png",4,2);
		
		this.gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyExplosion.png",5,1);
		// 4x4 gives 16 frames.
		this.gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyExplosion2.png",4,4);
		this.gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyBullet.png",1,1);
		this.gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "moon.png",1,1);
		this.gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "missileExplosion.png",5,1);
		
		// Each alien sheet is 6 columns by 4 rows, giving 24 frames.
		this.gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien.png",6,4);
		this.gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien2.png",6,4);
		this.gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien3.png",6,4);
		this.gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien4.png",6,4);
		this.gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "scroll2/ground.png");
		this.gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "cloud.png",2,4);
		
		// 10x1 gives 10 smoke frames in one row.
		this.gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "smoke.png",10,1);
		gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "pist.png", 1, 1);
		gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "warningMissile.png", 2, 1);
		this.gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/missile.png",4,1);
		this.gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/gunScroll24.png",2,1);
		this.gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/gunScroll24_2.png",2,1);
		this.gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/gunScroll24_3.png",2,1);
		this.gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "coin.png", 1, 4);
		this.gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "clock.png", 2, 1);
		this.gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "coinTextIcon.png", 1, 1);
		this.gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "m.png", 1, 1);
		this.gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "bar/bar.png", 1, 1);
		
		this.gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpBig/speed.png",1,1);
		this.gPUBHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpBig/health.png",1,1);
		this.gPUBDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpBig/destroy.png",1,1);
		
		this.gPUPFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/fuel.png",1,1);
		this.gPUPDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/destroy.png",1,1);
		this.gPUPDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/double.png",1,1);
		this.gPUPSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/speed.png",1,1);
		this.gPUPHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/health.png",1,1);
		this.gPUPMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/magnet.png",1,1);
		this.gPUPFireRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/fire.png",1,1);
		this.gPUPVideoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/video.png",1,1);
		
		this.gPUCFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/fuel.png",1,1);
		this.gPUCDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/destroy.png",1,1);
		this.gPUCDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/double.png",1,1);
		this.gPUCSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/speed.png",1,1);
		this.gPUCHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/health.png",1,1);
		this.gPUCMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/magnet.png",1,1);
		
		// 8x3 gives 24 frames.
		this.gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "bulletExplosion.png",8,3);
		this.gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "missionComplete.png",1,1);
		this.gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alienHead.png",1,1);
		
		this.gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "flame.png",1,1);
		this.gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "coinExplosion.png",1,3);
		
		    
	    try 
	    {
			// build must come before load, because regions get their atlas positions only when
			// built. The three 1s are the atlas border spacing, the spacing between sources and
			// the padding around each source, in pixels.
			this.gTextureAtlas4096.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
			this.gTextureAtlas4096.load();
	    }
	    catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
	    {
                    // On a build failure the error is only logged and load is skipped. The region
                    // fields then exist but have no texture uploaded.
                    Debug.e(e);
	    }
	    
	    
	}
	
}
