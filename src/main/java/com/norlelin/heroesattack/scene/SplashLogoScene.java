/*
 * Plays an intro cut-scene before the menu. On first run it seeds default power-up and shop
 * values, and it counts launches. A chained animation follows: a ship arrives, an alien fades in
 * and four speech bubbles play in turn, ending in a fade to black that builds the menu scene. A
 * black overlay fades out on entry and then enables the skip button. Skipping and finishing the
 * chain both call transitionsOut, and the transitionStarted flag lets only the first call proceed.
 */
package com.norlelin.heroesattack.scene;

import android.content.Intent;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class SplashLogoScene extends BaseScene
{
    private Sprite back;
    private Rectangle rectangleIn;
    /**
     * Child of the overlay, kept transparent until transitionsOut fades it in.
     */
    private AnimatedSprite alienHead;
    private AnimatedSprite alienShip,alienShip2,alien,grass,grass2,moon;
    private AnimatedSprite speech,speech2,speech3,speech4;
    private AnimatedSprite skip;
    private Text loading;
    /**
     * Set by the first transitionsOut call so a skip tap and the chain's end cannot both start the
     * exit fade.
     */
    private boolean transitionStarted = false;
	
	@Override
	public void createScene()
	{
		UserData.getInstance().setComeFrom(3);
		createBackground();
		// An info value of 0 selects the first-run branch, which seeds each power-up and shop
		// index with a starting value.
		if(UserData.getInstance().getInfo()==0){
			UserData.getInstance().setPowerUps(0, 1);
			UserData.getInstance().setPowerUps(1, 1);
			UserData.getInstance().setPowerUps(2, 1);
			UserData.getInstance().setPowerUps(3, 1);
			UserData.getInstance().setPowerUps(4, 1);
			UserData.getInstance().setPowerUps(5, 3);
		
			
			UserData.getInstance().setShopShipCases(0, 1);
			UserData.getInstance().setShopShipCases(1, 1);
			UserData.getInstance().setShopShipCases(2, 4);
			UserData.getInstance().setShopShipCases(3, 5);
			UserData.getInstance().setShopShipCases(4, 6);
			UserData.getInstance().setShopShipCases(5, 2);
			UserData.getInstance().setShopShipCases(6, 2);
			UserData.getInstance().setShopShipCases(7, 2);
			UserData.getInstance().setShopShipCases(8, 3);
			
			UserData.getInstance().setShopMissileCases(0, 1);
			UserData.getInstance().setShopMissileCases(1, 1);
			UserData.getInstance().setShopMissileCases(2, 4);
			UserData.getInstance().setShopMissileCases(3, 5);
			UserData.getInstance().setShopMissileCases(4, 6);
			UserData.getInstance().setShopMissileCases(5, 7);
			UserData.getInstance().setShopMissileCases(6, 2);
			UserData.getInstance().setShopMissileCases(7, 2);
			UserData.getInstance().setShopMissileCases(8, 3);
			UserData.getInstance().setShopMissileCases(9, 3);
			
			
			UserData.getInstance().setShopBulletCases(0, 1);
			UserData.getInstance().setShopBulletCases(1, 1);
			UserData.getInstance().setShopBulletCases(2, 4);
			UserData.getInstance().setShopBulletCases(3, 5);
			UserData.getInstance().setShopBulletCases(4, 2);
			UserData.getInstance().setShopBulletCases(5, 3);
		}
		
		// Set unconditionally, so the seeding block above runs at most once while info stays 1.
		UserData.getInstance().setInfo(1);
		createAnimationScene();
		// The counter rises by one per launch until it reaches 5. The next launch takes the else
		// branch and sets 6, and every later launch keeps it at 6 (4→5, 5→6, 6→6).
		if(UserData.getInstance().getTotalPlayedCount()<5){
			UserData.getInstance().setTotalPlayedCount(UserData.getInstance().getTotalPlayedCount()+1);
		}else{
			UserData.getInstance().setTotalPlayedCount(6);
		}
		
		
		
		
		// Called last so the overlay and its children are attached after, and drawn above, every
		// animation sprite.
		createTransitionsAndIn();
		
		
		
	}

	@Override
	public void onBackKeyPressed()
	{

		
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_SPLASH_LOGO;
	}

	@Override
	public void disposeScene()
	{
		// Only the scene itself is detached and disposed; its child sprites are not disposed
		// individually here.
		this.detachSelf();
		this.dispose();
	}

	public void createAlienShip()
	{
		// The ship starts off to the right at x 1000. alienShip2 is a hidden, fully transparent
		// child showing tile 1 over the parent's tile 0.
		alienShip = new AnimatedSprite(1000, 140, resourcesManager.splashAlienShipRegion,vbom);
		attachChild(alienShip);
		alienShip.setCurrentTileIndex(0);
		alienShip2 = new AnimatedSprite(140, 138, resourcesManager.splashAlienShipRegion.deepCopy(),vbom);
		alienShip.attachChild(alienShip2);
		alienShip2.setCurrentTileIndex(1);
		alienShip2.setVisible(false);
		alienShip2.setAlpha(0);
		
		// The next step is chained on the MoveModifier, which ends at 3 s together with the scale
		// from 0.7 to 1. From then on each step starts in the previous one's finish callback. The
		// overlay ship fades in (1 s), the alien fades in (1 s), the overlay ship fades out (1 s),
		// then the speech chain and the ship's exit start together.
		alienShip.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(3, 0.7f, 1),new MoveModifier(3, 1000, 190, 400, 140)
		{
			@Override
			protected void onModifierFinished(IEntity pItem) 
			{
				super.onModifierFinished(pItem);
				alienShip2.setVisible(true);
				alienShip2.registerEntityModifier(new AlphaModifier(1, 0, 1)
				{
					@Override
					protected void onModifierFinished(IEntity pItem) 
					{
						super.onModifierFinished(pItem);
						alien.registerEntityModifier(new AlphaModifier(1, 0, 1)
						{
							@Override
							protected void onModifierFinished(IEntity pItem) 
							{
								super.onModifierFinished(pItem);
								alienShip2.registerEntityModifier(new AlphaModifier(1, 1, 0)
								{
									@Override
									protected void onModifierFinished(IEntity pItem) 
									{
										super.onModifierFinished(pItem);
										// Each bubble fades in over 0.5 s and holds for 2 s via a
										// near-invisible 1 to 0.99 fade. It is then hidden with
										// setAlpha(0) before the next one starts, so the four take
										// 10 s before transitionsOut.
										speech.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.5f,0,1),new AlphaModifier(2,1,0.99f))
										{
											@Override
											protected void onModifierFinished(IEntity pItem) 
											{
												super.onModifierFinished(pItem);
												speech.setAlpha(0);
												speech2.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.5f,0,1),new AlphaModifier(2,1,0.99f))
												{
													@Override
													protected void onModifierFinished(IEntity pItem) 
													{
														super.onModifierFinished(pItem);
														speech2.setAlpha(0);
														speech3.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.5f,0,1),new AlphaModifier(2,1,0.99f))
														{
															@Override
															protected void onModifierFinished(IEntity pItem) 
															{
																super.onModifierFinished(pItem);
																speech3.setAlpha(0);
																speech4.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.5f,0,1),new AlphaModifier(2,1,0.99f))
																{
																	@Override
																	protected void onModifierFinished(IEntity pItem) 
																	{
																		super.onModifierFinished(pItem);
																		transitionsOut();
																	}
																});
															}
														});
													}
												});
											}
										});
										// Runs alongside the first bubble: over 2 s the ship
										// shrinks to 0.2 and moves to (200, 700).
										alienShip.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(2,1,0.2f),new MoveModifier(2,400,140,200,700)));
									}
								});
							}
						});
					}
				});
			}
		}));
	}
	
	public void createGrass()
	{
		grass = new AnimatedSprite(400, 22, resourcesManager.splashGrassRegion,vbom);
		attachChild(grass);
		
		// The copy is a child 800 px to the right of the first grass, so it follows as the parent
		// slides left by 225 px over 3 s.
		grass2 = new AnimatedSprite(1200, 22, resourcesManager.splashGrassRegion.deepCopy(),vbom);
		grass.attachChild(grass2);
		
		grass.registerEntityModifier(new MoveModifier(3, 400, 22, 175, 22){
			@Override
			protected void onModifierFinished(IEntity pItem) 
			{
				super.onModifierFinished(pItem);
			}
		});
	}
	
	public void createSpeech()
	{
		speech = new AnimatedSprite(100, 130, resourcesManager.splashSpeechRegion,vbom);
		// The bubbles are children of alien, so createAlien must run before this method; each
		// starts transparent until its turn in the chain.
		alien.attachChild(speech);
		speech.setAlpha(0);
		speech2 = new AnimatedSprite(-40, 130, resourcesManager.splashSpeech2Region,vbom);
		alien.attachChild(speech2);
		speech2.setAlpha(0);
		speech3 = new AnimatedSprite(20, 150, resourcesManager.splashSpeech3Region,vbom);
		alien.attachChild(speech3);
		speech3.setAlpha(0);
		speech4 = new AnimatedSprite(-40, 130, resourcesManager.splashSpeech4Region,vbom);
		alien.attachChild(speech4);
		speech4.setAlpha(0);
	}

	public void createAlien()
	{
		alien = new AnimatedSprite(400, 50, resourcesManager.splashAlienRegion,vbom);
		attachChild(alien);
		// The alien shows frame 0 for 1000 ms and frame 1 for 100 ms in turn, and stays
		// transparent until the chain fades it in.
		long[] framesD = {1000,100};
		int[] frames = {0,1};
		alien.animate(framesD, frames);
		alien.setAlpha(0);
	}	
	
	public void createBackground()
	{
		back = new Sprite(400,225,resourcesManager.splashLogoRegion, vbom);
		attachChild(back);
	}
	
	public void createMoon()
	{
		moon = new AnimatedSprite(750, 400, resourcesManager.splashMoonRegion,vbom);
		attachChild(moon);
		// The modifier starts at (700, 300), not the constructed (750, 400), so the moon jumps
		// there and then drifts 30 px left over 3 s.
		moon.registerEntityModifier(new MoveModifier(3, 700, 300, 670, 300){
			@Override
			protected void onModifierFinished(IEntity pItem) 
			{
				super.onModifierFinished(pItem);
			}
		});
	}
	
	public void createSkip()
	{
		// The touch handler works only after registerTouchArea in the overlay's fade-in callback,
		// so it takes effect 0.5 s after the scene opens.
		skip = new AnimatedSprite(710, 405, resourcesManager.splashSkipRegion,vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Both skipping and the normal end of the speech chain call transitionsOut; only
				// the first call takes effect.
				transitionsOut();
				
				return true;
			}
		};
		attachChild(skip);
		skip.setAlpha(0);
	}
	
	public void createAnimationScene()
	{
		createSkip();
		createMoon();
		// The ship's chain mentions alien and speech only inside callbacks that fire after 3 s, so
		// creating them afterwards in this method still works.
		createAlienShip();
		createGrass();
		createAlien();
		createSpeech();
	}
	

	private void createTransitionsAndIn()
	{
		// The overlay covers the full 800x450 area. Its color goes from black to transparent while
		// its alpha falls from 1 to 0 over 0.5 s, revealing the scene.
		rectangleIn = new Rectangle(400,225,800,450,vbom);
		rectangleIn.setColor(0, 0, 0);
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.5f, Color.BLACK, Color.TRANSPARENT),new AlphaModifier(0.5f, 1, 0))
		{
			@Override
			protected void onModifierFinished(IEntity pItem) 
			{
				// The skip button becomes touchable and fades in only once the overlay has
				// cleared.
				registerTouchArea(skip);
				skip.registerEntityModifier(new AlphaModifier(0.5f,0,1));
			}
		});
		attachChild(rectangleIn);
		
		alienHead = new AnimatedSprite(400,225,resourcesManager.splashAlienHeadRegion,vbom);
		alienHead.setAlpha(0);
		rectangleIn.attachChild(alienHead);
		
		// The caption is chosen by UserData's language flag and stays hidden until the alien head
		// has faded in during transitionsOut.
		if(UserData.getInstance().isLangTr()){
		   loading= new Text(400, 180, resourcesManager.fLoading, "YÜKLENİYOR...", vbom);
		}else{
		   loading= new Text(400, 180, resourcesManager.fLoading, "LOADING...", vbom);
		}
		
		loading.setVisible(false);
		rectangleIn.attachChild(loading);
	}
	
	
	private void transitionsOut()
	{
		if(transitionStarted){
			return;
		}
		transitionStarted = true;
		// The overlay returns to opaque black over 0.5 s, and only then is the menu scene created.
		rectangleIn.registerEntityModifier(new ParallelEntityModifier(new ColorModifier(0.5f, Color.TRANSPARENT, Color.BLACK),new AlphaModifier(0.5f, 0, 1))
		{
			@Override
			protected void onModifierFinished(IEntity pItem) 
			{
				SceneManager.getInstance().createMenuScene();
			}
		});
		// The head fades in over 0.45 s, just before the overlay finishes, and then the loading
		// caption is shown.
		alienHead.registerEntityModifier(new AlphaModifier(0.45f,0,1)
		{
			@Override
			protected void onModifierFinished(IEntity pItem) 
			{
				loading.setVisible(true);
				
			}
		});
		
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
