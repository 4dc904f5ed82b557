/*
 * Wraps the root view of the activity_creation_all layout and holds typed, non-null references to
 * ten views inside it, so callers use fields instead of repeated lookups. Callers get an instance
 * from either inflate overload, which builds the view tree and hands it to bind. They can also
 * call bind directly on a view tree they already have. bind resolves every required child in a
 * fixed order and fails on the first one it cannot find, so a returned instance always has every
 * field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import digitalclock.wallplive.dispaod.R;

public final class ActivityCreationAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allemptylayouts;

  @NonNull
  public final LinearLayout allrvllayouts;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout flNativeSmallPlaceholder;

  @NonNull
  public final LinearLayout llBgthemes;

  @NonNull
  public final RecyclerView rvcreation;

  @NonNull
  public final TextView textddclock;

  @NonNull
  public final TextView tvNavads;

  private ActivityCreationAllBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allemptylayouts, @NonNull LinearLayout allrvllayouts,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backBtn, @NonNull FrameLayout flNativeSmallPlaceholder,
      @NonNull LinearLayout llBgthemes, @NonNull RecyclerView rvcreation,
      @NonNull TextView textddclock, @NonNull TextView tvNavads) {
    this.rootView = rootView;
    this.allemptylayouts = allemptylayouts;
    this.allrvllayouts = allrvllayouts;
    this.animationView = animationView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.flNativeSmallPlaceholder = flNativeSmallPlaceholder;
    this.llBgthemes = llBgthemes;
    this.rvcreation = rvcreation;
    this.textddclock = textddclock;
    this.tvNavads = tvNavads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree gets no layout params from a parent and is
    // left detached for the caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreationAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachment is
    // always done below instead of by the inflater, so that root is the layout's own root view and
    // not the parent in both cases.
    View root = inflater.inflate(R.layout.activity_creation_all, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreationAllBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed and the error
    // message below names that view.
    int id;
    // Labeled block: any break skips the return and falls through to the exception path, so a
    // partly built binding is never returned.
    missingId: {
      id = R.id.allemptylayouts;
      LinearLayout allemptylayouts = ViewBindings.findChildViewById(rootView, id);
      if (allemptylayouts == null) {
        break missingId;
      }

      id = R.id.allrvllayouts;
      LinearLayout allrvllayouts = ViewBindings.findChildViewById(rootView, id);
      if (allrvllayouts == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fl_native_small_placeholder;
      FrameLayout flNativeSmallPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flNativeSmallPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_bgthemes;
      LinearLayout llBgthemes = ViewBindings.findChildViewById(rootView, id);
      if (llBgthemes == null) {
        break missingId;
      }

      id = R.id.rvcreation;
      RecyclerView rvcreation = ViewBindings.findChildViewById(rootView, id);
      if (rvcreation == null) {
        break missingId;
      }

      id = R.id.textddclock;
      TextView textddclock = ViewBindings.findChildViewById(rootView, id);
      if (textddclock == null) {
        break missingId;
      }

      id = R.id.tv_navads;
      TextView tvNavads = ViewBindings.findChildViewById(rootView, id);
      if (tvNavads == null) {
        break missingId;
      }

      // The layout root must itself be a LinearLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ActivityCreationAllBinding((LinearLayout) rootView, allemptylayouts, allrvllayouts,
          animationView, appBar, backBtn, flNativeSmallPlaceholder, llBgthemes, rvcreation,
          textddclock, tvNavads);
    }
    // Converts the numeric ID into its resource name, for example a package:id/entry string, so
    // the failure message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
