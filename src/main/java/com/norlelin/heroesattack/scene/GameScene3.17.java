package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.EnemyShip2;
import com.norlelin.heroesattack.object.EnemyShipBullet;
import com.norlelin.heroesattack.object.EnemyShipExplosion;
import com.norlelin.heroesattack.object.Hearth;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.Player;

import java.util.Iterator;
import java.util.Queue;
import java.util.Random;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {

    Sprite pBulletSprite;

    private Player player;
    EnemyShip2[] enemyShips;
    EnemyShipBullet[] enemyBullets;

    EnemyShipExplosion[] enemyExplosions;

    AnimatedSprite powerUpBigSpeed;
    AnimatedSprite powerUpBigHealth;
    AnimatedSprite powerUpBigDestroy;
    private int destroyedAlienShipCount;
    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;
    Hearth hearth;

    boolean isSpeed;


    Queue<Sprite> bulletList;

    Coin[] coin4;

    HUD hud;
    Random r;
    int randomNumber;

    boolean isSoundMuted;
    boolean dead;

    /**
     * Builds ten enemy ships, each with its own explosion and bullet, all sharing index i. The
     * ship at index i owns coins 4*i to 4*i+3 of coin4, so coin4 must hold at least 40 entries.
     * Ships start at x = -175, left of the visible area.
     */
    private void createEnemyShips() {
        int coinDownLimit = 0;

        for (int i = 0; i < 10; i++) {
            // Captured copy of the loop index, because the anonymous classes below need an
            // effectively final value.
            final int i1 = i;
            // each ship drops the four coins of coin4 starting at coinIter
            final int coinIter = coinDownLimit;
            this.enemyShips[i] = new EnemyShip2(-175, 200, resourcesManager.gEnemyShip5Region.deepCopy(), 6, vbom) {
                protected void onManagedUpdate(float pSecondsElapsed) {
                    // Collision work is posted to the update thread rather than run inline. Any
                    // change to the entity lists here then happens outside the current entity
                    // iteration.
                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {

                            // While isSpeed is set the player rams through ships without dying.
                            // After death, further contact is ignored.
                            if (player.getCollisionBody().collidesWith(enemyShips[i1].getBody()) && !dead && !isSpeed) {
                                die();
                            }
                            // powerUpBigDestroy stays null until the destroy power-up is first
                            // used, hence the null check. A swept ship is parked at x = -175,
                            // which the check below treats as off-screen. It is not counted as
                            // destroyed.
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyShips[i1].getBody())) {
                                enemyShips[i1].setVisible(false);
                                enemyShips[i1].clearEntityModifiers();
                                enemyShips[i1].setPosition(-175, enemyShips[i1].getY());
                            }
                            // Every queued player bullet is tested against this ship. A bullet
                            // that hits is hidden, frozen and moved to x = 900 so it cannot hit
                            // again.
                            Iterator itr = bulletList.iterator();
                            while (itr.hasNext()) {
                                pBulletSprite = (Sprite) itr.next();
                                if (pBulletSprite.collidesWith(enemyShips[i1].getBody())) {
                                    createBulletExp(pBulletSprite, true);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                    // A true result means the ship survived the hit. It then
                                    // flashes from alpha 0.3 while an AlphaModifier runs for 0.5
                                    // s, and is reset to fully opaque when the modifier finishes.
                                    if (enemyShips[i1].decreaseHealth()) {
                                        enemyShips[i1].setAlpha(0.3f);
                                        enemyShips[i1].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                            @Override
                                            protected void onModifierFinished(IEntity pItem) {
                                                enemyShips[i1].setAlpha(1f);
                                            }
                                        });
                                    } else {
                                        int min = 1;
                                        // The value is uniform in 1..100. It is divisible by 4 for
                                        // 25 values (4, 8, ..., 100), so a kill drops a power-up
                                        // 25% of the time and this ship's four coins otherwise.
                                        int randomNumber = r.nextInt(100) + min;
                                        if (randomNumber % 4 == 0) {
                                            shootPUCollect(enemyShips[i1].getX(), enemyShips[i1].getY());
                                        } else {
                                            // Each coin receives its own global index t, so
                                            // move(t) can set a different path for each of the
                                            // four coins.
                                            for (int t = coinIter; t < coinIter + 4; t++) {
                                                coin4[t].setPosition(enemyShips[i1].getX(), enemyShips[i1].getY());
                                                coin4[t].setVisible(true);
                                                coin4[t].move(t);
                                            }
                                        }
                                        enemyExplosions[i1].exploit(enemyShips[i1].getX(), enemyShips[i1].getY());
                                        destroyedAlienShipCount++;
                                        enemyShips[i1].dieSelf();
                                    }
                                }
                            }
                            // A missile hit counts only while getActive2() is true and the player
                            // is alive. The missile is sent back to just above the player's
                            // centre, at y - height/2, so it can be fired again.
                            if (fireMissile.collidesWith(enemyShips[i1]) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, true, 1);
                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                // Missiles use decreaseHealthTriple instead of decreaseHealth. The
                                // kill handling that follows is the same as for bullets.
                                if (enemyShips[i1].decreaseHealthTriple()) {
                                    enemyShips[i1].setAlpha(0.3f);
                                    enemyShips[i1].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i1].setAlpha(1f);
                                        }
                                    });
                                } else {
                                    int min = 1;
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    } else {
                                        for (int t = coinIter; t < coinIter + 4; t++) {
                                            coin4[t].setPosition(enemyShips[i1].getX(), enemyShips[i1].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }
                                    }
                                    enemyExplosions[i1].exploit(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    destroyedAlienShipCount++;
                                    enemyShips[i1].dieSelf();
                                }
                            }
                            if (fireMissileTriple.collidesWith(enemyShips[i1]) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, true, 1);
                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                if (enemyShips[i1].decreaseHealthTriple()) {
                                    enemyShips[i1].setAlpha(0.3f);
                                    enemyShips[i1].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i1].setAlpha(1f);
                                        }
                                    });
                                } else {
                                    int min = 1;
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    } else {
                                        for (int t = coinIter; t < coinIter + 4; t++) {
                                            coin4[t].setPosition(enemyShips[i1].getX(), enemyShips[i1].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }
                                    }
                                    enemyExplosions[i1].exploit(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    destroyedAlienShipCount++;
                                    enemyShips[i1].dieSelf();
                                }
                            }
                            if (fireMissileTriple2.collidesWith(enemyShips[i1]) && !dead && fireMissileTriple2.getActive2()) {
                                // The last argument of createMissileExp differs per missile: 1 for
                                // the single and first triple missile, 2 and 3 for the other two.
                                createMissileExp(fireMissileTriple2, true, 2);
                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                if (enemyShips[i1].decreaseHealthTriple()) {
                                    enemyShips[i1].setAlpha(0.3f);
                                    enemyShips[i1].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i1].setAlpha(1f);
                                        }
                                    });
                                } else {
                                    int min = 1;
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    } else {
                                        for (int t = coinIter; t < coinIter + 4; t++) {
                                            coin4[t].setPosition(enemyShips[i1].getX(), enemyShips[i1].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }
                                    }
                                    enemyExplosions[i1].exploit(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    destroyedAlienShipCount++;
                                    enemyShips[i1].dieSelf();
                                }
                            }

                            if (fireMissileTriple3.collidesWith(enemyShips[i1]) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, true, 3);
                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                                if (enemyShips[i1].decreaseHealthTriple()) {
                                    enemyShips[i1].setAlpha(0.3f);
                                    enemyShips[i1].registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShips[i1].setAlpha(1f);
                                        }
                                    });
                                } else {
                                    int min = 1;
                                    int randomNumber = r.nextInt(100) + min;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    } else {
                                        for (int t = coinIter; t < coinIter + 4; t++) {
                                            coin4[t].setPosition(enemyShips[i1].getX(), enemyShips[i1].getY());
                                            coin4[t].setVisible(true);
                                            coin4[t].move(t);
                                        }
                                    }
                                    enemyExplosions[i1].exploit(enemyShips[i1].getX(), enemyShips[i1].getY());
                                    destroyedAlienShipCount++;
                                    enemyShips[i1].dieSelf();
                                }
                            }

                            // Once the ship is back at its parking spot (x <= -174), updates stop.
                            // This also stops its collision checks, because they run from
                            // onManagedUpdate.
                            if (enemyShips[i1].getX() <= -174) {
                                enemyShips[i1].setIgnoreUpdate(true);
                            }
                            // The ship fires only while its x is in the 20-pixel band from 700 to
                            // 720. canMove() keeps one bullet in flight per ship.
                            if (enemyShips[i1].getX() <= 720 && enemyShips[i1].getX() >= 700) {
                                if (enemyBullets[i1].canMove()) {
                                    enemyBullets[i1].move(enemyShips[i1].getX(), enemyShips[i1].getY());
                                }
                            }
                        }
                    });
                    super.onManagedUpdate(pSecondsElapsed);
                }


            };
            enemyShips[i].animate(100);
            // Health is set to 1. How many hits a kill takes depends on the decrease methods.
            enemyShips[i].setHealth(1);
            enemyExplosions[i] = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosionRegion.deepCopy(), 1, vbom);

            enemyBullets[i] = new EnemyShipBullet(-175, 200, resourcesManager.gEnemyBulletRegion.deepCopy(), 1, vbom) {
                protected void onManagedUpdate(float pSecondsElapsed) {
                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            // A bullet that hits the player is parked at x = -175 before damage is
                            // applied. A false return from decreaseHealth means no health is left.
                            if (player.getCollisionBody().collidesWith(enemyBullets[i1]) && !dead && !isSpeed) {
                                enemyBullets[i1].clearEntityModifiers();
                                enemyBullets[i1].setPosition(-175, 100);
                                if (player.decreaseHealth(hearth) == false) {
                                    die();
                                }
                            }
                            // The destroy sweep also clears enemy bullets, parking them where the
                            // check below stops their updates.
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(enemyBullets[i1])) {
                                enemyBullets[i1].setVisible(false);
                                enemyBullets[i1].clearEntityModifiers();
                                enemyBullets[i1].setPosition(-175, enemyBullets[i1].getY());
                            }
                            if (enemyBullets[i1].getX() <= -174) {
                                enemyBullets[i1].setIgnoreUpdate(true);
                            }
                        }
                    });
                    super.onManagedUpdate(pSecondsElapsed);
                }
            };

            enemyBullets[i].setCullingEnabled(true);
            enemyShips[i].setCullingEnabled(true);
            enemyExplosions[i].setCullingEnabled(true);

            // Attach order sets the draw order: bullets, then ships, then explosions, so
            // explosions draw on top.
            attachChild(enemyBullets[i]);
            attachChild(enemyShips[i]);
            attachChild(enemyExplosions[i]);
            // Advances the coin window by four so no two ships share a coin slot. Ship 0 uses
            // slots 0-3, ship 9 uses slots 36-39.
            coinDownLimit += 4;
        }

    }

    /**
     * The sprite is created once on the HUD and reused. It sweeps across y = 225 from x = -110 to
     * 910 in 1 s, holds for about 1 s, then is parked at (-110, 850) until the next use.
     */
    private void createPUBigDestroy() {
        if (powerUpBigDestroy == null) {
            powerUpBigDestroy = new AnimatedSprite(-110, 850, resourcesManager.gPUBDestroyRegion, vbom);
            powerUpBigDestroy.setCullingEnabled(true);
            hud.attachChild(powerUpBigDestroy);
        }
        if (!isSoundMuted) {
            resourcesManager.destroyerSound.play();
        }
        // The second one-pixel move only serves as a one-second delay before the reset.
        powerUpBigDestroy.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1f, -110, 225, 910, 225), new MoveModifier(1f, 910, 225, 911, 225)) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                powerUpBigDestroy.setPosition(-110, 850);
            }
        });
    }
    /**
     * Attached to the player at the player's local centre, so the effect follows the player. Its
     * visibility tracks isSpeed on every frame. The scale starts at 0, so it stays invisible until
     * something scales it up.
     */
    private void createPUBigSpeed() {
        powerUpBigSpeed = new AnimatedSprite(player.getWidth() / 2, player.getHeight() / 2, resourcesManager.gPUBSpeedRegion, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSpeed) {
                            powerUpBigSpeed.setVisible(true);
                        } else {
                            powerUpBigSpeed.setVisible(false);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        powerUpBigSpeed.setVisible(false);
        powerUpBigSpeed.setCullingEnabled(true);
        player.attachChild(powerUpBigSpeed);
        powerUpBigSpeed.setScale(0);
    }

    /**
     * A new sprite is created and attached on every call. It grows from scale 1 to 50 over 1 s and
     * is then only hidden, never detached.
     */
    private void createPUBigHealth() {
        powerUpBigHealth = new AnimatedSprite(player.getX(), player.getY(), resourcesManager.gPUBHealthRegion, vbom);
        powerUpBigHealth.setCullingEnabled(true);
        attachChild(powerUpBigHealth);
        powerUpBigHealth.setVisible(true);
        powerUpBigHealth.registerEntityModifier(new ScaleModifier(1f, 1f, 50f) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                powerUpBigHealth.setVisible(false);
            }
        });
    }
}
