// Stand-in for the WiEngine LineRibbon: the ribbon a MotionStreak draws with; keeps its line width (plain Java
// over Android; nothing is drawn).
package com.wiyun.engine.nodes;

public class LineRibbon extends Node {
	private float lineWidth = 1;

	LineRibbon() {
	}

	/** The ribbon registered under this handle. */
	public static LineRibbon from(int pointer) {
		return (LineRibbon) Node.from(pointer);
	}

	public void setLineWidth(float width) {
		lineWidth = width;
	}

	public float getLineWidth() {
		return lineWidth;
	}
}
