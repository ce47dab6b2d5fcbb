package com.norlelin.heroesattack.scene;

import com.norlelin.heroesattack.base.BaseScene;
import com.norlelin.heroesattack.object.Coin;
import com.norlelin.heroesattack.object.Gun;
import java.util.Random;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;

public class GameScene extends BaseScene implements IOnSceneTouchListener
{
	private int time;
	
	float enemiesTime;
	float circlingSpeed;
	float coinsTime;
	float coinsTime2;
	
	private boolean timerPause;

	int randomNumberMissile;
	int randomNumberCoin;
	int randomNumber;
	int randomNumberY;
	int randomNumberCoinY;
	
	Random r;
	
	Coin[] coin3;
	
	public boolean timerMissileActive;
	public boolean timerCoinActive;
	
	boolean gunsActive;
	boolean dead;
	boolean started;
	
	Gun gun;
	Gun gun2;
	Gun gun3;

	/**
	 * Lays out one of 14 coin formations on the reused coin3 pool, but only while coin spawning is
	 * on, the run has started, the player is alive and the timer is not paused. Every formation
	 * uses indices from 0 up, so coin3 must hold at least 10 coins.
	 */
	private void initializeCoins3()
	{
		if(timerCoinActive && started && !dead && !timerPause)
		{
			int minX=900;
			int minY;
			int deltaY;
			
			// Picks one of 14 coin formations
			randomNumberCoin=r.nextInt(14)+1;
			
			if(randomNumberCoin==1)
			{
				minY=200;
				deltaY=225;
				minY+=300;
				deltaY+=150;
				
				// Start height is 500..575. It drops 35 before coin 0 and again before coin 5,
				// giving two flat runs of five, e.g. 540 gives 505 for coins 0-4 and 470 for coins
				// 5-9.
				randomNumberCoinY=r.nextInt(76)+500;
				
				for(int i=0; i<10; i++)
				{
					if(i%5==0)
						randomNumberCoinY-=35;
					
					// xSon works out to i*25-700, so every coin travels exactly 1600 to the left
					// and the row keeps its 25 spacing. For example, i=3 moves from 975 to -625.
					float x=minX+i*25, xSon=x-minX-600-100;
					float y=randomNumberCoinY;

					// Modifiers are cleared and the animation restarted for every coin in the
					// formation. The new move is only attached when the coin sits at a rest
					// position (scrolled past -24, or parked at 901).
					coin3[i].clearEntityModifiers();
					coin3[i].setIgnoreUpdate(false);
					coin3[i].animate(150);	
					if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
					{
						coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
						coin3[i].setVisible(true);					
					}
				}
			}
			else
			{
				if(randomNumberCoin==2)
				{
					minY=25;
					deltaY=225;
					minY+=300;
					deltaY+=150;

					// Mirror of formation 1. The height rises 35 before coins 0 and 5, so the
					// second run sits below the first in screen coordinates.
					randomNumberCoinY=r.nextInt(76)+325;

					for(int i=0; i<10; i++)
					{
						if(i%5==0)
							randomNumberCoinY+=35;
						
						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==3)
				{
					minY=25;
					deltaY=175;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(26)+325;

					for(int i=0; i<10; i++)
					{
						if(i%5==0)
							randomNumberCoinY+=45;
						
						// Two stacked rows of five, 45 apart both ways, because x repeats with
						// i%5. Here the travel is 1180, not 1600, and the duration is coinsTime2,
						// so this block moves at its own speed.
						float x=minX+(i%5)*45, xSon=x-minX-280;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime2, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==4)
				{
					minY=75;
					deltaY=350;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(201)+375;

					for(int i=0; i<10; i++)
					{		
						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==5)
				{
					minY=150;
					deltaY=275;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(126)+450;

					for(int i=0; i<10; i++)
					{		
						// Coins 5-9 each step 25 lower than the one before, so a flat run of five
						// turns into a slope.
						if(i==5 || i==6 || i==7 || i==8 || i==9)
							randomNumberCoinY-=25;
						else if(i==15 || i==16 || i==17 || i==18 || i==19)
							randomNumberCoinY+=25;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==6)
				{
					minY=25;
					deltaY=300;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(151)+325;

					for(int i=0; i<10; i++)
					{		
						if(i==5 || i==6 || i==7 || i==8 || i==9)
							randomNumberCoinY+=25;
						else if(i==15 || i==16 || i==17 || i==18 || i==19)
							randomNumberCoinY-=25;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==7)
				{
					minY=35;
					deltaY=380;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(231)+335;

					for(int i=0; i<10; i++)
					{		
						// Alternating +15/-15 makes a zigzag. Even coins sit 15 below the start
						// value and odd coins sit on it.
						if(i%2==0)
							randomNumberCoinY=randomNumberCoinY+15;
						else
							randomNumberCoinY=randomNumberCoinY-15;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==8)
				{
					minY=35;
					deltaY=380;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(231)+335;

					for(int i=0; i<10; i++)
					{		
						if(i%2==0)
							randomNumberCoinY=randomNumberCoinY+15;
						else
							randomNumberCoinY=randomNumberCoinY-15;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==9)
				{
					minY=35;
					deltaY=380;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(231)+335;

					// Same zigzag as formations 7 and 8, but only five coins long.
					for(int i=0; i<5; i++)
					{		
						if(i%2==0)
							randomNumberCoinY=randomNumberCoinY+15;
						else
							randomNumberCoinY=randomNumberCoinY-15;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}					
				else if(randomNumberCoin==10)
				{
					minY=35;
					deltaY=255;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(106)+335;

					for(int i=0; i<10; i++)
					{		
						// Adding 20 on even indices only gives pairs at equal height, a staircase
						// rising 20 per pair.
						if(i%2==0)
							randomNumberCoinY=randomNumberCoinY+20;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==11)
				{
					minY=120;
					deltaY=310;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(161)+420;

					for(int i=0; i<10; i++)
					{		
						if(i%2==0)
							randomNumberCoinY=randomNumberCoinY-20;

						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==12)
				{
					minY=200;
					deltaY=230;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(81)+500;

					for(int i=0; i<6; i++)
					{	
						randomNumberCoinY-=30;
						// All six coins share x=925 and fall 30 apart, forming a vertical column.
						// The travel is 1600 as in the other blocks.
						float x=minX+25, xSon=-675;
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==13)
				{
					minY=150;
					deltaY=275;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(126)+450;

					for(int i=0; i<10; i++)
					{		
						// y is assigned again after the branch, so coin 0 already sits 25 off the
						// start. Coins 0-4 step down and coins 5-9 step back up, making a V. Every
						// branch computes the same x, so the row spacing stays 25.
						float x=minX+i*25, xSon=x-minX-600-100;
						float y=randomNumberCoinY;
						if(i<5)
						{
							randomNumberCoinY-=25;
							x=minX+i*25;
							xSon=x-minX-600-100;
						}
						else if(i<10)
						{
							randomNumberCoinY+=25;
							x=minX+i*25;
							xSon=x-minX-600-100;
						}
						
						else if(i<15)
						{
							randomNumberCoinY-=25;
							x=minX+i*25;
							xSon=x-minX-600-100;
						}
						else
						{
							randomNumberCoinY+=25;
							x=minX+i*25;
							xSon=x-minX-600-100;
						}
						
						y=randomNumberCoinY;
						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
				else if(randomNumberCoin==14)
				{
					minY=200;
					deltaY=230;
					minY+=300;
					deltaY+=150;

					randomNumberCoinY=r.nextInt(81)+500;

					for(int i=0; i<4; i++)
					{	
						// A four-coin cluster with hand-set x offsets of 50, 25, 75 and 50. Each
						// xSon is x-1600, matching the other formations. Coin 2 shares the height
						// of coin 1.
						float x=0, xSon = 0;
						if(i==0)
						{
							randomNumberCoinY-=30;
							x=minX+50;
							xSon=-650;
						}
						else if(i==1)
						{
							randomNumberCoinY-=30;
							x=minX+25;
							xSon=-675;
						}
						else if(i==2)
						{
							randomNumberCoinY+=0;
							x=minX+75;
							xSon=-625;
						}
						else 
						{
							randomNumberCoinY-=30;
							x=minX+50;
							xSon=-650;
						}
						
						float y=randomNumberCoinY;

						coin3[i].clearEntityModifiers();
						coin3[i].setIgnoreUpdate(false);
						coin3[i].animate(150);	
						if(coin3[i].getX()<=-24 || coin3[i].getX()==901 )
						{
							coin3[i].registerEntityModifier(new MoveModifier(coinsTime, x, y, xSon, y));
							coin3[i].setVisible(true);					
						}
					}
				}
			}
		}
	}

	/**
	 * Decides whether the next warning missile gets the true flag, and switches guns off for the
	 * following gun pass.
	 */
	private void initializeMissiles()
	{
		if(timerMissileActive && started && !dead && !timerPause)
		{
			gunsActive=false;
			
			randomNumberMissile=r.nextInt(1000)+1;

			// The roll is 1..1000, so the odds of exactly 1 rise with time. Past 1000 they are
			// about 1 in 3, past 500 about 1 in 6, and past 1 about 1 in 10. At time<=1 the raw
			// roll is kept, leaving a 1 in 1000 chance.
			if(time>1000)
				randomNumberMissile%=3;
			else if(time>500)
				randomNumberMissile%=6;
			else if(time>1)
				randomNumberMissile%=10;
			
			if(randomNumberMissile==1)
				createWarningMissile(true);
			else
				createWarningMissile(false);
		}
	}

	/**
	 * Launches at most one gun per call, and only while guns are active and play is running.
	 */
	private void initializeGuns()
	{
		if(started && !dead && !timerPause && gunsActive)
		{	
			randomNumber=r.nextInt(1000)+1;
			// With a roll of 1..1000 and mod 7, result 0 (142 of 1000 rolls) picks gun. Results
			// 1-2 pick gun2, 3-4 pick gun3, and 5-6 launch nothing.
			randomNumber%=7;
			if(randomNumber==0)
			{
				randomNumberY=r.nextInt(1000)+1;

				// Angle and lane come from the same roll, and n%6 fixes n%3. Angle 0 and 3
				// therefore always run at 410, angle 1 and 4 at 180, and angle 2 and 5 at 295, so
				// each tilt only appears in one lane.
				int angle=randomNumberY%6;

				if(randomNumberY%3==1)
					randomNumberY=180;
				else if(randomNumberY%3==2)
					randomNumberY=295;
				else
					randomNumberY=410;

				// -175 is where the move below ends, so a gun is only relaunched once its previous
				// pass has finished. A gun still crossing the screen is left alone and this roll
				// is lost.
				if (gun.getX()==-175)
				{
					gun.setIgnoreUpdate(false);
					// Clearing first removes any looping rotation from an earlier pass before the
					// new modifiers are added.
					gun.clearEntityModifiers();
					gun.setVisible(true);
					gun.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

					// Angle 5 sets no rotation, so the gun keeps whatever fixed angle it last had.
					// The looping rotations start from 0 regardless of the current angle.
					if(angle==0)
						gun.setRotation(45);
					else if(angle==1)
						gun.setRotation(90);
					else if(angle==2)
						gun.setRotation(-45);	
					else if(angle==3)
						gun.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
					else if(angle==4)
						gun.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
				}
			}
			else if(randomNumber==1 || randomNumber==2)
			{
				randomNumberY=r.nextInt(1000)+1;

				int angle=randomNumberY%6;

				if(randomNumberY%3==1)
					randomNumberY=180;
				else if(randomNumberY%3==2)
					randomNumberY=295;
				else
					randomNumberY=410;

				if (gun2.getX()==-175)
				{
					gun2.setIgnoreUpdate(false);
					gun2.clearEntityModifiers();
					gun2.setVisible(true);
					gun2.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

					if(angle==0)
						gun2.setRotation(45);
					else if(angle==1)
						gun2.setRotation(90);
					else if(angle==2)
						gun2.setRotation(-45);
					else if(angle==3)
						gun2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
					else if(angle==4)
						gun2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
				}
			}
			else if(randomNumber==3 || randomNumber==4)
			{
				randomNumberY=r.nextInt(1000)+1;

				int angle=randomNumberY%6;

				if(randomNumberY%3==1)
					randomNumberY=180;
				else if(randomNumberY%3==2)
					randomNumberY=295;
				else
					randomNumberY=410;

				if (gun3.getX()==-175)
				{
					gun3.setIgnoreUpdate(false);
					gun3.clearEntityModifiers();
					gun3.setVisible(true);
					gun3.registerEntityModifier(new MoveModifier(enemiesTime, 975, randomNumberY, -175, randomNumberY));

					if(angle==0)
						gun3.setRotation(45);
					else if(angle==1)
						gun3.setRotation(90);
					else if(angle==2)
						gun3.setRotation(-45);
					else if(angle==3)
						gun3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, 360))));
					else if(angle==4)
						gun3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(circlingSpeed, 0, -360))));
				}
			}
		}
	}
}
