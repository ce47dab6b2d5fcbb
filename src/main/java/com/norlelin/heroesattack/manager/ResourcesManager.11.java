package com.norlelin.heroesattack.manager;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;

/**
 * Holds three alternative atlas sets for the scroll-two graphics; which set is used is decided by
 * the device's maximum texture size.
 */
public class ResourcesManager {

    private BuildableBitmapTextureAtlas gTextureAtlas;
    private BuildableBitmapTextureAtlas gTextureAtlas2;
    private BuildableBitmapTextureAtlas gTextureAtlas3;
    private BuildableBitmapTextureAtlas gTextureAtlas4;
    private BuildableBitmapTextureAtlas gTextureAtlas5;
    private BuildableBitmapTextureAtlas gTextureAtlas6;

    private BuildableBitmapTextureAtlas gTextureAtlas2048;
    public BuildableBitmapTextureAtlas gTextureAtlas4096;
    private BuildableBitmapTextureAtlas gTextureAtlas2048_2;

    public Engine engine;

    // Picks the scroll-two atlas set that fits the device's maximum texture size.
    public void loadScroll2Resources() {
        if (getMaxTextureSize() >= 4096) {
            loadScroll2Graphics4096();
        } else if (getMaxTextureSize() == 2048) {
            loadScroll2Graphics2048();
        } else {
            loadScroll2Graphics();
        }
    }

    /**
     * Must pick the same branch as loadScroll2Resources, so the atlases unloaded are the ones that
     * were loaded. A size below 4096 that is not exactly 2048 falls to the six-atlas branch in
     * both methods.
     */
    public void unloadScroll2Textures() {
        // The unloads are posted to the engine's update thread instead of running on the caller's
        // thread, so they happen between engine updates.
        engine.runOnUpdateThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         if (getMaxTextureSize() >= 4096) {
                                             gTextureAtlas4096.unload();
                                         } else if (getMaxTextureSize() == 2048) {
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
                                 });
    }
}
