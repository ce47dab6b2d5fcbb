// Stand-in for AndEngine's Font: its size, used to estimate text sizes.
package org.andengine.opengl.font;

public class Font {
	private final float mSize;

	Font(float pSize) {
		mSize = pSize;
	}

	public float getLineHeight() { return mSize; }

	/**
	 * Empty here; AndEngine's load loads the font's texture.
	 */
	public void load() { }
}
