/*
 * Sends each loaded native ad either straight to the screen's AdLoadCallback or into the
 * AdCache.nativeAds queue. After that it resets nativeLoading and calls fillNativeCache(null,
 * null). The ad goes into the queue when awaitLoad is set, when there is no owner, or when the
 * owner's lifecycle is already DESTROYED, so an ad is never handed to a screen that has gone away.
 * Queued entries keep the load time and the AdAction next to the ad.
 */
package com.google.nativetemplates.utils;

import static com.google.nativetemplates.utils.AdCache.fillNativeCache;
import static com.google.nativetemplates.utils.AdCache.nativeAds;
import static com.google.nativetemplates.utils.AdCache.nativeLoading;

import android.util.Pair;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Receives a loaded native ad for a screen (or for the cache). Fields are stored as Object and
 * cast. (A second role of this class, a task-completion relay with a two-second wait, belonged to
 * the ads SDK's own internals and is left to it.)
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Both switch branches in onNativeAdLoaded run identical code, so kind does not change the
     * outcome.
     */
    public final int kind;
    public final Object owner;
    public final Object taskSource;
    /**
     * Copied from the constructor's strict argument; when true, every ad is queued even if a live
     * owner exists.
     */
    public final boolean awaitLoad;
    /**
     * Held as Object and cast back to AdLoadCallback when used; the constructor's parameter type
     * is what makes that cast succeed.
     */
    public final Object loadCallback;

    public NativeAdLoadListener(boolean strict, LifecycleOwner owner, AdAction action,
                                AdLoadCallback onLoaded, int kind) {
        this.kind = kind;
        this.awaitLoad = strict;
        this.owner = owner;
        this.taskSource = action;
        this.loadCallback = onLoaded;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        LifecycleOwner owner = (LifecycleOwner) this.owner;
        AdAction source = (AdAction) taskSource;
        AdFailureHandler callback = (AdFailureHandler) loadCallback;
        Lifecycle.State destroyed = Lifecycle.State.DESTROYED;
        switch (kind) {
            case 0 -> {
                // For example, with awaitLoad false and the owner RESUMED, the callback gets the
                // ad at once; with the owner DESTROYED, the ad is queued as (ad, (now, source)).
                if (awaitLoad || owner == null || owner.getLifecycle().getCurrentState() == destroyed) {
                    nativeAds.add(new Pair<>(nativeAd, new Pair<>(System.currentTimeMillis(), source)));
                } else {
                    ((AdLoadCallback) callback).onNativeAdReady(nativeAd, source);
                }
                // Cleared only after the ad has been delivered or queued, so nothing sees loading
                // as false while the ad is in neither place.
                nativeLoading.set(false);
                fillNativeCache(null, null);
            }
            default -> {
                if (awaitLoad || owner == null || owner.getLifecycle().getCurrentState() == destroyed) {
                    nativeAds.add(new Pair<>(nativeAd, new Pair<>(System.currentTimeMillis(), source)));
                } else {
                    ((AdLoadCallback) callback).onNativeAdReady(nativeAd, source);
                }
                nativeLoading.set(false);
                fillNativeCache(null, null);
            }
        }
    }
}
