/*
 * Gives typed access to the views of layout templayout5. The inflate methods create the tree and
 * then call bind, and bind can also wrap a tree built elsewhere. bind tries nine child IDs one
 * after another and returns a binding only if all of them are found. The root FrameLayout fills
 * two fields, rootView and clock, and every field is set once and never reassigned.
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

public final class Templayout5Binding implements ViewBinding {
    /**
     * Returned by getRoot; it refers to the same FrameLayout as clock.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView battery;

    /**
     * bind fills this with the root view itself rather than looking up a child, so it covers the
     * whole layout.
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
     * Called only from bind, in the order written there; frameLayout and frameLayout2 receive one
     * object.
     */
    private Templayout5Binding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextClock textClock, @NonNull TextView textView5, @NonNull TextClock textClock2) {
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
    public static Templayout5Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent is handled by calling addView below, not by the inflater, which is given
     * false and uses the parent only for layout parameters. A true flag with a null parent fails
     * at addView.
     */
    @NonNull
    public static Templayout5Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.templayout5, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The lookups run in a fixed order, and i always holds the ID currently being checked. For
     * example, if only tc1_minute is missing, the first eight checks pass, i ends as
     * R.id.tc1_minute, and the exception names that ID.
     */
    @NonNull
    public static Templayout5Binding bind(@NonNull View view) {
        int i = R.id.battery;
        TextView textView = ViewBindings.findChildViewById(view, R.id.battery);
        if (textView != null) {
            // This cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here.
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
                                            return new Templayout5Binding(frameLayout, textView, frameLayout, imageView, linearLayout, textView2, textView3, textView4, textClock, textView5, textClock2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
