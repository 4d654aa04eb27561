/*
 * Robolectric tests that drive the whole game through GameDriver on an 800 by 480 landscape mdpi
 * screen. They check the plugins the game builds: where the ad banner appears across screens, how
 * the web box activity loads pages, answers its script bridge and closes, how links end in the
 * market, a download or an install, and how Const reads the application meta-data. Each test
 * starts a fresh game in setUp and ends its activity afterwards. Robolectric shadows record
 * started activities, download requests and toasts, so the tests inspect them without a device.
 */
package com.jalnoren.bbmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.jalnoren.bbmodule.plugin.webview.activity.WebActivity;
import com.jalnoren.bbmodule.plugin.webview.activity.WebBoxActivity;
import com.jalnoren.bbmodule.system.jni.plugin.manager.WebViewBo;
import com.qq.e.ads.banner.BannerView;
import com.ralbetec.framework.constant.Const;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.ralbetec.jalnoren.share.ShareNoAdBo;
import com.ralbetec.jalnoren.shoes.GameDriver;
import com.ralbetec.jalnoren.shoes.layer.ShoesChoseListLayer;
import com.ralbetec.jalnoren.shoes.layer.WelcomeLayer;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The plugins Main makes from the meta-data: the ad banner, the web box, links and downloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PluginTest {
	/**
	 * Package of an app the tests treat as not installed until game.installApp adds it.
	 */
	private static final String OTHER = "com.other.game";

	private GameDriver game;

	@Before
	public void setUp() {
		game = new GameDriver(false);
	}

	@After
	public void tearDown() {
		// Runs the main activity through pause, stop and destroy in the order Android requires, so
		// the next test starts from a new one.
		game.controller.pause().stop().destroy();
	}

	/**
	 * Taps the screen point that GameDriver records for a named button, then advances the game
	 * with idle(1) so the touch and any screen change are processed before the next assertion.
	 */
	private void tap(String key) {
		float[] p = GameDriver.at(key);
		game.tap(p[0], p[1]);
		game.idle(1);
	}

	/**
	 * Depth-first search of a view tree that returns the first view of the given type. It checks
	 * the view itself before its children, in child order, and returns null when nothing matches.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private BannerView banner() {
		return find(game.main.getWindow().getDecorView(), BannerView.class);
	}

	/**
	 * Pops the next activity the given one started, so each call consumes one intent. It returns
	 * null when none is left, which the tests use to prove nothing opened.
	 */
	private Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void bannerShowsAtTheTopCentreWhileTheChooserRunsNotOnWelcomeNorAfterSharing() {
		tap("boxlayer1.play");
		assertTrue(game.layer() instanceof WelcomeLayer);
		// The welcome screen carries no banner; it appears only once the list screen is entered.
		assertNull(banner());
		tap("welcomelayer.head");
		assertTrue(game.layer() instanceof ShoesChoseListLayer);
		BannerView banner = banner();
		// Pinned to the top edge and centred: on the 800dp-wide screen its horizontal midpoint
		// must be (left + right) / 2 = 400.
		assertEquals(0, banner.getTop());
		assertEquals(400, (banner.getLeft() + banner.getRight()) / 2);
		// back in front after another screen, the banner is gone
		game.controller.pause().resume();
		game.idle(0.1f);
		assertNull(banner());
		tap("shoeschoselistlayer.back");
		assertTrue(game.layer() instanceof WelcomeLayer);
		assertNull(banner());

		// the share offer is on and the child has shared: no banner
		SharedPreUtil.setValue("share_open_" + DataBaseBo.getLanguage(), "1");
		ShareNoAdBo.setSharedOver();
		tap("welcomelayer.head");
		assertTrue(game.layer() instanceof ShoesChoseListLayer);
		assertNull(banner());
	}

	private ActivityController<WebBoxActivity> openWebBox(String url) {
		return openWebBox(url, "");
	}

	/**
	 * Asks WebViewBo to open the box and checks that the started intent targets WebBoxActivity. It
	 * then builds that activity from the same intent through setup, which creates, starts and
	 * resumes it, so the box receives exactly what the plugin sent.
	 */
	private ActivityController<WebBoxActivity> openWebBox(String url, String notification) {
		WebViewBo.openWebNavigator(url, notification, 1);
		Intent intent = started(game.main);
		assertEquals(WebBoxActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(WebBoxActivity.class, intent).setup();
	}

	@Test
	public void webBoxShowsThePageAndBackFinishesIt() {
		// Wi-Fi must be reported first; without it the box shows no web view, as the Wi-Fi
		// settings test shows.
		game.network(ConnectivityManager.TYPE_WIFI);
		WebBoxActivity box = openWebBox("http://kids.example/box.html").get();
		WebView web = find(box.getWindow().getDecorView(), WebView.class);
		assertEquals("http://kids.example/box.html", shadowOf(web).getLastLoadedUrl());
		// a link on the box's site loads in the box; one to another site opens outside it
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.shouldOverrideUrlLoading(web, "http://kids.example/next.html");
		assertEquals("http://kids.example/next.html", shadowOf(web).getLastLoadedUrl());
		client.shouldOverrideUrlLoading(web, "http://other.example/page.html");
		// The off-site link leaves the last loaded page unchanged and instead starts an activity
		// carrying its address.
		assertEquals("http://kids.example/next.html", shadowOf(web).getLastLoadedUrl());
		assertEquals("http://other.example/page.html", started(box).getDataString());
		// The first Button in the box's view tree serves as its back button.
		Button back = find(box.getWindow().getDecorView(), Button.class);
		back.performClick();
		assertTrue(box.isFinishing());
	}

	@Test
	public void webBoxPaidCallbackKeepsTheValuePostsTheNotificationAndClosesAsThePageSays() throws Exception {
		game.network(ConnectivityManager.TYPE_WIFI);
		// Collects the actions of local broadcasts whose action equals the notification name later
		// passed to the box.
		List<String> posted = new ArrayList<String>();
		LocalBroadcastManager.getInstance(game.main).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				posted.add(intent.getAction());
			}
		}, new IntentFilter("box_done"));

		WebBoxActivity box = openWebBox("http://kids.example/box.html", "box_done").get();
		// adPaidCallback takes four bar-separated fields. With a leading 1 and a trailing 0, the
		// box posts the notification once but stays open.
		js(find(box.getWindow().getDecorView(), WebView.class), "adPaidCallback", "1|x|y|0");
		// Local broadcasts are delivered through the main looper, so the game is idled briefly
		// before counting.
		game.idle(0.1f);
		assertEquals(Arrays.asList("box_done"), posted);
		assertFalse(box.isFinishing());
		// the back button posts it too
		find(box.getWindow().getDecorView(), Button.class).performClick();
		game.idle(0.1f);
		// The back button posts a second notification and finishes the box.
		assertEquals(2, posted.size());
		assertTrue(box.isFinishing());

		box = openWebBox("http://kids.example/box.html", "box_done").get();
		// Leading 1 and trailing 1: the whole value is kept in shared preferences under the
		// notification name, a third notification is posted, and the box closes.
		js(find(box.getWindow().getDecorView(), WebView.class), "adPaidCallback", "1|x|y|1");
		game.idle(0.1f);
		assertEquals("1|x|y|1", SharedPreUtil.getValue("box_done"));
		assertEquals(3, posted.size());
		assertTrue(box.isFinishing());

		box = openWebBox("http://kids.example/box.html", "box_done").get();
		// Leading 0: nothing is posted and the count stays at 3, yet the trailing 1 still closes
		// the box.
		js(find(box.getWindow().getDecorView(), WebView.class), "adPaidCallback", "0|x|y|1");
		game.idle(0.1f);
		assertEquals(3, posted.size());
		assertTrue(box.isFinishing());
	}

	@Test
	public void webBoxWithoutWifiOffersTheWifiSettings() {
		// No network was set, so the box has no web view, and its button starts the Wi-Fi settings
		// for a result.
		WebBoxActivity box = openWebBox("http://kids.example/box.html").get();
		assertNull(find(box.getWindow().getDecorView(), WebView.class));
		find(box.getWindow().getDecorView(), Button.class).performClick();
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(box).getNextStartedActivityForResult().intent.getAction());
	}

	/**
	 * Calls a method of the object the page sees as "activity" by reflection, matching on name
	 * only. Overloads are not told apart; the first one found is invoked with the arguments as
	 * given. setAccessible lets it reach methods declared in a non-public class.
	 */
	private static Object js(WebView web, String name, Object... args) throws Exception {
		Object bridge = shadowOf(web).getJavascriptInterface("activity");
		for (Method method : bridge.getClass().getMethods()) {
			if (method.getName().equals(name)) {
				method.setAccessible(true);
				return method.invoke(bridge, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	@Test
	public void webBoxScriptOpensInstalledAppsElseDownloadsOrGoesToTheMarket() throws Exception {
		game.network(ConnectivityManager.TYPE_WIFI);
		ActivityController<WebBoxActivity> controller = openWebBox("http://kids.example/box.html");
		WebBoxActivity box = controller.get();
		WebView web = find(box.getWindow().getDecorView(), WebView.class);
		// The type query value is appended per call: 1 leads to a download, any other value to the
		// market.
		String link = "http://kids.example/other.apk?id=5&type=";

		// For an app that is not installed, opening with the game's own package or with a null
		// package starts nothing.
		assertEquals(false, js(web, "hasApp", OTHER));
		js(web, "openApp", link + "1&name=Other", game.main.getPackageName());
		js(web, "openApp", link + "1&name=Other", null);
		assertNull(started(box));

		// kind 1: downloaded
		DownloadManager dm = (DownloadManager) box.getSystemService(Context.DOWNLOAD_SERVICE);
		js(web, "openApp", link + "1&name=Other", OTHER);
		assertEquals(1, shadowOf(dm).getRequestCount());
		// another kind: the market
		js(web, "openApp", link + "2&name=Other", OTHER);
		assertEquals("market://details?id=" + OTHER, started(box).getDataString());
		// back from the market; a link without its download type goes there too
		controller.pause().resume();
		js(web, "openApp", "http://kids.example/other.apk", OTHER);
		assertEquals("market://details?id=" + OTHER, started(box).getDataString());
		// back again; these channels always go there
		controller.pause().resume();
		Const.UMENG_CHANNEL = "A005";
		js(web, "openApp", link + "1&name=Other", OTHER);
		// Still one request: with this channel set, no new download is queued and the market page
		// opens instead.
		assertEquals(1, shadowOf(dm).getRequestCount());
		assertEquals("market://details?id=" + OTHER, started(box).getDataString());

		// Once the package is installed, hasApp turns true and openApp launches the app instead of
		// downloading; backToGame then finishes the box.
		game.installApp(OTHER);
		assertEquals(true, js(web, "hasApp", OTHER));
		js(web, "openApp", link + "1&name=Other", OTHER);
		Intent launch = started(box);
		assertEquals(OTHER, launch.getComponent().getPackageName());
		js(web, "backToGame");
		assertTrue(box.isFinishing());
	}

	@Test
	public void webBoxDownloadIsInstalledWhenDoneAlsoFromALaterBox() throws Exception {
		game.network(ConnectivityManager.TYPE_WIFI);
		String link = "http://kids.example/other.apk?id=5&type=1&name=";
		// Three downloads come from two separate boxes, yet all go through one download manager,
		// so completion is handled whichever box asked.
		WebView first = find(openWebBox("http://kids.example/box.html").get().getWindow().getDecorView(), WebView.class);
		js(first, "openApp", link + "Second", "com.second.game");
		WebView later = find(openWebBox("http://kids.example/box.html").get().getWindow().getDecorView(), WebView.class);
		js(later, "openApp", link + "Third", "com.third.game");
		// a second download in the same box before the first is done
		js(later, "openApp", link + "Fourth", "com.fourth.game");
		ShadowDownloadManager downloads = shadowOf((DownloadManager) game.main.getSystemService(Context.DOWNLOAD_SERVICE));
		assertEquals(3, downloads.getRequestCount());

		File apk = new File(shadowOf(downloads.getRequest(1)).getDestination().getPath());
		// The file must have content on disk before the completion broadcast. Id 1L matches
		// request 1, the Third app's download from the later box.
		Files.write(apk.toPath(), new byte[] { 1 });
		shadowOf(downloads.getRequest(1)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		game.main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
		game.idle(0.1f);
		Intent install = started(game.main);
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Canonical files are compared because the install intent's path and the request's
		// destination may spell the same file differently.
		assertEquals(apk.getCanonicalFile(), new File(install.getData().getPath()).getCanonicalFile());
	}

	@Test
	public void openLinkDownloadsOnWifiAndInstallsTheApkWhenDone() throws Exception {
		String url = "http://kids.example/other.apk";
		// Without Wi-Fi, a link only shows a toast and queues nothing.
		WebViewBo.openLink(url, true, OTHER, "Other");
		game.idle(0.1f);
		assertEquals("Please turn on Wi-Fi first.", ShadowToast.getTextOfLatestToast());

		game.network(ConnectivityManager.TYPE_WIFI);
		// An empty link goes straight to the market page for the package.
		WebViewBo.openLink("", true, OTHER, "Other");
		assertEquals("market://details?id=" + OTHER, started(game.main).getDataString());
		WebViewBo.openLink(url, true, OTHER, "Other");
		game.idle(0.1f);
		assertEquals("^_^ The download will start soon.", ShadowToast.getTextOfLatestToast());
		// A second request for the same package while its download is pending only shows a toast,
		// without a second request.
		WebViewBo.openLink(url, true, OTHER, "Other");
		game.idle(0.1f);
		assertEquals("^_^ Downloading, please wait.", ShadowToast.getTextOfLatestToast());
		// another app's download starts before the first is done
		WebViewBo.openLink("http://kids.example/second.apk", true, "com.second.game", "Second");
		ShadowDownloadManager downloads = shadowOf((DownloadManager) game.main.getSystemService(Context.DOWNLOAD_SERVICE));
		// Two requests: the repeat added none, and the other package's link added one.
		assertEquals(2, downloads.getRequestCount());
		DownloadManager.Request request = downloads.getRequest(0);
		assertEquals(url, shadowOf(request).getUri().toString());
		File apk = new File(shadowOf(request).getDestination().getPath());
		// The apk is saved in the shared apks folder on external storage, named after its package.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "com.ralbetec.jalnoren/apks/" + OTHER + ".apk"), apk);

		Files.write(apk.toPath(), new byte[] { 1 });
		shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		game.main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
		game.idle(0.1f);
		Intent install = started(game.main);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getCanonicalFile(), new File(install.getData().getPath()).getCanonicalFile());
		// Once the package-added broadcast names the app, the saved apk is deleted.
		game.main.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + OTHER)));
		game.idle(0.1f);
		assertFalse(apk.exists());
	}

	@Test
	public void openLocalLinkShowsTheLinkInTheWebPage() {
		WebViewBo.openLocalLink("file:///android_asset/help.html", false);
		Intent intent = started(game.main);
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		// Only the first of two identical calls starts WebActivity; the page built from that first
		// intent must load the link.
		WebViewBo.openLocalLink("file:///android_asset/help.html", false);
		assertNull(started(game.main));
		ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class, intent).setup();
		WebView web = find(page.get().getWindow().getDecorView(), WebView.class);
		assertEquals("file:///android_asset/help.html", shadowOf(web).getLastLoadedUrl());
		page.destroy();
	}

	@Test
	public void constInitReadsTheMetaData() throws Exception {
		// ids pass through as given; the GDT ones lose their first character
		assertEquals("0000000000", Const.gdt_appId);
		assertEquals("default", Const.UMENG_CHANNEL);

		// 128 is PackageManager.GET_META_DATA. The real meta-data is saved so the finally block
		// can restore it for later tests, even if Const.init throws.
		Bundle given = game.main.getPackageManager().getApplicationInfo(game.main.getPackageName(), 128).metaData;
		Bundle meta = new Bundle();
		// With an empty GDT id there is no first character to drop, so it stays empty. The banner
		// id key is absent, so gdt_bannerPosId ends up null.
		meta.putString("and_gdt_appid", "");
		meta.putString("UMENG_CHANNEL", "");
		meta.putString("plugin_x", null);
		shadowOf(game.main.getPackageManager()).getInternalMutablePackageInfo(game.main.getPackageName()).applicationInfo.metaData = meta;
		try {
			Const.init(game.main);
		} finally {
			shadowOf(game.main.getPackageManager()).getInternalMutablePackageInfo(game.main.getPackageName()).applicationInfo.metaData = given;
		}
		assertEquals("", Const.gdt_appId);
		assertNull(Const.gdt_bannerPosId);
		assertEquals("", Const.UMENG_CHANNEL);
	}
}
