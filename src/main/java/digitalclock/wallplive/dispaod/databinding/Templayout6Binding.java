/*
 * Wraps layout templayout6 so its views are available as final fields. Inflating calls bind on the
 * new tree, and bind looks up each required child in turn, throwing at the first missing one. On
 * success, a single private constructor stores all the views. The root FrameLayout is exposed both
 * through getRoot and through the clock field.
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

public final class Templayout6Binding implements ViewBinding {
    /**
     * Same object as clock, since bind passes the root to the constructor twice.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView battery;

    /**
     * This is not a separate child view: it is the layout root, so changes to it apply to every
     * view in the layout.
     */
    @NonNull
    public final FrameLayout clock;

    @NonNull
    public final ImageView icBattery;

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
    public final TextView tc1Label;

    @NonNull
    public final TextClock tc1Minute;

    /**
     * The parameter order is positional and matches bind's call; reordering either side would
     * silently assign views to the wrong fields wherever the types match.
     */
    private Templayout6Binding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextClock textClock, @NonNull TextView textView5, @NonNull TextClock textClock2) {
        this.rootView = frameLayout;
        this.battery = textView;
        this.clock = frameLayout2;
        this.icBattery = imageView;
        this.mainclocklayout = linearLayout;
        this.tc1Ampm = textView2;
        this.tc1Date = textView3;
        this.tc1Devider = textView4;
        this.tc1Hour = textClock;
        this.tc1Label = textView5;
        this.tc1Minute = textClock2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static Templayout6Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater receives the parent but never attaches, so that layout parameters come from
     * viewGroup; the manual addView then attaches only when asked. When attachToParent is true,
     * viewGroup must be non-null.
     */
    @NonNull
    public static Templayout6Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.templayout6, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * ViewBindings.findChildViewById searches the root's descendants for each ID, and i is updated
     * just before each search. For example, if ic_battery is absent, battery passes, i becomes
     * R.id.ic_battery, and the error names ic_battery.
     */
    @NonNull
    public static Templayout6Binding bind(@NonNull View view) {
        int i = R.id.battery;
        TextView textView = ViewBindings.findChildViewById(view, R.id.battery);
        if (textView != null) {
            // The cast comes after the first successful lookup, so a non-FrameLayout root throws
            // ClassCastException only when battery exists.
            FrameLayout frameLayout = (FrameLayout) view;
            i = R.id.ic_battery;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.ic_battery);
            if (imageView != null) {
                i = R.id.mainclocklayout;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.mainclocklayout);
                if (linearLayout != null) {
                    i = R.id.tc1_ampm;
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.tc1_ampm);
                    if (textView2 != null) {
                        i = R.id.tc1_date;
                        TextView textView3 = ViewBindings.findChildViewById(view, R.id.tc1_date);
                        if (textView3 != null) {
                            i = R.id.tc1_devider;
                            TextView textView4 = ViewBindings.findChildViewById(view, R.id.tc1_devider);
                            if (textView4 != null) {
                                i = R.id.tc1_hour;
                                TextClock textClock = ViewBindings.findChildViewById(view, R.id.tc1_hour);
                                if (textClock != null) {
                                    i = R.id.tc1_label;
                                    TextView textView5 = ViewBindings.findChildViewById(view, R.id.tc1_label);
                                    if (textView5 != null) {
                                        i = R.id.tc1_minute;
                                        TextClock textClock2 = ViewBindings.findChildViewById(view, R.id.tc1_minute);
                                        if (textClock2 != null) {
                                            return new Templayout6Binding(frameLayout, textView, frameLayout, imageView, linearLayout, textView2, textView3, textView4, textClock, textView5, textClock2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All failed checks end up here, and the message uses the last ID recorded in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
