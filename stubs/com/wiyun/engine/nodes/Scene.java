// Stand-in for the WiEngine Scene: the window-sized root of a node tree that the Director runs (plain Java
// over Android; nothing is drawn).
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYSize;

public class Scene extends Node {

	public Scene() {
		WYSize size = Director.getInstance().getWindowSize();
		setContentSize(size.width, size.height);
	}

	public static Scene make() {
		return new Scene();
	}
}
