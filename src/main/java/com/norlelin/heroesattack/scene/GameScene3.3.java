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

/**
 * Game scene: builds the grass, mountains, ground, sign, spark, physics world,
 * walls, and the player and its ship.
 */
public class GameScene3 extends BaseScene implements IOnSceneTouchListener {

     private PhysicsWorld physicsWorld;
     private Player player;
     float pFrontGroundY,pFrontGroundY2;

     AnimatedSprite pist;
	 Body pistBody;
	 
     boolean dead;
     boolean isSoundMuted;
     /**
      * Static, so the chosen missile type is shared by every instance of this scene and survives
      * scene re-creation.
      */
     private static int activeMissile = 1; // 1-3 single missile, 4-9 triple missiles
     
     AnimatedSprite playerShip;
     AnimatedSprite playerShip2;
     Sprite spark;
	 Sign sign; 
	 Alien alien;
	 MissionComplete missionComplete;
     Missile fireMissile;
     Missile2 fireMissileTriple;
     Missile2 fireMissileTriple2;
     Missile2 fireMissileTriple3;
	 
     AnimatedSprite grass;
     AnimatedSprite grass2;
     Sprite mountain;
     Sprite mountain2;
     Sprite frontMountain, frontFrontMountain, frontGround;
     Sprite frontMountain2, frontFrontMountain2, frontGround2;
 	 
 	 int randomNumberGrass;
 	 int randomNumberConcept;
      
     Shape wallDown;
     
     HUD hud;
     boolean canBeginGame;
     
 	// ---------------------------------------------
     // CREATE  SCENES
     // ---------------------------------------------
     
    private void createGrass() {
          grass = new AnimatedSprite(496, 114, resourcesManager.gGrassRegion, vbom) ;
          attachChild(grass);
          
          // Each sprite gets its own copy of the tiled region so their tile state is independent.
          // The mirrored copy at x 1478 lies 982 to the right of the first.
          grass2 = new AnimatedSprite(1478, 114, resourcesManager.gGrassRegion.deepCopy(), vbom) ;
          grass2.setFlippedHorizontal(true);
          attachChild(grass2);
          
          
          
          
          // pFrontGroundY values are read by createFrontGround, so this method must run first.
          // createFrontGround also attaches to grass and grass2, which exist only after this
          // method.
          if(randomNumberConcept == 1){
          	if(randomNumberGrass == 1 )
              {
              	pFrontGroundY = -14;
              	pFrontGroundY2 = -14;
              }
              else if(randomNumberGrass == 2)
              {
              	pFrontGroundY = 1;
              	pFrontGroundY2 = 1;
              }
              else{
              	pFrontGroundY = -4;
              	pFrontGroundY2 = -4;
              }
          }
          else if(randomNumberConcept == 2){
          	if(randomNumberGrass == 1 )
              {
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else if(randomNumberGrass == 2)
              {
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else{
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
          }
          else if(randomNumberConcept == 3){
          	if(randomNumberGrass == 1 )
              {
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else if(randomNumberGrass == 2)
              {
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else if(randomNumberGrass == 3){
              	pFrontGroundY = -4;
              	pFrontGroundY2 = -4;
              }
              else{
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
          }
          else if(randomNumberConcept == 4){
          	if(randomNumberGrass == 1 )
              {
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else{
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
          }
          else{
          	if(randomNumberGrass == 1 )
          	{
          		pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else if(randomNumberGrass == 2)
              {
              	pFrontGroundY = -22;
              	pFrontGroundY2 = -22;
              }
              else{
              	pFrontGroundY = -4;
              	pFrontGroundY2 = -4;
              }
          }
          
          if(randomNumberConcept == 1){
          	grass.setColor(0.047f,0.553f, 0.576f);
          	grass2.setColor(0.047f,0.553f, 0.576f);
          	
           }
          else if(randomNumberConcept == 2){
          	grass.setColor(0.663f, 0.224f, 0.263f); // R=169, G=57, B=67
          	grass2.setColor(0.663f, 0.224f, 0.263f);
           }
          else if(randomNumberConcept == 3){
          	grass.setColor(0.526f, 0.420f, 0.827f); // R=134, G=107, B=211
          	grass2.setColor(0.526f, 0.420f, 0.827f);
           }
          else if(randomNumberConcept == 4){
          	grass.setColor(0.157f, 0.525f, 0.757f); // R=40, G=134, B=193
          	grass2.setColor(0.157f, 0.525f, 0.757f);
           }
           else{
           	grass.setColor(0.825f, 0.443f, 0.478f); //#D2717A
           	grass2.setColor(0.825f, 0.443f, 0.478f);
           }
          
        }

	 public void createPist() {
		 pist = new AnimatedSprite(150, 100, resourcesManager.gPistRegion, vbom);
		 // Density, elasticity and friction are all zero. A kinematic body ignores gravity and
		 // collisions and moves only by the velocity it is given.
		 FixtureDef pistFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
		 pistBody = PhysicsFactory.createBoxBody(physicsWorld, pist, BodyDef.BodyType.KinematicBody, pistFixtureDef);
		 pistBody.setUserData("pist");
		 // Syncs position only; the sprite's rotation is not driven by the body.
		 physicsWorld.registerPhysicsConnector(new PhysicsConnector(pist, pistBody, true, false));
		 pist.setCullingEnabled(true);
	     attachChild(pist);
	 }
        
     public void createPlayerShip() {
    	 playerShip = new AnimatedSprite(135, 500, resourcesManager.gPlayerShipRegion, vbom);
    	 playerShip.setCullingEnabled(true);
		 attachChild(playerShip);
		 // The two ships show different tiles of the same region: tile 0 here, tile 1 for the
		 // overlay.
		 playerShip.setCurrentTileIndex(0);
		 // second tile of the ship, hidden until it fades in over the first one
		 playerShip2 = new AnimatedSprite(125, 125, resourcesManager.gPlayerShipRegion.deepCopy(), vbom);
		 playerShip2.setCullingEnabled(true);
		 playerShip.attachChild(playerShip2);
		 playerShip2.setCurrentTileIndex(1);
		 // Kept both invisible and at zero alpha, so the later fade-in starts from fully
		 // transparent.
		 playerShip2.setVisible(false);
		 playerShip2.setAlpha(0.0f);
        // Intro sequence chained through completion callbacks. The ship grows from 0.8 to 1.0
        // while moving down to y 255 over 1.5 s. Then the second tile fades in, the sound plays
        // and the spark grows. Next the alien, player and missiles fade in, and the second tile
        // fades back out. Finally the tap text appears, play is enabled, and the ship flies up to
        // y 700 and is removed. Each step begins only when the one before it finishes, so the
        // durations add up.
        playerShip.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(1.5f,0.8f,1.0f), new MoveModifier(1.5f, playerShip.getX(), playerShip.getY(), playerShip.getX(), 255){
     		        protected void onModifierFinished(IEntity pItem) {
     		                super.onModifierFinished(pItem); 
     		                
     		                playerShip2.setVisible(true);
     		                playerShip2.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f){
     		                	   protected void onModifierFinished(IEntity pItem) {
	     		                       super.onModifierFinished(pItem); 
	     		                       if(!isSoundMuted)
	     		                    	   resourcesManager.playerAppearSound.play();

	     		                       spark.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(0.5f,0.0f,1.0f), new AlphaModifier(0.5f,0.0f,1.0f)));
                 	   
	     		                       alien.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f){
	     		                    	   protected void onModifierFinished(IEntity pItem) {
		     		                       super.onModifierFinished(pItem); 
		     		                       player.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                       
		     		                     	// Which missile sprites fade in depends on
		     		                     	// activeMissile. Values 1-3 use the single missile.
		     		                     	// Values 4-6 use the first and third triple sprites.
		     		                     	// Values 7-9 use all three. Any other value fades in
		     		                     	// no missile.
		     		                     	if(activeMissile <=3)
		     		                     		fireMissile.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                     	else if(activeMissile >3 && activeMissile <=6)
		     		                     	{
		     		                     		fireMissileTriple.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                     		fireMissileTriple3.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                     	}
		     		                     	else if(activeMissile >6 && activeMissile <=9)
		     		                     	{
		     		                     		fireMissileTriple.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                     		fireMissileTriple2.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                     		fireMissileTriple3.registerEntityModifier(new AlphaModifier(0.5f,0.0f,1.0f));
		     		                     	}
		     		                     	
		     		                       playerShip2.registerEntityModifier(new AlphaModifier(0.5f,1.0f,0.0f) {
		     		           	                protected void onModifierFinished(IEntity pItem) {
		     		           	                	super.onModifierFinished(pItem);
		     		           	                	createTapText();
		     		           	   	                // Set only after the whole intro chain has finished,
		     		           	   	                // so touches before this point cannot start the
		     		           	   	                // game.
		     		           	   	                canBeginGame = true;
		     		           	   	                spark.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(0.5f,1.0f,0.0f), new AlphaModifier(0.5f,1.0f,0.0f)));
		     		           	   	                
		     		           	   	                playerShip.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(2.0f,1.0f,0.7f), new MoveModifier(2.0f, playerShip.getX(), playerShip.getY(), playerShip.getX(), 700) ){
		     		           	   	                		protected void onModifierFinished(IEntity pItem) {
		     		           	   	         	                super.onModifierFinished(pItem);
		     		           	   	         	               playerShip.setVisible(false);
		     		           	   	                       playerShip2.setVisible(false);
		     		           	   	                       playerShip.setIgnoreUpdate(true);
		     		           	   	                	   playerShip2.setIgnoreUpdate(true);
		     		           	   	                	// Detaching and disposing run on the update thread,
		     		           	   	                	// not inside this modifier callback, so entities are
		     		           	   	                	// not removed while the scene is still updating
		     		           	   	                	// them. The isDisposed checks keep a second run from
		     		           	   	                	// disposing twice.
		     		           	   	                	resourcesManager.activity.runOnUpdateThread(new Runnable() {						
		     													@Override
		     													public void run() {
		     														playerShip.detachSelf();
		     														playerShip2.detachSelf();
		     														spark.detachSelf();
		     															if(!playerShip.isDisposed())
		     					 		                            	playerShip.dispose();
		     					 		                            	if(!playerShip2.isDisposed())
		     					 		                            	playerShip2.dispose();
		     					 		                            	if(!spark.isDisposed())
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
		// Attached to the HUD, so it stays fixed on screen and does not move with the camera.
		missionComplete = new MissionComplete(400,490,resourcesManager.gMissionCompleteRegion, resourcesManager.fMissions, this.vbom);
		missionComplete.setCullingEnabled(true);
		hud.attachChild(missionComplete);
		
	}

	private void createMountain()
	{
		// These concept/grass pairs use the second mountain texture, placed 10 higher (245 rather
		// than 235).
		if( (randomNumberConcept == 1 && randomNumberGrass == 0) || (randomNumberConcept == 3 && randomNumberGrass == 3) || (randomNumberConcept == 0 && randomNumberGrass == 0))
		{
			 mountain = new Sprite(496, 245, resourcesManager.gMountain2Region, vbom);
			 attachChild(mountain);
			 mountain2 = new Sprite(1478, 245, resourcesManager.gMountain2Region.deepCopy(), vbom);
			 mountain2.setFlippedHorizontal(true);
			 attachChild(mountain2);
		 }
		 else
		 {
		         mountain = new Sprite(496, 235, resourcesManager.gMountainRegion, vbom);
			 attachChild(mountain);
			 mountain2 = new Sprite(1478, 235, resourcesManager.gMountainRegion.deepCopy(), vbom);
			 mountain2.setFlippedHorizontal(true);
			 attachChild(mountain2);
		 }
		// Both mountains are half transparent, whichever texture was chosen.
		mountain.setAlpha(0.5f);
		mountain2.setAlpha(0.5f);
		if(randomNumberConcept == 1){
			mountain.setColor(0.047f,0.553f, 0.576f);
			mountain2.setColor(0.047f,0.553f, 0.576f);
		 }
		 else if(randomNumberConcept == 2){
			mountain.setColor(0.663f, 0.224f, 0.263f); // R=169, G=57, B=67
			mountain2.setColor(0.663f, 0.224f, 0.263f);
		 }
		 else if(randomNumberConcept == 3){
			mountain.setColor(0.526f, 0.420f, 0.827f); // R=134, G=107, B=211
			mountain2.setColor(0.526f, 0.420f, 0.827f);
		 }
		 else if(randomNumberConcept == 4){
			mountain.setColor(0.157f, 0.525f, 0.757f); // R=40, G=134, B=193
			mountain2.setColor(0.157f, 0.525f, 0.757f);
		 }
		 else{
			mountain.setColor(0.825f, 0.443f, 0.478f); //#D2717A
			mountain2.setColor(0.825f, 0.443f, 0.478f);
		 }
            
	}
	
	private void createFrontMountain()
	{
            
        frontMountain = new Sprite(496, 153, resourcesManager.gFrontMountainRegion, vbom);
        attachChild(frontMountain);
        frontMountain2 = new Sprite(1478, 153, resourcesManager.gFrontMountainRegion.deepCopy(), vbom);
        frontMountain2.setFlippedHorizontal(true);
	   if(randomNumberConcept == 1){
		  frontMountain.setColor(0.047f,0.553f, 0.576f); // R=12, G=141, B=147
          frontMountain2.setColor(0.047f,0.553f, 0.576f);
      }
	  else if(randomNumberConcept == 2){
		  frontMountain.setColor(0.663f, 0.224f, 0.263f); // R=169, G=57, B=67
          frontMountain2.setColor(0.663f, 0.224f, 0.263f);
      }
	  else if(randomNumberConcept == 3){
		  frontMountain.setColor(0.526f, 0.420f, 0.827f); // R=134, G=107, B=211
          frontMountain2.setColor(0.526f, 0.420f, 0.827f);
      }
	  else if(randomNumberConcept == 4){
		  frontMountain.setColor(0.157f, 0.525f, 0.757f); // R=40, G=134, B=193
          frontMountain2.setColor(0.157f, 0.525f, 0.757f);
      }
	   else{
		   frontMountain.setColor(0.825f, 0.443f, 0.478f); //#D2717A
           frontMountain2.setColor(0.825f, 0.443f, 0.478f);
   }
            
	  attachChild(frontMountain2);
	}
	
	
	private void createFrontOfFrontMountain()
	{
            
        frontFrontMountain = new Sprite(496, 135, resourcesManager.gFrontFrontMountainRegion, vbom);
        attachChild(frontFrontMountain);
        frontFrontMountain2 = new Sprite(1478, 135, resourcesManager.gFrontFrontMountainRegion.deepCopy(), vbom);
        frontFrontMountain2.setFlippedHorizontal(true);
	   if(randomNumberConcept == 1){
		  frontFrontMountain.setColor(0.047f,0.553f, 0.576f); // R=12, G=141, B=147
          frontFrontMountain2.setColor(0.047f,0.553f, 0.576f);
          
      }
	  else if(randomNumberConcept == 2){
		  frontFrontMountain.setColor(0.663f, 0.224f, 0.263f); // R=169, G=57, B=67
          frontFrontMountain2.setColor(0.663f, 0.224f, 0.263f);
      }
	  else if(randomNumberConcept == 3){
		  frontFrontMountain.setColor(0.526f, 0.420f, 0.827f); // R=134, G=107, B=211
          frontFrontMountain2.setColor(0.526f, 0.420f, 0.827f);
      }
	  else if(randomNumberConcept == 4){
		  frontFrontMountain.setColor(0.157f, 0.525f, 0.757f); // R=40, G=134, B=193
          frontFrontMountain2.setColor(0.157f, 0.525f, 0.757f);
      }
	   else{
		   frontFrontMountain.setColor(0.825f, 0.443f, 0.478f); //#D2717A
           frontFrontMountain2.setColor(0.825f, 0.443f, 0.478f);
   }
            
	  attachChild(frontFrontMountain2);
	}
	
	
	private void createFrontGround()
	{
		// Local to grass, so the ground moves and is coloured along with the grass it belongs to.
		frontGround = new Sprite(496, pFrontGroundY, resourcesManager.gGroundRegion, vbom);
        grass.attachChild(frontGround);
        
        // x 496 is local to grass2, not the scene, because the sprite is attached as its child.
        frontGround2 = new Sprite(496, pFrontGroundY2, resourcesManager.gGroundRegion.deepCopy(), vbom);
        frontGround2.setFlippedHorizontal(true);
        grass2.attachChild(frontGround2);
	    
	}

	private void createSign()
	{
		sign = new Sign(400,75,resourcesManager,vbom);
		sign.setCullingEnabled(true);
		this.attachChild(sign);
		
		// The sign's big texts go on the HUD while the sign itself stays in the scene.
		hud.attachChild(sign.getBigTextUp());
		hud.attachChild(sign.getBigTextDown());
	}
	
	private void createSpark()
	{
		// Coordinates are local to the player, so this centres the spark on it. The player must be
		// created before this method runs.
		spark = new Sprite(player.getWidth()/2, player.getHeight()/2,  resourcesManager.gSparkRegion,vbom);
		player.attachChild(spark);
		// Total turn is 360 * 5 + 560 = 2360 degrees over 10 s, about 236 degrees per second.
		spark.registerEntityModifier(new RotationModifier(10.0f,0,360 * 5 + 560));
		// Starts invisible at zero scale; the intro sequence grows and fades it in later.
		spark.setScale(0);
		spark.setAlpha(0); 
	}

	
	private void createPhysics() {
		 // Fixed step of 60 updates per second. Gravity is -12 on y, which is downward in this
		 // coordinate system. The false argument turns off body sleeping.
		 physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -12), false);
		 registerUpdateHandler(this.physicsWorld);
	}
	
	public void createWall() {
		 // Bottom and top walls are 900 wide centred on x 400, so they span -50 to 850. The side
		 // walls are 450 tall centred on y 225, so they span 0 to 450. All four sit just outside
		 // or along the 800-wide play area.
		 float[] X = new float[] {400,400, -50, 850 };
		 float[] Y = new float[] {-12,600,225,225 };
		 float[] width = new float[] { 900, 900, 1, 1 };
		 float[] height = new float[] { 1, 1, 450, 450 };
		 
		 //bottom, top, left, right
		
		 for (int i = 0; i < X.length; i++) {
		  Shape wall = new Rectangle(X[i], Y[i], width[i], height[i], vbom);
		  FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
		  Body wallBody = PhysicsFactory.createBoxBody(physicsWorld, wall, BodyDef.BodyType.StaticBody, wallFixtureDef);
		  // Every boundary wall, the top one included, carries the same "ground" tag.
		  wallBody.setUserData("ground");
		  physicsWorld.registerPhysicsConnector(new PhysicsConnector(wall, wallBody, true, false));
		  // Walls are only collision bodies, so they are drawn fully transparent.
		  wall.setAlpha(0.0f);
		  wall.setColor(0.0f, 0.0f, 0.0f);
		  this.attachChild(wall);
		
		 }
		 
		 // wallDown spans y -12 to -8, so it sits just above the physical bottom wall (about -12.5
		 // to -11.5). The player overlaps it before resting on the floor. It has no body and only
		 // detects overlap.
		 wallDown = new Rectangle(400, -10, 900, 4, vbom){
		        @Override 
		        protected void onManagedUpdate(float pSecondsElapsed) {
		            super.onManagedUpdate(pSecondsElapsed);
		          
		              // Checked every frame; the dead flag keeps die() from being called again
		              // while the player stays in contact.
		              if (player.collidesWith(this) && !dead) 
		              {
		                die();
		            }

		            }
		  };
		  wallDown.setColor(0.0f, 0.0f, 0.0f);
		 attachChild(wallDown);
    }   
	
	
	private void createPlayer() {
		ITiledTextureRegion tempPlayer = ResourcesManager.getInstance().gPlayerRegion;
		player = new Player(150, 163, tempPlayer, physicsWorld, vbom);
		this.attachChild(player);
		// Starts fully transparent; the intro sequence fades the player in.
		player.setAlpha(0.0f);
	}        
 }
