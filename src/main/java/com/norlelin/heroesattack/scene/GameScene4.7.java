package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.EnemyShip;
import com.norlelin.heroesattack.object.EnemyShipBullet;
import com.norlelin.heroesattack.object.EnemyShipExplosion;
import com.norlelin.heroesattack.object.Hearth;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.Player;

import java.util.Iterator;
import java.util.Queue;
import java.util.Random;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class GameScene4 extends BaseScene implements IOnSceneTouchListener {

    AnimatedSprite warningMissile;
    AnimatedSprite warningMissile2;
    AnimatedSprite warningMissile3;

    EnemyShip enemyShip;
    EnemyShipExplosion enemyExplosion;
    EnemyShipBullet enemyBullet;

    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;

    Sprite pBulletSprite;
    private Player player;

    Hearth hearth;

    Random r;
    int randomNumber;
    boolean dead;
    boolean isSpeed;
    AnimatedSprite powerUpBigDestroy;
    Queue<Sprite> bulletList;

    Coin[] coin2;

    private int destroyedAlienShipCount;


    private void createWarningMissileInitiliaze() {
        warningMissile = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // The position change is posted to the update thread instead of being set inline,
                // so the scene is not changed partway through a managed update.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every frame the warning icon follows the player's current height while
                        // staying at its own x, so it lines up with the row where the missile will
                        // come in.
                        warningMissile.setPosition(warningMissile.getX(), player.getY());
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };


        warningMissile.setCullingEnabled(true);
        warningMissile.setVisible(false);
        attachChild(warningMissile);


        // deepCopy() gives each warning icon its own texture region, so animating one does not
        // change the frames shown on the others.
        warningMissile2 = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // The second and third icons sit above the first by 25 and 45 units, plus
                        // a further player.getY()/25. For example, at player y = 250 the gap is 10
                        // more, giving 215 and 195.
                        warningMissile2.setPosition(warningMissile2.getX(), player.getY() - 25 - player.getY() / 25);
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        warningMissile2.setCullingEnabled(true);
        warningMissile2.setVisible(false);
        attachChild(warningMissile2);

        warningMissile3 = new AnimatedSprite(770, 225, resourcesManager.gWarningMissileRegion.deepCopy(), vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        warningMissile3.setPosition(warningMissile3.getX(), player.getY() - 45 - player.getY() / 25);
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        warningMissile3.setCullingEnabled(true);
        warningMissile3.setVisible(false);
        attachChild(warningMissile3);

    }


    private void createEnemyShip() {
        // The ship begins off-screen at x = -175, and 6 is passed to EnemyShip along with the
        // region. Every hit check for the ship's bullets, the player's bullets and the missiles
        // runs inside its per-frame update.
        enemyShip = new EnemyShip(-175f, 200f, resourcesManager.gEnemyShipRegion, 6, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {


                        // Contact with the ship kills the player straight away, without going
                        // through hearts; isSpeed makes the player immune to this.
                        if (player.getCollisionBody().collidesWith(enemyShip.getBody()) && !dead && !isSpeed) {
                            die();
                        }


                        // powerUpBigDestroy is null whenever that power-up is not active. Touching
                        // it parks the ship back at x = -175 without killing it, so no reward is
                        // given and the destroyed count does not rise.
                        if (powerUpBigDestroy != null) {
                            if ((powerUpBigDestroy.collidesWith(enemyShip.getBody()))) {
                                enemyShip.setVisible(false);
                                enemyShip.clearEntityModifiers();
                                enemyShip.setPosition(-175, enemyShip.getY());

                            }
                        }

                        Iterator<Sprite> it = bulletList.iterator();
                        while (it.hasNext()) {
                            pBulletSprite = it.next();

                            // Every queued bullet is tested, so several bullets can hit in the
                            // same frame; each hit costs health on its own. A hit bullet is
                            // hidden, frozen and moved to (900, 100) instead of being removed from
                            // bulletList.
                            if (pBulletSprite.collidesWith(enemyShip.getBody())) {
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                pBulletSprite.setPosition(900, 100);
                                if (enemyShip.decreaseHealth()) {
                                    enemyShip.setAlpha(0.3f);
                                    // The ship is dimmed to 0.3 and then faded by an AlphaModifier
                                    // lasting 0.5 s, running from 9.99 to 1 alpha, as a hit flash;
                                    // the finish callback puts alpha back to exactly 1.
                                    enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShip.setAlpha(1f);
                                        }
                                    });
                                } else {
                                    // r.nextInt(100) + 1 gives 1 to 100, and 25 of those are
                                    // multiples of 4, so a destroyed ship drops a power-up one
                                    // time in four and otherwise scatters the four coins.
                                    int randomNumber = r.nextInt(100) + 1;
                                    if (randomNumber % 4 == 0) {
                                        shootPUCollect(enemyShip.getX(), enemyShip.getY());
                                    } else {
                                        // Assumes coin2 holds at least four coins; each one gets
                                        // its index so move(i) can send it off differently.
                                        for (int i = 0; i < 4; i++) {
                                            coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
                                    destroyedAlienShipCount += 1;
                                    enemyShip.dieSelf();
                                }
                            }

                        }


                        // The missile checks compare against the ship entity itself, while bullets
                        // and the player compare against getBody(); the hit areas for missiles and
                        // bullets can therefore differ.
                        if (fireMissile.collidesWith(enemyShip) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, true, 1);
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            // Missile hits use decreaseHealthTriple() rather than
                            // decreaseHealth(), so a missile removes health by a different rule
                            // than a plain bullet. A true result means the ship survived; false
                            // means this hit finished it.
                            if (enemyShip.decreaseHealthTriple()) {
                                enemyShip.setAlpha(0.3f);
                                enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt(100) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip.getX(), enemyShip.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
                                destroyedAlienShipCount += 1;
                                enemyShip.dieSelf();
                            }
                        }


                        if (fireMissileTriple.collidesWith(enemyShip) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, true, 1);
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShip.decreaseHealthTriple()) {
                                enemyShip.setAlpha(0.3f);
                                enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt(100) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip.getX(), enemyShip.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
                                destroyedAlienShipCount += 1;
                                enemyShip.dieSelf();
                            }
                        }


                        if (fireMissileTriple2.collidesWith(enemyShip) && !dead && fireMissileTriple2.getActive2()) {
                            // The third argument to createMissileExp is 1, 2 or 3 depending on
                            // which missile hit; the single missile and the first triple missile
                            // both pass 1.
                            createMissileExp(fireMissileTriple2, true, 2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShip.decreaseHealthTriple()) {
                                enemyShip.setAlpha(0.3f);
                                enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt(100) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip.getX(), enemyShip.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
                                destroyedAlienShipCount += 1;
                                enemyShip.dieSelf();
                            }
                        }


                        if (fireMissileTriple3.collidesWith(enemyShip) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, true, 3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if (enemyShip.decreaseHealthTriple()) {
                                enemyShip.setAlpha(0.3f);
                                enemyShip.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShip.setAlpha(1f);
                                    }
                                });
                            } else {
                                int randomNumber = r.nextInt(100) + 1;
                                if (randomNumber % 4 == 0) {
                                    shootPUCollect(enemyShip.getX(), enemyShip.getY());
                                } else {
                                    for (int i = 0; i < 4; i++) {
                                        coin2[i].setPosition(enemyShip.getX(), enemyShip.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosion.exploit(enemyShip.getX(), enemyShip.getY());
                                destroyedAlienShipCount += 1;
                                enemyShip.dieSelf();
                            }
                        }


                        // Once the ship has slid back to its parked spot (-175, nudged by one unit
                        // of tolerance), it stops receiving updates, so none of the collision
                        // checks run against a parked ship.
                        if (enemyShip.getX() <= -174) {
                            enemyShip.setIgnoreUpdate(true);
                        }

                        // The 20-unit window makes the ship fire only as it passes this band;
                        // canMove() keeps a second shot from starting while the bullet is still
                        // flying.
                        if (enemyShip.getX() <= 720 && enemyShip.getX() >= 700) {
                            if (enemyBullet.canMove()) {
                                enemyBullet.move(enemyShip.getX(), enemyShip.getY());
                            }
                        }

                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };

        enemyShip.animate(100);

        // Set after animate(). The ship's hit count depends on this value together with the
        // decreaseHealth rules.
        enemyShip.setHealth(2);

        enemyExplosion = new EnemyShipExplosion(100, 200, resourcesManager.gEnemyExplosion2Region, 2, vbom);

        enemyBullet = new EnemyShipBullet(-175f, 200f, resourcesManager.gEnemyBulletRegion, 1, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (player.getCollisionBody().collidesWith(enemyBullet) && !dead && !isSpeed) {
                            enemyBullet.clearEntityModifiers();
                            enemyBullet.setPosition(-175, 100);
                            // A bullet hit takes one heart through player.decreaseHealth(hearth),
                            // and the player dies only when that returns false. The bullet is
                            // parked at x = -175 first so it cannot hit again on the next frame.
                            if (!player.decreaseHealth(hearth)) {
                                die();
                            }
                        }


                        if (powerUpBigDestroy != null) {
                            if ((powerUpBigDestroy.collidesWith(enemyBullet))) {
                                enemyBullet.setVisible(false);
                                enemyBullet.clearEntityModifiers();
                                enemyBullet.setPosition(-175, enemyBullet.getY());

                            }
                        }


                        // As with the ship, a bullet parked at x = -175 stops being updated until
                        // something re-enables it.
                        if (enemyBullet.getX() <= -174) {
                            enemyBullet.setIgnoreUpdate(true);
                        }
                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };


        enemyBullet.setCullingEnabled(true);

        enemyShip.setCullingEnabled(true);

        enemyExplosion.setCullingEnabled(true);

        // Attach order sets draw order, so the explosion draws over the ship and the ship draws
        // over its bullet.
        attachChild(enemyBullet);
        attachChild(enemyShip);
        attachChild(enemyExplosion);
    }


}
