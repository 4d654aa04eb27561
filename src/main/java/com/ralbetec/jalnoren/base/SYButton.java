/*
 * A sprite that accepts touches and runs a TargetSelector at the start of each touch; the
 * factories build it from a whole texture or from one frame of an atlas.
 */
package com.ralbetec.jalnoren.base;

import android.view.MotionEvent;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * A button made from a texture or a frame of an atlas; a tap calls its selector.
 */
public class SYButton extends SYSprite {
	private final TargetSelector onClick;

	private SYButton(Texture2D tex, WYRect frame, TargetSelector onClick) {
		super(tex, frame);
		this.onClick = onClick;
		setTouchEnabled(true);
	}

	public static SYButton make(Texture2D tex, TargetSelector onClick) {
		// This factory sets no position, so the caller must place the button.
		return new SYButton(tex, null, onClick);
	}

	public static SYButton make(Texture2D tex, WYRect frame, TargetSelector onClick, float x, float y) {
		SYButton button = new SYButton(tex, frame, onClick);
		button.setPosition(x, y);
		return button;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		onClick.invoke();
		// Returns true to report the touch as handled.
		return true;
	}
}
