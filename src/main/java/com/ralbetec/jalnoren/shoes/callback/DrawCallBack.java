/*
 * Action callback whose constructor mode picks its behaviour: modes 0 and 1 leave a streak beside
 * the sprite on each update tick and differ in side and stop effect, while any other mode does
 * nothing.
 */
package com.ralbetec.jalnoren.shoes.callback;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.LineRibbon;
import com.wiyun.engine.nodes.MotionStreak;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor4B;

public class DrawCallBack implements Action.Callback
{
	SYSprite sprite;
	int mode;
	
	public DrawCallBack(SYSprite sprite,int mode)
	{
		this.sprite=sprite;
		this.mode=mode;
	}
	
	public void onStart(int action)
	{
		
	}

	public void onStop(int action)
	{
		// On stop, mode 0 plays a sound and mode 1 resets the sprite to its smile1.png frame.
		if (mode==0) 
		{
			AudioManager.playEffect(R.raw.liubing);
		}else if (mode==1) 
		{
			sprite.setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/liubingsmile.plist","smile1.png"));
		}		
	}

	public void onUpdate(int action, float t)
	{
		switch (mode) {
		case 0:
			// Each tick makes a new MotionStreak and adds it to the sprite's parent at z 1, so
			// streak nodes build up for as long as the action runs.
			MotionStreak m_streak= MotionStreak.make(0f, Textures.line, new WYColor4B(255,242,200,255), 3);
			LineRibbon.from(m_streak.getRibbon()).setLineWidth(11);
			sprite.getParent().addChild(m_streak,1);
			// Mode 0 puts the point to the right of the sprite (x plus the offset); mode 1 puts it
			// to the left (x minus the offset). Both sit below the sprite by the same y offset.
			m_streak.addPoint(sprite.getPositionX()+sprite.px("shoesshowlayer","streak"),sprite.getPositionY()-sprite.py("shoesshowlayer","streak"));	
			break;
		case 1:
			MotionStreak m_streak1= MotionStreak.make(0f, Textures.line, new WYColor4B(255,242,200,255), 3);
			LineRibbon.from(m_streak1.getRibbon()).setLineWidth(11);
			sprite.getParent().addChild(m_streak1,1);
			m_streak1.addPoint(sprite.getPositionX()-sprite.px("shoesshowlayer","streak"),sprite.getPositionY()-sprite.py("shoesshowlayer","streak"));	
			break;
		default:
			break;
		}
	}	
}
