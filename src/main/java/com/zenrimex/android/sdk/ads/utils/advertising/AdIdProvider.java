/*
 * Looks up the advertising id by reflection, so the Play services client library is not needed at
 * compile time.
 */
package com.zenrimex.android.sdk.ads.utils.advertising;

import android.content.Context;

public final class AdIdProvider {

	/**
	 * Google Play 服务的广告 ID，通过反射获取；不存在或失败时为 ""
	 */
	public static String getAdId(Context context) {
		try {
			Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
			Object info = client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
			Object id = info.getClass().getMethod("getId").invoke(info);
			return id == null ? "" : id.toString();
		} catch (Throwable e) {
			return "";
		}
	}
}
