/*
 * Classifies ad types and the browser flag by their string codes, builds the age label shown for
 * media, and logs stat events.
 */
package com.jalnoren.utils;

/**
 * Description : 广告类型与打点 <br>
 * Ad types (AdMediaBean.getAdType()): "1" app-family ad, "2" media ad, "3" third-party ad.
 */
public class AdUtil {

    /**
     * Each check compares with the constant first, so a null type is simply false.
     */
    public static boolean isAppAd(String adType) {
        return "1".equals(adType);
    }

    public static boolean isMediaAd(String adType) {
        return "2".equals(adType);
    }

    public static boolean isThirdPartyAd(String adType) {
        return "3".equals(adType);
    }

    /**
     * "1" means the link opens in the system browser.
     */
    public static boolean isSystemBrowser(String isSystemBrowser) {
        return "1".equals(isSystemBrowser);
    }

    /**
     * Example: "3-6" gives "3-6岁"; an empty age gives "通龄" (all ages).
     */
    public static String getMediaAgeLabel(String mediaage) {
        return mediaage == null || mediaage.length() == 0 ? "通龄" : mediaage + "岁";
    }

    /**
     * 媒资打点
     * Written to the log.
     */
    public static void sendStat(String urlKey, String statTag) {
        // No request is sent; the stat key and tag only reach the debug log.
        LogUtil.log("stat " + urlKey + " " + statTag);
    }
}
