/*
 * Builds the sports-shoe colouring sprite from a base texture and fifteen part layers. Each layer
 * is centred on the parent and added at z-order -1. When CommonUtil.isyundongxiecolor is set, each
 * layer's colour is restored from an int stored under its strIds key and converted by the
 * inherited getcolor. setIds and setRawData fill the inherited strIds, rawdata and sprite arrays
 * so that one index names the same part in all three: index 0 is key YDX_14, image
 * yundongxie15.png and layer shoes14.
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
 * 运动鞋
 *
 */
public class ShoesDrawingLayer_Yundongxie extends ColorSprite
{
	/**
	 * Same business object handed to the superclass constructor; this class only stores it.
	 */
	ShoesDrawingLayerBo bo;
	/**
	 * One layer per part: shoesN shows texture yundongxie(N+1), and shoes shows yundongxie1.
	 */
	SYSprite shoes, shoes1, shoes2, shoes3, shoes4, shoes5, shoes6, shoes7,
			shoes8, shoes9, shoes10, shoes11, shoes12, shoes13, shoes14;

	public ShoesDrawingLayer_Yundongxie(final ShoesDrawingLayerBo bo,
			float x, float y)
	{
		// getWidth and getHeight are read only after this call, so every layer is centred on the
		// size the superclass constructor leaves.
		super(bo, Textures.yundongxie, x, y);
		this.bo = bo;
		
		// All fifteen layers share the parent's centre as their position and z-order -1, so they
		// overlap around the same point.
		shoes = new SYSprite(Textures.yundongxie1,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes, -1);
		
		shoes1 = new SYSprite(Textures.yundongxie2,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes1, -1);
		
		shoes2 = new SYSprite(Textures.yundongxie3,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes2, -1);
		
		shoes3 = new SYSprite(Textures.yundongxie4,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes3, -1);
		
		shoes4 = new SYSprite(Textures.yundongxie5,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes4, -1);
		
		shoes5 = new SYSprite(Textures.yundongxie6,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes5, -1);
		
		shoes6 = new SYSprite(Textures.yundongxie7,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes6, -1);
		
		shoes7 = new SYSprite(Textures.yundongxie8,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes7, -1);
		
		shoes8 = new SYSprite(Textures.yundongxie9,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes8, -1);
		
		shoes9 = new SYSprite(Textures.yundongxie10,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes9, -1);
		
		shoes10 = new SYSprite(Textures.yundongxie11,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes10, -1);
		
		shoes11 = new SYSprite(Textures.yundongxie12,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes11, -1);
		
		shoes12 = new SYSprite(Textures.yundongxie13,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes12, -1);
		
		shoes13 = new SYSprite(Textures.yundongxie14,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes13, -1);
		
		shoes14 = new SYSprite(Textures.yundongxie15,
				getWidth() / 2.0f, getHeight() / 2.0f);
		addChild(shoes14, -1);
		
		// strIds is read here but never assigned in this constructor, so setIds must already have
		// filled it or the index access throws a NullPointerException. The indices run backwards:
		// shoes reads strIds[14] = "YDX_0" and shoes14 reads strIds[0] = "YDX_14".
		if (CommonUtil.isyundongxiecolor) {
			
			shoes.setColor(getcolor(MySharePreUtil.getValueInt(strIds[14])));

			shoes1.setColor(getcolor(MySharePreUtil.getValueInt(strIds[13])));

			shoes2.setColor(getcolor(MySharePreUtil.getValueInt(strIds[12])));

			shoes3.setColor(getcolor(MySharePreUtil.getValueInt(strIds[11])));

			shoes4.setColor(getcolor(MySharePreUtil.getValueInt(strIds[10])));

			shoes5.setColor(getcolor(MySharePreUtil.getValueInt(strIds[9])));

			shoes6.setColor(getcolor(MySharePreUtil.getValueInt(strIds[8])));

			shoes7.setColor(getcolor(MySharePreUtil.getValueInt(strIds[7])));

			shoes8.setColor(getcolor(MySharePreUtil.getValueInt(strIds[6])));

			shoes9.setColor(getcolor(MySharePreUtil.getValueInt(strIds[5])));

			shoes10.setColor(getcolor(MySharePreUtil.getValueInt(strIds[4])));

			shoes11.setColor(getcolor(MySharePreUtil.getValueInt(strIds[3])));

			shoes12.setColor(getcolor(MySharePreUtil.getValueInt(strIds[2])));

			shoes13.setColor(getcolor(MySharePreUtil.getValueInt(strIds[1])));

			shoes14.setColor(getcolor(MySharePreUtil.getValueInt(strIds[0])));
		}
	}

	/**
	 * Always returns null for every index; the per-part keys are held in strIds instead.
	 */
	@Override
	public String getIds(int i)
	{
		return null;

	}

	@Override
	public void setIds()
	{
		// Keys run from YDX_14 down to YDX_0 so that index k matches rawdata[k] and sprite[k] from
		// setRawData. Reordering one of the three arrays without the others would pair a key or
		// bitmap with the wrong layer.
		strIds = new String[] { "YDX_14", "YDX_13", "YDX_12", "YDX_11",
				"YDX_10", "YDX_9", "YDX_8", "YDX_7", "YDX_6", "YDX_5", "YDX_4",
				"YDX_3", "YDX_2", "YDX_1", "YDX_0" };
		
	}

	@Override
	public void setRawData()
	{
		// Bitmaps are loaded in reverse, yundongxie15.png first, so rawdata[0] belongs to shoes14
		// and rawdata[14] to shoes, matching strIds.
		rawdata = new BitmapRawData[] {
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie15.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie14.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie13.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie12.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie11.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie10.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie9.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie8.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie7.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie6.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie5.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie4.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie3.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie2.png"),
						false),
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/yundongxie/yundongxie1.png"),
						false) };
		// Holds the same layer objects the constructor created, so its entries are non-null only
		// when this runs after the constructor has assigned the shoes fields.
		sprite = new SYSprite[] { shoes14, shoes13, shoes12, shoes11,
				shoes10, shoes9, shoes8, shoes7, shoes6, shoes5, shoes4, shoes3,
				shoes2, shoes1, shoes };

	}
}
