package subscription.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.BillingResponse;
import billing.PurchaseQueryListener;
import billing.PurchaseUpdateListener;

import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;

public final class PurchaseListener implements PurchaseQueryListener, PurchaseUpdateListener {

    public final SubscriptionActivity activity;

    public PurchaseListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult, List purchaseHistoryRecordList) {

    }

    @Override
    public final void onPurchaseRestored(BillingResponse billingResult, List purchases) {
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            for(Purchase purchase : (List<Purchase>) purchases) {
                int purchaseState = purchase.c.optInt("purchaseState", 1);
                boolean isAcknowledged = purchase.c.optBoolean("acknowledged", true);
                if (purchaseState != 4 && !isAcknowledged) {
                    this.activity.handlePurchase(purchase);
                }
            }
        }
    }
}
