/*
 * A tiled smoke object that, on each move call, slides from a given point to x -100 while
 * replaying its ten frames. createAll is empty, so construction only passes its arguments to
 * BaseObject.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Smoke extends BaseObject
{

	public Smoke(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom)
	{
		super(pX, pY, pTiledTextureRegion, vbom);
	createAll(pX,pY,pTiledTextureRegion, vbom);
	
	}

	public void createAll(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom)
	{
		
	}
	
	public void move(float x,float y){
		// Moves over 0.5 s from (x, y) to (-100, y), keeping y.
		this.registerEntityModifier(new MoveModifier(0.5f, x, y,-100f,y));
		int duration = 50;
		long[] framesD = {duration,duration,duration,duration,duration,duration,duration,duration,duration,duration};
		int[] frames = {0,1,2,3,4,5,6,7,8,9};
		// Stopping first makes the running check pass, so every call restarts the 10 frames at 50
		// ms each (500 ms), matching the move's duration.
		stopAnimation();
		if(!isAnimationRunning()){
			this.animate(framesD, frames);
		}
	}
	

}
