/*
 * A cloud sprite drawn at 0.9 scale that drives a rain sequence. wuYun moves the cloud for 3 s
 * between the layout points wuyun1 and wuyun2 while cycling two cloud frames. It also schedules
 * addrain for the moment the move ends. addrain adds a RainWeatherLayer, a rain sound, four rain
 * emitters and a wet-ground animation to the cloud's parent, so the cloud must already be in the
 * scene by then.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.business.ShoesShowLayerBo;
import com.ralbetec.jalnoren.shoes.particle.ParticleRain;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class ShoesShowLayer_Yun extends SYSprite {
	ShoesShowLayerBo bo;
	float x,y;
	
	public ShoesShowLayer_Yun(ShoesShowLayerBo bo, float x, float y) {
		super(Textures.yun, SYZwoptexManager.getFrameRect("shoesshow/yun.plist","yun1.png"), x,y);
		this.bo = bo;
		this.x = x;
		this.y = y;
		setScale(0.9f);
		
	}
	
	public void wuYun(){	
		// The start and end points come from the "shoesshowlayer" layout through px/py, not from
		// the stored x and y.
		MoveTo move = MoveTo.make(3.f, px("shoesshowlayer", "wuyun1"),py("shoesshowlayer", "wuyun1"),px("shoesshowlayer", "wuyun2"),py("shoesshowlayer", "wuyun2"));
		runAction(move);
		playAnimate (0.2f,new WYRect[]{SYZwoptexManager.getFrameRect("shoesshow/yun.plist","yun1.png"),SYZwoptexManager.getFrameRect("shoesshow/yun.plist","yun2.png")},true);
		// The 3 s delay equals the move duration, so the rain starts as the cloud arrives.
		scheduleOnce (new TargetSelector (this, "addrain(float)", new Object[] { 0.f }), 3.f);
	}
	public void addrain(float dt){	
		RainWeatherLayer rainLayer = new RainWeatherLayer();
		rainLayer.setPosition (0, 0);
		// The rain layer goes into the parent at z 4 at the origin.
		getParent().addChild (rainLayer, 4);
		AudioManager.playEffect (R.raw.rain);	
		// The four emitters are set up identically at the yudian point, which stacks their output
		// into denser rain.
		final ParticleSystem emitter = ParticleRain.make ();
		// The third argument is getWidth()/2.2; a cloud 220 units wide gives 100.
		emitter.setParticlePositionVariance (0, 0, getWidth() / 2.2f, 0);
		emitter.setPosition (px("shoesshowlayer", "yudian"), py("shoesshowlayer", "yudian"));
		getParent().addChild (emitter);
		final ParticleSystem emitter2 = ParticleRain.make ();
		emitter2.setParticlePositionVariance (0, 0, getWidth() / 2.2f, 0);
		emitter2.setPosition (px("shoesshowlayer", "yudian"), py("shoesshowlayer", "yudian"));
		getParent().addChild (emitter2);
		final ParticleSystem emitter3 = ParticleRain.make ();
		emitter3.setParticlePositionVariance (0, 0, getWidth() / 2.2f, 0);
		emitter3.setPosition (px("shoesshowlayer", "yudian"), py("shoesshowlayer", "yudian"));
		getParent().addChild (emitter3);
		final ParticleSystem emitter4 = ParticleRain.make ();
		emitter4.setParticlePositionVariance (0, 0, getWidth() / 2.2f, 0);
		emitter4.setPosition (px("shoesshowlayer", "yudian"), py("shoesshowlayer", "yudian"));
		getParent().addChild (emitter4);
		// The wet sprite starts on wet6, then animates wet1 through wet6 over 1.2 s.
		SYSprite wet = new SYSprite(Textures.wet, SYZwoptexManager.getFrameRect("shoesshow/wet.plist","wet6.png"), px("shoesshowlayer", "wet"), py("shoesshowlayer", "wet"));
		getParent().addChild(wet);
		wet.playAnimate(0.2f, new WYRect[] {
				SYZwoptexManager.getFrameRect("shoesshow/wet.plist","wet1.png"),
				SYZwoptexManager.getFrameRect("shoesshow/wet.plist","wet2.png"),
				SYZwoptexManager.getFrameRect("shoesshow/wet.plist","wet3.png"),
				SYZwoptexManager.getFrameRect("shoesshow/wet.plist","wet4.png"),
				SYZwoptexManager.getFrameRect("shoesshow/wet.plist","wet5.png"),
				SYZwoptexManager.getFrameRect("shoesshow/wet.plist","wet6.png")
				
				});
	}
	
	/**
	 * Same result as from, typed as SYSprite.
	 */
	public static SYSprite from_4 (int pointer) {
		return from (pointer);
	}
	
	/**
	 * Wraps a native pointer; returns null for 0.
	 */
	public static ShoesShowLayer_Yun from (int pointer) {
		return (pointer == 0) ? null : new ShoesShowLayer_Yun (pointer);
	}
	protected ShoesShowLayer_Yun (int pointer) {
		super (pointer);
	}
}
