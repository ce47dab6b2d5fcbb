package com.norlelin.heroesattack.extras;

import com.norlelin.heroesattack.manager.ResourcesManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of bullet sprites. A recycled bullet is stopped and hidden (it may stay attached); an
 * obtained one comes back unrotated, visible and updating, ready to be fired.
 */
public class BulletsPool extends GenericPool<Sprite>
{
	private final ITextureRegion region;

	public BulletsPool(ITextureRegion region)
	{
		this.region = region;
	}

	@Override
	protected Sprite onAllocatePoolItem()
	{
		// A new bullet starts at 0,0, and the shooter sets its real position.
		return new Sprite(0, 0, region, ResourcesManager.getInstance().vbom);
	}

	@Override
	protected void onHandleRecycleItem(Sprite bullet)
	{
		// A hit bullet was parked with setIgnoreUpdate(true); its MoveModifier may still be on it.
		bullet.clearEntityModifiers();
		bullet.setVisible(false);
		// Both hooks clear the ignore flag, so a bullet keeps updating whether it sits in the pool
		// or is in play.
		bullet.setIgnoreUpdate(false);
	}

	@Override
	protected void onHandleObtainItem(Sprite bullet)
	{
		// Straight shots never set the rotation, so a reused cross shot must lose its angle here.
		bullet.setRotation(0);
		bullet.setVisible(true);
		bullet.setIgnoreUpdate(false);
	}
}
