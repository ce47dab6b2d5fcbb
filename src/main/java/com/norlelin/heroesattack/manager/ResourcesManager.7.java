package com.norlelin.heroesattack.manager;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;

/**
 * Holds the scroll texture atlases; which set is loaded depends on the device's maximum texture
 * size, so loading and unloading must pick the same branch.
 */
public class ResourcesManager
{
	public Engine engine;

	//parchment resources:
	public BuildableBitmapTextureAtlas gTextureAtlas4096;

	//---------------------------------------------
    // GAME RESOURCE LOADS
    //---------------------------------------------
	private BuildableBitmapTextureAtlas gTextureAtlas2048;
	private BuildableBitmapTextureAtlas gTextureAtlas2048_2;
	private BuildableBitmapTextureAtlas gTextureAtlas;
	private BuildableBitmapTextureAtlas gTextureAtlas2;
	private BuildableBitmapTextureAtlas gTextureAtlas3;
	private BuildableBitmapTextureAtlas gTextureAtlas4;
	private BuildableBitmapTextureAtlas gTextureAtlas5;
	private BuildableBitmapTextureAtlas gTextureAtlas6;
	
	//loads the scroll resources in the variant that fits the device's maximum texture size
	public void loadScrollResources()
	{
		// A size between 2048 and 4096 is not matched here and falls through to the six-atlas
		// variant.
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
		// Unloading is posted to the update thread rather than done on the caller's thread.
		engine.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Must mirror the branch in loadScrollResources, or unload hits atlases that were
				// never loaded.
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
}
