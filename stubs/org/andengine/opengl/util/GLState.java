// Stand-in for AndEngine's GLState: GL switches are no-ops, nothing is drawn here.
package org.andengine.opengl.util;

public class GLState {
	/**
	 * No-op; AndEngine's enables GL dithering.
	 */
	public void enableDither() {
	}
}
