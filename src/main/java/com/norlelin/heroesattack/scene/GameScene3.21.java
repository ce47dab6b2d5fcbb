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

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {
    // ===========================================================
    // Fields
    // ===========================================================
    Alien alien;
    Alien alien2;
    Alien alien3;
    Alien alien4;
    Alien alien5;
    Alien alien6;
    Alien alien7;
    Alien alien8;
    Clock clockDouble;
    Clock clockMagnet;
    Clock clockSpeed;
    AnimatedSprite cloud;
    AnimatedSprite cloud2;
    AnimatedSprite cloud3;
    AnimatedSprite cloud4;
    AnimatedSprite cloud5;
    AnimatedSprite cloud6;
    AnimatedSprite cloud7;
    AnimatedSprite cloud8;
    Coin[] coin;
    Coin[] coin3;
    AnimatedSprite coinTextIcon;
	private Rectangle dieRectangleIn;
    EnemyShip enemyShip;
    EnemyShip enemyShip2;
    EnemyShip enemyShip3;
    EnemyShip enemyShip4;
    EnemyShip enemyShipClone;
    EnemyShip enemyShipUFO;
    EnemyShip enemyShipUFO2;
    EnemyShip enemyShipUFO3;
    EnemyShip enemyShipUFO4;
    EnemyShip enemyShipUFO5;
    EnemyShip2[] enemyShips;
    AnimatedSprite fireButton;
    Sprite frontFrontMountain;
    Sprite frontFrontMountain2;
    Sprite frontMountain;
    Sprite frontMountain2;
    Text fuelLow;
    AnimatedSprite grass;
    AnimatedSprite grass2;
    Gun gun;
    Gun gun2;
    Gun gun3;
    boolean isSoundMuted;
    Gun missile;
    Gun missile2;
    Gun missile3;
    MissionComplete missionComplete;
    Sprite mountain;
    Sprite mountain2;
	private PhysicsWorld physicsWorld;
    AnimatedSprite pist;
	private Player player;
    AnimatedSprite powerUpBigSpeed;
    PUCollect powerUpCollectDestroy;
    PUCollect powerUpCollectDouble;
    PUCollect powerUpCollectFuel;
    PUCollect powerUpCollectHealth;
    PUCollect powerUpCollectMagnet;
    PUCollect powerUpCollectSpeed;
    PUPress powerUpPressDestroy;
    PUPress powerUpPressDouble;
    PUPress powerUpPressFuel;
    PUPress powerUpPressHealth;
    PUPress powerUpPressMagnet;
    PUPress powerUpPressSpeed;
    AnimatedSprite powerUpPressVideo;
    Sign sign;
    private boolean timerPause;
    Shape wallDown;
    float playerUpSpeed = 2.0F;
    boolean dead;
    boolean isMagneted;
    boolean isDoubled;
    boolean isMagneted2;
    boolean isDoubled2;
    boolean isSpeed;
    int coinCount;
    private int time;
    private int killedAliensCount;
    private int destroyedAlienShipCount;
    private boolean isBulletActive;
    private boolean isBulletDownActive;
    private boolean isBulletUpActive;
    private boolean isBulletDownCrossActive;
    private boolean isBulletUpCrossActive;
    boolean deadFirst;
	
    // ===========================================================
    // Methods
    // ===========================================================
	public void die(){
	    // Power-up effects end on death. playerUpSpeed goes back to 2, the same value as its field
	    // initializer.
	    isMagneted = false;
	    isMagneted2 = false;
	    isDoubled  = false;
	    isDoubled2  = false;
	    playerUpSpeed = 2;
	    // The gravity is set to (0, -12) so the player's body falls freely once control stops.
	    physicsWorld.setGravity(new Vector2(0,-12));
        fuelLow.setVisible(false);
	    // The lower wall stops updating while the player is dead, along with the guns further
	    // down.
	    wallDown.setIgnoreUpdate(true);
	    
	    pist.setVisible(false);
	    
	    // Firing goes back to the single straight shot, and every spread mode is turned off. A
	    // revived player therefore starts without a weapon upgrade.
	    isBulletActive=true;
        isBulletUpActive = false;
        isBulletDownActive = false;
        isBulletUpCrossActive = false;
        isBulletDownCrossActive = false;
	    
		missile.clearEntityModifiers();
        missile2.clearEntityModifiers();
        missile3.clearEntityModifiers();
        missile.setVisible(false);
        missile2.setVisible(false);
        missile3.setVisible(false);
        // Guns and missiles are moved to x = -175 and keep their current y. The later reset code
        // can rely on these positions.
        gun.setPosition(-175, gun.getY());
        gun2.setPosition(-175, gun2.getY());
        gun3.setPosition(-175, gun3.getY());
        missile.setPosition(-175, missile.getY());
        missile2.setPosition(-175, missile2.getY());
        missile3.setPosition(-175, missile3.getY());
        
        // Enemy ships are cleared only when time is above 55. At 55 or below they keep their
        // modifiers and positions, and the guns stay visible (only moved aside).
        if(time>55){
            gun.setVisible(false);
            gun2.setVisible(false);
            gun3.setVisible(false);
            enemyShip.clearEntityModifiers();
            enemyShip.setVisible(false);
            enemyShip.setPosition(-175,-100);
            enemyShipClone.clearEntityModifiers();
            enemyShipClone.setVisible(false);
            enemyShipClone.setPosition(-175,-100);
            enemyShip2.clearEntityModifiers();
            enemyShip2.setVisible(false);
            enemyShip2.setPosition(-175,-100);
            enemyShip3.clearEntityModifiers();
            enemyShip3.setVisible(false);
            enemyShip3.setPosition(-175,-100);
            enemyShip4.clearEntityModifiers();
            enemyShip4.setVisible(false);
            enemyShip4.setPosition(-175,-100);
            enemyShipUFO.clearEntityModifiers();
            enemyShipUFO.setVisible(false);
            enemyShipUFO.setPosition(-175,-100);
            enemyShipUFO2.clearEntityModifiers();
            enemyShipUFO2.setVisible(false);
            enemyShipUFO2.setPosition(-175,-100);
            enemyShipUFO3.clearEntityModifiers();
            enemyShipUFO3.setVisible(false);
            enemyShipUFO3.setPosition(-175,-100);
            enemyShipUFO4.clearEntityModifiers();
            enemyShipUFO4.setVisible(false);
            enemyShipUFO4.setPosition(-175,-100);
            enemyShipUFO5.clearEntityModifiers();
            enemyShipUFO5.setVisible(false);
            enemyShipUFO5.setPosition(-175,-100);
            
            // enemyShips must hold at least 10 entries, or this loop throws.
            for( int i = 0;i<10;i++){
                enemyShips[i].clearEntityModifiers();
                enemyShips[i].setVisible(false);
                enemyShips[i].setPosition(-175,-100);
            }
        }
        
        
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
        
        // Aliens are parked at (-175, 100), while ships use y = -100.
        alien.setPosition(-175,100);
        alien2.setPosition(-175,100);
        alien3.setPosition(-175,100);
        alien4.setPosition(-175,100);
        alien5.setPosition(-175,100);
        alien6.setPosition(-175,100);
        alien7.setPosition(-175,100);
        alien8.setPosition(-175,100);
	    
		// The fire button loses its touch area first, so a tap during the death animation cannot
		// fire.
		unregisterTouchArea(fireButton);
        fireButton.setVisible(false);
        clockMagnet.setVisible(false);
        clockDouble.setVisible(false);
        clockSpeed.setVisible(false);
	    
	    // dead is set before the flash starts. Every callback below checks dead again when it
	    // runs, so if dead is false by then, no transition happens.
	    dead = true;
	    // timerPause is set here together with dead.
	    timerPause = true;
	    player.stopAnimation(2);
        player.die();
        
        // White death flash; on the first death the revive buttons slide in before leaving the scene
        dieRectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.2f, Color.TRANSPARENT, Color.WHITE), new AlphaModifier(0.2f, 0, 1)){
        	@Override
			protected void onModifierFinished(IEntity pItem) {
        		dieRectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.6f, Color.WHITE, Color.TRANSPARENT), new AlphaModifier(0.6f, 1, 0)){
                	@Override
        			protected void onModifierFinished(IEntity pItem) {
                		// deadFirst makes the revive offer appear only on the first death of this
                		// scene instance. Later deaths go straight to transitionsOut after the
                		// flash.
                		if(!deadFirst){
                    		deadFirst = true;
                    		
                    	    // The health button is offered only when its count is above zero. The
                    	    // video button below is offered every time.
                    	    if(powerUpPressHealth.getCount()>0){
                    	    	powerUpPressHealth.setVisible(true);
                    	    	
                    	    	registerTouchArea(powerUpPressHealth);
                    	    	powerUpPressHealth.setAlpha(1);
                    	    	// The health button slides from (350, -100) to (350, 225) and back
                    	    	// out again.
                    	    	powerUpPressHealth.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.5f, 350, -100, 350, 225), new AlphaModifier(3f, 0.9f, 1f) ){
                    	    		@Override
                	    			protected void onModifierFinished(IEntity pItem) {
                	    				powerUpPressHealth.registerEntityModifier(new MoveModifier(0.5f, 350, 225, 350, -100){
                        	    			@Override
                        	    			protected void onModifierFinished(IEntity pItem) {
                        	    				// transitionsOut runs only if the player is still
                        	    				// dead once the button has left the screen.
                        	    				if(dead){
                                					transitionsOut();
                                				}
                        	    			}
                        	    		});
                	    			}
                            	});
                    	    }
                            // The video button uses the same path at x = 450, so it sits beside
                            // the health button and does not overlap it.
                            powerUpPressVideo.setVisible(true);
                    	    
                    	    registerTouchArea(powerUpPressVideo);
                	    	powerUpPressVideo.setAlpha(1);
                	    	powerUpPressVideo.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.5f, 450, -100, 450, 225), new AlphaModifier(3f, 0.9f, 1f) ){
                	    		@Override
            	    			protected void onModifierFinished(IEntity pItem) {
                	    			powerUpPressVideo.registerEntityModifier(new MoveModifier(0.5f, 450, 225, 450, -100){
                		    			@Override
                		    			protected void onModifierFinished(IEntity pItem) {
                		    				if(dead){
                                				transitionsOut();
                                			}
                		    			}
                		    		});
            	    			}
                        	});
                		}else{
                			// On any later death the scene leaves right after the white flash,
                			// again only while dead stays true.
                			if(dead) transitionsOut();
                		}
        			}
        		});
			}
        	
        });
        
        // The guns stop updating and lose their modifiers, so they stay where they were parked
        // above.
        gun.setIgnoreUpdate(true);
        gun2.setIgnoreUpdate(true);
        gun3.setIgnoreUpdate(true);
        gun.clearEntityModifiers();
        gun2.clearEntityModifiers();
        gun3.clearEntityModifiers();
        
        
        // coin must hold at least 25 entries and coin3 at least 10. Coins are sent to (-25, 440)
        // and their animation is stopped.
        for( int i = 0;i<25;i++){
            coin[i].clearEntityModifiers();;
            coin[i].setPosition(-25, 440);
            coin[i].stopAnimation();
            
        }
        for( int i = 0;i<10;i++){
            coin3[i].clearEntityModifiers();;
            coin3[i].setPosition(-25, 440);
            coin3[i].stopAnimation();
            
        }
        
        // Clearing these modifiers freezes the scrolling background, clouds and sign at their
        // current positions.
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
        // The coin icon's scale goes back to 1 in case a modifier was stopped partway through a
        // pulse.
        coinTextIcon.setScale(1f);
        
        
        // Every power-up button except health loses both its visibility and its touch area here.
        // Health is left alone because the revive offer above may still show it.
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
        
        powerUpCollectDestroy .setVisible(false);
        powerUpCollectMagnet.setVisible(false);
        powerUpCollectDouble.setVisible(false);
        powerUpCollectSpeed.setVisible(false);
        
        powerUpCollectHealth.setVisible(false);
        powerUpCollectFuel.setVisible(false);
        
        for( int i = 0;i<25;i++){
            coin[i].setVisible(false);
        }
        for( int i = 0;i<10;i++){
            coin3[i].setVisible(false);
        }
        powerUpBigSpeed.setVisible(false);
        isSpeed = false;
        
        // Looping sounds are stopped whether or not sound is muted. The death sound plays only
        // when sound is not muted.
        resourcesManager.heliSound.stop();
        resourcesManager.warningLaserSound.stop();
        resourcesManager.missileSound.stop();
        if(!isSoundMuted)resourcesManager.deadSound.play();

        // Mission rule: mission N counts only if it sits in one of the three active slots (0 to
        // 2), its threshold is met, and it is not already done. Its completion flag is stored at
        // index N - 1, so mission 6 uses index 5.
        int activeMissionID = 6;//100gold
		// Coin missions compare coinCount from this run against 100, 350, 500 and 700. Several of
		// them can complete in the same death, and missionComplete.show is called once for each.
		if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& coinCount>=100 &&  !UserData.getInstance().getMissions(5)){
    	    UserData.getInstance().setMissions(5, true);
    	    missionComplete.show(activeMissionID);
		}
		activeMissionID = 11;//350gold
		if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& coinCount>=350 &&  !UserData.getInstance().getMissions(10)){
    	    UserData.getInstance().setMissions(10, true);
    	    missionComplete.show(activeMissionID);
		}
		activeMissionID = 23;//500gold
		if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& coinCount>=500 &&  !UserData.getInstance().getMissions(22)){
    	    UserData.getInstance().setMissions(22, true);
    	    missionComplete.show(activeMissionID);
		}
		activeMissionID = 27;//700gold
		if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& coinCount>=700 &&  !UserData.getInstance().getMissions(26)){
    	    UserData.getInstance().setMissions(26, true);
    	    missionComplete.show(activeMissionID);
		}
        
		// Ship missions use destroyedAlienShipCount with thresholds 15, 40, 75, 100 and 125.
		// Mission 33 stores its flag at index 32, following the same N - 1 rule.
		activeMissionID = 3;//15Jet
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& destroyedAlienShipCount>=15 &&  !UserData.getInstance().getMissions(2)){
            UserData.getInstance().setMissions(2, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 33;//40Jet
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& destroyedAlienShipCount>=40 &&  !UserData.getInstance().getMissions(32)){
            UserData.getInstance().setMissions(32, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 35;//75Jet
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& destroyedAlienShipCount>=75 &&  !UserData.getInstance().getMissions(34)){
            UserData.getInstance().setMissions(34, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 37;//100Jet
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& destroyedAlienShipCount>=100 &&  !UserData.getInstance().getMissions(36)){
            UserData.getInstance().setMissions(36, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 39;//125Jet
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& destroyedAlienShipCount>=125 &&  !UserData.getInstance().getMissions(38)){
            UserData.getInstance().setMissions(38, true);
            missionComplete.show(activeMissionID);
        }
        
        // Alien missions use killedAliensCount with thresholds 15, 30, 45 and 60. Mission 12
        // stores its flag at index 11.
        activeMissionID = 12;//15alien
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& killedAliensCount>=15 &&  !UserData.getInstance().getMissions(11)){
            UserData.getInstance().setMissions(11, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 34;//30alien
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& killedAliensCount>=30 &&  !UserData.getInstance().getMissions(33)){
            UserData.getInstance().setMissions(33, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 36;//45alien
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& killedAliensCount>=45 &&  !UserData.getInstance().getMissions(35)){
            UserData.getInstance().setMissions(35, true);
            missionComplete.show(activeMissionID);
        }
        activeMissionID = 38;//60alien
        if(( UserData.getInstance().getActiveMissons(0)==activeMissionID ||  UserData.getInstance().getActiveMissons(1)==activeMissionID || UserData.getInstance().getActiveMissons(2)==activeMissionID)&& killedAliensCount>=60 &&  !UserData.getInstance().getMissions(37)){
            UserData.getInstance().setMissions(37, true);
            missionComplete.show(activeMissionID);
        }
        
	}
}
