package com.norlelin.heroesattack.manager;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.scene.CompleteScene;
import com.norlelin.heroesattack.scene.GameScene;
import com.norlelin.heroesattack.scene.GameScene2;
import com.norlelin.heroesattack.scene.GameScene3;
import com.norlelin.heroesattack.scene.GameScene4;
import com.norlelin.heroesattack.scene.LoadingScene;
import com.norlelin.heroesattack.scene.MainMenuScene;
import com.norlelin.heroesattack.scene.SplashLogoScene;
import com.norlelin.heroesattack.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Owns the current scene and every scene change: splash, intro, menu, the four worlds and the
 * results. Each change after the intro goes through the loading scene; the resources of the scene
 * left are unloaded and the next ones loaded once it shows.
 */
public class SceneManager
{
	private static final SceneManager INSTANCE = new SceneManager();

	public enum SceneType
	{
		SCENE_SPLASH, SCENE_SPLASH_LOGO, SCENE_MENU, SCENE_LOADING, SCENE_COMPLETE,
		SCENE_SCROLL, SCENE_SCROLL2, SCENE_SCROLL3, SCENE_SCROLL4
	}

	private BaseScene currentScene;
	private BaseScene loadingScene;

	public static SceneManager getInstance() { return INSTANCE; }

	public BaseScene getCurrentScene() { return currentScene; }

	/**
	 * This is only valid after createSplashScene; before that currentScene is null.
	 */
	public SceneType getCurrentSceneType() { return currentScene.getSceneType(); }

	public void setScene(BaseScene scene)
	{
		// The engine switches first and then the field, which GameActivity uses to route keys and
		// lifecycle calls.
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	private ResourcesManager rm() { return ResourcesManager.getInstance(); }

	/**
	 * The first scene. About 2 s of engine time later the intro replaces it.
	 */
	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		// This singleton outlives an activity: nothing made for an earlier one is reused.
		loadingScene = null;
		rm().loadSplashScreen();
		final BaseScene splashScene = new SplashScene();
		// Set directly rather than through setScene, because the engine gets the splash through
		// the callback.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
		final Engine engine = rm().engine;
		// The timer runs on the engine's update thread and is unregistered the first time it
		// fires.
		engine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				rm().loadSplashLogoResources();
				// The logo resources are loaded before its scene is made; the splash is disposed
				// and unloaded only once the logo is showing.
				setScene(new SplashLogoScene());
				splashScene.disposeScene();
				rm().unloadSplashScreen();
			}
		}));
	}

	// Called once, by the intro's end or by Skip.
	public void createMenuScene()
	{
		// The scene being left is the intro (SCENE_SPLASH_LOGO), so load() brings the full menu
		// resources.
		throughLoading(rm().engine, SceneType.SCENE_MENU);
	}

	// Menu -> worlds 1..4
	public void loadScrollScene(Engine engine) { throughLoading(engine, SceneType.SCENE_SCROLL); }
	public void loadScroll2Scene(Engine engine) { throughLoading(engine, SceneType.SCENE_SCROLL2); }
	public void loadScroll3Scene(Engine engine) { throughLoading(engine, SceneType.SCENE_SCROLL3); }
	public void loadScroll4Scene(Engine engine) { throughLoading(engine, SceneType.SCENE_SCROLL4); }

	// End of a run -> results
	public void loadCompleteScene(Engine engine) { throughLoading(engine, SceneType.SCENE_COMPLETE); }
	/**
	 * All four worlds share SCENE_COMPLETE and the one CompleteScene class.
	 */
	public void loadComplete2Scene(Engine engine) { throughLoading(engine, SceneType.SCENE_COMPLETE); }
	public void loadComplete3Scene(Engine engine) { throughLoading(engine, SceneType.SCENE_COMPLETE); }
	public void loadComplete4Scene(Engine engine) { throughLoading(engine, SceneType.SCENE_COMPLETE); }

	// Back during a run -> menu
	public void loadMenuSceneFromScroll(Engine engine) { throughLoading(engine, SceneType.SCENE_MENU); }
	public void loadMenuSceneFromScroll2(Engine engine) { throughLoading(engine, SceneType.SCENE_MENU); }
	public void loadMenuSceneFromScroll3(Engine engine) { throughLoading(engine, SceneType.SCENE_MENU); }
	public void loadMenuSceneFromScroll4(Engine engine) { throughLoading(engine, SceneType.SCENE_MENU); }

	// Results -> play the same world again, or the menu
	public void loadScrollSceneFromComplete(Engine engine) { throughLoading(engine, SceneType.SCENE_SCROLL); }
	public void loadScroll2SceneFromComplete(Engine engine) { throughLoading(engine, SceneType.SCENE_SCROLL2); }
	public void loadScroll3SceneFromComplete(Engine engine) { throughLoading(engine, SceneType.SCENE_SCROLL3); }
	public void loadScroll4SceneFromComplete(Engine engine) { throughLoading(engine, SceneType.SCENE_SCROLL4); }
	public void loadMenuSceneFromComplete(Engine engine) { throughLoading(engine, SceneType.SCENE_MENU); }

	/**
	 * Shows the loading scene and returns at once. The engine update handlers (a game scene's
	 * among them) are dropped; 0.1 s later the scene left is disposed, its textures unloaded and
	 * the next scene made. A second call while loading is ignored: at the end of a run both
	 * revive-offer buttons lead to the results.
	 */
	private void throughLoading(final Engine engine, final SceneType next)
	{
		// With no current scene both fields are null, so the call does nothing.
		if (currentScene == loadingScene) return;
		final BaseScene leaving = currentScene;
		// One loading scene serves every change for this activity; it is never disposed here.
		if (loadingScene == null) loadingScene = new LoadingScene();
		setScene(loadingScene);
		engine.clearUpdateHandlers();
		// Registered after the clear, which would otherwise remove this timer as well.
		engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				leaving.disposeScene();
				unload(leaving.getSceneType());
				// The type of the scene left is passed on, because the menu uses it to choose how
				// much to load.
				setScene(load(next, leaving.getSceneType()));
			}
		}));
	}

	private void unload(SceneType type)
	{
		// Any type without its own case, SCENE_COMPLETE among them, unloads the results textures.
		switch (type) {
		case SCENE_SPLASH_LOGO: rm().unloadSplashLogoTextures(); break;
		case SCENE_MENU: rm().unloadMenuTextures(); break;
		case SCENE_SCROLL: rm().unloadScrollTextures(); break;
		case SCENE_SCROLL2: rm().unloadScroll2Textures(); break;
		case SCENE_SCROLL3: rm().unloadScroll3Textures(); break;
		case SCENE_SCROLL4: rm().unloadScroll4Textures(); break;
		default: rm().unloadCompleteTextures();
		}
	}

	private BaseScene load(SceneType type, SceneType from)
	{
		switch (type) {
		case SCENE_MENU:
			// After the intro the menu brings every sound, music and font; later its graphics are enough.
			if (from == SceneType.SCENE_SPLASH_LOGO) rm().loadMenuResources();
			else rm().loadMenuResourcesLang();
			return new MainMenuScene();
		case SCENE_SCROLL: rm().loadScrollResources(); return new GameScene();
		case SCENE_SCROLL2: rm().loadScroll2Resources(); return new GameScene2();
		case SCENE_SCROLL3: rm().loadScroll3Resources(); return new GameScene3();
		case SCENE_SCROLL4: rm().loadScroll4Resources(); return new GameScene4();
		// SCENE_COMPLETE and any other unlisted type both produce the results scene.
		default: rm().loadCompleteResources(); return new CompleteScene();
		}
	}
}
