/*
 * Loads and shows Google Mobile Ads interstitial and native ads from process-wide static state. An
 * interstitial is cached in INTERSTITIAL_AD together with its load time. Showing it takes it out
 * of the cache, drops it if it is older than four hours, and starts a new load after expiry,
 * dismissal or failure. Native ads go either straight to a caller or into QUEUE with a timestamp
 * and a ClickWrapper, and each delivery starts a prefetch so the next request can be served from
 * the queue. No load starts while the "hideAd" preference is true or
 * BaseApplication.isInstalledFromPlay is false.
 */
package digitalclock.wallplive.dispaod.adutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import digitalclock.wallplive.dispaod.Application.BaseApplication;
import digitalclock.wallplive.dispaod.R;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;

public class AdsHelper {
    public static final boolean USE_TEST_AD = false;
    /**
     * Prefetched native ads, each paired with its load time in millis and the ClickWrapper made
     * for it. The queue is concurrent because SDK callbacks add to it while callers remove from
     * it.
     */
    private static final Queue<Pair<NativeAd, Pair<Long, ClickWrapper>>> QUEUE = new ConcurrentLinkedQueue<>();
    /**
     * True while a native load is in flight; it counts as one pending ad when deciding whether a
     * prefetch is needed.
     */
    private static final AtomicBoolean IS_NATIVE_LOADING = new AtomicBoolean();
    /**
     * Cached interstitial with its load time; null means none is ready. Callers take it with
     * getAndSet(null), so a single ad is shown at most once.
     */
    private static final AtomicReference<Pair<InterstitialAd, Long>> INTERSTITIAL_AD = new AtomicReference<>();
    /**
     * Set through getAndSet(true), so a second loadInterstitialAd call returns while a load is in
     * flight; cleared on load, on failure or on an exception.
     */
    private static final AtomicBoolean IS_INTERSTITIAL_LOADING = new AtomicBoolean();
    /**
     * Counts calls to showInterstitialIfLoadedWithCountWithoutCallback; an ad is attempted only on
     * even counts.
     */
    public static final AtomicInteger CLICK_COUNT = new AtomicInteger();
    /**
     * Read when the class is first loaded, from the application instance rather than from any
     * Activity.
     */
    private static final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getAppInstance());

    public static void loadInterstitialAd(Context activity) {
        try {
            // A true "hideAd" preference turns off all interstitial loading.
            if (sharedPreferences.getBoolean("hideAd", false)) {
                return;
            }
            // Loads only when nothing is cached; a cached ad is kept until someone takes it to
            // show.
            if (INTERSTITIAL_AD.get() == null && BaseApplication.isInstalledFromPlay) {
                if (IS_INTERSTITIAL_LOADING.getAndSet(true)) {
                    return;
                }
                String adUnitId = activity.getResources().getString(R.string.interstitial_ad_id);

                InterstitialAd.load(BaseApplication.getAppInstance(), adUnitId, new AdManagerAdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The timestamp is stored with the ad so the show methods can reject ads
                        // older than four hours.
                        INTERSTITIAL_AD.set(new Pair<>(interstitialAd, System.currentTimeMillis()));
                        IS_INTERSTITIAL_LOADING.set(false);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        IS_INTERSTITIAL_LOADING.set(false);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception clears the flag, so a later call can try again.
            IS_INTERSTITIAL_LOADING.set(false);
        }
    }

    public static void showInterstitialIfLoaded(FragmentActivity activity, InterstitialCallback callback) {
        try {
            // Removes the ad from the cache before showing it, so a concurrent call cannot show
            // the same ad.
            Pair<InterstitialAd, Long> adLong = INTERSTITIAL_AD.getAndSet(null);
            if (adLong == null) {
                throw new Exception("Ad is not loaded");
            }
            // Example: an ad loaded at 10:00 and shown at 14:30 gives 14:00 after plusHours(4),
            // which is before now. The ad is dropped, a new load starts and the caller continues
            // with false.
            if (isAdExpired(adLong.second, 4)) {
                loadInterstitialAd(activity);
                if (callback != null)
                    callback.onContinue(false);
                return;
            }
            InterstitialAd ad = adLong.first;
            if (ad == null) {
                throw new Exception("Ad is not loaded");
            }

            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The caller continues with true only after the user closes a shown ad; a
                    // reload follows.
                    if (callback != null)
                        callback.onContinue(true);
                    loadInterstitialAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    if (callback != null)
                        callback.onContinue(false);
                    INTERSTITIAL_AD.set(null);
                    loadInterstitialAd(activity);
                }
            });
            ad.show(activity);
        } catch (Exception e) {
            // No cached ad, a null ad or any thrown error ends here: the caller continues with
            // false and a load starts.
            if (callback != null)
                callback.onContinue(false);
            loadInterstitialAd(activity);
        }
    }

    private static boolean isAdExpired(long loadedAtMillis, int hour) {
        // True once loadedAtMillis plus the given number of hours lies in the past.
        return new DateTime(loadedAtMillis).plusHours(hour).isBeforeNow();
    }

    /**
     * Same flow as showInterstitialIfLoaded, but no caller is told whether an ad appeared.
     */
    public static void showInterstitialIfLoadedWithoutCallback(FragmentActivity activity) {
        try {
            Pair<InterstitialAd, Long> adLong = INTERSTITIAL_AD.getAndSet(null);
            if (adLong == null) {
                throw new Exception("Ad is not loaded");
            }
            if (isAdExpired(adLong.second, 4)) {
                loadInterstitialAd(activity);
                return;
            }
            InterstitialAd ad = adLong.first;
            if (ad == null) {
                throw new Exception("Ad is not loaded");
            }

            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    loadInterstitialAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    INTERSTITIAL_AD.set(null);
                    loadInterstitialAd(activity);
                }
            });
            ad.show(activity);
        } catch (Exception e) {
            loadInterstitialAd(activity);
        }
    }

    /**
     * Renders a native ad into adParent with the dark-mode template and returns
     * loadNativeAdObject's result. If the load fails, adParent is left unchanged.
     */
    public static boolean loadNativeAd(Context context, LifecycleOwner activity, FrameLayout adParent, boolean bigAd) {
        return loadNativeAdObject(activity, new NativeAdObjectCallback() {
            @Override
            public void onAdLoaded(NativeAd ad, ClickWrapper clickWrapper) {
                View nativeAdView = NativeAdTemplate.loadNativeAdDarkMode(context, ad, bigAd);
                adParent.removeAllViews();
                addToLayout(adParent, nativeAdView);
                // Ties the ad's destroy call to the owner's destruction, so the ad is released
                // with the screen.
                LeakHelper.getDestroyEvent(activity, ad::destroy);
            }

            @Override
            public void onAdLoadFailed(LoadAdError loadAdError) {
            }
        });
    }

    /**
     * Returns false when ads are hidden or the install check fails. Otherwise it returns true,
     * whether the callback ran from the queue, a load was started or the request added nothing.
     */
    public static boolean loadNativeAdObject(LifecycleOwner activity, NativeAdObjectCallback callback) {
        if (sharedPreferences.getBoolean("hideAd", false)) {
            return false;
        }
        if (BaseApplication.isInstalledFromPlay) {
            // Without a callback or owner the loaded ad is only queued for a later request
            boolean tryForFuture = callback == null || activity == null;
            try {
                // Queued ads plus one for an in-flight load. For example, an empty queue with a
                // load running gives 1.
                int totalCount = QUEUE.size() + (IS_NATIVE_LOADING.get() ? 1 : 0);
                if (!tryForFuture) {
                    // remove() throws on an empty queue; the catch below turns that into a fresh
                    // network load.
                    Pair<NativeAd, Pair<Long, ClickWrapper>> adClickWrapperPair = QUEUE.remove();
                    // A queued ad older than one hour is dropped, and the request is retried
                    // against what remains in the queue.
                    if (isAdExpired(adClickWrapperPair.second.first, 1)) {
                        loadNativeAdObject(activity, callback);
                        return true;
                    }
                    callback.onAdLoaded(adClickWrapperPair.first, adClickWrapperPair.second.second);
                    // After an ad is served from the queue, a prefetch refills the queue for the
                    // next caller.
                    loadNativeAdObject(null, null);
                    return true;
                } else if (totalCount >= 1) {
                    // A prefetch request stops here once one ad is queued or loading.
                    return true;
                }
            } catch (Exception ignored) {
            }
            try {
                IS_NATIVE_LOADING.set(true);
                Context context = BaseApplication.getAppInstance();
                String adChoice = context.getString(R.string.native_ad_id);
                // Created before the load so the receiver can attach a click listener after it
                // gets the ad; onAdClicked below forwards to it.
                ClickWrapper clickWrapper = new ClickWrapper();
                new AdLoader.Builder(context, adChoice)
                        .forNativeAd(ad -> {
                            // A null or destroyed owner gets nothing; the ad is queued with its
                            // load time for the next request.
                            if (!tryForFuture &&
                                    !LeakHelper.isDestroyed(activity)) {
                                callback.onAdLoaded(ad, clickWrapper);
                            } else {
                                QUEUE.add(new Pair<>(ad, new Pair<>(System.currentTimeMillis(), clickWrapper)));
                            }
                            IS_NATIVE_LOADING.set(false);
                            // Each successful load chains a prefetch, which returns early if an ad
                            // was just queued or starts a load if the ad was handed out.
                            loadNativeAdObject(null, null);
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Only a direct request has a callback to tell; failed prefetches
                                // are silent.
                                if (!tryForFuture) {
                                    callback.onAdLoadFailed(loadAdError);
                                }
                                IS_NATIVE_LOADING.set(false);
                            }

                            @Override
                            public void onAdClicked() {
                                clickWrapper.invoke();
                            }
                        })
                        .build()
                        .loadAd(new AdManagerAdRequest.Builder().build());
            } catch (Exception ignored) {
            }
            return true;
        }
        return false;
    }


    /**
     * Replaces any earlier content with nativeAdView and makes the container visible. Errors are
     * swallowed, so the layout stays as it was when the error happened.
     */
    public static void addToLayout(FrameLayout layout, View nativeAdView) {
        try {
            layout.removeAllViews();
            layout.addView(nativeAdView);
            layout.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }

    public static void showInterstitialIfLoadedWithCountWithoutCallback(FragmentActivity activity) {
        // The first call makes the count 1 and is skipped, the second makes it 2 and shows an ad,
        // and so on, so an interstitial is attempted on every second call.
        if (CLICK_COUNT.incrementAndGet() % 2 == 0) {
            showInterstitialIfLoadedWithoutCallback(activity);
        }
    }
}
