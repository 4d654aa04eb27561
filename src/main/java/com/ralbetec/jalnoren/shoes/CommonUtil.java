/*
 * Holds the app-wide mutable static state and constants for the shoe game: on/off flags, a shoe
 * counter and index, the current pen colour, 18 pen ids with matching colours, and eight item name
 * strings with a list of names for each item. FirstTime is read from preferences once, when the
 * class loads. Plain statics are unsynchronized and go back to these starting values when the
 * process restarts.
 */
package com.ralbetec.jalnoren.shoes;

import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.wiyun.engine.types.WYColor3B;

public class CommonUtil {

	public static boolean soundOn = true;
	public static boolean isopen = false;
	public static boolean isdraw = false;
	public static boolean cantouch = true;
	public static int shoes = 0;
	public static int index = 4;
	/**
	 * Starts white, the same as PEN18_COLOR; curPenColorId starts at 0, outside the pen ids 1–18.
	 */
	public static WYColor3B curPenColor = WYColor3B.make(255, 255, 255);
	public static int curPenColorId;
	
	/**
	 * Evaluated once at class initialization; later changes to the stored value do not reach this
	 * field unless code assigns it.
	 */
	public static boolean FirstTime = SharedPreUtil.getValueBoolean("FirstTime");
	
	public static boolean hand = false;
	
	/**
	 * The eight colour flags all start false, and the eight colourful flags below all start true.
	 */
	public static boolean istuoxiecolor = false;
	public static boolean isyuxiecolor = false;
	public static boolean isliubingxiecolor = false;
	public static boolean isliangxiecolor = false;
	public static boolean isbuxiecolor = false;
	public static boolean iswuxiecolor = false;
	public static boolean isyundongxiecolor = false;
	public static boolean isxuezicolor = false;
	public static boolean iscolorfulyuxie =true;
	public static boolean iscolorfultuoxie =true;
	public static boolean iscolorfulliangxie =true;
	public static boolean iscolorfulliubingxie =true;
	public static boolean iscolorfulxuezi =true;
	public static boolean iscolorfulbuxie =true;
	public static boolean iscolorfulyundongxie =true;
	public static boolean iscolorfulwuxie =true;
	
	/**
	 * These indexes 0–7 match the order of ITEM_NAMES; for example, ITEM_NAMES[yuxie1] is "yuxie"
	 * and ITEM_NAMES[xuedixue1] is "xuezi".
	 */
	public static final int tuoxie1 = 0;
	public static final int liangxie1 = 1;
	public static final int wuxie1 = 2;
	public static final int xuedixue1 = 3;
	public static final int yuxie1 = 4;
	public static final int buxie1 = 5;
	public static final int yundongxie1 = 6;
	public static final int liubingxie1 = 7;
	
	/**
	 * Each PENnn pairs with PENnn_COLOR by name only; no array links ids to colours.
	 */
	public static final int PEN01 = 1;
	public static final int PEN02 = 2;
	public static final int PEN03 = 3;
	public static final int PEN04 = 4;
	public static final int PEN05 = 5;
	public static final int PEN06 = 6;
	public static final int PEN07 = 7;
	public static final int PEN08 = 8;
	public static final int PEN09 = 9;
	public static final int PEN10 = 10;
	public static final int PEN11 = 11;
	public static final int PEN12 = 12;
	public static final int PEN13 = 13;
	public static final int PEN14 = 14;
	public static final int PEN15 = 15;
	public static final int PEN16 = 16;
	public static final int PEN17 = 17;
	public static final int PEN18 = 18;

	/**
	 * Components are red, green and blue, each 0–255.
	 */
	public static final WYColor3B PEN01_COLOR = WYColor3B.make(255, 255, 51);
	public static final WYColor3B PEN02_COLOR = WYColor3B.make(253, 227, 6);
	public static final WYColor3B PEN03_COLOR = WYColor3B.make(171, 250, 7);
	public static final WYColor3B PEN04_COLOR = WYColor3B.make(0, 189, 4);
	public static final WYColor3B PEN05_COLOR = WYColor3B.make(13, 104, 43);
	public static final WYColor3B PEN06_COLOR = WYColor3B.make(101, 204, 255);
	public static final WYColor3B PEN07_COLOR = WYColor3B.make(51, 102, 204);
	public static final WYColor3B PEN08_COLOR = WYColor3B.make(153, 51, 204);
	public static final WYColor3B PEN09_COLOR = WYColor3B.make(130, 111, 34);
	public static final WYColor3B PEN10_COLOR = WYColor3B.make(170, 85, 0);
	public static final WYColor3B PEN11_COLOR = WYColor3B.make(255, 125, 11);
	public static final WYColor3B PEN12_COLOR = WYColor3B.make(243, 23, 12);
	public static final WYColor3B PEN13_COLOR = WYColor3B.make(153, 0, 51);
	public static final WYColor3B PEN14_COLOR = WYColor3B.make(255, 0, 102);
	public static final WYColor3B PEN15_COLOR = WYColor3B.make(255, 0, 255);
	public static final WYColor3B PEN16_COLOR = WYColor3B.make(255, 153, 204);
	public static final WYColor3B PEN17_COLOR = WYColor3B.make(0, 0, 0);
	public static final WYColor3B PEN18_COLOR = WYColor3B.make(255, 255, 255);

	/**
	 * Not final; reassigning one of these after class load does not change the arrays below, which
	 * already hold the original strings.
	 */
	public static String TUOXIE = "tuoxie", YUXIE = "yuxie", XUEZI = "xuezi", LIUBINGXIE = "liubingxie", WUXIE = "wuxie", LIANGXIE = "liangxie", YUNDONGXIE = "yundongxie", BUXIE = "buxie";
	public static String[] ITEM_NAMES = new String[] { TUOXIE, LIANGXIE, WUXIE, XUEZI, YUXIE, BUXIE, YUNDONGXIE, LIUBINGXIE };
	/**
	 * Each of the eight lists below has five names, and every one includes YUXIE and LIUBINGXIE.
	 */
	public static String[] TUOXIE_NAMES = new String[] { TUOXIE, XUEZI, YUXIE, YUNDONGXIE,LIUBINGXIE };
	public static String[] WUXIE_NAMES = new String[] { TUOXIE, LIANGXIE, WUXIE, YUXIE, LIUBINGXIE };
	public static String[] LIANGXIE_NAMES = new String[] { LIANGXIE, WUXIE, XUEZI, YUXIE, LIUBINGXIE};
	public static String[] YUNDONGXIE_NAMES = new String[] { LIANGXIE, XUEZI, YUXIE, YUNDONGXIE, LIUBINGXIE};
	public static String[] LIUBINGXIE_NAMES = new String[] { TUOXIE, LIANGXIE, WUXIE, YUXIE, LIUBINGXIE };
	public static String[] XUEZI_NAMES = new String[] { TUOXIE, LIANGXIE, XUEZI, YUXIE, LIUBINGXIE};
	public static String[] BUXIE_NAMES = new String[] { WUXIE,TUOXIE, YUXIE, BUXIE, LIUBINGXIE };
	public static String[] YUXIE_NAMES = new String[] { TUOXIE, WUXIE, XUEZI, YUXIE, LIUBINGXIE};

}
