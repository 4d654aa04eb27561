/*
 * Base sprite for a colourable shoe. Subclasses fill the parallel arrays strIds, rawdata and
 * sprite through setIds and setRawData, and index i names the same region in all three. A touch on
 * the active shoe finds the first region whose mask pixel is opaque, tints it with the current
 * pen, and saves the pen id under that region's key through MySharePreUtil. iscolor,
 * iscolorfulshoes and setcolorWhite work through per-shoe static flags in CommonUtil, chosen by
 * CommonUtil.shoes. getColorId and getcolor convert between pen colours and stored ids.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.business.ShoesDrawingLayerBo;
import com.ralbetec.jalnoren.shoes.util.MySharePreUtil;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.BitmapRawData;

/**
 * 上色精灵
 */

public abstract class ColorSprite extends SYSprite {
	/**
	 * 图片的ID
	 */
	public String[] strIds;
	/**
	 * Set once the region bitmaps have been loaded by setRawData, so the loading happens only on
	 * the first accepted touch.
	 */
	public boolean click = false;

	/**
	 * 用于取颜色的数组
	 */
	BitmapRawData[] rawdata;
	/**
	 * 染色区域的父精灵
	 */
	SYSprite[] sprite;

	/**
	 * Shared drawing-screen object: goods names the active sprite, and the refresh button, hand
	 * hint and navigation buttons are toggled from here.
	 */
	ShoesDrawingLayerBo bo;
	/**
	 * 构造函数
	 */
	public ColorSprite(ShoesDrawingLayerBo bo,Texture2D texture,float sX,float sY) {
		super(texture,sX,sY);
		setTouchEnabled(true);
		this.bo = bo;
		// setIds runs before iscolor because changeWhite reads strIds. Both calls happen inside
		// the superclass constructor, before any field initialisers a subclass declares have run.
		setIds();	
		iscolor();
	}

	/**
	 * 按下事件
	 */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Touches on any sprite other than bo.goods are left unclaimed by returning false.
		if(!bo.goods.equals(this)){
			return false;
		}
		// Bitmap pixels are loaded lazily here rather than in the constructor, so sprites that are
		// never touched do not hold raw pixel data.
		if (!click) {
			setRawData();
			click = true;
		}
		paintting(event);
		return true;
	}

	/**染色区域改变验证方法*/
	public void paintting(android.view.MotionEvent event){
		WYPoint p = convertTouchToNodeSpace(event);
		int x = (int) p.x;
		// Node space has y growing upward while bitmap rows run top-down, so y is flipped against
		// the sprite height.
		int y = (int) (this.getHeight() - p.y);
		for (int i = 0; i < rawdata.length; i++) {
			// The index picks the alpha byte of 4-byte pixels: at width 200, x=10 and y=5 give
			// 5*800 + 40 + 3 = 4043. The same x,y is tested in every region's bitmap.
			byte alpha = rawdata[i].data[y * rawdata[i].width * 4 + x * 4 + 3];
			if (alpha != 0) {
				AudioManager.playEffect(R.raw.coloring);
				sprite[i].setColor(CommonUtil.curPenColor);
				iscolorfulshoes();
				// The pen's id, not its colour, is persisted under this region's key, so
				// setcolorWhite can later map it back through getcolor.
				MySharePreUtil.setValue(strIds[i], (getColorId(CommonUtil.curPenColor)));
				bo.refreshBtn.setVisible(true);
				// A non-null handSprite4 means the hint is still on screen. Removing it re-enables
				// left, right and penbox. The reference is not cleared here, so this block runs
				// again on later paints.
				if (bo.handSprite4!=null) {
					bo.shoesDrawingLayer.removeChild(bo.handSprite4, true);
					bo.left.setEnabled(true);
					bo.right.setEnabled(true);
                    bo.penbox.setEnabled(true);
				}
				// Only the first opaque region in array order is painted, so earlier regions win
				// where masks overlap.
				break;
			}
		}
	}
	/**
	 * 鞋子点彩以后当前鞋子变彩色（false）
	 */
	public void iscolorfulshoes(){
		// Clears the current shoe's iscolorful flag after a paint. setcolorWhite applies stored
		// colours only while that flag is false. A shoe value with no matching case changes
		// nothing.
		switch(CommonUtil.shoes){
		case CommonUtil.tuoxie1:
			CommonUtil.iscolorfultuoxie=false;
			break;
		case CommonUtil.liangxie1:
			CommonUtil.iscolorfulliangxie=false;
			break;
		case CommonUtil.wuxie1:
			CommonUtil.iscolorfulwuxie=false;
			break;
		case CommonUtil.xuedixue1:
			CommonUtil.iscolorfulxuezi=false;
			break;
		case CommonUtil.yuxie1:
			CommonUtil.iscolorfulyuxie=false;
			break;
		case CommonUtil.buxie1:
			CommonUtil.iscolorfulbuxie=false;
			break;
		case CommonUtil.yundongxie1:
			CommonUtil.iscolorfulyundongxie=false;
			break;
		case CommonUtil.liubingxie1:
			CommonUtil.iscolorfulliubingxie=false;
			break;
		}
	}
	/**
	 * 判断鞋子进入时是否是彩色的，如果不是彩色的鞋子就先变白色，再变彩图（true）
	 */
	public void iscolor(){
		// The first time each shoe type is built while its is...color flag is false, every stored
		// region id is reset to PEN18. The flag is then set, so later constructions keep the saved
		// colours. Unmatched shoe values skip the reset.
		switch(CommonUtil.shoes){
		case CommonUtil.tuoxie1:
			if(!CommonUtil.istuoxiecolor){
				changeWhite();
				CommonUtil.istuoxiecolor=true;
			}
			break;
		case CommonUtil.liangxie1:
			if(!CommonUtil.isliangxiecolor){
				changeWhite();
				CommonUtil.isliangxiecolor=true;
			}
			break;
		case CommonUtil.wuxie1:
			if(!CommonUtil.iswuxiecolor){
				changeWhite();
				CommonUtil.iswuxiecolor=true;
			}
			break;
		case CommonUtil.xuedixue1:
			if(!CommonUtil.isxuezicolor){
				changeWhite();
				CommonUtil.isxuezicolor=true;
			}
			break;
		case CommonUtil.yuxie1:
			if(!CommonUtil.isyuxiecolor){
				changeWhite();
				CommonUtil.isyuxiecolor=true;
			}
			break;
		case CommonUtil.buxie1:
			if(!CommonUtil.isbuxiecolor){
				changeWhite();
				CommonUtil.isbuxiecolor=true;
			}
			break;
		case CommonUtil.yundongxie1:
			if(!CommonUtil.isyundongxiecolor){
				changeWhite();
				CommonUtil.isyundongxiecolor=true;
			}
			break;
		case CommonUtil.liubingxie1:
			if(!CommonUtil.isliubingxiecolor){
				changeWhite();
				CommonUtil.isliubingxiecolor=true;
			}
			break;
		}
	}

	/**
	 * 资源释放
	 */
	public void destoryRawData() {
		// rawdata stays null until the first touch, so this guard covers sprites that were never
		// touched.
		if (rawdata != null && rawdata.length > 0) {
			for (BitmapRawData x : rawdata) {
				x.destroy();
			}
		}
	}
	/**变白色方法*/
	public void changeWhite(){
		for (int i = 0; i < this.strIds.length; i++) {
			// getColorId falls back to PEN18 for unmatched colours, so every key here ends up
			// holding the PEN18 id.
			MySharePreUtil.setValue(this.strIds[i],(getColorId(CommonUtil.PEN18_COLOR)));
		}
	}
	/**变白色后按保存的颜色ID重新上色*/
	public void setcolorWhite(){
		changeWhite();
		for (int i = 0; i < this.strIds.length; i++) {
			// For each region the current shoe's iscolorful flag is checked, and the stored pen id
			// is converted back to a colour only while that flag is false. sprite must be at least
			// as long as strIds.
			switch(CommonUtil.shoes){
			case CommonUtil.tuoxie1:
				if(!CommonUtil.iscolorfultuoxie){
	                    sprite[i].setColor(getcolor(MySharePreUtil.getValueInt(this.strIds[i])));
                }
				break;
			case CommonUtil.liangxie1:
				if(!CommonUtil.iscolorfulliangxie){
					sprite[i].setColor(getcolor(MySharePreUtil.getValueInt(this.strIds[i])));
                }
				break;
			case CommonUtil.wuxie1:
				if(!CommonUtil.iscolorfulwuxie){
					sprite[i].setColor(getcolor(MySharePreUtil.getValueInt(this.strIds[i])));
                }
				break;
			case CommonUtil.xuedixue1:
				if(!CommonUtil.iscolorfulxuezi){
					sprite[i].setColor(getcolor(MySharePreUtil.getValueInt(this.strIds[i])));
                }
				break;
			case CommonUtil.yuxie1:
				if(!CommonUtil.iscolorfulyuxie){
					sprite[i].setColor(getcolor(MySharePreUtil.getValueInt(this.strIds[i])));
                }
				break;
			case CommonUtil.buxie1:
				if(!CommonUtil.iscolorfulbuxie){
					sprite[i].setColor(getcolor(MySharePreUtil.getValueInt(this.strIds[i])));
                }
				break;
			case CommonUtil.yundongxie1:
				if(!CommonUtil.iscolorfulyundongxie){
					sprite[i].setColor(getcolor(MySharePreUtil.getValueInt(this.strIds[i])));
                }
				break;
			case CommonUtil.liubingxie1:
				if(!CommonUtil.iscolorfulliubingxie){
					sprite[i].setColor(getcolor(MySharePreUtil.getValueInt(this.strIds[i])));
                }
				break;
			}	
		}	
	}
	
	/**
	 * 取色获得颜色ID
	 */
	public int getColorId(WYColor3B color3B){
		// Compares r, g and b with each pen colour from PEN01 to PEN18, and the first match wins.
		// A colour that matches no pen returns PEN18.
		int number = CommonUtil.PEN18;
		int r=color3B.r;
		int g=color3B.g;
		int b=color3B.b;
		if(b==CommonUtil.PEN01_COLOR.b&&g==CommonUtil.PEN01_COLOR.g&&r==CommonUtil.PEN01_COLOR.r){
			number=CommonUtil.PEN01;
		}else if(b==CommonUtil.PEN02_COLOR.b&&g==CommonUtil.PEN02_COLOR.g&&r==CommonUtil.PEN02_COLOR.r){
			number=CommonUtil.PEN02;
		}else if(b==CommonUtil.PEN03_COLOR.b&&g==CommonUtil.PEN03_COLOR.g&&r==CommonUtil.PEN03_COLOR.r){
			number=CommonUtil.PEN03;
		}else if(b==CommonUtil.PEN04_COLOR.b&&g==CommonUtil.PEN04_COLOR.g&&r==CommonUtil.PEN04_COLOR.r){
			number=CommonUtil.PEN04;
		}else if(b==CommonUtil.PEN05_COLOR.b&&g==CommonUtil.PEN05_COLOR.g&&r==CommonUtil.PEN05_COLOR.r){
			number=CommonUtil.PEN05;
		}else if(b==CommonUtil.PEN06_COLOR.b&&g==CommonUtil.PEN06_COLOR.g&&r==CommonUtil.PEN06_COLOR.r){
			number=CommonUtil.PEN06;
		}else if(b==CommonUtil.PEN07_COLOR.b&&g==CommonUtil.PEN07_COLOR.g&&r==CommonUtil.PEN07_COLOR.r){
			number=CommonUtil.PEN07;
		}else if(b==CommonUtil.PEN08_COLOR.b&&g==CommonUtil.PEN08_COLOR.g&&r==CommonUtil.PEN08_COLOR.r){
			number=CommonUtil.PEN08;
		}else if(b==CommonUtil.PEN09_COLOR.b&&g==CommonUtil.PEN09_COLOR.g&&r==CommonUtil.PEN09_COLOR.r){
			number=CommonUtil.PEN09;
		}else if(b==CommonUtil.PEN10_COLOR.b&&g==CommonUtil.PEN10_COLOR.g&&r==CommonUtil.PEN10_COLOR.r){
			number=CommonUtil.PEN10;
		}else if(b==CommonUtil.PEN11_COLOR.b&&g==CommonUtil.PEN11_COLOR.g&&r==CommonUtil.PEN11_COLOR.r){
			number=CommonUtil.PEN11;
		}else if(b==CommonUtil.PEN12_COLOR.b&&g==CommonUtil.PEN12_COLOR.g&&r==CommonUtil.PEN12_COLOR.r){
			number=CommonUtil.PEN12;
		}else if(b==CommonUtil.PEN13_COLOR.b&&g==CommonUtil.PEN13_COLOR.g&&r==CommonUtil.PEN13_COLOR.r){
			number=CommonUtil.PEN13;
		}else if(b==CommonUtil.PEN14_COLOR.b&&g==CommonUtil.PEN14_COLOR.g&&r==CommonUtil.PEN14_COLOR.r){
			number=CommonUtil.PEN14;
		}else if(b==CommonUtil.PEN15_COLOR.b&&g==CommonUtil.PEN15_COLOR.g&&r==CommonUtil.PEN15_COLOR.r){
			number=CommonUtil.PEN15;
		}else if(b==CommonUtil.PEN16_COLOR.b&&g==CommonUtil.PEN16_COLOR.g&&r==CommonUtil.PEN16_COLOR.r){
			number=CommonUtil.PEN16;
		}else if(b==CommonUtil.PEN17_COLOR.b&&g==CommonUtil.PEN17_COLOR.g&&r==CommonUtil.PEN17_COLOR.r){
			number=CommonUtil.PEN17;
		}else if(b==CommonUtil.PEN18_COLOR.b&&g==CommonUtil.PEN18_COLOR.g&&r==CommonUtil.PEN18_COLOR.r){
			number=CommonUtil.PEN18;
		}
		return number;
	}

	/**
	 * 根据颜色ID取得颜色
	 */
	public WYColor3B getcolor(int penId){
		// Inverse of getColorId: maps a stored id to its pen colour and returns null for any id
		// that is not PEN01 to PEN18.
		WYColor3B w=null;
		if(penId==CommonUtil.PEN01){
			w=CommonUtil.PEN01_COLOR;
		}else if(penId==CommonUtil.PEN02){
			w=CommonUtil.PEN02_COLOR;
		}else if(penId==CommonUtil.PEN03){
			w=CommonUtil.PEN03_COLOR;
		}else if(penId==CommonUtil.PEN04){
			w=CommonUtil.PEN04_COLOR;
		}else if(penId==CommonUtil.PEN05){
			w=CommonUtil.PEN05_COLOR;
		}else if(penId==CommonUtil.PEN06){
			w=CommonUtil.PEN06_COLOR;
		}else if(penId==CommonUtil.PEN07){
			w=CommonUtil.PEN07_COLOR;
		}else if(penId==CommonUtil.PEN08){
			w=CommonUtil.PEN08_COLOR;
		}else if(penId==CommonUtil.PEN09){
			w=CommonUtil.PEN09_COLOR;
		}else if(penId==CommonUtil.PEN10){
			w=CommonUtil.PEN10_COLOR;
		}else if(penId==CommonUtil.PEN11){
			w=CommonUtil.PEN11_COLOR;
		}else if(penId==CommonUtil.PEN12){
			w=CommonUtil.PEN12_COLOR;
		}else if(penId==CommonUtil.PEN13){
			w=CommonUtil.PEN13_COLOR;
		}else if(penId==CommonUtil.PEN14){
			w=CommonUtil.PEN14_COLOR;
		}else if(penId==CommonUtil.PEN15){
			w=CommonUtil.PEN15_COLOR;
		}else if(penId==CommonUtil.PEN16){
			w=CommonUtil.PEN16_COLOR;
		}else if(penId==CommonUtil.PEN17){
			w=CommonUtil.PEN17_COLOR;
		}else if(penId==CommonUtil.PEN18){
			w=CommonUtil.PEN18_COLOR;
		}
		return w;
	}
	/**
	 * Must fill strIds, and is called from the constructor, before subclass field initialisers
	 * have run.
	 */
	public abstract void setIds();
	/**
	 * Must fill rawdata, with one RGBA bitmap per region, in the same order as strIds and sprite.
	 */
	public abstract void setRawData();
	public abstract String getIds(int i);
}
