// Stand-in for AndEngine's Entity (GLES2-AnchorCenter): tree, anchor-center geometry, colour, flags,
// update handlers and entity modifiers. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

/**
 * Unlike AndEngine's Entity, which keeps rotation, colour and the culling flag, this stub keeps
 * only position, size, scale, the X anchor, alpha and the flags; setRotation, the three-argument
 * setColor and setCullingEnabled discard their arguments.
 */
public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight, mScaleX = 1, mScaleY = 1, mAnchorCenterX = 0.5f;
	protected float mAlpha = 1;
	protected boolean mVisible = true, mIgnoreUpdate, mDisposed;
	protected Entity mParent;
	protected final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public void setX(float pX) { mX = pX; }

	public void setY(float pY) { mY = pY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setPosition(IEntity pOther) {
		setPosition(pOther.getX(), pOther.getY());
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public void setWidth(float pWidth) { mWidth = pWidth; }

	public void setAnchorCenterX(float pAnchorCenterX) { mAnchorCenterX = pAnchorCenterX; }

	public float getScaleX() { return mScaleX; }

	public float getScaleY() { return mScaleY; }

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setRotation(float pRotation) { }

	public float getAlpha() { return mAlpha; }

	public void setAlpha(float pAlpha) { mAlpha = pAlpha; }

	public void setColor(float pRed, float pGreen, float pBlue) {
	}

	/**
	 * Only the alpha is kept here, because the three-argument setColor drops the red, green and
	 * blue values.
	 */
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		setColor(pRed, pGreen, pBlue);
		mAlpha = pAlpha;
	}

	public boolean isVisible() { return mVisible; }

	public void setVisible(boolean pVisible) { mVisible = pVisible; }

	public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }

	public void setCullingEnabled(boolean pCullingEnabled) { }

	public void attachChild(IEntity pEntity) {
		Entity child = (Entity) pEntity;
		if (child.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		child.mParent = this;
		mChildren.add(child);
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public boolean isDisposed() { return mDisposed; }

	public void dispose() {
		if (mDisposed) {
			throw new IllegalStateException("Already disposed");
		}
		mDisposed = true;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/** One frame: nothing when update is ignored, else handlers, modifiers, then children. */
	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			handler.onUpdate(pSecondsElapsed);
		}
		// A copy, because finish callbacks clear and register modifiers; cleared ones are skipped.
		for (IEntityModifier modifier : mEntityModifiers.toArray(new IEntityModifier[0])) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
			}
		}
		mEntityModifiers.removeIf(IEntityModifier::isFinished);
		for (Entity child : mChildren.toArray(new Entity[0])) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	protected void preDraw(GLState pGLState, Camera pCamera) {
	}

	/** Local point (origin at the bottom-left) to scene coordinates: scale about the centre, rotation ignored. */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float[] p = { pX, pY };
		for (Entity e = this; e != null; e = e.mParent) {
			p[0] = e.mX + (p[0] - e.mWidth * 0.5f) * e.mScaleX + (0.5f - e.mAnchorCenterX) * e.mWidth;
			// Only the X anchor can be set in this stub, so the Y anchor is always the centre
			// (0.5), whereas AndEngine's anchor-center Entity lets both anchors be set.
			p[1] = e.mY + (p[1] - e.mHeight * 0.5f) * e.mScaleY;
		}
		return p;
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		p[0] = (p[0] - mX - (0.5f - mAnchorCenterX) * mWidth) / mScaleX + mWidth * 0.5f;
		p[1] = (p[1] - mY) / mScaleY + mHeight * 0.5f;
		return p;
	}

	/** The axis-aligned box in scene coordinates: { minX, minY, maxX, maxY }. */
	public float[] getSceneBox() {
		float[] a = convertLocalToSceneCoordinates(0, 0), b = convertLocalToSceneCoordinates(mWidth, mHeight);
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	/** True when the box lies fully outside the camera's view. */
	public boolean isCulled(Camera pCamera) {
		float[] b = getSceneBox();
		return b[2] < pCamera.getXMin() || b[0] > pCamera.getXMax() || b[3] < pCamera.getYMin() || b[1] > pCamera.getYMax();
	}
}
