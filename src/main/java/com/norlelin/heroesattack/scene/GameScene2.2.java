package com.norlelin.heroesattack.scene;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.BulletsPool;
import com.norlelin.heroesattack.manager.ResourcesManager;
import com.norlelin.heroesattack.object.Bar;
import com.norlelin.heroesattack.object.CollectExplosion;
import com.norlelin.heroesattack.object.Hearth;
import com.norlelin.heroesattack.object.Player;

import java.util.Iterator;
import java.util.Queue;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.util.GLState;

public class GameScene2 extends BaseScene implements IOnSceneTouchListener {
    HUD hud;
    Hearth hearth;
    Bar bar;
    Text coinText;
    AnimatedSprite coinTextIcon;
    private Player player;
    private Text timeTextMili;
    public static BulletsPool pPool;
    Sprite back;
    Queue<Sprite> bulletList;
    Sprite pBulletSprite;
    Sprite moon;
    int cloudX;
    int randomNumberCloudY;
    AnimatedSprite cloud;
    AnimatedSprite cloud2;
    AnimatedSprite cloud3;
    AnimatedSprite cloud4;
    AnimatedSprite cloud5;
    AnimatedSprite cloud6;
    AnimatedSprite cloud7;
    AnimatedSprite cloud8;
    CollectExplosion collectDoubleExplosion;
    CollectExplosion collectDestroyExplosion;
    CollectExplosion collectMagnetExplosion;
    CollectExplosion collectFuelExplosion;
    CollectExplosion collectSpeedExplosion;
    CollectExplosion collectHealthExplosion;
    AnimatedSprite distanceM;
    AnimatedSprite bulletExplosion;
    Rectangle cameraFollowsThis;
    Text fuelLow;
    Random r;
    Text tap;
    Sprite back2;
    Text plus1Red;
    Text plus1Blue;
    float enemiesTime;
    int activeBullet;
    boolean isSoundMuted;
    boolean isLangTr;
    boolean started;

    // Time to shoot a bullet.

    public void shootBulletUpCross() {
        final Sprite plus = pPool.obtainPoolItem();
        plus.setPosition(player.getX() + 15, player.getY());
        plus.setVisible(true);
        plus.setRotation(-45);

        // A pooled sprite may still be attached from its last use. Detaching it first keeps it
        // from being attached twice.
        plus.detachSelf();
        // The bullet travels 1500 to the right and 1000 upward, matching the -45 degree rotation
        // set above.
        plus.registerEntityModifier(new MoveModifier(2.830f, plus.getX(), plus.getY(), plus
                .getX() + 1500, plus.getY() + 1000));
        attachChild(plus);
        // The bullet is tracked so removeBullet can return it to the pool once it leaves the
        // screen.
        bulletList.add(plus);

    }


    public void shootBulletDownCross() {
        final Sprite plus = pPool.obtainPoolItem();
        plus.setPosition(player.getX() + 15, player.getY());
        plus.setVisible(true);
        plus.setRotation(45);

        plus.detachSelf();
        // This mirrors the up-cross shot: 1000 downward, matching the +45 degree rotation.
        plus.registerEntityModifier(new MoveModifier(2.830f, plus.getX(), plus.getY(), plus
                .getX() + 1500, plus.getY() - 1000));
        attachChild(plus);
        bulletList.add(plus);

    }

    public void shootBulletDouble() {
        final Sprite plus = pPool.obtainPoolItem();
        plus.setPosition(player.getX() + 15, player.getY());
        plus.setVisible(true);

        plus.detachSelf();
        // The +15 offset here and the -15 in shootBulletTriple put two parallel bullets 30 units
        // apart.
        plus.registerEntityModifier(new MoveModifier(2.000f, plus.getX(), plus.getY() + 15, plus.getX() + 1000
                , plus.getY() + 15));
        attachChild(plus);
        bulletList.add(plus);

    }

    public void shootBulletTriple() {
        final Sprite plus = pPool.obtainPoolItem();
        plus.setPosition(player.getX() + 15, player.getY());
        plus.setVisible(true);

        plus.detachSelf();
        plus.registerEntityModifier(new MoveModifier(2.000f, plus.getX(), plus.getY() - 15, plus.getX() + 1000
                , plus.getY() - 15));
        attachChild(plus);
        bulletList.add(plus);

    }

    // Active and on screen bullets control, common for all bullets above.

    public void removeBullet() {
        // Iteration and removal are done while holding the activity's lock, so that other code
        // synchronizing on the same object does not change the list mid-pass.
        synchronized (activity) {
            final Iterator<Sprite> it2 = bulletList.iterator();
            while (it2.hasNext()) {
                Sprite pBulletSprite = it2.next();
                // A bullet counts as finished once it is fully outside the camera view.
                if (pBulletSprite.isCulled(ResourcesManager.getInstance().camera)) {

                    // Return inactive object to the corresponding pool.
                    pPool.recyclePoolItem(pBulletSprite);

                    // Clean from actual list too.
                    it2.remove();
                }
            }
        }
    }

    private void createBulletExp(Sprite enemy, boolean createSound) {

        // Initialize some objects.
        if (!isSoundMuted)
            if (createSound)
                resourcesManager.bulletHitSound.play();
        // The shared explosion sprite is reused for every hit, so its previous move and animation
        // are cleared before the new ones start.
        bulletExplosion.clearEntityModifiers();
        bulletExplosion.stopAnimation();

        // The drift lasts in proportion to the distance left to x = -175, so the explosion moves
        // left at the same speed as something crossing 1150 units in enemiesTime. For example, an
        // enemy at x = 400 gives (400 + 175) / 1150 = 0.5, so the move takes half of enemiesTime.
        final MoveModifier bemod = new MoveModifier(enemiesTime * (enemy.getX() + 175) / 1150, enemy.getX(), enemy.getY(), -175, enemy.getY());

        final long[] PLAYER_ANIMATE1 = new long[]{25, 25, 25, 25, 25, 25, 25, 25, 25,
                25, 25, 25, 25, 25, 25, 25, 25, 25};
        // Plays tiles 5 to 22 once without looping. That is 18 frames, one for each 25 ms entry
        // above, about 450 ms in all. The array length must stay equal to the tile span.
        bulletExplosion.animate(PLAYER_ANIMATE1, 5, 22, false);
        bulletExplosion.registerEntityModifier(bemod);
    }

    private void createBulletExpInitialize() {

        // Initialize some objects.
        bulletExplosion = new AnimatedSprite(-100, -100, resourcesManager.gBulletExplosionRegion, vbom);
        attachChild(bulletExplosion);
        // The explosion colour depends on the active bullet type. Any value other than 1 to 4 gets
        // grey.
        if (activeBullet == 1)
            bulletExplosion.setColor(1f, 0.7f, 0f);
        else if (activeBullet == 2)
            bulletExplosion.setColor(1f, 0f, 0f);
        else if (activeBullet == 3)
            bulletExplosion.setColor(1f, 1f, 0f);
        else if (activeBullet == 4)
            bulletExplosion.setColor(1f, 0f, 0f);
        else
            bulletExplosion.setColor(0.5f, 0.5f, 0.5f);

    }

    // Creates the camera chase entity for the player.
    private void createCameraFollowThisEntity() {

        // This invisible 10 x 10 rectangle at (400, 225) is what the camera chases. Moving it
        // moves the view.
        cameraFollowsThis = new Rectangle(400, 225, 10, 10, vbom);
        cameraFollowsThis.setPosition(400, 225);

        camera.setChaseEntity(cameraFollowsThis);

        cameraFollowsThis.setVisible(false);

        attachChild(cameraFollowsThis);
    }

    // Creates the background and the moon at the background.
    private void createBackgroundAndMoon() {

        // Create background and moon on the scene.
        back = new Sprite(400, 300, resourcesManager.gBackgroundRegion, vbom) {

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is enabled before each background draw to smooth colour banding.
                pGLState.enableDither(); // Smooth dither
            }

        };
        attachChild(back);

        // Create background 2

        back2 = new Sprite(400, 300, resourcesManager.gBackground2Region, vbom) {

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither(); // Smooth dither
            }

        };
        // The second background starts fully transparent, so only the first shows until its alpha
        // is raised.
        back2.setAlpha(0);
        attachChild(back2);

        // This picks a value from 1 to 4, choosing one of four fixed moon x positions at height
        // 380.
        int randomMoon = r.nextInt(4) + 1;

        float mX = 0f;
        float mY = 380f;

        if (randomMoon == 1)
            mX = 200f;
        else if (randomMoon == 2)
            mX = 300f;
        else if (randomMoon == 3)
            mX = 700f;
        else
            mX = 600f;

        moon = new Sprite(mX, mY, resourcesManager.gMoonRegion, vbom) {

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither(); // Smooth dither
            }

        };
        attachChild(moon);
    }

    // Creates cloud sprites on the screen.
    // All clouds share one tiled cloud texture; each cloud shows its own tile.
    // Once a started cloud reaches x = -100 it is sent again from the right at a random height.
    private void createCloud() {

        // This gives a starting x from -50 to 950 inclusive, so clouds begin spread across and
        // slightly beyond the screen.
        cloudX = r.nextInt(1001) - 50;
        cloud = new AnimatedSprite(cloudX, 490, resourcesManager.gCloudRegion, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // This is posted every frame from the update, so the restart check runs on the
                // update thread rather than inside the entity's own update pass.
                engine.runOnUpdateThread(new Runnable() {
                    public void run() {
                        if (started) {
                            // The check is an exact float comparison. It fires only when a move
                            // has ended precisely at -100, where every move registered here stops.
                            // At any other x the cloud is not restarted.
                            if (cloud.getX() == -100) {
                                // This gives a random height from 430 to 500 inclusive, because
                                // nextInt(71) returns 0 to 70.
                                randomNumberCloudY = r.nextInt((430 + 70) - 430 + 1) + 430;
                                int time = 30;
                                // The tile is reset here so that a restarted cloud keeps its own
                                // tile from the shared texture.
                                cloud.setCurrentTileIndex(0);
                                // The cloud is sent from x = 1000 back to -100 over 30 seconds.
                                // Each later cloud takes 10 seconds longer, so the layers drift at
                                // different speeds.
                                final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                                cloud.registerEntityModifier(bemod);
                            }
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }

        };

    cloud.setCurrentTileIndex(0);

    // Second cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    // The deep copy gives this cloud its own texture region, so setting its tile index does not
    // change the tile shown by the other clouds.
    cloud2 = new AnimatedSprite(cloudX, 480, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud2.getX() == -100) {
                            // This gives a random height from 400 to 480 inclusive.
                            randomNumberCloudY = r.nextInt((400 + 80) - 400 + 1) + 400;
                            int time = 40;
                            cloud2.setCurrentTileIndex(1);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud2.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud2.setCurrentTileIndex(1);

    // Third cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    cloud3 = new AnimatedSprite(cloudX, 470, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud3.getX() == -100) {
                            // This gives a random height from 380 to 445 inclusive.
                            randomNumberCloudY = r.nextInt((380 + 65) - 380 + 1) + 380;
                            int time = 50;
                            cloud3.setCurrentTileIndex(2);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud3.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud3.setCurrentTileIndex(2);

    // Fourth cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    cloud4 = new AnimatedSprite(cloudX, 440, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud4.getX() == -100) {
                            // This gives a random height from 365 to 430 inclusive.
                            randomNumberCloudY = r.nextInt((365 + 65) - 365 + 1) + 365;
                            int time = 60;
                            cloud4.setCurrentTileIndex(3);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud4.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud4.setCurrentTileIndex(3);

    // Fifth cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    cloud5 = new AnimatedSprite(cloudX, 410, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud5.getX() == -100) {
                            // This gives a random height from 330 to 430 inclusive.
                            randomNumberCloudY = r.nextInt((330 + 100) - 330 + 1) + 330;
                            int time = 70;
                            cloud5.setCurrentTileIndex(4);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud5.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud5.setCurrentTileIndex(4);

    // Sixth cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    cloud6 = new AnimatedSprite(cloudX, 380, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud6.getX() == -100) {
                            randomNumberCloudY = r.nextInt((330 + 100) - 330 + 1) + 330;
                            int time = 80;
                            cloud6.setCurrentTileIndex(5);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud6.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud6.setCurrentTileIndex(5);

    // Seventh cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    cloud7 = new AnimatedSprite(cloudX, 310, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud7.getX() == -100) {
                            // This gives a random height from 300 to 380 inclusive.
                            randomNumberCloudY = r.nextInt((300 + 80) - 300 + 1) + 300;
                            int time = 90;
                            cloud7.setCurrentTileIndex(6);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud7.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud7.setCurrentTileIndex(6);

    // Eighth cloud, on a copy of the cloud texture region.

    cloudX = r.nextInt(1001) - 50;

    cloud8 = new AnimatedSprite(cloudX, 330, resourcesManager.gCloudRegion.deepCopy(), vbom) {
        @Override
        protected
        void onManagedUpdate(float pSecondsElapsed) {
            engine.runOnUpdateThread(new Runnable() {
                public void run() {
                    if (started) {
                        if (cloud8.getX() == -100) {
                            randomNumberCloudY = r.nextInt((300 + 80) - 300 + 1) + 300;
                            int time = 100;
                            cloud8.setCurrentTileIndex(7);
                            final MoveModifier bemod = new MoveModifier(time, 1000, randomNumberCloudY, -100, randomNumberCloudY);
                            cloud8.registerEntityModifier(bemod);
                        }
                    }
                }
            });
            super.onManagedUpdate(pSecondsElapsed);
        }
    };

    cloud8.setCurrentTileIndex(7);

    // Culling skips drawing a cloud while it is outside the camera view.
    cloud.setCullingEnabled(true);
    cloud2.setCullingEnabled(true);
    cloud3.setCullingEnabled(true);
    cloud4.setCullingEnabled(true);
    cloud5.setCullingEnabled(true);
    cloud6.setCullingEnabled(true);
    cloud7.setCullingEnabled(true);
    cloud8.setCullingEnabled(true);

    // Attach the clouds on the screen.
    attachChild(cloud8);
    attachChild(cloud7);
    attachChild(cloud6);
    attachChild(cloud5);
    attachChild(cloud4);
    attachChild(cloud3);
    attachChild(cloud2);
    attachChild(cloud);
}

    private void createPlus1() {

        // The long placeholder string sets how many characters this Text can hold. Later setText
        // calls longer than it would not fit.
        plus1Red = new Text(-400, 350, resourcesManager.fPlus1Red,
                "0000000000000000000000000", vbom);
        // The text starts off-screen and hidden, and is shown only where a pickup needs it.
        plus1Red.setText("+1");
        plus1Red.setVisible(false);
        plus1Red.setCullingEnabled(true);
        attachChild(plus1Red);

        plus1Blue = new Text(-500, 350, resourcesManager.fPlus1Blue,
                "0000000000000000000000000", vbom);
        plus1Blue.setText("+1");
        plus1Blue.setVisible(false);
        plus1Blue.setCullingEnabled(true);
        attachChild(plus1Blue);

        // Each pickup explosion gets its own copy of the region, so their animations run
        // independently. They start at (-100, -200), out of view.
        collectDoubleExplosion = new CollectExplosion(-100, -200,
                resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
        collectDoubleExplosion.setCullingEnabled(true);
        attachChild(collectDoubleExplosion);

        collectDestroyExplosion = new CollectExplosion(-100, -200,
                resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
        collectDestroyExplosion.setCullingEnabled(true);
        attachChild(collectDestroyExplosion);

        collectMagnetExplosion = new CollectExplosion(-100, -200,
                resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
        collectMagnetExplosion.setCullingEnabled(true);
        attachChild(collectMagnetExplosion);

        collectFuelExplosion = new CollectExplosion(-100, -200,
                resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
        collectFuelExplosion.setCullingEnabled(true);
        attachChild(collectFuelExplosion);

        collectSpeedExplosion = new CollectExplosion(-100, -200,
                resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
        collectSpeedExplosion.setCullingEnabled(true);
        attachChild(collectSpeedExplosion);

        collectHealthExplosion = new CollectExplosion(-100, -200,
                resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
        collectHealthExplosion.setCullingEnabled(true);
        attachChild(collectHealthExplosion);

    }

    private void createTapText() {

        // The prompt is in Turkish when isLangTr is set, otherwise in English.
        if (isLangTr)
            tap = new Text(400, 300, resourcesManager.fShipName,
                    "U\u00e7mak i\u00e7in Ekrana Dokun!", vbom);
        else
            tap = new Text(400, 300, resourcesManager.fShipName,
                    "Touch to Fly!", vbom);
        // This pulses the prompt between scale 1 and 1.1, one second each way, forever.
        tap.registerEntityModifier(new LoopEntityModifier(
                new SequenceEntityModifier(new ScaleModifier(1, 1, 1.1f),
                        new ScaleModifier(1, 1.1f, 1))));
        tap.setCullingEnabled(true);
        attachChild(tap);

    }

    private void createCoinText() {

        // The placeholder reserves room for up to 25 characters of coin count.
        coinText = new Text(760, 409, resourcesManager.fGCoin,
                "0000000000000000000000000", vbom);
        coinText.setText("0");
        hud.attachChild(coinText);
        // Re-centres the text on x = 765 from its actual width, so short and long values stay
        // aligned with the icon.
        coinText.setPosition((765 - coinText.getWidth() / 2), 409);

        coinTextIcon = new AnimatedSprite(780, 410,
                resourcesManager.gCoinTextIconRegion, vbom);
        hud.attachChild(coinTextIcon);

    }

    private void createDistanceText() {

        timeTextMili = new Text(755, 433, resourcesManager.fGDistance,
                "0000000000000000000", vbom);
        timeTextMili.setText("0");
        hud.attachChild(timeTextMili);
        // This uses the same x = 765 centring as the coin counter, so both HUD numbers line up.
        timeTextMili.setPosition((765 - timeTextMili.getWidth() / 2), 433);
        distanceM = new AnimatedSprite(780, 431,
                resourcesManager.gDistanceMRegion, vbom);
        hud.attachChild(distanceM);

    }

    private void createBar() {

        // The bar, heart and counters go on the HUD so they stay fixed on screen as the camera
        // moves.
        bar = new Bar(80, 425, resourcesManager, vbom);
        hud.attachChild(bar);

    }

    private void createHearth() {

        hearth = new Hearth(60, 395, resourcesManager.gHearthRegion, vbom);
        hud.attachChild(hearth);

    }

    private void createFuelLow() {

        // The placeholder reserves enough characters for either language's warning.
        fuelLow = new Text(400, 325, resourcesManager.fFuelLow,
                "000000000000000000000000000000000000", vbom);
        if (isLangTr)
            fuelLow.setText("YAKIT AZ!");
        else
            fuelLow.setText("LOW FUEL!");
        fuelLow.setVisible(false);
        // While visible, the warning grows and shrinks over 0.5 seconds each way. At the same time
        // it fades from 0 to 0.6 alpha and back over the same period.
        fuelLow.registerEntityModifier(new LoopEntityModifier(
                new ParallelEntityModifier(new SequenceEntityModifier(
                        new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(
                        0.5f, 1.1f, 1)), new AlphaModifier(0.5f, 0, 0.6f),
                        new AlphaModifier(0.5f, 0.6f, 0))));
        fuelLow.setCullingEnabled(true);
        hud.attachChild(fuelLow);

    }
}
