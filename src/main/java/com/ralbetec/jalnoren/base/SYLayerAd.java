/*
 * The banner is added when the layer enters and removed when it exits, so it is shown only while
 * the layer is running.
 */
package com.ralbetec.jalnoren.base;

import android.view.Gravity;

import com.jalnoren.bbmodule.plugin.bbada003.PluginBBAdA003;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.system.jni.plugin.manager.BaseBo;
import com.ralbetec.jalnoren.share.ShareNoAdBo;

/**
 * A game layer with an ad banner. Each screen tells where the banner goes (setADLayoutParams, a Gravity) and
 * its size on a 1280x768 base (set1280ADSize). The ad plugin shows the banner while the layer runs, unless
 * sharing has turned ads off.
 */
public abstract class SYLayerAd extends SYLayer {
	public static final int TOP_CENTER = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
	public static final int AD_SIZE_NORMAL = 1;

	public abstract int setADLayoutParams();

	public abstract int set1280ADSize();

	@Override
	public void onEnter() {
		super.onEnter();
		// The plugin may be missing from BaseBo.plugins, and then no banner is shown.
		PluginBBAdA003 ad = (PluginBBAdA003) BaseBo.plugins.get(ConstPlugin.NAME_BBADA003);
		if (ad != null && ShareNoAdBo.isAdShowed()) {
			ad.addAd(setADLayoutParams());
		}
	}

	@Override
	public void onExit() {
		// The banner is removed whenever the plugin exists, even if sharing kept it from being
		// added, and this happens before super.onExit runs.
		PluginBBAdA003 ad = (PluginBBAdA003) BaseBo.plugins.get(ConstPlugin.NAME_BBADA003);
		if (ad != null) {
			ad.removeAd();
		}
		super.onExit();
	}
}
