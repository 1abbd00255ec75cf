// Stand-in for Tencent's ad SDK (an ad service, not rebuilt).
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
