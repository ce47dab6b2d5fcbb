/*
 * Checks the game's first moments: right after setup the scene manager's current scene is the
 * splash and the engine shows that same scene, the splash sprite has its image's size, and the
 * fully opaque overlay fades to zero within 550 ms of main-Looper frames.
 */
package com.norlelin.heroesattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlelin.heroesattack.scene.SplashScene;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launchShowsTheSplashAndFadesItIn() {
		GameRun run = new GameRun();
		assertTrue(run.scene() instanceof SplashScene);
		assertTrue(run.engine().getScene() == run.scene());
		Sprite splash = (Sprite) GameRun.field(run.scene(), "splash");
		// gfx/splash.png is 512x64
		assertEquals(512, splash.getWidth(), 0);
		assertEquals(64, splash.getHeight(), 0);
		Rectangle overlay = (Rectangle) GameRun.field(run.scene(), "rectangleIn");
		// The 0.05 tolerance lets the fade already have run a little during setup.
		assertEquals(1, overlay.getAlpha(), 0.05f);
		run.frames(550);
		assertEquals(0, overlay.getAlpha(), 0);
	}
}
