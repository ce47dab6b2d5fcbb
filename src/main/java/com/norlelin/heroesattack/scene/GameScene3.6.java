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

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {

    boolean isSpeed;
    boolean isSoundMuted;
    boolean gunsActive;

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
    Sprite pBulletSprite;
    AnimatedSprite warningMissile;
    AnimatedSprite warningMissile2;
    AnimatedSprite warningMissile3;
    private Player player;
    Queue<Sprite> bulletList;
    AnimatedSprite powerUpBigDestroy;

    boolean dead;


    private void createEnemiesAsGunsAndMissiles(){
        //Gun1
        gun = new Gun(-175,200, resourcesManager.gGunRegion, 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                // Collision work is queued onto the update thread instead of running inline, so
                // checks and state changes land outside the entity update pass. A new Runnable is
                // posted every frame for as long as this entity is updated.
                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                   // isSpeed makes the player immune to contact. The dead check keeps die() from
                   // firing again on later frames while the bodies still overlap.
                   if (player.getCollisionBody().collidesWith(gun) && !dead && !isSpeed) {

                        die();

                     }

                        // powerUpBigDestroy stays null until the power-up exists, so this check
                        // has to stay ahead of any use of it.
                        if(powerUpBigDestroy!=null) {

                            if (powerUpBigDestroy.collidesWith(gun)) {

                                // Hiding the gun, dropping its move and parking it at x -175 sends
                                // it to the same end state as a finished sweep. On the next update
                                // the x check below then stops its updates.
                                gun.setVisible(false);
                                gun.clearEntityModifiers();
                                gun.setPosition(-175,gun.getY());


                            }
                        }

                    // Bullets are never removed from the queue here. A bullet that hits is hidden,
                    // frozen and moved to (900, 100), so later checks in the same frame can still
                    // test it against the gun.
                    Iterator<Sprite> it = bulletList.iterator();
                    while (it.hasNext()) {

                        pBulletSprite = it.next();

                        if (pBulletSprite.collidesWith(gun)) {
                            createBulletExp(pBulletSprite,false);
                            pBulletSprite.setVisible(false);
                            pBulletSprite.setIgnoreUpdate(true);
                            pBulletSprite.setPosition(900, 100);
                        }
                    }

                        // A missile only counts while getActive2() is true and the player is
                        // alive. dieSelf is handed a point half the player's height above the
                        // player's y, which is presumably where it respawns.
                        if (fireMissile.collidesWith(gun) && !dead && fireMissile.getActive2()) {
                            // The last argument picks the explosion slot: 1 for fireMissile and
                            // fireMissileTriple, 2 and 3 for the other two triple missiles.
                            createMissileExp(fireMissile,false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));

                        }

                        if (fireMissileTriple.collidesWith(gun) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple,false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (fireMissileTriple2.collidesWith(gun) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2,false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (fireMissileTriple3.collidesWith(gun) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3,false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        // -174 is one pixel past the -175 parking x, so a gun that has finished
                        // its sweep or been cleared stops updating and stops queuing collision
                        // work. Anything that relaunches it must call setIgnoreUpdate(false)
                        // first, as createWarningMissile does for the missiles.
                        if (gun.getX()<=-174) {
                            gun.setIgnoreUpdate(true);

                        }
                    }
                });
                // The super call runs after the Runnable is only queued, so the gun's own
                // modifiers advance this frame before the queued checks run.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Guns animate at 50 ms per frame and missiles at 100 ms. Culling skips drawing while they
        // sit off screen at x -175.
        gun.animate(50);
        gun.setCullingEnabled(true);
        attachChild(gun);
        //Gun2
        gun2 = new Gun(-175,200, resourcesManager.gGun2Region, 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(gun2) && !dead && !isSpeed) {

                            die();

                        }

                        if(powerUpBigDestroy!=null) {

                            if (powerUpBigDestroy.collidesWith(gun2)) {

                                gun2.setVisible(false);
                                gun2.clearEntityModifiers();
                                gun2.setPosition(-175,gun2.getY());


                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {

                            pBulletSprite = it.next();

                            if (pBulletSprite.collidesWith(gun2)) {
                                createBulletExp(pBulletSprite,false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        if (fireMissile.collidesWith(gun2) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile,false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));

                        }

                        if (fireMissileTriple.collidesWith(gun2) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple,false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (fireMissileTriple2.collidesWith(gun2) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2,false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (fireMissileTriple3.collidesWith(gun2) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3,false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (gun2.getX()<=-174) {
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
        //Gun3
        gun3 = new Gun(-175,200, resourcesManager.gGun3Region, 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(gun3) && !dead && !isSpeed) {

                            die();

                        }

                        if(powerUpBigDestroy!=null)  {

                            if (powerUpBigDestroy.collidesWith(gun3)) {

                                gun3.setVisible(false);
                                gun3.clearEntityModifiers();
                                gun3.setPosition(-175,gun3.getY());


                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {

                            pBulletSprite = it.next();

                            if (pBulletSprite.collidesWith(gun3)) {
                                createBulletExp(pBulletSprite,false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }

                        if (fireMissile.collidesWith(gun3) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile,false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - (player.getHeight() / 2));

                        }

                        if (fireMissileTriple.collidesWith(gun3) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple,false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (fireMissileTriple2.collidesWith(gun3) && !dead && fireMissileTriple2.getActive2()) {
                            createMissileExp(fireMissileTriple2,false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (fireMissileTriple3.collidesWith(gun3) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3,false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - (player.getHeight()/2));

                        }

                        if (gun3.getX()<=-174) {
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
        //Missile
        missile = new Gun(-175,200, resourcesManager.gMissileRegion, 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(missile) && !dead && !isSpeed) {

                            die();

                        }

                        if(powerUpBigDestroy!=null) {

                            if (powerUpBigDestroy.collidesWith(missile)) {

                                missile.setVisible(false);
                                missile.clearEntityModifiers();
                                missile.setPosition(-175,missile.getY());


                            }
                        }


                        if (missile.getX()<=-174) {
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
        //Missile2
        missile2 = new Gun(-175,200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(missile2) && !dead && !isSpeed) {

                            die();

                        }

                        if(powerUpBigDestroy!=null) {

                            if (powerUpBigDestroy.collidesWith(missile2)) {

                                missile2.setVisible(false);
                                missile2.clearEntityModifiers();
                                missile2.setPosition(-175,missile2.getY());


                            }
                        }


                        if (missile2.getX()<=-174) {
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
        //Missile3
        missile3 = new Gun(-175,200, resourcesManager.gMissileRegion.deepCopy(), 1, vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {

                    @Override
                    public void run() {

                        if (player.getCollisionBody().collidesWith(missile3) && !dead && !isSpeed) {

                            die();

                        }

                        if(powerUpBigDestroy!=null) {

                            if (powerUpBigDestroy.collidesWith(missile3)) {

                                missile3.setVisible(false);
                                missile3.clearEntityModifiers();
                                missile3.setPosition(-175,missile3.getY());


                            }
                        }

                        if (missile3.getX()<=-174) {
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
     * Arms missile at x 1400 off the right edge and plays a 6-loop warning blink. When the last
     * loop ends it launches the sweep. When others is true, missile2's warning starts one loop
     * before that.
     */
    private void createWarningMissile(final boolean others){
        // Old modifiers are cleared and updates are re-enabled before the blink. Otherwise the x
        // <= -174 check would still be freezing the entity from its last run.
        missile.clearEntityModifiers();
        missile.setPosition(1400, 225 );
        missile.setIgnoreUpdate(false);
        if(!isSoundMuted){resourcesManager.missileSound.play();}
        warningMissile.setVisible(true);
        warningMissile.animate(120, 6,new AnimatedSprite.IAnimationListener(){
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

                // pRemainingLoopCount counts down to 0 on the final loop, which ends the warning.
                if(pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    gunsActive = true;
                    // The missile only launches if it is still near its x 1400 start. If the
                    // power-up already parked it at -175 during the warning, it stays hidden.
                    if(missile.getX()>=1300){
                        missile.setVisible(true);
                        // The sweep runs from x 1400 to x -175 over 3 seconds, at the warning
                        // sprite's height, easing out. At -175 the update check then freezes it.
                        missile.registerEntityModifier(new MoveModifier(3, 1400, warningMissile.getY(), -175, warningMissile.getY(), EaseQuintOut.getInstance()));}
                }
                // Firing at one loop left overlaps the second warning with the end of the first.
                if(pRemainingLoopCount == 1&& others){

                    createWarningMissile2();
                }

            }

            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {


            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }
        });
    }


    /**
     * Same pattern as createWarningMissile, but for missile2. It does not set gunsActive, and it
     * always chains to missile3.
     */
    private void createWarningMissile2(){
        missile2.clearEntityModifiers();
        missile2.setPosition(1400, 225);
        missile2.setIgnoreUpdate(false);
        if(!isSoundMuted){resourcesManager.missileSound.play();}
        warningMissile2.setVisible(true);
        warningMissile2.animate(120, 6,new AnimatedSprite.IAnimationListener(){
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

                if(pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    if(missile2.getX()>=1300){
                        missile2.setVisible(true);
                        missile2.registerEntityModifier(new MoveModifier(3, 1400, warningMissile2.getY(), -175, warningMissile2.getY(), EaseQuintOut.getInstance()));}
                }
                // missile3's warning starts with 3 loops remaining, about halfway through this
                // one's 6 loops, so the three warnings overlap in a staggered run.
                if(pRemainingLoopCount == 3){

                    createWarningMissile3();
                }
            }

            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }
        });
    }



    /**
     * Last in the chain, with no further warning to start. It sets gunsActive again when its sweep
     * begins.
     */
    private void createWarningMissile3(){
        missile3.clearEntityModifiers();
        missile3.setPosition(1400,225);
        missile3.setIgnoreUpdate(false);
        if(!isSoundMuted){resourcesManager.missileSound.play();}
        warningMissile3.setVisible(true);
        warningMissile3.animate(120, 6,new AnimatedSprite.IAnimationListener(){
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

                if(pRemainingLoopCount == 0) {
                    pAnimatedSprite.setVisible(false);
                    // gunsActive is set true as each sweep launches. Nothing shown here clears it.
                    gunsActive = true;
                    if(missile3.getX()>=1300){
                        missile3.setVisible(true);
                        missile3.registerEntityModifier(new MoveModifier(3, 1400, warningMissile3.getY(), -175, warningMissile3.getY(), EaseQuintOut.getInstance()));}
                }


            }

            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }

            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }
        });
    }

}
