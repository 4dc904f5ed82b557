/*
 * Gives typed access to the views of activity_bg_sticker_change, whose root is a LinearLayout.
 * Creation always runs inflate, then bind, then the private constructor. bind fetches thirteen
 * child views by ID in a fixed order and either builds the binding with all of them or throws,
 * naming the first absent ID. The rootView field stays private and is exposed only through
 * getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import digitalclock.wallplive.dispaod.R;

/**
 * Typed handles to the views of activity_bg_sticker_change (the editor's background and sticker
 * picker).
 */
public final class ActivityBgStickerChangeBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; getRoot is its only accessor, and the cast in bind fixes
     * its type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnInternetRetry;
    @NonNull
    public final LinearLayout clNoInternet;
    @NonNull
    public final LinearLayout errorLayout;
    /**
     * flAds and shimmerLayout are plain container references; nothing in this class adds children
     * to them or starts the shimmer.
     */
    @NonNull
    public final FrameLayout flAds;
    @NonNull
    public final ImageView imgCreation;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCreate;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView txtRefresh;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments arrive in the order bind collects them; bind calls this only when every lookup
     * succeeded, so none of them is null here.
     */
    private ActivityBgStickerChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnInternetRetry,
                                           @NonNull LinearLayout clNoInternet, @NonNull LinearLayout errorLayout, @NonNull FrameLayout flAds,
                                           @NonNull ImageView imgCreation, @NonNull ImageView ivBack, @NonNull ShimmerFrameLayout shimmerLayout,
                                           @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvCreate,
                                           @NonNull TextView tvTitle, @NonNull TextView txtRefresh, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnInternetRetry = btnInternetRetry;
        this.clNoInternet = clNoInternet;
        this.errorLayout = errorLayout;
        this.flAds = flAds;
        this.imgCreation = imgCreation;
        this.ivBack = ivBack;
        this.shimmerLayout = shimmerLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvCreate = tvCreate;
        this.tvTitle = tvTitle;
        this.txtRefresh = txtRefresh;
        this.viewPager = viewPager;
    }

    /**
     * Returns the view bind received, narrowed to LinearLayout by the cast in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, so the root gets no parent-derived layout
     * params and stays detached.
     */
    @NonNull
    public static ActivityBgStickerChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBgStickerChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops LayoutInflater from attaching the view itself. With a non-null
        // parent it still builds layout params for that parent, and the return value is the layout
        // root instead of the parent.
        View root = inflater.inflate(R.layout.activity_bg_sticker_change, parent, false);
        // When attachToParent is true the view is added before bind runs, so a failing bind leaves
        // it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBgStickerChangeBinding bind(@NonNull View rootView) {
        // Seeded with the first ID; each later step overwrites it before its lookup, so on failure
        // it names the view that was not found.
        int id = R.id.btn_internet_retry;
        // Labeled block: any null lookup breaks straight to the error path below, skipping the
        // remaining lookups and the constructor.
        missingId:
        {
            TextView btnInternetRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnInternetRetry == null) {
                break missingId;
            }
            id = R.id.cl_no_internet;
            LinearLayout clNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (clNoInternet == null) {
                break missingId;
            }
            id = R.id.error_layout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            id = R.id.fl_ads;
            FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
            if (flAds == null) {
                break missingId;
            }
            id = R.id.img_creation;
            ImageView imgCreation = ViewBindings.findChildViewById(rootView, id);
            if (imgCreation == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_create;
            TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreate == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.txt_refresh;
            TextView txtRefresh = ViewBindings.findChildViewById(rootView, id);
            if (txtRefresh == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups returned non-null; the cast throws
            // ClassCastException if the inflated root is not a LinearLayout.
            return new ActivityBgStickerChangeBinding((LinearLayout) rootView, btnInternetRetry, clNoInternet, errorLayout, flAds,
                    imgCreation, ivBack, shimmerLayout, tabLayout, toolbar, tvCreate, tvTitle, txtRefresh, viewPager);
        }
        // Example: if tab_layout is missing, the lookups from btn_internet_retry through
        // shimmer_layout succeed, id equals R.id.tab_layout, and the message ends with that ID's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
