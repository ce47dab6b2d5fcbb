package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Bar;
import com.norlelin.heroesattack.object.Clock;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.MissionComplete;
import com.norlelin.heroesattack.object.PUPress;
import com.norlelin.heroesattack.object.Player;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.VunglePub;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class GameScene4 extends BaseScene implements IOnSceneTouchListener {
	
	private Player player;
	boolean dead;
	HUD hud;
	Clock clockDouble, clockMagnet, clockSpeed;
	private int time;
	boolean isMagneted, isDoubled, isSpeed, isDestroyerUsed, isUsedHeath;
	Bar bar;
	Text fuelLow;
	/**
	 * The static field is shared across scene instances and keeps its value when a new GameScene4
	 * is created; 1 selects the single missile.
	 */
	private static int activeMissile = 1;
	Missile fireMissile;
	Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
	PUPress powerUpPressFuel, powerUpPressMagnet, powerUpPressDouble, powerUpPressDestroy, powerUpPressSpeed, powerUpPressHealth;
	AnimatedSprite fireButton, powerUpPressVideo, powerUpBigSpeed;
	VunglePub vunglePub;
	MissionComplete missionComplete;
	boolean isSoundMuted, isLangTr;
	
	/**
	 * Builds the HUD buttons. Each power-up button spends one charge per touch-down, disables
	 * itself during its cooldown and stays disabled once its count reaches zero. Health and video
	 * start off-screen at y -100.
	 */
	private void createPUPress()
	{
		powerUpPressFuel = new PUPress(490, 55, resourcesManager.gPUPFuelRegion, 1, resourcesManager, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && getCount() > 0)
				{
					setCount(getCount() - 1);
					
					// Refuel fills the bar to 100 and hides the low-fuel warning. moveX(0) is
					// called the same way in both revives.
					bar.setFuelValue(100);
					player.moveX(0);
					fuelLow.setVisible(false);
				
					hud.unregisterTouchArea(this);
					
					setAlpha(0.3f);
					// Cooldown: the alpha modifier barely changes the alpha (0.3 to 0.32). It acts
					// as a 10-second timer whose finish callback re-enables the button, but only
					// if charges remain; otherwise the button stays at 0.3 alpha and is never
					// re-registered.
					powerUpPressFuel.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							if(powerUpPressFuel.getCount() > 0)
							{
								hud.registerTouchArea(powerUpPressFuel);
								powerUpPressFuel.setAlpha(1.0f);
							}
						}});
					// Missions are identified by MID, but their completion flags are stored
					// zero-based at MID-1. Completion fires only if MID sits in one of the three
					// active slots (0 to 2) and is not already completed, so repeated use never
					// shows it twice.
					int MID = 24;
					if((UserData.getInstance().getActiveMissons(0) == MID || 
							UserData.getInstance().getActiveMissons(1) == MID || 
							UserData.getInstance().getActiveMissons(2) == MID) && 
							!UserData.getInstance().getMissions(MID-1))
					{
						UserData.getInstance().setMissions(MID-1, true);
						missionComplete.show(MID);
					}
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed){
				// The empty-count check is queued onto the update thread rather than done inline,
				// because touch-area registration must not change while the engine is iterating
				// entities. It runs every frame, so a counter set to zero from elsewhere greys and
				// disables the button within one frame.
				engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						if(powerUpPressFuel.getCount() <= 0)
						{
							hud.unregisterTouchArea(powerUpPressFuel);
							powerUpPressFuel.setAlpha(0.3f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// The HUD receives touches only for registered areas; attaching alone would draw a button
		// that cannot be pressed.
		hud.registerTouchArea(powerUpPressFuel);
		hud.attachChild(powerUpPressFuel);
		
		powerUpPressMagnet = new PUPress(550, 55, resourcesManager.gPUPMagnetRegion, 2, resourcesManager, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && getCount() > 0)
				{
					setCount(getCount() - 1);
					clockMagnet.start(30);
					hud.unregisterTouchArea(this);
					
					setAlpha(0.3f);
					// The magnet cooldown length of 30 matches clockMagnet.start(30), so the
					// effect flag clears exactly when the button becomes usable again.
					powerUpPressMagnet.registerEntityModifier(new AlphaModifier(30, 0.3f, 0.32f){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							isMagneted = false;
							
							if(powerUpPressMagnet.getCount() > 0)
							{
								hud.registerTouchArea(powerUpPressMagnet);
								powerUpPressMagnet.setAlpha(1.0f);
							}
						}});
					isMagneted = true;
					int MID = 13;
					if((UserData.getInstance().getActiveMissons(0) == MID || 
							UserData.getInstance().getActiveMissons(1) == MID || 
							UserData.getInstance().getActiveMissons(2) == MID) && 
							!UserData.getInstance().getMissions(MID-1))
					{
						UserData.getInstance().setMissions(MID-1, true);
						missionComplete.show(MID);
					}

				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed){
				engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						if(powerUpPressMagnet.getCount() <= 0)
						{
							hud.unregisterTouchArea(powerUpPressMagnet);
							powerUpPressMagnet.setAlpha(0.3f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		hud.registerTouchArea(powerUpPressMagnet);
		hud.attachChild(powerUpPressMagnet);
		
		powerUpPressDouble = new PUPress(610, 55, resourcesManager.gPUPDoubleRegion, 3, resourcesManager, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && getCount() > 0)
				{
					setCount(getCount() - 1);
					hud.unregisterTouchArea(this);
					
					setAlpha(0.3f);
					clockDouble.start(15);
					// The flag is cleared in the cooldown callback, so the doubling lasts as long
					// as the 15-second cooldown and clockDouble.start(15).
					powerUpPressDouble.registerEntityModifier(new AlphaModifier(15, 0.3f, 0.32f){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							isDoubled = false;
							
							if(powerUpPressDouble.getCount() > 0)
							{
								hud.registerTouchArea(powerUpPressDouble);
								powerUpPressDouble.setAlpha(1.0f);
							}
						}});
					isDoubled = true;
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed){
				engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						if(powerUpPressDouble.getCount() <= 0)
						{
							hud.unregisterTouchArea(powerUpPressDouble);
							powerUpPressDouble.setAlpha(0.3f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		hud.registerTouchArea(powerUpPressDouble);
		hud.attachChild(powerUpPressDouble);
		
		powerUpPressSpeed = new PUPress(430, 55, resourcesManager.gPUPSpeedRegion, 4, resourcesManager, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && getCount() > 0)
				{
					setCount(getCount() - 1);
					hud.unregisterTouchArea(this);
					
					setAlpha(0.3f);
					clockSpeed.start(10);
					// The big speed sprite grows from scale 0 to 1 over 0.5 seconds and is shrunk
					// back when the cooldown ends.
					powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 0, 1));
					// Speed uses two chained modifiers: a 10-second cooldown, then a 0.5-second
					// shrink of powerUpBigSpeed. isSpeed clears and the button re-enables only
					// after the shrink, so the effect lasts about 10.5 seconds.
					powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f){

						@Override
						protected void onModifierFinished(IEntity pItem) {
							powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 1, 0){
								
								@Override
								protected void onModifierFinished(
										IEntity pItem) {
									isSpeed = false;
									
									if(powerUpPressSpeed.getCount() > 0)
									{
										hud.registerTouchArea(powerUpPressSpeed);
										powerUpPressSpeed.setAlpha(1.0f);
									}
								}
							});
						}
					});
					isSpeed = true;
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed){
				engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						if(powerUpPressSpeed.getCount() <= 0)
						{
							hud.unregisterTouchArea(powerUpPressSpeed);
							powerUpPressSpeed.setAlpha(0.3f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		hud.registerTouchArea(powerUpPressSpeed);
		hud.attachChild(powerUpPressSpeed);
		
		powerUpPressDestroy = new PUPress(670, 55, resourcesManager.gPUPDestroyRegion, 5, resourcesManager, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN && getCount() > 0)
				{
					setCount(getCount() - 1);
					// The destroy button has no effect flag reset in its callback; isDestroyerUsed
					// stays true after use.
					isDestroyerUsed = true;
					createPUBigDestroy();
					hud.unregisterTouchArea(this);
					
					setAlpha(0.3f);
					powerUpPressDestroy.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							if(powerUpPressDestroy.getCount() > 0)
							{
								hud.registerTouchArea(powerUpPressDestroy);
								powerUpPressDestroy.setAlpha(1.0f);
							}
						}});
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed){
				engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						if(powerUpPressDestroy.getCount() <= 0)
						{
							hud.unregisterTouchArea(powerUpPressDestroy);
							powerUpPressDestroy.setAlpha(0.3f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		hud.registerTouchArea(powerUpPressDestroy);
		hud.attachChild(powerUpPressDestroy);
		
		powerUpPressHealth = new PUPress(350, -100, resourcesManager.gPUPHealthRegion, 6, resourcesManager, vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(bar.getFuelValue()<40)
						bar.setFuelValue(40);
					
					if(getCount() > 0)
						setCount(getCount() - 1);
					
					hud.unregisterTouchArea(this);
					
					// The fade-out callback moves both revive buttons back to their off-screen
					// parking spots (350,-100 and 450,-100) and hides them. Those spots are also
					// where they are created, so whatever brings them on screen must reposition
					// them.
					this.registerEntityModifier(new AlphaModifier(0.5f, 1, 0){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							powerUpPressHealth.setPosition(350, -100);
							powerUpPressHealth.setVisible(false);
							powerUpPressVideo.setPosition(450, -100);
							powerUpPressVideo.setVisible(false);
						}
						
					});
					
					isUsedHeath = true;
					dead = false;
					player.setCurrentTileIndex(1);
					player.moveX(0);
					
					// Unregistering again here is harmless: this is the same entity as this.
					hud.unregisterTouchArea(powerUpPressHealth);
					
					createPUBigHealth();
					int MID = 17;
					if((UserData.getInstance().getActiveMissons(0) == MID || 
							UserData.getInstance().getActiveMissons(1) == MID || 
							UserData.getInstance().getActiveMissons(2) == MID) && 
							!UserData.getInstance().getMissions(MID-1))
					{
						UserData.getInstance().setMissions(MID-1, true);
						missionComplete.show(MID);
					}
					
				}
				return true;
			}
		};
		hud.registerTouchArea(powerUpPressHealth);
		hud.attachChild(powerUpPressHealth);
		
		fireButton = new AnimatedSprite(745,100,resourcesManager.gPUPFireRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) { 
            	// Firing needs a touch-down while time is positive. activeMissile chooses the
            	// pattern: 1 to 3 fire the single missile with move2, move and move3; 4 to 6 fire
            	// the outer pair (lanes 1 and 3); 7 and anything higher fire all three lanes. Each
            	// pattern waits until every missile it uses is inactive, so a press during flight
            	// only dims the button.
            	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && time>0)
            	{
            		this.setAlpha(0.5f);
            		if(activeMissile == 1)
            		{
            			if(!fireMissile.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				// Missiles start at the player's x and half the player's height above
            				// its y.
            				fireMissile.move2(player.getX(), player.getY() - player.getHeight()/2);
            			}
            		}
            		else if(activeMissile == 2)
            		{
            			if(!fireMissile.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissile.move(player.getX(), player.getY() - player.getHeight()/2);
            			}
            		}
            		else if(activeMissile == 3)
            		{
            			if(!fireMissile.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissile.move3(player.getX(), player.getY() - player.getHeight()/2);
            			}
            		}
            		else if(activeMissile == 4)
            		{
            			if(!fireMissileTriple.getActive() && !fireMissileTriple3.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight()/2, 1);
            				fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight()/2, 3);
            			}
            		}
            		else if(activeMissile == 5)
            		{
            			if(!fireMissileTriple.getActive() && !fireMissileTriple3.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissileTriple.move(player.getX(), player.getY() - player.getHeight()/2, 1);
            				fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight()/2, 3);
            			}
            		}
            		else if(activeMissile == 6)
            		{
            			if(!fireMissileTriple.getActive() && !fireMissileTriple3.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight()/2, 1);
            				fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight()/2, 3);
            			}
            		}
            		else if(activeMissile == 7)
            		{
            			if(!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissileTriple.move2(player.getX(), player.getY() - player.getHeight()/2, 1);
            				fireMissileTriple2.move2(player.getX(), player.getY() - player.getHeight()/2, 2);
            				fireMissileTriple3.move2(player.getX(), player.getY() - player.getHeight()/2, 3);
            			}
            		}
            		else if(activeMissile == 8)
            		{
            			if(!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissileTriple.move(player.getX(), player.getY() - player.getHeight()/2, 1);
            				fireMissileTriple2.move(player.getX(), player.getY() - player.getHeight()/2, 2);
            				fireMissileTriple3.move(player.getX(), player.getY() - player.getHeight()/2, 3);
            			}
            		}
            		else
            		{
            			if(!fireMissileTriple.getActive() && !fireMissileTriple2.getActive() && !fireMissileTriple3.getActive())
            			{
            				if(!isSoundMuted)
                				resourcesManager.fireMissileSound.play();
            				fireMissileTriple.move3(player.getX(), player.getY() - player.getHeight()/2, 1);
            				fireMissileTriple2.move3(player.getX(), player.getY() - player.getHeight()/2, 2);
            				fireMissileTriple3.move3(player.getX(), player.getY() - player.getHeight()/2, 3);
            			}
            		}	
            	}
            	// Alpha is restored on release or when the touch leaves the button, separately
            	// from the fire check, so a press that fired nothing still un-dims.
            	if(pSceneTouchEvent.isActionOutside() || pSceneTouchEvent.isActionUp())
                {
            		this.setAlpha(1.0f);
                }
                return true;
            }
        };
        hud.registerTouchArea(fireButton);
        hud.attachChild(fireButton);
        
        powerUpPressVideo = new AnimatedSprite(450, -100, resourcesManager.gPUPVideoRegion, vbom){
        	@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				// The video button revives the player exactly like the health button, topping fuel
				// up to 40 only when it is below 40; both revive buttons are hidden and
				// unregistered together so only one revive can be taken.
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(bar.getFuelValue()<40)
						bar.setFuelValue(40);
					
					hud.unregisterTouchArea(this);
					
					this.registerEntityModifier(new AlphaModifier(0.5f, 1, 0){
						@Override
						protected void onModifierFinished(IEntity pItem) {
							powerUpPressVideo.setPosition(450, -100);
							powerUpPressVideo.setVisible(false);
							powerUpPressHealth.setPosition(350, -100);
							powerUpPressHealth.setVisible(false);
						}
						
					});
					
					isUsedHeath = true;
					dead = false;
					player.setCurrentTileIndex(1);
					player.moveX(0);
					
					hud.unregisterTouchArea(powerUpPressVideo);
					hud.unregisterTouchArea(powerUpPressHealth);
							
					if(isDataAvailable())
					{
						// rotate through the ad networks on each use
						if(UnityAds.isReady() && UserData.getInstance().getVideoAd2()==0)
						{
							UserData.getInstance().setVideoAd2(1);
							UnityAds.show(activity);
						}
						else if(vunglePub.isAdPlayable() && UserData.getInstance().getVideoAd2()==1)
						{
							UserData.getInstance().setVideoAd2(2);
							vunglePub.playAd();
						}
						else
						{
							UserData.getInstance().setVideoAd2(0);
							showAdmobInterstitial();
						}
					}
					else
					{
						// When no data connection is available, the revive is still granted and
						// only a warning is shown in Turkish or English.
						if(isLangTr)
							warningText(400,430,"HATA: İnternet Bağlantısı Yok!");
						else
							warningText(400,430,"ERROR: No Internet Connection!");
					}
					
					createPUBigHealth();
				}
				return true;
			}
		};
        hud.registerTouchArea(powerUpPressVideo);
		hud.attachChild(powerUpPressVideo);
	}

	
}
