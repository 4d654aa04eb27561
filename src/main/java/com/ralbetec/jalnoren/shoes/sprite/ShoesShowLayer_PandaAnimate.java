/*
 * Shows the character sprite for one shoe level and plays its reactions, with every choice keyed
 * on the shared static CommonUtil.index. smile() adds two particle effects and switches to the
 * first smile frame of the current level. Two seconds later smileAnimate plays a random voice
 * clip, runs that level's smile animation and schedules gotolayer. gotolayer advances the index
 * and asks bo to load the pass layer. cry() plays a random clip and the level's cry frames. A
 * touch plays the level's "add" animation and locks this sprite and the five bottom shoes until
 * canTouch runs 1.4 seconds later.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.TagConst;
import com.ralbetec.jalnoren.shoes.business.ShoesShowLayerBo;
import com.ralbetec.jalnoren.shoes.callback.ChageCallBack;
import com.ralbetec.jalnoren.shoes.callback.DrawCallBack;
import com.ralbetec.jalnoren.shoes.particle.ParticleLolipop;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.OrbitCamera;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import org.apache.commons.lang.math.RandomUtils;

public class ShoesShowLayer_PandaAnimate extends SYSprite {
	/**
	 * Wraps an existing native sprite pointer; a zero pointer gives null, and any other value
	 * gives a new Java wrapper built on that pointer.
	 */
	public static ShoesShowLayer_PandaAnimate from(int pointer) {
		return pointer == 0 ? null : new ShoesShowLayer_PandaAnimate(pointer);
	}

	/**
	 * Same result as from, returned as the base SYSprite type for callers that only need that
	 * type.
	 */
	public static SYSprite spriteFrom(int pointer) {
		return from(pointer);
	}

	/**
	 * Pointer-based constructor used by from; it skips the texture setup and field assignments
	 * done by the public constructor.
	 */
	protected ShoesShowLayer_PandaAnimate(int pointer) {
		super(pointer);
	}
    /**
     * Copies of the position passed to the public constructor.
     */
    float x, y;
    ColorLayer1 colorLayer1;
	/**
	 * Business object this sprite relies on for layer switching (gotoLayer, shoesShowLayer), the
	 * bottom shoe row (bottom.shoes) and the hoop sprites (qiukuang, qiukuang1); it must be set
	 * before a touch, gotolayer, canTouch or playlankuang runs.
	 */
	ShoesShowLayerBo bo;

	/**
	 * Builds the sprite from a texture region at (x, y), scales it to 1.2 and turns touch on so
	 * wyTouchesBegan receives events.
	 */
	public ShoesShowLayer_PandaAnimate(
			ShoesShowLayerBo bo,Texture2D texture, WYRect rect, 
			float x, float y) {

		super(texture, rect, x, y);

		this.x = x;
		this.y = y;
		this.bo = bo;
		setScale(1.2f);
		setTouchEnabled(true);		
	}
	/**
	 * Starts the success reaction. The two particle effects become children of this sprite, so
	 * they move and scale with it. Each case calls setTexture before setTextureRect, because the
	 * rect comes from that level's own smile sheet and must index into the matching texture. If
	 * the index matches no case, the texture stays as it is, but smileAnimate is still scheduled
	 * and then only plays the voice clip.
	 */
	public void smile(){
		ParticleSystem s1=ParticleLolipop.make();
		s1.setPosition(px("shoesshowlayer", "star"), py("shoesshowlayer", "star"));
		addChild(s1);
		ParticleSystem s2=ParticleLolipop.make();
		s2.setPosition(px("shoesshowlayer", "star1"), py("shoesshowlayer", "star1"));
		addChild(s2);
		switch (CommonUtil.index) {
		case CommonUtil.tuoxie1:
			setTexture(Textures.tuoxiesmile);
			setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/tuoxiesmile.plist", "smile1.png"));
			break;
		case CommonUtil.liangxie1:
			setTexture(Textures.liangxiesmile);
			setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/liangxiesmile.plist", "smile1.png"));
			break;
		case CommonUtil.wuxie1:
			setTexture(Textures.tiaowusmile);
			setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile1.png"));
			break;
		case CommonUtil.xuedixue1:
			setTexture(Textures.xuezismile);
			setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/xuezismile.plist", "smile1.png"));
			break;
		case CommonUtil.yuxie1:
			setTexture(Textures.xiayusmile);
			setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/xiayusmile.plist", "smile1.png"));
			break;
		case CommonUtil.buxie1:
			setTexture(Textures.buxiesmile);
			setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/buxiesmile.plist", "smile1.png"));
			break;
		case CommonUtil.yundongxie1:
			setTexture(Textures.yundongxiesmile);
			setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "smile1.png"));
			break;
		case CommonUtil.liubingxie1:
			setTexture(Textures.liubingsmile);
			setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/liubingsmile.plist", "smile1.png"));
			break;
		default:
			break;
		}
		// Runs smileAnimate once, two seconds after the first smile frame appears.
		scheduleOnce(new TargetSelector(this, "smileAnimate(float)", new Object[]{0f}), 2);
	}
	/**
	 * RandomUtils.nextInt(2) returns 0 or 1, so each of the two voice clips has an even chance.
	 * Each level then runs its smile animation and schedules gotolayer after a fixed delay: 3 s
	 * for tuoxie1, xuedixue1 and buxie1, 4 s for liangxie1 and wuxie1, 6 s for yuxie1 and
	 * yundongxie1, and 7 s for liubingxie1. The smile builders do their sound, touch and
	 * scheduling work at the moment they are called here, not when the returned Animate starts.
	 */
	public void smileAnimate(float d){
		int choice=RandomUtils.nextInt(2);
		if (choice==0) {
			AudioManager.playEffect(R.raw.good);
		}else {
			AudioManager.playEffect(R.raw.goodeyes);
		}
		switch (CommonUtil.index) {
		case CommonUtil.tuoxie1:
			//tuo
			runAction(tuoxieSmile());
			scheduleOnce(new TargetSelector(this, "gotolayer(float)", new Object[]{0f}), 3);
			break;

		case CommonUtil.liangxie1:
			//liang
			runAction(liangxieSmile());
			scheduleOnce(new TargetSelector(this, "gotolayer(float)", new Object[]{0f}), 4);
			break;
		case CommonUtil.wuxie1:
			//gu
			ShoesShowLayer_WuXieBgitem guLayer=ShoesShowLayer_WuXieBgitem.from(getParent().getChild(TagConst.GU).getPointer());
			guLayer.gu();
			runAction(tiaowuSmile());
			scheduleOnce(new TargetSelector(this, "gotolayer(float)", new Object[]{0f}), 4);
			break;
		case CommonUtil.xuedixue1:
			//giao
			runAction(xueziSmile());
			scheduleOnce(new TargetSelector(this, "gotolayer(float)", new Object[]{0f}), 3);
			break;
		case CommonUtil.yuxie1:
			//yu
			runAction(xiayuSmile());
			// The animation is started before the sibling tagged TagConst.WUYUN is looked up, so
			// the parent must hold that child by the time this case runs.
			ShoesShowLayer_Yun yun= ShoesShowLayer_Yun.from(getParent().getChild(TagConst.WUYUN).getPointer());
			yun.wuYun();
			scheduleOnce(new TargetSelector(this, "gotolayer(float)", new Object[]{0f}), 6);
			break;
		case CommonUtil.buxie1:
			//fu
			runAction(buxieSmile());
			scheduleOnce(new TargetSelector(this, "gotolayer(float)", new Object[]{0f}), 3);
			break;
		case CommonUtil.yundongxie1:
			//dong
			runAction(yundongxieSmile());
			// The ball sequence in ballfly lasts 1.0 + 0.6 + 0.03 + 0.7 + 0.03 + 0.55 + 0.03 + 0.3
			// = 3.24 s. Started at 1.25 s, it ends near 4.49 s, before gotolayer fires at 6 s.
			scheduleOnce(new TargetSelector(this, "ballfly(float)", new Object[]{0f}), 1.25f);
			scheduleOnce(new TargetSelector(this, "gotolayer(float)", new Object[]{0f}), 6);
			break;
		case CommonUtil.liubingxie1:
			//liu
			JumpTo jumpTo=JumpTo.make(3.4f, getPositionX(), getPositionY(), -py("shoesshowlayer", "liubingxiego")/2, Const.BASE_HEIGHT/2+py("shoesshowlayer", "liubingxiego"), py("shoesshowlayer", "liubingxiego")/2, 1);
			// Both liubingSmile and liubingSmile1 are called while the sequence is being built, so
			// their sound and setTextureRect calls happen now. The later call leaves the smile7
			// frame showing until the animation takes over.
			Spawn spawn1=Spawn.make(liubingSmile(), jumpTo);
			// Spawn runs the frame animation and the jump together; the two DrawCallBack instances
			// are told apart by their second argument, 0 for the first spawn and 1 for the second.
			spawn1.setCallback(new DrawCallBack(this, 0));
			
			// The OrbitCamera result is cast to IntervalAction so it can be combined with the jump
			// in the second Spawn.
			IntervalAction rotateY=(IntervalAction) OrbitCamera.make(0, 1, 0, 0, 180, 0, 180).autoRelease();
			// The second jump starts at (-px/4, BASE_HEIGHT/2 + h), using the px value for the
			// same key, and ends at (BASE_WIDTH/2 + 3h, BASE_HEIGHT/2), with a negative height of
			// -h/2, over 3.5 s.
			JumpTo jumpTo2=JumpTo.make(3.5f, -px("shoesshowlayer", "liubingxiego")/4, Const.BASE_HEIGHT/2+py("shoesshowlayer", "liubingxiego"), Const.BASE_WIDTH/2+py("shoesshowlayer", "liubingxiego")*3, Const.BASE_HEIGHT/2 , -py("shoesshowlayer", "liubingxiego")/2, 1);
			Spawn spawn2=Spawn.make(liubingSmile1(), jumpTo2,rotateY);
			spawn2.setCallback(new DrawCallBack(this, 1));
			// The two spawns run one after the other, so the jumps take 3.4 + 3.5 = 6.9 s;
			// gotolayer is scheduled at 7 s, just after they finish.
			Sequence rol=Sequence.make(spawn1,spawn2);
			runAction(rol);
			scheduleOnce(new TargetSelector(this, "gotolayer(float)", new Object[]{0f}), 7);
			break;
		default:
			break;
		}
	}
	/**
	 * Moves the shared index to the next level before loading the pass layer, so that layer
	 * already sees the new value. Values 0 to 6 step up by one, for example 6 becomes 7. Seven,
	 * and any value outside 0 to 7 such as -1, wrap to 0.
	 */
	public void gotolayer(float d){
		if (CommonUtil.index<7&&CommonUtil.index>-1) {
			CommonUtil.index++;
		}else {
			CommonUtil.index=0;
		}
		// Loads "PassLayer" through its "loadPassLayer" method on top of bo.shoesShowLayer,
		// passing the REALSE_ALL and LOADING values this class inherits.
		bo.gotoLayer(bo.shoesShowLayer, "PassLayer",  "loadPassLayer", REALSE_ALL, LOADING);
	}
	/**
	 * Failure reaction: one of two clips picked with even odds, then the cry frames for the
	 * current level. An index with no matching case gets only the sound.
	 */
	public void cry(){
		int choice=RandomUtils.nextInt(2);
		if (choice==0) {
			AudioManager.playEffect(R.raw.wrong);
		}else {
			AudioManager.playEffect(R.raw.continuehard);
		}
		switch (CommonUtil.index) {
		case CommonUtil.tuoxie1:
			//tuo
			tuoxieCry();
			break;
		case CommonUtil.liangxie1:
			//liang
			liangxieCry();
			break;
		case CommonUtil.wuxie1:
			//gu
			tiaowuCry();
			break;
		case CommonUtil.xuedixue1:
			//giao
			xueziCry();
			break;
		case CommonUtil.yuxie1:
			//yu
			xiayuCry();
			break;
		case CommonUtil.buxie1:
			//fu
			buxieCry();
			break;
		case CommonUtil.yundongxie1:
			//dong
			yundongxieCry();
			break;
		case CommonUtil.liubingxie1:
			liubingcry();
			break;
		default:
			break;
		}
	}
	/**
	 * Unlike the other smile builders, this one switches touch off. In this class only canTouch
	 * turns it back on, and canTouch is scheduled only from wyTouchesBegan. The frame list plays
	 * smile1 to smile12, then repeats smile8 to smile12, which gives 17 entries.
	 */
	public Animate tiaowuSmile() {
		setTouchEnabled(false);
		AudioManager.playEffect(R.raw.miaomiaosmile);
		return getAnimate(0.2f,  new WYRect[]{
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile1.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile2.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile3.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile4.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile5.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile6.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile7.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile8.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile9.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile10.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile11.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile12.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile8.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile9.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile10.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile11.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tiaowusmile.plist", "smile12.png")
		});
	}
	/**
	 * Plays the level sound and shows smile4 right away, since this runs while smileAnimate builds
	 * the sequence; the returned animation covers smile2 to smile4 only.
	 */
	public Animate liubingSmile() {
		AudioManager.playEffect(R.raw.liubing);
		// smile2 smile3 smile4 
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/liubingsmile.plist", "smile4.png"));//补充smile4
		return getAnimate(0.2f,  new WYRect[]{
				SYZwoptexManager.getFrameRect("shoesshow/liubingsmile.plist", "smile2.png"),
				SYZwoptexManager.getFrameRect("shoesshow/liubingsmile.plist", "smile3.png"),
				SYZwoptexManager.getFrameRect("shoesshow/liubingsmile.plist", "smile4.png")
		});
	}
	/**
	 * Second half of the two-part level animation (smile5 to smile7). It plays no sound of its
	 * own, because liubingSmile already played one when the sequence was built.
	 */
	public Animate liubingSmile1() {
		// smile5 smile6 smile7
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/liubingsmile.plist", "smile7.png"));//补充smile7
		return getAnimate(0.2f,  new WYRect[]{
				SYZwoptexManager.getFrameRect("shoesshow/liubingsmile.plist", "smile5.png"),
				SYZwoptexManager.getFrameRect("shoesshow/liubingsmile.plist", "smile6.png"),
				SYZwoptexManager.getFrameRect("shoesshow/liubingsmile.plist", "smile7.png")
		});
	}
	/**
	 * Schedules kaisan 0.4 s after this builder is called, which is also when the animation is
	 * started by smileAnimate. The smile7 frame is set first so the sprite shows it before the
	 * seven-frame list begins.
	 */
	public Animate xiayuSmile() {
		scheduleOnce(new TargetSelector(this, "kaisan(float)", new Object[]{0f}), 0.4f);
		//补充smile7 7帧
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/xiayusmile.plist", "smile7.png"));
		return getAnimate(0.2f,  new WYRect[]{
				SYZwoptexManager.getFrameRect("shoesshow/xiayusmile.plist", "smile1.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xiayusmile.plist", "smile2.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xiayusmile.plist", "smile3.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xiayusmile.plist", "smile4.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xiayusmile.plist", "smile5.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xiayusmile.plist", "smile6.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xiayusmile.plist", "smile7.png")
		});
	}
	/**
	 * Sound cue scheduled by xiayuSmile.
	 */
	public void kaisan(float d) {
		AudioManager.playEffect(R.raw.kaisan);
	}
	/**
	 * Plays its sound at build time, then returns a nine-frame animation, smile1 to smile9 in
	 * order.
	 */
	public Animate tuoxieSmile() {
				AudioManager.playEffect(R.raw.miaomiaosmile);
		return getAnimate(0.2f,  new WYRect[]{
				SYZwoptexManager.getFrameRect("shoesshow/tuoxiesmile.plist", "smile1.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tuoxiesmile.plist", "smile2.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tuoxiesmile.plist", "smile3.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tuoxiesmile.plist", "smile4.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tuoxiesmile.plist", "smile5.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tuoxiesmile.plist", "smile6.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tuoxiesmile.plist", "smile7.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tuoxiesmile.plist", "smile8.png"),
				SYZwoptexManager.getFrameRect("shoesshow/tuoxiesmile.plist", "smile9.png")
		});
	}
	
	/**
	 * Frames smile3 to smile5 appear twice, giving eight entries from five images.
	 */
	public Animate buxieSmile() {
		AudioManager.playEffect(R.raw.hi);
		return getAnimate(0.2f,  new WYRect[]{
				SYZwoptexManager.getFrameRect("shoesshow/buxiesmile.plist", "smile1.png"),
				SYZwoptexManager.getFrameRect("shoesshow/buxiesmile.plist", "smile2.png"),
				SYZwoptexManager.getFrameRect("shoesshow/buxiesmile.plist", "smile3.png"),
				SYZwoptexManager.getFrameRect("shoesshow/buxiesmile.plist", "smile4.png"),
				SYZwoptexManager.getFrameRect("shoesshow/buxiesmile.plist", "smile5.png"),
				SYZwoptexManager.getFrameRect("shoesshow/buxiesmile.plist", "smile3.png"),
				SYZwoptexManager.getFrameRect("shoesshow/buxiesmile.plist", "smile4.png"),
				SYZwoptexManager.getFrameRect("shoesshow/buxiesmile.plist", "smile5.png")
		});
	}
	/**
	 * The only smile builder with no side effects; the sole sound for this level comes from
	 * smileAnimate's random clip.
	 */
	public Animate liangxieSmile() {
		return getAnimate(0.2f,  new WYRect[]{
				SYZwoptexManager.getFrameRect("shoesshow/liangxiesmile.plist", "smile1.png"),
				SYZwoptexManager.getFrameRect("shoesshow/liangxiesmile.plist", "smile2.png"),
				SYZwoptexManager.getFrameRect("shoesshow/liangxiesmile.plist", "smile3.png"),
				SYZwoptexManager.getFrameRect("shoesshow/liangxiesmile.plist", "smile4.png"),
				SYZwoptexManager.getFrameRect("shoesshow/liangxiesmile.plist", "smile5.png"),
				SYZwoptexManager.getFrameRect("shoesshow/liangxiesmile.plist", "smile6.png"),
				SYZwoptexManager.getFrameRect("shoesshow/liangxiesmile.plist", "smile7.png"),
				SYZwoptexManager.getFrameRect("shoesshow/liangxiesmile.plist", "smile8.png")
		});
	}
	/**
	 * Shows smile8 before the run starts. smile7 is listed three times in a row so it holds for
	 * three frame slots before the final smile8.
	 */
	public Animate yundongxieSmile() {
		//补充smile8
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "smile8.png"));
		return getAnimate(0.2f,  new WYRect[]{
				SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "smile1.png"),
				SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "smile2.png"),
				SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "smile3.png"),
				SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "smile4.png"),
				SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "smile5.png"),
				SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "smile6.png"),
				SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "smile7.png"),
				SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "smile7.png"),
				SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "smile7.png"),
				SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "smile8.png")
		});
	}
	/**
	 * Runs 1.25 s into the sports-shoe smile. It adds a ball sprite to the parent, not to this
	 * sprite, so the ball's path is not affected by this sprite's scale or motion. The two side
	 * sounds are timed from this call: the hoop at 0.8 s and the bounce at 1.7 s. The bounce lands
	 * during the first hop, which starts after 1.0 + 0.6 + 0.03 = 1.63 s.
	 */
	public void ballfly(float d) {
		scheduleOnce(new TargetSelector(this, "playlankuang(float)", new Object[]{0f}), 0.8f);
		SYSprite ball2=new SYSprite(Textures.yundongxiesmile, SYZwoptexManager.getFrameRect("shoesshow/yundongxiesmile.plist", "ball2.png"), px("shoesshowlayer", "ball"), py("shoesshowlayer", "ball"));
		getParent().addChild(ball2, 1);//1代表zorder
		AudioManager.playEffect(R.raw.toulan);
		scheduleOnce(new TargetSelector(this, "ball(float)", new Object[]{0f}), 1.7f);
		// The first leg is an arc of height 100 from ball to ball1 over 1.0 s, turned -210
		// degrees. With the -150 degrees of the second leg, the ball makes one full turn of -360.
		JumpTo jumpTo1=JumpTo.make(1.0f, px("shoesshowlayer", "ball"), py("shoesshowlayer", "ball"), px("shoesshowlayer", "ball1"), py("shoesshowlayer", "ball1"), 100, 1);
		RotateBy rotateBy1=RotateBy.make(1.0f, -210); 	
		Spawn  rol1=Spawn.make(jumpTo1,rotateBy1);
		
	    MoveTo jumpTo2=MoveTo.make(0.6f, px("shoesshowlayer", "ball1"), py("shoesshowlayer", "ball1"), px("shoesshowlayer", "ball2"), py("shoesshowlayer", "ball2"));
		RotateBy rotateBy2=RotateBy.make(0.6f, -150); 
		Spawn  rol2=Spawn.make(jumpTo2,rotateBy2);
		// The ChageCallBack is attached to the MoveTo itself, not to the Spawn around it, and the
		// same kind of callback is attached to each later hop.
		jumpTo2.setCallback(new ChageCallBack(ball2));
		
		// Three hops with falling heights of 70, 50 and 30 and shrinking durations of 0.7, 0.55
		// and 0.3 s, joined by 0.03 s pauses in the sequence.
		JumpTo jumpTo3=JumpTo.make(0.7f, px("shoesshowlayer", "ball2"), py("shoesshowlayer", "ball2"), px("shoesshowlayer", "ball3"), py("shoesshowlayer", "ball3"), 70, 1);
		jumpTo3.setCallback(new ChageCallBack(ball2));
		JumpTo jumpTo4=JumpTo.make(0.55f, px("shoesshowlayer", "ball3"), py("shoesshowlayer", "ball3"), px("shoesshowlayer", "ball4"), py("shoesshowlayer", "ball4"), 50, 1);
		jumpTo4.setCallback(new ChageCallBack(ball2));
		JumpTo jumpTo5=JumpTo.make(0.3f, px("shoesshowlayer", "ball4"), py("shoesshowlayer", "ball4"), px("shoesshowlayer", "ball5"), py("shoesshowlayer", "ball5"), 30, 1);
		jumpTo5.setCallback(new ChageCallBack(ball2));
		Sequence s=Sequence.make(rol1,rol2,DelayTime.make(0.03f),jumpTo3,DelayTime.make(0.03f),jumpTo4,DelayTime.make(0.03f),jumpTo5);
		ball2.runAction(s);
	}
	/**
	 * Bounce sound, scheduled by ballfly 1.7 s after it starts.
	 */
	public void ball(float d) {
		AudioManager.playEffect(R.raw.ball);
	}
	/**
	 * Triggered 0.8 s after ballfly. It needs both bo.qiukuang and bo.qiukuang1 to be set, since
	 * it calls addQiukuang on the first and addWaiqiukuang on the second.
	 */
	public void playlankuang(float d){
		bo.qiukuang.addQiukuang();
		bo.qiukuang1.addWaiqiukuang();
	}
	/**
	 * Builds an eleven-entry list (smile1 to smile7, then smile5 to smile7 again, then smile8).
	 * kikismile is scheduled one second after this builder is called.
	 */
	public Animate xueziSmile() {
		Animate animate=getAnimate(0.2f,  new WYRect[]{
				SYZwoptexManager.getFrameRect("shoesshow/xuezismile.plist", "smile1.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xuezismile.plist", "smile2.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xuezismile.plist", "smile3.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xuezismile.plist", "smile4.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xuezismile.plist", "smile5.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xuezismile.plist", "smile6.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xuezismile.plist", "smile7.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xuezismile.plist", "smile5.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xuezismile.plist", "smile6.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xuezismile.plist", "smile7.png"),
				SYZwoptexManager.getFrameRect("shoesshow/xuezismile.plist", "smile8.png")
		});
		
		scheduleOnce(new TargetSelector(this, "kikismile(float)", new Object[]{0f}), 1);
		return animate;
		
	}
	/**
	 * Sound cue scheduled by xueziSmile.
	 */
	public void kikismile(float d){
		AudioManager.playEffect(R.raw.kikismile);
	}
	
	
	/**
	 * Each cry method follows the same order: switch to the level's cry texture, show its noshoes
	 * frame, then play the cry frames. Every list here ends on noshoes, so the sprite comes to
	 * rest on that frame. playAnimate starts the frames directly, unlike the smile builders, which
	 * return an Animate for the caller to run.
	 */
	public void tiaowuCry() {
		setTexture(Textures.tiaowucry);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "noshoes.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "cry1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "cry2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "cry3.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "cry4.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "cry5.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "noshoes.png"),
						});
	}
	
	/**
	 * Same cry pattern, using the liubingxiecry sheet, with five cry frames before noshoes.
	 */
	public void liubingcry() {
		setTexture(Textures.liubingcry);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "noshoes.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "cry1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "cry2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "cry3.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "cry4.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "cry5.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "noshoes.png"),
						});
	}

	/**
	 * Same cry pattern on the xiayucry sheet.
	 */
	public void xiayuCry() {
		setTexture(Textures.xiayucry);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/xiayucry.plist", "noshoes.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/xiayucry.plist", "cry1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xiayucry.plist", "cry2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xiayucry.plist", "cry3.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xiayucry.plist", "cry4.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xiayucry.plist", "cry5.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xiayucry.plist", "noshoes.png"),
						});
	}

	/**
	 * Same cry pattern on the tuoxiecry sheet; addTuoxie uses this sheet too.
	 */
	public void tuoxieCry() {
		setTexture(Textures.tuoxiecry);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "noshoes.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "cry1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "cry2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "cry3.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "cry4.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "cry5.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "noshoes.png"),
						});
	}

	/**
	 * Six cry frames instead of five, ending on noshoes; addBuxie shares this sheet.
	 */
	public void buxieCry() {
		setTexture(Textures.buxiecry);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "noshoes.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "cry1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "cry2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "cry3.png"),
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "cry4.png"),
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "cry5.png"),
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "cry6.png"),
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "noshoes.png"),
						});
	}

	/**
	 * Six cry frames before noshoes, like buxieCry.
	 */
	public void liangxieCry() {
		setTexture(Textures.liangxiecry);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/liangxiecry.plist", "noshoes.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/liangxiecry.plist", "cry1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liangxiecry.plist", "cry2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liangxiecry.plist", "cry3.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liangxiecry.plist", "cry4.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liangxiecry.plist", "cry5.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liangxiecry.plist", "cry6.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liangxiecry.plist", "noshoes.png"),
						});
	}

	/**
	 * Five cry frames on the yundongxiecry sheet, which addYongdong also uses.
	 */
	public void yundongxieCry() {
		setTexture(Textures.yundongxiecry);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "noshoes.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "cry1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "cry2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "cry3.png"),
						SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "cry4.png"),
						SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "cry5.png"),
						SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "noshoes.png"),

						});
	}

	/**
	 * The only cry with its own extra sound, played on top of the random clip from cry(). It uses
	 * a slower 0.3f timing and alternates cry1 and cry2 five times before resting on noshoes.
	 */
	public void xueziCry() {
		setTexture(Textures.xuezicry);
		AudioManager.playEffect(R.raw.cold);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "noshoes.png"));
		playAnimate(0.3f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "cry1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "cry2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "cry1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "cry2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "cry1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "cry2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "cry1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "cry2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "cry1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "cry2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "noshoes.png"),
						});

	}

	
	/**
	 * Touch animation for tuoxie1. It shares the tuoxiecry sheet, alternates tuoxie1 and tuoxie2
	 * three times and ends on noshoes.
	 */
	public void addTuoxie() {
		setTexture(Textures.tuoxiecry);
		AudioManager.playEffect(R.raw.miaomiaosmile);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "noshoes.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "tuoxie1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "tuoxie2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "tuoxie1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "tuoxie2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "tuoxie1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "tuoxie2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "noshoes.png"),
						});

	}

	/**
	 * Touch animation for yundongxie1: three frames, then back to noshoes.
	 */
	public void addYongdong() {
		AudioManager.playEffect(R.raw.kikismile);
		setTexture(Textures.yundongxiecry);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "noshoes.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "yundong1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "yundong2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "yundong3.png"),
						SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "noshoes.png"),
						});
	}
	/**
	 * Uses the pandasmile1 sheet, so its resting frame is xuezi.png rather than noshoes. That
	 * frame is set both before and at the end of the list.
	 */
	public void addXuezi() {
		AudioManager.playEffect(R.raw.kikismile);
		setTexture(Textures.pandasmile1);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/pandasmile1.plist", "xuezi.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile1.plist", "xuezi1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile1.plist", "xuezi2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile1.plist", "xuezi1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile1.plist", "xuezi2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile1.plist", "xuezi1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile1.plist", "xuezi2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile1.plist", "xuezi.png"),
						});
	}

	/**
	 * Uses the pandasmile2 sheet and rests on yuxie.png after three frames.
	 */
	public void addXiayu() {
		AudioManager.playEffect(R.raw.miaomiaosmile);
		setTexture(Textures.pandasmile2);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/pandasmile2.plist", "yuxie.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile2.plist", "yuxie1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile2.plist", "yuxie2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile2.plist", "yuxie3.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile2.plist", "yuxie.png"),
						});
	}

	/**
	 * Alternates buxie1 and buxie2 three times on the buxiecry sheet before resting on noshoes.
	 */
	public void addBuxie() {
		AudioManager.playEffect(R.raw.kikismile);
		setTexture(Textures.buxiecry);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "noshoes.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "buxie1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "buxie2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "buxie1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "buxie2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "buxie1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "buxie2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "noshoes.png"),
						});
	}

	/**
	 * Uses the pandasmile sheet and rests on liangxie.png after two alternations.
	 */
	public void addLiangxie() {
		AudioManager.playEffect(R.raw.miaomiaosmile);
		setTexture(Textures.pandasmile);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/pandasmile.plist", "liangxie.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile.plist", "liangxie1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile.plist", "liangxie2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile.plist", "liangxie1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile.plist", "liangxie2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/pandasmile.plist", "liangxie.png"),
						});
	}

	/**
	 * Two alternations of wuxie1 and wuxie2 on the tiaowucry sheet, then noshoes.
	 */
	public void addTiaowu() {
		AudioManager.playEffect(R.raw.miaomiaosmile);
		setTexture(Textures.tiaowucry);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "noshoes.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "wuxie1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "wuxie2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "wuxie1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "wuxie2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "noshoes.png"),
						});
	}

	/**
	 * Three frames on the liubingxiecry sheet, then noshoes.
	 */
	public void addLiubing() {
		AudioManager.playEffect(R.raw.kikismile);
		setTexture(Textures.liubingcry);
		setTextureRect(SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "noshoes.png"));
		playAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "liubingxie1.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "liubingxie2.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "liubingxie3.png"),
						SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "noshoes.png"),
						});
	}

	/**
	 * Picks the touch animation for the current level; an index with no matching case does
	 * nothing, although the caller still locks touch.
	 */
	public void touch() {
		switch (CommonUtil.index) {
		case CommonUtil.tuoxie1:
			// 拖鞋动画
			addTuoxie();
			break;
		case CommonUtil.liangxie1:
			// 凉鞋
			addLiangxie();
			break;
		case CommonUtil.wuxie1:
			// 舞鞋
			addTiaowu();
			break;
		case CommonUtil.xuedixue1:
			// 靴子
			addXuezi();
			break;
		case CommonUtil.yuxie1:
			// 雨鞋
			addXiayu();
			break;
		case CommonUtil.buxie1:
			// 布鞋
			addBuxie();
			break;
		case CommonUtil.yundongxie1:
			// 运动鞋
			addYongdong();
			break;
		case CommonUtil.liubingxie1:
			// 溜冰鞋
			addLiubing();
			break;

		default:
			break;
		}
	}

	/**
	 * Scheduled from wyTouchesBegan. It restores touch on this sprite and on shoes 0 to 4 of
	 * bo.bottom, so that array needs at least five entries.
	 */
	public void canTouch(float d) {
		setTouchEnabled(true);
		for (int i = 0; i < 5; i++) {
			bo.bottom.shoes[i].setTouchEnabled(true);
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		touch();
		setTouchEnabled(false);
		for (int i = 0; i < 5; i++) {
			bo.bottom.shoes[i].setTouchEnabled(false);
		}
		scheduleOnce(new TargetSelector(this, "canTouch(float)",
				new Object[] { 0f }), 1.4f);
		return true;
	}	
}
