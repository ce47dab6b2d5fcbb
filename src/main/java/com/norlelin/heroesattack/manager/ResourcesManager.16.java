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
 * Holds every texture region the game scene draws, plus the six atlases they are packed into. The
 * region fields stay null until loadScroll4Graphics has run, and they only show correct pixels
 * once their atlas has been built and loaded.
 */
public class ResourcesManager {
	public GameActivity activity;

	public ITextureRegion gFrontFrontMountainRegion, gBackgroundRegion, gBackground2Region, gFrontMountainRegion, gGroundRegion, gMountainRegion, gMountain2Region, gSparkRegion, gSignRegion;
	public ITiledTextureRegion gGrassRegion, gGun2Region, gGun3Region, gHearthRegion, gPlayerRegion, gWarningMissileRegion, gPlayerShipRegion, gEnemyShipRegion, gEnemyShip2Region, gEnemyShip3Region, gEnemyShip4Region, gEnemyShip5Region, gEnemyShipUFORegion, gPUCBulletRegion;
	public ITiledTextureRegion gEnemyExplosionRegion, gEnemyExplosion2Region, gFireMissileRegion, gEnemyBulletRegion, gCollectExplosionRegion, gMoonRegion, gMissileExplosionRegion, gAlienRegion, gAlien2Region, gAlien3Region, gAlien4Region, gDistanceMRegion, gBarRegion;
	public ITiledTextureRegion gCloudRegion, gSmokeRegion, gPistRegion, gMissileRegion, gGunRegion, gCoinRegion, gClockRegion, gCoinTextIconRegion, gPUBSpeedRegion, gPUBHealthRegion, gPUBDestroyRegion, gPUPFuelRegion, gPUPDestroyRegion, gPUPDoubleRegion, gPUPSpeedRegion, gPUPHealthRegion, gPUPMagnetRegion, gPUPFireRegion, gPUPVideoRegion;
	public ITiledTextureRegion gPUCFuelRegion, gPUCDestroyRegion, gPUCDoubleRegion, gPUCSpeedRegion, gPUCHealthRegion, gPUCMagnetRegion, gBulletExplosionRegion, gMissionCompleteRegion, gAlienHeadRegion, gFlameRegion, gCoinExplosionRegion;
	public TextureRegion gBulletRegion;
	private BuildableBitmapTextureAtlas gTextureAtlas, gTextureAtlas2, gTextureAtlas3, gTextureAtlas4, gTextureAtlas5, gTextureAtlas6;
	int randomNumberConcept, randomNumberGrass;
	Random r;

	//--------------------------------------------------------------------
	// CLASS LOGIC
	//--------------------------------------------------------------------

	// Creates the texture atlases, picks a random background/grass concept and the
	// shop-selected ship, bullet and missile art, loads all regions, then builds and loads the atlases.
	private void loadScroll4Graphics() {
		// Set the base path first. Every createFromAsset and createTiledFromAsset call below
		// resolves its file name against it, so the low and high graphic folders need the same
		// relative file names. The path is static state in the factory, so it stays in effect for
		// any loader that runs after this one.
		if (UserData.getInstance().isGraphicLow()) {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
		} else {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
		}

		// Each atlas is 1024x1024. The regions are split across six atlases so that the images
		// assigned to each one can be packed into that area. If images are moved between atlases
		// or enlarged, the build step below can fail for that atlas.
		gTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		int min = 1;
		// A fresh Random is created on each call, so every load can pick a different concept and
		// grass.
		r = new Random();
		// nextInt(1000) returns 0..999, so adding min gives 1..1000, and the modulo then reduces
		// it to 0..4. For example, 1000 becomes 0 and 7 becomes 2. A result of 0 matches no
		// numbered branch below, so it takes the else branches, the same as the other unnumbered
		// cases.
		randomNumberConcept = r.nextInt(1000) + min;
		randomNumberConcept %= 5;
		// This also starts as 1..1000. The chain below then narrows it to a range that depends on
		// the concept: 0..2 for concepts 1, 2 and 0, 0..3 for concept 3, and 0..1 for concept 4.
		// For example, 999 under concept 3 becomes 3, and under concept 4 it becomes 1.
		randomNumberGrass = r.nextInt(1000) + min;
		
		if (randomNumberConcept == 1) {
			randomNumberGrass %= 3;	
		} else if (randomNumberConcept== 2) {
			randomNumberGrass %= 3;
		} else if (randomNumberConcept== 3) {
			randomNumberGrass %= 4;			
		} else if (randomNumberConcept== 4) {
			randomNumberGrass %= 2;
		} else {
			randomNumberGrass %= 3;		
		}
	
		// These store the values exactly as reduced, not the asset that was picked. Concept 0 is
		// stored as 0 even though it loads the same art as the else branch. Grass 0 likewise takes
		// each else branch. Any code that reads these slots back has to map the values the same
		// way this method does.
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0,randomNumberConcept);
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1,randomNumberGrass);
		
		// The background follows the concept. Both 0 and 5-style values (anything without its own
		// branch) get back5.png.
		if (randomNumberConcept == 1) {
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back.png");
		} else if (randomNumberConcept== 2) {
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back2.png");
		} else if (randomNumberConcept== 3) {
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back3.png");
		} else if (randomNumberConcept== 4) {
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back4.png");
		} else {
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back5.png");
		}
		
		// This second background is the same for every concept.
		gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas5, activity, "backgrounds/back6.png");

		
		// The grass file depends on both random values. The same file can appear under several
		// concepts, but the index that selects it differs. For example, grass3.png is index 2
		// under concepts 2, 3 and 0, but it is the default case under concept 4.
		if (randomNumberConcept == 1) {			
			if (randomNumberGrass == 1) {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);
			} else if (randomNumberGrass == 2) {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass.png", 1, 1);
			}  else {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass4.png", 1, 1);
			} 
		} else if (randomNumberConcept== 2) {	
			if (randomNumberGrass == 1) {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);
			} else if (randomNumberGrass == 2) {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);
			} else {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass5.png", 1, 1);
			} 
		} else if (randomNumberConcept== 3) {
			if (randomNumberGrass == 1) {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);			
			} else if (randomNumberGrass == 2) {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);			
			} else if (randomNumberGrass == 3) {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass4.png", 1, 1);			
			} else {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass5.png", 1, 1);			
			}		
		} else if (randomNumberConcept== 4) {
			if (randomNumberGrass == 1) {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass5.png", 1, 1);			
			} else {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);			
			}
		} else {			
			if (randomNumberGrass == 1) {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);	
			} else if (randomNumberGrass == 2) {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);			
			} else {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass4.png", 1, 1);			
			}
		}

		// Ship values 1..7 each have their own sprite sheet. Any other value, including 0, 8 or an
		// out-of-range number, falls back to player8.png. Each sheet is cut into 2 columns by 2
		// rows, which gives 4 frames.
		int activeShip = UserData.getInstance().getShopShipCases(0);
		if (activeShip == 1) {
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player.png", 2, 2);			
		} else if (activeShip == 2) {
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player2.png", 2, 2);						
		} else if (activeShip == 3) {
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player3.png", 2, 2);						
		} else if (activeShip == 4) {
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player4.png", 2, 2);			
		} else if (activeShip == 5) {
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player5.png", 2, 2);						
		} else if (activeShip == 6) {
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player6.png", 2, 2);			
		} else if (activeShip == 7) {
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player7.png", 2, 2);						
		} else {
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/player8.png", 2, 2);						
		}	
		
		// Bullet values 1..4 each have their own image, and every other value uses bullet5.png.
		int activeBullet = UserData.getInstance().getShopBulletCases(0);
		if (activeBullet == 1) {
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2, activity, "bullets/bullet.png");			
		} else if (activeBullet == 2) {
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2, activity, "bullets/bullet2.png");			
		} else if (activeBullet == 3) {
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2, activity, "bullets/bullet3.png");			
		} else if (activeBullet == 4) {
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2, activity, "bullets/bullet4.png");			
		} else {
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2, activity, "bullets/bullet5.png");			
		}

		// The shop value is reduced modulo 3 before it is matched. A stored 3 therefore becomes 0
		// and loads fireMissile3.png, and 4 becomes 1 and loads fireMissile.png. Each sheet is 1
		// column by 5 rows.
		int activeMissile = UserData.getInstance().getShopMissileCases(0) % 3;
		if (activeMissile == 1) {
			gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile.png", 1, 5);			
		} else if (activeMissile == 2) {
			gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile2.png", 1, 5);						
		} else {
			gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile3.png", 1, 5);						
		}	
		
		gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "mountain.png");
		gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas5, activity, "mountain2.png");
		gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas6, activity, "frontMountain.png");
		gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas6, activity, "frontFrontMountain.png");

		gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "playerShip.png", 2, 1);
		// For a tiled region, the two numbers are columns then rows, so the frame count is their
		// product. For example, 5 x 5 here gives 25 frames, the alien sheets give 6 x 4 = 24, and
		// bulletExplosion gives 8 x 3 = 24. Code that animates these regions must stay within
		// those frame counts.
		gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "collectExplosion.png", 5, 5);
		// The field numbering does not follow the file numbering. Region 1 is enemyShip6 and
		// region 3 is enemyShip8, so check which file a field loads before swapping art.
		gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip6.png", 1, 2);
		gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip2.png", 1, 2);
		gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip8.png", 1, 2);
		gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip4.png", 1, 2);
		gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShipUFO2.png", 1, 2);
		gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip5.png", 1, 2);
		gSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "sign.png");
		gSparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "spark.png");
		gHearthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "hearth.png", 1, 2);
		gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "powerUpCollect/bulletCollect.png", 4, 2);

		gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "enemyExplosion.png", 5, 1);
		// This explosion is placed on atlas 6 rather than atlas 2 alongside the first explosion.
		// Its 4 x 4 sheet takes up a share of that atlas's space.
		gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas6, activity, "enemyExplosion2.png", 4, 4);
		gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "enemyBullet.png", 1, 1);

		gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "moon.png", 1, 1);

		gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4, activity, "missileExplosion.png", 5, 1);

		gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien.png", 6, 4);
		gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien2.png", 6, 4);
		gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien3.png", 6, 4);
		gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien4.png", 6, 4);

		// This is the only asset read from the scroll4 subfolder. All other paths are relative to
		// the base path alone.
		gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "scroll4/ground.png");

		gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "cloud.png", 2, 4);
		gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas5, activity, "smoke.png", 10, 1);
		gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "pist.png", 1, 1);
		gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "warningMissile.png", 2, 1);
		gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/missile.png", 4, 1);
		gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gunScroll24.png", 2, 1);
		gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gunScroll24_2.png", 2, 1);
		gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gunScroll24_3.png", 2, 1);
		gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "coin.png", 1, 4);
		gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "clock.png", 2, 1);
		gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "coinTextIcon.png", 1, 1);
		gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "m.png", 1, 1);
		gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "bar/bar.png", 1, 1);

		gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpBig/speed.png", 1, 1);
		gPUBHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "powerUpBig/health.png", 1, 1);
		gPUBDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpBig/destroy.png", 1, 1);

		gPUPFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/fuel.png", 1, 1);
		gPUPDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/destroy.png", 1, 1);
		gPUPDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/double.png", 1, 1);
		gPUPSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/speed.png", 1, 1);
		gPUPHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/health.png", 1, 1);
		gPUPMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/magnet.png", 1, 1);
		gPUPFireRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/fire.png", 1, 1);
		gPUPVideoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/video.png", 1, 1);

		gPUCFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpCollect/fuel.png", 1, 1);
		gPUCDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpCollect/destroy.png", 1, 1);
		gPUCDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpCollect/double.png", 1, 1);
		gPUCSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpCollect/speed.png", 1, 1);
		gPUCHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpCollect/health.png", 1, 1);
		gPUCMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpCollect/magnet.png", 1, 1);

		gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "bulletExplosion.png", 8, 3);
		gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "missionComplete.png", 1, 1);
		gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "alienHead.png", 1, 1);

		gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "flame.png", 1, 1);

		gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "coinExplosion.png", 1, 3);

		// Every atlas has to be built before it is loaded. Building packs the regions created
		// above into the atlas and fixes their coordinates. Loading then uploads the result to the
		// texture manager.
		try {
			// The three builder arguments are the border spacing, source spacing and source
			// padding, each 1 pixel. This padding also uses up atlas space, which adds to the size
			// limits noted above.
			gTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			gTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			gTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			gTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			gTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			gTextureAtlas6.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			gTextureAtlas.load();
			gTextureAtlas2.load();
			gTextureAtlas3.load();
			gTextureAtlas4.load();
			gTextureAtlas5.load();
			gTextureAtlas6.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}
}
