/*
 * Parses integers from text, with a fallback value.
 */
package com.jalnoren.utils;

public class NumberUtil {

    /**
     * Example: toInt("45", 20) gives 45; toInt("abc", 20) and toInt(null, 20) give 20.
     */
    public static int toInt(String value, int def) {
        try {
            // Catching RuntimeException covers bad digits and also the NullPointerException from
            // trim() on null.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static int parseInt(String value) {
        return toInt(value, 0);
    }
}
