// Stand-in for the WiEngine ScaleTo: scales from a start scale to an end scale, linearly (plain Java over
// Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class ScaleTo extends IntervalAction {
	private final float startX, startY, endX, endY;

	protected ScaleTo(float duration, float startX, float startY, float endX, float endY) {
		super(duration);
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public static ScaleTo make(float duration, float start, float end) {
		return new ScaleTo(duration, start, start, end, end);
	}

	public static ScaleTo make(float duration, float startX, float startY, float endX, float endY) {
		return new ScaleTo(duration, startX, startY, endX, endY);
	}

	/** From the end scale back to the start scale. */
	@Override
	public IntervalAction reverse() {
		return new ScaleTo(duration, endX, endY, startX, startY);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			@Override
			protected void apply(float t) {
				target.setScale(lerp(startX, endX, t), lerp(startY, endY, t));
			}
		};
	}
}
