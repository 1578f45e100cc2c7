/*
 * Receives the id of a finished download from DownloadReceiver, or -1 when the broadcast carries
 * none.
 */
package com.zenrimex.android.sdk.ads.callback;

public interface DownloadCallback
{
	void onDownloadComplete(long downloadId);
}
