package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.Gun;
import com.norlelin.heroesattack.object.RedWall;
import java.util.Random;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;

public class GameScene2 extends BaseScene implements IOnSceneTouchListener {
    // ----------------------------
    // GAME SCENE VARIABLE
    // ----------------------------

    Random r;
    int randomNumberMissile; //MISSILES RANDOM VALUE
    int randomNumber; //GUNS AND RED WALLS RANDOM VALUE
    int randomNumberY;
    int randomNumberYUp;
    int randomNumberCoin; //COINS RANDOM VALUE
    int randomNumberCoinY;




    private boolean timerPause; //PAUSE GAME USING THIS BOOLEAN




    // ----------------------------
    // LEVEL VARIABLE
    // ----------------------------

    float enemiesTime;
    float circlingSpeed;
    float coinsTime;
    float coinsTime2;

    boolean dead;
    boolean started;
    private int time;
    public boolean timerMissileActive;
    public boolean timerCoinActive;
    boolean gunsActive;
    boolean redWallsActive;


    // ----------------------------
    // ENEMIES VARIABLE
    // ----------------------------

    RedWall redWall;
    RedWall redWallUp;

    Gun gun;
    Gun gun2;
    Gun gun3;

    // ----------------------------
    // COINS VARIABLE
    // ----------------------------


    Coin coin3[];


    private void initializeCoins3() {

            // Coins are only launched while the coin timer is on, the run has started, the player
            // is alive and the game is not paused. If any of these fails, nothing is touched and
            // the coins keep their current paths.
            if (timerCoinActive && started && !dead && !timerPause) {
                // GENERATE RANDOM NUMBER FROM 1 to 14
                randomNumberCoin = r.nextInt(14) + 1;


                // IF THE VALUE 1
                if (randomNumberCoin == 1) {

                    // The base height is between 500 and 575. Each row is drawn 35 below the value
                    // it had before the row started.
                    randomNumberCoinY = (r.nextInt(76)) + 500;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 200 + 300;
                        int endPoint = 425 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];

                        // The test is true at i = 0 and i = 5, giving two rows of five coins. With
                        // a base of 500, the first row sits at 465 and the second at 430.
                        if (i % 5 == 0) {
                            randomNumberCoinY -= 35;
                        }


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            // MoveModifier moves the coin from the start point to the end point
                            // over coinsTime seconds.
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }


                    // IF THE VALUE 2
                } else if (randomNumberCoin == 2) {

                    // Same two-row layout as pattern 1, but the rows climb. With a base between
                    // 325 and 400, the rows land 35 and 70 above it.
                    randomNumberCoinY = (r.nextInt(76)) + 325;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 25 + 300;
                        int endPoint = 250 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];

                        // GET THE STARTING X POSITION
                        if (i % 5 == 0) {
                            randomNumberCoinY += 35;
                        }

                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }
                else if (randomNumberCoin == 3) {

                    // Base between 325 and 350. The rows are 45 apart, so they land at base+45 and
                    // base+90.
                    randomNumberCoinY = (r.nextInt(26)) + 325;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 25 + 300;
                        int endPoint = 200 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];

                        // GET THE STARTING X POSITION
                        if (i % 5 == 0) {
                            randomNumberCoinY += 45;
                        }

                        // Using i % 5 puts both rows in the same five columns, 45 apart, so the
                        // coins form a 5 x 2 block instead of one long line.
                        coinS3_X_Start[i] = 900 + ((i % 5) * 45);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -280 + ((i % 5) * 45);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            // coinsTime2 is used here only.
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime2, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 4) {

                    // A single flat line of ten coins. The height is anywhere from 375 to 575 and
                    // is not changed inside the loop.
                    randomNumberCoinY = (r.nextInt(201)) + 375;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 75 + 300;
                        int endPoint = 425 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }
                else if (randomNumberCoin == 5) {

                    // A step down. Coins 0 to 4 stay at the base height (450 to 575). Each of
                    // coins 5 to 9 is 25 lower than the one before: with base 450 they sit at 425,
                    // 400, 375, 350 and 325.
                    randomNumberCoinY = (r.nextInt(126)) + 450;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 150 + 300;
                        int endPoint = 425 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];


                        // The loop only reaches i = 9, so only the first two groups of this chain
                        // ever run.
                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4) {

                        } else if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                            randomNumberCoinY -= 25;
                        } else if (i == 10 || i == 11 || i == 12 || i == 13 || i == 14) {

                        } else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
                            randomNumberCoinY += 25;
                        }


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }
                else if (randomNumberCoin == 6) {

                    // A step up, the mirror of pattern 5. Coins 5 to 9 rise 25 each, so with base
                    // 325 the last coin sits at 450. The base range of 325 to 475 keeps the top
                    // coin at or below 600.
                    randomNumberCoinY = (r.nextInt(151)) + 325;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 25 + 300;
                        int endPoint = 325 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];


                        // Only the first two groups run because i stops at 9.
                        if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4) {
                            randomNumberCoinY -= 0;
                        } else if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                            randomNumberCoinY += 25;
                        } else if (i == 10 || i == 11 || i == 12 || i == 13 || i == 14) {
                            randomNumberCoinY -= 0;
                        } else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
                            randomNumberCoinY -= 25;
                        }


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 7) {

                    // A zigzag. Adding 15 on even i and taking 15 on odd i makes the coins
                    // alternate between base+15 and base. The base range is 335 to 565.
                    randomNumberCoinY = (r.nextInt(231)) + 335;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 35 + 300;
                        int endPoint = 415 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];

                        // The change is cumulative on randomNumberCoinY, so the sign pattern must
                        // stay balanced or the line drifts.
                        if (i % 2 == 0) {
                            randomNumberCoinY += 15;
                        } else {
                            randomNumberCoinY -= 15;
                        }


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 8) {

                    // Same zigzag as pattern 7, so these two cases together make this shape twice
                    // as likely as the others.
                    randomNumberCoinY = (r.nextInt(231)) + 335;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 35 + 300;
                        int endPoint = 415 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];

                        if (i % 2 == 0) {
                            randomNumberCoinY += 15;
                        } else {
                            randomNumberCoinY -= 15;
                        }


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 9) {

                    // A short zigzag of five coins. Only coin3[0] to coin3[4] are moved, so coins
                    // 5 to 9 keep whatever path they already had.
                    randomNumberCoinY = (r.nextInt(231)) + 335;

                    for (int i = 0; i < 5; i++) {
                        int startPoint = 35 + 300;
                        int endPoint = 415 + 150;

                        float coinS3_X_Start[] = new float[5];
                        float coinS3_Y_Start[] = new float[5];
                        float coinS3_X_End[] = new float[5];
                        float coinS3_Y_End[] = new float[5];

                        if (i % 2 == 0) {
                            randomNumberCoinY += 15;
                        } else {
                            randomNumberCoinY -= 15;
                        }


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 10) {

                    // A staircase in pairs. Y rises 20 on each even i and stays on odd i, giving
                    // pairs at base+20, base+40 … base+100. A base of 335 to 440 keeps the top
                    // pair at or below 540.
                    randomNumberCoinY = (r.nextInt(106)) + 335;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 35 + 300;
                        int endPoint = 290 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];
                        // For an int, i % 2 is either 0 or not 0, so the second test always holds
                        // when the first fails.
                        if (i % 2 == 0) {
                            randomNumberCoinY += 20;
                        } else if (i % 2 != 0) {
                            randomNumberCoinY += 0;
                        }

                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 11) {

                    // A descending staircase in pairs, 20 lower on each even i. With base 420 the
                    // pairs sit at 400, 380, 360, 340 and 320.
                    randomNumberCoinY = (r.nextInt(161)) + 420;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 120 + 300;
                        int endPoint = 430 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];
                        if (i % 2 == 0) {
                            randomNumberCoinY -= 20;
                        } else if (i % 2 != 0) {
                            randomNumberCoinY += 0;
                        }

                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + (i * 25);
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + (i * 25);
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 12) {

                    // A vertical column of six coins, all at X 925 and 30 apart. With base 500
                    // they sit at 470 down to 320. Only coin3[0] to coin3[5] are moved.
                    randomNumberCoinY = (r.nextInt(81)) + 500;

                    for (int i = 0; i < 6; i++) {
                        int startPoint = 200 + 300;
                        int endPoint = 430 + 150;

                        float coinS3_X_Start[] = new float[6];
                        float coinS3_Y_Start[] = new float[6];
                        float coinS3_X_End[] = new float[6];
                        float coinS3_Y_End[] = new float[6];

                        // Taking 30 before placing means even the first coin sits 30 below the
                        // drawn base.
                        randomNumberCoinY -= 30;


                        // GET THE STARTING X POSITION
                        coinS3_X_Start[i] = 900 + 25;
                        coinS3_Y_Start[i] = randomNumberCoinY;

                        // GET THE ENDING X POSITION
                        coinS3_X_End[i] = -700 + 25;
                        coinS3_Y_End[i] = randomNumberCoinY;

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 13) {

                    // A V shape. Coins 0 to 4 step 25 down from the base, and coins 5 to 9 step
                    // back up. With base 450 the line goes 425 … 325, then 350 … 450.
                    randomNumberCoinY = (r.nextInt(126)) + 450;

                    for (int i = 0; i < 10; i++) {
                        int startPoint = 150 + 300;
                        int endPoint = 425 + 150;

                        float coinS3_X_Start[] = new float[10];
                        float coinS3_Y_Start[] = new float[10];
                        float coinS3_X_End[] = new float[10];
                        float coinS3_Y_End[] = new float[10];
                        // i never exceeds 9, so only the first two branches run.
                        if (i < 5) {
                            randomNumberCoinY -= 25;

                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + (i * 25);
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + (i * 25);
                            coinS3_Y_End[i] = randomNumberCoinY;

                        } else if (i < 10) {
                            randomNumberCoinY += 25;

                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + (i * 25);
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + (i * 25);
                            coinS3_Y_End[i] = randomNumberCoinY;

                        } else if (i < 15) {
                            randomNumberCoinY -= 25;

                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + (i * 25);
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + (i * 25);
                            coinS3_Y_End[i] = randomNumberCoinY;

                        } else {
                            randomNumberCoinY += 25;

                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + (i * 25);
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + (i * 25);
                            coinS3_Y_End[i] = randomNumberCoinY;

                        }


                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

                else if (randomNumberCoin == 14) {

                    // Four coins in a diamond. The X offsets are 50, 25, 75 and 50, and the
                    // heights are base-30, base-60, base-60 and base-90. The top and bottom coins
                    // share a column between the two middle ones.
                    randomNumberCoinY = (r.nextInt(81)) + 500;

                    for (int i = 0; i < 4; i++) {
                        int startPoint = 200 + 300;
                        int endPoint = 430 + 150;

                        float coinS3_X_Start[] = new float[4];
                        float coinS3_Y_Start[] = new float[4];
                        float coinS3_X_End[] = new float[4];
                        float coinS3_Y_End[] = new float[4];

                        // Each branch sets both the height step and the column. The order of i
                        // matters because the height change is cumulative.
                        if (i == 0) {


                            randomNumberCoinY -= 30;


                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + 50;
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + 50;
                            coinS3_Y_End[i] = randomNumberCoinY;
                        } else if (i == 1) {
                            randomNumberCoinY -= 30;


                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + 25;
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + 25;
                            coinS3_Y_End[i] = randomNumberCoinY;
                        } else if (i == 2) {
                            // The third coin keeps the second coin's height, so the two middle
                            // coins form the wide row of the diamond.
                            randomNumberCoinY += 0;


                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + 75;
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + 75;
                            coinS3_Y_End[i] = randomNumberCoinY;
                        } else {
                            randomNumberCoinY -= 30;


                            // GET THE STARTING X POSITION
                            coinS3_X_Start[i] = 900 + 50;
                            coinS3_Y_Start[i] = randomNumberCoinY;

                            // GET THE ENDING X POSITION
                            coinS3_X_End[i] = -700 + 50;
                            coinS3_Y_End[i] = randomNumberCoinY;
                        }

                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);

                        // MAKE THE COINS MOVE
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, coinS3_X_Start[i], coinS3_Y_Start[i], coinS3_X_End[i], coinS3_Y_End[i]));
                            coin3[i].setVisible(true);
                        }

                    }

                }

            }


    }


    // ----------------------------
    // MISSILES GENERATOR
    // ----------------------------

    private void initializeMissiles() {



        // Missiles only spawn under the same run conditions as coins. While missiles are on, the
        // gun and red wall generators below are switched off.
        if (timerMissileActive && started && !dead && !timerPause) {
            // Both flags are cleared every time this runs with missiles active, so guns and walls
            // stay off until they are set elsewhere.
            gunsActive = false;
            redWallsActive = false;



            // GENERATE RANDOM NUMBER FROM 1 to 1000
            randomNumberMissile = r.nextInt(1000) + 1;

            // A larger time gives a smaller modulus, so the result equals 1 more often. Over
            // 1..1000, % 3 gives 1 for 334 values (about 1 in 3), % 6 for 167 (1 in 6) and % 10
            // for 100 (1 in 10).
            if (time > 1000) {

                randomNumberMissile %= 3;
            } else if (time > 500) {

                randomNumberMissile %= 6;
            } else if (time > 1) {

                // When time is 1 or less, no modulus is applied. The value stays in 1..1000, so
                // the other missile type comes up only 1 time in 1000.
                randomNumberMissile %= 10;
            }

            // IF THE VALUE IS 1 CREATE THE OTHER WARNING MISSILES
            if (randomNumberMissile == 1) {
                // createWarningMissile(true) is the less common variant, and the code above makes
                // it more frequent as time grows.
                createWarningMissile(true);
            }


            // OTHERWISE CREATE THE DEFAULT WARNING MISSILES
            else {
                createWarningMissile(false);
            }

        }
    }


    // ----------------------------
    // GUNS GENERATOR
    // ----------------------------

    private void initializeGuns() {

        // Guns only spawn while gunsActive is true, and the missile generator clears that flag
        // whenever missiles are active.
        if (started && !dead && !timerPause && gunsActive) {
            // GENERATE RANDOM NUMBER FROM 1 to 1000
            randomNumber = r.nextInt(1000) + 1;
            // The % 7 result selects the gun. 0 picks gun (1 in 7), 1 or 2 picks gun2, and 3 or 4
            // picks gun3. 5 or 6 spawns nothing this tick.
            randomNumber %= 7;
            if (randomNumber == 0) {
                randomNumberY = r.nextInt(1000) + 1;
                // The rotation choice comes from the same draw as the lane, so the two are linked.
                // n % 6 fixes n % 3: randomR 0 or 3 means lane 410, 1 or 4 means 180, and 2 or 5
                // means 295. The clockwise spin therefore only appears in lane 410, and the
                // counter-clockwise spin only in lane 180.
                int randomR = randomNumberY;

                randomR %= 6;

                // The three lanes are 180, 295 and 410, each 115 apart.
                if (randomNumberY % 3 == 1) {
                    randomNumberY = 180;
                } else if (randomNumberY % 3 == 2) {
                    randomNumberY = 295;
                } else {
                    randomNumberY = 410;
                }

                // A gun is reused only when it sits exactly at -175, the end point of its previous
                // move. A gun still crossing the screen is left alone.
                if (gun.getX() == -175) {
                    gun.setIgnoreUpdate(false);
                    // Clearing first removes any leftover looping rotation from the last pass
                    // before new modifiers are added.
                    gun.clearEntityModifiers();
                    gun.setVisible(true);
                    // The gun crosses from 975 to -175, 1150 units over enemiesTime, at a fixed
                    // height.
                    gun.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

                    // randomR 5 applies no rotation, so the gun keeps the angle it had on its
                    // previous pass.
                    if (randomR == 0) {
                        gun.setRotation(45);
                    } else if (randomR == 1) {
                        gun.setRotation(90);
                    } else if (randomR == 2) {
                        gun.setRotation(-45);
                    } else if (randomR == 3) {
                        gun.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
                    } else if (randomR == 4) {
                        gun.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
                    }

                }

            } else if (randomNumber == 1 || randomNumber == 2) {

                randomNumberY = r.nextInt(1000) + 1;

                int randomR = randomNumberY;

                randomR %= 6;

                if (randomNumberY % 3 == 1) {
                    randomNumberY = 180;
                } else if (randomNumberY % 3 == 2) {
                    randomNumberY = 295;
                } else {
                    randomNumberY = 410;
                }

                // Same rules as the first gun, applied to gun2.
                if (gun2.getX() == -175) {
                    gun2.setIgnoreUpdate(false);
                    gun2.clearEntityModifiers();
                    gun2.setVisible(true);
                    gun2.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

                    if (randomR == 0) {
                        gun2.setRotation(45);
                    } else if (randomR == 1) {
                        gun2.setRotation(90);
                    } else if (randomR == 2) {
                        gun2.setRotation(-45);
                    } else if (randomR == 3) {
                        gun2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
                    } else if (randomR == 4) {
                        gun2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
                    }

                }

            } else if (randomNumber == 3 || randomNumber == 4) {

                randomNumberY = r.nextInt(1000) + 1;

                int randomR = randomNumberY;

                randomR %= 6;

                if (randomNumberY % 3 == 1) {
                    randomNumberY = 180;
                } else if (randomNumberY % 3 == 2) {
                    randomNumberY = 295;
                } else {
                    randomNumberY = 410;
                }

                // Same rules as the first gun, applied to gun3.
                if (gun3.getX() == -175) {
                    gun3.setIgnoreUpdate(false);
                    gun3.clearEntityModifiers();
                    gun3.setVisible(true);
                    gun3.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

                    if (randomR == 0) {
                        gun3.setRotation(45);
                    } else if (randomR == 1) {
                        gun3.setRotation(90);
                    } else if (randomR == 2) {
                        gun3.setRotation(-45);
                    } else if (randomR == 3) {
                        gun3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
                    } else if (randomR == 4) {
                        gun3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
                    }

                }


            }


        }

    }

    // ----------------------------
    // RED WALLS GENERATOR
    // ----------------------------

    private void initializeRedWalls() {

        // Red walls only spawn while redWallsActive is true, and the missile generator clears that
        // flag.
        if (started && !dead && !timerPause && redWallsActive) {
            // GENERATE RANDOM NUMBER FROM 1 to 1000
            randomNumber = r.nextInt(1000) + 1;
            // Over 1..1000, remainders 1 and 2 each occur 334 times and 0 occurs 333 times, so the
            // three layouts are close to equally likely.
            randomNumber %= 3;
            if (randomNumber == 1) {
                // In every layout the upper wall is 350 above the lower one, so the opening
                // between them keeps the same size and only shifts up or down.
                randomNumberY = 50;
                randomNumberYUp = 400;
            } else if (randomNumber == 2) {
                randomNumberY = 200;
                randomNumberYUp = 550;

            } else {
                randomNumberY = 170;
                randomNumberYUp = 520;
            }

            // Both walls must have left the screen before either is restarted, so the pair always
            // moves together and keeps its gap aligned.
            if (redWall.getX() <= -174 && redWallUp.getX() <= -174) {


                redWall.setIgnoreUpdate(false);
                redWall.clearEntityModifiers();
                redWall.setVisible(true);
                // Both walls get the same enemiesTime and the same X path, so they stay side by
                // side while crossing.
                redWall.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

                redWallUp.setIgnoreUpdate(false);
                redWallUp.clearEntityModifiers();
                redWallUp.setVisible(true);
                redWallUp.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberYUp, -175, randomNumberYUp));


            }
        }


    }

}
