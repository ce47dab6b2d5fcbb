// Stand-in for AndEngine's AlphaModifier: changes the alpha from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends DurationEntityModifier {
	public AlphaModifier(float pDuration, float pFrom, float pTo) {
		super(pDuration, null, new float[] { pFrom }, new float[] { pTo });
	}

	@Override
	void applyProgress(IEntity pItem, float p) {
		pItem.setAlpha(valueAt(0, p));
	}
}
