/*
 * Places a tiled sprite through BaseObject and adds no behaviour of its own, since its createAll
 * hook is empty.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Gun extends BaseObject{

	public Gun(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			int type, VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
		createAll(pX, pY, pTiledTextureRegion, type, vbom);
	}

	/**
	 * Empty, so construction ends with BaseObject's own setup.
	 */
	public void createAll(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			int type, VertexBufferObjectManager vbom) {
	}

}
