package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.PUCollect;
import com.norlelin.heroesattack.object.Player;
import java.util.Random;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/*
 * Coin pickups and power-up collectibles: creating coins, moving them
 * toward the player when magnet is active, collecting them, and playing the coin explosion effect.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {

    private Player player;

    Rectangle coinTextIconScaleArea;

    Coin[] coin;
    Coin[] coin2;
    Coin[] coin3;
    Coin[] coin4;
    Text coinText;
    boolean isSoundMuted;
    PUCollect powerUpCollectBullets;
    PUCollect powerUpCollectDestroy;
    PUCollect powerUpCollectDouble;
    PUCollect powerUpCollectFuel;
    PUCollect powerUpCollectHealth;
    PUCollect powerUpCollectMagnet;
    PUCollect powerUpCollectSpeed;
    Random r;
    int randomNumberPUCollect;
    AnimatedSprite starExplosion;
    AnimatedSprite starExplosion2;
    private boolean timerPause;
    boolean canBeginGame;
    boolean dead;
    boolean started;
    boolean isMagneted;
    boolean isDoubled;
    boolean isMagneted2;
    boolean isDoubled2;
    int coinCount;

    float enemiesTime;

    /**
     * Spawns at most one power-up collectible at (x, y), and only while a run is in progress:
     * started, not dead and not paused.
     */
    private void shootPUCollect(float x, float y) {
        if (started && !dead && !timerPause) {
            // Picks a value in 1..100 and reduces it mod 9 to 0..8. Values 0 to 5 each map to one
            // power-up, and 6, 7 and 8 all fall to the bullets branch, so bullets are picked 3
            // times in 9 once they are unlocked.
            randomNumberPUCollect = r.nextInt((100 - 1) + 1) + 1;
            randomNumberPUCollect %= 9;
            // Until the bullet collectible has been collected, only the bullets power-up can
            // spawn, whatever the roll.
            if (UserData.getInstance().isCollectedBullet()) {
                if (randomNumberPUCollect == 0) {
                    // Each power-up is a single reused object, so a roll that lands on one already
                    // on screen spawns nothing this time.
                    if (!powerUpCollectDouble.isVisible()) {
                        powerUpCollectDouble.move1Line(x, y);
                    }
                } else if (randomNumberPUCollect == 1) {
                    if (!powerUpCollectFuel.isVisible()) {
                        powerUpCollectFuel.move1Line(x, y);
                    }
                } else if (randomNumberPUCollect == 2) {
                    if (!powerUpCollectMagnet.isVisible()) {
                        powerUpCollectMagnet.move1Line(x, y);
                    }
                } else if (randomNumberPUCollect == 3) {
                    if (!powerUpCollectDestroy.isVisible()) {
                        powerUpCollectDestroy.move1Line(x, y);
                    }
                } else if (randomNumberPUCollect == 4) {
                    if (!powerUpCollectHealth.isVisible()) {
                        powerUpCollectHealth.move1Line(x, y);
                    }
                } else if (randomNumberPUCollect == 5) {
                    if (!powerUpCollectSpeed.isVisible()) {
                        powerUpCollectSpeed.move1Line(x, y);
                    }
                } else {
                    if (!powerUpCollectBullets.isVisible()) {
                        powerUpCollectBullets.move1LineForBullet(x, y);
                    }
                }
            } else {
                if (!powerUpCollectBullets.isVisible()) {
                    powerUpCollectBullets.move1LineForBullet(x, y);
                }
            }
        }
    }

    /**
     * Builds the pooled coins: 25 in coin and 10 in coin3, all parked off screen at x = -100. It
     * assumes both arrays are already allocated with at least those lengths.
     */
    private void createCoins() {
        // Hidden rectangle near the coin counter at (780, 410), sized 12 by 30. It is attached so
        // it can serve as a fixed area for the counter icon; it is never drawn.
        coinTextIconScaleArea = new Rectangle(780,
                410,
                12,
                30,
                vbom);
        coinTextIconScaleArea.setVisible(false);
        attachChild(coinTextIconScaleArea);

        for (int i = 0; i < 25;
             i++) {
            // The index is copied into a final local so the anonymous update code can refer to its
            // own slot in the array.
            final int a = i;
            coin[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 1, vbom) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {

                    // The per-frame logic is queued with runOnUpdateThread, so it runs after the
                    // current update pass rather than inside it. This keeps modifier changes and
                    // repositioning out of the scene graph traversal that is running.
                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            // Magnet pull only affects coins still on screen (0 < x < 450) that
                            // have not already been collected. The coin's current modifiers are
                            // replaced by a straight move to x = -100.
                            if ((isMagneted || isMagneted2) && !coin[a].getIsTouchedToPlayer() && coin[a].getX() < 450 && coin[a].getX() > 0) {
                                coin[a].clearEntityModifiers();
                                // The target y extends the line from the coin through the player
                                // out to x = -100, so the coin passes over the player on its way
                                // off screen. For example, coin (400, 300) and player (100, 200)
                                // give 200 - (100 * 200) / 300 ≈ 133.3.
                                if (coin[a].getY() > player.getY()) {
                                    // The duration grows with the horizontal gap: 0.5 s plus 1 ms
                                    // per pixel, so a 300 px gap takes 0.8 s. If the coin's x
                                    // equals the player's x, the line formula divides by zero.
                                    coin[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin[a].getX(),
                                                    coin[a].getY(),
                                                    -100,
                                                    player.getY() - ((coin[a].getY() - player.getY()) * (player.getX() + 100)) / (coin[a].getX() - player.getX())
                                            )));
                                } else {
                                    coin[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin[a].getX(),
                                                    coin[a].getY(),
                                                    -100,
                                                    coin[a].getY() + ((player.getY() - coin[a].getY()) * (coin[a].getX() + 100)) / (coin[a].getX() - player.getX())
                                            )));
                                }
                            }

                            // The visibility check stops a coin from being counted again while it
                            // still overlaps the player in later frames after being hidden.
                            if (player.collidesWith(coin[a])) {
                                if (!dead) {
                                    if (coin[a].isVisible()) {
                                        coin[a].setIsTouchedToPlayer(true);
                                        if (isDoubled || isDoubled2) {
                                            // While either doubling flag is set, each coin counts
                                            // 2 instead of 1.
                                            coinCount += 2;
                                        } else {
                                            coinCount += 1;
                                        }
                                        coinText.setText(coinCount + "");
                                        // The text is re-centred on x = 765 after every change,
                                        // because its width changes as the number gains digits.
                                        coinText.setPosition(765 - coinText.getWidth() / 2, 409);
                                        coin[a].clearEntityModifiers();
                                        coin[a].setVisible(false);
                                        // The effect is started from the coin's position before
                                        // the coin is moved to its parking spot at (-25, 440).
                                        createCoinExp(coin[a]);
                                        coin[a].setPosition(-25, 440);
                                        coin[a].stopAnimation();

                                        if (!isSoundMuted) {
                                            if (canBeginGame) {
                                                // The sound is stopped before it is played so that
                                                // rapid pickups restart it instead of overlapping.
                                                resourcesManager.starCollectSound.stop();
                                                resourcesManager.starCollectSound.play();
                                            }
                                        }

                                    }
                                }
                            }

                            // Once a pooled coin is placed back beyond the right edge (x > 800)
                            // for reuse, the collected flag is cleared so the magnet can act on it
                            // again.
                            if (coin[a].getX() > 800) {
                                coin[a].setIsTouchedToPlayer(false);
                            }

                            // At x <= -25 (including the parking spot) the coin stops updating and
                            // animating. Whatever respawns it must turn updates back on, or it
                            // stays frozen.
                            if (coin[a].getX() <= -25) {
                                coin[a].setIgnoreUpdate(true);
                                coin[a].stopAnimation();
                            }

                        }
                    });

                    super.onManagedUpdate(pSecondsElapsed);
                }
            };
            coin[i].setCullingEnabled(true);
            attachChild(coin[i]);

        }

        // This second pool of 10 follows the same rules as the first pool.
        for (int i = 0; i < 10;
             i++) {
            final int a = i;
            coin3[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 1, vbom) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {

                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            if ((isMagneted || isMagneted2) && !coin3[a].getIsTouchedToPlayer() && coin3[a].getX() < 450 && coin3[a].getX() > 0) {
                                coin3[a].clearEntityModifiers();
                                if (coin3[a].getY() > player.getY()) {
                                    coin3[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin3[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin3[a].getX(),
                                                    coin3[a].getY(),
                                                    -100,
                                                    player.getY() - ((coin3[a].getY() - player.getY()) * (player.getX() + 100)) / (coin3[a].getX() - player.getX())
                                            )));
                                } else {
                                    coin3[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin3[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin3[a].getX(),
                                                    coin3[a].getY(),
                                                    -100,
                                                    coin3[a].getY() + ((player.getY() - coin3[a].getY()) * (coin3[a].getX() + 100)) / (coin3[a].getX() - player.getX())
                                            )));
                                }
                            }

                            if (player.collidesWith(coin3[a])) {
                                if (!dead) {
                                    if (coin3[a].isVisible()) {
                                        coin3[a].setIsTouchedToPlayer(true);
                                        if (isDoubled || isDoubled2) {
                                            coinCount += 2;
                                        } else {
                                            coinCount += 1;
                                        }
                                        coinText.setText(coinCount + "");
                                        coinText.setPosition(765 - coinText.getWidth() / 2, 409);
                                        coin3[a].clearEntityModifiers();
                                        coin3[a].setVisible(false);
                                        createCoinExp(coin3[a]);
                                        coin3[a].setPosition(-25, 440);
                                        coin3[a].stopAnimation();

                                        if (!isSoundMuted) {
                                            if (canBeginGame) {
                                                resourcesManager.starCollectSound.stop();
                                                resourcesManager.starCollectSound.play();
                                            }
                                        }
                                    }
                                }
                            }

                            if (coin3[a].getX() > 800) {
                                coin3[a].setIsTouchedToPlayer(false);
                            }

                            if (coin3[a].getX() <= -25) {
                                coin3[a].setIgnoreUpdate(true);
                                coin3[a].stopAnimation();
                            }

                        }
                    });

                    super.onManagedUpdate(pSecondsElapsed);
                }
            };
            coin3[i].setCullingEnabled(true);
            attachChild(coin3[i]);

        }

    }

    /**
     * Plays the coin burst at the collected sprite. It uses the first explosion sprite while that
     * one is hidden; otherwise it reuses the second, even if the second is still playing.
     */
    private void createCoinExp(Sprite r) {

        if (!starExplosion.isVisible()) {
            starExplosion.clearEntityModifiers();
            // The animation plays once at 100 ms per frame, with no looping.
            starExplosion.animate(100, false);
            // The burst drifts left to x = -175 at the same pace as scrolling objects. Its time is
            // enemiesTime scaled by the fraction of a 1150 px span still ahead. For example, from
            // x = 400 that is enemiesTime * 575 / 1150, which is half of enemiesTime.
            starExplosion.registerEntityModifier(new MoveModifier(enemiesTime * (r.getX() + 175) / 1150,
                    r.getX(),
                    r.getY(),
                    -175,
                    r.getY()));

        } else {
            starExplosion2.clearEntityModifiers();
            starExplosion2.animate(100, false);
            starExplosion2.registerEntityModifier(new MoveModifier(enemiesTime * (r.getX() + 175) / 1150,
                    r.getX(),
                    r.getY(),
                    -175,
                    r.getY()));
        }

    }

    /**
     * Creates the two explosion sprites off screen at (-200, -200). The second gets its own copy
     * of the texture region, so its animation frame is independent of the first.
     */
    private void createCoinExpInitiliaze() {
        starExplosion = new AnimatedSprite(0 - 200, -200, resourcesManager.gCoinExplosionRegion, vbom);
        starExplosion.setCullingEnabled(true);
        attachChild(starExplosion);

        starExplosion2 = new AnimatedSprite(0 - 200, -200, resourcesManager.gCoinExplosionRegion.deepCopy(), vbom);
        starExplosion2.setCullingEnabled(true);
        attachChild(starExplosion2);
    }

    /**
     * Pool of 40 coins dropped when an enemy ship explodes. They start hidden and are built with
     * the value 2 passed to Coin, where the field pools use 1.
     */
    private void createCoinsWhenEnemyShipExploit() {
        for (int i = 0; i < 40;
             i++) {
            final int a = i;
            coin2[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 2, vbom) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {

                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            if ((isMagneted || isMagneted2) && !coin2[a].getIsTouchedToPlayer() && coin2[a].getX() < 450 && coin2[a].getX() > 0) {
                                coin2[a].clearEntityModifiers();
                                if (coin2[a].getY() > player.getY()) {
                                    coin2[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin2[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin2[a].getX(),
                                                    coin2[a].getY(),
                                                    -100,
                                                    player.getY() - ((coin2[a].getY() - player.getY()) * (player.getX() + 100)) / (coin2[a].getX() - player.getX())
                                            )));
                                } else {
                                    coin2[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin2[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin2[a].getX(),
                                                    coin2[a].getY(),
                                                    -100,
                                                    coin2[a].getY() + ((player.getY() - coin2[a].getY()) * (coin2[a].getX() + 100)) / (coin2[a].getX() - player.getX())
                                            )));
                                }
                            }

                            if (player.collidesWith(coin2[a])) {
                                if (!dead) {
                                    if (coin2[a].isVisible()) {
                                        coin2[a].setIsTouchedToPlayer(true);
                                        if (isDoubled || isDoubled2) {
                                            coinCount += 2;
                                        } else {
                                            coinCount += 1;
                                        }
                                        coinText.setText(coinCount + "");
                                        coinText.setPosition(765 - coinText.getWidth() / 2, 409);
                                        coin2[a].clearEntityModifiers();
                                        coin2[a].setVisible(false);
                                        createCoinExp(coin2[a]);
                                        // Unlike the field coins, these are not stopped on pickup,
                                        // and they only have updates switched off below at x <=
                                        // -25.
                                        coin2[a].setPosition(-25, 440);

                                        if (!isSoundMuted) {
                                            if (canBeginGame) {
                                                resourcesManager.starCollectSound.stop();
                                                resourcesManager.starCollectSound.play();
                                            }
                                        }
                                    }
                                }
                            }

                            if (coin2[a].getX() > 800) {
                                coin2[a].setIsTouchedToPlayer(false);
                            }

                            if (coin2[a].getX() <= -25) {
                                coin2[a].setIgnoreUpdate(true);
                            }

                        }
                    });

                    super.onManagedUpdate(pSecondsElapsed);
                }
            };
            coin2[i].setCullingEnabled(true);
            coin2[i].setVisible(false);
            attachChild(coin2[i]);

        }

    }

    /**
     * Second pool of 40 enemy-drop coins, built the same way as coin2 so that two ship explosions
     * can drop coins at the same time.
     */
    private void createCoinsWhenEnemyShipExploit2() {
        for (int i = 0; i < 40;
             i++) {
            final int a = i;
            coin4[i] = new Coin(-100, 200, resourcesManager.gCoinRegion.deepCopy(), 2, vbom) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {

                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            if ((isMagneted || isMagneted2) && !coin4[a].getIsTouchedToPlayer() && coin4[a].getX() < 450 && coin4[a].getX() > 0) {
                                coin4[a].clearEntityModifiers();
                                if (coin4[a].getY() > player.getY()) {
                                    coin4[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin4[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin4[a].getX(),
                                                    coin4[a].getY(),
                                                    -100,
                                                    player.getY() - ((coin4[a].getY() - player.getY()) * (player.getX() + 100)) / (coin4[a].getX() - player.getX())
                                            )));
                                } else {
                                    coin4[a].registerEntityModifier(new ParallelEntityModifier(
                                            new MoveModifier((coin4[a].getX() - player.getX()) / 1000 + 0.5f,
                                                    coin4[a].getX(),
                                                    coin4[a].getY(),
                                                    -100,
                                                    coin4[a].getY() + ((player.getY() - coin4[a].getY()) * (coin4[a].getX() + 100)) / (coin4[a].getX() - player.getX())
                                            )));
                                }
                            }

                            if (player.collidesWith(coin4[a])) {
                                if (!dead) {
                                    if (coin4[a].isVisible()) {
                                        coin4[a].setIsTouchedToPlayer(true);
                                        if (isDoubled || isDoubled2) {
                                            coinCount += 2;
                                        } else {
                                            coinCount += 1;
                                        }
                                        coinText.setText(coinCount + "");
                                        coinText.setPosition(765 - coinText.getWidth() / 2, 409);
                                        coin4[a].clearEntityModifiers();
                                        coin4[a].setVisible(false);
                                        createCoinExp(coin4[a]);
                                        coin4[a].setPosition(-25, 440);

                                        if (!isSoundMuted) {
                                            if (canBeginGame) {
                                                resourcesManager.starCollectSound.stop();
                                                resourcesManager.starCollectSound.play();
                                            }
                                        }
                                    }
                                }
                            }

                            if (coin4[a].getX() > 800) {
                                coin4[a].setIsTouchedToPlayer(false);
                            }

                            if (coin4[a].getX() <= -25) {
                                coin4[a].setIgnoreUpdate(true);
                            }

                        }
                    });

                    super.onManagedUpdate(pSecondsElapsed);
                }
            };
            coin4[i].setCullingEnabled(true);
            coin4[i].setVisible(false);
            attachChild(coin4[i]);

        }

    }

}
