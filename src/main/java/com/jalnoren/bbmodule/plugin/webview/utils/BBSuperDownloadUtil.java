/*
 * Downloads an APK through the system DownloadManager into a fixed folder under the SD card path,
 * tracks which keys are in flight, and installs the file when the system reports the download
 * complete. download() enqueues the request and records its id and key. BBDownloadCompleteReceiver
 * maps the finished id back to its key, clears the in-flight entry and launches the package
 * installer, and BBApkInstallReceiver then deletes the installed APK. Callers must call
 * setActivity, then init to register receivers, pair onResume and onPause for the progress
 * observer, and call onDestory to unregister. User messages are posted to mHandler and shown as
 * toasts.
 */
package com.jalnoren.bbmodule.plugin.webview.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalnoren.bbmodule.plugin.download.BBDownloadManagerPro;
import com.jalnoren.bbmodule.utils.BBResources;
import com.jalnoren.bbmodule.utils.SDCardUtil;

import java.io.File;
import java.util.HashMap;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BBSuperDownloadUtil {

	/**
	 * Context for system services, receivers, resources and toasts; it must be set before init or
	 * download, both of which dereference it.
	 */
	private Activity activity;

	/**
	 * True from the moment install launches the installer until the next onResume; while true,
	 * download refuses to start and only shows the in-progress message.
	 */
	private boolean isInstalling;

	/**
	 * Relative to SDCardUtil.getSDPATH(); the APK for key k lands at that path plus this folder
	 * plus k + ".apk".
	 */
	public static final String DOWNLOAD_FOLDER_NAME = "com.ralbetec.jalnoren/apks/";

	private BBApkInstallReceiver mApkInstallReceiver;

	private BBDownloadChangeObserver downloadObserver;
	private BBDownloadCompleteReceiver completeReceiver;

	/**
	 * Static, so every instance shares it: a key stays blocked for all instances until the
	 * completion broadcast for it reaches the instance that started it.
	 */
	private static HashMap<String, String> downLoadingAppMap = new HashMap<String, String>();

	private DownloadManager downloadManager;
	private BBDownloadManagerPro downloadManagerPro;
	private BBDownloadChangeObserverHandler downloadObserverHandler;

	private String key = "";
	private String name = "";
	private String url = "";

	/**
	 * APK path given to the latest install call, set even when that call finds no file; the
	 * install receiver deletes this path.
	 */
	private String deleteFilePath = "";
	/**
	 * Id of the most recent enqueue only; -1 until the first one and overwritten by each later
	 * download, so progress queries follow only the latest.
	 */
	private long downloadId = -1;
	/** The key of each download that this one started, by its id. */
	private HashMap<Long, String> downloadKeys = new HashMap<Long, String>();

	public void setActivity(Activity act) {
		this.activity = act;
	}

	/**
	 * Keys are the unit of deduplication: a call with a key still in downLoadingAppMap, or any
	 * call while installing, only toasts. Example: key "game" targets getSDPATH() +
	 * "com.ralbetec.jalnoren/apks/game.apk", and an existing file there is deleted first. Any
	 * exception while building or enqueueing is printed and swallowed, so no toast appears then.
	 */
	public void download(String url, String key, String name) {

		this.url = url;
		this.key = key;
		this.name = name;
		// The manager and its wrapper are created on the first call; updateDownloadInfo returns
		// early until then.
		if (downloadManager == null) {
			downloadManager = (DownloadManager) activity
					.getSystemService(Context.DOWNLOAD_SERVICE);
			downloadManagerPro = new BBDownloadManagerPro(downloadManager);
		}
		if (downLoadingAppMap.containsKey(key) == false && isInstalling == false) {
			if (SDCardUtil.checkDirExist(SDCardUtil.getSDPATH() + SDCardUtil.JALNOREN_PATH) == false) {
				SDCardUtil.createDir2SDCard(SDCardUtil.getSDPATH() + SDCardUtil.JALNOREN_PATH);
			}

			if (SDCardUtil.checkDirExist(SDCardUtil.getSDPATH() + DOWNLOAD_FOLDER_NAME) == false) {
				SDCardUtil.createDir2SDCard(SDCardUtil.getSDPATH() + DOWNLOAD_FOLDER_NAME);
			}

			if (SDCardUtil.checkFileExist(SDCardUtil.getSDPATH()
					+ DOWNLOAD_FOLDER_NAME + key + ".apk") == true) {
				SDCardUtil.deleteFile4SDCard(SDCardUtil.getSDPATH()
						+ DOWNLOAD_FOLDER_NAME + key + ".apk");
			}

			try {

				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
				// Android 10+ refuses a non-standard public folder here; the same file, named as a path.
				request.setDestinationUri(Uri.fromFile(new File(SDCardUtil.getSDPATH()
						+ DOWNLOAD_FOLDER_NAME + key + ".apk")));
				request.setTitle(name);
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
				request.setVisibleInDownloadsUi(true);
				// Wi-Fi only: on mobile data the request stays queued.
				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);

				if (downloadManager != null) {

					downloadId = downloadManager.enqueue(request);
					// This per-instance map keeps the key for the id, because the key field is
					// overwritten by the next download call before this one completes.
					downloadKeys.put(downloadId, key);
				
					downLoadingAppMap.put(key, key);

				}
				// Posted rather than shown directly, so the toast runs on mHandler's thread.
				Message message=new Message();
				Bundle data = new Bundle();
				data.putString("message", "^_^ "
								+ activity.getResources()
										.getString(
												BBResources
														.getIdentifier(
																activity,
																"bb_ready_to_download",
																"string")));
				message.setData(data);
				mHandler.sendMessage(message);

				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Message message=new Message();
			Bundle data = new Bundle();
			data.putString("message", "^_^ "
							+ activity.getResources().getString(
									BBResources.getIdentifier(activity,
											"bb_downloading...", "string")));
			message.setData(data);
			mHandler.sendMessage(message);
		}
	}
	/**
	 * Must run after setActivity and before onResume, since it creates the observer that onResume
	 * registers; onDestory undoes the receiver registrations.
	 */
	public void init() {

		registerApkDownloadReceiver();

		registerApkInstallReceiver();

	}

	public void onResume() {
		// Coming back to the activity, for example after the installer closes, lifts the install
		// lock so new downloads can start.
		isInstalling = false;

		if (downloadObserver != null) {
			activity.getContentResolver().registerContentObserver(
					BBDownloadManagerPro.CONTENT_URI, true, downloadObserver);

		}

	}

	public void onPause() {

		if (downloadObserver != null) {
			activity.getContentResolver().unregisterContentObserver(
					downloadObserver);
		}

	}

	public void onDestory() {
		if (mApkInstallReceiver != null) {
			activity.unregisterReceiver(mApkInstallReceiver);
		}

		if (completeReceiver != null) {
			activity.unregisterReceiver(completeReceiver);
		}
	}

	
	
	/**
	 * Queries bytes and status for downloadId only and forwards the three ints as arg1, arg2 and
	 * obj of an UPDATEVIEW message.
	 */
	public void updateDownloadInfo() {
		if(downloadManagerPro==null){
			return;
		}
		int[] bytesAndStatus = downloadManagerPro.getBytesAndStatus(downloadId);
		if (downloadObserverHandler != null) {
			downloadObserverHandler.sendMessage(downloadObserverHandler
					.obtainMessage(BBDownloadChangeObserverHandler.UPDATEVIEW, bytesAndStatus[0], bytesAndStatus[1],
							bytesAndStatus[2]));
		}
	}
	
	
	
	/**
	 * Pending, running and paused count as in progress; successful, failed and any other value do
	 * not.
	 */
	public static boolean isDownloading(int downloadManagerStatus) {
		return downloadManagerStatus == DownloadManager.STATUS_RUNNING || downloadManagerStatus == DownloadManager.STATUS_PAUSED
				|| downloadManagerStatus == DownloadManager.STATUS_PENDING;
	}

	/**
	 * Returns false without launching anything when the file is missing, empty or not a regular
	 * file; on success it sets the install lock.
	 */
	private boolean install(Context ctx, String apkPath) {
		boolean isSuccess = true;
		deleteFilePath = apkPath;
		Intent i = new Intent(Intent.ACTION_VIEW);
		File f = new File(apkPath);
		if (f != null && f.length() > 0 && f.exists() && f.isFile()) {
			isInstalling = true;
			i.setDataAndType(Uri.parse("file://" + apkPath),
					"application/vnd.android.package-archive");
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(i);
		} else {
			isSuccess = false;
		}
		return isSuccess;
	}

	class BBDownloadCompleteReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			long completeDownloadId = intent.getLongExtra(
					DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			// Completions for ids this instance did not enqueue are ignored.
			if (downloadKeys.containsKey(completeDownloadId)) {
				// The key field is reassigned here so the in-flight entry and the APK path refer
				// to the finished download.
				key = downloadKeys.remove(completeDownloadId);
				if (downLoadingAppMap != null
						&& downLoadingAppMap.containsKey(key)) {
					downLoadingAppMap.remove(key);
				}

				int status = downloadManagerPro
						.getStatusById(completeDownloadId);
				if (status == DownloadManager.STATUS_SUCCESSFUL) {
					Toast.makeText(
							activity,
							BBResources.getIdentifier(activity, "bb_download_complete",
									"string"), Toast.LENGTH_SHORT).show();

					// The path is rebuilt from the external storage directory; install checks that
					// the file exists before launching.
					String apkFilePath = Environment
							.getExternalStorageDirectory().getAbsolutePath()
							+ File.separator
							+ DOWNLOAD_FOLDER_NAME
							+ File.separator
							+ key + ".apk";

					install(context, apkFilePath);
				}
			}

		}

	}

	/**
	 * MEDIA_MOUNTED is in the filter, but the receiver acts only on PACKAGE_ADDED; the package
	 * data scheme is needed for that broadcast to match.
	 */
	private void registerApkInstallReceiver() {
		IntentFilter mFilter = new IntentFilter(
				Intent.ACTION_MEDIA_MOUNTED);
		mFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		mFilter.addDataScheme("package");
		mApkInstallReceiver = new BBApkInstallReceiver();
		activity.registerReceiver(mApkInstallReceiver, mFilter);
	}

	// 接受安装完成广播
	private class BBApkInstallReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
				// Deletes the APK recorded by the last install call whenever any package is added,
				// without comparing the package name.
				File f = new File(deleteFilePath);
				if (f != null && f.length() > 0 && f.exists() && f.isFile()) {
					SDCardUtil.deleteFile4SDCard(f.getPath());
				}
			}
		}
	}

	private void registerApkDownloadReceiver() {
		// The handler must exist before the observer, whose constructor passes it to
		// ContentObserver so onChange runs on that handler's thread.
		downloadObserverHandler = new BBDownloadChangeObserverHandler();
		downloadObserver = new BBDownloadChangeObserver();

		completeReceiver = new BBDownloadCompleteReceiver();

		activity.registerReceiver(completeReceiver, new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}


    /**
     * Handler notified of changes in {@link DownloadManager}.
     */
    private class BBDownloadChangeObserverHandler extends Handler {
        public static final int UPDATEVIEW = 0;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATEVIEW:
                    // obj carries bytesAndStatus[2], boxed by obtainMessage in updateDownloadInfo.
                    int downloadStatus = (Integer) msg.obj;
                    if (isDownloading(downloadStatus)) {
                    }
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Download monitoring downloads 
     * Every time the download situation changes, this method is called 
     */
    class BBDownloadChangeObserver extends ContentObserver {

        public BBDownloadChangeObserver() {
            super(downloadObserverHandler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Every change under the downloads content URI triggers a fresh query, whichever
            // download changed.
            updateDownloadInfo();
        }
    }

	/**
	 * Built with the no-argument constructor, so it binds to the looper of the thread that
	 * constructs this object; each message's "message" string becomes a short toast.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			String val = data.getString("message");
			Toast.makeText(activity, val, Toast.LENGTH_SHORT).show();
		}

	};
}
