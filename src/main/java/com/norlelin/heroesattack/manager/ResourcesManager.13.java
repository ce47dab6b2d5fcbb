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

    public GameActivity activity;
    private BuildableBitmapTextureAtlas gTextureAtlas2048;
    private BuildableBitmapTextureAtlas gTextureAtlas2048_2;
    Random r;
    int randomNumberGrass;
    int randomNumberConcept;
    public ITextureRegion gBackgroundRegion, gBackground2Region, gGroundRegion, gMountainRegion, gMountain2Region, gFrontMountainRegion, gFrontFrontMountainRegion;
    public ITextureRegion gSignRegion, gSparkRegion ;
    public TextureRegion gBulletRegion;
    public ITiledTextureRegion gPlayerRegion, gGrassRegion, gGunRegion, gGun2Region, gGun3Region, gEnemyShipRegion, gEnemyShip2Region, gEnemyShip3Region, gEnemyShip4Region, gEnemyShip5Region, gEnemyShipUFORegion;
    public ITiledTextureRegion gPlayerShipRegion, gCollectExplosionRegion;
    public ITiledTextureRegion gAlienHeadRegion, gFlameRegion;
    public ITiledTextureRegion gHearthRegion, gWarningMissileRegion, gMissileRegion, gMissileExplosionRegion, gEnemyBulletRegion, gEnemyExplosionRegion, gEnemyExplosion2Region, gFireMissileRegion;
    public ITiledTextureRegion gCoinRegion,gBarRegion, gPUCDestroyRegion, gPUCDoubleRegion, gPUCMagnetRegion, gPUCBulletRegion, gPUCFuelRegion, gPUCHealthRegion, gPUCSpeedRegion, gCoinTextIconRegion;
    public ITiledTextureRegion gPUPFuelRegion, gPUPHealthRegion, gPUPMagnetRegion, gPUPFireRegion, gPUPDoubleRegion, gPUPSpeedRegion, gPUPVideoRegion, gPUPDestroyRegion;
    public ITiledTextureRegion gPUBSpeedRegion, gPUBHealthRegion, gPUBDestroyRegion;
    public ITiledTextureRegion gCoinExplosionRegion, gBulletExplosionRegion, gDistanceMRegion, gMissionCompleteRegion;
    public ITiledTextureRegion gMoonRegion, gCloudRegion, gSmokeRegion, gPistRegion, gAlienRegion, gAlien2Region, gAlien3Region, gAlien4Region, gClockRegion;

    // Loads the scroll-3 game graphics into two 2048 texture atlases, picking random background and
    // grass variants and the ship, bullet and missile skins from the user's shop selections.
    private void loadScroll3Graphics2048() {
        // The base path must be set before any createFromAsset call below, because every asset
        // path here is relative to it. Low and high graphics folders need the same file names for
        // the same regions.
        if (UserData.getInstance().isGraphicLow()) {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
        } else
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");

        // Regions are split across two 2048x2048 atlases. If regions are moved between them, both
        // atlases must still fit everything, or build throws and neither atlas is loaded.
        gTextureAtlas2048 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,2048, TextureOptions.BILINEAR);
        gTextureAtlas2048_2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,2048, TextureOptions.BILINEAR);

        r = new Random();
        // nextInt(1000) + 1 gives 1..1000, and % 5 then gives 0..4. For example, 1000 gives 0 and
        // 6 gives 1. The +1 does not change the range after the modulo.
        randomNumberConcept = r.nextInt(1000) + 1;
        randomNumberConcept = randomNumberConcept % 5;
        // Only the 1..1000 raw value is set here. It is reduced per concept below, so each concept
        // has its own number of grass variants.
        randomNumberGrass = r.nextInt(1000) + 1;

        // Concepts 1, 2 and 0 have 3 grass choices (0..2), concept 3 has 4 (0..3) and concept 4
        // has 2 (0..1). For example, raw 7 under concept 3 gives 7 % 4 = 3.
        if (randomNumberConcept == 1) {
            randomNumberGrass = randomNumberGrass % 3;
        } else if (randomNumberConcept == 2) {
            randomNumberGrass = randomNumberGrass % 3;
        } else if (randomNumberConcept == 3) {
            randomNumberGrass = randomNumberGrass % 4;
        } else if (randomNumberConcept == 4) {
            randomNumberGrass = randomNumberGrass % 2;
        } else
            randomNumberGrass = randomNumberGrass % 3;

        // The reduced values are stored, not the raw 1..1000 draw. Slot 0 holds the concept (0..4)
        // and slot 1 holds the grass index, so readers of these slots see the same ranges as the
        // branches below.
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

        // Concept 0 falls to the else branch and uses back5.png. Each of the five concepts maps to
        // exactly one background.
        if (randomNumberConcept == 1) {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back.png");
        } else if (randomNumberConcept == 2) {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back2.png");
        } else if (randomNumberConcept == 3) {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back3.png");
        } else if (randomNumberConcept == 4) {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back4.png");
        } else
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back5.png");

        // back6.png is loaded for every concept, alongside the randomly chosen background.
        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back6.png");

        // The grass index is always read together with the concept, so one index can mean
        // different files. Index 1 is grass2.png under concepts 1, 2, 3 and 0, but grass5.png
        // under concept 4. Index 0 always lands in a concept's else branch.
        if (randomNumberConcept == 1) {
            if (randomNumberGrass == 1) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1, 1);
            } else if (randomNumberGrass == 2) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass.png", 1, 1);
            } else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass4.png", 1, 1);

        } else if (randomNumberConcept == 2) {
            if (randomNumberGrass == 1) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1, 1);
            } else if (randomNumberGrass == 2) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1, 1);
            } else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass5.png", 1, 1);

        } else if (randomNumberConcept == 3) {
            if (randomNumberGrass == 1) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1, 1);
            } else if (randomNumberGrass == 2) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1, 1);
            } else if (randomNumberGrass == 3) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass4.png", 1, 1);
            } else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass5.png", 1, 1);

        } else if (randomNumberConcept == 4) {
            // Concept 4 has only indices 0 and 1 after % 2, so only grass5.png (1) and grass3.png
            // (0) are reachable here.
            if (randomNumberGrass == 1) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass5.png", 1, 1);
            } else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1, 1);

        } else {
            if (randomNumberGrass == 1) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1, 1);
            } else if (randomNumberGrass == 2) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1, 1);
            } else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass4.png", 1, 1);

        }

        // Slot 0 of the ship shop cases selects the player skin. Values 1..7 pick player..player7,
        // and any other value, including 0 or an out-of-range value, loads player8.png. Every ship
        // sheet is cut into 2 columns by 2 rows, so all skins need that layout.
        int activeShip = UserData.getInstance().getShopShipCases(0);
        if (activeShip == 1) {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player.png", 2, 2);
        } else if(activeShip == 2){
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player2.png", 2, 2);
        } else if(activeShip == 3){
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player3.png", 2, 2);
        } else if(activeShip == 4){
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player4.png", 2, 2);
        } else if(activeShip == 5){
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player5.png", 2, 2);
        } else if(activeShip == 6){
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player6.png", 2, 2);
        } else if(activeShip == 7){
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player7.png", 2, 2);
        } else
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player8.png", 2, 2);

        // Bullet skins 1..4 map to bullet..bullet4. Any other value loads bullet5.png. These are
        // plain, untiled regions.
        int activeBullet = UserData.getInstance().getShopBulletCases(0);
        if (activeBullet == 1) {
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet.png");
        } else if(activeBullet == 2){
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet2.png");
        } else if(activeBullet == 3){
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet3.png");
        } else if(activeBullet == 4){
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet4.png");
        }else
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet5.png");

        // The missile choice is reduced with % 3 first, so it wraps instead of falling through.
        // For example, 4 gives 1 (fireMissile.png) and 3 gives 0 (fireMissile3.png).
        int activeMissile = UserData.getInstance().getShopMissileCases(0);
        activeMissile = activeMissile % 3;

        if (activeMissile == 1) {
            // Each fire missile sheet is 1 column by 5 rows, and all three files must share that
            // layout.
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile.png", 1, 5);
        } else if(activeMissile == 2){
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile2.png", 1, 5);
        }  else
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile3.png", 1, 5);

        // mountain.png goes on the second atlas, while the other mountain layers go on the first.
        gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048_2, activity, "mountain.png");
        gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "mountain2.png");
        gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontMountain.png");
        gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontFrontMountain.png");

        gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "playerShip.png", 2, 1);
        // The collect explosion and the enemy ship sheets all go on the second atlas. This group
        // and mountain.png are its only contents, so this is where to rebalance if the first atlas
        // overflows.
        gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "collectExplosion.png", 5, 5);
        // gEnemyShipRegion is loaded from enemyShip6.png, and the UFO region from
        // enemyShipUFO3.png. The field names do not follow the file numbers.
        gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip6.png", 1, 2);
        gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip2.png", 1, 2);
        gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip3.png", 1, 2);
        gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip4.png", 1, 2);
        gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShipUFO3.png", 1, 2);
        gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip5.png", 1, 2);
        gSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "sign.png");
        gSparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "spark.png");
        gHearthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "hearth.png", 1, 2);

        gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/bulletCollect.png", 4, 2);
        gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "enemyExplosion.png", 5, 1);
        gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "enemyExplosion2.png", 4, 4);
        gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "enemyBullet.png", 1, 1);
        gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "moon.png", 1, 1);
        gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "missileExplosion.png", 5, 1);
        // The four alien sheets share a 6 by 4 grid of 24 frames. Animations that index frames
        // depend on that count.
        gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien.png", 6, 4);
        gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien2.png", 6, 4);
        gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien3.png", 6, 4);
        gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien4.png", 6, 4);
        // The ground is taken from the scroll3 subfolder under the chosen base path.
        gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "scroll3/ground.png");
        gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "cloud.png", 2, 4);
        gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "smoke.png", 10, 1);
        gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "pist.png", 1, 1);
        gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "warningMissile.png", 2, 1);

        gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/missile.png", 4, 1);

        gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/gun.png", 1, 5);
        gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/gun2.png", 1, 5);
        gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/gun3.png", 1, 5);

        gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coin.png", 1, 4);
        gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "clock.png", 2, 1);
        gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coinTextIcon.png", 1, 1);
        gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "m.png", 1, 1);
        gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "bar/bar.png", 1, 1);
        gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpBig/speed.png", 1, 1);
        gPUBHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpBig/health.png", 1, 1);
        gPUBDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpBig/destroy.png", 1, 1);

        gPUPFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/fuel.png", 1, 1);
        gPUPDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/destroy.png", 1, 1);
        gPUPDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/double.png", 1, 1);
        gPUPSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/speed.png", 1, 1);
        gPUPHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/health.png", 1, 1);
        gPUPMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/magnet.png", 1, 1);
        gPUPFireRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/fire.png", 1, 1);
        gPUPVideoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/video.png", 1, 1);

        gPUCFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/fuel.png", 1, 1);
        gPUCDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/destroy.png", 1, 1);
        gPUCDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/double.png", 1, 1);
        gPUCSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/speed.png", 1, 1);
        gPUCHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/health.png", 1, 1);
        gPUCMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/magnet.png", 1, 1);

        // The bullet explosion is an 8 by 3 grid, giving 24 frames.
        gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "bulletExplosion.png", 8, 3);
        gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "missionComplete.png", 1, 1);

        gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alienHead.png", 1, 1);
        gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "flame.png", 1, 1);
        gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coinExplosion.png", 1, 3);

        // The order matters. Every region must be created before build, because build packs only
        // the sources added so far, and build must succeed before load sends the atlas to the GPU.
        try {
            // BlackPawnTextureAtlasBuilder(1, 1, 1) leaves one pixel of border spacing, source
            // spacing and source padding. This keeps bilinear filtering from bleeding neighbouring
            // images into each other, and the space counts toward the 2048 limit.
            this.gTextureAtlas2048.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            this.gTextureAtlas2048_2.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            this.gTextureAtlas2048.load();
            this.gTextureAtlas2048_2.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }
}
