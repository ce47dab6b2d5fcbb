// Stand-in for AndEngine's RenderSurfaceView: a plain View (nothing is drawn) that turns MotionEvents into touches
// in camera coordinates (y up) and hands them to the Engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		Camera camera = mEngine.getCamera();
		// Before layout the view has no size; the camera's size is used then.
		float width = getWidth() > 0 ? getWidth() : camera.getWidth(), height = getHeight() > 0 ? getHeight() : camera.getHeight();
		mEngine.onTouch(pEvent.getActionMasked(), camera.getXMin() + pEvent.getX() / width * camera.getWidth(),
				camera.getYMin() + (1 - pEvent.getY() / height) * camera.getHeight());
		return true;
	}
}
