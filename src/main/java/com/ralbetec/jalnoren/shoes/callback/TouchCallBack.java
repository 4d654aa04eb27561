/*
 * Action callback that, when its action stops, removes the drawing layer's current pen box and
 * board and has ShoesDrawingLayerBo build them again with addPenBox(false).
 */
package com.ralbetec.jalnoren.shoes.callback;

import com.ralbetec.jalnoren.shoes.business.ShoesDrawingLayerBo;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_penbox;
import com.wiyun.engine.actions.Action;

public class TouchCallBack implements Action.Callback
{
	ShoesDrawingLayer_penbox sprite;
	ShoesDrawingLayerBo bo;
	
	public TouchCallBack(ShoesDrawingLayerBo bo,ShoesDrawingLayer_penbox sprite)
	{
		this.sprite=sprite;
		this.bo = bo;
	}
	
	public void onStart(int action)
	{
		
	}

	public void onStop(int action)
	{	
		// Both old nodes are removed before addPenBox runs, so the rebuilt box does not stack on
		// the previous one.
		bo.shoesDrawingLayer.removeChild(bo.penbox,true);
		bo.shoesDrawingLayer.removeChild(bo.boxboard,true);
		bo.addPenBox(false);
	}

	public void onUpdate(int action, float t)
	{
		
	}	
}
