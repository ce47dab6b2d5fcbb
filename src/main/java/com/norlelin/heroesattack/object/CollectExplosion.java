package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.Arrays;

/**
 * The burst shown where a pickup is collected (5x5 tiles). Silent: the scene plays the pickup
 * sound. The scene also uses its entity modifiers as a power-up timer, so the burst is done with
 * the animation only.
 */
public class CollectExplosion extends BaseObject
{
	private final long[] frameDurations = new long[25];

	// The type is always 1 (there is only one kind of collect burst).
	public CollectExplosion(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, int type, VertexBufferObjectManager vbom)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		// 25 tiles × 30 ms makes one burst last 750 ms.
		Arrays.fill(frameDurations, 30);
		setVisible(false);
	}

	public void exploit(float x, float y)
	{
		playOnceAt(x, y, frameDurations);
	}
}
