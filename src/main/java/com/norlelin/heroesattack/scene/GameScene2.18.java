package com.norlelin.heroesattack.scene;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.Player;
import com.norlelin.heroesattack.object.RedWall;

import java.util.Iterator;
import java.util.Queue;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class GameScene2 extends BaseScene implements IOnSceneTouchListener
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    HUD hud;
    
    boolean isSpeed;
    Queue<Sprite> bulletList;
    AnimatedSprite powerUpBigDestroy;
    AnimatedSprite powerUpBigSpeed;
    AnimatedSprite powerUpBigHealth;
    RedWall redWall;
    RedWall redWallUp;
    boolean dead = false;
    Sprite pBulletSprite;
    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;
    private Player player;
    boolean isSoundMuted;
    
    //---------------------------------------------
    // METHODS
    //---------------------------------------------
    
    //---------------------------------------------
    // RED WALL
    //---------------------------------------------
    private void createRedWalls()
    {
        redWall = new RedWall(-175, 200, resourcesManager.gRedWallRegion, 1, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // A new Runnable is posted every frame while the wall is updating, so all of these
                // checks run once per frame.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // The check runs on the update thread, so die() and every other state
                        // change made here run in the engine's update cycle, not on the thread
                        // that called onManagedUpdate. Contact kills the player only while alive
                        // and not in speed mode, so speed mode makes the player pass through
                        // walls.
                        if(player.getCollisionBody().collidesWith(redWall) && !dead && !isSpeed) {
                            die();
                        }
                        //BigDestroy Pu
                        if(powerUpBigDestroy != null)
                        {
                            // The sweeping destroy power-up removes the wall from play: hidden,
                            // its movement cancelled, and parked at x -175, which also triggers
                            // the freeze below on the next frame.
                            if(powerUpBigDestroy.collidesWith(redWall))
                            {
                                redWall.setVisible(false);
                                redWall.clearEntityModifiers();
                                redWall.setPosition(-175, redWall.getY());
                            }
                        }
                        //bullets
                        Iterator<Sprite> bulletsIterator = bulletList.iterator();
                        while(bulletsIterator.hasNext())
                        {
                            // The bullet goes into a shared field, not a local. A bullet that hits
                            // is hidden, frozen and parked off screen at (900, 100) rather than
                            // removed from the queue, so it stays in bulletList for later reuse.
                            pBulletSprite = bulletsIterator.next();
                            if(pBulletSprite.collidesWith(redWall))
                            {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }
                        //Missile
                        if(fireMissile.collidesWith(redWall) && !dead && fireMissile.getActive2())
                        {
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple.collidesWith(redWall) && !dead && fireMissileTriple.getActive2())
                        {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple2.collidesWith(redWall) && !dead && fireMissileTriple2.getActive2())
                        {
                            // The last argument to createMissileExp differs per missile (1, 1, 2,
                            // 3) and is passed as it stands.
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple3.collidesWith(redWall) && !dead && fireMissileTriple3.getActive2())
                        {
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        // Once the wall has scrolled back to its parked x of -175, it stops
                        // updating; the 1-pixel margin (-174) tolerates float drift. It stays
                        // frozen until some other code clears the ignore flag.
                        if(redWall.getX() <= -174)
                        {
                            redWall.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        redWall.animate(400);
        redWall.setCullingEnabled(true);
        attachChild(redWall);
        // The second wall gets a deepCopy of the texture region, so its animation frame state is
        // separate from the first wall's, which uses the shared region.
        redWallUp = new RedWall(-175, 200, resourcesManager.gRedWallRegion.deepCopy(), 1, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same rules as the first wall, applied to redWallUp.
                        if(player.getCollisionBody().collidesWith(redWallUp) && !dead && !isSpeed) {
                            die();
                        }
                        //BigDestroy Pu
                        if(powerUpBigDestroy != null)
                        {
                            if(powerUpBigDestroy.collidesWith(redWallUp))
                            {
                                redWallUp.setVisible(false);
                                redWallUp.clearEntityModifiers();
                                redWallUp.setPosition(-175, redWallUp.getY());
                            }
                        }
                        //bullets
                        Iterator<Sprite> bulletsIterator = bulletList.iterator();
                        while(bulletsIterator.hasNext())
                        {
                            pBulletSprite = bulletsIterator.next();
                            if(pBulletSprite.collidesWith(redWallUp))
                            {
                                createBulletExp(pBulletSprite, false);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                            }
                        }
                        //Missile
                        if(fireMissile.collidesWith(redWallUp) && !dead && fireMissile.getActive2())
                        {
                            createMissileExp(fireMissile, false, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple.collidesWith(redWallUp) && !dead && fireMissileTriple.getActive2())
                        {
                            createMissileExp(fireMissileTriple, false, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple2.collidesWith(redWallUp) && !dead && fireMissileTriple2.getActive2())
                        {
                            createMissileExp(fireMissileTriple2, false, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        if(fireMissileTriple3.collidesWith(redWallUp) && !dead && fireMissileTriple3.getActive2())
                        {
                            createMissileExp(fireMissileTriple3, false, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight()/2);
                        }
                        // Same freeze rule as the first wall, applied to redWallUp.
                        if(redWallUp.getX() <= -174)
                        {
                            redWallUp.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        redWallUp.animate(400);
        redWallUp.setCullingEnabled(true);
        attachChild(redWallUp);
    }
    
    //---------------------------------------------
    // POWER-UP BIG DESTROY
    //---------------------------------------------
    private void createPUBigDestroy()
    {
        // The sprite is built and attached to the HUD only once. Later calls reuse it and just
        // restart the sweep.
        if(powerUpBigDestroy == null)
        {
            powerUpBigDestroy = new AnimatedSprite(-110, 850, resourcesManager.gPUBDestroyRegion, vbom);
            powerUpBigDestroy.setCullingEnabled(true);
            hud.attachChild(powerUpBigDestroy);
        }
        //Play sound
        if(!isSoundMuted)
        {
            resourcesManager.destroyerSound.play();
        }
        
        //Animation
        powerUpBigDestroy.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1, -110, 225, 910, 225), new MoveModifier(1, 910, 225, 911, 225)) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                powerUpBigDestroy.setPosition(-110, 850);
            }
        });
    }
    
    //---------------------------------------------
    // POWER-UP BIG SPEED
    //---------------------------------------------
    
    private void createPUBigSpeed()
    {
        // The sprite sits at the player's centre in the player's local coordinates, since it is
        // attached as the player's child.
        powerUpBigSpeed = new AnimatedSprite(player.getWidth()/2, player.getHeight()/2, resourcesManager.gPUBSpeedRegion, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Visibility follows isSpeed every frame, so nothing else needs to show or
                        // hide this sprite.
                        if(isSpeed){
                            powerUpBigSpeed.setVisible(true);
                        }
                        else{
                            powerUpBigSpeed.setVisible(false);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        powerUpBigSpeed.setVisible(false);
        powerUpBigSpeed.setCullingEnabled(true);
        player.attachChild(powerUpBigSpeed);
        // Scale starts at 0, so the sprite stays invisible even while isSpeed is true until other
        // code scales it up.
        powerUpBigSpeed.setScale(0f);
    }
    
    //---------------------------------------------
    // POWER-UP BIG HEALTH
    //---------------------------------------------
    
    private void createPUBigHealth()
    {
        // A new sprite is created and attached on every call, and the field keeps only the latest
        // one. Earlier ones stay attached, merely hidden.
        powerUpBigHealth = new AnimatedSprite(player.getX(),player.getY(), resourcesManager.gPUBHealthRegion, vbom);
        powerUpBigHealth.setCullingEnabled(true);
        attachChild(powerUpBigHealth);
        powerUpBigHealth.setVisible(true);
        // Grows from scale 1 to 50 over one second, then hides itself.
        powerUpBigHealth.registerEntityModifier(new ScaleModifier(1, 1, 50) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                powerUpBigHealth.setVisible(false);
            }
        });
    }
    
}
