/*
 * Holds the SDK version string, fixed when the class is compiled.
 */
package com.zenrimex.android.sdk.ads.build;

public final class SdkVersion {

	private static final String VERSION_NAME = "1.0.0";

	public static String getVersionName() {
		return VERSION_NAME;
	}
}
