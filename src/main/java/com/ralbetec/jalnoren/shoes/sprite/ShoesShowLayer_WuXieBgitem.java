/*
 * A tappable background sprite on the wuxie_bgitem texture. Any touch-down plays a click sound,
 * and type 1 also wobbles through a rotation sequence. Touch is then disabled and restored 2 s
 * later by the scheduled start. gu plays a two-frame animation with a count of 9. from and from_4
 * wrap a native pointer.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class ShoesShowLayer_WuXieBgitem extends SYSprite {

	 int type;
	/**
	 * Same result as from, typed as SYSprite.
	 */
	public static SYSprite from_4 (int pointer) {
		return from (pointer);
	}
	
	public ShoesShowLayer_WuXieBgitem (WYRect rect, float x, float y, int type) {
		super (Textures.wuxie_bgitem, rect, x, y);
		this.type = type;
		setTouchEnabled(true);		
	}
	
	public void gu(){
		playAnimate(0.2f, new WYRect[] {
				SYZwoptexManager.getFrameRect("shoesshow/wuxie_bgitem.plist","gu1.png"),
				SYZwoptexManager.getFrameRect("shoesshow/wuxie_bgitem.plist","gu2.png")	
				},9);
	}
	
	/**
	 * Scheduled callback that ends the 2 s lock-out; dt is ignored.
	 */
	public void start(float dt){
		setTouchEnabled(true);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		
		switch(type){
		case 1:
			RotateBy rb1=RotateBy.make(0.4f, 15.f);
			RotateBy rb2=RotateBy.make(0.4f, -15.f);
			
			RotateBy rb3=RotateBy.make(0.3f, 10.f);
			RotateBy rb4=RotateBy.make(0.3f, -10.f);
			
			RotateBy rb5=RotateBy.make(0.2f, 5.f);
			RotateBy rb6=RotateBy.make(0.2f, -5.f);

			// Each group of four turns nets zero (+15 -15 -15 +15, and likewise for 10 and 5), so
			// the sprite ends at its starting angle. The whole wobble lasts 4×0.4 + 4×0.3 + 4×0.2
			// = 3.6 s.
			Sequence ss=Sequence.make(rb1,rb2,rb2,rb1,rb3,rb4,rb4,rb3,rb5,rb6,rb6,rb5);
			runAction(ss);
			break;
		}
		
		AudioManager.playEffect (R.raw.box_click);
		// Disabling touch here, together with the callback below, blocks new taps for 2 s.
		setTouchEnabled(false);
		scheduleOnce (new TargetSelector (this, "start(float)", new Object[] { 0.f }), 2.f);
		return true;
	}
	
	/**
	 * Wraps a native pointer; returns null for 0.
	 */
	public static ShoesShowLayer_WuXieBgitem from (int pointer) {
		return (pointer == 0) ? null : new ShoesShowLayer_WuXieBgitem (pointer);
	}
	protected ShoesShowLayer_WuXieBgitem (int pointer) {
		super (pointer);
	}
}
