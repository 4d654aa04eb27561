/*
 * Base for image buttons: subclasses, such as the anonymous return button in SYBo, supply
 * btnTouched, which runs at the start of every touch.
 */
package com.ralbetec.jalnoren.base.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * An image button: a tap calls btnTouched().
 */
public abstract class TouchedBtn extends SYSprite {

	public TouchedBtn(Texture2D tex, float x, float y) {
		super(tex, x, y);
		setTouchEnabled(true);
	}

	public TouchedBtn(Texture2D tex, WYRect frame, float x, float y) {
		super(tex, frame, x, y);
		setTouchEnabled(true);
	}

	public abstract void btnTouched();

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		btnTouched();
		// Returns true to report the touch as handled.
		return true;
	}
}
