/*
 * A vertical-only scrolling strip that holds the 18 pens and owns their list, which each pen scans
 * on a tap to lower the others. It also advances the hand sprites held in bo: the first fling
 * removes handSprite2 and re-enables pens that were disabled on a first run, and raising a pen
 * removes handSprite3.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.business.ShoesDrawingLayerBo;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.types.WYColor4B;

import java.util.ArrayList;

public class ShoesDrawingLayer_PenScrollColorLayer extends ScrollableLayer implements ScrollableLayer.IScrollableLayerCallback{

	ShoesDrawingLayer_Pen colorPen;
	public static final int PEN_COUNT = 18;
	public  ArrayList<ShoesDrawingLayer_Pen> colorPens = new ArrayList<ShoesDrawingLayer_Pen>();
	boolean click=false;
	ShoesDrawingLayerBo bo;
	
   
    
	public ShoesDrawingLayer_PenScrollColorLayer(ShoesDrawingLayerBo bo) {
		super(WYColor4B.make(0, 0, 0, 0));
		setVertical(true);
		setHorizontal(false);
		setTopMargin(getHeight()/76.8f);
		setLeftMargin(50);
		setRightMargin(10);
		addColorPens();
		this.bo=bo;
		setCallback(this);
		if(CommonUtil.FirstTime){
			
			if(colorPens!=null&&colorPens.size()>0){
				for (int i = 0; i < colorPens.size(); i++) {
					colorPens.get(i).setEnabled(false);
				}
			}
		}
	}
	public void removeHand(){
		if(bo.handSprite3!=null){
			bo.shoesDrawingLayer.removeChild(bo.handSprite3, true);
			bo.addHand4();
			bo.goods.setEnabled(true);
		}
	}
	public void removeHand2(){
		if(bo.handSprite2!=null){
			bo.shoesDrawingLayer.removeChild(bo.handSprite2, true);
			bo.goods.setEnabled(false);
			bo.penbox.setEnabled(false);
			bo.addHand3();
			if(colorPens!=null&&colorPens.size()>0){
				for (int i = 0; i < colorPens.size(); i++) {
					colorPens.get(i).setEnabled(true);
				}
			}
		}
	}
    private void addColorPens() {

    		
	    	// Pens get ids 1 to 18 and sit 1.7 pen-heights apart, with a gap of one pen-height at
	    	// the bottom. With a height of 40, pen 0 is at y 40, pen 1 at 108 and pen 17 at 1196.
	    	// Anchor (0,0) makes these positions the pens' bottom-left corners.
	    	for (int i = 0; i < PEN_COUNT; i++) {
	    		int penId = i+1;
	    		colorPen = new ShoesDrawingLayer_Pen(this,penId);

	    		colorPen.setPosition(0,
	    		colorPen.getHeight() * 1.7f * i + colorPen.getHeight() * 1.0f);
	    		colorPen.setTouchPriority(1000);
	    		colorPen.setScale(1.1f, 1);
	    		colorPen.setAnchor(0,0);
	    		addScrollableChild(colorPen);
	    		colorPens.add(colorPen);
	    	}   	
    }
    public ArrayList<ShoesDrawingLayer_Pen> getColorPens(){
    	return colorPens;
    }
	@Override
	public void onEndFling(int scrollableLayer) {
		
	}
	@Override
	public void onScrollOffsetChanged(int scrollableLayer) {
		
	}
	@Override
	public void onScrollableChildNotVisible(int scrollableLayer, int child) {
		
	}
	@Override
	public void onStartFling(int scrollableLayer) {
		// The click flag makes the first fling the only one that calls removeHand2.
		if(!click){
			removeHand2();
			click=true;
		}
	}

	

}
