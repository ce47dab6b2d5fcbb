/*
 * Builds the main menu under one root entity and drives it with a single layer value. Each button
 * belongs to one layer and answers only while that layer is current, so opening options or the
 * shop silences the buttons underneath. Buttons act through onButton once their release animation
 * ends. Most actions change local state and UserData, while Play fades to black and hands the
 * chosen world to SceneManager. The purchase helper, its listeners and the coin text are static,
 * so purchase results routed back through onResultScene can update UserData and the menu built
 * last.
 */
package com.norlelin.heroesattack.scene;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.SceneManager;
import com.norlelin.heroesattack.object.Missions;
import com.norlelin.heroesattack.object.ShopMenuBullets;
import com.norlelin.heroesattack.object.ShopMenuCoins;
import com.norlelin.heroesattack.object.ShopMenuMissiles;
import com.norlelin.heroesattack.object.ShopMenuPowerUps;
import com.norlelin.heroesattack.object.ShopMenuVehicles;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseExponentialOut;

/**
 * Main menu: badges, missions panel, options, remove ads, the video reward, the world choice with
 * Play, and the shop that hosts the five ShopMenu pages. Purchases go through mHelper.
 */
public class MainMenuScene extends BaseScene {

	// Coins paid by the three packs of ShopMenuCoins (requests 10002..10004) and by a watched video.
	public static final int SMALL_PACK = 1000, MEDIUM_PACK = 5000, BIG_PACK = 12000, VIDEO_COINS = 250;

	/**
	 * Replaced in each menu's createScene. onResultScene passes activity results to it.
	 */
	public static IabHelper mHelper;
	// Request 10001: remove ads.
	public static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener1 = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase info) {
			// Only a successful purchase sets the flag; a failed or cancelled one changes nothing.
			if(result.isSuccess()) UserData.getInstance().setNoAds(true);
		}
	};
	/**
	 * Each listener adds its pack on success; for example, MEDIUM_PACK turns a total of 300 into
	 * 5300.
	 */
	public static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener2 = coinPack(SMALL_PACK),
			mPurchaseFinishedListener3 = coinPack(MEDIUM_PACK), mPurchaseFinishedListener4 = coinPack(BIG_PACK);
	// The total-coins Text of the menu that was made last; the coin listeners refresh it.
	static Text shownTotal;

	/**
	 * The listener captures coins, so one factory serves all three packs.
	 */
	private static IabHelper.OnIabPurchaseFinishedListener coinPack(final int coins) {
		return new IabHelper.OnIabPurchaseFinishedListener() {
			@Override
			public void onIabPurchaseFinished(IabResult result, Purchase info) {
				if(result.isSuccess()) addCoins(coins);
			}
		};
	}

	private static void addCoins(int coins) {
		UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() + coins);
		shownTotal.setText(""+UserData.getInstance().getTotalCoin());
		// The text is placed by its centre, so x = 28 + width/2 keeps its left edge at 28; a width
		// of 40 gives x 48.
		shownTotal.setPosition(28 + shownTotal.getWidth()/2, 8);
	}

	@Override
	public void createScene() {
		// No field of this class has an initializer: they would run after this call, which
		// BaseScene's constructor makes.
		mHelper = new IabHelper(activity);
		// Setup runs asynchronously and its result is not acted on here.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {}
		});
		// Looping is set before play so the track repeats for as long as the menu lasts.
		resourcesManager.backgroundMusic.setLooping(true);
		if(!UserData.getInstance().isMusicMuted()) resourcesManager.backgroundMusic.play();
		loadAdmobInterstitial();
		// The list must exist before build, because every call to button() adds to it.
		areas = new ArrayList<AnimatedSprite>();
		// The world button starts on the saved world's tile.
		world = UserData.getInstance().getWorld();
		build();
		// comeFrom 2 is the results screen's Shop button; it is read once.
		if(UserData.getInstance().getComeFrom() == 2) {
			// The flag is reset before opening the shop, so later menu entries start on the plain
			// menu.
			UserData.getInstance().setComeFrom(0);
			openShop();
		}
	}

	@Override
	public void onBackKeyPressed() {
		// Back closes the topmost open layer first: options, then shop, then the missions panel.
		// Only on the plain menu does it finish the activity, and while LEAVING it does nothing.
		if(layer == OPTIONS_LAYER) closeOptions();
		else if(layer == SHOP_LAYER) closeShop();
		else if(missionsOpen) toggleMissions();
		else if(layer == MENU_LAYER) activity.finish();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		// Paused so the music does not carry on through the loading and game scenes.
		resourcesManager.backgroundMusic.pause();
		this.detachSelf();
		this.dispose();
	}

	@Override
	public void onPauseScene() {
		resourcesManager.backgroundMusic.pause();
	}

	@Override
	public void onResumeScene() {
		if(!UserData.getInstance().isMusicMuted()) resourcesManager.backgroundMusic.resume();
	}

	@Override
	public void onDestroyScene() {}

	@Override
	public boolean onResultScene(int requestCode, int resultCode, Intent data) {
		// The helper returns true only for its own purchase requests, so GameActivity skips the
		// default handling for those.
		return mHelper.handleActivityResult(requestCode, resultCode, data);
	}

	/*--------------------------------------BUILD-------------------------------------*/

	// Everything hangs on root, so the language switch can drop it and build again.
	private void build() {
		// These resets matter because rebuild calls build again on a live scene.
		layer = MENU_LAYER;
		page = -1;
		missionsOpen = false;
		// root is a transparent full-screen rectangle attached to the scene itself.
		root = group(this);
		root.attachChild(new Sprite(400, 225, resourcesManager.mMenuBackgroundRegion, vbom));
		root.attachChild(new AnimatedSprite(740, 390, resourcesManager.mMoonRegion, vbom));
		AnimatedSprite alienShip = new AnimatedSprite(600, 270, resourcesManager.mAlienShipRegion, vbom);
		alienShip.animate(300);
		root.attachChild(alienShip);
		root.attachChild(new AnimatedSprite(400, 30, resourcesManager.mGrassRegion, vbom));

		// menu is a child group of root, so openShop can hide every menu button in one call; the
		// layer check stops them answering.
		menu = group(root);
		menu.attachChild(new AnimatedSprite(460, 390, resourcesManager.mLogoRegion, vbom));
		button(220, 230, resourcesManager.mPlayRegion, menu, MENU_LAYER, PLAY);
		worlds = button(220, 140, resourcesManager.mWorldsRegion, menu, MENU_LAYER, WORLD);
		worlds.setCurrentTileIndex(world);
		button(50, 50, resourcesManager.mOptionsRegion, menu, MENU_LAYER, OPTIONS);
		button(140, 50, resourcesManager.mRemoveAdsRegion, menu, MENU_LAYER, REMOVE_ADS);
		button(750, 50, resourcesManager.mShopRegion, menu, MENU_LAYER, SHOP);
		// Its constructor picks the three active missions. Closed, it waits right of the screen
		// with only its arrow showing.
		missions = new Missions(1000, 200, resourcesManager.mMissionsBackRegion, resourcesManager.fMissions, vbom);
		// x = 800 + width/2 puts the panel's left edge on the screen's right edge; a width of 300
		// gives a centre at 950.
		missions.setX(800 + missions.getWidth()/2);
		menu.attachChild(missions);
		// The arrow sits at x -20, left of the panel's edge, so it stays on screen while the panel
		// is closed.
		button(-20, missions.getHeight()/2, resourcesManager.mMissionsArrowRegion, missions, MENU_LAYER, MISSIONS);
		// Tile 1 while a "watch a video" mission (8 or 20) is active.
		video = button(230, 50, resourcesManager.mVideoAdRegion, menu, MENU_LAYER, VIDEO);
		video.setCurrentTileIndex(videoMission() >= 0 ? 1 : 0);

		totalCoinsText = badge(60, 425, resourcesManager.mTotalCoinsRegion, resourcesManager.fTotalCoins, UserData.getInstance().getTotalCoin(), 28, 8);
		// Updated on every build, so the static coin listeners change the text of the current
		// menu.
		shownTotal = totalCoinsText;
		badge(40, 375, resourcesManager.mLevelRegion, resourcesManager.fLevel, UserData.getInstance().getLevel(), 15, 21);
		badge(60, 325, resourcesManager.mBestRegion, resourcesManager.fTotalCoins, UserData.getInstance().getHighScore(), 28, 8);

		createShop();
		createOptions();
		createTransitionsAndIn();
	}

	private Rectangle group(IEntity parent) {
		Rectangle r = new Rectangle(400, 225, 800, 450, vbom);
		// Only the rectangle's own fill turns transparent; its children keep their own alpha.
		r.setAlpha(0);
		parent.attachChild(r);
		return r;
	}

	private Text badge(float x, float y, ITiledTextureRegion region, Font font, int value, float textX, float textY) {
		AnimatedSprite badge = new AnimatedSprite(x, y, region, vbom);
		root.attachChild(badge);
		// The 25-character starting string sets how many characters this Text can later hold.
		Text text = new Text(textX, textY, font, "0000000000000000000000000", vbom);
		text.setText(""+value);
		// Centre x = textX + width/2 keeps the text's left edge at textX whatever the number's
		// length.
		text.setPosition(textX + text.getWidth()/2, textY);
		badge.attachChild(text);
		return text;
	}

	/** A button of one layer: it scales on touch and acts when the release animation ends. */
	private AnimatedSprite button(float x, float y, ITiledTextureRegion region, IEntity parent, final int buttonLayer, final int action) {
		AnimatedSprite button = new AnimatedSprite(x, y, region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Buttons of a hidden layer let the touch through.
				if(buttonLayer != layer) return false;
				// Press grows the button to 1.1, and a move shrinks it back, so dragging off
				// undoes the press look.
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) registerEntityModifier(new ScaleModifier(0.1f, 1, 1.1f));
				if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1));

				if(pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if(!UserData.getInstance().isSoundMuted()) resourcesManager.buttonClickSound.play();
					// onButton runs only after this 0.1 s scale-back ends, not at the moment of
					// release.
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							onButton(action);
						}
					});
				}
				// Every touch on an active layer's button is consumed, not only releases.
				return true;
			}
		};
		// Touch areas are registered on the scene and listed in areas, so rebuild can unregister
		// all of them.
		registerTouchArea(button);
		areas.add(button);
		parent.attachChild(button);
		return button;
	}

	private void onButton(int action) {
		UserData userData = UserData.getInstance();
		switch(action) {
		case PLAY: play(); break;
		case WORLD:
			// Cycles 0 to 3; pressing on world 3 returns to 0.
			world = (world + 1) % 4;
			worlds.setCurrentTileIndex(world);
			break;
		case OPTIONS:
			layer = OPTIONS_LAYER;
			// The layer switches first, so the options buttons answer while the panel is still
			// scaling up from 0.
			options.registerEntityModifier(new ScaleModifier(0.3f, 0, 1, EaseExponentialOut.getInstance()));
			break;
		case CLOSE: closeOptions(); break;
		// Request code 10001 is the one the helper matches in handleActivityResult.
		case REMOVE_ADS: mHelper.launchPurchaseFlow(activity, "com.norlelin.removeads", 10001, mPurchaseFinishedListener1, "mypurchasetoken1"); break;
		case VIDEO: watchVideo(); break;
		case SHOP: openShop(); break;
		case BACK: closeShop(); break;
		case MISSIONS: toggleMissions(); break;
		case SOUND:
			userData.setSoundMuted(!userData.isSoundMuted());
			slide(soundSlide, soundKnob, userData.isSoundMuted());
			break;
		case MUSIC:
			userData.setMusicMuted(!userData.isMusicMuted());
			slide(musicSlide, musicKnob, userData.isMusicMuted());
			// The stored setting and the playing music change together, with no restart needed.
			if(userData.isMusicMuted()) resourcesManager.backgroundMusic.pause();
			else resourcesManager.backgroundMusic.play();
			break;
		case GRAPHICS:
			userData.setGraphicLow(!userData.isGraphicLow());
			graphics.setCurrentTileIndex(userData.isGraphicLow() ? 1 : 0);
			break;
		case LANGUAGE:
			userData.setLangTr(!userData.isLangTr());
			// The language art is reloaded before the rebuild, so the new sprites pick it up.
			resourcesManager.loadMenuResourcesLang();
			// Rebuilt at the next frame, not while the old menu is being updated.
			engine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					rebuild();
				}
			});
			break;
		// Every action from TAB up is a shop tab; TAB+3 shows page 3, power-ups.
		default: showPage(action - TAB);
		}
	}

	// The new art is read when the menu is built again; the options panel stays open.
	private void rebuild() {
		// Areas must be unregistered before root is dropped, or the detached buttons would stay
		// touchable.
		for(AnimatedSprite area : areas) unregisterTouchArea(area);
		areas.clear();
		root.detachSelf();
		build();
		// build resets the layer to the menu and the panel to scale 0, so both are set back here
		// to keep options open.
		layer = OPTIONS_LAYER;
		options.setScale(1);
	}

	/*--------------------------------------PLAY AND MISSIONS--------------------------*/

	private void play() {
		// LEAVING matches no button's layer, so every button ignores touches during the fade.
		layer = LEAVING;
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.5f, Color.TRANSPARENT, Color.BLACK), new AlphaModifier(0.5f, 0, 1)) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				// Runs once the 0.5 s fade to black ends; the world index 0 to 3 picks the scene.
				if(world == 0) SceneManager.getInstance().loadScrollScene(engine);
				else if(world == 1) SceneManager.getInstance().loadScroll2Scene(engine);
				else if(world == 2) SceneManager.getInstance().loadScroll3Scene(engine);
				else if(world == 3) SceneManager.getInstance().loadScroll4Scene(engine);
			}
		});
		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
	}

	private void toggleMissions() {
		missionsOpen = !missionsOpen;
		float halfWidth = missions.getWidth()/2;
		// Open puts the right edge at 790, closed puts the left edge at 800. With a width of 300
		// the centre moves between 640 and 950.
		missions.registerEntityModifier(new MoveXModifier(0.3f, missions.getX(), missionsOpen ? 790 - halfWidth : 800 + halfWidth));
	}

	/** The flag index of the active, unfinished video mission (id 8 or 20), or -1. */
	private int videoMission() {
		// id takes only the values 8 and 20; the stored flag index is id-1, so 7 or 19.
		for(int id = 8; id <= 20; id += 12) {
			for(int slot = 0; slot < 3; slot++) {
				// Returns the first active match, skipping a mission already marked done.
				if(UserData.getInstance().getActiveMissons(slot) == id && !UserData.getInstance().getMissions(id-1)) return id-1;
			}
		}
		return -1;
	}

	/*--------------------------------------VIDEO---------------------------------------*/

	private void watchVideo() {
		UserData userData = UserData.getInstance();
		// Without a network only a toast appears, and no coins or mission credit are given.
		if(!isDataAvailable()) {
			if(!userData.isLangTr()) warningText(400, 430, "ERROR: No Internet Connection!");
			else warningText(400, 430, "HATA: İnternet Bağlantısı Yok!");
			return;
		}
		// The revive video's rotation: Unity Ads, then Vungle, then the AdMob interstitial.
		if(UnityAds.isReady() && userData.getVideoAd2() == 0) {
			// videoAd2 holds the next network to try. If that ad is not ready, the else branch
			// resets it to 0; for example, 1 with Vungle not playable shows the interstitial and
			// goes back to 0.
			userData.setVideoAd2(1);
			UnityAds.show(activity);
		} else if(VunglePub.getInstance().isAdPlayable() && userData.getVideoAd2() == 1) {
			userData.setVideoAd2(2);
			VunglePub.getInstance().playAd();
		} else {
			userData.setVideoAd2(0);
			showAdmobInterstitial();
		}
		// As with the revive, the reward does not wait for the ad.
		addCoins(VIDEO_COINS);
		int mission = videoMission();
		if(mission >= 0) {
			// Marks the video mission done, then calls missions.init() so the panel can reflect
			// the change.
			userData.setMissions(mission, true);
			missions.init();
		}
		// Recomputed after marking, so the tile drops to 0 unless the other video mission is also
		// active and unfinished.
		video.setCurrentTileIndex(videoMission() >= 0 ? 1 : 0);
	}

	private boolean isDataAvailable() {
		ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// A connection that is still being made counts as available.
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}

	private void warningText(final int x, final int y, final String t) {
		// Toasts must be made on the UI thread, while scene touch code runs on the engine's update
		// thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast m = Toast.makeText(activity, t, Toast.LENGTH_LONG);
				// With bottom-left gravity, x and y are offsets in pixels from that corner of the
				// screen.
				m.setGravity(Gravity.BOTTOM | Gravity.LEFT, x, y);
				m.show();
			}
		});
	}

	private void loadAdmobInterstitial() {
		// The interstitial is created and requested on the UI thread when the menu is built, so it
		// may be ready by the time Video is pressed.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mInterstitialAd = new InterstitialAd(activity);
				mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	private void showAdmobInterstitial() {
		// Skipped entirely after remove-ads. If the interstitial has not loaded yet, nothing is
		// shown.
		if(!UserData.getInstance().isNoAds()) activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mInterstitialAd.isLoaded()) mInterstitialAd.show();
			}
		});
	}

	/*--------------------------------------OPTIONS-------------------------------------*/

	private void createOptions() {
		options = new AnimatedSprite(400, 225, resourcesManager.mOptionsBackRegion, vbom);
		options.setScale(0);
		root.attachChild(options);
		soundSlide = button(200, 230, resourcesManager.mOptionsSlideButtonBackRegion.deepCopy(), options, OPTIONS_LAYER, SOUND);
		soundKnob = knob(soundSlide, UserData.getInstance().isSoundMuted());
		musicSlide = button(200, 170, resourcesManager.mOptionsSlideButtonBackRegion.deepCopy(), options, OPTIONS_LAYER, MUSIC);
		musicKnob = knob(musicSlide, UserData.getInstance().isMusicMuted());
		graphics = button(110, 90, resourcesManager.mOptionsGraphicButtonRegion, options, OPTIONS_LAYER, GRAPHICS);
		graphics.setCurrentTileIndex(UserData.getInstance().isGraphicLow() ? 1 : 0);
		button(290, 90, resourcesManager.mLanguageButtonRegion, options, OPTIONS_LAYER, LANGUAGE).setCurrentTileIndex(UserData.getInstance().isLangTr() ? 1 : 0);
		button(380, 280, resourcesManager.mOptionsExitButtonRegion, options, OPTIONS_LAYER, CLOSE);
	}

	// Slide tile 0 and the knob on the right mean on; tile 1 and the knob on the left mean off.
	private AnimatedSprite knob(AnimatedSprite slide, boolean off) {
		// The knob is vertically centred on its slide, and its x is set by knobX.
		AnimatedSprite knob = new AnimatedSprite(0, slide.getHeight()/2, resourcesManager.mOptionsSlideButtonRegion, vbom);
		slide.attachChild(knob);
		slide.setCurrentTileIndex(off ? 1 : 0);
		knob.setX(knobX(slide, knob, off));
		return knob;
	}

	private float knobX(AnimatedSprite slide, AnimatedSprite knob, boolean off) {
		// With a slide width of 120 and a knob width of 40, off gives 20 and on gives 100.
		return off ? knob.getWidth()/2 : slide.getWidth() - knob.getWidth()/2;
	}

	private void slide(AnimatedSprite slide, AnimatedSprite knob, boolean off) {
		slide.setCurrentTileIndex(off ? 1 : 0);
		// The knob moves from where it currently is, taking 0.1 s.
		knob.registerEntityModifier(new MoveXModifier(0.1f, knob.getX(), knobX(slide, knob, off)));
	}

	private void closeOptions() {
		layer = MENU_LAYER;
		// The layer switches back at once, before the panel finishes shrinking.
		options.registerEntityModifier(new ScaleModifier(0.3f, 1, 0));
	}

	/*--------------------------------------SHOP----------------------------------------*/

	// Tabs 0..4: vehicles, missiles, bullets, power-ups, coins; tab tile i unselected, i+5 selected.
	private void createShop() {
		shop = group(root);
		// Hidden until openShop; its buttons are also gated by SHOP_LAYER.
		shop.setVisible(false);
		shop.attachChild(new AnimatedSprite(400, 225, resourcesManager.sLightBackRegion, vbom));
		vehicles = new ShopMenuVehicles(400, 225, resourcesManager, vbom, totalCoinsText);
		missiles = new ShopMenuMissiles(400, 225, resourcesManager, vbom, totalCoinsText);
		bullets = new ShopMenuBullets(400, 225, resourcesManager, vbom, totalCoinsText);
		powerUps = new ShopMenuPowerUps(400, 225, resourcesManager, vbom, totalCoinsText);
		coins = new ShopMenuCoins(400, 225, resourcesManager, vbom, totalCoinsText);
		// Array order matches the tab order and the index used by showPage.
		pages = new Rectangle[] {vehicles, missiles, bullets, powerUps, coins};
		tabs = new AnimatedSprite[5];
		for(int i = 0; i < 5; i++) {
			pages[i].setVisible(false);
			shop.attachChild(pages[i]);
			// Tabs sit 120 apart starting at x 200, so tab 4 is at 680.
			tabs[i] = button(200 + 120*i, 415, resourcesManager.sMenuButtonsRegion.deepCopy(), shop, SHOP_LAYER, TAB + i);
		}
		button(50, 50, resourcesManager.sBackButtonRegion, shop, SHOP_LAYER, BACK);
	}

	private void openShop() {
		layer = SHOP_LAYER;
		menu.setVisible(false);
		shop.setVisible(true);
		// The shop always opens on the vehicles page.
		showPage(0);
	}

	private void closeShop() {
		// hidePage runs first, so the current page's buttons are unregistered before the shop is
		// hidden.
		hidePage();
		shop.setVisible(false);
		menu.setVisible(true);
		layer = MENU_LAYER;
	}

	private void showPage(int i) {
		// A previous page is hidden first; when page is -1, hidePage returns at once.
		hidePage();
		page = i;
		pages[i].setVisible(true);
		// Page buttons have no layer check, so they are registered only while their page is shown.
		for(AnimatedSprite area : pageAreas(i)) registerTouchArea(area);
		// For i = 2 the tabs show tiles 0, 1, 7, 3, 4.
		for(int t = 0; t < 5; t++) tabs[t].setCurrentTileIndex(t == i ? t + 5 : t);
	}

	private void hidePage() {
		if(page < 0) return;
		pages[page].setVisible(false);
		for(AnimatedSprite area : pageAreas(page)) unregisterTouchArea(area);
		// Each close does nothing unless its window is open.
		vehicles.closeNotEnoughCoin(); missiles.closeNotEnoughCoin(); bullets.closeNotEnoughCoin();
		powerUps.closeNotEnoughCoin(); coins.closeInfoWindow();
		page = -1;
	}

	private AnimatedSprite[] pageAreas(int i) {
		if(i == 0) return new AnimatedSprite[] {vehicles.getArrowButtonLeft(), vehicles.getArrowButtonRight(), vehicles.getBuyButton(), vehicles.getNotEnoughCoinCloseButton()};
		if(i == 1) return new AnimatedSprite[] {missiles.getArrowButtonLeft(), missiles.getArrowButtonRight(), missiles.getBuyButton(), missiles.getNotEnoughCoinCloseButton()};
		if(i == 2) return new AnimatedSprite[] {bullets.getArrowButtonLeft(), bullets.getArrowButtonRight(), bullets.getBuyButton(), bullets.getNotEnoughCoinCloseButton()};
		if(i == 3) return new AnimatedSprite[] {powerUps.getArrowButtonLeft(), powerUps.getArrowButtonRight(), powerUps.getBuyButton(), powerUps.getNotEnoughCoinCloseButton()};
		// The coins page has three buy buttons and an info window, instead of a not-enough-coin
		// window.
		return new AnimatedSprite[] {coins.getArrowButtonLeft(), coins.getArrowButtonRight(), coins.getBuyButton(), coins.getBuyButton2(), coins.getBuyButton3(), coins.getInfoWindowCloseButton()};
	}

	/*--------------------------------------TRANSITIONS AND IN---------------------------*/

	private void createTransitionsAndIn() {
		rectangleIn = new Rectangle(400, 225, 800, 450, vbom);
		rectangleIn.setColor(0, 0, 0);
		// The screen fades in from black over 0.5 s when the menu is built; play runs the reverse.
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.5f, Color.BLACK, Color.TRANSPARENT), new AlphaModifier(0.5f, 1, 0)));
		root.attachChild(rectangleIn);

		alienHead = new AnimatedSprite(400, 225, resourcesManager.mAlienHeadRegion, vbom);
		rectangleIn.attachChild(alienHead);
		// The alien head fades out together with the black cover, matching play's fade-in of both.
		alienHead.registerEntityModifier(new AlphaModifier(0.5f, 1, 0));
	}

	/*================================VARIABLES==========================*/

	private static final int MENU_LAYER = 0, OPTIONS_LAYER = 1, SHOP_LAYER = 2, LEAVING = 3;
	/**
	 * Tab actions start at 20, above every other action, so onButton's default branch treats them
	 * as tabs.
	 */
	private static final int PLAY = 0, WORLD = 1, OPTIONS = 2, CLOSE = 3, REMOVE_ADS = 4, VIDEO = 5, SHOP = 6, BACK = 7,
			MISSIONS = 8, SOUND = 9, MUSIC = 10, GRAPHICS = 11, LANGUAGE = 12, TAB = 20;

	// The layer whose buttons answer: menu, options, shop, or none while leaving for a world.
	int layer;
	/**
	 * An index from 0 to 3 into the world tiles, read by play.
	 */
	int world;
	/**
	 * -1 means no shop page is shown.
	 */
	int page;
	boolean missionsOpen;
	ArrayList<AnimatedSprite> areas;
	Rectangle root, menu, shop, rectangleIn;
	AnimatedSprite alienHead, worlds, video, options, soundSlide, soundKnob, musicSlide, musicKnob, graphics;
	AnimatedSprite[] tabs;
	Text totalCoinsText;
	Missions missions;
	ShopMenuVehicles vehicles;
	ShopMenuMissiles missiles;
	ShopMenuBullets bullets;
	ShopMenuPowerUps powerUps;
	ShopMenuCoins coins;
	Rectangle[] pages;
	/**
	 * Assigned on the UI thread by loadAdmobInterstitial.
	 */
	InterstitialAd mInterstitialAd;
}
