/*
 * Hands App the activity that the engine's Director runs in; the cast throws unless the Director's
 * context is an Activity.
 */
package com.ralbetec.jalnoren.box.bo;

import android.app.Activity;

import com.jalnoren.app.App;
import com.wiyun.engine.nodes.Director;

public class AssistantBo {

	/**
	 * Prepares the time assistant: the rest timer reaches the game's activity through App.
	 */
	public static void init() {
		App.get().init((Activity) Director.getInstance().getContext());
	}
}
