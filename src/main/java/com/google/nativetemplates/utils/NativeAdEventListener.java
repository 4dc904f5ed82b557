/*
 * Event listener for native ads. A click runs the given AdAction, and a load failure resets
 * AdCache.nativeLoading to false. Both methods behave the same for every kind value, because each
 * switch branch runs the same code.
 */
package com.google.nativetemplates.utils;

import static com.google.nativetemplates.utils.AdCache.nativeLoading;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdEventListener extends AdListener {
    public final int kind;

    /**
     * When false, a load failure requires a non-null listener; when true, a missing listener is
     * tolerated.
     */
    public final boolean silent;

    /**
     * Declared as AdFailureHandler but filled from an AdLoadCallback parameter, so AdLoadCallback
     * has to be a subtype of AdFailureHandler.
     */
    public final AdFailureHandler listener;

    /**
     * Run on every click, whatever kind is.
     */
    public final AdAction action;

    public NativeAdEventListener(boolean silent, AdLoadCallback listener,
                          AdAction done, int i) {
        this.kind = i;
        this.silent = silent;
        this.listener = listener;
        this.action = done;
    }

    @Override
    public final void onAdClicked() {
        AdAction done = action;
        switch (kind) {
            case 0 -> {
                done.invoke();
            }
            default -> {
                done.invoke();

            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdFailureHandler listener = this.listener;
        boolean silent = this.silent;
        switch (kind) {
            case 0 -> {
                if (!silent) {
                    // fails fast when no listener was given
                    listener.getClass();
                }
                // This line is reached only if the check above didn't throw, so with silent false
                // and a null listener the flag stays true.
                nativeLoading.set(false);
            }
            default -> {
                if (!silent) {
                    // fails fast when no listener was given
                    listener.getClass();
                }
                // Same as the kind 0 branch: with silent false and a null listener, the exception
                // above leaves nativeLoading set.
                nativeLoading.set(false);

            }
        }
    }

}
