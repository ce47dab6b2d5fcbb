// Stand-in for AndEngine's TiledSprite: shows one tile of its tiled region (the region holds the current tile).
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
	public TiledSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() { return ((ITiledTextureRegion) mTextureRegion).getCurrentTileIndex(); }

	/**
	 * The region holds the tile here; AndEngine keeps it per sprite.
	 */
	public void setCurrentTileIndex(int pTileIndex) { ((ITiledTextureRegion) mTextureRegion).setCurrentTileIndex(pTileIndex); }

	public int getTileCount() { return ((ITiledTextureRegion) mTextureRegion).getTileCount(); }
}
