/*
 * Builds a colourable sandal from fourteen stacked part sprites placed under the outline texture,
 * and feeds the ColorSprite base three parallel arrays of part images, part sprites and preference
 * keys. Unlike the cloth shoe, the constructor tints every part without a condition, reading each
 * saved integer by key and passing it through getcolor. setRawData lists the arrays from the last
 * part to the first, so one index refers to one part across all three.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.shoes.business.ShoesDrawingLayerBo;
import com.ralbetec.jalnoren.shoes.util.MySharePreUtil;
import com.wiyun.engine.utils.BitmapRawData;
import com.wiyun.engine.utils.Utilities;

public class ShoesDrawingLayer_Liangxie extends ColorSprite {
	/**
	 * shoesN is drawn from texture liangxie(N+1) and reappears, in reverse, as sprite[13-N].
	 */
	SYSprite shoes, shoes1, shoes2, shoes3, shoes4, shoes5, shoes6, shoes7,
			shoes8, shoes9, shoes10, shoes11, shoes12, shoes13;
	ShoesDrawingLayerBo bo;

	@Override
	public void setRawData() {
		// liangxie14.png comes first and liangxie1.png last. With sprite and strIds in the same
		// order, index 0 means shoes13 and key "LX_13", and index 13 means shoes and "LX_0".
		rawdata = new BitmapRawData[] {
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie14.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie13.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie12.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie11.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie10.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie9.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie8.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie7.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie6.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie5.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie4.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie3.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie2.png"),
								false),
				Utilities
						.loadImage(
								Texture2DUtil
										.reconfigPath("shoesdrawing/liangxie/liangxie1.png"),
								false), };
		// This must keep the descending order of rawdata and strIds; otherwise a part is matched
		// with another part's image or stored colour.
		sprite = new SYSprite[] { shoes13, shoes12, shoes11, shoes10, shoes9,
				shoes8, shoes7, shoes6, shoes5, shoes4, shoes3, shoes2, shoes1,
				shoes };
	}

	/**
	 * The constructor builds the fourteen parts first and tints them afterwards, since setColor
	 * needs each sprite to exist; strIds has to be filled before the tinting block runs.
	 */
	public ShoesDrawingLayer_Liangxie(ShoesDrawingLayerBo bo, float x, float y) {
		super(bo, Textures.liangxie, x, y);
		this.bo = bo;
		shoes = new SYSprite(Textures.liangxie1, getWidth() / 2, getHeight() / 2);
		// Each part is centred on the outline by half its width and height and added at z -1, so
		// the fourteen layers overlap exactly and draw beneath it.
		addChild(shoes, -1);
		shoes1 = new SYSprite(Textures.liangxie2, getWidth() / 2, getHeight() / 2);
		addChild(shoes1, -1);
		shoes2 = new SYSprite(Textures.liangxie3, getWidth() / 2, getHeight() / 2);
		addChild(shoes2, -1);
		shoes3 = new SYSprite(Textures.liangxie4, getWidth() / 2, getHeight() / 2);
		addChild(shoes3, -1);
		shoes4 = new SYSprite(Textures.liangxie5, getWidth() / 2, getHeight() / 2);
		addChild(shoes4, -1);
		shoes5 = new SYSprite(Textures.liangxie6, getWidth() / 2, getHeight() / 2);
		addChild(shoes5, -1);
		shoes6 = new SYSprite(Textures.liangxie7, getWidth() / 2, getHeight() / 2);
		addChild(shoes6, -1);
		shoes7 = new SYSprite(Textures.liangxie8, getWidth() / 2, getHeight() / 2);
		addChild(shoes7, -1);
		shoes8 = new SYSprite(Textures.liangxie9, getWidth() / 2, getHeight() / 2);
		addChild(shoes8, -1);
		shoes9 = new SYSprite(Textures.liangxie10, getWidth() / 2, getHeight() / 2);
		addChild(shoes9, -1);
		shoes10 = new SYSprite(Textures.liangxie11, getWidth() / 2, getHeight() / 2);
		addChild(shoes10, -1);
		shoes11 = new SYSprite(Textures.liangxie12, getWidth() / 2, getHeight() / 2);
		addChild(shoes11, -1);
		shoes12 = new SYSprite(Textures.liangxie13, getWidth() / 2, getHeight() / 2);
		addChild(shoes12, -1);
		shoes13 = new SYSprite(Textures.liangxie14, getWidth() / 2, getHeight() / 2);
		addChild(shoes13, -1);
		// ids are stored in reverse order of the sprites
		shoes.setColor(getcolor(MySharePreUtil.getValueInt(strIds[13])));
		shoes1.setColor(getcolor(MySharePreUtil.getValueInt(strIds[12])));
		shoes2.setColor(getcolor(MySharePreUtil.getValueInt(strIds[11])));
		shoes3.setColor(getcolor(MySharePreUtil.getValueInt(strIds[10])));
		shoes4.setColor(getcolor(MySharePreUtil.getValueInt(strIds[9])));
		shoes5.setColor(getcolor(MySharePreUtil.getValueInt(strIds[8])));
		shoes6.setColor(getcolor(MySharePreUtil.getValueInt(strIds[7])));
		shoes7.setColor(getcolor(MySharePreUtil.getValueInt(strIds[6])));
		shoes8.setColor(getcolor(MySharePreUtil.getValueInt(strIds[5])));
		shoes9.setColor(getcolor(MySharePreUtil.getValueInt(strIds[4])));
		shoes10.setColor(getcolor(MySharePreUtil.getValueInt(strIds[3])));
		shoes11.setColor(getcolor(MySharePreUtil.getValueInt(strIds[2])));
		shoes12.setColor(getcolor(MySharePreUtil.getValueInt(strIds[1])));
		// An example of the reversed lookup: shoes13 takes the colour saved under "LX_13"
		// (strIds[0]), and shoes takes the one under "LX_0" (strIds[13]). A key that was never
		// saved yields whatever default getValueInt returns.
		shoes13.setColor(getcolor(MySharePreUtil.getValueInt(strIds[0])));
	}

	@Override
	public void setIds() {
		// Each part has one preference key holding its saved colour integer; the LX prefix
		// separates them from the cloth shoe's BX keys.
		strIds = new String[] { "LX_13", "LX_12", "LX_11", "LX_10", "LX_9",
				"LX_8", "LX_7", "LX_6", "LX_5", "LX_4", "LX_3", "LX_2", "LX_1",
				"LX_0" };
	}

	@Override
	public String getIds(int i) {
		return null;
	}

}
