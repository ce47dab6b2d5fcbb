package com.norlelin.heroesattack.manager;

import com.norlelin.heroesattack.GameActivity;
import com.norlelin.heroesattack.extras.UserData;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.debug.Debug;

/**
 * Resources manager. Among other things, loads and unloads the splash
 * screen logo graphics and the loading font.
 */
public class ResourcesManager
{
	public Engine engine;
	public GameActivity activity;

	private BitmapTextureAtlas splashLogoTextureAtlas;
	public ITextureRegion splashLogoRegion;

	private BuildableBitmapTextureAtlas splashLogoTextureAtlas2;
	public ITiledTextureRegion splashGrassRegion;
	public ITiledTextureRegion splashSpeechRegion;
	public ITiledTextureRegion splashSpeech2Region;
	public ITiledTextureRegion splashSpeech3Region;
	public ITiledTextureRegion splashSpeech4Region;
	public ITiledTextureRegion splashAlienRegion;
	public ITiledTextureRegion splashMoonRegion;
	public ITiledTextureRegion splashSkipRegion;
	public ITiledTextureRegion splashAlienHeadRegion;

	private BuildableBitmapTextureAtlas splashLogoTextureAtlas3;
	public ITiledTextureRegion splashAlienShipRegion;

	public Font fLoading;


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

		// Fixed-position atlas: back.png is placed at 0,0 and must fit inside 1024x1024.
		splashLogoTextureAtlas = new BitmapTextureAtlas( activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR );
		splashLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( splashLogoTextureAtlas, activity, "back.png", 0, 0 );

		splashLogoTextureAtlas2 = new BuildableBitmapTextureAtlas( activity.getTextureManager(), 1024, 1024,
		    TextureOptions.BILINEAR );

		splashLogoTextureAtlas3 = new BuildableBitmapTextureAtlas( activity.getTextureManager(), 1024, 1024,
		    TextureOptions.BILINEAR );

		// Buildable atlases take no coordinates here; the regions get their final positions only
		// when build() packs them, so nothing may read them before that.
		splashAlienShipRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( splashLogoTextureAtlas3, activity, "alienShip.png", 2,
		    1 );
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

		try
		{
			splashLogoTextureAtlas.load();
			// build() must run before load(). The builder arguments are border spacing, source
			// spacing and source padding of 1 pixel each. It throws if the images do not fit.
			splashLogoTextureAtlas2.build( new BlackPawnTextureAtlasBuilder<>( 1, 1, 1 ) );
			splashLogoTextureAtlas2.load();
			splashLogoTextureAtlas3.build( new BlackPawnTextureAtlasBuilder<>( 1, 1, 1 ) );
			splashLogoTextureAtlas3.load();
		}
		catch ( final ITextureAtlasBuilder.TextureAtlasBuilderException e )
		{
			// The failure is only logged. Any atlas already loaded stays loaded, and the atlases
			// after the failing step are never built or loaded.
			Debug.e( e );
		}
	}


	/**
	 * Loads the splash screen resources.
	 */
	public void loadSplashLogoResources()
	{
		loadSplashLogoGraphics();
		loadFontsLoading();
	}


	/**
	 * Loads the font for the loading screen.
	 */
	private void loadFontsLoading()
	{
		// Set before creating the font, because the factory path is shared, like the texture one.
		FontFactory.setAssetBasePath( "font/" );
		// The font uses premultiplied alpha, unlike the sprite atlases.
		final ITexture mainFontTexture = new BitmapTextureAtlas( activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		// Size 12 with antialiasing. The colour -1 is 0xFFFFFFFF, opaque white, and the stroke has
		// width 0.
		fLoading = FontFactory.createStrokeFromAsset( activity.getFontManager(), mainFontTexture, activity.getAssets(), "loading.ttf", 12, true,
		    -1, 0, -1 );
		fLoading.load();
	}


	public void unloadSplashLogoTextures()
	{
		// The unloading is queued to the engine's update thread instead of running on the caller's
		// thread. The region fields keep their references after the textures are unloaded.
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
}
