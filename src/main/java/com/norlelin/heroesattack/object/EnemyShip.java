/*
 * Sets up an enemy ship that can be relaunched many times and moves it along one of four randomly
 * chosen paths. Each path starts at x 975 and ends off-screen at x -175. The constructor builds an
 * invisible hit rectangle and a health bar once. Each move() restores health from healthOfShip,
 * picks a path index, lets arrangeTimeOfMove() set the main leg's duration from that index and the
 * enemy type, then registers the movement sequence. The hit methods lower health and report
 * survival, and dieSelf() hides the ship and parks it off-screen.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;

import java.util.Random;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBounceIn;

public class EnemyShip extends BaseObject {

    int healthOfShip = 1;
    /**
     * Copied from healthOfShip only here and in move(), so setHealth() takes effect at the next
     * launch.
     */
    int health = healthOfShip;
    EnemyShipHealthBar bar;
    int typeOfEnemy = 1;
    /**
     * randomNumber holds the starting y coordinate of the current path, and randomNumber2 holds
     * the path index from 0 to 3.
     */
    int randomNumber;
    int randomNumber2;
    Random r = new Random();
    int min2 = 1;
    int max2 = 100;
    Rectangle body;
    /**
     * Duration in seconds of the main exit leg. It stays 0, or its previous value, for a type
     * outside 1 to 6.
     */
    float timeOfMove = 0;


    public EnemyShip(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, int type123, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, vbom);
        createAll(pX, pY, pTiledTextureRegion, type123, vbom);
    }

    /**
     * Type 5 gets a 45x45 body set 5 units off-centre and a bar strip shifted 10 units. Other
     * types get a 45x40 body shifted 15 units left. In both cases the bar is a child of the dark
     * strip, so the two move together.
     */
    public void createAll(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, int type123, VertexBufferObjectManager vbom) {
        typeOfEnemy = type123;
        if (type123 == 5) {
            // Alpha 0 keeps the body invisible, so it serves only as a collision area returned by
            // getBody().
            body = new Rectangle((getWidth()) / 2, (getHeight()) / 2 + 5, 45, 45, vbom);
            body.setAlpha(0f);
            attachChild(body);

            Rectangle back = new Rectangle((getWidth()-20)/2 + 10, getHeight() + 10, getWidth() - 20, 7, vbom);
            back.setColor(0, 0, 0);
            back.setAlpha(0.4f);
            attachChild(back);
            // Placed at y 3.5, half the strip's height of 7, and as wide as the strip.
            bar = new EnemyShipHealthBar(0, 3.5f, getWidth()-20, 7, vbom);
            back.attachChild(bar);
        }else{
            body = new Rectangle((getWidth()) / 2 -15, (getHeight()) / 2, 45, 40, vbom);
            body.setAlpha(0f);
            attachChild(body);

            Rectangle back = new Rectangle((getWidth()-20)/2, getHeight() + 10, getWidth() - 20, 7, vbom);
            back.setColor(0, 0, 0);
            back.setAlpha(0.4f);
            attachChild(back);
            bar = new EnemyShipHealthBar(0, 3.5f, getWidth()-20, 7, vbom);
            back.attachChild(bar);
        }
    }

    public void move() {
        this.setIgnoreUpdate(false);
        bar.resetValue();
        setVisible(true);
        this.setAlpha(1);
        health = healthOfShip;
        // nextInt(100) + 1 gives 1 to 100, and mod 4 maps this to 0 to 3. Each residue occurs 25
        // times, so every path is equally likely. For example, 37 selects path 1.
        randomNumber2 =  r.nextInt(max2 - min2 + 1) + min2;
        randomNumber2 = randomNumber2 % 4;
        // Must run after randomNumber2 is set, because the duration table reads it.
        arrangeTimeOfMove();
        if(randomNumber2 == 0){
            int min = 50;
            // y falls in 50 to 450. The ship slides in, drifts to y+100, then eases out with a
            // back-in ease. The last 2-second step moves it only one unit and acts as a pause at
            // the end.
            randomNumber = r.nextInt(400 + 1) + min;
            clearEntityModifiers();
            setVisible(true);
            this.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1.5f, 975, randomNumber, 675, randomNumber),
                    new MoveModifier(0.5f, 675, randomNumber, 625, randomNumber + 100),
                    new MoveModifier(timeOfMove, 625,randomNumber + 100, -174,randomNumber + 100, EaseBackIn.getInstance()),
                    new MoveModifier(2, -174,randomNumber + 100, -175,randomNumber + 100)));
        }else if(randomNumber2 == 1){
            int min = 150;
            // y falls in 150 to 550, so after the drift to y-100 the exit row stays in 50 to 450,
            // the same band as paths 0 and 3.
            randomNumber = r.nextInt(400 + 1) + min;
            clearEntityModifiers();
            setVisible(true);
            this.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1.5f, 975, randomNumber, 675, randomNumber),
                    new MoveModifier(0.5f, 675, randomNumber, 625, randomNumber - 100),
                    new MoveModifier(timeOfMove, 625,randomNumber - 100, -175,randomNumber - 100, EaseBackIn.getInstance()),
                    new MoveModifier(2, -174,randomNumber - 100, -175,randomNumber - 100)));
        }else if(randomNumber2 == 2){
            int min = 50;
            // Path 2 uses y 50 to 550, has no drift step and exits with a bounce ease. Its
            // durations are 2 seconds longer.
            randomNumber = r.nextInt(500 + 1) + min;
            clearEntityModifiers();
            setVisible(true);
            this.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1f, 975,randomNumber, 700,randomNumber),
                    new MoveModifier(timeOfMove, 700,randomNumber, -175,randomNumber, EaseBounceIn.getInstance()),
                    new MoveModifier(2,-174, randomNumber,-175, randomNumber)));
        }else {
            // Path 3 repeats path 0's motion exactly.
            int min = 50;
            randomNumber = r.nextInt(400 + 1) + min;
            clearEntityModifiers();
            setVisible(true);
            this.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1.5f, 975, randomNumber, 675, randomNumber),
                    new MoveModifier(0.5f, 675, randomNumber, 625, randomNumber + 100),
                    new MoveModifier(timeOfMove, 625,randomNumber + 100, -174,randomNumber + 100, EaseBackIn.getInstance()),
                    new MoveModifier(2, -174,randomNumber + 100, -175,randomNumber + 100)));
        }


    }

    /**
     * Paths 0, 1 and 3 give types 1 to 6 the durations 4, 5, 7, 8, 4 and 6. Path 2 adds 2 seconds
     * to each, for example type 3 takes 9.
     */
    private void arrangeTimeOfMove() {
        if(randomNumber2 == 0) {
            if (typeOfEnemy == 1) {
                timeOfMove = 4;
            } else if (typeOfEnemy == 2) {
                timeOfMove = 5;
            } else if (typeOfEnemy == 3) {
                timeOfMove = 7;
            } else if (typeOfEnemy == 4) {
                timeOfMove = 8;
            } else if (typeOfEnemy == 5) {
                timeOfMove = 4;
            } else if (typeOfEnemy == 6) {
                timeOfMove = 6;
            }
        }else if(randomNumber2 == 1){
            if (typeOfEnemy == 1) {
                timeOfMove = 4;
            } else if (typeOfEnemy == 2) {
                timeOfMove = 5;
            } else if (typeOfEnemy == 3) {
                timeOfMove = 7;
            } else if (typeOfEnemy == 4) {
                timeOfMove = 8;
            } else if (typeOfEnemy == 5) {
                timeOfMove = 4;
            } else if (typeOfEnemy == 6) {
                timeOfMove = 6;
            }
        }else if(randomNumber2 == 2){
            if (typeOfEnemy == 1) {
                timeOfMove = 6;
            } else if (typeOfEnemy == 2) {
                timeOfMove = 7;
            } else if (typeOfEnemy == 3) {
                timeOfMove = 9;
            } else if (typeOfEnemy == 4) {
                timeOfMove = 10;
            } else if (typeOfEnemy == 5) {
                timeOfMove = 6;
            } else if (typeOfEnemy == 6) {
                timeOfMove = 8;
            }
        }else if(randomNumber2 == 3){
            if (typeOfEnemy == 1) {
                timeOfMove = 4;
            } else if (typeOfEnemy == 2) {
                timeOfMove = 5;
            } else if (typeOfEnemy == 3) {
                timeOfMove = 7;
            } else if (typeOfEnemy == 4) {
                timeOfMove = 8;
            } else if (typeOfEnemy == 5) {
                timeOfMove = 4;
            } else if (typeOfEnemy == 6) {
                timeOfMove = 6;
            }
        }



    }

    public Rectangle getBody() {
        return body;
    }

    /**
     * With healthOfShip 3, successive hits leave 2, 1 and 0, so the third hit returns false.
     */
    public boolean decreaseHealth() {
        health -= 1;
        bar.decreaseValue(healthOfShip, 1);
        return health > 0;
    }

    /**
     * Damage comes from Missile.getDamage(). Health can drop below zero, and any result at or
     * below zero returns false.
     */
    public boolean decreaseHealthTriple() {
        int damageOfMissile = Missile.getDamage();
        health -= damageOfMissile;
        bar.decreaseValue(healthOfShip, damageOfMissile);
        return health > 0;
    }

    /**
     * Clears the current path first so it can't move the ship back. The 6-second one-unit modifier
     * keeps the ship parked at x -174.
     */
    public void dieSelf() {
        clearEntityModifiers();
        setPosition(-174,-100);
        setVisible(false);
        this.registerEntityModifier(new MoveModifier(6, -174, -100, -175,-100));
    }

    public void setHealth(int health) {
        this.healthOfShip = health;
    }
}
