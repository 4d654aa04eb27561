/*
 * Ad-bearing layer that keeps its ShoesChoseListLayerBo in a field. It has that object add the
 * background, back and sound buttons and the cover, then turns on touch and key input. Ads show
 * top-centre at normal size.
 */
package com.ralbetec.jalnoren.shoes.layer;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.shoes.business.ShoesChoseListLayerBo;

public class ShoesChoseListLayer extends SYLayerAd
{

	ShoesChoseListLayerBo shoesChoseListLayerBo;

	public ShoesChoseListLayer()
	{
		shoesChoseListLayerBo=new ShoesChoseListLayerBo(this);
		shoesChoseListLayerBo.addBackground(Textures.chosebg, this);
		shoesChoseListLayerBo.addBackButton();
		shoesChoseListLayerBo.addsoundButton();
		shoesChoseListLayerBo.addCover();
		setTouchEnabled(true);
		setKeyEnabled(true);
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
