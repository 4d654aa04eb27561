/*
 * Builds and drives a shoe-coloring screen on a ShoesDrawingLayer: navigation and sound buttons, a
 * title, left and right arrows, a background, a full-color preview sprite, the paintable shoe
 * sprite (goods), the pen box, the color pen strip, and refresh and album buttons. The current
 * shoe is the static index CommonUtil.shoes. The arrows step it with wrap-around, swap the title
 * frame and preview texture, rebuild goods, and pick which of the two sprites shows from per-shoe
 * CommonUtil flags. The album button hides the tools, screenshots an area around the shoe, then
 * chains the scheduled callbacks showImg, removeShot and start. Call order matters because methods
 * read fields that others set: addTitle before addColorShoes, addColorShoes before addshoes, the
 * arrows before addHand1, and addPenBox before addHand4 and before any shot.
 */
package com.ralbetec.jalnoren.shoes.business;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYButton;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.DateUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.layer.ShoesDrawingLayer;
import com.ralbetec.jalnoren.shoes.sprite.ColorSprite;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_BuXie;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_Liangxie;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_LiuBingxie;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_PenScrollColorLayer;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_Photo;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_Title;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_Tuoxie;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_Wuxie;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_Xuezi;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_Yundongxie;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_Yuxue;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_penbox;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import org.apache.commons.lang.math.RandomUtils;

/**
 * Holds the screen's nodes as public fields so the sprite classes it passes itself to can reach
 * them.
 */
public class ShoesDrawingLayerBo extends SYBo {
	/**
	 * Stores the layer name in the inherited layerName field and keeps the layer that every add
	 * method attaches its nodes to.
	 */
	public ShoesDrawingLayerBo(ShoesDrawingLayer shoesDrawingLayer) {
		this.layerName = "ShoesDrawingLayer";
		this.shoesDrawingLayer = shoesDrawingLayer;
	}

	/**
	 * On touch, releases the raw data of goods if one exists, switches to ShoesListLayer, then
	 * calls clean() so the next visit starts from the default flags.
	 */
	public void addBackButton() {
		backSprite = new TouchedBtn(
				Texture2DUtil.makePNG("welcome/goLastScene.png"),
				px("back"), py("back")) {
			@Override
			public void btnTouched() {
				if (goods != null) {
					goods.destoryRawData();
				}
				gotoLayer(shoesDrawingLayer, "ShoesListLayer",
						"loadShoesListLayer", REALSE_ALL_NOT, LOADING);
				clean();
			}
		};
		backSprite.setTouchPriority(1000);
		shoesDrawingLayer.addChild(backSprite, 2);
	}

	/**
	 * Resets the flags for all eight shoes: each "is...color" flag goes false and each
	 * "iscolorful..." flag goes true, so colorfulshoes() will show the full-color preview for any
	 * shoe chosen next.
	 */
	public void clean() {
		CommonUtil.isbuxiecolor = false;
		CommonUtil.isliangxiecolor = false;
		CommonUtil.isliubingxiecolor = false;
		CommonUtil.istuoxiecolor = false;
		CommonUtil.iswuxiecolor = false;
		CommonUtil.isxuezicolor = false;
		CommonUtil.isyundongxiecolor = false;
		CommonUtil.isyuxiecolor = false;
		CommonUtil.iscolorfulliangxie = true;
		CommonUtil.iscolorfulliubingxie = true;
		CommonUtil.iscolorfultuoxie = true;
		CommonUtil.iscolorfulwuxie = true;
		CommonUtil.iscolorfulxuezi = true;
		CommonUtil.iscolorfulyundongxie = true;
		CommonUtil.iscolorfulyuxie = true;
		CommonUtil.iscolorfulbuxie = true;
	}

	/**
	 * Sets only the current shoe's "iscolorful" flag back to true; the refresh button calls this
	 * right after whitening goods. There is no default case, so an index outside the eight
	 * constants changes nothing.
	 */
	public void cleanShoes() {
		switch (CommonUtil.shoes) {
		case CommonUtil.tuoxie1:
			CommonUtil.iscolorfultuoxie = true;
			break;
		case CommonUtil.liangxie1:
			CommonUtil.iscolorfulliangxie = true;
			break;
		case CommonUtil.wuxie1:
			CommonUtil.iscolorfulwuxie = true;
			break;
		case CommonUtil.xuedixue1:
			CommonUtil.iscolorfulxuezi = true;
			break;
		case CommonUtil.yuxie1:
			CommonUtil.iscolorfulyuxie = true;
			break;
		case CommonUtil.buxie1:
			CommonUtil.iscolorfulbuxie = true;
			break;
		case CommonUtil.yundongxie1:
			CommonUtil.iscolorfulyundongxie = true;
			break;
		case CommonUtil.liubingxie1:
			CommonUtil.iscolorfulliubingxie = true;
			break;
		}
	}

	public void addsoundButton() {
		// The on and off states are two frames from the same button atlas, placed at the "sound"
		// position.
		SoundBtn soundBtn = SoundBtn.make(Textures.button,
				SYZwoptexManager
						.getFrameRect("shoeslist/button.plist", "sound_on.png"),
				SYZwoptexManager
						.getFrameRect("shoeslist/button.plist", "sound_off.png"),
				px("sound"), py("sound"));
		shoesDrawingLayer.addChild(soundBtn, 2);
		soundBtn.setTouchPriority(1000);
	}

	/**
	 * Creates the title sprite from the frame that matches the current shoe. The switch has no
	 * default, so CommonUtil.shoes must equal one of the eight constants before this runs, since
	 * title is used right after it.
	 */
	public void addTitle() {
		switch (CommonUtil.shoes) {
		case CommonUtil.tuoxie1:
			title = new ShoesDrawingLayer_Title(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "tuoxie.png"));
			break;
		case CommonUtil.liangxie1:
			title = new ShoesDrawingLayer_Title(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "liangxie.png"));
			break;
		case CommonUtil.wuxie1:
			title = new ShoesDrawingLayer_Title(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "wuxie.png"));
			break;
		case CommonUtil.xuedixue1:
			title = new ShoesDrawingLayer_Title(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "xuezi.png"));
			break;
		case CommonUtil.yuxie1:
			title = new ShoesDrawingLayer_Title(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "yuxie.png"));
			break;
		case CommonUtil.buxie1:
			title = new ShoesDrawingLayer_Title(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "buxie.png"));
			break;
		case CommonUtil.yundongxie1:
			title = new ShoesDrawingLayer_Title(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "yundongxie.png"));
			break;
		case CommonUtil.liubingxie1:
			title = new ShoesDrawingLayer_Title(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "liubingxie.png"));
			break;

		}
		title.setPosition(px("title"), py("title"));
		title.setTouchPriority(1000);
		shoesDrawingLayer.addChild(title, 2);
	}

	/**
	 * Changes the frame of the existing title instead of building a new sprite, so addTitle must
	 * have run first; moveTo and moveTo2 call this after each index step.
	 */
	public void titleImage() {
		switch (CommonUtil.shoes) {
		case CommonUtil.tuoxie1:
			title.setTextureRect(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "tuoxie.png"));
			break;
		case CommonUtil.liangxie1:
			title.setTextureRect(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "liangxie.png"));
			break;
		case CommonUtil.wuxie1:
			title.setTextureRect(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "wuxie.png"));
			break;
		case CommonUtil.xuedixue1:
			title.setTextureRect(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "xuezi.png"));
			break;
		case CommonUtil.yuxie1:
			title.setTextureRect(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "yuxie.png"));
			break;
		case CommonUtil.buxie1:
			title.setTextureRect(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "buxie.png"));
			break;
		case CommonUtil.yundongxie1:
			title.setTextureRect(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "yundongxie.png"));
			break;
		case CommonUtil.liubingxie1:
			title.setTextureRect(SYZwoptexManager.getFrameRect(
					"shoesdrawing/title.plist", "liubingxie.png"));
			break;

		}
	}

	public void addLeft() {
		// The selector names the method "left" as a string, so renaming left() would break the
		// arrow without a compile error; addRight depends on "right" in the same way.
		TargetSelector selector = new TargetSelector(this, "left", null);
		left = SYButton.make(Textures.left, selector);
		left.setPosition(px("left"), py("left"));
		left.setTouchPriority(1000);
		shoesDrawingLayer.addChild(left, 2);
	}

	public void addRight() {
		TargetSelector selector = new TargetSelector(this, "right", null);
		right = SYButton.make(Textures.right, selector);
		right.setPosition(px("right"), py("right"));
		right.setTouchPriority(1000);
		shoesDrawingLayer.addChild(right, 2);
	}

	/**
	 * Disables both arrows so a second tap cannot start another switch while one is running, and
	 * removes the current goods from the layer. After a 0.5 s delay it calls moveTo. The
	 * colorfulshoes sprite runs the action only to host the timer.
	 */
	public void left() {
		left.setEnabled(false);
		right.setEnabled(false);

		if (goods != null) {
			shoesDrawingLayer.removeChild(goods, true);
		}
		AudioManager.playEffect(R.raw.changshoes);
		TargetSelector selector = new TargetSelector(this, "moveTo", null);
		CallFunc call = CallFunc.make(selector);
		Sequence sequence = Sequence
				.make(DelayTime.make(0.5f), call);
		colorfulshoes.runAction(sequence);
	}

	public void moveTo() {
		// Steps the index down with wrap-around: 3 becomes 2, and 0 (or any negative value)
		// becomes 7.
		if (CommonUtil.shoes <= 0) {
			CommonUtil.shoes = 7;
		} else {
			CommonUtil.shoes = CommonUtil.shoes - 1;
		}
		titleImage();
		// Passing 1 puts the preview at the "colorfulshoes1" slot so that the move below can slide
		// it in from there.
		colorShoesImage(1);
		// The new goods is built directly at slot 0 and does not slide; only the preview moves.
		addshoes();
		MoveTo moveTo = (MoveTo) MoveTo
				.make(0.3f, px("colorfulshoes1"), py("colorfulshoes1"),
						px("colorfulshoes0"), py("colorfulshoes0"))
				.autoRelease();
		TargetSelector selector = new TargetSelector(this, "buttonCantouch",
				null);
		CallFunc call = CallFunc.make(selector);
		// The preview slides to slot 0 in 0.3 s, then 1 s passes before buttonCantouch unlocks the
		// arrows.
		Sequence sequence = Sequence.make(moveTo, DelayTime.make(1.0f), call);
		colorfulshoes.runAction(sequence);
	}

	public void moveTo2() {
		// Steps the index up with wrap-around: 3 becomes 4, and 7 (or anything larger) becomes 0.
		// The preview then slides in from slot 2 instead of slot 1.
		if (CommonUtil.shoes >= 7) {
			CommonUtil.shoes = 0;
		} else {
			CommonUtil.shoes = CommonUtil.shoes + 1;
		}
		titleImage();
		colorShoesImage(2);
		addshoes();
		MoveTo moveTo = (MoveTo) MoveTo
				.make(0.3f, px("colorfulshoes2"), py("colorfulshoes2"),
						px("colorfulshoes0"), py("colorfulshoes0"))
				.autoRelease();
		TargetSelector selector = new TargetSelector(this, "buttonCantouch",
				null);
		CallFunc call = CallFunc.make(selector);
		Sequence sequence = Sequence.make(moveTo, DelayTime.make(1.0f), call);
		colorfulshoes.runAction(sequence);
	}

	/**
	 * The last step of both switch sequences, re-enabling the arrows that left() and right()
	 * disabled.
	 */
	public void buttonCantouch() {
		left.setEnabled(true);
		right.setEnabled(true);
	}

	public void right() {
		left.setEnabled(false);
		right.setEnabled(false);

		if (goods != null) {
			shoesDrawingLayer.removeChild(goods, true);
		}
		AudioManager.playEffect(R.raw.changshoes);
		TargetSelector selector = new TargetSelector(this, "moveTo2", null);
		CallFunc call = CallFunc.make(selector);
		Sequence sequence = Sequence
				.make(DelayTime.make(0.5f), call);
		colorfulshoes.runAction(sequence);
	}

	public void addBgCircle() {
		SYSprite playbox = new SYSprite(Textures.drawingbg, BASE_WIDTH / 2,
				BASE_HEIGHT / 2);
		shoesDrawingLayer.addChild(playbox, 1);
		// Scales the background by 1.25 only when the base size product is exactly 960*1024 =
		// 983040; every other size keeps scale 1.
		if (Const.BASE_WIDTH * Const.BASE_HEIGHT == 960 * 1024) {
			playbox.setScale(1.25f);
		}
	}

	/**
	 * First-run hint: while CommonUtil.FirstTime is true, it disables both arrows and shows a hand
	 * rotated 90 degrees. The hand moves from "hand" to "hand1" in 0.6 s and back forever, using
	 * reverse() for the return move.
	 */
	public void addHand1() {
		if (CommonUtil.FirstTime) {
			left.setEnabled(false);
			right.setEnabled(false);
			handSprite1 = new SYSprite(Textures.hand1, px("hand"), py("hand"));
			handSprite1.setRotation(90f);
			shoesDrawingLayer.addChild(handSprite1, 9);
			MoveTo moveTo = (MoveTo) MoveTo.make(0.6f, px("hand"), py("hand"),
					px("hand1"), py("hand1")).autoRelease();
			IntervalAction backmove = (IntervalAction) moveTo.reverse()
					.autoRelease();
			Sequence sequence = (Sequence) Sequence.make(moveTo, backmove)
					.autoRelease();
			handSprite1.runAction(RepeatForever.make(sequence)
					.autoRelease());
		}
	}

	/**
	 * Same hint pattern, rotated 45 degrees, with a slower 1.0 s move between "hand2" and "hand3".
	 */
	public void addHand2() {
		if (CommonUtil.FirstTime) {
			handSprite2 = new SYSprite(Textures.hand1, px("hand2"),
					py("hand2"));
			handSprite2.setRotation(45f);
			shoesDrawingLayer.addChild(handSprite2, 9);
			MoveTo moveTo = (MoveTo) MoveTo.make(1.0f, px("hand2"),
					py("hand2"), px("hand3"), py("hand3")).autoRelease();
			IntervalAction backmove = (IntervalAction) moveTo.reverse()
					.autoRelease();
			Sequence sequence = (Sequence) Sequence.make(moveTo, backmove)
					.autoRelease();
			handSprite2.runAction(RepeatForever.make(sequence)
					.autoRelease());
		}
	}

	/**
	 * Same hint pattern with no rotation, moving between "hand4" and "hand5".
	 */
	public void addHand3() {
		if (CommonUtil.FirstTime) {

			handSprite3 = new SYSprite(Textures.hand1, px("hand4"),
					py("hand4"));
			shoesDrawingLayer.addChild(handSprite3, 9);
			MoveTo moveTo = (MoveTo) MoveTo.make(0.6f, px("hand4"),
					py("hand4"), px("hand5"), py("hand5")).autoRelease();
			IntervalAction backmove = (IntervalAction) moveTo.reverse()
					.autoRelease();
			Sequence sequence = (Sequence) Sequence.make(moveTo, backmove)
					.autoRelease();
			handSprite3.runAction(RepeatForever.make(sequence)
					.autoRelease());
		}
	}

	/**
	 * The last hint clears FirstTime and saves it through SharedPreUtil. Any addHand call made
	 * after this one sees false and shows nothing, on this run and on later ones that read the
	 * saved value.
	 */
	public void addHand4() {
		if (CommonUtil.FirstTime) {
			CommonUtil.FirstTime = false;
			SharedPreUtil.setValue("FirstTime", CommonUtil.FirstTime);
			handSprite4 = new SYSprite(Textures.hand1, px("hand6"),
					py("hand6"));
			shoesDrawingLayer.addChild(handSprite4, 9);
			MoveTo moveTo = (MoveTo) MoveTo.make(0.6f, px("hand6"),
					py("hand6"), px("hand7"), py("hand7")).autoRelease();
			IntervalAction backmove = (IntervalAction) moveTo.reverse()
					.autoRelease();
			Sequence sequence = (Sequence) Sequence.make(moveTo, backmove)
					.autoRelease();
			handSprite4.runAction(RepeatForever.make(sequence)
					.autoRelease());
			// Disables the pen box while the hint is shown, so addPenBox must already have set
			// penbox.
			penbox.setEnabled(false);
		}

	}

	/**
	 * Creates the full-color preview for the current shoe at slot 0, scaled 1.2 like goods so the
	 * two overlap exactly. It calls title.addaSound, so addTitle must come first.
	 */
	public void addColorShoes() {
		switch (CommonUtil.shoes) {
		case CommonUtil.tuoxie1:
			colorfulshoes = new SYSprite(Textures.colortuoxie);
			break;
		case CommonUtil.liangxie1:
			colorfulshoes = new SYSprite(Textures.colorliangxie);
			break;
		case CommonUtil.wuxie1:
			colorfulshoes = new SYSprite(Textures.colorwuxie);
			break;
		case CommonUtil.xuedixue1:
			colorfulshoes = new SYSprite(Textures.colorxuezi);
			break;
		case CommonUtil.yuxie1:
			colorfulshoes = new SYSprite(Textures.coloryuxie);
			break;
		case CommonUtil.buxie1:
			colorfulshoes = new SYSprite(Textures.colorbuxie);
			break;
		case CommonUtil.yundongxie1:
			colorfulshoes = new SYSprite(Textures.coloryundongxie);
			break;
		case CommonUtil.liubingxie1:
			colorfulshoes = new SYSprite(Textures.colorliubingxie);
			break;
		}
		title.addaSound();
		colorfulshoes.setScale(1.2f);
		colorfulshoes.setPosition(px("colorfulshoes0"), py("colorfulshoes0"));
		shoesDrawingLayer.addChild(colorfulshoes);

	}

	/**
	 * Sets the preview texture for the current shoe and places it by position: 0 gives slot 0, 1
	 * gives slot 1, and any other value gives slot 2.
	 */
	public void colorShoesImage(int position) {
		switch (CommonUtil.shoes) {
		case CommonUtil.tuoxie1:
			colorfulshoes.setTexture(Textures.colortuoxie);
			break;
		case CommonUtil.liangxie1:
			colorfulshoes.setTexture(Textures.colorliangxie);
			break;
		case CommonUtil.wuxie1:
			colorfulshoes.setTexture(Textures.colorwuxie);
			break;
		case CommonUtil.xuedixue1:
			colorfulshoes.setTexture(Textures.colorxuezi);
			break;
		case CommonUtil.yuxie1:
			colorfulshoes.setTexture(Textures.coloryuxie);
			break;
		case CommonUtil.buxie1:
			colorfulshoes.setTexture(Textures.colorbuxie);
			break;
		case CommonUtil.yundongxie1:
			colorfulshoes.setTexture(Textures.coloryundongxie);
			break;
		case CommonUtil.liubingxie1:
			colorfulshoes.setTexture(Textures.colorliubingxie);
			break;
		}
		title.addaSound();
		if (position == 0) {
			colorfulshoes.setPosition(px("colorfulshoes0"),
					py("colorfulshoes0"));
		} else if (position == 1) {
			colorfulshoes.setPosition(px("colorfulshoes1"),
					py("colorfulshoes1"));
		} else {
			colorfulshoes.setPosition(px("colorfulshoes2"),
					py("colorfulshoes2"));
		}
	}

	/**
	 * Builds a fresh paintable sprite for the current shoe and passes this object to it. The old
	 * one is removed by left() or right(), not here. It ends by choosing which sprite is visible.
	 */
	public void addshoes() {
		switch (CommonUtil.shoes) {
		case CommonUtil.tuoxie1:
			goods = new ShoesDrawingLayer_Tuoxie(this, px("colorfulshoes0"),
					py("colorfulshoes0"));
			break;
		case CommonUtil.liangxie1:
			goods = new ShoesDrawingLayer_Liangxie(this,
					px("colorfulshoes0"), py("colorfulshoes0"));
			break;
		case CommonUtil.wuxie1:
			goods = new ShoesDrawingLayer_Wuxie(this, px("colorfulshoes0"),
					py("colorfulshoes0"));
			break;
		case CommonUtil.xuedixue1:
			goods = new ShoesDrawingLayer_Xuezi(this, px("colorfulshoes0"),
					py("colorfulshoes0"));
			break;
		case CommonUtil.yuxie1:
			goods = new ShoesDrawingLayer_Yuxue(this, px("colorfulshoes0"),
					py("colorfulshoes0"));
			break;
		case CommonUtil.buxie1:
			goods = new ShoesDrawingLayer_BuXie(this, px("colorfulshoes0"),
					py("colorfulshoes0"));
			break;
		case CommonUtil.yundongxie1:
			goods = new ShoesDrawingLayer_Yundongxie(this,
					px("colorfulshoes0"), py("colorfulshoes0"));
			break;
		case CommonUtil.liubingxie1:
			goods = new ShoesDrawingLayer_LiuBingxie(this,
					px("colorfulshoes0"), py("colorfulshoes0"));
			break;
		}
		goods.setScale(1.2f);
		shoesDrawingLayer.addChild(goods);
		colorfulshoes();
	}

	/**
	 * For the current shoe, a true "iscolorful" flag shows the preview and hides goods, and a
	 * false flag does the reverse. For example, after clean() every flag is true, so the preview
	 * shows whichever shoe is selected.
	 */
	public void colorfulshoes() {
		switch (CommonUtil.shoes) {
		case CommonUtil.tuoxie1:
			if (CommonUtil.iscolorfultuoxie) {
				goods.setVisible(false);
				colorfulshoes.setVisible(true);
			} else {
				goods.setVisible(true);
				colorfulshoes.setVisible(false);
			}
			break;
		case CommonUtil.liangxie1:
			if (CommonUtil.iscolorfulliangxie) {
				goods.setVisible(false);
				colorfulshoes.setVisible(true);
			} else {
				goods.setVisible(true);
				colorfulshoes.setVisible(false);
			}
			break;
		case CommonUtil.wuxie1:
			if (CommonUtil.iscolorfulwuxie) {
				goods.setVisible(false);
				colorfulshoes.setVisible(true);
			} else {
				goods.setVisible(true);
				colorfulshoes.setVisible(false);
			}
			break;
		case CommonUtil.xuedixue1:
			if (CommonUtil.iscolorfulxuezi) {
				goods.setVisible(false);
				colorfulshoes.setVisible(true);
			} else {
				goods.setVisible(true);
				colorfulshoes.setVisible(false);
			}
			break;
		case CommonUtil.yuxie1:
			if (CommonUtil.iscolorfulyuxie) {
				goods.setVisible(false);
				colorfulshoes.setVisible(true);
			} else {
				goods.setVisible(true);
				colorfulshoes.setVisible(false);
			}
			break;
		case CommonUtil.buxie1:
			if (CommonUtil.iscolorfulbuxie) {
				goods.setVisible(false);
				colorfulshoes.setVisible(true);
			} else {
				goods.setVisible(true);
				colorfulshoes.setVisible(false);
			}
			break;
		case CommonUtil.yundongxie1:
			if (CommonUtil.iscolorfulyundongxie) {
				goods.setVisible(false);
				colorfulshoes.setVisible(true);
			} else {
				goods.setVisible(true);
				colorfulshoes.setVisible(false);
			}
			break;
		case CommonUtil.liubingxie1:
			if (CommonUtil.iscolorfulliubingxie) {
				goods.setVisible(false);
				colorfulshoes.setVisible(true);
			} else {
				goods.setVisible(true);
				colorfulshoes.setVisible(false);
			}
			break;
		}
	}

	/**
	 * When isfirst is true, goods is turned white first, so goods must exist. The board sits at
	 * depth 1 behind the pen box at depth 2, and the pen box touch priority of 1001 sits one above
	 * the 1000 used by the other controls.
	 */
	public void addPenBox(boolean isfirst) {
		if (isfirst) {
			goods.changeWhite();
		}
		boxboard = new SYSprite(Textures.box, SYZwoptexManager.getFrameRect(
				"shoesdrawing/box.plist", "boxboard.png"),
				px("boxboard"), py("boxboard"));
		shoesDrawingLayer.addChild(boxboard, 1);
		penbox = new ShoesDrawingLayer_penbox(this, px("penbox"), py("penbox"));
		penbox.setTouchPriority(1001);
		shoesDrawingLayer.addChild(penbox, 2);
	}

	/**
	 * The refresh button shares the "back" position and starts hidden. On touch it whitens goods
	 * and resets the current shoe's colorful flag through cleanShoes().
	 */
	public void addRefresh() {
		refreshBtn = new TouchedBtn(
				Texture2DUtil.makePNG("welcome/refresh.png"), px("back"),
				py("back")) {
			@Override
			public void btnTouched() {
				goods.setcolorWhite();
				cleanShoes();
			}
		};
		refreshBtn.setTouchPriority(1000);
		refreshBtn.setVisible(false);
		shoesDrawingLayer.addChild(refreshBtn, 2);
	}

	/**
	 * Photo sprite from the most recent screenshot, set by showImg and removed by start.
	 */
	ShoesDrawingLayer_Photo img;

	public void addColorPen() {
		penScrollColorLayer = new ShoesDrawingLayer_PenScrollColorLayer(this);
		// Content width is a fixed fraction of the base width: for a base width of 1024 it is
		// about 158, and the height is 0.
		penScrollColorLayer.setContentSize(Const.BASE_WIDTH / 6.48f, 0.0f);
		penScrollColorLayer.setPosition(px("pen"), py("pen"));
		penScrollColorLayer.setTouchPriority(10);
		shoesDrawingLayer.addChild(penScrollColorLayer, 2);
	}

	/**
	 * Hidden frame sprite whose width and height set the size of the screenshot rectangle.
	 */
	SYSprite aSprite;

	/**
	 * The album button is scaled 1.5, starts hidden, and sits at depth 100 with touch priority
	 * 10000, above every other control here.
	 */
	public void addalbumbutton() {
		aSprite = new SYSprite(Textures.xiangkuang);
		shoesDrawingLayer.addChild(aSprite);
		aSprite.setVisible(false);
		album = new TouchedBtn(
				Textures.button,
				SYZwoptexManager.getFrameRect("shoeslist/button.plist",
						"album.png"), px("album"), py("album")) {
			@Override
			public void btnTouched() {
				AudioManager.playEffect(R.raw.photo);
				shotButton();
			}
		};

		album.setScale(1.5f);
		album.setVisible(false);
		album.setTouchPriority(10000);
		shoesDrawingLayer.addChild(album, 100);
	}

	/**
	 * A timestamp of 14 digits plus ".png"; two shots taken within the same second produce the
	 * same name.
	 */
	public String fileName;

	/**
	 * Works only when the SD card check passes. It hides the tools so they are left out of the
	 * capture and disables the album button until start() runs.
	 */
	public void shotButton() {
		if (SDCardUtil.checkSDCARD()) {
			penScrollColorLayer.setVisible(false);
			penbox.setVisible(false);
			boxboard.setVisible(false);
			refreshBtn.setVisible(false);
			album.setEnabled(false);
			fileName = DateUtil.getFormatDate("yyyyMMddHHmmss") + ".png";
			WYRect rect;
			// Below an area of 600*1024 = 614400 the rectangle is the frame size minus 70 by minus
			// 30, centered on slot 0's x. Above it, the width is reduced by 50 but the offset uses
			// 40. With a frame width of 400, the large case spans x-180 to x+170. The bottom edge
			// is slot 0's y minus half the frame height.
			if (BASE_WIDTH * BASE_HEIGHT < 600 * 1024) {

				rect = WYRect.make(
						px("colorfulshoes0")
								- (aSprite.getWidth() - 70.0f) / 2.0f, py("colorfulshoes0")
								- aSprite.getHeight() / 2.0f, aSprite.getWidth() - 70.0f, aSprite
								.getHeight() - 30.0f);
			} else {
				rect = WYRect.make(
						px("colorfulshoes0")
								- (aSprite.getWidth() - 40.0f) / 2.0f, py("colorfulshoes0")
								- aSprite.getHeight() / 2.0f, aSprite.getWidth() - 50.0f, aSprite
								.getHeight() - 30.0f);

			}
			// showImg reloads the image from PHOTO_PATH plus the same name, so both paths must be
			// built the same way.
			Director.getInstance().makeScreenshot(PHOTO_PATH + fileName, rect);
			TargetSelector ts = new TargetSelector(this,
					"showImg(float,String)", new Object[] { 0f, fileName });
			// The 0.5 s delay gives the screenshot time to be written before showImg reads it;
			// fileName is passed as an argument so the right file is loaded.
			shoesDrawingLayer.scheduleOnce(ts, 0.5f);
		}
	}

	/**
	 * Shows the saved shot at scale 0.6, tilted by 15 degrees either way at random, in the screen
	 * center. Depth 101 puts it above the album button. removeShot runs 1 s later.
	 */
	public void showImg(float dt, String fileName) {
		Texture2D photo = Texture2D.makeFile(PHOTO_PATH + fileName);
		img = new ShoesDrawingLayer_Photo(photo);
		img.scale(0.6f);
		img.setRotation(RandomUtils.nextBoolean() ? 15.0f : -15.0f);
		img.setPosition(Const.BASE_WIDTH / 2, Const.BASE_HEIGHT / 2);
		shoesDrawingLayer.addChild(img, 101);
		shoesDrawingLayer.scheduleOnce(
				new TargetSelector(this, "removeShot(float)",
						new Object[] { 0f }), 1f);
	}

	/**
	 * Restores the tools, then moves the photo to the album button while shrinking it from 0.6 to
	 * 0 over the same 0.5 s. start runs at 0.7 s, after the animation ends.
	 */
	public void removeShot(float dt) {
		penScrollColorLayer.setVisible(true);
		penbox.setVisible(true);
		boxboard.setVisible(true);
		refreshBtn.setVisible(true);
		MoveTo move = MoveTo.make(0.5f, Const.BASE_WIDTH / 2, Const.BASE_HEIGHT / 2,
				px("album"), py("album"));
		ScaleTo scale = ScaleTo.make(0.5f, 0.6f, 0.6f, 0f, 0f);
		Spawn aSpawn = Spawn.make(move, scale);
		img.runAction(aSpawn);
		shoesDrawingLayer.scheduleOnce(
				new TargetSelector(this, "start(float)", new Object[] { 0f }),
				0.7f);
	}

	/**
	 * Removes the photo and re-enables the album button, which ends a cycle of about 2.2 s after
	 * the tap (0.5 + 1 + 0.7).
	 */
	public void start(float dt) {
		shoesDrawingLayer.removeChild(img, true);
		album.setEnabled(true);
	}

	public ShoesDrawingLayer shoesDrawingLayer;
	public TouchedBtn backSprite;
	/**
	 * Full-color preview sprite; it also hosts the delayed actions of the shoe-switch sequences.
	 */
	public SYSprite colorfulshoes;
	public SYButton left;
	public SYButton right;
	public SYSprite handSprite1;
	public SYSprite handSprite2;
	public SYSprite handSprite3;
	public SYSprite handSprite4;
	public ShoesDrawingLayer_penbox penbox;
	/**
	 * Paintable sprite for the current shoe; it is replaced on each switch, and its visibility is
	 * the opposite of the preview's.
	 */
	public ColorSprite goods;
	public ShoesDrawingLayer_Title title;
	public ShoesDrawingLayer_PenScrollColorLayer penScrollColorLayer;
	public TouchedBtn refreshBtn;
	public SYSprite boxboard;
	public TouchedBtn album;
}
