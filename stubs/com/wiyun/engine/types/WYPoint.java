// Stand-in for the WiEngine WYPoint: a plain 2D point (plain Java over Android; nothing is drawn).
package com.wiyun.engine.types;

public class WYPoint {
	public float x;
	public float y;

	public WYPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static WYPoint make(float x, float y) {
		return new WYPoint(x, y);
	}
}
