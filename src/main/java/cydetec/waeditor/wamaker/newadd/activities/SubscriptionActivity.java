package cydetec.waeditor.wamaker.newadd.activities;

import accessibility.AccessibilityTimeout;

import actionbar.ActionBarCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewBindings;

import receivers.ActivityRef;

import billing.BillingClient;
import billing.BillingFlowBuilder;
import billing.BillingFlowRequest;
import billing.BillingLogger;
import billing.BillingOptions;
import billing.BillingParams;
import billing.BillingResponses;
import billing.BillingResult;
import billing.PurchaseItem;
import billing.PurchaseTask;
import billing.SubscriptionPlan;
import billing.SubscriptionUpdateParams;

import billingflow.ProductDetailsParams;
import animation.TaskRunnable;

import app.wallpaper.callbacks.MultiCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.material.snackbar.SnackbarContentLayout;

import databinding.SubscriptionBinding;

import decor.DecorViewHolder;

import digitalclock.wallplive.dispaod.R;

import insetsimpl.InsetsControllerApi30;
import insetsimpl.LegacyInsetsController;

import listeners.BillingCallback;
import subscription.billing.PurchaseListener;
import subscription.billing.SubscriptionClickListener;
import subscription.billing.SubscriptionPlanListener;

import lists.ProductDetailsList;
import lists.ProductMapper;

import snackbar.Snackbar;
import snackbar.SnackbarCallback;
import snackbar.SnackbarManager;
import snackbar.SnackbarRecord;

import app.editor.util.EditorUtils;

import cydetec.waeditor.wamaker.myUtils.TBSStrikeTextView;
import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;

import windowinsets.InsetsController;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Paywall screen. It shows the plans, connects to Play Billing only when the device is online,
 * launches purchases and acknowledges completed ones. onCreate creates the three billing lists
 * empty.
 */
public class SubscriptionActivity extends ActivityRef {
    public SubscriptionActivity selfActivity;
    public int retryCount;
    public int selectedIndex;
    public int lastIndex;
    public Handler handler;
    public BillingClient billingClient;
    public ArrayList<PurchaseItem> subscriptionProducts;
    public ArrayList<PurchaseItem> productDetails;
    public List<Purchase> pendingProducts;
    public static final int DEFAULT_SELECTION = 0;

    public SubscriptionBinding binding;

    /**
     * Parses a price-like string using US number rules, so grouping commas are accepted: "1,234.5"
     * gives 1234.5. NumberFormat reads only the leading number, so "12.99 USD" gives 12.99. When
     * no leading number is found, the string goes to Float.valueOf, which throws
     * NumberFormatException for text it cannot read.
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

        return Float.valueOf(input);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBarCompat supportActionBar = getActionBarCompat();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewHolder decorViewHolder = new DecorViewHolder(9, decorView);
        InsetsController insetsController;
        // API 30 and later use the window's own insets controller; older versions use the legacy
        // controller. Both share the same decor view holder, so hideBars and applyBarsBehavior act
        // on the same decor view either way.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(window.getInsetsController(), decorViewHolder);
            insetsController = controllerApi30;
            controllerApi30.window = window;
        } else {
            insetsController = new LegacyInsetsController(window, decorViewHolder);
        }
        insetsController.hideBars();
        insetsController.applyBarsBehavior();
        setContentView(R.layout.activity_tbsmy_subscription);

        // The layout is inflated again here with no parent. The lookups and the binding use this
        // copy, and it replaces the content set just above.
        View rootView = getLayoutInflater().inflate(R.layout.activity_tbsmy_subscription, null, false);
        // Every required view is looked up in turn; the first one missing is reported after the block.
        int missingId = R.id.appCompatImageView1;
        // missingId is assigned just before each lookup, so at any break it names the view that
        // was just tried. A new required view needs the same assign-then-check pair inside this
        // block.
        lookup:
        {
            if ((LottieAnimationView) ViewBindings.findChildViewById(R.id.appCompatImageView1, rootView) == null) {
                break lookup;
            }
            missingId = R.id.button_view;
            if ((LinearLayout) ViewBindings.findChildViewById(R.id.button_view, rootView) == null) {
                break lookup;
            }
            missingId = R.id.cancel;
            AppCompatImageView cancel = (AppCompatImageView) ViewBindings.findChildViewById(R.id.cancel, rootView);
            if (cancel == null) {
                break lookup;
            }
            missingId = R.id.constraintLayout3;
            if ((ConstraintLayout) ViewBindings.findChildViewById(R.id.constraintLayout3, rootView) == null) {
                break lookup;
            }
            missingId = R.id.constraintLayout4;
            if ((LinearLayout) ViewBindings.findChildViewById(R.id.constraintLayout4, rootView) == null) {
                break lookup;
            }
            missingId = R.id.img_pro;
            if ((LottieAnimationView) ViewBindings.findChildViewById(R.id.img_pro, rootView) == null) {
                break lookup;
            }
            missingId = R.id.info;
            if ((LinearLayout) ViewBindings.findChildViewById(R.id.info, rootView) == null) {
                break lookup;
            }
            missingId = R.id.iv_affordable_price;
            if ((ImageView) ViewBindings.findChildViewById(R.id.iv_affordable_price, rootView) == null) {
                break lookup;
            }
            missingId = R.id.life_final_lin;
            if ((LinearLayout) ViewBindings.findChildViewById(R.id.life_final_lin, rootView) == null) {
                break lookup;
            }
            missingId = R.id.life_tag_lin;
            if ((LinearLayout) ViewBindings.findChildViewById(R.id.life_tag_lin, rootView) == null) {
                break lookup;
            }
            missingId = R.id.lifetime;
            RelativeLayout lifetime = (RelativeLayout) ViewBindings.findChildViewById(R.id.lifetime, rootView);
            if (lifetime == null) {
                break lookup;
            }
            // The layout's root must be a ConstraintLayout. Any other root type fails this cast
            // with ClassCastException before the binding is built.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            missingId = R.id.monthly;
            RelativeLayout monthly = (RelativeLayout) ViewBindings.findChildViewById(R.id.monthly, rootView);
            if (monthly == null) {
                break lookup;
            }
            missingId = R.id.product_dis_2_lifetime;
            if ((TextView) ViewBindings.findChildViewById(R.id.product_dis_2_lifetime, rootView) == null) {
                break lookup;
            }
            missingId = R.id.product_name_month;
            if ((TextView) ViewBindings.findChildViewById(R.id.product_name_month, rootView) == null) {
                break lookup;
            }
            missingId = R.id.product_price_dis_2_year;
            if ((TextView) ViewBindings.findChildViewById(R.id.product_price_dis_2_year, rootView) == null) {
                break lookup;
            }
            missingId = R.id.productPriceLifetime;
            AppCompatTextView productPriceLifetime = (AppCompatTextView) ViewBindings.findChildViewById(R.id.productPriceLifetime, rootView);
            if (productPriceLifetime == null) {
                break lookup;
            }
            missingId = R.id.productPriceMonthly;
            AppCompatTextView productPriceMonthly = (AppCompatTextView) ViewBindings.findChildViewById(R.id.productPriceMonthly, rootView);
            if (productPriceMonthly == null) {
                break lookup;
            }
            missingId = R.id.productPriceYearly;
            AppCompatTextView productPriceYearly = (AppCompatTextView) ViewBindings.findChildViewById(R.id.productPriceYearly, rootView);
            if (productPriceYearly == null) {
                break lookup;
            }
            missingId = R.id.restore;
            TextView restore = (TextView) ViewBindings.findChildViewById(R.id.restore, rootView);
            if (restore == null) {
                break lookup;
            }
            missingId = R.id.restore_info;
            if ((TextView) ViewBindings.findChildViewById(R.id.restore_info, rootView) == null) {
                break lookup;
            }
            missingId = R.id.restore_ll;
            if ((LinearLayout) ViewBindings.findChildViewById(R.id.restore_ll, rootView) == null) {
                break lookup;
            }
            missingId = R.id.shimmer_view_container;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(R.id.shimmer_view_container, rootView) == null) {
                break lookup;
            }
            missingId = R.id.shimmer_view_container1;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(R.id.shimmer_view_container1, rootView) == null) {
                break lookup;
            }
            missingId = R.id.text_lifetime;
            TextView textLifetime = (TextView) ViewBindings.findChildViewById(R.id.text_lifetime, rootView);
            if (textLifetime == null) {
                break lookup;
            }
            missingId = R.id.text_lifetime_discount;
            TBSStrikeTextView textLifetimeDiscount = (TBSStrikeTextView) ViewBindings.findChildViewById(R.id.text_lifetime_discount, rootView);
            if (textLifetimeDiscount == null) {
                break lookup;
            }
            missingId = R.id.textMonthly;
            TextView textMonthly = (TextView) ViewBindings.findChildViewById(R.id.textMonthly, rootView);
            if (textMonthly == null) {
                break lookup;
            }
            missingId = R.id.textYearly;
            TextView textYearly = (TextView) ViewBindings.findChildViewById(R.id.textYearly, rootView);
            if (textYearly == null) {
                break lookup;
            }
            missingId = R.id.textyeardiscount;
            TBSStrikeTextView textYearDiscount = (TBSStrikeTextView) ViewBindings.findChildViewById(R.id.textyeardiscount, rootView);
            if (textYearDiscount == null) {
                break lookup;
            }
            missingId = R.id.txtContinue;
            TextView txtContinue = (TextView) ViewBindings.findChildViewById(R.id.txtContinue, rootView);
            if (txtContinue == null) {
                break lookup;
            }
            missingId = R.id.txt_discount_lifetime;
            if ((TextView) ViewBindings.findChildViewById(R.id.txt_discount_lifetime, rootView) == null) {
                break lookup;
            }
            missingId = R.id.txtLifePWeek;
            TextView txtLifePWeek = (TextView) ViewBindings.findChildViewById(R.id.txtLifePWeek, rootView);
            if (txtLifePWeek == null) {
                break lookup;
            }
            missingId = R.id.weekly;
            LinearLayout weekly = (LinearLayout) ViewBindings.findChildViewById(R.id.weekly, rootView);
            if (weekly == null) {
                break lookup;
            }
            missingId = R.id.year_final_lin;
            if ((LinearLayout) ViewBindings.findChildViewById(R.id.year_final_lin, rootView) == null) {
                break lookup;
            }
            missingId = R.id.yearly;
            RelativeLayout yearly = (RelativeLayout) ViewBindings.findChildViewById(R.id.yearly, rootView);
            if (yearly == null) {
                break lookup;
            }

            // The root layout fills two binding slots. The binding keeps only these references;
            // the other views above are checked for presence but not stored.
            binding = new SubscriptionBinding(rootLayout, cancel, lifetime, rootLayout,
                    monthly, productPriceLifetime, productPriceMonthly, productPriceYearly, restore,
                    textLifetime, textLifetimeDiscount, textMonthly, textYearly, textYearDiscount,
                    txtContinue, txtLifePWeek, weekly, yearly);
            setContentView(rootLayout);

            // new Handler() binds to the looper of the calling thread, which is the main thread in
            // onCreate.
            handler = new Handler();
            // selfActivity must be set before initBillingClient runs, because initBillingClient
            // throws IllegalArgumentException when it is null.
            selfActivity = this;
            UtilSharedPreference.getInstance(this);

            subscriptionProducts = new ArrayList<>();
            productDetails = new ArrayList<>();
            pendingProducts = new ArrayList<>();

            // plan0 is marked selected and highlighted so the first screen matches plan index 0.
            binding.plan0.setSelected(true);
            selectPlan(0);

            // The billing client is created only when the connectivity check passes. Otherwise
            // billingClient stays null, and onResume skips the purchase query.
            boolean internet = EditorUtils.checkInternetAndShowDialog(this, false, false, new BillingCallback(this));
            if (internet) {
                initBillingClient();
            } else {
                Log.e("subscription", "22  no inter net :: ");
            }
            binding.plan0Action.setOnClickListener(new SubscriptionClickListener(this, 0));
            binding.plan1Action.setOnClickListener(new SubscriptionClickListener(this, 1));
            binding.plan2Action.setOnClickListener(new SubscriptionPlanListener(this, 0));
            binding.plan2Action.setOnClickListener(new SubscriptionClickListener(this, 2));
            binding.plan0.setOnClickListener(new SubscriptionPlanListener(this, 1));
            binding.plan1.setOnClickListener(new SubscriptionPlanListener(this, 2));
            binding.plan2.setOnClickListener(new SubscriptionPlanListener(this, 3));
            binding.plan3.setOnClickListener(new SubscriptionPlanListener(this, 4));
            return;
        }
        // Reached only through a break. getResourceName gives the package-qualified id name for
        // the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Always buys the first entry of productDetails and attaches that product's offer token when
     * one is present. A null or empty list shows a toast and launches nothing.
     */
    public static void launchPurchase(SubscriptionActivity subscriptionActivity) {
        ArrayList<PurchaseItem> products = subscriptionActivity.productDetails;
        if (products != null && !products.isEmpty()) {
            ProductDetailsParams productDetailsParams = new ProductDetailsParams();
            PurchaseItem item = subscriptionActivity.productDetails.get(0);
            productDetailsParams.product = item;
            if (item.getOfferDetails() != null) {
                String offerToken = item.getOfferDetails().offerToken;
                if (offerToken != null) {
                    productDetailsParams.offerToken = offerToken;
                }
            }
            ProductDetailsList productDetailsParamsList = ProductMapper.listOf(productDetailsParams.build());
            BillingFlowBuilder flowBuilder = new BillingFlowBuilder();
            SubscriptionUpdateParams updateParams = new SubscriptionUpdateParams();
            updateParams.isDefault = true;
            flowBuilder.updateParams = updateParams;
            flowBuilder.productParamsList = new ArrayList<>(productDetailsParamsList);
            BillingFlowRequest billingFlowRequest = flowBuilder.build();
            subscriptionActivity.billingClient.launchBillingFlow(subscriptionActivity.selfActivity, billingFlowRequest);
        } else {
            Toast.makeText(subscriptionActivity, " Something went wrong, try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like launchPurchase but draws from subscriptionProducts, and the plan's offer token
     * replaces any token read from the product. An empty plan token throws
     * IllegalArgumentException, but an empty product list shows the toast before that check is
     * reached.
     */
    public static void launchOfferPurchase(SubscriptionActivity subscriptionActivity, SubscriptionPlan subscriptionPlan) {
        ArrayList<PurchaseItem> products = subscriptionActivity.subscriptionProducts;
        if (products != null && !products.isEmpty()) {
            ProductDetailsParams productDetailsParams = new ProductDetailsParams();
            PurchaseItem item = subscriptionActivity.subscriptionProducts.get(0);
            productDetailsParams.product = item;
            if (item.getOfferDetails() != null) {
                String offerToken = item.getOfferDetails().offerToken;
                if (offerToken != null) {
                    productDetailsParams.offerToken = offerToken;
                }
            }
            String planOfferToken = subscriptionPlan.offerToken;
            if (TextUtils.isEmpty(planOfferToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            productDetailsParams.offerToken = planOfferToken;
            ProductDetailsList productDetailsParamsList = ProductMapper.listOf(productDetailsParams.build());
            BillingFlowBuilder flowBuilder = new BillingFlowBuilder();
            SubscriptionUpdateParams updateParams = new SubscriptionUpdateParams();
            updateParams.isDefault = true;
            flowBuilder.updateParams = updateParams;
            flowBuilder.productParamsList = new ArrayList<>(productDetailsParamsList);
            BillingFlowRequest billingFlowRequest = flowBuilder.build();
            subscriptionActivity.billingClient.launchBillingFlow(subscriptionActivity.selfActivity, billingFlowRequest);
        } else {
            Toast.makeText(subscriptionActivity, " Something went wrong, try again", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Each resume re-queries "subs" purchases, so changes made while the screen was away are
        // picked up. It does nothing while no client exists.
        BillingClient client = billingClient;
        if (client != null) {
            BillingParams params = new BillingParams();
            params.value = "subs";
            client.queryPurchasesAsync(params, new PurchaseListener(this));
        }
    }

    /**
     * Builds the client with one-time products on and prepaid plans off, then starts connecting.
     * Purchase updates and connection state both go to BillingCallback instances bound to this
     * activity.
     */
    public final void initBillingClient() {
        SubscriptionActivity context = this.selfActivity;
        BillingCallback purchasesCallback = new BillingCallback(this);
        BillingOptions options = new BillingOptions();
        options.oneTimeProductsEnabled = true;
        options.prepaidPlansEnabled = false;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // This passes only because the flag is set true just above; clearing that flag makes every
        // call throw.
        if (!options.oneTimeProductsEnabled) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }

        billingClient = new BillingClient(options, context, purchasesCallback);
        billingClient.startConnection(new BillingCallback(this));
    }

    /**
     * Highlights exactly one of the four plan rows. Indices 0 to 2 pick their own row, and any
     * other value picks plan3.
     */
    public final void selectPlan(int index) {
        if (index == 0) {
            binding.plan0.setBackgroundResource(R.drawable.select_bg);
            binding.plan2.setBackgroundResource(R.drawable.un_select_bg);
            binding.plan1.setBackgroundResource(R.drawable.un_select_bg);
            binding.plan3.setBackgroundResource(R.drawable.un_select_bg);
        } else if (index == 1) {
            binding.plan1.setBackgroundResource(R.drawable.select_bg);
            binding.plan2.setBackgroundResource(R.drawable.un_select_bg);
            binding.plan0.setBackgroundResource(R.drawable.un_select_bg);
            binding.plan3.setBackgroundResource(R.drawable.un_select_bg);
        } else if (index == 2) {
            binding.plan2.setBackgroundResource(R.drawable.select_bg);
            binding.plan0.setBackgroundResource(R.drawable.un_select_bg);
            binding.plan1.setBackgroundResource(R.drawable.un_select_bg);
            binding.plan3.setBackgroundResource(R.drawable.un_select_bg);
        } else {
            binding.plan3.setBackgroundResource(R.drawable.select_bg);
            binding.plan2.setBackgroundResource(R.drawable.un_select_bg);
            binding.plan1.setBackgroundResource(R.drawable.un_select_bg);
            binding.plan0.setBackgroundResource(R.drawable.un_select_bg);
        }
    }


    /**
     * Shows msg in a snackbar hosted by the nearest suitable ancestor of constraintLayout and
     * hands it to the shared SnackbarManager.
     */
    public static void showSnackbar(ConstraintLayout constraintLayout, String msg) {
        View view = constraintLayout;
        int[] styleAttrs = Snackbar.contentStyleAttrs;
        // Walk up to a coordinator layout or the content frame to host the snackbar
        ViewGroup parentGroup = null;
        // A CoordinatorLayout or the android.R.id.content frame ends the climb at once. Any other
        // FrameLayout is remembered and replaced by higher ones, so if neither stop is found, the
        // outermost FrameLayout hosts the snackbar. The climb ends where a parent is not a View.
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // Thrown when no CoordinatorLayout or FrameLayout exists anywhere up the tree.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(Snackbar.contentStyleAttrs);
        // The material snackbar layout is used only when both theme attributes in
        // contentStyleAttrs resolve. If either returns -1, the design layout is used instead.
        int firstStyleId = array.getResourceId(0, -1);
        int secondStyleId = array.getResourceId(1, -1);
        array.recycle();
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(firstStyleId != -1 && secondStyleId != -1
                ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parentGroup, false);
        Snackbar snackbar = new Snackbar(context, parentGroup, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(msg);
        snackbar.duration = -1;

        // Hand the snackbar over to the manager with its effective timeout
        SnackbarManager manager = SnackbarManager.getInstance();
        int timeout = snackbar.duration;
        // A duration of -2 is passed on unchanged. On API 29 and later, any other duration is
        // replaced by the timeout the accessibility manager recommends for it.
        if (timeout == -2) {
            timeout = -2;
        } else if (Build.VERSION.SDK_INT >= 29) {
            timeout = AccessibilityTimeout.getRecommendedTimeout(snackbar.accessibilityManager, timeout);
        }
        SnackbarCallback callback = snackbar.managerCallback;
        Object lock;
        lock = manager.lock;
        // All manager state is read and changed under manager.lock. If this snackbar is already
        // current, its timeout is reset and rescheduled; otherwise it becomes, or updates, the
        // next record.
        synchronized (lock) {
            if (manager.isCurrentSnackbar(callback)) {
                SnackbarRecord current = manager.currentSnackbar;
                current.duration = timeout;
                manager.handler.removeCallbacksAndMessages(current);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
            } else {
                SnackbarRecord next = manager.nextSnackbar;
                if (next != null && callback != null && next.callback.get() == callback) {
                    manager.nextSnackbar.duration = timeout;
                } else {
                    manager.nextSnackbar = new SnackbarRecord(timeout, callback);
                }
                SnackbarRecord current = manager.currentSnackbar;
                // When there is no current snackbar or cancelSnackbarLocked returns false, the
                // current record is cleared and the next one is shown now. A true return leaves
                // the next record waiting.
                if (current == null || !manager.cancelSnackbarLocked(current, 4)) {
                    manager.currentSnackbar = null;
                    manager.showNextSnackbarLocked();
                }
            }
        }
    }


    /**
     * Acknowledges a purchase by its token. Every failure path logs a BillingResult and reports it
     * to the listener synchronously; only a started task reports later.
     */
    public final void handlePurchase(Purchase purchase) {
        JSONObject purchaseJson = purchase.c;
        // The token comes from "token", falling back to "purchaseToken". optString returns "" when
        // both keys are absent, and that case is reported by the empty-token branch below.
        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        BillingParams acknowledgeParams = new BillingParams();
        acknowledgeParams.value = purchaseToken;

        BillingClient client = billingClient;
        MultiCallback listener = new MultiCallback(this, 14);
        // The checks run in a fixed order: disconnected client, then empty token, then feature
        // support, then task start. The first condition that fails decides the reported result.
        if (!client.isReady()) {
            BillingResult result = BillingResponses.serviceDisconnected;
            client.log(BillingLogger.create(2, 3, result));
            listener.onResult(result);
        } else if (TextUtils.isEmpty(acknowledgeParams.value)) {
            zzb.zzk("BillingClient", "Please provide a valid purchase token.");
            BillingResult result = BillingResponses.invalidPurchaseToken;
            client.log(BillingLogger.create(26, 3, result));
            listener.onResult(result);
        } else if (!client.acknowledgeSupported) {
            BillingResult result = BillingResponses.featureNotSupported;
            client.log(BillingLogger.create(27, 3, result));
            listener.onResult(result);
        } else if (client.executeAsync(new PurchaseTask(client, acknowledgeParams, listener, 3), 30000L,
                new TaskRunnable(client, listener, 14), client.getUiHandler()) == null) {
            BillingResult result = client.getServiceResult();
            client.log(BillingLogger.create(25, 3, result));
            listener.onResult(result);
        }
    }


}
