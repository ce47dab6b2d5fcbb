// Stand-in for AndEngine's IEaseFunction: maps elapsed/duration to an eased progress (0 at start, 1 at the end).
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
