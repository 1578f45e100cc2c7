package com.zenrimex.android.sdk.ads.utils.encrypt;

/**
 * Stand-in for the library's string decoder, which is not part of this code base.
 * It decodes nothing: every hidden string is returned exactly as given.
 */
public final class StringDecoder {

	public static String decode(String text) {
		return text;
	}
}
