/*
 * Turns a native ad response JSON into a NativeAdResponse with one NativeAdItem per seatbid entry.
 * seatbid, responseId and each bid's bidid and adid are required: a missing one raises
 * JSONException, which is logged and makes the result null. Other fields are optional. Missing
 * strings become "", missing tracker arrays empty lists, missing trackerParams an empty map, and
 * missing trackingData or ext null.
 */
package com.zenrimex.android.sdk.ads.self.net;

import com.zenrimex.android.sdk.ads.self.entity.NativeAdItem;
import com.zenrimex.android.sdk.ads.self.entity.NativeAdResponse;
import com.zenrimex.android.sdk.ads.utils.ZplayDebug;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 解析原生广告请求的返回
 */
public final class ResponseParser {

	/**
	 * 无法解析时返回 null
	 */
	public static NativeAdResponse parse(JSONObject res) {
		// Only JSONException is caught, so a null res escapes as NullPointerException.
		try {
			JSONArray seatbid = res.getJSONArray("seatbid");
			ArrayList<NativeAdItem> items = new ArrayList<NativeAdItem>();
			for (int i = 0; i < seatbid.length(); i++) {
				JSONObject bid = seatbid.getJSONObject(i);
				// Example: {"responseId":"r","seatbid":[{"bidid":"b1","adid":"a1"}]} yields one
				// item with empty creative and template ids and no trackers.
				items.add(new NativeAdItem(bid.getString("bidid"), bid.getString("adid"), bid.optString("creativeid"),
						bid.optString("templateid"), toList(bid.optJSONArray("showTrackers")), toList(bid.optJSONArray("clickTrackers")),
						toMap(bid.optJSONObject("trackerParams")), bid.optJSONObject("trackingData")));
			}
			// responseId is checked only after all bids are built, so its absence discards bids
			// that parsed fine.
			return new NativeAdResponse(res.optString("id"), res.getString("responseId"), res.optString("platid"), res.optJSONObject("ext"), items);
		} catch (JSONException e) {
			ZplayDebug.e_s("ResponseParser", "parse error", e, true);
			return null;
		}
	}

	private static ArrayList<String> toList(JSONArray array) throws JSONException {
		ArrayList<String> list = new ArrayList<String>();
		// The null check in the loop condition turns an absent array into an empty list.
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.getString(i));
		}
		return list;
	}

	private static Map<String, String> toMap(JSONObject json) throws JSONException {
		Map<String, String> map = new HashMap<String, String>();
		if (json != null) {
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// getString coerces non-string values, so {"n":5} maps n to "5".
				map.put(key, json.getString(key));
			}
		}
		return map;
	}
}
