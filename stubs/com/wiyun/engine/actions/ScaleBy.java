// Stand-in for the WiEngine ScaleBy: multiplies the scale the node has when it starts, linearly (plain Java
// over Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class ScaleBy extends IntervalAction {
	private final float by;

	protected ScaleBy(float duration, float by) {
		super(duration);
		this.by = by;
	}

	public static ScaleBy make(float duration, float by) {
		return new ScaleBy(duration, by);
	}

	/** A ScaleBy of the inverse factor. */
	@Override
	public IntervalAction reverse() {
		return new ScaleBy(duration, 1 / by);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			float x, y;

			@Override
			protected void begin() {
				x = target.getScaleX();
				y = target.getScaleY();
			}

			@Override
			protected void apply(float t) {
				float f = lerp(1, by, t);
				target.setScale(x * f, y * f);
			}
		};
	}
}
