/*
 * Concrete native layer with no behaviour of its own. It forwards activity and provider to
 * YumiBaseNativeLayer and keeps no listener.
 */
package com.zenrimex.android.sdk.ads.builtin;

import android.app.Activity;

import com.zenrimex.android.sdk.ads.beans.YumiProviderBean;
import com.zenrimex.android.sdk.ads.layer.YumiBaseNativeLayer;

/**
 * 内置原生广告层
 */
public final class BuiltinNativeLayer extends YumiBaseNativeLayer
{
	public BuiltinNativeLayer(Activity activity, YumiProviderBean provider)
	{
		super(activity, provider);
	}
}
