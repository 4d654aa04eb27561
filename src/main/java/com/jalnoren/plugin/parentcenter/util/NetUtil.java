/*
 * Reports whether the device's active network is connected, and whether that network is mobile
 * data, both through the ConnectivityManager.
 */
package com.jalnoren.plugin.parentcenter.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnoren.app.App;

public class NetUtil {

    public static boolean isNetConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 是否使用移动数据（流量）
     */
    public static boolean isMobileNetwork() {
        // Uses the host activity from App rather than a Context passed in by the caller.
        NetworkInfo info = activeNetwork(App.get().getActivity());
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Null when no network is active, which both callers treat as not connected.
     */
    private static NetworkInfo activeNetwork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
