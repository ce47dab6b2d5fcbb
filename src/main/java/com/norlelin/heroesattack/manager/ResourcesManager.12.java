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

    private BuildableBitmapTextureAtlas gTextureAtlas;
    private BuildableBitmapTextureAtlas gTextureAtlas2;
    private BuildableBitmapTextureAtlas gTextureAtlas3;
    private BuildableBitmapTextureAtlas gTextureAtlas4;
    private BuildableBitmapTextureAtlas gTextureAtlas5;
    private BuildableBitmapTextureAtlas gTextureAtlas6;

    public ITextureRegion gSparkRegion;
    public ITextureRegion gSignRegion;
    public ITextureRegion gBackgroundRegion;
    public ITextureRegion gBackground2Region;
    public ITextureRegion gMountainRegion;
    public ITextureRegion gMountain2Region;
    public ITextureRegion gFrontMountainRegion;
    public ITextureRegion gFrontFrontMountainRegion;
    public ITextureRegion gGroundRegion;


    public ITiledTextureRegion gPlayerRegion;
    public ITiledTextureRegion gEnemyExplosion2Region;
    public ITiledTextureRegion gEnemyBulletRegion;
    public ITiledTextureRegion gMissileExplosionRegion;
    public ITiledTextureRegion gAlienRegion;
    public ITiledTextureRegion gAlien2Region;
    public ITiledTextureRegion gAlien3Region;
    public ITiledTextureRegion gAlien4Region;
    public ITiledTextureRegion gCoinExplosionRegion;
    public ITiledTextureRegion gBulletExplosionRegion;
    public TextureRegion gBulletRegion;
    public ITiledTextureRegion gAlienHeadRegion;
    public ITiledTextureRegion gMissionCompleteRegion;
    public ITiledTextureRegion gPUBHealthRegion;
    public ITiledTextureRegion gPUBSpeedRegion;
    public ITiledTextureRegion gPUBDestroyRegion;
    public ITiledTextureRegion gPUPSpeedRegion;
    public ITiledTextureRegion gPUPHealthRegion;
    public ITiledTextureRegion gPUPFuelRegion;
    public ITiledTextureRegion gPUPDestroyRegion;
    public ITiledTextureRegion gPUPDoubleRegion;
    public ITiledTextureRegion gPUPMagnetRegion;
    public ITiledTextureRegion gPUPFireRegion;
    public ITiledTextureRegion gPUPVideoRegion;
    public ITiledTextureRegion gPUCSpeedRegion;
    public ITiledTextureRegion gPUCHealthRegion;
    public ITiledTextureRegion gPUCFuelRegion;
    public ITiledTextureRegion gPUCMagnetRegion;
    public ITiledTextureRegion gPUCDestroyRegion;
    public ITiledTextureRegion gPUCDoubleRegion;
    public ITiledTextureRegion gPUCBulletRegion;
    public ITiledTextureRegion gBarRegion;
    public ITiledTextureRegion gClockRegion;
    public ITiledTextureRegion gCoinTextIconRegion;
    public ITiledTextureRegion gDistanceMRegion;
    public ITiledTextureRegion gGrassRegion;
    public ITiledTextureRegion gGunRegion;
    public ITiledTextureRegion gGun2Region;
    public ITiledTextureRegion gGun3Region;
    public ITiledTextureRegion gMissileRegion;
    public ITiledTextureRegion gWarningMissileRegion;
    public ITiledTextureRegion gPistRegion;
    public ITiledTextureRegion gSmokeRegion;
    public ITiledTextureRegion gCloudRegion;
    public ITiledTextureRegion gMoonRegion;
    public ITiledTextureRegion gEnemyExplosionRegion;
    public ITiledTextureRegion gHearthRegion;
    public ITiledTextureRegion gCoinRegion;
    public ITiledTextureRegion gEnemyShipRegion;
    public ITiledTextureRegion gEnemyShip2Region;
    public ITiledTextureRegion gEnemyShip3Region;
    public ITiledTextureRegion gEnemyShip4Region;
    public ITiledTextureRegion gEnemyShipUFORegion;
    public ITiledTextureRegion gEnemyShip5Region;
    public ITiledTextureRegion gPlayerShipRegion;
    public ITiledTextureRegion gCollectExplosionRegion;
    public ITiledTextureRegion gFlameRegion;

    public ITiledTextureRegion gFireMissileRegion;

    /*
     * Sets up the texture atlases, picks the randomised scenery and the player graphics
     * from the user's settings, and loads every game texture region from its asset file.
     */
    private void loadScroll3Graphics() {

        // The asset base path has to be set before any createFromAsset call, because every
        // relative path below is resolved against it. The low and high folders therefore need the
        // same file names and tile layouts.
        if (UserData.getInstance().isGraphicLow()) {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
        } else {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
        }

        // Six 1024x1024 atlases with bilinear filtering. Every region below is only placed on an
        // atlas here; nothing is packed or uploaded until build and load in the try block, so
        // regions must not be drawn before that.
        gTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        r = new Random();
        // Concept is (1..1000) % 5, so it ranges over 0..4; 0 has no branch of its own and falls
        // to every final else (back5.png, and grass modulo 3).
        randomNumberConcept = r.nextInt(1000) + 1;
        // 1000 is a multiple of 5, so each of the five concepts turns up 200 times out of 1000 and
        // the draw stays uniform.
        randomNumberConcept = randomNumberConcept % 5;

        // Grass is drawn from 1..1000 too, then reduced by a modulus that matches how many grass
        // files the concept's branch below can pick from.
        randomNumberGrass = r.nextInt(1000) + 1;
        // These moduli must stay in step with the grass branches below: 3 for concepts 0, 1 and 2,
        // 4 for concept 3, and 2 for concept 4. If a modulus grows and no branch is added, the
        // extra values land in the final else, which makes that file more likely.
        if (randomNumberConcept == 1) {
            // Modulo 3 of 1..1000 is not uniform. Remainder 1 occurs 334 times and remainders 0
            // and 2 occur 333 times each, so grass2.png is very slightly more likely here.
            randomNumberGrass = randomNumberGrass % 3;
        } else if (randomNumberConcept == 2) {
            randomNumberGrass = randomNumberGrass % 3;
        } else if (randomNumberConcept == 3) {
            // Concept 3 uses modulo 4. Since 1000 = 4 * 250, grass values 0..3 are equally likely,
            // and value 0 lands in the else branch (grass5.png).
            randomNumberGrass = randomNumberGrass % 4;
        } else if (randomNumberConcept == 4) {
            // For concept 4, grass 1 gives grass5.png and grass 0 gives grass3.png, 500 out of
            // 1000 each.
            randomNumberGrass = randomNumberGrass % 2;
        } else {
            randomNumberGrass = randomNumberGrass % 3;
        }

        // The chosen concept and grass are stored in slots 0 and 1 before any texture is created,
        // so other code can read back which scenery this run uses. Changing the slot indices
        // breaks those readers.
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

        // The concept decides the background image, so it has to be drawn before this step.
        // Concept 0 uses back5.png.
        if (randomNumberConcept == 1) {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back.png");
        } else if (randomNumberConcept == 2) {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back2.png");
        } else if (randomNumberConcept == 3) {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back3.png");
        } else if (randomNumberConcept == 4) {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back4.png");
        } else {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "backgrounds/back5.png");
        }

        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas5, activity, "backgrounds/back6.png");

        // The grass image depends on both numbers. The same grass value can mean different files
        // under different concepts; for example, grass 2 is grass.png under concept 1 but
        // grass3.png under concept 2.
        if (randomNumberConcept == 1) {
            if (randomNumberGrass == 1) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);
            } else if (randomNumberGrass == 2) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass.png", 1, 1);
            } else {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass4.png", 1, 1);
            }
        } else if (randomNumberConcept == 2) {
            if (randomNumberGrass == 1) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);
            } else if (randomNumberGrass == 2) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);
            } else {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass5.png", 1, 1);
            }
        } else if (randomNumberConcept == 3) {
            if (randomNumberGrass == 1) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);
            } else if (randomNumberGrass == 2) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);
            } else if (randomNumberGrass == 3) {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass4.png", 1, 1);
            } else {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass5.png", 1, 1);
            }
        } else if (randomNumberConcept == 4) {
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

        // Ship numbers 1..7 each map to their own sprite. Any other value, including 0 or a
        // negative number, gets player8.png. Each sheet is cut into 2x2 tiles, so every ship image
        // has to hold four equal frames.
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

        // Bullet numbers 1..4 map to their own files, and every other value falls back to
        // bullet5.png.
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

        // The stored missile choice is reduced modulo 3 first, so 3 and 6 behave like 0 and use
        // fireMissile3.png, and 4 behaves like 1. A negative stored value gives a negative
        // remainder and also lands in the else.
        int activeMissile = (UserData.getInstance().getShopMissileCases(0) % 3);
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

        // The column and row counts given to createTiledFromAsset split each image into equal
        // frames. For example, collectExplosion.png at 5x5 yields 25 frames, so the image's width
        // and height must divide evenly by 5.
        gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "playerShip.png", 2, 1);
        gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "collectExplosion.png", 5, 5);
        gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip6.png", 1, 2);
        gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip2.png", 1, 2);
        gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip3.png", 1, 2);
        gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip4.png", 1, 2);
        gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShipUFO3.png", 1, 2);
        gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "enemyShip/enemyShip5.png", 1, 2);

        gSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "sign.png");
        gSparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "spark.png");

        gHearthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "hearth.png", 1, 2);
        gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "powerUpCollect/bulletCollect.png", 4, 2);

        gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "enemyExplosion.png", 5, 1);
        gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas6, activity, "enemyExplosion2.png", 4, 4);

        gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "enemyBullet.png", 1, 1);

        gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "moon.png", 1, 1);
        gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4, activity, "missileExplosion.png", 5, 1);

        gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien.png", 6, 4);
        gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien2.png", 6, 4);
        gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien3.png", 6, 4);
        gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien4.png", 6, 4);

        gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "scroll3/ground.png");
        gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "cloud.png", 2, 4);

        gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas5, activity, "smoke.png", 10, 1);
        gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "pist.png", 1, 1);
        gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "warningMissile.png", 2, 1);

        gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/missile.png", 4, 1);
        gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gun.png", 1, 5);
        gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gun2.png", 1, 5);
        gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gun3.png", 1, 5);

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

        try {
            // Each BlackPawn builder takes texture atlas source spacing 1, source padding 1 and
            // source spacing 1. This leaves a gap around each image so that bilinear filtering
            // does not pull in colour from neighbouring images.
            gTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            gTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            gTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            gTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            gTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            gTextureAtlas6.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));

            // Load sends the built bitmaps to the texture manager. It is reached only if all six
            // builds succeed, because one exception skips every load that follows.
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

    public GameActivity activity;
    /**
     * These fields are set on each graphics load. The two numbers keep the last concept (0..4) and
     * grass pick, matching what was written to UserData.
     */
    Random r;
    int randomNumberConcept, randomNumberGrass;
}
