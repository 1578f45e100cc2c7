/*
 * Checks the media and native adapter factories. A built-in layer is created for request type 3
 * and its provider is marked prepared. Media layers are cached per provider and take a RID set for
 * all layers, and request type 2 throws.
 */
package com.zenrimex.android.sdk.ads.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenrimex.android.sdk.ads.beans.YumiProviderBean;
import com.zenrimex.android.sdk.ads.builtin.BuiltinMediaLayer;
import com.zenrimex.android.sdk.ads.builtin.BuiltinNativeLayer;
import com.zenrimex.android.sdk.ads.layer.YumiBaseMediaLayer;
import com.zenrimex.android.sdk.ads.mediation.status.MediationStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterFactoryTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void mediaLayerIsCreatedOnceCachedAndGivenTheRid() {
		MediaAdapterFactory factory = MediaAdapterFactory.getInstance();
		YumiProviderBean provider = new YumiProviderBean("alphaMedia", 3);
		YumiBaseMediaLayer layer = factory.getMediaLayer(activity, provider, null);
		assertTrue(layer instanceof BuiltinMediaLayer);
		// isProviderPrepared gives 0 once a provider is recorded and 1 before.
		assertEquals(0, MediationStatus.isProviderPrepared("alphaMedia"));
		// A fresh bean with the same name and type gets the cached instance back, so the cache
		// does not rely on bean identity.
		assertSame(layer, factory.getMediaLayer(activity, new YumiProviderBean("alphaMedia", 3), null));
		assertSame(layer, factory.getCachedMediaLayer(activity, provider, null));
		// getCachedMediaLayer does not create anything: a null or unseen provider gives null.
		assertNull(factory.getCachedMediaLayer(activity, null, null));
		assertNull(factory.getCachedMediaLayer(activity, new YumiProviderBean("betaMedia", 3), null));
		// This reaches layers that are already cached, as the earlier layer reads the value back.
		factory.setRidForAllLayers("rid-7");
		assertEquals("rid-7", layer.getRID());
	}

	@Test
	public void nativeLayerIsCreatedAndPrepared() {
		assertTrue(NativeAdapterFactory.getInstance().getNativeLayer(activity, new YumiProviderBean("gammaNative", 3), null) instanceof BuiltinNativeLayer);
		assertEquals(0, MediationStatus.isProviderPrepared("gammaNative"));
	}

	@Test(expected = RuntimeException.class)
	public void unknownRequestTypeThrows() {
		// Request type 2 makes getNativeLayer throw a RuntimeException.
		NativeAdapterFactory.getInstance().getNativeLayer(activity, new YumiProviderBean("deltaNative", 2), null);
	}
}
