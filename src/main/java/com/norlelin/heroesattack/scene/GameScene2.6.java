package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Gun;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.Player;

import java.util.Iterator;
import java.util.Queue;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.ease.EaseQuintOut;

public class GameScene2 extends BaseScene implements IOnSceneTouchListener {

    private Player player;

    boolean isSpeed;
    boolean dead;


    Queue<Sprite> bulletList;
    Gun gun;
    Gun gun2;
    Gun gun3;
    Gun missile;
    Gun missile2;
    Gun missile3;
    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;
    AnimatedSprite warningMissile;
    AnimatedSprite warningMissile2;
    AnimatedSprite warningMissile3;
    AnimatedSprite powerUpBigDestroy;
    Sprite pBulletSprite;

    boolean isSoundMuted;

    boolean gunsActive;
    boolean redWallsActive;

    /**
     * Builds three guns and three missiles, each parked at x -175, just off the left edge, and
     * attached to the scene. Every per-frame check is posted with engine.runOnUpdateThread, so
     * collision handling and entity changes run on the update thread rather than inside the
     * entity's own update pass.
     */
    private void createEnemiesAsGunsAndMissiles()
    {
        gun = new Gun(-175, 200, resourcesManager.gGunRegion, 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching a gun kills the player, except while already dead or while the
                        // speed state is on.
                        if (player.getCollisionBody().collidesWith(gun) && !dead && !isSpeed) {
                            die();
                        }

                        // The big-destroy power-up may not exist yet, hence the null check. When
                        // it hits a gun, the gun is hidden, its movement is cancelled and it is
                        // parked back at -175, which the check below treats as finished.
                        if(powerUpBigDestroy != null){
                            if(powerUpBigDestroy.collidesWith(gun)){
                                gun.setVisible(false);
                                gun.clearEntityModifiers();
                                gun.setPosition(-175, gun.getY());
                            }
                        }

                        // Every bullet in bulletList is tested on every frame; spent bullets stay
                        // in the queue and are only hidden, frozen and moved away rather than
                        // removed.
                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(gun)) {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // park the spent bullet off screen
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        // A player missile only explodes against a gun while it is active and the
                        // player is alive. dieSelf receives the player's position, with half the
                        // player's height subtracted from y, so the missile restarts relative to
                        // the player.
                        if(fireMissile.collidesWith(gun) && !dead && fireMissile.getActive2()){
                            createMissileExp(fireMissile, false,1);
                            fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple.collidesWith(gun) && !dead && fireMissileTriple.getActive2()){
                            createMissileExp(fireMissileTriple, false,1);
                            fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple2.collidesWith(gun) && !dead && fireMissileTriple2.getActive2()){
                            // The last argument to createMissileExp differs per missile object: 1
                            // for fireMissile and fireMissileTriple, 2 and 3 for the other two
                            // triples.
                            createMissileExp(fireMissileTriple2, false,2);
                            fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple3.collidesWith(gun) && !dead && fireMissileTriple3.getActive2()){
                            createMissileExp(fireMissileTriple3, false,3);
                            fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }

                        // Once a gun has travelled to, or been reset to, the left park position,
                        // its updates stop so this per-frame check no longer runs until something
                        // calls setIgnoreUpdate(false) again.
                        if(gun.getX() <= -174)
                        {
                            gun.setIgnoreUpdate(true);
                        }


                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Guns cycle frames every 400 ms; the missiles below use 100 ms. Culling skips drawing
        // while off screen.
        gun.animate(400);
        gun.setCullingEnabled(true);
        this.attachChild(gun);

        gun2 = new Gun(-175, 200, resourcesManager.gGun2Region, 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player.getCollisionBody().collidesWith(gun2) && !dead && !isSpeed) {
                            die();
                        }

                        if(powerUpBigDestroy != null){
                            if(powerUpBigDestroy.collidesWith(gun2)){
                                gun2.setVisible(false);
                                gun2.clearEntityModifiers();
                                gun2.setPosition(-175, gun2.getY());
                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(gun2)) {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        if(fireMissile.collidesWith(gun2) && !dead && fireMissile.getActive2()){
                            createMissileExp(fireMissile, false,1);
                            fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple.collidesWith(gun2) && !dead && fireMissileTriple.getActive2()){
                            createMissileExp(fireMissileTriple, false,1);
                            fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple2.collidesWith(gun2) && !dead && fireMissileTriple2.getActive2()){
                            createMissileExp(fireMissileTriple2, false,2);
                            fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple3.collidesWith(gun2) && !dead && fireMissileTriple3.getActive2()){
                            createMissileExp(fireMissileTriple3, false,3);
                            fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }

                        if(gun2.getX() <= -174)
                        {
                            gun2.setIgnoreUpdate(true);
                        }

                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        gun2.animate(400);
        gun2.setCullingEnabled(true);
        this.attachChild(gun2);

        gun3 = new Gun(-175, 200, resourcesManager.gGun3Region, 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player.getCollisionBody().collidesWith(gun3) && !dead && !isSpeed) {
                            die();
                        }

                        if(powerUpBigDestroy != null){
                            if(powerUpBigDestroy.collidesWith(gun3)){
                                gun3.setVisible(false);
                                gun3.clearEntityModifiers();
                                gun3.setPosition(-175, gun3.getY());
                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(gun3)) {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        if(fireMissile.collidesWith(gun3) && !dead && fireMissile.getActive2()){
                            createMissileExp(fireMissile, false,1);
                            fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple.collidesWith(gun3) && !dead && fireMissileTriple.getActive2()){
                            createMissileExp(fireMissileTriple, false,1);
                            fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple2.collidesWith(gun3) && !dead && fireMissileTriple2.getActive2()){
                            createMissileExp(fireMissileTriple2, false,2);
                            fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple3.collidesWith(gun3) && !dead && fireMissileTriple3.getActive2()){
                            createMissileExp(fireMissileTriple3, false,3);
                            fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                        }

                        if(gun3.getX() <= -174)
                        {
                            gun3.setIgnoreUpdate(true);
                        }

                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        gun3.animate(400);
        gun3.setCullingEnabled(true);
        this.attachChild(gun3);

        // Enemy missiles reuse the Gun class but only check the player and the power-up; player
        // bullets and missiles do not interact with them.
        missile = new Gun(-175, 200, resourcesManager.gMissileRegion, 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player.getCollisionBody().collidesWith(missile) && !dead && !isSpeed) {
                            die();
                        }

                        if(powerUpBigDestroy != null){
                            if(powerUpBigDestroy.collidesWith(missile)){
                                missile.setVisible(false);
                                missile.clearEntityModifiers();
                                missile.setPosition(-175, missile.getY());
                            }
                        }

                        if(missile.getX() <= -174)
                        {
                            missile.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        missile.animate(100);
        missile.setCullingEnabled(true);
        this.attachChild(missile);

        // missile2 and missile3 get deepCopy of the missile region, so each sprite has its own
        // texture region object instead of sharing the one used by missile.
        missile2 = new Gun(-175, 200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player.getCollisionBody().collidesWith(missile2) && !dead && !isSpeed) {
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if (powerUpBigDestroy.collidesWith(missile2)) {
                                missile2.setVisible(false);
                                missile2.clearEntityModifiers();
                                missile2.setPosition(-175, missile2.getY());
                            }
                        }

                        if(missile2.getX() <= -174)
                        {
                            missile2.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        missile2.animate(100);
        missile2.setCullingEnabled(true);
        this.attachChild(missile2);

        missile3 = new Gun(-175, 200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom)
        {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player.getCollisionBody().collidesWith(missile3) && !dead && !isSpeed) {
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if (powerUpBigDestroy.collidesWith(missile3)) {
                                missile3.setVisible(false);
                                missile3.clearEntityModifiers();
                                missile3.setPosition(-175, missile3.getY());
                            }
                        }

                        if(missile3.getX() <= -174)
                        {
                            missile3.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        missile3.animate(100);
        missile3.setCullingEnabled(true);
        this.attachChild(missile3);
    }

    /**
     * Starts the warning for the first missile lane: resets the missile to 1400,225 off the right
     * edge, plays the sound unless muted, and blinks the warning sprite for 6 loops at 120 ms a
     * frame before launching. When others is true the second and third warnings are chained from
     * here, so one call can produce a staggered volley of three.
     */
    private void createWarningMissile(final boolean others) {
        missile.clearEntityModifiers();
        missile.setPosition(1400, 225);
        missile.setIgnoreUpdate(false);

        if (!isSoundMuted)
        {
            resourcesManager.missileSound.play();
        }

        warningMissile.setVisible(true);
        warningMissile.animate(120, 6, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                // Zero remaining loops means the warning has finished its 6th loop; only then is
                // the missile launched and guns and red walls switched on.
                if (pRemainingLoopCount == 0)
                {
                    pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    redWallsActive = true;
                    // Launch only if the missile is still parked at the start position. If
                    // something moved it after the reset (for example the big-destroy power-up
                    // sending it to -175), it stays put instead of flying again.
                    if (missile.getX() >= 1300) {
                        missile.setVisible(true);
                        // Flies from x 1400 to x -175 over 3 seconds along the warning sprite's
                        // row, easing out so it starts fast and slows near the left edge. Ending
                        // at -175 lets the per-frame check at <= -174 stop updating it.
                        missile.registerEntityModifier(new MoveModifier(3, 1400, warningMissile.getY(), -175, warningMissile.getY(), EaseQuintOut.getInstance()));
                    }
                }

                // The second warning starts one loop before this one ends, which staggers the
                // second missile behind the first.
                if(pRemainingLoopCount == 1 && others){
                    createWarningMissile2();
                }

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }
        });
    }

    /**
     * Second lane of the volley, started from the first warning's listener. Same reset, sound and
     * 6-loop blink as the first, but finishing it does not set gunsActive or redWallsActive.
     */
    private void createWarningMissile2(){
        missile2.clearEntityModifiers();
        missile2.setPosition(1400,225);
        missile2.setIgnoreUpdate(false);

        if (!isSoundMuted)
        {
            resourcesManager.missileSound.play();
        }

        warningMissile2.setVisible(true);
        warningMissile2.animate(120,6, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                if (pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    if(missile2.getX() >= 1300){
                        missile2.setVisible(true);
                        missile2.registerEntityModifier(new MoveModifier(3, 1400, warningMissile2.getY(), -175, warningMissile2.getY(),EaseQuintOut.getInstance()));
                    }
                }

                // With 3 loops of the second warning left, the third is started, so the three
                // warnings overlap in a cascade.
                if(pRemainingLoopCount == 3)
                {
                    createWarningMissile3();
                }

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }
        });
    }

    /**
     * Third lane of the volley. Like the first, it sets gunsActive and redWallsActive once its
     * warning ends, so those flags are set again at the end of the sequence.
     */
    private void createWarningMissile3(){
        missile3.clearEntityModifiers();
        missile3.setPosition(1400, 225);
        missile3.setIgnoreUpdate(false);

        if (!isSoundMuted)
        {
            resourcesManager.missileSound.play();
        }

        warningMissile3.setVisible(true);
        warningMissile3.animate(120,6, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                if (pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    redWallsActive = true;
                    if (missile3.getX() >= 1300){
                        missile3.setVisible(true);
                        missile3.registerEntityModifier(new MoveModifier(3, 1400, warningMissile3.getY(), -175, warningMissile3.getY(),EaseQuintOut.getInstance()));
                    }
                }
            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }
        });
    }
}
