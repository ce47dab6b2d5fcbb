// Stand-in for AndEngine's FontFactory: opens the font asset (it must exist) and makes a font of that size.
package org.andengine.opengl.font;

import java.io.IOException;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static StrokeFont createStrokeFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath,
			float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
		try {
			pAssetManager.open(sAssetBasePath + pAssetPath).close();
		} catch (IOException e) {
			throw new RuntimeException("Font asset not found: " + sAssetBasePath + pAssetPath, e);
		}
		// Only the size is kept, unlike AndEngine's font.
		return new StrokeFont(pSize);
	}
}
