/*
 * Binds the rowlayout_maindigiclockthemes layout, whose root is a ConstraintLayout holding a
 * FrameLayout and an ImageView. inflate builds the view and hands it to bind, which requires both
 * children and throws otherwise. The root is kept privately and is reached through getRoot().
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class RowlayoutMaindigiclockthemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout rootFrameLl;

  @NonNull
  public final ImageView wallpaper;

  private RowlayoutMaindigiclockthemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout rootFrameLl, @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.rootFrameLl = rootFrameLl;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutMaindigiclockthemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutMaindigiclockthemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attaching, if asked for,
    // is then done with addView on parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.rowlayout_maindigiclockthemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutMaindigiclockthemesBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups are made, root_frame_ll then wallpaper. If root_frame_ll is missing,
    // wallpaper is never searched and the error names root_frame_ll.
    missingId: {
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

      // ClassCastException results if the root passed to bind is not a ConstraintLayout.
      return new RowlayoutMaindigiclockthemesBinding((ConstraintLayout) rootView, rootFrameLl,
          wallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
