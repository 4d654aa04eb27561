/*
 * Gets another app for the user, either from a market app when one can handle market links, or by
 * queuing its apk with the system DownloadManager into the file that AppUtil checks and installs.
 */
package com.jalnoren.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalnoren.app.App;

public class DownloadUtil {

    /**
     * 是否跳转应用市场
     * When a market app is installed, apps are got from it instead of downloaded.
     */
    public static boolean isJumpToMarket() {
        Activity activity = App.get().getActivity();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // Asks about this game's own market page only to learn whether any market app is
        // installed.
        return market.resolveActivity(activity.getPackageManager()) != null;
    }

    /**
     * Opens the app's market page, or downloads link to the apk that AppUtil.isApkDownloaded looks for.
     */
    public static void downloadApp(String link, String appKey, String appName, String statTag, int openType) {
        LogUtil.log("download " + appKey + " " + statTag + " openType=" + openType);
        Activity activity = App.get().getActivity();
        if (isJumpToMarket()) {
            // appKey serves as the package id on the market page; link and appName are not used on
            // this path.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appKey)));
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
        request.setTitle(appName);
        // The folder is made first so DownloadManager has somewhere to write the file.
        AppUtil.apkFile(appKey).getParentFile().mkdirs();
        request.setDestinationUri(Uri.fromFile(AppUtil.apkFile(appKey)));
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
