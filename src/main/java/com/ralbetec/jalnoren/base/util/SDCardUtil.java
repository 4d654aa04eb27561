/*
 * Small file helpers; checkSDCARD also makes sure the photo folder from Const exists before
 * screenshots are written there.
 */
package com.ralbetec.jalnoren.base.util;

import android.os.Environment;

import com.ralbetec.jalnoren.base.Const;

import java.io.File;
import java.io.IOException;

/**
 * Files on external storage, named by a folder (ending in "/") and a name inside it.
 */
public class SDCardUtil {

	/**
	 * True when external storage is mounted and holds the photo folder, which is made when missing.
	 */
	public static boolean checkSDCARD() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return false;
		}
		File photos = new File(Const.PHOTO_PATH);
		// mkdirs is tried only when the folder is missing, and the method gives false when it
		// fails.
		return photos.isDirectory() || photos.mkdirs();
	}

	public static boolean checkFileExist(String dir, String name) {
		return new File(dir + name).exists();
	}

	public static boolean checkFileExistAndNotEmpty(String dir, String name) {
		File file = new File(dir + name);
		// A folder or a zero-length file counts as absent.
		return file.isFile() && file.length() > 0;
	}

	/**
	 * Creates the file and its folders. Returns null when it can't.
	 */
	public static File createFile2SDCard(String dir, String name) {
		File file = new File(dir + name);
		file.getParentFile().mkdirs();
		try {
			// createNewFile leaves an existing file as it is, so an old file is returned
			// unchanged.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}

	public static void deleteFile4SDCard(String dir, String name) {
		new File(dir + name).delete();
	}
}
