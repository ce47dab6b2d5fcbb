// Stand-in for AndEngine's Color: red, green and blue from 0 to 1.
package org.andengine.util.adt.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1, 1), BLACK = new Color(0, 0, 0, 1), TRANSPARENT = new Color(0, 0, 0, 0);

	private final float mRed, mGreen, mBlue;

	/**
	 * Alpha is dropped, unlike AndEngine.
	 */
	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public float getRed() { return mRed; }

	public float getGreen() { return mGreen; }

	public float getBlue() { return mBlue; }
}
