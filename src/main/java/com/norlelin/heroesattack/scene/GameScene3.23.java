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

/**
 * Game scene with a timed-event handler that runs fuel drain, night/day
 * background changes and mission completion checks for a given game time.
 */
public class GameScene3 extends BaseScene implements IOnSceneTouchListener {
	

	
	Sprite back; //backgroung image
	Sprite back2; //backgroung image
	Sprite mountain; //first mountain image
	Sprite mountain2; //seccond mountain image
	AnimatedSprite grass; //grass image
	AnimatedSprite grass2; //grass image

	
	Sprite frontMountain; //first mountain image
	Sprite frontMountain2; //second mountain image
	Sprite frontFrontMountain; //first mountain image
	Sprite frontFrontMountain2; //second mountain image
	

	


	private Player player; //player object

	boolean dead; //player death flag
	
	Bar bar;
	
	int randomNumberNight;
	int randomNumberNightTime;
	int randomNumberConcept;
	
	MissionComplete missionComplete;

	//alien objects
	Alien alien;
	Alien alien2;
	Alien alien3;
	Alien alien4;
	Alien alien5;
	Alien alien6;
	Alien alien7;
	Alien alien8;
	
	boolean isDestroyerUsed;
	boolean isUsedHeath;

	
	/**
	 * Method for initializing tasks based on elapsed game time.
	 * This method starts the enemies, drains fuel, changes the game environment
	 * between night and day, and updates the user's mission progress based on the elapsed time.
	 *
	 * @param elapsedTime The elapsed game time.
	 */
	private void initializeTasks(int elapsedTime) {
	    // Handling of enemy attacks based on elapsed game time
	    if (elapsedTime == 5) {
	        // Each alien is started only once, on the exact tick that equals its start time, and
	        // the starts are spaced 20 ticks apart from 5 to 145. If a tick value is skipped, that
	        // alien is never started.
	        alien.move(); // Moving the first enemy
	    }
	    if (elapsedTime == 25) {
	        alien2.move(); // Moving the second enemy
	    }
	    if (elapsedTime == 45) {
	        alien3.move(); // Moving the third enemy
	    }
	    if (elapsedTime == 65) {
	        alien4.move(); // Moving the fourth enemy
	    }
	    if (elapsedTime == 85) {
	        alien5.move(); // Moving the fifth enemy
	    }
	    if (elapsedTime == 105) {
	        alien6.move(); // Moving the sixth enemy
	    }
	    if (elapsedTime == 125) {
	        alien7.move(); // Moving the seventh enemy
	    }
	    if (elapsedTime == 145) {
	        alien8.move(); // Moving the eighth enemy
	    }

	    // Checking for fuel reduction
	    if (elapsedTime % 50 == 0 && !dead) {
	        // Fuel drops by one every 50 ticks while the player is alive, including at tick 0,
	        // since 0 % 50 == 0. With a starting fuel of F, the first tick with fuel at or below
	        // zero is 50 * (F - 1).
	        bar.setFuelValue(bar.getFuelValue() - 1);
	    }
	    // This check is outside the dead guard and runs on every tick. Once fuel reaches zero,
	    // moveX(2) is called again each time initializeTasks runs, not just once.
	    if (bar.getFuelValue() <= 0) {
	        player.moveX(2); // Moving the player if there's no fuel
	    }

	    // Night and day cycle
	    if (elapsedTime == randomNumberNight || elapsedTime == randomNumberNight + 800) {
	        // Setting transition effects for night and day
	        back.registerEntityModifier(new AlphaModifier(2.5f, 1, 0));
	        // back and back2 cross-fade over 2.5 seconds, with back going 1 to 0 and back2 going 0
	        // to 1, so their alphas always sum to 1 during the change. The day branch runs the
	        // exact reverse.
	        back2.registerEntityModifier(new AlphaModifier(2.5f, 0, 1));
	        // Grass is dimmed only to 0.7 rather than hidden, and the day branch starts its fade
	        // from 0.7. These two values must stay equal, or the grass will jump in brightness
	        // when day returns.
	        grass.registerEntityModifier(new AlphaModifier(2.5f, 1, 0.7f));
	        grass2.registerEntityModifier(new AlphaModifier(2.5f, 1, 0.7f));

	        // Setting transition effects for mountains
	        if (randomNumberConcept == 1) {
	            // The day branch must use the same three concept colours with from and to swapped,
	            // otherwise the mountains end the day in a different tint than they started with.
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

	        // Setting transition effects for frontmountains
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

	        // Setting transition effects for frontfrontmountains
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
	    // Switching back from night to day
	    if (elapsedTime == randomNumberNight + randomNumberNightTime || elapsedTime == randomNumberNight + randomNumberNightTime + 800) {
	        // Setting transition effects for night/day
	        back.registerEntityModifier(new AlphaModifier(2.5f, 0, 1));
	        back2.registerEntityModifier(new AlphaModifier(2.5f, 1, 0));
	        grass.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1));
	        grass2.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1));

	        // Setting transition effects for mountains
	        if (randomNumberConcept == 1) {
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

	        // Setting transition effects for frontmountains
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

	        // Setting transition effects for frontfrontmountains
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

	    // User mission progress based on elapsed time
	    if (elapsedTime % 5 == 0) {
	        // Checking user progress for mission 1
	        final int mission1 = 1;
	        // Mission checks are spread over elapsedTime % 5, so each tick tests at most two
	        // missions; a mission's threshold is only reached on ticks in its own residue class.
	        // Mission 1 needs 200 and runs on residue 0, so 200 itself qualifies; mission 25 needs
	        // 1500 but runs on residue 1, so the first qualifying tick is 1501. Moving a threshold
	        // or a check between branches changes the exact tick it fires on.
	        if ((UserData.getInstance().getActiveMissons(0) == mission1
	                || UserData.getInstance().getActiveMissons(1) == mission1
	                || UserData.getInstance().getActiveMissons(2) == mission1)
	                && elapsedTime >= 200 && (UserData.getInstance().getMissions(0) != true)) {
	            // Setting the flag before showing the screen is what stops the same mission from
	            // firing again on the next matching tick, because getMissions(0) is part of the
	            // condition above. Mission numbers are 1-based while the index passed here is
	            // 0-based: mission N uses index N-1.
	            UserData.getInstance().setMissions(0, true); //set mission 1 as completed
	            missionComplete.show(mission1); //show congratulation screen
	        }

	        // Checking user progress for mission 5
	        final int mission5 = 5;
	        if ((UserData.getInstance().getActiveMissons(0) == mission5
	                || UserData.getInstance().getActiveMissons(1) == mission5
	                || UserData.getInstance().getActiveMissons(2) == mission5)
	                && elapsedTime >= 350 && (UserData.getInstance().getMissions(4) != true)) {
	            UserData.getInstance().setMissions(4, true);//set mission 5 as completed
	            missionComplete.show(mission5);//show congratulation screen
	        }
	    } else if (elapsedTime % 5 == 1) {
	    	// Checking user progress for mission 25
	        final int mission25 = 25;
	        if ((UserData.getInstance().getActiveMissons(0) == mission25
	                || UserData.getInstance().getActiveMissons(1) == mission25
	                || UserData.getInstance().getActiveMissons(2) == mission25)
	                && elapsedTime >= 1500 && (UserData.getInstance().getMissions(24) != true)) {
	        	UserData.getInstance().setMissions(24, true); //set mission 25 as completed
	            missionComplete.show(mission25); //show congratulation screen
	        }

	     // Checking user progress for mission 29
	        final int mission29 = 29;
	        if ((UserData.getInstance().getActiveMissons(0) == mission29
	                || UserData.getInstance().getActiveMissons(1) == mission29
	                || UserData.getInstance().getActiveMissons(2) == mission29)
	                && elapsedTime >= 4000 && (UserData.getInstance().getMissions(28) != true)) {
	            UserData.getInstance().setMissions(28, true);//set mission 29 as completed
	            missionComplete.show(mission29);//show congratulation screen
	        }
	    } else if (elapsedTime % 5 == 2) {
	    	// Checking user progress for mission 10
	        final int mission10 = 10;
	        if ((UserData.getInstance().getActiveMissons(0) == mission10
	                || UserData.getInstance().getActiveMissons(1) == mission10
	                || UserData.getInstance().getActiveMissons(2) == mission10)
	                && elapsedTime >= 750 && (UserData.getInstance().getMissions(9) != true)) {
	        	UserData.getInstance().setMissions(9, true); //set mission 10 as completed
	            missionComplete.show(mission10); //show congratulation screen
	        }

	     // Checking user progress for mission 30
	        final int mission30 = 30;
	        if ((UserData.getInstance().getActiveMissons(0) == mission30
	                || UserData.getInstance().getActiveMissons(1) == mission30
	                || UserData.getInstance().getActiveMissons(2) == mission30)
	                && elapsedTime >= 3500 && (UserData.getInstance().getMissions(29) != true)) {
	            UserData.getInstance().setMissions(29, true);//set mission 30 as completed
	            missionComplete.show(mission30);//show congratulation screen
	        }
	    } else if (elapsedTime % 5 == 3) {
	        // Mission 22 can only complete while isDestroyerUsed is still false; once it turns
	        // true at any point before tick 503, this branch can never award the mission in this
	        // run.
	        if (isDestroyerUsed != true) {
	            // Checking user progress for mission 22
	            final int mission22 = 22;
	            if ((UserData.getInstance().getActiveMissons(0) == mission22
	                    || UserData.getInstance().getActiveMissons(1) == mission22
	                    || UserData.getInstance().getActiveMissons(2) == mission22)
	                    && elapsedTime >= 500 && (UserData.getInstance().getMissions(21) != true)) {
	            	UserData.getInstance().setMissions(21, true);//set mission 22 as completed
	                missionComplete.show(mission22);//show congratulation screen
	            }
	        }
	        // Missions 14 and 19 share the isUsedHeath condition, so using health at any time
	        // before their thresholds blocks both for the rest of the run.
	        if (isUsedHeath != true) {
	            // Checking user progress for mission 14
	            final int mission14 = 14;
	            if ((UserData.getInstance().getActiveMissons(0) == mission14
	                    || UserData.getInstance().getActiveMissons(1) == mission14
	                    || UserData.getInstance().getActiveMissons(2) == mission14)
	                    && elapsedTime >= 1300 && (UserData.getInstance().getMissions(13) != true)) {
	            	UserData.getInstance().setMissions(13, true); //set mission 14 as completed
	                missionComplete.show(mission14); //show congratulation screen
	            }
	        }
	    } else {
	        if (isUsedHeath != true) {
	            // Checking user progress for mission 19
	            final int mission19 = 19;
	            if ((UserData.getInstance().getActiveMissons(0) == mission19
	                    || UserData.getInstance().getActiveMissons(1) == mission19
	                    || UserData.getInstance().getActiveMissons(2) == mission19)
	                    && elapsedTime >= 1800 && (UserData.getInstance().getMissions(18) != true)) {
	            	UserData.getInstance().setMissions(18, true);//set mission 19 as completed
	                missionComplete.show(mission19);//show congratulation screen
	            }
	        }
	    }
	}


	
}
