/*
 * Builds the content server's base address and image address from one string resource, once, when
 * the class loads. It also re-exports BoxConst's cache folder, so callers need only this class.
 */
package com.ralbetec.jalnoren.box.bo;

import com.ralbetec.jalnoren.base.util.ResUtil;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.shoes.R;

/**
 * The box's content server and image cache. The server's address is the setting
 * R.string.content_host (res/values/settings.xml), ending in "/"; its images are under "img/".
 */
public class BoxBo {
	public static final String HOST = ResUtil.getValue(R.string.content_host);
	public static final String HOST_PRE = HOST + "img/";
	public static final String SDCARD_IMG_PATH = BoxConst.SDCARD_IMG_PATH;
}
