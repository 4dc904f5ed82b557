/*
 * Load callback for interstitials that writes its result into AdCache. A loaded ad is stored
 * together with its load time in milliseconds. Either outcome resets interstitialLoading to false.
 */
package com.google.nativetemplates.utils;

import static com.google.nativetemplates.utils.AdCache.interstitialAd;
import static com.google.nativetemplates.utils.AdCache.interstitialLoading;

import android.util.Pair;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        interstitialLoading.set(false);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The ad is stored before the flag is cleared, so any code that sees loading as false also
        // finds the new ad.
        interstitialAd.set(new Pair<>(ad, System.currentTimeMillis()));
        interstitialLoading.set(false);
    }
}
