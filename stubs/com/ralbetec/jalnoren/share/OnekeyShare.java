// Stands in for the share SDK's one-key share screen (ShareSDK OnekeyShare), which can't be had:
// show() opens Android's share chooser instead, then reports completion to the callback.
package com.ralbetec.jalnoren.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class OnekeyShare {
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
		context.startActivity(Intent.createChooser(send, title));
		if (callback != null) {
			callback.onComplete();
		}
	}
}
