package com.zenrimex.android.sdk.ads.self.ads.banner;

/**
 * 自有 Banner 广告，MRAID 模块创建 Banner 时传入
 */
public interface BannerAD
{
}
