package com.norlelin.heroesattack.base;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of the game objects: an AnimatedSprite, optionally living in a physics world.
 */
public abstract class BaseObject extends AnimatedSprite
{
	protected PhysicsWorld mPhysicsWorld;

	public BaseObject(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
	}

	public BaseObject(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, PhysicsWorld pPhysicsWorld, VertexBufferObjectManager vbom)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		mPhysicsWorld = pPhysicsWorld;
	}
}
