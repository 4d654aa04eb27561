/*
 * Reads the application's manifest meta-data through the PackageManager and never returns null.
 */
package com.jalnoren.bbmodule.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Manifest reading.
 */
public class ManifestUtil {

	/** The <application> meta-data; an empty Bundle when there is none. */
	public static Bundle getApplicationMetaData(Context context) {
		try {
			// GET_META_DATA is needed here; without it metaData stays null.
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				return info.metaData;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reached when the package lookup fails or the manifest declares no meta-data.
		return new Bundle();
	}
}
