package app.handlers;

import digitalclock.wallplive.dispaod.activities.SplashActivity;

import app.support.t0_2;

import java.util.List;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;

public final class BillingCallback implements q4.q_2, com.google.nativetemplates.utils.l_2 {
	public final SplashActivity activity;

	public BillingCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		int i = SplashCountDownTimer.DEFAULT_FLAG;
		SplashActivity activity = this.activity;
		t0_2.m(activity, "this$0");
		activity.openMainActivity();
	}

	@Override
	public final void g(q4.i_2 billingResult, List list) {
		SplashActivity activity = this.activity;
		t0_2.m(activity, "this$0");
		t0_2.m(billingResult, "billingResult1");
		t0_2.m(list, "list");
		// With code 0, premium is set from whether any entry came back, so an empty list clears
		// it.
		if (billingResult.a == 0) {
			UtilSharedPreference instance = UtilSharedPreference.getInstance(activity);
			t0_2.j(instance);
			instance.setPremium(list.size() > 0);
			// Both outcomes continue through SplashRunnable on the UI thread: mode 2 after code 0,
			// mode 3 otherwise.
			activity.runOnUiThread(new SplashRunnable(activity, 2));
			return;
		}
		activity.runOnUiThread(new SplashRunnable(activity, 3));
	}
}
