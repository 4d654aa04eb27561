/*
 * Holds the app's configuration as mutable static fields, filled by init from the application's
 * manifest meta-data bundle. init stores that bundle in METADATA and reads display flags and a
 * base resolution. It then reads the ad, analytics and sharing identifiers, passing most non-empty
 * ones through BBStringUtil.swapLastTwoChars before storing them. Finally it collects plugin names
 * through getPluginNames, which reads the same METADATA, looks up the app name and resets several
 * BBUtilsConst flags. init must run before these fields or getPluginNames are used; until then the
 * strings are null or keep their defaults.
 */
package com.ralbetec.framework.constant;

import android.app.Activity;
import android.os.Bundle;

import com.jalnoren.bbmodule.utils.BBStringUtil;
import com.jalnoren.bbmodule.utils.ManifestUtil;
import com.jalnoren.bbmodule.utils.constant.BBUtilsConst;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class Const {

    public static boolean LUNCHGLAG = false;

    public static Bundle METADATA = null;

    /**
     * init never assigns these sizes or the game-view fields below, so they stay at 0 after it
     * runs.
     */
    public static int BASE_WIDTH = 0;
    public static int BASE_HEIGHT = 0;

    public static int SCREEN_WIDTH = 0;
    public static int SCREEN_HEIGHT = 0;

    public static int GAMEVIEW_TOP_MARGIN = 0;
    public static int GAMEVIEW_LEFT_MARGIN = 0;

    public static int GAMEVIEW_WIDTH = 0;
    public static int GAMEVIEW_HEIGHT = 0;

    public static boolean FULL_SCREEN = false;
    public static boolean SCREEN_PROTRAIT = false;
    public static boolean TV = false;

    /**
     * Filled by init from getPluginNames and null until then.
     */
    public static String[] PLUGIN_NAMES = null;

    public static String GAME_IS_ON_PAUSE = "GAME_IS_ON_PAUSE";

    /**
     * 默认值
     */
    public static String FOUNDATION_RESOLUTION = "960*640";
    public static String MANGO_ID = null;
    public static String QH_360_ID = null;

    public static final String PluginPrefix = "plugin_";
    /**
     * Read once when the class is loaded, so a later change of the device locale does not show up
     * here.
     */
    public static final String LANGUAGE = Locale.getDefault().getLanguage();
    public static final String COUNTRY = Locale.getDefault().getCountry();


    /** 游戏名字 **/
    public static String GAMENAME = "";

    /** 语言 */
    public static final String PUB_LANGUAGE_DEFAULT = "en"; // 默认翻译
    public static final boolean PUB_LANGUAGE_ASSIGN = false; // 是否指定翻译为哪个语言
    public static final String[] PUB_LANGUAGES = {"zh", "zht", "ja", "en"}; // zh:简体中文
    // ,zht:繁体中文,ja:日文,en:英文

    //配置
    public static String admob_AdUnitId;
    public static String ADVIEW_ID;
    public static String UMENG_CHANNEL;
    public static String UMENG_APPKEY;
    public static String UMENG_MESSAGE_SECRET;
    public static String TESTIN_ID;
    public static String TD_APP_ID;
    public static String TD_CHANNEL_ID;
    public static String BaiduMobAd_APP_ID;
    public static String BaiduMobAd_APP_SEC;
    public static String BaiduMobAd_APP_Space_id;
    public static String BaiduAppx_ApiKey;
    public static String BaiduAppx_AdId;
    /** 分享相关 **/
    public static String um_qq_appId;
    public static String um_qq_appKey;
    public static String um_wx_appId;
    public static String um_wx_appSecrte;

    /** 广点通 **/
    public static String gdt_appId;
    public static String gdt_bannerPosId;

    // 友盟
    public static final boolean ENABLE_UMENG = true;

    // TalkingData 统计
    public static final boolean ENABLE_TALKINGDATA = true;

	public static void init(Activity activity){
		// Every read below goes through this bundle, so init relies on it being non-null; calling
		// init again re-reads it and overwrites each field set here.
		METADATA = ManifestUtil.getApplicationMetaData(activity);

		// Bundle.getBoolean returns false for an absent key, so FULL_SCREEN, SCREEN_PROTRAIT and
		// TV stay false unless the manifest sets them true.
		FULL_SCREEN = METADATA.getBoolean("FULL_SCREEN");
		SCREEN_PROTRAIT = METADATA.getBoolean("SCREEN_PROTRAIT");

		TV = METADATA.getBoolean("TV");

		// When the key is absent, the "960*640" default stays.
		FOUNDATION_RESOLUTION = METADATA.getString("and_resolution", FOUNDATION_RESOLUTION);

		admob_AdUnitId = METADATA.getString("and_admob");
		// The null and empty checks keep swapLastTwoChars from receiving a missing or empty value,
		// and a missing key leaves the field null; the same pattern repeats for most identifiers
		// below.
		if( admob_AdUnitId != null && !"".equals(admob_AdUnitId) ){
			admob_AdUnitId = BBStringUtil.swapLastTwoChars(admob_AdUnitId);
		}

		ADVIEW_ID = METADATA.getString("ADVIEW_ID");
		if( ADVIEW_ID != null && !"".equals(ADVIEW_ID) ){
			ADVIEW_ID = BBStringUtil.swapLastTwoChars(ADVIEW_ID);
		}
		MANGO_ID = METADATA.getString("MANGO_ID");
		if( MANGO_ID != null && !"".equals(MANGO_ID) ){
			MANGO_ID = BBStringUtil.swapLastTwoChars(MANGO_ID);
		}
		QH_360_ID = METADATA.getString("QH_360_ID");
		if( QH_360_ID != null && !"".equals(QH_360_ID) ){
			QH_360_ID = BBStringUtil.swapLastTwoChars(QH_360_ID);
		}
		TESTIN_ID = METADATA.getString("TESTIN_ID");
		if( TESTIN_ID != null && !"".equals(TESTIN_ID) ){
			TESTIN_ID = BBStringUtil.swapLastTwoChars(TESTIN_ID);
		}

		UMENG_CHANNEL = METADATA.getString("UMENG_CHANNEL");
		// Only a missing key falls back to "default"; an empty string from the manifest is kept as
		// it is.
		if( UMENG_CHANNEL == null ){
			UMENG_CHANNEL = "default";
		}
		UMENG_APPKEY = METADATA.getString("UMENG_APPKEY");
		if( UMENG_APPKEY != null && !"".equals(UMENG_APPKEY) ){
			UMENG_APPKEY = BBStringUtil.swapLastTwoChars(UMENG_APPKEY);
		}
		UMENG_MESSAGE_SECRET = METADATA.getString("and_um_message_secret");
		if( UMENG_MESSAGE_SECRET != null && !"".equals(UMENG_MESSAGE_SECRET) ){
			UMENG_MESSAGE_SECRET = BBStringUtil.swapLastTwoChars(UMENG_MESSAGE_SECRET);
		}
		TD_APP_ID = METADATA.getString("TD_APP_ID");
		if( TD_APP_ID != null && !"".equals(TD_APP_ID) ){
			TD_APP_ID = BBStringUtil.swapLastTwoChars(TD_APP_ID);
		}

		BaiduMobAd_APP_ID = METADATA.getString("BaiduMobAd_APP_ID");
		if( BaiduMobAd_APP_ID != null && !"".equals(BaiduMobAd_APP_ID) ){
			BaiduMobAd_APP_ID = BBStringUtil.swapLastTwoChars(BaiduMobAd_APP_ID);
		}
		BaiduMobAd_APP_SEC = METADATA.getString("BaiduMobAd_APP_SEC");
		if( BaiduMobAd_APP_SEC != null && !"".equals(BaiduMobAd_APP_SEC) ){
			BaiduMobAd_APP_SEC = BBStringUtil.swapLastTwoChars(BaiduMobAd_APP_SEC);
		}
		BaiduMobAd_APP_Space_id = METADATA.getString("and_baiduad_app_space_id");
		if( BaiduMobAd_APP_Space_id != null && !"".equals(BaiduMobAd_APP_Space_id) ){
			BaiduMobAd_APP_Space_id = BBStringUtil.swapLastTwoChars(BaiduMobAd_APP_Space_id);
		}
		BaiduAppx_ApiKey = METADATA.getString("and_baiduappx_apikey");
		if( BaiduAppx_ApiKey != null && !"".equals(BaiduAppx_ApiKey) ){
			BaiduAppx_ApiKey = BBStringUtil.swapLastTwoChars(BaiduAppx_ApiKey);
		}
		BaiduAppx_AdId = METADATA.getString("and_baiduappx_adld");
		if( BaiduAppx_AdId != null && !"".equals(BaiduAppx_AdId) ){
			BaiduAppx_AdId = BBStringUtil.swapLastTwoChars(BaiduAppx_AdId);
		}

		/** 分享相关 **/
		um_qq_appId = "" + METADATA.getInt("and_um_qqappid");
		if( um_qq_appId != null && !"".equals(um_qq_appId) ){
			um_qq_appId = BBStringUtil.swapLastTwoChars(um_qq_appId);
		}
		um_qq_appKey = METADATA.getString("and_um_qqappkey");
		if( um_qq_appKey != null && !"".equals(um_qq_appKey) ){
			um_qq_appKey = BBStringUtil.swapLastTwoChars(um_qq_appKey);
		}
		um_wx_appId = METADATA.getString("and_um_wxappid");
		if( um_wx_appId != null && !"".equals(um_wx_appId) ){
			um_wx_appId = BBStringUtil.swapLastTwoChars(um_wx_appId);
		}
		um_wx_appSecrte = METADATA.getString("and_um_wxappsecrte");
		if( um_wx_appSecrte != null && !"".equals(um_wx_appSecrte) ){
			um_wx_appSecrte = BBStringUtil.swapLastTwoChars(um_wx_appSecrte);
		}

		/** 渠道号 */
		TD_CHANNEL_ID = METADATA.getString("TD_CHANNEL_ID");
		// As with UMENG_CHANNEL, only null becomes "default".
		if (TD_CHANNEL_ID == null) {
			TD_CHANNEL_ID = "default";
		}

		/** 广点通 **/
		gdt_appId = METADATA.getString("and_gdt_appid");
		if(gdt_appId != null && !"".equals(gdt_appId)) {
			// For a non-empty value the first character is dropped, so "x1234" becomes "1234"; the
			// next step then calls swapLastTwoChars on whatever value is left, without a guard.
			gdt_appId = gdt_appId.substring(1, gdt_appId.length());
		}

		gdt_appId = BBStringUtil.swapLastTwoChars(gdt_appId);

		gdt_bannerPosId = METADATA.getString("and_gdt_bannerposid");
		if(gdt_bannerPosId != null && !"".equals(gdt_bannerPosId)) {
			// Same first-character drop as gdt_appId, again followed by a swapLastTwoChars call
			// that has no guard.
			gdt_bannerPosId = gdt_bannerPosId.substring(1, gdt_bannerPosId.length());
		}

		gdt_bannerPosId = BBStringUtil.swapLastTwoChars(gdt_bannerPosId);

		// Must come after the METADATA assignment above, because getPluginNames reads that field.
		PLUGIN_NAMES = getPluginNames();
		// Looks up the string resource named app_name in the app's own package at runtime;
		// getIdentifier returns 0 when no such resource exists, and getString then throws
		// Resources.NotFoundException.
		GAMENAME = activity.getString(activity.getResources().getIdentifier("app_name", "string",activity.getPackageName()));

		/** 以下为复位 */
		BBUtilsConst.isShowingExitDialog = false;
		BBUtilsConst.isBackFromPhoneDialog = false;
		BBUtilsConst.isShowingExitDialog = false;
		BBUtilsConst.isBackFromExitDialog = false;
		BBUtilsConst.isFirstRun = true;
	}

    /**
     * Collects the value of every meta-data key that starts with "plugin_"; for example, a key
     * plugin_ads adds the string stored under it. It needs METADATA set by init and throws
     * NullPointerException otherwise. The order follows the bundle's key set, which Bundle does
     * not specify, and an empty array comes back when no key matches.
     */
    public static String[] getPluginNames() {
        String[] pluginNames;
        ArrayList<String> names = new ArrayList<String>();

        String key;
        for (Iterator<String> iterator = METADATA.keySet().iterator(); iterator.hasNext(); ) {
            key = iterator.next();
            if (key.startsWith(PluginPrefix)) {
                // Bundle.getString returns null for a value that is not a String, so the result
                // can contain null entries.
                names.add(METADATA.getString(key));
            }
        }
        // Sizing the array exactly lets toArray fill it in place instead of allocating a new one.
        pluginNames = new String[names.size()];
        names.toArray(pluginNames);
        return pluginNames;
    }



}
