package com.zenrimex.android.sdk.ads.self.ads.interstitial;

/**
 * 自有插屏广告，创建插屏时传入
 */
public interface IntersititialAD {
}
