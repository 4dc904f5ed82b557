/*
 * Optional hooks for a native ad's media view, a load failure and a click; each one does nothing
 * by default.
 */
package digitalclock.wallplive.dispaod.adutils;

import com.google.android.gms.ads.nativead.MediaView;

public interface NativeAdCallback {
    default void onAdLoaded(MediaView mediaView) {
    }

    default void onAdLoadFailed() {
    }

    default void onAdClicked() {
    }
}
