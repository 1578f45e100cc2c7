/*
 * Fetches one ad from a remote ad API, turns the reply into HTML for a banner or interstitial, and
 * reports impressions, clicks and conversions to tracking links taken from that reply. requestAd
 * posts a form body of app, device, network and location JSON. handleResponse saves the tracking
 * links in fields and passes the first ad item to the banner or interstitial builder. Results
 * reach the AdLoadListener either as HTML with a null error or as null with a LayerErrorCode. The
 * report methods read the saved fields, so they act only after a load, and reportTransform also
 * needs the click id that a network click reply stores.
 */
package com.zenrimex.android.sdk.ads.api.gdt;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;

import com.zenrimex.android.sdk.ads.api.AdRequestBase;
import com.zenrimex.android.sdk.ads.listener.AdLoadListener;
import com.zenrimex.android.sdk.ads.publish.enumbean.LayerErrorCode;
import com.zenrimex.android.sdk.ads.utils.ZplayDebug;
import com.zenrimex.android.sdk.ads.utils.advertising.AdIdProvider;
import com.zenrimex.android.sdk.ads.utils.sysinfo.DeviceInfo;
import com.zenrimex.android.sdk.ads.utils.file.FileHelper;
import com.zenrimex.android.sdk.ads.utils.http.HttpCallback;
import com.zenrimex.android.sdk.ads.utils.http.HttpHelper;
import com.zenrimex.android.sdk.ads.utils.json.JsonHelper;
import com.zenrimex.android.sdk.ads.utils.location.LocationProvider;
import com.zenrimex.android.sdk.ads.utils.network.NetworkHelper;
import com.zenrimex.android.sdk.ads.utils.text.StringHelper;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GdtApiRequest extends AdRequestBase {

	/**
	 * Form field names, paired by position with the array buildRequestParams returns, so the two
	 * must keep the same order and length.
	 */
	private static final String[] requestKeys = new String[] { "api_version", "support_http", "pos", "media", "device", "network", "geo" };

	private String transformUrl;
	private String exposureUrl;
	private String clickUrl;
	private String clickId;
	/**
	 * -1 means no interact_type was received; doReportClick does nothing while the field holds
	 * that value.
	 */
	private int clickType = -1;
	private ClickCallback clickCallback;
	private AdLoadListener listener;
	private Context context;
	private InterstitialCallback interstitialCallback;
	/**
	 * Set by buildRequestParams, not the constructor, and used by handleResponse to pick this
	 * placement's entry from the reply's data object.
	 */
	private Long placementId;
	/**
	 * Compared with 291 in handleResponse: that value routes the ad to handleBannerData, and any
	 * other value routes it to handleInterstitialData.
	 */
	private int templateType;
	/**
	 * Grows with each collectApkPackages call that yields a package name; this class never removes
	 * entries, and duplicates are kept.
	 */
	private List<String> packageNames = new ArrayList<String>();
	/**
	 * Last APK path given to collectApkPackages; deleteApkFile removes the directory that contains
	 * it.
	 */
	private String apkPath;

	GdtApiRequest(final Context context, InterstitialCallback interstitialCallback, final AdLoadListener listener, int templateType) {
		this.context = context;
		this.listener = listener;
		this.templateType = templateType;
		this.interstitialCallback = interstitialCallback;
	}

	/**
	 * Builds the seven form values, posts them, and routes the reply: a body goes to
	 * handleResponse, a status of -1 with no body is reported as ERROR_INVALID_NETWORK, and any
	 * other reply without a body as ERROR_INTERNAL.
	 */
	final void requestAd(String placementKey, Long placementId, int width, int height, int iconSize) {

		// buildRequestParams also records placementId, which handleResponse needs to find the ad
		// in the reply, so it must run before the request is sent.
		String[] params = buildRequestParams(placementId, width, height, placementKey, iconSize);

		String postBody = HttpHelper.buildParams(requestKeys, params);

		// The endpoint can be replaced through the ads.gdt.url system property; the literal is
		// only the fallback.
		HttpHelper.request(context, System.getProperty("ads.gdt.url", "https://mi.gdt.qq.com/api/v3"), postBody, new HttpCallback() {

			@Override
			public void onResponse(Map<String, Object> response) {
				String content = HttpHelper.getBody(response);
				int statusCode = HttpHelper.getStatusCode(response);

				if (content != null) {
					handleResponse(content);
				} else if (statusCode == -1) {
					listener.onAdLoaded(null, LayerErrorCode.ERROR_INVALID_NETWORK);
				} else {
					notifyError(LayerErrorCode.ERROR_INTERNAL);
				}

			}
		}).execute();
	}

	/**
	 * Expects a JSON object whose ret is 0 and whose data holds an entry keyed by the placement id
	 * as text, e.g. data["12345"] for placementId 12345. Only list[0] is used, which matches the
	 * ad_count of 1 in the request. A missing or non-zero ret gives ERROR_INTERNAL, a missing
	 * entry, list or item gives ERROR_NO_FILL, and malformed JSON gives ERROR_INTERNAL.
	 */
	private void handleResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			int ret = JsonHelper.getInt(json, "ret", -1);
			ZplayDebug.i("GdtApiRequest", "ret :" + ret, true);
			if (ret != 0) {
				notifyError(LayerErrorCode.ERROR_INTERNAL);
			} else {
				JSONObject data = JsonHelper.getJSONObject(json, "data");
				// placementId + "" turns the Long into the lookup key; a null data object is
				// treated as no fill.
				JSONObject placementJson = data == null ? null : data.optJSONObject(placementId + "");
				if (placementJson != null) {
					JSONArray listData = JsonHelper.getJSONArray(placementJson, "list");
					if (listData != null && listData.length() > 0) {
						JSONObject listDataJson = listData.getJSONObject(0);
						if (listDataJson != null) {
							// The links are stored before the creative is built, so they are
							// already in place for the report methods even if building the HTML
							// later fails.
							setTransformUrl(JsonHelper.getString(listDataJson, "conversion_link", ""));
							setExposureUrl(JsonHelper.getString(listDataJson, "impression_link", ""));
							// If interact_type is absent, this stays -1 and clicks are not
							// reported.
							setClickType(JsonHelper.getInt(listDataJson, "interact_type", -1));
							setClickUrl(JsonHelper.getString(listDataJson, "click_link", ""));
							if (templateType == 291) {
								handleBannerData(listDataJson);
							} else {
								handleInterstitialData(listDataJson);
							}
						} else {
							notifyError(LayerErrorCode.ERROR_NO_FILL);
						}
					} else {
						notifyError(LayerErrorCode.ERROR_NO_FILL);
					}
				} else {
					ZplayDebug.i("GdtApiRequest", "listData is null", true);
					notifyError(LayerErrorCode.ERROR_NO_FILL);
				}
			}
		} catch (JSONException e) {
			ZplayDebug.e("GdtApiRequest", "dealWithData error", e, true);
			notifyError(LayerErrorCode.ERROR_INTERNAL);
		}
	}

	/**
	 * A non-empty html_snippet is passed on unchanged. Otherwise crt_type picks an HtmlTemplates
	 * page: 1 gives a text page, 2 an image page, and 3, 7 and 11 an image-with-text page. A
	 * missing crt_type (the -10 default) gives ERROR_INTERNAL, any other value or an empty page
	 * gives ERROR_NO_FILL, and any thrown exception gives ERROR_INTERNAL.
	 */
	private void handleBannerData(JSONObject listDataJson) {
		try {
			String html = JsonHelper.getString(listDataJson, "html_snippet", "");
			int crtType = JsonHelper.getInt(listDataJson, "crt_type", -10);
			String content = "";
			String imageUrl = JsonHelper.getString(listDataJson, "img_url", "");
			String title = JsonHelper.getString(listDataJson, "title", "");
			String description = JsonHelper.getString(listDataJson, "description", "");

			if (StringHelper.isNotEmpty(html)) {
				listener.onAdLoaded(html, null);
			} else {
				switch (crtType) {
				case -10:
					notifyError(LayerErrorCode.ERROR_INTERNAL);
					return;
				case 1:// 文字
					// e.g. title "Sale" and description "50% off" give the text "Sale-50% off".
					content = HtmlTemplates.getTextHtml(title + "-" + description);
					break;
				case 2:// 图片
					content = HtmlTemplates.getImageHtml(imageUrl);
					break;
				case 3:// 图文
				case 7:
				case 11:
					content = HtmlTemplates.getImageTextHtml(imageUrl, title, description);
					break;
				default:
					notifyError(LayerErrorCode.ERROR_NO_FILL);
					return;
				}

				if (StringHelper.isNotEmpty(content)) {
					listener.onAdLoaded(content, null);
				} else {
					notifyError(LayerErrorCode.ERROR_NO_FILL);
				}
			}

		} catch (Exception e) {
			ZplayDebug.e("GdtApiRequest", "gdt dealBannerMateriel error ", e, true);
			notifyError(LayerErrorCode.ERROR_INTERNAL);
		}
	}

	/**
	 * As in handleBannerData, a non-empty html_snippet wins. Otherwise crt_type and
	 * is_full_screen_interstitial choose the page. crt_type 1 has no case here, so it ends as
	 * ERROR_NO_FILL. Any exception while building the page is reported as ERROR_INTERNAL.
	 */
	private void handleInterstitialData(JSONObject listDataJson) {
		try {
			ZplayDebug.i("GdtApiRequest", listDataJson.toString(), true);
			String htmlSnippet = JsonHelper.getString(listDataJson, "html_snippet", "");
			if (StringHelper.isNotEmpty(htmlSnippet)) {
				listener.onAdLoaded(htmlSnippet, null);
			} else {
				String content = "";
				// 是否是全屏插屏
				boolean fullScreenInterstitial = JsonHelper.getBoolean(listDataJson, "is_full_screen_interstitial");
				int crtType = JsonHelper.getInt(listDataJson, "crt_type", -10);
				ZplayDebug.i("GdtApiRequest", "dealInstertitialMateriel " + "is_full_screen_interstitial:" + fullScreenInterstitial + "    " + "crt_type:" + crtType, true);
				// The callback hears the flag and crt_type before the switch, so it is told even
				// when crt_type is missing (-10) and an error follows.
				if (interstitialCallback != null) {
					interstitialCallback.onResult(fullScreenInterstitial, crtType);
				}
				switch (crtType) {
				case -10:
					notifyError(LayerErrorCode.ERROR_INTERNAL);
					break;
				case 2:// 纯图
					content = HtmlTemplates.getImageHtml(JsonHelper.getString(listDataJson, "img_url", ""));
					if (StringHelper.isNotEmpty(content)) {
						listener.onAdLoaded(content, null);
					} else {
						notifyError(LayerErrorCode.ERROR_NO_FILL);
					}
					break;
				case 3:// 图文
				case 7:
				case 11:
					if (fullScreenInterstitial) {// 全屏
						String imgUrl = JsonHelper.getString(listDataJson, "img_url", "");
						String title = JsonHelper.getString(listDataJson, "title", "");
						String description = JsonHelper.getString(listDataJson, "description", "");
						// snapshot_url entries are used by position: index 0 as the video URL and
						// index 1 as the app URL, each "" when absent.
						String videoUrl = JsonHelper.getJSONArray(listDataJson, "snapshot_url").optString(0, "");
						String appUrl = JsonHelper.getJSONArray(listDataJson, "snapshot_url").optString(1, "");
						// The context given to the constructor must be an Activity for this cast;
						// the page also takes the current orientation type.
						content = HtmlTemplates.getFullScreenHtml((Activity) context, imgUrl, videoUrl, appUrl, title, description, DeviceInfo.getOrientationType(context));
					} else {// 半屏
						content = HtmlTemplates.getImageTextHtml(JsonHelper.getString(listDataJson, "img_url", ""), JsonHelper.getString(listDataJson, "title", ""), JsonHelper.getString(listDataJson, "description", ""));
					}
					if (StringHelper.isNotEmpty(content)) {
						listener.onAdLoaded(content, null);
					} else {
						notifyError(LayerErrorCode.ERROR_NO_FILL);
					}
					break;
				default:
					notifyError(LayerErrorCode.ERROR_NO_FILL);
					break;
				}
			}

		} catch (Exception e) {
			ZplayDebug.e("GdtApiRequest", "gdt dealInstertitialMateriel error ", e, true);
			notifyError(LayerErrorCode.ERROR_INTERNAL);
		}
	}

	/**
	 * All failures share this path: the listener gets a null creative together with the error
	 * code.
	 */
	private void notifyError(LayerErrorCode errorCode) {
		listener.onAdLoaded(null, errorCode);
	}

	/**
	 * Sends a bodyless request to impression_link and only logs the reply; when no link is stored
	 * (no load yet, or an empty field), it only logs.
	 */
	final void reportExposure() {
		if (StringHelper.isNotEmpty(exposureUrl)) {
			HttpHelper.request(context, exposureUrl, null, new HttpCallback() {

				@Override
				public void onResponse(Map<String, Object> response) {
					String content = HttpHelper.getBody(response);
					if (StringHelper.isNotEmpty(content)) {
						ZplayDebug.i("GdtApiRequest", "gdt exposure report result is " + content, true);
					}
				}
			}).execute();
		} else {
			ZplayDebug.i("GdtApiRequest", "exposure id is null , the gdt resoponse maybe error", true);
		}

	}

	/**
	 * Keeps the callback in a field because the network reply arrives in a later HttpCallback that
	 * reads it.
	 */
	public final void reportClick(ClickCallback clickCallback, double downX, double downY, double upX, double upY, int actionW, int actionH) {

		this.clickCallback = clickCallback;
		doReportClick( downX, downY, upX, upY, actionW, actionH);
	}

	
			private void doReportClick( double downX, double downY, double upX, double upY, int actionW, int actionH) {

				// interact_type 0 needs no request: the filled click link goes straight to the
				// callback with true. Any other stored type sends the link. On HTTP 200 with ret
				// 0, data.dstlink goes to the callback with false, and data.clickid is saved for
				// reportTransform. A 200 body that is not JSON goes to the callback with true.
				// Other status codes, or a non-zero ret, produce no callback.
				if (clickType != -1) {

					ZplayDebug.v("GdtApiRequest", "gdt report click ", true);

					String url = fillClickUrl(clickUrl, downX, downY, upX, upY, actionW, actionH);

					if (clickType == 0) {
						clickCallback.onClickResult(true,url);
					} else {
						HttpHelper.request(context, url, null, new HttpCallback() {

							@Override
							public void onResponse(Map<String, Object> response) {
								String content = HttpHelper.getBody(response);
								int code = HttpHelper.getStatusCode(response);
								ZplayDebug.i("GdtApiRequest", "gdt api response code " + code, true);
								if (code == HttpURLConnection.HTTP_OK) {
									if (StringHelper.isNotEmpty(content)) {
										try {
											JSONObject json = new JSONObject(content);
											int ret = JsonHelper.getInt(json, "ret", -1);
											if (ret == 0) {
												JSONObject data = JsonHelper.getJSONObject(json, "data");
												if (data != null) {
													String dstlink = JsonHelper.getString(data, "dstlink", "");
													if (StringHelper.isNotEmpty(dstlink)) {
														if (clickCallback != null) {
															clickCallback.onClickResult(false,dstlink);
														}
													}
													// Saved even when empty; reportTransform needs a
													// non-empty value before it sends anything.
													setClickId(JsonHelper.getString(data, "clickid", ""));
												}

											}
										} catch (JSONException e) {
											clickCallback.onClickResult(true,content);
										}
									}
								}

							}
						}).execute();
					}
				}
			}

			/**
			 * Substitutes macros in the click link. __REQ_WIDTH__ and __REQ_HEIGHT__ get actionW
			 * and actionH, and __WIDTH__ and __HEIGHT__ get the screen size. The four touch macros
			 * get the coordinates cast to int, e.g. downX 120.9 becomes "120".
			 */
			private String fillClickUrl(String clickUrl, double downX, double downY, double upX, double upY, int actionW, int actionH) {
				// on failure the url is returned as far as it was filled
				String tempurl = clickUrl;
				try {
					tempurl = tempurl.replace("__REQ_WIDTH__", actionW + "");
					tempurl = tempurl.replace("__REQ_HEIGHT__", actionH + "");
					tempurl = tempurl.replace("__WIDTH__", DeviceInfo.getScreenSize(context)[0] + "");
					tempurl = tempurl.replace("__HEIGHT__", DeviceInfo.getScreenSize(context)[1] + "");
					tempurl = tempurl.replace("__DOWN_X__", (int) downX + "");
					tempurl = tempurl.replace("__DOWN_Y__", (int) downY + "");
					tempurl = tempurl.replace("__UP_X__", (int) upX + "");
					tempurl = tempurl.replace("__UP_Y__", (int) upY + "");
					return tempurl;
				} catch (Exception e) {
					ZplayDebug.e("GdtApiRequest", "", e, true);
				}
				return tempurl;

			}

			/**
			 * Sends only when both the transform link (from the ad reply) and the click id (from a
			 * network click reply) are non-empty, so nothing is sent until a click reply has
			 * stored an id.
			 */
			final void reportTransform(int actionId) {
				ZplayDebug.i("GdtApiRequest", "gdt api reportGdtTransform data1: " + actionId, true);

				if (StringHelper.isNotEmpty(transformUrl) && StringHelper.isNotEmpty(clickId)) {
					ZplayDebug.i("GdtApiRequest", "gdt report transform " + actionId, true);

					String url = fillTransformUrl(actionId, clickId);
					ZplayDebug.i("GdtApiRequest", "gdt report transform " + transformUrl, true);

					HttpHelper.request(context, url, null, new HttpCallback() {

						@Override
						public void onResponse(Map<String, Object> response) {
							String content = HttpHelper.getBody(response);
							int code = HttpHelper.getStatusCode(response);
							ZplayDebug.i("GdtApiRequest", "gdt api reportGdtTransform data: " + content + "   " + "statusCode:" + code, true);
						}
					}).execute();
				}
			}

			/**
			 * Reads the package name from the APK archive at url and appends it to packageNames;
			 * an unreadable archive adds nothing. Returns the field itself, so the caller holds
			 * the same list that later calls keep growing.
			 */
			final List<String> collectApkPackages(Activity activity, String url) {
				apkPath = url;
				PackageManager pm = activity.getPackageManager();
				PackageInfo pkgInfo = pm.getPackageArchiveInfo(url, PackageManager.GET_ACTIVITIES);
				String packageName = null;
				if (pkgInfo != null) {
					ApplicationInfo appInfo = pkgInfo.applicationInfo;
					packageName = appInfo.packageName;

					ZplayDebug.i("GdtApiRequest", "gdt api get download packagename: " + packageName, true);
				}
				if (!TextUtils.isEmpty(packageName)) {
					packageNames.add(packageName);
				}

				return packageNames;
			}

			/**
			 * Replaces __ACTION_ID__ and __CLICK_ID__, e.g. actionId 5 and click id "abc" turn
			 * "a=__ACTION_ID__&c=__CLICK_ID__" into "a=5&c=abc".
			 */
			private String fillTransformUrl(int actionId, String clickId) {
				String tempurl = null;
				try {
					ZplayDebug.i("GdtApiRequest", "gdt api reportGdtTransform data2: " + transformUrl, true);
					tempurl = transformUrl.replace("__ACTION_ID__", actionId + "");
					ZplayDebug.i("GdtApiRequest", "gdt report transform00 " + tempurl, true);
					tempurl = tempurl.replace("__CLICK_ID__", clickId + "");
					ZplayDebug.i("GdtApiRequest", "gdt report transform0 " + tempurl, true);
				} catch (Exception e) {
					// ignored, the url is returned as far as it was filled
				}
				return tempurl;

			}

			private void setClickId(String clickId) {
				this.clickId = clickId;
			}

			private void setTransformUrl(String transformUrl) {
				this.transformUrl = transformUrl;
			}

			private void setExposureUrl(String exposureUrl) {
				this.exposureUrl = exposureUrl;
			}

			private void setClickUrl(String clickUrl) {
				this.clickUrl = clickUrl;
			}

			private void setClickType(int clickType) {
				this.clickType = clickType;
			}

			/**
			 * Stores placementId as a side effect and returns values in requestKeys order:
			 * api_version "3.0", support_http "0", then the ad slot, app, device, network and geo
			 * JSON strings.
			 */
			private String[] buildRequestParams(Long placementId, int width, int height, String placementKey, int iconSize) {
				this.placementId = placementId;
				return new String[] { "3.0", "0", buildAdJson(placementId, width, height), buildAppJson(placementKey), buildDeviceJson(), buildNetworkJson(), buildGeoJson() };
			}

			/**
			 * Asks for a single ad (ad_count 1) and allows full-screen interstitials;
			 * handleResponse relies on the single ad when it reads only list[0].
			 */
			private String buildAdJson(Long placementId, int width, int height) {
				JSONObject json = new JSONObject();

				try {
					json.put("id", placementId);
					json.put("width", width);
					json.put("height", height);
					json.put("support_full_screen_interstitial", true);
					json.put("ad_count", 1);
					json.put("need_rendered_ad", false);
				} catch (Exception e) {
					e.printStackTrace();
				}

				return json.toString();
			}

			private String buildAppJson(String placementKey) {
				JSONObject json = new JSONObject();

				try {
					json.put("app_id", placementKey);
					// app_id carries the placement key passed to requestAd, and app_bundle_id
					// carries this app's package name.
					json.put("app_bundle_id", context.getPackageName());
				} catch (Exception e) {
					e.printStackTrace();
				}

				return json.toString();
			}

			/**
			 * All puts share one try, so an exception stops filling the object, but the fields
			 * already set are still sent. A null OS version, model or manufacturer is sent as
			 * "unknown".
			 */
			private String buildDeviceJson() {
				JSONObject json = new JSONObject();

				try {
					json.put("os", "android");
					json.put("os_version", DeviceInfo.getOsVersion() == null ? "unknown" : DeviceInfo.getOsVersion());
					json.put("model", DeviceInfo.getModel() == null ? "unknown" : DeviceInfo.getModel());
					json.put("manufacturer", DeviceInfo.getManufacturer() == null ? "unknown" : DeviceInfo.getManufacturer());

					int deviceType = DeviceInfo.isTablet(context);
					// isTablet returns an int here: 0 is sent as device_type 1, and any other
					// value as 2.
					json.put("device_type", (deviceType == 0 ? 1 : 2));// 设备类型
					json.put("screen_width", DeviceInfo.getScreenSize(context)[0]);
					json.put("screen_height", DeviceInfo.getScreenSize(context)[1]);
					json.put("dpi", DeviceInfo.getDensityDpi(context));// 设备dpi
					// Orientation type 0 is sent as 90, and any other value as 0.
					json.put("orientation", DeviceInfo.getOrientationType(context) == 0 ? 90 : 0);// 横纵向

					json.put("imei", DeviceInfo.getDeviceIdOrEmpty(context));
					json.put("android_id", DeviceInfo.getAndroidId(context));
					json.put("android_ad_id", AdIdProvider.getAdId(context));
				} catch (Exception e) {
					e.printStackTrace();
				}

				return json.toString();
			}

			private String buildNetworkJson() {
				JSONObject json = new JSONObject();

				try {
					json.put("connect_type", getConnectType());
					json.put("carrier", DeviceInfo.getOperatorType(context));
				} catch (Exception e) {
					e.printStackTrace();
				}

				return json.toString();
			}

			/**
			 * With no last known location, the object stays empty and "{}" is sent. Coordinates
			 * are scaled by one million, e.g. latitude 31.25 becomes 31250000.
			 */
			private String buildGeoJson() {
				JSONObject json = new JSONObject();

				try {
					Location location = LocationProvider.getInstance().getLastLocation(context);

					if (location != null) {
						json.put("lat", location.getLatitude() * 1e6);
						json.put("lng", location.getLongitude() * 1e6);
						json.put("location_accuracy", location.getAccuracy());
						json.put("coordtime", location.getTime());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				return json.toString();
			}

			/**
			 * Compares NetworkHelper's text without regard to case: "WIFI" gives 1 and "4g" gives
			 * 4, while empty text or an unlisted value such as "5g" gives 0.
			 */
			private int getConnectType() {
				String networkType = NetworkHelper.getNetworkType(context);
				int type = 0;// 联网类型，0，未知 1:wifi，2:2g 3:3g 4:4g

				if (StringHelper.isNotEmpty(networkType)) {
					type = (networkType.equalsIgnoreCase("wifi") ? 1 : 0);
					if (networkType.equalsIgnoreCase("2g")) {
						type = 2;
					}
					if (networkType.equalsIgnoreCase("3g")) {
						type = 3;
					}
					if (networkType.equalsIgnoreCase("4g")) {
						type = 4;
					}
				}

				return type;
			}

			/**
			 * Passes the directory containing the remembered APK to FileHelper.deleteFile, not
			 * just the file; nothing happens until collectApkPackages has set a path.
			 */
			final void deleteApkFile() {
				if (!TextUtils.isEmpty(apkPath)) {
					File downLoadFile = new File(apkPath);
					ZplayDebug.e("GdtApiRequest", "文件路径：" + downLoadFile.toString(), true);
					FileHelper.deleteFile(new File(downLoadFile.getParent()));
				}
			}

			/**
			 * Called by handleInterstitialData with the ad's full-screen flag and crt_type, before
			 * the page is built.
			 */
			public interface InterstitialCallback {
				void onResult(boolean isFullScreenInterstitial, int crtType);
			}

			/**
			 * doReportClick passes true with the filled click link for interact_type 0 or with a
			 * non-JSON reply body, and false with the resolved dstlink.
			 */
			public interface ClickCallback {
				void onClickResult(boolean isTransForm, String strUrl);
			}

}
