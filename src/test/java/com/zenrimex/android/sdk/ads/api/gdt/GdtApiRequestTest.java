/*
 * Drives GdtApiRequest against a GdtApiServer test server whose address is set through the
 * ads.gdt.url system property before each test. Each listener records its arguments in a list.
 * load waits on the main looper until the result listener fires, then checks that it fired exactly
 * once. The tests cover the HTML built for each creative type, interstitial sizing, tracking
 * reports with their filled-in macros, APK package collection and the error code for each failure.
 */
package com.zenrimex.android.sdk.ads.api.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.zenrimex.android.sdk.ads.Await;
import com.zenrimex.android.sdk.ads.publish.enumbean.LayerErrorCode;
import com.zenrimex.android.sdk.ads.stub.GdtApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GdtApiRequestTest {

	private GdtApiServer server;
	private Activity activity;
	/**
	 * Holds result listener calls as {content, error}; it is cleared by each load, while the
	 * interstitial and click lists keep growing within a test.
	 */
	private final List<Object[]> results = new ArrayList<Object[]>();
	private final List<Object[]> interstitials = new ArrayList<Object[]>();
	private final List<Object[]> clicks = new ArrayList<Object[]>();

	@Before
	public void setUp() throws Exception {
		server = new GdtApiServer();
		System.setProperty("ads.gdt.url", server.getApiUrl());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Every request uses a 640x100 size and 0 as the last argument; template type 291 is used for
	 * the banner cases and 0 for the interstitial cases.
	 */
	private GdtApiRequest load(String placementKey, long placementId, int templateType) throws Exception {
		results.clear();
		GdtApiRequest request = new GdtApiRequest(activity, (full, crtType) -> interstitials.add(new Object[] { full, crtType }),
				(content, error) -> results.add(new Object[] { content, error }), templateType);
		request.requestAd(placementKey, placementId, 640, 100, 0);
		Await.until(() -> !results.isEmpty());
		assertEquals("told once", 1, results.size());
		return request;
	}

	private String loadHtml(long placementId, int templateType) throws Exception {
		load("app-1", placementId, templateType);
		assertNull(results.get(0)[1]);
		return (String) results.get(0)[0];
	}

	@Test
	public void bannerRequestGivesSnippetOrHtmlForEachCreativeType() throws Exception {
		assertTrue(loadHtml(1001, 291).contains("<p>Fresh coffee-Two cups for one</p>"));
		assertTrue(loadHtml(1002, 291).contains("<img src=\"https://img.invalid/1002.png\">"));
		assertTrue(loadHtml(1003, 291).contains("<p>Build your city</p>"));
		assertEquals("<div>Spring sale</div>", loadHtml(1004, 291));
		// The server's record of the /api/v3 call is URL-decoded before its JSON fields are
		// checked.
		String sent = URLDecoder.decode(server.find("/api/v3"), "UTF-8");
		assertTrue(sent, sent.contains("\"id\":1001") && sent.contains("\"app_id\":\"app-1\"") && sent.contains("\"device_type\":1"));
	}

	@Test
	public void interstitialRequestToldFullOrHalfScreenFirst() throws Exception {
		String full = loadHtml(2001, 0);
		assertTrue(full.contains("2001-a.png") && full.contains("2001-b.png") && full.contains("Star Racer"));
		String half = loadHtml(2002, 0);
		assertTrue(half.contains("Word Garden") && !half.contains("flex"));
		// Index 0 comes from the 2001 load and index 1 from the 2002 load, because this list is
		// never cleared.
		assertEquals(true, interstitials.get(0)[0]);
		assertEquals(3, interstitials.get(0)[1]);
		assertEquals(false, interstitials.get(1)[0]);
	}

	@Test
	public void exposureClickAndConversionReportsFillTheirMacros() throws Exception {
		GdtApiRequest request = load("app-1", 1003, 291);
		request.reportExposure();
		request.reportClick((transform, url) -> clicks.add(new Object[] { transform, url }), 10, 20, 30, 40, 640, 100);
		Await.until(() -> !clicks.isEmpty() && server.find("/imp?pos=1003") != null);
		// Creative 1003 is a download: transform is false and the URL points at the APK on the
		// server. The click macros carry the request size and the down and up points, while w and
		// h come back as 320 and 470 for both request sizes used here.
		assertEquals(false, clicks.get(0)[0]);
		assertEquals(server.getBaseUrl() + "apk/1003.apk", clicks.get(0)[1]);
		assertTrue(server.find("/click").contains("req_w=640&req_h=100&w=320&h=470&down=10,20&up=30,40"));
		request.reportTransform(7);
		Await.until(() -> server.find("/conv?pos=1003&action=7&clickid=click-1003-1") != null);

		clicks.clear();
		// This is asserted without waiting, so for creative 1001 the click listener must run
		// before reportClick returns.
		load("app-1", 1001, 291).reportClick((transform, url) -> clicks.add(new Object[] { transform, url }), 1, 2, 3, 4, 5, 6);
		assertEquals(true, clicks.get(0)[0]);
		assertTrue(((String) clicks.get(0)[1]).endsWith("click?pos=1001&req_w=5&req_h=6&w=320&h=470&down=1,2&up=3,4"));
	}

	@Test
	public void downloadedApkPackageIsCollectedAndItsFolderDeleted() throws Exception {
		File folder = Files.createTempDirectory("apk").toFile();
		File apk = new File(folder, "puzzletown.apk");
		try (InputStream in = getClass().getResourceAsStream("/puzzletown.apk")) {
			Files.copy(in, apk.toPath());
		}
		// Null listeners are enough here, because no ad is requested.
		GdtApiRequest request = new GdtApiRequest(activity, null, null, 291);
		assertEquals("com.example.puzzletown", request.collectApkPackages(activity, apk.getPath()).get(0));
		// The whole temp folder must disappear, not only the APK inside it.
		request.deleteApkFile();
		assertFalse(folder.exists());
	}

	private void assertError(String placementKey, long placementId, LayerErrorCode expected) throws Exception {
		load(placementKey, placementId, 291);
		assertEquals(expected, results.get(0)[1]);
	}

	@Test
	public void failuresAreToldOnceWithTheirCode() throws Exception {
		// Each case goes through load, so every failure must also be reported exactly once.
		assertError("", 1001, LayerErrorCode.ERROR_INTERNAL);
		assertError("app-1", 9999, LayerErrorCode.ERROR_NO_FILL);
		assertError("app-1", 1005, LayerErrorCode.ERROR_INTERNAL);
		assertError("app-1", 1006, LayerErrorCode.ERROR_NO_FILL);
		// The URL override stays set, so the offline case below also points at the missing path;
		// the missing network must still decide ERROR_INVALID_NETWORK.
		System.setProperty("ads.gdt.url", server.getBaseUrl() + "missing");
		assertError("app-1", 1001, LayerErrorCode.ERROR_INTERNAL);
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertError("app-1", 1001, LayerErrorCode.ERROR_INVALID_NETWORK);
	}
}
