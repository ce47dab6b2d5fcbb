// Stand-in for AndEngine's BitmapTextureAtlas: a sized texture (no GPU here).
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/**
 * load and unload are empty here; AndEngine's upload and free the texture.
 */
public class BitmapTextureAtlas implements ITexture {
	final int mWidth, mHeight;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void load() { }

	public void unload() { }
}
