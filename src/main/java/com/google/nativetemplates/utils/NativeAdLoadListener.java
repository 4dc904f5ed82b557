package com.google.nativetemplates.utils;

import static com.google.nativetemplates.utils.AdCache.fillNativeCache;
import static com.google.nativetemplates.utils.AdCache.nativeAds;
import static com.google.nativetemplates.utils.AdCache.nativeLoading;

import android.util.Pair;

import androidx.activity.p_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import callbacks.AdResult;
import callbacks.TaskRunner;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.TaskCompletionSource;

import listeners.TaskCompleteListener;

import tasks.LoadTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One class serves two roles, chosen by the constructor. Fields are stored as Object and cast per
 * role, so calling the other role's method throws ClassCastException.
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener, TaskCompleteListener {
    public final int kind;
    public final Object owner;
    public final Object taskSource;
    public final boolean awaitLoad;
    public final Object loadCallback;

    public NativeAdLoadListener(LoadTask owner, TaskCompletionSource taskSource, boolean awaitLoad,
                                AdResult loadCallback) {
        this.kind = 2;
        this.owner = owner;
        this.taskSource = taskSource;
        this.awaitLoad = awaitLoad;
        this.loadCallback = loadCallback;
    }

    public NativeAdLoadListener(boolean strict, LifecycleOwner owner, AdAction action,
                                AdLoadCallback onLoaded, int kind) {
        this.kind = kind;
        this.awaitLoad = strict;
        this.owner = owner;
        this.taskSource = action;
        this.loadCallback = onLoaded;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        LifecycleOwner owner = (LifecycleOwner) this.owner;
        AdAction source = (AdAction) taskSource;
        AdFailureHandler callback = (AdFailureHandler) loadCallback;
        Lifecycle.State destroyed = Lifecycle.State.DESTROYED;
        switch (kind) {
            case 0 -> {
                // When awaitLoad is set, or the owner is null or already DESTROYED, the ad is
                // cached with its load time in milliseconds and its action instead of being
                // delivered.
                if (awaitLoad || owner == null || ((LifecycleRegistry) owner.getLifecycle()).d == destroyed) {
                    nativeAds.add(new Pair<>(nativeAd, new Pair<>(System.currentTimeMillis(), source)));
                } else {
                    ((AdLoadCallback) callback).onNativeAdReady(nativeAd, source);
                }
                // The loading flag is cleared before fillNativeCache(null, null) runs.
                nativeLoading.set(false);
                fillNativeCache(null, null);
            }
            default -> {
                // This branch has the same body as case 0, so kind does not change the result
                // here.
                if (awaitLoad || owner == null || ((LifecycleRegistry) owner.getLifecycle()).d == destroyed) {
                    nativeAds.add(new Pair<>(nativeAd, new Pair<>(System.currentTimeMillis(), source)));
                } else {
                    ((AdLoadCallback) callback).onNativeAdReady(nativeAd, source);
                }
                nativeLoading.set(false);
                fillNativeCache(null, null);
            }
        }
    }

    @Override
    public final void onTaskComplete(Exception exception) {
        LoadTask questTask = (LoadTask) owner;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        AdResult quest = (AdResult) loadCallback;
        // A failure completes the task exceptionally. trySet* leaves an already completed task
        // unchanged.
        if (exception != null) {
            source.trySetException(exception);
            return;
        }
        // Starts a worker holding the latch and blocks this thread for at most 2 seconds, for
        // example a 2,000,000,000 ns budget.
        if (awaitLoad) {
            CountDownLatch latch = new CountDownLatch(1);
            Thread thread = new Thread(new p_2(10, questTask, latch));
            thread.start();
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executor = TaskRunner.executor;
            boolean interrupted = false;
            // wait up to two seconds, restoring the interrupt flag afterwards
            try {
                long remainingNanos = unit.toNanos(2);
                long deadlineNanos = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException exception2) {
                        // After an interrupt, waiting resumes with only the time left. If the
                        // deadline has passed, await returns at once.
                        remainingNanos = deadlineNanos - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // This is reached after success, timeout or interrupt alike.
        source.trySetResult(quest);
    }
}
