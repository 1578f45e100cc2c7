/*
 * Builds standalone HTML pages for ad creatives by placing image and paragraph fragments between a
 * fixed head and foot. The head sets UTF-8, a device-width viewport and caps image width at the
 * screen. Every URL and text goes through TextUtils.htmlEncode, so quotes and angle brackets in
 * creative data become entities and cannot end the src attribute or add tags.
 */
package com.zenrimex.android.sdk.ads.api.gdt;

import android.app.Activity;
import android.text.TextUtils;

import com.zenrimex.android.sdk.ads.utils.text.StringHelper;

/**
 * 由广告素材生成展示用的 HTML 页面
 */
final class HtmlTemplates {

	private static final String HEAD = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
			+ "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
			+ "<style>body{margin:0}img{max-width:100%}</style></head><body>";
	private static final String FOOT = "</body></html>";

	static String getTextHtml(String text) {
		return HEAD + text(text) + FOOT;
	}

	/**
	 * 没有图片地址时返回 ""
	 */
	static String getImageHtml(String imgUrl) {
		return StringHelper.isNotEmpty(imgUrl) ? HEAD + image(imgUrl) + FOOT : "";
	}

	static String getImageTextHtml(String imgUrl, String title, String description) {
		// Unlike getImageHtml this has no empty check: an empty imgUrl still yields an img tag
		// with an empty src.
		return HEAD + image(imgUrl) + text(title) + text(description) + FOOT;
	}

	/**
	 * 全屏插屏：竖屏时图片在文字上方，横屏（orientation 为 0）时并排，下方显示两张截图
	 */
	static String getFullScreenHtml(Activity activity, String imgUrl, String videoUrl, String appUrl, String title, String description, int orientation) {
		String direction = orientation == 0 ? "row" : "column";
		return HEAD + "<div style=\"display:flex;flex-direction:" + direction + "\">" + image(imgUrl)
				+ "<div>" + text(title) + text(description) + "</div></div>" + image(videoUrl) + image(appUrl) + FOOT;
	}

	private static String image(String url) {
		return "<img src=\"" + TextUtils.htmlEncode(url) + "\">";
	}

	private static String text(String text) {
		return "<p>" + TextUtils.htmlEncode(text) + "</p>";
	}
}
