// Stand-in for the WiEngine MoveBy: moves by an offset from where the node is when it starts, linearly (plain
// Java over Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class MoveBy extends IntervalAction {
	private final float dx, dy;

	protected MoveBy(float duration, float dx, float dy) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
	}

	public static MoveBy make(float duration, float dx, float dy) {
		return new MoveBy(duration, dx, dy);
	}

	@Override
	public IntervalAction reverse() {
		return new MoveBy(duration, -dx, -dy);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			float x, y;

			@Override
			protected void begin() {
				x = target.getPositionX();
				y = target.getPositionY();
			}

			@Override
			protected void apply(float t) {
				target.setPosition(x + dx * t, y + dy * t);
			}
		};
	}
}
