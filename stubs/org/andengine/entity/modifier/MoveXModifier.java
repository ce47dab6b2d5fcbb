// Stand-in for AndEngine's MoveXModifier: moves x from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends DurationEntityModifier {
	public MoveXModifier(float pDuration, float pFrom, float pTo) {
		super(pDuration, null, new float[] { pFrom }, new float[] { pTo });
	}

	public MoveXModifier(float pDuration, float pFrom, float pTo, IEaseFunction pEase) {
		super(pDuration, pEase, new float[] { pFrom }, new float[] { pTo });
	}

	@Override
	void applyProgress(IEntity pItem, float p) {
		pItem.setX(valueAt(0, p));
	}
}
