/*
 * Holds a parsed native ad response: request, response and platform ids, the ext object and the
 * list of bids. ResponseParser gives an empty list, not null, when seatbid is empty. requestId and
 * platformId are "" when absent, and extInfo is null.
 */
package com.zenrimex.android.sdk.ads.self.entity;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 原生广告请求的返回
 */
public class NativeAdResponse {

	private final String requestId;
	private final String responseId;
	private final String platformId;
	private final JSONObject extInfo;
	private final ArrayList<NativeAdItem> bidList;
	/**
	 * adLocationId and adType can be set but have no getters in this class.
	 */
	private String adLocationId;
	private int adType;

	public NativeAdResponse(String requestId, String responseId, String platformId, JSONObject extInfo, ArrayList<NativeAdItem> bidList) {
		this.requestId = requestId;
		this.responseId = responseId;
		this.platformId = platformId;
		this.extInfo = extInfo;
		this.bidList = bidList;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getResponseId() {
		return responseId;
	}

	public String getPlatformId() {
		return platformId;
	}

	public JSONObject getExtInfo() {
		return extInfo;
	}

	public ArrayList<NativeAdItem> getBidList() {
		return bidList;
	}

	public void setAdLocationId(String adLocationId) {
		this.adLocationId = adLocationId;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}
}
