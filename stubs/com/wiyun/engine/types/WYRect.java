// Stand-in for the WiEngine WYRect: an origin and a size (plain Java over Android; nothing is drawn).
package com.wiyun.engine.types;

public class WYRect {
	public WYPoint origin;
	public WYSize size;

	public WYRect(float x, float y, float width, float height) {
		origin = new WYPoint(x, y);
		size = new WYSize(width, height);
	}

	public static WYRect make(float x, float y, float width, float height) {
		return new WYRect(x, y, width, height);
	}

	public static WYRect makeZero() {
		return new WYRect(0, 0, 0, 0);
	}

	@Override
	public String toString() {
		return "{{" + origin.x + "," + origin.y + "},{" + size.width + "," + size.height + "}}";
	}
}
