package com.ralbetec.jalnoren.share;

import android.content.Context;

/**
 * Starts and stops the share SDK. The SDK is replaced by OnekeyShare, which opens Android's own
 * share chooser, so there is nothing to start or stop.
 */
public class ShareSDKUtil {

	public static void init(Context context) {
	}

	public static void destroy(Context context) {
	}
}
