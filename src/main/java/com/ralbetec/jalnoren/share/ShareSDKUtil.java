/*
 * Sharing lifecycle hooks that do nothing, so callers may invoke them at any time.
 */
package com.ralbetec.jalnoren.share;

import android.content.Context;

/**
 * Starts and stops the share SDK. OnekeyShare shares through Android's own share chooser, which
 * needs no start or stop.
 */
public class ShareSDKUtil {

	public static void init(Context context) {
	}

	public static void destroy(Context context) {
	}
}
