/*
 * Turns the tempemojilayout4 layout into an object holding typed references to its root
 * FrameLayout and eleven public view fields. Control runs from inflate, which builds the tree from
 * the resource and may add it to a parent, into bind. Bind finds each required child by id in a
 * fixed order and throws on the first one absent. Instances come only from bind through a private
 * constructor, and every field is final, so the references never change after creation.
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

public final class Tempemojilayout4Binding implements ViewBinding {
    /**
     * Holds the same object as clock, since bind passes the root for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView battery;

    /**
     * Never looked up by id: bind assigns the root view itself, so this field can never be
     * reported missing.
     */
    @NonNull
    public final FrameLayout clock;

    @NonNull
    public final ImageView emojiicon;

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

    /**
     * Declared as TextClock, so the view with id tc1_hour must be a TextClock, or bind throws a
     * ClassCastException when assigning it.
     */
    @NonNull
    public final TextClock tc1Hour;

    @NonNull
    public final TextView tc1Label;

    @NonNull
    public final TextClock tc1Minute;

    private Tempemojilayout4Binding(@NonNull FrameLayout rootView, @NonNull TextView battery,
            @NonNull FrameLayout clock, @NonNull ImageView emojiicon, @NonNull ImageView icBattery,
            @NonNull LinearLayout mainclocklayout, @NonNull TextView tc1Ampm,
            @NonNull TextView tc1Date, @NonNull TextView tc1Devider, @NonNull TextClock tc1Hour,
            @NonNull TextView tc1Label, @NonNull TextClock tc1Minute) {
        this.rootView = rootView;
        this.battery = battery;
        this.clock = clock;
        this.emojiicon = emojiicon;
        this.icBattery = icBattery;
        this.mainclocklayout = mainclocklayout;
        this.tc1Ampm = tc1Ampm;
        this.tc1Date = tc1Date;
        this.tc1Devider = tc1Devider;
        this.tc1Hour = tc1Hour;
        this.tc1Label = tc1Label;
        this.tc1Minute = tc1Minute;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Tempemojilayout4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true requires a non-null parent, because parent.addView is then
     * called on it directly.
     */
    @NonNull
    public static Tempemojilayout4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout root rather than parent, so bind below always
        // receives the FrameLayout; parent, when given, still supplies its layout params.
        View root = inflater.inflate(R.layout.tempemojilayout4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout, or the cast below throws ClassCastException.
     */
    @NonNull
    public static Tempemojilayout4Binding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it below.
        int id;
        missingId: {
            id = R.id.battery;
            // findChildViewById searches below the root, not the root itself, which is why clock
            // is taken from rootView directly.
            TextView battery = ViewBindings.findChildViewById(rootView, id);
            if (battery == null) {
                break missingId;
            }

            FrameLayout clock = (FrameLayout) rootView;

            id = R.id.emojiicon;
            ImageView emojiicon = ViewBindings.findChildViewById(rootView, id);
            if (emojiicon == null) {
                break missingId;
            }

            id = R.id.ic_battery;
            ImageView icBattery = ViewBindings.findChildViewById(rootView, id);
            if (icBattery == null) {
                break missingId;
            }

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

            id = R.id.tc1_label;
            TextView tc1Label = ViewBindings.findChildViewById(rootView, id);
            if (tc1Label == null) {
                break missingId;
            }

            id = R.id.tc1_minute;
            TextClock tc1Minute = ViewBindings.findChildViewById(rootView, id);
            if (tc1Minute == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; rootView is cast again so getRoot can
            // return a FrameLayout.
            return new Tempemojilayout4Binding((FrameLayout) rootView, battery, clock, emojiicon,
                    icBattery, mainclocklayout, tc1Ampm, tc1Date, tc1Devider, tc1Hour, tc1Label,
                    tc1Minute);
        }
        // The id holds whichever lookup broke out; if battery is present but tc1_date is not, id
        // is R.id.tc1_date and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, this needs no throws clause; binding any tree that lacks one of the ten
        // ids ends here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
