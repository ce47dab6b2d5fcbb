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

/*
 * Holds the texture regions for the game graphics and the code that builds the
 * 2048 texture atlases, choosing backgrounds and grass from a random roll and
 * ship/bullet/missile art from the user's saved shop settings.
 */
public class ResourcesManager
{
    public GameActivity activity;

    //---------------------------------------------
    // GAME TEXTURES
    //---------------------------------------------


    public TextureRegion gBulletRegion;


    public ITextureRegion gBackgroundRegion, gBackground2Region;
    public ITextureRegion gMountainRegion, gMountain2Region, gFrontMountainRegion,gFrontFrontMountainRegion;
    public ITextureRegion gSignRegion, gSparkRegion, gGroundRegion;
    public ITiledTextureRegion gPUCHealthRegion, gPUCBulletRegion, gPUCSpeedRegion, gPUCDestroyRegion, gPUCDoubleRegion, gPUCFuelRegion, gPUCMagnetRegion;
    public ITiledTextureRegion gPUPVideoRegion, gPUPFireRegion, gPUPMagnetRegion, gPUPHealthRegion, gPUPSpeedRegion, gPUPDoubleRegion, gPUPDestroyRegion, gPUPFuelRegion;
    public ITiledTextureRegion gPUBHealthRegion, gPUBSpeedRegion, gPUBDestroyRegion;
    public ITiledTextureRegion gCoinRegion,gGun3Region, gGun2Region,gDistanceMRegion, gHearthRegion, gClockRegion, gCoinTextIconRegion, gMissileExplosionRegion, gPistRegion, gEnemyBulletRegion, gEnemyExplosion2Region, gWarningMissileRegion, gMissileRegion, gMoonRegion, gCollectExplosionRegion, gSmokeRegion, gCloudRegion;
    public ITiledTextureRegion gPlayerShipRegion, gPlayerRegion, gFlameRegion, gGrassRegion, gGunRegion, gFireMissileRegion, gBulletExplosionRegion, gEnemyShipRegion;
    public ITiledTextureRegion gEnemyShip2Region, gEnemyShip3Region, gEnemyShip4Region, gEnemyExplosionRegion, gEnemyShipUFORegion, gEnemyShip5Region, gBarRegion, gMissionCompleteRegion, gAlienHeadRegion;
    public ITiledTextureRegion gAlienRegion, gAlien2Region, gAlien3Region, gAlien4Region, gCoinExplosionRegion;



    private BuildableBitmapTextureAtlas gTextureAtlas2048, gTextureAtlas2048_2;
    Random r;
    int randomNumberConcept;
    int randomNumberGrass;

    private void loadScrollGraphics2048()
    {

        // The factory's asset base path is global, static state, so it has to be set before any
        // createFromAsset call below. Every relative path then resolves under the low- or
        // high-quality folder, and both folders need the same file names.
        if (UserData.getInstance().isGraphicLow())
        {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
        }
        else
        {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
       
        }



        // Both atlases are 2048x2048 and bilinear. Every region below must fit into the atlas it
        // names, or build() throws and neither atlas is loaded.
        gTextureAtlas2048 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),2048,2048, TextureOptions.BILINEAR);
        gTextureAtlas2048_2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),2048,2048, TextureOptions.BILINEAR);


        r = new Random();
        // nextInt(1000)+1 gives 1..1000. Taking it mod 5 gives 0..4, with exactly 200 values each.
        // A roll of 0 takes the final else branch in each chain below, so it acts as a fifth
        // concept that uses back5.png.
        randomNumberConcept = r.nextInt(1000)+1;
        randomNumberConcept = randomNumberConcept%5;

        // This stays in 1..1000 until one of the branches below reduces it modulo the concept's
        // grass count.
        randomNumberGrass = r.nextInt(1000)+1;

        int grassCount;

        if(randomNumberConcept == 1)
        {
            grassCount=3; //how many grass
            // With a count of 3 the result is 0..2. Because 1000 = 333*3 + 1, residue 1 gets 334
            // of the 1000 rolls and residues 0 and 2 get 333 each.
            randomNumberGrass = randomNumberGrass%grassCount;
        }
        else if(randomNumberConcept == 2)
        {
            grassCount=3; //how many grass
            randomNumberGrass = randomNumberGrass%grassCount;
        }
        else if(randomNumberConcept == 3)
        {
            // Concept 3 is the only one with four grass choices, 0..3, and its grass chain below
            // has a matching extra branch for 3.
            grassCount=4; //how many grass
            randomNumberGrass = randomNumberGrass%grassCount;
        }
        else if(randomNumberConcept == 4)
        {
            // Concept 4 has only 0 and 1, so its grass chain needs just two branches. Here 0 falls
            // to the else branch.
            grassCount=2; //how many grass
            randomNumberGrass = randomNumberGrass%grassCount;
        }
        else
        {
            grassCount=3; //how many grass
            randomNumberGrass = randomNumberGrass%grassCount;
        }

        // The rolled concept goes to slot 0 and the grass index to slot 1. This happens before any
        // texture is chosen, so the saved values always match what is loaded below.
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0,randomNumberConcept);
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1,randomNumberGrass);

        //set random background
        if(randomNumberConcept == 1)
        {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back.png");
        }

        else if(randomNumberConcept == 2)
        {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back2.png");
        }


        else if(randomNumberConcept == 3)
        {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back3.png");
        }

        else if(randomNumberConcept == 4)
        {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back4.png");
        }

        else
        {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back5.png");
        }



        // This second background is loaded the same way whatever the roll.
        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back6.png");

        //set random Grass
        if(randomNumberConcept == 1)
        {
            // In each concept, residue 0 (and 3, except in concept 3) lands in the else branch.
            // The mapping from the grass index to a file differs per concept, so each chain has to
            // be changed together with the grass count above it.
            if(randomNumberGrass == 1)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1, 1);
            }

            else if(randomNumberGrass == 2)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass.png", 1, 1);
            }
            else
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass4.png", 1, 1);
            }
        }


        else if(randomNumberConcept == 2)
        {
            if(randomNumberGrass == 1)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1, 1);
            }

            else if(randomNumberGrass == 2)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1, 1);
            }
            else
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass5.png", 1, 1);
            }
        }
        else if(randomNumberConcept == 3)
        {
            if(randomNumberGrass == 1)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1, 1);
            }

            else if(randomNumberGrass == 2)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1, 1);
            }
            else if(randomNumberGrass == 3)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass4.png", 1, 1);
            }
            else
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass5.png", 1, 1);
            }
        }
        else if(randomNumberConcept == 4)
        {
            if(randomNumberGrass == 1)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass5.png", 1, 1);
            }

            else
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1, 1);
            }
        }
        else
        {
            if(randomNumberGrass == 1)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1, 1);
            }

            else if(randomNumberGrass == 2)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1, 1);
            }
            else
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass4.png", 1, 1);
            }
        }

//-------------------------------------selected player ship---------------------------------------------------------
        int shipCheck = UserData.getInstance().getShopShipCases(0);

        if(shipCheck == 1)
        {
            // Every player sheet is cut into a 2x2 grid, so each replacement file has to keep that
            // four-frame layout.
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player.png", 2, 2);
        }

        else if(shipCheck == 2)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player2.png", 2, 2);
        }

        else if(shipCheck == 3)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player3.png", 2, 2);
        }

        else if(shipCheck == 4)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player4.png", 2, 2);
        }

        else if(shipCheck == 5)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player5.png", 2, 2);
        }

        else if(shipCheck == 6)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player6.png", 2, 2);
        }

        else if(shipCheck == 7)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player7.png", 2, 2);
        }
        else
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player8.png", 2, 2);
        }



        //--------------------set selected bullet------------------------------
        int bulletCheck = UserData.getInstance().getShopBulletCases(0);

        if(bulletCheck == 1)
        {
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet.png");
        }
        else if(bulletCheck == 2)
        {
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet2.png");
        }
        else if(bulletCheck == 3)
        {
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet3.png");
        }
        else if(bulletCheck == 4)
        {
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet4.png");
        }
        else
        {
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet5.png");
        }
        //--------------------set selected fire missile----------------------------

        int missileCheck = UserData.getInstance().getShopMissileCases(0);
        // The saved value is reduced mod 3 first, so 1 selects fireMissile, 2 selects
        // fireMissile2, and 3 (or any multiple of 3) becomes 0 and selects fireMissile3. For
        // example, 4 gives 1, and a negative value keeps its sign in Java's remainder and so also
        // lands in the else branch.
        missileCheck = missileCheck%3;
        if(missileCheck == 1)
        {
            // All three fire-missile sheets are cut into 1 column by 5 rows, so they must share
            // that layout.
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile.png", 1, 5);
        }
        else if(missileCheck == 2)
        {
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile2.png", 1, 5);
        }
        else
        {
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile3.png", 1, 5);
        }




        // The background mountain, the collect explosion and the enemy ships go into the second
        // atlas. Everything else shares the first, and the packer only sees the regions added to
        // each atlas.
        gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048_2, activity, "mountain.png");
        gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "mountain2.png");
        gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontMountain.png");
        gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontFrontMountain.png");
        gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "playerShip.png", 2, 1);
        // A 5x5 grid gives 25 frames. The tile size is the image size divided by the grid, so the
        // file's dimensions should divide evenly.
        gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "collectExplosion.png", 5, 5);
        gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip.png", 1, 2);
        gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip2.png", 1, 2);
        gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip3.png", 1, 2);
        gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip4.png", 1, 2);
        gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShipUFO.png", 1, 2);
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
        // Each alien sheet is 6 columns by 4 rows, which is 24 frames, and the four alien files
        // have to share that grid.
        gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien.png", 6, 4);
        gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien2.png", 6, 4);
        gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien3.png", 6, 4);
        gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien4.png", 6, 4);
        gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "ground.png");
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
        // An 8x3 grid gives 24 frames of bullet explosion.
        gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "bulletExplosion.png", 8, 3);
        gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "missionComplete.png", 1, 1);
        gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alienHead.png", 1, 1);
        gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "flame.png", 1, 1);
        gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coinExplosion.png",1, 3);




        // Both builds and both loads share one try block. If the first atlas fails to pack, the
        // second is never built, and neither is loaded.
        try {

            // build() packs all regions added above into the atlas. The three 1s are border
            // spacing, spacing between sources, and padding around each source. The gaps keep
            // bilinear sampling from blending pixels of neighbouring images.
            this.gTextureAtlas2048.build(new BlackPawnTextureAtlasBuilder<>(1,
                    1, 1));
            this.gTextureAtlas2048_2.build(new BlackPawnTextureAtlasBuilder<>(1,
                    1, 1));

            // load() sends the atlas to the texture manager and must come after build(), because
            // the region coordinates are fixed only during packing.
            gTextureAtlas2048.load();
            gTextureAtlas2048_2.load();

        }
        catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            // The failure is only logged. The method then returns normally with the region fields
            // assigned but their atlases not loaded.
            Debug.e(e);
        }


    }

}
