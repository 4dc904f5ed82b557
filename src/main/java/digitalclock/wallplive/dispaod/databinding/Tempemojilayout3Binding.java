/*
 * Holds the views of one inflated tempemojilayout3 layout as final fields. inflate creates the
 * view tree and calls bind. bind checks ten children by id in one fixed order and takes the root
 * as a FrameLayout. It builds the binding only when every child is found. The first missing child
 * ends the checks and is named in a NullPointerException.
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

public final class Tempemojilayout3Binding implements ViewBinding {
  /**
   * The root FrameLayout, returned by getRoot and also stored in clock.
   */
  private final FrameLayout rootView;

  public final TextView battery;

  /**
   * Assigned the root view itself in bind, not a child, so it matches getRoot().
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
   * Private and only called by bind once every child has been found, so no field is null.
   */
  private Tempemojilayout3Binding(FrameLayout rootView, TextView battery, FrameLayout clock,
      ImageView emojiicon, ImageView icBattery, LinearLayout mainclocklayout, TextView tc1Ampm,
      TextView tc1Date, TextView tc1Devider, TextClock tc1Hour, TextView tc1Label,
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
   * Inflates with no parent: the root stays detached and gets no container layout params.
   */
  @NonNull
  public static Tempemojilayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, which is the target of addView.
   */
  @NonNull
  public static Tempemojilayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflater hands back the layout root; a parent, when present,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.tempemojilayout3, parent, false);
    // Adding the view afterwards keeps root as the layout root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root; another View type throws ClassCastException
   * at the cast.
   */
  @NonNull
  public static Tempemojilayout3Binding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.battery;
      TextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      // The cast runs after the battery check, so a missing battery is reported ahead of a wrong
      // root type.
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

      // Only reached when all ten lookups returned non-null views.
      return new Tempemojilayout3Binding((FrameLayout) rootView, battery, clock, emojiicon,
          icBattery, mainclocklayout, tc1Ampm, tc1Date, tc1Devider, tc1Hour, tc1Label, tc1Minute);
    }
    // id holds the failing step's id. If tc1_devider and tc1_minute are both missing, tc1_devider
    // is named, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:type/entry resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
