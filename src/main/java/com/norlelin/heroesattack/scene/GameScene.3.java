package com.norlelin.heroesattack.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.manager.ResourcesManager;
import com.norlelin.heroesattack.object.Alien;
import com.norlelin.heroesattack.object.Missile;
import com.norlelin.heroesattack.object.Missile2;
import com.norlelin.heroesattack.object.MissionComplete;
import com.norlelin.heroesattack.object.Player;
import com.norlelin.heroesattack.object.Sign;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class GameScene extends BaseScene implements IOnSceneTouchListener
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	private static int activeMissile = 1;
	boolean isLangTr;
	boolean canBeginGame;
	boolean isSoundMuted;
	boolean dead;
	int randomNumberGrass;
	int randomNumberConcept;
	float pFrontGroundY;
	float pFrontGroundY2;
	private PhysicsWorld physicsWorld;
	Shape wallDown;
	private Player player;
	HUD hud;
	
	AnimatedSprite grass, grass2;
	Sprite mountain, mountain2;
	Sprite frontMountain, frontMountain2;
	Sprite frontFrontMountain, frontFrontMountain2;
	Sprite frontGround, frontGround2;
	Sign sign;
	Missile fireMissile;
	Missile2 fireMissileTriple2;
	Alien alien;
	Missile2 fireMissileTriple;
	Missile2 fireMissileTriple3;
	MissionComplete missionComplete;
	Text fuelLow;
	Sprite spark;
	AnimatedSprite playerShip;
	AnimatedSprite playerShip2;
	AnimatedSprite pist;
	Body pistBody;
	
	private void createFuelLow()
	{
		// The placeholder string reserves room for 36 characters. setText cannot show text longer
		// than the string the Text was built with.
		fuelLow = new Text(400, 325, resourcesManager.fFuelLow, "000000000000000000000000000000000000", vbom);
		if(isLangTr)
			fuelLow.setText("YAKIT AZ!");
		else
			fuelLow.setText("LOW FUEL!");
		
		fuelLow.setVisible(false);
		// Endless pulsing and blinking of the warning
		fuelLow.registerEntityModifier(new LoopEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1f, 1.1f),
				new ScaleModifier(0.5f, 1.1f, 1f)
				),
				new AlphaModifier(0.5f, 0, 0.6f),new AlphaModifier(0.5f, 0.6f, 0))));
		// The warning starts hidden, but its pulse loop keeps running, so showing it later needs
		// only setVisible(true).
		fuelLow.setCullingEnabled(true);
		hud.attachChild(fuelLow);
	}
	
	private void createGrass()
	{
		grass = new AnimatedSprite(496f, 82, resourcesManager.gGrassRegion, vbom);
		attachChild(grass);
		
		// The right-hand copy sits 982 units further along (1478 minus 496) and is mirrored, so
		// the two halves meet at their matching edges. It gets its own copy of the region so the
		// two sprites do not share one region object.
		grass2 = new AnimatedSprite(1478f, 82, resourcesManager.gGrassRegion.deepCopy(), vbom);
		grass2.setFlippedHorizontal(true);
		attachChild(grass2);

		
		
		// These offsets are the Y positions of the ground sprites relative to their grass parents.
		// createGrass must therefore run before createFrontGround. For example, concept 1 with
		// grass 2 gives 15, concept 3 with grass 3 gives 10, and most combinations give -8. Any
		// concept other than 1 to 4 falls through to the last table.
		if (randomNumberConcept == 1)
		{
			if (randomNumberGrass == 1)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else if (randomNumberGrass == 2)
			{
				pFrontGroundY = 15f;
				pFrontGroundY2 = 15f;
			}
			else
			{
				pFrontGroundY = 10f;
				pFrontGroundY2 = 10f;
			}
		}
		else if (randomNumberConcept == 2)
		{
			if (randomNumberGrass == 1)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else if (randomNumberGrass == 2)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
		}
		else if(randomNumberConcept == 3)
		{
			if (randomNumberGrass == 1)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else if (randomNumberGrass == 2)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else if (randomNumberGrass == 3)
			{
				pFrontGroundY = 10f;
				pFrontGroundY2 = 10f;
			}
			else
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
		}
		else if(randomNumberConcept == 4)
		{
			if (randomNumberGrass == 1)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
		}
		else
			if (randomNumberGrass == 1)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else if (randomNumberGrass == 2)
			{
				pFrontGroundY = -8f;
				pFrontGroundY2 = -8f;
			}
			else
			{
				pFrontGroundY = 10f;
				pFrontGroundY2 = 10f;
			}
		
		// Each concept has one tint that is shared by the grass, mountain and front mountain
		// layers. Values other than 1 to 4 get the last tint.
		if (randomNumberConcept == 1)
		{
			grass.setColor(0.047f, 0.553f, 0.576f);
			grass2.setColor(0.047f, 0.553f, 0.576f);
		}
		else if(randomNumberConcept == 2)
		{
			grass.setColor(0.663f, 0.224f, 0.263f);
			grass2.setColor(0.663f, 0.224f, 0.263f);
		}
		
		else if(randomNumberConcept == 3)
		{
			grass.setColor(0.526f, 0.420f, 0.827f);
			grass2.setColor(0.526f,0.420f, 0.827f);
		}
		else if(randomNumberConcept == 4)
		{
			grass.setColor(0.157f, 0.525f, 0.757f);
			grass2.setColor(0.157f, 0.525f, 0.757f);
		} 
		else
		{
			grass.setColor(0.825f, 0.443f, 0.478f);
			grass2.setColor(0.825f, 0.443f, 0.478f);
		}
	}
	
	public void createPist()
	{
		
		// The post uses a kinematic body, so code can move it while other bodies still collide
		// with it. The user data "pist" tells its contacts apart from the walls, which are tagged
		// "ground".
		pist = new AnimatedSprite(150f, 100f, resourcesManager.gPistRegion, vbom);
		FixtureDef pistFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
		pistBody = PhysicsFactory.createBoxBody(physicsWorld, pist, BodyDef.BodyType.KinematicBody, pistFixtureDef);
		pistBody.setUserData("pist");
		// The sprite follows the body's position but not its rotation. A kinematic body with zero
		// density, friction and restitution is moved only by code, never by gravity or collisions.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(pist, pistBody, true, false));
		pist.setCullingEnabled(true);
		attachChild(pist);
		
	}
	
	// Intro: the ship flies in, the player, alien and missiles fade in, then the ship leaves
	public void createPlayerShip()
	{
		playerShip = new AnimatedSprite(135f, 500f, resourcesManager.gPlayerShipRegion, vbom);
		playerShip.setCullingEnabled(true);
		attachChild(playerShip);
		playerShip.setCurrentTileIndex(0);
		
		playerShip2 = new AnimatedSprite(125f, 125f, resourcesManager.gPlayerShipRegion.deepCopy(), vbom);
		playerShip2.setCullingEnabled(true);
		playerShip.attachChild(playerShip2);
		playerShip2.setCurrentTileIndex(1);
		playerShip2.setVisible(false);
		playerShip2.setAlpha(0f);
		// Every step of the intro chains from the previous modifier's finish callback. The fields
		// spark, alien, player and whichever missiles are needed must already exist before this
		// runs.
		playerShip.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(1.5f, 0.8f, 1f),
				new MoveModifier(1.5f, playerShip.getX(), playerShip.getY(), playerShip.getX(), 255f)
		{

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				playerShip2.setVisible(true);
				playerShip2.registerEntityModifier(new AlphaModifier(0.5f, 0.0f, 1.0f) {

					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						if(!isSoundMuted)
						resourcesManager.playerAppearSound.play();
						spark.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0, 1), new AlphaModifier(0.5f, 0, 1)));
						alien.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f) {

							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
								player.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
								// activeMissile selects which missiles fade in. 1 to 3 uses the
								// single missile, 4 to 6 uses the outer two triple missiles, and 7
								// to 9 uses all three. Any value outside these ranges fades no
								// missile in.
								if (activeMissile <= 3)
									fireMissile.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
								else if (activeMissile > 3 && activeMissile <= 6)
								{
									fireMissileTriple.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
									fireMissileTriple3.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
								}
								else if (activeMissile > 6 && activeMissile <= 9)
								{
									fireMissileTriple.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
									fireMissileTriple2.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
									fireMissileTriple3.registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
								}

								playerShip2.registerEntityModifier(new AlphaModifier(0.5f, 1f, 0f) {

									@Override
									protected void onModifierFinished(IEntity pItem) {
										super.onModifierFinished(pItem);
										createTapText();
										// The game may start only here, after the second ship tile
										// has faded out, not when the ship arrives.
										canBeginGame = true;

										spark.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 1, 0), new AlphaModifier(0.5f, 1, 0)));
										playerShip.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(2f, 1, 0.7f),
												new MoveModifier(2f, playerShip.getX(), playerShip.getY(), playerShip.getX(), 700f))
										{

											@Override
											protected void onModifierFinished(IEntity pItem) {
												super.onModifierFinished(pItem);
												playerShip.setVisible(false);
												playerShip2.setVisible(false);
												playerShip.setIgnoreUpdate(true);
												playerShip2.setIgnoreUpdate(true);
												// Detaching and disposing is queued on the update
												// thread instead of being done inside the modifier
												// callback. The ignore-update flags above keep both
												// ships inert until that runs.
												resourcesManager.activity.runOnUpdateThread(new Runnable() {

													@Override
													public void run() {
														playerShip.detachSelf();
														playerShip2.detachSelf();
														spark.detachSelf();
														// Each dispose is guarded so that an entity that is
														// already disposed is skipped rather than disposed
														// twice.
														if (!playerShip.isDisposed())
															playerShip.dispose();
														if (!playerShip2.isDisposed())
															playerShip2.dispose();
														if (!spark.isDisposed())
															spark.dispose();
													}
												});
											}
										});
									}
								});
							}
						});
					}
				});
			}

		}));
		
	}

	private void createMissionComplete()
	{
		missionComplete = new MissionComplete(400f, 490f, resourcesManager.gMissionCompleteRegion, resourcesManager.fMissions, vbom);
		missionComplete.setCullingEnabled(true);
		hud.attachChild(missionComplete);
		
	}
	
	private void createMountain()
	{
		// These concept and grass pairs use the second mountain texture, drawn 10 units higher at
		// y 200.
		if ((randomNumberConcept == 1 && randomNumberGrass == 0) || (randomNumberConcept == 3 && randomNumberGrass == 3) ||
				(randomNumberConcept == 0 && randomNumberGrass == 0))
		{
			mountain = new Sprite(496f, 200, resourcesManager.gMountain2Region, vbom);
			attachChild(mountain);
			
			mountain2 = new Sprite(1478f, 200, resourcesManager.gMountain2Region.deepCopy(), vbom);
			mountain2.setFlippedHorizontal(true);
			attachChild(mountain2);
		}
		else
		{
			mountain = new Sprite(496f, 190, resourcesManager.gMountainRegion, vbom);
			attachChild(mountain);
			
			mountain2 = new Sprite(1478f, 190, resourcesManager.gMountainRegion.deepCopy(), vbom);
			mountain2.setFlippedHorizontal(true);
			attachChild(mountain2);
		}

		
		// The back mountains are drawn half transparent beneath the nearer layers.
		mountain.setAlpha(0.5f);
		mountain2.setAlpha(0.5f);
		
		if (randomNumberConcept == 1)
		{
			mountain.setColor(0.047f, 0.553f, 0.576f);
			mountain2.setColor(0.047f, 0.553f, 0.576f);
		}
		else if(randomNumberConcept == 2)
		{
			mountain.setColor(0.663f, 0.224f, 0.263f);
			mountain2.setColor(0.663f, 0.224f, 0.263f);
		}
		
		else if(randomNumberConcept == 3)
		{
			mountain.setColor(0.526f,0.420f, 0.827f);
			mountain2.setColor(0.526f,0.420f, 0.827f);
		}
		else if(randomNumberConcept == 4)
		{
			mountain.setColor(0.157f, 0.525f, 0.757f);
			mountain2.setColor(0.157f, 0.525f, 0.757f);
		}
		else
		{
			mountain.setColor(0.825f, 0.443f, 0.478f);
			mountain2.setColor(0.825f, 0.443f, 0.478f);
		}
	}
	
	private void createFrontMountain()
	{
		frontMountain = new Sprite(496f, 118, resourcesManager.gFrontMountainRegion, vbom);
		attachChild(frontMountain);
		
		frontMountain2 = new Sprite(1478f, 118, resourcesManager.gFrontMountainRegion.deepCopy(), vbom);
		frontMountain2.setFlippedHorizontal(true);
		attachChild(frontMountain2);
		
		if (randomNumberConcept == 1)
		{
			frontMountain.setColor(0.047f, 0.553f, 0.576f);
			frontMountain2.setColor(0.047f, 0.553f, 0.576f);
		}
		else if(randomNumberConcept == 2)
		{
			frontMountain.setColor(0.663f, 0.224f, 0.263f);
			frontMountain2.setColor(0.663f, 0.224f, 0.263f);
		}
		else if(randomNumberConcept == 3)
		{
			frontMountain.setColor(0.526f,0.420f, 0.827f);
			frontMountain2.setColor(0.526f,0.420f, 0.827f);
		}
		else if(randomNumberConcept == 4)
		{
			frontMountain.setColor(0.157f, 0.525f, 0.757f);
			frontMountain2.setColor(0.157f, 0.525f, 0.757f);
		}
		else
		{
			frontMountain.setColor(0.825f, 0.443f, 0.478f);
			frontMountain2.setColor(0.825f, 0.443f, 0.478f);
		}
		
	}
	
	private void createFrontOfFrontMountain()
	{
		frontFrontMountain = new Sprite(496f, 90, resourcesManager.gFrontFrontMountainRegion, vbom);
		attachChild(frontFrontMountain);
		
		frontFrontMountain2 = new Sprite(1478f, 90, resourcesManager.gFrontFrontMountainRegion.deepCopy(), vbom);
		frontFrontMountain2.setFlippedHorizontal(true);
		attachChild(frontFrontMountain2);
		
		if (randomNumberConcept == 1)
		{
			frontFrontMountain.setColor(0.047f, 0.553f, 0.576f);
			frontFrontMountain2.setColor(0.047f, 0.553f, 0.576f);
		}
		else if(randomNumberConcept == 2)
		{
			frontFrontMountain.setColor(0.663f, 0.224f, 0.263f);
			frontFrontMountain2.setColor(0.663f, 0.224f, 0.263f);
		}
		else if(randomNumberConcept == 3)
		{
			frontFrontMountain.setColor(0.526f,0.420f, 0.827f);
			frontFrontMountain2.setColor(0.526f,0.420f, 0.827f);
		}

		else if(randomNumberConcept == 4)
		{
			frontFrontMountain.setColor(0.157f, 0.525f, 0.757f);
			frontFrontMountain2.setColor(0.157f, 0.525f, 0.757f);
		}
		else
		{
			frontFrontMountain.setColor(0.825f, 0.443f, 0.478f);
			frontFrontMountain2.setColor(0.825f, 0.443f, 0.478f);
		}

	}
	
	// Ground sprites are children of the grass sprites, so their positions are relative to them
	private void createFrontGround()
	{
		
		// grass and grass2 must already exist, and pFrontGroundY must already be set.
		frontGround = new Sprite(496f, pFrontGroundY, resourcesManager.gGroundRegion, vbom);
		grass.attachChild(frontGround);
		
		frontGround2 = new Sprite(496f, pFrontGroundY2, resourcesManager.gGroundRegion.deepCopy(), vbom);
		frontGround2.setFlippedHorizontal(true);
		grass2.attachChild(frontGround2);
		
	}
	
	
	
	
	private void createSign()
	{
		sign = new Sign(400f, 75f, resourcesManager, vbom);
		sign.setCullingEnabled(true);
		attachChild(sign);
		
		// The sign's large texts go on the HUD rather than the scene, so they keep a fixed place
		// on screen.
		hud.attachChild(sign.getBigTextUp());
		hud.attachChild(sign.getBigTextDown());
	}
	
	private void createSpark()
	{
		// The spark is centred on the player, so the player must be created first.
		spark = new Sprite(player.getWidth() / 2, player.getHeight() / 2, resourcesManager.gSparkRegion, vbom);
		player.attachChild(spark);
		// The spark spins slowly for 10 seconds. It starts at scale and alpha 0 so it stays
		// invisible until the intro animates it in.
		spark.registerEntityModifier(new RotationModifier(10f, 0, 2360f));
		spark.setScale(0f);
		spark.setAlpha(0f);
	}
	
	private void createPhysics()
	{
		// The world steps at a fixed 60 steps per second with gravity of 12 units pointing down
		// (negative y). The false argument disables body sleeping.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -12), false);
		registerUpdateHandler(physicsWorld);
	}
	
	public void createWall()
	{
		
		// Invisible static walls: bottom, top, left, right
		final float[] x = {400f, 400f, -50f, 850f};
		final float[] y = {-12f, 600f, 225f, 225f};
		final float[] width = {900f, 900f, 1f, 1f};
		final float[] height = {1f, 1f, 450f, 450f};

		for (int i = 0; i < x.length; i++)
		{
			Shape wall = new Rectangle(x[i], y[i], width[i], height[i], vbom);
			FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
			Body wallBody = PhysicsFactory.createBoxBody(physicsWorld, wall, BodyDef.BodyType.StaticBody, wallFixtureDef);
			wallBody.setUserData("ground");
			// The connector copies the body's position onto the shape but not its rotation.
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(wall, wallBody, true, false));
			wall.setAlpha(0f);
			wall.setColor(0f, 0f, 0f);
			attachChild(wall);
		}

		// Touching the bottom edge kills the player
		wallDown = new Rectangle(400f, -10f, 900f, 4f, vbom)
		{
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed)
			{
				super.onManagedUpdate(pSecondsElapsed);
				// This check runs every frame. The dead flag makes die() fire once per death even
				// while the player keeps overlapping.
				if (player.collidesWith(this))
				{
					if (!dead)
						die();
				}
			}
		};
		wallDown.setColor(0f, 0f, 0f);
		attachChild(wallDown);
	}
	
	private void createPlayer()
	{
		ITiledTextureRegion tempPlayer = ResourcesManager.getInstance().gPlayerRegion;
		player = new Player(150f, 163f, tempPlayer, physicsWorld, vbom);
		attachChild(player);
		// The player starts fully transparent and is faded in by the intro sequence.
		player.setAlpha(0f);
	}

}
