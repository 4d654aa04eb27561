/*
 * Posts the start of the shared TimerSystem to the main looper, so this may be called from any
 * thread.
 */
package com.ralbetec.jalnoren.box.bo;

import android.os.Handler;
import android.os.Looper;

import com.jalnoren.plugin.timer.system.TimerSystem;

public class RestBo {

	/**
	 * Starts counting play time: the rest timer runs on the main thread.
	 */
	public void startCountTime() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				TimerSystem.getInstance().start();
			}
		});
	}
}
