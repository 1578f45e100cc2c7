/*
 * Checks DeviceInfo and PackageUtils against shadowed Android services. It covers SIM operator
 * parsing, the operator type taken from the subscriber ID prefix, and the tablet and orientation
 * flags. It also covers the fallbacks for a missing Android ID or location, package lookups,
 * activity names and declared permissions.
 */
package com.zenrimex.android.sdk.ads.utils.sysinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SysInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void simOperatorAndSubscriberRules() {
        // Granted first, so the telephony reads below are permitted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("46001,46002");
        // With several comma-separated operators the first one is used; MCC is its first three
        // digits and MNC the rest, so 46001 gives 460 and 01.
        assertEquals("46001", DeviceInfo.getSimOperator(app));
        assertEquals("460", DeviceInfo.getSimMcc(app));
        assertEquals("01", DeviceInfo.getSimMnc(app));
        shadowOf(tm).setSimOperator("460,1");
        // For "460,1" the parts are joined into 4601, yet MCC and MNC both come back empty.
        assertEquals("4601", DeviceInfo.getSimOperator(app));
        assertEquals("", DeviceInfo.getSimMcc(app));
        assertEquals("", DeviceInfo.getSimMnc(app));

        // Pairs of subscriber ID and expected type: prefixes 46002, 46006, 46011 and 46020 give 1
        // to 4, while the 310 ID and null give 0.
        String[][] operators = {{"460021234", "1"}, {"460061234", "2"}, {"460111234", "3"}, {"460201234", "4"}, {"310261234", "0"}, {null, "0"}};
        for (String[] operator : operators) {
            shadowOf(tm).setSubscriberId(operator[0]);
            assertEquals(operator[0], Integer.parseInt(operator[1]), DeviceInfo.getOperatorType(app));
        }
    }

    @Test
    public void screenRules() {
        // A 767 dp wide portrait screen counts as a phone with orientation 1; a 1024 by 768
        // landscape screen counts as a tablet with orientation 0.
        RuntimeEnvironment.setQualifiers("w767dp-h1023dp-port-mdpi");
        assertEquals(0, DeviceInfo.isTablet(app));
        assertEquals(1, DeviceInfo.getOrientationType(app));
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land-mdpi");
        assertEquals(1, DeviceInfo.isTablet(app));
        assertEquals(0, DeviceInfo.getOrientationType(app));
    }

    @Test
    public void androidIdAndLocationFallBacks() {
        // A null Android ID falls back to sixteen zeros.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        assertEquals("0000000000000000", DeviceInfo.getAndroidId(app));

        // With no fix the fields default to "0.0" and "0"; they are strings, so a fix gives
        // "31.5", "121.25" and "1000".
        DeviceInfo.LocationInfo none = DeviceInfo.getLocationInfo(app);
        assertEquals("0.0", none.latitude);
        assertEquals("0", none.time);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.5);
        location.setLongitude(121.25);
        location.setTime(1000);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        DeviceInfo.LocationInfo info = DeviceInfo.getLocationInfo(app);
        assertEquals("31.5", info.latitude);
        assertEquals("121.25", info.longitude);
        assertEquals("1000", info.time);
    }

    @Test
    public void packageInformationAndFallBacks() {
        PackageInfo demo = new PackageInfo();
        demo.packageName = "com.example.demo";
        demo.versionName = "2.1";
        demo.versionCode = 21;
        demo.applicationInfo = new ApplicationInfo();
        demo.applicationInfo.packageName = demo.packageName;
        demo.applicationInfo.nonLocalizedLabel = "Demo";
        PackageManager pm = app.getPackageManager();
        // The fields of an installed package come back as given; an absent package gives "", 0 and
        // "" rather than an exception.
        shadowOf(pm).installPackage(demo);
        assertEquals("2.1", PackageUtils.getVersionName(pm, "com.example.demo"));
        assertEquals(21, PackageUtils.getVersionCode(pm, "com.example.demo"));
        assertEquals("Demo", PackageUtils.getAppLabel(pm, "com.example.demo"));
        assertEquals("", PackageUtils.getVersionName(pm, "com.example.absent"));
        assertEquals(0, PackageUtils.getVersionCode(pm, "com.example.absent"));
        assertEquals("", PackageUtils.getAppLabel(pm, "com.example.absent"));

        // Empty until an activity is registered for the app's own package.
        assertTrue(PackageUtils.getActivityNames(app).isEmpty());
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = app.getPackageName();
        activity.name = "com.example.MainActivity";
        shadowOf(pm).addOrUpdateActivity(activity);
        assertTrue(PackageUtils.getActivityNames(app).contains("com.example.MainActivity"));

        PackageInfo self = shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName());
        // Declaring CAMERA among the requested permissions is enough for true; an undeclared
        // permission gives false.
        self.requestedPermissions = new String[]{Manifest.permission.CAMERA};
        assertTrue(PackageUtils.hasPermission(app, Manifest.permission.CAMERA));
        assertFalse(PackageUtils.hasPermission(app, Manifest.permission.RECORD_AUDIO));
    }
}
