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

    // Game Scene Graphics
    public ITiledTextureRegion gGrassRegion;
    public ITiledTextureRegion gPlayerRegion;
    public ITiledTextureRegion gPlayerShipRegion;
    public TextureRegion gBulletRegion;
    public ITiledTextureRegion gFireMissileRegion;
    public ITiledTextureRegion gRedWallRegion;
    public ITextureRegion gBackgroundRegion, gBackground2Region;
    public ITextureRegion gMountainRegion, gFrontMountainRegion, gFrontFrontMountainRegion, gMountain2Region;
    public ITiledTextureRegion gCollectExplosionRegion;
    public ITiledTextureRegion gEnemyShipRegion, gEnemyShip2Region, gEnemyShip3Region,
    gEnemyShip4Region, gEnemyShip5Region, gEnemyShipUFORegion;
    public ITextureRegion gSignRegion, gSparkRegion;
    public ITiledTextureRegion gHearthRegion;
    public ITiledTextureRegion gPUCBulletRegion;
    public ITiledTextureRegion gEnemyExplosionRegion, gEnemyExplosion2Region;
    public ITiledTextureRegion gEnemyBulletRegion;
    public ITiledTextureRegion gMoonRegion;
    public ITiledTextureRegion gMissileExplosionRegion;
    public ITiledTextureRegion gAlienRegion, gAlien2Region, gAlien3Region, gAlien4Region;
    public ITiledTextureRegion gGun2Region, gGun3Region;
    public ITiledTextureRegion gSmokeRegion;
    public ITextureRegion gGroundRegion;
    public ITiledTextureRegion gCloudRegion;
    public ITiledTextureRegion gPistRegion;
    public ITiledTextureRegion gWarningMissileRegion, gMissileRegion, gGunRegion;
    public ITiledTextureRegion gCoinRegion, gClockRegion, gCoinTextIconRegion, gDistanceMRegion;
    public ITiledTextureRegion gBarRegion;
    public ITiledTextureRegion gPUBSpeedRegion, gPUBHealthRegion, gPUBDestroyRegion;
    public ITiledTextureRegion gPUPFuelRegion, gPUPDestroyRegion, gPUPDoubleRegion, gPUPSpeedRegion, gPUPHealthRegion, gPUPMagnetRegion,
    gPUPFireRegion, gPUPVideoRegion;
    public ITiledTextureRegion gPUCFuelRegion, gPUCDestroyRegion, gPUCDoubleRegion, gPUCSpeedRegion, gPUCHealthRegion, gPUCMagnetRegion;
    public ITiledTextureRegion gBulletExplosionRegion;
    public ITiledTextureRegion gMissionCompleteRegion;
    public ITiledTextureRegion gAlienHeadRegion, gFlameRegion;
    public ITiledTextureRegion gCoinExplosionRegion;
    Random r;
    int randomNumberGrass, randomNumberConcept;


    /**
     * Loads every game scene texture into two atlases, choosing the background and grass by a
     * random concept and the player, bullet and missile art by the shop data. It needs activity to
     * be set first, because its texture manager is read when the atlases are created.
     */
    private void loadScroll2Graphics2048(){

        // The factory keeps the asset base path as static state. It has to be set before any
        // createFromAsset call, and it stays set for later loaders until they change it. The low
        // and high folders must hold the same relative file names, or one of the settings fails to
        // find its assets.
        if(UserData.getInstance().isGraphicLow())
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
        else
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");

        // Both atlases are 2048 by 2048 with bilinear filtering. Mountain, collect explosion and
        // enemy ship regions go into the second atlas and everything else into the first. Adding a
        // large image to the first atlas can make build fail for lack of space, so check the
        // packed size when adding assets.
        gTextureAtlas2048 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
        gTextureAtlas2048_2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);

        // A new Random is made on each call, so every load of these graphics draws a fresh concept
        // and grass pair.
        r = new Random();
        // nextInt(1000) + 1 gives 1..1000 and % 5 maps it to 0..4. Each value gets exactly 200 of
        // the 1000 draws, so all five concepts are equally likely.
        randomNumberConcept = r.nextInt(1000) + 1;
        randomNumberConcept %= 5;

        randomNumberGrass = r.nextInt(1000) + 1;

        // The grass range depends on the concept: 0..2 for concepts 0, 1, 2, then 0..3 for concept
        // 3 and 0..1 for concept 4. Concept 0 takes the else branch, as in the background and
        // grass chains below. For example, a draw of 7 with concept 3 gives 7 % 4 = 3.
        if(randomNumberConcept == 1)
            randomNumberGrass %= 3;
        else if(randomNumberConcept == 2)
            randomNumberGrass %= 3;
        else if(randomNumberConcept == 3)
            randomNumberGrass %= 4;
        else if(randomNumberConcept == 4)
            randomNumberGrass %=2;
        else
            randomNumberGrass %=3;

        // Concept 1 with grass 2 is moved to concept 3 while the grass stays 2, so that draw loads
        // back3.png and grass3.png. It runs before the values are stored, so the saved pair always
        // matches the textures loaded below.
        if(randomNumberConcept == 1 && randomNumberGrass == 2)
            randomNumberConcept = 3;

        // Slot 0 holds the concept and slot 1 the grass, both stored after the remap above.
        // Concept is 0..4 and grass is below the modulus of its concept.
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

        // Concept 0 falls to the else branch and shares back5.png, so the five background files
        // cover all five concept values.
        if(randomNumberConcept == 1)
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back.png");
        else if(randomNumberConcept == 2)
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back2.png");
        else if(randomNumberConcept == 3)
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back3.png");
        else if(randomNumberConcept == 4)
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back4.png");
        else
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back5.png");

        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back6.png");

        // Grass value 0 always reaches the final else of its concept block. For concept 4 only 0
        // and 1 occur, so those two files are the only grass it uses.
        if(randomNumberConcept == 1)
        {
            if(randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1,1);
            else if(randomNumberGrass == 2)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass.png", 1,1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass4.png", 1,1);
        }
        else if(randomNumberConcept == 2)
        {
            if(randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1,1);
            else if(randomNumberGrass == 2)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1,1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass5.png", 1,1);
        }
        else if(randomNumberConcept == 3)
        {
            if(randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1,1);
            else if(randomNumberGrass == 2)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1,1);
            else if(randomNumberGrass == 3)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass4.png", 1,1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass5.png", 1,1);
        }
        else if(randomNumberConcept == 4)
        {
            if(randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass5.png", 1,1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1,1);
        }
        else
        {
            if(randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass2.png", 1,1);
            else if(randomNumberGrass == 2)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass3.png", 1,1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "grass/grass4.png", 1,1);
        }

        // Slot 0 of the ship shop data selects the player sheet. Values 1..7 pick player.png
        // through player7.png. Any other value, including 0 or a negative, falls through to
        // player8.png. Every sheet is cut into 2 by 2 tiles, so all ship images need that layout.
        int activeShip = UserData.getInstance().getShopShipCases(0);
        if(activeShip == 1)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player.png", 2, 2);
        else if(activeShip == 2)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player2.png", 2, 2);
        else if(activeShip == 3)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player3.png", 2, 2);
        else if(activeShip == 4)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player4.png", 2, 2);
        else if(activeShip == 5)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player5.png", 2, 2);
        else if(activeShip == 6)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player6.png", 2, 2);
        else if(activeShip == 7)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player7.png", 2, 2);
        else
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "players/player8.png", 2, 2);


        // Bullet values 1..4 pick their own file. Every other value uses bullet5.png.
        int activeBullet = UserData.getInstance().getShopBulletCases(0);
        if(activeBullet == 1)
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet.png");
        else if(activeBullet == 2)
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet2.png");
        else if(activeBullet == 3)
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet3.png");
        else if(activeBullet == 4)
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet4.png");
        else
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "bullets/bullet5.png");

        // Taking % 3 keeps any stored missile value within three choices. 1 and 2 pick their files
        // and 0 picks fireMissile3.png, so 3 gives the same image as 0 and 4 the same as 1. A
        // negative stored value gives a negative remainder and also falls to fireMissile3.png. All
        // three sheets are read as 1 column by 5 rows.
        int activeMissile = (UserData.getInstance().getShopMissileCases(0)%3);
        if(activeMissile == 1)
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile.png", 1, 5);
        else if(activeMissile == 2)
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile2.png", 1, 5);
        else
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile3.png", 1, 5);

        gRedWallRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/redWall.png", 2, 1);
        gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048_2, activity, "mountain.png");
        gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "mountain2.png");
        gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontMountain.png");
        gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontFrontMountain.png");
        gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "playerShip.png", 2,1);
        // The column and row counts given to createTiledFromAsset must match the frame grid drawn
        // in each image. Here 5 by 5 gives 25 frames. A wrong count misaligns every frame.
        gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "collectExplosion.png", 5,5);
        // Each enemy ship sheet has one column and two rows of frames. Note that the file numbers
        // do not follow the field numbers: gEnemyShipRegion uses enemyShip7.png and
        // gEnemyShip5Region uses enemyShip6.png.
        gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip7.png", 1,2);
        gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip2.png", 1,2);
        gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip3.png", 1,2);
        gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip4.png", 1,2);
        gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShipUFO2.png", 1,2);
        gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip6.png", 1,2);
        gSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "sign.png");
        gSparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "spark.png");
        gHearthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "hearth.png", 1, 2);
        gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/bulletCollect.png", 4,2);
        gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "enemyExplosion.png", 5,1);
        gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "enemyExplosion2.png", 4,4);
        gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "enemyBullet.png", 1,1);
        gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "moon.png", 1, 1);
        gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "missileExplosion.png", 5, 1);
        // Each alien sheet is cut 6 by 4, giving 24 frames, and the four variants must share that
        // grid.
        gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien.png", 6, 4);
        gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien2.png", 6, 4);
        gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien3.png", 6, 4);
        gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien4.png", 6, 4);
        gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "scroll2/ground.png");
        gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "cloud.png", 2,4);
        gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "smoke.png", 10,1);
        gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "pist.png", 1,1);
        gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "warningMissile.png", 2,1);
        gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/missile.png", 4,1);
        gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/gunScroll24.png", 2,1);
        gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/gunScroll24_2.png", 2,1);
        gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/gunScroll24_3.png", 2,1);
        gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coin.png", 1,4);
        gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "clock.png", 2,1);
        gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coinTextIcon.png", 1,1);
        gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "m.png", 1,1);
        gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "bar/bar.png", 1,1);
        gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpBig/speed.png", 1,1);
        gPUBHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpBig/health.png", 1,1);
        gPUBDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpBig/destroy.png", 1,1);
        gPUPFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/fuel.png", 1,1);
        gPUPDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/destroy.png", 1,1);
        gPUPDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/double.png", 1,1);
        gPUPSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/speed.png", 1,1);
        gPUPHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/health.png", 1,1);
        gPUPMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/magnet.png", 1,1);
        gPUPFireRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/fire.png", 1,1);
        gPUPVideoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpPress/video.png", 1,1);
        gPUCFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/fuel.png", 1,1);
        gPUCDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/destroy.png", 1,1);
        gPUCDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/double.png", 1,1);
        gPUCSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/speed.png", 1,1);
        gPUCHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/health.png", 1,1);
        gPUCMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "powerUpCollect/magnet.png", 1,1);
        // bulletExplosion.png is cut 8 by 3, giving 24 frames.
        gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "bulletExplosion.png", 8,3);
        gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "missionComplete.png", 1,1);
        gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alienHead.png", 1,1);
        gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "flame.png", 1,1);
        gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coinExplosion.png", 1, 3);
        // If build throws, the exception is only logged. Everything after the failing call in the
        // try block is skipped. If the first build fails, neither atlas is loaded. If the second
        // fails, it is not loaded and the first stays unloaded too. The regions assigned above
        // still exist but point at atlases that are not on the GPU.
        try {
            // Every region must be created from its asset before build, because build packs all
            // regions added so far. A region created after build would not be placed.
            // BlackPawnTextureAtlasBuilder(1, 1, 1) sets one pixel each for the atlas border
            // spacing, the spacing between sources and the padding around each source. This gap
            // helps keep bilinear filtering from bleeding pixels of neighbouring images.
            this.gTextureAtlas2048.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            this.gTextureAtlas2048_2.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));

            // load hands the built atlas to the texture manager so it is uploaded. It must follow
            // build, which decides where each image sits.
            this.gTextureAtlas2048.load();
            this.gTextureAtlas2048_2.load();

        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

}
