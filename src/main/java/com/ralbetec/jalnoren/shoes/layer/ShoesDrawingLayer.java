/*
 * Drawing-screen layer whose constructor has ShoesDrawingLayerBo add the background, title, shoes,
 * buttons, colour pens and pen box. It passes true to addPenBox, where TouchCallBack's rebuild
 * passes false. Ads show top-centre at normal size.
 */
package com.ralbetec.jalnoren.shoes.layer;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.shoes.business.ShoesDrawingLayerBo;

public class ShoesDrawingLayer extends SYLayerAd
{
	ShoesDrawingLayerBo bo;

	public ShoesDrawingLayer()
	{
		bo = new ShoesDrawingLayerBo(this);
		bo.addBackground(Textures.playbox, this);
		bo.addTitle();
		bo.addColorShoes();
		bo.addshoes();
		bo.addBgCircle();
		bo.addBackButton();
		bo.addRefresh();
		bo.addalbumbutton();
		bo.addLeft();
		bo.addRight();
		bo.addColorPen();
		bo.addPenBox(true);
		bo.addHand1();
	}
	
	@Override
	public int setADLayoutParams()
	{
		return SYLayerAd.TOP_CENTER;
	}
	
	@Override
	public int set1280ADSize()
	{
		return SYLayerAd.AD_SIZE_NORMAL;
	}
}
