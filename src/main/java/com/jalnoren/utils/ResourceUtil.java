/*
 * Looks up a string resource through the host activity from App.
 */
package com.jalnoren.utils;

import com.jalnoren.app.App;

public class ResourceUtil {

    public static String getString(int resId) {
        return App.get().getActivity().getString(resId);
    }
}
