/*
 * Checks that create adds one banner view to the container at the given 320 by 50 size, and that
 * destroy removes it.
 */
package com.zenrimex.android.sdk.ads.self.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerMraidLoaderTest {

	@Test
	public void createPutsBannerInContainerAndDestroyRemovesIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout container = new FrameLayout(activity);
		BannerMraidLoader loader = new BannerMraidLoader(activity, "banner-1", new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT), 320, 50, container, null);
		assertTrue(loader.create());
		// The child ends up 320 by 50, not MATCH_PARENT and WRAP_CONTENT as in the params passed
		// in.
		ViewGroup.LayoutParams params = container.getChildAt(0).getLayoutParams();
		assertEquals(320, params.width);
		assertEquals(50, params.height);
		// destroy must leave the container empty.
		loader.destroy();
		assertEquals(0, container.getChildCount());
	}
}
