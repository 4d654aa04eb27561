/*
 * Reads static fields of the framework class named by CLASSNAME through ReflectUtil, looking each
 * one up by name and casting its value to a fixed Java type. The FILEDNAME_ constants hold the
 * field names that callers pass in, and the getters differ only in the cast they apply to the
 * returned Object. Every getter catches any exception, logs the field name and returns a default
 * of false, 0 or null. To the caller, a missing field, a wrong type and a real default value
 * therefore look the same. Choose the getter whose cast matches the field's runtime boxed type
 * exactly, because boxed numbers are not converted between types.
 */
package com.jalnoren.bbmodule.utils.frameworkutils;

import com.jalnoren.bbmodule.utils.ReflectUtil;

/**
 * Const static变量反射操作工具类
 */
public class ReflectFrameworkConstUtil {

    /**
     * This is the fully qualified name of the class whose static fields every getter reads. The
     * FILEDNAME_ strings must match field names declared there character for character, case
     * included.
     */
    private static final String CLASSNAME = "com.ralbetec.framework.constant.Const";

    /** 是全屏还是非全屏游戏 */
    public static final String FILEDNAME_FULL_SCREEN = "FULL_SCREEN";
    /** 基础系统宽度 */
    public static final String FILEDNAME_BASE_WIDTH = "BASE_WIDTH";
    /** 基础系统高度 */
    public static final String FILEDNAME_BASE_HEIGHT = "BASE_HEIGHT";
    /** 游戏视图宽度 */
    public static final String FILEDNAME_GAMEVIEW_WIDTH = "GAMEVIEW_WIDTH";
    /** 游戏视图高度 */
    public static final String FILEDNAME_GAMEVIEW_HEIGHT = "GAMEVIEW_HEIGHT";
    /** 所支持语言列表 */
    public static final String FILEDNAME_PUB_LANGUAGES = "PUB_LANGUAGES";
    /** 是否是分语言包 */
    public static final String FILEDNAME_PUB_LANGUAGE_ASSIGN = "PUB_LANGUAGE_ASSIGN";
    /** 默认语言 */
    public static final String FILEDNAME_PUB_LANGUAGE_DEFAULT = "PUB_LANGUAGE_DEFAULT";
    /** 语言列表 */
    public static final String FILEDNAME_LANGUAGE = "LANGUAGE";
    /** 国家码 */
    public static final String FILEDNAME_COUNTRY = "COUNTRY";
    /** 是否是TV版 */
    public static final String FILEDNAME_TV = "TV";
    /** 芒果TVID */
    public static final String FILEDNAME_MANGO_ID = "MANGO_ID";

    /** 允许插件列表 */
    public static final String FILEDNAME_PLUGIN_NAMES = "PLUGIN_NAMES";
    /** 游戏名 */
    public static final String FILEDNAME_GAMENAME = "GAMENAME";
    /** 是否在游戏暂停时 */
    public static final String FILEDNAME_GAME_IS_ON_PAUSE = "GAME_IS_ON_PAUSE";
    /** 分享平台集合 */
    public static final String FILEDNAME_SHARE_PLATFORMS_SET = "SHARE_PLATFORMS_SET";
    /** 是否全量启动 */
    public static final String FILEDNAME_LUNCHGLAG = "LUNCHGLAG";
    /** 是否竖屏 */
    public static final String FILEDNAME_SCREEN_PROTRAIT = "SCREEN_PROTRAIT";
    /** 360ID */
    public static final String FILEDNAME_360_ID = "QH_360_ID";
    /** 智网ID */
    public static final String FILEDNAME_ADVIEW_ID = "ADVIEW_ID";
    /** MOB互动Key */
    public static final String FILEDNAME_BaiduMobAd_APP_ID = "BaiduMobAd_APP_ID";
    /**
     * Like every name here, this string is matched exactly against a field of CLASSNAME, so mixed
     * case such as APP_SEC must be kept as written.
     */
    public static final String FILEDNAME_BaiduMobAd_APP_SEC = "BaiduMobAd_APP_SEC";
    public static final String FILEDNAME_BaiduMobAd_APP_Space_id = "BaiduMobAd_APP_Space_id";
    /** AppX Key */
    public static final String FILEDNAME_BaiduAppx_ApiKey = "BaiduAppx_ApiKey";
    public static final String FILEDNAME_BaiduAppx_AdId = "BaiduAppx_AdId";
    /** 版本号 */
    public static final String FILEDNAME_VERSION_CODE = "VERSION_CODE";
    /** 版本名称 */
    public static final String FILEDNAME_VERSION_NAME = "VERSION_NAME";
    //----------
    /** TA是否开启 */
    public static final String FILEDNAME_ENABLE_TALKINGDATA = "ENABLE_TALKINGDATA";
    /** UMENG是否开启 */
    public static final String FILEDNAME_ENABLE_UMENG = "ENABLE_UMENG";
    /** TA的KEY */
    public static final String FILEDNAME_KEY_TALKINGDATA = "KEY_TALKINGDATA";
    /** UMENG的KEY */
    public static final String FILEDNAME_KEY_UMENG = "KEY_UMENG";
    /** UMENG的应用KEY */
    public static final String FILEDNAME_UMENG_APPKEY = "UMENG_APPKEY";
    /** UMENG的消息密钥 */
    public static final String FILEDNAME_UMENG_MESSAGE_SECRET = "UMENG_MESSAGE_SECRET";
    /** UMENG的渠道 */
    public static final String FILEDNAME_UMENG_CHANNEL = "UMENG_CHANNEL";
    /** TD的应用Id */
    public static final String FILEDNAME_TD_APP_ID = "TD_APP_ID";
    /** TD的渠道Id */
    public static final String FILEDNAME_TD_CHANNEL_ID = "TD_CHANNEL_ID";
    //----------
    /** 广点通(Banner)配置 */
    public static final String FILEDNAME_GDT_appId = "gdt_appId";
    public static final String FILEDNAME_GDT_bannerPosId = "gdt_bannerPosId";
    /** Admob的Id */
    public static final String FILEDNAME_admob_AdUnitId = "admob_AdUnitId";
    /** 友盟的微信应用key */
    public static final String FILEDNAME_um_wx_appId = "um_wx_appId";
    /** 友盟的微信应用密钥 */
    public static final String FILEDNAME_um_wx_appSecrte = "um_wx_appSecrte";
    /** 友盟的QQ应用key */
    public static final String FILEDNAME_um_qq_appId = "um_qq_appId";
    /** 友盟的QQ应用密钥 */
    public static final String FILEDNAME_um_qq_appKey = "um_qq_appKey";
    /** Testin的ID */
    public static final String FILEDNAME_TESTIN_ID = "TESTIN_ID";

    public static boolean getStaticPropertyB_S(String fieldName){
        // Stays false when the read fails, so false is returned both for a field that is false and
        // for any error.
        boolean result = false;
        try {
            // Casting the Object to boolean unboxes a Boolean. A null value throws
            // NullPointerException and any other type throws ClassCastException; both are caught
            // below.
            result = (boolean) ReflectUtil.getStaticProperty(CLASSNAME, fieldName);
        } catch (Exception e) {
            System.err.println("[Const] " + fieldName + " reflect fail!");
            e.printStackTrace();
        }
        return result;
    }

    public static long getStaticPropertyL_S(String fieldName){
        long result = 0;
        try {
            // The cast needs a Long object: an Integer field holding 60 throws ClassCastException
            // here and the method returns 0, so int fields must go through getStaticPropertyI_S.
            result = (long) ReflectUtil.getStaticProperty(CLASSNAME, fieldName);
        } catch (Exception e) {
            System.err.println("[Const] " + fieldName + " reflect fail!");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads an int field but returns long: an Integer 720 is unboxed to 720 and widened to 720L on
     * return, while a Long field fails the cast and yields 0.
     */
    public static long getStaticPropertyI_S(String fieldName){
        int result = 0;
        try {
            result = (int) ReflectUtil.getStaticProperty(CLASSNAME, fieldName);
        } catch (Exception e) {
            System.err.println("[Const] " + fieldName + " reflect fail!");
            e.printStackTrace();
        }
        return result;
    }

    public static String getStaticPropertyS_S(String fieldName){
        String result = null;
        try {
            // A null field value passes the cast and comes back as null, the same as a failed
            // read, so callers must null-check in either case.
            result = (String) ReflectUtil.getStaticProperty(CLASSNAME, fieldName);
        } catch (Exception e) {
            System.err.println("[Const] " + fieldName + " reflect fail!");
            e.printStackTrace();
        }
        return result;
    }

    public static String[] getStaticPropertySs_S(String fieldName){
        String[] result = null;
        try {
            // Array casts check the runtime array type, so a field whose array was created as
            // Object[] fails here even if every element is a String.
            result = (String[]) ReflectUtil.getStaticProperty(CLASSNAME, fieldName);
        } catch (Exception e) {
            System.err.println("[Const] " + fieldName + " reflect fail!");
            e.printStackTrace();
        }
        return result;
    }

    public static String[][] getStaticPropertySss_S(String fieldName){
        String[][] result = null;
        try {
            // Returns the two-dimensional array as read, or null when the read or the String[][]
            // cast fails; check for null before indexing.
            result = (String[][]) ReflectUtil.getStaticProperty(CLASSNAME, fieldName);
        } catch (Exception e) {
            System.err.println("[Const] " + fieldName + " reflect fail!");
            e.printStackTrace();
        }
        return result;
    }



}
