/*
 * Runs NativeAdLoader against an SspServer test server, reached through debug mode and the
 * ads.debug.server property. The listener stores either the loaded response or the failure string,
 * and request waits until one arrives. The tests cover the request payload and item stamping, show
 * and click tracking with their report posts, the Failed value for each error, and the dropping of
 * a second request while one is running. A last test shows how the endpoints depend on debug mode.
 */
package com.zenrimex.android.sdk.ads.self.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zenrimex.android.sdk.ads.Await;
import com.zenrimex.android.sdk.ads.publish.YumiDebug;
import com.zenrimex.android.sdk.ads.self.config.ApiConfig;
import com.zenrimex.android.sdk.ads.self.entity.Failed;
import com.zenrimex.android.sdk.ads.self.entity.NativeAdItem;
import com.zenrimex.android.sdk.ads.self.entity.NativeAdResponse;
import com.zenrimex.android.sdk.ads.stub.SspServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

	private SspServer server;
	private Activity activity;
	/**
	 * Holds a NativeAdResponse on success, or the toString of the Failed value on failure.
	 */
	private final List<Object> results = new ArrayList<Object>();
	private final NativeAdLoadListener listener = new NativeAdLoadListener() {
		@Override
		public void onAdLoaded(NativeAdResponse response) {
			results.add(response);
		}

		@Override
		public void onAdFailed(String failed) {
			results.add(failed);
		}
	};

	@Before
	public void setUp() throws Exception {
		server = new SspServer();
		// Debug mode together with the property routes every endpoint to the test server.
		YumiDebug.setDebugMode(true);
		System.setProperty("ads.debug.server", server.getBaseUrl());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private NativeAdLoader request(String platformId, String appKey, int adNum) throws Exception {
		results.clear();
		// Only the platform ID and the app key vary, and they select the server's answer.
		NativeAdLoader loader = new NativeAdLoader(activity, "app-1", "1.0", appKey, "store", platformId, listener);
		loader.requestAd(adNum, "req-1");
		Await.until(() -> !results.isEmpty());
		return loader;
	}

	@Test
	public void requestAdLoadsStampedItems() throws Exception {
		request("plat-1", "key-1", 2);
		NativeAdResponse response = (NativeAdResponse) results.get(0);
		assertEquals("req-1", response.getRequestId());
		assertEquals(2, response.getBidList().size());
		for (NativeAdItem item : response.getBidList()) {
			// Each item is stamped with ad type 3, an empty location ID and a positive request
			// time.
			assertEquals(3, item.getAdType());
			assertEquals("", item.getAdLocationId());
			assertTrue(item.getRequestTime() > 0);
		}
		String sent = server.find("/ad/ssp/3.0/adRequest");
		assertTrue(sent, sent.contains("\"platid\":\"plat-1\"") && sent.contains("\"imp\":{\"num\":2,\"type\":3}") && sent.contains("\"sdkVersion\""));
	}

	@Test
	public void shownAdFetchesShowTrackersAndPostsReport() throws Exception {
		NativeAdLoader loader = request("plat-1", "key-1", 1);
		loader.onAdShown(((NativeAdResponse) results.get(0)).getBidList().get(0));
		// Showing an ad fetches the show tracker for that ad and bid, and posts a report with
		// actionType 0.
		Await.until(() -> server.find("/track/show?adid=ad-101&bidid=resp-1-0") != null && server.find("/ad/ssp/3.0/report") != null);
		assertTrue(server.find("/ad/ssp/3.0/report").contains("\"actionType\":0"));
	}

	@Test
	public void clickedAdFetchesClickTrackersAndPostsReport() throws Exception {
		NativeAdLoader loader = request("plat-1", "key-1", 1);
		loader.reportClick(((NativeAdResponse) results.get(0)).getBidList().get(0));
		Await.until(() -> server.find("/track/click?adid=ad-101&bidid=resp-1-0") != null && server.find("/ad/ssp/3.0/report") != null);
		String report = server.find("/ad/ssp/3.0/report");
		// A click uses actionType 1 and carries the tracking data of the item.
		assertTrue(report, report.contains("\"actionType\":1") && report.contains("\"trackingData\":{\"slot\":0}"));
	}

	@Test
	public void failuresReachTheirOwnFailedValue() throws Exception {
		// Each row is platform ID, app key, ad count and the expected Failed value; asking for 6
		// ads gives the display-excess failure.
		Object[][] cases = { { "plat-9", "key-1", 1, Failed.FAILED_REQUEST_PARAMETER_ERROR },
				{ "plat-1", "key-9", 1, Failed.FAILED_REQUEST_DECRYPTION }, { "plat-1", "key-1", 6, Failed.FAILED_REQUEST_DISPLAY_EXCESS },
				{ "plat-empty", "key-2", 1, Failed.FAILED_REQUEST_NO_FILL } };
		for (Object[] c : cases) {
			request((String) c[0], (String) c[1], (Integer) c[2]);
			assertEquals(c[3].toString(), results.get(0));
		}
		// Pointing the base at track/ makes the request path wrong; that failure, like a stopped
		// server, is reported as FAILED_REQUEST_OUTTIME.
		System.setProperty("ads.debug.server", server.getBaseUrl() + "track/");
		request("plat-1", "key-1", 1);
		assertEquals(Failed.FAILED_REQUEST_OUTTIME.toString(), results.get(0));
		server.stop();
		NativeAdLoader loader = request("plat-1", "key-1", 1);
		assertEquals(Failed.FAILED_REQUEST_OUTTIME.toString(), results.get(0));

		// Two calls back to back while the first is in flight; after about 400 ms of idling only
		// one new result may appear, because the second call is dropped.
		loader.requestAd(1, "req-2");
		loader.requestAd(1, "req-3");
		Await.until(() -> results.size() > 1);
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals("a request while one runs is ignored", 2, results.size());
	}

	@Test
	public void endpointsFollowDebugMode() {
		assertEquals(server.getBaseUrl() + "ad/ssp/3.0/adRequest", ApiConfig.Endpoints.getAdRequestUrl());
		System.clearProperty("ads.debug.server");
		// Without the property, debug mode falls back to a fixed debug host; with debug mode off,
		// the base switches to the release text.
		assertEquals("http://203.0.113.10:8085/ad/ssp/3.0/report", ApiConfig.Endpoints.getReportUrl());
		YumiDebug.setDebugMode(false);
		assertEquals("nAGqWZw6f00EXVW3QCyQBvTOq7xBrkclxfW90WIy7kM=ad/ssp/3.0/report", ApiConfig.Endpoints.getReportUrl());
	}
}
