/*
 * A touchable sprite that starts on the smile1 frame. A touch plays a seven-frame smile animation
 * and a sound, and turns touch off for 1.4 s.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class WelcomeLayer_Kiki extends SYSprite {
    public WelcomeLayer_Kiki(float x,float y) {
        super(Textures.kiki, SYZwoptexManager.getFrameRect("welcome/kiki.plist", "smile1.png"), x, y);
        setTouchEnabled(true);
        
    }
    public Animate smile() {
        // Frames 2 to 4 play twice after smile1. Seven frames at 0.2 s each take 1.4 s, the same
        // as the lockout in wyTouchesBegan, so touch comes back just as the animation ends.
        return getAnimate(0.2f,new WYRect[]{
                SYZwoptexManager.getFrameRect("welcome/kiki.plist", "smile1.png"),
                SYZwoptexManager.getFrameRect("welcome/kiki.plist", "smile2.png"),
                SYZwoptexManager.getFrameRect("welcome/kiki.plist", "smile3.png"),
                SYZwoptexManager.getFrameRect("welcome/kiki.plist", "smile4.png"),
                SYZwoptexManager.getFrameRect("welcome/kiki.plist", "smile2.png"),
                SYZwoptexManager.getFrameRect("welcome/kiki.plist", "smile3.png"),
                SYZwoptexManager.getFrameRect("welcome/kiki.plist", "smile4.png"),

        });
    }
    /**
     * Reached through the TargetSelector name "start(float)", so its name and signature must stay
     * as they are.
     */
    public void start(float t) {
        setTouchEnabled(true);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {//点击时播放笑脸动画和音效
        runAction(smile());
        setTouchEnabled(false);
        scheduleOnce(new TargetSelector(this, "start(float)", new Object[]{0.0F}), 1.4f);
        AudioManager.playEffect(R.raw.kiki);
       return true;
    }
}
