// Stand-in for the WiEngine DelayTime: waits (plain Java over Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class DelayTime extends IntervalAction {

	protected DelayTime(float duration) {
		super(duration);
	}

	public static DelayTime make(float duration) {
		return new DelayTime(duration);
	}

	@Override
	public IntervalAction reverse() {
		return new DelayTime(duration);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			@Override
			protected void apply(float t) {
			}
		};
	}
}
