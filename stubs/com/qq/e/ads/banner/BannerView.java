// Stands in for the GDT (Tencent ad) SDK's banner view: a plain view of banner size that loads nothing.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
	}

	public void loadAD() {
	}

	/** A banner's size: 320x50 dp. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
				resolveSize((int) (50 * density), heightMeasureSpec));
	}
}
