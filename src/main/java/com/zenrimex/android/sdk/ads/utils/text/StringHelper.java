/*
 * Null-tolerant emptiness test that is true only for a string with at least one character.
 */
package com.zenrimex.android.sdk.ads.utils.text;

public final class StringHelper {

	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}
}
