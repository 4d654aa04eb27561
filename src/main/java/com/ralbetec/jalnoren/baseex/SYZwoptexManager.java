/*
 * Parses Zwoptex plists with a pull parser into maps from frame name to rectangle, caches each map
 * by its base-size path, and hands out single frames. The parser tracks dict depth and the last
 * key read, so a frame's name is the key just before its dict and its rectangle is the string
 * after its "frame" key.
 */
package com.ralbetec.jalnoren.baseex;

import android.util.Xml;

import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYRect;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Frames of Zwoptex atlases: a .plist in assets (for the current base size) whose "frames"
 * dictionary gives each frame's "frame" as "{{x,y},{w,h}}" inside the atlas image.
 */
public class SYZwoptexManager {
	/**
	 * Keyed by the path that includes Const.PIX, so each base size keeps its own frames.
	 */
	private static final Map<String, Map<String, WYRect>> atlases = new HashMap<String, Map<String, WYRect>>();

	/**
	 * Reads the plist once; Texture2DUtil.makePNG(png, plist) calls this when it loads the atlas.
	 */
	public static synchronized Map<String, WYRect> addZwoptex(String plist) {
		String path = Texture2DUtil.reconfigPath(plist);
		Map<String, WYRect> frames = atlases.get(path);
		if (frames != null) {
			return frames;
		}
		frames = new HashMap<String, WYRect>();
		try (InputStream in = Director.getInstance().getContext().getAssets().open(path)) {
			XmlPullParser p = Xml.newPullParser();
			p.setInput(in, null);
			// depth 1 is the root dict, 2 the "frames" dict, 3 one frame's dict
			int depth = 0;
			boolean inFrames = false;
			String key = null;
			String frameName = null;
			for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
				if (e == XmlPullParser.START_TAG && p.getName().equals("dict")) {
					depth++;
					if (depth == 2) {
						// Only the dict right after the "frames" key counts; any other
						// second-level dict turns inFrames off again.
						inFrames = "frames".equals(key);
					} else if (depth == 3) {
						frameName = key;
					}
				} else if (e == XmlPullParser.END_TAG && p.getName().equals("dict")) {
					depth--;
				} else if (e == XmlPullParser.START_TAG && p.getName().equals("key")) {
					key = p.nextText();
				} else if (e == XmlPullParser.START_TAG && p.getName().equals("string")) {
					String text = p.nextText();
					if (inFrames && depth == 3 && "frame".equals(key)) {
						// Example: "{{2,4},{30,40}}" loses its braces and spaces to become
						// "2,4,30,40", giving x 2, y 4, width 30 and height 40.
						String[] v = text.replaceAll("[{}\\s]", "").split(",");
						frames.put(frameName, WYRect.make(Float.parseFloat(v[0]), Float.parseFloat(v[1]),
								Float.parseFloat(v[2]), Float.parseFloat(v[3])));
					}
				}
			}
		} catch (Exception e) {
			// Nothing is cached on failure, so the next call reads the file again.
			throw new RuntimeException("can't read atlas " + path, e);
		}
		atlases.put(path, frames);
		return frames;
	}

	public static WYRect getFrameRect(String plist, String frameName) {
		WYRect rect = addZwoptex(plist).get(frameName);
		if (rect == null) {
			// An unknown frame name throws instead of returning null.
			throw new IllegalArgumentException("no frame " + frameName + " in " + plist);
		}
		return rect;
	}
}
