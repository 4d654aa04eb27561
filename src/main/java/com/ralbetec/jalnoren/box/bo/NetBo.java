/*
 * Checks in the background for a newer build of the app. When the server reports one, it shows an
 * update dialog whose OK button opens the offered link. The network call and the version
 * comparison run on a new thread. Only the dialog is built through runOnUiThread, because Android
 * views must be created on the main thread.
 */
package com.ralbetec.jalnoren.box.bo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.util.NetUtil;
import com.wiyun.engine.nodes.Director;

import org.json.JSONObject;

public class NetBo {

	/**
	 * Asks the content server, in the background, whether a newer version of this app exists:
	 * GET HOST + "checkUpdate.php?key=&lt;package&gt;&amp;version=&lt;versionCode&gt;" answers JSON
	 * {"version": n, "title": ..., "content": ..., "url": ...}. When n is newer, the offer shows
	 * as a dialog over the layer's activity. Nothing shows when it is not newer or when the server
	 * can't be reached.
	 */
	public void checkSingleAppUpdate(SYLayer layer) {
		// The activity is read on the calling thread before the worker starts, so the worker only
		// touches this final local.
		final Activity activity = (Activity) Director.getInstance().getContext();
		new Thread() {
			public void run() {
				try {
					// versionCode is the installed build number. For example, 12 installed with a
					// reply of 13 shows the offer, while a reply of 12 does not.
					int version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
					final JSONObject answer = new JSONObject(NetUtil.sendGetRequest(BoxBo.HOST
							+ "checkUpdate.php?key=" + activity.getPackageName() + "&version=" + version));
					// getInt throws when "version" is missing or not a number; the catch below
					// turns that into no offer.
					if (answer.getInt("version") > version) {
						activity.runOnUiThread(new Runnable() {
							public void run() {
								offerUpdate(activity, answer);
							}
						});
					}
				} catch (Exception e) {
					// No answer or no usable answer: no offer.
					System.out.println("NetBo: no update offer: " + e);
				}
			}
		}.start();
	}

	/**
	 * optString yields an empty string for a missing field, so a sparse reply still shows a
	 * dialog. Cancel has no listener and only dismisses it.
	 */
	private void offerUpdate(final Activity activity, final JSONObject answer) {
		new AlertDialog.Builder(activity)
				.setTitle(answer.optString("title"))
				.setMessage(answer.optString("content"))
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(answer.optString("url"))));
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
