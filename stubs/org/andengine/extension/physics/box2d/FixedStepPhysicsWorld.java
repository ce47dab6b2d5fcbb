// Stand-in for AndEngine's FixedStepPhysicsWorld: steps the World in fixed steps out of the accumulated time.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mStep;
	private float mAccumulated;

	public FixedStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mStep = 1f / pStepsPerSecond;
	}

	@Override
	protected void step(float pSeconds) {
		mAccumulated += pSeconds;
		while (mAccumulated >= mStep) {
			super.step(mStep);
			mAccumulated -= mStep;
		}
	}
}
