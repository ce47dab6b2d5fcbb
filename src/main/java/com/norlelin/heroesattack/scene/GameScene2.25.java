package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import java.util.Random;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;

// Places the coins in a randomly chosen pattern and sends each coin along a movement path.
public class GameScene2 extends BaseScene implements IOnSceneTouchListener {
	Coin coin[];
	int randomNumberCoin;
	int randomNumberCoinY;
	float coinsTime;
	float coinsTime2;
	Random r;
	public boolean timerCoinActive;
	private boolean timerPause;
	boolean started, dead;
	
	/**
	 * Lays out one coin pattern per call. It does nothing unless the coin timer is active, the run
	 * has started, the player is not dead and the timer is not paused. It reuses the shared coin
	 * array, so coin must hold at least 25 entries.
	 */
	private void initializeCoins() {
		if (timerCoinActive) {
			if (started) {
				if (!dead) {
					if (!timerPause) {
						// nextInt(1) always returns 0, so randomNumberCoin is always 1 and only
						// the first pattern below ever runs.
						randomNumberCoin = r.nextInt((1 - 1) + 1) + 1;
								
						if (randomNumberCoin == 1) {
				    		// Base height in 200..425 inclusive. The loop then lowers it by 35
				    		// before each row of five, so a base of 300 gives rows at 265, 230,
				    		// 195, 160 and 125.
				    		randomNumberCoinY = r.nextInt((425 - 200) + 1) + 200;
				    		for (int i = 0; i < 25; i++){
				    			int CC;
				    			int CS;

				    			if (i % 5 == 0)
				    				randomNumberCoinY = (int) (randomNumberCoinY - 35);
				    			// Coin i starts 25 px to the right of coin i-1 and ends 25 px
				    			// further right as well. Every coin covers the same 1600 px in
				    			// coinsTime, so the spacing holds while moving. For example, coin
				    			// 0 goes from 900 to -700 and coin 24 from 1500 to -100.
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			
				    			int y1 = randomNumberCoinY;
				    			
				    			// Clearing first keeps an older MoveModifier from running
				    			// alongside the new one on the same coin.
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			// only coins that are off screen or at the start position get a new path
				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y1, CS, y1);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}
						
				    	else if (randomNumberCoin == 2) {
				    		// Base height in 25..250 inclusive. Rows of five step downward by 35,
				    		// the mirror of the first pattern.
				    		randomNumberCoinY = r.nextInt((250 - 25) + 1) + 25;
				    		for (int i = 0; i < 25; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i % 5 == 0)
				    				randomNumberCoinY = (int) (randomNumberCoinY + 35);
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			
				    			int y1 = randomNumberCoinY;
				    			
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y1, CS, y1);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 3) {
				    		// Base height in 25..200 inclusive. It builds a 5x5 grid: i%5 picks
				    		// the column, 45 px apart, and each row of five is 45 px higher. The
				    		// travel is 1180 px and uses coinsTime2, so this pattern moves at its
				    		// own speed.
				    		randomNumberCoinY = r.nextInt((200 - 25) + 1) + 25;
				    		for (int i = 0; i < 25; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i % 5 == 0 ) 
				    				randomNumberCoinY = (int) (randomNumberCoinY + 45);
				    			CC = 900 + ((i % 5) * 45);
				    			CS = ((i % 5) * 45) - 280;
				    			
				    			int y3 = randomNumberCoinY;
				    			
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime2, CC, y3, CS, y3);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 4) {
				    		// All 25 coins share one height in 75..425, giving a single straight
				    		// line.
				    		randomNumberCoinY = r.nextInt((425 - 75) + 1) + 75;
				    		for (int i = 0; i < 25; i++){
				    			int CC = 900 + (25 * i);
				    			int CS = (25 * i) - 700;
				    			int y4 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y4, CS, y4);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 5) {
				    		// Base height in 150..425. Coins 5-9 each drop 25 and coins 15-19 each
				    		// rise 25, so the line dips by 125 and returns to its starting height.
				    		randomNumberCoinY = r.nextInt((425 - 150) + 1) + 150;
				    		for (int i = 0; i < 25; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
				    				randomNumberCoinY = (int) (randomNumberCoinY - 25);}
				    			if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
				    				randomNumberCoinY = (int) (randomNumberCoinY + 25);}
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y5 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y5, CS, y5);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 6) {
				    		// Same shape as the previous pattern but inverted: coins 5-9 rise and
				    		// coins 15-19 fall, each by 25.
				    		randomNumberCoinY = r.nextInt((325 - 25) + 1) + 25;
				    		for (int i = 0; i < 25; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i == 5 || i == 6 || i == 7 || i == 8 || i == 9) {
				    				randomNumberCoinY = (int) (randomNumberCoinY + 25);}
				    			if (i == 15 || i == 16 || i == 17 || i == 18 || i == 19) {
				    				randomNumberCoinY = (int) (randomNumberCoinY - 25);}
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y6 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y6, CS, y6);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 7) {
				    		// Height alternates between base+15 and base, because even indices add
				    		// 15 and odd indices take it back. This gives a zigzag over 25 coins.
				    		randomNumberCoinY = r.nextInt((415 - 35) + 1) + 35;
				    		for (int i = 0; i < 25; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i % 2 == 0 ) 
				    				randomNumberCoinY = (int) (randomNumberCoinY + 15);
				    			else 
				    				randomNumberCoinY = (int) (randomNumberCoinY - 15);
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y7 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y7, CS, y7);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 8) {
				    		randomNumberCoinY = r.nextInt((415 - 35) + 1) + 35;
				    		// Only coins 0-9 are set up here, and coins 10-24 keep whatever state
				    		// they had.
				    		for (int i = 0; i < 10; i++){
				    			int CC;
				    			int CS;
				    			 
				    			if (i % 2 == 0 ) 
				    				randomNumberCoinY = (int) (randomNumberCoinY + 15);
				    			else
				    				 randomNumberCoinY = (int) (randomNumberCoinY - 15);
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y8 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y8, CS, y8);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 9) {
				    		randomNumberCoinY = r.nextInt((415 - 35) + 1) + 35;
				    		// The same zigzag with only five coins.
				    		for (int i = 0; i < 5; i++){
				    			int CC;
				    			int CS;
				    			 
				    			if (i % 2 == 0 ) 
				    				randomNumberCoinY = (int) (randomNumberCoinY + 15);
				    			else 
				    				randomNumberCoinY = (int) (randomNumberCoinY - 15);
				    			
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y9 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y9, CS, y9);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 10) {
				    		// Height rises by 20 on every even index, so coins come in pairs that
				    		// step up: base+20, base+20, base+40 and so on across 15 coins.
				    		randomNumberCoinY = r.nextInt((290 - 35) + 1) + 35;
				    		for (int i = 0; i < 15; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i % 2 == 0) 
				    				 randomNumberCoinY = (int) (randomNumberCoinY + 20);	
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y10 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y10, CS, y10);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 11) {
				    		randomNumberCoinY = r.nextInt((430 - 120) + 1) + 120;
				    		// Pairs step down by 20 across 10 coins, starting from 120..430.
				    		for (int i = 0; i < 10; i++){
				    			int CC;
				    			int CS;
				    			 
				    			if (i % 2 == 0) 
				    				randomNumberCoinY = (int) (randomNumberCoinY - 20);
				    			CC = 900 + (25 * i);
				    			CS = (25 * i) - 700;
				    			int y11 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y11, CS, y11);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 12) {
				    		randomNumberCoinY = r.nextInt((430 - 200) + 1) + 200;
				    		// Every coin gets the same x path, 925 to -675, while y drops 30 each
				    		// time, forming a vertical column of six, 30 px apart.
				    		for (int i = 0; i < 6; i++){
				    			int CC = 925;
				    			int CS = -675;
				    			 
				    			randomNumberCoinY = (randomNumberCoinY - 30);
				    			int y12 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y12, CS, y12);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}
						
				    	else if (randomNumberCoin == 13) {
				    		randomNumberCoinY = r.nextInt((425 - 150) + 1) + 150;
				    		// Four runs of five coins alternate direction by 25 per coin (down,
				    		// up, down, up), forming a W-shaped line of 20 coins.
				    		for (int i = 0; i < 20; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i < 5) {
				    				randomNumberCoinY = (int) (randomNumberCoinY - 25);
				    				CC = 900 + (25 * i);
				    				CS = (25 * i) - 700;
				    			} else if (i < 10) {
				    				randomNumberCoinY = (int) (randomNumberCoinY + 25);
				    				CC = 900 + (25 * i);
				    				CS = (25 * i) - 700;
				    			} else if (i < 15) {
				    				randomNumberCoinY = (int) (randomNumberCoinY - 25);
				    				CC = 900 + (25 * i);
				    				CS = (25 * i) - 700;
				    			} else {
				    				randomNumberCoinY = (int) (randomNumberCoinY + 25);
				    				CC = 900 + (25 * i);
				    				CS = (25 * i) - 700;
				    			}
						
				    			int y13 = randomNumberCoinY;
				    			 
				    			coin[i].clearEntityModifiers();
				    			coin[i].setIgnoreUpdate(false);
				    			coin[i].animate(150);

				    			if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
				    				MoveModifier m =  new MoveModifier(coinsTime, CC, y13, CS, y13);
				    				coin[i].registerEntityModifier(m);
				    				coin[i].setVisible(true);
				    			}
				    		}
				    	}

				    	else if (randomNumberCoin == 14) {
				    		randomNumberCoinY = r.nextInt((430 - 200) + 1) + 200;
				    		// Four coins with fixed start x values. Coin 2 keeps coin 1's height
				    		// but sits 50 px further right, and coins 0 and 3 share the x of 950.
				    		// Each coin still travels 1600 px.
				    		for (int i = 0; i < 4; i++){
				    			int CC;
				    			int CS;
				    			
				    			if (i == 0) {
				    				randomNumberCoinY = randomNumberCoinY - 30;
				    				CC = 950;
				    				CS = -650;
				    			} else if (i == 1) {
				    					randomNumberCoinY = randomNumberCoinY - 30;
				    					CC = 925;
				    					CS = -675;
				    			} else if (i == 2) {
				    					randomNumberCoinY = (int) (randomNumberCoinY + 0);
				    					CC = 975;
				    					CS = -625;
				    			} else {
				    					randomNumberCoinY = randomNumberCoinY - 30;
				    					CC = 950;
				    					CS = -650;
				    			}
						
						int y14 = randomNumberCoinY;
						 
						coin[i].clearEntityModifiers();
						coin[i].setIgnoreUpdate(false);
						coin[i].animate(150);

						if ((coin[i].getX() <= -24) || (coin[i].getX() == 901)){
							MoveModifier m =  new MoveModifier(coinsTime, CC, y14, CS, y14);
							coin[i].registerEntityModifier(m);
							coin[i].setVisible(true);
						}
					}
				}
									
					}
				}
			}
		}
	}
}
