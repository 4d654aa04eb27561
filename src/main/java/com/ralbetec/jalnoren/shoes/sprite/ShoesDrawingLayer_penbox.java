/*
 * Shows the pen box as a tappable body with a lid child, toggling between open and closed on each
 * touch. Opening stops the idle pulse and lifts the lid with an elastic move. It then raises a
 * random pen, swaps the visibility of widgets on ShoesDrawingLayerBo, and 0.1 s later grows the
 * pen scroll layer through bar. Closing restores those widgets, restarts the pulse and drops the
 * lid. After 0.05 s it collapses the scroll layer's height to zero through bar1. The click flag
 * picks the branch, and colorpendown lowers raised pens before either one runs.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.business.ShoesDrawingLayerBo;
import com.ralbetec.jalnoren.shoes.callback.TouchCallBack;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

import org.apache.commons.lang.math.RandomUtils;

/**
 * 画笔盒
 *
 */
public class ShoesDrawingLayer_penbox extends SYSprite
{
	/**
	 * click is true while the box is open. pulse is kept so touch() can stop it.
	 */
	RepeatForever pulse;
	SYSprite boxlid;
	ShoesDrawingLayerBo sdlb;
	boolean click = false, c = false;
	int t, i;

	public ShoesDrawingLayer_penbox(final ShoesDrawingLayerBo bo,
			float x, float y)
	{
		super(Textures.box, SYZwoptexManager.getFrameRect(
				"shoesdrawing/box.plist", "boxbody.png"), x, y);
		sdlb = bo;
		setTouchEnabled(true);

		// The lid sits in the body's local space, horizontally centred at 7/6 of the body height;
		// touch() moves it between this height and 6.5 to 6.7 times the body height.
		boxlid = new SYSprite(Textures.box,
				SYZwoptexManager.getFrameRect("shoesdrawing/box.plist",
						"boxlid.png"), getWidth() / 2, getHeight() * 7 / 6);
		addChild(boxlid);
		bigger();

	}

	/**
	 * Each cycle scales from 1.0 to 1.1 in 0.1 s, back to 1.0 in 0.1 s, then waits 1.1 s, so the
	 * box pulses every 1.3 s. No pulse starts while the box is open.
	 */
	public void bigger()
	{
		if (click != true)
		{
			ScaleTo scale1 = ScaleTo.make(0.1f, 1.0f, 1.1f);
			ScaleTo scale2 = ScaleTo.make(0.1f, 1.1f, 1.00f);
			Sequence s = Sequence.make(scale1, scale2,
					DelayTime.make(1.1f));
			pulse = RepeatForever.make(s);
			runAction(pulse);
		}

	}

	/**
	 * Lowers every pen in the pen box whose status equals UP, and resets the current pen colour to
	 * white (255, 255, 255) for each one lowered. A null or empty list does nothing.
	 */
	public void colorpendown()
	{
		ArrayList<ShoesDrawingLayer_Pen> p = sdlb.penScrollColorLayer.colorPen.penbox
				.getColorPens();
		if (p != null && p.size() > 0)
		{
			for (int i = 0; i < p.size(); i++)
			{
				if (p.get(i).status == sdlb.penScrollColorLayer.colorPen.UP)
				{
					p.get(i).down();
					CommonUtil.curPenColor = WYColor3B.make(255, 255, 255);
				}
			}
		}
	}

	public void touch()
	{
		// Runs on both opening and closing, so any raised pen is lowered before the state flips.
		colorpendown();
		if (click != true)
		{
			click = true;
			// First-time hint step that runs once, because hand is set true here. It swaps the
			// first hint hand for the second and disables both goods and this box.
			if (CommonUtil.FirstTime && !CommonUtil.hand)
			{
				CommonUtil.hand = true;
				sdlb.shoesDrawingLayer.removeChild(sdlb.handSprite1, true);
				sdlb.addHand2();
				sdlb.goods.setEnabled(false);
				setEnabled(false);
			}
			// Scale is reset before the pulse is stopped, so the box cannot freeze at a mid-pulse
			// size such as 1.05.
			setScale(1.0f);
			stopAction(pulse);
			AudioManager.playEffect(R.raw.open);
			sdlb.goods.setVisible(true);
			sdlb.colorfulshoes.setVisible(false);
			sdlb.backSprite.setVisible(false);
			// RandomUtils.nextInt(n) returns 0 to n-1 and throws IllegalArgumentException when
			// colorPens is empty. The stored id is one-based: index 0 gives curPenColorId 1 and
			// the colour from getPenColor(1).
			int random = RandomUtils
					.nextInt(sdlb.penScrollColorLayer.colorPens
							.size());
			sdlb.penScrollColorLayer.colorPens.get(random).up();
			CommonUtil.curPenColorId = random + 1;
			CommonUtil.curPenColor = ShoesDrawingLayer_Pen
					.getPenColor(random + 1);

			if (sdlb.album != null)
			{
				sdlb.album.setVisible(true);
			}
			setTextureRect(SYZwoptexManager.getFrameRect(
					"shoesdrawing/box.plist", "boxbody1.png"));
			sdlb.title.setVisible(false);

			sdlb.left.setVisible(false);
			sdlb.right.setVisible(false);
			// The lid rises from 7/6 to 6.7 times the body height over 0.7 s, with an elastic ease
			// that overshoots before settling.
			MoveTo m1 = MoveTo.make(0.7f, getWidth() / 2, getHeight()
					* 7 / 6, getWidth() / 2, getHeight() * 6.7f);
			EaseElasticOut ee = EaseElasticOut.make(m1, 1);
			boxlid.runAction(ee);

			scheduleOnce(
					new TargetSelector(this, "bar(float)",
							new Object[] { 0f }), 0.1f);

		}
		else
		{
			click = false;
			bigger();
			AudioManager.playEffect(R.raw.close);
			setTextureRect(SYZwoptexManager.getFrameRect(
					"shoesdrawing/box.plist", "boxbody.png"));
			sdlb.backSprite.setVisible(true);
			sdlb.refreshBtn.setVisible(false);
			if (sdlb.album != null)
			{
				sdlb.album.setVisible(false);
			}
			sdlb.colorfulshoes();
			sdlb.title.setVisible(true);
			sdlb.left.setVisible(true);
			sdlb.right.setVisible(true);
			// Closing starts the lid from 6.5 times the body height, not the 6.7 used on opening,
			// and returns it to 7/6 in 0.06 s. TouchCallBack is attached to this move.
			MoveTo m2 = MoveTo.make(0.06f, getWidth() / 2, getHeight()
					* 6.5f, getWidth() / 2, getHeight() * 7 / 6);
			boxlid.runAction(m2);
			m2.setCallback(new TouchCallBack(sdlb, this));

			scheduleOnce(new TargetSelector(this, "bar1(float)",
					new Object[] { 0f }), 0.05f);

		}

	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event)
	{
		// Any touch that begins on the box toggles it, and returning true consumes the event.
		touch();
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event)
	{
		return true;
	}

	public void bar(float dt)
	{
		// Width is BASE_WIDTH/6.4 in both bar and bar1; only the height changes, to
		// BASE_HEIGHT/1.536 when open and to 0 when closed.
		sdlb.penScrollColorLayer.setContentSize((float) Const.BASE_WIDTH
				/ (float) 6.4, (float) Const.BASE_HEIGHT / (float) 1.536);
	}

	public void bar1(float dt)
	{
		sdlb.penScrollColorLayer.setContentSize((float) Const.BASE_WIDTH
				/ (float) 6.4, 0);
	}
}
