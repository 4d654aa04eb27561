package com.ralbetec.jalnoren.base;

/**
 * A game layer with an ad banner. Each screen tells where the banner goes (setADLayoutParams) and
 * its size on a 1280x768 base (set1280ADSize).
 */
public abstract class SYLayerAd extends SYLayer {
	public static final int TOP_CENTER = 1;
	public static final int AD_SIZE_NORMAL = 1;

	public abstract int setADLayoutParams();

	public abstract int set1280ADSize();

	// The banner is joined here later: shown when the layer is entered (while
	// ShareNoAdBo.isAdShowed()) at setADLayoutParams(), removed when it is left.
}
