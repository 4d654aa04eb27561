/*
 * Tappable props on the xuezi_bgitem texture. Type 0 is a tree that shows tree3 and then animates
 * frames 1 to 3 with a snow sound. Type 1 switches to the xueren2 frame. Type 2 pulses in scale.
 * Every touch disables input for 1.5 s, after which start restores the resting frame for types 0
 * and 1 and re-enables touch.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class ShoesShowLayer_XueziBgitem extends SYSprite {
	boolean isxueren = false;
	boolean isbig = false;
	int type;
	
	public ShoesShowLayer_XueziBgitem (WYRect rect, float x, float y, int type) {
		super (Textures.xuezi_bgitem, rect, x, y);
		setTouchEnabled (true);
		this.type = type;
	}
	
	/**
	 * Resets the resting frame so the next tap changes it again; type 2 needs no reset because its
	 * pulse ends at scale 1.0.
	 */
	public void start(float dt){
		if(type == 0){
			setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/xuezi_bgitem.plist","tree1.png"));
		}else if(type == 1){
			setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/xuezi_bgitem.plist","xueren1.png"));
		}
		setTouchEnabled(true);
	}
	
	public void tree1(){
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/xuezi_bgitem.plist","tree3.png"));
		// Three frames at 0.2 s run for 0.6 s, well inside the 1.5 s lock-out.
		playAnimate(0.2f, new WYRect[] {
				SYZwoptexManager.getFrameRect("shoesshow/xuezi_bgitem.plist","tree1.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xuezi_bgitem.plist","tree2.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xuezi_bgitem.plist","tree3.png")
				});
	}
	
	@Override
	public boolean wyTouchesBegan (MotionEvent event) {
		switch (type) {
			case 0:
				tree1();
				AudioManager.playEffect (R.raw.snowdown);
				break;
			case 1:
				setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/xuezi_bgitem.plist","xueren2.png"));
				AudioManager.playEffect (R.raw.box_click);
				break;
			case 2:
				ScaleTo s1=ScaleTo.make(0.3f,1.f,1.1f);
				ScaleTo s2=ScaleTo.make(0.3f,1.1f,1.f);
				Sequence ss=Sequence.make(s1,s2);
				runAction(ss);
				AudioManager.playEffect (R.raw.box_click);
				break;
		}
		setTouchEnabled(false);
		// start runs 1.5 s after the tap, restoring both the frame and touch.
		scheduleOnce (new TargetSelector (this, "start(float)", new Object[] { 0.f }), 1.5f);
		return true;
	}
}
