/*
 * Static typed get and set pairs over one private preferences file named "SharedPreUtil"; every
 * setter uses commit, which writes to disk before returning.
 */
package com.ralbetec.jalnoren.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.wiyun.engine.nodes.Director;

/**
 * The game's shared preferences. The overloads without a Context use the Director's one.
 * Defaults for unset keys follow the callers: a boolean reads true (FirstTime is true on a first
 * run), an int reads PEN18 (white, the colour a region is reset to), a long reads 0 and a
 * String reads null.
 */
public class SharedPreUtil {

	/**
	 * Each key must keep one type, because reading it as another type makes SharedPreferences
	 * throw ClassCastException.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("SharedPreUtil", Context.MODE_PRIVATE);
	}

	private static SharedPreferences prefs() {
		// Depends on the Director having a context; the long getter and setter take their context
		// from the caller instead.
		return prefs(Director.getInstance().getContext());
	}

	public static String getValue(String key) {
		return prefs().getString(key, null);
	}

	public static String getValue(String key, String def) {
		return prefs().getString(key, def);
	}

	public static void setValue(String key, String value) {
		// commit blocks the calling thread until the value is written, and its Boolean result is
		// ignored.
		prefs().edit().putString(key, value).commit();
	}

	public static boolean getValueBoolean(String key) {
		return prefs().getBoolean(key, true);
	}

	public static void setValue(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public static int getValueInt(String key) {
		return prefs().getInt(key, CommonUtil.PEN18);
	}

	public static void setValue(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	public static long getValueLong(Context context, String key) {
		return prefs(context).getLong(key, 0);
	}

	public static void setValue(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}
}
