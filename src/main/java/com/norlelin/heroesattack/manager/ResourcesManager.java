/*
 * Loads and unloads every texture, font, sound and music asset the game uses, through one instance
 * that is created when the class initialises and is reached with getInstance. prepareManager must
 * run first to hand over the engine, activity, camera and vertex buffer manager, because the
 * loaders read activity and the unloaders read engine. Each screen has a load and unload pair. The
 * loader sets a global asset base path, creates atlases, fills the public region fields that
 * scenes draw from, then builds and loads the atlases. The unloader queues atlas unloads on the
 * engine's update thread.
 */
package com.norlelin.heroesattack.manager;

import com.norlelin.heroesattack.GameActivity;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import com.norlelin.heroesattack.extras.UserData;
import java.io.IOException;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.util.debug.Debug;

/**
 * All asset state lives on this one object, so every scene reads the same public region, font and
 * sound fields. Each reload reassigns those fields in place. A scene that kept a region taken
 * before a reload keeps pointing into the older atlas, even after that atlas has been unloaded.
 */
public class ResourcesManager{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final ResourcesManager INSTANCE = new ResourcesManager();

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------
    public Engine engine;
    /**
     * engine, activity, camera and vbom stay null until prepareManager assigns them. activity
     * supplies the texture manager, font manager and assets to every loader. engine supplies the
     * update thread for the unloads and the music and sound managers for loadAudios. camera and
     * vbom are stored here but no method of this class reads them.
     */
    public GameActivity activity;
    public BoundCamera camera;
    public VertexBufferObjectManager vbom;

    //---------------------------------------------
    // TEXTURES & TEXTURE REGIONS
    //---------------------------------------------

    public ITextureRegion splashRegion;
    /**
     * splashLogoRegion is placed at pixel 0,0 of splashLogoTextureAtlas by explicit coordinates
     * rather than by an atlas builder. It is therefore valid as soon as that plain atlas is
     * loaded, with no build step in between.
     */
    public ITextureRegion splashLogoRegion;
    /**
     * mMenuBackgroundRegion is the only non-tiled region in the menu set. It comes from back.png
     * in the language folder chosen by loadMenuGraphics, so it is replaced whenever the menu
     * graphics are reloaded for a language change.
     */
    public ITextureRegion mMenuBackgroundRegion;

    /**
     * cBackgroundRegion is assigned only by loadCompleteGraphics, on cTextureAtlas. It becomes
     * unusable once unloadCompleteTextures has run its queued unload.
     */
    public ITextureRegion cBackgroundRegion;

    /**
     * Although it carries the s prefix of the shop regions, sLightBackRegion is filled by
     * loadMenuGraphics from shop/lightBack.png on mMenuTextureAtlas3. It is loaded and unloaded
     * together with the menu atlases, not with any game scroll set.
     */
    public ITiledTextureRegion sLightBackRegion;

    //---------------------------------------------
    // GAME TEXTURES
    //---------------------------------------------
    public TextureRegion gBulletRegion;
    //GROUND
    public ITextureRegion gGroundRegion;
    //MOUNTAIN
    public ITextureRegion gMountainRegion;
    /**
     * Both front mountain layers share one atlas in the six-atlas layout, gTextureAtlas6 together
     * with enemyExplosion2. In the two-atlas layout they sit on gTextureAtlas2048, while the plain
     * mountain goes to gTextureAtlas2048_2.
     */
    public ITextureRegion gFrontMountainRegion;
    public ITextureRegion gFrontFrontMountainRegion;
    public ITextureRegion gMountain2Region;
    //BACKGROUND
    public ITextureRegion gBackgroundRegion;
    public ITextureRegion gBackground2Region;
    /**
     * gCloudRegion is cut from cloud.png as two columns by four rows. That gives eight frames,
     * numbered row by row from the top left.
     */
    public ITiledTextureRegion gCloudRegion;
    /**
     * gSmokeRegion is ten columns by one row, ten frames laid side by side. Every scroll set loads
     * it from the same smoke.png.
     */
    public ITiledTextureRegion gSmokeRegion;
    /**
     * gMoonRegion is a single 1x1 frame. It is loaded from moon.png in the game graphics folder,
     * separately from the menu's mMoonRegion and the splash's splashMoonRegion.
     */
    public ITiledTextureRegion gMoonRegion;
    // Game Scene Graphics
    //Random Grass
    public ITiledTextureRegion gGrassRegion;
    /**
     * gCoinRegion is one column by four rows, so its four frames are stacked vertically. Every
     * scroll set uses the same coin.png with this layout.
     */
    public ITiledTextureRegion gCoinRegion;
    public ITiledTextureRegion gHearthRegion;
    /**
     * The frame layout of gGunRegion, gGun2Region and gGun3Region depends on which scroll set
     * loaded them. Scroll sets one and three use gun/gun*.png split 1x5, which gives five frames.
     * Sets two and four use gun/gunScroll24*.png split 2x1, which gives two frames. Code that
     * picks gun frames by index has to stay within the count of the set that was loaded.
     */
    public ITiledTextureRegion gGunRegion;
    public ITiledTextureRegion gGun2Region;
    public ITiledTextureRegion gGun3Region;
    /**
     * gMissileRegion is four columns by one row from gun/missile.png. It has the same layout in
     * every scroll set.
     */
    public ITiledTextureRegion gMissileRegion;
    //Player
    public ITiledTextureRegion gPlayerRegion;
    //PLAYER SHIP
    public ITiledTextureRegion gPlayerShipRegion;
    /**
     * Each of the four alien sheets is six columns by four rows, giving 24 frames. All four are
     * loaded on every scroll load whatever the chosen concept.
     */
    public ITiledTextureRegion gAlienRegion;
    public ITiledTextureRegion gAlienHeadRegion;
    public ITiledTextureRegion gAlien2Region;
    public ITiledTextureRegion gAlien3Region;
    public ITiledTextureRegion gAlien4Region;
    /**
     * gSparkRegion is a plain TextureRegion from spark.png, not a tiled one. It is created with
     * createFromAsset like the backgrounds and mountains.
     */
    public ITextureRegion gSparkRegion;
    public ITiledTextureRegion gFlameRegion;
    /**
     * gCoinExplosionRegion is one column by three rows, three frames stacked vertically.
     */
    public ITiledTextureRegion gCoinExplosionRegion;
    public ITiledTextureRegion gCollectExplosionRegion;
    /**
     * gBulletExplosionRegion is eight columns by three rows, 24 frames in total.
     */
    public ITiledTextureRegion gBulletExplosionRegion;
    public ITiledTextureRegion gMissileExplosionRegion;
    /**
     * gEnemyExplosionRegion is a 5x1 strip of five frames. gEnemyExplosion2Region below is 4x4,
     * sixteen frames.
     */
    public ITiledTextureRegion gEnemyExplosionRegion;
    public ITiledTextureRegion gEnemyExplosion2Region;
    public ITiledTextureRegion gPistRegion;
    public ITiledTextureRegion gCoinTextIconRegion;
    /**
     * gFireMissileRegion is one column by five rows. Its file is one of fireMissile.png,
     * fireMissile2.png or fireMissile3.png, chosen from the shop missile value taken modulo 3 in
     * every scroll loader.
     */
    public ITiledTextureRegion gFireMissileRegion;
    //ENEMY SHIP
    public ITiledTextureRegion gEnemyShipRegion;
    /**
     * The UFO file differs by scroll set: enemyShipUFO.png for set one, enemyShipUFO2.png for sets
     * two and four, and enemyShipUFO3.png for set three. Every one of them is split one column by
     * two rows.
     */
    public ITiledTextureRegion gEnemyShipUFORegion;
    public ITiledTextureRegion gEnemyShip2Region;
    public ITiledTextureRegion gEnemyShip4Region;
    public ITiledTextureRegion gEnemyShip3Region;
    /**
     * gEnemyShip5Region loads enemyShip5.png in sets one, three and four but enemyShip6.png in set
     * two. Callers therefore see different art under the same field depending on the last scroll
     * load.
     */
    public ITiledTextureRegion gEnemyShip5Region;
    public ITiledTextureRegion gEnemyBulletRegion;
    //Powerup Big
    public ITiledTextureRegion gPUBSpeedRegion;
    public ITiledTextureRegion gPUBHealthRegion;
    public ITiledTextureRegion gPUBDestroyRegion;
    public ITiledTextureRegion gPUCSpeedRegion;
    public ITiledTextureRegion gPUCHealthRegion;
    //Powerup Collect
    public ITiledTextureRegion gPUCFuelRegion;
    public ITiledTextureRegion gPUCBulletRegion;
    public ITiledTextureRegion gPUCDoubleRegion;
    public ITiledTextureRegion gPUCDestroyRegion;
    public ITiledTextureRegion gPUCMagnetRegion;
    public ITiledTextureRegion gPUPSpeedRegion;
    public ITiledTextureRegion gPUPHealthRegion;
    //Powerup Press
    public ITiledTextureRegion gPUPFuelRegion;
    public ITiledTextureRegion gPUPFireRegion;
    public ITiledTextureRegion gPUPDoubleRegion;
    public ITiledTextureRegion gPUPDestroyRegion;
    public ITiledTextureRegion gPUPMagnetRegion;
    public ITiledTextureRegion gClockRegion;
    public ITiledTextureRegion gBarRegion;
    public ITiledTextureRegion gDistanceMRegion;
    public ITextureRegion gSignRegion;
    /**
     * gRedWallRegion is assigned only by the three scroll-two loaders, as a 2x1 sheet from
     * gun/redWall.png. After another scroll set loads, this field is either still null or keeps
     * the region from an earlier scroll-two load.
     */
    public ITiledTextureRegion gRedWallRegion;
    public ITiledTextureRegion gPUPVideoRegion;
    public ITiledTextureRegion gMissionCompleteRegion;
    public ITiledTextureRegion gWarningMissileRegion;

    /**
     * The four speech regions come from loadSplashLogoGraphics and all sit on
     * splashLogoTextureAtlas2. They are single-frame tiled regions from the language-specific
     * splash logo folder.
     */
    public ITiledTextureRegion splashSpeechRegion;
    public ITiledTextureRegion splashSpeech2Region;
    public ITiledTextureRegion splashSpeech3Region;
    public ITiledTextureRegion splashSpeech4Region;
    public ITiledTextureRegion splashAlienHeadRegion;
    public ITiledTextureRegion splashAlienRegion;
    public ITiledTextureRegion splashGrassRegion;
    public ITiledTextureRegion splashMoonRegion;
    /**
     * splashAlienShipRegion is the only region on splashLogoTextureAtlas3. It is split two columns
     * by one row for a two-frame sheet.
     */
    public ITiledTextureRegion splashAlienShipRegion;
    public ITiledTextureRegion splashSkipRegion;

    public ITiledTextureRegion mLogoRegion;
    public ITiledTextureRegion mLogo2Region;
    public ITiledTextureRegion mLogo3Region;
    public ITiledTextureRegion mPlayRegion;
    /**
     * mWorldsRegion is seven columns by one row, so frames 0 to 6 each take one seventh of the
     * width of worlds.png.
     */
    public ITiledTextureRegion mWorldsRegion;
    public ITiledTextureRegion mShopRegion;
    public ITiledTextureRegion mOptionsRegion;
    public ITiledTextureRegion mOptionsBackRegion;
    public ITiledTextureRegion mOptionsSlideButtonBackRegion;
    public ITiledTextureRegion mOptionsSlideButtonRegion;
    public ITiledTextureRegion mOptionsGraphicButtonRegion;
    public ITiledTextureRegion mOptionsExitButtonRegion;
    public ITiledTextureRegion mRemoveAdsRegion;
    public ITiledTextureRegion mAlienHeadRegion;
    public ITiledTextureRegion mAlienShipRegion;
    public ITiledTextureRegion mAlienShipLightRegion;
    public ITiledTextureRegion mGrassRegion;
    public ITiledTextureRegion mMoonRegion;
    public ITiledTextureRegion mMissionsBackRegion;
    public ITiledTextureRegion mMissionsArrowRegion;
    public ITiledTextureRegion mTotalCoinsRegion;
    public ITiledTextureRegion mSpinYouWinBackRegion;
    public ITiledTextureRegion mSpinOkRegion;
    public ITiledTextureRegion mSpinBackRegion;
    public ITiledTextureRegion mSpinButtonRegion;
    /**
     * mVideoAdRegion is one column by two rows, two frames stacked vertically with index 0 on top.
     * The same 1x2 layout is used for the language, graphic and slide-back option buttons.
     */
    public ITiledTextureRegion mVideoAdRegion;
    public ITiledTextureRegion mLanguageButtonRegion;
    public ITiledTextureRegion mLevelRegion;
    public ITiledTextureRegion mBestRegion;
    /**
     * mRotatingCoinRegion is eight columns by one row, eight frames. The in-game gCoinRegion, by
     * contrast, is 1x4.
     */
    public ITiledTextureRegion mRotatingCoinRegion;

    /**
     * alienHeadRegion is filled by loadSplashScreen at pixel 0,0 of the 64x64 splashTextureAtlas2.
     * It is separate from the menu, splash-logo and game alien head regions.
     */
    public ITextureRegion alienHeadRegion;
    public ITiledTextureRegion cAlienHeadRegion;
    /**
     * cTextsRegion and cMissionsBackTextRegion are the two regions that loadCompleteGraphics puts
     * on cTextureAtlas2. Every other completion region goes on cTextureAtlas.
     */
    public ITiledTextureRegion cTextsRegion;
    /**
     * cButtonsRegion is one column by two rows, two frames stacked vertically.
     */
    public ITiledTextureRegion cButtonsRegion;
    public ITiledTextureRegion cMissionCompleteRegion;
    public ITiledTextureRegion cNewRecordRegion;
    public ITiledTextureRegion cPlayAgainButtonRegion;
    public ITiledTextureRegion cNextButtonRegion;
    public ITiledTextureRegion cLevelRegion;
    public ITiledTextureRegion cMissionsBackTextRegion;
    //Regions
    public ITiledTextureRegion cInfoBackRegion;
    public ITiledTextureRegion cTotalCoinsRegion;

    /**
     * The eight shop ship previews are spread over mMenuTextureAtlas2, 3 and 4. ships 1 to 4 go on
     * atlas 2, ships 5 and 6 on atlas 3, and ships 7 and 8 on atlas 4.
     */
    public ITiledTextureRegion sShipRegion;
    public ITiledTextureRegion sShip2Region;
    public ITiledTextureRegion sShip3Region;
    public ITiledTextureRegion sShip4Region;
    public ITiledTextureRegion sShip5Region;
    public ITiledTextureRegion sShip6Region;
    public ITiledTextureRegion sShip7Region;
    public ITiledTextureRegion sShip8Region;
    /**
     * The ship and missile buy-button sheets are two columns by six rows, twelve frames. The
     * bullet sheet has the same 2x6 layout. The power-up and coin sheets are 2x3, six frames.
     */
    public ITiledTextureRegion sBuyButtonsShipRegion;
    public ITiledTextureRegion sBulletRegion;
    public ITiledTextureRegion sBullet2Region;
    public ITiledTextureRegion sBullet3Region;
    public ITiledTextureRegion sBullet4Region;
    public ITiledTextureRegion sBullet5Region;
    public ITiledTextureRegion sBuyButtonsBulletRegion;
    /**
     * All nine shop missile images, the five bullets, six power-ups and two coins share
     * mMenuTextureAtlas6. Adding more images to that group raises the chance that its build no
     * longer fits in 1024x1024.
     */
    public ITiledTextureRegion sMissileRegion;
    public ITiledTextureRegion sMissile2Region;
    public ITiledTextureRegion sMissile3Region;
    public ITiledTextureRegion sMissile4Region;
    public ITiledTextureRegion sMissile5Region;
    public ITiledTextureRegion sMissile6Region;
    public ITiledTextureRegion sMissile7Region;
    public ITiledTextureRegion sMissile8Region;
    public ITiledTextureRegion sMissile9Region;
    public ITiledTextureRegion sBuyButtonsMissileRegion;
    public ITiledTextureRegion sPowerUpRegion;
    public ITiledTextureRegion sPowerUp2Region;
    public ITiledTextureRegion sPowerUp3Region;
    public ITiledTextureRegion sPowerUp4Region;
    public ITiledTextureRegion sPowerUp5Region;
    public ITiledTextureRegion sPowerUp6Region;
    public ITiledTextureRegion sBuyButtonsPowerUpRegion;
    public ITiledTextureRegion sCoinRegion;
    public ITiledTextureRegion sCoin2Region;
    public ITiledTextureRegion sBuyButtonsCoinRegion;
    public ITiledTextureRegion sArrowButtonRegion;
    /**
     * sMenuButtonsRegion is five columns by two rows. Indexes 0 to 4 are the top row and 5 to 9
     * the bottom row.
     */
    public ITiledTextureRegion sMenuButtonsRegion;
    public ITiledTextureRegion sMissionCompleteRegion;
    public ITiledTextureRegion sWarningBackRegion;
    public ITiledTextureRegion sBackButtonRegion;

    /**
     * splashTextureAtlas is a plain 512x64 atlas. splash.png is placed at its origin by explicit
     * coordinates, so the image must fit within 512 by 64 pixels from that corner.
     */
    private BitmapTextureAtlas splashTextureAtlas;
    // ---------------------------------------------
    // TEXTURES
    // ---------------------------------------------
    private BuildableBitmapTextureAtlas gTextureAtlas;
    /**
     * gTextureAtlas through gTextureAtlas6 are the six 1024x1024 atlases of the fallback layout.
     * All four scroll sets write them, so each set's loader overwrites the previous set's
     * references.
     */
    private BuildableBitmapTextureAtlas gTextureAtlas2;
    private BuildableBitmapTextureAtlas gTextureAtlas3;
	//---------------------------------------------
	// TEXTURES
	//---------------------------------------------
	//parchment resources:
    ////////////////////////////
    //////// 4096 x 4096 ///////
    ////////////////////////////
    //// SCROLL3 ////
    //SCROLL3//
    //LEVEL
    public BuildableBitmapTextureAtlas gTextureAtlas4096;
	//---------------------------------------------
    // GAME RESOURCE LOADS
    //---------------------------------------------
    private BuildableBitmapTextureAtlas gTextureAtlas2048;
    /**
     * gTextureAtlas2048_2 is the second atlas of the 2048 layout. In every scroll set it receives
     * mountain.png, collectExplosion.png and the six enemy ship sheets, and gTextureAtlas2048
     * holds the rest.
     */
    private BuildableBitmapTextureAtlas gTextureAtlas2048_2;
    private BuildableBitmapTextureAtlas gTextureAtlas4;
    private BuildableBitmapTextureAtlas gTextureAtlas5;
    private BuildableBitmapTextureAtlas gTextureAtlas6;
    /**
     * The five menu atlases are all 1024x1024 with bilinear filtering. They are created anew on
     * each loadMenuGraphics call.
     */
    private BuildableBitmapTextureAtlas mMenuTextureAtlas;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas2;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas3;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas4;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas6;
    /**
     * splashTextureAtlas2 is a plain 64x64 atlas holding only the alien head placed at its origin.
     */
    private BitmapTextureAtlas splashTextureAtlas2;
    private BitmapTextureAtlas splashLogoTextureAtlas;
    /**
     * splashLogoTextureAtlas2 and splashLogoTextureAtlas3 are buildable atlases, so the positions
     * of their regions come from BlackPawn packing and not from fixed coordinates.
     */
    private BuildableBitmapTextureAtlas splashLogoTextureAtlas2;
    private BuildableBitmapTextureAtlas splashLogoTextureAtlas3;
    /**
     * cTextureAtlas and cTextureAtlas2 hold the completion screen art. They are built and loaded
     * one after the other in loadCompleteGraphics.
     */
    private BuildableBitmapTextureAtlas cTextureAtlas;
    private BuildableBitmapTextureAtlas cTextureAtlas2;

    //---------------------------------------------
    // AUDIO
    //---------------------------------------------

    public Sound slideSound, buttonClickSound, explodeEnemySound, bulletHitSound, gotItemSound, playerAppearSound, deadSound, warningLaserSound, heliSound;
    //audio
    public Sound countSound, destroyerSound, alienDieSound, starCollectSound, newRecordSound, newLevelSound, missileSound, fireMissileSound;
    //Audios
    public Music backgroundMusic, backgroundGameMusic;

    //---------------------------------------------
    // FONT
    //---------------------------------------------

    //Fontes  
    public Font fGCoin, fBar, fLoading, fGDistance, fLevel, fWarningTitle, fWarningText, fPlus1Red, fPlus1Blue;
    /**
     * Each font gets its own 256x256 premultiplied-alpha texture inside loadFonts. The textures
     * are held only by local variables, so after loading they are reachable only through the
     * fonts.
     */
    public Font fShipName, fShipInfo, fTotalCoins, fFuelLow, fMissions, fMissionsComplete;

    /**
     * r is replaced with a new unseeded Random on every scroll load, so repeated loads of the same
     * scroll set can land on different scenery.
     */
    Random r;
    /**
     * After a scroll load, randomNumberConcept is in 0..4 and randomNumberGrass lies in 0 up to
     * one less than the modulus for that concept. The largest value is 3, reached only when the
     * concept is 3.
     */
    int randomNumberConcept, randomNumberGrass;


	/**
	 * Holds every menu and shop texture region. The engine and activity fields must be set before any
	 * load or unload method runs, because loadMenuGraphics reads activity and unloadMenuTextures reads
	 * engine.
	 */
    // Builds the menu and shop atlases; the asset folder depends on the selected language.
    private void loadMenuGraphics() {
        // The base path is global state of the region factory and is read by every createFromAsset
        // and createTiledFromAsset call that follows. It must be set before the first region
        // below. With Turkish off, "shop/ships/ship.png" resolves to
        // gfx/menuIng/shop/ships/ship.png.
        if (UserData.getInstance().isLangTr()) {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menuTr/");
        } else {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menuIng/");
        }

        // The regions below are only registered with these atlases; their pixel positions are
        // decided when build runs at the end. Because every call creates five new atlases, the
        // previous ones can only be unloaded through these fields before this method reassigns
        // them.
        mMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        mMenuTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        mMenuTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        mMenuTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        mMenuTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        // back.png is added as a non-tiled region. Every other menu region is tiled, even when it
        // has a single 1x1 frame.
        mMenuBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas, activity, "back.png");

        // Atlas choice only affects packing, not drawing. grass, logo and alienShip go to atlas 2
        // and the two extra logos to atlas 3, spreading the large images so that no atlas exceeds
        // its size.
        mGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "grass.png", 1, 1);
        mLogoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "logo.png", 1, 1);
        mLogo2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "logo2.png", 1, 1);
        mLogo3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "logo3.png", 1, 1);
        mWorldsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "worlds.png", 7, 1);
        mTotalCoinsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "totalCoins.png", 1, 1);
        mLevelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "level.png", 1, 1);
        mBestRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "best.png", 1, 1);
        mPlayRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "play.png", 1, 1);
        mOptionsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "options.png", 1, 1);
        mShopRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "shop.png", 1, 1);
        mRemoveAdsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "removeAds.png", 1, 1);
        mVideoAdRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "videoAd.png", 1, 2);
        // coin.png is split into eight columns by one row, so a coin sheet 512 pixels wide gives
        // frames 64 pixels wide.
        mRotatingCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "coin.png", 8, 1);
        mMissionsBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "missionsBack.png", 1, 1);
        mMissionsArrowRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "missionsArrow.png", 1, 1);

        mMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "moon.png", 1, 1);
        // alienShip.png is two columns by one row, two frames, on mMenuTextureAtlas2.
        // alienShipLight.png is a single frame on mMenuTextureAtlas3.
        mAlienShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "alienShip.png", 2, 1);
        mAlienShipLightRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "alienShipLight.png", 1, 1);

        // Only spinBack.png goes on mMenuTextureAtlas4; the spin button, OK button and win
        // backdrop go on atlas 3.
        mSpinBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas4, activity, "spinBack.png", 1, 1);
        mSpinButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "spinButton.png", 1, 1);
        mSpinOkRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "spinOk.png", 1, 1);
        mSpinYouWinBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "spinYouWinBack.png", 1, 1);

        // optionsBack.png goes on atlas 2. The slider, exit, language and graphic buttons all go
        // on atlas 1, and three of them are two-frame vertical sheets.
        mOptionsBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "optionsBack.png", 1, 1);
        mOptionsSlideButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "optionsSlideButton.png", 1, 1);
        mOptionsSlideButtonBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "optionsSlideButtonBack.png", 1, 2);
        mOptionsExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "optionsExitButton.png", 1, 1);
        mLanguageButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "languageButton.png", 1, 2);
        mOptionsGraphicButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "optionsGraphicButton.png", 1, 2);

        mAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "alienHead.png", 1, 1);

        // Shop regions load from the shop/ subfolder under the same language folder. The shop art,
        // including the ship and missile previews, is therefore read separately for each language.
        sBackButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "shop/backButton.png", 1, 1);
        // menuButtons.png is five columns by two rows, ten frames, on mMenuTextureAtlas2.
        sMenuButtonsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "shop/menuButtons.png", 5, 2);
        sArrowButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "shop/arrowButton.png", 1, 1);

        // buyButtonsShip.png is two columns by six rows, twelve frames. The missile and bullet buy
        // sheets below use the same layout, and the power-up and coin buy sheets are 2x3.
        sBuyButtonsShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "shop/buyButtonsShip.png", 2, 6);
        sShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "shop/ships/ship.png", 1, 1);
        sShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "shop/ships/ship2.png", 1, 1);
        sShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "shop/ships/ship3.png", 1, 1);
        sShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas2, activity, "shop/ships/ship4.png", 1, 1);
        sShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/ships/ship5.png", 1, 1);
        sShip6Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/ships/ship6.png", 1, 1);
        // If an added image pushes an atlas past 1024x1024, that atlas's BlackPawn build throws,
        // and the error is only logged. Moving a region between these atlases is how their load is
        // balanced.
        sShip7Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas4, activity, "shop/ships/ship7.png", 1, 1);
        sShip8Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas4, activity, "shop/ships/ship8.png", 1, 1);

        // warningBack.png shares mMenuTextureAtlas4 with spinBack and ships 7 and 8.
        sWarningBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas4, activity, "shop/warningBack.png", 1, 1);

        sBuyButtonsMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/buyButtonsMissile.png", 2, 6);
        // All nine shop missile images go onto mMenuTextureAtlas6, with the bullets, power-ups,
        // coins and shop mission-complete image below.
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

        // buyButtonsPowerUp.png is two columns by three rows, six frames. The six power-up
        // previews that follow are single images on atlas 6.
        sBuyButtonsPowerUpRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/buyButtonsPowerUp.png", 2, 3);
        sPowerUpRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/powerUps/powerUp.png", 1, 1);
        sPowerUp2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/powerUps/powerUp2.png", 1, 1);
        sPowerUp3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/powerUps/powerUp3.png", 1, 1);
        sPowerUp4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/powerUps/powerUp4.png", 1, 1);
        sPowerUp5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/powerUps/powerUp5.png", 1, 1);
        sPowerUp6Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/powerUps/powerUp6.png", 1, 1);
        sMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/missionComplete.png", 1, 1);

        // buyButtonsCoin.png is 2x3 on atlas 3, and its two coin previews go on atlas 6.
        sBuyButtonsCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/buyButtonsCoin.png", 2, 3);
        sCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/coins/coin.png", 1, 1);
        sCoin2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas6, activity, "shop/coins/coin2.png", 1, 1);
        // lightBack.png goes on mMenuTextureAtlas3 even though its field carries the shop prefix.
        sLightBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas3, activity, "shop/lightBack.png", 1, 1);

        // All five builds run before any load. A build packs the registered bitmaps with one-pixel
        // border spacing, source spacing and source padding. If any build throws, the remaining
        // builds and all five loads are skipped, only a log entry records it, and every menu
        // region then points into atlases that were never loaded.
        try {
            mMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            mMenuTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            mMenuTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            mMenuTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            mMenuTextureAtlas6.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            // load hands each packed atlas to the texture manager. Regions can be drawn only after
            // this, so build must come first: an atlas loaded before its build would have no
            // packed images.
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
     * Graphics first, then audio, then fonts. loadAudios reads engine's music and sound managers,
     * so both engine and activity must be set. Each call makes new Music, Sound and Font objects
     * and loads every font again.
     */
    public void loadMenuResources() {
        loadMenuGraphics();
        loadAudios();
        loadFonts();
    }

    /**
     * Only the menu and shop graphics are reloaded; audio and fonts keep their current objects.
     * The language flag is read inside loadMenuGraphics, so a language change takes effect through
     * this call or through loadMenuResources.
     */
    public void loadMenuResourcesLang() {
        loadMenuGraphics();
    }

    public void unloadMenuTextures() {
        // The unloads are queued with runOnUpdateThread and happen on the update thread some time
        // after this returns. The runnable reads the atlas fields when it runs, not when it is
        // queued. If loadMenuGraphics reassigns them before then, the new atlases are the ones
        // unloaded.
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // All five menu atlases are unloaded together. Every shop region placed on them,
                // such as sShip, sMissile and sBuyButtons, becomes unusable at the same moment.
                mMenuTextureAtlas.unload();
                mMenuTextureAtlas2.unload();
                mMenuTextureAtlas3.unload();
                mMenuTextureAtlas4.unload();
                mMenuTextureAtlas6.unload();
            }
        });
    }

	/**
	 * Resources manager. Among other things, loads and unloads the splash
	 * screen logo graphics and the loading font.
	 */
	/**
	 * Loads the graphics for the splash screen.
	 */
	private void loadSplashLogoGraphics()
	{
		// Load the Turkish version of the splash logo if required.
		if ( UserData.getInstance().isLangTr() )
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath( "gfx/splashLogoTr/" );
		else
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath( "gfx/splashLogoIng/" );

		// back.png is placed at pixel 0,0 of this plain atlas by the call below, so this atlas
		// needs no build. The image must fit in 1024x1024 from that corner.
		splashLogoTextureAtlas = new BitmapTextureAtlas( activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR );
		splashLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( splashLogoTextureAtlas, activity, "back.png", 0, 0 );

		// The other two atlases are buildable. Their regions get positions only when the BlackPawn
		// builds in the try block run.
		splashLogoTextureAtlas2 = new BuildableBitmapTextureAtlas( activity.getTextureManager(), 1024, 1024,
		    TextureOptions.BILINEAR );

		splashLogoTextureAtlas3 = new BuildableBitmapTextureAtlas( activity.getTextureManager(), 1024, 1024,
		    TextureOptions.BILINEAR );

		// alienShip.png gets an atlas of its own, split two columns by one row for a two-frame
		// sheet.
		splashAlienShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( splashLogoTextureAtlas3, activity, "alienShip.png", 2,
		    1 );
		// These nine regions share splashLogoTextureAtlas2. Most are single frames; alien.png is
		// split two columns by one row.
		splashGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( splashLogoTextureAtlas2, activity, "grass.png", 1, 1 );
		splashSpeechRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( splashLogoTextureAtlas2, activity, "speech.png", 1, 1 );
		splashSpeech2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( splashLogoTextureAtlas2, activity, "speech2.png", 1, 1 );
		splashSpeech3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( splashLogoTextureAtlas2, activity, "speech3.png", 1, 1 );
		splashSpeech4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( splashLogoTextureAtlas2, activity, "speech4.png", 1, 1 );
		splashAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( splashLogoTextureAtlas2, activity, "alien.png", 2, 1 );
		splashMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( splashLogoTextureAtlas2, activity, "moon.png", 1, 1 );
		splashSkipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( splashLogoTextureAtlas2, activity, "skip.png", 1, 1 );
		splashAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( splashLogoTextureAtlas2, activity, "alienHead.png", 1,
		    1 );

		// The plain atlas is loaded first and needs no build. Each buildable atlas is then built
		// and loaded in turn. A build failure on atlas 2 skips atlas 2's load and all of atlas 3,
		// while the plain atlas has already been loaded.
		try
		{
			splashLogoTextureAtlas.load();
			splashLogoTextureAtlas2.build( new BlackPawnTextureAtlasBuilder<>( 1, 1, 1 ) );
			splashLogoTextureAtlas2.load();
			splashLogoTextureAtlas3.build( new BlackPawnTextureAtlasBuilder<>( 1, 1, 1 ) );
			splashLogoTextureAtlas3.load();
		}
		catch ( final ITextureAtlasBuilder.TextureAtlasBuilderException e )
		{
			Debug.e( e );
		}
	}

	/**
	 * Loads the splash screen resources.
	 */
	public void loadSplashLogoResources()
	{
		// The logo graphics are loaded first, then the loading font. Both read activity, so
		// prepareManager must have run.
		loadSplashLogoGraphics();
		loadFontsLoading();
	}

	/**
	 * Loads the font for the loading screen.
	 */
	private void loadFontsLoading()
	{
		// FontFactory keeps a base path separate from the bitmap region factory's, so this sets it
		// on its own. "loading.ttf" then resolves to font/loading.ttf.
		FontFactory.setAssetBasePath( "font/" );
		// This 256x256 texture with premultiplied-alpha bilinear filtering holds only the glyphs
		// of this one font.
		final ITexture mainFontTexture = new BitmapTextureAtlas( activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		// Size 12 and anti-aliased, with -1 as fill colour, 0 as stroke width and -1 as stroke
		// colour. -1 is the int value of Color.WHITE, 0xFFFFFFFF, so this matches the fLoading
		// that loadFonts creates.
		fLoading = FontFactory.createStrokeFromAsset( activity.getFontManager(), mainFontTexture, activity.getAssets(), "loading.ttf", 12, true,
		    -1, 0, -1 );
		// The font becomes usable after this load. loadFonts later replaces this field with a
		// second fLoading on its own texture.
		fLoading.load();
	}

	public void unloadSplashLogoTextures()
	{
		// The three logo atlases are unloaded on the update thread after this returns, like the
		// other unloads. The loading font is not touched, so fLoading stays loaded after the
		// splash art is gone.
		engine.runOnUpdateThread( new Runnable()
		{
			@Override
			public void run()
			{
				splashLogoTextureAtlas.unload();
				splashLogoTextureAtlas2.unload();
				splashLogoTextureAtlas3.unload();
			}
		} );
	}

	private void loadScrollGraphics() {
			
		// The quality flag only changes the folder. Every region below uses the same relative name
		// under gfx/gameGraphicLow/ or gfx/gameGraphicHigh/, so both folders are read with
		// identical file paths.
		if(UserData.getInstance().isGraphicLow()) {	
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
		}
		else {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
		}		
		
		// This six-atlas layout is used when the maximum texture size is below 4096 and not
		// exactly 2048. Sizes such as 1024 or 3072 come here.
		gTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
		gTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
		gTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024,1024,TextureOptions.BILINEAR);
		gTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024,1024,TextureOptions.BILINEAR);
		gTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024,1024,TextureOptions.BILINEAR);
		gTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
		
		// pick a random scene concept and a grass variant that fits it, and remember both
		r = new Random();
		// nextInt(1000) gives 0..999, and adding 1 gives 1..1000. Modulo 5 then yields 0..4, each
		// exactly 200 times out of the 1000 values, so all five concepts are equally likely.
		// Concept 0 has no branch of its own and always takes the final else.
		randomNumberConcept = r.nextInt(1000) + 1;
	
		randomNumberConcept = randomNumberConcept%5;
		// The grass value is drawn from 1..1000 and reduced by a modulus that depends on the
		// concept: 3 for concepts 1, 2 and 0, 4 for concept 3, and 2 for concept 4. Under modulo
		// 3, residue 1 occurs 334 times while 0 and 2 occur 333 times each.
		randomNumberGrass = r.nextInt(1000) + 1;
	
		if(randomNumberConcept==1){
			randomNumberGrass=randomNumberGrass%3;
		}
		else if(randomNumberConcept==2){
			randomNumberGrass=randomNumberGrass%3;
		}
		else if(randomNumberConcept==3){
			randomNumberGrass=randomNumberGrass%4;
		}
		else if(randomNumberConcept==4){
			randomNumberGrass=randomNumberGrass%2;
		}
		else{
			randomNumberGrass=randomNumberGrass%3;
		}
		
	// Both values are saved in UserData slots 0 and 1 before any region is made, so later readers
	// see the same concept and grass index that chose the art below. Example: draws of 736 and 411
	// give concept 737 % 5 = 2 and grass 412 % 3 = 1.
	UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);
		
		// Concepts 1 to 4 pick back.png to back4.png and concept 0 picks back5.png. The chosen
		// background shares gTextureAtlas4 with mountain.png and missileExplosion.png.
		if(randomNumberConcept == 1)
		{	
			this.gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4, activity,"backgrounds/back.png");
		}
		else if(randomNumberConcept == 2){
			this.gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4, activity,"backgrounds/back2.png");
		}
		else if(randomNumberConcept == 3){
			this.gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4, activity,"backgrounds/back3.png");
		}
		else if(randomNumberConcept == 4){
			this.gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4, activity,"backgrounds/back4.png");
		}
		else {
			this.gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4, activity,"backgrounds/back5.png");	
		}
		// back6.png is loaded on every run whatever the concept, on gTextureAtlas5 with
		// mountain2.png and smoke.png.
		this.gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas5, activity,"backgrounds/back6.png");
		
		
		// Grass index 0 always lands in the last else of each concept. Tracing the example above,
		// concept 2 with grass 1 picks grass2.png. Concept 1 with grass 0 picks grass4.png, and
		// concept 3 with grass 0 picks grass5.png.
		if(randomNumberConcept == 1)
		{	if(randomNumberGrass ==1){
			this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass2.png", 1, 1);
		}
		else if(randomNumberGrass ==2){
			this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass.png", 1, 1);
		}else{
			this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass4.png", 1, 1);
		}
		
		}
		else if(randomNumberConcept == 2){
		
			if(randomNumberGrass ==1){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass2.png", 1, 1);
			}
			else if(randomNumberGrass ==2){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass3.png", 1, 1);
			}
			else{
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass5.png", 1, 1);
			}
			
		}
		else if(randomNumberConcept == 3){
			// Only concept 3 is reduced modulo 4, so only here can grass index 3 occur, selecting
			// grass4.png. Index 0 selects grass5.png.
			if(randomNumberGrass ==1){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass2.png", 1, 1);
			}
			else if(randomNumberGrass ==2){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass3.png", 1, 1);
			}
			else if(randomNumberGrass ==3){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass4.png", 1, 1);
			}
			else {
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass5.png", 1, 1);
			}
		}
		else if(randomNumberConcept == 4){
			// Concept 4 is reduced modulo 2, so grass 1 gives grass5.png and grass 0 gives
			// grass3.png, each in 500 of 1000 draws.
			if(randomNumberGrass ==1){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass5.png", 1, 1);
			}
			else{
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass3.png", 1, 1);
			}
		}
		else {
			
			if(randomNumberGrass ==1){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass2.png", 1, 1);
			}
			else if(randomNumberGrass ==2){
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass3.png", 1, 1);
			}
			else{
				this.gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"grass/grass4.png", 1, 1);
			}
		}
		
		// Ship values 1 to 7 pick player.png to player7.png. 8 and every other value, including 0
		// or a negative number, take player8.png. Each player sheet is two columns by two rows,
		// four frames.
		int ship = UserData.getInstance().getShopShipCases(0);
		
		if(ship==1){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player.png", 2, 2);
		}else if(ship==2){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player2.png", 2, 2);
		}else if(ship==3){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player3.png", 2, 2);
		}else if(ship==4){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player4.png", 2, 2);
		}
		else if(ship==5){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player5.png", 2, 2);
		}
		else if(ship==6){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player6.png", 2, 2);
		}
		else if(ship==7){
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player7.png", 2, 2);
		}
		else{
			this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"players/player8.png", 2, 2);
		}
		
		// Bullet values 1 to 4 pick bullet.png to bullet4.png, and any other value takes
		// bullet5.png. These are plain regions, matching the TextureRegion type of gBulletRegion.
		int bullet = UserData.getInstance().getShopBulletCases(0);
		
		if(bullet==1){
			this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas2, activity,"bullets/bullet.png");
		}else if(bullet==2){
			this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas2, activity,"bullets/bullet2.png");
		}else if(bullet==3){
			this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas2, activity,"bullets/bullet3.png");
		}else if(bullet==4){
			this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas2, activity,"bullets/bullet4.png");
		}else{
			this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas2, activity,"bullets/bullet5.png");
		}
		
		
		
		// The missile value is reduced modulo 3 before choosing, so 1, 4 and 7 pick
		// fireMissile.png and 2, 5 and 8 pick fireMissile2.png. 0, 3 and 6 pick fireMissile3.png.
		// A negative stored value gives a zero or negative remainder in Java and also falls to
		// fireMissile3.png.
		int missile = UserData.getInstance().getShopMissileCases(0)%3;
	
		if(missile==1){
			this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"fireMissiles/fireMissile.png", 1, 5);
		}else if(missile==2){
			this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"fireMissiles/fireMissile2.png", 1, 5);
		}else{
			this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"fireMissiles/fireMissile3.png", 1, 5);
		}
	
		// The four parallax layers are spread over atlases 4, 5 and 6. frontMountain and
		// frontFrontMountain share gTextureAtlas6 with enemyExplosion2.png.
		this.gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4, activity,"mountain.png");
		this.gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas5, activity, "mountain2.png");
		this.gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas6, activity,"frontMountain.png");
		
	
		this.gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas6, activity,"frontFrontMountain.png");

		// gTextureAtlas3 collects the player ship, the collect explosion, the six enemy ship
		// sheets, sign, spark, pist and the big health power-up.
		this.gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"playerShip.png", 2, 1);

		this.gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"collectExplosion.png", 5,5);
		
		
		// Scroll set one uses enemyShip.png, enemyShip2 to enemyShip5 and enemyShipUFO.png, each
		// split one column by two rows for two frames.
		this.gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"enemyShip/enemyShip.png", 1, 2);
		this.gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"enemyShip/enemyShip2.png", 1, 2);
		this.gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"enemyShip/enemyShip3.png", 1, 2);
		this.gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"enemyShip/enemyShip4.png", 1, 2);
		this.gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"enemyShip/enemyShipUFO.png", 1, 2);
		this.gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"enemyShip/enemyShip5.png", 1, 2);

	
		this.gSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas3, activity,"sign.png");
		this.gSparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas3, activity,"spark.png");
	
		this.gHearthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"hearth.png", 1, 2);

		this.gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"powerUpCollect/bulletCollect.png", 4, 2);
	
		this.gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"enemyExplosion.png", 5, 1);
		
		this.gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas6, activity,"enemyExplosion2.png", 4, 4);
		
		this.gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"enemyBullet.png", 1, 1);
	

		this.gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"moon.png", 1, 1);
		
		this.gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4, activity,"missileExplosion.png", 5, 1);
		
		
		// Each alien sheet is six columns by four rows, 24 frames. All four go on gTextureAtlas2
		// with the grass, bullet, hearth and moon.
		this.gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"alien/alien.png", 6, 4);
		this.gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"alien/alien2.png", 6, 4);
		this.gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"alien/alien3.png", 6, 4);
		this.gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas2, activity,"alien/alien4.png", 6, 4);

		// ground.png comes straight from the quality folder here. The other scroll sets read their
		// ground from scroll2/, scroll3/ or scroll4/ subfolders.
		this.gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "ground.png");

		this.gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"cloud.png", 2, 4);
		this.gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas5, activity,"smoke.png", 10, 1);
		this.gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"pist.png", 1, 1);

		this.gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"warningMissile.png", 2, 1);
		
		
		this.gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"gun/missile.png", 4, 1);
		
		// In this set the gun sheets are 1x5, five frames each. The scroll-two and scroll-four
		// sets load gunScroll24 sheets as 2x1 instead.
		this.gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"gun/gun.png", 1, 5);
		this.gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"gun/gun2.png", 1, 5);
		this.gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"gun/gun3.png", 1, 5);

		this.gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"coin.png", 1, 4);
		
		this.gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"clock.png", 2, 1);
	
		this.gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"coinTextIcon.png", 1, 1);

		this.gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"m.png", 1, 1);

		this.gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"bar/bar.png", 1, 1);

		this.gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpBig/speed.png", 1, 1);
		// The big health power-up is put on gTextureAtlas3 while the other two big power-ups go on
		// gTextureAtlas. The atlas decides only packing, not how the region is drawn.
		this.gPUBHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas3, activity,"powerUpBig/health.png", 1, 1);
		this.gPUBDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpBig/destroy.png", 1, 1);

		this.gPUPFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpPress/fuel.png", 1, 1);
		this.gPUPDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/destroy.png", 1, 1);
		this.gPUPDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/double.png", 1, 1);
		this.gPUPSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/speed.png", 1, 1);
		this.gPUPHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/health.png", 1, 1);
		this.gPUPMagnetRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/magnet.png", 1, 1);
		this.gPUPFireRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/fire.png", 1, 1);
		this.gPUPVideoRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpPress/video.png", 1, 1);

		this.gPUCFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpCollect/fuel.png", 1, 1);
		this.gPUCDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpCollect/destroy.png", 1, 1);
		this.gPUCDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpCollect/double.png", 1, 1);
		this.gPUCSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpCollect/speed.png", 1, 1);
		this.gPUCHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpCollect/health.png", 1, 1);
		this.gPUCMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"powerUpCollect/magnet.png", 1, 1);	
	
		this.gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"bulletExplosion.png", 8, 3);
		
		this.gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"missionComplete.png", 1, 1);

		this.gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"alienHead.png", 1, 1);
		this.gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"flame.png", 1, 1);
		this.gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas, activity,"coinExplosion.png", 1, 3);		
		// All six builds run before any load. A build exception on any atlas skips every load,
		// leaving the game regions pointing into atlases that were never loaded, and the exception
		// is only logged.
		try {
			
			this.gTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			this.gTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			this.gTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			this.gTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			this.gTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			this.gTextureAtlas6.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			
			this.gTextureAtlas.load();
			this.gTextureAtlas2.load();
			this.gTextureAtlas3.load();
			this.gTextureAtlas4.load();
			this.gTextureAtlas5.load();
			this.gTextureAtlas6.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/*
	 * Holds the texture regions for the game graphics and the code that builds the
	 * 2048 texture atlases, choosing backgrounds and grass from a random roll and
	 * ship/bullet/missile art from the user's saved shop settings.
	 */
    private void loadScrollGraphics2048()
    {

        // The same quality flag picks the folder. Two 2048x2048 atlases take the place of the six
        // 1024 ones, for a device whose maximum texture size is exactly 2048.
        if (UserData.getInstance().isGraphicLow())
        {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
        }
        else
        {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
       
        }



        // gTextureAtlas2048 takes most regions. gTextureAtlas2048_2 takes only mountain.png,
        // collectExplosion.png and the six enemy ships, so the load is split between the two
        // atlases.
        gTextureAtlas2048 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),2048,2048, TextureOptions.BILINEAR);
        gTextureAtlas2048_2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),2048,2048, TextureOptions.BILINEAR);


        r = new Random();
        // Modulo 5 over 1..1000 gives each concept 200 values. A draw of 999 becomes 1000, and
        // 1000 % 5 = 0 selects back5.png through the final else.
        randomNumberConcept = r.nextInt(1000)+1;
        randomNumberConcept = randomNumberConcept%5;

        randomNumberGrass = r.nextInt(1000)+1;

        // grassCount holds the modulus for the chosen concept. With a grass draw of 999, plus 1
        // gives 1000; for concept 3, 1000 % 4 = 0, which later selects grass5.png.
        int grassCount;

        if(randomNumberConcept == 1)
        {
            grassCount=3; //how many grass
            randomNumberGrass = randomNumberGrass%grassCount;
        }
        else if(randomNumberConcept == 2)
        {
            grassCount=3; //how many grass
            randomNumberGrass = randomNumberGrass%grassCount;
        }
        else if(randomNumberConcept == 3)
        {
            grassCount=4; //how many grass
            randomNumberGrass = randomNumberGrass%grassCount;
        }
        else if(randomNumberConcept == 4)
        {
            grassCount=2; //how many grass
            randomNumberGrass = randomNumberGrass%grassCount;
        }
        else
        {
            grassCount=3; //how many grass
            randomNumberGrass = randomNumberGrass%grassCount;
        }

        // The values are saved before any region is made, so UserData stays in step with the art
        // even if a later build throws. Slot 0 holds the concept and slot 1 the grass index.
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0,randomNumberConcept);
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1,randomNumberGrass);

        //set random background
        if(randomNumberConcept == 1)
        {
            // Every background, back6.png included, goes on gTextureAtlas2048. The concept changes
            // which file is packed, not which atlas receives it.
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



        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back6.png");

        //set random Grass
        if(randomNumberConcept == 1)
        {
            // Concept 1 maps grass 1, 2 and 0 to grass2.png, grass.png and grass4.png. No other
            // concept uses grass.png.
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
            // Concept 2 maps grass 1, 2 and 0 to grass2.png, grass3.png and grass5.png.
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
            // Concept 3 alone reaches grass index 3, which selects grass4.png. Index 0 selects
            // grass5.png.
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
            // Concept 4 has only two options: grass 1 gives grass5.png and grass 0 gives
            // grass3.png.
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
            // Concept 0 comes here and maps grass 1, 2 and 0 to grass2.png, grass3.png and
            // grass4.png.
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

        // shipCheck values 1 to 7 each name a sheet, and any other value falls through to
        // player8.png. All eight sheets share the 2x2 four-frame layout.
        if(shipCheck == 1)
        {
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

        // bulletCheck values outside 1 to 4 pick bullet5.png. The bullet is packed onto the first
        // 2048 atlas.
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
        // Reducing modulo 3 maps, for example, a stored 5 to 2, which selects fireMissile2.png. A
        // stored 9 gives 0 and selects fireMissile3.png.
        missileCheck = missileCheck%3;
        if(missileCheck == 1)
        {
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




        // Of the scenery, only mountain.png goes to the second atlas; mountain2 and both front
        // layers stay on the first.
        gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048_2, activity, "mountain.png");
        gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "mountain2.png");
        gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontMountain.png");
        gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontFrontMountain.png");
        gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "playerShip.png", 2, 1);
        gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "collectExplosion.png", 5, 5);
        // The six enemy ship sheets all go to gTextureAtlas2048_2. The file names match
        // loadScrollGraphics: enemyShip.png, enemyShip2 to 5 and enemyShipUFO.png.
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
        // The guns keep the 1x5 gun/gun*.png layout of scroll set one in this 2048 variant.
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
        gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "bulletExplosion.png", 8, 3);
        gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "missionComplete.png", 1, 1);
        gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alienHead.png", 1, 1);
        gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "flame.png", 1, 1);
        gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coinExplosion.png",1, 3);




        // Both builds must succeed before either load runs. A failure in either build skips both
        // loads and is only logged.
        try {

            this.gTextureAtlas2048.build(new BlackPawnTextureAtlasBuilder<>(1,
                    1, 1));
            this.gTextureAtlas2048_2.build(new BlackPawnTextureAtlasBuilder<>(1,
                    1, 1));

            gTextureAtlas2048.load();
            gTextureAtlas2048_2.load();

        }
        catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }


    }

    //privates
    private void loadScrollGraphics4096()
    {
        if(UserData.getInstance().isGraphicLow())
        {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
        } else
        {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
        }

        // A single 4096x4096 atlas takes every game region. There is one build and one load, and a
        // single packing failure leaves the whole scene without loaded textures.
        gTextureAtlas4096 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR);
        //concept randomizing
        r = new Random();

        // (1000-1) + 1 is simply 1000, so this is the same 1..1000 draw the other loaders make.
        randomNumberConcept = r.nextInt((1000-1) + 1) + 1;
        randomNumberConcept = randomNumberConcept % 5;//0,1,2,3,4

        // Example: a grass draw of 6 becomes 7. For concept 4, 7 % 2 = 1 picks grass5.png; for
        // concept 1, 7 % 3 = 1 picks grass2.png.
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

        // The concept and grass index are stored before the regions that depend on them are
        // created. Later readers of UserData therefore see the pair the scene was built from.
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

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
        // back6.png is packed on every run into the same single atlas as the concept background.
        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back6.png");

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
        // playerCase works like the other loaders: 1 to 7 pick their sheet and anything else picks
        // player8.png.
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
        // bulletCase values 1 to 4 pick their file and every other value picks bullet5.png.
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
        // Stored missile values 3 and 6 give 0 here and take the else branch, fireMissile3.png.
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

        // The remaining regions match loadScrollGraphics file for file: ground.png, the 1x5 gun
        // sheets and the enemyShip, enemyShipUFO and enemyShip5 roster. They differ only in going
        // onto one atlas.
        gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "mountain.png");
        gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "mountain2.png");
        gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "frontMountain.png");
        gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "frontFrontMountain.png");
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
        // The single atlas is built and then loaded. If the build throws, the load is skipped and
        // every region above stays unusable.
        try
        {
            this.gTextureAtlas4096.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            this.gTextureAtlas4096.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
    }

	/**
	 * Holds the scroll texture atlases; which set is loaded depends on the device's maximum texture
	 * size, so loading and unloading must pick the same branch.
	 */
	//loads the scroll resources in the variant that fits the device's maximum texture size
	public void loadScrollResources()
	{
		// Up to two EGL queries run here: the 4096 test and, when that fails, the 2048 test. Each
		// one creates and destroys a throwaway context. A device reporting 8192 takes the 4096
		// path, 2048 takes the two-atlas path, and 1024 or 3072 take the six-atlas path.
		if (getMaxTextureSize() >= 4096)
		{
			loadScrollGraphics4096();
		}
		else if(getMaxTextureSize() == 2048)
		{
			loadScrollGraphics2048();
		}
		else
		{
			loadScrollGraphics();
		}
	}  

    //unloads all of the scroll textures
	public void unloadScrollTextures()
	{
		// The branch is chosen again from a fresh query when the runnable runs on the update
		// thread. It matches the load only because the device's maximum size does not change
		// between calls. The atlas fields this branch reads must have been assigned by the
		// matching loader, or they are null.
		engine.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (getMaxTextureSize() >= 4096)
				{
					gTextureAtlas4096.unload();
				}
				else if(getMaxTextureSize() == 2048)
				{
					gTextureAtlas2048.unload();
					gTextureAtlas2048_2.unload();
				}
				else
				{
					// These six fields are shared by loadScrollGraphics, loadScroll2Graphics,
					// loadScroll3Graphics and loadScroll4Graphics. The unload reaches whichever of
					// those sets was loaded last.
					gTextureAtlas.unload();
					gTextureAtlas2.unload();
					gTextureAtlas3.unload();
					gTextureAtlas4.unload();
					gTextureAtlas5.unload();
					gTextureAtlas6.unload();
				}
			}
		});
	}

	private void loadScroll2Graphics() {

		if(UserData.getInstance().isGraphicLow())
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
		else
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
		
		// Scroll set two rebuilds the same six 1024 atlas fields as set one. Set one's atlases
		// must be unloaded before this runs, or they can no longer be reached through these
		// fields.
		gTextureAtlas =new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas2 =new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas3 =new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas4 =new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas5 =new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas6 =new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		// min is the offset added to each draw, which gives 1..1000 as in the other loaders.
		final int min = 1;
		 
		r =new Random();
		randomNumberConcept=r.nextInt(1000) + min;
		randomNumberConcept=randomNumberConcept%5;
		randomNumberGrass =r.nextInt(1000) +min;

		// The grass modulus per concept is the same as in every other loader: 3, 3, 4 and 2 for
		// concepts 1 to 4, and 3 for concept 0.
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

		// Grass stays 2, so the pair becomes concept 3 with grass 2, which selects back3.png and
		// grass3.png. In this set grass.png is never loaded. Concept 3 now has probability 0.2 +
		// 0.2 × 0.333, about 0.267, and concept 1 drops to about 0.133.
		if (randomNumberConcept == 1 && randomNumberGrass == 2)
            //  concept 1 with grass 2 is replaced by concept 3
            randomNumberConcept = 3;

		// The adjusted concept is what gets saved, so UserData slot 0 holds 3 for a swapped draw,
		// never the original 1.
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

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
		
		gBackground2Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas5, activity, "backgrounds/back6.png");

		// The concept-1 branch still lists grass.png for grass 2, but the swap above means only
		// grass 1 and grass 0 reach it here.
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
			if (randomNumberGrass==1)
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);
			else
				if (randomNumberGrass==2)
					gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);
				else
					gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass5.png", 1, 1);
		}
		else if (randomNumberConcept==3){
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
			if (randomNumberGrass==1)
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass5.png", 1, 1);
			else
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);
		}
		else{
			if (randomNumberGrass==1)
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass2.png", 1, 1);
			else
			if (randomNumberGrass==2)
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass3.png", 1, 1);
			else
				gGrassRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "grass/grass4.png", 1, 1);
		}
		
		
		
		// activeShip values 1 to 7 pick their player sheet on gTextureAtlas, and any other value
		// picks player8.png.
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

		// activeBullet values outside 1 to 4 fall to bullet5.png, packed on gTextureAtlas2.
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

		// The modulo 3 keeps activeMissile in 0..2 for non-negative stored values; 1 and 2 pick
		// their own files and 0 picks fireMissile3.png.
		int activeMissile = UserData.getInstance().getShopMissileCases(0) % 3;

		if (activeMissile == 1)
			gFireMissileRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile.png", 1, 5);
		else if(activeMissile == 2)
			gFireMissileRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile2.png", 1, 5);
		else
			gFireMissileRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile3.png", 1, 5);

		// gRedWallRegion is a 2x1 sheet from gun/redWall.png on gTextureAtlas3. Only the
		// scroll-two loaders assign it.
		gRedWallRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "gun/redWall.png", 2, 1);
		gMountainRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "mountain.png");
		gMountain2Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas5, activity, "mountain2.png");
		gFrontMountainRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas6, activity, "frontMountain.png");
		gFrontFrontMountainRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas6, activity, "frontFrontMountain.png");
		gPlayerShipRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "playerShip.png", 2, 1); 
		gCollectExplosionRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "collectExplosion.png", 5, 5);
		// Scroll set two uses a different enemy roster. gEnemyShipRegion is enemyShip7.png,
		// gEnemyShipUFORegion is enemyShipUFO2.png and gEnemyShip5Region is enemyShip6.png; ships
		// 2 to 4 keep the same files.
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
		gEnemyExplosion2Region=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas6, activity, "enemyExplosion2.png", 4, 4);
		gEnemyBulletRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "enemyBullet.png", 1, 1);
		gMoonRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "moon.png", 1, 1);
		gMissileExplosionRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4, activity, "missileExplosion.png", 5, 1);
		gAlienRegion =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien.png", 6, 4);
		gAlien2Region =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien2.png", 6, 4);
		gAlien3Region =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien3.png", 6, 4);
		gAlien4Region =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien4.png", 6, 4);
		// The ground comes from scroll2/ground.png. Every other scenery file is the same one the
		// other scroll sets read.
		gGroundRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "scroll2/ground.png");
		gCloudRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "cloud.png", 2, 4);
		gSmokeRegion =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas5, activity, "smoke.png", 10, 1);
		gPistRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "pist.png", 1, 1);
		gWarningMissileRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "warningMissile.png", 2, 1);
		gMissileRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/missile.png", 4, 1);
		
		// The guns are gunScroll24 sheets split 2x1 into two frames, unlike the 1x5 gun sheets of
		// sets one and three. Code that steps through gun frames sees two frames here.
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
		gBulletExplosionRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "bulletExplosion.png", 8, 3);
		gMissionCompleteRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "missionComplete.png", 1, 1);
		gAlienHeadRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "alienHead.png", 1, 1);
		gFlameRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "flame.png", 1, 1);
		gCoinExplosionRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "coinExplosion.png", 1, 3);
		
		// The explicit type arguments mean the same as the diamond form used in other loaders:
		// BitmapTextureAtlas atlases fed from IBitmapTextureAtlasSource bitmaps. As before, all
		// six builds precede the six loads.
		try {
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

    private void loadScroll2Graphics2048(){

        if(UserData.getInstance().isGraphicLow())
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
        else
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");

        // Scroll two's 2048 variant uses the same two atlas fields as the other scroll sets' 2048
        // variants. The previous set's 2048 atlases must be unloaded before this reassigns them.
        gTextureAtlas2048 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
        gTextureAtlas2048_2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);

        r = new Random();
        randomNumberConcept = r.nextInt(1000) + 1;
        randomNumberConcept %= 5;

        randomNumberGrass = r.nextInt(1000) + 1;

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

        // The same swap as loadScroll2Graphics. Draws of 0 and 1 give concept 1 % 5 = 1 and grass
        // 2 % 3 = 2, so the concept becomes 3 and the scene gets back3.png with grass3.png.
        if(randomNumberConcept == 1 && randomNumberGrass == 2)
            randomNumberConcept = 3;

        // The saved concept is the swapped one, so UserData never records concept 1 with grass 2
        // in scroll set two.
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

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

        // activeShip picks the player sheet on gTextureAtlas2048, with player8.png for any value
        // outside 1 to 7.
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

        // The parentheses only group the modulo. A stored value of 4 gives 1 and picks
        // fireMissile.png.
        int activeMissile = (UserData.getInstance().getShopMissileCases(0)%3);
        if(activeMissile == 1)
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile.png", 1, 5);
        else if(activeMissile == 2)
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile2.png", 1, 5);
        else
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile3.png", 1, 5);

        // The red wall goes on the first 2048 atlas in this variant.
        gRedWallRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/redWall.png", 2, 1);
        gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048_2, activity, "mountain.png");
        gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "mountain2.png");
        gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontMountain.png");
        gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontFrontMountain.png");
        gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "playerShip.png", 2,1);
        gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "collectExplosion.png", 5,5);
        // The enemy roster matches loadScroll2Graphics: enemyShip7, enemyShipUFO2 and enemyShip6
        // in place of enemyShip, enemyShipUFO and enemyShip5. All go on gTextureAtlas2048_2.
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
        gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien.png", 6, 4);
        gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien2.png", 6, 4);
        gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien3.png", 6, 4);
        gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien4.png", 6, 4);
        // The ground comes from scroll2/ground.png, as in the other scroll-two loaders.
        gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "scroll2/ground.png");
        gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "cloud.png", 2,4);
        gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "smoke.png", 10,1);
        gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "pist.png", 1,1);
        gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "warningMissile.png", 2,1);
        gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/missile.png", 4,1);
        // The guns are 2x1 gunScroll24 sheets, two frames each, consistent with scroll set two at
        // every size.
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
        gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "bulletExplosion.png", 8,3);
        gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "missionComplete.png", 1,1);
        gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alienHead.png", 1,1);
        gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "flame.png", 1,1);
        gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coinExplosion.png", 1, 3);
        // Both atlases are built before either is loaded, so a build failure in either one skips
        // both loads.
        try {
            this.gTextureAtlas2048.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            this.gTextureAtlas2048_2.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));

            this.gTextureAtlas2048.load();
            this.gTextureAtlas2048_2.load();

        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

	// Holds the texture region fields and the routine that picks a random background and
	// grass set, then loads the matching graphics into the 4096 texture atlas and builds it.
	private void loadScroll2Graphics4096()
	{
	
		if(UserData.getInstance().isGraphicLow())
    		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
		else
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
		
		// The one atlas field shared by all scroll sets at this size is reassigned here. The
		// earlier 4096 atlas must already be unloaded.
		gTextureAtlas4096 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR);
	    
	    r = new Random();
	    // 1 + nextInt(1000) gives 1..1000 as in the other loaders, and modulo 5 gives 0..4 with
	    // 200 values each.
	    randomNumberConcept = 1 + r.nextInt(1000);
	    randomNumberConcept =randomNumberConcept%5;
	    randomNumberGrass = 1 + r.nextInt(1000);
	    if(randomNumberConcept==1){
	    	//  back.png - 3 grass
	    	randomNumberGrass = randomNumberGrass%3;
	    }
	    else if(randomNumberConcept==2){
	    	//  back2.png - 3 grass
	    	randomNumberGrass = randomNumberGrass%3;
	    }
	    else if(randomNumberConcept==3){
	    	//  back3.png - 4 grass
	    	randomNumberGrass = randomNumberGrass%4;
	    }
	    else if(randomNumberConcept==4){
	    	//  back4.png - 2 grass
	    	randomNumberGrass = randomNumberGrass%2;
	    }
	    else{
	    	//  back5.png - 3 grass
	    	randomNumberGrass = randomNumberGrass%3;
	    }
	    
	    // The existing note names the switch. The saved grass index stays 2, so the grass chosen
	    // below is grass3.png, the concept-3 option for index 2.
	    if(randomNumberConcept==1 && randomNumberGrass==2){
	    	// switch to back3.png with the same grass
	    	randomNumberConcept=3;
	    }
	    
	    // The saved pair reflects the swap, so slot 0 reads 3 whenever concept 1 was drawn with
	    // grass 2.
	    UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0,randomNumberConcept);
	    UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1,randomNumberGrass);
		if(randomNumberConcept==1)
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back.png");	    	
	    else if(randomNumberConcept==2)
	    	gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back2.png");	    	
	    else if(randomNumberConcept==3)
	    	gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back3.png");	    	
	    else if(randomNumberConcept==4)
	    	gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back4.png");	    	
	    else
	    	gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back5.png");	    	
		
		// back6.png is always added to the single atlas whatever the concept.
		gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back6.png");	
	    	
	    if(randomNumberConcept==1)
	    {
	    	if(randomNumberGrass==1)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png", 1, 1); 
	    	else if(randomNumberGrass==2)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass.png", 1, 1); 
	    	else
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass4.png", 1, 1); 
	    }
	    else if(randomNumberConcept==2)
	    {
	    	if(randomNumberGrass==1)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png", 1, 1); 
	    	else if(randomNumberGrass==2)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png", 1, 1); 
	    	else
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass5.png", 1, 1); 
	    }
	    else if(randomNumberConcept==3)
	    {
	    	// Concept 3, whether drawn directly or reached through the swap, can use all four
	    	// grass files: grass2, grass3, grass4 and grass5.
	    	if(randomNumberGrass==1)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png", 1, 1); 
	    	else if(randomNumberGrass==2)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png", 1, 1); 
	    	else if(randomNumberGrass==3)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass4.png", 1, 1); 
	    	else
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass5.png", 1, 1); 
	    }
	    else if(randomNumberConcept==4)
	    {
	    	if(randomNumberGrass==1)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass5.png", 1, 1); 
	    	else
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png", 1, 1); 
	    }
	    else{
	    	if(randomNumberGrass==1)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png", 1, 1); 
	    	else if(randomNumberGrass==2)
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png", 1, 1); 
	    	else
	    		gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass4.png", 1, 1); 
	    }
		// player graphic from the ship selected in the shop
		switch(UserData.getInstance().getShopShipCases(0))
		{
		   	// The switch compares the stored ship value directly. default covers 8 and any value
		   	// outside 1 to 7, and it is last, so it needs no break.
		   	case 1 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player.png", 2, 2);
	                 break;
	        case 2 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player2.png", 2, 2);
	                 break;
	        case 3 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player3.png", 2, 2);
	                 break;
	        case 4 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player4.png", 2, 2);
	                 break;
	        case 5 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player5.png", 2, 2);
	                 break;
	        case 6 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player6.png", 2, 2);
	                 break;
	        case 7 : this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player7.png", 2, 2);
	                 break;
	        default: this.gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player8.png", 2, 2);
		}
		// Each case ends in break, so exactly one region is created. Without the breaks a value of
		// 1 would fall through every case and pack all five bullet images, leaving gBulletRegion
		// on bullet5.png.
		switch(UserData.getInstance().getShopBulletCases(0))
		{
		   	case 1 : this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet.png");
	                 break;
	        case 2 : this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet2.png");
	                 break;
	        case 3 : this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet3.png");
	                 break;
	        case 4 : this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet4.png");
	                 break;
	        default: this.gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet5.png");
		}
		
		// The switch takes the value after modulo 3. For non-negative values only 1, 2 and default
		// are reachable, and default handles 0.
		switch(UserData.getInstance().getShopMissileCases(0)%3)
		{
		   	case 1 : this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "fireMissiles/fireMissile.png", 1, 5);
	                 break;
	        case 2 : this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "fireMissiles/fireMissile2.png", 1, 5);
	                 break;
	        default: this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "fireMissiles/fireMissile3.png", 1, 5);
		}
		
		// The red wall is packed into the single 4096 atlas in this variant.
		this.gRedWallRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/redWall.png", 2, 1);
		this.gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "mountain.png");
		this.gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "mountain2.png");
		this.gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "frontMountain.png");
		this.gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "frontFrontMountain.png");
		
		this.gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "playerShip.png", 2, 1);
		this.gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "collectExplosion.png", 5, 5);
		
		// The enemy roster matches the other scroll-two loaders: enemyShip7, enemyShip2 to 4,
		// enemyShipUFO2 and enemyShip6.
		this.gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip7.png", 1, 2); 
		this.gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip2.png", 1, 2); 
		this.gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip3.png", 1, 2); 
		this.gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip4.png", 1, 2); 
		this.gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShipUFO2.png", 1, 2); 
		this.gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip6.png", 1, 2); 
		
		this.gSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "sign.png");
		this.gSparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "spark.png");
		this.gHearthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "hearth.png",1,2);
		this.gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/bulletCollect.png",4,2);
		
		this.gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyExplosion.png",5,1);
		this.gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyExplosion2.png",4,4);
		this.gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyBullet.png",1,1);
		this.gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "moon.png",1,1);
		this.gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "missileExplosion.png",5,1);
		
		this.gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien.png",6,4);
		this.gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien2.png",6,4);
		this.gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien3.png",6,4);
		this.gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien4.png",6,4);
		// The ground comes from scroll2/ground.png.
		this.gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "scroll2/ground.png");
		this.gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "cloud.png",2,4);
		
		this.gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "smoke.png",10,1);
		gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "pist.png", 1, 1);
		gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "warningMissile.png", 2, 1);
		this.gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/missile.png",4,1);
		// The guns are 2x1 gunScroll24 sheets, giving two frames per gun.
		this.gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/gunScroll24.png",2,1);
		this.gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/gunScroll24_2.png",2,1);
		this.gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/gunScroll24_3.png",2,1);
		this.gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "coin.png", 1, 4);
		this.gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "clock.png", 2, 1);
		this.gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "coinTextIcon.png", 1, 1);
		this.gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "m.png", 1, 1);
		this.gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "bar/bar.png", 1, 1);
		
		this.gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpBig/speed.png",1,1);
		this.gPUBHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpBig/health.png",1,1);
		this.gPUBDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpBig/destroy.png",1,1);
		
		this.gPUPFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/fuel.png",1,1);
		this.gPUPDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/destroy.png",1,1);
		this.gPUPDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/double.png",1,1);
		this.gPUPSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/speed.png",1,1);
		this.gPUPHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/health.png",1,1);
		this.gPUPMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/magnet.png",1,1);
		this.gPUPFireRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/fire.png",1,1);
		this.gPUPVideoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/video.png",1,1);
		
		this.gPUCFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/fuel.png",1,1);
		this.gPUCDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/destroy.png",1,1);
		this.gPUCDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/double.png",1,1);
		this.gPUCSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/speed.png",1,1);
		this.gPUCHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/health.png",1,1);
		this.gPUCMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/magnet.png",1,1);
		
		this.gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "bulletExplosion.png",8,3);
		this.gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "missionComplete.png",1,1);
		this.gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alienHead.png",1,1);
		
		this.gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "flame.png",1,1);
		this.gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "coinExplosion.png",1,3);
		
		    
	    // One build and one load. If the build throws, the atlas is never loaded and the exception
	    // is only logged.
	    try 
	    {
			this.gTextureAtlas4096.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
			this.gTextureAtlas4096.load();
	    }
	    catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
	    {
                    Debug.e(e);
	    }
	    
	    
	}

	/**
	 * Holds three alternative atlas sets for the scroll-two graphics; which set is used is decided by
	 * the device's maximum texture size.
	 */
    // Picks the scroll-two atlas set that fits the device's maximum texture size.
    public void loadScroll2Resources() {
        // The same size test as loadScrollResources: 4096 or more, exactly 2048, or everything
        // else. An example of the last is a device reporting 1024, which gets the six-atlas
        // layout.
        if (getMaxTextureSize() >= 4096) {
            loadScroll2Graphics4096();
        } else if (getMaxTextureSize() == 2048) {
            loadScroll2Graphics2048();
        } else {
            loadScroll2Graphics();
        }
    }

    public void unloadScroll2Textures() {
        // The unload branch is re-decided from a fresh size query when the runnable runs. The
        // fields it reads hold whatever scroll set last assigned them at that size.
        engine.runOnUpdateThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         // A device reporting 4096 or more needs only this single
                                         // unload, because everything was packed into one atlas.
                                         if (getMaxTextureSize() >= 4096) {
                                             gTextureAtlas4096.unload();
                                         } else if (getMaxTextureSize() == 2048) {
                                             gTextureAtlas2048.unload();
                                             gTextureAtlas2048_2.unload();
                                         } else {
                                             // All six 1024 atlases are unloaded together. The
                                             // regions in them, including gRedWallRegion on
                                             // gTextureAtlas3, become unusable at once.
                                             gTextureAtlas.unload();
                                             gTextureAtlas2.unload();
                                             gTextureAtlas3.unload();
                                             gTextureAtlas4.unload();
                                             gTextureAtlas5.unload();
                                             gTextureAtlas6.unload();
                                         }
                                     }
                                 });
    }

    /*
     * Sets up the texture atlases, picks the randomised scenery and the player graphics
     * from the user's settings, and loads every game texture region from its asset file.
     */
    private void loadScroll3Graphics() {

        // The quality flag selects the folder, and the relative file names below are identical for
        // both qualities.
        if (UserData.getInstance().isGraphicLow()) {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
        } else {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
        }

        // Scroll set three reuses the six 1024 atlas fields, so any earlier set's six atlases must
        // have been unloaded first.
        gTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        // Unlike the scroll-two loaders, set three keeps concept 1 with grass 2, so grass.png can
        // appear here.
        r = new Random();
        randomNumberConcept = r.nextInt(1000) + 1;
        randomNumberConcept = randomNumberConcept % 5;

        randomNumberGrass = r.nextInt(1000) + 1;
        if (randomNumberConcept == 1) {
            randomNumberGrass = randomNumberGrass % 3;
        } else if (randomNumberConcept == 2) {
            randomNumberGrass = randomNumberGrass % 3;
        } else if (randomNumberConcept == 3) {
            randomNumberGrass = randomNumberGrass % 4;
        } else if (randomNumberConcept == 4) {
            randomNumberGrass = randomNumberGrass % 2;
        } else {
            randomNumberGrass = randomNumberGrass % 3;
        }

        // Example: draws of 0 and 2 give concept 1 and grass 3 % 3 = 0, which are saved and select
        // back.png with grass4.png.
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

        // Concept 0 from the modulo 5 takes the final else and gets back5.png.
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

        // back6.png is added on every run to gTextureAtlas5.
        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas5, activity, "backgrounds/back6.png");

        // Concept 1 with grass 2 selects grass.png here; set three has no swap.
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

        // The player sheet goes on gTextureAtlas, with player8.png for any value outside 1 to 7.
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

        // The bullet region goes on gTextureAtlas2, with bullet5.png for any value outside 1 to 4.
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

        // The missile sheet goes on gTextureAtlas. A stored 7 gives 1 and picks fireMissile.png.
        int activeMissile = (UserData.getInstance().getShopMissileCases(0) % 3);
        if (activeMissile == 1) {
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile.png", 1, 5);
        } else if (activeMissile == 2) {
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile2.png", 1, 5);
        } else {
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile3.png", 1, 5);
        }

        // The mountain layers use atlases 4, 5 and 6, with both front layers on atlas 6, the same
        // packing as set one.
        gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "mountain.png");
        gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas5, activity, "mountain2.png");
        gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas6, activity, "frontMountain.png");
        gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas6, activity, "frontFrontMountain.png");

        gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "playerShip.png", 2, 1);
        gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "collectExplosion.png", 5, 5);
        // Scroll set three's roster: gEnemyShipRegion is enemyShip6.png and the UFO is
        // enemyShipUFO3.png. gEnemyShip5Region stays enemyShip5.png as in set one.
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

        // The ground comes from scroll3/ground.png, the only scenery file specific to this set.
        gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "scroll3/ground.png");
        gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "cloud.png", 2, 4);

        gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas5, activity, "smoke.png", 10, 1);
        gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "pist.png", 1, 1);
        gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "warningMissile.png", 2, 1);

        gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/missile.png", 4, 1);
        // Set three keeps the 1x5 gun sheets, five frames each, like set one.
        gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gun.png", 1, 5);
        gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gun2.png", 1, 5);
        gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gun3.png", 1, 5);

        gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "coin.png", 1, 4);
        gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "clock.png", 2, 1);
        gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "coinTextIcon.png", 1, 1);
        gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "m.png", 1, 1);
        gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "bar/bar.png", 1, 1);

        gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpBig/speed.png", 1, 1);
        // The big health power-up again goes on gTextureAtlas3, apart from the other two big
        // power-ups.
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

        // All six builds run first. Any build exception skips every load below it and is only
        // logged.
        try {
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

    // Loads the scroll-3 game graphics into two 2048 texture atlases, picking random background and
    // grass variants and the ship, bullet and missile skins from the user's shop selections.
    private void loadScroll3Graphics2048() {
        // The quality flag selects the folder for the two 2048 atlases that follow.
        if (UserData.getInstance().isGraphicLow()) {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
        } else
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");

        // Two 2048 atlases replace the six 1024 ones. Together they hold every set-three region.
        gTextureAtlas2048 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,2048, TextureOptions.BILINEAR);
        gTextureAtlas2048_2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,2048, TextureOptions.BILINEAR);

        r = new Random();
        // The draw is 1..1000 again, and modulo 5 splits it into five equal groups of 200.
        randomNumberConcept = r.nextInt(1000) + 1;
        randomNumberConcept = randomNumberConcept % 5;
        randomNumberGrass = r.nextInt(1000) + 1;

        // There is no concept swap in set three, so each grass index keeps the file its concept
        // maps it to.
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

        // Slot 0 gets the concept and slot 1 the grass index, before the regions are made.
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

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

        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back6.png");

        // Example: concept 3 with a grass draw of 3 + 1 = 4 gives 4 % 4 = 0, which falls to the
        // else and picks grass5.png.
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

        // The ship sheet goes on the first 2048 atlas, with player8.png as the fallback.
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

        // The missile value is reduced in a second statement, with the same result as the one-line
        // form elsewhere: 1, 2 or 0 for non-negative values.
        int activeMissile = UserData.getInstance().getShopMissileCases(0);
        activeMissile = activeMissile % 3;

        if (activeMissile == 1) {
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile.png", 1, 5);
        } else if(activeMissile == 2){
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile2.png", 1, 5);
        }  else
            gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile3.png", 1, 5);

        // mountain.png goes to the second atlas; the other three layers go to the first.
        gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048_2, activity, "mountain.png");
        gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "mountain2.png");
        gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontMountain.png");
        gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontFrontMountain.png");

        gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "playerShip.png", 2, 1);
        gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "collectExplosion.png", 5, 5);
        // The set-three roster sits on gTextureAtlas2048_2: enemyShip6, enemyShip2 to 4,
        // enemyShipUFO3 and enemyShip5.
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
        gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien.png", 6, 4);
        gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien2.png", 6, 4);
        gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien3.png", 6, 4);
        gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien4.png", 6, 4);
        // The ground comes from scroll3/ground.png.
        gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "scroll3/ground.png");
        gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "cloud.png", 2, 4);
        gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "smoke.png", 10, 1);
        gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "pist.png", 1, 1);
        gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "warningMissile.png", 2, 1);

        gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "gun/missile.png", 4, 1);

        // The 1x5 gun sheets are used, five frames per gun.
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

        gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "bulletExplosion.png", 8, 3);
        gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "missionComplete.png", 1, 1);

        gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alienHead.png", 1, 1);
        gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "flame.png", 1, 1);
        gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "coinExplosion.png", 1, 3);

        // Both builds come before both loads, so one failed build leaves both atlases unloaded.
        try {
            this.gTextureAtlas2048.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            this.gTextureAtlas2048_2.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            this.gTextureAtlas2048.load();
            this.gTextureAtlas2048_2.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

	/**
	 * Holds the texture regions for the scroll levels. Every region is packed into one 4096 x 4096
	 * atlas, and each is public so scenes can build sprites from it directly. The fields are null
	 * until loadScroll3Graphics4096 has run.
	 */
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // load SCROLL3 LEVELS GRAPHIC 4096
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void loadScroll3Graphics4096()
    {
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

        // One 4096 atlas receives every region of set three.
        gTextureAtlas4096 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR);

        //*******************************
        //Random C
        //*******************************
        r = new Random();
        // As elsewhere, the draw covers 1..1000 and modulo 5 gives concepts 0 to 4, 200 values
        // each.
        randomNumberConcept = r.nextInt(1000) + 1;
        randomNumberConcept = randomNumberConcept % 5;

        //*******************************
        //Random G!!!!!
        //*******************************
        randomNumberGrass = r.nextInt(1000) + 1;
        // The grass moduli are 3, 3, 4, 2 and 3 for concepts 1, 2, 3, 4 and 0.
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
        // Slot 1 receives the grass index. Slot 0 was set just before with the concept.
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

        // back6.png goes into the same atlas on every run.
        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "backgrounds/back6.png");

        //*********************************************
        //Grass
        //*********************************************
        if (randomNumberConcept == 1)
        {
            // Concept 1 in set three can use grass.png, for grass index 2.
            if (randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass2.png", 1, 1);
            else if (randomNumberGrass == 2)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass.png", 1, 1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass4.png", 1, 1);
        }
        else if (randomNumberConcept == 2)
        {
            if (randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass2.png", 1, 1);
            else if (randomNumberGrass == 2)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass3.png", 1, 1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass5.png", 1, 1);
        }
        else if (randomNumberConcept == 3)
        {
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
            if (randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass5.png", 1, 1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass3.png", 1, 1);
        }
        else
        {
            if (randomNumberGrass == 1)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass2.png", 1, 1);
            else if (randomNumberGrass == 2)
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass3.png", 1, 1);
            else
                gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "grass/grass4.png", 1, 1);
        }

        // shipNumb values 1 to 7 pick their sheet and anything else picks player8.png.
        int shipNumb = UserData.getInstance().getShopShipCases(0);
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
        // bulletShopValue values outside 1 to 4 pick bullet5.png.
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
        // The remainder keeps the missile choice to three files. A stored 8 gives 2, which selects
        // fireMissile2.png.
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
        // All four mountain layers go into the one atlas.
        gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "mountain2.png");
        gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "frontMountain.png");
        gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "frontFrontMountain.png");

        //*********************************************
        //Player Ship
        //*********************************************
        gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "playerShip.png", 2, 1);
        gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "collectExplosion.png", 5, 5);

        //*********************************************
        //Enemy Ship1
        //*********************************************
        gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip6.png", 1, 2);
        // The rest of the set-three roster follows enemyShip6.png: enemyShip2 to 4, enemyShipUFO3
        // and enemyShip5, each 1x2.
        gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip2.png", 1, 2);
        gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip3.png", 1, 2);
        gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip4.png", 1, 2);
        gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShipUFO3.png", 1, 2);
        gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyShip/enemyShip5.png", 1, 2);
        gSignRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "sign.png");
        gSparkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "spark.png");

        //Powerup Collect
        gHearthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "hearth.png", 1, 2);
        gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "powerUpCollect/bulletCollect.png", 4, 2);

        //Enemy Explosion
        gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyExplosion.png", 5, 1);
        gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyExplosion2.png", 4, 4);
        gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "enemyBullet.png", 1, 1);
        gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "moon.png", 1, 1);
        gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "missileExplosion.png", 5, 1);

        //*********************************************
        //Alien
        //*********************************************
        gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alien/alien.png", 6, 4);
        gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alien/alien2.png", 6, 4);
        gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alien/alien3.png", 6, 4);
        gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alien/alien4.png", 6, 4);

        //*********************************************
        //Ground
        //*********************************************
        gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4096, activity, "scroll3/ground.png");
        // The ground just above comes from scroll3/ground.png. The cloud sheet is two columns by
        // four rows.
        gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "cloud.png", 2, 4);

        //Smoke
        gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "smoke.png", 10, 1);

        //Ship Gun Machine
        gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "pist.png", 1, 1);
        gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "warningMissile.png", 2, 1);
        gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "gun/missile.png", 4, 1); //Missile Ship
        // The set-three guns are the 1x5 gun/gun*.png sheets.
        gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "gun/gun.png", 1, 5); //Gun Bar
        gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "gun/gun2.png", 1, 5); //Gun Bar
        gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "gun/gun3.png", 1, 5); //Gun Bar
        gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "coin.png", 1, 4);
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

        gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "bulletExplosion.png", 8, 3);
        gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "missionComplete.png", 1, 1);
        gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "alienHead.png", 1, 1);
        gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "flame.png", 1, 1);
        gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4096, activity, "coinExplosion.png", 1, 3);

        // The single atlas is built, then loaded. A build exception leaves every set-three region
        // unusable.
        try
        {
            gTextureAtlas4096.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            gTextureAtlas4096.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }

    }

    // Picks the scroll-3 graphics set that fits the device's maximum texture size.
    public void loadScroll3Resources() {

        // A size of 4096 or more takes the single-atlas path, exactly 2048 takes the two-atlas
        // path, and anything else takes the six-atlas path.
        if(getMaxTextureSize() >= 4096) {
            loadScroll3Graphics4096();
        } else {
            if(getMaxTextureSize() == 2048) {
                loadScroll3Graphics2048();
            } else {
                loadScroll3Graphics();
            }
        }
    }

    // Unloads the atlases of whichever scroll-3 graphics set was loaded, on the update thread.
    public void unloadScroll3Textures() {

        // The unload is queued on the update thread and picks its branch from a new size query
        // when it runs.
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // For 4096 or more, only the single atlas was created, so only it is unloaded.
                if(getMaxTextureSize() >= 4096) {
                    gTextureAtlas4096.unload();
                } else {
                    if(getMaxTextureSize() == 2048) {
                        gTextureAtlas2048.unload();
                        gTextureAtlas2048_2.unload();
                    } else {
                        // The six 1024 atlases are unloaded together, covering whichever scroll
                        // set last filled these fields.
                        gTextureAtlas.unload();
                        gTextureAtlas2.unload();
                        gTextureAtlas3.unload();
                        gTextureAtlas4.unload();
                        gTextureAtlas5.unload();
                        gTextureAtlas6.unload();
                    }
                }
            }
        });
    }

	/**
	 * Holds every texture region the game scene draws, plus the six atlases they are packed into. The
	 * region fields stay null until loadScroll4Graphics has run, and they only show correct pixels
	 * once their atlas has been built and loaded.
	 */
	//--------------------------------------------------------------------
	// CLASS LOGIC
	//--------------------------------------------------------------------

	// Creates the texture atlases, picks a random background/grass concept and the
	// shop-selected ship, bullet and missile art, loads all regions, then builds and loads the atlases.
	private void loadScroll4Graphics() {
		// Scroll set four starts the same way as the others: the quality flag selects the folder.
		if (UserData.getInstance().isGraphicLow()) {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
		} else {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");
		}

		// The six 1024 atlas fields are reassigned, so the previous set's atlases must already be
		// unloaded.
		gTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		gTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		int min = 1;
		r = new Random();
		// Example: a concept draw of 3 becomes 4 and 4 % 5 = 4, which picks back4.png; the grass
		// is then reduced modulo 2.
		randomNumberConcept = r.nextInt(1000) + min;
		randomNumberConcept %= 5;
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
	
		// The saved pair matches the art chosen below; set four has no concept swap.
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0,randomNumberConcept);
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1,randomNumberGrass);
		
		// The concept background goes on gTextureAtlas4.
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
		
		// back6.png is added to gTextureAtlas5 on every run.
		gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas5, activity, "backgrounds/back6.png");

		
		// Concept 1 uses grass2, grass and grass4 for grass indexes 1, 2 and 0.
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

		// activeShip picks the player sheet on gTextureAtlas.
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
		
		// activeBullet picks the bullet on gTextureAtlas2.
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

		// The missile value is reduced modulo 3 before the choice.
		int activeMissile = UserData.getInstance().getShopMissileCases(0) % 3;
		if (activeMissile == 1) {
			gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile.png", 1, 5);			
		} else if (activeMissile == 2) {
			gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile2.png", 1, 5);						
		} else {
			gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "fireMissiles/fireMissile3.png", 1, 5);						
		}	
		
		// The mountains use the same packing as sets one and three.
		gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas4, activity, "mountain.png");
		gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas5, activity, "mountain2.png");
		gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas6, activity, "frontMountain.png");
		gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas6, activity, "frontFrontMountain.png");

		gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "playerShip.png", 2, 1);
		gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "collectExplosion.png", 5, 5);
		// Set four's roster is enemyShip6, enemyShip2, enemyShip8 as gEnemyShip3Region,
		// enemyShip4, enemyShipUFO2 and enemyShip5. It is the only set that loads enemyShip8.png.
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
		gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas6, activity, "enemyExplosion2.png", 4, 4);
		gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "enemyBullet.png", 1, 1);

		gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "moon.png", 1, 1);

		gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas4, activity, "missileExplosion.png", 5, 1);

		gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien.png", 6, 4);
		gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien2.png", 6, 4);
		gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien3.png", 6, 4);
		gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2, activity, "alien/alien4.png", 6, 4);

		// The ground comes from scroll4/ground.png.
		gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "scroll4/ground.png");

		gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "cloud.png", 2, 4);
		gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas5, activity, "smoke.png", 10, 1);
		gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas3, activity, "pist.png", 1, 1);
		gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "warningMissile.png", 2, 1);
		gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/missile.png", 4, 1);
		// Like set two, set four uses the 2x1 gunScroll24 sheets, two frames per gun.
		gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gunScroll24.png", 2, 1);
		gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gunScroll24_2.png", 2, 1);
		gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "gun/gunScroll24_3.png", 2, 1);
		gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "coin.png", 1, 4);
		gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "clock.png", 2, 1);
		gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "coinTextIcon.png", 1, 1);
		gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "m.png", 1, 1);
		gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "bar/bar.png", 1, 1);

		gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "powerUpBig/speed.png", 1, 1);
		// The big health power-up goes on gTextureAtlas3, as in the other 1024 layouts.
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

		// All six builds precede all six loads, so a single build exception leaves all six atlases
		// unloaded.
		try {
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

	/**
	 * Loads the game's texture atlases and the texture regions built from them,
	 * picking graphics variants according to the user's settings and a random draw.
	 */
	private void loadScroll4Graphics2048() {
        String path = "";
		// path is set in both branches and then passed to the region factory. It is not used
		// anywhere else in the method.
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
        // The second atlas receives mountain.png, collectExplosion.png and the six enemy sheets;
        // everything else goes on the first.
        gTextureAtlas2048_2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);

		// Random concept and grass variant, stored in the user data.
		int min = 1;
		// As in the other loaders, the draw covers 1..1000 and modulo 5 gives concepts 0 to 4.
		r = new Random();
		randomNumberConcept = r.nextInt(1000) + min;
		randomNumberConcept %= 5;
		randomNumberGrass = r.nextInt(1000) + min;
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
		// The concept and grass index are saved before any art is chosen.
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

        // Background.
		if (randomNumberConcept == 1) {
			// Concept 0 takes the final else and gets back5.png.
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
        // back6.png is added to gTextureAtlas2048 on every run.
        gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "backgrounds/back6.png");

		// Grass.
		if (randomNumberConcept == 1){
			// Concept 1 with grass 2 picks grass.png; set four has no swap.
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
		// activePlayer outside 1 to 7 picks player8.png.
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
		// gunPoint names the bullet choice. Values outside 1 to 4 pick bullet5.png.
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
		// missilePoint is the value after modulo 3. 1 and 2 select their files and 0 selects
		// fireMissile3.png.
		if (missilePoint == 1) {
			gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile.png", 1, 5);
		} else if (missilePoint == 2) {
			gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile2.png", 1, 5);
		} else {
			gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "fireMissiles/fireMissile3.png", 1, 5);
		}

		// Mountain.
		gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048_2, activity, "mountain.png");
		// mountain2 and both front layers go on the first atlas, and mountain.png went to the
		// second just above.
		gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "mountain2.png");
		gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontMountain.png");
		gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2048, activity, "frontFrontMountain.png");

		// Player ship.
		gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "playerShip.png", 2, 1);

		// Collect explosion.
		gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "collectExplosion.png", 5, 5);

		// Enemy ship.
        gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048_2, activity, "enemyShip/enemyShip6.png", 1, 2);
		// The roster continues on the second atlas, with enemyShip8.png as gEnemyShip3Region, the
		// same choice as loadScroll4Graphics.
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
		gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "enemyExplosion2.png", 4, 4);

		// Enemy bullet.
		gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "enemyBullet.png", 1, 1);

		// Moon.
		gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "moon.png", 1, 1);

		// Missile explosion.
		gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "missileExplosion.png", 5, 1);

		// Alien.
		gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas2048, activity, "alien/alien.png", 6, 4);
		// All four alien sheets are 6x4, 24 frames, on the first atlas.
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
        // The set-four gun sheets are 2x1 from gun/gunScroll24*.png.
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

		// Both builds run before both loads, so either build failing skips both loads.
		try {
			// Build texture atlas
            gTextureAtlas2048.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
            gTextureAtlas2048_2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));

            // Load texture atlas
            gTextureAtlas2048.load();
            gTextureAtlas2048_2.load();

        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
	}

	/**
	 * Builds the 4096 texture atlas for the game scene: picks the graphics set and the random
	 * background and grass variants, loads the sprites for the player, bullets, enemies,
	 * power-ups and effects, then builds and loads the atlas.
	 */
	private void loadScroll4Graphics4096()
	{
		//Setting path for bitmap type images regarding to graphics setting
		if(UserData.getInstance().isGraphicLow())
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicLow/");
		else
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameGraphicHigh/");

		//Create texture atlas with size of 4096x4096
		gTextureAtlas4096 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR);		

		//Initializing random object
		r = new Random();      

		//Choose random concepts for the game scene (background and grass)
		randomNumberConcept = r.nextInt(1000) + 1;   	
		// Example: a draw of 499 becomes 500, and 500 % 5 = 0 picks back5.png through the final
		// else.
		randomNumberConcept %= 5;

		// The grass draw covers 1..1000 and is reduced by the modulus for the concept below.
		randomNumberGrass = r.nextInt(1000) + 1;

		// The moduli are 3, 3, 4, 2 and 3 for concepts 1, 2, 3, 4 and 0.
		if(randomNumberConcept==1)
			randomNumberGrass %= 3;
		else if(randomNumberConcept==2)
			randomNumberGrass %= 3;
		else if(randomNumberConcept==3)
			randomNumberGrass %= 4;
		else if(randomNumberConcept==4)
			randomNumberGrass %= 2;
		else
			randomNumberGrass %= 3;

		//Set the concepts
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);
		// The grass index goes into slot 1, after the concept in slot 0.
		UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(1, randomNumberGrass);

		//Choose the images according to background
		if(randomNumberConcept ==1)
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back.png");
		else if(randomNumberConcept ==2)
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back2.png");
		else if(randomNumberConcept ==3)
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back3.png");
		else if(randomNumberConcept ==4)
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back4.png");
		else
			gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back5.png");

		// back6.png is added on every run.
		gBackground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "backgrounds/back6.png");

		//Choose the images according to background and the grass
		if(randomNumberConcept ==1){
			// Concept 1 with grass 2 picks grass.png. With no swap in set four, this file can
			// appear.
			if(randomNumberGrass ==1)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png",1,1);
			else if(randomNumberGrass ==2)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass.png",1,1);
			else
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass4.png",1,1);
		}
		else if(randomNumberConcept ==2){
			if(randomNumberGrass ==1)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png",1,1);
			else if(randomNumberGrass ==2)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png",1,1);
			else
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass5.png",1,1);
		}
		else if(randomNumberConcept ==3){
			if(randomNumberGrass ==1)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png",1,1);
			else if(randomNumberGrass ==2)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png",1,1);
			else if(randomNumberGrass ==3)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass4.png",1,1);
			else
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass5.png",1,1);
		}
		else if(randomNumberConcept ==4){
			if(randomNumberGrass ==1)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass5.png",1,1);
			else
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png",1,1);
		}
		else{
			if(randomNumberGrass ==1)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass2.png",1,1);
			else if(randomNumberGrass ==2)
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass3.png",1,1);
			else
				gGrassRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "grass/grass4.png",1,1);
		}
	
		//Choose the image according to players space ship
		int playerShipCases = UserData.getInstance().getShopShipCases(0);

		// playerShipCases values 1 to 7 pick their sheet and anything else picks player8.png.
		if(playerShipCases ==1)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player.png",2,2);
		else if(playerShipCases ==2)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player2.png",2,2);
		else if(playerShipCases ==3)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player3.png",2,2);
		else if(playerShipCases ==4)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player4.png",2,2);
		else if(playerShipCases ==5)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player5.png",2,2);
		else if(playerShipCases == 6)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player6.png",2,2);
		else if(playerShipCases == 7)
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player7.png",2,2);
		else 
			gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "players/player8.png",2,2);

		//Choose the image according to players space ship laser
		int playerShipLaserCases = UserData.getInstance().getShopBulletCases(0);

		// playerShipLaserCases values outside 1 to 4 pick bullet5.png.
		if(playerShipLaserCases ==1)
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet.png");
		else if(playerShipLaserCases ==2)
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet2.png");
		else if(playerShipLaserCases ==3)
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet3.png");
		else if(playerShipLaserCases ==4)
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet4.png");
		else
			gBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "bullets/bullet5.png");


		//Choose the image according to players space ship fire missile
		int playerShipFireMissileCases = UserData.getInstance().getShopMissileCases(0)%3;

		// Stored values 2, 5 and 8 give 2 and pick fireMissile2.png.
		if(playerShipFireMissileCases==1)
			this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "fireMissiles/fireMissile.png", 1, 5);
		else if(playerShipFireMissileCases==2)
			this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "fireMissiles/fireMissile2.png", 1, 5);
		else
			this.gFireMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "fireMissiles/fireMissile3.png", 1, 5);

		//Bitmap type images for game scene
		gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "mountain.png");
		// The mountain layers all go onto the single 4096 atlas.
		gMountain2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "mountain2.png");

		gFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "frontMountain.png");
		gFrontFrontMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "frontFrontMountain.png");

		this.gPlayerShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "playerShip.png", 2, 1);
		this.gCollectExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "collectExplosion.png", 5, 5);

		// The set-four roster is loaded into one atlas: enemyShip6, enemyShip2, enemyShip8,
		// enemyShip4, enemyShipUFO2 and enemyShip5.
		this.gEnemyShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip6.png", 1, 2);  	

		this.gEnemyShip2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip2.png", 1, 2);	    

		this.gEnemyShip3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip8.png", 1, 2);

		this.gEnemyShip4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip4.png", 1, 2);

		this.gEnemyShipUFORegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShipUFO2.png", 1, 2);

		this.gEnemyShip5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyShip/enemyShip5.png", 1, 2);

		this.gSignRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "sign.png");
		this.gSparkRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "spark.png");

		this.gHearthRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "hearth.png", 1, 2);

		this.gPUCBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/bulletCollect.png", 4, 2);

		this.gEnemyExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyExplosion.png", 5, 1);

		this.gEnemyExplosion2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyExplosion2.png", 4, 4);

		this.gEnemyBulletRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "enemyBullet.png", 1, 1);

		this.gMoonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "moon.png", 1, 1);

		this.gMissileExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "missileExplosion.png", 5, 1);

		this.gAlienRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien.png", 6, 4);
		this.gAlien2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien2.png", 6, 4);
		this.gAlien3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien3.png", 6, 4);
		this.gAlien4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alien/alien4.png", 6, 4);
	
		// The ground comes from scroll4/ground.png.
		this.gGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gTextureAtlas4096, activity, "scroll4/ground.png");

		this.gCloudRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "cloud.png", 2, 4);

		this.gSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "smoke.png", 10, 1);

		this.gPistRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "pist.png", 1, 1);

		this.gWarningMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "warningMissile.png", 2, 1);
		this.gMissileRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/missile.png", 4, 1);
		// The 2x1 gunScroll24 sheets, the same as the other set-four loaders.
		this.gGunRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/gunScroll24.png", 2, 1);
		this.gGun2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/gunScroll24_2.png", 2, 1);
		this.gGun3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "gun/gunScroll24_3.png", 2, 1);

		this.gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "coin.png", 1, 4);

		this.gClockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "clock.png", 2, 1);

		this.gCoinTextIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "coinTextIcon.png", 1, 1);

		this.gDistanceMRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "m.png", 1, 1);

		this.gBarRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "bar/bar.png", 1, 1);

		this.gPUBSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpBig/speed.png", 1, 1);
		this.gPUBHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpBig/health.png", 1, 1);
		this.gPUBDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpBig/destroy.png", 1, 1);

		this.gPUPFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/fuel.png", 1, 1);
		this.gPUPDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/destroy.png", 1, 1);
		this.gPUPDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/double.png", 1, 1);
		this.gPUPSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/speed.png", 1, 1);
		this.gPUPHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/health.png", 1, 1);
		this.gPUPMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/magnet.png", 1, 1);
		this.gPUPFireRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/fire.png", 1, 1);	
		this.gPUPVideoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpPress/video.png", 1, 1);

		this.gPUCFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/fuel.png", 1, 1);
		this.gPUCDestroyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/destroy.png", 1, 1);
		this.gPUCDoubleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/double.png", 1, 1);
		this.gPUCSpeedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/speed.png", 1, 1);
		this.gPUCHealthRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/health.png", 1, 1);
		this.gPUCMagnetRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "powerUpCollect/magnet.png", 1, 1);
		
		this.gBulletExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "bulletExplosion.png", 8, 3);
		this.gMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "missionComplete.png", 1,1);

		this.gAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "alienHead.png", 1, 1);
	
		this.gFlameRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "flame.png", 1, 1);
	
		this.gCoinExplosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gTextureAtlas4096, activity, "coinExplosion.png", 1, 3);
			
		// One build and one load. If the build throws, the load is skipped and the regions are
		// unusable.
		try {
			this.gTextureAtlas4096.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));    		
			this.gTextureAtlas4096.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}  

	}	

    public void loadScroll4Resources() {
        // Up to two size queries: the 4096 test and then the 2048 test. A device reporting 2048
        // takes the two-atlas loader.
        if (getMaxTextureSize() >= 4096)
            loadScroll4Graphics4096();
        else if (getMaxTextureSize() == 2048)
            loadScroll4Graphics2048();
        else
            loadScroll4Graphics();
    }

    public void unloadScroll4Textures() {
        // The branch is chosen again from a fresh size query when the queued runnable runs on the
        // update thread.
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // For 4096 or more only the single atlas exists, so only it is unloaded.
                if (getMaxTextureSize() >= 4096)
                    gTextureAtlas4096.unload();
                else if (getMaxTextureSize() == 2048) {
                    gTextureAtlas2048.unload();
                    gTextureAtlas2048_2.unload();
                } else {
                    // The six shared 1024 atlases are unloaded together.
                    gTextureAtlas.unload();
                    gTextureAtlas2.unload();
                    gTextureAtlas3.unload();
                    gTextureAtlas4.unload();
                    gTextureAtlas5.unload();
                    gTextureAtlas6.unload();
                }
            }
        });
    }

    /**
     * Load complete textures
     */
    private void loadCompleteGraphics() {

        // The completion art has Turkish and English folders, chosen like the menu's. The language
        // is read when this runs.
        if (UserData.getInstance().isLangTr())
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/completeTr/");
        else
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/completeIng/");

        // Two 1024 atlases. Most regions go on the first; texts.png and missionsBackText.png go on
        // the second.
        cTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        cTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // back.png is the only non-tiled completion region. The rest are tiled with a single
        // frame, except buttons.png, which is one column by two rows.
        cBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cTextureAtlas, activity, "back.png");
        cInfoBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "infoBack.png", 1, 1);
        cLevelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "level.png", 1, 1);
        cTotalCoinsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "totalCoins.png", 1, 1);
        cNextButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "nextButton.png", 1, 1);
        cTextsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas2, activity, "texts.png", 1, 1);
        cPlayAgainButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "playAgainButton.png", 1, 1);
        cButtonsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "buttons.png", 1, 2);
        cMissionsBackTextRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas2, activity, "missionsBackText.png", 1, 1);
        cMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "missionComplete.png", 1, 1);
        cNewRecordRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "newRecord.png", 1, 1);
        cAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "alienHead.png", 1, 1);
        // Each atlas is built and loaded before the next. A failure building cTextureAtlas skips
        // everything after it; a failure on cTextureAtlas2 leaves the first atlas loaded.
        try {
            cTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
            cTextureAtlas.load();

            cTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
            cTextureAtlas2.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Load complete resources
     */
    public void loadCompleteResources() {
        // Only graphics are loaded; the completion screen uses the fonts and sounds loaded with
        // the menu resources.
        loadCompleteGraphics();
    }

    /**
     * Unload complete textures
     */
    public void unloadCompleteTextures() {

        // Both completion atlases are unloaded later on the update thread. The runnable reads the
        // fields when it runs, so a reload before then changes which atlases it unloads.
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {

                cTextureAtlas.unload();
                cTextureAtlas2.unload();

            }
        });

    }

    private void loadAudios() {
        // Each factory call reads directly from the mfx/ asset path given; the region factory's
        // base path plays no part here. Any IOException jumps to the catch, leaving that field and
        // every later one unchanged, which means null on a first run.
        try {
            // Both music tracks are created first. A failure on either means no sound in this
            // method is created.
            backgroundGameMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity.getApplicationContext(), "mfx/backgroundGame.ogg");
            backgroundMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity.getApplicationContext(), "mfx/background.ogg");
            // Seventeen sounds are created through the engine's sound manager, in the order below.
            buttonClickSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/buttonClick.ogg");
            slideSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/slide.ogg");
            heliSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/heli.ogg");
            warningLaserSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/warningLaser.ogg");
            missileSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/missileSound.ogg");
            deadSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/dead.ogg");
            starCollectSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/starCollect.ogg");
            countSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/count.ogg");
            gotItemSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/gotItem.ogg");
            newLevelSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/newLevel.ogg");
            newRecordSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/newRecord.ogg");
            fireMissileSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/fireMissile.ogg");
            alienDieSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/alienDie.ogg");
            explodeEnemySound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/explodeEnemy.ogg");
            // bulletHitSound is read from bulletAndMissileHit.ogg; its field name and file name
            // differ.
            bulletHitSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/bulletAndMissileHit.ogg");
            destroyerSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/destroyer.ogg");
            playerAppearSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/playerAppear.ogg");

            // Eight sounds get values from 8 for heliSound down to 1 for bulletHitSound, each
            // distinct; the other nine get no such call. These calls sit inside the try, so a
            // failed load earlier skips all of them.
            heliSound.setPrioriyt(8);
            destroyerSound.setPrioriyt(7);
            fireMissileSound.setPrioriyt(6);
            explodeEnemySound.setPrioriyt(5);
            missileSound.setPrioriyt(4);
            alienDieSound.setPrioriyt(3);
            starCollectSound.setPrioriyt(2);
            bulletHitSound.setPrioriyt(1);

        } catch (final IOException e) {
            // The exception is printed and not rethrown, so loadMenuResources continues to
            // loadFonts with some audio fields possibly unset.
            e.printStackTrace();
        }
    }

    private void loadFonts() {
        // Fonts resolve under font/, set here on FontFactory's own base path.
        FontFactory.setAssetBasePath("font/");
        // Fifteen 256x256 textures, one per font, all with premultiplied-alpha bilinear filtering.
        // A font whose glyphs overflow its 256x256 texture cannot spill into another font's
        // texture.
        BitmapTextureAtlas mainFontTexture9 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture3 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture5 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture6 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture17 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture10 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture15 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture16 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture18 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture19 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture20 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture21 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas mainFontTexture14 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The arguments are font manager, texture, assets, file, size, anti-aliasing, fill colour,
        // stroke width and stroke colour. Fill and stroke colours are the same for every font
        // here. Stroke width is 1 for fGCoin, fLevel, fTotalCoins and fMissions, and 0 for the
        // rest.
        fGCoin = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "mTotalCoins.ttf", 16, true, Color.YELLOW, 1, Color.YELLOW);
        // distance.TTF has an upper-case extension. Asset names are matched exactly, so the file
        // must be named the same way.
        fBar = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(), "distance.TTF", 20, true, Color.WHITE, 0, Color.WHITE);
        fGDistance = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture3, activity.getAssets(), "distance.TTF", 24, true, Color.WHITE, 0, Color.WHITE);
        // Color.rgb builds an opaque int from 0..255 components. (231, 81, 81) is a red and (102,
        // 250, 255) a cyan, for the two plus-one fonts at size 17.
        fPlus1Red = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture5, activity.getAssets(), "plus1.ttf", 17, true, Color.rgb(231, 81, 81), 0, Color.rgb(231, 81, 81));
        fPlus1Blue = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture6, activity.getAssets(), "plus1.ttf", 17, true, Color.rgb(102, 250, 255), 0, Color.rgb(102, 250, 255));
        fFuelLow = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture17, activity.getAssets(), "fuelLow.ttf", 25, true, Color.rgb(255, 0, 0), 0, Color.rgb(255, 0, 0));
        // mLevel.ttf backs five fonts at different sizes and colours: fLevel 30, fShipName 32,
        // fShipInfo 20, fWarningTitle 26 and fWarningText 22.
        fLevel = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture16, activity.getAssets(), "mLevel.ttf", 30, true, Color.WHITE, 1, Color.WHITE);
        fTotalCoins = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture10, activity.getAssets(), "mTotalCoins.ttf", 22, true, Color.YELLOW, 1, Color.YELLOW);
        fShipName = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture18, activity.getAssets(), "mLevel.ttf", 32, true, Color.WHITE, 0, Color.WHITE);
        fShipInfo = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture19, activity.getAssets(), "mLevel.ttf", 20, true, Color.WHITE, 0, Color.WHITE);
        fWarningTitle = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture20, activity.getAssets(), "mLevel.ttf", 26, true, Color.rgb(232, 131, 168), 0, Color.rgb(232, 131, 168));
        fWarningText = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture21, activity.getAssets(), "mLevel.ttf", 22, true, Color.rgb(200, 100, 130), 0, Color.rgb(200, 100, 130));
        fMissions = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture15, activity.getAssets(), "mTotalCoins.ttf", 16, true, Color.WHITE, 1, Color.WHITE);
        // This replaces any fLoading made by loadFontsLoading with a new font on mainFontTexture9,
        // with the same file, size and white colour.
        fLoading = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture9, activity.getAssets(), "loading.ttf", 12, true, Color.WHITE, 0, Color.WHITE);
        fMissionsComplete = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture14, activity.getAssets(), "missionsComplete.ttf", 24, true, Color.WHITE, 0, Color.WHITE);

        // Each font is loaded after all fifteen have been created. A font is usable only after its
        // load.
        fLoading.load();
        fGCoin.load();
        fBar.load();
        fGDistance.load();
        fPlus1Red.load();
        fPlus1Blue.load();
        fTotalCoins.load();
        fMissions.load();
        fFuelLow.load();
        fLevel.load();
        fShipName.load();
        fShipInfo.load();
        fWarningTitle.load();
        fWarningText.load();
        fMissionsComplete.load();
    }

    public void loadSplashScreen() {
        // Splash art resolves under gfx/, with no language or quality folder.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // The two plain atlases are 512x64 and 64x64. The images are placed at 0,0 by explicit
        // coordinates, so each must fit its atlas from the corner, and no build step is needed.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 64, TextureOptions.BILINEAR);
        splashTextureAtlas2 = new BitmapTextureAtlas(activity.getTextureManager(), 64, 64, TextureOptions.BILINEAR);
        splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        alienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas2, activity, "alienHead.png", 0, 0);
        // Loading straight after placement is enough, because plain atlases are not packed by a
        // builder.
        splashTextureAtlas.load();
        splashTextureAtlas2.load();
    }

    public void unloadSplashScreen() {
        // Unlike the other unloads, this runs immediately on the calling thread instead of being
        // queued. splashTextureAtlas2 and alienHeadRegion are left as they are.
        splashTextureAtlas.unload();
        // splashRegion is cleared after the unload, so the field no longer refers to the unloaded
        // texture.
        splashRegion = null;
    }

    /**
     * Get engine, activity, camera and vboManager
     */
    public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
        // All four fields are written on the single instance. Calling this again replaces all
        // four, and later loads and unloads use the new engine and activity.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------

    public static ResourcesManager getInstance() {
        // INSTANCE is created once when the class initialises, so every caller gets the same
        // object and sees the fields set by prepareManager.
        return INSTANCE;
    }

    /**
     * Creates a temporary pbuffer GL ES 2 context to query GL_MAX_TEXTURE_SIZE.
     *
     * @return max texture size
     */
    @SuppressLint("NewApi")
    private int getMaxTextureSize() {
        // EGL14 requires API level 17; the annotation only silences lint and adds no runtime
        // check. The default display is used only to build a throwaway context for one query.
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the EGL major version into version[0] and the minor version into
        // version[1].
        EGL14.eglInitialize(display, version, 0, version, 1);
        // The attribute list is read as key and value pairs ending with EGL_NONE. Index 3 is never
        // assigned, so the EGL_LEVEL value is the array's default 0.
        int[] configAttr = new int[9];
        configAttr[0] = EGL14.EGL_COLOR_BUFFER_TYPE;
        configAttr[1] = EGL14.EGL_RGB_BUFFER;
        configAttr[2] = EGL14.EGL_LEVEL;
        // The request asks for an RGB colour buffer, an OpenGL ES 2 renderable type and support
        // for pbuffer surfaces.
        configAttr[4] = EGL14.EGL_RENDERABLE_TYPE;
        configAttr[5] = EGL14.EGL_OPENGL_ES2_BIT;
        configAttr[6] = EGL14.EGL_SURFACE_TYPE;
        configAttr[7] = EGL14.EGL_PBUFFER_BIT;
        configAttr[8] = EGL14.EGL_NONE;
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfig = new int[1];
        // At most one matching config is written into configs, because the size passed is 1.
        // numConfig[0] receives the count.
        EGL14.eglChooseConfig(display, configAttr, 0, configs, 0, 1, numConfig, 0);
        EGLConfig config = configs[0];
        // A 64x64 offscreen pbuffer is created only so that a context can be made current. Nothing
        // is drawn to it.
        int[] surfAttr = {EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE};
        EGLSurface surf = EGL14.eglCreatePbufferSurface(display, config, surfAttr, 0);
        int[] ctxAttrib = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // The context asks for client version 2 and shares with no other context. It exists only
        // for the query below.
        EGLContext ctx = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, ctxAttrib, 0);
        // glGetIntegerv needs a current context on the calling thread, so this binds the pbuffer
        // and context to whichever thread called getMaxTextureSize.
        EGL14.eglMakeCurrent(display, surf, surf, ctx);
        int[] maxTextureSize = new int[1];
        // The driver reports its largest texture dimension, for example 4096 or 2048. That value
        // picks the atlas layout for the scroll loaders and unloaders.
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        // Release
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        // After unbinding, the surface and context are destroyed and the display terminated. Each
        // call to this method therefore builds and tears down its own EGL state.
        EGL14.eglDestroySurface(display, surf);
        EGL14.eglDestroyContext(display, ctx);
        EGL14.eglTerminate(display);
        // Only the first element of the array holds the result, as GL_MAX_TEXTURE_SIZE returns a
        // single integer.
        return maxTextureSize[0];
    }
}
