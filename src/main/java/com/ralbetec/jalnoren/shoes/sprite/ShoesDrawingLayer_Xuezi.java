/*
 * Builds a layered drawing on Textures.xuezi from seventeen part sprites, all centred on the base.
 * When CommonUtil.isxuezicolor is set, each part is tinted from an integer stored under its key.
 * setIds supplies the seventeen keys, and setRawData loads the matching bitmaps and lists the
 * parts. All three arrays have length 17 and share one order, from the seventeenth part at index 0
 * to the first at index 16, so changing the part count means editing the fields, constructor,
 * setRawData and setIds together.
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

public class ShoesDrawingLayer_Xuezi extends ColorSprite {
	ShoesDrawingLayerBo bo;
	/**
	 * shoes holds Textures.xuezi1, and each shoesK holds Textures.xuezi(K+1) and is stored under
	 * the key XZ_K.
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
	SYSprite shoes14;
	SYSprite shoes15;
	SYSprite shoes16;
	
	public ShoesDrawingLayer_Xuezi(ShoesDrawingLayerBo bo,float x ,float y){
		super(bo,Textures.xuezi,x,y);
		this.bo=bo;
		// Every part sits at this sprite's centre so the layers coincide with the base. Each one
		// is added at z-order -1, beneath the base texture, and they stack in the order they are
		// added, so shoes16 ends up above shoes among the parts.
		shoes = new SYSprite(Textures.xuezi1, getWidth()/2, getHeight()/2);
		addChild(shoes,-1);
		
		shoes1 = new SYSprite(Textures.xuezi2, getWidth()/2, getHeight()/2);
		addChild(shoes1,-1);
		
		shoes2 = new SYSprite(Textures.xuezi3, getWidth()/2, getHeight()/2);
		addChild(shoes2,-1);
		
		shoes3 = new SYSprite(Textures.xuezi4, getWidth()/2, getHeight()/2);
		addChild(shoes3,-1);
		
		shoes4 = new SYSprite(Textures.xuezi5, getWidth()/2, getHeight()/2);
		addChild(shoes4,-1);
		
		shoes5 = new SYSprite(Textures.xuezi6, getWidth()/2, getHeight()/2);
		addChild(shoes5,-1);
		
		shoes6 = new SYSprite(Textures.xuezi7, getWidth()/2, getHeight()/2);
		addChild(shoes6,-1);
		
		shoes7 = new SYSprite(Textures.xuezi8, getWidth()/2, getHeight()/2);
		addChild(shoes7,-1);
		
		shoes8 = new SYSprite(Textures.xuezi9, getWidth()/2, getHeight()/2);
		addChild(shoes8,-1);
		
		shoes9 = new SYSprite(Textures.xuezi10, getWidth()/2, getHeight()/2);
		addChild(shoes9,-1);
		
		shoes10 = new SYSprite(Textures.xuezi11, getWidth()/2, getHeight()/2);
		addChild(shoes10,-1);
		
		shoes11 = new SYSprite(Textures.xuezi12, getWidth()/2, getHeight()/2);
		addChild(shoes11,-1);
		
		shoes12 = new SYSprite(Textures.xuezi13, getWidth()/2, getHeight()/2);
		addChild(shoes12,-1);
		
		shoes13 = new SYSprite(Textures.xuezi14, getWidth()/2, getHeight()/2);
		addChild(shoes13,-1);
		
		shoes14 = new SYSprite(Textures.xuezi15, getWidth()/2, getHeight()/2);
		addChild(shoes14,-1);
		
		shoes15 = new SYSprite(Textures.xuezi16, getWidth()/2, getHeight()/2);
		addChild(shoes15,-1);
		
		shoes16 = new SYSprite(Textures.xuezi17, getWidth()/2, getHeight()/2);
		addChild(shoes16,-1);	
		//颜色设置
		if(CommonUtil.isxuezicolor){
			shoes.setColor(getcolor(MySharePreUtil.getValueInt(strIds[16])));
			shoes1.setColor(getcolor(MySharePreUtil.getValueInt(strIds[15])));
			shoes2.setColor(getcolor(MySharePreUtil.getValueInt(strIds[14])));
			shoes3.setColor(getcolor(MySharePreUtil.getValueInt(strIds[13])));
			shoes4.setColor(getcolor(MySharePreUtil.getValueInt(strIds[12])));
			shoes5.setColor(getcolor(MySharePreUtil.getValueInt(strIds[11])));
			shoes6.setColor(getcolor(MySharePreUtil.getValueInt(strIds[10])));
			shoes7.setColor(getcolor(MySharePreUtil.getValueInt(strIds[9])));
			shoes8.setColor(getcolor(MySharePreUtil.getValueInt(strIds[8])));
			shoes9.setColor(getcolor(MySharePreUtil.getValueInt(strIds[7])));
			shoes10.setColor(getcolor(MySharePreUtil.getValueInt(strIds[6])));
			shoes11.setColor(getcolor(MySharePreUtil.getValueInt(strIds[5])));
			shoes12.setColor(getcolor(MySharePreUtil.getValueInt(strIds[4])));
			shoes13.setColor(getcolor(MySharePreUtil.getValueInt(strIds[3])));
			shoes14.setColor(getcolor(MySharePreUtil.getValueInt(strIds[2])));
			shoes15.setColor(getcolor(MySharePreUtil.getValueInt(strIds[1])));
			shoes16.setColor(getcolor(MySharePreUtil.getValueInt(strIds[0])));
		}
	}

	@Override
	public void setRawData() {
		// The files are loaded from xuezi17.png down to xuezi1.png so that rawdata[i] matches
		// sprite[i] and strIds[i]. For example, index 0 pairs xuezi17.png with shoes16 and
		// "XZ_16", and index 16 pairs xuezi1.png with shoes and "XZ_0".
		rawdata=new BitmapRawData[]{
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi17.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi16.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi15.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi14.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi13.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi12.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi11.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi10.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi9.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi8.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi7.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi6.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi5.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi4.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi3.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi2.png"),false),
				Utilities.loadImage(Texture2DUtil.reconfigPath("shoesdrawing/xuezi/xuezi1.png"),false),
	    };
		// The sprites run from shoes16 down to shoes, mirroring rawdata. Dropping or moving an
		// entry shifts every later part onto another part's image.
		sprite=new SYSprite[]{
				shoes16,
				shoes15,
				shoes14,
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
				shoes,
		
		};
	}

	@Override
	public String getIds(int i) {
		// Returns null for every i; this class reads its keys from strIds directly.
		return null;
	}

	@Override
	public void setIds() {
		// The seventeen keys descend from XZ_16 to XZ_0, keeping position i aligned with
		// rawdata[i] and sprite[i]. In the constructor, part K's key sits at 16 - K.
		strIds=new String[]{"XZ_16","XZ_15","XZ_14","XZ_13","XZ_12","XZ_11","XZ_10","XZ_9","XZ_8","XZ_7","XZ_6","XZ_5","XZ_4","XZ_3","XZ_2","XZ_1","XZ_0"};
	}

}
