/*
 * Reduces the device language to one of two codes used in language-specific keys.
 */
package com.ralbetec.jalnoren.box.bo;

import java.util.Locale;

public class DataBaseBo {

	/**
	 * "zh" when the device's language is Chinese, else "en".
	 */
	public static String getLanguage() {
		return "zh".equals(Locale.getDefault().getLanguage()) ? "zh" : "en";
	}
}
