/*
 * Moves an enemy bullet from a given point straight to just past the left edge at a constant
 * speed, and reports when it may be fired again. Each move call draws a roll of 1 to 3, and after
 * a roll of 3 canMove stays false until the next move.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;

import java.util.Random;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EnemyShipBullet extends BaseObject {

	int randomNumber = 1;
	Random r = new Random( );
	int min = 1, max = 3;

	public EnemyShipBullet(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			int type, VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
		createAll(pX, pY, pTiledTextureRegion, type, vbom);
	}

	public void createAll(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			int type, VertexBufferObjectManager vbom) {
		if(type==1){
			setVisible(false);
		}
	}

	public void move(float x,float y) {
		setIgnoreUpdate(false);
		setPosition(x,y);
		setVisible(true);
		setAlpha(1.0f);
		this.clearEntityModifiers();
		// A duration of 3*x/800 keeps the speed near 800/3 px per second from any start; from x
		// 400 the shot takes 1.5 s.
		this.registerEntityModifier(new MoveModifier(3*x/800,x,y,-175,y));
		randomNumber =  r.nextInt((max - min) + 1) + min;
	}
	
	public boolean canMove() {
		return getX()<=-174 && randomNumber!=3;
	}

}
