/*
 * A selectable pen in the color box, whose id from 1 to 18 picks both its color and its frame in
 * the pen.plist atlas. Tapping a pen lowers every other raised pen in the owning
 * ShoesDrawingLayer_PenScrollColorLayer and raises this one. It then writes the pen's id and color
 * to CommonUtil.curPenColorId and curPenColor, so with distinct ids only the tapped pen is raised
 * after each tap. The static getPenColor maps an id to a color without needing an instance.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

public class ShoesDrawingLayer_Pen extends SYSprite {
	int id;
	ShoesDrawingLayer_PenScrollColorLayer penbox;
	public   WYColor3B penColor;
	private String zwoptexName = "shoesdrawing/pen.plist";
	/**
	 * UP and DOWN are per-instance fields with fixed values, and status starts at DOWN, so a new
	 * pen begins lowered.
	 */
	public  int UP=1;
	public  int DOWN=0;
	public  int status=DOWN;
	public ShoesDrawingLayer_Pen(ShoesDrawingLayer_PenScrollColorLayer penbox,int id) {
		super(Textures.pen);
		setTouchEnabled(true);
		this.penbox=penbox;
		this.id=id;
		addPen();
	}
	/**
	 * An id outside PEN01..PEN18 matches no case, which leaves penColor null and the texture rect
	 * zero-sized.
	 */
	public void addPen(){
		WYRect r = WYRect.makeZero();
		switch(id){
		case CommonUtil.PEN01:
			penColor=CommonUtil.PEN01_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"1.png");
			break;
		case CommonUtil.PEN02:
			penColor=CommonUtil.PEN02_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"2.png");
			break;
		case CommonUtil.PEN03:
			penColor=CommonUtil.PEN03_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"3.png");
			break;
		case CommonUtil.PEN04:
			penColor=CommonUtil.PEN04_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"4.png");
			break;
		case CommonUtil.PEN05:
			penColor=CommonUtil.PEN05_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"5.png");
			break;
		case CommonUtil.PEN06:
			penColor=CommonUtil.PEN06_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"6.png");
			break;
		case CommonUtil.PEN07:
			penColor=CommonUtil.PEN07_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"7.png");
			break;
		case CommonUtil.PEN08:
			penColor=CommonUtil.PEN08_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"8.png");
			break;
		case CommonUtil.PEN09:
			penColor=CommonUtil.PEN09_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"9.png");
			break;
		case CommonUtil.PEN10:
			penColor=CommonUtil.PEN10_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"10.png");
			break;
		case CommonUtil.PEN11:
			penColor=CommonUtil.PEN11_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"11.png");
			break;
		case CommonUtil.PEN12:
			penColor=CommonUtil.PEN12_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"12.png");
			break;
		case CommonUtil.PEN13:
			penColor=CommonUtil.PEN13_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"13.png");
			break;
		case CommonUtil.PEN14:
			penColor=CommonUtil.PEN14_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"14.png");
			break;
		case CommonUtil.PEN15:
			penColor=CommonUtil.PEN15_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"15.png");
			break;
		case CommonUtil.PEN16:
			penColor=CommonUtil.PEN16_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"16.png");
			break;
		case CommonUtil.PEN17:
			penColor=CommonUtil.PEN17_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"17.png");
			break;
		case CommonUtil.PEN18:
			penColor=CommonUtil.PEN18_COLOR;
			r=SYZwoptexManager.getFrameRect(zwoptexName,"18.png");
			break;
		}
		
		setTextureRect(r);
	}
	
	public  int getId(){
		return id;
	}

	/**
	 * Raising slides the pen 20 units left over 0.1 s and lets the box remove handSprite3 if it is
	 * still present. down() makes the mirror move of 20 units right, so one call of each returns
	 * the pen to where it started.
	 */
	public void up(){
		MoveBy mb = (MoveBy)MoveBy.make(0.1f, -20f, 0f).autoRelease();
		this.runAction(mb);
		penbox.removeHand();
		status=UP;

	}
	/**
	 * The chosepen sound plays before the pen slides back.
	 */
	public void down(){
		AudioManager.playEffect(R.raw.chosepen);
		MoveBy mb = (MoveBy)MoveBy.make(0.1f,20f, 0f).autoRelease();
		this.runAction(mb);
		status=DOWN;
	}
	public WYColor3B getPenColor(){
		return penColor;
	}
	/**
	 * Uses the same id-to-color table as addPen, but an id that matches no case returns white
	 * (255, 255, 255).
	 */
	public static WYColor3B getPenColor(int colorId){
		WYColor3B penColor=WYColor3B.make(255, 255, 255);
		switch (colorId) {
		case CommonUtil.PEN01:
			penColor=CommonUtil.PEN01_COLOR;
			break;
		case CommonUtil.PEN02:
			penColor=CommonUtil.PEN02_COLOR;
			break;
		case CommonUtil.PEN03:
			penColor=CommonUtil.PEN03_COLOR;
			break;
		case CommonUtil.PEN04:
			penColor=CommonUtil.PEN04_COLOR;
			break;
		case CommonUtil.PEN05:
			penColor=CommonUtil.PEN05_COLOR;
			break;
		case CommonUtil.PEN06:
			penColor=CommonUtil.PEN06_COLOR;
			break;
		case CommonUtil.PEN07:
			penColor=CommonUtil.PEN07_COLOR;
			break;
		case CommonUtil.PEN08:
			penColor=CommonUtil.PEN08_COLOR;
			break;
		case CommonUtil.PEN09:
			penColor=CommonUtil.PEN09_COLOR;
			break;
		case CommonUtil.PEN10:
			penColor=CommonUtil.PEN10_COLOR;
			break;
		case CommonUtil.PEN11:
			penColor=CommonUtil.PEN11_COLOR;
			break;
		case CommonUtil.PEN12:
			penColor=CommonUtil.PEN12_COLOR;
			break;
		case CommonUtil.PEN13:
			penColor=CommonUtil.PEN13_COLOR;
			break;
		case CommonUtil.PEN14:
			penColor=CommonUtil.PEN14_COLOR;
			break;
		case CommonUtil.PEN15:
			penColor=CommonUtil.PEN15_COLOR;
			break;
		case CommonUtil.PEN16:
			penColor=CommonUtil.PEN16_COLOR;
			break;
		case CommonUtil.PEN17:
			penColor=CommonUtil.PEN17_COLOR;
			break;
		case CommonUtil.PEN18:
			penColor=CommonUtil.PEN18_COLOR;
			break;
		}
		return penColor;
			
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Example: tapping pen 3 while pen 7 is raised moves pen 7 back right by 20 and pen 3 left
		// by 20. Tapping pen 3 again moves nothing but still records it as current.
		ArrayList<ShoesDrawingLayer_Pen> colorPens = penbox.getColorPens();
		if(colorPens!=null&&colorPens.size()>0){
			for (int i = 0; i < colorPens.size(); i++) {
				if(colorPens.get(i).getId()!=this.id){
					if(colorPens.get(i).status==UP){
						colorPens.get(i).down();
					}
				}
			}
		}
		// Only a lowered pen is raised, so repeated taps never push a pen more than 20 units left.
		if(status==DOWN){
			up();
		}
		CommonUtil.curPenColorId=id;
		CommonUtil.curPenColor=penColor;
		return super.wyTouchesEnded(event);
	}

}
