package com.jalnoren.bbmodule.system.jni;

import com.ralbetec.jalnoren.box.bo.DataBaseBo;

/**
 * Reached only by reflection (WebBoxActivity). postNotification and setKeyChain have no receiver
 * in this program and are absent; their callers catch the failure.
 */
public class PlatformSystem {

	/** The game's language: "zh" for Chinese, else "en". */
	public static String getLanguage() {
		return DataBaseBo.getLanguage();
	}
}
