// Stand-in for the WiEngine Director: runs one scene, ticking its actions and scheduled selectors on the main
// Looper every 1/60 s while not paused, maps view pixels to base-size coordinates and hands touches from the
// WYGLSurfaceView to the scene's nodes (plain Java over Android; nothing is drawn).
package com.wiyun.engine.nodes;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;

public class Director {

	public interface IDirectorLifecycleListener {
		void onSurfaceCreated();

		void onSurfaceChanged(int w, int h);

		void onSurfaceDestroyed();

		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorEnded();

		void onDirectorScreenCaptured(String path);
	}

	private static final long FRAME_MS = 16;
	private static Director instance;

	private Context context;
	private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private int baseWidth, baseHeight;
	private int surfaceWidth, surfaceHeight;
	private boolean surfaceCreated;
	private Scene runningScene;
	private boolean paused;
	private Handler handler;
	private long lastFrame;
	private final List<Node> touched = new ArrayList<Node>();
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			frame();
		}
	};

	private Director() {
	}

	public static Director getInstance() {
		if (instance == null) {
			instance = new Director();
		}
		return instance;
	}

	/** The Activity that made the WYGLSurfaceView. */
	public Context getContext() {
		return context;
	}

	public void addLifecycleListener(IDirectorLifecycleListener listener) {
		listeners.add(listener);
	}

	/** Nothing is drawn, so there is nothing to scale. */
	public void setScaleMode(int mode) {
	}

	public void setBaseSize(int width, int height) {
		baseWidth = width;
		baseHeight = height;
	}

	/** The base size, or the surface size when no base size is set. */
	public WYSize getWindowSize() {
		if (baseWidth > 0) {
			return WYSize.make(baseWidth, baseHeight);
		}
		return WYSize.make(surfaceWidth, surfaceHeight);
	}

	/** Maps view pixels (top-left origin) to base-size coordinates (bottom-left origin). */
	public WYPoint convertToGL(float x, float y) {
		WYSize win = getWindowSize();
		float w = surfaceWidth > 0 ? surfaceWidth : win.width;
		float h = surfaceHeight > 0 ? surfaceHeight : win.height;
		return WYPoint.make(x * win.width / w, win.height - y * win.height / h);
	}

	public void runWithScene(Scene scene) {
		Scene old = runningScene;
		runningScene = scene;
		if (old != null && old != scene && old.peer.running) {
			old.onExit();
		}
		if (!scene.peer.running) {
			scene.onEnter();
		}
		touched.clear();
		startTicking();
	}

	public void replaceScene(Scene scene) {
		runWithScene(scene);
	}

	public Scene getRunningScene() {
		return runningScene;
	}

	public void pause() {
		if (paused) {
			return;
		}
		paused = true;
		if (handler != null) {
			handler.removeCallbacks(frame);
		}
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorPaused();
		}
	}

	public void resume() {
		if (!paused) {
			return;
		}
		paused = false;
		startTicking();
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorResumed();
		}
	}

	public void end() {
		if (runningScene != null && runningScene.peer.running) {
			runningScene.onExit();
		}
		runningScene = null;
		touched.clear();
		if (handler != null) {
			handler.removeCallbacks(frame);
		}
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorEnded();
		}
	}

	/** Writes a blank PNG of the rect's size to path (nothing is rendered), then tells the listeners. */
	public void makeScreenshot(String path, WYRect rect) {
		int w = Math.max(1, Math.round(rect.size.width));
		int h = Math.max(1, Math.round(rect.size.height));
		try {
			ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), "png", new File(path));
		} catch (IOException e) {
			System.err.println("Director: cannot write screenshot " + path + ": " + e);
			return;
		}
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorScreenCaptured(path);
		}
	}

	// ---- called by WYGLSurfaceView ----

	/** A new surface view for this Activity: the director starts afresh with it. */
	public void attachContext(Context context) {
		if (handler != null) {
			handler.removeCallbacks(frame);
		}
		this.context = context;
		listeners.clear();
		runningScene = null;
		paused = false;
		surfaceCreated = false;
		surfaceWidth = 0;
		surfaceHeight = 0;
		touched.clear();
	}

	/** The surface has its size: tells the listeners (created the first time, then changed). */
	public void surfaceChanged(int width, int height) {
		surfaceWidth = width;
		surfaceHeight = height;
		List<IDirectorLifecycleListener> copy = new ArrayList<IDirectorLifecycleListener>(listeners);
		if (!surfaceCreated) {
			surfaceCreated = true;
			for (IDirectorLifecycleListener l : copy) {
				l.onSurfaceCreated();
			}
		}
		for (IDirectorLifecycleListener l : copy) {
			l.onSurfaceChanged(width, height);
		}
	}

	/**
	 * DOWN goes to the touch-enabled, enabled, visible nodes of the running scene, higher priority first, then
	 * top-most first (layers always, other nodes when hit), until one returns true; MOVE, UP and the pointer
	 * events go to the nodes that got DOWN, in the same order, until one returns true.
	 */
	public boolean dispatchTouch(MotionEvent event) {
		if (runningScene == null) {
			return false;
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			touched.clear();
			WYPoint p = convertToGL(event.getX(), event.getY());
			for (Node n : candidates()) {
				if (!receives(n) || !(n instanceof Layer) && !hits(n, p)) {
					continue;
				}
				touched.add(n);
				if (n.wyTouchesBegan(event)) {
					break;
				}
			}
			return true;
		}
		for (Node n : new ArrayList<Node>(touched)) {
			if (!receives(n)) {
				continue;
			}
			boolean claimed = false;
			switch (action) {
			case MotionEvent.ACTION_MOVE:
				claimed = n.wyTouchesMoved(event);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				claimed = n.wyTouchesEnded(event);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				claimed = n.wyTouchesPointerBegan(event);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				claimed = n.wyTouchesPointerEnded(event);
				break;
			default:
				break;
			}
			if (claimed) {
				break;
			}
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touched.clear();
		}
		return true;
	}

	private static boolean receives(Node n) {
		return n.isTouchEnabled() && n.isEnabled();
	}

	/** A hit on the node and inside every scrollable layer holding it. */
	private static boolean hits(Node n, WYPoint p) {
		if (!n.hitTest(p.x, p.y)) {
			return false;
		}
		for (Node a = n.getParent(); a != null; a = a.getParent()) {
			if (a instanceof ScrollableLayer && !a.hitTest(p.x, p.y)) {
				return false;
			}
		}
		return true;
	}

	/** Visible nodes of the running scene, higher priority first, then top-most first. */
	private List<Node> candidates() {
		List<Node> drawn = new ArrayList<Node>();
		visit(runningScene, drawn);
		Collections.reverse(drawn);
		List<Node> result = new ArrayList<Node>(drawn);
		Collections.sort(result, (a, b) -> Integer.compare(b.getTouchPriority(), a.getTouchPriority()));
		return result;
	}

	/** Adds the visible nodes in drawing order: children below 0 z, the node, the other children. */
	private static void visit(Node node, List<Node> out) {
		if (!node.isVisible()) {
			return;
		}
		List<Node> children = node.peer.children;
		int i = 0;
		for (; i < children.size() && children.get(i).peer.zOrder < 0; i++) {
			visit(children.get(i), out);
		}
		out.add(node);
		for (; i < children.size(); i++) {
			visit(children.get(i), out);
		}
	}

	// ---- the clock ----

	private void startTicking() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		if (runningScene != null && !paused && !handler.hasCallbacks(frame)) {
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MS);
		}
	}

	private void frame() {
		if (runningScene == null || paused) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame) / 1000f;
		lastFrame = now;
		handler.postDelayed(frame, FRAME_MS);
		Scene scene = runningScene;
		List<Node> nodes = new ArrayList<Node>();
		collect(scene, nodes);
		for (Node n : nodes) {
			if (runningScene == scene && rootOf(n) == scene) {
				n.tick(dt);
			}
		}
	}

	private static void collect(Node node, List<Node> out) {
		out.add(node);
		for (Node c : node.peer.children) {
			collect(c, out);
		}
	}

	private static Node rootOf(Node n) {
		while (n.getParent() != null) {
			n = n.getParent();
		}
		return n;
	}
}
