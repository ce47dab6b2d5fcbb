/*
 * Shows a power-up button sprite with the player's count of that power-up printed at its right
 * edge. The count is read from and written to the shared UserData store by type, where type 1 maps
 * to slot 0.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.ResourcesManager;

import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PUPress extends BaseObject{	
	int count,type;
	Text countText;
	
	public PUPress(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, int type123,
					ResourcesManager resourcesManager, 
		 			VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
		createAll(pX, pY, pTiledTextureRegion, type123, resourcesManager, vbom);
	}
	
	public void createAll(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, int type123,
			 			ResourcesManager resourcesManager,
						VertexBufferObjectManager vbom) {
		type = type123;
		count = UserData.getInstance().getPowerUps(type-1);
		// The long initial string reserves room for large counts. x is then set so the text ends 2
		// units inside the sprite's right edge.
		countText = new Text(44, 14, resourcesManager.fGDistance, "0000000000000000000000000", vbom);
		countText.setText(count+"");
		countText.setX(getWidth()-countText.getWidth()-2);
		attachChild(countText);	
	}
	
	public int getCount() {
		return count;
	}

	/**
	 * Stores the new count before redrawing, so the stored value and the label stay in step.
	 */
	public void setCount(int pValue) {
		this.count = pValue;
		UserData.getInstance().setPowerUps(type-1, pValue);
		countText.setText(count+"");
	}
}
