/*
 * Static entry points for the game's web box. The language comes from DataBaseBo, settings go to
 * SharedPreUtil, and notifications go out as local broadcasts on the engine's context.
 */
package com.jalnoren.bbmodule.system.jni;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.wiyun.engine.nodes.Director;

/**
 * The game's side of the web box (WebBoxActivity reaches it by reflection): its language, its
 * settings and its notifications.
 */
public class PlatformSystem {

	/** The game's language: "zh" for Chinese, else "en". */
	public static String getLanguage() {
		return DataBaseBo.getLanguage();
	}

	/** Keeps the value under the key in the game's settings. */
	public static void setKeyChain(String key, String value) {
		SharedPreUtil.setValue(key, value);
	}

	/** Tells the running game: an app-local broadcast whose action is the name. */
	public static void postNotification(String name) {
		// This uses the engine Director's context, so the game engine must be set up first; only
		// receivers registered with LocalBroadcastManager in this app get the broadcast.
		Context context = Director.getInstance().getContext();
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(name));
	}
}
