/*
 * Builds a shop panel that shows six buyable power-ups one at a time and lets the player buy the
 * one on screen with coins. The left and right arrow sprites call leftButtonPressed and
 * rightButtonPressed. These step activePowerUpType between 0 and 5, swap the name, description,
 * owned-count text and buy-button frame, and slide the outgoing and incoming power-up sprites. The
 * buy button reads activePowerUpType to pick the price and the count slot in the UserData
 * singleton, credits missions, deducts coins, and refreshes both the coin Text handed to the
 * constructor and the count text. When coins fall short it grows a warning popup, which its close
 * button, any arrow press or closeNotEnoughCoin shrinks again.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.extras.UserData;
import com.norlelin.heroesattack.manager.ResourcesManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseQuintInOut;
import org.andengine.util.modifier.ease.EaseQuintOut;

/**
 * Invisible 800 by 450 rectangle used only as a parent for the shop's sprites and texts. Children
 * are placed in its local coordinates, so 400,225 is its center, and x 1000 or -200 lie outside
 * its width.
 */
public class ShopMenuPowerUps extends Rectangle
{
	// ///////////////////////////////////////////////////
	// VARIABLES
	// ///////////////////////////////////////////////////

	AnimatedSprite powerUp, powerUp2, powerUp3, powerUp4, powerUp5, powerUp6, arrowButtonLeftShop, arrowButtonRightShop, buyButton,
			equippedButton, notEnoughCoin, notEnoughCoinExitButton;
	/**
	 * Static, so it holds the count Text of whichever instance was built last; it shows the owned
	 * amount of the currently selected power-up.
	 */
	public static Text powerUpCountText;
	/**
	 * Index of the shown power-up, from 0 to 5. The same number selects the UserData power-up
	 * slot, the buy-button tile frame and the price and text fields that apply: type 0 uses the
	 * unsuffixed fields and type n uses the fields suffixed n+1.
	 */
	int activePowerUpType = 0;
	/**
	 * Set by showNotEnoughCoin and cleared by closeNotEnoughCoin; it keeps closeNotEnoughCoin from
	 * replaying the shrink animation when the popup is already at scale 0.
	 */
	boolean isNotEnoughCoinOpen = false;
	/**
	 * Banner shown when a purchase completes one of the player's active missions.
	 */
	MissionComplete missionComplete;
	/**
	 * Texts whose content is replaced with setText rather than rebuilt when the selection changes.
	 */
	Text powerUpInfoText, notEnoughCoinText, notEnoughCoinTitle, powerUpNameText;

	// set these values when change powerups, prices or texts
	int priceOfPowerUp = 50;
	/**
	 * English and Turkish strings for type 0; UserData's isLangTr decides which one is used each
	 * time a text is set.
	 */
	String powerUpNameEng = "Fuel", powerUpNameTr = "Yakıt", powerUpContentEng = "It makes your space ship's fuel tank full.",
			powerUpContentTr = "Uzay gemisinin yakıt deposunu fuller.";

	/**
	 * Prices run from 50 to 200 coins. A purchase goes through only when the total coin is at
	 * least the price, so exactly 150 coins buys one type 1 and leaves 0.
	 */
	int priceOfPowerUp2 = 150;
	String powerUp2NameEng = "Magnet", powerUp2NameTr = "Mıknatıs",
			powerUp2ContentEng = "It hepls to collect all coins for a while.",
			powerUp2ContentTr = "Bir süre için tüm altınları toplamana yardım eder.";
	
	int priceOfPowerUp3 = 150;
	String powerUp3NameEng = "Double", powerUp3NameTr = "Çifte Katlayıcı",
			powerUp3ContentEng = "You earn double coins when you collect one.",
			powerUp3ContentTr = "Bir adet altın başına iki adet altın kazandırır.";
	
	int priceOfPowerUp4 = 200;
	String powerUp4NameEng = "Defender", powerUp4NameTr = "Muhafız",
			powerUp4ContentEng = "Nothing can destroy your space ship except fall ground.",
			powerUp4ContentTr = "Uzay gemisini yere düşmesinden başka hiç birşey yok edemez.";
	
	int priceOfPowerUp5 = 100;
	String powerUp5NameEng = "Destroyer", powerUp5NameTr = "Yokedici",
			powerUp5ContentEng = "It destroys all deadly enemies and stuff.",
			powerUp5ContentTr = "Tüm ölümcül düşmanları ve nesneleri yok eder.";
	
	int priceOfPowerUp6 = 100;
	/**
	 * Type 5 strings, shown only after five right-arrow steps from the start.
	 */
	String powerUp6NameEng = "Revive", powerUp6NameTr = "Can",
			powerUp6ContentEng = "It gives you another chance to continue to have fun after death.",
			powerUp6ContentTr = "Ölümden sonra eğlenceye devam etmek için ikinci bir şans verir.";
	
	
	// ///////////////////////////////////////////////////
	// CONSTRUCTOR
	// ///////////////////////////////////////////////////
	/**
	 * Here we create all object of this class.
	 */
	public ShopMenuPowerUps(float pX, float pY, ResourcesManager resourcesManager, VertexBufferObjectManager vbom,
			Text totalCoinsText)
	{
		// The 800 by 450 size fixes the local space that every child position below is written
		// against.
		super(pX, pY, 800, 450, vbom);
		// Builds every child before the constructor returns, so all sprite and text fields are set
		// before any touch or update can reach them.
		createAll(pX, pY, resourcesManager, vbom, totalCoinsText);
	};

	// ///////////////////////////////////////////////////
	// INITIALIZER
	// ///////////////////////////////////////////////////
	/**
	 * We initialize all object here. It will be called from constructor.
	 */
	public void createAll(final float pX, final float pY, final ResourcesManager resourcesManager, final VertexBufferObjectManager vbom,
			Text totalCoinsText)
	{
		// the container rectangle itself stays invisible
		setAlpha(0f);
		// Attach order sets draw order. The power-up sprites go first so texts and buttons draw
		// over them, and the warning popup and mission banner come last so they cover everything
		// else.
		createPowerUps(resourcesManager, vbom);
		createPowerUpNameText(resourcesManager, vbom);
		createPowerUpInfoText(resourcesManager, vbom);
		createPowerUpCountText(resourcesManager, vbom);
		// Receives the caller's coin Text so a purchase can rewrite it in place.
		createBuyButton(resourcesManager, vbom, totalCoinsText);
		createArrowButtons(resourcesManager, vbom);
		createNotEnoughCoin(resourcesManager, vbom);
		createMissionComplete(resourcesManager, vbom);
	}

	private void createMissionComplete(ResourcesManager resourcesManager, VertexBufferObjectManager vbom)
	{
		// Placed at y 490, beyond the 450-unit height of this container, so it starts outside the
		// panel's area.
		missionComplete = new MissionComplete(400, 490, resourcesManager.sMissionCompleteRegion, resourcesManager.fMissions, vbom);
		attachChild(missionComplete);
	}

	/**
	 * Both arrows poll the selection every frame to dim themselves at the ends of the range, and
	 * on release they wait for their shrink animation before paging.
	 */
	private void createArrowButtons(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom)
	{
		// Each arrow gets its own deepCopy of the arrow region rather than sharing one region
		// object.
		arrowButtonLeftShop = new AnimatedSprite(120, 225, resourcesManager.sArrowButtonRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed)
			{
				super.onManagedUpdate(pSecondsElapsed);

				// Recomputed every frame, so the arrow drops to 0.2 alpha as soon as the selection
				// reaches type 0 and brightens again when it leaves it.
				if (isLeftButtonActive())
					setAlpha(1f);
				else
					setAlpha(0.2f);
			};

			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{

				// While the arrow is dimmed a touch gets no animation, sound or paging, but the
				// true return below still marks it handled.
				if (isLeftButtonActive())
				{
					// Down grows the arrow to 1.1 over 0.1 seconds; move and up shrink it back to
					// 1.
					if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
						registerEntityModifier(new ScaleModifier(0.1f, 1f, 1.1f));

					if (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
						registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f));

					if (pTouchEvent.getAction() == TouchEvent.ACTION_UP)
					{

						// Paging runs in onModifierFinished, 0.1 seconds after release, so the
						// shrink plays out before the selection changes.
						registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f)
						{
							@Override
							protected void onModifierFinished(IEntity pItem)
							{
								super.onModifierFinished(pItem);

								// The slide sound is skipped whenever UserData reports sound as
								// muted.
								if (!UserData.getInstance().isSoundMuted())
									resourcesManager.slideSound.play();

								// leftButtonPressed has no branch for type 0, so even a call there
								// would only close the popup.
								leftButtonPressed();
							}
						});
					}
				}
				return true;
			}
		};
		attachChild(arrowButtonLeftShop);
		// Mirrors the left arrow at x 680, gated by isRightButtonActive so it dims at type 5.
		arrowButtonRightShop = new AnimatedSprite(680, 225, resourcesManager.sArrowButtonRegion.deepCopy(), vbom)
		{
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed)
			{
				super.onManagedUpdate(pSecondsElapsed);

				if (isRightButtonActive())
					setAlpha(1f);
				else
					setAlpha(0.2f);
			};

			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{

				if (isRightButtonActive())
				{
					if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
						registerEntityModifier(new ScaleModifier(0.1f, 1f, 1.1f));

					if (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
						registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f));

					if (pTouchEvent.getAction() == TouchEvent.ACTION_UP)
					{

						registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f)
						{
							@Override
							protected void onModifierFinished(IEntity pItem)
							{
								super.onModifierFinished(pItem);

								if (!UserData.getInstance().isSoundMuted())
									resourcesManager.slideSound.play();

								rightButtonPressed();
							}
						});
					}
				}

				return true;
			}
		};
		// Flipping the sprite lets one arrow image serve both directions.
		arrowButtonRightShop.setFlippedHorizontal(true);
		attachChild(arrowButtonRightShop);
	}

	/**
	 * AndEngine calls onAreaTouched only on entities registered as touch areas with a scene, and
	 * this class registers none itself, so these getters expose the arrows for that registration.
	 */
	public AnimatedSprite getArrowButtonRight()
	{
		return arrowButtonRightShop;
	}

	public AnimatedSprite getArrowButtonLeft()
	{
		return arrowButtonLeftShop;
	}

	/**
	 * Only type 0 starts at the center x 400. Types 1 to 5 wait at x 1000, past the right edge of
	 * the 800-wide panel, until paging slides them in.
	 */
	private void createPowerUps(ResourcesManager resourcesManager, VertexBufferObjectManager vbom)
	{
		// powerUps
		powerUp = new AnimatedSprite(400, 225, resourcesManager.sPowerUpRegion, vbom);
		attachChild(powerUp);
		powerUp2 = new AnimatedSprite(1000, 225, resourcesManager.sPowerUp2Region, vbom);
		attachChild(powerUp2);
		powerUp3 = new AnimatedSprite(1000, 225, resourcesManager.sPowerUp3Region, vbom);
		attachChild(powerUp3);
		powerUp4 = new AnimatedSprite(1000, 225, resourcesManager.sPowerUp4Region, vbom);
		attachChild(powerUp4);
		powerUp5 = new AnimatedSprite(1000, 225, resourcesManager.sPowerUp5Region, vbom);
		attachChild(powerUp5);
		powerUp6 = new AnimatedSprite(1000, 225, resourcesManager.sPowerUp6Region, vbom);
		attachChild(powerUp6);
	}

	private void createPowerUpNameText(ResourcesManager resourcesManager, VertexBufferObjectManager vbom)
	{
		// An AndEngine Text can later hold at most as many characters as its initial string, so
		// the 64-character placeholder sets the capacity and the real name replaces it right away.
		powerUpNameText = new Text(400, 140, resourcesManager.fShipName, "0000000000000000000000000000000000000000000000000000000000000000",
				vbom);

		// Starts on type 0's name, matching the initial activePowerUpType.
		if (!UserData.getInstance().isLangTr())
			powerUpNameText.setText(powerUpNameEng);
		else
			powerUpNameText.setText(powerUpNameTr);

		attachChild(powerUpNameText);
	}

	private void createPowerUpInfoText(ResourcesManager resourcesManager, VertexBufferObjectManager vbom)
	{
		powerUpInfoText = new Text(400, 105, resourcesManager.fShipInfo, "0000000000000000000000000000000000000000000000000000000000000000",
				vbom);

		if (!UserData.getInstance().isLangTr())
			powerUpInfoText.setText(powerUpContentEng);
		else
			powerUpInfoText.setText(powerUpContentTr);

		attachChild(powerUpInfoText);
	}

	private void createPowerUpCountText(ResourcesManager resourcesManager, VertexBufferObjectManager vbom)
	{
		powerUpCountText = new Text(400, 170, resourcesManager.fShipName, "0000000000000000000000000000000000000000000000000000000000000000",
				vbom);
		// Shows the owned count of type 0 from UserData, turned into a string by concatenation.
		powerUpCountText.setText(UserData.getInstance().getPowerUps(0) + "");
		attachChild(powerUpCountText);
	}

	/**
	 * The button's tile frame tracks the selection, and a release runs the purchase for
	 * activePowerUpType once the shrink animation ends.
	 */
	private void createBuyButton(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom, final Text totalCoinsText)
	{
		buyButton = new AnimatedSprite(400, 55, resourcesManager.sBuyButtonsPowerUpRegion, vbom)
		{
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed)
			{
				super.onManagedUpdate(pSecondsElapsed);
			};

			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{

				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					registerEntityModifier(new ScaleModifier(0.1f, 1f, 1.1f));

				if (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f));

				if (pTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					// The click sound plays at release, before the 0.1 second shrink; the arrows
					// play theirs only when the shrink ends.
					if (!UserData.getInstance().isSoundMuted())
						resourcesManager.buttonClickSound.play();

					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f)
					{
						@Override
						protected void onModifierFinished(IEntity pItem)
						{
							super.onModifierFinished(pItem);

							// activePowerUpType is read when the animation finishes rather than
							// when the finger lifts, so the branch uses whichever type is selected
							// 0.1 seconds later.
							if (activePowerUpType == 0)
							{
								// With 50 coins a type 0 purchase succeeds and leaves 0; with 49
								// the warning opens instead.
								if (UserData.getInstance().getTotalCoin() >= priceOfPowerUp)
								{
									// Mission 4 is checked on every purchase type. Each mission ID
									// N is stored at mission index N-1, and it completes only if
									// it sits in one of the three active slots 0 to 2 and is not
									// yet marked done.
									int activeMissionID = 4;
									if ((UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance()
											.getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
											&& !UserData.getInstance().getMissions(3))
									{
										UserData.getInstance().setMissions(3, true);
										// The mission is marked done before the banner shows, so a
										// later purchase finds getMissions true and skips it.
										missionComplete.show(activeMissionID);
									}

									// Mission 32, stored at index 31, is tied only to type 0
									// purchases.
									activeMissionID = 32;
									if ((UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance()
											.getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
											&& !UserData.getInstance().getMissions(31))
									{
										UserData.getInstance().setMissions(31, true);
										missionComplete.show(activeMissionID);
									}

									// Mission checks run before the count and coins change. The
									// count is incremented and the coins deducted through
									// UserData's setters, then both texts are refreshed from the
									// stored values.
									UserData.getInstance().setPowerUps(0, UserData.getInstance().getPowerUps(0) + 1);
									UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfPowerUp);
									totalCoinsText.setText(UserData.getInstance().getTotalCoin() + "");
									// Places the coin text half its width to the right of x 28 at
									// y 8, so a longer number shifts right; a width of 60 gives x
									// 58.
									totalCoinsText.setPosition(28 + totalCoinsText.getWidth() / 2, 8);
									powerUpCountText.setText(UserData.getInstance().getPowerUps(0) + "");
									// Pulses the count from scale 1 to 5 over 0.5 seconds with an
									// elastic ease, then back to 1 over 0.3 seconds.
									powerUpCountText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 5f,
											EaseElasticOut.getInstance()), new ScaleModifier(0.3f, 5f, 1f, EaseQuintOut.getInstance())));
								}
								else
								{
									// When the price is not met, coins, counts and missions are
									// left untouched.
									showNotEnoughCoin();
								}
							}
							else if (activePowerUpType == 1)
							{
								// Type 1 repeats type 0's steps with priceOfPowerUp2 and slot 1,
								// and checks only mission 4.
								if (UserData.getInstance().getTotalCoin() >= priceOfPowerUp2)
								{
									int activeMissionID = 4;
									if ((UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance()
											.getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
											&& !UserData.getInstance().getMissions(3))
									{
										UserData.getInstance().setMissions(3, true);
										missionComplete.show(activeMissionID);
									}

									UserData.getInstance().setPowerUps(1, UserData.getInstance().getPowerUps(1) + 1);
									UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfPowerUp2);
									totalCoinsText.setText(UserData.getInstance().getTotalCoin() + "");
									totalCoinsText.setPosition(28 + totalCoinsText.getWidth() / 2, 8);
									powerUpCountText.setText(UserData.getInstance().getPowerUps(1) + "");
									powerUpCountText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 5f,
											EaseElasticOut.getInstance()), new ScaleModifier(0.3f, 5f, 1f, EaseQuintOut.getInstance())));
								}
								else
								{
									showNotEnoughCoin();
								}

							}
							else if (activePowerUpType == 2)
							{
								// Type 2 uses priceOfPowerUp3 and slot 2, and checks only mission
								// 4.
								if (UserData.getInstance().getTotalCoin() >= priceOfPowerUp3)
								{
									int activeMissionID = 4;
									if ((UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance()
											.getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
											&& !UserData.getInstance().getMissions(3))
									{
										UserData.getInstance().setMissions(3, true);
										missionComplete.show(activeMissionID);
									}

									UserData.getInstance().setPowerUps(2, UserData.getInstance().getPowerUps(2) + 1);
									UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfPowerUp3);
									totalCoinsText.setText(UserData.getInstance().getTotalCoin() + "");
									totalCoinsText.setPosition(28 + totalCoinsText.getWidth() / 2, 8);
									powerUpCountText.setText(UserData.getInstance().getPowerUps(2) + "");
									powerUpCountText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 5f,
											EaseElasticOut.getInstance()), new ScaleModifier(0.3f, 5f, 1f, EaseQuintOut.getInstance())));
								}
								else
								{
									showNotEnoughCoin();
								}

							}
							else if (activePowerUpType == 3)
							{
								// Type 3 also completes mission 16, stored at index 15.
								if (UserData.getInstance().getTotalCoin() >= priceOfPowerUp4)
								{
									int activeMissionID = 4;
									if ((UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance()
											.getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
											&& !UserData.getInstance().getMissions(3))
									{
										UserData.getInstance().setMissions(3, true);
										missionComplete.show(activeMissionID);
									}
									
									activeMissionID = 16;
									if ((UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance()
											.getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
											&& !UserData.getInstance().getMissions(15))
									{
										UserData.getInstance().setMissions(15, true);
										missionComplete.show(activeMissionID);
									}

									UserData.getInstance().setPowerUps(3, UserData.getInstance().getPowerUps(3) + 1);
									UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfPowerUp4);
									totalCoinsText.setText(UserData.getInstance().getTotalCoin() + "");
									totalCoinsText.setPosition(28 + totalCoinsText.getWidth() / 2, 8);
									powerUpCountText.setText(UserData.getInstance().getPowerUps(3) + "");
									powerUpCountText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 5f,
											EaseElasticOut.getInstance()), new ScaleModifier(0.3f, 5f, 1f, EaseQuintOut.getInstance())));
								}
								else
								{
									showNotEnoughCoin();
								}

							}
							else if (activePowerUpType == 4)
							{
								// Type 4 checks three missions: 4, then 9 at index 8, then 28,
								// which needs repeated purchases.
								if (UserData.getInstance().getTotalCoin() >= priceOfPowerUp5)
								{
									int activeMissionID = 4;
									if ((UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance()
											.getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
											&& !UserData.getInstance().getMissions(3))
									{
										UserData.getInstance().setMissions(3, true);
										missionComplete.show(activeMissionID);
									}

									activeMissionID = 9;
									if ((UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance()
											.getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
											&& !UserData.getInstance().getMissions(8))
									{
										UserData.getInstance().setMissions(8, true);
										missionComplete.show(activeMissionID);
									}

									activeMissionID = 28;
									if ((UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance()
											.getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
											&& !UserData.getInstance().getMissions(27))
									{
										// Mission 28 counts purchases in counter slot 1 instead of
										// finishing at once. Starting from 0 with the mission
										// active, the third type 4 purchase raises the counter to
										// 3 and marks index 27 done, after which the getMissions
										// check stops further counting.
										UserData.getInstance().setCountOfMissions(1, UserData.getInstance().getCountOfMissions(1) + 1);
										if (UserData.getInstance().getCountOfMissions(1) >= 3)
										{
											UserData.getInstance().setMissions(27, true);
											missionComplete.show(activeMissionID);
										}
									}

									UserData.getInstance().setPowerUps(4, UserData.getInstance().getPowerUps(4) + 1);
									UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfPowerUp5);
									totalCoinsText.setText(UserData.getInstance().getTotalCoin() + "");
									totalCoinsText.setPosition(28 + totalCoinsText.getWidth() / 2, 8);
									powerUpCountText.setText(UserData.getInstance().getPowerUps(4) + "");
									powerUpCountText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 5f,
											EaseElasticOut.getInstance()), new ScaleModifier(0.3f, 5f, 1f, EaseQuintOut.getInstance())));
								}
								else
								{
									showNotEnoughCoin();
								}

							}
							else if (activePowerUpType == 5)
							{
								// Type 5 uses priceOfPowerUp6 and slot 5, and checks only mission
								// 4.
								if (UserData.getInstance().getTotalCoin() >= priceOfPowerUp6)
								{
									int activeMissionID = 4;
									if ((UserData.getInstance().getActiveMissons(0) == activeMissionID || UserData.getInstance()
											.getActiveMissons(1) == activeMissionID || UserData.getInstance().getActiveMissons(2) == activeMissionID)
											&& !UserData.getInstance().getMissions(3))
									{
										UserData.getInstance().setMissions(3, true);
										missionComplete.show(activeMissionID);
									}

									UserData.getInstance().setPowerUps(5, UserData.getInstance().getPowerUps(5) + 1);
									UserData.getInstance().setTotalCoin(UserData.getInstance().getTotalCoin() - priceOfPowerUp6);
									totalCoinsText.setText(UserData.getInstance().getTotalCoin() + "");
									totalCoinsText.setPosition(28 + totalCoinsText.getWidth() / 2, 8);
									powerUpCountText.setText(UserData.getInstance().getPowerUps(5) + "");
									powerUpCountText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 5f,
											EaseElasticOut.getInstance()), new ScaleModifier(0.3f, 5f, 1f, EaseQuintOut.getInstance())));
								}
								else
								{
									showNotEnoughCoin();
								}

							}

						}
					});
				}
				// Every touch on the buy button is marked handled, whatever the outcome of the
				// purchase.
				return true;
			}
		};
		// Frame 0 matches the initial type 0 selection; the paging methods set frame n for type n.
		buyButton.setCurrentTileIndex(0);
		attachChild(buyButton);
	}

	/**
	 * Exposed for touch-area registration, like the arrow getters.
	 */
	public AnimatedSprite getBuyButton()
	{
		return buyButton;
	}

	/**
	 * Builds the warning popup at scale 0 so it stays hidden until showNotEnoughCoin grows it. The
	 * close button and both texts are children of the popup, so they scale with it.
	 */
	private void createNotEnoughCoin(final ResourcesManager resourcesManager, VertexBufferObjectManager vbom)
	{
		notEnoughCoin = new AnimatedSprite(400, 225, resourcesManager.sWarningBackRegion, vbom);
		notEnoughCoin.setScale(0f);
		attachChild(notEnoughCoin);

		// Positioned in the popup's own local coordinates, not the panel's.
		notEnoughCoinExitButton = new AnimatedSprite(320, 200, resourcesManager.mOptionsExitButtonRegion, vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{

				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					registerEntityModifier(new ScaleModifier(0.1f, 1f, 1.1f));

				if (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f));

				if (pTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					if (!UserData.getInstance().isSoundMuted())
						resourcesManager.buttonClickSound.play();

					registerEntityModifier(new ScaleModifier(0.1f, 1.1f, 1f)
					{
						@Override
						protected void onModifierFinished(IEntity pItem)
						{
							super.onModifierFinished(pItem);

							// Closing runs after the button's shrink animation finishes.
							closeNotEnoughCoin();
						}
					});
				}

				return true;
			}
		};
		notEnoughCoin.attachChild(notEnoughCoinExitButton);
		// Title and body are chosen by language once, at build time; unlike the power-up texts
		// they are not rewritten later.
		notEnoughCoinTitle = new Text(190, 160, resourcesManager.fWarningTitle, "0000000000000000000000000000000000000000000000000000000000000000",
				vbom);
		if (!UserData.getInstance().isLangTr())
			notEnoughCoinTitle.setText("NOT ENOUGH COINS");
		else
			notEnoughCoinTitle.setText("YETERİNCE ALTIN YOK");
		notEnoughCoin.attachChild(notEnoughCoinTitle);
		notEnoughCoinText = new Text(190, 90, resourcesManager.fWarningText, "0000000000000000000000000000000000000000000000000000000000000000",
				vbom);
		// Line breaks and leading spaces align the three lines by hand in each language.
		if (!UserData.getInstance().isLangTr())
			notEnoughCoinText.setText("Go to COINS menu\n  and get paid coins\n      or free coins.");
		else
			notEnoughCoinText.setText(" ALTIN PARA menüsüne git\n     ve paralı altın ya da\n          ücretsiz altın al.");
		notEnoughCoin.attachChild(notEnoughCoinText);
	}

	/**
	 * Grows the popup from scale 0 to 1 over one second with a quint in-out ease and marks it
	 * open.
	 */
	private void showNotEnoughCoin()
	{
		isNotEnoughCoinOpen = true;
		notEnoughCoin.registerEntityModifier(new ScaleModifier(1f, 0f, 1f, EaseQuintInOut.getInstance()));
	}

	/**
	 * Public so code outside this class can dismiss the popup; both paging methods call it after
	 * every press.
	 */
	public void closeNotEnoughCoin()
	{
		if (isNotEnoughCoinOpen)
		{
			// Shrinks the popup from 1 to 0 over one second; the flag is cleared as soon as the
			// shrink is registered, not when it ends.
			notEnoughCoin.registerEntityModifier(new ScaleModifier(1f, 1f, 0f, EaseQuintInOut.getInstance()));
			isNotEnoughCoinOpen = false;
		}
	}

	public AnimatedSprite getNotEnoughCoinCloseButton()
	{
		return notEnoughCoinExitButton;
	}

	/**
	 * Advances the selection by one. It updates the count, buy-button frame, name and description
	 * for the new type, slides the old sprite out to the left and the new one in from its current
	 * x, then closes any open warning.
	 */
	public void rightButtonPressed()
	{
		// At type 5 no branch matches, so the call only closes the popup.
		if (activePowerUpType == 0)
		{
			activePowerUpType = 1;
			powerUpCountText.setText(UserData.getInstance().getPowerUps(1) + "");
			buyButton.setCurrentTileIndex(1);

			if (!UserData.getInstance().isLangTr())
				powerUpNameText.setText(powerUp2NameEng);
			else
				powerUpNameText.setText(powerUp2NameTr);

			if (!UserData.getInstance().isLangTr())
				powerUpInfoText.setText(powerUp2ContentEng);
			else
				powerUpInfoText.setText(powerUp2ContentTr);

			// The outgoing sprite moves to x -200 over one second with an exponential ease while
			// fading out in 0.2 seconds. The incoming one moves to 400 with an elastic ease and
			// fades in over 0.3 seconds.
			powerUp.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp.getX(), -200,
					EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1f, 0f)));
			powerUp2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp2.getX(), 400, EaseElasticOut.getInstance()),
					new AlphaModifier(0.3f, 0f, 1f)));
		}
		else if (activePowerUpType == 1)
		{
			activePowerUpType = 2;

			powerUpCountText.setText(UserData.getInstance().getPowerUps(2) + "");
			buyButton.setCurrentTileIndex(2);

			if (!UserData.getInstance().isLangTr())
				powerUpNameText.setText(powerUp3NameEng);
			else
				powerUpNameText.setText(powerUp3NameTr);

			if (!UserData.getInstance().isLangTr())
				powerUpInfoText.setText(powerUp3ContentEng);
			else
				powerUpInfoText.setText(powerUp3ContentTr);

			powerUp2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp2.getX(), -200,
					EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1f, 0f)));
			powerUp3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp3.getX(), 400, EaseElasticOut.getInstance()),
					new AlphaModifier(0.3f, 0f, 1f)));
		}
		else if (activePowerUpType == 2)
		{
			activePowerUpType = 3;

			powerUpCountText.setText(UserData.getInstance().getPowerUps(3) + "");
			buyButton.setCurrentTileIndex(3);

			if (!UserData.getInstance().isLangTr())
				powerUpNameText.setText(powerUp4NameEng);
			else
				powerUpNameText.setText(powerUp4NameTr);

			if (!UserData.getInstance().isLangTr())
				powerUpInfoText.setText(powerUp4ContentEng);
			else
				powerUpInfoText.setText(powerUp4ContentTr);

			powerUp3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp3.getX(), -200,
					EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1f, 0f)));
			powerUp4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp4.getX(), 400, EaseElasticOut.getInstance()),
					new AlphaModifier(0.3f, 0f, 1f)));
		}
		else if (activePowerUpType == 3)
		{
			activePowerUpType = 4;

			powerUpCountText.setText(UserData.getInstance().getPowerUps(4) + "");
			buyButton.setCurrentTileIndex(4);

			if (!UserData.getInstance().isLangTr())
				powerUpNameText.setText(powerUp5NameEng);
			else
				powerUpNameText.setText(powerUp5NameTr);

			if (!UserData.getInstance().isLangTr())
				powerUpInfoText.setText(powerUp5ContentEng);
			else
				powerUpInfoText.setText(powerUp5ContentTr);

			powerUp4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp4.getX(), -200,
					EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1f, 0f)));
			powerUp5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp5.getX(), 400, EaseElasticOut.getInstance()),
					new AlphaModifier(0.3f, 0f, 1f)));
		}
		else if (activePowerUpType == 4)
		{
			activePowerUpType = 5;

			powerUpCountText.setText(UserData.getInstance().getPowerUps(5) + "");
			buyButton.setCurrentTileIndex(5);

			if (!UserData.getInstance().isLangTr())
				powerUpNameText.setText(powerUp6NameEng);
			else
				powerUpNameText.setText(powerUp6NameTr);

			if (!UserData.getInstance().isLangTr())
				powerUpInfoText.setText(powerUp6ContentEng);
			else
				powerUpInfoText.setText(powerUp6ContentTr);

			powerUp5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp5.getX(), -200,
					EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1f, 0f)));
			powerUp6.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp6.getX(), 400, EaseElasticOut.getInstance()),
					new AlphaModifier(0.3f, 0f, 1f)));
		}

		// Paging dismisses the warning so it does not stay over a different power-up.
		closeNotEnoughCoin();
	}

	/**
	 * Steps the selection back by one, mirroring rightButtonPressed. The current sprite returns to
	 * its waiting spot at x 1000, and the previous one slides from where it was sent back to 400.
	 */
	public void leftButtonPressed()
	{
		// No branch matches type 0, so at the first power-up only the popup closes.
		if (activePowerUpType == 1)
		{
			activePowerUpType = 0;
			powerUpCountText.setText(UserData.getInstance().getPowerUps(0) + "");
			buyButton.setCurrentTileIndex(0);

			if (!UserData.getInstance().isLangTr())
				powerUpNameText.setText(powerUpNameEng);
			else
				powerUpNameText.setText(powerUpNameTr);

			if (!UserData.getInstance().isLangTr())
				powerUpInfoText.setText(powerUpContentEng);
			else
				powerUpInfoText.setText(powerUpContentTr);

			// The move starts at getX, so going from type 1 to 0 moves powerUp from -200 to 400
			// and powerUp2 from 400 to 1000.
			powerUp.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp.getX(), 400, EaseElasticOut.getInstance()),
					new AlphaModifier(0.3f, 0f, 1f)));
			powerUp2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp2.getX(), 1000,
					EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1f, 0f)));
		}
		else if (activePowerUpType == 2)
		{
			activePowerUpType = 1;
			powerUpCountText.setText(UserData.getInstance().getPowerUps(1) + "");
			buyButton.setCurrentTileIndex(1);

			if (!UserData.getInstance().isLangTr())
				powerUpNameText.setText(powerUp2NameEng);
			else
				powerUpNameText.setText(powerUp2NameTr);

			if (!UserData.getInstance().isLangTr())
				powerUpInfoText.setText(powerUp2ContentEng);
			else
				powerUpInfoText.setText(powerUp2ContentTr);

			powerUp2.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp2.getX(), 400, EaseElasticOut.getInstance()),
					new AlphaModifier(0.3f, 0f, 1f)));
			powerUp3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp3.getX(), 1000,
					EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1f, 0f)));
		}
		else if (activePowerUpType == 3)
		{
			activePowerUpType = 2;
			powerUpCountText.setText(UserData.getInstance().getPowerUps(2) + "");
			buyButton.setCurrentTileIndex(2);

			if (!UserData.getInstance().isLangTr())
				powerUpNameText.setText(powerUp3NameEng);
			else
				powerUpNameText.setText(powerUp3NameTr);

			if (!UserData.getInstance().isLangTr())
				powerUpInfoText.setText(powerUp3ContentEng);
			else
				powerUpInfoText.setText(powerUp3ContentTr);

			powerUp3.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp3.getX(), 400, EaseElasticOut.getInstance()),
					new AlphaModifier(0.3f, 0f, 1f)));
			powerUp4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp4.getX(), 1000,
					EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1f, 0f)));
		}
		else if (activePowerUpType == 4)
		{
			activePowerUpType = 3;
			powerUpCountText.setText(UserData.getInstance().getPowerUps(3) + "");
			buyButton.setCurrentTileIndex(3);

			if (!UserData.getInstance().isLangTr())
				powerUpNameText.setText(powerUp4NameEng);
			else
				powerUpNameText.setText(powerUp4NameTr);

			if (!UserData.getInstance().isLangTr())
				powerUpInfoText.setText(powerUp4ContentEng);
			else
				powerUpInfoText.setText(powerUp4ContentTr);

			powerUp4.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp4.getX(), 400, EaseElasticOut.getInstance()),
					new AlphaModifier(0.3f, 0f, 1f)));
			powerUp5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp5.getX(), 1000,
					EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1f, 0f)));
		}
		else if (activePowerUpType == 5)
		{
			activePowerUpType = 4;
			powerUpCountText.setText(UserData.getInstance().getPowerUps(4) + "");
			buyButton.setCurrentTileIndex(4);

			if (!UserData.getInstance().isLangTr())
				powerUpNameText.setText(powerUp5NameEng);
			else
				powerUpNameText.setText(powerUp5NameTr);

			if (!UserData.getInstance().isLangTr())
				powerUpInfoText.setText(powerUp5ContentEng);
			else
				powerUpInfoText.setText(powerUp5ContentTr);

			powerUp5.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp5.getX(), 400, EaseElasticOut.getInstance()),
					new AlphaModifier(0.3f, 0f, 1f)));
			powerUp6.registerEntityModifier(new ParallelEntityModifier(new MoveXModifier(1f, powerUp6.getX(), 1000,
					EaseExponentialOut.getInstance()), new AlphaModifier(0.2f, 1f, 0f)));
		}

		closeNotEnoughCoin();
	}

	/**
	 * False only at type 5, the last slot; the right arrow uses it both for dimming and for
	 * ignoring touches.
	 */
	public boolean isRightButtonActive()
	{
		return activePowerUpType != 5;
	}

	/**
	 * False only at type 0; the left arrow uses it the same way.
	 */
	public boolean isLeftButtonActive()
	{
		return activePowerUpType != 0;
	}

}
