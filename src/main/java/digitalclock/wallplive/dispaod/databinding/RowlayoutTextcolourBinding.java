/*
 * Binds the rowlayout_textcolour layout, a LinearLayout root holding two RoundedImageViews from
 * the makeramen library and a FrameLayout. inflate builds the view tree and defers to bind. bind
 * returns a binding only when all three children are found and throws otherwise.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import digitalclock.wallplive.dispaod.R;

public final class RowlayoutTextcolourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * border and colour share the RoundedImageView type, so bind tells them apart only by their IDs.
   */
  @NonNull
  public final RoundedImageView border;

  @NonNull
  public final RoundedImageView colour;

  @NonNull
  public final FrameLayout parentview;

  private RowlayoutTextcolourBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView border, @NonNull RoundedImageView colour,
      @NonNull FrameLayout parentview) {
    this.rootView = rootView;
    this.border = border;
    this.colour = colour;
    this.parentview = parentview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutTextcolourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutTextcolourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated layout. Attaching happens here through
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.rowlayout_textcolour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutTextcolourBinding bind(@NonNull View rootView) {
    int id;
    // If border is found but colour is not, id is left at R.id.colour and the thrown message names
    // that resource; parentview is then not searched.
    missingId: {
      id = R.id.border;
      RoundedImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.colour;
      RoundedImageView colour = ViewBindings.findChildViewById(rootView, id);
      if (colour == null) {
        break missingId;
      }

      id = R.id.parentview;
      FrameLayout parentview = ViewBindings.findChildViewById(rootView, id);
      if (parentview == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new RowlayoutTextcolourBinding((LinearLayout) rootView, border, colour, parentview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
