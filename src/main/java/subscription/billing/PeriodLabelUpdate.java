/*
 * Runs on the UI thread when a yearly or monthly price could not be parsed, and writes the offer's
 * period and its unparsed formatted price. BillingCallback passes kind 0 for year and 1 for month,
 * and both kinds write to the same monthly period and price views.
 */
package subscription.billing;

public final class PeriodLabelUpdate implements Runnable {
    public final int kind;
    public final BillingCallback owner;
    public final String period;
    public final String price;

    public PeriodLabelUpdate(BillingCallback owner, String period, String price, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.period = period;
        this.price = price;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.activity.binding.monthlyPeriodText.setText(this.period);
                this.owner.activity.binding.monthlyPriceText.setText(this.price);
                break;
            default:
                this.owner.activity.binding.monthlyPeriodText.setText(this.period);
                this.owner.activity.binding.monthlyPriceText.setText(this.price);
        }

    }
}
