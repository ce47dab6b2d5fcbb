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

public class ResourcesManager
{

    public GameActivity activity;

	//---------------------------------------------
	// TEXTURES
	//---------------------------------------------
    public BuildableBitmapTextureAtlas gTextureAtlas4096;
    public ITextureRegion gBackgroundRegion;
    public ITextureRegion gBackground2Region;
    public ITiledTextureRegion gMoonRegion;
    public ITextureRegion gSignRegion;
    public ITextureRegion gSparkRegion;
    public ITextureRegion gMountainRegion;
    public ITextureRegion gMountain2Region;
    public ITextureRegion gFrontMountainRegion;
    public ITextureRegion gFrontFrontMountainRegion;
    public ITiledTextureRegion gPlayerShipRegion;

    public ITiledTextureRegion gPlayerRegion, gCloudRegion, gBarRegion, gHearthRegion, gCoinRegion,
            gDistanceMRegion, gFlameRegion, gEnemyExplosionRegion, gMissileRegion, gPistRegion,
            gCoinTextIconRegion, gGrassRegion, gGunRegion, gGun2Region, gGun3Region, gClockRegion,
            gPUCHealthRegion, gPUCSpeedRegion, gPUCMagnetRegion, gPUCDestroyRegion, gPUCDoubleRegion,
            gPUCFuelRegion, gEnemyShipRegion, gEnemyShip2Region, gEnemyShip3Region, gEnemyShip4Region, gEnemyShipUFORegion, gEnemyShip5Region,
            gPUBHealthRegion, gPUBSpeedRegion, gPUBDestroyRegion, gCoinExplosionRegion, gPUPFuelRegion, gPUPDestroyRegion, gPUPDoubleRegion,
            gPUPSpeedRegion, gPUPHealthRegion, gPUPMagnetRegion, gPUPFireRegion, gPUPVideoRegion, gPUCBulletRegion, gFireMissileRegion,
            gEnemyBulletRegion, gEnemyExplosion2Region,gCollectExplosionRegion, gMissileExplosionRegion, gBulletExplosionRegion,
            gAlienHeadRegion, gMissionCompleteRegion, gWarningMissileRegion;
    public ITiledTextureRegion gSmokeRegion;
    public TextureRegion gBulletRegion;
    public ITiledTextureRegion gAlienRegion, gAlien2Region, gAlien3Region, gAlien4Region;
    public ITextureRegion gGroundRegion;

    Random r;
    int randomNumberConcept;
    int randomNumberGrass;



    //privates
    private void loadScrollGraphics4096()
    {
        // The base path has to be set before any createFromAsset call, because every relative
        // asset name below resolves against it. Both quality folders therefore need the same file
        // names and the same frame layouts. It is a static setting on the factory, so it stays in
        // effect for any loading that runs later.
        if(UserData.getInstance().isGraphicLow())
        {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
        } else
        {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
        }

        // A single 4096x4096 atlas holds every region in this method, and the textures picked at
        // random or from the shop all share it. The high-graphics images must still fit together
        // in it.
        gTextureAtlas4096 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR);
        //concept randomizing
        r = new Random();

        // nextInt(1000) + 1 gives 1..1000, and the modulo on the next line maps it to 0..4. 1000
        // divides evenly by 5, so each concept comes up 200 times out of 1000. For example, 7 % 5
        // = 2 and 1000 % 5 = 0.
        randomNumberConcept = r.nextInt((1000-1) + 1) + 1;
        randomNumberConcept = randomNumberConcept % 5;//0,1,2,3,4

        // The modulo below depends on the concept, so the grass index stays within the branch
        // count of the matching grass switch further down: 0..2 for concepts 0, 1 and 2, 0..3 for
        // concept 3, and 0..1 for concept 4. 1000 is not a multiple of 3, so with % 3 the value 1
        // comes up 334 times and 0 and 2 come up 333 times each.
        randomNumberGrass = r.nextInt((1000-1) + 1) + 1;
        if (randomNumberConcept == 1)
        {
            randomNumberGrass = randomNumberGrass % 3;
        } else if (randomNumberConcept == 2)
        {
            randomNumberGrass = randomNumberGrass % 3;
        } else if (randomNumberConcept == 3)
        {
            randomNumberGrass = randomNumberGrass % 4;
        } else if (randomNumberConcept == 4)
        {
            randomNumberGrass = randomNumberGrass % 2;
        } else
        {
            randomNumberGrass = randomNumberGrass % 3;
        }

        // Both picks are written back before any texture is chosen, at index 0 for the concept and
        // index 1 for the grass. Anything that reads these slots sees the same pair as the
        // textures loaded here. If either modulo above changes, the stored range changes with it.
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

        // Concept 0 takes the else branch and uses back5.png, so index 0 does not map to back.png.
        // Concepts 1 to 4 map to back.png through back4.png.
        if (randomNumberConcept==1)
        {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back.png");
        } else if (randomNumberConcept==2)
        {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back2.png");
        } else if (randomNumberConcept==3)
        {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back3.png");
        } else if (randomNumberConcept==4)
        {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back4.png");
        } else
        {
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back5.png");
        }
        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back6.png");

        // For each concept, grass index 0 falls into the final else of its inner switch. Concept 1
        // with grass 0 loads grass4.png, and concept 4 loads grass3.png for every index except 1.
        // Different concepts share files, so the same grass image can appear with more than one
        // background.
        if (randomNumberConcept==1)
        {
            if (randomNumberGrass==1)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass2.png", 1, 1);
            } else if (randomNumberGrass==2)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass.png", 1, 1);
            } else
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass4.png", 1, 1);
            }
        } else if (randomNumberConcept==2)
        {
            if (randomNumberGrass==1)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass2.png", 1, 1);
            } else if (randomNumberGrass==2)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass3.png", 1, 1);
            } else
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass5.png", 1, 1);
            }
        } else if (randomNumberConcept==3)
        {
            if (randomNumberGrass==1)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass2.png", 1, 1);
            } else if (randomNumberGrass==2)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass3.png", 1, 1);
            } else if (randomNumberGrass==3)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass4.png", 1, 1);
            } else
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass5.png", 1, 1);
            }
        } else if (randomNumberConcept==4)
        {
            if (randomNumberGrass==1)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass5.png", 1, 1);
            } else
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass3.png", 1, 1);
            }
        } else
        {
            if (randomNumberGrass==1)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass2.png", 1, 1);
            } else if (randomNumberGrass==2)
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass3.png", 1, 1);
            } else
            {
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass4.png", 1, 1);
            }
        }

        //player
        int playerCase = UserData.getInstance().getShopShipCases(0);
        if (playerCase==1)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player.png", 2, 2);
        } else if (playerCase==2)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player2.png", 2, 2);
        } else if (playerCase==3)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player3.png", 2, 2);
        } else if (playerCase==4)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player4.png", 2, 2);
        } else if (playerCase==5)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player5.png", 2, 2);
        } else if (playerCase==6)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player6.png", 2, 2);
        } else if (playerCase==7)
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player7.png", 2, 2);
        } else
        {
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "players/player8.png", 2, 2);
        }

        //bullets
        int bulletCase = UserData.getInstance().getShopBulletCases(0);
        if (bulletCase==1)
        {
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "bullets/bullet.png");
        } else if (bulletCase==2)
        {
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "bullets/bullet2.png");
        } else if (bulletCase==3)
        {
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "bullets/bullet3.png");
        } else if (bulletCase==4)
        {
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "bullets/bullet4.png");
        } else
        {
            gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "bullets/bullet5.png");
        }

        //missiles
        int missileCase = UserData.getInstance().getShopMissileCases(0) % 3;//0,1,2
        if (missileCase==1)
        {
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "fireMissiles/fireMissile.png", 1, 5);
        } else if (missileCase==2)
        {
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "fireMissiles/fireMissile2.png", 1, 5);
        } else
        {
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "fireMissiles/fireMissile3.png", 1, 5);
        }

        gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "mountain.png");
        gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "mountain2.png");
        gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "frontMountain.png");
        gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "frontFrontMountain.png");
        // The two numbers in each tiled call are columns and rows. They must match the grid of the
        // image, or the frames will be cut off-centre. For example, alien sheets at 6x4 give 24
        // frames, and bulletExplosion at 8x3 gives 24 frames.
        gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "playerShip.png", 2, 1);
        gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "collectExplosion.png", 5, 5);
        gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip.png", 1, 2);
        gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip2.png", 1, 2);
        gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip3.png", 1, 2);
        gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip4.png", 1, 2);
        gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShipUFO.png", 1, 2);
        gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip5.png", 1, 2);
        gSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "sign.png");
        gSparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "spark.png");
        gHearthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "hearth.png", 1, 2);
        gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/bulletCollect.png", 4, 2);
        gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyExplosion.png", 5, 1);
        gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyExplosion2.png", 4, 4);
        gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyBullet.png", 1, 1);
        gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "moon.png", 1, 1);
        gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "missileExplosion.png", 5, 1);
        gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alien/alien.png", 6, 4);
        gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alien/alien2.png", 6, 4);
        gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alien/alien3.png", 6, 4);
        gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alien/alien4.png", 6, 4);
        gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "ground.png");
        gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "cloud.png", 2, 4);
        gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "smoke.png", 10, 1);
        gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "pist.png", 1, 1);
        gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "warningMissile.png", 2, 1);
        gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "gun/missile.png", 4, 1);
        gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "gun/gun.png", 1, 5);
        gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "gun/gun2.png", 1, 5);
        gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "gun/gun3.png", 1, 5);
        gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "coin.png", 1, 4);
        gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "clock.png", 2, 1);
        gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "coinTextIcon.png", 1, 1);
        gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "m.png", 1, 1);
        gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "bar/bar.png", 1, 1);
        gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpBig/speed.png", 1, 1);
        gPUBHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpBig/health.png", 1, 1);
        gPUBDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpBig/destroy.png", 1, 1);
        gPUPFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/fuel.png", 1, 1);
        gPUPDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/destroy.png", 1, 1);
        gPUPDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/double.png", 1, 1);
        gPUPSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/speed.png", 1, 1);
        gPUPHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/health.png", 1, 1);
        gPUPMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/magnet.png", 1, 1);
        gPUPFireRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/fire.png", 1, 1);
        gPUPVideoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpPress/video.png", 1, 1);
        gPUCFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/fuel.png", 1, 1);
        gPUCDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/destroy.png", 1, 1);
        gPUCDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/double.png", 1, 1);
        gPUCSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/speed.png", 1, 1);
        gPUCHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/health.png", 1, 1);
        gPUCMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/magnet.png", 1, 1);
        gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "bulletExplosion.png", 8, 3);
        gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "missionComplete.png", 1, 1);
        gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alienHead.png", 1, 1);
        gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "flame.png", 1, 1);
        gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "coinExplosion.png", 1, 3);
        try
        {
            // Packs every region queued above into the single 4096x4096 atlas, with 1 pixel of
            // border and 1 pixel of spacing so that bilinear filtering does not bleed a
            // neighbour's pixels into a frame's edge. Every createFromAsset call has to come
            // before this line, because a region added after build has no place in the packed
            // atlas. If the images together do not fit, build throws, the exception is only
            // logged, load is skipped, and the assigned regions belong to an atlas that was never
            // loaded.
            this.gTextureAtlas4096.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            this.gTextureAtlas4096.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
    }

}
