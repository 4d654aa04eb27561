/*
 * The Application subclass publishes itself in onCreate, so getInstance() returns null only before
 * the application is created.
 */
package com.jalnoren.common.wiget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalnoren.bbmodule.utils.BBWindowManager;

/**
 * The application: reachable from anywhere through getInstance().
 */
public class BBApplication extends Application {

	private static BBApplication instance;

	public static BBApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/** Whether any app answers a market link. */
	public static boolean hasAnyMarketInstalled(Context context) {
		// The link's package is only a probe; any activity that can view a market link makes the
		// list non-empty.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=android.browser"));
		return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}

	public void launchApp(Activity activity, String packageName, boolean isCleanup) {
		// Hands the call straight to BBWindowManager.
		BBWindowManager.launchApp(activity, packageName, isCleanup);
	}
}
