/*
 * Loads the box's PNG textures into static fields in two groups. Each group's loader must run
 * before any screen reads those fields, which stay null until then.
 */
package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.wiyun.engine.opengl.Texture2D;

/**
 * Textures of the box's own screens: the loading screen and the home screen.
 */
public class BoxTextures {
	public static Texture2D loading;
	public static Texture2D boxBg;
	public static Texture2D boxPlay;

	public static void loadLoading() {
		loading = Texture2DUtil.makePNG("box/loading.png");
	}

	public static void loadBoxLayer1() {
		boxBg = Texture2DUtil.makePNG("box/box_bg.png");
		boxPlay = Texture2DUtil.makePNG("box/box_play.png");
	}
}
