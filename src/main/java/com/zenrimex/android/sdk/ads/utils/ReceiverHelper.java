/*
 * Registers the download-complete and package-added receivers on the given context through one
 * register method, which picks the registration call by SDK level. It unregisters receivers on the
 * application context.
 */
package com.zenrimex.android.sdk.ads.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class ReceiverHelper {

	public static void registerDownloadReceiver(Context context, BroadcastReceiver receiver) {
		register(context, receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	public static void registerInstallReceiver(Context context, BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		// ACTION_PACKAGE_ADDED intents carry a package: data URI, and a filter without a matching
		// data scheme does not match intents that have data.
		filter.addDataScheme("package");
		register(context, receiver, filter);
	}

	/**
	 * 从 ApplicationContext 注销；未注册的接收器忽略
	 */
	public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
		// unregisterReceiver throws IllegalArgumentException for a receiver not registered there.
		// That case is logged and ignored, so calling this twice does not throw.
		try {
			context.getApplicationContext().unregisterReceiver(receiver);
		} catch (IllegalArgumentException e) {
			ZplayDebug.v("ReceiverHelper", "receiver not registered", true);
		}
	}

	private static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
		// RECEIVER_EXPORTED exists only from TIRAMISU (API 33), so older versions use the
		// two-argument call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// 下载完成广播来自下载管理进程，Android 13 起需声明 EXPORTED
			context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}
}
