/*
 * Exercises the main menu's shop: buying, equipping and refusing bullets, coin packs through
 * billing, free offers that open a link, entering from the results, and the not-enough-coins
 * window. menu() saves the coin total after the splash but before Skip, and returns the menu that
 * playUntil reaches. tab() opens the shop and then a tab by screen position. The window is read by
 * reflection from menu.bullets, both its open flag and its sprite's scale, because its opening and
 * closing run as animations over frames.
 */
package com.norlelin.heroesattack.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.vending.billing.IabHelper;
import com.norlelin.heroesattack.GameRun;
import com.norlelin.heroesattack.extras.UserData;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private final UserData data = UserData.getInstance();
	private GameRun run;

	/** Starts the game, skips the intro with these coins saved and returns the menu. */
	private MainMenuScene menu(int coins) {
		// Each call builds a new GameRun and keeps it in run, which tab() and the tests' own taps
		// then use.
		run = new GameRun();
		run.frames(2700);
		data.setTotalCoin(coins);
		run.tap(710, 405);
		MainMenuScene menu = run.playUntil(MainMenuScene.class, 2000);
		run.frames(600);
		return menu;
	}

	/** Opens the shop and a tab (0 vehicles .. 4 coins). */
	private void tab(int i) {
		run.tap(750, 50);
		// Tab buttons sit 120 apart on the y 415 row from x 200: tab 2 is at 440 and tab 4 at 680.
		run.tap(200 + 120 * i, 415);
	}

	private boolean windowOpen(MainMenuScene menu) {
		return (Boolean) GameRun.field(menu.bullets, "isNotEnoughCoinOpen");
	}

	private float windowScale(MainMenuScene menu) {
		return ((AnimatedSprite) GameRun.field(menu.bullets, "notEnoughCoin")).getScaleX();
	}

	@Test
	public void bulletsAreBoughtEquippedOrRefused() {
		MainMenuScene menu = menu(1200);
		tab(2);
		run.tap(680, 225); // Bullet2, 500 coins
		run.tap(400, 55);
		// 1200 minus the 500 price leaves 700, and both the saved total and the menu's text show
		// it; slot 2 reads 0 until the equip tap.
		assertEquals(700, data.getTotalCoin());
		assertEquals("700", menu.totalCoinsText.getText().toString());
		assertEquals(0, data.getShopBulletCases(2));
		run.tap(400, 55); // equip
		// The equip changes three slots at once: 0, 1 and 2 go from the seeded 1, 1 and the bought
		// 0 to 2, 0 and 1.
		assertEquals(1, data.getShopBulletCases(2));
		assertEquals(2, data.getShopBulletCases(0));
		assertEquals(0, data.getShopBulletCases(1));

		run.tap(680, 225); // Bullet3, 1000 coins
		run.tap(400, 55);
		// Refused with 700 of the 1000 coins, the window opens; a second of frames lets its scale
		// grow to 1.
		run.frames(1000);
		assertTrue(windowOpen(menu));
		assertEquals(1, windowScale(menu), 0);
		assertEquals(700, data.getTotalCoin());
		run.tap(530, 315); // its close button
		run.frames(1000);
		assertFalse(windowOpen(menu));
		assertEquals(0, windowScale(menu), 0);
	}

	@Test
	public void coinPacksGoThroughBillingAndFreeOffersPayOnce() {
		MainMenuScene menu = menu(100);
		tab(4);
		run.tap(240, 90); // small pack, unpaid
		assertEquals(100, data.getTotalCoin());
		IabHelper.answerPaidForTests(true);
		// The first tap ran unpaid and left 100; with the paid answer switched on, this tap adds
		// SMALL_PACK.
		run.tap(240, 90);
		IabHelper.answerPaidForTests(false);
		assertEquals(100 + MainMenuScene.SMALL_PACK, data.getTotalCoin());

		// The total goes back to 100 so the free offer's payout shows as 600, 500 added.
		data.setTotalCoin(100);
		run.tap(680, 225); // the free offers
		run.tap(240, 90);
		Intent intent = shadowOf(run.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(600, data.getTotalCoin());
		assertEquals("600", menu.totalCoinsText.getText().toString());
		// The repeat tap opens the link again but pays nothing.
		run.tap(240, 90);
		assertEquals(Intent.ACTION_VIEW, shadowOf(run.activity).getNextStartedActivity().getAction());
		assertEquals(600, data.getTotalCoin());
	}

	@Test
	public void resultsShopButtonOpensTheShopAndBackLeavesIt() {
		run = new GameRun();
		run.frames(2700);
		// Coming from the results with value 2 opens the menu straight on the shop's vehicles tab,
		// and the value is reset to 0 once used.
		data.setComeFrom(2);
		run.tap(710, 405);
		MainMenuScene menu = run.playUntil(MainMenuScene.class, 2000);
		assertTrue(menu.shop.isVisible());
		assertTrue(menu.vehicles.isVisible());
		assertEquals(0, data.getComeFrom());
		run.tap(50, 50); // back
		assertFalse(menu.shop.isVisible());
		assertTrue(menu.menu.isVisible());
	}

	@Test
	public void lockedBulletsIgnoreTapsAndAPageChangeClosesTheWindow() {
		MainMenuScene menu = menu(5000);
		tab(2);
		// From Bullet1, three taps of the right arrow reach Bullet4, one past the Bullet2 of the
		// first test.
		for (int i = 0; i < 3; i++) run.tap(680, 225); // Bullet4, locked until level 5
		run.tap(400, 55);
		run.tap(680, 225); // Bullet5, locked until level 10
		run.tap(400, 55);
		// Coins stay at 5000, slots 4 and 5 keep their seeded 2 and 3, and no window opens, so a
		// locked item refuses without the coin check.
		assertEquals(5000, data.getTotalCoin());
		assertEquals(2, data.getShopBulletCases(4));
		assertEquals(3, data.getShopBulletCases(5));
		assertFalse(windowOpen(menu));

		data.setTotalCoin(0);
		// With no coins, the left arrow goes back to Bullet2, whose buy now opens the window.
		for (int i = 0; i < 3; i++) run.tap(120, 225); // back to Bullet2
		run.tap(400, 55);
		assertTrue(windowOpen(menu));
		run.tap(680, 415); // coins tab
		run.frames(1000);
		// Changing to the coins tab closes the window, and a second of frames shrinks it back to
		// scale 0.
		assertFalse(windowOpen(menu));
		assertEquals(0, windowScale(menu), 0);
	}
}
