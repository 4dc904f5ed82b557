/*
 * Inflates or wraps the templayout9c layout and exposes its clock, date, label and battery views
 * through typed final fields. Calls to inflate create the root view and pass it to bind. bind
 * finds nine child views by id in a fixed order and constructs the binding only when every view is
 * present; otherwise it throws a NullPointerException naming the first id not found. The root must
 * be a FrameLayout and serves as both rootView and clock.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class Templayout9cBinding implements ViewBinding {

    public final TextView battery;
    /**
     * Same instance as rootView, because bind supplies the cast root for both parameters.
     */
    public final FrameLayout clock;
    public final ImageView icBattery;
    public final LinearLayout mainclocklayout;
    /**
     * Private field; getRoot is the only accessor.
     */
    private final FrameLayout rootView;
    public final TextView tc1Ampm;
    public final TextView tc1Date;
    public final TextView tc1Devider;
    public final TextClock tc1Hour;
    public final TextView tc1Label;
    public final TextClock tc1Minute;

    /**
     * Private; bind reaches this only after all nine lookups return views, so every field is
     * non-null.
     */
    private Templayout9cBinding(FrameLayout rootView, TextView battery, FrameLayout clock, ImageView icBattery, LinearLayout mainclocklayout, TextView tc1Ampm, TextView tc1Date, TextView tc1Devider, TextClock tc1Hour, TextView tc1Label, TextClock tc1Minute) {
        this.rootView = rootView;
        this.battery = battery;
        this.clock = clock;
        this.icBattery = icBattery;
        this.mainclocklayout = mainclocklayout;
        this.tc1Ampm = tc1Ampm;
        this.tc1Date = tc1Date;
        this.tc1Devider = tc1Devider;
        this.tc1Hour = tc1Hour;
        this.tc1Label = tc1Label;
        this.tc1Minute = tc1Minute;
    }

    /**
     * Yields the root passed to bind, which has a parent only if inflate ran with attachToParent
     * true.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and no attach, leaving the root detached and without parent layout
     * params.
     */
    public static Templayout9cBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Templayout9cBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, the inflater uses parent only for layout params; attaching is done below.
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.templayout9c, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * The lookups nest in the order battery, ic_battery, mainclocklayout and then the tc1 views;
     * the first null result fixes missingId.
     */
    public static Templayout9cBinding bind(View rootView) {
        int missingId;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.battery);
        if (textView != null) {
            // Cast only after battery is found; a root of another type throws ClassCastException
            // at this point.
            FrameLayout frameLayout = (FrameLayout) rootView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_battery);
            if (imageView != null) {
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mainclocklayout);
                if (linearLayout != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tc1_ampm);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tc1_date);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tc1_devider);
                            if (textView4 != null) {
                                TextClock textClock = (TextClock) ViewBindings.findChildViewById(rootView, R.id.tc1_hour);
                                if (textClock != null) {
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tc1_label);
                                    if (textView5 != null) {
                                        TextClock textClock2 = (TextClock) ViewBindings.findChildViewById(rootView, R.id.tc1_minute);
                                        if (textClock2 != null) {
                                            // Success path: the root is passed as both rootView
                                            // and clock.
                                            return new Templayout9cBinding(frameLayout, textView, frameLayout, imageView, linearLayout, textView2, textView3, textView4, textClock, textView5, textClock2);
                                        }
                                        // Only tc1_minute failed here; all earlier lookups
                                        // returned views.
                                        missingId = R.id.tc1_minute;
                                    } else {
                                        missingId = R.id.tc1_label;
                                    }
                                } else {
                                    missingId = R.id.tc1_hour;
                                }
                            } else {
                                missingId = R.id.tc1_devider;
                            }
                        } else {
                            missingId = R.id.tc1_date;
                        }
                    } else {
                        missingId = R.id.tc1_ampm;
                    }
                } else {
                    missingId = R.id.mainclocklayout;
                }
            } else {
                missingId = R.id.ic_battery;
            }
        } else {
            missingId = R.id.battery;
        }
        // Example: with mainclocklayout and tc1_devider both absent, the mainclocklayout check
        // fails first and is the only id named.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Throwing means bind and inflate never return a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
