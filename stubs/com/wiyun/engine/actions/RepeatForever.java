// Stand-in for the WiEngine RepeatForever: runs its action again each time it ends, until stopped (plain Java
// over Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RepeatForever extends Action {
	private final IntervalAction inner;

	protected RepeatForever(IntervalAction action) {
		this.inner = action;
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			Run current;

			@Override
			protected void apply(float t) {
			}

			@Override
			public boolean step(float dt) {
				if (!started) {
					fireStart();
				}
				if (current == null) {
					current = inner.start(target);
					current.fireStart();
				}
				float d = inner.getDuration();
				elapsed += dt;
				if (d <= 0) {
					current.update(1);
					current.finish();
					current = null;
					elapsed = 0;
					return false;
				}
				while (elapsed >= d) {
					current.update(1);
					current.finish();
					elapsed -= d;
					current = inner.start(target);
					current.fireStart();
				}
				current.update(elapsed / d);
				return false;
			}
		};
	}
}
