package com.norlelin.heroesattack.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.norlelin.heroesattack.GameRun;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.Player;

import org.andengine.entity.modifier.MoveModifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class World4Test {
	@Test
	public void world4RunStartsClimbsCollectsDiesOnTheGroundIsCountedAndPlaysAgain() {
		GameRun run = new GameRun();
		run.frames(2700);
		run.tap(710, 405);
		MainMenuScene menu = run.playUntil(MainMenuScene.class, 3000);
		for (int i = 0; i < 3; i++) run.tap(220, 140);
		// Three taps reach index 3, world 4, in both the field and the picker.
		assertEquals(3, menu.world);
		assertEquals(3, menu.worlds.getCurrentTileIndex());
		run.tap(220, 230);
		GameScene4 game = run.playUntil(GameScene4.class, 3000);
		// Waits up to 10 s for the intro instead of a fixed time.
		for (int t = 0; t < 100 && !game.canBeginGame; t++) run.play(100);
		run.play(500);
		// Half a second idle after the intro leaves the clock at 0: without a touch it does not
		// run.
		assertEquals(0, GameRun.field(game, "time"));
		Player ship = (Player) GameRun.field(game, "player");

		// The first touch starts the run; holding it climbs.
		float y0 = ship.getY();
		run.touch(MotionEvent.ACTION_DOWN, 400, 300);
		run.play(300);
		assertTrue(game.started);
		assertTrue(ship.getY() > y0 + 20);

		// A coin flown through is counted.
		int coins = game.coinCount;
		Coin coin = game.coin[0];
		// Coin 0 may be idle or hidden; it is woken and moved from the ship's spot 200 px left
		// over 0.5 s, through the ship.
		coin.setIgnoreUpdate(false);
		coin.setVisible(true);
		coin.registerEntityModifier(new MoveModifier(0.5f, ship.getX(), ship.getY(), ship.getX() - 200, ship.getY()));
		// 100 frames are about 1.7 s at 1/60 s each, well past the move.
		run.frames(100);
		assertEquals(coins + 1, game.coinCount);
		// A taken coin is hidden.
		assertFalse(coin.isVisible());

		// Let go: the ship falls below its start and dies on the ground. By frames, so the game
		// clock hardly moves and no enemy comes near (the first gun roll is at tick 23).
		run.touch(MotionEvent.ACTION_UP, 400, 300);
		for (int t = 0; t < 50 && !game.dead; t++) run.frames(100);
		assertTrue(game.dead);
		assertTrue(ship.getY() < y0);
		int time = (Integer) GameRun.field(game, "time");
		// The run was going, so the clock moved at least one tick.
		assertTrue(time > 0);

		// The results count the run under world 4.
		run.playUntil(CompleteScene.class, 10000);
		assertEquals(3, UserData.getInstance().getWorld());
		assertEquals(time, CompleteScene.distance);
		assertEquals(game.coinCount, CompleteScene.collectedCoins);
		assertEquals(CompleteScene.totalScore, UserData.getInstance().getHighScores(3));
		// World 3's slot stays 0.
		assertEquals(0, UserData.getInstance().getHighScores(2));

		run.frames(1000);
		run.tap(400, 100); // Next
		run.frames(1000);
		run.tap(400, 100); // Play again
		assertNotSame(game, run.playUntil(GameScene4.class, 3000));

		// Back leaves world 4 for the menu, which shows world 4 picked.
		run.frames(1000);
		// Back is sent straight to onKeyDown here, where World3Test dispatches the event.
		run.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Index 3 is world 4.
		assertEquals(3, run.playUntil(MainMenuScene.class, 3000).world);
	}
}
