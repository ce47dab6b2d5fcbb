// Stand-in for AndEngine's (anchor-center) MoveModifier: moves from (fromX, fromY) to (toX, toY).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DurationEntityModifier {
	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY) {
		this(pDuration, pFromX, pFromY, pToX, pToY, null);
	}

	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY, IEaseFunction pEase) {
		super(pDuration, pEase, new float[] { pFromX, pFromY }, new float[] { pToX, pToY });
	}

	@Override
	void applyProgress(IEntity pItem, float p) {
		pItem.setPosition(valueAt(0, p), valueAt(1, p));
	}
}
