/*
 * Background prop that, when tapped, pulses from scale 1 to 1.1 and back over 0.6 seconds with the
 * click sound, then ignores touches until start re-enables it.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

public class ShoesShowLayer_LiubingxieBgItem extends SYSprite 
{	
	
	    public ShoesShowLayer_LiubingxieBgItem(Texture2D texture,float x,float y) 
	    {
	        super(texture , x , y);

	    	setTouchEnabled(true);                 
	    }
	    
	    public void start(float t)
	    {
	    	setTouchEnabled(true);
	    }
	  
		@Override
		public boolean wyTouchesBegan(MotionEvent event) 
		{			
			ScaleTo key = ScaleTo.make(0.3f , 1f,1.1f); 
	        ScaleTo bign = ScaleTo.make(0.3f , 1.1f,1f); 
	        
	        Sequence	 bigaction = Sequence.make(key , bign);       
	        runAction(bigaction);
			AudioManager.playEffect(R.raw.box_click);            
            setTouchEnabled(false);
            // The selector calls start by its string name after 0.6 s, the length of the pulse, so
            // taps during the pulse are dropped.
            scheduleOnce(new TargetSelector(this, "start(float)", new Object[]{0f}), 0.6f);

			return true;
		}
	
}
