package com.norlelin.heroesattack.scene;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.norlelin.heroesattack.GameActivity;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Bar;
import com.norlelin.heroesattack.object.EnemyShip;
import com.norlelin.heroesattack.object.EnemyShip2;
import com.norlelin.heroesattack.object.Player;
import com.norlelin.heroesattack.object.Sign;
import com.norlelin.heroesattack.object.Smoke;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {
	

	// BACKGROUNDS
	Sprite mountain, mountain2, frontMountain, frontMountain2, frontFrontMountain, frontFrontMountain2;
	AnimatedSprite grass, grass2, cloud, cloud2, cloud3, cloud4, cloud5, cloud6, cloud7, cloud8, distanceM;

	// GUI
	Text tap;
	AnimatedSprite pist;

    // OBJECTS
	Shape wallDown;
	Rectangle cameraFollowsThis;
	EnemyShip2[] enemyShips;
	EnemyShip enemyShip, enemyShip2, enemyShip3, enemyShip4, enemyShipClone, enemyShipUFO, enemyShipUFO2, enemyShipUFO3,
		enemyShipUFO4, enemyShipUFO5;
	Sign sign;
	Smoke smoke;
	Bar bar;
	Body pistBody;
	
	// VARIABLES
	float playerUpSpeed = 2f;
	private boolean timerPause;
	boolean canBeginGame, dead, started, isSoundMuted;
	private int time;
    private static int bulletRate = 5;
    private boolean isBulletActive, isBulletDoubleActive, isBulletTripleActive, isBulletDownActive, isBulletUpActive,
	    isBulletDownCrossActive, isBulletUpCrossActive;
	public boolean timerMissileActive, timerCoinActive;
	boolean isUsedHeath, gunsActive;
	
	private Timer T;
	
	// RANDOM
	Random r;
	int randomNumberNight, randomNumberNightTime;
	
	// PLAYER
	private Player player;
	
	// ENEMY SHIPS
	int minEnemyShipType, maxEnemyShipType, randomEnemyShipType;
	boolean enemyShipAllActive, flagTouch;
	
	// TEXTS
	private Text timeTextMili;
    Text fuelLow;

	// ADMOB
    public InterstitialAd mInterstitialAd;
	int activeStage;

	
	// ==================================================================================
	// ENEMY SHIP
	// ==================================================================================
	
	private void initializeEnemyShips() {
		// Picks a type in [minEnemyShipType, maxEnemyShipType] inclusive, then wraps it to 0..9 so
		// it always maps to one of the ten formations below. For example, min 3 and max 12 can
		// give 12, which becomes pattern 2.
		randomEnemyShipType = r.nextInt(maxEnemyShipType - minEnemyShipType + 1) + minEnemyShipType;
		randomEnemyShipType = randomEnemyShipType % 10;
		// The single ships, guns and missiles stay off while a formation is on screen. The inner
		// delay turns them back on.
		enemyShipAllActive = false;
		gunsActive = false;
		timerMissileActive = false;

		// The alpha change from 0.99 to 1 is not meant to be seen. It only acts as a 3 second
		// delay before the formation starts.
		distanceM.registerEntityModifier(new AlphaModifier(3f, 0.99f, 1f) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				if (randomEnemyShipType == 0) {
					// Patterns 0 to 1 use 7 ships, 2 to 3 use 6, and 4 to 9 use 10, so enemyShips
					// must hold at least 10 entries.
					for (int i = 0; i < 7; i++) {
						enemyShips[i].move06Up(i);
					}
				} else if (randomEnemyShipType == 1) {
					for (int i = 0; i < 7; i++) {
						enemyShips[i].move06Down(i);
					}
				} else if (randomEnemyShipType == 2) {
					for (int i = 0; i < 6; i++) {
						enemyShips[i].move06AtOnceUp(i);
					}
				} else if (randomEnemyShipType == 3) {
					for (int i = 0; i < 6; i++) {
						enemyShips[i].move06AtOnceDown(i);
					}
				} else if (randomEnemyShipType == 4) {
					for (int i = 0; i < 10; i++) {
						enemyShips[i].move09Up(i);
					}
				} else if (randomEnemyShipType == 5) {
					for (int i = 0; i < 10; i++) {
						enemyShips[i].move09Up2(i);
					}
				} else if (randomEnemyShipType == 6) {
					for (int i = 0; i < 10; i++) {
						enemyShips[i].move09Up3(i);
					}
				} else if (randomEnemyShipType == 7) {
					for (int i = 0; i < 10; i++) {
						enemyShips[i].move09Down(i);
					}
				} else if (randomEnemyShipType == 8) {
					for (int i = 0; i < 10; i++) {
						enemyShips[i].move09Down2(i);
					}
				} else if (randomEnemyShipType == 9) {
					for (int i = 0; i < 10; i++) {
						enemyShips[i].move09Down3(i);
					}
				}

				// A second 8 second delay lets the formation finish before the single ships, guns
				// and missiles switch back on.
				distanceM.registerEntityModifier(new AlphaModifier(8f, 0.99f, 1f) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						enemyShipAllActive = true;
						gunsActive = true;
						timerMissileActive = true;
					}
				});

			}
		});
	}

	
	// ==================================================================================
	// TIMER
	// ==================================================================================

	private void timerTime() {
		// The counter stays paused until the first touch clears timerPause in onSceneTouchEvent.
		timerPause = true;
		// Each value falls in 150..300 inclusive.
		randomNumberNight = r.nextInt(151) + 150;
		randomNumberNightTime = r.nextInt(151) + 150;

		T = new Timer();
	    // The task fires every 100 ms, so time counts tenths of a second. For example, time 500 is
	    // 50 seconds of play.
	    T.scheduleAtFixedRate(new TimerTask() {
	        @Override
	        public void run() {
	            // The work is posted to the UI thread, so the counter and the spawn checks all run
	            // on that one thread rather than on the Timer thread.
	            activity.runOnUiThread(new Runnable() {
	                @Override
	                public void run() {
	                	if (timerPause == false) {
		                	time++;
		        			timeTextMili.setText(time + "");
		        			timeTextMili.setPosition(765f - timeTextMili.getWidth() / 2f, 433f);
		        			
		        			initializeTasks(time);
		        			if (time % 53 == 0)
		        				initializeCoins();
		        			if (time % 77 == 0)
		        				initializeCoins3();
		        			if (time % 203 == 0)
		        				initializeMissiles();
		        			if (time % 23 == 0)
		        				initializeGuns();

		        			if (enemyShipAllActive) {
		        				// Both bounds are strict, so at exactly time 500 neither interval
		        				// applies and enemyShip does not move.
		        				if (time % 103 == 0 && time < 500 || time % 203 == 0 && time > 500) {
		        					enemyShip.move();
		        				}
		        				// An offset of 20 makes the clone launch 2 seconds after enemyShip
		        				// in the same cycle.
		        				if (time % 103 == 20 && time < 500 || time % 203 == 20 && time > 500) {
		        					enemyShipClone.move();
		        				}
		        				// The outer condition suppresses enemyShip2 while time is between
		        				// 2000 and 3000 inclusive.
		        				if ((time % 143 == 0 && time > 500 && time < 1000 || time % 243 == 0 && time > 1000)
		        						&& (time < 2000 || time > 3000)) {
		        					enemyShip2.move();
		        				}
		        				// After time 2000 the second clause only allows moves once time
		        				// exceeds 4000, so enemyShip3 is idle from 2000 to 4000.
		        				if ((time % 163 == 0 && time > 1000 && time < 2000 || time % 263 == 0 && time > 2000)
		        						&& (time < 2000 || time > 4000)) {
		        					enemyShip3.move();
		        				}
								if (time % 283 == 0 && time > 2000) {
									enemyShip4.move();
								}

								// The five UFOs share a 12 second cycle, offset by 3, 3, 3 and 1.5
								// seconds.
								if (time % 120 == 0)
									enemyShipUFO.move();
								if (time % 120 == 30)
									enemyShipUFO2.move();
								if (time % 120 == 60)
									enemyShipUFO3.move();
								if (time % 120 == 90)
									enemyShipUFO4.move();
								if (time % 120 == 105)
									enemyShipUFO5.move();
		        			}
	                		// This is checked even while enemyShipAllActive is false. Formations
	                		// start at time 501, 1051, 1601 and so on.
	                		if (time % 550 == 501)
                        		initializeEnemyShips();

							// The check runs every 451 ticks (45.1 seconds). Past stage 1, the
							// sign only moves after the stage's minimum time. Stage 1 moves on the
							// first hit, at 451.
							if (time % 451 == 0) {
								if (activeStage == 1)
									sign.moveToNewStage();
								else if (activeStage == 2 && time > 800)
									sign.moveToNewStage();
								else if (activeStage == 3 && time > 800)
									sign.moveToNewStage();
								else if (activeStage == 4 && time > 1100)
									sign.moveToNewStage();
								else if (activeStage == 5 && time > 1100)
									sign.moveToNewStage();
								else if (activeStage == 6 && time > 800)
									sign.moveToNewStage();
								else if (activeStage == 7 && time > 1100)
									sign.moveToNewStage();
								else if (activeStage == 8 && time > 800)
									sign.moveToNewStage();
								else if (activeStage == 9 && time > 1100)
									sign.moveToNewStage();
								else if (activeStage == 10 && time > 800)
									sign.moveToNewStage();
								else if (activeStage >= 11 && time > 800)
									sign.moveToNewStage();
							}

		        			// Every active bullet type fires on the same tick. bulletRate 5 gives
		        			// one volley every 0.5 seconds. The field is static, so all instances
		        			// share it.
		        			if (isBulletActive && time % bulletRate == 0) 
	    		    	    	shootBullet();
	    		    	    
		        			if (isBulletDownActive && time % bulletRate == 0) 
	    		    	    	shootBulletDown();

							if (isBulletUpActive && time % bulletRate == 0)
								shootBulletUp();

							if (isBulletDownCrossActive && time % bulletRate == 0)
								shootBulletDownCross();

							if (isBulletUpCrossActive && time % bulletRate == 0)
								shootBulletUpCross();

	    		    	    if (isBulletDoubleActive && time % bulletRate == 0) 
	    		    	    	shootBulletDouble();
	    		    	    
	    		    	    if (isBulletTripleActive && time % bulletRate == 0) 
		    		    	    shootBulletTriple();

		        			if (time == 50)
		            	    	timerCoinActive = true;
							// This sets the flag unconditionally, even if a formation reset it,
							// since the first formation only starts at 501.
							if (time == 100)
								timerMissileActive = true;
	                	}
	                }
	            });
	        }
	    }, 0, 100);
	}

	// ==================================================================================
	// UPDATE HANDLER
	// ==================================================================================
	
	private void createUpdateHandlerForAll() {

		engine.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() { }

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// The camera target follows the player only inside the 225..375 band. Outside it,
				// the target keeps its last position, so the view stops scrolling at the edges.
				if (player.getY() > 225f && player.getY() < 375f) {
					cameraFollowsThis.setPosition(400f, player.getY());
				}

				removeBullet();

				// Upward thrust needs a held touch, a living player and fuel left. Once fuel
				// reaches 0 the player stops rising even while touching.
				if (flagTouch && !dead && bar.getFuelValue() > 0) {
					player.moveY(playerUpSpeed, dead);
    	    		// A new tilt modifier is registered on every frame while held. The touch-up
    	    		// handler clears them all before tilting back.
    	    		player.registerEntityModifier(new RotationModifier(0.15f, 0f, -10f));
    	    	}

				// The warning is only ever shown here, never hidden in this method.
				if (!fuelLow.isVisible() && bar.getFuelValue() <= 10)
					fuelLow.setVisible(true);

				// DEACTIVATE PIST BODY ONCE IT HAS LEFT THE SCREEN ON THE LEFT
				if (pist.getX() < -pist.getWidth())
					pistBody.setActive(false);
			}
		});
	}
	
	
	// ==================================================================================
	// ON SCENE TOUCH
	// ==================================================================================

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (canBeginGame) {
			if (pSceneTouchEvent.isActionDown()) {
				flagTouch = true;
				// rise() runs on the first touch after isUsedHeath is set, then the flag is
				// cleared so it happens only once.
				if (isUsedHeath) {
					rise();
					isUsedHeath = false;
				}
				// Everything in this block runs once, on the first touch: it starts the counter,
				// the parallax and the sound.
				if (!started) {
					started = true;
					sign.registerEntityModifier(new MoveXModifier(2.72f, 400f, -496f));
					smoke.move(player.getX(), player.getY());
					timerPause = false;
					tap.setVisible(false);
					
					// The pist body moves left at 10 units per second. The update handler
					// deactivates it once it is off screen.
					pistBody.setLinearVelocity(new Vector2(-10, 0f));
					
					// Each layer has two copies. The first crosses 992 px (496 to -496) in half
					// the loop time, then joins the 1974 px loop (1478 to -496). Both legs move at
					// about the same speed, for example 992/3 ≈ 1974/6 ≈ 330 px/s for the grass.
					grass.registerEntityModifier(new MoveXModifier(3, 496, -496) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f,
											1478, -496)));
								}
							});
					grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f,
							1478, -496)));
					
					// Farther layers get longer durations, so they scroll slower: mountains take
					// 70 s, front mountains 40 s and front-front mountains 25 s per loop.
					mountain.registerEntityModifier(new MoveXModifier(35, 496, -496) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f,
											1478, -496)));
								}
							});
					mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f,
							1478, -496)));
					
					frontMountain.registerEntityModifier(new MoveXModifier(20, 496, -496) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f,
											1478, -496)));
								}
							});
					frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f,
							1478, -496)));
					
					frontFrontMountain.registerEntityModifier(new MoveXModifier(12.5f, 496, -496) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f,
											1478, -496)));
								}
							});
					frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f,
							1478, -496)));

					
					// The duration scales with the distance left to -100, so the speed is fixed
					// per cloud whatever its start. For example, x = 1000 gives 1100 * 30 / 1100 =
					// 30 s, a speed of about 36.7 px/s.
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

					if (!isSoundMuted) {
						resourcesManager.heliSound.setLooping(true);
						resourcesManager.heliSound.play();
					}
				}
			} else {
				if (pSceneTouchEvent.isActionUp()) {
					flagTouch = false;
					if (!dead) {
						player.clearEntityModifiers();
    						player.registerEntityModifier(new RotationModifier(0.15f, -10f, 0f));
						// wallDown starts updating again only after a release while alive.
						wallDown.setIgnoreUpdate(false);
					}
				}
			}
		}
		// The event is always consumed, even before the game can begin.
		return true;
	}

	// WARNING
	private void warningText(final int x, final int y, final String t) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(activity, t, Toast.LENGTH_LONG);
				// x and y are offsets from the bottom-left corner.
				toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, x, y);
				toast.show();
			}
		});
	}

	// ==================================================================================
	// AD
	// ==================================================================================

	private boolean isDataAvailable() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no network, so null counts as
		// unavailable.
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}

	private void hideAdmobBanner() {
		resourcesManager.activity.runOnUiThread(new Runnable() {
		    public void run() {
				GameActivity.adView.setVisibility(View.INVISIBLE);
		    }
		});
	}

	private void showAdmobBanner() {
		resourcesManager.activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	GameActivity.adView.setVisibility(View.VISIBLE);
				GameActivity.adView.refreshDrawableState();
				GameActivity.adView.bringToFront();
		    }
		});
	}
	
	private void loadAdmobInterstitial() {
		resourcesManager.activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	mInterstitialAd = new InterstitialAd(activity);
				mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
				final AdRequest adRequestInter = new AdRequest.Builder().build();
				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() { }
				});
				mInterstitialAd.loadAd(adRequestInter);
		    }
		});
	}
	
	private void showAdmobInterstitial() {
		final UserData userData = UserData.getInstance();
		// Users flagged as no-ads never reach the show call.
		if (!userData.isNoAds()) {
			resourcesManager.activity.runOnUiThread(new Runnable() {
			    public void run() {
					// Loading is asynchronous, so the ad is shown only once loaded.
					// mInterstitialAd must already be assigned by loadAdmobInterstitial.
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					}
			    }
			});
		}
	}
	
}
