/*
 * Action callback that swaps a sprite's frame for the span of an action: ball2.png from the
 * yundongxiesmile atlas while the action runs, and ball1.png once it stops.
 */
package com.ralbetec.jalnoren.shoes.callback;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.Action;

public class ChageCallBack implements Action.Callback
{
	SYSprite sprite;
	
	public ChageCallBack(SYSprite sprite)
	{
		this.sprite=sprite;		
	}

	public void onStart(int action)
	{
		sprite.setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist","ball2.png"));
	}

	public void onStop(int action)
	{
		sprite.setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist","ball1.png"));
	}

	public void onUpdate(int action, float t)
	{
		
	}

}
