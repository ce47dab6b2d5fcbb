package com.norlelin.heroesattack.scene;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import java.util.Random;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;

/**
 * Spawns the coin formations for this scene. Every branch reads coin[0] to coin[24], so the coin
 * array must hold at least 25 initialized Coin objects before initializeCoins runs.
 */
public class GameScene3 extends BaseScene implements IOnSceneTouchListener {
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



    private void initializeCoins(){

        // Nothing is spawned unless the coin timer is active, the run has started, the player is
        // alive and the timer is not paused.
        if (timerCoinActive && started && !dead && !timerPause) {

            randomNumberCoin = r.nextInt(1) + 1; // Generate one number between 1 - 1


            if (randomNumberCoin == 1)//Coins Pack diagonal Down
            {
                // The base Y is 200 to 425. The first row has already dropped 35, so rows span
                // base-35 down to base-175, e.g. 200 gives rows at 165, 130, 95, 60 and 25.
                randomNumberCoinY = r.nextInt(226) + 200;

                for (int i = 0; i < 25; i++)
                {
                    if (i % 5 == 0)
                        randomNumberCoinY -=35;

                    // Coins are spaced 25 apart. Each one travels 1600 to the left, so coin 0
                    // moves from 900 to -700 and coin 24 from 1500 to -100, all over the same
                    // coinsTime.
                    int x = i * 25 + 900;
                    int xson = i * 25-700;

                    int y = randomNumberCoinY;

                    // Modifiers are cleared and updates re-enabled for every coin in the
                    // formation, before the position check decides whether it gets a new path.
                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    // Only coins that are off-screen or waiting at the spawn point get a new path
                    if(coin[i].getX() <= -24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            }
            else if (randomNumberCoin == 2)//Coins Pack diagonal Up
            {
                // The base Y is 25 to 250, and rows climb 35 every five coins, so the last row
                // sits at base+175.
                randomNumberCoinY = r.nextInt(226) + 25;
                for (int i = 0; i < 25; i++) {
                    if (i % 5 == 0)
                        randomNumberCoinY += 35;
                    int x = i * 25 + 900;
                    int xson = i * 25-700;

                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }
                }
            }
            else if (randomNumberCoin == 3)//COINS CYCLE Start Up
            {
                // The base Y is 25 to 200. The five rows rise 45 each, so the first row is at
                // base+45 and the last at base+225.
                randomNumberCoinY = r.nextInt(176) + 25;
                for (int i = 0; i < 25; i++)
                {
                    if (i % 5 == 0)
                        randomNumberCoinY += 45;

                    // Five columns 45 apart, from 900 to 1080. Each travels 1180, ending at -280
                    // to -100, and uses coinsTime2 instead of coinsTime.
                    int x = i % 5 * 45 + 900;
                    int xson = i % 5 * 45-280;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime2, x, y, xson, y));
                        coin[i].setVisible(true);

                    }
                }
            }
            else if (randomNumberCoin == 4)//Coins Full
            {
                // All 25 coins share one Y of 75 to 425, forming a single horizontal line 600
                // wide.
                randomNumberCoinY = r.nextInt(351) +75;

                for (int i = 0; i < 25; i++)
                {


                    int x = i * 25 + 900;
                    int xson = i * 25-700;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }

                }
            }
            else if (randomNumberCoin == 5)//Coins shape 1
            {
                // The base Y is 150 to 425. Coins 0 to 4 are flat, 5 to 9 step down 25 each, 10 to
                // 14 are flat 125 lower, 15 to 19 step back up, and 20 to 24 return to the base Y.
                randomNumberCoinY = r.nextInt(276) + 150;

                for (int i = 0; i < 25; i++)
                {
                    if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9)
                        randomNumberCoinY -=25;
                    if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19)
                        randomNumberCoinY +=25;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }
                }
            }
            else if (randomNumberCoin == 6)//Coins shape 2
            {
                // This is the mirror of the previous shape. The base Y is 25 to 325, and the
                // middle stretch sits 125 higher, so it peaks at up to 450.
                randomNumberCoinY = r.nextInt(301) + 25;

                for (int i = 0; i < 25; i++)
                {
                    if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9)
                        randomNumberCoinY +=25;
                    if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19)
                        randomNumberCoinY -=25;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }

                }
            }
            else if (randomNumberCoin == 7)//Coins Zigzag large
            {
                randomNumberCoinY = r.nextInt(381) + 35;

                for (int i = 0; i < 25; i++)
                {
                    // Y alternates between base+15 on even coins and the base on odd coins,
                    // because each +15 is undone by the next -15.
                    if (i % 2 == 0)
                        randomNumberCoinY += 15;
                    else
                        randomNumberCoinY -= 15;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }
                }
            }
            else if (randomNumberCoin == 8)//Coins Zigzag small
            {
                randomNumberCoinY = r.nextInt(381) + 35;

                // Only the first 10 coins are used, so coins 10 to 24 keep whatever state they
                // already had.
                for (int i = 0; i < 10; i++)
                {
                    if (i % 2 == 0)
                        randomNumberCoinY += 15;
                    else
                        randomNumberCoinY -= 15;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }

                }
            }
            else if (randomNumberCoin == 9)//Coins Zigzag Small way
            {
                randomNumberCoinY = r.nextInt(381) + 35;

                // Only the first 5 coins are used, giving a short zigzag 100 wide.
                for (int i = 0; i < 5; i++)
                {
                    if (i % 2 == 0)
                        randomNumberCoinY += 15;
                    else
                        randomNumberCoinY -= 15;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }

                }
            }
            else if (randomNumberCoin == 10)//Coins Pack diagonal low
            {
                // Y rises 20 before each even coin, so coins come in pairs. Over 15 coins there
                // are 8 steps, e.g. base 35 climbs from 55 to 195.
                randomNumberCoinY = r.nextInt(256) + 35;

                for (int i = 0; i < 15; i++) {
                    if (i % 2 == 0)
                        randomNumberCoinY += 20;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;

                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            }
            else if (randomNumberCoin == 11)//Coins Pack diagonal high
            {
                // Y falls 20 before each even coin. Over 10 coins there are 5 steps, so the base
                // of 120 to 430 ends 100 lower.
                randomNumberCoinY = r.nextInt(311) + 120;
                for (int i = 0; i < 10; i++) {
                    if (i % 2 == 0)
                        randomNumberCoinY -= 20;

                    int x = i * 25 + 900;
                    int xson = i * 25-700;

                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            }
            else if (randomNumberCoin == 12)//Coins Wall Low
            {
                // A vertical wall. All six coins share X 925, and Y drops 30 before each coin, so
                // a base of 200 gives 170 down to 20.
                randomNumberCoinY = r.nextInt(231) + 200;
                for (int i = 0; i < 6; i++) {

                    randomNumberCoinY -= 30;
                    // The end X is always the start X minus 1600, the same travel as the staggered
                    // formations.
                    int x = 925;
                    int xson = -675;

                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);

                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            }
            else if (randomNumberCoin == 13)//Coins Pack diagonal Zigzag
            {
                // Two V shapes, each 125 deep. Coins 0 to 4 step down 25, 5 to 9 step up, then the
                // pattern repeats for 10 to 19, ending back at the base Y.
                randomNumberCoinY = r.nextInt(276) + 150;
                for (int i = 0; i < 20; i++) {
                    int x;
                    int xson;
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
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);
                    }
                }
            }
            else if (randomNumberCoin == 14)//Coins Wall Triangle
            {
                randomNumberCoinY = r.nextInt(231) + 200;
                // Four coins in a diamond. Offsets from the base are (950, -30), (925, -60), (975,
                // -60) and (950, -90), so coins 1 and 2 share a row.
                for (int i = 0; i < 4; i++) {

                    int x;
                    int xson ;
                    if (i == 0) {
                        randomNumberCoinY -= 30;
                        x = 950;
                        xson = -650;
                    }
                    else if(i == 1){
                        randomNumberCoinY -= 30;
                        x = 925;
                        xson = -675;
                    }
                    else if(i == 2){
                        // Coin 2 keeps the same Y as coin 1 and differs only in X.
                        randomNumberCoinY += 0;
                        x = 975;
                        xson = -625;
                    }
                    else{
                        randomNumberCoinY -= 30;
                        x = 950;
                        xson = -650;
                    }
                    int y = randomNumberCoinY;

                    coin[i].clearEntityModifiers();
                    coin[i].setIgnoreUpdate(false);
                    coin[i].animate(150);
                    if(coin[i].getX()<=-24f || coin[i].getX() == 901) {
                        coin[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xson, y));
                        coin[i].setVisible(true);

                    }
                }
            }
        }
    }
}
