// Stand-in for AndEngine's TextureRegion: only the size is kept (nothing is drawn).
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	protected final float mWidth, mHeight;

	public TextureRegion(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() { return mWidth; }

	@Override
	public float getHeight() { return mHeight; }

	@Override
	public TextureRegion deepCopy() { return new TextureRegion(mWidth, mHeight); }
}
