/*
 * Holds the views of one inflated tempemojilayout2 layout as final fields. Both inflate overloads
 * delegate to bind. bind searches ten children by id in a fixed sequence and casts the root to
 * FrameLayout. It returns a binding only if all ten are present; otherwise the first missing id
 * becomes a NullPointerException carrying that resource's name.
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

public final class Tempemojilayout2Binding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout; clock holds the same instance.
   */
  private final FrameLayout rootView;

  public final TextView battery;

  /**
   * Filled with the root itself by bind, so clock and getRoot() are the same view.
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
   * Only bind calls this, after every lookup found a view, so all arguments are non-null.
   */
  private Tempemojilayout2Binding(FrameLayout rootView, TextView battery, FrameLayout clock,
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
   * No parent is given, so nothing is attached and no container layout params are applied.
   */
  @NonNull
  public static Tempemojilayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at addView, so callers must pass both or
   * neither.
   */
  @NonNull
  public static Tempemojilayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a parent, if given, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.tempemojilayout2, parent, false);
    // Attaching is done after inflation so that bind gets the layout root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be this layout's FrameLayout root; a different type throws
   * ClassCastException at the cast below.
   */
  @NonNull
  public static Tempemojilayout2Binding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.battery;
      TextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      // The cast follows the battery lookup, so the missing-view error for battery takes
      // precedence over a wrong root type.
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

      // Only runs once all ten lookups returned views.
      return new Tempemojilayout2Binding((FrameLayout) rootView, battery, clock, emojiicon,
          icBattery, mainclocklayout, tc1Ampm, tc1Date, tc1Devider, tc1Hour, tc1Label, tc1Minute);
    }
    // id is the id from the step that broke out. With mainclocklayout and tc1_ampm both missing,
    // mainclocklayout is named, because it comes first in the order.
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the package:type/entry resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
