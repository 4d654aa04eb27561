/*
 * Reads parent settings by delegating to the shared SpUtil instance.
 */
package com.jalnoren.utils;

/**
 * Description : 家长设置，与 SpUtil 同一份存储 <br>
 */
public class SettingsUtil {

    public static String getString(String key, String def) {
        return SpUtil.instance.getString(key, def);
    }
}
