// Stand-in for AndEngine's PathModifier: moves along the path's points at an even speed over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class PathModifier extends DurationEntityModifier {
	private final Path mPath;

	public PathModifier(float pDuration, Path pPath) {
		super(pDuration, null, null, null);
		mPath = pPath;
	}

	@Override
	void applyProgress(IEntity pItem, float p) {
		int last = mPath.mCount - 1;
		// With no points the entity stays put, and with one point it is placed there; AndEngine's
		// PathModifier instead rejects paths of fewer than two points.
		if (last < 0) {
			return;
		}
		float total = 0;
		for (int i = 0; i < last; i++) {
			total += mPath.length(i);
		}
		float d = p * total;
		for (int i = 0; i < last && p < 1; i++) {
			float len = mPath.length(i);
			if (d <= len) {
				float f = len == 0 ? 1 : d / len;
				pItem.setPosition(mPath.mX[i] + (mPath.mX[i + 1] - mPath.mX[i]) * f, mPath.mY[i] + (mPath.mY[i + 1] - mPath.mY[i]) * f);
				return;
			}
			d -= len;
		}
		pItem.setPosition(mPath.mX[last], mPath.mY[last]);
	}

	public static class Path {
		private final float[] mX, mY;
		private int mCount;

		public Path(int pCapacity) {
			mX = new float[pCapacity];
			mY = new float[pCapacity];
		}

		public Path to(float pX, float pY) {
			mX[mCount] = pX;
			mY[mCount++] = pY;
			return this;
		}

		private float length(int i) {
			return (float) Math.hypot(mX[i + 1] - mX[i], mY[i + 1] - mY[i]);
		}
	}
}
