/*
 * Fills the ShoesListLayer given to the constructor with its sprites. addShoes places eight shoe
 * sprites cut from one texture atlas. addPanda adds a panda above the shoes. The back, sound and
 * photo buttons go at z-order 1, below both. The back button swaps the background music to the
 * welcome track before returning to WelcomeLayer, and the photo button opens ShowPhotoLayer.
 */
package com.ralbetec.jalnoren.shoes.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.layer.ShoesListLayer;
import com.ralbetec.jalnoren.shoes.sprite.ShoesListLayer_Panda;
import com.ralbetec.jalnoren.shoes.sprite.ShoesListLayer_Shoes;
import com.wiyun.engine.sound.AudioManager;

public class ShoesListLayerBo extends SYBo {
	ShoesListLayer shoesListLayer;
	public ShoesListLayerBo(ShoesListLayer shoesListLayer){
		this.shoesListLayer=shoesListLayer;
		layerName="ShoesListLayer";
	}
	/**
	 * 函数名：addShoes
	 * <p>
	 * 函数功能:添加鞋子
	 * </p>
	 * 
	 */
	public void addShoes(){
		// Coordinates are looked up by the keys "shoes1" to "shoes8", so slot i uses key
		// shoes(i+1); for example, i=2 reads "shoes3".
		float []x={
				px("shoes1"),
				px("shoes2"),
				px("shoes3"),
				px("shoes4"),
				px("shoes5"),
				px("shoes6"),
				px("shoes7"),
				px("shoes8")
		};
		float []y={
				py("shoes1"),
				py("shoes2"),
				py("shoes3"),
				py("shoes4"),
				py("shoes5"),
				py("shoes6"),
				py("shoes7"),
				py("shoes8")
		};
		// The loop runs exactly eight times, so both coordinate arrays and CommonUtil.ITEM_NAMES
		// need at least eight entries.
		for(int i=0;i<8;i++){
			// Each sprite gets its frame by looking up ITEM_NAMES[i] plus ".png" in shoes.plist.
			// It also gets its own index i.
			ShoesListLayer_Shoes shoes=new ShoesListLayer_Shoes(
					Textures.shoes, 
					SYZwoptexManager.getFrameRect("shoesshow/shoes.plist",CommonUtil.ITEM_NAMES[i]+".png"), 
					x[i], y[i], i);
            shoes.setScale(1.2f);
			// The shoes go at z-order 12, above the buttons at 1 and below the panda at 13.
			shoesListLayer.addChild(shoes,12);;
		}
		
        
	}
	/**
     * 函数名：addBackButton
     * <p>
     * 函数功能:添加后退按钮
     * </p>
     * 
     */
    public void addBackButton() {
        TouchedBtn backSprite = new TouchedBtn(Texture2DUtil
                .makePNG("welcome/goLastScene.png"), px("back"), py("back")) {
            // 进入WelcomeLayer
            @Override
            public void btnTouched() {
                // The current background music is stopped before the welcome track starts, so the
                // two tracks never overlap.
                AudioManager.stopBackgroundMusic();
                AudioManager.playBackgroundMusic(R.raw.welcome_bg);
                ShoesListLayerBo.this.gotoLayer(ShoesListLayerBo.this.shoesListLayer, "WelcomeLayer", "loadWelcomeLayer",
                      REALSE_ALL_NOT, LOADING);
            }
        };
        shoesListLayer.addChild(backSprite,1);
    }
    /**
     * 函数名：addsoundButton
     * <p>
     * 函数功能:添加音乐按钮
     * </p>
     * 
     */
    public void addsoundButton(){
    	SoundBtn soundBtn = SoundBtn.make(Texture2DUtil
                .makePNG("welcome/soundOn.png"), Texture2DUtil
                .makePNG("welcome/soundOff.png"), px("sound"), py("sound"));
        shoesListLayer.addChild(soundBtn,1);
    }
    public void addphotobutton(){
    	TouchedBtn phoTouchedBtn=new TouchedBtn(Textures.button, 
    			SYZwoptexManager.getFrameRect("shoeslist/button.plist", "zhaopian.png"), 
    			px("photo"), py("photo")){
    		@Override
			public void btnTouched(){
				ShoesListLayerBo.this.gotoLayer(ShoesListLayerBo.this.shoesListLayer, "ShowPhotoLayer", "loadPhotoLayer", 
						REALSE_ALL_NOT, LOADING);
			}
    	};
    	// Only the photo button is scaled up, by 1.5, around the "photo" position.
    	phoTouchedBtn.setScale(1.5f);
    	shoesListLayer.addChild(phoTouchedBtn,1); 
    }
    /**
     * 函数名：addPanda
     * <p>
     * 函数功能:添加熊猫
     * </p>
     * 
     */
    public void addPanda(){
    	ShoesListLayer_Panda panda=new ShoesListLayer_Panda(px("panda"), py("panda"));
    	// At z-order 13 the panda is drawn over every shoe sprite.
    	shoesListLayer.addChild(panda,13);
    }
}
