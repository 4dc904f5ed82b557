/*
 * Entry points for screens. loadNativeAd first drains AdCache and loads only when the cache is
 * empty. showInterstitial shows only what AdCache already holds; otherwise it starts a load for
 * the next call. Both read BaseApplication.adsDisabled on every call.
 */
package com.google.nativetemplates.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import digitalclock.wallplive.dispaod.R;

/**
 * The screens' ad calls: a native ad into an ad frame, and an interstitial between screens. Both
 * do nothing while ads are disabled (premium). A failed load leaves the screen as it was.
 */
public final class AdManager {
    private AdManager() {
    }

    /**
     * Shows a native ad through callback: a cached one at once, else a new load. An ad that
     * arrives after the screen is destroyed is cached for the next screen.
     */
    public static void loadNativeAd(Activity activity, AdLoadCallback callback) {
        // Checked before the cache is touched, so cached ads stay cached while ads are disabled.
        if (BaseApplication.adsDisabled) {
            return;
        }
        Pair<NativeAd, Pair<Long, AdAction>> cached = AdCache.takeNativeAd();
        if (cached != null) {
            // A cached ad is shown at once on the caller's thread, with the action stored
            // alongside it.
            callback.onNativeAdReady(cached.first, cached.second.second);
            return;
        }
        AdAction noAction = () -> { };
        // An activity that is not a LifecycleOwner gives a null owner, which is passed to the load
        // listener unchanged.
        LifecycleOwner owner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        // activity must be non-null here, because getString is called on it.
        new AdLoader.Builder(activity, activity.getString(R.string.native_ad_id))
                .forNativeAd(new NativeAdLoadListener(false, owner, noAction, callback, 0))
                .withAdListener(new NativeAdEventListener(false, callback, noAction, 0))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * A small native ad into frame, owned by owner's lifecycle.
     */
    public static void loadAd(Context context, Activity owner, FrameLayout frame) {
        // owner serves both as the activity for loading and as the lifecycle owner; context is
        // used only to build the TemplateView.
        loadNativeAd(owner, new AdLoadCallback(context, frame, owner instanceof LifecycleOwner ? (LifecycleOwner) owner : null, 0));
    }

    /**
     * Shows the cached interstitial over activity, if one is ready, and loads the next one.
     */
    public static void showInterstitial(Activity activity) {
        if (BaseApplication.adsDisabled) {
            return;
        }
        // getAndSet(null) claims the ad atomically, so two screens cannot show the same
        // interstitial.
        Pair<InterstitialAd, Long> cached = AdCache.interstitialAd.getAndSet(null);
        if (cached == null) {
            // With no ad, nothing is shown now; the load fills the cache for a later call.
            AdCache.loadInterstitial(activity);
            return;
        }
        // The callback is set before show so that it receives the ad's full-screen events.
        cached.first.setFullScreenContentCallback(new FullScreenAdCallback(activity));
        cached.first.show(activity);
    }
}
