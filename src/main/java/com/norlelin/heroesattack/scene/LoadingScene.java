/*
 * Draws a black screen with a centred alien head and a loading caption, Turkish when UserData's
 * language flag is set and English otherwise. The back key and every lifecycle hook do nothing,
 * and onResultScene reports results as not handled.
 */
package com.norlelin.heroesattack.scene;

import android.content.Intent;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.SceneManager;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class LoadingScene extends BaseScene
{
	Sprite alienHead;
	
	

	@Override
	public void createScene()
	{
		setBackground(new Background(Color.BLACK));
		// transitions runs before the caption is attached, so the caption is drawn over the head
		// sprite.
		transitions();
		if(UserData.getInstance().isLangTr()){
			attachChild(new Text(400, 180, resourcesManager.fLoading, "YÜKLENİYOR...", vbom));
		}else{
			attachChild(new Text(400, 180, resourcesManager.fLoading, "LOADING...", vbom));
		}
		
		
		

	}

	@Override
	public void onBackKeyPressed()
	{
		
		
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene()
	{
		
	}
	
	@Override
	public void onPauseScene()
	{
		
	}

	@Override
	public void onResumeScene()
	{
		
	};
	
	/**
	 * Only adds the head sprite at (400, 225); nothing here animates it.
	 */
	private void transitions() {
		
		alienHead= new Sprite(400,225,resourcesManager.alienHeadRegion,vbom);
		attachChild(alienHead);
	}

	@Override
	public void onDestroyScene()
	{
		
	}

	@Override
	public boolean onResultScene(int requestCode, int resultCode, Intent data)
	{
		// Returning false leaves activity results unhandled by this scene.
		return false;
	}

}
