package com.norlelin.heroesattack.scene;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.norlelin.heroesattack.GameActivity;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Bar;
import com.norlelin.heroesattack.object.EnemyShip;
import com.norlelin.heroesattack.object.EnemyShip2;
import com.norlelin.heroesattack.object.Player;
import com.norlelin.heroesattack.object.Sign;
import com.norlelin.heroesattack.object.Smoke;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class GameScene2 extends BaseScene implements IOnSceneTouchListener {

    float playerUpSpeed = 2f;

    Text tap;

    Bar bar;
    Smoke smoke;
    Rectangle cameraFollowsThis;

    boolean canBeginGame;
    boolean dead;
    boolean started; // set on the first touch, starts the game

    private static int bulletRate = 5;
    private Timer T;
    private int time;

    private boolean isBulletActive, isBulletDoubleActive, isBulletTripleActive;

    private boolean isBulletDownActive;
    private boolean isBulletUpActive;

    private boolean isBulletDownCrossActive;
    private boolean isBulletUpCrossActive;

    public boolean timerMissileActive;
    public boolean timerCoinActive;

    boolean isUsedHeath;

    boolean gunsActive;
    boolean redWallsActive;
    boolean flagTouch;

    boolean isSoundMuted;

    private Player player;

    private Text timeTextMili;
    Text fuelLow;

    Sprite mountain;
    Sprite mountain2;
    Sprite frontMountain;
    Sprite frontMountain2;
    Sprite frontFrontMountain;
    Sprite frontFrontMountain2;

    AnimatedSprite cloud;
    AnimatedSprite cloud2;
    AnimatedSprite cloud3;
    AnimatedSprite cloud4;
    AnimatedSprite cloud5;
    AnimatedSprite cloud6;
    AnimatedSprite cloud7;
    AnimatedSprite cloud8;

    AnimatedSprite distanceM;

    EnemyShip enemyShip;
    EnemyShip enemyShip2;
    EnemyShip enemyShip3;
    EnemyShip enemyShip4;
    EnemyShip enemyShipClone;
    EnemyShip enemyShipUFO;
    EnemyShip enemyShipUFO2;
    EnemyShip enemyShipUFO3;
    EnemyShip enemyShipUFO4;
    EnemyShip enemyShipUFO5;
    EnemyShip2[] enemyShips;

    int minEnemyShipType;
    int maxEnemyShipType;
    int randomEnemyShipType;
    boolean enemyShipAllActive;

    Random r;
    int randomNumberNight;
    int randomNumberNightTime;

    private boolean timerPause;

    AnimatedSprite grass;
    AnimatedSprite grass2;

    Sign sign;

    public InterstitialAd mInterstitialAd;

    Shape wallDown;

    int activeStage;

    AnimatedSprite pist;
    Body pistBody;

    private void initializeEnemyShips() {

        // Picks a formation in [minEnemyShipType, maxEnemyShipType], then folds it into 0..9 so it
        // always matches a branch below. For example, min 3 and max 12 can give 12, which becomes
        // formation 2.
        randomEnemyShipType = r.nextInt(maxEnemyShipType - minEnemyShipType + 1) + minEnemyShipType;
        randomEnemyShipType %= 10;

        // Other enemies, guns, red walls and missiles stay off while the formation flies. The
        // nested 8-second delay turns them back on.
        enemyShipAllActive = false;
        gunsActive = false;
        redWallsActive = false;
        timerMissileActive = false;

        // short delay before the formation starts moving
        distanceM.registerEntityModifier(new AlphaModifier(3f, 0.99f, 1f) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                if (randomEnemyShipType == 0) {
                    // Formations 0 and 1 use 7 ships, 2 and 3 use 6, and 4 to 9 use 10. enemyShips
                    // must hold at least 10 entries, and the index is passed so each ship takes
                    // its own slot.
                    for (int i = 0; i < 7; i++) {
                        enemyShips[i].move06Up(i);
                    }
                } else if (randomEnemyShipType == 1) {
                    for (int i = 0; i < 7; i++) {
                        enemyShips[i].move06Down(i);
                    }
                } else if (randomEnemyShipType == 2) {
                    for (int i = 0; i < 6; i++) {
                        enemyShips[i].move06AtOnceUp(i);
                    }
                } else if (randomEnemyShipType == 3) {
                    for (int i = 0; i < 6; i++) {
                        enemyShips[i].move06AtOnceDown(i);
                    }
                } else if (randomEnemyShipType == 4) {
                    for (int i = 0; i < 10; i++) {
                        enemyShips[i].move09Up(i);
                    }
                } else if (randomEnemyShipType == 5) {
                    for (int i = 0; i < 10; i++) {
                        enemyShips[i].move09Up2(i);
                    }
                } else if (randomEnemyShipType == 6) {
                    for (int i = 0; i < 10; i++) {
                        enemyShips[i].move09Up3(i);
                    }
                } else if (randomEnemyShipType == 7) {
                    for (int i = 0; i < 10; i++) {
                        enemyShips[i].move09Down(i);
                    }
                } else if (randomEnemyShipType == 8) {
                    for (int i = 0; i < 10; i++) {
                        enemyShips[i].move09Down2(i);
                    }
                } else if (randomEnemyShipType == 9) {
                    for (int i = 0; i < 10; i++) {
                        enemyShips[i].move09Down3(i);
                    }
                }

                // re-enable the other enemies once the formation has passed
                distanceM.registerEntityModifier(new AlphaModifier(8f, 0.99f, 1f) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        enemyShipAllActive = true;
                        gunsActive = true;
                        redWallsActive = true;
                        timerMissileActive = true;
                    }
                });
            }
        });
    }


    // Timer

    private void timerTime() {

        // The clock stays frozen until the first touch clears timerPause.
        timerPause = true;

        int min2 = 150;
        int max2 = 300;

        randomNumberNight = r.nextInt(max2 - min2 + 1) + min2;
        randomNumberNightTime = r.nextInt(max2 - min2 + 1) + min2;
        // The timer fires every 100 ms, so time counts tenths of a second. For example, time % 53
        // == 0 means every 5.3 seconds.
        T = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on its own thread. Scene and text changes are posted to the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!timerPause) {

                            time += 1;

                            timeTextMili.setText(time + "");

                            // Keeps the counter text centred on x = 765 as its width grows with
                            // more digits.
                            timeTextMili.setPosition(765f - timeTextMili.getWidth() / 2f, 433f);


                            initializeTasks(time);

                            if(time % 53 == 0) {
                                initializeCoins();
                            }

                            if(time % 77 == 0) {
                                initializeCoins3();
                            }

                            if(time % 403 == 0) {
                                initializeMissiles();
                            }

                            if(time % 61 == 0) {
                                initializeGuns();
                            }

                            if(time % 201 == 0) {
                                initializeRedWalls();
                            }

                            if(enemyShipAllActive) {
                                // && binds tighter than ||. The first pair applies below 500 and
                                // the second above 500. At exactly 500 neither pair holds.
                                if(time % 103 == 0 && time < 500 || time % 203  == 0 && time > 500) {
                                    enemyShip.move();
                                }

                                // The clone follows the same cycle 20 ticks (2 seconds) after
                                // enemyShip.
                                if(time % 103 == 20 && time < 500 || time % 203  == 20 && time > 500) {
                                    enemyShipClone.move();
                                }

                                if((time % 143 == 0 && time > 500 && time < 1000) || (time % 243 == 0 && time > 1000)) {
                                    // enemyShip2 rests while time is from 2000 to 3000 inclusive.
                                    if(time < 2000 || time > 3000) {
                                        enemyShip2.move();
                                    }
                                }

                                if((time % 163 == 0 && time > 1000 && time < 2000) || (time % 263 == 0 && time > 2000)) {
                                    // The time > 2000 branch moves enemyShip3 only once time
                                    // passes 4000, because the inner check excludes 2000 to 4000.
                                    if(time < 2000 || time > 4000) {
                                        enemyShip3.move();
                                    }
                                }

                                if(time % 283 == 0 && time > 2000) {
                                    enemyShip4.move();
                                }

                                //for UFO
                                if(time % 120 == 0) {
                                    enemyShipUFO.move();
                                }
                                if(time % 120 == 30) {
                                    enemyShipUFO2.move();
                                }
                                if(time % 120 == 60) {
                                    enemyShipUFO3.move();
                                }
                                if(time % 120 == 90) {
                                    enemyShipUFO4.move();
                                }
                                if(time % 120 == 105) {
                                    enemyShipUFO5.move();
                                }
                            }



                            // The first formation comes at tick 501 (50.1 s), then every 550
                            // ticks: 1051, 1601, and so on. This lets the 3 s and 8 s delays
                            // finish before the next formation.
                            if(time % 550 == 501) {
                                initializeEnemyShips();
                            }

                            // The stage sign is checked every 45.1 s. Later stages also need a
                            // minimum time before the sign can move.
                            if(time % 451 == 0) {
                                if(activeStage == 1) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 2 && time > 800) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 3 && time > 800) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 4 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 5 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 6 && time > 800) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 7 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 8 && time > 800) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 9 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if(activeStage == 10 && time > 800) {
                                    sign.moveToNewStage();
                                } else if(activeStage >= 11 && time > 800) {
                                    sign.moveToNewStage();
                                }
                            }

                            // With bulletRate 5, each active gun fires every 500 ms. Several gun
                            // types can be active at once, and each fires on the same tick.
                            if(isBulletActive && time % bulletRate == 0) {
                                shootBullet();
                            }

                            if(isBulletDownActive && time % bulletRate == 0) {
                                shootBulletDown();
                            }

                            if(isBulletUpActive && time % bulletRate == 0) {
                                shootBulletUp();
                            }

                            if(isBulletDownCrossActive && time % bulletRate == 0) {
                                shootBulletDownCross();
                            }

                            if(isBulletUpCrossActive && time % bulletRate == 0) {
                                shootBulletUpCross();
                            }

                            if(isBulletDoubleActive && time % bulletRate == 0) {
                                shootBulletDouble();
                            }

                            if(isBulletTripleActive && time % bulletRate == 0) {
                                shootBulletTriple();
                            }

                            // Coins become active 5 s in and missiles 10 s in.
                            // initializeEnemyShips clears timerMissileActive again during a
                            // formation.
                            if(time == 50) {
                                timerCoinActive = true;
                            }

                            if(time == 100) {
                                timerMissileActive = true;
                            }
                        }
                    }
                });

            }
        };

        // A delay of 0 runs the first tick immediately. Fixed-rate scheduling catches up on late
        // runs instead of drifting.
        T.scheduleAtFixedRate(timerTask, 0, 100);

    }
    // end of Timer


    private void createUpdateHandlerForAll() {

        engine.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {

                // The camera target tracks the player only between y 225 and 375. Outside that
                // band it stays at its last position, so the view stops at the edges.
                if (player.getY() > 225f && player.getY() < 375f) {
                    cameraFollowsThis.setPosition(400, player.getY());
                }

                // Runs every frame, before movement.
                removeBullet();

                // Holding a touch lifts the player every frame, but only while alive and while
                // fuel is above 0.
                if(flagTouch) {
                    if(!dead && bar.getFuelValue() > 0) {
                        player.moveY(playerUpSpeed, dead);
                        // A new rotation modifier is added each frame while the touch is held.
                        // Releasing the touch clears them.
                        player.registerEntityModifier(new RotationModifier(0.15f, 0, -10));
                    }
                }

                // The warning is shown once, when fuel reaches 10 or below. Nothing here hides it
                // again.
                if(!fuelLow.isVisible() && bar.getFuelValue() <= 10) {
                    fuelLow.setVisible(true);
                }

                // Once the object is fully past the left edge, its physics body is deactivated so
                // it stops simulating.
                if (pist.getX() < -pist.getWidth()) {
                    pistBody.setActive(false);
                }


            }

            @Override
            public void reset() {

            }
        });
    }


    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent sceneTouchEvent) {

        // Touches are ignored until canBeginGame is set. The method always returns true, so the
        // scene consumes every touch.
        if (canBeginGame) {

            if (sceneTouchEvent.isActionDown()) { // Screen touch

                flagTouch = true;

                // isUsedHeath is one-shot: the next touch calls rise() once and then clears the
                // flag.
                if (isUsedHeath) {
                    rise();
                    isUsedHeath = false;
                }

                // Everything below runs only on the first touch. Scrolling layers, the clock and
                // the rotor sound all start here.
                if (!started) { // first touch starts the game
                    started = true;

                    sign.registerEntityModifier(new MoveXModifier(2.72f, 400f, -496f));

                    smoke.move(player.getX(), player.getY());

                    timerPause = false;

                    tap.setVisible(false);

                    // Sends this body left at 10 units per second, in Box2D units.
                    pistBody.setLinearVelocity(new Vector2(-10f, 0f));

                    // The first pass covers 496 to -496 (992 px in 3 s). The loop then runs from
                    // 1478 to -496 (1974 px in 6 s). Both move at about 330 px/s, so the two
                    // copies scroll together without a visible jump in speed.
                    grass.registerEntityModifier(new MoveXModifier(3f, 496f, -496f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            GameScene2.this.grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f, 1478f, -496f)));
                        }
                    });

                    grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f, 1478f, -496f)));

                    // Same pattern as the grass with slower layers. The loop duration is double
                    // the first pass to keep one speed per layer: mountains 35/70 s, front 20/40 s
                    // and frontmost 12.5/25 s.
                    mountain.registerEntityModifier(new MoveXModifier(35f, 496f, -496f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            GameScene2.this.mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f, 1478f, -496f)));
                        }
                    });

                    mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f, 1478f, -496f)));


                    frontMountain.registerEntityModifier(new MoveXModifier(20f, 496f, -496f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            GameScene2.this.frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f, 1478f, -496f)));
                        }
                    });

                    frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f, 1478f, -496f)));


                    frontFrontMountain.registerEntityModifier(new MoveXModifier(12.5f, 496f, -496f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            GameScene2.this.frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f, 1478f, -496f)));
                        }
                    });

                    frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f, 1478f, -496f)));



                    // The duration scales with the distance to -100. For example, x = 1000 with
                    // factor 30 gives (1100 × 30) / 1100 = 30 s. A larger factor means a slower
                    // cloud.
                    float cloudTime1 = (((cloud.getX()) + 100f) * 30f) / 1100f;
                    cloud.registerEntityModifier(new MoveXModifier(cloudTime1, cloud.getX(), -100f));

                    float cloudTime2 = (((cloud.getX()) + 100f) * 40f) / 1100f;
                    cloud2.registerEntityModifier(new MoveXModifier(cloudTime2, cloud2.getX(), -100f));

                    float cloudTime3 = (((cloud.getX()) + 100f) * 50f) / 1100f;
                    cloud3.registerEntityModifier(new MoveXModifier(cloudTime3, cloud3.getX(), -100f));

                    float cloudTime4 = (((cloud.getX()) + 100f) * 60f) / 1100f;
                    cloud4.registerEntityModifier(new MoveXModifier(cloudTime4, cloud4.getX(), -100f));

                    float cloudTime5 = (((cloud.getX()) + 100f) * 70f) / 1100f;
                    cloud5.registerEntityModifier(new MoveXModifier(cloudTime5, cloud5.getX(), -100f));

                    float cloudTime6 = (((cloud.getX()) + 100f) * 80f) / 1100f;
                    cloud6.registerEntityModifier(new MoveXModifier(cloudTime6, cloud6.getX(), -100f));

                    float cloudTime7 = (((cloud.getX()) + 100f) * 90f) / 1100f;
                    cloud7.registerEntityModifier(new MoveXModifier(cloudTime7, cloud7.getX(), -100f));

                    float cloudTime8 = (((cloud.getX()) + 100f) * 100f) / 1100f;
                    cloud8.registerEntityModifier(new MoveXModifier(cloudTime8, cloud8.getX(), -100f));


                    // The rotor loop starts only when sound is not muted, and only on the first
                    // touch.
                    if(!isSoundMuted) {
                        resourcesManager.heliSound.setLooping(true);
                        resourcesManager.heliSound.play();
                    }
                }


            } else if(sceneTouchEvent.isActionUp()) { // Screen touch end

                // Releasing the touch stops the per-frame lift in the update handler.
                flagTouch = false;

                if (!dead) {
                    // Clears the stacked tilt modifiers before rotating back from -10 to 0
                    // degrees.
                    player.clearEntityModifiers();
                    player.registerEntityModifier(new RotationModifier(0.15f, -10, 0));
                    // Lets wallDown resume updating after a release.
                    wallDown.setIgnoreUpdate(false);
                }

            }
        }

        return true;
    }


    private void warningText(final int x, final int y, final String message) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                // Places the toast at offset (x, y) from the bottom-left corner of the screen.
                toast.setGravity(Gravity.BOTTOM|Gravity.LEFT,x,y);
                toast.show();
            }
        });
    }


    /**
     * Counts a network that is still connecting as available. With no active network it returns
     * false.
     */
    private boolean isDataAvailable() {
        ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }



    private void hideAdmobBanner() {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            public void run() {
                // View changes must run on the UI thread, so this is posted to it.
                GameActivity.adView.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void showAdmobBanner() {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            public void run() {
                GameActivity.adView.setVisibility(View.VISIBLE);
                GameActivity.adView.refreshDrawableState();
                GameActivity.adView.bringToFront();
            }
        });
    }


    private void loadAdmobInterstitial() {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            public void run() {
                // Each call builds a new interstitial and replaces mInterstitialAd. Any earlier
                // unshown ad is dropped.
                mInterstitialAd = new InterstitialAd(activity);

                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                AdRequest adRequestInter = new AdRequest.Builder()
                        .build();

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }
                });

                mInterstitialAd.loadAd(adRequestInter);
            }
        });
    }

    private void showAdmobInterstitial() {
        // Does nothing for users with no-ads. If the ad has not finished loading, nothing is shown
        // and no retry happens here.
        if (!UserData.getInstance().isNoAds()) {
            resourcesManager.activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Assumes loadAdmobInterstitial has already set mInterstitialAd.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }
    }

}
