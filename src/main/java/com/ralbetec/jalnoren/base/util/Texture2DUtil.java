/*
 * Every texture name is prefixed with Const.PIX, so the same relative path loads the art for
 * whichever base size is current.
 */
package com.ralbetec.jalnoren.base.util;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.opengl.Texture2D;

/**
 * Loads textures from the asset folder of the current base size (Const.PIX).
 */
public class Texture2DUtil {

	/**
	 * The asset path for the current base size, e.g. "800_480/welcome/bg.png".
	 */
	public static String reconfigPath(String path) {
		return Const.PIX + "/" + path;
	}

	public static Texture2D makePNG(String png) {
		return Texture2D.makePNG(reconfigPath(png));
	}

	/**
	 * Loads an atlas and registers its frames with SYZwoptexManager.
	 */
	public static Texture2D makePNG(String png, String plist) {
		// The frames are registered before the image loads, and the plist is read only on the
		// first call for each path.
		SYZwoptexManager.addZwoptex(plist);
		return makePNG(png);
	}

	public static Texture2D makeJPG(String jpg) {
		return Texture2D.makeJPG(reconfigPath(jpg));
	}

	/**
	 * A texture that is used for a moment only; nothing is kept for it.
	 */
	public static Texture2D makePNG_Temp(String png) {
		// Goes through the same path as makePNG.
		return makePNG(png);
	}
}
