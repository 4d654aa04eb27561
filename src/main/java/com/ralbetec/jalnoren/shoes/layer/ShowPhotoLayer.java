/*
 * Photo-album layer whose constructor has ShowPhotoLayerBo add the background, album and colour
 * layer, then the back and sound buttons; ads sit top-centre at normal size.
 */
package com.ralbetec.jalnoren.shoes.layer;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.shoes.business.ShowPhotoLayerBo;

public class ShowPhotoLayer extends SYLayerAd
{

	public ShowPhotoLayer()
	{
		ShowPhotoLayerBo photoLayerBo=new ShowPhotoLayerBo(this);
		photoLayerBo.addBackground(Textures.photobg2, this);
		photoLayerBo.addAlbum();
		photoLayerBo.addcolorlayer();
		photoLayerBo.addBackButton();
		photoLayerBo.addsoundButton();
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
