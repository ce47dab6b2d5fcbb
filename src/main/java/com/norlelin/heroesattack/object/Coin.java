/*
 * Builds a coin sprite that animates its tile frames and, on request, flies leftward across the
 * scene along one of several fixed 21-point curves. The constructor passes position and texture to
 * BaseObject and then starts the frame animation. The move method reads the coin's current
 * position, picks a curve from the screen region it sits in and a variant number, and registers a
 * PathModifier that carries the coin along it. The touched flag is plain state that callers set
 * and read; nothing in this class changes it after construction.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;

import org.andengine.entity.modifier.PathModifier;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Coin extends BaseObject {

    /**
     * Snapshot of the coin's position taken at the start of each move call. Every path point is an
     * offset from these values, so they are overwritten on each call and do not follow the coin's
     * later motion.
     */
    float x, y;
    /**
     * Starts false for every new coin; only setIsTouchedToPlayer changes it.
     */
    private boolean isTouchedToPlayer = false;

    /**
     * Calls createAll only after the super constructor has built the tiled sprite, so there are
     * frames to animate.
     */
    public Coin(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, int type, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, vbom);
        createAll(pX, pY, pTiledTextureRegion, type, vbom);
    }

    /**
     * Only types 1 and 2 start an animation, and both cycle tile frames every 150 ms. Any other
     * type leaves the coin on its current frame. The position, texture and vbom arguments are not
     * used here.
     */
    public void createAll(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, int type, VertexBufferObjectManager vbom) {

        if (type == 1) {
            animate(150);
        } else if (type == 2) {
            animate(150);
        }
    }

    public boolean getIsTouchedToPlayer() {
        return isTouchedToPlayer;
    }

    public void setIsTouchedToPlayer(boolean value) {
        isTouchedToPlayer = value;
    }

    /**
     * Restarts the coin's flight from wherever it is now. The variant i is reduced modulo 4, so 5
     * behaves as 1. Java's remainder keeps the sign, so a negative i such as -3 stays -3, matches
     * none of 1 to 3 and takes the default curve, as does 0.
     */
    public void move(int i) {
        // Updates must be on for the entity to tick its modifiers; an ignored entity would keep
        // the path but never move.
        setIgnoreUpdate(false);
        // Drops any path still running from an earlier call, so two PathModifiers do not both
        // drive the position.
        this.clearEntityModifiers();

        i = i % 4;

        x = this.getX();
        y = this.getY();

        // 21-point flight path, chosen by the variant i and the coin's current position
        final PathModifier.Path path = new PathModifier.Path(21);

        // Four regions are tested in order: x above 550, then y below 250, then x below 450, and
        // last the middle column from 450 to 550 with y at 250 or more. Within each region, i
        // values 1 to 3 pick a curve and any other value picks the default one.
        if (x > 550) {
            if (i == 1) {
                // For variants 1 to 3 the x steps start at 60, narrow to 50 and then 40, and the
                // final point jumps 220 further to x - 1100. Example: a coin at (600, 100) with i
                // of 1 starts at (600, 100), peaks at (250, 250) and ends at (-500, -20).
                final float[] arrX = {x, x - 60, x - 120, x - 180, x - 240, x - 300, x - 350, x - 400, x - 440, x - 480, x - 520, x - 560, x - 600, x - 640, x - 680, x - 720, x - 760, x - 800, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 30, y + 60, y + 90, y + 120, y + 140, y + 150, y + 140, y + 120, y + 100, y + 80, y + 60, y + 40, y + 20, y, y - 20, y, y - 40, y - 60, y - 90, y - 120};

                // Each array holds exactly 21 points, matching the capacity given to the Path. The
                // first point is the current position, so the flight begins without a jump.
                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }

            } else if (i == 2) {
                final float[] arrX = {x, x - 60, x - 120, x - 180, x - 240, x - 300, x - 350, x - 400, x - 440, x - 480, x - 520, x - 560, x - 600, x - 640, x - 680, x - 720, x - 760, x - 800, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 50, y + 100, y + 130, y + 135, y + 130, y + 120, y + 100, y + 90, y + 80, y + 70, y + 60, y + 50, y + 40, y + 30, y + 20, y, y + 10, y, y - 10, y - 20};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }

            } else if (i == 3) {
                final float[] arrX = {x, x - 60, x - 120, x - 180, x - 240, x - 300, x - 350, x - 400, x - 440, x - 480, x - 520, x - 560, x - 600, x - 640, x - 680, x - 720, x - 760, x - 800, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 20, y + 40, y + 50, y + 55, y + 60, y + 55, y + 50, y + 40, y + 30, y + 20, y + 10, y, y - 10, y - 20, y - 30, y, y - 40, y - 50, y - 60, y - 70};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }

            } else {
                // The default curve creeps 10 units per point at first, then widens its steps to
                // 70, 100 and more, so the coin drifts before speeding off. It rises to y + 95 and
                // settles at y + 30.
                final float[] arrX = {x, x - 10, x - 20, x - 30, x - 40, x - 50, x - 60, x - 80, x - 100, x - 120, x - 140, x - 160, x - 180, x - 250, x - 350, x - 450, x - 550, x - 700, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 20, y + 40, y + 60, y + 80, y + 85, y + 90, y + 95, y + 90, y + 85, y + 80, y + 75, y + 70, y + 65, y + 60, y + 55, y + 50, y + 45, y + 40, y + 35, y + 30};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }
            }
        } else if (y < 250) {

            // Coins nearer the top edge use the same curves as the right-hand region, except that
            // the rise in variant 1 levels off at y + 130 instead of y + 150.
            if (i == 1) {
                final float[] arrX = {x, x - 60, x - 120, x - 180, x - 240, x - 300, x - 350, x - 400, x - 440, x - 480, x - 520, x - 560, x - 600, x - 640, x - 680, x - 720, x - 760, x - 800, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 30, y + 60, y + 90, y + 120, y + 120, y + 130, y + 120, y + 110, y + 100, y + 80, y + 60, y + 40, y + 20, y, y - 20, y, y - 40, y - 60, y - 90, y - 120};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }

            } else if (i == 2) {
                final float[] arrX = {x, x - 60, x - 120, x - 180, x - 240, x - 300, x - 350, x - 400, x - 440, x - 480, x - 520, x - 560, x - 600, x - 640, x - 680, x - 720, x - 760, x - 800, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 50, y + 100, y + 130, y + 135, y + 130, y + 120, y + 100, y + 90, y + 80, y + 70, y + 60, y + 50, y + 40, y + 30, y + 20, y, y + 10, y, y - 10, y - 20};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }

            } else if (i == 3) {
                final float[] arrX = {x, x - 60, x - 120, x - 180, x - 240, x - 300, x - 350, x - 400, x - 440, x - 480, x - 520, x - 560, x - 600, x - 640, x - 680, x - 720, x - 760, x - 800, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 20, y + 40, y + 50, y + 55, y + 60, y + 55, y + 50, y + 40, y + 30, y + 20, y + 10, y, y - 10, y - 20, y - 30, y, y - 40, y - 50, y - 60, y - 70};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }

            } else {
                final float[] arrX = {x, x - 10, x - 20, x - 30, x - 40, x - 50, x - 60, x - 80, x - 100, x - 120, x - 140, x - 160, x - 180, x - 250, x - 350, x - 450, x - 550, x - 700, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 20, y + 40, y + 60, y + 80, y + 85, y + 90, y + 95, y + 90, y + 85, y + 80, y + 75, y + 70, y + 65, y + 60, y + 55, y + 50, y + 45, y + 40, y + 35, y + 30};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }
            }
        } else if (x < 450) {

            // Left of x 450, with y at 250 or more, variant 2 climbs more gently and peaks at y +
            // 120 instead of y + 135.
            if (i == 1) {
                final float[] arrX = {x, x - 60, x - 120, x - 180, x - 240, x - 300, x - 350, x - 400, x - 440, x - 480, x - 520, x - 560, x - 600, x - 640, x - 680, x - 720, x - 760, x - 800, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 30, y + 60, y + 90, y + 120, y + 120, y + 130, y + 120, y + 110, y + 100, y + 80, y + 60, y + 40, y + 20, y, y - 20, y, y - 40, y - 60, y - 90, y - 120};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }


            } else if (i == 2) {
                final float[] arrX = {x, x - 60, x - 120, x - 180, x - 240, x - 300, x - 350, x - 400, x - 440, x - 480, x - 520, x - 560, x - 600, x - 640, x - 680, x - 720, x - 760, x - 800, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 50, y + 70, y + 80, y + 90, y + 110, y + 120, y + 100, y + 90, y + 80, y + 70, y + 60, y + 50, y + 40, y + 30, y + 20, y, y + 10, y, y - 10, y - 20};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }

            } else if (i == 3) {
                final float[] arrX = {x, x - 60, x - 120, x - 180, x - 240, x - 300, x - 350, x - 400, x - 440, x - 480, x - 520, x - 560, x - 600, x - 640, x - 680, x - 720, x - 760, x - 800, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 20, y + 40, y + 50, y + 55, y + 60, y + 55, y + 50, y + 40, y + 30, y + 20, y + 10, y, y - 10, y - 20, y - 30, y, y - 40, y - 50, y - 60, y - 70};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }

            } else {
                final float[] arrX = {x, x - 10, x - 20, x - 30, x - 40, x - 50, x - 60, x - 80, x - 100, x - 120, x - 140, x - 160, x - 180, x - 250, x - 350, x - 450, x - 550, x - 700, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 20, y + 40, y + 60, y + 80, y + 85, y + 90, y + 95, y + 90, y + 85, y + 80, y + 75, y + 70, y + 65, y + 60, y + 55, y + 50, y + 45, y + 40, y + 35, y + 30};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }

            }
        } else {

            // In the middle column, variant 1 is flatter: it tops out at y + 35 and sinks to y -
            // 120, with two points along the way that snap back to y.
            if (i == 1) {
                final float[] arrX = {x, x - 60, x - 120, x - 180, x - 240, x - 300, x - 350, x - 400, x - 440, x - 480, x - 520, x - 560, x - 600, x - 640, x - 680, x - 720, x - 760, x - 800, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 10, y + 20, y + 30, y + 35, y + 30, y + 20, y + 10, y, y - 10, y - 20, y - 30, y - 40, y - 60, y, y - 80, y, y - 90, y - 100, y - 100, y - 120};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }
            } else if (i == 2) {
                final float[] arrX = {x, x - 60, x - 120, x - 180, x - 240, x - 300, x - 350, x - 400, x - 440, x - 480, x - 520, x - 560, x - 600, x - 640, x - 680, x - 720, x - 760, x - 800, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 50, y + 70, y + 80, y + 90, y + 110, y + 120, y + 100, y + 90, y + 80, y + 70, y + 60, y + 50, y + 40, y + 30, y + 20, y, y + 10, y, y - 10, y - 20};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }

            } else if (i == 3) {
                final float[] arrX = {x, x - 60, x - 120, x - 180, x - 240, x - 300, x - 350, x - 400, x - 440, x - 480, x - 520, x - 560, x - 600, x - 640, x - 680, x - 720, x - 760, x - 800, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 20, y + 40, y + 50, y + 55, y + 60, y + 55, y + 50, y + 40, y + 30, y + 20, y + 10, y, y - 10, y - 20, y - 30, y, y - 40, y - 50, y - 60, y - 70};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }

            } else {
                final float[] arrX = {x, x - 10, x - 20, x - 30, x - 40, x - 50, x - 60, x - 80, x - 100, x - 120, x - 140, x - 160, x - 180, x - 250, x - 350, x - 450, x - 550, x - 700, x - 840, x - 880, x - 1100};
                final float[] arrY = {y, y + 20, y + 40, y + 60, y + 80, y + 85, y + 90, y + 95, y + 90, y + 85, y + 80, y + 75, y + 70, y + 65, y + 60, y + 55, y + 50, y + 45, y + 40, y + 35, y + 30};

                for (int j = 0; j < 21; j++) {
                    path.to(arrX[j], arrY[j]);
                }
            }

        }

        // PathModifier durations are in seconds, so variant 1 covers its whole path in 2 seconds
        // and every other variant, including the default, takes 3.
        if (i == 1) {
            this.registerEntityModifier(new PathModifier(2, path));
        } else {
            this.registerEntityModifier(new PathModifier(3, path));
        }
    }
}
