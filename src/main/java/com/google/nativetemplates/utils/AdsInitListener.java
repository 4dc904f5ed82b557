/*
 * Receives the MobileAds initialization callback and writes one debug log line with the
 * application's package name under the tag AdsInitListener.
 */
package com.google.nativetemplates.utils;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told by MobileAds when the SDK has started for the application. */
public class AdsInitListener implements OnInitializationCompleteListener {
    /**
     * Held only to read the package name for the log line.
     */
    private final BaseApplication application;

    public AdsInitListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("AdsInitListener", "ads ready for " + application.getPackageName());
    }
}
