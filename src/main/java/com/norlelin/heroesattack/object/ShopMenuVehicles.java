/*
 * Builds an 800 by 450 shop panel that shows one of eight ship sprites at a time, with arrow
 * buttons to step between them, a buy/equip button, and a pop-up that warns when coins run short.
 * The arrow handlers change activeShipType and slide the outgoing and incoming sprites. Each step
 * then calls decideBuyButtonType, which reads the ship's saved case from the UserData singleton
 * into activeButtonType and into the button's tile. The buy handler uses that cached case to
 * either equip the ship or spend coins on it, writes the result back to UserData, updates the
 * caller's coin Text and refreshes the tile. showNotEnoughCoin and closeNotEnoughCoin open and
 * close the pop-up, and isNotEnoughCoinOpen keeps the two in step.
 */
package com.norlelin.heroesattack.object;

import android.view.MotionEvent;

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
 * Every child is placed in this rectangle's local coordinates, where 400,225 is the middle of the
 * 800 by 450 area.
 */
public class ShopMenuVehicles extends
		Rectangle {
	
	
	//CASE 0 -> AVAILABLE , CASE 1 -> EQUIPPED
	AnimatedSprite ship;
	/**
	 * Ships two to eight start at x 1000, to the right of the 800-wide panel; only ship sits in
	 * the middle at first.
	 */
	AnimatedSprite ship2;
	AnimatedSprite ship3;
	AnimatedSprite ship4;
	AnimatedSprite ship5;
	AnimatedSprite ship6;
	AnimatedSprite ship7;
	AnimatedSprite ship8;
	Text shipNameText;
	Text shipInfoText;
	AnimatedSprite arrowButtonLeftShop;
	AnimatedSprite arrowButtonRightShop;
	AnimatedSprite buyButton;
	/**
	 * Index 0 to 7 of the ship on screen. Ship k+1 is shown, and its saved case lives in UserData
	 * slot activeShipType+1.
	 */
	int activeShipType=0;
	/**
	 * Cached copy of the shown ship's saved case, also used as the buy button's tile index. It is
	 * stale until decideBuyButtonType runs after any change to activeShipType or to UserData.
	 */
	int activeButtonType=0;
	/**
	 * Warning pop-up; its title, text and exit button are its children, so they scale in and out
	 * with it.
	 */
	AnimatedSprite notEnoughCoin;
	Text notEnoughCoinTitle;
	Text notEnoughCoinText;
	AnimatedSprite notEnoughCoinExitButton;
	/**
	 * Set only by showNotEnoughCoin and cleared only by closeNotEnoughCoin, so a close call while
	 * hidden does not replay the shrink animation.
	 */
	boolean isNotEnoughCoinOpen=false;
	
	
	AnimatedSprite equippedButton;
	
	
	
	/**
	 * The name and the English and Turkish info strings for each ship are shown by the arrow
	 * handlers; which info string is used follows UserData.isLangTr at the moment of each step.
	 */
	String shipName="Alphula";
	String shipContentEng="";
	String shipContentTr="";
	
	
	
	/**
	 * Each price is checked with >= against the total coins and then subtracted. For example, with
	 * 2500 coins buying this ship leaves 500, and with exactly 2000 it leaves 0.
	 */
	int priceOfShip2=2000;
	String ship2Name="Zapgan";
	String ship2ContentEng="";
	String ship2ContentTr="";
	
	
	
	int priceOfShip3=3000;
	String ship3Name="Dorito";
	String ship3ContentEng="";
	String ship3ContentTr="";
	
	
	
	int priceOfShip4=3000;
	String ship4Name="Darth Wader";
	String ship4ContentEng="";
	String ship4ContentTr="";
	
	
	
	int priceOfShip5=4000;
	String ship5Name="Kukara";
	String ship5ContentEng="";
	String ship5ContentTr="";
	
	
	
	int priceOfShip6=5000;
	String ship6Name="Zeussu";
	String ship6ContentEng="";
	String ship6ContentTr="";
	
	
	
	int priceOfShip7=10000;
	String ship7Name="Lucaru";
	String ship7ContentEng="";
	String ship7ContentTr="";
	
	
	
	int priceOfShip8=15000;
	String ship8Name="Pol Danc";
	String ship8ContentEng="";
	String ship8ContentTr="";
	
	
	/**
	 * The super call fixes the panel size at 800 by 450 before any child is created. Field
	 * initializers have already run by the time createAll uses the ship names.
	 */
	public ShopMenuVehicles(float pX, float pY, ResourcesManager resourcesManager, VertexBufferObjectManager vbom, Text totalCoinsText) {
		super(pX, pY, 800, 450, vbom);
		createAll(pX, pY, resourcesManager, vbom, totalCoinsText);
		
		
		
	}
	
/**
 * Builds every child in a fixed order. buyButton must exist before decideBuyButtonType reads it,
 * and the pop-up is attached last.
 */
public void createAll(float pX, float pY, ResourcesManager resourcesManager, VertexBufferObjectManager vbom, final Text totalCoinsText) {
		
		// Only the rectangle's own fill is made transparent; its children are sprites and texts
		// with their own alpha.
		setAlpha(0f);
		createShips(resourcesManager, vbom);
		createShipNameText(resourcesManager, vbom);
		createShipInfoText(resourcesManager, vbom);
		 
		createBuyButton(resourcesManager, vbom, totalCoinsText);
		createArrowButtons(resourcesManager, vbom);
		// Attached after the ships and buttons, so the pop-up is drawn above them when it scales
		// up.
		createNotEnoughCoin(resourcesManager, vbom);
		
		
		
	}


/**
 * Creates the two navigation arrows at x 120 and x 680, both on the vertical middle line of the
 * panel.
 */
private void createArrowButtons(ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {
	// Each arrow gets its own deepCopy of the shared arrow region rather than the region object
	// itself.
	arrowButtonLeftShop = new AnimatedSprite(
			120, 225, resourcesManager.sArrowButtonRegion.deepCopy(), vbom ) {
		
		
		// Runs every frame, so the arrow dims to 0.2 alpha as soon as the first ship is shown and
		// brightens again when another ship is reached, with no explicit refresh calls.
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);
			if(isLeftButtonActive()==true){
				setAlpha(1f);
			}else{
				setAlpha(0.2f);
			}
		}
		
	    // Returns true on every path, so the touch is consumed even while the arrow is dimmed and
	    // ignoring input.
	    public boolean onAreaTouched( final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	    {
	    	// Checked at touch time. leftButtonPressed also does nothing to the ships when
	    	// activeShipType is already 0.
	    	if(isLeftButtonActive()==true){
	    		 if(pTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
			 		    		    	
			    	// A press grows the arrow from 1 to 1.1 over 0.1 s. Moving the finger shrinks
			    	// it back, and lifting it shrinks it as well.
			    	registerEntityModifier(new ScaleModifier(0.1f, 1,1.1f));
			    	
			    }
			    if(pTouchEvent.getAction()==MotionEvent.ACTION_MOVE ){
			    	
			    	registerEntityModifier(new ScaleModifier(0.1f, 1.1f,1));
			    }
			    
			    if(pTouchEvent.getAction()==MotionEvent.ACTION_UP  ){
			    	
			    	 {
			    		 // Navigation is deferred until this 0.1 s shrink finishes. Two quick taps
			    		 // therefore queue two steps, each checked again inside leftButtonPressed.
			    		 registerEntityModifier(new  ScaleModifier(0.1f, 1.1f, 1){
				    		 
				    		  @Override
				    	        protected void onModifierFinished(final IEntity pItem) {
				    	            super.onModifierFinished(pItem);
				    	         if(!UserData.getInstance().isSoundMuted()){
				    	            resourcesManager.slideSound.play();
				    	         }
				    	          // Steps one ship back; this also refreshes the buy button and
				    	          // closes the warning pop-up.
				    	          leftButtonPressed();
				    	            
				    	        }
			    		    });
									 
			    		}
			    	
			    }
		    
	
			
	    }
		
	    return true;}};
	    attachChild(arrowButtonLeftShop);
		    
	    // Mirrors the left arrow at 800-120 = 680, with the same per-frame dimming and deferred
	    // step, but guarded by isRightButtonActive.
	    arrowButtonRightShop = new AnimatedSprite(800-120, 225, resourcesManager.sArrowButtonRegion.deepCopy(), vbom ) {
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if(isRightButtonActive()==true){
					setAlpha(1f);
				}else{
					setAlpha(0.2f);
				}
			}
		
		    public boolean onAreaTouched( final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
		    	if(isRightButtonActive()==true){
		    		 if(pTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
				 		    		    	
				    	registerEntityModifier(new ScaleModifier(0.1f, 1,1.1f));
				    	
				    }
				    if(pTouchEvent.getAction()==MotionEvent.ACTION_MOVE ){
				    	
				    	registerEntityModifier(new ScaleModifier(0.1f, 1.1f,1));
				    }
				    
				    if(pTouchEvent.getAction()==MotionEvent.ACTION_UP  ){
				    	
				    	 {
				    		 registerEntityModifier(new  ScaleModifier(0.1f, 1.1f, 1){
					    		 
					    		
				    			  @Override
					    	        protected void onModifierFinished(final IEntity pItem) {
					    	            super.onModifierFinished(pItem);
					    	            if(!UserData.getInstance().isSoundMuted()){
						    	            resourcesManager.slideSound.play();
						    	         }
					    	            // Steps one ship forward; rightButtonPressed makes no move
					    	            // when the last ship is already shown.
					    	            rightButtonPressed();
					    	        }
				    		    });
										 
				    		}
				    	
				    }
			    
		
				
		    }
			
		    return true;}};
		    // Both arrows use the same artwork; flipping this sprite makes it point the other way.
		    arrowButtonRightShop.setFlippedHorizontal(true);
		    attachChild(arrowButtonRightShop);
		 
		

}
	
	
	public AnimatedSprite getArrowButtonRight(){
		
		return arrowButtonRightShop;

	}

	public AnimatedSprite getArrowButtonLeft(){
		
		return arrowButtonLeftShop;

	}
	
	
/**
 * Creates the eight ship sprites once; navigation only moves and fades them, and none is ever
 * detached.
 */
private void createShips(ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {
	
	// The first ship starts centred. Positions then follow one rule: ships before the current one
	// sit at x -200, the current one at 400, and later ones at 1000.
	ship = new AnimatedSprite(
			400, 225, resourcesManager.sShipRegion, vbom );	
			this.attachChild(ship);
			
			ship2 = new AnimatedSprite(
					1000, 225, resourcesManager.sShip2Region, vbom );	
					this.attachChild(ship2);
			
			ship3 = new AnimatedSprite(
					1000, 225, resourcesManager.sShip3Region, vbom );	
					this.attachChild(ship3);
					
			ship4 = new AnimatedSprite(
							1000, 225, resourcesManager.sShip4Region, vbom );	
							this.attachChild(ship4);
			ship5 = new AnimatedSprite(
				1000, 225, resourcesManager.sShip5Region, vbom );	
				this.attachChild(ship5);
				
			ship6 = new AnimatedSprite(
						1000, 225, resourcesManager.sShip6Region, vbom );	
						this.attachChild(ship6);
						
			ship7 = new AnimatedSprite(
							1000, 225, resourcesManager.sShip7Region, vbom );	
							this.attachChild(ship7);
							
			ship8 = new AnimatedSprite(
								1000, 225, resourcesManager.sShip8Region, vbom );	
								this.attachChild(ship8);		
		
}



	private void createShipNameText(ResourcesManager resourcesManager,
			VertexBufferObjectManager vbom) {
		// The placeholder's length sets how many characters this Text can hold, so names set later
		// must fit within it.
		shipNameText = new Text(400, 200-60, resourcesManager.fShipName,"0000000000000000000000000000000000000000000000000000000000000000", vbom);
		shipNameText.setText(shipName);
		attachChild(shipNameText);
		
	}



	private void createShipInfoText(ResourcesManager resourcesManager,
			VertexBufferObjectManager vbom) {
		// Same capacity reservation as the name text; the info text sits 120 below the panel's
		// middle line.
		shipInfoText = new Text(400, 225-120, resourcesManager.fShipInfo,"0000000000000000000000000000000000000000000000000000000000000000", vbom);
		
		// The language is read once here for the first ship; later steps read it again in the
		// arrow handlers.
		if(UserData.getInstance().isLangTr()==false){
			shipInfoText.setText(shipContentEng);
		}else{
			shipInfoText.setText(shipContentTr);
		}
		
		attachChild(shipInfoText);
		
	}



	private void createBuyButton(ResourcesManager resourcesManager,
			VertexBufferObjectManager vbom, final Text totalCoinsText) {
		
		// Buy/equip button, centred below the ship at y 55. Its tile shows the cached case of the
		// ship on screen.
		buyButton =  new AnimatedSprite(400, 225-170, resourcesManager.sBuyButtonsShipRegion, vbom ) {
			
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

			}
			
		    public boolean onAreaTouched( final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
		    	// Lets touches through only while the cached case is not 1, 2 or 3. An equipped
		    	// ship's button (case 1) ignores taps, case 0 equips, and any other value that
		    	// passes goes to the purchase branch.
		    	if(activeButtonType!=2 && activeButtonType!=3 && activeButtonType!=1){
		    		
		    		 if(pTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
				 		    		    	
				    	registerEntityModifier(new ScaleModifier(0.1f, 1,1.1f));
				    	
				    }
				    if(pTouchEvent.getAction()==MotionEvent.ACTION_MOVE ){
				    	
				    	registerEntityModifier(new ScaleModifier(0.1f, 1.1f,1));
				    }
				    
				    if(pTouchEvent.getAction()==MotionEvent.ACTION_UP  ){
				    	
				    	 // The click plays at once on release, while the equip or buy action waits
				    	 // for the shrink animation to end.
				    	 if(!UserData.getInstance().isSoundMuted()){
					            resourcesManager.buttonClickSound.play();
					         }
				    	
				    	
				    	 {
				    		 registerEntityModifier(new  ScaleModifier(0.1f, 1.1f, 1){
					    		 
					    		  @Override
					    	        protected void onModifierFinished(final IEntity pItem) {
					    	            // Runs after the 0.1 s shrink. The activeShipType and
					    	            // activeButtonType seen here are the values at that
					    	            // moment, not at the tap.
					    	            super.onModifierFinished(pItem);
					    	            
					    	            // The first ship has no price and no purchase branch, so a
					    	            // tap on it only equips it.
					    	            if(activeShipType==0){
					    	            	// Read as (slot, value) pairs, in the same slot
					    	            	// numbering decideBuyButtonType reads, these calls
					    	            	// reset the ship recorded in slot 0 to case 0, record
					    	            	// ship 1 in slot 0, and set slot 1 to case 1, so slot
					    	            	// 0 names the one equipped ship. For example, with
					    	            	// ship 3 equipped, slot 3 becomes 0, slot 0 becomes 1
					    	            	// and slot 1 becomes 1.
					    	            	UserData.getInstance().setShopShipCases(UserData.getInstance().getShopShipCases(0), 0);
					    	            	UserData.getInstance().setShopShipCases(0, 1);
					    	            	UserData.getInstance().setShopShipCases(1, 1);
					    	            }else if(activeShipType==1){	    	
						    	            	if(activeButtonType==0){
									    	            UserData.getInstance().setShopShipCases(UserData.getInstance().getShopShipCases(0), 0);
										    	        UserData.getInstance().setShopShipCases(0, 2);
										    	        UserData.getInstance().setShopShipCases(2, 1);
									    	        }else if(UserData.getInstance().getTotalCoin()>=priceOfShip2){
									    	    	    	    	            	
										    	            // A purchase sets the ship's slot to case 0, making
										    	            // it available but not equipped; a second tap is
										    	            // needed to equip it.
										    	            UserData.getInstance().setShopShipCases(2, 0);					    	        
										    	            // Reads the total again after the check and
										    	            // subtracts the price. For example, 3500 coins minus
										    	            // 2000 stores 1500.
										    	            UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin()-priceOfShip2);
										    	            totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
										    	            // Entities are positioned by their centre here, so
										    	            // half the new width plus 28 keeps the text's left
										    	            // edge at x 28 as the digit count changes. A 60-wide
										    	            // text is centred at 58.
										    	            totalCoinsText.setPosition(totalCoinsText.getWidth()/2+28, 8);
								    	            	}else{
								    	            		// The saved data is left unchanged when coins are
								    	            		// short; only the pop-up opens.
								    	            		showNotEnoughCoin();
								    	            	}
							    	            
								    	        }else if(activeShipType==2){	    	
									    	            	if(activeButtonType==0){
												    	            UserData.getInstance().setShopShipCases(UserData.getInstance().getShopShipCases(0), 0);
													    	        UserData.getInstance().setShopShipCases(0, 3);
													    	        UserData.getInstance().setShopShipCases(3, 1);
												    	        }else if(UserData.getInstance().getTotalCoin()>=priceOfShip3){
												    	    	    	    	            	
													    	            UserData.getInstance().setShopShipCases(3, 0);					    	        
													    	            UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin()-priceOfShip3);
													    	            totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
													    	            totalCoinsText.setPosition(totalCoinsText.getWidth()/2+28, 8);
							    	            	}else{
							    	            		showNotEnoughCoin();
							    	            	}
					    	            
					    	        }else if(activeShipType==3){	    	
						    	            	if(activeButtonType==0){
									    	            UserData.getInstance().setShopShipCases(UserData.getInstance().getShopShipCases(0), 0);
										    	        UserData.getInstance().setShopShipCases(0, 4);
										    	        UserData.getInstance().setShopShipCases(4, 1);
									    	        }else if(UserData.getInstance().getTotalCoin()>=priceOfShip4){
									    	    	    	    	            	
										    	            UserData.getInstance().setShopShipCases(4, 0);					    	        
										    	            UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin()-priceOfShip4);
										    	            totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
										    	            totalCoinsText.setPosition(totalCoinsText.getWidth()/2+28, 8);
								    	            	}else{
								    	            		showNotEnoughCoin();
								    	            	}
							    	            
							    	        }else if(activeShipType==4){	    	
								    	            	if(activeButtonType==0){
											    	            UserData.getInstance().setShopShipCases(UserData.getInstance().getShopShipCases(0), 0);
												    	        UserData.getInstance().setShopShipCases(0, 5);
												    	        UserData.getInstance().setShopShipCases(5, 1);
											    	        }else if(UserData.getInstance().getTotalCoin()>=priceOfShip5){
											    	    	    	    	            	
												    	            UserData.getInstance().setShopShipCases(5, 0);					    	        
												    	            UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin()-priceOfShip5);
												    	            totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
												    	            totalCoinsText.setPosition(totalCoinsText.getWidth()/2+28, 8);
										    	            	}else{
										    	            		showNotEnoughCoin();
										    	            	}
									    	            
									    	        }else if(activeShipType==5){	    	
										    	            	if(activeButtonType==0){
													    	            UserData.getInstance().setShopShipCases(UserData.getInstance().getShopShipCases(0), 0);
														    	        UserData.getInstance().setShopShipCases(0, 6);
														    	        UserData.getInstance().setShopShipCases(6, 1);
													    	        }else if(UserData.getInstance().getTotalCoin()>=priceOfShip6){
													    	    	    	    	            	
														    	            UserData.getInstance().setShopShipCases(6, 0);					    	        
														    	            UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin()-priceOfShip6);
														    	            totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
														    	            totalCoinsText.setPosition(totalCoinsText.getWidth()/2+28, 8);
												    	            	}else{
												    	            		showNotEnoughCoin();
												    	            	}
											    	            
											    	        }else if(activeShipType==6){	    	
												    	            	if(activeButtonType==0){
															    	            UserData.getInstance().setShopShipCases(UserData.getInstance().getShopShipCases(0), 0);
																    	        UserData.getInstance().setShopShipCases(0, 7);
																    	        UserData.getInstance().setShopShipCases(7, 1);
															    	        }else if(UserData.getInstance().getTotalCoin()>=priceOfShip7){
															    	    	    	    	            	
																    	            UserData.getInstance().setShopShipCases(7, 0);					    	        
																    	            UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin()-priceOfShip7);
																    	            totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
																    	            totalCoinsText.setPosition(totalCoinsText.getWidth()/2+28, 8);
														    	            	}else{
														    	            		showNotEnoughCoin();
														    	            	}
													    	            
													    	        }else if(activeShipType==7){	    	
														    	            	if(activeButtonType==0){
																    	            UserData.getInstance().setShopShipCases(UserData.getInstance().getShopShipCases(0), 0);
																	    	        UserData.getInstance().setShopShipCases(0, 8);
																	    	        UserData.getInstance().setShopShipCases(8, 1);
																    	        }else if(UserData.getInstance().getTotalCoin()>=priceOfShip8){
																    	    	    	    	            	
																	    	            UserData.getInstance().setShopShipCases(8, 0);					    	        
																	    	            UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin()-priceOfShip8);
																	    	            totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
																	    	            totalCoinsText.setPosition(totalCoinsText.getWidth()/2+28, 8);
															    	            	}else{
															    	            		showNotEnoughCoin();
															    	            	}
														    	            
														    	        }
					    	            
					    	           

					    	            // Runs after every branch, so a purchase or equip is
					    	            // reflected in the tile and in activeButtonType before the
					    	            // next tap.
					    	            decideBuyButtonType();
					    	        }
				    		    });
										 
				    		}
				    	
				    }
		    }	
		    return true;}
		};
		// Sets the tile for the first ship before the button is attached, so the correct case
		// shows from the start.
		decideBuyButtonType();
		attachChild(buyButton);	
	}



	/**
	 * Maps the ship on screen to its saved slot and uses the stored case directly as the tile
	 * index. For example, activeShipType 2 reads slot 3, and a stored 1 selects tile 1.
	 */
	private void decideBuyButtonType() {
		activeButtonType=	UserData.getInstance().getShopShipCases(activeShipType+1);
		buyButton.setCurrentTileIndex(activeButtonType);
		
	}
	
	
	public AnimatedSprite getBuyButton(){
		
		return buyButton;

	}


	
private void createNotEnoughCoin(ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {
	// Centred on the panel and scaled to 0 below, so it takes no visible space until
	// showNotEnoughCoin grows it.
	notEnoughCoin = new AnimatedSprite(400, 225, resourcesManager.sWarningBackRegion, vbom);	
	notEnoughCoin.setScale(0);
	attachChild(notEnoughCoin);
	
	notEnoughCoinExitButton = new AnimatedSprite(
			320, 200, resourcesManager.mOptionsExitButtonRegion, vbom ) {
		    public boolean onAreaTouched( final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    {
		    	 if(pTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
		 		    		    	
		    	registerEntityModifier(new ScaleModifier(0.1f, 1,1.1f));
		    	
		    }
		    if(pTouchEvent.getAction()==MotionEvent.ACTION_MOVE ){
		    	
		    	registerEntityModifier(new ScaleModifier(0.1f, 1.1f,1));
		    }
		    
		    if(pTouchEvent.getAction()==MotionEvent.ACTION_UP  ){
		    	
		    	 if(!UserData.getInstance().isSoundMuted()){
			            resourcesManager.buttonClickSound.play();
			         }
		    	
		    	
		    	 {
		    		 registerEntityModifier(new  ScaleModifier(0.1f, 1.1f, 1){
			    		 
			    		  @Override
			    	        protected void onModifierFinished(final IEntity pItem) {
			    	            super.onModifierFinished(pItem);
			    	            // Closing waits for the button's shrink animation, like the other
			    	            // buttons.
			    	            closeNotEnoughCoin();
			    	            
			    	        }
		    		    });
								 
		    		}
		    	
		    }
	    
			return true;}};
			notEnoughCoin.attachChild(notEnoughCoinExitButton);

			// Title and message are also local to the pop-up. Their language is fixed when the
			// pop-up is built, unlike the ship info text.
			notEnoughCoinTitle = new Text(190, 160, resourcesManager.fWarningTitle,"0000000000000000000000000000000000000000000000000000000000000000", vbom);
			
			if(UserData.getInstance().isLangTr()==false){
				notEnoughCoinTitle.setText("NOT ENOUGH COINS");	
			}else{
				notEnoughCoinTitle.setText("YETERİNCE ALTIN YOK");
			}
			
			
			notEnoughCoin.attachChild(notEnoughCoinTitle);
			
			// The message uses line breaks and leading spaces to lay out three lines inside the
			// same placeholder capacity.
			notEnoughCoinText = new Text(190, 90, resourcesManager.fWarningText,"0000000000000000000000000000000000000000000000000000000000000000", vbom);
			if(UserData.getInstance().isLangTr()==false){
				
				notEnoughCoinText.setText("Go to COINS menu\n  and get paid coins\n      or free coins.");	
			}else{
				 notEnoughCoinText.setText(" ALTIN PARA menüsüne git\n     ve paralı altın ya da\n          ücretsiz altın al.");
			}
		
			notEnoughCoin.attachChild(notEnoughCoinText);
}	

/**
 * Sets the flag first, then grows the pop-up from scale 0 to 1 over 1 s with a quint ease. A
 * second call while open starts the grow again from 0.
 */
private void showNotEnoughCoin() {
	isNotEnoughCoinOpen=true;
	notEnoughCoin.registerEntityModifier(new  ScaleModifier(1.0f,0, 1 , 
			EaseQuintInOut.getInstance()));
	
}


public void closeNotEnoughCoin() {
	
	// Skipped when the pop-up is not open, so navigation, which always calls this, does not
	// trigger a shrink on a hidden pop-up.
	if(isNotEnoughCoinOpen){
	// Shrinks from 1 to 0 over 1 s. The flag is cleared at once, not when the animation ends.
	notEnoughCoin.registerEntityModifier(new  ScaleModifier(1.0f,1, 0 , 
			EaseQuintInOut.getInstance()));
	isNotEnoughCoinOpen=false;
	}
}

public AnimatedSprite getNotEnoughCoinCloseButton(){
	
	return notEnoughCoinExitButton;

}


	/**
	 * Advances one ship. The if chain covers activeShipType 0 to 6, so at 7 only the refresh calls
	 * at the end run.
	 */
	public void rightButtonPressed() {
		if(activeShipType==0){
			activeShipType=1;
			shipNameText.setText(ship2Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship2ContentEng);
			}else{
				shipInfoText.setText(ship2ContentTr);
			}
			// The outgoing ship slides from wherever it is now to -200 over 1 s and fades out in
			// 0.2 s. Starting from getX lets a tap mid-slide continue from the current spot.
			ship.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship.getX(),-200, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));			
			// The incoming ship slides from its current x, normally 1000, to the centre with an
			// elastic ease and fades in from alpha 0 over 0.3 s.
			ship2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship2.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
			
		}else if(activeShipType==1){
			activeShipType=2;
			shipNameText.setText(ship3Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship3ContentEng);
			}else{
				shipInfoText.setText(ship3ContentTr);
			}
			ship2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship2.getX(),-200, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));			
			ship3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship3.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
			
		}else if(activeShipType==2){
			activeShipType=3;
			shipNameText.setText(ship4Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship4ContentEng);
			}else{
				shipInfoText.setText(ship4ContentTr);
			}
			ship3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship3.getX(),-200, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));			
			ship4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship4.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
			
		}
		else if(activeShipType==3){
			activeShipType=4;
			shipNameText.setText(ship5Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship5ContentEng);
			}else{
				shipInfoText.setText(ship5ContentTr);
			}
			ship4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship4.getX(),-200, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));			
			ship5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship5.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
			
		}
		else if(activeShipType==4){
			activeShipType=5;
			shipNameText.setText(ship6Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship6ContentEng);
			}else{
				shipInfoText.setText(ship6ContentTr);
			}
			ship5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship5.getX(),-200, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));			
			ship6.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship6.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
			
		}else if(activeShipType==5){
			activeShipType=6;
			shipNameText.setText(ship7Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship7ContentEng);
			}else{
				shipInfoText.setText(ship7ContentTr);
			}
			ship6.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship6.getX(),-200, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));			
			ship7.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship7.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
			
		}
		else if(activeShipType==6){
			activeShipType=7;
			shipNameText.setText(ship8Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship8ContentEng);
			}else{
				shipInfoText.setText(ship8ContentTr);
			}
			ship7.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship7.getX(),-200, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));			
			ship8.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1.0f,ship8.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));
			
		}
		// Both run after any step or no-op: the tile follows the new ship, and an open warning
		// pop-up is closed.
		decideBuyButtonType();
		closeNotEnoughCoin();
	}

	
	/**
	 * Steps back one ship, the reverse of rightButtonPressed. The chain covers activeShipType 1 to
	 * 7, so at 0 nothing moves.
	 */
	public void leftButtonPressed() {
		if(activeShipType==1){
			activeShipType=0;
			shipNameText.setText(shipName);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(shipContentEng);
			}else{
				shipInfoText.setText(shipContentTr);
			}
			// The returning ship comes back from -200 to the centre with the elastic ease and
			// fades in.
			ship.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));			
			// The ship leaving to the right goes back to 1000 and fades out, restoring the rule
			// that later ships wait there.
			ship2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship2.getX(),1000, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
			
		}else if(activeShipType==2){
			activeShipType=1;
			shipNameText.setText(ship2Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship2ContentEng);
			}else{
				shipInfoText.setText(ship2ContentTr);
			}
			ship2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship2.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));		
			ship3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship3.getX(),1000, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
			
		}else if(activeShipType==3){
			activeShipType=2;
			shipNameText.setText(ship3Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship3ContentEng);
			}else{
				shipInfoText.setText(ship3ContentTr);
			}
			ship3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship3.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));	
			ship4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship4.getX(),1000, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
			
		}
		else if(activeShipType==4){
			activeShipType=3;
			shipNameText.setText(ship4Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship4ContentEng);
			}else{
				shipInfoText.setText(ship4ContentTr);
			}
			ship4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship4.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));	
			ship5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship5.getX(),1000, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
			
		}
		else if(activeShipType==5){
			activeShipType=4;
			shipNameText.setText(ship5Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship5ContentEng);
			}else{
				shipInfoText.setText(ship5ContentTr);
			}
			ship5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship5.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));	
			ship6.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship6.getX(),1000, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
			
		}
		else if(activeShipType==6){
			activeShipType=5;
			shipNameText.setText(ship6Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship6ContentEng);
			}else{
				shipInfoText.setText(ship6ContentTr);
			}
			ship6.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship6.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));	
			ship7.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship7.getX(),1000, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
			
		}
		else if(activeShipType==7){
			activeShipType=6;
			shipNameText.setText(ship7Name);
			if(UserData.getInstance().isLangTr()==false){
				shipInfoText.setText(ship7ContentEng);
			}else{
				shipInfoText.setText(ship7ContentTr);
			}
			ship7.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship7.getX(),400, EaseElasticOut.getInstance()),
                    new AlphaModifier(0.3f, 0f, 1f)));	
			ship8.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f,ship8.getX(),1000, EaseExponentialOut.getInstance()),
                    new AlphaModifier(0.2f, 1f, 0f)));
			
		}
		// Same refresh and pop-up close as in rightButtonPressed.
		decideBuyButtonType();
		closeNotEnoughCoin();
	}
	/**
	 * False only on the eighth ship, index 7. It drives both the right arrow's dimming and its
	 * touch guard.
	 */
	public boolean isRightButtonActive() {
		if(activeShipType==7){
			return false;
		}else{
			return true;
		}
		
	}
	/**
	 * False only on the first ship, index 0. It drives both the left arrow's dimming and its touch
	 * guard.
	 */
	public boolean isLeftButtonActive() {
		if(activeShipType==0){
			return false;
		}else{
			
			return true;
		}
	}



}
