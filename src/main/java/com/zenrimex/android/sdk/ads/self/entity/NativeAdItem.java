/*
 * Holds one bid from a parsed native ad response. ResponseParser fills the identifiers, tracker
 * lists, tracker parameters and trackingData once through the constructor. The location id, ad
 * type, request time and show time are set later and stay null or 0 until then. The constructor
 * keeps the given lists and map themselves, so edits made through the getters are seen by every
 * holder of the item.
 */
package com.zenrimex.android.sdk.ads.self.entity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * 原生广告返回的一条广告
 */
public class NativeAdItem {

	private final String bidId;
	private final String adId;
	private final String creativeId;
	private final String templateId;
	/**
	 * These are the URL lists ReportSender.send requests. ResponseParser makes them empty, never
	 * null, when the bid has none.
	 */
	private final ArrayList<String> showTrackers;
	private final ArrayList<String> clickTrackers;
	/**
	 * ResponseParser never leaves this map null. ReportSender appends its entries to every tracker
	 * URL.
	 */
	private final Map<String, String> trackerParams;
	/**
	 * May be null, since ResponseParser reads it with optJSONObject.
	 */
	private final JSONObject trackingData;
	private String adLocationId;
	private int adType;
	/**
	 * Both times are 0 until their setters run.
	 */
	private long requestTime;
	private long showTime;

	public NativeAdItem(String bidId, String adId, String creativeId, String templateId, ArrayList<String> showTrackers,
						ArrayList<String> clickTrackers, Map<String, String> trackerParams, JSONObject trackingData) {
		this.bidId = bidId;
		this.adId = adId;
		this.creativeId = creativeId;
		this.templateId = templateId;
		this.showTrackers = showTrackers;
		this.clickTrackers = clickTrackers;
		this.trackerParams = trackerParams;
		this.trackingData = trackingData;
	}

	public String getBidId() {
		return bidId;
	}

	public String getAdId() {
		return adId;
	}

	public String getCreativeId() {
		return creativeId;
	}

	public String getTemplateId() {
		return templateId;
	}

	public ArrayList<String> getShowTrackers() {
		return showTrackers;
	}

	public ArrayList<String> getClickTrackers() {
		return clickTrackers;
	}

	/**
	 * 上报监测链接时附加的参数
	 */
	public Map<String, String> getTrackerParams() {
		return trackerParams;
	}

	public JSONObject getTrackingData() {
		return trackingData;
	}

	public String getAdLocationId() {
		return adLocationId;
	}

	public void setAdLocationId(String adLocationId) {
		this.adLocationId = adLocationId;
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public long getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(long requestTime) {
		this.requestTime = requestTime;
	}

	public long getShowTime() {
		return showTime;
	}

	public void setShowTime(long showTime) {
		this.showTime = showTime;
	}
}
