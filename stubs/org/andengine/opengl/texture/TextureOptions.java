// Stand-in for AndEngine's TextureOptions: the filtering presets the game names.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(), BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
