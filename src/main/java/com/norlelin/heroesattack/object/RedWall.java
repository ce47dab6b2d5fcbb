/*
 * Places a tiled sprite at the given position through the base object. createAll receives a type
 * value but adds nothing, so every wall is the same regardless of type.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RedWall extends BaseObject{	
	public RedWall(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, int type123, 
		 			VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
		createAll(pX, pY, pTiledTextureRegion, type123, vbom);
	}
	
	public void createAll(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, int type123,
						VertexBufferObjectManager vbom) {
		
	}
}
