/*
 * Callback pair for native ad loads: one method receives the parsed response, the other a failure
 * description as a string.
 */
package com.zenrimex.android.sdk.ads.self.ads.nativead;

import com.zenrimex.android.sdk.ads.self.entity.NativeAdResponse;

public interface NativeAdLoadListener {

	void onAdLoaded(NativeAdResponse response);

	/**
	 * @param failed Failed 的名称
	 */
	void onAdFailed(String failed);
}
