/*
 * A touchable title sprite that reacts to a touch by pulsing its scale and playing a sound chosen
 * by CommonUtil.shoes. It records where the touch began and clears clicked once the finger strays
 * more than 10 units on either axis, so clicked stays true only for a touch that stays near its
 * start.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class ShoesDrawingLayer_Title extends SYSprite {

	public ShoesDrawingLayer_Title(WYRect rect) {
		super(Textures.drawtitle, rect);
		setTouchEnabled(true);
	}
	/**
	 * A CommonUtil.shoes value that matches no case plays nothing.
	 */
	public void addaSound() {
		switch (CommonUtil.shoes) {
		case CommonUtil.tuoxie1:
			AudioManager.playEffect(R.raw.tuoxie);
			break;
		case CommonUtil.liangxie1:
			AudioManager.playEffect(R.raw.liangxie);
			break;
		case CommonUtil.wuxie1:
			AudioManager.playEffect(R.raw.wuxie);
			break;
		case CommonUtil.xuedixue1:
			AudioManager.playEffect(R.raw.xuezi);
			break;
		case CommonUtil.yuxie1:
			AudioManager.playEffect(R.raw.yuxie);
			break;
		case CommonUtil.buxie1:
			AudioManager.playEffect(R.raw.buxie);
			break;
		case CommonUtil.yundongxie1:
			AudioManager.playEffect(R.raw.yundongxie);
			break;
		case CommonUtil.liubingxie1:
			AudioManager.playEffect(R.raw.liubingxie);
			break;
		}
	}
	float startX=0;
	float startY=0;
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		startX=point.x;
		startY=point.y;
		// The pulse grows from scale 1 to 1.2 in 0.2 s and then reverses, 0.4 s in all; each touch
		// starts a new pulse.
		IntervalAction scaleto1 = (IntervalAction)ScaleTo.make(0.2f, 1,1,1.2f,1.2f).autoRelease();
		IntervalAction scaleto2 = (IntervalAction)scaleto1.reverse().autoRelease();
		IntervalAction seq2 = (IntervalAction)Sequence.make(scaleto1,scaleto2).autoRelease();
		this.runAction(seq2);
		addaSound();
		clicked=true;
		return false;
	}
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		// Example: from a start at (100, 100), a move to (108, 111) exceeds 10 on y and clears
		// clicked, while a move to (108, 109) keeps it.
		if(Math.abs(point.x-startX)>10||Math.abs(point.y-startY)>10){
			clicked=false;
		}
		return false;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Ending the touch overwrites the start point but leaves clicked unchanged.
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		startX=point.x;
		startY=point.y;
		return false;
	}
	boolean clicked=false;
	

}
