/*
 * A pair of heights set once in the constructor and never changed; BaseBo shares one instance
 * among all plugins.
 */
package com.jalnoren.bbmodule.plugin.base;

/**
 * 插件参数
 * The screen height in pixels and the game's base height.
 */
public class PluginPo {

	private int screen_height;
	private int base_height;

	public PluginPo(int screen_height, int base_height) {
		this.screen_height = screen_height;
		this.base_height = base_height;
	}

	public int getScreen_height() {
		return screen_height;
	}

	public int getBase_height() {
		return base_height;
	}
}
