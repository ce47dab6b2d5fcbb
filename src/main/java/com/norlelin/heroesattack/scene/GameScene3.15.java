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

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {
    Coin[] coin2;
    EnemyShipBullet enemyBulletUFO4;
    EnemyShipExplosion enemyExplosionUFO4;
    EnemyShip enemyShipUFO4;
    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;
    Hearth hearth;
    Sprite pBulletSprite;
    private Player player;
    Random r;
    int randomNumber;
    boolean dead;
    boolean isSpeed;
    AnimatedSprite powerUpBigDestroy;
    private int destroyedAlienShipCount;
    Queue<Sprite> bulletList;

    // Sets up the UFO enemy ship, its bullet and its explosion, with hit handling
    // against the player and the player's bullets and missiles.
    private void createEnemyShipUFO4() {
        enemyShipUFO4 = new EnemyShip(-175.0f,200.0f,resourcesManager.gEnemyShipUFORegion.deepCopy(),5,vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // The collision checks are queued to run on the update thread instead of running
                // inline. A new Runnable is queued on every frame this ship updates.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Touching the ship kills the player outright, with no health loss step.
                        // This cannot happen while already dead or during the speed boost.
                        if(player.getCollisionBody().collidesWith(enemyShipUFO4.getBody()) && !dead && !isSpeed){
                            die();
                        }
                        if(powerUpBigDestroy!=null && powerUpBigDestroy.collidesWith(enemyShipUFO4.getBody())){
                            enemyShipUFO4.setVisible(false);
                            enemyShipUFO4.clearEntityModifiers();
                            // A ship wiped out by the big-destroy power-up goes back to its spawn
                            // x of -175. The x <= -174 check below then stops its updates. No loot
                            // or kill count is given for this.
                            enemyShipUFO4.setPosition(-175f,enemyShipUFO4.getY());
                        }
                        Iterator<Sprite> it = bulletList.iterator();
                        while(it.hasNext()){
                            // pBulletSprite is a shared field used as a scratch variable. It keeps
                            // pointing at the last bullet checked.
                            pBulletSprite = it.next();
                            if (pBulletSprite.collidesWith(enemyShipUFO4.getBody())) {
                                createBulletExp(pBulletSprite, true);
                                pBulletSprite.setVisible(false);
                                pBulletSprite.setIgnoreUpdate(true);
                                // The spent bullet is hidden, frozen and moved to (900, 100), so
                                // the next frames cannot count it as a hit again. It stays in
                                // bulletList.
                                pBulletSprite.setPosition(900, 100);
                                // decreaseHealth() returning true means the ship survived the hit
                                // and only flashes. False means it is destroyed, so it drops loot,
                                // explodes, is counted and removed.
                                if(enemyShipUFO4.decreaseHealth()) {
                                    enemyShipUFO4.setAlpha(.3f);
                                    // The hit flash fades alpha over 0.5 s, from 9.99 down to 1.0.
                                    // When the fade finishes, alpha is pinned back to exactly 1.
                                    enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            enemyShipUFO4.setAlpha(1f);
                                        }
                                    });
                                }else {
                                    // 1 + r.nextInt(100) gives 1..100, and 25 of those values are
                                    // multiples of 4, so a destroyed ship drops a power-up about
                                    // one time in four and coins otherwise.
                                    int randomNumber = 1 + r.nextInt((100 - 1) + 1);
                                    if(randomNumber%4==0){
                                        shootPUCollect(enemyShipUFO4.getX(),enemyShipUFO4.getY());
                                    }else {
                                        // Coin slots 28 to 31 are the ones this ship drops. Four
                                        // coins spawn at the wreck, and each gets its own index so
                                        // move() can send them apart. The coin2 array must hold at
                                        // least 32 entries.
                                        for (int i = 28; i < 32; i++) {
                                            coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                            coin2[i].setVisible(true);
                                            coin2[i].move(i);
                                        }
                                    }
                                    enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                    destroyedAlienShipCount++;
                                    enemyShipUFO4.dieSelf();
                                }
                            }
                        }
                        // getActive2() keeps a missile that is idle or in flight back to the
                        // player from scoring hits.
                        if (fireMissile.collidesWith(enemyShipUFO4) && !dead && fireMissile.getActive2()) {
                            createMissileExp(fireMissile, true,1);
                            // The used missile is reset to the player's nose, which is half the
                            // player's height above its centre y.
                            fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            // Missiles use decreaseHealthTriple() rather than the bullet's
                            // decreaseHealth(). The return value has the same meaning: true means
                            // the ship is still alive.
                            if(enemyShipUFO4.decreaseHealthTriple()) {
                                enemyShipUFO4.setAlpha(.3f);
                                enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO4.setAlpha(1f);
                                    }
                                });
                            }else {
                                int randomNumber = 1 + r.nextInt((100 - 1) + 1);
                                if(randomNumber%4==0){
                                    shootPUCollect(enemyShipUFO4.getX(),enemyShipUFO4.getY());
                                }else {
                                    for (int i = 28; i < 32; i++) {
                                        coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO4.dieSelf();
                            }}
                        if (fireMissileTriple.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple.getActive2()) {
                            createMissileExp(fireMissileTriple, true,1 );
                            fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if(enemyShipUFO4.decreaseHealthTriple()) {
                                enemyShipUFO4.setAlpha(.3f);
                                enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO4.setAlpha(1f);
                                    }
                                });
                            }else {
                                int randomNumber = 1 + r.nextInt((100 - 1) + 1);
                                if(randomNumber%4==0){
                                    shootPUCollect(enemyShipUFO4.getX(),enemyShipUFO4.getY());
                                }else {
                                    for (int i = 28; i < 32; i++) {
                                        coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO4.dieSelf();
                            }}
                        if (fireMissileTriple2.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple2.getActive2()) {
                            // The last argument tells the three triple missiles apart. fireMissile
                            // and fireMissileTriple both pass 1.
                            createMissileExp(fireMissileTriple2, true,2);
                            fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if(enemyShipUFO4.decreaseHealthTriple()) {
                                enemyShipUFO4.setAlpha(.3f);
                                enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO4.setAlpha(1f);
                                    }
                                });
                            }else {
                                int randomNumber = 1 + r.nextInt((100 - 1) + 1);
                                if(randomNumber%4==0){
                                    shootPUCollect(enemyShipUFO4.getX(),enemyShipUFO4.getY());
                                }else {
                                    for (int i = 28; i < 32; i++) {
                                        coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO4.dieSelf();
                            }}
                        if (fireMissileTriple3.collidesWith(enemyShipUFO4) && !dead && fireMissileTriple3.getActive2()) {
                            createMissileExp(fireMissileTriple3, true,3);
                            fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);
                            if(enemyShipUFO4.decreaseHealthTriple()) {
                                enemyShipUFO4.setAlpha(.3f);
                                enemyShipUFO4.registerEntityModifier(new AlphaModifier(0.5f, 9.99f, 1.0f) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        enemyShipUFO4.setAlpha(1f);
                                    }
                                });
                            }else {
                                int randomNumber = 1 + r.nextInt((100 - 1) + 1);
                                if(randomNumber%4==0){
                                    shootPUCollect(enemyShipUFO4.getX(),enemyShipUFO4.getY());
                                }else {
                                    for (int i = 28; i < 32; i++) {
                                        coin2[i].setPosition(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                        coin2[i].setVisible(true);
                                        coin2[i].move(i);
                                    }
                                }
                                enemyExplosionUFO4.exploit(enemyShipUFO4.getX(), enemyShipUFO4.getY());
                                destroyedAlienShipCount++;
                                enemyShipUFO4.dieSelf();
                            }}
                        // -174 sits just inside the -175 park position, so a parked ship or one
                        // that flew off the left edge stops updating. This also stops these
                        // collision checks.
                        if(enemyShipUFO4.getX()<=-174f){
                            enemyShipUFO4.setIgnoreUpdate(true);
                        }
                        // The ship fires only while its x lies between 700 and 720, and only if
                        // the bullet is free (canMove). This gives at most one shot per pass
                        // through that window.
                        if(enemyShipUFO4.getX()<=720f && enemyShipUFO4.getX()>=700f && enemyBulletUFO4.canMove()){
                            enemyBulletUFO4.move(enemyShipUFO4.getX(),enemyShipUFO4.getY());
                        }

                    }
                });
                // The superclass update runs after the checks are queued, so entity modifiers and
                // animation keep advancing.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        enemyShipUFO4.animate(100L);
        // With health 1, a single bullet or missile hit normally destroys this ship.
        enemyShipUFO4.setHealth(1);
        enemyExplosionUFO4 = new EnemyShipExplosion(100f,200f,resourcesManager.gEnemyExplosionRegion.deepCopy(),1,vbom);
        enemyBulletUFO4 = new EnemyShipBullet(-175f,200f,resourcesManager.gEnemyBulletRegion.deepCopy(),1,vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // The bullet is ignored while the player is dead or speed-boosted, so it
                        // keeps flying.
                        if(player.getCollisionBody().collidesWith(enemyBulletUFO4) && !dead && !isSpeed){
                            // The bullet's flight modifier is cleared before it is parked, so the
                            // modifier cannot move it back into play.
                            enemyBulletUFO4.clearEntityModifiers();
                            enemyBulletUFO4.setPosition(-175f,100f);
                            // A false return means the hit took the player's last health, which
                            // ends in death. Otherwise one heart is lost.
                            if(!player.decreaseHealth(hearth)) {
                                die();
                            }

                            }
                        if(powerUpBigDestroy!=null && powerUpBigDestroy.collidesWith(enemyBulletUFO4)){
                            enemyBulletUFO4.setVisible(false);
                            enemyBulletUFO4.clearEntityModifiers();
                            enemyBulletUFO4.setPosition(-175f,enemyBulletUFO4.getY());
                        }
                        // Same parking rule as the ship: at x <= -174 the bullet stops updating
                        // until the next move() call.
                        if(enemyBulletUFO4.getX()<=-174f){
                            enemyBulletUFO4.setIgnoreUpdate(true);
                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing these sprites while they are off screen, which covers the parked x
        // of -175.
        enemyBulletUFO4.setCullingEnabled(true);
        enemyShipUFO4.setCullingEnabled(true);
        enemyExplosionUFO4.setCullingEnabled(true);
        // Attach order sets draw order. The bullet is drawn under the ship, and the explosion is
        // drawn over both.
        attachChild(enemyBulletUFO4);
        attachChild(enemyShipUFO4);
        attachChild(enemyExplosionUFO4);
    }
}
