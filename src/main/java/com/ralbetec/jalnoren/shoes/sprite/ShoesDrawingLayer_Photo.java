/*
 * A sprite that shows the given texture, with a Textures.xiangkuang sprite above it at z-order 4,
 * offset from the center by the px and py values for "xiangkuang".
 */
package com.ralbetec.jalnoren.shoes.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.opengl.Texture2D;

public class ShoesDrawingLayer_Photo extends SYSprite {

	public ShoesDrawingLayer_Photo(Texture2D tex) {
		super(tex);
		SYSprite xiangkuangSprite = new SYSprite(Textures.xiangkuang,getWidth()/2-px("shoesdrawinglayer","xiangkuang"),getHeight()/2-py("shoesdrawinglayer","xiangkuang"));
		addChild(xiangkuangSprite, 4);
	}

}
