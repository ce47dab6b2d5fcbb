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

public class GameScene4 extends BaseScene implements IOnSceneTouchListener
{
	/**
	 * The player is reset when the revive options finish their exit move and the scene is still
	 * dead; they leave the scene only while dead stays true.
	 */
	private Player player;
	private PhysicsWorld physicsWorld ;
	float playerUpSpeed=2;
	
	Shape wallDown;
	
	AnimatedSprite pist;
	
	MissionComplete missionComplete;
	
	Gun gun,gun2,gun3,missile,missile2,missile3;
	AnimatedSprite grass,grass2,fireButton;
	AnimatedSprite cloud,cloud2,cloud3,cloud4,cloud5,cloud6,cloud7,cloud8,coinTextIcon;
	Sprite mountain,mountain2,frontMountain,frontMountain2,frontFrontMountain,frontFrontMountain2;
	Text fuelLow;
	Sign sign;
	 
	Coin[] coin;
	Coin[] coin3;
	
	EnemyShip enemyShip,enemyShip2,enemyShip3,enemyShip4,enemyShipClone,enemyShipUFO,enemyShipUFO2,enemyShipUFO3,enemyShipUFO4,enemyShipUFO5;
	EnemyShip2[] enemyShips;
	Alien alien,alien2,alien3,alien4,alien5,alien6,alien7,alien8;
	
	PUCollect powerUpCollectDestroy,powerUpCollectMagnet,powerUpCollectDouble,powerUpCollectSpeed,powerUpCollectHealth,powerUpCollectFuel;
	PUPress powerUpPressDestroy,powerUpPressFuel,powerUpPressMagnet,powerUpPressDouble,powerUpPressSpeed,powerUpPressHealth;
	AnimatedSprite powerUpBigSpeed,powerUpPressVideo;
	boolean isSoundMuted;
	boolean dead;
	boolean isMagneted,isMagneted2;
	boolean isDoubled,isDoubled2;
	boolean isSpeed;
	
	private Rectangle dieRectangleIn;
	
	int coinCount;
	
	private int time,killedAliensCount,destroyedAlienShipCount;
	
	private boolean  isBulletActive,isBulletDownActive,isBulletUpActive,isBulletDownCrossActive,isBulletUpCrossActive;
	
	boolean deadFirst;
	
	private boolean timerPause;
	Clock clockMagnet,clockDouble,clockSpeed;
	
	/*
	 * Resets the play field after the player dies: hides and repositions
	 * sprites, stops sounds, offers the revive options once and awards
	 * missions whose conditions are met.
	 */
	public void die()
	{
		isMagneted=false;
		isMagneted2=false;
		
		isDoubled=false;
		isDoubled2=false;
		playerUpSpeed=2;
		
		physicsWorld.setGravity(new Vector2(0,-12));
		
		fuelLow.setVisible(false);
		
		wallDown.setIgnoreUpdate(true);
		
		pist.setVisible(false);
		
		isBulletActive=true;
		 isBulletUpActive=false;
		 isBulletDownActive=false;
		 isBulletUpCrossActive=false;
		 isBulletDownCrossActive=false;
		 
		 missile.clearEntityModifiers();
		 missile2.clearEntityModifiers();
		 missile3.clearEntityModifiers();
		 
		 missile.setVisible(false);
		 missile2.setVisible(false);
		 missile3.setVisible(false);
		 gun.setPosition(-175,gun.getY());
		 gun2.setPosition(-175,gun2.getY());
		 gun3.setPosition(-175,gun3.getY());
		 
		 missile.setPosition(-175,missile.getY());
		 missile2.setPosition(-175,missile2.getY());
		 missile3.setPosition(-175,missile3.getY());
		 
		 // Only after more than 55 time units are the guns, enemy ships and the ten enemyShips
		 // hidden and parked; before that they keep their state and only their x is moved to -175.
		 if(time>55)
		 {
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
			 // The loop bound of 10 assumes enemyShips holds at least ten elements; a shorter
			 // array throws here and the rest of the reset is skipped.
			 for(int b=0;b<10;b++) {
				  
				 enemyShips[b].clearEntityModifiers();
				  enemyShips[b].setVisible(false);
				  enemyShips[b].setPosition(-175,-100);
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
		 
		 
		 alien.setPosition(-175,100);
		 alien2.setPosition(-175,100);
		 alien3.setPosition(-175,100);
		 alien4.setPosition(-175,100);
		 alien5.setPosition(-175,100);
		 alien6.setPosition(-175,100);
		 alien7.setPosition(-175,100);
		 alien8.setPosition(-175,100);
		 
		 unregisterTouchArea(fireButton);
		 fireButton.setVisible(false);
		 
		 clockMagnet.setVisible(false);
		 clockDouble.setVisible(false);
		 clockSpeed.setVisible(false);
		 
		// dead is set before the fade starts, so the fade callbacks that test it see true unless
		// something clears it during the 0.8 second flash, in which case no transition happens.
		dead=true;
		timerPause=true;
		
		player.stopAnimation(2);
		player.die();
		
		// The death flash runs in two stages: 0.2 seconds from transparent to white, then 0.6
		// seconds back to transparent. The revive decision waits for the second stage to finish,
		// about 0.8 seconds after death.
		dieRectangleIn.registerEntityModifier(
			    new ParallelEntityModifier(
			            new ColorModifier(0.2f, Color.TRANSPARENT, Color.WHITE),
			            new AlphaModifier(0.2f, 0f, 1f))
			    {
			        @Override
			        protected void onModifierFinished(IEntity pItem)
			        {		 		
			        	dieRectangleIn.registerEntityModifier(
			        		    new ParallelEntityModifier(
			        		            new ColorModifier(0.6f, Color.WHITE, Color.TRANSPARENT),
			        		            new AlphaModifier(0.6f, 1f, 0f))
			        		    {
			        		        @Override
			        		        protected void onModifierFinished(IEntity pItem)
			        		        {
			        		        	// The revive options are offered only on the first death
			        		        	if(!deadFirst) {
			        		        	deadFirst=true;
			        		        	
			        		        	// The health offer appears only when at least one health
			        		        	// item is held; the video offer below appears either way.
			        		        	if(powerUpPressHealth.getCount()>0) {
			        					 	powerUpPressHealth.setVisible(true);
			        					 	registerTouchArea(powerUpPressHealth);
			        					 	powerUpPressHealth.setAlpha(1);
			        		            // The offer slides from y -100 to 225 in 0.5 seconds,
			        		            // stays for 3 seconds while alpha goes from 0.9 to 1, then
			        		            // slides back out in 0.5 seconds, about 4 seconds in all.
			        		            powerUpPressHealth.registerEntityModifier(
			        		            		new SequenceEntityModifier(
			        		            			    new MoveModifier(0.5F, 350f, -100f, 350f, 225f)
			        		            			    ,new AlphaModifier(3,0.9f,1)){
			        		            					@Override
			     			        					   protected void onModifierFinished(IEntity pItem) {
			        		            					
			        		            					powerUpPressHealth.registerEntityModifier(
						        		            				new MoveModifier(0.5F, 350f, 225f, 350f, -100f) {
						        		            					 
						        		            					@Override
			        	 			        					   	protected void onModifierFinished(IEntity pItem) {
						        		            						// Both offers run this same check when their exit
						        		            						// move ends, so transitionsOut can be called twice
						        		            						// if the health and video offers are both shown and
						        		            						// dead stays true.
						        		            						if(dead){
						        		            		    		 		transitionsOut();
						        		            							}
			        	 			        					   	}
						        		            					});
			     			        					   	}
			        		            				});}
			        		          
			        		           powerUpPressVideo.setVisible(true);
			        					registerTouchArea(powerUpPressVideo);
			        					powerUpPressVideo.setAlpha(1);
		                       powerUpPressVideo.registerEntityModifier(
        		            		new SequenceEntityModifier(
        		            			    new MoveModifier(0.5F, 450f, -100f, 450f, 225f)
        		            			    ,new AlphaModifier(3,0.9f,1)){
        		            					@Override
     			        					   protected void onModifierFinished(IEntity pItem) {
        		            					
        		            					powerUpPressVideo.registerEntityModifier(
					        		            				new MoveModifier(0.5F, 450f, 225f, 450f, -100f) {
					        		            					 
					        		            					@Override
		        	 			        					   	protected void onModifierFinished(IEntity pItem) {
			        		            						if(dead){
			        		            		    		 		transitionsOut();
			        		            							}
		        	 			        					   	}
					        		            					});
     			        					   	}
        		            				});
			        		        	}
			        		        	else {
			        		        		if(dead){
			        		        			transitionsOut();
			        		        		}
			        		        	}
			        		        }
			        		    });
			        }
			    });
		
			// Guns stop updating before their modifiers are cleared, so no update runs on them
			// between the two steps.
			gun.setIgnoreUpdate(true);
			gun2.setIgnoreUpdate(true);
			gun3.setIgnoreUpdate(true);
			
		 gun.clearEntityModifiers();
		 gun2.clearEntityModifiers();
		 gun3.clearEntityModifiers();
		 
		 // Coins are parked at (-25, 440) with animation stopped; the bounds 25 and 10 must match
		 // the sizes of coin and coin3.
		 for(int i = 0; i < 25; i++) {
				coin[i].clearEntityModifiers();
				coin[i].setPosition(-25,440);
				coin[i].stopAnimation();
				
			}
		 for(int i = 0; i < 10; i++) {
				coin3[i].clearEntityModifiers();
				coin3[i].setPosition(-25,440);
				coin3[i].stopAnimation();
				
			}
		 
		 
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
		 // The coin icon scale goes back to 1 because clearing its modifiers can leave it stopped
		 // partway through a pulse.
		 coinTextIcon.setScale(1f);

		// The health press button is left out here on purpose, because the first-death offer above
		// may be using it.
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
		for(int i = 0; i < 25; i++) {
			coin[i].setVisible(false);
		}
		for(int i = 0; i < 10; i++) {
			coin3[i].setVisible(false);
		}
		
		 powerUpBigSpeed.setVisible(false);
		 isSpeed=false;
		 
		 
		 // The looping and warning sounds are stopped even when muted; only the death sound
		 // depends on isSoundMuted.
		 resourcesManager.heliSound.stop();
		  resourcesManager.warningLaserSound.stop();
		  resourcesManager.missileSound.stop();	
		  if(!isSoundMuted)
			  resourcesManager.deadSound.play();
		  
		  
		  //MISSIONS----------------------
		  for(int b=6;b<7;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					// The flag check stops a mission that is already done from being awarded and
					// shown again on a later death.
					if(coinCount>=100&&!UserData.getInstance().getMissions(5)) {
						UserData.getInstance().setMissions(5, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  // Coin missions use thresholds of 100, 350, 500 and 700 for ids 6, 11, 23 and 27. They
		  // are based only on coinCount from this run.
		  for(int b=11;b<12;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(coinCount>=350&&!UserData.getInstance().getMissions(10)) {
						UserData.getInstance().setMissions(10, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=23;b<24;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(coinCount>=500&&!UserData.getInstance().getMissions(22)) {
						UserData.getInstance().setMissions(22, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=27;b<28;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(coinCount>=700&&!UserData.getInstance().getMissions(26)) {
						UserData.getInstance().setMissions(26, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  // Destroyed alien ship missions use thresholds of 15, 40, 75, 100 and 125 for ids 3, 33,
		  // 35, 37 and 39.
		  for(int b=3;b<4;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(destroyedAlienShipCount>=15&&!UserData.getInstance().getMissions(2)) {
						UserData.getInstance().setMissions(2, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=33;b<34;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(destroyedAlienShipCount>=40&&!UserData.getInstance().getMissions(32)) {
						UserData.getInstance().setMissions(32, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=35;b<36;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(destroyedAlienShipCount>=75&&!UserData.getInstance().getMissions(34)) {
						UserData.getInstance().setMissions(34, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=37;b<38;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(destroyedAlienShipCount>=100&&!UserData.getInstance().getMissions(36)) {
						UserData.getInstance().setMissions(36, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=39;b<40;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(destroyedAlienShipCount>=125&&!UserData.getInstance().getMissions(38)) {
						UserData.getInstance().setMissions(38, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  // Killed alien missions use thresholds of 15, 30, 45 and 60 for ids 12, 34, 36 and 38.
		  for(int b=12;b<13;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(killedAliensCount>=15&&!UserData.getInstance().getMissions(11)) {
						// Several missions can be completed in one death, and each one calls
						// missionComplete.show in turn.
						UserData.getInstance().setMissions(11, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=34;b<35;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(killedAliensCount>=30&&!UserData.getInstance().getMissions(33)) {
						UserData.getInstance().setMissions(33, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=36;b<37;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(killedAliensCount>=45&&!UserData.getInstance().getMissions(35)) {
						UserData.getInstance().setMissions(35, true); missionComplete.show(b);
					}
						
				}
			}
		  
		  for(int b=38;b<39;b++) {
				if(UserData.getInstance().getActiveMissons(0)==b||UserData.getInstance().getActiveMissons(1)==b||UserData.getInstance().getActiveMissons(2)==b) {
					if(killedAliensCount>=60&&!UserData.getInstance().getMissions(37)) {
						UserData.getInstance().setMissions(37, true); missionComplete.show(b);
					}
						
				}
			}
	}
	
}
