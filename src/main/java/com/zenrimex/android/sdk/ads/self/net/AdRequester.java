/*
 * Sends the params JSON as the body of an HttpHelper request to a fixed URL, using the activity
 * given at construction.
 */
package com.zenrimex.android.sdk.ads.self.net;

import android.app.Activity;

import com.zenrimex.android.sdk.ads.utils.http.HttpCallback;
import com.zenrimex.android.sdk.ads.utils.http.HttpHelper;

import org.json.JSONObject;

/**
 * 以 POST 发送 JSON 广告请求
 */
public class AdRequester {

	private final String url;
	private final Activity activity;
	private JSONObject params;

	public AdRequester(String url, Activity activity) {
		this.url = url;
		this.activity = activity;
	}

	public void setParams(JSONObject params) {
		this.params = params;
	}

	public void send(HttpCallback callback) {
		// setParams must run first: with params still null, send throws NullPointerException
		// before any request is built.
		HttpHelper.request(activity, url, params.toString(), callback).execute();
	}
}
