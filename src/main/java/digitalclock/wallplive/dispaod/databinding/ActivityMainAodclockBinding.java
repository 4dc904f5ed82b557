/*
 * Binds the views of the activity_main_aodclock layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout resource and hands
 * the resulting root to bind, and bind can also be called directly on a root inflated elsewhere.
 * bind looks up twenty-one child ids in a fixed order and passes them to the private constructor
 * only when every one is found. A single missing id stops the lookups and raises a
 * NullPointerException naming that id. The root must be a LinearLayout because bind casts it to
 * that type.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import digitalclock.wallplive.dispaod.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from
 * inflate or bind and keep the views found at bind time.
 */
public final class ActivityMainAodclockBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backbtn;
    @NonNull
    public final ImageView customdesign;
    @NonNull
    public final LinearLayout digitalclock;
    @NonNull
    public final LinearLayout emojiclock;
    @NonNull
    public final FrameLayout flNativeSmallPlaceholder;
    @NonNull
    public final TextView headertext;
    @NonNull
    public final LinearLayout llBgthemes;
    @NonNull
    public final LinearLayout llEmojithemes;
    @NonNull
    public final LinearLayout llSwitch;
    @NonNull
    public final ImageView myCreation;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final ProgressBar progressbaremoji;
    @NonNull
    public final RecyclerView recyclerViewDigitalclocks;
    @NonNull
    public final RecyclerView recyclerViewEmojiclocks;
    @NonNull
    public final SwitchCompat serviceSwitch;
    @NonNull
    public final TextView serviceText;
    @NonNull
    public final ImageView setting;
    @NonNull
    public final TextView textDClock;
    @NonNull
    public final TextView textEClock;
    @NonNull
    public final TextView tvNavads;
    /**
     * Root of the inflated layout, kept private and exposed through getRoot; its LinearLayout type
     * matches the cast made in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, after checking every argument for null, which is what backs the
     * NonNull annotations on the public fields.
     */
    private ActivityMainAodclockBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageView backbtn, @NonNull ImageView customdesign, @NonNull LinearLayout digitalclock,
            @NonNull LinearLayout emojiclock, @NonNull FrameLayout flNativeSmallPlaceholder,
            @NonNull TextView headertext, @NonNull LinearLayout llBgthemes, @NonNull LinearLayout llEmojithemes,
            @NonNull LinearLayout llSwitch, @NonNull ImageView myCreation, @NonNull ProgressBar progressbar,
            @NonNull ProgressBar progressbaremoji, @NonNull RecyclerView recyclerViewDigitalclocks,
            @NonNull RecyclerView recyclerViewEmojiclocks, @NonNull SwitchCompat serviceSwitch,
            @NonNull TextView serviceText, @NonNull ImageView setting, @NonNull TextView textDClock,
            @NonNull TextView textEClock, @NonNull TextView tvNavads) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backbtn = backbtn;
        this.customdesign = customdesign;
        this.digitalclock = digitalclock;
        this.emojiclock = emojiclock;
        this.flNativeSmallPlaceholder = flNativeSmallPlaceholder;
        this.headertext = headertext;
        this.llBgthemes = llBgthemes;
        this.llEmojithemes = llEmojithemes;
        this.llSwitch = llSwitch;
        this.myCreation = myCreation;
        this.progressbar = progressbar;
        this.progressbaremoji = progressbaremoji;
        this.recyclerViewDigitalclocks = recyclerViewDigitalclocks;
        this.recyclerViewEmojiclocks = recyclerViewEmojiclocks;
        this.serviceSwitch = serviceSwitch;
        this.serviceText = serviceText;
        this.setting = setting;
        this.textDClock = textDClock;
        this.textEClock = textEClock;
        this.tvNavads = tvNavads;
    }

    /**
     * Returns the root that was handed to bind, the top of the tree that holds all the other bound
     * views.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityMainAodclockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    @NonNull
    public static ActivityMainAodclockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told never to attach; parent is still passed so the root's layout
        // parameters are built for that container, and the attach is done by hand below.
        View root = inflater.inflate(R.layout.activity_main_aodclock, parent, false);
        if (attachToParent) {
            // Adding after inflating keeps the returned root equal to the layout's own top view,
            // whereas inflating with attach set to true would return the parent instead.
            parent.addView(root);
        }
        // The lookups happen only now, so a layout missing a required id throws here after the
        // root has already been added to parent when attachToParent is true.
        return bind(root);
    }

    /**
     * Accepts any root view and checks the ids in field order; the first absent one decides the
     * error, so if both backbtn and setting are missing the message names backbtn.
     */
    @NonNull
    public static ActivityMainAodclockBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Each step stores its id before the lookup, so a break leaves id holding exactly the
            // view that was not found.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.backbtn;
            ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
            if (backbtn == null) {
                break missingId;
            }

            id = R.id.customdesign;
            ImageView customdesign = ViewBindings.findChildViewById(rootView, id);
            if (customdesign == null) {
                break missingId;
            }

            id = R.id.digitalclock;
            LinearLayout digitalclock = ViewBindings.findChildViewById(rootView, id);
            if (digitalclock == null) {
                break missingId;
            }

            id = R.id.emojiclock;
            LinearLayout emojiclock = ViewBindings.findChildViewById(rootView, id);
            if (emojiclock == null) {
                break missingId;
            }

            id = R.id.fl_native_small_placeholder;
            FrameLayout flNativeSmallPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flNativeSmallPlaceholder == null) {
                break missingId;
            }

            id = R.id.headertext;
            TextView headertext = ViewBindings.findChildViewById(rootView, id);
            if (headertext == null) {
                break missingId;
            }

            id = R.id.ll_bgthemes;
            LinearLayout llBgthemes = ViewBindings.findChildViewById(rootView, id);
            if (llBgthemes == null) {
                break missingId;
            }

            id = R.id.ll_emojithemes;
            LinearLayout llEmojithemes = ViewBindings.findChildViewById(rootView, id);
            if (llEmojithemes == null) {
                break missingId;
            }

            id = R.id.ll_switch;
            LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llSwitch == null) {
                break missingId;
            }

            id = R.id.myCreation;
            ImageView myCreation = ViewBindings.findChildViewById(rootView, id);
            if (myCreation == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.progressbaremoji;
            ProgressBar progressbaremoji = ViewBindings.findChildViewById(rootView, id);
            if (progressbaremoji == null) {
                break missingId;
            }

            id = R.id.recyclerView_digitalclocks;
            RecyclerView recyclerViewDigitalclocks = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDigitalclocks == null) {
                break missingId;
            }

            id = R.id.recyclerView_emojiclocks;
            RecyclerView recyclerViewEmojiclocks = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewEmojiclocks == null) {
                break missingId;
            }

            id = R.id.serviceSwitch;
            SwitchCompat serviceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (serviceSwitch == null) {
                break missingId;
            }

            id = R.id.service_text;
            TextView serviceText = ViewBindings.findChildViewById(rootView, id);
            if (serviceText == null) {
                break missingId;
            }

            id = R.id.setting;
            ImageView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.text_d_clock;
            TextView textDClock = ViewBindings.findChildViewById(rootView, id);
            if (textDClock == null) {
                break missingId;
            }

            id = R.id.text_e_clock;
            TextView textEClock = ViewBindings.findChildViewById(rootView, id);
            if (textEClock == null) {
                break missingId;
            }

            id = R.id.tv_navads;
            TextView tvNavads = ViewBindings.findChildViewById(rootView, id);
            if (tvNavads == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned views; the cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityMainAodclockBinding((LinearLayout) rootView, appBar, backbtn, customdesign,
                    digitalclock, emojiclock, flNativeSmallPlaceholder, headertext, llBgthemes, llEmojithemes,
                    llSwitch, myCreation, progressbar, progressbaremoji, recyclerViewDigitalclocks, recyclerViewEmojiclocks, serviceSwitch, serviceText, setting, textDClock, textEClock,
                    tvNavads);
        }
        // Runs only after a break; for example, if the seventh lookup, for headertext, fails, id
        // still holds R.id.headertext and getResourceName turns it into its full
        // package:type/entry name for the message. The local string can share the label's name
        // because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException here reports a required view absent from the layout, not a null
        // argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
