// Stand-in for AndEngine's RotationModifier: turns the rotation (degrees) from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends DurationEntityModifier {
	public RotationModifier(float pDuration, float pFrom, float pTo) {
		super(pDuration, null, new float[] { pFrom }, new float[] { pTo });
	}

	@Override
	void applyProgress(IEntity pItem, float p) {
		pItem.setRotation(valueAt(0, p));
	}
}
