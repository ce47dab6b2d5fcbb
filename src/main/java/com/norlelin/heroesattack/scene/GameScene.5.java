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
 * Scene for one round of play. It owns the player, eight aliens, the bullet queue and the
 * missiles. It also registers as its own scene touch listener.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {

    private Player player;
    /**
     * These eight aliens share one pattern and differ only in their texture region. alien, alien5
     * use gAlienRegion; alien2, alien6 use gAlien2Region; alien3, alien7 use gAlien3Region;
     * alien4, alien8 use gAlien4Region.
     */
    Alien alien, alien2, alien3, alien4, alien5, alien6, alien7, alien8;

    /**
     * While true, aliens that have left the screen are not sent back in. Aliens already on screen
     * keep being checked for hits.
     */
    private boolean timerPause;

    /**
     * Raised once for every hit branch that fires. If a bullet and a missile both strike the same
     * alien in one pass, it rises by more than one.
     */
    private int killedAliensCount;

    /**
     * While true, no alien is sent back in and no missile hit counts. Bullet hits are still
     * checked, because the bullet loop does not test this flag.
     */
    boolean dead;

    /**
     * Scratch reference reused by every alien's bullet loop. It holds only the bullet being tested
     * in the current pass.
     */
    Sprite pBulletSprite;

    /**
     * Bullets stay in this queue after a hit. They are hidden, frozen and parked instead of
     * removed, so each loop walks every bullet ever queued.
     */
    Queue<Sprite> bulletList;

    /**
     * May be null when no power-up is active. Every use checks for null first.
     */
    AnimatedSprite powerUpBigDestroy;

    Missile fireMissile;
    /**
     * fireMissileTriple, fireMissileTriple2 and fireMissileTriple3 pass 1, 2 and 3 to
     * createMissileExp. The single fireMissile also passes 1.
     */
    Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;

    /**
     * Builds and attaches all eight aliens, each starting at (975, 50). Each alien runs its own
     * hit checks from its update. Call this only after player, bulletList and all four missiles
     * are set, because each check reads them without a null test.
     */
    private void createAlien() {
        // The anonymous subclass refers to the field alien, not a local. Reassigning that field
        // would make this update act on a different alien.
        alien = new Alien(975, 50, resourcesManager.gAlienRegion, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                // The checks are posted to the engine's update thread rather than run inline. A
                // new Runnable is queued every frame, so the checks run on a later update pass.
                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // -173 marks an alien as off the left edge. The power-up below parks
                        // aliens at -175, which passes this test, so a destroyed alien is sent
                        // back in by move() on the next pass. This only happens when the player is
                        // alive and the timer is not paused.
                        if (alien.getX() <= -173 && dead == false && timerPause == false) {
                            alien.move();
                        }

                        // isDead() gates every hit check, so an alien already dying is not struck
                        // or counted again.
                        if (!alien.isDead()) {
                            // The power-up removes the alien without raising killedAliensCount and
                            // without an explosion. Collision is tested against the alien's body,
                            // not the alien sprite itself.
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien.getBody())) {
                                alien.setVisible(false);
                                alien.clearEntityModifiers();
                                // -175 keeps the alien at or below the -173 threshold, so the
                                // respawn check picks it up.
                                alien.setPosition(-175, alien.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
                                // Every bullet is tested against this alien. One bullet can hit
                                // only once, because after a hit it is parked out of the way.
                                pBulletSprite = it.next();
                                // Collision is tested against getBody(), matching the missile
                                // checks below.
                                if (pBulletSprite.collidesWith(alien.getBody())) {
                                    // The explosion is made before the bullet is moved, so it
                                    // appears where the bullet was.
                                    createBulletExp(pBulletSprite, false);

                                    pBulletSprite.setVisible(false);
                                    // With updates ignored the bullet stops flying. Without this
                                    // it would move on from the parked spot.
                                    pBulletSprite.setIgnoreUpdate(true);
                                    // The bullet is parked at (900, 100), away from the aliens'
                                    // path, so later passes do not hit it again.
                                    pBulletSprite.setPosition(900, 100);

                                    killedAliensCount++;
                                    // The count is raised before dieSelf(). Any further hit branch
                                    // that fires in this same pass still runs and adds its own
                                    // count.
                                    alien.dieSelf();

                                }
                            }

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien.getBody()) && !dead && fireMissile.getActive2()) {
                                // A missile counts only while getActive2() is true and the player
                                // is alive. The explosion is made first, while the missile is
                                // still at the point of impact.
                                createMissileExp(fireMissile, false, 1);

                                // The missile is sent back to the player: x = player.getX(), y
                                // half the player's height above getY(). For example, a player at
                                // y = 300 with height 80 gives y = 260.
                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien.dieSelf();


                            }

                            // This branch matches the fireMissile check above, and each missile is
                            // tested on its own. Two missiles hitting in one pass each add to the
                            // count.
                            if (fireMissileTriple.collidesWith(alien.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien.dieSelf();


                            }

                            // fireMissileTriple2 passes 2 to createMissileExp. The rest of the
                            // branch matches the others.
                            if (fireMissileTriple2.collidesWith(alien.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien.dieSelf();


                            }

                            // fireMissileTriple3 passes 3 to createMissileExp.
                            if (fireMissileTriple3.collidesWith(alien.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien.dieSelf();


                            }

                        }

                    }
                });

                // The superclass update runs after the Runnable is only queued, so the alien's own
                // movement and modifiers advance before this frame's hit checks run.
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        // With culling on, the alien is not drawn while outside the camera, for example when
        // parked at -175. Its update and hit checks still run.
        alien.setCullingEnabled(true);
        // Attaching to the scene is what starts onManagedUpdate, and with it the hit checks, for
        // this alien.
        attachChild(alien);

        // Same rules as alien, using gAlien2Region. The body refers to the field alien2.
        alien2 = new Alien(975, 50, resourcesManager.gAlien2Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien2.getX() <= -173 && dead == false && timerPause == false) {
                            alien2.move();
                        }

                        if (!alien2.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien2.getBody())) {
                                alien2.setVisible(false);
                                alien2.clearEntityModifiers();
                                alien2.setPosition(-175, alien2.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien2.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien2.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien2.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien2.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien2.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien2.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien2.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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

        // Same rules as alien, using gAlien3Region.
        alien3 = new Alien(975, 50, resourcesManager.gAlien3Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien3.getX() <= -173 && dead == false && timerPause == false) {
                            alien3.move();
                        }

                        if (!alien3.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien3.getBody())) {
                                alien3.setVisible(false);
                                alien3.clearEntityModifiers();
                                alien3.setPosition(-175, alien3.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien3.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien3.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien3.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien3.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien3.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien3.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien3.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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

        // Same rules as alien, using gAlien4Region.
        alien4 = new Alien(975, 50, resourcesManager.gAlien4Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien4.getX() <= -173 && dead == false && timerPause == false) {
                            alien4.move();
                        }

                        if (!alien4.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien4.getBody())) {
                                alien4.setVisible(false);
                                alien4.clearEntityModifiers();
                                alien4.setPosition(-175, alien4.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien4.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien4.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien4.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien4.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien4.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien4.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien4.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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

        // Reuses gAlienRegion. It differs from alien only as a separate instance with its own
        // position and state.
        alien5 = new Alien(975, 50, resourcesManager.gAlienRegion, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien5.getX() <= -173 && dead == false && timerPause == false) {
                            alien5.move();
                        }

                        if (!alien5.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien5.getBody())) {
                                alien5.setVisible(false);
                                alien5.clearEntityModifiers();
                                alien5.setPosition(-175, alien5.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien5.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien5.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien5.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien5.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien5.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien5.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien5.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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

        // Reuses gAlien2Region, as alien2 does.
        alien6 = new Alien(975, 50, resourcesManager.gAlien2Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien6.getX() <= -173 && dead == false && timerPause == false) {
                            alien6.move();
                        }

                        if (!alien6.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien6.getBody())) {
                                alien6.setVisible(false);
                                alien6.clearEntityModifiers();
                                alien6.setPosition(-175, alien6.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien6.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien6.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien6.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien6.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien6.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien6.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien6.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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

        // Reuses gAlien3Region, as alien3 does.
        alien7 = new Alien(975, 50, resourcesManager.gAlien3Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien7.getX() <= -173 && dead == false && timerPause == false) {
                            alien7.move();
                        }

                        if (!alien7.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien7.getBody())) {
                                alien7.setVisible(false);
                                alien7.clearEntityModifiers();
                                alien7.setPosition(-175, alien7.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien7.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien7.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien7.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien7.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien7.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien7.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien7.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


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

        // Reuses gAlien4Region, as alien4 does.
        alien8 = new Alien(975, 50, resourcesManager.gAlien4Region, vbom) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {

                engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        if (alien8.getX() <= -173 && dead == false && timerPause == false) {
                            alien8.move();
                        }

                        if (!alien8.isDead()) {
                            if (powerUpBigDestroy != null && powerUpBigDestroy.collidesWith(alien8.getBody())) {
                                alien8.setVisible(false);
                                alien8.clearEntityModifiers();
                                alien8.setPosition(-175, alien8.getY());
                            }

                            // Player Bullet Collision Detect

                            for (Iterator<Sprite> it = bulletList.iterator(); it.hasNext(); ) {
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

                            // Missile Collision Detect

                            if (fireMissile.collidesWith(alien8.getBody()) && !dead && fireMissile.getActive2()) {
                                createMissileExp(fireMissile, false, 1);

                                fireMissile.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien8.dieSelf();


                            }

                            if (fireMissileTriple.collidesWith(alien8.getBody()) && !dead && fireMissileTriple.getActive2()) {
                                createMissileExp(fireMissileTriple, false, 1);

                                fireMissileTriple.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien8.dieSelf();


                            }

                            if (fireMissileTriple2.collidesWith(alien8.getBody()) && !dead && fireMissileTriple2.getActive2()) {
                                createMissileExp(fireMissileTriple2, false, 2);

                                fireMissileTriple2.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien8.dieSelf();


                            }

                            if (fireMissileTriple3.collidesWith(alien8.getBody()) && !dead && fireMissileTriple3.getActive2()) {
                                createMissileExp(fireMissileTriple3, false, 3);

                                fireMissileTriple3.dieSelf(player.getX(), player.getY() - player.getHeight() / 2);


                                killedAliensCount++;
                                alien8.dieSelf();


                            }

                        }

                    }
                });

                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        alien8.setCullingEnabled(true);
        // All eight aliens are attached in creation order, which sets their draw order. alien8 is
        // drawn last, on top.
        attachChild(alien8);
    }
}
