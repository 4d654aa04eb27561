/*
 * A single card in the shoe chooser list that tells a tap from a drag. A touch start records its x
 * in GL coordinates, and a later move more than 5 units away on x marks the gesture as moving.
 * Releasing a touch that never moved plays a click, publishes this card's index through
 * CommonUtil.index and asks the business object to load the show layer.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.business.ShoesChoseListLayerBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

public class ShoesChoseListLayer_Card extends SYSprite {
    ShoesChoseListLayerBo bo;
	public ShoesChoseListLayer_Card(ShoesChoseListLayerBo bo,Texture2D res,float x,float y,int index) {
		super(res,x, y);
		this.bo=bo;
		this.index = index;
		setTouchEnabled(true);
	}
	float startx;
	boolean isMoving = false;
	int index;
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint  point = Director.getInstance().convertToGL(event.getX(), event.getY());
		startx = point.x;
		return super.wyTouchesBegan(event);
	}
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint  point = Director.getInstance().convertToGL(event.getX(), event.getY());
		// Only horizontal travel counts, which matches the list's sideways scroll. If a touch
		// starts at x=100, a move to 104 still ends as a tap, while a move to 106 makes it a drag.
		if(Math.abs(point.x-startx)>5){
			isMoving = true;
		}
		return super.wyTouchesMoved(event);
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// A tap opens the next layer; a moving gesture only scrolls the list. The flag is cleared
		// here so the next touch starts unset.
		if(!isMoving){
			AudioManager.playEffect(R.raw.box_click);
			CommonUtil.index = index;
		    bo.gotoLayer(bo.shoesChoseListLayer, "ShoesShowLayer", "loadShoesShowLayer",
	                REALSE_ALL, LOADING);
		}
		isMoving = false;
		return super.wyTouchesEnded(event);
	}
	
}
