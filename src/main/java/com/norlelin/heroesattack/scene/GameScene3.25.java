package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.Gun;
import java.util.Random;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {

    /**
     * Each gun is reused for every pass rather than created again; its x position of -175 marks it
     * as free.
     */
    Gun gun, gun2, gun3;


    /**
     * This pool is shared by all coin formations. Patterns use slots 0..9, 0..5 or 0..3.
     */
    Coin[] coin3;
    private boolean timerPause = false;
    /**
     * time is compared against 1 for the lowest missile odds, against 500 for medium odds and
     * against 1000 for the highest odds.
     */
    private int time = 0;

    public boolean timerMissileActive = false, timerCoinActive = false;

    int randomNumber, randomNumberMissile, randomNumberY, randomNumberCoin, randomNumberCoinY;

    Random r;
    boolean gunsActive;
    float enemiesTime, coinsTime, coinsTime2, circlingSpeed;

    boolean started, dead;

    /**
     * Launches one of 14 coin formations from the right edge when coins are enabled, the run has
     * started, the player is alive and the timer is not paused. Each formation reuses the front
     * slots of coin3, so the array must hold at least 10 coins.
     */
    private void initializeCoins3() {
        // Coins are spawned only while timerCoinActive is set; otherwise the call does nothing.
        if (timerCoinActive) {
            if (started && !dead && !timerPause) {
                // picks one of 14 coin patterns
                randomNumberCoin = r.nextInt(14) + 1;
                if (randomNumberCoin == 1) {
                    int from = 200, to = 425;
                    // The base Y range is shifted to from+300 .. to+150, here 500..575. The bound
                    // to-from+1 (76) must stay positive, or nextInt throws, so any edit to these
                    // offsets must keep to+150 >= from+300.
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        if (i % 5 == 0) {
                            // The drop happens at i = 0 and i = 5, so the ten coins form two rows
                            // of five, 35 apart. For a start of 500, the rows sit at 465 and 430.
                            randomNumberCoinY -= 35;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        // Each coin travels 1600 px to the left (900+addX to -700+addX), so the 25
                        // px spacing between coins is kept for the whole flight.
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        // Modifiers are cleared before the position check below. A coin that is
                        // still mid-flight therefore stops where it is and is not sent again.
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        // A coin is relaunched only when it sits at -24 or further left, or
                        // exactly at 901. Every other coin is left where it is, so a formation can
                        // appear with gaps.
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 2) {
                    int from = 25, to = 250;
                    from += 300;
                    to += 150;
                    // The Y range here is 325..400; the two rows then rise by 35 at i = 0 and i =
                    // 5.
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        if (i % 5 == 0) {
                            randomNumberCoinY += 35;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 3) {
                    int from = 25, to = 200;
                    from += 300;
                    to += 150;
                    // The Y range is 325..350, a bound of 26, which is the narrowest of all the
                    // patterns.
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        if (i % 5 == 0) {
                            randomNumberCoinY += 45;
                        }
                        // addX repeats every five coins (0, 45, .. 180), so coins 0-4 and 5-9
                        // stack as two rows 45 apart in the same columns.
                        int addX = i % 5 * 45, addY = randomNumberCoinY;
                        // This formation travels only 1180 px (900 to -280) and uses coinsTime2
                        // instead of coinsTime, so its speed is set independently of the other
                        // patterns.
                        int startX = 900 + addX, endX = -280 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime2, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 4) {
                    int from = 75, to = 425;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        // There is no Y step, so all ten coins form one straight row at the drawn
                        // height, between 375 and 575.
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 5) {
                    int from = 150, to = 425;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        // The first five coins keep the start height and the next five step down
                        // by 25 each. For a start of 500, the last coin sits at 375.
                        if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                            randomNumberCoinY -= 25;
                        } else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
                            randomNumberCoinY += 25;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 6) {
                    int from = 25, to = 325;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        // This mirrors pattern 5: the first five coins stay level and the last
                        // five step up by 25 each.
                        if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
                            randomNumberCoinY += 25;
                        } else if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
                            randomNumberCoinY -= 25;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 7) {
                    int from = 35, to = 415;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        // Alternating +15 and -15 leaves even coins 15 above the start and odd
                        // coins at the start, which gives a zigzag.
                        if (i % 2 == 0) {
                            randomNumberCoinY += 15;
                        } else {
                            randomNumberCoinY -= 15;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 8) {
                    int from = 35, to = 415;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    // This formation is built exactly like pattern 7.
                    for (int i = 0; i < 10; i++) {
                        if (i % 2 == 0) {
                            randomNumberCoinY += 15;
                        } else {
                            randomNumberCoinY -= 15;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 9) {
                    int from = 35, to = 415;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    // Only coins 0..4 are touched, so coins 5..9 keep whatever state they had from
                    // earlier formations.
                    for (int i = 0; i < 5; i++) {
                        if (i % 2 == 0) {
                            randomNumberCoinY += 15;
                        } else {
                            randomNumberCoinY -= 15;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 10) {
                    int from = 35, to = 290;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        // Y rises by 20 on each even index, so the coins go up in pairs. Coin 9
                        // ends 100 above the start.
                        if (i % 2 == 0) {
                            randomNumberCoinY += 20;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 11) {
                    // The Y range is 420..580; coins then fall in pairs by 20, down to 100 below
                    // the start.
                    int from = 120, to = 430;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        if (i % 2 == 0) {
                            randomNumberCoinY -= 20;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 12) {
                    int from = 200, to = 430;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    // All six coins share x 925 and step down 30 each, which forms a vertical
                    // column. A start of 500 gives 470 down to 320.
                    for (int i = 0; i < 6; i++) {
                        randomNumberCoinY -= 30;
                        int addX = 0, addY = randomNumberCoinY;
                        // The start is 925 instead of 900, and the travel is still 1600 px.
                        int startX = 925 + addX, endX = -675 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 13) {
                    int from = 150, to = 425;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    for (int i = 0; i < 10; i++) {
                        if (i < 5) {
                            randomNumberCoinY -= 25;
                        } else if (i < 10) {
                            randomNumberCoinY += 25;
                        } else if (i < 15) {
                            randomNumberCoinY -= 25;
                        } else if (i < 20) {
                            randomNumberCoinY += 25;
                        }
                        int addX = i * 25, addY = randomNumberCoinY;
                        int startX = 900 + addX, endX = -700 + addX, startY = addY, endY = addY;
                        coin3[i].clearEntityModifiers();
                        coin3[i].setIgnoreUpdate(false);
                        coin3[i].animate(150);
                        if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                            coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                            coin3[i].setVisible(true);
                        }
                    }
                } else if (randomNumberCoin == 14) {
                    int from = 200, to = 430;
                    from += 300;
                    to += 150;
                    randomNumberCoinY = r.nextInt(to - from + 1) + from;
                    // The four coins form a diamond. From a start Y of Y0: coin 0 is at (950,
                    // Y0-30), coin 1 at (925, Y0-60), coin 2 at (975, Y0-60) and coin 3 at (950,
                    // Y0-90).
                    for (int i = 0; i < 4; i++) {
                        if (i == 0) {
                            randomNumberCoinY -= 30;
                            int addX = 25, addY = randomNumberCoinY;
                            int startX = 925 + addX, endX = -675 + addX, startY = addY, endY = addY;
                            coin3[i].clearEntityModifiers();
                            coin3[i].setIgnoreUpdate(false);
                            coin3[i].animate(150);
                            if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                                coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                                coin3[i].setVisible(true);
                            }
                        } else if (i == 1) {
                            randomNumberCoinY -= 30;
                            int addX = 0, addY = randomNumberCoinY;
                            int startX = 925 + addX, endX = -675 + addX, startY = addY, endY = addY;
                            coin3[i].clearEntityModifiers();
                            coin3[i].setIgnoreUpdate(false);
                            coin3[i].animate(150);
                            if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                                coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                                coin3[i].setVisible(true);
                            }
                        } else if (i == 2) {
                            // Coin 2 shares coin 1's height and is placed 50 px to its right.
                            randomNumberCoinY += 0;
                            int addX = 25, addY = randomNumberCoinY;
                            int startX = 950 + addX, endX = -650 + addX, startY = addY, endY = addY;
                            coin3[i].clearEntityModifiers();
                            coin3[i].setIgnoreUpdate(false);
                            coin3[i].animate(150);
                            if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                                coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                                coin3[i].setVisible(true);
                            }
                        } else {
                            randomNumberCoinY -= 30;
                            int addX = 0, addY = randomNumberCoinY;
                            int startX = 950 + addX, endX = -650 + addX, startY = addY, endY = addY;
                            coin3[i].clearEntityModifiers();
                            coin3[i].setIgnoreUpdate(false);
                            coin3[i].animate(150);
                            if (coin3[i].getX() <= -24 || coin3[i].getX() == 901) {
                                coin3[i].registerEntityModifier(new MoveModifier(coinsTime, startX, startY, endX, endY));
                                coin3[i].setVisible(true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call clears gunsActive and decides whether this warning is a real missile. The odds
     * grow with time.
     */
    private void initializeMissiles() {
        if (timerMissileActive) {
            if (started && !dead && !timerPause) {
                // Guns are disabled here; initializeGuns does nothing until gunsActive is set to
                // true again.
                gunsActive = false;
                // The draw gives 1..1000.
                randomNumberMissile = r.nextInt(1000) + 1;

                // Taking the draw mod 3 makes the value 1 appear about one time in three; mod 6
                // gives about one in six, and mod 10 about one in ten.
                if (time > 1000) {
                    randomNumberMissile %= 3;
                } else if (time > 500) {
                    randomNumberMissile %= 6;
                } else if (time > 1) {
                    // While time is 0 or 1, no modulo is applied, so only an exact draw of 1 (1 in
                    // 1000) yields true.
                    randomNumberMissile %= 10;
                }

                if (randomNumberMissile == 1) {
                    createWarningMissile(true);
                } else {
                    createWarningMissile(false);
                }

            }
        }
    }

    /**
     * Each call may launch one of three guns across one of three lanes with an optional tilt or
     * spin. It runs only while gunsActive is set and the run is live.
     */
    private void initializeGuns() {
        if (started && !dead && !timerPause) {
            if (gunsActive) {
                randomNumber = r.nextInt(1000) + 1;
                // With values mod 7: 0 picks gun (1/7), 1-2 pick gun2 (2/7), 3-4 pick gun3 (2/7),
                // and 5-6 launch nothing.
                randomNumber %= 7;
                if (randomNumber == 0) {
                    randomNumberY = r.nextInt(1000) + 1;
                    // rot and the lane both come from the same draw, so rot % 3 matches the lane
                    // choice. Rot 1 or 4 lands on 180, rot 2 or 5 on 295, and rot 0 or 3 on 410.
                    int rot = randomNumberY % 6;
                    if (randomNumberY % 3 == 1) {
                        randomNumberY = 180;
                    } else if (randomNumberY % 3 == 2) {
                        randomNumberY = 295;
                    } else {
                        randomNumberY = 410;
                    }
                    // only a gun that has reached its end position is sent again
                    if (gun.getX() == -175f) {
                        gun.setIgnoreUpdate(false);
                        // Clearing first removes any looping rotation left from an earlier pass,
                        // so spins never stack.
                        gun.clearEntityModifiers();
                        gun.setVisible(true);
                        // The gun crosses 1150 px (975 to -175) on a fixed lane in enemiesTime
                        // seconds.
                        gun.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));
                        // Rot 0-2 set a fixed tilt and rot 3-4 spin the gun for good. Rot 5 leaves
                        // the rotation from the previous pass unchanged.
                        if (rot == 0) {
                            gun.setRotation(45);
                        } else if (rot == 1) {
                            gun.setRotation(90);
                        } else if (rot == 2) {
                            gun.setRotation(-45);
                        } else if (rot == 3) {
                            // The loop has no count, so it repeats until the next
                            // clearEntityModifiers call. Each turn lasts circlingSpeed seconds.
                            gun.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
                        } else if (rot == 4) {
                            gun.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
                        }
                    }
                } else if (randomNumber == 1 || randomNumber == 2) {
                    randomNumberY = r.nextInt(1000) + 1;
                    int rot = randomNumberY % 6;
                    if (randomNumberY % 3 == 1) {
                        randomNumberY = 180;
                    } else if (randomNumberY % 3 == 2) {
                        randomNumberY = 295;
                    } else {
                        randomNumberY = 410;
                    }
                    // gun2 follows the same lane, tilt and reuse rules as gun.
                    if (gun2.getX() == -175f) {
                        gun2.setIgnoreUpdate(false);
                        gun2.clearEntityModifiers();
                        gun2.setVisible(true);
                        gun2.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));
                        if (rot == 0) {
                            gun2.setRotation(45);
                        } else if (rot == 1) {
                            gun2.setRotation(90);
                        } else if (rot == 2) {
                            gun2.setRotation(-45);
                        } else if (rot == 3) {
                            gun2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
                        } else if (rot == 4) {
                            gun2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
                        }
                    }
                } else if (randomNumber == 3 || randomNumber == 4) {
                    randomNumberY = r.nextInt(1000) + 1;
                    int rot = randomNumberY % 6;
                    if (randomNumberY % 3 == 1) {
                        randomNumberY = 180;
                    } else if (randomNumberY % 3 == 2) {
                        randomNumberY = 295;
                    } else {
                        randomNumberY = 410;
                    }
                    // gun3 follows the same lane, tilt and reuse rules as gun.
                    if (gun3.getX() == -175f) {
                        gun3.setIgnoreUpdate(false);
                        gun3.clearEntityModifiers();
                        gun3.setVisible(true);
                        gun3.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));
                        if (rot == 0) {
                            gun3.setRotation(45);
                        } else if (rot == 1) {
                            gun3.setRotation(90);
                        } else if (rot == 2) {
                            gun3.setRotation(-45);
                        } else if (rot == 3) {
                            gun3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
                        } else if (rot == 4) {
                            gun3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
                        }
                    }
                }
            }
        }
    }

}
