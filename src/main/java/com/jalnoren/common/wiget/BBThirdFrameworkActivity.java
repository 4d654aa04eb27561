/*
 * A template activity whose onCreate runs the hooks in a fixed order around building the content
 * view, and whose onDestroy runs handlerExit first.
 */
package com.jalnoren.common.wiget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 框架窗口
 * handlerBefore, then the subclass's content view filling the window, then handlerAfter;
 * handlerExit when the activity ends.
 */
public abstract class BBThirdFrameworkActivity extends Activity {

	/** The kind of page shown, from the "kind" extra. */
	protected int kind;

	public abstract View getContentView(LinearLayout.LayoutParams params);

	public abstract void handlerBefore();

	public abstract void handlerAfter();

	public abstract void handlerExit();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before any content view is set, so it must not look up views.
		handlerBefore();
		LinearLayout root = new LinearLayout(this);
		// The subclass view gets MATCH_PARENT in both directions inside a plain LinearLayout root.
		root.addView(getContentView(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT)));
		setContentView(root);
		handlerAfter();
	}

	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy, while the activity's views still exist.
		handlerExit();
		super.onDestroy();
	}
}
