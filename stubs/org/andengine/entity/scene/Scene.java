// Stand-in for AndEngine's Scene: the root entity, its touch areas and scene touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private ITouchArea mBoundTouchArea;

	/**
	 * Ignored here; AndEngine's Scene draws the background behind its children.
	 */
	public void setBackground(IBackground pBackground) { }

	public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }

	public void unregisterTouchArea(ITouchArea pTouchArea) { mTouchAreas.remove(pTouchArea); }

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) { mTouchAreaBindingOnActionDownEnabled = pEnabled; }

	/**
	 * A touch in this scene's coordinates: the area bound on action down (if any), then the areas under it, last
	 * registered first, each with its local coordinates, up to the first that returns true; then the scene listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		float x = pEvent.getX(), y = pEvent.getY();
		ITouchArea bound = mBoundTouchArea;
		if (bound != null && !pEvent.isActionDown()) {
			if (pEvent.getAction() == TouchEvent.ACTION_UP || pEvent.getAction() == TouchEvent.ACTION_CANCEL) {
				mBoundTouchArea = null;
			}
			if (touch(bound, pEvent, x, y)) {
				return true;
			}
		}
		ITouchArea[] areas = mTouchAreas.toArray(new ITouchArea[0]);
		for (int i = areas.length - 1; i >= 0; i--) {
			if (areas[i] != bound && areas[i].contains(x, y) && touch(areas[i], pEvent, x, y)) {
				if (mTouchAreaBindingOnActionDownEnabled && pEvent.isActionDown()) {
					mBoundTouchArea = areas[i];
				}
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}

	private static boolean touch(ITouchArea pArea, TouchEvent pEvent, float pX, float pY) {
		float[] local = pArea.convertSceneToLocalCoordinates(pX, pY);
		return pArea.onAreaTouched(pEvent, local[0], local[1]);
	}
}
