/*
 * Builds the rain-boot colouring sprite from a base texture and six part layers, all centred on
 * the parent at z-order -1. When CommonUtil.isyuxiecolor is set, each layer's colour is restored
 * from the int stored under its strIds key. setIds and setRawData keep strIds, rawdata and sprite
 * aligned by index: index 0 is key YX_5, image yuxue6.png and layer shoes5.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.business.ShoesDrawingLayerBo;
import com.ralbetec.jalnoren.shoes.util.MySharePreUtil;
import com.wiyun.engine.utils.BitmapRawData;
import com.wiyun.engine.utils.Utilities;

/**
 * 雨靴
 *
 */
public class ShoesDrawingLayer_Yuxue extends ColorSprite
{
	ShoesDrawingLayerBo bo;
	/**
	 * shoesN shows texture yuxue(N+1), and shoes shows yuxue1.
	 */
	SYSprite shoes, shoes1, shoes2, shoes3, shoes4, shoes5;

	public ShoesDrawingLayer_Yuxue(final ShoesDrawingLayerBo bo,
			float x, float y)
	{
		super(bo, Textures.yuxue, x, y);
		this.bo = bo;
		
		shoes = new SYSprite(Textures.yuxue1, getWidth() / 2.0f,
				getHeight() / 2.0f);
		addChild(shoes, -1);
		
		shoes1 = new SYSprite(Textures.yuxue2, getWidth() / 2.0f,
				getHeight() / 2.0f);
		addChild(shoes1, -1);
		
		shoes2 = new SYSprite(Textures.yuxue3, getWidth() / 2.0f,
				getHeight() / 2.0f);
		addChild(shoes2, -1);
		
		shoes3 = new SYSprite(Textures.yuxue4, getWidth() / 2.0f,
				getHeight() / 2.0f);
		addChild(shoes3, -1);
		
		shoes4 = new SYSprite(Textures.yuxue5, getWidth() / 2.0f,
				getHeight() / 2.0f);
		addChild(shoes4, -1);
		
		shoes5 = new SYSprite(Textures.yuxue6, getWidth() / 2.0f,
				getHeight() / 2.0f);
		addChild(shoes5, -1);
		
		// Requires strIds to be filled already, since nothing in this constructor assigns it. The
		// mapping is reversed: shoes reads strIds[5] = "YX_0" and shoes5 reads strIds[0] = "YX_5".
		if (CommonUtil.isyuxiecolor) {
			shoes.setColor(getcolor(MySharePreUtil.getValueInt(strIds[5])));

			shoes1.setColor(getcolor(MySharePreUtil.getValueInt(strIds[4])));

			shoes2.setColor(getcolor(MySharePreUtil.getValueInt(strIds[3])));

			shoes3.setColor(getcolor(MySharePreUtil.getValueInt(strIds[2])));

			shoes4.setColor(getcolor(MySharePreUtil.getValueInt(strIds[1])));

			shoes5.setColor(getcolor(MySharePreUtil.getValueInt(strIds[0])));
		}
	}

	@Override
	public String getIds(int i)
	{
		// Always returns null; the keys are held in strIds.
		return null;

	}

	@Override
	public void setIds()
	{
		// Order must stay in step with rawdata and sprite in setRawData, descending from YX_5 at
		// index 0.
		strIds = new String[] { "YX_5", "YX_4", "YX_3", "YX_2", "YX_1", "YX_0" };

	}

	@Override
	public void setRawData()
	{
		// Loaded from yuxue6.png down to yuxue1.png so that rawdata[k] pairs with sprite[k] and
		// strIds[k].
		rawdata = new BitmapRawData[] {
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yuxue/yuxue6.png"), false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yuxue/yuxue5.png"), false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yuxue/yuxue4.png"), false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yuxue/yuxue3.png"), false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yuxue/yuxue2.png"), false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yuxue/yuxue1.png"), false) };
		// Entries are non-null only if this runs after the constructor has assigned the shoes
		// fields.
		sprite = new SYSprite[] { shoes5, shoes4, shoes3, shoes2, shoes1,
				shoes };

	}
}
