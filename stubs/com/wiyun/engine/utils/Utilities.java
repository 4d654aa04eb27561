// Stand-in for the WiEngine Utilities: loads an image's RGBA bytes with javax.imageio (plain Java over Android;
// nothing is drawn).
package com.wiyun.engine.utils;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import com.wiyun.engine.nodes.Director;

public class Utilities {
	/**
	 * Decodes an image into RGBA bytes, rows top-down.
	 * @param path an asset path, or a file path when isFile is true
	 */
	public static BitmapRawData loadImage(String path, boolean isFile) {
		try (InputStream in = isFile ? new FileInputStream(path)
				: Director.getInstance().getContext().getAssets().open(path)) {
			BufferedImage image = ImageIO.read(in);
			int w = image.getWidth();
			int h = image.getHeight();
			byte[] data = new byte[w * h * 4];
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					int argb = image.getRGB(x, y);
					int i = (y * w + x) * 4;
					data[i] = (byte) (argb >> 16);
					data[i + 1] = (byte) (argb >> 8);
					data[i + 2] = (byte) argb;
					data[i + 3] = (byte) (argb >>> 24);
				}
			}
			return new BitmapRawData(data, w);
		} catch (IOException e) {
			throw new RuntimeException("cannot load image " + path, e);
		}
	}
}
