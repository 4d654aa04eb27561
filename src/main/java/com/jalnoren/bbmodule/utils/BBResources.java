/*
 * Resolves a resource id by name and type in the context's own package; getIdentifier returns 0
 * when nothing matches.
 */
package com.jalnoren.bbmodule.utils;

import android.content.Context;

/**
 * Looks resources up by name in the app's package.
 */
public class BBResources {

	public static int getIdentifier(Context context, String name, String defType) {
		return context.getResources().getIdentifier(name, defType, context.getPackageName());
	}
}
