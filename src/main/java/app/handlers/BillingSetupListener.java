package app.handlers;

import digitalclock.wallplive.dispaod.activities.SplashActivity;

import app.support.t0_2;

import app.media.callbacks.MultiCallback;

/**
 * Mode 0 needs owner to be a SplashActivity, and the casts fail for any other owner.
 */
public final class BillingSetupListener implements q4.c_2 {
	public final int mode;
	public final g.m_2 owner;
	public final q4.b_2 billingClient;

	public BillingSetupListener(g.m_2 activityRef, q4.b_2 billingClient, int i) {
		this.mode = i;
		this.owner = activityRef;
		this.billingClient = billingClient;
	}

	@Override
	public final void a(q4.i_2 billingResult) {
		switch (mode) {
			case 0:
				t0_2.m(billingResult, "billingResult");
				g.m_2 activityRef = owner;
				if (billingResult.a == 0) {
					q4.a_2 params = new q4.a_2();
					// Mode 0 queries "subs" and mode 1 queries "inapp". Only mode 0 reacts to a
					// nonzero code.
					params.a = "subs";
					billingClient.d(params, new BillingCallback((SplashActivity) activityRef));
					return;
				}
				((SplashActivity) activityRef).runOnUiThread(new SplashRunnable((SplashActivity) activityRef, 0));
				return;
			default:
				if (billingResult.a == 0) {
					q4.a_2 params = new q4.a_2();
					params.a = "inapp";
					billingClient.d(params, new MultiCallback(this, 12));
				}
				return;
		}
	}

	@Override
	public final void b() {
		// Only mode 0 reacts here, by resuming the splash flow with SplashRunnable mode 1.
		switch (this.mode) {
			case 0:
				SplashActivity splashActivity = (SplashActivity) this.owner;
				splashActivity.runOnUiThread(new SplashRunnable(splashActivity, 1));
				return;
			default:
				return;
		}
	}
}
