/*
 * Error kinds that AdLoadListener.onAdLoaded receives when a load fails.
 */
package com.zenrimex.android.sdk.ads.publish.enumbean;

public enum LayerErrorCode {
	ERROR_INVALID_NETWORK, ERROR_INTERNAL, ERROR_NO_FILL
}
