// Stand-in for AndEngine's Camera: the visible rectangle of the scene, its HUD and the entity it chases.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/**
 * AndEngine's Camera updates its HUD before following its chase entity, while this onUpdate
 * recentres on the chased entity first and then updates the HUD.
 */
public class Camera {
	protected float mXMin, mXMax, mYMin, mYMax;
	private HUD mHUD;
	private IEntity mChaseEntity;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mXMax = pX + pWidth;
		mYMin = pY;
		mYMax = pY + pHeight;
	}

	public float getXMin() { return mXMin; }

	public float getXMax() { return mXMax; }

	public float getYMin() { return mYMin; }

	public float getYMax() { return mYMax; }

	public float getWidth() { return mXMax - mXMin; }

	public float getHeight() { return mYMax - mYMin; }

	public float getCenterX() { return (mXMin + mXMax) / 2; }

	public float getCenterY() { return (mYMin + mYMax) / 2; }

	public void setCenter(float pCenterX, float pCenterY) {
		float dX = pCenterX - getCenterX(), dY = pCenterY - getCenterY();
		mXMin += dX;
		mXMax += dX;
		mYMin += dY;
		mYMax += dY;
	}

	public HUD getHUD() { return mHUD; }

	public void setHUD(HUD pHUD) { mHUD = pHUD; }

	public void setChaseEntity(IEntity pChaseEntity) { mChaseEntity = pChaseEntity; }

	/** Centres on the chased entity, then updates the HUD. */
	public void onUpdate(float pSecondsElapsed) {
		if (mChaseEntity != null) {
			Entity entity = (Entity) mChaseEntity;
			float[] center = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
			setCenter(center[0], center[1]);
		}
		if (mHUD != null) {
			mHUD.onUpdate(pSecondsElapsed);
		}
	}
}
