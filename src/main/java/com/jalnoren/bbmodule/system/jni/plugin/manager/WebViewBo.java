/*
 * Forwards web-page requests to the PluginWebView plugin, which is held in the shared plugins map
 * inherited from BaseBo, and calls it through reflection. Each of the three methods takes the same
 * path: look up the plugin by its fully qualified class name, give it the current activity and the
 * plugins map, then invoke the plugin method of the same name with the caller's arguments. If no
 * plugin is registered under that key, the request is dropped without any log. Reflection and
 * lookup failures are caught and printed, so no exception reaches the caller.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manager;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.utils.ReflectUtil;

/**
 * PluginWebView对应的插件管理器
 */
public class WebViewBo extends BaseBo {

    public static void openLocalLink(String url, boolean jump) {
        try {
            // The key is the plugin's fully qualified class name as a string; if it does not match
            // a registered key exactly, get returns null and the call does nothing.
            Plugin plugin = plugins.get("com.jalnoren.bbmodule.plugin.webview.PluginWebView");
            if (plugin != null) {
                try {
                    // The activity and plugins map are pushed into the plugin on every call,
                    // before the reflective invoke, so the plugin works with whatever activity
                    // BaseBo holds at that moment.
                    plugin.setActivity(activity);
                    plugin.setPlugins(plugins);
                    ReflectUtil.invokeMethod(plugin, "openLocalLink",
                            new Object[]{url, jump}
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[PluginWebView]openLocalLink() reflect fail!");
                }
            }
        } catch (Exception e) {
            // Reached when the lookup or setup outside the inner try throws, for example a
            // NullPointerException if the plugins map is null.
            System.err.println("[PluginWebView] instance class fail!");
            e.printStackTrace();
        }
    }

    public static void openLink(String url, boolean jump, String appKey, String shortName) {
        try {
            Plugin plugin = plugins.get("com.jalnoren.bbmodule.plugin.webview.PluginWebView");
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    plugin.setPlugins(plugins);
                    ReflectUtil.invokeMethod(plugin, "openLink",
                            new Object[]{url, jump, appKey, shortName}
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[PluginWebView]openLink() reflect fail!");
                }
            }
        } catch (Exception e) {
            System.err.println("[PluginWebView] instance class fail!");
            e.printStackTrace();
        }
    }

    public static void openWebNavigator(String url, String notification, int kind) {
        try {
            Plugin plugin = plugins.get("com.jalnoren.bbmodule.plugin.webview.PluginWebView");
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    plugin.setPlugins(plugins);
                    // kind is autoboxed to Integer inside the Object array, in the same order the
                    // plugin method declares its parameters.
                    ReflectUtil.invokeMethod(plugin, "openWebNavigator",
                            new Object[]{url, notification, kind}
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[PluginWebView]openWebNavigator() reflect fail!");
                }
            }
        } catch (Exception e) {
            System.err.println("[PluginWebView] instance class fail!");
            e.printStackTrace();
        }
    }
}
