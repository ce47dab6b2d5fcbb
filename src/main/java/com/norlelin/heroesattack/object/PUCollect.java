/*
 * Moves a collectable power-up sprite from right to left. The sprite carries an invisible 30×30
 * square child, exposed through getBody. move1Line and move1LineForBullet send it along a slanted
 * straight line while it rocks, and hide it when it reaches x = -100; the bullet variant also
 * picks a random frame. move2Sine instead runs it along a wave path built from a 13-point
 * half-sine table. Each move method turns updates back on and makes the sprite visible, so a
 * hidden instance can be launched again.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;
import com.norlelin.heroesattack.extras.UserData;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PUCollect extends BaseObject{
	Rectangle body;
	Random random;
	/**
	 * Inclusive bounds for the random draw in move1LineForBullet.
	 */
	int min = 1, max = 100;
	int randomNumber=1;
	
	public PUCollect(float pX, float pY,  ITiledTextureRegion pTiledTextureRegion, 
			  VertexBufferObjectManager vbom){
		super(pX,pY,pTiledTextureRegion,vbom);
		createAll(pX,pY,pTiledTextureRegion,vbom);	
	}
	
	public void createAll(float pX, float pY,  ITiledTextureRegion pTiledTextureRegion,
			  VertexBufferObjectManager vbom){		
		// Placed at the sprite's horizontal centre, 25 units below its vertical centre. Alpha 0
		// hides it, but it still moves with the parent.
		body = new Rectangle(getWidth()/2, getHeight()/2-25, 30, 30,vbom) ;
		body.setAlpha(0);
		attachChild(body);	
		random = new Random();
	}
	
	public void move1Line(float xP, float yP){	
		clearEntityModifiers();
		setIgnoreUpdate(false);
		setVisible(true);
		// Duration grows in proportion to the starting x: xP = 900 gives 7 s, and 450 gives 3.5 s.
		float time = 7*xP/900f;
		// How far y drops over the trip depends on the starting height: yP = 300 ends at 125, yP =
		// 200 ends at 80, and yP = 100 ends at 50.
		float speed = 0;
		if (yP>250)
			speed = 175;
		else if (yP>150)
			speed = 120;
		else
			speed = 50;
		// The move runs in parallel with an endless ±15° rocking loop (2 s per cycle). Only the
		// move's completion hides the sprite; the next move call removes the loop through
		// clearEntityModifiers.
		registerEntityModifier(new ParallelEntityModifier(
				new MoveModifier(time, xP,yP,-100,yP-speed)
				{
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						setVisibleFalse();
					}
				},(new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(1, -15, 15),
				new RotationModifier(1, 15, -15)))))
		);
	}
	
	public void move1LineForBullet(float xP, float yP){	
		clearEntityModifiers();
		setIgnoreUpdate(false);
		// Draws 1..100 and reduces it mod 8 to a frame index 0..7. Since 100 = 12·8 + 4, indices 1
		// to 4 each come up 13 times in 100 draws and the others 12.
		randomNumber = random.nextInt(max - min + 1) + min;
		randomNumber = randomNumber % 8;
		// Until the bullet item has been collected, frame 5 is used instead of the random one.
		if (!UserData.getInstance().isCollectedBullet())
			randomNumber = 5;
		setCurrentTileIndex(randomNumber);
		setVisible(true);
		float time = 7*xP/900f;
		float speed = 0;
		if (yP>250)
			speed = 175;
		else if (yP>150)
			speed = 120;
		else
			speed = 50;
		registerEntityModifier(new ParallelEntityModifier(
				new MoveModifier(time, xP,yP,-100,yP-speed)
				{
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						setVisibleFalse();
					}
				},(new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(1, -15, 15),
				new RotationModifier(1, 15, -15)))))
		);
	}
	
	/**
	 * Unlike the line moves, this neither clears existing modifiers nor hides the sprite when the
	 * path ends.
	 */
	public void move2Sine(){
		setIgnoreUpdate(false);
		setVisible(true);
		int minY,maxY;
		float pY,pY2,type1,type2;
		
		minY = 720;
		maxY=900;	Random random = new Random();
		// The start x is a random whole value from 720 to 900.
		pY = minY + random.nextInt(maxY - minY + 1);
		minY = 1;
		maxY= 3;
		pY2 = minY + random.nextInt(maxY - minY + 1);
		
		// A draw of 1..3 picks the baseline y: 350, 225 or 100.
		if (pY2 == 1)
			type1 = 350;
		else if (pY2 == 2)
			type1 = 225;
		else
			type1 = 100;
		
		// A capacity of 91 matches the seven loops below, which add 13 points each.
		PathModifier.Path pPath = new PathModifier.Path(13*7);
	
		// sineX steps from 0 to 180 by 15, and sineY holds rounded sine values for those degrees,
		// giving half a wave from 0 up to 1 and back to 0.
		float[] sineX = new float[13];
		sineX[0] = 0;
		sineX[1] = 15;
		sineX[2] = 30;
		sineX[3] = 45;
		sineX[4] = 60;
		sineX[5] = 75;
		sineX[6] = 90;
		sineX[7] = 105;
		sineX[8] = 120;
		sineX[9] = 135;
		sineX[10] = 150;
		sineX[11] = 165;
		sineX[12] = 180;

		
		float[] sineY = new float[13];
		sineY[0] = 0f;
		sineY[1] = 0.25f;		
		sineY[2] = 0.5f;
		sineY[3] = 0.7f;	
		sineY[4] = 0.86f;
		sineY[5] = 0.96f;	
		sineY[6] = 1f;
		sineY[7] = 0.96f;
		sineY[8] = 0.86f;
		sineY[9] = 0.7f;	
		sineY[10] = 0.5f;
		sineY[11] = 0.25f;	
		sineY[12] = 0;
		

		minY = 1;
		maxY =3;
		// A fresh 1..3 draw picks the wave height: 70, 35 or 10.
		pY2 = minY + random.nextInt(maxY - minY + 1);
		
		if (pY2 == 1)
			type2 = 70;
		else if (pY2 == 2)
			type2 = 35;
		else
			type2 = 10;
		
		
		// Each loop lays one half-wave 180 units wide, shifting 180 further left each time and
		// flipping the sign so that halves alternate on either side of the baseline. The path runs
		// from pY + 180 to pY - 1080, for example 980 down to -280 for pY = 800. Neighbouring
		// halves share an end point on the baseline, so that point repeats at each join.
		for (int i = 0;i< sineY.length;i++){
			float x1 = pY - (0 + (-180 + sineX[i]));
			float y1 = type1 + (-sineY[i] * type2);
			
			pPath.to(x1, y1);
		}	
		
		for (int i = 0;i< sineY.length;i++){
			float x1 = pY - (0 + ( 0 + sineX[i]));
			float y1 = type1 + (sineY[i] * type2);
			
			pPath.to(x1, y1);
		}
		
		for (int i = 0;i< sineY.length;i++){
			float x1 = pY - (0 + (180 + sineX[i]));
			float y1 = type1 + (-sineY[i] * type2);
			
			pPath.to(x1, y1);
		}
		
		for (int i = 0;i< sineY.length;i++){
			float x1 = pY - (0 + (360 + sineX[i]));
			float y1 = type1 + (sineY[i] * type2);
			
			pPath.to(x1, y1);
		}
		
		for (int i = 0;i< sineY.length;i++){
			float x1 = pY - (0 + (540 + sineX[i]));
			float y1 = type1 + (-sineY[i] * type2);
			
			pPath.to(x1, y1);
		}
		
		for (int i = 0;i< sineY.length;i++){
			float x1 = pY - (0 + (720 + sineX[i]));
			float y1 = type1 + (sineY[i] * type2);
			
			pPath.to(x1, y1);
		}
		
		for (int i = 0;i< sineY.length;i++){
			float x1 = pY - (0 + (900 + sineX[i]));
			float y1 = type1 + (-sineY[i] * type2);
			
			pPath.to(x1, y1);
		}
		
		// The whole 1260-unit path runs in 3 s.
		registerEntityModifier(new PathModifier(3, pPath));
	}
	
	public Rectangle getBody(){
		return body;
	}
	
	private void setVisibleFalse(){
		setVisible(false);
	}
}
