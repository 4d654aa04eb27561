/*
 * Holds the external-storage folder where the box keeps its cached share images, built once when
 * the class loads.
 */
package com.ralbetec.jalnoren.box;

import android.os.Environment;

public class BoxConst {

	/**
	 * The box's image cache on external storage (share images). Ends with "/".
	 */
	public static final String SDCARD_IMG_PATH = Environment.getExternalStorageDirectory().getPath() + "/jalnoren/box/";
}
