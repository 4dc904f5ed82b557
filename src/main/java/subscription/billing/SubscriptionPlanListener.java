/*
 * Selects a subscription plan and starts its purchase, keyed by action: 1 lifetime, 2 yearly, 3
 * monthly, any other value weekly, and 0 buys whichever plan is already selected. Each plan action
 * passes the plan index to selectPlan (0 lifetime up to 3 weekly) and marks only its own view as
 * selected. It then launches the purchase if product data has loaded, and otherwise shows a short
 * toast. Lifetime uses productDetails with launchPurchase, while the other plans take a
 * subscription offer from pendingProducts and pass it to launchOfferPurchase.
 */
package subscription.billing;

import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.ProductDetails;

import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;

public final class SubscriptionPlanListener implements View.OnClickListener {
    public final int action;
    public final SubscriptionActivity activity;

    public SubscriptionPlanListener(SubscriptionActivity subscriptionActivity, int n) {
        this.action = n;
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                // Weekly reads its offer index from the activity's lastIndex field rather than
                // from a fixed position.
                this.activity.selectPlan(3);
                this.activity.binding.lifetimePlan.setSelected(false);
                this.activity.binding.yearlyPlan.setSelected(false);
                this.activity.binding.monthlyPlan.setSelected(false);
                this.activity.binding.weeklyPlan.setSelected(true);
                // The list is checked only for null and emptiness; the index read from the
                // activity decides which offer is bought.
                if (this.activity.pendingProducts != null && !this.activity.pendingProducts.isEmpty()) {
                    SubscriptionActivity.launchOfferPurchase(this.activity, (ProductDetails.SubscriptionOfferDetails) this.activity.pendingProducts.get(this.activity.lastIndex));
                    return;
                }
                // Toast duration 0 is Toast.LENGTH_SHORT. The same message appears for every plan
                // whose data is missing.
                Toast.makeText(this.activity, "Something went wrong, Try again", 0).show();
                return;
            }
            case 3: {
                // Monthly buys the offer at selectedIndex.
                this.activity.selectPlan(2);
                this.activity.binding.lifetimePlan.setSelected(false);
                this.activity.binding.yearlyPlan.setSelected(false);
                this.activity.binding.monthlyPlan.setSelected(true);
                this.activity.binding.weeklyPlan.setSelected(false);
                if (this.activity.pendingProducts != null && !this.activity.pendingProducts.isEmpty()) {
                    SubscriptionActivity.launchOfferPurchase(this.activity, (ProductDetails.SubscriptionOfferDetails) this.activity.pendingProducts.get(this.activity.selectedIndex));
                    return;
                }
                Toast.makeText(this.activity, "Something went wrong, Try again", 0).show();
                return;
            }
            case 2: {
                // Yearly buys the offer at the index held in retryCount.
                this.activity.selectPlan(1);
                this.activity.binding.lifetimePlan.setSelected(false);
                this.activity.binding.yearlyPlan.setSelected(true);
                this.activity.binding.monthlyPlan.setSelected(false);
                this.activity.binding.weeklyPlan.setSelected(false);
                if (this.activity.pendingProducts != null && !this.activity.pendingProducts.isEmpty()) {
                    SubscriptionActivity.launchOfferPurchase(this.activity, (ProductDetails.SubscriptionOfferDetails) this.activity.pendingProducts.get(this.activity.retryCount));
                    return;
                }
                Toast.makeText(this.activity, "Something went wrong, Try again", 0).show();
                return;
            }
            case 1: {
                // Lifetime does not read pendingProducts; launchPurchase is called only when
                // productDetails has at least one entry.
                this.activity.selectPlan(0);
                this.activity.binding.lifetimePlan.setSelected(true);
                this.activity.binding.yearlyPlan.setSelected(false);
                this.activity.binding.monthlyPlan.setSelected(false);
                this.activity.binding.weeklyPlan.setSelected(false);
                if (this.activity.productDetails != null && !this.activity.productDetails.isEmpty()) {
                    SubscriptionActivity.launchPurchase(this.activity);
                    return;
                }
                Toast.makeText(this.activity, "Something went wrong, Try again", 0).show();
                return;
            }
            case 0: {
                // Purchases the plan that is currently selected.
                if (this.activity.binding.monthlyPlan.isSelected()) {
                    if (this.activity.pendingProducts != null && this.activity.pendingProducts.size() > 0) {
                        SubscriptionActivity.launchOfferPurchase(this.activity, (ProductDetails.SubscriptionOfferDetails) this.activity.pendingProducts.get(0));
                    } else {
                        Toast.makeText(this.activity, "Something went wrong, Try again", 0).show();
                    }
                } else if (this.activity.binding.yearlyPlan.isSelected()) {
                    if (this.activity.pendingProducts != null && this.activity.pendingProducts.size() > 0) {
                        SubscriptionActivity.launchOfferPurchase(this.activity, (ProductDetails.SubscriptionOfferDetails) this.activity.pendingProducts.get(1));
                    } else {
                        Toast.makeText(this.activity, "Something went wrong, Try again", 0).show();
                    }
                } else {
                    if (this.activity.productDetails != null && this.activity.productDetails.size() > 0) {
                        SubscriptionActivity.launchPurchase(this.activity);
                    } else {
                        Toast.makeText(this.activity, "Something went wrong, Try again", 0).show();
                    }
                }
            }
        }
    }
}
