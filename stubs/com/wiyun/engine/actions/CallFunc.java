// Stand-in for the WiEngine CallFunc: an instant action that invokes its TargetSelector once (plain Java over
// Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.utils.TargetSelector;

public class CallFunc extends Action {
	private final TargetSelector selector;

	protected CallFunc(TargetSelector selector) {
		this.selector = selector;
	}

	public static CallFunc make(TargetSelector selector) {
		return new CallFunc(selector);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			boolean called;

			@Override
			protected void apply(float t) {
				if (!called) {
					called = true;
					selector.invoke();
				}
			}
		};
	}
}
