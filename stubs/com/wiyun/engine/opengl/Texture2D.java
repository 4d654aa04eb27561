// Stand-in for the WiEngine Texture2D: remembers where an image came from and its size in pixels, read from
// the image's header (plain Java over Android; nothing is drawn or uploaded).
package com.wiyun.engine.opengl;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import com.wiyun.engine.nodes.Director;

public class Texture2D {
	private final String path;
	private int width;
	private int height;

	private Texture2D(String path, boolean file) {
		this.path = path;
		try (InputStream in = file ? new FileInputStream(path)
				: Director.getInstance().getContext().getAssets().open(path)) {
			readSize(in);
		} catch (IOException e) {
			System.err.println("Texture2D: cannot read " + path + ": " + e);
		}
	}

	private void readSize(InputStream in) throws IOException {
		try (ImageInputStream stream = ImageIO.createImageInputStream(in)) {
			Iterator<ImageReader> readers = ImageIO.getImageReaders(stream);
			if (!readers.hasNext()) {
				throw new IOException("not an image");
			}
			ImageReader reader = readers.next();
			try {
				reader.setInput(stream);
				width = reader.getWidth(0);
				height = reader.getHeight(0);
			} finally {
				reader.dispose();
			}
		}
	}

	/** A PNG from the assets. */
	public static Texture2D makePNG(String assetPath) {
		return new Texture2D(assetPath, false);
	}

	/** A JPEG from the assets. */
	public static Texture2D makeJPG(String assetPath) {
		return new Texture2D(assetPath, false);
	}

	/** An image file at an absolute path. */
	public static Texture2D makeFile(String path) {
		return new Texture2D(path, true);
	}

	/** The asset path or file path it was made from. */
	public String getPath() {
		return path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public String toString() {
		return path;
	}
}
