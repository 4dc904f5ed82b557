/*
 * Binds the rowlayout_bgcolour layout: a LinearLayout root with five required children, which are
 * three ImageViews, a FrameLayout and a CardView. Inflation goes through inflate, which always
 * finishes in bind. bind resolves the children in a fixed order and returns a binding only when
 * all five are present; otherwise it throws, naming the missing one. The fields are final and set
 * once in the private constructor.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class RowlayoutBgcolourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImgbg;

  @NonNull
  public final ImageView imgbg;

  @NonNull
  public final FrameLayout parentview;

  @NonNull
  public final CardView relativeLayout;

  @NonNull
  public final ImageView selectionborder;

  private RowlayoutBgcolourBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImgbg,
      @NonNull ImageView imgbg, @NonNull FrameLayout parentview,
      @NonNull CardView relativeLayout, @NonNull ImageView selectionborder) {
    this.rootView = rootView;
    this.firstImgbg = firstImgbg;
    this.imgbg = imgbg;
    this.parentview = parentview;
    this.relativeLayout = relativeLayout;
    this.selectionborder = selectionborder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutBgcolourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutBgcolourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being passed to the inflater, so root
    // stays the inflated LinearLayout rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.rowlayout_bgcolour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutBgcolourBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order first_imgbg, imgbg, parentview, relativeLayout, selectionborder,
    // and the first null one leaves the block with id pointing at it. For example, a missing
    // parentview yields a message built from that resource's name, and the later IDs are not
    // searched.
    missingId: {
      id = R.id.first_imgbg;
      ImageView firstImgbg = ViewBindings.findChildViewById(rootView, id);
      if (firstImgbg == null) {
        break missingId;
      }

      id = R.id.imgbg;
      ImageView imgbg = ViewBindings.findChildViewById(rootView, id);
      if (imgbg == null) {
        break missingId;
      }

      id = R.id.parentview;
      FrameLayout parentview = ViewBindings.findChildViewById(rootView, id);
      if (parentview == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CardView relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.selectionborder;
      ImageView selectionborder = ViewBindings.findChildViewById(rootView, id);
      if (selectionborder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new RowlayoutBgcolourBinding((LinearLayout) rootView, firstImgbg, imgbg, parentview,
          relativeLayout, selectionborder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
