// Stands in for the share SDK's one-key share screen (ShareSDK OnekeyShare), which can't be had:
// show() opens Android's share chooser instead, and reports completion to the callback only when
// Android reports the picked target; a chooser closed with no pick reports nothing.
package com.ralbetec.jalnoren.share;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.io.File;

public class OnekeyShare {
	private static int shares;

	private String title;
	private String text;
	private String imagePath;
	private OneKeyShareCallback callback;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setCallback(OneKeyShareCallback callback) {
		this.callback = callback;
	}

	// The chooser has no place for these.
	public void setNotification(int icon, String title) {
	}

	public void setTitleUrl(String url) {
	}

	public void setUrl(String url) {
	}

	public void setImageUrl(String url) {
	}

	public void setSilent(boolean silent) {
	}

	public void show(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND);
		if (imagePath != null && new File(imagePath).isFile()) {
			send.setType("image/png");
			send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		} else {
			send.setType("text/plain");
		}
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text);
		// Android sends the picked target to this share's own receiver.
		final OneKeyShareCallback done = callback;
		String action = context.getPackageName() + ".SHARED_" + (++shares);
		context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				context.getApplicationContext().unregisterReceiver(this);
				if (done != null) {
					done.onComplete();
				}
			}
		}, new IntentFilter(action));
		PendingIntent picked = PendingIntent.getBroadcast(context, shares, new Intent(action).setPackage(context.getPackageName()),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
		context.startActivity(Intent.createChooser(send, title, picked.getIntentSender()));
	}
}
