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

/**
 * Central holder for the engine handles, texture regions, atlases, sounds and fonts shared across
 * scenes. Every field here starts as null or zero and holds nothing until some other code assigns
 * it, so reading one before its owning load step has run gives null.
 */
public class ResourcesManager{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final ResourcesManager INSTANCE = new ResourcesManager();

    /**
     * Engine, activity, camera and vertex buffer manager are public and non-final. Each must be
     * assigned before any code here creates sprites or loads assets that depend on them.
     */
    public Engine engine;
    public GameActivity activity;
    public BoundCamera camera;
    /**
     * Sprites built from the regions below need this manager, so it must be set before the first
     * region is used to build an entity.
     */
    public VertexBufferObjectManager vbom;

    //---------------------------------------------
    // TEXTURES & TEXTURE REGIONS
    //---------------------------------------------

    public ITextureRegion splashRegion;
    /**
     * The prefix on each region name groups it by screen (splash, m, c, s, g). Each region is only
     * valid while the atlas it was placed into stays loaded.
     */
    public ITextureRegion splashLogoRegion;
    public ITextureRegion mMenuBackgroundRegion;

    public ITextureRegion cBackgroundRegion;

    public ITiledTextureRegion sLightBackRegion;

    /**
     * Declared as the concrete TextureRegion type rather than the interface, unlike its
     * neighbours. Anything assigned here must be that class or a subclass.
     */
    public TextureRegion gBulletRegion;
    public ITextureRegion gGroundRegion;
    public ITextureRegion gMountainRegion;
    public ITextureRegion gFrontMountainRegion;
    public ITextureRegion gFrontFrontMountainRegion;
    public ITextureRegion gMountain2Region;
    public ITextureRegion gBackgroundRegion;
    public ITextureRegion gBackground2Region;
    /**
     * Tiled regions carry several frames. Code reading a frame index must stay within the tile
     * count the region was created with.
     */
    public ITiledTextureRegion gCloudRegion;
    public ITiledTextureRegion gSmokeRegion;
    public ITiledTextureRegion gMoonRegion;
    public ITiledTextureRegion gGrassRegion;
    public ITiledTextureRegion gCoinRegion;
    public ITiledTextureRegion gHearthRegion;
    public ITiledTextureRegion gGunRegion;
    public ITiledTextureRegion gGun2Region;
    public ITiledTextureRegion gGun3Region;
    public ITiledTextureRegion gMissileRegion;
    public ITiledTextureRegion gPlayerRegion;
    public ITiledTextureRegion gPlayerShipRegion;
    public ITiledTextureRegion gAlienRegion;
    public ITiledTextureRegion gAlienHeadRegion;
    public ITiledTextureRegion gAlien2Region;
    public ITiledTextureRegion gAlien3Region;
    public ITiledTextureRegion gAlien4Region;
    public ITextureRegion gSparkRegion;
    public ITiledTextureRegion gFlameRegion;
    public ITiledTextureRegion gCoinExplosionRegion;
    public ITiledTextureRegion gCollectExplosionRegion;
    public ITiledTextureRegion gBulletExplosionRegion;
    public ITiledTextureRegion gMissileExplosionRegion;
    public ITiledTextureRegion gEnemyExplosionRegion;
    public ITiledTextureRegion gEnemyExplosion2Region;
    public ITiledTextureRegion gPistRegion;
    public ITiledTextureRegion gCoinTextIconRegion;
    public ITiledTextureRegion gFireMissileRegion;
    public ITiledTextureRegion gEnemyShipRegion;
    public ITiledTextureRegion gEnemyShipUFORegion;
    public ITiledTextureRegion gEnemyShip2Region;
    public ITiledTextureRegion gEnemyShip4Region;
    public ITiledTextureRegion gEnemyShip3Region;
    public ITiledTextureRegion gEnemyShip5Region;
    public ITiledTextureRegion gEnemyBulletRegion;
    public ITiledTextureRegion gPUBSpeedRegion;
    public ITiledTextureRegion gPUBHealthRegion;
    public ITiledTextureRegion gPUBDestroyRegion;
    public ITiledTextureRegion gPUCSpeedRegion;
    public ITiledTextureRegion gPUCHealthRegion;
    public ITiledTextureRegion gPUCFuelRegion;
    public ITiledTextureRegion gPUCBulletRegion;
    public ITiledTextureRegion gPUCDoubleRegion;
    public ITiledTextureRegion gPUCDestroyRegion;
    public ITiledTextureRegion gPUCMagnetRegion;
    public ITiledTextureRegion gPUPSpeedRegion;
    public ITiledTextureRegion gPUPHealthRegion;
    public ITiledTextureRegion gPUPFuelRegion;
    public ITiledTextureRegion gPUPFireRegion;
    public ITiledTextureRegion gPUPDoubleRegion;
    public ITiledTextureRegion gPUPDestroyRegion;
    public ITiledTextureRegion gPUPMagnetRegion;
    public ITiledTextureRegion gClockRegion;
    public ITiledTextureRegion gBarRegion;
    public ITiledTextureRegion gDistanceMRegion;
    public ITextureRegion gSignRegion;
    public ITiledTextureRegion gRedWallRegion;
    public ITiledTextureRegion gPUPVideoRegion;
    public ITiledTextureRegion gMissionCompleteRegion;
    public ITiledTextureRegion gWarningMissileRegion;

    public ITiledTextureRegion splashSpeechRegion;
    public ITiledTextureRegion splashSpeech2Region;
    public ITiledTextureRegion splashSpeech3Region;
    public ITiledTextureRegion splashSpeech4Region;
    public ITiledTextureRegion splashAlienHeadRegion;
    public ITiledTextureRegion splashAlienRegion;
    public ITiledTextureRegion splashGrassRegion;
    public ITiledTextureRegion splashMoonRegion;
    public ITiledTextureRegion splashAlienShipRegion;
    public ITiledTextureRegion splashSkipRegion;

    public ITiledTextureRegion mLogoRegion;
    public ITiledTextureRegion mLogo2Region;
    public ITiledTextureRegion mLogo3Region;
    public ITiledTextureRegion mPlayRegion;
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
    public ITiledTextureRegion mVideoAdRegion;
    public ITiledTextureRegion mLanguageButtonRegion;
    public ITiledTextureRegion mLevelRegion;
    public ITiledTextureRegion mBestRegion;
    public ITiledTextureRegion mRotatingCoinRegion;

    public ITextureRegion alienHeadRegion;
    public ITiledTextureRegion cAlienHeadRegion;
    public ITiledTextureRegion cTextsRegion;
    public ITiledTextureRegion cButtonsRegion;
    public ITiledTextureRegion cMissionCompleteRegion;
    public ITiledTextureRegion cNewRecordRegion;
    public ITiledTextureRegion cPlayAgainButtonRegion;
    public ITiledTextureRegion cNextButtonRegion;
    public ITiledTextureRegion cLevelRegion;
    public ITiledTextureRegion cMissionsBackTextRegion;
    public ITiledTextureRegion cInfoBackRegion;
    public ITiledTextureRegion cTotalCoinsRegion;

    public ITiledTextureRegion sShipRegion;
    public ITiledTextureRegion sShip2Region;
    public ITiledTextureRegion sShip3Region;
    public ITiledTextureRegion sShip4Region;
    public ITiledTextureRegion sShip5Region;
    public ITiledTextureRegion sShip6Region;
    public ITiledTextureRegion sShip7Region;
    public ITiledTextureRegion sShip8Region;
    public ITiledTextureRegion sBuyButtonsShipRegion;
    public ITiledTextureRegion sBulletRegion;
    public ITiledTextureRegion sBullet2Region;
    public ITiledTextureRegion sBullet3Region;
    public ITiledTextureRegion sBullet4Region;
    public ITiledTextureRegion sBullet5Region;
    public ITiledTextureRegion sBuyButtonsBulletRegion;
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
    public ITiledTextureRegion sMenuButtonsRegion;
    public ITiledTextureRegion sMissionCompleteRegion;
    public ITiledTextureRegion sWarningBackRegion;
    public ITiledTextureRegion sBackButtonRegion;

    /**
     * A plain BitmapTextureAtlas places regions at fixed coordinates. The Buildable atlases below
     * place regions through a build step, which must finish before the atlas is loaded, or the
     * regions have no position.
     */
    private BitmapTextureAtlas splashTextureAtlas;
    private BuildableBitmapTextureAtlas gTextureAtlas;
    private BuildableBitmapTextureAtlas gTextureAtlas2;
    private BuildableBitmapTextureAtlas gTextureAtlas3;
    /**
     * This is the only atlas left public, so code outside this class may load or unload it. Its
     * lifetime is not controlled by this class alone.
     */
    public BuildableBitmapTextureAtlas gTextureAtlas4096;
    private BuildableBitmapTextureAtlas gTextureAtlas2048;
    private BuildableBitmapTextureAtlas gTextureAtlas2048_2;
    private BuildableBitmapTextureAtlas gTextureAtlas4;
    private BuildableBitmapTextureAtlas gTextureAtlas5;
    private BuildableBitmapTextureAtlas gTextureAtlas6;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas2;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas3;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas4;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas6;
    /**
     * Splash atlases are separate from the game and menu atlases, so each screen's textures can be
     * loaded and unloaded on their own.
     */
    private BitmapTextureAtlas splashTextureAtlas2;
    private BitmapTextureAtlas splashLogoTextureAtlas;
    private BuildableBitmapTextureAtlas splashLogoTextureAtlas2;
    private BuildableBitmapTextureAtlas splashLogoTextureAtlas3;
    private BuildableBitmapTextureAtlas cTextureAtlas;
    private BuildableBitmapTextureAtlas cTextureAtlas2;

    //---------------------------------------------
    // AUDIO
    //---------------------------------------------

    public Sound slideSound, buttonClickSound, explodeEnemySound, bulletHitSound, gotItemSound, playerAppearSound, deadSound, warningLaserSound, heliSound;
    /**
     * Sounds stay null until created. Calling play on an unloaded sound throws a
     * NullPointerException.
     */
    public Sound countSound, destroyerSound, alienDieSound, starCollectSound, newRecordSound, newLevelSound, missileSound, fireMissileSound;
    /**
     * Music objects are separate from the Sound pool. Each one holds its own player, so the game
     * and menu tracks exist as two independent instances.
     */
    public Music backgroundMusic, backgroundGameMusic;

    //---------------------------------------------
    // FONT
    //---------------------------------------------

    public Font fGCoin, fBar, fLoading, fGDistance, fLevel, fWarningTitle, fWarningText, fPlus1Red, fPlus1Blue;
    /**
     * A font is drawable only after it has been loaded into its own texture. Text created with a
     * font that was never loaded has nothing to render.
     */
    public Font fShipName, fShipInfo, fTotalCoins, fFuelLow, fMissions, fMissionsComplete;

    /**
     * Package-private and not created here. It must be initialised before it is used to pick the
     * two random numbers below.
     */
    Random r;
    int randomNumberConcept, randomNumberGrass;

}
