package com.jalnoren.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import com.jalnoren.app.App;
import com.jalnoren.bbmodule.utils.BBWindowManager;

public class AppUtil {

    /* 下载的安装包所在目录（公共下载目录下） */
    static final String APK_DIR = "com.ralbetec.jalnoren/apks/";

    /**
     * 是否处于休眠时段：this program has no bedtime mode, so never.
     */
    public static boolean isDormant() {
        return false;
    }

    /**
     * 是否处于睡眠状态：as isDormant, never in this program.
     */
    public static boolean isSleeping() {
        return false;
    }

    /**
     * Opens the link in the system browser; flags are added to the intent.
     */
    public static void openUrl(String url, int flags) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(flags);
        App.get().getActivity().startActivity(intent);
    }

    public static boolean isAppInstalled(String pkg) {
        return BBWindowManager.isAppInstalled(App.get().getActivity(), pkg);
    }

    public static boolean isApkDownloaded(String pkg) {
        return apkFile(pkg).isFile();
    }

    public static void installApk(String pkg, String statTag) {
        LogUtil.log("install " + pkg + " " + statTag);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile(pkg)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.get().getActivity().startActivity(intent);
    }

    /**
     * @param finishCurrent also close the game's activity
     */
    public static void launchApp(String pkg, boolean finishCurrent) {
        Activity activity = App.get().getActivity();
        BBWindowManager.launchApp(activity, pkg);
        if (finishCurrent) {
            activity.finish();
        }
    }

    static File apkFile(String pkg) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APK_DIR + pkg + ".apk");
    }
}
