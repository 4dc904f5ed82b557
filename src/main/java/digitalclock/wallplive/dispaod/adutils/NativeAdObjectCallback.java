/*
 * Receives a loaded NativeAd with its ClickWrapper, on which the receiver can set a click
 * listener; the failure and click hooks do nothing by default.
 */
package digitalclock.wallplive.dispaod.adutils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdObjectCallback {
    void onAdLoaded(NativeAd ad, ClickWrapper clickWrapper);

    default void onAdLoadFailed(LoadAdError loadAdError) {
    }

    default void onAdClicked() {
    }
}
