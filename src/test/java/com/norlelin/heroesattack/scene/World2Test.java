package com.norlelin.heroesattack.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.norlelin.heroesattack.GameRun;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Player;

import java.lang.reflect.Field;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test starts a fresh GameRun and taps through the menus to world 2; fields the scene keeps
 * private are read through GameRun.field.
 */
@RunWith(RobolectricTestRunner.class)
public class World2Test {
	GameRun run;
	GameScene2 game;
	/**
	 * Whether the finger is down now; hold() sends a touch only when this changes.
	 */
	boolean down;

	/** Launch, Skip, world picker once (world 2), Play, then the run's intro up to "Touch to Fly!". */
	private void startWorld2() {
		run = new GameRun();
		run.frames(2700);
		run.tap(710, 405);
		MainMenuScene menu = run.playUntil(MainMenuScene.class, 5000);
		run.tap(220, 140);
		// Tile indices count from 0, so 1 is world 2.
		assertEquals(1, ((AnimatedSprite) GameRun.field(menu, "worlds")).getCurrentTileIndex());
		run.tap(220, 230);
		game = run.playUntil(GameScene2.class, 3000);
		run.frames(5000);
		assertTrue(game.canBeginGame);
	}

	private int time() {
		return (Integer) GameRun.field(game, "time");
	}

	private float shipY() {
		return ((IEntity) GameRun.field(game, "player")).getY();
	}

	/** Hold or lift the finger (anywhere off the buttons). */
	private void hold(boolean want) {
		// Asking for the state already held sends nothing, so a second ACTION_DOWN never arrives
		// without an ACTION_UP between.
		if (want != down) run.touch(want ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 400, 300);
		down = want;
	}

	/**
	 * Moves the run's 100 ms clock to just before a red-wall tick (every 201), with the other
	 * enemies held back as during a wave, then steers the ship into the lower wall's height until
	 * the pair has crossed x 150 or the ship dies. Returns the lower wall's x at the last frame seen.
	 */
	private float flyIntoLowerWall(int tick) throws Exception {
		game.enemyShipAllActive = false;
		Field time = GameScene2.class.getDeclaredField("time");
		time.setAccessible(true);
		// Two ticks early, so the first frames still see the pair parked at -175 before the tick
		// spawns it.
		time.setInt(game, tick - 2);
		float wallX = game.redWall.getX();
		// At most 300 rounds; ends on death, or once four ticks have passed the spawn and the
		// lower wall is at x 0 or left of it.
		for (int i = 0; i < 300 && !game.dead && (time() < tick + 4 || wallX > 0); i++) {
			// a frame after the ticks seen, so a pair spawned by one of them stands where its first frame puts it
			int seen = time();
			run.frames(17);
			if (game.dead) break;
			wallX = game.redWall.getX();
			if (time() < tick) {
				assertEquals(-175, wallX, 0);
			} else if (seen >= tick && time() <= tick + 1) {
				// the pair comes in together from the right, its gap 350 high
				assertTrue(wallX > 800 && wallX == game.redWallUp.getX());
				assertEquals(350, game.redWallUp.getY() - game.redWall.getY(), 0);
			}
			// aim where the ship would stop: gravity brakes a climb (384 px/s2), holding brakes a fall (taken as 400)
			float v = ((Player) GameRun.field(game, "player")).getPhysicBody().getLinearVelocity().y * 32;
			// Stop distance is v·|v|/(2a): a 192 px/s climb stops 192·192/768 = 48 px higher.
			// Holding whenever that stop point is below the target keeps the ship hovering near
			// it.
			hold(shipY() + v * Math.abs(v) / (v > 0 ? 768 : 800) < (time() >= tick ? game.randomNumberY + 50 : 300));
			Thread.sleep(20);
			run.frames(3);
		}
		hold(false);
		return wallX;
	}

	@Test
	public void world2RunStartsClimbsFallsDiesOnARedWallIsCountedAndPlaysAgain() throws Exception {
		startWorld2();
		run.play(300);
		// Without a touch the run has not begun, so the clock stays at 0.
		assertFalse(game.started);
		assertEquals(0, time());
		float y = shipY();
		hold(true);
		run.play(600);
		assertTrue(game.started && time() > 0);
		// y grows upward, so the climb raises y by over 100 px in 600 ms.
		assertTrue(shipY() > y + 100);
		// the climb carries on a moment after the finger lifts, then the ship falls
		hold(false);
		run.play(1200);
		y = shipY();
		run.play(800);
		assertTrue(shipY() < y - 50);

		// 201 is the first red-wall tick.
		float wallX = flyIntoLowerWall(201);
		assertTrue(game.dead);
		// the ship died at the wall, above the ground
		assertTrue(Math.abs(wallX - 150) < 100 && shipY() > 50);

		run.playUntil(CompleteScene.class, 8000);
		// Worlds are stored from 0: world 2 is 1, and world 1's high score stays 0.
		assertEquals(1, UserData.getInstance().getWorld());
		assertEquals(1, CompleteScene.worldType);
		// The ship died after the tick-201 pair spawned, so at least 201 is counted.
		assertTrue(GameScene2.distance >= 201);
		assertEquals(CompleteScene.totalScore, UserData.getInstance().getHighScores(1));
		assertEquals(0, UserData.getInstance().getHighScores(0));

		run.tap(400, 100); // Next
		run.play(500);
		run.tap(400, 100); // Play again
		// Play again builds a new scene rather than reusing the dead one.
		assertNotSame(game, run.playUntil(GameScene2.class, 3000));
	}

	@Test
	public void defenderPassesThroughRedWallsAndTheNextPairComesAgain() throws Exception {
		startWorld2();
		hold(true);
		run.play(600);
		hold(false);
		run.tap(430, 55); // Defender
		assertTrue(game.isSpeed);
		// the pair crosses the ship's x and the ship lives
		assertTrue(flyIntoLowerWall(201) <= 0);
		assertFalse(game.dead);
		// the pair parks at -175 and stops; the next roll restarts it
		run.play(800);
		assertEquals(-175, game.redWall.getX(), 0);
		// 402 is the next red-wall tick after 201.
		flyIntoLowerWall(402);
	}
}
