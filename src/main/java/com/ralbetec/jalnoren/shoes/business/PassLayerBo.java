/*
 * Runs the pass screen's effects on the PassLayer given to the constructor. addcricle plays a
 * sound and puts two rings, scaled 1.2, at screen centre. It schedules romove 2.6 seconds later to
 * take both rings off the layer. addShoes shows the coloured sprite and plays the sound for the
 * shoe chosen by CommonUtil.index, then adds two particle systems at the same centre. It schedules
 * gotoNext six seconds later, and gotoNext switches to ShoesShowLayer. The delayed calls go
 * through TargetSelector by method-name string, so renaming romove or gotoNext also means changing
 * those strings.
 */
package com.ralbetec.jalnoren.shoes.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.layer.PassLayer;
import com.ralbetec.jalnoren.shoes.particle.ParticleLolipop1;
import com.ralbetec.jalnoren.shoes.particle.ParticleLolipop2;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

public class PassLayerBo extends SYBo{
	PassLayer passLayer;
	SYSprite cricle1;
	SYSprite cricle2;
	public PassLayerBo(PassLayer passLayer){
		this.passLayer=passLayer;
	}
	public void addcricle(){
		AudioManager.playEffect(R.raw.passlayer_shoes);
		cricle1=new SYSprite(Textures.g1,BASE_WIDTH/2,BASE_HEIGHT/2);
		// Each ring runs its own rotate-to action: 150 degrees over 2.5 seconds.
		RotateTo aRotateTo = RotateTo.make(2.5f, 0,  150.0f );
		// Both rings get the same 1.2 scale and are centred, so they sit one over the other.
		cricle1.setScale(1.2f);
		cricle1.runAction(aRotateTo);
	    passLayer.addChild(cricle1);
	    cricle2=new SYSprite(Textures.g2,BASE_WIDTH/2,BASE_HEIGHT/2);
	    cricle2.runAction(RotateTo.make(2.5f, 0,  150.0f ));
	    cricle2.setScale(1.2f);
	    passLayer.addChild(cricle2);
	    // The 2.6 second delay is just past the 2.5 second rotation, so the rings disappear only
	    // after they finish turning.
	    cricle2.scheduleOnce(new TargetSelector(this,"romove(float)", 
				new Object[]{0.0f}),2.6f);
	}
	public void romove(float dt){
		// Both references are set only by addcricle, so this guard makes a call before addcricle
		// do nothing.
		if(cricle1!=null&&cricle2!=null){
			passLayer.removeChild(cricle1, true);
			passLayer.removeChild(cricle2, true);
		}
		
	}
	public void addShoes(){
		SYSprite shoes=null;
		if(CommonUtil.index==0){//溜冰鞋
			AudioManager.playEffect(R.raw.liubingxie);
			shoes = new SYSprite(Textures.colorliubingxie);
		}else{
			// Index 0 is the skating-shoe case above, so the list constants are compared against
			// index minus one; for example, index 3 is matched as 2.
			switch (CommonUtil.index-1) {
	        case CommonUtil.tuoxie1://拖鞋
	        	AudioManager.playEffect(R.raw.tuoxie);
	        	shoes = new SYSprite(Textures.colortuoxie);
				break;
	        case CommonUtil.liangxie1://凉鞋
	        	AudioManager.playEffect(R.raw.liangxie);
	        	shoes = new SYSprite(Textures.colorliangxie);
				break;
	        case CommonUtil.wuxie1://舞鞋
	        	AudioManager.playEffect(R.raw.wuxie);
	        	shoes = new SYSprite(Textures.colorwuxie);
				break;
	        case CommonUtil.xuedixue1://靴子
	        	AudioManager.playEffect(R.raw.xuezi);
	        	shoes = new SYSprite(Textures.colorxuezi);
				break;
	        case CommonUtil.yuxie1://雨鞋
	        	AudioManager.playEffect(R.raw.yuxie);
	        	shoes = new SYSprite(Textures.coloryuxie);
				break;
	        case CommonUtil.buxie1://布鞋
	        	AudioManager.playEffect(R.raw.buxie);
	        	shoes = new SYSprite(Textures.colorbuxie);
				break;
	        case CommonUtil.yundongxie1://运动鞋
	        	AudioManager.playEffect(R.raw.yundongxie);
	        	shoes = new SYSprite(Textures.coloryundongxie);
				break;
	        default:
				break;
			}	
		}
		
        //设置图片的位置
		shoes.setPosition(BASE_WIDTH / 2, BASE_HEIGHT / 2);
		shoes.setScale(1.1f);
		//添加到当前的背景中
		passLayer.addChild(shoes);
		ParticleSystem p1=new ParticleLolipop1();
		p1.setPosition(BASE_WIDTH / 2, BASE_HEIGHT / 2);
		passLayer.addChild(p1);
		ParticleSystem p2=new ParticleLolipop2();
		p2.setPosition(BASE_WIDTH / 2, BASE_HEIGHT / 2);
		passLayer.addChild(p2);
		// The timer is on p2, so the particles play for six seconds before the layer changes.
		p2.scheduleOnce(new TargetSelector(this,"gotoNext(float)", 
				new Object[]{0.0f}),6f);
		
	}
	public void gotoNext(float dt){
		gotoLayer(passLayer, "ShoesShowLayer", "loadShoesShowLayer",REALSE_ALL_NOT,
				LOADING );
	}
}
