// Stand-in for AndEngine's TouchEvent: an action (same values as MotionEvent's) at a point.
package org.andengine.input.touch;

public class TouchEvent {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2, ACTION_CANCEL = 3, ACTION_OUTSIDE = 4;

	private final float mX, mY;
	private final int mAction;

	private TouchEvent(float pX, float pY, int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	/**
	 * A new event is built on each call, whereas AndEngine's obtain reuses pooled events that are
	 * later recycled.
	 */
	public static TouchEvent obtain(float pX, float pY, int pAction) {
		return new TouchEvent(pX, pY, pAction);
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public int getAction() { return mAction; }

	public boolean isActionDown() { return mAction == ACTION_DOWN; }

	public boolean isActionUp() { return mAction == ACTION_UP; }

	public boolean isActionOutside() { return mAction == ACTION_OUTSIDE; }
}
