/*
 * Runs the share-to-remove-ads offer and the update check of Main against a ContentServer started
 * on the app's content host. The server answers from a properties file in a temporary folder.
 * setUp loads the bundled data, copies the English ad image beside the copy and writes the file;
 * tests change keys through serve before the program fetches. Network work runs on the program's
 * own threads, so awaitBackground joins them before each assertion. ShareNoAdBo keeps its state in
 * static members, which tests read and reset directly.
 */
package com.ralbetec.jalnoren.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.shoes.GameDriver;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.layer.WelcomeLayer;

import contentserver.ContentServer;

import java.io.File;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Share to remove ads and the update check, against the content-server stand-in on loopback, which
 * answers from a copy of its data file (changed per test).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShareNoAdTest {
	/**
	 * The folder is removed after each test, so served data and images never carry over.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The full set of served keys. serve rewrites all of it, so changes build up within one test.
	 */
	private final Properties data = new Properties();
	private File dataFile;
	private ContentServer server;
	private GameDriver game;

	@Before
	public void setUp() throws Exception {
		File given = new File(ContentServer.DEFAULT_DATA);
		try (Reader in = Files.newBufferedReader(given.toPath(), StandardCharsets.UTF_8)) {
			data.load(in);
		}
		dataFile = new File(folder.getRoot(), "data.properties");
		// The image named by en.ad_img is copied into img/ beside the copied data file, the same
		// place it has beside the given data.
		folder.newFolder("img");
		Files.copy(new File(given.getParentFile(), "img/" + data.getProperty("en.ad_img")).toPath(),
				new File(folder.getRoot(), "img/" + data.getProperty("en.ad_img")).toPath());
		// The file is written before the server starts, so its first answer already uses it.
		serve();
		server = ContentServer.start(RuntimeEnvironment.getApplication().getString(R.string.content_host), dataFile.getPath());
		game = new GameDriver(false);
	}

	@After
	public void tearDown() throws Exception {
		// The join lets no program thread still be talking to the server while it stops. server is
		// null when a test already stopped it.
		awaitBackground();
		if (server != null) {
			server.stop();
		}
	}

	/** Writes the data file with the given key, value pairs changed. */
	private void serve(String... changes) throws Exception {
		for (int i = 0; i < changes.length; i += 2) {
			data.setProperty(changes[i], changes[i + 1]);
		}
		try (Writer out = Files.newBufferedWriter(dataFile.toPath(), StandardCharsets.UTF_8)) {
			data.store(out, null);
		}
	}

	/** Lets the program's background threads (the network) finish, then runs what they posted. */
	private void awaitBackground() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Only threads whose class lies in the program's packages are joined, each for up to
			// 20 seconds; platform and test threads are left alone.
			if (t.getClass().getName().startsWith("com.ralbetec.")) {
				t.join(20000);
			}
		}
		// A short idle runs what those threads posted back to the main loop.
		game.idle(0.1f);
	}

	/** From the box home to the welcome screen, and back home. */
	private void play() throws InterruptedException {
		game.tap("boxlayer1.play");
		game.idle(1);
		awaitBackground();
	}

	private void goHome() {
		game.tap("welcomelayer.return");
		game.idle(1);
	}

	private Dialog shownDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	@Test
	public void sharingRemovesTheOfferAndTheAds() throws Exception {
		// The welcome screen is visited twice; the second visit, after the first visit's fetch has
		// finished, is the one checked.
		play();
		goHome();
		play();
		assertTrue(game.layer() instanceof WelcomeLayer);
		ShareNoAdButton button = game.find(ShareNoAdButton.class);
		assertNotNull(button);
		assertTrue(ShareNoAdBo.mLayer.isVisible());
		assertTrue(ShareNoAdBo.isAdShowed());

		game.tap(button.getPositionX() + 50, button.getPositionY());

		Intent chooser = shadowOf(game.main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the SEND intent. Its subject, text and image come from the en.* keys,
		// with the image under SDCARD_IMG_PATH.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(data.getProperty("en.title"), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(data.getProperty("en.content"), send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(new File(BoxConst.SDCARD_IMG_PATH + data.getProperty("en.ad_img"))),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
		// share completes the chooser as if a target had been picked. The offer is then hidden and
		// ads turn off.
		game.share(chooser);
		assertFalse(ShareNoAdBo.mLayer.isVisible());
		assertFalse(ShareNoAdBo.isAdShowed());

		goHome();
		play();
		// After sharing, later visits build no offer button.
		assertNull(game.find(ShareNoAdButton.class));
	}

	@Test
	public void aChooserClosedWithNoPickKeepsTheOfferAndTheAds() throws Exception {
		play();
		goHome();
		play();
		ShareNoAdButton button = game.find(ShareNoAdButton.class);
		game.tap(button.getPositionX() + 50, button.getPositionY());
		// The chooser was started but nothing was picked, so a second later the offer and the ads
		// both remain.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(game.main).getNextStartedActivity().getAction());
		game.idle(1);
		assertTrue(ShareNoAdBo.mLayer.isVisible());
		assertTrue(ShareNoAdBo.isAdShowed());
	}

	@Test
	public void updateIsOfferedWhenTheServerNamesANewerVersion() throws Exception {
		play();
		// The bundled data names a newer version, so the first visit shows the update dialog. Its
		// positive button opens update.url with ACTION_VIEW.
		AlertDialog dialog = (AlertDialog) shownDialog();
		assertNotNull(dialog);
		assertEquals(data.getProperty("update.title"), shadowOf(dialog).getTitle().toString());
		assertEquals(data.getProperty("update.content"), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.idle(0.1f);
		Intent view = shadowOf(game.main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(data.getProperty("update.url"), view.getDataString());
	}

	@Test
	public void noUpdateOfferWhenNotNewerOrServerUnreachable() throws Exception {
		int versionCode = game.main.getPackageManager().getPackageInfo(game.main.getPackageName(), 0).versionCode;
		// A version equal to the app's own is not newer, so no dialog appears.
		serve("update.version", String.valueOf(versionCode));
		play();
		assertNull(shownDialog());

		goHome();
		// With the server gone, the welcome screen is still reached and no dialog appears.
		server.stop();
		server = null;
		play();
		assertTrue(game.layer() instanceof WelcomeLayer);
		assertNull(shownDialog());
	}

	@Test
	public void offerAndAdsFollowTheStoredSwitchOfTheLanguageAndTheSharedFlag() throws Exception {
		ShareNoAdBo bo = new ShareNoAdBo();
		assertFalse(ShareNoAdBo.isOpen());
		bo.addShareNoAd();
		assertTrue(ShareNoAdBo.isOpen());
		assertFalse(ShareNoAdBo.isSharedOver());
		assertTrue(ShareNoAdBo.isAdShowed());
		// en.open set to "true" closes the offer while "1" opens it, so only that one form counts
		// as open.
		serve("en.open", "true");
		bo.addShareNoAd();
		assertFalse(ShareNoAdBo.isOpen());

		// Closed, the welcome screen builds no offer.
		ShareNoAdBo.mLayer = null;
		play();
		assertTrue(game.layer() instanceof WelcomeLayer);
		assertNull(ShareNoAdBo.mLayer);

		serve("en.open", "1");
		bo.addShareNoAd();
		// Once sharing is marked done, ads stop showing.
		ShareNoAdBo.setSharedOver();
		assertTrue(ShareNoAdBo.isSharedOver());
		assertFalse(ShareNoAdBo.isAdShowed());

		// The default locale is process-wide, so it is saved here and restored in finally.
		Locale locale = Locale.getDefault();
		try {
			Locale.setDefault(Locale.CHINESE);
			// No switch stored for this language yet: closed, and ads show; sharing is done in any language.
			assertFalse(ShareNoAdBo.isOpen());
			assertTrue(ShareNoAdBo.isSharedOver());
			assertTrue(ShareNoAdBo.isAdShowed());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void serverImageIsKeptOnlyInsideTheImageFolderElseTheDefaultIsShared() throws Exception {
		ShareNoAdBo bo = new ShareNoAdBo();
		String base = BoxConst.SDCARD_IMG_PATH;
		File image = new File(folder.getRoot(), "img/" + data.getProperty("en.ad_img"));
		// Both paths leave the image folder: one by a parent step, the other into a sibling whose
		// name only begins with the folder's name. Each is refused: the name is emptied and
		// nothing is written outside.
		for (String outside : new String[] { "../outside.png", "../" + new File(base).getName() + "X/outside.png" }) {
			serve("en.ad_img", outside);
			bo.addShareNoAd();
			assertEquals("", ShareNoAdBo.getShareImageName());
			assertFalse(new File(base + outside).exists());
		}

		// With no server image, share attaches the bundled default image, which must not be empty.
		ShareNoAdBo.share();
		Intent send = shadowOf(game.main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		File bundled = new File(base + "img/noad/en/default.png");
		assertEquals(Uri.fromFile(bundled), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(bundled.length() > 0);

		Files.createDirectories(new File(folder.getRoot(), "img/sub").toPath());
		Files.copy(image.toPath(), new File(folder.getRoot(), "img/sub/inside.png").toPath());
		// A path into a subfolder stays inside the folder, so it is kept and its file is written
		// under the base.
		serve("en.ad_img", "sub/inside.png");
		bo.addShareNoAd();
		assertEquals("sub/inside.png", ShareNoAdBo.getShareImageName());
		assertTrue(new File(base + "sub/inside.png").length() > 0);
	}

	@Test
	public void offerIsFetchedAtMostEveryEightHoursPerLanguage() throws Exception {
		ShareNoAdBo bo = new ShareNoAdBo();
		String first = data.getProperty("en.title");
		bo.checkUpdate();
		awaitBackground();
		assertEquals(first, ShareNoAdBo.getShareTitle());

		serve("en.title", "second");
		// A second fetch within eight hours is skipped, so the changed title does not arrive.
		bo.checkUpdate();
		awaitBackground();
		assertEquals(first, ShareNoAdBo.getShareTitle());

		String key = "shareNoAd_lastUpdateTime_en";
		long last = SharedPreUtil.getValueLong(game.main, key);
		// The stored last-fetch time is in milliseconds. Moving it back by eight hours and one
		// second lets the next fetch through.
		SharedPreUtil.setValue(game.main, key, last - 8 * 60 * 60 * 1000 - 1000);
		bo.checkUpdate();
		awaitBackground();
		assertEquals("second", ShareNoAdBo.getShareTitle());

		Locale locale = Locale.getDefault();
		try {
			Locale.setDefault(Locale.CHINESE);
			// Chinese has no fetch yet, so its title is empty. Its own fetch fills it, and English
			// keeps "second" afterwards, so titles are stored per language.
			assertEquals("", ShareNoAdBo.getShareTitle());
			bo.checkUpdate();
			awaitBackground();
			assertEquals(data.getProperty("zh.title"), ShareNoAdBo.getShareTitle());
		} finally {
			Locale.setDefault(locale);
		}
		assertEquals("second", ShareNoAdBo.getShareTitle());
	}
}
