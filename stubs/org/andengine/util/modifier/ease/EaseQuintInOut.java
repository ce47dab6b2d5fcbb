// Stand-in for AndEngine's EaseQuintInOut: t^5 for the first half, mirrored for the second.
package org.andengine.util.modifier.ease;

public class EaseQuintInOut implements IEaseFunction {
	private static final EaseQuintInOut INSTANCE = new EaseQuintInOut();

	public static EaseQuintInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		if (t < 0.5f) {
			return 16 * t * t * t * t * t;
		}
		float u = 1 - t;
		return 1 - 16 * u * u * u * u * u;
	}
}
