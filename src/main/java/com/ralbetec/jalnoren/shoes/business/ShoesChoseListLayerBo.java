/*
 * Builds the shoe-choice list screen on the ShoesChoseListLayer passed to the constructor. The
 * layer calls addCover, addBackButton and addsoundButton to add a ShoesChoseListLayer_Sc child, a
 * back button and a sound toggle to itself. Button positions come from px and py lookups by key.
 */
package com.ralbetec.jalnoren.shoes.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.shoes.layer.ShoesChoseListLayer;
import com.ralbetec.jalnoren.shoes.sprite.ShoesChoseListLayer_Sc;

/**
 * 类名：ShoesChoseListLayerBo
 * <p>
 * 类功能描述：ShoesChoseListLayer逻辑类
 * </p>
 * 
 */
public class ShoesChoseListLayerBo extends SYBo {
	// /////////////////////////////////////////页面上的Sprite////////////////////////////////

	/** 引用页面本身 */
	public ShoesChoseListLayer shoesChoseListLayer;

	/**
	 * Constructor.
	 * 
	 * @param shoesChoseListLayer
	 */
	public ShoesChoseListLayerBo(ShoesChoseListLayer shoesChoseListLayer) {
		// layerName is an SYBo field, and it is set together with the layer this Bo adds sprites
		// to.
		layerName = "shoesChoseListLayer";
		this.shoesChoseListLayer = shoesChoseListLayer;
	}

	// //////////////////////////////////////添加Sprite//////////////////////////////////////
	/**
	 * 函数名：addCover
	 * <p>
	 * 函数功能:添加ShoesChoseListLayer_Sc
	 * </p>
	 * 
	 */
	public void addCover() {
		// The cover sprite receives this Bo itself in its constructor, not the layer.
		ShoesChoseListLayer_Sc shoesChoseListLayer_Sc = new ShoesChoseListLayer_Sc(
				this);
		shoesChoseListLayer.addChild(shoesChoseListLayer_Sc);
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
				// Inside the anonymous button, ShoesChoseListLayerBo.this is needed to reach the
				// outer Bo's gotoLayer and its layer field.
				ShoesChoseListLayerBo.this.gotoLayer(ShoesChoseListLayerBo.this.shoesChoseListLayer, "WelcomeLayer",
						"loadWelcomeLayer", REALSE_ALL_NOT, LOADING);
			}
		};
		shoesChoseListLayer.addChild(backSprite);
	}

	public void addsoundButton() {
		// SoundBtn.make takes the on texture first and then the off texture, followed by the x and
		// y read for the "sound" key.
		SoundBtn soundBtn = SoundBtn
				.make(Texture2DUtil.makePNG("welcome/soundOn.png"),
						Texture2DUtil.makePNG("welcome/soundOff.png"),
						px("sound"), py("sound"));
		shoesChoseListLayer.addChild(soundBtn);
	}

}
