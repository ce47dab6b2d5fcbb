// Stand-in for AndEngine's EaseQuartOut: fast start, slowing down: 1 - (1 - t)^4.
package org.andengine.util.modifier.ease;

public class EaseQuartOut implements IEaseFunction {
	private static final EaseQuartOut INSTANCE = new EaseQuartOut();

	public static EaseQuartOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		float u = 1 - t;
		return 1 - u * u * u * u;
	}
}
