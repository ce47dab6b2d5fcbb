// Stand-in for AndEngine's EaseBounceIn: bounces a few times at the start before reaching the end (a mirrored bounce-out).
package org.andengine.util.modifier.ease;

public class EaseBounceIn implements IEaseFunction {
	private static final EaseBounceIn INSTANCE = new EaseBounceIn();

	public static EaseBounceIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		float u = 1 - t;
		float b;
		if (u < 1 / 2.75f) {
			b = 7.5625f * u * u;
		} else if (u < 2 / 2.75f) {
			u -= 1.5f / 2.75f;
			b = 7.5625f * u * u + 0.75f;
		} else if (u < 2.5f / 2.75f) {
			u -= 2.25f / 2.75f;
			b = 7.5625f * u * u + 0.9375f;
		} else {
			u -= 2.625f / 2.75f;
			b = 7.5625f * u * u + 0.984375f;
		}
		return 1 - b;
	}
}
