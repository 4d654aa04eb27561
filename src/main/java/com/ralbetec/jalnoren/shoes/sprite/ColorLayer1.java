/*
 * A fully transparent colour layer that claims every touch it receives, because its began, moved
 * and ended handlers each return true.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.types.WYColor4B;

public class ColorLayer1 extends ColorLayer  {
	boolean clicked ;
	public ColorLayer1() {
		super(WYColor4B.make(0, 0, 0, 0));

		// Alpha is set to 0 again on top of the transparent colour, so the layer never shows while
		// it still receives touches.
		setAlpha(0);
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return true;
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		return true;
	}
}
