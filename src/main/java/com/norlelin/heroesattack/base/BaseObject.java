/*
 * Base for sprite-based game objects: it wraps AnimatedSprite and keeps an optional PhysicsWorld
 * for subclasses that need bodies. playOnceAt shows the sprite at a point, runs one pass over the
 * given frames, then hides it. That lets explosion subclasses build their duration arrays once and
 * reuse one instance for every blast.
 */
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
	/**
	 * Stays null when the four-argument constructor is used.
	 */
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

	/** Shows the object at x, y, plays its frames once and hides it again (the explosions). */
	protected void playOnceAt(float x, float y, long[] frameDurations)
	{
		setPosition(x, y);
		setVisible(true);
		// Frames run from 0 to length-1, so the array length sets how many tiles are shown. The
		// false argument means the animation does not loop.
		animate(frameDurations, 0, frameDurations.length - 1, false, new AnimatedSprite.IAnimationListener() {
			@Override public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
			@Override public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
			@Override public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
			// Hiding on finish leaves the sprite ready to be fired again by another call.
			@Override public void onAnimationFinished(AnimatedSprite pAnimatedSprite) { pAnimatedSprite.setVisible(false); }
		});
	}
}
