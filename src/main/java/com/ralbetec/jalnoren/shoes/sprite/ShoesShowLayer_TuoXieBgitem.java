/*
 * Tappable background props that react to a touch-down at most once every 1600 ms. An accepted tap
 * plays a click sound, then runs the reaction for its type. Type 0 plays a cat animation with a
 * delayed eating sound. Type 1 toggles a lamp frame together with an overlay managed through bo.
 * Type 2 pulses in scale, and type 3 flips between two phone frames. isopen holds the on/off state
 * for types 1 and 3.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.business.ShoesShowLayerBo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class ShoesShowLayer_TuoXieBgitem extends SYSprite {
	/**
	 * Toggle state for types 1 and 3; false means the next tap shows lightopen or telphoto1.
	 */
	boolean isopen = false;
	int type;
	/**
	 * Starting at 0 lets the first tap through, since the current time is far beyond 1600 ms.
	 */
	long lastTime = 0;

	float disX = 0;
	float disY = 0;
	float startX = 0;
	float startY = 0;
	boolean clicked = false;
	ShoesShowLayerBo bo;
	public ShoesShowLayer_TuoXieBgitem (ShoesShowLayerBo bo, Texture2D r, WYRect rect, float x, float y, int type) {
		super (r, rect, x, y);
		setTouchEnabled (true);
		this.type = type;	
		this.bo = bo;
	}
	long thisTime;
	/**
	 * Re-enables touch; dt is ignored.
	 */
	public void start(float dt){
		setTouchEnabled(true);
	}
	public void eat(float dt){
		AudioManager.playEffect (R.raw.eatfish);
	}
	
	public void cat(){
		// The eating sound lands 0.6 s into the eight-frame, 1.6 s animation.
		scheduleOnce (new TargetSelector (this, "eat(float)", new Object[] { 0.f }), 0.6f);
		playAnimate(0.2f, new WYRect[] {
				SYZwoptexManager.getFrameRect("shoesshow/cat.plist","cat1.png"),
				SYZwoptexManager.getFrameRect("shoesshow/cat.plist","cat2.png"),
				SYZwoptexManager.getFrameRect("shoesshow/cat.plist","cat3.png"),
				SYZwoptexManager.getFrameRect("shoesshow/cat.plist","cat4.png"),
				SYZwoptexManager.getFrameRect("shoesshow/cat.plist","cat5.png"),
				SYZwoptexManager.getFrameRect("shoesshow/cat.plist","cat6.png"),
				SYZwoptexManager.getFrameRect("shoesshow/cat.plist","cat7.png"),
				SYZwoptexManager.getFrameRect("shoesshow/cat.plist","cat8.png")						
				});
	}
	
	public void touch(){
		switch(type){
		case 0://猫
			cat();			
			break;
		case 1://台灯
			if(isopen == false){
				// Turning the lamp on adds an overlay through bo. Turning it off removes
				// bo.alphaLayer, so the two must stay paired.
				bo.addAlpha();
			setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/tuoxie_bgitem.plist","lightopen.png"));
			isopen = true;
			}else{
				bo.shoesShowLayer.removeChild(bo.alphaLayer, true);
				setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/tuoxie_bgitem.plist","lightclose.png"));
				isopen = false;
			}
			break;
		case 2:
			// Scales from 1.0 to 1.1 in 0.3 s, then back in 0.3 s, so the prop ends at its normal
			// size.
			ScaleTo s1=ScaleTo.make(0.3f,1.f,1.1f);
			ScaleTo s2=ScaleTo.make(0.3f,1.1f,1.f);
			Sequence ss=Sequence.make(s1,s2);
			runAction(ss);
			break;
		case 3:
			if(isopen == false){
				setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/tuoxie_bgitem.plist","telphoto1.png"));
				isopen = true;
			}else{
				setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/tuoxie_bgitem.plist","telphoto2.png"));
				isopen = false;
			}
			break;
		}
	}
	
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
		startX = pt.x;
		startY = pt.y;
	thisTime = System.currentTimeMillis();	
	// Example: a tap at 5000 ms is accepted. A tap at 6000 ms (gap 1000) is ignored and leaves
	// lastTime at 5000. A tap at 6700 ms (gap 1700) is accepted.
	if(thisTime - lastTime > 1600){
		AudioManager.playEffect (R.raw.box_click);
		touch();
		lastTime = thisTime;		
	}
	// Returns true even for an ignored tap, so the touch is still consumed.
	return true;
	}
}
