/*
 * Continues a Play Billing connection once setup finishes. In mode 0 it drives the splash screen
 * by querying subscriptions, and falls back to SplashRunnable on failed setup or disconnect. In
 * any other mode it queries one-time in-app purchases and ignores failures and disconnects. The
 * constructor's mode fixes which branch every callback takes.
 */
package app.handlers;

import digitalclock.wallplive.dispaod.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import app.media.callbacks.MultiCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

public final class BillingSetupListener implements BillingClientStateListener {
	/**
	 * 0 selects the splash flow, where owner must be a SplashActivity or the casts throw
	 * ClassCastException.
	 */
	public final int mode;
	public final AppCompatActivity owner;
	public final BillingClient billingClient;

	public BillingSetupListener(AppCompatActivity activityRef, BillingClient billingClient, int i) {
		this.mode = i;
		this.owner = activityRef;
		this.billingClient = billingClient;
	}

	@Override
	public final void onBillingSetupFinished(BillingResult billingResult) {
		switch (mode) {
			case 0:
				Intrinsics.checkNotNullParameter(billingResult, "billingResult");
				AppCompatActivity activityRef = owner;
				// A failed setup skips the query and runs SplashRunnable mode 0, which writes
				// premium false before deciding.
				if (billingResult.getResponseCode() == 0) {
					QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("subs").build();
					// Only subscriptions are queried in this mode; BillingCallback sets the
					// premium flag from the returned list.
					billingClient.queryPurchasesAsync(params, new BillingCallback((SplashActivity) activityRef));
					return;
				}
				((SplashActivity) activityRef).runOnUiThread(new SplashRunnable((SplashActivity) activityRef, 0));
				return;
			default:
				if (billingResult.getResponseCode() == 0) {
					QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
					billingClient.queryPurchasesAsync(params, new MultiCallback(this, 12));
				}
				return;
		}
	}

	@Override
	public final void onBillingServiceDisconnected() {
		switch (this.mode) {
			case 0:
				SplashActivity splashActivity = (SplashActivity) this.owner;
				// Mode 1 keeps whatever premium value is already stored.
				splashActivity.runOnUiThread(new SplashRunnable(splashActivity, 1));
				return;
			default:
				return;
		}
	}
}
