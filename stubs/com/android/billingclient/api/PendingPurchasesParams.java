// Stand-in for Google Play Billing (com.android.billingclient:billing, not served): it answers
// unpaid. Setup succeeds, the app's products are offered at plain fake prices, no purchase is found
// and a purchase flow cannot start; only a test may set purchases (BillingClient.setTestPurchases).
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProducts;

        public Builder enableOneTimeProducts() {
            oneTimeProducts = true;
            return this;
        }

        public PendingPurchasesParams build() {
            if (!oneTimeProducts) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new PendingPurchasesParams();
        }
    }
}
