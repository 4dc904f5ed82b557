package subscription.billing;

import android.util.Log;

import billing.BillingResponse;
import billing.BillingServiceConnection;
import billing.BillingStateListener;
import billing.BroadcastManager;
import billing.LogEvents;
import billing.PlayStoreClient;
import billing.PricingPhase;
import billing.ProductDetailsCallback;
import billing.ProductInfo;
import billing.ProductQuery;
import billing.ProductSpec;
import billing.PurchaseReceiver;
import billing.PurchaseUpdateListener;
import billing.SubscriptionOffer;

import builders.ProductListBuilder;

import app.media.callbacks.MultiCallback;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import listeners.BillingEvents;

import lists.ListHelper;

import tasks.UiTask;

import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;

/**
 * Drives the subscription screen: queries products after setup, fills price labels, and forwards
 * new purchases to the activity.
 */
public final class BillingCallback implements PurchaseUpdateListener, ProductDetailsCallback, BillingEvents, BillingStateListener {
    public final SubscriptionActivity activity;

    public BillingCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResponse billingResult) {
        Log.e("pro", " onBillingSetupFinished ");
        // Products are queried only when setup returns code 0; any other code does nothing.
        if (billingResult.responseCode == 0) {
            SubscriptionActivity activity = this.activity;
            ProductListBuilder subscriptionParams = new ProductListBuilder();
            ProductSpec subscription = new ProductSpec();
            // Both IDs must match the store listing exactly as written here.
            subscription.productId = "wallpapersub";
            subscription.productType = "subs";
            subscriptionParams.setProductList(ListHelper.of(subscription.build()));
            ProductQuery subscriptionQuery = new ProductQuery(subscriptionParams);
            // Subscription details come back to a new BillingCallback; the lifetime product goes
            // to MultiCallback instead.
            activity.billingClient.queryProducts(subscriptionQuery, new BillingCallback(activity));
            ProductListBuilder lifetimeParams = new ProductListBuilder();
            ProductSpec lifetime = new ProductSpec();
            lifetime.productId = "wallaperlifetime";
            lifetime.productType = "inapp";
            lifetimeParams.setProductList(ListHelper.of(lifetime.build()));
            ProductQuery lifetimeQuery = new ProductQuery(lifetimeParams);
            activity.billingClient.queryProducts(lifetimeQuery, new MultiCallback(activity, 11));
        }

    }

    @Override
    public void endConnection() {
        // Tears down receivers, binding and executor. Any exception is logged, not rethrown.
        PlayStoreClient client = this.activity.billingClient;
        client.log(LogEvents.create(12));
        try {
            if (client.broadcastManager != null) {
                BroadcastManager listener = client.broadcastManager;
                ((PurchaseReceiver) listener.firstReceiver).unregister(listener.context);
                listener.secondReceiver.unregister(listener.context);
            }
            if (client.serviceConnection != null) {
                BillingServiceConnection serviceConnection = client.serviceConnection;
                // The listener is dropped and the flag set together, under the connection's lock.
                synchronized (serviceConnection.lock) {
                    serviceConnection.listener = null;
                    serviceConnection.disconnected = true;
                }
            }
            // Unbinding happens only when a connection exists and a service is bound; the
            // connection is then cleared.
            if (client.serviceConnection != null && client.service != null) {
                zzb.zzj("BillingClient", "Unbinding from service.");
                client.context.unbindService(client.serviceConnection);
                client.serviceConnection = null;
            }

            client.service = null;
            if (client.executor != null) {
                // shutdownNow interrupts running tasks; the field is nulled so the stopped
                // executor is not reused.
                client.executor.shutdownNow();
                client.executor = null;
            }
        } catch (Exception e) {
            zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            // Set to 3 in finally, so the state changes even when a step above throws.
            client.connectionState = 3;
        }

    }

    @Override
    public void onSkuDetailsResponse(ArrayList skuDetailsList) {
        this.activity.subscriptionProducts.clear();
        this.activity.pendingProducts.clear();
        this.activity.subscriptionProducts.addAll(skuDetailsList);

        // Each pass replaces the list, so only the offers of the last product are processed below.
        for(int j = 0; j < skuDetailsList.size(); ++j) {
            this.activity.pendingProducts = ((ProductInfo) skuDetailsList.get(j)).offers;
        }

        if (this.activity.pendingProducts != null && !this.activity.pendingProducts.isEmpty()) {
            for(int i = 0; i < this.activity.pendingProducts.size(); ++i) {
                // The first tag picks the plan. An offer with no tags, or an empty first tag,
                // throws here outside the try.
                ArrayList<String> finalAr = new ArrayList(((SubscriptionOffer) this.activity.pendingProducts.get(i)).tags);
                Log.e("suscription", " strFinal ::: " + finalAr);
                String str = finalAr.get(0);
                // Capitalises the first letter, e.g. "month" becomes "Month".
                String strFinal =
                        String.valueOf(str.charAt(0)).toUpperCase() +
                                str.substring(1);
                // Only the first pricing phase is shown.
                String pri =
                        ((PricingPhase) ((SubscriptionOffer) this.activity.pendingProducts.get(i))
                        .pricing
                        .phases
                        .get(0))
                        .formattedPrice;
                Log.e("suscription", " strFinal ::: " + strFinal);
                Log.e("suscription", " pri ::: " + pri);

                try {
                    StringBuilder priceBuilder = new StringBuilder();
                    StringBuilder currencyBuilder = new StringBuilder();
                    // Digits, '.' and ',' go to the number and everything else to the symbol, e.g.
                    // "$4.99" gives "4.99" and "$".
                    for(int j = 0; j < pri.length(); ++j) {
                        char c = pri.charAt(j);
                        if (!Character.isDigit(c) && c != '.' && c != ',') {
                            currencyBuilder.append(c);
                        } else {
                            priceBuilder.append(c);
                        }
                    }

                    // currency holds the numeric part and currencySymbol the rest.
                    String currency = priceBuilder.toString();
                    String currencySymbol = currencyBuilder.toString();
                    Log.e("suscription", " currency ::: " + currency);
                    Log.e("suscription", " currencySymbol ::: " + currencySymbol);
                    String[] result = new String[] {priceBuilder.toString()};
                    // A year tag goes to PriceUpdate, a month tag to MonthlyPriceUpdate, and any
                    // other tag to UiTask. Each also records its offer index.
                    if (strFinal.equalsIgnoreCase("year")) {
                        this.activity.retryCount = i;
                        this.activity.runOnUiThread(new PriceUpdate(this, priceBuilder, result, pri, strFinal, currencySymbol));

                    } else if (strFinal.equalsIgnoreCase("month")) {
                        this.activity.selectedIndex = i;
                        // DecimalFormat groups by the last interval, so this groups by three and
                        // keeps at most two decimals, e.g. 1299.5 becomes "1,299.5".
                        DecimalFormat df = new DecimalFormat("#,##,###.##");
                        Log.e("YYYYY", "333---: " + currency);
                        // Commas are removed before parsing, e.g. "1,299.00" becomes "1299.00".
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
                    // On any failure the raw formatted price is shown unparsed.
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
    public void onBillingRetry() {
        this.activity.connectBilling();
    }

    @Override
    public void onPurchasesUpdated(BillingResponse billingResult, List purchases) {
        int responseCode = billingResult.responseCode;

        // A null list with code 0 is ignored; code 1 is only logged as a cancel.
        if (responseCode == 0 && purchases != null) {

            for (Purchase purchase : (List<Purchase>) purchases) {
                // Missing keys default to state 1 and acknowledged true, so a purchase without an
                // acknowledged field is never handled.
                int purchaseState = purchase.c.optInt("purchaseState", 1);
                boolean isAcknowledged = purchase.c.optBoolean("acknowledged", true);
                if (purchaseState != 4 && !isAcknowledged) {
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
