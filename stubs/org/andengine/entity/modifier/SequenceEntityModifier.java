// Stand-in for AndEngine's SequenceEntityModifier: runs its children one after another, passing on leftover time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (!isFinished()) {
			IEntityModifier current = mModifiers[mIndex];
			used += current.onUpdate(pSecondsElapsed - used, pItem);
			if (!current.isFinished()) {
				break;
			}
			if (++mIndex == mModifiers.length) {
				markFinished(pItem);
			} else if (pSecondsElapsed - used <= 0) {
				break;
			}
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (IEntityModifier m : mModifiers) {
			m.reset();
		}
	}
}
