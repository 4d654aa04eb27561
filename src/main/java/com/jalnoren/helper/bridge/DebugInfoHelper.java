/*
 * Writes debug messages to the Android log at debug level; the level argument is not used.
 */
package com.jalnoren.helper.bridge;

import android.util.Log;

/**
 * Description : 调试信息（写入日志） <br>
 */
public class DebugInfoHelper {

    /**
     * @param level the timer passes 1 for all its messages
     */
    public static void show(String msg, String tag, int level) {
        Log.d(tag, msg);
    }
}
