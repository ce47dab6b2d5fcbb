/*
 * Builds a transparent 800×450 shop panel that shows nine missiles one at a time and lets the
 * player equip or buy the missile on show. The constructor runs createAll, which makes the missile
 * sprites, the name and stats texts, the buy button, the two arrows and a hidden warning popup, in
 * that order. activeMissileType (0–8) is the shared cursor. The arrow handlers move it, swap the
 * texts, slide the sprites and then call decideBuyButtonType, which copies that missile's state
 * from UserData into activeButtonType and the button's tile. The buy handler writes equip or
 * purchase results to UserData and to the coin label it was given, and opens the popup when coins
 * fall short.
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
 * Extends Rectangle only as a container for the shop's children; the rectangle itself is made
 * invisible in createAll, and child coordinates are measured against its 800×450 area.
 */
public class ShopMenuMissiles extends Rectangle
{

	/**
	 * missile is the only sprite in the middle at start; missile2 to missile9 wait to its right
	 * until paged in. buyButton's tile index always mirrors activeButtonType.
	 */
	AnimatedSprite arrowButtonRightShop,arrowButtonLeftShop,missile,missile2,missile3,missile4,missile5,missile6,missile7,missile8,missile9,buyButton, notEnoughCoin, notEnoughCoinExitButton,equippedButton;
	Text missileInfoText, notEnoughCoinText, missileNameText, notEnoughCoinTitle;
	/**
	 * Index of the missile on show: 0 for missile through 8 for missile9. Only the arrow handlers
	 * change it, one step at a time, and isLeftButtonActive and isRightButtonActive keep their
	 * taps inside 0–8.
	 */
	int activeMissileType = 0;
	/**
	 * State of the missile on show, read by decideBuyButtonType from UserData slot
	 * activeMissileType+1 and reused as buyButton's tile index. The buy handler ignores taps while
	 * it is 1, 2 or 3; 0 takes the equip path, and any other value takes the purchase path.
	 */
	int activeButtonType  = 0;
	/**
	 * True from showNotEnoughCoin until closeNotEnoughCoin; closeNotEnoughCoin checks it so that
	 * it never runs a close animation on a popup that is already shut.
	 */
	boolean isNotEnoughCoinOpen = false;
	
	/**
	 * Name and stats for each missile in English and Turkish, with a price for missiles 2 to 9.
	 * The first missile has no price because the buy handler's index-0 branch can only equip it.
	 * Prices rise from 750 to 5000 and are compared with UserData's coin total.
	 */
	String missileName           = "Missile1";
	String missileContentEng     = "Damage : 20\n Reload : 15";
	String missileContentTr      = "Hasar Gücü : 20\n Geri Yükleme : 15";	
	int priceOfMissile2          = 750;
	String missile2Name          = "Missile2";
	String missile2ContentEng    = "Damage : 30\n Reload : 15";
	String missile2ContentTr     = "Hasar Gücü : 30\n Geri Yükleme : 15";
	int priceOfMissile3          = 1000;
	String missile3Name          = "Missile3";
	String missile3ContentEng    = "Damage : 50\n Reload : 25";
	String missile3ContentTr     = "Hasar Gücü : 50\n Geri Yükleme : 25";
	int priceOfMissile4          = 1500;
	String missile4Name          = "Missile4";
	String missile4ContentEng    = "Damage : 20\n Reload : 15";
	String missile4ContentTr     = "Hasar Gücü : 20\n Geri Yükleme : 15";	
	int priceOfMissile5          = 2000;
	String missile5Name          = "Missile5";
	String missile5ContentEng    = "Damage : 30\n Reload :25";
	String missile5ContentTr     = "Hasar Gücü : 30\n Geri Yükleme : 25";
	int priceOfMissile6          = 2500;
	String missile6Name          = "Missile6";
	String missile6ContentEng    = "Damage : 50\n Reload : 25";
	String missile6ContentTr     = "Hasar Gücü : 50\n Geri Yükleme : 25";
	int priceOfMissile7          = 3000;
	String missile7Name          = "Missile7";
	String missile7ContentEng    = "Damage : 20\n Reload : 15";
	String missile7ContentTr     = "Hasar Gücü : 20\n Geri Yükleme : 15";	
	int priceOfMissile8          = 3500;
	String missile8Name          = "Missile8";
	String missile8ContentEng    = "Damage : 30\n Reload : 25";
	String missile8ContentTr     = "Hasar Gücü : 30\n Geri Yükleme : 25";
	int priceOfMissile9          = 5000;
	String missile9Name          = "Missile9";
	String missile9ContentEng    = "Damage : 50\n Reload : 25";
	String missile9ContentTr     = "Hasar Gücü : 50\n Geri Yükleme : 25";

	/////////////////////////////////////////////////////////////////////////////////////////
	
	public ShopMenuMissiles(float pX, float pY, ResourcesManager resourcesManager,VertexBufferObjectManager vbom, final Text totalCoinsText) 
	{
		// Fixed 800×450 size; children such as the missiles at 400,225 and the arrows at 120 and
		// 680 are laid out symmetrically around x=400, the middle of this area.
		super(pX, pY, 800, 450, vbom);
		// pX and pY are handed on, but createAll places every child from fixed numbers rather than
		// from them.
		createAll(pX,pY,resourcesManager, vbom, totalCoinsText);
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////
	
	public void createAll(float pX,float pY, ResourcesManager resourcesManager, VertexBufferObjectManager vbom, Text totalCoinsText) 
	{
		// Hides the rectangle's own fill; the children set their alpha separately and stay
		// visible.
		this.setAlpha(0); 
		// createBuyButton ends by calling decideBuyButtonType, and the arrow handlers write to the
		// texts and the buy button, so those must exist before the arrows can be pressed.
		// notEnoughCoin is built last; closeNotEnoughCoin only touches it after
		// isNotEnoughCoinOpen has been set.
		createMissiles(resourcesManager,vbom);
		createMissileNameText(resourcesManager,vbom);
		createMissileInfoText(resourcesManager, vbom);
		createBuyButton(resourcesManager,vbom, totalCoinsText);
		createArrowButtons(resourcesManager,vbom);
		createNotEnoughCoin(resourcesManager,vbom);
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////
	
	private void createArrowButtons(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom) 
	{

		// Each arrow gets its own copy of the shared arrow region; only the right arrow is flipped
		// afterwards.
		arrowButtonLeftShop = new AnimatedSprite(120, 225,resourcesManager.sArrowButtonRegion.deepCopy(), vbom )
		{
	
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) 
				{
					// Calling super first keeps the registered scale modifiers running; the alpha
					// test below is then made again on every frame.
					super.onManagedUpdate(pSecondsElapsed);
					// At index 0 the arrow dims to 0.2 alpha, and it returns to full alpha as soon
					// as the cursor moves right.
					if(isLeftButtonActive())
					{
						setAlpha(1);
					}
					
					else 
					{
						setAlpha(0.2f);
					}
				}
	
		public boolean onAreaTouched(TouchEvent pTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				// While the arrow is inactive the touch is still consumed by returning true, but
				// nothing scales and no page step happens.
				if(isLeftButtonActive())
				{
				// A press grows the arrow to 1.1 over 0.1 s. A drag shrinks it back without
				// acting, and a release shrinks it and acts only when that shrink ends.
				if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					this.registerEntityModifier(new ScaleModifier(0.1f, 1, 1.1f));
				}
				
				if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
				{
					this.registerEntityModifier(new ScaleModifier(0.1f, 1.1f,1));	
				}
				
				if(pTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
						// The page step runs in onModifierFinished, so it comes 0.1 s after
						// release. If a late call arrives after the cursor has reached 0,
						// leftButtonPressed matches no branch and only refreshes the button and
						// closes the popup.
						this.registerEntityModifier(new ScaleModifier(0.1f,1.1f,1)
						{
							protected void onModifierFinished(IEntity pItem) 
							{
								super.onModifierFinished(pItem);
								
								if(!UserData.getInstance().isSoundMuted())
								{
									// The slide sound follows UserData's mute flag, which is
									// checked at the moment the animation ends.
									resourcesManager.slideSound.play();
								}
								leftButtonPressed();
							}
						});
				}
				}
				return true;
			}
		};	
		// Attached after the missiles and texts, so it is drawn over them.
		attachChild(arrowButtonLeftShop);
		
		// Mirrors the left arrow at x=680. It stays active until the last missile (index 8) is on
		// show and calls rightButtonPressed once its release animation ends.
		arrowButtonRightShop  = new AnimatedSprite(680, 225,resourcesManager.sArrowButtonRegion.deepCopy(), vbom )
		{

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				super.onManagedUpdate(pSecondsElapsed);
				
				if(isRightButtonActive())
				{
					setAlpha(1);
				}
				
				else 
				{
					setAlpha(0.2f);
				}
				
			}
			
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				// The same guard as the left arrow: an inactive right arrow swallows the touch
				// without scaling or paging.
				if(isRightButtonActive())
				{
					if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					{
						this.registerEntityModifier(new ScaleModifier(0.1f, 1, 1.1f));
					}
					
					if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
					{
						this.registerEntityModifier(new ScaleModifier(0.1f, 1.1f,1));	
					}
					
					if(pTouchEvent.getAction() == TouchEvent.ACTION_UP)
					{
							this.registerEntityModifier(new ScaleModifier(0.1f,1.1f,1)
							{
								protected void onModifierFinished(IEntity pItem) 
								{
									super.onModifierFinished(pItem);
									if(!UserData.getInstance().isSoundMuted())
									{
										resourcesManager.slideSound.play();
									}
									
									rightButtonPressed();
								}
							});
					}
				}

				return true;
			}
};
		
			// Flips only this sprite so that it points the other way; the left arrow keeps the
			// region's original orientation.
			arrowButtonRightShop.setFlippedHorizontal(true);
			attachChild(arrowButtonRightShop);
}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	
	public AnimatedSprite getArrowButtonRight()
	{
		// Returns the same instance for the panel's whole life; in AndEngine its onAreaTouched
		// only fires once a scene registers it as a touch area.
		return arrowButtonRightShop;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	
	public AnimatedSprite getArrowButtonLeft()
	{
		// The left counterpart of getArrowButtonRight, built in the same createArrowButtons call.
		return arrowButtonLeftShop;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	
    private void createMissiles(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom) 
   {
    	// Only the first missile starts in the middle at x=400. The other eight wait at x=1000,
    	// past the right edge of the 800-wide panel, and the arrow handlers slide them in to 400
    	// and out to -200 or back to 1000.
    	missile  = new AnimatedSprite(400, 225, resourcesManager.sMissileRegion, vbom);	
        attachChild(missile);
    	
        missile2 = new AnimatedSprite(1000, 225, resourcesManager.sMissile2Region, vbom);	
        attachChild(missile2);
        
        missile3 = new AnimatedSprite(1000, 225, resourcesManager.sMissile3Region, vbom);	
        attachChild(missile3);
        
        missile4 = new AnimatedSprite(1000, 225, resourcesManager.sMissile4Region, vbom);	
        attachChild(missile4);
        
        missile5 = new AnimatedSprite(1000, 225, resourcesManager.sMissile5Region, vbom);	
        attachChild(missile5);
        
        missile6 = new AnimatedSprite(1000, 225, resourcesManager.sMissile6Region, vbom);	
        attachChild(missile6);
        
        missile7 = new AnimatedSprite(1000, 225, resourcesManager.sMissile7Region, vbom);	
        attachChild(missile7);
        
        missile8 = new AnimatedSprite(1000, 225, resourcesManager.sMissile8Region, vbom);	
        attachChild(missile8);
        
        missile9 = new AnimatedSprite(1000, 225, resourcesManager.sMissile9Region, vbom);	
        attachChild(missile9);
   }
   	
    //////////////////////////////////////////////////////////////////////////////////////////
    
   private void createMissileNameText(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom) 
   {
	   // The 64-character placeholder sets how many characters this Text can hold, because
	   // AndEngine sizes a Text's buffer from its first string; every name set later must fit
	   // inside it.
	   missileNameText = new Text(400, 140, resourcesManager.fShipName, "0000000000000000000000000000000000000000000000000000000000000000", vbom);
	   missileNameText.setText(missileName);
	   attachChild(missileNameText);
   }
   
   //////////////////////////////////////////////////////////////////////////////////////////
   
   private void createMissileInfoText(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom) 
   {
	   // Stats line sits under the name text (y 105 against 140) and uses the same 64-character
	   // capacity.
	   missileInfoText = new Text(400, 105, resourcesManager.fShipInfo, "0000000000000000000000000000000000000000000000000000000000000000", vbom);
     
	   // The language is read from UserData whenever this text is set, both here and on every page
	   // step, so the stats follow the setting current at that moment.
	   if(!UserData.getInstance().isLangTr())
		   missileInfoText.setText(missileContentEng);
	   else
		   missileInfoText.setText(missileContentTr);
	   
	   attachChild(missileInfoText);
   }
   
   //////////////////////////////////////////////////////////////////////////////////////////
   
   private void createBuyButton(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom, final Text totalCoinsText) 
   {
	   // The tile shown is the state of the missile on show; decideBuyButtonType sets it before
	   // the button is attached and again after every page step or tap.
	   buyButton = new AnimatedSprite(400,55,resourcesManager.sBuyButtonsMissileRegion, vbom)
	{

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) 
		{
			super.onManagedUpdate(pSecondsElapsed);
		}
		
		@Override
		public boolean onAreaTouched(TouchEvent pTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) 
		{
			// Taps do nothing while the state is 1, 2 or 3; the button is then only a display.
			if(activeButtonType != 2 && activeButtonType != 3 && activeButtonType != 1 )
			{
			if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{
				this.registerEntityModifier(new ScaleModifier(0.1f, 1, 1.1f));
			}
			
			if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
			{
				this.registerEntityModifier(new ScaleModifier(0.1f, 1.1f,1.0f));
			}
			
			// The click sound plays at release, while the equip or buy work waits 0.1 s for the
			// shrink animation to end.
			if(pTouchEvent.getAction() == TouchEvent.ACTION_UP)
			{
				if(!UserData.getInstance().isSoundMuted())
				{
					resourcesManager.buttonClickSound.play();
				}
				
					this.registerEntityModifier(new ScaleModifier(0.1f,1.1f,1.0f)
					{
						protected void onModifierFinished(IEntity pItem) 
						{
							super.onModifierFinished(pItem);
							
						// Missile 1 has no purchase branch, so any accepted tap equips it with the
						// same three-call pattern used for the other missiles.
						if(activeMissileType == 0)
						{
							// For each missile N the equip pattern is: pass the value read from
							// slot 0 together with 0, then pass 0 with N, then N with 1. Slot 0 is
							// what the next equip reads back, whichever missile is on show.
							UserData.getInstance().setShopMissileCases(UserData.getInstance().getShopMissileCases(0),0);
							UserData.getInstance().setShopMissileCases(0, 1);
							UserData.getInstance().setShopMissileCases(1, 1);
						}
							
						else if(activeMissileType == 1)
						{
							// For missiles 2 to 9, a state of 0 takes the equip pattern with N =
							// activeMissileType+1 (2 here); any other accepted state tries to buy.
							if(activeButtonType == 0)
							{
								UserData.getInstance().setShopMissileCases(UserData.getInstance().getShopMissileCases(0),0);
								UserData.getInstance().setShopMissileCases(0, 2);
								UserData.getInstance().setShopMissileCases(2, 1);
							}
							
							else
							{
							// Example: missile 2 costs 750. With 1000 coins the total becomes 250,
							// the label shows "250" and no popup opens. With 700 coins nothing is
							// deducted and the warning grows in.
							if(UserData.getInstance().getTotalCoin() >= priceOfMissile2)
							{
								// Writes the purchase to slot 2 before the coins are taken;
								// decideBuyButtonType at the end reads slot 2 back to pick the new
								// tile.
								UserData.getInstance().setShopMissileCases(2,0);
								UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfMissile2);
								totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
								// The x is 28 plus half the label's new width, so the label's left
								// side stays at 28 whether the total has 3 or 4 digits (e.g. width
								// 40 puts it at 48).
								totalCoinsText.setPosition(28+totalCoinsText.getWidth()/2, 8);
						    }
							
					     else 
					     { 
						  // A failed purchase changes no UserData value; decideBuyButtonType still
						  // runs afterwards but reads the same slot back.
						  showNotEnoughCoin();
					     }
							
							}
						}
						
						else if(activeMissileType == 2)
						{
							if(activeButtonType == 0)
							{
							UserData.getInstance().setShopMissileCases(UserData.getInstance().getShopMissileCases(0),0);
							UserData.getInstance().setShopMissileCases(0, 3);
							UserData.getInstance().setShopMissileCases(3, 1);
							}
							
							else
							{
							// Missile 3 costs 1000. Because the test is >=, exactly 1000 coins is
							// enough and leaves a total of 0.
							if(UserData.getInstance().getTotalCoin() >= priceOfMissile3)
							{
								UserData.getInstance().setShopMissileCases(3,0);
								UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfMissile3);
								totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
								totalCoinsText.setPosition(28+totalCoinsText.getWidth()/2, 8);
						    }
							
					     else 
					     { 
						  showNotEnoughCoin();
					     }
						}
						
						}
						
						else if(activeMissileType == 3)
						{
							if(activeButtonType == 0)
							{
							UserData.getInstance().setShopMissileCases(UserData.getInstance().getShopMissileCases(0),0);
							UserData.getInstance().setShopMissileCases(0, 4);
							UserData.getInstance().setShopMissileCases(4, 1);
							}
							
							else
							{
							// Missile 4 costs 1500; the steps match missile 2 with slot 4 in place
							// of slot 2.
							if(UserData.getInstance().getTotalCoin() >= priceOfMissile4)
							{
								UserData.getInstance().setShopMissileCases(4,0);
								UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfMissile4);
								totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
								totalCoinsText.setPosition(28+totalCoinsText.getWidth()/2, 8);
						    }
							
					     else 
					     { 
						  showNotEnoughCoin();
					     }
							}
						}
						
						else if(activeMissileType == 4)
						{
							if(activeButtonType == 0)
							{
								UserData.getInstance().setShopMissileCases(UserData.getInstance().getShopMissileCases(0),0);
								UserData.getInstance().setShopMissileCases(0, 5);
								UserData.getInstance().setShopMissileCases(5, 1);
							}
							else
							{
							// Missile 5 costs 2000, checked against the total read fresh from
							// UserData at this moment.
							if(UserData.getInstance().getTotalCoin() >= priceOfMissile5)
							{
								UserData.getInstance().setShopMissileCases(5,0);
								UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfMissile5);
								totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
								totalCoinsText.setPosition(28+totalCoinsText.getWidth()/2, 8);
						    }
							
					     else 
					     { 
						  showNotEnoughCoin();
					     }
						}
						}
						
						else if(activeMissileType == 5)
						{
							if(activeButtonType == 0)
							{
								UserData.getInstance().setShopMissileCases(UserData.getInstance().getShopMissileCases(0),0);
								UserData.getInstance().setShopMissileCases(0, 6);
								UserData.getInstance().setShopMissileCases(6, 1);
							}
							
							else
							{
							// Missile 6 costs 2500 and uses slot 6 for both its equip and purchase
							// writes.
							if(UserData.getInstance().getTotalCoin() >= priceOfMissile6)
							{
								UserData.getInstance().setShopMissileCases(6,0);
								UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfMissile6);
								totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
								totalCoinsText.setPosition(28+totalCoinsText.getWidth()/2, 8);
						    }
							
					     else 
					     { 
						  showNotEnoughCoin();
					     }
						}
						}
						
						else if(activeMissileType == 6)
						{
							if(activeButtonType == 0)
							{
								UserData.getInstance().setShopMissileCases(UserData.getInstance().getShopMissileCases(0),0);
								UserData.getInstance().setShopMissileCases(0, 7);
								UserData.getInstance().setShopMissileCases(7, 1);
							}
							
							else
							{
							// Missile 7 costs 3000; a shortfall by even one coin, such as 2999,
							// opens the popup.
							if(UserData.getInstance().getTotalCoin() >= priceOfMissile7)
							{
								UserData.getInstance().setShopMissileCases(7,0);
								UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfMissile7);
								totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
								totalCoinsText.setPosition(28+totalCoinsText.getWidth()/2, 8);
						    }
							
					     else 
					     { 
						  showNotEnoughCoin();
					     }
						}
						}
						
						else if(activeMissileType == 7)
						{
							if(activeButtonType == 0)
							{
								UserData.getInstance().setShopMissileCases(UserData.getInstance().getShopMissileCases(0),0);
								UserData.getInstance().setShopMissileCases(0, 8);
								UserData.getInstance().setShopMissileCases(8, 1);
							}
							
							else
							{
							// Missile 8 costs 3500 and is stored in slot 8.
							if(UserData.getInstance().getTotalCoin() >= priceOfMissile8)
							{
								UserData.getInstance().setShopMissileCases(8,0);
								UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfMissile8);
								totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
								totalCoinsText.setPosition(28+totalCoinsText.getWidth()/2, 8);
						    }
							
					     else 
					     { 
						  showNotEnoughCoin();
					     }
						}
						}
						
						else if(activeMissileType == 8)
						{
							if(activeButtonType == 0)
							{
								UserData.getInstance().setShopMissileCases(UserData.getInstance().getShopMissileCases(0),0);
								UserData.getInstance().setShopMissileCases(0, 9);
								UserData.getInstance().setShopMissileCases(9, 1);
							}
							
							else
							{
							// Missile 9, the last, costs 5000. This branch is reached only after
							// the right arrow's final step to index 8.
							if(UserData.getInstance().getTotalCoin() >= priceOfMissile9)
							{
								UserData.getInstance().setShopMissileCases(9,0);
								UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfMissile9);
								totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
								totalCoinsText.setPosition(28+totalCoinsText.getWidth()/2, 8);
						    }
							
					     else 
					     { 
						  showNotEnoughCoin();
					     }
						}
						}
							
						// Runs after every branch, including a failed purchase, so
						// activeButtonType and the tile match UserData for the missile on show
						// before the next tap.
						decideBuyButtonType();
					}
					
				});
			}
			
			}
			return true;
		}
		};
		
		// Reads slot 1, the first missile's state, before the button is attached, so the opening
		// tile is correct from the first frame.
		decideBuyButtonType();
        
		attachChild(buyButton);
	}
    
   //////////////////////////////////////////////////////////////////////////////////////////////
   
   private void decideBuyButtonType()
   {
	   // Missile index i is read from UserData slot i+1, leaving slot 0 for the value the equip
	   // pattern uses (activeMissileType 8 reads slot 9). The stored state must be a valid tile
	   // index of the buy button region, because it is used as one directly.
	   this.activeButtonType = UserData.getInstance().getShopMissileCases(activeMissileType+1);
	   buyButton.setCurrentTileIndex(activeButtonType);
   }
   
   /////////////////////////////////////////////////////////////////////////////////////////
   
   public AnimatedSprite getBuyButton()
   {
	   return buyButton;
   }
   
   //////////////////////////////////////////////////////////////////////////////////////////
   
   private void createNotEnoughCoin(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom) 
   {
	// Built at scale 0, so it is invisible until showNotEnoughCoin grows it. Its exit button,
	// title and message are its children and scale with it, positioned in its local space.
	notEnoughCoin = new AnimatedSprite(400,225,resourcesManager.sWarningBackRegion, vbom);
	notEnoughCoin.setScale(0);
	attachChild(notEnoughCoin);
	
	// Unlike the arrows and the buy button, this close button has no guard and reacts to every
	// touch. closeNotEnoughCoin ignores the call when the popup is already shut.
	notEnoughCoinExitButton = new AnimatedSprite(320, 200, resourcesManager.mOptionsExitButtonRegion, vbom)
	{
		public boolean onAreaTouched(TouchEvent pTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) 
		{
			if(pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{
				this.registerEntityModifier(new ScaleModifier(0.1f, 1, 1.1f));
			}
			
			if(pTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
			{
				this.registerEntityModifier(new ScaleModifier(0.1f, 1.1f,1.0f));
			}
			
			if(pTouchEvent.getAction() == TouchEvent.ACTION_UP)
			{
				if(!UserData.getInstance().isSoundMuted())
				{
					resourcesManager.buttonClickSound.play();
				}
				
					this.registerEntityModifier(new ScaleModifier(0.1f,1.1f,1.0f)
					{
						protected void onModifierFinished(IEntity pItem) 
						{
							super.onModifierFinished(pItem);
							// Closing waits for the button's 0.1 s shrink to end, the same order
							// the arrows and buy button use.
							closeNotEnoughCoin();
						}
					});
			}
			
			return true;
		}
	};
	
	notEnoughCoin.attachChild(notEnoughCoinExitButton);
	
	// The title and message language is chosen once here and is not updated afterwards, unlike the
	// missile stats.
	notEnoughCoinTitle = new Text(190, 160, resourcesManager.fWarningTitle, "0000000000000000000000000000000000000000000000000000000000000000", vbom);
	if(!UserData.getInstance().isLangTr())
		notEnoughCoinTitle.setText("NOT ENOUGH COINS");
	else 
		notEnoughCoinTitle.setText("YETERİNCE ALTIN YOK");
	notEnoughCoin.attachChild(notEnoughCoinTitle);
	
	notEnoughCoinText = new Text(190, 90, resourcesManager.fWarningText, "0000000000000000000000000000000000000000000000000000000000000000", vbom);
	if(!UserData.getInstance().isLangTr())
	 notEnoughCoinText.setText("Go to COINS menu\n  and get paid coins\n      or free coins.");
	else
		notEnoughCoinText.setText(" ALTIN PARA menüsüne git\n     ve paralı altın ya da\n          ücretsiz altın al.");
	
	notEnoughCoin.attachChild(notEnoughCoinText);
    }
   
   ///////////////////////////////////////////////////////////////////////////////////////////
   
   private void showNotEnoughCoin()
   {
	   // Sets the flag, then scales 0→1 over 1 s with quintic easing. It does not check the flag,
	   // so a second call restarts the grow from 0.
	   isNotEnoughCoinOpen = true;
	   
	   notEnoughCoin.registerEntityModifier(new ScaleModifier(1, 0, 1, EaseQuintInOut.getInstance()));
   }
   
   ///////////////////////////////////////////////////////////////////////////////////////////
   
   public void closeNotEnoughCoin()
   {
	   // The check matters because ScaleModifier starts from its from-value: closing an already
	   // closed popup would snap it to full size and then shrink it again.
	   if(isNotEnoughCoinOpen)
	   {
		   notEnoughCoin.registerEntityModifier(new ScaleModifier(1, 1, 0, EaseQuintInOut.getInstance()));
		   // The flag clears as the shrink starts, not when it ends, so a show during the 1 s
		   // shrink is allowed and starts from 0.
		   isNotEnoughCoinOpen = false;
	   }
   }
   ///////////////////////////////////////////////////////////////////////////////////////////
   
   public  AnimatedSprite getNotEnoughCoinCloseButton()
   {
	   return notEnoughCoinExitButton;
   }
   
   ///////////////////////////////////////////////////////////////////////////////////////////
   
   public void rightButtonPressed()
   {
	   // Each branch moves the cursor up by one and sets the next name and stats. It slides the
	   // current missile out to x=-200 with exponential easing while it fades out in 0.2 s, and
	   // slides the next one in to 400 with an elastic bounce while it fades in over 0.3 s. Index
	   // 8 matches no branch.
	   if(activeMissileType == 0)
	   {
		   activeMissileType = 1;
		   missileNameText.setText(missile2Name);
		 if(!UserData.getInstance().isLangTr())
			    missileInfoText.setText(missile2ContentEng);
		 else
			    missileInfoText.setText(missile2ContentTr);
		   
		   // Example, from 0 to 1: missile moves 400→-200 and fades out, while missile2 moves
		   // 1000→400 and fades in. Each start point is read with getX() rather than being fixed.
		   missile.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, missile.getX(),-200,EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1, 0)));
			 
		   missile2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile2.getX(),400,EaseElasticOut.getInstance()),new AlphaModifier(0.3f, 0, 1)));
	   }
	  
	   else if(activeMissileType == 1)
	   {
		   activeMissileType = 2;
		   missileNameText.setText(missile3Name);
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile3ContentEng);
			 else
				    missileInfoText.setText(missile3ContentTr);
		   
			 missile2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile2.getX(),-200,EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1, 0)));
			 
			 missile3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile3.getX(),400,EaseElasticOut.getInstance()),new AlphaModifier(0.3f, 0, 1)));
	   }
	   
	   else if(activeMissileType == 2)
	   {
		   activeMissileType = 3;
		   missileNameText.setText(missile4Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile4ContentEng);
			 else
				    missileInfoText.setText(missile4ContentTr);
			 
			 missile3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile3.getX(), -200,EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1, 0)));
	 	
			 missile4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile4.getX(), 400,EaseElasticOut.getInstance()),new AlphaModifier(0.3f, 0, 1)));
	   }
	  
	   else if(activeMissileType == 3)
	   {
		   activeMissileType = 4;
		   missileNameText.setText(missile5Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile5ContentEng);
			 else
				    missileInfoText.setText(missile5ContentTr);

			 
		   missile4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile4.getX(), -200,EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1, 0)));
	 	
			 missile5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile5.getX(), 400,EaseElasticOut.getInstance()),new AlphaModifier(0.3f, 0, 1)));		   }
	   else if(activeMissileType == 4)
	   {
		   activeMissileType = 5;
		   missileNameText.setText(missile6Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile6ContentEng);
			 else
				    missileInfoText.setText(missile6ContentTr);

			 
		   missile5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile5.getX(), -200,EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1, 0)));
	 	
			 missile6.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile6.getX(), 400,EaseElasticOut.getInstance()),new AlphaModifier(0.3f, 0, 1)));	
	   }
	   
	   else if(activeMissileType == 5)
	   {
		   activeMissileType = 6;
		   missileNameText.setText(missile7Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile7ContentEng);
			 else
				    missileInfoText.setText(missile7ContentTr);

			 
		   missile6.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile6.getX(), -200,EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1, 0)));
	 	
			 missile7.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile7.getX(), 400,EaseElasticOut.getInstance()),new AlphaModifier(0.3f, 0, 1)));	
	   }
	   
	   else if(activeMissileType == 6)
	   {
		   activeMissileType = 7;
		   missileNameText.setText(missile8Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile8ContentEng);
			 else
				    missileInfoText.setText(missile8ContentTr);

			 
		   missile7.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile7.getX(), -200,EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1, 0)));
	 	
			 missile8.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile8.getX(), 400,EaseElasticOut.getInstance()),new AlphaModifier(0.3f, 0, 1)));
	   }
	   
	   else if(activeMissileType == 7 )
	    {
		   activeMissileType = 8;
		   missileNameText.setText(missile9Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile9ContentEng);
			 else
				    missileInfoText.setText(missile9ContentTr);

			 
		   missile8.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile8.getX(), -200,EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1, 0)));
	 	
			 missile9.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile9.getX(), 400,EaseElasticOut.getInstance()),new AlphaModifier(0.3f, 0, 1)));		    
	   }

	   // Runs even when no branch matched. It refreshes the button for the new cursor and shuts an
	   // open warning so that it does not stay over the next missile.
	   decideBuyButtonType();
	   closeNotEnoughCoin();
   }
   
   ///////////////////////////////////////////////////////////////////////////////////////////
   
   public void leftButtonPressed()
   {
	   // Reverses a right step. The previous missile comes back from -200 to 400 with the elastic
	   // ease and fades in, while the current one slides back to 1000, not -200, so every missile
	   // right of the cursor waits at 1000 for the next right step. Index 0 matches no branch.
	   if(activeMissileType == 1)
	   {
		   activeMissileType = 0;
		   missileNameText.setText(missileName);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missileContentEng);
			 else
				    missileInfoText.setText(missileContentTr);

			 
		   missile.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile.getX(),400,EaseElasticOut.getInstance()), new AlphaModifier(0.3f, 0, 1)));
		   
		   // missile2 returns to its start at x=1000, from which rightButtonPressed's next slide
		   // to 400 begins.
		   missile2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, missile2.getX(),1000,EaseExponentialOut.getInstance()),new AlphaModifier(0.2f, 1, 0)));	  
	   }
	   
	   else if(activeMissileType == 2)
	   {
		   activeMissileType = 1;
		   missileNameText.setText(missile2Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile2ContentEng);
			 else
				    missileInfoText.setText(missile2ContentTr);
		 
			 missile2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile2.getX(),400,EaseElasticOut.getInstance()), new AlphaModifier(0.3f, 0, 1)));
		   
		   missile3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, missile3.getX(),1000,EaseExponentialOut.getInstance()),new AlphaModifier(0.2f, 1, 0)));
	   }
	   
	   else if(activeMissileType == 3)
	   {
		   activeMissileType = 2;
		   missileNameText.setText(missile3Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile3ContentEng);
			 else
				    missileInfoText.setText(missile3ContentTr);
		 
			 missile3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile3.getX(),400,EaseElasticOut.getInstance()), new AlphaModifier(0.3f, 0, 1)));
		   
		   missile4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, missile4.getX(),1000,EaseExponentialOut.getInstance()),new AlphaModifier(0.2f, 1, 0)));
	   }
	   
	   else if(activeMissileType == 4)
	   {
		   activeMissileType = 3;
		   missileNameText.setText(missile4Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile4ContentEng);
			 else
				    missileInfoText.setText(missile4ContentTr);
		 
			 missile4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile4.getX(),400,EaseElasticOut.getInstance()), new AlphaModifier(0.3f, 0, 1)));
		   
		   missile5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, missile5.getX(),1000,EaseExponentialOut.getInstance()),new AlphaModifier(0.2f, 1, 0)));
	   }
	  
	   else if(activeMissileType == 5)
	   {
		   activeMissileType = 4;
		   missileNameText.setText(missile5Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile5ContentEng);
			 else
				    missileInfoText.setText(missile5ContentTr);
		 
			 missile5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile5.getX(),400,EaseElasticOut.getInstance()), new AlphaModifier(0.3f, 0, 1)));
		   
		   missile6.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, missile6.getX(),1000,EaseExponentialOut.getInstance()),new AlphaModifier(0.2f, 1, 0)));
	   }
	   
	   else if(activeMissileType == 6)
	   {
		   activeMissileType = 5;
		   missileNameText.setText(missile6Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile6ContentEng);
			 else
				    missileInfoText.setText(missile6ContentTr);

			 
		   // From index 6 the same pattern puts missile6 back in the middle and parks missile7 at
		   // 1000.
		   missile6.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile6.getX(), 400,EaseElasticOut.getInstance()),new AlphaModifier(0.3f, 0, 1)));
		   missile7.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, missile7.getX(),1000,EaseExponentialOut.getInstance()),new AlphaModifier(0.2f, 1, 0)));
	   }
	   
	   else if(activeMissileType == 7)
	   {
		   activeMissileType = 6;
		   missileNameText.setText(missile7Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile7ContentEng);
			 else
				    missileInfoText.setText(missile7ContentTr);

			 
		   missile7.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile7.getX(), 400,EaseElasticOut.getInstance()),new AlphaModifier(0.3f, 0, 1)));
		   missile8.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, missile8.getX(),1000,EaseExponentialOut.getInstance()),new AlphaModifier(0.2f, 1, 0)));
	   }
	   
	   else if(activeMissileType == 8)
	   {
		   activeMissileType = 7;
		   missileNameText.setText(missile8Name);
		   
			 if(!UserData.getInstance().isLangTr())
				    missileInfoText.setText(missile8ContentEng);
			 else
				    missileInfoText.setText(missile8ContentTr);

			 
		   missile8.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1,missile8.getX(), 400,EaseElasticOut.getInstance()),new AlphaModifier(0.3f, 0, 1)));
		   missile9.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1, missile9.getX(),1000,EaseExponentialOut.getInstance()),new AlphaModifier(0.2f, 1, 0)));
	   }
	  
	   // Same finish as rightButtonPressed: the button state is re-read for the new cursor, and an
	   // open warning is closed.
	   decideBuyButtonType();
	   closeNotEnoughCoin();
	}
   
   /////////////////////////////////////////////////////////////////////////////////////////
   
   public boolean isRightButtonActive()
   {
	   // The right arrow is disabled only at index 8, the last missile; the arrows call this on
	   // every frame for their alpha and on every touch to gate paging.
	   if(activeMissileType == 8)
	   {
		   return false;
	   }
	   
	   else 
		   return true;
   }
   
   //////////////////////////////////////////////////////////////////////////////////////
   
   public boolean isLeftButtonActive()
   {
	   // The left arrow is disabled only at index 0, the first missile, which is also where the
	   // cursor starts.
	   if(activeMissileType == 0)
	   {
		   return false;
	   }
	   
	   else 
		   return true;
   }
  }
