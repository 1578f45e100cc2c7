/*
 * Keeps at most one download receiver and one install receiver registered per instance, with a
 * flag for each, so repeated register calls are ignored until the matching unregister clears the
 * flag.
 */
package com.zenrimex.android.sdk.ads.api.gdt;

import android.content.Context;

import com.zenrimex.android.sdk.ads.callback.DownloadCallback;
import com.zenrimex.android.sdk.ads.install.InstallCallback;
import com.zenrimex.android.sdk.ads.receiver.DownloadReceiver;
import com.zenrimex.android.sdk.ads.receiver.InstallReceiver;
import com.zenrimex.android.sdk.ads.utils.ReceiverHelper;

public final class ReceiverRegistry {
	
	private boolean downloadRegistered = false;
	
	private boolean installRegistered = false;

	private DownloadReceiver downloadReceiver;

	private InstallReceiver installReceiver;

	/**
	 * Registers on the application context; a second call before unregistering keeps the first
	 * receiver and ignores the new callback.
	 */
	public final void registerDownloadReceiver(Context context, DownloadCallback callback) {

		if (!downloadRegistered) {
			downloadReceiver = new DownloadReceiver(callback);
			ReceiverHelper.registerDownloadReceiver(context.getApplicationContext(), downloadReceiver);
			downloadRegistered = true;
		}
		
	}

	/**
	 * The receiver object is kept after unregistering; the next register call replaces it with a
	 * new one.
	 */
	public final void unregisterDownloadReceiver(Context context) {
		if (downloadRegistered && downloadReceiver != null) {
			ReceiverHelper.unregisterReceiver(context, downloadReceiver);
			downloadRegistered = false;
		}
	}
	
	public final void registerInstallReceiver(Context context, InstallCallback callback) {
		if (!installRegistered) {
			installReceiver = new InstallReceiver(callback);
			ReceiverHelper.registerInstallReceiver(context.getApplicationContext(), installReceiver);
			installRegistered = true;
		}
	}

	public final void unregisterInstallReceiver(Context context) {
		if (installRegistered && installReceiver != null) {
			ReceiverHelper.unregisterReceiver(context, installReceiver);
			installRegistered = false;
		}
	}


}
