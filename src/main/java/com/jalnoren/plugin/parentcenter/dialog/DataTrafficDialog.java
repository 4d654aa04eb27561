/*
 * An AlertDialog that asks before a download over mobile data. The message is filled in from the
 * app name and size, and the two buttons forward to the listener.
 */
package com.jalnoren.plugin.parentcenter.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jalnoren.plugin.parentcenter.R;

/**
 * Description : 流量提醒 <br>
 * Asks before a download over mobile data.
 */
public class DataTrafficDialog extends AlertDialog {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public DataTrafficDialog(Context context, String appName, String appSize, final Listener listener) {
        super(context);
        // data_traffic_hint takes two format arguments, the name first and then the size, for
        // example "12M".
        setMessage(context.getString(R.string.data_traffic_hint, appName, appSize));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog dismisses itself after the click; the listener must not be null, or
                // the click throws.
                listener.onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel();
            }
        });
    }
}
