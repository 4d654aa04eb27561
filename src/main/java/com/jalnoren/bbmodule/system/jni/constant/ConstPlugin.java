/*
 * Holds the fully qualified class names of the module's plugins as string constants. Nothing here
 * loads or checks the classes, so moving or renaming a plugin class leaves its constant stale
 * without any compile error. Each name points into its own subpackage under
 * com.jalnoren.bbmodule.plugin.
 */
package com.jalnoren.bbmodule.system.jni.constant;

/**
 * Declares only static final strings and has no methods.
 */
public class ConstPlugin {
	 /**
	  * Constant suffixes do not always match the package: NAME_360 points into the qihu package
	  * and NAME_RECORDER into record.
	  */
	 public static final String NAME_360 = "com.jalnoren.bbmodule.plugin.qihu.Plugin360";
	 public static final String NAME_ADMOB = "com.jalnoren.bbmodule.plugin.admob.PluginAdmob";
	 public static final String NAME_ADVIEW = "com.jalnoren.bbmodule.plugin.adview.PluginADView";
	 public static final String NAME_ALBUM = "com.jalnoren.bbmodule.plugin.album.PluginAlbum";
	 public static final String NAME_BAIDUAD = "com.jalnoren.bbmodule.plugin.baiduad.PluginBaiduAd";
	 public static final String NAME_BAIDUAPPX = "com.jalnoren.bbmodule.plugin.baiduappx.PluginBaiduAppx";
	 public static final String NAME_BOX = "com.jalnoren.bbmodule.plugin.box.PluginBox";
	 public static final String NAME_CAMERA = "com.jalnoren.bbmodule.plugin.camera.PluginCamera";
	 /**
	  * Same package as BBDownloadManagerPro, which BBSuperDownloadUtil uses to wrap the system
	  * DownloadManager.
	  */
	 public static final String NAME_DOWNLOAD = "com.jalnoren.bbmodule.plugin.download.PluginDownload";
	 public static final String NAME_KSVIDEO = "com.jalnoren.bbmodule.plugin.ksvideo.PluginKsVideo";
	 public static final String NAME_MANGO = "com.jalnoren.bbmodule.plugin.mango.PluginMango";
	 public static final String NAME_ONLINEVIDEO = "com.jalnoren.bbmodule.plugin.onlinevideo.PluginOnLineVideo";
	 public static final String NAME_RECORDER = "com.jalnoren.bbmodule.plugin.record.PluginRecord";
	 public static final String NAME_SHARESDK = "com.jalnoren.bbmodule.plugin.sharesdk.PluginShareSDK";
	 public static final String NAME_SOUND = "com.jalnoren.bbmodule.plugin.sound.PluginSound";
	 public static final String NAME_TALKINGDATA = "com.jalnoren.bbmodule.plugin.talkingdata.PluginTalkingData";
	 public static final String NAME_TESTIN = "com.jalnoren.bbmodule.plugin.testin.PluginTestin";
	 public static final String NAME_TV = "com.jalnoren.bbmodule.plugin.tv.PluginTV";
	 public static final String NAME_UMENG = "com.jalnoren.bbmodule.plugin.umeng.PluginUmeng";
	 public static final String NAME_UMENGPUSH = "com.jalnoren.bbmodule.plugin.umengpush.PluginUmengPush";
	 public static final String NAME_UMENGSHARE = "com.jalnoren.bbmodule.plugin.umengshare.PluginUmengShare";
	 public static final String NAME_UMENGUPDATE = "com.jalnoren.bbmodule.plugin.umengupdate.PluginUmengUpdate";
	 public static final String NAME_VIDEOVIEW = "com.jalnoren.bbmodule.plugin.videoview.PluginVideoView";
	 public static final String NAME_SPEN = "com.jalnoren.bbmodule.plugin.spen.PluginSpen";
	 /**
	  * The webview package is the parent of the utils package that holds BBSuperDownloadUtil.
	  */
	 public static final String NAME_WEBVIEW = "com.jalnoren.bbmodule.plugin.webview.PluginWebView";
	 /**
	  * The four numbered entries follow one pattern, each in a lowercase package matching its
	  * number.
	  */
	 public static final String NAME_BBADA000 = "com.jalnoren.bbmodule.plugin.bbada000.PluginBBAdA000";
	 public static final String NAME_BBADA001 = "com.jalnoren.bbmodule.plugin.bbada001.PluginBBAdA001";
	 public static final String NAME_BBADA002 = "com.jalnoren.bbmodule.plugin.bbada002.PluginBBAdA002";
	 public static final String NAME_BBADA003 = "com.jalnoren.bbmodule.plugin.bbada003.PluginBBAdA003";
}
