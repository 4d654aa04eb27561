/*
 * Ties this plugin's lifecycle to the shared BBAdManager singleton, which calls back into the
 * plugin to build its ads. load registers this plugin as the callback, and resume, pause and
 * destroy forward to the manager before the base class runs. The manager asks for two ad slots:
 * slot 01 is a banner and slot 02 is an AdView, both built from keys read through
 * ReflectFrameworkConstUtil. Adding and removing ads is posted through activity to the UI thread,
 * so setActivity (or the one-argument constructor) must run before load or any ad call.
 */
package com.jalnoren.bbmodule.plugin.bbada003;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectFrameworkConstUtil;
import com.jalnoren.common.manager.BBAdManager;
import com.baidu.mobads.AdView;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

/**
 * 广告模块
 */
public class PluginBBAdA003 extends Plugin implements BBAdManager.BBAdCallback {

	/**
	 * Static, so it is shared by every instance for the life of the process: only the first
	 * resumeLogic keeps the current ad, and every later resume removes it.
	 */
	private static boolean isFirstPlayGame = true;

	protected Activity activity;

	public PluginBBAdA003() {

	}
	
	/**
	 * The no-argument constructor leaves activity null, so setActivity must be called before load,
	 * addAd or removeAd.
	 */
	public PluginBBAdA003(Activity activity) {
		this.setActivity(activity);
	}

	@Override
	public void load() {

		// 初始化广告管理器
		BBAdManager.getInstance().init(activity, this,
				BBAdManager.BBADChannel.YINGYONGBAO, -1);
	}

	@Override
	public void unload() {

	}

	@Override
	public void resumeLogic() {

		//如果不是首次登陆游戏，则销毁广告
		if(!isFirstPlayGame)
		{
			// Example: on the first resume the flag is still true, so nothing is removed and the
			// flag becomes false; from the second resume on, removeAd runs every time.
			removeAd();
		}
		isFirstPlayGame = false;
		
		// The manager gets its resume callback before the base plugin's resume logic.
		BBAdManager.getInstance().onResume();
		super.resumeLogic();
	}

	@Override
	public void pauseLogic() {
		BBAdManager.getInstance().onPause();
		super.pauseLogic();
	}

	@Override
	public void destoryLogic() {
		BBAdManager.getInstance().onDestory();
		super.destoryLogic();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void setActivity(Activity activity) {

		this.activity = activity;
	}

	/**
	 * Both removeAd and this method post runnables to the same UI thread, which runs them in
	 * posting order, so the old ad is always removed before the new one is added.
	 */
	public void addAd(final Integer layout) {
		removeAd();

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				BBAdManager.getInstance().addAd(layout);
			}
		});

	}

	public void removeAd() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				BBAdManager.getInstance().removeAd();
			}
		});
	}

	@Override
	public int getAdView01Type() {
		// The manager uses this type to decide which builder backs slot 01; here it is GDT, and
		// slot 02 is BAIDUAD.
		return BBAdManager.BBADType.GDT;
	}

	@Override
	public int getAdView02Type() {
		return BBAdManager.BBADType.BAIDUAD;
	}

	@Override
	public View buildAdView01() {
		System.out.println("add gdt ad1111");
		// The app id and banner position id are read by name from static properties through
		// ReflectFrameworkConstUtil.
		String  gdt_appId=ReflectFrameworkConstUtil.getStaticPropertyS_S("gdt_appId");
		String  gdt_bannerPosId=ReflectFrameworkConstUtil.getStaticPropertyS_S("gdt_bannerPosId");
		System.out.println("add gdt appId:"+gdt_appId);
		System.out.println("add gdt bannerPosId:"+gdt_bannerPosId);
		BannerView bv = new BannerView(activity, ADSize.BANNER, gdt_appId, gdt_bannerPosId);
		// loadAD only starts the request, so the view is returned before any ad content has
		// arrived.
		bv.loadAD();
		System.out.println("add gdt ad222222");
		return bv;
	}

	@Override
	public View buildAdView02() {
		String BaiduMobAd_APP_ID = ReflectFrameworkConstUtil.getStaticPropertyS_S("BaiduMobAd_APP_ID");
		String BaiduMobAd_APP_SEC = ReflectFrameworkConstUtil.getStaticPropertyS_S("BaiduMobAd_APP_SEC");
		// The same app id is passed both to the constructor and to setAppSid, and the secret is
		// set statically for the activity.
		AdView adView = new AdView(activity, BaiduMobAd_APP_ID);
		AdView.setAppSec(activity, BaiduMobAd_APP_SEC);
		AdView.setAppSid(activity, BaiduMobAd_APP_ID);
		return adView;
	}

}
