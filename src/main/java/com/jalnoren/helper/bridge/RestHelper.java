/*
 * Shows the rest prompt as an alert over App's current activity, with at most one prompt per
 * activity at a time.
 */
package com.jalnoren.helper.bridge;

import android.app.Activity;
import android.app.AlertDialog;

import com.jalnoren.app.App;
import com.jalnoren.plugin.parentcenter.R;

/**
 * Description : 休息提示 <br>
 * The timer calls it on every playing tick of a rest; one prompt is shown at a time, so a closed one comes back.
 */
public class RestHelper {

    private static AlertDialog dialog;
    private static Activity shownOn;

    public static void showRest() {
        Activity activity = App.get().getActivity();
        // No activity, a finishing activity, or a prompt still open on this same activity means
        // there is nothing to do; a prompt left on an earlier activity does not block a new one.
        if (activity == null || activity.isFinishing() || (dialog != null && dialog.isShowing() && shownOn == activity)) {
            return;
        }
        shownOn = activity;
        dialog = new AlertDialog.Builder(activity).setMessage(R.string.timer_rest)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
