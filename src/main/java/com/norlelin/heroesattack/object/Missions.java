/*
 * Shows up to three mission descriptions as stacked text rows on a game object, in Turkish or
 * English depending on the UserData language flag. Construction builds the rows with a "coming
 * soon" message, attaches them, and then runs init. init scans the UserData mission flags, writes
 * the chosen texts through setMissionsContent and records the chosen ids as active missions in
 * UserData. Rows 1 and 2 draw from flag indexes 0 to 29 and row 3 from 30 to 38, and flag index i
 * is always shown as mission id i+1. The UserData singleton is the shared state: it is read for
 * language and flags and written for the active slots.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;
import com.norlelin.heroesattack.extras.UserData;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Adds the three text rows and the mission selection logic on top of BaseObject; the tiled texture
 * region goes straight to BaseObject.
 */
public class Missions extends BaseObject {
	
	/**
	 * The three rows, selected by whichOne 1, 2 and 3 in setMissionsContent; they are null until
	 * createAll runs.
	 */
	Text content, content2, content3;

	/**
	 * The font and buffer manager go to the rows as well as to the base object, so the rows render
	 * with the same vertex buffer manager as this entity.
	 */
	public Missions(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			Font pFont, VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
		
		// createAll must run after super because it attaches children to this entity, and it ends
		// in init, so simply constructing the object already reads and writes UserData mission
		// state.
		createAll(pX, pY, pTiledTextureRegion, pFont, vbom);
	}

	/**
	 * Rows are placed at fixed coordinates relative to this entity; all three get a default
	 * message, are attached, and then init picks the missions.
	 */
	public void createAll(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			Font pFont, VertexBufferObjectManager vbom) {
		
		// AndEngine sizes a Text's buffers from the length of the string given at construction,
		// and setText with a longer string then fails; this long run of zeros reserves room for
		// every mission description set later, the longest being under forty characters.
		content = new Text(191,94, pFont, "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000", vbom);
		// The rows differ only in y: 94, 68 and 44, so neighbouring rows are 26 and 24 units
		// apart.
		content2 = new Text(191,68, pFont, "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000", vbom);
		content3 = new Text(191,44, pFont, "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000", vbom);
		
		// The language is read once here; a later language change leaves these rows alone until
		// setMissionsContent, which re-reads the flag on each call, rewrites them.
		if(UserData.getInstance().isLangTr()){
			// Every row starts with the same message; init overwrites only rows it finds a mission
			// for, so a row with no pending mission keeps this text.
			content.setText("YENİ GÖREVLER ÇOK YAKINDA!");
			content2.setText("YENİ GÖREVLER ÇOK YAKINDA!");
			content3.setText("YENİ GÖREVLER ÇOK YAKINDA!");
		}else{
			content.setText("NEW MISSIONS ARE COMING SOON!");
			content2.setText("NEW MISSIONS ARE COMING SOON!");
			content3.setText("NEW MISSIONS ARE COMING SOON!");
		}
		
		// Attaching makes the rows children of this entity, so they draw with it and move with it.
		attachChild(content);
		attachChild(content2);
		attachChild(content3);
		
		init();
	}

	/**
	 * Maps a row number and a mission id to one localized description and writes it into that row.
	 * whichOne 1, 2 and 3 select content, content2 and content3; any other value changes nothing,
	 * as does an id outside 1 to 39. Each id block is a separate if, but only one id test can be
	 * true, so valid input leads to exactly one setText. Example: in English,
	 * setMissionsContent(2, 13) skips every block except id 13 and sets content2 to "USE MAGNET".
	 */
	public void setMissionsContent(int whichOne, int id){
		// Which One? 1 top one 2 medium one 3 low one

		if(UserData.getInstance().isLangTr()){
			
			
			// The Turkish and English branches hold the same ids in the same order, so a new
			// mission needs a block in both.
			if(id == 1){
	            if(whichOne == 1){
		            content.setText("200 M MESAFEYE ULAŞ");
		        }else if(whichOne == 2){
		            content2.setText("200 M MESAFEYE ULAŞ");
		        }else if(whichOne == 3){
		            content3.setText("200 M MESAFEYE ULAŞ");
		        }
	        }
	        
	        if(id == 2){
	            if(whichOne == 1){
		            content.setText("150 ADET PARA TOPLA");
		        }else if(whichOne == 2){
		            content2.setText("150 ADET PARA TOPLA");
		        }else if(whichOne == 3){
		            content3.setText("150 ADET PARA TOPLA");
		        }
	        }
	        
	        // Id 31 sits where id 3 would come in numeric order, and id 3 appears further down;
	        // block order has no effect because each call matches a single id. Through init, ids
	        // 31 to 39 are only ever assigned to the third row.
	        if(id == 31){
	            if(whichOne == 1){
		            content.setText("BİR TANE ÜRÜN TOPLA");
		        }else if(whichOne == 2){
		            content2.setText("BİR TANE ÜRÜN TOPLA");
		        }else if(whichOne == 3){
		            content3.setText("BİR TANE ÜRÜN TOPLA");
		        }
	        }
	        
	        if(id == 4){
	            if(whichOne == 1){
		            content.setText("BİR TANE ÜRÜN SATIN AL");
		        }else if(whichOne == 2){
		            content2.setText("BİR TANE ÜRÜN SATIN AL");
		        }else if(whichOne == 3){
		            content3.setText("BİR TANE ÜRÜN SATIN AL");
		        }
	        }
	        
	        if(id == 5){
	            if(whichOne == 1){
		            content.setText("350 M MESAFEYE ULAŞ");
		        }else if(whichOne == 2){
		            content2.setText("350 M MESAFEYE ULAŞ");
		        }else if(whichOne == 3){
		            content3.setText("350 M MESAFEYE ULAŞ");
		        }
	        }
	        
	        if(id == 6){
	            if(whichOne == 1){
		            content.setText("BİR OYUNDA 100 PARA TOPLA");
		        }else if(whichOne == 2){
		            content2.setText("BİR OYUNDA 100 PARA TOPLA");
		        }else if(whichOne == 3){
		            content3.setText("BİR OYUNDA 100 PARA TOPLA");
		        }
	        }
	        
	        if(id == 7){
	            if(whichOne == 1){
		            content.setText("5 DEFA OYUN OYNA");
		        }else if(whichOne == 2){
		            content2.setText("5 DEFA OYUN OYNA");
		        }else if(whichOne == 3){
		            content3.setText("5 DEFA OYUN OYNA");
		        }
	        }
	        
	        // Ids 8 and 20 show identical text in both languages, so the row text alone does not
	        // tell which of the two is active.
	        if(id == 8){
	            if(whichOne == 1){
		            content.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");
		        }else if(whichOne == 2){
		            content2.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");
		        }else if(whichOne == 3){
		            content3.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");
		        }
	        }
	        
	        if(id == 9){
	            if(whichOne == 1){
		            content.setText("MARKETTEN YOKEDİCİ SATIN AL");
		        }else if(whichOne == 2){
		            content2.setText("MARKETTEN YOKEDİCİ SATIN AL");
		        }else if(whichOne == 3){
		            content3.setText("MARKETTEN YOKEDİCİ SATIN AL");
		        }
	        }
	        
	        if(id == 10){
	            if(whichOne == 1){
		            content.setText("MUHAFIZ KULLANMADAN 750 M'YE ULAŞ");
		        }else if(whichOne == 2){
		            content2.setText("MUHAFIZ KULLANMADAN 750 M'YE ULAŞ");
		        }else if(whichOne == 3){
		            content3.setText("MUHAFIZ KULLANMADAN 750 M'YE ULAŞ");
		        }
	        }
	        
	        if(id == 11){
	            if(whichOne == 1){
		            content.setText("BİR OYUNDA 150 PARA TOPLA");
		        }else if(whichOne == 2){
		            content2.setText("BİR OYUNDA 150 PARA TOPLA");
		        }else if(whichOne == 3){
		            content3.setText("BİR OYUNDA 150 PARA TOPLA");
		        }
	        }
	        
	        // Id 32 likewise sits where 12 would come; id 12 follows id 3 near the end of the
	        // branch.
	        if(id == 32){
	            if(whichOne == 1){
		            content.setText("MARKETTEN YAKIT SATIN AL");
		        }else if(whichOne == 2){
		            content2.setText("MARKETTEN YAKIT SATIN AL");
		        }else if(whichOne == 3){
		            content3.setText("MARKETTEN YAKIT SATIN AL");
		        }
	        }
	        
	        if(id == 13){
	            if(whichOne == 1){
		            content.setText("MIKNATIS KULLAN");
		        }else if(whichOne == 2){
		            content2.setText("MIKNATIS KULLAN");
		        }else if(whichOne == 3){
		            content3.setText("MIKNATIS KULLAN");
		        }
	        }
	        
	        if(id == 14){
	            if(whichOne == 1){
		            content.setText("CAN KULLANMADAN 450 M'YE ULAŞ");
		        }else if(whichOne == 2){
		            content2.setText("CAN KULLANMADAN 450 M'YE ULAŞ");
		        }else if(whichOne == 3){
		            content3.setText("CAN KULLANMADAN 450 M'YE ULAŞ");
		        }
	        }
	        
	        if(id == 15){
	            if(whichOne == 1){
		            content.setText("TAM OLARAK 71 PARA TOPLA");
		        }else if(whichOne == 2){
		            content2.setText("TAM OLARAK 71 PARA TOPLA");
		        }else if(whichOne == 3){
		            content3.setText("TAM OLARAK 71 PARA TOPLA");
		        }
	        }
	        
	        if(id == 16){
	            if(whichOne == 1){
		            content.setText("MARKETTEN MUHAFIZ SATIN AL");
		        }else if(whichOne == 2){
		            content2.setText("MARKETTEN MUHAFIZ SATIN AL");
		        }else if(whichOne == 3){
		            content3.setText("MARKETTEN MUHAFIZ SATIN AL");
		        }
	        }
	        
	        if(id == 17){
	            if(whichOne == 1){
		            content.setText("ÖLÜNCE CAN KULLAN");
		        }else if(whichOne == 2){
		            content2.setText("ÖLÜNCE CAN KULLAN");
		        }else if(whichOne == 3){
		            content3.setText("ÖLÜNCE CAN KULLAN");
		        }
	        }
	        
	        if(id == 18){
	            if(whichOne == 1){
		            content.setText("ÇİFTE KATLAYICI TOPLA");
		        }else if(whichOne == 2){
		            content2.setText("ÇİFTE KATLAYICI TOPLA");
		        }else if(whichOne == 3){
		            content3.setText("ÇİFTE KATLAYICI TOPLA");
		        }
	        }
	        
	        if(id == 19){
	            if(whichOne == 1){
		            content.setText("CAN KULLANMADAN 550 M'YE ULAŞ");
		        }else if(whichOne == 2){
		            content2.setText("CAN KULLANMADAN 550 M'YE ULAŞ");
		        }else if(whichOne == 3){
		            content3.setText("CAN KULLANMADAN 550 M'YE ULAŞ");
		        }
	        }
	        
	        if(id == 20){
	            if(whichOne == 1){
		            content.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");
		        }else if(whichOne == 2){
		            content2.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");
		        }else if(whichOne == 3){
		            content3.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");
		        }
	        }
	        
	        if(id == 21){
	            if(whichOne == 1){
		            content.setText("7 DEFA OYUN OYNA");
		        }else if(whichOne == 2){
		            content2.setText("7 DEFA OYUN OYNA");
		        }else if(whichOne == 3){
		            content3.setText("7 DEFA OYUN OYNA");
		        }
	        }
	        
	        if(id == 22){
	            if(whichOne == 1){
		            content.setText("YOKEDİCİ KULLANMADAN 500 M'YE ULAŞ");
		        }else if(whichOne == 2){
		            content2.setText("YOKEDİCİ KULLANMADAN 500 M'YE ULAŞ");
		        }else if(whichOne == 3){
		            content3.setText("YOKEDİCİ KULLANMADAN 500 M'YE ULAŞ");
		        }
	        }
	        
	        if(id == 23){
	            if(whichOne == 1){
		            content.setText("BİR OYUNDA 200 PARA TOPLA");
		        }else if(whichOne == 2){
		            content2.setText("BİR OYUNDA 200 PARA TOPLA");
		        }else if(whichOne == 3){
		            content3.setText("BİR OYUNDA 200 PARA TOPLA");
		        }
	        }
	        
	        if(id == 24){
	            if(whichOne == 1){
		            content.setText("YAKIT KULLAN");
		        }else if(whichOne == 2){
		            content2.setText("YAKIT KULLAN");
		        }else if(whichOne == 3){
		            content3.setText("YAKIT KULLAN");
		        }
	        }
	        
	        if(id == 25){
	            if(whichOne == 1){
		            content.setText("1500 M MESAFEYE ULAŞ");
		        }else if(whichOne == 2){
		            content2.setText("1500 M MESAFEYE ULAŞ");
		        }else if(whichOne == 3){
		            content3.setText("1500 M MESAFEYE ULAŞ");
		        }
	        }
	        
	        if(id == 26){
	            if(whichOne == 1){
		            content.setText("OYUNU 300 VE 400 M ARASINDA BİTİR");
		        }else if(whichOne == 2){
		            content2.setText("OYUNU 300 VE 400 M ARASINDA BİTİR");
		        }else if(whichOne == 3){
		            content3.setText("OYUNU 300 VE 400 M ARASINDA BİTİR");
		        }
	        }
	        
	        if(id == 27){
	            if(whichOne == 1){
		            content.setText("BİR OYUNDA 300 PARA TOPLA");
		        }else if(whichOne == 2){
		            content2.setText("BİR OYUNDA 300 PARA TOPLA");
		        }else if(whichOne == 3){
		            content3.setText("BİR OYUNDA 300 PARA TOPLA");
		        }
	        }
	        
	        if(id == 28){
	            if(whichOne == 1){
		            content.setText("3 TANE YOKEDİCİ SATIN AL");
		        }else if(whichOne == 2){
		            content2.setText("3 TANE YOKEDİCİ SATIN AL");
		        }else if(whichOne == 3){
		            content3.setText("3 TANE YOKEDİCİ SATIN AL");
		        }
	        }
	        
	        if(id == 29){
	            if(whichOne == 1){
		            content.setText("2500 M MESAFEYE ULAŞ");
		        }else if(whichOne == 2){
		            content2.setText("2500 M MESAFEYE ULAŞ");
		        }else if(whichOne == 3){
		            content3.setText("2500 M MESAFEYE ULAŞ");
		        }
	        }
	        
	        if(id == 30){
	            if(whichOne == 1){
		            content.setText("MUHAFIZ KULLANMADAN 3500 M'YE ULAŞ");
		        }else if(whichOne == 2){
		            content2.setText("MUHAFIZ KULLANMADAN 3500 M'YE ULAŞ");
		        }else if(whichOne == 3){
		            content3.setText("MUHAFIZ KULLANMADAN 3500 M'YE ULAŞ");
		        }
	        }
	        
	        // Ids 3 and 12 are handled here, after 30; init can place them only in rows 1 or 2,
	        // while 33 to 39 come only from its third-row search.
	        if(id == 3){
	            if(whichOne == 1){
		            content.setText("15 UZAYLI GEMİSİ YOK ET");
		        }else if(whichOne == 2){
		            content2.setText("15 UZAYLI GEMİSİ YOK ET");
		        }else if(whichOne == 3){
		            content3.setText("15 UZAYLI GEMİSİ YOK ET");
		        }
	        }
	        
	        if(id == 12){
	            if(whichOne == 1){
		            content.setText("15 UZAYLI ÖLDÜR");
		        }else if(whichOne == 2){
		            content2.setText("15 UZAYLI ÖLDÜR");
		        }else if(whichOne == 3){
		            content3.setText("15 UZAYLI ÖLDÜR");
		        }
	        }
	        
	        if(id == 33){
	            if(whichOne == 1){
		            content.setText("40 UZAYLI GEMİSİ YOK ET");
		        }else if(whichOne == 2){
		            content2.setText("40 UZAYLI GEMİSİ YOK ET");
		        }else if(whichOne == 3){
		            content3.setText("40 UZAYLI GEMİSİ YOK ET");
		        }
	        }
	        
	        if(id == 34){
	            if(whichOne == 1){
		            content.setText("30 UZAYLI ÖLDÜR");
		        }else if(whichOne == 2){
		            content2.setText("30 UZAYLI ÖLDÜR");
		        }else if(whichOne == 3){
		            content3.setText("30 UZAYLI ÖLDÜR");
		        }
	        }
	        
	        if(id == 35){
	            if(whichOne == 1){
		            content.setText("75 UZAYLI GEMİSİ YOK ET");
		        }else if(whichOne == 2){
		            content2.setText("75 UZAYLI GEMİSİ YOK ET");
		        }else if(whichOne == 3){
		            content3.setText("75 UZAYLI GEMİSİ YOK ET");
		        }
	        }
	        
	        if(id == 36){
	            if(whichOne == 1){
		            content.setText("45 UZAYLI ÖLDÜR");
		        }else if(whichOne == 2){
		            content2.setText("45 UZAYLI ÖLDÜR");
		        }else if(whichOne == 3){
		            content3.setText("45 UZAYLI ÖLDÜR");
		        }
	        }
	        
	        if(id == 37){
	            if(whichOne == 1){
		            content.setText("100 UZAYLI GEMİSİ YOK ET");
		        }else if(whichOne == 2){
		            content2.setText("100 UZAYLI GEMİSİ YOK ET");
		        }else if(whichOne == 3){
		            content3.setText("100 UZAYLI GEMİSİ YOK ET");
		        }
	        }
	        
	        if(id == 38){
	            if(whichOne == 1){
		            content.setText("60 UZAYLI ÖLDÜR");
		        }else if(whichOne == 2){
		            content2.setText("60 UZAYLI ÖLDÜR");
		        }else if(whichOne == 3){
		            content3.setText("60 UZAYLI ÖLDÜR");
		        }
	        }
	        
	        if(id == 39){
	            if(whichOne == 1){
		            content.setText("125 UZAYLI GEMİSİ YOK ET");
		        }else if(whichOne == 2){
		            content2.setText("125 UZAYLI GEMİSİ YOK ET");
		        }else if(whichOne == 3){
		            content3.setText("125 UZAYLI GEMİSİ YOK ET");
		        }
	        }

		}else{
			
			// The English branch mirrors the Turkish one id for id.
			if(id == 1){
	            if(whichOne == 1){
		            content.setText("REACH 200 M DISTANCE");
		        }else if(whichOne == 2){
		            content2.setText("REACH 200 M DISTANCE");
		        }else if(whichOne == 3){
		            content3.setText("REACH 200 M DISTANCE");
		        }
	        }
	        
	        if(id == 2){
	            if(whichOne == 1){
		            content.setText("COLLECT 150 COINS");
		        }else if(whichOne == 2){
		            content2.setText("COLLECT 150 COINS");
		        }else if(whichOne == 3){
		            content3.setText("COLLECT 150 COINS");
		        }
	        }
	        
	        if(id == 31){
	            if(whichOne == 1){
		            content.setText("COLLECT ANY ITEM");
		        }else if(whichOne == 2){
		            content2.setText("COLLECT ANY ITEM");
		        }else if(whichOne == 3){
		            content3.setText("COLLECT ANY ITEM");
		        }
	        }
	        
	        if(id == 4){
	            if(whichOne == 1){
		            content.setText("BUY A NEW ITEM");
		        }else if(whichOne == 2){
		            content2.setText("BUY A NEW ITEM");
		        }else if(whichOne == 3){
		            content3.setText("BUY A NEW ITEM");
		        }
	        }
	        
	        if(id == 5){
	            if(whichOne == 1){
		            content.setText("REACH 350 M DISTANCE");
		        }else if(whichOne == 2){
		            content2.setText("REACH 350 M DISTANCE");
		        }else if(whichOne == 3){
		            content3.setText("REACH 350 M DISTANCE");
		        }
	        }
	        
	        if(id == 6){
	            if(whichOne == 1){
		            content.setText("COLLECT 100 COINS IN ONE GAME");
		        }else if(whichOne == 2){
		            content2.setText("COLLECT 100 COINS IN ONE GAME");
		        }else if(whichOne == 3){
		            content3.setText("COLLECT 100 COINS IN ONE GAME");
		        }
	        }
	        
	        if(id == 7){
	            if(whichOne == 1){
		            content.setText("PLAY 5 GAMES");
		        }else if(whichOne == 2){
		            content2.setText("PLAY 5 GAMES");
		        }else if(whichOne == 3){
		            content3.setText("PLAY 5 GAMES");
		        }
	        }
	        
	        if(id == 8){
	            if(whichOne == 1){
		            content.setText("WATCH FREE VIDEO AND EARN 250 COINS");
		        }else if(whichOne == 2){
		            content2.setText("WATCH FREE VIDEO AND EARN 250 COINS");
		        }else if(whichOne == 3){
		            content3.setText("WATCH FREE VIDEO AND EARN 250 COINS");
		        }
	        }
	        
	        if(id == 9){
	            if(whichOne == 1){
		            content.setText("BUY DESTROYER ON SHOP");
		        }else if(whichOne == 2){
		            content2.setText("BUY DESTROYER ON SHOP");
		        }else if(whichOne == 3){
		            content3.setText("BUY DESTROYER ON SHOP");
		        }
	        }
	        
	        if(id == 10){
	            if(whichOne == 1){
		            content.setText("REACH 750 M WITHOUT USING DEFENDER");
		        }else if(whichOne == 2){
		            content2.setText("REACH 750 M WITHOUT USING DEFENDER");
		        }else if(whichOne == 3){
		            content3.setText("REACH 750 M WITHOUT USING DEFENDER");
		        }
	        }
	        
	        if(id == 11){
	            if(whichOne == 1){
		            content.setText("COLLECT 150 COINS IN ONE GAME");
		        }else if(whichOne == 2){
		            content2.setText("COLLECT 150 COINS IN ONE GAME");
		        }else if(whichOne == 3){
		            content3.setText("COLLECT 150 COINS IN ONE GAME");
		        }
	        }
	        
	        if(id == 32){
	            if(whichOne == 1){
		            content.setText("BUY FUEL ON SHOP");
		        }else if(whichOne == 2){
		            content2.setText("BUY FUEL ON SHOP");
		        }else if(whichOne == 3){
		            content3.setText("BUY FUEL ON SHOP");
		        }
	        }
	        
	        if(id == 13){
	            if(whichOne == 1){
		            content.setText("USE MAGNET");
		        }else if(whichOne == 2){
		            content2.setText("USE MAGNET");
		        }else if(whichOne == 3){
		            content3.setText("USE MAGNET");
		        }
	        }
	        
	        if(id == 14){
	            if(whichOne == 1){
		            content.setText("REACH 450 M WITHOUT USING REVIVE");
		        }else if(whichOne == 2){
		            content2.setText("REACH 450 M WITHOUT USING REVIVE");
		        }else if(whichOne == 3){
		            content3.setText("REACH 450 M WITHOUT USING REVIVE");
		        }
	        }
	        
	        if(id == 15){
	            if(whichOne == 1){
		            content.setText("COLLECT EXACTLY 71 COINS");
		        }else if(whichOne == 2){
		            content2.setText("COLLECT EXACTLY 71 COINS");
		        }else if(whichOne == 3){
		            content3.setText("COLLECT EXACTLY 71 COINS");
		        }
	        }
	        
	        if(id == 16){
	            if(whichOne == 1){
		            content.setText("BUY DEFENDER ON SHOP");
		        }else if(whichOne == 2){
		            content2.setText("BUY DEFENDER ON SHOP");
		        }else if(whichOne == 3){
		            content3.setText("BUY DEFENDER ON SHOP");
		        }
	        }
	        
	        if(id == 17){
	            if(whichOne == 1){
		            content.setText("USE REVIVE");
		        }else if(whichOne == 2){
		            content2.setText("USE REVIVE");
		        }else if(whichOne == 3){
		            content3.setText("USE REVIVE");
		        }
	        }
	        
	        if(id == 18){
	            if(whichOne == 1){
		            content.setText("COLLECT DOUBLE");
		        }else if(whichOne == 2){
		            content2.setText("COLLECT DOUBLE");
		        }else if(whichOne == 3){
		            content3.setText("COLLECT DOUBLE");
		        }
	        }
	        
	        if(id == 19){
	            if(whichOne == 1){
		            content.setText("REACH 550 M WITHOUT USING REVIVE");
		        }else if(whichOne == 2){
		            content2.setText("REACH 550 M WITHOUT USING REVIVE");
		        }else if(whichOne == 3){
		            content3.setText("REACH 550 M WITHOUT USING REVIVE");
		        }
	        }
	        
	        if(id == 20){
	            if(whichOne == 1){
		            content.setText("WATCH FREE VIDEO AND EARN 250 COINS");
		        }else if(whichOne == 2){
		            content2.setText("WATCH FREE VIDEO AND EARN 250 COINS");
		        }else if(whichOne == 3){
		            content3.setText("WATCH FREE VIDEO AND EARN 250 COINS");
		        }
	        }
	        
	        if(id == 21){
	            if(whichOne == 1){
		            content.setText("PLAY 7 GAMES");
		        }else if(whichOne == 2){
		            content2.setText("PLAY 7 GAMES");
		        }else if(whichOne == 3){
		            content3.setText("PLAY 7 GAMES");
		        }
	        }
	        
	        if(id == 22){
	            if(whichOne == 1){
		            content.setText("REACH 500 M WIHOUT USING DESTROYER");
		        }else if(whichOne == 2){
		            content2.setText("REACH 500 M WIHOUT USING DESTROYER");
		        }else if(whichOne == 3){
		            content3.setText("REACH 500 M WIHOUT USING DESTROYER");
		        }
	        }
	        
	        if(id == 23){
	            if(whichOne == 1){
		            content.setText("COLLECT 200 COINS IN ONE GAME");
		        }else if(whichOne == 2){
		            content2.setText("COLLECT 200 COINS IN ONE GAME");
		        }else if(whichOne == 3){
		            content3.setText("COLLECT 200 COINS IN ONE GAME");
		        }
	        }
	        
	        if(id == 24){
	            if(whichOne == 1){
		            content.setText("USE FUEL");
		        }else if(whichOne == 2){
		            content2.setText("USE FUEL");
		        }else if(whichOne == 3){
		            content3.setText("USE FUEL");
		        }
	        }
	        
	        if(id == 25){
	            if(whichOne == 1){
		            content.setText("REACH 1500 M");
		        }else if(whichOne == 2){
		            content2.setText("REACH 1500 M");
		        }else if(whichOne == 3){
		            content3.setText("REACH 1500 M");
		        }
	        }
	        
	        if(id == 26){
	            if(whichOne == 1){
		            content.setText("FINISH A GAME BEWTWEEN 300 AND 400 M");
		        }else if(whichOne == 2){
		            content2.setText("FINISH A GAME BEWTWEEN 300 AND 400 M");
		        }else if(whichOne == 3){
		            content3.setText("FINISH A GAME BEWTWEEN 300 AND 400 M");
		        }
	        }
	        
	        if(id == 27){
	            if(whichOne == 1){
		            content.setText("COLLECT 300 COINS IN ONE GAME");
		        }else if(whichOne == 2){
		            content2.setText("COLLECT 300 COINS IN ONE GAME");
		        }else if(whichOne == 3){
		            content3.setText("COLLECT 300 COINS IN ONE GAME");
		        }
	        }
	        
	        if(id == 28){
	            if(whichOne == 1){
		            content.setText("BUY 3 DESTROYERS");
		        }else if(whichOne == 2){
		            content2.setText("BUY 3 DESTROYERS");
		        }else if(whichOne == 3){
		            content3.setText("BUY 3 DESTROYERS");
		        }
	        }
	        
	        if(id == 29){
	            if(whichOne == 1){
		            content.setText("REACH 2500 M");
		        }else if(whichOne == 2){
		            content2.setText("REACH 2500 M");
		        }else if(whichOne == 3){
		            content3.setText("REACH 2500 M");
		        }
	        }
	        
	        if(id == 30){
	            if(whichOne == 1){
		            content.setText("REACH 3500 M WITHOUT USING DEFENDER");
		        }else if(whichOne == 2){
		            content2.setText("REACH 3500 M WITHOUT USING DEFENDER");
		        }else if(whichOne == 3){
		            content3.setText("REACH 3500 M WITHOUT USING DEFENDER");
		        }
	        }
	        
	        if(id == 3){
	            if(whichOne == 1){
		            content.setText("DESTROY 15 ALIENSHIPS");
		        }else if(whichOne == 2){
		            content2.setText("DESTROY 15 ALIENSHIPS");
		        }else if(whichOne == 3){
		            content3.setText("DESTROY 15 ALIENSHIPS");
		        }
	        }
	        
	        if(id == 12){
	            if(whichOne == 1){
		            content.setText("KILL 15 ALIENS");
		        }else if(whichOne == 2){
		            content2.setText("KILL 15 ALIENS");
		        }else if(whichOne == 3){
		            content3.setText("KILL 15 ALIENS");
		        }
	        }
	        
	        if(id == 33){
	            if(whichOne == 1){
		            content.setText("DESTROY 40 ALIENSHIPS");
		        }else if(whichOne == 2){
		            content2.setText("DESTROY 40 ALIENSHIPS");
		        }else if(whichOne == 3){
		            content3.setText("DESTROY 40 ALIENSHIPS");
		        }
	        }
	        
	        if(id == 34){
	            if(whichOne == 1){
		            content.setText("KILL 30 ALIENS");
		        }else if(whichOne == 2){
		            content2.setText("KILL 30 ALIENS");
		        }else if(whichOne == 3){
		            content3.setText("KILL 30 ALIENS");
		        }
	        }
	        
	        if(id == 35){
	            if(whichOne == 1){
		            content.setText("DESTROY 75 ALIENSHIPS");
		        }else if(whichOne == 2){
		            content2.setText("DESTROY 75 ALIENSHIPS");
		        }else if(whichOne == 3){
		            content3.setText("DESTROY 75 ALIENSHIPS");
		        }
	        }
	        
	        if(id == 36){
	            if(whichOne == 1){
		            content.setText("KILL 45 ALIENS");
		        }else if(whichOne == 2){
		            content2.setText("KILL 45 ALIENS");
		        }else if(whichOne == 3){
		            content3.setText("KILL 45 ALIENS");
		        }
	        }
	        
	        if(id == 37){
	            if(whichOne == 1){
		            content.setText("DESTROY 100 ALIENSHIPS");
		        }else if(whichOne == 2){
		            content2.setText("DESTROY 100 ALIENSHIPS");
		        }else if(whichOne == 3){
		            content3.setText("DESTROY 100 ALIENSHIPS");
		        }
	        }
	        
	        if(id == 38){
	            if(whichOne == 1){
		            content.setText("KILL 60 ALIENS");
		        }else if(whichOne == 2){
		            content2.setText("KILL 60 ALIENS");
		        }else if(whichOne == 3){
		            content3.setText("KILL 60 ALIENS");
		        }
	        }
	        
	        // Id 39 is the highest id handled, and it is also the highest init can request, since
	        // its third-row search stops before index 39.
	        if(id == 39){
	            if(whichOne == 1){
		            content.setText("DESTROY 125 ALIENSHIPS");
		        }else if(whichOne == 2){
		            content2.setText("DESTROY 125 ALIENSHIPS");
		        }else if(whichOne == 3){
		            content3.setText("DESTROY 125 ALIENSHIPS");
		        }
	        }
		}

	}

	/**
	 * Chooses up to three pending missions and shows them; a flag index is picked when getMissions
	 * returns false for it. Rows 1 and 2 take the first two such indexes in 0 to 29 and row 3 the
	 * first in 30 to 38, and each pick is stored with setActiveMissons using slot 0, 1 or 2 and id
	 * index+1. A row with no pick keeps its earlier text, and its UserData slot is not written.
	 * Example: flags 0 and 1 true, 2 and 3 false, 30 true, 31 false gives row 1 id 3, row 2 id 4
	 * and row 3 id 32.
	 */
	public void init(){
		// Only indexes 0 to 29 can land in rows 1 and 2, so those rows always show ids 1 to 30.
		for(int i=0;i<30;i++){
			if(!UserData.getInstance().getMissions(i)){
				setMissionsContent(1, i+1);
				// Slot numbers here are zero-based (0, 1, 2), while setMissionsContent row numbers
				// are one-based (1, 2, 3).
				UserData.getInstance().setActiveMissons(0, i+1);
				
				// j starts after i, so row 2 never repeats the mission in row 1.
				for(int j=i+1;j<30;j++){
					// Flags before i need no check here: the outer loop has already found them all
					// true.
					if(!UserData.getInstance().getMissions(j)){
						setMissionsContent(2, j+1);
						UserData.getInstance().setActiveMissons(1, j+1);
						
						// The third-row search does not depend on i or j and always scans from
						// index 30, giving ids 31 to 39.
						for(int k=30;k<39;k++){
							if(!UserData.getInstance().getMissions(k)){
								setMissionsContent(3, k+1);
								UserData.getInstance().setActiveMissons(2, k+1);
								// Returning here ends init with all three rows filled; the
								// trailing loop below would only repeat this search.
								return;
							}
						}
						// Reached when rows 1 and 2 are filled but every flag from 30 to 38 is
						// true: row 3 keeps its text and slot 2 keeps its earlier value. Returning
						// skips the trailing loop, which would find nothing either.
						return;
					}
				}
				
				// Reached when row 1 is filled but no second false flag exists between i+1 and 29;
				// break rather than return lets the trailing loop still fill row 3, while row 2
				// keeps its previous text.
				break;
			}
		}
		// Also reached when all flags 0 to 29 are true, so row 3 still gets a mission while rows 1
		// and 2 stay empty; for example, if only flag 35 is false, row 3 shows id 36 and rows 1
		// and 2 keep the default text.
		for(int k=30;k<39;k++){
			if(!UserData.getInstance().getMissions(k)){
				setMissionsContent(3, k+1);
				UserData.getInstance().setActiveMissons(2, k+1);
				return;
			}
		}
	}

	/**
	 * Alternative selection rule: all three rows come from indexes 0 to 29 in increasing order, so
	 * ids 31 to 39 are never chosen. Unlike init, it never fills row 3 unless rows 1 and 2 are
	 * filled, and when all 30 flags are true nothing changes. Example: if the first false flags
	 * are at 4, 9 and 12, the rows get ids 5, 10 and 13.
	 */
	public void initOld(){
		for(int i=0;i<30;i++){
			if(!UserData.getInstance().getMissions(i)){
				setMissionsContent(1, i+1);
				UserData.getInstance().setActiveMissons(0, i+1);
				
				for(int j=i+1;j<30;j++){
					if(!UserData.getInstance().getMissions(j)){
						setMissionsContent(2, j+1);
						UserData.getInstance().setActiveMissons(1, j+1);
						
						// k starts after j, keeping the three ids distinct and ascending.
						for(int k=j+1;k<30;k++){
							if(!UserData.getInstance().getMissions(k)){
								setMissionsContent(3, k+1);
								UserData.getInstance().setActiveMissons(2, k+1);
								return;
							}
						}
						
						// Two rows found but no third: row 3 and slot 2 keep their earlier values.
						return;
					}
				}
				
				// Returns once row 1 is set, whether or not rows 2 and 3 were found, so later
				// indexes are never tried for row 1.
				return;
			}
		}
	}

	
}
