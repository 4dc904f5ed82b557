/*
 * Runs one of two text updates on the UI thread, chosen by kind, and the type of target must match
 * that kind. Kind 0 expects a BillingCallback and writes the trial line around the given price.
 * Any other kind expects a MultiCallback whose target is the SubscriptionActivity; it shows the
 * lifetime price and hides the loader. A mismatch throws ClassCastException when run.
 */
package subscription.billing;

import android.view.View;


import app.media.callbacks.MultiCallback;

import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;

public final class TextUpdate implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;

    public TextUpdate(Object target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BillingCallback) this.target).activity.binding.trialText.setText("Start at just " + this.text + " for 7 days");
                break;

            default:
                SubscriptionActivity it = (SubscriptionActivity) ((MultiCallback) this.target).target;
                it.binding.lifetimePriceText.setText(this.text);
                it.binding.lifetimeLoader.setVisibility(View.GONE);
        }

    }
}
