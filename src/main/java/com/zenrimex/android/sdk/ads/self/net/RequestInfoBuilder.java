/*
 * Assembles three JSON parts of an ad request. buildDevice reads OS, hardware, ids, screen,
 * locale, network, carrier and location through helper classes. buildApp combines caller-supplied
 * app values with the package's label and version code. buildImp states how many ads of which type
 * are wanted. The methods are independent, and each returns a new object.
 */
package com.zenrimex.android.sdk.ads.self.net;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.zenrimex.android.sdk.ads.utils.advertising.AdIdProvider;
import com.zenrimex.android.sdk.ads.utils.network.NetworkHelper;
import com.zenrimex.android.sdk.ads.utils.sysinfo.DeviceInfo;
import com.zenrimex.android.sdk.ads.utils.sysinfo.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构建广告请求中的 device、app、imp 部分
 */
public final class RequestInfoBuilder {

	public static JSONObject buildDevice(Activity activity, Boolean withUserAgent) throws JSONException {
		JSONObject device = new JSONObject();
		device.put("os", "android");
		device.put("osVersion", DeviceInfo.getOsVersion());
		device.put("sdkInt", DeviceInfo.getSdkInt());
		device.put("brand", DeviceInfo.getBrand());
		device.put("model", DeviceInfo.getModel());
		device.put("manufacturer", DeviceInfo.getManufacturer());
		device.put("deviceId", DeviceInfo.getDeviceIdOrAndroidId(activity));
		device.put("androidId", DeviceInfo.getAndroidId(activity));
		// AdIdProvider returns "" rather than null when no id is available, so the adId key is
		// always present.
		device.put("adId", AdIdProvider.getAdId(activity));
		int[] screenSize = DeviceInfo.getScreenSize(activity);
		device.put("screenWidth", screenSize[0]);
		device.put("screenHeight", screenSize[1]);
		device.put("dpi", DeviceInfo.getDensityDpi(activity));
		device.put("orientation", DeviceInfo.getOrientationType(activity));
		device.put("tablet", DeviceInfo.isTablet(activity));
		device.put("locale", DeviceInfo.getLocale());
		device.put("network", NetworkHelper.getNetworkType(activity));
		device.put("operator", DeviceInfo.getOperatorType(activity));
		device.put("mcc", DeviceInfo.getSimMcc(activity));
		device.put("mnc", DeviceInfo.getSimMnc(activity));
		DeviceInfo.LocationInfo location = DeviceInfo.getLocationInfo(activity);
		device.put("lat", location.latitude);
		device.put("lng", location.longitude);
		// withUserAgent is a boxed Boolean, so passing null throws NullPointerException here.
		if (withUserAgent) {
			device.put("ua", DeviceInfo.getUserAgent(activity));
		}
		return device;
	}

	public static JSONObject buildApp(Activity activity, String appId, String appVersion, String appKey, String appChannel) throws JSONException {
		PackageManager pm = activity.getPackageManager();
		String packageName = activity.getPackageName();
		JSONObject app = new JSONObject();
		app.put("id", appId);
		app.put("version", appVersion);
		app.put("key", appKey);
		app.put("channel", appChannel);
		// bundle is taken from the running package, not from the caller.
		app.put("bundle", packageName);
		app.put("name", PackageUtils.getAppLabel(pm, packageName));
		app.put("versionCode", PackageUtils.getVersionCode(pm, packageName));
		return app;
	}

	/**
	 * @param adNum  广告数量
	 * @param adType 广告类型
	 */
	public static JSONObject buildImp(int adNum, int adType) throws JSONException {
		// e.g. buildImp(2, 1) gives {"num":2,"type":1}.
		JSONObject imp = new JSONObject();
		imp.put("num", adNum);
		imp.put("type", adType);
		return imp;
	}
}
