/*
 * Root of the layer hierarchy: it keeps the activity and provider passed by subclasses and, on
 * init, records the provider's name with MediationStatus.
 */
package com.zenrimex.android.sdk.ads.layer;

import android.app.Activity;

import com.zenrimex.android.sdk.ads.beans.YumiProviderBean;
import com.zenrimex.android.sdk.ads.mediation.status.MediationStatus;

public abstract class YumiBaseLayer
{
	protected final Activity activity;
	protected final YumiProviderBean provider;

	protected YumiBaseLayer(Activity activity, YumiProviderBean provider)
	{
		this.activity = activity;
		this.provider = provider;
	}

	/**
	 * 初始化，并将 Provider 记入已准备列表
	 */
	public void init()
	{
		// provider must be non-null by the time init runs, since its name is read directly.
		MediationStatus.addPreparedProvider(provider.getProviderName());
	}
}
