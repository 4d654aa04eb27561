// Stand-in for the WiEngine MoveTo: moves from a start point to an end point, linearly (plain Java over
// Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class MoveTo extends IntervalAction {
	private final float startX, startY, endX, endY;

	protected MoveTo(float duration, float startX, float startY, float endX, float endY) {
		super(duration);
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public static MoveTo make(float duration, float startX, float startY, float endX, float endY) {
		return new MoveTo(duration, startX, startY, endX, endY);
	}

	/** The same move backwards. */
	@Override
	public IntervalAction reverse() {
		return new MoveTo(duration, endX, endY, startX, startY);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			@Override
			protected void apply(float t) {
				target.setPosition(lerp(startX, endX, t), lerp(startY, endY, t));
			}
		};
	}
}
