/*
 * Binds the views of the wall_tempemojilayout6 layout to typed fields: a FrameLayout root, an
 * emojiicon image, a LinearLayout, three TextViews and two TextClocks. Both inflate overloads
 * create the view tree and give its root to bind. bind searches for each required child by id and
 * builds the binding only if every search succeeds. Callers with an already inflated tree can use
 * bind alone. Since the fields are final, one binding always describes the same tree.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class WallTempemojilayout6Binding implements ViewBinding {
    @NonNull
    public final FrameLayout clock;

    @NonNull
    public final ImageView emojiicon;

    @NonNull
    public final LinearLayout mainclocklayout;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tc1Ampm;

    @NonNull
    public final TextView tc1Date;

    @NonNull
    public final TextView tc1Devider;

    @NonNull
    public final TextClock tc1Hour;

    @NonNull
    public final TextClock tc1Minute;

    private WallTempemojilayout6Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout clock, @NonNull ImageView emojiicon, @NonNull LinearLayout mainclocklayout, @NonNull TextView tc1Ampm, @NonNull TextView tc1Date, @NonNull TextView tc1Devider, @NonNull TextClock tc1Hour, @NonNull TextClock tc1Minute) {
        this.rootView = rootView;
        this.clock = clock;
        this.emojiicon = emojiicon;
        this.mainclocklayout = mainclocklayout;
        this.tc1Ampm = tc1Ampm;
        this.tc1Date = tc1Date;
        this.tc1Devider = tc1Devider;
        this.tc1Hour = tc1Hour;
        this.tc1Minute = tc1Minute;
    }

    @NonNull
    public static WallTempemojilayout6Binding bind(@NonNull View rootView) {
        // The cast runs first, so a root of another type fails with ClassCastException before any
        // lookup.
        FrameLayout root = (FrameLayout) rootView;
        // id always names the lookup under way, so a null result leaves it on the first missing
        // view for the exception below, and later lookups do not run.
        int id = R.id.emojiicon;
        ImageView emojiicon = ViewBindings.findChildViewById(rootView, (int) R.id.emojiicon);
        if (emojiicon != null) {
            id = R.id.mainclocklayout;
            LinearLayout mainclocklayout = ViewBindings.findChildViewById(rootView, (int) R.id.mainclocklayout);
            if (mainclocklayout != null) {
                id = R.id.tc1_ampm;
                TextView tc1Ampm = ViewBindings.findChildViewById(rootView, (int) R.id.tc1_ampm);
                if (tc1Ampm != null) {
                    id = R.id.tc1_date;
                    TextView tc1Date = ViewBindings.findChildViewById(rootView, (int) R.id.tc1_date);
                    if (tc1Date != null) {
                        id = R.id.tc1_devider;
                        TextView tc1Devider = ViewBindings.findChildViewById(rootView, (int) R.id.tc1_devider);
                        if (tc1Devider != null) {
                            id = R.id.tc1_hour;
                            TextClock tc1Hour = ViewBindings.findChildViewById(rootView, (int) R.id.tc1_hour);
                            if (tc1Hour != null) {
                                id = R.id.tc1_minute;
                                TextClock tc1Minute = ViewBindings.findChildViewById(rootView, (int) R.id.tc1_minute);
                                if (tc1Minute != null) {
                                    // Reached only when every lookup returned a view; the cast
                                    // root is stored both as rootView and as clock.
                                    return new WallTempemojilayout6Binding(root, root, emojiicon, mainclocklayout, tc1Ampm, tc1Date, tc1Devider, tc1Hour, tc1Minute);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName renders id as a package:type/entry name, so the message names, for
        // example, the emojiicon entry instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static WallTempemojilayout6Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root has no LayoutParams until it is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallTempemojilayout6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lets the inflater build suitable LayoutParams; attaching is done below, so
        // bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.wall_tempemojilayout6, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        // Returns the same object as clock.
        return this.rootView;
    }
}
