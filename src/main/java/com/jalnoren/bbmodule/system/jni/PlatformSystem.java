package com.jalnoren.bbmodule.system.jni;

import java.util.Locale;

/**
 * Reached only by reflection (WebBoxActivity). postNotification and setKeyChain have no receiver
 * in this program and are absent; their callers catch the failure.
 */
public class PlatformSystem {

	/** The game's language: "zh" for Chinese, else "en". */
	public static String getLanguage() {
		return "zh".equals(Locale.getDefault().getLanguage()) ? "zh" : "en";
	}
}
