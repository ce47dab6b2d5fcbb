package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.Gun;
import com.norlelin.heroesattack.object.Hearth;
import com.norlelin.heroesattack.object.PUPress;
import com.norlelin.heroesattack.object.Player;
import com.norlelin.heroesattack.object.Sign;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {

	Text fuelLow;
	Sprite mountain, mountain2, frontMountain, frontMountain2,
			frontFrontMountain, frontFrontMountain2;
	private int time;
	Hearth hearth;
	AnimatedSprite grass, grass2;
	AnimatedSprite cloud, cloud2, cloud3, cloud4, cloud5, cloud6,
			cloud7, cloud8;
	AnimatedSprite pist, fireButton;
	Sign sign;
	PUPress powerUpPressDouble, powerUpPressSpeed,
			powerUpPressDestroy, powerUpPressMagnet, powerUpPressFuel;
	Gun gun, gun2, gun3, missile, missile2, missile3;
	Coin[] coin, coin3;
	private boolean timerPause;
	private Player player;

	boolean isSoundMuted;

	boolean dead = false;
	boolean rised = false;
	int timeOfRised;

	public void rise() {
		rised = true;
		dead = false;
		timerPause = false;
		// The frame count at revival is stored so later logic can measure time since the player
		// came back.
		timeOfRised = time;

		// Health is restored before the controls come back so the player cannot act while still at
		// zero health.
		player.resetHealth(hearth);

		fuelLow.setVisible(false);

		pist.setVisible(true);
		gun.setVisible(true);
		gun2.setVisible(true);
		gun3.setVisible(true);
		missile.setVisible(true);
		missile2.setVisible(true);
		missile3.setVisible(true);
		powerUpPressDestroy.setVisible(true);
		powerUpPressFuel.setVisible(true);
		powerUpPressMagnet.setVisible(true);
		powerUpPressDouble.setVisible(true);
		powerUpPressSpeed.setVisible(true);
		// Touch areas are registered again so the power-up buttons and fire button respond after
		// revival.
		registerTouchArea(powerUpPressDestroy);
		registerTouchArea(powerUpPressFuel);
		registerTouchArea(powerUpPressMagnet);
		registerTouchArea(powerUpPressDouble);
		registerTouchArea(powerUpPressSpeed);
		registerTouchArea(fireButton);
		fireButton.setVisible(true);
		gun.setIgnoreUpdate(false);
		gun2.setIgnoreUpdate(false);
		gun3.setIgnoreUpdate(false);

		if (!isSoundMuted)
			resourcesManager.heliSound.play();

		// Each layer finishes its current pass at its usual speed, then loops
		float gt = (grass.getX() + 496) * 6 / 1974f;
		// Any earlier movement is cleared before the catch-up pass starts. Otherwise two
		// MoveXModifiers would drive the same X at once.
		grass.clearEntityModifiers();
		grass.registerEntityModifier(new MoveXModifier(gt, grass.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				// The loop only starts once the catch-up pass ends at -496, so each layer wraps
				// back to 1478 with no jump in speed.
				grass.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(6f, 1478f, -496f)));
			}
		});

		float g2t = (grass2.getX() + 496) * 6 / 1974f;
		grass2.clearEntityModifiers();
		grass2.registerEntityModifier(new MoveXModifier(g2t,
				grass2.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				grass2.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(6f, 1478f, -496f)));
			}
		});

		// Mountains use the same 1974-unit span with a 70 s loop, so they move far slower than the
		// grass and sit farther back in the parallax.
		float gtM = (mountain.getX() + 496) * 70 / 1974f;
		mountain.clearEntityModifiers();
		mountain.registerEntityModifier(new MoveXModifier(gtM, mountain.getX(),
				-496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				mountain.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(70f, 1478f, -496f)));
			}
		});

		float g2tM = (mountain2.getX() + 496) * 70 / 1974f;
		mountain2.clearEntityModifiers();
		mountain2.registerEntityModifier(new MoveXModifier(g2tM, mountain2
				.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				mountain2.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(70f, 1478f, -496f)));
			}
		});

		// The front mountains loop in 40 s and the nearest mountains in 25 s. The nearer the
		// layer, the shorter its loop.
		float gtFM = (frontMountain.getX() + 496) * 40 / 1974f;
		frontMountain.clearEntityModifiers();
		frontMountain.registerEntityModifier(new MoveXModifier(gtFM,
				frontMountain.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				frontMountain.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(40f, 1478f, -496f)));
			}
		});

		float g2tFM = (frontMountain2.getX() + 496) * 40 / 1974f;
		frontMountain2.clearEntityModifiers();
		frontMountain2.registerEntityModifier(new MoveXModifier(g2tFM,
				frontMountain2.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				frontMountain2.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(40f, 1478f, -496f)));
			}
		});

		float gtFFM = (frontFrontMountain.getX() + 496) * 25 / 1974f;
		frontFrontMountain.clearEntityModifiers();
		frontFrontMountain.registerEntityModifier(new MoveXModifier(gtFFM,
				frontFrontMountain.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				frontFrontMountain.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(25f, 1478f, -496f)));
			}
		});

		float g2tFFM = (frontFrontMountain2.getX() + 496) * 25 / 1974f;
		frontFrontMountain2.clearEntityModifiers();
		frontFrontMountain2.registerEntityModifier(new MoveXModifier(g2tFFM,
				frontFrontMountain2.getX(), -496) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(
						new MoveXModifier(25f, 1478f, -496f)));
			}
		});

		// A sign already at -496 would get a zero-length pass, so it is left as is. The sign gets
		// no loop and stops once it reaches -496.
		if (sign.getX() != -496) {
			float g2tSign = (sign.getX() + 496) * 6 / 1974f;
			sign.clearEntityModifiers();
			sign.registerEntityModifier(new MoveXModifier(g2tSign, sign.getX(),
					-496));
		}

		// Clouds cover 1100 units (1000 to -100) with loop times from 30 s to 100 s. Their
		// modifiers are not cleared first, so any pass still registered runs alongside this one.
		float ct = (cloud.getX() + 100) * 30 / 1100f;
		cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));

		float c2t = (cloud2.getX() + 100) * 40 / 1100f;
		cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));

		float c3t = (cloud3.getX() + 100) * 50 / 1100f;
		cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));

		float c4t = (cloud4.getX() + 100) * 60 / 1100f;
		cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));

		float c5t = (cloud5.getX() + 100) * 70 / 1100f;
		cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));

		float c6t = (cloud6.getX() + 100) * 80 / 1100f;
		cloud6.registerEntityModifier(new MoveXModifier(c6t, cloud6.getX(), -100));

		float c7t = (cloud7.getX() + 100) * 90 / 1100f;
		cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));

		float c8t = (cloud8.getX() + 100) * 100 / 1100f;
		cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));

		// This loop assumes coin holds at least 25 entries and coin3 at least 10, or it throws an
		// ArrayIndexOutOfBoundsException. Coins are parked at x = -25, just off the left edge,
		// keeping their Y.
		for (int i = 0; i < 25; i++) {
			coin[i].setVisible(true);
			coin[i].setPosition(-25, coin[i].getY());

		}

		for (int i = 0; i < 10; i++) {
			coin3[i].setVisible(true);
			coin3[i].setPosition(-25, coin3[i].getY());
		}

		// Guns are parked at x = -175, off screen, while their updates are re-enabled.
		gun.setPosition(-175, gun.getY());
		gun2.setPosition(-175, gun2.getY());
		gun3.setPosition(-175, gun3.getY());

	}
}
