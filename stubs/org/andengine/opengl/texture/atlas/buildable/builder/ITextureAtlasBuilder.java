// Stand-in for AndEngine's ITextureAtlasBuilder: checks that the sources (their sizes) fit an atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder<T, S> {
	void build(int pAtlasWidth, int pAtlasHeight, List<int[]> pSourceSizes) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(String pMessage) {
			super(pMessage);
		}
	}
}
