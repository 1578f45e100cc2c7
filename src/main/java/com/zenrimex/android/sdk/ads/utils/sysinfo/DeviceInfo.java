package com.zenrimex.android.sdk.ads.utils.sysinfo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import com.zenrimex.android.sdk.ads.utils.location.LocationProvider;

import java.util.Locale;

/**
 * Device info.
 */
public final class DeviceInfo {
    // --------------------------------------------
    // fields
    // --------------------------------------------

    /**
     * User agent.
     */
    private static String userAgent;

    /**
     * Location info.
     */
    public static class LocationInfo {

        public String longitude;
        public String latitude;
        public String time;
    }

    // --------------------------------------------
    // methods
    // --------------------------------------------

    /**
     * Return the product brand of the device.
     * @return Product brand.
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Return the end-user-visible model name for the end product.
     * @return End product model.
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Return the SDK version.
     * @return SDK version
     */
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Return the manufacturer of the product.
     * @return Manufacturer.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Return the end-user-visible build version string.
     * @return OS version.
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Return the SDK version of the current Android platform.
     * @return SDK version.
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Return device id.
     * @param context Context.
     * @return String device id or android id.
     */
    public static String getDeviceIdOrAndroidId(Context context) {
        // Falls back to the Android id when the telephony id is null. A missing TelephonyManager
        // or any exception, such as a SecurityException without phone-state permission, gives "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }

            String deviceId = tm.getDeviceId();
            if (deviceId == null)
            {
                deviceId = getAndroidId(context);
            }

            return deviceId;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Return device id.
     * @param context Context.
     * @return String device id or empty.
     */
    public static String getDeviceIdOrEmpty(Context context) {
        // Like getDeviceIdOrAndroidId but without the fallback: a null id becomes "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }

            String deviceId = tm.getDeviceId();
            if (deviceId == null)
            {
                deviceId = "";
            }

            return deviceId;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Return subscriber id.
     * @param context Context.
     * @return String Subscriber id.
     */
    public static String getSubscriberId(Context context) {
        // Never null: a missing service, a null id, or any exception all give "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }

            String subId = tm.getSubscriberId();
            if (subId == null)
            {
                subId = "";
            }

            return subId;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Return the logical density of the display.
     * @param context Context.
     * @return Density.
     */
    public static float getDensity(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.density;
    }

    /**
     * The screen density expressed as dots-per-inch.
     * @param context Context.
     * @return dpi.
     */
    public static int getDensityDpi(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.densityDpi;
    }

    /**
     * Return the screen width and height.
     * @param context Context.
     * @return int array.
     */
    public static int[] getScreenSize(Context context) {
        // Index 0 is the width and index 1 the height, in pixels, taken from the current display
        // metrics.
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        int[] size = new int[2];
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
        return size;
    }

    /**
     * Return system locale.
     * @return Locale.
     */
    public static String getLocale() {
        // Uses the Locale.toString form, for example "en_US".
        return Locale.getDefault().toString();
    }

    /**
     * Get mac address.
     * @param context Context.
     * @return Mac address.
     */
    public static String getMacAddress(Context context) {
        // Returns "" when there is no connection info or the address is null.
        WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        if (null != wifiInfo) {
            String macAddr = wifiInfo.getMacAddress();
            if (macAddr == null)
            {
                macAddr = "";
            }

            return macAddr;
        }

        return "";
    }

    /**
     * Gets the carrier information of the SIM card.
     * @param context Context.
     * @return Carrier information.
     */
    public static String getSimOperator(Context context) {
    	// Only values longer than 6 characters are split, keeping the part before the first comma;
    	// commas are then stripped. "12345,67890" gives "12345", and "123,45" gives "12345". An
    	// empty value or any exception gives "".
    	try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
	        String simOperator = tm.getSimOperator();
	
	        if(simOperator != null && !simOperator.equals("")) {
	            if (simOperator.length() > 6) {
	                simOperator = simOperator.split(",")[0].replace(",", "");
	            }
	
	            simOperator = simOperator.replace(",", "");
	
	            return simOperator;
	        }        	
    	} catch (Exception e) {}

        return "";
    }

    /**
     * Gets the MNC of the SIM card.
     * @param context Context.
     * @return MNC
     */
    public static String getSimMnc(Context context) {
        // Needs at least 5 characters and returns everything after the first three. "12345" gives
        // "45", and "123456" gives "456".
        String simOperator = getSimOperator(context);
        if (simOperator.length() >= 5) {
            return simOperator.substring(3);
        }
        return "";
    }

    /**
     * Gets the MCC of the SIM card.
     * @param context Context.
     * @return MCC
     */
    public static String getSimMcc(Context context) {
        // Uses the same length rule as getSimMnc and returns the first three characters, for
        // example "123" from "12345".
        String simOperator = getSimOperator(context);
        if (simOperator.length() >= 5) {
            return simOperator.substring(0, 3);
        }
        return "";
    }

    /**
     * get sim country code.
     * @param context Context.
     * @return String sim card country code.
     */
    public static String getSimCountryCode(Context context) {
    	// Never null: a missing service, a null value, or any exception all give "".
    	try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }

            String cc = tm.getSimCountryIso();
            if (cc == null)
            {
                cc = "";
            }

            return cc;
    	} catch (Exception e) {}

        return "";
    }  

    /**
     * Gets user agent.
     * @param activity Activity.
     * @return User agent or "".
     */
    public static String getUserAgent(final Activity activity) {
        // The first call returns "" and posts WebView creation to the UI thread, where a WebView
        // has to be built. Later calls return the cached string once that has run. A failure
        // leaves the cache null, so the next call tries again.
        if (userAgent != null) {
            return userAgent;
        }else{
            activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					try {
						userAgent = new WebView(activity).getSettings().getUserAgentString();
					} catch (Exception e) {}					
				}
			});
        }

        return "";
    }

    /**
     * Gets android id.
     * @param context Context.
     * @return String android id.
     */
    public static String getAndroidId(Context context) {
        // Never returns null; a missing value is replaced by a fixed sixteen-character
        // placeholder.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "0000000000000000";
        }

        return androidId;
    }

    /**
     * Return operator type.
     * @param context Context.
     * @return int operator type.
     */
    public static int getOperatorType(Context context) {
        // Returns 0 for an empty subscriber id or when no prefix matches.
        String imsi = getSubscriberId(context);

        if ((null == imsi) || (0 >= imsi.length())) {
            return 0;
        }

        // indexOf == 0 is a prefix test on the subscriber id, and each prefix group maps to one
        // code from 1 to 4.
        if ((0 == imsi.indexOf("46000")) || (0 == imsi.indexOf("46002")) || (0 == imsi.indexOf("46007"))) {
            return 1;
        } else if ((0 == imsi.indexOf("46001")) || (0 == imsi.indexOf("46006"))) {
            return 2;
        } else if ((0 == imsi.indexOf("46003")) || (0 == imsi.indexOf("46005")) || (0 == imsi.indexOf("46011"))) {
            return 3;
        } else if (0 == imsi.indexOf("46020")) {
            return 4;
        }

        return 0;
    }

    /**
     * Return 1 if it's tablet, otherwise 0
     * @param context Context.
     * @return 1 : tablet  0 : not tablet
     */
    public static int isTablet(Context context) {
        // The diagonal in inches is the diagonal in pixels divided by 160 * density. 1080x1920 at
        // density 3.0 gives about 2203 / 480 = 4.6, so 0. 1600x2560 at 2.0 gives about 3019 / 320
        // = 9.4, so 1. The cut-off is 8 inches.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double screenInches = Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2))
            / (DisplayMetrics.DENSITY_DEFAULT * dm.density);

        return 8 <= screenInches ? 1 : 0;
    }

    /**
     * Return current screen orientation.
     * @param context Context.
     * @return 0 : landscape 1 : otherwise
     */
    public static int getOrientationType(Context context) {
        // Portrait and undefined orientations both map to 1.
        int orientationType = context.getResources().getConfiguration().orientation;

        return (orientationType == Configuration.ORIENTATION_LANDSCAPE) ? 0 : 1;
    }

    /**
     * Determine whether a screen is full screen.
     * @param activity Activity.
     * @return true : full screen.  false : not full screen.
     */
    public static boolean isFullScreen(Activity activity) {
        // Only FLAG_FULLSCREEN in the window attributes is checked; system UI visibility flags are
        // not.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /** 
     * Gets location info.
     * @param context Context.
     * @return LocationInfo.
     */
    public static LocationInfo getLocationInfo(Context context) {
        // All values are strings. With no location, the coordinates are "0.0" and the time is "0",
        // so callers never see null fields.
        Location location = LocationProvider.getInstance().getLastLocation(context);
        LocationInfo ret = new DeviceInfo.LocationInfo();
        if (null != location) {
            ret.latitude = String.valueOf(location.getLatitude());
            ret.longitude = String.valueOf(location.getLongitude());
            ret.time = String.valueOf(location.getTime());
        } else {
            ret.latitude = "0.0";
            ret.longitude = "0.0";
            ret.time = "0";
        }

        return ret;
    }
}
