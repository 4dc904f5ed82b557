// Stand-in for Google Play Billing (com.android.billingclient:billing, not served): it answers
// unpaid. Setup succeeds, the app's products are offered at plain fake prices, no purchase is found
// and a purchase flow cannot start; only a test may set purchases (BillingClient.setTestPurchases).
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final OneTimePurchaseOfferDetails oneTimeOffer;
    private final List<SubscriptionOfferDetails> subscriptionOffers;

    ProductDetails(OneTimePurchaseOfferDetails oneTimeOffer, List<SubscriptionOfferDetails> subscriptionOffers) {
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOffers = subscriptionOffers;
    }

    /** The stand-in's store listing: the products the app asks for, at plain fake prices (null for others). */
    static ProductDetails offered(String productId, String productType) {
        // Fixed listing: only these two id and type pairs give details; any other pair gives null
        // and is left out of the response.
        if ("wallaperlifetime".equals(productId) && BillingClient.ProductType.INAPP.equals(productType)) {
            return new ProductDetails(new OneTimePurchaseOfferDetails("$4.00"), null);
        }
        if ("wallpapersub".equals(productId) && BillingClient.ProductType.SUBS.equals(productType)) {
            return new ProductDetails(null, Arrays.asList(offer("year", "$3.00"), offer("month", "$2.00"), offer("week", "$1.00")));
        }
        return null;
    }

    /**
     * One pricing phase per offer, with the tag as its only offer tag and token offer-<tag>, e.g.
     * offer-year at $3.00.
     */
    private static SubscriptionOfferDetails offer(String tag, String price) {
        return new SubscriptionOfferDetails("offer-" + tag, Collections.singletonList(tag),
                new PricingPhases(Collections.singletonList(new PricingPhase(price))));
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOffers;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final List<String> offerTags;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, List<String> offerTags, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.offerTags = offerTags;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
