package com.ralbetec.jalnoren.box.bo;

public class RestBo {

	/**
	 * Starts counting play time.
	 */
	public void startCountTime() {
		// joined to TimerSystem later
	}
}
