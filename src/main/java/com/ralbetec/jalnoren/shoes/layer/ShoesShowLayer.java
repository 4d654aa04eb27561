/*
 * Show screen for the shoe chosen in CommonUtil.index. The constructor picks a background and a
 * voice effect for each shoe and adds snow only for xuedixue1. It then has ShoesShowLayerBo add
 * the back button, panda and bottom bar before enabling touch. Each touch spawns a
 * ShoesShowLayer_Texiao effect at the touch point, at z 10 above the scene.
 */
package com.ralbetec.jalnoren.shoes.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.business.ShoesShowLayerBo;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_Texiao;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

public class ShoesShowLayer extends SYLayerAd
{

	public ShoesShowLayer()
	{
		ShoesShowLayerBo shoesShowLayerBo=new ShoesShowLayerBo(this);
		// An index that matches none of the eight cases gets no background and no sound, but the
		// rest of the screen is still built.
		switch (CommonUtil.index) {
		case CommonUtil.tuoxie1:
			AudioManager.playEffect(R.raw.choseformiaomiao);
			shoesShowLayerBo.addBackground(Textures.abg, this);
			break;
		case CommonUtil.liangxie1:
			AudioManager.playEffect(R.raw.choseformiaomiao);
			shoesShowLayerBo.addBackground(Textures.bbg, this);
			break;
		case CommonUtil.wuxie1:
			AudioManager.playEffect(R.raw.choseformiaomiao);
			shoesShowLayerBo.addBackground(Textures.cbg, this);
			break;
		case CommonUtil.xuedixue1:
			AudioManager.playEffect(R.raw.choseforqiqi);
			shoesShowLayerBo.addBackground(Textures.dbg, this);
			shoesShowLayerBo.addSnow();
			break;
		case CommonUtil.yuxie1:
			AudioManager.playEffect(R.raw.choseformiaomiao);
			shoesShowLayerBo.addBackground(Textures.ebg, this);
			break;
		case CommonUtil.buxie1:
			AudioManager.playEffect(R.raw.choseforqiqi);
			shoesShowLayerBo.addBackground(Textures.fbg, this);		
			break;
		case CommonUtil.yundongxie1:
			AudioManager.playEffect(R.raw.choseforqiqi);
			shoesShowLayerBo.addBackground(Textures.gbg, this);
			break;
		case CommonUtil.liubingxie1:
			AudioManager.playEffect(R.raw.choseforqiqi);
			shoesShowLayerBo.addBackground(Textures.hbg, this);
			break;
		}
		shoesShowLayerBo.addBackButton();
		shoesShowLayerBo.addPanda();
		shoesShowLayerBo.addBottom();
		setTouchEnabled(true);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event)
	{
		// Touch coordinates come in Android view space, where y grows downward; convertToGL maps
		// them into the engine's space so the effect appears under the finger.
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		
		// tuoxie1 and buxie1 use the texiao2 atlas with mode 1; every other index uses the texiao
		// atlas with mode 0.
		if (CommonUtil.index==CommonUtil.tuoxie1 || CommonUtil.index==CommonUtil.buxie1) {
			ShoesShowLayer_Texiao  texiao=new ShoesShowLayer_Texiao(Textures.texiao2,
					SYZwoptexManager.getFrameRect("shoesshow/texiao2.plist", "texiao1.png"), point.x, point.y, 1);
			addChild(texiao, 10);
		}else {
			ShoesShowLayer_Texiao  texiao=new ShoesShowLayer_Texiao(Textures.texiao,
					SYZwoptexManager.getFrameRect("shoesshow/texiao.plist", "texiao1.png"), point.x, point.y, 0);
			addChild(texiao, 10);
		}
		// Returning true claims the touch.
		return true;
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
