/*
 * A single shared instance that picks, among the enabled location providers, the last known fix
 * with the newest timestamp.
 */
package com.zenrimex.android.sdk.ads.utils.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LocationProvider {

	private static final LocationProvider INSTANCE = new LocationProvider();

	private LocationProvider() {
	}

	public static LocationProvider getInstance() {
		return INSTANCE;
	}

	/**
	 * 各定位源中最新的最后已知位置；没有位置或没有权限时为 null
	 */
	public Location getLastLocation(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location latest = null;
		try {
			for (String provider : lm.getProviders(true)) {
				Location location = lm.getLastKnownLocation(provider);
				if (location != null && (latest == null || location.getTime() > latest.getTime())) {
					latest = location;
				}
			}
		} catch (SecurityException e) {
			// A SecurityException from any provider discards fixes already found and gives null.
			return null;
		}
		return latest;
	}
}
