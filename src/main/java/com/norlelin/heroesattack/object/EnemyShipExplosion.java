/*
 * An enemy ship's explosion sprite, built hidden with a frame-duration array sized to its tile
 * count. exploit plays the blast once at a given point, along with the explosion sound unless
 * sound is muted.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.ResourcesManager;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.Arrays;

/**
 * The explosion of a destroyed enemy ship, hidden until exploit(). Type 1 is the 5-tile
 * gEnemyExplosionRegion, type 2 the 4x4 gEnemyExplosion2Region.
 */
public class EnemyShipExplosion extends BaseObject
{
	/**
	 * Type 2 gives 16 frames of 50 ms (0.8 s). Any other type gives 5 frames of 80 ms (0.4 s).
	 */
	private final long[] frameDurations;

	public EnemyShipExplosion(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, int type, VertexBufferObjectManager vbom)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
		frameDurations = new long[type == 2 ? 16 : 5];
		Arrays.fill(frameDurations, type == 2 ? 50 : 80);
		setVisible(false);
	}

	public void exploit(float x, float y)
	{
		// The mute flag is read on every blast, so changing the option takes effect at once.
		if (!UserData.getInstance().isSoundMuted()) ResourcesManager.getInstance().explodeEnemySound.play();
		playOnceAt(x, y, frameDurations);
	}
}
