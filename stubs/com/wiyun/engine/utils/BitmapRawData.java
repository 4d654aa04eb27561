// Stand-in for the WiEngine BitmapRawData: an image's RGBA pixels, 4 bytes a pixel, alpha last, rows top-down
// (plain Java over Android; nothing is drawn).
package com.wiyun.engine.utils;

public class BitmapRawData {
	public byte[] data;
	public int width;

	public BitmapRawData(byte[] data, int width) {
		this.data = data;
		this.width = width;
	}

	/** Frees the pixels. */
	public void destroy() {
		data = null;
	}
}
