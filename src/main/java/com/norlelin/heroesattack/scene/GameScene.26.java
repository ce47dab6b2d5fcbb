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

public class GameScene extends BaseScene implements IOnSceneTouchListener {

    public InterstitialAd mInterstitialAd;

    Rectangle cameraFollowsThis;

    private Player player;
    Smoke smoke;
    Sign sign;

    Bar bar;

    Random r;
    int activeStage;

    float playerUpSpeed = 2;

    boolean canBeginGame;
    boolean dead;
    boolean started;


    private int time;

    private static int bulletRate = 5;


    private boolean isBulletActive;
    private boolean isBulletDoubleActive;
    private boolean isBulletTripleActive;
    private boolean isBulletDownActive;
    private boolean isBulletUpActive;
    private boolean isBulletDownCrossActive;
    private boolean isBulletUpCrossActive;


    private Timer T;
    private boolean timerPause;
    private Text timeTextMili;
    public boolean timerMissileActive;

    public boolean timerCoinActive;

    boolean isUsedHeath;

    boolean gunsActive;

    int minEnemyShipType;
    int maxEnemyShipType;
    int randomEnemyShipType;
    boolean enemyShipAllActive;

    boolean isSoundMuted;

    boolean flagTouch;

    EnemyShip enemyShip;
    EnemyShip enemyShipClone;
    EnemyShip enemyShip2;
    EnemyShip enemyShip3;
    EnemyShip enemyShip4;
    EnemyShip enemyShipUFO;
    EnemyShip enemyShipUFO2;
    EnemyShip enemyShipUFO3;
    EnemyShip enemyShipUFO4;
    EnemyShip enemyShipUFO5;
    EnemyShip2[] enemyShips;

    AnimatedSprite distanceM;


    private void initializeEnemyShips(){
        /*
This method floods the screen with enemies, different each time.
Decides the enemy-line movements and patterns.
After a couple of seconds allows enemy ships to start shooting!
         */
        randomEnemyShipType = r.nextInt((maxEnemyShipType - minEnemyShipType) + 1) + minEnemyShipType;
        // The range is folded into 0..9 because the pattern switch below only handles types 0
        // through 9; any larger value wraps back onto one of those patterns.
        randomEnemyShipType = randomEnemyShipType % 10;
        enemyShipAllActive = false;
        gunsActive = false;
        timerMissileActive = false;


        // The alpha change from 0.99 to 1 is never meant to be seen. The modifier is only used as
        // a 3-second delay before the pattern starts, so the wave launches after the screen has
        // had time to clear.
        distanceM.registerEntityModifier(new AlphaModifier(3f, 0.99f, 1f){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                // Patterns 0 and 1 move seven ships, 2 and 3 move six, and 4 to 9 move ten, so
                // enemyShips must hold at least ten entries.
                if (randomEnemyShipType == 0) {
                    for (int i = 0; i < 07; i++)
                        enemyShips[i].move06Up(i);
                }else if (randomEnemyShipType == 1) {
                    for (int i = 0; i < 07; i++)
                        enemyShips[i].move06Down(i);
                }else if (randomEnemyShipType == 2) {
                    for (int i = 0; i < 06; i++)
                        enemyShips[i].move06AtOnceUp(i);
                }else if (randomEnemyShipType == 3) {
                    for (int i = 0; i < 06; i++)
                        enemyShips[i].move06AtOnceDown(i);
                }else if (randomEnemyShipType == 4) {
                    for (int i = 0; i < 10; i++)
                        enemyShips[i].move09Up(i);
                }else if (randomEnemyShipType == 5) {
                    for (int i = 0; i < 10; i++)
                        enemyShips[i].move09Up2(i);
                }else if (randomEnemyShipType == 6) {
                    for (int i = 0; i < 10; i++)
                        enemyShips[i].move09Up3(i);
                }else if (randomEnemyShipType == 7) {
                    for (int i = 0; i < 10; i++)
                        enemyShips[i].move09Down(i);
                }else if (randomEnemyShipType == 8) {
                    for (int i = 0; i < 10; i++)
                        enemyShips[i].move09Down2(i);
                }else if (randomEnemyShipType == 9) {
                    for (int i = 0; i < 10; i++)
                        enemyShips[i].move09Down3(i);
                }

                // This is a second invisible delay, 8 seconds after the pattern starts. Only then
                // are single ships, guns and missiles re-enabled, which keeps them from
                // overlapping a wave that is still entering.
                distanceM.registerEntityModifier(new AlphaModifier(8f, 0.99f, 1f) {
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


    AnimatedSprite cloud, cloud2, cloud3, cloud4, cloud5, cloud6, cloud7, cloud8;
    AnimatedSprite pist;
    Body pistBody;
    int randomNumberNight;
    int randomNumberNightTime;
    private void timerTime() {
        timerPause = true;

        int min = 150;
        // The formula nextInt(min + 1) + min gives a value from 150 to 300 inclusive, for example
        // 150 + 0 = 150 or 150 + 150 = 300.
        randomNumberNight = r.nextInt((min) + 1) + min;
        min = 150;
        randomNumberNightTime = r.nextInt((min) + 1) + min;

        T = new Timer();
        // The task fires every 100 ms, so each increment of time is a tenth of a second. For
        // example, time == 50 means five seconds of unpaused play.
        T.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Scene objects and text are changed here, so every tick is handed to the UI
                // thread instead of running on the Timer thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                // The timer starts paused; time only advances after the first touch sets
                // timerPause to false.
                if (!timerPause) {
                    time++;
                    timeTextMili.setText("" + time);
                    timeTextMili.setPosition(765 - (timeTextMili.getWidth() / 2), 433);


                    initializeTasks(time);


                    // Prime-like periods such as 53, 77, 101 and 503 keep the coin, gun and
                    // missile spawns from regularly landing on the same tick.
                    if (time % 53 == 0)
                        initializeCoins();

                    if (time % 77 == 0)
                        initializeCoins3();


                    if (time % 503 == 0)
                        initializeMissiles();

                    if (time % 101 == 0)
                        initializeGuns();

                    // The single ships and UFOs move only while enemyShipAllActive is set. The
                    // flag is cleared at the start of each wave and set again 11 seconds later.
                    if (enemyShipAllActive) {

                    // Before tick 500 the ship moves every 103 ticks, and after that every 203. At
                    // exactly 500 neither branch matches. The && binds tighter than ||, so each
                    // pair is tested as a unit.
                    if ((time % 103 == 00) && time < 500 || (time % 203 == 00) && time > 500)
                    enemyShip.move();

                    // A remainder of 20 offsets the clone two seconds after the first ship within
                    // the same period.
                    if ((time % 103 == 20) && time < 500 || (time % 203 == 20) && time > 500)
                    enemyShipClone.move();


                    // The last clause keeps this ship idle from tick 2000 through 3000.
                    if (((time % 143 == 00) && time > 500 && time < 1000 || (time % 243 == 00) && time > 1000) && (time < 2000 || time > 3000))
                        enemyShip2.move();


                    // Between 2000 and 4000 the final clause is false, so this ship only moves
                    // from 1000 to 2000 and after 4000.
                    if (((time % 163 == 00) && time > 1000 && time < 2000 || (time % 263 == 00) && time > 2000) && (time < 2000 || time > 4000))
                        enemyShip3.move();

                    if (time % 283 == 00 && time > 2000)
                        enemyShip4.move();


                    // The five UFOs share a 120-tick cycle, launching at offsets 0, 30, 60, 90 and
                    // 105, which spreads them across each 12-second period.
                    if (time % 120 == 00)
                        enemyShipUFO.move();
                    if (time % 120 == 30)
                        enemyShipUFO2.move();
                    if (time % 120 == 60)
                        enemyShipUFO3.move();
                    if (time % 120 == 90)
                        enemyShipUFO4.move();
                    if (time % 120 == 105)
                        enemyShipUFO5.move();


                    }


                    // Waves start at ticks 501, 1051, 1601 and so on, every 550 ticks after the
                    // first.
                    if (time % 550 == 501)
                        initializeEnemyShips();


                    // Leading zeros make these integer literals octal. 01 through 07 still equal 1
                    // through 7, but a literal such as 08 would not compile, which is why 8 and
                    // above are written without the zero.
                    if (time % 451 == 00) {

                        // Stage 1 may advance at the first multiple of 451. The later stages need
                        // the time to exceed 800 or 1100 first, so the earliest advance is tick
                        // 902 or 1353.
                        if (activeStage == 01) {
                            sign.moveToNewStage();
                        }else if (activeStage == 02) {
                            if (time > 800)
                                sign.moveToNewStage();
                        }else if (activeStage == 03) {
                            if (time > 800)
                                sign.moveToNewStage();
                        }else if (activeStage == 04) {
                            if (time > 1100)
                                sign.moveToNewStage();
                        }else if (activeStage == 05) {
                            if (time > 1100)
                                sign.moveToNewStage();
                        }else if (activeStage == 06) {
                            if (time > 800)
                                sign.moveToNewStage();
                        }else if (activeStage == 07) {
                            if (time > 1100)
                                sign.moveToNewStage();
                        }else if (activeStage == 8) {
                            if (time > 800)
                                sign.moveToNewStage();
                        }else if (activeStage == 9) {
                            if (time > 1100)
                                sign.moveToNewStage();
                        }else if (activeStage == 10) {
                            if (time > 800)
                                sign.moveToNewStage();
                        }else if (activeStage >= 11) {
                            if (time > 800)
                                sign.moveToNewStage();
                        }


                    }

                    // All active weapon types fire together on the same tick, every bulletRate
                    // ticks. With a rate of 5, that is every half second.
                    if (isBulletActive)
                        if (time % bulletRate == 0)
                            shootBullet();
                    if (isBulletDownActive)
                        if (time % bulletRate == 0)
                            shootBulletDown();
                    if (isBulletUpActive)
                        if (time % bulletRate == 0)
                            shootBulletUp();
                    if (isBulletDownCrossActive)
                        if (time % bulletRate == 0)
                            shootBulletDownCross();
                    if (isBulletUpCrossActive)
                        if (time % bulletRate == 0)
                            shootBulletUpCross();


                    if (isBulletDoubleActive)
                        if (time % bulletRate == 0)
                            shootBulletDouble();
                    if (isBulletTripleActive)
                        if (time % bulletRate == 0)
                            shootBulletTriple();


                    // Coins stay off for the first five seconds, and missiles for the first ten.
                    if (time == 50)
                        timerCoinActive = true;


                    if (time == 100)
                        timerMissileActive = true;

                }
            }
        });
    }
    }, 0, 100);
    }


    private void createUpdateHandlerForAll(){
        engine.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {

                // The camera target only tracks the player between y = 225 and y = 375, so the
                // view stops scrolling near the top and bottom edges.
                if (player.getY() > 225 && player.getY() < 375)
                    cameraFollowsThis.setPosition(400, player.getY());

                removeBullet();

                if (flagTouch)
                if (!dead && bar.getFuelValue() > 0){
                    player.moveY(playerUpSpeed, dead);
                    player.registerEntityModifier(new RotationModifier(0.15f, 0, -10));
                }

                // The visibility check stops the warning from being set again every frame once
                // fuel reaches 10 or below.
                if (!fuelLow.isVisible())
                if (bar.getFuelValue() <= 10)
                    fuelLow.setVisible(true);

                // Once the body has scrolled completely off the left edge, it is deactivated so it
                // no longer takes part in physics.
                if (pist.getX() < -pist.getWidth())
                    pistBody.setActive(false);
            }

            @Override
            public void reset() {}
        });
    }

    Shape wallDown;

    Sprite mountain, mountain2, frontMountain, frontMountain2, frontFrontMountain, frontFrontMountain2;
    Text fuelLow;
    AnimatedSprite grass, grass2;
    Text tap;
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Touches are ignored until canBeginGame is set. The return value is still true, so the
        // event is consumed either way.
        if (canBeginGame)
        if (pSceneTouchEvent.isActionDown()) {
            flagTouch = true;

            // The first touch after isUsedHeath is set triggers rise() once, then clears the flag.
            if (isUsedHeath) {
                rise();
                isUsedHeath = false;
            }

            // This block runs only on the first touch of a run. It unpauses the timer and starts
            // all the scrolling.
            if (!started) {
                started = true;

                sign.registerEntityModifier(new MoveXModifier(2.72f, 400, -496));

                smoke.move(player.getX(), player.getY());
                timerPause = false;

                tap.setVisible(false);

                float dt = 00f;
                pistBody.setLinearVelocity(new Vector2(-10, dt));


                // Each first-layer piece starts at 496 and makes one pass, then loops from 1478 at
                // double the duration. The second piece loops from 1478 straight away, and
                // together they tile the scrolling layer. Duration sets the parallax speed: grass
                // takes 6 s, front-front mountains 25 s, front mountains 40 s and mountains 70 s.
                grass.registerEntityModifier(new MoveXModifier(3f, 496, -496) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {

                        grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f, 1478, -496)));
                    }
                });
                grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6f, 1478, -496)));


                mountain.registerEntityModifier(new MoveXModifier(35f, 496, -496) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {

                        mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f, 1478, -496)));
                    }
                });
                mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70f, 1478, -496)));


                frontMountain.registerEntityModifier(new MoveXModifier(20f, 496, -496) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {

                        frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f, 1478, -496)));
                    }
                });
                frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40f, 1478, -496)));


                frontFrontMountain.registerEntityModifier(new MoveXModifier(12.5f, 496, -496) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {

                        frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f, 1478, -496)));
                    }
                });
                frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25f, 1478, -496)));


                // Each cloud's duration is derived from the first cloud's x, scaled by 30 to 100.
                // For example, if x is 1000, then ct = 1100 * 30 / 1100 = 30 s and c8t = 100 s, so
                // later clouds drift more slowly.
                float ct = (((cloud.getX() + 100) * 30f) / 1100) ;
                cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));
                float c2t = ((cloud.getX() + 100) * 40f)/ 1100;
                cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));
                float c3t = ((cloud.getX() + 100) * 50f)/ 1100;
                cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));
                float c4t = ((cloud.getX() + 100) * 60f)/ 1100;
                cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));
                float c5t = ((cloud.getX() + 100) * 70f)/ 1100;
                cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));
                float c6t = ((cloud.getX() + 100) * 80f)/ 1100;
                cloud6.registerEntityModifier(new MoveXModifier((c6t ), cloud6.getX(), -100));
                float c7t = ((cloud.getX() + 100) * 90f)/ 1100;
                cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));
                float c8t = ((cloud.getX() + 100) * 100f)/ 1100;
                cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));

                if (!isSoundMuted) {
                    // The helicopter loop starts only on the first touch, and only when sound is
                    // not muted.
                    resourcesManager.heliSound.setLooping(true);
                    resourcesManager.heliSound.play();
                }
            }


        }else if (pSceneTouchEvent.isActionUp()){
            flagTouch = false;
            if (!dead) {
                // Releasing the touch clears the tilt-up modifiers so the player rotates back from
                // -10 to 0.
                player.clearEntityModifiers();
                player.registerEntityModifier(new RotationModifier(0.15f, -10, 0));
                wallDown.setIgnoreUpdate(false);
            }
        }
        return true;
    }


    private void warningText(final int x, final int y, final String t){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Toast must be created on the UI thread. x and y are offsets from the bottom-left
                // corner.
                final Toast m = Toast.makeText(activity, t, Toast.LENGTH_LONG);
                m.setGravity(Gravity.BOTTOM | Gravity.LEFT, x, y);
                m.show();
            }
        });
    }


    private boolean isDataAvailable () {
        ConnectivityManager cm =
                (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // This returns false when no network is active, and also true while a connection is still
        // being established.
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }


    private void hideAdmobBanner(){

        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameActivity.adView.setVisibility(View.INVISIBLE);
            }
        });
    }


    private void showAdmobBanner()
    {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                GameActivity.adView.setVisibility(View.VISIBLE);
                GameActivity.adView.refreshDrawableState();
                GameActivity.adView.bringToFront();

            }
        });
    }


    private void loadAdmobInterstitial(){

        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mInterstitialAd = new InterstitialAd(activity);
                mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequestInter = new AdRequest.Builder().build();

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }
                });

                mInterstitialAd.loadAd(adRequestInter);
            }
        });
    }


    private void showAdmobInterstitial(){

        // Nothing is shown when the user has the no-ads option. The ad must already be loaded,
        // otherwise the call does nothing.
        if (!UserData.getInstance().isNoAds())
        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mInterstitialAd.isLoaded()) {

                    mInterstitialAd.show();
                }
            }
        });
    }


}
