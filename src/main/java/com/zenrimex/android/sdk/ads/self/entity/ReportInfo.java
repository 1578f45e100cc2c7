/*
 * Collects a show or click report into one JSONObject, filled field by field in the constructor;
 * ReportSender sends its JSON to the report URL. A null string, JSONObject or map is not written
 * as JSON null. JSONObject.put with a null value removes the key, so that field is left out of the
 * body.
 */
package com.zenrimex.android.sdk.ads.self.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 展示、点击上报的数据
 */
public class ReportInfo {

	private final JSONObject data = new JSONObject();

	/**
	 * @param actionType   0 展示，1 点击
	 * @param clickDelay   展示到点击的毫秒数
	 * @param showDelay    请求到展示的毫秒数
	 */
	public ReportInfo(String requestId, String responseId, String bidId, String adId, int actionType, int actionCount,
					  int position, int displayMode, String platformId, String creativeId, String templateId,
					  String landingUrl, String deepLink, Map<String, String> resolutionInfo, long clickDelay,
					  long showDelay, int videoProgress, int videoDuration, JSONObject extInfo) throws JSONException {
		data.put("requestId", requestId);
		data.put("responseId", responseId);
		data.put("bidId", bidId);
		data.put("adId", adId);
		data.put("actionType", actionType);
		data.put("actionCount", actionCount);
		data.put("position", position);
		data.put("displayMode", displayMode);
		data.put("platformId", platformId);
		data.put("creativeId", creativeId);
		data.put("templateId", templateId);
		data.put("landingUrl", landingUrl);
		data.put("deepLink", deepLink);
		// A non-null map becomes a nested object, e.g. {w=720} gives {"w":"720"}.
		data.put("resolutionInfo", resolutionInfo == null ? null : new JSONObject(resolutionInfo));
		data.put("clickDelay", clickDelay);
		data.put("showDelay", showDelay);
		data.put("videoProgress", videoProgress);
		data.put("videoDuration", videoDuration);
		data.put("ext", extInfo);
	}

	/**
	 * Adds or replaces trackingData after construction. Call it before toJson, which serialises
	 * only the current state.
	 */
	public void setTrackingData(JSONObject trackingData) throws JSONException {
		data.put("trackingData", trackingData);
	}

	/**
	 * 上报请求的 JSON 内容
	 */
	public String toJson() {
		return data.toString();
	}
}
