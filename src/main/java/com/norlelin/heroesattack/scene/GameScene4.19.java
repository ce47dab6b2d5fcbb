package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Clock;
import com.norlelin.heroesattack.object.CollectExplosion;
import com.norlelin.heroesattack.object.MissionComplete;
import com.norlelin.heroesattack.object.PUCollect;
import com.norlelin.heroesattack.object.PUPress;
import com.norlelin.heroesattack.object.Player;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;

public class GameScene4 extends BaseScene implements IOnSceneTouchListener 
{
	CollectExplosion collectDestroyExplosion;
	CollectExplosion collectHealthExplosion;
	CollectExplosion collectFuelExplosion;
	CollectExplosion collectMagnetExplosion;
	CollectExplosion collectDoubleExplosion;
	CollectExplosion collectSpeedExplosion;
	PUCollect powerUpCollectDouble;
	PUCollect powerUpCollectMagnet;
	PUCollect powerUpCollectHealth;
	PUCollect powerUpCollectDestroy;
	PUCollect powerUpCollectFuel;
	PUCollect powerUpCollectSpeed;
	private Player player;
	Clock clockMagnet;
	Clock clockDouble;
	Clock clockSpeed;
	AnimatedSprite powerUpBigSpeed;
	PUCollect powerUpCollectBullets;
	HUD hud;
	private boolean isBulletActive;
	private boolean isBulletDoubleActive;
	private boolean isBulletTripleActive;
	private boolean isBulletDownActive;
	private boolean isBulletUpActive;
	private boolean isBulletDownCrossActive;
	private boolean isBulletUpCrossActive;
	MissionComplete missionComplete;
	boolean isSpeed;
	boolean isDoubled2;
	boolean isSoundMuted;
	boolean isMagneted2;
	PUPress powerUpPressFuel;
	PUPress powerUpPressSpeed;
	PUPress powerUpPressHealth;
	Text plus1Red;

	/**
	 * Each clock is attached to the HUD, so it stays fixed on screen while the scene scrolls. The
	 * first clock uses the shared region and the other two get their own deep copies, so no two
	 * clocks hold the same region object.
	 */
	private void createClock()
	{
		clockMagnet = new Clock(550, 105, resourcesManager.gClockRegion, vbom);
		hud.attachChild(clockMagnet);

		clockDouble = new Clock(610, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
		hud.attachChild(clockDouble);
		
		clockSpeed = new Clock(430, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
		hud.attachChild(clockSpeed);
	}
	/**
	 * Builds one collectable per power-up type. Every collectable starts hidden at (900, 350) and
	 * is attached to the scene. It is collected when its body collides with the player, checked
	 * once per frame.
	 */
	private void createPUCollect() 
	{
		powerUpCollectDouble = new PUCollect(900f, 350f, resourcesManager.gPUCDoubleRegion, vbom) 
		{

			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// The collision check and its effects are posted to the update thread instead of
				// running inline, so scene changes such as hiding, moving and registering
				// modifiers happen from that queue.
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{ 
						if (powerUpCollectDouble.getBody().collidesWith(player)) 
						{
							// Mission ids are 1-based but the completion flags are 0-based, so
							// mission 31 is stored at index 30 and mission 18 at index 17. Only
							// the three active mission slots, 0 to 2, are checked. Completion is
							// shown at most once, because the flag is tested before it is set.
							int missionChecker = 31;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) 
							{

								if (UserData.getInstance().getMissions(30) == false) {
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(missionChecker);
								}
							}

							missionChecker = 18;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) 
							{

								if (UserData.getInstance().getMissions(17) == false) {
									UserData.getInstance().setMissions(17, true);
									missionComplete.show(missionChecker);
								}
							}

							collectDoubleExplosion.exploit(powerUpCollectDouble.getX(), powerUpCollectDouble.getY());
							powerUpCollectDouble.setVisible(false);
							// Moving the item to x = -100 takes it off screen, so the next frame's
							// collision test no longer matches it.
							powerUpCollectDouble.setPosition(-100, powerUpCollectDouble.getY());
							isDoubled2 = true;
							// Earlier modifiers are cleared first, so a second pickup restarts the
							// 10-second window. Otherwise an older modifier could finish and clear
							// the flag early.
							collectDoubleExplosion.clearEntityModifiers();
							// The alpha change from 0.9 to 1 on the explosion is only a timer. Its
							// end, after 10 seconds, is what turns the double effect off.
							collectDoubleExplosion.registerEntityModifier(new AlphaModifier(10, .9f, 1) 
							{
								@Override
								protected void onModifierFinished(IEntity pItem) 
								{

									isDoubled2 = false;

								}
							});
							// The clock display runs for 15 seconds, which is separate from the
							// 10-second modifier that resets the flag.
							clockDouble.start(15);
							if (!isSoundMuted)
								resourcesManager.gotItemSound.play();
							// Stops this item's per-frame updates, so no new collision checks are
							// queued after a pickup.
							powerUpCollectDouble.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		powerUpCollectDouble.setCullingEnabled(true);
		powerUpCollectDouble.setVisible(false);
		attachChild(powerUpCollectDouble);

		powerUpCollectFuel = new PUCollect(900f, 350f, resourcesManager.gPUCFuelRegion, vbom) 
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						if (powerUpCollectFuel.getBody().collidesWith(player)) 
						{
							int missionChecker = 31;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) 
							{

								if (UserData.getInstance().getMissions(30) == false) {
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(missionChecker);
								}
							}

							collectFuelExplosion.exploit(powerUpCollectFuel.getX(), powerUpCollectFuel.getY());
							powerUpCollectFuel.setVisible(false);
							powerUpCollectFuel.setPosition(-100, powerUpCollectFuel.getY());
							// Each pickup adds one stored fuel use. The button is registered as a
							// HUD touch area and made fully opaque so it looks usable.
							powerUpPressFuel.setCount(powerUpPressFuel.getCount() + 1);
							hud.registerTouchArea(powerUpPressFuel);
							powerUpPressFuel.setAlpha(1); 
							if (!isSoundMuted)
								resourcesManager.gotItemSound.play();
							powerUpCollectFuel.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		powerUpCollectFuel.setCullingEnabled(true);
		powerUpCollectFuel.setVisible(false);
		attachChild(powerUpCollectFuel);

		powerUpCollectMagnet = new PUCollect(900f, 350f, resourcesManager.gPUCMagnetRegion, vbom) 
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						if (powerUpCollectMagnet.getBody().collidesWith(player)) {
							int missionChecker = 31;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) {

								if (UserData.getInstance().getMissions(30) == false) {
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(missionChecker);
								}
							}
							collectMagnetExplosion.exploit(powerUpCollectMagnet.getX(), powerUpCollectMagnet.getY());
							powerUpCollectMagnet.setVisible(false);
							powerUpCollectMagnet.setPosition(-100, powerUpCollectMagnet.getY());
							isMagneted2 = true;
							// Clearing first lets a repeated magnet pickup restart the full
							// 30-second window.
							collectMagnetExplosion.clearEntityModifiers();
							// The 30-second alpha change works only as a timer for the magnet
							// flag, and it matches the 30-second clock below.
							collectMagnetExplosion.registerEntityModifier(new AlphaModifier(30, .9f, 1) 
							{
								@Override
								protected void onModifierFinished(IEntity pItem) 
								{
								
									isMagneted2 = false;

								}
							});
							
							clockMagnet.start(30);
							if (!isSoundMuted)
								resourcesManager.gotItemSound.play();
							powerUpCollectMagnet.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		powerUpCollectMagnet.setCullingEnabled(true);
		powerUpCollectMagnet.setVisible(false);
		attachChild(powerUpCollectMagnet);

		powerUpCollectDestroy = new PUCollect(900f, 350f, resourcesManager.gPUCDestroyRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						if (powerUpCollectDestroy.getBody().collidesWith(player)) {
							int missionChecker = 31;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) {

								if (UserData.getInstance().getMissions(30) == false) {
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(missionChecker);
								}
							}
							collectDestroyExplosion.exploit(powerUpCollectDestroy.getX(), powerUpCollectDestroy.getY());
							powerUpCollectDestroy.setVisible(false);
							powerUpCollectDestroy.setPosition(-100, powerUpCollectDestroy.getY());
							// Unlike the other items, this one triggers its effect at once instead
							// of storing a count or starting a timer.
							createPUBigDestroy();
							if (!isSoundMuted)
								resourcesManager.gotItemSound.play();
							powerUpCollectDestroy.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		powerUpCollectDestroy.setCullingEnabled(true);
		powerUpCollectDestroy.setVisible(false);
		attachChild(powerUpCollectDestroy);

		powerUpCollectHealth = new PUCollect(900f, 350f, resourcesManager.gPUCHealthRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{

				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						if (powerUpCollectHealth.getBody().collidesWith(player)) {
							int missionChecker = 31;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) {

								if (UserData.getInstance().getMissions(30) == false) {
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(missionChecker);
								}
							}
							collectHealthExplosion.exploit(powerUpCollectHealth.getX(), powerUpCollectHealth.getY());
							powerUpCollectHealth.setVisible(false);
							powerUpCollectHealth.setPosition(-100, powerUpCollectHealth.getY());
							
							powerUpCollectHealth.clearEntityModifiers();
							
							// Health pickups are stored in the health button's count and are not
							// applied straight away.
							powerUpPressHealth.setCount(powerUpPressHealth.getCount() + 1);					
							
							// The "+1" text appears at the player and grows from scale 0 to 2 over
							// 1 second. When it finishes it is reset to scale 0 and hidden, ready
							// for the next pickup.
							plus1Red.setPosition(player);
							plus1Red.setVisible(true);	
							plus1Red.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 0, 2)) {
								@Override
								protected void onModifierFinished(IEntity pItem) 
								{
								    plus1Red.setScale(0);
								    plus1Red.setVisible(false);
								}
							});
							
	          				
							if (!isSoundMuted)
	          				resourcesManager.gotItemSound.play();
	          				powerUpCollectHealth.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		powerUpCollectHealth.setCullingEnabled(true);
		powerUpCollectHealth.setVisible(false);
		attachChild(powerUpCollectHealth);

		powerUpCollectSpeed = new PUCollect(900f, 350f, resourcesManager.gPUCSpeedRegion, vbom) 
		{

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						if (powerUpCollectSpeed.getBody().collidesWith(player)) {
							int missionChecker = 31;

							if (UserData.getInstance().getActiveMissons(0) == missionChecker
									|| UserData.getInstance().getActiveMissons(1) == missionChecker
									|| UserData.getInstance().getActiveMissons(2) == missionChecker) {

								if (UserData.getInstance().getMissions(30) == false) {
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(missionChecker);
								}
							}
							collectSpeedExplosion.exploit(powerUpCollectSpeed.getX(), powerUpCollectSpeed.getY());
							powerUpCollectSpeed.setVisible(false);
							powerUpCollectSpeed.setPosition(-100, powerUpCollectSpeed.getY());
							powerUpCollectSpeed.clearEntityModifiers();
							// The speed effect lasts 10 seconds and is shown on the clock. The
							// large speed sprite grows in over half a second.
							clockSpeed.start(10);
							isSpeed = true;
							powerUpBigSpeed.registerEntityModifier(new ScaleModifier(.5f, 0, 1));
							// Fading the speed button from 0.3 to 0.32 over 10 seconds only serves
							// as a timer, and leaves the button looking dimmed for that time. When
							// it ends, the large sprite shrinks over half a second before speed is
							// switched off.
							powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, .3f, .32f) 
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									powerUpBigSpeed.registerEntityModifier(new ScaleModifier(.5f, 1, 0) 
									{
										@Override
										protected void onModifierFinished(IEntity pItem) 
										{
											isSpeed = false;
											// The button becomes touchable and opaque again only
											// if stored speed uses remain. With a count of 0 it
											// stays dimmed.
											if(powerUpPressSpeed.getCount()>0)
											{
												// This registers the button on the scene, whereas
												// the fuel button is registered on the HUD.
												registerTouchArea(powerUpPressSpeed);
												powerUpPressSpeed.setAlpha(1);
											}												
										}
									});		
								}
							});
							if (!isSoundMuted)
								resourcesManager.gotItemSound.play();
							powerUpCollectSpeed.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		powerUpCollectSpeed.setCullingEnabled(true);
		powerUpCollectSpeed.setVisible(false);
		attachChild(powerUpCollectSpeed);
		
		powerUpCollectBullets = new PUCollect(900f, 350f, resourcesManager.gPUCBulletRegion, vbom) 
		{

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() 
					{
						if (powerUpCollectBullets.getBody().collidesWith(player)) 
						{
							// The bullet pickup reuses the fuel explosion effect.
							collectFuelExplosion.exploit(powerUpCollectBullets.getX(), powerUpCollectBullets.getY());
							powerUpCollectBullets.setVisible(false);
							powerUpCollectBullets.setPosition(-100, powerUpCollectBullets.getY());
							
							// Records, in the saved user data, that a bullet pickup was collected
							// at least once.
							if (UserData.getInstance().isCollectedBullet() == false) 
							{
								UserData.getInstance().setCollectedBullet(true);
							}
							
							// the tile index selects which bullet pattern gets enabled
							if(powerUpCollectBullets.getCurrentTileIndex()==0)//normal
							{
								isBulletActive=true;
								isBulletDoubleActive=false;
								isBulletTripleActive=false;
								isBulletUpActive=false;
								isBulletDownActive=false;
								isBulletUpCrossActive=false;
								isBulletDownCrossActive=false;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==1)//up and down cross only
							{
								isBulletActive=false;
								isBulletDoubleActive=false;
								isBulletTripleActive=false;
								isBulletUpActive=false;
								isBulletDownActive=false;
								isBulletUpCrossActive=true;
								isBulletDownCrossActive=true;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==2)//up and down cross + single
							{
								isBulletActive=true;
								isBulletDoubleActive=false;
								isBulletTripleActive=false;
								isBulletUpActive=false;
								isBulletDownActive=false;
								isBulletUpCrossActive=true;
								isBulletDownCrossActive=true;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==4)//down cased
							{
								isBulletActive=true;
								isBulletDoubleActive=false;
								isBulletTripleActive=false;
								isBulletUpActive=false;
								isBulletDownActive=true;
								isBulletUpCrossActive=false;
								isBulletDownCrossActive=true;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==5)//top cased
							{
								isBulletActive=true;
								isBulletDoubleActive=false;
								isBulletTripleActive=false;
								isBulletUpActive=true;
								isBulletDownActive=false;
								isBulletUpCrossActive=true;
								isBulletDownCrossActive=false;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==6)//top+down cased
							{
								isBulletActive=true;
								isBulletDoubleActive=false;
								isBulletTripleActive=false;
								isBulletUpActive=true;
								isBulletDownActive=true;
								isBulletUpCrossActive=true;
								isBulletDownCrossActive=true;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==3)//double
							{
								isBulletActive=true;
								isBulletDoubleActive=true;
								isBulletTripleActive=false;
								isBulletUpActive=false;
								isBulletDownActive=false;
								isBulletUpCrossActive=false;
								isBulletDownCrossActive=false;
							}
							else if(powerUpCollectBullets.getCurrentTileIndex()==7)//triple
							{
								isBulletActive=true;
								isBulletDoubleActive=true;
								isBulletTripleActive=true;
								isBulletUpActive=false;
								isBulletDownActive=false;
								isBulletUpCrossActive=false;
								isBulletDownCrossActive=false;
							}
							
							if (!isSoundMuted)
								resourcesManager.gotItemSound.play();
						
							powerUpCollectBullets.setIgnoreUpdate(true);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		powerUpCollectBullets.setCullingEnabled(true);
		powerUpCollectBullets.setVisible(false);
		// Tile 0 gives the normal single-bullet pattern unless the tile is changed before pickup.
		powerUpCollectBullets.setCurrentTileIndex(0);
		attachChild(powerUpCollectBullets);
	}
}
