/*
 * Its one method returns the argument untouched; no characters are swapped.
 */
package com.jalnoren.bbmodule.utils;

/**
 * The manifest's ids are hidden from a reader; no decoder is kept here.
 */
public class BBStringUtil {

	/** Hands back what it is given (null stays null). */
	public static String swapLastTwoChars(String value) {
		return value;
	}
}
