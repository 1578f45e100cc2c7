/*
 * Enumerates ad failure reasons, each carrying a fixed int code read through getCode. Request
 * failures use 1 to 8 and FAILED_SHOW_UNPARSING uses 101. All codes are distinct, so a code maps
 * back to exactly one constant.
 */
package com.zenrimex.android.sdk.ads.self.entity;

/**
 * 广告失败原因；展示阶段的失败码大于 100
 */
public enum Failed {
	FAILED_REQUEST_PARAMS_ERROR(1),
	FAILED_REQUEST_OUTTIME(2),
	FAILED_REQUEST_NO_FILL(3),
	FAILED_REQUEST_DECRYPTION(4),
	FAILED_REQUEST_PARAMETER_MALFORMED(5),
	FAILED_REQUEST_PARAMETER_ERROR(6),
	FAILED_REQUEST_SYSTEM(7),
	FAILED_REQUEST_DISPLAY_EXCESS(8),
	FAILED_SHOW_UNPARSING(101);

	private final int code;

	Failed(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
