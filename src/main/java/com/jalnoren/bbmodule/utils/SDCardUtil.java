/*
 * Static helpers over java.io.File for whole paths on external storage.
 */
package com.jalnoren.bbmodule.utils;

import android.os.Environment;

import java.io.File;

/**
 * External-storage paths and files. Paths are whole paths, built on getSDPATH().
 */
public class SDCardUtil {

	/** The maker's folder under the storage root. */
	public static final String JALNOREN_PATH = "com.ralbetec.jalnoren/";

	/** The external-storage root, ending in "/". */
	public static String getSDPATH() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	public static boolean checkDirExist(String path) {
		return new File(path).isDirectory();
	}

	public static void createDir2SDCard(String path) {
		// mkdirs also creates missing parents; its boolean result is not returned, so check with
		// checkDirExist afterwards.
		new File(path).mkdirs();
	}

	public static boolean checkFileExist(String path) {
		return new File(path).exists();
	}

	public static void deleteFile4SDCard(String path) {
		// The result is not returned here either, and File.delete does not remove a non-empty
		// directory.
		new File(path).delete();
	}
}
