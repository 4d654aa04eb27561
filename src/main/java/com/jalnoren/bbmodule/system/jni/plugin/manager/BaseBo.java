/*
 * A static registry that builds plugins by reflection from their class names and passes the
 * activity lifecycle on to them. init creates, configures and loads each plugin once, keyed by
 * name. Resume, pause and result calls reach every loaded plugin. destoryLogic ends them all and
 * empties the map, so a later init builds them again.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manager;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.plugin.base.PluginPo;
import com.jalnoren.bbmodule.utils.ReflectUtil;
import com.ralbetec.framework.constant.Const;

import java.util.HashMap;
import java.util.Map;

/**
 * 插件注册表
 * The plugins by class name and the activity they serve.
 */
public class BaseBo {

	public static Map<String, Plugin> plugins = new HashMap<String, Plugin>();

	public static Activity activity;

	/**
	 * Makes and loads the plugins named by framework Const.PLUGIN_NAMES, so Const.init must have
	 * run. A name whose class is missing is printed and skipped.
	 */
	public static void init(Activity act) {
		activity = act;
		// One PluginPo, made from the display height in pixels and Const.BASE_HEIGHT, is shared by
		// all plugins.
		PluginPo pluginPo = new PluginPo(act.getResources().getDisplayMetrics().heightPixels, Const.BASE_HEIGHT);
		for (String name : Const.PLUGIN_NAMES) {
			// Null names and names already loaded are skipped, so calling init again adds only the
			// missing plugins.
			if (name == null || plugins.containsKey(name)) {
				continue;
			}
			try {
				Plugin plugin = (Plugin) ReflectUtil.newInstance(name);
				plugin.setActivity(act);
				plugin.setPluginPo(pluginPo);
				plugin.setPlugins(plugins);
				plugin.load();
				// A plugin is put in the map only after load() returns; one whose load throws is
				// left out.
				plugins.put(name, plugin);
			} catch (Exception e) {
				System.err.println("[BaseBo] " + name + " instance fail!");
				e.printStackTrace();
			}
		}
	}

	public static void resumeLogic() {
		for (Plugin plugin : plugins.values()) {
			plugin.resumeLogic();
		}
	}

	public static void pauseLogic() {
		for (Plugin plugin : plugins.values()) {
			plugin.pauseLogic();
		}
	}

	/** Ends every plugin and empties the registry; the activity is gone. */
	public static void destoryLogic() {
		for (Plugin plugin : plugins.values()) {
			plugin.destoryLogic();
			plugin.unload();
		}
		plugins.clear();
		activity = null;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (Plugin plugin : plugins.values()) {
			plugin.onActivityResult(requestCode, resultCode, data);
		}
	}
}
