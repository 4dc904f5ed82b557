/*
 * Runnable that sets the paywall's weekly price label to the symbol followed by the formatted
 * amount.
 */
package tasks;

import java.text.DecimalFormat;

import subscription.billing.BillingCallback;

/**
 * Shows the weekly plan's price on the paywall (kind 4): the offer tag as the period and the
 * formatted amount with its currency symbol.
 */
public final class UiTask implements Runnable {
    public final BillingCallback owner;
    public final String symbol;
    public final DecimalFormat format;
    public final Float amount;
    public final int kind;

    public UiTask(BillingCallback owner, String symbol, DecimalFormat format, Float amount, int kind) {
        this.owner = owner;
        this.symbol = symbol;
        this.format = format;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public void run() {
        // With symbol "$" and a format of "0.00", an amount of 4.5 shows as "$4.50"; it sets a
        // view's text, so it must run on the UI thread.
        owner.activity.binding.weeklyPriceText.setText(symbol + format.format(amount));
    }
}
