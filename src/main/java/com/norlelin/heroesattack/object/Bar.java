/*
 * A fuel gauge showing a coloured bar and a number from 0 to 100. It is built from the saved fuel,
 * and a stored value below 40 is raised to 40. setFuelValue clamps the new value, saves it back,
 * and redraws the width, text and colour. The colour runs from red through yellow to green.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;
import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.ResourcesManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Bar extends BaseObject {
    Rectangle bar;
    Text fuelText;
    int fuelValue = 0;
    float pR;
    float pG;
    float pB;

    public Bar(float pX, float pY, ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {
        super(pX, pY, resourcesManager.gBarRegion, vbom);
        createAll(pX, pY, resourcesManager, vbom);
    }

    public void createAll(float pX, float pY, ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {

        fuelValue = UserData.getInstance().getFuel();
        // Only the starting value is floored at 40; setFuelValue can still take it lower.
        if (fuelValue < 40) fuelValue = 40;
        bar = new Rectangle(38, 19, 97, 17, vbom);
        // Anchoring at the left edge makes width changes grow and shrink the bar from x 38
        // rightwards.
        bar.setAnchorCenterX(0);
        this.attachChild(bar);
        if (fuelValue > 49) {
            // Above 49 red fades while green stays full; fuel 75 gives pR = 1 - 25/50 = 0.5, a
            // yellow-green.
            pR = 1 - (float)(fuelValue-50) / 50;
            pG = 1;
            pB = 0;
        } else {
            pR = 1;
            // Below 50 green rises while red stays full; fuel 30 gives pG = 30/49 ≈ 0.61, an
            // orange.
            pG = (float)(fuelValue)/49;
            pB= 0;
        }
        bar.setColor(pR, pG, pB);
        // 0.97 pixels per unit, so a full tank of 100 fills the 97-pixel rectangle exactly.
        bar.setWidth(fuelValue * 0.97f);

        // In AndEngine the initial string sets how many characters the Text can hold later.
        fuelText = new Text(125, 19, resourcesManager.fBar, "0000000000000000000000000", vbom);
        fuelText.setText(fuelValue + "");
        this.attachChild(fuelText);
    }

    public int getFuelValue() {
        return fuelValue;
    }

    public void setFuelValue(int pF) {
        if (pF < 0) {
            fuelValue = 0;
        } else if (pF > 100) {
            fuelValue = 100;
        } else {
            fuelValue = pF;
        }
        // The clamped value is stored, not the raw argument.
        UserData.getInstance().setFuel(fuelValue);
        fuelText.setText(fuelValue + "");
        bar.setWidth(fuelValue * 0.97f);
        //color changing
        if (pF>49) {
            pR = 1 - (float)(fuelValue-50) / 50;
            pG = 1;
            pB = 0;
        } else {
            pR = 1;
            pG = (float)(fuelValue)/49;
            pB= 0;
        }
        bar.setColor(pR, pG, pB);
        //end of color changing
    }
}
