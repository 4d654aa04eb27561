/*
 * Holds the textures that the program's layers use as public static fields, and fills them through
 * one loader per layer. Each loader first preloads that layer's sound effects through
 * AudioManager, then builds textures from asset paths with Texture2DUtil.makePNG. A field stays
 * null until a loader that assigns it has run, so a layer must call its loader before reading its
 * fields. No loader reads a field set by another loader. Several fields are assigned by more than
 * one loader from the same paths, such as button, shoes, xiangkuang and the color images, and each
 * call stores whatever makePNG returns. Two loaders branch on CommonUtil.index, so that value must
 * be set before they are called.
 */
package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

/**
 * Adds its fields on top of BoxTextures. Every member is static, so the loaded textures are shared
 * by all callers and no instance is ever needed.
 */
public class Textures extends BoxTextures {
	
	/**
	 * kiki is the only welcome texture built from a .plist alongside its .png. The other welcome
	 * fields use the single-path form of makePNG.
	 */
	public static Texture2D kiki;
	public static Texture2D welcomeBg;
	public static Texture2D title;
	/**
	 * hand and head come from the welcome folder. The drawing layer keeps its own
	 * shoesdrawing/hand.png in hand1, so loading either layer does not overwrite the other's image
	 * of the same file name.
	 */
	public static Texture2D hand;
	public static Texture2D head;
	public static Texture2D stars;
	public static Texture2D snow;
	public static Texture2D star;
	public static Texture2D xingx;
	/**
	 * rain1 holds welcome/rain.png and is kept apart from rain, which the show loader fills from
	 * shoesshow/rain.png.
	 */
	public static Texture2D rain1;
	
	/**
	 * Loads the welcome layer's assets: nine single-image textures, the kiki image with its
	 * .plist, and two sound effects. Each call reassigns all ten texture fields, so calling it
	 * again only replaces the references with what makePNG returns that time.
	 */
	public static void loadWelcomeLayer(){
		// Each path joins a folder prefix and a file name. Both parts are string literals, so the
		// compiler folds them into one constant string and no concatenation happens at run time.
		rain1 = Texture2DUtil.makePNG("welcome/"+"rain.png");
		snow = Texture2DUtil.makePNG("welcome/"+"snow.png");
		star = Texture2DUtil.makePNG("welcome/"+"star.png");
		stars = Texture2DUtil.makePNG("welcome/"+"stars.png");
		xingx = Texture2DUtil.makePNG("welcome/"+"xingx.png");
		welcomeBg = Texture2DUtil.makePNG("welcome/"+"bg.png");
		title = Texture2DUtil.makePNG("welcome/"+"title.png");
		hand = Texture2DUtil.makePNG("welcome/"+"hand.png");
		head = Texture2DUtil.makePNG("welcome/"+"head.png");
		kiki = Texture2DUtil.makePNG(
				"welcome/"+"kiki.png",
				"welcome/"+"kiki.plist");
		// The kiki effect is preloaded with an extra argument of 3, unlike the other effects here.
		// loadShoesListLayer makes the same call with the same value.
		AudioManager.preloadEffect(R.raw.kiki,3);
		AudioManager.preloadEffect(R.raw.box_click);
	}
    /**
     * shoes is filled from the shoesshow folder, with the same .png and .plist pair, by both
     * loadShoesListLayer and loadShoesShowLayer.
     */
    public static Texture2D shoes;
    /**
     * button is assigned by five loaders: list, drawing, photo, chose list and show. Each one
     * reads shoeslist/button.png with its .plist, so the field holds whatever the most recent of
     * those calls returned.
     */
    public static Texture2D button;
    /**
     * qiqi is built from shoeslist/panda.png and its .plist. The field name and the file name
     * differ, so trace this texture by its path.
     */
    public static Texture2D qiqi;
    public static Texture2D shoeslistbg;
    /**
     * Loads the shoes list layer: two sound effects that the welcome layer also preloads, three
     * atlases (each a .png plus a .plist) and one background. The effects are preloaded again
     * here, so this layer has them even if loadWelcomeLayer never ran.
     */
    public static void loadShoesListLayer(){
    	AudioManager.preloadEffect(R.raw.box_click);
    	AudioManager.preloadEffect(R.raw.kiki,3);
    	// The list layer takes its shoes atlas from the shoesshow folder, not from shoeslist.
    	// loadShoesShowLayer reads the same two files into the same field.
    	shoes = Texture2DUtil.makePNG(
				"shoesshow/"+"shoes.png",
				"shoesshow/"+"shoes.plist");
    	button = Texture2DUtil.makePNG(
				"shoeslist/"+"button.png",
				"shoeslist/"+"button.plist");
    	qiqi = Texture2DUtil.makePNG(
				"shoeslist/"+"panda.png",
				"shoeslist/"+"panda.plist");
		shoeslistbg = Texture2DUtil.makePNG("shoeslist/"+"shoeslistbg.png");
    }
    /**
     * xiangkuang is set from shoesdrawing/xiangkuang.png by both the drawing loader and the photo
     * loader.
     */
    public static Texture2D xiangkuang;
    public static Texture2D left;
    public static Texture2D right;
    public static Texture2D drawingbg;
    /**
     * hand1 holds the drawing folder's hand.png. See hand for the welcome image that shares this
     * file name.
     */
    public static Texture2D hand1;
    public static Texture2D box;
    public static Texture2D pen;
    public static Texture2D playbox;
    /**
     * drawtitle holds shoesdrawing/title.png with its .plist, separate from the welcome title
     * field, which has no .plist.
     */
    public static Texture2D drawtitle;
    public static Texture2D yuxie;
    /**
     * coloryuxie is read from shoesdrawing/yuxue/coloryuxue.png. The folder and file are spelled
     * yuxue, not yuxie. The drawing loader reads it, and so does loadPassLayer in one of its
     * branches.
     */
    public static Texture2D coloryuxie;
    /**
     * yuxue is the base image of its group, and yuxue1 to yuxue6 are the numbered images. Each
     * field's suffix matches the number in its file name.
     */
    public static Texture2D yuxue;
    public static Texture2D yuxue1;
    public static Texture2D yuxue2;
    public static Texture2D yuxue3;
    public static Texture2D yuxue4;
    public static Texture2D yuxue5;
    public static Texture2D yuxue6;
    /**
     * colorliubingxie is loaded by the drawing loader, and also by loadPassLayer on every call,
     * before that method's switch.
     */
    public static Texture2D colorliubingxie;
    /**
     * The liubingxie, liangxie and buxie groups each have a base image plus 14 numbered images.
     * All of them are loaded only by loadShoesDrawingLayer.
     */
    public static Texture2D liubingxie;
    public static Texture2D liubingxie1;
    public static Texture2D liubingxie2;
    public static Texture2D liubingxie3;
    public static Texture2D liubingxie4;
    public static Texture2D liubingxie5;
    public static Texture2D liubingxie6;
    public static Texture2D liubingxie7;
    public static Texture2D liubingxie8;
    public static Texture2D liubingxie9;
    public static Texture2D liubingxie10;
    public static Texture2D liubingxie11;
    public static Texture2D liubingxie12;
    public static Texture2D liubingxie13;
    public static Texture2D liubingxie14;
    public static Texture2D colorliangxie;
    public static Texture2D liangxie;
    public static Texture2D liangxie1;
    public static Texture2D liangxie2;
    public static Texture2D liangxie3;
    public static Texture2D liangxie4;
    public static Texture2D liangxie5;
    public static Texture2D liangxie6;
    public static Texture2D liangxie7;
    public static Texture2D liangxie8;
    public static Texture2D liangxie9;
    public static Texture2D liangxie10;
    public static Texture2D liangxie11;
    public static Texture2D liangxie12;
    public static Texture2D liangxie13;
    public static Texture2D liangxie14;
    public static Texture2D colorbuxie;
    public static Texture2D buxie;
    public static Texture2D buxie1;
    public static Texture2D buxie2;
    public static Texture2D buxie3;
    public static Texture2D buxie4;
    public static Texture2D buxie5;
    public static Texture2D buxie6;
    public static Texture2D buxie7;
    public static Texture2D buxie8;
    public static Texture2D buxie9;
    public static Texture2D buxie10;
    public static Texture2D buxie11;
    public static Texture2D buxie12;
    public static Texture2D buxie13;
    public static Texture2D buxie14;
    /**
     * The xuezi group has the most numbered images of any group, 1 to 17, each read from a file
     * with the same suffix.
     */
    public static Texture2D colorxuezi;
    public static Texture2D xuezi;
    public static Texture2D xuezi1;
    public static Texture2D xuezi2;
    public static Texture2D xuezi3;
    public static Texture2D xuezi4;
    public static Texture2D xuezi5;
    public static Texture2D xuezi6;
    public static Texture2D xuezi7;
    public static Texture2D xuezi8;
    public static Texture2D xuezi9;
    public static Texture2D xuezi10;
    public static Texture2D xuezi11;
    public static Texture2D xuezi12;
    public static Texture2D xuezi13;
    public static Texture2D xuezi14;
    public static Texture2D xuezi15;
    public static Texture2D xuezi16;
    public static Texture2D xuezi17;
    /**
     * The wuxie group has a base image and 8 numbered images.
     */
    public static Texture2D colorwuxie;
    public static Texture2D wuxie;
    public static Texture2D wuxie1;
    public static Texture2D wuxie2;
    public static Texture2D wuxie3;
    public static Texture2D wuxie4;
    public static Texture2D wuxie5;
    public static Texture2D wuxie6;
    public static Texture2D wuxie7;
    public static Texture2D wuxie8;
    /**
     * The tuoxie group has a base image and 12 numbered images.
     */
    public static Texture2D colortuoxie;
    public static Texture2D tuoxie;
    public static Texture2D tuoxie1;
    public static Texture2D tuoxie2;
    public static Texture2D tuoxie3;
    public static Texture2D tuoxie4;
    public static Texture2D tuoxie5;
    public static Texture2D tuoxie6;
    public static Texture2D tuoxie7;
    public static Texture2D tuoxie8;
    public static Texture2D tuoxie9;
    public static Texture2D tuoxie10;
    public static Texture2D tuoxie11;
    public static Texture2D tuoxie12;
    /**
     * The yundongxie group has a base image and 15 numbered images.
     */
    public static Texture2D coloryundongxie;
    public static Texture2D yundongxie;
    public static Texture2D yundongxie1;
    public static Texture2D yundongxie2;
    public static Texture2D yundongxie3;
    public static Texture2D yundongxie4;
    public static Texture2D yundongxie5;
    public static Texture2D yundongxie6;
    public static Texture2D yundongxie7;
    public static Texture2D yundongxie8;
    public static Texture2D yundongxie9;
    public static Texture2D yundongxie10;
    public static Texture2D yundongxie11;
    public static Texture2D yundongxie12;
    public static Texture2D yundongxie13;
    public static Texture2D yundongxie14;
    public static Texture2D yundongxie15;
    /**
     * Loads everything the drawing layer needs. First come 7 shared sound effects and 10 shared
     * textures (button, background, hand1, xiangkuang, left, right, playbox, and the title, box
     * and pen atlases). Then come eight groups, each with its own sound. That makes 126 makePNG
     * calls in all, more than any other loader here. Adding a numbered image means adding both a
     * field above and a makePNG call below with the matching suffix.
     */
    public static void loadShoesDrawingLayer(){
    	AudioManager.preloadEffect(R.raw.box_click);
    	AudioManager.preloadEffect(R.raw.close); 
    	AudioManager.preloadEffect(R.raw.open);
    	AudioManager.preloadEffect(R.raw.coloring);
    	AudioManager.preloadEffect(R.raw.chosepen);
    	AudioManager.preloadEffect(R.raw.changshoes);
    	AudioManager.preloadEffect(R.raw.photo);
    	// button is reloaded here from the list folder, so the drawing layer does not rely on the
    	// list loader having run first.
    	button = Texture2DUtil.makePNG(
				"shoeslist/"+"button.png",
				"shoeslist/"+"button.plist");
    	// All textures from here to the first group are single images, except drawtitle, box and
    	// pen, which also take a .plist.
    	drawingbg = Texture2DUtil.makePNG(
				"shoesdrawing/"+"drawingbg.png");
    	hand1 = Texture2DUtil.makePNG(
				"shoesdrawing/"+"hand.png");
    	xiangkuang = Texture2DUtil.makePNG(
				"shoesdrawing/"+"xiangkuang.png");
    	left = Texture2DUtil.makePNG(
				"shoesdrawing/"+"left.png");
    	right = Texture2DUtil.makePNG(
				"shoesdrawing/"+"right.png");
    	playbox = Texture2DUtil.makePNG(
				"shoesdrawing/"+"playbox.png");
    	drawtitle = Texture2DUtil.makePNG(
				"shoesdrawing/"+"title.png",
				"shoesdrawing/"+"title.plist");
    	box = Texture2DUtil.makePNG(
				"shoesdrawing/"+"box.png",
				"shoesdrawing/"+"box.plist");
    	pen = Texture2DUtil.makePNG(
				"shoesdrawing/"+"pen.png",
				"shoesdrawing/"+"pen.plist");
    	//雨鞋
    	AudioManager.preloadEffect(R.raw.yuxie);
    	// Every group below follows the same order. Its sound effect is preloaded first, then its
    	// color image, then its base image, then its numbered images in ascending order.
    	coloryuxie = Texture2DUtil.makePNG(
				"shoesdrawing/yuxue/"+"coloryuxue.png");
    	yuxue = Texture2DUtil.makePNG(
				"shoesdrawing/yuxue/"+"yuxue.png");
    	yuxue1 = Texture2DUtil.makePNG(
				"shoesdrawing/yuxue/"+"yuxue1.png");
    	yuxue2 = Texture2DUtil.makePNG(
				"shoesdrawing/yuxue/"+"yuxue2.png");
    	yuxue3 = Texture2DUtil.makePNG(
				"shoesdrawing/yuxue/"+"yuxue3.png");
    	yuxue4 = Texture2DUtil.makePNG(
				"shoesdrawing/yuxue/"+"yuxue4.png");
    	yuxue5 = Texture2DUtil.makePNG(
				"shoesdrawing/yuxue/"+"yuxue5.png");
    	yuxue6 = Texture2DUtil.makePNG(
				"shoesdrawing/yuxue/"+"yuxue6.png");
    	//溜冰鞋
    	AudioManager.preloadEffect(R.raw.liubingxie);
    	// This group and the next two each produce 16 textures: color, base and 1 to 14.
    	colorliubingxie = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"colorliubingxie.png");
    	liubingxie = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie.png");
    	liubingxie1 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie1.png");
    	liubingxie2 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie2.png");
    	liubingxie3 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie3.png");
    	liubingxie4 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie4.png");
    	liubingxie5 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie5.png");
    	liubingxie6 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie6.png");
    	liubingxie7 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie7.png");
    	liubingxie8 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie8.png");
    	liubingxie9 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie9.png");
    	liubingxie10 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie10.png");
    	liubingxie11 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie11.png");
    	liubingxie12 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie12.png");
    	liubingxie13 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie13.png");
    	liubingxie14 = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"liubingxie14.png");
    	//凉鞋
    	AudioManager.preloadEffect(R.raw.liangxie);
    	colorliangxie = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"colorliangxie.png");
    	liangxie = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie.png");
    	liangxie1 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie1.png");
    	liangxie2 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie2.png");
    	liangxie3 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie3.png");
    	liangxie4 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie4.png");
    	liangxie5 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie5.png");
    	liangxie6 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie6.png");
    	liangxie7 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie7.png");
    	liangxie8 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie8.png");
    	liangxie9 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie9.png");
    	liangxie10 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie10.png");
    	liangxie11 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie11.png");
    	liangxie12 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie12.png");
    	liangxie13 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie13.png");
    	liangxie14 = Texture2DUtil.makePNG(
				"shoesdrawing/liangxie/"+"liangxie14.png");
    	//布鞋
    	AudioManager.preloadEffect(R.raw.buxie);
    	colorbuxie = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"colorbuxie.png");
    	buxie = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie.png");
    	buxie1 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie1.png");
    	buxie2 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie2.png");
    	buxie3 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie3.png");
    	buxie4 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie4.png");
    	buxie5 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie5.png");
    	buxie6 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie6.png");
    	buxie7 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie7.png");
    	buxie8 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie8.png");
    	buxie9 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie9.png");
    	buxie10 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie10.png");
    	buxie11 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie11.png");
    	buxie12 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie12.png");
    	buxie13 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie13.png");
    	buxie14 = Texture2DUtil.makePNG(
				"shoesdrawing/buxie/"+"buxie14.png");
    	//靴子
    	AudioManager.preloadEffect(R.raw.xuezi);
    	// This group produces 19 textures, the most of any group: color, base and 1 to 17.
    	colorxuezi = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"colorxuezi.png");
    	xuezi = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi.png");
    	xuezi1 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi1.png");
    	xuezi2 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi2.png");
    	xuezi3 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi3.png");
    	xuezi4 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi4.png");
    	xuezi5 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi5.png");
    	xuezi6 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi6.png");
    	xuezi7 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi7.png");
    	xuezi8 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi8.png");
    	xuezi9 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi9.png");
    	xuezi10 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi10.png");
    	xuezi11 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi11.png");
    	xuezi12 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi12.png");
    	xuezi13 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi13.png");
    	xuezi14 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi14.png");
    	xuezi15 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi15.png");
    	xuezi16 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi16.png");
    	xuezi17 = Texture2DUtil.makePNG(
				"shoesdrawing/xuezi/"+"xuezi17.png");
    	//舞鞋
    	AudioManager.preloadEffect(R.raw.wuxie);
    	// This group produces 10 textures: color, base and 1 to 8.
    	colorwuxie = Texture2DUtil.makePNG(
				"shoesdrawing/wuxie/"+"colorwuxie.png");
    	wuxie = Texture2DUtil.makePNG(
				"shoesdrawing/wuxie/"+"wuxie.png");
    	wuxie1 = Texture2DUtil.makePNG(
				"shoesdrawing/wuxie/"+"wuxie1.png");
    	wuxie2 = Texture2DUtil.makePNG(
				"shoesdrawing/wuxie/"+"wuxie2.png");
    	wuxie3 = Texture2DUtil.makePNG(
				"shoesdrawing/wuxie/"+"wuxie3.png");
    	wuxie4 = Texture2DUtil.makePNG(
				"shoesdrawing/wuxie/"+"wuxie4.png");
    	wuxie5 = Texture2DUtil.makePNG(
				"shoesdrawing/wuxie/"+"wuxie5.png");
    	wuxie6 = Texture2DUtil.makePNG(
				"shoesdrawing/wuxie/"+"wuxie6.png");
    	wuxie7 = Texture2DUtil.makePNG(
				"shoesdrawing/wuxie/"+"wuxie7.png");
    	wuxie8 = Texture2DUtil.makePNG(
				"shoesdrawing/wuxie/"+"wuxie8.png");
    	//拖鞋
    	AudioManager.preloadEffect(R.raw.tuoxie);
    	// This group produces 14 textures: color, base and 1 to 12.
    	colortuoxie = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"colortuoxie.png");
    	tuoxie = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie.png");
    	tuoxie1 = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie1.png");
    	tuoxie2 = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie2.png");
    	tuoxie3 = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie3.png");
    	tuoxie4 = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie4.png");
    	tuoxie5 = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie5.png");
    	tuoxie6 = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie6.png");
    	tuoxie7 = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie7.png");
    	tuoxie8 = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie8.png");
    	tuoxie9 = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie9.png");
    	tuoxie10 = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie10.png");
    	tuoxie11 = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie11.png");
    	tuoxie12 = Texture2DUtil.makePNG(
				"shoesdrawing/tuoxie/"+"tuoxie12.png");
    	//运动鞋
    	AudioManager.preloadEffect(R.raw.yundongxie);
    	// The last group produces 17 textures: color, base and 1 to 15. No texture is loaded after
    	// it.
    	coloryundongxie = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"coloryundongxie.png");
    	yundongxie = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie.png");
    	yundongxie1 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie1.png");
    	yundongxie2 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie2.png");
    	yundongxie3 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie3.png");
    	yundongxie4 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie4.png");
    	yundongxie5 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie5.png");
    	yundongxie6 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie6.png");
    	yundongxie7 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie7.png");
    	yundongxie8 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie8.png");
    	yundongxie9 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie9.png");
    	yundongxie10 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie10.png");
    	yundongxie11 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie11.png");
    	yundongxie12 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie12.png");
    	yundongxie13 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie13.png");
    	yundongxie14 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie14.png");
    	yundongxie15 = Texture2DUtil.makePNG(
				"shoesdrawing/yundongxie/"+"yundongxie15.png");
    }
    	
	/**
	 * photobg and photobg2 are read from the photo folder, and only loadPhotoLayer assigns them.
	 */
	public static Texture2D photobg;
	public static Texture2D photobg2;
	
	/**
	 * Loads the photo layer: two effects, xiangkuang and button (both also set by other loaders
	 * from the same paths), and the two photo backgrounds. It reloads xiangkuang itself, so the
	 * photo layer has the texture even when the drawing loader has not run.
	 */
	public static void loadPhotoLayer(){
    	AudioManager.preloadEffect(R.raw.delete);
    	AudioManager.preloadEffect(R.raw.box_click);
    	xiangkuang = Texture2DUtil.makePNG(
				"shoesdrawing/"+"xiangkuang.png");
    	button = Texture2DUtil.makePNG(
				"shoeslist/"+"button.png",
				"shoeslist/"+"button.plist");
    	photobg = Texture2DUtil.makePNG(
				"photo/"+"photobg.png");
    	photobg2 = Texture2DUtil.makePNG(
				"photo/"+"photobg2.png");
	}
	/**
	 * chosebg and the one-letter fields after it are filled from the shoeschoselist folder by
	 * loadShoesChoseListLayer. chosebg reads chose_bg.png, and each letter field reads the .png of
	 * the same letter.
	 */
	public static Texture2D chosebg;
	public static Texture2D a;
	public static Texture2D b;
	public static Texture2D c;
	public static Texture2D d;
	public static Texture2D e;
	public static Texture2D f;
	public static Texture2D g;
	public static Texture2D h;
	/**
	 * Loads the chose list layer: one effect, the shared button atlas, the chose_bg background,
	 * and eight single images from a.png to h.png.
	 */
	public static void loadShoesChoseListLayer(){
		AudioManager.preloadEffect(R.raw.box_click);
    	button = Texture2DUtil.makePNG(
				"shoeslist/"+"button.png",
				"shoeslist/"+"button.plist");
    	chosebg = Texture2DUtil.makePNG(
				"shoeschoselist/"+"chose_bg.png");
    	 a = Texture2DUtil.makePNG(
				"shoeschoselist/"+"a.png");
    	 b = Texture2DUtil.makePNG(
				"shoeschoselist/"+"b.png");
    	 c = Texture2DUtil.makePNG(
				"shoeschoselist/"+"c.png");
    	 d = Texture2DUtil.makePNG(
				"shoeschoselist/"+"d.png");
    	 e = Texture2DUtil.makePNG(
				"shoeschoselist/"+"e.png");
    	 f = Texture2DUtil.makePNG(
				"shoeschoselist/"+"f.png");
    	 g = Texture2DUtil.makePNG(
				"shoeschoselist/"+"g.png");
    	 h = Texture2DUtil.makePNG(
				"shoeschoselist/"+"h.png");
	}	
	/**
	 * The fields from dbg to texiao2 belong to the show layer. Those tied to one group are filled
	 * only when CommonUtil.index selects that group. Otherwise they keep their previous value,
	 * which is null if no earlier call loaded them.
	 */
	public static Texture2D dbg;
	public static Texture2D xuezi_bgitem;
	public static Texture2D xuezismile;
	public static Texture2D xuezicry;
	public static Texture2D fbg;
	public static Texture2D buxiecry;
	public static Texture2D buxiesmile;
	public static Texture2D buxie_bgitem;
	public static Texture2D wuxie_bgitem;
	public static Texture2D tuoxie_bgitem;
	public static Texture2D tuoxiesmile;
	public static Texture2D tuoxiecry;
	public static Texture2D bbg;
	public static Texture2D liangxie_bgitem;
	public static Texture2D liangxiesmile;
	public static Texture2D liangxiecry;
	public static Texture2D cbg;
	public static Texture2D lianzi;
	public static Texture2D tiaowusmile;
	public static Texture2D tiaowucry;
	public static Texture2D ebg;
	public static Texture2D yuxie_bgitem;
	public static Texture2D rain;
	public static Texture2D xiayuchengsan;
	public static Texture2D wet;
	public static Texture2D xiayusmile;
	public static Texture2D yun;
	public static Texture2D xiayucry;
	/**
	 * pandasmile, pandasmile1 and pandasmile2 are loaded on every show-layer call, after the
	 * switch, whichever group is selected.
	 */
	public static Texture2D pandasmile;
	public static Texture2D pandasmile1;
	public static Texture2D pandasmile2;
	public static Texture2D hbg;
	public static Texture2D obstacles;
	public static Texture2D liubingsmile;
	public static Texture2D liubingcry;
	public static Texture2D gbg;
	public static Texture2D yundongxie_bgitem;
	public static Texture2D yundongxiecry;
	public static Texture2D yundongxiesmile;
	public static Texture2D item;
	public static Texture2D line;
	public static Texture2D bottom;
	public static Texture2D abg;
	public static Texture2D cat;
	public static Texture2D texiao;
	public static Texture2D texiao2;
	/**
	 * Loads the show layer in three stages. First, 18 sound effects are preloaded for every group.
	 * Next, the textures and extra sounds of the single group chosen by CommonUtil.index are
	 * loaded. Last come the ten textures that every group uses. Only the chosen group's textures
	 * are made, so this call leaves the other groups' fields untouched.
	 */
	public static void loadShoesShowLayer(){
		AudioManager.preloadEffect(R.raw.choseforqiqi);
		AudioManager.preloadEffect(R.raw.choseformiaomiao);
		AudioManager.preloadEffect(R.raw.yundongxie);
		AudioManager.preloadEffect(R.raw.yuxie);
		AudioManager.preloadEffect(R.raw.tuoxie);
		AudioManager.preloadEffect(R.raw.liangxie);
		AudioManager.preloadEffect(R.raw.liubingxie);
		AudioManager.preloadEffect(R.raw.buxie);
		AudioManager.preloadEffect(R.raw.wuxie);
		AudioManager.preloadEffect(R.raw.xuezi);
		AudioManager.preloadEffect(R.raw.right);
		AudioManager.preloadEffect(R.raw.wrong);
		AudioManager.preloadEffect(R.raw.miaomiaosmile);
		AudioManager.preloadEffect(R.raw.kikismile);
		AudioManager.preloadEffect(R.raw.good);
		AudioManager.preloadEffect(R.raw.box_click);
		AudioManager.preloadEffect(R.raw.goodeyes);
		AudioManager.preloadEffect(R.raw.continuehard);
		// The case labels are CommonUtil constants, which Java requires to be distinct
		// compile-time constants, and every case ends in break, so at most one branch runs. If
		// index matches no label, no group texture or extra sound is loaded and control goes
		// straight on to the common textures.
		switch(CommonUtil.index){
		case CommonUtil.tuoxie1://拖鞋 
			// Along with the common effects, this branch preloads eatfish and loads the abg
			// background and the cat atlas. No other branch touches these.
			AudioManager.preloadEffect(R.raw.eatfish);
			abg = Texture2DUtil.makePNG(
					"shoesshow/"+"abg.png");
			tuoxie_bgitem = Texture2DUtil.makePNG(
					"shoesshow/"+"tuoxie_bgitem.png",
					"shoesshow/"+"tuoxie_bgitem.plist");
			tuoxiesmile = Texture2DUtil.makePNG(
					"shoesshow/"+"tuoxiesmile.png",
					"shoesshow/"+"tuoxiesmile.plist");
			tuoxiecry = Texture2DUtil.makePNG(
					"shoesshow/"+"tuoxiecry.png",
					"shoesshow/"+"tuoxiecry.plist");
			cat = Texture2DUtil.makePNG(
					"shoesshow/"+"cat.png",
					"shoesshow/"+"cat.plist");
			break;
		// This branch adds no sound of its own. It loads one background and three atlases, each
		// with a .plist.
		case CommonUtil.liangxie1://凉鞋
			bbg = Texture2DUtil.makePNG(
					"shoesshow/"+"bbg.png");
			liangxie_bgitem = Texture2DUtil.makePNG(
					"shoesshow/"+"liangxie_bgitem.png",
					"shoesshow/"+"liangxie_bgitem.plist");
			liangxiecry = Texture2DUtil.makePNG(
					"shoesshow/"+"liangxiecry.png",
					"shoesshow/"+"liangxiecry.plist");
			liangxiesmile = Texture2DUtil.makePNG(
					"shoesshow/"+"liangxiesmile.png",
					"shoesshow/"+"liangxiesmile.plist");
			break;
		// lianzi is the only single image here besides cbg. The other three textures in this
		// branch take a .plist.
		case CommonUtil.wuxie1://舞鞋
			cbg = Texture2DUtil.makePNG(
					"shoesshow/"+"cbg.png");
			lianzi = Texture2DUtil.makePNG(
					"shoesshow/"+"lianzi.png");
			tiaowusmile = Texture2DUtil.makePNG(
					"shoesshow/"+"tiaowusmile.png",
					"shoesshow/"+"tiaowusmile.plist");
			tiaowucry = Texture2DUtil.makePNG(
					"shoesshow/"+"tiaowucry.png",
					"shoesshow/"+"tiaowucry.plist");
			wuxie_bgitem = Texture2DUtil.makePNG(
					"shoesshow/"+"wuxie_bgitem.png",
					"shoesshow/"+"wuxie_bgitem.plist");
			break;
		// The label is CommonUtil.xuedixue1, while the textures come from xuezi files.
		// loadPassLayer uses the same label for the colorxuezi image.
		case CommonUtil.xuedixue1://靴子
			 AudioManager.preloadEffect(R.raw.snowdown);
			 AudioManager.preloadEffect(R.raw.cold);
			dbg = Texture2DUtil.makePNG(
					"shoesshow/"+"dbg.png");
			xuezismile = Texture2DUtil.makePNG(
					"shoesshow/"+"xuezismile.png",
					"shoesshow/"+"xuezismile.plist");
			xuezicry = Texture2DUtil.makePNG(
					"shoesshow/"+"xuezicry.png",
					"shoesshow/"+"xuezicry.plist");
			xuezi_bgitem = Texture2DUtil.makePNG(
					"shoesshow/"+"xuezi_bgitem.png",
					"shoesshow/"+"xuezi_bgitem.plist");
			break;
		// This branch preloads three extra effects and loads eight textures, more than any other
		// branch. Five of them take a .plist, and rain here is a different file from the welcome
		// rain1.
		case CommonUtil.yuxie1://雨鞋
			 AudioManager.preloadEffect(R.raw.tree);
			 AudioManager.preloadEffect(R.raw.kaisan);
			 AudioManager.preloadEffect(R.raw.rain);
			ebg = Texture2DUtil.makePNG(
					"shoesshow/"+"ebg.png");
			rain = Texture2DUtil.makePNG(
					"shoesshow/"+"rain.png");
			xiayuchengsan = Texture2DUtil.makePNG(
					"shoesshow/"+"xiayuchengsan.png");
			wet = Texture2DUtil.makePNG(
					"shoesshow/"+"wet.png",
					"shoesshow/"+"wet.plist");
			xiayusmile = Texture2DUtil.makePNG(
					"shoesshow/"+"xiayusmile.png",
					"shoesshow/"+"xiayusmile.plist");
			yun = Texture2DUtil.makePNG(
					"shoesshow/"+"yun.png",
					"shoesshow/"+"yun.plist");
			xiayucry = Texture2DUtil.makePNG(
					"shoesshow/"+"xiayucry.png",
					"shoesshow/"+"xiayucry.plist");
			yuxie_bgitem = Texture2DUtil.makePNG(
					"shoesshow/"+"yuxie_bgitem.png",
					"shoesshow/"+"yuxie_bgitem.plist");
			break;
		// This branch adds the hi effect and loads one background and three atlases.
		case CommonUtil.buxie1://布鞋
			 AudioManager.preloadEffect(R.raw.hi);
			fbg = Texture2DUtil.makePNG(
					"shoesshow/"+"fbg.png");
			buxiecry = Texture2DUtil.makePNG(
					"shoesshow/"+"buxiecry.png",
					"shoesshow/"+"buxiecry.plist");
			buxiesmile = Texture2DUtil.makePNG(
					"shoesshow/"+"buxiesmile.png",
					"shoesshow/"+"buxiesmile.plist");
			buxie_bgitem = Texture2DUtil.makePNG(
					"shoesshow/"+"buxie_bgitem.png",
					"shoesshow/"+"buxie_bgitem.plist");
			break;
		// This branch adds two effects, ball and toulan, and loads one background and three
		// atlases.
		case CommonUtil.yundongxie1://运动鞋
			 AudioManager.preloadEffect(R.raw.ball);
			 AudioManager.preloadEffect(R.raw.toulan);
			gbg = Texture2DUtil.makePNG(
					"shoesshow/"+"gbg.png");
			yundongxie_bgitem = Texture2DUtil.makePNG(
					"shoesshow/"+"yundongxie_bgitem.png",
					"shoesshow/"+"yundongxie_bgitem.plist");
			yundongxiecry = Texture2DUtil.makePNG(
					"shoesshow/"+"yundongxiecry.png",
					"shoesshow/"+"yundongxiecry.plist");
			yundongxiesmile = Texture2DUtil.makePNG(
					"shoesshow/"+"yundongxiesmile.png",
					"shoesshow/"+"yundongxiesmile.plist");
			break;
		// This is the only branch that loads no _bgitem atlas. obstacles and hbg are single
		// images, and liubingcry reads the file named liubingxiecry.
		case CommonUtil.liubingxie1://溜冰鞋
			 AudioManager.preloadEffect(R.raw.liubing);
			 obstacles = Texture2DUtil.makePNG(
						"shoesshow/"+"obstacles.png");			
			hbg = Texture2DUtil.makePNG(
					"shoesshow/"+"hbg.png");
			liubingcry = Texture2DUtil.makePNG(
					"shoesshow/"+"liubingxiecry.png",
					"shoesshow/"+"liubingxiecry.plist");
			liubingsmile = Texture2DUtil.makePNG(
					"shoesshow/"+"liubingsmile.png",
					"shoesshow/"+"liubingsmile.plist");
			break;
		}
		// From here on, every call loads the same ten textures, whatever the value of index.
		pandasmile = Texture2DUtil.makePNG(
				"shoesshow/"+"pandasmile.png",
				"shoesshow/"+"pandasmile.plist");
		pandasmile1 = Texture2DUtil.makePNG(
				"shoesshow/"+"pandasmile1.png",
				"shoesshow/"+"pandasmile1.plist");
		pandasmile2 = Texture2DUtil.makePNG(
				"shoesshow/"+"pandasmile2.png",
				"shoesshow/"+"pandasmile2.plist");
		// shoes and button are reloaded here, so the show layer has them even if the list loader
		// never ran.
		shoes = Texture2DUtil.makePNG(
			"shoesshow/"+"shoes.png",
			"shoesshow/"+"shoes.plist");
		button = Texture2DUtil.makePNG(
				"shoeslist/"+"button.png",
				"shoeslist/"+"button.plist");
		bottom = Texture2DUtil.makePNG(
				"shoesshow/"+"bottom.png");
		item = Texture2DUtil.makePNG(
				"shoesshow/"+"item.png");
		line = Texture2DUtil.makePNG(
				"shoesshow/"+"line.png");
		texiao = Texture2DUtil.makePNG(
				"shoesshow/"+"texiao.png",
				"shoesshow/"+"texiao.plist");
		texiao2 = Texture2DUtil.makePNG(
				"shoesshow/"+"texiao2.png",
				"shoesshow/"+"texiao2.plist");
	}
	/**
	 * passbg, g1 and g2 are read from the pass folder, and only loadPassLayer assigns them.
	 */
	public static Texture2D passbg;
	public static Texture2D g1;
	public static Texture2D g2;
	/**
	 * Loads the pass layer: two effects, three pass images and colorliubingxie. It then loads the
	 * color image and sound of one more group, chosen from CommonUtil.index minus one.
	 */
	public static void loadPassLayer(){
		AudioManager.preloadEffect(R.raw.box_click);
		AudioManager.preloadEffect(R.raw.passlayer_shoes);
		passbg = Texture2DUtil.makePNG(
				"pass/"+"passbg.png");
		g1 = Texture2DUtil.makePNG(
				"pass/"+"g1.png");
		g2 = Texture2DUtil.makePNG(
				"pass/"+"g2.png");
		// colorliubingxie is loaded before the switch and does not depend on it, so the texture is
		// present after every call. The switch below has no liubingxie1 case.
		colorliubingxie = Texture2DUtil.makePNG(
				"shoesdrawing/liubingxie/"+"colorliubingxie.png");
		// The switch compares index - 1 against the same constants the show loader uses, so it
		// selects the group whose constant is one below the current index. For example, if
		// CommonUtil.index equals CommonUtil.wuxie1 + 1, the wuxie case loads colorwuxie and
		// preloads its sound. When index - 1 matches no label, only the four textures and two
		// effects above are loaded.
		switch(CommonUtil.index - 1){
		case CommonUtil.tuoxie1://拖鞋
			// Each branch makes the group's color texture first and then preloads its sound, the
			// reverse of the drawing loader's order. The paths match those the drawing loader uses
			// for the same fields.
			colortuoxie = Texture2DUtil.makePNG(
					"shoesdrawing/tuoxie/"+"colortuoxie.png");
			AudioManager.preloadEffect(R.raw.tuoxie);
			break;
		case CommonUtil.liangxie1://凉鞋
			colorliangxie = Texture2DUtil.makePNG(
					"shoesdrawing/liangxie/"+"colorliangxie.png");
			AudioManager.preloadEffect(R.raw.liangxie);
			break;
		case CommonUtil.wuxie1://舞鞋
			colorwuxie = Texture2DUtil.makePNG(
					"shoesdrawing/wuxie/"+"colorwuxie.png");
			AudioManager.preloadEffect(R.raw.wuxie);
			break;
		case CommonUtil.xuedixue1://靴子
			colorxuezi = Texture2DUtil.makePNG(
					"shoesdrawing/xuezi/"+"colorxuezi.png");
			AudioManager.preloadEffect(R.raw.xuezi);
			break;
		case CommonUtil.yuxie1://雨鞋
			// This branch reads the same yuxue-spelled path that the drawing loader stores in
			// coloryuxie.
			coloryuxie = Texture2DUtil.makePNG(
					"shoesdrawing/yuxue/"+"coloryuxue.png");
			AudioManager.preloadEffect(R.raw.yuxie);
			break;
		case CommonUtil.buxie1://布鞋
			colorbuxie = Texture2DUtil.makePNG(
					"shoesdrawing/buxie/"+"colorbuxie.png");
			AudioManager.preloadEffect(R.raw.buxie);
			break;
		case CommonUtil.yundongxie1://运动鞋
			coloryundongxie = Texture2DUtil.makePNG(
					"shoesdrawing/yundongxie/"+"coloryundongxie.png");
			AudioManager.preloadEffect(R.raw.yundongxie);
			break;
		}
	}
}
