package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import java.util.Random;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;

public class GameScene extends BaseScene implements IOnSceneTouchListener {
    Coin[] coin;
    Random r;
    int randomNumberCoin;
    int randomNumberCoinY;
    private boolean timerPause;
    float coinsTime;
    float coinsTime2;
    boolean dead;
    boolean started;
    public boolean timerCoinActive;

    // Chooses a random coin pattern and sends the coins that are off screen across it.
    private void initializeCoins() {
        if (timerCoinActive && started && !dead && !timerPause) {
            int min = 1;
            // Picks which pattern branch below runs. Branches 2 to 14 run only when this value
            // equals their number.
            randomNumberCoin = r.nextInt(1) + min;
            int x;
            int xson;
            int y;
            if (randomNumberCoin == 1) {
                int minY = 200;
                // Pattern 1 starts between 200 and 425. The y drops 35 before every fifth coin, so
                // the coins form five flat steps going down. A start of 425 gives 390, 355, 320,
                // 285 and 250. The lowest possible step is 200 - 175 = 25.
                randomNumberCoinY = r.nextInt(226) + minY;
                for (int i = 0; i < 25; i++) {
                    if (i % 5 == 0) {
                        randomNumberCoinY -= 35;
                    }

                    // Start and end x differ by 1600 for every i, so the 25 px spacing holds
                    // during the whole move. For example, i = 24 goes from 1500 to -100.
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    // Removes any earlier move before a new one may be registered, so two
                    // MoveModifiers never drive the same coin at once.
                    coin[i].clearEntityModifiers();
                    // Lets the coin take updates again; its modifiers and animation advance only
                    // while updates run.
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    // Only a coin that has passed the left edge (x <= -24) or sits exactly at 901
                    // gets a new move and is made visible. Other coins keep their current position
                    // and visibility. This test runs after their modifiers were cleared above.
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 2) {
                int minY = 25;
                // Pattern 2 mirrors pattern 1 upward. The start is 25 to 250, and five 35 px rises
                // give steps from start+35 to start+175, at most 425.
                randomNumberCoinY = r.nextInt(226) + minY;
                for (int i = 0; i < 25; i++) {
                    if (i % 5 == 0) {
                        randomNumberCoinY += 35;
                    }

                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 3) {
                int minY = 25;
                // Pattern 3 is a 5 x 5 block. Column i % 5 sets x 45 px apart, and each group of
                // five is a row 45 px higher. A start of 25 to 200 puts the rows from start+45 to
                // start+225.
                randomNumberCoinY = r.nextInt(176) + minY;
                for (int i = 0; i < 25; i++) {
                    if (i % 5 == 0) {
                        randomNumberCoinY += 45;
                    }

                    // The block travels 1180 px (900 to -280) in coinsTime2, not the 1600 px of
                    // the other patterns in coinsTime.
                    x = i % 5 * 45 + 900;
                    xson = i % 5 * 45 - 280;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime2, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 4) {
                int minY = 75;
                // Pattern 4 is one flat line of 25 coins at a y from 75 to 425.
                randomNumberCoinY = r.nextInt(351) + minY;
                for (int i = 0; i < 25; i++) {
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 5) {
                int minY = 150;
                // Pattern 5 dips 25 px on each of coins 5 to 9, stays flat, then climbs back on
                // coins 15 to 19. It ends at its start height. The lowest row is start-125, at
                // least 25.
                randomNumberCoinY = r.nextInt(276) + minY;
                for (int i = 0; i < 25; i++) {
                    if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                        randomNumberCoinY -= 25;
                    } else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
                        randomNumberCoinY += 25;
                    }

                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 6) {
                int minY = 25;
                // Pattern 6 is pattern 5 upside down: it rises 125 px, then returns. A start of 25
                // to 325 peaks at 150 to 450.
                randomNumberCoinY = r.nextInt(301) + minY;
                for (int i = 0; i < 25; i++) {
                    if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                        randomNumberCoinY += 25;
                    } else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
                        randomNumberCoinY -= 25;
                    }

                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 7) {
                int minY = 35;
                randomNumberCoinY = r.nextInt(381) + minY;
                // Even coins add 15 and odd coins remove it, so y alternates between start+15 and
                // start. This gives a 15 px zigzag.
                for (int i = 0; i < 25; i++) {
                    if (i % 2 == 0) {
                        randomNumberCoinY += 15;
                    } else {
                        randomNumberCoinY -= 15;
                    }
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 8) {
                int minY = 35;
                randomNumberCoinY = r.nextInt(381) + minY;
                // Same zigzag as pattern 7, but with the first 10 coins only.
                for (int i = 0; i < 10; i++) {
                    if (i % 2 == 0) {
                        randomNumberCoinY += 15;
                    } else {
                        randomNumberCoinY -= 15;
                    }
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 9) {
                int minY = 35;
                randomNumberCoinY = r.nextInt(381) + minY;
                // Same zigzag again, with 5 coins.
                for (int i = 0; i < 5; i++) {
                    if (i % 2 == 0) {
                        randomNumberCoinY += 15;
                    } else {
                        randomNumberCoinY -= 15;
                    }
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 10) {
                int minY = 35;
                randomNumberCoinY = r.nextInt(256) + minY;
                for (int i = 0; i < 15; i++) {
                    // The line rises 20 px on every even index, so coins come in pairs. Over 15
                    // coins that is 8 rises, +160, so the highest pair is at most 290 + 160 = 450.
                    if (i % 2 == 0) {
                        randomNumberCoinY += 20;
                    }
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 11) {
                int minY = 120;
                randomNumberCoinY = r.nextInt(311) + minY;
                for (int i = 0; i < 10; i++) {
                    // The line falls 20 px per pair. Five falls over 10 coins give -100, so the
                    // lowest pair is at least 120 - 100 = 20.
                    if (i % 2 == 0) {
                        randomNumberCoinY -= 20;
                    }
                    x = i * 25 + 900;
                    xson = i * 25 - 700;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 12) {
                int minY = 200;
                randomNumberCoinY = r.nextInt(231) + minY;
                // Pattern 12 puts 6 coins at the same x (925 to -675), so they form a vertical
                // column 30 px apart. It spans start-30 to start-180.
                for (int i = 0; i < 6; i++) {
                    randomNumberCoinY -= 30;
                    x = 925;
                    xson = -675;
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 13) {
                int minY = 150;
                randomNumberCoinY = r.nextInt(276) + minY;
                // Pattern 13 is a W made of four 5-coin legs that go down, up, down and up by 25
                // px each. It ends at its start height. The lowest point is start-125, at least
                // 25.
                for (int i = 0; i < 20; i++) {
                    if (i < 5) {
                        randomNumberCoinY -= 25;
                        x = i * 25 + 900;
                        xson = i * 25 - 700;
                    } else if (i < 10) {
                        randomNumberCoinY += 25;
                        x = i * 25 + 900;
                        xson = i * 25 - 700;
                    } else if (i < 15) {
                        randomNumberCoinY -= 25;
                        x = i * 25 + 900;
                        xson = i * 25 - 700;
                    } else {
                        randomNumberCoinY += 25;
                        x = i * 25 + 900;
                        xson = i * 25 - 700;
                    }
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            } else if (randomNumberCoin == 14) {
                int minY = 200;
                randomNumberCoinY = r.nextInt(231) + minY;
                // Pattern 14 uses four coins. Their y offsets are -30, -60, -60 and -90, at x 950,
                // 925, 975 and 950. The middle two share a row and spread left and right, so the
                // coins form a diamond.
                for (int i = 0; i < 4; i++) {
                    if (i == 0) {
                        randomNumberCoinY -= 30;
                        x = 950;
                        xson = -650;
                    } else if (i == 1) {
                        randomNumberCoinY -= 30;
                        x = 925;
                        xson = -675;
                    } else if (i == 2) {
                        // Adds zero so coin 2 shares coin 1's row.
                        randomNumberCoinY += 0;
                        x = 975;
                        xson = -625;
                    } else {
                        randomNumberCoinY -= 30;
                        x = 950;
                        xson = -650;
                    }
                    y = randomNumberCoinY;
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if (coin[i].getX() <= -24 || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            }
        }
    }

}
