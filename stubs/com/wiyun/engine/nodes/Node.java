// Stand-in for the WiEngine Node: node state lives in a peer registered under an int handle, so every wrapper
// made with the (int pointer) constructor acts on the same node; children, z order, actions, scheduled
// selectors and touch handlers (plain Java over Android; nothing is drawn).
package com.wiyun.engine.nodes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class Node {
	private static final Map<Integer, WeakReference<Peer>> PEERS = new HashMap<Integer, WeakReference<Peer>>();
	private static int lastHandle;
	private static int lastArrival;

	/** The state of one engine node, shared by the node and every wrapper made from its handle. */
	static final class Peer {
		final int handle;
		final Node owner;
		float x, y, anchorX, anchorY, scaleX = 1, scaleY = 1, rotation, width, height;
		boolean visible = true, enabled = true, touchEnabled, running;
		int zOrder, arrival, tag = -1, touchPriority, alpha = 255;
		WYColor3B color = WYColor3B.make(255, 255, 255);
		Texture2D texture;
		WYRect frame;
		Node parent;
		final List<Node> children = new ArrayList<Node>();
		final List<Action.Run> actions = new ArrayList<Action.Run>();
		final List<Timer> timers = new ArrayList<Timer>();

		Peer(Node owner) {
			this.owner = owner;
			handle = ++lastHandle;
			PEERS.put(handle, new WeakReference<Peer>(this));
		}
	}

	/** A selector scheduled once. */
	static final class Timer {
		final TargetSelector selector;
		float remaining;

		Timer(TargetSelector selector, float delay) {
			this.selector = selector;
			remaining = delay;
		}
	}

	final Peer peer;

	public Node() {
		peer = new Peer(this);
	}

	/** Wraps the node registered under this handle: the wrapper shares all of its state. */
	protected Node(int pointer) {
		peer = peerOf(pointer);
		if (peer == null) {
			throw new IllegalArgumentException("no node with handle " + pointer);
		}
	}

	private static Peer peerOf(int pointer) {
		WeakReference<Peer> ref = PEERS.get(pointer);
		return ref == null ? null : ref.get();
	}

	/** The node first made for this handle (not a wrapper), or null. */
	public static Node from(int pointer) {
		Peer p = peerOf(pointer);
		return p == null ? null : p.owner;
	}

	public int getPointer() {
		return peer.handle;
	}

	public Node autoRelease() {
		// Only returns the node here; in WiEngine the call also puts the native node into the
		// autorelease pool.
		return this;
	}

	// ---- tree ----

	public void addChild(Node child) {
		addChild(child, child.peer.zOrder);
	}

	public void addChild(Node child, int z) {
		Node c = child.peer.owner;
		if (c.peer.parent != null) {
			c.peer.parent.peer.children.remove(c);
		}
		c.peer.parent = peer.owner;
		c.peer.zOrder = z;
		c.peer.arrival = ++lastArrival;
		peer.children.add(c);
		sortChildren();
		if (peer.running && !c.peer.running) {
			c.onEnter();
		}
	}

	public void removeChild(Node child, boolean cleanup) {
		Node c = child.peer.owner;
		if (peer.children.remove(c)) {
			c.peer.parent = null;
			if (c.peer.running) {
				c.onExit();
			}
			if (cleanup) {
				c.cleanup();
			}
		}
	}

	/** The node has become part of the running scene; then its children. */
	public void onEnter() {
		peer.running = true;
		for (Node c : new ArrayList<Node>(peer.children)) {
			c.onEnter();
		}
	}

	/** The node leaves the running scene, after its children. */
	public void onExit() {
		for (Node c : new ArrayList<Node>(peer.children)) {
			c.onExit();
		}
		peer.running = false;
	}

	private void cleanup() {
		peer.actions.clear();
		peer.timers.clear();
		for (Node c : peer.children) {
			c.cleanup();
		}
	}

	public void reorderChild(Node child, int z) {
		Node c = child.peer.owner;
		c.peer.zOrder = z;
		c.peer.arrival = ++lastArrival;
		sortChildren();
	}

	private void sortChildren() {
		Collections.sort(peer.children, (a, b) -> a.peer.zOrder != b.peer.zOrder
				? Integer.compare(a.peer.zOrder, b.peer.zOrder) : Integer.compare(a.peer.arrival, b.peer.arrival));
	}

	public Node getParent() {
		return peer.parent;
	}

	/** The first child with this tag, or null. */
	public Node getChild(int tag) {
		for (Node c : peer.children) {
			if (c.peer.tag == tag) {
				return c;
			}
		}
		return null;
	}

	/** The children in z order, then insertion order (read-only copy). */
	public List<Node> getChildren() {
		return new ArrayList<Node>(peer.children);
	}

	public void setZOrder(int z) {
		if (peer.parent != null) {
			peer.parent.reorderChild(this, z);
		} else {
			peer.zOrder = z;
		}
	}

	public int getZOrder() {
		return peer.zOrder;
	}

	public void setTag(int tag) {
		peer.tag = tag;
	}

	// ---- geometry ----

	public void setPosition(float x, float y) {
		peer.x = x;
		peer.y = y;
	}

	public float getPositionX() {
		return peer.x;
	}

	public float getPositionY() {
		return peer.y;
	}

	public void setAnchor(float x, float y) {
		peer.anchorX = x;
		peer.anchorY = y;
	}

	public void setAnchorX(float x) {
		peer.anchorX = x;
	}

	public float getAnchorX() {
		return peer.anchorX;
	}

	public float getAnchorY() {
		return peer.anchorY;
	}

	public void setScale(float scale) {
		peer.scaleX = scale;
		peer.scaleY = scale;
	}

	public void setScale(float scaleX, float scaleY) {
		peer.scaleX = scaleX;
		peer.scaleY = scaleY;
	}

	public float getScaleX() {
		return peer.scaleX;
	}

	public float getScaleY() {
		return peer.scaleY;
	}

	/** Degrees, clockwise. */
	public void setRotation(float rotation) {
		peer.rotation = rotation;
	}

	public float getRotation() {
		return peer.rotation;
	}

	public void setContentSize(float width, float height) {
		peer.width = width;
		peer.height = height;
	}

	/** The unscaled content width. */
	public float getWidth() {
		return peer.width;
	}

	/** The unscaled content height. */
	public float getHeight() {
		return peer.height;
	}

	public void setVisible(boolean visible) {
		peer.visible = visible;
	}

	public boolean isVisible() {
		return peer.visible;
	}

	/** 0..255. */
	public void setAlpha(int alpha) {
		peer.alpha = alpha;
	}

	public int getAlpha() {
		return peer.alpha;
	}

	/** Maps a point in the parent's space into this node's content space (bottom-left origin). */
	WYPoint parentToNode(float px, float py) {
		double rad = Math.toRadians(peer.rotation);
		float dx = px - peer.x;
		float dy = py - peer.y;
		float lx = (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
		float ly = (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
		return new WYPoint(lx / peer.scaleX + peer.anchorX * peer.width, ly / peer.scaleY + peer.anchorY * peer.height);
	}

	/** Maps a point in base-size (GL) coordinates into this node's content space. */
	WYPoint worldToNode(float x, float y) {
		List<Node> chain = new ArrayList<Node>();
		for (Node n = peer.owner; n != null; n = n.peer.parent) {
			chain.add(0, n);
		}
		WYPoint p = new WYPoint(x, y);
		for (Node n : chain) {
			p = n.parentToNode(p.x, p.y);
		}
		return p;
	}

	/** True when the base-size (GL) point falls inside this node's content rect. */
	public boolean hitTest(float x, float y) {
		WYPoint p = worldToNode(x, y);
		return p.x >= 0 && p.x <= peer.width && p.y >= 0 && p.y <= peer.height;
	}

	/** The touch point in this node's unscaled content space (bottom-left origin). */
	public WYPoint convertTouchToNodeSpace(MotionEvent event) {
		WYPoint gl = Director.getInstance().convertToGL(event.getX(), event.getY());
		return worldToNode(gl.x, gl.y);
	}

	// ---- touch and keys ----

	public void setEnabled(boolean enabled) {
		peer.enabled = enabled;
	}

	public boolean isEnabled() {
		return peer.enabled;
	}

	public void setTouchEnabled(boolean enabled) {
		peer.touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return peer.touchEnabled;
	}

	/** A higher priority is served first. */
	public void setTouchPriority(int priority) {
		peer.touchPriority = priority;
	}

	public int getTouchPriority() {
		return peer.touchPriority;
	}

	/** No key handler is overridden anywhere, so no key is delivered. */
	public void setKeyEnabled(boolean enabled) {
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesPointerBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesPointerEnded(MotionEvent event) {
		return false;
	}

	// ---- actions and scheduling ----

	public void runAction(Action action) {
		peer.actions.add(action.start(this));
	}

	public void stopAction(Action action) {
		for (Action.Run run : new ArrayList<Action.Run>(peer.actions)) {
			if (run.getAction() == action) {
				peer.actions.remove(run);
			}
		}
	}

	/** Calls the selector once, after delay seconds of running time. */
	public void scheduleOnce(TargetSelector selector, float delay) {
		peer.timers.add(new Timer(selector, delay));
	}

	/** Advances this node's actions and selectors by one frame (called by the Director). */
	void tick(float dt) {
		for (Action.Run run : new ArrayList<Action.Run>(peer.actions)) {
			if (peer.actions.contains(run) && run.step(dt)) {
				peer.actions.remove(run);
			}
		}
		for (Timer t : new ArrayList<Timer>(peer.timers)) {
			if (!peer.timers.contains(t)) {
				continue;
			}
			t.remaining -= dt;
			if (t.remaining <= 0) {
				peer.timers.remove(t);
				t.selector.invoke();
			}
		}
	}

	@Override
	public String toString() {
		return getClass().getName() + "#" + peer.handle;
	}
}
