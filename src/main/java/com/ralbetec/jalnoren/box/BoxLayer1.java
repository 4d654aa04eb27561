/*
 * Builds the box's home screen in its constructor. The SYBo helper adds the background and places
 * the play button at the position it reads under the key "play". Pressing the button asks that
 * same helper to switch from this layer to the configured screen.
 */
package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.ResUtil;
import com.ralbetec.jalnoren.shoes.R;

/**
 * The box's home screen: a background and a play button that enters the game (the screen named by
 * R.string.gotolayer, loaded by R.string.gotolayer_res), as LoadingLayer does.
 */
public class BoxLayer1 extends SYLayer {

	public BoxLayer1() {
		// bo is final because the anonymous button keeps using it when it is touched.
		final SYBo bo = new SYBo();
		bo.layerName = "BoxLayer1";
		bo.addBackground(BoxTextures.boxBg, this);
		TouchedBtn play = new TouchedBtn(BoxTextures.boxPlay, bo.px("play"), bo.py("play")) {
			@Override
			public void btnTouched() {
				bo.gotoLayer(BoxLayer1.this, ResUtil.getValue(R.string.gotolayer), ResUtil.getValue(R.string.gotolayer_res),
						REALSE_ALL_NOT, LOADING);
			}
		};
		addChild(play);
	}
}
