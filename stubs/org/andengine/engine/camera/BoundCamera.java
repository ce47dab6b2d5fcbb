// Stand-in for AndEngine's BoundCamera: a Camera whose centre stays inside bounds while they are enabled.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
