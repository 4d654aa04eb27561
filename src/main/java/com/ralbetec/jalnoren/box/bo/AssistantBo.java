package com.ralbetec.jalnoren.box.bo;

public class AssistantBo {

	/**
	 * Prepares the time assistant.
	 */
	public static void init() {
		// joined to TimerSystem later
	}
}
