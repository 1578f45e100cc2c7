package com.zenrimex.android.sdk.ads.listener;

/**
 * 广告层状态监听，由工厂的调用方传入
 */
public interface LayerStatusListener
{
}
