/*
 * Runs on the UI thread to show the monthly offer: the period label, and the currency symbol
 * followed by the formatted amount. Example: symbol $ and amount 4.99f print $4.99, because the
 * widened float 4.98999977... rounds to two decimals.
 */
package subscription.billing;

import java.text.DecimalFormat;

public final class MonthlyPriceUpdate implements Runnable {
    public final BillingCallback owner;
    public final String period;
    public final String symbol;
    public final DecimalFormat format;
    public final float amount;

    public MonthlyPriceUpdate(BillingCallback owner, String period, String symbol, DecimalFormat format, float amount) {
        this.owner = owner;
        this.period = period;
        this.symbol = symbol;
        this.format = format;
        this.amount = amount;
    }

    @Override
    public final void run() {
        this.owner.activity.binding.monthlyPeriodText.setText(this.period);
        this.owner.activity.binding.monthlyPriceText.setText(this.symbol + this.format.format((double) this.amount));
    }
}
