/*
 * Shows short toasts on the host activity from App; showToast is another name for show.
 */
package com.jalnoren.utils;

import android.widget.Toast;

import com.jalnoren.app.App;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(App.get().getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
