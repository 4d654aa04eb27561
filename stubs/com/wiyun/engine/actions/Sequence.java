// Stand-in for the WiEngine Sequence: runs its actions one after another; each gets its own run, so one
// instance may appear twice (plain Java over Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Sequence extends IntervalAction {
	private final Action[] actions;

	protected Sequence(Action[] actions) {
		super(total(actions));
		this.actions = actions;
	}

	private static float total(Action[] actions) {
		float d = 0;
		for (Action a : actions) {
			d += a.getDuration();
		}
		return d;
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}

	/** The reversed actions in reverse order. */
	@Override
	public IntervalAction reverse() {
		Action[] reversed = new Action[actions.length];
		for (int i = 0; i < actions.length; i++) {
			Action a = actions[actions.length - 1 - i];
			reversed[i] = a instanceof IntervalAction ? ((IntervalAction) a).reverse() : a;
		}
		return new Sequence(reversed);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			final Run[] runs = new Run[actions.length];

			@Override
			protected void apply(float t) {
				float time = t * duration;
				float offset = 0;
				for (int i = 0; i < actions.length; i++) {
					float d = actions[i].getDuration();
					if (t < 1 && time < offset) {
						break;
					}
					if (runs[i] == null) {
						runs[i] = actions[i].start(target);
						runs[i].fireStart();
					}
					if (!runs[i].isStopped()) {
						runs[i].update(d <= 0 ? 1 : Math.min(1, (time - offset) / d));
						if (t >= 1 || time >= offset + d) {
							runs[i].finish();
						}
					}
					offset += d;
				}
			}
		};
	}
}
