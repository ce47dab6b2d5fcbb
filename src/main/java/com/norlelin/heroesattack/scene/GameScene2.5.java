package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Alien;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.Player;

import java.util.Iterator;
import java.util.Queue;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

/**
 * Scene where eight aliens cross the screen and are shot down by bullets, a single missile, three
 * triple-shot missiles and a power-up that clears the screen.
 */
public class GameScene2 extends BaseScene implements IOnSceneTouchListener {

    /**
     * Raised by one for every bullet or missile hit on a live alien. Nothing in this method ever
     * lowers or resets it.
     */
    private int killedAliensCount;

    /**
     * While set, leaving aliens are not restarted and missile hits are ignored. Bullet hits are
     * still counted.
     */
    boolean dead;

    /**
     * While set, aliens that have left the screen on the left wait there instead of starting a new
     * pass.
     */
    private boolean timerPause;

    Alien alien;
    Alien alien2;
    Alien alien3;
    Alien alien4;
    Alien alien5;
    Alien alien6;
    Alien alien7;
    Alien alien8;
    Missile fireMissile;
    Missile2 fireMissileTriple;
    Missile2 fireMissileTriple2;
    Missile2 fireMissileTriple3;

    /**
     * Stays null until the power-up is on screen. Every alien checks for null before testing a
     * collision with it.
     */
    AnimatedSprite powerUpBigDestroy;

    /**
     * Bullets that have hit something are hidden and parked, not taken out of this queue. Each
     * alien therefore walks the whole queue every frame.
     */
    Queue<Sprite> bulletList;

    /**
     * Shared by all eight aliens' collision loops. It holds whichever bullet was tested last, so
     * it carries no meaning between frames.
     */
    Sprite pBulletSprite;
    private Player player;

    /*
     * Creates the eight aliens. Each one, every frame, restarts its movement once it has
     * left the screen on the left and checks for hits by the power-up, the bullets and
     * the missiles.
     */
    private void createAlien() {
        // Every alien starts at (975, 50). Its route comes from move(), which runs as soon as the
        // alien is at or past x = -173.
        alien = new Alien(975f, 50f, resourcesManager.gAlienRegion, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                // The checks are posted to the update thread instead of running inline, so each
                // batch runs on the next update pass. It does not run in the middle of this
                // entity's own update.
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // An x of -173 or less means the alien has left the screen on the left.
                        // The power-up parks aliens at -175 so that this test picks them up and
                        // sends them on a new pass.
                        if (alien.getX() <= -173 && !dead && !timerPause) {
                            alien.move();
                        }
                        // Liveness is read once, before any hit test. The tests below do not stop
                        // after a hit, so one alien struck by a bullet and a missile in the same
                        // frame adds two to the count.
                        if (!alien.isDead()) {

                            // A power-up sweep removes the alien without a kill. The count is not
                            // raised and dieSelf is not called.
                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien.getBody())) {
                                    alien.setVisible(false);
                                    // Stops the current movement so the alien stays parked at -175
                                    // until move() restarts it.
                                    alien.clearEntityModifiers();
                                    // -175 is two units past the -173 threshold above, so the
                                    // alien is sent round again on its next update. The y value is
                                    // kept.
                                    alien.setPosition(-175, alien.getY());
                                }
                            }

                            // Hidden, parked bullets are still tested. They are kept at (900,
                            // 100), away from the aliens' exit edge.
                            Iterator<Sprite> it = bulletList.iterator();
                            while (it.hasNext()) {
                                pBulletSprite = it.next();
                                // Unlike the missile tests, bullet hits do not check the
                                // player-dead flag.
                                if (pBulletSprite.collidesWith(alien.getBody())) {
                                    // The explosion is placed from the bullet's position, so it is
                                    // created before the bullet is moved away.
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    // The bullet is frozen as well as hidden, so it does not move
                                    // back into the play area while parked.
                                    pBulletSprite.setIgnoreUpdate(true);
                                    // Parked at a fixed spot. A bullet sent back out must be given
                                    // a new position and its updates turned on again.
                                    pBulletSprite.setPosition(900, 100);
                                    killedAliensCount++;

                                    alien.dieSelf();

                                }

                            }
                            // A missile counts only while getActive2() is true. Once it has been
                            // reset by dieSelf it cannot hit a second alien in the same frame.
                            if (fireMissile.collidesWith(alien.getBody()) && !dead && (fireMissile.getActive2())) {
                                // The last argument tells the missiles apart: 1 for the single
                                // missile and the first triple missile, 2 and 3 for the other two
                                // triple missiles.
                                createMissileExp(fireMissile, false, 1);
                                // The missile goes back to the player, half the player's height
                                // above its y. For example, a player at (100, 300) with height 80
                                // sends the missile to (100, 260).
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien.dieSelf();

                            }
                            // First missile of the triple shot. It uses the same explosion
                            // variant, 1, as the single missile.
                            if (fireMissileTriple.collidesWith(alien.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien.dieSelf();

                            }
                            // Second missile of the triple shot, with explosion variant 2.
                            if (fireMissileTriple2.collidesWith(alien.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien.dieSelf();

                            }
                            // Third missile of the triple shot, with explosion variant 3.
                            if (fireMissileTriple3.collidesWith(alien.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien.dieSelf();

                            }

                        }
                    }
                });
                // The engine update for this alien runs right away. The hit checks posted above
                // run later.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling skips drawing while the alien is off screen, including while it waits at -175.
        alien.setCullingEnabled(true);

        // Attach order is the order the aliens are drawn in, so later aliens draw over earlier
        // ones.
        attachChild(alien);

        // Same rules as the first alien, with the second texture region.
        alien2 = new Alien(975f, 50f, resourcesManager.gAlien2Region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien2.getX() <= -173 && !dead && !timerPause) {
                            alien2.move();
                        }
                        // Same hit checks and counting as the first alien.
                        if (!alien2.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien2.getBody())) {
                                    alien2.setVisible(false);
                                    alien2.clearEntityModifiers();
                                    alien2.setPosition(-175, alien2.getY());
                                }
                            }

                            Iterator<Sprite> it = bulletList.iterator();
                            while (it.hasNext()) {
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(alien2.getBody())) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                    killedAliensCount++;

                                    alien2.dieSelf();

                                }

                            }
                            if (fireMissile.collidesWith(alien2.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien2.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien2.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien2.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien2.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien2.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien2.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien2.dieSelf();

                            }

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        alien2.setCullingEnabled(true);

        attachChild(alien2);

        // Same rules as the first alien, with the third texture region.
        alien3 = new Alien(975f, 50f, resourcesManager.gAlien3Region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien3.getX() <= -173 && !dead && !timerPause) {
                            alien3.move();
                        }
                        if (!alien3.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien3.getBody())) {
                                    alien3.setVisible(false);
                                    alien3.clearEntityModifiers();
                                    alien3.setPosition(-175, alien3.getY());
                                }
                            }

                            Iterator<Sprite> it = bulletList.iterator();
                            while (it.hasNext()) {
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(alien3.getBody())) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                    killedAliensCount++;

                                    alien3.dieSelf();

                                }

                            }

                            if (fireMissile.collidesWith(alien3.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien3.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien3.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien3.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien3.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien3.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien3.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien3.dieSelf();

                            }

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        alien3.setCullingEnabled(true);

        attachChild(alien3);

        // Same rules as the first alien, with the fourth texture region.
        alien4 = new Alien(975f, 50f, resourcesManager.gAlien4Region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien4.getX() <= -173 && !dead && !timerPause) {
                            alien4.move();
                        }
                        if (!alien4.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien4.getBody())) {
                                    alien4.setVisible(false);
                                    alien4.clearEntityModifiers();
                                    alien4.setPosition(-175, alien4.getY());
                                }
                            }

                            Iterator<Sprite> it = bulletList.iterator();
                            while (it.hasNext()) {
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(alien4.getBody())) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                    killedAliensCount++;

                                    alien4.dieSelf();

                                }

                            }

                            if (fireMissile.collidesWith(alien4.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien4.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien4.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien4.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien4.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien4.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien4.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien4.dieSelf();

                            }

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        alien4.setCullingEnabled(true);

        attachChild(alien4);

        // The second set of four aliens reuses the four regions in the same order. This one shares
        // the first alien's region.
        alien5 = new Alien(975f, 50f, resourcesManager.gAlienRegion, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien5.getX() <= -173 && !dead && !timerPause) {
                            alien5.move();
                        }
                        if (!alien5.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien5.getBody())) {
                                    alien5.setVisible(false);
                                    alien5.clearEntityModifiers();
                                    alien5.setPosition(-175, alien5.getY());
                                }
                            }

                            Iterator<Sprite> it = bulletList.iterator();
                            while (it.hasNext()) {
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(alien5.getBody())) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                    killedAliensCount++;

                                    alien5.dieSelf();

                                }

                            }

                            if (fireMissile.collidesWith(alien5.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien5.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien5.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien5.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien5.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien5.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien5.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien5.dieSelf();

                            }

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        alien5.setCullingEnabled(true);

        attachChild(alien5);

        // Shares the second alien's texture region.
        alien6 = new Alien(975f, 50f, resourcesManager.gAlien2Region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien6.getX() <= -173 && !dead && !timerPause) {
                            alien6.move();
                        }
                        if (!alien6.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien6.getBody())) {
                                    alien6.setVisible(false);
                                    alien6.clearEntityModifiers();
                                    alien6.setPosition(-175, alien6.getY());
                                }
                            }

                            Iterator<Sprite> it = bulletList.iterator();
                            while (it.hasNext()) {
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(alien6.getBody())) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                    killedAliensCount++;

                                    alien6.dieSelf();

                                }

                            }

                            if (fireMissile.collidesWith(alien6.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien6.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien6.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien6.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien6.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien6.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien6.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien6.dieSelf();

                            }

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        alien6.setCullingEnabled(true);

        attachChild(alien6);

        // Shares the third alien's texture region.
        alien7 = new Alien(975f, 50f, resourcesManager.gAlien3Region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien7.getX() <= -173 && !dead && !timerPause) {
                            alien7.move();
                        }
                        if (!alien7.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien7.getBody())) {
                                    alien7.setVisible(false);
                                    alien7.clearEntityModifiers();
                                    alien7.setPosition(-175, alien7.getY());
                                }
                            }

                            Iterator<Sprite> it = bulletList.iterator();
                            while (it.hasNext()) {
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(alien7.getBody())) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                    killedAliensCount++;

                                    alien7.dieSelf();

                                }

                            }

                            if (fireMissile.collidesWith(alien7.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien7.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien7.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien7.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien7.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien7.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien7.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien7.dieSelf();

                            }

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        alien7.setCullingEnabled(true);

        attachChild(alien7);

        // Shares the fourth alien's texture region. This is the last of the eight.
        alien8 = new Alien(975f, 50f, resourcesManager.gAlien4Region, vbom) {

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
                engine.runOnUpdateThread( new Runnable(){
                    public void run() {
                        // Restarts once at or past -173, as for the first alien.
                        if (alien8.getX() <= -173 && !dead && !timerPause) {
                            alien8.move();
                        }
                        if (!alien8.isDead()) {

                            if (powerUpBigDestroy != null) {
                                if (powerUpBigDestroy.collidesWith(alien8.getBody())) {
                                    alien8.setVisible(false);
                                    alien8.clearEntityModifiers();
                                    alien8.setPosition(-175, alien8.getY());
                                }
                            }

                            Iterator<Sprite> it = bulletList.iterator();
                            while (it.hasNext()) {
                                pBulletSprite = it.next();
                                if (pBulletSprite.collidesWith(alien8.getBody())) {
                                    createBulletExp(pBulletSprite, false);
                                    pBulletSprite.setVisible(false);
                                    pBulletSprite.setIgnoreUpdate(true);
                                    pBulletSprite.setPosition(900, 100);
                                    killedAliensCount++;

                                    alien8.dieSelf();

                                }

                            }

                            if (fireMissile.collidesWith(alien8.getBody()) && !dead && (fireMissile.getActive2())) {
                                createMissileExp(fireMissile, false, 1);
                                fireMissile.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien8.dieSelf();

                            }
                            if (fireMissileTriple.collidesWith(alien8.getBody()) && !dead && (fireMissileTriple.getActive2())) {
                                createMissileExp(fireMissileTriple, false, 1);
                                fireMissileTriple.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien8.dieSelf();

                            }
                            if (fireMissileTriple2.collidesWith(alien8.getBody()) && !dead && (fireMissileTriple2.getActive2())) {
                                createMissileExp(fireMissileTriple2, false, 2);
                                fireMissileTriple2.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien8.dieSelf();

                            }
                            if (fireMissileTriple3.collidesWith(alien8.getBody()) && !dead && (fireMissileTriple3.getActive2())) {
                                createMissileExp(fireMissileTriple3, false, 3);
                                fireMissileTriple3.dieSelf(player.getX(),player.getY() - player.getHeight()/2);
                                killedAliensCount++;

                                alien8.dieSelf();

                            }

                        }
                    }
                });
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // Culling works as for the first alien.
        alien8.setCullingEnabled(true);

        // Attached last, so it draws over the other seven.
        attachChild(alien8);
    }
}
