/*
 * Checks for other apps and starts them by package name through the PackageManager.
 */
package com.jalnoren.bbmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Other apps: whether one is installed, and starting it.
 */
public class BBWindowManager {

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			// The lookup uses no flags; a missing package throws NameNotFoundException, which
			// becomes false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void launchApp(Activity activity, String packageName) {
		// Starts the app in the caller's usual task.
		launchApp(activity, packageName, false);
	}

	/** isCleanup starts the app in a fresh task. Does nothing when the app has no launcher activity. */
	public static void launchApp(Activity activity, String packageName, boolean isCleanup) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			return;
		}
		if (isCleanup) {
			// CLEAR_TASK acts only together with NEW_TASK, so both are added to replace any
			// existing task of that app.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		activity.startActivity(intent);
	}
}
