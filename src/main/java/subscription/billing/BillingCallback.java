/*
 * Connects the subscription screen to the billing library and fills its price views. Once setup
 * succeeds, it queries two products asynchronously: the subscription product, whose details come
 * back to a new instance of this class, and a one-time product, handled by a MultiCallback.
 * onProductDetailsResponse walks the subscription's offers and splits each formatted price into a
 * number and a currency symbol. It then posts one Runnable per offer to the UI thread, choosing
 * PriceUpdate, MonthlyPriceUpdate or UiTask by the offer's first tag. Purchases that pass the
 * state check go to activity.handlePurchase, and a disconnect calls activity.connectBilling.
 */
package subscription.billing;

import android.util.Log;

import app.media.callbacks.MultiCallback;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tasks.UiTask;

import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;

public final class BillingCallback implements PurchasesUpdatedListener, ProductDetailsResponseListener, BillingClientStateListener, dialogs.PendingCallback {
    public final SubscriptionActivity activity;

    public BillingCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.e("pro", " onBillingSetupFinished ");
        // Response code 0 is BillingResponseCode.OK; any other result issues no queries.
        if (billingResult.getResponseCode() == 0) {
            SubscriptionActivity activity = this.activity;
            QueryProductDetailsParams.Product subscription = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("wallpapersub")
                    .setProductType("subs")
                    .build();
            QueryProductDetailsParams subscriptionQuery = QueryProductDetailsParams.newBuilder()
                    .setProductList(Collections.singletonList(subscription))
                    .build();
            // Each query gets its own listener, so the subscription response runs in a fresh
            // BillingCallback bound to the same activity.
            activity.billingClient.queryProductDetailsAsync(subscriptionQuery, new BillingCallback(activity));
            QueryProductDetailsParams.Product lifetime = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("wallaperlifetime")
                    .setProductType("inapp")
                    .build();
            QueryProductDetailsParams lifetimeQuery = QueryProductDetailsParams.newBuilder()
                    .setProductList(Collections.singletonList(lifetime))
                    .build();
            activity.billingClient.queryProductDetailsAsync(lifetimeQuery, new MultiCallback(activity, 11));
        }

    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        // Both activity lists are cleared first, so a repeated response replaces earlier results
        // instead of adding to them.
        this.activity.subscriptionProducts.clear();
        this.activity.pendingProducts.clear();
        this.activity.subscriptionProducts.addAll(skuDetailsList);

        // Each pass overwrites pendingProducts, so it ends as the offer list of the last product.
        // getSubscriptionOfferDetails gives null for a non-subscription product, which the check
        // below handles.
        for(int j = 0; j < skuDetailsList.size(); ++j) {
            this.activity.pendingProducts = skuDetailsList.get(j).getSubscriptionOfferDetails();
        }

        if (this.activity.pendingProducts != null && !this.activity.pendingProducts.isEmpty()) {
            for(int i = 0; i < this.activity.pendingProducts.size(); ++i) {
                ArrayList<String> finalAr = new ArrayList(((ProductDetails.SubscriptionOfferDetails) this.activity.pendingProducts.get(i)).getOfferTags());
                Log.e("suscription", " strFinal ::: " + finalAr);
                // Only the first tag is used, with its first letter upper-cased: a tag of year
                // becomes Year, which is matched below case-insensitively.
                String str = finalAr.get(0);
                String strFinal =
                        String.valueOf(str.charAt(0)).toUpperCase() +
                                str.substring(1);
                // The first pricing phase's formatted price, such as $4.99, is split below; if
                // that fails, it is shown as-is.
                String pri =
                        ((ProductDetails.SubscriptionOfferDetails) this.activity.pendingProducts.get(i))
                        .getPricingPhases()
                        .getPricingPhaseList()
                        .get(0)
                        .getFormattedPrice();
                Log.e("suscription", " strFinal ::: " + strFinal);
                Log.e("suscription", " pri ::: " + pri);

                try {
                    StringBuilder priceBuilder = new StringBuilder();
                    StringBuilder currencyBuilder = new StringBuilder();
                    // Digits, dots and commas go to priceBuilder and everything else to
                    // currencyBuilder: $1,234.50 gives 1,234.50 and $. So currency holds the
                    // number part and currencySymbol holds the symbol.
                    for(int j = 0; j < pri.length(); ++j) {
                        char c = pri.charAt(j);
                        if (!Character.isDigit(c) && c != '.' && c != ',') {
                            currencyBuilder.append(c);
                        } else {
                            priceBuilder.append(c);
                        }
                    }

                    String currency = priceBuilder.toString();
                    String currencySymbol = currencyBuilder.toString();
                    Log.e("suscription", " currency ::: " + currency);
                    Log.e("suscription", " currencySymbol ::: " + currencySymbol);
                    // Passed to PriceUpdate together with priceBuilder, which rewrites element 0
                    // from the builder on the UI thread.
                    String[] result = new String[] {priceBuilder.toString()};
                    if (strFinal.equalsIgnoreCase("year")) {
                        // Records this offer's index on the activity before posting; the month and
                        // other branches record theirs in selectedIndex and lastIndex.
                        this.activity.retryCount = i;
                        this.activity.runOnUiThread(new PriceUpdate(this, priceBuilder, result, pri, strFinal, currencySymbol));

                    } else if (strFinal.equalsIgnoreCase("month")) {
                        this.activity.selectedIndex = i;
                        // Java's DecimalFormat uses only the last grouping size, so this pattern
                        // groups by threes: 1234.5 prints as 1,234.5.
                        DecimalFormat df = new DecimalFormat("#,##,###.##");
                        Log.e("YYYYY", "333---: " + currency);
                        // Commas are stripped before parsing, so 1,234.50 is parsed as 1234.50.
                        float price = SubscriptionActivity.parseFloatValue(this.activity, currency.replace(",", ""));
                        this.activity.runOnUiThread(new MonthlyPriceUpdate(this, strFinal, currencySymbol, df, price));

                    } else {
                        this.activity.lastIndex = i;
                        DecimalFormat df = new DecimalFormat("#,##,###.##");
                        Log.e("YYYYY", "222---: " + currency);
                        Float amount = SubscriptionActivity.parseFloatValue(this.activity, currency.replace(",", ""));
                        this.activity.runOnUiThread(new UiTask(this, currencySymbol, df, amount, 4));
                    }

                } catch (Exception exception) {
                    // Any failure while parsing or posting falls back to the unparsed formatted
                    // price: PeriodLabelUpdate for year and month tags, and the trial line through
                    // TextUpdate otherwise.
                    Log.e("suscription", " error  ::: " + exception.getMessage());
                    if (strFinal.equalsIgnoreCase("Year")) {
                        this.activity.runOnUiThread(new PeriodLabelUpdate(this, strFinal, pri, 0));

                    } else if (strFinal.equalsIgnoreCase("Month")) {
                        this.activity.runOnUiThread(new PeriodLabelUpdate(this, strFinal, pri, 1));

                    } else {
                        this.activity.runOnUiThread(new TextUpdate(this, pri, 0));
                    }
                }
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Delegates to activity.connectBilling on every disconnect.
        this.activity.connectBilling();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        int responseCode = billingResult.getResponseCode();

        // Code 0 is OK and code 1 is USER_CANCELED in the billing library's response codes.
        // purchases is read only when the call succeeded and the list is non-null.
        if (responseCode == 0 && purchases != null) {

            for (Purchase purchase : (List<Purchase>) purchases) {
                // Only a completed purchase that is not yet acknowledged is handled.
                int purchaseState = purchase.getPurchaseState();
                boolean isAcknowledged = purchase.isAcknowledged();
                if (purchaseState != Purchase.PurchaseState.PENDING && !isAcknowledged) {
                    this.activity.handlePurchase(purchase);
                }
            }

        } else if (responseCode == 1) {
            Log.e("pro", " user cancelling the purchase flow ");

        } else {
            Log.e("pro", " other error ");
        }

    }
}
