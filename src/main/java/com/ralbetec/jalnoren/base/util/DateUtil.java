/*
 * Formats the current device time with any SimpleDateFormat pattern, using the US locale so the
 * digits are ASCII.
 */
package com.ralbetec.jalnoren.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/**
	 * The current time in the given pattern, e.g. "yyyyMMddHHmmss".
	 */
	public static String getFormatDate(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}
}
