/*
 * Builds media ad layers per provider on top of the base adapter factory, using one lazily created
 * shared instance. The primary path yields a new, initialized built-in media layer, while the
 * secondary path yields null. getProviderKey derives each provider's key, getCachedMediaLayer
 * reads layers already stored in mediaLayers, and setRidForAllLayers pushes one RID into every
 * stored layer.
 */
package com.zenrimex.android.sdk.ads.factory;

import android.app.Activity;

import com.zenrimex.android.sdk.ads.beans.YumiProviderBean;
import com.zenrimex.android.sdk.ads.builtin.BuiltinMediaLayer;
import com.zenrimex.android.sdk.ads.layer.YumiBaseLayer;
import com.zenrimex.android.sdk.ads.layer.YumiBaseMediaLayer;
import com.zenrimex.android.sdk.ads.listener.LayerStatusListener;
import com.zenrimex.android.sdk.ads.utils.check.CheckUtils;
import com.zenrimex.android.sdk.ads.utils.encrypt.StringDecoder;

import java.util.Map;
import java.util.Set;

public final class MediaAdapterFactory extends YumiBaseAdapterFactory
{

	/**
	 * Primary path: always a new built-in media layer that has already been through init.
	 */
	@Override
	protected YumiBaseLayer createPrimaryLayer(Activity activity, YumiProviderBean provider, LayerStatusListener adListener) 
	{
		return createMediaLayer(activity, provider, adListener);
	}
	
	/**
	 * Secondary path returns null, since createFallbackLayer builds nothing.
	 */
	@Override
	protected YumiBaseLayer createSecondaryLayer(Activity activity, YumiProviderBean provider, LayerStatusListener adListener) 
	{
		return createFallbackLayer(activity, provider, adListener);
	}
	
	private MediaAdapterFactory(){}
	public static final MediaAdapterFactory getInstance(){return SingletonHolder.INSTANCE;}

	/**
	 * The JVM initializes this holder class only on the first getInstance call, so the single
	 * instance is created lazily and only once.
	 */
	private static class SingletonHolder
	{
		private static final MediaAdapterFactory INSTANCE=new MediaAdapterFactory();
	}

	/**
	 * 获取对应Provider的媒体广告层
	 */
	public final YumiBaseMediaLayer getMediaLayer(Activity activity, YumiProviderBean provider, LayerStatusListener adListener)
	{
		// The result is cast, so the layer produced for this provider must be a
		// YumiBaseMediaLayer.
		return (YumiBaseMediaLayer)getLayer(activity, provider, adListener);
	}
	
	/**
	 * 获取对应Provider的缓存层，如果缓存不存在，则返回null。
	 */
	public final YumiBaseMediaLayer getCachedMediaLayer(Activity activity, YumiProviderBean provider, LayerStatusListener adListener)
	{
		// Reads only mediaLayers and never creates a layer; a null provider, an empty key or a key
		// not yet stored all give null.
		String providerKey = getLayerKey(provider);
		if(provider == null || !CheckUtils.hasText(providerKey))
		{
			return null;
		}
		YumiBaseMediaLayer layer = mediaLayers.get(providerKey);
		if (layer != null) 
		{
			return layer;
		}
		return null;
	}
	
	/**
	 * 设置所有层的RID。
	 */
	public final void setRidForAllLayers(String rid)
	{
		// Only layers already stored get the RID; layers created later do not receive it from this
		// call.
		if(CheckUtils.hasEntries(mediaLayers))
		{
			Set<Map.Entry<String,YumiBaseMediaLayer>> entrySet = mediaLayers.entrySet();
			for (Map.Entry<String, YumiBaseMediaLayer> entry : entrySet) 
			{
				entry.getValue().setRID(rid);
			}
		}
	}
	
	/**
	 * Request type 1 fills the decoded template with the lowercased name and then the name as
	 * given, type 3 uses the name unchanged (provider "Abc" gives "Abc"), and any other type
	 * throws RuntimeException.
	 */
	@Override
	protected final String getProviderKey(YumiProviderBean provider)
	{
		String providerKey = provider.getProviderName();
		
		if(provider.getReqType()==1)
		{
			providerKey = String.format(StringDecoder.decode("hOXEFgFMzvOT/NRmeglm/mQqjQrnfPefzPGMZaXEfrx12CQzBuzDD23r1unT YOWHSlyrzceXlfQ="), providerKey.toLowerCase(), providerKey);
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
	
	protected YumiBaseMediaLayer createMediaLayer(Activity activity,YumiProviderBean provider,LayerStatusListener adListener)
	{
		// init runs before returning, so every layer handed out has already been initialized.
		BuiltinMediaLayer layer = new BuiltinMediaLayer(activity, provider,adListener);
		layer.init();
		return layer;
	}
	
	protected YumiBaseMediaLayer createFallbackLayer(Activity activity,YumiProviderBean provider,LayerStatusListener adListener)
	{
		return null;
	}
}
