/*
 * Keeps an interstitial's constructor, show and dismiss signatures, but ignores every argument and
 * does nothing on any call.
 */
package com.zenrimex.android.sdk.ads.self.ads.interstitial;

import android.app.Activity;
import android.widget.FrameLayout;

class InterstitialAdStub {

    public InterstitialAdStub(Activity activity, IntersititialAD intersititialAD, String placementId, FrameLayout view) {

    }

    public void show() {
    }

    public void dismiss() {
    }
}
