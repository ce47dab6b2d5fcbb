package com.norlelin.heroesattack.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.norlelin.heroesattack.GameRun;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Player;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class World3Test {
	@Test
	public void world3IsPickedPlayedToTheGroundCountedAndLeftWithBack() {
		GameRun run = new GameRun();
		run.frames(2700);
		run.tap(710, 405);
		MainMenuScene menu = run.playUntil(MainMenuScene.class, 3000);
		run.tap(220, 140);
		run.tap(220, 140);
		// Two taps on the picker give tile 2, world 3.
		assertEquals(2, menu.worlds.getCurrentTileIndex());
		run.tap(220, 230);
		GameScene3 game = run.playUntil(GameScene3.class, 3000);
		run.frames(4000); // the intro
		assertTrue(game.canBeginGame);
		assertFalse(game.started);
		Player ship = (Player) GameRun.field(game, "player");

		// The first touch starts the run; held, the ship climbs until the first volley (tick 15).
		float y0 = ship.getY();
		run.touch(MotionEvent.ACTION_DOWN, 400, 300);
		assertTrue(game.started);
		// Up to 4 s, until the first bullet is fired.
		for (int t = 0; t < 40 && game.bulletList.isEmpty(); t++) run.play(100);
		assertTrue(ship.getY() > y0 + 300);

		// The aliens walk on the ground, below the bullets: one is put in the bullet's way.
		Sprite bullet = game.bulletList.peek();
		// Dropping its modifiers stops the walk, so the new spot, 60 px ahead of the bullet at its
		// height, holds.
		game.alien.clearEntityModifiers();
		game.alien.setPosition(bullet.getX() + 60, bullet.getY());
		run.frames(300);
		assertTrue(game.alien.isDead());
		// One hit counts one kill.
		assertEquals(1, GameRun.field(game, "killedAliensCount"));

		// Let go: the ship falls and dies on the ground. By frames, so the clock stays short of
		// the first gun roll (tick 23).
		run.touch(MotionEvent.ACTION_UP, 400, 300);
		for (int t = 0; t < 50 && !game.dead; t++) run.frames(100);
		assertTrue(game.dead);
		assertTrue(ship.getY() < 50);
		// The clock at death is what the results must show as distance.
		int time = (Integer) GameRun.field(game, "time");

		// The results count the run under world 3.
		run.playUntil(CompleteScene.class, 10000);
		assertEquals(2, UserData.getInstance().getWorld());
		assertEquals(2, CompleteScene.worldType);
		assertEquals(time, CompleteScene.distance);
		assertEquals(1, CompleteScene.killedAliens);
		assertEquals(CompleteScene.totalScore, UserData.getInstance().getHighScores(2));
		// World 4's slot is untouched.
		assertEquals(0, UserData.getInstance().getHighScores(3));

		// Next, Play again: a second world-3 run; Back during it leads to the menu.
		run.frames(1000);
		run.tap(400, 100);
		run.frames(1000);
		run.tap(400, 100);
		GameScene3 again = run.playUntil(GameScene3.class, 3000);
		assertNotSame(game, again);
		run.frames(4000);
		run.tap(400, 300);
		assertTrue(again.started);
		run.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu = run.playUntil(MainMenuScene.class, 2000);
		// Leaving by Back keeps world 3 picked in the menu.
		assertEquals(2, menu.worlds.getCurrentTileIndex());
	}
}
