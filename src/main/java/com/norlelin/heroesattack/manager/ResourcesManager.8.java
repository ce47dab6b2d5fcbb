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

public class ResourcesManager {

	public GameActivity activity;

	private BuildableBitmapTextureAtlas gTextureAtlas,gTextureAtlas2,gTextureAtlas3,gTextureAtlas4,gTextureAtlas5,gTextureAtlas6;

	public ITextureRegion gBackgroundRegion,gBackground2Region,gGroundRegion,gMountain2Region,gMountainRegion,gFrontMountainRegion,gFrontFrontMountainRegion,gSignRegion,gSparkRegion;
	public ITiledTextureRegion gGrassRegion,gCloudRegion,gPlayerRegion,gEnemyBulletRegion;
	public TextureRegion gBulletRegion;
	public ITiledTextureRegion gRedWallRegion,gPlayerShipRegion,gCollectExplosionRegion,gEnemyShipRegion,gEnemyShip2Region,gEnemyShip3Region,gEnemyShip4Region,gEnemyShip5Region;
	public ITiledTextureRegion gFireMissileRegion,gEnemyExplosionRegion,gEnemyExplosion2Region,gCoinRegion,gMoonRegion,gPUCBulletRegion,gPUCFuelRegion,gPUCDoubleRegion,gPUCDestroyRegion,gPUCSpeedRegion,gPUCHealthRegion,gPUCMagnetRegion;;
	public ITiledTextureRegion gPUBDestroyRegion,gPUBHealthRegion,gPUBSpeedRegion,gHearthRegion,gBarRegion,gClockRegion,gCoinTextIconRegion,gDistanceMRegion,gEnemyShipUFORegion,gMissionCompleteRegion;
	public ITiledTextureRegion gPUPFuelRegion,gPUPDestroyRegion,gPUPDoubleRegion,gPUPSpeedRegion,gPUPHealthRegion,gPUPMagnetRegion,gPUPVideoRegion,gPUPFireRegion,gCoinExplosionRegion;
	public ITiledTextureRegion gAlienHeadRegion,gFlameRegion,gMissileExplosionRegion,gAlien2Region,gAlien3Region,gBulletExplosionRegion,gGun2Region,gGun3Region,gAlienRegion,gAlien4Region;
	public ITiledTextureRegion gSmokeRegion,gPistRegion,gWarningMissileRegion,gMissileRegion,gGunRegion;

	private void loadScroll2Graphics() {

		// The asset base path is a static setting of the region factory, so every createFromAsset
		// below, and any later load elsewhere, resolves against the folder chosen here until it is
		// set again. It must be set before the first region is created.
		if(UserData.getInstance().isGraphicLow())
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
		else
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
		
		// Six 1024x1024 atlases are used. Regions are only queued here and get their positions at
		// build time, so every image assigned to one atlas, plus padding, has to fit within
		// 1024x1024 or that atlas's build fails.
		gTextureAtlas =new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas2 =new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas3 =new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas4 =new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas5 =new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas6 =new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		final int min = 1;
		 
		r =new Random();
		// nextInt(1000) + min gives 1..1000, so the concept after % 5 is 0..4, with each value hit
		// exactly 200 times. Concept 0 has no branch of its own and takes every final else below.
		randomNumberConcept=r.nextInt(1000) + min;
		randomNumberConcept=randomNumberConcept%5;
		// Grass starts at 1..1000 and is reduced below by a modulus that depends on the concept.
		// For example, 7 becomes 1 under % 3, 3 under % 4 and 1 under % 2.
		randomNumberGrass =r.nextInt(1000) +min;

		// Grass ranges per concept: 1, 2 and 0 give 0..2; 3 gives 0..3; 4 gives 0..1. Each grass
		// chain below must cover exactly these values. Out-of-range values fall into its last
		// else.
		if (randomNumberConcept==1){
			randomNumberGrass=randomNumberGrass%3;
		}
		else
			if (randomNumberConcept==2){
				randomNumberGrass=randomNumberGrass%3;
			}
		else
			if (randomNumberConcept==3){
				randomNumberGrass=randomNumberGrass%4;
			}
		else
			if (randomNumberConcept==4){
				randomNumberGrass=randomNumberGrass%2;
			}
		else
			randomNumberGrass=randomNumberGrass%3;

		// This runs after the grass modulus, so the grass value 2 is kept and is read under
		// concept 3's chain, where 2 selects grass3.png. The background also follows concept 3
		// from here on.
		if (randomNumberConcept == 1 && randomNumberGrass == 2)
            //  concept 1 with grass 2 is replaced by concept 3
            randomNumberConcept = 3;

		// Stored only after the remap, so the saved concept and grass pair always matches the
		// background and grass images loaded below. Index 0 holds the concept and index 1 holds
		// the grass.
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

		// Concept 0, the else case, loads back5.png.
		if (randomNumberConcept==1)
			gBackgroundRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back.png");
		else
			if (randomNumberConcept==2)
				gBackgroundRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back2.png");
		else
			if (randomNumberConcept==3)
				gBackgroundRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back3.png");
		else
			if (randomNumberConcept==4)
				gBackgroundRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back4.png");
		else
			gBackgroundRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back5.png");
		
		// Unlike gBackgroundRegion, this layer does not depend on the concept.
		gBackground2Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas5, activity, "backgrounds/back6.png");

		// Grass images are shared between concepts. The same index can mean a different file
		// depending on the concept, so the concept branch must be chosen first.
		if (randomNumberConcept==1){
			if (randomNumberGrass==1)
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);
			else
				if (randomNumberGrass==2)
					gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass.png", 1, 1);
				else
					gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass4.png", 1, 1);
		}
		else if (randomNumberConcept==2){
			// Concept 2, grass 0 loads grass5.png.
			if (randomNumberGrass==1)
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);
			else
				if (randomNumberGrass==2)
					gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);
				else
					gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass5.png", 1, 1);
		}
		else if (randomNumberConcept==3){
			// Only concept 3 can reach grass 3. Grass 0 and 3 both load grass5.png.
			if (randomNumberGrass==1)
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);
			else
			if (randomNumberGrass==2)
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);
			else
			if (randomNumberGrass==3)
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass4.png", 1, 1);
			else
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass5.png", 1, 1);
		}
		else if (randomNumberConcept==4){
			// Concept 4 only has grass 0 and 1. Grass 0 loads grass3.png.
			if (randomNumberGrass==1)
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass5.png", 1, 1);
			else
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);
		}
		else{
			// This branch handles concept 0. Grass 0 loads grass4.png.
			if (randomNumberGrass==1)
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);
			else
			if (randomNumberGrass==2)
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);
			else
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass4.png", 1, 1);
		}
		
		
		
		// Slot 0 of the ship data picks the player sprite. Any value outside 1..7, including 0 or
		// a negative number, loads player8.png. Every ship image is cut into 2x2, so it must hold
		// four equal frames.
		int activeShip = UserData.getInstance().getShopShipCases(0);

		if (activeShip==1)
			gPlayerRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player.png", 2, 2);
		else
		if (activeShip==2)
			gPlayerRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player2.png", 2, 2);
		else
		if (activeShip==3)
			gPlayerRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player3.png", 2, 2);
		else
		if (activeShip==4)
			gPlayerRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player4.png", 2, 2);
		else
		if (activeShip==5)
			gPlayerRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player5.png", 2, 2);
		else
		if (activeShip==6)
			gPlayerRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player6.png", 2, 2);
		else
		if (activeShip==7)
			gPlayerRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player7.png", 2, 2);
		else
			gPlayerRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player8.png", 2, 2);

		// Any bullet value outside 1..4 loads bullet5.png. Bullets are single untiled regions.
		int activeBullet = UserData.getInstance().getShopBulletCases(0);

		if(activeBullet == 1)
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gTextureAtlas2, activity, "bullets/bullet.png");
		else if(activeBullet == 2)
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gTextureAtlas2, activity, "bullets/bullet2.png");
		else if(activeBullet == 3)
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gTextureAtlas2, activity, "bullets/bullet3.png");
		else if(activeBullet == 4)
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gTextureAtlas2, activity, "bullets/bullet4.png");
		else
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gTextureAtlas2, activity, "bullets/bullet5.png");

		// The % 3 maps the stored value onto three images: 1, 4, 7... load fireMissile.png; 2,
		// 5... load fireMissile2.png; and 0, 3, 6... load fireMissile3.png. A negative stored
		// value gives a negative remainder and also lands in the last branch. Each image is split
		// into 1 column by 5 rows.
		int activeMissile = UserData.getInstance().getShopMissileCases(0) % 3;

		if (activeMissile == 1)
			gFireMissileRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile.png", 1, 5);
		else if(activeMissile == 2)
			gFireMissileRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile2.png", 1, 5);
		else
			gFireMissileRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile3.png", 1, 5);

		// The last two arguments are columns then rows. Each image must divide evenly into that
		// grid, and the frame count is their product. For example, the 2x1 here gives two frames.
		gRedWallRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "gun/redWall.png", 2, 1);
		gMountainRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "mountain.png");
		gMountain2Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas5, activity, "mountain2.png");
		gFrontMountainRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas6, activity, "frontMountain.png");
		gFrontFrontMountainRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas6, activity, "frontFrontMountain.png");
		gPlayerShipRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "playerShip.png", 2, 1); 
		// 5x5 gives 25 frames. This is the largest grid among the fixed regions.
		gCollectExplosionRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "collectExplosion.png", 5, 5);
		// This field loads enemyShip7.png, and gEnemyShip5Region loads enemyShip6.png, so the
		// field names and file numbers do not line up.
		gEnemyShipRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip7.png", 1, 2);
		gEnemyShip2Region=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip2.png", 1, 2);
		gEnemyShip3Region=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip3.png", 1, 2);
		gEnemyShip4Region=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip4.png", 1, 2);
		gEnemyShipUFORegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShipUFO2.png", 1, 2);
		gEnemyShip5Region=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip6.png", 1, 2);
		gSignRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "sign.png");
		gSparkRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "spark.png");
		gHearthRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "hearth.png", 1, 2);
		gPUCBulletRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "powerUpCollect/bulletCollect.png", 4, 2);
		gEnemyExplosionRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "enemyExplosion.png", 5, 1);
		// 4x4 gives 16 frames. This atlas is shared with both front mountain layers, and all three
		// must fit together.
		gEnemyExplosion2Region=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas6, activity, "enemyExplosion2.png", 4, 4);
		gEnemyBulletRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "enemyBullet.png", 1, 1);
		gMoonRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "moon.png", 1, 1);
		gMissileExplosionRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4, activity, "missileExplosion.png", 5, 1);
		// Each alien sheet is 6x4, giving 24 frames. All four sheets go into gTextureAtlas2
		// together with the grass, bullet, heart and moon images.
		gAlienRegion =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien.png", 6, 4);
		gAlien2Region =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien2.png", 6, 4);
		gAlien3Region =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien3.png", 6, 4);
		gAlien4Region =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien4.png", 6, 4);
		gGroundRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "scroll2/ground.png");
		gCloudRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "cloud.png", 2, 4);
		gSmokeRegion =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas5, activity, "smoke.png", 10, 1);
		gPistRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "pist.png", 1, 1);
		gWarningMissileRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "warningMissile.png", 2, 1);
		gMissileRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/missile.png", 4, 1);
		
		// Most of the small HUD and power-up icons share gTextureAtlas, so this is the atlas most
		// likely to overflow when images are added.
		gGunRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gunScroll24.png", 2, 1);
		gGun2Region =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gunScroll24_2.png", 2, 1);
		gGun3Region =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gunScroll24_3.png", 2, 1);
		gCoinRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "coin.png", 1, 4);
		gClockRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "clock.png", 2, 1);
		gCoinTextIconRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "coinTextIcon.png", 1, 1);
		gDistanceMRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "m.png", 1, 1);
		gBarRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "bar/bar.png", 1, 1);
		gPUBSpeedRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpBig/speed.png", 1, 1);
		gPUBHealthRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "powerUpBig/health.png", 1, 1);
		gPUBDestroyRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpBig/destroy.png", 1, 1);
		
		gPUPFuelRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/fuel.png", 1, 1);
		gPUPDestroyRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/destroy.png", 1, 1);
		gPUPDoubleRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/double.png", 1, 1);
		gPUPSpeedRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/speed.png", 1, 1);
		gPUPHealthRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/health.png", 1, 1);
		gPUPMagnetRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/magnet.png", 1, 1);
		gPUPFireRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/fire.png", 1, 1);
		gPUPVideoRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/video.png", 1, 1);
		
		gPUCFuelRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpCollect/fuel.png", 1, 1);
		gPUCDestroyRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpCollect/destroy.png", 1, 1);
		gPUCDoubleRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpCollect/double.png", 1, 1);
		gPUCSpeedRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpCollect/speed.png", 1, 1);
		gPUCHealthRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpCollect/health.png", 1, 1);
		gPUCMagnetRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpCollect/magnet.png", 1, 1);
		// 8x3 gives 24 frames.
		gBulletExplosionRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "bulletExplosion.png", 8, 3);
		gMissionCompleteRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "missionComplete.png", 1, 1);
		gAlienHeadRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "alienHead.png", 1, 1);
		gFlameRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "flame.png", 1, 1);
		gCoinExplosionRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "coinExplosion.png", 1, 3);
		
		// Every atlas must be built before it is loaded. Building is what gives the queued regions
		// their coordinates.
		try {
			// The three 1s are border spacing, spacing between sources and padding around each
			// source, in pixels. The gaps stop bilinear filtering from sampling a neighbouring
			// image at region edges.
			gTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
			gTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
			gTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
			gTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
			gTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
			gTextureAtlas6.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
			gTextureAtlas.load();
			gTextureAtlas2.load();
			gTextureAtlas3.load();
			gTextureAtlas4.load();
			gTextureAtlas5.load();
			gTextureAtlas6.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * This is reassigned with a new Random on every call to loadScroll2Graphics.
	 */
	Random r;

	/**
	 * These hold the last drawn concept and grass. They are overwritten on each load and are also
	 * persisted through UserData.
	 */
	int randomNumberConcept,randomNumberGrass;

}
