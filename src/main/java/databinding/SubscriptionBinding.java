/*
 * Holds references to the paywall's views, supplied already found, so that the plan rows, price
 * labels, continue and restore controls and lifetime loader can be reached through named fields.
 * It has no inflate or bind method and performs no lookups or checks of its own. getRoot returns
 * the root given to the constructor, which meets the ViewBinding contract.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import cydetec.waeditor.wamaker.myUtils.TBSStrikeTextView;

/**
 * Typed handles to the views of activity_tbsmy_subscription (the paywall) that SubscriptionActivity
 * and its billing callbacks use. The activity looks the views up itself and passes them in.
 */
public final class SubscriptionBinding implements ViewBinding {
    /**
     * Returned by getRoot; this class enforces no relation between it and contentLayout, and both
     * are whatever the caller passes.
     */
    @NonNull
    public final ConstraintLayout root;
    /** R.id.cancel */
    @NonNull
    public final AppCompatImageView cancel;
    /** R.id.lifetime */
    @NonNull
    public final RelativeLayout lifetimePlan;
    /** R.id.main, the root */
    @NonNull
    public final ConstraintLayout contentLayout;
    /** R.id.monthly */
    @NonNull
    public final RelativeLayout monthlyPlan;
    /** R.id.productPriceLifetime */
    @NonNull
    public final AppCompatTextView lifetimePriceText;
    /** R.id.productPriceMonthly */
    @NonNull
    public final AppCompatTextView monthlyPriceText;
    /** R.id.productPriceYearly */
    @NonNull
    public final AppCompatTextView yearlyPriceText;
    /** R.id.restore */
    @NonNull
    public final TextView restore;
    /** R.id.text_lifetime (the weekly row's price) */
    @NonNull
    public final TextView weeklyPriceText;
    /** R.id.text_lifetime_discount */
    @NonNull
    public final TBSStrikeTextView lifetimeFullPriceText;
    /** R.id.textMonthly */
    @NonNull
    public final TextView monthlyPeriodText;
    /** R.id.textYearly */
    @NonNull
    public final TextView yearlyPeriodText;
    /** R.id.textyeardiscount */
    @NonNull
    public final TBSStrikeTextView yearlyFullPriceText;
    /** R.id.txtContinue */
    @NonNull
    public final TextView txtContinue;
    /** R.id.txtLifePWeek */
    @NonNull
    public final TextView trialText;
    /** R.id.weekly */
    @NonNull
    public final LinearLayout weeklyPlan;
    /** R.id.yearly */
    @NonNull
    public final RelativeLayout yearlyPlan;
    /** R.id.shimmer_view_container1 */
    @NonNull
    public final ShimmerFrameLayout lifetimeLoader;

    public SubscriptionBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView cancel,
            @NonNull RelativeLayout lifetimePlan, @NonNull ConstraintLayout contentLayout,
            @NonNull RelativeLayout monthlyPlan, @NonNull AppCompatTextView lifetimePriceText,
            @NonNull AppCompatTextView monthlyPriceText, @NonNull AppCompatTextView yearlyPriceText,
            @NonNull TextView restore, @NonNull TextView weeklyPriceText,
            @NonNull TBSStrikeTextView lifetimeFullPriceText, @NonNull TextView monthlyPeriodText,
            @NonNull TextView yearlyPeriodText, @NonNull TBSStrikeTextView yearlyFullPriceText,
            @NonNull TextView txtContinue, @NonNull TextView trialText, @NonNull LinearLayout weeklyPlan,
            @NonNull RelativeLayout yearlyPlan, @NonNull ShimmerFrameLayout lifetimeLoader) {
        // Plain reference assignments; no view is modified, so building the binding has no visible
        // effect on screen.
        this.root = root;
        this.cancel = cancel;
        this.lifetimePlan = lifetimePlan;
        this.contentLayout = contentLayout;
        this.monthlyPlan = monthlyPlan;
        this.lifetimePriceText = lifetimePriceText;
        this.monthlyPriceText = monthlyPriceText;
        this.yearlyPriceText = yearlyPriceText;
        this.restore = restore;
        this.weeklyPriceText = weeklyPriceText;
        this.lifetimeFullPriceText = lifetimeFullPriceText;
        this.monthlyPeriodText = monthlyPeriodText;
        this.yearlyPeriodText = yearlyPeriodText;
        this.yearlyFullPriceText = yearlyFullPriceText;
        this.txtContinue = txtContinue;
        this.trialText = trialText;
        this.weeklyPlan = weeklyPlan;
        this.yearlyPlan = yearlyPlan;
        this.lifetimeLoader = lifetimeLoader;
    }

    /**
     * Implements ViewBinding by returning root exactly as supplied, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
