// Stand-in for AndEngine's IResolutionPolicy: how the view is fitted to the screen (nothing is drawn here).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
