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

public class GameScene extends BaseScene implements IOnSceneTouchListener {

    private Player player;

    Queue<Sprite> bulletList;
    Sprite pBulletSprite;

    Gun gun;
    Gun missile;
    Gun missile2;
    Gun missile3;
    Gun gun2;
    Gun gun3;

    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;

    AnimatedSprite warningMissile;
    AnimatedSprite warningMissile2;
    AnimatedSprite warningMissile3;

    boolean isSpeed;
    boolean gunsActive;
    boolean dead;

    boolean isSoundMuted;

    AnimatedSprite powerUpBigDestroy;

  	/**
  	 * Builds the three guns and three missile enemies. All start parked at x -175, left of the
  	 * screen, and attach to this scene. Each one's per-frame checks are posted to the engine's
  	 * update thread instead of run inline, so they run after the current update pass, not during
  	 * it.
  	 */
  	private void createEnemiesAsGunsAndMissiles(){
        
  		gun = new Gun(-175, 200, resourcesManager.gGunRegion, 1, vbom)
        { 
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable()
                {
                    public void run()
                    {
                        // Touching an enemy kills the player, unless the player is already dead or
                        // in speed mode (isSpeed), which makes the player pass through.
                        if(player.getCollisionBody().collidesWith(gun) && !dead && !isSpeed){
                            die();
                        }

                        // The power-up is null until it is created, so the check is skipped until
                        // then. When hit, the enemy is hidden, its movement is cancelled, and it
                        // is sent back to the parked x of -175. The update-stop check below then
                        // catches it.
                        if(powerUpBigDestroy != null) {
                            if(powerUpBigDestroy.collidesWith(gun)){
                                gun.setVisible(false);
                                gun.clearEntityModifiers();
                                gun.setPosition(-175,gun.getY());
                            }
                        }

                        // A bullet that hits the gun is spent, not removed from the queue. It is
                        // hidden, frozen and moved to (900, 100). Leaving the queue untouched
                        // avoids changing it during iteration, but the sprite must still be shown
                        // and woken again before reuse.
                        Iterator<Sprite> it = bulletList.iterator();
                            while(it.hasNext()){
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(gun)) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                }
                        }

                        // Only an active, live player missile can be destroyed by a gun. The
                        // getActive2 check stops an already spent missile from exploding twice.
                        // The last argument to createMissileExp is 1 for the first two missiles,
                        // and 2 and 3 for the second and third triple missiles.
                        if (fireMissile.collidesWith(gun) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, false, 1);
                            // The spent missile is reset relative to the player, at half the
                            // player's height above player Y.
                            fireMissile.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if (fireMissileTriple.collidesWith(gun) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(fireMissileTriple2.collidesWith(gun) && !dead && fireMissileTriple2.getActive2()){
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(fireMissileTriple3.collidesWith(gun) && !dead && fireMissileTriple3.getActive2()){
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        // The threshold is -174, not -175, so a float that lands slightly above
                        // -175 still counts as parked. Once parked the enemy stops updating, which
                        // also stops these collision checks until the launch code sets
                        // ignoreUpdate false again.
                        if(gun.getX() <= -174){
                            gun.setIgnoreUpdate(true);
                        }
                    }
                });
                // The superclass update still runs every frame, so movement modifiers and
                // animation keep advancing while the checks are pending.
                super.onManagedUpdate(pSecondsElapsed); 
            } 
        };
        // Guns animate every 50 ms; the missile enemies below use 100 ms.
        gun.animate(50);
        gun.setCullingEnabled(true);
        attachChild(gun);

        gun2 = new Gun(-175, 200, resourcesManager.gGun2Region, 1, vbom)
        { 
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable()
                {
                    public void run()
                    {
                        if(player.getCollisionBody().collidesWith(gun2) && !dead && !isSpeed){
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if(powerUpBigDestroy.collidesWith(gun2)){
                                gun2.setVisible(false);
                                gun2.clearEntityModifiers();
                                gun2.setPosition(-175,gun2.getY());
                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                            while(it.hasNext()){
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(gun2)) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                }
                        }

                        if (fireMissile.collidesWith(gun2) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if (fireMissileTriple.collidesWith(gun2) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(fireMissileTriple2.collidesWith(gun2) && !dead && fireMissileTriple2.getActive2()){
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(fireMissileTriple3.collidesWith(gun2) && !dead && fireMissileTriple3.getActive2()){
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(gun2.getX() <= -174){
                            gun2.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed); 
            } 
        };
        gun2.animate(50);
        gun2.setCullingEnabled(true);
        attachChild(gun2);

        gun3 = new Gun(-175, 200, resourcesManager.gGun3Region, 1, vbom)
        { 
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable()
                {
                    public void run()
                    {
                        if(player.getCollisionBody().collidesWith(gun3) && !dead && !isSpeed){
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if(powerUpBigDestroy.collidesWith(gun3)){
                                gun3.setVisible(false);
                                gun3.clearEntityModifiers();
                                gun3.setPosition(-175,gun3.getY());
                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                            while(it.hasNext()){
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(gun3)) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                }
                        }

                        if (fireMissile.collidesWith(gun3) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if (fireMissileTriple.collidesWith(gun3) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(fireMissileTriple2.collidesWith(gun3) && !dead && fireMissileTriple2.getActive2()){
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(fireMissileTriple3.collidesWith(gun3) && !dead && fireMissileTriple3.getActive2()){
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), (player.getY()-player.getHeight()/2));
                        }

                        if(gun3.getX() <= -174){
                            gun3.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed); 
            } 
        };
        gun3.animate(50);
        gun3.setCullingEnabled(true);
        attachChild(gun3);

        // The missile enemies only check for player contact and the power-up. Player bullets and
        // missiles pass through them.
        missile = new Gun(-175, 200, resourcesManager.gMissileRegion, 1, vbom)
        { 
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable()
                {
                    public void run()
                    {
                        if(player.getCollisionBody().collidesWith(missile) && !dead && !isSpeed){
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if(powerUpBigDestroy.collidesWith(missile)){
                                missile.setVisible(false);
                                missile.clearEntityModifiers();
                                missile.setPosition(-175,missile.getY());
                            }
                        }

                        if(missile.getX() <= -174){
                            missile.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed); 
            } 
        };
        missile.animate(100);
        missile.setCullingEnabled(true);
        attachChild(missile);

        // missile2 and missile3 use deep copies of the missile region so each sprite has its own
        // region, rather than all three sharing one.
        missile2 = new Gun(-175, 200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom)
        { 
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable()
                {
                    public void run()
                    {
                        if(player.getCollisionBody().collidesWith(missile2) && !dead && !isSpeed){
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if(powerUpBigDestroy.collidesWith(missile2)){
                                missile2.setVisible(false);
                                missile2.clearEntityModifiers();
                                missile2.setPosition(-175,missile2.getY());
                            }
                        }

                        if(missile2.getX() <= -174){
                            missile2.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed); 
            } 
        };
        missile2.animate(100);
        missile2.setCullingEnabled(true);
        attachChild(missile2);

        missile3 = new Gun(-175, 200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom)
        { 
            @Override protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable()
                {
                    public void run()
                    {
                        if(player.getCollisionBody().collidesWith(missile3) && !dead && !isSpeed){
                            die();
                        }

                        if(powerUpBigDestroy != null) {
                            if(powerUpBigDestroy.collidesWith(missile3)){
                                missile3.setVisible(false);
                                missile3.clearEntityModifiers();
                                missile3.setPosition(-175,missile3.getY());
                            }
                        }

                        if(missile3.getX() <= -174){
                            missile3.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed); 
            } 
        };
        missile3.animate(100);
        missile3.setCullingEnabled(true);
        attachChild(missile3);
    }

    /**
     * Starts the first warning-then-missile sequence: the missile is parked at x 1400, off the
     * right edge, and woken so its update checks run. When others is true, the second missile is
     * chained from this listener, and the second chains the third, so one call can launch all
     * three.
     */
    private void createWarningMissile(final boolean others){
		// Old modifiers are cleared before the missile is repositioned. Otherwise a flight that is
		// still running would pull it away from x 1400, the 1300 check would fail, and it would
		// never launch.
		missile.clearEntityModifiers();
    	missile.setPosition(1400, 225);
    	missile.setIgnoreUpdate(false);
        if (!isSoundMuted) {
            resourcesManager.missileSound.play();
        }
    	warningMissile.setVisible(true);
    	// The warning plays 6 loops at 120 ms per frame. The loop callbacks below drive the launch
    	// and the chaining.
    	warningMissile.animate(120,6,new AnimatedSprite.IAnimationListener() {
            
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
            
            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
            
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                // Zero remaining loops means the warning has finished. The warning is hidden,
                // gunsActive is set, and the missile launches.
                if(pRemainingLoopCount == 0){
                    pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    // The move is only started if the missile is still near its parked spot (x >=
                    // 1300). If something moved it in the meantime, such as the big-destroy
                    // power-up sending it to -175, it is not relaunched.
                    if(missile.getX() >= 1300) {
                        missile.setVisible(true);
                        // Flies from x 1400 to -175 in 3 seconds at the warning sprite's height,
                        // easing out so it slows near the end. Reaching -175 satisfies the <= -174
                        // check in its update, which then stops its updates.
                        missile.registerEntityModifier(new MoveModifier(3, 1400, warningMissile.getY(), -175, warningMissile.getY(), EaseQuintOut.getInstance()));
                    }
                }
                // Fires when one loop of the six remains, so the second warning starts before this
                // one ends. With 120 ms frames the offset depends on the frame count per loop; the
                // chain only happens when others is true.
                if(pRemainingLoopCount == 1 && others){
                    createWarningMissile2();
                }
            }
            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {}
        });
    }
    private void createWarningMissile2(){
    	missile2.clearEntityModifiers();
    	missile2.setPosition(1400, 225);
    	missile2.setIgnoreUpdate(false);
        if (!isSoundMuted) {
            resourcesManager.missileSound.play();
        }
    	warningMissile2.setVisible(true);
    	warningMissile2.animate(120,6,new AnimatedSprite.IAnimationListener() {
            
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
            
            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
            
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                // Unlike the first and third sequences, this one does not set gunsActive when its
                // warning ends.
                if(pRemainingLoopCount == 0){
                	pAnimatedSprite.setVisible(false);
                    if(missile2.getX() >= 1300) {
                        missile2.setVisible(true);
                        missile2.registerEntityModifier(new MoveModifier(3, 1400, warningMissile2.getY(), -175, warningMissile2.getY(), EaseQuintOut.getInstance()));
                    }
                }
                // The third warning starts when three loops of the second remain, about halfway
                // through, so the three missiles arrive staggered rather than together.
                if(pRemainingLoopCount == 3){
                    createWarningMissile3();
                }
            }
            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {}
        });
    }
    private void createWarningMissile3(){
    	missile3.clearEntityModifiers();
    	missile3.setPosition(1400, 225);
    	missile3.setIgnoreUpdate(false);
        if (!isSoundMuted) {
            resourcesManager.missileSound.play();
        }
    	warningMissile3.setVisible(true);
    	warningMissile3.animate(120,6,new AnimatedSprite.IAnimationListener() {
            
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
            
            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
            
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                if(pRemainingLoopCount == 0){
                	pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    if(missile3.getX() >= 1300) {
                        missile3.setVisible(true);
                        missile3.registerEntityModifier(new MoveModifier(3, 1400, warningMissile3.getY(), -175, warningMissile3.getY(), EaseQuintOut.getInstance()));
                    }
                }
            }
            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {}
        });
    }
}
