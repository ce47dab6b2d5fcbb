// Stand-in for AndEngine's EntityModifier: the finished flag and the onModifierFinished hook shared by all modifiers.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private boolean mFinished;

	protected void onModifierFinished(IEntity pItem) {
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mFinished = false;
	}

	void markFinished(IEntity pItem) {
		mFinished = true;
		onModifierFinished(pItem);
	}
}
