/*
 * Action callback whose only effect is to enable both given buttons when the action stops; start
 * and update do nothing.
 */
package com.ralbetec.jalnoren.shoes.callback;

import com.ralbetec.jalnoren.base.SYButton;
import com.wiyun.engine.actions.Action;

public class RemoveCallBack implements Action.Callback
{
	SYButton button,button1;

	public RemoveCallBack(SYButton button, SYButton button1)
	{
		this.button = button;
		this.button1 = button1;
	}

	public void onStart(int action)
	{
		
	}

	public void onStop(int action)
	{
		button.setEnabled(true);
		button1.setEnabled(true);
	}

	public void onUpdate(int action, float t)
	{
		
	}
	
}
