/*
 * Builds a layered drawing with Textures.wuxie as the base and eight part sprites stacked on it.
 * When CommonUtil.iswuxiecolor is set, each part is tinted from an integer stored under its key.
 * setIds supplies the keys, and setRawData loads each part's bitmap. The rawdata, sprite and
 * strIds arrays are parallel, running from the eighth part at index 0 to the first at index 7.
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

public class ShoesDrawingLayer_Wuxie extends ColorSprite {
	ShoesDrawingLayerBo bo;
	/**
	 * shoes holds Textures.wuxie1, and each shoesK holds Textures.wuxie(K+1) and is stored under
	 * the key WX_K.
	 */
	SYSprite shoes;
	SYSprite shoes1;
	SYSprite shoes2;
	SYSprite shoes3;
	SYSprite shoes4;
	SYSprite shoes5;
	SYSprite shoes6;
	SYSprite shoes7;

	
	public ShoesDrawingLayer_Wuxie(ShoesDrawingLayerBo bo,float x ,float y){
		super(bo,Textures.wuxie,x,y);
		this.bo=bo;
		// Each part is centred on this sprite so all eight overlap exactly, and z-order -1 keeps
		// them beneath the base texture in the order they are added.
		shoes = new SYSprite(Textures.wuxie1, getWidth()/2, getHeight()/2);
		addChild(shoes,-1);
		
		shoes1 = new SYSprite(Textures.wuxie2, getWidth()/2, getHeight()/2);
		addChild(shoes1,-1);
		
		shoes2 = new SYSprite(Textures.wuxie3, getWidth()/2, getHeight()/2);
		addChild(shoes2,-1);
		
		shoes3 = new SYSprite(Textures.wuxie4, getWidth()/2, getHeight()/2);
		addChild(shoes3,-1);
		
		shoes4 = new SYSprite(Textures.wuxie5, getWidth()/2, getHeight()/2);
		addChild(shoes4,-1);
		
		shoes5 = new SYSprite(Textures.wuxie6, getWidth()/2, getHeight()/2);
		addChild(shoes5,-1);
		
		shoes6 = new SYSprite(Textures.wuxie7, getWidth()/2, getHeight()/2);
		addChild(shoes6,-1);
		
		shoes7 = new SYSprite(Textures.wuxie8, getWidth()/2, getHeight()/2);
		addChild(shoes7,-1);

		//颜色设置
		if(CommonUtil.iswuxiecolor){
			shoes.setColor(getcolor(MySharePreUtil.getValueInt(strIds[7])));
			shoes1.setColor(getcolor(MySharePreUtil.getValueInt(strIds[6])));
			shoes2.setColor(getcolor(MySharePreUtil.getValueInt(strIds[5])));
			shoes3.setColor(getcolor(MySharePreUtil.getValueInt(strIds[4])));
			shoes4.setColor(getcolor(MySharePreUtil.getValueInt(strIds[3])));
			shoes5.setColor(getcolor(MySharePreUtil.getValueInt(strIds[2])));
			shoes6.setColor(getcolor(MySharePreUtil.getValueInt(strIds[1])));
			shoes7.setColor(getcolor(MySharePreUtil.getValueInt(strIds[0])));
		}
	}

	@Override
	public void setRawData() {
		// The files are listed in reverse so that index 0 is wuxie8.png with shoes7 and "WX_7",
		// and index 7 is wuxie1.png with shoes and "WX_0".
		rawdata=new BitmapRawData[]{
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/wuxie/wuxie8.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/wuxie/wuxie7.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/wuxie/wuxie6.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/wuxie/wuxie5.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/wuxie/wuxie4.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/wuxie/wuxie3.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/wuxie/wuxie2.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/wuxie/wuxie1.png"),false),
		};
		sprite=new SYSprite[]{
				shoes7,
				shoes6,
				shoes5,
				shoes4,
				shoes3,
				shoes2,
				shoes1,
				shoes,
		
		};
	}

	@Override
	public String getIds(int i) {
		// Returns null for any i; the keys come from strIds instead.
		return null;
	}

	@Override
	public void setIds() {
		// The order must stay aligned with rawdata and sprite, or parts get the wrong image or
		// color.
		strIds=new String[]{"WX_7","WX_6","WX_5","WX_4","WX_3","WX_2","WX_1","WX_0"};
	}
}
