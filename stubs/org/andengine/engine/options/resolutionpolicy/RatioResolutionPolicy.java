// Stand-in for AndEngine's RatioResolutionPolicy: keeps the width:height ratio (nothing is drawn here).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
