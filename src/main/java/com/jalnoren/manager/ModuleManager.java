/*
 * Tells whether a module name is listed in this build's timer_modules resource.
 */
package com.jalnoren.manager;

import java.util.Arrays;

import com.jalnoren.app.App;
import com.jalnoren.plugin.parentcenter.R;

/**
 * Description : 可选模块 <br>
 * The modules this build carries are listed in the string array timer_modules (res/values/strings_timer.xml).
 */
public class ModuleManager {

    private static final ModuleManager instance = new ModuleManager();

    public static ModuleManager get() {
        return instance;
    }

    public boolean hasModule(String name) {
        // Reads through App's activity, so App.init must have run first; the array is read again
        // on every call.
        String[] modules = App.get().getActivity().getResources().getStringArray(R.array.timer_modules);
        return Arrays.asList(modules).contains(name);
    }
}
