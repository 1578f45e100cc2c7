package com.zenrimex.android.sdk.ads.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the self-ads SSP server: ad/ssp/3.0/adRequest answers from ssp-inventory.json by platform,
 * with as many seatbid items as imp asks for, each with show and click trackers pointing back at itself;
 * ad/ssp/3.0/report and the trackers keep what they were sent. Error codes: "-2" body not JSON or app / imp
 * missing, "-8" unknown platform or a bad ad count, "-1" an app key the platform can't decrypt with,
 * "1" more ads than the platform may show, "-9" the server's own failure; "0" without seatbid: no fill.
 */
public final class SspServer extends StubServer {

	private int responses;

	public SspServer() throws Exception {
		super("ssp-inventory.json");
	}

	@Override
	protected synchronized String respond(String path, Map<String, String> query, String body) {
		if (path.equals("/ad/ssp/3.0/adRequest")) {
			return requestAd(body);
		}
		if (path.equals("/ad/ssp/3.0/report")) {
			return answer(body.contains("\"actionType\"") ? "0" : "-2", "report");
		}
		return path.startsWith("/track/") ? "ok" : null;
	}

	private String requestAd(String body) {
		JSONObject request;
		try {
			request = new JSONObject(body);
		} catch (JSONException e) {
			return answer("-2", "request is not JSON");
		}
		JSONObject app = request.optJSONObject("app");
		JSONObject imp = request.optJSONObject("imp");
		if (app == null || imp == null) {
			return answer("-2", "app or imp missing");
		}
		JSONObject platform = inventory.optJSONObject(request.optString("platid"));
		int num = imp.optInt("num");
		if (platform == null || num < 1) {
			return answer("-8", "unknown platform or bad ad count");
		}
		if (!platform.optString("key").equals(app.optString("key"))) {
			return answer("-1", "request can't be decrypted with this app key");
		}
		if (num > platform.optInt("maxAds")) {
			return answer("1", "more ads than the platform may show");
		}
		try {
			JSONArray ads = platform.getJSONArray("ads");
			String responseId = "resp-" + (++responses);
			JSONObject response = new JSONObject(answer("0", "ok")).put("id", request.optString("id"))
					.put("responseId", responseId).put("platid", request.optString("platid"));
			if (ads.length() == 0) {
				return response.toString();
			}
			JSONArray seatbid = new JSONArray();
			for (int i = 0; i < num; i++) {
				JSONObject ad = new JSONObject(ads.getJSONObject(i % ads.length()).toString());
				String adId = ad.getString("adid");
				ad.put("bidid", responseId + "-" + i);
				ad.put("showTrackers", new JSONArray().put(getBaseUrl() + "track/show?adid=" + adId));
				ad.put("clickTrackers", new JSONArray().put(getBaseUrl() + "track/click?adid=" + adId));
				ad.put("trackerParams", new JSONObject().put("bidid", responseId + "-" + i));
				ad.put("trackingData", new JSONObject().put("slot", i));
				seatbid.put(ad);
			}
			return response.put("ext", new JSONObject().put("inventory", "stub")).put("seatbid", seatbid).toString();
		} catch (JSONException e) {
			return answer("-9", "server error: " + e.getMessage());
		}
	}

	private static String answer(String code, String message) {
		try {
			return new JSONObject().put("code", code).put("message", message).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
