/*
 * Shows a tappable panda on the shoe list. On a touch it plays a 13-frame animation and, 0.5 s in,
 * a sound. It then ignores further touches until 2.6 s have passed, when start turns touch back
 * on.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class ShoesListLayer_Panda extends SYSprite
{

	public ShoesListLayer_Panda(float x, float y)
	{
		super(Textures.qiqi, SYZwoptexManager.getFrameRect(
				"shoeslist/panda.plist", "panda1.png"), x, y);

		setTouchEnabled(true);
		// Scaled to 1.25 once here; nothing else in this class changes it.
		setScale(1.25f);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event)
	{
		panda();
		// Touch stays off for 2.6 s, which equals 13 frames × 0.2 s from panda(). A tap during the
		// animation therefore cannot restart it.
		setTouchEnabled(false);
		scheduleOnce(
				new TargetSelector(this, "playSound(float)",
						new Object[] { 0f }), 0.5f);
		scheduleOnce(
				new TargetSelector(this, "start(float)", new Object[] { 0f }),
				2.6f);
		return true;
	}

	public void panda()
	{
		// panda8 appears twice, holding that pose for two frames. The sequence ends on panda1, so
		// the sprite rests on its opening frame.
		playAnimate(0.2f, new WYRect[] {
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda1.png"),
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda2.png"),
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda3.png"),
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda4.png"),
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda5.png"),
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda6.png"),
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda7.png"),
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda8.png"),
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda8.png"),
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda9.png"),
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda10.png"),
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda11.png"),
				SYZwoptexManager.getFrameRect(
						"shoeslist/panda.plist", "panda1.png") });
	}

	public void start(float dt)
	{
		setTouchEnabled(true);
	}

	public void playSound(float dt)
	{
		AudioManager.playEffect(R.raw.kiki);
	}
}
