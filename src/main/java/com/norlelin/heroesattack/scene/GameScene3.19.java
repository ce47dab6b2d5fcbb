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

public class GameScene3 extends BaseScene implements IOnSceneTouchListener
{
	PUCollect powerUpCollectSpeed;
	PUCollect powerUpCollectDouble;
	PUCollect powerUpCollectMagnet;
	PUCollect powerUpCollectHealth;
	PUCollect powerUpCollectFuel;
	PUCollect powerUpCollectBullets;
	PUCollect powerUpCollectDestroy;
	PUPress powerUpPressSpeed;
	PUPress powerUpPressHealth;
	PUPress powerUpPressFuel;
	AnimatedSprite powerUpBigSpeed;

	CollectExplosion collectSpeedExplosion;
	CollectExplosion collectDoubleExplosion;
	CollectExplosion collectMagnetExplosion;
	CollectExplosion collectHealthExplosion;
	CollectExplosion collectFuelExplosion;
	CollectExplosion collectDestroyExplosion;

	HUD hud;
	
	boolean isDoubled2, isMagneted2, isSpeed;

	Text plus1Red;

	Clock clockMagnet, clockDouble, clockSpeed;

	MissionComplete missionComplete;
	boolean isSoundMuted;
	private Player player;

	// Bullet Upgrade
	private boolean isBulletActive;
	private boolean isBulletDoubleActive;
	private boolean isBulletTripleActive;
	private boolean isBulletDownActive;
	private boolean isBulletUpActive;
	private boolean isBulletDownCrossActive;
	private boolean isBulletUpCrossActive;
	
	private void createClock()
	{
		// The first clock uses the shared region and the other two use deep copies, so each clock
		// can animate its own tiles without affecting the others.
		clockMagnet = new Clock(550, 105, resourcesManager.gClockRegion, vbom);
		hud.attachChild(clockMagnet);
		
		clockDouble = new Clock(610, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
		hud.attachChild(clockDouble);
		
		clockSpeed = new Clock(430, 105, resourcesManager.gClockRegion.deepCopy(), vbom);
		hud.attachChild(clockSpeed);
	}
	
	private void createPUCollect()
	{

		powerUpCollectDouble = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCDoubleRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						// The check is deferred to the update thread each frame, so collision
						// handling runs outside this entity's own update pass.
						if (powerUpCollectDouble.getBody().collidesWith(player))
						{
							// Mission 31 maps to slot 30 and mission 18 to slot 17: mission IDs
							// are one-based and the stored flags are zero-based. The mission only
							// completes when it is one of the three active missions and not yet
							// done, so it is shown at most once.
							int activeMissionID = 31;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(30) == false)
								{
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(activeMissionID);
								}

							}

							activeMissionID = 18;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(17) == false)
								{
									UserData.getInstance().setMissions(17, true);
									missionComplete.show(activeMissionID);
								}

							}

							collectDoubleExplosion.exploit(powerUpCollectDouble.getX(), powerUpCollectDouble.getY());
							powerUpCollectDouble.setVisible(false);
							// Moving the pickup to x = -100 keeps it off screen after it is
							// hidden, so the collision check does not fire again on the same spot.
							powerUpCollectDouble.setPosition(-100, powerUpCollectDouble.getY());
							isDoubled2 = true;
							collectDoubleExplosion.clearEntityModifiers();
							// The explosion entity doubles as a timer: the alpha change from 0.9
							// to 1.0 has no visible purpose beyond lasting 10 seconds, after which
							// the double effect ends. Clearing old modifiers first restarts the
							// timer on a second pickup instead of letting an earlier one end it
							// early.
							collectDoubleExplosion.registerEntityModifier(new AlphaModifier(10, 0.9f, 1.0f)
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									isDoubled2 = false;
								}
							});
							// Fifteen seconds on the clock while the flag is cleared after 10, so
							// the clock and the effect do not end together.
							clockDouble.start(15);
							if (!isSoundMuted)
							{
								resourcesManager.gotItemSound.play();
							}
							// Ignoring updates stops this runnable from being queued again, so one
							// pickup is handled only once until updates are re-enabled.
							powerUpCollectDouble.setIgnoreUpdate(true);
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// All pickups are created hidden at the same point and are shown and placed elsewhere when
		// spawned.
		powerUpCollectDouble.setCullingEnabled(true);
		powerUpCollectDouble.setVisible(false);
		attachChild(powerUpCollectDouble);

		powerUpCollectFuel = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCFuelRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						if (powerUpCollectFuel.getBody().collidesWith(player))
						{

							int activeMissionID = 31;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(30) == false)
								{
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(activeMissionID);
								}

							}

							collectFuelExplosion.exploit(powerUpCollectFuel.getX(), powerUpCollectFuel.getY());
							powerUpCollectFuel.setVisible(false);
							powerUpCollectFuel.setPosition(-100, powerUpCollectFuel.getY());
							// Each fuel pickup adds one stored use; the press button is made
							// touchable and fully opaque so it can be used right away.
							powerUpPressFuel.setCount(powerUpPressFuel.getCount() + 1);
							hud.registerTouchArea(powerUpPressFuel);
							powerUpPressFuel.setAlpha(1.0f);
							if (!isSoundMuted)
							{
								resourcesManager.gotItemSound.play();
							}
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

		powerUpCollectMagnet = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCMagnetRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						if (powerUpCollectMagnet.getBody().collidesWith(player))
						{

							int activeMissionID = 31;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(30) == false)
								{
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(activeMissionID);
								}

							}

							collectMagnetExplosion.exploit(powerUpCollectMagnet.getX(), powerUpCollectMagnet.getY());
							powerUpCollectMagnet.setVisible(false);
							powerUpCollectMagnet.setPosition(-100, powerUpCollectMagnet.getY());
							isMagneted2 = true;
							collectMagnetExplosion.clearEntityModifiers();
							// Same timer trick as the double pickup: this alpha change lasts 30
							// seconds and matches the 30 second clock.
							collectMagnetExplosion.registerEntityModifier(new AlphaModifier(30, 0.9f, 1.0f)
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									isMagneted2 = false;
								}
							});
							clockMagnet.start(30);
							if (!isSoundMuted)
							{
								resourcesManager.gotItemSound.play();
							}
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

		powerUpCollectDestroy = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCDestroyRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						if (powerUpCollectDestroy.getBody().collidesWith(player))
						{
							int activeMissionID = 31;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(30) == false)
								{
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(activeMissionID);
								}

							}

							collectDestroyExplosion.exploit(powerUpCollectDestroy.getX(), powerUpCollectDestroy.getY());
							powerUpCollectDestroy.setVisible(false);
							powerUpCollectDestroy.setPosition(-100, powerUpCollectDestroy.getY());
							// Destroy has no timed state here; its effect is started immediately
							// by createPUBigDestroy.
							createPUBigDestroy();
							if (!isSoundMuted)
							{
								resourcesManager.gotItemSound.play();
							}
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

		powerUpCollectHealth = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCHealthRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						if (powerUpCollectHealth.getBody().collidesWith(player))
						{
							int activeMissionID = 31;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(30) == false)
								{
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(activeMissionID);
								}

							}

							collectHealthExplosion.exploit(powerUpCollectHealth.getX(), powerUpCollectHealth.getY());
							powerUpCollectHealth.setVisible(false);
							powerUpCollectHealth.setPosition(-100, powerUpCollectHealth.getY());
							powerUpCollectHealth.clearEntityModifiers();
							powerUpPressHealth.setCount(powerUpPressHealth.getCount() + 1);
							plus1Red.setPosition(player);
							plus1Red.setVisible(true);
							// The +1 marker grows from scale 0 to 2 over one second, then is reset
							// to scale 0 and hidden so the next pickup starts from nothing.
							plus1Red.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 0, 2.0f))
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									plus1Red.setScale(0);
									plus1Red.setVisible(false);
								}
							});
							if (!isSoundMuted)
							{
								resourcesManager.gotItemSound.play();
							}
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

		powerUpCollectSpeed = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCSpeedRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						if (powerUpCollectSpeed.getBody().collidesWith(player))
						{

							int activeMissionID = 31;
							if (UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance().getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
							{
								if (UserData.getInstance().getMissions(30) == false)
								{
									UserData.getInstance().setMissions(30, true);
									missionComplete.show(activeMissionID);
								}

							}

							collectSpeedExplosion.exploit(powerUpCollectSpeed.getX(), powerUpCollectSpeed.getY());
							powerUpCollectSpeed.setVisible(false);
							powerUpCollectSpeed.setPosition(-100, powerUpCollectSpeed.getY());
							powerUpCollectSpeed.clearEntityModifiers();
							clockSpeed.start(10);
							isSpeed = true;
							// The big speed icon pops in over half a second; the 10 second alpha
							// change on the press button only serves as the duration of the boost,
							// matching clockSpeed.start(10).
							powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 0, 1));
							powerUpPressSpeed.registerEntityModifier(new AlphaModifier(10, 0.3f, 0.32f)
							{
								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									powerUpBigSpeed.registerEntityModifier(new ScaleModifier(0.5f, 1, 0)
									{
										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											isSpeed = false;
											// The speed button becomes usable again only if the
											// player still holds stored speed uses once the boost
											// ends.
											if (powerUpPressSpeed.getCount() > 0)
											{
												// Registered on the scene, while the fuel button is
												// registered on the HUD.
												registerTouchArea(powerUpPressSpeed);
												powerUpPressSpeed.setAlpha(1.0f);
											}

										}
									});
								}
							});
							if (!isSoundMuted)
							{
								resourcesManager.gotItemSound.play();
							}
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

		powerUpCollectBullets = new PUCollect(950 - 50, 400 - 50, resourcesManager.gPUCBulletRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						if (powerUpCollectBullets.getBody().collidesWith(player))
						{

							// The bullet pickup reuses the fuel explosion effect.
							collectFuelExplosion.exploit(powerUpCollectBullets.getX(), powerUpCollectBullets.getY());
							powerUpCollectBullets.setVisible(false);
							powerUpCollectBullets.setPosition(-100, powerUpCollectBullets.getY());

							// The collected flag is only ever set to true here, never cleared.
							if (UserData.getInstance().isCollectedBullet() == false)
							{
								UserData.getInstance().setCollectedBullet(true);
							}

							// The tile index chosen for this pickup selects the weapon layout, and
							// every branch sets all seven flags so a new layout fully replaces the
							// previous one. Tile 1 fires only the two cross shots with no straight
							// shot; tiles 4 and 5 add one vertical and one matching cross shot;
							// tile 6 enables every direction; tiles 3 and 7 add the double and
							// then triple shot. Any index outside 0 to 7 leaves the current flags
							// unchanged.
							if (powerUpCollectBullets.getCurrentTileIndex() == 0)
							{
								isBulletActive = true;
								isBulletDoubleActive = false;
								isBulletTripleActive = false;
								isBulletUpActive = false;
								isBulletDownActive = false;
								isBulletUpCrossActive = false;
								isBulletDownCrossActive = false;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 1)
							{
								isBulletActive = false;
								isBulletDoubleActive = false;
								isBulletTripleActive = false;
								isBulletUpActive = false;
								isBulletDownActive = false;
								isBulletUpCrossActive = true;
								isBulletDownCrossActive = true;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 2)
							{
								isBulletActive = true;
								isBulletDoubleActive = false;
								isBulletTripleActive = false;
								isBulletUpActive = false;
								isBulletDownActive = false;
								isBulletUpCrossActive = true;
								isBulletDownCrossActive = true;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 4)
							{
								isBulletActive = true;
								isBulletDoubleActive = false;
								isBulletTripleActive = false;
								isBulletUpActive = false;
								isBulletDownActive = true;
								isBulletUpCrossActive = false;
								isBulletDownCrossActive = true;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 5)
							{
								isBulletActive = true;
								isBulletDoubleActive = false;
								isBulletTripleActive = false;
								isBulletUpActive = true;
								isBulletDownActive = false;
								isBulletUpCrossActive = true;
								isBulletDownCrossActive = false;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 6)
							{
								isBulletActive = true;
								isBulletDoubleActive = false;
								isBulletTripleActive = false;
								isBulletUpActive = true;
								isBulletDownActive = true;
								isBulletUpCrossActive = true;
								isBulletDownCrossActive = true;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 3)
							{
								isBulletActive = true;
								isBulletDoubleActive = true;
								isBulletTripleActive = false;
								isBulletUpActive = false;
								isBulletDownActive = false;
								isBulletUpCrossActive = false;
								isBulletDownCrossActive = false;
							}
							else if (powerUpCollectBullets.getCurrentTileIndex() == 7)
							{
								isBulletActive = true;
								isBulletDoubleActive = true;
								isBulletTripleActive = true;
								isBulletUpActive = false;
								isBulletDownActive = false;
								isBulletUpCrossActive = false;
								isBulletDownCrossActive = false;
							}

							if (!isSoundMuted)
							{
								resourcesManager.gotItemSound.play();
							}
							powerUpCollectBullets.setIgnoreUpdate(true);
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		powerUpCollectBullets.setCullingEnabled(true);
		powerUpCollectBullets.setVisible(false);
		// Starts on tile 0, the plain single shot layout.
		powerUpCollectBullets.setCurrentTileIndex(0);
		attachChild(powerUpCollectBullets);

	}

}
