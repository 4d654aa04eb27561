/*
 * Checks the photo album by writing PNG files into Const.PHOTO_PATH, starting Main and tapping
 * through the box, welcome and shoe list screens to the album. Thumbnails are the
 * ShowPhotoLayer_ShowPhoto nodes, named by their texture file. The enlarged photo is a
 * ShoesDrawingLayer_Photo with three button sprites at z 11. Button positions come from the
 * position table through the first thumbnail, so px and py need at least one thumbnail on screen.
 * Dialogs and started intents are read through Robolectric shadows.
 */
package com.ralbetec.jalnoren.shoes;

import static com.ralbetec.jalnoren.shoes.GameDriver.screenX;
import static com.ralbetec.jalnoren.shoes.GameDriver.screenY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.shoes.layer.ShoesListLayer;
import com.ralbetec.jalnoren.shoes.layer.ShowPhotoLayer;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_Photo;
import com.ralbetec.jalnoren.shoes.sprite.ShowPhotoLayer_ShowPhoto;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The photo album: saved photos newest first, enlarge, delete, share and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AlbumTest {
	/**
	 * The real photo folder, shared by all tests and emptied before each one.
	 */
	private final File folder = new File(Const.PHOTO_PATH);
	private GameDriver game;

	@Before
	public void noPhotos() {
		// listFiles gives null when the folder is absent. Files are deleted first because a folder
		// is deleted only when empty, so tests start with no folder at all.
		File[] old = folder.listFiles();
		for (File f : old == null ? new File[0] : old) {
			f.delete();
		}
		folder.delete();
	}

	@Test
	public void albumShowsPhotosByTheNumberInTheNameHighestFirstAtMostFifteenAndScrollsSideways() throws Exception {
		List<String> expected = new ArrayList<String>();
		// Fourteen photos with 14-digit names. Each is added at the front of expected, so the list
		// reads highest number first; 100.png is the fifteenth and last shown.
		for (int day = 13; day <= 26; day++) {
			photo("202601" + day + "120000.png");
			expected.add(0, "202601" + day + "120000.png");
		}
		photo("100.png");
		expected.add("100.png");
		// the newest file, and first by its name as text, but the lowest number: the sixteenth, not shown
		photo("9.png");
		// Giving 9.png the newest modification time shows that the order follows the name's
		// number, not file age.
		new File(folder, "9.png").setLastModified(System.currentTimeMillis() + 60000);
		// a hidden marker file is no photo
		new File(folder, ".nomedia").createNewFile();
		openAlbum();
		assertEquals(expected, names(thumbnails()));
		float x = screenX(thumbnails().get(0));
		// A vertical drag leaves the row in place, while a 400-pixel sideways drag moves the first
		// thumbnail by exactly 400.
		game.drag(600, 320, 600, 200);
		assertEquals(x, screenX(thumbnails().get(0)), 0.01f);
		game.drag(600, 320, 200, 320);
		assertEquals(x - 400, screenX(thumbnails().get(0)), 0.01f);
	}

	@Test
	public void albumOpensEmptyWithoutPhotoFolderOrPhotos() throws Exception {
		openAlbum();
		assertTrue(game.layer() instanceof ShowPhotoLayer);
		assertTrue(thumbnails().isEmpty());
		// Back, then the folder is created empty, and the album opens again with no thumbnails.
		tap("ShowPhotoLayer", "back");
		folder.mkdirs();
		tap("ShoesListLayer", "photo");
		assertTrue(game.layer() instanceof ShowPhotoLayer);
		assertTrue(thumbnails().isEmpty());
	}

	@Test
	public void tapEnlargesPhotoWithButtonsDragDoesNotAndCloseRestoresAlbum() throws Exception {
		photo("20260101120000.png");
		photo("20260102120000.png");
		photo("20260103120000.png");
		openAlbum();
		Sprite second = thumbnails().get(1);
		// A 30-pixel drag that starts on a photo scrolls the album and does not enlarge the photo.
		game.drag(screenX(second), screenY(second), screenX(second) - 30, screenY(second));
		game.idle(1);
		assertNull(game.find(ShoesDrawingLayer_Photo.class));
		tapPhoto(1);
		ShoesDrawingLayer_Photo big = game.find(ShoesDrawingLayer_Photo.class);
		assertNotNull(big);
		// With newest first, index 1 is the middle of the three files.
		assertTrue(big.getTexture().getPath().endsWith("20260102120000.png"));
		assertEquals(3, buttons().size());
		game.tap(px("closebtn"), py("closebtn"));
		assertNull(game.find(ShoesDrawingLayer_Photo.class));
		assertTrue(buttons().isEmpty());
		float x = screenX(thumbnails().get(0));
		// After closing, a 100-pixel drag scrolls by 100, so the album takes drags again.
		game.drag(600, 320, 500, 320);
		assertEquals(x - 100, screenX(thumbnails().get(0)), 0.01f);
	}

	@Test
	public void deleteAsksAndYesDeletesAndRebuildsNoKeeps() throws Exception {
		photo("20260101120000.png");
		photo("20260102120000.png");
		openAlbum();
		tapPhoto(0);
		game.tap(px("deletebtn"), py("deletebtn"));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(game.main.getString(R.string.DeleteOrReturn), shadowOf(dialog).getMessage());
		// The negative button keeps the file. Index 0, the newest file, is the one enlarged.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		game.idle(1);
		assertFalse(dialog.isShowing());
		assertTrue(new File(folder, "20260102120000.png").exists());
		game.tap(px("deletebtn"), py("deletebtn"));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button deletes the file and rebuilds the album with the remaining photo and
		// no enlarged one.
		game.idle(2);
		assertFalse(new File(folder, "20260102120000.png").exists());
		assertTrue(game.layer() instanceof ShowPhotoLayer);
		assertEquals(Arrays.asList("20260101120000.png"), names(thumbnails()));
		assertNull(game.find(ShoesDrawingLayer_Photo.class));
	}

	@Test
	public void shareOpensChooserWithThePngAndShareText() throws Exception {
		photo("20260101120000.png");
		photo("20260102120000.png");
		openAlbum();
		// Of two photos, index 1 is the older file, which is the one attached.
		tapPhoto(1);
		game.tap(px("sharebutton"), py("sharebutton"));
		Intent chooser = shadowOf(game.main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(game.main.getString(R.string.txt_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(new File(folder, "20260101120000.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(game.main.getString(R.string.share_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(game.main.getString(R.string.share_context), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backReturnsToTheShoeList() throws Exception {
		photo("20260101120000.png");
		openAlbum();
		tap("ShowPhotoLayer", "back");
		assertTrue(game.layer() instanceof ShoesListLayer);
	}

	/** Starts Main and goes as a user does: box play, welcome hand, the shoe list's photo button. */
	private void openAlbum() {
		game = new GameDriver(false);
		tap("BoxLayer1", "play");
		tap("WelcomeLayer", "hand");
		tap("ShoesListLayer", "photo");
	}

	private void tap(String layer, String key) {
		float[] p = GameDriver.at(layer + "." + key);
		game.tap(p[0], p[1]);
		game.idle(1);
	}

	/** A blank PNG of the drawing screen's photo size in the photo folder. */
	private void photo(String name) throws Exception {
		folder.mkdirs();
		// A fully transparent 330 by 270 ARGB image.
		ImageIO.write(new BufferedImage(330, 270, BufferedImage.TYPE_INT_ARGB), "png", new File(folder, name));
	}

	private void tapPhoto(int index) {
		Sprite photo = thumbnails().get(index);
		game.tap(screenX(photo), screenY(photo));
		game.idle(1);
	}

	private List<ShowPhotoLayer_ShowPhoto> thumbnails() {
		return game.findAll(ShowPhotoLayer_ShowPhoto.class);
	}

	/** The enlarged photo's buttons: the close, delete and share button sprites at z 11 beside it. */
	private List<Sprite> buttons() {
		List<Sprite> found = new ArrayList<Sprite>();
		for (Node child : game.layer().getChildren()) {
			// Anything at z 11 other than the photo is taken as a button; the cast assumes each of
			// them is a Sprite.
			if (child.getZOrder() == 11 && !(child instanceof ShoesDrawingLayer_Photo)) {
				found.add((Sprite) child);
			}
		}
		return found;
	}

	private static List<String> names(List<ShowPhotoLayer_ShowPhoto> photos) {
		List<String> names = new ArrayList<String>();
		for (ShowPhotoLayer_ShowPhoto photo : photos) {
			names.add(new File(photo.getTexture().getPath()).getName());
		}
		return names;
	}

	/** A position of the photo screen from the position table. */
	private float px(String key) {
		// Reads the table through the first thumbnail, so this fails on an empty album.
		return thumbnails().get(0).px("showphotolayer", key);
	}

	private float py(String key) {
		return thumbnails().get(0).py("showphotolayer", key);
	}
}
