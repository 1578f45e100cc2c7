/*
 * Broadcast receiver registered through ReceiverHelper.registerDownloadReceiver. Each
 * DownloadManager completion broadcast becomes one call on the callback given at construction.
 */
package com.zenrimex.android.sdk.ads.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrimex.android.sdk.ads.callback.DownloadCallback;

/**
 * 下载完成广播，将下载 ID 交给 DownloadCallback
 */
public final class DownloadReceiver extends BroadcastReceiver
{
	private final DownloadCallback callback;

	public DownloadReceiver(DownloadCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// getLongExtra falls back to -1 when the intent has no download id, so callbacks must
		// treat -1 as unknown.
		callback.onDownloadComplete(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
	}
}
