/*
 * A touchable sprite that swaps to the tree2 frame and plays a sound when touched. After 1.5 s,
 * start(float) restores the tree1 frame and turns touch back on.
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

public class ShoesShowLayer_YuxieBgitem extends SYSprite {




    boolean isplay=false;


    public ShoesShowLayer_YuxieBgitem(WYRect rect,final float x,final float y) {
        super(Textures.yuxie_bgitem, rect, x, y);
        setTouchEnabled(true);

    }
    public void start(float t) {
        setTouchEnabled(true);
        // Restoring tree1 here, in the re-enable callback, is what ends the touched look.
        setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/yuxie_bgitem.plist", "tree1.png"));

    }


    public boolean wyTouchesBegan(MotionEvent event) {

        setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/yuxie_bgitem.plist","tree2.png"));
            AudioManager.playEffect(R.raw.tree);


        setTouchEnabled(false);
        // The 1.5 s delay sets both the touch lockout and how long tree2 stays on screen.
        scheduleOnce(new TargetSelector(this, "start(float)", new Object[]{0.0F}), 1.5f);
        return   true;
    }


}
