/*
 * Binds the views of the activity_main_wallpaperclock layout to typed final fields, so callers use
 * them without repeated lookups. Both inflate overloads inflate the layout resource and pass the
 * root to bind, which can also be called on a root inflated elsewhere. bind looks up twenty child
 * ids in a fixed order and calls the private constructor only when every one is found. The first
 * missing id aborts the lookups with a NullPointerException that names it. The root must be a
 * LinearLayout, since bind casts it to that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import digitalclock.wallplive.dispaod.R;

/**
 * All fields are final and assigned once by the private constructor, so a binding exists only
 * through inflate or bind and keeps the views found then.
 */
public final class ActivityMainWallpaperclockBinding implements ViewBinding {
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
    public final LinearLayout errorAlert;
    @NonNull
    public final FrameLayout flNativeSmallPlaceholder;
    @NonNull
    public final TextView headertext;
    @NonNull
    public final LinearLayout llBgthemes;
    @NonNull
    public final LinearLayout llEmojithemes;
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
    public final ImageView setting;
    @NonNull
    public final TextView textDClock;
    @NonNull
    public final TextView textEClock;
    @NonNull
    public final FrameLayout toolbar;
    @NonNull
    public final TextView tvNavads;
    /**
     * Top view of the layout, private and handed out by getRoot; typed LinearLayout to match the
     * cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, and only after each of the twenty views was found, which backs the
     * NonNull annotations on the fields.
     */
    private ActivityMainWallpaperclockBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageView backbtn, @NonNull ImageView customdesign, @NonNull LinearLayout digitalclock,
            @NonNull LinearLayout emojiclock, @NonNull LinearLayout errorAlert,
            @NonNull FrameLayout flNativeSmallPlaceholder, @NonNull TextView headertext,
            @NonNull LinearLayout llBgthemes, @NonNull LinearLayout llEmojithemes,
            @NonNull ImageView myCreation, @NonNull ProgressBar progressbar,
            @NonNull ProgressBar progressbaremoji, @NonNull RecyclerView recyclerViewDigitalclocks,
            @NonNull RecyclerView recyclerViewEmojiclocks, @NonNull ImageView setting,
            @NonNull TextView textDClock, @NonNull TextView textEClock, @NonNull FrameLayout toolbar,
            @NonNull TextView tvNavads) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backbtn = backbtn;
        this.customdesign = customdesign;
        this.digitalclock = digitalclock;
        this.emojiclock = emojiclock;
        this.errorAlert = errorAlert;
        this.flNativeSmallPlaceholder = flNativeSmallPlaceholder;
        this.headertext = headertext;
        this.llBgthemes = llBgthemes;
        this.llEmojithemes = llEmojithemes;
        this.myCreation = myCreation;
        this.progressbar = progressbar;
        this.progressbaremoji = progressbaremoji;
        this.recyclerViewDigitalclocks = recyclerViewDigitalclocks;
        this.recyclerViewEmojiclocks = recyclerViewEmojiclocks;
        this.setting = setting;
        this.textDClock = textDClock;
        this.textEClock = textEClock;
        this.toolbar = toolbar;
        this.tvNavads = tvNavads;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no container layout parameters and stays
     * detached.
     */
    @NonNull
    public static ActivityMainWallpaperclockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent fails, because addView is then called on
     * parent.
     */
    @NonNull
    public static ActivityMainWallpaperclockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent only shapes the root's layout parameters,
        // and attaching is done separately so the returned view is the layout's own root rather
        // than parent.
        View root = inflater.inflate(R.layout.activity_main_wallpaperclock, parent, false);
        if (attachToParent) {
            // The root joins parent before bind runs, so a layout missing a required id throws
            // after it is already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in field order and reports only the first absent one; if both errorAlert and
     * toolbar are missing, the message names errorAlert because it is checked sixth and toolbar
     * nineteenth.
     */
    @NonNull
    public static ActivityMainWallpaperclockBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Storing the id before each lookup is what lets the code after the block know which
            // view was missing.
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

            // errorAlert is required like the rest; a layout without error_alert fails here even
            // if every later view exists.
            id = R.id.error_alert;
            LinearLayout errorAlert = ViewBindings.findChildViewById(rootView, id);
            if (errorAlert == null) {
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

            // toolbar is looked up as a FrameLayout, so the view with this id has to be one for
            // the assignment to succeed.
            id = R.id.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_navads;
            TextView tvNavads = ViewBindings.findChildViewById(rootView, id);
            if (tvNavads == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned views; a root that is not a
            // LinearLayout makes this cast throw ClassCastException.
            return new ActivityMainWallpaperclockBinding((LinearLayout) rootView, appBar, backbtn,
                    customdesign, digitalclock, emojiclock, errorAlert, flNativeSmallPlaceholder, headertext,
                    llBgthemes, llEmojithemes, myCreation, progressbar, progressbaremoji,
                    recyclerViewDigitalclocks, recyclerViewEmojiclocks, setting, textDClock, textEClock,
                    toolbar, tvNavads);
        }
        // Runs only after a break, so id is the first missing view's id; for example, a layout
        // lacking headertext, the eighth lookup, reports R.id.headertext by its full
        // package:type/entry name. The local string and the label share a name without clashing
        // because Java keeps labels and variables apart.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception reports a required view absent from the layout, not a null argument passed
        // in.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
