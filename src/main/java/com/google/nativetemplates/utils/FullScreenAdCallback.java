/*
 * Full-screen callback for an interstitial shown over host. Whether the ad is dismissed or fails
 * to show, it calls AdCache.onFullScreenClosed(host). On failure it first clears
 * AdCache.interstitialAd.
 */
package com.google.nativetemplates.utils;

import static com.google.nativetemplates.utils.AdCache.interstitialAd;
import static com.google.nativetemplates.utils.AdCache.onFullScreenClosed;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final Activity host;

    public FullScreenAdCallback(Activity host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The failed ad is dropped before the close handler runs, so that handler already sees an
        // empty slot.
        interstitialAd.set(null);
        onFullScreenClosed(host);
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        onFullScreenClosed(host);
    }
}
