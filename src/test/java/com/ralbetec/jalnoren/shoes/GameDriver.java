/*
 * Runs the game's Main activity under Robolectric and gives tests one way to act on it and read it
 * back. The constructor resets static game state, starts the activity with a "launchFlag" extra
 * and lets its first frames run, so it must come before any other call. Taps and drags take
 * base-size points with a bottom-left origin, scale and flip them into surface-view pixels,
 * dispatch them, and then advance the main looper, which is the only clock the game sees here. The
 * query methods walk the Director's running scene, and the remaining methods change the shadowed
 * connectivity, package manager and share chooser.
 */
package com.ralbetec.jalnoren.shoes;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jalnoren.bbmodule.system.jni.plugin.manager.BaseBo;
import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYSize;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Runs Main in Robolectric as a device would: input through the surface view's touch events, in base-size
 * coordinates (bottom-left origin), and time through the main looper. Shared by the launcher and the tests.
 */
public class GameDriver {
	/**
	 * Kept public so callers can drive the rest of the lifecycle, for example
	 * pause().stop().destroy() when a game ends.
	 */
	public final ActivityController<Main> controller;
	public final Main main;

	public GameDriver(boolean launchFlag) {
		// Each game starts as in a new process: this test's display, no plugins left from an earlier test.
		Const.WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
		// The display size is copied into static Const fields before the activity is built, so
		// layout code that runs during setup reads this test's size.
		Const.HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;
		// The plugins list is static and outlives an activity in the same JVM, so it is emptied to
		// stop one test seeing another's plugins.
		BaseBo.plugins.clear();
		// A device with its external storage mounted, where photos are kept.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("launchFlag", launchFlag);
		// setup() runs create, start and resume, so surfaceView exists by the time main is read.
		controller = Robolectric.buildActivity(Main.class, intent).setup();
		main = controller.get();
		// A short idle lets the work that startup posts run before the first input arrives.
		idle(0.1f);
	}

	/** Advances game time by the given seconds. */
	public void idle(float seconds) {
		// The seconds are cut down to whole milliseconds, so 0.1f gives 100 ms; idleFor runs every
		// main-looper task that falls due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public void tap(float x, float y) {
		// DOWN and UP go to the same point with no time between them, and the 0.1 s idle
		// afterwards lets the game react.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0.1f);
	}

	/** Taps a position of the game's own table (see at). */
	public void tap(String key) {
		float[] p = at(key);
		tap(p[0], p[1]);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Ten MOVE events at even fractions, 20 ms apart, and the last one lands exactly on the
		// end point: a drag from x 0 to 100 moves through 10, 20 … 100, and the whole gesture
		// takes about 0.3 s of game time.
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			idle(0.02f);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		idle(0.1f);
	}

	private void touch(int action, float x, float y) {
		WYSize base = Director.getInstance().getWindowSize();
		// The point is scaled from the Director's window size to the view's pixel size, and Y is
		// flipped. With an 800×480 window and a 1600×960 view, (100, 80) becomes (200, 800).
		float vx = x * main.surfaceView.getWidth() / base.width;
		float vy = (base.height - y) * main.surfaceView.getHeight() / base.height;
		long now = SystemClock.uptimeMillis();
		// downTime and eventTime are both set to now with meta state 0, and the event goes back to
		// the pool once the dispatch returns.
		MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
		main.surfaceView.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A position of the game's own table, "layer.key" (e.g. "welcomelayer.head"), in base-size coordinates. */
	public static float[] at(String key) {
		SYBo table = new SYBo();
		// The key needs a '.'. Without one, indexOf gives -1 and substring throws. Only the first
		// dot splits the key, so "a.b.c" gives layer "a" and name "b.c".
		table.layerName = key.substring(0, key.indexOf('.'));
		String name = key.substring(key.indexOf('.') + 1);
		return new float[] { table.px(name), table.py(name) };
	}

	/** The layer that the running scene shows on top. */
	public Node layer() {
		Node scene = Director.getInstance().getRunningScene();
		// With no scene, or a scene with no children, the scene itself is returned (null in the
		// first case).
		if (scene == null || scene.getChildren().isEmpty()) {
			return scene;
		}
		// The last child is taken to be the top layer.
		return scene.getChildren().get(scene.getChildren().size() - 1);
	}

	/** The first node under the running scene, depth first, of the given class. */
	@SuppressWarnings("unchecked")
	public <T> T find(Class<T> type) {
		// Unlike findAll, this search starts at the scene node itself and reaches every depth, so
		// it returns the scene if the scene matches.
		return (T) find(Director.getInstance().getRunningScene(), type);
	}

	/** Every node of the given class under the running layer, depth first. */
	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Class<T> type) {
		// The unchecked cast holds because collect adds only nodes that pass type.isInstance.
		List<Node> found = new ArrayList<Node>();
		collect(layer(), type, found);
		return (List<T>) found;
	}

	private static void collect(Node node, Class<?> type, List<Node> out) {
		// The start node itself is never tested, only its descendants, in pre-order.
		for (Node child : node.getChildren()) {
			if (type.isInstance(child)) {
				out.add(child);
			}
			collect(child, type, out);
		}
	}

	/** Where a node is on screen: its position plus its parents'. */
	public static float screenX(Node node) {
		// Only positions are summed up the parent chain; parents' anchors, scale and rotation do
		// not enter.
		return node == null ? 0 : node.getPositionX() + screenX(node.getParent());
	}

	public static float screenY(Node node) {
		return node == null ? 0 : node.getPositionY() + screenY(node.getParent());
	}

	/** The device's active network: a ConnectivityManager type, or null for none. */
	public void network(Integer type) {
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// null clears the active network; otherwise the network is CONNECTED with subtype 0 and
		// reported as available and connected.
		shadowOf(cm).setActiveNetworkInfo(type == null ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true));
	}

	/** Installs another app with a launcher activity, which it returns. */
	public ComponentName installApp(String packageName) {
		// The package gets an activity named packageName + ".Main" with a MAIN/LAUNCHER filter, so
		// launcher-intent queries resolve to it.
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(main.getPackageManager()).installPackage(info);
		ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
		shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, filter);
		return launcher;
	}

	/**
	 * Picks a target in the share chooser, as a user does: Android reports it through the chooser's sender.
	 * Returns false when the chooser has none, so that nothing reports back.
	 */
	public boolean share(Intent chooser) throws IntentSender.SendIntentException {
		IntentSender sender = chooser.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
		if (sender == null) {
			return false;
		}
		// A fixed component is filled in as the chosen target, and sendIntent delivers it through
		// the sender; the idle then lets the receiver run.
		Intent picked = new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
				new ComponentName("com.example.messages", "com.example.messages.ShareActivity"));
		sender.sendIntent(main, 0, picked, null, null);
		idle(0.1f);
		return true;
	}

	private static Node find(Node node, Class<?> type) {
		// Pre-order search: the node is tested before its children, and the first match wins.
		if (node == null || type.isInstance(node)) {
			return node;
		}
		for (Node child : node.getChildren()) {
			Node found = find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
