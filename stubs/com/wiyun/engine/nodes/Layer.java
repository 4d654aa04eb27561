// Stand-in for the WiEngine Layer: a window-sized node with anchor (0,0) that, when touch-enabled, receives
// every touch (plain Java over Android; nothing is drawn).
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYSize;

public class Layer extends Node {

	public Layer() {
		WYSize size = Director.getInstance().getWindowSize();
		setContentSize(size.width, size.height);
	}

	public static Layer make() {
		return new Layer();
	}
}
