/*
 * Receives the result map of an HttpHelper request, to be read through HttpHelper's getters.
 */
package com.zenrimex.android.sdk.ads.utils.http;

import java.util.Map;

public interface HttpCallback {
	void onResponse(Map<String, Object> response);
}
