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

public class GameScene2 extends BaseScene implements IOnSceneTouchListener{

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------

    // Game values
    boolean canBeginGame, isSoundMuted;
    
    private static int activeMissile = 1;
    int randomNumberConcept;
    int randomNumberGrass;
    
    // Sprites
    Sprite spark, mountain, frontMountain, frontFrontMountain, frontGround;
    Sprite mountain2, frontMountain2, frontFrontMountain2, frontGround2;
    float pFrontGroundY, pFrontGroundY2;
    MissionComplete missionComplete;
    Sign sign;
    Alien alien;
    AnimatedSprite pist, playerShip, playerShip2, grass, grass2;
    
    HUD hud;
    
    // types of missile
    Missile fireMissile;
    Missile2 fireMissileTriple, fireMissileTriple2, fireMissileTriple3;
    
    private Player player;
    
    // Physics
    private PhysicsWorld physicsWorld;
    Body pistBody;
    Shape wallDown;
    
    // Game over
    boolean dead;
    
    // ---------------------------------------------
    // CREATE SCENE
    // ---------------------------------------------
    
    private void createGrass() {
    	grass = new AnimatedSprite(496, 145, resourcesManager.gGrassRegion, vbom);
    	attachChild(grass);
        
    	// deepCopy lets the mirrored copy keep its own region state. Only the region is copied;
    	// the texture is shared. The pair sits at x 496 and x 1478, 982 apart, which gives two
    	// side-by-side strips, the second flipped.
    	grass2 = new AnimatedSprite(1478, 145, resourcesManager.gGrassRegion.deepCopy(), vbom);
    	grass2.setFlippedHorizontal(true);
    	attachChild(grass2);
    	
    	// Chooses the ground offset used later by createFrontGround, so this must run before that
    	// method. Any concept outside 1 to 4 falls into the last branch, and any grass value
    	// outside the listed cases takes that branch's else.
    	if (randomNumberConcept == 1) {
    		if (randomNumberGrass == 1) {
    	    	pFrontGroundY = -37;
    	    	pFrontGroundY2 = -37;
        	} else if (randomNumberGrass == 2) {
        		pFrontGroundY = -15;
            	pFrontGroundY2 = -15;
        	} else {
        		pFrontGroundY = -20;
            	pFrontGroundY2 = -20;
        	} 
    	} else if (randomNumberConcept == 2) {
    		if (randomNumberGrass == 1) {
    	    	pFrontGroundY = -38;
    	    	pFrontGroundY2 = -38;
        	} else if (randomNumberGrass == 2) {
        		pFrontGroundY = -38;
            	pFrontGroundY2 = -38;
        	} else {
        		pFrontGroundY = -38;
            	pFrontGroundY2 = -38;
        	} 
    	} else if (randomNumberConcept == 3) {
    		if (randomNumberGrass == 1) {
    	    	pFrontGroundY = -38;
    	    	pFrontGroundY2 = -38;
        	} else if (randomNumberGrass == 2) {
        		pFrontGroundY = -38;
            	pFrontGroundY2 = -38;
        	} else if (randomNumberGrass == 3) {
        		pFrontGroundY = -20;
            	pFrontGroundY2 = -20;
        	} else {
        		pFrontGroundY = -38;
            	pFrontGroundY2 = -38;
        	}
    	} else if (randomNumberConcept == 4) {
    		if (randomNumberGrass == 1) {
    	    	pFrontGroundY = -38;
    	    	pFrontGroundY2 = -38;
        	} else {
        		pFrontGroundY = -38;
            	pFrontGroundY2 = -38;
        	} 
    	} else {
    		if (randomNumberGrass == 1) {
    	    	pFrontGroundY = -38;
    	    	pFrontGroundY2 = -38;
        	} else if (randomNumberGrass == 2) {
        		pFrontGroundY = -38;
            	pFrontGroundY2 = -38;
        	} else {
        		pFrontGroundY = -20;
            	pFrontGroundY2 = -20;
        	} 
    	}
    	
        // Tints the grass with the concept's colour. The same five RGB triples recur in every
        // background layer, so a change to one concept's palette must be made in all of them.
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
        pist = new AnimatedSprite(150, 100, resourcesManager.gPistRegion, vbom);

        // Zero density, friction and restitution. As a kinematic body, the pist is moved by code
        // and is not pushed by collisions.
        final FixtureDef pistFixtureDef = PhysicsFactory.createFixtureDef(0, 0f, 0f);
        pistBody = PhysicsFactory.createBoxBody(physicsWorld, pist, BodyDef.BodyType.KinematicBody, pistFixtureDef);

        // The "pist" tag is the string collision handling can use to identify this body.
        pistBody.setUserData("pist");

        // The connector passes the body's position to the sprite, but not its rotation.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(pist, pistBody, true, false));
        pist.setCullingEnabled(true);
        attachChild(pist);
    }
    
    public void createPlayerShip() {
    	playerShip = new AnimatedSprite(135, 500, resourcesManager.gPlayerShipRegion, vbom);
    	playerShip.setCullingEnabled(true);
    	attachChild(playerShip);
        playerShip.setCurrentTileIndex(0);
        
        // Position 125,125 is in the parent ship's local space, because the sprite is attached to
        // playerShip. deepCopy gives it its own texture region, so setting tile 1 here does not
        // change the parent's tile 0.
        playerShip2 = new AnimatedSprite(125, 125, resourcesManager.gPlayerShipRegion.deepCopy(), vbom);
    	playerShip2.setCullingEnabled(true);
    	playerShip.attachChild(playerShip2);
        playerShip2.setCurrentTileIndex(1);
        playerShip2.setVisible(false);
        playerShip2.setAlpha(0.0f); 
        playerShip.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(1.5f, 0.8f, 1), 
				new MoveModifier(1.5f, playerShip.getX(), playerShip.getY(), playerShip.getX(), 255){
				
			// Runs when the ship has reached y 255 and grown to full scale. The intro then
			// advances as a chain, each step started from the previous modifier's finish callback:
			// the overlay fades in, then the spark and alien, then the player and missiles, then
			// the overlay fades out.
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				playerShip2.setVisible(true);
				playerShip2.registerEntityModifier(new AlphaModifier(0.5f, 0, 1){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						if (!isSoundMuted) {
							resourcesManager.playerAppearSound.play();
						}
						spark.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0, 1), new AlphaModifier(0.5f, 0, 1)));
				        alien.registerEntityModifier(new AlphaModifier(0.5f, 0, 1){
							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
						        player.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
						        // Which missile sprites fade in depends on the static
						        // activeMissile tier. 1 to 3 shows the single missile, 4 to 6
						        // shows the first and third triples, and 7 to 9 shows all three
						        // triples. Any other value fades in no missile.
						        if ((activeMissile <= 3)) {
									fireMissile.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
								} else if ((activeMissile > 3) && (activeMissile <= 6)) {
									fireMissileTriple.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
									fireMissileTriple3.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
								} else if ((activeMissile > 6) && (activeMissile <= 9)) {
									fireMissileTriple.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
									fireMissileTriple2.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
									fireMissileTriple3.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
								}
								playerShip2.registerEntityModifier(new AlphaModifier(0.5f, 1, 0){
									@Override
									protected void onModifierFinished(IEntity pItem) {
										super.onModifierFinished(pItem);
										createTapText();
								        
								        // Input is accepted only from this point, after the intro
								        // has played. The ship then flies off to y 700 while the
								        // game is already playable.
								        canBeginGame = true;
								        spark.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 1, 0), new AlphaModifier(0.5f, 1, 0)));
								        playerShip.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(2, 1, 0.7f), 
												new MoveModifier(2, playerShip.getX(), playerShip.getY(), playerShip.getX(), 700)){
												
											@Override
											protected void onModifierFinished(IEntity pItem) {
												super.onModifierFinished(pItem);
												playerShip.setVisible(false);
												playerShip2.setVisible(false);
												// Hiding the sprites and stopping their updates
												// takes them out of play at once. Detaching and
												// disposing happen in a separate later step.
												playerShip.setIgnoreUpdate(true);
												playerShip2.setIgnoreUpdate(true);
												
												// Detach and dispose are queued to the update
												// thread, not run inside this modifier callback,
												// which is still executing on the entity being
												// removed.
												resourcesManager.activity.runOnUpdateThread(new Runnable(){
													@Override
													public void run() {
														playerShip.detachSelf();
														playerShip2.detachSelf();
														spark.detachSelf();
														// The isDisposed checks stop a second dispose if
														// this runnable, or other cleanup, reaches the same
														// entity twice.
														if(!playerShip.isDisposed()) {
															playerShip.dispose();
														}
														if(!playerShip2.isDisposed()) {
															playerShip2.dispose();
														}
														if(!spark.isDisposed()) {
															spark.dispose();
														}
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
		missionComplete = new MissionComplete(400, 490, resourcesManager.gMissionCompleteRegion, resourcesManager.fMissions, vbom);
		missionComplete.setCullingEnabled(true);
		hud.attachChild(missionComplete);
	}
    
    private void createMountain() {
	    // Picks the alternate mountain art, which sits 10 higher at y 214, for three concept/grass
	    // pairs. Because && binds tighter than ||, each pair is tested as a unit.
	    if ((randomNumberConcept == 1) && (randomNumberGrass == 0) ||
	    	(randomNumberConcept == 3) && (randomNumberGrass == 3) ||
	    	(randomNumberConcept == 0) && (randomNumberGrass == 0)) {
	    	mountain = new Sprite(496, 214, resourcesManager.gMountain2Region, vbom);
	    	attachChild(mountain);
	
	    	mountain2 = new Sprite(1478, 214, resourcesManager.gMountain2Region.deepCopy(), vbom);
	    	mountain2.setFlippedHorizontal(true);
	    	attachChild(mountain2);
    	} else {
	    	mountain = new Sprite(496, 204, resourcesManager.gMountainRegion, vbom);
	    	attachChild(mountain);
	
	    	mountain2 = new Sprite(1478, 204, resourcesManager.gMountainRegion.deepCopy(), vbom);
	    	mountain2.setFlippedHorizontal(true);
	    	attachChild(mountain2);
    	}
	    
	    // Half alpha makes this the faintest background layer.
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
        frontMountain = new Sprite(496, 122, resourcesManager.gFrontMountainRegion, vbom);
        attachChild(frontMountain);
        
        frontMountain2 = new Sprite(1478, 122, resourcesManager.gFrontMountainRegion.deepCopy(), vbom);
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
        frontFrontMountain = new Sprite(496, 104, resourcesManager.gFrontFrontMountainRegion, vbom);
        attachChild(frontFrontMountain);
        
        frontFrontMountain2 = new Sprite(1478, 104, resourcesManager.gFrontFrontMountainRegion.deepCopy(), vbom);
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
    
    /**
     * These sprites must be created after createGrass, which sets the parents and the
     * pFrontGroundY values. Both use x 496 because each one is local to its own grass sprite.
     */
    private void createFrontGround() {
        // Ground sprites are children of the grass sprites, so x is relative to them
        frontGround = new Sprite(496, pFrontGroundY, resourcesManager.gGroundRegion, vbom);
        grass.attachChild(frontGround);
        
        frontGround2 = new Sprite(496, pFrontGroundY2, resourcesManager.gGroundRegion.deepCopy(), vbom);
        frontGround2.setFlippedHorizontal(true);
        grass2.attachChild(frontGround2);
    }
    
    private void createSign() {
    	sign = new Sign(400, 75, resourcesManager, vbom);
    	sign.setCullingEnabled(true);
    	attachChild(sign);
	    // The big text entities go on the HUD, not the scene, so they stay fixed on screen while
	    // the sign itself is a scene child.
	    hud.attachChild(sign.getBigTextUp());
	    hud.attachChild(sign.getBigTextDown());
    }
    
    private void createSpark() {
        // Centred on the player because it is attached to it. It starts at zero scale and zero
        // alpha, so nothing shows until the intro fades it in, and it slowly spins over 10
        // seconds.
        spark = new Sprite(player.getWidth() / 2, player.getHeight() / 2, resourcesManager.gSparkRegion, vbom);
        player.attachChild(spark);
        spark.registerEntityModifier(new RotationModifier(10f,0 ,2360));
        spark.setScale(0);
        spark.setAlpha(0.0f);
    }
    
    private void createPhysics() {
    	// Steps the physics at a fixed 60 per second, with gravity 12 downward. This must run
    	// before createWall, createPist and createPlayer, which all use physicsWorld.
    	physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -12), false);
    	registerUpdateHandler(physicsWorld);
    }
    
    public void createWall() {
        // Floor, ceiling, left wall and right wall, as centre points in an 800x450-wide area. The
        // side walls sit 50 outside each edge.
        float[] x = { 400, 400, -50, 850 };
        float[] y = { -12, 600, 225, 225 };
        float[] width = { 900, 900, 1, 1 };
        float[] height = { 1, 1, 450, 450 };

        for (int i=0; i<x.length; i++) {
            Shape wall = new Rectangle(x[i], y[i], width[i], height[i], vbom);

            final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0f, 0f);
            Body wallBody = PhysicsFactory.createBoxBody(physicsWorld, wall, BodyDef.BodyType.StaticBody, wallFixtureDef);
            
            // All four walls, ceiling included, carry the "ground" tag.
            wallBody.setUserData("ground");
            
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(wall, wallBody, true, false));

            // The walls are invisible collision bounds.
            wall.setAlpha(0);
            wall.setColor(0, 0, 0);

            attachChild(wall);
        }
        
        // A kill strip just above the floor at y -12. It checks for overlap on every frame rather
        // than through physics contacts. The dead flag makes die() run once only.
        wallDown = new Rectangle(400, -10, 900, 4, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                super.onManagedUpdate(pSecondsElapsed);

                if (player.collidesWith(this)) {
                    if (!dead) {
                        die();
                    }
                }
            }
        };
        wallDown.setColor(0,0,0);
        attachChild(wallDown);
    }
    
    private void createPlayer() {
    	// ResourcesManager.getInstance() is used here in place of the inherited resourcesManager
    	// field.
    	ResourcesManager resourcesManagerTemp = ResourcesManager.getInstance();
    	ITiledTextureRegion tempPlayer = resourcesManagerTemp.gPlayerRegion;
    	
    	player = new Player(150, 163, tempPlayer, physicsWorld, vbom);
    	
    	attachChild(player);
    	
    	// The player starts fully transparent and becomes visible only through the intro fade in
    	// createPlayerShip.
    	player.setAlpha(0.0f);
    }

}
