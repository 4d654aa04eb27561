// Stands in for the TalkingData analytics SDK (TCAgent), which can't be had: it records nothing.
package com.tendcloud.tenddata;

import android.app.Activity;

public class TCAgent {

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}
}
