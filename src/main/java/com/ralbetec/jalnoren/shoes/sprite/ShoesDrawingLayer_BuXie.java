/*
 * Builds a colourable cloth shoe from fourteen stacked part sprites laid under the outline
 * texture, and gives the ColorSprite base three parallel arrays: part images, part sprites and
 * preference keys. The constructor creates the parts and, when CommonUtil.isbuxiecolor is set,
 * tints each one from the integer saved under its key through getcolor. setRawData and setIds fill
 * the arrays in descending order, so one index names the same part in all three.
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

public class ShoesDrawingLayer_BuXie extends ColorSprite {
	/**
	 * shoesN shows texture buxie(N+1); every one is a child of this sprite and is referenced
	 * again, in reverse, in the sprite array.
	 */
	SYSprite shoes, shoes1, shoes2, shoes3, shoes4, shoes5, shoes6, shoes7,
			shoes8, shoes9, shoes10, shoes11, shoes12, shoes13;
	ShoesDrawingLayerBo bo;

	public ShoesDrawingLayer_BuXie(ShoesDrawingLayerBo bo, float x, float y) {
		super(bo, Textures.buxie, x, y);
		this.bo = bo;
		// Centring each part on half the parent's width and height makes all fourteen overlap
		// exactly with the outline, and z -1 keeps them drawn beneath it.
		shoes = new SYSprite(Textures.buxie1, getWidth() / 2, getHeight() / 2);
		addChild(shoes, -1);
		shoes1 = new SYSprite(Textures.buxie2, getWidth() / 2, getHeight() / 2);
		addChild(shoes1, -1);
		shoes2 = new SYSprite(Textures.buxie3, getWidth() / 2, getHeight() / 2);
		addChild(shoes2, -1);
		shoes3 = new SYSprite(Textures.buxie4, getWidth() / 2, getHeight() / 2);
		addChild(shoes3, -1);
		shoes4 = new SYSprite(Textures.buxie5, getWidth() / 2, getHeight() / 2);
		addChild(shoes4, -1);
		shoes5 = new SYSprite(Textures.buxie6, getWidth() / 2, getHeight() / 2);
		addChild(shoes5, -1);
		shoes6 = new SYSprite(Textures.buxie7, getWidth() / 2, getHeight() / 2);
		addChild(shoes6, -1);
		shoes7 = new SYSprite(Textures.buxie8, getWidth() / 2, getHeight() / 2);
		addChild(shoes7, -1);
		shoes8 = new SYSprite(Textures.buxie9, getWidth() / 2, getHeight() / 2);
		addChild(shoes8, -1);
		shoes9 = new SYSprite(Textures.buxie10, getWidth() / 2, getHeight() / 2);
		addChild(shoes9, -1);
		shoes10 = new SYSprite(Textures.buxie11, getWidth() / 2, getHeight() / 2);
		addChild(shoes10, -1);
		shoes11 = new SYSprite(Textures.buxie12, getWidth() / 2, getHeight() / 2);
		addChild(shoes11, -1);
		shoes12 = new SYSprite(Textures.buxie13, getWidth() / 2, getHeight() / 2);
		addChild(shoes12, -1);
		shoes13 = new SYSprite(Textures.buxie14, getWidth() / 2, getHeight() / 2);
		addChild(shoes13, -1);
		// strIds is read here after super returns, so it must already be filled by then; when the
		// flag is off, the parts keep their untinted textures.
		if(CommonUtil.isbuxiecolor){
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
			// A worked pairing: shoes13 reads strIds[0], which is "BX_13", and shoes reads
			// strIds[13], which is "BX_0".
			shoes13.setColor(getcolor(MySharePreUtil.getValueInt(strIds[0])));
		}
	}

	@Override
	public void setRawData() {
		// Files are listed from buxie14 down to buxie1 so that rawdata[k] lines up with sprite[k]
		// and strIds[k]. For k=0 that is buxie14.png, shoes13 (drawn from Textures.buxie14) and
		// key "BX_13".
		rawdata = new BitmapRawData[] {
				Utilities.loadImage(Texture2DUtil
						.reconfigPath("shoesdrawing/buxie/buxie14.png"), false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie13.png"),
								false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie12.png"),
								false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie11.png"),
								false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie10.png"),
								false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie9.png"),
								false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie8.png"),
								false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie7.png"),
								false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie6.png"),
								false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie5.png"),
								false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie4.png"),
								false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie3.png"),
								false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie2.png"),
								false),
				Utilities
						.loadImage(Texture2DUtil
								.reconfigPath("shoesdrawing/buxie/buxie1.png"),
								false), };
		// This keeps the same descending order as rawdata and strIds; moving one entry in any of
		// the three arrays without the others would tie a part to another part's image or saved
		// colour.
		sprite = new SYSprite[] { shoes13, shoes12, shoes11, shoes10, shoes9,
				shoes8, shoes7, shoes6, shoes5, shoes4, shoes3, shoes2, shoes1,
				shoes };
	}

	@Override
	public void setIds() {
		// These are the preference keys for the saved colour of each part; the BX prefix keeps
		// them apart from the LX keys the sandal uses.
		strIds = new String[] { "BX_13", "BX_12", "BX_11", "BX_10", "BX_9",
				"BX_8", "BX_7", "BX_6", "BX_5", "BX_4", "BX_3", "BX_2", "BX_1",
				"BX_0" };
	}

	@Override
	public String getIds(int i) {
		return null;
	}

}
