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

public class GameScene4 extends BaseScene implements IOnSceneTouchListener {

    private static int bulletRate = 5;

    //Variablen für die Bilder
    Sprite mountain;
    Sprite mountain2;

    Sprite frontMountain;
    Sprite frontMountain2;

    Sprite frontFrontMountain;
    Sprite frontFrontMountain2;

    AnimatedSprite cloud;
    AnimatedSprite cloud2;
    AnimatedSprite cloud3;
    AnimatedSprite cloud5;
    AnimatedSprite cloud4;
    AnimatedSprite cloud6;
    AnimatedSprite cloud7;
    AnimatedSprite cloud8;

    boolean flagTouch;

    AnimatedSprite grass;
    AnimatedSprite grass2;

    AnimatedSprite distanceM;
    AnimatedSprite pist;
    Body pistBody;

    Bar bar;
    Rectangle cameraFollowsThis;
    Text fuelLow;
    Shape wallDown;
    Smoke smoke;

    boolean isSoundMuted;
    int activeStage;
    Random r;
    int randomNumberNight;
    int randomNumberNightTime;

    float playerUpSpeed = 2.0F;
    boolean canBeginGame;
    boolean dead;
    boolean started;

    private boolean isBulletActive;
    private boolean isBulletDoubleActive;
    private boolean isBulletTripleActive;
    private boolean isBulletDownActive;
    private boolean isBulletUpActive;
    private boolean isBulletDownCrossActive;
    private boolean isBulletUpCrossActive;

    boolean gunsActive;
    int minEnemyShipType;
    int maxEnemyShipType;
    int randomEnemyShipType;
    boolean enemyShipAllActive;

    private Player player;

    public boolean timerMissileActive;
    public boolean timerCoinActive;
    private Timer T;
    private Text timeTextMili;
    private int time;

    Sign sign;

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

    private void timerTime() {
        timerPause = true;
        // nextInt(151) + 150 gives a value from 150 to 300 inclusive, for both the night trigger
        // and the night duration.
        randomNumberNight = r.nextInt(300 - 150 + 1) + 150;
        randomNumberNightTime = r.nextInt(300 - 150 + 1) + 150;

        // game tick every 100 ms, run on the UI thread
        T = new Timer();
        // The timer starts with no delay and ticks every 100 ms, so 10 ticks are one second. The
        // TimerTask runs on the timer's own thread, so all scene work is posted to the UI thread.
        T.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                GameScene4.this.activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // timerPause is set to true before scheduling and cleared only by the
                        // first touch, so time stays at 0 and nothing spawns until play starts.
                        if (timerPause == false) {

                            time++;

                            timeTextMili.setText(time + "");
                            // Keeps the counter centred on x = 765 as its width changes; for
                            // example, a width of 40 puts it at x = 745.
                            timeTextMili.setPosition(765 - (timeTextMili.getWidth() / 2), 433);

                            initializeTasks(time);

                            if ((time % 53) == 0) {
                                initializeCoins();
                            }

                            if ((time % 77) == 0) {
                                initializeCoins3();
                            }

                            if ((time % 203) == 0) {
                                initializeMissiles();
                            }

                            if ((time % 23) == 0) {
                                initializeGuns();
                            }

                            if (enemyShipAllActive) {

                                // Before tick 500 this ship launches every 103 ticks (about 10.3
                                // s); after that, every 203 ticks. At exactly 500 neither clause
                                // matches.
                                if (((time % 103) == 0 && time < 500) || ((time % 203) == 0 && time > 500)) {
                                    enemyShip.move();
                                }

                                // This uses the same schedule as enemyShip, shifted by 20 ticks,
                                // so the clone follows two seconds later.
                                if (((time % 103) == 20 && time < 500) || ((time % 203) == 20 && time > 500)) {
                                    enemyShipClone.move();
                                }

                                // This ship flies every 143 ticks between 500 and 1000 and every
                                // 243 ticks after 1000. The last clause blocks it from tick 2000
                                // through 3000.
                                if ((((time % 143) == 0 && time > 500 && time < 1000) || ((time % 243) == 0 && time > 1000)) && (time < 2000 || time > 3000)) {
                                    enemyShip2.move();
                                }

                                // This ship flies every 163 ticks between 1000 and 2000 and every
                                // 263 ticks after 2000. The last clause blocks 2000 through 4000,
                                // so after 2000 it returns only past tick 4000.
                                if ((((time % 163) == 0 && time > 1000 && time < 2000) || ((time % 263) == 0 && time > 2000)) && (time < 2000 || time > 4000)) {
                                    enemyShip3.move();
                                }

                                // This ship appears only after tick 2000, every 283 ticks.
                                if (((time % 283) == 0) && time > 2000) {
                                    enemyShip4.move();
                                }

                                // The five UFOs share a 120-tick (12 s) cycle, offset at 0, 30,
                                // 60, 90 and 105, so they do not launch together.
                                if ((time % 120) == 0) {
                                    enemyShipUFO.move();    //spawnt UFO
                                }
                                if ((time % 120) == 30) {
                                    enemyShipUFO2.move();    //spawnt UFO
                                }
                                if ((time % 120) == 60) {
                                    enemyShipUFO3.move();    //spawnt UFO
                                }
                                if ((time % 120) == 90) {
                                    enemyShipUFO4.move();    //spawnt UFO
                                }

                                if ((time % 120) == 105) {
                                    enemyShipUFO5.move();    //spawnt UFO
                                }
                            }

                            // A formation wave starts at ticks 501, 1051, 1601 and so on. The
                            // first wave comes just after the single-ship schedules switch at 500.
                            if ((time % 550) == 501) {
                                initializeEnemyShips();
                            }

                            //NEW STAGE
                            if ((time % 451) == 0) {
                                if (activeStage == 1) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 2 && time > 800) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 3 && time > 800) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 4 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 5 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 6 && time > 800) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 7 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 8 && time > 800) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 9 && time > 1100) {
                                    sign.moveToNewStage();
                                } else if (activeStage == 10 && time > 800) {
                                    sign.moveToNewStage();
                                } else if (activeStage >= 11 && time > 800) {
                                    sign.moveToNewStage();
                                }
                            }

                            // All bullet patterns share bulletRate, so each active pattern fires
                            // every 5 ticks (every 500 ms) on the same tick.
                            if (isBulletActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBullet();
                                }
                            }

                            if (isBulletDownActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBulletDown();
                                }
                            }

                            if (isBulletUpActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBulletUp();
                                }
                            }

                            if (isBulletDownCrossActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBulletDownCross();
                                }
                            }

                            if (isBulletUpCrossActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBulletUpCross();
                                }
                            }

                            if (isBulletDoubleActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBulletDouble();
                                }
                            }

                            if (isBulletTripleActive) {
                                if ((time % bulletRate) == 0) {
                                    shootBulletTriple();
                                }
                            }

                            // Coin timing is enabled after 5 seconds of play and missile timing
                            // after 10 seconds.
                            if (time == 50) {
                                timerCoinActive = true;
                            }
                            if (time == 100) {
                                timerMissileActive = true;
                            }
                        }
                    }
                });
            }
        }, 0, 100);
    }

    private void createUpdateHandlerForAll() {
        //----------
        // - Update - registrieren während des Spiels
        //----------

        engine.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {

                // The camera tracks the player only between y 225 and 375. Outside that band it
                // keeps its last position, which clamps the view.
                if (player.getY() > 225 && player.getY() < 375) {
                    cameraFollowsThis.setPosition(400, player.getY());
                }

                // This runs every frame, independently of the 100 ms game tick.
                removeBullet();

                if (flagTouch == true) {
                    // Lift requires a held touch, a live player and fuel above zero.
                    if (dead == false && bar.getFuelValue() > 0) {
                        player.moveY(playerUpSpeed, dead);
                        // While the touch is held, a new tilt modifier is registered every frame.
                        // Release clears them all.
                        player.registerEntityModifier(new RotationModifier((0.15f), 0, (-10)));
                    }
                }

                // The warning is shown once fuel reaches 10 and is never hidden here.
                if (fuelLow.isVisible() == false && bar.getFuelValue() <= 10) {
                    fuelLow.setVisible(true);
                }

                // The body is switched off only once the sprite is fully past the left edge.
                if (pist.getX() < -pist.getWidth())
                    pistBody.setActive(false);
            }
        });
    }

    private void initializeEnemyShips() {
        // This picks a value from min to max inclusive. The modulo maps it onto the ten patterns 0
        // to 9; for example, 13 becomes pattern 3.
        randomEnemyShipType = r.nextInt(maxEnemyShipType - minEnemyShipType + 1) + minEnemyShipType;
        randomEnemyShipType = randomEnemyShipType % 10;
        // Single ships, guns and missiles pause during a wave. They are switched back on by the
        // nested modifier 11 seconds later.
        enemyShipAllActive = false;
        gunsActive = false;
        timerMissileActive = false;

        // An alpha change from 0.99 to 1.0 is barely visible, so this works as a 3-second delay
        // before the formation starts.
        distanceM.registerEntityModifier(new AlphaModifier((3.0f), 0.99f, 1.0f) {

            @Override
            protected void onModifierFinished(IEntity pItem) {

                //06
                if (randomEnemyShipType == 0) {
                    // Patterns 0 to 3 use the first 7 or 6 ships, and patterns 4 to 9 use 10, so
                    // enemyShips must hold at least 10 entries.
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

                    //09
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

                // This second near-invisible fade is an 8-second wait while the formation flies.
                distanceM.registerEntityModifier(new AlphaModifier((8.0f), 0.99f, 1.0f) {

                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        enemyShipAllActive = true;
                        gunsActive = true;
                        timerMissileActive = true;
                    }
                });
            }
        });

    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Touches are ignored until canBeginGame is set. The method always returns true, so every
        // touch is consumed by the scene.
        if (canBeginGame == true) {
            if (pSceneTouchEvent.isActionDown()) {
                flagTouch = true;
                // isUsedHeath is a one-shot flag: rise runs on the next press only, then the flag
                // is cleared.
                if (isUsedHeath) {
                    rise();
                    isUsedHeath = false;
                }

                // Only the first press starts the scrolling, the timer and the sound. Later
                // presses only set flagTouch.
                if (started == false) {
                    started = true;

                    sign.registerEntityModifier(new MoveXModifier(2.72f, 400, -496));
                    smoke.move(player.getX(), player.getY());

                    timerPause = false;

                    tap.setVisible(false);
                    pistBody.setLinearVelocity(new Vector2(-10, 0));

                    // The first piece starts at 496 and then loops from 1478 to -496. The speeds
                    // match: 992 px over 3 s and 1974 px over 6 s are both about 330 px/s. The
                    // same 1:2 duration ratio keeps each mountain layer seamless.
                    grass.registerEntityModifier(new MoveXModifier(3f, 496, -496) {
                        protected void onModifierFinished(IEntity pItem) {
                            grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f, 1478, -496)));
                        }
                    });
                    grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f, 1478, -496)));
                    // The layers scroll at different speeds for parallax: 35/70 s here, 20/40 s
                    // for frontMountain and 12.5/25 s for frontFrontMountain, so nearer layers
                    // move faster.
                    mountain.registerEntityModifier(new MoveXModifier(35f, 496, -496) {
                        protected void onModifierFinished(IEntity pItem) {
                            mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f, 1478, -496)));
                        }
                    });
                    mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f, 1478, -496)));

                    frontMountain.registerEntityModifier(new MoveXModifier(20f, 496, -496) {
                        protected void onModifierFinished(IEntity pItem) {
                            frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f, 1478, -496)));
                        }
                    });
                    frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f, 1478, -496)));

                    frontFrontMountain.registerEntityModifier(new MoveXModifier(12.5f, 496, -496) {
                        protected void onModifierFinished(IEntity pItem) {
                            frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f, 1478, -496)));
                        }
                    });
                    frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f, 1478, -496)));

                    // The duration is proportional to the distance left to x = -100, at 30 s per
                    // 1100 px. For example, x = 450 gives 550 × 30 / 1100 = 15 s. Each following
                    // cloud uses a larger factor, so it moves slower.
                    final float ct = (((cloud.getX() + 100) * 30) / 1100);
                    cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));

                    final float c2t = (((cloud.getX() + 100) * 40) / 1100);
                    cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));

                    final float c3t = (((cloud.getX() + 100) * 50) / 1100);
                    cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));

                    final float c4t = (((cloud.getX() + 100) * 60) / 1100);
                    cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));

                    final float c5t = (((cloud.getX() + 100) * 70) / 1100);
                    cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));

                    final float c6t = (((cloud.getX() + 100) * 80) / 1100);
                    cloud6.registerEntityModifier(new MoveXModifier(c6t, cloud6.getX(), -100));

                    final float c7t = (((cloud.getX() + 100) * 90) / 1100);
                    cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));

                    final float c8t = (((cloud.getX() + 100) * 100) / 1100);
                    cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));

                    // The helicopter loop starts only when sound is not muted and only on the
                    // first touch.
                    if (isSoundMuted == false) {
                        resourcesManager.heliSound.setLooping(true);
                        resourcesManager.heliSound.play();
                    }
                }
            } else if (pSceneTouchEvent.isActionUp()) {
                // Releasing always stops the lift. The tilt reset and wall update happen only
                // while the player is alive.
                flagTouch = false;

                if (dead == false) {
                    // Clearing first removes the per-frame tilt modifiers, so only the reset
                    // rotation remains.
                    player.clearEntityModifiers();
                    player.registerEntityModifier(new RotationModifier((0.15f), (-10), 0));
                    wallDown.setIgnoreUpdate(false);
                }
            }
        }
        return true;
    }

    private boolean timerPause;
    boolean isUsedHeath;

    Text tap;

    /**
     * x and y are offsets from the bottom-left corner of the screen. The toast is built on the UI
     * thread because this may be called from other threads.
     */
    private void warningText(int x, int y, final String t) {

        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(GameScene4.this.activity, t, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, x, y);
                toast.show();
            }
        });
    }

    /**
     * This returns false when there is no active network; it is true while connecting as well as
     * when connected.
     */
    private boolean isDataAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    private void hideAdmobBanner() {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            public void run() {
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

    public InterstitialAd mInterstitialAd;

    private void loadAdmobInterstitial() {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            public void run() {
                // A new interstitial is created on every call, replacing any earlier one.
                mInterstitialAd = new InterstitialAd(activity);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequest adRequestInter = new AdRequest.Builder().build();

                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {

                    }
                });
                mInterstitialAd.loadAd(adRequestInter);
            }
        });
    }

    private void showAdmobInterstitial() {
        // Nothing is shown when the user has the no-ads option.
        if(UserData.getInstance().isNoAds() == false) {
            resourcesManager.activity.runOnUiThread(new Runnable() {
                public void run() {
                    // An ad that has not finished loading is skipped, not queued.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }
    }
}
