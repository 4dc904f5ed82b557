/*
 * Gives typed, non-null references to the clock views of the wall_templayout3 layout. The inflate
 * methods build the view tree and pass its root to bind, which looks up each required child by id
 * and either throws on the first one absent or hands all of them to the private constructor.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class WallTemplayout3Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The root itself under a second name; bind casts the root rather than searching for it among
     * the children.
     */
    @NonNull
    public final FrameLayout clock;

    @NonNull
    public final LinearLayout mainclocklayout;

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

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private WallTemplayout3Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout clock,
            @NonNull LinearLayout mainclocklayout, @NonNull TextView tc1Ampm,
            @NonNull TextView tc1Date, @NonNull TextView tc1Devider, @NonNull TextClock tc1Hour,
            @NonNull TextClock tc1Minute) {
        this.rootView = rootView;
        this.clock = clock;
        this.mainclocklayout = mainclocklayout;
        this.tc1Ampm = tc1Ampm;
        this.tc1Date = tc1Date;
        this.tc1Devider = tc1Devider;
        this.tc1Hour = tc1Hour;
        this.tc1Minute = tc1Minute;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given layout parameters from a container.
     */
    @NonNull
    public static WallTemplayout3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallTemplayout3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout parameters while the call
        // still returns the root, not the parent; attaching is done separately below and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.wall_templayout3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout, or the cast throws ClassCastException before any lookup
     * runs.
     */
    @NonNull
    public static WallTemplayout3Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Breaking out skips the return and falls through to the throw, with id holding the view
        // that was not found.
        missingId: {
            FrameLayout clock = (FrameLayout) rootView;

            // Lookups run in a fixed order, so when several views are absent only the first is
            // reported.
            id = R.id.mainclocklayout;
            LinearLayout mainclocklayout = ViewBindings.findChildViewById(rootView, id);
            if (mainclocklayout == null) {
                break missingId;
            }

            id = R.id.tc1_ampm;
            TextView tc1Ampm = ViewBindings.findChildViewById(rootView, id);
            if (tc1Ampm == null) {
                break missingId;
            }

            id = R.id.tc1_date;
            TextView tc1Date = ViewBindings.findChildViewById(rootView, id);
            if (tc1Date == null) {
                break missingId;
            }

            id = R.id.tc1_devider;
            TextView tc1Devider = ViewBindings.findChildViewById(rootView, id);
            if (tc1Devider == null) {
                break missingId;
            }

            id = R.id.tc1_hour;
            TextClock tc1Hour = ViewBindings.findChildViewById(rootView, id);
            if (tc1Hour == null) {
                break missingId;
            }

            id = R.id.tc1_minute;
            TextClock tc1Minute = ViewBindings.findChildViewById(rootView, id);
            if (tc1Minute == null) {
                break missingId;
            }

            return new WallTemplayout3Binding((FrameLayout) rootView, clock, mainclocklayout,
                    tc1Ampm, tc1Date, tc1Devider, tc1Hour, tc1Minute);
        }
        // Turns the numeric id into a readable resource name; if only tc1_date were absent, id
        // would hold R.id.tc1_date and its name would end the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
