// Stand-in for AndEngine's TiledTextureRegion: columns x rows tiles of (width / columns) x (height / rows); the
// current tile must be one of them.
package org.andengine.opengl.texture.region;

/**
 * Unlike AndEngine, where setCurrentTileIndex just stores the index, this stub throws
 * ArrayIndexOutOfBoundsException for an index outside the tiles.
 */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns, mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(int pWidth, int pHeight, int pTileColumns, int pTileRows) {
		super(pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public float getWidth() { return (int) mWidth / mTileColumns; }

	@Override
	public float getHeight() { return (int) mHeight / mTileRows; }

	@Override
	public int getTileCount() { return mTileColumns * mTileRows; }

	@Override
	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	@Override
	public void setCurrentTileIndex(int pCurrentTileIndex) {
		if (pCurrentTileIndex < 0 || pCurrentTileIndex >= getTileCount()) {
			throw new ArrayIndexOutOfBoundsException(pCurrentTileIndex);
		}
		mCurrentTileIndex = pCurrentTileIndex;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		TiledTextureRegion copy = new TiledTextureRegion((int) mWidth, (int) mHeight, mTileColumns, mTileRows);
		copy.mCurrentTileIndex = mCurrentTileIndex;
		return copy;
	}
}
