// Stand-in for AndEngine's ITiledTextureRegion: a region cut into tiles, holding the current tile.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();

	int getCurrentTileIndex();

	void setCurrentTileIndex(int pCurrentTileIndex);

	@Override
	ITiledTextureRegion deepCopy();
}
