/*
 * Holds plain mutable statics, so whatever Main writes is seen by every class that reads them
 * afterwards.
 */
package com.ralbetec.jalnoren.base;

import android.content.res.Resources;
import android.os.Environment;
import android.util.DisplayMetrics;

/**
 * Game-wide screen constants. WIDTH and HEIGHT are the display's pixels, read when the class
 * loads, because Main reads them before anything else could set them. Main sets the base size
 * and PIX, the name of the asset folder for that base size.
 */
public class Const {
	public static int WIDTH;
	public static int HEIGHT;
	static {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		WIDTH = dm.widthPixels;
		HEIGHT = dm.heightPixels;
	}

	public static int BASE_WIDTH = 800;
	public static int BASE_HEIGHT = 480;
	/**
	 * PIX is worked out once when the class loads, giving "800_480"; assigning BASE_WIDTH or
	 * BASE_HEIGHT later leaves it unchanged, so PIX must be set along with them.
	 */
	public static String PIX = BASE_WIDTH + "_" + BASE_HEIGHT;

	/**
	 * Screenshots are written here and the album lists this folder, so every file in it has a
	 * numeric name. Ends with "/".
	 */
	public static String PHOTO_PATH = Environment.getExternalStorageDirectory().getPath() + "/jalnoren/shoes/photo/";
}
