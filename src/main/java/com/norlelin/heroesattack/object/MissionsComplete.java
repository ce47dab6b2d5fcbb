/*
 * Builds a panel of three text lines that show the player's current missions, in Turkish or
 * English depending on the saved language flag. Construction runs super, then createAll, which
 * makes the three Text children with a shared default message and then calls init. init walks the
 * completion flags held by UserData and picks the first open missions for the slots. It writes
 * each chosen mission's wording through setMissionsContent and records its id back through
 * setActiveMissons, so the shown text and the stored active ids stay in step. setMissionsContent
 * is a fixed table that maps mission ids 1 to 39 to one line of text per language.
 */
package com.norlelin.heroesattack.object;

import com.norlelin.heroesattack.base.BaseObject;
import com.norlelin.heroesattack.extras.UserData;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Extends BaseObject, so the panel is built from the tiled texture region passed to the
 * constructor, and the mission lines are drawn as its children.
 */
public class MissionsComplete extends BaseObject {


    /**
     * Line for slot 1; content2 and content3 hold slots 2 and 3. setMissionsContent maps whichOne
     * 1, 2 and 3 onto these three fields. They are assigned only in createAll, so they are null
     * until it has run.
     */
    Text content;
    Text content2;
    Text content3;

    /**
     * Calls createAll right after super, and createAll ends with init. A new instance therefore
     * already shows the missions chosen from the current UserData state, with no further call
     * needed from the caller.
     */
    public MissionsComplete(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, Font pFont, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, vbom);
        createAll(pX, pY, pTiledTextureRegion, pFont, vbom);
    }

    public void createAll(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, Font pFont, VertexBufferObjectManager vbom) {
        // In AndEngine the string passed to a Text constructor sets how many characters that Text
        // can later hold. The long run of zeros reserves that room, and every later setText on
        // these lines must stay within it. The zeros are replaced just below, before anything is
        // shown.
        content= new Text(191,70,pFont,"000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",vbom);
        content2= new Text(191,20,pFont,"000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",vbom);
        content3= new Text(191,-25,pFont,"000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",vbom);
        // The language flag is read once here for the default message, and the same message goes
        // into all three slots. Any slot that init cannot fill keeps it.
        if(UserData.getInstance().isLangTr()){
            // Turkish default, used when isLangTr returns true; otherwise the English line in the
            // else branch goes into all three slots.
            content.setText("YENİ GÖREVLER ÇOK YAKINDA!");
            content2.setText("YENİ GÖREVLER ÇOK YAKINDA!");
            content3.setText("YENİ GÖREVLER ÇOK YAKINDA!");


        }else{
            content.setText("NEW MISSIONS ARE COMING SOON!");
            content2.setText("NEW MISSIONS ARE COMING SOON!");
            content3.setText("NEW MISSIONS ARE COMING SOON!");

        }
        // Attaching makes each line a child of this object, so it is positioned and drawn together
        // with the panel.
        attachChild(content);
        attachChild(content2);
        attachChild(content3);
        // init must come after the three Text objects exist, since it writes into them through
        // setMissionsContent. Calling it earlier would dereference null fields.
        init();
    }
    /**
     * Sets the text of slot whichOne (1 to 3) to the wording of mission id (1 to 39) in the
     * current language, which is read again on every call. Each id has its own if rather than an
     * else-if chain, but the ids are distinct, so at most one block runs and the order of the
     * blocks has no effect. An id outside 1 to 39, or a whichOne outside 1 to 3, matches nothing
     * and leaves all three lines unchanged, with no error. Example: (2, 5) in English sets
     * content2 to the 350 M distance text.
     */
    public void setMissionsContent(int whichOne, int id){
        if(UserData.getInstance().isLangTr()){
// Turkish texts. Each block below repeats the same three-way choice of field for one id.
if(id==1){
    if(whichOne==1){
        content.setText("200 M MESAFEYE ULAŞ");

    }else if(whichOne==2){
        content2.setText("200 M MESAFEYE ULAŞ");

    }else if(whichOne==3){
        content3.setText("200 M MESAFEYE ULAŞ");

    }

}if(id==2){
        if(whichOne==1){
            content.setText("150 ADET PARA TOPLA");

        }else if(whichOne==2){
            content2.setText("150 ADET PARA TOPLA");

        }else if(whichOne==3){
            content3.setText("150 ADET PARA TOPLA");

        }
 }
        // id 31 appears among the low ids here. It belongs to the 31 to 39 range, which init only
        // ever places in slot 3.
        if(id==31){
            if(whichOne==1){
                content.setText("BİR TANE ÜRÜN TOPLA");

            }else if(whichOne==2){
                content2.setText("BİR TANE ÜRÜN TOPLA");

            }else if(whichOne==3){
                content3.setText("BİR TANE ÜRÜN TOPLA");

            }
        }if(id==4){
        if(whichOne==1){
            content.setText("BİR TANE ÜRÜN SATIN AL");

        }else if(whichOne==2){
            content2.setText("BİR TANE ÜRÜN SATIN AL");

        }else if(whichOne==3){
            content3.setText("BİR TANE ÜRÜN SATIN AL");

        }
    } if(id==5){
        if(whichOne==1){
            content.setText("350 M MESAFEYE ULAŞ");

        }else if(whichOne==2){
            content2.setText("350 M MESAFEYE ULAŞ");

        }else if(whichOne==3){
            content3.setText("350 M MESAFEYE ULAŞ");

        }
    }
    if(id==6){
        if(whichOne==1){
            content.setText("BİR OYUNDA 100 PARA TOPLA");

        }else if(whichOne==2){
            content2.setText("BİR OYUNDA 100 PARA TOPLA");

        }else if(whichOne==3){
            content3.setText("BİR OYUNDA 100 PARA TOPLA");

        }
    } if(id==7){
        if(whichOne==1){
            content.setText("5 DEFA OYUN OYNA");

        }else if(whichOne==2){
            content2.setText("5 DEFA OYUN OYNA");

        }else if(whichOne==3){
            content3.setText("5 DEFA OYUN OYNA");

        }
    } if(id==8){

        // ids 8 and 20 carry the same wording in both languages, so two different mission ids can
        // show identical text.
        if(whichOne==1){
            content.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");

        }else if(whichOne==2){
            content2.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");

        }else if(whichOne==3){
            content3.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");

        }
    } if(id==9){
        if(whichOne==1){
            content.setText("MARKETTEN YOKEDİCİ SATIN AL");

        }else if(whichOne==2){
            content2.setText("MARKETTEN YOKEDİCİ SATIN AL");

        }else if(whichOne==3){
            content3.setText("MARKETTEN YOKEDİCİ SATIN AL");

        }
    } if(id==10){
        if(whichOne==1){
            content.setText("HIZLANDIRICI KULLANMADAN 750 M'YE ULAŞ");

        }else if(whichOne==2){
            content2.setText("HIZLANDIRICI KULLANMADAN 750 M'YE ULAŞ");

        }else if(whichOne==3){
            content3.setText("HIZLANDIRICI KULLANMADAN 750 M'YE ULAŞ");

        }
    } if(id==11){
        if(whichOne==1){
            content.setText("BİR OYUNDA 350 PARA TOPLA");

        }else if(whichOne==2){
            content2.setText("BİR OYUNDA 350 PARA TOPLA");

        }else if(whichOne==3){
            content3.setText("BİR OYUNDA 350 PARA TOPLA");

        }
    }
// id 32 is also in the 31 to 39 range, so init only shows it in slot 3.
if(id==32){
    if(whichOne==1){
        content.setText("MARKETTEN YAKIT SATIN AL");

    }else if(whichOne==2){
        content2.setText("MARKETTEN YAKIT SATIN AL");

    }else if(whichOne==3){
        content3.setText("MARKETTEN YAKIT SATIN AL");

    }
}
    if(id==13){
        if(whichOne==1){
            content.setText("MIKNATIS KULLAN");

        }else if(whichOne==2){
            content2.setText("MIKNATIS KULLAN");

        }else if(whichOne==3){
            content3.setText("MIKNATIS KULLAN");

        }
    } if(id==14){
        if(whichOne==1){
            content.setText("CAN KULLANMADAN 1300 M'YE ULAŞ");

        }else if(whichOne==2){
            content2.setText("CAN KULLANMADAN 1300 M'YE ULAŞ");

        }else if(whichOne==3){
            content3.setText("CAN KULLANMADAN 1300 M'YE ULAŞ");

        }
    }if(id==15){
        if(whichOne==1){
            content.setText("TAM OLARAK 250 PARA TOPLA");

        }else if(whichOne==2){
            content2.setText("TAM OLARAK 250 PARA TOPLA");

        }else if(whichOne==3){
            content3.setText("TAM OLARAK 250 PARA TOPLA");

        }
    }if(id==16){
        if(whichOne==1){
            content.setText("MARKETTEN HIZLANDIRICI SATIN AL");

        }else if(whichOne==2){
            content2.setText("MARKETTEN HIZLANDIRICI SATIN AL");

        }else if(whichOne==3){
            content3.setText("MARKETTEN HIZLANDIRICI SATIN AL");

        }
    }if(id==17){
        if(whichOne==1){
            content.setText("ÖLÜNCE CAN KULLAN");

        }else if(whichOne==2){
            content2.setText("ÖLÜNCE CAN KULLAN");

        }else if(whichOne==3){
            content3.setText("ÖLÜNCE CAN KULLAN");

        }
    }if(id==18){
        if(whichOne==1){
            content.setText("ÇİFTE KATLAYICI TOPLA");

        }else if(whichOne==2){
            content2.setText("ÇİFTE KATLAYICI TOPLA");

        }else if(whichOne==3){
            content3.setText("ÇİFTE KATLAYICI TOPLA");

        }
    }if(id==19){
        if(whichOne==1){
            content.setText("CAN KULLANMADAN 1800 M'YE ULAŞ");

        }else if(whichOne==2){
            content2.setText("CAN KULLANMADAN 1800 M'YE ULAŞ");

        }else if(whichOne==3){
            content3.setText("CAN KULLANMADAN 1800 M'YE ULAŞ");

        }
    }if(id==20){
        if(whichOne==1){
            content.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");

        }else if(whichOne==2){
            content2.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");

        }else if(whichOne==3){
            content3.setText("BEDAVA VİDEO İZLE VE 250 PARA KAZAN");

        }
    }if(id==21){
        if(whichOne==1){
            content.setText("7 DEFA OYUN OYNA");

        }else if(whichOne==2){
            content2.setText("7 DEFA OYUN OYNA");

        }else if(whichOne==3){
            content3.setText("7 DEFA OYUN OYNA");

        }
    }if(id==22){
        if(whichOne==1){
            content.setText("YOKEDİCİ KULLANMADAN 2000 M'YE ULAŞ");

        }else if(whichOne==2){
            content2.setText("YOKEDİCİ KULLANMADAN 2000 M'YE ULAŞ");

        }else if(whichOne==3){
            content3.setText("YOKEDİCİ KULLANMADAN 2000 M'YE ULAŞ");

        }
    }if(id==23){
        if(whichOne==1){
            content.setText("BİR OYUNDA 500 PARA TOPLA");

        }else if(whichOne==2){
            content2.setText("BİR OYUNDA 500 PARA TOPLA");

        }else if(whichOne==3){
            content3.setText("BİR OYUNDA 500 PARA TOPLA");

        }
    }if(id==24){

        if(whichOne==1){
            content.setText("YAKIT KULLAN");

        }else if(whichOne==2){
            content2.setText("YAKIT KULLAN");

        }else if(whichOne==3){
            content3.setText("YAKIT KULLAN");

        }
    }if(id==25){

        if(whichOne==1){
            content.setText("1500 M MESAFEYE ULAŞ");

        }else if(whichOne==2){
            content2.setText("1500 M MESAFEYE ULAŞ");

        }else if(whichOne==3){
            content3.setText("1500 M MESAFEYE ULAŞ");

        }
    }if(id==26){
        if(whichOne==1){
            content.setText("OYUNU 300 VE 400 M ARASINDA BİTİR");

        }else if(whichOne==2){
            content2.setText("OYUNU 300 VE 400 M ARASINDA BİTİR");

        }else if(whichOne==3){
            content3.setText("OYUNU 300 VE 400 M ARASINDA BİTİR");

        }
    }if(id==27){
        if(whichOne==1){
            content.setText("BİR OYUNDA 700 PARA TOPLA");

        }else if(whichOne==2){
            content2.setText("BİR OYUNDA 700 PARA TOPLA");

        }else if(whichOne==3){
            content3.setText("BİR OYUNDA 700 PARA TOPLA");

        }
    }if(id==28){
        if(whichOne==1){
            content.setText("3 TANE YOKEDİCİ SATIN AL");

        }else if(whichOne==2){
            content2.setText("3 TANE YOKEDİCİ SATIN AL");

        }else if(whichOne==3){
            content3.setText("3 TANE YOKEDİCİ SATIN AL");

        }
    }if(id==29){
        if(whichOne==1){
            content.setText("4000 M MESAFEYE ULAŞ");

        }else if(whichOne==2){
            content2.setText("4000 M MESAFEYE ULAŞ");

        }else if(whichOne==3){
            content3.setText("4000 M MESAFEYE ULAŞ");

        }
    }if(id==30){
        if(whichOne==1){
            content.setText("HIZLANDIRICI KULLANMADAN 3500 M'YE ULAŞ");

        }else if(whichOne==2){
            content2.setText("HIZLANDIRICI KULLANMADAN 3500 M'YE ULAŞ");

        }else if(whichOne==3) {
            content3.setText("HIZLANDIRICI KULLANMADAN 3500 M'YE ULAŞ");
        }
    }
// ids 3 and 12 sit with 33 to 39 at the end. ids 3, 33, 35, 37 and 39 share the alien ship wording
// with counts 15, 40, 75, 100 and 125. ids 12, 34, 36 and 38 share the alien wording with counts
// 15, 30, 45 and 60.
if(id==3){
    if(whichOne==1){
        content.setText("15 UZAYLI GEMİSİ YOK ET");
    }else if(whichOne==2){
        content2.setText("15 UZAYLI GEMİSİ YOK ET");

    }else if(whichOne==3){
        content3.setText("15 UZAYLI GEMİSİ YOK ET");

    }
}
            if(id==12){
                if(whichOne==1){
                    content.setText("15 UZAYLI ÖLDÜR");
                }else if(whichOne==2){
                    content2.setText("15 UZAYLI ÖLDÜR");

                }else if(whichOne==3){
                    content3.setText("15 UZAYLI ÖLDÜR");

                }
            }if(id==33){
            if(whichOne==1){
                content.setText("40 UZAYLI GEMİSİ YOK ET");
            }else if(whichOne==2){
                content2.setText("40 UZAYLI GEMİSİ YOK ET");

            }else if(whichOne==3){
                content3.setText("40 UZAYLI GEMİSİ YOK ET");

            }
        }if(id==34){
            if(whichOne==1){
                content.setText("30 UZAYLI ÖLDÜR");
            }else if(whichOne==2){
                content2.setText("30 UZAYLI ÖLDÜR");

            }else if(whichOne==3){
                content3.setText("30 UZAYLI ÖLDÜR");

            }
        }if(id==35){

            if(whichOne==1){
                content.setText("75 UZAYLI GEMİSİ YOK ET");
            }else if(whichOne==2){
                content2.setText("75 UZAYLI GEMİSİ YOK ET");

            }else if(whichOne==3){
                content3.setText("75 UZAYLI GEMİSİ YOK ET");

            }
        }if(id==36){
            if(whichOne==1){
                content.setText("45 UZAYLI ÖLDÜR");
            }else if(whichOne==2){
                content2.setText("45 UZAYLI ÖLDÜR");

            }else if(whichOne==3){
                content3.setText("45 UZAYLI ÖLDÜR");

            }
        }if(id==37){
            if(whichOne==1){
                content.setText("100 UZAYLI GEMİSİ YOK ET");
            }else if(whichOne==2){
                content2.setText("100 UZAYLI GEMİSİ YOK ET");

            }else if(whichOne==3){
                content3.setText("100 UZAYLI GEMİSİ YOK ET");

            }
        }if(id==38){

            if(whichOne==1){
                content.setText("60 UZAYLI ÖLDÜR");
            }else if(whichOne==2){
                content2.setText("60 UZAYLI ÖLDÜR");

            }else if(whichOne==3){
                content3.setText("60 UZAYLI ÖLDÜR");

            }
        }if(id==39){
            if(whichOne==1){
                content.setText("125 UZAYLI GEMİSİ YOK ET");
            }else if(whichOne==2){
                content2.setText("125 UZAYLI GEMİSİ YOK ET");

            }else if(whichOne==3){
                content3.setText("125 UZAYLI GEMİSİ YOK ET");

            }
        }


        }else{
            // İNGİLİZCE
    if(id==1){
        // English texts, covering the same ids block for block as the Turkish branch. Changing a
        // mission's wording or adding an id means editing both branches. Otherwise, in one
        // language, that id leaves the slot's previous text in place.
        if(whichOne==1){
            content.setText("REACH 200 M DISTANCE");

        }else if(whichOne==2){
            content2.setText("REACH 200 M DISTANCE");

        }else if(whichOne==3){
            content3.setText("REACH 200 M DISTANCE");

        }

    }if(id==2){
        if(whichOne==1){
            content.setText("COLLECT 150 COINS");

        }else if(whichOne==2){
            content2.setText("COLLECT 150 COINS");

        }else if(whichOne==3){
            content3.setText("COLLECT 150 COINS");

        }
    }
    if(id==31){
        if(whichOne==1){
            content.setText("COLLECT ANY ITEM");

        }else if(whichOne==2){
            content2.setText("COLLECT ANY ITEM");

        }else if(whichOne==3){
            content3.setText("COLLECT ANY ITEM");

        }
    }if(id==4){
        if(whichOne==1){
            content.setText("BUY A NEW ITEM");

        }else if(whichOne==2){
            content2.setText("BUY A NEW ITEM");

        }else if(whichOne==3){
            content3.setText("BUY A NEW ITEM");

        }
    } if(id==5){
        if(whichOne==1){

            content.setText("REACH 350 M DISTANCE");

        }else if(whichOne==2){
            content2.setText("REACH 350 M DISTANCE");

        }else if(whichOne==3){
            content3.setText("REACH 350 M DISTANCE");


        }

    }if(id==6){
        if(whichOne==1){
            content.setText("COLLECT 100 COINS IN ONE GAME");

        }else if(whichOne==2){
            content2.setText("COLLECT 100 COINS IN ONE GAME");

        }else if(whichOne==3){
            content3.setText("COLLECT 100 COINS IN ONE GAME");

        }
    } if(id==7){
        if(whichOne==1){
            content.setText("PLAY 5 GAMES");

        }else if(whichOne==2){
            content2.setText("PLAY 5 GAMES");

        }else if(whichOne==3){
            content3.setText("PLAY 5 GAMES");

        }
    } if(id==8){
        if(whichOne==1){
            content.setText("WATCH FREE VIDEO AND EARN 250 COINS");
        }else if(whichOne==2){
            content2.setText("WATCH FREE VIDEO AND EARN 250 COINS");

        }else if(whichOne==3){
            content3.setText("WATCH FREE VIDEO AND EARN 250 COINS");
        }
    } if(id==9){
        if(whichOne==1){
            content.setText("BUY DESTROYER ON SHOP");

        }else if(whichOne==2){
            content2.setText("BUY DESTROYER ON SHOP");

        }else if(whichOne==3){
            content3.setText("BUY DESTROYER ON SHOP");

        }
    } if(id==10){
        if(whichOne==1){
            content.setText("REACH 750 M WITHOUT USING SPEEDER");

        }else if(whichOne==2){
            content2.setText("REACH 750 M WITHOUT USING SPEEDER");

        }else if(whichOne==3){
            content3.setText("REACH 750 M WITHOUT USING SPEEDER");

        }
    } if(id==11){
        if(whichOne==1){
            content.setText("COLLECT 350 COINS IN ONE GAME");

        }else if(whichOne==2){
            content2.setText("COLLECT 350 COINS IN ONE GAME");

        }else if(whichOne==3){
            content3.setText("COLLECT 350 COINS IN ONE GAME");

        }
    }
    if(id==32){
        if(whichOne==1){
            content.setText("BUY FUEL ON SHOP");

        }else if(whichOne==2){
            content2.setText("BUY FUEL ON SHOP");

        }else if(whichOne==3){
            content3.setText("BUY FUEL ON SHOP");

        }
    }
    if(id==13){
        if(whichOne==1){
            content.setText("USE MAGNET");

        }else if(whichOne==2){
            content2.setText("USE MAGNET");

        }else if(whichOne==3){
            content3.setText("USE MAGNET");

        }
    } if(id==14){
        if(whichOne==1){
            content.setText("REACH 1300 M WITHOUT USING REVIVE");

        }else if(whichOne==2){
            content2.setText("REACH 1300 M WITHOUT USING REVIVE");

        }else if(whichOne==3){
            content3.setText("REACH 1300 M WITHOUT USING REVIVE");

        }
    }if(id==15){
        if(whichOne==1){
            content.setText("COLLECT EXACTLY 250 COINS");

        }else if(whichOne==2){
            content2.setText("COLLECT EXACTLY 250 COINS");

        }else if(whichOne==3){
            content3.setText("COLLECT EXACTLY 250 COINS");

        }
    }if(id==16){
        if(whichOne==1){
            content.setText("BUY SPEEDER ON SHOP");

        }else if(whichOne==2){
            content2.setText("BUY SPEEDER ON SHOP");

        }else if(whichOne==3){
            content3.setText("BUY SPEEDER ON SHOP");

        }
    }if(id==17){
        if(whichOne==1){
            content.setText("USE REVIVE");

        }else if(whichOne==2){
            content2.setText("USE REVIVE");

        }else if(whichOne==3){
            content3.setText("USE REVIVE");

        }
    }if(id==18){
        if(whichOne==1){
            content.setText("COLLECT DOUBLE");

        }else if(whichOne==2){
            content2.setText("COLLECT DOUBLE");

        }else if(whichOne==3){
            content3.setText("COLLECT DOUBLE");

        }
    }if(id==19){

        if(whichOne==1){
            content.setText("REACH 1800 M WITHOUT USING REVIVE");

        }else if(whichOne==2){
            content2.setText("REACH 1800 M WITHOUT USING REVIVE");

        }else if(whichOne==3){
            content3.setText("REACH 1800 M WITHOUT USING REVIVE");

        }
    }if(id==20){
        if(whichOne==1){
            content.setText("WATCH FREE VIDEO AND EARN 250 COINS");

        }else if(whichOne==2){
            content2.setText("WATCH FREE VIDEO AND EARN 250 COINS");

        }else if(whichOne==3){
            content3.setText("WATCH FREE VIDEO AND EARN 250 COINS");

        }
    }if(id==21){
        if(whichOne==1){
            content.setText("PLAY 7 GAMES");

        }else if(whichOne==2){
            content2.setText("PLAY 7 GAMES");

        }else if(whichOne==3){
            content3.setText("PLAY 7 GAMES");

        }
    }if(id==22){
        if(whichOne==1){
            content.setText("REACH 2000 M WIHOUT USING DESTROYER");

        }else if(whichOne==2){
            content2.setText("REACH 2000 M WIHOUT USING DESTROYER");

        }else if(whichOne==3){
            content3.setText("REACH 2000 M WIHOUT USING DESTROYER");

        }
    }if(id==23){
        if(whichOne==1){
            content.setText("COLLECT 500 COINS IN ONE GAME");

        }else if(whichOne==2){
            content2.setText("COLLECT 500 COINS IN ONE GAME");

        }else if(whichOne==3){
            content3.setText("COLLECT 500 COINS IN ONE GAME");

        }
    }if(id==24){
        if(whichOne==1){
            content.setText("USE FUEL");

        }else if(whichOne==2){
            content2.setText("USE FUEL");

        }else if(whichOne==3){
            content3.setText("USE FUEL");

        }
    }if(id==25){
        if(whichOne==1){
            content.setText("REACH 1500 M");

        }else if(whichOne==2){
            content2.setText("REACH 1500 M");

        }else if(whichOne==3){
            content3.setText("REACH 1500 M");

        }
    }if(id==26){
        if(whichOne==1){
            content.setText("FINISH A GAME BEWTWEEN 300 AND 400 M");

        }else if(whichOne==2){
            content2.setText("FINISH A GAME BEWTWEEN 300 AND 400 M");

        }else if(whichOne==3){
            content3.setText("FINISH A GAME BEWTWEEN 300 AND 400 M");

        }
    }if(id==27){
        if(whichOne==1){
            content.setText("COLLECT 700 COINS IN ONE GAME");

        }else if(whichOne==2){
            content2.setText("COLLECT 700 COINS IN ONE GAME");

        }else if(whichOne==3){
            content3.setText("COLLECT 700 COINS IN ONE GAME");

        }
    }if(id==28){
        if(whichOne==1){
            content.setText("BUY 3 DESTROYERS");

        }else if(whichOne==2){
            content2.setText("BUY 3 DESTROYERS");

        }else if(whichOne==3){
            content3.setText("BUY 3 DESTROYERS");

        }
    }if(id==29){
        if(whichOne==1){
            content.setText("REACH 4000 M");

        }else if(whichOne==2){
            content2.setText("REACH 4000 M");

        }else if(whichOne==3){
            content3.setText("REACH 4000 M");

        }
    }if(id==30){
        if(whichOne==1){
            content.setText("REACH 3500 M WITHOUT USING SPEEDER");

        }else if(whichOne==2){
            content2.setText("REACH 3500 M WITHOUT USING SPEEDER");

        }else if(whichOne==3){
            content3.setText("REACH 3500 M WITHOUT USING SPEEDER");

        }
    }
    // Although id 3 sits next to the 31 to 39 blocks, it is in the 1 to 30 range, so init may show
    // it in slot 1 or 2.
    if(id==3){
        if(whichOne==1){
            content.setText("DESTROY 15 ALIENSHIPS");
        }else if(whichOne==2){
            content2.setText("DESTROY 15 ALIENSHIPS");

        }else if(whichOne==3){
            content3.setText("DESTROY 15 ALIENSHIPS");

        }
    }
    if(id==12){
        if(whichOne==1){
            content.setText("KILL 15 ALIENS");
        }else if(whichOne==2){
            content2.setText("KILL 15 ALIENS");

        }else if(whichOne==3){
            content3.setText("KILL 15 ALIENS");

        }
    }if(id==33){
        if(whichOne==1){
            content.setText("DESTROY 40 ALIENSHIPS");
        }else if(whichOne==2){
            content2.setText("DESTROY 40 ALIENSHIPS");

        }else if(whichOne==3){
            content3.setText("DESTROY 40 ALIENSHIPS");

        }
    }if(id==34){
        if(whichOne==1){
            content.setText("KILL 30 ALIENS");
        }else if(whichOne==2){
            content2.setText("KILL 30 ALIENS");

        }else if(whichOne==3){
            content3.setText("KILL 30 ALIENS");

        }
    }if(id==35){

        if(whichOne==1){
            content.setText("DESTROY 75 ALIENSHIPS");
        }else if(whichOne==2){
            content2.setText("DESTROY 75 ALIENSHIPS");

        }else if(whichOne==3){
            content3.setText("DESTROY 75 ALIENSHIPS");

        }
    }if(id==36){
        if(whichOne==1){
            content.setText("KILL 45 ALIENS");
        }else if(whichOne==2){
            content2.setText("KILL 45 ALIENS");

        }else if(whichOne==3){
            content3.setText("KILL 45 ALIENS");

        }
    }if(id==37){
        if(whichOne==1){
            content.setText("DESTROY 100 ALIENSHIPS");
        }else if(whichOne==2){
            content2.setText("DESTROY 100 ALIENSHIPS");

        }else if(whichOne==3){
            content3.setText("DESTROY 100 ALIENSHIPS");

        }
    }if(id==38){

        if(whichOne==1){
            content.setText("KILL 60 ALIENS");
        }else if(whichOne==2){
            content2.setText("KILL 60 ALIENS");

        }else if(whichOne==3){
            content3.setText("KILL 60 ALIENS");

        }
    }if(id==39){
        if(whichOne==1){
            content.setText("DESTROY 125 ALIENSHIPS");
        }else if(whichOne==2){
            content2.setText("DESTROY 125 ALIENSHIPS");

        }else if(whichOne==3){
            content3.setText("DESTROY 125 ALIENSHIPS");

        }
    }



        }

    }
    /**
     * Picks missions from the zero-based completion flags: the mission id is the index plus 1, and
     * getMissions returning false marks a mission as still open. Slot 2 takes the next open index
     * after slot 1's. Example: with indices 0, 1 and 3 done and 2, 4 and 30 open, slot 1 shows id
     * 3, slot 2 shows id 5 and slot 3 shows id 31. The active missions become 3, 5 and 31.
     */
    public void init(){
        // first two slots take missions 1-30, the third slot takes missions 31-39
        for(int i=0;i<30;i++){
            // The first false flag wins. If every flag from 0 to 29 is true, the loop ends without
            // writing anything, and all three slots keep the default message even when missions 31
            // to 39 are still open.
            if(!UserData.getInstance().getMissions(i)){
                setMissionsContent(1, i+1);
                // setActiveMissons takes zero-based slot numbers 0 to 2, while setMissionsContent
                // takes 1 to 3; both receive the one-based mission id.
                UserData.getInstance().setActiveMissons(0,i+1);
                // Starting at i+1 keeps slot 2 from repeating slot 1's mission and keeps the two
                // ids in rising order.
                for(int j=i+1;j<30;j++){
                    if(!UserData.getInstance().getMissions(j)){
                        setMissionsContent(2, j+1);
                        UserData.getInstance().setActiveMissons(1,j+1);
                        // The slot 3 search is nested inside the slot 2 match, so it runs only
                        // when a second open mission exists among ids 1 to 30. With a single open
                        // mission there, slots 2 and 3 keep the default message and no active id
                        // is written for them.
                        for(int k=30;k<39;k++){
                            if(!UserData.getInstance().getMissions(k)){
                                setMissionsContent(3, k+1);
                                UserData.getInstance().setActiveMissons(2,k+1);
                                // Stopping at the first match gives slot 3 the lowest open id from
                                // 31 to 39. If none of those is open, slot 3 keeps the default
                                // message and slot index 2 gets no active id from this call.
                                break;
                            }
                        }
                        // Ends the slot 2 search once a mission is placed, whether or not slot 3
                        // found one.
                        break;
                    }
                }
                // Ends the outer search after the first open mission, so later open missions are
                // never considered for slot 1.
                break;
            }
        }


    }
    /**
     * Same selection as init, except that slot 3 also comes from ids 1 to 30. It takes the next
     * open index after slot 2's, so the three slots show the three lowest open ids in rising
     * order, and ids 31 to 39 are never shown. Example: if indices 2, 4 and 7 are the first open
     * ones, the slots show ids 3, 5 and 8.
     */
    public void initOld(){
        for(int i=0;i<30;i++){
            // As in init, a false flag marks an open mission, and if all of indices 0 to 29 are
            // true nothing is written.
            if(!UserData.getInstance().getMissions(i)){
                setMissionsContent(1, i+1);
                UserData.getInstance().setActiveMissons(0,i+1);
                for(int j=i+1;j<30;j++){
                    if(!UserData.getInstance().getMissions(j)){
                        setMissionsContent(2, j+1);
                        UserData.getInstance().setActiveMissons(1,j+1);
                        // Searches from after j up to 29, unlike init's range of 30 to 38. If no
                        // third open mission exists, slot 3 keeps its current text and no active
                        // id is written for slot index 2.
                        for(int k=j+1;k<30;k++){
                            if(!UserData.getInstance().getMissions(k)){
                                setMissionsContent(3, k+1);
                                UserData.getInstance().setActiveMissons(2,k+1);
                                break;
                            }
                        }
                        // Ends the slot 2 search once a mission is placed, whether or not a third
                        // open mission was found.
                        break;
                    }
                }
                // Ends the outer search after slot 1 is filled, so a later open index can only
                // reach slot 2 or 3.
                break;
            }
        }


    }
}
