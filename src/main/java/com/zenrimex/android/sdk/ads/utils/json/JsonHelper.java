/*
 * Thin wrappers over the opt methods of org.json: a missing key, or a value that cannot be
 * converted, yields the given default, false or null instead of a JSONException.
 */
package com.zenrimex.android.sdk.ads.utils.json;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonHelper {

	public static int getInt(JSONObject json, String key, int defaultValue) {
		return json.optInt(key, defaultValue);
	}

	public static String getString(JSONObject json, String key, String defaultValue) {
		return json.optString(key, defaultValue);
	}

	/**
	 * 不存在时返回 false
	 */
	public static boolean getBoolean(JSONObject json, String key) {
		return json.optBoolean(key);
	}

	/**
	 * 不存在时返回 null
	 */
	public static JSONObject getJSONObject(JSONObject json, String key) {
		return json.optJSONObject(key);
	}

	/**
	 * 不存在时返回 null
	 */
	public static JSONArray getJSONArray(JSONObject json, String key) {
		return json.optJSONArray(key);
	}
}
