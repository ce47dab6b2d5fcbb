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
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class GameScene4 extends BaseScene implements IOnSceneTouchListener {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	Sprite frontGround, frontGround2;
	Sprite frontFrontMountain, frontFrontMountain2;
	Sprite frontMountain, frontMountain2;
	AnimatedSprite grass, grass2;
	Sprite mountain, mountain2;

	float pFrontGroundY, pFrontGroundY2;
	private static int activeMissile = 1;
	Missile fireMissile;
	Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;

	HUD hud;

	private Player player;
	boolean dead;
	private PhysicsWorld physicsWorld;
	Shape wallDown;
	AnimatedSprite pist;
	Body pistBody;
	boolean isSoundMuted;
	Alien alien;
	Sprite spark;
	AnimatedSprite playerShip, playerShip2;
	MissionComplete missionComplete;
	boolean canBeginGame;
	Sign sign;
	int randomNumberGrass;
	int randomNumberConcept;

	// ---------------------------------------------
	// CREATE SCENE
	// ---------------------------------------------

	private void createGrass() {

		grass = new AnimatedSprite(496, 145,
				resourcesManager.gGrassRegion, vbom);
		attachChild(grass);

		grass2 = new AnimatedSprite(1478, 145,
				resourcesManager.gGrassRegion.deepCopy(), vbom);
		grass2.setFlippedHorizontal(true);
		attachChild(grass2);

		// The ground offset is chosen per concept and grass variant; every branch subtracts 13
		// from the base, e.g. concept 1 with grass 2 gives -28 + 13 = -15. This must run before
		// createFrontGround, which reads both fields.
		if (randomNumberConcept == 1) {
			if (randomNumberGrass == 1) {
				pFrontGroundY = -50 + 13;
				pFrontGroundY2 = -50 + 13;
			} else if (randomNumberGrass == 2) {
				pFrontGroundY = -28 + 13;
				pFrontGroundY2 = -28 + 13;
			} else {
				pFrontGroundY = -33 + 13;
				pFrontGroundY2 = -33 + 13;
			}
		} else if (randomNumberConcept == 2) {
			if (randomNumberGrass == 1) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else if (randomNumberGrass == 2) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			}
		} else if (randomNumberConcept == 3) {
			if (randomNumberGrass == 1) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else if (randomNumberGrass == 2) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else if (randomNumberGrass == 3) {
				pFrontGroundY = -33 + 13;
				pFrontGroundY2 = -33 + 13;
			} else {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			}
		} else if (randomNumberConcept == 4) {
			if (randomNumberGrass == 1) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			}
		} else {
			if (randomNumberGrass == 1) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else if (randomNumberGrass == 2) {
				pFrontGroundY = -51 + 13;
				pFrontGroundY2 = -51 + 13;
			} else {
				pFrontGroundY = -33 + 13;
				pFrontGroundY2 = -33 + 13;
			}
		}

		// Grass and all mountain layers share one tint per concept, so a change to one palette
		// entry has to be matched in createMountain, createFrontMountain and
		// createFrontOfFrontMountain.
		if (randomNumberConcept == 1) {
			grass.setColor(0.047f, 0.553f, 0.576f);
			grass2.setColor(0.047f, 0.553f, 0.576f);
		} else if (randomNumberConcept == 2) {
			grass.setColor(0.663f, 0.224f, 0.263f);
			grass2.setColor(0.663f, 0.224f, 0.263f);
		} else if (randomNumberConcept == 3) {
			grass.setColor(0.526f, 0.420f, 0.827f);
			grass2.setColor(0.526f, 0.420f, 0.827f);
		} else if (randomNumberConcept == 4) {
			grass.setColor(0.157f, 0.525f, 0.757f);
			grass2.setColor(0.157f, 0.525f, 0.757f);
		} else {
			grass.setColor(0.825f, 0.443f, 0.478f);
			grass2.setColor(0.825f, 0.443f, 0.478f);
		}

	}

	public void createPist() {
		pist = new AnimatedSprite(75 + 75, 100,
				resourcesManager.gPistRegion, vbom);
		// Zero density, elasticity and friction. As a kinematic body it is moved by code, not by
		// gravity or contacts.
		final FixtureDef pistFixtureDef = PhysicsFactory.createFixtureDef(0.0f,
				0.0f, 0.0f);
		pistBody = PhysicsFactory.createBoxBody(physicsWorld, pist,
				BodyDef.BodyType.KinematicBody, pistFixtureDef);
		pistBody.setUserData("pist");
		// The connector copies position only, not rotation, so the sprite keeps its own angle.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(pist,
				pistBody, true, false));
		pist.setCullingEnabled(true);
		attachChild(pist);
	}

	public void createPlayerShip() {
		playerShip = new AnimatedSprite(135, 500,
				resourcesManager.gPlayerShipRegion, vbom);
		playerShip.setCullingEnabled(true);
		attachChild(playerShip);
		playerShip.setCurrentTileIndex(0);

		playerShip2 = new AnimatedSprite(125, 125,
				resourcesManager.gPlayerShipRegion.deepCopy(), vbom);
		playerShip2.setCullingEnabled(true);
		// Attached to playerShip, so (125, 125) is relative to the parent ship and it follows the
		// parent's move and scale.
		playerShip.attachChild(playerShip2);
		playerShip2.setCurrentTileIndex(1);
		playerShip2.setVisible(false);
		playerShip2.setAlpha(0);

		// Intro runs as a chain of modifier callbacks, each step registered only when the previous
		// one finishes: ship scales and drops to y 255 over 1.5 s, the second ship tile fades in,
		// the spark and alien fade in, then the player and missiles, then the ship leaves.
		// Reordering the nesting changes what is visible when play can start.
		playerShip.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(1.5f, 0.8f, 1.0f), new MoveModifier(1.5f,
						playerShip.getX(), playerShip.getY(),
						playerShip.getX(), 180 + 75) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						playerShip2.setVisible(true);
						playerShip2.registerEntityModifier(new AlphaModifier(
								0.5f, 0, 1) {
							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
								if (!isSoundMuted) {
									resourcesManager.playerAppearSound.play();
								}
								spark.registerEntityModifier(new ParallelEntityModifier(
										new ScaleModifier(0.5f, 0f, 1f),
										new AlphaModifier(0.5f, 0f, 1f)));
								alien.registerEntityModifier(new AlphaModifier(
										0.5f, 0, 1) {
									@Override
									protected void onModifierFinished(
											IEntity pItem) {
										super.onModifierFinished(pItem);
										player.registerEntityModifier(new AlphaModifier(
												0.5f, 0, 1));
										// Which missile sprites fade in depends on the static
										// activeMissile: 1 to 3 uses the single missile, 4 to 6
										// the first and third of the triple set, 7 to 9 all three.
										// Any other value fades in none, so those sprites stay at
										// whatever alpha they already have.
										if (activeMissile <= 3) {
											fireMissile
													.registerEntityModifier(new AlphaModifier(
															0.5f, 0, 1));
										} else if (activeMissile > 3
												&& activeMissile <= 6) {
											fireMissileTriple
													.registerEntityModifier(new AlphaModifier(
															0.5f, 0, 1));
											fireMissileTriple3
													.registerEntityModifier(new AlphaModifier(
															0.5f, 0, 1));
										} else if (activeMissile > 6
												&& activeMissile <= 9) {
											fireMissileTriple
													.registerEntityModifier(new AlphaModifier(
															0.5f, 0, 1));
											fireMissileTriple2
													.registerEntityModifier(new AlphaModifier(
															0.5f, 0, 1));
											fireMissileTriple3
													.registerEntityModifier(new AlphaModifier(
															0.5f, 0, 1));
										}

										playerShip2
												.registerEntityModifier(new AlphaModifier(
														0.5f, 1, 0) {
													@Override
													protected void onModifierFinished(
															IEntity pItem) {
														super.onModifierFinished(pItem);

														createTapText();
														// Set only after the ship has faded back out and the
														// tap text exists, so input before this point sees
														// canBeginGame false.
														canBeginGame = true;

														spark.registerEntityModifier(new ParallelEntityModifier(
																new ScaleModifier(
																		0.5f,
																		1f, 0f),
																new AlphaModifier(
																		0.5f,
																		1f, 0f)));

														playerShip
																.registerEntityModifier(new ParallelEntityModifier(
																		new ScaleModifier(
																				2.0f,
																				1.0f,
																				0.7f),
																		new MoveModifier(
																				2.0f,
																				playerShip
																						.getX(),
																				playerShip
																						.getY(),
																				playerShip
																						.getX(),
																				400 + 300)) {
																	@Override
																	protected void onModifierFinished(
																			IEntity pItem) {
																		super.onModifierFinished(pItem);
																		playerShip
																				.setVisible(false);
																		playerShip2
																				.setVisible(false);

																		// Updates stop here, before detaching, so no further
																		// modifiers run on the ships while the detach is
																		// still pending on the update thread.
																		playerShip
																				.setIgnoreUpdate(true);
																		playerShip2
																				.setIgnoreUpdate(true);
																		// Detach and dispose are deferred to the update
																		// thread because this callback runs inside an entity
																		// update, and removing entities from the tree during
																		// that pass is unsafe for the scene graph.
																		resourcesManager.activity
																				.runOnUpdateThread(new Runnable() {

																					@Override
																					public void run() {

																						playerShip
																								.detachSelf();
																						playerShip2
																								.detachSelf();
																						spark.detachSelf();

																						// The isDisposed checks keep a second dispose from
																						// throwing if these entities were already released
																						// elsewhere.
																						if (!playerShip
																								.isDisposed())
																							playerShip
																									.dispose();
																						if (!playerShip2
																								.isDisposed())
																							playerShip2
																									.dispose();
																						if (!spark
																								.isDisposed())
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

	private void createMissionComplete() {
		missionComplete = new MissionComplete(400, 410 + 80,
				resourcesManager.gMissionCompleteRegion,
				resourcesManager.fMissions, vbom);
		missionComplete.setCullingEnabled(true);
		hud.attachChild(missionComplete);
	}

	private void createMountain() {
		// Three concept and grass pairs use the second mountain region with a base of 70 + 175 =
		// 245; all others use the first region at 60 + 175 = 235.
		if (randomNumberConcept == 1 && randomNumberGrass == 0
				|| randomNumberConcept == 3 && randomNumberGrass == 3
				|| randomNumberConcept == 0 && randomNumberGrass == 0) {
			mountain = new Sprite(496, 70 + (350 / 2),
					resourcesManager.gMountain2Region, vbom);
			attachChild(mountain);

			mountain2 = new Sprite(1478, 70 + (350 / 2),
					resourcesManager.gMountain2Region.deepCopy(), vbom);
			mountain2.setFlippedHorizontal(true);
			attachChild(mountain2);
		} else {
			mountain = new Sprite(496, 60 + (350 / 2),
					resourcesManager.gMountainRegion, vbom);
			attachChild(mountain);

			mountain2 = new Sprite(1478, 60 + (350 / 2),
					resourcesManager.gMountainRegion.deepCopy(), vbom);
			mountain2.setFlippedHorizontal(true);
			attachChild(mountain2);
		}

		mountain.setAlpha(0.5f);
		mountain2.setAlpha(0.5f);

		if (randomNumberConcept == 1) {

			mountain.setColor(0.047f, 0.553f, 0.576f);
			mountain2.setColor(0.047f, 0.553f, 0.576f);

		} else if (randomNumberConcept == 2) {

			mountain.setColor(0.663f, 0.224f, 0.263f);
			mountain2.setColor(0.663f, 0.224f, 0.263f);

		} else if (randomNumberConcept == 3) {

			mountain.setColor(0.526f, 0.420f, 0.827f);
			mountain2.setColor(0.526f, 0.420f, 0.827f);

		} else if (randomNumberConcept == 4) {

			mountain.setColor(0.157f, 0.525f, 0.757f);
			mountain2.setColor(0.157f, 0.525f, 0.757f);

		} else {

			mountain.setColor(0.825f, 0.443f, 0.478f);
			mountain2.setColor(0.825f, 0.443f, 0.478f);

		}
	}

	private void createFrontMountain() {
		frontMountain = new Sprite(496, 153,
				resourcesManager.gFrontMountainRegion, vbom);
		attachChild(frontMountain);

		frontMountain2 = new Sprite(1478, 153,
				resourcesManager.gFrontMountainRegion.deepCopy(), vbom);
		frontMountain2.setFlippedHorizontal(true);
		attachChild(frontMountain2);

		if (randomNumberConcept == 1) {

			frontMountain.setColor(0.047f, 0.553f, 0.576f);
			frontMountain2.setColor(0.047f, 0.553f, 0.576f);

		} else if (randomNumberConcept == 2) {

			frontMountain.setColor(0.663f, 0.224f, 0.263f);
			frontMountain2.setColor(0.663f, 0.224f, 0.263f);

		} else if (randomNumberConcept == 3) {

			frontMountain.setColor(0.526f, 0.420f, 0.827f);
			frontMountain2.setColor(0.526f, 0.420f, 0.827f);

		} else if (randomNumberConcept == 4) {

			frontMountain.setColor(0.157f, 0.525f, 0.757f);
			frontMountain2.setColor(0.157f, 0.525f, 0.757f);

		} else {

			frontMountain.setColor(0.825f, 0.443f, 0.478f);
			frontMountain2.setColor(0.825f, 0.443f, 0.478f);

		}

	}

	private void createFrontOfFrontMountain() {
		frontFrontMountain = new Sprite(496, 135,
				resourcesManager.gFrontFrontMountainRegion, vbom);
		attachChild(frontFrontMountain);

		frontFrontMountain2 = new Sprite(1478, 135,
				resourcesManager.gFrontFrontMountainRegion.deepCopy(), vbom);
		frontFrontMountain2.setFlippedHorizontal(true);
		attachChild(frontFrontMountain2);

		if (randomNumberConcept == 1) {

			frontFrontMountain.setColor(0.047f, 0.553f, 0.576f);
			frontFrontMountain2.setColor(0.047f, 0.553f, 0.576f);

		} else if (randomNumberConcept == 2) {

			frontFrontMountain.setColor(0.663f, 0.224f, 0.263f);
			frontFrontMountain2.setColor(0.663f, 0.224f, 0.263f);

		} else if (randomNumberConcept == 3) {

			frontFrontMountain.setColor(0.526f, 0.420f, 0.827f);
			frontFrontMountain2.setColor(0.526f, 0.420f, 0.827f);

		} else if (randomNumberConcept == 4) {

			frontFrontMountain.setColor(0.157f, 0.525f, 0.757f);
			frontFrontMountain2.setColor(0.157f, 0.525f, 0.757f);

		} else {

			frontFrontMountain.setColor(0.825f, 0.443f, 0.478f);
			frontFrontMountain2.setColor(0.825f, 0.443f, 0.478f);

		}
	}

	private void createFrontGround() {

		// Both ground sprites sit at x 496 because each is a child of its own grass sprite, so the
		// position is relative to that parent, not the scene. grass and grass2 must exist first.
		frontGround = new Sprite(496, pFrontGroundY,
				resourcesManager.gGroundRegion, vbom);
		grass.attachChild(frontGround);

		frontGround2 = new Sprite(496, pFrontGroundY2,
				resourcesManager.gGroundRegion.deepCopy(), vbom);
		frontGround2.setFlippedHorizontal(true);
		grass2.attachChild(frontGround2);

	}

	private void createSign() {
		sign = new Sign(400, 87 - 12, resourcesManager, vbom);
		sign.setCullingEnabled(true);
		attachChild(sign);
		// The sign itself lives in the scene, but its big text goes on the HUD, so the text does
		// not move with the camera.
		hud.attachChild(sign.getBigTextUp());
		hud.attachChild(sign.getBigTextDown());
	}

	private void createSpark() {
		// Placed at the centre of the player in the player's local space, so player must be
		// created before this method.
		spark = new Sprite(player.getWidth() / 2f, player.getHeight() / 2f,
				resourcesManager.gSparkRegion, vbom);
		player.attachChild(spark);
		// 10 seconds for 360 * 6 + 200 = 2360 degrees. It starts at scale and alpha 0, hidden
		// until the intro scales it in.
		spark.registerEntityModifier(new RotationModifier(10f, 0, 360 * 6 + 200));
		spark.setScale(0f);
		spark.setAlpha(0f);
	}

	private void createPhysics() {
		// Steps at a fixed 60 per second with gravity -12 on y, so everything in this world falls
		// toward lower y.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -12),
				false);
		registerUpdateHandler(physicsWorld);
	}

	public void createWall() {
		// Static bounds: a floor at y -12, a ceiling at 87 - 12 + 525 = 600, and side walls at x
		// -50 and 850, each 450 tall and centred at y 225. All carry the user data "ground".
		float x[] = { 400, 400, -50, 400 + 450 };
		float y[] = { -12, 87 - 12 + 525, 87 - 12 + 150, 87 - 12 + 150 };
		float width[] = { 900, 900, 1, 1};
		float height[] = { 1, 1, 450, 450};
		for (int iter = 0; iter < x.length; iter++) {
			Shape wall = new Rectangle(x[iter], y[iter], width[iter],
					height[iter], vbom);
			FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0.0f,
					0.0f, 0.0f);
			Body wallBody = PhysicsFactory.createBoxBody(physicsWorld, wall,
					BodyDef.BodyType.StaticBody, wallFixtureDef);
			wallBody.setUserData("ground");
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(wall,
					wallBody, true, false));
			// The walls are invisible through alpha 0 but stay attached.
			wall.setAlpha(0);
			wall.setColor(0, 0, 0);
			attachChild(wall);
		}

		// This strip has no physics body. It only overlaps a test each frame at y -10, just above
		// the floor at -12, so death comes from overlap, not contact.
		wallDown = new Rectangle(400, -10, 900, 4, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				super.onManagedUpdate(pSecondsElapsed);

				// The dead flag means die() runs only once even while the player keeps overlapping
				// the strip on later frames.
				if (player.collidesWith(this) && !dead) {
					die();

				}

			}
		};

		wallDown.setColor(0, 0, 0);
		attachChild(wallDown);

	}

	private void createPlayer() {
		final ITiledTextureRegion tempPlayer = ResourcesManager.getInstance().gPlayerRegion;
		// Starts at the same x as pist and at alpha 0. It stays hidden until the intro chain fades
		// it in.
		player = new Player(75 + 75, 87 + 76, tempPlayer, physicsWorld, vbom);
		attachChild(player);
		player.setAlpha(0);
	}

}
