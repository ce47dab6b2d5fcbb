package com.norlelin.heroesattack.manager;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;

public class ResourcesManager {

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------

    public Engine engine;

    // ---------------------------------------------
    // TEXTURES
    // ---------------------------------------------

    private BuildableBitmapTextureAtlas gTextureAtlas;
    private BuildableBitmapTextureAtlas gTextureAtlas2;
    private BuildableBitmapTextureAtlas gTextureAtlas3;
    private BuildableBitmapTextureAtlas gTextureAtlas4;
    private BuildableBitmapTextureAtlas gTextureAtlas5;
    private BuildableBitmapTextureAtlas gTextureAtlas6;

    private BuildableBitmapTextureAtlas gTextureAtlas2048;
    private BuildableBitmapTextureAtlas gTextureAtlas2048_2;

    public BuildableBitmapTextureAtlas gTextureAtlas4096;

    // Picks the scroll-3 graphics set that fits the device's maximum texture size.
    public void loadScroll3Resources() {

        // Tiers are checked in the same order as unloadScroll3Textures, so the set unloaded later
        // matches the set loaded here. A size of 4096 or above uses one atlas, exactly 2048 uses
        // two, and any other size falls through to six atlases.
        if(getMaxTextureSize() >= 4096) {
            loadScroll3Graphics4096();
        } else {
            if(getMaxTextureSize() == 2048) {
                loadScroll3Graphics2048();
            } else {
                loadScroll3Graphics();
            }
        }
    }

    // Unloads the atlases of whichever scroll-3 graphics set was loaded, on the update thread.
    public void unloadScroll3Textures() {

        // Unloading is queued on the update thread so the atlases are not released while the
        // engine is still drawing or updating with them.
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // The size is read again here rather than stored, so this assumes
                // getMaxTextureSize returns the value it returned at load time.
                if(getMaxTextureSize() >= 4096) {
                    gTextureAtlas4096.unload();
                } else {
                    if(getMaxTextureSize() == 2048) {
                        gTextureAtlas2048.unload();
                        gTextureAtlas2048_2.unload();
                    } else {
                        gTextureAtlas.unload();
                        gTextureAtlas2.unload();
                        gTextureAtlas3.unload();
                        gTextureAtlas4.unload();
                        gTextureAtlas5.unload();
                        gTextureAtlas6.unload();
                    }
                }
            }
        });
    }

}
