/*
 * Keeps one banner for the activity. init stores the activity and the builder callback, addAd
 * builds the first provider's view and attaches it over the content, and removeAd detaches it.
 * onDestory removes the banner and drops the activity.
 */
package com.jalnoren.common.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 广告管理器
 * Shows one banner, built by the callback, over the activity's content.
 */
public class BBAdManager {

	/** Builds the banners of the two providers. */
	public interface BBAdCallback {
		int getAdView01Type();

		int getAdView02Type();

		View buildAdView01();

		View buildAdView02();
	}

	/** Market channels. */
	public static class BBADChannel {
		public static final int YINGYONGBAO = 1;
	}

	/** Banner providers. */
	public static class BBADType {
		public static final int GDT = 1;
		public static final int BAIDUAD = 2;
	}

	private static BBAdManager instance;

	private Activity activity;
	private BBAdCallback callback;
	/**
	 * This is the only banner tracked; calling addAd again replaces this reference, so call
	 * removeAd first to detach the previous banner.
	 */
	private View adView;

	public static synchronized BBAdManager getInstance() {
		if (instance == null) {
			instance = new BBAdManager();
		}
		return instance;
	}

	/**
	 * channel and adViewIndex pick nothing here: for YINGYONGBAO the first provider's banner
	 * (GDT) is the one shown.
	 */
	public void init(Activity activity, BBAdCallback callback, int channel, int adViewIndex) {
		this.activity = activity;
		this.callback = callback;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestory() {
		removeAd();
		activity = null;
	}

	/** layout: the banner's android.view.Gravity in the activity's content (e.g. TOP | CENTER_HORIZONTAL). */
	public void addAd(Integer layout) {
		// Needs init first, since callback and activity are null until then; a null layout fails
		// when it is unboxed to the gravity int.
		adView = callback.buildAdView01();
		activity.addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, layout));
	}

	public void removeAd() {
		// A view that was never attached, or was already removed, has no parent and is simply
		// forgotten.
		if (adView != null && adView.getParent() != null) {
			((ViewGroup) adView.getParent()).removeView(adView);
		}
		adView = null;
	}
}
