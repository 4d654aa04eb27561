// Stand-in for the WiEngine FadeTo: changes the node's alpha from a start to an end value (0..255), linearly
// (plain Java over Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class FadeTo extends IntervalAction {
	private final int from, to;

	protected FadeTo(float duration, int from, int to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static FadeTo make(float duration, int from, int to) {
		return new FadeTo(duration, from, to);
	}

	@Override
	public IntervalAction reverse() {
		return new FadeTo(duration, to, from);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			@Override
			protected void apply(float t) {
				target.setAlpha(Math.round(lerp(from, to, t)));
			}
		};
	}
}
