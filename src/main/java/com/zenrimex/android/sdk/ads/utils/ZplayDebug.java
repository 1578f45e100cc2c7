/*
 * Wraps android.util.Log at verbose, debug, info and error levels. Each method logs only when
 * onoff is true and otherwise does nothing. The _s variants delegate to the plain ones with
 * identical arguments, so they behave the same. ReportSender and ResponseParser pass true, so
 * their lines are logged whatever YumiDebug says.
 */
package com.zenrimex.android.sdk.ads.utils;

import android.util.Log;

/**
 * 日志输出，onoff 为 true 时才输出；_s 结尾的方法供自有广告使用
 */
public final class ZplayDebug {

	public static void v(String tag, String msg, boolean onoff) {
		if (onoff) {
			Log.v(tag, msg);
		}
	}

	public static void d(String tag, String msg, boolean onoff) {
		if (onoff) {
			Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg, boolean onoff) {
		if (onoff) {
			Log.i(tag, msg);
		}
	}

	public static void e(String tag, String msg, boolean onoff) {
		if (onoff) {
			Log.e(tag, msg);
		}
	}

	public static void e(String tag, String msg, Throwable tr, boolean onoff) {
		if (onoff) {
			Log.e(tag, msg, tr);
		}
	}

	public static void v_s(String tag, String msg, boolean onoff) {
		v(tag, msg, onoff);
	}

	public static void e_s(String tag, String msg, boolean onoff) {
		e(tag, msg, onoff);
	}

	public static void e_s(String tag, String msg, Throwable tr, boolean onoff) {
		e(tag, msg, tr, onoff);
	}
}
