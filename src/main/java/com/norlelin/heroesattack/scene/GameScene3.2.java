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

public class GameScene3 extends BaseScene implements IOnSceneTouchListener {

    AnimatedSprite bulletExplosion;

	CollectExplosion collectDoubleExplosion;
	CollectExplosion collectDestroyExplosion;
	CollectExplosion collectMagnetExplosion;
	CollectExplosion collectFuelExplosion;
	CollectExplosion collectSpeedExplosion;
	CollectExplosion collectHealthExplosion;

	int activeBullet;

	boolean started;
    HUD hud;
    Text coinText;
	Text plus1Blue;
	Text plus1Red;
	Text tap;

    private Text timeTextMili;
    AnimatedSprite distanceM;

	float enemiesTime;

	Text fuelLow;

	private Player player;
	Rectangle cameraFollowsThis;
	AnimatedSprite coinTextIcon;
	Hearth hearth;
	Bar bar;
	Sprite moon;

	boolean isLangTr;
	boolean isSoundMuted;

    Sprite back;
    Sprite back2;

    AnimatedSprite cloud ;
	AnimatedSprite cloud2 ;
	AnimatedSprite cloud3 ;
	AnimatedSprite cloud4 ;
	AnimatedSprite cloud5 ;
	AnimatedSprite cloud6 ;
	AnimatedSprite cloud7 ;
	AnimatedSprite cloud8 ;
	int cloudX;
	int randomNumberCloudY;
	Random r;

	public static BulletsPool pPool;
	Queue<Sprite> bulletList ;
	Sprite pBulletSprite;

	public void shootBulletDownCross(){
		Sprite bullet = GameScene3.pPool.obtainPoolItem();
		bullet.setPosition(player.getX()+15, player.getY());
		bullet.setVisible(true);
		bullet.setRotation(45);
		bullet.detachSelf();
		// Diagonal travel of 1500 across and 1000 down takes 2.83 s, against 2 s for the 1000-wide
		// straight shots in shootBulletDouble and shootBulletTriple. The bullet is detached before
		// attachChild because a pooled sprite may still hang on its old parent, and an entity
		// cannot be attached twice.
		bullet.registerEntityModifier(new MoveModifier(2.83f, bullet.getX(), bullet.getY(), bullet.getX()+1500, bullet.getY()-1000));
		attachChild(bullet);
		bulletList.add(bullet);
	}

	public void shootBulletUpCross(){
		Sprite bullet = GameScene3.pPool.obtainPoolItem();
		bullet.setPosition(player.getX()+15, player.getY());
		bullet.setVisible(true);
		bullet.setRotation(-45);
		bullet.detachSelf();
		bullet.registerEntityModifier(new MoveModifier(2.83f, bullet.getX(), bullet.getY() ,bullet.getX()+1500, bullet.getY()+1000));
		attachChild(bullet);
		bulletList.add(bullet);
	}

	public void shootBulletDouble(){
		Sprite bullet = GameScene3.pPool.obtainPoolItem();
		bullet.setPosition(player.getX()+15, player.getY());
		bullet.setVisible(true);
		bullet.detachSelf();
		bullet.registerEntityModifier(new MoveModifier(2, bullet.getX(), bullet.getY()+15, bullet.getX()+1000, bullet.getY()+15));
		attachChild(bullet);
		bulletList.add(bullet);
	}

	public void shootBulletTriple(){
		Sprite bullet = GameScene3.pPool.obtainPoolItem();
		bullet.setPosition(player.getX()+15, player.getY());
		bullet.setVisible(true);
		bullet.detachSelf();
		bullet.registerEntityModifier(new MoveModifier(2, bullet.getX(), bullet.getY()-15, bullet.getX()+1000, bullet.getY()-15));
		attachChild(bullet);
		bulletList.add(bullet);
	}

	/**
	 * This returns to the pool only bullets now outside the camera and leaves on-screen ones
	 * queued. It locks on the activity so that it does not interleave with other code that locks
	 * on the same object.
	 */
	public void removeBullet(){
		// Bullets are taken out through the iterator so the queue can be changed while it is being
		// walked.
		synchronized(activity){
			for(Iterator<Sprite> it = bulletList.iterator(); it.hasNext();){
				Sprite pBulletSprite  = it.next();
				if(pBulletSprite.isCulled(ResourcesManager.getInstance().camera)){ 
					pPool.recyclePoolItem(pBulletSprite);
					it.remove();
				}
			}
		}
	}

	private void createBulletExp(Sprite sprite ,boolean hitTypeSoundOn)
	{
		if(!isSoundMuted && hitTypeSoundOn){
			resourcesManager.bulletHitSound.play();
		}
		// Old modifiers and any running animation are cleared first, so a hit that lands
		// mid-explosion restarts the single shared sprite rather than stacking moves.
		bulletExplosion.clearEntityModifiers();
		bulletExplosion.stopAnimation();
		// There are eighteen frame durations of 25 ms for tiles 5 through 22 inclusive, which is
		// also eighteen frames. Changing the tile range means resizing this array to match.
		bulletExplosion.animate(new long[]{25L, 25L, 25L,25L, 25L, 25L,25L, 25L, 25L,25L, 25L, 25L,25L, 25L, 25L,25L, 25L, 25L}, 5, 22, false);
		// The explosion drifts left to x = -175 at the same rate as the scenery, which covers 1150
		// units in enemiesTime seconds. So the duration scales with the distance still to travel,
		// (x + 175) / 1150 of enemiesTime. For example, a hit at x = 400 with enemiesTime = 4
		// gives 4 * 575 / 1150 = 2 s.
		bulletExplosion.registerEntityModifier(new MoveModifier(enemiesTime*(sprite.getX()+175)/1150, sprite.getX(), sprite.getY(), -175,sprite.getY()));
	}
	private void createBulletExpInitialize()
	{
		bulletExplosion = new AnimatedSprite(-100, -100,resourcesManager.gBulletExplosionRegion, vbom);

		attachChild(bulletExplosion);
		// The explosion tint depends on activeBullet. Values 2 and 4 share red, and any value
		// outside 1 to 4 falls back to grey.
		if(activeBullet==1){
			bulletExplosion.setColor(1, 0.7f, 0);
		} else if (activeBullet ==2){
			bulletExplosion.setColor(1, 0, 0);
		} else if (activeBullet== 3){
			bulletExplosion.setColor(1, 1, 0);
		} else if(activeBullet==4){
			bulletExplosion.setColor(1, 0, 0);
		} else 
			bulletExplosion.setColor(0.5f, 0.5f, 0.5f);
	}

	private void createCameraFollowThisEntity(){
		// This is an invisible 10 by 10 marker at the centre of an 800 by 450 view. The camera
		// chases it, so moving this rectangle scrolls the view.
		cameraFollowsThis = new Rectangle(400, 225, 10, 10, vbom);
		cameraFollowsThis.setPosition(400,225);
		camera.setChaseEntity(cameraFollowsThis);
		cameraFollowsThis.setVisible(false);
		this.attachChild(cameraFollowsThis);
	}

	private void createBackgroundAndMoon()
	{
		attachChild(back = new Sprite(400, 300,  resourcesManager.gBackgroundRegion, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {

				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		});

		back2 = new Sprite(400, 300,  resourcesManager.gBackground2Region, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		// The second background starts fully transparent.
		back2.setAlpha(0);
		attachChild(back2);

		float x;
		float y=380;
		int randomNumberMoon;
		// nextInt(4) plus 1 gives 1 to 4, which picks one of four fixed moon x positions.
		randomNumberMoon = 1 + r.nextInt(4 );
		if(randomNumberMoon == 1)
			x = 200;
		else if (randomNumberMoon == 2)
			x= 300;
		else if (randomNumberMoon == 3)
			x = 700;
		else x= 600;
		attachChild(moon = new Sprite(x,y,  resourcesManager.gMoonRegion, vbom)
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {

				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		});
	}

	private void createCloud()
	{
		// The starting x falls in -50 to 950, since nextInt(1001) yields 0 to 1000. Before the
		// game starts, the clouds only sit at these spots.
		cloudX = -50  + r.nextInt(1001 );
		cloud = new AnimatedSprite(cloudX,490,  resourcesManager.gCloudRegion, vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				// The check runs through runOnUpdateThread on every frame, so the new modifier is
				// registered outside this entity's own update pass.
				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						// A cloud respawns only once its last move has ended exactly at x = -100,
						// which is the end point of every MoveModifier registered here. If that
						// end value changes, this equality never holds and the cloud stops
						// looping.
						if(started && (cloud.getX() == -100)){
							// For example, the respawn height for this cloud falls in 430 to 500,
							// since nextInt(71) yields 0 to 70.
							randomNumberCloudY =430 +  r.nextInt(71 );
							// Each further cloud has a longer cycle, from 30 s up to 100 s, so the
							// layers drift at different speeds.
							int cloudTime = 30;
							cloud.setCurrentTileIndex(0); 
							cloud.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));
						}
					}});  
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud.setCurrentTileIndex(0); 
		cloudX = -50  + r.nextInt(1001 );
		// Each later cloud gets a deep copy of the region, so setCurrentTileIndex on one does not
		// change the tile the others show.
		cloud2 = new AnimatedSprite(cloudX,480, resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud2.getX() == -100)){
							randomNumberCloudY =400 +  r.nextInt(81 );
							int cloudTime = 40;
							cloud2.setCurrentTileIndex(1); 
							cloud2.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));
						}
					}});  
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud2.setCurrentTileIndex(1);

		cloudX = -50  + r.nextInt(1001 );
		cloud3 = new AnimatedSprite(cloudX,470,  resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud3.getX() == -100)){
							randomNumberCloudY =380 +  r.nextInt(66 );
							int cloudTime = 50;
							cloud3.setCurrentTileIndex(2); 
							cloud3.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));
						}
					}});   
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud3.setCurrentTileIndex(2);

		cloudX = -50  + r.nextInt(1001 );
		cloud4 = new AnimatedSprite(cloudX,440,  resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud4.getX() == -100)){
							randomNumberCloudY =365 +  r.nextInt(66 );
							int cloudTime = 60;
							cloud4.setCurrentTileIndex(3); 
							cloud4.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));
						}
					}});  
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud4.setCurrentTileIndex(3); 		

		cloudX = -50  + r.nextInt(1001 );
		cloud5 = new AnimatedSprite(cloudX,410,  resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud5.getX() == -100)){
							randomNumberCloudY =330 +  r.nextInt(101 );
							int cloudTime = 70;
							cloud5.setCurrentTileIndex(4); 
							cloud5.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));
						}        

					}});  	
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud5.setCurrentTileIndex(4); 

		cloudX = -50  + r.nextInt(1001 );
		cloud6 = new AnimatedSprite(cloudX,380,  resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud6.getX() == -100)){
							randomNumberCloudY =330 +  r.nextInt(101 );
							int cloudTime = 80;
							cloud6.setCurrentTileIndex(5);
							cloud6.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));

						}

					}});  
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud6.setCurrentTileIndex(5);

		cloudX = -50  + r.nextInt(1001 );
		cloud7 = new AnimatedSprite(cloudX,310,  resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud7.getX() == -100)){
							randomNumberCloudY =300 +  r.nextInt(81);
							int cloudTime = 90;
							cloud7.setCurrentTileIndex(6); 
							cloud7.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));

						}
					}});  
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud7.setCurrentTileIndex(6); 

		cloudX = -50  + r.nextInt(1001 );
		cloud8 = new AnimatedSprite(cloudX,330,  resourcesManager.gCloudRegion.deepCopy(), vbom)
			{
			protected void onManagedUpdate(float pSecondsElapsed) {

				GameScene3.this.engine.runOnUpdateThread(new Runnable() {  
					public void run() {
						if(started && (cloud8.getX() == -100)){
							randomNumberCloudY =300 +  r.nextInt(81 );
							int cloudTime = 100;
							cloud8.setCurrentTileIndex(7); 
							cloud8.registerEntityModifier(new MoveModifier(cloudTime, 1000, randomNumberCloudY, -100 , randomNumberCloudY));

						}
					}});  
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		cloud8.setCurrentTileIndex(7);


		cloud.setCullingEnabled(true); 
		cloud2.setCullingEnabled(true);
		cloud3.setCullingEnabled(true);
		cloud4.setCullingEnabled(true);
		cloud5.setCullingEnabled(true);
		cloud6.setCullingEnabled(true);
		cloud7.setCullingEnabled(true);
		cloud8.setCullingEnabled(true);

		// Clouds are attached in reverse order, so cloud, attached last, draws on top.
		attachChild(cloud8);
		attachChild(cloud7);
		attachChild(cloud6);
		attachChild(cloud5);
		attachChild(cloud4);
		attachChild(cloud3);
		attachChild(cloud2);
		attachChild(cloud);

	}
	private void createPlus1(){
		// The long placeholder string reserves enough glyph capacity for later setText calls. A
		// Text cannot show more characters than its initial string held.
		plus1Red = new Text(-400, 350, resourcesManager.fPlus1Red, "0000000000000000000000000", vbom);
		plus1Red.setText("+1");
		plus1Red.setVisible(false);
		plus1Red.setCullingEnabled(true);
		attachChild(plus1Red);

		plus1Blue = new Text(-500, 350, resourcesManager.fPlus1Blue, "0000000000000000000000000", vbom);
		plus1Blue.setText("+1");
		plus1Blue.setVisible(false);
		plus1Blue.setCullingEnabled(true);
		attachChild(plus1Blue);

		collectDoubleExplosion = new CollectExplosion(-100, -200,resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectDoubleExplosion.setCullingEnabled(true);
		attachChild(collectDoubleExplosion);
		collectDestroyExplosion = new CollectExplosion(-100, -200,resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectDestroyExplosion.setCullingEnabled(true);
		attachChild(collectDestroyExplosion);
		collectMagnetExplosion = new CollectExplosion(-100, -200,resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectMagnetExplosion.setCullingEnabled(true);
		attachChild(collectMagnetExplosion);
		collectFuelExplosion = new CollectExplosion(-100, -200,resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectFuelExplosion.setCullingEnabled(true);
		attachChild(collectFuelExplosion);
		collectSpeedExplosion = new CollectExplosion(-100, -200,resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectSpeedExplosion.setCullingEnabled(true);
		attachChild(collectSpeedExplosion);
		collectHealthExplosion = new CollectExplosion(-100, -200,resourcesManager.gCollectExplosionRegion.deepCopy(), 1, vbom);
		collectHealthExplosion.setCullingEnabled(true);
		attachChild(collectHealthExplosion);

	}
	private void createTapText(){

		if(isLangTr)
			tap = new Text(400, 300, resourcesManager.fShipName, "U\u00e7mak i\u00e7in Ekrana Dokun!", vbom);
		else
			tap = new Text(400, 300, resourcesManager.fShipName, "Touch to Fly!", vbom);
		tap.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 1, 1.1f), new ScaleModifier(1, 1.1f, 1))));
		tap.setCullingEnabled(true);
		attachChild(tap);

	}
    private void createCoinText()
    {
        coinText = new Text(760, 409, resourcesManager.fGCoin, "0000000000000000000000000", vbom);
        coinText.setText("0");
        hud.attachChild(coinText);
        // The text is centred on x = 765 by using its measured width, which is why this runs after
        // setText.
        coinText.setPosition(765 - coinText.getWidth()/2, 409);
        coinTextIcon = new AnimatedSprite(780, 410, resourcesManager.gCoinTextIconRegion, vbom);
        hud.attachChild(coinTextIcon);
    }
    private void createDistanceText()
    {
        timeTextMili = new Text(755, 433, resourcesManager.fGDistance, "0000000000000000000", vbom);
        timeTextMili.setText("0");
        hud.attachChild(timeTextMili);
        // This uses the same centring on x = 765 as coinText, after the initial "0" is set.
        timeTextMili.setPosition(765 - timeTextMili.getWidth()/2, 433);
        distanceM = new AnimatedSprite(780, 431, resourcesManager.gDistanceMRegion, vbom);
        hud.attachChild(distanceM);
    }
    private void createBar()
    {
        bar = new Bar(80, 425, resourcesManager, vbom) ;
        hud.attachChild(bar);
    }
    private void createHearth()
    {
        hearth = new Hearth(60, 395, resourcesManager.gHearthRegion, vbom) ;
        hud.attachChild(hearth);
    }
    private void createFuelLow(){
        fuelLow = new Text(400, 325, resourcesManager.fFuelLow, "000000000000000000000000000000000000", vbom);
        if(isLangTr)
            fuelLow.setText("YAKIT AZ!");
        else
            fuelLow.setText("LOW FUEL!");
        fuelLow.setVisible(false);
        // The pulse of 0.5 s up and 0.5 s down runs alongside two 0.5 s alpha steps. The scale
        // cycle lasts 1 s while the alpha fades 0 to 0.6 and then 0.6 to 0.
        fuelLow.registerEntityModifier(new LoopEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(0.5f, 1.1f, 1))
        , new AlphaModifier(0.5f, 0, 0.6f) , new AlphaModifier(0.5f,0.6f,0))));
        fuelLow.setCullingEnabled(true);
        hud.attachChild(fuelLow);

    }

}
