/*
 * Shows a full-screen web box: a web page, or a no-network panel when Wi-Fi is off. A navigation
 * image and a scaled back button are drawn over it, and box music can play. onCreate reads the
 * extras from PluginWebView.openWebNavigator, and getContentView builds the view layers from them.
 * The WebView keeps links to the box's own host in place and sends other links outside. A
 * JavaScript bridge named "activity" lets the page close the box, launch or download apps, and
 * report paid results. Download work is handed to BBSuperDownloadUtil and music to
 * MediaPlayerUtil, and both follow this activity's resume, pause and destroy calls.
 */
package com.jalnoren.bbmodule.plugin.webview.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalnoren.bbmodule.plugin.webview.PluginWebView;
import com.jalnoren.bbmodule.plugin.webview.utils.BBSuperDownloadUtil;
import com.jalnoren.bbmodule.plugin.webview.utils.MediaPlayerUtil;
import com.jalnoren.bbmodule.utils.BBAssetsUtil;
import com.jalnoren.bbmodule.utils.BBResources;
import com.jalnoren.bbmodule.utils.BBWindowManager;
import com.jalnoren.bbmodule.utils.BitmapUtil;
import com.jalnoren.bbmodule.utils.NetUtil;
import com.jalnoren.bbmodule.utils.ReflectUtil;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectFrameworkConstUtil;
import com.jalnoren.common.wiget.BBApplication;
import com.jalnoren.common.wiget.BBThirdFrameworkActivity;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

import java.io.InputStream;

/**
 * 遮盖窗
 */
public class WebBoxActivity extends BBThirdFrameworkActivity {

    /**
     * Request code for the Wi-Fi settings screen; onActivityResult only forwards it to super, so
     * the result is not acted on here.
     */
    private static int REQUESTCODE = 2;

    /**
     * Height of the screen in pixels, from the extras; margins and the back button are scaled
     * against a reference height of 640.
     */
    private int screenHeight;
    private int baseHeight;
    /**
     * Created in onCreate and driven by onResume, onPause and onDestroy; onDestroy calls it
     * without a null check, so it relies on onCreate having run.
     */
    private BBSuperDownloadUtil mDownloadUtil;

    /**
     * Used as the first page to load and as the reference host for deciding which links stay
     * inside the WebView.
     */
    private String url;
    /**
     * Posted to PlatformSystem when the back button is pressed or a paid result arrives;
     * adPaidCallback sets it to null after a closing post.
     */
    private String notification;
    /**
     * Inner full-size layer under mRootView; the WebView or no-network panel goes in first, and
     * the navigation bar and back button are added after it so they draw on top.
     */
    private RelativeLayout rootView;
    private WebView mWebView;
    private RelativeLayout mRootView;
    private RelativeLayout nativationLayout;
    private RelativeLayout backBtnLayout;
    private RelativeLayout noNetworkLayout;


    /**
     * Music runs only when this is true and kind is 0; onCreate, onResume, onPause and onDestroy
     * all test the same pair, so they must change together.
     */
    private boolean playSound;
    /**
     * Loading overlay placed inside the WebView while a page loads; it is null when none is shown.
     */
    private RelativeLayout progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Expects the extras from openWebNavigator; a launch without any extras makes getExtras()
        // return null and fails here.
        screenHeight = intent.getExtras().getInt("screenHeight");
        baseHeight = intent.getExtras().getInt("baseHeight");
        url = intent.getExtras().getString("url");
        notification = intent.getExtras().getString("notification");
        kind = intent.getExtras().getInt("kind");
        playSound = intent.getExtras().getBoolean("playsound");
        // The download helper is set up before super.onCreate, so it exists before the lifecycle
        // callbacks that use it.
        mDownloadUtil = new BBSuperDownloadUtil();
        mDownloadUtil.setActivity(WebBoxActivity.this);
        mDownloadUtil.init();
		/*设置播放音乐*/
        if (playSound && kind == 0) {
            playSound();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Picks the box music: the .ogg asset first, then the .mp3 pair, and otherwise an empty path,
     * which means no music. The Chinese variant replaces the path when the platform language is
     * "zh" or "zht".
     */
    private void playSound() {
        String path = "res/snd/g/boxbg.ogg";
        String pathZh = "res/snd/g/boxbg_zh.ogg";
        if (!BBAssetsUtil.checkFileExist(this, path)) {
            if (BBAssetsUtil.checkFileExist(this, "res/snd/g/boxbg.mp3")) {
                path = "res/snd/g/boxbg.mp3";
                pathZh = "res/snd/g/boxbg_zh.mp3";
            } else {
                path = "";
                pathZh = "";
            }
        }
        // "".endsWith(path) is true only for an empty path, so playback is skipped when neither
        // asset exists.
        if (path != null && !"".endsWith(path)) {
            MediaPlayerUtil.getInstance().onInit(this);
            try {
                // The language comes from PlatformSystem by reflection; if that call fails, the
                // catch skips playback entirely, even with a valid path.
                String lang = (String) ReflectUtil.invokeStaticMethod("com.jalnoren.bbmodule.system.jni.PlatformSystem", "getLanguage");
                if (lang != null && !"".equals(lang) && ("zh".equals(lang) || "zht".equals(lang))) {
                    path = pathZh;
                }
                MediaPlayerUtil.getInstance().playSound(path, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public View getContentView(LinearLayout.LayoutParams params) {

        mRootView = new RelativeLayout(this);
        mRootView.setLayoutParams(params);
        mRootView.setBackgroundColor(Color.WHITE);
        rootView = new RelativeLayout(this);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.WHITE);
        mRootView.addView(rootView);
        // Wi-Fi is checked only once, while the view is built, which decides between the web page
        // and the no-network panel.
        if (NetUtil.isWiFiActive(this)) {
            addBox();
        } else {
            addNoNetwork();
        }
        // These are added after the content layer so the navigation image and back button stay
        // above the page or the panel.
        addNavigationBar();
        addBackBtn();
        return mRootView;
    }

    @Override
    protected void onResume() {
        // Clears the shared flag so the page can open the market again after the user comes back
        // from it.
        PluginWebView.isShowingLinkDialog = false;
        if (mDownloadUtil != null) {
            mDownloadUtil.onResume();
        }
        if (playSound && kind == 0) {
            MediaPlayerUtil.getInstance().resumeAllSound();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mDownloadUtil != null) {
            mDownloadUtil.onPause();
        }
        if (playSound && kind == 0) {
            MediaPlayerUtil.getInstance().pauseAllSound();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView exists only when Wi-Fi was on at build time, hence the null check; music is
        // released only under the same condition that started it.
        mDownloadUtil.onDestory();
        if (mWebView != null) {
            mWebView.destroy();
        }
        if (playSound && kind == 0) {
            MediaPlayerUtil.getInstance().onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addBox() {
        if (rootView != null) {
            addWebView();
        }
    }

    private void configActivityFlags() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void addWebView() {
        mWebView = new WebView(this);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The top margin is scaled from a 640 reference: a 1280-pixel screen gives 1280 * 20 / 640
        // = 40 pixels.
        param.setMargins(0, screenHeight * 20 / 640, 0, 0);
        mWebView.setLayoutParams(param);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        // No cache is used, and the cache is also cleared below, so each open fetches the page
        // again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mWebView.clearCache(true); // 再次消除缓存
        mWebView.destroyDrawingCache();
        // Exposes JsOperation's @JavascriptInterface methods to page scripts as the global object
        // "activity".
        mWebView.addJavascriptInterface(new JsOperation(this), "activity");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the box's own site loads here, where pages reach the bridge; other sites open outside.
                if (StringUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebBoxActivity.this.url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        // A link with no app to handle it is only logged, and the box stays on the
                        // current page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true in both branches means the WebView never loads the URL on its
                // own; same-host links load through loadUrl, and other links go to an outside app.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Removes the overlay and lays the no-network panel over the page; each error adds
                // another panel.
                view.removeView(progress);
                progress = null;
                Toast.makeText(WebBoxActivity.this, "Oh~ The page is not work!", Toast.LENGTH_SHORT).show();
                addNoNetwork();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Any earlier overlay is removed first, so redirects that start several pages do
                // not stack spinners.
                view.removeView(progress);
                progress = (RelativeLayout) RelativeLayout
                        .inflate(WebBoxActivity.this, BBResources.getIdentifier(WebBoxActivity.this, "bb_progress_flower", "layout"), null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                view.addView(progress, params);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // progress is set to null so the next removeView call has nothing to remove.
                view.removeView(progress);
                progress = null;
                super.onPageFinished(view, url);
            }
        });
        // The page starts loading before the WebView is attached to rootView.
        mWebView.loadUrl(url);
        rootView.addView(mWebView);
    }

    private void addNavigationBar() {
        nativationLayout = new RelativeLayout(this);
        FrameLayout.LayoutParams nativationLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        ImageView nativationImage = new ImageView(this);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel instead of four, which halves the bitmap's memory; the
        // purgeable flags let the decoder share and drop its pixel data.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream navigationStream = getResources().openRawResource(BBResources.getIdentifier(this, "jalnoren_web_navigation", "drawable"));
        Bitmap bm = BitmapFactory.decodeStream(navigationStream, null, opt);
        // The raw stream is closed right after decoding, whether or not decoding worked.
        IOUtils.closeQuietly(navigationStream);
        BitmapDrawable bd = new BitmapDrawable(getResources(), bm);
        nativationImage.setBackgroundDrawable(bd);
        RelativeLayout.LayoutParams navigationImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        navigationImageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        nativationLayout.addView(nativationImage, navigationImageParams);
        rootView.addView(nativationLayout, nativationLayoutParams);
    }

    private void addBackBtn() {
        backBtnLayout = new RelativeLayout(this);
        FrameLayout.LayoutParams backBtnLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // 按屏幕高度缩放按钮大小
        Bitmap bitmap = BitmapUtil.getBitmapFromResId(this, BBResources.getIdentifier(this, "jalnoren_web_back_button", "drawable"));
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Each side is scaled to screenHeight / 640 and then by 3/2; a 96×64 bitmap on a
        // 1280-pixel screen gives 288×192. Integer division floors each step.
        final int desHeight = screenHeight * bitmapHeight / 640 * 3 / 2;
        final int desWidth = screenHeight * bitmapWidth / 640 * 3 / 2;
        Button backBtn = new Button(this);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream backStream = getResources().openRawResource(BBResources.getIdentifier(this, "jalnoren_web_back_button", "drawable"));
        Bitmap bm = BitmapFactory.decodeStream(backStream, null, opt);
        IOUtils.closeQuietly(backStream);
        BitmapDrawable bd = new BitmapDrawable(getResources(), bm);
        backBtn.setBackgroundDrawable(bd);
        RelativeLayout.LayoutParams backBtnParams = new RelativeLayout.LayoutParams(desWidth, desHeight);
        // The margins are a tenth of the width from the left and a hundredth of the height from
        // the top: 28 and 1 pixels in the 288×192 example.
        backBtnParams.setMargins(desWidth / 10, desHeight / 100, 0, 0);
        backBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        backBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backBtnLayout.addView(backBtn, backBtnParams);
        rootView.addView(backBtnLayout, backBtnLayoutParams);

        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The button is disabled at once, so a double tap cannot post the notification
                // twice or finish twice.
                view.setClickable(false);
                String notify = notification;
                if (StringUtils.isNotEmpty(notify)) {
                    try {
                        // The notification is posted before finish(), and only when it is
                        // non-empty.
                        ReflectUtil.invokeStaticMethod("com.jalnoren.bbmodule.system.jni.PlatformSystem", "postNotification", new Object[]{notify});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                finish();
                overridePendingTransition(
                        BBResources.getIdentifier(WebBoxActivity.this, "fade_in", "anim"),
                        BBResources.getIdentifier(WebBoxActivity.this, "fade_out", "anim"));
            }
        });
    }

    /**
     * 无网络视图
     */
    private void addNoNetwork() {
        noNetworkLayout = new RelativeLayout(this);
        FrameLayout.LayoutParams noNetworkLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        Button noNetworkButton = new Button(this);
        noNetworkButton.setBackgroundResource(BBResources.getIdentifier(this, "jalnoren_web_no_network", "drawable"));
        RelativeLayout.LayoutParams noNetworkButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noNetworkButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        noNetworkLayout.addView(noNetworkButton, noNetworkButtonParams);
        rootView.addView(noNetworkLayout, noNetworkLayoutParams);
        noNetworkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only opens the system Wi-Fi settings; the panel stays in place until the box is
                // opened again.
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUESTCODE);
            }
        });
    }

    @Override
    public void handlerBefore() {
    }

    @Override
    public void handlerAfter() {
        // Runs after the base setup and keeps the screen on for as long as the box's window is
        // shown.
        configActivityFlags();
    }

    @Override
    public void handlerExit() {

    }

    private void downloadApp(String url, String key, String name) {
        // Hands the link, package key and display name to the download helper.
        mDownloadUtil.download(url, key, name);
    }


    // JavaScript操作类
    class JsOperation {
        /**
         * Bridge object for page scripts. Its methods are called on a WebView background thread,
         * not the UI thread.
         */
        Activity mActivity;

        public JsOperation(Activity activity) {
            this.mActivity = activity;
        }

        /**
         * 退出WEBView
         */
        @JavascriptInterface
        public void backToGame() {
            // Lets the page close the box without posting the notification, unlike the back
            // button.
            mActivity.finish();
        }

        /**
         * 打开或下载App
         * JS -> Java
         *
         * @param url     应用链接
         * @param appName 应用包名
         */
        @JavascriptInterface
        public void openApp(String url, String appName) {
            // A null package name, or this app's own package name, is ignored, so the page cannot
            // launch or download the host app.
            if (appName == null) {
                return;
            }
            if (appName.equals(getApplicationContext().getPackageName())) {
                return;
            }
            if (hasApp(appName)) {
                // An installed app is launched with isCleanup set to true, and the URL is not
                // used.
                BBApplication.getInstance().launchApp(mActivity, appName, true);
            } else {
                String downloadTypeParam = "";
                String appNameParam = "";
                if (url != null) {
                    String[] spiltUrl = url.split("\\?");
                    String info = spiltUrl[spiltUrl.length - 1];
                    String[] tempArr = info.split("\\&");
                    String type = tempArr.length > 1 ? tempArr[tempArr.length - 2] : "";
                    String name = tempArr[tempArr.length - 1];
                    String[] downloadType = type.split("\\=");
                    String[] app_Name = name.split("\\=");
                    int length = downloadType.length;
                    downloadTypeParam = downloadType[length - 1];
                    appNameParam = app_Name[app_Name.length - 1];
                }
                // A link without its download type goes to the market, as any kind but 1 does.
                int downloadKind = NumberUtils.toInt(downloadTypeParam.trim());

                // 如果是A005、A300、A015渠道，则不下载，直接调用应用市场
                String channel = ReflectFrameworkConstUtil.getStaticPropertyS_S("UMENG_CHANNEL").trim();
                // For these three channels the market is always used, whatever the link's download
                // type says.
                if (channel.equals("A005") || channel.equals("A300") || channel.equals("A015")) {
                    if (appName != null && !"".equals(appName)) {
                        PluginWebView plugin = new PluginWebView();
                        plugin.setActivity(WebBoxActivity.this);
                        plugin.openMarket(appName);
                    }
                } else {

                    // Only a download type of exactly 1 downloads the app, with the parsed name as
                    // its display name; the package name is the key.
                    if (downloadKind == 1) {
                        downloadApp(url, appName, appNameParam);
                    } else {
                        if (appName != null && !"".equals(appName)) {
                            // A fresh plugin is made for each call, but its isShowingLinkDialog
                            // flag is static, so a market page already opened from anywhere still
                            // blocks this one.
                            PluginWebView plugin = new PluginWebView();
                            plugin.setActivity(WebBoxActivity.this);
                            plugin.openMarket(appName);
                        }
                    }
                }
            }
        }

        /**
         * 查询App是否存在
         * JS -> Java
         */
        @JavascriptInterface
        public boolean hasApp(String appName) {
            // Used by page scripts and by openApp before it decides whether to launch or fetch the
            // app.
            return BBWindowManager.isAppInstalled(WebBoxActivity.this, appName);
        }


        @JavascriptInterface
        public void adPaidCallback(String p) {
            // A null result is treated as empty, so setKeyChain below always gets a string.
            if (p == null) {
                p = "";
            }
            try {
                // setKeyChain runs on every call, even with an empty result, and receives the
                // current notification, which is null after a closing post.
                ReflectUtil.invokeStaticMethod("com.jalnoren.bbmodule.system.jni.PlatformSystem", "setKeyChain", new Object[]{notification, p});
                if (!"".equals(p)) {
                    // "[|]" matches a literal pipe. Field 0 and field 3 are read, so the string
                    // needs at least four fields; shorter input throws and ends in the catch.
                    String[] ps = p.split("[|]");
                    String ps0 = ps[0];
                    String ps3 = ps[3];
                    // For "1|a|b|1", a non-empty notification is posted once and cleared, and the
                    // box closes. For "1|a|b|0", it is posted but the box stays open.
                    if ("1".equals(ps0)) {
                        if ("1".equals(ps3)) {
                            if (notification != null && !"".equals(notification)) {
                                ReflectUtil.invokeStaticMethod("com.jalnoren.bbmodule.system.jni.PlatformSystem", "postNotification", new Object[]{notification});
                                // Clearing the notification makes later calls skip the post and
                                // pass null to setKeyChain.
                                notification = null;
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        } else {
                            if (notification != null && !"".equals(notification)) {
                                ReflectUtil.invokeStaticMethod("com.jalnoren.bbmodule.system.jni.PlatformSystem", "postNotification", new Object[]{notification});
                            }
                        }
                    } else {
                        // When field 0 is not "1", nothing is posted; a field 3 of "1" still
                        // closes the box.
                        if ("1".equals(ps3)) {
                            finish();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
