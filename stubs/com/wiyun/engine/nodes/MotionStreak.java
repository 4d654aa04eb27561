// Stand-in for the WiEngine MotionStreak: keeps its fade time, texture, colour, style and the points added,
// with its LineRibbon as a child (plain Java over Android; nothing is drawn).
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;

public class MotionStreak extends Node {
	private final float fade;
	private final Texture2D texture;
	private final WYColor4B color;
	private final int style;
	private final LineRibbon ribbon = new LineRibbon();
	private final List<WYPoint> points = new ArrayList<WYPoint>();

	private MotionStreak(float fade, Texture2D texture, WYColor4B color, int style) {
		this.fade = fade;
		this.texture = texture;
		this.color = color;
		this.style = style;
		addChild(ribbon);
	}

	public static MotionStreak make(float fade, Texture2D texture, WYColor4B color, int style) {
		return new MotionStreak(fade, texture, color, style);
	}

	/** The handle of its ribbon (see LineRibbon.from). */
	public int getRibbon() {
		return ribbon.getPointer();
	}

	public void addPoint(float x, float y) {
		points.add(new WYPoint(x, y));
	}

	public List<WYPoint> getPoints() {
		return new ArrayList<WYPoint>(points);
	}

	public float getFade() {
		return fade;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public WYColor4B getColor() {
		return color;
	}

	public int getStyle() {
		return style;
	}
}
