/*
 * Builds a colorable drawing from fourteen image layers stacked under a base texture, and lists
 * those layers in matching order for the ColorSprite parent. Index i in rawdata, sprite and strIds
 * names the same layer in all three arrays, running from the fourteenth image down to the first,
 * so an index found in one array also finds its partners in the others. When
 * CommonUtil.isliubingxiecolor is set, the constructor restores each layer's color from an int
 * saved under that layer's key.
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

public class ShoesDrawingLayer_LiuBingxie extends ColorSprite{
	
	/**
	 * One sprite per layer image: shoes holds texture liubingxie1 and each shoesN holds
	 * liubingxie(N+1), all centered on this node.
	 */
	SYSprite shoes;
	SYSprite shoes1;
	SYSprite shoes2;
	SYSprite shoes3;
	SYSprite shoes4;
	SYSprite shoes5;
	SYSprite shoes6;
	SYSprite shoes7;
	SYSprite shoes8;
	SYSprite shoes9;
	SYSprite shoes10;
	SYSprite shoes11;
	SYSprite shoes12;
	SYSprite shoes13;
	ShoesDrawingLayerBo bo;
	/**
	 * The layer sprites are created after super(), so getWidth() and getHeight() give the size set
	 * by the superclass; each one sits at the center with z-order -1.
	 */
	public ShoesDrawingLayer_LiuBingxie(ShoesDrawingLayerBo bo,float x,float y) {
		super(bo,Textures.liubingxie, x, y );
		this.bo=bo;
		shoes = new SYSprite(Textures.liubingxie1,getWidth()/2,getHeight()/2);
		addChild(shoes,-1);
		shoes1 = new SYSprite(Textures.liubingxie2,getWidth()/2,getHeight()/2);
		addChild(shoes1,-1);
		shoes2 = new SYSprite(Textures.liubingxie3,getWidth()/2,getHeight()/2);
		addChild(shoes2,-1);
		shoes3 = new SYSprite(Textures.liubingxie4,getWidth()/2,getHeight()/2);
		addChild(shoes3,-1);
		shoes4 = new SYSprite(Textures.liubingxie5,getWidth()/2,getHeight()/2);
		addChild(shoes4,-1);
		shoes5 = new SYSprite(Textures.liubingxie6,getWidth()/2,getHeight()/2);
		addChild(shoes5,-1);
		shoes6 = new SYSprite(Textures.liubingxie7,getWidth()/2,getHeight()/2);
		addChild(shoes6,-1);
		shoes7 = new SYSprite(Textures.liubingxie8,getWidth()/2,getHeight()/2);
		addChild(shoes7,-1);
		shoes8 = new SYSprite(Textures.liubingxie9,getWidth()/2,getHeight()/2);
		addChild(shoes8,-1);
		shoes9 = new SYSprite(Textures.liubingxie10,getWidth()/2,getHeight()/2);
		addChild(shoes9,-1);
		shoes10 = new SYSprite(Textures.liubingxie11,getWidth()/2,getHeight()/2);
		addChild(shoes10,-1);
		shoes11 = new SYSprite(Textures.liubingxie12,getWidth()/2,getHeight()/2);
		addChild(shoes11,-1);
		shoes12 = new SYSprite(Textures.liubingxie13,getWidth()/2,getHeight()/2);
		addChild(shoes12,-1);
		shoes13 = new SYSprite(Textures.liubingxie14,getWidth()/2,getHeight()/2);
		addChild(shoes13,-1);
		// Restoring colors needs strIds to hold at least 14 keys by the time this body runs. Keys
		// are read in reverse, so shoes gets strIds[13] ("LBX_0") and shoes13 gets strIds[0]
		// ("LBX_13"), and getcolor turns each stored int into a color.
		if(CommonUtil.isliubingxiecolor){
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
			shoes13.setColor(getcolor(MySharePreUtil.getValueInt(strIds[0])));
		}
	}
	
	@Override
	public void setRawData() {
		// Images load from the highest number down, so rawdata[0] is liubingxie14.png and
		// rawdata[13] is liubingxie1.png.
		rawdata = new BitmapRawData[]{
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie14.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie13.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie12.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie11.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie10.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie9.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie8.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie7.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie6.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie5.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie4.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie3.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie2.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/liubingxie/liubingxie1.png"),false)
		};
		// Sprites follow the same reversed order, so sprite[0] is shoes13 (texture liubingxie14),
		// paired with rawdata[0] and strIds[0] "LBX_13". Reordering any one of the three arrays
		// breaks that pairing.
		sprite = new SYSprite[]{
				shoes13,
				shoes12,
				shoes11,
				shoes10,
				shoes9,
				shoes8,
				shoes7,
				shoes6,
				shoes5,
				shoes4,
				shoes3,
				shoes2,
				shoes1,
				shoes
		};
	}

	@Override
	public String getIds(int i) {
		return null;
	}
	@Override
	public void setIds() {
		// Fourteen keys, one per layer, in the same index order as rawdata and sprite; the
		// constructor reads saved colors under these strings.
		strIds = new String[] { "LBX_13", "LBX_12", "LBX_11", "LBX_10", "LBX_9",
				"LBX_8", "LBX_7", "LBX_6", "LBX_5", "LBX_4", "LBX_3", "LBX_2", "LBX_1", "LBX_0" };
	}

	
}
