/*
 * Touchable background prop whose tap reaction depends on i: 0 pulses, 1 opens or shuts a curtain,
 * 2 rocks. Each reaction plays the click sound, disables touch and re-enables it through start
 * once the animation has had time to finish.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class ShoesShowLayer_BuxieBgItem extends SYSprite 
{	
	/**
	 * Values other than 0, 1 and 2 only play the sound and leave touch enabled.
	 */
	int i;
	boolean isbig = false;
	
	    
    public ShoesShowLayer_BuxieBgItem(WYRect texture,float x,float y,int i) 
    {
        super(Textures.buxie_bgitem , texture , x , y);
       
        this.i = i;
    	setTouchEnabled(true);
		
    }
 
    // curtain animation: frames 1 to 3
    public void buXie_Chuanglian1()
    {	
    	// The two curtain methods differ only in this starting frame and in the frame order.
    	setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/buxie_bgitem.plist", "chuanglian3.png"));
    	
    	WYRect[] chuanglian = new WYRect[3];
    	
		for(int i=0;i<3;i++)
		{
			chuanglian[i]=SYZwoptexManager.getFrameRect("shoesshow/buxie_bgitem.plist","chuanglian"+(i+1)+".png");		
		}
		
		playAnimate(0.2f,chuanglian);
    }
    
    // curtain animation: frames 3 to 1
    public void buXie_Chuanglian2()
    {	
    	setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/buxie_bgitem.plist", "chuanglian1.png"));
    	
    	WYRect[] chuanglian = new WYRect[3];
    	
		for(int i=0;i<3;i++)
		{
			chuanglian[i]=SYZwoptexManager.getFrameRect("shoesshow/buxie_bgitem.plist","chuanglian"+(3-i)+".png");		
		}
		
		playAnimate(0.2f,chuanglian);
    }
    
    public void start(float t)
    {
    	setTouchEnabled(true);
    }
  
	@Override
	public boolean wyTouchesBegan(MotionEvent event) 
	{			
		AudioManager.playEffect(R.raw.box_click);
		switch(i)
		{
			case 0:
				
				ScaleTo key1 = ScaleTo.make(0.3f , 1f ,1.1f); 
		        ScaleTo key2 = ScaleTo.make(0.3f , 1.1f , 1f);
		
		        Sequence	 action = Sequence.make(key1,key2);
		                
		        runAction(action);
		        
		        setTouchEnabled(false);
		        
		        // 0.61 s waits just past the 0.6 s pulse, so a tap cannot start a new pulse
		        // mid-animation.
		        scheduleOnce(new TargetSelector(this, "start(float)", new Object[]{0f}), 0.61f);
				
			break;
				
			case 1:
				
				// isopen is static, so the curtain state is shared by every instance.
				if(!CommonUtil.isopen)
				{
					buXie_Chuanglian1();
					
					CommonUtil.isopen = true;			
				}
				else 
				{
					buXie_Chuanglian2();
					CommonUtil.isopen = false;
				}
				
				setTouchEnabled(false);

				scheduleOnce(new TargetSelector(this, "start(float)", new Object[]{0f}), 0.61f);
				
			break;
			
			case 2:
				
				RotateBy back1 = RotateBy.make(0.3f,-15);
				RotateBy go1 = RotateBy.make(0.3f,15);
				
				// -15, +15, +15, -15 degrees at 0.3 s each returns to the original angle after 1.2
				// s, which is why the re-enable waits 1.21 s.
				Sequence action1 = Sequence.make(back1,go1,go1,back1);
                
		        runAction(action1);
		        
		        setTouchEnabled(false);
		        
		        scheduleOnce(new TargetSelector(this, "start(float)", new Object[]{0f}), 1.21f);
				
			break;
			
			default:				 
				
			break;		
		}

		
		
		return true;
	}
}
