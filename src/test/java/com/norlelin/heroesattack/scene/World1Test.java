package com.norlelin.heroesattack.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.norlelin.heroesattack.GameRun;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.SceneManager;
import com.norlelin.heroesattack.object.Alien;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.Player;

import java.lang.reflect.Field;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class World1Test {
	private final GameRun run = new GameRun();
	private final UserData data = UserData.getInstance();

	/** Splash, Skip (the first time), the menu's Play. */
	private GameScene play() {
		if (!(run.scene() instanceof MainMenuScene)) {
			run.frames(2700);
			run.tap(710, 405);
			run.playUntil(MainMenuScene.class, 3000);
		}
		run.tap(220, 230);
		return run.playUntil(GameScene.class, 3000);
	}

	/** World 1 from the menu, and its intro up to "Touch to Fly!". */
	private GameScene toWorld1() {
		GameScene game = play();
		for (int t = 0; t < 6000 && !game.canBeginGame; t += 100) run.frames(100);
		assertTrue(game.canBeginGame);
		return game;
	}

	private static Player player(GameScene game) {
		return (Player) GameRun.field(game, "player");
	}

	private static int time(GameScene game) {
		return (Integer) GameRun.field(game, "time");
	}

	@Test
	public void aRunPausedByTheAppGoesOnAfterTheResume() {
		GameScene game = toWorld1();
		run.touch(MotionEvent.ACTION_DOWN, 400, 300);
		run.play(1500);
		int before = time(game);
		assertTrue(before > 0);
		// While the app is paused the run's time stands still; after the resume it moves on.
		run.controller.pause();
		run.play(1000);
		assertEquals(before, time(game));
		run.controller.resume();
		run.play(1000);
		assertTrue(time(game) > before);
	}

	@Test
	public void aRunFromTheMenuEndsInTheResults() {
		GameScene game = toWorld1();
		int totalCoins = data.getTotalCoin(), fuelCharges = data.getPowerUps(0), magnetCharges = data.getPowerUps(1);
		Player player = player(game);
		float onStand = player.getY();
		// A tap on Fire before the run has begun launches nothing and does not start the run.
		run.tap(745, 100);
		assertFalse(game.started || game.fireMissile.getActive() || game.fireMissileTriple.getActive());
		// Before the first touch the ship waits on its stand and the run's time does not move.
		run.play(1000);
		assertEquals(onStand, player.getY(), 0.01f);
		assertEquals(0, time(game));

		// Holding a touch makes the ship climb.
		run.touch(MotionEvent.ACTION_DOWN, 400, 300);
		run.play(600);
		assertTrue(player.getY() > onStand + 50);

		// The bullets fire by themselves; an alien put in a bullet's way is hit and counted.
		for (int t = 0; t < 3000 && game.bulletList.isEmpty(); t += 50) run.play(50);
		Sprite bullet = game.bulletList.peek();
		Alien alien = game.alien8;
		alien.clearEntityModifiers();
		alien.setPosition(bullet.getX() + 100, bullet.getY());
		run.play(500);
		assertEquals(1, GameRun.field(game, "killedAliensCount"));
		assertTrue(alien.isDead());

		// A coin dropped in the ship's way (as a destroyed ship drops them) is collected.
		Coin coin = game.coin2[0];
		coin.setPosition(player.getX() + 20, player.getY());
		coin.setVisible(true);
		coin.move(0);
		run.play(300);
		assertEquals(1, game.coinCount);
		assertEquals("1", game.coinText.getText().toString());

		// The Fuel button spends one of its charges; Fire now launches a missile.
		run.tap(490, 55);
		assertEquals(fuelCharges - 1, data.getPowerUps(0));
		assertEquals(fuelCharges - 1, game.powerUpPressFuel.getCount());
		run.tap(745, 100);
		assertTrue(game.fireMissile.getActive() || game.fireMissileTriple.getActive());

		// Released, the ship falls to the ground and dies; the revive offer shows, then the results.
		float top = player.getY();
		run.touch(MotionEvent.ACTION_UP, 400, 300);
		run.play(1000);
		assertTrue(player.getY() < top - 20);
		for (int t = 0; t < 4000 && !game.dead; t += 100) run.play(100);
		assertTrue(game.dead);
		run.play(2000);
		assertTrue(game.powerUpPressVideo.isVisible() && game.powerUpPressHealth.isVisible());
		assertEquals(225, game.powerUpPressVideo.getY(), 1);
		// The hidden power-up buttons are off while the ship is down: Magnet spends nothing.
		run.tap(550, 55);
		assertEquals(magnetCharges, data.getPowerUps(1));
		CompleteScene results = run.playUntil(CompleteScene.class, 6000);
		// The run's scene is disposed: its HUD has left the camera.
		assertNull(run.engine().getCamera().getHUD());

		// The results count the run up; its coins are banked and its total is the best score.
		int aliens = (Integer) GameRun.field(game, "killedAliensCount"), ships = (Integer) GameRun.field(game, "destroyedAlienShipCount");
		int total = time(game) + game.coinCount + aliens + ships;
		for (int t = 0; t < 6000 && !results.timer1Deactive; t += 100) run.play(100);
		assertEquals("" + time(game), results.distanceText.getText().toString());
		assertEquals("" + game.coinCount, results.collectedCoinsText.getText().toString());
		assertEquals("" + aliens, results.killedAliensText.getText().toString());
		assertEquals("" + ships, results.destroyedAlienShipText.getText().toString());
		assertEquals("" + total, results.totalText.getText().toString());
		assertEquals(totalCoins + game.coinCount, data.getTotalCoin());
		assertEquals(total, data.getHighScore());
		assertEquals(total, data.getHighScores(0));

		// Next shows the missions panel; Play again starts a new world 1.
		run.tap(400, 100);
		run.frames(600);
		assertEquals(0, results.coinsMenuRectangle.getScaleX(), 0);
		assertEquals(1, results.missionsMenuRectangle.getScaleX(), 0);
		run.tap(400, 100);
		assertNotSame(game, run.playUntil(GameScene.class, 3000));
		assertEquals(0, data.getWorld());
	}

	@Test
	public void aTripleMissileThatHitsEarlyIsBackAtTheShipWhenItShowsAgain() {
		run.frames(2700);
		run.tap(710, 405);
		run.playUntil(MainMenuScene.class, 3000);
		data.setShopMissileCases(0, 4);
		GameScene game = toWorld1();
		run.touch(MotionEvent.ACTION_DOWN, 400, 300);
		run.play(600);
		run.tap(745, 100); // Fire: a 1.7 s flight to x 900
		Missile2 missile = game.fireMissileTriple;
		assertTrue(missile.getActive2());
		// It hits an alien early, as the collision code reports it.
		Player player = player(game);
		missile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
		run.frames(1100);
		assertTrue(missile.isVisible());
		assertEquals(player.getX() - 20, missile.getX(), 1);
	}

	@Test
	public void missionFourteenCompletesAt1300MAndItsBannerSaysSo() throws Exception {
		run.frames(2700);
		for (int i = 0; i < 13; i++) data.setMissions(i, true);
		run.tap(710, 405);
		run.playUntil(MainMenuScene.class, 3000);
		run.frames(600);
		assertEquals(14, data.getActiveMissons(0));
		GameScene game = toWorld1();
		run.touch(MotionEvent.ACTION_DOWN, 400, 300);
		run.play(300);
		Field time = GameScene.class.getDeclaredField("time");
		time.setAccessible(true);
		time.setInt(game, 1298);
		run.play(600);
		assertTrue(data.getMissions(13));
		Object done = GameRun.field(game, "missionComplete");
		assertEquals("REACH 1300 M WITHOUT USING REVIVE", ((Text) GameRun.field(done, "content")).getText().toString());
	}

	@Test
	public void theHealthButtonRevivesTheShip() {
		GameScene game = toWorld1();
		int healthCharges = data.getPowerUps(5);
		run.touch(MotionEvent.ACTION_DOWN, 400, 300);
		run.play(300);
		run.touch(MotionEvent.ACTION_UP, 400, 300);
		for (int t = 0; t < 4000 && !game.dead; t += 100) run.play(100);
		run.play(2000);
		// The revive offer's health button takes the tap; its release does not kill the ship again.
		run.tap(350, 225);
		assertFalse(game.dead);
		assertEquals(healthCharges - 1, data.getPowerUps(5));
		// The next touch lifts the ship off the ground and the run goes on.
		float onGround = player(game).getY();
		run.touch(MotionEvent.ACTION_DOWN, 400, 300);
		run.play(1000);
		assertTrue(player(game).getY() > onGround + 50);
		assertFalse(game.dead);
		assertSame(game, run.scene());
	}

	/** A run's end as GameScene hands it over: the counts in its statics, then the results. */
	private CompleteScene results(int distance, int coins) {
		GameScene.distance = distance;
		GameScene.collectedCoins = coins;
		GameScene.killedAliens = GameScene.destroyedAlienShip = 0;
		SceneManager.getInstance().loadCompleteScene(run.engine());
		return run.playUntil(CompleteScene.class, 3000);
	}

	private void next() {
		run.tap(400, 100);
		run.frames(600);
	}

	@Test
	public void resultsKeepBestScoresPerWorldAndLevelUpFromMissions() {
		play();
		data.setHighScore(1000);
		data.setHighScores(0, 50);
		data.setHighScores(1, 5000);
		// 24 of missions 1-30 done make level 9; missions 31-39 do not count.
		for (int i = 0; i < 39; i++) data.setMissions(i, i < 24 || i >= 30);
		CompleteScene results = results(90, 10);
		assertEquals(1000, data.getHighScore());
		assertFalse(results.newRecord);
		assertEquals(100, data.getHighScores(0));
		assertEquals(5000, data.getHighScores(1));
		next();
		assertEquals(9, data.getLevel());
		// Level 5 unlocks ships 6-8, missiles 7-8 and bullets 5; level 10's items stay locked.
		assertEquals(7, data.getShopShipCases(5));
		assertEquals(9, data.getShopMissileCases(7));
		assertEquals(6, data.getShopBulletCases(4));
		assertEquals(3, data.getShopShipCases(8));

		// Home leads to the menu; three more missions make level 10 on the next results.
		run.tap(245, 100);
		run.playUntil(MainMenuScene.class, 3000);
		play();
		for (int i = 24; i < 27; i++) data.setMissions(i, true);
		results(0, 0);
		next();
		assertEquals(10, data.getLevel());
		assertEquals(10, data.getShopShipCases(8));
		assertEquals(11, data.getShopMissileCases(9));
		assertEquals(7, data.getShopBulletCases(5));
	}
}
