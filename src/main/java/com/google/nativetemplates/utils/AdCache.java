/*
 * Holds preloaded ads in static fields shared by every caller, so AdManager takes from it and
 * refills it. Each load method raises its loading flag with compareAndSet before starting a load,
 * which keeps a second load of that kind from starting. takeNativeAd hands out cached native ads
 * in arrival order.
 */
package com.google.nativetemplates.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import digitalclock.wallplive.dispaod.R;

/**
 * Ads loaded ahead of use: one interstitial with its load time, and native ads that arrived when
 * no screen could take them (each with its load time and click action). The loading flags keep a
 * second load of the same kind from starting while one runs.
 */
public final class AdCache {
    /**
     * Interstitial paired with its load time; null means none is cached, and
     * AdManager.showInterstitial empties it with getAndSet so one ad is shown at most once.
     */
    public static final AtomicReference<Pair<InterstitialAd, Long>> interstitialAd = new AtomicReference<>();
    public static final AtomicBoolean interstitialLoading = new AtomicBoolean(false);
    /**
     * A plain ArrayList; takeNativeAd removes from index 0, so the list works as a first-in,
     * first-out queue.
     */
    public static final List<Pair<NativeAd, Pair<Long, AdAction>>> nativeAds = new ArrayList<>();
    public static final AtomicBoolean nativeLoading = new AtomicBoolean(false);

    private AdCache() {
    }

    /**
     * Loads an interstitial into the cache, unless ads are off or one is cached or loading.
     */
    public static void loadInterstitial(Context context) {
        // The cheap checks come first and compareAndSet comes last, so the flag is raised only
        // when a load really starts; of two racing callers, only one wins.
        if (BaseApplication.adsDisabled || context == null || interstitialAd.get() != null || !interstitialLoading.compareAndSet(false, true)) {
            return;
        }
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_id), new AdRequest.Builder().build(), new InterstitialLoadCallback());
    }

    /**
     * Loads one native ad into the cache when none is cached or loading. The ad goes to owner's
     * callback instead when owner is a live screen.
     */
    public static void fillNativeCache(Activity owner, AdLoadCallback callback) {
        // With no activity the application context is used, so the cache can be filled from
        // outside any screen.
        Context context = owner != null ? owner : BaseApplication.appContext;
        // Only an empty cache triggers a load, so a cache that already holds an ad is not topped
        // up.
        if (BaseApplication.adsDisabled || context == null || !nativeAds.isEmpty() || !nativeLoading.compareAndSet(false, true)) {
            return;
        }
        AdAction noAction = () -> { };
        // The load listener gets callback == null as its first argument, and gets the owner only
        // when the activity is a LifecycleOwner.
        new AdLoader.Builder(context, context.getString(R.string.native_ad_id))
                .forNativeAd(new NativeAdLoadListener(callback == null, (androidx.lifecycle.LifecycleOwner) (owner instanceof androidx.lifecycle.LifecycleOwner ? owner : null), noAction, callback, 0))
                .withAdListener(new NativeAdEventListener(true, callback, noAction, 0))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Takes the oldest cached native ad, or null.
     */
    public static Pair<NativeAd, Pair<Long, AdAction>> takeNativeAd() {
        // Returns null instead of throwing when the list is empty.
        return nativeAds.isEmpty() ? null : nativeAds.remove(0);
    }

    /**
     * A full-screen ad was closed over host: the next interstitial is loaded ahead.
     */
    public static void onFullScreenClosed(Activity host) {
        // The guards of loadInterstitial still apply, so closing an ad while one is cached or
        // loading starts nothing.
        loadInterstitial(host);
    }
}
