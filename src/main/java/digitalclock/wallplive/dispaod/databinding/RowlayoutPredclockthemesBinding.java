/*
 * Binds the rowlayout_predclockthemes layout, a LinearLayout root holding a CardView, a
 * FrameLayout and an ImageView. inflate produces the view and passes it to bind, which needs all
 * three children. A missing child ends in a NullPointerException, never in a partly filled
 * binding.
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

public final class RowlayoutPredclockthemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView relativeLayout;

  @NonNull
  public final FrameLayout rootFrameLl;

  @NonNull
  public final ImageView wallpaper;

  private RowlayoutPredclockthemesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView relativeLayout, @NonNull FrameLayout rootFrameLl,
      @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.rootFrameLl = rootFrameLl;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutPredclockthemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutPredclockthemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the returned view is the layout root. When
    // attachToParent is true, the root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.rowlayout_predclockthemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutPredclockthemesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order relativeLayout, root_frame_ll, wallpaper, and a break leaves id on
    // the first missing one. For example, a missing root_frame_ll is reported even if wallpaper is
    // also absent.
    missingId: {
      id = R.id.relativeLayout;
      CardView relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.root_frame_ll;
      FrameLayout rootFrameLl = ViewBindings.findChildViewById(rootView, id);
      if (rootFrameLl == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      return new RowlayoutPredclockthemesBinding((LinearLayout) rootView, relativeLayout,
          rootFrameLl, wallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
