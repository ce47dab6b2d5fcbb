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

public class GameScene extends BaseScene implements IOnSceneTouchListener {

    Sprite back, back2, frontFrontMountain, frontFrontMountain2, frontMountain, frontMountain2,
            mountain, mountain2;
    AnimatedSprite grass, grass2;

    private Player player;
    Alien alien, alien2, alien3, alien4, alien5, alien6, alien7, alien8;

    Bar bar;
    int randomNumberConcept, randomNumberNight, randomNumberNightTime;

    MissionComplete missionComplete;


    boolean dead, isDestroyerUsed, isUsedHeath;

    // -----------------------------------------------------PRIVATE METHODS------------------------------------------------

    private void initializeTasks(int time) {

        // Aliens are released one at a time, 20 ticks apart: alien at 5, alien2 at 25, and so on
        // up to alien8 at 145. Nothing here releases an alien after 145.
        if (time == 5)
        {
            alien.move();
        }

        if (time == 25)
        {
            alien2.move();
        }

        if (time == 45)
        {
            alien3.move();

        }
        if (time == 65)
        {
            alien4.move();
        }
        if (time == 85)
        {
            alien5.move();


        }
        if (time == 105)
        {
            alien6.move();
        }
        if (time == 125)
        {
            alien7.move();
        }
        if (time == 145)
        {
            alien8.move();
        }

        // Fuel drops by one every 50 ticks while the player is alive. Time 0 also counts as a
        // multiple of 50, so a call with 0 already takes one unit.
        if (time % 50 == 0 && !dead) { //  gas
            bar.setFuelValue(bar.getFuelValue() - 1);}

        // This is checked on every call, not only on fuel ticks. Once fuel reaches zero or below,
        // moveX(2) is applied on each call from then on, including after death.
        if (bar.getFuelValue() <= 0)
        {
            player.moveX(2);
        }

        // Night starts twice only: at randomNumberNight and 800 ticks later. For example, with
        // randomNumberNight = 300 it falls at 300 and 1100. No further cycles follow.
        if (time == (randomNumberNight) || time == (randomNumberNight + 800)) //night
        {
            // The two backgrounds cross-fade over 2.5 seconds, and the grass dims to 0.7 alpha.
            // The day block below runs the same fades in reverse.
            back.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.0f));
            back2.registerEntityModifier(new AlphaModifier(2.5f, 0.0f, 1.0f));
            grass.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.7f));
            grass2.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.7f));



            // ColorModifier takes the duration and then from/to pairs for red, green and blue. At
            // night every mountain layer fades from its concept colour to the grey 0.278, 0.278,
            // 0.278. Any randomNumberConcept other than 1 to 4 falls through to the last colour
            // set.
            if (randomNumberConcept == 1) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
            } else if (randomNumberConcept == 2) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
            } else if (randomNumberConcept == 3) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f, 0.278f));
            } else if (randomNumberConcept == 4) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
            } else {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
            }

            // The same concept colour is used for all three mountain layers. If a concept's colour
            // changes, it has to change in all six night branches and all six day branches.
            if (randomNumberConcept == 1) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
            } else if (randomNumberConcept == 2) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
            } else if (randomNumberConcept == 3) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f, 0.278f));
            } else if (randomNumberConcept == 4) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
            } else {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));

            }

            if (randomNumberConcept == 1) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f, 0.278f));
            } else if (randomNumberConcept == 2) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f, 0.278f));
            } else if (randomNumberConcept == 3) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f, 0.278f));
            } else if (randomNumberConcept == 4) {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f, 0.278f));
            } else {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f, 0.278f));
            }

        }

        // Day starts randomNumberNightTime ticks after each night. For example, night = 300 and
        // nightTime = 200 give day at 500 and 1300. If nightTime were 800 or more, the second
        // night would begin before the first day.
        if (time == (randomNumberNight + randomNumberNightTime) || time == ((randomNumberNight + randomNumberNightTime) + 800)) //day
        {

            back.registerEntityModifier(new AlphaModifier(2.5f, 0.0f, 1.0f));
            back2.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.0f));
            grass.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1.0f));
            grass2.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1.0f));



            // These are the exact reverse of the night pairs: from grey 0.278 back to the concept
            // colour. They must stay mirrored, or the mountains end a day cycle in a different
            // colour.
            if (randomNumberConcept == 1) {
                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
            } else if (randomNumberConcept == 2) {

                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
            } else if (randomNumberConcept == 3) {

                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f));
            } else if (randomNumberConcept == 4) {

                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
            } else {

                mountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
                mountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));

            }

            if (randomNumberConcept == 1) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
            } else if (randomNumberConcept == 2) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
            } else if (randomNumberConcept == 3) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f));
            } else if (randomNumberConcept == 4) {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
            } else {
                frontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
                frontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
            }

            if (randomNumberConcept == 1)
            {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.047f, 0.278f, 0.553f, 0.278f, 0.576f));
            } else if (randomNumberConcept == 2)
            {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.663f, 0.278f, 0.224f, 0.278f, 0.263f));
            } else if (randomNumberConcept == 3)
            {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.526f, 0.278f, 0.42f, 0.278f, 0.827f));
            } else if (randomNumberConcept == 4)
            {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.157f, 0.278f, 0.525f, 0.278f, 0.757f));
            } else {
                frontFrontMountain.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));
                frontFrontMountain2.registerEntityModifier(new ColorModifier(2.5f, 0.278f, 0.825f, 0.278f, 0.443f, 0.278f, 0.478f));

            }
        }


        // mission checks are spread over the remainders of time % 5
        if (time % 5 == 0)
        {
            // Each mission can sit in any of the three active slots, so all three slots are
            // compared. The slot holds the mission number counted from 1. getMissions and
            // setMissions use that number minus one, and show() takes the number itself.
            if (UserData.getInstance().getActiveMissons(0) == 1 || UserData.getInstance().getActiveMissons(1) == 1 || UserData.getInstance().getActiveMissons(2) == 1) {
                // The completed flag is checked before it is set, so each mission is shown once
                // even though its condition stays true on later ticks.
                if (time >= 200 && !UserData.getInstance().getMissions(0)) {
                    UserData.getInstance().setMissions(0, true);
                    missionComplete.show(1);
                }
            }
            if (UserData.getInstance().getActiveMissons(0) == 5 || UserData.getInstance().getActiveMissons(1) == 5 || UserData.getInstance().getActiveMissons(2) == 5) {
                // Mission 5 completes at 350 ticks. It shares remainder 0 with mission 1, so both
                // may be shown on the same tick if both are active.
                if (time >= 350 && !UserData.getInstance().getMissions(4)) {
                    UserData.getInstance().setMissions(4, true);
                    missionComplete.show(5);
                }
            }
        } else if (time % 5 == 1) {
            if (UserData.getInstance().getActiveMissons(0) == 25 || UserData.getInstance().getActiveMissons(1) == 25 || UserData.getInstance().getActiveMissons(2) == 25) {
                // Missions 25 and 29 both use remainder 1 and complete at 1500 and 4000 ticks.
                if (time >= 1500 && !UserData.getInstance().getMissions(24)) {
                    UserData.getInstance().setMissions(24, true);
                    missionComplete.show(25);
                }
            }
            if (UserData.getInstance().getActiveMissons(0) == 29 || UserData.getInstance().getActiveMissons(1) == 29 || UserData.getInstance().getActiveMissons(2) == 29) {
                if (time >= 4000 && !UserData.getInstance().getMissions(28)) {
                    UserData.getInstance().setMissions(28, true);
                    missionComplete.show(29);
                }
            }
        } else if (time % 5 == 2) {
            // Missions 10 and 30 use remainder 2 and complete at 750 and 3500 ticks.
            if (UserData.getInstance().getActiveMissons(0) == 10 || UserData.getInstance().getActiveMissons(1) == 10 || UserData.getInstance().getActiveMissons(2) == 10) {
                if (time >= 750 && !UserData.getInstance().getMissions(9)) {
                    UserData.getInstance().setMissions(9, true);
                    missionComplete.show(10);
                }
            }
            if (UserData.getInstance().getActiveMissons(0) == 30 || UserData.getInstance().getActiveMissons(1) == 30 || UserData.getInstance().getActiveMissons(2) == 30) {
                if (time >= 3500 && !UserData.getInstance().getMissions(29)) {
                    UserData.getInstance().setMissions(29, true);
                    missionComplete.show(30);
                }
            }
        } else if (time % 5 == 3) {

            // Mission 22 also requires that isDestroyerUsed has stayed false up to this tick. Once
            // it is set, this mission cannot complete in this run.
            if (!isDestroyerUsed) {
                if (UserData.getInstance().getActiveMissons(0) == 22 || UserData.getInstance().getActiveMissons(1) == 22 || UserData.getInstance().getActiveMissons(2) == 22) {
                    if (time >= 500 && !UserData.getInstance().getMissions(21)) {
                        UserData.getInstance().setMissions(21, true);
                        missionComplete.show(22);
                    }
                }
            }
            // Mission 14 requires that isUsedHeath has stayed false. It completes at 1300 ticks.
            if (!isUsedHeath) {
                if (UserData.getInstance().getActiveMissons(0) == 14 || UserData.getInstance().getActiveMissons(1) == 14 || UserData.getInstance().getActiveMissons(2) == 14) {
                    if (time >= 1300 && !UserData.getInstance().getMissions(13)) {
                        UserData.getInstance().setMissions(13, true);
                        missionComplete.show(14);
                    }
                }
            }
        } else {
            // Remainder 4 handles only mission 19. It needs isUsedHeath to be false and at least
            // 1800 ticks.
            if (!isUsedHeath) {
                if (UserData.getInstance().getActiveMissons(0) == 19 || UserData.getInstance().getActiveMissons(1) == 19 || UserData.getInstance().getActiveMissons(2) == 19) {
                    if (time >= 1800 && !UserData.getInstance().getMissions(18)) {
                        UserData.getInstance().setMissions(18, true);
                        missionComplete.show(19);
                    }
                }
            }
        }
    }

}
