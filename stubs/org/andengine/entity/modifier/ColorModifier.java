// Stand-in for AndEngine's ColorModifier: changes red, green and blue from one colour to another (alpha untouched).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.color.Color;

public class ColorModifier extends DurationEntityModifier {
	public ColorModifier(float pDuration, float pFromRed, float pToRed, float pFromGreen, float pToGreen, float pFromBlue, float pToBlue) {
		super(pDuration, null, new float[] { pFromRed, pFromGreen, pFromBlue }, new float[] { pToRed, pToGreen, pToBlue });
	}

	public ColorModifier(float pDuration, Color pFrom, Color pTo) {
		this(pDuration, pFrom.getRed(), pTo.getRed(), pFrom.getGreen(), pTo.getGreen(), pFrom.getBlue(), pTo.getBlue());
	}

	@Override
	void applyProgress(IEntity pItem, float p) {
		pItem.setColor(valueAt(0, p), valueAt(1, p), valueAt(2, p));
	}
}
