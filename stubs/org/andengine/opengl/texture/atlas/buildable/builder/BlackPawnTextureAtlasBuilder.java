// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: no packing; fails when a source (with spacing and padding)
// is larger than the atlas or all of them together need more area than it has.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public class BlackPawnTextureAtlasBuilder<T, S> implements ITextureAtlasBuilder<T, S> {
	private final int mSourceSpacing, mSourcePadding, mAtlasPadding;

	public BlackPawnTextureAtlasBuilder(int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding, int pTextureAtlasPadding) {
		mSourceSpacing = pTextureAtlasSourceSpacing;
		mSourcePadding = pTextureAtlasSourcePadding;
		mAtlasPadding = pTextureAtlasPadding;
	}

	@Override
	public void build(int pAtlasWidth, int pAtlasHeight, List<int[]> pSourceSizes) throws TextureAtlasBuilderException {
		int extra = 2 * mSourcePadding + mSourceSpacing, width = pAtlasWidth - 2 * mAtlasPadding, height = pAtlasHeight - 2 * mAtlasPadding;
		long area = 0;
		for (int[] size : pSourceSizes) {
			if (size[0] + 2 * mSourcePadding > width || size[1] + 2 * mSourcePadding > height) {
				throw new TextureAtlasBuilderException("Could not build: a " + size[0] + "x" + size[1] + " source does not fit.");
			}
			area += (long) (size[0] + extra) * (size[1] + extra);
		}
		// This is an area check only, so sources passing here may still fail AndEngine's packing.
		if (area > (long) (width + mSourceSpacing) * (height + mSourceSpacing)) {
			throw new TextureAtlasBuilderException("Could not build: the sources do not fit.");
		}
	}
}
