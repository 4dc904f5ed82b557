/*
 * Runs once on the paywall to fill in the lifetime prices. It takes the first price part and
 * strips its commas to get the store amount. It then works out the undiscounted price from
 * lifetime_discount_2, writes both prices with the currency symbol, and hides the loader.
 */
package ui;

import android.view.View;

import java.text.DecimalFormat;

import app.media.callbacks.MultiCallback;
import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;
import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;

/**
 * Shows the lifetime price on the paywall (kind 2): the store price, and the price before the
 * lifetime discount (UtilSharedPreference.lifetime_discount_2, in percent) beside it.
 */
public final class UiUpdater implements Runnable {
    public final MultiCallback owner;
    public final StringBuilder digits;
    public final String[] priceParts;
    public final String price;
    public final String currencySymbol;
    public final int kind;

    public UiUpdater(MultiCallback owner, StringBuilder digits, String[] priceParts, String price, String currencySymbol, int kind) {
        this.owner = owner;
        this.digits = digits;
        this.priceParts = priceParts;
        this.price = price;
        this.currencySymbol = currencySymbol;
        this.kind = kind;
    }

    @Override
    public void run() {
        // owner.target must be a SubscriptionActivity, otherwise the cast throws
        // ClassCastException.
        SubscriptionActivity activity = (SubscriptionActivity) owner.target;
        // The format prints at most two decimal places and drops trailing zeros.
        DecimalFormat df = new DecimalFormat("#,##,###.##");
        // Commas are removed before parsing, so "1,299.00" is read as 1299.00.
        float amount = SubscriptionActivity.parseFloatValue(activity, priceParts[0].replace(",", ""));
        // Example: an amount of 30 with a 40 percent discount gives 30 / (1 − 0.4) = 50.
        float fullPrice = amount / (float) (1.0 - UtilSharedPreference.lifetime_discount_2 / 100.0F);
        activity.binding.lifetimePriceText.setText(currencySymbol + df.format(amount));
        activity.binding.lifetimeFullPriceText.setText(currencySymbol + df.format(fullPrice));
        activity.binding.lifetimeLoader.setVisibility(View.GONE);
    }
}
