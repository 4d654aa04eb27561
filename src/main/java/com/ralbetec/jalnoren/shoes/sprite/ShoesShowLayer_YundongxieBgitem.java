/*
 * A touchable sprite whose constructor starts an endless idle motion picked by mode i: mode 0
 * spins, and modes 1 to 3 slide sideways away from the start point and back, each with its own
 * period and distance. A touch plays a short scale pulse in modes 1 to 3 and a click sound in
 * every mode. It then disables touch and schedules start(float) 0.6 s later to turn it back on, so
 * taps inside that window are ignored. addQiukuang and addWaiqiukuang each play a three-frame
 * animation from the yundongxie_bgitem atlas.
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

public class ShoesShowLayer_YundongxieBgitem extends SYSprite {

    boolean ismove = false;
    /**
     * Selects both the idle motion set up in the constructor and the pulse in wyTouchesBegan. A
     * value outside 0 to 3 gets neither, but a touch still plays the sound and locks touch.
     */
    int i;//0旋转，1-3左右移动
    float x;
    float y;

    /**
     * A handle of 0 yields null instead of a wrapper around nothing.
     */
    public static ShoesShowLayer_YundongxieBgitem from(int handle)
    {
        return handle == 0 ? null : new ShoesShowLayer_YundongxieBgitem(handle);
    }


    protected ShoesShowLayer_YundongxieBgitem(int pointer) {
        super(pointer);
    }//上面是父类的构造函数，直接包含

    /**
     * x and y are kept as the home point that the slide sequences return to.
     */
    public ShoesShowLayer_YundongxieBgitem(WYRect rect,final float x,final float y,int i) {
        super(Textures.yundongxie_bgitem, rect, x, y);
        setTouchEnabled(true);
        this.i=i;
        this.x=x;
        this.y=y;

        // Each slide is a MoveTo out and a MoveTo back to (x, y) inside RepeatForever, so the
        // sprite oscillates around its home point without drifting. Mode 1 goes left by the full
        // py("shoesshowlayer", "shoes1") value over 10 s each way. Mode 2 goes right by the same
        // amount over 11 s, and mode 3 goes right by half of it over 12 s. For example, if that
        // value is 100 and x is 200, mode 3 runs 200 to 250 and back in a 24 s cycle.
        if(i==1){
            MoveTo a=MoveTo.make(10.f,x,y,x-py("shoesshowlayer", "shoes1"), y);
            MoveTo b=MoveTo.make(10.f,x-py("shoesshowlayer", "shoes1"), y,x, y);
            Sequence aSequence=Sequence.make(a,b);
            RepeatForever repeatForever= (RepeatForever) RepeatForever.make(aSequence).autoRelease();
            runAction(repeatForever);
        }else if(i==2){
            MoveTo a=MoveTo.make(11.f,x,y,py("shoesshowlayer", "shoes1")+x, y);
            MoveTo b=MoveTo.make(11.f,py("shoesshowlayer", "shoes1")+x, y,x, y);
            Sequence aSequence=Sequence.make(a,b);
            RepeatForever repeatForever= (RepeatForever) RepeatForever.make(aSequence).autoRelease();
            runAction(repeatForever);
        }else if(i==3){
            MoveTo a=MoveTo.make(12.f,x,y,py("shoesshowlayer", "shoes1")/2+x, y);
            MoveTo b=MoveTo.make(12.f,py("shoesshowlayer", "shoes1")/2+x, y,x, y);
            Sequence aSequence=Sequence.make(a,b);
            RepeatForever repeatForever= (RepeatForever) RepeatForever.make(aSequence).autoRelease();
            runAction(repeatForever);
        }else if(i==0){
            // Mode 0 turns 180 degrees every 11 s, without end, so one full turn takes 22 s.
            RotateBy r= RotateBy.make(11.f,180);
            runAction(RepeatForever.make(r));
        }
    }

    /**
     * Three frames at 0.2 s each, lankuang1 to lankuang3, run for about 0.6 s.
     */
    public  void addQiukuang(){
        playAnimate(0.2f,new WYRect[]{
               SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "lankuang1.png"),
               SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "lankuang2.png"),
               SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "lankuang3.png")
        });

    }
    /**
     * Same timing as addQiukuang, but with frames lankuang4 to lankuang6.
     */
    public  void addWaiqiukuang(){
        playAnimate(0.2f,new WYRect[]{
                SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "lankuang4.png"),
                SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "lankuang5.png"),
                SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "lankuang6.png")
        });
    }
    /**
     * Reached by name through the TargetSelector string "start(float)", so renaming it or changing
     * its parameter breaks the scheduled re-enable.
     */
    public void start(float t) {
        setTouchEnabled(true);
    }


    public boolean wyTouchesBegan(MotionEvent event) {

        // Each pulse squashes or grows over 0.3 s and returns over 0.3 s, 0.6 s in all, which
        // matches the touch lockout below. Mode 1 goes 1 to 0.9 to 1, mode 2 goes 0.5 to 0.6 to
        // 0.5, and mode 3 goes 0.4 to 0.5 to 0.4.
        switch (i){
            case 1:
                ScaleTo a= ScaleTo.make(0.3F, 1, 0.9F);
                ScaleTo b= ScaleTo.make(0.3F, 0.9F, 1);
                Sequence aSequence= Sequence.make(a, b);
                runAction(aSequence);
                break;
            case 2:
                ScaleTo c= ScaleTo.make(0.3F, 0.5F, 0.6F);
                ScaleTo d= ScaleTo.make(0.3F, 0.6F, 0.5F);
                Sequence aSequence1= Sequence.make(c, d);
                runAction(aSequence1);
                break;
                case 3:
                ScaleTo e= ScaleTo.make(0.3F, 0.4F, 0.5F);
                ScaleTo f= ScaleTo.make(0.3F, 0.5F, 0.4F);
                Sequence aSequence2= Sequence.make(e, f);
                runAction(aSequence2);
                break;
        }
        AudioManager.playEffect(R.raw.box_click);
        // Touch stays off until the scheduled start(float) runs 0.6 s later, so a new pulse cannot
        // overlap one still running.
        setTouchEnabled(false);
        scheduleOnce(new TargetSelector(this, "start(float)", new Object[]{0.0F}), 0.6f);

        return   true;
    }
}
