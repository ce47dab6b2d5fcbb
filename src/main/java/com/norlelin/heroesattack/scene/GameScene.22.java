package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.Gun;
import com.norlelin.heroesattack.object.Hearth;
import com.norlelin.heroesattack.object.PUPress;
import com.norlelin.heroesattack.object.Player;
import com.norlelin.heroesattack.object.Sign;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class GameScene extends BaseScene implements IOnSceneTouchListener {

    private boolean timerPause;
    private int time;

    private Player player;

    PUPress powerUpPressDestroy;
    PUPress powerUpPressFuel;
    PUPress powerUpPressMagnet;
    PUPress powerUpPressDouble;
    PUPress powerUpPressSpeed;

    Sign sign;
    Text fuelLow;
    boolean dead;
    AnimatedSprite pist;
    Gun gun,gun2,gun3, missile,missile2,missile3;
    AnimatedSprite grass2;
    AnimatedSprite grass,cloud,cloud2,cloud3,cloud4,cloud5,cloud6,cloud7,cloud8;

    AnimatedSprite fireButton;
    boolean rised;
    int timeOfRised;
    Hearth hearth;
    
    Coin coin[],coin3[];
    
    Sprite frontFrontMountain, frontMountain, mountain;
    Sprite frontFrontMountain2, frontMountain2, mountain2;

    boolean isSoundMuted;

    /**
     * Brings the player back into play: restores health, controls and sound,
     * restarts the scrolling background and clouds, and resets coins and guns.
     */
    public void rise() {
        rised = true;
        dead = false;
        timerPause = false;
    int i;
        // Records the game time at which the player rose, for later comparison against time.
        timeOfRised = time;
        // Health is restored through the heart display so the shown hearts match the player.
        player.resetHealth(hearth);
        fuelLow.setVisible(false);

        pist.setVisible(true);
        gun.setVisible(true);
        gun2.setVisible(true);
        gun3.setVisible(true);
        missile.setVisible(true);
        missile2.setVisible(true);
        missile3.setVisible(true);
        powerUpPressDestroy.setVisible(true);
        powerUpPressFuel.setVisible(true);
        powerUpPressMagnet.setVisible(true);
        powerUpPressDouble.setVisible(true);
        powerUpPressSpeed.setVisible(true);
        // Power-up buttons and the fire button must be registered again to receive touches. Making
        // them visible alone does not make them pressable.
        registerTouchArea(powerUpPressDestroy);
        registerTouchArea(powerUpPressFuel);
        registerTouchArea(powerUpPressMagnet);
        registerTouchArea(powerUpPressDouble);
        registerTouchArea(powerUpPressSpeed);
        registerTouchArea(fireButton);

        fireButton.setVisible(true);
      
        // Guns were frozen while dead. Updates resume here so they move again.
        gun.setIgnoreUpdate(false);
        gun2.setIgnoreUpdate(false);
        gun3.setIgnoreUpdate(false);

        // The helicopter sound resumes only when sound is not muted.
        if (!isSoundMuted)
        resourcesManager.heliSound.play();

        // Each layer finishes its current pass from where it stands at the layer's
        // own speed, then loops over the full width again.
        float gt=(float) ((grass.getX()+496)*6/1974);
        // Old modifiers are cleared first so the earlier move cannot keep driving X alongside the
        // new one.
        grass.clearEntityModifiers();
        grass.registerEntityModifier(new MoveXModifier(gt, grass.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                // The loop starts only after the partial pass ends, so the layer continues from
                // -496 back at 1478 without a jump.
                grass.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6, 1478, -496)));


            }
        });
        float g2t=(float) ((grass2.getX()+496)*6/1974);
        grass2.clearEntityModifiers();
        grass2.registerEntityModifier(new MoveXModifier(g2t, grass2.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                grass2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(6, 1478, -496)));


            }
        });


        // Same scheme with a 70 s full pass, so the mountains scroll slower than the grass. At x =
        // 491 this gives 35 s.
        float gtM=(float) ((mountain.getX()+496)*70/1974);
        mountain.clearEntityModifiers();
        mountain.registerEntityModifier(new MoveXModifier(gtM, mountain.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                mountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70, 1478, -496)));


            }
        });
        float g2tM=(float) ((mountain2.getX()+496)*70/1974);
        mountain2.clearEntityModifiers();
        mountain2.registerEntityModifier(new MoveXModifier(g2tM, mountain2.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                mountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70, 1478, -496)));


            }
        });

        // A 40 s full pass, between the mountains and the grass in speed.
        float gtFM=(float) ((frontMountain.getX()+496)*40/1974);
        frontMountain.clearEntityModifiers();
        frontMountain.registerEntityModifier(new MoveXModifier(gtFM, frontMountain.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                frontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40, 1478, -496)));


            }
        });
        float g2tFM=(float) ((frontMountain2.getX()+496)*40/1974);
        frontMountain2.clearEntityModifiers();
        frontMountain2.registerEntityModifier(new MoveXModifier(g2tFM, frontMountain2.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                frontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(40, 1478, -496)));


            }
        });

        // A 25 s full pass, the fastest mountain layer.
        float gtFFM=(float) ((frontFrontMountain.getX()+496)*25/1974);
        frontFrontMountain.clearEntityModifiers();
        frontFrontMountain.registerEntityModifier(new MoveXModifier(gtFFM, frontFrontMountain.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                frontFrontMountain.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25, 1478, -496)));


            }
        });
        float g2tFFM=(float) ((frontFrontMountain2.getX()+496)*25/1974);
        frontFrontMountain2.clearEntityModifiers();
        frontFrontMountain2.registerEntityModifier(new MoveXModifier(g2tFFM, frontFrontMountain2.getX(), -496){
            @Override protected void onModifierFinished(IEntity pItem) {


                frontFrontMountain2.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(25, 1478, -496)));


            }
        });


        // The sign only finishes its current pass and does not loop. If it already sits at -496 it
        // is left alone.
        if (sign.getX()!= -496)
        {float g2tSign=(float) ((sign.getX()+496)*6/1974);
            sign.clearEntityModifiers();
            sign.registerEntityModifier(new MoveXModifier(g2tSign, sign.getX(), -496));
        }

        // Clouds cross 1100 units down to -100, each at its own rate from 30 s up to 100 s. At x =
        // 450, cloud takes (450 + 100) * 30 / 1100 = 15 s. These are single passes with no loop
        // and no clearing of earlier modifiers.
        float ct=(float)((cloud.getX()+100)*30/1100);

        cloud.registerEntityModifier(new MoveXModifier(ct, cloud.getX(), -100));
        float c2t=(float)((cloud2.getX()+100)*40/1100);

        cloud2.registerEntityModifier(new MoveXModifier(c2t, cloud2.getX(), -100));
        float c3t=(float)((cloud3.getX()+100)*50/1100);

        cloud3.registerEntityModifier(new MoveXModifier(c3t, cloud3.getX(), -100));
        float c4t=(float)((cloud4.getX()+100)*60/1100);
        cloud4.registerEntityModifier(new MoveXModifier(c4t, cloud4.getX(), -100));
        float c5t=(float)((cloud5.getX()+100)*70/1100);
        cloud5.registerEntityModifier(new MoveXModifier(c5t, cloud5.getX(), -100));
        float c6t=(float)((cloud6.getX()+100)*80/1100);
        cloud6.registerEntityModifier(new MoveXModifier(c6t, cloud6.getX(), -100));
        float c7t=(float)((cloud7.getX()+100)*90/1100);
        cloud7.registerEntityModifier(new MoveXModifier(c7t, cloud7.getX(), -100));
        float c8t=(float)((cloud8.getX()+100)*100/1100);
        cloud8.registerEntityModifier(new MoveXModifier(c8t, cloud8.getX(), -100));



        // Assumes coin holds at least 25 entries and coin3 at least 10. Fewer throws
        // ArrayIndexOutOfBoundsException. Each coin moves to x = -25 and keeps its height.
        i = 0;
        while ( i < 25) {
            coin[i].setVisible(true);
            coin[i].setPosition(-25, coin[i].getY());
            i++;
        }
        i = 0;
        while ( i < 10 ) {
            coin3[i].setVisible(true);
            coin3[i].setPosition(-25, coin3[i].getY());
            i++;
        }
        {
            // Guns move to x = -175 and keep their current height.
            gun.setPosition(-175, gun.getY());
            gun2.setPosition(-175, gun2.getY());
            gun3.setPosition(-175, gun3.getY());
        }
    }

}
