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

/**
 * Loads the game's texture atlases and the texture regions built from them,
 * picking graphics variants according to the user's settings and a random draw.
 */
public class ResourcesManager {

	Random r;
	int randomNumberConcept;
	int randomNumberGrass;
    private BuildableBitmapTextureAtlas gTextureAtlas2048;
    private BuildableBitmapTextureAtlas gTextureAtlas2048_2;
    public ITextureRegion gSignRegion;
    public ITextureRegion gGroundRegion;
    public ITiledTextureRegion gCoinRegion;
    public ITextureRegion gBackgroundRegion, gFrontMountainRegion, gFrontFrontMountainRegion;
    public TextureRegion gBulletRegion;
	public ITiledTextureRegion gFireMissileRegion;
    public ITiledTextureRegion gEnemyBulletRegion;
    public ITiledTextureRegion gGun2Region;
    public ITiledTextureRegion gGun3Region;
    public ITiledTextureRegion gGrassRegion;
    public ITiledTextureRegion gEnemyShip3Region;
    public ITiledTextureRegion gEnemyShip4Region;
    public ITiledTextureRegion gEnemyShipRegion;
    public ITiledTextureRegion gWarningMissileRegion;
    public ITiledTextureRegion gPistRegion;
    public ITiledTextureRegion gEnemyShipUFORegion, gEnemyShip5Region;
    public ITiledTextureRegion gCloudRegion, gSmokeRegion;
    public ITiledTextureRegion gEnemyExplosionRegion;
    public ITiledTextureRegion gEnemyExplosion2Region;
    public ITiledTextureRegion gPlayerShipRegion, gPlayerRegion;
    public ITiledTextureRegion gHearthRegion, gClockRegion;
    public ITiledTextureRegion gPUCBulletRegion, gPUPVideoRegion;
	public ITextureRegion gMountain2Region;
	public ITiledTextureRegion gGunRegion;
	public ITextureRegion gMountainRegion;
	public ITiledTextureRegion gMissileRegion;
	public ITiledTextureRegion gEnemyShip2Region;
	public ITiledTextureRegion gCollectExplosionRegion;
    public ITiledTextureRegion gPUPHealthRegion, gPUCHealthRegion;
    public ITiledTextureRegion gPUPSpeedRegion, gPUCSpeedRegion;
    public ITiledTextureRegion gPUBSpeedRegion, gPUBHealthRegion;
    public ITiledTextureRegion gPUPDoubleRegion, gPUCDoubleRegion;
    public ITiledTextureRegion gMoonRegion;
    public ITiledTextureRegion gMissileExplosionRegion;
    public ITextureRegion gSparkRegion;
    public ITextureRegion gBackground2Region;
    public ITiledTextureRegion gCoinTextIconRegion;
    public ITiledTextureRegion gDistanceMRegion;
    public ITiledTextureRegion gBarRegion, gPUPFireRegion;
    public ITiledTextureRegion gAlienRegion, gCoinExplosionRegion;
    public ITiledTextureRegion gAlien2Region, gPUBDestroyRegion;
	public GameActivity activity;
    public ITiledTextureRegion gAlien3Region, gPUPDestroyRegion;
    public ITiledTextureRegion gAlien4Region, gPUCDestroyRegion;
    public ITiledTextureRegion gPUPFuelRegion, gBulletExplosionRegion;
    public ITiledTextureRegion gMissionCompleteRegion;
    public ITiledTextureRegion gPUCFuelRegion, gPUPMagnetRegion;
    public ITiledTextureRegion gAlienHeadRegion, gFlameRegion;
    public ITiledTextureRegion gPUCMagnetRegion;

	/**
	 * Builds both 2048x2048 atlases, adds every game texture region to them, then packs and loads
	 * them. The concept and grass variant are drawn again on each call and written to UserData,
	 * which replaces the earlier draw. Every region field is reassigned here, so anything holding
	 * an old region must take the new one once this returns.
	 */
	private void loadScroll4Graphics2048() {
        String path = "";
		// The asset base path is global state in BitmapTextureAtlasTextureRegionFactory, so it
		// must be set before any createFromAsset call below. Every relative path after this point
		// resolves under the low or high folder that is picked here.
		if (UserData.getInstance().isGraphicLow()) {
			// Set asset base path
			path = "gfx/gameGraphicLow/";
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(path);
		} else {
			// Set asset base path
			path = "gfx/gameGraphicHigh/";
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(path);
		}
		// Create texture atlas
		gTextureAtlas2048 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
        // The second atlas takes the mountain, collect explosion and enemy ship sheets. Moving
        // more sources onto the first atlas can overflow its 2048x2048 area, and build() then
        // fails.
        gTextureAtlas2048_2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);

		// Random concept and grass variant, stored in the user data.
		int min = 1;
		r = new Random();
		// nextInt(1000) gives 0..999, and adding min gives 1..1000. After % 5 the concept is 0..4.
		// The value 0 comes from 5, 10, ... 1000 (200 of 1000 outcomes), so every concept has the
		// same 1 in 5 chance. Concept 0 has no branch of its own and falls through to the else
		// cases below.
		randomNumberConcept = r.nextInt(1000) + min;
		randomNumberConcept %= 5;
		// The grass value also starts at 1..1000, and the modulus taken below depends on the
		// concept. For example, 7 % 3 = 1 and 8 % 4 = 0.
		randomNumberGrass = r.nextInt(1000) + min;
		// The modulus sets how many grass variants a concept can use. Concepts 1, 2 and 0 give
		// 0..2, concept 3 gives 0..3, and concept 4 gives 0..1. Each result is handled by the
		// matching grass branch below, where the remainder 0 always falls to that branch's final
		// else.
		if (randomNumberConcept == 1) {
			randomNumberGrass %= 3;
		} else if (randomNumberConcept == 2) {
			randomNumberGrass %= 3;
		} else if (randomNumberConcept == 3) {
			randomNumberGrass %= 4;
		} else if (randomNumberConcept == 4) {
			randomNumberGrass %= 2;
		} else {
			randomNumberGrass %= 3;
		}
		// Indexes 0 and 1 hold the concept and grass values, so other code that reads the scene
		// look can match what is loaded here. The stored values are the raw remainders, so 0 means
		// the default (else) case.
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

        // Background.
		if (randomNumberConcept == 1) {
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back.png");
		} else if (randomNumberConcept == 2){
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back2.png");
		} else if (randomNumberConcept == 3){
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back3.png");
		} else if (randomNumberConcept == 4){
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back4.png");
		} else{
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back5.png");
		}
        // back6 is always loaded, whatever concept was drawn.
        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back6.png");

		// Grass.
		if (randomNumberConcept == 1){
			if (randomNumberGrass == 1){
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1, 1);
			} else if (randomNumberGrass == 2){
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass.png", 1, 1);
			} else{
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass4.png", 1, 1);
			}
		} else if (randomNumberConcept == 2){
			if (randomNumberGrass == 1){
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1, 1);
			} else if (randomNumberGrass == 2){
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1, 1);
			} else{
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass5.png", 1, 1);
			}
		} else if (randomNumberConcept == 3){
			if (randomNumberGrass == 1){
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1, 1);
			} else if (randomNumberGrass == 2){
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1, 1);
			} else if (randomNumberGrass == 3){
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass4.png", 1, 1);
			} else{
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass5.png", 1, 1);
			}
		} else if (randomNumberConcept == 4){
			if (randomNumberGrass == 1){
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass5.png", 1, 1);
			} else{
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1, 1);
			}
		} else{
			if (randomNumberGrass == 1){
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1, 1);
			} else if (randomNumberGrass == 2){
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1, 1);
			} else {
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass4.png", 1, 1);
			}

		}

		// Player.
		int activePlayer = UserData.getInstance().getShopShipCases(0);
		// Ship cases index 0 selects the player sprite sheet. Values 1 to 7 map to
		// player..player7, and any other value, including 0 or a value out of range, falls back to
		// player8. Each sheet is cut into 2x2 tiles.
		if (activePlayer == 1) {
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player.png", 2, 2);
		} else if (activePlayer == 2){
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player2.png", 2, 2);
		} else if (activePlayer == 3){
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player3.png", 2, 2);
		} else if (activePlayer == 4){
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player4.png", 2, 2);
		} else if (activePlayer == 5){
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player5.png", 2, 2);
		} else if (activePlayer == 6){
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player6.png", 2, 2);
		} else if (activePlayer == 7){
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player7.png", 2, 2);
		} else {
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player8.png", 2, 2);
		}

		// Bullet.
		int gunPoint = UserData.getInstance().getShopBulletCases(0);
		// Values 1 to 4 select bullet..bullet4, and any other value uses bullet5.
		if (gunPoint == 1) {
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet.png");
		} else if (gunPoint == 2) {
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet2.png");
		} else if (gunPoint == 3) {
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet3.png");
		} else if (gunPoint == 4) {
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet4.png");
		} else {
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet5.png");
		}

		// Fire missile.
		int missilePoint = UserData.getInstance().getShopMissileCases(0) % 3;
		if (missilePoint == 1) {
			gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile.png", 1, 5);
		} else if (missilePoint == 2) {
			gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile2.png", 1, 5);
		} else {
			gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile3.png", 1, 5);
		}

		// Mountain.
		gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048_2, activity, "mountain.png");
		gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "mountain2.png");
		gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontMountain.png");
		gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontFrontMountain.png");

		// Player ship.
		gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "playerShip.png", 2, 1);

		// Collect explosion.
		gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "collectExplosion.png", 5, 5);

		// Enemy ship.
        gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip6.png", 1, 2);
		gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip2.png", 1, 2);
		gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip8.png", 1, 2);
        gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip4.png", 1, 2);
        gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShipUFO2.png", 1, 2);
        gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip5.png", 1, 2);

        // Sign.
		gSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "sign.png");

		// Spark.
		gSparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "spark.png");

		// Hearth.
		gHearthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "hearth.png", 1, 2);

        // Power Up Collect bullet.
        gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/bulletCollect.png", 4, 2);

		// Enemy explosion.
		gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "enemyExplosion.png", 5, 1);
		// The tile columns and rows passed here must match the grid drawn in each image, otherwise
		// animation frames are cut at the wrong offsets. For example, 4x4 gives 16 frames, while
		// enemyExplosion.png uses 5x1 for 5 frames.
		gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "enemyExplosion2.png", 4, 4);

		// Enemy bullet.
		gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "enemyBullet.png", 1, 1);

		// Moon.
		gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "moon.png", 1, 1);

		// Missile explosion.
		gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "missileExplosion.png", 5, 1);

		// Alien.
		gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien.png", 6, 4);
		gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien2.png", 6, 4);
		gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien3.png", 6, 4);
		gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien4.png", 6, 4);

		// Ground.
		gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "scroll4/ground.png");

		// Cloud.
		gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "cloud.png", 2, 4);

		// Smoke.
		gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "smoke.png", 10, 1);

		// Pist.
		gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "pist.png", 1, 1);

		// Warning missile
		gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "warningMissile.png", 2, 1);

		// Missile.
		gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/missile.png", 4, 1);

		// Gun.
		gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/gunScroll24.png", 2, 1);
        gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/gunScroll24_2.png", 2, 1);
		gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/gunScroll24_3.png", 2, 1);

		// Coin.
		gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coin.png", 1, 4);

		// Clock.
        gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "clock.png", 2, 1);

        // Coin text icon.
        gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coinTextIcon.png", 1, 1);

        // Distance m.
        gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "m.png", 1, 1);

        // Bar.
        gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "bar/bar.png", 1, 1);

        // Power Up Big.
        gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpBig/speed.png", 1, 1);
        gPUBHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpBig/health.png", 1, 1);
        gPUBDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpBig/destroy.png", 1, 1);

        // Power Up Press.
        gPUPFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/fuel.png", 1, 1);
        gPUPDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/destroy.png", 1, 1);
        gPUPDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/double.png", 1, 1);
        gPUPSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/speed.png", 1, 1);
        gPUPHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/health.png", 1, 1);
        gPUPMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/magnet.png", 1, 1);
        gPUPFireRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/fire.png", 1, 1);
        gPUPVideoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/video.png", 1, 1);

        // Power Up Collect.
        gPUCFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/fuel.png", 1, 1);
        gPUCDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/destroy.png", 1, 1);
        gPUCDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/double.png", 1, 1);
        gPUCSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/speed.png", 1, 1);
        gPUCHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/health.png", 1, 1);
        gPUCMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/magnet.png", 1, 1);

        // Bullet explosion.
        gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "bulletExplosion.png", 8, 3);

        // Mission complete.
        gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "missionComplete.png", 1, 1);

        // Alien head.
        gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alienHead.png", 1, 1);

		// Engine flame.
        gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "flame.png", 1, 1);

        // Coin explosion.
        gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coinExplosion.png", 1, 3);

		// Both atlases are built and loaded only after every region above has been queued. A
		// region created after build() would not be packed into the texture.
		try {
			// Build texture atlas
            gTextureAtlas2048.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
            gTextureAtlas2048_2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));

            // Load texture atlas
            gTextureAtlas2048.load();
            gTextureAtlas2048_2.load();

        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            // A packing failure is only logged. The method still returns normally, and regions
            // that did not fit are left without valid texture data for the callers that use them.
            Debug.e(e);
        }
	}

}
