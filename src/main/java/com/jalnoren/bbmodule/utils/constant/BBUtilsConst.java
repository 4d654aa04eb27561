/*
 * Mutable static flags shared across the app; every reader and writer sees the same values.
 */
package com.jalnoren.bbmodule.utils.constant;

/**
 * Dialog and first-run flags, reset by framework Const.init.
 */
public class BBUtilsConst {

	public static boolean isShowingExitDialog = false;
	public static boolean isBackFromPhoneDialog = false;
	public static boolean isBackFromExitDialog = false;
	public static boolean isFirstRun = true;
}
