/*
 * Runs one HTTP GET or POST off the main thread and hands the outcome to an HttpCallback as a map.
 * request wraps exchange in an AsyncTask that it returns unstarted, and onPostExecute delivers the
 * map on the main thread. The getters read the map back through the same three keys. Every map
 * built here holds a status, which stays -1 until a response code is stored, so the cast in
 * getStatusCode always finds a value.
 */
package com.zenrimex.android.sdk.ads.utils.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Http 请求：在后台线程中交换，结果 Map 在主线程交给 HttpCallback
 */
public final class HttpHelper {

	private static final String KEY_STATUS = "status";
	private static final String KEY_BODY = "body";
	private static final String KEY_MESSAGE = "message";
	/**
	 * Milliseconds, applied to both the connect and the read.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * 拼接表单参数 k=v&k=v，键值均做 URL 编码
	 */
	public static String buildParams(String[] keys, String[] values) {
		StringBuilder builder = new StringBuilder();
		try {
			for (int i = 0; i < keys.length; i++) {
				if (i > 0) {
					builder.append('&');
				}
				// Keys and values pair by index, e.g. {"a","b c"} with {"1","x&y"} gives
				// a=1&b+c=x%26y; a null entry or a shorter values array fails inside the try.
				builder.append(URLEncoder.encode(keys[i], "UTF-8")).append('=').append(URLEncoder.encode(values[i], "UTF-8"));
			}
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		return builder.toString();
	}

	/**
	 * postBody 不为 null 时 POST，否则 GET；调用 execute() 开始请求
	 */
	public static AsyncTask<Void, Void, Map<String, Object>> request(final Context context, final String url, final String postBody, final HttpCallback callback) {
		return new AsyncTask<Void, Void, Map<String, Object>>() {

			@Override
			protected Map<String, Object> doInBackground(Void... params) {
				return exchange(context, url, postBody);
			}

			@Override
			protected void onPostExecute(Map<String, Object> response) {
				if (callback != null) {
					callback.onResponse(response);
				}
			}
		};
	}

	/**
	 * 2xx 响应的内容，否则为 null
	 */
	public static String getBody(Map<String, Object> response) {
		return (String) response.get(KEY_BODY);
	}

	/**
	 * Http 状态码；无可用网络或连接失败时为 -1
	 */
	public static int getStatusCode(Map<String, Object> response) {
		return (Integer) response.get(KEY_STATUS);
	}

	public static String getMessage(Map<String, Object> response) {
		return (String) response.get(KEY_MESSAGE);
	}

	private static Map<String, Object> exchange(Context context, String url, String postBody) {
		Map<String, Object> response = new HashMap<String, Object>();
		// The real code is stored only as the last step of the try, so no network or any
		// exception, even one after the status arrived, leaves -1.
		response.put(KEY_STATUS, -1);
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			response.put(KEY_MESSAGE, "no active network");
			return response;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// A null body keeps the default GET; any non-null body, even an empty one, makes it a
			// POST.
			if (postBody != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				out.write(postBody.getBytes("UTF-8"));
				out.close();
			}
			int status = conn.getResponseCode();
			response.put(KEY_MESSAGE, conn.getResponseMessage());
			if (status >= 200 && status < 300) {
				// Only 2xx statuses read the stream; others leave the body key unset, so getBody
				// returns null.
				response.put(KEY_BODY, read(conn.getInputStream()));
			}
			response.put(KEY_STATUS, status);
		} catch (Exception e) {
			response.put(KEY_MESSAGE, e.toString());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return response;
	}

	/**
	 * Collects all bytes before decoding, so a UTF-8 character split across two 4096-byte reads
	 * still decodes correctly.
	 */
	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
