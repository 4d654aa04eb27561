/*
 * Shoe-list layer, reached by name from the welcome screen's hand button. ShoesListLayerBo adds
 * the background, shoes, back, sound and photo buttons, then the panda, before touch is enabled.
 */
package com.ralbetec.jalnoren.shoes.layer;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.shoes.business.ShoesListLayerBo;

public class ShoesListLayer extends SYLayerAd
{
	ShoesListLayerBo shoesListLayerBo;

	public ShoesListLayer()
	{
		shoesListLayerBo=new ShoesListLayerBo(this);
		shoesListLayerBo.addBackground(Textures.shoeslistbg, this);
		shoesListLayerBo.addShoes();
		shoesListLayerBo.addBackButton();
		shoesListLayerBo.addsoundButton();
		shoesListLayerBo.addphotobutton();
		shoesListLayerBo.addPanda();
		setTouchEnabled(true);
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
