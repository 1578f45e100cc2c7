package com.zenrimex.android.sdk.ads.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the GDT API server (ad requests, impression, click and conversion links), answering from
 * gdt-inventory.json by placement id; a placement it has no ad for gets ret 0 without data. Its links point
 * back at itself and carry the GDT macros; a click or conversion link whose macros were left unfilled, or a
 * malformed ad request, gets a non-zero ret.
 */
public final class GdtApiServer extends StubServer {

	private static final String CLICK_MACROS = "&req_w=__REQ_WIDTH__&req_h=__REQ_HEIGHT__&w=__WIDTH__&h=__HEIGHT__"
			+ "&down=__DOWN_X__,__DOWN_Y__&up=__UP_X__,__UP_Y__";
	private int clicks;

	public GdtApiServer() throws Exception {
		super("gdt-inventory.json");
	}

	public String getApiUrl() {
		return getBaseUrl() + "api/v3";
	}

	@Override
	protected synchronized String respond(String path, Map<String, String> query, String body) {
		try {
			switch (path) {
			case "/api/v3":
				return requestAd(parseForm(body));
			case "/imp":
				return "{\"ret\":0}";
			case "/click":
				return click(query);
			case "/conv":
				return query.toString().contains("__") ? error(2, "macros not filled") : "{\"ret\":0}";
			default:
				return null;
			}
		} catch (JSONException e) {
			return error(1, "malformed request: " + e.getMessage());
		}
	}

	private String requestAd(Map<String, String> form) throws JSONException {
		if (!"3.0".equals(form.get("api_version")) || !form.containsKey("pos") || !form.containsKey("device")) {
			return error(1, "api_version, pos or device missing");
		}
		String id = String.valueOf(new JSONObject(form.get("pos")).getLong("id"));
		if (new JSONObject(form.get("media")).optString("app_id").isEmpty()) {
			return error(1, "app_id missing");
		}
		JSONObject stock = inventory.optJSONObject(id);
		if (stock == null) {
			return "{\"ret\":0}";
		}
		JSONObject ad = new JSONObject(stock.toString());
		ad.put("impression_link", getBaseUrl() + "imp?pos=" + id);
		ad.put("click_link", getBaseUrl() + "click?pos=" + id + CLICK_MACROS);
		ad.put("conversion_link", getBaseUrl() + "conv?pos=" + id + "&action=__ACTION_ID__&clickid=__CLICK_ID__");
		JSONObject placement = new JSONObject().put("list", new JSONArray().put(ad));
		return new JSONObject().put("ret", 0).put("data", new JSONObject().put(id, placement)).toString();
	}

	private String click(Map<String, String> query) throws JSONException {
		String id = query.get("pos");
		if (query.toString().contains("__") || !inventory.has(id)) {
			return error(2, "unknown placement or macros not filled");
		}
		JSONObject data = new JSONObject().put("dstlink", getBaseUrl() + "apk/" + id + ".apk").put("clickid", "click-" + id + "-" + (++clicks));
		return new JSONObject().put("ret", 0).put("data", data).toString();
	}

	private static String error(int ret, String msg) {
		try {
			return new JSONObject().put("ret", ret).put("msg", msg).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
