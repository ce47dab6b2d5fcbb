// Stand-in for AndEngine's BitmapTextureAtlas: a sized texture that is loaded or not (no GPU here).
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	final int mWidth, mHeight;
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public void load() { mLoadedToHardware = true; }

	@Override
	public void unload() { mLoadedToHardware = false; }

	@Override
	public boolean isLoadedToHardware() { return mLoadedToHardware; }
}
