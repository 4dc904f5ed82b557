/*
 * Runs on the UI thread to fill the yearly offer's views: its period, its price, and a higher full
 * price derived from a stored discount percentage. The number text is parsed with
 * SubscriptionActivity.parseFloatValue after commas are removed. Both amounts use the same format
 * pattern and are prefixed with the currency symbol.
 */
package subscription.billing;

import android.util.Log;

import java.text.DecimalFormat;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;
import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;

public final class PriceUpdate implements Runnable {
    public final BillingCallback owner;
    public final StringBuilder numberText;
    /**
     * One-element holder; element 0 is the number text that run parses.
     */
    public final String[] numberHolder;
    public final String price;
    public final String period;
    public final String symbol;

    public PriceUpdate(BillingCallback owner, StringBuilder numberText, String[] numberHolder, String price, String period, String symbol) {
        this.owner = owner;
        this.numberText = numberText;
        this.numberHolder = numberHolder;
        this.price = price;
        this.period = period;
        this.symbol = symbol;
    }

    @Override
    public final void run() {
        String[] numberHolder = this.numberHolder;
        StringBuilder numberText = this.numberText;
        // BillingCallback always passes a builder, so this copies the builder's text into
        // numberHolder[0]; otherwise numberHolder[0] keeps the value it was given.
        if (numberText != null) {
            Log.e("suscription", " if ::: ");
            numberHolder[0] = numberText.toString();

        } else {
            StringBuilder builder = new StringBuilder();
            String price = this.price;
            Log.e("suscription", " else ::: " + price + "___" + price.length() + "___");
            for(int j = 0; j < price.length(); ++j) {
                char c = price.charAt(j);
                if (!Character.isDigit(c) && c != '.' && ',' != c) {
                    builder.append(c);
                }
            }
        }

        DecimalFormat df = new DecimalFormat("#,##,###.##");
        Log.e("YYYYY", "444---: " + numberHolder[0]);
        float price = SubscriptionActivity.parseFloatValue(this.owner.activity,
                numberHolder[0].replace(",", ""));

        // Reverses the discount: with yearly_discount_2 at 20, a price of 80 gives 80 / 0.8 = 100
        // as the full price. A discount of 100 divides by zero and yields Infinity.
        float strPrice = price / (float) (1.0 - UtilSharedPreference.yearly_discount_2 / 100.0F);
        this.owner.activity.binding.yearlyPeriodText.setText(this.period);
        this.owner.activity.binding.yearlyPriceText.setText(this.symbol + df.format(price));
        this.owner.activity.binding.yearlyFullPriceText.setText(this.symbol + df.format(strPrice));
    }
}
