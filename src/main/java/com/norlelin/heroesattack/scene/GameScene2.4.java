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

public class GameScene2 extends BaseScene implements IOnSceneTouchListener {

    private Player player;

    /**
     * A single missile is in use when activeMissile is 3 or less, and the triple set above that.
     */
    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;


    float enemiesTime;
    AnimatedSprite missileExplosion;
    AnimatedSprite missileExplosion2;
    AnimatedSprite missileExplosion3;


    /**
     * Static, so the value persists across instances of this scene and across recreations of it;
     * createMissile and createMissile2 read it to decide which missiles take part.
     */
    private static int activeMissile = 1;



    boolean isSoundMuted;

    Smoke smoke;
    Smoke smoke2;
    Smoke smoke3;
    Smoke smoke4;
    Smoke smoke5;
    Smoke smoke6;
    boolean dead;



    /**
     * Builds a chain of six smoke puffs that trail the player. Each puff parks itself at the
     * player when it has drifted to x <= -100, and when it reaches tile 1 it places the next puff
     * there, so the puffs follow one another in order; the sixth only resets itself.
     */
    private void createSmoke()
    {

        // The first puff shares the original region while the others use deep copies, so every
        // puff animates its tile index independently; a shared region would make all six show the
        // same frame.
        smoke=new Smoke(-98,-98, resourcesManager.gSmokeRegion, this.vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {

                // Position and visibility changes are posted to the update thread rather than
                // applied inside this entity's own update pass.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


                        // Visibility follows the dead flag on every update, which overrides the
                        // setVisible(false) given at creation as soon as updates start.
                        if (dead)
                        {
                            smoke.setVisible(false);
                        }
                        else
                        {
                            smoke.setVisible(true);
                        }

                        // The start position of -98 is just right of the -100 reset threshold, so
                        // a puff only jumps to the player once it has moved left past -100.
                        if (smoke.getX() <= -100)
                        {
                            // The puff is placed 10 units above the player's y.
                            smoke.move(player.getX(), player.getY() - 10);
                        }

                        // each puff starts the next one behind the player
                        if (smoke.getCurrentTileIndex() == 1)
                        {
                            smoke2.move(player.getX(), player.getY() - 10);
                        }






                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        smoke.setVisible(false);
        smoke.setCullingEnabled(true);
        attachChild(smoke);


        smoke2=new Smoke(-98,-98,  resourcesManager.gSmokeRegion.deepCopy(), this.vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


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



        smoke3=new Smoke(-98,-98, resourcesManager.gSmokeRegion.deepCopy(), this.vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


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


        smoke4=new Smoke(-98,-98, resourcesManager.gSmokeRegion.deepCopy(), this.vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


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



        smoke5=new Smoke(-98,-98, resourcesManager.gSmokeRegion.deepCopy(), this.vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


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




        smoke6=new Smoke(-98,-98, resourcesManager.gSmokeRegion.deepCopy(), this.vbom)
        {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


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
     * Creates the single missile, used while activeMissile is 3 or less; above that it is built
     * but left detached with updates ignored. It starts fully transparent.
     */
    private void createMissile()
    {
        fireMissile = new Missile(-100, -100, resourcesManager.gFireMissileRegion, 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        // While the missile is not active it keeps tracking the player, aimed at
                        // half the player's height above the player's y; once active it is left to
                        // fly on its own.
                        if (!fireMissile.getActive2()) {
                            fireMissile.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

            ;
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

        fireMissile.setAlpha(0);
    }

    /**
     * Creates the three missiles used for the triple shot. Every one is built regardless of level,
     * but which are attached depends on activeMissile.
     */
    private void createMissile2()
    {

        fireMissileTriple = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!fireMissileTriple.getActive2()) {
                            fireMissileTriple.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

            ;
        };
        fireMissileTriple.setCullingEnabled(true);

        fireMissileTriple2 = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!fireMissileTriple2.getActive2()) {
                            fireMissileTriple2.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

            ;
        };
        fireMissileTriple2.setCullingEnabled(true);


        fireMissileTriple3 = new Missile2(-100, -100, resourcesManager.gFireMissileRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!fireMissileTriple3.getActive2()) {
                            fireMissileTriple3.followPlayer(player.getX(), player.getY() - player.getHeight() / 2);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }

            ;
        };
        fireMissileTriple3.setCullingEnabled(true);



        // For activeMissile 4 to 6 only the first and third missiles are attached, giving two
        // shots, and the middle one stops updating; 7 to 9 attach all three; any other value,
        // including 1 to 3, attaches none and stops all three.
        if (activeMissile > 3 && activeMissile <= 6)
        {
            attachChild(fireMissileTriple);

            attachChild(fireMissileTriple3);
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



        // All three start fully transparent whether attached or not.
        fireMissileTriple.setAlpha(0);
        fireMissileTriple2.setAlpha(0);
        fireMissileTriple3.setAlpha(0);
    }


    private void createMissileExp(final Sprite target, boolean hitTypeSoundOn, int type)
    {
        // The hit sound plays only when sound is not muted and the caller asks for it; the
        // explosion itself is shown either way.
        if (!isSoundMuted) {
            if (hitTypeSoundOn)
            {
                resourcesManager.bulletHitSound.play();
            }
        }

        // Types 1 and 2 select the first two explosion sprites; any other value falls through to
        // the third, so up to three explosions can play at once, one per type.
        if (type == 1) {

            // Clearing old modifiers and stopping the animation first lets a new hit restart this
            // sprite mid-flight instead of stacking a second move on top of the first.
            missileExplosion.clearEntityModifiers();
            missileExplosion.stopAnimation();
            missileExplosion.setVisible(true);
            // Five frames of 50 ms each, tiles 0 to 4, played once without looping, so the burst
            // lasts 250 ms.
            missileExplosion.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, false, new AnimatedSprite.IAnimationListener() {

                @Override
                public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {


                }

                @Override
                public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {


                }

                @Override
                public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {


                }

                @Override
                public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {


                    // Hiding on finish is what frees this sprite for reuse; it stays attached to
                    // the scene and is only shown again by the next hit of the same type.
                    pAnimatedSprite.setVisible(false);

                }
            });

            // The explosion drifts from the target's position to x = -175 at constant height; its
            // duration scales with the distance to travel, enemiesTime * (x + 175) / 1150, so it
            // moves at the same speed as something covering 1150 units in enemiesTime seconds. For
            // a target at x = 400 with enemiesTime = 5, it takes 5 * 575 / 1150 = 2.5 seconds.
            missileExplosion.registerEntityModifier(new MoveModifier(enemiesTime * (target.getX() + 175) / 1150, target.getX(), target.getY(), -175, target.getY()));
        } else if (type == 2)
        {
            missileExplosion2.clearEntityModifiers();
            missileExplosion2.stopAnimation();
            missileExplosion2.setVisible(true);
            missileExplosion2.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, false, new AnimatedSprite.IAnimationListener() {

                @Override
                public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {


                }

                @Override
                public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {


                }

                @Override
                public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {


                }

                @Override
                public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {


                    pAnimatedSprite.setVisible(false);

                }
            });

            missileExplosion2.registerEntityModifier(new MoveModifier(enemiesTime * (target.getX() + 175) / 1150, target.getX(), target.getY(), -175, target.getY()));

        }

        else
        {
            missileExplosion3.clearEntityModifiers();
            missileExplosion3.stopAnimation();
            missileExplosion3.setVisible(true);
            missileExplosion3.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, false, new AnimatedSprite.IAnimationListener() {

                @Override
                public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {


                }

                @Override
                public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {


                }

                @Override
                public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {


                }

                @Override
                public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {


                    pAnimatedSprite.setVisible(false);

                }
            });

            missileExplosion3.registerEntityModifier(new MoveModifier(enemiesTime * (target.getX() + 175) / 1150, target.getX(), target.getY(), -175, target.getY()));

        }
    }


    /**
     * Each explosion sprite gets its own deep copy of the region so their animations keep separate
     * tile indices; they start at (-200, -200) and rely on culling while unused.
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
