/*
 * Builds the shoe show scene by attaching sprites, buttons and effects to the ShoesShowLayer given
 * to the constructor. Each add method places its nodes at a fixed z-order, at positions looked up
 * by string key through px and py. addPanda is the hub: it reads CommonUtil.index, adds that one
 * case's background items, and then adds the panda. addAlpha's overlay sits at z 6, so of the
 * nodes built here only the tuoxie light (z 7) and the two buttons (z 10) stay above it. The Bo
 * passes itself into several sprites, and keeps the panda, bottom bar, overlay and the two
 * qiukuang items in public fields so code elsewhere can reach them.
 */
package com.ralbetec.jalnoren.shoes.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.TagConst;
import com.ralbetec.jalnoren.shoes.layer.ShoesShowLayer;
import com.ralbetec.jalnoren.shoes.particle.ParticleSnow;
import com.ralbetec.jalnoren.shoes.sprite.RainWeatherLayer;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_Bottom;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_BuxieBgItem;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_LiangxieBgItem;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_LiubingxieBgItem;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_PandaAnimate;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_TuoXieBgitem;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_WuXieBgitem;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_XueziBgitem;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_Yun;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_YundongxieBgitem;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_YuxieBgitem;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor4B;

public class ShoesShowLayerBo extends SYBo {

	/**
	 * Layer that every node built here is added to; it is set once by the constructor.
	 */
	public ShoesShowLayer shoesShowLayer;
	public 	ShoesShowLayer_Bottom bottom;
	public ShoesShowLayer_PandaAnimate panda;
	/**
	 * Dark overlay created by addAlpha; it stays null until that method runs.
	 */
	public ColorLayer alphaLayer;
	public ShoesShowLayer_YundongxieBgitem qiukuang;
	public ShoesShowLayer_YundongxieBgitem qiukuang1;
	RainWeatherLayer rainLayer;

	/**
	 * Keeps the layer and sets layerName; every add method below adds to this layer, so none can
	 * do its work before construction.
	 */
	public ShoesShowLayerBo(ShoesShowLayer shoesShowLayer){
		layerName="ShoesShowLayer";
		this.shoesShowLayer=shoesShowLayer;
	}
	
	/**
	 * 增加后退键
	 */
	public void addBackButton() {
		// Back button at z 10, above every other node added here. Touching it first stops the two
		// named sound effects so they do not keep playing, then calls gotoLayer for
		// ShoesChoseListLayer with its load method name and the REALSE_ALL_NOT and LOADING flags.
		TouchedBtn backSprite = new TouchedBtn(Texture2DUtil
				.makeJPG("welcome/goLastScene.png"),
				px("back"),
				py("back")) {
			public void btnTouched() {
				AudioManager.stopEffect(R.raw.choseformiaomiao);	
				AudioManager.stopEffect(R.raw.choseforqiqi);
				gotoLayer(shoesShowLayer,"ShoesChoseListLayer","loadShoesChoseListLayer",REALSE_ALL_NOT,LOADING);
			}
		};
		shoesShowLayer.addChild(backSprite, 10);
	}
	/**
	 * 添加开关音效按钮
	 */
	public void addsoundButton() {
			// Sound toggle built from the sound_on and sound_off frames of the shoeslist button
			// atlas on Textures.button, at z 10 like the back button.
			SoundBtn soundBtn = SoundBtn.make(Textures.button,
					SYZwoptexManager.getFrameRect("shoeslist/button.plist", "sound_on.png"),
					SYZwoptexManager.getFrameRect("shoeslist/button.plist", "sound_off.png")
					,px("sound"),py("sound"));
			shoesShowLayer.addChild(soundBtn, 10);
	}
	public void addBottom(){
		// The bottom bar receives this Bo so it can call back into it; it is kept in the bottom
		// field and added at z 4.
		bottom=new ShoesShowLayer_Bottom(this,Textures.bottom,px("bottom"),py("bottom"));
		shoesShowLayer.addChild(bottom,4);
	}
	public void addSnow(){
		// Snow emitter placed at the middle of the top edge (BASE_WIDTH / 2, BASE_HEIGHT), at z 4.
		ParticleSystem ps = ParticleSnow.make();
		ps.setPosition(BASE_WIDTH / 2, BASE_HEIGHT);
		shoesShowLayer.addChild(ps, 4);
	}
	public void addAlpha(){  
		// Full-screen black layer at z 6. The half-second FadeTo with values 0 and 200 ends it at
		// alpha 200 of 255, so it is partly see-through rather than solid, and it dims every node
		// at a lower z-order.
		alphaLayer = (ColorLayer) ColorLayer
				.make(WYColor4B.make(0, 0, 0, 255)).autoRelease();
		shoesShowLayer.addChild(alphaLayer, 6);
		FadeTo fade=(FadeTo) FadeTo.make(0.5f,0,200).autoRelease();
		alphaLayer.runAction(fade);
	}
	public void addPanda(){
		// Each case builds the panda from that case's cry texture and the noshoes.png frame of the
		// matching plist, then adds that case's background items. panda is only assigned inside a
		// case, so index must equal one of the eight constants. The items reach the layer before
		// the panda in every case, whether they are created before or after it, because the panda
		// is added only after the switch.
		switch(CommonUtil.index){
		case CommonUtil.tuoxie1:
			panda=new ShoesShowLayer_PandaAnimate(this,Textures.tuoxiecry,SYZwoptexManager.getFrameRect("shoesshow/tuoxiecry.plist", "noshoes.png"),
					px("tuoxiepanda"),py("tuoxiepanda"));
			addTuoxie_BgItem();
			break;
		case CommonUtil.liangxie1:
			addLiangXie_Bgitem();
			panda=new ShoesShowLayer_PandaAnimate(this,Textures.liangxiecry,SYZwoptexManager.getFrameRect("shoesshow/liangxiecry.plist", "noshoes.png"),
					px("liangxiepanda"),py("liangxiepanda"));
			break;
		case CommonUtil.wuxie1:
			addWuXie_Bgitem();
			panda=new ShoesShowLayer_PandaAnimate(this,Textures.tiaowucry,SYZwoptexManager.getFrameRect("shoesshow/tiaowucry.plist", "noshoes.png"),
					px("wuxiepanda"),py("wuxiepanda"));
			// Extra lianzi sprite for the wuxie case, centred, and BASE_HEIGHT/38.4 below the top.
			// With a base height of 768 that is 20 units down, so y is 748. It sits at z 3, above
			// the z 2 items.
			SYSprite lianzi=new SYSprite(Textures.lianzi,BASE_WIDTH/2,BASE_HEIGHT-BASE_HEIGHT/38.4f);
			shoesShowLayer.addChild(lianzi,3);
			break;
		case CommonUtil.xuedixue1:
			panda=new ShoesShowLayer_PandaAnimate(this,Textures.xuezicry,SYZwoptexManager.getFrameRect("shoesshow/xuezicry.plist", "noshoes.png"),
					px("xuezipanda"),py("xuezipanda"));
			addXuezi_Bgitem();
			break;
		case CommonUtil.yuxie1:
			// The yuxie case adds the cloud node before it creates the panda and adds the tree.
			addYun();
			panda=new ShoesShowLayer_PandaAnimate(this,Textures.xiayucry,SYZwoptexManager.getFrameRect("shoesshow/xiayucry.plist", "noshoes.png"),
					px("yuxiepanda"),py("yuxiepanda"));
			addYuxie_Bgitem();
			break;
		case CommonUtil.buxie1:
			panda=new ShoesShowLayer_PandaAnimate(this,Textures.buxiecry,SYZwoptexManager.getFrameRect("shoesshow/buxiecry.plist", "noshoes.png"),
					px("buxiepanda"),py("buxiepanda"));
			addBuxie_BgItem();
			break;
		case CommonUtil.yundongxie1:
			panda=new ShoesShowLayer_PandaAnimate(this,Textures.yundongxiecry,SYZwoptexManager.getFrameRect("shoesshow/yundongxiecry.plist", "noshoes.png"),
					px("yundongxiepanda"),py("yundongxiepanda"));
			addYundongxie_Bgitem();
			break;
		case CommonUtil.liubingxie1:
			panda=new ShoesShowLayer_PandaAnimate(this,Textures.liubingcry,SYZwoptexManager.getFrameRect("shoesshow/liubingxiecry.plist", "noshoes.png"),
					px("liubingxiepanda"),py("liubingxiepanda"));
			addLiubingxie_bgitem();
			break;
		}
		// Tagged so that other code can find the panda by TagConst.PANDA. It is added at z 4, the
		// same level as the bottom bar and the snow.
		panda.setTag(TagConst.PANDA);
		shoesShowLayer.addChild(panda,4);
	}
	public void addBuxie_BgItem(){
		// The curtain goes at z 2, behind the bag, flower and photo at z 3. The trailing int is
		// passed to each item; the bag and flower share 0.
		ShoesShowLayer_BuxieBgItem chuanglian=new ShoesShowLayer_BuxieBgItem(SYZwoptexManager.getFrameRect("shoesshow/buxie_bgitem.plist", "chuanglian1.png"),
				px("buxiechuanglian"),py("buxiechuanglian"),1);
		shoesShowLayer.addChild(chuanglian,2);
		ShoesShowLayer_BuxieBgItem bagBgItem=new ShoesShowLayer_BuxieBgItem(SYZwoptexManager.getFrameRect("shoesshow/buxie_bgitem.plist", "bag.png"),
				px("buxiebag"),py("buxiebag"),0);
		shoesShowLayer.addChild(bagBgItem,3);
		ShoesShowLayer_BuxieBgItem flowerBgItem=new ShoesShowLayer_BuxieBgItem(SYZwoptexManager.getFrameRect("shoesshow/buxie_bgitem.plist", "flower.png"),
				px("buxieflower"),py("buxieflower"),0);
		// A bottom-centre anchor makes the flower's position mark its base.
		flowerBgItem.setAnchor(0.5f, 0);
		shoesShowLayer.addChild(flowerBgItem,3);
		ShoesShowLayer_BuxieBgItem photo=new ShoesShowLayer_BuxieBgItem(SYZwoptexManager.getFrameRect("shoesshow/buxie_bgitem.plist", "photo.png"),
				px("buxiephoto"),py("buxiephoto"),2);
		// A top-centre anchor makes the photo hang down from its position.
		photo.setAnchor(0.5f, 1);
		shoesShowLayer.addChild(photo,3);
	}
	public void addTuoxie_BgItem(){
		// The cat draws from its own Textures.cat atlas, while the other four items share
		// Textures.tuoxie_bgitem; each item also receives this Bo.
		ShoesShowLayer_TuoXieBgitem cat=new ShoesShowLayer_TuoXieBgitem(this,Textures.cat,SYZwoptexManager.getFrameRect("shoesshow/cat.plist", "cat1.png"),
				px("tuoxiecat"),py("tuoxiecat"),0);
		shoesShowLayer.addChild(cat,3);
		ShoesShowLayer_TuoXieBgitem light=new ShoesShowLayer_TuoXieBgitem(this,Textures.tuoxie_bgitem,SYZwoptexManager.getFrameRect("shoesshow/tuoxie_bgitem.plist", "lightclose.png"),
				px("tuoxielight"),py("tuoxielight"),1);
		// z 7 keeps the light above the z 6 overlay from addAlpha, while the other items at z 3
		// fall under it.
		shoesShowLayer.addChild(light,7);
		// Both hats use type 2 and differ only by frame and position key.
		ShoesShowLayer_TuoXieBgitem hat1=new ShoesShowLayer_TuoXieBgitem(this,Textures.tuoxie_bgitem,SYZwoptexManager.getFrameRect("shoesshow/tuoxie_bgitem.plist", "hat1.png"),
				px("tuoxiehat1"),py("tuoxiehat1"),2);
		shoesShowLayer.addChild(hat1,3);
		ShoesShowLayer_TuoXieBgitem hat2=new ShoesShowLayer_TuoXieBgitem(this,Textures.tuoxie_bgitem,SYZwoptexManager.getFrameRect("shoesshow/tuoxie_bgitem.plist", "hat2.png"),
				px("tuoxiehat2"),py("tuoxiehat2"),2);
		shoesShowLayer.addChild(hat2,3);
		ShoesShowLayer_TuoXieBgitem telphone=new ShoesShowLayer_TuoXieBgitem(this,Textures.tuoxie_bgitem,SYZwoptexManager.getFrameRect("shoesshow/tuoxie_bgitem.plist", "telphoto2.png"),
				px("tuoxietelphone"),py("tuoxietelphone"),3);
		shoesShowLayer.addChild(telphone,3);
	}
	public void addLiubingxie_bgitem(){
		// Four obstacles share one texture and differ only by position key; unlike the other
		// items, they are added without a z-order.
		ShoesShowLayer_LiubingxieBgItem obstacles =new ShoesShowLayer_LiubingxieBgItem(Textures.obstacles,px("obstacles"),py("obstacles"));
		shoesShowLayer.addChild(obstacles);
		ShoesShowLayer_LiubingxieBgItem obstacles1=new ShoesShowLayer_LiubingxieBgItem(Textures.obstacles,px("obstacles1"),py("obstacles1"));
		shoesShowLayer.addChild(obstacles1);
		ShoesShowLayer_LiubingxieBgItem obstacles2=new ShoesShowLayer_LiubingxieBgItem(Textures.obstacles,px("obstacles2"),py("obstacles2"));
		shoesShowLayer.addChild(obstacles2);
		ShoesShowLayer_LiubingxieBgItem obstacles3=new ShoesShowLayer_LiubingxieBgItem(Textures.obstacles,px("obstacles3"),py("obstacles3"));
		shoesShowLayer.addChild(obstacles3);
	}
	public void addLiangXie_Bgitem(){
		ShoesShowLayer_LiangxieBgItem tea=new ShoesShowLayer_LiangxieBgItem(SYZwoptexManager.getFrameRect("shoesshow/liangxie_bgitem.plist", "tea1.png"),
				px("liangxietea"),py("liangxietea"),0);
		shoesShowLayer.addChild(tea,2);
		ShoesShowLayer_LiangxieBgItem fruit=new ShoesShowLayer_LiangxieBgItem(SYZwoptexManager.getFrameRect("shoesshow/liangxie_bgitem.plist", "fruit.png"),
				px("liangxiefruit"),py("liangxiefruit"),1);
		shoesShowLayer.addChild(fruit,2);
		ShoesShowLayer_LiangxieBgItem yun=new ShoesShowLayer_LiangxieBgItem(SYZwoptexManager.getFrameRect("shoesshow/liangxie_bgitem.plist", "yun.png"),
				px("liangxieyun"),py("liangxieyun"),2);
		shoesShowLayer.addChild(yun,2);
		ShoesShowLayer_LiangxieBgItem yun1=new ShoesShowLayer_LiangxieBgItem(SYZwoptexManager.getFrameRect("shoesshow/liangxie_bgitem.plist", "yun.png"),
				px("liangxieyun1"),py("liangxieyun1"),3);
		// The second cloud reuses yun.png, shrunk to 60%.
		yun1.setScale(0.6f);
		shoesShowLayer.addChild(yun1,2);		
		ShoesShowLayer_LiangxieBgItem sun=new ShoesShowLayer_LiangxieBgItem(SYZwoptexManager.getFrameRect("shoesshow/liangxie_bgitem.plist", "sun2.png"),
				px("liangxiesun"),py("liangxiesun"),4);
		shoesShowLayer.addChild(sun,2);	
		// A static sun1 sprite is placed at the same liangxiesun position as the sun item and
		// added after it at the same z 2, so the two frames stack.
		SYSprite sun1=new SYSprite(Textures.liangxie_bgitem,SYZwoptexManager.getFrameRect("shoesshow/liangxie_bgitem.plist", "sun1.png"),
				px("liangxiesun"),py("liangxiesun"));
		shoesShowLayer.addChild(sun1,2);		
	}
	public void addYundongxie_Bgitem(){
		// Same layering as the liangxie sun: the item with frame 2.png and a plain sprite with
		// 1.png share the yundongsun position.
		ShoesShowLayer_YundongxieBgitem sunBgitem=new ShoesShowLayer_YundongxieBgitem(SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "2.png"),
				px("yundongsun"),py("yundongsun"),0);
		shoesShowLayer.addChild(sunBgitem,2);
		SYSprite sun=new SYSprite(Textures.yundongxie_bgitem,SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "1.png"),
				px("yundongsun"),py("yundongsun"));
		shoesShowLayer.addChild(sun,2);
		ShoesShowLayer_YundongxieBgitem yun=new ShoesShowLayer_YundongxieBgitem(SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "yun.png"),
				px("yundongyun"),py("yundongyun"),1);
		shoesShowLayer.addChild(yun,2);
		ShoesShowLayer_YundongxieBgitem yun1=new ShoesShowLayer_YundongxieBgitem(SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "yun.png"),
				px("yundongyun1"),py("yundongyun1"),2);
		// Smaller copies of the cloud at 50% here and 40% below.
		yun1.setScale(0.5f);
		shoesShowLayer.addChild(yun1,2);
		ShoesShowLayer_YundongxieBgitem yun2=new ShoesShowLayer_YundongxieBgitem(SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "yun.png"),
				px("yundongyun2"),py("yundongyun2"),3);
		yun2.setScale(0.4f);
		shoesShowLayer.addChild(yun2,2);
		// qiukuang and qiukuang1 share the yundonglankuang position and type 4, and they are kept
		// in public fields. qiukuang is added with no z-order and qiukuang1 at z 2.
		qiukuang=new ShoesShowLayer_YundongxieBgitem(SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "lankuang1.png"),
				px("yundonglankuang"),py("yundonglankuang"),4);
		shoesShowLayer.addChild(qiukuang);
		qiukuang1=new ShoesShowLayer_YundongxieBgitem(SYZwoptexManager.getFrameRect("shoesshow/yundongxie_bgitem.plist", "lankuang4.png"),
				px("yundonglankuang"),py("yundonglankuang"),4);
		shoesShowLayer.addChild(qiukuang1,2);
	}
	public void addWuXie_Bgitem(){
		ShoesShowLayer_WuXieBgitem gu=new ShoesShowLayer_WuXieBgitem(SYZwoptexManager.getFrameRect("shoesshow/wuxie_bgitem.plist", "gu1.png"),
				px("wuxiegu"),py("wuxiegu"),0);
		// Tagged with TagConst.GU so it can be looked up by tag later.
		gu.setTag(TagConst.GU);
		shoesShowLayer.addChild(gu,2);
		ShoesShowLayer_WuXieBgitem caihong=new ShoesShowLayer_WuXieBgitem(SYZwoptexManager.getFrameRect("shoesshow/wuxie_bgitem.plist", "1.png"),
				px("wuxiecaihong"),py("wuxiecaihong"),1);
		// The rainbow, sun and both clouds all use type 1 with a top-centre anchor, so each hangs
		// from its position.
		caihong.setAnchor(0.5f, 1);
		shoesShowLayer.addChild(caihong,2);
		ShoesShowLayer_WuXieBgitem sun=new ShoesShowLayer_WuXieBgitem(SYZwoptexManager.getFrameRect("shoesshow/wuxie_bgitem.plist", "2.png"),
				px("wuxiesun"),py("wuxiesun"),1);
		sun.setAnchor(0.5f, 1);
		shoesShowLayer.addChild(sun,2);
		ShoesShowLayer_WuXieBgitem yun=new ShoesShowLayer_WuXieBgitem(SYZwoptexManager.getFrameRect("shoesshow/wuxie_bgitem.plist", "3.png"),
				px("wuxieyun"),py("wuxieyun"),1);
		yun.setAnchor(0.5f, 1);
		shoesShowLayer.addChild(yun,2);
		ShoesShowLayer_WuXieBgitem yun1=new ShoesShowLayer_WuXieBgitem(SYZwoptexManager.getFrameRect("shoesshow/wuxie_bgitem.plist", "4.png"),
				px("wuxieyun1"),py("wuxieyun1"),1);
		yun1.setAnchor(0.5f, 1);
		shoesShowLayer.addChild(yun1,2);	
	}
	public void addXuezi_Bgitem(){
		// One tree1.png frame is used three times: the main tree at 120% and the two others at
		// 50%.
		ShoesShowLayer_XueziBgitem tree=new ShoesShowLayer_XueziBgitem(SYZwoptexManager.getFrameRect("shoesshow/xuezi_bgitem.plist", "tree1.png"),
				px("xiaxuetree"),py("xiaxuetree"),0);
		tree.setScale(1.2f);
		shoesShowLayer.addChild(tree,2);
		ShoesShowLayer_XueziBgitem tree1=new ShoesShowLayer_XueziBgitem(SYZwoptexManager.getFrameRect("shoesshow/xuezi_bgitem.plist", "tree1.png"),
				px("xiaxuetree1"),py("xiaxuetree1"),0);
		tree1.setScale(0.5f);
		shoesShowLayer.addChild(tree1,2);
		ShoesShowLayer_XueziBgitem tree2=new ShoesShowLayer_XueziBgitem(SYZwoptexManager.getFrameRect("shoesshow/xuezi_bgitem.plist", "tree1.png"),
				px("xiaxuetree2"),py("xiaxuetree2"),0);
		tree2.setScale(0.5f);
		shoesShowLayer.addChild(tree2,2);
		// The snowman and bao items get types 1 and 2; the three trees share 0.
		ShoesShowLayer_XueziBgitem xueren=new ShoesShowLayer_XueziBgitem(SYZwoptexManager.getFrameRect("shoesshow/xuezi_bgitem.plist", "xueren1.png"),
				px("xiaxuexueren"),py("xiaxuexueren"),1);
		shoesShowLayer.addChild(xueren,2);
		ShoesShowLayer_XueziBgitem bao=new ShoesShowLayer_XueziBgitem(SYZwoptexManager.getFrameRect("shoesshow/xuezi_bgitem.plist", "3.png"),
				px("xiaxuebao"),py("xiaxuebao"),2);
		shoesShowLayer.addChild(bao,2);
	}
	public void addYuxie_Bgitem(){
		// Only one item is added here, and this constructor takes no type value.
		ShoesShowLayer_YuxieBgitem tree=new ShoesShowLayer_YuxieBgitem(SYZwoptexManager.getFrameRect("shoesshow/yuxie_bgitem.plist", "tree1.png"),
				px("xiayutree"),py("xiayutree"));
		shoesShowLayer.addChild(tree,2);
	}
	public void addYun(){
		// The cloud node receives this Bo and is tagged TagConst.WUYUN for later lookup by tag; it
		// is added with no z-order.
		ShoesShowLayer_Yun yun=new ShoesShowLayer_Yun(this,px("xiayuwuyun"),py("xiayuwuyun"));
		yun.setTag(TagConst.WUYUN);
		shoesShowLayer.addChild(yun);
	}
}
