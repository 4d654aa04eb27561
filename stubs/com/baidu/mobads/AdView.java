// Stands in for the Baidu Mobads SDK's banner view: a plain view of banner size that loads nothing.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, String appId) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (320 * density));
		setMinimumHeight((int) (50 * density));
	}

	public static void setAppSec(Context context, String appSec) {
	}

	public static void setAppSid(Context context, String appSid) {
	}
}
