/*
 * Tells whether an image file on disk is whole. PNG and JPEG files are checked by comparing their
 * last bytes with a fixed ending, and any other type by decoding only its dimensions.
 */
package com.ralbetec.jalnoren.base.util;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

public class ImgUtil {

	/**
	 * Whether the image file was written to its end: a PNG ends with its IEND chunk, a JPEG with
	 * its end marker; other kinds only need a readable size.
	 */
	public static boolean isCompleteImg(String path, String extension) {
		File file = new File(path);
		if (!file.isFile()) {
			return false;
		}
		// The extension is compared in lower case, so "PNG" and "png" both match.
		String ext = extension.toLowerCase();
		if (ext.equals("png")) {
			return endsWith(file, new byte[] { 'I', 'E', 'N', 'D', (byte) 0xAE, 0x42, 0x60, (byte) 0x82 });
		}
		if (ext.equals("jpg") || ext.equals("jpeg")) {
			return endsWith(file, new byte[] { (byte) 0xFF, (byte) 0xD9 });
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// inJustDecodeBounds fills only outWidth and outHeight, which are not positive when the
		// file can't be decoded.
		BitmapFactory.decodeFile(path, options);
		return options.outWidth > 0 && options.outHeight > 0;
	}

	private static boolean endsWith(File file, byte[] tail) {
		// A file shorter than the ending can't hold it, and a read error also counts as
		// incomplete.
		if (file.length() < tail.length) {
			return false;
		}
		byte[] end = new byte[tail.length];
		try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
			raf.seek(file.length() - tail.length);
			raf.readFully(end);
		} catch (IOException e) {
			return false;
		}
		return Arrays.equals(end, tail);
	}
}
