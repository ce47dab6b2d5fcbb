/*
 * Drives the game from launch through the intro into the main menu and checks what UserData saves
 * and what the menu does. Each test builds a new GameRun, while UserData is one shared singleton
 * that the tests read and change directly between taps, so values set before a tap are the ones
 * the scenes see. Taps use GameRun's 800x450 y-up coordinates. Billing answers are forced through
 * IabHelper's test switch, which is turned off again right after each paid tap.
 */
package com.norlelin.heroesattack.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.function.IntUnaryOperator;

import com.android.vending.billing.IabHelper;
import com.norlelin.heroesattack.GameRun;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.ResourcesManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntroMenuTest {
	private final UserData data = UserData.getInstance();

	/**
	 * 2100 ms of frames reach SplashLogoScene and 600 ms more move past it; these are engine
	 * frames only, so the game's Timer does not tick here.
	 */
	private GameRun toIntro() {
		GameRun run = new GameRun();
		run.frames(2100);
		assertTrue(run.scene() instanceof SplashLogoScene);
		run.frames(600);
		return run;
	}

	/**
	 * Collects get(0) to get(n-1) into one array so a whole row of saved values can be compared at
	 * once; for example n 3 with getActiveMissons gives the three active mission numbers.
	 */
	private static int[] cases(int n, IntUnaryOperator get) {
		int[] c = new int[n];
		for (int i = 0; i < n; i++) c[i] = get.applyAsInt(i);
		return c;
	}

	@Test
	public void introSeedsAFirstRunAndSkipLeadsToTheMenuWithItsOptions() throws Exception {
		GameRun run = toIntro();
		assertArrayEquals(new int[] {1, 1, 1, 1, 1, 3}, cases(6, data::getPowerUps));
		assertArrayEquals(new int[] {1, 1, 4, 5, 6, 2, 2, 2, 3}, cases(9, data::getShopShipCases));
		assertArrayEquals(new int[] {1, 1, 4, 5, 6, 7, 2, 2, 3, 3}, cases(10, data::getShopMissileCases));
		assertArrayEquals(new int[] {1, 1, 4, 5, 2, 3}, cases(6, data::getShopBulletCases));
		assertEquals(1, data.getTotalPlayedCount());

		// Skip held: its release does not start the fade to black over again.
		run.touch(MotionEvent.ACTION_DOWN, 710, 405);
		run.frames(300);
		run.touch(MotionEvent.ACTION_UP, 710, 405);
		run.frames(20);
		// Read only 20 ms after the release, the alpha above 0.5 is what the 300 ms hold has
		// already built up; a fade started again at the release would be back near 0.
		assertTrue(((Rectangle) GameRun.field(run.scene(), "rectangleIn")).getAlpha() > 0.5f);
		// playUntil sleeps for real between frames, so the game's Timer ticks and can carry the
		// intro on into the menu.
		MainMenuScene menu = run.playUntil(MainMenuScene.class, 2000);
		run.frames(600);
		// With no mission done, the three active slots hold missions 1, 2 and 31.
		assertArrayEquals(new int[] {1, 2, 31}, cases(3, data::getActiveMissons));

		run.tap(50, 50); // options
		run.frames(400);
		run.tap(400, 305); // sound slide
		// Sound and music are separate flags: muting sound leaves the background music playing,
		// and only muting music stops it.
		assertTrue(data.isSoundMuted());
		assertTrue(ResourcesManager.getInstance().backgroundMusic.isPlaying());
		run.tap(400, 245); // music slide
		assertTrue(data.isMusicMuted());
		assertFalse(ResourcesManager.getInstance().backgroundMusic.isPlaying());

		// The options panel's texture region is kept before the language change so the rebuilt
		// panel's region can be compared with it by identity.
		Object art = GameRun.field(menu.options, "mTextureRegion");
		run.tap(490, 165); // language
		run.frames(50);
		assertTrue(data.isLangTr());
		// The art is loaded again from the Turkish folder and the rebuilt menu shows it.
		Field base = BitmapTextureAtlasTextureRegionFactory.class.getDeclaredField("sAssetBasePath");
		base.setAccessible(true);
		assertEquals("gfx/menuTr/", base.get(null));
		Object shown = GameRun.field(menu.options, "mTextureRegion");
		assertNotSame(art, shown);
		assertSame(ResourcesManager.getInstance().mOptionsBackRegion, shown);

		run.tap(580, 355); // close options
		run.frames(400);
		// While billing answers unpaid the no-ads flag stays off; the paid answer is switched on
		// for one tap only, so later taps and tests stay unpaid.
		run.tap(140, 50); // remove ads: unpaid
		assertFalse(data.isNoAds());
		IabHelper.answerPaidForTests(true);
		run.tap(140, 50);
		IabHelper.answerPaidForTests(false);
		assertTrue(data.isNoAds());
	}

	@Test
	public void aLaterLaunchKeepsTheSavedDataAndStopsCountingAtSix() {
		// Both launches share the UserData singleton: the second must keep bullet slot 2 at the 0
		// set between them and raise the played count from 5 to 6.
		toIntro();
		data.setShopBulletCases(2, 0);
		data.setTotalPlayedCount(5);
		toIntro();
		assertEquals(0, data.getShopBulletCases(2));
		assertEquals(6, data.getTotalPlayedCount());
	}

	@Test
	public void withOneOfMissions1To30LeftTheBottomRowStillTakesMissions31To39() {
		GameRun run = toIntro();
		// Indices 0-30 are missions 1-31; all are marked done except index 29, so mission 30 is
		// the only one open among 1-30.
		for (int i = 0; i < 31; i++) data.setMissions(i, i != 29);
		run.tap(710, 405);
		run.playUntil(MainMenuScene.class, 2000);
		run.frames(600);
		// Mission 30 takes the first slot, and the bottom slot skips the done mission 31 to show
		// 32.
		assertEquals(30, data.getActiveMissons(0));
		assertEquals(32, data.getActiveMissons(2));
	}

	@Test
	public void videoPaysItsMissionOnlineAndNothingOffline() {
		GameRun run = toIntro();
		// Missions 1-7 done make 8 the first active mission.
		for (int i = 0; i < 7; i++) data.setMissions(i, true);
		// No Skip: the intro's own end leads to the menu.
		run.frames(17000);
		run.playUntil(MainMenuScene.class, 2000);
		run.frames(600);
		assertEquals(8, data.getActiveMissons(0));

		// The video button pays 250 coins, completes mission 8 and moves the first slot on to 9.
		run.tap(230, 50);
		assertEquals(250, data.getTotalCoin());
		assertTrue(data.getMissions(7));
		assertEquals(9, data.getActiveMissons(0));

		ConnectivityManager cm = (ConnectivityManager) run.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the game see no connection, so the second video tap pays
		// nothing and shows the error toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		run.tap(230, 50);
		assertEquals(250, data.getTotalCoin());
		assertEquals("ERROR: No Internet Connection!", ShadowToast.getTextOfLatestToast());
	}
}
