/*
 * Shows a centred ad popup whose image Glide loads, and turns a tap on that image into web
 * navigation, an APK install, an app launch or a download, depending on the ad's open type.
 * onCreate builds a stat tag once from the ad's kind. The stat calls, the download and the install
 * all share that tag, so it must exist before the image arrives. Impressions are reported only
 * after the bitmap is delivered. Third-party ads also ping every non-empty URL in their getPm and
 * getCm lists through asynchronous requests whose outcome is only logged.
 */
package com.jalnoren.plugin.parentcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoren.analytics.AnalyticsManager;
import com.jalnoren.helper.bridge.AdRecordHelper;
import com.jalnoren.network.ApiManager;
import com.jalnoren.plugin.parentcenter.R;
import com.jalnoren.plugin.parentcenter.bean.AdMediaBean;
import com.jalnoren.plugin.parentcenter.ui.activity.WebViewActivity;
import com.jalnoren.plugin.parentcenter.util.NetUtil;
import com.jalnoren.utils.AdUtil;
import com.jalnoren.utils.AppUtil;
import com.jalnoren.utils.DownloadUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.ResourceUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.net.BaseCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description : 广告弹框
 */

public class AdDialog extends Dialog implements View.OnClickListener {
    /**
     * Fraction of the display width given to the dialog, e.g. a 1080 px wide display yields
     * (int)(1080 * 0.7) = 756 px.
     */
    private static final float widthRatio = 0.7f;//窗口宽度比例
    private ImageView closeButton;
    private ImageView adImage;
    private Context context;
    private AdMediaBean adMedia;
    /**
     * Pipe-separated tag passed to AdUtil.sendStat, DownloadUtil.downloadApp and
     * AppUtil.installApk. It stays null for app ads whose open type is not 1 and for ads that are
     * neither app nor media ads. For media ads whose media type is not "2" or "3" it is just "3|".
     */
    private String statTag;

    /**
     * Only stores the arguments; views are looked up in onCreate, and adMedia must be non-null
     * because onCreate dereferences it without a check.
     */
    public AdDialog(@NonNull Context context, AdMediaBean adMedia) {
        super(context, R.style.Common_Dialog);
        this.context = context;
        this.adMedia = adMedia;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_adcommon);
        getWindow().setGravity(Gravity.CENTER);
        // Touching outside does not close the popup, while the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) (dm.widthPixels * widthRatio);

        adImage = (ImageView) findViewById(R.id.iv_img);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        // The tag is built before the image request so that reportImpression, which can run as
        // soon as the bitmap is ready, already sees statTag.
        if (AdUtil.isAppAd(adMedia.getAdType())) {
            buildAppTag();
        } else if (AdUtil.isMediaAd(adMedia.getAdType())) {
            buildMediaTag();
        }

        // The impression is counted only when the bitmap is delivered, so a load that fails or
        // never finishes reports nothing.
        Glide.with(context).load(adMedia.getAppImagePath()).asBitmap().into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                        reportImpression();
                        adImage.setImageBitmap(resource);
                    }
                });
        adImage.setOnClickListener(this);
        // The close button has its own listener, which is why onClick only has to handle the ad
        // image.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Third-party and app ads reveal the ad label view; media ads keep the layout's default
        // visibility for it.
        if (AdUtil.isThirdPartyAd(adMedia.getAdType()) ||
                AdUtil.isAppAd(adMedia.getAdType())) {
            TextView adFlag = (TextView) findViewById(R.id.tv_ad_str);
            adFlag.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 构建app打点数据
     */
    private void buildAppTag() {
        // Only direct-download app ads (open type 1) get a tag, in the form "3|ad|<ad id>"; any
        // other open type leaves statTag null.
        if (1 == adMedia.getOpenType()) {
            //广告类型|ad|广告ID
            statTag = "3|ad|" + adMedia.getAdID();
        }
    }

    /**
     * 构建媒体打点数据
     */
    private void buildMediaTag() {
        //媒资类型|相关类型|相关ID
        statTag = "3|";
        // Media type "2" uses a fixed label as the middle field and "3" uses the label AdUtil
        // derives from the media age. For example, ad id 42 with type "2" gives "3|<fixed
        // label>|42".
        if ("2".equals(adMedia.getMediatype())) {
            statTag += "通龄|" + adMedia.getAdID();
        } else if ("3".equals(adMedia.getMediatype())) {
            String mediaage = AdUtil.getMediaAgeLabel(adMedia.getMediaage());
            statTag += mediaage + "|" + adMedia.getAdID();
        }
        if ("3".equals(adMedia.getMediatype()) ||
                "2".equals(adMedia.getMediatype())) {
            // Only the two recognised media types record a show, under the key "selfad_3_" plus
            // the ad's ident, together with its update time and show count.
            AdRecordHelper.recordShow("selfad_3_" + adMedia.getIdent(), adMedia.getUpdateTime(),
                    adMedia.getShowNum());
        }
    }

    /**
     * Called from the Glide callback. Third-party ads first ping each non-empty URL from getPm.
     * Then media ads send a stat through reportStat, while every other kind, third-party included,
     * records an analytics event labelled by getOpenTypeLabel.
     */
    private void reportImpression() {
        if (AdUtil.isThirdPartyAd(adMedia.getAdType()) && adMedia.getPm() != null && adMedia.getPm().size() > 0) {
            //第三方广告展示计数请求
            for (String url : adMedia.getPm()) {
                if (!TextUtils.isEmpty(url)) {
                    requestUrl(url);
                }
            }
        }
        if (AdUtil.isMediaAd(adMedia.getAdType())) {//媒资广告
            reportStat("1BCF516E5EC7DB0F1AD5736B8020634F",
                    "a3396032e59b5a5e6e74227a83a9ec1c");
        } else {//app家族广告
            //进入广告弹窗
            AnalyticsManager.get().recordEvent("5C5221DE415146252C63C8F6F4B9F280",
                    getOpenTypeLabel(), adMedia.getAdID(), true);
        }
    }

    /**
     * Runs only from startDownload, so it covers direct-download clicks. Third-party ads ping each
     * non-empty getCm URL and skip the analytics event, media ads send a stat, and other app ads
     * record the event. Finally, reportEvent picks a label based on whether downloads jump to a
     * market.
     */
    private void reportClick() {
        if (AdUtil.isThirdPartyAd(adMedia.getAdType()) && adMedia.getCm() != null && adMedia.getCm().size() > 0) {
            //上报第三方广告点击请求
            for (String url : adMedia.getCm()) {
                if (!TextUtils.isEmpty(url)) {
                    requestUrl(url);
                }
            }
        }
        // onClick has already recorded a third-party ad's click event.
        if (AdUtil.isMediaAd(adMedia.getAdType())) {//媒资广告
            reportStat("F1786F6CBA1FDCE6B6845C97E9BE5AD8",
                    "3b3faecb821592fce401e1352e9ec0cc");
        } else if (!AdUtil.isThirdPartyAd(adMedia.getAdType())) {//app家族广告
            //广告弹窗点击统计
            AnalyticsManager.get().recordEvent("F85F2390E75C1B6D4F0CDFED82EB24CF",
                    getOpenTypeLabel(), adMedia.getAdID(), true);
        }
        //点击验量事件
        if (DownloadUtil.isJumpToMarket()) {
            reportEvent("跳转渠道");
        } else {
            reportEvent("下载");
        }
    }

    /**
     * Maps open types 0 to 3 to fixed labels. Third-party ads get the third-party label whatever
     * their open type, and an unknown open type yields the empty string.
     */
    private String getOpenTypeLabel() {
        String openTypeStr = "";
        if (AdUtil.isThirdPartyAd(adMedia.getAdType())) {
            openTypeStr = "第三方广告";
        } else {
            if (adMedia.getOpenType() == 0) {
                openTypeStr = "不操作";
            } else if (1 == adMedia.getOpenType()) {
                openTypeStr = "直接下载";
            } else if (2 == adMedia.getOpenType()) {
                openTypeStr = "web链接";
            } else if (3 == adMedia.getOpenType()) {
                openTypeStr = "视频链接";
            }
        }
        return openTypeStr;
    }

    private void requestUrl(String requestUrl) {
        // The request is enqueued asynchronously and its result is only logged, so a failed
        // tracking ping is neither retried nor shown to the user.
        ApiManager.getService().request(requestUrl).enqueue(new BaseCallback<String>() {
            @Override
            protected void onFail(String msg) {
                LogUtil.log("onFail");
            }

            @Override
            protected void onSuccess(Call<String> call, Response<String> response) {
                LogUtil.log("onSuccess");
            }
        });
    }

    /**
     * Chooses between the two keys by the same DownloadUtil.isJumpToMarket flag that reportClick
     * uses for its label, and sends the current statTag with either.
     */
    private void reportStat(String urlKey, String urlTest) {
        if (DownloadUtil.isJumpToMarket()) {
            AdUtil.sendStat(urlKey, statTag);
        } else {
            AdUtil.sendStat(urlTest, statTag);
        }
    }

    private void startDownload() {
        // Guarded by open type 1, so the download and the click report happen together only for
        // direct-download ads. Both the non-mobile path and the traffic-dialog confirmation end
        // here.
        if (adMedia.getOpenType() == 1) {
            DownloadUtil.downloadApp(adMedia.getAppLink(), adMedia.getAppKey(), adMedia.getAppName(), statTag,
                    adMedia.getOpenType());
            reportClick();
        }
    }

    /**
     * 验量事件
     *
     * @param eventName
     */
    private void reportEvent(String eventName) {
        // Verification events are limited to media ads; a null adMedia or any other ad kind
        // returns without recording.
        if (adMedia == null || !AdUtil.isMediaAd(adMedia.getAdType())) {
            return;
        }
        AnalyticsManager.get().recordVerifyEvent("ZMT005", adMedia.getAppKey(), eventName, "");
    }

    private void reportAdShow() {
        // Same media-only filter as reportEvent, but records a verification show instead. It is
        // invoked from the direct-download click path rather than from reportImpression.
        if (adMedia == null || !AdUtil.isMediaAd(adMedia.getAdType())) {
            return;
        }
        AnalyticsManager.get().recordVerifyShow("67B93690-8309-0902-E8A7-450B7D5B8231", adMedia.getAppKey(), "");
    }

    @Override
    public void dismiss() {
        // Delegates to Dialog; the close button and the app-launch path both end the popup through
        // here.
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_img) {
            // Both open paths need the network, so an offline tap only shows a toast and changes
            // nothing.
            if (!NetUtil.isNetConnected(context)) {//网络检测
                ToastUtil.show(ResourceUtil.getString(R.string.hint_network_error));
                return;
            }
            // Web ads record the click event before navigating, labelled as a web link for own ads
            // and as third-party otherwise. Open types 0 and 3 fall through, and the tap does
            // nothing.
            if (adMedia.getOpenType() == 2) {//打开网页
                if (!AdUtil.isThirdPartyAd(adMedia.getAdType())) {
                    AnalyticsManager.get().recordEvent("F85F2390E75C1B6D4F0CDFED82EB24CF",
                            "web链接", adMedia.getAdID(), true);
                } else {
                    AnalyticsManager.get().recordEvent("F85F2390E75C1B6D4F0CDFED82EB24CF",
                            "第三方广告", adMedia.getAdID(), true);
                }
                // The ad decides whether the link opens in the system browser or in the in-app
                // WebViewActivity. WebViewActivity receives the link, ad id, ad type and image
                // path as extras.
                if (AdUtil.isSystemBrowser(adMedia.getIsSystemBrowser())) {
                    AppUtil.openUrl(adMedia.getAppLink(), 0);
                } else {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("web_activity", adMedia.getAppLink());
                    intent.putExtra("Adid", adMedia.getAdID());
                    intent.putExtra("adType", "1");
                    intent.putExtra("ThirdAd", adMedia.getAdType());
                    intent.putExtra("imgurl", adMedia.getAppImagePath());
                    context.startActivity(intent);
                }

            } else if (adMedia.getOpenType() == 1) {//直接下载
                if (AdUtil.isThirdPartyAd(adMedia.getAdType())) {
                    AnalyticsManager.get().recordEvent("F85F2390E75C1B6D4F0CDFED82EB24CF",
                            "第三方广告", adMedia.getAdID(), true);
                }
                reportAdShow();
                // Three outcomes. An installed app is launched and the popup closed. An already
                // downloaded APK is installed with statTag. Otherwise a download starts, possibly
                // after a traffic confirmation.
                if (!AppUtil.isAppInstalled(adMedia.getAppKey())) {
                    if (AppUtil.isApkDownloaded(adMedia.getAppKey())) {
                        reportEvent("安装");
                        AppUtil.installApk(adMedia.getAppKey(), statTag);
                    } else if (NetUtil.isNetConnected(context)) {//是否联网
                        // On a mobile network the user must confirm through DataTrafficDialog
                        // before startDownload runs; the empty onCancel means nothing further
                        // happens on cancel.
                        if (NetUtil.isMobileNetwork()) {//流量提醒
                            DataTrafficDialog dialog = new DataTrafficDialog(context, adMedia.getAppName(),
                                    adMedia.getAppSize(),
                                    new DataTrafficDialog.Listener() {
                                        @Override
                                        public void onConfirm() {
                                            startDownload();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                            dialog.show();
                        } else {
                            startDownload();
                        }
                    } else {
                        ToastUtil.showToast(ResourceUtil.getString(R.string.bb_network_error));
                    }
                } else {
                    reportEvent("打开");
                    AppUtil.launchApp(adMedia.getAppKey(), false);
                    // Only the launch path closes the popup; the install and download paths leave
                    // it showing.
                    dismiss();
                }
            }
        }
    }


}
