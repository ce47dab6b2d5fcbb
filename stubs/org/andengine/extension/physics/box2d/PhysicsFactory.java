// Stand-in for AndEngine's PhysicsFactory: fixture definitions and box bodies from an entity's centre and size.
package org.andengine.extension.physics.box2d;

import org.andengine.entity.IEntity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		FixtureDef def = new FixtureDef();
		def.density = pDensity;
		def.restitution = pElasticity;
		def.friction = pFriction;
		return def;
	}

	public static Body createBoxBody(PhysicsWorld pWorld, IEntity pEntity, BodyDef.BodyType pType, FixtureDef pFixtureDef) {
		final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pType;
		// The body starts at the entity's own x and y and is not rotated, whereas AndEngine uses
		// the entity's scene centre and its rotation.
		bodyDef.position.set(pEntity.getX() / ratio, pEntity.getY() / ratio);
		Body body = pWorld.mWorld.createBody(bodyDef);
		PolygonShape box = new PolygonShape();
		box.setAsBox(pEntity.getWidth() * pEntity.getScaleX() / ratio / 2,
				pEntity.getHeight() * pEntity.getScaleY() / ratio / 2);
		pFixtureDef.shape = box;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		box.dispose();
		return body;
	}
}
