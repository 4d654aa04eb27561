/*
 * Start screen, built on SYLayer rather than SYLayerAd. It checks for an app update through NetBo
 * and starts the welcome music. WelcomeLayerBo then adds the background, kiki, title, hand, head
 * and return button, and ShareNoAdBo finally checks for updates and adds its view.
 */
package com.ralbetec.jalnoren.shoes.layer;

import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.box.bo.NetBo;
import com.ralbetec.jalnoren.share.ShareNoAdBo;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.business.WelcomeLayerBo;
import com.wiyun.engine.sound.AudioManager;

public class WelcomeLayer extends SYLayer
{
	WelcomeLayerBo bo;
	
	public WelcomeLayer()
	{
		bo=new WelcomeLayerBo(this);
		
		NetBo netBo = new NetBo();
		netBo.checkSingleAppUpdate(this);
		// This is the track the hand button in WelcomeLayerBo stops before starting the drawing
		// music.
		AudioManager.playBackgroundMusic(R.raw.welcome_bg);
		//加背景
		bo.addBackground(Textures.welcomeBg, this);
		//加kiki
		bo.addKiki();
		//加标题
		bo.addTitle();
		//加手
		bo.addHand();
		//加头像
		bo.addhead();
		//加returnButton
		bo.addReturnButton(this);
		ShareNoAdBo sb = new ShareNoAdBo();
		sb.checkUpdate();
		sb.addView(this);
	}

}
