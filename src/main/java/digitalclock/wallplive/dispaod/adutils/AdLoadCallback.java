/*
 * Generic callback for a loaded ad of type AD; handling a failure is optional.
 */
package digitalclock.wallplive.dispaod.adutils;

import com.google.android.gms.ads.LoadAdError;

public interface AdLoadCallback<AD> {
    void onAdLoaded(AD ad);

    default void onAdLoadFailed(LoadAdError loadAdError) {
    }
}
