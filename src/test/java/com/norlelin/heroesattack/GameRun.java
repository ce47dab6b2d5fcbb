package com.norlelin.heroesattack;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.manager.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.engine.Engine;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: starts GameActivity under Robolectric and plays it by frames, game ticks and screen touches. */
public class GameRun {
	public final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
	public final GameActivity activity = controller.get();

	public Engine engine() {
		return activity.getEngine();
	}

	public BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** Engine frames only: the main Looper's clock moves on, the game's java.util.Timer does not tick. */
	public void frames(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Real play: short real sleeps let the 100 ms game timer tick, idles of the same length run its posts and the frames. */
	public void play(long ms) {
		for (long t = 0; t < ms; t += 20) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			frames(20);
		}
	}

	/** Plays until the current scene is of the given class, at most maxMs; fails otherwise. */
	public <T> T playUntil(Class<T> sceneClass, long maxMs) {
		for (long t = 0; t < maxMs && !sceneClass.isInstance(scene()); t += 100) {
			play(100);
		}
		if (!sceneClass.isInstance(scene())) {
			throw new AssertionError("expected " + sceneClass.getSimpleName() + " but is " + scene());
		}
		return sceneClass.cast(scene());
	}

	/** A touch at screen coordinates (800x450, y up), sent to the game view as a MotionEvent. */
	public void touch(int action, float x, float y) {
		View view = (View) field(activity, "mRenderSurfaceView");
		float w = view.getWidth() > 0 ? view.getWidth() : 800, h = view.getHeight() > 0 ? view.getHeight() : 450;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x / 800 * w, (1 - y / 450) * h, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Down, a frame, up, then the buttons' release animations. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(50);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(300);
	}

	public static Object field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("no field " + name + " in " + owner.getClass());
	}
}
