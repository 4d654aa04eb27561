/*
 * A ColorLayer filled with the given colour, with no behaviour added.
 */
package com.ralbetec.jalnoren.base;

import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.types.WYColor4B;

public class SYColorLayer extends ColorLayer {

	public SYColorLayer(WYColor4B color) {
		super(color);
	}
}
