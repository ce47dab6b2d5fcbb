/*
 * Shows an enemy's remaining health as a strip whose integer width falls linearly with damage
 * while its left edge stays put. decreaseValue shrinks and recolours it, and resetValue restores
 * full width and green.
 */
package com.norlelin.heroesattack.object;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EnemyShipHealthBar extends Rectangle{

	int barValue;
	int barValueTopLimit;
	int barValueLimit;
	float pR,pG,pB;
	
	public EnemyShipHealthBar(float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager vbom) {
		super(pX, pY, pWidth, pHeight, vbom);
		
		createAll(pX, pY, vbom);
	}

	public void createAll(float pX, float pY, VertexBufferObjectManager vbom) {
		barValue = (int)getWidth();
		barValueTopLimit = barValue;
		barValueLimit = barValue/2 + 1;
		setWidth(barValue);

		// Anchor x 0 pins the left edge, so setWidth shortens the bar from the right.
		setAnchorCenterX(0);

		pR=0;pG=1;pB=0;
		setColor(pR,pG,pB);
	}
	
	public void decreaseValue(int pTotalHealthOfEnemyShip, int pF) {
		
			barValue = barValue - (barValueTopLimit*pF / pTotalHealthOfEnemyShip);		//this is a linear function
		setWidth(barValue);
		
		// fades from green to yellow in the upper half, then from yellow to red
		if(barValue>barValueLimit-1 ){
			// With width 40 the limit is 21: at 30, red is 1 - 9/21 (about 0.57) with full green;
			// at 10, green is 10/20 (0.5) with full red.
			pR = 1 - (float)(barValue-barValueLimit)/barValueLimit ;
			pG = 1;
			pB = 0;
		}else{
			pR = 1;
			pG = (float)barValue/(barValueLimit-1);
			pB = 0;
		}
		setColor(pR,pG,pB);
	}
	
	public void resetValue(){
		barValue = barValueTopLimit;
		setWidth(barValue);
		pR=0;pG=1;pB=0;
		setColor(pR,pG,pB);
	}
	

}
