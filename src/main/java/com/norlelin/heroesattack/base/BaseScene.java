/*
 * Abstract base that every scene extends. The constructor copies the shared engine, activity,
 * vertex buffer manager and camera from the ResourcesManager singleton, then builds the scene
 * through createScene. ResourcesManager must therefore be prepared before the first scene is
 * constructed. The other abstract methods are the hooks that GameActivity and SceneManager call
 * for back key, pause, resume, activity results and disposal.
 */
package com.norlelin.heroesattack.base;

import android.content.Intent;

import com.norlelin.heroesattack.GameActivity;
import com.norlelin.heroesattack.manager.ResourcesManager;
import com.norlelin.heroesattack.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of every scene: the shared handles are copied from ResourcesManager, then createScene()
 * builds the scene (before the subclass's own field initialisers run).
 */
public abstract class BaseScene extends Scene
{
	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected BoundCamera camera;

	public BaseScene()
	{
		resourcesManager = ResourcesManager.getInstance();
		engine = resourcesManager.engine;
		activity = resourcesManager.activity;
		vbom = resourcesManager.vbom;
		camera = resourcesManager.camera;
		// Called last, so the shared handles above are already set when a subclass builds its
		// entities.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();

	public abstract void onPauseScene();

	public abstract void onResumeScene();

	public abstract void onDestroyScene();

	/**
	 * Return true when the result was consumed. false lets GameActivity pass it to the default
	 * Activity handling.
	 */
	public abstract boolean onResultScene(int requestCode, int resultCode, Intent data);
}
