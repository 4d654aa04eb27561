/*
 * Ad-bearing layer whose constructor has PassLayerBo add the pass background, the circle and the
 * shoes, in that order; the ad sits top-centre at normal size.
 */
package com.ralbetec.jalnoren.shoes.layer;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.shoes.business.PassLayerBo;

public class PassLayer extends SYLayerAd
{

	public PassLayer()
	{
		PassLayerBo passLayerBo=new PassLayerBo(this);
		passLayerBo.addBackground(Textures.passbg,this);
		passLayerBo.addcricle();	
		passLayerBo.addShoes();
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
