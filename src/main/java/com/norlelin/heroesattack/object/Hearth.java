/*
 * Shows three hearts in a row and sets each one's frame to tile 0 or tile 1 to display a life
 * count from zero to three.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Hearth extends BaseObject {
	
	/**
	 * hearth2 is a child of this sprite and hearth3 is a child of hearth2, so each heart is placed
	 * relative to the one before it and moves with it.
	 */
	AnimatedSprite hearth2,hearth3;
	
	public Hearth(float x, float y, ITiledTextureRegion pTextureRegion,	VertexBufferObjectManager vbo)  {
		super(x, y, pTextureRegion, vbo);
		createAll(x, y, pTextureRegion, vbo);
	}
	
	public void createAll(float x, float y, ITiledTextureRegion pTextureRegion,	VertexBufferObjectManager vbo){
		
		setCurrentTileIndex(0);
		
		// The x of 1.5 widths plus 5 puts the heart just right of its parent. deepCopy gives each
		// sprite its own tile index.
		hearth2= new AnimatedSprite(this.getWidth()+this.getWidth()/2+5, this.getHeight()/2, pTextureRegion.deepCopy(), vbo);
		hearth2.setCurrentTileIndex(0);
		this.attachChild(hearth2);
		
		hearth3= new AnimatedSprite(this.getWidth()+this.getWidth()/2+5, this.getHeight()/2, pTextureRegion.deepCopy(), vbo);
		hearth3.setCurrentTileIndex(0);
		hearth2.attachChild(hearth3);

	}
	
	/**
	 * 생명의 수를 설정해.
	 */
	public void setHealth(int health){
		// Each heart below the count gets tile 0 and the rest get tile 1. For example, health 2
		// gives tiles 0, 0, 1, and any value other than 0, 1 or 2 gives tile 0 to all three.
		if (health==0){
			setCurrentTileIndex(1);
			hearth2.setCurrentTileIndex(1);
			hearth3.setCurrentTileIndex(1);	
		}else if (health==1){
			setCurrentTileIndex(0);
			hearth2.setCurrentTileIndex(1);
			hearth3.setCurrentTileIndex(1);			
		}else if (health==2){
			setCurrentTileIndex(0);
			hearth2.setCurrentTileIndex(0);
			hearth3.setCurrentTileIndex(1);			
		}else{
			setCurrentTileIndex(0);
			hearth2.setCurrentTileIndex(0);
			hearth3.setCurrentTileIndex(0);
		}		
	}
}
