/*
 * Inflates or wraps the wall_temp_adapterlayout2 layout and gives typed access to its hour and
 * minute TextClocks, its am/pm, divider and date text views, and its main LinearLayout. The
 * inflate overloads produce a root and pass it to bind. bind requires the root to be a
 * FrameLayout, then resolves six child ids in a fixed order. It constructs the binding only when
 * all six resolve and otherwise throws a NullPointerException for the first missing id. The root
 * doubles as the clock field.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class WallTempAdapterlayout2Binding implements ViewBinding {
    /**
     * Same instance as rootView, because bind passes the cast root twice.
     */
    public final FrameLayout clock;
    public final LinearLayout mainclocklayout;
    private final FrameLayout rootView;
    public final TextView tc1Ampm;
    public final TextView tc1Date;
    public final TextView tc1Devider;
    public final TextClock tc1Hour;
    public final TextClock tc1Minute;

    /**
     * Reached only from bind once every view is found, so all fields are non-null.
     */
    private WallTempAdapterlayout2Binding(FrameLayout rootView, FrameLayout clock, LinearLayout mainclocklayout, TextView tc1Ampm, TextView tc1Date, TextView tc1Devider, TextClock tc1Hour, TextClock tc1Minute) {
        this.rootView = rootView;
        this.clock = clock;
        this.mainclocklayout = mainclocklayout;
        this.tc1Ampm = tc1Ampm;
        this.tc1Date = tc1Date;
        this.tc1Devider = tc1Devider;
        this.tc1Hour = tc1Hour;
        this.tc1Minute = tc1Minute;
    }

    /**
     * Gives back the root passed to bind; it has a parent only if inflate attached it.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attach, leaving placement to the caller.
     */
    public static WallTempAdapterlayout2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WallTempAdapterlayout2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so attaching happens only through the addView below. That call
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.wall_temp_adapterlayout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WallTempAdapterlayout2Binding bind(View rootView) {
        int missingId;
        // Cast before any lookup; a root of another type fails with ClassCastException, not the
        // missing-view error.
        FrameLayout frameLayout = (FrameLayout) rootView;
        // Lookups run in nested order, and a null result stops the chain and records that id.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mainclocklayout);
        if (linearLayout != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tc1_ampm);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tc1_date);
                if (textView2 != null) {
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tc1_devider);
                    if (textView3 != null) {
                        TextClock textClock = (TextClock) ViewBindings.findChildViewById(rootView, R.id.tc1_hour);
                        if (textClock != null) {
                            TextClock textClock2 = (TextClock) ViewBindings.findChildViewById(rootView, R.id.tc1_minute);
                            if (textClock2 != null) {
                                // The single success exit, passing the root as both rootView and
                                // clock.
                                return new WallTempAdapterlayout2Binding(frameLayout, frameLayout, linearLayout, textView, textView2, textView3, textClock, textClock2);
                            }
                            missingId = R.id.tc1_minute;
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
        // Example: a root lacking mainclocklayout and tc1_hour fails at mainclocklayout first, so
        // only that name is reported.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Failure always throws, so bind and inflate never hand back a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
