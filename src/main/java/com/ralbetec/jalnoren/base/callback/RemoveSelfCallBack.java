/*
 * Only onStop acts; the start and update callbacks are empty.
 */
package com.ralbetec.jalnoren.base.callback;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Node;

/**
 * When the action ends, the node that ran it leaves its parent (a one-shot effect).
 */
public class RemoveSelfCallBack implements Action.Callback {

	public void onStart(int action) {
	}

	public void onStop(int action) {
		Node target = Action.from(action).getTarget();
		// A target that has already been taken out of the tree is left alone.
		if (target.getParent() != null) {
			target.getParent().removeChild(target, true);
		}
	}

	public void onUpdate(int action, float t) {
	}
}
