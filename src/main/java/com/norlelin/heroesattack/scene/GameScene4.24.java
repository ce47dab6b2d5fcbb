package com.norlelin.heroesattack.scene;
import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import java.util.Random;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;

/**
 * Scene that spawns coin formations which slide from right to left across the level.
 */
public class GameScene4 extends BaseScene implements IOnSceneTouchListener
{
	/**
	 * Duration, in seconds, of one pass for the patterns that travel 1600 units.
	 */
	float coinsTime;
	/**
	 * Duration of one pass for the 5x5 grid pattern, which travels only 1180 units.
	 */
	float coinsTime2;
	public boolean timerCoinActive = false;
	boolean started = false;
	boolean dead;
	
	int randomNumberCoin = 0;
	int randomNumberCoinY = 0;
	
	Random r;
	
	private boolean timerPause = false;	
	/**
	 * Pool of coin sprites that is reused for every formation. The largest pattern touches indexes
	 * 0 to 24, so the pool must hold at least 25 coins.
	 */
	Coin [] coin;
	
	/**
	 * Lays out one coin formation and restarts each pool coin it uses. It does nothing unless the
	 * timer is on, the game has started, the player is alive and the timer is not paused. Coins
	 * that are still crossing the screen keep their current move, so a new formation only fills
	 * the free slots.
	 */
	private void initializeCoins()
	{   	
    	// check if the coins are able to be generated
    	if(timerCoinActive && started && !dead && !timerPause)
    	{
    		// get random int for coin generation
    		randomNumberCoin = r.nextInt(1)+1;
    		
    		// generate coins based on the random number gotten
    		if(randomNumberCoin == 1)
    		{
    			// set all coins to be located in one row, in a general height
    			randomNumberCoinY = r.nextInt(226)+200;
    			// Row pattern of 25 coins, 25 units apart, dropping 35 every 5 coins. The drop
    			// happens at i = 0 too, so the first row sits 35 below the rolled height. For
    			// example, a roll of 300 gives rows at 265, 230, 195, 160 and 125.
    			for(int i = 0; i < 25; i++)
    			{
    				// based on which coin it is for set the height
    				if(i%5 == 0)
        				randomNumberCoinY -= 35;
    				// get the x position based on what the coin id is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on what the coins id is;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// set the coin to be updated
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				// Every coin starts off the right edge and moves 1600 units left. Coin 0
        				// goes from 900 to -700 and coin 24 from 1500 to -100. They all share one
        				// duration, so the spacing holds for the whole pass.
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}			
    		}
    		else if(randomNumberCoin == 2)
    		{
    			// set all coins to be located in one row, in a general height
    			randomNumberCoinY = r.nextInt(226)+ 25;
    			// Same row pattern as above, but each block of 5 rises by 35. A roll of 100 gives
    			// rows at 135, 170, 205, 240 and 275.
    			for(int i = 0; i < 25; i++)
    			{
    				// based on which coin it is for set the height
    				if(i%5 == 0)
        				randomNumberCoinY += 35;
    				// get the x position based on what the coin id is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// set the coin to be updated
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	    		
    		}
    		else if (randomNumberCoin == 3){
    			// set all coins to be located in 5 lines
    			randomNumberCoinY = r.nextInt(176)+25;
    			// 5x5 grid pattern. The column is i % 5, spaced 45 apart, and the row steps by 45
    			// every 5 coins. A roll of 25 gives rows from 70 to 250.
    			for(int i = 0; i < 25; i++)
    			{
    				// based on which coin is generated set the height
    				if(i%5 == 0)
        				randomNumberCoinY += 45;
    				// get the x position based on which coin it is
    				int coinsXExit = (i %5 * 45) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i %5 * 45) - 280;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;

    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				// The grid only travels from 900 + col*45 to -280 + col*45, so it uses its
        				// own duration to keep its own speed.
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime2, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 4){
    			// set all coins to be located in one row, in a general height
    			randomNumberCoinY = r.nextInt(351)+75;
    			// One flat line of 25 coins, all at the rolled height, which runs from 75 to 425.
    			for(int i = 0; i < 25; i++)
    			{
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be updated
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			// A coin is restarted only if it has passed the left edge or still sits at its
        			// 901 start spot. A coin that is mid-flight keeps its current move.
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 5){
    			// set the coin to be generated in the center
    			randomNumberCoinY = r.nextInt(276)+ 150;
    			// Valley pattern. Coins 0 to 4 stay at the rolled height, coins 5 to 9 each step
    			// down 25, coins 10 to 14 stay flat, and coins 15 to 19 step back up. A roll of
    			// 300 bottoms out at 175 and ends at 300.
    			for(int i = 0; i < 25; i++)
    			{
    				// if it is not the center coin then lower if raise based on which coin it is
    				if(i == 5 || i == 6 || i == 7 || i == 8 || i == 9)
        				randomNumberCoinY -= 25;
    				else if(i == 15 || i == 16 || i == 17 || i == 18 || i == 19)
        				randomNumberCoinY += 25;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 6){
    			// set the coin to be generated in the center
    			randomNumberCoinY = r.nextInt(301)+ 25;
    			// Mirror of the valley. The height climbs 125 across coins 5 to 9, then returns to
    			// the rolled height across coins 15 to 19.
    			for(int i = 0; i < 25; i++)
    			{
    				// if it is not the center coin then lower if raise based on which coin it is
    				if(i == 5 || i == 6 || i == 7 || i == 8 || i == 9)
        				randomNumberCoinY += 25;
    				else if(i == 15 || i == 16 || i == 17 || i == 18 || i == 19)
        				randomNumberCoinY -= 25;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 7){
    			// set the coin to be generated in the center
    			randomNumberCoinY = r.nextInt(381)+ 35;
    			// Zigzag pattern. Even coins sit 15 above the base and odd coins sit back at the
    			// base, so the line alternates between two heights.
    			for(int i = 0; i < 25; i++)
    			{
    				// if the coin is even raise it, if it is odd lower it
    				// gets a sine effect
    				if(i%2 == 0)
    					randomNumberCoinY += 15;
    				else
    					randomNumberCoinY -= 15;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 8){
    			// set the coin to be generated in the center
    			randomNumberCoinY = r.nextInt(381)+ 35;
    			// The same zigzag with only 10 coins, so pool slots 10 to 24 are left untouched.
    			for(int i = 0; i < 10; i++)
    			{
    				// if the coin is even raise it, if it is odd lower it
    				// gets a sine effect
    				if(i%2 == 0)
    					randomNumberCoinY += 15;
    				else
    					randomNumberCoinY -= 15;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 9){
    			// set the coin to be generated in the center
    			randomNumberCoinY = r.nextInt(381)+ 35;
    			// The same zigzag with only 5 coins.
    			for(int i = 0; i < 5; i++)
    			{
    				// if the coin is even raise it, if it is odd lower it
    				// gets a sine effect
    				if(i%2 == 0)
    					randomNumberCoinY += 15;
    				else
    					randomNumberCoinY -= 15;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}	
    		}
    		else if (randomNumberCoin == 10){
    			// set the coin height to be randomly generated 
    			// set the coin to raise every 2 coins
    			randomNumberCoinY = r.nextInt(256)+ 35;
    			// Staircase of 15 coins. The height rises 20 on every even index, so the coins
    			// come in pairs: a roll of 35 gives 55, 55, 75, 75, and so on, up to 195 for coin
    			// 14.
    			for(int i = 0; i < 15; i++)
    			{
    				if(i%2 == 0)
        				randomNumberCoinY += 20;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}		
    			
    		}
    		else if (randomNumberCoin == 11){
    			// set the coin to be randomly generated between the range
    			// set the column to lower every second coin
    			randomNumberCoinY = r.nextInt(311)+ 120;
    			// Falling staircase of 10 coins. The height drops 20 on every even index, so a
    			// roll of 120 ends at 20.
    			for(int i = 0; i < 10; i++)
    			{
    				if(i%2 == 0)
        				randomNumberCoinY -= 20;
    				
    				// get the x position based on which coin it is
    				int coinsXExit = (i * 25) + 900;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = (i * 25) - 700;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);
        			// animate the coin
        			coin[i].animate(150);
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}			    			
    		}
    		else if (randomNumberCoin == 12){
    			// set the coin to be randomly generated in the range
    			// set the code to be in a column formation 
    			// keep the x the same for every coin
    			randomNumberCoinY = r.nextInt(231)+ 200;
    			// Vertical column of 6 coins, all at the same x. Each coin sits 30 below the one
    			// before, so a roll of 200 gives 170 down to 20.
    			for(int i = 0; i < 6; i++)
    			{
    				// The height is lowered before it is used, so even the first coin sits 30
    				// below the roll.
    				randomNumberCoinY -= 30;

    				// get the x position based on which coin it is
    				int coinsXExit = 925;
    				// get the x exit based on the id of the coin;
    				int coinsXEnterence = -675;
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;
    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);    
        			// animate the coin
        			coin[i].animate(150);
        			
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}			    			
    		}
    		else if (randomNumberCoin == 13){
    			// set the coin to be randomly generated in the range
    			// set the code so that every 5 coins the direction switches
    			// meaning that every second set of coins get add y and every set of coins
    			// get subtracted by y
    			randomNumberCoinY = r.nextInt(276)+ 150;
    			// Double V of 20 coins. The height steps -25, +25, -25 and +25 across the four
    			// blocks of 5 coins, so the line ends where it started.
    			for(int i = 0; i < 20; i++)
    			{
    				// These start at 0 only to satisfy definite assignment. Every branch below
    				// overwrites them.
    				int coinsXExit = 0;
    				int coinsXEnterence = 0;
    				
    				// check which line the coin is in and modify the y coord based on which line it is in
    				if(i < 5)
    				{
        				randomNumberCoinY -= 25;
        				 // get the x position based on which coin it is
        				coinsXExit = (i * 25) + 900;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = (i * 25) - 700;
    				}
    				else if (i < 10)
    				{
    					randomNumberCoinY += 25;
        				 // get the x position based on which coin it is
        				coinsXExit = (i * 25) + 900;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = (i * 25) - 700;
    				}
    				else if (i < 15)
    				{
    					randomNumberCoinY -= 25;
        				 // get the x position based on which coin it is
        				coinsXExit = (i * 25) + 900;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = (i * 25) - 700;
    				}
    				else
    				{
    					randomNumberCoinY += 25;
        				 // get the x position based on which coin it is
        				coinsXExit = (i * 25) + 900;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = (i * 25) - 700;
    				}
    					
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;

    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);    
        			// animate the coin
        			coin[i].animate(150);
        			
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}			    			
    		}    		
    		else if (randomNumberCoin == 14){
    			// set the coin to be randomly generated in the range
    			// set the coins to be generated back and forth
    			randomNumberCoinY = r.nextInt(231)+ 200;
    			// Four-coin cluster at staggered x positions. Coins 0 to 3 start at 950, 925, 975
    			// and 950. Every coin travels the same 1600 units, so the offsets hold for the
    			// whole pass.
    			for(int i = 0; i < 4; i++)
    			{
    				int coinsXExit = 0;
    				int coinsXEnterence = 0;
    				
    				// check which line the coin is in and modify the y coord based on which line it is in
    				if(i == 0)
    				{
    					 // The step before use puts coin 0 at 30 below the roll. Coin 1 sits 60
    					 // below, coin 2 shares that height further right, and coin 3 drops to 90
    					 // below.
    					 randomNumberCoinY -= 30;
        				 // get the x position based on which coin it is
        				coinsXExit = 950;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = -650;
    				}
    				else if (i == 1)
    				{
    					randomNumberCoinY -= 30;
        				 // get the x position based on which coin it is
        				coinsXExit = 925;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = -675;
    				}
    				else if (i == 2)
    				{
    					randomNumberCoinY += 0;
        				 // get the x position based on which coin it is
        				coinsXExit = 975;
        				// get the x exit based on the id of the coin;
        				coinsXEnterence = -625;
    				}
    				else
    				{
    					randomNumberCoinY -= 30;
   					 	// get the x position based on which coin it is
    					coinsXExit = 950;
    					// get the x exit based on the id of the coin;
    					coinsXEnterence = -650;
    				}
    					
    				// assign the y coord based on the random number and the line position
    				int coinsY = randomNumberCoinY;

    				
    				// clear the coin of modifiers 
        			coin[i].clearEntityModifiers();
        			// check if the coin has reached the end of the level and if it the first
        			// generated coin
        			// set the coin to be update
        			coin[i].setIgnoreUpdate(false);   
        			// animate the coin
        			coin[i].animate(150);
        			
        			if(coin[i].getX() <= -24 || coin[i].getX() == 901)
        			{ 				
        				coin[i].registerEntityModifier(new MoveModifier(coinsTime, coinsXExit, coinsY, 
            		             coinsXEnterence, coinsY));
        				coin[i].setVisible(true);
        			}
    			}			    			
    		}    		
    	}    		       
    }
}
