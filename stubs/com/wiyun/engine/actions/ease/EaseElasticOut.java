// Stand-in for the WiEngine EaseElasticOut: runs its action with an elastic ease-out of its progress (plain
// Java over Android; nothing is drawn).
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.nodes.Node;

public class EaseElasticOut extends IntervalAction {
	private final IntervalAction inner;
	private final float period;

	protected EaseElasticOut(IntervalAction action, float period) {
		super(action.getDuration());
		this.inner = action;
		this.period = period;
	}

	public static EaseElasticOut make(IntervalAction action, float period) {
		return new EaseElasticOut(action, period);
	}

	@Override
	public IntervalAction reverse() {
		return new EaseElasticOut(inner.reverse(), period);
	}

	private float ease(float t) {
		if (t <= 0 || t >= 1) {
			return t;
		}
		float s = period / 4;
		return (float) (Math.pow(2, -10 * t) * Math.sin((t - s) * Math.PI * 2 / period) + 1);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			Run run;

			@Override
			protected void apply(float t) {
				if (run == null) {
					run = inner.start(target);
					run.fireStart();
				}
				if (!run.isStopped()) {
					run.update(ease(t));
					if (t >= 1) {
						run.finish();
					}
				}
			}
		};
	}
}
