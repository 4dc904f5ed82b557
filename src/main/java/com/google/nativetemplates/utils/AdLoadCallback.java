/*
 * Renders a native ad into a given FrameLayout through a TemplateView and ties the ad's
 * destruction to a lifecycle. AdManager calls onNativeAdReady with either a cached ad or a freshly
 * loaded one.
 */
package com.google.nativetemplates.utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.nativetemplates.TemplateView;

/**
 * Shows a loaded native ad in a screen's ad frame (kind 0: small template, 1: medium template)
 * and destroys it with the screen.
 */
public final class AdLoadCallback implements AdFailureHandler {
    public final Context context;
    public final FrameLayout frame;
    public final LifecycleOwner owner;
    public final int kind;

    public AdLoadCallback(Context context, FrameLayout frame, LifecycleOwner owner, int kind) {
        this.context = context;
        this.frame = frame;
        this.owner = owner;
        this.kind = kind;
    }

    public final void onNativeAdReady(NativeAd nativeAd, AdAction action) {
        TemplateView templateView = new TemplateView(context);
        // Any kind other than 0 gives the medium template, so kind 1 and any other nonzero kind
        // look the same.
        templateView.setTemplateType(kind == 0 ? TemplateView.SMALL : TemplateView.MEDIUM);
        templateView.setNativeAd(nativeAd);
        // The frame is cleared first, so a second ad replaces the first instead of stacking on it.
        frame.removeAllViews();
        frame.addView(templateView);
        // The frame is made visible only here, so a frame hidden in its layout stays hidden until
        // an ad arrives.
        frame.setVisibility(View.VISIBLE);
        // With no lifecycle owner, the ad is not handed to any cleanup observer here.
        if (owner != null) {
            owner.getLifecycle().addObserver(new CleanupObserver(new NativeAdDestroyer(nativeAd, 0)));
        }
    }
}
