/*
 * Shows the results after a run and then the missions page. createScene copies the run's stats
 * from the game scene of the current world. It then adds the coins to the saved total, updates the
 * high scores and mission counters, and fades in from a black cover. Once the fade ends, a 1 ms
 * java.util.Timer posts ticks to the UI thread. The ticks check some missions, then count each
 * stat up on screen in order, sharing the timer1Deactive flag that stops them. The next button
 * shrinks the stats page away, grows the missions page and then applies any level-up. Play again,
 * home, shop or the back key fade back to black and load the chosen scene.
 */
package com.norlelin.heroesattack.scene;

import android.content.Intent;
import android.view.View;

import com.norlelin.heroesattack.GameActivity;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.SceneManager;
import com.norlelin.heroesattack.object.MissionComplete;
import com.norlelin.heroesattack.object.MissionsComplete;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseQuintInOut;

public class CompleteScene extends BaseScene {
	
	/**
	 * Order matters here. The stats are copied first because saveData and the count-up read them.
	 * The black cover is created last, so as the last child attached it draws over everything
	 * else.
	 */
	@Override
	public void createScene() {
		// worldType picks which of the four game scenes' static counters are read, and which
		// per-world high score slot saveData updates. A value outside 0 to 3 matches no branch, so
		// the static stat fields keep whatever they held before.
		worldType = UserData.getInstance().getWorld();
		
		if(worldType == 0) {
			distance = GameScene.distance; collectedCoins = GameScene.collectedCoins;
			killedAliens = GameScene.killedAliens; destroyedAlienShip = GameScene.destroyedAlienShip;
			// Example: distance 250, coins 40, aliens 12 and ships 3 give a total of 305.
			totalScore = distance + collectedCoins + killedAliens + destroyedAlienShip;
		}
		else if(worldType == 1) {
			distance = GameScene2.distance; collectedCoins = GameScene2.collectedCoins;
			killedAliens = GameScene2.killedAliens; destroyedAlienShip = GameScene2.destroyedAlienShip;
			totalScore = distance + collectedCoins + killedAliens + destroyedAlienShip;
		}
		else if(worldType == 2) {
			distance = GameScene3.distance; collectedCoins = GameScene3.collectedCoins;
			killedAliens = GameScene3.killedAliens; destroyedAlienShip = GameScene3.destroyedAlienShip;
			totalScore = distance + collectedCoins + killedAliens + destroyedAlienShip;
		}
		else if(worldType == 3) {
			distance = GameScene4.distance; collectedCoins = GameScene4.collectedCoins;
			killedAliens = GameScene4.killedAliens; destroyedAlienShip = GameScene4.destroyedAlienShip;
			totalScore = distance + collectedCoins + killedAliens + destroyedAlienShip;
		}
		
		createBackground();
		// This runs before saveData, so the coin badge shows the stored total from before this
		// run's coins are added.
		createTotalCoins();
		createCoinsMenuRectangle();
		createMissionsMenuRectangle();
		// createLevel fixes the new level label from the mission flags as they stand now, before
		// the timer's mission checks run.
		createLevel();
		
		// Counter slot 0 rises by one when mission 7 is in any of the three active slots, and by
		// one more on the next line when mission 21 is. With both active it rises by 2. The timer
		// reads this counter at tick 300.
		if(UserData.getInstance().getActiveMissons(0) == 7 || UserData.getInstance().getActiveMissons(1) == 7 || UserData.getInstance().getActiveMissons(2) == 7) UserData.getInstance().setCountOfMissions(0, UserData.getInstance().getCountOfMissions(0)+1);
		if(UserData.getInstance().getActiveMissons(0) == 21 || UserData.getInstance().getActiveMissons(1) == 21 || UserData.getInstance().getActiveMissons(2) == 21) UserData.getInstance().setCountOfMissions(0, UserData.getInstance().getCountOfMissions(0)+1);
		
		// saveData also sets newRecord, which the total line reads when it finishes counting.
		saveData();
		// Loaded now so the ad can be ready by the time a leaving transition asks to show it.
		loadAdmobInterstitial();
		createTransitionsAndIn();
	}

	@Override
	public void onBackKeyPressed() {
		// Uses the same comeFrom value, 0, that the home button sets before the same transition to
		// the menu.
		UserData.getInstance().setComeFrom(0);
		transitionsOutToMenuScene();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_COMPLETE;
	}

	@Override
	public void disposeScene() {
		// The flag is set first so any tick already posted to the UI thread does nothing. cancel
		// then stops the Timer thread, and a cancelled java.util.Timer cannot be scheduled again.
		timer1Deactive = true;
		Timer1.cancel();
	}
	
	@Override
	public void onPauseScene() {
		resourcesManager.backgroundMusic.pause();
	}

	@Override
	public void onResumeScene() {
		// Music resumes only when sound is not muted, while pausing is unconditional.
		if(!UserData.getInstance().isSoundMuted()) resourcesManager.backgroundMusic.resume();
	}
		
	@Override
	public void onDestroyScene() {}

	@Override
	public boolean onResultScene(int requestCode, int resultCode, Intent data) {
		return false;
	}
	
	/*--------------------------------------BACKGROUND-------------------------*/
	
	private void createBackground() {
		// Centred at (400,225), the middle of the 800x450 layout that the full-screen rectangles
		// also use.
		attachChild(new Sprite(400, 225, resourcesManager.cBackgroundRegion, vbom) {
			@Override
	        protected void preDraw(GLState pGLState, Camera pCamera) {
	           super.preDraw(pGLState, pCamera);
	           // Turns on OpenGL dithering for this sprite's draw, which eases colour banding on
	           // smooth gradients.
	           pGLState.enableDither();
	        }
	     });
	}
	
	
	/*--------------------------------------TRANSITIONS AND IN---------------------*/
	
	private void createTransitionsAndIn() {
		// The full-screen cover that fades out to reveal the scene. Both leaving transitions fade
		// this same rectangle back in, so it must exist before any button can act.
		rectangleIn = new Rectangle(400, 225, 800, 450, vbom);
		rectangleIn.setColor(0, 0, 0);
	    // Colour and alpha both go from opaque black to transparent over 0.5 s. The banner is
	    // hidden and the count-up timer started only when that finishes, so nothing counts while
	    // the screen is still covered.
	    rectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.5f, Color.BLACK, Color.TRANSPARENT), new AlphaModifier(0.5f, 1, 0)) {
	    	@Override
            protected void onModifierFinished(IEntity pItem) {
				hideAdmobBanner();
				timer();
	    	}
	    });
		attachChild(rectangleIn);
		
		// A child of the cover, so it fades out with it over the same 0.5 s; the leaving
		// transitions fade it back in.
		alienHead = new AnimatedSprite(400, 225, resourcesManager.cAlienHeadRegion, vbom);
		rectangleIn.attachChild(alienHead);
		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 1, 0));
	}
	
	private void transitionsOutToGameScene() {
		// The reverse fade back to black over 0.5 s. The next scene loads only once the screen is
		// fully covered.
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.5f, Color.TRANSPARENT, Color.BLACK), new AlphaModifier(0.5f, 0, 1)) {
			@Override
            protected void onModifierFinished(IEntity pItem) {
				showAdmobBanner();
				// worldType picks which of the four scroll scenes to load.
				if(worldType == 0) SceneManager.getInstance().loadScrollSceneFromComplete(engine);
				else if(worldType == 1) SceneManager.getInstance().loadScroll2SceneFromComplete(engine);
				else if(worldType == 2) SceneManager.getInstance().loadScroll3SceneFromComplete(engine);
				else if(worldType == 3) SceneManager.getInstance().loadScroll4SceneFromComplete(engine);
				// The interstitial is offered only when the played count has reached 3 or more.
				// The count is reset to 0 so the check starts over.
				if(UserData.getInstance().getPlayedCount()>=3) {
	    			UserData.getInstance().setPlayedCount(0);
	    			showAdmobInterstitial();
	    		}
			}
		});
		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
	}
	
	private void transitionsOutToMenuScene() {
		// The same fade as transitionsOutToGameScene, but it always loads the menu. Callers set
		// comeFrom first: 0 for the back key and home, 2 for shop.
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.5f, Color.TRANSPARENT, Color.BLACK), new AlphaModifier(0.5f, 0, 1)) {
			@Override
            protected void onModifierFinished(IEntity pItem) {
				showAdmobBanner();
				SceneManager.getInstance().loadMenuSceneFromComplete(engine);
				if(UserData.getInstance().getPlayedCount()>=3) {
	    			UserData.getInstance().setPlayedCount(0);
	    			showAdmobInterstitial();
	    		}
			}
		});
		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
	}
	
	
	/*--------------------------------------TOTAL COINS----------------------------------*/
	
	private void createTotalCoins() {
		totalCoins = new AnimatedSprite(60, 425, resourcesManager.cTotalCoinsRegion, vbom);
		registerTouchArea(totalCoins);
		attachChild(totalCoins);
		
		// The 25-character placeholder sets the Text's character capacity in AndEngine, so the
		// label can hold up to 25 characters; setText then replaces it with the real total.
		totalCoinsText = new Text(5, 8, resourcesManager.fTotalCoins, "0000000000000000000000000", vbom);
		totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
		// A centre x of 28 + width/2 keeps the left edge at x 28 inside the coin badge, whatever
		// the number of digits.
		totalCoinsText.setPosition(28 + totalCoinsText.getWidth()/2, 8);
		totalCoins.attachChild(totalCoinsText);
	}
	
	/*--------------------------------------LEVEL--------------------*/
	private void createLevel() {
		level = new AnimatedSprite(40, 365, resourcesManager.cLevelRegion, vbom);
		attachChild(level);
		
		// The nine-character placeholder gives room for the level number. The left edge sits at
		// 15, and moves to 5 for levels above 9 so two digits fit the badge.
		levelTextOld = new Text(21, 21, resourcesManager.fLevel, "000000000", vbom);
		levelTextOld.setText(""+UserData.getInstance().getLevel());
		levelTextOld.setPosition(15 + levelTextOld.getWidth()/2, 21);
		if(UserData.getInstance().getLevel()>9) levelTextOld.setPosition(5 + levelTextOld.getWidth()/2, 21);
		level.attachChild(levelTextOld);
		
		// The new level label starts hidden, transparent and at scale 10, below the badge at local
		// (400,-50). Its text is fixed here from calculateLevel, and moveToNewLevel later reveals
		// it and flies it into the old label's place.
		levelText = new Text(400, -50, resourcesManager.fLevel, "000000000", vbom);
		levelText.setText(""+calculateLevel());
		levelText.setVisible(false);
		levelText.setScale(10);
		levelText.setAlpha(0);
		level.attachChild(levelText);
	}
	
	/*-----------------------------------SAVE DATA---------------------------*/
	
	private void saveData() {
		// This run's coins are added to the stored total before the timer's mission 2 check reads
		// that total.
		UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() + collectedCoins);
		// The comparison is strict, so equalling the high score is not a new record. newRecord
		// follows only the overall high score, not the per-world one.
		if(UserData.getInstance().getHighScore() < totalScore) {
			UserData.getInstance().setHighScore(totalScore);
			newRecord = true;
		}
		else newRecord = false;
		
		// The per-world best is kept at index worldType and updated independently of the overall
		// record.
		if(worldType == 0) {
				if(UserData.getInstance().getHighScores(0) < totalScore) UserData.getInstance().setHighScores(0, totalScore);
		}
		else if(worldType == 1) {
				if(UserData.getInstance().getHighScores(1) < totalScore) UserData.getInstance().setHighScores(1, totalScore);
		}
		else if(worldType == 2) {
				if(UserData.getInstance().getHighScores(2) < totalScore) UserData.getInstance().setHighScores(2, totalScore);
		}
		else if(worldType == 3) {
				if(UserData.getInstance().getHighScores(3) < totalScore) UserData.getInstance().setHighScores(3, totalScore);
		}
	}
	
	/*----------------------------------ADMOB---------------------------*/
	
	private void hideAdmobBanner() {
    	// The banner is an Android view, so its visibility is changed on the UI thread through
    	// runOnUiThread.
    	resourcesManager.activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		        GameActivity.adView.setVisibility(View.INVISIBLE);
		    }
		});
    }
	
	private void showAdmobBanner() {
    	// bringToFront raises the banner above its sibling views once it is visible again.
    	resourcesManager.activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	GameActivity.adView.setVisibility(View.VISIBLE);
		    	GameActivity.adView.refreshDrawableState();
		    	GameActivity.adView.bringToFront();
		    }
		});
    }
	
	/*--------------------------------------COINS MENU RECTANGLE---------------------------------*/
	
	private void createCoinsMenuRectangle() {
		// The container for the stats page. Its own fill is fully transparent, so only its
		// children show, and the next button hides the whole page by scaling this rectangle to 0.
		coinsMenuRectangle = new Rectangle(400, 225, 800, 450, vbom);
		coinsMenuRectangle.setAlpha(0);
		attachChild(coinsMenuRectangle);
		
		createCoinsInfoBack();
		createNextButton();
		createCoinsTexts();
		createNewRecord();
		// The mission popup is attached to the scene rather than to this page, so it stays when
		// the page is scaled away. It starts at y 490, above the 450-high layout.
		createMissionComplete();
	}
	
	private void createCoinsInfoBack() {
		coinsInfoBack = new AnimatedSprite(400, 225, resourcesManager.cInfoBackRegion, vbom);
		coinsMenuRectangle.attachChild(coinsInfoBack);
	}
	
	private void createNextButton() {
		nextButton = new AnimatedSprite(400, 100, resourcesManager.cNextButtonRegion, vbom) {
			/*-------------------ONTOUCHES---------------------*/
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// A press grows the button to 1.1 over 0.1 s, and any move shrinks it back to 1.
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) registerEntityModifier(new ScaleModifier(0.1f, 1, 1.1f));
				if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1));
				
				// A release plays the click unless muted, and acts only after the 0.1 s shrink
				// finishes.
				if(pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if(!UserData.getInstance().isSoundMuted()) resourcesManager.buttonClickSound.play();
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							
							// Stops the count-up wherever it is. A skipped count leaves its labels
							// part-way, and the new-record pop does not run.
							timer1Deactive = true;
							// The stats page shrinks out over 0.3 s while the missions page grows
							// from 0 to 1 over 0.5 s. The level-up runs only after the missions
							// page is fully shown.
							coinsMenuRectangle.registerEntityModifier(new ScaleModifier(0.3f, 1, 0));
							missionsMenuRectangle.registerEntityModifier(new ScaleModifier(0.5f, 0, 1, EaseExponentialOut.getInstance()) {
								@Override
								protected void onModifierFinished(IEntity pItem) {
									super.onModifierFinished(pItem);
									moveToNewLevel();
								}
							});
						}
					});
				}
				// Returning true consumes every touch action on the button, including those not
				// handled above.
				return true;
			}
		};
		registerTouchArea(nextButton);
		coinsMenuRectangle.attachChild(nextButton);
	}
	
	private void createCoinsTexts() {
		texts = new AnimatedSprite(400, 260, resourcesManager.cTextsRegion, vbom);
		coinsMenuRectangle.attachChild(texts);
		
		distanceText = new Text(615, 336, resourcesManager.fTotalCoins, "0000000000000000000000000", vbom);
		distanceText.setText("0");
		// Right-aligned: a centre x of 615 - width/2 puts the right edge at 615. Each count-up
		// step repeats this after setText, so the digits stay aligned as they grow. The rows sit
		// at y 336, 302, 268, 235 and 180.
		distanceText.setPosition(615 - distanceText.getWidth()/2, 336);
		coinsMenuRectangle.attachChild(distanceText);
		
		collectedCoinsText = new Text(615, 302, resourcesManager.fTotalCoins, "0000000000000000000000000", vbom);
		collectedCoinsText.setText("0");
		collectedCoinsText.setPosition(615 - collectedCoinsText.getWidth()/2, 302);
		coinsMenuRectangle.attachChild(collectedCoinsText);
		
		killedAliensText = new Text(615, 268, resourcesManager.fTotalCoins, "0000000000000000000000000", vbom);
		killedAliensText.setText("0");
		killedAliensText.setPosition(615 - killedAliensText.getWidth()/2, 268);
		coinsMenuRectangle.attachChild(killedAliensText);
		
		destroyedAlienShipText = new Text(615, 235, resourcesManager.fTotalCoins, "0000000000000000000000000", vbom);
		destroyedAlienShipText.setText("0");
		destroyedAlienShipText.setPosition(615 - destroyedAlienShipText.getWidth()/2, 235);
		coinsMenuRectangle.attachChild(destroyedAlienShipText);
		
		totalText = new Text(615, 180, resourcesManager.fTotalCoins, "0000000000000000000000000", vbom);
		totalText.setText("0");
		totalText.setPosition(615 - totalText.getWidth()/2, 180);
		coinsMenuRectangle.attachChild(totalText);
	}
	
	private void createNewRecord() {
		newRecordSprite = new AnimatedSprite(675, 150, resourcesManager.cNewRecordRegion, vbom);
		coinsMenuRectangle.attachChild(newRecordSprite);
		// Kept at scale 0 until the total finishes counting with newRecord set, when it grows
		// elastically to 1.
		newRecordSprite.setScale(0);
	}
	
	private void createMissionComplete() {
		missionComplete = new MissionComplete(400, 490, resourcesManager.cMissionCompleteRegion, resourcesManager.fMissions, vbom);
		attachChild(missionComplete);
	}
	
	/**
	 * Counts which of the 30 mission flags are true and turns every three into one level, starting
	 * from 1. Example: 8 completed gives 8/3 = 2, so level 3. None gives level 1, and all 30 give
	 * 11.
	 */
	private int calculateLevel() {
		int pLevel = 0;
		for(int i=0; i<30; i++) {
			if(UserData.getInstance().getMissions(i) == true) pLevel++;
		}
		return pLevel/3 + 1;
	}
	
	/**
	 * Runs after the missions page has grown in, and does nothing when the stored level already
	 * matches calculateLevel.
	 */
	private void moveToNewLevel() {
		if(UserData.getInstance().getLevel() != calculateLevel()) {
			// At a computed level of 5 or more, some shop entries in state 2 move to new state
			// values; at 10 or more, entries in state 3 do. Using >= means a jump past a threshold
			// still applies it. The == 2 and == 3 guards leave entries that were already changed
			// untouched.
			if(calculateLevel() >= 5) {
				if(UserData.getInstance().getShopShipCases(5) == 2) UserData.getInstance().setShopShipCases(5, 7);
				if(UserData.getInstance().getShopShipCases(6) == 2) UserData.getInstance().setShopShipCases(6, 8);
				if(UserData.getInstance().getShopShipCases(7) == 2) UserData.getInstance().setShopShipCases(7, 9);
				if(UserData.getInstance().getShopMissileCases(6) == 2) UserData.getInstance().setShopMissileCases(6, 8);
				if(UserData.getInstance().getShopMissileCases(7) == 2) UserData.getInstance().setShopMissileCases(7, 9);
				if(UserData.getInstance().getShopBulletCases(4) == 2) UserData.getInstance().setShopBulletCases(4, 6);
			}
			if(calculateLevel() >= 10) {
				if(UserData.getInstance().getShopShipCases(8) == 3) UserData.getInstance().setShopShipCases(8, 10);
				if(UserData.getInstance().getShopMissileCases(8) == 3) UserData.getInstance().setShopMissileCases(8, 10);
				if(UserData.getInstance().getShopMissileCases(9) == 3) UserData.getInstance().setShopMissileCases(9, 11);
				if(UserData.getInstance().getShopBulletCases(5) == 3) UserData.getInstance().setShopBulletCases(5, 7);
			}
			
			levelText.setVisible(true);
			// Over 2 s the new label eases from local (400,-125) at scale 15 to the old label's
			// left-aligned spot at scale 1, and fades in during the first second. Meanwhile the
			// old label fades out over 0.5 s and is then hidden.
			levelText.registerEntityModifier(new ParallelEntityModifier(new MoveModifier(2, 400, -125, 15 + levelText.getWidth()/2, 21, EaseQuintInOut.getInstance()),
																		new ScaleModifier(2, 15, 1, EaseQuintInOut.getInstance()),
																		new AlphaModifier(1, 0, 1)));
			levelTextOld.registerEntityModifier(new AlphaModifier(0.5f, 1, 0) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					levelTextOld.setVisible(false);
				}
			});
			// Saved after the animations are registered. levelText's content came from
			// createLevel, not from this call.
			UserData.getInstance().setLevel(calculateLevel());
			if(!UserData.getInstance().isSoundMuted()) resourcesManager.newLevelSound.play();
		}
	}
	
	/*------------------------------------TIMER----------------------------------------*/
	
	private void timer() {
		// A fixed-rate 1 ms schedule on the Timer's own thread. Each tick only posts a Runnable,
		// so i, the counters and the labels all change on the UI thread, and the tick counts below
		// are nominal milliseconds.
		Timer1.scheduleAtFixedRate(new TimerTask() {
			
			@Override
			public void run() {
				activity.runOnUiThread(new Runnable() {
					@Override
		            public void run() {
						// The flag is set by the next button, by disposeScene and by the end of
						// the count-up. After that each posted tick returns without work, while
						// the Timer keeps running until it is cancelled.
						if(timer1Deactive == false) {
							i++;
							if(i == 300) { // mission counter checks, run once after a short delay
								// Mission 7 completes when counter slot 0 has reached 5 and its
								// flag (index 6) is still false, and the counter is then reset to
								// 0. Throughout this method a mission id maps to flag index id -
								// 1.
								if(UserData.getInstance().getActiveMissons(0) == 7 || UserData.getInstance().getActiveMissons(1) == 7 || UserData.getInstance().getActiveMissons(2) == 7) {
									if(UserData.getInstance().getCountOfMissions(0) >= 5 && UserData.getInstance().getMissions(6) == false) {
										UserData.getInstance().setMissions(6, true);
										missionComplete.show(7);
										UserData.getInstance().setCountOfMissions(0, 0);
									}
								}
								// Mission 21 reads the same counter slot 0 with a threshold of 7,
								// and does not reset it.
								if(UserData.getInstance().getActiveMissons(0) == 21 || UserData.getInstance().getActiveMissons(1) == 21 || UserData.getInstance().getActiveMissons(2) == 21) {
									if(UserData.getInstance().getCountOfMissions(0) >= 7 && UserData.getInstance().getMissions(20) == false) {
										UserData.getInstance().setMissions(20, true);
										missionComplete.show(21);
									}
								}
							}
							
							// Counting starts after tick 500 and advances one step every 10 ticks.
							if(i>500) {
								if(i%10 == 0) {
									// The step is value/100 + 1, used while the iterator is more
									// than a step plus one below the value; after that it moves by
									// 1, so the last labels shown are exact. Example, distance
									// 250: a step of 3 takes -1 through 2, 5 … 248 (labels 3 to
									// 249), then 249 shows 250, and the next tick reaches 250 and
									// pulses.
									if(distanceIt<distance-(distance/100+1)-1) {
										distanceIt = distanceIt + distance/100 + 1;
									}
									else {
										distanceIt++;
									}
									// The label shows iterator+1 to match the -1 start. The count
									// sound plays only when the iterator lands on a value whose
									// remainder by 25 is 1.
									if(distanceIt<distance) {
										distanceText.setText(""+(distanceIt+1));
										distanceText.setPosition(615 - distanceText.getWidth()/2, 336);
									if(!UserData.getInstance().isSoundMuted()) if(distanceIt%25 == 1) resourcesManager.countSound.play();
									}
									else if(distanceIt==distance) {
											// Reached once per line, on the tick after the label
											// shows the full value. Every later tick pushes
											// distanceIt past distance and falls through to the
											// coins line, which is how the lines chain. A distance
											// of 0 also lands here, because -1 steps to 0.
											distanceText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1, 1.2f), new ScaleModifier(0.2f, 1.2f, 1)));
											
											if(UserData.getInstance().getActiveMissons(0) == 26 || UserData.getInstance().getActiveMissons(1) == 26 || UserData.getInstance().getActiveMissons(2) == 26) {
												// Mission 26 needs a distance from 300 to 400
												// inclusive.
												if(distance >= 300 && distance <= 400 && UserData.getInstance().getMissions(25) == false) {
													UserData.getInstance().setMissions(25, true);
													missionComplete.show(26);
												}
											}
									}
									else {
										
										// Uses the same stepping as distance, and runs only once
										// distanceIt has passed distance.
										if(coinsIt<collectedCoins-(collectedCoins/100+1)-1) {
											coinsIt = coinsIt + collectedCoins/100 + 1;
										}
										else {
											coinsIt++;
										}
										if(coinsIt<collectedCoins) {
											collectedCoinsText.setText(""+(coinsIt+1));
											collectedCoinsText.setPosition(615 - collectedCoinsText.getWidth()/2, 302);
											if(!UserData.getInstance().isSoundMuted()) if(coinsIt%25 == 1) resourcesManager.countSound.play();
										}
										else
											if(coinsIt==collectedCoins) {
												collectedCoinsText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1, 1.2f), new ScaleModifier(0.2f, 1.2f, 1)));
												
												if(UserData.getInstance().getActiveMissons(0) == 2 || UserData.getInstance().getActiveMissons(1) == 2 || UserData.getInstance().getActiveMissons(2) == 2) { //2 -> 150 Silver coins in life
													// Reads the stored total, which already includes
													// this run's coins from saveData.
													if(UserData.getInstance().getTotalCoin() >= 150 && UserData.getInstance().getMissions(1) == false) {
														UserData.getInstance().setMissions(1, true);
														missionComplete.show(2);
													}
												}
												
												if(UserData.getInstance().getActiveMissons(0) == 15 || UserData.getInstance().getActiveMissons(1) == 15 || UserData.getInstance().getActiveMissons(2) == 15) { // 15 -> Collect 250 Coins In One Game
													// Needs exactly 250 coins in this run, not at least
													// 250.
													if(collectedCoins == 250 && UserData.getInstance().getMissions(14) == false) {
														UserData.getInstance().setMissions(14, true);
														missionComplete.show(15);
													}
												}
												
											}
											else {
												
												if(killedAliensIt<killedAliens-(killedAliens/100+1)-1) {
													killedAliensIt = killedAliensIt + killedAliens/100 + 1;
												}
												else {
													killedAliensIt++;
												}
												if(killedAliensIt<killedAliens) {
													killedAliensText.setText(""+(killedAliensIt+1));
													killedAliensText.setPosition(615 - killedAliensText.getWidth()/2, 268);
													if(!UserData.getInstance().isSoundMuted()) if(killedAliensIt%25 == 1) resourcesManager.countSound.play();
												}
												else
													if(killedAliensIt==killedAliens) {
														// Finishing the alien line runs no mission check;
														// the ships line starts on the following tick.
														killedAliensText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1, 1.2f), new ScaleModifier(0.2f, 1.2f, 1)));
													}
													else {
														
														// The ship count uses the same stepping and
														// chaining.
														if(destroyedAlienShipIt<destroyedAlienShip-(destroyedAlienShip/100+1)-1) {
															destroyedAlienShipIt = destroyedAlienShipIt + destroyedAlienShip/100 + 1;
														}
														else {
															destroyedAlienShipIt++;
														}
														if(destroyedAlienShipIt<destroyedAlienShip) {
															destroyedAlienShipText.setText(""+(destroyedAlienShipIt+1));
															destroyedAlienShipText.setPosition(615 - destroyedAlienShipText.getWidth()/2, 235);
															if(!UserData.getInstance().isSoundMuted()) if(destroyedAlienShipIt%25 == 1) resourcesManager.countSound.play();
														}
														else
															if(destroyedAlienShipIt==destroyedAlienShip) {
																destroyedAlienShipText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1, 1.2f), new ScaleModifier(0.2f, 1.2f, 1)));
															}
															else {
																
																// The total counts last, with the same step rule
																// applied to totalScore.
																if(totalIt<totalScore-(totalScore/100+1)-1) {
																	totalIt = totalIt + totalScore/100 + 1;
																}
																else {
																	totalIt++;
																}
																if(totalIt<totalScore) {
																	totalText.setText(""+(totalIt+1));
																	totalText.setPosition(615 - totalText.getWidth()/2, 180);
																	if(!UserData.getInstance().isSoundMuted()) if(totalIt%25 == 1) resourcesManager.countSound.play();
																}
																else
																	if(totalIt==totalScore) {
																		totalText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1, 1.2f), new ScaleModifier(0.2f, 1.2f, 1)));
																		
																		// newRecord comes from saveData's overall high score
																		// comparison.
																		if(newRecord == true) {
																			newRecordSprite.setVisible(true);
																			newRecordSprite.registerEntityModifier(new ScaleModifier(1, 0, 1, EaseElasticOut.getInstance()));
																			if(!UserData.getInstance().isSoundMuted()) resourcesManager.newRecordSound.play();
																		}
																	}
																	else {
																		// One tick past the total, counting is switched off;
																		// the Timer itself stays scheduled until
																		// disposeScene cancels it.
																		timer1Deactive = true;
																	}
															}
													}
											}
									}
								}
							}
						}
		            }
				});
			}
		}, 0, 1);
	}
	
	/*---------------------------------MISSIONS MENU RECTANGLE-------------------------------------*/
	
	private void createMissionsMenuRectangle() {
		// The missions page uses the same kind of transparent container, but starts at scale 0 so
		// it stays hidden until the next button grows it.
		missionsMenuRectangle = new Rectangle(400, 225, 800, 450, vbom);
		missionsMenuRectangle.setAlpha(0);
		missionsMenuRectangle.setScale(0);
		attachChild(missionsMenuRectangle);
		
		createMissionsInfoBack();
		createPlayAgainButton();
		createButtons();
		createMissionsTexts();
	}
	
	private void createMissionsInfoBack() {
		missionsInfoBack = new AnimatedSprite(400, 225, resourcesManager.cInfoBackRegion, vbom);
		missionsMenuRectangle.attachChild(missionsInfoBack);
	}
	   
	private void createPlayAgainButton() {
		playAgainButton = new AnimatedSprite(400, 100, resourcesManager.cPlayAgainButtonRegion, vbom) {
			/*-------------------ONTOUCHES---------------------*/
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) registerEntityModifier(new ScaleModifier(0.1f, 1, 1.1f));
				if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1));
				
				if(pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if(!UserData.getInstance().isSoundMuted()) resourcesManager.buttonClickSound.play();
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							// Play again goes straight to the fade-out without setting comeFrom.
							transitionsOutToGameScene();
						}
					});
				}
				return true;
			}
		};
		registerTouchArea(playAgainButton);
		missionsMenuRectangle.attachChild(playAgainButton);
	}
	
	private void createButtons() {
		homeButton = new AnimatedSprite(245, 100, resourcesManager.cButtonsRegion, vbom) {
			/*-------------------ONTOUCHES---------------------*/
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) registerEntityModifier(new ScaleModifier(0.1f, 1, 1.1f));
				if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1));
				
				if(pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if(!UserData.getInstance().isSoundMuted()) resourcesManager.buttonClickSound.play();
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							// Home sets comeFrom 0, as the back key does; the shop button below
							// sets 2. Both use the same menu transition.
							UserData.getInstance().setComeFrom(0);
							transitionsOutToMenuScene();
						}
					});
				}
				return true;
			}
		};
		registerTouchArea(homeButton);
		// Both buttons share cButtonsRegion, and the tile index chooses which frame each one
		// shows.
		homeButton.setCurrentTileIndex(1);
		missionsMenuRectangle.attachChild(homeButton);
		
		shopButton = new AnimatedSprite(555, 100, resourcesManager.cButtonsRegion, vbom) {
			/*-------------------ONTOUCHES---------------------*/
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) registerEntityModifier(new ScaleModifier(0.1f, 1, 1.1f));
				if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1));
				
				if(pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if(!UserData.getInstance().isSoundMuted()) resourcesManager.buttonClickSound.play();
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							UserData.getInstance().setComeFrom(2);
							transitionsOutToMenuScene();
						}
					});
				}
				return true;
			}
		};
		registerTouchArea(shopButton);
		shopButton.setCurrentTileIndex(0);
		missionsMenuRectangle.attachChild(shopButton);
	}
	
		
	private void createMissionsTexts() {
		missions = new MissionsComplete(400, 280, resourcesManager.cMissionsBackTextRegion, resourcesManager.fMissionsComplete, vbom);
		missionsMenuRectangle.attachChild(missions);
	}
	
	/*----------------------------------ADMOB FUNCTIONS--------------------------------------*/
	
	private void loadAdmobInterstitial() {
		resourcesManager.activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		        // A fresh interstitial is built per scene on the UI thread, and its listener's
		        // onAdLoaded does nothing.
		        mInterstitialAd = new InterstitialAd(activity);
				mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
				AdRequest adRequestInter = new AdRequest.Builder().build();
				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {}
				});
				mInterstitialAd.loadAd(adRequestInter);
		    }
		});
	}
	
	private void showAdmobInterstitial() {
    	// Skipped entirely when the no-ads setting is on; otherwise the ad is shown only if its
    	// load has finished.
    	if(!UserData.getInstance().isNoAds()) {
			resourcesManager.activity.runOnUiThread(new Runnable() {
			    @Override
			    public void run() {
			    	if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					}
			    }
			});
		}
    }
	
	/*================================VARIABLES==========================*/
	
	static int distance = 0; static int collectedCoins = 0; static int killedAliens = 0; static int destroyedAlienShip = 0; static int totalScore = 0;
	Sprite back;
	private Rectangle rectangleIn;
	AnimatedSprite alienHead;
	Rectangle coinsMenuRectangle;
	AnimatedSprite coinsInfoBack, texts, nextButton;
	Text distanceText, collectedCoinsText, killedAliensText, destroyedAlienShipText, totalText;
	AnimatedSprite newRecordSprite;
	boolean newRecord;
    Rectangle missionsMenuRectangle;
    AnimatedSprite missionsInfoBack, playAgainButton, homeButton, shopButton;
    AnimatedSprite totalCoins;
    Text totalCoinsText, levelTextOld, levelText;
    MissionsComplete missions;
    MissionComplete missionComplete;
    AnimatedSprite level;
    /**
     * Static, so one value is shared by every instance; createScene sets it from UserData each
     * time.
     */
    static int worldType = 0;
    
    /**
     * Each scene instance has its own Timer, which timer() schedules once after the fade-in ends.
     */
    Timer Timer1 = new Timer();
    boolean timer1Deactive = false;
    /**
     * The tick counter that the 300 and 500 checks compare against; it starts at 1.
     */
    int i = 1;
    // The count-up steps a counter before it shows counter+1, so each starts at -1 (a count of
    // 1 is shown, and each line ends on its value).
    int distanceIt = -1;
    int coinsIt = -1;
    int killedAliensIt = -1;
    int destroyedAlienShipIt = -1;
    int totalIt = -1;
    
    public InterstitialAd mInterstitialAd;
}
