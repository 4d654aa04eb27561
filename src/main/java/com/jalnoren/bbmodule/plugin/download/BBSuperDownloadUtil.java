/*
 * Downloads APKs through the system DownloadManager and installs them once they finish. download()
 * enqueues a Wi-Fi-only request into the external-storage folder as key.apk, records the id
 * against its key, and marks the key as busy. When the completion broadcast arrives, the receiver
 * clears that mark and, if the download succeeded, shows a toast and opens the package installer.
 * When a package-added broadcast arrives, the last APK handed to the installer is deleted. The
 * calls must come in this order: setActivity, then init, then download. onResume and onPause add
 * and remove the progress observer, and every user message is shown as a toast through mHandler.
 */
package com.jalnoren.bbmodule.plugin.download;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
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

import com.jalnoren.bbmodule.utils.BBResources;
import com.jalnoren.bbmodule.utils.SDCardUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 基于系统DownloadManager的下载函数
 * 
 * API Level 11
 * 
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BBSuperDownloadUtil {

	/**
	 * This path is relative and is appended to SDCardUtil.getSDPATH(), so it has to end with a
	 * separator.
	 */
	public static final String DOWNLOAD_FOLDER_NAME = "com.ralbetec.jalnoren/apks/";
	
	/**
	 * Used as a set of package names that have a download in progress; a key is removed only when
	 * its completion broadcast arrives, so repeat requests for it are refused until then.
	 */
	private static HashMap<String, String> downLoadingAppMap = new HashMap<String, String>();

	/**
	 * Static and created lazily on the first download, together with downloadManagerPro.
	 */
	private static DownloadManager downloadManager;
	private BBDownloadManagerPro downloadManagerPro;
	private BBDownloadChangeObserver downloadObserver;
	private BBDownloadCompleteReceiver completeReceiver;
	private BBApkInstallReceiver mApkInstallReceiver;

	private BBDownloadChangeObserverHandler downloadObserverHandler;

	private Activity activity;
	/**
	 * key, name and url hold the arguments of the last download call; the completion receiver
	 * overwrites key with the key of the download that finished.
	 */
	private String key = "";
	private String name = "";
	private String url = "";

	/**
	 * Holds the APK last handed to the installer; it is deleted on the next package-added
	 * broadcast.
	 */
	private String deleteFilePath = "";

	/**
	 * Set when the installer is launched and cleared on the next onResume; while it is set,
	 * download refuses new requests.
	 */
	private boolean isInstalling;

	/**
	 * Holds the id of the most recent enqueue, or -1 before any download; progress queries only
	 * ask about this id.
	 */
	private long downloadId = -1;
	/** The key of each download that this one started, by its id. */
	private HashMap<Long, String> downloadKeys = new HashMap<Long, String>();

	private BBSuperDownloadUtil() {
	}

	/**
	 * The instance is created lazily and once, by the JVM's initialisation of the holder class.
	 */
	public static synchronized BBSuperDownloadUtil getInstance() {
		return BBSuperDownloadUtilHolder.INSTANCE;
	}

	private static class BBSuperDownloadUtilHolder {
		private static final BBSuperDownloadUtil INSTANCE = new BBSuperDownloadUtil();
	}

	public void setActivity(Activity act) {
		this.activity = act;
	}

	/**
	 * Requires activity to be set already. If the key is busy or an install is pending, it shows
	 * the downloading toast and returns without enqueuing anything.
	 */
	public void download(String downloadUrl, String packageName, final String appName) {
		this.url = downloadUrl;
		this.key = packageName;
		this.name = appName;

		if (downloadManager == null) {
			downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
			downloadManagerPro = new BBDownloadManagerPro(downloadManager);
		}

		// Example: calling download twice for the same package before it completes makes the
		// second call only show the busy toast.
		if (downLoadingAppMap.containsKey(key) || isInstalling) {

			Message m = new Message();

			Bundle data = new Bundle();
			data.putString("message", "^_^ " + activity.getResources().getString(BBResources.getIdentifier(activity, "bb_downloading...", "string")));

			m.setData(data);

			mHandler.sendMessage(m);

			return;
		}
		
		//如果不存在这个文件夹就新建，存在就不创建。
		if (!SDCardUtil.checkDirExist(SDCardUtil.getSDPATH()+SDCardUtil.JALNOREN_PATH)) {
			SDCardUtil.createDir2SDCard(SDCardUtil.getSDPATH()+SDCardUtil.JALNOREN_PATH);
		}
		if (!SDCardUtil.checkDirExist(SDCardUtil.getSDPATH()+DOWNLOAD_FOLDER_NAME)) {
			SDCardUtil.createDir2SDCard(SDCardUtil.getSDPATH()+DOWNLOAD_FOLDER_NAME);
		}
		//如果下载的目录中存在下载的文件，即删除旧文件
		if (SDCardUtil.checkFileExist(SDCardUtil.getSDPATH()+DOWNLOAD_FOLDER_NAME+key+".apk")) {
			// Removes an older file at the target path, so the path only ever holds the file from
			// the new request.
			SDCardUtil.deleteFile4SDCard(SDCardUtil.getSDPATH()+DOWNLOAD_FOLDER_NAME+key+".apk");
		}

		try {
			// 保存到外部存储的 DOWNLOAD_FOLDER_NAME/key.apk，仅在WIFI下下载
			Request request = new Request(Uri.parse(url));
			// Android 10+ refuses a non-standard public folder here; the same file, named as a path.
			request.setDestinationUri(Uri.fromFile(new File(SDCardUtil.getSDPATH()+DOWNLOAD_FOLDER_NAME+key+".apk")));
			request.setTitle(name);
			request.setNotificationVisibility(Request.VISIBILITY_VISIBLE);
			request.setVisibleInDownloadsUi(true);
			// Restricted to Wi-Fi, so on mobile data the request waits in the pending state.
			request.setAllowedNetworkTypes(Request.NETWORK_WIFI);

			if (downloadManager != null) {
				// The id is mapped to its key so the completion receiver can tell which package
				// finished.
				downloadId = downloadManager.enqueue(request);
				downloadKeys.put(downloadId, key);
				downLoadingAppMap.put(key, key);
			}

			Message m = new Message();

			Bundle data = new Bundle();
			data.putString("message", "^_^ " + activity.getResources().getString(BBResources.getIdentifier(activity, "bb_ready_to_download", "string")));

			m.setData(data);

			mHandler.sendMessage(m);

		} catch (Exception ex) {
			// Request throws for a URL that is not http or https; in that case nothing is recorded
			// and no toast is shown, so the same key can be tried again.
			ex.printStackTrace();
		}
	}

	/**
	 * Creates the handler, observer and both receivers, so this must run after setActivity and
	 * before onResume.
	 */
	public void init() {

		registerApkDownloadReceiver();
		registerApkInstallReceiver();

	}

	public void onResume() {
		// Coming back from the installer screen resumes the activity, and clearing the flag here
		// lets new downloads start again.
		isInstalling = false;
		if (downloadObserver != null)
			activity.getContentResolver().registerContentObserver(BBDownloadManagerPro.CONTENT_URI, true, downloadObserver);
	}

	public void onPause() {
		if (downloadObserver != null)
			activity.getContentResolver().unregisterContentObserver(downloadObserver);
	}

	/**
	 * Unregisters both broadcast receivers; the content observer is unregistered in onPause.
	 */
	public void onDestory() {
		if (mApkInstallReceiver != null)
			activity.unregisterReceiver(mApkInstallReceiver);

		if (completeReceiver != null)
			activity.unregisterReceiver(completeReceiver);

	}

	public void onActivityResult(int requsetCode, int resultCode, Intent data) {

	}

	/**
	 * Its callbacks are delivered on downloadObserverHandler.
	 */
	class BBDownloadChangeObserver extends ContentObserver {

		public BBDownloadChangeObserver() {
			super(downloadObserverHandler);
		}

		@Override
		public void onChange(boolean selfChange) {
			updateDownloadInfo();
		}

	}

	public void updateDownloadInfo() {
		if (downloadManagerPro == null)
			return;
		// Array elements 0 and 1 are sent as arg1 and arg2, and element 2, the status, is boxed
		// into obj.
		int[] bytesAndStatus = downloadManagerPro.getBytesAndStatus(downloadId);

		if (downloadObserverHandler != null)
			downloadObserverHandler.sendMessage(downloadObserverHandler.obtainMessage(BBDownloadChangeObserverHandler.UPDATEVIEW, bytesAndStatus[0], bytesAndStatus[1],
					Integer.valueOf(bytesAndStatus[2])));

	}

	private class BBDownloadChangeObserverHandler extends Handler {

		public static final int UPDATEVIEW = 0;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATEVIEW:
				// Unboxes the status that updateDownloadInfo put in obj.
				int status = (Integer) msg.obj;
				if (isDownloading(status)) {
					int totalBytes = msg.arg2;
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}

	}

	public static boolean isDownloading(int downloadManagerStatus) {
		// Pending, running and paused count as in progress; successful and failed do not.
		return downloadManagerStatus == DownloadManager.STATUS_RUNNING || downloadManagerStatus == DownloadManager.STATUS_PAUSED
				|| downloadManagerStatus == DownloadManager.STATUS_PENDING;
	}

	class BBDownloadCompleteReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			// Ignores broadcasts for ids this instance did not enqueue.
			if (downloadKeys.containsKey(completeDownloadId)) {
				key = downloadKeys.remove(completeDownloadId);

				if (downLoadingAppMap != null && downLoadingAppMap.containsKey(key)) {
					downLoadingAppMap.remove(key);
				}

				// The busy mark is cleared before the status check, so a failed download can be
				// requested again; a failure shows no message.
				int completeStatus = downloadManagerPro.getStatusById(completeDownloadId);
				if (completeStatus == DownloadManager.STATUS_SUCCESSFUL) {
					Toast.makeText(activity,
							BBResources.getIdentifier(activity, "bb_download_complete", "string"), Toast.LENGTH_SHORT).show();
					String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + DOWNLOAD_FOLDER_NAME + File.separator
							+ key+".apk";

					install(context, filePath);
				}
			}
		}
	}

	/**
	 * The path is stored for later deletion before any check. Returns false, leaving isInstalling
	 * unchanged, if the file is missing, empty or not a regular file.
	 */
	private boolean install(Context context, String filePath) {

		deleteFilePath = filePath;

		Intent i = new Intent(Intent.ACTION_VIEW);

		File file = new File(filePath);

		if (file == null || file.length() <= 0 || !file.exists() || !file.isFile()) {
			return false;
		}

		isInstalling = true;

		i.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
		// A broadcast receiver's context is not an activity, so a new task is needed to start the
		// installer from it.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);

		return true;
	}

	private void registerApkInstallReceiver() {
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		// ACTION_PACKAGE_ADDED carries a package: URI, and without this scheme the filter would
		// not match it.
		intentFilter.addDataScheme("package");

		mApkInstallReceiver = new BBApkInstallReceiver();

		activity.registerReceiver(mApkInstallReceiver, intentFilter);
	}

	private void registerApkDownloadReceiver() {
		downloadObserverHandler = new BBDownloadChangeObserverHandler();
		downloadObserver = new BBDownloadChangeObserver();
		completeReceiver = new BBDownloadCompleteReceiver();

		activity.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	private class BBApkInstallReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Media-mounted broadcasts also pass the filter but are ignored here, and any package
			// being installed triggers the deletion.
			if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {

				File file = new File(deleteFilePath);

				if (file == null || file.length() <= 0 || !file.exists() || !file.isFile()) {
					return;
				}

				SDCardUtil.deleteFile4SDCard(file.getPath());

			}

		}
	}

	/**
	 * Turns the "message" string in each message's bundle into a short toast on activity.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			Bundle bundle = msg.getData();
			String messageStr = bundle.getString("message");

			Toast.makeText(activity, messageStr, Toast.LENGTH_SHORT).show();
		}

	};

}
