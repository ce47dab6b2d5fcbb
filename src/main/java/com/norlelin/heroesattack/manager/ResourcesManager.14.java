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
 * Holds the texture regions for the scroll levels. Every region is packed into one 4096 x 4096
 * atlas, and each is public so scenes can build sprites from it directly. The fields are null
 * until loadScroll3Graphics4096 has run.
 */
public class ResourcesManager
{
    ////////////////////////////
    //////// 4096 x 4096 ///////
    ////////////////////////////

    //// SCROLL3 ////
    //SCROLL3//
    //LEVEL
    public BuildableBitmapTextureAtlas gTextureAtlas4096;

    //BACKGROUND
    public ITextureRegion gBackgroundRegion;
    public ITextureRegion gBackground2Region;

    //MOUNTAIN
    public ITextureRegion gMountainRegion;
    public ITextureRegion gMountain2Region;
    public ITextureRegion gFrontMountainRegion;
    public ITextureRegion gFrontFrontMountainRegion;

    //PLAYER SHIP
    public ITiledTextureRegion gPlayerShipRegion;
    public ITiledTextureRegion gCollectExplosionRegion;

    //ENEMY SHIP
    public ITiledTextureRegion gEnemyShipRegion;
    public ITiledTextureRegion gEnemyShip2Region;
    public ITiledTextureRegion gEnemyShip3Region;
    public ITiledTextureRegion gEnemyShip4Region;
    public ITiledTextureRegion gEnemyShip5Region;
    public ITiledTextureRegion gEnemyShipUFORegion;

    public ITextureRegion gSignRegion;
    public ITextureRegion gSparkRegion;
    public ITiledTextureRegion gHearthRegion;
    public ITiledTextureRegion gPUCBulletRegion;
    public ITiledTextureRegion gEnemyExplosionRegion;
    public ITiledTextureRegion gEnemyExplosion2Region;
    public ITiledTextureRegion gEnemyBulletRegion;
    public ITiledTextureRegion gMoonRegion;
    public ITiledTextureRegion gMissileExplosionRegion;
    public ITiledTextureRegion gAlienRegion;
    public ITiledTextureRegion gAlien2Region;
    public ITiledTextureRegion gAlien3Region;
    public ITiledTextureRegion gAlien4Region;
    public ITiledTextureRegion gGunRegion;
    public ITiledTextureRegion gGun2Region;
    public ITiledTextureRegion gGun3Region;
    public ITiledTextureRegion gMissileRegion;
    public ITiledTextureRegion gCoinRegion;
    public ITiledTextureRegion gClockRegion;
    public ITiledTextureRegion gCoinTextIconRegion;
    public ITiledTextureRegion gBarRegion;
    public ITiledTextureRegion gDistanceMRegion;

    //Powerup Collect
    public ITiledTextureRegion gPUCFuelRegion;
    public ITiledTextureRegion gPUCDestroyRegion;
    public ITiledTextureRegion gPUCDoubleRegion;
    public ITiledTextureRegion gPUCSpeedRegion;
    public ITiledTextureRegion gPUCHealthRegion;
    public ITiledTextureRegion gPUCMagnetRegion;

    //Powerup Press
    public ITiledTextureRegion gPUPFuelRegion;
    public ITiledTextureRegion gPUPDestroyRegion;
    public ITiledTextureRegion gPUPDoubleRegion;
    public ITiledTextureRegion gPUPSpeedRegion;
    public ITiledTextureRegion gPUPHealthRegion;
    public ITiledTextureRegion gPUPMagnetRegion;
    public ITiledTextureRegion gPUPFireRegion;
    public ITiledTextureRegion gPUPVideoRegion;

    //Powerup Big
    public ITiledTextureRegion gPUBSpeedRegion;
    public ITiledTextureRegion gPUBHealthRegion;
    public ITiledTextureRegion gPUBDestroyRegion;

    //GROUND
    public ITextureRegion gGroundRegion;
    public ITiledTextureRegion gCloudRegion;
    public ITiledTextureRegion gSmokeRegion;
    public ITiledTextureRegion gPistRegion;
    public ITiledTextureRegion gWarningMissileRegion;
    public ITiledTextureRegion gBulletExplosionRegion;
    public ITiledTextureRegion gMissionCompleteRegion;
    public ITiledTextureRegion gAlienHeadRegion;
    public ITiledTextureRegion gFlameRegion;
    public ITiledTextureRegion gCoinExplosionRegion;

    //Random Grass
    public ITiledTextureRegion gGrassRegion;
    /**
     * A new Random is created on every load, so each load draws a fresh concept and grass pair.
     */
    Random r;
    int randomNumberGrass, randomNumberConcept;

    //Player
    public ITiledTextureRegion gPlayerRegion;

    public TextureRegion gBulletRegion;
    public ITiledTextureRegion gFireMissileRegion;
    /**
     * Must be assigned before any load runs. The texture manager and the asset reads both go
     * through it.
     */
    public GameActivity activity;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // load SCROLL3 LEVELS GRAPHIC 4096
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void loadScroll3Graphics4096()
    {
        // The base path must be set before any createFromAsset call. Every asset path below is
        // relative to it, so low and high quality sets need the same file names under their own
        // folders.
        if (UserData.getInstance().isGraphicLow())
        {
            //////////////////
            //LOW QUALITY/////
            //////////////////
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
        }
        else
        {
            ////////////////
            //HIGH QUALITY//
            ////////////////
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
        }

        // Every region below is placed on this one atlas. All of them together, plus the builder
        // spacing, must fit in 4096 x 4096, or build throws and the packing fails. Bilinear
        // filtering is why the builder spacing further down matters.
        gTextureAtlas4096 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR);

        //*******************************
        //Random C
        //*******************************
        r = new Random();
        // nextInt(1000) gives 0..999, so after the +1 the value is 1..1000. The modulo then gives
        // 0..4. For example, 1000 % 5 = 0 and 7 % 5 = 2. A value of 0 is not matched by any
        // explicit branch below and always falls to the else branches, which act as a fifth
        // concept.
        randomNumberConcept = r.nextInt(1000) + 1;
        // With 1..1000 every remainder occurs exactly 200 times, so the five concepts are equally
        // likely.
        randomNumberConcept = randomNumberConcept % 5;

        //*******************************
        //Random G!!!!!
        //*******************************
        randomNumberGrass = r.nextInt(1000) + 1;
        // The grass range depends on the concept. Concepts 1, 2 and 0 give 0..2, concept 3 gives
        // 0..3, and concept 4 gives 0..1. Each modulus must equal the number of grass branches for
        // that concept in the grass selection below, or some branches are never reached. Because
        // 1000 is not divisible by 3, the remainders under % 3 are not exactly equal: 1 occurs 334
        // times, 0 and 2 occur 333 times each.
        if (randomNumberConcept == 1)
            randomNumberGrass = randomNumberGrass % 3;
        else if (randomNumberConcept == 2)
            randomNumberGrass = randomNumberGrass % 3;
        else if (randomNumberConcept == 3)
            randomNumberGrass = randomNumberGrass % 4;
        else if (randomNumberConcept == 4)
            randomNumberGrass = randomNumberGrass % 2;
        else
            randomNumberGrass = randomNumberGrass % 3;

        //*******************************
        //SAVE GRASS
        //*******************************
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
        // Slot 0 holds the concept and slot 1 holds the grass. Both are stored after the modulo,
        // so the saved values are the same ones used to choose the textures below. Anything
        // reading them back must use the same ranges.
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

        //*********************************************
        //Background
        //*********************************************
        if (randomNumberConcept == 1)
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back.png");
        else if (randomNumberConcept == 2)
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back2.png");
        else if (randomNumberConcept == 3)
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back3.png");
        else if (randomNumberConcept == 4)
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back4.png");
        else
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back5.png");

        // This second background is loaded for every concept, in addition to the one chosen above.
        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back6.png");

        //*********************************************
        //Grass
        //*********************************************
        if (randomNumberConcept == 1)
        {
            // Grass value 0 falls to the last branch here and in each concept block below.
            if (randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass2.png", 1, 1);
            else if (randomNumberGrass == 2)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass.png", 1, 1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass4.png", 1, 1);
        }
        else if (randomNumberConcept == 2)
        {
            // Same scheme as concept 1, but 2 maps to grass3 and 0 maps to grass5.
            if (randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass2.png", 1, 1);
            else if (randomNumberGrass == 2)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass3.png", 1, 1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass5.png", 1, 1);
        }
        else if (randomNumberConcept == 3)
        {
            // This is the only concept with four grass choices, which matches its % 4 above. Value
            // 0 picks grass5.
            if (randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass2.png", 1, 1);
            else if (randomNumberGrass == 2)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass3.png", 1, 1);
            else if (randomNumberGrass == 3)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass4.png", 1, 1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass5.png", 1, 1);
        }
        else if (randomNumberConcept == 4)
        {
            // Concept 4 uses % 2, so only 1 (grass5) and 0 (grass3) occur.
            if (randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass5.png", 1, 1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass3.png", 1, 1);
        }
        else
        {
            // Concept 0 is the else case of the concept selection, and its grass is still limited
            // to 0..2 by % 3.
            if (randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass2.png", 1, 1);
            else if (randomNumberGrass == 2)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass3.png", 1, 1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass4.png", 1, 1);
        }

        // Index 0 of the shop ship cases selects the player texture.
        int shipNumb = UserData.getInstance().getShopShipCases(0);
        // Values 1 to 7 map to player to player7. Any other value, including 0 or anything above
        // 7, loads player8. Every player sheet is cut into 2 columns by 2 rows, which gives 4
        // frames.
        if (shipNumb == 1)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player.png", 2, 2);
        else if (shipNumb == 2)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player2.png", 2, 2);
        else if (shipNumb == 3)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player3.png", 2, 2);
        else if (shipNumb == 4)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player4.png", 2, 2);
        else if (shipNumb == 5)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player5.png", 2, 2);
        else if (shipNumb == 6)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player6.png", 2, 2);
        else if (shipNumb == 7)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player7.png", 2, 2);
        else
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player8.png", 2, 2);

        //*******************************************************
        //Bullet shop
        //*******************************************************
        int bulletShopValue = UserData.getInstance().getShopBulletCases(0);
        // Values 1 to 4 map to bullet to bullet4. Any other value, including 0, loads bullet5.
        // This is a single untiled region, unlike most others here.
        if (bulletShopValue == 1)
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "bullets/bullet.png");
        else if (bulletShopValue == 2)
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "bullets/bullet2.png");
        else if (bulletShopValue == 3)
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "bullets/bullet3.png");
        else if (bulletShopValue == 4)
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "bullets/bullet4.png");
        else
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "bullets/bullet5.png");

        /*******************************************************
         * Missile shop
         *******************************************************/
        int missileShopValue = UserData.getInstance().getShopMissileCases(0);
        // The stored value is folded into 0..2 before matching. For example, 4 % 3 = 1 gives
        // fireMissile, and 3 % 3 = 0 gives fireMissile3. Negative values give negative remainders
        // in Java, and they also fall to fireMissile3. Each sheet is 1 column by 5 rows.
        missileShopValue = missileShopValue % 3;
        if (missileShopValue == 1)
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "fireMissiles/fireMissile.png", 1, 5);
        else if (missileShopValue == 2)
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "fireMissiles/fireMissile2.png", 1, 5);
        else
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "fireMissiles/fireMissile3.png", 1, 5);

        //*********************************************
        //Mountain
        //*********************************************
        gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "mountain.png");
        gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "mountain2.png");
        gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "frontMountain.png");
        gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "frontFrontMountain.png");

        //*********************************************
        //Player Ship
        //*********************************************
        gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "playerShip.png", 2, 1);
        // The tile arguments are columns, then rows, so this sheet is 5 x 5 = 25 frames. The image
        // must divide evenly into that grid.
        gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "collectExplosion.png", 5, 5);

        //*********************************************
        //Enemy Ship1
        //*********************************************
        gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip6.png", 1, 2);
        // The enemy ship sheets are 1 column by 2 rows, so each has 2 frames. The field names do
        // not follow the file numbers: gEnemyShipRegion loads enemyShip6 and the UFO loads
        // enemyShipUFO3.
        gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip2.png", 1, 2);
        gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip3.png", 1, 2);
        gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip4.png", 1, 2);
        // The UFO is created before ship 5. Order only affects atlas packing input, not which
        // field gets which image.
        gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShipUFO3.png", 1, 2);
        gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip5.png", 1, 2);
        gSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "sign.png");
        gSparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "spark.png");

        //Powerup Collect
        gHearthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "hearth.png", 1, 2);
        // 4 columns by 2 rows gives 8 frames.
        gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/bulletCollect.png", 4, 2);

        //Enemy Explosion
        gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyExplosion.png", 5, 1);
        // 4 x 4 gives 16 frames. The first enemy explosion is 5 x 1, which gives 5 frames.
        gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyExplosion2.png", 4, 4);
        gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyBullet.png", 1, 1);
        gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "moon.png", 1, 1);
        // 5 columns by 1 row gives 5 frames.
        gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "missileExplosion.png", 5, 1);

        //*********************************************
        //Alien
        //*********************************************
        gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alien/alien.png", 6, 4);
        // All four alien sheets share the 6 x 4 grid of 24 frames, so animation frame indices can
        // be reused across them.
        gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alien/alien2.png", 6, 4);
        gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alien/alien3.png", 6, 4);
        gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alien/alien4.png", 6, 4);

        //*********************************************
        //Ground
        //*********************************************
        gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "scroll3/ground.png");
        // 2 columns by 4 rows gives 8 frames.
        gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "cloud.png", 2, 4);

        //Smoke
        gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "smoke.png", 10, 1);

        //Ship Gun Machine
        gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "pist.png", 1, 1);
        // 2 frames in a single row.
        gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "warningMissile.png", 2, 1);
        // 4 frames in a single row. The gun sheets that follow are 1 column by 5 rows.
        gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "gun/missile.png", 4, 1); //Missile Ship
        gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "gun/gun.png", 1, 5); //Gun Bar
        gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "gun/gun2.png", 1, 5); //Gun Bar
        gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "gun/gun3.png", 1, 5); //Gun Bar
        // 1 column by 4 rows gives 4 frames.
        gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "coin.png", 1, 4);
        // 2 frames in a single row.
        gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "clock.png", 2, 1);
        gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "coinTextIcon.png", 1, 1);
        gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "m.png", 1, 1);
        gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "bar/bar.png", 1, 1);

        //////Powerup Big.

        gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpBig/speed.png", 1, 1);
        gPUBHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpBig/health.png", 1, 1);
        gPUBDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpBig/destroy.png", 1, 1);

        ////////Powerup Press
        gPUPFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/fuel.png", 1, 1); //Press
        gPUPDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/destroy.png", 1, 1); //Press
        gPUPDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/double.png", 1, 1); //Press

        gPUPSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/speed.png", 1, 1); //Press
        gPUPHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/health.png", 1, 1); //Press
        gPUPMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/magnet.png", 1, 1); //Press
        gPUPFireRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/fire.png", 1, 1); //Press
        gPUPVideoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/video.png", 1, 1); //Press

        ////////Powerup Collect

        gPUCFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/fuel.png", 1, 1); //Collect
        gPUCDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/destroy.png", 1, 1); //Collect
        gPUCDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/double.png", 1, 1); //Collect

        gPUCSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/speed.png", 1, 1); //Collect
        gPUCHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/health.png", 1, 1); //Collect
        gPUCMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/magnet.png", 1, 1); //Collect

        // 8 columns by 3 rows gives 24 frames.
        gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "bulletExplosion.png", 8, 3);
        gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "missionComplete.png", 1, 1);
        gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alienHead.png", 1, 1);
        gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "flame.png", 1, 1);
        // 1 column by 3 rows gives 3 frames.
        gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "coinExplosion.png", 1, 3);

        try
        {
            // Nothing is placed on the atlas until this call. The regions above only have real
            // coordinates after build succeeds. The three 1s give one pixel of border spacing,
            // source spacing and source padding, which keeps bilinear sampling from pulling colour
            // from neighbouring regions.
            gTextureAtlas4096.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            // Load runs only after a successful build, because it is inside the same try block. A
            // failed build therefore never reaches load.
            gTextureAtlas4096.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            // A packing failure is only logged and the method returns normally. The region fields
            // stay assigned but unplaced, so callers get no signal from this method.
            Debug.e(e);
        }

    }

}
