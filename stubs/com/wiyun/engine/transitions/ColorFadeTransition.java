// Stand-in for the WiEngine ColorFadeTransition: a Scene that shows its scene and, after its duration, has the
// Director run that scene itself (plain Java over Android; nothing is drawn).
package com.wiyun.engine.transitions;

import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.utils.TargetSelector;

public class ColorFadeTransition extends Scene {
	private final Scene scene;

	protected ColorFadeTransition(float duration, Scene scene) {
		this.scene = scene;
		addChild(scene);
		runAction(Sequence.make(DelayTime.make(duration), CallFunc.make(new TargetSelector(this, "finish", null))));
	}

	public static ColorFadeTransition make(float duration, Scene scene) {
		return new ColorFadeTransition(duration, scene);
	}

	/** Ends the transition: the Director runs its scene. */
	public void finish() {
		removeChild(scene, false);
		Director.getInstance().replaceScene(scene);
	}
}
