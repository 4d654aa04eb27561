// Stands in for the Baidu Mobads SDK's banner view: a plain view of banner size that loads nothing.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, String appId) {
		super(context);
	}

	public static void setAppSec(Context context, String appSec) {
	}

	public static void setAppSid(Context context, String appSid) {
	}

	/** A banner's size: 320x50 dp. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
				resolveSize((int) (50 * density), heightMeasureSpec));
	}
}
