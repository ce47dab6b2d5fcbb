// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: opens the asset (a missing one throws, as it fails
// on a device) and sizes the region from the PNG header.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.content.Context;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Regions here carry only the size read from the PNG header, with no pixels in any atlas, whereas
 * AndEngine's regions place the asset's image in the texture.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * The size is only recorded for the build check; AndEngine adds the asset as a source that
	 * build() later places.
	 */
	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
		int[] size = readPngSize(pContext, pAssetPath);
		pAtlas.mSourceSizes.add(size);
		return new TextureRegion(size[0], size[1]);
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		int[] size = readPngSize(pContext, pAssetPath);
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + size[0] > pAtlas.mWidth || pTextureY + size[1] > pAtlas.mHeight) {
			throw new IllegalArgumentException("Supplied pTextureAtlasSource must not exceed bounds of Texture.");
		}
		return new TextureRegion(size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		int[] size = readPngSize(pContext, pAssetPath);
		pAtlas.mSourceSizes.add(size);
		return new TiledTextureRegion(size[0], size[1], pTileColumns, pTileRows);
	}

	/** Width and height from the IHDR chunk (bytes 16..23 of a PNG file). */
	private static int[] readPngSize(Context pContext, String pAssetPath) {
		String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			DataInputStream data = new DataInputStream(in);
			byte[] signature = new byte[16];
			data.readFully(signature);
			if (signature[1] != 'P' || signature[2] != 'N' || signature[3] != 'G') {
				throw new IllegalArgumentException("Not a PNG: " + path);
			}
			return new int[] { data.readInt(), data.readInt() };
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + path, e);
		}
	}
}
