/*
 * Builds the photo-viewing layer from an album sprite, a hidden grey overlay, and back and sound
 * buttons, all added to the ShowPhotoLayer given to the constructor.
 */
package com.ralbetec.jalnoren.shoes.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.shoes.layer.ShowPhotoLayer;
import com.ralbetec.jalnoren.shoes.sprite.ShowPhotoLayer_Photo;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.types.WYColor4B;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowPhotoLayerBo extends SYBo {

	public ShowPhotoLayer photoLayer;
    public ShowPhotoLayer_Photo photo;
	public ColorLayer aColorLayer;
	PageControl pageControl;
	
	List<File> fileList = new ArrayList<File>();  
	
	public ShowPhotoLayerBo(ShowPhotoLayer photoLayer){
		layerName="ShowPhotoLayer";
		this.photoLayer=photoLayer;
	}
	public void addAlbum() {
		// The album receives this Bo and goes at z 2.
		photo=new ShowPhotoLayer_Photo(this);
		photoLayer.addChild(photo,2);
	}
	public void addcolorlayer() {
		// Grey overlay with every channel, alpha included, at 178 of 255. It starts hidden with
		// touch already enabled, at z 2 like the album.
		aColorLayer = (ColorLayer) ColorLayer
				.make(WYColor4B.make(178, 178, 178, 178)).autoRelease();
		aColorLayer.setTouchEnabled(true);
		aColorLayer.setVisible(false);
		photoLayer.addChild(aColorLayer,2);
	}
	/**
	 * 增加后退键
	 */
	public void addBackButton() {
		TouchedBtn backSprite = new TouchedBtn(Texture2DUtil
				.makePNG_Temp("welcome/goLastScene.png"),
				px("back"),
				py("back")) {
			public void btnTouched() {
				gotoLayer(photoLayer,"ShoesListLayer","loadShoesListLayer",REALSE_ALL_NOT,LOADING);
			}
		};
		// Both buttons here get touch priority 100. The back button sits at z 1 and returns to
		// ShoesListLayer.
		backSprite.setTouchPriority(100);
		photoLayer.addChild(backSprite,1);
	}
	/**
	 * 添加开关音效按钮
	 */
	public void addsoundButton() {
			// Uses two separate PNG textures rather than atlas frames, and is added with no
			// z-order.
			SoundBtn soundBtn = SoundBtn.make(
					Texture2DUtil.makePNG("welcome/soundOn.png"),
					Texture2DUtil.makePNG("welcome/soundOff.png"),
					px("sound"),py("sound"));
			soundBtn.setTouchPriority(100);
			photoLayer.addChild(soundBtn);
	}
}
