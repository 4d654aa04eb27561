/*
 * A transparent layer that scrolls only sideways, as wide as the base screen and 1/1.2 of its
 * height, filled on construction with eight card sprites that share one business object.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.shoes.business.ShoesChoseListLayerBo;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShoesChoseListLayer_Sc extends ScrollableLayer {
	ShoesChoseListLayerBo bo;

	public ShoesChoseListLayer_Sc(ShoesChoseListLayerBo bo) {
		super(WYColor4B.make(0, 0, 0, 0));
		this.bo = bo;
		autoRelease();
		setVisible(true);
		setContentSize(Const.BASE_WIDTH, Const.BASE_HEIGHT / 1.2f);
		setPosition(0, 0);

		setVertical(false);
		setHorizontal(true);
		addCard();
	}

	List<File> fileList = new ArrayList<File>();

	public void addCard() {
		Texture2D[] res = new Texture2D[] { Textures.a, Textures.b,
				Textures.c, Textures.d, Textures.e,
				Textures.f, Textures.g, Textures.h };
		// The bound of 8 matches the texture array, and card i gets index i. Each card sits one
		// step of BASE_WIDTH/2.133 to the right of card i-1, so card 0 is at -W/2.133, card 1 at 0
		// and card 2 at W/2.133.
		for (int i = 0; i < 8; i++) {
			ShoesChoseListLayer_Card card = new ShoesChoseListLayer_Card(bo,
					res[i], -Const.BASE_WIDTH / 2.133f + Const.BASE_WIDTH * i / 2.133f,
					-Const.BASE_HEIGHT / 15.56f, i);
			this.addScrollableChild(card);
		}
	}

}
