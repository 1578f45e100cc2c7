/*
 * Robolectric test that plays the host app: it starts the SspServer stub, turns on debug mode,
 * points the ads.debug.server property at the stub's base URL and requests two native ads. It then
 * reports a show and a click for each loaded ad. For every bid and action, it waits until the stub
 * has seen both the report POST and the tracker hit. Progress goes into a DebugLogView, whose text
 * is printed at the end.
 */
import android.app.Activity;
import android.widget.TextView;

import com.zenrimex.android.sdk.ads.Await;
import com.zenrimex.android.sdk.ads.mediation.debug.DebugLogView;
import com.zenrimex.android.sdk.ads.publish.YumiDebug;
import com.zenrimex.android.sdk.ads.self.ads.nativead.NativeAdLoadListener;
import com.zenrimex.android.sdk.ads.self.ads.nativead.NativeAdLoader;
import com.zenrimex.android.sdk.ads.self.entity.NativeAdItem;
import com.zenrimex.android.sdk.ads.self.entity.NativeAdResponse;
import com.zenrimex.android.sdk.ads.stub.SspServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The host app's part, under Robolectric: loads two native ads from the SSP stand-in, reports each one
 * shown and clicked, and prints what its DebugLogView shows. Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void loadAndReportTwoNativeAds() throws Exception {
		SspServer server = new SspServer();
		YumiDebug.setDebugMode(true);
		System.setProperty("ads.debug.server", server.getBaseUrl());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DebugLogView log = new DebugLogView(activity);
		activity.setContentView(log);

		// Both lists are filled by the loader's callbacks and read by the Await conditions. The
		// lambdas need them effectively final, so they are created once and only mutated.
		List<NativeAdItem> ads = new ArrayList<NativeAdItem>();
		List<String> failures = new ArrayList<String>();
		NativeAdLoader loader = new NativeAdLoader(activity, "app-1", "1.0", "key-1", "store", "plat-1", new NativeAdLoadListener() {
			@Override
			public void onAdLoaded(NativeAdResponse response) {
				ads.addAll(response.getBidList());
			}

			@Override
			public void onAdFailed(String failed) {
				failures.add(failed);
			}
		});
		loader.requestAd(2, "example-1");
		// Returns once either callback has run. A response whose bid list is empty adds nothing to
		// either list, so it does not end the wait.
		Await.until(() -> !ads.isEmpty() || !failures.isEmpty());

		for (String failed : failures) {
			log.addMessage("request failed: " + failed);
		}
		for (NativeAdItem ad : ads) {
			log.addMessage("loaded ad " + ad.getAdId() + " (bid " + ad.getBidId() + ", creative " + ad.getCreativeId() + ")");
			// Each ad gets a show report and then a click report; the loop below waits for both.
			loader.onAdShown(ad);
			loader.reportClick(ad);
		}
		for (NativeAdItem ad : ads) {
			for (String action : new String[] { "show", "click" }) {
				// bid and type are JSON fragments matched against the report body. actionType 0
				// stands for show and 1 for click, the values ReportInfo documents.
				String bid = "\"bidId\":\"" + ad.getBidId() + "\"";
				String type = "\"actionType\":" + ("show".equals(action) ? 0 : 1);
				// Both the report POST with this bid and action and the matching /track/show or
				// /track/click hit for the bid must have arrived.
				Await.until(() -> server.find("/ad/ssp/3.0/report", bid, type) != null && server.find("/track/" + action, ad.getBidId()) != null);
				log.addMessage(action + " report received for bid " + ad.getBidId() + ", tracker " + server.find("/track/" + action, ad.getBidId()));
			}
		}
		server.stop();
		// Prints the text of the log view's first child, which the cast requires to be a TextView.
		System.out.println(((TextView) log.getChildAt(0)).getText());
	}
}
