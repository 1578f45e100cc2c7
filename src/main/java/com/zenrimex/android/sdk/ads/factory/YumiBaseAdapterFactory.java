/*
 * Base for factories that turn a provider description into an ad layer. getLayer derives a key
 * through the subclass's getProviderKey and returns the media layer already cached under that key.
 * Otherwise it asks createPrimaryLayer, falling back to createSecondaryLayer when that yields
 * null. Only media layers are cached, so native layers are built anew on every call.
 */
package com.zenrimex.android.sdk.ads.factory;

import android.app.Activity;

import com.zenrimex.android.sdk.ads.beans.YumiProviderBean;
import com.zenrimex.android.sdk.ads.layer.YumiBaseLayer;
import com.zenrimex.android.sdk.ads.layer.YumiBaseMediaLayer;
import com.zenrimex.android.sdk.ads.listener.LayerStatusListener;

import java.util.HashMap;
import java.util.Map;

public abstract class YumiBaseAdapterFactory
{
	protected Map<String, YumiBaseMediaLayer> mediaLayers = new HashMap<String, YumiBaseMediaLayer>();

	protected abstract YumiBaseLayer createPrimaryLayer(Activity activity, YumiProviderBean provider, LayerStatusListener adListener);

	protected abstract YumiBaseLayer createSecondaryLayer(Activity activity, YumiProviderBean provider, LayerStatusListener adListener);

	protected abstract String getProviderKey(YumiProviderBean provider);

	/**
	 * Provider 为 null 时返回 null
	 */
	protected final String getLayerKey(YumiProviderBean provider)
	{
		return provider == null ? null : getProviderKey(provider);
	}

	/**
	 * 优先返回缓存的媒体层，否则创建主层（主层为 null 时创建备用层），媒体层按 key 缓存
	 */
	protected final YumiBaseLayer getLayer(Activity activity, YumiProviderBean provider, LayerStatusListener adListener)
	{
		String key = getLayerKey(provider);
		// A null provider gives a null key, which HashMap accepts. A media layer built for a null
		// provider is therefore cached and returned for later null providers.
		YumiBaseMediaLayer cached = mediaLayers.get(key);
		if (cached != null)
		{
			return cached;
		}
		YumiBaseLayer layer = createPrimaryLayer(activity, provider, adListener);
		if (layer == null)
		{
			layer = createSecondaryLayer(activity, provider, adListener);
		}
		if (layer instanceof YumiBaseMediaLayer)
		{
			// The cached instance keeps the activity and listener it was built with. Later calls
			// with the same key get it back even when they pass others.
			mediaLayers.put(key, (YumiBaseMediaLayer) layer);
		}
		return layer;
	}
}
