package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.Player;
import com.norlelin.heroesattack.object.Smoke;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.entity.sprite.Sprite;

public class GameScene3 extends BaseScene implements IOnSceneTouchListener
{
	private static int activeMissile = 1;
	private Player player;
	
	AnimatedSprite missileExplosion, missileExplosion2, missileExplosion3;
	Smoke smoke, smoke2, smoke3, smoke4, smoke5, smoke6;
	Missile fireMissile;
	Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
	
	boolean isSoundMuted, dead;
	
	float enemiesTime;
	/**
	 * Builds a chain of six smoke sprites that trail the player. Each one, on reaching tile index
	 * 1, moves the next one in the chain to the player, so puffs are spawned one after another.
	 * smoke6 ends the chain and moves no other sprite.
	 */
	private void createSmoke()
	{
		smoke = new Smoke(-98, -98 , resourcesManager.gSmokeRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// The position and visibility changes are posted to the update thread instead of
				// being applied inside onManagedUpdate.
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run() 
					{
						if (dead)
						{
							smoke.setVisible(false);
						}
						
						else
						{
							smoke.setVisible(true);
						}
												
						// A sprite at x -100 or less counts as spent, so it is recycled to 10
						// units above the player. Sprites start at -98, which is above this
						// threshold, so they are not recycled until they drift past -100.
						if (smoke.getX() <= -100)
						{
							smoke.move(player.getX(), player.getY() - 10);
						}
						
						// Tile index 1 triggers the next puff. This runs on every update while the
						// sprite shows that frame, so smoke2 keeps being pinned to the player for
						// as long as that lasts.
						if (smoke.getCurrentTileIndex() == 1)
						{
							smoke2.move(player.getX(), player.getY() - 10);
						}						
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Sprites start hidden, and the update runnable makes them visible whenever the player is
		// not dead.
		smoke.setVisible(false);
		smoke.setCullingEnabled(true);
		attachChild(smoke);
		
		
		// Each further sprite gets a deepCopy of the region so its animation frame is separate
		// from the others. Sharing one region would make all sprites show the same tile.
		smoke2 = new Smoke(-98, -98 , resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run() 
					{
						if (dead)
						{
							smoke2.setVisible(false);
						}
						
						else
						{
							smoke2.setVisible(true);
						}
												
						if (smoke2.getX() <= -100)
						{
							smoke2.move(player.getX(), player.getY() - 10);
						}
						
						if (smoke2.getCurrentTileIndex() == 1)
						{
							smoke3.move(player.getX(), player.getY() - 10);
						}						
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke2.setVisible(false);
		smoke2.setCullingEnabled(true);
		attachChild(smoke2);
		
		
		smoke3 = new Smoke(-98, -98 , resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run() 
					{
						if (dead)
						{
							smoke3.setVisible(false);
						}
						
						else
						{
							smoke3.setVisible(true);
						}
						
						if (smoke3.getX() <= -100)
						{
							smoke3.move(player.getX(), player.getY() - 10);
						}
						
						if (smoke3.getCurrentTileIndex() == 1)
						{
							smoke4.move(player.getX(), player.getY() - 10);
						}						
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke3.setVisible(false);
		smoke3.setCullingEnabled(true);
		attachChild(smoke3);
		
		
		smoke4 = new Smoke(-98, -98 , resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run() 
					{
						if (dead)
						{
							smoke4.setVisible(false);
						}
						
						else
						{
							smoke4.setVisible(true);
						}
												
						if (smoke4.getX() <= -100)
						{
							smoke4.move(player.getX(), player.getY() - 10);
						}
						
						if (smoke4.getCurrentTileIndex() == 1)
						{
							smoke5.move(player.getX(), player.getY() - 10);
						}						
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke4.setVisible(false);
		smoke4.setCullingEnabled(true);
		attachChild(smoke4);
		
		
		smoke5 = new Smoke(-98, -98 , resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run() 
					{
						if (dead)
						{
							smoke5.setVisible(false);
						}
						
						else
						{
							smoke5.setVisible(true);
						}
												
						if (smoke5.getX() <= -100)
						{
							smoke5.move(player.getX(), player.getY() - 10);
						}
						
						if (smoke5.getCurrentTileIndex() == 1)
						{
							smoke6.move(player.getX(), player.getY() - 10);
						}						
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke5.setVisible(false);
		smoke5.setCullingEnabled(true);
		attachChild(smoke5);
		
		
		smoke6 = new Smoke(-98, -98 , resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{	
					@Override
					public void run() 
					{
						if (dead)
						{
							smoke6.setVisible(false);
						}
						
						else
						{
							smoke6.setVisible(true);
						}
						
						if (smoke6.getX() <= -100)
						{
							smoke6.move(player.getX(), player.getY() - 10);
						}		
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke6.setVisible(false);
		smoke6.setCullingEnabled(true);
		attachChild(smoke6);
		
	}
	/**
	 * activeMissile levels 1 to 3 use the single missile. At higher levels the missile is built
	 * but set to ignore updates and not attached.
	 */
	private void createMissile()
	{
		//First fire missile
		fireMissile = new Missile(-100, -100, resourcesManager.gFireMissileRegion, 1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						// While getActive2 is false the missile follows the player, held at half
						// the player's height above the player's Y.
						if (!fireMissile.getActive2())
						{	
							fireMissile.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		}; 
		fireMissile.setCullingEnabled(true);
		
		if (activeMissile <= 3)
		{
			attachChild(fireMissile);
		}
		
		else
		{
			fireMissile.setIgnoreUpdate(true);
		}
		
		// Missiles start fully transparent. The Missile classes control when they become visible.
		fireMissile.setAlpha(0);
	}
	/**
	 * Levels 4 to 6 attach the outer two triple missiles and leave out the middle one. Levels 7 to
	 * 9 attach all three. Any other level keeps all three detached and set to ignore updates.
	 */
	private void createMissile2()
	{
		//Secound fire missile - Triple Missile
		fireMissileTriple = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						if (!fireMissileTriple.getActive2())
						{	
							fireMissileTriple.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		}; 
		fireMissileTriple.setCullingEnabled(true);

		fireMissileTriple2 = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						if (!fireMissileTriple2.getActive2())
						{	
							fireMissileTriple2.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		}; 
		fireMissileTriple2.setCullingEnabled(true);
		
		fireMissileTriple3 = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						if (!fireMissileTriple3.getActive2())
						{	
							fireMissileTriple3.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
						}
					}
				});

				super.onManagedUpdate(pSecondsElapsed);
			}
		}; 
		fireMissileTriple3.setCullingEnabled(true);		
		
		if (activeMissile > 3 && activeMissile <= 6)
		{
			attachChild(fireMissileTriple);
			attachChild(fireMissileTriple3);
			
			// The middle missile is never attached at this level, and ignoring updates also stops
			// its follow runnable from being posted.
			fireMissileTriple2.setIgnoreUpdate(true);	
		}
		
		else if (activeMissile > 6 && activeMissile <= 9)
		{
			attachChild(fireMissileTriple);
			attachChild(fireMissileTriple2);
			attachChild(fireMissileTriple3);
		}
		
		else
		{
			fireMissileTriple.setIgnoreUpdate(true);
			fireMissileTriple2.setIgnoreUpdate(true);
			fireMissileTriple3.setIgnoreUpdate(true);
		}

		fireMissileTriple.setAlpha(0);
		fireMissileTriple2.setAlpha(0);
		fireMissileTriple3.setAlpha(0);
	}
	
	/**
	 * Plays one of three explosion sprites at the target. type 1 and 2 select the first two, and
	 * any other value uses the third, so three hits can show at once. Sound plays only if the game
	 * is unmuted and the caller asks for it.
	 */
	private void createMissileExp(final Sprite target, boolean hitTypeSoundOn, int type)
	{	
		if (!isSoundMuted && hitTypeSoundOn)			
			resourcesManager.bulletHitSound.play();
		
		if (type == 1)
		{
			// Clearing the modifiers and stopping the animation first lets a sprite that is still
			// running be restarted cleanly for a new hit.
			missileExplosion.clearEntityModifiers();
			missileExplosion.stopAnimation();
			missileExplosion.setVisible(true);
			
			// Five frames at 50 ms each play once, for 250 ms, and the sprite is hidden when they
			// finish.
			missileExplosion.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, false, new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				
				@Override
				public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				
				@Override
				public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
				
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) 
				{
					pAnimatedSprite.setVisible(false);
				}
			});	
			
			// Duration scales with the distance from target X to -175 at 1150 units per
			// enemiesTime, so the explosion drifts left at the same rate as the target would.
			// Example: enemiesTime 4 and target X 400 give 4 * 575 / 1150 = 2 seconds. A target
			// already at -175 gives a zero duration.
			missileExplosion.registerEntityModifier(new MoveModifier(enemiesTime * (target.getX() + 175)/1150, target.getX(), target.getY(), -175, target.getY()));
		}
		
		else if (type == 2)
		{
			missileExplosion2.clearEntityModifiers();
			missileExplosion2.stopAnimation();
			missileExplosion2.setVisible(true);
			
			missileExplosion2.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, false, new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				
				@Override
				public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				
				@Override
				public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
				
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) 
				{
					pAnimatedSprite.setVisible(false);
				}
			});	
			
			missileExplosion2.registerEntityModifier(new MoveModifier(enemiesTime * (target.getX() + 175)/1150, target.getX(), target.getY(), -175, target.getY()));
			
		}
		
		else 
		{
			missileExplosion3.clearEntityModifiers();
			missileExplosion3.stopAnimation();
			missileExplosion3.setVisible(true);
			
			missileExplosion3.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, false, new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				
				@Override
				public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				
				@Override
				public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
				
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) 
				{
					pAnimatedSprite.setVisible(false);
				}
			});	

			missileExplosion3.registerEntityModifier(new MoveModifier(enemiesTime * (target.getX() + 175)/1150, target.getX(), target.getY(), -175, target.getY()));
		}
	}
	/**
	 * Must run before createMissileExp, which uses these sprites without checking for null. They
	 * start off screen at -200, and the second and third get their own region copies so their
	 * frames animate on their own.
	 */
	private void createMissileExpInitiliaze()
	{
		missileExplosion = new AnimatedSprite(-200, -200, resourcesManager.gMissileExplosionRegion, vbom);
		missileExplosion.setCullingEnabled(true);
		attachChild(missileExplosion);
		
		missileExplosion2 = new AnimatedSprite(-200, -200, resourcesManager.gMissileExplosionRegion.deepCopy(), vbom);
		missileExplosion2.setCullingEnabled(true);
		attachChild(missileExplosion2);
		
		missileExplosion3 = new AnimatedSprite(-200, -200, resourcesManager.gMissileExplosionRegion.deepCopy(), vbom);
		missileExplosion3.setCullingEnabled(true);
		attachChild(missileExplosion3);
	}
}
