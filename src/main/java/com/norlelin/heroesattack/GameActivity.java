/*
 * Sets up the game engine and hands the game over to its scenes. The engine calls these overrides
 * in order: engine options, content view, resources, scene, then populate. Resources and saved
 * data are bound before SceneManager builds the splash scene, because every scene constructor
 * copies its handles from ResourcesManager. After start-up the activity only forwards back-key,
 * pause, resume and activity-result events to whatever scene SceneManager holds. It skips
 * forwarding while no scene exists yet.
 */
package com.norlelin.heroesattack;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.ResourcesManager;
import com.norlelin.heroesattack.manager.SceneManager;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher activity: an 800x450 game with the AdMob banner laid over the bottom of the game
 * view. Key, pause/resume and activity results go to SceneManager's current scene.
 */
public class GameActivity extends BaseGameActivity
{
	/**
	 * Static and replaced on each onSetContentView, so it always refers to the banner of the
	 * latest activity instance.
	 */
	public static AdView adView;
	/**
	 * Kept in a field because onCreateResources passes the same camera to ResourcesManager.
	 */
	private BoundCamera camera;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// Scenes place entities in these 800x450 world units; for example, the menu centres its
		// full-screen rectangles at 400,225.
		camera = new BoundCamera(0, 0, 800, 450);
		// The first argument requests fullscreen. The ratio policy keeps the 16:9 shape on any
		// screen rather than stretching the picture.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(800, 450), camera);
		// Enabling music and sound here makes the engine create the music and sound managers that
		// the game's Music and Sound objects need.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	protected void onSetContentView()
	{
		// super sets up the game's render view first; addContentView below then layers the banner
		// on top of it.
		super.onSetContentView();
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.loadAd(new AdRequest.Builder().build());
		// WRAP_CONTENT with bottom and centre gravity lays the banner over the lower middle of the
		// game view without resizing the game.
		addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
	{
		// This must run before any scene exists, because BaseScene's constructor reads engine,
		// activity, vbom and camera from ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		// Any UserData read before this call would find its prefs field still null.
		UserData.getInstance().init(this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		// SceneManager passes the splash scene to the callback itself and also schedules the
		// switch to the intro.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
	{
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Returns null until createSplashScene has set a scene, so every caller below checks for null
	 * first.
	 */
	private BaseScene currentScene()
	{
		return SceneManager.getInstance().getCurrentScene();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key is always consumed here, so the system never closes the activity on its
		// own. The scene decides, and the menu calls finish() itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (currentScene() != null) currentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		// The null check covers a pause that arrives before the first scene exists.
		super.onPause();
		if (currentScene() != null) currentScene().onPauseScene();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (currentScene() != null) currentScene().onResumeScene();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The scene gets the first chance at the result. Default handling runs only when no scene
		// exists or the scene returns false; the menu returns its purchase helper's answer.
		if (currentScene() == null || !currentScene().onResultScene(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
