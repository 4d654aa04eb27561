// Stand-in for the WiEngine JumpTo: moves from a start point to an end point in a number of jumps of a given
// height (plain Java over Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class JumpTo extends IntervalAction {
	private final float startX, startY, endX, endY, height;
	private final int jumps;

	protected JumpTo(float duration, float startX, float startY, float endX, float endY, float height, int jumps) {
		super(duration);
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.height = height;
		this.jumps = jumps;
	}

	public static JumpTo make(float duration, float startX, float startY, float endX, float endY, float height,
			int jumps) {
		return new JumpTo(duration, startX, startY, endX, endY, height, jumps);
	}

	@Override
	public IntervalAction reverse() {
		return new JumpTo(duration, endX, endY, startX, startY, height, jumps);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			@Override
			protected void apply(float t) {
				float frac = t >= 1 ? 0 : (t * jumps) % 1f;
				target.setPosition(lerp(startX, endX, t), lerp(startY, endY, t) + height * 4 * frac * (1 - frac));
			}
		};
	}
}
