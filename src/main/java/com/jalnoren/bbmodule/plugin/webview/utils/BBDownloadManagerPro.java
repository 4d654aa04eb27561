package com.jalnoren.bbmodule.plugin.webview.utils;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Queries over the system DownloadManager.
 */
public class BBDownloadManagerPro {

	/** The downloads' content, observed for progress. */
	public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

	private DownloadManager downloadManager;

	public BBDownloadManagerPro(DownloadManager downloadManager) {
		this.downloadManager = downloadManager;
	}

	/** {downloaded bytes, total bytes, status}; {-1, -1, 0} when the download is not found. */
	public int[] getBytesAndStatus(long downloadId) {
		int[] bytesAndStatus = new int[]{-1, -1, 0};
		Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
		try {
			if (cursor != null && cursor.moveToFirst()) {
				bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
				bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return bytesAndStatus;
	}

	/** A DownloadManager.STATUS_* value, or 0 when the download is not found. */
	public int getStatusById(long downloadId) {
		return getBytesAndStatus(downloadId)[2];
	}
}
