/*
 * Sets up the mobile ads SDK when the process starts, then shows an ad through
 * ServiceHelper.showAd each time the whole process comes back to the foreground. The ad is shown
 * over the most recently created activity, which the activity lifecycle callbacks keep track of.
 * The static adsDisabled flag switches off setup, tracking and showing together.
 */
package com.google.nativetemplates.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.wallpaper.callbacks.ContinueCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Set in onCreate before the adsDisabled check, so it is filled in even when ads are off.
     */
    public static Context appContext;

    /**
     * When true, onCreate returns before registering any callback or observer, so it must be set
     * before onCreate runs to keep every hook below inactive.
     */
    public static boolean adsDisabled;

    /**
     * Lets the first process ON_START pass without an ad, so a cold launch shows none; every later
     * return to the foreground may show one.
     */
    public static boolean firstStartDone;

    /**
     * Host for the foreground ad; it is cleared when that activity is destroyed so a dead activity
     * is never passed to showAd.
     */
    public Activity currentActivity;
    /**
     * Shared ad state created at the end of onCreate; onActivityCreated reads its trackActivity
     * flag.
     */
    public static ServiceHelper adConfig;

    /**
     * Driven by ProcessLifecycleOwner, so this fires when the app as a whole starts, not for each
     * activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (adsDisabled)
            return;
        if (!firstStartDone) {
            firstStartDone = true;
            return;
        }
        // The splash screen and the ad's own activity are matched by simple class name, so
        // renaming either class would let an ad open over it.
        if (currentActivity != null
                && !currentActivity.getClass().getSimpleName().equals("SplashActivity")
                && !currentActivity.getClass().getSimpleName().equals("AdActivity")) {
            ServiceHelper serviceHelper = adConfig;
            ServiceHelper.showAd(currentActivity, serviceHelper, new ContinueCallback(this));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        if (adsDisabled)
            return;
        registerActivityLifecycleCallbacks(this);
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
                .build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(this, new AdsInitListener(this));
        // observe the lifecycle of the whole process
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The helper starts idle: no activity, not loading, not tracking, and a lastShownTime of
        // zero.
        ServiceHelper serviceHelper = new ServiceHelper();
        serviceHelper.activity = null;
        serviceHelper.loading = false;
        serviceHelper.trackActivity = false;
        serviceHelper.lastShownTime = 0L;
        adConfig = serviceHelper;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (adsDisabled) {
            return;
        }
        // While trackActivity is true, new activities don't replace currentActivity, which keeps
        // the ad host fixed.
        if (!adConfig.trackActivity) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }


    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }


    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Compared by identity, so destroying any other activity leaves the tracked one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
