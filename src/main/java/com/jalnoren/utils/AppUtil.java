/*
 * Helpers around the host activity from App for opening links and for checking, installing and
 * launching other apps. isApkDownloaded and installApk both go through apkFile, so the apk the
 * download path saved there is the one that gets installed.
 */
package com.jalnoren.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import com.jalnoren.app.App;
import com.jalnoren.bbmodule.plugin.download.BBSuperDownloadUtil;
import com.jalnoren.bbmodule.utils.BBWindowManager;
import com.jalnoren.bbmodule.utils.SDCardUtil;

public class AppUtil {

    /**
     * 是否处于休眠时段
     * Never dormant: nothing sets a dormant period.
     */
    public static boolean isDormant() {
        return false;
    }

    /**
     * 是否处于睡眠状态
     * Never sleeping: nothing sets a sleeping period.
     */
    public static boolean isSleeping() {
        return false;
    }

    /**
     * Opens the link in the system browser; flags are added to the intent.
     */
    public static void openUrl(String url, int flags) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Flags are added on top of ACTION_VIEW; pass 0 for none.
        intent.addFlags(flags);
        App.get().getActivity().startActivity(intent);
    }

    public static boolean isAppInstalled(String pkg) {
        return BBWindowManager.isAppInstalled(App.get().getActivity(), pkg);
    }

    public static boolean isApkDownloaded(String pkg) {
        // isFile is false for a missing path or a folder, so only a saved file counts.
        return apkFile(pkg).isFile();
    }

    public static void installApk(String pkg, String statTag) {
        LogUtil.log("install " + pkg + " " + statTag);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile(pkg)), "application/vnd.android.package-archive");
        // The installer is started in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.get().getActivity().startActivity(intent);
    }

    /**
     * @param finishCurrent also close the game's activity
     */
    public static void launchApp(String pkg, boolean finishCurrent) {
        Activity activity = App.get().getActivity();
        // The app is launched while the activity is still running; finishing it afterwards is
        // optional.
        BBWindowManager.launchApp(activity, pkg);
        if (finishCurrent) {
            activity.finish();
        }
    }

    /**
     * 下载的安装包
     * In the download plugin's folder, where it saves an app's apk too.
     */
    static File apkFile(String pkg) {
        // The path is plain concatenation, so the SD path and folder name must carry their own
        // separators; e.g. pkg "a.b" ends in "a.b.apk".
        return new File(SDCardUtil.getSDPATH() + BBSuperDownloadUtil.DOWNLOAD_FOLDER_NAME + pkg + ".apk");
    }
}
