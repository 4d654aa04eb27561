/*
 * Opens web pages, app-market pages and app downloads for a hosting activity. openWebNavigator
 * starts WebBoxActivity with its extras. openLink and openMarket choose between a download, the
 * market and a Wi-Fi warning. openLocalLink stores the URL and flags in static fields and starts
 * WebActivity. The static isShowingLinkDialog flag is shared with WebBoxActivity: it stops
 * repeated market launches and is cleared again whenever the plugin or the box resumes.
 */
package com.jalnoren.bbmodule.plugin.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.plugin.webview.activity.WebActivity;
import com.jalnoren.bbmodule.plugin.webview.activity.WebBoxActivity;
import com.jalnoren.bbmodule.utils.BBResources;
import com.jalnoren.bbmodule.utils.BBWindowManager;
import com.jalnoren.bbmodule.utils.NetUtil;
import com.jalnoren.bbmodule.utils.ReflectUtil;
import com.jalnoren.common.wiget.BBApplication;

/**
 * 网络视图插件
 */
public class PluginWebView extends Plugin {


    private WebActivity webActivity;

    /**
     * 需要访问的网站网址
     */
    public static String webUrl;
    /**
     * 判断是否需要重定向
     */
    public static boolean jumpEnable;
    /**
     * 是否清除缓存
     */
    public static boolean cleanCache;

    /**
     * 是否已经显示了外部连接对话框
     */
    public static boolean isShowingLinkDialog;


    /**
     * 打开一个webview，加载url网页
     */
    public void openWebNavigator(String url, String notification, Integer kind) {
        // The extras use the same keys that WebBoxActivity.onCreate reads back; kind must be
        // non-null because putInt unboxes it.
        int screenHeight = pluginPo.getScreen_height();
        int baseHeight = pluginPo.getBase_height();
        Intent intent = new Intent(activity, WebBoxActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("screenHeight", screenHeight);
        bundle.putInt("baseHeight", baseHeight);
        bundle.putString("url", url);
        bundle.putString("notification", notification);
        bundle.putInt("kind", kind);
        // playsound is always true here, so whether the box plays music depends only on kind being
        // 0.
        bundle.putBoolean("playsound", true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    @Override
    public void load() {

    }


    @Override
    public void unload() {

    }


    /**
     * Activity恢复时
     */
    @Override
    public void resumeLogic() {
        // The flag is cleared before the base resume logic, so a market page opened earlier does
        // not block the next openMarket call once the host activity is back.
        dataInit();
        super.resumeLogic();
    }


    @Override
    public void pauseLogic() {
        super.pauseLogic();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
    }


    private void dataInit() {
        isShowingLinkDialog = false;
    }


    /**
     * 打开URL
     */
    public void openLink(String url, Boolean jumpEnable, String packageName, String appName) {
        // webUrl is stored statically before the Wi-Fi check, so it changes even when nothing is
        // opened.
        webUrl = url;
        if (NetUtil.isWiFiActive(activity)) {
            // A non-empty URL that does not start with "com.ralbetec" is downloaded; otherwise a
            // non-empty package name falls back to the market; when neither is set, nothing
            // happens.
            if (webUrl != null && !"".equals(webUrl) && !webUrl.startsWith("com.ralbetec")) {
                try {
                    // The download plugin is created and called by reflection, so a missing class
                    // or method ends in the catch below and nothing is opened.
                    Plugin plugin = (Plugin) ReflectUtil.newInstance("com.jalnoren.bbmodule.plugin.download.PluginDownload");
                    plugin.setActivity(activity);
                    ReflectUtil.invokeMethod(plugin, "downloadApp", new Object[]{webUrl, packageName, appName});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (packageName != null && !"".equals(packageName)) {
                openMarket(packageName.trim());
            }
        } else {
            // Off Wi-Fi, neither a download nor the market is tried; only the localized reminder
            // is shown.
            Toast.makeText(activity, BBResources.getIdentifier(activity, "bb_please_turn_on_wifi", "string"), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 打开市场
     */
    public void openMarket(String appKey) {
        // While the flag is true every call is ignored; only dataInit and WebBoxActivity.onResume
        // set it back to false.
        if (!isShowingLinkDialog) {
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Uri uri = Uri.parse("market://details?id=" + appKey.trim());
                        if (BBApplication.hasAnyMarketInstalled(activity)) {
                            Toast.makeText(activity,
                                    "go to app market...",
                                    Toast.LENGTH_SHORT).show();
                            // The flag is set before the launch, so a second tap made before the
                            // activity resumes does not open another market page.
                            isShowingLinkDialog = true;
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        } else {
                            isShowingLinkDialog = true;
                            // Without a known market the same view intent is still tried, and a
                            // failed start shows the network message instead of crashing.
                            try {
                                Intent it = new Intent();
                                it.setAction(Intent.ACTION_VIEW);
                                it.setData(uri);
                                activity.startActivity(it);
                            } catch (Exception e) {
                                Toast.makeText(activity,
                                        BBResources.getIdentifier(activity, "bb_network_not_available", "string"),
                                        Toast.LENGTH_SHORT)
                                        .show();

                            }
                        }
                    }
                });
            } catch (Exception e) {
                // This only catches failures in posting the Runnable; errors inside run() happen
                // later, on the UI thread.
                e.printStackTrace();
            }
        }
    }


    /**
     * 打开本地URL
     */
    public void openLocalLink(String url, Boolean jumpEnable) {
        PluginWebView.webUrl = url;
        PluginWebView.jumpEnable = jumpEnable;
        // cleanCache is forced to true on every local open, whatever the earlier value was.
        PluginWebView.cleanCache = true;
        if (PluginWebView.webUrl != null && !"".equals(PluginWebView.webUrl)) {
            try {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // WebActivity.isCreated is set before the launch, so repeated calls start
                        // at most one WebActivity while the flag stays true.
                        if (!WebActivity.isCreated) {
                            WebActivity.isCreated = true;
                            webActivity = new WebActivity();
                            Intent intent = new Intent(activity, WebActivity.class);
                            activity.startActivity(intent);
                        }
                    }
                });
            } catch (Exception e) {
                System.out.println("====================================");
                System.out.println("[PluginWebView] openLocalLink error!");
                System.out.println("====================================");
                e.printStackTrace();
            }
        }
    }


    /**
     * 是否已安装某个应用
     */
    public boolean isAppInstalled(String appKey) {
        // Delegates to BBWindowManager with the plugin's activity as context.
        return BBWindowManager.isAppInstalled(activity, appKey);
    }


    /**
     * 启动某个应用
     */
    public void launchApp(String appKey) {
        BBWindowManager.launchApp(activity, appKey);
    }

    /**
     * 启动某个应用
     */
    public void launchApp(String app, boolean isCleanup) {
        // isCleanup is passed through unchanged to BBWindowManager.launchApp.
        BBWindowManager.launchApp(activity, app, isCleanup);
    }

}
