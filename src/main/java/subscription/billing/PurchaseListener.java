/*
 * Handles the results of querying the user's existing purchases. On response code 0, each purchase
 * that is neither pending nor acknowledged goes to activity.handlePurchase, the same test
 * BillingCallback applies to new purchases. onPurchasesUpdated has an empty body, so purchase
 * updates given to this listener are ignored.
 */
package subscription.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;


import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;

public final class PurchaseListener implements PurchasesResponseListener, PurchasesUpdatedListener {

    public final SubscriptionActivity activity;

    public PurchaseListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchaseHistoryRecordList) {

    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        int responseCode = billingResult.getResponseCode();
        // Any other response code leaves purchases unread, and nothing is handled.
        if (responseCode == 0) {
            for(Purchase purchase : (List<Purchase>) purchases) {
                int purchaseState = purchase.getPurchaseState();
                boolean isAcknowledged = purchase.isAcknowledged();
                if (purchaseState != Purchase.PurchaseState.PENDING && !isAcknowledged) {
                    this.activity.handlePurchase(purchase);
                }
            }
        }
    }
}
