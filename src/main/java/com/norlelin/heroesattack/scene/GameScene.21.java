package com.norlelin.heroesattack.scene;

import com.badlogic.gdx.math.Vector2;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Alien;
import com.norlelin.heroesattack.object.Clock;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.EnemyShip;
import com.norlelin.heroesattack.object.EnemyShip2;
import com.norlelin.heroesattack.object.Gun;
import com.norlelin.heroesattack.object.MissionComplete;
import com.norlelin.heroesattack.object.PUCollect;
import com.norlelin.heroesattack.object.PUPress;
import com.norlelin.heroesattack.object.Player;
import com.norlelin.heroesattack.object.Sign;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.color.Color;

public class GameScene extends BaseScene implements IOnSceneTouchListener
{
	/*
	 * Variables
	 */
	private Player player;
	float playerUpSpeed = 2f;
	private Rectangle dieRectangleIn;
	boolean deadFirst;

	AnimatedSprite fireButton;

	AnimatedSprite powerUpPressVideo, powerUpBigSpeed;
	PUPress powerUpPressDestroy, powerUpPressFuel, powerUpPressMagnet, powerUpPressDouble, powerUpPressSpeed,
			powerUpPressHealth;
	PUCollect powerUpCollectDestroy, powerUpCollectFuel, powerUpCollectMagnet, powerUpCollectDouble,
			powerUpCollectSpeed, powerUpCollectHealth;

	Coin coin[];
	Coin coin3[];

	Alien alien, alien2, alien3, alien4, alien5, alien6, alien7, alien8;

	private int time;
	private int killedAliensCount;
	AnimatedSprite pist;

	private boolean isBulletActive;
	private boolean isBulletDownActive;
	private boolean isBulletUpActive;
	private boolean isBulletDownCrossActive;
	private boolean isBulletUpCrossActive;
	private boolean timerPause;
	boolean dead;
	boolean isMagneted, isMagneted2;
	boolean isDoubled, isDoubled2;
	boolean isSpeed;

	Clock clockMagnet, clockDouble, clockSpeed;

	AnimatedSprite cloud, cloud2, cloud3, cloud4, cloud5, cloud6, cloud7, cloud8;
	Sprite mountain, mountain2, frontMountain, frontMountain2, frontFrontMountain, frontFrontMountain2;
	AnimatedSprite grass, grass2, coinTextIcon;
	Text fuelLow;
	private int destroyedAlienShipCount;

	EnemyShip enemyShip, enemyShip2, enemyShip3, enemyShip4, enemyShipClone, enemyShipUFO, enemyShipUFO2, enemyShipUFO3,
			enemyShipUFO4, enemyShipUFO5;

	Shape wallDown;
	int coinCount;
	EnemyShip2[] enemyShips;

	Sign sign;

	Gun gun, gun2, gun3;
	Gun missile, missile2, missile3;

	private PhysicsWorld physicsWorld;

	MissionComplete missionComplete;

	boolean isSoundMuted;

	public void die()
	{
		/*
		 * Stat Reset
		 */
		isMagneted = isMagneted2 = false;
		isDoubled = isDoubled2 = false;
		playerUpSpeed = 2f;
		// Gravity returns to -12 so the dead player falls whatever a speed or fuel effect had set.
		physicsWorld.setGravity(new Vector2(0, -12));
		fuelLow.setVisible(false);
		// Stopping updates on the lower wall lets the dying player drop past it.
		wallDown.setIgnoreUpdate(true);
		pist.setVisible(false);

		/*
		 * Bullet Reset
		 */
		isBulletActive = true;
		isBulletUpActive = false;
		isBulletDownActive = false;
		isBulletUpCrossActive = false;
		isBulletDownCrossActive = false;

		/*
		 * Guns and Missiles Reset
		 */
		missile.clearEntityModifiers();
		missile2.clearEntityModifiers();
		missile3.clearEntityModifiers();

		missile.setVisible(false);
		missile2.setVisible(false);
		missile3.setVisible(false);

		// Guns and missiles are parked at x -175, off the left edge, and keep their y so a later
		// launch can reuse the lane.
		gun.setPosition(-175, gun.getY());
		gun2.setPosition(-175, gun2.getY());
		gun3.setPosition(-175, gun3.getY());

		missile.setPosition(-175, missile.getY());
		missile2.setPosition(-175, missile2.getY());
		missile3.setPosition(-175, missile3.getY());

		// Ships and gun visibility are cleared only once the run passed 55 ticks of time; for
		// shorter runs they keep their current visibility and modifiers, so a change here should
		// check what spawns before that point.
		if(time > 55)
		{
			gun.setVisible(false);
			gun2.setVisible(false);
			gun3.setVisible(false);

			enemyShip.clearEntityModifiers();
			enemyShip.setVisible(false);
			enemyShip.setPosition(-175, -100);
			enemyShipClone.clearEntityModifiers();
			enemyShipClone.setVisible(false);
			enemyShipClone.setPosition(-175, -100);
			enemyShip2.clearEntityModifiers();
			enemyShip2.setVisible(false);
			enemyShip2.setPosition(-175, -100);
			enemyShip3.clearEntityModifiers();
			enemyShip3.setVisible(false);
			enemyShip3.setPosition(-175, -100);
			enemyShip4.clearEntityModifiers();
			enemyShip4.setVisible(false);
			enemyShip4.setPosition(-175, -100);

			enemyShipUFO.clearEntityModifiers();
			enemyShipUFO.setVisible(false);
			enemyShipUFO.setPosition(-175, -100);
			enemyShipUFO2.clearEntityModifiers();
			enemyShipUFO2.setVisible(false);
			enemyShipUFO2.setPosition(-175, -100);
			enemyShipUFO3.clearEntityModifiers();
			enemyShipUFO3.setVisible(false);
			enemyShipUFO3.setPosition(-175, -100);
			enemyShipUFO4.clearEntityModifiers();
			enemyShipUFO4.setVisible(false);
			enemyShipUFO4.setPosition(-175, -100);
			enemyShipUFO5.clearEntityModifiers();
			enemyShipUFO5.setVisible(false);
			enemyShipUFO5.setPosition(-175, -100);

			// enemyShips holds 10 entries; the loop bound must follow its length.
			for(int i = 0; i < 10; i++)
			{
				enemyShips[i].clearEntityModifiers();
				enemyShips[i].setVisible(false);
				enemyShips[i].setPosition(-175, -100);
			}
		}

		/*
		 * Alien Reset
		 */
		alien.setVisible(false);
		alien2.setVisible(false);
		alien3.setVisible(false);
		alien4.setVisible(false);
		alien5.setVisible(false);
		alien6.setVisible(false);
		alien7.setVisible(false);
		alien8.setVisible(false);

		alien.clearEntityModifiers();
		alien2.clearEntityModifiers();
		alien3.clearEntityModifiers();
		alien4.clearEntityModifiers();
		alien5.clearEntityModifiers();
		alien6.clearEntityModifiers();
		alien7.clearEntityModifiers();
		alien8.clearEntityModifiers();

		alien.setPosition(-175, 100);
		alien2.setPosition(-175, 100);
		alien3.setPosition(-175, 100);
		alien4.setPosition(-175, 100);
		alien5.setPosition(-175, 100);
		alien6.setPosition(-175, 100);
		alien7.setPosition(-175, 100);
		alien8.setPosition(-175, 100);

		// The fire button is removed from touch handling as well as hidden, so the player cannot
		// shoot while dead.
		unregisterTouchArea(fireButton);
		fireButton.setVisible(false);

		clockMagnet.setVisible(false);
		clockDouble.setVisible(false);
		clockSpeed.setVisible(false);

		dead = true;
		// timerPause stops the run timer so time, and the check above, stay fixed from here on.
		timerPause = true;
		player.stopAnimation(2);
		player.die();

		// The white flash fades in over 0.2 s and out over 0.6 s, and the revive offer or the exit
		// starts only when the fade-out ends, 0.8 s after death.
		dieRectangleIn.registerEntityModifier(new ParallelEntityModifier(
				new ColorModifier(.2f, Color.TRANSPARENT, Color.WHITE), new AlphaModifier(.2f, 0f, 1f)) {
			@Override
			protected void onModifierFinished(IEntity pItem)
			{
				dieRectangleIn.registerEntityModifier(new ParallelEntityModifier(
						new ColorModifier(.6f, Color.WHITE, Color.TRANSPARENT), new AlphaModifier(.6f, 1f, 0f)) {
					@Override
					protected void onModifierFinished(IEntity pItem)
					{
						// On the first death offer the revive buttons before leaving the scene
						if(deadFirst == false)
						{
							deadFirst = true;

							// The health revive button is shown only while at least one health
							// charge is held; with zero charges only the video button appears.
							if(powerUpPressHealth.getCount() > 0)
							{
								powerUpPressHealth.setVisible(true);
								registerTouchArea(powerUpPressHealth);
								powerUpPressHealth.setAlpha(1f);
								// Slides from y -100 to 225 in 0.5 s, holds for 3 s behind a
								// near-invisible alpha step from 0.9 to 1, then slides back up in
								// 0.5 s, so the offer stays open about 4 s.
								powerUpPressHealth.registerEntityModifier(
										new SequenceEntityModifier(new MoveModifier(.5f, 350, -100, 350, 225),
												new AlphaModifier(3f, .9f, 1f)) {

											@Override
											protected void onModifierFinished(IEntity pItem)
											{
												powerUpPressHealth.registerEntityModifier(
														new MoveModifier(.5f, 350, 225, 350, -100) {

															@Override
															protected void onModifierFinished(IEntity pItem)
															{
																// A revive during the offer sets dead back to false,
																// so the slide-out then leaves the scene alone;
																// without this check a revived player would be
																// thrown out.
																if(dead)
																{
																	transitionsOut();
																}
															}
														});
											}
										});
							}

							powerUpPressVideo.setVisible(true);
							registerTouchArea(powerUpPressVideo);
							powerUpPressVideo.setAlpha(1f);
							powerUpPressVideo.registerEntityModifier(
									new SequenceEntityModifier(new MoveModifier(.5f, 450, -100, 450, 225),
											new AlphaModifier(3f, .9f, 1f)) {

								@Override
								protected void onModifierFinished(IEntity pItem)
								{
									powerUpPressVideo.registerEntityModifier(
											new MoveModifier(.5f, 450, 225, 450, -100) {

										@Override
										protected void onModifierFinished(IEntity pItem)
										{
											// Both offer buttons call transitionsOut when their
											// own slide-out ends, so with a health charge both can
											// fire; each checks dead at that moment rather than
											// once.
											if(dead)
											{
												transitionsOut();
											}
										}
									});
								}
							});
						}
						else
						{
							if(dead)
							{
								transitionsOut();
							}
						}
					}
				});
			}
		});

		gun.setIgnoreUpdate(true);
		gun2.setIgnoreUpdate(true);
		gun3.setIgnoreUpdate(true);

		gun.clearEntityModifiers();
		gun2.clearEntityModifiers();
		gun3.clearEntityModifiers();

		// coin holds 25 and coin3 holds 10; both are parked at (-25, 440) and stopped so none keep
		// moving or spinning.
		for(int i = 0; i < 25; i++)
		{
			coin[i].clearEntityModifiers();
			coin[i].setPosition(-25, 440);
			coin[i].stopAnimation();
		}

		for(int i = 0; i < 10; i++)
		{
			coin3[i].clearEntityModifiers();
			coin3[i].setPosition(-25, 440);
			coin3[i].stopAnimation();
		}

		// Clearing the scroll modifiers freezes the background and sign where they are when the
		// player dies.
		grass.clearEntityModifiers();
		grass2.clearEntityModifiers();

		mountain.clearEntityModifiers();
		mountain2.clearEntityModifiers();

		frontMountain.clearEntityModifiers();
		frontMountain2.clearEntityModifiers();

		frontFrontMountain.clearEntityModifiers();
		frontFrontMountain2.clearEntityModifiers();

		sign.clearEntityModifiers();

		cloud.clearEntityModifiers();
		cloud2.clearEntityModifiers();
		cloud3.clearEntityModifiers();
		cloud4.clearEntityModifiers();
		cloud5.clearEntityModifiers();
		cloud6.clearEntityModifiers();
		cloud7.clearEntityModifiers();
		cloud8.clearEntityModifiers();

		coinTextIcon.clearEntityModifiers();
		coinTextIcon.setScale(1f);

		// The health press button is left out here because the revive offer above may show it.
		powerUpPressDestroy.setVisible(false);
		powerUpPressFuel.setVisible(false);
		powerUpPressMagnet.setVisible(false);
		powerUpPressDouble.setVisible(false);
		powerUpPressSpeed.setVisible(false);

		unregisterTouchArea(powerUpPressDestroy);
		unregisterTouchArea(powerUpPressFuel);
		unregisterTouchArea(powerUpPressMagnet);
		unregisterTouchArea(powerUpPressDouble);
		unregisterTouchArea(powerUpPressSpeed);

		powerUpCollectDestroy.setVisible(false);
		powerUpCollectMagnet.setVisible(false);
		powerUpCollectDouble.setVisible(false);
		powerUpCollectSpeed.setVisible(false);
		powerUpCollectHealth.setVisible(false);
		powerUpCollectFuel.setVisible(false);

		for(int i = 0; i < 25; i++)
		{
			coin[i].setVisible(false);
		}

		for(int i = 0; i < 10; i++)
		{
			coin3[i].setVisible(false);
		}

		powerUpBigSpeed.setVisible(false);
		isSpeed = false;

		// Looping and warning sounds are stopped even when muted, and the death sound plays only
		// when sound is on.
		resourcesManager.heliSound.stop();
		resourcesManager.warningLaserSound.stop();
		resourcesManager.missileSound.stop();
		if(!isSoundMuted)
		{
			resourcesManager.deadSound.play();
		}

		int id = 6;

		// Each block below grants a mission only when its id sits in one of the three active
		// slots. Missions are stored at id minus one, so mission 6 is index 5, and the false check
		// keeps a finished mission from being shown again.
		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			// Coin goals compare against the total for this run only; reaching the bar in earlier
			// runs does not add up.
			if(coinCount >= 100)
			{
				if(UserData.getInstance().getMissions(5) == false)
				{
					UserData.getInstance().setMissions(5, true);
					missionComplete.show(id);
				}
			}
		}

		id = 11;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(coinCount >= 350)
			{
				if(UserData.getInstance().getMissions(10) == false)
				{
					UserData.getInstance().setMissions(10, true);
					missionComplete.show(id);
				}
			}
		}

		id = 23;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(coinCount >= 500)
			{
				if(UserData.getInstance().getMissions(22) == false)
				{
					UserData.getInstance().setMissions(22, true);
					missionComplete.show(id);
				}
			}
		}

		id = 27;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(coinCount >= 700)
			{
				if(UserData.getInstance().getMissions(26) == false)
				{
					UserData.getInstance().setMissions(26, true);
					missionComplete.show(id);
				}
			}
		}

		id = 3;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			// Ship kill goals are 15, 40, 75, 100 and 125 for missions 3, 33, 35, 37 and 39; a
			// single run can finish several of them at once, and each one shows its own banner.
			if(destroyedAlienShipCount >= 15)
			{
				if(UserData.getInstance().getMissions(2) == false)
				{
					UserData.getInstance().setMissions(2, true);
					missionComplete.show(id);
				}
			}
		}

		id = 33;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(destroyedAlienShipCount >= 40)
			{
				if(UserData.getInstance().getMissions(32) == false)
				{
					UserData.getInstance().setMissions(32, true);
					missionComplete.show(id);
				}
			}
		}

		id = 35;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(destroyedAlienShipCount >= 75)
			{
				if(UserData.getInstance().getMissions(34) == false)
				{
					UserData.getInstance().setMissions(34, true);
					missionComplete.show(id);
				}
			}
		}

		id = 37;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(destroyedAlienShipCount >= 100)
			{
				if(UserData.getInstance().getMissions(36) == false)
				{
					UserData.getInstance().setMissions(36, true);
					missionComplete.show(id);
				}
			}
		}

		id = 39;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(destroyedAlienShipCount >= 125)
			{
				if(UserData.getInstance().getMissions(38) == false)
				{
					UserData.getInstance().setMissions(38, true);
					missionComplete.show(id);
				}
			}
		}

		id = 12;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			// Alien kill goals are 15, 30, 45 and 60 for missions 12, 34, 36 and 38.
			if(killedAliensCount >= 15)
			{
				if(UserData.getInstance().getMissions(11) == false)
				{
					UserData.getInstance().setMissions(11, true);
					missionComplete.show(id);
				}
			}
		}

		id = 34;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(killedAliensCount >= 30)
			{
				if(UserData.getInstance().getMissions(33) == false)
				{
					UserData.getInstance().setMissions(33, true);
					missionComplete.show(id);
				}
			}
		}

		id = 36;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(killedAliensCount >= 45)
			{
				if(UserData.getInstance().getMissions(35) == false)
				{
					UserData.getInstance().setMissions(35, true);
					missionComplete.show(id);
				}
			}
		}

		id = 38;

		if(UserData.getInstance().getActiveMissons(0) == id || UserData.getInstance().getActiveMissons(1) == id
				|| UserData.getInstance().getActiveMissons(2) == id)
		{
			if(killedAliensCount >= 60)
			{
				if(UserData.getInstance().getMissions(37) == false)
				{
					UserData.getInstance().setMissions(37, true);
					missionComplete.show(id);
				}
			}
		}
	}

}
