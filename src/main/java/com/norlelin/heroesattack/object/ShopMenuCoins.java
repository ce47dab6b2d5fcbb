/*
 * Builds an 800x450 shop panel that sells coins on two pages. Page 0 starts in-app purchase flows
 * for three coin packs. Page 1 gives a one-time 500-coin reward per button for opening an external
 * page. The field activeCoinType is the shared state: the arrow buttons switch it through
 * rightButtonPressed and leftButtonPressed, which retile the three buy buttons and slide the two
 * coin sprites, and each buy button's release handler branches on it. Rewards update UserData and
 * the caller's total-coin text, then pop an info window that closes from its exit button or on any
 * page switch.
 */
package com.norlelin.heroesattack.object;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.ResourcesManager;
import com.norlelin.heroesattack.scene.MainMenuScene;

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
 * Acts as the parent of every sprite and text in the shop, so child positions are in this
 * rectangle's local coordinates.
 */
public class ShopMenuCoins extends Rectangle {

	AnimatedSprite arrowButtonLeftShop;
	AnimatedSprite arrowButtonRightShop;

	AnimatedSprite coin;
	AnimatedSprite coin2;
	
	AnimatedSprite buyButton;
	AnimatedSprite buyButton2;
	AnimatedSprite buyButton3;
	
	AnimatedSprite infoWindow;
	AnimatedSprite infoWindowExitButton;
	
	Text infoWindowTitle;
	Text infoWindowText;
	
	MissionComplete missionComplete;

	/**
	 * Page index: 0 is the purchase page and 1 is the free-coin page. Only these two values are
	 * ever assigned, and the arrow and buy handlers test for exactly them.
	 */
	int activeCoinType = 0;

	/**
	 * Guards closeInfoWindow so a shrink animation only starts after showInfoWindow has opened the
	 * window.
	 */
	boolean isInfoWindowOpen = false;
	
	/**
	 * The size is fixed at 800x450 whatever the caller passes; pX and pY only set the position.
	 */
	public ShopMenuCoins(float pX, float pY, ResourcesManager resourcesManager, VertexBufferObjectManager vbom, Text totalCoinsText) {
		super(pX, pY, 800, 450, vbom);

		createAll(pX, pY, resourcesManager, vbom, totalCoinsText);
	}

	/**
	 * Children draw in attach order, so this call order puts the coins lowest, then the buttons
	 * and arrows, with the info window and the mission banner on top.
	 */
	public void createAll(float pX, float pY, ResourcesManager resourcesManager, VertexBufferObjectManager vbom, final Text totalCoinsText){

		// Hides the rectangle's own fill so only the attached children are seen.
		setAlpha(0);
		
		createCoins(resourcesManager, vbom);
		createBuyButton(resourcesManager, vbom, totalCoinsText);
		createArrowButtons(resourcesManager, vbom);
		createInfoWindow(resourcesManager, vbom);
		createMissionComplete(resourcesManager, vbom);

	}

	private void createMissionComplete(ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {
		// y=490 places the banner above the top edge of the 450-high panel.
		missionComplete = new MissionComplete(400, 490, resourcesManager.sMissionCompleteRegion, resourcesManager.fMissions, vbom);
		attachChild(missionComplete);
	}

	private void createArrowButtons(ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {
		// Each arrow gets its own copy of the shared arrow region rather than the same region
		// object.
		arrowButtonLeftShop = new AnimatedSprite(120, 225, resourcesManager.sArrowButtonRegion.deepCopy(), vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// Runs every frame, so the arrow's brightness always follows the current page:
				// fully opaque when it can be used, dimmed to 0.2 when it cannot.
				if(isLeftButtonActive()){
					setAlpha (1);
				}else{
					setAlpha(0.2f);
				}
			}
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// An inactive arrow still returns true, so it takes the touch but does nothing.
				if(isLeftButtonActive() == true){
					if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						// Press grows the arrow from 1 to 1.1 over 0.1s. A move shrinks it back,
						// and release shrinks it and acts only once that shrink finishes.
						registerEntityModifier(new ScaleModifier(0.1f, 1f, 1.1f));
					}
					if(pTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
						registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f));
					}
					if(pTouchEvent.getAction()==TouchEvent.ACTION_UP){
						registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f) {
							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);


								// The slide sound plays only when sound is not muted, and only
								// after the release animation ends.
								if(UserData.getInstance().isSoundMuted() == false){
									resourcesManager.slideSound.play();
								}

								leftButtonPressed();              	               		  
							}
						});
					}
				}
				// The touch is consumed in every case, including actions not handled above.
				return true;
			}

		};	
		attachChild(arrowButtonLeftShop);	

		arrowButtonRightShop =  new AnimatedSprite(680, 225, resourcesManager.sArrowButtonRegion.deepCopy(), vbom){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if(isRightButtonActive()){
					setAlpha (1);
				}else{
					setAlpha(0.2f);
				}

			}
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(isRightButtonActive() == true){
					if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						registerEntityModifier(new ScaleModifier(0.1f, 1f, 1.1f));
					}
					if(pTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
						registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f));
					}
					if(pTouchEvent.getAction()==TouchEvent.ACTION_UP){
						registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f) {
							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);


								if(UserData.getInstance().isSoundMuted() == false){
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
		// The right arrow uses the same image, mirrored.
		arrowButtonRightShop.setFlippedHorizontal(true);
		attachChild(arrowButtonRightShop);
	}

	public AnimatedSprite getArrowButtonRight(){
		return arrowButtonRightShop;
	}

	public AnimatedSprite getArrowButtonLeft(){
		return arrowButtonLeftShop;
	}

	//--------------------------------------------------------------------- 
	// COINS
	//---------------------------------------------------------------------

	private void createCoins(ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {

		// The pack coin sits at the panel centre (x=400). coin2 starts off the panel at x=1000 and
		// slides in when page 1 is shown.
		coin = new AnimatedSprite(400, 225, resourcesManager.sCoinRegion, vbom);
		attachChild(coin);

		coin2 = new AnimatedSprite(1000, 225, resourcesManager.sCoin2Region, vbom);		
		attachChild(coin2);
	}

	//---------------------------------------------------------------------
	// BUY BUTTON
	//---------------------------------------------------------------------
	private void createBuyButton(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom, final Text totalCoinsText) {

		//------------- SMALL BUY BUTTON
		buyButton = new AnimatedSprite(240, 90, resourcesManager.sBuyButtonsCoinRegion, vbom){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					registerEntityModifier(new ScaleModifier(0.1f, 1f, 1.1f));
				}
				if(pTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f));
				}
				if(pTouchEvent.getAction()==TouchEvent.ACTION_UP){
					// Unlike the arrows, the click sound plays at once on release, before the
					// scale-back finishes.
					if(!UserData.getInstance().isSoundMuted()){
						resourcesManager.buttonClickSound.play();
					}
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);		

							// The page is read when the release animation finishes, not at
							// touch-down, so a page switch in between changes which action runs.
							if(activeCoinType == 0){

								//BUY	
								MainMenuScene.mHelper.launchPurchaseFlow(resourcesManager.activity, "com.norlelin.small", 10002, 
										MainMenuScene.mPurchaseFinishedListener2, "mypurchasetoken2");

							}else if(activeCoinType == 1){


								//LIKE
								if(isDataAvailable(resourcesManager)){

									// Coins are added only if reward 0 is unclaimed. setLikes
									// below runs either way, so later taps still open the page but
									// add nothing. Example: a total of 1200 becomes 1700.
									if(!UserData.getInstance().getLikes(0)){
										UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin()+500);
										totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
										// The text is positioned by its centre, so x = 28 +
										// width/2 keeps its left edge at 28 as the number grows.
										// Example: width 60 gives x=58.
										totalCoinsText.setPosition(28 + totalCoinsText.getWidth()/2, 8);

										showInfoWindow();
									}
									UserData.getInstance().setLikes(0, true);
									// Tile 4 is the claimed face on the free-coin page.
									buyButton.setCurrentTileIndex(4);

									Uri address = Uri.parse("https://play.google.com/store/apps/details?id=com.norlelin.heroesattack");
									Intent openlink = new Intent(Intent.ACTION_VIEW, address);
									// Opens the page with a generic view intent, letting the
									// system choose the handler.
									resourcesManager.activity.startActivity(openlink);

								}else{
									// With no connection nothing is stored or granted; only a
									// toast is shown, in Turkish or English.
									if(UserData.getInstance().isLangTr()){
										warningText(400, 430, "HATA: İnternet Bağlantısı Yok!", resourcesManager);
									}else{
										warningText(400, 430, "ERROR: No Internet Connection!", resourcesManager);
									}
								}

							}	              	               		  
						}
					});
				}
				return true;
			}
		};
		// Tiles 0, 1 and 2 are the three purchase faces. rightButtonPressed switches to tile 3 for
		// unclaimed and 4 for claimed.
		buyButton.setCurrentTileIndex(0);
		attachChild(buyButton);

		//------------- MEDIUM BUY BUTTON
		buyButton2 = new AnimatedSprite(390, 90, resourcesManager.sBuyButtonsCoinRegion, vbom){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					registerEntityModifier(new ScaleModifier(0.1f, 1f, 1.1f));
				}
				if(pTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f));
				}
				if(pTouchEvent.getAction()==TouchEvent.ACTION_UP){
					if(!UserData.getInstance().isSoundMuted()){
						resourcesManager.buttonClickSound.play();
					}
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);

							if(activeCoinType == 0){

								//BUY
								MainMenuScene.mHelper.launchPurchaseFlow(resourcesManager.activity, "com.norlelin.medium", 10003, 
										MainMenuScene.mPurchaseFinishedListener3, "mypurchasetoken3");

							}else if(activeCoinType == 1){

								//LIKE
								if(isDataAvailable(resourcesManager)){

									// Same one-time reward rule as the first button, keyed on
									// index 1.
									if(!UserData.getInstance().getLikes(1)){
										UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin()+500);
										totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
										totalCoinsText.setPosition(28 + totalCoinsText.getWidth()/2, 8);

										showInfoWindow();
									}
									UserData.getInstance().setLikes(1, true);
									buyButton2.setCurrentTileIndex(4);

									// Tries the app deep link first. If startActivity throws, for
									// example because nothing handles that scheme, the web address
									// is opened instead.
									try{                      

										Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/"+"000000000000000"));
										resourcesManager.activity.startActivity(intent);

									}catch(Exception e){

										resourcesManager.activity.startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse( "http://www.facebook.com/examplestudio" )));

									}

								}else{
									if(UserData.getInstance().isLangTr()){
										warningText(400, 430, "HATA: İnternet Bağlantısı Yok!", resourcesManager);
									}else{
										warningText(400, 430, "ERROR: No Internet Connection!", resourcesManager);
									}
								}

							}    	               		  
						}
					});
				}
				return true;
			}
		};
		// Starts on the medium purchase face.
		buyButton2.setCurrentTileIndex(1);
		attachChild(buyButton2);

		//------------- BIG BUY BUTTON
		buyButton3 = new AnimatedSprite(540, 90, resourcesManager.sBuyButtonsCoinRegion, vbom){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					registerEntityModifier(new ScaleModifier(0.1f, 1f, 1.1f));
				}
				if(pTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f));
				}
				if(pTouchEvent.getAction()==TouchEvent.ACTION_UP){
					if(!UserData.getInstance().isSoundMuted()){
						resourcesManager.buttonClickSound.play();
					}
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);

							if(activeCoinType == 0){

								//BUY
								MainMenuScene.mHelper.launchPurchaseFlow(resourcesManager.activity, "com.norlelin.big", 10004, 
										MainMenuScene.mPurchaseFinishedListener4, "mypurchasetoken4");                	               		  

							}else if(activeCoinType == 1){


								//LIKE
								if(isDataAvailable(resourcesManager)){

									// Same one-time reward rule, keyed on index 2.
									if(!UserData.getInstance().getLikes(2)){
										UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin()+500);
										totalCoinsText.setText(""+UserData.getInstance().getTotalCoin());
										totalCoinsText.setPosition(28 + totalCoinsText.getWidth()/2, 8);

										showInfoWindow();
									}
									UserData.getInstance().setLikes(2, true);
									buyButton3.setCurrentTileIndex(4);

									Uri address = Uri.parse("https://www.twitter.com/examplestudio");
									Intent openlink = new Intent(Intent.ACTION_VIEW, address);
									resourcesManager.activity.startActivity(openlink);

								}else{
									if(UserData.getInstance().isLangTr()){
										warningText(400, 430, "HATA: İnternet Bağlantısı Yok!", resourcesManager);
									}else{
										warningText(400, 430, "ERROR: No Internet Connection!", resourcesManager);
									}
								}

							}
						}
					});
				}
				return true;
			}
		};
		// Starts on the large purchase face.
		buyButton3.setCurrentTileIndex(2);
		attachChild(buyButton3);

	}

	public AnimatedSprite getBuyButton(){
		return buyButton;
	}

	public AnimatedSprite getBuyButton2(){
		return buyButton2;
	}

	public AnimatedSprite getBuyButton3(){
		return buyButton3;
	}

	//--------------------------------------------------------------------- 
	// INFO WINDOW
	//---------------------------------------------------------------------

	private void createInfoWindow(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom) {

		// Scale 0 keeps the window invisible until showInfoWindow grows it.
		infoWindow = new AnimatedSprite(400, 225, resourcesManager.sWarningBackRegion, vbom);
		infoWindow.setScale(0);
		attachChild(infoWindow);

		// The exit button is a child of the window, so it scales with it, and (320, 200) is in the
		// window's local coordinates.
		infoWindowExitButton = new AnimatedSprite(320, 200, resourcesManager.mOptionsExitButtonRegion, vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					registerEntityModifier(new ScaleModifier(0.1f, 1f, 1.1f));
				}
				if(pTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f));
				}
				if(pTouchEvent.getAction()==TouchEvent.ACTION_UP){
					if(!UserData.getInstance().isSoundMuted()){
						resourcesManager.buttonClickSound.play();
					}
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);

							closeInfoWindow();
						}
					});
				}
				return true;
			}	
		};
		infoWindow.attachChild(infoWindowExitButton);

		// The 64-character initial string sets how many characters this Text can hold, so the
		// later setText values must stay within that length.
		infoWindowTitle = new Text(190, 160, resourcesManager.fWarningTitle, "0000000000000000000000000000000000000000000000000000000000000000", vbom);

		// The two tests cover every case, so one of the two titles is always set, in the language
		// chosen when the panel is built.
		if(UserData.getInstance().isLangTr() == false){
			infoWindowTitle.setText("CONGRATULATIONS");
		}else if(UserData.getInstance().isLangTr() == true){
			infoWindowTitle.setText("TEBRİKLER"); 
		}

		infoWindow.attachChild(infoWindowTitle);

		infoWindowText = new Text(190, 90, resourcesManager.fWarningText, "0000000000000000000000000000000000000000000000000000000000000000", vbom);


		if(UserData.getInstance().isLangTr() == false){
			infoWindowText.setText("You earned 500 free coins.");
		}else if(UserData.getInstance().isLangTr() == true){
			infoWindowText.setText("Ücretsiz 500 altın kazandınız."); 
		}

		infoWindow.attachChild(infoWindowText);
	}

	private void showInfoWindow(){
		isInfoWindowOpen = true;

		// Grows from 0 to 1 over one second with quint easing. Calling it again while open
		// restarts the growth from 0.
		infoWindow.registerEntityModifier(new ScaleModifier(1f, 0f, 1f, EaseQuintInOut.getInstance()));
	}

	public void closeInfoWindow(){
		if(isInfoWindowOpen){
			// The flag clears at once, not when the shrink ends, so a second close during the
			// animation does nothing.
			infoWindow.registerEntityModifier(new ScaleModifier(1f, 1f, 0f, EaseQuintInOut.getInstance()));
			isInfoWindowOpen = false;
		}
	}

	public AnimatedSprite getInfoWindowCloseButton(){
		return infoWindowExitButton;
	}

	/**
	 * Acts only from page 0; on page 1 it just closes the info window. Each button takes tile 4 or
	 * 3 depending on whether its reward was already claimed.
	 */
	public void rightButtonPressed(){
		if(activeCoinType == 0){
			activeCoinType = 1;

			if(UserData.getInstance().getLikes(0) == true){
				buyButton.setCurrentTileIndex(4);
			}else{
				buyButton.setCurrentTileIndex(3);
			}

			if(UserData.getInstance().getLikes(1) == true){
				buyButton2.setCurrentTileIndex(4);
			}else{
				buyButton2.setCurrentTileIndex(3);
			}

			if(UserData.getInstance().getLikes(2) == true){
				buyButton3.setCurrentTileIndex(4);
			}else{
				buyButton3.setCurrentTileIndex(3);
			}

			// The pack coin moves to x=-200 while fading out in 0.2s. coin2 moves from wherever it
			// is to the centre with an elastic ease, fading in over 0.3s.
			coin.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, coin.getX(), -200, EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1f, 0f)));
			coin2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, coin2.getX(), 400, EaseElasticOut.getInstance()), new AlphaModifier(0.3f, 0f, 1f)));

		}
		// Runs on every press, even when the page does not change.
		closeInfoWindow();
	}

	/**
	 * Mirror of rightButtonPressed: restores the purchase tiles 0, 1 and 2, and swaps the coins
	 * back.
	 */
	public void leftButtonPressed(){
		if(activeCoinType == 1){
			activeCoinType = 0;

			buyButton.setCurrentTileIndex(0);
			buyButton2.setCurrentTileIndex(1);
			buyButton3.setCurrentTileIndex(2);

			// coin returns to the centre from its current x, and coin2 goes back off the panel to
			// 1000 and fades out.
			coin.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, coin.getX(), 400, EaseElasticOut.getInstance()), new AlphaModifier(0.3f, 0f, 1f)));
			coin2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, coin2.getX(), 1000, EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1f, 0f)));

		}
		closeInfoWindow();
	}

	/**
	 * True only on page 0, the one page from which moving right changes anything.
	 */
	public boolean isRightButtonActive(){
		boolean x = false;
		if(activeCoinType != 1){
			x = true;
		}
		return x;
	}

	/**
	 * True only on page 1, mirroring isRightButtonActive.
	 */
	public boolean isLeftButtonActive(){
		boolean x = false;
		if(activeCoinType != 0){
			x = true;
		}
		return x;
	}

	/**
	 * Counts a network as available when one is active and connected or still connecting. With no
	 * active network, false is returned.
	 */
	private boolean isDataAvailable(ResourcesManager resourcesManager){
		boolean x = false;

		ConnectivityManager cm = (ConnectivityManager)resourcesManager.activity.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
			x = true;
		}

		return x;
	}

	private void warningText(final int x, final int y, final String t, final ResourcesManager resourcesManager){

		// Toasts must be created on the Android UI thread, while these callbacks come from engine
		// modifiers, so the work is posted there.
		resourcesManager.activity.runOnUiThread(new Runnable() {	

			public void run() {
				Toast toast = Toast.makeText(resourcesManager.activity, t, Toast.LENGTH_LONG);
				// With BOTTOM|LEFT gravity, x and y are pixel offsets from the screen's
				// bottom-left corner. Callers pass 400 and 430.
				toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, x, y);
				toast.show();
			}
		});
	}   
}
