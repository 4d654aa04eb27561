// Stand-in for the WiEngine ColorLayer: a layer of one colour that, when touch-enabled, swallows every touch
// (plain Java over Android; nothing is drawn).
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Layer {

	public ColorLayer(WYColor4B color) {
		peer.color = WYColor3B.make(color.r, color.g, color.b);
		setAlpha(color.a);
	}

	public static ColorLayer make(WYColor4B color) {
		return new ColorLayer(color);
	}

	public WYColor3B getColor() {
		return peer.color;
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
