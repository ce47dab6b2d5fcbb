// Stand-in for AndEngine's Engine: a frame loop on the main Looper (a fixed 1/60 s step every 1/60 s while started),
// the update-thread queue, update handlers, the scene, the camera and touch dispatch. Nothing is drawn.
package org.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	public static final float FRAME_SECONDS = 1 / 60f;
	private static final double FRAME_MILLIS = 1000 / 60.0;

	private final Camera mCamera;
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			mNextFrame += FRAME_MILLIS;
			mHandler.postAtTime(this, Math.round(mNextFrame));
			// Every frame passes exactly 1/60 s, unlike AndEngine, which passes the time measured
			// since the last frame.
			onUpdate(FRAME_SECONDS);
		}
	};
	private Scene mScene;
	private boolean mRunning;
	// Frames fall every 1/60 s of the Looper's clock.
	private double mNextFrame;

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() { return mCamera; }

	public Scene getScene() { return mScene; }

	public void setScene(Scene pScene) { mScene = pScene; }

	public SoundManager getSoundManager() { return mSoundManager; }

	public MusicManager getMusicManager() { return mMusicManager; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mNextFrame = SystemClock.uptimeMillis() + FRAME_MILLIS;
			mHandler.postAtTime(mFrame, Math.round(mNextFrame));
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	/** Runs at the start of the next frame, never inline. Any thread may call it. */
	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (mUpdateThreadRunnables) {
			mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

	/** One frame: queued runnables, update handlers, the scene, then the camera (chase entity and HUD). */
	public void onUpdate(float pSecondsElapsed) {
		Runnable[] runnables;
		synchronized (mUpdateThreadRunnables) {
			runnables = mUpdateThreadRunnables.toArray(new Runnable[0]);
			mUpdateThreadRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
	}

	/** A touch at scene coordinates: the camera's HUD (at camera-relative coordinates) first, then the scene. */
	public boolean onTouch(int pAction, float pSceneX, float pSceneY) {
		HUD hud = mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(TouchEvent.obtain(pSceneX - mCamera.getXMin(), pSceneY - mCamera.getYMin(), pAction))) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(TouchEvent.obtain(pSceneX, pSceneY, pAction));
	}
}
