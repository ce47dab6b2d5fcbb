/*
 * Works like Missile, except that each move method takes a type from 1 to 3 that picks one of
 * three end heights, and any other type does nothing. reload hides the missile and regrows it from
 * scale 0 over 1 s. Only when the regrow ends does it clear active and show the missile again, so
 * no launch is accepted during that second. reload here leaves running modifiers in place, so
 * dieSelf clears them before calling it.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseQuartOut;
import org.andengine.util.modifier.ease.EaseQuintOut;

public class Missile2 extends BaseObject {

	int randomNumber = 1;
	boolean active = false;
	boolean active2 = false;
		
	public Missile2(float x, float y, ITiledTextureRegion pTextureRegion, int type123, VertexBufferObjectManager vbo)  {
		super(x, y, pTextureRegion, vbo);
		createAll(x, y, pTextureRegion, type123,  vbo);
	}
	
	public void createAll(float x, float y, ITiledTextureRegion pTextureRegion, int type123, VertexBufferObjectManager vbo){
		
	}

	/**
	 * Each type rises 35 px in 0.2 s and then flies for 1.0 s to x = 900, ending at y - 140 for
	 * type 1, y + 10 for type 2 and y + 160 for type 3.
	 */
	public void move(final float x, final float y, int type){
		if (type == 1){
			if (getActive() == false) {	setActive(true); setActive2(true); 	startAnimate();		setVisible(true);
				clearEntityModifiers();
				this.registerEntityModifier(new SequenceEntityModifier(
					new MoveModifier(0.2f, x-20, y+10, x-20, y-35+10),
					new MoveModifier(1.0f, x-20, y-35+10, 900, y-150+10)) {
					// Reloads at the anchor only while active2 is still set. reload clears
					// active2, which prevents a second reload from the same flight.
					@Override protected void onModifierFinished(IEntity pItem) {
					if (getActive2() == true) {	reload(x, y);	}}});	
			}
		}else if (type == 2){
			if (getActive() == false) {	setActive(true); setActive2(true); 	startAnimate();		setVisible(true);
			clearEntityModifiers();
			
			this.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(0.2f, x-20, y+10, x-20, y-35+10),
				new MoveModifier(1.0f, x-20, y-35+10, 900, y+10)) {
					@Override protected void onModifierFinished(IEntity pItem) {
				if (getActive2() == true) {	reload(x, y);	}}});	
			}
		}else if (type == 3){
			if (getActive() == false) {	setActive(true); setActive2(true); 	startAnimate();		setVisible(true);
			clearEntityModifiers();
			
			this.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(0.2f, x-20, y+10, x-20, y-35+10),
				new MoveModifier(1.0f, x-20, y-35+10, 900, y+150+10)) {
					@Override protected void onModifierFinished(IEntity pItem) {
				if (getActive2() == true) {	reload(x, y);	}}});	
			
			
		}
	}
}	
	/**
	 * After the same 35 px rise, the second leg lasts 1.5 s and decelerates: quart easing for
	 * types 1 and 3, quint easing for type 2. It ends at y - 60, y + 10 and y + 80 respectively.
	 */
	public void move2(final float x,final float y, int type){
		if (type == 1){
			if (getActive() == false) {	setActive(true); setActive2(true); 	startAnimate();	setVisible(true);
				clearEntityModifiers();				
				this.registerEntityModifier(new SequenceEntityModifier(
						new MoveModifier(0.2f, x-20, y+10, x-20, y-35+10),
						new MoveModifier(1.5f, x-20, y-35+10, 900, y-70+10, EaseQuartOut.getInstance())) {
						@Override protected void onModifierFinished(IEntity pItem) {
							if (getActive2() == true) {	reload(x, y);	}}});	
			}
		}else if (type == 2){
			if (getActive() == false) {	setActive(true); setActive2(true); 	startAnimate();	setVisible(true);
				clearEntityModifiers();								 		
				this.registerEntityModifier(new SequenceEntityModifier(
						new MoveModifier(0.2f, x-20, y+10, x-20, y-35+10),
						new MoveModifier(1.5f, x-20, y-35+10, 900, y+10, EaseQuintOut.getInstance())) {
						@Override protected void onModifierFinished(IEntity pItem) {
							if (getActive2() == true) {	reload(x, y);	}}});	
			}
		}else if (type == 3){
			if (getActive() == false) {	setActive(true); setActive2(true); 	startAnimate();	setVisible(true);
				clearEntityModifiers();
				this.registerEntityModifier(new SequenceEntityModifier(
						new MoveModifier(0.2f, x-20, y+10, x-20, y-35+10),
						new MoveModifier(1.5f, x-20, y-35+10, 900, y+70+10, EaseQuartOut.getInstance())) {
						@Override protected void onModifierFinished(IEntity pItem) {
							if (getActive2() == true) {	reload(x, y);	}}});	
			}
		}		
	}
	
	/**
	 * Each type tilts to -15 degrees while moving to (x + 120, y - 65) in 0.4 s, then eases out
	 * over 1.5 s to x = 900. The end heights are y + 335 for type 1, y + 135 for type 2 and y - 65
	 * for type 3, so type 3 keeps its height.
	 */
	public void move3(final float x,final float y, int type){
		if (type == 1){
			if (getActive() == false) {	setActive(true); setActive2(true); 	startAnimate();	setVisible(true);
			clearEntityModifiers();
			
			this.registerEntityModifier(new SequenceEntityModifier(					
				new ParallelEntityModifier(new RotationModifier(0.4f, 0f, -15f),
					  new MoveModifier(0.4f, x-20, y+10, x-20+140, y-35+10-40)),
				new MoveModifier(1.5f, x-20+140, y-35+10-40, 900, y-35+10-40+400,EaseQuartOut.getInstance())) {
				@Override protected void onModifierFinished(IEntity pItem) {
				if (getActive2() == true) {	reload(x, y);	}}});	
			}
		}else if (type == 2){
			if (getActive() == false) {	setActive(true); setActive2(true); 	startAnimate();	setVisible(true);
			clearEntityModifiers();
			
			this.registerEntityModifier(new SequenceEntityModifier(					
				new ParallelEntityModifier(new RotationModifier(0.4f, 0f, -15f),
					  new MoveModifier(0.4f, x-20, y+10, x-20+140, y-35+10-40)),
				new MoveModifier(1.5f, x-20+140, y-35+10-40, 900, y-35+10-40+200,EaseQuartOut.getInstance())) {
				@Override protected void onModifierFinished(IEntity pItem) {
				if (getActive2() == true) {	reload(x, y);	}}});	
			}
		}else if (type == 3){
			if (getActive() == false) {	setActive(true); setActive2(true); 	startAnimate();	setVisible(true);
			clearEntityModifiers();
			
			this.registerEntityModifier(new SequenceEntityModifier(					
				new ParallelEntityModifier(new RotationModifier(0.4f, 0f, -15f),
					  new MoveModifier(0.4f, x-20, y+10, x-20+140, y-35+10-40)),
				new MoveModifier(1.5f, x-20+140, y-35+10-40, 900, y-35+10-40, EaseQuartOut.getInstance())) {
				@Override protected void onModifierFinished(IEntity pItem) {
				if (getActive2() == true) {	reload(x, y);	}}});	
			}
		}
	}	
	
	public boolean getActive() {return active;}
	public void setActive(final boolean x) {active = x;}
	
	public boolean getActive2() {return active2;}
	public void setActive2(final boolean x) {active2 = x;}

	/**
	 * Unlike Missile.reload, this does not call clearEntityModifiers, so a flight modifier that is
	 * still registered would keep moving the sprite.
	 */
	public void reload(final float x, final float y){
		this.setRotation(0);
		setActive2(false); setCurrentTileIndex(0);
		
		setVisible(false);
		// Scale 0 plus the ScaleModifier from 0 to 1 makes a 1 s regrow. active stays true until
		// the regrow finishes, so every move call is refused during that time.
		this.setScale(0f);
		this.stopAnimation();
		setPosition(x-20, y+10);
		registerEntityModifier(new ScaleModifier(1, 0f, 1){
			@Override	protected void onModifierFinished(final IEntity pItem) {
				setActive(false);
				setVisibleTrue();
			}  });
	}

	/**
	 * Loops frames 1 to 4 at 50 ms each. reload stops the animation and shows tile 0.
	 */
	public void startAnimate() {	animate(new long[]{50, 50, 50, 50}, 1, 4, true);	}
	
	
	/**
	 * Keeps the idle missile at (x - 20, y + 10), the point every path starts from.
	 */
	public void followPlayer(float x, float y){
		setPosition(x-20, y+10);
	}
	
	public void dieSelf(float x, float y){
		float x2 = x-20;
		float y2 = y+10;
		// Clears the flight modifiers first because reload does not. The offset is applied here
		// and again in reload, so the missile ends at (x - 40, y + 20).
		if (getActive() == true) {	clearEntityModifiers(); reload(x2, y2); }
	}
	/**
	 * Called by the regrow callback in reload to show the missile once it has reached full scale.
	 */
	public void setVisibleTrue(){
		this.setVisible(true);
	}
		
}
