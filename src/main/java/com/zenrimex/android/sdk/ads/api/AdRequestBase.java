package com.zenrimex.android.sdk.ads.api;

/**
 * Api 广告请求的基类
 */
public abstract class AdRequestBase {
}
