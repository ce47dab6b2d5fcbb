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

public class GameScene4 extends BaseScene implements IOnSceneTouchListener{
	Alien alien;
	Alien alien2;
	Alien alien3;
	Alien alien4;
	Alien alien5;
	Alien alien6;
	Alien alien7;
	Alien alien8;
	private Player player;
	Sprite back;
	Sprite back2;
	Bar bar;
	Sprite frontFrontMountain;
	Sprite frontFrontMountain2;
	Sprite frontMountain;
	Sprite frontMountain2;
	AnimatedSprite grass;
	AnimatedSprite grass2;
	MissionComplete missionComplete;
	Sprite mountain;
	Sprite mountain2;
	int randomNumberConcept;
	int randomNumberNight;
	int randomNumberNightTime;
	
	boolean dead;
	boolean isDestroyerUsed;
	boolean isUsedHeath;
	
	// Runs the events scheduled for the given tick: alien movement, fuel drain,
	// day/night colour transitions and mission completion checks.
	private void initializeTasks(int timeInSeconds) {
		// Each alien starts moving once, on its exact tick: the first at 5 and each next one 20
		// ticks later, up to the eighth at 145. The call happens only if this method is called
		// with exactly that value, so a skipped tick means that alien never moves.
		if (timeInSeconds == 5) {
			alien.move();
		}
		if (timeInSeconds == 25) {
			alien2.move();
		}
		if (timeInSeconds == 45) {
			alien3.move();
		}
		if (timeInSeconds == 65) {
			alien4.move();
		}
		if (timeInSeconds == 85) {
			alien5.move();
		}
		if (timeInSeconds == 105) {
			alien6.move();
		}
		if (timeInSeconds == 125) {
			alien7.move();
		}
		if (timeInSeconds == 145) {
			alien8.move();
		}
		
		// Fuel drops by one every 50 ticks (0, 50, 100, ...) while the player is alive. It is
		// never raised here, so only other code refills it.
		if(timeInSeconds%50 == 0 && dead == false){
			bar.setFuelValue(bar.getFuelValue() - 1);
		}
		
		// This check runs on every tick and ignores the dead flag. Once fuel reaches zero or
		// below, the player is moved by 2 each tick until fuel is raised again.
		if (bar.getFuelValue() <= 0) {
			player.moveX(2);
		}
		
		// Nightfall happens twice: at randomNumberNight and again 800 ticks later. For example, a
		// value of 300 darkens the scene at 300 and at 1100. The two backgrounds swap through
		// opposite fades, so only one stays opaque, and the grass dims to 0.7 alpha.
		if (timeInSeconds == randomNumberNight || timeInSeconds == (randomNumberNight + 800)) {
			back.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.0f));
			back2.registerEntityModifier(new AlphaModifier(2.5f, 0.0f, 1.0f));
			grass.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.7f));
			grass2.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.7f));
			// ColorModifier takes (duration, fromR, toR, fromG, toG, fromB, toB). Each concept
			// fades every channel from its daytime value to the shared 0.278 night value over 2.5
			// seconds. Any concept value other than 1 to 4 uses the last branch. All three
			// mountain layers use the same table, so the layers must be kept in step when a colour
			// changes.
			if (randomNumberConcept == 1) {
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

			// The front layers repeat the mountain colours per concept, so the whole landscape
			// darkens evenly.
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

			// The nearest layers also repeat the same colours, and every copy is faded together
			// with the back layers.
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
		
		
		
		
		
		// Daybreak comes randomNumberNightTime ticks after each nightfall, for example 300 + 200 =
		// 500 and 1300. It runs the night transition in reverse: from 0.278 back to the daytime
		// colours, and from 0.7 back to full grass alpha. Its colour table must mirror the one
		// above exactly, or the colours drift after a cycle.
		if (timeInSeconds == (randomNumberNight + randomNumberNightTime) || timeInSeconds == (randomNumberNight + randomNumberNightTime + 800)) {
			back.registerEntityModifier(new AlphaModifier(2.5f, 0.0f, 1.0f));
			back2.registerEntityModifier(new AlphaModifier(2.5f, 1.0f, 0.0f));
			grass.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1.0f));
			grass2.registerEntityModifier(new AlphaModifier(2.5f, 0.7f, 1.0f));
			
			// These are the same per-concept daytime values as in the night block, with the from
			// and to values swapped.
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
		
		// The mission checks are spread over the five tick residues, so each tick runs only a few
		// of them. A mission is checked only on ticks with its residue, so it completes at the
		// first such tick at or after its threshold, not at the threshold itself.
		if (timeInSeconds%5 == 0) {
			// A mission counts only if it sits in one of the three active slots. Mission number n
			// is stored at index n - 1, and the stored flag stops it from being shown again.
			if (UserData.getInstance().getActiveMissons(0) == 1 || UserData.getInstance().getActiveMissons(1) == 1 || UserData.getInstance().getActiveMissons(2) == 1) {
				// 200 has residue 0, so this completes exactly at tick 200. Mission 5 below
				// likewise completes at tick 350.
				if (timeInSeconds >= 200 && UserData.getInstance().getMissions(0) == false) {
					UserData.getInstance().setMissions(0, true);
					missionComplete.show(1);
				}
			}
			if (UserData.getInstance().getActiveMissons(0) == 5 || UserData.getInstance().getActiveMissons(1) == 5 || UserData.getInstance().getActiveMissons(2) == 5) {
				if (timeInSeconds >= 350 && UserData.getInstance().getMissions(4) == false) {
					UserData.getInstance().setMissions(4, true);
					missionComplete.show(5);
				}
			}
			
		} else if (timeInSeconds%5 == 1) {
			// 1500 has residue 0, but this branch runs on residue 1, so mission 25 completes at
			// 1501 and mission 29 at 4001.
			if (UserData.getInstance().getActiveMissons(0) == 25 || UserData.getInstance().getActiveMissons(1) == 25 || UserData.getInstance().getActiveMissons(2) == 25) {
				if (timeInSeconds >= 1500 && UserData.getInstance().getMissions(24) == false) {
					UserData.getInstance().setMissions(24, true);
					missionComplete.show(25);
				}
			}
			if (UserData.getInstance().getActiveMissons(0) == 29 || UserData.getInstance().getActiveMissons(1) == 29 || UserData.getInstance().getActiveMissons(2) == 29) {
				if (timeInSeconds >= 4000 && UserData.getInstance().getMissions(28) == false) {
					UserData.getInstance().setMissions(28, true);
					missionComplete.show(29);
				}
			}
			
		} else if (timeInSeconds%5 == 2) {
			// On residue 2, mission 10 completes at 752 rather than 750, and mission 30 at 3502.
			if (UserData.getInstance().getActiveMissons(0) == 10 || UserData.getInstance().getActiveMissons(1) == 10 || UserData.getInstance().getActiveMissons(2) == 10) {
				if (timeInSeconds >= 750 && UserData.getInstance().getMissions(9) == false) {
					UserData.getInstance().setMissions(9, true);
					missionComplete.show(10);
				}
			}
			if (UserData.getInstance().getActiveMissons(0) == 30 || UserData.getInstance().getActiveMissons(1) == 30 || UserData.getInstance().getActiveMissons(2) == 30) {
				if (timeInSeconds >= 3500 && UserData.getInstance().getMissions(29) == false) {
					UserData.getInstance().setMissions(29, true);
					missionComplete.show(30);
				}
			}
			
		} else if (timeInSeconds%5 == 3) {
			// This mission completes only if the destroyer flag is still false when its tick
			// arrives. On residue 3 the first such tick is 503.
			if (isDestroyerUsed == false) {
				if (UserData.getInstance().getActiveMissons(0) == 22 || UserData.getInstance().getActiveMissons(1) == 22 || UserData.getInstance().getActiveMissons(2) == 22) {
					if (timeInSeconds >= 500 && UserData.getInstance().getMissions(21) == false) {
						UserData.getInstance().setMissions(21, true);
						missionComplete.show(22);
					}
				}	
			}
			// This mission requires that health was never used. It completes at 1303.
			if (isUsedHeath == false) {
				if (UserData.getInstance().getActiveMissons(0) == 14 || UserData.getInstance().getActiveMissons(1) == 14 || UserData.getInstance().getActiveMissons(2) == 14) {
					if (timeInSeconds >= 1300 && UserData.getInstance().getMissions(13) == false) {
						UserData.getInstance().setMissions(13, true);
						missionComplete.show(14);
					}
				}	
			}
		} else {
			// The last branch covers residue 4. Mission 19 completes at 1804 if health was never
			// used.
			if (isUsedHeath == false) {
				if (UserData.getInstance().getActiveMissons(0) == 19 || UserData.getInstance().getActiveMissons(1) == 19 || UserData.getInstance().getActiveMissons(2) == 19) {
					if (timeInSeconds >= 1800 && UserData.getInstance().getMissions(18) == false) {
						UserData.getInstance().setMissions(18, true);
						missionComplete.show(19);
					}
				}	
			}
		}
	}

}
