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

public class GameScene4 extends BaseScene implements IOnSceneTouchListener {
	private Player player;
    Gun gun, gun2, gun3, missile, missile2, missile3;
    private int time;
	Hearth hearth;
	Sign sign;
    AnimatedSprite cloud, cloud2, cloud3, cloud4, cloud5, cloud6, cloud7, cloud8;
	Coin[] coin, coin3;
	PUPress powerUpPressFuel, powerUpPressMagnet, powerUpPressDouble, powerUpPressSpeed, powerUpPressDestroy;
	private boolean timerPause;
	AnimatedSprite fireButton;
	boolean isSoundMuted;
	AnimatedSprite pist;
	Text fuelLow;
	Sprite mountain, frontMountain, mountain2, frontMountain2, frontFrontMountain, frontFrontMountain2;
	AnimatedSprite grass, grass2;
	boolean rised;
	boolean dead;
	int timeOfRised;

	/**
	 * Revives the player after death. It restores health, controls and sounds, and restarts every
	 * scrolling layer from where it stopped. The time of revival is kept in timeOfRised.
	 */
	public void rise() {	
		rised = true;
		dead = false;
		timerPause = false;
		timeOfRised = time;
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
		// Touch areas are registered here so the power-up presses and the fire button respond
		// again after revival.
		registerTouchArea(powerUpPressDestroy);
		registerTouchArea(powerUpPressFuel);
		registerTouchArea(powerUpPressMagnet);
		registerTouchArea(powerUpPressDouble);
		registerTouchArea(powerUpPressSpeed);
		registerTouchArea(fireButton);
		fireButton.setVisible(true);
		// Lets the guns update again, so they move from their reset positions below.
		gun.setIgnoreUpdate(false);
		gun2.setIgnoreUpdate(false);
		gun3.setIgnoreUpdate(false);
		if(!isSoundMuted) {
			resourcesManager.heliSound.play();
		}
		// Resume each scrolling layer from its current position, then loop it at full length
		float gt = (grass.getX()+496)*6.0F/1974.0F;
    	grass.clearEntityModifiers();
    	// This leg finishes at -496. The callback then starts an endless 6 s loop from 1478, so
    	// the resumed layer joins the regular cycle.
    	grass.registerEntityModifier(new MoveXModifier(gt, grass.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6.0F, 1478, -496)));
    		}
    	});
    	float g2t = (grass2.getX()+496)*6.0F/1974.0F;
    	grass2.clearEntityModifiers();
    	grass2.registerEntityModifier(new MoveXModifier(g2t, grass2.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6.0F, 1478, -496)));
    		}
    	});
		// Mountains use the same 1974 px span with a 70 s pass. Front layers use 40 s and 25 s, so
		// nearer layers move faster.
		float gtM = (mountain.getX()+496)*70.0F/1974.0F;
    	mountain.clearEntityModifiers();
    	mountain.registerEntityModifier(new MoveXModifier(gtM, mountain.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70.0F, 1478, -496)));
    		}
    	});
    	float g2tM = (mountain2.getX()+496)*70.0F/1974.0F;
    	mountain2.clearEntityModifiers();
    	mountain2.registerEntityModifier(new MoveXModifier(g2tM, mountain2.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70.0F, 1478, -496)));
    		}
    	});
		float gtFM = (frontMountain.getX()+496)*40.0F/1974.0F;
    	frontMountain.clearEntityModifiers();
    	frontMountain.registerEntityModifier(new MoveXModifier(gtFM, frontMountain.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40.0F, 1478, -496)));
    		}
    	});
    	float g2tFM = (frontMountain2.getX()+496)*40.0F/1974.0F;
    	frontMountain2.clearEntityModifiers();
    	frontMountain2.registerEntityModifier(new MoveXModifier(g2tFM, frontMountain2.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40.0F, 1478, -496)));
    		}
    	});
		float gtFFM = (frontFrontMountain.getX()+496)*25.0F/1974.0F;
    	frontFrontMountain.clearEntityModifiers();
    	frontFrontMountain.registerEntityModifier(new MoveXModifier(gtFFM, frontFrontMountain.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25.0F, 1478, -496)));
    		}
    	});
    	float g2tFFM = (frontFrontMountain2.getX()+496)*25.0F/1974.0F;
    	frontFrontMountain2.clearEntityModifiers();
    	frontFrontMountain2.registerEntityModifier(new MoveXModifier(g2tFFM, frontFrontMountain2.getX(), -496) { 
    		@Override
    		protected void onModifierFinished(IEntity pItem) {
    			frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25.0F, 1478, -496)));
    		}
    	});
    	// At -496 the sign has already left the screen, and the formula would give a zero-length
    	// move. The sign only scrolls once and gets no loop.
    	if(sign.getX()!=-496) {
	    	float g2tSign = (sign.getX()+496)*6.0F/1974.0F;
	    	sign.clearEntityModifiers();
	    	sign.registerEntityModifier(new MoveXModifier(g2tSign, sign.getX(), -496));
    	}
		// Clouds travel 1100 px per pass, ending at -100. Each cloud has its own pass time, from
		// 30 s for cloud up to 100 s for cloud8. For example, cloud at x=450 has 550 px left,
		// giving 550*30/1100 = 15 s.
		float ct = (cloud.getX()+100)*30.0F/1100.0F;
		cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));
		float c2t = (cloud2.getX()+100)*40.0F/1100.0F;
		cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));
		float c3t = (cloud3.getX()+100)*50.0F/1100.0F;
		cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));
        float c4t = (cloud4.getX()+100)*60.0F/1100.0F;
        cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));
        float c5t = (cloud5.getX()+100)*70.0F/1100.0F;
        cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));
        float c6t = (cloud6.getX()+100)*80.0F/1100.0F;
        cloud6.registerEntityModifier(new MoveXModifier(c6t, cloud6.getX(), -100));
        float c7t = (cloud7.getX()+100)*90.0F/1100.0F;
        cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));
        float c8t = (cloud8.getX()+100)*100.0F/1100.0F;
        cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));
		// Loop bounds assume coin has at least 25 entries and coin3 at least 10. Coins are parked
		// at x=-25, off the left edge, and keep their heights.
		for (int i = 0; i < 25; i++) {
			coin[i].setVisible(true);
			coin[i].setPosition(-25, coin[i].getY());
		}
		for (int i = 0; i < 10; i++) {
			coin3[i].setVisible(true);
			coin3[i].setPosition(-25, coin3[i].getY());
		}
		// Guns are parked at x=-175, off the left edge, and keep their heights.
		gun.setPosition(-175, gun.getY());
        gun2.setPosition(-175, gun2.getY());
        gun3.setPosition(-175, gun3.getY());
	}
}
