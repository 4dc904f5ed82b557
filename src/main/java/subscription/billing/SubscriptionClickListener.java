/*
 * Handles three buttons on the subscription screen by action: 0 goes back, 1 creates and connects
 * the billing client, and any other value continues with the selected plan. Continuing proceeds
 * only when EditorUtils reports a connection. It works by calling performClick on the selected
 * plan's view, which runs that view's own click handler.
 */
package subscription.billing;

import android.util.Log;
import android.view.View;

import app.wallpaper.callbacks.ContinueCallback;
import app.editor.util.EditorUtils;
import app.handlers.BillingSetupListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity subscriptionActivity, int n) {
        this.action = n;
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                // The selected plan is checked in the order lifetime, yearly, monthly. When none
                // of those is selected, the weekly view is clicked.
                if (EditorUtils.checkInternetAndShowDialog(this.activity, false, false, new ContinueCallback(this))) {
                    if (this.activity.binding.lifetimePlan.isSelected()) {
                        Log.e("ClickContinue", "onClick: lifetime");
                        this.activity.binding.lifetimePlan.performClick();
                    } else if (this.activity.binding.yearlyPlan.isSelected()) {
                        Log.e("ClickContinue", "onClick: yearly");
                        this.activity.binding.yearlyPlan.performClick();
                    } else if (this.activity.binding.monthlyPlan.isSelected()) {
                        Log.e("ClickContinue", "onClick: monthly");
                        this.activity.binding.monthlyPlan.performClick();
                    } else {
                        Log.e("ClickContinue", "onClick: weekly");
                        this.activity.binding.weeklyPlan.performClick();
                    }
                }
                return;
            }
            case 1: {
                // Builds the billing client and starts its connection.
                SubscriptionActivity context = this.activity.selfActivity;
                // Pending purchases are enabled for one-time products, and purchase updates go to
                // a PurchaseListener bound to the activity.
                PendingPurchasesParams options = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
                PurchaseListener purchaseUpdatedListener = new PurchaseListener(this.activity);
                // A null context throws IllegalArgumentException before any client is built,
                // leaving billingClient on the activity unchanged.
                if (context == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                BillingClient billingClient = BillingClient.newBuilder(context).setListener(purchaseUpdatedListener).enablePendingPurchases(options).build();
                // The client is stored on the activity before startConnection is called, and
                // BillingSetupListener receives both the activity and the client.
                this.activity.billingClient = billingClient;
                billingClient.startConnection(new BillingSetupListener(this.activity, billingClient, 1));
                return;
            }
            case 0: {
                this.activity.onBackPressed();
                return;
            }
        }
    }
}
