// Stand-in for AndEngine's ParallelEntityModifier: runs its children together and finishes with the longest.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (isFinished()) {
			return 0;
		}
		float used = 0;
		boolean allFinished = true;
		for (IEntityModifier m : mModifiers) {
			if (!m.isFinished()) {
				used = Math.max(used, m.onUpdate(pSecondsElapsed, pItem));
			}
			allFinished &= m.isFinished();
		}
		if (!allFinished) {
			return pSecondsElapsed;
		}
		markFinished(pItem);
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier m : mModifiers) {
			m.reset();
		}
	}
}
