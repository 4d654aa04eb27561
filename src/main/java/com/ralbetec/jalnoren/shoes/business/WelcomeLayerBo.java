/*
 * Builds the welcome screen's sprites onto the WelcomeLayer it was given: a title, a kiki sprite
 * and two pulsing touch buttons, each placed at px/py coordinates looked up by key. Touching the
 * hand button switches the background music and goes to ShoesListLayer. Touching the head button
 * goes to ShoesChoseListLayer. Both switch screens through the inherited gotoLayer with a loading
 * step.
 */
package com.ralbetec.jalnoren.shoes.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.layer.WelcomeLayer;
import com.ralbetec.jalnoren.shoes.sprite.WelcomeLayer_Kiki;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;

public class WelcomeLayerBo extends SYBo
{
	WelcomeLayer layer;
	
	public WelcomeLayerBo(WelcomeLayer layer)
	{
		layerName="WelcomeLayer";
		this.layer=layer;
	}
	
	/**
	 * 加标题
	 */
	public void addTitle()
	{
		SYSprite title=new SYSprite(Textures.title, px("title"),py("title"));
		layer.addChild(title);
	}
	
	public void addKiki()
	{
		WelcomeLayer_Kiki kiki=new WelcomeLayer_Kiki(px("kiki"),py("kiki"));
		layer.addChild(kiki);
	}

	public void addHand()
	{
		TouchedBtn hand=new TouchedBtn(Textures.hand,px("hand"), py("hand"))
		{
			@Override
			public void btnTouched()
			{
				
				// The welcome track is stopped before the drawing track starts, so the two never
				// play together.
				AudioManager.stopBackgroundMusic();
				AudioManager.playBackgroundMusic(R.raw.drawing_bg);
				WelcomeLayerBo.this.gotoLayer(WelcomeLayerBo.this.layer, "ShoesListLayer", "loadShoesListLayer", REALSE_ALL_NOT, LOADING);
			}
		};
		
		// Each pulse grows to 1.1 in 0.1 s, shrinks back in 0.1 s and rests 1 s, so it repeats
		// every 1.2 s; the head button rests 1.3 s instead, so the two pulses drift out of step.
		ScaleTo scaleTo= ScaleTo.make(0.1f, 1f, 1.1f);
		ScaleTo scaleTo1= ScaleTo.make(0.1f, 1.1f, 1f);
		Sequence aSequence= Sequence.make(scaleTo,scaleTo1,DelayTime.make(1f));
		
		hand.runAction(RepeatForever.make(aSequence));
		
		layer.addChild(hand);
	}
	
	public void addhead()
	{
		TouchedBtn headSprite=new TouchedBtn(Textures.head, px("head"), py("head"))
		{
			@Override
			public void btnTouched()
			{
				WelcomeLayerBo.this.gotoLayer(WelcomeLayerBo.this.layer, "ShoesChoseListLayer", "loadShoesChoseListLayer", REALSE_ALL_NOT, LOADING);
			}
		};
		
		ScaleTo scaleTo= ScaleTo.make(0.1f, 1f, 1.1f);
		ScaleTo scaleTo1= ScaleTo.make(0.1f, 1.1f, 1f);
		Sequence aSequence= Sequence.make(scaleTo,scaleTo1,DelayTime.make(1.3f));
		
		headSprite.runAction(RepeatForever.make(aSequence));
		
		layer.addChild(headSprite);
	}
}
