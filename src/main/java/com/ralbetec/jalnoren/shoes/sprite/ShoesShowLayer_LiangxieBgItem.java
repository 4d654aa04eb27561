/*
 * Touchable background prop driven by i: 0 steps a tea cup through three frames, 1 to 3 play scale
 * pulses, and 2 to 4 also run endless motions started in the constructor. Every tap plays the
 * click sound and disables touch for 1.5 seconds; start then re-enables it and resets the cup if
 * it reached its third frame.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class ShoesShowLayer_LiangxieBgItem extends SYSprite 
{	
	int i;
	/**
	 * 0, 1 or 2 for tea1, tea2 or tea3; each tap on item 0 advances it, wrapping 2 to 0.
	 */
	int teaFrame=0; // current tea frame state
	
       boolean isbig = false;
       boolean ismove = false;
       boolean ismove1 = false;
       
       float x;
       float y;
    
    public ShoesShowLayer_LiangxieBgItem(WYRect texture,float x,float y,int i) 
    {
        super(Textures.liangxie_bgitem , texture , x , y);

        this.i = i;
        this.x = x;
        this.y = y;
    	setTouchEnabled(true);
    	
    	// drift left and back forever
    	if(i==2)
    	{
    		// The offset d is the y layout value of shoes1 used as a horizontal distance: 9 s to
    		// x-d and 9 s back, an 18 s loop.
    		MoveTo	key1 = MoveTo.make(9f , x,y,x-py("shoesshowlayer", "shoes1") , y);
    		MoveTo go =MoveTo.make(9f , x-py("shoesshowlayer", "shoes1") , y,x, y);
    		
    		Sequence liu1 = Sequence.make(key1,go);
            RepeatForever liu2 =(RepeatForever) RepeatForever.make(liu1).autoRelease();       
            runAction(liu2);
	
    		
    	}
    	// drift right and back forever
    	else if(i==3)
    	{
    		// Same drift to x+d, 10 s each way, a 20 s loop.
    		MoveTo	key1 = MoveTo.make(10f , x,y,py("shoesshowlayer", "shoes1")+x , y);
    		MoveTo go =MoveTo.make(10f , py("shoesshowlayer", "shoes1")+x , y,x, y);
    		
    		Sequence liu1 = Sequence.make(key1,go);
            RepeatForever liu2 =(RepeatForever) RepeatForever.make(liu1).autoRelease();
            
            runAction(liu2);   		
    	}
    	else if(i==4)
    	{
    		// Half a turn per 10 s, so a full turn takes 20 s.
    		RotateBy k = RotateBy.make(10f,180f);
    		runAction(RepeatForever.make(k));
    	}
    
		
    }
    
    /**
     * Plays tea1 to tea3 at 0.2 s per frame without updating teaFrame.
     */
    public void tea()
    {	
    	WYRect[] teaFrames = new WYRect[3];
    	
		for(int i=0;i<3;i++)
		{
			teaFrames[i]=SYZwoptexManager.getFrameRect("shoesshow/liangxie_bgitem.plist","tea"+(i+1)+".png");		
		}
		
		playAnimate(0.2f,teaFrames);
    }
    
    public void start(float t0)
    {
    	setTouchEnabled(true);
    	
    	// Only a cup left on tea3 resets, so two taps bring it back to tea1 once the lockout ends.
    	if(i==0&&teaFrame==2)
    	{
    		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/liangxie_bgitem.plist", "tea1.png"));
    		teaFrame=0;
    	}
    }
  
	@Override
	public boolean wyTouchesBegan(MotionEvent event) 
	{	
		switch(i)
		{
		case 0:
			if(teaFrame==0)
			{
				setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/liangxie_bgitem.plist", "tea2.png"));
				teaFrame = 1;
			}
			else if(teaFrame==1)
			{
				setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/liangxie_bgitem.plist", "tea3.png"));
				teaFrame = 2;
			}
			else if(teaFrame==2)
			{
				setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/liangxie_bgitem.plist", "tea1.png"));
				teaFrame = 0;
			}
		
		break;
		
		case 1:
			ScaleTo key = ScaleTo.make(0.3f , 1f,1.1f); 
	        ScaleTo bign = ScaleTo.make(0.3f , 1.1f , 1f);
	        
	        
	        Sequence	action = Sequence.make(key,bign);
	        
	        
	        runAction(action);
			
				
		break;
		
		
		case 2:
			
			ScaleTo key1 = ScaleTo.make(0.5f,1,0.9f);
			ScaleTo big = ScaleTo.make(0.5f , 0.9f,1f);
			
			
			Sequence	action1 = Sequence.make(key1,big);
		            
	        runAction(action1);			
		break;
		
		case 3:
			// This pulse runs from 0.6 to 0.7 and back.
			ScaleTo key2 = ScaleTo.make(0.5f,0.6f,0.7f);
			ScaleTo big2 = ScaleTo.make(0.5f , 0.7f,0.6f);
			
			
			Sequence	action2 = Sequence.make(key2,big2);
		            
	        runAction(action2);			
		break;
			default:
				break;
		}

		
		AudioManager.playEffect(R.raw.box_click);
        setTouchEnabled(false);
        // Every index, including 4 and unknown ones, ignores touches for 1.5 s after a tap.
        scheduleOnce(new TargetSelector(this, "start(float)", new Object[]{0f}), 1.5f);
					
		return true;
	}

}
