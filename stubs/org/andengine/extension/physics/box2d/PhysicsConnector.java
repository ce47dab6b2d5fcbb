// Stand-in for AndEngine's PhysicsConnector: copies a body's position (and rotation when asked) to its entity.
package org.andengine.extension.physics.box2d;

import org.andengine.entity.IEntity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsConnector {
	private final IEntity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(IEntity pEntity, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	void update() {
		final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		if (mUpdatePosition) {
			Vector2 p = mBody.getPosition();
			mEntity.setPosition(p.x * ratio, p.y * ratio);
		}
		// Box2D turns counter-clockwise, the entity's rotation clockwise.
		if (mUpdateRotation)
			mEntity.setRotation((float) -Math.toDegrees(mBody.getAngle()));
	}
}
