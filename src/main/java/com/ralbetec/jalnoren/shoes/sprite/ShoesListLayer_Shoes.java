/*
 * Acts as one tappable shoe in the list and tells a tap from a drag. On a tap it plays a bounce
 * and a sound, stores its index in CommonUtil.shoes, and loads the drawing layer once the bounce
 * ends. The three touch handlers share startX, startY and clicked. Began records the start point
 * and moved cancels the tap on a drag, so ended acts only if the tap survived.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class ShoesListLayer_Shoes
	extends SYSprite
{
	/**
	 * True from a touch start until the finger moves more than 10 units on either axis.
	 */
	boolean clicked = false;
	float disX = 0, disY = 0;
	float startX = 0, startY = 0;
	int i;

	public ShoesListLayer_Shoes(Texture2D texture, WYRect src, float x, float y,
			int i)
	{
		super(texture, src, x, y);
		setTouchEnabled(true);
		// The value written to CommonUtil.shoes when this shoe is tapped.
		this.i = i;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event)
	{
		WYPoint wyPoint = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		startX = wyPoint.x;
		startY = wyPoint.y;
		this.clicked = true;
		// Every handler returns false, so this sprite never claims the event.
		return false;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event)
	{
		WYPoint wyPoint = Director.getInstance().convertToGL(event.getX(),
				event.getY());

		// Example: start (100,100), now (108,112): dx 8 is within 10 but dy 12 exceeds it, so the
		// touch becomes a drag.
		if (Math.abs(wyPoint.x - startX) > 10
				|| Math.abs(wyPoint.y - startY) > 10)
		{
			this.clicked = false;
		}
		return false;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event)
	{
		WYPoint wyPoint = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		startX = wyPoint.x;
		startY = wyPoint.y;
		if (this.clicked)
		{
			// Scales from 1.0 to 1.2 on both axes in 0.2 s, and its reverse returns to 1.0, so the
			// whole bounce lasts 0.4 s.
			IntervalAction scaleBig = (IntervalAction) ScaleTo.make(0.2f, 1.0f,
					1.0f, 1.2f, 1.2f).autoRelease();
			IntervalAction scaleSmall = (IntervalAction) scaleBig.reverse()
					.autoRelease();
			IntervalAction twinkleAction = (IntervalAction) Sequence
					.make(scaleBig, scaleSmall).autoRelease();
			runAction(twinkleAction);
			AudioManager.playEffect(R.raw.box_click);
			// The index is stored before the bounce finishes, so it is already set when onStop
			// loads the drawing layer.
			CommonUtil.shoes = i;
			twinkleAction.setCallback(new GoNextScenClickCallBack());

		}
		return false;
	}

	class GoNextScenClickCallBack
		implements Action.Callback
	{
		@Override
		public void onStart(int action)
		{
		}

		@Override
		public void onStop(int action)
		{
			// Navigation starts from the node that contains the sprite the finished action ran on.
			Node layer = Action.from(action).getTarget().getParent();
			SYBo baseBo = new SYBo();
			baseBo.gotoLayer(layer, "ShoesDrawingLayer",
					"loadShoesDrawingLayer", ShoesListLayer_Shoes.REALSE_ALL,
					ShoesListLayer_Shoes.LOADING);
		}

		@Override
		public void onUpdate(int action, float dt)
		{

		}

	}
}
