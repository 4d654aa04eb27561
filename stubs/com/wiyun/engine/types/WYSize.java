// Stand-in for the WiEngine WYSize: a plain width and height (plain Java over Android; nothing is drawn).
package com.wiyun.engine.types;

public class WYSize {
	public float width;
	public float height;

	public WYSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public static WYSize make(float width, float height) {
		return new WYSize(width, height);
	}
}
