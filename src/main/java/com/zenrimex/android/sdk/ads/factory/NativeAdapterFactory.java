/*
 * Native-ad counterpart of the media factory: a single lazily created instance builds initialized
 * built-in native layers on the primary path and null on the secondary path. getProviderKey
 * derives each provider's key by request type, and getNativeLayer casts the base factory's result
 * to the native layer type.
 */
package com.zenrimex.android.sdk.ads.factory;

import android.app.Activity;

import com.zenrimex.android.sdk.ads.beans.YumiProviderBean;
import com.zenrimex.android.sdk.ads.builtin.BuiltinNativeLayer;
import com.zenrimex.android.sdk.ads.layer.YumiBaseLayer;
import com.zenrimex.android.sdk.ads.layer.YumiBaseNativeLayer;
import com.zenrimex.android.sdk.ads.listener.LayerStatusListener;
import com.zenrimex.android.sdk.ads.utils.encrypt.StringDecoder;

public class NativeAdapterFactory extends YumiBaseAdapterFactory
{
	protected String tag="YumiBaseAdapterFactory";
	@Override
	protected YumiBaseLayer createPrimaryLayer(Activity activity, YumiProviderBean provider, LayerStatusListener adListener) 
	{
		return createNativeLayer(activity, provider, adListener);
	}
	
	@Override
	protected YumiBaseLayer createSecondaryLayer(Activity activity, YumiProviderBean provider, LayerStatusListener adListener) 
	{
		return createFallbackNativeLayer(activity, provider, adListener);
	}
	
	private NativeAdapterFactory(){}
	
	/**
	 * The holder class defers creation to the first call, and the JVM runs its initializer only
	 * once.
	 */
	public static final NativeAdapterFactory getInstance(){return SingletonHolder.INSTANCE;}

	private static class SingletonHolder
	{
		private static final NativeAdapterFactory INSTANCE=new NativeAdapterFactory();
	}
	
	/**
	 * 获取对应Provider的原生广告层
	 */
	public final YumiBaseNativeLayer getNativeLayer(Activity activity,YumiProviderBean provider,LayerStatusListener adListener)
	{
		// The cast requires the produced layer to be a YumiBaseNativeLayer.
		return (YumiBaseNativeLayer)getLayer(activity, provider, adListener);
	}

	/**
	 * Request type 1 formats the decoded template with the lowercased and the original name, type
	 * 3 keeps the name as given, and any other type throws; this template string differs from the
	 * media factory's.
	 */
	@Override
	protected String getProviderKey(YumiProviderBean provider) 
	{
		String providerKey = provider.getProviderName();
		
		if(provider.getReqType()==1)
		{
			providerKey = String.format(StringDecoder.decode("hOXEFgFMzvOT/NRmeglm/mQqjQrnfPef5xMTqwOEvKIeS1dQ1xlwJaHPz4jt HH5Bi77dU/ArPyMgpDGHO3bIwg=="), providerKey.toLowerCase(), providerKey);
		}
		else if(provider.getReqType()==3)
		{
			providerKey = provider.getProviderName();
		}
		else
		{
			throw new RuntimeException("unavailable provider request type");
		}
		
		return providerKey;
	}
	
	protected YumiBaseNativeLayer createNativeLayer(Activity activity,YumiProviderBean provider,LayerStatusListener adListener)
	{
		// Unlike the media layer, this layer is built without adListener; init runs before it is
		// returned.
		BuiltinNativeLayer layer = new BuiltinNativeLayer(activity, provider);
		layer.init();
		return layer;
	}
	
	/**
	 * Always null, so the secondary path yields no layer.
	 */
	protected YumiBaseNativeLayer createFallbackNativeLayer(Activity activity,YumiProviderBean provider,LayerStatusListener adListener)
	{
		return null;
	}
}
