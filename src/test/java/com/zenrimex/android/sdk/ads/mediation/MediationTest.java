/*
 * Checks MediationProvider display names and readiness, the once-only record of prepared providers
 * in MediationStatus, and the timestamped lines of DebugLogView.
 */
package com.zenrimex.android.sdk.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zenrimex.android.sdk.ads.mediation.debug.DebugLogView;
import com.zenrimex.android.sdk.ads.mediation.status.MediationProvider;
import com.zenrimex.android.sdk.ads.mediation.status.MediationStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {

	@Test
	public void providerDisplayNameAndReadiness() {
		// Display names ignore the case of the provider name, so "aDMOB" still gives "Admob"; an
		// empty name gives "".
		assertEquals("Toutiao", new MediationProvider("toutiao", "10054").getDisplayName());
		assertEquals("Mintegral(Mobvista)", new MediationProvider("mintegral", "10060").getDisplayName());
		assertEquals("Admob", new MediationProvider("aDMOB", "10001").getDisplayName());
		assertEquals("", new MediationProvider("", "10001").getDisplayName());
		MediationProvider provider = new MediationProvider("admob", "10001");
		// Readiness needs both load state and show state 0; load state alone is not enough.
		provider.setLoadState(0);
		assertFalse(provider.isReady());
		provider.setShowState(0);
		assertTrue(provider.isReady());
	}

	@Test
	public void preparedProvidersAreRecordedOnce() {
		assertEquals(1, MediationStatus.isProviderPrepared("epsilon"));
		MediationStatus.addPreparedProvider("epsilon");
		MediationStatus.addPreparedProvider("epsilon");
		assertEquals(0, MediationStatus.isProviderPrepared("epsilon"));
		// preparedProviders is read directly to prove that the duplicate add kept a single entry.
		assertEquals(1, MediationStatus.preparedProviders.stream().filter("epsilon"::equals).count());
	}

	@Test
	public void debugLogViewShowsStampedLinesInOrder() {
		DebugLogView view = new DebugLogView(Robolectric.buildActivity(Activity.class).setup().get());
		view.addMessage("ad requested");
		view.addMessage("ad loaded");
		String text = ((TextView) view.getChildAt(0)).getText().toString();
		// Each line is the message with a [HH:mm:ss] stamp in front and a newline after, in call
		// order, all in the view's first child.
		assertTrue(text, text.matches("\\[\\d\\d:\\d\\d:\\d\\d\\] ad requested\n\\[\\d\\d:\\d\\d:\\d\\d\\] ad loaded\n"));
	}
}
