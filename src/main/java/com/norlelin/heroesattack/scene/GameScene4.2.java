package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.extras.BulletsPool;
import com.norlelin.heroesattack.manager.ResourcesManager;
import com.norlelin.heroesattack.object.Bar;
import com.norlelin.heroesattack.object.CollectExplosion;
import com.norlelin.heroesattack.object.Hearth;
import com.norlelin.heroesattack.object.Player;

import java.util.Iterator;
import java.util.Queue;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.util.GLState;

/**
 * Game scene. These members handle firing and removing bullets, the bullet hit
 * explosion, the camera target, the background, the moon, the drifting clouds,
 * the collect effects, and the HUD texts and bars.
 */
public class GameScene4 extends BaseScene implements IOnSceneTouchListener {

	/* shoot bullet */
	
	public static BulletsPool pPool;

	Sprite pBulletSprite;
	
	int activeBullet;	
	
	private Player player;
	
	boolean isLangTr;
	boolean isSoundMuted;
	boolean started;
	
	
	/* create bullet and shoot */
	
	public void shootBulletDownCross() {
		
		Sprite newBullets;
		newBullets = pPool.obtainPoolItem();
		
		newBullets.setPosition(player.getX() + 15, player.getY());
		newBullets.setVisible(true);
		newBullets.setRotation(45);
		// A pooled sprite may still have a parent from its last use. Detaching it first keeps the
		// attachChild below from finding it already attached.
		newBullets.detachSelf();

		// Moves 1500 px right and 1000 px down over 2.83 s, about 1803 px at roughly 637 px/s. The
		// straight shots cover 1000 px in 2 s, which is 500 px/s.
		newBullets.registerEntityModifier(new MoveModifier(2.83f, newBullets.getX(), newBullets.getY(), newBullets.getX() + 1500,  newBullets.getY() - 1000));	
		attachChild(newBullets);
		bulletList.add(newBullets);

	}
	
	
	public void shootBulletUpCross() {

		Sprite newBullets;
		newBullets = pPool.obtainPoolItem();
		
		newBullets.setPosition(player.getX() + 15, player.getY());
		newBullets.setVisible(true);
		newBullets.setRotation(-45);
		newBullets.detachSelf();

		// This mirrors shootBulletDownCross, but the end point is 1000 px up instead of down.
		newBullets.registerEntityModifier(new MoveModifier(2.83f, newBullets.getX(), newBullets.getY(), newBullets.getX() + 1500,  newBullets.getY() + 1000));	
		attachChild(newBullets);
		bulletList.add(newBullets);
		
	}
	
	public void shootBulletDouble() {

		Sprite newBullets;
		newBullets = pPool.obtainPoolItem();
		
		newBullets.setPosition(player.getX() + 15, player.getY());
		newBullets.setVisible(true);
		newBullets.detachSelf();

		// The start and end y are both offset by +15, so this shot flies level, 15 px above the
		// player's y.
		newBullets.registerEntityModifier(new MoveModifier(2f, newBullets.getX(), newBullets.getY() + 15, newBullets.getX() + 1000,  newBullets.getY() + 15));	
		attachChild(newBullets);
		bulletList.add(newBullets);
		
	}
	
	public void shootBulletTriple() {

		Sprite newBullets;
		newBullets = pPool.obtainPoolItem();
		
		newBullets.setPosition(player.getX() + 15, player.getY());
		newBullets.setVisible(true);
		newBullets.detachSelf();

		// This is the twin of shootBulletDouble, flying 15 px below the player's y.
		newBullets.registerEntityModifier(new MoveModifier(2f, newBullets.getX(), newBullets.getY() - 15, newBullets.getX() + 1000,  newBullets.getY() - 15));	
		attachChild(newBullets);
		bulletList.add(newBullets);
		
	}

	
	Queue<Sprite> bulletList;
	
	/**
	 * Returns to the pool only the bullets that are off camera. Bullets still on screen stay in
	 * bulletList.
	 */
	public void removeBullet() {
			
		// Locks on activity, so any other code that touches bulletList should hold the same lock.
		synchronized(activity){
			
			Iterator<Sprite> bullets = bulletList.iterator();
			Sprite _sprite;
			while(bullets.hasNext()){
				_sprite=bullets.next();
				if(_sprite.isCulled(ResourcesManager.getInstance().camera)){
					pPool.recyclePoolItem(_sprite);
					// The removal goes through the iterator, because removing from the queue
					// directly while looping over it would break the iteration.
					bullets.remove();
				}
			}
		}
		
	}
	
	
	/* creates bullets hit explosion */
	
	AnimatedSprite bulletExplosion;
	float enemiesTime;
	
	/**
	 * Plays the hit sound only when sound is not muted and the caller asks for it. The explosion
	 * is reused, and it is never created anew here.
	 */
	private void createBulletExp(Sprite hitSprite, boolean hitTypeSoundOn){	

		if(!isSoundMuted && hitTypeSoundOn)
			resourcesManager.bulletHitSound.play();
	    
    	// Clears the earlier move and animation first, so a new hit restarts the explosion instead
    	// of stacking on the old one.
    	bulletExplosion.clearEntityModifiers();
    	bulletExplosion.stopAnimation();
    	// The 18 durations match frames 5 to 22 inclusive. Changing either range means changing
    	// the array to the same length. Each frame lasts 25 ms, so one play takes 450 ms.
    	bulletExplosion.animate(new long[]{25,25,25,25,25,25,25,25,25,25,25,25,25,25,25,25,25,25}, 5, 22, false);
        // The duration scales with the distance to x = -175, so the explosion always moves at 1150
        // / enemiesTime px/s. For example, with enemiesTime 4 and a hit at x 400, the time is 4 *
        // 575 / 1150 = 2 s.
        bulletExplosion.registerEntityModifier(new MoveModifier(enemiesTime * (hitSprite.getX()+175) / 1150, hitSprite.getX(), hitSprite.getY(), -175, hitSprite.getY()));
	}
	
	/**
	 * Creates the single reused explosion off screen at (-100, -100). createBulletExp only moves
	 * and replays it.
	 */
	private void createBulletExpInitialize(){
		
		bulletExplosion = new AnimatedSprite(-100, -100, resourcesManager.gBulletExplosionRegion, vbom);
		attachChild(bulletExplosion);

		// The tint depends on activeBullet: values 2 and 4 share red, and any value outside 1 to 4
		// gets grey.
		if(activeBullet == 1 )
			bulletExplosion.setColor(1, 0.7f, 0);
	    else if(activeBullet == 2)
	    	bulletExplosion.setColor(1, 0, 0);
	    else if(activeBullet == 3)
	    	bulletExplosion.setColor(1, 1, 0);
	    else if(activeBullet == 4)
	    	bulletExplosion.setColor(1, 0, 0);
	    else
	    	bulletExplosion.setColor(0.5f, 0.5f, 0.5f);
		
	}
	
	
	/* camera follow this entity */
	
	Rectangle cameraFollowsThis;
	
	/**
	 * The camera chases this hidden rectangle, so the view is moved by moving it and not the
	 * camera.
	 */
	private void createCameraFollowThisEntity(){
				
		cameraFollowsThis = new Rectangle(400, 225, 10, 10, vbom);
		cameraFollowsThis.setPosition(400, 225);
		camera.setChaseEntity(cameraFollowsThis);
		cameraFollowsThis.setVisible(false);
		attachChild(cameraFollowsThis);
		
	}
	
	
	/* create background and moon */
	
	Sprite back, back2, moon;
	
	Random r;
	
	private void createBackgroundAndMoon(){

		attachChild(back = new Sprite(400, 300, resourcesManager.gBackgroundRegion, vbom){
		    @Override
		    protected void preDraw(GLState pGLState, Camera pCamera) {
		            super.preDraw(pGLState, pCamera);
		            pGLState.enableDither();
		    }
		});
		
		back2 = new Sprite(400, 300, resourcesManager.gBackground2Region, vbom) {
		    @Override
		    protected void preDraw(GLState pGLState, Camera pCamera) {
		            super.preDraw(pGLState, pCamera);
		            pGLState.enableDither();
		    }
		};
		// Starts fully transparent, so only back shows until its alpha is raised.
		back2.setAlpha(0);
		attachChild(back2);
			
		// nextInt(4) + 1 gives a value from 1 to 4, and each value picks one of four fixed moon x
		// positions.
		int randomNumber = r.nextInt(4) + 1;
		int imageX, imageY;
		imageY = 380;
		if(randomNumber == 1 ) {
		    imageX = 200;
		} else if(randomNumber == 2) {
		    imageX = 300;
		} else if(randomNumber == 3) {
		    imageX = 700;
		} else {
		    imageX = 600;
		}
		
		attachChild(moon = new Sprite(imageX, imageY, resourcesManager.gMoonRegion, vbom){
		    @Override
		    protected void preDraw(GLState pGLState, Camera pCamera) {
		            super.preDraw(pGLState, pCamera);
		            pGLState.enableDither();
		    }
		});
		
	}
	
	
	/* create cloud's */
	
	AnimatedSprite cloud, cloud2, cloud3, cloud4, cloud5, cloud6, cloud7, cloud8;
	
	int cloudX;
	int randomNumberCloudY;
	
	private void createCloud(){
	    
	    // nextInt(1001) - 50 gives a start x from -50 to 950.
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud = new AnimatedSprite(cloudX, 490, resourcesManager.gCloudRegion, vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            // Posts a new check every frame. The check runs on the update thread in a later
	            // pass, not inside this call.
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    // A new pass starts only when x equals exactly -100, the end x of the
	                    // MoveModifier below. A cloud therefore restarts at x 1000 after each
	                    // finished crossing.
	                    if(cloud.getX() == -100){

	                    // Picks a y from 430 to 500 for the next pass.
	                    randomNumberCloudY = r.nextInt(501 - 430) + 430;
	                        int cloudTime = 30;
	                        
	                        // Resets the tile so the cloud keeps its own frame of the shared cloud
	                        // sheet.
	                        cloud.setCurrentTileIndex(0);    
	                   
	                        // Each pass crosses 1100 px in 30 s. The later clouds take 40 to 100
	                        // s, so they drift more slowly.
	                        cloud.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud.setCurrentTileIndex(0);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    // Uses a deep copy of the region so this cloud can show a different tile without changing
	    // cloud's tile.
	    cloud2 = new AnimatedSprite(cloudX, 480, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud2.getX() == -100){

	                    // Picks a y from 400 to 480.
	                    randomNumberCloudY = r.nextInt(481 - 400) + 400;
	                        int cloudTime = 40;
	                        
	                        cloud2.setCurrentTileIndex(1);    
	                    
	                        cloud2.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud2.setCurrentTileIndex(1);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud3 = new AnimatedSprite(cloudX, 470, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud3.getX() == -100){

	                    // Picks a y from 380 to 445.
	                    randomNumberCloudY = r.nextInt(446 - 380) + 380;
	                        int cloudTime = 50;
	                        
	                        cloud3.setCurrentTileIndex(2);   
	                    
	                        cloud3.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud3.setCurrentTileIndex(2);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud4 = new AnimatedSprite(cloudX, 440, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud4.getX() == -100){

	                    // Picks a y from 365 to 430.
	                    randomNumberCloudY = r.nextInt(431 - 365) + 365;
	                        int cloudTime = 60;
	                        
	                        cloud4.setCurrentTileIndex(3);    
	                    
	                        cloud4.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud4.setCurrentTileIndex(3);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud5 = new AnimatedSprite(cloudX, 410, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud5.getX() == -100){

	                    // Picks a y from 330 to 430.
	                    randomNumberCloudY = r.nextInt(431 - 330) + 330;
	                        int cloudTime = 70;
	                        
	                        cloud5.setCurrentTileIndex(4);    

	                        cloud5.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud5.setCurrentTileIndex(4);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud6 = new AnimatedSprite(cloudX, 380, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud6.getX() == -100){

	                    // Picks a y from 330 to 430.
	                    randomNumberCloudY = r.nextInt(431 - 330) + 330;
	                        int cloudTime = 80;
	                        
	                        cloud6.setCurrentTileIndex(5);    

	                        cloud6.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud6.setCurrentTileIndex(5);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud7 = new AnimatedSprite(cloudX, 310, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud7.getX() == -100){

	                    // Picks a y from 300 to 380.
	                    randomNumberCloudY = r.nextInt(381 - 300) + 300;
	                        int cloudTime = 90;
	                        
	                        cloud7.setCurrentTileIndex(6);    
	                    
	                        cloud7.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud7.setCurrentTileIndex(6);
	    
	    cloudX = r.nextInt(951-(-50)) + (-50);
	    
	    cloud8 = new AnimatedSprite(cloudX, 330, resourcesManager.gCloudRegion.deepCopy(), vbom){
	        @Override
	        protected void onManagedUpdate(float pSecondsElapsed) {
	            engine.runOnUpdateThread(new Runnable() {
	                @Override
	                public void run() {
	                    if(started){
	                    if(cloud8.getX() == -100){

	                    // Picks a y from 300 to 380.
	                    randomNumberCloudY = r.nextInt(381 - 300) + 300;
	                        int cloudTime = 100;
	                        
	                        cloud8.setCurrentTileIndex(7);  
	                    
	                        cloud8.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100, randomNumberCloudY));
	                    
	                    }}
	                    
	                }
	            });
	            super.onManagedUpdate(pSecondsElapsed);
	        }
	    };
	    
	    cloud8.setCurrentTileIndex(7);
	    
	    // Culling skips drawing whenever a cloud is outside the camera.
	    cloud.setCullingEnabled(true);
        cloud2.setCullingEnabled(true);
        cloud3.setCullingEnabled(true);
        cloud4.setCullingEnabled(true);
        cloud5.setCullingEnabled(true);
        cloud6.setCullingEnabled(true);
        cloud7.setCullingEnabled(true);
        cloud8.setCullingEnabled(true);
        
        // The attach order sets the draw order. cloud8, the slowest, is drawn first and lies
        // underneath, while cloud is drawn last, on top.
        attachChild(cloud8);
	    attachChild(cloud7);
	    attachChild(cloud6);
	    attachChild(cloud5);
	    attachChild(cloud4);
	    attachChild(cloud3);
	    attachChild(cloud2);
	    attachChild(cloud);
	    
	}
	
	
	
	/* create plus 1 and collect explosions objects */
	
	Text plus1Red;
	Text plus1Blue;
	
	CollectExplosion collectDoubleExplosion;
	CollectExplosion collectDestroyExplosion;
	CollectExplosion collectMagnetExplosion;
	CollectExplosion collectFuelExplosion;
	CollectExplosion collectSpeedExplosion;
	CollectExplosion collectHealthExplosion;
	
	private void createPlus1(){

		/* plus 1 */

		plus1Red = new Text(-400, 350, resourcesManager.fPlus1Red, "0000000000000000000000000", vbom);
		plus1Red.setText("+1");
		plus1Red.setVisible(false);
		plus1Red.setCullingEnabled(true);
		attachChild(plus1Red);

		// Starts off screen and hidden at x -500, apart from plus1Red.
		plus1Blue = new Text(-500, 350, resourcesManager.fPlus1Blue, "0000000000000000000000000", vbom);
		plus1Blue.setText("+1");
		plus1Blue.setVisible(false);
		plus1Blue.setCullingEnabled(true);
		attachChild(plus1Blue);


		/* collect explosions */

		collectDoubleExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectDoubleExplosion.setCullingEnabled(true);
		attachChild(collectDoubleExplosion);

		collectDestroyExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectDestroyExplosion.setCullingEnabled(true);
		attachChild(collectDestroyExplosion);

		collectMagnetExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectMagnetExplosion.setCullingEnabled(true);
		attachChild(collectMagnetExplosion);

		collectFuelExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectFuelExplosion.setCullingEnabled(true);
		attachChild(collectFuelExplosion);

		collectSpeedExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectSpeedExplosion.setCullingEnabled(true);
		attachChild(collectSpeedExplosion);

		collectHealthExplosion = new CollectExplosion(-100, -200, resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectHealthExplosion.setCullingEnabled(true);
		attachChild(collectHealthExplosion);

	}
	
	
	/* create tap to touch move text */
	
	Text tap;
	
	private void createTapText() {

		if(isLangTr)
			tap = new Text(400, 300, resourcesManager.fShipName, "Uçmak için Ekrana Dokun!", vbom);
		else
			tap = new Text(400, 300, resourcesManager.fShipName, "Touch to Fly!", vbom);
		// Pulses the scale between 1.0 and 1.1, and each full cycle lasts 2 s.
		tap.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 1.0f, 1.1f), new ScaleModifier(1.0f, 1.1f, 1.0f))));
    	tap.setCullingEnabled(true);
    	attachChild(tap);
		
	}
	
	
	/* create hud texts/bar/hearth object's */
	
	HUD hud;
	Text coinText;
	AnimatedSprite coinTextIcon;
	AnimatedSprite distanceM;
	private Text timeTextMili;
	
	Bar bar;
	Hearth hearth;
	Text fuelLow;


	private void createCoinText() {
		
		// The placeholder allows a count of up to 25 characters.
		coinText = new Text(760, 409, resourcesManager.fGCoin, "0000000000000000000000000", vbom);
		coinText.setText("0");
		hud.attachChild(coinText);
		// The x is reset after setText, because the width is known only then. This centres the
		// text on x 765 beside the icon.
		coinText.setPosition((765 - coinText.getWidth()/2), 409);

		coinTextIcon = new AnimatedSprite(780, 410, resourcesManager.gCoinTextIconRegion, vbom);
		hud.attachChild(coinTextIcon);
		
	}
	
	private void createDistanceText(){

		// The placeholder allows up to 19 characters.
		timeTextMili = new Text(755, 433, resourcesManager.fGDistance, "0000000000000000000", vbom);
		timeTextMili.setText("0");
		hud.attachChild(timeTextMili);
		// Recentres on x 765 once the width of "0" is known, the same way as coinText.
		timeTextMili.setPosition((765 - timeTextMili.getWidth()/2), 433);

		distanceM = new AnimatedSprite(780, 431, resourcesManager.gDistanceMRegion, vbom);
		hud.attachChild(distanceM);

	}
	
	private void createBar(){
		
		// These HUD items are attached to hud, not to the scene, so they stay fixed while the
		// camera moves.
		bar = new Bar(80, 425, resourcesManager, vbom);
		hud.attachChild(bar);
		
	}
	
	private void createHearth(){
		
		hearth = new Hearth(60, 395, resourcesManager.gHearthRegion, vbom);
		hud.attachChild(hearth);
		
	}
	
	private void createFuelLow(){
		
		// The placeholder of 36 characters allows either language's message to fit.
		fuelLow = new Text(400, 325, resourcesManager.fFuelLow, "000000000000000000000000000000000000", vbom);
		if(isLangTr)
			fuelLow.setText("YAKIT AZ!");
		else
			fuelLow.setText("LOW FUEL!");
		// Starts hidden. The looping pulse keeps running, but nothing is drawn until the text is
		// made visible.
		fuelLow.setVisible(false);
		fuelLow.registerEntityModifier(new LoopEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 1.1f), new ScaleModifier(0.5f, 1.1f, 1.0f)), new AlphaModifier(0.5f, 0f, 0.6f), new AlphaModifier(0.5f, 0.6f, 0f))));
		fuelLow.setCullingEnabled(true);
		hud.attachChild(fuelLow);
		
	}
	
}
