package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.object.Alien;
import com.norlelin.heroesattack.object.Bar;
import com.norlelin.heroesattack.object.MissionComplete;
import com.norlelin.heroesattack.object.Player;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class GameScene2 extends BaseScene implements IOnSceneTouchListener {

    Sprite mountain, mountain2,
            frontMountain, frontMountain2,
            frontFrontMountain, frontFrontMountain2,
            back, back2;
    AnimatedSprite grass, grass2;
    Bar bar;
    MissionComplete missionComplete;

    /**
     * Kept private while the other fields are package-visible; only moveX is used here, to push
     * the player once fuel runs out.
     */
    private Player player;

    Alien alien, alien2, alien3, alien4, alien5, alien6, alien7, alien8;
    /**
     * randomNumberNight is the tick of the first dusk, randomNumberNightTime how many ticks the
     * night lasts, and randomNumberConcept picks one of five mountain palettes, where any value
     * other than 1 to 4 takes the last palette.
     */
    int randomNumberNight, randomNumberNightTime, randomNumberConcept;
    /**
     * While dead is true fuel stops draining, but the out-of-fuel push and the mission checks
     * still run.
     */
    boolean dead;
    /**
     * These flags block the mission checks guarded by them; once set, those missions cannot
     * complete in this run.
     */
    boolean isDestroyerUsed, isUsedHeath;

    // Timed events: alien launches, fuel drain, day/night colour fades and mission checks.
    private void initializeTasks(int time) {
        // Each alien is launched at a single tick, 20 ticks apart from 5 to 145, so move() runs at
        // most once per alien if time rises by one per call and is never repeated.
        if (time == 5) {
            alien.move();
        }

        if (time == 25) {
            alien2.move();
        }
        if (time == 45) {
            alien3.move();
        }

        if (time == 65) {
            alien4.move();
        }
        if (time == 85) {
            alien5.move();
        }
        if (time == 105) {
            alien6.move();
        }
        if (time == 125) {
            alien7.move();
        }
        if (time == 145) {
            alien8.move();
        }

        // Tick 0 also passes this test, so one unit of fuel is taken on the very first call; after
        // that one unit goes every 50 ticks, for example 10 units by tick 450.
        if (time % 50 == 0 && !dead) {
            bar.setFuelValue(bar.getFuelValue() - 1);
        }
        // out of fuel
        if (bar.getFuelValue() <= 0) {
            // This runs on every call while fuel is at or below zero, not once, so the push
            // repeats each tick.
            player.moveX(2);
        }

        // fade to night
        if (time == randomNumberNight || time == randomNumberNight + 800) {

            // The two backdrops cross-fade over 2.5 seconds: back goes from fully opaque to clear
            // while back2 goes from clear to opaque, and the grass dims to 0.7 alpha.
            back.registerEntityModifier(new AlphaModifier(2.5f, 1, 0));
            back2.registerEntityModifier(new AlphaModifier(2.5f, 0, 1));
            grass.registerEntityModifier(new AlphaModifier(2.5f, 1, 0.7f));
            grass2.registerEntityModifier(new AlphaModifier(2.5f, 1, 0.7f));

            //first layer mountains
            if (randomNumberConcept == 1) {
                // ColorModifier takes (duration, fromR, toR, fromG, toG, fromB, toB); every
                // palette fades each channel to 0.278, which gives all concepts the same grey
                // night colour.
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
            } else if (randomNumberConcept == 2) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
            } else if (randomNumberConcept == 3) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f, 0.278f));
            } else if (randomNumberConcept == 4) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
            } else {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
            }

            //second layer mountains
            if (randomNumberConcept == 1) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
            } else if (randomNumberConcept == 2) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
            } else if (randomNumberConcept == 3) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f, 0.278f));
            } else if (randomNumberConcept == 4) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
            } else {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
            }

            //third layer mountains
            if (randomNumberConcept == 1) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
            } else if (randomNumberConcept == 2) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
            } else if (randomNumberConcept == 3) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f, 0.278f));
            } else if (randomNumberConcept == 4) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
            } else {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
            }
        }

        // fade back to day
        if (time == randomNumberNight + randomNumberNightTime || time == randomNumberNight + randomNumberNightTime + 800) {
            // These are the exact reverse of the dusk fades; if a dusk start or end value changes,
            // the matching value here must change too or the scene will not come back to its day
            // look.
            back.registerEntityModifier(new AlphaModifier(2.5f, 0, 1));
            back2.registerEntityModifier(new AlphaModifier(2.5f, 1, 0));
            grass.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1));
            grass2.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1));

            //first layer mountains
            if (randomNumberConcept == 1) {
                // The from and to values are swapped compared with the dusk block, fading from the
                // grey 0.278 back to the concept's own colour.
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
            } else if (randomNumberConcept == 2) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
            } else if (randomNumberConcept == 3) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f));
            } else if (randomNumberConcept == 4) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
            } else {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
            }

            //second layer mountains
            if (randomNumberConcept == 1) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
            } else if (randomNumberConcept == 2) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
            } else if (randomNumberConcept == 3) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f));
            } else if (randomNumberConcept == 4) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
            } else {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
            }

            //third layer mountains
            if (randomNumberConcept == 1) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
            } else if (randomNumberConcept == 2) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
            } else if (randomNumberConcept == 3) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.420f, 0.278f, 0.827f));
            } else if (randomNumberConcept == 4) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
            } else {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
            }
        }

        //Make Mission Complete
        // mission checks are spread over the values of time % 5
        if (time % 5 == 0) {

            int temp = 1;
            // A mission is checked only when its id fills one of the three active slots (0 to 2)
            // in UserData.
            if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                // Missions are stored zero-based, so mission id temp is kept at index temp - 1;
                // the getMissions check stops it from being marked or shown again.
                if (time >= 200 && !UserData.getInstance().getMissions(temp - 1)) {
                    // The flag is set before show() runs, so even if the popup fails the mission
                    // counts as done.
                    UserData.getInstance().setMissions(temp - 1, true);
                    missionComplete.show(temp);
                }
            }

            temp = 5;
            if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                if (time >= 350 && !UserData.getInstance().getMissions(temp - 1)) {
                    UserData.getInstance().setMissions(temp - 1, true);
                    missionComplete.show(temp);
                }
            }
        } else if (time % 5 == 1) {
            int temp = 25;
            if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                if (time >= 1500 && !UserData.getInstance().getMissions(temp - 1)) {
                    UserData.getInstance().setMissions(temp - 1, true);
                    missionComplete.show(temp);
                }
            }

            temp = 29;
            if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                if (time >= 4000 && !UserData.getInstance().getMissions(temp - 1)) {
                    UserData.getInstance().setMissions(temp - 1, true);
                    missionComplete.show(temp);
                }
            }
        } else if (time % 5 == 2) {

            int temp = 10;
            if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                if (time >= 750 && !UserData.getInstance().getMissions(temp - 1)) {
                    UserData.getInstance().setMissions(temp - 1, true);
                    missionComplete.show(temp);
                }
            }

            temp = 30;
            if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                if (time >= 3500 && !UserData.getInstance().getMissions(temp - 1)) {
                    UserData.getInstance().setMissions(temp - 1, true);
                    missionComplete.show(temp);
                }
            }
        } else if (time % 5 == 3) {
            // Mission 22 needs 500 ticks without the destroyer; once isDestroyerUsed is true it
            // cannot finish this run.
            if (!isDestroyerUsed) {
                int temp = 22;
                if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                    if (time >= 500 && !UserData.getInstance().getMissions(temp - 1)) {
                        UserData.getInstance().setMissions(temp - 1, true);
                        missionComplete.show(temp);
                    }
                }
            }
            // Mission 14 (1300 ticks) and mission 19 (1800 ticks) both need health to stay unused,
            // each checked on its own residue.
            if (!isUsedHeath) {

                int temp = 14;
                if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                    if (time >= 1300 && !UserData.getInstance().getMissions(temp - 1)) {
                        UserData.getInstance().setMissions(temp - 1, true);
                        missionComplete.show(temp);
                    }
                }
            }
        } else {
            // This branch covers the remainder 4, and also any negative time, because Java's %
            // keeps the sign of the dividend.
            if (!isUsedHeath) {
                int temp = 19;
                if (UserData.getInstance().getActiveMissons(0) == temp || UserData.getInstance().getActiveMissons(1) == temp || UserData.getInstance().getActiveMissons(2) == temp) {
                    if (time >= 1800 && !UserData.getInstance().getMissions(temp - 1)) {
                        UserData.getInstance().setMissions(temp - 1, true);
                        missionComplete.show(temp);
                    }
                }
            }
        }
    }

}
