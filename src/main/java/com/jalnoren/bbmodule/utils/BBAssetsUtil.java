/*
 * Checks that an asset exists by opening and closing it; any IOException, such as a missing path,
 * gives false.
 */
package com.jalnoren.bbmodule.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Assets.
 */
public class BBAssetsUtil {

	public static boolean checkFileExist(Context context, String assetPath) {
		try {
			InputStream in = context.getAssets().open(assetPath);
			in.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
