/*
 * An enemy sprite that walks leftwards across the screen and can be killed. Each call to move
 * restarts it from the right edge, with a looping walk and a random crossing time. dieSelf marks
 * it dead and plays a one-shot death animation. When that animation ends, the sprite hides and
 * parks off the left edge until move is called again. An invisible child rectangle is exposed
 * through getBody.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.ResourcesManager;

import java.util.Random;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Alien extends BaseObject {
    /**
     * Fully transparent child placed near the sprite's centre, 10 wide and 40 tall; it is never
     * drawn visibly.
     */
    Rectangle body;
    boolean dead = false;
    /**
     * Seconds taken to cross the screen; move overwrites it with a value from minY to maxY.
     */
    float timeOfMove = 25;
    int minY = 20;
    int maxY = 30;

    public Alien(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, vbom);
        createAll(pX, pY, pTiledTextureRegion, vbom);
    }

    public void createAll(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom) {
        body = new Rectangle(this.getWidth()/2,this.getHeight()/2-10,10,40,vbom);
        body.setAlpha(0);
        this.attachChild(body);
    }

    public Rectangle getBody() {
        return body;
    }

    public void move(){
        Random random = new Random();
        // nextInt(30 - 20 + 1) + 20 yields a whole number of seconds from 20 to 30 inclusive.
        timeOfMove = random.nextInt(maxY - minY + 1) + minY;
        // Clears the dead flag set by dieSelf, so a recycled alien counts as alive again.
        setDead(false);
        this.setVisible(true);
        // Stops any running sequence, such as the death frames, before the walk loop replaces it.
        this.stopAnimation();
        long time = 100;
        this.animate(new long[]{time,time,time,time,time,time,time,time,time,time,time,time}, 0, 11, true);
        // Slides from x 975 to x -175 at a fixed y of 55, taking timeOfMove seconds.
        this.registerEntityModifier(new MoveModifier(timeOfMove,975f,55f,-175f,55f));
    }

    public void dieSelf(){
        if (!UserData.getInstance().isSoundMuted())
            ResourcesManager.getInstance().alienDieSound.play();
        // The flag is set before the death frames play, so isDead is true for the whole animation.
        setDead(true);
        long time = 100;
        this.stopAnimation();
        // Frames 12 to 23 play once at 100 ms each, about 1.2 seconds.
        this.animate(new long[]{time,time,time,time,time,time,time,time,time,time,time,time}, 12, 23, false, new AnimatedSprite.IAnimationListener() {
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
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                pAnimatedSprite.setVisible(false);
                // Removing the modifiers stops the pending move, so the sprite stays at the parked
                // position set next.
                pAnimatedSprite.clearEntityModifiers();
                pAnimatedSprite.setPosition(-175f,50f);
            }
        });




    }

    public boolean isDead() {
        return dead;
    }

    private void setDead(boolean x) {
        dead = x;
    }
}
