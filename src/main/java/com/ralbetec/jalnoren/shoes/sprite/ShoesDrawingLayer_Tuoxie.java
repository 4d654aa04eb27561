/*
 * Builds a layered drawing: Textures.tuoxie goes to ColorSprite as the base, and twelve part
 * sprites are stacked on top of it. When CommonUtil.istuoxiecolor is set, each part is tinted with
 * an integer stored under its own key. setIds supplies those keys, and setRawData pairs each part
 * with a bitmap loaded from its image file. The rawdata, sprite and strIds arrays are parallel:
 * index i names the same part in all three, from the twelfth part at index 0 down to the first at
 * index 11.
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

public class ShoesDrawingLayer_Tuoxie extends ColorSprite {
	ShoesDrawingLayerBo bo;
	/**
	 * shoes holds Textures.tuoxie1, and each shoesK holds Textures.tuoxie(K+1) and is stored under
	 * the key TX_K.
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
	
	public ShoesDrawingLayer_Tuoxie(ShoesDrawingLayerBo bo,float x ,float y){
		super(bo,Textures.tuoxie,x,y);
		this.bo=bo;
		// Every part is placed at this sprite's centre, so all twelve overlay the base at the same
		// spot. All share z-order -1, which puts them beneath this sprite's own texture and draws
		// them in the order they are added.
		shoes = new SYSprite(Textures.tuoxie1, getWidth()/2, getHeight()/2);
		addChild(shoes,-1);
		
		shoes1 = new SYSprite(Textures.tuoxie2, getWidth()/2, getHeight()/2);
		addChild(shoes1,-1);
		
		shoes2 = new SYSprite(Textures.tuoxie3, getWidth()/2, getHeight()/2);
		addChild(shoes2,-1);
		
		shoes3 = new SYSprite(Textures.tuoxie4, getWidth()/2, getHeight()/2);
		addChild(shoes3,-1);
		
		shoes4 = new SYSprite(Textures.tuoxie5, getWidth()/2, getHeight()/2);
		addChild(shoes4,-1);
		
		shoes5 = new SYSprite(Textures.tuoxie6, getWidth()/2, getHeight()/2);
		addChild(shoes5,-1);
		
		shoes6 = new SYSprite(Textures.tuoxie7, getWidth()/2, getHeight()/2);
		addChild(shoes6,-1);
		
		shoes7 = new SYSprite(Textures.tuoxie8, getWidth()/2, getHeight()/2);
		addChild(shoes7,-1);
		
		shoes8 = new SYSprite(Textures.tuoxie9, getWidth()/2, getHeight()/2);
		addChild(shoes8,-1);
		
		shoes9 = new SYSprite(Textures.tuoxie10, getWidth()/2, getHeight()/2);
		addChild(shoes9,-1);
		
		shoes10 = new SYSprite(Textures.tuoxie11, getWidth()/2, getHeight()/2);
		addChild(shoes10,-1);
		
		shoes11 = new SYSprite(Textures.tuoxie12, getWidth()/2, getHeight()/2);
		addChild(shoes11,-1);
		//拖鞋颜色
		if(CommonUtil.istuoxiecolor){
			shoes.setColor(getcolor(MySharePreUtil.getValueInt(strIds[11])));
			shoes1.setColor(getcolor(MySharePreUtil.getValueInt(strIds[10])));
			shoes2.setColor(getcolor(MySharePreUtil.getValueInt(strIds[9])));
			shoes3.setColor(getcolor(MySharePreUtil.getValueInt(strIds[8])));
			shoes4.setColor(getcolor(MySharePreUtil.getValueInt(strIds[7])));
			shoes5.setColor(getcolor(MySharePreUtil.getValueInt(strIds[6])));
			shoes6.setColor(getcolor(MySharePreUtil.getValueInt(strIds[5])));
			shoes7.setColor(getcolor(MySharePreUtil.getValueInt(strIds[4])));
			shoes8.setColor(getcolor(MySharePreUtil.getValueInt(strIds[3])));
			shoes9.setColor(getcolor(MySharePreUtil.getValueInt(strIds[2])));
			shoes10.setColor(getcolor(MySharePreUtil.getValueInt(strIds[1])));
			shoes11.setColor(getcolor(MySharePreUtil.getValueInt(strIds[0])));
		}
	}

	@Override
	public void setRawData() {
		// The files are listed in reverse so that rawdata[i] lines up with sprite[i] and
		// strIds[i]. Index 0 is tuoxie12.png with shoes11 and "TX_11", and index 11 is tuoxie1.png
		// with shoes and "TX_0".
		rawdata=new BitmapRawData[]{
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/tuoxie/tuoxie12.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/tuoxie/tuoxie11.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/tuoxie/tuoxie10.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/tuoxie/tuoxie9.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/tuoxie/tuoxie8.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/tuoxie/tuoxie7.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/tuoxie/tuoxie6.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/tuoxie/tuoxie5.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/tuoxie/tuoxie4.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/tuoxie/tuoxie3.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/tuoxie/tuoxie2.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/tuoxie/tuoxie1.png"),false),
	    };
		sprite=new SYSprite[]{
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
				shoes,
		
		};
	}

	@Override
	public String getIds(int i) {
		// Returns null for every i; within this class, the keys are read straight from strIds.
		return null;
	}

	@Override
	public void setIds() {
		// The keys descend from TX_11 to TX_0 to match the order of rawdata and sprite. Reordering
		// one of these arrays without the others pairs a part with the wrong image or the wrong
		// stored color.
		strIds=new String[]{"TX_11","TX_10","TX_9","TX_8","TX_7","TX_6","TX_5","TX_4","TX_3","TX_2","TX_1","TX_0"};
	}
}
