// Stand-in for the WiEngine Action: a description registered under an int handle; every runAction makes a Run
// that holds that run's state, so one instance can run on several nodes or twice in a Sequence. Callbacks are
// read when they fire, so one set after runAction still fires (plain Java over Android; nothing is drawn).
package com.wiyun.engine.actions;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import com.wiyun.engine.nodes.Node;

public abstract class Action {

	/** Told when a run of the action starts, advances (t from 0 to 1) and ends; the int is the action's handle. */
	public interface Callback {
		void onStart(int action);

		void onStop(int action);

		void onUpdate(int action, float t);
	}

	private static final Map<Integer, WeakReference<Action>> ACTIONS = new HashMap<Integer, WeakReference<Action>>();
	private static int lastHandle;

	private final int handle;
	private Callback callback;
	private Node target;

	protected Action() {
		handle = ++lastHandle;
		ACTIONS.put(handle, new WeakReference<Action>(this));
	}

	/** The action registered under this handle, or null. */
	public static Action from(int pointer) {
		WeakReference<Action> ref = ACTIONS.get(pointer);
		return ref == null ? null : ref.get();
	}

	public Action autoRelease() {
		return this;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/** The node the action last started on. */
	public Node getTarget() {
		return target == null ? null : Node.from(target.getPointer());
	}

	/** Seconds; 0 for an instant action. */
	public float getDuration() {
		return 0;
	}

	/** Begins a run on the target (Node.runAction calls this; onStart fires on the first step). */
	public Run start(Node target) {
		this.target = target;
		Run run = makeRun(target);
		run.begin();
		return run;
	}

	protected abstract Run makeRun(Node target);

	/** The state of one run of an action on one node. */
	public abstract static class Run {
		protected final Action action;
		protected final Node target;
		protected float elapsed;
		boolean started;
		boolean stopped;

		protected Run(Action action, Node target) {
			this.action = action;
			this.target = target;
		}

		public Action getAction() {
			return action;
		}

		/** Takes the start values from the target. */
		protected void begin() {
		}

		/** Applies progress t (0 to 1) to the target. */
		protected abstract void apply(float t);

		public void fireStart() {
			started = true;
			if (action.callback != null) {
				action.callback.onStart(action.handle);
			}
		}

		public void update(float t) {
			apply(t);
			if (action.callback != null) {
				action.callback.onUpdate(action.handle, t);
			}
		}

		public void finish() {
			stopped = true;
			if (action.callback != null) {
				action.callback.onStop(action.handle);
			}
		}

		public boolean isStopped() {
			return stopped;
		}

		/** Advances a top-level run by dt seconds; true when it has finished. */
		public boolean step(float dt) {
			if (!started) {
				fireStart();
			}
			elapsed += dt;
			float d = action.getDuration();
			update(d <= 0 ? 1 : Math.min(1, elapsed / d));
			if (elapsed >= d) {
				finish();
				return true;
			}
			return false;
		}
	}
}
