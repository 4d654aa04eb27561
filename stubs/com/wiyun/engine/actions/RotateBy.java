// Stand-in for the WiEngine RotateBy: turns by an angle (degrees, clockwise) from the node's angle when it
// starts, linearly (plain Java over Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RotateBy extends IntervalAction {
	private final float delta;

	protected RotateBy(float duration, float delta) {
		super(duration);
		this.delta = delta;
	}

	public static RotateBy make(float duration, float delta) {
		return new RotateBy(duration, delta);
	}

	@Override
	public IntervalAction reverse() {
		return new RotateBy(duration, -delta);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			float from;

			@Override
			protected void begin() {
				from = target.getRotation();
			}

			@Override
			protected void apply(float t) {
				target.setRotation(from + delta * t);
			}
		};
	}
}
