/*
 * Decides, on the UI thread, where the splash screen goes after a billing step: the main screen
 * for a premium user, otherwise the splash countdown. The mode names the billing outcome: 0 setup
 * failed, 1 service disconnected, 2 purchase query succeeded, and any other value purchase query
 * failed. Modes 0 and the default write premium false before checking it. Modes 1 and 2 check the
 * stored value as it is.
 */
package app.handlers;

import digitalclock.wallplive.dispaod.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;

public final class SplashRunnable implements Runnable {
	public final int mode;
	public final SplashActivity activity;

	public SplashRunnable(SplashActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void run() {
		int i = mode;
		SplashActivity activity = this.activity;
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(activity, "this$0");
				UtilSharedPreference instance = UtilSharedPreference.getInstance(activity);
				Intrinsics.checkNotNull(instance);
				instance.setPremium(false);
				if (UtilSharedPreference.getInstance(activity).isPremium()) {
					activity.openMainActivity();
					return;
				} else {
					// splashDelaySeconds gives the countdown its length.
					SplashActivity.startSplashCountdown(activity, activity.splashDelaySeconds);
					return;
				}
			case 1:
				Intrinsics.checkNotNullParameter(activity, "this$0");
				UtilSharedPreference instance2 = UtilSharedPreference.getInstance(activity);
				Intrinsics.checkNotNull(instance2);
				if (instance2.isPremium()) {
					activity.openMainActivity();
					return;
				} else {
					SplashActivity.startSplashCountdown(activity, activity.splashDelaySeconds);
					return;
				}
			case 2:
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// This branch does not null-check the instance; BillingCallback wrote premium
				// through it just before posting this mode.
				if (UtilSharedPreference.getInstance(activity).isPremium()) {
					activity.openMainActivity();
					return;
				} else {
					SplashActivity.startSplashCountdown(activity, activity.splashDelaySeconds);
					return;
				}
			default:
				Intrinsics.checkNotNullParameter(activity, "this$0");
				UtilSharedPreference instance3 = UtilSharedPreference.getInstance(activity);
				Intrinsics.checkNotNull(instance3);
				instance3.setPremium(false);
				if (UtilSharedPreference.getInstance(activity).isPremium()) {
					activity.openMainActivity();
					return;
				} else {
					SplashActivity.startSplashCountdown(activity, activity.splashDelaySeconds);
					return;
				}
		}
	}
}
