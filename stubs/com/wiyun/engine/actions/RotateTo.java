// Stand-in for the WiEngine RotateTo: turns from a start angle to an end angle (degrees, clockwise),
// linearly (plain Java over Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RotateTo extends IntervalAction {
	private final float start, end;

	protected RotateTo(float duration, float start, float end) {
		super(duration);
		this.start = start;
		this.end = end;
	}

	public static RotateTo make(float duration, float start, float end) {
		return new RotateTo(duration, start, end);
	}

	@Override
	public IntervalAction reverse() {
		return new RotateTo(duration, end, start);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			@Override
			protected void apply(float t) {
				target.setRotation(lerp(start, end, t));
			}
		};
	}
}
