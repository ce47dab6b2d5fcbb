/*
 * Shows a banner with one line of text naming a mission. The constructor attaches the text with a
 * coming-soon line. show(id) replaces it with that mission's description in Turkish or English,
 * then slides the banner in, holds it and slides it back out. The language is read from the shared
 * UserData singleton on each call. The y values 490 and 430 are absolute, so show puts the banner
 * at those heights wherever it was created.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;
import com.norlelin.heroesattack.extras.UserData;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseQuintInOut;
import org.andengine.util.modifier.ease.EaseQuintOut;

public class MissionComplete extends BaseObject {
	/**
	 * One Text child is reused for every message; show rewrites it instead of creating new Text
	 * objects.
	 */
	Text content;
	
	public MissionComplete(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, Font pFont,
			VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
		createAll(pX,pY,pTiledTextureRegion,pFont,vbom);
	}

	public void createAll(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, Font pFont,
			VertexBufferObjectManager vbom) {
		// The long initial string reserves the Text's character capacity, because an AndEngine
		// Text cannot later show more characters than it was built with. It is longer than any
		// message set here. (160, 18) is relative to the banner.
		content = new Text(160, 18, pFont, "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000", vbom);
		// Until show is called, the banner carries this coming-soon line in the player's language.
		if (UserData.getInstance().isLangTr())
			content.setText("YENİ GÖREVLER ÇOK YAKINDA!");
		else
			content.setText("NEW MISSIONS ARE COMING SOON!");
			
		attachChild(content);
	}
	
	/**
	 * The ids are not checked in numeric order: 31 and 32 sit where 3 and 12 would be, and 3, 12
	 * and 33 to 39 come last, so look up an id by value. An id with no match leaves the previous
	 * text in place, but the slide animation still runs.
	 */
	public void show(int id){
		// Each check is a separate if rather than else-if, but each id appears at most once per
		// branch, so at most one setText runs.
		if (UserData.getInstance().isLangTr()){
			if (id == 1)
				content.setText("200 M MESAFEYE ULAŞ");
			if (id == 2)
				content.setText("150 ADET PARA TOPLA");
			if (id == 31)
				content.setText("BİR TANE ÜRÜN TOPLA");
			if (id == 4)
				content.setText("BİR TANE ÜRÜN SATIN AL");
			if (id == 5)
				content.setText("350 M MESAFEYE ULAŞ");
			if (id == 6)
				content.setText("BİR OYUNDA 100 PARA TOPLA");
			if (id == 7)
				content.setText("5 DEFA OYUN OYNA");
			if (id == 8)
				content.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");
			if (id == 9)
				content.setText("MARKETTEN YOKEDİCİ SATIN AL");
			if (id == 10)
				content.setText("MUHAFIZ KULLANMADAN 750 M'YE ULAŞ");
			if (id == 11)
				content.setText("BİR OYUNDA 350 PARA TOPLA");
			if (id == 32)
				content.setText("MARKETTEN YAKIT SATIN AL");
			if (id == 13)
				content.setText("MIKNATIS KULLAN");
			if (id == 14)
				content.setText("CAN KULLANMADAN 1300 M'YE ULAŞ");
			if (id == 15)
				content.setText("TAM OLARAK 250 PARA TOPLA");
			if (id == 16)
				content.setText("MARKETTEN MUHAFIZ SATIN AL");
			if (id == 17)
				content.setText("ÖLÜNCE CAN KULLAN");
			if (id == 18)
				content.setText("ÇİFTE KATLAYICI TOPLA");
			if (id == 19)
				content.setText("CAN KULLANMADAN 1800 M'YE ULAŞ");
			if (id == 20)
				content.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");
			if (id == 21)
				content.setText("7 DEFA OYUN OYNA");
			if (id == 22)
				content.setText("YOKEDİCİ KULLANMADAN 2000 M'YE ULAŞ");
			if (id == 23)
				content.setText("BİR OYUNDA 500 PARA TOPLA");
			if (id == 24)
				content.setText("YAKIT KULLAN");
			if (id == 25)
				content.setText("1500 M MESAFEYE ULAŞ");
			if (id == 26)
				content.setText("OYUNU 300 VE 400 M ARASINDA BİTİR");
			if (id == 27)
				content.setText("BİR OYUNDA 700 PARA TOPLA");
			if (id == 28)
				content.setText("3 TANE YOKEDİCİ SATIN AL");
			if (id == 29)
				content.setText("4000 M MESAFEYE ULAŞ");
			if (id == 30)
				content.setText("MUHAFIZ KULLANMADAN 3500 M'YE ULAŞ");
			if (id == 3)
				content.setText("15 UZAYLI GEMİSİ YOK ET");
			if (id == 12)
				content.setText("15 UZAYLI ÖLDÜR");
			if (id == 33)
				content.setText("40 UZAYLI GEMİSİ YOK ET");
			if (id == 34)
				content.setText("30 UZAYLI ÖLDÜR");
			if (id == 35)
				content.setText("75 UZAYLI GEMİSİ YOK ET");
			if (id == 36)
				content.setText("45 UZAYLI ÖLDÜR");
			if (id == 37)
				content.setText("100 UZAYLI GEMİSİ YOK ET");
			if (id == 38)
				content.setText("60 UZAYLI ÖLDÜR");
			if (id == 39)
				content.setText("125 UZAYLI GEMİSİ YOK ET");
		}
		else{
			// This branch uses the same id set as the Turkish one, so a new mission needs a line
			// in both chains.
			if (id == 1)
				content.setText("REACH 200 M DISTANCE");
			if (id == 2)
				content.setText("COLLECT 150 COINS");
			if (id == 31)
				content.setText("COLLECT ANY ITEM");
			if (id == 4)
				content.setText("BUY A NEW ITEM");
			if (id == 5)
				content.setText("REACH 350 M DISTANCE");
			if (id == 6)
				content.setText("COLLECT 100 COINS IN ONE GAME");
			if (id == 7)
				content.setText("PLAY 5 GAMES");
			if (id == 8)
				content.setText("WATCH FREE VIDEO AND EARN 250 COINS");
			if (id == 9)
				content.setText("BUY DESTROYER ON SHOP");
			if (id == 10)
				content.setText("REACH 750 M WITHOUT USING DEFENDER");
			if (id == 11)
				content.setText("COLLECT 350 COINS IN ONE GAME");
			if (id == 32)
				content.setText("BUY FUEL ON SHOP");
			if (id == 13)
				content.setText("USE MAGNET");
			if (id == 14)
				content.setText("REACH 1300 M WITHOUT USING REVIVE");
			if (id == 15)
				content.setText("COLLECT EXACTLY 250 COINS");
			if (id == 16)
				content.setText("BUY DEFENDER ON SHOP");
			if (id == 17)
				content.setText("USE REVIVE");
			if (id == 18)
				content.setText("COLLECT DOUBLE");
			if (id == 19)
				content.setText("REACH 1800 M WITHOUT USING REVIVE");
			if (id == 20)
				content.setText("WATCH FREE VIDEO AND EARN 250 COINS");
			if (id == 21)
				content.setText("PLAY 7 GAMES");
			if (id == 22)
				content.setText("REACH 2000 M WIHOUT USING DESTROYER");
			if (id == 23)
				content.setText("COLLECT 500 COINS IN ONE GAME");
			if (id == 24)
				content.setText("USE FUEL");
			if (id == 25)
				content.setText("REACH 1500 M");
			if (id == 26)
				content.setText("FINISH A GAME BEWTWEEN 300 AND 400 M");
			if (id == 27)
				content.setText("COLLECT 700 COINS IN ONE GAME");
			if (id == 28)
				content.setText("BUY 3 DESTROYERS");
			if (id == 29)
				content.setText("REACH 4000 M");
			if (id == 30)
				content.setText("REACH 3500 M WITHOUT USING DEFENDER");
			if (id == 3)
				content.setText("DESTROY 15 ALIENSHIPS");
			if (id == 12)
				content.setText("KILL 15 ALIENS");
			if (id == 33)
				content.setText("DESTROY 40 ALIENSHIPS");
			if (id == 34)
				content.setText("KILL 30 ALIENS");
			if (id == 35)
				content.setText("DESTROY 75 ALIENSHIPS");
			if (id == 36)
				content.setText("KILL 45 ALIENS");
			if (id == 37)
				content.setText("DESTROY 100 ALIENSHIPS");
			if (id == 38)
				content.setText("KILL 60 ALIENS");
			if (id == 39)
				content.setText("DESTROY 125 ALIENSHIPS");
		}
		
		// Slides the banner from y 490 to 430 in 0.2 s with a quintic ease-out. The alpha step
		// from 1 to 0.99 over 3 s is barely visible and acts as a hold that keeps the banner on
		// screen. Alpha stays at 0.99 afterwards.
		registerEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.2f,490f, 430f,EaseQuintOut.getInstance()),new AlphaModifier(3, 1, 0.99f)) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// Registering the exit slide (430 back to 490 in 0.2 s) inside the completion
				// callback makes it start only after the 3-second hold.
				registerEntityModifier(new MoveYModifier(0.2f, 430f, 490f,EaseQuintInOut.getInstance()));
			}
		});
	}
}
