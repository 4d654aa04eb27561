/*
 * A JUnit entry point used as a command-line player: it starts the content server and the game,
 * prints a snapshot, then reads the steps file one line at a time, carries out each step and
 * prints a snapshot after it. Snapshots come from show, which also updates two fields that persist
 * between steps. effectsSeen marks how far the list of played sounds has already been printed.
 * chooser records the last share chooser that show found among the started activities, and the
 * "share" step uses it up. At the end the activity is torn down and the server is stopped.
 */
package com.ralbetec.jalnoren.shoes;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralbetec.jalnoren.base.Const;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import contentserver.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game in its host, Robolectric, and plays a steps file through the surface view:
 * mvn test -Dtest=Launcher -Dsteps=steps.txt [-DlaunchFlag=true] [-DcontentData=data.properties]
 * Steps: "tap X Y", "drag X1 Y1 X2 Y2", "wait S", in base-size coordinates (bottom-left origin); "press ok" and
 * "press cancel" press the showing dialog's buttons (while it shows, taps and drags stay with it); "share" picks a
 * target in the share chooser started last.
 * After each step it prints the running layer, its visible children, sounds, dialogs, toasts, activities and photos.
 * The content-server stand-in runs meanwhile, answering from -DcontentData (else its own data file).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Launcher {
	/**
	 * An index into AudioManager's list of played effects; each snapshot prints only the sounds
	 * after it.
	 */
	private int effectsSeen;
	/** The share chooser started last, where the "share" step picks a target. */
	private Intent chooser;

	@Test
	public void run() throws Exception {
		// The server starts before the game, at the host given by the content_host string
		// resource, so the game's first requests can reach it.
		ContentServer server = ContentServer.start(RuntimeEnvironment.getApplication().getString(R.string.content_host),
				System.getProperty("contentData", ContentServer.DEFAULT_DATA));
		// Boolean.parseBoolean is true only for "true", ignoring case; any other value, or no
		// property at all, launches with false.
		GameDriver game = new GameDriver(Boolean.parseBoolean(System.getProperty("launchFlag", "false")));
		show(game, "start");
		String steps = System.getProperty("steps", "");
		// With no steps property, only the "start" snapshot is printed.
		List<String> lines = steps.isEmpty() ? Arrays.asList() : Files.readAllLines(Paths.get(steps));
		for (String line : lines) {
			// A blank line splits into a single empty word, which matches no step and is skipped
			// by the final else.
			String[] w = line.trim().split("\\s+");
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The latest dialog counts only while it is still showing, because a dismissed dialog
			// stays the latest one.
			dialog = dialog != null && dialog.isShowing() ? dialog : null;
			String note = null;
			if ((w[0].equals("tap") || w[0].equals("drag")) && dialog != null) {
				// The dialog is modal, as on a device: the touch stays with it.
				note = "the dialog is in the way: press ok or press cancel";
			} else if (w[0].equals("tap")) {
				game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			} else if (w[0].equals("drag")) {
				game.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
			} else if (w[0].equals("wait")) {
				// Game time and real time pass together in short slices, as on a device, so that background work
				// started during the wait (the network) can answer within it.
				for (long left = (long) (Float.parseFloat(w[1]) * 1000), slice; left > 0; left -= slice) {
					// The wait is cut into slices of at most 50 ms, so 0.12 s runs as 50, 50 and
					// 20 ms, each slept in real time and then idled on the looper.
					slice = Math.min(left, 50);
					Thread.sleep(slice);
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice));
				}
			} else if (w[0].equals("press") && w.length == 2 && (w[1].equals("ok") || w[1].equals("cancel"))) {
				// Only an AlertDialog has buttons to find: "ok" maps to the positive button and
				// "cancel" to the negative one.
				Button button = dialog instanceof AlertDialog ? ((AlertDialog) dialog)
						.getButton(w[1].equals("ok") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE) : null;
				if (dialog == null) {
					note = "no dialog shows: nothing to press";
				} else if (button == null || button.getVisibility() != View.VISIBLE) {
					note = "the dialog has no " + w[1] + " button";
				} else {
					button.performClick();
					game.idle(0.1f);
				}
			} else if (w[0].equals("share")) {
				if (chooser == null) {
					note = "no share chooser shows: nothing to pick";
				} else if (!game.share(chooser)) {
					note = "a target is picked; this chooser has no result sender: nothing reports back to the game";
				}
				// The chooser is cleared whatever the outcome, so a second "share" needs a new
				// chooser to have started.
				chooser = null;
			} else {
				// Unknown steps print nothing.
				continue;
			}
			show(game, line.trim() + (note == null ? "" : "\n" + note));
		}
		// The activity is destroyed before the server stops, so the game's network work can finish
		// its lifecycle first.
		game.controller.pause().stop().destroy();
		server.stop();
	}

	private void show(GameDriver game, String step) {
		// layer() is the scene's top child, and only its visible subtree is printed.
		StringBuilder out = new StringBuilder("== " + step + "\nlayer: " + game.layer().getClass().getName() + "\n");
		for (Node child : game.layer().getChildren()) {
			describe(child, "  ", out);
		}
		ViewGroup content = game.main.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View view = content.getChildAt(i);
			// Views other than the game surface are reported in view pixels, not base-size units.
			if (view != game.main.surfaceView) {
				out.append(String.format("view over the game: %s at %d,%d %dx%d (pixels, top-left origin)%n",
						view.getClass().getSimpleName(), view.getLeft(), view.getTop(), view.getWidth(), view.getHeight()));
			}
		}
		out.append("music: ").append(name(AudioManager.getBackgroundMusic())).append("\nsounds:");
		List<Integer> effects = AudioManager.getEffectsPlayed();
		for (int i = effectsSeen; i < effects.size(); i++) {
			out.append(' ').append(name(effects.get(i)));
		}
		// Moving the mark up means the next snapshot lists only sounds played after this one.
		effectsSeen = effects.size();
		Dialog dialog = ShadowDialog.getLatestDialog();
		out.append("\ndialog: ").append(dialog != null && dialog.isShowing() ? dialog.getClass().getSimpleName() : "none");
		if (dialog instanceof AlertDialog && dialog.isShowing()) {
			out.append(" \"").append(shadowOf((AlertDialog) dialog).getMessage()).append('"');
		}
		out.append("\ntoast: ").append(ShadowToast.getTextOfLatestToast());
		Intent started;
		// Each call removes one intent from its queue, so the loop drains the activity's queue
		// first and then the application's. If several choosers started, the last one drained is
		// kept.
		while ((started = shadowOf(game.main).getNextStartedActivity()) != null
				|| (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			out.append("\nactivity started: ").append(started);
			if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
				chooser = started;
			}
		}
		// list() returns null when the folder does not exist, and that is printed as "[]".
		String[] photos = new File(Const.PHOTO_PATH).list();
		out.append("\nphotos: ").append(photos == null ? "[]" : Arrays.toString(photos));
		System.out.println(out);
	}

	private void describe(Node node, String indent, StringBuilder out) {
		// An invisible node is skipped together with its whole subtree.
		if (!node.isVisible()) {
			return;
		}
		// Anonymous classes have an empty simple name, so their superclass is named instead.
		Class<?> type = node.getClass().isAnonymousClass() ? node.getClass().getSuperclass() : node.getClass();
		out.append(indent).append(type.getSimpleName());
		if (node instanceof Sprite && ((Sprite) node).getTexture() != null) {
			out.append(' ').append(((Sprite) node).getTexture().getPath());
			if (((Sprite) node).getTextureRect() != null) {
				out.append(' ').append(((Sprite) node).getTextureRect());
			}
		}
		// The position is the node's own, relative to its parent, rounded to whole units.
		out.append(String.format(" at %.0f,%.0f%n", node.getPositionX(), node.getPositionY()));
		for (Node child : node.getChildren()) {
			describe(child, indent + "  ", out);
		}
	}

	private static String name(int resId) {
		// An id of 0 or less prints as "none"; any other id prints its resource entry name.
		return resId <= 0 ? "none" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(resId);
	}
}
