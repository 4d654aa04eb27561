/*
 * Shows child reminder tips as one alert over App's current activity, mapping the numeric state to
 * a string resource.
 */
package com.jalnoren.helper.bridge;

import android.app.Activity;
import android.app.AlertDialog;

import com.jalnoren.app.App;
import com.jalnoren.plugin.parentcenter.R;

/**
 * Description : 儿童闹钟、坐姿提示 <br>
 * States: 1 brush teeth, 2 eat, 3 nap, 4 posture. One tip dialog at a time; a new state replaces its text.
 */
public class TipHelper {

    private static final int[] TIPS = {R.string.timer_tip_brush, R.string.timer_tip_eat, R.string.timer_tip_nap,
            R.string.timer_tip_sitting};
    private static AlertDialog dialog;
    private static Activity shownOn;

    public static void showTip(String tipState) {
        // tipState must be a decimal integer; parseInt throws on anything else, before the range
        // check runs.
        int state = Integer.parseInt(tipState);
        Activity activity = App.get().getActivity();
        if (state < 1 || state > TIPS.length || activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing() && shownOn == activity) {
            // For example, an open tip given state "4" switches in place to the TIPS[3] text;
            // states "0" or "5" never reach this point.
            dialog.setMessage(activity.getString(TIPS[state - 1]));
            return;
        }
        shownOn = activity;
        dialog = new AlertDialog.Builder(activity).setMessage(TIPS[state - 1])
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
