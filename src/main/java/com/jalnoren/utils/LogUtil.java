/*
 * Writes debug-level messages to logcat under the tag "jalnoren".
 */
package com.jalnoren.utils;

import android.util.Log;

public class LogUtil {

    public static void log(String msg) {
        Log.d("jalnoren", msg);
    }
}
