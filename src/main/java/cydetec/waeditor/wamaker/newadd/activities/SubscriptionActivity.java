/*
 * Presents a subscription screen. onCreate inflates the layout, checks that every required view
 * exists, wraps them in a SubscriptionBinding, highlights the lifetime plan tile and, when the
 * internet check passes, connects to Google Play Billing. The billingClient built by
 * connectBilling is the state the rest of the class shares. onResume queries existing subscription
 * purchases through it. The two static launch methods start purchase flows through it from the
 * first entry of productDetails or subscriptionProducts. handlePurchase acknowledges purchases
 * through it. Clicks and billing results are handed to listener classes, and each of them receives
 * this activity.
 */
package cydetec.waeditor.wamaker.newadd.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;

import app.media.callbacks.MultiCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

import databinding.SubscriptionBinding;

import digitalclock.wallplive.dispaod.R;

import subscription.billing.BillingCallback;
import subscription.billing.PurchaseListener;
import subscription.billing.SubscriptionClickListener;
import subscription.billing.SubscriptionPlanListener;

import app.editor.util.EditorUtils;

import cydetec.waeditor.wamaker.myUtils.TBSStrikeTextView;
import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SubscriptionActivity extends AppCompatActivity {
    /**
     * Holds this activity once onCreate reaches its setup. connectBilling and the static launch
     * methods use it as the Context and as the host Activity, so it must be set before either of
     * them runs.
     */
    public SubscriptionActivity selfActivity;
    public int retryCount;
    public int selectedIndex;
    public int lastIndex;
    public Handler handler;
    /**
     * Null until connectBilling runs. onResume checks it for null, but the launch methods and
     * handlePurchase call it directly.
     */
    public BillingClient billingClient;
    /**
     * launchOfferPurchase reads only the first entry of this list. onCreate creates it empty.
     */
    public ArrayList<ProductDetails> subscriptionProducts;
    /**
     * launchPurchase reads only the first entry of this list. onCreate creates it empty.
     */
    public ArrayList<ProductDetails> productDetails;
    public List<ProductDetails.SubscriptionOfferDetails> pendingProducts;
    public static final int DEFAULT_SELECTION = 0;

    public SubscriptionBinding binding;

    /**
     * Reads input as a US-formatted number, so a comma is a grouping separator: "1,299.00" yields
     * 1299.0. NumberFormat.parse stops at the first character it cannot use, so "12.99 USD" yields
     * 12.99.
     */
    public static Float parseFloatValue(SubscriptionActivity subscriptionActivity, String input) {
        NumberFormat decimalFormat = NumberFormat.getInstance(Locale.US);

        try {
            // Parse the input string
            Number number = decimalFormat.parse(input);
            float value = number.floatValue();
            // Output the parsed value
            Log.e("getValueFloat", "getValueFloat: " + value);

            return value;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when NumberFormat cannot read a number from the start of input, for example
        // "$12.99". Float.valueOf then parses the whole string and throws NumberFormatException
        // unless it is a plain float literal.
        return Float.valueOf(input);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getSupportActionBar returns null when the theme supplies no action bar, so the hide call
        // is guarded.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        // The window's insets controller hides the system bars; they come back on a swipe.
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // This content view is replaced once the separately inflated tree below passes every
        // check. If a check fails, the exception is thrown before that replacement happens.
        setContentView(R.layout.activity_tbsmy_subscription);

        // A second, independent inflation of the same layout with no parent. The lookups search
        // this tree, and it becomes the binding's root and the final content view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_tbsmy_subscription, null, false);
        // Every required view is looked up in turn; the first one missing is reported after the block.
        int missingId = R.id.appCompatImageView1;
        // The labeled block lets any failed lookup jump straight to the exception after it, with
        // missingId still holding the ID just checked. On success the block ends with a return, so
        // the throw is reached only on failure.
        lookup:
        {
            // Views that are only checked and not kept must still be present. A layout that lacks
            // any of them fails here, at creation.
            if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.appCompatImageView1) == null) {
                break lookup;
            }
            missingId = R.id.button_view;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.button_view) == null) {
                break lookup;
            }
            missingId = R.id.cancel;
            AppCompatImageView cancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cancel);
            if (cancel == null) {
                break lookup;
            }
            missingId = R.id.constraintLayout3;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout3) == null) {
                break lookup;
            }
            missingId = R.id.constraintLayout4;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout4) == null) {
                break lookup;
            }
            missingId = R.id.img_pro;
            if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.img_pro) == null) {
                break lookup;
            }
            missingId = R.id.info;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.info) == null) {
                break lookup;
            }
            missingId = R.id.iv_affordable_price;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_affordable_price) == null) {
                break lookup;
            }
            missingId = R.id.life_final_lin;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.life_final_lin) == null) {
                break lookup;
            }
            missingId = R.id.life_tag_lin;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.life_tag_lin) == null) {
                break lookup;
            }
            missingId = R.id.lifetime;
            RelativeLayout lifetime = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lifetime);
            if (lifetime == null) {
                break lookup;
            }
            // The root of the layout must itself be a ConstraintLayout. Otherwise this cast throws
            // ClassCastException instead of the missing-view exception.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            missingId = R.id.monthly;
            RelativeLayout monthly = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.monthly);
            if (monthly == null) {
                break lookup;
            }
            missingId = R.id.product_dis_2_lifetime;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.product_dis_2_lifetime) == null) {
                break lookup;
            }
            missingId = R.id.product_name_month;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.product_name_month) == null) {
                break lookup;
            }
            missingId = R.id.product_price_dis_2_year;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.product_price_dis_2_year) == null) {
                break lookup;
            }
            missingId = R.id.productPriceLifetime;
            AppCompatTextView productPriceLifetime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.productPriceLifetime);
            if (productPriceLifetime == null) {
                break lookup;
            }
            missingId = R.id.productPriceMonthly;
            AppCompatTextView productPriceMonthly = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.productPriceMonthly);
            if (productPriceMonthly == null) {
                break lookup;
            }
            missingId = R.id.productPriceYearly;
            AppCompatTextView productPriceYearly = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.productPriceYearly);
            if (productPriceYearly == null) {
                break lookup;
            }
            missingId = R.id.restore;
            TextView restore = (TextView) ViewBindings.findChildViewById(rootView, R.id.restore);
            if (restore == null) {
                break lookup;
            }
            missingId = R.id.restore_info;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.restore_info) == null) {
                break lookup;
            }
            missingId = R.id.restore_ll;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.restore_ll) == null) {
                break lookup;
            }
            missingId = R.id.shimmer_view_container;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container) == null) {
                break lookup;
            }
            missingId = R.id.shimmer_view_container1;
            ShimmerFrameLayout lifetimeLoader = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container1);
            if (lifetimeLoader == null) {
                break lookup;
            }
            missingId = R.id.text_lifetime;
            TextView textLifetime = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_lifetime);
            if (textLifetime == null) {
                break lookup;
            }
            missingId = R.id.text_lifetime_discount;
            TBSStrikeTextView textLifetimeDiscount = (TBSStrikeTextView) ViewBindings.findChildViewById(rootView, R.id.text_lifetime_discount);
            if (textLifetimeDiscount == null) {
                break lookup;
            }
            missingId = R.id.textMonthly;
            TextView textMonthly = (TextView) ViewBindings.findChildViewById(rootView, R.id.textMonthly);
            if (textMonthly == null) {
                break lookup;
            }
            missingId = R.id.textYearly;
            TextView textYearly = (TextView) ViewBindings.findChildViewById(rootView, R.id.textYearly);
            if (textYearly == null) {
                break lookup;
            }
            missingId = R.id.textyeardiscount;
            TBSStrikeTextView textYearDiscount = (TBSStrikeTextView) ViewBindings.findChildViewById(rootView, R.id.textyeardiscount);
            if (textYearDiscount == null) {
                break lookup;
            }
            missingId = R.id.txtContinue;
            TextView txtContinue = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtContinue);
            if (txtContinue == null) {
                break lookup;
            }
            missingId = R.id.txt_discount_lifetime;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.txt_discount_lifetime) == null) {
                break lookup;
            }
            missingId = R.id.txtLifePWeek;
            TextView txtLifePWeek = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtLifePWeek);
            if (txtLifePWeek == null) {
                break lookup;
            }
            missingId = R.id.weekly;
            LinearLayout weekly = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.weekly);
            if (weekly == null) {
                break lookup;
            }
            missingId = R.id.year_final_lin;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.year_final_lin) == null) {
                break lookup;
            }
            missingId = R.id.yearly;
            RelativeLayout yearly = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.yearly);
            if (yearly == null) {
                break lookup;
            }

            // Only the views kept in local variables are passed to the binding, and the root
            // layout fills two argument positions.
            binding = new SubscriptionBinding(rootLayout, cancel, lifetime, rootLayout,
                    monthly, productPriceLifetime, productPriceMonthly, productPriceYearly, restore,
                    textLifetime, textLifetimeDiscount, textMonthly, textYearly, textYearDiscount,
                    txtContinue, txtLifePWeek, weekly, yearly, lifetimeLoader);
            setContentView(rootLayout);

            // Handler() with no arguments binds to the current thread's Looper, which is the main
            // thread here because onCreate runs there.
            handler = new Handler();
            selfActivity = this;
            UtilSharedPreference.getInstance(this);

            subscriptionProducts = new ArrayList<>();
            productDetails = new ArrayList<>();
            pendingProducts = new ArrayList<>();

            // The lifetime tile starts both selected and highlighted. selectPlan(0) gives it
            // select_bg and clears the other three tiles.
            binding.lifetimePlan.setSelected(true);
            selectPlan(0);

            // The result decides whether billing connects now. When it is false, only a log line
            // is written and billingClient stays null, so onResume skips its purchase query.
            boolean internet = EditorUtils.checkInternetAndShowDialog(this, false, false, new BillingCallback(this));
            if (internet) {
                connectBilling();
            } else {
                Log.e("subscription", "22  no inter net :: ");
            }
            // Each listener gets this activity and an integer code. The buttons use
            // SubscriptionClickListener with codes 0 to 2, and the four plan tiles use
            // SubscriptionPlanListener with codes 1 to 4.
            binding.cancel.setOnClickListener(new SubscriptionClickListener(this, 0));
            binding.restore.setOnClickListener(new SubscriptionClickListener(this, 1));
            binding.txtContinue.setOnClickListener(new SubscriptionPlanListener(this, 0));
            binding.txtContinue.setOnClickListener(new SubscriptionClickListener(this, 2));
            binding.lifetimePlan.setOnClickListener(new SubscriptionPlanListener(this, 1));
            binding.yearlyPlan.setOnClickListener(new SubscriptionPlanListener(this, 2));
            binding.monthlyPlan.setOnClickListener(new SubscriptionPlanListener(this, 3));
            binding.weeklyPlan.setOnClickListener(new SubscriptionPlanListener(this, 4));
            return;
        }
        // Builds the message from missingId, the first required ID whose lookup returned null, and
        // reports its full resource name. For example, if only restore is absent, the message
        // names the restore ID.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Starts a purchase for the first product in productDetails and adds the first offer's token
     * when the product has subscription offers. A null or empty list shows a toast and starts
     * nothing.
     */
    public static void launchPurchase(SubscriptionActivity subscriptionActivity) {
        ArrayList<ProductDetails> products = subscriptionActivity.productDetails;
        if (products != null && !products.isEmpty()) {
            ProductDetails item = subscriptionActivity.productDetails.get(0);
            BillingFlowParams.ProductDetailsParams.Builder productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder();
            productDetailsParams.setProductDetails(item);
            List<ProductDetails.SubscriptionOfferDetails> offers = item.getSubscriptionOfferDetails();
            // A product with no subscription offers, such as a one-time product whose offer list
            // is null, is launched without an offer token.
            if (offers != null && !offers.isEmpty()) {
                String offerToken = offers.get(0).getOfferToken();
                if (offerToken != null) {
                    productDetailsParams.setOfferToken(offerToken);
                }
            }
            BillingFlowParams billingFlowRequest = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(productDetailsParams.build()))
                    .build();
            // The purchase outcome is not returned here. It arrives at the purchases-updated
            // listener registered in connectBilling.
            subscriptionActivity.billingClient.launchBillingFlow(subscriptionActivity.selfActivity, billingFlowRequest);
        } else {
            Toast.makeText(subscriptionActivity, " Something went wrong, try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a purchase for the first product in subscriptionProducts with subscriptionPlan's
     * offer token, so the caller chooses which plan or offer is bought. A null or empty list shows
     * a toast instead.
     */
    public static void launchOfferPurchase(SubscriptionActivity subscriptionActivity, ProductDetails.SubscriptionOfferDetails subscriptionPlan) {
        ArrayList<ProductDetails> products = subscriptionActivity.subscriptionProducts;
        if (products != null && !products.isEmpty()) {
            ProductDetails item = subscriptionActivity.subscriptionProducts.get(0);
            BillingFlowParams.ProductDetailsParams.Builder productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder();
            productDetailsParams.setProductDetails(item);
            String planOfferToken = subscriptionPlan.getOfferToken();
            // A null or empty token throws before any flow starts, and the exception is not caught
            // here.
            if (TextUtils.isEmpty(planOfferToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            productDetailsParams.setOfferToken(planOfferToken);
            BillingFlowParams billingFlowRequest = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(productDetailsParams.build()))
                    .build();
            subscriptionActivity.billingClient.launchBillingFlow(subscriptionActivity.selfActivity, billingFlowRequest);
        } else {
            Toast.makeText(subscriptionActivity, " Something went wrong, try again", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        // billingClient is null when the internet check in onCreate failed, so this query runs
        // only after connectBilling has built a client. It repeats on every resume, for example
        // after returning from the purchase screen.
        BillingClient client = billingClient;
        if (client != null) {
            // "subs" limits the query to subscription purchases, and PurchaseListener receives the
            // resulting list.
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("subs").build();
            client.queryPurchasesAsync(params, new PurchaseListener(this));
        }
    }

    public final void connectBilling() {
        // selfActivity supplies the Context, so this check fails only if connectBilling runs
        // before onCreate assigns it. Each call builds and stores a new client.
        SubscriptionActivity context = this.selfActivity;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Purchase updates go to one BillingCallback, and pending purchases are enabled for
        // one-time products.
        billingClient = BillingClient.newBuilder(context)
                .setListener(new BillingCallback(this))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // The connection is set up asynchronously, and its outcome is reported to a separate
        // BillingCallback instance.
        billingClient.startConnection(new BillingCallback(this));
    }

    /**
     * Highlights one plan tile by index: 0 lifetime, 1 yearly, 2 monthly, and any other value,
     * such as 3 or -1, weekly. Every branch sets all four backgrounds, so exactly one tile shows
     * select_bg afterwards.
     */
    public final void selectPlan(int index) {
        if (index == 0) {
            binding.lifetimePlan.setBackgroundResource(R.drawable.select_bg);
            binding.monthlyPlan.setBackgroundResource(R.drawable.un_select_bg);
            binding.yearlyPlan.setBackgroundResource(R.drawable.un_select_bg);
            binding.weeklyPlan.setBackgroundResource(R.drawable.un_select_bg);
        } else if (index == 1) {
            binding.yearlyPlan.setBackgroundResource(R.drawable.select_bg);
            binding.monthlyPlan.setBackgroundResource(R.drawable.un_select_bg);
            binding.lifetimePlan.setBackgroundResource(R.drawable.un_select_bg);
            binding.weeklyPlan.setBackgroundResource(R.drawable.un_select_bg);
        } else if (index == 2) {
            binding.monthlyPlan.setBackgroundResource(R.drawable.select_bg);
            binding.lifetimePlan.setBackgroundResource(R.drawable.un_select_bg);
            binding.yearlyPlan.setBackgroundResource(R.drawable.un_select_bg);
            binding.weeklyPlan.setBackgroundResource(R.drawable.un_select_bg);
        } else {
            binding.weeklyPlan.setBackgroundResource(R.drawable.select_bg);
            binding.monthlyPlan.setBackgroundResource(R.drawable.un_select_bg);
            binding.yearlyPlan.setBackgroundResource(R.drawable.un_select_bg);
            binding.lifetimePlan.setBackgroundResource(R.drawable.un_select_bg);
        }
    }


    /**
     * Shows msg in a snackbar hosted by the nearest suitable ancestor of constraintLayout.
     */
    public static void showSnackbar(ConstraintLayout constraintLayout, String msg) {
        Snackbar.make(constraintLayout, msg, Snackbar.LENGTH_SHORT).show();
    }


    /**
     * Acknowledges a purchase by its token. The billing client reports the result, failures
     * included, to the listener.
     */
    public final void handlePurchase(Purchase purchase) {
        // A null token throws before anything is sent. The acknowledgement also relies on the
        // billingClient built by connectBilling.
        String purchaseToken = purchase.getPurchaseToken();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        billingClient.acknowledgePurchase(acknowledgeParams, new app.wallpaper.callbacks.MultiCallback(this, 14));
    }


}
