/*
 * Requests native ads from the ad server and reports their impressions and clicks. requestAd
 * builds the JSON request on a background thread, then sends it from onPostExecute. The response
 * callback checks the result code, parses the bid list, stamps each item with location, type and
 * request time, and hands the response to the listener. state blocks overlapping requests, and
 * destroy clears the listener and activity so that a late response is dropped. The report methods
 * read adResponse, so they need a finished load, and a click report uses the showTime that
 * onAdShown sets.
 */
package com.zenrimex.android.sdk.ads.self.ads.nativead;

import android.app.Activity;
import android.os.AsyncTask;

import com.zenrimex.android.sdk.ads.build.SdkVersion;
import com.zenrimex.android.sdk.ads.self.config.ApiConfig;
import com.zenrimex.android.sdk.ads.self.net.AdRequester;
import com.zenrimex.android.sdk.ads.self.net.ReportSender;
import com.zenrimex.android.sdk.ads.self.net.RequestInfoBuilder;
import com.zenrimex.android.sdk.ads.self.net.ResponseParser;
import com.zenrimex.android.sdk.ads.self.entity.Failed;
import com.zenrimex.android.sdk.ads.self.entity.NativeAdItem;
import com.zenrimex.android.sdk.ads.self.entity.NativeAdResponse;
import com.zenrimex.android.sdk.ads.self.entity.ReportInfo;
import com.zenrimex.android.sdk.ads.utils.ZplayDebug;
import com.zenrimex.android.sdk.ads.utils.http.HttpCallback;
import com.zenrimex.android.sdk.ads.utils.http.HttpHelper;
import com.zenrimex.android.sdk.ads.utils.text.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生广告加载器
 */
public class NativeAdLoader {

	public static String LOG_TAG = "NativeAD";

	private String appId;
	private String appVersion;
	private String appKey;
	private String appChannel;
	private String platformId;
	private String adLocationId;

	private NativeAdLoadListener listener;
	private Activity activity;
	/**
	 * Last successfully parsed response; its request, response and platform ids feed every report,
	 * and a null value makes the report methods throw into their own catch and only log.
	 */
	private NativeAdResponse adResponse;

	/**
	 * Copied onto each item after parsing, and later subtracted from the show time in reportShow.
	 */
	private long requestStartTime;// 广告请求开始时间

	public enum LoadState {
		NOACTION, REQUESTING, PREPARED
	}

	/**
	 * Starts as null, not NOACTION; only REQUESTING blocks requestAd, so both null and PREPARED
	 * allow a new request.
	 */
	private LoadState state;

	private boolean destroyed;

	public NativeAdLoader(Activity activity, String appId, String appVersion,
						  String appKey, String appChannel, String platformId,
						  NativeAdLoadListener listener) {
		this.activity = activity;
		this.listener = listener;
		this.appId = appId;
		this.appVersion = appVersion;
		this.appKey = appKey;
		this.appChannel = appChannel;
		this.platformId = platformId;
		// Sent as is in the request and copied onto the response and each item after parsing.
		adLocationId = "";
		destroyed = false;
	}

	/**
	 * 请求广告
	 *
	 * @param adNum 广告数量
	 * @param id    请求ID
	 */
	public void requestAd(int adNum, final String id) {
		// A second request made while one is in flight is dropped without telling the listener.
		if (state == LoadState.REQUESTING) {
			ZplayDebug.v_s(LOG_TAG, "原生广告正在准备", true);
			return;
		}

		// activity is null after destroy, so a request made after destroy fails here with a params
		// error.
		if (null == activity) {
			notifyFailed(Failed.FAILED_REQUEST_PARAMS_ERROR);
			ZplayDebug.v_s(LOG_TAG, "activity is null", true);
			return;
		}

		requestStartTime = System.currentTimeMillis();// 广告申请开始时间
		state = LoadState.REQUESTING;

		final AdRequester requester = new AdRequester(ApiConfig.Endpoints.getAdRequestUrl(), activity);

		// 生产请求参数 异步执行
		new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					JSONObject req = new JSONObject();
					req.put("id", id);
					req.put("platid", platformId);// 平台ID
					req.put("adLocationID", adLocationId);
					req.put("sdkVersion", SdkVersion.getVersionName());
					req.put("device", RequestInfoBuilder.buildDevice(activity, false));
					req.put("app", RequestInfoBuilder.buildApp(activity, appId,
							appVersion, appKey, appChannel));
					// The 3 passed here is the same ad type that parseResponse sets on the
					// response and its items.
					req.put("imp", RequestInfoBuilder.buildImp(adNum, 3));// 广告类型
					requester.setParams(req);
				} catch (Exception e) {
					// Any failure while building the request parts ends up as false, which
					// onPostExecute reports as a params error.
					ZplayDebug.e_s(LOG_TAG, "", e, true);
					return false;
				}
				return true;
			}

			@Override
			protected void onPostExecute(Boolean success) {
				if (!success) {
					notifyFailed(Failed.FAILED_REQUEST_PARAMS_ERROR);
					ZplayDebug.v_s(LOG_TAG, "参数获取错误", true);
					return;
				}
				executeRequest(requester);

				super.onPostExecute(success);
			}

		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	// 执行广告请求
	private void executeRequest(AdRequester requester) {
		requester.send(new HttpCallback() {
			@Override
			public void onResponse(Map<String, Object> response) {
				String json = HttpHelper.getBody(response);

				String msg = HttpHelper.getMessage(response);// 结果描述

				// A response that arrives after destroy is dropped, and the listener is not told.
				if (destroyed) {
					state = LoadState.NOACTION;
					return;
				}
				// 请求失败情况
				if (!StringHelper.isNotEmpty(json)) {
					state = LoadState.NOACTION;
					notifyFailed(Failed.FAILED_REQUEST_OUTTIME);
					ZplayDebug.e_s(
							LOG_TAG,
							Failed.FAILED_REQUEST_OUTTIME + " msg：" + msg
									+ "  || json:" + json, true);
					return;
				}

				// 解析json
				if (!parseResponse(json)) {
					state = LoadState.NOACTION;
					return;
				}
			}
		});
	}

	// 解析请求
	private boolean parseResponse(String response) {
		try {
			JSONObject res = new JSONObject(response);
			// getString throws if code is missing, which the catch below reports as a timeout.
			String codeStr = res.getString("code");

			ZplayDebug.e_s(LOG_TAG, codeStr, true);

			// Known error codes map one to one to failures; for example code "-8" becomes
			// FAILED_REQUEST_PARAMETER_ERROR.
			if ("-1".equals(codeStr)) {
				notifyFailed(Failed.FAILED_REQUEST_DECRYPTION);
				return false;
			}

			if ("-2".equals(codeStr)) {
				notifyFailed(Failed.FAILED_REQUEST_PARAMETER_MALFORMED);
				return false;
			}

			if ("-8".equals(codeStr)) {
				notifyFailed(Failed.FAILED_REQUEST_PARAMETER_ERROR);
				return false;
			}
			if ("-9".equals(codeStr)) {
				notifyFailed(Failed.FAILED_REQUEST_SYSTEM);
				return false;
			}

			if ("1".equals(codeStr)) {
				notifyFailed(Failed.FAILED_REQUEST_DISPLAY_EXCESS);
				return false;
			}

			// Any other code but "0", or a null seatbid, counts as no fill; for example code "2"
			// ends here.
			if (codeStr == null || "null".equals(codeStr)
					|| !"0".equals(codeStr) || res.isNull("seatbid")) {
				notifyFailed(Failed.FAILED_REQUEST_NO_FILL);
				ZplayDebug.e_s(LOG_TAG, "原生 无广告", true);
				String errMsg = res.optString("message");
				if (errMsg != null) {
					ZplayDebug.e_s(LOG_TAG, "response message : " + errMsg, true);
				}
				return false;
			}

			// Cleared first so that a failed parse leaves null rather than the previous response.
			adResponse = null;
			ZplayDebug.e_s(LOG_TAG, res.toString(), true);

			// 解析返回JSON
			adResponse = ResponseParser.parse(res);
			if (null == adResponse) {
				notifyFailed(Failed.FAILED_SHOW_UNPARSING);
				ZplayDebug.e_s(LOG_TAG, "原生广告返回解析失败！", true);
				return false;
			}

			adResponse.setAdLocationId(adLocationId);// 广告位
			adResponse.setAdType(3);// 广告类型
			ArrayList<NativeAdItem> adList = adResponse.getBidList();
			// Only a null list counts as no fill; an empty list still reaches onAdLoaded with zero
			// items.
			if (null == adList) {
				notifyFailed(Failed.FAILED_REQUEST_NO_FILL);
				ZplayDebug.e_s(LOG_TAG, "原生广告 BidList is null！", true);
				return false;
			}
			for (int i = 0; i < adList.size(); i++) {
				NativeAdItem item = adList.get(i);
				item.setAdLocationId(adLocationId);
				item.setAdType(3);
				item.setRequestTime(requestStartTime);
			}

			if (listener != null) {
				listener.onAdLoaded(adResponse);
				// PREPARED is set only after the listener has been called.
				state = LoadState.PREPARED;
			}
		} catch (JSONException e) {
			notifyFailed(Failed.FAILED_REQUEST_OUTTIME);
			ZplayDebug.e_s(LOG_TAG, "原生请求失败", e, true);
			return false;
		}

		return true;
	}

	/**
	 * The request already in flight is not cancelled; the destroyed flag makes its callback return
	 * early.
	 */
	public void destroy() {
		destroyed = true;// 销毁
		listener = null;
		activity = null;
		adResponse = null;
	}

	/**
	 * 广告请求失败
	 */
	public void notifyFailed(Failed failed) {
		// Resetting state here is what lets requestAd run again after any failure.
		state = LoadState.NOACTION;
		if (listener != null) {
			listener.onAdFailed(failed + "");
		}
	}

	/**
	 * 上报广告点击数据
	 */
	public void reportClick(NativeAdItem adItem) {
		long showTime = System.currentTimeMillis(); // 点击广告位的时间
		try {
			Map<String, String> resolutionInfo = new HashMap<String, String>();
			resolutionInfo.put("showAreaWidth", "-999");
			resolutionInfo.put("showAreaHeight", "-999");
			resolutionInfo.put("clickX", "-999");
			resolutionInfo.put("clickY", "-999");
			resolutionInfo.put("downX", "-999");
			resolutionInfo.put("downY", "-999");

			// Apart from the trackers, the click report differs from the show report in its fifth
			// argument (1 here, 0 there). The duration is click time minus show time; for example,
			// shown at 10000 ms and clicked at 12500 ms gives 2500.
			ReportInfo reportInfo = new ReportInfo(adResponse.getRequestId(), adResponse.getResponseId(), adItem.getBidId(), adItem.getAdId(), 1, 1, 9999,
					1, adResponse.getPlatformId(), adItem.getCreativeId(),
					adItem.getTemplateId(), null, null, resolutionInfo, showTime - adItem.getShowTime(), 0L, 0, 0, adResponse.getExtInfo());
			reportInfo.setTrackingData(adItem.getTrackingData());
			ReportSender.send(activity, adItem.getClickTrackers(), adItem.getTrackerParams(), reportInfo);
		} catch (Exception e) {
			ZplayDebug.e_s(LOG_TAG, "reportClickEvent report error", e, true);
		}

	}

	/**
	 * 广告展现
	 */
	public void onAdShown(final NativeAdItem adItem) {
		// Must be stamped before reportShow, which sends show time minus request time; for
		// example, requested at 1000 ms and shown at 4000 ms gives 3000.
		adItem.setShowTime(System.currentTimeMillis());// 广告展现开始时间
		ZplayDebug.v_s(LOG_TAG, "onNativeADShow showTime" + System.currentTimeMillis(), true);
		reportShow(adItem);
	}

	/**
	 * 上报广告展现
	 */
	public void reportShow(NativeAdItem adItem) {
		try {
			ReportInfo reportInfo = new ReportInfo(adResponse.getRequestId(), adResponse.getResponseId(), adItem.getBidId(), adItem.getAdId(), 0, 1, 9999,
					1, adResponse.getPlatformId(), adItem.getCreativeId(), adItem.getTemplateId(), null, null, null, 0L, adItem.getShowTime() - adItem.getRequestTime(), 0, 0, adResponse.getExtInfo());
			ReportSender.send(activity, adItem.getShowTrackers(), adItem.getTrackerParams(), reportInfo);
		} catch (Exception e) {
			ZplayDebug.e_s(LOG_TAG, "reportShowEvent report error", e, true);
		}
	}
}
