/*
 * Shows one page in a full-screen WebView with JavaScript on. The url, cache and link flags come
 * from PluginWebView's static fields, which must be set before the activity starts.
 */
package com.jalnoren.bbmodule.plugin.webview.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnoren.bbmodule.plugin.webview.PluginWebView;

/**
 * 本地网页
 * Shows PluginWebView.webUrl. Links are followed inside only when PluginWebView.jumpEnable.
 */
public class WebActivity extends Activity {

	/** Set by PluginWebView before it starts this activity; cleared when the activity ends. */
	public static boolean isCreated = false;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		if (PluginWebView.cleanCache) {
			webView.clearCache(true);
		}
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true cancels the navigation, so with jumpEnable off a tapped link does
				// nothing; with it on, the WebView loads the link itself.
				return !PluginWebView.jumpEnable;
			}
		});
		setContentView(webView);
		webView.loadUrl(PluginWebView.webUrl);
	}

	@Override
	protected void onDestroy() {
		isCreated = false;
		super.onDestroy();
	}
}
