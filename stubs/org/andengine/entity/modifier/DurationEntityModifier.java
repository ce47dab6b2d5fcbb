// Stand-in for AndEngine's duration modifiers: runs for a duration, eases the progress and applies from/to values.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends EntityModifier {
	private final float mDuration;
	private final IEaseFunction mEase;
	private final float[] mFrom, mTo;
	private float mElapsed;

	DurationEntityModifier(float pDuration, IEaseFunction pEase, float[] pFrom, float[] pTo) {
		mDuration = pDuration;
		mEase = pEase;
		mFrom = pFrom;
		mTo = pTo;
	}

	/** Sets the item to progress p (1 = end values). */
	abstract void applyProgress(IEntity pItem, float p);

	float valueAt(int i, float p) {
		return p == 1 ? mTo[i] : mFrom[i] + (mTo[i] - mFrom[i]) * p;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (isFinished()) {
			return 0;
		}
		float left = mDuration - mElapsed;
		// Time within 1e-5 s of the end finishes the modifier here, whereas AndEngine's duration
		// modifiers finish only once the full duration has passed.
		if (pSecondsElapsed < left - 1e-5f) {
			mElapsed += pSecondsElapsed;
			applyProgress(pItem, mEase == null ? mElapsed / mDuration : mEase.getPercentage(mElapsed, mDuration));
			return pSecondsElapsed;
		}
		mElapsed = mDuration;
		applyProgress(pItem, 1);
		markFinished(pItem);
		return Math.max(0, Math.min(left, pSecondsElapsed));
	}

	@Override
	public void reset() {
		super.reset();
		mElapsed = 0;
	}
}
