/*
 * Ties the activity_main layout's eleven child views to typed final fields. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up each id in order and
 * constructs the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first missing id. The root has to be a ConstraintLayout, since bind casts it to that
 * type.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import digitalclock.wallplive.dispaod.R;

/**
 * Instances come only from inflate or bind, and every field is final, so each keeps the view found
 * at bind time for the binding's whole life.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final FrameLayout flNativeSmallPlaceholder;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final ImageView morebtn;
    @NonNull
    public final CardView privacyPolicy;
    @NonNull
    public final CardView rate;
    @NonNull
    public final CardView share;
    @NonNull
    public final CardView tab1;
    @NonNull
    public final CardView tab2;
    @NonNull
    public final TextView tvNavads;
    /**
     * Private root stored as the ConstraintLayout that bind cast it to, and returned unchanged by
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Called only from bind once all eleven lookups have succeeded, so no argument reaching here
     * is null.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageView btnClose, @NonNull FrameLayout flNativeSmallPlaceholder,
            @NonNull LinearLayout llMore, @NonNull ImageView morebtn, @NonNull CardView privacyPolicy,
            @NonNull CardView rate, @NonNull CardView share, @NonNull CardView tab1, @NonNull CardView tab2,
            @NonNull TextView tvNavads) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnClose = btnClose;
        this.flNativeSmallPlaceholder = flNativeSmallPlaceholder;
        this.llMore = llMore;
        this.morebtn = morebtn;
        this.privacyPolicy = privacyPolicy;
        this.rate = rate;
        this.share = share;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tvNavads = tvNavads;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, leaving the root without container
     * layout parameters.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout parameters for the root, and
        // attaching happens next so the returned root stays the layout's own top view.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If an id is missing, bind throws after the root has already been added to parent when
        // attaching was requested.
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Each id is stored before its lookup, so a break leaves id naming the view that was
            // not found.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.fl_native_small_placeholder;
            FrameLayout flNativeSmallPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flNativeSmallPlaceholder == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.morebtn;
            ImageView morebtn = ViewBindings.findChildViewById(rootView, id);
            if (morebtn == null) {
                break missingId;
            }

            // The five CardView lookups follow the same pattern; a layout without a rate card, for
            // instance, leaves id as R.id.rate when the block is left.
            id = R.id.privacy_policy;
            CardView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.rate;
            CardView rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.share;
            CardView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.tab1;
            CardView tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            CardView tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tv_navads;
            TextView tvNavads = ViewBindings.findChildViewById(rootView, id);
            if (tvNavads == null) {
                break missingId;
            }

            // Reached only with all eleven views found; a root of any type other than
            // ConstraintLayout fails here with ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, appBar, btnClose,
                    flNativeSmallPlaceholder, llMore, morebtn, privacyPolicy, rate, share, tab1, tab2,
                    tvNavads);
        }
        // Resolves the first missing id to its full resource name; a layout lacking btn_close
        // reports that id, the second one checked, even if later ids are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
