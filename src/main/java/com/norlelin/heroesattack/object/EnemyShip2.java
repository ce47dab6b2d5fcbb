/*
 * Drives a reusable enemy sprite that flies in from the right edge (x 975) and leaves just past
 * the left edge (x -175), carrying an invisible hit rectangle and a health bar as children. Every
 * move method first revives the ship: it re-enables updates, refills the bar, makes the ship
 * visible and opaque, and restores health from healthOfShip. It then replaces any running
 * modifiers with a single movement sequence. In move that path is random; in the other methods it
 * is fixed by a slot index. The two damage methods lower health and shrink the bar together and
 * report whether the ship survives, while dieSelf hides it and parks it off screen; call setHealth
 * before a move method so the new health is restored.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;

import java.util.Random;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBounceIn;

public class EnemyShip2 extends BaseObject{

	/**
	 * Health bar drawn under the ship; every move method resets it, and the damage methods shrink
	 * it using healthOfShip as the full scale.
	 */
	EnemyShipHealthBar bar;
	/**
	 * Transparent hit area returned by getBody; alpha 0 hides it, but as a child it still follows
	 * the ship.
	 */
	Rectangle body;
	/**
	 * randomNumber is the entry y of the current path, random in move and fixed or looked up in
	 * the others; randomNumber2 is move's path choice from 0 to 3, which arrangeTimeOfMove also
	 * reads.
	 */
	int randomNumber,randomNumber2;
	/**
	 * healthOfShip is the full health that each move call restores; health is the live count that
	 * the damage methods lower. Both start at 1.
	 */
	int healthOfShip = 1, health = healthOfShip;
	/**
	 * Copied from the constructor's type; it picks durations in arrangeTimeOfMove (types 1 to 5)
	 * and the type-6 overrides in the slot moves.
	 */
	int typeOfEnemy = 1;
	Random r = new Random( );
	/**
	 * Range of move's path roll, 1 to 100 inclusive, which is then reduced modulo 4.
	 */
	int min2 = 1, max2 = 100;
	/**
	 * Seconds for the long leg across the screen; it starts at 5 and keeps its last assigned value
	 * whenever no branch sets it for the current type.
	 */
	float timeOfMove=5;

	public EnemyShip2(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			int type, VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
		createAll(pX, pY, pTiledTextureRegion, type, vbom);
	}

	public void createAll(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			int type, VertexBufferObjectManager vbom) {
		typeOfEnemy = type;
		// Every type builds the hit body and health bar, since the move methods and
		// decreaseHealth use them.
		{


			// Hit box of 45x40 in the sprite's local coordinates, placed a little left of its
			// centre.
			body = new Rectangle(getWidth()/2 - 15,getHeight()/2,45,40,vbom);
			body.setAlpha(0);
			attachChild(body);

			// Dark backing strip, 7 px tall and 40% opaque, just below the sprite; the bar is its
			// child at y 3.5, half the strip's height, so it sits centred in it.
			Rectangle back = new Rectangle((getWidth()-20)/2 +5,getHeight() + 10,getWidth()-30,7,vbom);
			back.setColor(0,0,0);
			back.setAlpha(0.4f);
			attachChild(back);
			bar = new EnemyShipHealthBar(0,3.5f,getWidth()-30,7,vbom);
			back.attachChild(bar);

		}
	}

	public void move() {
		setIgnoreUpdate(false);
		bar.resetValue();
		setVisible(true);

		setAlpha(1.0f);
		health = healthOfShip;

		// nextInt(100)+1 gives 1 to 100, and modulo 4 then yields 0, 1, 2 and 3 with 25 values
		// each; for example, 37 becomes 1.
		randomNumber2 =  r.nextInt((max2 - min2) + 1) + min2;
		randomNumber2 %= 4;

		// Must run after randomNumber2 is drawn, because the durations depend on the path.
		arrangeTimeOfMove();
		// Path 0 enters at y 50 to 450 and slides in to x 675, then dips to x 625 while y shifts
		// by +100, then crosses with back-in easing. For example, entry y 300 crosses at 400. The
		// final 2-second leg holds the ship just beyond the left edge before the sequence ends.
		if(randomNumber2==0){	
			int min = 50, max = 450;
			randomNumber = r.nextInt((max - min) + 1) + min;
			// Clearing first keeps a path from an earlier call from running alongside the new one.
			this.clearEntityModifiers();
			setVisible(true);
			this.registerEntityModifier(new SequenceEntityModifier(
					new MoveModifier(1.5f,975,randomNumber,675,randomNumber),
					new MoveModifier(0.5f,675,randomNumber,625,randomNumber+100),
					new MoveModifier(timeOfMove,625,randomNumber+100,
							-174,randomNumber+100,EaseBackIn.getInstance()),
					new MoveModifier(2,-174,randomNumber+100,-175,randomNumber+100)));
		}else if(randomNumber2==1){
			// Path 1 mirrors path 0: entry y is 150 to 550 and the shift is -100, so this crossing
			// also stays between 50 and 450.
			int min = 150, max = 550;
			randomNumber = r.nextInt((max - min) + 1) + min;
			this.clearEntityModifiers();
			setVisible(true);
			this.registerEntityModifier(new SequenceEntityModifier(
					new MoveModifier(1.5f,975,randomNumber,675,randomNumber),
					new MoveModifier(0.5f,675,randomNumber,625,randomNumber-100),
					new MoveModifier(timeOfMove,625,randomNumber-100,
							-175,randomNumber-100,EaseBackIn.getInstance()),
					new MoveModifier(2,-174,randomNumber-100,-175,randomNumber-100)));
		}else if(randomNumber2==2){	
			// Path 2 crosses straight at its entry y (50 to 550) after a 1-second slide to x 700,
			// with bounce-in easing and the longer path-2 duration.
			int min = 50, max = 550;
			randomNumber = r.nextInt((max - min) + 1) + min;
			this.clearEntityModifiers();
			setVisible(true);
			this.registerEntityModifier(new SequenceEntityModifier(
					new MoveModifier(1f,975,randomNumber,700,randomNumber),
					new MoveModifier(timeOfMove,700,randomNumber,-175,randomNumber,EaseBounceIn.getInstance()),
					new MoveModifier(2,-174,randomNumber,-175,randomNumber)));
		}else{	
			// A roll of 3 repeats path 0 exactly.
			int min = 50, max = 450;
			randomNumber = r.nextInt((max - min) + 1) + min;
			this.clearEntityModifiers();
			setVisible(true);
			this.registerEntityModifier(new SequenceEntityModifier(
					new MoveModifier(1.5f,975,randomNumber,675,randomNumber),
					new MoveModifier(0.5f,675,randomNumber,625,randomNumber+100),
					new MoveModifier(timeOfMove,625,randomNumber+100,
							-174,randomNumber+100,EaseBackIn.getInstance()),
					new MoveModifier(2,-174,randomNumber+100,-175,randomNumber+100)));
		}
	}

	/**
	 * Sends the ship straight across from slot i of a wave. i is also the length in seconds of the
	 * first lead-in leg, so slot 0 starts at once and slot 4 lingers 4 s longer before sliding to
	 * x 700.
	 */
	public void move06Up(int i) {
		setIgnoreUpdate(false);
		bar.resetValue();
		setVisible(true);

		setAlpha(1.0f);
		health = healthOfShip;

		// Only type 6 gets a fixed 4-second crossing here; other types keep the timeOfMove from
		// the last assignment.
		if(typeOfEnemy==6){
			timeOfMove = 4f;
		}

		// slots 7 to 9 place the ship off screen
		if(i==0)		randomNumber = 70;
		else if(i==1)	randomNumber = 140;
		else if(i==2)	randomNumber = 210;
		else if(i==3)	randomNumber = 280;
		else if(i==4)	randomNumber = 350;
		else if(i==5)	randomNumber = 420;
		else if(i==6)	randomNumber = 490;
		else if(i==7)	randomNumber = 1000;
		else if(i==8)	randomNumber = 1000;
		else if(i==9)	randomNumber = 1000;

		// Slot heights rise in steps of 70: slot i sits at 70*(i+1), from 70 up to 490. An i
		// outside 0 to 9 leaves randomNumber as the previous call set it.
		this.clearEntityModifiers();
		setVisible(true);
		this.registerEntityModifier(new SequenceEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(i,975,randomNumber,900,randomNumber),
						new MoveModifier(0.5f,975,randomNumber,700,randomNumber)
						),
				new MoveModifier(timeOfMove,700,randomNumber,-175,randomNumber,EaseBounceIn.getInstance()),
				new MoveModifier(2,-174,randomNumber,-175,randomNumber)));
	}

	/**
	 * Same as move06Up, with the heights running the other way: slot i sits at 530 - 70*i, from
	 * 530 down to 110, and slots 7 to 9 go to 1000.
	 */
	public void move06Down(int i) {
		setIgnoreUpdate(false);
		bar.resetValue();
		setVisible(true);

		setAlpha(1.0f);
		health = healthOfShip;

		if(typeOfEnemy==6){
			timeOfMove = 4f;
		}

		if(i==0)		randomNumber = 530;
		else if(i==1)	randomNumber = 460;
		else if(i==2)	randomNumber = 390;
		else if(i==3)	randomNumber = 320;
		else if(i==4)	randomNumber = 250;
		else if(i==5)	randomNumber = 180;
		else if(i==6)	randomNumber = 110;
		else if(i==7)	randomNumber = 1000;
		else if(i==8)	randomNumber = 1000;
		else if(i==9)	randomNumber = 1000;

		this.clearEntityModifiers();
		setVisible(true);
		this.registerEntityModifier(new SequenceEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(i,975,randomNumber,900,randomNumber),
						new MoveModifier(0.5f,975,randomNumber,700,randomNumber)
						),
				new MoveModifier(timeOfMove,700,randomNumber,-175,randomNumber,EaseBounceIn.getInstance()),
				new MoveModifier(2,-174,randomNumber,-175,randomNumber)));

	}

	/**
	 * Uses a fixed 2.5 s lead-in whatever i is, so the whole wave enters together; type 6 crosses
	 * in 6 s. Only slots 0 to 5 are on screen, since 6 to 9 go to y 1000.
	 */
	public void move06AtOnceUp(int i) {
		setIgnoreUpdate(false);
		bar.resetValue();
		setVisible(true);

		setAlpha(1.0f);
		health = healthOfShip;

		if(typeOfEnemy==6){
			timeOfMove = 6f;
		}

		if(i==0)		randomNumber = 530;
		else if(i==1)	randomNumber = 460;
		else if(i==2)	randomNumber = 390;
		else if(i==3)	randomNumber = 320;
		else if(i==4)	randomNumber = 250;
		else if(i==5)	randomNumber = 180;
		else if(i==6)	randomNumber = 1000;
		else if(i==7)	randomNumber = 1000;
		else if(i==8)	randomNumber = 1000;
		else if(i==9)	randomNumber = 1000;

		this.clearEntityModifiers();
		setVisible(true);
		this.registerEntityModifier(new SequenceEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(1f,975,randomNumber,900,randomNumber),
						new MoveModifier(1.5f,975,randomNumber,700,randomNumber)
						),
				new MoveModifier(timeOfMove,700,randomNumber,-175,randomNumber,EaseBounceIn.getInstance()),
				new MoveModifier(2,-174,randomNumber,-175,randomNumber)));

	}

	/**
	 * Same table and timing as move06AtOnceUp, except that slot 0 starts at y 110 instead of 530.
	 */
	public void move06AtOnceDown(int i) {
		setIgnoreUpdate(false);
		bar.resetValue();
		setVisible(true);

		setAlpha(1.0f);
		health = healthOfShip;

		if(typeOfEnemy==6){
			timeOfMove = 6f;
		}

		if(i==0)		randomNumber = 110;
		else if(i==1)	randomNumber = 460;
		else if(i==2)	randomNumber = 390;
		else if(i==3)	randomNumber = 320;
		else if(i==4)	randomNumber = 250;
		else if(i==5)	randomNumber = 180;
		else if(i==6)	randomNumber = 1000;
		else if(i==7)	randomNumber = 1000;
		else if(i==8)	randomNumber = 1000;
		else if(i==9)	randomNumber = 1000;

		this.clearEntityModifiers();
		setVisible(true);
		this.registerEntityModifier(new SequenceEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(1f,975,randomNumber,900,randomNumber),
						new MoveModifier(1.5f,975,randomNumber,700,randomNumber)
						),
				new MoveModifier(timeOfMove,700,randomNumber,-175,randomNumber,EaseBounceIn.getInstance()),
				new MoveModifier(2,-174,randomNumber,-175,randomNumber)));

	}

	/**
	 * Enters at fixed y 100 after a lead-in of 0.2 + i/2 seconds, so ship i arrives half a second
	 * after ship i-1; for example, i 3 waits 1.7 s. It then steps to y 250 at x 625 and crosses
	 * linearly, without easing.
	 */
	public void move09Up(int i) {
		setIgnoreUpdate(false);
		bar.resetValue();
		setVisible(true);

		setAlpha(1.0f);
		health = healthOfShip;

		if(typeOfEnemy==6){
			timeOfMove = 4f;
		}
		randomNumber = 100;

		this.clearEntityModifiers();
		setVisible(true);
		this.registerEntityModifier(new SequenceEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(0.2f+i/2f,975,randomNumber,900,randomNumber),
						new MoveModifier(1.5f,900,randomNumber,675,randomNumber)
						),
						new MoveModifier(0.5f,675,randomNumber,625,randomNumber+150),
						new MoveModifier(timeOfMove,625,randomNumber+150,-174,randomNumber+150),
						new MoveModifier(2,-174,randomNumber+150,-175,randomNumber+150)
				));
	}

	/**
	 * Same as move09Up but entering at y 250 and crossing at 400.
	 */
	public void move09Up2(int i) {
		setIgnoreUpdate(false);
		bar.resetValue();
		setVisible(true);

		setAlpha(1.0f);
		health = healthOfShip;

		if(typeOfEnemy==6){
			timeOfMove = 4f;
		}
		randomNumber = 250;

		this.clearEntityModifiers();
		setVisible(true);
		this.registerEntityModifier(new SequenceEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(0.2f+i/2f,975,randomNumber,900,randomNumber),
						new MoveModifier(1.5f,900,randomNumber,675,randomNumber)
						),
						new MoveModifier(0.5f,675,randomNumber,625,randomNumber+150),
						new MoveModifier(timeOfMove,625,randomNumber+150,-174,randomNumber+150),
						new MoveModifier(2,-174,randomNumber+150,-175,randomNumber+150)
				));
	}

	/**
	 * Same as move09Up but entering at y 400 and crossing at 550.
	 */
	public void move09Up3(int i) {
		setIgnoreUpdate(false);
		bar.resetValue();
		setVisible(true);

		setAlpha(1.0f);
		health = healthOfShip;

		if(typeOfEnemy==6){
			timeOfMove = 4f;
		}
		randomNumber = 400;

		this.clearEntityModifiers();
		setVisible(true);
		this.registerEntityModifier(new SequenceEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(0.2f+i/2f,975,randomNumber,900,randomNumber),
						new MoveModifier(1.5f,900,randomNumber,675,randomNumber)
						),
						new MoveModifier(0.5f,675,randomNumber,625,randomNumber+150),
						new MoveModifier(timeOfMove,625,randomNumber+150,-174,randomNumber+150),
						new MoveModifier(2,-174,randomNumber+150,-175,randomNumber+150)
				));
	}

	/**
	 * Mirror of move09Up: it enters at y 200 and steps down by 150 to cross at 50.
	 */
	public void move09Down(int i) {
		setIgnoreUpdate(false);
		bar.resetValue();
		setVisible(true);

		setAlpha(1.0f);
		health = healthOfShip;

		if(typeOfEnemy==6){
			timeOfMove = 4f;
		}
		randomNumber = 200;

		this.clearEntityModifiers();
		setVisible(true);
		this.registerEntityModifier(new SequenceEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(0.2f+i/2f,975,randomNumber,900,randomNumber),
						new MoveModifier(1.5f,900,randomNumber,675,randomNumber)
						),
						new MoveModifier(0.5f,675,randomNumber,625,randomNumber-150),
						new MoveModifier(timeOfMove,625,randomNumber-150,-174,randomNumber-150),
						new MoveModifier(2,-174,randomNumber-150,-175,randomNumber-150)
				));
	}

	/**
	 * Enters at y 350 and crosses at 200.
	 */
	public void move09Down2(int i) {
		setIgnoreUpdate(false);
		bar.resetValue();
		setVisible(true);

		setAlpha(1.0f);
		health = healthOfShip;

		if(typeOfEnemy==6){
			timeOfMove = 4f;
		}
		randomNumber = 350;

		this.clearEntityModifiers();
		setVisible(true);
		this.registerEntityModifier(new SequenceEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(0.2f+i/2f,975,randomNumber,900,randomNumber),
						new MoveModifier(1.5f,900,randomNumber,675,randomNumber)
						),
						new MoveModifier(0.5f,675,randomNumber,625,randomNumber-150),
						new MoveModifier(timeOfMove,625,randomNumber-150,-174,randomNumber-150),
						new MoveModifier(2,-174,randomNumber-150,-175,randomNumber-150)
				));

	}

	/**
	 * Enters at y 500 and crosses at 350.
	 */
	public void move09Down3(int i) {
		setIgnoreUpdate(false);
		bar.resetValue();
		setVisible(true);

		setAlpha(1.0f);
		health = healthOfShip;

		if(typeOfEnemy==6){
			timeOfMove = 4f;
		}
		randomNumber = 500;

		this.clearEntityModifiers();
		setVisible(true);
		this.registerEntityModifier(new SequenceEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(0.2f+i/2f,975,randomNumber,900,randomNumber),
						new MoveModifier(1.5f,900,randomNumber,675,randomNumber)
						),
						new MoveModifier(0.5f,675,randomNumber,625,randomNumber-150),
						new MoveModifier(timeOfMove,625,randomNumber-150,-174,randomNumber-150),
						new MoveModifier(2,-174,randomNumber-150,-175,randomNumber-150)
				));
	}

	/**
	 * Paths 0, 1 and 3 give 4, 5, 7, 8 and 4 s for types 1 to 5; path 2 adds two seconds to each
	 * (6, 7, 9, 10, 6), so type 3 on path 2 gets 9 s. Other types leave timeOfMove unchanged.
	 */
	private void arrangeTimeOfMove(){
		if(randomNumber2==0){
			if(typeOfEnemy==1){
				timeOfMove = 4f;
			}else if(typeOfEnemy==2){
				timeOfMove = 5f;
			}else if(typeOfEnemy==3){
				timeOfMove = 7f;
			}else if(typeOfEnemy==4){
				timeOfMove = 8f;
			}else if(typeOfEnemy==5){
				timeOfMove = 4f;
			}
		}else if(randomNumber2==1){
			if(typeOfEnemy==1){
				timeOfMove = 4f;
			}else if(typeOfEnemy==2){
				timeOfMove = 5f;
			}else if(typeOfEnemy==3){
				timeOfMove = 7f;
			}else if(typeOfEnemy==4){
				timeOfMove = 8f;
			}else if(typeOfEnemy==5){
				timeOfMove = 4f;
			}
		}else if(randomNumber2==2){
			if(typeOfEnemy==1){
				timeOfMove = 6f;
			}else if(typeOfEnemy==2){
				timeOfMove = 7f;
			}else if(typeOfEnemy==3){
				timeOfMove = 9f;
			}else if(typeOfEnemy==4){
				timeOfMove = 10f;
			}else if(typeOfEnemy==5){
				timeOfMove = 6f;
			}
		}else if(randomNumber2==3){
			if(typeOfEnemy==1){
				timeOfMove = 4f;
			}else if(typeOfEnemy==2){
				timeOfMove = 5f;
			}else if(typeOfEnemy==3){
				timeOfMove = 7f;
			}else if(typeOfEnemy==4){
				timeOfMove = 8f;
			}else if(typeOfEnemy==5){
				timeOfMove = 4f;
			}
		}
	}

	public Rectangle getBody(){
		return body;
	}

	/**
	 * Lowers health by one and shrinks the bar by 1/healthOfShip of its full width. It returns
	 * false once health reaches 0 or below; with healthOfShip 3, hits leave 2, 1 and 0, so the
	 * third hit returns false.
	 */
	public boolean decreaseHealth(){
		health--;
		bar.decreaseValue(healthOfShip, 1);
		return health>0;
	}

	/**
	 * Applies the damage from Missile.getDamage in one step, and the bar shrinks by
	 * damage/healthOfShip of its width; health may drop below zero.
	 */
	public boolean decreaseHealthTriple(){
		int damageOfMissile = Missile.getDamage();
		health=health-damageOfMissile;
		bar.decreaseValue(healthOfShip, damageOfMissile);
		return health>0;
	}

	/**
	 * Stops the current path and moves the now-hidden ship to (-174, -100), outside the left edge.
	 */
	public void dieSelf() {
		this.clearEntityModifiers();
		setPosition(-174,-100);
		setVisible(false);
		// keeps the hidden ship parked off screen for a while
		this.registerEntityModifier(new MoveModifier(6, -174, -100, -175, -100));
	}

	/**
	 * Changes only the full health. The bar uses it as its scale from the next hit, and live
	 * health picks it up on the next move call.
	 */
	public void setHealth(int h) {
		healthOfShip = h;
	}

}
