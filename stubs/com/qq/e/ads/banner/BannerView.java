// Stands in for the GDT (Tencent ad) SDK's banner view: a plain view of banner size that loads nothing.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (320 * density));
		setMinimumHeight((int) (50 * density));
	}

	public void loadAD() {
	}
}
