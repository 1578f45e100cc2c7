/*
 * Base for native layers; unlike media layers it keeps no status listener, and
 * YumiBaseAdapterFactory does not cache it.
 */
package com.zenrimex.android.sdk.ads.layer;

import android.app.Activity;

import com.zenrimex.android.sdk.ads.beans.YumiProviderBean;

public abstract class YumiBaseNativeLayer extends YumiBaseLayer
{
	protected YumiBaseNativeLayer(Activity activity, YumiProviderBean provider)
	{
		super(activity, provider);
	}
}
