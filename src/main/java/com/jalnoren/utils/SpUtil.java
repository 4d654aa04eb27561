/*
 * One shared instance reads and writes string settings; each call fetches the preferences anew
 * through the host activity's application context.
 */
package com.jalnoren.utils;

import android.content.SharedPreferences;

import com.jalnoren.app.App;

/**
 * Description : 设置与计时数据（SharedPreferences "jalnoren_settings"，值都是字符串） <br>
 */
public class SpUtil {

    public static final SpUtil instance = new SpUtil();

    private SharedPreferences prefs() {
        return App.get().getActivity().getApplicationContext().getSharedPreferences("jalnoren_settings", 0);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    /**
     * @return null when the key is not set
     */
    public String get(String key) {
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        // apply() writes asynchronously, so a read straight afterwards sees the new value in
        // memory while the disk write may still be pending.
        prefs().edit().putString(key, value).apply();
    }
}
