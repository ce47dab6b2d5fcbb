/*
 * Holds a projectile sprite at an offset of a given anchor point, flies it along one of three
 * scripted paths to x = 900, and then resets it at the anchor. active blocks a new launch while it
 * is set. active2 is set by each launch and cleared by reload, and each path's end callback
 * reloads only while active2 is still set. getDamage is static and maps the stored missile upgrade
 * level to a damage value.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;
import com.norlelin.heroesattack.extras.UserData;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseCubicOut;

public class Missile extends BaseObject {

	int randomNumber = 1;
	boolean active = false;
	boolean active2 = false;
		
	public Missile(float x, float y, ITiledTextureRegion pTextureRegion, int type123, VertexBufferObjectManager vbo)  {
		super(x, y, pTextureRegion, vbo);
		createAll(x, y, pTextureRegion,type123, vbo);
	}
	
	public void createAll(float x, float y, ITiledTextureRegion pTextureRegion, int type123, VertexBufferObjectManager vbo){
		
	}

	/**
	 * Rises 35 px in 0.2 s, then flies for 1.0 s to (900, y - 140). Every path starts at (x - 20,
	 * y + 10), the same point followPlayer and reload use.
	 */
	public void move(final float x,final float y){
		// Setting active first makes later calls no-ops until reload runs. clearEntityModifiers
		// drops the 1 s ScaleModifier that a previous reload may still be running.
		if (getActive() == false) {	setActive(true); setActive2(true); 	startAnimate(); setVisible(true);
			clearEntityModifiers();
			
			this.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(0.2f, x-20, y+10, x-20, y-35+10),
				new MoveModifier(1.0f, x-20, y-35+10, 900, y-150+10)) {
				@Override protected void onModifierFinished(IEntity pItem) {
					if (getActive2() == true) {	reload(x, y);	}}});	
		}
	}	
	/**
	 * The inner loop bobs the missile 20 px down and back every 0.4 s and never ends, so the
	 * parallel modifier never finishes. For that reason the reload callback sits on the 1.5 s
	 * MoveXModifier instead.
	 */
	public void move2(final float x, final float y){
		if (getActive() == false) {	setActive(true); setActive2(true); 	startAnimate();	setVisible(true);
			clearEntityModifiers();
							 		
			this.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(0.2f, x-20, y+10, x-20, y-35+10),
				new ParallelEntityModifier(
					 new LoopEntityModifier(
						 new SequenceEntityModifier(
								 new MoveYModifier(0.2f, y-35+10, y-35+10+20),
								 new MoveYModifier(0.2f, y-35+10+20, y-35+10))),
					 new MoveXModifier(1.5f, x-20, 900) {
					@Override protected void onModifierFinished(IEntity pItem) {
					if (getActive2() == true) {	reload(x, y);	}}}
				)));
		}
	}
	
	/**
	 * Tilts to -15 degrees while moving to (x + 120, y - 65) in 0.4 s, then eases out over 1.5 s
	 * to (900, y + 135).
	 */
	public void move3(final float x,final float y){
		if (getActive() == false) {	setActive(true); setActive2(true); 	startAnimate();	setVisible(true);
			clearEntityModifiers();
			
			
			this.registerEntityModifier(new SequenceEntityModifier(					
				new ParallelEntityModifier(new RotationModifier(0.4f, 0f, -15f),
					  new MoveModifier(0.4f, x-20, y+10, x-20+140, y-35+10-40)),
				new MoveModifier(1.5f, x-20+140, y-35+10-40, 900, y-35+10-40+200,EaseCubicOut.getInstance())) {
				@Override protected void onModifierFinished(IEntity pItem) {
				if (getActive2() == true) {	reload(x, y);	}}});	
		}
	}
	
	/**
	 * Levels 1, 4 and 7 give 2, levels 2, 5 and 8 give 3, levels 3, 6 and 9 give 5, and any other
	 * level, including 0, gives 1. For example, level 6 returns 5.
	 */
	public static int getDamage(){
		int missilePower = UserData.getInstance().getShopMissileCases(0);
		int damage = 1;
		if (missilePower == 1)       {damage = 2;}
		else if (missilePower == 2)  {damage = 3;}
		else if (missilePower == 3)  {damage = 5;}
		else if (missilePower == 4)  {damage = 2;}

		else if (missilePower == 5)  {damage = 3;}
		else if (missilePower == 6)  {damage = 5;}
		else if (missilePower == 7)  {damage = 2;}

		else if (missilePower == 8)  {damage = 3;}
		else if (missilePower == 9)  {damage = 5;}
		return damage;
	}
	
	
	public boolean getActive() {return active;}
	public void setActive(final boolean x) {active = x;}
	
	public boolean getActive2() {return active2;}
	public void setActive2(final boolean x) {active2 = x;}

	/**
	 * Clears active at once, so a new launch is accepted immediately. The 1 s ScaleModifier clears
	 * active again when it finishes, unless a launch first removes it through
	 * clearEntityModifiers.
	 */
	public void reload(final float x, final float y){
		clearEntityModifiers();
		this.setRotation(0);
		setActive2(false); setCurrentTileIndex(0);
		
		setVisible(false);
		this.stopAnimation();
		setPosition(x-20, y+10);
		setVisible(true);
		setActive(false);
		
		registerEntityModifier(new ScaleModifier(1, 0.99f, 1){
			@Override	protected void onModifierFinished(final IEntity pItem) {
				setActive(false);
			}  });
		
	}
	/**
	 * Loops frames 1 to 4 at 50 ms each. reload stops the animation and shows tile 0.
	 */
	public void startAnimate() {	animate(new long[]{50, 50, 50, 50}, 1, 4, true);	}
	
	
	public void followPlayer(float x, float y){
		setPosition(x-20, y+10);
	}
	
	/**
	 * The offset is applied here and again inside reload, so the missile ends at (x - 40, y + 20).
	 * It does nothing unless active is set.
	 */
	public void dieSelf(float x, float y){
		float x2 = x-20;
		float y2 = y+10;
		if (getActive() == true) {	reload(x2, y2); }
	}

		
}
