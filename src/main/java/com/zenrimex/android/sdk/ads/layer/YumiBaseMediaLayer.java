/*
 * Adds to the base layer the status listener given at construction and a string rid. rid stays
 * null until setRID runs and is read back by getRID. Both accessors are final, so subclasses
 * cannot change them.
 */
package com.zenrimex.android.sdk.ads.layer;

import android.app.Activity;

import com.zenrimex.android.sdk.ads.beans.YumiProviderBean;
import com.zenrimex.android.sdk.ads.listener.LayerStatusListener;

public abstract class YumiBaseMediaLayer extends YumiBaseLayer
{
	protected final LayerStatusListener layerListener;
	private String rid;

	protected YumiBaseMediaLayer(Activity activity, YumiProviderBean provider, LayerStatusListener layerListener)
	{
		super(activity, provider);
		this.layerListener = layerListener;
	}

	public final void setRID(String rid)
	{
		this.rid = rid;
	}

	public final String getRID()
	{
		return rid;
	}
}
