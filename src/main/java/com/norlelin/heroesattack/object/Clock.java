/*
 * A pop-up timer dial. It starts hidden at zero scale and shows face frame 0, with a child needle
 * showing frame 1. start grows it in over 0.3 s, holds it for the given duration, then shrinks it
 * over 0.3 s. When the shrink finishes, the dial hides again. The needle turns one full circle
 * during the hold.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Clock extends BaseObject {
    AnimatedSprite indicator;

    public Clock(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, vbom);
        createAll(pX, pY, pTiledTextureRegion, vbom);
    }

    public void createAll(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom) {
        this.setVisible(false);
        this.setScale(0f);
        this.setCurrentTileIndex(0);

        // The region is deep-copied so the needle's tile index can differ from the face's tile
        // index.
        indicator = new AnimatedSprite(this.getWidth()/2, this.getHeight()/2, pTiledTextureRegion.deepCopy(), vbom);
        indicator.setCurrentTileIndex(1);
        this.attachChild(indicator);

    }

    public void start(float duration) {
        // Captured so the anonymous modifier can hide this clock when the sequence ends.
        final Clock self = this;
        this.setVisible(true);
        // Clearing first lets start be called again mid-run without two sequences fighting over
        // scale.
        this.clearEntityModifiers();
        // the near-constant alpha step only keeps the clock shown for the given duration
        this.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f,0f,1f), new AlphaModifier(duration,1f,0.99f), new ScaleModifier(0.3f,1f,0f)){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                self.unvisible();
            }
        });
        indicator.clearEntityModifiers();
        // The near-constant 0.3 s alpha steps act as delays that match the face's grow and shrink.
        // The 360-degree turn therefore spans the hold; start(5) runs 0.3 + 5 + 0.3 seconds.
        indicator.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.3f,0.99f,1f), new RotationModifier(duration,0f,360f), new AlphaModifier(0.3f,0.99f,1f)));
    }

    private void unvisible() {
        this.setVisible(false);
    }

}
