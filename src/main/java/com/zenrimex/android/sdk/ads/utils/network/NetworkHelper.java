/*
 * Maps the active connection to a coarse label for reporting: "wifi", or a mobile generation
 * derived from the radio subtype.
 */
package com.zenrimex.android.sdk.ads.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkHelper {

	/**
	 * 当前联网类型："wifi"、"2g"、"3g"、"4g"；无网络或未知时为 ""
	 */
	public static String getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			return "";
		}
		if (network.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		// Other connected transports, such as ethernet, report "" rather than a guessed
		// generation.
		if (network.getType() != ConnectivityManager.TYPE_MOBILE) {
			return "";
		}
		// Subtypes not listed, including NETWORK_TYPE_UNKNOWN and any newer radio, fall to default
		// and give ""; for example HSPAP gives "3g" and LTE gives "4g".
		switch (network.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "2g";
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return "3g";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "4g";
		default:
			return "";
		}
	}
}
