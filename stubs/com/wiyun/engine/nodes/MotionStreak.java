// Stand-in for the WiEngine MotionStreak: a node with its LineRibbon as a child (plain Java over Android;
// nothing is drawn, so its fade time, texture, colour, style and points are not kept).
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;

public class MotionStreak extends Node {
	private final LineRibbon ribbon = new LineRibbon();

	private MotionStreak() {
		addChild(ribbon);
	}

	public static MotionStreak make(float fade, Texture2D texture, WYColor4B color, int style) {
		return new MotionStreak();
	}

	/** The handle of its ribbon (see LineRibbon.from_3). */
	public int getRibbon() {
		return ribbon.getPointer();
	}

	public void addPoint(float x, float y) {
	}
}
