// Stand-in for the WiEngine IntervalAction: an action that lasts a fixed time and can be reversed (plain Java
// over Android; nothing is drawn).
package com.wiyun.engine.actions;

public abstract class IntervalAction extends Action {
	protected final float duration;

	protected IntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	public float getDuration() {
		return duration;
	}

	public abstract IntervalAction reverse();

	static float lerp(float from, float to, float t) {
		return from + (to - from) * t;
	}
}
