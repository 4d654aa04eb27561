package com.ralbetec.jalnoren.base;

import com.wiyun.engine.nodes.Layer;

/**
 * A game layer without an ad banner.
 */
public class SYLayer extends Layer {
}
