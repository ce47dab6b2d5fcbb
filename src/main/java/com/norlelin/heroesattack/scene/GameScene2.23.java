package com.norlelin.heroesattack.scene;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.Gun;
import com.norlelin.heroesattack.object.Hearth;
import com.norlelin.heroesattack.object.PUPress;
import com.norlelin.heroesattack.object.Player;
import com.norlelin.heroesattack.object.RedWall;
import com.norlelin.heroesattack.object.Sign;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * This is a game scene that handles scene touches. It keeps the sprites for the layered scrolling
 * background, the clouds, the coins, the guns and missiles, the red walls and the power-up
 * buttons.
 */
public class GameScene2 extends BaseScene   implements IOnSceneTouchListener
{

      Sprite mountain;
    Sprite mountain2;
    Sprite frontMountain;
    Sprite frontMountain2;
    Sprite frontFrontMountain;
    Sprite frontFrontMountain2;

    AnimatedSprite grass;
    AnimatedSprite grass2;

    int timeOfRised;

    AnimatedSprite cloud;
    AnimatedSprite cloud2;
    AnimatedSprite cloud3;
    AnimatedSprite cloud4;
    AnimatedSprite cloud5;
    AnimatedSprite cloud6;
    AnimatedSprite cloud7;
    AnimatedSprite cloud8;

    private Player player;


    boolean dead;


    private int time;
    private boolean timerPause;


    boolean rised;

    PUPress powerUpPressDestroy;
    PUPress powerUpPressDouble;
    PUPress powerUpPressSpeed;
    PUPress powerUpPressMagnet;
    PUPress powerUpPressFuel;

    RedWall redWall;
    RedWall redWallUp;

    Coin[] coin;
    Coin[] coin3;

    AnimatedSprite fireButton;
    Text fuelLow;

    Hearth hearth;

    Sign sign;

    AnimatedSprite pist;


    Gun gun;
    Gun gun2;
    Gun gun3;

    Gun missile;
    Gun missile2;
    Gun missile3;

    boolean isSoundMuted;
    /**
     * Brings the player back after death. It clears the dead and paused state, restores health,
     * shows the HUD and obstacles again, and lets them update. It also resumes every background
     * layer from its current x instead of snapping it back to its start.
     */
    public void rise()
    {
        rised=true;
        dead = false;

        timerPause=false;
        // Stores the time of the revival so later code can measure time from this point.
        timeOfRised = time;

        player.resetHealth(hearth);
        fuelLow.setVisible(false);


        pist.setVisible(true);

        gun.setVisible(true);
        gun2.setVisible(true);
        gun3.setVisible(true);

        missile.setVisible(true);
        missile2.setVisible(true);
        missile3.setVisible(true);

        redWall.setVisible(true);
        redWallUp.setVisible(true);

        powerUpPressDestroy.setVisible(true);

        powerUpPressFuel.setVisible(true);

        powerUpPressMagnet.setVisible(true);

        powerUpPressDouble.setVisible(true);

        powerUpPressSpeed.setVisible(true);

        // Registering the touch areas again lets the power-up buttons and the fire button receive
        // touches.
        registerTouchArea(powerUpPressDestroy);
        registerTouchArea(powerUpPressFuel);
        registerTouchArea(powerUpPressMagnet);
        registerTouchArea(powerUpPressDouble);
        registerTouchArea(powerUpPressSpeed);
        registerTouchArea(fireButton);

        fireButton.setVisible(true);

        // Updates are turned back on for the guns and red walls so they move again. The missiles
        // are only made visible here.
        gun.setIgnoreUpdate(false);
        gun2.setIgnoreUpdate(false);
        gun3.setIgnoreUpdate(false);

        redWall.setIgnoreUpdate(false);
        redWallUp.setIgnoreUpdate(false);
        // The helicopter sound only plays when sound is not muted.
        if(!isSoundMuted)
            resourcesManager.heliSound.play();

        // Finish the current pass at the loop's speed, then restart the endless scroll
        float gt= (grass.getX()+496)*6/1974;
        grass.clearEntityModifiers();
        // The remaining time keeps the loop's speed of 1974 px per 6 s. For example, x = 491
        // leaves 987 px, so 987 * 6 / 1974 = 3 s. When this pass ends, the endless loop restarts
        // from 1478.
        grass.registerEntityModifier(new MoveXModifier(gt, grass.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this. grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6,1478, -496)));
            }
        });

        float g2t= (grass2.getX()+496)*6/1974;
        grass2.clearEntityModifiers();
        grass2.registerEntityModifier(new MoveXModifier(g2t, grass2.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6,1478, -496)));
            }
        });

        // Mountains use the same catch-up rule at the slower rate of 1974 px per 70 s. For
        // example, x = 491 gives 987 * 70 / 1974 = 35 s before the 70 s loop takes over.
        float gtM= (mountain.getX()+496)*70/1974;
        mountain.clearEntityModifiers();
        mountain.registerEntityModifier(new MoveXModifier(gtM, mountain.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70,1478, -496)));
            }
        });

        float g2tM= (mountain2.getX()+496)*70/1974;
        mountain2.clearEntityModifiers();
        mountain2.registerEntityModifier(new MoveXModifier(g2tM, mountain2.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70,1478, -496)));
            }
        });

        // Front mountains take 40 s per 1974 px. This sits between the mountains and the grass, so
        // the layers keep their parallax order.
        float gtFM= (frontMountain.getX()+496)*40/1974;
        frontMountain.clearEntityModifiers();
        frontMountain.registerEntityModifier(new MoveXModifier(gtFM, frontMountain.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40,1478, -496)));
            }
        });
        float g2tFM= (frontMountain2.getX()+496)*40/1974;
        frontMountain2.clearEntityModifiers();
        frontMountain2.registerEntityModifier(new MoveXModifier(g2tFM, frontMountain2.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40,1478, -496)));
            }
        });

        // The nearest mountain layer takes 25 s per 1974 px.
        float gtFFM= (frontFrontMountain.getX()+496)*25/1974;
        frontFrontMountain.clearEntityModifiers();
        frontFrontMountain.registerEntityModifier(new MoveXModifier(gtFFM, frontFrontMountain.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25,1478, -496)));
            }
        });
        float g2tFFM= (frontFrontMountain2.getX()+496)*25/1974;
        frontFrontMountain2.clearEntityModifiers();
        frontFrontMountain2.registerEntityModifier(new MoveXModifier(g2tFFM, frontFrontMountain2.getX(), -496){
            @Override
            protected void onModifierFinished(IEntity pItem)   {
                GameScene2.this.frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25,1478, -496)));
            }
        });

        // The sign is only restarted when it has not already reached -496. It uses the grass rate
        // so it moves with the ground. It gets no loop, so it stops once it leaves the screen.
        if(sign.getX()!=-496) {
            float g2tSign = (sign.getX() + 496) * 6 / 1974;
            sign.clearEntityModifiers();
            sign.registerEntityModifier(new MoveXModifier(g2tSign, sign.getX(), -496));
        }





        // Each cloud finishes a single pass to -100 at its own rate of 1100 px per N seconds, with
        // N rising from 30 to 100 across the eight clouds. For example, x = 450 gives 550 * 30 /
        // 1100 = 15 s. No loop follows.
        float ct= (cloud.getX()+100)*30/1100;
        cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));
        float c2t= (cloud2.getX()+100)*40/1100;
        cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));
        float c3t= (cloud3.getX()+100)*50/1100;
        cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));
        float c4t= (cloud4.getX()+100)*60/1100;
        cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));
        float c5t= (cloud5.getX()+100)*70/1100;
        cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));
        float c6t= (cloud6.getX()+100)*80/1100;
        cloud6.registerEntityModifier(new MoveXModifier(c6t, cloud6.getX(), -100));
        float c7t= (cloud7.getX()+100)*90/1100;
        cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));
        float c8t= (cloud8.getX()+100)*100/1100;
        cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));


        // The bounds are fixed at 25 and 10, so coin must hold at least 25 entries and coin3 at
        // least 10. Each coin keeps its y and is moved to x = -25.
        for(int i=0; i<25; i++) {
            coin[i].setVisible(true);
            coin[i].setPosition(-25, coin[i].getY());
        }
        for(int i=0; i<10; i++) {
            coin3[i].setVisible(true);
            coin3[i].setPosition(-25, coin3[i].getY());
        }

        // Obstacles are moved to x = -175 with their y kept, so the revived player does not start
        // next to a hazard that was already on screen.
        gun.setPosition(-175, gun.getY());
        gun2.setPosition(-175, gun2.getY());
        gun3.setPosition(-175, gun3.getY());

        redWall.setPosition(-175, redWall.getY());
        redWallUp.setPosition(-175, redWallUp.getY());





    }


}
