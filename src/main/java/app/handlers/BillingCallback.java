/*
 * Turns the result of the Play Billing subscription query into the stored premium flag for the
 * splash screen, then hands the next step to SplashRunnable on the UI thread. As an AdAction, its
 * invoke opens the main screen directly.
 */
package app.handlers;

import digitalclock.wallplive.dispaod.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.nativetemplates.utils.AdAction;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;

public final class BillingCallback implements PurchasesResponseListener, AdAction {
	public final SplashActivity activity;

	public BillingCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void invoke() {
		int i = SplashCountDownTimer.DEFAULT_FLAG;
		SplashActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.openMainActivity();
	}

	@Override
	public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
		SplashActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(billingResult, "billingResult1");
		Intrinsics.checkNotNullParameter(list, "list");
		// Code 0 is BillingResponseCode.OK; any other code leaves the premium flag untouched and
		// runs SplashRunnable mode 3.
		if (billingResult.getResponseCode() == 0) {
			UtilSharedPreference instance = UtilSharedPreference.getInstance(activity);
			Intrinsics.checkNotNull(instance);
			// Premium is true when any purchase came back: one active subscription gives size 1
			// and true, an empty list gives false.
			instance.setPremium(list.size() > 0);
			// Posted with runOnUiThread so the splash decision runs on the main thread whichever
			// thread delivers this response.
			activity.runOnUiThread(new SplashRunnable(activity, 2));
			return;
		}
		activity.runOnUiThread(new SplashRunnable(activity, 3));
	}
}
