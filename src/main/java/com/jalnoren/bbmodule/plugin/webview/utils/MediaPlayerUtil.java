/*
 * Plays one asset sound at a time. onInit keeps the application context, playSound releases any
 * current player and builds a new one, and pause, resume and onDestory all act on that single
 * player.
 */
package com.jalnoren.bbmodule.plugin.webview.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * 背景音乐
 * One background sound from the assets.
 */
public class MediaPlayerUtil {

	private static MediaPlayerUtil instance;

	private Context context;
	private MediaPlayer mediaPlayer;

	public static synchronized MediaPlayerUtil getInstance() {
		if (instance == null) {
			instance = new MediaPlayerUtil();
		}
		return instance;
	}

	public void onInit(Context context) {
		this.context = context.getApplicationContext();
	}

	/** Plays the asset, replacing the sound that was playing. */
	public void playSound(String assetPath, boolean loop) {
		// Releasing first means at most one player exists; a failed start leaves none.
		onDestory();
		try {
			// Without onInit the context is null and this call fails; the catch then prints the
			// error and nothing plays.
			AssetFileDescriptor fd = context.getAssets().openFd(assetPath);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			mediaPlayer.setLooping(loop);
			// prepare() is synchronous, so the asset is ready before start().
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
			onDestory();
		}
	}

	public void resumeAllSound() {
		if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
			mediaPlayer.start();
		}
	}

	public void pauseAllSound() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	public void onDestory() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
