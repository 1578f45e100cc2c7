/*
 * Reports an ad event in two steps. It first requests every tracker URL with the tracker
 * parameters appended and no body. It then sends the ReportInfo JSON to the report URL from
 * ApiConfig. All requests share LOG_RESULT, which only logs the status code, so the caller learns
 * nothing of the outcome.
 */
package com.zenrimex.android.sdk.ads.self.net;

import android.app.Activity;

import com.zenrimex.android.sdk.ads.self.config.ApiConfig;
import com.zenrimex.android.sdk.ads.self.entity.ReportInfo;
import com.zenrimex.android.sdk.ads.utils.ZplayDebug;
import com.zenrimex.android.sdk.ads.utils.http.HttpCallback;
import com.zenrimex.android.sdk.ads.utils.http.HttpHelper;

import java.util.List;
import java.util.Map;

/**
 * 请求各监测链接，并将上报数据 POST 到上报地址
 */
public final class ReportSender {

	/**
	 * Shared by all requests. It passes true to v_s, so every status line is logged.
	 */
	private static final HttpCallback LOG_RESULT = new HttpCallback() {
		@Override
		public void onResponse(Map<String, Object> response) {
			ZplayDebug.v_s("ReportSender", "report status " + HttpHelper.getStatusCode(response), true);
		}
	};

	/**
	 * @param trackerParams 附加到每个监测链接上的参数
	 */
	public static void send(Activity activity, List<String> trackers, Map<String, String> trackerParams, ReportInfo reportInfo) {
		// A null tracker list skips the tracker step, but the report is still sent.
		if (trackers != null) {
			for (String tracker : trackers) {
				HttpHelper.request(activity, appendParams(tracker, trackerParams), null, LOG_RESULT).execute();
			}
		}
		HttpHelper.request(activity, ApiConfig.Endpoints.getReportUrl(), reportInfo.toJson(), LOG_RESULT).execute();
	}

	private static String appendParams(String url, Map<String, String> params) {
		if (params == null || params.isEmpty()) {
			return url;
		}
		// keys and values are filled in the same order, so values[i] belongs to keys[i] when both
		// are passed to buildParams.
		String[] keys = params.keySet().toArray(new String[0]);
		String[] values = new String[keys.length];
		for (int i = 0; i < keys.length; i++) {
			values[i] = params.get(keys[i]);
		}
		// The separator depends on whether a query already exists: .../show?id=1 gets & and
		// .../show gets ? before the built parameters.
		return url + (url.contains("?") ? "&" : "?") + HttpHelper.buildParams(keys, values);
	}
}
