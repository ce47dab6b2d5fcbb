package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.Player;
import com.norlelin.heroesattack.object.Smoke;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class GameScene extends BaseScene implements IOnSceneTouchListener {
	Smoke smoke; Smoke smoke2; Smoke smoke3; Smoke smoke4; Smoke smoke5; Smoke smoke6;
	Missile fireMissile;
	Missile2 fireMissileTriple; Missile2 fireMissileTriple2; Missile2 fireMissileTriple3;
	private static int activeMissile = 1;
	AnimatedSprite missileExplosion; AnimatedSprite missileExplosion2; AnimatedSprite missileExplosion3;
	private Player player;
	float enemiesTime;
	boolean dead;

	/**
	 * Builds six smoke puffs that form a chain: each one, on reaching tile 1, pulls the next puff
	 * to the player, so puffs are emitted in sequence. smoke6 ends the chain and triggers nothing.
	 */
	private void createSmoke(){
		smoke = new Smoke(-98.0f, -98.0f, resourcesManager.gSmokeRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// The check is posted to the update thread rather than run inline. It reads smoke2
				// through smoke6, so every later puff must be created before the first frame
				// updates smoke.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(dead) {
							smoke.setVisible(false);
						}else {
							smoke.setVisible(true);
						}
						// A puff at x -100 or further left has finished its path and is recycled
						// to the player's position, 10 units above the player's y.
						if(smoke.getX() <= -100) {
							smoke.move(player.getX(), player.getY()-10.0f);
						}
						if(smoke.getCurrentTileIndex() == 1) {
							smoke2.move(player.getX(), player.getY()-10.0f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Hidden until the first update, where visibility follows the dead flag on every frame.
		smoke.setVisible(false);
		smoke.setCullingEnabled(true);
		attachChild(smoke);
		// Each later puff takes a deepCopy of the region so its tile index animates on its own;
		// sharing the region would tie all puffs to one frame.
		smoke2 = new Smoke(-98.0f, -98.0f, resourcesManager.gSmokeRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(dead) {
							smoke2.setVisible(false);
						}else {
							smoke2.setVisible(true);
						}
						if(smoke2.getX() <= -100) {
							smoke2.move(player.getX(), player.getY()-10.0f);
						}
						if(smoke2.getCurrentTileIndex() == 1) {
							smoke3.move(player.getX(), player.getY()-10.0f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke2.setVisible(false);
		smoke2.setCullingEnabled(true);
		attachChild(smoke2);
		smoke3 = new Smoke(-98.0f, -98.0f, resourcesManager.gSmokeRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(dead) {
							smoke3.setVisible(false);
						}else {
							smoke3.setVisible(true);
						}
						if(smoke3.getX() <= -100) {
							smoke3.move(player.getX(), player.getY()-10.0f);
						}
						if(smoke3.getCurrentTileIndex() == 1) {
							smoke4.move(player.getX(), player.getY()-10.0f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke3.setVisible(false);
		smoke3.setCullingEnabled(true);
		attachChild(smoke3);
		smoke4 = new Smoke(-98.0f, -98.0f, resourcesManager.gSmokeRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(dead) {
							smoke4.setVisible(false);
						}else {
							smoke4.setVisible(true);
						}
						if(smoke4.getX() <= -100) {
							smoke4.move(player.getX(), player.getY()-10.0f);
						}
						if(smoke4.getCurrentTileIndex() == 1) {
							smoke5.move(player.getX(), player.getY()-10.0f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke4.setVisible(false);
		smoke4.setCullingEnabled(true);
		attachChild(smoke4);
		smoke5 = new Smoke(-98.0f, -98.0f, resourcesManager.gSmokeRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(dead) {
							smoke5.setVisible(false);
						}else {
							smoke5.setVisible(true);
						}
						if(smoke5.getX() <= -100) {
							smoke5.move(player.getX(), player.getY()-10.0f);
						}
						if(smoke5.getCurrentTileIndex() == 1) {
							smoke6.move(player.getX(), player.getY()-10.0f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		smoke5.setVisible(false);
		smoke5.setCullingEnabled(true);
		attachChild(smoke5);
		smoke6 = new Smoke(-98.0f, -98.0f, resourcesManager.gSmokeRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(dead) {
							smoke6.setVisible(false);
						}else {
							smoke6.setVisible(true);
						}
						if(smoke6.getX() <= -100) {
							smoke6.move(player.getX(), player.getY()-10.0f);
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

	private void createMissile() {
		fireMissile = new Missile(-100.0f, -100.0f, resourcesManager.gFireMissileRegion, 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// While a missile is not active it keeps trailing the player, held half
						// the player's height above the player's y.
						if(!fireMissile.getActive2()) {
							fireMissile.followPlayer(player.getX(), player.getY()-player.getHeight()/2f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissile.setCullingEnabled(true);
		// activeMissile is static, so its value carries across scene instances; the single missile
		// is attached only for levels 3 and below.
		if(activeMissile <= 3) {
			attachChild(fireMissile);
		}else {
			fireMissile.setIgnoreUpdate(true);
		}
		// Missiles start fully transparent at -100,-100; they become visible only through Missile
		// or Missile2 code outside this class.
		fireMissile.setAlpha(0f);
	}

	private void createMissile2() {
		fireMissileTriple = new Missile2(-100.0f, -100.0f, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(!fireMissileTriple.getActive2()) {
							fireMissileTriple.followPlayer(player.getX(), player.getY()-player.getHeight()/2f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissileTriple.setCullingEnabled(true);
		fireMissileTriple2 = new Missile2(-100.0f, -100.0f, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(!fireMissileTriple2.getActive2()) {
							fireMissileTriple2.followPlayer(player.getX(), player.getY()-player.getHeight()/2f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissileTriple2.setCullingEnabled(true);
		fireMissileTriple3 = new Missile2(-100.0f, -100.0f, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if(!fireMissileTriple3.getActive2()) {
							fireMissileTriple3.followPlayer(player.getX(), player.getY()-player.getHeight()/2f);
						}
					}
				});
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fireMissileTriple3.setCullingEnabled(true);
		// With activeMissile from 4 to 6 only the outer two triple missiles run; the middle one is
		// not attached and ignores updates. From 7 to 9 all three run. Any other value disables
		// all three, so createMissile covers 1 to 3.
		if(activeMissile > 3 && activeMissile <= 6) {
			attachChild(fireMissileTriple);
			attachChild(fireMissileTriple3);
			fireMissileTriple2.setIgnoreUpdate(true);
		}else if(activeMissile > 6 && activeMissile <= 9) {
			attachChild(fireMissileTriple);
			attachChild(fireMissileTriple2);
			attachChild(fireMissileTriple3);
		}else {
			fireMissileTriple.setIgnoreUpdate(true);
			fireMissileTriple2.setIgnoreUpdate(true);
			fireMissileTriple3.setIgnoreUpdate(true);
		}
		fireMissileTriple.setAlpha(0f);
		fireMissileTriple2.setAlpha(0f);
		fireMissileTriple3.setAlpha(0f);
	}

	boolean isSoundMuted;
	//This is responsible for sound of hit enemy, and the fireMissile explosion when hit enemy
	private void createMissileExp(final Sprite r, boolean hitTypeSoundOn, int type) {
		if(!isSoundMuted) {
			if(hitTypeSoundOn) {
				resourcesManager.bulletHitSound.play();
			}
		}
		//creates the fireMissile exp at the hit sprite and moves it left off the scene
		if(type == 1) {
			// Clearing modifiers and stopping the animation first lets a sprite still playing from
			// an earlier hit restart cleanly instead of stacking two MoveModifiers.
			missileExplosion.clearEntityModifiers();
			missileExplosion.stopAnimation();
			missileExplosion.setVisible(true);
			// Five 50 ms frames, played once (no loop), so each explosion shows for 250 ms before
			// the listener hides it.
			missileExplosion.animate(new long[] {50, 50, 50, 50, 50}, 0, 4, false, new AnimatedSprite.IAnimationListener() {
				@Override public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				@Override public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				@Override public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
				@Override public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {pAnimatedSprite.setVisible(false);}
			});
			// Duration scales with distance to x = -175, so the explosion drifts left at the same
			// rate enemies cross 1150 units in enemiesTime seconds. Example: enemiesTime 4 and r
			// at x 400 gives 4*575/1150 = 2 seconds.
			missileExplosion.registerEntityModifier(
					new MoveModifier(enemiesTime*(r.getX()+175.0f)/1150.0f,
							r.getX(), r.getY(), -175.0f, r.getY()));
		}else if(type == 2) {
			missileExplosion2.clearEntityModifiers();
			missileExplosion2.stopAnimation();
			missileExplosion2.setVisible(true);
			missileExplosion2.animate(new long[] {50, 50, 50, 50, 50}, 0, 4, false, new AnimatedSprite.IAnimationListener() {
				@Override public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				@Override public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				@Override public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
				@Override public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {pAnimatedSprite.setVisible(false);}
			});
			missileExplosion2.registerEntityModifier(
					new MoveModifier(enemiesTime*(r.getX()+175.0f)/1150.0f,
							r.getX(), r.getY(), -175.0f, r.getY()));
		}else {
			missileExplosion3.clearEntityModifiers();
			missileExplosion3.stopAnimation();
			missileExplosion3.setVisible(true);
			missileExplosion3.animate(new long[] {50, 50, 50, 50, 50}, 0, 4, false, new AnimatedSprite.IAnimationListener() {
				@Override public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				@Override public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				@Override public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
				@Override public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {pAnimatedSprite.setVisible(false);}
			});
			missileExplosion3.registerEntityModifier(
					new MoveModifier(enemiesTime*(r.getX()+175.0f)/1150.0f,
							r.getX(), r.getY(), -175.0f, r.getY()));
		}
	}

	/**
	 * Three explosion sprites let up to three hits animate at once; they start off screen at
	 * -200,-200 and must exist before createMissileExp is called.
	 */
	private void createMissileExpInitiliaze() {
		missileExplosion = new AnimatedSprite(-200.0f, -200.0f, resourcesManager.gMissileExplosionRegion, vbom);
		missileExplosion.setCullingEnabled(true);
		attachChild(missileExplosion);
		missileExplosion2 = new AnimatedSprite(-200.0f, -200.0f, resourcesManager.gMissileExplosionRegion.deepCopy(), vbom);
		missileExplosion2.setCullingEnabled(true);
		attachChild(missileExplosion2);
		missileExplosion3 = new AnimatedSprite(-200.0f, -200.0f, resourcesManager.gMissileExplosionRegion.deepCopy(), vbom);
		missileExplosion3.setCullingEnabled(true);
		attachChild(missileExplosion3);
	}
}
