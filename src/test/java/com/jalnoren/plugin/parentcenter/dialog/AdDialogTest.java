/*
 * Shows AdDialog over the running game and checks its width, image loading, impression reporting,
 * click handling and downloads. A local HTTP server on a system-chosen port records every path
 * requested. It answers PNG paths with a stub image and everything else with "ok", so the tests
 * can wait for real background requests. Log lines under the tag jalnoren show which events and
 * stats the dialog recorded.
 */
package com.jalnoren.plugin.parentcenter.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.jalnoren.plugin.parentcenter.R;
import com.jalnoren.plugin.parentcenter.bean.AdMediaBean;
import com.jalnoren.plugin.parentcenter.ui.activity.WebViewActivity;
import com.ralbetec.jalnoren.shoes.GameDriver;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The parent centre's ad dialog, shown over the running game as the README's example does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AdDialogTest {
	private static final String OTHER = "com.other.game";
	/**
	 * Synchronized because the server's handler thread adds to it while the test thread reads it.
	 */
	private final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
	private HttpServer server;
	private String site;
	private GameDriver game;

	@Before
	public void setUp() throws Exception {
		byte[] png = Files.readAllBytes(Paths.get("stubs/contentserver/img/share.png"));
		// Port 0 lets the system pick a free port; site is built from the port it chose.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			asked.add(exchange.getRequestURI().getPath());
			byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? png : "ok".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		site = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		game = new GameDriver(false);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Builds an ad whose image and link point at the local server and whose app package is OTHER;
	 * adType and openType vary per test.
	 */
	private AdMediaBean ad(String adType, int openType) {
		AdMediaBean ad = new AdMediaBean();
		ad.setAdType(adType);
		ad.setOpenType(openType);
		ad.setAdID("7");
		ad.setMediatype("2");
		ad.setAppImagePath(site + "ad.png");
		ad.setAppLink(site + "page.html");
		ad.setAppKey(OTHER);
		ad.setAppName("Other");
		ad.setAppSize("12M");
		return ad;
	}

	private AdDialog show(AdMediaBean ad) {
		AdDialog dialog = new AdDialog(game.main, ad);
		dialog.show();
		return dialog;
	}

	/** Lets background work (image loading, requests) finish and runs what it posted to the main thread. */
	private void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 200 times, 50 ms apart (about 10 seconds), idling the game each time so work
		// posted to the main thread runs. It fails if the condition never holds.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			game.idle(0.05f);
		}
		assertTrue(done.getAsBoolean());
	}

	private static boolean logged(String message) {
		return times(message) > 0;
	}

	/**
	 * Counts exact log messages under the tag, so a test can demand that an event was recorded
	 * exactly once.
	 */
	private static int times(String message) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("jalnoren")) {
			n += item.msg.equals(message) ? 1 : 0;
		}
		return n;
	}

	private Intent started() {
		return shadowOf(game.main).getNextStartedActivity();
	}

	private int downloads() {
		return shadowOf((DownloadManager) game.main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount();
	}

	@Test
	public void showsAt70PercentWidthWithTheImageThenReportsTheImpression() throws Exception {
		AdMediaBean ad = ad("3", 2);
		// Two report addresses and an empty entry; only the two real paths are expected at the
		// server.
		ad.setPm(Arrays.asList(site + "pm1", "", site + "pm2"));
		AdDialog dialog = show(ad);
		// 70 percent of the 800-pixel-wide mdpi screen gives 560.
		assertEquals(560, dialog.getWindow().getAttributes().width);
		ImageView image = dialog.findViewById(R.id.iv_img);
		await(() -> image.getDrawable() != null);
		await(() -> asked.contains("/pm1") && asked.contains("/pm2"));
		assertTrue(logged("event 5C5221DE415146252C63C8F6F4B9F280 第三方广告 7 true"));
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_ad_str).getVisibility());
		dialog.findViewById(R.id.iv_close).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void mediaAdsReportThroughTheirStatAndShowNoAdLabel() throws Exception {
		// Type 2 reports through a stat and hides the ad label; type 1 logs an event and shows the
		// label.
		AdDialog media = show(ad("2", 2));
		await(() -> logged("stat a3193d084c11b991e56faebaf994831a 3|通龄|7"));
		assertEquals(View.GONE, media.findViewById(R.id.tv_ad_str).getVisibility());
		AdDialog app = show(ad("1", 1));
		await(() -> logged("event 5C5221DE415146252C63C8F6F4B9F280 直接下载 7 true"));
		assertEquals(View.VISIBLE, app.findViewById(R.id.tv_ad_str).getVisibility());
	}

	@Test
	public void webLinkOpensTheAdPageOrTheBrowserAndNothingOpensOffline() {
		AdMediaBean ad = ad("3", 2);
		AdDialog dialog = show(ad);
		// network(null) reports no connection, so a click only shows the network-error toast.
		game.network(null);
		dialog.findViewById(R.id.iv_img).performClick();
		assertEquals(game.main.getString(R.string.hint_network_error), ShadowToast.getTextOfLatestToast());
		assertNull(started());

		game.network(ConnectivityManager.TYPE_WIFI);
		dialog.findViewById(R.id.iv_img).performClick();
		Intent page = started();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		// The page intent carries the link, ad id and ad type as extras, and the dialog stays
		// open.
		assertEquals(site + "page.html", page.getStringExtra("web_activity"));
		assertEquals("7", page.getStringExtra("Adid"));
		assertEquals("3", page.getStringExtra("ThirdAd"));
		assertTrue(dialog.isShowing());

		// With the system browser flag set, the same click opens the link with ACTION_VIEW
		// instead.
		ad.setIsSystemBrowser("1");
		dialog.findViewById(R.id.iv_img).performClick();
		Intent browser = started();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(site + "page.html", browser.getDataString());
	}

	@Test
	public void aThirdPartyAppDownloadRecordsItsClickOnce() {
		// On Wi-Fi, type 3 with open type 1 queues one download and logs its click event exactly
		// once.
		game.network(ConnectivityManager.TYPE_WIFI);
		show(ad("3", 1)).findViewById(R.id.iv_img).performClick();
		assertEquals(1, downloads());
		assertEquals(1, times("event F85F2390E75C1B6D4F0CDFED82EB24CF 第三方广告 7 true"));
	}

	@Test
	public void appLinkDownloadsAfterTheDataWarningInstallsOrLaunches() throws Exception {
		// No network is set, so the click raises the data-traffic warning. Declining queues
		// nothing; accepting queues one download.
		AdDialog dialog = show(ad("1", 1));
		dialog.findViewById(R.id.iv_img).performClick();
		AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(warning instanceof DataTrafficDialog);
		warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		game.idle(0.1f);
		assertEquals(0, downloads());
		dialog.findViewById(R.id.iv_img).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		game.idle(0.1f);
		assertEquals(1, downloads());
		// On Wi-Fi the warning is skipped and a second download is queued directly.
		game.network(ConnectivityManager.TYPE_WIFI);
		dialog.findViewById(R.id.iv_img).performClick();
		assertEquals(2, downloads());
		assertTrue(dialog.isShowing());

		// the download plugin's folder, where the web box saves an app's apk too: one found there is installed
		File apk = new File(Environment.getExternalStorageDirectory(), "com.ralbetec.jalnoren/apks/" + OTHER + ".apk");
		// Request 1 is the second queued download, and its destination is that folder.
		DownloadManager.Request request = shadowOf((DownloadManager) game.main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(1);
		assertEquals(apk, new File(shadowOf(request).getDestination().getPath()));
		// With the apk present, a click starts its install instead of downloading again.
		Files.write(apk.toPath(), new byte[] { 1 });
		dialog.findViewById(R.id.iv_img).performClick();
		Intent install = started();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
		assertEquals(2, downloads());

		// Once the app is installed, a click launches it and closes the dialog.
		ComponentName other = game.installApp(OTHER);
		dialog.findViewById(R.id.iv_img).performClick();
		assertEquals(other, started().getComponent());
		assertFalse(dialog.isShowing());
	}
}
