/*
 * Shows a single splash image centred on a white background, drawn with GL dithering switched on.
 * A black overlay fades to transparent over 0.5 s when the scene opens. Nothing here moves to
 * another scene. disposeScene detaches and disposes the image and then the scene, and the other
 * lifecycle hooks do nothing.
 */
package com.norlelin.heroesattack.scene;

import android.content.Intent;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class SplashScene extends BaseScene
{
    private Sprite splash;
    private Rectangle rectangleIn;
   
	
	@Override
	public void createScene()
	{
		setBackground(new Background(Color.WHITE));
		
        // The sprite is built at (0, 0) and moved to (400, 225) just after.
        splash = new Sprite(0, 0, resourcesManager.splashRegion, vbom)
        {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) 
            {
                super.preDraw(pGLState, pCamera);
                // Dithering is switched on after the base preDraw and before this sprite's
                // vertices are drawn.
                pGLState.enableDither();
            }
        };
        
        splash.setPosition(400, 225);
        attachChild(splash);
        transitions();
	}

	@Override
	public void onBackKeyPressed()
	{
		
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene()
	{
		// The image is released before the scene itself is detached and disposed.
		splash.detachSelf();
        splash.dispose();
        this.detachSelf();
        this.dispose();
	}

	  private void transitions()
	  {
	        rectangleIn = new Rectangle(400,225,800,450,vbom);
	 		rectangleIn.setColor(0, 0, 0);
	 		// Over 0.5 s the overlay's color goes from black to transparent and its alpha from 1
	 		// to 0. The finish callback is empty, so the overlay then stays attached but
	 		// invisible.
	 		rectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.5f, Color.BLACK, Color.TRANSPARENT),new AlphaModifier(0.5f, 1, 0))
	 		{
	 			@Override
	 			protected void onModifierFinished(IEntity pItem) 
	 			{
	 				
	 			}
	 		});
	 		attachChild(rectangleIn);
	        
	  }




	@Override
	public void onPauseScene()
	{
		
	}




	@Override
	public void onResumeScene()
	{
		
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
