/*
 * Ties the release of an ad to a lifecycle: on onDestroy the observer removes itself from that
 * lifecycle and then invokes its AdDisposable, which the constructor always receives as a
 * NativeAdDestroyer.
 */
package com.google.nativetemplates.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class CleanupObserver implements DefaultLifecycleObserver {
    public final AdDisposable cleanup;

    public CleanupObserver(NativeAdDestroyer cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public final void onDestroy(LifecycleOwner source) {
        // stop observing, then release
        source.getLifecycle().removeObserver(this);
        cleanup.invoke();
    }
}
