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

public class GameScene4 extends BaseScene implements IOnSceneTouchListener
{
	private Player player;
	
	Missile fireMissile;
	/**
	 * This value is static, so it is shared by every GameScene4 instance and keeps its value when
	 * the scene is created again.
	 */
	private static int activeMissile = 1;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple2;
	Missile2 fireMissileTriple3;
	
	Smoke smoke;
	Smoke smoke2;
	Smoke smoke3;
	Smoke smoke4;
	Smoke smoke5;
	Smoke smoke6;
	
	AnimatedSprite missileExplosion;
	AnimatedSprite missileExplosion2;
	AnimatedSprite missileExplosion3;
	
	float enemiesTime;
	boolean dead;
	
	boolean isSoundMuted;
	
	/**
	 * Builds six smoke puffs that follow the player in a relay; each must exist before the
	 * previous one's update runs, because that update moves the next puff.
	 */
	private void createSmoke(){
		smoke = new Smoke(-98, -98, resourcesManager.gSmokeRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				// The visibility and position changes are posted to the update thread, so they
				// take effect on a later tick, not during this entity's own update.
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Every puff hides while dead is set and shows again otherwise, whatever
						// its position.
						if(dead)
							smoke.setVisible(false);
						else
							smoke.setVisible(true);
					
						// A puff that has moved off to x <= -100 is sent back to the player, 10
						// above its y. The -98 start position is just inside this limit, so a new
						// puff waits for the chain instead of jumping to the player on its first
						// frame.
						if (smoke.getX() <= -100){
							smoke.move(player.getX(),player.getY() - 10);
						}
						
						// Tile 1 of this puff hands off to smoke2, which starts at the player's
						// current position. This chains the six puffs into a trail, so each puff's
						// frame timing sets the spacing of the next.
						if (smoke.getCurrentTileIndex() == 1){
							smoke2.move(player.getX(),player.getY() - 10);
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke.setVisible(false);
		smoke.setCullingEnabled(true);
		attachChild(smoke);
		
		// Each puff after the first gets a deepCopy of the region, so its animation frame is its
		// own and does not share state with the other puffs.
		smoke2 = new Smoke(-98, -98, resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if(dead)
							smoke2.setVisible(false);
						else
							smoke2.setVisible(true);
					
						if (smoke2.getX() <= -100){
							smoke2.move(player.getX(),player.getY() - 10);
						}
						
						if (smoke2.getCurrentTileIndex() == 1){
							smoke3.move(player.getX(),player.getY() - 10);
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke2.setVisible(false);
		smoke2.setCullingEnabled(true);
		attachChild(smoke2);
		
		smoke3 = new Smoke(-98, -98, resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if(dead)
							smoke3.setVisible(false);
						else
							smoke3.setVisible(true);
					
						if (smoke3.getX() <= -100){
							smoke3.move(player.getX(),player.getY() - 10);
						}
						
						if (smoke3.getCurrentTileIndex() == 1){
							smoke4.move(player.getX(),player.getY() - 10);
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke3.setVisible(false);
		smoke3.setCullingEnabled(true);
		attachChild(smoke3);
		
		smoke4 = new Smoke(-98, -98, resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if(dead)
							smoke4.setVisible(false);
						else
							smoke4.setVisible(true);
					
						if (smoke4.getX() <= -100){
							smoke4.move(player.getX(),player.getY() - 10);
						}
						
						if (smoke4.getCurrentTileIndex() == 1){
							smoke5.move(player.getX(),player.getY() - 10);
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke4.setVisible(false);
		smoke4.setCullingEnabled(true);
		attachChild(smoke4);
		
		smoke5 = new Smoke(-98, -98, resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if(dead)
							smoke5.setVisible(false);
						else
							smoke5.setVisible(true);
					
						if (smoke5.getX() <= -100){
							smoke5.move(player.getX(),player.getY() - 10);
						}
						
						if (smoke5.getCurrentTileIndex() == 1){
							smoke6.move(player.getX(),player.getY() - 10);
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke5.setVisible(false);
		smoke5.setCullingEnabled(true);
		attachChild(smoke5);
		
		smoke6 = new Smoke(-98, -98, resourcesManager.gSmokeRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if(dead)
							smoke6.setVisible(false);
						else
							smoke6.setVisible(true);
						
						// smoke6 ends the chain and moves no further puff, so it only re-seats
						// itself.
						if (smoke6.getX() <= -100){
							smoke6.move(player.getX(),player.getY() - 10);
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
	 * Sets up the single fire missile. It starts transparent at (-100,-100) and is shown
	 * elsewhere.
	 */
	private void createMissile(){
		
		fireMissile = new Missile(-100, -100, resourcesManager.gFireMissileRegion,1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						// The missile trails the player, offset by half the player's height, only
						// while getActive2 is false; once it is true the missile is left to its
						// own motion.
						if (!fireMissile.getActive2()){
							fireMissile.followPlayer(player.getX(), player.getY() - (player.getHeight()/2));
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		fireMissile.setCullingEnabled(true);
		// activeMissile 1 to 3 uses this single missile. Above 3 it is never attached and its
		// updates are ignored, so it stays inactive.
		if (activeMissile <= 3){
			attachChild(fireMissile);
		}
		else{
			fireMissile.setIgnoreUpdate(true);
		}
		fireMissile.setAlpha(0);
	}
	
	/**
	 * Sets up the three-missile spread. How many of them are attached depends on activeMissile,
	 * and all three start transparent.
	 */
	private void createMissile2(){
		
		fireMissileTriple = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(),1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (!fireMissileTriple.getActive2()){
							fireMissileTriple.followPlayer(player.getX(), player.getY() - (player.getHeight()/2));
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissileTriple.setCullingEnabled(true);
		
		fireMissileTriple2 = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(),1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (!fireMissileTriple2.getActive2()){
							fireMissileTriple2.followPlayer(player.getX(), player.getY() - (player.getHeight()/2));
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissileTriple2.setCullingEnabled(true);
		
		fireMissileTriple3 = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(),1, vbom)
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed)
			{
				engine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (!fireMissileTriple3.getActive2()){
							fireMissileTriple3.followPlayer(player.getX(), player.getY() - (player.getHeight()/2));
						}
					}	
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissileTriple3.setCullingEnabled(true);

		// activeMissile 4 to 6 attaches the outer two missiles, 7 to 9 attaches all three. Any
		// other value, including 1 to 3 and anything above 9, attaches none of them and ignores
		// their updates.
		if (activeMissile > 3 && activeMissile <= 6){
			attachChild(fireMissileTriple);
			attachChild(fireMissileTriple3);
			fireMissileTriple2.setIgnoreUpdate(true);
		}
		else if(activeMissile > 6 && activeMissile <= 9){
			attachChild(fireMissileTriple);
			attachChild(fireMissileTriple2);
			attachChild(fireMissileTriple3);
		}
		else{
			fireMissileTriple.setIgnoreUpdate(true);
			fireMissileTriple2.setIgnoreUpdate(true);
			fireMissileTriple3.setIgnoreUpdate(true);
			
		}
		fireMissileTriple.setAlpha(0);
		fireMissileTriple2.setAlpha(0);
		fireMissileTriple3.setAlpha(0);
	}

	/**
	 * Plays an explosion at the target and lets it drift left like the enemies. type 1 and 2 pick
	 * their own sprite, and any other value uses the third. The hit sound plays only when it is
	 * asked for and sound is not muted.
	 */
	private void createMissileExp(Sprite target,boolean hitTypeSoundOn,int type){
		
		if(!isSoundMuted && hitTypeSoundOn){
			resourcesManager.bulletHitSound.play();
		}
		
		
		if (type == 1){
			// Clears any earlier drift and animation first, so a sprite reused while still playing
			// restarts from the target position.
			missileExplosion.clearEntityModifiers();
			missileExplosion.stopAnimation();
			missileExplosion.setVisible(true);
			// Plays frames 0 to 4 once, 50 ms each (250 ms in all), then hides the sprite. The
			// drift modifier keeps running on the hidden sprite.
			missileExplosion.animate(new long[]{50,50,50,50,50},0,4,false,new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(
						AnimatedSprite pAnimatedSprite,
						int pInitialLoopCount) {
				}
				
				@Override
				public void onAnimationLoopFinished(
						AnimatedSprite pAnimatedSprite,
						int pRemainingLoopCount, int pInitialLoopCount) {
				}
				
				@Override
				public void onAnimationFrameChanged(
						AnimatedSprite pAnimatedSprite,
						int pOldFrameIndex, int pNewFrameIndex) {
				}
				
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
					pAnimatedSprite.setVisible(false);
				}
			});
			
			// Scales the move duration so the explosion drifts left at the same speed as enemies
			// that take enemiesTime to cross from x=1325 to x=-175 (1150 units). Example:
			// enemiesTime 4 and target x 400 gives 4*575/1150 = 2 seconds to reach -175.
			missileExplosion.registerEntityModifier(new MoveModifier((enemiesTime * (target.getX() + 175)/ (1325 - 175)),target.getX(),target.getY(),-175,target.getY()));
		}
		else if(type == 2)
		{
			missileExplosion2.clearEntityModifiers();
			missileExplosion2.stopAnimation();
			missileExplosion2.setVisible(true);
			missileExplosion2.animate(new long[]{50,50,50,50,50},0,4,false,new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(
						AnimatedSprite pAnimatedSprite,
						int pInitialLoopCount) {
				}
				
				@Override
				public void onAnimationLoopFinished(
						AnimatedSprite pAnimatedSprite,
						int pRemainingLoopCount, int pInitialLoopCount) {
				}
				
				@Override
				public void onAnimationFrameChanged(
						AnimatedSprite pAnimatedSprite,
						int pOldFrameIndex, int pNewFrameIndex) {
				}
				
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
					pAnimatedSprite.setVisible(false);
				}
			});
			
			missileExplosion2.registerEntityModifier(new MoveModifier((enemiesTime * (target.getX() + 175)/ (1325 - 175)),target.getX(),target.getY(),-175,target.getY()));
		}
		else{
			missileExplosion3.clearEntityModifiers();
			missileExplosion3.stopAnimation();
			missileExplosion3.setVisible(true);
			missileExplosion3.animate(new long[]{50,50,50,50,50},0,4,false,new IAnimationListener()
			{
				@Override
				public void onAnimationStarted(
						AnimatedSprite pAnimatedSprite,
						int pInitialLoopCount) {
				}
				
				@Override
				public void onAnimationLoopFinished(
						AnimatedSprite pAnimatedSprite,
						int pRemainingLoopCount, int pInitialLoopCount) {
				}
				
				@Override
				public void onAnimationFrameChanged(
						AnimatedSprite pAnimatedSprite,
						int pOldFrameIndex, int pNewFrameIndex) {
				}
				
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
					pAnimatedSprite.setVisible(false);
				}
			});
			
			missileExplosion3.registerEntityModifier(new MoveModifier((enemiesTime * (target.getX() + 175)/ (1325 - 175)),target.getX(),target.getY(),-175,target.getY()));

		}
	}
	
	/**
	 * Creates the three explosion sprites off screen at (-200,-200). createMissileExp relies on
	 * them already existing.
	 */
	private void createMissileExpInitiliaze(){
		missileExplosion = new AnimatedSprite (-200,-200, resourcesManager.gMissileExplosionRegion, vbom);
		missileExplosion.setCullingEnabled(true);
		attachChild(missileExplosion);
		
		missileExplosion2 = new AnimatedSprite (-200,-200, resourcesManager.gMissileExplosionRegion.deepCopy(), vbom);
		missileExplosion2.setCullingEnabled(true);
		attachChild(missileExplosion2);
		
		missileExplosion3 = new AnimatedSprite (-200,-200, resourcesManager.gMissileExplosionRegion.deepCopy(), vbom);
		missileExplosion3.setCullingEnabled(true);
		attachChild(missileExplosion3);
	}
}
