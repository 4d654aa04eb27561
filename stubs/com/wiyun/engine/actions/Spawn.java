// Stand-in for the WiEngine Spawn: runs its actions together; it lasts as long as the longest (plain Java over
// Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Spawn extends IntervalAction {
	private final Action[] actions;

	protected Spawn(Action[] actions) {
		super(longest(actions));
		this.actions = actions;
	}

	private static float longest(Action[] actions) {
		float d = 0;
		for (Action a : actions) {
			d = Math.max(d, a.getDuration());
		}
		return d;
	}

	public static Spawn make(Action... actions) {
		return new Spawn(actions);
	}

	@Override
	public IntervalAction reverse() {
		Action[] reversed = new Action[actions.length];
		for (int i = 0; i < actions.length; i++) {
			Action a = actions[i];
			reversed[i] = a instanceof IntervalAction ? ((IntervalAction) a).reverse() : a;
		}
		return new Spawn(reversed);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			final Run[] runs = new Run[actions.length];

			@Override
			protected void apply(float t) {
				float time = t * duration;
				for (int i = 0; i < actions.length; i++) {
					float d = actions[i].getDuration();
					if (runs[i] == null) {
						runs[i] = actions[i].start(target);
						runs[i].fireStart();
					}
					if (!runs[i].isStopped()) {
						runs[i].update(d <= 0 ? 1 : Math.min(1, time / d));
						if (t >= 1 || time >= d) {
							runs[i].finish();
						}
					}
				}
			}
		};
	}
}
