/*
 * A one-shot effect sprite. Type 0 plays seven frames from texiao.plist and type 1 plays seven
 * from texiao2.plist, each frame lasting 0.2 s. A RemoveSelfCallBack is attached to the animation.
 * Any other type runs no animation and shows only the texture rect passed in.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.callback.RemoveSelfCallBack;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class ShoesShowLayer_Texiao extends SYSprite{
	/**
	 * Selects which effect sheet is played; only 0 and 1 have a case.
	 */
	int type;
	public ShoesShowLayer_Texiao(Texture2D r, WYRect rect, float x, float y, int type) {
		super (r, rect, x, y);
		this.type = type;
		switch (this.type) {
			case 0:
				// Seven frames at 0.2 s each run for 1.4 s.
				Animate texiao = getAnimate(0.2f, new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/texiao.plist","texiao1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/texiao.plist","texiao2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/texiao.plist","texiao3.png"),
						SYZwoptexManager.getFrameRect("shoesshow/texiao.plist","texiao4.png"),
						SYZwoptexManager.getFrameRect("shoesshow/texiao.plist","texiao5.png"),
						SYZwoptexManager.getFrameRect("shoesshow/texiao.plist","texiao6.png"),
						SYZwoptexManager.getFrameRect("shoesshow/texiao.plist","texiao7.png")});
				runAction(texiao);
				texiao.setCallback(new RemoveSelfCallBack());
				break;
			case 1:
				Animate texiao2 = getAnimate(0.2f, new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/texiao2.plist","texiao1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/texiao2.plist","texiao2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/texiao2.plist","texiao3.png"),
						SYZwoptexManager.getFrameRect("shoesshow/texiao2.plist","texiao4.png"),
						SYZwoptexManager.getFrameRect("shoesshow/texiao2.plist","texiao5.png"),
						SYZwoptexManager.getFrameRect("shoesshow/texiao2.plist","texiao6.png"),
						SYZwoptexManager.getFrameRect("shoesshow/texiao2.plist","texiao7.png")});
				runAction(texiao2);
				texiao2.setCallback(new RemoveSelfCallBack());
				break;
		}
	}

}
