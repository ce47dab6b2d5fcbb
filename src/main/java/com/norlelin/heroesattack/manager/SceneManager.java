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

	public SceneType getCurrentSceneType() { return currentScene.getSceneType(); }

	public void setScene(BaseScene scene)
	{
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
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
		final Engine engine = rm().engine;
		engine.registerUpdateHandler(new TimerHandler(2f, pTimerHandler -> {
			engine.unregisterUpdateHandler(pTimerHandler);
			rm().loadSplashLogoResources();
			setScene(new SplashLogoScene());
			splashScene.disposeScene();
			rm().unloadSplashScreen();
		}));
	}

	/**
	 * Called by the intro's end and by Skip, possibly both: only the first call (made while the
	 * intro shows) builds the menu.
	 */
	public void createMenuScene()
	{
		if (currentScene == null || currentScene.getSceneType() != SceneType.SCENE_SPLASH_LOGO) return;
		throughLoading(rm().engine, () -> { rm().unloadSplashLogoTextures(); rm().loadMenuResources(); setScene(new MainMenuScene()); });
	}

	// Menu -> worlds 1..4
	public void loadScrollScene(Engine engine) { throughLoading(engine, () -> { rm().unloadMenuTextures(); rm().loadScrollResources(); setScene(new GameScene()); }); }
	public void loadScroll2Scene(Engine engine) { throughLoading(engine, () -> { rm().unloadMenuTextures(); rm().loadScroll2Resources(); setScene(new GameScene2()); }); }
	public void loadScroll3Scene(Engine engine) { throughLoading(engine, () -> { rm().unloadMenuTextures(); rm().loadScroll3Resources(); setScene(new GameScene3()); }); }
	public void loadScroll4Scene(Engine engine) { throughLoading(engine, () -> { rm().unloadMenuTextures(); rm().loadScroll4Resources(); setScene(new GameScene4()); }); }

	// End of a run -> results
	public void loadCompleteScene(Engine engine) { throughLoading(engine, () -> { rm().unloadScrollTextures(); rm().loadCompleteResources(); setScene(new CompleteScene()); }); }
	public void loadComplete2Scene(Engine engine) { throughLoading(engine, () -> { rm().unloadScroll2Textures(); rm().loadCompleteResources(); setScene(new CompleteScene()); }); }
	public void loadComplete3Scene(Engine engine) { throughLoading(engine, () -> { rm().unloadScroll3Textures(); rm().loadCompleteResources(); setScene(new CompleteScene()); }); }
	public void loadComplete4Scene(Engine engine) { throughLoading(engine, () -> { rm().unloadScroll4Textures(); rm().loadCompleteResources(); setScene(new CompleteScene()); }); }

	// Back during a run -> menu (audio and fonts are still loaded: the menu graphics are enough)
	public void loadMenuSceneFromScroll(Engine engine) { throughLoading(engine, () -> { rm().unloadScrollTextures(); rm().loadMenuResourcesLang(); setScene(new MainMenuScene()); }); }
	public void loadMenuSceneFromScroll2(Engine engine) { throughLoading(engine, () -> { rm().unloadScroll2Textures(); rm().loadMenuResourcesLang(); setScene(new MainMenuScene()); }); }
	public void loadMenuSceneFromScroll3(Engine engine) { throughLoading(engine, () -> { rm().unloadScroll3Textures(); rm().loadMenuResourcesLang(); setScene(new MainMenuScene()); }); }
	public void loadMenuSceneFromScroll4(Engine engine) { throughLoading(engine, () -> { rm().unloadScroll4Textures(); rm().loadMenuResourcesLang(); setScene(new MainMenuScene()); }); }

	// Results -> play the same world again, or the menu
	public void loadScrollSceneFromComplete(Engine engine) { throughLoading(engine, () -> { rm().unloadCompleteTextures(); rm().loadScrollResources(); setScene(new GameScene()); }); }
	public void loadScroll2SceneFromComplete(Engine engine) { throughLoading(engine, () -> { rm().unloadCompleteTextures(); rm().loadScroll2Resources(); setScene(new GameScene2()); }); }
	public void loadScroll3SceneFromComplete(Engine engine) { throughLoading(engine, () -> { rm().unloadCompleteTextures(); rm().loadScroll3Resources(); setScene(new GameScene3()); }); }
	public void loadScroll4SceneFromComplete(Engine engine) { throughLoading(engine, () -> { rm().unloadCompleteTextures(); rm().loadScroll4Resources(); setScene(new GameScene4()); }); }
	public void loadMenuSceneFromComplete(Engine engine) { throughLoading(engine, () -> { rm().unloadCompleteTextures(); rm().loadMenuResourcesLang(); setScene(new MainMenuScene()); }); }

	/**
	 * Shows the loading scene and returns at once. The engine update handlers (a game scene's
	 * among them) are dropped; 0.1 s later the scene left is disposed and the next one made.
	 * A second call while loading is ignored: at the end of a run both revive-offer buttons
	 * lead to the results.
	 */
	private void throughLoading(final Engine engine, final Runnable next)
	{
		if (currentScene == loadingScene) return;
		final BaseScene leaving = currentScene;
		if (loadingScene == null) loadingScene = new LoadingScene();
		setScene(loadingScene);
		engine.clearUpdateHandlers();
		engine.registerUpdateHandler(new TimerHandler(0.1f, pTimerHandler -> {
			engine.unregisterUpdateHandler(pTimerHandler);
			leaving.disposeScene();
			next.run();
		}));
	}
}
