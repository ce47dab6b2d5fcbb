// Stand-in for AndEngine's EaseBackIn: backs up a little, then speeds to the end (overshoot 1.70158).
package org.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {
	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return t * t * (2.70158f * t - 1.70158f);
	}
}
