/*
 * Looks up string resources through the engine Director's context rather than through an activity.
 */
package com.ralbetec.jalnoren.base.util;

import com.wiyun.engine.nodes.Director;

public class ResUtil {

	/**
	 * A string resource of the running game.
	 */
	public static String getValue(int resId) {
		return Director.getInstance().getContext().getString(resId);
	}
}
