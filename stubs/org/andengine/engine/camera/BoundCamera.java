// Stand-in for AndEngine's BoundCamera: a Camera whose centre stays inside bounds while they are enabled.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;

	public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(float pBoundsXMin, float pBoundsYMin, float pBoundsXMax, float pBoundsYMax) {
		mBoundsXMin = pBoundsXMin;
		mBoundsYMin = pBoundsYMin;
		mBoundsXMax = pBoundsXMax;
		mBoundsYMax = pBoundsYMax;
	}

	public void setBoundsEnabled(boolean pBoundsEnabled) { mBoundsEnabled = pBoundsEnabled; }

	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		if (mBoundsEnabled) {
			pCenterX = clamp(pCenterX, mBoundsXMin + getWidth() / 2, mBoundsXMax - getWidth() / 2);
			pCenterY = clamp(pCenterY, mBoundsYMin + getHeight() / 2, mBoundsYMax - getHeight() / 2);
		}
		super.setCenter(pCenterX, pCenterY);
	}

	/** A view larger than the bounds is centred on them. */
	private static float clamp(float pValue, float pMin, float pMax) {
		return pMax < pMin ? (pMin + pMax) / 2 : Math.max(pMin, Math.min(pMax, pValue));
	}
}
