/*
 * Shows a sign carrying the current stage label and owns two large texts that announce the next
 * stage by sliding in from opposite sides. The constructor builds all three texts from UserData's
 * stage and language flag. Only the small label is attached to the sign; the big texts are exposed
 * through getters. moveToNewStage relabels the sign with stage+1 and starts its slide. After a
 * two-second fade it calls appearText, which increments the stored stage and runs the big-text
 * slides.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.ResourcesManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseQuintIn;
import org.andengine.util.modifier.ease.EaseQuintOut;

public class Sign extends Sprite
{
	 /**
	  * stageNumberText is a child of the sign; bigTextUp and bigTextDown are not attached here, so
	  * their positions are not relative to the sign.
	  */
	 Text stageNumberText,bigTextUp,bigTextDown;
	
	public Sign(float pX, float pY, ResourcesManager resourcesManager,VertexBufferObjectManager vbom)
	{
		super(pX,pY,resourcesManager.gSignRegion,vbom);
		
		createAll(pX,pY,resourcesManager,vbom);
		
	}
	
	public void createAll(float pX, float pY, ResourcesManager resourcesManager,VertexBufferObjectManager vbom)
	{
		// The 25-character placeholder sets the Text's capacity, so any label set later must stay
		// within 25 characters.
		stageNumberText = new Text(getWidth()/2-6, getHeight()-18, resourcesManager.fBar, "0000000000000000000000000", vbom);
		if(UserData.getInstance().isLangTr()){
			stageNumberText.setText("ETAP "+UserData.getInstance().getStage());
		}else{
			stageNumberText.setText("STAGE "+UserData.getInstance().getStage());
		}
		
		stageNumberText.setRotation(-2);
		attachChild(stageNumberText);
		
		// Both big texts start off-screen, at x -600 and x 1400, which are the start points of the
		// slides in appearText.
		bigTextUp = new Text(-600, 325, resourcesManager.fLevel, "0000000000000000000000000", vbom);
		if(UserData.getInstance().isLangTr()){
			bigTextUp.setText("ETAP");
		}else{
			bigTextUp.setText("STAGE");
		}
		
		bigTextDown = new Text(1400, 275, resourcesManager.fLevel, "0000000000000000000000000", vbom);
		if(UserData.getInstance().isLangTr()){
			// Both branches set the same digits; only the word label differs by language.
			bigTextDown.setText(""+UserData.getInstance().getStage());
		}else{
			bigTextDown.setText(""+UserData.getInstance().getStage());
		}
		
		
	bigTextUp.setScale(2.0f);
		bigTextDown.setScale(2.0f);
	}
	
	public void moveToNewStage()
	{
		if(UserData.getInstance().isLangTr()){
			// The label shows stage+1 while UserData still holds the old stage; the stored value
			// catches up only when appearText runs two seconds later.
			stageNumberText.setText("ETAP "+(UserData.getInstance().getStage()+1));
		}else{
			stageNumberText.setText("STAGE "+(UserData.getInstance().getStage()+1));
		}
		
		// The 2-second alpha change (0.99 to 1) is barely visible and acts as a timer for
		// appearText. Meanwhile the sign slides from x 1478 to -496 over 6 seconds.
		registerEntityModifier(new ParallelEntityModifier(
        		new AlphaModifier(2,0.99f,1)
        		{
        			@Override
        			protected void onModifierFinished(IEntity pItem) 
        			{
        				super.onModifierFinished(pItem);
        				appearText();
        			}
        		}
        		,new MoveXModifier(6,1478,-496)));
	}
	
	public Text getBigTextUp()
	{
		return bigTextUp;
	}
	
	public Text getBigTextDown()
	{
		return bigTextDown;
	}
	
public void appearText()
{
	
	// Each finished fade in moveToNewStage adds exactly one stage here, so bigTextDown shows the
	// same number the sign label showed.
	UserData.getInstance().setStage(UserData.getInstance().getStage()+1);
	bigTextDown.setText(""+UserData.getInstance().getStage());
	
	// Each text eases out for 1 s to x 400, then eases in for 1 s to the far side: up goes
	// -600→400→1400 and down goes 1400→400→-600, crossing in the middle.
	bigTextUp.registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(1,-600,400,EaseQuintOut.getInstance()),
			new MoveXModifier(1,400,1400,EaseQuintIn.getInstance()) 
			
			));
	bigTextDown.registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(1,1400,400,EaseQuintOut.getInstance()),
			new MoveXModifier(1,400,-600,EaseQuintIn.getInstance()) 
			
			));
}
	
}
