// Stand-in for the WiEngine WYGLSurfaceView: a plain View that gives the Director its Activity, reports its
// size to the Director's lifecycle listeners and hands touches to the Director (plain Java over Android;
// nothing is drawn).
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

/**
 * WiEngine's version is a GLSurfaceView that renders the scene; this one has no GL surface.
 */
public class WYGLSurfaceView extends View {

	public WYGLSurfaceView(Context context) {
		super(context);
		Director.getInstance().attachContext(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Director.getInstance().surfaceChanged(w, h);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return Director.getInstance().dispatchTouch(event);
	}
}
