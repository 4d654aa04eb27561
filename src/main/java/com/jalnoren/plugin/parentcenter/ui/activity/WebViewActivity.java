/*
 * Opens a full-screen WebView on the URL from the "web_activity" extra, with JavaScript on; the
 * view is built in code, so no layout is needed.
 */
package com.jalnoren.plugin.parentcenter.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Description : 广告网页 <br>
 * Shows the link of the extra "web_activity".
 * AdDialog also puts "Adid", "adType", "ThirdAd" and "imgurl", which this page does not need.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Setting a WebViewClient keeps followed links inside this view instead of handing them to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("web_activity"));
    }
}
