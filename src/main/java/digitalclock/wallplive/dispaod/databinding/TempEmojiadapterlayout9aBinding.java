/*
 * Binds one inflated copy of the temp_emojiadapterlayout9a layout and exposes its views as final
 * fields. The inflate overloads create the view tree and pass it to bind. bind looks up ten child
 * views by id, one after another, under a root that must be a FrameLayout. It builds the binding
 * only if all are present. Otherwise the first missing id ends the lookups and is reported by name
 * in a NullPointerException.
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

public final class TempEmojiadapterlayout9aBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same FrameLayout in clock as well.
   */
  private final FrameLayout rootView;

  public final TextView battery;

  /**
   * Holds the root view itself rather than a child, so it is identical to rootView.
   */
  public final FrameLayout clock;

  public final ImageView emojiicon;

  public final ImageView icBattery;

  public final LinearLayout mainclocklayout;

  public final TextView tc1Ampm;

  public final TextView tc1Date;

  public final TextView tc1Devider;

  public final TextClock tc1Hour;

  public final TextView tc1Label;

  public final TextClock tc1Minute;

  /**
   * Only bind calls this, and only once all ten child views were found, so every field is
   * non-null.
   */
  private TempEmojiadapterlayout9aBinding(FrameLayout rootView, TextView battery,
      FrameLayout clock, ImageView emojiicon, ImageView icBattery, LinearLayout mainclocklayout,
      TextView tc1Ampm, TextView tc1Date, TextView tc1Devider, TextClock tc1Hour, TextView tc1Label,
      TextClock tc1Minute) {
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
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller decides where the returned root goes.
   */
  @NonNull
  public static TempEmojiadapterlayout9aBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which receives the root through addView.
   */
  @NonNull
  public static TempEmojiadapterlayout9aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in both cases, so the inflater returns the layout root; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.temp_emojiadapterlayout9a, parent, false);
    // Attaching happens after inflation so that bind still receives the layout root and not
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the FrameLayout root of this layout; any other View type causes a ClassCastException
   * at the cast below.
   */
  @NonNull
  public static TempEmojiadapterlayout9aBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.battery;
      TextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      // clock is the root cast to FrameLayout, done after the battery lookup, so a missing battery
      // is reported first.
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

      // Only reached when none of the ten lookups broke out of the block.
      return new TempEmojiadapterlayout9aBinding((FrameLayout) rootView, battery, clock, emojiicon,
          icBattery, mainclocklayout, tc1Ampm, tc1Date, tc1Devider, tc1Hour, tc1Label, tc1Minute);
    }
    // id holds the id that failed, because each lookup sets id before searching. If tc1_date and
    // tc1_minute were both absent, the message names tc1_date, since it is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
