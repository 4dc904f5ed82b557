/*
 * AdDisposable that releases its single NativeAd by calling destroy when invoked; CleanupObserver
 * does this when a lifecycle ends.
 */
package com.google.nativetemplates.utils;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdDestroyer implements AdDisposable {
    public final int token;
    public final NativeAd nativeAd;

    public NativeAdDestroyer(NativeAd nativeAd, int index) {
        this.token = index;
        this.nativeAd = nativeAd;
    }


    @Override
    public final void invoke() {
        int i = token;
        nativeAd.destroy();
    }
}
