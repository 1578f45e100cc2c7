/*
 * Reads package metadata through PackageManager. It gives the version name, version code and label
 * of any installed package by name, and the activity names, service names and permission state of
 * the calling app's own package. Most lookups turn a missing package or other failure into a
 * fallback value ("", 0 or an empty set) rather than throwing.
 */
package com.zenrimex.android.sdk.ads.utils.sysinfo;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.zenrimex.android.sdk.ads.utils.ZplayDebug;

import java.util.HashSet;
import java.util.Set;

/**
 * 包信息获取类
 */
public final class PackageUtils {

    /**
     * Returns "" when no package with that name is installed; flags 0 request only the basic
     * fields.
     */
    public static String getVersionName(PackageManager pm, String packageName) {
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
            return pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns 0 when the package is not installed.
     */
    public static int getVersionCode(PackageManager pm, String packageName) {
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
            return pkgInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Turns the application's label resource into a String; a missing package gives "".
     */
    public static String getAppLabel(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * GET_ACTIVITIES is needed for pi.activities to be filled; any exception ends the loop and
     * returns the names gathered so far, possibly none.
     */
    public static Set<String> getActivityNames(Context context) {
        Set<String> names = new HashSet<String>();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo[] activities = pi.activities;
            for (ActivityInfo actInfo : activities) {
                names.add(actInfo.name);
            }
        } catch (Exception e) {
            ZplayDebug.e("PackageInfoGetter", "", e, true);
        }
        return names;
    }

    /**
     * Works like getActivityNames but passes GET_SERVICES so the services array is filled.
     */
    public static Set<String> getServiceNames(Context context) {
        Set<String> names = new HashSet<String>();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            ServiceInfo[] services = pi.services;
            for (ServiceInfo servInfo : services) {
                names.add(servInfo.name);
            }
        } catch (Exception e) {
            ZplayDebug.e("PackageInfoGetter", "", e, true);
        }
        return names;
    }

    /**
     * Compares the result against PERMISSION_GRANTED for the app's own package, e.g.
     * hasPermission(ctx, "android.permission.INTERNET") is true only if that permission is granted
     * to it.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
}
