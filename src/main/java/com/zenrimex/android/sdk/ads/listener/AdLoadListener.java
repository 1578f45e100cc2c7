package com.zenrimex.android.sdk.ads.listener;

import com.zenrimex.android.sdk.ads.publish.enumbean.LayerErrorCode;

public interface AdLoadListener {
	/**
	 * 成功时 content 为广告内容、error 为 null；失败时 content 为 null
	 */
	void onAdLoaded(String content, LayerErrorCode error);
}
