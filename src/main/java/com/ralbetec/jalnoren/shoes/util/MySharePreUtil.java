/*
 * Declares string constants, each equal to its own field name, grouped by prefix with zero-based
 * suffixes: YDX runs 0 to 14, BX and LX to 13, TX to 11, XZ to 16, YX and WX to 7, and LBX to 13.
 * The class adds no methods or state of its own beyond what it inherits from SharedPreUtil.
 * Because every value matches its name, the constants are all distinct strings, so no two share a
 * value.
 */
package com.ralbetec.jalnoren.shoes.util;

import com.ralbetec.jalnoren.base.util.SharedPreUtil;

/**
 * Keys for shared preference entries.
 */

public class MySharePreUtil extends SharedPreUtil {

	/**
	 * The YDX group has fifteen members, 0 through 14. Its count differs from the other groups, so
	 * code that loops over a group by suffix must use that group's own upper bound rather than a
	 * shared one.
	 */
	public static final String YDX_0 = "YDX_0";
	public static final String YDX_1 = "YDX_1";
	public static final String YDX_2 = "YDX_2";
	public static final String YDX_3 = "YDX_3";
	public static final String YDX_4 = "YDX_4";
	public static final String YDX_5 = "YDX_5";
	public static final String YDX_6 = "YDX_6";
	public static final String YDX_7 = "YDX_7";
	public static final String YDX_8 = "YDX_8";
	public static final String YDX_9 = "YDX_9";
	public static final String YDX_10 = "YDX_10";
	public static final String YDX_11 = "YDX_11";
	public static final String YDX_12 = "YDX_12";
	public static final String YDX_13 = "YDX_13";
	public static final String YDX_14 = "YDX_14";
	/**
	 * BX runs 0 through 13, fourteen values. "BX_3" is a different string from "LBX_3", so the
	 * longer prefix does not make the keys overlap.
	 */
	public static final String BX_0 = "BX_0";
	public static final String BX_1 = "BX_1";
	public static final String BX_2 = "BX_2";
	public static final String BX_3 = "BX_3";
	public static final String BX_4 = "BX_4";
	public static final String BX_5 = "BX_5";
	public static final String BX_6 = "BX_6";
	public static final String BX_7 = "BX_7";
	public static final String BX_8 = "BX_8";
	public static final String BX_9 = "BX_9";
	public static final String BX_10 = "BX_10";
	public static final String BX_11 = "BX_11";
	public static final String BX_12 = "BX_12";
	public static final String BX_13 = "BX_13";
	/**
	 * LX also has fourteen members, 0 through 13. Its values stay distinct from the LBX group
	 * because every character of the full string is compared.
	 */
	public static final String LX_0 = "LX_0";
	public static final String LX_1 = "LX_1";
	public static final String LX_2 = "LX_2";
	public static final String LX_3 = "LX_3";
	public static final String LX_4 = "LX_4";
	public static final String LX_5 = "LX_5";
	public static final String LX_6 = "LX_6";
	public static final String LX_7 = "LX_7";
	public static final String LX_8 = "LX_8";
	public static final String LX_9 = "LX_9";
	public static final String LX_10 = "LX_10";
	public static final String LX_11 = "LX_11";
	public static final String LX_12 = "LX_12";
	public static final String LX_13 = "LX_13";
	/**
	 * TX is shorter, stopping at 11, so it has twelve members.
	 */
	public static final String TX_0 = "TX_0";
	public static final String TX_1 = "TX_1";
	public static final String TX_2 = "TX_2";
	public static final String TX_3 = "TX_3";
	public static final String TX_4 = "TX_4";
	public static final String TX_5 = "TX_5";
	public static final String TX_6 = "TX_6";
	public static final String TX_7 = "TX_7";
	public static final String TX_8 = "TX_8";
	public static final String TX_9 = "TX_9";
	public static final String TX_10 = "TX_10";
	public static final String TX_11 = "TX_11";
	/**
	 * XZ is the largest group, with seventeen members from 0 through 16.
	 */
	public static final String XZ_0 = "XZ_0";
	public static final String XZ_1 = "XZ_1";
	public static final String XZ_2 = "XZ_2";
	public static final String XZ_3 = "XZ_3";
	public static final String XZ_4 = "XZ_4";
	public static final String XZ_5 = "XZ_5";
	public static final String XZ_6 = "XZ_6";
	public static final String XZ_7 = "XZ_7";
	public static final String XZ_8 = "XZ_8";
	public static final String XZ_9 = "XZ_9";
	public static final String XZ_10 = "XZ_10";
	public static final String XZ_11 = "XZ_11";
	public static final String XZ_12 = "XZ_12";
	public static final String XZ_13 = "XZ_13";
	public static final String XZ_14 = "XZ_14";
	public static final String XZ_15 = "XZ_15";
	public static final String XZ_16 = "XZ_16";
	/**
	 * YX and WX each hold eight members, 0 through 7.
	 */
	public static final String YX_0 = "YX_0";
	public static final String YX_1 = "YX_1";
	public static final String YX_2 = "YX_2";
	public static final String YX_3 = "YX_3";
	public static final String YX_4 = "YX_4";
	public static final String YX_5 = "YX_5";
	public static final String YX_6 = "YX_6";
	public static final String YX_7 = "YX_7";
	public static final String WX_0 = "WX_0";
	public static final String WX_1 = "WX_1";
	public static final String WX_2 = "WX_2";
	public static final String WX_3 = "WX_3";
	public static final String WX_4 = "WX_4";
	public static final String WX_5 = "WX_5";
	public static final String WX_6 = "WX_6";
	public static final String WX_7 = "WX_7";
	/**
	 * LBX matches BX and LX in size, with fourteen members from 0 through 13. If a value here were
	 * changed so that it repeated another constant's string, the two names would become
	 * interchangeable wherever the strings are compared.
	 */
	public static final String LBX_0 = "LBX_0";
	public static final String LBX_1 = "LBX_1";
	public static final String LBX_2 = "LBX_2";
	public static final String LBX_3 = "LBX_3";
	public static final String LBX_4 = "LBX_4";
	public static final String LBX_5 = "LBX_5";
	public static final String LBX_6 = "LBX_6";
	public static final String LBX_7 = "LBX_7";
	public static final String LBX_8 = "LBX_8";
	public static final String LBX_9 = "LBX_9";
	public static final String LBX_10 = "LBX_10";
	public static final String LBX_11 = "LBX_11";
	public static final String LBX_12 = "LBX_12";
	/**
	 * Adding a key means adding one more constant whose value is unique across all groups. Keeping
	 * the name-equals-value pattern makes that uniqueness easy to check by eye.
	 */
	public static final String LBX_13 = "LBX_13";
}
