// Stand-in for AndEngine's Shape/RectangularShape: a sized entity that collides (axis-aligned boxes in scene
// coordinates, scale included, rotation ignored) and can be a touch area.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape, ITouchArea {
	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public boolean collidesWith(IShape pOtherShape) {
		float[] a = getSceneBox(), b = ((Entity) pOtherShape).getSceneBox();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	public boolean contains(float pX, float pY) {
		float[] b = getSceneBox();
		return pX >= b[0] && pX < b[2] && pY >= b[1] && pY < b[3];
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
