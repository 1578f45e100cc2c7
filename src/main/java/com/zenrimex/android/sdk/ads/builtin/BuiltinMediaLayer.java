/*
 * Concrete media layer with no behaviour of its own. It passes activity, provider and status
 * listener straight to YumiBaseMediaLayer, so YumiBaseAdapterFactory can cache it by key.
 */
package com.zenrimex.android.sdk.ads.builtin;

import android.app.Activity;

import com.zenrimex.android.sdk.ads.beans.YumiProviderBean;
import com.zenrimex.android.sdk.ads.layer.YumiBaseMediaLayer;
import com.zenrimex.android.sdk.ads.listener.LayerStatusListener;

/**
 * 内置媒体广告层
 */
public final class BuiltinMediaLayer extends YumiBaseMediaLayer
{
	public BuiltinMediaLayer(Activity activity, YumiProviderBean provider, LayerStatusListener layerListener)
	{
		super(activity, provider, layerListener);
	}
}
