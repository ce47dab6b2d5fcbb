package com.norlelin.heroesattack.manager;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import com.norlelin.heroesattack.GameActivity;
import com.norlelin.heroesattack.extras.UserData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Holds all fonts, textures, sounds and music as public fields. Each load method fills its group
 * of fields, and each matching unload releases the textures.
 */
public class ResourcesManager {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final ResourcesManager INSTANCE = new ResourcesManager();

    public Engine engine;
    public GameActivity activity;

    //Fontes  
    public Font fGCoin;
    public Font fGDistance;
    public Font fFuelLow;
    public Font fBar;
    public Font fPlus1Red;
    public Font fPlus1Blue;
    public Font fLevel;
    public Font fTotalCoins;
    public Font fLoading;
    public Font fMissionsComplete;
    public Font fMissions;
    public Font fShipName;
    public Font fShipInfo;
    public Font fWarningTitle;
    public Font fWarningText;

    //Regions
    public ITiledTextureRegion cInfoBackRegion;
    public ITiledTextureRegion cLevelRegion;
    public ITiledTextureRegion cTotalCoinsRegion;
    public ITiledTextureRegion cNextButtonRegion;
    public ITiledTextureRegion cPlayAgainButtonRegion;
    public ITiledTextureRegion cTextsRegion;
    public ITiledTextureRegion cButtonsRegion;
    public ITiledTextureRegion cMissionsBackTextRegion;
    public ITiledTextureRegion cMissionCompleteRegion;
    public ITiledTextureRegion cNewRecordRegion;
    public ITiledTextureRegion cAlienHeadRegion;
    public ITextureRegion alienHeadRegion;
    public ITextureRegion cBackgroundRegion;
    private BuildableBitmapTextureAtlas cTextureAtlas;
    private BuildableBitmapTextureAtlas cTextureAtlas2;

    public BuildableBitmapTextureAtlas gTextureAtlas4096;
    private BuildableBitmapTextureAtlas gTextureAtlas2048;
    private BuildableBitmapTextureAtlas gTextureAtlas2048_2;
    private BuildableBitmapTextureAtlas gTextureAtlas;
    private BuildableBitmapTextureAtlas gTextureAtlas2;
    private BuildableBitmapTextureAtlas gTextureAtlas3;
    private BuildableBitmapTextureAtlas gTextureAtlas4;
    private BuildableBitmapTextureAtlas gTextureAtlas5;
    private BuildableBitmapTextureAtlas gTextureAtlas6;

    //Audios
    public Music backgroundGameMusic;
    public Music backgroundMusic;

    //audio
    public Sound starCollectSound;
    public Sound bulletHitSound;
    public Sound countSound;
    public Sound gotItemSound;
    public Sound buttonClickSound;
    public Sound newLevelSound;
    public Sound newRecordSound;
    public Sound missileSound;
    public Sound explodeEnemySound;
    public Sound destroyerSound;
    public Sound playerAppearSound;

    public Sound slideSound;
    public Sound heliSound;
    public Sound warningLaserSound;
    public Sound alienDieSound;
    public Sound fireMissileSound;
    public Sound deadSound;

    private BitmapTextureAtlas splashTextureAtlas;
    private BitmapTextureAtlas splashTextureAtlas2;
    public ITextureRegion splashRegion;

    public void loadScroll4Resources() {
        // The atlas layout depends on the device limit. At 4096 or more, one large atlas is used.
        // At exactly 2048, two are used. Any other value, including sizes between 2048 and 4096 or
        // below 2048, falls to the six-atlas path.
        if (getMaxTextureSize() >= 4096)
            loadScroll4Graphics4096();
        else if (getMaxTextureSize() == 2048)
            loadScroll4Graphics2048();
        else
            loadScroll4Graphics();
    }

    public void unloadScroll4Textures() {
        // Unloading is posted to the update thread so textures are not released while a frame that
        // uses them is being drawn.
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // These branches must match the ones used when loading. Each branch unloads only
                // the atlases that its load path created, so the two conditions have to change
                // together.
                if (getMaxTextureSize() >= 4096)
                    gTextureAtlas4096.unload();
                else if (getMaxTextureSize() == 2048) {
                    gTextureAtlas2048.unload();
                    gTextureAtlas2048_2.unload();
                } else {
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

        // The asset base path is global to the region factory. It must be set before the regions
        // below are created. It picks the language folder, so every file name below must exist in
        // both folders.
        if (UserData.getInstance().isLangTr())
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/completeTr/");
        else
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/completeIng/");

        // There are two 1024x1024 atlases. texts.png and missionsBackText.png go into the second
        // atlas and every other image into the first, so a new image has to fit in the atlas it is
        // assigned to.
        cTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        cTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        cBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cTextureAtlas, activity, "back.png");
        cInfoBackRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "infoBack.png", 1, 1);
        cLevelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "level.png", 1, 1);
        cTotalCoinsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "totalCoins.png", 1, 1);
        cNextButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "nextButton.png", 1, 1);
        cTextsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas2, activity, "texts.png", 1, 1);
        cPlayAgainButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "playAgainButton.png", 1, 1);
        // The buttons image is cut into 1 column by 2 rows. Every other tiled region here is a
        // single 1x1 tile.
        cButtonsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "buttons.png", 1, 2);
        cMissionsBackTextRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas2, activity, "missionsBackText.png", 1, 1);
        cMissionCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "missionComplete.png", 1, 1);
        cNewRecordRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "newRecord.png", 1, 1);
        cAlienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cTextureAtlas, activity, "alienHead.png", 1, 1);
        try {
            // BlackPawn packing with 1 pixel of source spacing, source padding and atlas padding.
            // The atlas can be loaded only after build has placed the sources.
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
        // This only loads graphics. The fonts and audio for this screen are loaded by their own
        // methods.
        loadCompleteGraphics();
    }

    /**
     * Unload complete textures
     */
    public void unloadCompleteTextures() {

        // Posted to the update thread for the same reason as the other unloads: the atlases are
        // released between frames, not during one.
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {

                cTextureAtlas.unload();
                cTextureAtlas2.unload();

            }
        });

    }

    private void loadAudios() {
        try {
            backgroundGameMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity.getApplicationContext(), "mfx/backgroundGame.ogg");
            backgroundMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity.getApplicationContext(), "mfx/background.ogg");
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
            bulletHitSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/bulletAndMissileHit.ogg");
            destroyerSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/destroyer.ogg");
            playerAppearSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/playerAppear.ogg");

            // Higher numbers give a sound precedence when playback slots are limited. Here
            // heliSound is highest at 8 and bulletHitSound lowest at 1. Sounds not listed keep
            // their default priority.
            heliSound.setPrioriyt(8);
            destroyerSound.setPrioriyt(7);
            fireMissileSound.setPrioriyt(6);
            explodeEnemySound.setPrioriyt(5);
            missileSound.setPrioriyt(4);
            alienDieSound.setPrioriyt(3);
            starCollectSound.setPrioriyt(2);
            bulletHitSound.setPrioriyt(1);

        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    private void loadFonts() {
        // This font base path applies to every createStrokeFromAsset call below.
        FontFactory.setAssetBasePath("font/");
        // Each font gets its own 256x256 premultiplied-alpha texture. Reusing one texture for two
        // fonts would make their glyph caches share space.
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
        // The arguments after the size are: antialias, fill color, stroke width, stroke color.
        // Fill and stroke use the same color everywhere, and a stroke width of 0 means no visible
        // outline.
        fGCoin = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "mTotalCoins.ttf", 16, true, Color.YELLOW, 1, Color.YELLOW);
        fBar = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(), "distance.TTF", 20, true, Color.WHITE, 0, Color.WHITE);
        fGDistance = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture3, activity.getAssets(), "distance.TTF", 24, true, Color.WHITE, 0, Color.WHITE);
        fPlus1Red = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture5, activity.getAssets(), "plus1.ttf", 17, true, Color.rgb(231, 81, 81), 0, Color.rgb(231, 81, 81));
        fPlus1Blue = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture6, activity.getAssets(), "plus1.ttf", 17, true, Color.rgb(102, 250, 255), 0, Color.rgb(102, 250, 255));
        fFuelLow = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture17, activity.getAssets(), "fuelLow.ttf", 25, true, Color.rgb(255, 0, 0), 0, Color.rgb(255, 0, 0));
        fLevel = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture16, activity.getAssets(), "mLevel.ttf", 30, true, Color.WHITE, 1, Color.WHITE);
        fTotalCoins = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture10, activity.getAssets(), "mTotalCoins.ttf", 22, true, Color.YELLOW, 1, Color.YELLOW);
        fShipName = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture18, activity.getAssets(), "mLevel.ttf", 32, true, Color.WHITE, 0, Color.WHITE);
        fShipInfo = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture19, activity.getAssets(), "mLevel.ttf", 20, true, Color.WHITE, 0, Color.WHITE);
        fWarningTitle = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture20, activity.getAssets(), "mLevel.ttf", 26, true, Color.rgb(232, 131, 168), 0, Color.rgb(232, 131, 168));
        fWarningText = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture21, activity.getAssets(), "mLevel.ttf", 22, true, Color.rgb(200, 100, 130), 0, Color.rgb(200, 100, 130));
        fMissions = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture15, activity.getAssets(), "mTotalCoins.ttf", 16, true, Color.WHITE, 1, Color.WHITE);
        fLoading = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture9, activity.getAssets(), "loading.ttf", 12, true, Color.WHITE, 0, Color.WHITE);
        fMissionsComplete = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture14, activity.getAssets(), "missionsComplete.ttf", 24, true, Color.WHITE, 0, Color.WHITE);

        // A font has to be loaded before its text can be drawn. This list must include every font
        // created above.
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
        // The path is reset to gfx/ because the completion screen changes the shared factory path
        // to a language folder.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // The splash atlas is 512x64 and the second atlas is 64x64. splash.png and alienHead.png
        // are placed at 0,0 and must fit within those sizes.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 64, TextureOptions.BILINEAR);
        splashTextureAtlas2 = new BitmapTextureAtlas(activity.getTextureManager(), 64, 64, TextureOptions.BILINEAR);
        splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        alienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas2, activity, "alienHead.png", 0, 0);
        splashTextureAtlas.load();
        splashTextureAtlas2.load();
    }

    /**
     * Only the splash atlas is released here. alienHeadRegion and splashTextureAtlas2 stay loaded.
     */
    public void unloadSplashScreen() {
        splashTextureAtlas.unload();
        // The region is set to null so later code cannot draw from the unloaded texture.
        splashRegion = null;
    }

    /**
     * Get engine, activity, camera and vboManager
     */
    public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
        // Must run before any load or unload method, since all of them read engine and activity
        // from this shared instance.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

    /**
     * Creates a temporary pbuffer GL ES 2 context to query GL_MAX_TEXTURE_SIZE.
     *
     * @return max texture size
     */
    @SuppressLint("NewApi")
    private int getMaxTextureSize() {
        // Each call builds and tears down its own EGL display, context and pbuffer, so the query
        // does not depend on the engine's GL context. It is not cached, and each call repeats the
        // full setup.
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);
        // Attribute list of key/value pairs ending in EGL_NONE. Index 3 stays at its default 0, so
        // EGL_LEVEL is requested as 0, the main framebuffer level.
        int[] configAttr = new int[9];
        configAttr[0] = EGL14.EGL_COLOR_BUFFER_TYPE;
        configAttr[1] = EGL14.EGL_RGB_BUFFER;
        configAttr[2] = EGL14.EGL_LEVEL;
        configAttr[4] = EGL14.EGL_RENDERABLE_TYPE;
        configAttr[5] = EGL14.EGL_OPENGL_ES2_BIT;
        configAttr[6] = EGL14.EGL_SURFACE_TYPE;
        configAttr[7] = EGL14.EGL_PBUFFER_BIT;
        configAttr[8] = EGL14.EGL_NONE;
        // Only one matching config is asked for. The first returned is enough for a size query.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfig = new int[1];
        EGL14.eglChooseConfig(display, configAttr, 0, configs, 0, 1, numConfig, 0);
        EGLConfig config = configs[0];
        // A tiny 64x64 offscreen surface gives the context something to be current on. Its size
        // does not affect GL_MAX_TEXTURE_SIZE.
        int[] surfAttr = {EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE};
        EGLSurface surf = EGL14.eglCreatePbufferSurface(display, config, surfAttr, 0);
        // Client version 2 matches the GLES20 call below. The context is not shared with any other
        // (EGL_NO_CONTEXT).
        int[] ctxAttrib = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        EGLContext ctx = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, ctxAttrib, 0);
        EGL14.eglMakeCurrent(display, surf, surf, ctx);
        int[] maxTextureSize = new int[1];
        // This reading is valid only while the temporary context is current, so it must stay
        // between the two eglMakeCurrent calls.
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        // Release
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        // The context is detached before the surface and context are destroyed and the display
        // terminated, so no GL state outlives this method.
        EGL14.eglDestroySurface(display, surf);
        EGL14.eglDestroyContext(display, ctx);
        EGL14.eglTerminate(display);
        return maxTextureSize[0];
    }
}
