/*
 * Builds an invisible 800 by 450 container for a five-bullet shop carousel that shows one bullet
 * at a time, with left and right arrows, a name and rate line, a buy or equip button and a
 * scalable not-enough-coins warning. The arrows step activeBulletType between 0 and 4, slide the
 * old sprite out and the new one to the centre, relabel the texts, then re-read the button tile
 * through decideBuyButtonType. The buy button reads and writes the shared UserData singleton: slot
 * 0 of the shop bullet cases holds the equipped bullet's number (1 to 5), and slots 1 to 5 hold
 * each bullet's case, which is also the button's tile. Every button plays a short scale animation
 * and acts only when the release animation finishes, and the coin label passed to the constructor
 * is rewritten after each purchase.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.ResourcesManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseQuintInOut;

/**
 * The rectangle only holds the children; they are placed in its local coordinates, where the
 * bullet on show sits at 400,225, half of the 800 by 450 size.
 */
public class ShopMenuBullets extends Rectangle {
    // define variables
    AnimatedSprite bullet;
    /**
     * bullet2 to bullet5 start at x = 1000, right of the 800-wide area, while bullet starts at
     * 400; whichever sprite matches activeBulletType is the one moved to 400.
     */
    AnimatedSprite bullet2;
    AnimatedSprite bullet3;
    AnimatedSprite bullet4;
    AnimatedSprite bullet5;
    /**
     * Both texts are rewritten on every arrow step, so they always describe the bullet at
     * activeBulletType.
     */
    Text bulletNameText;
    Text bulletInfoText;
    /**
     * Index 0 to 4 of the bullet on show, so Bullet1 is index 0; the arrow methods only ever
     * change it by one.
     */
    int activeBulletType = 0;
    AnimatedSprite buyButton;
    int activeButtonType = 0; // saved case of the active bullet, also the buy button's tile
    AnimatedSprite arrowButtonRightShop;
    AnimatedSprite arrowButtonLeftShop;

    // Bullet1
    String bulletName = "Bullet1";
    /**
     * Display strings per bullet; the Eng variant is used unless UserData reports the Turkish
     * language, checked each time a text is set.
     */
    String bulletContentEng = "Rate : 10";
    String bulletContentTr = "Sıklık : 10";
    // Bullet2
    int priceOfBullet2 = 500;
    /**
     * Prices are compared with and subtracted from UserData's total coin when a bullet is bought;
     * Bullet1 has no price because its branch in the buy handler only equips.
     */
    String bullet2Name = "Bullet2";
    String bullet2ContentEng = "Rate : 15";
    String bullet2ContentTr = "Sıklık : 15";
    // Bullet3
    int priceOfBullet3 = 1000;
    String bullet3Name = "Bullet3";
    String bullet3ContentEng = "Rate : 20";
    String bullet3ContentTr = "Sıklık : 20";
    // Bullet4
    int priceOfBullet4 = 1500;
    String bullet4Name = "Bullet4";
    String bullet4ContentEng = "Rate : 30";
    String bullet4ContentTr = "Sıklık : 30";
    // Bullet5
    int priceOfBullet5 = 2000;
    String bullet5Name = "Bullet5";
    String bullet5ContentEng = "Rate : 60";
    String bullet5ContentTr = "Sıklık : 60";

    // not enough coin
    AnimatedSprite notEnoughCoin;
    /**
     * The exit button and both texts are children of notEnoughCoin, so they appear, scale and hide
     * together with it.
     */
    AnimatedSprite notEnoughCoinExitButton;
    Text notEnoughCoinTitle;
    Text notEnoughCoinText;
    /**
     * Lets closeNotEnoughCoin skip its shrink animation when the warning is not open, since every
     * arrow press calls it.
     */
    boolean isNotEnoughCoinOpen = false;

    /**
     * Sizes the rectangle at 800 by 450 and builds every child straight away through createAll.
     */
    public ShopMenuBullets(float pX, float pY, final ResourcesManager resourcesManager,
                           final VertexBufferObjectManager vbom, final Text totalCoinsText) {
        // define rectangle
        super(pX, pY, 800, 450, vbom);
        // create contents
        createAll(pX, pY, resourcesManager, vbom, totalCoinsText);
    }

    /**
     * Order matters: createBuyButton ends with decideBuyButtonType, and the arrow and buy handlers
     * later use the sprites and texts made by the earlier steps.
     */
    public void createAll(float pX, float pY, final ResourcesManager resourcesManager,
                          final VertexBufferObjectManager vbom, final Text totalCoinsText) {
        // create bullet shop contents
        setAlpha(0); // the rectangle itself stays invisible
        createBullets(resourcesManager, vbom);
        createBulletNameText(resourcesManager, vbom);
        createBulletInfoText(resourcesManager, vbom);
        createBuyButton(resourcesManager, vbom, totalCoinsText);
        createArrowButtons(resourcesManager, vbom);
        createNotEnoughCoin(resourcesManager, vbom);
    }
    /** create ARROW BUTTONS **/
    private void createArrowButtons(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {
        // Each arrow gets its own deep copy of the arrow region; the right one shows the same art
        // flipped horizontally.
        arrowButtonLeftShop = new AnimatedSprite(120, 225, resourcesManager.sArrowButtonRegion.deepCopy(), vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                // Checked every frame, so the arrow dims to 0.2 alpha as soon as index 0 is shown
                // and brightens as soon as the carousel moves away from it.
                if (isLeftButtonActive()){
                    this.setAlpha(1);
                }else {
                    this.setAlpha(0.2f);
                }
            }

            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // While inactive, touches still return true, so they are consumed but trigger
                // nothing.
                if (isLeftButtonActive()){
                    if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        // ScaleModifier takes a duration in seconds and the start and end scale: a
                        // press grows the arrow from 1.0 to 1.1 in 0.1 s, and a drag shrinks it
                        // back.
                        ScaleModifier scaleDown = new ScaleModifier(0.1f, 1.0f, 1.1f);
                        this.registerEntityModifier(scaleDown);
                    }
                    if (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                        ScaleModifier scaleUp = new ScaleModifier(0.1f, 1.1f, 1.0f);
                        this.registerEntityModifier(scaleUp);
                    }
                    if (pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        // On release the arrow shrinks back, and only when that 0.1 s animation
                        // finishes do the slide sound and leftButtonPressed run.
                        ScaleModifier scaleUp = new ScaleModifier(0.1f, 1.1f, 1.0f) {
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                super.onModifierFinished(pItem);

                                if (!UserData.getInstance().isSoundMuted()) {
                                    resourcesManager.slideSound.play();
                                }

                                leftButtonPressed();
                            }
                        };
                        this.registerEntityModifier(scaleUp);
                    }
                }
                return true;
            }
        };
        attachChild(arrowButtonLeftShop);

        // The right arrow at x = 680 works like the left one: it stays active until index 4, and
        // its release calls rightButtonPressed.
        arrowButtonRightShop = new AnimatedSprite(680, 225, resourcesManager.sArrowButtonRegion.deepCopy(), vbom){
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (isRightButtonActive()){
                    this.setAlpha(1);
                }else {
                    this.setAlpha(0.2f);
                }
            }

            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (isRightButtonActive()){
                    if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        ScaleModifier scaleDown = new ScaleModifier(0.1f, 1.0f, 1.1f);
                        this.registerEntityModifier(scaleDown);
                    }
                    if (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                        ScaleModifier scaleUp = new ScaleModifier(0.1f, 1.1f, 1.0f);
                        this.registerEntityModifier(scaleUp);
                    }
                    if (pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        ScaleModifier scaleUp = new ScaleModifier(0.1f, 1.1f, 1.0f) {
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                super.onModifierFinished(pItem);

                                if (!UserData.getInstance().isSoundMuted()) {
                                    resourcesManager.slideSound.play();
                                }

                                rightButtonPressed();
                            }
                        };
                        this.registerEntityModifier(scaleUp);
                    }
                }
                return true;
            }
        };
        arrowButtonRightShop.setFlippedHorizontal(true);
        attachChild(arrowButtonRightShop);
    }

    /**
     * Nothing in this class registers these sprites as touch areas, so their onAreaTouched
     * handlers fire only if the caller registers what these getters return.
     */
    public AnimatedSprite getArrowButtonRight() {
        return arrowButtonRightShop;
    }

    public AnimatedSprite getArrowButtonLeft() {
        return arrowButtonLeftShop;
    }

    /** create BULLETS **/
    private void createBullets(ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {
        // Bullet1
        bullet = new AnimatedSprite(400, 225, resourcesManager.sBulletRegion, vbom);
        attachChild(bullet);
        // Bullet2
        bullet2 = new AnimatedSprite(1000, 225, resourcesManager.sBullet2Region, vbom);
        // The other four sprites wait at x = 1000 at full alpha until rightButtonPressed slides
        // each one in, fading it from 0 to 1 on the way.
        attachChild(bullet2);
        // Bullet3
        bullet3 = new AnimatedSprite(1000, 225, resourcesManager.sBullet3Region, vbom);
        attachChild(bullet3);
        // Bullet4
        bullet4 = new AnimatedSprite(1000, 225, resourcesManager.sBullet4Region, vbom);
        attachChild(bullet4);
        // Bullet5
        bullet5 = new AnimatedSprite(1000, 225, resourcesManager.sBullet5Region, vbom);
        attachChild(bullet5);

    }

    /** create BULLET NAME **/
    private void createBulletNameText(ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {
        // The 64-character placeholder sets how many characters this Text can hold, so any name
        // set later must fit within that length.
        bulletNameText = new Text(400, 140, resourcesManager.fShipName, "0000000000000000000000000000000000000000000000000000000000000000", vbom);
        // Starts on Bullet1's name, matching activeBulletType 0.
        bulletNameText.setText(bulletName);
        attachChild(bulletNameText);
    }

    /** create BULLET INFORMATIONS **/
    private void createBulletInfoText(ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {
        bulletInfoText = new Text(400, 105, resourcesManager.fShipInfo, "0000000000000000000000000000000000000000000000000000000000000000", vbom);
        // The language is read here at build time and again on each arrow press, so a language
        // change shows only after the next move.
        if (!UserData.getInstance().isLangTr()){
            bulletInfoText.setText(bulletContentEng);
        }else {
            bulletInfoText.setText(bulletContentTr);
        }
        attachChild(bulletInfoText);
    }

    /** create BUY button **/
    private void createBuyButton(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom, final Text totalCoinsText) {
        // The buy button sits below the name (y 140) and info (y 105) lines; its tile is set from
        // the shown bullet's saved case.
        buyButton = new AnimatedSprite(400, 55, resourcesManager.sBuyButtonsBulletRegion, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
            }

            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Presses are handled only when the shown bullet's case is not 1, 2 or 3; for
                // those cases the button just shows that tile and consumes the touch.
                if (activeButtonType != 2 && activeButtonType != 3 && activeButtonType != 1){
                    if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        ScaleModifier scaleDown = new ScaleModifier(0.1f, 1.0f, 1.1f);
                        this.registerEntityModifier(scaleDown);
                    }
                    if (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                        ScaleModifier scaleUp = new ScaleModifier(0.1f, 1.1f, 1.0f);
                        this.registerEntityModifier(scaleUp);
                    }
                    if (pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        // The click sound plays at release, before the shrink animation, whereas
                        // the arrows play their sound after it.
                        if (!UserData.getInstance().isSoundMuted()) {
                            resourcesManager.buttonClickSound.play();
                        }
                        ScaleModifier scaleUp = new ScaleModifier(0.1f, 1.1f, 1.0f){
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                super.onModifierFinished(pItem);
                                // With Bullet1 shown the press always equips. For example, if slot
                                // 0 holds 3 (Bullet3 equipped), slot 3 is reset to 0, slot 0
                                // becomes 1 and slot 1 becomes 1, so Bullet1 now shows tile 1 and
                                // Bullet3 shows tile 0.
                                if (activeBulletType == 0){
                                    // change previous case to 0
                                    UserData.getInstance().setShopBulletCases(UserData.getInstance().getShopBulletCases(0), 0);
                                    // store this bullet as the equipped one
                                    UserData.getInstance().setShopBulletCases(0, 1);
                                    // mark this bullet as in use
                                    UserData.getInstance().setShopBulletCases(1, 1);
                                }else if(activeBulletType == 1){
                                    // Case 0 means owned but not in use, and the press equips
                                    // Bullet2 with the same three writes as above; any other case
                                    // that got past the touch guard takes the purchase branch.
                                    if (activeButtonType == 0){
                                        // change previous case to 0
                                        UserData.getInstance().setShopBulletCases(UserData.getInstance().getShopBulletCases(0), 0);
                                        // store this bullet as the equipped one
                                        UserData.getInstance().setShopBulletCases(0, 2);
                                        // mark this bullet as in use
                                        UserData.getInstance().setShopBulletCases(2, 1);
                                    }else {
                                        // Example: with 1200 coins and price 500, slot 2 becomes
                                        // 0, the total drops to 700 and the label reads 700; with
                                        // 400 coins nothing is written and the warning opens
                                        // instead.
                                        if (UserData.getInstance().getTotalCoin() >= priceOfBullet2){
                                            // Buying does not equip: the case becomes 0, so the
                                            // next press on the button equips the bullet.
                                            UserData.getInstance().setShopBulletCases(2, 0);
                                            UserData.getInstance().setTotalCoin((UserData.getInstance().getTotalCoin()) - priceOfBullet2);
                                            totalCoinsText.setText("" + UserData.getInstance().getTotalCoin());
                                            // Adding half the new width to x keeps the left side
                                            // of the centre-placed label at a fixed spot when the
                                            // number of digits changes.
                                            totalCoinsText.setPosition(totalCoinsText.getWidth()/2f+28, 8);
                                        }else {
                                            // A failed purchase leaves the case and the coin total
                                            // unchanged.
                                            showNotEnoughCoin();
                                        }
                                    }
                                }else if(activeBulletType == 2){
                                    // Same equip-or-buy pattern for Bullet3, using slot 3 and
                                    // price 1000.
                                    if (activeButtonType == 0){
                                        // change previous case to 0
                                        UserData.getInstance().setShopBulletCases(UserData.getInstance().getShopBulletCases(0), 0);
                                        // store this bullet as the equipped one
                                        UserData.getInstance().setShopBulletCases(0, 3);
                                        // mark this bullet as in use
                                        UserData.getInstance().setShopBulletCases(3, 1);
                                    }else {
                                        if (UserData.getInstance().getTotalCoin() >= priceOfBullet3){
                                            UserData.getInstance().setShopBulletCases(3, 0);
                                            UserData.getInstance().setTotalCoin((UserData.getInstance().getTotalCoin()) - priceOfBullet3);
                                            totalCoinsText.setText("" + UserData.getInstance().getTotalCoin());
                                            totalCoinsText.setPosition(totalCoinsText.getWidth()/2f+28, 8);
                                        }else {
                                            showNotEnoughCoin();
                                        }
                                    }
                                }else if(activeBulletType == 3){
                                    // Same pattern for Bullet4, using slot 4 and price 1500.
                                    if (activeButtonType == 0){
                                        // change previous case to 0
                                        UserData.getInstance().setShopBulletCases(UserData.getInstance().getShopBulletCases(0), 0);
                                        // store this bullet as the equipped one
                                        UserData.getInstance().setShopBulletCases(0, 4);
                                        // mark this bullet as in use
                                        UserData.getInstance().setShopBulletCases(4, 1);
                                    }else {
                                        if (UserData.getInstance().getTotalCoin() >= priceOfBullet4){
                                            UserData.getInstance().setShopBulletCases(4, 0);
                                            UserData.getInstance().setTotalCoin((UserData.getInstance().getTotalCoin()) - priceOfBullet4);
                                            totalCoinsText.setText("" + UserData.getInstance().getTotalCoin());
                                            totalCoinsText.setPosition(totalCoinsText.getWidth()/2f+28, 8);
                                        }else {
                                            showNotEnoughCoin();
                                        }
                                    }
                                }else if(activeBulletType == 4){
                                    // Same pattern for Bullet5, using slot 5 and price 2000.
                                    if (activeButtonType == 0){
                                        // change previous case to 0
                                        UserData.getInstance().setShopBulletCases(UserData.getInstance().getShopBulletCases(0), 0);
                                        // store this bullet as the equipped one
                                        UserData.getInstance().setShopBulletCases(0, 5);
                                        // mark this bullet as in use
                                        UserData.getInstance().setShopBulletCases(5, 1);
                                    }else {
                                        if (UserData.getInstance().getTotalCoin() >= priceOfBullet5){
                                            UserData.getInstance().setShopBulletCases(5, 0);
                                            UserData.getInstance().setTotalCoin((UserData.getInstance().getTotalCoin()) - priceOfBullet5);
                                            totalCoinsText.setText("" + UserData.getInstance().getTotalCoin());
                                            totalCoinsText.setPosition(totalCoinsText.getWidth()/2f+28, 8);
                                        }else {
                                            showNotEnoughCoin();
                                        }
                                    }
                                }
                                // Re-reads the case after any branch so the tile shows the new
                                // state: tile 0 right after a purchase, tile 1 right after
                                // equipping.
                                decideBuyButtonType();
                            }
                        };
                        this.registerEntityModifier(scaleUp);
                    }
                }
                return true;
            }
        };
        // Runs once at build time, while activeBulletType is still 0, so the button starts with
        // Bullet1's saved case; it must come after the buyButton assignment because it sets the
        // tile on that field.
        decideBuyButtonType();
        attachChild(buyButton);
    }

    // pick the buy button's tile from the saved case of the active bullet
    private void decideBuyButtonType(){
        // The slot index is shifted by one because slot 0 holds the equipped bullet's number, so
        // index 0 reads slot 1 and index 4 reads slot 5. The case value is used directly as the
        // tile index, so every stored value must be a valid tile of the buy-button region.
        activeButtonType = UserData.getInstance().getShopBulletCases(activeBulletType + 1);
        buyButton.setCurrentTileIndex(activeButtonType);
    }

    public AnimatedSprite getBuyButton() {
        return buyButton;
    }

    /** create NOT ENOUGH COIN **/
    private void createNotEnoughCoin(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {
        // background
        notEnoughCoin = new AnimatedSprite(400, 225, resourcesManager.sWarningBackRegion, vbom);
        // Starting at scale 0 hides the warning and all its children; showNotEnoughCoin grows it
        // to 1 and closeNotEnoughCoin shrinks it back to 0.
        notEnoughCoin.setScale(0);
        attachChild(notEnoughCoin);
        // Exit button
        notEnoughCoinExitButton = new AnimatedSprite(320, 200, resourcesManager.mOptionsExitButtonRegion, vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The handler has no open check of its own; after the warning is closed,
                // closeNotEnoughCoin's flag makes a further release do nothing.
                if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    ScaleModifier scaleDown = new ScaleModifier(0.1f, 1.0f, 1.1f);
                    this.registerEntityModifier(scaleDown);
                }
                if (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                    ScaleModifier scaleUp = new ScaleModifier(0.1f, 1.1f, 1.0f);
                    this.registerEntityModifier(scaleUp);
                }
                if (pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    if (!UserData.getInstance().isSoundMuted()) {
                        resourcesManager.buttonClickSound.play();
                    }

                    ScaleModifier scaleUp = new ScaleModifier(0.1f, 1.1f, 1.0f){
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);
                            closeNotEnoughCoin();
                        }
                    };
                    this.registerEntityModifier(scaleUp);
                }
                return true;
            }
        };
        notEnoughCoin.attachChild(notEnoughCoinExitButton);

        // title
        notEnoughCoinTitle = new Text(190, 160, resourcesManager.fWarningTitle, "0000000000000000000000000000000000000000000000000000000000000000", vbom);
        if (!UserData.getInstance().isLangTr()){
            notEnoughCoinTitle.setText("NOT ENOUGH COINS");
        } else {
            notEnoughCoinTitle.setText("YETERİNCE ALTIN YOK");
        }
        notEnoughCoin.attachChild(notEnoughCoinTitle);

        // content
        notEnoughCoinText = new Text(190, 90, resourcesManager.fWarningText, "0000000000000000000000000000000000000000000000000000000000000000", vbom);
        if (!UserData.getInstance().isLangTr()){
            // The leading spaces on each line offset the lines of the message by hand.
            notEnoughCoinText.setText("Go to COINS menu\n  and get paid coins\n      or free coins.");
        }else {
            notEnoughCoinText.setText(" ALTIN PARA menüsüne git\n     ve paralı altın ya da\n          ücretsiz altın al.");
        }
        notEnoughCoin.attachChild(notEnoughCoinText);
    }

    // show NOT ENOUGH COIN
    private void showNotEnoughCoin(){
        // Sets the flag, then scales the warning from 0 to 1 over 1 s with quint in-out easing;
        // calling it while already open restarts the growth from scale 0.
        isNotEnoughCoinOpen = true;
        ScaleModifier scaleUp = new ScaleModifier(1.0f, 0f, 1f, EaseQuintInOut.getInstance());
        notEnoughCoin.registerEntityModifier(scaleUp);
    }

    // close NOT ENOUGH COIN
    public void closeNotEnoughCoin(){
        // Shrinks from 1 to 0 over 1 s only when the warning is open, so arrow presses, which
        // always call this method, leave a closed warning alone.
        if (isNotEnoughCoinOpen){
            ScaleModifier scaleDown = new ScaleModifier(1.0f, 1f, 0f, EaseQuintInOut.getInstance());
            notEnoughCoin.registerEntityModifier(scaleDown);
            isNotEnoughCoinOpen = false;
        }
    }

    /**
     * Returned for outside use in the same way as the arrow and buy button getters.
     */
    public AnimatedSprite getNotEnoughCoinCloseButton() {
        return notEnoughCoinExitButton;
    }


    // RIGHT BUTTON PRESSED
    public void rightButtonPressed(){
        // Each branch moves one step: the current sprite slides to x = -200 with an exponential
        // ease and fades out in 0.2 s, while the next slides from where it sits to 400 with an
        // elastic ease and fades in over 0.3 s. At index 4 no branch matches, so only the button
        // refresh and the close run.
        if (activeBulletType == 0){ // Go to Bullet2
            activeBulletType = 1;
            // set bullet name
            bulletNameText.setText(bullet2Name);
            if (!UserData.getInstance().isLangTr()) {
                bulletInfoText.setText(bullet2ContentEng);
            }else {
                bulletInfoText.setText(bullet2ContentTr);
            }
            // move bullet and set its alpha
            bullet.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet.getX(), -200, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
            // For example, from index 0 the bullet sprite goes from 400 to -200, bullet2 goes from
            // 1000 to 400, and activeBulletType becomes 1.
            bullet2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet2.getX(), 400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
        }else if (activeBulletType == 1){ // Go to Bullet3
            activeBulletType = 2;
            // set bullet name
            bulletNameText.setText(bullet3Name);
            if (!UserData.getInstance().isLangTr()) {
                bulletInfoText.setText(bullet3ContentEng);
            }else {
                bulletInfoText.setText(bullet3ContentTr);
            }
            // move bullet and set its alpha
            bullet2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet2.getX(), -200, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
            bullet3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet3.getX(), 400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
        }else if (activeBulletType == 2){ // Go to Bullet4
            activeBulletType = 3;
            // set bullet name
            bulletNameText.setText(bullet4Name);
            if (!UserData.getInstance().isLangTr()) {
                bulletInfoText.setText(bullet4ContentEng);
            }else {
                bulletInfoText.setText(bullet4ContentTr);
            }
            // move bullet and set its alpha
            bullet3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet3.getX(), -200, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
            bullet4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet4.getX(), 400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
        }else if (activeBulletType == 3){ // Go to Bullet5
            activeBulletType = 4;
            // set bullet name
            bulletNameText.setText(bullet5Name);
            if (!UserData.getInstance().isLangTr()) {
                bulletInfoText.setText(bullet5ContentEng);
            }else {
                bulletInfoText.setText(bullet5ContentTr);
            }
            // move bullet and set its alpha
            bullet4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet4.getX(), -200, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
            bullet5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet5.getX(), 400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
        }

        // After the index changes, the button tile follows the newly shown bullet and any open
        // warning is closed.
        decideBuyButtonType();
        closeNotEnoughCoin();
    }


    // LEFT BUTTON PRESSED
    public void leftButtonPressed(){
        // Works the other way round from rightButtonPressed: the previous sprite, left at -200 by
        // an earlier right press, returns to 400 and fades in, while the current one goes back to
        // 1000 and fades out. At index 0 no branch matches.
        if (activeBulletType == 1){ // Go to Bullet1
            activeBulletType = 0;
            // set bullet name
            bulletNameText.setText(bulletName);
            if (!UserData.getInstance().isLangTr()) {
                bulletInfoText.setText(bulletContentEng);
            }else {
                bulletInfoText.setText(bulletContentTr);
            }
            // move bullet and set its alpha
            bullet.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet.getX(), 400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
            // For example, from index 1 bullet2 goes from 400 back to 1000 while the bullet sprite
            // comes from -200 to 400.
            bullet2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet2.getX(), 1000, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
        }else if (activeBulletType == 2){ // Go to Bullet2
            activeBulletType = 1;
            // set bullet name
            bulletNameText.setText(bullet2Name);
            if (!UserData.getInstance().isLangTr()) {
                bulletInfoText.setText(bullet2ContentEng);
            }else {
                bulletInfoText.setText(bullet2ContentTr);
            }
            // move bullet and set its alpha
            bullet2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet2.getX(), 400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
            bullet3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet3.getX(), 1000, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
        }else if (activeBulletType == 3){ // Go to Bullet3
            activeBulletType = 2;
            // set bullet name
            bulletNameText.setText(bullet3Name);
            if (!UserData.getInstance().isLangTr()) {
                bulletInfoText.setText(bullet3ContentEng);
            }else {
                bulletInfoText.setText(bullet3ContentTr);
            }
            // move bullet and set its alpha
            bullet3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet3.getX(), 400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
            bullet4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet4.getX(), 1000, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
        }else if (activeBulletType == 4){ // Go to Bullet4
            activeBulletType = 3;
            // set bullet name
            bulletNameText.setText(bullet4Name);
            if (!UserData.getInstance().isLangTr()) {
                bulletInfoText.setText(bullet4ContentEng);
            }else {
                bulletInfoText.setText(bullet4ContentTr);
            }
            // move bullet and set its alpha
            bullet4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet4.getX(), 400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
            bullet5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f, bullet5.getX(), 1000, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
        }

        // Same ending as rightButtonPressed: refresh the tile for the new index, then close the
        // warning if it is open.
        decideBuyButtonType();
        closeNotEnoughCoin();
    }

    // check if right button should be enabled or dimmed
    public boolean isRightButtonActive(){
        // The right arrow is usable for indexes 0 to 3; at 4 (Bullet5) it dims and ignores
        // presses.
        return activeBulletType != 4;
    }

    // check if left button should be enabled or dimmed
    public boolean isLeftButtonActive(){
        // The left arrow is usable from index 1 upward; at 0 (Bullet1) it dims and ignores
        // presses.
        return activeBulletType != 0;
    }
}
