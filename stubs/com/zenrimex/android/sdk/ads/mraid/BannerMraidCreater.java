package com.zenrimex.android.sdk.ads.mraid;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.zenrimex.android.sdk.ads.self.ads.banner.BannerAD;

/**
 * Stand-in for the optional MRAID renderer module that BannerMraidLoader loads by name: it renders nothing,
 * it puts one plain grey view of the banner's size into the container and takes it out again.
 */
public class BannerMraidCreater {

    private final Activity activity;
    private final int width;
    private final int height;
    private final FrameLayout container;
    private View bannerView;

    public BannerMraidCreater(Activity activity, String placementId, FrameLayout.LayoutParams layoutParams, int width, int height, FrameLayout container, BannerAD bannerAD) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.container = container;
    }

    public void createBannerMraid() {
        bannerView = new View(activity);
        bannerView.setBackgroundColor(Color.LTGRAY);
        container.addView(bannerView, new FrameLayout.LayoutParams(width, height));
    }

    public void destroyBannerMraid() {
        container.removeView(bannerView);
    }
}
