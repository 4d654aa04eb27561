// Stand-in for the WiEngine WYColor3B: an RGB colour, 0..255 each (plain Java over Android; nothing is drawn).
package com.wiyun.engine.types;

public class WYColor3B {
	public int r;
	public int g;
	public int b;

	public WYColor3B(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public static WYColor3B make(int r, int g, int b) {
		return new WYColor3B(r, g, b);
	}
}
