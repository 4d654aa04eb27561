// Stands in for the GDT (Tencent ad) SDK's banner size; the ad service is not rebuilt.
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
