/*
 * A draggable shoe sprite for a matching round. On touch-down it rises above its siblings, plays
 * the sound for its shoeType, and locks out the panda and every shoe in the shared list, then
 * follows the finger. On release it checks its type against the entry of CommonUtil.ITEM_NAMES at
 * CommonUtil.index. On a match it adds a ColorLayer1, plays a success sound, makes the panda smile
 * and snaps home. Otherwise it slides home, schedules the panda's cry, and later calls start1 to
 * unlock everything.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.business.ShoesShowLayerBo;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class ShoesShowLayer_Shoes extends SYSprite {

	ShoesShowLayerBo bo;
	/**
	 * Offset from the touch point to the sprite position, so the shoe keeps its grip point instead
	 * of jumping under the finger.
	 */
	float disX = 0;
	float disY = 0;
	/**
	 * Touch-down point; a move of more than 10 units on either axis from here clears clicked.
	 */
	float startX = 0;
	float startY = 0;
	boolean clicked;
	/**
	 * Home position that both release branches return the shoe to.
	 */
	float x, y;
	String shoeType;
	/**
	 * Shared list of the sibling shoes. It must be set through setShoesAll, or the lock-out and
	 * unlock loops skip the other shoes.
	 */
	ArrayList<ShoesShowLayer_Shoes> shoesall;
	public ShoesShowLayer_Shoes (ShoesShowLayerBo bo, WYRect rect, float x, float y,String shoeType) {
		super (Textures.shoes, rect, x, y);
		this.shoeType = shoeType;
		this.x = x;
		this.y = y;
		this.bo = bo;
		setTouchEnabled (true);
		
	}
	public void setShoesAll(ArrayList<ShoesShowLayer_Shoes> shoesall){
		this.shoesall = shoesall;
	}
	/**
	 * Scheduled callback that ends the lock-out from TouchesBegan by re-enabling every listed shoe
	 * and the panda; dt is ignored.
	 */
	public void start1(float dt) {
		if (shoesall != null && shoesall.size()>0) {
			for (int k=0;k<shoesall.size();k++) {
				ShoesShowLayer_Shoes p = shoesall.get(k);
				p.setTouchEnabled(true);
			}
		}
		bo.panda.setTouchEnabled(true);
	}
	public void cry(float dt){
		bo.panda.cry();
	}
	/**
	 * A shoeType that matches none of the constants plays no sound.
	 */
	public void addaSound() {
		if (CommonUtil.BUXIE.equals(shoeType)) {
			AudioManager.playEffect (R.raw.buxie);
		} else if (CommonUtil.YUXIE.equals(shoeType)) {
			AudioManager.playEffect (R.raw.yuxie);
		} else if (CommonUtil.TUOXIE.equals(shoeType)) {
			AudioManager.playEffect (R.raw.tuoxie);
		} else if (CommonUtil.LIANGXIE.equals(shoeType)) {
			AudioManager.playEffect (R.raw.liangxie);
		} else if (CommonUtil.LIUBINGXIE.equals(shoeType)) {
			AudioManager.playEffect (R.raw.liubingxie);
		} else if (CommonUtil.WUXIE.equals(shoeType)) {
			AudioManager.playEffect (R.raw.wuxie);
		} else if (CommonUtil.XUEZI.equals(shoeType)) {
			AudioManager.playEffect (R.raw.xuezi);
		} else if (CommonUtil.YUNDONGXIE.equals(shoeType)) {
			AudioManager.playEffect (R.raw.yundongxie);
		}
	}
	@Override
	public boolean wyTouchesBegan (MotionEvent event) {
		return TouchesBegan (event);
	}

	@Override
	public boolean wyTouchesMoved (MotionEvent event) {
		WYPoint pt = Director.getInstance ().convertToGL (event.getX (), event.getY ());
		// Example: a touch-down at (100,100) followed by a move to (108,112) gives dy 12, which
		// exceeds 10, so clicked becomes false.
		if (Math.abs (pt.x - startX) > 10 || Math.abs (pt.y - startY) > 10) {
			clicked = false;
		}

		// Example: a touch at (120,90) on a sprite at (100,100) sets disX 20 and disY -10. Moving
		// to (200,150) then places the sprite at (180,160).
		setPosition (pt.x - disX, pt.y - disY);
		return true;
	}

	@Override
	public boolean wyTouchesEnded (MotionEvent event) {
		return TouchesEnded (event);
	}

	@Override
	public boolean wyTouchesPointerBegan (MotionEvent event) {
		return TouchesBegan (event);
	}

	@Override
	public boolean wyTouchesPointerEnded (MotionEvent event) {
		return TouchesEnded (event);
	}

	public boolean TouchesBegan (MotionEvent event) {
		WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
		// A touch outside the shoe is left to the other shoes and the panda.
		if (!hitTest (pt.x, pt.y)) {
			return false;
		}
		// Z-order 100 draws the dragged shoe above its siblings; TouchesEnded drops it back to 1.
		getParent().reorderChild(this, 100);
		setZOrder(100);
		startX = pt.x;
		startY = pt.y;
		// Only a hit starts a drag.
		if (hitTest (pt.x, pt.y)) {
			clicked = true;
			bo.panda.setTouchEnabled(false);
			if (shoesall != null && shoesall.size()>0) {
				for (int k=0;k<shoesall.size();k++) {
					ShoesShowLayer_Shoes p = shoesall.get(k);
					p.setTouchEnabled(false);
				}
			}
			// The loop disables this shoe too if it is in the list. Re-enabling it keeps its move
			// and end events coming.
			setTouchEnabled (true);
			addaSound();
			disX = pt.x - getPositionX ();
			disY = pt.y - getPositionY ();
			// A 0.05 s scale by 1.05, followed by its reverse, gives a quick pop that ends at the
			// original scale.
			ScaleBy sby = (ScaleBy)ScaleBy.make (0.05f, 1.05f).autoRelease ();
			Sequence seq = Sequence.make (sby, (ScaleBy)sby.reverse ().autoRelease ());
			runAction (seq);
		}
		return true;
	}

	public boolean TouchesEnded (MotionEvent event) {
		WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
		getParent ().reorderChild (this, 1);
		
		if(CommonUtil.ITEM_NAMES[CommonUtil.index] == shoeType){
			ColorLayer1 colorLayer=new ColorLayer1();
			bo.shoesShowLayer.addChild(colorLayer,10);
			AudioManager.playEffect (R.raw.right);
			bo.panda.smile();
			setPosition(x, y);
		}else{
			// The cry fires after 1 s, the same length as the slide home below.
			scheduleOnce (new TargetSelector (this, "cry(float)", new Object[] { 0.f }), 1.f);
			// The slide starts from where the finger left the shoe and ends at the stored home
			// position.
			MoveTo moveTo = MoveTo.make(1.f, pt.x - disX, pt.y - disY, x, y);
			runAction (moveTo);
			
			// This index waits 4.5 s before unlocking instead of 3.4 s.
			if (CommonUtil.index == CommonUtil.xuedixue1) {
				scheduleOnce (new TargetSelector (this, "start1(float)", new Object[] { 0.f }), 4.5f);
			} else {
				scheduleOnce (new TargetSelector (this, "start1(float)", new Object[] { 0.f }), 3.4f);
			}
			
		}

		// On a mismatch, the shoe stays untouchable until the scheduled start1 runs.
		setTouchEnabled (false);
		return true;
	}

}
