// Stand-in for the Google Mobile Ads SDK (not served to this build): no ad ever fills.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /** The one answer of this stand-in: no ad to show, delivered later on the main thread. */
    public static void deliverNoFill(java.util.function.Consumer<LoadAdError> to) {
        LoadAdError noFill = new LoadAdError();
        new Handler(Looper.getMainLooper()).post(() -> to.accept(noFill));
    }
}
