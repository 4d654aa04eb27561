/*
 * After a completed share, marks sharing as done in ShareNoAdBo and hides its offer layer when one
 * is set.
 */
package com.ralbetec.jalnoren.share;

/**
 * Told by OnekeyShare when sharing is done: sharing turns the ads off, and the offer goes.
 */
public class OneKeyShareCallback {

	public void onComplete() {
		ShareNoAdBo.setSharedOver();
		if (ShareNoAdBo.mLayer != null) {
			ShareNoAdBo.mLayer.setVisible(false);
		}
	}
}
