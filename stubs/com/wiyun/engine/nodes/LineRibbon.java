// Stand-in for the WiEngine LineRibbon: the ribbon a MotionStreak draws with (plain Java over Android; nothing
// is drawn, so its line width is not kept).
package com.wiyun.engine.nodes;

public class LineRibbon extends Node {
	LineRibbon() {
	}

	/** The ribbon registered under this handle (the odd name is the engine's). */
	public static LineRibbon from_3(int pointer) {
		return (LineRibbon) Node.from(pointer);
	}

	public void setLineWidth(float width) {
	}
}
