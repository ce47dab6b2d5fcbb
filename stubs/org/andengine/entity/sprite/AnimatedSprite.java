// Stand-in for AndEngine's AnimatedSprite: steps tiles by frame durations in its update, honours loop counts
// (n loops = n + 1 passes) and reports to its IAnimationListener.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	public static final int LOOP_CONTINUOUS = -1;

	private boolean mAnimationRunning;
	private long[] mDurations;
	private int[] mFrames;
	private int mFirstTile, mFrame, mInitialLoopCount, mRemainingLoopCount;
	private float mFrameMillis;
	private IAnimationListener mListener;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public boolean isAnimationRunning() { return mAnimationRunning; }

	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, true);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	public void animate(long pFrameDurationEach, int pLoopCount, IAnimationListener pListener) {
		long[] durations = new long[getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		start(durations, null, 0, durations.length, pLoopCount, pListener);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop, IAnimationListener pListener) {
		start(pFrameDurations, null, pFirstTileIndex, pLastTileIndex - pFirstTileIndex + 1, pLoop ? LOOP_CONTINUOUS : 0, pListener);
	}

	public void animate(long[] pFrameDurations, int[] pFrames) {
		start(pFrameDurations, pFrames, 0, pFrames.length, LOOP_CONTINUOUS, null);
	}

	private void start(long[] pDurations, int[] pFrames, int pFirstTile, int pFrameCount, int pLoopCount, IAnimationListener pListener) {
		if (pDurations.length != pFrameCount) {
			throw new IllegalArgumentException("pFrameDurations must have the same length as the frames.");
		}
		mDurations = pDurations;
		mFrames = pFrames;
		mFirstTile = pFirstTile;
		mInitialLoopCount = mRemainingLoopCount = pLoopCount;
		mListener = pListener;
		mFrame = 0;
		mFrameMillis = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(tileOf(0));
		if (pListener != null) {
			pListener.onAnimationStarted(this, pLoopCount);
		}
	}

	private int tileOf(int pFrame) {
		return mFrames != null ? mFrames[pFrame] : mFirstTile + pFrame;
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public void stopAnimation(int pTileIndex) {
		mAnimationRunning = false;
		setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameMillis += pSecondsElapsed * 1000;
		// The tolerance absorbs float rounding of summed 1/60 s steps.
		while (mAnimationRunning && mFrameMillis >= mDurations[mFrame] - 1e-3f) {
			IAnimationListener listener = mListener;
			mFrameMillis -= mDurations[mFrame];
			int old = mFrame;
			if (++mFrame == mDurations.length) {
				if (mRemainingLoopCount == 0) {
					mFrame = old;
					mAnimationRunning = false;
					if (listener != null) {
						listener.onAnimationFinished(this);
					}
					return;
				}
				mFrame = 0;
				if (mRemainingLoopCount > 0) {
					mRemainingLoopCount--;
				}
				if (listener != null) {
					listener.onAnimationLoopFinished(this, mRemainingLoopCount, mInitialLoopCount);
				}
				// A callback may have stopped or restarted the animation.
				if (!mAnimationRunning || mListener != listener || mFrame != 0) {
					return;
				}
			}
			setCurrentTileIndex(tileOf(mFrame));
			if (listener != null) {
				listener.onAnimationFrameChanged(this, old, mFrame);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
