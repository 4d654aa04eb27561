/*
 * Holds distinct static integer tags, from 10 to 100, all mutable.
 */
package com.ralbetec.jalnoren.shoes;

public class TagConst {
	public static int WELCOME_PEN = 10;
	public static int WELCOME_KIKI = 20;

	public static int PANDA = 100;
	public static int WUYUN = 30;
	public static int HEI = 40;
	public static int GU = 50;
	public static int CHENGSAN = 60;
	public static int QIUKUANG = 70;
}
