package com.norlelin.heroesattack.manager;

import com.norlelin.heroesattack.GameActivity;
import com.norlelin.heroesattack.extras.UserData;
import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.debug.Debug;

/**
 * Holds every menu and shop texture region. The engine and activity fields must be set before any
 * load or unload method runs, because loadMenuGraphics reads activity and unloadMenuTextures reads
 * engine.
 */
public class ResourcesManager {
    private BuildableBitmapTextureAtlas mMenuTextureAtlas;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas2;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas3;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas4;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas6;
    public Engine engine;
    public GameActivity activity;

    public ITextureRegion mMenuBackgroundRegion;
    public ITiledTextureRegion mWorldsRegion, mTotalCoinsRegion, mLevelRegion, mBestRegion, mGrassRegion,
            mLogoRegion, mLogo2Region, mLogo3Region, mPlayRegion, mOptionsRegion, mShopRegion, mRemoveAdsRegion,
            mVideoAdRegion, mRotatingCoinRegion, mMissionsBackRegion, mMissionsArrowRegion, mMoonRegion,
            mAlienShipRegion, mAlienShipLightRegion, mSpinBackRegion, mSpinButtonRegion, mSpinOkRegion,
            mSpinYouWinBackRegion, mOptionsBackRegion, mOptionsSlideButtonRegion, mOptionsSlideButtonBackRegion,
            mOptionsExitButtonRegion, mLanguageButtonRegion, mAlienHeadRegion, mOptionsGraphicButtonRegion;
    public ITiledTextureRegion sBackButtonRegion, sMenuButtonsRegion, sArrowButtonRegion, sBuyButtonsShipRegion,
            sShipRegion, sShip2Region, sShip3Region, sShip4Region, sShip5Region, sShip6Region, sShip7Region,
            sShip8Region, sBuyButtonsMissileRegion, sMissileRegion, sMissile2Region, sMissile3Region,
            sMissile4Region, sMissile5Region, sMissile6Region, sMissile7Region, sMissile8Region,
            sMissile9Region, sBuyButtonsBulletRegion, sBulletRegion, sBullet2Region, sBullet3Region,
            sBullet4Region, sBullet5Region, sBuyButtonsPowerUpRegion, sPowerUpRegion, sPowerUp2Region,
            sPowerUp3Region, sPowerUp4Region, sPowerUp5Region, sPowerUp6Region, sMissionCompleteRegion,
            sBuyButtonsCoinRegion, sCoinRegion, sCoin2Region, sLightBackRegion, sWarningBackRegion;

    // Builds the menu and shop atlases; the asset folder depends on the selected language.
    private void loadMenuGraphics() {
        // The asset base path is static state in BitmapTextureAtlasTextureRegionFactory. It must
        // be set before the first createFromAsset call below, since every relative name such as
        // "back.png" or "shop/ships/ship.png" resolves against it. It also stays in effect for any
        // later factory call made elsewhere, so whatever loads next must set its own path.
        if (UserData.getInstance().isLangTr()) {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menuTr/");
        } else {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menuIng/");
        }

        // Each atlas is 1024 by 1024. All regions assigned to one atlas, including the builder's
        // spacing and padding, must fit inside that square, or build throws. When adding an image,
        // put it on an atlas with room rather than just the first one.
        mMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        mMenuTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        mMenuTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        mMenuTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        mMenuTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        // This is the only region that is not tiled. It comes from a plain createFromAsset, so it
        // is an ITextureRegion with no tile index.
        mMenuBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas, activity, "back.png");

        mGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "grass.png", 1, 1);
        mLogoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "logo.png", 1, 1);
        mLogo2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "logo2.png", 1, 1);
        mLogo3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "logo3.png", 1, 1);
        // The last two arguments are columns and rows. The image is split into equal tiles, so
        // here worlds.png must be exactly 7 frames wide, and each tile is one seventh of the image
        // width.
        mWorldsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "worlds.png", 7, 1);
        mTotalCoinsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "totalCoins.png", 1, 1);
        mLevelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "level.png", 1, 1);
        mBestRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "best.png", 1, 1);
        mPlayRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "play.png", 1, 1);
        mOptionsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "options.png", 1, 1);
        mShopRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "shop.png", 1, 1);
        mRemoveAdsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "removeAds.png", 1, 1);
        // One column and two rows, so the image holds two stacked states, picked by tile index 0
        // or 1. The slide button back, language button and graphic button below use the same
        // layout.
        mVideoAdRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "videoAd.png", 1, 2);
        // Eight columns give an 8-frame strip. A 512-pixel-wide image would give 64-pixel tiles.
        mRotatingCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "coin.png", 8, 1);
        mMissionsBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "missionsBack.png", 1, 1);
        mMissionsArrowRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "missionsArrow.png", 1, 1);

        mMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "moon.png", 1, 1);
        mAlienShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "alienShip.png", 2, 1);
        mAlienShipLightRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "alienShipLight.png", 1, 1);

        mSpinBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas4, activity, "spinBack.png", 1, 1);
        mSpinButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "spinButton.png", 1, 1);
        mSpinOkRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "spinOk.png", 1, 1);
        mSpinYouWinBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "spinYouWinBack.png", 1, 1);

        mOptionsBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "optionsBack.png", 1, 1);
        mOptionsSlideButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "optionsSlideButton.png", 1, 1);
        mOptionsSlideButtonBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "optionsSlideButtonBack.png", 1, 2);
        mOptionsExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "optionsExitButton.png", 1, 1);
        mLanguageButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "languageButton.png", 1, 2);
        mOptionsGraphicButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "optionsGraphicButton.png", 1, 2);

        mAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "alienHead.png", 1, 1);

        sBackButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "shop/backButton.png", 1, 1);
        // 5 columns by 2 rows give 10 tiles, numbered row by row: 0 to 4 on the top row and 5 to 9
        // on the bottom row.
        sMenuButtonsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "shop/menuButtons.png", 5, 2);
        sArrowButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "shop/arrowButton.png", 1, 1);

        // 2 columns by 6 rows give 12 tiles for the ship buy buttons. The missile and bullet
        // buttons use the same 2 by 6 grid, while the power-up and coin buttons use 2 by 3, which
        // gives 6 tiles.
        sBuyButtonsShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "shop/buyButtonsShip.png", 2, 6);
        sShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "shop/ships/ship.png", 1, 1);
        sShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "shop/ships/ship2.png", 1, 1);
        sShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "shop/ships/ship3.png", 1, 1);
        sShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "shop/ships/ship4.png", 1, 1);
        sShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/ships/ship5.png", 1, 1);
        sShip6Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/ships/ship6.png", 1, 1);
        sShip7Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas4, activity, "shop/ships/ship7.png", 1, 1);
        sShip8Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas4, activity, "shop/ships/ship8.png", 1, 1);

        sWarningBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas4, activity, "shop/warningBack.png", 1, 1);

        sBuyButtonsMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/buyButtonsMissile.png", 2, 6);
        // Atlas 6 takes every missile, bullet, power-up and shop coin icon. Its combined size is
        // the most likely to run past 1024 when more items are added.
        sMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/missiles/missile.png", 1, 1);
        sMissile2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/missiles/missile2.png", 1, 1);
        sMissile3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/missiles/missile3.png", 1, 1);
        sMissile4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/missiles/missile4.png", 1, 1);
        sMissile5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/missiles/missile5.png", 1, 1);
        sMissile6Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/missiles/missile6.png", 1, 1);
        sMissile7Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/missiles/missile7.png", 1, 1);
        sMissile8Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/missiles/missile8.png", 1, 1);
        sMissile9Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/missiles/missile9.png", 1, 1);

        sBuyButtonsBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/buyButtonsBullet.png", 2, 6);
        sBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/bullets/bullet.png", 1, 1);
        sBullet2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/bullets/bullet2.png", 1, 1);
        sBullet3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/bullets/bullet3.png", 1, 1);
        sBullet4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/bullets/bullet4.png", 1, 1);
        sBullet5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/bullets/bullet5.png", 1, 1);

        sBuyButtonsPowerUpRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/buyButtonsPowerUp.png", 2, 3);
        sPowerUpRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/powerUps/powerUp.png", 1, 1);
        sPowerUp2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/powerUps/powerUp2.png", 1, 1);
        sPowerUp3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/powerUps/powerUp3.png", 1, 1);
        sPowerUp4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/powerUps/powerUp4.png", 1, 1);
        sPowerUp5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/powerUps/powerUp5.png", 1, 1);
        sPowerUp6Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/powerUps/powerUp6.png", 1, 1);
        sMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/missionComplete.png", 1, 1);

        sBuyButtonsCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/buyButtonsCoin.png", 2, 3);
        sCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/coins/coin.png", 1, 1);
        sCoin2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/coins/coin2.png", 1, 1);
        sLightBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/lightBack.png", 1, 1);

        // Regions stay unusable until their atlas is built and loaded, so each atlas must be built
        // before it is loaded. All five atlases share one try block. If any build throws, the
        // atlases after it are not built, and none of the atlases are loaded. The exception is
        // only logged, so the method returns normally with regions that have no texture behind
        // them.
        try {
            // The three builder arguments are the border spacing, the spacing between sources, and
            // the padding around each source, each 1 pixel. The padding keeps BILINEAR filtering
            // from sampling pixels of a neighbouring region at tile edges.
            mMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            mMenuTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            mMenuTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            mMenuTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            mMenuTextureAtlas6.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            // load queues each texture with the texture manager for upload to the GPU.
            mMenuTextureAtlas.load();
            mMenuTextureAtlas2.load();
            mMenuTextureAtlas3.load();
            mMenuTextureAtlas4.load();
            mMenuTextureAtlas6.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Loads graphics first, then audio and fonts. Graphics set the factory's asset base path,
     * which later loaders may change.
     */
    public void loadMenuResources() {
        loadMenuGraphics();
        loadAudios();
        loadFonts();
    }

    /**
     * Rebuilds only the graphics, picking the folder from the current language setting. New
     * atlases are created and assigned to the fields, so anything still holding a region from an
     * earlier call keeps pointing at the earlier atlas. Audio and fonts are not touched.
     */
    public void loadMenuResourcesLang() {
        loadMenuGraphics();
    }

    /**
     * The unload is posted to the update thread, so it runs between engine updates rather than in
     * the caller's thread. It also runs after this method has already returned. The atlas fields
     * are read when the runnable executes. If loadMenuGraphics has never run by then, they are
     * null and the update thread throws.
     */
    public void unloadMenuTextures() {
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                mMenuTextureAtlas.unload();
                mMenuTextureAtlas2.unload();
                mMenuTextureAtlas3.unload();
                mMenuTextureAtlas4.unload();
                mMenuTextureAtlas6.unload();
            }
        });
    }
}
