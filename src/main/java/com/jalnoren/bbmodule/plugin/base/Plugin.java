/*
 * Base for modules driven by BaseBo. After construction a plugin receives the activity, the shared
 * PluginPo and the live registry map, and then load() runs; the lifecycle hooks do nothing by
 * default.
 */
package com.jalnoren.bbmodule.plugin.base;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/**
 * 插件基类
 * A module with activity-lifecycle hooks. BaseBo makes the plugins by class name and
 * reaches them through these methods.
 */
public abstract class Plugin {

	protected Activity activity;

	/** Screen height and the game's base height, given by BaseBo. */
	protected PluginPo pluginPo;

	/**
	 * This is the same map BaseBo keeps, so a plugin also sees plugins added after it.
	 */
	protected Map<String, Plugin> plugins;

	public abstract void load();

	public abstract void unload();

	public void resumeLogic() {
	}

	public void pauseLogic() {
	}

	public void destoryLogic() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setPluginPo(PluginPo pluginPo) {
		this.pluginPo = pluginPo;
	}

	public void setPlugins(Map<String, Plugin> plugins) {
		this.plugins = plugins;
	}
}
