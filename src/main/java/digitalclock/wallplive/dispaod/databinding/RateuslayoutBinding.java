/*
 * Binds the rateuslayout layout, a FrameLayout root holding three required CardViews. Both inflate
 * overloads end in bind, which looks up each child by ID and either builds an immutable holder or
 * throws. A returned binding therefore has no null field, and each field lies inside getRoot().
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class RateuslayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView later;

  @NonNull
  public final CardView rateNow;

  @NonNull
  public final CardView remindMe;

  private RateuslayoutBinding(@NonNull FrameLayout rootView, @NonNull CardView later,
      @NonNull CardView rateNow, @NonNull CardView remindMe) {
    this.rootView = rootView;
    this.later = later;
    this.rateNow = rateNow;
    this.remindMe = remindMe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateuslayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateuslayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so root is
    // the layout itself and not parent. A non-null parent still supplies layout params, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rateuslayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateuslayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the ID just tried, so if later exists but
    // rate_now does not, the exception names rate_now.
    missingId: {
      id = R.id.later;
      CardView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.rate_now;
      CardView rateNow = ViewBindings.findChildViewById(rootView, id);
      if (rateNow == null) {
        break missingId;
      }

      id = R.id.remind_me;
      CardView remindMe = ViewBindings.findChildViewById(rootView, id);
      if (remindMe == null) {
        break missingId;
      }

      return new RateuslayoutBinding((FrameLayout) rootView, later, rateNow, remindMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
