/*
 * Coordinates one app-open ad at a time. The static showAd loads an ad, marks the helper busy,
 * shows the ad over the stored activity and ends every path by running the next action. The
 * instance fields are the shared state that blocks overlapping calls. prepare separately warms the
 * interstitial cache through AdCache.
 */
package com.google.nativetemplates.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.wallpaper.callbacks.ContinueCallback;
import digitalclock.wallplive.dispaod.R;

/**
 * App-open ad state of BaseApplication: the host activity, whether a load is under way, and
 * whether an ad is on screen (activity tracking pauses meanwhile).
 */
public class ServiceHelper {
    public Activity activity;
    /**
     * True from the start of a load until the ad loads or fails.
     */
    public boolean loading;
    /**
     * True while a loaded ad is on screen; set on load and cleared on dismissal or on a failure to
     * show.
     */
    public boolean trackActivity;
    /**
     * Set only on dismissal, in System.currentTimeMillis milliseconds; a failure to show leaves it
     * unchanged.
     */
    public long lastShownTime;

    /**
     * Loads the ads that the screens after the splash show (an interstitial ahead of time).
     */
    public void prepare(android.app.Activity activity) {
        // AdCache applies its guards, so this does nothing while an interstitial is cached or
        // loading.
        AdCache.loadInterstitial(activity);
    }

    /**
     * Shows an app-open ad over the activity and then runs next (the splash's way into home): next
     * runs when the ad is dismissed, when it fails to load or show, or at once when no ad can be
     * shown now.
     */
    public static void showAd(Activity activity, ServiceHelper helper, AdAction next) {
        // A null helper, or one already loading or showing, goes straight to next, so next still
        // runs.
        if (helper == null || helper.loading || helper.trackActivity) {
            next.invoke();
            return;
        }
        // Both fields are set before the asynchronous load, so a second call during the load takes
        // the early path.
        helper.loading = true;
        helper.activity = activity;
        AppOpenAd.load(activity, activity.getString(R.string.app_open_ad_id), new AdManagerAdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        helper.loading = false;
                        // Set before show, so a call made while the ad is displayed also skips to
                        // next.
                        helper.trackActivity = true;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                helper.trackActivity = false;
                                helper.lastShownTime = System.currentTimeMillis();
                                next.invoke();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                helper.trackActivity = false;
                                next.invoke();
                            }
                        });
                        // Shows over helper.activity, the activity stored when the load started.
                        ad.show(helper.activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only loading is reset, because trackActivity is never set on this path.
                        helper.loading = false;
                        next.invoke();
                    }
                });
    }

    /** Loads an app-open ad and shows it over the activity as soon as it arrives. */
    public static void showAd(Activity activity, ServiceHelper helper, ContinueCallback callback) {
        showAd(activity, helper, () -> {
        });
    }
}
