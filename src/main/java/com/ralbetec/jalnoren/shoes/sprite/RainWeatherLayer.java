/*
 * A translucent black overlay that darkens the scene for rain. It is created at alpha 100 and
 * immediately runs a two-second fade.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import com.ralbetec.jalnoren.base.SYColorLayer;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.types.WYColor4B;

//天气变暗的遮罩层
public class RainWeatherLayer extends SYColorLayer {
	public RainWeatherLayer() {
		super(WYColor4B.make(0, 0, 0, 100));
		runAction(fadeto(0, 140));
	}
    /**
     * Builds a two-second FadeTo from alpha1 to alpha2. The constructor passes 0 and 140, so the
     * fade starts from transparent, not from the initial 100.
     */
    public FadeTo fadeto(int alpha1,int alpha2){
    	return (FadeTo) FadeTo.make(2f, alpha1,alpha2).autoRelease();
    }
}
