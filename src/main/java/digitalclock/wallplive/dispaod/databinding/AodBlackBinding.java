/*
 * Binds the aod_black layout, a FrameLayout root, to six typed child references, among them two
 * ImageViews, a TextView, a LinearLayout, an inner FrameLayout and one plain View. The inflate
 * overloads inflate the layout and delegate to bind, which looks up each child in a fixed order.
 * It returns a complete binding or throws naming the first id it could not find, so no field of a
 * returned instance is null.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class AodBlackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView gestureinfotext;

  @NonNull
  public final ImageView homeButton;

  @NonNull
  public final LinearLayout imgLinear;

  /**
   * Typed as plain View, so any view class under the knock id passes bind; only its presence is
   * checked.
   */
  @NonNull
  public final View knock;

  /**
   * A FrameLayout child found by id beneath the root, distinct from rootView itself.
   */
  @NonNull
  public final FrameLayout rootFrameLl;

  @NonNull
  public final ImageView wallpaper;

  /**
   * Private, so each instance comes from bind after all six lookups succeeded.
   */
  private AodBlackBinding(@NonNull FrameLayout rootView, @NonNull TextView gestureinfotext,
      @NonNull ImageView homeButton, @NonNull LinearLayout imgLinear, @NonNull View knock,
      @NonNull FrameLayout rootFrameLl, @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.gestureinfotext = gestureinfotext;
    this.homeButton = homeButton;
    this.imgLinear = imgLinear;
    this.knock = knock;
    this.rootFrameLl = rootFrameLl;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AodBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AodBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; addView attaches, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.aod_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AodBlackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gestureinfotext;
      TextView gestureinfotext = ViewBindings.findChildViewById(rootView, id);
      if (gestureinfotext == null) {
        break missingId;
      }

      id = R.id.home_button;
      // The id is home_button while the field is homeButton; a view under this id that is not an
      // ImageView throws ClassCastException here.
      ImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.img_linear;
      LinearLayout imgLinear = ViewBindings.findChildViewById(rootView, id);
      if (imgLinear == null) {
        break missingId;
      }

      id = R.id.knock;
      // No class check beyond View, so only a missing id can end the lookup here.
      View knock = ViewBindings.findChildViewById(rootView, id);
      if (knock == null) {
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

      // The cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new AodBlackBinding((FrameLayout) rootView, gestureinfotext, homeButton, imgLinear,
          knock, rootFrameLl, wallpaper);
    }
    // id holds the last id tried; for example, with gestureinfotext present and home_button
    // absent, the message names home_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
